/*
 * Swing panel for viewing, creating and updating a PWP item across up to five tabs (General,
 * Planning, Size&Work Hours, Defects, Performance). setComponentProperties must run first: it
 * stores the account, user, activity and new-or-existing flag, chooses which tabs and sub-panels
 * appear, and loads checkpoints, daily reports and plan items through HandleCheckPoint and
 * HandleServlet into the sub-panels. updateData later asks those sub-panels to write their edits
 * and sends selPwpItem with checkpoint and log lists to HandlePwpItem.insertPwp or updatePwp. The
 * static permission flag is shared by every instance and decides, with isNew and the PWP status,
 * both the layout and the save path.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.psp.databean.DailyReport;
import com.ixnetra.essp.psp.databean.PlanItem;
import com.ixnetra.essp.pwp.databean.CheckPoint;
import com.ixnetra.essp.pwp.databean.DefectLog;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandleCheckPoint;
import com.ixnetra.essp.pwp.handledatabean.HandlePwpItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class PWPPanel extends JPanel {

	/**
	 * Shared by all instances and replaced with HumanResource.getAllPersons() each time a PWPPanel
	 * is constructed.
	 */
	public static HumanResource[] hrList = null;
	/**
	 * The Format of date that is used while converting date to
	 * string,or converting string to date. The format is "yyyy-MM-dd" .
	 */
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * The PwpItem that is selected in the table or the one that
	 * is being created in this Panel.
	 * <p>
	 * Used to write values to other Panel objects and to get the value in this
	 * Panel.
	 */
	private PwpItem selPwpItem = new PwpItem();

	/**
	 * The CheckPoint vector list, used when updating a PWP in
	 * create_status.
	 */
	private Vector checkPointList = new Vector();

	/**
	 * The account that represents the user who has logined into the system.
	 */
	private Account account = new Account();
	/**
	 * The activity Id for the PWP panel and this Pwp item.
	 **/
	private String activityID = "";

	/**
	 * The ownerID of the user that has logined.
	 */
	private String userID = "";

	/**
	 * If it is a new Pwp,or it is a Pwp that is being selected in the table.
	 */
	private boolean isNew = false;

	/**
	 * Whether the current user has permission to review the PWP; together
	 * with the PWP status it decides which data is written in updateData.
	 */
	private static boolean permission = false;
	/**
	 * Static like permission, so setEditable affects every PWPPanel; this file only reads and
	 * writes it through isEditable and setEditable.
	 */
	private static boolean editable = true;

	/**
	 * Shown in the General tab's center in place of opinionPanel when the PWP is new, or when a
	 * reviewer opens one still in create_status; its table model supplies the checkpoints for
	 * insertPwp and for the reviewer update.
	 */
	PanelNewCheckPoint panelNewCheckPoint = new PanelNewCheckPoint();

	/* General */
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Tabs are added in jbInit, then removed or re-added by setComponentProperties to match the
	 * case being shown.
	 */
	JTabbedPane tabbedPanePwp = new JTabbedPane();
	JPanel panelGeneralOption = new JPanel();
	JPanel panelPlanning = new JPanel();
	JPanel panelSizeAndWorkHours = new JPanel();
	JPanel panelDefects = new JPanel();
	JPanel panelPerformance = new JPanel();
	GeneralPanel generalPanel = new GeneralPanel();
	OrganizationalOpinionPanel opinionPanel = new OrganizationalOpinionPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	ActualExePanel actualExePanel = new ActualExePanel();
	CheckPointPanel checkPointPanel = new CheckPointPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	TitledBorder titledBorder3;
	TitledBorder titledBorder4;

	/* Size and Work Hour */
	SizeAndWorkHourPanel sizeAndWorkHourPanel = new SizeAndWorkHourPanel();
	BorderLayout borderLayout4 = new BorderLayout();

	/* Defects */
	DefectsPanel defectsPanel = new DefectsPanel();
	DefectLogPanel defectLogPanel = new DefectLogPanel();
	BorderLayout borderLayout5 = new BorderLayout();

	/* Performance */
	PerformancePanel perfPanel = new PerformancePanel();
	/**
	 * A second opinion panel with its own border; setComponentProperties fills it and sets it
	 * editable for existing PWPs.
	 */
	OrganizationalOpinionPanel panelOrgOpinion = new OrganizationalOpinionPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	TitledBorder titledBorder5;
	TitledBorder titledBorder6;

	/**
	 * hrList is loaded before jbInit; any exception from either is printed and swallowed, so the
	 * panel can end up only partly built.
	 */
	public PWPPanel() {
		try {
			new HumanResource();
			hrList = HumanResource.getAllPersons();

			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the borders, nests each sub-panel in its tab (for example General holds opinionPanel
	 * in the center and generalPanel to the west), and finally hooks the defect log model so the
	 * defect totals follow every table change.
	 */
	void jbInit() throws Exception {
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "PWP Description");
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "PWP Review");
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "Plan");
		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "Checkpoint");
		titledBorder5 = new TitledBorder("");
		titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), "PWP Review");
		this.setLayout(borderLayout1);
		this.panelGeneralOption.setLayout(borderLayout2);

		this.opinionPanel.setBorder(titledBorder2);
		this.opinionPanel.setMinimumSize(new Dimension(292, 62));
		this.opinionPanel.setPreferredSize(new Dimension(615, 78));
		this.generalPanel.setBorder(titledBorder1);
		this.panelPlanning.setLayout(borderLayout3);
		this.actualExePanel.setBorder(titledBorder3);
		this.actualExePanel.setPreferredSize(new Dimension(10, 170));
		this.checkPointPanel.setBorder(titledBorder4);
		this.checkPointPanel.setPreferredSize(new Dimension(466, 200));
		this.panelSizeAndWorkHours.setLayout(borderLayout4);
		this.panelDefects.setLayout(borderLayout5);
		this.defectsPanel.setBorder(BorderFactory
				.createLineBorder(Color.black));
		this.panelPerformance.setLayout(borderLayout6);
		this.perfPanel.setBorder(null);
		this.panelOrgOpinion.setBorder(titledBorder6);
		this.panelPlanning.setPreferredSize(new Dimension(466, 450));
		this.panelDefects.setPreferredSize(new Dimension(454, 400));
		this.defectLogPanel.setPreferredSize(new Dimension(454, 300));
		this.add(this.tabbedPanePwp, BorderLayout.CENTER);
		this.tabbedPanePwp.add(panelGeneralOption, "General");
		this.tabbedPanePwp.add(panelPlanning, "Planning");
		this.tabbedPanePwp.add(panelSizeAndWorkHours, "Size&Work Hours");
		this.tabbedPanePwp.add(panelDefects, "Defects");
		this.tabbedPanePwp.add(panelPerformance, "Performance");
		this.panelGeneralOption.add(opinionPanel, BorderLayout.CENTER);
		this.panelGeneralOption.add(generalPanel, BorderLayout.WEST);
		this.panelPlanning.add(checkPointPanel, BorderLayout.CENTER);
		this.panelPlanning.add(actualExePanel, BorderLayout.NORTH);
		this.panelSizeAndWorkHours.add(sizeAndWorkHourPanel,
				BorderLayout.CENTER);
		this.panelDefects.add(defectLogPanel, BorderLayout.CENTER);
		this.panelDefects.add(defectsPanel, BorderLayout.NORTH);
		this.panelPerformance.add(perfPanel, BorderLayout.NORTH);

		defectLogPanel.modelDefectsLog
				.addTableModelListener(new TableModelListener() {

					public void tableChanged(TableModelEvent e) {
						defectLogPanel_modelDefectsLog_tableChanged(e);
					}
				});

	}

	/**
	 * Sums the actual and closed counts over every defect log row into the Defects summary fields.
	 * For rows ("3","1") and ("2","2") it shows 5 actual and 3 closed; an empty list shows 0 and
	 * 0, a null list leaves the fields untouched, and a non-numeric count makes Integer.parseInt
	 * throw out of the listener.
	 */
	void defectLogPanel_modelDefectsLog_tableChanged(TableModelEvent e) {
		Vector defectLogList = defectLogPanel.modelDefectsLog
				.getDefectLogList();
		if (defectLogList == null)
			return;
		int actualTotal = 0;
		int closedTotal = 0;
		for (int i = 0; i < defectLogList.size(); i++) {
			DefectLog defectLog = (DefectLog) defectLogList.get(i);
			String actualDefect = defectLog.getActualDefects();
			String closedDefect = defectLog.getClosedDefects();
			int iActualDefects = Integer.parseInt(actualDefect);
			int iClosedDefect = Integer.parseInt(closedDefect);
			actualTotal = actualTotal + iActualDefects;
			closedTotal = closedTotal + iClosedDefect;

		}
		defectsPanel.txtActual.setText(actualTotal + "");
		defectsPanel.txtClosed.setText(closedTotal + "");
	}

	/**
	 * The userID argument is ignored; the result is the static flag last passed to setPermission.
	 */
	public static boolean getPermission(String userID) {
		return permission;

	}

	public static void setPermission(boolean permis) {
		permission = permis;
	}

	public static boolean isEditable() {
		return editable;
	}

	public static void setEditable(boolean edit) {
		editable = edit;
	}

	/**
	 * Three layouts result: a new PWP gets a default item and only the General tab with the
	 * new-checkpoint editor; a reviewer on a PWP in create_status gets the same reduced General
	 * tab filled with its stored checkpoints; every other case loads actual dates, daily reports
	 * and plan items and shows two or five tabs depending on the account type.
	 */
	public void setComponentProperties(String serverURL, Account account,
			PwpItem item, String userID, String activityID, boolean isNew) {
		this.account = account;
		this.activityID = activityID;
		this.userID = userID;
		this.isNew = isNew;
		HandleServlet.setOwnerID(userID);
		if (this.isNew) {
			// The item argument is ignored here; the new item takes its ID from the server
			// sequence in getDefaultPwpItem.
			this.selPwpItem = getDefaultPwpItem(this.account, this.activityID);
			// Remove component that is related to Update PWP
			this.panelGeneralOption.remove(this.opinionPanel);
			this.panelGeneralOption.add(this.panelNewCheckPoint,
					BorderLayout.CENTER);
			this.generalPanel.panelActualDate.setVisible(false);
			this.generalPanel.pwpStatusPanel.setVisible(false);
			this.panelGeneralOption.updateUI();
			this.tabbedPanePwp.remove(this.panelPlanning);
			this.tabbedPanePwp.remove(this.panelSizeAndWorkHours);
			this.tabbedPanePwp.remove(this.panelDefects);
			this.tabbedPanePwp.remove(this.panelPerformance);
			this.tabbedPanePwp.updateUI();
			this.generalPanel.setValue(this.selPwpItem, this.account, userID);

		} else {
			// Remove component that is related to Create PWP
			this.panelGeneralOption.remove(this.panelNewCheckPoint);
			this.panelGeneralOption.add(this.opinionPanel,
					BorderLayout.CENTER);
			this.selPwpItem = item;

			// Shadows the static field but holds the same value, since getPermission just returns
			// it.
			boolean permission = getPermission(userID);

			String pwpStatus = this.selPwpItem.getStatus();
			String pwpID = this.selPwpItem.getPwpID();
			// Get the checkpoint that is stored in the server of the URL.
			Vector vecCheckPoint = HandleCheckPoint.getCheckPointListByPwpID(
					serverURL, pwpID);
			// Set the default General value
			this.generalPanel.setValue(this.selPwpItem, this.account, userID);

			// Actual execution data is loaded unless a reviewer is opening a PWP that is still in
			// create_status.
			if ((!permission) || (!pwpStatus.equals("create_status"))) {

				// Get the DailyReport records by pwpID
				Vector vecDailyReportItems = HandleServlet
						.getDailyReportByPwpID(pwpID);

				// The actual start and finish come from the plan dates of the entries at index 0
				// and size-1, as returned by the server; with four reports these are indexes 0 and
				// 3. The dates are written into item, which is the same object as selPwpItem.
				if (vecDailyReportItems != null
						&& vecDailyReportItems.size() != 0) {
					DailyReport report1 = (DailyReport) vecDailyReportItems
							.get(0);
					int lastRow = vecDailyReportItems.size() - 1;
					DailyReport report2 = (DailyReport) vecDailyReportItems
							.get(lastRow);
					item.setActualStart(report1.getPlanDate());
					item.setActualFinish(report2.getPlanDate());
					this.generalPanel.txtActualStart.setText(df.format(item
							.getActualStart()));
					this.generalPanel.txtActualFinish.setText(df.format(item
							.getActualFinish()));
				}
				if (vecDailyReportItems == null)
					vecDailyReportItems = new Vector();

				// A snapshot of the server's reports, so the loop below compares plan items only
				// against stored reports and not against the placeholders it appends; two plan
				// items with the same ID and no stored report each get their own placeholder.
				Vector vecOldDailyReportItems = new Vector();
				vecOldDailyReportItems.addAll(vecDailyReportItems);
				// Get all Plan Items that is belong to the pwpID
				// from server
				Vector planItemList = HandleServlet.getAllItemsByPwpID(this
						.selPwpItem.getPwpID());

				if (planItemList == null)
					planItemList = new Vector();

				for (int i = 0; i < planItemList.size(); i++) {
					PlanItem planItem = (PlanItem) planItemList.get(i);
					// IDs are trimmed on both sides before comparing, so padding differences do
					// not create a duplicate report.
					String planItemID = planItem.getPlanItemID().trim();
					boolean bAdd = true;
					for (int j = 0; j < vecOldDailyReportItems.size(); j++) {
						DailyReport oldItem = (DailyReport) vecOldDailyReportItems
								.get(j);
						String dailyReportID = oldItem.getPlanItemID().trim();
						if (planItemID.equals(dailyReportID)) {
							bAdd = false;
							break;
						}
					}
					if (bAdd) {
						// Placeholder report built from a plan item with no daily report, copying
						// its times, place, date, title, type and work package; the plan owner is
						// used as both owner and recorder.
						DailyReport dailyReport = new DailyReport();
						dailyReport.setBeginTime(planItem.getBeginTime());
						dailyReport.setEndTime(planItem.getEndTime());
						dailyReport.setOwnerID(planItem.getOwnerID());
						dailyReport.setPlace(planItem.getPlace());
						dailyReport.setPlanDate(planItem.getPlanDate());
						dailyReport.setPlanItemID(planItem.getPlanItemID());
						dailyReport.setRecorderID(planItem.getOwnerID());
						dailyReport.setTitle(planItem.getTitle());
						dailyReport.setType(planItem.getType());
						dailyReport.setWpID(planItem.getWpID());
						dailyReport.setFrom(0);
						vecDailyReportItems.add(dailyReport);
					}

				}

				// Only an account type equal to "3" after trimming gets all five tabs plus the
				// change and size/defect/type widgets; any other type gets General and Planning
				// with those widgets hidden.
				String accoutType = account.getAccountType().trim();
				if (!accoutType.equals("3")) {

					this.tabbedPanePwp.removeAll();
					this.tabbedPanePwp.add(panelGeneralOption, "General");
					this.tabbedPanePwp.add(panelPlanning, "Planning");
					this.opinionPanel.panelChange.setVisible(false);
					this.generalPanel.panelSizeAndDefects.setVisible(false);
					this.generalPanel.panelTypeAndWorker.setVisible(false);
					this.generalPanel.panelDefectRateAndDensity
							.setVisible(false);

				} else {
					this.tabbedPanePwp.removeAll();
					this.tabbedPanePwp.add(panelGeneralOption, "General");
					this.tabbedPanePwp.add(panelPlanning, "Planning");
					this.tabbedPanePwp.add(panelSizeAndWorkHours,
							"Size&Work Hours");
					this.tabbedPanePwp.add(panelDefects, "Defects");
					this.tabbedPanePwp.add(panelPerformance, "Performance");
					this.perfPanel.setVisible(true);
					this.opinionPanel.panelChange.setVisible(true);
					this.panelOrgOpinion.panelChange.setVisible(true);
					this.generalPanel.panelSizeAndDefects.setVisible(true);
					this.generalPanel.panelTypeAndWorker.setVisible(true);
					this.generalPanel.panelDefectRateAndDensity.setVisible(true);

				}
				// Every sub-panel is filled even when its tab is hidden, so updateData can read
				// consistent values from any of them.
				this.actualExePanel.setValue(vecDailyReportItems);
				this.checkPointPanel.setValue(vecCheckPoint, this.selPwpItem);
				this.sizeAndWorkHourPanel.setValue(this.selPwpItem);
				this.opinionPanel.setValue(this.selPwpItem);
				this.defectLogPanel.setValue(this.selPwpItem, userID);
				this.defectsPanel.setValue(this.selPwpItem);
				this.panelOrgOpinion.setValue(this.selPwpItem);
				this.panelOrgOpinion.setEditable();
				this.perfPanel.setValue(this.selPwpItem);
			} else {
				// Mirrors the new-PWP layout, but the checkpoint editor is seeded with the
				// checkpoints stored for this PWP instead of starting empty.
				this.panelGeneralOption.remove(this.opinionPanel);
				this.panelGeneralOption.add(panelNewCheckPoint,
						BorderLayout.CENTER);
				this.generalPanel.panelActualDate.setVisible(false);
				this.generalPanel.pwpStatusPanel.setVisible(false);
				this.panelGeneralOption.updateUI();
				this.tabbedPanePwp.remove(this.panelPlanning);
				this.tabbedPanePwp.remove(this.panelSizeAndWorkHours);
				this.tabbedPanePwp.remove(this.panelDefects);
				this.tabbedPanePwp.remove(this.panelPerformance);

				this.tabbedPanePwp.updateUI();
				this.panelNewCheckPoint.newCheckPointTabelModel
						.setCheckPointList(vecCheckPoint, item);
			}
		}

	}

	/**
	 * Called when a new pwpItem is created.
	 */
	public PwpItem getDefaultPwpItem(Account account, String activityID) {
		// Builds a fresh item in create_status, the status updateData tests for, with required
		// hours, size and defects set to "0" and an empty name and requirement.
		PwpItem item = new PwpItem();
		// Get PwpID from the Database
		Vector vData = null;
		try {
			vData = SavableUtil.queryFromServer(HandleServlet.getServerURL(),
					"select ESSP.ESSP_EBS_SEQ.NEXTVAL from dual", new Object[0]);
		} catch (Exception ex) {
		}
		// The new PWP ID is the first column of the element at index 1 of the query result, taken
		// from the database sequence queried just above.
		Object[] data = (Object[]) vData.get(1);
		String pwpID = data[0].toString();

		String accountID = account.getAccountId();
		item.setPwpID(pwpID);
		item.setAccountID(accountID);
		item.setActivityID(activityID);
		item.setName("");
		item.setRequiredWorkHours("0");
		item.setRequiredSize("0");
		item.setRequiredDefects("0");
		// Required start and finish are both set to one Date made from a clone of the server's
		// today calendar.
		Date date = ((Calendar) HandleServlet.getTodayDate().clone()).getTime();
		item.setRequiredStart(date);
		item.setRequiredFinish(date);
		item.setReqirement("");
		item.setStatus("create_status");
		return item;
	}

	/**
	 * Called when committing a PWP
	 */
	public Vector getCheckPointList()

	{
		// Default checkpoints are added to the editor model before its list is read, so a commit
		// always carries them along with the user's entries.
		this.panelNewCheckPoint.newCheckPointTabelModel
				.addDefaultCheckPoints();
		Vector checkPointList = this.panelNewCheckPoint.newCheckPointTabelModel
				.getCheckPointList();
		// Each checkpoint is stamped with this PWP's ID; planning_type ones are dated to the
		// required start and delivery_type ones to the required finish, while other types keep
		// their own date. Call this after generalPanel.writeData so those dates are current.
		for (int i = 0; i < checkPointList.size(); i++) {
			CheckPoint checkpoint = (CheckPoint) checkPointList.get(i);
			checkpoint.setPwpID(this.selPwpItem.getPwpID());
			String type = checkpoint.getType();
			if (type.equals("planning_type"))
				checkpoint.setCheckDate(this.selPwpItem.getRequiredStart());
			if (type.equals("delivery_type"))
				checkpoint.setCheckDate(this.selPwpItem.getRequiredFinish());
		}
		return checkPointList;
	}

	/**
	 * Gets the selected pwpItem.
	 */
	public PwpItem getSelPwpItem() {
		return this.selPwpItem;
	}

	/**
	 * Set method for the select PwpItem object.
	 * 
	 * @param item
	 */
	public void setSelPwpItem(PwpItem item) {
		this.selPwpItem = item;
	}

	/**
	 * Get value from the general panel
	 * 
	 * @param item
	 */
	public void writeData(PwpItem item) {
		// The argument is not used; only the general panel is asked to write its fields.
		this.generalPanel.writeData();
	}

	/**
	 * Update All the changes to the database
	 */
	public boolean updateData() {
		// Returns false without saving when the status is null; otherwise true unless a server
		// call fails, in which case a dialog is shown and false is returned. The path is chosen
		// from isNew, the static permission flag as it is now, and whether the status is
		// create_status.
		boolean bRtn = true;
		// Get urls
		String serverURL = HandleServlet.getServerURL();

		String pwpStatus = this.selPwpItem.getStatus();
		if (pwpStatus == null)
			return false;
		boolean isCreated = pwpStatus.equals("create_status");

		// isNew is checked together with permission, so a new PWP always takes the insert path
		// even for a reviewer. A plain owner on an existing PWP saves size, defects, status,
		// checkpoints and both logs, with false as the last updatePwp argument.
		if (!(isNew || permission)) {
			this.sizeAndWorkHourPanel.writeData();
			this.defectsPanel.writeData();
			this.generalPanel.pwpStatusPanel.writeData();

			Vector checkpointList = this.checkPointPanel.getCheckPointList();	
			Vector defectLogList = this.defectLogPanel.modelDefectsLog
			.getDefectLogList();
			Vector checkPointLogList = this.checkPointPanel
					.getCheckPointLogList();
			boolean bRtnNew = HandlePwpItem.updatePwp(serverURL, userID,
					this.selPwpItem, checkpointList, defectLogList,
					 checkPointLogList, false);
			if (!bRtnNew) {
				JOptionPane.showMessageDialog(this, "fail to update");
				bRtn = false;
			}

		} else {
			// General fields are written first so insert and update both send the edited name,
			// dates and requirement.
			this.generalPanel.writeData();
			if (isNew) {
				Vector checkPointList = getCheckPointList();
				boolean bRtnNew = HandlePwpItem.insertPwp(serverURL,
						this.selPwpItem, checkPointList, new Object[0]);
				if (!bRtnNew) {
					JOptionPane.showMessageDialog(this, "fail to commit ");
					bRtn = false;
				}
			} else {
				Vector checkpointList = this.checkPointPanel
						.getCheckPointList();
				// A reviewer on a PWP still being created sends the list from the new-checkpoint
				// editor, not the local list read from the panel just above; the final true argument
				// distinguishes this call from the other updatePwp calls.
				if (permission && isCreated) {
					boolean bRtnupdate = HandlePwpItem.updatePwp(serverURL,
							userID, this.selPwpItem,
							this.panelNewCheckPoint.newCheckPointTabelModel
									.getCheckPointList(), null,
							null, true);
					if (!bRtnupdate) {
						JOptionPane.showMessageDialog(this, "fail to update ");
						bRtn = false;
					}
				} else if (permission && (!isCreated)) {
					// A reviewer on a PWP past create_status also saves the review opinion and
					// performance data, then sends the same lists as the owner path.
					this.opinionPanel.writeDate();
					this.perfPanel.writeData();
					Vector defectLogList = this.defectLogPanel.modelDefectsLog
							.getDefectLogList();
					Vector checkPointLogList = this.checkPointPanel
							.getCheckPointLogList();

					boolean bRtnNew = HandlePwpItem.updatePwp(serverURL,
							userID, this.selPwpItem, checkpointList,
							defectLogList,  checkPointLogList, false);
					if (!bRtnNew) {
						JOptionPane.showMessageDialog(this, "fail to update");
						bRtn = false;
					}

				}

			}
		}

		return bRtn;

	}

}
