/*
 * Loads an opportunity's sales method and current stage, lists the stages of that method, and
 * decides which stages the user may choose next. The constructor fills CurrentMethodID and
 * CurrentOppStage. getAllStage reads CurrentMethodID and refills the shared AllStage map, and
 * getCurrentStage calls getAllStage before it reads that map. For stage types 2, 4 and 7, the
 * workflow status of the linked form decides the result: later stages open only when that status
 * is empty or CLOSE_OPP.
 */
package com.ixnetra.essp.sales.databean;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.workflow.Workflow;

import java.sql.SQLException;
import java.util.TreeMap;
import java.util.Vector;

public class Opportunity {

	private int OppID;
	private int CurrentMethodID;
	private OppStage CurrentOppStage;
	private TreeMap AllStage;

	private static String SALES_METHORD_KIND = "34";
	private static int SALES_DEFAULT_MODE = 1;

	public Opportunity(int oppid) {
		OppID = oppid;

//获取该OPP信息

		String querysql =
			" Select Distinct t.ID, SALES_METHOD ,  SALES_STAGE , p.dtype_id , p.dtype_name " +
			"FROM ESSP_SALES_OPPORTUNITY t  , essp_sales_parameter2 p " +
			"where t.sales_stage = p.id  AND t.id = " + oppid;

		DbAccessor sc = DbAccessor.getDefaultInstance();

		Vector vt = null;
		Object[] objrow;

		try {
			vt = sc.query(querysql);
		}
		catch (ClassNotFoundException cnfe) {
			System.out.println("[SalesMarketPro]:" + cnfe.toString());
		}
		catch (SQLException se) {
			System.out.println("[SalesMarketPro]:" + se.toString());
		}
		OppStage os ;
		// Element 0 of the vector is skipped. If several rows match, the last one sets the method
		// and the stage.
		for (int i = 1; i < vt.size(); i++) {
			objrow = (Object[]) vt.get(i);

			CurrentMethodID = Integer.parseInt(objrow[1].toString());

			os = new OppStage();
			os.setID(Integer.parseInt(objrow[2].toString()));
			os.setTypeID(Integer.parseInt(objrow[3].toString()));
			os.setName(objrow[4].toString());
			CurrentOppStage = os;
		}

	}

    // 返回当前OPP可选择的销售阶段
	public OppStage[] getCurrentStage(){

	 //获得该机会所有的销售阶段
	 OppStage[] allStage = getAllStage();

	 //获取当前销售阶段
	 String currentStatus = "";
	 TreeMap oppstage = new TreeMap();

     //销售方法不是默认流程时返回全部销售阶段
     if (CurrentMethodID != SALES_DEFAULT_MODE) {
       return allStage;
     }

	 // 阶段类型 2、4、7 需要查看对应项目的流程状态
	 if (CurrentOppStage.getTypeID() == 2) {
      currentStatus = getProjWorkflowStatus("essp_sales_salesmarketing_t");
     }

	 if (CurrentOppStage.getTypeID() == 4) {
      currentStatus = getProjWorkflowStatus("essp_sales_engagement_t");
     }
	 if (CurrentOppStage.getTypeID() == 7)  {
      currentStatus = getProjWorkflowStatus("essp_sales_contract_infor_t");
     }

     // The status is empty when the stage type is not 2, 4 or 7, or when no linked form row
     // exists.
     if (currentStatus.equals("") || currentStatus.equals(Workflow.CLOSE_OPP)) {

       // AllStage keys run from 1 to n in query order, so each key equals i. Example: with current
       // type 2 and 8 stages, the loop adds i=3 and i=4 and stops at key 4. The current stage then
       // goes in at key 2, which gives [current, stage 3, stage 4] in key order.
       for (int i = CurrentOppStage.getTypeID()+1; i <= AllStage.size(); i++) {
        oppstage.put(new Integer(i),
         AllStage.values().toArray()[i - 1]);
        int key =Integer.parseInt( AllStage.keySet().toArray()[i-1].toString());
        if (key==2|| key==4|| key==7){
          break;
        }

       }
       oppstage.put(new Integer(CurrentOppStage.getTypeID()),
         CurrentOppStage);
       OppStage[] result = new OppStage[oppstage.size()];
       oppstage.values().toArray(result);
       return result;
     }
     else {
       // Any other status keeps the opportunity on its current stage only.
       OppStage[] result = new OppStage[1];
       result[0] = CurrentOppStage;
       return result;
     }
	}

    // 返回全部的销售阶段
	public OppStage[] getAllStage(){

		TreeMap stage = new TreeMap();

		String sql = " select id, dtype_name , dtype_id from essp_sales_parameter2  where dlist_id='"
					+ CurrentMethodID +"' "
					+ " and list_id='" + SALES_METHORD_KIND + "' and dtype_id>0 "
					+ " and del_flag=0 order by shortname";

		DbAccessor sc = DbAccessor.getDefaultInstance();

		Vector vt = null;
		Object[] objrow;

		try {
			vt = sc.query(sql);
		}
		catch (ClassNotFoundException cnfe) {
			System.out.println("[SalesMarketPro]:" + cnfe.toString());
		}
		catch (SQLException se) {
			System.out.println("[SalesMarketPro]:" + se.toString());
		}

		OppStage os;
		for (int i = 1; i < vt.size(); i++) {
			objrow = (Object[]) vt.get(i);
			os = new OppStage();
			os.setID(Integer.parseInt(objrow[0].toString()));
			os.setName(objrow[1].toString());
			os.setTypeID(Integer.parseInt(objrow[2].toString()));
			// The keys are row positions starting at 1 in shortname order, not stage IDs.
			// getCurrentStage relies on this numbering.
			stage.put(new Integer(i),os);
		}

		// Each call replaces AllStage, so getCurrentStage sees the stages of the method loaded
		// now.
		AllStage = new TreeMap();
		AllStage = stage;
		OppStage[] result = new OppStage[stage.size()];
		stage.values().toArray(result);
		return result;

    }

    //判定项目在流程表的状态，此状态可以判定该项目是否Opp处于对应阶段
    // 注意：必须区分项目类型，因此要从不同的项目流程表提出项目状态
	private String getProjWorkflowStatus(String TypeID){
      // The parameter TypeID holds a table name, not a type, and goes straight into the FROM
      // clause. The only values passed to it are the three fixed table names in getCurrentStage.
      String sql =
             " SELECT w.Status " +
             "From " + TypeID + " s , essp_wk_workflow_t w "  +
             " WHERE s.FormID = w.FormID and s.OPPID = " + OppID;


      String Status = "";
      Vector vt = null;
      DbAccessor sc = DbAccessor.getDefaultInstance();
      try
      {
       vt = sc.query(sql);
      }
      catch (ClassNotFoundException ex)
      {
       System.out.println("[SalesMarketPro]:"+ex.toString());
      }
      catch (SQLException se)
      {
       System.out.println("[SalesMarketPro]:"+se.toString());
      }
      // If several forms link to the opportunity, the status from the last returned row wins. If
      // none do, "" is returned.
      for (int i=1;i<vt.size();i++) {
       Status = (((Object[])vt.get(i))[0]).toString();
      }
       return Status;
    }

	public int getCurrentMethodID() {
		return CurrentMethodID;
	}

	public int getOppID() {
		return OppID;
	}
	public void setOppID(int oppID) {
			OppID = oppID;
		}

	public OppStage getCurrentOppStage() {
		return CurrentOppStage;
	}

	public void setCurrentOppStage(OppStage currentOppStage) {
			CurrentOppStage = currentOppStage;
		}

}
