/*
 * Panel that shows a cost summary as a read-only table, built from SummaryTableModel and drawn by
 * SummaryTableRender for every cell. The layout is fixed: an 800 by 240 scroll pane with both
 * scrollbars always on, holding an 800 by 124 table. The PmsFunction callbacks are empty, so the
 * table's contents never change after construction.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class SummaryTab extends JPanel implements PmsFunction
{

  SummaryTableRender tableRender=new SummaryTableRender();
  TableModel model = new SummaryTableModel();
  JPanel jPanel1 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable(model);
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();

  public SummaryTab()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout2);
    // Registered for Object.class, which covers every column because the model keeps
    // AbstractTableModel's default column class.
    jTable1.setDefaultRenderer(
        Object.class,
        tableRender);

    jPanel1.setLayout(borderLayout1);
    jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setBorder(null);
    jScrollPane1.setMaximumSize(new Dimension(800, 240));
    jScrollPane1.setMinimumSize(new Dimension(800, 240));
    jScrollPane1.setPreferredSize(new Dimension(800, 240));
    jTable1.setMaximumSize(new Dimension(800, 124));
    jTable1.setMinimumSize(new Dimension(800, 124));
    jTable1.setPreferredSize(new Dimension(800, 124));
    // With AUTO_RESIZE_NEXT_COLUMN, dragging a column edge only takes space from the column to its
    // right.
    jTable1.setAutoResizeMode(jTable1.AUTO_RESIZE_NEXT_COLUMN);
    jPanel1.setLayout(borderLayout1);
    this.add(jPanel1, java.awt.BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);

  }


  public void open()
  {
  }

  public void save()
  {
  }

  public void load()
  {
  }
  public void submit()
  {
    }

}
