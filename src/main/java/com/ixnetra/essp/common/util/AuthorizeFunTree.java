/*
 * Builds the text of a client-side tree script from a function list. It emits one addRoot call,
 * then one addItem call per function node, depth-first, with each node's function ID used as its
 * variable name so that its children can refer to it. A node is flagged '1' when a function with
 * the same ID appears in the granted list. DisRepeat trims a child list down to entries that have
 * no father ID.
 */
package com.ixnetra.essp.common.util;

import com.ixnetra.essp.crm.databean.upms_function;

import java.util.Vector;

public class AuthorizeFunTree {

    /**
     * 得到功能树的脚本字串
     *
     * @param Fun             当前已构建的功能树集合
     * @param theType         树的标志类型
     * @param prm_RootImgaes      根节点的图标
     * @param prm_FuncImages      子节点的图标
     * @param RoleFuncs         已授权的功能点集合
     * @return 功能树的脚本字串
     */
	
    public static String getTreesView(Vector Fun,String theType,
                                      String prm_RootImgaes,
                                      String prm_FuncImages,
                                      Vector RoleFuncs) {
        String rootString = " root ";
        // A null function list gives null rather than a script with only the root.
        if(Fun==null)
        	return null;

        upms_function theFunc = new upms_function();
        Vector mes = theFunc.sortFuncs(Fun, theType);
        String retString = rootString + " = addRoot(companyGif, '','','0');";
        for (int i = 0; i < mes.size(); i++) {
            upms_function me = (upms_function)mes.get(i);
            // Top-level nodes come from sortFuncs and use the root image; toTree switches to the
            // function image for every deeper level.
            retString += toTree(me, rootString, prm_RootImgaes,
                                prm_FuncImages, true ,RoleFuncs);
        }
        return retString;
    }


    /**
     * 递归得到功能树的脚本字串
     *
     * @param prm_pe        当前需构建的功能节点信息
     * @param prm_Root      当前父节点对象
     * @param prm_RootImgaes    根节点的图标
     * @param prm_FuncImages    子节点的图标
     * @param isRoot        判断当前点是不是根点,TRUE: 根点, FALSE : 子点
     * @return  功能树的脚本字串
     */

    private static String toTree(upms_function prm_pe, String prm_Root,
                                 String prm_RootImgaes,
                                 String prm_FuncImages, boolean isRoot ,Vector RoleFuncs) {
    	// Output shape: a node F01 with one child F02 yields "F01 = addItem( root , img, 'name' ,
    	// 'addr' ,'0'); F02 = addItem( F01, ...)".
    	String retString = "";
        String theflag = "0";
        String images;
    
        if(isRoot == false)
            images = prm_FuncImages;
        else
           images = prm_RootImgaes;
        String menuString = prm_pe.getFUNCTION_ID();
        String addressString = prm_pe.getFUNCTIONADDRESS();
        if (addressString == null) {
            addressString = "";
        }

        // The grant flag compares function IDs exactly and stops at the first match; an empty
        // grant list leaves every node at '0'.
        if(RoleFuncs.size()!=0)
        {
          for(int j=0;j<RoleFuncs.size();j++)
          {
            if(((upms_function)RoleFuncs.get(j)).getFUNCTION_ID().compareTo(menuString)==0)
            {
              theflag="1";
              break; 
            }
          }
        }

        // The name is passed through FuncTree.escapeName and the address through
        // ParameterUtil.transform, and both are quoted; images is emitted unquoted, so it must be
        // a script expression.
        retString = menuString + " = addItem( " +
                    prm_Root + ",  " +
                    images +
                    " , '" + FuncTree.escapeName(prm_pe.getNAME()) + "' ," + "  '" +
                    ParameterUtil.transform(addressString) +
                    "' ,'" + theflag + "'); ";

        if(prm_pe.getChilds().size()>0)
        {
            for( int i=0;i<prm_pe.getChilds().size();i++ )
            {
                // Children are visited recursively in list order, each with this node's ID as its
                // parent variable.
                retString += toTree((upms_function)prm_pe.getChilds().get(i), menuString,
                                    prm_RootImgaes, prm_FuncImages, false ,RoleFuncs);
            }
        }
        return retString;
    }
 
    /*****************
     * 去掉重复的点! 
     * ***************/
    public static void DisRepeat(Vector Vec)
    {
      upms_function SelMenus=new upms_function();
 	  Vector Menus = SelMenus.getChilds(Vec);
 	  if(Menus!=null && Menus.size()>0)
 	  {
 	    // Walking from the end lets remove(i) run without shifting the indices that are still to
 	    // be visited.
 	    for(int i=Menus.size()-1;i>=0;i--)
        {
          // The first non-upms_function entry met from the end stops the method, leaving the
          // entries before it unchecked.
          if((Menus.get(i) instanceof upms_function)==false)
            return;	
          upms_function me = (upms_function)Menus.get(i);
          // An entry with a non-null father ID is removed, so only entries whose father ID is null
          // are kept.
          if((me.getFATHER_ID())!=null)
            Menus.remove(i);             
        }
        return;  	      
 	  }
 	  else
 	    return;
    }
    
}
