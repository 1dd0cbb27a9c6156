package calnotia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.InputStream;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * One per running program: the configuration and its file, the platform and edition it is for,
 * the policy, the bundle, the log and the window helpers that every dialog and tab uses.
 */
public class CalnotiaHead {
	public static final String VERSION = "4001";
	private static final String ESCAPE = "calnotiaEscape";

	private String os;
	private String edition;
	private CalnotiaSystem clpSystem;
	private CalnotiaLog clpLog = new CalnotiaLog();
	private CalnotiaDataTrek clpData;
	private ResourceBundle rb = ResourceBundle.getBundle("calnotia.Calnotia");
	private Node policyRoot;
	private CalnotiaCfgClus cfgCluster;
	private WinTable winTable = new WinTable(this);
	private WinMenu winMenu;
	private JFrame clpApplet;
	private PropPerServer perServer;

	/** os is linux, windows or solaris; edition is standard, sss, professional or null. */
	public CalnotiaHead(String os, String edition, File cfgFile) {
		this.os = os;
		this.edition = edition;
		clpSystem = new CalnotiaSystem(cfgFile);
		clpData = new CalnotiaDataTrek();
		clpLog.setLogLevel(clpData.getLogLevel(this));
		clpLog.setLogConsole(clpData.getLogConsole(this));
		String policy = isWindowsServer() ? "policy_windows.xml" : "policy_linux.xml";
		try (InputStream in = CalnotiaHead.class.getResourceAsStream(policy)) {
			policyRoot = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception e) {
			throw new IllegalStateException("policy " + policy, e);
		}
	}

//============================== configuration ==============================
	/** Reads the configuration file, or starts an empty one when there is none. */
	public void load(CalnotiaCfgListener listener) throws Exception {
		File file = clpSystem.getConfigFile();
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		Document doc;
		if (file.exists()) {
			doc = f.newDocumentBuilder().parse(file);
		} else {
			doc = f.newDocumentBuilder().newDocument();
			doc.appendChild(doc.createElement("root"));
		}
		cfgCluster = new CalnotiaCfgClus(this, doc, listener);
		LOG(4, "loaded " + file);
		if (file.exists()) convert();
	}

	/** A file older than 4001 is converted step by step (an absent version is older than 1101). */
	private void convert() {
		String stored = cfgCluster.getProperty("trekinfo/version");
		int version = stored != null && stored.trim().matches("[0-9]+") ? Integer.parseInt(stored.trim()) : 0;
		if (version >= Integer.parseInt(VERSION)) return;
		LOG(4, "converting version " + version + " to " + VERSION);
		if (version < 1101) CalnotiaConvertXml.convertL1101(this);
		if (version < 3001) CalnotiaConvertXml.convertL3001(this);
		CalnotiaConvertXml.convert4001(this);
		CalnotiaConvertXml.addDiskNPInfo(this);
		cfgCluster.setProperty("trekinfo/version", VERSION);
	}

	/** Writes the configuration back to its file, as version 4001. */
	public void save() throws Exception {
		cfgCluster.setProperty("trekinfo/version", VERSION);
		Document doc = cfgCluster.getCalnotiaCfgBase();
		removeBlankText(doc.getDocumentElement());
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		t.transform(new DOMSource(doc), new StreamResult(clpSystem.getConfigFile()));
		LOG(4, "saved " + clpSystem.getConfigFile());
	}

	private static void removeBlankText(Node nd) {
		for (Node c = nd.getFirstChild(); c != null;) {
			Node next = c.getNextSibling();
			if (c.getNodeType() == Node.TEXT_NODE && c.getTextContent().trim().isEmpty() && nd.getChildNodes().getLength() > 1) nd.removeChild(c);
			else removeBlankText(c);
			c = next;
		}
	}

	public CalnotiaCfgClus getCfgCluster() { return cfgCluster; }

	/** The policy value at path, or null. */
	public String getPolicy(String path) {
		Node nd = CalnotiaXML.getNode(policyRoot, path);
		return nd == null ? null : nd.getTextContent();
	}

	public Node getPolicyRoot() { return policyRoot; }

//============================== program parts ==============================
	public ResourceBundle getI18N() { return rb; }
	public void LOG(int level, String msg) { clpLog.log(level, msg); }
	public CalnotiaDataTrek getClpData() { return clpData; }
	public CalnotiaLog getClpLog() { return clpLog; }
	public CalnotiaSystem getClpSystem() { return clpSystem; }
	public WinTable getWinTable() { return winTable; }
	public WinMenu getWinMenu() { return winMenu; }
	public void setWinMenu(WinMenu menu) { winMenu = menu; }
	public JFrame getClpApplet() { return clpApplet; }
	public void setClpApplet(JFrame frame) { clpApplet = frame; }

//============================== platform and edition ==============================
	public boolean isLinuxServer() { return "linux".equals(os); }
	public boolean isWindowsServer() { return "windows".equals(os); }
	public boolean isSolaris() { return "solaris".equals(os); }
	public boolean isStandard() { return "standard".equals(edition); }
	public boolean isSSS() { return "sss".equals(edition); }
	public boolean isLinuxProfessional() { return isLinuxServer() && "professional".equals(edition); }

	/** Asks the cluster servers' licence registry. */
	public boolean isLicRegistered(String product, String kind) {
		return CalnotiaLicRegistry.isRegistered(product, kind);
	}

//============================== per-server area of the Details tab open now
	void setPerServer(PropPerServer area) { perServer = area; }

	/** The common instance of the Details tab. */
	public Component getCommonTab() { return perServer.getCommonTab(); }

	/** True when the page that holds tab is set up individually. */
	public boolean isIndividualPerSv(Component tab) { return perServer.isIndividualPerSv(tab); }

	/** Records ok for server (null or "" is the common page); the result of every page in use. */
	public boolean checkInputDataPerSv(String server, boolean ok) {
		return perServer == null ? ok : perServer.checkInputDataPerSv(server, ok);
	}

	/** No button of its own opens the server pages: they are tabs of the area. */
	public JButton getServerButton() { return null; }

//============================== window helpers ==============================
	/** The dialog that holds comp, or null. */
	public Dialog getOwnerDialog(Component comp) {
		Window w = comp instanceof Window ? (Window) comp : SwingUtilities.getWindowAncestor(comp);
		return w instanceof Dialog ? (Dialog) w : null;
	}

	/** The title of the tab that holds tab, else the title of its dialog. */
	public String getTabTitle(boolean wizard, Component tab) {
		for (Component c = tab; c != null; c = c.getParent()) {
			Container p = c.getParent();
			if (p instanceof JTabbedPane && ((JTabbedPane) p).indexOfComponent(c) >= 0) {
				return ((JTabbedPane) p).getTitleAt(((JTabbedPane) p).indexOfComponent(c));
			}
		}
		Dialog d = getOwnerDialog(tab);
		return d == null ? null : d.getTitle();
	}

	/** Shows the modal dlg over owner; returns when it is closed. */
	public void showDialog(Dialog owner, JDialog dlg) {
		dlg.pack();
		dlg.setLocationRelativeTo(owner != null ? owner : clpApplet);
		dlg.setVisible(true);
	}

	/** Escape pressed anywhere in comp runs key. */
	public void addEscapeKeyListener(final JComponent comp, final KeyAdapter key) {
		comp.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), ESCAPE);
		comp.getActionMap().put(ESCAPE, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				key.keyPressed(new KeyEvent(comp, KeyEvent.KEY_PRESSED, e.getWhen(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
			}
		});
	}

	public void removeAllListener(JComponent comp) {
		comp.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
		comp.getActionMap().remove(ESCAPE);
	}

	/** "Bitmap Size(B)" gives {"Bitmap Size", "B"}: [0] is the label without its mnemonic. */
	public static String[] getLabelForMsg(String labelText) {
		String t = labelText == null ? "" : labelText.trim();
		if (t.matches(".*\\(.\\)")) return new String[] { t.substring(0, t.length() - 3).trim(), t.substring(t.length() - 2, t.length() - 1) };
		return new String[] { t, "" };
	}
}
