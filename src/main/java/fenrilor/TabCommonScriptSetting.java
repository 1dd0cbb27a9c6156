package fenrilor;

import calnotia.CalnotiaCfg;
import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.WinMsgBox;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The one tab of PropCommonScript: the text of a script file for editing. The file is read from
 * the scripts folder (the cluster's own scripts directly in it, a resource's under
 * group/resource), else the default script shipped with the program. Saving writes the file there
 * and records its name under the base path the caller gives.
 */
public class TabCommonScriptSetting extends JPanel implements CalnotiaPlugIF {
	/** Where the resource extension script (setCfgData2) is recorded. */
	private static final String PATH_RSCEXTENT = "preact";
	private static final String PATH_FILE = "/path";

	private String grpName = null;
	private String scrFile;
	private String basePath;
	private boolean isClu;
	private CalnotiaHead clpHead = null;
	private JButton applyBtn = null;
	private String resName = null;
	private String textBK = "";
	private boolean isFirst = true;
	private JLabel jLabelFile = new JLabel();
	private JTextArea jTextAreaScript = new JTextArea();

	/** The cluster's script scrFile, recorded under basePath. */
	public TabCommonScriptSetting(boolean wiz, String scrFile, String basePath) {
		this.scrFile = scrFile;
		this.basePath = basePath;
		this.isClu = true;
		jbInit();
	}

	/** The script scrFile of a resource of group, recorded under basePath. */
	public TabCommonScriptSetting(boolean wiz, String group, String scrFile, String basePath, int flag) {
		this.grpName = group;
		this.scrFile = scrFile;
		this.basePath = basePath;
		jbInit();
	}

	private void jbInit() {
		setLayout(new BorderLayout(0, 5));
		setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
		jLabelFile.setText(scrFile);
		add(jLabelFile, BorderLayout.NORTH);
		add(new JScrollPane(jTextAreaScript), BorderLayout.CENTER);
		jTextAreaScript.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { changed(); }
			public void removeUpdate(DocumentEvent e) { changed(); }
			public void changedUpdate(DocumentEvent e) { changed(); }
		});
	}

	private void changed() {
		if (!isFirst && applyBtn != null) applyBtn.setEnabled(true);
	}

//------------------------------------------------------ plug-in
	public void openCB(JButton btn, CalnotiaHead head, String name, String type, String serverName) {
		if (applyBtn == null) {
			applyBtn = btn;
			clpHead = head;
			resName = name;
			ResourceBundle rb = head.getI18N();
			CalnotiaI18N.setBundle(jLabelFile, rb, getClass().toString(), "jLabelFile", scrFile);
			textBK = readScript(head, file(head, grpName, resName, scrFile), scrFile);
			dataReload();
			isFirst = false;
		}
	}

	public boolean applyBeforeCB() { return true; }
	public void applyCB() { }
	public boolean closeCB() { return true; }
	public String[] getTarget() { return null; }

	/** Back to the text last saved or accepted. */
	public void dataReload() {
		boolean first = isFirst;
		isFirst = true;
		jTextAreaScript.setText(textBK);
		jTextAreaScript.setCaretPosition(0);
		isFirst = first;
	}

	/** The text shown becomes the text kept. */
	public void dataReset() {
		textBK = jTextAreaScript.getText();
	}

	/** True when the text was changed and the user, asked with msgCode, keeps editing. */
	public boolean isEditing(int msgCode) {
		if (jTextAreaScript.getText().equals(textBK)) return false;
		return WinMsgBox.showDialog(clpHead, this, new String[] { scrFile }, msgCode) != JOptionPane.YES_OPTION;
	}

	/** Writes the script and records it under the base path (of the cluster, or of the resource). */
	public void setCfgData(String name, String type) {
		save(isClu ? clpHead.getCfgCluster() : new CalnotiaCfgRes(clpHead.getCfgCluster(), name, type), basePath, name);
	}

	/** Writes the resource extension script and records it. */
	public void setCfgData2(String name, String type) {
		save(new CalnotiaCfgRes(clpHead.getCfgCluster(), name, type), PATH_RSCEXTENT, name);
	}

	private void save(CalnotiaCfg cfg, String path, String name) {
		dataReset();
		write(clpHead, file(clpHead, grpName, isClu ? null : name, scrFile), textBK);
		cfg.setProperty(path + PATH_FILE, scrFile);
	}

//------------------------------------------------------ static
	/** Copies the default script into the resource's scripts folder. */
	public static void copyDefaultScript(CalnotiaHead head, String grp, String res, String file) {
		write(head, file(head, grp, res, file), readScript(head, null, file));
	}

	/** Copies the default script into the scripts folder. */
	public static void copyDefaultScript(CalnotiaHead head, String file) {
		copyDefaultScript(head, null, null, file);
	}

	public static void setDefaultScriptPath(CalnotiaHead head, String grp, String res, String type, String basePath, String file) {
		new CalnotiaCfgRes(head.getCfgCluster(), res, type).setProperty(basePath + PATH_FILE, file);
	}

	public static void setDefaultScriptPath2(CalnotiaHead head, String res, String type, String file) {
		setDefaultScriptPath(head, null, res, type, PATH_RSCEXTENT, file);
	}

	public static void setDefaultScriptPath(CalnotiaHead head, String basePath, String file) {
		head.getCfgCluster().setProperty(basePath + PATH_FILE, file);
	}

	public static boolean hasScript(CalnotiaHead head, String grp, String res, String file) {
		return file(head, grp, res, file).isFile();
	}

	public static boolean hasScript(CalnotiaHead head, String file) {
		return hasScript(head, null, null, file);
	}

	/** scripts/file for the cluster, scripts/grp/res/file for a resource. */
	private static File file(CalnotiaHead head, String grp, String res, String file) {
		File dir = new File(head.getClpSystem().getDirScriPath());
		if (res != null) dir = new File(new File(dir, grp), res);
		return new File(dir, file);
	}

	/** The file's text, else the default script's, else "". */
	private static String readScript(CalnotiaHead head, File f, String name) {
		try {
			if (f != null && f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
			try (InputStream in = TabCommonScriptSetting.class.getResourceAsStream("/calnotia/scripts/" + name)) {
				return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			head.LOG(1, "read " + name + ": " + e);
			return "";
		}
	}

	private static void write(CalnotiaHead head, File f, String text) {
		try {
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
			head.LOG(4, "script written: " + f);
		} catch (IOException e) {
			head.LOG(1, "write " + f + ": " + e);
		}
	}
}
