/*
 * Plain string holder for one month of a plan: one revenue figure, ten manpower figures, a region,
 * a project and a month, with no parsing or validation.
 */
package com.ixnetra.essp.sales;

public class RevenuePlanBean {
    /**
     * Revenue and manpower start at "0", and region, project and month start at "", so a bean
     * nobody has filled reads as zero and empty. Setters store the given reference as is, so
     * passing null replaces these defaults with null.
     */
    private String REVENUE1 = "0";
    private String MANPOWER1 = "0";
    private String MANPOWER2 = "0";
    private String MANPOWER3 = "0";
    private String MANPOWER4 = "0";
    private String MANPOWER5 = "0";
    private String MANPOWER6 = "0";
    private String MANPOWER7 = "0";
    private String MANPOWER8 = "0";
    private String MANPOWER9 = "0";
    private String MANPOWER10 = "0";
    private String Region = "";
    private String Project = "";
    /**
     * Month is stored exactly as given, with no format or range check, and is unrelated to which
     * manpower slot holds a value.
     */
    private String Month = "";

    

    public RevenuePlanBean(){
        
    }

    public String getMANPOWER2() {
        return MANPOWER2;
    }

    public String getMANPOWER3() {
        return MANPOWER3;
    }

    public String getMANPOWER4() {
        return MANPOWER4;
    }

    public String getMANPOWER5() {
        return MANPOWER5;
    }

    public String getMANPOWER6() {
        return MANPOWER6;
    }

    public String getMANPOWER7() {
        return MANPOWER7;
    }

    public String getMANPOWER8() {
        return MANPOWER8;
    }

    public String getMANPOWER9() {
        return MANPOWER9;
    }

    public String getREVENUE1() {
        return REVENUE1;
    }

    public String getMANPOWER10() {
        return MANPOWER10;
    }

    public String getMANPOWER1() {
        return MANPOWER1;
    }

    public void setMANPOWER1(String MANPOWER1) {
        this.MANPOWER1 = MANPOWER1;
    }

    public void setMANPOWER10(String MANPOWER10) {
        this.MANPOWER10 = MANPOWER10;
    }

    public void setMANPOWER2(String MANPOWER2) {
        this.MANPOWER2 = MANPOWER2;
    }

    public void setMANPOWER3(String MANPOWER3) {
        this.MANPOWER3 = MANPOWER3;
    }

    public void setMANPOWER4(String MANPOWER4) {
        this.MANPOWER4 = MANPOWER4;
    }

    public void setMANPOWER5(String MANPOWER5) {
        this.MANPOWER5 = MANPOWER5;
    }

    public void setMANPOWER6(String MANPOWER6) {
        this.MANPOWER6 = MANPOWER6;
    }

    public void setMANPOWER7(String MANPOWER7) {
        this.MANPOWER7 = MANPOWER7;
    }

    public void setMANPOWER8(String MANPOWER8) {
        this.MANPOWER8 = MANPOWER8;
    }

    public void setMANPOWER9(String MANPOWER9) {
        this.MANPOWER9 = MANPOWER9;
    }

    public void setREVENUE1(String REVENUE1) {
        this.REVENUE1 = REVENUE1;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String Region) {
        this.Region = Region;
    }

    public String getProject() {
        return Project;
    }

    public void setProject(String Project) {
        this.Project = Project;
    }
    public String getMonth() {
        return Month;
    }

    public void setMonth(String Month) {
        this.Month = Month;
    }

}
