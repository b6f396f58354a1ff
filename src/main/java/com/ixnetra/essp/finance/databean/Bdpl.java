/*
 * One labelled pair of values for a BD: a line name, two float amounts and a display string for
 * each. The setters store values independently, so ValueA_Disp is not derived from ValueA and the
 * caller must set it.
 */
package com.ixnetra.essp.finance.databean;

public class Bdpl {
    /**
     * The nine line labels are public final instance fields, not static ones, so they are read
     * through an instance; for example, new Bdpl().LINE_3 gives "Net Revenue".
     */
    public final String LINE_1 = "Revenue";
    public final String LINE_2 = "Pass Through";
    public final String LINE_3 = "Net Revenue";
    public final String LINE_4 = "Man Cost";
    public final String LINE_5 = "Outsourcing";
    public final String LINE_6 = "Expenses";
    public final String LINE_7 = "Cost";
    public final String LINE_8 = "Other OH";
    public final String LINE_9 = "Gross Profit";
    private String BD;
    private String vName;
    private float ValueA;
    private float ValueB;
    private String ValueA_Disp;
    private String ValueB_Disp;

    public Bdpl() {}

    public String getBD() {
        return BD;
    }

    public float getValueA() {
        return ValueA;
    }

    public float getValueB() {
        return ValueB;
    }

    public String getVName() {
        return vName;
    }

    public String getValueB_Disp() {
        return ValueB_Disp;
    }

    public String getValueA_Disp() {
        return ValueA_Disp;
    }

    public void setBD(String BD) {
        this.BD = BD;
    }

    public void setValueA(float ValueA) {
        this.ValueA = ValueA;
    }

    public void setValueB(float ValueB) {
        this.ValueB = ValueB;
    }

    public void setVName(String vName) {
        this.vName = vName;
    }

    public void setValueB_Disp(String ValueB_Disp) {
        this.ValueB_Disp = ValueB_Disp;
    }

    public void setValueA_Disp(String ValueA_Disp) {
        this.ValueA_Disp = ValueA_Disp;
    }

}
