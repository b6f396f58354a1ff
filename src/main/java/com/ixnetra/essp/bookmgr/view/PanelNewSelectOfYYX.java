/*
 * Builds the search condition for a book query from a filter panel: a subject picked through a
 * dialog, name, code and owner text, and a status choice. getCondition returns a two-element array
 * holding a SQL condition fragment and a Vector of LIKE parameters whose order matches the ?
 * placeholders. The text and status terms are joined with or, and the whole is then ANDed with a
 * subject-id list. That list is either the chosen subject plus the nodes of its depth-first
 * enumeration, or every subject in BookSubject.getAppSubjectMap(). The type button, through its
 * adapter class, stores the chosen subject in selSubject, which getCondition reads on its next
 * call.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.essp.administrator.subject.BookSubject;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PanelNewSelectOfYYX extends JPanel {
    /**
     * Same text as the status combo's first entry, but getCondition tests the selected index
     * rather than this value, so "no status filter" relies on that entry staying at position 0.
     */
    public final static String ANY = "<Any>";


    /**
     * Subject chosen through the type button; null means none, and getCondition then limits the
     * query to all application subjects instead.
     */
    BookSubject selSubject;


    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Index 0 means no status filter; any other entry is copied, quoted and as written, into the
     * STATUS in ( ... ) term.
     */
    JComboBox jComboBoxStatus =
            new JComboBox(new String[] {"<Any>", "store", "loan","lost","Disuse"});
    JLabel jLabel2 = new JLabel();
    JTextField jTextFieldName = new JTextField();
  
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel jLabel4 = new JLabel();
    /**
     * Shows only the chosen subject's name; getCondition never reads it, so typing here does not
     * change the query.
     */
    JTextField jTextFieldType = new JTextField();
    JButton jButtonSelType = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JTextField jTextFieldCode = new JTextField();
    JTextField jTextFieldUser = new JTextField();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();

    /**
     * Returns {condition, params}, and the condition is never null. With no subject chosen and an
     * empty application subject map it becomes " 1 = 2 ", which matches no row whatever else was
     * entered. Example with no subject, name "java", status "loan" and a map yielding subjects A
     * then B: " (  MATERIAL_NAME like ?  or STATUS in ( 'loan')  ) and SUBJECT_ID in ( 'A' ,'B' )
     * " with params ["%java%"].
     */
    public Object[] getCondition() {
        // Accumulated condition; null until the first term, so each block below either starts it
        // or appends its term after " or ".
        String s = null;
        // LIKE arguments, added in the same order as their ? placeholders appear in s.
        Vector vPara = new Vector();


        if (selSubject != null) {
            // The id list starts with the chosen subject itself; each node from the enumeration is
            // then appended as ,'id'.
            String subjectsStr =
                    new StringBuffer().append("'").append(selSubject.getId()).
                            append("'").
                            toString();
            Enumeration enu = selSubject.depthFirstEnumeration();
            BookSubject item;
            while (enu.hasMoreElements()) {
                item = (BookSubject) enu.nextElement();
                subjectsStr =
                        new StringBuffer().append(subjectsStr).append(" ,'").
                                append(item.getId()).append("'").
                                toString();
            }

            // s is still null at this point, so the subject list opens the or-chain that the text
            // and status terms extend.
            if (s == null) {
                s = new StringBuffer().append(" SUBJECT_ID in ( ").append(subjectsStr).
                        append(") ").
                        toString();
            } else {
                s = new StringBuffer().append(s).append(" or SUBJECT_ID in ( ").
                        append(subjectsStr).append(" ) ").
                        toString();
            }
        }
        // Any non-empty text, including spaces only, adds a term. The value is wrapped as %text%
        // for a contains match, and a % or _ typed by the user keeps its LIKE meaning.
        if (jTextFieldName.getText().length() > 0) {
            if (s == null) {
                s = " MATERIAL_NAME like ? ";
            } else {
                s = new StringBuffer().append(s).
                        append(" or MATERIAL_NAME like ? ").toString();
            }
            vPara.add(new StringBuffer().append("%").append(jTextFieldName.
                    getText()).append("%").
                      toString());
        }
       
        // Same pattern for the code field; its parameter goes after the name one, matching the
        // placeholder order.
        if (jTextFieldCode.getText().length() > 0) {
            if (s == null) {
                s = " MATERIAL_CODE like ? ";
            } else {
                s = new StringBuffer().append(s).
                        append(" or MATERIAL_CODE like ? ").toString();
            }
            vPara.add(new StringBuffer().append("%").append(jTextFieldCode.
                    getText()).append("%").
                      toString());
        }      
        
        // Owner field, the third and last LIKE term and parameter.
        if (jTextFieldUser.getText().length() > 0) {
            if (s == null) {
                s = " STATUS_OWNER like ? ";
            } else {
                s = new StringBuffer().append(s).
                        append(" or STATUS_OWNER like ? ").toString();
            }
            vPara.add(new StringBuffer().append("%").append(jTextFieldUser.
                    getText()).append("%").
                      toString());
        }      
        

        // Index 0 is <Any>, so only a real status adds a term.
        if (jComboBoxStatus.getSelectedItem() != null &&
            jComboBoxStatus.getSelectedIndex() != 0) {
            if (s == null) {
                s = " STATUS in ( ";
            } else {
                s = new StringBuffer().append(s).append(" or STATUS in ( ").
                        toString();
            }
            // For a combo box this array holds at most the one selected item, so the term normally
            // ends up as e.g. STATUS in ( 'loan') .
            Object[] states = jComboBoxStatus.getSelectedObjects();
            for (int i = 0; i < states.length; i++) {
                if (i != 0) {
                    s = new StringBuffer().append(s).append(", ").toString();
                }
                s = new StringBuffer().append(s).append("'").append(states[i]).
                        append("'").
                        toString();
            }
            s = new StringBuffer().append(s).append(") ").toString();
        }

        // The subject limit is ANDed onto everything before it (the OR terms, in parentheses).
        if (selSubject != null) {
            // Built the same way as above: the chosen subject's id followed by the ids from its
            // depth-first enumeration.
            String subjectsStr =
                    new StringBuffer().append("'").append(selSubject.getId()).
                            append("'").
                            toString();
            Enumeration enu = selSubject.depthFirstEnumeration();
            BookSubject item;
            while (enu.hasMoreElements()) {
                item = (BookSubject) enu.nextElement();
                subjectsStr =
                        new StringBuffer().append(subjectsStr).append(" ,'").
                                append(item.getId()).append("'").
                                toString();
            }

            if (s == null) {
                s = new StringBuffer().append(" SUBJECT_ID in ( ").append(subjectsStr).
                        append(") ").
                        toString();
            } else {
                // The parentheses keep all the or-terms together, so the and applies to the whole
                // chain.
                s = new StringBuffer().append(" ( ").append(s).append(
                        " ) and SUBJECT_ID in ( ").append(subjectsStr).append(" ) ").
                        toString();
            }
        } else {
            // No subject chosen: restrict to the ids of every subject in the application map, in
            // the map's iteration order.
            String subjectsStr = null;
            if (BookSubject.getAppSubjectMap().size() != 0) {
                Iterator iter = BookSubject.getAppSubjectMap().values().iterator();
                while (iter.hasNext()) {
                    BookSubject item = (BookSubject) iter.next();
                    if (subjectsStr == null) {
                        subjectsStr =
                                new StringBuffer().append("'").append(item.getId()).
                                        append("'").
                                        toString();
                    } else {
                        subjectsStr =
                                new StringBuffer().append(subjectsStr).append(
                                        " ,'").append(item.getId()).
                                        append("'").
                                        toString();
                    }
                }
                if (s == null) {
                    s = new StringBuffer().append(" SUBJECT_ID in ( ").append(
                            subjectsStr).
                            append(") ").toString();
                } else {
                    s = new StringBuffer().append(" ( ").append(s).append(
                            " ) and SUBJECT_ID in ( ").append(subjectsStr).append(
                            " ) ").
                            toString();
                }
            } else {
                // Replaces every earlier term; any parameters already added to vPara are still
                // returned.
                s = " 1 = 2 "; // no subject
            }
        }
        // Element 0 is the condition String and element 1 the parameter Vector; callers cast each
        // one.
        return new Object[] {s, vPara};
    }

    /**
     * Errors from jbInit are printed and swallowed, so the panel may be left partly built rather
     * than failing construction.
     */
    public PanelNewSelectOfYYX() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Places the controls on a GridBagLayout. Type sits in row 0, then Name, Code, User and Status
     * in rows 1 to 4 with their fields in column 2, and "or" labels in column 4 after rows 0 to 3.
     */
    void jbInit() throws Exception {
        this.setLayout(gridBagLayout1);
        jLabel2.setText("Name");
        jTextFieldName.setMinimumSize(new Dimension(80, 22));
        jTextFieldName.setPreferredSize(new Dimension(100, 22));
        jLabel4.setText("Type");
        jButtonSelType.setMargin(new Insets(0, 10, 0, 10));
        jButtonSelType.setText("...");
        // The adapter forwards clicks to jButtonSelType_actionPerformed.
        jButtonSelType.addActionListener(new
                                       PanelNewSelectOfYYX_jButtonSelType_actionAdapter(this));
        jTextFieldType.setText("");
        jLabel1.setText("Code");
        jLabel3.setText("User");
        jLabel5.setText("or");
        jLabel6.setText("or");
        jLabel7.setText("or");
        jTextFieldCode.setPreferredSize(new Dimension(100, 22));
        jTextFieldUser.setPreferredSize(new Dimension(100, 22));
        jTextFieldUser.setText("");
        jLabel8.setText("Status");
        jComboBoxStatus.setPreferredSize(new Dimension(100, 22));
        jLabel9.setText("or");
        this.add(jLabel4,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 3, 0, 0), 0, 0));
        // The type field spans columns 1 to 3 with a right inset of 45, so the "..." button,
        // placed in the same cells and anchored EAST, sits in that gap instead of over the text.
        this.add(jTextFieldType,
                 new GridBagConstraints(1, 0, 3, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(3, 0, 0, 45), 0, 0));
        this.add(jButtonSelType,
                 new GridBagConstraints(1, 0, 3, 1, 0.0, 0.0
                                        , GridBagConstraints.EAST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 0, 0, 0), 0, 0));
        // The Name label spans two columns while the other labels take one; every field starts at
        // column 2.
        this.add(jLabel2, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 3, 0, 0), 0, 0));
        this.add(jTextFieldName,
                 new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.NORTH,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 0, 0, 0), 0, 0));

        this.add(jLabel1, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 3, 0, 0), 0, 0));
        this.add(jLabel3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 3, 0, 0), 0, 0));
        this.add(jLabel5, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.CENTER,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 8, 0, 0), 0, 0));
        this.add(jLabel6, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.CENTER,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 8, 0, 0), 0, 0));
        this.add(jLabel7, new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.CENTER,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 8, 0, 0), 0, 0));

        this.add(jTextFieldCode,
                 new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 0, 0, 0), 0, 0));
        this.add(jTextFieldUser,
                 new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 0, 0, 0), 0, 0));
        this.add(jLabel8, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 3, 0, 0), 0, 0));
        this.add(jComboBoxStatus,
                 new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 0, 0, 0), 0, 0));
        // The "or" for the User row; Status in row 4 has none because it is the last term.
        this.add(jLabel9, new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.CENTER,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 8, 0, 0), 0, 0));
    }

    /**
     * Opens the subject chooser with the current choice and stores whatever it returns. A null
     * result clears both the field and selSubject, so the next getCondition falls back to all
     * application subjects.
     */
    void jButtonSelType_actionPerformed(ActionEvent e) {
        selSubject = PanelBookGeneral.selSubject(this, selSubject);
        if (selSubject != null) {
            jTextFieldType.setText(selSubject.getName());
        } else {
            jTextFieldType.setText("");
        }
    }


}
