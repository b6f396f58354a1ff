package com.ixnetra.essp.workflow;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Func;

import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.util.Vector;

/**
 * The approval state of one form (a row of essp_wk_workflow_t): the handler class of the form,
 * the step it has reached, who submitted it, who has to act on it now, and its status.
 */
public class Workflow {
  // values of the request parameter "opp" (sales.SalesOppCodePro)
  public static final String INSERT_OPP = "insert";
  public static final String VIEW_OPP = "view";
  public static final String UPDATE_OPP = "update";
  public static final String DELETE_OPP = "delete";
  // statuses
  public static final String RUNNING_STATUS = "Running";
  /**
   * A status value like its neighbours, not a value of "opp".
   */
  public static final String CLOSE_OPP = "Closed";
  public static final String DISAGREE_STATUS = "Disagree";

  private String FORMID;
  private String FORMCLASS;
  private String FormName;
  private String STEPS;
  private String SUMEMP;
  private String CURRENTEMP;
  /**
   * A new Workflow starts as Running.
   */
  private String STATUS = RUNNING_STATUS;

  public Workflow() {
  }

  /** A new form id, from the sequence ESSP_WK_WORKFLOW_SEQ. */
  public static String getNextFormID() {
    DbAccessor da = DbAccessor.getDefaultInstance();
    try {
      // Each call takes a number from the database sequence, whether or not the id is later used.
      Vector v = da.query("select ESSP_WK_WORKFLOW_SEQ.NEXTVAL from dual");
      // Reads element 1 of the result, as getInstancebyFormID does. Any failure is logged and
      // gives null, which callers must check.
      return ((Object[]) v.get(1))[0].toString();
    } catch (Exception e) {
      System.out.println("[Workflow]:" + e.toString());
      return null;
    } finally {
      da.close();
    }
  }

  /** The workflow of a form as stored; an unknown form id gives a workflow with no fields set. */
  public static Workflow getInstancebyFormID(String formID) {
    Workflow wf = new Workflow();
    DbAccessor da = DbAccessor.getDefaultInstance();
    try {
      Vector v = da.query("select FORMID, FORMCLASS, FORMNAME, STEPS, SUMEMP, CURRENTEMP, STATUS"
                          + " from essp_wk_workflow_t where FORMID = ?", new Object[] {formID});
      // Element 1 holds the first row. With no row, every field stays null except STATUS, which
      // keeps its default Running.
      if (v.size() > 1) {
        Object[] row = (Object[]) v.get(1);
        wf.setFORMID(Func.tranceNullforString(row[0]).toString());
        wf.setFORMCLASS(Func.tranceNullforString(row[1]).toString());
        wf.setFormName(Func.tranceNullforString(row[2]).toString());
        wf.setSTEPS(Func.tranceNullforString(row[3]).toString());
        wf.setSUMEMP(Func.tranceNullforString(row[4]).toString());
        wf.setCURRENTEMP(Func.tranceNullforString(row[5]).toString());
        wf.setSTATUS(Func.tranceNullforString(row[6]).toString());
      }
    } catch (Exception e) {
      System.out.println("[Workflow]:" + e.toString());
    } finally {
      da.close();
    }
    return wf;
  }

  /** Deletes the workflow row of a form. */
  public static boolean delWorkflow(String formID) {
    return update("delete from essp_wk_workflow_t where FORMID = ?", new Object[] {formID});
  }

  /**
   * Deletes this form: through its handler's delWorkflowData(formID), which also deletes the
   * form's own data, or only the workflow row if the handler has no such method.
   */
  public boolean delWorkflow() {
    try {
      // The handler needs a public no-argument constructor and a public delWorkflowData(String)
      // returning boolean or Boolean.
      Class handler = Class.forName(FORMCLASS);
      Method m = handler.getMethod("delWorkflowData", new Class[] {String.class});
      return ((Boolean) m.invoke(handler.newInstance(), new Object[] {FORMID})).booleanValue();
    } catch (NoSuchMethodException e) {
      return delWorkflow(FORMID);
    } catch (Exception e) {
      System.out.println("[Workflow]:" + e.toString());
      return false;
    }
  }

  /** The INSERT of this workflow row, to run with the form's own INSERT (Func.insertData). */
  public String insertWorkflow() {
    // Builds the text only and runs nothing. The column list and the value list are in matching
    // order.
    return "INSERT INTO essp_wk_workflow_t (FORMID, FORMCLASS, FORMNAME, STEPS, SUMEMP, CURRENTEMP, STATUS)"
        + " VALUES (" + Func.tranceNullForInsert(FORMID)
        + ", " + Func.tranceNullForInsert(FORMCLASS)
        + ", " + Func.tranceNullForInsert(FormName)
        + ", " + Func.tranceNullForInsert(STEPS)
        + ", " + Func.tranceNullForInsert(SUMEMP)
        + ", " + Func.tranceNullForInsert(CURRENTEMP)
        + ", " + Func.tranceNullForInsert(STATUS) + ")";
  }

  /** Moves the form on to its next step and stores who acts on it now and its status. */
  public boolean SubWorkflow() {
    // STEPS must hold an integer; for example "2" becomes "3". Anything else throws
    // NumberFormatException before any field or row changes. If the update then fails, the field
    // stays advanced in memory.
    STEPS = String.valueOf(Integer.parseInt(STEPS) + 1);
    return update("update essp_wk_workflow_t set STEPS = ?, CURRENTEMP = ?, STATUS = ? where FORMID = ?",
                  new Object[] {STEPS, CURRENTEMP, STATUS, FORMID});
  }

  /**
   * Binds params in order to the ? marks. Returns true whenever executeUpdate does not throw,
   * including when no row matched. Errors are logged and give false.
   */
  private static boolean update(String sql, Object[] params) {
    DbAccessor da = DbAccessor.getDefaultInstance();
    try {
      PreparedStatement ps = da.getConnection().prepareStatement(sql);
      for (int i = 0; i < params.length; i++)
        ps.setObject(i + 1, params[i]);
      ps.executeUpdate();
      ps.close();
      return true;
    } catch (Exception e) {
      System.out.println("[Workflow]:" + e.toString());
      return false;
    } finally {
      da.close();
    }
  }

  public String getFORMID() {
    return FORMID;
  }
  public void setFORMID(String FORMID) {
    this.FORMID = FORMID;
  }
  public String getFORMCLASS() {
    return FORMCLASS;
  }
  public void setFORMCLASS(String FORMCLASS) {
    this.FORMCLASS = FORMCLASS;
  }
  public String getFormName() {
    return FormName;
  }
  public void setFormName(String formName) {
    this.FormName = formName;
  }
  public String getSTEPS() {
    return STEPS;
  }
  public void setSTEPS(String STEPS) {
    this.STEPS = STEPS;
  }
  public String getSUMEMP() {
    return SUMEMP;
  }
  public void setSUMEMP(String SUMEMP) {
    this.SUMEMP = SUMEMP;
  }
  public String getCURRENTEMP() {
    return CURRENTEMP;
  }
  public void setCURRENTEMP(String CURRENTEMP) {
    this.CURRENTEMP = CURRENTEMP;
  }
  public String getSTATUS() {
    return STATUS;
  }
  public void setSTATUS(String STATUS) {
    this.STATUS = STATUS;
  }
}
