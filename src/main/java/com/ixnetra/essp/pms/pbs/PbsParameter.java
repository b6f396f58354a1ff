/*
 * Caches every row of the parameters table, ordered by CODE, in one static TreeMap keyed by KIND
 * followed directly by CODE. It publishes that map in PmsTool's store map under "PbsParameter".
 * The table is read only while the map is empty, and clearPbsParaBuf empties it so the next call
 * reads it again.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;

import java.io.Serializable;
import java.util.TreeMap;
import java.util.Vector;

public class PbsParameter implements Serializable
{
    private static TreeMap pbsParaBuf = new TreeMap();//保存所有的所有的para数据
    String paraKind = "";//KIND字段
    String paraCode = "";//CODE字段
    String paraName = "";//NAME字段

    /**
     * Returns nothing; callers read the buffer from the store map afterwards. A failed load leaves
     * the buffer empty, so the next call queries again.
     */
    public static void getPbsParaBuf()
    {
         if( pbsParaBuf.isEmpty() )
         {  loadAllFromDB();}
         PmsTool.instance.getStoreMap().put("PbsParameter", pbsParaBuf ) ;
    }

    public static void clearPbsParaBuf()
    {
        pbsParaBuf.clear();
    }

    public static void main(String[] args)
    {
       PbsParameter pbsParameter1 = new PbsParameter();
    }

    /**
     * 从db取得所有数据，到pbsParaBuf中
     */
    private static void loadAllFromDB() {

        String serverUrl = AccountGroup.getDefServerUrl();


        String sql =
            "select  KIND , CODE ,NAME "
            + " from ESSP_PMS_PARAMETERS_T"
            + " order by CODE";
        Object[] para = {};
        Vector vData = null;
        try {
             vData = SavableUtil.queryFromServer(serverUrl, sql, para);
         }
         catch (Exception ex) {
             ex.printStackTrace();
         }
        if (vData == null) { return; }

        Vector vHead = (Vector) vData.get(0); //标题
        for (int i = 1; i < vData.size(); i++)
        {
            Object[] rowData = (Object[]) vData.get(i);
            // Example: KIND "A" and CODE "01" give key "A01"; a later row with the same joined key
            // replaces the earlier one.
            PbsParameter aPara = new PbsParameter();
            int col = 0;
            aPara.paraKind = rowData[col++].toString();
            aPara.paraCode = rowData[col++].toString();
            aPara.paraName = rowData[col++].toString();
            //保存
            pbsParaBuf.put(new StringBuffer(aPara.paraKind).append(aPara.paraCode).toString(), aPara);
        }
    }
}
