/*
 * Text field that adds a right-click Copy/Cut/Paste popup on the system clipboard, puts back the
 * text it had on focus gain or the last setText when Escape is pressed, moves focus on when Enter
 * is pressed, and can select all its text on focus. A static reference, shared by every instance,
 * holds the last field this class recorded on focus gain, so select-all runs only when focus
 * arrives from a different component than the one recorded. Every focus listener added is wrapped
 * in NoLoopFocusListenerDecorator, which drops temporary and re-entrant focus events. The static
 * helpers install a field as a JTable's default editor that commits on focus loss, and move a
 * table's lead cell.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

import javax.swing.DefaultCellEditor;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

public class EsspJTextField
	extends JTextField {
    /**
     * One system clipboard is shared by all instances; the popup actions and the Paste enable
     * check all go through it.
     */
    static Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

    /**
     * Set by this_focusGained; it is static, so it spans all instances, and its accessors
     * synchronize on the class.
     */
    static JTextComponent singleTextComp = null;

    public static synchronized JTextComponent getSingleInstance() {
        return singleTextComp;
    }

    public static synchronized void setSingleInstance(JTextComponent aTextComp) {
        singleTextComp = aTextComp;
    }

    protected JPopupMenu jPopupMenu1 = new JPopupMenu();

    /**
     * Text captured on each focus gain and after each setText; Escape puts it back.
     */
    protected String oldText;
    /**
     * Baseline for isTextChanged, taken from the constructor text and from each setText call; it
     * starts as "" so a field built with null text compares against the empty string.
     */
    protected String beforeTypedText = "";

    /**
     * When true, setText and a focus gain from another component select the whole text; it is
     * false unless setFocusSelectAll is called.
     */
    private boolean focusSelectAll;

    public EsspJTextField() {
        // The null resolves to the String constructor, so the field starts empty and
        // beforeTypedText stays "".
        this(null);
    }

    public EsspJTextField(int columns) {
        super(columns);
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EsspJTextField(String text) {
        super(text);
        if (text != null) {
            beforeTypedText = text;
        }
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The selection is applied after the new text is in place, and both oldText and
     * beforeTypedText are reset, so right after setText neither Escape nor isTextChanged sees a
     * change; a null argument leaves beforeTypedText null, and isTextChanged then reports true
     * because equals(null) is false.
     */
    public void setText(String text) {
        super.setText(text);
        if (focusSelectAll) {
            this.selectAll();
        }
        oldText = super.getText();
        beforeTypedText = text;
    }

    JMenuItem jMenuItemCut = new JMenuItem();
    JMenuItem jMenuItemPaste = new JMenuItem();
    JMenuItem jMenuItemCopy = new JMenuItem();

    /**
     * Builds the popup in the order Copy, Cut, Paste with Ctrl+C, Ctrl+X and Ctrl+V accelerators,
     * then registers the mouse, action, key and focus handlers; the focus handler goes through the
     * overridden addFocusListener, so it is wrapped in the decorator.
     */
    private void jbInit() throws Exception {
        jMenuItemCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,
            KeyEvent.CTRL_MASK, false));
        jMenuItemCopy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuItemCopy_actionPerformed(e);
            }
        });
        jMenuItemCopy.setText("Copy");
        jMenuItemCopy.setMnemonic('C');
        jMenuItemPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,
            KeyEvent.CTRL_MASK, false));
        jMenuItemPaste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuItemPaste_actionPerformed(e);
            }
        });
        jMenuItemPaste.setText("Paste");
        jMenuItemPaste.setMnemonic('P');
        jMenuItemCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,
            KeyEvent.CTRL_MASK, false));
        jMenuItemCut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuItemCut_actionPerformed(e);
            }
        });
        jMenuItemCut.setText("Cut");
        jMenuItemCut.setMnemonic('U');
        jPopupMenu1.add(jMenuItemCopy);
        jPopupMenu1.add(jMenuItemCut);
        jPopupMenu1.add(jMenuItemPaste);
        this.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                this_mouseClicked(e);
            }
        });

        this.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                this_actionPerformed(e);
            }
        });

        this.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });

        this.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(FocusEvent e) {
                this_focusGained(e);
            }
        });
    } //jbInit

    /**
     * oldText is refreshed on every gain, so Escape goes back to the text at the start of the
     * current visit; select-all and the shared reference update run only when the recorded
     * component differs, e.g. tabbing from field A to field B selects B's text, but B regaining
     * focus with no other field recorded in between does not reselect.
     */
    void this_focusGained(FocusEvent e) {
        oldText = super.getText();

        JTextComponent lstTextComp = getSingleInstance();

        if (lstTextComp != this) {
            oldText = super.getText();
            if (focusSelectAll) {
                this.selectAll();
            }
            setSingleInstance(this);
        }

    }

    void this_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // super.setText bypasses the override, so oldText and beforeTypedText keep their
            // values and isTextChanged still compares against the last setText.
            super.setText(oldText);
        }
    }

    public String getOldText() {
        return oldText;
    }

    /**
     * set the selection by row index and colum index
     */
    public static void setSelectRowColm(JTable jTable, int row, int colm) {
        // Only the upper bounds are checked; a row or column past the table's last index returns
        // without touching either selection model.
        if (row > (jTable.getRowCount() - 1) ||
            colm > (jTable.getColumnCount() - 1)
            ) {
            return;
        }

        jTable.getSelectionModel().setLeadSelectionIndex(row);
        jTable.getColumnModel().getSelectionModel().setLeadSelectionIndex(colm);
    }

    void this_actionPerformed(ActionEvent e) {
        //  set the focus to the next owner, when the user press <enter>
        transferFocus();

    }

    /**
     * Cached Class for java.lang.Object, filled on first use by setJTableEditSelectAll.
     */
    static Class objectClass;

    /**
     * installs an EsspJTextField as the table's default cell editor; the edit is committed when the editor loses focus.
     * @param jTable
     */
    public static void setJTableEditSelectAll(JTable jTable) {
        // A single editor instance serves every cell that uses the table's default Object editor.
        final EsspJTextField editor = new EsspJTextField();

        final JTable ownerTable = jTable;

        // Columns whose class is Object use this editor; classForName resolves Object once and
        // later calls reuse the cached value.
        jTable.setDefaultEditor(objectClass == null ?
            (objectClass = classForName("java.lang.Object")) : objectClass,
            new DefaultCellEditor(editor));
        editor.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                // DefaultCellEditor listens for the text field's action events and stops editing
                // on them, so firing one on focus loss commits the typed value instead of leaving
                // the cell in edit mode; the same event also runs this_actionPerformed, which
                // transfers focus.
                editor.fireActionPerformed();
            }
        });

    }

    public boolean isTextChanged() {
        // Compares the current text with beforeTypedText; e.g. setText("10") and then typing "0"
        // gives "100", so the result is true, and Escape does not reset the baseline.
        return !this.getText().equals(beforeTypedText);
    }

    void this_mouseClicked(MouseEvent e) {
        // isMetaDown is true for the right mouse button, so only a right click opens the popup.
        // Copy needs a non-empty selection, Cut and Paste also require the field to be editable
        // and enabled, and Paste is off when the clipboard returns no contents.
        if (e.isMetaDown()) {
            String selectText = getSelectedText();

            if (selectText != null && selectText.length() > 0) {
                jMenuItemCopy.setEnabled(true);
                jMenuItemCut.setEnabled(this.isEditable() && this.isEnabled());
            }
            else {
                jMenuItemCopy.setEnabled(false);
                jMenuItemCut.setEnabled(false);
            }
            if (clipboard.getContents(this) == null) {
                jMenuItemPaste.setEnabled(false);
            }
            else {
                jMenuItemPaste.setEnabled(this.isEditable() && this.isEnabled());
            }
            jPopupMenu1.show(this, e.getX(), e.getY());
        }
    }

    // copy
    void jMenuItemCopy_actionPerformed(ActionEvent e) {
        String selText = this.getSelectedText();
        // A null owner means no notification when another program later replaces the clipboard
        // contents.
        clipboard.setContents(new StringSelection(selText), null);
    }

    // cut
    void jMenuItemCut_actionPerformed(ActionEvent e) {
        jMenuItemCopy_actionPerformed(e);
        // Copy runs first so the text is on the clipboard before the selection is removed.
        replaceSelection("");
    }

    // paste
    void jMenuItemPaste_actionPerformed(ActionEvent e) {
        // Only the text up to the first line break is inserted: the tokenizer skips leading CR and
        // LF characters and returns the first run, e.g. "abc", CR, LF, "def" pastes "abc".
        // Contents that are null, not a string, empty or only line breaks throw, and the catch
        // turns each such failure into a beep without changing the text.
        String clipText = "";
        Transferable contents = clipboard.getContents(this);
        try {
            clipText = (String) contents.getTransferData(DataFlavor.
                stringFlavor);
            // remove the new line token;
            StringTokenizer strTok = new StringTokenizer(clipText, "\r\n");
            replaceSelection(strTok.nextToken());
        }
        catch (Exception ex) {
            this.getToolkit().beep();
        }
    }

    /**
     * Wraps the focus listener in a NoLoopFocusListenerDecorator before registering it, so that a listener which moves the focus
     * programmatically does not cause recursive notifications.
     */
    public void addFocusListener(FocusListener l) {
        // Every listener, including those added in jbInit and by setJTableEditSelectAll, gets its
        // own decorator, so the re-entry flag is kept per listener.
        super.addFocusListener(new
                               NoLoopFocusListenerDecorator(l));
    }

    public boolean isFocusSelectAll() {
        return focusSelectAll;
    }

    public void setFocusSelectAll(boolean focusSelectAll) {
        this.focusSelectAll = focusSelectAll;
    }

    /**
     * Prevents recursive focus listener calls. We can not have any assumption about implementation of focus gained / lost listener implementations (the
     * may programmatically request the focus to another component for example, thus inducing a loop).
     */
    public static class NoLoopFocusListenerDecorator
        implements FocusListener {

        /** The real focus listener. */
        private FocusListener realListener;
        /** Are we currently in listener processing. */
        private boolean inProcessing = false;

        /**
         * Constructor.
         *
         * @param aListener AWT focus listener
         */
        public NoLoopFocusListenerDecorator(FocusListener aListener) {
            this.realListener = aListener;
        }

        /**
         * {@inheritDoc}
         */
        public synchronized void focusGained(FocusEvent e) {
            // Temporary focus changes, such as focus moving to a popup or another window, are not
            // passed on.
            if (e.isTemporary()) {
                return;
            }

            // A focus event raised while the real listener is still running on the same thread is
            // dropped; synchronized is re-entrant, so the flag, not the lock, stops the loop.
            // Exceptions from the listener are swallowed, and the finally block clears the flag so
            // later events are delivered.
            if (!inProcessing) {
                try {
                    inProcessing = true;
                    this.realListener.focusGained(e);
                }
                catch (Exception ex) {
                }
                finally {
                    inProcessing = false;
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        public synchronized void focusLost(FocusEvent e) {
            // Filters the same way as focusGained; both methods share one flag, so a focusLost
            // raised inside focusGained is also dropped.
            if (e.isTemporary()) {
                return;
            }
            if (!inProcessing) {
                try {
                    inProcessing = true;
                    this.realListener.focusLost(e);
                }
                catch (Exception ex) {
                }
                finally {
                    inProcessing = false;
                }
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the call
     * can sit inside a field assignment expression.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
