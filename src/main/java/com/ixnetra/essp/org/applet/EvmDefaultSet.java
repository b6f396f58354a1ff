package com.ixnetra.essp.org.applet;

import java.awt.Color;
import java.awt.Font;

/**
 * Shared colors, fonts and sizes. Most fields are public static and not final, so assigning one
 * changes it for every later reader in the same JVM.
 */
public class EvmDefaultSet {

    /**
     * Colors are given as red, green and blue components from 0 to 255.
     */
    public static Color TopBarFore = new Color(255, 255, 255); //Default Fore Color
    public static Color TopBarBack = new Color(0, 51, 153); //Default Back Color
    public static Color TopBarRoot = new Color(0, 102, 153); //Default Focus Color
    public static Color TopBarBackSeleced = new Color(51, 102, 153); //Titlebar Seleced Back Color
    public static Color TopBarForeSeleced = new Color(255, 255, 204); //Titlebar Seleced Fore Color
    public static Color TopBarBoundEnter = new Color(255, 255, 255); //Titlebar Enter Border Color
    public static Color TopBarBoundExit = new Color(51, 102, 153); //Titlebar Exit Border Color
    public static Font   TopBarFont      = new Font("Arial",Font.BOLD,12);; //Titlebar Font

    public static Color LeftBarFore = new Color(255, 255, 204); //LeftBar Default Fore Color
    public static Color LeftBarBack = new Color(51, 102, 153); //LeftBar Default Back Color
    public static Color LeftBarBackSeleced = new Color(0, 153, 255); //LeftBar Seleced Back Color
    public static Color LeftBarForeSeleced = new Color(255, 255, 255); //LeftBar Seleced Fore Color
    public static Color LeftBarBoundEnter = new Color(255, 255, 255); //LeftBar Enter Border Color
    public static Color LeftBarBoundExit = new Color(51, 102, 153); //LeftBar Exit Border Color
    public static Font   LeftBarFont      = new Font("Arial",Font.BOLD,12);; //LeftBar Font

    public static Color PanelLabelBackSeleced = new Color(64, 0, 128); //PanelLabel Selece Color.
    public static Color PanelLabelForeSeleced = new Color(255, 255, 255); //PanelLabel ForeColor
    public static Color PanelLabelBack = new Color(223, 223, 223); //PanelLabel's BackColor ( Not Seleced)
    public static Color PanelLabelFore = new Color(0, 0, 0); //PanelLabel's ForeColor ( Not Seleced)
    public static Font   PanelLabelFont      = new Font("Arial",Font.BOLD,12);; //PanelLabel's Font

    public static Color TableBack = new Color(255, 255, 255); //Table's Default BackGround Color
    public static Color TableHeadBack = new Color(0, 102, 204); //Table's Head BackGround Color.
    public static Color TableHeadFore = new Color(255,255, 255); //Table's Head Fore Color
    public static Font   TableHeadFont      = new Font("Arial",Font.BOLD,12);; //Table's Head Font
    public static Font   TableLineFont      = new Font("Arial",Font.PLAIN,12);; //Table's Line Font

    public final static int EVM_TABLE_HEAD_ROW_HEIGHT = 25; // Table's Row Height
    public final static int EVM_TABLE_HEAD_WIDTH = 1999999999; // Table's Width

    public static Color TableLineOddBack = new Color(255, 255, 255); //Table's Line Back.
    public static Color TableLineEvenBack = new Color(234, 234, 234); //Table's Line Back. (Alt)
    public static Color TableLineFore = new Color(0, 0, 0); //Table's Line Fore

    public final static int EVM_TABLE_ROW_HEIGHT = 25; // Table's Row Height
    public final static int EVM_TABLE_ROW_HEIGHT1 = 20; // Table's Row Height
    public final static int EVM_TABLE_ROW_HEIGHT2 = 15; // Table's Row Height 

    public static Color TableLineBackSeleced = new Color(0, 153, 255); //Table's Line Back Seleced .
    public static Color TableLineForeSeleced = new Color(255, 255, 255); //Table's Line Fore Seleced .
    public static Color TableLineSelecedEditBack = new Color(255, 255, 255); //Table's Line Seleced Edit Back.
    public static Color TableLineSelecedEditFore = new Color(0, 0, 0); //Table's Line Seleced Edit Fore.

    public static Color TableLine1Back = new Color(255, 255, 255); //Table's Line1 Back.
    public static Color TableLine2Back = new Color(221, 221, 221); //Table's Line2 Back.
    public static Color TableLine3Back = new Color(192, 192, 192); //Table's Line3 Back.
    public static Color TableTotalBack = new Color(153, 204, 255); //Table's Total Back.

    public static Color PanelBack = new Color(212, 208, 200); //Panel's BackColor.
    public static Color PanelFore = new Color(0, 0, 0); //Panel's ForeColor.

    public static Color TabbedPaneBackSeleced = new Color(212, 208, 200); //TabbedPane's BackColor Seleced.
    public static Color TabbedPaneForeSeleced = new Color(0, 0, 0); //TabbedPane's ForeColor Seleced.

    public static Color TabbedPaneBack = new Color(212, 208, 200); //TabbedPane's BackColor.
    public static Color TabbedPaneFore = new Color(0, 0, 0); //TabbedPane's ForeColor.

    public static Color CImabeBack = new Color(0, 153, 204); //TabbedPane's Color Line 1.

    public static Color buttonBackGround = new Color(212, 208, 200);//button's backgroudncolor

    public static Font FDefaultB      = new Font("Arial",Font.PLAIN,12);
    /**
     * getHeigh compares against this font, so replacing it changes the height getHeigh reports.
     */
    public static Font FDefault      = new Font("Arial",Font.PLAIN,12);
    /**
     * Returns 25 while FDefault still equals Arial plain 12, its starting value. Any other font
     * gets EVM_TABLE_ROW_HEIGHT, which is also 25. Font.equals compares name, style and size, so a
     * separately built Font with the same values matches.
     */
    public static int getHeigh(){
        if (FDefault.equals(new Font("Arial",Font.PLAIN,12))) 
          return 25;
        if (FDefault.equals(new Font("Arial",Font.PLAIN,12))) 
          return 30;
        return EVM_TABLE_ROW_HEIGHT;
    }
    
    public static Color tablebgWheat =new Color(230, 230, 170);
    public static Color tablebgBlue =new Color(190, 210, 230);
    public static Color tablebgPink =new Color(230, 210, 190);
    public static Color tablebgGreen =new Color(170, 230, 190);
    public static Color tablebgPurple =new Color(220, 200, 220);
    public static Color tablebgYellow =new Color(240, 230, 140);
    public static Color tablebgGrey =new Color(220, 220, 220);
}
