/*
 * Builds a Swing tree-table view of sales accounts and their opportunities, with the statistic
 * columns chosen by the user. tranAccGroupToAccOppsTreeTableNode flattens an account-group tree
 * into a root row, one row per sales account and one child row per opportunity of that account.
 * Each row puts its data in statisMap, and getValue passes that map to the InterfaceStatist at the
 * column's position. The column lists are static and are built when the class loads, so a change
 * made through showSelectDialog or setStatistMeths alters the columns of every row at once.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.ebs.PanelTableColSelect;
import com.ixnetra.essp.orgcoll.sales.Opportunity;
import com.ixnetra.essp.orgcoll.statist.InterfaceStatist;
import com.ixnetra.essp.orgcoll.statist.OppDataStatist;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class SalesAccOppTableRow
    extends AbstractTreeTableRow {
	String     groupName = "Sales";
	Object     data;

	/**
	 * Holds one entry, keyed "Opportunity" or "Account", whose values are handed to each statistic
	 * to compute a cell.
	 */
	HashMap    statisMap;
	/**
	 * All available statistic columns, the default subset, and the currently shown subset; shared
	 * by every row.
	 */
	static Vector     fullMeths;
	static Vector     defaultMeths;
    static Vector     statistMeths;
    static {
    	getStatistMeths();
    }

	/**
	 * Set in the constructor to drop all fraction digits, so money cells show whole amounts only.
	 */
	private NumberFormat nf = NumberFormat.getInstance();

	public SalesAccOppTableRow(Object data)
	   {
	   this.data = data;
	   statisMap   = new HashMap();
       if(data instanceof Opportunity)
           statisMap.put("Opportunity", data);  //based on opp object
       else statisMap.put("Account", data);    //These all ar under an account

       nf.setMaximumFractionDigits(0);
       nf.setMinimumFractionDigits(0);
	   }


    /**
     * Column 0 is the row label; column n shows statistMeths element n-1, so the count is one more
     * than the shown statistics.
     */
    public int getColumnCount() {
       return statistMeths.size() + 1;
    }

    /**
     * The text gets two trailing spaces and takes its alignment from the statistic of that column.
     */
    public JComponent getRender(int coln)
        {
        JLabel label = new JLabel(getValue(coln) + "  ");
        label.setHorizontalAlignment(((InterfaceStatist)statistMeths.get(coln-1)).getAlig());
        return label;
        }

    public Color getColor(int coln)
        {
        return Color.black;
        }

    public String getColumnName(int coln)
        {
        if(coln == 0)return groupName;
        else return ((InterfaceStatist)statistMeths.get(coln-1)).getStatistName();
        }

    /**
     * Walks the subtree depth-first and maps each non-group node's user object, read as an account
     * id, to its Account, leaving out ids with no account.
     */
    private static  HashMap getNodeAccounts(DefaultMutableTreeNode pNode)
         {
         HashMap tt = new HashMap();
         Enumeration enumeration = pNode.depthFirstEnumeration();
         DefaultMutableTreeNode node;
         while(enumeration.hasMoreElements())
            {
            node = (DefaultMutableTreeNode)enumeration.nextElement();
            if(!(node instanceof AccountGroup))
                {
                String key = (String)node.getUserObject();
                Account acc = Account.getAccountById(key);
                if(acc != null)tt.put(key, acc);
                }
            }
         return tt;
         }


	/**
	 * A String is taken as an account id and shown as that account; the root row holds the group
	 * tree node itself and falls to the last branch.
	 */
	public String toString()
	   {
	   if(data == null)return "no data";
	   if(data instanceof Opportunity)
           return data.toString();
       else if(data instanceof String)
           return Account.getAccountById((String)data).toString();
	   else return data.toString();
	   }


    public Class getColumnClass(int coln) {
        return Object.class;
    }

    /**
     * An empty statisMap gives blank cells; StdMoney results are formatted as money and anything
     * else is turned into text.
     */
    public Object getValue(int coln)
        {
        if(coln == 0)return toString();
        if((statisMap == null) || (statisMap.size() == 0))return "";
        Object tv = ((InterfaceStatist)statistMeths.get(coln-1)).getValue(statisMap.values());
        if(tv instanceof StdMoney)return toMoneyStr((StdMoney)tv);
        return tv+"";
        }


    /**
     * For example an amount of 1234.56 comes out as the money flag followed by 1235 in the default
     * locale's number form.
     */
    protected String toMoneyStr(StdMoney m)
        {
        return StdMoney.getStdMoneyFlag()+nf.format(m.getStdAmount());
        }

    public void setValue(int coln, Object anObject) {
    }

    public boolean isCellEditable(int coln)
        {
        return false;
        }

   /**
    * The result has three levels only: the root row, one row per account, and that account's
    * opportunities, so the group hierarchy is not kept.
    */
   protected static DefaultMutableTreeNode tranAccGroupToAccOppsTreeTableNode(DefaultMutableTreeNode root, String rootName)
    {
    SalesAccOppTableRow accOppRow = new SalesAccOppTableRow(root);
    accOppRow.setGroupName(rootName);

    DefaultMutableTreeNode newRoot = new DefaultMutableTreeNode(accOppRow);
    Enumeration enumeration = root.depthFirstEnumeration();
    DefaultMutableTreeNode node;
    String  userObj;
    while(enumeration.hasMoreElements())
        {
        node = (DefaultMutableTreeNode)enumeration.nextElement();
        if(!(node instanceof AccountGroup))
             {
             userObj = (String)node.getUserObject();  //account id
             Account acc = Account.getAccountById(userObj);
             // Only accounts whose type is "1" or "9" are kept.
             if(!acc.getAccountType().equals("1") && !acc.getAccountType().equals("9"))continue;

             accOppRow = new SalesAccOppTableRow(userObj);
             DefaultMutableTreeNode a_tn = new DefaultMutableTreeNode(accOppRow);
             // An account reached through more than one group is added once, because isChild
             // compares the rows' data, here equal id strings.
             if(!isChild(newRoot, a_tn)) //parent's child has not this node
                 {
                 newRoot.add(a_tn);//newRoot expand to make sure accgroup existed
                 Opportunity[] opps = Opportunity.getOppsByAccId(userObj);
                 for(int p=0; p<opps.length; p++)
                     {
                     Opportunity opp = opps[p];
                     accOppRow = new SalesAccOppTableRow(opp);
                     DefaultMutableTreeNode o_tn = new DefaultMutableTreeNode(accOppRow);
                     a_tn.add(o_tn); //a_tn expand to make sure accounts info
                     }
                 }
            }
        }

    return newRoot;
    }


    /**
     * Only direct children are checked, which is enough because every account row is added
     * straight under the new root.
     */
    private static boolean isChild(DefaultMutableTreeNode parent,  DefaultMutableTreeNode child)
        {
        Enumeration enumeration=parent.children();
        Object o_node;
        Object c_node = ((SalesAccOppTableRow)child.getUserObject()).getData();
        while(enumeration.hasMoreElements())
            {
            o_node = ((SalesAccOppTableRow)((DefaultMutableTreeNode)enumeration.nextElement()).getUserObject()).getData();
            if(o_node.equals(c_node))return true;
            }

        return false;
        }


    /**
     * The panel height depends on the size of the full list; on a yes answer the shown list is
     * refilled in place and true is returned so the caller can rebuild the table.
     */
    public static  boolean showSelectDialog(Component cmpt)
	     {
	     PanelTableColSelect panel = new PanelTableColSelect(fullMeths.toArray(), statistMeths.toArray());
	     if(fullMeths.size()>18)
	           panel.setPreferredSize(new Dimension(280, 400));
	     else panel.setPreferredSize(new Dimension(280, 200));

	     if(JOptionPane.showConfirmDialog(cmpt, panel) == JOptionPane.YES_OPTION)
	         {

	         Object[] objects = panel.getShowObjects();
	         // Clearing the same Vector instead of replacing it keeps every holder of the
	         // reference in step.
	         statistMeths.clear();
	         for(int i=0; i<objects.length; i++)
	             statistMeths.add(objects[i]);

	          return true;
	         }
	     else return false;
	     }

	   protected synchronized static void initStatistMeths()
	       {
	       fullMeths = new Vector();
           fullMeths.add( new OppDataStatist("Close Date", "OPP_CLOSE_DATE"));
           fullMeths.add( new OppDataStatist("Description", "OPP_DESCRIPTION"));
           fullMeths.add( new OppDataStatist("   Revenue", "OPP_REVENUE"));
           fullMeths.add( new OppDataStatist("Probability", "OPP_PROBABILITY"));
           fullMeths.add( new OppDataStatist("Forecast", "OPP_FORECAST"));
           fullMeths.add( new OppDataStatist("Sales_Method", "OPP_SALES_METHOD"));
           fullMeths.add( new OppDataStatist("Sales Stage", "OPP_SALES_STAGE"));
           fullMeths.add( new OppDataStatist("Currency", "OPP_CURRENCY"));
           fullMeths.add( new OppDataStatist("Create Date", "OPP_CREATE_DATE"));
           fullMeths.add( new OppDataStatist("Reason Won/Lost", "OPP_REASON_WON_LOST"));
           fullMeths.add( new OppDataStatist("Contact Code", "OPP_CONTACT_CODE"));
           fullMeths.add( new OppDataStatist("Grade", "OPP_GRADE"));
           fullMeths.add( new OppDataStatist("Status", "OPP_STATUS"));
           fullMeths.add( new OppDataStatist("Contract Code", "OPP_CONTRACT_CODE"));
           fullMeths.add( new OppDataStatist("Budget Charge", "OPP_BUDGET_CHARGE"));
           fullMeths.add( new OppDataStatist("Actual Charge", "OPP_ACTUAL_CHARGE"));
           fullMeths.add( new OppDataStatist("Business Area", "OPP_BUSINESS_AREA"));
           fullMeths.add( new OppDataStatist("Currency Budget", "OPP_CURRENCY_B"));

           // Picks Grade, Close Date, Revenue, Probability, Budget Charge, Actual Charge and Sales
           // Stage by index, in that display order.
           defaultMeths = new Vector();
           defaultMeths.add( fullMeths.get(11));
           defaultMeths.add( fullMeths.get(0));
           defaultMeths.add( fullMeths.get(2));
           defaultMeths.add( fullMeths.get(3));
           defaultMeths.add( fullMeths.get(14));
           defaultMeths.add( fullMeths.get(15));
           defaultMeths.add( fullMeths.get(6));

           // A shallow copy, so editing the shown list leaves the default list as it was while
           // both share the same statistic objects.
           statistMeths = (Vector)defaultMeths.clone();
	       }


	public static Vector getStatistMeths()
         {
         if(statistMeths == null)initStatistMeths();
         return statistMeths;
         }

    public static DefaultTreeModel getAccOppTreeModelByUserId(String userid)
        {
        // Works on deep clones of every group model instead of the map's own instances, then
        // narrows them to the user's view before flattening.
        Object[] groups = AccountGroup.getGroupModelMap().values().toArray();
        AccountGroup[] gs = new AccountGroup[groups.length];
        for(int p=0; p<gs.length; p++)gs[p] = ((AccountGroup)groups[p]).deepClone(); //保证结构
        DefaultMutableTreeNode rootNode = EbsTableRow.filtrateUserEbs(gs, userid, "All My Accounts"); //user-view
        rootNode = tranAccGroupToAccOppsTreeTableNode(rootNode, "Sales Accounts");
        return new DefaultTreeModel(rootNode);
        }

    public Object getData()
        {
        return data;
        }

    public static Vector getFullMeths()
        {
        if(fullMeths == null)initStatistMeths();
        return fullMeths;
        }

     public static Vector getDefaultMeths()
        {
        if(defaultMeths == null)initStatistMeths();
        return defaultMeths;
        }

     /**
      * Copies the given elements into the existing Vector, keeping that instance shared.
      */
     public static void setStatistMeths(Vector statistMeths1)
        {
        if(statistMeths == null)statistMeths = new Vector();
        statistMeths.clear();
        statistMeths.addAll(statistMeths1);
        }

     public String getGroupName()
         {
         return groupName;
         }

     public void setGroupName(String groupName)
         {
         this.groupName = groupName;
         }

}
