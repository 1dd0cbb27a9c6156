/*
 * A plug-in tab panel that edits three settings of an "awsdnsw" monitor resource: a record-set
 * checkbox, a mode chosen from a combo box, and a second checkbox. The combo box is filled from
 * policy entries. The host calls openCB first; on the first call it stores the Apply button and
 * head and runs init. init fills the combo and loads current values, taking them from policy
 * defaults in wizard mode and from the cluster configuration otherwise. applyCB writes the
 * controls back as "1"/"0" strings plus the selected item's value. The mode combo and second
 * checkbox are enabled only while the first checkbox is ticked. The static setRelation writes a
 * monitor's relation and target entries.
 */
package tordenor;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.WinMsgBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * <p>タイトル: TabMonResParamawsdnsw</p>
 */
public class TabMonResParamawsdnsw extends JPanel implements CalnotiaPlugIF {
	/**
	 * Chooses between policy and configuration values in init. Outside wizard mode, control
	 * changes enable the Apply button.
	 */
	private boolean wizard = true;

	private JButton applyBtn = null;
	private CalnotiaHead clpHead = null;
	private String monName = null;
	private String monType = null;
	/**
	 * Stays true until the first openCB completes, so item events fired while init sets the
	 * controls do not enable Apply.
	 */
	private boolean isFirst = true;
	/**
	 * Owner of the message box that init shows when the stored mode is not in the list.
	 */
	private Component parentComp;

	private static final String CLP_MONITORRECORD_ON = "1";
	private static final String CLP_MONITORRECORD_OFF = "0";
	private static final String CLP_RECOVERYACTION = "1";
	private static final String CLP_DNSCHECK_ON = "1";
	private static final String CLP_DNSCHECK_OFF = "0";

	/**
	 * This path and those below are relative to the monitor resource entry in CalnotiaCfgMonRes.
	 */
	private String pathMode = "parameters/mode";

	private String pathTarget = "target";

	private String pathParametersS			= "parameters/";
	private String pathMonitorrecord= pathParametersS + "monitorrecord";
	private String pathDnscheck		= pathParametersS + "dnscheck";

	private JPanel jPanel1 = new JPanel();
	private JPanel jPanel2 = new JPanel();
	private JPanel jPanel3 = new JPanel();
	private JPanel jPanel4 = new JPanel();
	private JPanel jPanel5 = new JPanel();
	private BorderLayout borderLayout1	= new BorderLayout();
	private BorderLayout borderLayout2	= new BorderLayout();
	private BorderLayout borderLayout3	= new BorderLayout();
	private BorderLayout borderLayout4	= new BorderLayout();
	private Border border1;
	private Border border2;
	private GridLayout gridLayout1 	= new GridLayout();
	private JLabel jLabel1 			= new JLabel();
	private JComboBox jComboBox1 	= new JComboBox();
	private JCheckBox jCheckBox1 	= new JCheckBox();
	private JCheckBox jCheckBox2 	= new JCheckBox();

	/**
	 * モニタリソースの設定画面(チューニング)を表示するConstructor
	 */
	public TabMonResParamawsdnsw(boolean wiz) {
		// Builds only the components. clpHead is still null here, so loading values waits until
		// openCB calls init.
		this.wizard = wiz;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * モニタリソースの情報を取得するためのConstructor
	 *
	 * @param head	Clptrek管理オブジェクト
	 * @param name	モニタリソース名
	 * @param type	モニタリソースタイプ名
	 */
	public TabMonResParamawsdnsw(CalnotiaHead head, String name, String type) {
		// No components are built by this form; it only serves lookups such as getTarget.
		this.clpHead = head;
		this.monName = name;
		this.monType = type;
	}

	public String[] getTarget(){
		// Returns a one-element array holding the target, or null itself, not an array holding
		// null, when no target is set.
		String[] ret={null};
		CalnotiaCfgMonRes cfgMon = new CalnotiaCfgMonRes(clpHead.getCfgCluster(), monName, monType);
		String tmp = cfgMon.getProperty(pathTarget);
		if(tmp == null){
			return null;
		}else{
			ret[0] = tmp;
		}
		return ret;
	}

	/**
	 * コンポーネントの初期化
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// border2 indents the two dependent rows by 30 pixels on the left.
		border1 = BorderFactory.createEmptyBorder(5,5,5,5);
		border2 = BorderFactory.createEmptyBorder(5,30,5,5);

		this.setLayout(borderLayout1);

		jPanel1.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		// Four rows: an empty spacer panel, the record-set checkbox, the indented mode label and
		// combo, and the indented second checkbox.
		gridLayout1.setRows(4);
		jPanel1.setBorder(border1);
		jPanel3.setBorder(border1);
		jPanel4.setBorder(border2);
		jPanel5.setBorder(border2);
		jPanel3.setLayout(borderLayout2);
		jPanel4.setLayout(borderLayout3);
		jPanel5.setLayout(borderLayout4);

		this.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jPanel2, null);

		jCheckBox1.setText("resource recordset");
		jPanel1.add(jPanel3, null);
		jPanel3.add(jCheckBox1, BorderLayout.WEST);
		jCheckBox1.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jCheckBox1_itemStateChanged(e);
			}
		});

		jLabel1.setText("act when aws cli failed");
		jLabel1.setPreferredSize(new Dimension(360, 25));
		jLabel1.setLabelFor(jComboBox1);
		jPanel1.add(jPanel4, null);
		jPanel4.add(jLabel1, BorderLayout.WEST);
		jPanel4.add(jComboBox1, BorderLayout.CENTER);
		jComboBox1.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jComboBox1_itemStateChanged(e);
			}
		});

		jCheckBox2.setText("name");
		jPanel1.add(jPanel5, null);
		jPanel5.add(jCheckBox2, BorderLayout.WEST);
		jCheckBox2.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jCheckBox2_itemStateChanged(e);
			}
		});
	}

	private void init() {
		//ラベルの設定
		ResourceBundle rb = clpHead.getI18N();
		CalnotiaI18N.setBundle(jLabel1, rb, this.getClass().toString(), "jLabel1");
		CalnotiaI18N.setBundle(jCheckBox1, rb, this.getClass().toString(), "jCheckBox1");
		CalnotiaI18N.setBundle(jCheckBox2, rb, this.getClass().toString(), "jCheckBox2");

		//設定値を取得
		if (wizard == true) {
			parentComp = this;
		}else{
			parentComp = clpHead.getOwnerDialog(this);
		}

		// clpHead must already be set. The combo is filled before the mode is read so that getMode
		// has items to match against.
		CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(clpHead.getCfgCluster(), monName, monType);

		initJCombox();

		String monitorrecord	= null;
		String mode 			= null;
		String dnscheck			= null;

		if (wizard == true) {
			monitorrecord	= mon.getPolicyProperty(pathMonitorrecord);
			mode 			= mon.getPolicyProperty(pathMode);
			dnscheck		= mon.getPolicyProperty(pathDnscheck);
		}else{
			monitorrecord	= mon.getProperty(pathMonitorrecord);
			mode 			= mon.getProperty(pathMode);
			dnscheck		= mon.getProperty(pathDnscheck);
		}

		if(monitorrecord == null || monitorrecord.length() == 0){
			monitorrecord = CLP_MONITORRECORD_OFF;
		}
		// Missing values default to "0", "1" and "0". For example, an empty mode becomes "1". If
		// no combo item has the value "1", message 34 is shown and the combo gets a null
		// selection.
		if(mode == null || mode.length() == 0){
			mode = CLP_RECOVERYACTION;
		}
		ListItem tmpItem = getMode(mode);
		if(tmpItem == null){
			WinMsgBox.showDialog(clpHead, parentComp, clpHead.getTabTitle(wizard, this), 34);
		}
		if(dnscheck == null || dnscheck.length() == 0){
			dnscheck = CLP_DNSCHECK_OFF;
		}
		if(monitorrecord.equals(CLP_MONITORRECORD_ON)){
			jCheckBox1.setSelected(true);
		}else{
			jCheckBox1.setSelected(false);
		}
		jComboBox1.setSelectedItem(tmpItem);
		if(dnscheck.equals(CLP_DNSCHECK_ON)){
			jCheckBox2.setSelected(true);
		}else{
			jCheckBox2.setSelected(false);
		}

		// Brings the enabled state of the dependent controls in line with the loaded checkbox.
		setButton();
	}

	/**
	 * 画面が表示させる前(TABが選択される前)に呼ばれる処理
	 *
	 * @param	btn			パラメータ画面の「適用」ボタン
	 * @param	head		Clptrek管理オブジェクト
	 * @param	name		モニタリソース名
	 * @param	type		モニタリソースタイプ名
	 * @param	serverName	NULL(モニタリソース設定時のみ)
	 */
	public void openCB(JButton btn, CalnotiaHead head, String name, String type, String serverName) {
		// Name and type are updated on every call. init runs only once because applyBtn doubles as
		// the first-call marker.
		this.monName = name;
		this.monType = type;

		if (applyBtn == null) {
			applyBtn = btn;
			clpHead = head;
			init();
		}
		if (wizard == true) {
			applyBtn.setEnabled(true);
			jCheckBox1.requestFocusInWindow();
		}

		isFirst = false;
	}

	/**
	 * 画面選択前のチェック
	 *
	 * @return エラーなしTrue
	 */
	public boolean applyBeforeCB() {
		// No checks are made, so the host's applyBefore always passes for this tab.
		return true;
	}

	/**
	 * GUI上の設定値を、メモリ上に保持しているConfig(CalnotiaCfgMonRes)の
	 * 設定値に編集する
	 */
	public void applyCB(){
		//ここには、コンポーネントのデータをconfigに設定するための処理を記述する
		CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(clpHead.getCfgCluster(), monName, monType);

		// With no selection, for example when the combo is empty, the mode is left unchanged and
		// only logged. Both checkboxes are always written, even when disabled.
		ListItem selectedItem = (ListItem)jComboBox1.getSelectedItem();
		if(selectedItem !=null){
			mon.setProperty(pathMode, selectedItem.getValue());
		}else{
			clpHead.LOG(1, "No selection, cannot save the config(MODEACTION).");
		}
		if(jCheckBox1.isSelected() == true){
			mon.setProperty(pathMonitorrecord, CLP_MONITORRECORD_ON);
		}else{
			mon.setProperty(pathMonitorrecord, CLP_MONITORRECORD_OFF);
		}
		if(jCheckBox2.isSelected() == true){
			mon.setProperty(pathDnscheck, CLP_DNSCHECK_ON);
		}else{
			mon.setProperty(pathDnscheck, CLP_DNSCHECK_OFF);
		}
	}

	/**
	 * タブクローズ時の処理を行う
	 *
	 * @return 常にTrue
	 */
	public boolean closeCB(){
		// Closing is never vetoed by this tab.
		return true;
	}

	public void jComboBox1_itemStateChanged(ItemEvent e) {
		// Wizard mode never enables Apply from a change, because the wizard path enables it in
		// openCB.
		if (isFirst == true) return;
		if (wizard != true) {
			applyBtn.setEnabled(true);
		}
	}

	public void jCheckBox1_itemStateChanged(ItemEvent e) {
		// Called before the isFirst check, so the dependent controls follow the checkbox during
		// init as well.
		setButton();

		if (isFirst == true) return;
		if (wizard != true) {
			applyBtn.setEnabled(true);
		}
	}

	public void jCheckBox2_itemStateChanged(ItemEvent e) {
		// Same Apply-enabling rule as the other handlers.
		if (isFirst == true) return;
		if (wizard != true) {
			applyBtn.setEnabled(true);
		}
	}

	private void setButton(){
		// Disabling only greys out the controls; applyCB still saves their values.
		if(jCheckBox1.isSelected() == true){
			jLabel1.setEnabled(true);
			jComboBox1.setEnabled(true);
			jCheckBox2.setEnabled(true);
		}else{
			jLabel1.setEnabled(false);
			jComboBox1.setEnabled(false);
			jCheckBox2.setEnabled(false);
		}
	}

	/**
	 * Entry i is read from parameters/modelist/list<i>/name, value and display. For example,
	 * listnum "2" reads list0 and list1. A non-numeric listnum makes parseInt throw
	 * NumberFormatException out of init.
	 */
	private void initJCombox(){
		CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(clpHead.getCfgCluster(), monName, monType);
		jComboBox1.removeAllItems();

		String pathList		= "parameters/modelist/";
		String pathListNum	= pathList + "listnum";
		String pathName		= "/name";
		String pathValue		= "/value";
		String pathDisplay	= "/display";

		String sListNum = mon.getPolicyProperty(pathListNum);
		int listNum = 0;

		if(sListNum != null && sListNum.length() > 0){
			listNum = Integer.parseInt(sListNum);
		}else {
			clpHead.LOG(1, "Cannot get the policy(MODEACTIONLIST/LISTNUM).");
		}
		for(int i=0; i < listNum; i++){
			String name = mon.getPolicyProperty(pathList + "list" + i + pathName);
			String value = mon.getPolicyProperty(pathList + "list" + i +  pathValue);

			// A missing name or value empties the whole combo and stops, so a damaged entry leaves
			// no choices at all.
			if(name == null || value == null){
				clpHead.LOG(1, "Policy(MODEACTIONLIST/LIST" + i +
						") damaged. (name:" + name + " value:" + value);
				jComboBox1.removeAllItems();
				break;
			}
			String display = mon.getPolicyProperty(pathList + "list" + i +  pathDisplay);
			// Only "0" hides an entry; a missing display value still shows it. Names and values
			// are trimmed.
			if(!"0".equals(display)){
				ListItem listItem = new ListItem(name.trim(), value.trim());
				jComboBox1.addItem(listItem);
			}
		}
	}

	/**
	 * The combo shows toString, which is the name, while the value is what gets stored in the mode
	 * path.
	 */
	private final class ListItem{
		private final String name;
		private final String value;
		private ListItem(String name, String value){
			this.name = name;
			this.value = value;
		}
		public String toString(){ return name; }
		public String getValue(){ return value; }
	}

	private ListItem getMode(String confValue){
		// Returns the first item whose value equals confValue, or null when nothing matches or the
		// combo is empty.
		int comboNum = jComboBox1.getItemCount();
		for(int i=0; i<comboNum; i++){
			ListItem item = (ListItem)jComboBox1.getItemAt(i);
			if(item.getValue().equals(confValue)){
				return item;
			}
		}
		return null;
	}

	/**
	 * CLUSTERPRO Trekからの呼び出しインタフェース
	 * @param cfgClus
	 * @param mnwName
	 * @param resName
	 */
	static public void setRelation(CalnotiaCfgClus cfgClus, String mnwName, String resName){
		String pathName		= "relation/name";
		String pathType		= "relation/type";
		String pathTarget	= "target";
		String pathTiming	= "polling/timing";

		// Works on the monitor entry of type "awsdnsw". It sets the relation type to "rsc", uses
		// resName as both the relation name and the target, and sets polling/timing to "1".
		CalnotiaCfgMonRes cfgMon = new CalnotiaCfgMonRes(cfgClus, mnwName, "awsdnsw");

		cfgMon.setProperty(pathType, "rsc");
		cfgMon.setProperty(pathName, resName);
		cfgMon.setProperty(pathTarget, resName);
		cfgMon.setProperty(pathTiming, Integer.toString(1));
	}
}
