/*
 * Serves a fixed, read-only table of three rows and seven columns, with every value hard-coded.
 * The count, name and value methods are overridden, so DefaultTableModel's own row storage is
 * bypassed by them, and setValueAt discards every write.
 */
package com.ixnetra.essp.pms.personnel;

import javax.swing.table.DefaultTableModel;

public class PersonnelModel extends DefaultTableModel
{
	public int getRowCount()
	{
		return 3;
	}

	public int getColumnCount()
	{
		return 7;
	}

	public String getColumnName(int columnIndex)
	{
		switch(columnIndex)
		{
			case 0:
				return "Name";
			case 1:
				return "Organization";
			case 2:
				return "Title";
			case 3:
				return "Primary Role";
			case 4:
				return "Phone";
			case 5:
				return "Fax";
			case 6:
				return "E-mail";
		}
		// Indexes outside 0 to 6 get a generated name; for example, 7 gives Default7.
		return new StringBuffer().append("Default").append(columnIndex).toString();
	}

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// Cases 0 to 5 have no break after their row checks, so a row outside 0 to 2 falls through
		// the later cases; for example, row 3 in column 0 passes every check, matches nothing in
		// column 6's inner switch, and returns a single space.
		switch(columnIndex)
		{
			case 0:
				if(rowIndex == 0)
					return "John Doe";
				if(rowIndex == 1)
					return "王明";
				if(rowIndex == 2)
					return "李华";

			case 1:
				if(rowIndex == 0)
					return "示例科技";
				if(rowIndex == 1)
					return "Acme";
				if(rowIndex == 2)
					return "Acme";

			case 2:
				if(rowIndex == 0)
					return "副总经理";
				if(rowIndex == 1)
					return "项目经理";
				if(rowIndex == 2)
					return "资深工程师";

			case 3:
				if(rowIndex == 0)
					return "Customer PM";
				if(rowIndex == 1)
					return "PM";
				if(rowIndex == 2)
					return "SA";

			case 4:
				if(rowIndex == 0)
					return "888-88888888";
				if(rowIndex == 1)
					return "010-00000001";
				if(rowIndex == 2)
					return "010-00000001";

			case 5:
				if(rowIndex == 0)
					return "999-99999999";
				if(rowIndex == 1)
					return "010-00000002";
				if(rowIndex == 2)
					return "010-00000002";

			case 6:
				switch(rowIndex)
				{
					case 0:
						return "john.doe@mail.example";

					case 1:
						return "wang.ming@corp.example";

					case 2:
						return "li.hua@corp.example";
				}
				// fall through

			default:
				return " ";
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
	}
}
