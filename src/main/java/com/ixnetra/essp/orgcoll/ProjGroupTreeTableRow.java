/*
 * Turns an AccountGroup hierarchy into tree nodes for the tree table and acts as the row of one
 * group in that table. Nested groups become subtrees. Account children become ProjTreeTableRow
 * leaves, filtered by account type. Each row declares eight named columns and supplies values only
 * for the name and manager columns.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.HumanResource;

import javax.swing.tree.DefaultMutableTreeNode;

public class ProjGroupTreeTableRow extends AbstractTreeTableRow
{
  AccountGroup groupData;

  /**
   * Walks the group depth-first, keeping child order. A child that is not an AccountGroup is cast
   * to DefaultMutableTreeNode, and its user object, taken as a String id, is resolved through
   * Account.getAccountById.
   */
  public static DefaultMutableTreeNode tranAccGroupToTreeTableNode(AccountGroup group){
    ProjGroupTreeTableRow data = new ProjGroupTreeTableRow(group);
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(data);
    int count = group.getChildCount();
    for(int loop=0;loop<count;loop++){
      Object obj = group.getChildAt(loop);
      if (obj instanceof AccountGroup) {
        // Account group
        DefaultMutableTreeNode child =
            tranAccGroupToTreeTableNode(  (AccountGroup) obj);
        node.add(child);
      } else {
        // Accounts; only type "3" accounts are shown
        DefaultMutableTreeNode accountNode = (DefaultMutableTreeNode) obj;
        String id = (String)accountNode.getUserObject();
        Account account = Account.getAccountById(id);
        if (account.getAccountType().equals("3")) {
          ProjTreeTableRow modelData = new ProjTreeTableRow(account);
          DefaultMutableTreeNode childModelNode = new DefaultMutableTreeNode(
              modelData);
          node.add(childModelNode);
        }

      }
    }
    return node;
  }


  public ProjGroupTreeTableRow(AccountGroup group) {
    this.groupData = group;
    this.setColumnCount(8);
    this.setColumnName(0,"EBS");
    this.setColumnName(1,"Code");
    this.setColumnName(2,"Manager");
    this.setColumnName(3,"Planned Start");
    this.setColumnName(4,"Planned Finish");
    this.setColumnName(5,"Actual Start");
    this.setColumnName(6,"Actual Finish");
    this.setColumnName(7,"Status");
  }
  public boolean isCellEditable( int i ){
    return false;
  }
  /**
   * Column 0 and column 1 both write the name, and column 2 writes the manager. The group is
   * marked changed for any index, even one that stores nothing.
   */
  public void setValue(int index ,Object ave ){
    switch (index) {
    case 0:
      groupData.setName(ave.toString());
      break;
    case 1:
      groupData.setName(ave.toString());
      break;
    case 2:
      groupData.setManager(ave.toString());
      break;
    default:
      break;
    }
    groupData.setChanged(true);
  }

  /**
   * Only the name and manager columns have values, and every other column returns an empty string.
   * A null or empty manager shows "<Non>". A manager id that matches a person shows that person's
   * name. An unmatched id such as E7 shows "n/aE7".
   */
  public Object getValue(int index ){
    String obj = "";
    switch (index) {
    case 0:
      obj =  groupData.getName();
      break;
    case 1:
      obj = "";
      break;
    case 2:
      obj = groupData.getManager();
      if((obj)==null||obj.length()==0){
        obj = "<Non>";
      }else{
        HumanResource person = HumanResource.getPersonsById(obj);
        if(person!=null){
          obj = person.getName() ;
        }else{
          obj =  "n/a"+obj;
        }
      }
      break;

    default:
      break;
    }
    return obj;
  }

  public Class getColumnClass(int i){
    return Object.class;
  }

  public AccountGroup getGroupData(){
    return groupData;
  }



}
