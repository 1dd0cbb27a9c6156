package calnotia;

import org.w3c.dom.NodeList;

/**
 * A server group: servergroup[@name='svg1'] with policy[@name=server]/order (0-based).
 */
public class CalnotiaCfgSvg extends CalnotiaCfg {
	public CalnotiaCfgSvg(CalnotiaCfgClus clus, String serverGroup) {
		String path = CalnotiaXML.makeAttribPath("servergroup", "name", serverGroup);
		init(clus, path, KIND_SERVERGROUP);
	}

	/** The servers of the group by their order. */
	public String[] getServerNames() {
		return namesByOrder("policy");
	}

	/** A server group rename also renames the groups' servergroup entries. */
	@Override
	public int setName(String value, boolean send) {
		String old = CalnotiaXML.getAttribValue(getCurrentNode(), "name");
		NodeList refs = CalnotiaXML.selectNode(getConfigRoot(), "group/servergroup[@name='" + old + "']");
		int ret = super.setName(value, send);
		for (int i = 0; ret == 0 && refs != null && i < refs.getLength(); i++) {
			CalnotiaXML.setAttribValue(refs.item(i), "name", value);
		}
		return ret;
	}
}
