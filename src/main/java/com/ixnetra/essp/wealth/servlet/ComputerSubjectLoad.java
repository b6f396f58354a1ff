/*
 * Builds the whole computer inventory as nested beans through plain JDBC, stores it in the HTTP
 * session as LOADDATA and redirects the browser to the administration main page. subjects reads
 * every subject row and attaches the computers filed under it. For each computer, Items, Maintains
 * and Uses each run one parameterized query by COMPUTER_ID. Every query goes through the
 * DbAccessor held in the dbAcc field, which doGet closes once the tree is built. SQL errors are
 * printed and whatever was collected so far is returned.
 */
package com.ixnetra.essp.wealth.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.wealth.databean.Admin_Computer;
import com.ixnetra.essp.wealth.databean.Admin_Computer_Subject;
import com.ixnetra.essp.wealth.databean.Item;
import com.ixnetra.essp.wealth.databean.Maintain;
import com.ixnetra.essp.wealth.databean.Use;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ComputerSubjectLoad extends HttpServlet {

	private static final String CONTENT_TYPE = "text/html; charset=GBK";

	/**
	 * Taken once per servlet instance and shared by all its requests and by the four query
	 * methods; doGet closes it after each load.
	 */
	DbAccessor dbAcc = DbAccessor.getDefaultInstance();

	public void init() throws ServletException {
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		System.out.println("jdbc load servlet start");
		try {
			// getSession(true) creates a session when none exists, so the data can be stored even
			// on a first visit.
			HttpSession hs = request.getSession(true);
			if (hs == null) {
				hs = request.getSession(true);
			}

			getServletContext();
			Config conf = new Config("parameter");
			// The redirect target is the AppServer value read through Config followed by the fixed
			// page path, so that value must hold the application's base address.
			String sload_page = conf.getValue("AppServer")
					+ "/administrator/wealth_main.jsp";
			Vector allSubject = subjects();

			// The accessor is closed before the session is updated and the redirect is sent; the
			// beans hold values already copied out of the result sets, so the page reads them
			// without a connection.
			dbAcc.close();
			hs.setAttribute("LOADDATA", allSubject);
			response.sendRedirect(sload_page);

		} catch (Exception e) {
			System.out.println(e.toString());
		}

	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doGet(request, response);
	}

	/**
	 * Returns one Admin_Computer_Subject per row of the subject table, each carrying the Vector of
	 * its computers; a subject with no computers gets an empty Vector. An exception stops the scan
	 * and returns the subjects completed so far.
	 */
	public Vector subjects() {

		Vector result = new Vector();
		try {

			Connection conn1 = dbAcc.getConnection();
			Statement stateMent1 = conn1.createStatement();
			ResultSet querySet1 = stateMent1
					.executeQuery("select * from ESSP_ADMIN_COMPUTER_SUBJECT_T ");
			while (querySet1.next()) {
				Admin_Computer_Subject subject = new Admin_Computer_Subject();
				subject.setSUBJECT_ID(querySet1.getString("SUBJECT_ID"));
				subject.setISLEAF(querySet1.getString("ISLEAF"));
				subject.setLAYER(querySet1.getString("LAYER"));
				subject.setSUBJECT_NAME(querySet1.getString("SUBJECT_NAME"));
				subject.setREMARK(querySet1.getString("REMARK"));
				subject.setFATHER_ID(querySet1.getString("FATHER_ID"));

				Vector computers = new Vector();
				// The computer query runs while querySet1 is still being iterated, so it gets its
				// own statement.
				Connection conn3 = dbAcc.getConnection();
				PreparedStatement stateMent3 = conn3
						.prepareStatement("select * from ESSP_ADMIN_COMPUTER_T where SUBJECT_ID = ?");
				stateMent3.setString(1, subject.getSUBJECT_ID());
				ResultSet querySet3 = stateMent3.executeQuery();
				while (querySet3.next()) {
					Admin_Computer computer = new Admin_Computer();
					computer.setCOMPUTER_ID(querySet3.getString("COMPUTER_ID"));
					computer.setOS_NO(querySet3.getString("OS_NO"));
					computer.setPRICE(querySet3.getString("PRICE"));
					computer.setUSER_ID(querySet3.getString("USER_ID"));
					computer
							.setPURCHASE_DATE(querySet3.getDate("PURCHASE_DATE"));
					computer
							.setREGISTER_FLAG(querySet3.getString("REGISTER_FLAG"));
					computer.setSERVICE_TAG(querySet3.getString("SERVICE_TAG"));
					computer.setSTATE(querySet3.getString("STATE"));
					// Each computer points back to its subject bean, and the subject is later
					// given the computers Vector, so the tree links both ways.
					computer.setSUBJECT_ID(subject);
					// Each computer costs three further queries, so a load runs one subject query,
					// one computer query per subject and three per computer; for example, 2
					// subjects with 10 computers in total run 1 + 2 + 30 = 33 queries.
					computer.setCOMPUTER_ITEM(Items(querySet3
							.getString("COMPUTER_ID")));
					computer.setCOMPUTER_MAINTAIN(Maintains(querySet3
							.getString("COMPUTER_ID")));
					computer.setCOMPUTER_USE(Uses(querySet3
							.getString("COMPUTER_ID")));
					computer.setCOMPUTER_SNO(querySet3.getString("COMPUTER_SNO"));

					computers.addElement(computer);
				}
				querySet3.close();
				stateMent3.close();
				subject.setCOMPUTER_ID(computers);
				result.addElement(subject);
			}
			querySet1.close();
			stateMent1.close();

		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		return result;
	}

	/**
	 * Items, Maintains and Uses share one pattern: select the rows of one child table whose
	 * COMPUTER_ID matches, copy each column into a new bean and return the beans in the order the
	 * result set gives them; a failed query yields the rows read before it, often none.
	 */
	public Vector Items(String computerid) {

		Vector result = new Vector();
		try {

			Connection conn0 = dbAcc.getConnection();
			PreparedStatement stateMent0 = conn0
					.prepareStatement("select * from ESSP_ADMIN_COMPUTER_ITEM_T where COMPUTER_ID = ?");
			stateMent0.setString(1, computerid);
			ResultSet querySet0 = stateMent0.executeQuery();
			while (querySet0.next()) {
				Item item = new Item();
				item.setITEM_ID(querySet0.getString("ITEM_ID"));
				item.setCOMPUTER_ID(querySet0.getString("COMPUTER_ID"));
				item.setITEM_TYPE(querySet0.getString("ITEM_TYPE"));
				item.setTYPE(querySet0.getString("TYPE"));
				item.setPRICE(querySet0.getString("PRICE"));
				// getDate returns null for a SQL NULL, so a missing purchase date stays null in
				// the bean.
				item.setPURCHASE_DATE(querySet0.getDate("PURCHASE_DATE"));
				item.setREMARK(querySet0.getString("REMARK"));
				item.setSTATE(querySet0.getString("STATE"));

				result.addElement(item);
			}
			querySet0.close();
			stateMent0.close();

		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		return result;
	}

	public Vector Maintains(String computerid) {

		Vector result = new Vector();
		try {

			Connection conn0 = dbAcc.getConnection();
			PreparedStatement stateMent0 = conn0
					.prepareStatement("select * from ESSP_ADMIN_COMPUTER_MAINTAIN_T where COMPUTER_ID = ?");
			stateMent0.setString(1, computerid);
			ResultSet querySet0 = stateMent0.executeQuery();
			while (querySet0.next()) {
				Maintain maintain = new Maintain();

				maintain.setMAINTAIN_ID(querySet0.getString("MAINTAIN_ID"));
				maintain.setCOMPUTER_ID(querySet0.getString("COMPUTER_ID"));
				maintain
						.setMAINTAIN_DATE(querySet0.getDate("MAINTAIN_DATE"));
				maintain.setOLD_ITEM_ID(querySet0.getString("OLD_ITEM_ID"));
				maintain.setNEW_ITEM_ID(querySet0.getString("NEW_ITEM_ID"));
				maintain.setCHECKER(querySet0.getString("CHECKER"));
				maintain.setMAINTAINER(querySet0.getString("MAINTAINER"));
				maintain.setREASON(querySet0.getString("REASON"));
				maintain.setPRICE(querySet0.getString("PRICE"));

				result.addElement(maintain);
			}
			querySet0.close();
			stateMent0.close();

		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		return result;
	}

	public Vector Uses(String computerid) {
		Vector result = new Vector();
		try {

			Connection conn0 = dbAcc.getConnection();
			PreparedStatement stateMent0 = conn0
					.prepareStatement("select * from ESSP_ADMIN_COMPUTER_USE_T where COMPUTER_ID = ?");
			stateMent0.setString(1, computerid);
			ResultSet querySet0 = stateMent0.executeQuery();
			while (querySet0.next()) {
				Use use = new Use();

				use.setUSE_ID(querySet0.getString("USE_ID"));
				use.setCOMPUTER_ID(querySet0.getString("COMPUTER_ID"));
				use.setUSER_ID(querySet0.getString("USER_ID"));
				use.setSTART_DATE(querySet0.getDate("START_DATE"));
				// START_DATE and END_DATE are read separately, so a row with a NULL END_DATE keeps
				// the bean's END_DATE null.
				use.setEND_DATE(querySet0.getDate("END_DATE"));
				use.setREMARK(querySet0.getString("REMARK"));

				result.addElement(use);
			}
			querySet0.close();
			stateMent0.close();

		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		return result;
	}

}
