/*
 * Applet that shows an account's bill in two tabs, by activity and by subject, with Recalculate
 * and Save buttons beside the tabs. Initialization reads the account and server URL parameters and
 * points the shared servlet helpers at that URL. Only then does it build the panels, which receive
 * the account ID. Each button acts on whichever tab is currently showing.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.psp.view.HandleServlet;
import com.ixnetra.ui.UISetting;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class BillApplet extends Applet {
	/**
	 * Never set to true in this class, so parameters come from the applet tag rather than system
	 * properties.
	 */
	private boolean isStandalone = false;

    /**
     * <p>Returns the value of the named parameter, or the given default if
     * it is not set.</p>
     */
    public String getParameter(String key, String def) {
        return isStandalone ? System.getProperty(key, def) :
            (getParameter(key) != null ? getParameter(key) : def);
    }

	/**
	 * Construct the applet.
	 */
	public BillApplet() {
		// Look-and-feel setup failures are ignored, so the applet still builds.
		try {
			UISetting.SettingUIManager();
		} catch (Exception ex) {
		}
	}

	/**
	 * Initialize the applet.
	 */
	public void init() {
		// Any build error is only printed to the error stream.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Component initialization.
	 *
	 * @throws java.lang.Exception
	 */
	private void jbInit() throws Exception {
		// These defaults apply when the page passes no parameter.
		final String accountid = getParameter("AccountID", "14");
		String serverURL = getParameter("ServerURL",
		"http://localhost:8080/essp");
		
		// The server URL is stored in both shared helpers before any panel is created, so later
		// data calls go to it.
		HandleServlet.setServerURL(serverURL);
		Account.SREVERURL = serverURL;
		
		borderLayout1 = new BorderLayout();
		panelToolButton = new JPanel();
		buttonSave = new JButton();
		buttonCalculate = new JButton();
		flowLayout1 = new FlowLayout();
		panelAccBillActivity = new PanelAccBillActivity(accountid);
		tabbedPane = new SideCompTabbedPane();
		panelAccBillBySubject = new PanelAccBillBySubject();
		panelAccBillBySubject.setAccId(accountid);
		this.setLayout(borderLayout1);
		buttonSave.setText("Save");
		buttonCalculate.setText("Recalculate");
		buttonSave.setMargin(new Insets(0, 8, 0, 8));
		buttonCalculate.setMargin(new Insets(0, 2, 0, 2));
		panelToolButton.setLayout(flowLayout1);
		flowLayout1.setVgap(1);
		this.add(tabbedPane, BorderLayout.CENTER);
		this.setBackground(Color.white);
		tabbedPane.add(panelAccBillActivity, "By Activity");
		tabbedPane.add(panelAccBillBySubject, "By Subject");
		this.add(panelToolButton, BorderLayout.NORTH);
		panelToolButton.add(buttonCalculate, null);
		panelToolButton.add(buttonSave, null);
		// The button bar is also handed to the tabbed pane as its side component.
		tabbedPane.setSideComp(panelToolButton);
		buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonCalculate_actionPerformed(e);
			}
		});

		buttonSave.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonSave_actionPerformed(e);
			}
		});
	}

	/**
	 * Recalculates only the visible tab. On the activity tab the model is rebuilt and the table is
	 * told all data changed, so both row count and values are redrawn.
	 */
	void buttonCalculate_actionPerformed(ActionEvent e) {
		if (panelAccBillActivity.isShowing()) {
			BillActivityTableModel model = (BillActivityTableModel) panelAccBillActivity.tableBillActivity
					.getModel();
			model.calculate();
			model.fireTableDataChanged();
		}else if(panelAccBillBySubject.isShowing()){
			panelAccBillBySubject.reCalculate();
		}
	}

	void buttonSave_actionPerformed(ActionEvent e) {
		// The subject tab saves itself and reports any error in a dialog. Every other case falls
		// through to the activity save below.
		if (panelAccBillBySubject.isShowing()) { //for 'By Subject' tab
			try {
				panelAccBillBySubject.save();
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(this, "Save error: " + ex);
			}
			return;
		}
		
		// Runs whenever the subject tab is not showing, even if the activity tab is not showing
		// either.
		BillActivityTableModel model = (BillActivityTableModel) panelAccBillActivity.tableBillActivity
				.getModel();
		boolean bFlag = model.updateDB();
		// The result dialog is parented on the outermost container, found by walking up the
		// parents.
		Container parent = this.getParent();		
		while (parent.getParent() != null) {
			parent = parent.getParent();
			//walk up to the root container
		}
		
		if (bFlag) {
			JOptionPane.showMessageDialog(parent, "save successfully");
		} else {
			JOptionPane.showMessageDialog(parent, "fail to save");
		}
	}

	BorderLayout borderLayout1;
	PanelAccBillActivity panelAccBillActivity = null;

	SideCompTabbedPane tabbedPane;
	PanelAccBillBySubject panelAccBillBySubject;
	JPanel panelToolButton;
	JButton buttonSave;
	JButton buttonCalculate;
	FlowLayout flowLayout1;

	/**
	 * Start the applet.
	 */
	public void start() {
	}

	/**
	 * Stop the applet.
	 */
	public void stop() {
	}

	/**
	 * Destroy the applet.
	 */
	public void destroy() {
	}

	/**
	 * Get Applet information.
	 *
	 * @return java.lang.String
	 */
	public String getAppletInfo() {
		return "BillApplet Information";
	}

	/**
	 * Get parameter info.
	 *
	 * @return java.lang.String[][]
	 */
	public String[][] getParameterInfo() {
		return null;
	}
}
