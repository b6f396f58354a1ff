/*
 * Loads the milestones of one account from the project WBS tables with plain JDBC and stores them
 * as Milestone beans in milestoneArr. getInstanceByID builds the SQL and hands it to the private
 * getInstance, which binds parameters and maps each row. getInstance then calls getStatus to
 * classify each milestone by comparing date strings.
 */
package com.ixnetra.essp.crm;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.crm.databean.Milestone;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 管理客户里程碑信息。
 */
public class MilestoneLogic {
    /**
     * Filled in query order by getInstance; stays empty when the query fails before any row.
     */
    ArrayList milestoneArr = new ArrayList();
    /**
     * 工厂方法。
     * @param projID 项目编号。
     * @return MilestoneLogic
     */
    public static MilestoneLogic getInstanceByID( String projID){
            // sql语句视具体数据库而定。
    String SQL = new StringBuffer()
        .append(" select v.* ,  ( select e.name from essp_hr_employee_main_t e ")
        .append("where e.id = v.manager_code ) as empname ,  (select to_char( min( p.actualdate ),'yyyy-mm-dd') ")
        .append("from essp_pwp_temcln p where p.wbs_id = v.wbs_id ) as startdate ,  ( select to_char( ")
        .append("max(t1.ACTUAL_COMPLETION),'yyyy-mm-dd') from essp_pwp_temcln t1 ")
        .append(" where t1.wbs_id in ( ")
        .append("  select wbs_id from (  ")
        .append(" select t.wbs_id , ( count(t.id) - sum(t.ACTUAL_COMPLETION_FLAG) ) isComp ")
        .append("from essp_pwp_temcln t ")
        .append("   group by t.wbs_id ) m ")
        .append("  where m.isComp = 0 ")
        .append(" ) ")
        .append(" and t1.wbs_id = v.wbs_id ) as enddata ")
        .append(" from essp_pms_wbs_t v ")
        .append(" WHERE v.is_milestone = 1 AND ")
        .append(" ( v.milestone_type like 'P%' OR ")
        .append(" v.milestone_type like 'D%' ) AND ")
        .append(" v.account_id = ")
        .append("?")
        .append(" order by v.anticipated_start , v.anticipated_finish ").toString();
        
        System.out.println("Milestone SQL is " + SQL );
        
        return getInstance( SQL, new String[]{projID});
    }
    /**
     * 实际工厂方法。
     * @param SQL String
     * @return MilestoneLogic
     */
    public static MilestoneLogic getInstance( String SQL){
        return getInstance( SQL, new String[0]);
    }
    /**
     * 按顺序绑定参数后执行查询。
     * @param SQL String
     * @param params String[]
     * @return MilestoneLogic
     */
    private static MilestoneLogic getInstance( String SQL, String[] params){
        MilestoneLogic mstone = new MilestoneLogic();
        DbAccessor dbAccessor = DbAccessor.getDefaultInstance();
        Connection conn = null;
        PreparedStatement stateMent = null;
        ResultSet qure = null;
        try
        {
            conn = dbAccessor.getConnection();
            stateMent = conn.prepareStatement(SQL);
            // JDBC parameters are 1-based, so params[0] binds the first ?.
            for (int i = 0; i < params.length; i++) {
                stateMent.setString(i + 1, params[i]);
            }
            qure = stateMent.executeQuery();
            while(qure.next())
            {
            	//将结果集记录中对应字段赋值给里程碑对象
            	Milestone mile = new Milestone();
            	mile.setName(qure.getString("WBS_NAME"));
            	// Null columns become "", which getStatus relies on to detect an unfinished
            	// milestone.
            	if(qure.getString("empname")==null){
            		mile.setPrincipal("");
            	}else {
            		mile.setPrincipal(qure.getString("empname"));
            	}
            	if (qure.getString("ANTICIPATED_START")==null)
            	{
            		mile.setPlanStart("");
            	}else 
            	{
                	mile.setPlanStart(qure.getString("ANTICIPATED_START"));
            	}
            	if (qure.getString("ANTICIPATED_FINISH")==null)
            	{
            		mile.setPlanEnd("");
            	}else 
            	{
                	mile.setPlanEnd(qure.getString("ANTICIPATED_FINISH"));
            	}
            	if (qure.getString("startdate")==null)
            	{
            		mile.setActualStart("");
            	}else 
            	{
            		mile.setActualStart(qure.getString("startdate"));
            	}
            	if (qure.getString("enddata")==null)
            	{
            		mile.setActualEnd("");
            	}else 
            	{
            		mile.setActualEnd(qure.getString("enddata"));
            	}
            	getStatus(mile);
            	mstone.milestoneArr.add(mile);
            }

        } catch(SQLException ex)
        {
            // A SQLException is only printed; rows mapped before it stay in the returned instance.
            System.out.println("merror:" + ex.toString());
        } finally
        {
            // Closes the result set, statement and connection whether or not the query succeeded.
            DBConnection.close(qure, stateMent, conn);
        }
        return mstone;
    }
    /**
     * 为里程碑设置状态。
     * @param me Milestone
     */
    public static void getStatus(Milestone me) {
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    	Date cadate = new Date(System.currentTimeMillis());
    	String currDate = df.format(cadate);//返回当前服务器日期yyyy-MM-dd
    	// Dates are compared as yyyy-MM-dd strings, where text order matches date order. An
    	// unfinished milestone is D when today is past the plan end, otherwise N. A finished one
    	// is DF when its actual end is past the plan end, otherwise NF. An empty plan end sorts
    	// before any date, so an unfinished milestone without one gets D.
    	if(me.getActualEnd().equals("")){
    //没完成
    			if(currDate.compareTo(me.getPlanEnd())>0){
   //已经拖期
    				me.setStatus("D");
    			} else {
    				//没拖期
    				me.setStatus("N");
    			}
    	} else {
 //完成了
    			if(me.getActualEnd().compareTo(me.getPlanEnd())>0){
    				//已经拖期
    				me.setStatus("DF");
    			} else {
    				//完成即未拖期
    				me.setStatus("NF");
    			}
    		}
    	
    	}
		public ArrayList getMilestoneArr() {
			return milestoneArr;
		}
		public void setMilestoneArr(ArrayList milestoneArr) {
			this.milestoneArr = milestoneArr;
		}
		public static void main(String[] args) {
			getInstanceByID("2841");
		}
		
    
}
