/*
 * Builds JavaScript source text that draws a menu tree in the browser. Either getTreesView
 * overload asks a Role or an Employee for its sorted menus under a parent function id and emits a
 * root variable. It then calls toTree for each menu. toTree writes one addItem call per menu and
 * recurses into its children, using the menu's SysFuncID as their parent variable. Labels pass
 * through escapeName, and addresses gain the session id. MENU_COMP orders menus by sequence
 * number, and DisRepeat prunes a menu Vector in place.
 */
package com.ixnetra.essp.common.util;

import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.Role;
import com.ixnetra.essp.system.databean.Menu;

import java.util.Comparator;
import java.util.Vector;

public class FuncTree 
{
	/**
	 * Orders menus by ascending sequence: sequences 3 and 7 give -4, so the first sorts earlier.
	 */
	public static final Comparator MENU_COMP = new Comparator() 
	{
		public int compare(Object o1, Object o2) 
		{
			Menu men1 = (Menu) o1;
			Menu men2 = (Menu) o2;
			return men1.getSequence() - men2.getSequence();
		}
	};	
	
	/**
	 * 生成Role的菜单树，以js脚本字符串形式返回显示
	 * @param prm_re 角色
	 * @param prm_Kind
	 * @param prm_RootImgaes
	 * @param prm_FuncImages
	 * @param SessionID
	 * @param prm_ParentSysFuncID 最高级目录
	 */
	public static String getTreesView(Role prm_re, String prm_Kind, String prm_RootImgaes, String prm_FuncImages, String SessionID, String prm_ParentSysFuncID)
	{
		String rootString = " root ";	
			
		// A null role yields an empty script rather than a root with no items.
		if(prm_re == null)
			return "";
		
		Vector mes = prm_re.sortFuncs(prm_Kind, prm_ParentSysFuncID);
		
		// The root variable's name, with its surrounding spaces, is passed to toTree as the parent
		// of every top-level menu.
		String retString = rootString + " = addRoot(companyGif, '','');" ;
		
		for(int i = 0; i < mes.size(); i ++)
		{
			Menu me = (Menu)mes.get(i);	
			retString += toTree(me, rootString, prm_RootImgaes, prm_FuncImages, true, SessionID);
		}
		return retString;		
	}
	
	/**
	 * 生成Employee的菜单树，以js脚本字符串形式返回显示
	 * @param prm_pe 员工
	 * @param prm_Kind
	 * @param prm_RootImgaes
	 * @param prm_FuncImages
	 * @param SessionID
	 * @param prm_ParentSysFuncID 最高级目录
	 */
	public static String getTreesView(Employee prm_pe, String prm_Kind, String prm_RootImgaes, String prm_FuncImages, String SessionID, String prm_ParentSysFuncID)
	{
		String rootString = " root ";	
		
			
		if(prm_pe == null)
			return "";
		
		Vector mes = prm_pe.sortFuncs(prm_Kind, prm_ParentSysFuncID);
		
		String retString = rootString + " = addRoot(companyGif, '','');" ;
		
		for(int i = 0; i < mes.size(); i ++)
		{
			Menu me = (Menu)mes.get(i);	
			retString += toTree(me, rootString, prm_RootImgaes, prm_FuncImages, true, SessionID);
		}
		return retString;		
	}
	
	/**
	 * 菜单及其子菜单转成js的格式
	 * 
	 * @param prm_pe
	 * Menu
	 */
	 private static String toTree(Menu prm_pe,
									  String prm_Root, 
									  String prm_RootImgaes,
									  String prm_FuncImages,
									  boolean isRoot,
									  String SessionID)
	{
		String retString = "" ;
		
		// Top-level menus use the root images; every deeper level uses the function images.
		String images = (isRoot) ? prm_RootImgaes : prm_FuncImages;
		
		String menuString = prm_pe.getSysFuncID();
		String addressString = prm_pe.getFuncAddress();
		// The session id joins with & when the address already has a query, so "a.jsp?x=1" becomes
		// "a.jsp?x=1&SessionID=S". Otherwise it joins with ?, as in "a.jsp?SessionID=S". A null
		// address becomes "" with no session id.
		if (addressString==null){
			addressString="";
		}else if (addressString.indexOf("?")!=-1){
			addressString += "&" + "SessionID=" + SessionID;
		}else{
			addressString += "?" + "SessionID=" + SessionID;
		}
		// Each menu's SysFuncID becomes a script variable name, and children attach to it. The
		// name is escaped before being inserted inside single quotes.
		retString = menuString + " = addItem( "+ prm_Root +",  "+ images +" , '" + escapeName(prm_pe.getFuncName()) +"' ,  '"+ ParameterUtil.transform(addressString) +"' ); ";
		
		
		// 获取孩子总数目
		if((prm_pe.getChilds() != null)&&(prm_pe.getChilds().size() > 0))
		{				
			// Children are emitted after their parent, so the parent's variable is assigned before
			// any child's addItem refers to it.
			for(int i = 0; i < prm_pe.getChilds().size(); i ++)
				retString += toTree((Menu)prm_pe.getChilds().get(i), menuString, prm_RootImgaes, prm_FuncImages, false, SessionID);
						
		}
		else
		{
			return retString; 	// 作为终节点
		}
		return retString;
	}
	
	static String escapeName(String s)
	{
		if (s == null)
			return null;
		// Markup characters and both quotes become HTML entities. Backslash, CR, LF and the two
		// line separators become script escapes, so the label cannot end its quoted string;
		// "R&D's" gives "R&amp;D&#39;s". A null name returns null, which the caller's
		// concatenation writes as null.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				case '\\': sb.append("\\\\"); break;
				case '\r': sb.append("\\r"); break;
				case '\n': sb.append("\\n"); break;
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * 去掉Vector中包含的重复的高层目录
	 * @param Menus
	 * java.util.Vector
	 */
	public static void DisRepeat(Vector Menus)
	{
		if((Menus != null) && (Menus.size() > 0 ))
		{
			// Walks from the end so a removal never shifts an element not yet visited. The first
			// non-Menu element met ends the whole pass, leaving earlier elements unchecked.
			for (int i=Menus.size()-1;i >=0;i--)
			{
				if(!(Menus.get(i) instanceof Menu))
					return;
				Menu me = (Menu)Menus.get(i);
				
				if(me.getParent() == null)
				{
					Menus.remove(i);
					continue;
				}
												
				// Only menus whose parent's SysFuncID is "M000000000" are kept; parentless ones
				// were already removed above.
				if(!me.getParent().getSysFuncID().equals("M000000000"))
					Menus.remove(i);
			}
		}
		else
			return;
	}	
}
