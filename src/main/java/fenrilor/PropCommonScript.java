/*
 * A modal dialog with one TabCommonScriptSetting tab, labelled "Parameter", which it drives
 * through callbacks. It calls openCB while being built and applyBeforeCB before saving. In wizard
 * mode it calls dataReload or dataReset. It saves with setCfgData or setCfgData2 and calls closeCB
 * before the dialog is disposed. The two constructors choose between a group/path-flag tab and a
 * cluster-level tab. OK and Apply check the tab, set selectedOK and save. Cancel, Escape and the
 * window close button keep the dialog open while the tab reports editing; otherwise they discard
 * input and close.
 */
package fenrilor;

import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.WinWaitCursor;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

/**
 * <p>タイトル: PropCommonScript</p>
 *
 */
public class PropCommonScript extends JDialog {

	private CalnotiaHead clpHead = null;
	/**
	 * In wizard mode the button handlers do not save: they only reset or reload the tab. Outside
	 * wizard mode they save and remove listeners before dispose.
	 */
	private boolean wizard = false;
	private String resName = null;
	private String resType = null;
	private String grpName = null;
	private String scrFileName = null;
	private String actPath = null;
	/**
	 * On OK or Apply, 0 selects setTuningData and any other value selects setTuningData2. The
	 * value is also passed to the group-form tab constructor.
	 */
	private int pathFlag = 0;

	/**
	 * Set to true once OK or Apply passes applyBefore, and never set back to false here, so isOK
	 * stays true even if the user later cancels.
	 */
	private boolean selectedOK = false;
	/**
	 * Only the cluster-form constructor sets this. jbInit reads it to choose the tab constructor,
	 * so it must be assigned before jbInit runs.
	 */
	private boolean isClu = false;

	private TabCommonScriptSetting tabSetting = null;

	private JPanel jPanel1 = new JPanel();
	private BorderLayout borderLayout1 = new BorderLayout();
	private JTabbedPane jTabbedPane1 = new JTabbedPane();
	private JButton jButtonOk = new JButton();
	private JButton jButtonCancel = new JButton();
	private FlowLayout flowLayout1 = new FlowLayout();
	private Border border1;
	private JButton jButtonApply = new JButton();

	public PropCommonScript(Dialog parent, CalnotiaHead head, String name, String type,
			boolean wiz, String groupName, String scrName, String actBasePath, int flag) throws HeadlessException {
		// Every field that jbInit reads is assigned before jbInit is called. A build exception is
		// only printed, so the dialog can be left partly built.
		super(parent);

		this.wizard = wiz;
		this.clpHead = head;
		this.resName = name;
		this.resType = type;
		this.grpName = groupName;
		this.scrFileName = scrName;
		this.actPath = actBasePath;
		this.pathFlag = flag;

		try {
			jbInit();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PropCommonScript(Dialog parent, CalnotiaHead head, boolean wiz,
			String scrName, String actBasePath) throws HeadlessException {
		// resName and resType stay null and go to openCB as null; pathFlag stays 0.
		super(parent);

		this.wizard = wiz;
		this.clpHead = head;
		this.scrFileName = scrName;
		this.actPath = actBasePath;
		this.isClu = true;

		try {
			jbInit();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isOK() { return selectedOK; }

	private void jbInit() throws Exception {
		// The border adds 5 pixels of padding on the top, left and right of the tab area and none
		// at the bottom.
		border1 = BorderFactory.createEmptyBorder(5,5,0,5);
        this.getContentPane().setLayout(borderLayout1);
        this.setModal(true);
        this.setResizable(false);
        this.setTitle("Disk resource turnig properties");
        jButtonOk.setText("Ok");
        jButtonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonOk_actionPerformed(e);
            }
        });
        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonCancel_actionPerformed(e);
            }
        });
        jPanel1.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jTabbedPane1.setBorder(border1);
        jTabbedPane1.setPreferredSize(new Dimension(495, 385));
        this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jButtonOk, null);
        jPanel1.add(jButtonCancel, null);
        // Apply starts disabled. The tab receives this button through openCB and enables it when
        // its data changes.
        jButtonApply.setEnabled(false);
        jButtonApply.setText("Apply(A)");
        jButtonApply.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonApply_actionPerformed(e);
            }
        });
        jPanel1.add(jButtonApply, null);
        this.getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
        if (isClu) {
        	tabSetting = new TabCommonScriptSetting(wizard, scrFileName, actPath);
        }else{
        	tabSetting = new TabCommonScriptSetting(wizard, grpName, scrFileName, actPath, pathFlag);
        }
        jTabbedPane1.add(tabSetting, "Parameter");
        // The server name is always null for this dialog.
        tabSetting.openCB(jButtonApply, clpHead, resName, resType, null);
	}

	private void init() {
        // Runs after jbInit so that the components exist. It replaces the hard-coded texts with
        // bundle texts, keyed by this class name plus the component name.
        ResourceBundle rb = clpHead.getI18N();
        CalnotiaI18N.setBundle(jButtonApply, rb, this.getClass().toString(), "jButtonApply");
        CalnotiaI18N.setBundle(jButtonCancel, rb, this.getClass().toString(), "jButtonCancel");
        CalnotiaI18N.setBundle(jButtonOk, rb, this.getClass().toString(), "jButtonOk");
        CalnotiaI18N.setBundle(jTabbedPane1, rb, this.getClass().toString(), "jTabbedPane1");
        CalnotiaI18N.setBundle(this, rb, this.getClass().toString(), "jDialog");

        // Enter triggers OK, and the Escape listener below follows the Cancel path.
        getRootPane().setDefaultButton(jButtonOk);
        clpHead.addEscapeKeyListener((JPanel)this.getContentPane(), new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
                    escapeKey_actionPerformed(e);
                }
            }
        });
	}

	//close for plug-in
	private boolean tabClose() {
		// With no tab this returns true, so closing is never blocked.
		boolean ret=true;
		if(tabSetting != null){
			ret &= tabSetting.closeCB();
		}
		return ret;
	}

	//reload for plug-in
	private void tabReload() {
		// Only in wizard mode: discards the tab's unsaved input and restores OK as the default
		// button.
		if(wizard == true){
			if(tabSetting != null){
				tabSetting.dataReload();
			}
			getRootPane().setDefaultButton(jButtonOk);
		}
	}

	void tabReset(){
		if(wizard == true){
			if(tabSetting != null){
				tabSetting.dataReset();
			}
			getRootPane().setDefaultButton(jButtonOk);
		}
	}

	protected void processWindowEvent(WindowEvent e) {
		// Reactivating a wizard dialog makes OK the default button again.
		if (wizard==true && e.getID() ==WindowEvent.WINDOW_ACTIVATED){
			getRootPane().setDefaultButton(jButtonOk);
		}
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// ダイアログ編集中のクローズは認めない
			if(tabSetting.isEditing(5501)){
				// Returning here also skips super.processWindowEvent, so the default close
				// handling never runs while the tab is editing.
				return;
			}
			// 入力途中リソースデータをクリア(破棄)
			tabReload();
			// Unlike Cancel and Escape, a false result from closeCB keeps the window open.
			if(!tabClose()){
				return;
			}
			if(!wizard){
				preDispose();
			}
			dispose(); //画面を閉じる
		}
		super.processWindowEvent(e);
	}
	private void preDispose(){
		// Removes every listener from the content pane, including the Escape listener added in
		// init.
		clpHead.LOG(8,"predispose");
		clpHead.removeAllListener((JPanel)getContentPane());
	}

	void jButtonOk_actionPerformed(ActionEvent e) {
		// The wait cursor is stopped in the finally block, so it is stopped even when applyBefore
		// fails and returns early.
		WinWaitCursor winCur = new WinWaitCursor(this);
		winCur.start();
		try{
			if (!applyBefore()) {
				// A failed check leaves the dialog open and selectedOK unchanged.
				return;
			}
			selectedOK = true;

			tabReset();
			if(!wizard){
				if(pathFlag == 0){
					setTuningData(resName, resType);
				}else{
					setTuningData2(resName, resType);
				}
			}
			// The result of closeCB is ignored here, so OK always closes the dialog once the check
			// passes.
			tabClose();
		}finally{
			winCur.interrupt();
			winCur = null;
		}
		if(!wizard){
			preDispose();
		}

		dispose(); //画面を閉じる
	}

	boolean applyBefore() {
		// True only if the tab's check passes; true when there is no tab.
		boolean ret=true;
		if(tabSetting != null){
			ret &= tabSetting.applyBeforeCB();
		}
		return ret;
	}
	void jButtonCancel_actionPerformed(ActionEvent e) {
		// ダイアログ編集中のクローズは認めない
		if(tabSetting.isEditing(5501)){
			return;
		}
		// 入力途中リソースデータをクリア(破棄)
		tabReload();
		// The result is ignored, so Cancel closes even if closeCB returns false.
		tabClose();
		if(!wizard){
			preDispose();
		}
		dispose(); //画面を閉じる
	}

	void jButtonApply_actionPerformed(ActionEvent e) {
		// Saves in the same way as OK but keeps the dialog open.
		WinWaitCursor winCur = new WinWaitCursor(this);
		winCur.start();
		if (applyBefore()) {
			selectedOK = true;
			tabReset();

			if(!wizard){
				if(pathFlag == 0){
					setTuningData(resName, resType);
				}else{
					setTuningData2(resName, resType);
				}
				// Disabled again after saving so that it re-enables only on a later edit.
				jButtonApply.setEnabled(false);
			}
		}
		winCur.interrupt();
		winCur = null;
	}
	void escapeKey_actionPerformed(KeyEvent e) {
		// ダイアログ編集中のクローズは認めない
		if(tabSetting.isEditing(5501)){
			return;
		}
		// 入力途中リソースデータをクリア(破棄)
		tabReload();
		// Same sequence as Cancel: the closeCB result is ignored.
		tabClose();
		if(!wizard){
			preDispose();
		}
		dispose();			//画面を閉じる
	}

	public void setTuningData(String name, String type) {
		if (tabSetting != null) {
			tabSetting.setCfgData(name, type);
		}
		// The button handlers here call this only outside wizard mode, so this branch runs only
		// for other callers.
		if (wizard == true) {
			preDispose();
		}
	}

	public void setTuningData2(String name, String type) {
		if (tabSetting != null) {
			tabSetting.setCfgData2(name, type);
		}
		// Same wizard-mode preDispose rule as setTuningData.
		if (wizard == true) {
			preDispose();
		}
	}

	public static void setDefaultScript(CalnotiaHead head, String grpName, String resName, String resType,
			String basePath, String fileName){
		// Copies the default script for the group and resource first, then records its path under
		// basePath.
		TabCommonScriptSetting.copyDefaultScript(head, grpName, resName, fileName);
		TabCommonScriptSetting.setDefaultScriptPath(head, grpName, resName, resType, basePath, fileName);
	}

	public static void setDefaultScript2(CalnotiaHead head, String grpName, String resName, String resType,
			String fileName){
		// Same copy, but the path setter takes no group name and no base path.
		TabCommonScriptSetting.copyDefaultScript(head, grpName, resName, fileName);
		TabCommonScriptSetting.setDefaultScriptPath2(head, resName, resType, fileName);
	}

	public static void setDefaultScript(CalnotiaHead head, String basePath, String fileName) {
		// Cluster-level variant, keyed only by file name.
		TabCommonScriptSetting.copyDefaultScript(head, fileName);
		TabCommonScriptSetting.setDefaultScriptPath(head, basePath, fileName);
	}

	public static boolean hasScript(CalnotiaHead head, String grpName, String resName, String fileName){
		// Delegates the existence check to TabCommonScriptSetting.
		return TabCommonScriptSetting.hasScript(head, grpName, resName, fileName);
	}
	public static boolean hasScript(CalnotiaHead head, String fileName){
		return TabCommonScriptSetting.hasScript(head, fileName);
	}


}
