/*
 * Replaces the whole computer inventory kept through Castor JDO with a serialized map posted by
 * the client. doGet first snapshots every Computer, Item, Maintain and Use object and deletes each
 * kind in its own committed transaction. It then reads the map through openRequestStream, whose
 * resolveClass admits only names accepted by isPermittedClass, and creates fresh records, passing
 * every value through both transfer overloads. If anything after the snapshot throws, the open
 * transaction is rolled back and the snapshots are re-created. Once the request stream has opened,
 * the client is sent the serialized string "ok" whether or not the import succeeded.
 */
package com.ixnetra.essp.wealth.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.wealth.databean.Computer;
import com.ixnetra.essp.wealth.databean.Item;
import com.ixnetra.essp.wealth.databean.Maintain;
import com.ixnetra.essp.wealth.databean.Use;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.log4j.Logger;
import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.JDO;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

/**
 * SingleThreadModel makes the container hand each instance only one request at a time.
 */
public class ComputerSubjectDatatoBean extends HttpServlet implements
		SingleThreadModel {
	static Logger logger = Logger.getLogger(ComputerSubjectDatatoBean.class);
	private boolean connected;
	private Log _logger;
	int connections;
	PrintWriter out;
	static int count = 0;

	public void init() throws ServletException {

	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, java.io.IOException {
		System.out.println("ComputerSubjectDatatoBean servlet begin");
		Map mainMap = null;

		// The stream is opened before any database work, so a body without a valid serialization
		// header fails here with an IOException that propagates out of doGet before anything is
		// deleted.
		ObjectInputStream ois = openRequestStream(request.getInputStream());

		// Every date field in the payload is parsed with this pattern, so text that does not start
		// as year-month-day with dashes makes parse throw and sends control to the restore path.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			JDO jdo = new JDO();
			Database db = null;
			DBConnection dbc = new DBConnection();

			db = dbc.getDB();

			OQLQuery recordOql = null;

			QueryResults results = null;
			// This transaction spans the four snapshot queries and the first delete pass; the
			// snapshot Vectors keep the loaded objects so the restore path can hand them back to
			// create.
			db.begin();
			// Snapshot the existing records so they can be restored if the import fails
			Vector computers = new Vector();
			try {
				Computer record_com = null;
				recordOql = db
						.getOQLQuery("SELECT p FROM com.ixnetra.essp.wealth.databean.Computer p ");
				results = recordOql.execute();
				while (results.hasMore()) {
					record_com = (Computer) results.next();
					computers.addElement(record_com);
				}
			} catch (Exception e) {
				db.close();
				System.out.println(e.toString());
			}
			Vector items = new Vector();
			try {
				Item record_item = null;
				recordOql = db
						.getOQLQuery("SELECT p FROM com.ixnetra.essp.wealth.databean.Item p ");
				results = recordOql.execute();
				while (results.hasMore()) {
					record_item = (Item) results.next();
					items.addElement(record_item);
				}
			} catch (Exception e) {
				db.close();
				System.out.println(e.toString());
			}
			Vector maintains = new Vector();
			try {
				Maintain record_maint = null;
				recordOql = db
						.getOQLQuery("SELECT p FROM com.ixnetra.essp.wealth.databean.Maintain p ");
				results = recordOql.execute();
				while (results.hasMore()) {
					record_maint = (Maintain) results.next();
					maintains.addElement(record_maint);
				}
			} catch (Exception e) {
				db.close();
				System.out.println(e.toString());
			}
			Vector uses = new Vector();
			try {
				Use record_use = null;
				recordOql = db
						.getOQLQuery("SELECT p FROM com.ixnetra.essp.wealth.databean.Use p ");
				results = recordOql.execute();
				while (results.hasMore()) {
					record_use = (Use) results.next();
					uses.addElement(record_use);
				}
			} catch (Exception e) {
				db.close();
				System.out.println(e.toString());
			}
			// Children that carry a COMPUTER_ID are deleted before the Computer rows, and each
			// kind is committed separately; a failure midway leaves the earlier kinds already
			// deleted, and the restore path re-creates them from the snapshots.
			try {
				Item record_item = null;
				recordOql = db
						.getOQLQuery("SELECT p FROM com.ixnetra.essp.wealth.databean.Item p ");
				results = recordOql.execute();
				while (results.hasMore()) {
					record_item = (Item) results.next();
					db.remove(record_item);
				}
				db.commit();
				db.begin();
				Use record_use = null;
				recordOql = db
						.getOQLQuery("SELECT p FROM com.ixnetra.essp.wealth.databean.Use p ");
				results = recordOql.execute();
				while (results.hasMore()) {
					record_use = (Use) results.next();
					db.remove(record_use);
				}
				db.commit();
				db.begin();
				Maintain record_maint = null;
				recordOql = db
						.getOQLQuery("SELECT p FROM com.ixnetra.essp.wealth.databean.Maintain p ");
				results = recordOql.execute();
				while (results.hasMore()) {
					record_maint = (Maintain) results.next();
					db.remove(record_maint);
				}
				db.commit();
				db.begin();
				Computer record_com = null;
				recordOql = db
						.getOQLQuery("SELECT p FROM com.ixnetra.essp.wealth.databean.Computer p ");
				results = recordOql.execute();
				while (results.hasMore()) {
					record_com = (Computer) results.next();
					db.remove(record_com);
				}
				db.commit();
				db.begin();
				// The payload is read only after all deletes are committed, so a rejected class or
				// malformed object surfaces after the old data is gone and is answered by the
				// restore path.
				mainMap = (Map) ois.readObject();
				// mainMap maps arbitrary keys to per-node maps; the keys are copied to an array so
				// that keyArray[i] and secondMap[i] line up. An empty map creates nothing and
				// commits the now empty tables.
				int keyMain = mainMap.keySet().size();

				Object[] keyArray = mainMap.keySet().toArray();
				Map[] secondMap = new HashMap[keyMain];
				for (int i = 0; i < keyMain; i++) {
					secondMap[i] = ((Map) mainMap.get(keyArray[i]));
					// Only nodes whose issubject value prints as false become computers; any other
					// value, such as true, is skipped. A node with no issubject key throws
					// NullPointerException here, which lands in the catch below.
					if (secondMap[i].get("issubject").toString().equals("false")) {
						Computer recordcom = new Computer();
						// get returns Object, so the inner call is transfer(Object) and the outer
						// one, given a String, is transfer(String): null becomes "" and then "",
						// the text "null" stays "null" and then becomes "", and "PC-1" passes
						// through unchanged.
						String COMPUTER_ID = transfer(transfer(secondMap[i]
								.get("subject_name")));
						String pdate = transfer(transfer(secondMap[i]
								.get("purchasedate")));
						String user = transfer(transfer(secondMap[i]
								.get("userid")));
						String OS_NO = transfer(transfer(secondMap[i]
								.get("osno")));
						String SERVICE_TAG = transfer(transfer(secondMap[i]
								.get("servicetag")));
						String STATE = transfer(transfer(secondMap[i]
								.get("state")));
						String PRICE = transfer(transfer(secondMap[i]
								.get("price")));
						String Computer_SNO = transfer(transfer(secondMap[i]
								.get("computer_sno")));
						String REGISTER_FLAG = transfer(transfer(secondMap[i]
								.get("registerflag")));
						String subject = transfer(transfer(secondMap[i]
								.get("parent")));
						recordcom.setCOMPUTER_ID(COMPUTER_ID);
						// After the double transfer a missing or "null" date arrives as "", which
						// leaves PURCHASE_DATE null instead of reaching parse.
						if (pdate.equals(null) || pdate.equals("")
								|| pdate.equals("null")) {
							recordcom.setPURCHASE_DATE(null);
						} else {
							java.util.Date PURCHASE_DATE = df.parse(pdate);
							recordcom.setPURCHASE_DATE(PURCHASE_DATE);
						}
						recordcom.setOS_NO(OS_NO);
						recordcom.setUSER_ID(user);
						recordcom.setSERVICE_TAG(SERVICE_TAG);
						recordcom.setSTATE(STATE);
						recordcom.setPRICE(PRICE);

						recordcom.setCOMPUTER_SNO(Computer_SNO);
						recordcom.setREGISTER_FLAG(REGISTER_FLAG);
						recordcom.setSUBJECT_ID(subject);

						// The computer is created before its Item, Maintain and Use children,
						// which refer to it through the same COMPUTER_ID string.
						db.create(recordcom);

						// card0 holds Item rows, card1 Maintain rows and card2 Use rows, each a
						// map of maps whose keys serve only to reach the values; an absent card
						// means the computer has none of that kind.
						if (secondMap[i].get("card0") != null) {
							Map cardMap0 = (Map) secondMap[i].get("card0");

							Object[] recordArray = cardMap0.keySet().toArray();

							// j runs to cardMap0.size(), which equals the length of recordArray
							// because both come from the same key set.
							for (int j = 0; j < cardMap0.size(); j++) {
								Map record = (Map) cardMap0.get(recordArray[j]);

								Item reItem = new Item();
								String ITEM_ID = transfer(transfer(record
										.get("itemid")));
								String ipdate = transfer(transfer(record
										.get("itempurchasedate")));
								String REMARK = transfer(transfer(record
										.get("itemremark")));
								String ITEM_TYPE = transfer(transfer(record
										.get("itemitype")));
								String ISTATE = transfer(transfer(record
										.get("itemstate")));
								String ITYPE = transfer(transfer(record
										.get("itemtype")));
								String IPRICE = transfer(transfer(record
										.get("itemprice")));

								reItem.setCOMPUTER_ID(COMPUTER_ID);
								reItem.setITEM_ID(ITEM_ID);
								reItem.setPRICE(IPRICE);
								if (ipdate.equals(null) || ipdate.equals("")
										|| ipdate.equals("null")) {
									reItem.setPURCHASE_DATE(null);
								} else {
									java.util.Date IPURCHASE_DATE = df
											.parse(ipdate);
									reItem.setPURCHASE_DATE(IPURCHASE_DATE);
								}
								reItem.setREMARK(REMARK);
								reItem.setITEM_TYPE(ITEM_TYPE);
								reItem.setSTATE(ISTATE);
								reItem.setTYPE(ITYPE);

								db.create(reItem);
							}
						}
						if (secondMap[i].get("card1") != null) {
							Map cardMap1 = (Map) secondMap[i].get("card1");

							Object[] recordArray = cardMap1.keySet().toArray();

							for (int j = 0; j < cardMap1.size(); j++) {
								Map record = (Map) cardMap1.get(recordArray[j]);

								Maintain reMaintain = new Maintain();

								String MAINTAIN_ID = transfer(transfer(record
										.get("maintainid")));
								String maintaindate = transfer(transfer(record
										.get("maintaindate")));
								String REASON = transfer(transfer(record
										.get("maintainreason")));
								String MAINTAINER = transfer(transfer(record
										.get("maintainer")));
								String MPRICE = transfer(transfer(record
										.get("maintainprice")));
								String CHECKER = transfer(transfer(record
										.get("checker")));
								String OLD_ITEM_ID = transfer(transfer(record
										.get("olditemid")));
								String NEW_ITEM_ID = transfer(transfer(record
										.get("newitemid")));

								reMaintain.setCOMPUTER_ID(COMPUTER_ID);
								reMaintain.setMAINTAIN_ID(MAINTAIN_ID);
								reMaintain.setREASON(REASON);

								if (maintaindate.equals(null)
										|| maintaindate.equals("")
										|| maintaindate.equals("null")) {
									reMaintain.setMAINTAIN_DATE(null);
								} else {
									java.util.Date MaintainDate = df
											.parse(maintaindate);
									reMaintain.setMAINTAIN_DATE(MaintainDate);
								}

								reMaintain.setMAINTAINER(MAINTAINER);

								reMaintain.setPRICE(MPRICE);
								reMaintain.setCHECKER(CHECKER);

								reMaintain.setOLD_ITEM_ID(OLD_ITEM_ID);
								reMaintain.setNEW_ITEM_ID(NEW_ITEM_ID);

								db.create(reMaintain);
							}
						}
						if (secondMap[i].get("card2") != null) {
							Map cardMap2 = (Map) secondMap[i].get("card2");

							Object[] recordArray = cardMap2.keySet().toArray();

							for (int j = 0; j < cardMap2.size(); j++) {
								Map record = (Map) cardMap2.get(recordArray[j]);

								Use reUse = new Use();
								String USE_ID = transfer(transfer(record
										.get("useid")));
								String startdate = transfer(transfer(record
										.get("startdate")));
								String enddate = transfer(transfer(record
										.get("enddate")));
								String UREMARK = transfer(transfer(record
										.get("useremark")));
								String uuser = transfer(transfer(record
										.get("user")));

								reUse.setCOMPUTER_ID(COMPUTER_ID);
								reUse.setUSE_ID(USE_ID);
								reUse.setREMARK(UREMARK);

								if (startdate.equals(null)
										|| startdate.equals("")
										|| startdate.equals("null")) {
									reUse.setSTART_DATE(null);
								} else {
									java.util.Date START_DATE = df
											.parse(startdate);
									reUse.setSTART_DATE(START_DATE);
								}

								// Start and end dates are decided independently, so a use with a
								// start and no end keeps END_DATE null.
								if (enddate.equals(null) || enddate.equals("")
										|| enddate.equals("null")) {
									reUse.setEND_DATE(null);
								} else {
									java.util.Date END_DATE = df.parse(enddate);
									reUse.setEND_DATE(END_DATE);
								}

								reUse.setUSER_ID(uuser);

								db.create(reUse);
							}
						}

					}
				}
				// All creates for all nodes share one transaction, so a failure on any node
				// discards every record created in this request, not only that node's.
				db.commit();
				db.close();
			} catch (Exception e) {
				System.out.println("jdo exception is " + e.getMessage());
				// Only the transaction open at the time of the error is rolled back; the four
				// committed deletes stay in effect, which is why the snapshots are replayed next.
				db.rollback();
				try {
					// Computers are re-created first, before the children that name them, and each
					// kind runs in its own transaction, so a failure for one kind rolls back only
					// that kind and the next kind is still attempted.
					db.begin();
					for (int k = 0; k < computers.size(); k++) {
						Computer com1 = new Computer();
						com1 = (Computer) computers.get(k);
						db.create(com1);
					}
					db.commit();
				} catch (Exception ex) {
					System.out.println(ex.toString());
					// The failure may come from begin or commit, after which no transaction may be
					// open, so rollback is called only while one is active.
					if (db.isActive()) {
						db.rollback();
					}
				}
				try {
					db.begin();
					for (int k = 0; k < items.size(); k++) {
						Item item = new Item();
						item = (Item) items.get(k);
						db.create(item);
					}
					db.commit();
				} catch (Exception ex) {
					System.out.println(ex.toString());
					if (db.isActive()) {
						db.rollback();
					}
				}
				try {
					db.begin();
					for (int k = 0; k < maintains.size(); k++) {
						Maintain maint = new Maintain();
						maint = (Maintain) maintains.get(k);
						db.create(maint);
					}
					db.commit();
				} catch (Exception ex) {
					System.out.println(ex.toString());
					if (db.isActive()) {
						db.rollback();
					}
				}
				try {
					db.begin();
					for (int k = 0; k < uses.size(); k++) {
						Use use = new Use();
						use = (Use) uses.get(k);
						db.create(use);
					}
					db.commit();
				} catch (Exception ex) {
					System.out.println(ex.toString());
					if (db.isActive()) {
						db.rollback();
					}
				}
				db.close();
				System.out.println("jdo exception is " + e.getMessage());
			}
		} catch (Exception e) {
			// Failures outside the import, such as obtaining the database, are only logged at
			// debug level, and the reply below is still sent.
			logger.debug("doGet exception is " + e.getMessage());
		}

		ois.close();
		// The reply body is a Java-serialized String, so the client must read it with an
		// ObjectInputStream; it carries no success or failure signal.
		ObjectOutputStream ostr = new ObjectOutputStream(response
				.getOutputStream());
		ostr.writeObject("ok");
		ostr.flush();
		ostr.close();

	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, java.io.IOException {
		doGet(request, response);
	}

	private static ObjectInputStream openRequestStream(InputStream in)
			throws IOException {
		// resolveClass runs for every class descriptor in the stream, including nested map values,
		// so each class the payload names is checked before it is loaded.
		return new ObjectInputStream(in) {
			protected Class resolveClass(ObjectStreamClass desc)
					throws IOException, ClassNotFoundException {
				if (!isPermittedClass(desc.getName())) {
					throw new InvalidClassException(desc.getName(),
							"class not permitted in request data");
				}
				return super.resolveClass(desc);
			}

			protected Class resolveProxyClass(String[] interfaces)
					throws IOException, ClassNotFoundException {
				// Dynamic proxy descriptors are rejected whatever interfaces they list.
				throw new InvalidClassException(
						"proxy classes not permitted in request data");
			}
		};
	}

	/**
	 * Accepts a serialized class name by package prefix. Array names are unwrapped first: "[[I"
	 * strips to "I", a one-letter primitive code, and passes; "[Ljava.lang.String;" strips to
	 * "java.lang.String" and passes; "javax.swing.JButton" fails. Only the java.lang., java.util.
	 * and java.math. prefixes are allowed.
	 */
	private static boolean isPermittedClass(String name) {
		String n = name;
		boolean array = false;
		while (n.startsWith("[")) {
			n = n.substring(1);
			array = true;
		}
		if (array) {
			if (n.length() == 1) {
				return true;
			}
			if (n.startsWith("L") && n.endsWith(";")) {
				n = n.substring(1, n.length() - 1);
			}
		}
		return n.startsWith("java.lang.") || n.startsWith("java.util.")
				|| n.startsWith("java.math.");
	}

	/**
	 * Chosen when the argument's static type is Object; doGet sends each map value here first,
	 * turning null into "" and anything else into its toString text.
	 */
	public String transfer(Object nul) {
		if (nul != null) {
			return nul.toString();
		} else {
			return "";
		}
	}

	/**
	 * Reached with the String returned by transfer(Object), so nul is never null on that path; the
	 * literal text "null" and "" both become "", and anything else comes back unchanged.
	 */
	public String transfer(String nul) {
		if (nul.equals("null") || nul.equals("") || nul.equals(null)) {
			return "";
		} else {
			return nul.toString();
		}
	}

	public void destroy() {

	}

}
