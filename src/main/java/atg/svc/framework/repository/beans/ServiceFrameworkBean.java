package atg.svc.framework.repository.beans;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * What every object read from the service framework definitions file has: its primary key, the id
 * attribute of its element.
 */
public class ServiceFrameworkBean {

	private final String mId;

	ServiceFrameworkBean(Element pElement) {
		mId = attribute(pElement, "id");
	}

	/**
	 * The primary key.
	 */
	public String getId() {
		return mId;
	}

	/**
	 * The attribute's value, or null when it is missing or empty.
	 */
	static String attribute(Element pElement, String pName) {
		String value = pElement.getAttribute(pName);
		return value.isEmpty() ? null : value;
	}

	/**
	 * The ref attributes of the named child elements, in file order.
	 */
	static List<String> refs(Element pElement, String pChildName) {
		List<String> refs = new ArrayList<>();
		NodeList children = pElement.getElementsByTagName(pChildName);
		for (int i = 0; i < children.getLength(); i++)
			refs.add(attribute((Element) children.item(i), "ref"));
		return refs;
	}

	/**
	 * The ref attributes of the named child elements by their key attributes, in file order.
	 */
	static Map<String, String> keyedRefs(Element pElement, String pChildName) {
		Map<String, String> refs = new LinkedHashMap<>();
		NodeList children = pElement.getElementsByTagName(pChildName);
		for (int i = 0; i < children.getLength(); i++) {
			Element child = (Element) children.item(i);
			refs.put(attribute(child, "key"), attribute(child, "ref"));
		}
		return refs;
	}
}
