package calnotia;

import org.w3c.dom.NodeList;

/**
 * A cluster server: server[@name='sv1'].
 */
public class CalnotiaCfgSvr extends CalnotiaCfg {
	public CalnotiaCfgSvr(CalnotiaCfgClus clus, String server) {
		String path = CalnotiaXML.makeAttribPath("server", "name", server);
		init(clus, path, KIND_SERVER);
	}

	/** A server rename also renames the policy entries and per-server values that name it. */
	@Override
	public int setName(String value, boolean send) {
		String old = CalnotiaXML.getAttribValue(getCurrentNode(), "name");
		NodeList refs = CalnotiaXML.selectNode(getConfigRoot(), "//*[self::policy or self::server][@name='" + old + "']");
		int ret = super.setName(value, send);
		for (int i = 0; ret == 0 && refs != null && i < refs.getLength(); i++) {
			CalnotiaXML.setAttribValue(refs.item(i), "name", value);
		}
		return ret;
	}
}
