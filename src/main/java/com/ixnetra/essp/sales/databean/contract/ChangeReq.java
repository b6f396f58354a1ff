/*
 * Converts a set of change-request items between XML and objects. getInstancebyXML parses each
 * child of the root into a ChangeReqItem and keys it by its Seq in a TreeMap. getXML writes that
 * map back under a RequestChange root, with one RequestItem per entry in ascending Seq order.
 * getXML also stores the text it produces, so getValue returns the XML from the most recent getXML
 * call.
 */
package com.ixnetra.essp.sales.databean.contract;

import java.io.StringReader;
import java.util.Iterator;
import java.util.TreeMap;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ChangeReq implements XMLContent{
	private String FieldName;
	private String Value;
	/**
	 * Items keyed by Integer Seq; the TreeMap keeps them sorted, which fixes the output order of
	 * getXML.
	 */
	TreeMap ChangReqItems;

	public static String ROOT_NAME="RequestChange";
	public static String FIELD_NAME="RequestItem";
	
	public static ChangeReq getInstancebyXML(String XMLSourceString){
		ChangeReq afr = new ChangeReq();
		Document document = null;
		try {
			// 讀取XML文件 (no DOCTYPE, so external entities are never resolved)
			SAXReader reader = new SAXReader();
			// setFeature can throw SAXException when the parser lacks this feature; that is caught
			// below like a parse failure, and the method then returns an instance whose items were
			// never set.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(XMLSourceString));

			// 得到XML文件的根節點
			Element root = document.getRootElement();

			// 得到根節點低下所有節點的屬於
			afr.setChangReqItems(geChageReqItem(root));

		} catch (DocumentException e) {
			System.out.println("[CustorInfor]" + e.toString());
		} catch (SAXException e) {
			System.out.println("[CustorInfor]" + e.toString());
		}
		return afr;		
	}
	
	/**
	 * Every child element is read whatever its name. Seq and ManPower must be integer text,
	 * otherwise parseInt throws NumberFormatException out of this method. Two items with the same
	 * Seq collapse to one, with the later replacing the earlier.
	 */
	public static TreeMap geChageReqItem(Element element) {
		TreeMap hashtable = new TreeMap();
		int i = 0;
		// iterate through child elements of element
		for (Iterator itXml2 = element.elementIterator(); itXml2.hasNext();) {
			Element xml2 = (Element) itXml2.next();
			ChangeReqItem cri = new ChangeReqItem();
			cri.setSEQ(Integer.parseInt(xml2.attributeValue(ChangeReqItem.SEQ_ATTR_NAME)));
			cri.setDateTime(xml2.attributeValue(ChangeReqItem.DATATIME_ATTR_NAME));
			cri.setSchedule(xml2.attributeValue(ChangeReqItem.SCHEDULE_ATTR_NAME));
			cri.setManPower(Integer.parseInt(xml2.attributeValue(ChangeReqItem.MANPOWER_ATTR_NAME)));
			
			hashtable.put(new Integer(cri.getSEQ()), cri);
		}
		
		return hashtable;
	}
	
	public String getXML() {		
		Document document = DocumentHelper.createDocument();

		// 添加根節點
		Element root = document.addElement(ROOT_NAME);

		getElement(root,getChangReqItems());

		String str = root.asXML();		
		setValue(str);

		return str;
	}
	
	public Element getElement(Element root,TreeMap items){
		Element ele=null;
		// Walks the map values in ascending key order, so Seq 3 and 1 come out as RequestItem
		// Seq=1 then Seq=3; returns the last element added, or null for an empty map.
		for(int i=0; i < items.size(); i++) {
			ChangeReqItem cri = (ChangeReqItem)items.values().toArray()[i];
			
			ele=root.addElement(FIELD_NAME)
			.addAttribute(ChangeReqItem.SEQ_ATTR_NAME,String.valueOf(cri.getSEQ()))
			.addAttribute(ChangeReqItem.DATATIME_ATTR_NAME,cri.getDateTime())
			.addAttribute(ChangeReqItem.SCHEDULE_ATTR_NAME,cri.getSchedule())
			.addAttribute(ChangeReqItem.MANPOWER_ATTR_NAME,String.valueOf(cri.getManPower()));
		}
		
		return ele;		
	}

	public TreeMap getChangReqItems() {
		return ChangReqItems;
	}

	public String getFieldName() {
		return FieldName;
	}

	public String getValue() {
		return Value;
	}

	public void setChangReqItems(TreeMap map) {
		ChangReqItems = map;
	}

	public void setFieldName(String string) {
		FieldName = string;
	}

	public void setValue(String string) {
		Value = string;
	}

	public static void main(String[] args) {
		String xml = "<RequestChange><RequestItem DateTime=\"2004-05-06\" ManPower=\"2\" Schedule=\"2004-04-02\" Seq=\"1\"/></RequestChange>";
		ChangeReq cr=ChangeReq.getInstancebyXML(xml);
		
		
		String srt=cr.getXML();
		System.out.println(srt);
	}

}
