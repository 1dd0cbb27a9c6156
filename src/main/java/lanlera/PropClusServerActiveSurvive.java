/*
 * Edits the "survive" property of server groups and servers in the cluster configuration through a
 * modal dialog with two tables, groups on top and servers below. In each table model, editing a
 * row's check box clears every other row, so after an edit at most one row is checked. init fills
 * the group table from the configuration, remembers a group whose survive is set, and lists that
 * group's servers, or all servers, with their stored flags. Checking or unchecking a group refills
 * the server list unchecked. OK and Apply run save(); Cancel, Escape and the close box dispose
 * without writing.
 */
package lanlera;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgSvg;
import calnotia.CalnotiaCfgSvr;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.WinTable;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * サーバの「サーバ設定」プロパティのモーダルダイアログ.
 */
final class PropClusServerActiveSurvive extends JDialog implements ActionListener {

	/**
	 * Supplies the cluster configuration, the i18n bundle and the escape-key listener registration
	 * used throughout.
	 */
	private final CalnotiaHead clpHead;

	//ボタン,パネル
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();
	private JButton applyButton = new JButton();
	private JPanel contentPanel = new JPanel();

	//個別設定
	private JTabbedPane tabbed = new JTabbedPane();
	private JScrollPane scrollPane = new JScrollPane();
	private JLabel tableLabel = new JLabel();
	private JTable table = new JTable();
	private ServerSelectTableModel tableModel;

	private JPanel contentPanel2 = new JPanel();
	private JPanel contentPanel3 = new JPanel();
	private GridLayout gridLayout0 = new GridLayout();
	private JScrollPane scrollPane2 = new JScrollPane();
	private JLabel tableLabel2 = new JLabel();
	private JTable tableSvg = new JTable();
	private SvgSelectTableModel tableModelSvg;

	/**
	 * コンストラクタ.
	 * @param parent
	 * @param clpHead
	 */
	PropClusServerActiveSurvive(final Dialog parent, final CalnotiaHead clpHead) {
		super(parent, true);
		this.clpHead = clpHead;
		jbInit();
		init();
	}

	/**
	 * 初期化.
	 */
	private void jbInit() {

		// Fixed sizes: 495 by 385 preferred for the content, 340 by 320 minimum, and resizing is
		// turned off further down.
		getContentPane().setPreferredSize(new Dimension(495, 385));
		setMinimumSize(new Dimension(340, 320));
		tableLabel.setText("Server List");
		tableLabel.setLabelFor(table);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.getTableHeader().setReorderingAllowed(false);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.scrollPane.getViewport().add(table);
		this.contentPanel.setLayout(new BorderLayout());
		this.contentPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		this.contentPanel.add(this.tableLabel, BorderLayout.NORTH);
		this.contentPanel.add(this.scrollPane , BorderLayout.CENTER);

		tableLabel2.setText("Server Group List");
		tableLabel2.setLabelFor(tableSvg);
		tableSvg.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tableSvg.getTableHeader().setReorderingAllowed(false);
		tableSvg.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.scrollPane2.getViewport().add(tableSvg);
		this.contentPanel2.setLayout(new BorderLayout());
		this.contentPanel2.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		this.contentPanel2.add(this.tableLabel2, BorderLayout.NORTH);
		this.contentPanel2.add(this.scrollPane2, BorderLayout.CENTER);

		gridLayout0.setColumns(1);
		gridLayout0.setRows(2);
		this.contentPanel3.setLayout(gridLayout0);
		this.contentPanel3.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		// The group panel is added first, so it fills the top cell of the two-row, one-column
		// grid.
		this.contentPanel3.add(this.contentPanel2, null);
		this.contentPanel3.add(this.contentPanel, null);

		final JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
		this.okButton.setText("OK");
		buttonPane.add(this.okButton);
		this.cancelButton.setText("Cancel");
		buttonPane.add(this.cancelButton);
		this.applyButton.setText("Apply");
		// Apply stays disabled until a table model's setValueAt turns it on.
		this.applyButton.setEnabled(false);
		buttonPane.add(this.applyButton);

		tabbed.add(contentPanel3);
		this.setLayout(new BorderLayout());
		this.add(this.tabbed, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		this.getRootPane().setDefaultButton(okButton);
		this.setResizable(false);
		this.pack();

		//ESC キー
		this.clpHead.addEscapeKeyListener((JPanel)this.getContentPane(), new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					// Escape disposes straight away and saves nothing.
					dispose();
				}
			}
		});
	}

	/**
	 * 初期化.
	 */
	private void init() {

		tableModelSvg = new SvgSelectTableModel();
		this.tableSvg.setModel(this.tableModelSvg);

		tableModel = new ServerSelectTableModel();
		this.table.setModel(this.tableModel);

		final ResourceBundle rb = clpHead.getI18N();
		String title = CalnotiaI18N.getLabel(rb, this.getClass().toString(), "title");
		this.setTitle(title);
		CalnotiaI18N.setBundle(this.tabbed, rb, this.getClass().toString(), "tabbed");
		CalnotiaI18N.setBundle(this.tableLabel, rb, this.getClass().toString(), "tableLabel");
		CalnotiaI18N.setBundle(this.okButton, rb, this.getClass().toString(), "okButton");
		CalnotiaI18N.setBundle(this.cancelButton, rb, this.getClass().toString(), "cancelButton");
		CalnotiaI18N.setBundle(this.applyButton, rb, this.getClass().toString(), "applyButton");
		CalnotiaI18N.setBundle(this.table , rb, this.getClass().toString(), "tableColumn");
		CalnotiaI18N.setBundle(this.tableLabel2, rb, this.getClass().toString(), "tableLabelSvg");
		CalnotiaI18N.setBundle(this.tableSvg, rb, this.getClass().toString(), "tableColumnSvg");

		this.okButton.addActionListener(this);
		this.cancelButton.addActionListener(this);
		this.applyButton.addActionListener(this);

		String surviveSvg = "";
		// This must run before resetSvrTableData because its return value picks which servers are
		// listed.
		surviveSvg = this.setSvgTableData();

		//サーバ設定タブのデータの設定
		this.resetSvrTableData(surviveSvg, true);

		if(this.tableSvg.getRowCount() > 0) {
			this.tableSvg.getSelectionModel().setSelectionInterval(0,0);
		}

	}

	/**
	 * サーバグループ設定タブのデータの設定.
	 * グループ名：, Type:Boolean
	 * @return 「survive=1」が設定されているグループ名
	 */
	private String setSvgTableData() {
		String rSurviveSvg = "";

		//ServerGroup 設定データ設定
		String[] svgNames = CalnotiaCfgClus.getServerGroupNames(clpHead);
		// With no groups the result is "", and resetSvrTableData then lists every server in the
		// data center.
		if(null == svgNames || 0 == svgNames.length) {
			return rSurviveSvg;
		}
		for(int i = 0; i < svgNames.length; i ++) {
			String svgName = svgNames[i];
			CalnotiaCfgSvg svg = new CalnotiaCfgSvg(clpHead.getCfgCluster(), svgName);
			String survive = svg.getProperty("survive");
			// An absent value or "0" after trimming reads as false, and any other text, for
			// example "1", reads as true; if several groups are set, the last one in the array is
			// returned.
			if((null == survive) || ("0".equals(survive.trim()))) {
				WinTable.addRow(tableModelSvg, new Object[]{svgName, false}, 0);
			} else {
				WinTable.addRow(tableModelSvg, new Object[]{svgName, true}, 0);
				rSurviveSvg = svgName;
			}
		}
		return rSurviveSvg;
	}

	/**
	 * サーバ設定タブのデータの設定.
	 * サーバ名：, Type:Boolean
	 * @param svgName グループ名
	 * @param setSurviveFlag 「survive=1」を設定するかのフラグ
	 */
	private void resetSvrTableData(String svgName, boolean setSurviveFlag) {

		WinTable.removeRowAll(this.tableModel);

		String[] servers = null;
		// A null or empty name lists all servers; otherwise only the named group's servers are
		// listed.
		if((null == svgName) || ("".equals(svgName))) {
			servers = clpHead.getCfgCluster().getDataCenter().getAllServers().toArray(new String[0]);
		} else {
			CalnotiaCfgSvg svg = new CalnotiaCfgSvg(clpHead.getCfgCluster(), svgName);
			servers = svg.getServerNames();
		}

		// Only init passes true; group edits pass false, so the refreshed server list starts with
		// every box unchecked.
		if(setSurviveFlag) {
			for(String server : servers) {
				CalnotiaCfgSvr svr = new CalnotiaCfgSvr(clpHead.getCfgCluster(), server);
				String survive = svr.getProperty("survive");
				WinTable.addRow(
						this.tableModel,
						new Object[]{server, ((null != survive) && (!"0".equals(survive.trim())))},
						0
				);
			}
		} else {
			for(String server : servers) {
				WinTable.addRow(this.tableModel, new Object[]{server, false}, 0);
			}
		}

		if(this.table.getRowCount() > 0) {
			this.table.getSelectionModel().setSelectionInterval(0,0);
		}
	}

	protected void processWindowEvent(final WindowEvent e) {
		// ウィンドウを閉じる
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// Closing disposes directly; only WINDOW_OPENED is handed on to super, and all other
			// window events stop here.
			dispose();
		} else if (e.getID() == WindowEvent.WINDOW_OPENED) {
			// Focus starts on the group table when the window opens.
			this.tableSvg.requestFocus();
			super.processWindowEvent(e);
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.Window#dispose()
	 */
	public void dispose() {
		// Removes the escape-key listener that jbInit registered on the content pane.
		this.clpHead.removeAllListener((JPanel)this.getContentPane());
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(final ActionEvent e) {
		Object eventSource = e.getSource();
		if(eventSource == this.okButton) {
			save();
			dispose();
		} else if(eventSource == this.cancelButton) {
			dispose();
		} else {
			save();
			this.applyButton.setEnabled(false);
		}
	}

	/**
	 * 画面で設定されたデータを保存する。
	 */
	private void save() {
		// サーバグループのsurviveを設定する。
		Vector<Vector> rowsSvg = this.tableModelSvg.getDataVector();
		// Every group row is written, so an unchecked group is stored as "0", not left unchanged.
		for(Vector rowData : rowsSvg) {
			CalnotiaCfgSvg svg = new CalnotiaCfgSvg(clpHead.getCfgCluster(), (String)rowData.get(0));
			svg.setProperty("survive", ((Boolean)rowData.get(1)) ? "1" : "0");
		}

		// すべてサーバのsurvive=0 を設定する。
		String[] servers = clpHead.getCfgCluster().getDataCenter().getAllServers().toArray(new String[0]);
		for(String server : servers) {
			CalnotiaCfgSvr svr = new CalnotiaCfgSvr(clpHead.getCfgCluster(), server);
			svr.setProperty("survive", "0");
		}
		// 画面で指定されたサーバのsurviveを設定する。
		Vector<Vector> rows = this.tableModel.getDataVector();
		for(Vector rowData : rows) {
			CalnotiaCfgSvr svr = new CalnotiaCfgSvr(clpHead.getCfgCluster(), (String)rowData.get(0));
			svr.setProperty("survive",((Boolean)rowData.get(1)) ? "1" : "0");
		}
	}

	/**
	 * サーバ一覧テーブルモデル.
	 * Name は文字列型.
	 * Type は Boolean型.
	 * Type のみ、編集可.
	 */
	private class ServerSelectTableModel extends DefaultTableModel {
		private ServerSelectTableModel() {
			// Two columns, Name and Type, and no rows until init or resetSvrTableData adds them.
			super(new String[]{"Name", "Type"}, 0);
		}

		public boolean isCellEditable(int row, int column) {
			//フィールド(index=1)のみ、セルを編集可能にする。
			return column > 0;
		}

		public Class<?> getColumnClass(int columnIndex) {
			if(columnIndex > 0) {
				return Boolean.class;
			} else {
				return String.class;
			}
		}

		/* Type は Boolean型であるが、他セルの Type を操作するのでそれを処理 */
		public void setValueAt(Object aValue, int row, int column) {
			// Whatever column is passed, column 1 is written: the edited row gets aValue and every
			// other row gets false. With three rows and row 1 set to true, rows 0 and 2 become
			// false.
			for(int i = dataVector.size() -1; i >=0; i--) {
				if(i == row) {
					//選択した行に対する処理
					((Vector)dataVector.get(i)).set(1, aValue);
				} else {
					//選択した行以外に対する処理
					((Vector)dataVector.get(i)).set(1, false);
				}
				this.fireTableCellUpdated(i, 1);
			}
			// Any edit, even one that leaves every value as it was, enables Apply.
			PropClusServerActiveSurvive.this.applyButton.setEnabled(true);
		}
	}

	/**
	 * サーバグループ一覧テーブルモデル.
	 * Name は文字列型.
	 * Type は Boolean型.
	 * Type のみ、編集可.
	 */
	private class SvgSelectTableModel extends DefaultTableModel {
		private SvgSelectTableModel() {
			super(new String[]{"Name", "Type"}, 0);
		}

		public boolean isCellEditable(int row, int column) {
			//フィールド(index=1)のみ、セルを編集可能にする。
			return column > 0;
		}

		public Class<?> getColumnClass(int columnIndex) {
			if(columnIndex > 0) {
				return Boolean.class;
			} else {
				return String.class;
			}
		}

		/* Type は Boolean型であるが、他セルの Type を操作するのでそれを処理 */
		public void setValueAt(Object aValue, int row, int column) {
			// oldRow is read from the check boxes before they are overwritten; because the scan
			// runs downward, the lowest checked index wins if several were set.
			int oldRow = -1;
			int newRow = -1;
			for(int i = dataVector.size() -1; i >=0; i--) {

				if((Boolean) ((Vector)dataVector.get(i)).get(1)) {
					oldRow = i;
				}

				if(i == row) {
					//選択した行に対する処理
					((Vector)dataVector.get(i)).set(1, aValue);
				} else {
					//選択した行以外に対する処理
					((Vector)dataVector.get(i)).set(1, false);
				}
				this.fireTableCellUpdated(i, 1);
			}

			// newRow stays -1 when the edit unchecks the row.
			if((Boolean)aValue) {
				newRow = row;
			}

			//変更がなければ、なにもしない
			if(newRow == oldRow) {
				return;
			}

			if(newRow == -1) {
				//グループの選択が外されたらすべてのサーバを表示する。
				PropClusServerActiveSurvive.this.resetSvrTableData("", false);
			} else {
				//グループが選択されたら、そのグループのサーバを表示する。
				String svgName = (String) ((Vector)dataVector.get(newRow)).get(0);
				PropClusServerActiveSurvive.this.resetSvrTableData(svgName, false);
			}
			PropClusServerActiveSurvive.this.applyButton.setEnabled(true);
		}
	}
}
