/*
 * Holds one sales-and-marketing form: the people involved, the opportunity it belongs to, project
 * details, workflow status and dates, and display names for the stored codes. SalesMarketPro fills
 * it from a request before insertion, or from a database row on lookup. toInsertString turns the
 * stored fields into one INSERT for ESSP_SALES_SALESMARKETING_T, and the name fields are filled
 * only on lookup and are not part of that insert.
 */
package com.ixnetra.essp.sales.databean;

import com.ixnetra.essp.common.util.Func;
import com.ixnetra.essp.workflow.DataBeanPro;

public class SalesMarketing implements DataBeanPro {
    private String FormID;
    /**
     * ID of the opportunity row whose Code is set when the form closes; it stays 0 until set.
     */
    private int OPPID;
    /**
     * Employee code of the submitter; a "Disagree" decision hands the workflow back to this
     * person.
     */
    private String SubEMp;
    /**
     * Account id of the submitting unit, held as text.
     */
    private String SubUnit;
    private String Manager;
    /**
     * Read from the SECTIONCHIEF column, which the first approval step writes; it is null when a
     * new form is inserted.
     */
    private String Sectionchief;
    /**
     * The next account code followed by the project code; it is copied to the opportunity when the
     * form closes.
     */
    private String ProjectAccount;
    private String ProjectSN;
    private String ProjectName;
    private String ProjectContent;
    private String SalesCustomer;
    private String TimeCard;
    /**
     * Status and Steps are not set by SalesMarketPro.getSalesMarketing, so they are null when a
     * new form is inserted.
     */
    private String Status;
    private String Steps;
    private java.sql.Date SubDateTime;
    private java.sql.Date EndDateTime;
    private String ProductName;

    //display names for the user and unit ids
    private String ManagerName;
  /**
   * The name fields are filled only by SalesMarketPro.getSalesMarketByFormID from subqueries, and
   * toInsertString does not write them.
   */
  private String SubEmpName;
    private String UnitName;
    private String SectionchiefName;

    /**
     * Page path returned by SalesMarketPro.getProFile. FORM_NAME is given to the workflow as its
     * form name. Both fields are static but not final.
     */
    public static String PROFILE = "/sales/Opportunity/opportunity_stage1_pro.jsp";
    public static String FORM_NAME = "Sales & Marketing";


    public java.sql.Date getEndDateTime() {
        return EndDateTime;
    }

    public String getFormID() {
        return FormID;
    }

    public String getManager() {
        return Manager;
    }

    public int getOPPID() {
        return OPPID;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProjectAccount() {
        return ProjectAccount;
    }

    public String getProjectContent() {
        return ProjectContent;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getProjectSN() {
        return ProjectSN;
    }

    public String getSalesCustomer() {
        return SalesCustomer;
    }

    public String getSectionchief() {
        return Sectionchief;
    }

    public String getStatus() {
        return Status;
    }

    public String getSteps() {
        return Steps;
    }

    public java.sql.Date getSubDateTime() {
        return SubDateTime;
    }

    public String getSubEMp() {
        return SubEMp;
    }

    public String getSubUnit() {
        return SubUnit;
    }

    public String getTimeCard() {
        return TimeCard;
    }

    public void setTimeCard(String TimeCard) {
        this.TimeCard = TimeCard;
    }

    public void setSubUnit(String SubUnit) {
        this.SubUnit = SubUnit;
    }

    public void setSubEMp(String SubEMp) {
        this.SubEMp = SubEMp;
    }

    public void setSubDateTime(java.sql.Date SubDateTime) {
        this.SubDateTime = SubDateTime;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setSteps(String Steps) {
        this.Steps = Steps;
    }

    public void setSectionchief(String Sectionchief) {
        this.Sectionchief = Sectionchief;
    }

    public void setSalesCustomer(String SalesCustomer) {
        this.SalesCustomer = SalesCustomer;
    }

    public void setProjectSN(String ProjectSN) {
        this.ProjectSN = ProjectSN;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public void setProjectContent(String ProjectContent) {
        this.ProjectContent = ProjectContent;
    }

    public void setProjectAccount(String ProjectAccount) {
        this.ProjectAccount = ProjectAccount;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setOPPID(int OPPID) {
        this.OPPID = OPPID;
    }

    public void setManager(String Manager) {
        this.Manager = Manager;
    }

    public void setFormID(String FormID) {
        this.FormID = FormID;
    }

    public void setEndDateTime(java.sql.Date EndDateTime) {
        this.EndDateTime = EndDateTime;
    }

    /**
     * Lists 17 columns and 17 values in matching order. A new field has to be added at the same
     * position in both lists, and getSalesMarketByFormID also reads the columns by position. Each
     * value is rendered by Func.tranceNullForInsert, and OPPID is boxed into an Integer for it.
     */
    public String toInsertString(){
        return "INSERT INTO ESSP_SALES_SALESMARKETING_T "
                + "( FORMID , OPPID ,  SUBEMP, SUBUNIT , MANAGER , SECTIONCHIEF , PROJECTACCOUNT"
                + " ,PROJECTSN , PROJECTNAME , PROJECTCONTENT , SALESCUSTOMER , TIMECARD , STATUS , "
                + "STEPS , SUBDATETIME , ENDDATETIME , PRODUCTNAME  ) "
                + " VALUES ( " + Func.tranceNullForInsert(this.FormID)
                + " , " + Func.tranceNullForInsert(new Integer(this.OPPID))
                + " , " + Func.tranceNullForInsert(this.SubEMp)
                + " , " + Func.tranceNullForInsert(this.SubUnit)
                + " , " + Func.tranceNullForInsert(this.Manager)
                + " , " + Func.tranceNullForInsert(this.Sectionchief)
                + " , " + Func.tranceNullForInsert(this.ProjectAccount)
                + " , " + Func.tranceNullForInsert(this.ProjectSN)
                + " , " + Func.tranceNullForInsert(this.ProjectName)
                + " , " + Func.tranceNullForInsert(this.ProjectContent)
                + " , " + Func.tranceNullForInsert(this.SalesCustomer)
                + " , " + Func.tranceNullForInsert(this.TimeCard)
                + " , " + Func.tranceNullForInsert(this.Status)
                + " , " + Func.tranceNullForInsert(this.Steps)
                + " , " + Func.tranceNullForInsert(this.SubDateTime)
                + " , " + Func.tranceNullForInsert(this.EndDateTime)
                + " , " + Func.tranceNullForInsert(this.ProductName)
                + " )" ;
    }

    /**
     * Returns the same statement as toInsertString.
     */
    public String getSQLByObject() {
        return this.toInsertString();
    }

    public String getManagerName() {
        return ManagerName;
    }

    public void setManagerName(String ManagerName) {
        this.ManagerName = ManagerName;
    }
  
  public String getSubEmpName() {
    return SubEmpName;
  }
  
  public void setSubEmpName(String SubEmpName) {
    this.SubEmpName = SubEmpName;
  }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getSectionchiefName() {
        return SectionchiefName;
    }

    public void setSectionchiefName(String SectionchiefName) {
        this.SectionchiefName = SectionchiefName;
    }
}
