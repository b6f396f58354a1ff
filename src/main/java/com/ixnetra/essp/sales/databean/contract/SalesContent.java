/*
 * Holds one form's contract and technical fields as mutable bean properties and turns them into a
 * single SQL INSERT text for table essp_sales_contract_infor_t. Callers fill the fields through
 * the setters, then call getSQLByObject, which delegates to toInsertString. toInsertString reads
 * every field at that moment, passes each value through Func.tranceNullForInsert, and joins the
 * results in a fixed column order. There is no other shared state, so the only ordering rule is
 * that setters must run before the SQL is built if their values are to appear in it.
 */
package com.ixnetra.essp.sales.databean.contract;

import com.ixnetra.essp.common.util.Func;
import com.ixnetra.essp.workflow.DataBeanPro;

public class SalesContent implements DataBeanPro{

    /**
     * Each field from here to CONTRACT_SOW_NO has a column of the same name in toInsertString. The
     * insert lists them in declaration order. Adding a field therefore needs both a column name
     * and a value appended at the same position in the two lists, or every later value lands in
     * the wrong column.
     */
    private String FORMID;
    private String CUSRTINFOR;
    private String FINANCEINFOR;
    private String REVENUEREGION;
    private String PAYMENTSCHEDULE;
    private String COPYRIGHT;
    private String PORPERTY;
    private String USUFRUCT;
    /**
     * WARRANTYMONTH is one of three int fields, with MANPWOERPLANNING and MANPOWERACTUAL. An int
     * defaults to 0 when never set, so unlike the String fields it cannot be null.
     */
    private int WARRANTYMONTH;
    private String WARRANTYSCHEDULE;
    private String PROJECTTYPE;
    private String PRODUCTTYPE;
    private String PRODUCTPROPERTY;
    private String WORKITEMS;
    private String TECHNICALDOMAIN;
    private String SUPPORTLANORG;
    private String SUPPORTLANTRAN;
    private String DEVELOPERMENT;
    private String TYPESET;
    private String HARDWAREREQ;
    private String SOFTWAREREQ;
    private String SCHEDULEPLANNING;
    private String SCHEDULEACTUAL;
    /**
     * The spelling MANPWOERPLANNING is repeated in the column list of toInsertString. The column
     * text must keep that spelling even if the field, getter or setter is renamed.
     */
    private int MANPWOERPLANNING;
    private int MANPOWERACTUAL;
    private String EFFORTPLANNING;
    private String EFFORTACTUAL;
    private String CUSTDELIVERYLIST;
    private String WISTRONDELIVERYLIST;
    private String CHANGEREQUEST;
    private String OTHERNAME;
    private String CONTRACTKIND;

    /**
     * The four CONTRACT_ fields follow CONTRACTKIND in the insert, filling positions 33 to 36.
     * Their accessors sit at the end of the class rather than with the others.
     */
    private String CONTRACT_COMP_NO;
    private String CONTRACT_CUST_NO;
    private String CONTRACT_PO_NO;
    private String CONTRACT_SOW_NO;


    /**
     * PROFILE and FORM_NAME are static, so every instance shares them. Nothing in this class reads
     * either one.
     */
    public static String PROFILE =
            "/sales/Opportunity/opportunity_stage3_pro.jsp";
    public static String FORM_NAME = "Contract/Technical Information";


    /**
     * Getters return the stored value directly with no defaulting. A String property that was
     * never set yields null.
     */
    public String getCHANGEREQUEST() {
        return CHANGEREQUEST;
    }

    public String getCOPYRIGHT() {
        return COPYRIGHT;
    }

    public String getCUSRTINFOR() {
        return CUSRTINFOR;
    }

    public String getCUSTDELIVERYLIST() {
        return CUSTDELIVERYLIST;
    }

    public String getDEVELOPERMENT() {
        return DEVELOPERMENT;
    }

    public String getEFFORTACTUAL() {
        return EFFORTACTUAL;
    }

    public String getEFFORTPLANNING() {
        return EFFORTPLANNING;
    }

    public String getFINANCEINFOR() {
        return FINANCEINFOR;
    }

    public String getFORMID() {
        return FORMID;
    }

    public String getHARDWAREREQ() {
        return HARDWAREREQ;
    }

    /**
     * Returns 0 if setMANPOWERACTUAL was never called, since the field is a primitive int.
     */
    public int getMANPOWERACTUAL() {
        return MANPOWERACTUAL;
    }

    public int getMANPWOERPLANNING() {
        return MANPWOERPLANNING;
    }

    public String getOTHERNAME() {
        return OTHERNAME;
    }

    public String getPAYMENTSCHEDULE() {
        return PAYMENTSCHEDULE;
    }

    public String getPORPERTY() {
        return PORPERTY;
    }

    public String getPRODUCTPROPERTY() {
        return PRODUCTPROPERTY;
    }

    public String getPRODUCTTYPE() {
        return PRODUCTTYPE;
    }

    public String getPROJECTTYPE() {
        return PROJECTTYPE;
    }

    public String getREVENUEREGION() {
        return REVENUEREGION;
    }

    public String getSCHEDULEACTUAL() {
        return SCHEDULEACTUAL;
    }

    public String getSCHEDULEPLANNING() {
        return SCHEDULEPLANNING;
    }

    public String getSOFTWAREREQ() {
        return SOFTWAREREQ;
    }

    public String getSUPPORTLANORG() {
        return SUPPORTLANORG;
    }

    public String getSUPPORTLANTRAN() {
        return SUPPORTLANTRAN;
    }

    public String getTECHNICALDOMAIN() {
        return TECHNICALDOMAIN;
    }

    public String getTYPESET() {
        return TYPESET;
    }

    public String getUSUFRUCT() {
        return USUFRUCT;
    }

    public int getWARRANTYMONTH() {
        return WARRANTYMONTH;
    }

    public String getWARRANTYSCHEDULE() {
        return WARRANTYSCHEDULE;
    }

    public String getWISTRONDELIVERYLIST() {
        return WISTRONDELIVERYLIST;
    }

    public String getWORKITEMS() {
        return WORKITEMS;
    }

    /**
     * Setters store the argument as given, with no trimming, length check or null check. Null or
     * an empty string reaches the insert unchanged, apart from whatever Func.tranceNullForInsert
     * does with it.
     */
    public void setWORKITEMS(String WORKITEMS) {
        this.WORKITEMS = WORKITEMS;
    }

    public void setWISTRONDELIVERYLIST(String WISTRONDELIVERYLIST) {
        this.WISTRONDELIVERYLIST = WISTRONDELIVERYLIST;
    }

    public void setWARRANTYSCHEDULE(String WARRANTYSCHEDULE) {
        this.WARRANTYSCHEDULE = WARRANTYSCHEDULE;
    }

    /**
     * Any int is accepted here, including negatives. The value is boxed into an Integer only when
     * the insert text is built.
     */
    public void setWARRANTYMONTH(int WARRANTYMONTH) {
        this.WARRANTYMONTH = WARRANTYMONTH;
    }

    public void setUSUFRUCT(String USUFRUCT) {
        this.USUFRUCT = USUFRUCT;
    }

    public void setTYPESET(String TYPESET) {
        this.TYPESET = TYPESET;
    }

    public void setTECHNICALDOMAIN(String TECHNICALDOMAIN) {
        this.TECHNICALDOMAIN = TECHNICALDOMAIN;
    }

    public void setSUPPORTLANTRAN(String SUPPORTLANTRAN) {
        this.SUPPORTLANTRAN = SUPPORTLANTRAN;
    }

    public void setSUPPORTLANORG(String SUPPORTLANORG) {
        this.SUPPORTLANORG = SUPPORTLANORG;
    }

    public void setSOFTWAREREQ(String SOFTWAREREQ) {
        this.SOFTWAREREQ = SOFTWAREREQ;
    }

    public void setSCHEDULEPLANNING(String SCHEDULEPLANNING) {
        this.SCHEDULEPLANNING = SCHEDULEPLANNING;
    }

    public void setSCHEDULEACTUAL(String SCHEDULEACTUAL) {
        this.SCHEDULEACTUAL = SCHEDULEACTUAL;
    }

    public void setREVENUEREGION(String REVENUEREGION) {
        this.REVENUEREGION = REVENUEREGION;
    }

    public void setPROJECTTYPE(String PROJECTTYPE) {
        this.PROJECTTYPE = PROJECTTYPE;
    }

    public void setPRODUCTTYPE(String PRODUCTTYPE) {
        this.PRODUCTTYPE = PRODUCTTYPE;
    }

    public void setPRODUCTPROPERTY(String PRODUCTPROPERTY) {
        this.PRODUCTPROPERTY = PRODUCTPROPERTY;
    }

    public void setPORPERTY(String PORPERTY) {
        this.PORPERTY = PORPERTY;
    }

    public void setPAYMENTSCHEDULE(String PAYMENTSCHEDULE) {
        this.PAYMENTSCHEDULE = PAYMENTSCHEDULE;
    }

    public void setOTHERNAME(String OTHERNAME) {
        this.OTHERNAME = OTHERNAME;
    }

    public void setMANPWOERPLANNING(int MANPWOERPLANNING) {
        this.MANPWOERPLANNING = MANPWOERPLANNING;
    }

    public void setMANPOWERACTUAL(int MANPOWERACTUAL) {
        this.MANPOWERACTUAL = MANPOWERACTUAL;
    }

    public void setHARDWAREREQ(String HARDWAREREQ) {
        this.HARDWAREREQ = HARDWAREREQ;
    }

    public void setFORMID(String FORMID) {
        this.FORMID = FORMID;
    }

    public void setFINANCEINFOR(String FINANCEINFOR) {
        this.FINANCEINFOR = FINANCEINFOR;
    }

    public void setEFFORTPLANNING(String EFFORTPLANNING) {
        this.EFFORTPLANNING = EFFORTPLANNING;
    }

    public void setEFFORTACTUAL(String EFFORTACTUAL) {
        this.EFFORTACTUAL = EFFORTACTUAL;
    }

    public void setDEVELOPERMENT(String DEVELOPERMENT) {
        this.DEVELOPERMENT = DEVELOPERMENT;
    }

    public void setCUSTDELIVERYLIST(String CUSTDELIVERYLIST) {
        this.CUSTDELIVERYLIST = CUSTDELIVERYLIST;
    }

    public void setCUSRTINFOR(String CUSRTINFOR) {
        this.CUSRTINFOR = CUSRTINFOR;
    }

    public void setCOPYRIGHT(String COPYRIGHT) {
        this.COPYRIGHT = COPYRIGHT;
    }

    public void setCHANGEREQUEST(String CHANGEREQUEST) {
        this.CHANGEREQUEST = CHANGEREQUEST;
    }

    /**
     * The result has the form "INSERT INTO essp_sales_contract_infor_t(FORMID,...,CONTRACT_SOW_NO)
     * Values (v1, v2, ..., v36)". Column names are joined by bare commas, values by ", ", and no
     * terminator is appended. For example, if only FORMID was set, position 1 gets the helper's
     * result for that string. Positions 9, 24 and 25 get the helper's result for Integer 0,
     * because the int fields are boxed and never null. The other 33 positions get the helper's
     * result for null.
     */
    public String toInsertString() {
        // Builds the INSERT statement for all contract/technical fields of this form
        return new StringBuffer()
        .append("INSERT INTO essp_sales_contract_infor_t")
        .append("(FORMID,CUSRTINFOR,FINANCEINFOR,REVENUEREGION,PAYMENTSCHEDULE,")
        .append("COPYRIGHT,PORPERTY,USUFRUCT,WARRANTYMONTH,WARRANTYSCHEDULE,")
        .append("PROJECTTYPE,PRODUCTTYPE,PRODUCTPROPERTY,WORKITEMS,TECHNICALDOMAIN,")
        .append("SUPPORTLANORG,SUPPORTLANTRAN,DEVELOPERMENT,TYPESET,HARDWAREREQ,")
        .append("SOFTWAREREQ,SCHEDULEPLANNING,SCHEDULEACTUAL,MANPWOERPLANNING,MANPOWERACTUAL,")
        .append("EFFORTPLANNING,EFFORTACTUAL,CUSTDELIVERYLIST,WISTRONDELIVERYLIST,CHANGEREQUEST,")
        .append("OTHERNAME,CONTRACTKIND,CONTRACT_COMP_NO,CONTRACT_CUST_NO,CONTRACT_PO_NO,")
        .append("CONTRACT_SOW_NO) ")
        .append("Values ")
        .append("(").append(Func.tranceNullForInsert(this.FORMID)).append(", ")
        .append(Func.tranceNullForInsert(this.CUSRTINFOR)).append(", ")
        .append(Func.tranceNullForInsert(this.FINANCEINFOR)).append(", ")
        .append(Func.tranceNullForInsert(this.REVENUEREGION)).append(", ")
        .append(Func.tranceNullForInsert(this.PAYMENTSCHEDULE)).append(", ")
        .append(Func.tranceNullForInsert(this.COPYRIGHT)).append(", ")
        .append(Func.tranceNullForInsert(this.PORPERTY)).append(", ")
        .append(Func.tranceNullForInsert(this.USUFRUCT)).append(", ")
        .append(Func.tranceNullForInsert(new Integer(this.WARRANTYMONTH))).append(", ")
        .append(Func.tranceNullForInsert(this.WARRANTYSCHEDULE)).append(", ")
        .append(Func.tranceNullForInsert(this.PROJECTTYPE)).append(", ")
        .append(Func.tranceNullForInsert(this.PRODUCTTYPE)).append(", ")
        .append(Func.tranceNullForInsert(this.PRODUCTPROPERTY)).append(", ")
        .append(Func.tranceNullForInsert(this.WORKITEMS)).append(", ")
        .append(Func.tranceNullForInsert(this.TECHNICALDOMAIN)).append(", ")
        .append(Func.tranceNullForInsert(this.SUPPORTLANORG)).append(", ")
        .append(Func.tranceNullForInsert(this.SUPPORTLANTRAN)).append(", ")
        .append(Func.tranceNullForInsert(this.DEVELOPERMENT)).append(", ")
        .append(Func.tranceNullForInsert(this.TYPESET)).append(", ")
        .append(Func.tranceNullForInsert(this.HARDWAREREQ)).append(", ")
        .append(Func.tranceNullForInsert(this.SOFTWAREREQ)).append(", ")
        .append(Func.tranceNullForInsert(this.SCHEDULEPLANNING)).append(", ")
        .append(Func.tranceNullForInsert(this.SCHEDULEACTUAL)).append(", ")
        .append(Func.tranceNullForInsert(new Integer(this.MANPWOERPLANNING))).append(", ")
        .append(Func.tranceNullForInsert(new Integer(this.MANPOWERACTUAL))).append(", ")
        .append(Func.tranceNullForInsert(this.EFFORTPLANNING)).append(", ")
        .append(Func.tranceNullForInsert(this.EFFORTACTUAL)).append(", ")
        .append(Func.tranceNullForInsert(this.CUSTDELIVERYLIST)).append(", ")
        .append(Func.tranceNullForInsert(this.WISTRONDELIVERYLIST)).append(", ")
        .append(Func.tranceNullForInsert(this.CHANGEREQUEST)).append(", ")
        .append(Func.tranceNullForInsert(this.OTHERNAME)).append(", ")
        .append(Func.tranceNullForInsert(this.CONTRACTKIND)).append(", ")
        .append(Func.tranceNullForInsert(this.CONTRACT_COMP_NO)).append(", ")
        .append(Func.tranceNullForInsert(this.CONTRACT_CUST_NO)).append(", ")
        .append(Func.tranceNullForInsert(this.CONTRACT_PO_NO)).append(", ")
        .append(Func.tranceNullForInsert(this.CONTRACT_SOW_NO)).append(")")
    	.toString();

    }

    /**
     * Returns exactly the text of toInsertString, rebuilt from the current field values on every
     * call. A setter called between two calls changes the second result.
     */
    public String getSQLByObject() {
        return this.toInsertString();
    }

    /**
     * Like the other String getters, the CONTRACT_ getters return null until their setter is
     * called.
     */
    public String getCONTRACT_COMP_NO() {
        return CONTRACT_COMP_NO;
    }

    public String getCONTRACT_CUST_NO() {
        return CONTRACT_CUST_NO;
    }

    public String getCONTRACT_PO_NO() {
        return CONTRACT_PO_NO;
    }

    public String getCONTRACT_SOW_NO() {
        return CONTRACT_SOW_NO;
    }

    /**
     * CONTRACTKIND has no default, so an unset kind reaches the insert as null in position 32.
     */
    public String getCONTRACTKIND() {
        return CONTRACTKIND;
    }

    /**
     * The value stored here fills position 32 of the insert, between OTHERNAME and
     * CONTRACT_COMP_NO.
     */
    public void setCONTRACTKIND(String CONTRACTKIND) {
        this.CONTRACTKIND = CONTRACTKIND;
    }

    /**
     * CONTRACT_SOW_NO is the last column and the last value. The closing parenthesis of the values
     * list follows it directly.
     */
    public void setCONTRACT_SOW_NO(String CONTRACT_SOW_NO) {
        this.CONTRACT_SOW_NO = CONTRACT_SOW_NO;
    }

    /**
     * The value stored here fills position 35 of the insert, just before CONTRACT_SOW_NO.
     */
    public void setCONTRACT_PO_NO(String CONTRACT_PO_NO) {
        this.CONTRACT_PO_NO = CONTRACT_PO_NO;
    }

    /**
     * The value stored here fills position 34, after CONTRACT_COMP_NO and before CONTRACT_PO_NO.
     */
    public void setCONTRACT_CUST_NO(String CONTRACT_CUST_NO) {
        this.CONTRACT_CUST_NO = CONTRACT_CUST_NO;
    }

    /**
     * The value stored here fills position 33, the first of the four CONTRACT_ columns, right
     * after CONTRACTKIND.
     */
    public void setCONTRACT_COMP_NO(String CONTRACT_COMP_NO) {
        this.CONTRACT_COMP_NO = CONTRACT_COMP_NO;
    }
}
