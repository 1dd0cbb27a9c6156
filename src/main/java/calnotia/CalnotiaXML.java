package calnotia;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers over the configuration's DOM, with XPath queries.
 */
public class CalnotiaXML {
	private static final XPath XPATH = XPathFactory.newInstance().newXPath();

	/** First node that xpath selects under root, or null. */
	public static Node getNode(Node root, String xpath) {
		NodeList list = selectNode(root, xpath);
		return (list == null || list.getLength() == 0) ? null : list.item(0);
	}

	/** Every node that xpath selects under root, or null when root is null or the query is bad. */
	public static NodeList selectNode(Node root, String xpath) {
		if (root == null || xpath == null) return null;
		try {
			synchronized (XPATH) {
				return (NodeList) XPATH.evaluate(xpath, root, XPathConstants.NODESET);
			}
		} catch (XPathExpressionException e) {
			return null;
		}
	}

	public static String getAttribValue(Node node, String attr) {
		if (!(node instanceof Element) || !((Element) node).hasAttribute(attr)) return null;
		return ((Element) node).getAttribute(attr);
	}

	public static void setAttribValue(Node node, String attr, String value) {
		if (node instanceof Element) ((Element) node).setAttribute(attr, value);
	}

	/** elem[@attr='value'] */
	public static String makeAttribPath(String elem, String attr, String value) {
		return elem + "[@" + attr + "='" + value + "']";
	}
}
