/*
 * Builds a fixed 400x140 white panel that stacks three labelled editors: template name, source
 * project as a combo box, and description. initial fills the combo with choices, setValue loads an
 * existing template and locks the combo, and getValue reads the entries back as a three-element
 * array in the same index order setValue takes. The constructor builds the layout through jbInit
 * and only prints a stack trace if that fails.
 */
package com.ixnetra.essp.pms.template;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.ComboxEditor;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.essp.pms.activity.PeopleInList;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *  模板浏览器中模板属性面板。
 *  1. 模板名称
 *  2. 源项目
 *  3. 模板描述。
*/
public class panelTemplateGeneral extends JPanel {
    BorderLayout borderLayout = new BorderLayout();
    FlowLayout flowLayout = new FlowLayout();	
    JLabel ContentPanel = new JLabel();
	
    TextEditor TemplateName = new TextEditor();
    TextFieldEditor TemplateDescription = new TextFieldEditor();
    ComboxEditor TemplateAccount = new ComboxEditor();
    VerticalFlowLayout verticalFlowLayout = new VerticalFlowLayout();
    public panelTemplateGeneral() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
	/**
	 * 初始化字段
	 * @param vec 账号列表。
	 */
    public void initial(Vector vec){
        // The combo is cleared before adding, so calling initial again replaces the list instead
        // of appending to it.
        TemplateAccount.setEditable(false);
		TemplateAccount.removeAllItems();
		for (int i=0;i<vec.size();i++){
			TemplateAccount.addItem(vec.elementAt(i));
		}
    }
	/**
	 * 赋值
	 * @param value 数组
	 * value[0] 模板名称，value[1] 源项目，value[2] 模板描述
	 */
    public void setValue(Object[] value){
        // value[0] must be a PeopleInList or the cast throws ClassCastException; a null value[0]
        // or value[2] throws NullPointerException.
        TemplateName.setValue(((PeopleInList)value[0]).toString());
		TemplateAccount.removeAllItems();
		// Only the template's own project is listed and the combo is then disabled, so the source
		// project cannot be changed in this state.
		TemplateAccount.addItem(value[1]);
		TemplateDescription.setValue(value[2].toString());
		TemplateAccount.setEditable(false);
		TemplateAccount.setEnabled (false);
    }
	/**
	 * 获取新值
	 * @return Object[] 
	 * Object[0] 模板名称 Object[1] 源项目 Object[2] 模板描述
	 */
    public Object[] getValue(){
		Object[] addValue = new Object[3];
		PeopleInList templateName = new PeopleInList();
		templateName.setUserId("");	
		// Appending "" turns a null editor value into the text "null" rather than a null
		// reference; the description below behaves the same way.
		templateName.setUserName(TemplateName.getValue()+"");
		// The cast assumes each combo item is a PeopleInList, but initial adds whatever the vector
		// holds, so other item types make this throw.
		PeopleInList selectAccount = (PeopleInList)TemplateAccount.getSelectedItem();
		addValue[0]=templateName;
		addValue[1]=selectAccount;
		addValue[2]=TemplateDescription.getValue()+"";
		return addValue;
    }
    /**
     * Each 350-wide editor fits inside the 400-wide panel with a 150-wide label area; the
     * description is 52 high, twice the 26 of the single-line rows.
     */
    private void jbInit() throws Exception {
		//构建部件
		this.setPreferredSize(new Dimension(400, 140));
		this.setBackground(Color.white);
		this.setForeground(Color.gray);
		this.setDoubleBuffered(false);
		this.setMaximumSize(new Dimension(400, 140));
		this.setMinimumSize(new Dimension(400, 140));
		TemplateName.setMaximumSize(new Dimension(350, 26));
		TemplateName.setMinimumSize(new Dimension(350, 26));
		TemplateName.setPreferredSize(new Dimension(350, 26));
		TemplateName.setDisplay("Template Name");
		TemplateName.setValue("");
		TemplateName.setNameSize(new Dimension(150, 26));
		TemplateDescription.setMaximumSize(new Dimension(350, 52));
		TemplateDescription.setMinimumSize(new Dimension(350, 52));
		TemplateDescription.setPreferredSize(new Dimension(350, 52));
		TemplateDescription.setDisplay("Description");
		TemplateDescription.setValue("");
		TemplateDescription.setNameSize(new Dimension(150, 26));
		TemplateDescription.setDisplaySize(new Dimension(150, 26));
		TemplateAccount.setMaximumSize(new Dimension(350, 26));
		TemplateAccount.setMinimumSize(new Dimension(350, 26));
		TemplateAccount.setPreferredSize(new Dimension(350, 26));
		TemplateAccount.setDisplay("From Project");
		TemplateAccount.setNameSize(new Dimension(150, 26));	
		//构造上下结构
		this.setLayout(verticalFlowLayout);
		this.add(TemplateName,null);
		this.add(TemplateAccount,null);
		this.add(TemplateDescription,null);
    }
	
    public static void main(String[] args){
		panelTemplateGeneral down = new panelTemplateGeneral();
	}
}
