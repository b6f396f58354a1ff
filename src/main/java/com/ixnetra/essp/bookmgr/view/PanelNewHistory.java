/*
 * Swing form that records one status change of a book. setBook fills the read-only name and code
 * fields, creates a fresh StatusChangedItem and limits the action combo to what
 * StatusChangedItem.getStatusActions allows for the book's current status. The user picks a person
 * through the "..." button, sets the dates and an action, and writes a memo. getData then copies
 * every field into that same item. showDialog wraps the panel in a confirm dialog and returns the
 * filled item only on the affirmative button, and main runs that round trip ending in addToDb.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.bookmgr.Book;
import com.ixnetra.essp.bookmgr.StatusChangedItem;
import com.ixnetra.essp.ebs.HumanResource;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class PanelNewHistory extends JPanel {
    /**
     * Book whose name, code and status drive the form; it is assigned only through setBook and is
     * read by getData if no item exists yet.
     */
    Book book;

    /**
     * Item handed back by getData; each setBook replaces it with a new one for that book, and
     * getData reuses and overwrites it on every call.
     */
    StatusChangedItem data;

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    JLabel jLabel1 = new JLabel();

    JTextField jTextFieldUser = new JTextField();

    JLabel jLabel2 = new JLabel();

    /**
     * Date of the status change, defaulted to the current moment in jbInit.
     */
    CalendarSelectComponent componentDate = new CalendarSelectComponent();

    JLabel jLabel3 = new JLabel();

    /**
     * Its choices come from the book's status, so the combo is empty until setBook runs.
     */
    JComboBox jComboBoxAction = new JComboBox();

    JLabel jLabel4 = new JLabel();

    JTextArea jTextArea1 = new JTextArea();

    JLabel jLabel5 = new JLabel();

    JTextField jTextFieldBookName = new JTextField();

    JButton jButton1 = new JButton();

    JLabel jLabel6 = new JLabel();

    JTextField jTextFieldCode = new JTextField();

    JLabel jLabel7 = new JLabel();

    /**
     * Expected return date, defaulted in jbInit to one calendar month ahead.
     */
    CalendarSelectComponent calendarSelectComponent1 = new CalendarSelectComponent();

    JLabel jLabel8 = new JLabel();

    JTextField jTextFieldTransactor = new JTextField();

    public PanelNewHistory() {
        // Layout errors are only printed, so a failed jbInit leaves a partly built panel rather
        // than throwing.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param aBook
     *            Book
     */
    public PanelNewHistory(Book aBook) {
        // The layout is built first so the fields exist before setBook writes into them.
        this();
        setBook(aBook);
    }

    public void setBook(Book aBook) {
        book = aBook;
        // aBook must be non-null, since its name is read at once.
        jTextFieldBookName.setText(book.getName());
        jTextFieldCode.setText(book.getCode());
        data = new StatusChangedItem(aBook);
        Object[] actions = StatusChangedItem.getStatusActions(book.getStatus());
        // The model is rebuilt from scratch, so any earlier selection is dropped and the first
        // allowed action, if there is one, becomes selected.
        DefaultComboBoxModel comboModel= new DefaultComboBoxModel(actions);
        jComboBoxAction.setModel(comboModel);
    }

    public StatusChangedItem getData() {
        // Normally already created by setBook; this fallback builds one from whatever book is
        // held.
        if (data == null) {
            data = new StatusChangedItem(book);
        }
        // Each call copies the current widget values into the same item, so an object returned
        // earlier also changes if getData is called again after edits.
        data.setActName((String) jComboBoxAction.getSelectedItem());
        data.setOwner(jTextFieldUser.getText());
        data.setDate(componentDate.getValue());
        data.setMemo(jTextArea1.getText());
        // The transactor comes from the read-only field, that is, whatever setTransactor last
        // stored.
        data.setTransactor(getTransactor());
        data.setExpectReturn(calendarSelectComponent1.getValue());
        return data;
    }

    public static StatusChangedItem showDialog(Component owner, Book data,
            String action, String transactor) {
        // The constructor calls setBook, so data must be a non-null book.
        PanelNewHistory panel = new PanelNewHistory(data);

        panel.setTransactor(transactor);
        panel.setPreferredSize(new Dimension(550, 180));
        // A given action is preselected, but the combo is not editable, so a value absent from the
        // allowed list leaves the first allowed action selected.
        if (action != null) {
            panel.jComboBoxAction.setSelectedItem(action);
            panel.jComboBoxAction.setEditable(false);
        }
        // With the default Yes/No/Cancel buttons, Yes returns 0, the same value as OK_OPTION, so
        // only Yes yields data; No, Cancel and closing the window return null.
        if (JOptionPane.showConfirmDialog(null, panel) != JOptionPane.OK_OPTION) {
            return null;
        }
        return panel.getData();
    }

    /**
     * Manual harness that shows the dialog for one cached book and saves the result.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Takes any one book from the cache; an empty cache makes next() throw
        // NoSuchElementException.
        Book aBook = (Book) Book.getBookBuf().values().iterator().next();
        StatusChangedItem histItem = showDialog(null, aBook, null, "Test User");
        if (histItem != null) {
            try {
                // Only a confirmed dialog reaches the database write, and failures there are
                // printed, not rethrown.
                histItem.addToDb();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Ends the JVM explicitly once the harness is done, whatever Swing threads remain.
        System.exit(0);
    }

    /**
     * Grid rows: 0 holds the transactor; 1 holds name, code and action; 2 holds the user field
     * with its "..." picker in column 2, the date and the expected return; 3 holds the memo
     * spanning columns 1 to 6. Only the action combo, the expected-return picker and the memo fill
     * their cells, and the rest keep their preferred size plus internal padding.
     */
    private void jbInit() throws Exception {
        jLabel1.setPreferredSize(new Dimension(100, 20));
        jLabel1.setText("User");
        this.setLayout(gridBagLayout1);
        jTextFieldUser.setMinimumSize(new Dimension(50, 22));
        jTextFieldUser.setPreferredSize(new Dimension(150, 22));
        jTextFieldUser.setText("");
        jLabel2.setPreferredSize(new Dimension(100, 20));
        jLabel2.setText("Date");
        componentDate.setMinimumSize(new Dimension(50, 22));
        componentDate.setPreferredSize(new Dimension(150, 22));
        jLabel3.setPreferredSize(new Dimension(100, 20));
        jLabel3.setText("Action");
        jLabel4.setPreferredSize(new Dimension(100, 20));
        jLabel4.setText("Memo");
        jComboBoxAction.setMinimumSize(new Dimension(50, 22));
        jComboBoxAction.setPreferredSize(new Dimension(150, 22));
        jTextArea1.setText("");
        jLabel5.setText("Name");
        jTextFieldBookName.setMinimumSize(new Dimension(50, 22));
        // Name and code are display-only, because setBook fills them from the book.
        jTextFieldBookName.setEditable(false);
        jButton1.setMargin(new Insets(0, 10, 0, 10));
        jButton1.setText("...");
        // The button opens the person picker that fills the User field.
        jButton1.addActionListener(new PanelNewHistory_jButton1_actionAdapter(
                this));
        jLabel6.setText("Code");
        jTextFieldCode.setEnabled(true);
        jTextFieldCode.setMinimumSize(new Dimension(50, 22));
        jTextFieldCode.setPreferredSize(new Dimension(150, 22));
        jTextFieldCode.setEditable(false);
        jTextFieldCode.setText("");
        jLabel7.setText("Expect Return");
        calendarSelectComponent1.setMinimumSize(new Dimension(90, 22));
        calendarSelectComponent1.setPreferredSize(new Dimension(150, 22));
        jLabel8.setDisplayedMnemonic('0');
        jLabel8.setText("Transactor");
        jTextFieldTransactor.setMinimumSize(new Dimension(50, 22));
        jTextFieldTransactor.setEditable(false);
        this.add(jLabel1, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        5, 3, 5), 0, 0));
        this.add(jTextFieldUser, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        5, 3, 0), 50, 0));
        this.add(jLabel2, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        5, 3, 5), 0, 0));
        this.add(componentDate, new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        5, 3, 5), 50, 0));
        this.add(jLabel3, new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        5, 3, 5), 0, 0));
        this.add(jComboBoxAction, new GridBagConstraints(6, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 5, 3, 5), 50, 0));
        this.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(0, 5, 0, 5), 0, 0));
        this.add(jTextArea1, new GridBagConstraints(1, 3, 6, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                        0, 5, 0, 5), 0, 40));
        this.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        5, 3, 5), 0, 0));
        this.add(jTextFieldBookName, new GridBagConstraints(1, 1, 2, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 5, 3, 5), 80, 0));
        this.add(jButton1, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel6, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        this.add(jTextFieldCode, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        5, 3, 0), 50, 0));
        this.add(jLabel7, new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        this.add(calendarSelectComponent1, new GridBagConstraints(6, 2, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 3, 5), 0, 0));
        this.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                        5, 3, 5), 0, 0));
        this.add(jTextFieldTransactor, new GridBagConstraints(1, 0, 2, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 5, 3, 5), 80, 0));
        componentDate.setValue(new Date());

        // expected return defaults to one month from now
        Calendar cal = Calendar.getInstance();
        // Calendar is lenient, so December rolls into January of the next year, and a day past the
        // new month's end spills over; for example, 31 January becomes 3 March in a non-leap year.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH)+1);
        calendarSelectComponent1.setValue(cal.getTime());
    }

    /**
     * Offers every person's name in a selection dialog that starts at the current User text. A
     * choice replaces the field, while cancelling returns null and leaves it unchanged.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        HumanResource hrs[] = HumanResource.getAllPersons();
        // names runs parallel to hrs with one entry per person, so with no persons the list is
        // empty.
        String names[] = new String[hrs.length];
        for (int i = 0; i < names.length; i++)
            names[i] = hrs[i].getName();

        String newName = (String) JOptionPane.showInputDialog(this,
                "Select a name", "Select", JOptionPane.PLAIN_MESSAGE, null,
                names, jTextFieldUser.getText());
        if (newName != null)
            jTextFieldUser.setText(newName);
    }

    public String getTransactor(){
        return jTextFieldTransactor.getText();
    }

    /**
     * Called by showDialog before display; the field itself is not editable, so this is the only
     * way its value changes.
     */
    public void setTransactor(String transactor){
        jTextFieldTransactor.setText(transactor);
    }
}
