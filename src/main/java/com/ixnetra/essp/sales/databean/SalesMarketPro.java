/*
 * Handles a sales-and-marketing approval form. InsertDatas builds a SalesMarketing bean from
 * request parameters and stores it with a new workflow row under one fresh form ID. getUpAppMan
 * advances that workflow on each approval or rejection, and delWorkflowData removes both rows
 * again. The form row and the workflow row are linked only by the form ID, so later steps look up
 * or delete both by it. Static helpers run SQL through DbAccessor's default instance to load a
 * form, the unit for an owner, and the manager lists used to pick the next approver; text placed
 * inside quoted SQL literals in this class passes through escapeSql first.
 */
package com.ixnetra.essp.sales.databean;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Func;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.AccountPro;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.workflow.GetAppMan;
import com.ixnetra.essp.workflow.InsertData;
import com.ixnetra.essp.workflow.Workflow;
import com.ixnetra.essp.workflow.WorkflowFile;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class SalesMarketPro implements InsertData, GetAppMan, WorkflowFile {

    /**
     * Prints this class's name and loads the manager map, which exercises the manager query
     * outside a servlet.
     */
    public static void main(String[] arg) {
        SalesMarketPro t = new SalesMarketPro();
        System.out.println("Class Name is :" + t.getClass().toString());
        System.out.println("Class Hash is :" + t.getClass().getName());
        TreeMap emp = (TreeMap)SalesMarketPro.getAllManagerforMap();

    }

    /**
     * Creates a new form. One form ID is drawn and given to both the bean and the workflow so the
     * two rows are joined by it. The workflow starts at step "1" with the chosen manager as
     * current handler and the submitter as SUMEMP, and records this class's name as FORMCLASS. The
     * form insert comes before the workflow insert in the array passed to Func.insertData.
     */
    public void InsertDatas(HttpServletRequest request) {
        String formID = Workflow.getNextFormID();
        SalesMarketing sales = this.getSalesMarketing(request); //获取表单信息 
        sales.setFormID(formID); //页面

        //获取流程信息
        Workflow workflow = new Workflow(); //流程信息
        workflow.setFORMID(formID); //页面
        workflow.setSUMEMP(sales.getSubEMp()); //页面
        workflow.setCURRENTEMP(sales.getManager()); //页面
        workflow.setFORMCLASS(this.getClass().getName()); //默认
        workflow.setSTEPS("1"); //默认
        workflow.setFormName(SalesMarketing.FORM_NAME);

        String sql[] = new String[2];
        sql[0] = sales.toInsertString();
        sql[1] = workflow.insertWorkflow();

        Func.insertData(sql);
    }

    /**
     * Copies request parameters into a new bean. A missing or non-numeric oppid makes
     * Integer.parseInt throw NumberFormatException, so no bean is returned.
     */
    private SalesMarketing getSalesMarketing(HttpServletRequest request) {
        SalesMarketing sales = new SalesMarketing();

        sales.setSubEMp(request.getParameter("Proposer"));
        sales.setSubUnit(request.getParameter("Unit"));
        sales.setManager(request.getParameter("Manager"));
        sales.setOPPID(Integer.parseInt(request.getParameter("oppid")));

        String project_code = request.getParameter("ProjectCode");
        // A new account code is fetched each time a form is built, and the project account is that
        // code followed by the ProjectCode parameter, e.g. code "K7" and ProjectCode "03" give
        // "K703".
        String org_code = AccountPro.getNextAccountCode();
        sales.setProjectAccount(org_code + project_code);

        sales.setProjectSN(request.getParameter("ProjectSN"));
        sales.setProjectName(request.getParameter("ProjectName"));
        sales.setSalesCustomer(request.getParameter("SalesCustomer"));
        sales.setProjectContent(request.getParameter("Content"));
        sales.setProductName(request.getParameter("ProductName"));
        sales.setTimeCard(request.getParameter("TimeCard"));

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // appdate must match yyyy-MM-dd; if it does not parse, the error is printed and
        // SubDateTime stays null.
        try {
            long ltime = df.parse(request.getParameter("appdate")).getTime();
            sales.setSubDateTime(new java.sql.Date(ltime));
        } catch (java.text.ParseException e) {
            System.out.println("[SalesOppCodePro error]" + e.toString());
        }
        return sales;
    }

    /**
     * Finds the account linked to an employee through essp_sales_code.owner. Row 0 of the query
     * result is skipped and data rows are read from index 1. With several matches each row
     * overwrites the fields, so the last one wins; with none, an empty Account is returned.
     */
    public static Account getUnitIDName(String empid) {
        Account account = new Account();
        String sql =
                "select a.id , a.account_name , a.organization , a.manager " +
                " from essp_sys_account_t a, " +
                " essp_sales_code t " +
                "where a.id = t.account_code " +
            " and t.owner = '" + escapeSql(empid) + "' ";
        Vector result = null;
        Object obj = null;
        DbAccessor da = DbAccessor.getDefaultInstance();

        try {
            result = da.query(sql);
        } catch (ClassNotFoundException e) {
            System.out.println("[SalesMarketPro]:" + e.toString());
        } catch (SQLException e2) {
            System.out.println("[SalesMarketPro]:" + e2.toString());
        }

        for (int i = 1; i < result.size(); i++) {
            Object[] col = (Object[]) result.get(i);

            account.setAccountId(col[0].toString());
            account.setAccountName(col[1].toString());
            account.setOrganization(col[2].toString());
            account.setManager(col[3].toString());
        }
        return account;
    }

    /**
     * Lists each distinct manager with its employee name, keyed by Integer from 0 in name order:
     * the data row at index 1 gets key 0, the next key 1, and so on.
     */
    public static Hashtable getAllManager() {
        Hashtable manager = new Hashtable();
        String sql =
                "select distinct t.manager ,e.name  from " +
                "essp_sys_account_t t ," +
                "essp_hr_employee_main_t e  " +
                "where t.manager = e.code order by e.name";

        Vector result = null;
        Object obj = null;

        DbAccessor da = DbAccessor.getDefaultInstance();

        try {
            result = da.query(sql);
        } catch (ClassNotFoundException e) {
            System.out.println("[SalesMarketPro]:" + e.toString());
        } catch (SQLException e2) {
            System.out.println("[SalesMarketPro]:" + e2.toString());
        }

        for (int i = 1; i < result.size(); i++) {
            Object[] col = (Object[]) result.get(i);

            Employee emp = new Employee();
            emp.setId(col[0].toString());
            emp.setName(col[1].toString());
            manager.put(new Integer(i - 1), emp);
        }
        return manager;
    }

    /**
     * Runs the same query as getAllManager, but keys the map by name with the employee code as
     * value. The TreeMap keeps names sorted, and if two managers share one name only the later
     * row's code is kept.
     */
    public static Map getAllManagerforMap() {
        Map manager = new TreeMap();
        String sql =
                "select distinct t.manager ,e.name  from " +
                "essp_sys_account_t t ," +
                "essp_hr_employee_main_t e  " +
                "where t.manager = e.code order by e.name";

        Vector result = null;
        Object obj = null;

        DbAccessor da = DbAccessor.getDefaultInstance();

        try {
            result = da.query(sql);
        } catch (ClassNotFoundException e) {
            System.out.println("[SalesMarketPro]:" + e.toString());
        } catch (SQLException e2) {
            System.out.println("[SalesMarketPro]:" + e2.toString());
        }

        for (int i = 1; i < result.size(); i++) {
            Object[] col = (Object[]) result.get(i);

            Employee emp = new Employee();
            emp.setId(col[0].toString());
            emp.setName(col[1].toString());
            manager.put(emp.getName().toString(), emp.getId().toString());
        }
        return manager;
  }

    /**
     * Applies one approver decision to the form with the given formid. "Disagree" hands the
     * workflow back to the submitter with DISAGREE_STATUS and step "0". Otherwise, at step "1" the
     * section chief chosen on the page becomes the current handler and is written into the form
     * row. At any other step the workflow gets CLOSE_OPP and the form's project account is copied
     * into the opportunity's Code.
     */
    public void getUpAppMan(Object request) {
        HttpServletRequest req = (HttpServletRequest) request;

        String formID = req.getParameter("formid");
        String advice = req.getParameter("advice");
        String SeceionChief = req.getParameter("SectionChief");

        SalesMarketing sales = SalesMarketPro.getSalesMarketByFormID(formID); //页面
        Workflow workflow = Workflow.getInstancebyFormID(formID); //由FormID得到的实例
        //不同意，发回申请人，要求修改
        if ( advice.equals("Disagree") ) {
            workflow.setCURRENTEMP(workflow.getSUMEMP());
            workflow.setSTATUS(Workflow.DISAGREE_STATUS);
            workflow.setSTEPS("0");
            workflow.SubWorkflow(); // stored: back at step 1, with the submitter
        }else { //STEP ＝ 1 oa-业务经理--> oa-部门长
            if (workflow.getSTEPS().equals("1")) {
                workflow.setCURRENTEMP(SeceionChief);
                workflow.SubWorkflow();
                // The form row keeps the section chief so that getSalesMarketByFormID can return
                // it with its name later.
                String sql2 = "Update essp_sales_salesmarketing_t "
                                + " SET SECTIONCHIEF = '"
                                + escapeSql(SeceionChief)
                                + "' "
                                + "WHERE FORMID = '"
                                + escapeSql(sales.getFormID()) + "'";
            Object obj2 = null;
            DbAccessor da = DbAccessor.getDefaultInstance();
            try {
                da.execute(sql2);
            } catch (ClassNotFoundException e3) {
                System.out.println("[SalesMaretPro:]" + e3.toString());
            } catch (SQLException e4) {
                System.out.println("[SalesMaretPro:]" + e4.toString());
            }
            }else {
                workflow.setSTATUS(Workflow.CLOSE_OPP);
                workflow.SubWorkflow();

                // OPPID is an int, so it is appended without quotes; the opportunity with that ID
                // receives the project account built at submission.
                String sql2 = "Update essp_sales_opportunity "
                                + " SET Code = '"
                                + escapeSql(sales.getProjectAccount())
                                + "' "
                                + "WHERE ID = "
                                + sales.getOPPID() ;


            Object obj2 = null;

            DbAccessor da = DbAccessor.getDefaultInstance();

            try {
                da.execute(sql2);

            } catch (ClassNotFoundException e3) {
                System.out.println("[SalesMaretPro:]" + e3.toString());
            } catch (SQLException e4) {
                System.out.println("[SalesMaretPro:]" + e4.toString());
            }

            }
        }//end if
        }




    /**
     * Loads one form by ID, together with display names from correlated subqueries. Columns are
     * read by position. Indexes 0 to 11 assume t.* lists the table columns in the same order as
     * SalesMarketing.toInsertString. Indexes 12 to 15 (status, steps and the two dates) are not
     * read. Index 16 is the product name, and 17 to 20 are the four subquery names in select
     * order.
     */
    public static SalesMarketing getSalesMarketByFormID(String formID) {
        // Subunit holds the account id as text, so the unit name subquery compares it with
        // to_char(a.id).
        String sql =
         "select t.* ,  "+
 " ( select e.name from essp_hr_employee_main_t e where e.code = t.subemp ) as subname , "+
 " ( select e.name from essp_hr_employee_main_t e where e.code = t.manager ) as managername , "+
 " ( select e.name from essp_hr_employee_main_t e where e.code = t.sectionchief ) as sectionchiefname , "+
 " ( select a.account_name from essp_sys_account_t a where to_char( a.id ) = t.subunit ) as unitname  from essp_sales_salesmarketing_t t "+
  "  WHERE t.formid = '" + escapeSql(formID) + "' ";

        SalesMarketing sales = new SalesMarketing();
        Vector rec = null;
        Object obj = null;

        DbAccessor da = DbAccessor.getDefaultInstance();
        try {
            rec = da.query(sql);
        } catch (ClassNotFoundException e) {
            System.out.println("[SalesMarketPro]:" + e.toString());
        } catch (SQLException e2) {
            System.out.println("[SalesMarketPro]:" + e2.toString());
        }
        // Row 0 is skipped here as in the other queries. An unknown form ID leaves the bean with
        // its defaults: OPPID 0 and null strings.
        for (int i = 1; i < rec.size(); i++) {
            Object[] col = (Object[]) rec.get(i);
            sales.setFormID(Func.tranceNullforString(col[0]).toString());
            sales.setOPPID(Func.tranceNullforInt(col[1]));
            sales.setSubEMp(Func.tranceNullforString(col[2]).toString());
            sales.setSubUnit(Func.tranceNullforString(col[3]).toString());
            sales.setManager(Func.tranceNullforString(col[4]).toString());
            sales.setSectionchief(Func.tranceNullforString(col[5]).toString());
            sales.setProjectAccount(Func.tranceNullforString(col[6]).toString());
            sales.setProjectSN(Func.tranceNullforString(col[7]).toString());
            sales.setProjectName(Func.tranceNullforString(col[8]).toString());
            sales.setProjectContent(Func.tranceNullforString(col[9]).toString());
            sales.setSalesCustomer(Func.tranceNullforString(col[10]).toString());
            sales.setTimeCard(Func.tranceNullforString(col[11]).toString());
            
            //display names
            sales.setProductName(Func.tranceNullforString(col[16]).toString());
            sales.setSubEmpName(Func.tranceNullforString(col[17]).toString());
            sales.setManagerName(Func.tranceNullforString(col[18]).toString());
            sales.setSectionchiefName(Func.tranceNullforString(col[19]).toString());
            sales.setUnitName(Func.tranceNullforString(col[20]).toString());
        }
        return sales;
    }

    /**
     * Builds the manager choices for an account. "CurrentEmp" is the manager of the first group
     * returned by AccountGroup.getGroupsByAccountId. "AllEmp" is the name-to-code map from
     * getAllManagerforMap, with each group manager added if its code is not already a value. With
     * no groups the result holds only "AllEmp".
     */
    public static Map getEBSManagerByAccount(String accountID) {
        Hashtable emp = new Hashtable();

        Map alllist = SalesMarketPro.getAllManagerforMap();

        AccountGroup groups[] = AccountGroup.getGroupsByAccountId(accountID);
        for (int i = 0; i < groups.length; i++) {
            if (i == 0) {
                emp.put("CurrentEmp", groups[i].getManager());
            } //负责人
            if (!alllist.values().contains(groups[i].getManager())) {
                Employee employee = Employee.getEmployee(groups[i].getManager());
                alllist.put(employee.getName(),employee.getId());
            }
        }
        emp.put("AllEmp",alllist);
        return emp;
    }

    /**
     * Returns the page path kept in SalesMarketing.PROFILE.
     */
    public String getProFile() {
        return SalesMarketing.PROFILE;
    }

    /**
     * Deletes the workflow row first and then the form row, both by form ID. The second delete
     * runs even if the first reported failure, and true is returned only when both succeeded.
     */
    public boolean delWorkflowData(String formID) {
        //del workflow temp table data
        boolean workflow_del = Workflow.delWorkflow(formID);

        //del sales marketing temp table data
        boolean sales_del;
        String sql =  " Delete essp_sales_salesmarketing_t"+
                      " WHERE FormID = '" + escapeSql(formID) + "'";
        Object obj = null;

        DbAccessor da = DbAccessor.getDefaultInstance();

        try {
            da.execute(sql);
            sales_del = true;
        } catch (ClassNotFoundException e) {
            System.out.println("[WorkFlow]:" + e.toString());
            sales_del = false;
        } catch (SQLException e2) {
            System.out.println("[WorkFlow]:" + e2.toString());
            sales_del = false;
        }

        return ( (workflow_del) && (sales_del) );
    }

    //doubles single quotes so a value cannot end its SQL string literal
    private static String escapeSql(String value) {
        // For example, O'Neil becomes O''Neil; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

}
