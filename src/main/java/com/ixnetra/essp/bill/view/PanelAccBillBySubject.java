/*
 * Presents an account's per-subject bill comparison with one tab per time segment. The data comes
 * from a cache shared by the whole process or from the server, and is recomputed when none exists.
 * setAccId drives the flow: it fills allBillCompData, looks up the account, and then either builds
 * tabs from stored records or calls reCalculate followed by save. reCalculate rebuilds every tab
 * from the budget and bills, carries over the previous descriptions, and updates the cache. save
 * sends allBillCompData to the server on a background thread.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.bill.BillCompByAccSubject;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.TimeSegment;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

public class PanelAccBillBySubject extends JPanel {
    /**
     * Shared by all instances and keyed by account id, so a later panel for the same account
     * reuses the records without asking the server, including records that were recalculated.
     */
    static HashMap accDataBuf = new HashMap();
    Account account;
   BorderLayout borderLayout1 = new BorderLayout();
   JTabbedPane jTabbedPaneExpense = new JTabbedPane();
   JPanel jPanel1 = new JPanel();
   BillCompByAccSubject[] allBillCompData;
   JWinMessage msgWin;
   public PanelAccBillBySubject() {
      try {
        jbInit();
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
   }
   
   
   public void setAccId(String accId) {
   	
   	// The cache is checked before the server; a failed fetch is printed and nothing more is done,
   	// so stored data is not overwritten.
   	allBillCompData 
   		 =	(BillCompByAccSubject[]) accDataBuf.get(accId)	;  
	if(allBillCompData == null) {
		try {
			allBillCompData 
				 =	 BillCompByAccSubject.getFromServerByAccId(accId);
			accDataBuf.put(accId,allBillCompData);
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
	   
	}
	// The account is looked up even when the data came from the cache. reCalculate and save both
	// call account.getAccountId, so they need the account to exist.
	Account acc =  Account.getAccountById(accId);
	if(acc == null   ) {
		System.out.println("Account not found");
	}
	this.account = acc;
	 
	// An empty array is treated the same as no data: the records are regenerated from the budget
	// and then stored on the server.
	if(allBillCompData == null || allBillCompData.length == 0   ) {
		{
			this.reCalculate();   //重新生成数据
			try {
				this.save();
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
		}
	}
	else {
		
		// Whether the tabs are monthly is read from the first record's time segment, so all
		// records are assumed to share that granularity. Each tab gets the full array together
		// with its own segment string.
		TimeSegment aTimeSegment = new   TimeSegment(allBillCompData[0].getTimeSegment() );
		TimeSegment[] times = 
			   TimeSegment.getAllTimeSegment(aTimeSegment.isMonth());          
		  jTabbedPaneExpense.removeAll();
		  
		  for(int i=0; i< times.length ;i++)  {
			  String strTimeSegment = times[i].toString() ;
			   PanelAccATimeSubjectsBill testPanel 
					  = new PanelAccATimeSubjectsBill(allBillCompData,strTimeSegment);
			   jTabbedPaneExpense.add(testPanel,times[i].getName());
		  }
	}

   }
   
   protected void showMessage(String msg) {
   	// The message window is created once, on first use, and then reused. Its owner is whatever
   	// window contains this panel at that moment.
   	if( msgWin == null ) {
   		msgWin = new JWinMessage(this);
   		msgWin.setSize(400,300);
   	}
   	msgWin.setMessage(msg);
   	 {
 Toolkit toolkit = Toolkit.getDefaultToolkit();
    Dimension screenSize = toolkit.getScreenSize();
    Dimension frameSize =msgWin.getSize();
    // Centres the window on the screen, using its size clamped to the screen for the arithmetic. A
    // 400x300 window on a 1024x768 screen is placed at (312, 234).
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    msgWin.setLocation((screenSize.width - frameSize.width) / 2,
                     (screenSize.height - frameSize.height) / 2);
   }
    	msgWin.show();
   }
   protected void hideMessage() {
   	if(msgWin != null) {
   		msgWin.hide();
   	}
   }
   
   
   
   /**
    * Set while a save thread is running; a save requested in the meantime is dropped, not queued.
    */
   private  boolean inSaving;
   public void save() {
	   if( inSaving )
		   return;
	   inSaving = true;
	   Thread thread = new Thread( new Runnable() {
		   public void run()  {
                try {
					BillCompByAccSubject.saveToServer(account.getAccountId()
							,allBillCompData);
				} catch (Exception ex) {
				   JOptionPane.showMessageDialog(PanelAccBillBySubject.this,"Save error:"+ex);
				} 
				// The flag is cleared after both success and failure, so the next save can run.
				inSaving = false;
		   }
	   });
	   thread.start();
   }
   
   public void reCalculate() {
  	 String accId = account.getAccountId();
	  Bill [] bills = Bill.getBillByAccId(accId);
	  AccountBudget budget = account. getBudget() ;
	  // The budget is recalculated before any tab is built, so every segment panel reads current
	  // budget figures.
	  budget.reCalculate() ;
	  
	  boolean monthly = budget.isMonthly();
	  
	  TimeSegment[] times = 
		   TimeSegment.getAllTimeSegment(monthly);          
	  jTabbedPaneExpense.removeAll();
	  Vector vAllBillCompData = new Vector();
	  for(int i=0; i< times.length ;i++)  {
		  String strTimeSegment = times[i].toString() ;
		   PanelAccATimeSubjectsBill aPanel 
					= new PanelAccATimeSubjectsBill(budget
								,strTimeSegment,bills,account);
						jTabbedPaneExpense.add(aPanel
															,times[i].getName());
						// Each tab's rows are appended in segment order to form the new full
						// record set.
						vAllBillCompData.addAll(aPanel.getData()); 
				   
				  
	  }
	  // reset old desc
	  HashMap oldMap = mkBillCompMap(allBillCompData) ;
	  // The old records were indexed before allBillCompData is replaced. Descriptions then move to
	  // new records that have the same key.
	  allBillCompData = new BillCompByAccSubject[vAllBillCompData.size()];
	  vAllBillCompData.toArray(allBillCompData);
	  setOldDesc(oldMap,allBillCompData);
	  accDataBuf.put(accId,allBillCompData);
   }
   
   
   private void setOldDesc(HashMap oldMap, BillCompByAccSubject[] newData) {
	   for(int i=0;i< newData.length; i++) {
		   BillCompByAccSubject newBill = newData[i];
		   if( newBill != null ) {
			   // The key joins account id, time segment and subject id with tab characters,
			   // exactly as mkBillCompMap does. A record with no old match keeps the description
			   // it was built with.
			   String key = newBill.getAccId()+"\t"+newBill.getTimeSegment()+"\t"+newBill. getSubjectId() ;
			   BillCompByAccSubject oldBill  = (BillCompByAccSubject)oldMap.get(key);
			   if(oldBill  != null ) {
				   newBill.setDescription( oldBill.getDescription());
			   }
		   }
	   }
   }
   
/**
 * A null array gives an empty map, which is the case on a first recalculation. Null entries are
 * skipped, and when two records share a key, the later one wins.
 */
private HashMap mkBillCompMap(BillCompByAccSubject[] data) {
   if (data == null) {
      return new HashMap();
   }
   HashMap hmRtn = new HashMap(data.length) ;
	int i ;
	for(i=0;i<data.length; i ++   ) {
		BillCompByAccSubject aBill = data[i];
		if(aBill != null ) {
			String key = aBill.getAccId()+"\t"+aBill.getTimeSegment()+"\t"+aBill. getSubjectId() ;
			hmRtn.put(key,aBill);
			
		}
	}
	return hmRtn   ;
}
public static void main(String[] args) throws Exception {
	   try {
		  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	   } catch (Exception e) {
		  e.printStackTrace();
	   }
   PanelAccBillBySubject testPanel = new PanelAccBillBySubject();
   testPanel.setPreferredSize(new  Dimension(600,400));
   
	   testPanel.setAccId("14");
	   JOptionPane.showMessageDialog(null, testPanel);
  
  System.exit(0);
   }

   void jbInit() throws Exception {
      this.setLayout(borderLayout1);
      add(jTabbedPaneExpense,BorderLayout.CENTER);
      // A placeholder tab is shown until setAccId builds the real tabs.
      jTabbedPaneExpense.add(jPanel1,  "jPanel1");
   }
}
