/*
 * Combines a text field and a downward arrow button into one date entry control whose value is
 * kept in the Calendar field data. Clicking the button creates a single CalendarWin on first use,
 * passes it the current value and shows it. A "Date Selected" property change from that window
 * takes the window panel's selected calendar as the new data. Typing marks the text as edited, and
 * the next focus loss parses the text with CalendarWin.defDateformat into data. setValue and
 * getValue convert between Date and that Calendar and format the text with the same format.
 */
package com.ixnetra.common.calendar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * 这是日历的快速选择列
 */
public class CalendarSelectComponent extends JComponent {
    
    CalendarWin win1;
    /**
     * Null means no date is set; getValue then returns null, and setValue(null) or an emptied
     * field after typing returns to this state.
     */
    Calendar data=null; 
    BorderLayout borderLayout1 = new BorderLayout();
    JTextField jTextField1 = new JTextField();
    JButton jButton1 = new BasicArrowButton( BasicArrowButton.SOUTH);

    public CalendarSelectComponent() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void main(String[] args) {
        CalendarSelectComponent calendarSelectComponent1 = new CalendarSelectComponent();
        JOptionPane.showMessageDialog(null, calendarSelectComponent1);
        System.exit(0);
    }

    private void jbInit() throws Exception {
        jTextField1.setText("");
        jTextField1.addFocusListener(new CalendarSelectComponent_jTextField1_focusAdapter(this));
        jTextField1.addKeyListener(new CalendarSelectComponent_jTextField1_keyAdapter(this));
        setLayout(borderLayout1);
        jButton1.setPreferredSize(new Dimension(30, 5));
        jButton1.addActionListener(new CalendarSelectComponent_jButton1_actionAdapter(this));
        this.add(jTextField1, BorderLayout.CENTER);
        this.add(jButton1, BorderLayout.EAST);

    }

    void jButton1_actionPerformed(ActionEvent e) {
        // The window is built once and reused, so only one property change listener is ever
        // attached to it.
        if (win1==null){
            win1=new CalendarWin(jTextField1,jButton1);
            win1.addPropertyChangeListener(new CalendarSelectComponent_win1_propertyChangeAdapter(this));
        }
        // The current value, which may be null, is passed in before every showing, so edits from
        // typing or setValue reach the window.
        win1.setSelectDate(data);
        win1.show();
    }

   public void setVisible(boolean b) {
       super.setVisible(b);
       // Hiding the component also hides an open window; showing the component does not reopen it.
       if (win1!=null && !b){
           win1.hide();
       }
   }

    public Date getValue(){
        return data==null?null:data.getTime();
    }

    public void setValue(Date v){
        if (v==null){
            data=null;
            jTextField1.setText("");
        }else{
            // An existing Calendar instance is reused, so only its time changes.
            if (data==null){
                data=Calendar.getInstance();
            }
            data.setTime(v);
           String s=CalendarWin.calToString(data,CalendarWin.defDateformat);
            jTextField1.setText(s);
        }
    }

    void win1_propertyChange(PropertyChangeEvent e) {
        // Any other property name is ignored.
        if (e.getPropertyName().equals("Date Selected")){
           data= win1.jPanelMain.getSelectCalendar();
        }
    }

    public boolean isEditable(){return jTextField1.isEditable();};
    /**
     * Read-only mode also disables the arrow button, so the window cannot change the value either.
     */
    public void setEditable(boolean b){ jTextField1.setEditable(b); jButton1.setEnabled(b);};

    /**
     * Set by any typed key and cleared once focus loss has handled the text, so leaving an
     * untouched field neither reparses nor resets data.
     */
    private boolean keyTyped;
    void jTextField1_keyTyped(KeyEvent e) {
        keyTyped=true;
    }

    void jTextField1_focusLost(FocusEvent e) {
        if (keyTyped){
            String s=jTextField1.getText();
            // Clearing the field resets data to null, so getValue then returns null.
            if (s!=null && s.length()>0){
                try{
                    // For example, text that the format rejects keeps the old data, while parsed
                    // text replaces only the time held in data.
                    Date d=CalendarWin.defDateformat.parse(s);
                    if (data==null){
                        data=Calendar.getInstance();
                    }
                    data.setTime(d);                   
                }catch(ParseException e1){
                    // restore the last valid date on bad input
                    if (data!=null){
                        s=CalendarWin.calToString(data,CalendarWin.defDateformat);
                        jTextField1.setText(s);
                    }
                }
            }else{
                data=null;
            }
            keyTyped=false;
        }
    }
}
