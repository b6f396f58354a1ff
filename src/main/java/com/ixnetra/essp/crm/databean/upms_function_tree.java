/*
 * Reads and edits a function tree kept as a flat Vector of upms_function nodes, where each node
 * points to its parent through FATHER_ID and a null parent marks a root. sortbyOrderNO selects one
 * parent's direct children in ORDER_NO order. It underlies getroots and the recursive displayTree
 * and displayAddTree renderers. Those renderers append one HTML table row per node to a growing
 * string, and descend into a child only when that child's FATHER_ID has ISVISIABLE 1. dealclick
 * flips that flag to expand or collapse a node. changeroot passes a moved node's descendants and
 * later siblings to commonBean.
 */
package com.ixnetra.essp.crm.databean;

import java.util.Vector;

public class upms_function_tree{

  public upms_function_tree() {
  }

  /**
   * Replaces &, <, >, " and ' with entities, so ids and names can sit in HTML text and in
   * single-quoted attributes. For example, "a<b" becomes "a&lt;b". String.valueOf turns a null
   * argument into the text "null" instead of failing.
   */
  private static String escapeHtml(String text)
  {
    String s = String.valueOf(text);
    StringBuffer out = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '&': out.append("&amp;"); break;
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '"': out.append("&quot;"); break;
        case '\'': out.append("&#39;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }

  public static Vector getvalidFunction()
  {
	Vector validFunctions = new Vector();
	// Vector.clone is shallow: the list is new, but the nodes in it are the same objects
	// commonBean holds.
	Vector  Functions = (Vector)commonBean.getAll().clone();//所有节点包括childs  
	  
	for(int i=0;i<Functions.size();i++)
	{
		upms_function fun=(upms_function)Functions.get(i);
	   // Keeps nodes whose ISVALID is any non-zero value and whose TYPE is not "process". A node
	   // with a null TYPE throws NullPointerException here.
	   if (fun.getISVALID()!=0&&(!fun.getTYPE().equals("process")))
		 {
			 validFunctions.add(fun);
		 }

	}
	return validFunctions;
  }

  /**
   * Both ids are looked up in allfunctions with getFunctionByID. Only the moved node's descendants
   * and its later siblings under the old parent are passed to commonBean. The moved node's own
   * record is not changed in this method.
   */
  public static void changeroot(String funcid,String new_fatherid,Vector allfunctions)
  {
       upms_function func=getFunctionByID(allfunctions,funcid); //当前要改变根节点的节点a
       int no= func.getORDER_NO(); //当前要改变的节点a的orderno

       upms_function newfuncfather=getFunctionByID(allfunctions,new_fatherid); 
       //当前节点a要变成的新的父节点g的level
       int layer_func=func.getLAYER();//当前要改变的节点a的layer
       int layer_funcfather=newfuncfather.getLAYER();
       // Example: moving a node at layer 3 under a new parent at layer 1 gives 3 - 1 - 1 = 1. That
       // offset is passed for every descendant.
       int layer_offset=layer_func-layer_funcfather-1;//需要将当前所有子节点的layerINFO-layer_offset

       Vector allchildren=new Vector();
       // getAllChildren collects descendants only, so the node being moved is not in allchildren.
       allchildren=getAllChildren(allfunctions,funcid,allchildren);//当前a下面所有的child
       System.out.println(allchildren.size());
       for(int i=0;i<allchildren.size();i++)
       {
            upms_function fun=(upms_function)allchildren.get(i);
            String functionid=fun.getFUNCTION_ID();
         commonBean.changefather_dealchildren(functionid,layer_offset);
         }

      // Siblings come from the old parent's children in ORDER_NO order. Each one whose ORDER_NO is
      // above the moved node's is passed to commonBean.changefather_dealchildren_orderno. For
      // example, with a moved node at 2 and siblings at 1, 3 and 4, the siblings at 3 and 4 are
      // passed.
      if(func.getFATHER_ID()!=null)
      {
        upms_function oldfuncfather=func.getFATHER_ID();
        String fatherid=oldfuncfather.getFUNCTION_ID(); 
         Vector childs=sortbyOrderNO(fatherid,allfunctions);

         for(int i=0;i<childs.size();i++)
           {
             upms_function fu=(upms_function)childs.get(i);
            if(fu.getORDER_NO()>no)
              {
                 String id=fu.getFUNCTION_ID();
                 commonBean.changefather_dealchildren_orderno(id);  
              }
          
          }
      }

  }

  /**
   * A node counts as a father when ISLEAF is any value other than 1. The input order is kept.
   */
  public static Vector getAllfather(Vector Functions)
  {
     Vector allfather=new Vector();
     for(int i=0;i<Functions.size();i++)
       {
           upms_function fun=(upms_function)Functions.get(i);
          if(fun.getISLEAF()!=1)
               allfather.add(fun);
       }
      return allfather;
    }

  /**
   * Returns the direct children of FatherID, ordered by ORDER_NO. A null FatherID matches nothing
   * and gives an empty Vector.
   */
  public static Vector sortbyOrderNO(String FatherID,Vector funcs)
    {
       Vector result=new Vector();
       Vector result2=new Vector();
      
      for(int i=0;i<funcs.size();i++)
        {
           upms_function func=(upms_function)funcs.get(i);
           String fatherid="";
          // A null parent, or a parent whose FUNCTION_ID is null, counts as parent id "". This is
          // how getroots finds roots.
          if(func.getFATHER_ID()==null) fatherid="";
          else
          {
              upms_function func_father=func.getFATHER_ID();
              if(func_father.getFUNCTION_ID() != null)   
              fatherid=func_father.getFUNCTION_ID();
          }
          if(fatherid.equals(FatherID))
              result2.add(func);
        }

       // ORDER_NO values are matched against 1 through funcs.size(). For example, in a list of 4
       // nodes, children with ORDER_NO 2, 1 and 5 come back as [the 1, the 2]. Children with equal
       // ORDER_NO are all added, in list order.
       for(int j=1;j<funcs.size()+1;j++)
       {         
          for(int m=0;m<result2.size();m++)
          {
            upms_function func2=(upms_function)result2.get(m);
            if(func2.getORDER_NO()==j)
              {  System.out.println(result2.size());
                 result.add(func2); 
              }
          }

        }
       return result;
    }


  /**
   * Roots are the nodes whose parent id resolves to "" in sortbyOrderNO, in ORDER_NO order.
   */
  public static Vector getroots(Vector functions) {
    Vector roots = new Vector();

      roots=sortbyOrderNO("",functions);

    return roots;
  }

  /**
   * Appends to the children Vector it is given and returns that same Vector, in depth-first
   * preorder. For example, with A→B→C, a call for "A" adds B and then C.
   */
  public static Vector getAllChildren(Vector functions,String FatherID,Vector children)
  {	 
     String fatherid="";
    for(int i=0;i<functions.size();i++)
      { 
        upms_function func=(upms_function)functions.get(i);
         if(func.getFATHER_ID()!=null)
         {
             upms_function func_father=func.getFATHER_ID();
             if(func_father.getFUNCTION_ID() != null)   
               fatherid=func_father.getFUNCTION_ID();
             
             if(fatherid.equals(FatherID))
              {
                String funcid=func.getFUNCTION_ID();
                children.add(func); 
                children=getAllChildren(functions,funcid,children);
              } 
         }
      } 
   
   return children;
  }

  /**
   * Builds one row for root, then recurses into its children, threading htmlstr through each call.
   * The row for click_id gets CSS class "clicked" instead of "mymenu".
   */
  public static String displayTree(upms_function root, Vector functionarray, String htmlstr,String click_id)
  {
      String blank = "";
      String img="";
    
         String cssstring="mymenu";
        // A root with a null FUNCTION_ID throws NullPointerException here. A null click_id simply
        // never matches.
        if(((root.getFUNCTION_ID()).equals(click_id)))
        {
            cssstring="clicked";
        }
      

    // Indents by seven &nbsp; per LAYER, so layer 2 gives 14.
    for(int i = 0;i <root.getLAYER();i++)
     {
       blank+="&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
     }
    // Any ISLEAF value other than 0 is drawn as a leaf row, with no folder link and no recursion.
    if(root.getISLEAF()==0)//ContextConstants.FUNCTION_LEAF_NO 不是最后一级
    {
     if(root.getISVISIABLE()==1)//ContextConstants.FUNCTION_VISIBLE
       {     img="open_folder";
            htmlstr +="<tr><td height='18'>" +  blank+"<a href='upms_function.jsp?param_id="+escapeHtml(root.getFUNCTION_ID())+"'><img border='0' src='image/"+img+".gif'></a>&nbsp;<a href='upms_function.jsp?click_id="+escapeHtml(root.getFUNCTION_ID())+"'  class='"+cssstring+"' ><font class='oracelldate'><b>"+escapeHtml(root.getNAME()) + "</b></font></a></td></tr>\r\n";
       }
     else
       {   img="closed_folder";
            htmlstr +="<tr><td height='18'>" + blank+"<a href='upms_function.jsp?param_id="+escapeHtml(root.getFUNCTION_ID())+"'><img border='0' src='image/"+img+".gif'></a>&nbsp;<a href='upms_function.jsp?click_id="+escapeHtml(root.getFUNCTION_ID())+"'  class='"+cssstring+"' ><font class='oracelldate'><b>"+escapeHtml(root.getNAME()) + "</b></font></a></td></tr>\r\n";

       }
         // Children are drawn in ORDER_NO order. A child is drawn only when its FATHER_ID object
         // has ISVISIABLE 1, so a collapsed node shows its own row but none of its children.
         if(sortbyOrderNO(root.getFUNCTION_ID(),functionarray).size()>0){
         Vector funcs = sortbyOrderNO(root.getFUNCTION_ID(),functionarray);
        
         for(int j =0;j<funcs.size();j++)         
         {    
           System.out.println("hellohello");
            upms_function fun=(upms_function)funcs.get(j);
             if(fun.getFATHER_ID()!=null){      
            if(fun.getFATHER_ID().getISVISIABLE() == 1)//ContextConstants.FUNCTION_VISIBLE
            {
                
               htmlstr =displayTree(fun, functionarray, htmlstr,click_id);
             }
              }
         }
         }
     }
    else{
      htmlstr +="<tr><td height='18'>" + blank+"<img border='0' src='image/icon1.gif'>&nbsp;<a href='upms_function.jsp?click_id="+escapeHtml(root.getFUNCTION_ID())+"'  class='"+cssstring+"' ><font class='oracelldate'>"+escapeHtml(root.getNAME()) + "</font></a></td></tr>\r\n";

    }
    
    return htmlstr;
  }

  /**
   * Follows the same layout and recursion as displayTree, but the rows have no anchors. The CSS
   * class is "funcadd", or "clicked" for the node matching click_id.
   */
  public static String displayAddTree(upms_function root, Vector functionarray, String htmlstr,String click_id)
  {
      String blank = "";
      String img="";
     
        String cssstring="funcadd";
        if(((root.getFUNCTION_ID()).equals(click_id)))
        {
            cssstring="clicked";
        }
     

    for(int i = 0;i <root.getLAYER();i++)
     {
       blank+="&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
     }
    if(root.getISLEAF()==0)//ContextConstants.FUNCTION_LEAF_NO 不是最后一级
    {
     if(root.getISVISIABLE()==1)//ContextConstants.FUNCTION_VISIBLE
     {  img="open_folder";
       htmlstr +="<tr><td height='18'>" + blank+"<img border='0' src='image/"+img+".gif'>&nbsp;<font class='"+cssstring+"'><b>"+escapeHtml(root.getNAME()) + "</b></font></td></tr>\r\n";
       }
     else
      { img="closed_folder";
       htmlstr +="<tr><td height='18'>" +  blank+"<img border='0' src='image/"+img+".gif'>&nbsp;<font class='"+cssstring+"'><b>"+escapeHtml(root.getNAME()) + "</b></font></td></tr>\r\n";
       }
        if(sortbyOrderNO(root.getFUNCTION_ID(),functionarray).size()>0){
         Vector funcs = sortbyOrderNO(root.getFUNCTION_ID(),functionarray);
         
         for(int j =0;j<funcs.size();j++)         
         {      upms_function fun=(upms_function)funcs.get(j);
             if(fun.getFATHER_ID()!=null){
            if(fun.getFATHER_ID().getISVISIABLE() == 1)//ContextConstants.FUNCTION_VISIBLE
                htmlstr =displayAddTree(fun, functionarray, htmlstr,click_id);
             }
         }
        }
     }
    else{
      htmlstr +="<tr><td height='18'>" + blank+"<img border='0' src='image/icon1.gif'>&nbsp;<font class='"+cssstring+"' >"+escapeHtml(root.getNAME()) + "</font></td></tr>\r\n";

    }
    return htmlstr;
  }

  /**
   * This version has no clicked highlight, so every row uses class "mymenu". Leaf rows carry an
   * empty width attribute on the tr.
   */
  public static String displayTree(upms_function root, Vector functionarray, String htmlstr)
  {
     String blank = "";
     String img="";
      for(int i = 0;i <root.getLAYER();i++)
     {
       blank+="&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
     }
     if(root.getISLEAF()==0)//ContextConstants.FUNCTION_LEAF_NO 不是最后一级
     {
       if(root.getISVISIABLE()==1)//ContextConstants.FUNCTION_VISIBLE
         {       img="open_folder";
            htmlstr +="<tr><td height='18'>" + blank+"<a href='upms_function.jsp?param_id="+escapeHtml(root.getFUNCTION_ID())+"'><img border='0' src='image/"+img+".gif'></a>&nbsp;<a href='upms_function.jsp?click_id="+escapeHtml(root.getFUNCTION_ID())+"'  class='mymenu' ><font class='oracelldate'><b>"+escapeHtml(root.getNAME()) + "</b></font></a></td></tr>\r\n";
         }
     else
       {   img="closed_folder";
            htmlstr +="<tr><td height='18'>" + blank+"<a href='upms_function.jsp?param_id="+escapeHtml(root.getFUNCTION_ID())+"'><img border='0' src='image/"+img+".gif'></a>&nbsp;<a href='upms_function.jsp?click_id="+escapeHtml(root.getFUNCTION_ID())+"'  class='mymenu' ><font class='oracelldate'><b>"+escapeHtml(root.getNAME()) + "</b></font></a></td></tr>\r\n";
       }
         if(sortbyOrderNO(root.getFUNCTION_ID(),functionarray).size()>0){
         Vector funcs = sortbyOrderNO(root.getFUNCTION_ID(),functionarray);
     
         for(int j =0;j<funcs.size();j++)         
         {     upms_function fun=(upms_function)funcs.get(j);
               if(fun.getFATHER_ID()!=null)         {
            if(fun.getFATHER_ID().getISVISIABLE() == 1)//ContextConstants.FUNCTION_VISIBLE
            {
               htmlstr =displayTree(fun, functionarray, htmlstr);
             }
               }
         }
         }
     }
    else{
     htmlstr +="<tr width=''><td height='18'>" + blank+"<img border='0' src='image/icon1.gif'>&nbsp;<a href='upms_function.jsp?click_id="+escapeHtml(root.getFUNCTION_ID())+"'  class='mymenu' ><font class='oracelldate'>"+escapeHtml(root.getNAME()) + "</font></a></td></tr>\r\n";

    }
    return htmlstr;
  }

   /**
    * Concatenates the HTML of each root's subtree, in root ORDER_NO order. An empty list or a list
    * with no roots gives "".
    */
   public static String getTree(Vector functionArray)
  {
    String htmlstring = "";
    Vector roots = getroots(functionArray);
    for(int i =0;i<roots.size();i++)
    {
      upms_function func = (upms_function)roots.get(i);
      htmlstring = displayTree(func,functionArray,htmlstring);
    }
    return htmlstring;
  } 

   public static String getTree(Vector functionArray,String click_id)
  {
    String htmlstring = "";
    Vector roots = getroots(functionArray);
     // A null click_id returns "" without drawing anything, even when roots exist.
     if(click_id==null)
        return  htmlstring;
     else
     {
         for(int i =0;i<roots.size();i++)
         {
             upms_function func = (upms_function)roots.get(i);
             htmlstring = displayTree(func,functionArray,htmlstring,click_id);
         }
     }

    return htmlstring;
  }    

      /**
       * Gives "" when click_id is null. Otherwise it joins displayAddTree output for each root, in
       * ORDER_NO order.
       */
      public static String getAddTree(Vector functionArray,String click_id)
  {
    String htmlstring = "";
    Vector roots = getroots(functionArray);
    if(click_id==null)
        return htmlstring;
    else
    {
        for(int i =0;i<roots.size();i++)
        {
         upms_function func = (upms_function)roots.get(i);
         htmlstring = displayAddTree(func,functionArray,htmlstring,click_id);
        }
     }
    return htmlstring;
  } 

  /**
   * Only the first node with a matching FUNCTION_ID is changed. The node object itself is mutated,
   * so every Vector holding it sees the new flag. A node with a null FUNCTION_ID that is checked
   * before the match throws NullPointerException.
   */
  public static Vector dealclick(Vector funcs,String func_id)
  {
    if(funcs==null)
        return funcs;
    if(func_id==null)
        return funcs;
	    for(int i=0;i<funcs.size();i++)
   {
       upms_function fun=(upms_function)funcs.get(i);
       if(fun.getFUNCTION_ID().equals(func_id))
       {
          int vis=fun.getISVISIABLE();
          // 1 becomes 0, and any other value, such as 0 or 2, becomes 1.
          if(vis==1)vis=0;
          else vis=1;
          fun.setISVISIABLE(vis);
        funcs.setElementAt(fun,i);
        break;
       }
    }
       return funcs;
  }

  /**
   * With a null list or a null func_id, returns a new blank upms_function rather than null. When a
   * node matches, the loop stops there and returns that node.
   */
  public static upms_function getFunctionByID(Vector funcs,String func_id)
  {
      upms_function fun=new upms_function();
      if(funcs==null)
        return fun;
      if(func_id==null)
        return fun;
      for(int i=0;i<funcs.size();i++)
        {
            fun=(upms_function)funcs.get(i);
            if(fun.getFUNCTION_ID().equals(func_id))
              break;
        }
      return fun;
  }     

  // Pads with leading zeros so that "M" plus the result is fulllength characters long
  public static String dealString(String string_a,int fulllength)
  {
    // Example: "7" with fulllength 3 is padded once to "07", because the loop update sets j to the
    // new length and then adds one. The result is "M07". A string already at least fulllength long
    // gets no zeros, so "1234" with 3 gives "M1234".
    String string_b=string_a;

    // A null string_a throws NullPointerException here.
    int length=string_a.length();

    for(int j=length;j<fulllength;j=string_b.length(),j++) string_b="0"+string_b;

     string_b="M"+string_b;

     return string_b;
  }

  public static void main(String[] args)
  {
    
  }
}
