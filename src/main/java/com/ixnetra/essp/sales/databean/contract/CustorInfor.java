/*
 * Maps customer contact lists to and from XML. It keeps three User arrays for project, process and
 * finance contacts, each stored as repeated child elements of a CustInfor root with Name, Email
 * and Tel attributes. getInstancebyXML fills all three arrays from the matching children, and
 * getXML writes them back grouped as project, then process, then finance. getXML needs all three
 * arrays to be non-null; this holds after a successful parse, because a list with no matching
 * elements becomes an empty array.
 */
package com.ixnetra.essp.sales.databean.contract;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class CustorInfor implements XMLContent {
	private User[] ProjectLink;
	private User[] FinanceLink;
	private User[] ProcessLink;
	public static String PROJ_ELE_NAME = "ProjectLink";
	public static String PROCESS_ELE_NAME = "ProcessLink";
	public static String FINA_ELE_NAME = "FinanceLink";
	public static String ROOT_NAME = "CustInfor";

	public static CustorInfor getInstancebyXML(String XMLSourceString) {
		CustorInfor customerInfo = new CustorInfor();
		Document document = null;
		try {
			// 讀取XML文件 (no DOCTYPE, so external entities are never resolved)
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(XMLSourceString));

			// 得到XML文件的根節點
			Element root = document.getRootElement();

			// 得到根節點低下的ProjectLink節點
			customerInfo.setProjectLink(getUsers(PROJ_ELE_NAME, root));
			// 得到根節點低下的ProcessLink節點

			customerInfo.setProcessLink(getUsers(PROCESS_ELE_NAME, root));

			// 得到根節點低下的FinanceLink節點

			customerInfo.setFinanceLink(getUsers(FINA_ELE_NAME, root));
		} catch (DocumentException e) {
			System.out.println("[CustorInfor]" + e.toString());
		} catch (SAXException e) {
			System.out.println("[CustorInfor]" + e.toString());
		}
		return customerInfo;
	}

	/**
	 * Only children named elementName are read, and i counts them, so the result has exactly one
	 * slot per match and is empty when none match. A missing attribute leaves that User field
	 * null.
	 */
	public static User[] getUsers(String elementName, Element element) {
		Hashtable hashtable = new Hashtable();
		int i = 0;
		// iterate through child elements of element
		for (Iterator itXml2 = element.elementIterator(elementName); itXml2
				.hasNext();) {
			Element xml2 = (Element) itXml2.next();

			User user = new User();
			user.setUserName(xml2.attributeValue(User.NAME_ATTR_NAME));
			user.setEmail(xml2.attributeValue(User.EMAIL_ATTR_NAME));
			user.setTel(xml2.attributeValue(User.TEL_ATTR_NAME));
			hashtable.put(new Integer(i++), user);
		}
		User[] users = new User[i];

		// The array is sized to the map's size, so toArray fills it in place rather than
		// allocating a new one.
		hashtable.values().toArray(users);

		return users;
	}

	public String getXML() {
		Document document = DocumentHelper.createDocument();

		// 添加根節點
		Element root = document.addElement(ROOT_NAME);

		Element ProjLnk = getElement(PROJ_ELE_NAME, root, getProjectLink());

		Element ProcLnk = getElement(PROCESS_ELE_NAME, root, getProcessLink());

		Element FineLnk = getElement(FINA_ELE_NAME, root, getFinanceLink());

		String str = root.asXML();
		return str;
	}

	public Element getElement(String elementName, Element root, User[] users) {
		Element ele = null;
		// Returns the last element written, or null when the array is empty; getXML ignores the
		// returned values and relies on the elements already being attached to root.
		for (int i = 0; i < users.length; i++) {
			ele = root.addElement(elementName).addAttribute(
					User.NAME_ATTR_NAME, users[i].getUserName())
					.addAttribute(User.EMAIL_ATTR_NAME, users[i].getEmail())
					.addAttribute(User.TEL_ATTR_NAME, users[i].getTel());
		}

		return ele;
	}

	public User[] getFinanceLink() {
		return FinanceLink;
	}

	public User[] getProjectLink() {
		return ProjectLink;
	}

	public void setFinanceLink(User[] users) {
		FinanceLink = users;
	}

	public void setProjectLink(User[] users) {
		ProjectLink = users;
	}

	public static void main(String argv[]) {
		String xml = "<CustInfor><ProjectLink Name='aa' Email='test@mail.example' Tel='1234'/><ProjectLink Name='bb' Email='test@mail.example' Tel='1234'/><FinanceLink Name='fa' Tel='123'/><FinanceLink Name='fb' Email='test2@mail.example'/></CustInfor>";
		// The sample has no ProcessLink elements, so that list parses to an empty array and getXML
		// writes nothing for it.
		getInstancebyXML(xml).getXML();
	}

	public User[] getProcessLink() {
		return ProcessLink;
	}

	public void setProcessLink(User[] users) {
		ProcessLink = users;
	}

}
