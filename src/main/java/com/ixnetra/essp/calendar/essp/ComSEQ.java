/*
 * Issues per-type sequence numbers from the ESSP_PWP_SEQ table, where each type's row holds the
 * next number to hand out. getSEQ is static synchronized, so calls through this class run one at a
 * time.
 */
package com.ixnetra.essp.calendar.essp;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Log;

import java.sql.ResultSet;

public class ComSEQ {
	/*
	 *得到某个类型的序列号,必须是同步的,这个方法会改变原有的数据库的值
	 */
	public static synchronized long getSEQ(String type){
		long lSeqno=1;
		int iRetCode=0;
		String tablevalue="";
		DbAccessor m_con = DbAccessor.getDefaultInstance();
		String tablename="ESSP_PWP_SEQ";
		String tablecol="seqno";
		// escape quotes so the type cannot break out of the SQL literal
		String safeType = type == null ? null : type.replace("'", "''");
		String whcondition=" where type = '"+safeType+"'";
		String sql="select "+tablecol+" from "+tablename+whcondition;
		Log.write(1000,"the comSeq sql is "+sql);
		try{
			
			ResultSet resultSet = m_con.querySet(sql);
			// An existing row returns its stored value and stores one more. A new type inserts 2
			// and returns 1, so the next call for that type returns 2.
			if(resultSet.next()){
				lSeqno=Long.parseLong(resultSet.getString("seqno"));
				long lNextSeqno=lSeqno+1;
				tablevalue=" set seqno = "+lNextSeqno;
				sql=" update "+tablename+tablevalue+whcondition;
				Log.write(1000,"the comSeq update sql is "+sql);
			  m_con.execute(sql);
			}else{
				long lNextSeqno=lSeqno+1;
				tablevalue=" values('"+safeType+"',"+lNextSeqno+")";
				sql=" insert into "+tablename+tablevalue;
				Log.write(1000,"the comSeq insert sql is "+sql);
			    m_con.execute(sql);				
			}
			return lSeqno;
		}catch(Exception e){
			Log.write(1000,"the getseqno exception is "+e);
			// Any exception, including a non-numeric stored seqno, returns 0.
			return 0;	
		}

	}
}
