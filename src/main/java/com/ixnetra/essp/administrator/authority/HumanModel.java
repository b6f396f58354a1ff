/*
 * Read-only table model over a Vector of HumanServer, showing only the person names. A Vector
 * passed to the constructor is sorted by name and then used directly as the row source. Cell edits
 * are ignored.
 */
package com.ixnetra.essp.administrator.authority;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class HumanModel extends DefaultTableModel
{
    public Vector HumanVector  = new Vector(3, 1);

    private int height=0;

    private int index = -1;

    public HumanModel()
    {
	super();

    }

    /**
     * Collections.sort reorders the caller's vector in place, so that vector and this model share
     * the same sorted order.
     */
    public HumanModel(Vector model)
    {
	super();
	sortVector(model);
	HumanVector = model;
    }

   public void sortVector(Vector v)
  {
    Collections.sort(v, new Comparator()
			 {
	// Plain String order is case-sensitive, so "Zed" sorts before "amy"; a null name makes
	// compareTo throw.
	public int compare(Object o1, Object o2)
	{
	    HumanServer model1 = (HumanServer) o1;
	    HumanServer model2 = (HumanServer) o2;
	    return model1.getName().compareTo(model2.getName());
	}
    }
    );
  }


    public int getRowCount()
    {
        if (HumanVector == null)
        {
          return 0;
        }
        return HumanVector.size();
    }

    /**
     * Only the name column is displayed. Column 1, the code, can still be read through getValueAt,
     * which HumanPanel does.
     */
    public int getColumnCount()
    {

	return 1;
    }

    public int getIndex()
    {
	return index;
    }

    public void setIndex(int index)
    {
	this.index = index;
    }

    public int getHeight()
    {
		return height;
    }

    public String getColumnName(int columnIndex)
    {
	switch(columnIndex)
	{
		case 0:
	    return "Personnel Name";
	 	case 1:
		   return "Personnel Code";
		default:
		return"Default"+columnIndex;
	}
    }

    public boolean isCellEditable(int iRowIndex, int iColumnIndex)
    {
	return false;
    }


    /**
     * Column 1 returns the code; any other column returns the name.
     */
    public Object getValueAt(int iRowIndex, int iColumnIndex)
    {
		HumanServer model = null;
		try
		{
		  model = (HumanServer) HumanVector.get(iRowIndex);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

      switch (iColumnIndex)
      {
        case 0:
          return model.getName();
        case 1:
          return model.getCode();
        default:
          return model.getName();
      }
    }
    /**
     * Empty body, so edits to cells are dropped.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
    }
}
