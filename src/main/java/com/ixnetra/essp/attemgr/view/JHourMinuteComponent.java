/*
 * Text field for entering an hour and minute as HH:mm, showing the placeholder "HH:MM" while no
 * value is held. The date field holds the last accepted text, and setValue fills it. On focus loss
 * the typed text is checked with a strict parser, then either accepted or replaced by the last
 * value or the placeholder. Focus gain clears the placeholder so the user types into an empty box.
 * getValue returns the accepted value if there is one, otherwise it checks the current text.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

public class JHourMinuteComponent extends JTextField {
	
    /**
     * Last accepted HH:mm text; "" means none, which is when the placeholder is shown.
     */
    private String date ="";
	
	DateFormat df = new SimpleDateFormat("HH:mm");
	
	public JHourMinuteComponent() {
		super();
        try {
            this.jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //ESSP开始加载时的设定
        try {
            this.initBeanUser();
        } catch (Exception e) {
            e.printStackTrace();
        }   		
	}
	
	private void jbInit() throws Exception {
		// Non-lenient, so out-of-range input such as "25:00" is rejected rather than rolled over.
		df.setLenient(false);
        this.setPreferredSize(new Dimension(28,21));
		//添加Focus捕获事件
		this.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				JHourMinuteComponent.this.this_focusGained(event);
			}
			public void focusLost(FocusEvent event) {
				JHourMinuteComponent.this.this_focusLost(event);
			}
		});
    }
    
    public void setValue(Date date) {
	    if (date != null) {
	        this.date = df.format(date);
	        this.setText(this.date);
	    }
	    else {
	        this.date = "";
	        this.setText("HH:MM");
	    }
    }
    
    /**
     * Stored without validation; the argument must not be null, and "" shows the placeholder.
     */
    public void setValue(String date) {
    	this.date = date;
    	this.setText(this.date);
    	if (date.equals("")) this.setText("HH:MM");
    }
    
    /**
     * When no value is held, it checks the text with parse(String), which needs only a valid
     * prefix, so "12:30x" is stored as typed; the placeholder text fails and gives "".
     */
    public String getValue() {
    	if (!date.equals("")) {
    		return date;
        }
        String sDate = this.getText().trim();
		if (sDate.equals("")) {
			return "";
		}
		//校验格式
		try {
			df.parse(sDate);
			this.date = sDate;
			return this.date;
		}
		catch (ParseException e) {
			if (!date.equals("")) this.setText(date);
			else this.setText("HH:MM");
			return "";
		}
    }

	private void initBeanUser() throws Exception {
        if (date.trim().equals("")) {
        	this.setText("HH:MM");
        }
    }
    
    void this_focusLost(FocusEvent event) {
    	//getform
    	String sDate = this.getText().trim();
        if(sDate.equals("")) {
        	if (!date.equals("")) this.setText(date);
        	else this.setText("HH:MM");
        	return;
        }
        //校验格式
    	try {
        	ParsePosition pos = new ParsePosition(0);
        	df.parse(sDate, pos);
        	// The ParsePosition form reports failure by not advancing, so this demands the whole
        	// text be consumed; "12:30x" stops at 5 of 6 and is rejected.
        	if (pos.getIndex() != sDate.length()) throw new ParseException(sDate, pos.getIndex());
        	this.date = sDate;
        }
        catch (ParseException e) {
            if (!this.date.equals("")) this.setText(this.date);
        	else this.setText("HH:MM");
        }
    }
    
    void this_focusGained(FocusEvent event) {
    	// Clears only the placeholder; a held value stays in the box for editing.
    	if (date.trim().equals("")) this.setText("");
    }
}
