/*
 * Shows one Book's general fields in a Swing panel, lets the user edit them and writes the edits
 * back into that same Book object. setBook copies a book into the widgets, first saving any
 * pending edits to the previously loaded book through isDataTyped and setBack. getBook and
 * getAddBooks both call setBack before returning, so callers always get the widget values. In add
 * mode, switched on by setAddFlage(true), a range-end field appears, and getBooksCode expands a
 * start/end code pair into one code per number; getAddBooks then clones the book once per code.
 * showAddBookDialog repeats an OK/Cancel dialog until checkInput passes, and selSubject lets the
 * user pick a subject from a tree.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.administrator.subject.BookSubject;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.bookmgr.Book;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreePath;

/**
 * Holds at most one Book at a time in the book field. setBack writes straight into that object, so
 * edits land on the caller's instance rather than on a copy.
 */
public class PanelBookGeneral extends JPanel {
    /**
     * Null until the first setBook call; isDataTyped and setBack return early while it is null.
     */
    Book book;
    /**
     * Only stored and pushed to the widgets by setEditable; no other method here reads it.
     */
    boolean editable;
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Default-locale format used both to display the price and to parse it back, so display and
     * parse stay consistent within one locale.
     */
    NumberFormat nf = NumberFormat.getInstance();
    StdMoney[] moneys = StdMoney.getMoneyTypes();
    /**
     * The combo box further down is built on this Vector during field initialisation, before the
     * constructor body adds the flags, so keep these two steps in their present order.
     */
    Vector moneyFlags = new Vector();

    /**
     * Collects each money type's flag and then lays out the widgets; any exception is only
     * printed, leaving a partly built panel.
     */
    public PanelBookGeneral() {
        try {
            for (int i = 0; i < moneys.length; i++) {
                moneyFlags.add(moneys[i].getMoneyFlag());
            }
            // jbInit ends with setAddFlage(false), so a new panel starts with the range widgets
            // hidden.
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When another book is already loaded and its widgets were edited, those edits are saved into
     * that earlier book first, so switching books does not drop typed changes.
     */
    public void setBook(Book aBook) {
        if (book != null) {
            if (isDataTyped()) {
                setBack();
            }
        }

        // aBook must be non-null, because every widget below is filled from it.
        book = aBook;
        jTextAreaMemo.setText(book.getMemo());
        jTextAreaSummary.setText(book.getSummary());
        jTextFieldChangeDate.setValue(book.getLstChgDate());
        jTextFieldCode.setText(book.getCode());
        jTextFieldName.setText(book.getName());
        // isDataTyped later parses this text with the same nf and treats differences under 0.01 as
        // unchanged.
        jTextFieldPrice.setText(nf.format(book.getPrice()));
        jTextFieldPublisher.setText(book.getPublisher());
        jTextFieldPurchDate.setValue(book.getCreateDate());
        jTextFieldStatus.setText(book.getStatus());
        jTextFieldUser.setText(book.getLstOwnerName());
        jTextFieldVersion.setText(book.getVersion());

        // Guarded because a book may have no subject; checkInput later requires this field to be
        // non-blank.
        if (book.getSubject() != null) {
            jTextFieldSubject.setText(book.getSubject().getName());
        }

        jTextFieldPlace1.setText(book.getPlace1());
        jTextFieldPlace2.setText(book.getPlace2());
        jTextFieldPlace3.setText(book.getPlace3());
        jComboBoxMoneyType.setSelectedItem(book.getMoneyType());

        // The expected return date is shown only when the status is exactly "loan"; for any other
        // status, including null, the calendar is cleared.
        if ((book.getStatus() != null) && book.getStatus().equals("loan")) {
            calCompExpReturn.setValue(book.getExpectReturn());
        }
        else {
            calCompExpReturn.setValue(null);
        }

        // Always read-only, and setBack never copies it back, so the expected return date is
        // display only.
        calCompExpReturn.setEditable(false);
    }

    /**
     * Returns true at the first editable widget whose value differs from the book. The subject,
     * last user, change date and expected return are not compared.
     */
    public boolean isDataTyped() {
        if (book == null) {
            return false;
        }

        // Starts from the book's own price, so text that cannot be parsed counts as an unchanged
        // price.
        double price = book.getPrice();

        // NumberFormat.parse(String) reads a leading number and may ignore trailing text, so
        // "12.5abc" is read as 12.5.
        try {
            price = nf.parse(jTextFieldPrice.getText()).doubleValue();
        }
        catch (ParseException ex) {
        }

        // Dates use a null-aware comparison. A combo box with nothing selected always counts as a
        // change. The price test tolerates rounding: 10.00 against 10.004 differs by 0.004, which
        // is under 0.01, so it is not a change.
        if (!jTextAreaMemo.getText().equals(book.getMemo()) ||
            !jTextAreaSummary.getText().equals(book.getSummary()) ||
            !jTextFieldCode.getText().equals(book.getCode()) ||
            !jTextFieldName.getText().equals(book.getName()) ||
            !jTextFieldPublisher.getText().equals(book.getPublisher()) ||
            (jTextFieldPurchDate.getValue() == null ? book.getCreateDate() != null :
             !jTextFieldPurchDate.getValue().equals(book.getCreateDate())) ||
            !jTextFieldStatus.getText().equals(book.getStatus()) ||
            !jTextFieldVersion.getText().equals(book.getVersion()) ||
            !jTextFieldPlace1.getText().equals(book.getPlace1()) ||
            !jTextFieldPlace2.getText().equals(book.getPlace2()) ||
            !jTextFieldPlace3.getText().equals(book.getPlace3()) ||
            (jComboBoxMoneyType.getSelectedItem() == null) ||
            !jComboBoxMoneyType.getSelectedItem().equals(book.getMoneyType()) ||
            !(Math.abs(price - book.getPrice()) < 0.01)) {
            // Callers such as setBook respond to true by calling setBack.
            return true;
        }

        return false;
    }

    /**
     * Returns null when the input is acceptable; otherwise it returns a message and moves focus to
     * the control to fix. The subject is checked before the code.
     */
    public String checkInput() {
        if (jTextFieldSubject.getText().trim().length() == 0) {
            // Focus goes to the select button because the subject text field is read-only.
            jButtonSelSubject.requestFocus();
            return "Book type must be selected!";
        }

        if (jTextFieldCode.getText().trim().length() == 0) {
            jTextFieldCode.requestFocus();
            return "Code mustn't be blank!";
        }

        return null;
    }

    /**
     * Copies the editable widgets into the book. The subject is not copied here; the button
     * handler sets it on the book directly, and status, last user and dates other than purchase
     * date are left untouched.
     */
    public void setBack() {
        if (book == null) {
            return;
        }

        book.setMemo(jTextAreaMemo.getText());
        book.setSummary(jTextAreaSummary.getText());
        book.setCode(jTextFieldCode.getText());
        book.setName(jTextFieldName.getText());

        try {
            // On a parse failure the book keeps its old price and the field is reset to that
            // price's formatted text.
            book.setPrice(nf.parse(jTextFieldPrice.getText()).doubleValue());
        }
        catch (ParseException ex) {
            System.out.println("parse err:" + ex);
            jTextFieldPrice.setText(nf.format(book.getPrice()));
        }

        book.setPublisher(jTextFieldPublisher.getText());
        book.setCreateDate(jTextFieldPurchDate.getValue());
        book.setVersion(jTextFieldVersion.getText());
        book.setPlace1(jTextFieldPlace1.getText());
        book.setPlace2(jTextFieldPlace2.getText());
        book.setPlace3(jTextFieldPlace3.getText());
        // Marked changed every time, even when no widget differs from the book.
        book.setChanged(true);
        book.setMoneyType((String) jComboBoxMoneyType.getSelectedItem());
    }

    /**
     * Saves widget values first, so the returned book reflects what is on screen.
     */
    public Book getBook() {
        setBack();

        return book;
    }

    /**
     * Returns one new Book per generated code, or null when the user cancels. The panel is shown
     * in add mode with a fresh Book.
     */
    public static Book[] showAddBookDialog(Component owner) {
        PanelBookGeneral panel = new PanelBookGeneral();
        panel.setAddFlage(true);
        panel.setPreferredSize(new Dimension(800, 300));

        Book aBook = new Book();
        panel.setBook(aBook);

        // OK_OPTION has the same value as YES_OPTION, so the dialog's first button confirms. After
        // an error message the same panel, with its typed values, is shown again.
        while (JOptionPane.showConfirmDialog(owner, panel) == JOptionPane.OK_OPTION) {
            String msg = panel.checkInput();

            if (msg == null) {
                // Expands the start/end code range into clones of the edited book.
                return panel.getAddBooks();
            }
            else {
                JOptionPane.showMessageDialog(owner, msg);
            }
        }

        return null;
    }

    /**
     * Stand-alone demo: loads the first book from Book.getBookBuf(), shows it in add mode, then
     * prints the codes generated from the code fields.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        PanelBookGeneral panel = new PanelBookGeneral();
        panel.setAddFlage(true);
        panel.setPreferredSize(new Dimension(700, 200));
        com.ixnetra.essp.administrator.subject.AppletSubject.setUserid("000023");

        // Needs a non-empty book buffer; next() throws when it is empty.
        Book aBook = (Book) Book.getBookBuf().values().iterator().next();
        panel.setBook(aBook);

        JOptionPane.showMessageDialog(null, panel);

        String[] codes = panel.getBooksCode();

        for (int i = 0; i < codes.length; i++) {
            System.out.println("codes = " + codes[i]);
        }

        System.exit(0);
    }

    //Component initialization

    JLabel jLabel1 = new JLabel();
    JTextField jTextFieldName = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField jTextFieldCode = new JTextField();
    JLabel jLabel3 = new JLabel();
    JTextField jTextFieldPublisher = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField jTextFieldVersion = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField jTextFieldPrice = new JTextField();
    JLabel jLabel6 = new JLabel();
    CalendarSelectComponent jTextFieldPurchDate = new CalendarSelectComponent();
    JLabel jLabel7 = new JLabel();
    JTextField jTextFieldStatus = new JTextField();
    JLabel jLabel8 = new JLabel();
    CalendarSelectComponent jTextFieldChangeDate = new CalendarSelectComponent();
    JLabel jLabel9 = new JLabel();
    JTextArea jTextAreaSummary = new JTextArea();
    JTextArea jTextAreaMemo = new JTextArea();
    JLabel jLabel11 = new JLabel();
    JTextField jTextFieldUser = new JTextField();
    JLabel jLabel12 = new JLabel();
    JTextField jTextFieldSubject = new JTextField();
    JButton jButtonSelSubject = new JButton();
    JTextField jTextFieldEndCode = new JTextField();
    JLabel jLabelToCode = new JLabel();
    JLabel jLabel10 = new JLabel();
    JPanel jPanel1 = new JPanel();
    JTextField jTextFieldPlace3 = new JTextField();
    JTextField jTextFieldPlace2 = new JTextField();
    JTextField jTextFieldPlace1 = new JTextField();
    FlowLayout flowLayout1 = new FlowLayout();
    JComboBox jComboBoxMoneyType = new JComboBox(moneyFlags);
    JLabel jLabel13 = new JLabel();
    JLabel jLabel15 = new JLabel();
    CalendarSelectComponent calCompExpReturn = new CalendarSelectComponent();
    JLabel jLabel16 = new JLabel();

    private void jbInit() throws Exception {
        jLabel1.setPreferredSize(new Dimension(100, 20));
        jLabel1.setText("Name");
        this.setLayout(gridBagLayout1);
        jTextFieldName.setMinimumSize(new Dimension(130, 22));
        jTextFieldName.setPreferredSize(new Dimension(200, 22));
        jTextFieldName.setText("");
        jLabel2.setPreferredSize(new Dimension(100, 20));
        jLabel2.setText("Code");
        jTextFieldCode.setMinimumSize(new Dimension(130, 22));
        jTextFieldCode.setPreferredSize(new Dimension(200, 22));
        // Initial code text; setBook overwrites it with the book's code.
        jTextFieldCode.setText("ENO-Xnnn-nn");
        jLabel3.setPreferredSize(new Dimension(100, 20));
        jLabel3.setText("Publisher");
        jTextFieldPublisher.setMinimumSize(new Dimension(130, 22));
        jTextFieldPublisher.setPreferredSize(new Dimension(200, 22));
        jTextFieldPublisher.setText("");
        jLabel4.setPreferredSize(new Dimension(100, 20));
        jLabel4.setText("Version");
        jTextFieldVersion.setMinimumSize(new Dimension(130, 22));
        jTextFieldVersion.setPreferredSize(new Dimension(200, 22));
        jTextFieldVersion.setText("");
        jLabel5.setPreferredSize(new Dimension(100, 20));
        jLabel5.setText("Price");
        jTextFieldPrice.setMinimumSize(new Dimension(130, 22));
        jTextFieldPrice.setPreferredSize(new Dimension(200, 22));
        jTextFieldPrice.setText("");
        jLabel6.setPreferredSize(new Dimension(100, 20));
        jLabel6.setText("Purchase Date");
        jTextFieldPurchDate.setMinimumSize(new Dimension(130, 22));
        jTextFieldPurchDate.setPreferredSize(new Dimension(200, 22));
        jLabel7.setPreferredSize(new Dimension(100, 20));
        jLabel7.setText("Status");
        jTextFieldStatus.setMinimumSize(new Dimension(130, 22));
        jTextFieldStatus.setPreferredSize(new Dimension(200, 22));
        jTextFieldStatus.setEditable(false);
        jTextFieldStatus.setText("");
        jLabel8.setPreferredSize(new Dimension(100, 20));
        jLabel8.setText("Date");
        jTextFieldChangeDate.setMinimumSize(new Dimension(130, 22));
        jTextFieldChangeDate.setPreferredSize(new Dimension(200, 22));
        jLabel9.setPreferredSize(new Dimension(100, 20));
        jLabel9.setText("Abstract");
        jTextAreaSummary.setMinimumSize(new Dimension(100, 22));
        jTextAreaSummary.setPreferredSize(new Dimension(200, 40));
        jTextAreaSummary.setText("");
        jTextAreaMemo.setMinimumSize(new Dimension(100, 40));
        jTextAreaMemo.setPreferredSize(new Dimension(200, 80));
        // Hidden, yet isDataTyped still compares it and setBack still saves it, so the memo
        // round-trips unchanged.
        jTextAreaMemo.setVisible(false);
        jTextAreaMemo.setText("");
        // Callers override this, for example showAddBookDialog sets 800 by 300.
        this.setPreferredSize(new Dimension(160, 22));
        jLabel11.setPreferredSize(new Dimension(100, 20));
        jLabel11.setText("Last User");
        jTextFieldUser.setMinimumSize(new Dimension(130, 22));
        jTextFieldUser.setPreferredSize(new Dimension(200, 22));
        jTextFieldUser.setEditable(false);
        jTextFieldUser.setText("");
        jLabel12.setText("Type");
        jTextFieldSubject.setMinimumSize(new Dimension(130, 22));
        jTextFieldSubject.setPreferredSize(new Dimension(200, 22));
        jTextFieldSubject.setEditable(false);
        jButtonSelSubject.setMargin(new Insets(0, 10, 0, 10));
        jButtonSelSubject.setText("Select...");
        // Clicks go through the adapter class at the end of this file to
        // jButtonSelSubject_actionPerformed.
        jButtonSelSubject.addActionListener(new PanelBookGeneral_jButtonSelSubject_actionAdapter(this));
        jTextFieldEndCode.setMinimumSize(new Dimension(130, 22));
        jTextFieldEndCode.setPreferredSize(new Dimension(100, 22));
        jTextFieldEndCode.setText("");
        jLabelToCode.setText("~");
        jLabel10.setText("Place");
        jTextFieldPlace3.setMinimumSize(new Dimension(52, 22));
        jTextFieldPlace3.setPreferredSize(new Dimension(75, 22));
        jTextFieldPlace2.setMinimumSize(new Dimension(52, 22));
        jTextFieldPlace2.setPreferredSize(new Dimension(75, 22));
        jTextFieldPlace2.setText("");
        jTextFieldPlace1.setMinimumSize(new Dimension(52, 22));
        jTextFieldPlace1.setPreferredSize(new Dimension(75, 22));
        jTextFieldPlace1.setText("");
        jPanel1.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(4);
        flowLayout1.setVgap(2);
        jPanel1.setOpaque(false);
        jLabel13.setRequestFocusEnabled(true);
        jLabel13.setText("Cabinet");
        jLabel15.setText("Shelf");
        calCompExpReturn.setMinimumSize(new Dimension(130, 22));
        calCompExpReturn.setPreferredSize(new Dimension(200, 22));
        jLabel16.setText("Expect Return");
        // Grid columns 0 to 2 hold the left labels and fields, columns 3 and 4 the right ones, and
        // columns 5 and 6 the select button and the range end field.
        this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 5, 3, 0), 0, 0));
        this.add(jTextFieldName,
                 new GridBagConstraints(1, 0, 2, 1, 0.5, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(5, 0, 3, 0), 0, 0));
        this.add(jLabel2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 10, 3, 0), 0,
                                                 0));
        this.add(jTextFieldCode,
                 new GridBagConstraints(4, 1, 1, 1, 0.5, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 3, 0), 0, 0));
        this.add(jTextFieldPublisher,
                 new GridBagConstraints(1, 1, 2, 1, 0.5, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel4, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 10, 3, 0), 0,
                                                 0));
        this.add(jTextFieldVersion,
                 new GridBagConstraints(4, 2, 1, 1, 0.5, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 3, 0), 0, 0));
        // The price sits in column 2 because column 1 of this row holds the money type combo box
        // added below.
        this.add(jTextFieldPrice,
                 new GridBagConstraints(2, 2, 1, 1, 0.5, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel6, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 10, 3, 0), 0,
                                                 0));
        this.add(jTextFieldPurchDate,
                 new GridBagConstraints(4, 3, 1, 1, 0.5, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 3, 0), 0, 0));
        this.add(jTextFieldStatus,
                 new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel8, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 10, 3, 0), 0,
                                                 0));
        this.add(jTextFieldChangeDate,
                 new GridBagConstraints(4, 4, 1, 1, 0.5, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel9, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 5, 0, 0), 0, 0));
        this.add(jTextAreaSummary,
                 new GridBagConstraints(1, 7, 4, 1, 0.5, 0.5,
                                        GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 5, 0), 0, 0));
        this.add(jTextAreaMemo,
                 new GridBagConstraints(4, 7, 1, 1, 0.5, 0.5,
                                        GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 5, 0), 0, 0));
        this.add(jLabel11, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                                  GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0, 5, 0, 0), 0, 0));
        this.add(jTextFieldUser,
                 new GridBagConstraints(1, 4, 2, 1, 0.5, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 3, 0), 0, 0));
        this.add(jLabel12, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                                                  GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0, 10, 3, 0), 0, 0));
        this.add(jTextFieldSubject,
                 new GridBagConstraints(4, 0, 1, 1, 0.5, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(5, 0, 3, 0), 0, 0));
        this.add(jButtonSelSubject,
                 new GridBagConstraints(5, 0, 2, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(5, 0, 0, 0), 0, 0));
        this.add(jTextFieldEndCode,
                 new GridBagConstraints(6, 1, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabelToCode, new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0, 0, 0, 0),
                                                      0, 0));
        this.add(jLabel10, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0,
                                                  GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0, 5, 0, 0), 0, 0));
        this.add(jPanel1, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, -5, 3, -5), 0,
                                                 0));
        // Added left to right as Place1, "Cabinet", Place2, "Shelf", Place3, so each label sits
        // between two place fields.
        jPanel1.add(jTextFieldPlace1, null);
        jPanel1.add(jLabel13, null);
        jPanel1.add(jTextFieldPlace2, null);
        jPanel1.add(jLabel15, null);
        jPanel1.add(jTextFieldPlace3, null);
        this.add(jComboBoxMoneyType,
                 new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 0, 3, 0), 0, 0));
        this.add(calCompExpReturn, new GridBagConstraints(4, 5, 1, 1, 0.0, 0.0,
                                                          GridBagConstraints.CENTER,
                                                          GridBagConstraints.HORIZONTAL,
                                                          new Insets(0, 0, 0,
                                                                  0), 0, 0));
        this.add(jLabel16, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0,
                                                  GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0, 10, 3, 0), 0,
                                                  0));
        // Hides the add-mode widgets until a caller switches them on.
        setAddFlage(false);
    }

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * The select button, the "~" label and the end-code field are visible only in add mode, and
     * only then is the change date editable.
     */
    public void setAddFlage(boolean addFlag) {
        jButtonSelSubject.setVisible(addFlag);
        jTextFieldEndCode.setVisible(addFlag);
        jLabelToCode.setVisible(addFlag);
        jTextFieldChangeDate.setEditable(addFlag);
    }

    /**
     * Each returned book is a clone of the edited book that differs only in its code.
     */
    public Book[] getAddBooks() {
        setBack();

        String[] bookCodes = getBooksCode();
        Book[] books = new Book[bookCodes.length];

        for (int i = 0; i < books.length; i++) {
            // Cloned after setBack, so every copy carries the latest widget values.
            Book aBook = (Book) book.clone();
            aBook.setCode(bookCodes[i]);
            books[i] = aBook;
        }

        return books;
    }

    /**
     * Returns null while the code field is hidden; otherwise it returns at least one code. Any
     * input that cannot form a numeric range yields just the start code.
     */
    protected String[] getBooksCode() {
        if (!jTextFieldCode.isVisible()) {
            return null;
        }

        // codes = format(Text1 + i + Text2) s.t. i in [int(jTextFieldCode), int(jTextFieldEndCode)]
        String strBegin = jTextFieldCode.getText().trim();

        // With no end code, the result is only the start code.
        String strEnd = jTextFieldEndCode.getText().trim();
        if (strEnd.length() == 0) {
            return new String[] {
                strBegin};
        }

        int iDefBegin, iDefEnd1, iDefEnd2; //difference position.
                                           // example: eno-123-001 ~ eno-456-701
                                           // iDef = 4.
        for (iDefBegin = 0; (iDefBegin < strBegin.length()) &&
             (iDefBegin < strEnd.length()); iDefBegin++) {
            // Stops at the first index where the two codes differ; that index is where the varying
            // number begins.
            if (strBegin.charAt(iDefBegin) != strEnd.charAt(iDefBegin)) {
                break;
            }
        }

        iDefEnd1 = iDefBegin;
        iDefEnd2 = iDefBegin;

        // Extends over the digit run in the start code from the difference index; the run ends at
        // the first non-digit or at the string end.
        for (; iDefEnd1 < strBegin.length(); iDefEnd1++) {
            if (!Character.isDigit(strBegin.charAt(iDefEnd1))) {
                break;
            }
        }

        // The same scan over the end code, so the two digit runs may differ in length.
        for (; iDefEnd2 < strEnd.length(); iDefEnd2++) {
            if (!Character.isDigit(strEnd.charAt(iDefEnd2))) {
                break;
            }
        }

        // If one code is a prefix of the other, or the two are equal, no differing position exists
        // inside both strings.
        if ((iDefBegin == strBegin.length()) || (iDefBegin == strEnd.length())) { //incorrect format
            return new String[] {
                strBegin};
        } //incorrect format

        // Zero only when the codes differ at index 0 and begin with a non-digit. A non-digit at a
        // later difference index instead gives an empty run, which parseInt rejects below.
        if ((iDefEnd1 == 0) || (iDefEnd2 == 0)) {
            return new String[] {
                strBegin};
        }

        String preStr = strBegin.substring(0, iDefBegin);
        // The suffix after the number comes only from the start code; anything after the end
        // code's digits is ignored.
        String postStr = strBegin.substring(iDefEnd1, strBegin.length());
        // A local format with grouping off, so a number such as 1000 is not printed with a
        // separator; it shadows the field nf.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        String strNum1 = strBegin.substring(iDefBegin, iDefEnd1);
        String strNum2 = strEnd.substring(iDefBegin, iDefEnd2);

        // Zero padding is kept only when both runs have equal length. For "BK-007-X" to "BK-012-X"
        // the prefix is "BK-0", the runs are "07" and "12", and both are padded to 2 digits. Runs
        // "7" and "12" get no padding.
        if (strNum1.length() == strNum2.length()) {
            nf.setMinimumIntegerDigits(strNum1.length());
        }

        int iNum1 = 0;
        int iNum2 = 0;

        try {
            // Fails on an empty run or a value outside the int range; either case falls back to
            // the start code alone.
            iNum1 = Integer.parseInt(strNum1);
            iNum2 = Integer.parseInt(strNum2);
        }
        catch (NumberFormatException ex) {
            System.out.println("create seq error: " + ex);

            return new String[] {
                strBegin};
        } //create seq error!

        // The count is inclusive: 7 to 12 gives 6 codes, "BK-007-X" through "BK-012-X". If the end
        // number is smaller, step is -1 and the codes count down, for example 12 to 7.
        String[] arrRtn = new String[Math.abs(iNum2 - iNum1) + 1];
        int step = (iNum1 < iNum2) ? 1 : -1;

        for (int i = iNum1, k = 0; k < arrRtn.length; i += step, k++) {
            arrRtn[k] = preStr + nf.format(i) + postStr;
        }

        return arrRtn;
    }

    /**
     * Reloads the widgets from the current book. Because setBook saves pending edits first, typed
     * changes are kept rather than discarded.
     */
    public void reFlesh() {
        setBook(book);
    }

    /**
     * Shows the subject tree in a Yes/No dialog. Returns null when the application has no
     * subjects, when the user declines, or when no node is selected.
     */
    public static BookSubject selSubject(Component owner, BookSubject initSel) {
        if (BookSubject.getAppSubjectMap().size() == 0) {
            JOptionPane.showMessageDialog(owner,
                                          "you can't manage any book!");

            return null;
        }

        // The tree is rooted at the root of whichever subject the map's iterator yields first.
        BookSubject aSubject = (BookSubject) BookSubject.getAppSubjectMap().values().iterator()
                               .next();
        BookSubject root = (BookSubject) aSubject.getRoot();
        JTree tree = new JTree(root);

        if (initSel != null) {
            // Preselects the subject passed in so the dialog opens on the book's current subject.
            TreePath selPath = new TreePath(initSel.getPath());
            tree.setSelectionPath(selPath);
        }

        JScrollPane scrollPane = new JScrollPane(tree);
        scrollPane.setPreferredSize(new Dimension(300, 200));

        // YES_OPTION equals OK_OPTION, so pressing "Yes" confirms.
        if (JOptionPane.showConfirmDialog(owner, scrollPane, "Select Subject",
                                          JOptionPane.YES_NO_OPTION) != JOptionPane.OK_OPTION) {
            return null;
        }

        // confirmed without choosing a node
        if (tree.getSelectionPath() == null) {
            return null;
        }

        // Every selectable node is cast to BookSubject, so the tree must contain only BookSubject
        // nodes.
        BookSubject selSubject = (BookSubject) tree.getSelectionPath().getLastPathComponent();

        return selSubject;
    }

    /**
     * Requires a loaded book. It also reads the book's current subject so the dialog opens with it
     * preselected.
     */
    void jButtonSelSubject_actionPerformed(ActionEvent e) {
        BookSubject selSubject = selSubject(this, book.getSubject());

        if (selSubject == null) {
            return;
        }

        // Written to the book at once rather than through setBack, and isDataTyped does not
        // compare the subject.
        book.setSubjectId(selSubject.getId());
        jTextFieldSubject.setText(selSubject.getName());
    }

    /**
     * Returns the value of editable.
     *
     * @return Returns editable.
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * Sets the value of editable.
     *
     * @param editable. The editable to set.
     */
    public void setEditable(boolean editable) {
        // Toggles only memo, summary, code, name, price, publisher and version. Place fields,
        // money type, dates and the read-only fields keep their own state.
        this.editable = editable;

        jTextAreaMemo.setEditable(editable);
        jTextAreaSummary.setEditable(editable);
        jTextFieldCode.setEditable(editable);
        jTextFieldName.setEditable(editable);
        jTextFieldPrice.setEditable(editable);
        jTextFieldPublisher.setEditable(editable);
        jTextFieldVersion.setEditable(editable);
    }
}


/**
 * Forwards the subject button's click to the panel's package-private handler.
 */
class PanelBookGeneral_jButtonSelSubject_actionAdapter implements java.awt.event.ActionListener {
    PanelBookGeneral adaptee;

    PanelBookGeneral_jButtonSelSubject_actionAdapter(PanelBookGeneral adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSelSubject_actionPerformed(e);
    }
}
