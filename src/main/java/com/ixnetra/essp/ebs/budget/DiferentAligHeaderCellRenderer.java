/*
 * Renders table header cells with a horizontal alignment chosen per column. The setters and
 * constructors put alignments into one map keyed by column index or column name. Rendering looks
 * up the index first, then the name, then falls back to defaultAlig, and copies the header's
 * colours and font.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class DiferentAligHeaderCellRenderer extends DefaultTableCellRenderer {
    public int defaultAlig = CENTER;
    /**
     * Integer index keys and String name keys share this map; every value is an Integer alignment
     * constant.
     */
    private HashMap aligMap = new HashMap();

    /**
     * The index wins over the name: if column 1 maps to RIGHT and its name "Amount" maps to LEFT,
     * the result is RIGHT.
     */
    public int getAligOfColumn(int column, JTable table) {
        Integer key = new Integer(column); Integer value = (Integer) aligMap.get(key);
        if (value != null) return value.intValue();

        String name = table.getColumnName(column); value = (Integer) aligMap.get(name);
        if (value != null) return value.intValue();

        return defaultAlig;

    }

    public DiferentAligHeaderCellRenderer() { try { jbInit(); } catch (Exception e) { e.printStackTrace(); } }

    /**
     * The groups are applied left, then center, then right, so a column listed in both leftCols
     * and rightCols ends up RIGHT.
     */
    public DiferentAligHeaderCellRenderer(int[] leftCols, int[] centerCols, int[] rightCols) { this();
            if (leftCols != null) setColumnAlig(leftCols, LEFT);
            if (centerCols != null) setColumnAlig(centerCols, CENTER);
            if (rightCols != null) setColumnAlig(rightCols, RIGHT);
    }

    public DiferentAligHeaderCellRenderer(String[] leftCols, String[] centerCols, String[] rightCols) { this();
            if (leftCols != null) setColumnAlig(leftCols, LEFT);
            if (centerCols != null) setColumnAlig(centerCols, CENTER);
            if (rightCols != null) setColumnAlig(rightCols, RIGHT);
    }

    /**
     * Putting the same key again replaces its alignment, so the last setter call wins.
     */
    public void setColumnAlig(int[] cols, int alignment) { for (int i = 0; i < cols.length; i++) { Integer key = new Integer(cols[i]); Integer value = new Integer(alignment); aligMap.put(key, value);
        }
    }

    public void setAColumnAlig(int col, int alignment) { setColumnAlig(new int[] { col }, alignment); }

    public void setColumnAlig(String[] colsName, int alignment) { for (int i = 0; i < colsName.length; i++) { String key = colsName[i]; Integer value = new Integer(alignment); aligMap.put(key, value);
        }
    }

    public void setAColumnAlig(String colName, int alignment) { setColumnAlig(new String[] { colName }, alignment); }

    /**
     * Returns itself, so every property is set again on each call, since one instance paints every
     * header cell.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) { if (table != null) {
            JTableHeader header = table.getTableHeader();
            if (header != null) { setForeground(header.getForeground()); setBackground(header.getBackground()); setFont(header.getFont());
            }
    }
    setText((value == null) ? "" : value.toString());
    // The border comes from the current look and feel under the key "TableHeader.cellBorder".
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setHorizontalAlignment(getAligOfColumn(column, table));
            return this;
    }

    private void jbInit() throws Exception {}
}
