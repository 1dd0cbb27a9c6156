package tordenor;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaHead;
import org.w3c.dom.Element;

/**
 * Conversion of mirror connect (mdnw) monitors written by older versions.
 */
public class TabMonResParammdnw {
	/**
	 * L10.1: one mdnw monitor per md resource. The monitor watches the first md resource, and a
	 * copy named after each further md resource watches that one.
	 */
	public static void convert1101(CalnotiaHead head, String name, String type) {
		CalnotiaCfgClus clus = head.getCfgCluster();
		String[] mds = CalnotiaCfgClus.getResourceNamesByType(head, "md");
		CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(clus, name, type);
		mon.addPolicyItems();
		for (int i = mds.length - 1; i >= 0; i--) {
			if (i > 0) {
				Element copy = (Element) mon.getCurrentNode().cloneNode(true);
				copy.setAttribute("name", name + "_" + mds[i]);
				mon.getCurrentNode().getParentNode().insertBefore(copy, mon.getCurrentNode().getNextSibling());
				new CalnotiaCfgMonRes(clus, name + "_" + mds[i], type).setProperty("parameters/object", mds[i]);
			} else {
				mon.setProperty("parameters/object", mds[i]);
			}
		}
	}
}
