/*
 * A DateEditor that, whenever its value is set, records its display component in PmsTool's shared
 * map and, if the map marks the status box as open, also passes the value to StatusPanel before
 * setting it as usual.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.texteditor.DateEditor;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.LayoutManager;

public class DateEditorStatus extends DateEditor {
  public DateEditorStatus() {
  }

  public DateEditorStatus(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public DateEditorStatus(LayoutManager layout) {
    super(layout);
  }

  public DateEditorStatus(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  public static void main(String[] args) {
    DateEditorStatus dateEditorA = new DateEditorStatus();

  }
  /**
   * 改写此方法,当状态输入框打开的时候，在状态输入框的下拉列表中选中与此单元格内容相等的选项
   *
   */
  public void setValue(String value){
	//把当前的DateEditor保存到Map里，key="ActivityTab/condition/statusboxname"
	
	  PmsTool.instance.saveToMap("ActivityTab/condition/statusboxname",
             this.getDisplay());
	  String flag = "";
	try{
	    // A missing entry or any other failure here skips StatusPanel and only sets the value.
	    flag = PmsTool.instance.getFromMap("ActivityTab/condition/statusboxopen").toString();
	}catch(Exception ex){
		super.setValue(value);
		return;
	}

    // Only the exact text "true" counts as open.
    if(flag.equals("true")){
     StatusPanel.instances.changeDateValue(value);
    }


 super.setValue(value);
  }

}
