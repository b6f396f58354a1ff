package com.ixnetra.essp.pms.template;

import com.ixnetra.essp.common.util.Config;

import javax.swing.table.AbstractTableModel;

/**
 * 模板列表模型 
*/
public class templateTableModel extends AbstractTableModel{

    private Config    cfg        = new Config("db");
	private  Object[][] value ={
		{"公司内部产品开发","ESSP","完整的项目管理和产品开发"},
		{"Outsourse 1","WEB POS||","日本外包项目,详细设计,编码,单元测试,集成测试"},
		{"CMM4","CMM4 STANDARD","基于CMM4的项目管理和完整产品开发过程"}
	};

    public void setValue(Object[][] ddt){
        // Keeps the caller's array itself rather than a copy, and no change event is fired, so the
        // table has to be refreshed separately. Each row needs at least three entries.
        value=ddt;
    }
    public int getRowCount()      { return value.length; }
    /**
	 * 模板列显示字段为3
	 */
    public int getColumnCount()   { return 3; }
    /**
	 * 设定某个cell内容
	 * @param aValue 值
	 * @param rowIndex 行号
	 * @param columnIndex 列号
	 */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Writes into the shared array, so the caller's array passed to setValue changes as well.
        value[rowIndex][columnIndex] = aValue;
	}
	/**
	 * 获得某个cell值
	 * @return Object 
	 * @param rowIndex 行号
	 * @param columnIndex 列号
	 */
    public Object getValueAt(int rowIndex, int columnIndex) {
        return value[rowIndex][columnIndex];
	}
	/**
	 * 获得某个cell列名称
	 * @param column 列号
	 * @return String 
	 */
	public String getColumnName(int column){
		String name = "";
		// Any column other than 0 to 2 gets an empty header.
		switch (column){
			case 0 : {
				name="Template Name";
				break;
			}
			case 1 : {
				name="From Project";
				break;
			}
			case 2 : {
				name="Description";
				break;
			}
		}
		return name;
	}
}
