package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.databean.PeriodEvent;
import com.ixnetra.essp.psp.databean.PlanItem;
import com.ixnetra.essp.psp.period.PeriodDefine;
import com.ixnetra.essp.pwp.databean.CheckPoint;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandleCheckPoint;
import com.ixnetra.essp.pwp.handledatabean.HandlePwpItem;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for the daily plan of the date selected in the calendar. It has one row per plan
 * item plus a trailing blank row for entering a new item, and three fixed columns.
 */
public class TableModelDailyPlan extends AbstractTableModel {

	NumberFormat nf = NumberFormat.getInstance();

	// 设置是否自动套用最近使用的项目
	boolean autoSameAsLast = true;

	// Column Names: 工作项、时间、所属计划
	private Object colNames[] = { "Work Item", "Time", "Belong To" };

	/**
	 * This is the same Vector object stored in treeMapItems under the selected date's key, so
	 * edits made through the table also show up in the map.
	 */
	private Vector planItems = new Vector();// 当前选中日期的日常计划项

	private Vector periodItems = new Vector();// 客户端周期性项

	/**
	 * Keys are "yyyy-MM-dd" strings made with df, so their natural TreeMap order is date order.
	 * Every lookup must format with the same pattern.
	 */
	private TreeMap treeMapItems = new TreeMap();// 按日期归并的日常计划项

	private boolean DEBUG = true;

	// 工程库访问有误，禁止修改界面
	private boolean DbAccess = true;

	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Returns {start, end} on today's date at the given hours and minutes. For example,
	 * makeCals(9, 0, 17, 30) gives today at 09:00 and 17:30.
	 */
	static Calendar[] makeCals(int sHour, int sMin, int eHour, int eMin) {
		Calendar calendars[] = { tranTimeStrToCalendar(sHour, sMin),
				tranTimeStrToCalendar(eHour, eMin) };
		return calendars;
	}

	static Calendar tranTimeStrToCalendar(int hour, int min) {
		// Only hour and minute are set, so the date, seconds and milliseconds keep the current
		// time's values.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, hour);// 时[0,23]
		cal.set(Calendar.MINUTE, min);// 分[0,59]
		return cal;
	}

	// 与服务器握手获得数据
	public TableModelDailyPlan() {
		// Slot 0 holds the dated plan items and slot 1 the periodic events. On failure both become
		// null, so getTreeMap returns null and updateModel marks the model read-only, leaving only
		// the blank row.
		Object[] o = HandleServlet.getAllItemsByUserID(HandleServlet
				.getOwnerID());

		if (o[0] == null || o[1] == null || o.length != 2) {
			if (DEBUG)
				System.out
						.println("TableModelDailyPlan()：从服务器上取得数据失败,请重新登录");
			o = new Object[2];
			o[0] = null;
			o[1] = null;
			DbAccess = false;
		}

		// This must run before updateModel, which reads treeMapItems.
		treeMapItems = getTreeMap((Vector) o[0]);
		periodItems = (Vector) o[1];

		updateModel();
	}

	// 客户端测试代码
	public static void main(String[] args) {
		TableModelDailyPlan m = new TableModelDailyPlan();
		PlanItem item = HandleServlet.getDefaultPlanItems();

		System.out.println(item.getTitle());
		System.out.println(item.toString());

	}

	/**
	 * Loads the selected date's items from the map cache or from the server, then appends items
	 * for periodic events that occur that day. It runs on cached lists too, which is why the
	 * duplicate check below is needed.
	 */
	public void updateModel() {

		if (treeMapItems == null || periodItems == null) {
			if (DEBUG)
				System.out.println("updateMode()执行失败");
			DbAccess = false;
			return;
		}

		// 取得当前选择的日期
		Calendar selDate = HandleServlet.getSelDateFromCalendar();
		if (DEBUG)
			System.out.println("TableModelDailyPlan:selDate="
					+ this.df.format(selDate.getTime()));
		// 得到当前选择日期的keyString
		String keyString = this.df.format(selDate.getTime());

		Object data = treeMapItems.get(keyString);
		// 计划项已存在
		if (data != null) {
			// The cached Vector is reused, so earlier edits for this date are kept.
			planItems = (Vector) data;
		}
		// 计划项不存在
		else {
			this.planItems = HandleServlet.getUserItemsBySelDate(HandleServlet
					.getOwnerID());// 取得数据库上的日常计划项
			if (this.planItems == null)
				planItems = new Vector();
			if (DEBUG) {
				System.out
						.println("TableModelDailyPlan.SelDate=" + keyString
								+ ",planItems=" + "null");
				System.out.println("TableModelDailyPlan.userID="
						+ HandleServlet.getOwnerID());
			}
			// Even an empty fetched list is cached, so returning to this date does not query the
			// server again.
			treeMapItems.put(keyString, planItems);
		}

		// 根据周期性事件自动增加当天发生的计划项
		if (DEBUG)
			System.out.println("updateModel():periodItems.size()="
					+ periodItems.size());
		for (int i = 0; i < periodItems.size(); i++) {
			PeriodEvent item = (PeriodEvent) periodItems.get(i);
			// 该天需要创建
			if (PeriodDefine.parserPeriodDefine(item.getTimeMode(),
					item.getRepeatRange()).checkHappen(selDate)) {
				if (DEBUG)
					System.out.println("checkHappen=true");
				boolean isCreate = true;
				// Creation is skipped if an item made from this event is already there.
				for (int j = 0; j < planItems.size(); j++) {// 查找不在原有的计划项里
					PlanItem temp = (PlanItem) planItems.get(j);
					// 已有同一周期性项生成的计划项时不再创建
					if ((temp.getPeriodItemID() != null && (temp
									.getPeriodItemID()).equals(item
									.getPeriodItemID()))) {
						isCreate = false;
						break;
					}
				}

				// 通过赋值创建新计划项
				PlanItem temp = new PlanItem();
				// The ID comes from createKeyWord. The time and date fields are copied from the
				// event, but the plan date is the selected day.
				temp.setPlanItemID(this.createKeyWord());
				temp.setBeginTime(item.getBeginTime());
				temp.setEndTime(item.getEndTime());
				temp.setOwnerID(item.getOwnerID());
				temp.setPlace(item.getPlace());
				temp.setPlanDate(selDate.getTime());
				temp.setPredate(item.getPredate());
				temp.setTitle(item.getTitle());
				temp.setType(item.getType());
				temp.setWpID(item.getWpID());
				temp.setPeriodItemID(item.getPeriodItemID());
				temp.setPwpName(item.getPwpName());
				temp.setActivityID(item.getActivityID());
				temp.setActiviyName(item.getActivityName());
				if (isCreate) {
					planItems.add(temp);
				}
			}
		}
	}

	/**
	 * Copies only title, type and wpID into result and returns result. Other fields of result are
	 * left as they were.
	 */
	static PlanItem fillItem(PlanItem item, PlanItem result) {
		result.setTitle(item.getTitle());
		result.setType(item.getType());
		result.setWpID(item.getWpID());
		return result;
	}

	private static long lastKeyTime = 0;

	// 拼关键字
	public String createKeyWord() {
		// The key is the owner ID followed by the current milliseconds. For example, owner "u1" at
		// 1234567890123 ms gives "u11234567890123". Calls within the same millisecond get the next
		// unused millisecond value, so keys stay distinct.
		long now = Calendar.getInstance().getTimeInMillis();
		synchronized (TableModelDailyPlan.class) {
			if (now <= lastKeyTime)
				now = lastKeyTime + 1;
			lastKeyTime = now;
		}
		String userID = HandleServlet.getOwnerID();
		String keys = userID + now;
		return keys;
	}

	// 得到默认计划项
	public PlanItem getDefaultPlanItem() {
		// Plan date, begin and end all take the selected date, including its time of day. The ID
		// fields are "" rather than null.
		PlanItem item = new PlanItem();
		item.setPlanItemID(this.createKeyWord());
		Date selDate = HandleServlet.getSelDateFromCalendar().getTime();
		item.setPlanDate(selDate);// 设置为当前选中日期
		item.setBeginTime(selDate);
		item.setEndTime(selDate);
		item.setOwnerID(HandleServlet.getOwnerID());
		item.setPlace("WuHan");
		item.setPredate(0);
		item.setTitle("Please input the name of workitem");// 默认输入工作项名提示
		item.setType("memo");
		item.setWpID("");// 工作包ID
		item.setPeriodItemID("");// 周期性项目ID
		item.setPwpName("");
		item.setActivityID("");
		item.setActiviyName("");
		return item;
	}

	// 归并相同日期的项
	public TreeMap getTreeMap(Vector items) {
		// A null input gives null, which updateModel treats as a data access failure. An empty
		// input gives an empty map.
		if (items == null)
			return null;
		if (items.size() == 0)
			return new TreeMap();

		// 第一项的日期放到dateInfo的第一栏
		PlanItem item = (PlanItem) items.get(0);
		String temp = this.df.format(item.getPlanDate());
		Vector dateInfo = new Vector();
		dateInfo.add(temp);

		// 检索出所有不重复的日期（标准格式），放到dateInfo
		for (int i = 1; i < items.size(); i++) {
			item = (PlanItem) items.get(i);
			temp = this.df.format(item.getPlanDate());
			boolean isExsit = false;
			for (int j = 0; j < dateInfo.size(); j++) {
				String temp_1 = (String) dateInfo.get(j);
				if (temp_1.equalsIgnoreCase(temp)) {
					isExsit = true;
					break;
				}
			}
			if (!isExsit) {
				dateInfo.add(temp);
			}
		}

		// 按日期把计划项分组放入map
		TreeMap map = new TreeMap();
		for (int i = 0; i < dateInfo.size(); i++) {
			String dateTmp = (String) dateInfo.get(i);
			Vector planItemsVector = new Vector();
			for (int j = 0; j < items.size(); j++) {
				item = (PlanItem) items.get(j);
				// Grouping uses only the formatted day, so the time of day is ignored. Items keep
				// their input order within each day.
				if (dateTmp.equals(this.df.format(item.getPlanDate()))) {
					planItemsVector.add(item);
				}
			}
			map.put(dateTmp, planItemsVector);
		}
		return map;
	}

	// 按日期归并已分配工作包的检查点
	public TreeMap getCheckPointTreeMap() {
		// Turns every check point of every assigned work package into a "plan" item flagged as a
		// check point, grouped by its check date. A null package list gives an empty map.
		TreeMap checkPointTreeMap = new TreeMap();
		Vector allDate = new Vector();
		// 得到该用户的所有已分配的工作包
		String serverURL = HandleServlet.getServerURL();
		String userID = HandleServlet.getOwnerID();
		Vector assignedPwpList = HandlePwpItem.getAssignedPwpList(serverURL,
				userID, "assigned_status");

		if (assignedPwpList != null) {
			for (int i = 0; i < assignedPwpList.size(); i++) {
				// 对PwpList里面所有的工作包都通过ID捞检查点
				Vector checkPointList = HandleCheckPoint
						.getCheckPointListByPwpID(serverURL, ((PwpItem) assignedPwpList
								.get(i)).getPwpID().trim());
				// 有检查点
				if (checkPointList != null) {
					for (int j = 0; j < checkPointList.size(); j++) {
						CheckPoint tempPoint = (CheckPoint) checkPointList
								.get(j);
						String tempDate = this.df
								.format(tempPoint.getCheckDate());
						boolean isExsit = false;
						for (int k = 0; k < allDate.size(); k++) {
							if (tempDate.equals((String) allDate.get(k))) {
								isExsit = true;
								break;
							}
						}
						Vector everyDayCheckPointList = new Vector();
						// allDate starts empty and only grows in the else branch, which needs it
						// non-empty. So this branch runs for every check point, appending it to
						// its date's list.
						if (isExsit == true || allDate.size() == 0) {
							everyDayCheckPointList = (Vector) checkPointTreeMap
									.get(tempDate);// 每天的检查点
							// 如果该日期已有检查点,则得到它,将新的检查点项添加进去
							if (everyDayCheckPointList != null
									|| (everyDayCheckPointList == null && (allDate
											.size() == 0))) {
								if (everyDayCheckPointList == null)
									everyDayCheckPointList = new Vector();
								PlanItem tempItem = new PlanItem();
								tempItem.setPlanItemID(this.createKeyWord());
								tempItem.setBeginTime(tempPoint.getCheckDate());
								tempItem.setEndTime(tempPoint.getCheckDate());
								tempItem.setOwnerID(userID);
								tempItem.setPeriodItemID("");
								tempItem.setPlace("wuhan");
								tempItem.setPlanDate(tempPoint.getCheckDate());
								tempItem.setPredate(0);
								tempItem.setTitle(tempPoint.getEvent());
								tempItem.setType("plan");
								tempItem.setWpID(tempPoint.getPwpID());
								tempItem.setCheckPoint(true);
								everyDayCheckPointList.add(tempItem);
							}
						} else
							allDate.add(tempDate);
						checkPointTreeMap.put(tempDate, everyDayCheckPointList);
					}
				}
			}
		}
		return checkPointTreeMap;
	}

	// 表格Model：行数为计划项数加一个用于新建的空行，列数为固定的3列
	// 0列为项的名称、1列为时间段、2列为所属计划

	/**
	 * Returns the number of rows in the model. A <code>JTable</code> uses this
	 * method to determine how many rows it should display. This method should
	 * be quick, as it is called frequently during rendering.
	 * 
	 * @return the number of rows in the model
	 * @see #getColumnCount
	 */
	public int getRowCount() {
		// The extra row is the blank entry row handled in getValueAt and setValueAt.
		return planItems.size() + 1;
	};

	/**
	 * Returns the number of columns in the model. A <code>JTable</code> uses
	 * this method to determine how many columns it should create and display by
	 * default.
	 * 
	 * @return the number of columns in the model
	 * @see #getRowCount
	 * 
	 */
	public int getColumnCount() {
		return colNames.length;
	};

	/**
	 * Returns the name of the column at <code>column</code>. This is used
	 * to initialize the table's column header name. Note: this name does not
	 * need to be unique; two columns in a table can have the same name.
	 * 
	 * @param column
	 *            the index of the column
	 * @return the name of the column
	 */
	public String getColumnName(int column) {
		return (String) colNames[column];
	}

	/**
	 * Returns the most specific superclass for all the cell values in the
	 * column. This is used by the <code>JTable</code> to set up a default
	 * renderer and editor for the column.
	 * 
	 * @param column
	 *            the index of the column
	 * @return the common ancestor class of the object values in the model.
	 */
	public Class getColumnClass(int column) {
		if (column == 1) {
			// Column 1 holds Calendar[2] {begin, end}, so the renderer and editor are chosen for
			// Calendar[].
			return Calendar[].class;
		}
		return super.getColumnClass(column);
	}

	/**
	 * Returns true if the cell at <code>row</code> and
	 * <code>column</code> is editable. Otherwise, setValueAt on the cell
	 * will not change the value of that cell.
	 * 
	 * @param row
	 *            the row whose value to be queried
	 * @param column
	 *            the column whose value to be queried
	 * @return true if the cell is editable
	 * @see #setValueAt
	 */
	public boolean isCellEditable(int row, int column) {
		// 数据访问出错时禁止编辑，第2列不可编辑
		if (!DbAccess)
			return false;

		// Column 2 is derived from the work package, activity or type, so it is read-only. The
		// blank row stays editable in columns 0 and 1.
		if (column == 2)
			return false;

		return true;
	}

	/**
	 * Returns the value for the cell at <code>column</code> and
	 * <code>row</code>.
	 * 
	 * @param row
	 *            the row whose value is to be queried
	 * @param column
	 *            the column whose value is to be queried
	 * @return the value Object at the specified cell
	 */
	public Object getValueAt(int row, int column) {
		// 最后一行为新建用的空行
		if (row == planItems.size() || planItems == null) {
			switch (column) {
			case 0:
				return "";
			case 1:
				// The blank row shows a 00:00 to 00:00 span on today's date.
				return TableModelDailyPlan.makeCals(0, 0, 0, 0);
			case 2:
				return "";
			}
		}

		PlanItem item = (PlanItem) planItems.get(row);
		switch (column) {
		// 输出计划项名
		case 0:
			return item.getTitle();
		// 输出计划的起止时间
		case 1:
			Calendar[] cals = new Calendar[2];
			cals[0] = Calendar.getInstance();
			// Fresh Calendars are returned, so an editor changing them does not touch the item's
			// Dates until setValueAt runs.
			cals[0].setTimeInMillis(item.getBeginTime().getTime());
			cals[1] = Calendar.getInstance();
			cals[1].setTimeInMillis(item.getEndTime().getTime());
			return cals;
		// 输出所属计划（工作包名或活动名，都没有时输出类型）
		case 2:

			String periodItemID = item.getPeriodItemID();
			String pwpName = item.getPwpName();
			String activityName = item.getActiviyName();
			boolean flag = (pwpName != null && !pwpName.equals("")) ? false
					: true;
			boolean flagActinviyItem = (activityName != null && !activityName
					.equals("")) ? false : true;

			String desc;

			if (periodItemID != null && !periodItemID.equals(""))
				desc = "";
			else
				desc = "";

			// The work package name takes precedence over the activity name, and the type is used
			// when both are empty. desc is "" on both paths.
			if (flag && flagActinviyItem)
				return desc + item.getType();
			else {
				String descName;
				if (!flag)
					descName = desc + pwpName;
				else {
					descName = desc + activityName;
				}
				return descName;
			}
		default:
			return "";
		}
	}

	/**
	 * Sets the value in the cell at <code>column</code> and
	 * <code>row</code> to <code>value</code>.
	 * 
	 * @param value
	 *            the new value
	 * @param row
	 *            the row whose value is to be changed
	 * @param column
	 *            the column whose value is to be changed
	 * @see #getValueAt
	 * @see #isCellEditable
	 */
	public void setValueAt(Object value, int row, int column) {
		PlanItem planItem = null;

		// 最后一行是空计划项，用于建立新计划项
		boolean isNew = false;
		if (row == planItems.size() && column == 0 && "".equals(value))
			return;
		// Editing the blank row first appends a default item for the selected date and caches the
		// list. The edit is then applied to that new item.
		if (row == planItems.size()) {
			planItem = this.getDefaultPlanItem();
			String keyString = df.format(planItem.getPlanDate());
			this.planItems.add(planItem);
			this.treeMapItems.put(keyString, this.planItems);
			isNew = true;
		} else
			planItem = (PlanItem) planItems.get(row);

		// 更新对应的field
		switch (column) {
		case 0:
			// An empty title returns here, before any table event or periodic-item prompt.
			if (((String) value).equals(""))
				return;
			planItem.setTitle((String) value);
			break;
		case 1:
			// The value must be a Calendar array holding begin at 0 and end at 1.
			Calendar[] cals = (Calendar[]) value;
			planItem.setBeginTime(cals[0].getTime());
			planItem.setEndTime(cals[1].getTime());
			break;
		case 2:
			planItem.setType((String) value);
			break;
		}

		// 更新后发送UpdateEvent事件
		if (isNew)
			super.fireTableRowsInserted(row, row + 1);
		else
			fireTableCellUpdated(row, column);// 更新表格中单元格值

		boolean isPeriodItem = false;
		String periodItemID = planItem.getPeriodItemID();
		if (periodItemID != null && !periodItemID.equals("")) {
			isPeriodItem = true;
		}
		// 询问是只更新该项还是更新周期性项目
		if (isPeriodItem) {
			int n = JOptionPane
					.showConfirmDialog(
							null,
							"selected item is periodic item，update the item or all items？\nselect 'Yes' to update the item ，select 'No' to update all items",
							"Select Item", JOptionPane.YES_NO_OPTION);
			if (n == JOptionPane.YES_OPTION) {// 只更新该项
				planItem.setPeriodItemID("");
			} else {
				if (this.periodItems == null || this.periodItems.size() == 0)
					return;
				for (int i = 0; i < this.periodItems.size(); i++) {
					PeriodEvent event = (PeriodEvent) this.periodItems.get(i);
					if (event.getPeriodItemID().equals(periodItemID)) {
						event.setTitle(planItem.getTitle());
						event.setBeginTime(planItem.getBeginTime());
						event.setEndTime(planItem.getEndTime());
						break;
					}
				}
			}
		}
	}

	// 设置与取得计划项的set和get
	public Vector getData() {
		// This returns the live Vector that is also held in treeMapItems.
		return planItems;
	}

	public void setData(Vector data) {
		// Only planItems is replaced. The map entry for the date keeps the previous Vector.
		this.planItems = data;
	}

	public boolean isAutoSameAsLast() {
		return autoSameAsLast;
	}

	public void setAutoSameAsLast(boolean autoSameAsLast) {
		this.autoSameAsLast = autoSameAsLast;
	}

	public Vector getPeriodItems() {
		return periodItems;
	}

	/**
	 * This is the live map, so changes made by callers affect later updateModel calls.
	 */
	public TreeMap getTreeMapItems() {
		return this.treeMapItems;
	}
}
