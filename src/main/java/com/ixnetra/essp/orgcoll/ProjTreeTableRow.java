/*
 * Wraps one Account as a row of an eight-column tree table, showing its name, code, manager, four
 * dates and status, and colouring the row by status. getValue turns each account field into
 * display text, resolving the manager id to a person's name and blanking dates in 1970. setValue
 * writes edits back to the account for the name and manager columns only. getAccount hands back
 * the wrapped account.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.HumanResource;

import java.awt.Color;

public class ProjTreeTableRow
    extends AbstractTreeTableRow
        {
        public final static Color PLANNED_COLOR       = new Color(0xcc, 0x33, 0x00);//红色
        public final static Color WAITINGAPROVE_COLOR = new Color(0x0b, 0x05, 0xff);//宝睿兰色
        public final static Color APPROVED_COLOR      = Color.BLUE;//蓝色
        public final static Color CLOSED_COLOR        = new Color(0xb4, 0xb4, 0xb4);//灰色
        public final static Color ERR_COLOR           = Color.lightGray;

        /**
         * The single source for every cell; it may be null, which getColor and getValue report
         * rather than fail on.
         */
        Account   account;

        /**
         * Fixes the column layout here, so the column indexes used in getValue and setValue must
         * match these names.
         */
        public  ProjTreeTableRow(Account account)
        	{
            this.account = account;
            super.setColumnCount(8);
            super.setColumnName(0, "EBS");
            super.setColumnName(1, "Code");
            super.setColumnName(2, "Manager");
            super.setColumnName(3, "Planned Start");
            super.setColumnName(4, "Planned Finish");
            super.setColumnName(5, "Actual Start");
            super.setColumnName(6, "Actual Finish");
            super.setColumnName(7, "Status");
        	}


        /**
         * The colour depends only on the account status, so every column of a row gets the same
         * colour; a status outside the four compared strings yields null.
         */
        public Color getColor(int col_index)
            {
            if (account == null || account.getStatus() == null)return ERR_COLOR;
            if (account.getStatus().equals("Planed"))
                {
                return PLANNED_COLOR;
                }
            else if (account.getStatus().equals("Waiting Aprove"))
                {
                return WAITINGAPROVE_COLOR;
                }
            else if (account.getStatus().equals("Approved"))
                {
                return APPROVED_COLOR;
                }
            else if (account.getStatus().equals("Closed"))
                {
                return CLOSED_COLOR;
                } else
                {
                return null;
                }
            }

        public Class getColumnClass(int col_index)
            {
            return Object.class;
            }


        /**
         * Column 0 renames the account and column 2 stores the text as the manager id; column 1 is
         * only printed, and other columns are ignored.
         */
        public void setValue(int col_index, Object o)
        	{
            switch (col_index)
                {
                case 0:
                	System.out.println("0:" + o.toString());
                    account.setAccountName(o.toString());break;
                case 1:
                	System.out.println("1:" + o.toString());break;
                case 2:
                	System.out.println("2:" + o.toString());
                	account.setManager(o.toString());break;
                }

        	}


        /**
         * Each case builds display text from one account field; any null result is turned into an
         * empty string on return.
         */
        public Object getValue(int col_index)
        	{
        	String result = "not defined";
        	if (account == null)return "Not define or has deleted";
            switch (col_index)
        		{
                case 0:
                	result = account.getAaccountName();
                	break;
                case 1:result = account.getAccountCode();break;
                case 2:

                	String manager =  account.getManager();
                	// An empty or missing manager id shows "<Non>"; an id with no matching person
                	// shows the id after "n/a", e.g. "E17" gives "n/aE17".
                	if(manager == null || manager.length() == 0)
                	    result = "<Non>";
                	else
                	    {
                        HumanResource person = HumanResource.getPersonsById(manager);
                        if(person!=null)
                        result = person.getName();
                        else result = "n/a"+manager;
                	    }
                	break;
                // Dates keep the first ten characters of their text form; a value whose year part
                // reads "1970" is treated as unset and shown blank.
                case 3:
                	result = account.getPlanStart().toString().substring(0,10);
                	if(result.substring(0,4).equals("1970"))
                	    result = null;break;
                case 4:
                	result = account.getPlanFinish().toString().substring(0,10);
                	if(result.substring(0,4).equals("1970"))
            	    	result = null;break;
                case 5:
                	result = account.getActualStart().toString().substring(0,10);
                	if(result.substring(0,4).equals("1970"))
                	    result = null;break;
                case 6:
                	result = account.getActualFinish().toString().substring(0,10);
                	if(result.substring(0,4).equals("1970"))
            	    	result = null;break;
                case 7:result = account.getStatus();break;
        		}

        	return result == null?"":result;
        	}


        public Account getAccount()
        	{
            return account;
        	}
        }
