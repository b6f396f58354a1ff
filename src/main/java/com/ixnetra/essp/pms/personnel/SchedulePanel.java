/*
 * Builds a panel that shows the ScheduleModel rows in a grid-lined table inside a scroll pane,
 * with Add and Delete buttons below it. The constructor runs jbInit, which places every child at
 * absolute bounds on a null layout.
 */
package com.ixnetra.essp.pms.personnel;

import com.ixnetra.essp.pms.PmsFunction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class
SchedulePanel
extends JPanel
implements PmsFunction
{

    JScrollPane ScheduleScrollPane = new JScrollPane();
    JTable ScheduleTable = new JTable();

    JButton AddButton = new JButton();
    JButton DelButton = new JButton();

    public SchedulePanel() {
        // Any exception from jbInit is printed and swallowed, so the constructor always returns,
        // possibly with a partly built panel.
        try {
            jbInit();
        }
        catch( Exception e ) {
            e.printStackTrace();
        }
    }

    public void open() {

    }

    public void save() {

    }

    public void load() {

    }


    public void submit() {

    }

    public static void main( String[] args ) {
        new SchedulePanel();
    }





    private void jbInit() throws Exception {
        // With a null layout, each child must get explicit bounds. The scroll pane sits at (6,4),
        // 664 by 114, and the buttons sit below it at y 126.
        this.setLayout( null );
        ScheduleTable.setMinimumSize( new Dimension( 90, 48 ) );
        ScheduleTable.setMaximumSize( new Dimension( Integer.MAX_VALUE, 48 ) );
        ScheduleTable.setDoubleBuffered( false );
        ScheduleTable.setDebugGraphicsOptions( 0 );
        ScheduleTable.setEnabled( true );
        // Height 48 equals the model's 3 rows times the 16-pixel row height set below.
        ScheduleTable.setPreferredSize( new Dimension( 450, 48 ) );
        ScheduleTable.setToolTipText( "" );
        ScheduleTable.setGridColor( Color.gray );
        ScheduleTable.setModel( new ScheduleModel() );
        ScheduleTable.setRowHeight( 16 );
        ScheduleTable.setRowMargin( 1 );
        ScheduleTable.setShowVerticalLines( true );
        ScheduleScrollPane.getViewport().setBackground( Color.white );
        ScheduleScrollPane.setBorder( BorderFactory.createLoweredBevelBorder() );
        ScheduleScrollPane.setDoubleBuffered( false );
        ScheduleScrollPane.setBounds( new Rectangle( 6, 4, 664, 114 ) );
        // Add spans x 520 to 596 and Delete spans 600 to 671, which lines the pair up with the
        // scroll pane's right edge at 670.
        AddButton.setBounds( new Rectangle( 520, 126, 76, 26 ) );
        AddButton.setText( "Add" );
        DelButton.setBounds( new Rectangle( 600, 126, 71, 26 ) );
        DelButton.setText( "Delete" );
        this.add( ScheduleScrollPane, null );
        this.add( DelButton, null );
        this.add( AddButton, null );
        // The table goes into the viewport, so JTable can install its column header in the
        // enclosing scroll pane when it is shown.
        ScheduleScrollPane.getViewport().add( ScheduleTable, null );

    }
}
