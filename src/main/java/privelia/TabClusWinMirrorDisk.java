/*
 * Swing tab that shows and edits a cluster configuration's mirror-disk settings: the auto first
 * full copy, auto recovery and statistics flags, the bitmap and history area sizes, and the retry
 * interval, retry count, timeout and final disconnect action used when a disk cannot be detached.
 * The first openCB call stores the apply button and CalnotiaHead and runs init, which loads values
 * through valueSet, snapshots them into the BK fields and sets which inputs are enabled.
 * applyBeforeCB refills blank fields, checks numbers and ranges, and asks the user to confirm size
 * changes. applyCB parses those same fields and writes them into CalnotiaCfgClus, so it relies on
 * applyBeforeCB having run first. In wizard mode values come from getPolicyProperty; in
 * cluster-properties mode they come from getProperty, and the change handlers enable the apply
 * button when input differs from the snapshots.
 */
package privelia;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;
import calnotia.WinMsgBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * タブ：クラスタプロパティ(mirror&nbsp;disk)
 *
 */
public class TabClusWinMirrorDisk extends JPanel implements CalnotiaPlugIF {

	/**
	 * The no-argument form keeps wizard at its initializer value true. Every instance field
	 * initializer has already run when jbInit is called, including those declared further down, so
	 * every widget, layout and border it touches exists.
	 */
	public TabClusWinMirrorDisk() {
		try {
			jbInit();
		}
		catch(Exception ex) {
			// An exception from jbInit is only printed, so the tab is still constructed, possibly
			// with a partly built layout.
			ex.printStackTrace();
		}
	}

	// true:cluster wizard, false:cluster properties
	private boolean wizard = true;

	// パネルフィールド
	private JButton applyBtn=null;
	/**
	 * clpHead is set together with applyBtn by the first openCB call. init, valueSet and every
	 * focus-lost handler dereference it, so none of them may run before openCB.
	 */
	private CalnotiaHead clpHead=null;

	// 参照情報
	// 自動ミラーリングパラメータ
	private String xmlPathAutoFullcopy = "diskagent/autofullcopy";

	// ミラーディスク自動復帰機能の有効化
	private String xmlPathDataAutoRecovery = "diskagent/autorecovery";

	// 統計情報取得機能
	private String xmlPathStatInfo = "diskperf/parameters/perfenable";

	// Bitmapサイズ
	private String xmlPathBmpSize = "diskfltr/cpbitmapsize";

	// 履歴管理領域サイズ
	private String xmlPathAsyHRASize = "diskfltr/cphistorysize";

	// 再試行間隔（ミラーディスク）
	private String xmlPathRetryInterval = "diskagent/deactmd/interval";

	// 再試行回数（ミラーディスク）
	private String xmlPathRetryCount = "diskagent/deactmd/retry";

	// アクション（ミラーディスク）
	private String xmlPathDiskDisconnect = "diskagent/deactmd/action";

	// タイムアウト（ミラーディスク）
	private String xmlPathDiskTimeout = "diskagent/deactmd/timeout";

	// 再試行間隔（ハイブリッドディスク）
	private String xmlPathHDRetryInterval = "diskagent/deacthd/interval";

	// 再試行回数（ハイブリッドディスク）
	private String xmlPathHDRetryCount = "diskagent/deacthd/retry";

	// アクション（ハイブリッドディスク）
	private String xmlPathHDDiskDisconnect = "diskagent/deacthd/action";

	// タイムアウト（ハイブリッドディスク）
	private String xmlPathHDDiskTimeout = "diskagent/deacthd/timeout";

	// 初回フルコピー実行
	private static final int CLP_FIRSTCONST_OFF = 0; // しない
	/**
	 * applyCB stores each flag as the string "1" or "0". valueSet treats only a parsed 0 as off,
	 * so any other stored number checks the box.
	 */
	private static final int CLP_FIRSTCONST_ON = 1; // する

	// ミラー復帰設定
	private static final int CLP_MIRRORECOV_OFF = 0; // しない
	private static final int CLP_MIRRORECOV_ON = 1; // する

	// 統計情報取得機能
	private static final int CLP_STAT_INFO_OFF = 0; // しない
	private static final int CLP_STAT_INFO_ON = 1; // する

	// 再試行間隔
	private static final int CLP_RETRYINTE_MIN = 1; // 最小値
	/**
	 * The 1..10 range is enforced only by applyBeforeCB; valueSet and the focus-lost refill show a
	 * stored interval without checking it.
	 */
	private static final int CLP_RETRYINTE_MAX = 10; // 最大値

	// 再試行回数
	private static final int CLP_RETRYCONT_MIN = 0; // 最小値
	private static final int CLP_RETRYCONT_MAX = 180; // 最大値
	/**
	 * valueSet accepts a stored count of 0..180 or exactly this value; with this value the
	 * Infinity button is selected. applyCB writes this value when Infinity is selected, and a
	 * blank count field shows 180 in its place.
	 */
	private static final int CLP_RETRYCONT_INFINITY = 65535; // 無限回

	// 切り離しアクション
	private static final int CLP_DISCONNECT_OFF = 0; // 強制切り離ししない
	/**
	 * valueSet treats only a parsed 0 as no forced disconnect. Any other stored number, and a
	 * missing one, selects Force.
	 */
	private static final int CLP_DISCONNECT_ON = 1; // 強制切り離しする

	// タイムアウト時間
	private static final int CLP_TIMEOUT_MIN = 1; // 最小値
	/**
	 * A stored timeout outside 1..9999, or a blank one, is shown as 1800 by valueSet.
	 */
	private static final int CLP_TIMEOUT_MAX = 9999; // 最大値

	// BITMAPサイズ
	private static final int CLP_BMPSIZE_MIN = 1; // 最小値
	/**
	 * The range applies to the displayed value, which is the stored size divided by CLP_SIZE. So
	 * 1..5 in the field corresponds to stored values 1024..5120.
	 */
	private static final int CLP_BMPSIZE_MAX = 5; // 最大値

	// 履歴管理領域サイズ
	private static final int CLP_ASYHRASIZE_MIN = 1; // 最小値
	/**
	 * As with the bitmap size, 1..100 in the field corresponds to stored values 1024..102400.
	 */
	private static final int CLP_ASYHRASIZE_MAX = 100; // 最大値

	/**
	 * Factor between the field and the stored sizes. Loading divides with integer division and
	 * lifts 0 to 1, so a stored 3000 shows as 2 and a stored 500 as 1. Applying multiplies, so a
	 * field value of 3 is stored as 3072.
	 */
	private static final int CLP_SIZE = 1024;

	// widget上の属性情報
	private int agtWToMax = 999;
	private int agtWToMin = 1;

	// バックアップ
	private String jTextField1BK = null;
	/**
	 * Snapshots of the inputs, taken by init and refreshed at the end of applyCB. The caret
	 * handlers and the Initialize button compare against them to decide whether to enable apply,
	 * and applyBeforeCB compares the two size texts against them to ask for confirmation.
	 */
	private String jTextField2BK = null;
	private String jTextFieldBmpSizeBK = null;
	private String jTextFieldAsyHRASizeBK = null;
	/**
	 * These two keep the raw stored size strings, not the divided field values, from the last load
	 * or apply. applyCB divides them to tell whether a size field has changed.
	 */
	private String jTextFieldBmpSizeConfBK = null;
	private String jTextFieldAsyHRASizeConfBK = null;
	/**
	 * valueSet fills these on every call, including the Initialize button's call, but only init
	 * copies them into the ConfBK fields.
	 */
	private String jTextFieldBmpSizeConfBKTemp = null;
	private String jTextFieldAsyHRASizeConfBKTemp = null;
	private String jTextFieldTimeoutBK = null;
	private boolean jCheckBoxAutoFirstMirrorConstructionBK = false;
	private boolean jCheckBoxAutoMirrorRecoveryBK = false;
	private boolean jCheckBoxStatInfoBK = false;
	private boolean jRadioButtonInfinityBK = false;
	private boolean jRadioButtonForceBK = false;

	/**
	 * IFrame：コンポーネントの親表示コンポーネント
	 */
	private Component parentComp;
	private Dialog owner=null;
	/**
	 * Stays true until the first openCB has finished init. The check-box and radio handlers return
	 * early while it is true, so selections that valueSet makes during init never enable the apply
	 * button.
	 */
	private boolean isFirst = true;

	/**
	 * コンストラクタ
	 */
	public TabClusWinMirrorDisk(boolean wiz) {
		// This assignment runs after the field initializer, so wiz replaces the default true
		// before init reads it.
		wizard = wiz;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	// 画面
	private BorderLayout borderLayout1 = new BorderLayout();
	private Border border1;
	private JPanel jPanel3 = new JPanel();
	private JButton jButtonInitialize = new JButton();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JPanel jPanel1 = new JPanel();
	private JPanel jPanel4 = new JPanel();
	private BorderLayout borderLayout3 = new BorderLayout();
	private GridLayout gridLayout1 = new GridLayout();
	private JPanel jPanel5 = new JPanel();
	private BorderLayout borderLayout5 = new BorderLayout();
	private JCheckBox jCheckBoxAutoFirstMirrorConstruction = new JCheckBox();
	private JPanel jPanel17 = new JPanel();
	private BorderLayout borderLayout9 = new BorderLayout();
	private JLabel jLabelRetryInterval = new JLabel();
	private JPanel jPanel18 = new JPanel();
	private JTextField jTextField1 = new JTextField();
	private JLabel jLabelRetryIntervalSec = new JLabel();
	private JPanel jPanel2 = new JPanel();
	private JCheckBox jCheckBoxAutoMirrorRecovery = new JCheckBox();
	private BorderLayout borderLayout2 = new BorderLayout();
	private JPanel jPanel6 = new JPanel();
	private BorderLayout borderLayout4 = new BorderLayout();
	private JPanel jPanel7 = new JPanel();
	private GridLayout gridLayout2 = new GridLayout();
	private JPanel jPanel8 = new JPanel();
	private JLabel jLabelRetryCount = new JLabel();
	private BorderLayout borderLayout6 = new BorderLayout();
	private JPanel jPanel9 = new JPanel();
	private JRadioButton jRadioButtonInfinity = new JRadioButton();
	private JPanel jPanel10 = new JPanel();
	private JRadioButton jRadioButtonSpecification = new JRadioButton();
	private JPanel jPanel11 = new JPanel();
	private JLabel jLabelDiskDisconnect = new JLabel();
	private BorderLayout borderLayout7 = new BorderLayout();
	private BorderLayout borderLayout8 = new BorderLayout();
	private BorderLayout borderLayout10 = new BorderLayout();
	private TitledBorder titledBorderDiskDisconnect;
	private BorderLayout borderLayout11 = new BorderLayout();
	private JPanel jPanel12 = new JPanel();
	private JPanel jPanel13 = new JPanel();
	private JRadioButton jRadioButtonForce = new JRadioButton();
	private JRadioButton jRadioButtonNoneForce = new JRadioButton();
	private BorderLayout borderLayout12 = new BorderLayout();
	private BorderLayout borderLayout13 = new BorderLayout();
	private Border border4 = BorderFactory.createEmptyBorder(5, 5, 0, 0);
	private Border border5 = BorderFactory.createEmptyBorder(0, 0, 0, 5);
	private Border border7 = BorderFactory.createEmptyBorder(0, 5, 0, 0);
	private Border border8 = BorderFactory.createEmptyBorder(0, 15, 0, 0);
	private Border border9 = BorderFactory.createEmptyBorder(0, 5, 0, 0);
	private JPanel jPanel14 = new JPanel();
	private BorderLayout borderLayout14 = new BorderLayout();
	private JTextField jTextField2 = new JTextField();
	private JLabel jLabelTime = new JLabel();
	private JPanel jPanel15 = new JPanel();
	private BorderLayout borderLayout15 = new BorderLayout();
	private JLabel jLabelSpecificationCount = new JLabel();
	private Border border12 = BorderFactory.createEmptyBorder(0, 0, 0, 5);
    /**
     * The count row is indented 45 pixels, while the radio rows use border8's 15. This places the
     * count entry under the Specification button.
     */
    private Border border2 = BorderFactory.createEmptyBorder(0, 45, 0, 0);
    
    private Border border3 = BorderFactory.createEmptyBorder(0, 60, 0, 0);
    
    // タイムアウト
    private JPanel jPanelTimeout = new JPanel();

    private JPanel jPanelTimeouttext = new JPanel();
    private JLabel jLabelTimeout = new JLabel();
    private JLabel jLabelTimeoutSec = new JLabel();
    private JTextField jTextFieldTimeout = new JTextField();
    private Border borderTimeout = BorderFactory.createEmptyBorder(0, 5, 0, 0);
    private Border borderTimeoutSec = BorderFactory.createEmptyBorder(0, 5, 0, 0);
    private BorderLayout borderLayoutTimeout = new BorderLayout();
    private BorderLayout borderLayoutTimeoutText = new BorderLayout();

	/**
	 * buttonGroup1 makes Infinity and Specification exclusive, and buttonGroup2 does the same for
	 * Force and NoneForce. Each switch therefore deselects one button and selects the other.
	 */
	private ButtonGroup buttonGroup1 = new ButtonGroup();
	private ButtonGroup buttonGroup2 = new ButtonGroup();
    JPanel jPanel16 = new JPanel();
    BorderLayout borderLayout16 = new BorderLayout();
    JCheckBox jCheckBoxStatInfo = new JCheckBox();
    private BorderLayout borderLayout19 = new BorderLayout();
    private JPanel jPanel19 = new JPanel();
    private JLabel jLabelBmpSize = new JLabel();
    private JPanel jPanelBmpSizeTextMb = new JPanel();
    private JTextField jTextFieldBmpSize = new JTextField();
    private JLabel jLabelBmpSizeMb = new JLabel();
    private BorderLayout borderLayout20 = new BorderLayout();
    private JPanel jPanel20 = new JPanel();
    private JLabel jLabelAsyHRASize = new JLabel();
    private JPanel jPanelAsyHRASizeTextMb = new JPanel();
    private JTextField jTextFieldAsyHRASize = new JTextField();
    private JLabel jLabelAsyHRASizeMb = new JLabel();
    private JPanel jPanelSize = new JPanel();
    private JPanel jPanelUp2 = new JPanel();
    private BorderLayout borderLayoutUp2 = new BorderLayout();
    private GridLayout gridLayoutSize = new GridLayout();

    /**
     * コンポーネントの初期化
     *
     */
	private void jbInit() throws Exception {
		// Builds the widgets and the layout only, using English placeholder texts that init later
		// replaces from the resource bundle. Nothing here reads the configuration, so it can run
		// in the constructor before clpHead exists.
		border1 = BorderFactory.createEmptyBorder(0, 0, 0, 5);
		titledBorderDiskDisconnect = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Disk Disconnect Fail");
		this.setLayout(borderLayout1);
		jButtonInitialize.setText("Initialize(I)");
		// Every listener is attached here, before any value is loaded, so the loading done later
		// also reaches them. The handlers guard against those calls with isFirst, the wizard flag
		// and focus checks.
		jButtonInitialize.addActionListener(new TabExceptionWinExpansionDST_jButtonInitialize_actionAdapter(this));
		jPanel3.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jPanel4.setLayout(gridLayout1);
		// Three rows in one column: first full copy, auto recovery and statistics, in the order
		// they are added below.
		gridLayout1.setColumns(1);
        gridLayout1.setRows(3);
		jPanel5.setLayout(borderLayout3);
		jPanel5.setBorder(border1);
		jPanel1.setLayout(borderLayout5);
		jPanel1.setBorder(border4);
		jCheckBoxAutoFirstMirrorConstruction.setText("Auto Mirror First Construction(F)");
		jCheckBoxAutoFirstMirrorConstruction.addActionListener(new TabExceptionWinExpansionDST_jCheckBoxAutoFirstMirrorConstruction_actionAdapter(this));
		jPanel17.setBorder(border7);
		jPanel17.setLayout(borderLayout9);
		jLabelRetryInterval.setLabelFor(jTextField1);
		jLabelRetryInterval.setText("Retry Interval(R)");
		jTextField1.setPreferredSize(new Dimension(64, 21));
		jTextField1.setText("");
		jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
		// The caret listener drives apply-button enabling, and the focus listener refills the
		// field from the configuration when it is left blank.
		jTextField1.addCaretListener(new TabExceptionWinExpansionDST_jTextField1_caretAdapter(this));
		jTextField1.addFocusListener(new TabExceptionWinExpansionDST_jTextField1_focusAdapter(this));
        jLabelRetryIntervalSec.setBorder(border9);
		jLabelRetryIntervalSec.setPreferredSize(new Dimension(48, 17));
		jLabelRetryIntervalSec.setText("sec");
		jPanel2.setBorder(border1);
		jPanel2.setLayout(borderLayout2);
		jCheckBoxAutoMirrorRecovery.setText("Auto Mirror Recovery(M)");
		jCheckBoxAutoMirrorRecovery.addActionListener(new TabExceptionWinExpansionDST_jCheckBoxAutoMirrorRecovery_actionAdapter(this));
		jPanel6.setLayout(borderLayout4);
		jPanel7.setLayout(gridLayout2);
		// Nine rows, filled in the order of the adds further down: interval, count label,
		// Infinity, Specification, count entry, timeout, action label, Force and NoneForce.
		gridLayout2.setRows(9);
		jLabelRetryCount.setBorder(border7);
		jLabelRetryCount.setText("Retry Count");
		jPanel8.setLayout(borderLayout6);
		jRadioButtonInfinity.setText("Infinity(Y)");
		jRadioButtonInfinity.addItemListener(new TabExceptionWinExpansionDST_jRadioButtonInfinity_itemAdapter(this));
		jRadioButtonSpecification.setText("Specification Of Count(S)");
		jRadioButtonSpecification.addItemListener(new TabExceptionWinExpansionDST_jRadioButtonSpecification_itemAdapter(this));
		jLabelDiskDisconnect.setText("Disk Disconnect Fail Final Action");
		jPanel11.setLayout(borderLayout7);
		jPanel10.setLayout(borderLayout8);
		jPanel9.setLayout(borderLayout10);
		jPanel7.setBorder(titledBorderDiskDisconnect);
		jPanel7.setPreferredSize(new Dimension(217, 200));
		jPanel18.setLayout(borderLayout11);
		jRadioButtonForce.setText("Force Disconnect");
		jRadioButtonForce.setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 0));
		jRadioButtonForce.addItemListener(new TabExceptionWinExpansionDST_jRadioButtonForce_itemAdapter(this));
		jRadioButtonNoneForce.setText("None Force Disconnect");
		jRadioButtonNoneForce.setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 0));
		jRadioButtonNoneForce.addItemListener(new TabExceptionWinExpansionDST_jRadioButtonNoneForce_itemAdapter(this));
		jPanel13.setLayout(borderLayout12);
		jPanel12.setLayout(borderLayout13);
		jPanel6.setBorder(border5);
		jPanel9.setBorder(border8);
		jPanel10.setBorder(border8);
		jPanel11.setBorder(border7);
		jPanel12.setBorder(border8);
        jPanel14.setLayout(borderLayout14);
		jTextField2.setPreferredSize(new Dimension(64, 21));
		jTextField2.setText("");
		jTextField2.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextField2.addFocusListener(new TabExceptionWinExpansionDST_jTextField2_focusAdapter(this));
		jTextField2.addCaretListener(new TabExceptionWinExpansionDST_jTextField2_caretAdapter(this));
		jLabelTime.setBorder(border9);
		jLabelTime.setPreferredSize(new Dimension(48, 17));
		jLabelTime.setText("time");
        jPanel15.setLayout(borderLayout15);
		jLabelSpecificationCount.setBorder(border12);
		jLabelSpecificationCount.setHorizontalAlignment(SwingConstants.LEADING);
		jLabelSpecificationCount.setLabelFor(jTextField2);
		jLabelSpecificationCount.setText("Count(C)");
		jPanel13.setBorder(border8);
	    jPanel15.setBorder(border2);
	    jPanel16.setLayout(borderLayout16);

        jCheckBoxStatInfo.setText("Collect Statistical information");
        jCheckBoxStatInfo.addActionListener(new TabExceptionWinExpansionDST_jCheckBoxStatInfo_actionAdapter(this));
        
		jTextFieldTimeout.setPreferredSize(new Dimension(64, 21));
		jTextFieldTimeout.setText("");
		jTextFieldTimeout.setHorizontalAlignment(SwingConstants.RIGHT);
		// The timeout field forwards through anonymous listeners rather than the named adapter
		// classes, but it reaches the same kind of focus-lost and caret handlers as the other
		// fields.
		jTextFieldTimeout.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				jTextFieldTimeout_focusLost(e);
			}
		});
		jTextFieldTimeout.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				jTextFieldTimeout_caretUpdate(e);
			}
		});
	    jLabelTimeout.setLabelFor(jTextFieldTimeout);
		jLabelTimeout.setBorder(borderTimeout);
		jLabelTimeout.setText("Timeout");
		jLabelTimeoutSec.setBorder(borderTimeoutSec);
		jLabelTimeoutSec.setPreferredSize(new Dimension(48, 17));
		jLabelTimeoutSec.setText("sec");
	    jPanelTimeouttext.setLayout(borderLayoutTimeoutText);
	    jPanelTimeouttext.add(jTextFieldTimeout, BorderLayout.CENTER);
	    jPanelTimeouttext.add(jLabelTimeoutSec, BorderLayout.EAST);
	    jPanelTimeout.setLayout(borderLayoutTimeout);
	    jPanelTimeout.add(jLabelTimeout, BorderLayout.CENTER);
	    jPanelTimeout.add(jPanelTimeouttext, BorderLayout.EAST);
        
		// Assembly starts here. jPanel1 fills the centre and later receives the check boxes, the
		// size rows and the retry box.
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel4.add(jPanel5, null);
		jPanel5.add(jCheckBoxAutoFirstMirrorConstruction, BorderLayout.CENTER);
		jPanel4.add(jPanel2, null);
        jPanel4.add(jPanel16);
		jPanel2.add(jCheckBoxAutoMirrorRecovery, BorderLayout.CENTER);
		
// Bitmap Size
        jPanel19.setLayout(borderLayout19);
		jPanel19.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
	    jLabelBmpSize.setLabelFor(jTextFieldBmpSize);
	    jLabelBmpSize.setText("Bitmap Size");
	    jTextFieldBmpSize.setPreferredSize(new Dimension(64, 21));
		jTextFieldBmpSize.setText("");
		jTextFieldBmpSize.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextFieldBmpSize.addCaretListener(new TabExceptionWinExpansionDST_jTextFieldBmpSize_caretAdapter(this));
		jTextFieldBmpSize.addFocusListener(new TabExceptionWinExpansionDST_jTextFieldBmpSize_focusAdapter(this));
		jLabelBmpSizeMb.setPreferredSize(new Dimension(48, 17));
		jLabelBmpSizeMb.setText("MB");
        // Each size row puts its label on the left and a text field followed by a unit label on
        // the right.
        jPanel19.add(jLabelBmpSize, BorderLayout.WEST);
        jPanel19.add(jPanelBmpSizeTextMb, BorderLayout.EAST);
        jPanelBmpSizeTextMb.add(jTextFieldBmpSize, BorderLayout.CENTER);
        jPanelBmpSizeTextMb.add(jLabelBmpSizeMb, BorderLayout.EAST);

// History Recording Area Size in Asynchronous Mode
        jPanel20.setLayout(borderLayout20);
        jPanel20.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
	    jLabelAsyHRASize.setLabelFor(jTextFieldAsyHRASize);
	    jLabelAsyHRASize.setText("History Recording Area Size in Asynchronous Mode");
	    jTextFieldAsyHRASize.setPreferredSize(new Dimension(64, 21));
		jTextFieldAsyHRASize.setText("");
		jTextFieldAsyHRASize.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextFieldAsyHRASize.addCaretListener(new TabExceptionWinExpansionDST_jTextFieldAsyHRASize_caretAdapter(this));
		jTextFieldAsyHRASize.addFocusListener(new TabExceptionWinExpansionDST_jTextFieldAsyHRASize_focusAdapter(this));
		jLabelAsyHRASizeMb.setPreferredSize(new Dimension(48, 17));
		jLabelAsyHRASizeMb.setText("MB");
        jPanel20.add(jLabelAsyHRASize, BorderLayout.WEST);
        jPanel20.add(jPanelAsyHRASizeTextMb, BorderLayout.EAST);
        jPanelAsyHRASizeTextMb.add(jTextFieldAsyHRASize, BorderLayout.CENTER);
        jPanelAsyHRASizeTextMb.add(jLabelAsyHRASizeMb, BorderLayout.EAST);

        jPanelSize.setLayout(gridLayoutSize);
        gridLayoutSize.setColumns(1);
        gridLayoutSize.setRows(2);
        // A fixed preferred height of 52 holds the two size rows of the two-row grid.
        jPanelSize.setPreferredSize(new Dimension(217, 52));
        jPanelSize.add(jPanel19);
        jPanelSize.add(jPanel20);

// Bitmap Size　まとめ
        jPanelUp2.setLayout(borderLayoutUp2);
        // Check boxes go on top with the size rows beneath them. Both sit in the NORTH part of
        // jPanel1, so they keep their preferred height.
        jPanelUp2.add(jPanel4, BorderLayout.NORTH);
        jPanelUp2.add(jPanelSize, BorderLayout.CENTER); 
        
		// The order of these adds sets the visual order of the retry box rows.
		jPanel7.add(jPanel17);
		jPanel7.add(jPanel8);
		jPanel7.add(jPanel9);
		jPanel7.add(jPanel10);
		jPanel7.add(jPanel15);

        // タイムアウト
		jPanel7.add(jPanelTimeout);

		jPanel7.add(jPanel11);
		jPanel7.add(jPanel12);
		jPanel7.add(jPanel13);
		jPanel17.add(jLabelRetryInterval, BorderLayout.CENTER);
		jPanel17.add(jPanel18, BorderLayout.EAST);
		// The Initialize button sits alone at the bottom, aligned right by flowLayout1.
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(jButtonInitialize, null);
        jPanel1.add(jPanelUp2, BorderLayout.NORTH);
        jPanel1.add(jPanel6, BorderLayout.CENTER);
        
		jPanel6.add(jPanel7, BorderLayout.NORTH);
		jPanel8.add(jLabelRetryCount, BorderLayout.CENTER);
		jPanel10.add(jRadioButtonSpecification, BorderLayout.CENTER);
		jPanel9.add(jRadioButtonInfinity, BorderLayout.CENTER);
		jPanel18.add(jTextField1, BorderLayout.CENTER);
		jPanel18.add(jLabelRetryIntervalSec, BorderLayout.EAST);
        // Force is added to jPanel12, which comes before jPanel13 in the grid, so Force appears
        // above NoneForce.
        jPanel13.add(jRadioButtonNoneForce, BorderLayout.SOUTH);
		jPanel12.add(jRadioButtonForce, BorderLayout.SOUTH);
        jPanel15.add(jPanel14, BorderLayout.EAST);
		jPanel14.add(jTextField2, BorderLayout.CENTER);
		jPanel14.add(jLabelTime, BorderLayout.EAST);
		jPanel15.add(jLabelSpecificationCount, BorderLayout.CENTER);
		jPanel11.add(jLabelDiskDisconnect, BorderLayout.CENTER);
		// Grouping the buttons here makes each later setSelected in valueSet clear the other
		// button of the same pair.
		buttonGroup1.add(jRadioButtonInfinity);
		buttonGroup1.add(jRadioButtonSpecification);
		buttonGroup2.add(jRadioButtonForce);
		buttonGroup2.add(jRadioButtonNoneForce);
        jPanel16.add(jCheckBoxStatInfo, BorderLayout.CENTER);
	}

	/**
	 * ウィンドウの初期化
	 *
	 */
	private void init() {

		// ResourceBundle を取得する
		ResourceBundle rb = clpHead.getI18N();

		// Each text comes from the bundle, looked up by the string from getClass().toString()
		// together with the field's name. This replaces the placeholders set in jbInit.
		CalnotiaI18N.setBundle(jButtonInitialize, rb, this.getClass().toString(), "jButtonInitialize");
		CalnotiaI18N.setBundle(jCheckBoxAutoFirstMirrorConstruction, rb, this.getClass().toString(), "jCheckBoxAutoFirstMirrorConstruction");
		CalnotiaI18N.setBundle(jCheckBoxAutoMirrorRecovery, rb, this.getClass().toString(), "jCheckBoxAutoMirrorRecovery");
		CalnotiaI18N.setBundle(jCheckBoxStatInfo, rb, this.getClass().toString(), "jCheckBoxStatInfo");
		CalnotiaI18N.setBundle(jLabelRetryInterval, rb, this.getClass().toString(), "jLabelRetryInterval");
		CalnotiaI18N.setBundle(jLabelRetryIntervalSec, rb, this.getClass().toString(), "jLabelRetryIntervalSec");
		CalnotiaI18N.setBundle(jLabelRetryCount, rb, this.getClass().toString(), "jLabelRetryCount");
		CalnotiaI18N.setBundle(jRadioButtonInfinity, rb, this.getClass().toString(), "jRadioButtonInfinity");
		CalnotiaI18N.setBundle(jRadioButtonSpecification, rb, this.getClass().toString(), "jRadioButtonSpecification");
		CalnotiaI18N.setBundle(jLabelSpecificationCount, rb, this.getClass().toString(), "jLabelSpecificationCount");
		CalnotiaI18N.setBundle(jLabelTime, rb, this.getClass().toString(), "jLabelTime");
		CalnotiaI18N.setBundle(jLabelTimeout, rb, this.getClass().toString(), "jLabelTimeout");
		CalnotiaI18N.setBundle(jLabelTimeoutSec, rb, this.getClass().toString(), "jLabelTimeoutSec");
		CalnotiaI18N.setBundle(jLabelDiskDisconnect, rb, this.getClass().toString(), "jLabelDiskDisconnect");
		CalnotiaI18N.setBundle(jRadioButtonForce, rb, this.getClass().toString(), "jRadioButtonForce");
		CalnotiaI18N.setBundle(jRadioButtonNoneForce, rb, this.getClass().toString(), "jRadioButtonNoneForce");
		CalnotiaI18N.setBundle(titledBorderDiskDisconnect, rb, this.getClass().toString(), "titledBorderDiskDisconnect");
		CalnotiaI18N.setBundle(jLabelBmpSize, rb, this.getClass().toString(), "jLabelBmpSize");
		CalnotiaI18N.setBundle(jLabelBmpSizeMb, rb, this.getClass().toString(), "jLabelBmpSizeMb");
		CalnotiaI18N.setBundle(jLabelAsyHRASize, rb, this.getClass().toString(), "jLabelAsyHRASize");
		CalnotiaI18N.setBundle(jLabelAsyHRASizeMb, rb, this.getClass().toString(), "jLabelAsyHRASizeMb");

		// テキストフィールドのフォーマット
		jTextField1.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 3));
		// All five documents are replaced before valueSet fills the fields. setDocument discards
		// the current content, so replacing them afterwards would blank the loaded values;
		// listeners attached to the fields themselves are kept.
		jTextField2.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 3));
		jTextFieldTimeout.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 4));
		jTextFieldBmpSize.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 1));
		jTextFieldAsyHRASize.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 3));

		// 初期化設定
		valueSet(wizard);

		// バックアップ
		jTextField1BK = jTextField1.getText();
		// valueSet must run first, because the snapshots are read from the freshly loaded widgets.
		// The ConfBK fields take the raw stored sizes that valueSet left in the Temp fields.
		jTextField2BK = jTextField2.getText();
		jTextFieldBmpSizeBK = jTextFieldBmpSize.getText();
		jTextFieldAsyHRASizeBK = jTextFieldAsyHRASize.getText();
		jTextFieldBmpSizeConfBK = jTextFieldBmpSizeConfBKTemp;
		jTextFieldAsyHRASizeConfBK = jTextFieldAsyHRASizeConfBKTemp;
		jTextFieldTimeoutBK = jTextFieldTimeout.getText();
		jCheckBoxAutoFirstMirrorConstructionBK = jCheckBoxAutoFirstMirrorConstruction.isSelected();
		jCheckBoxAutoMirrorRecoveryBK = jCheckBoxAutoMirrorRecovery.isSelected();
		jCheckBoxStatInfoBK = jCheckBoxStatInfo.isSelected();
		jRadioButtonInfinityBK = jRadioButtonInfinity.isSelected();
		jRadioButtonForceBK = jRadioButtonForce.isSelected();

		// ボタン初期設定（入出力の有効化／無効化）
		setButtons();

		if ( wizard ) {
			// Message dialogs are parented to the tab itself in wizard mode and to the owning
			// dialog in cluster-properties mode.
			parentComp = this;
		} else {
			parentComp = clpHead.getOwnerDialog(this);
		}

		// SSS構成か否か
		if (clpHead.isSSS()) {
			// 自動ミラーリング機能
			jCheckBoxAutoFirstMirrorConstruction.setEnabled(false);

			// ミラーディスク自動復帰機能
			jCheckBoxAutoMirrorRecovery.setEnabled(false);

			// 統計情報の収集機能
			jCheckBoxStatInfo.setEnabled(false);

			// border、label、textbox、button
			titledBorderDiskDisconnect.setTitleColor(UIManager.getColor("Label.disabledForeground"));
			// A TitledBorder has no enabled state, so its title is greyed with the look-and-feel's
			// disabled label colour. Together with the surrounding calls, every input and the
			// Initialize button end up disabled in the SSS case.
			jLabelDiskDisconnect.setEnabled(false);
			jLabelRetryCount.setEnabled(false);
			jLabelSpecificationCount.setEnabled(false);
			jLabelTime.setEnabled(false);
			jLabelTimeout.setEnabled(false);
			jLabelTimeoutSec.setEnabled(false);
			jLabelRetryInterval.setEnabled(false);
			jLabelRetryIntervalSec.setEnabled(false);
			jRadioButtonForce.setEnabled(false);
			jRadioButtonInfinity.setEnabled(false);
			jRadioButtonNoneForce.setEnabled(false);
			jRadioButtonSpecification.setEnabled(false);
			jTextField1.setEnabled(false);

			// Bitmap Size
			jLabelBmpSize.setEnabled(false);
			jLabelBmpSizeMb.setEnabled(false);
			jTextFieldBmpSize.setEnabled(false);

			// History Recording Area Size in Asynchronous Mode
			jLabelAsyHRASize.setEnabled(false);
			jLabelAsyHRASizeMb.setEnabled(false);
			jTextFieldAsyHRASize.setEnabled(false);

			jTextField2.setEnabled(false);
			jTextFieldTimeout.setEnabled(false);
			// This block runs after setButtons. setButtons enables the count controls only while
			// jRadioButtonSpecification is enabled, so later calls leave them off here.
			jButtonInitialize.setEnabled(false);
		}

        // ミラーディスク／ハイブリッドディスクの構成状況によりサイズ入力を無効化
        if(CalnotiaCfgRes.isExistMdHd(clpHead)){
        	// Bitmap Size
			jLabelBmpSize.setEnabled(false);
			// Size inputs are disabled whenever CalnotiaCfgRes.isExistMdHd reports true, with or
			// without SSS. applyBeforeCB still checks these fields, using the values loaded from
			// the configuration.
			jLabelBmpSizeMb.setEnabled(false);
			jTextFieldBmpSize.setEnabled(false);

			// History Recording Area Size in Asynchronous Mode
			jLabelAsyHRASize.setEnabled(false);
			jLabelAsyHRASizeMb.setEnabled(false);
			jTextFieldAsyHRASize.setEnabled(false);
        }

    }

	/**
	 * このタブを使用して何かする前に呼び出される
	 *
	 */
	public void openCB(JButton btn , CalnotiaHead head, String name , String type, String serverName) {
		// 初期化
		if ( applyBtn == null ) {
			// applyBtn doubles as the initialised marker: init runs only on a call that finds it
			// null. Passing a null btn would leave it null and run init again on the next call.
			// The name, type and serverName arguments are not used.
			applyBtn = btn;
			clpHead = head;
			// ウィンドウの初期化
			init();
			isFirst = false;
		}
		if ( wizard ) {
			// In wizard mode every call enables apply and moves focus to the first check box. In
			// cluster-properties mode the button is left for the change handlers to enable.
			applyBtn.setEnabled(true);
			jCheckBoxAutoFirstMirrorConstruction.requestFocusInWindow();
		}
	}

	/**
	 * 通知前のチェック
	 *  -- 通知前のみに使用
	 */
	public boolean applyBeforeCB() {
		/**
		 * 画面表示情報を基にパラメータを調整
		 */

		// テキストエリアの調整
		jTextField1_focusLost(null);
		// Calling the focus-lost handlers directly trims every field and refills any blank one
		// from the configuration. Blank fields therefore never reach the numeric checks below.
		jTextField2_focusLost(null);
		jTextFieldTimeout_focusLost(null);
		jTextFieldBmpSize_focusLost(null);
		jTextFieldAsyHRASize_focusLost(null);

		/**
		 * 数値チェック
		 */
		// 再試行間隔
		if ( !CalnotiaUtil.checkNumeric(clpHead, parentComp, clpHead.getTabTitle(wizard, this), jTextField1) )
			return false;
		// 再試行回数
		if ( !CalnotiaUtil.checkNumeric(clpHead, parentComp, clpHead.getTabTitle(wizard, this), jTextField2) )
			return false;
		// タイムアウト
		if ( !CalnotiaUtil.checkNumeric(clpHead, parentComp, clpHead.getTabTitle(wizard, this), jTextFieldTimeout) )
			return false;
		// BITMAPサイズ
		if ( !CalnotiaUtil.checkNumeric(clpHead, parentComp, clpHead.getTabTitle(wizard, this), jTextFieldBmpSize) )
			return false;
		// 履歴管理領域サイズ
		if ( !CalnotiaUtil.checkNumeric(clpHead, parentComp, clpHead.getTabTitle(wizard, this), jTextFieldAsyHRASize) )
			return false;

		/**
		 * 範囲チェック
		 */
		// BITMAPサイズ
		if (Integer.parseInt(jTextFieldBmpSize.getText()) < CLP_BMPSIZE_MIN
			|| Integer.parseInt(jTextFieldBmpSize.getText()) > CLP_BMPSIZE_MAX) {
			// The replacement array holds the minimum, the maximum and the field label, in the
			// order every range message in this method uses.
			String[] replace = {String.valueOf(CLP_BMPSIZE_MIN),
					String.valueOf(CLP_BMPSIZE_MAX),
					CalnotiaHead.getLabelForMsg(jLabelBmpSize.getText())[0]};
			// Each failed check shows the dialog and returns false, so a later field is checked
			// only once the earlier ones pass. Example: a bitmap field of "7" fails with minimum 1
			// and maximum 5.
			WinMsgBox.showDialog(clpHead, parentComp, clpHead.getTabTitle(wizard, this), replace, 35);
			return false;
		}

		// 履歴管理領域サイズ
		if (Integer.parseInt(jTextFieldAsyHRASize.getText()) < CLP_ASYHRASIZE_MIN
			|| Integer.parseInt(jTextFieldAsyHRASize.getText()) > CLP_ASYHRASIZE_MAX) {
			String[] replace = {String.valueOf(CLP_ASYHRASIZE_MIN),
					String.valueOf(CLP_ASYHRASIZE_MAX),
					CalnotiaHead.getLabelForMsg(jLabelAsyHRASize.getText())[0]};
			// Example: "0" or "150" in the history field fails against the range 1..100.
			WinMsgBox.showDialog(clpHead, parentComp, clpHead.getTabTitle(wizard, this), replace, 35);
			return false;
		}

		// 変更メッセージ表示（BITMAPサイズ）
		if (!jTextFieldBmpSizeBK.equals(jTextFieldBmpSize.getText())) {
			// A changed size asks for confirmation, and any answer other than Yes cancels the apply;
			// these confirmations come before the retry interval, count and timeout checks, so the
			// user may confirm a size change and still have the apply refused by a later range
			// check.
			String str[] = { CalnotiaHead.getLabelForMsg(jLabelBmpSize.getText())[0] };

			// Example: a stored 2048 loads as "2", and the snapshot holds "2". Typing 3 makes "2"
			// differ from "3", so this dialog appears.
			int iMsg = WinMsgBox.showDialog(clpHead, parentComp, str, 2029);
			if (iMsg != JOptionPane.YES_OPTION) {
				return (false);
			}
		}

		// 変更メッセージ表示（履歴管理領域サイズ）
		if (!jTextFieldAsyHRASizeBK.equals(jTextFieldAsyHRASize.getText())) {
			String str[] = { CalnotiaHead.getLabelForMsg(jLabelAsyHRASize.getText())[0] };

			// The comparison is with the text snapshot from the last init or apply, so editing a
			// value and then typing the original back skips the dialog.
			int iMsg = WinMsgBox.showDialog(clpHead, parentComp, str, 2029);
			if (iMsg != JOptionPane.YES_OPTION) {
				return (false);
			}
		}

		// 再試行間隔
		if (Integer.parseInt(jTextField1.getText()) < CLP_RETRYINTE_MIN
			|| Integer.parseInt(jTextField1.getText()) > CLP_RETRYINTE_MAX) {
			// Example: "0" or "11" is rejected against the range 1..10.
			String[] replace = {String.valueOf(CLP_RETRYINTE_MIN),
					String.valueOf(CLP_RETRYINTE_MAX),
					CalnotiaHead.getLabelForMsg(jLabelRetryInterval.getText())[0]};
			WinMsgBox.showDialog(clpHead, parentComp, clpHead.getTabTitle(wizard, this), replace, 35);
			return false;
		}

		// 再試行回数
		if (jTextField2.isEnabled()
			&& (Integer.parseInt(jTextField2.getText()) < CLP_RETRYCONT_MIN
			|| Integer.parseInt(jTextField2.getText()) > CLP_RETRYCONT_MAX)) {
			// The range is checked only while jTextField2 is enabled, that is, with Specification
			// selected and enabled. With Infinity selected the field's text is still
			// numeric-checked above but not range-checked.
			String[] replace = {String.valueOf(CLP_RETRYCONT_MIN),
					String.valueOf(CLP_RETRYCONT_MAX),
					CalnotiaHead.getLabelForMsg(jLabelRetryCount.getText())[0]};
			WinMsgBox.showDialog(clpHead, parentComp, clpHead.getTabTitle(wizard, this), replace, 35);
			return false;
		}

		// タイムアウト
		if (Integer.parseInt(jTextFieldTimeout.getText()) < CLP_TIMEOUT_MIN
			|| Integer.parseInt(jTextFieldTimeout.getText()) > CLP_TIMEOUT_MAX) {
			String[] replace = {String.valueOf(CLP_TIMEOUT_MIN),
					String.valueOf(CLP_TIMEOUT_MAX),
					CalnotiaHead.getLabelForMsg(jLabelTimeout.getText())[0]};
			// Example: "0" is rejected against the range 1..9999. The field holds at most the text
			// that passed the numeric check above.
			WinMsgBox.showDialog(clpHead, parentComp, clpHead.getTabTitle(wizard, this), replace, 35);
			return false;
		}

		// Reached only when every check has passed and each changed size was confirmed with Yes.
		return true;
	}

	/**
	 * 通知時に呼び出し
	 */
	public void applyCB() {
        // クラスタプロパティ
    	CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

    	// 自動ミラーリングパラメータ
		if (jCheckBoxAutoFirstMirrorConstruction.isSelected()) {
			// Each check box is written as the string form of its ON or OFF constant, so "1" or
			// "0".
			ctClus.setProperty(xmlPathAutoFullcopy , Integer.toString(CLP_FIRSTCONST_ON));
		} else {
			ctClus.setProperty(xmlPathAutoFullcopy , Integer.toString(CLP_FIRSTCONST_OFF));
		}

		// ミラーディスク自動復帰機能の有効化
		if (jCheckBoxAutoMirrorRecovery.isSelected()) {
			ctClus.setProperty(xmlPathDataAutoRecovery , Integer.toString(CLP_MIRRORECOV_ON));
		} else {
			ctClus.setProperty(xmlPathDataAutoRecovery , Integer.toString(CLP_MIRRORECOV_OFF));
		}

		// 統計情報取得機能
		if (jCheckBoxStatInfo.isSelected()) {
			ctClus.setProperty(xmlPathStatInfo , Integer.toString(CLP_STAT_INFO_ON));
		} else {
			ctClus.setProperty(xmlPathStatInfo , Integer.toString(CLP_STAT_INFO_OFF));
		}

		int intBmpSize = 0;
		int intAsyHRASize = 0;

		// 表示初期化の整数値（0なら1とする）
		intBmpSize = Integer.parseInt(jTextFieldBmpSizeConfBK) / CLP_SIZE;
		// Stored sizes are compared in field units. Example: a ConfBK of "3000" gives 3000/1024 =
		// 2. A size is written only when the field differs, so a size left at its loaded value
		// keeps the stored raw number even when that number is not a multiple of CLP_SIZE.
		intAsyHRASize = Integer.parseInt(jTextFieldAsyHRASizeConfBK) / CLP_SIZE;

		// 整数値チェック
		if (intBmpSize <= 0) {
			// Lifting 0 to 1 matches valueSet, so a stored 500 that shows as 1 and is left at 1 is
			// not rewritten.
			intBmpSize = 1;
		}
		if (intAsyHRASize <= 0) {
			intAsyHRASize = 1;
		}

		// ビットマップのサイズ
		if (intBmpSize != Integer.parseInt(jTextFieldBmpSize.getText())) {
			String tmpBmpSize = null;
			// Example: a field value of 3 is stored as "3072". ConfBK then takes the new stored
			// string, so a second apply compares against it.
			tmpBmpSize = String.valueOf(Integer.parseInt(jTextFieldBmpSize.getText()) * CLP_SIZE);

			ctClus.setProperty(xmlPathBmpSize, tmpBmpSize);
			jTextFieldBmpSizeConfBK = tmpBmpSize;
		}

		// 履歴管理領域サイズ
		if (intAsyHRASize != Integer.parseInt(jTextFieldAsyHRASize.getText())) {
			String tmpAsyHRASize = null;
			// Same conversion for the history area. Example: a field value of 10 is stored as
			// "10240", and ConfBK takes that string.
			tmpAsyHRASize = String.valueOf(Integer.parseInt(jTextFieldAsyHRASize.getText()) * CLP_SIZE);

			ctClus.setProperty(xmlPathAsyHRASize, tmpAsyHRASize);
			jTextFieldAsyHRASizeConfBK = tmpAsyHRASize;
		}

		// 再試行間隔
		ctClus.setProperty(xmlPathRetryInterval , jTextField1.getText());
		// The one interval field is written to both the mirror-disk and hybrid-disk paths. This
		// tab never reads the hybrid paths, so applying overwrites them with the mirror-disk
		// values.
		ctClus.setProperty(xmlPathHDRetryInterval , jTextField1.getText());

		// 無限回選択
		if (jRadioButtonInfinity.isSelected()) {
			// With Infinity selected, the disconnect action paths are not written, so whatever
			// action was stored before remains.
			ctClus.setProperty(xmlPathRetryCount , Integer.toString(CLP_RETRYCONT_INFINITY));
			ctClus.setProperty(xmlPathHDRetryCount , Integer.toString(CLP_RETRYCONT_INFINITY));
		} else {
			// 回数指定
			ctClus.setProperty(xmlPathRetryCount , jTextField2.getText());
			// The count text is written as it stands; applyBeforeCB has already trimmed and
			// checked it.
			ctClus.setProperty(xmlPathHDRetryCount , jTextField2.getText());

			// 強制切り離し選択
			if (jRadioButtonForce.isSelected()) {
				// 強制切り離しする
				ctClus.setProperty(xmlPathDiskDisconnect , Integer.toString(CLP_DISCONNECT_ON));
				// The Force choice is written as "1", and NoneForce as "0", to both disconnect
				// action paths.
				ctClus.setProperty(xmlPathHDDiskDisconnect , Integer.toString(CLP_DISCONNECT_ON));
			} else {
				// 強制切り離ししない
				ctClus.setProperty(xmlPathDiskDisconnect , Integer.toString(CLP_DISCONNECT_OFF));
				ctClus.setProperty(xmlPathHDDiskDisconnect , Integer.toString(CLP_DISCONNECT_OFF));
			}
		}

		// タイムアウト
		ctClus.setProperty(xmlPathDiskTimeout , jTextFieldTimeout.getText());
		// Like the interval, one timeout field feeds both the mirror-disk and hybrid-disk timeout
		// paths.
		ctClus.setProperty(xmlPathHDDiskTimeout , jTextFieldTimeout.getText());

		// 画面情報をバックアップ
		jTextFieldBmpSizeBK = jTextFieldBmpSize.getText();
		jTextFieldAsyHRASizeBK = jTextFieldAsyHRASize.getText();
		jTextField1BK = jTextField1.getText();
		jTextField2BK = jTextField2.getText();
		jTextFieldTimeoutBK = jTextFieldTimeout.getText();
		jCheckBoxAutoFirstMirrorConstructionBK = jCheckBoxAutoFirstMirrorConstruction.isSelected();
		jCheckBoxAutoMirrorRecoveryBK = jCheckBoxAutoMirrorRecovery.isSelected();
		jCheckBoxStatInfoBK = jCheckBoxStatInfo.isSelected();
		jRadioButtonInfinityBK = jRadioButtonInfinity.isSelected();
		jRadioButtonForceBK = jRadioButtonForce.isSelected();

    }

	/**
	 * このタブを閉じる時に呼び出し
	 *
	 */
	public boolean closeCB() {
		// Closing is always allowed; nothing is saved or reverted here.
		return true;
	}

	/**
	 * このタブが使用することのあるボタンを返す
	 *
	 * @return 常に null
	 */
	public String[] getTarget() {
		return null;
	}

    /**
     * 「初期化」ボタンのアクション
     */
	void jButtonInitialize_actionPerformed(ActionEvent e) {

		// 画面初期化
		valueSet(true);
		// 画面動作の整理
		setButtons();

		// 画面に変更が無い場合は何もしない
		if (jTextField1BK.equals(jTextField1.getText())
			&& jTextField2BK.equals(jTextField2.getText())
			&& jTextFieldBmpSizeBK.equals(jTextFieldBmpSize.getText())
			&& jTextFieldAsyHRASizeBK.equals(jTextFieldAsyHRASize.getText())
			&& jTextFieldTimeoutBK.equals(jTextFieldTimeout.getText())
			&& jCheckBoxAutoFirstMirrorConstructionBK == jCheckBoxAutoFirstMirrorConstruction.isSelected()
			&& jCheckBoxAutoMirrorRecoveryBK == jCheckBoxAutoMirrorRecovery.isSelected()
			&& jCheckBoxStatInfoBK == jCheckBoxStatInfo.isSelected()
			&& jRadioButtonInfinityBK == jRadioButtonInfinity.isSelected()
			&& jRadioButtonForceBK == jRadioButtonForce.isSelected()) {
			// Example: when the loaded policy values equal the snapshots, every comparison holds
			// and the apply button's state is left as it was.
			return;
		}

		// Reached when any input differs from its snapshot after valueSet(true) reloaded the
		// policy values, in either mode. The snapshots and stored configuration stay unchanged
		// until applyCB runs. Radio selections changed by valueSet may already have enabled the
		// button through their item listeners in cluster-properties mode.
		applyBtn.setEnabled(true);
	}

	/**
	 * 「自動的に初回のフルコピーを実行する」のアクション：ボタン
	 */
	void jCheckBoxAutoFirstMirrorConstruction_actionPerformed(ActionEvent e) {

		// 共通処理
		jCheckBoxs_actionPerformed();
	}

	/**
	 * 「ミラーディスク自動復帰機能を有効にする」のアクション：ボタン
	 */
	void jCheckBoxAutoMirrorRecovery_actionPerformed(ActionEvent e) {

		// 共通処理
		jCheckBoxs_actionPerformed();
	}

	/**
	 * 「統計情報の収集を有効にする」のアクション：ボタン
	 */
	void jCheckBoxStatInfo_actionPerformed(ActionEvent e) {

		// 共通処理
		jCheckBoxs_actionPerformed();
	}

	/**
	 * チェックボタン変更時に、applyBtnを操作する
	 */
	void jCheckBoxs_actionPerformed() {

		// Ignores events before init has finished. In cluster-properties mode any click enables
		// apply, even one that restores the snapshot state; in wizard mode nothing happens.
		if (isFirst) {
			// 設定初回の場合は無視
			return;
		}

		if ( !wizard ) {
			applyBtn.setEnabled(true);
		}
	}

	//***** キャンセル出来ないテキストフィールド
	/**
	 * テキストフィールドのフォーカス消失に関する処理
	 */
	void jTextField1_focusLost(FocusEvent e) {
		// The retry interval field is refilled from the mirror-disk interval path when left blank.
		jTextFields_focusLost(jTextField1, xmlPathRetryInterval);
	}

	/**
	 * テキストフィールドのフォーカス消失に関する処理
	 */
	void jTextField2_focusLost(FocusEvent e) {
		// テキストフィールドの中身を確認
		jTextField2.setText(jTextField2.getText().trim());

		// 空白なのに、変更があったとして処理される場面では次のようにする
		if (jTextField2.getText().length() == 0) {
			// clpparser
    		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

    		// The retry count gets its own handler because the stored count may be 65535.
    		// Refilling a blank field with that value would fail the range check while
    		// Specification is selected, so it is shown as CLP_RETRYCONT_MAX instead.
    		String strCount = null;
    		if ( wizard ) {
	    		// Wizard mode refills from the policy values, and cluster-properties mode from the
	    		// current configuration.
	    		strCount = ctClus.getPolicyProperty(xmlPathRetryCount);
    		} else {
	    		strCount = ctClus.getProperty(xmlPathRetryCount);
    		}

			// Example: a stored "65535" fills the field with "180", and a stored "5" fills it with
			// "5".
			if (Integer.parseInt(strCount) == CLP_RETRYCONT_INFINITY) {
				// 無限回
				strCount = Integer.toString(CLP_RETRYCONT_MAX);
			}
			jTextField2.setText(strCount);
		}
	}

	/**
	 * タイムアウトテキストフィールドのフォーカス消失に関する処理
	 */
	private void jTextFieldTimeout_focusLost(FocusEvent e) {
		// The timeout field is refilled from the mirror-disk timeout path when left blank.
		jTextFields_focusLost(jTextFieldTimeout, xmlPathDiskTimeout);
	}

	/**
	 * テキストフィールドのフォーカス消失に関する処理
	 *
	 * @param tf 対象テキストフィールド
	 * @param dataPath 設定のパス
	 */
	void jTextFields_focusLost(JTextField tf, String dataPath) {
		// テキストフィールドの中身を確認
		tf.setText(tf.getText().trim());

		// 空白なのに、変更があったとして処理される場面では次のようにする
		if (tf.getText().length() == 0) {
			// clpparser
			CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

			// 現在のデータにより判定
			if ( wizard ) {
				// Only a field that is blank after trimming is refilled; "  7 " simply becomes
				// "7". The stored string is put back as is, without any range check.
				tf.setText(ctClus.getPolicyProperty(dataPath));
			} else {
				tf.setText(ctClus.getProperty(dataPath));
			}
		}
	}

	/**
	 * テキストフィールドのフォーカス消失に関する処理(Bitmap,履歴管理領域)
	 *
	 * @param tf 対象テキストフィールド
	 * @param dataPath 設定のパス
	 */
	void jTextFields2_focusLost(JTextField tf, String dataPath) {
		// テキストフィールドの中身を確認
		tf.setText(tf.getText().trim());

		// The size fields need this variant because the stored value is in configuration units and
		// the field is in CLP_SIZE units.
		String strSize = null;
		int intSize = 0;
		// 空白なのに、変更があったとして処理される場面では次のようにする
		if (tf.getText().length() == 0) {
			// clpparser
			CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

			// 現在のデータにより判定
			if ( wizard ) {
				strSize = ctClus.getPolicyProperty(dataPath);
			} else {
				strSize = ctClus.getProperty(dataPath);
			}
			// Example: a stored "4096" refills the field with 4, and a stored "512" gives 0, which
			// is lifted to 1.
			intSize = Integer.parseInt(strSize) / CLP_SIZE;
			if (intSize <= 0) {
				// 0は1とする
				intSize = 1;
			}

			tf.setText(String.valueOf(intSize));
		}
	}

	/**
	 * BitMapフィールドのフォーカス消失に関する処理
	 */
	void jTextFieldBmpSize_focusLost(FocusEvent e) {
		// Binds the bitmap field to its configuration path for the shared size refill.
		jTextFields2_focusLost(jTextFieldBmpSize, xmlPathBmpSize);
	}

	/**
	 * 履歴管理領域サイズフィールドのフォーカス消失に関する処理
	 */
	void jTextFieldAsyHRASize_focusLost(FocusEvent e) {
		// Binds the history area field to its configuration path for the shared size refill.
		jTextFields2_focusLost(jTextFieldAsyHRASize, xmlPathAsyHRASize);
	}


	/**
	 * テキストフィールド１入力値に変更があった場合の処理
	 */
	void jTextField1_caretUpdate(CaretEvent e) {

		// 共通処理
		jTextFields_caretUpdate(jTextField1, jTextField1BK);
	}

	/**
	 * テキストフィールド２入力値に変更があった場合の処理
	 */
	void jTextField2_caretUpdate(CaretEvent e) {

		// 共通処理
		jTextFields_caretUpdate(jTextField2, jTextField2BK);
	}

	/**
	 * Bitmapフィールド入力値に変更があった場合の処理
	 */
	void jTextFieldBmpSize_caretUpdate(CaretEvent e) {

		// 共通処理
		jTextFields_caretUpdate(jTextFieldBmpSize, jTextFieldBmpSizeBK);
	}

	/**
	 * 履歴管理領域サイズフィールド入力値に変更があった場合の処理
	 */
	void jTextFieldAsyHRASize_caretUpdate(CaretEvent e) {
		// 共通処理
		jTextFields_caretUpdate(jTextFieldAsyHRASize, jTextFieldAsyHRASizeBK);
	}

	/**
	 * タイムアウトテキストフィールド入力値に変更があった場合の処理
	 */
	private void jTextFieldTimeout_caretUpdate(CaretEvent e) {
		// 共通処理
		jTextFields_caretUpdate(jTextFieldTimeout, jTextFieldTimeoutBK);
	}

	/**
	 * テキストフィールド入力値に変更があった場合の処理
	 */
	void jTextFields_caretUpdate(JTextField tf, String tfBK) {
	    /**
	     * キャンセルを行うメリットが無いので
	     * フォーカスが無い場合は何もしない
	     */
	    if (!tf.isFocusOwner()) {
	      // Only edits in the focused field count. setText on an unfocused field, as valueSet
	      // does, is ignored by this check.
	      return;
	    }

	    // クラスタプロパティの時のみ制御
	    if ( wizard ) {
	    	// In wizard mode openCB has already enabled apply, so nothing is tracked here.
	    	return;
	    }

		// tfBK is the snapshot read when the event arrives. Differing text enables apply, but
		// matching text never disables it. Example: with snapshot "3", typing "35" enables the
		// button, and deleting back to "3" leaves it enabled.
		if (!tf.getText().equals(tfBK)) {
		  applyBtn.setEnabled(true);
		}
	}

	/**
	 * 「無限回」のアクション：ボタン
	 */
	void jRadioButtonInfinity_itemStateChanged(ItemEvent e) {
		// 共通処理
    	jRadioButtons_itemStateChanged(e);
    }

	/**
	 * 「回数指定」のアクション：ボタン
	 */
	void jRadioButtonSpecification_itemStateChanged(ItemEvent e) {
		// 共通処理
    	jRadioButtons_itemStateChanged(e);
    }

	/**
	 * ラジオボタンアクションの共通処理
	 */
	void jRadioButtons_itemStateChanged(ItemEvent e) {

		// setButtons runs before the isFirst check, so the count controls follow the selection
		// even while init is loading values. A switch fires two item events, one for deselecting
		// and one for selecting; both run here with the same effect.
		setButtons(); // キャンセルができないラジオボタン

		if (isFirst) {
			// 設定初回の場合は以下の処理を行わない
			return;
		}

		// クラスタプロパティの時のみ制御
		if ( wizard ) {
	    	return;
	    }

		// After init, in cluster-properties mode, any change of the Infinity/Specification choice
		// enables apply.
		applyBtn.setEnabled(true);
	}

	/**
	 * 「強制切り離しをする」のアクション：ボタン
	 */
	void jRadioButtonForce_itemStateChanged(ItemEvent e) {
		// 共通処理
		jRadioButtons2_itemStateChanged(e);
	}

	/**
	 * 「強制切り離しをしない」のアクション：ボタン
	 */
	void jRadioButtonNoneForce_itemStateChanged(ItemEvent e) {
		// 共通処理
		jRadioButtons2_itemStateChanged(e);
	}

    /**
	 * ラジオボタンアクションの共通処理２
	 */
	void jRadioButtons2_itemStateChanged(ItemEvent e) {

		// Unlike the retry-count pair, the disconnect pair changes no enablement, so setButtons is
		// not called. It only enables apply after init in cluster-properties mode.
		if (isFirst) {
			// 設定初回の場合は以下の処理を行わない
			return;
		}

		// クラスタプロパティの時のみ制御
		if ( wizard ) {
	    	return;
	    }

		applyBtn.setEnabled(true);
	}

	/**
	 * ボタン画面フィールドの動作について
	 *
	 */
	void setButtons() {
		// 回数指定選択
		boolean booleanSpe = false;
		// Example: with Specification selected and enabled, the count label, count field, unit
		// label, action label and both disconnect buttons are enabled. With Infinity selected they
		// are all disabled, matching applyCB, which writes the action only when a count is
		// specified.
		if (jRadioButtonSpecification.isEnabled()
			&& jRadioButtonSpecification.isSelected()) {
			booleanSpe = true;
		}

		jLabelSpecificationCount.setEnabled(booleanSpe);
		jTextField2.setEnabled(booleanSpe);
		jLabelTime.setEnabled(booleanSpe);
		jLabelDiskDisconnect.setEnabled(booleanSpe);
		jRadioButtonForce.setEnabled(booleanSpe);
		jRadioButtonNoneForce.setEnabled(booleanSpe);
	}

	/**
	 * 表示の初期化
	 *
	 * @param booleanWizard true=wizard、false＝cluster properties
	 */
	void valueSet(boolean booleanWizard) {

		// clpparser
		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

		// booleanWizard selects the source: the policy values for the wizard and the Initialize
		// button, or the current configuration otherwise. Only the mirror-disk paths are read,
		// never the hybrid-disk ones.
		String strDataAutoRecovery = null;
		String strAutoFullcopy = null;
		String strStatInfo = null;
		String strInterval = null;
		String strBmpSize = null;
		String strAsyHRASize = null;
		int    intBmpSize = 0;
		int    intAsyHRASize = 0;
		String strCount = null;
		String strDiskDisconnect = null;
		String strTimeout = null;

		if (booleanWizard) {
			// wizard パラメータ
			strDataAutoRecovery = ctClus.getPolicyProperty(xmlPathDataAutoRecovery);
			strAutoFullcopy = ctClus.getPolicyProperty(xmlPathAutoFullcopy);
			strStatInfo = ctClus.getPolicyProperty(xmlPathStatInfo);
			strInterval = ctClus.getPolicyProperty(xmlPathRetryInterval);
			strBmpSize  = ctClus.getPolicyProperty(xmlPathBmpSize);
			strAsyHRASize = ctClus.getPolicyProperty(xmlPathAsyHRASize);
			strCount = ctClus.getPolicyProperty(xmlPathRetryCount);
			strTimeout = ctClus.getPolicyProperty(xmlPathDiskTimeout);
			strDiskDisconnect = ctClus.getPolicyProperty(xmlPathDiskDisconnect);
		} else {
			// cluster properties パラメータ
			strDataAutoRecovery = ctClus.getProperty(xmlPathDataAutoRecovery);
			strAutoFullcopy = ctClus.getProperty(xmlPathAutoFullcopy);
			strStatInfo = ctClus.getProperty(xmlPathStatInfo);
			strInterval = ctClus.getProperty(xmlPathRetryInterval);
			strBmpSize  = ctClus.getProperty(xmlPathBmpSize);
			strAsyHRASize = ctClus.getProperty(xmlPathAsyHRASize);
			strCount = ctClus.getProperty(xmlPathRetryCount);
			strTimeout = ctClus.getProperty(xmlPathDiskTimeout);
			strDiskDisconnect = ctClus.getProperty(xmlPathDiskDisconnect);
		}

		// 自動ミラーリングパラメータ
		if ( strAutoFullcopy == null || strAutoFullcopy.length() == 0 ) {
			// A missing or empty flag is logged and defaults to checked. A present one is parsed,
			// so only a value of 0 unchecks the box.
			clpHead.LOG(8,"Parameter can't find from policy : " + xmlPathAutoFullcopy );
	    	jCheckBoxAutoFirstMirrorConstruction.setSelected(true);
		}
		else {
    	if (Integer.parseInt(strAutoFullcopy) == CLP_FIRSTCONST_OFF) {
    		// しない
				jCheckBoxAutoFirstMirrorConstruction.setSelected(false);
			} else {
				// する
				jCheckBoxAutoFirstMirrorConstruction.setSelected(true);
			}
		}

		// ミラーディスク自動復帰機能の有効化
		if ( strDataAutoRecovery == null || strDataAutoRecovery.length() == 0 ) {
			// Auto recovery follows the same rule: missing means checked, and only 0 unchecks.
			clpHead.LOG(8,"Parameter can't find from policy : " + xmlPathDataAutoRecovery );
			jCheckBoxAutoMirrorRecovery.setSelected(true);
		}
		else {
    	if (Integer.parseInt(strDataAutoRecovery) == CLP_MIRRORECOV_OFF) {
    		// しない
			jCheckBoxAutoMirrorRecovery.setSelected(false);
			} else {
				// する
				jCheckBoxAutoMirrorRecovery.setSelected(true);
			}
		}

		// 統計情報取得機能
		if ( strStatInfo == null || strStatInfo.length() == 0 ) {
			// Statistics collection follows the same rule: missing means checked, and only 0
			// unchecks.
			clpHead.LOG(8,"Parameter can't find from policy : " + xmlPathStatInfo );
			jCheckBoxStatInfo.setSelected(true);
		}
		else {
    	if (Integer.parseInt(strStatInfo) == CLP_STAT_INFO_OFF) {
    		// しない
			jCheckBoxStatInfo.setSelected(false);
			} else {
				// する
				jCheckBoxStatInfo.setSelected(true);
			}
		}

		// 再試行間隔
		jTextField1.setText(strInterval);

		// バックアップ時用
		jTextFieldBmpSizeConfBKTemp = strBmpSize;
		// The raw stored sizes are kept for init's ConfBK copies before being divided for display.
		jTextFieldAsyHRASizeConfBKTemp = strAsyHRASize;

		// 整数値チェック
		intBmpSize = Integer.parseInt(strBmpSize) / CLP_SIZE;
		// Example: a stored "2048" displays as 2, and a stored "100" gives 0, which the check
		// below lifts to 1.
		intAsyHRASize = Integer.parseInt(strAsyHRASize) / CLP_SIZE;
		if (intBmpSize <= 0) {
			intBmpSize = 1;
		}
		if (intAsyHRASize <= 0) {
			intAsyHRASize = 1;
		}

		// ビットマップのサイズ
		jTextFieldBmpSize.setText(String.valueOf(intBmpSize));

		// 履歴管理領域サイズ
		jTextFieldAsyHRASize.setText(String.valueOf(intAsyHRASize));

		// 再試行回数
		if ( strCount == null || strCount.length() == 0 ||
			 Integer.parseInt(strCount) < CLP_RETRYCONT_MIN  ||
			 Integer.parseInt(strCount) > CLP_RETRYCONT_MAX  && Integer.parseInt(strCount) != CLP_RETRYCONT_INFINITY)
    	{
			// Because && binds tighter than ||, the condition means null, empty, below 0, or above
			// 180 without being 65535. Example: "200" falls back to Specification with 10, "65535"
			// selects Infinity, and "180" selects Specification showing 180.
			clpHead.LOG(8,"Parameter can't find from policy : " + xmlPathRetryCount );
			jRadioButtonSpecification.setSelected(true);
			jTextField2.setText("10");
    	}
		else
		{
    	if (Integer.parseInt(strCount) == CLP_RETRYCONT_INFINITY) {
    		// 無限回
			jRadioButtonInfinity.setSelected(true);
			if ( booleanWizard ) {
				// The count field still gets a number under Infinity, so switching to
				// Specification shows a value. The wizard shows 180, and cluster-properties mode
				// shows the policy's count.
				jTextField2.setText(Integer.toString(CLP_RETRYCONT_MAX));
			} else {
				jTextField2.setText(ctClus.getPolicyProperty(xmlPathRetryCount));
			}
		} else {
			jRadioButtonSpecification.setSelected(true);
			// An in-range stored count selects Specification and is shown unchanged.
			jTextField2.setText(strCount);
		}
		}

		// タイムアウト
		if ( null == strTimeout || strTimeout.trim().length() == 0
			 || Integer.parseInt(strTimeout) < CLP_TIMEOUT_MIN
			 || Integer.parseInt(strTimeout) > CLP_TIMEOUT_MAX)
	    {
			clpHead.LOG(8,"Parameter can't find from policy : " + xmlPathDiskTimeout );
			// Example: "", "0" and "10000" are each logged and displayed as 1800.
			strTimeout = "1800" ;
    	}
		jTextFieldTimeout.setText(strTimeout);

		// 切り離しアクション
		if ( strDiskDisconnect == null || strDiskDisconnect.length() == 0 ) {
			clpHead.LOG(8,"Parameter can't find from policy : " + xmlPathDiskDisconnect );
			// A missing action is logged and selects Force; otherwise only a parsed 0 selects
			// NoneForce.
			jRadioButtonForce.setSelected(true);
		}
		else {
    	if (Integer.parseInt(strDiskDisconnect) == CLP_DISCONNECT_OFF) {
    		// 強制切り離ししない
			jRadioButtonNoneForce.setSelected(true);
			} else {
				// 強制切り離しする
				jRadioButtonForce.setSelected(true);
			}
		}
	}
}

/**
 * Forwards caret events of the history area field to the tab's handler, which may enable the apply
 * button.
 */
class TabExceptionWinExpansionDST_jTextFieldAsyHRASize_caretAdapter implements javax.swing.event.CaretListener {
	private TabClusWinMirrorDisk adaptee;
	TabExceptionWinExpansionDST_jTextFieldAsyHRASize_caretAdapter(TabClusWinMirrorDisk adaptee) {
		this.adaptee = adaptee;
	}
	public void caretUpdate(CaretEvent e) {
		adaptee.jTextFieldAsyHRASize_caretUpdate(e);
	}
}

/**
 * Forwards focus loss of the history area field to the tab, which refills a blank entry in field
 * units.
 */
class TabExceptionWinExpansionDST_jTextFieldAsyHRASize_focusAdapter extends java.awt.event.FocusAdapter {
	private TabClusWinMirrorDisk adaptee;
	TabExceptionWinExpansionDST_jTextFieldAsyHRASize_focusAdapter(TabClusWinMirrorDisk adaptee) {
		this.adaptee = adaptee;
	}
	public void focusLost(FocusEvent e) {
		adaptee.jTextFieldAsyHRASize_focusLost(e);
	}
}

/**
 * Forwards caret events of the bitmap size field to the tab's change tracking.
 */
class TabExceptionWinExpansionDST_jTextFieldBmpSize_caretAdapter implements javax.swing.event.CaretListener {
	private TabClusWinMirrorDisk adaptee;
	TabExceptionWinExpansionDST_jTextFieldBmpSize_caretAdapter(TabClusWinMirrorDisk adaptee) {
		this.adaptee = adaptee;
	}
	public void caretUpdate(CaretEvent e) {
		adaptee.jTextFieldBmpSize_caretUpdate(e);
	}
}

/**
 * Forwards focus loss of the bitmap size field to the tab's size refill.
 */
class TabExceptionWinExpansionDST_jTextFieldBmpSize_focusAdapter extends java.awt.event.FocusAdapter {
	private TabClusWinMirrorDisk adaptee;
	TabExceptionWinExpansionDST_jTextFieldBmpSize_focusAdapter(TabClusWinMirrorDisk adaptee) {
		this.adaptee = adaptee;
	}
	public void focusLost(FocusEvent e) {
		adaptee.jTextFieldBmpSize_focusLost(e);
	}
}

/**
 * Forwards clicks on the statistics check box to the shared check-box handler.
 */
class TabExceptionWinExpansionDST_jCheckBoxStatInfo_actionAdapter implements java.awt.event.ActionListener {
	private TabClusWinMirrorDisk adaptee;
	TabExceptionWinExpansionDST_jCheckBoxStatInfo_actionAdapter(TabClusWinMirrorDisk adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxStatInfo_actionPerformed(e);
	}
}

/**
 * Forwards focus loss of the retry interval field to the tab's blank refill.
 */
class TabExceptionWinExpansionDST_jTextField1_focusAdapter extends java.awt.event.FocusAdapter {
	private TabClusWinMirrorDisk adaptee;
	TabExceptionWinExpansionDST_jTextField1_focusAdapter(TabClusWinMirrorDisk adaptee) {
		this.adaptee = adaptee;
	}
	public void focusLost(FocusEvent e) {
		adaptee.jTextField1_focusLost(e);
	}
}

/**
 * Forwards caret events of the retry interval field to the tab's change tracking.
 */
class TabExceptionWinExpansionDST_jTextField1_caretAdapter implements javax.swing.event.CaretListener {
  private TabClusWinMirrorDisk adaptee;

  TabExceptionWinExpansionDST_jTextField1_caretAdapter(TabClusWinMirrorDisk adaptee) {
    this.adaptee = adaptee;
  }

  public void caretUpdate(CaretEvent e) {
    adaptee.jTextField1_caretUpdate(e);
  }
}

/**
 * Forwards clicks on the first full copy check box to the shared check-box handler.
 */
class TabExceptionWinExpansionDST_jCheckBoxAutoFirstMirrorConstruction_actionAdapter
    implements
    java.awt.event.ActionListener {
  private TabClusWinMirrorDisk adaptee;
  TabExceptionWinExpansionDST_jCheckBoxAutoFirstMirrorConstruction_actionAdapter(TabClusWinMirrorDisk
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxAutoFirstMirrorConstruction_actionPerformed(e);
  }
}

/**
 * Forwards focus loss of the retry count field to the handler that maps a stored 65535 to 180.
 */
class TabExceptionWinExpansionDST_jTextField2_focusAdapter extends FocusAdapter {
  private TabClusWinMirrorDisk adaptee;
  TabExceptionWinExpansionDST_jTextField2_focusAdapter(TabClusWinMirrorDisk adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.jTextField2_focusLost(e);
  }
}

/**
 * Forwards caret events of the retry count field to the tab's change tracking.
 */
class TabExceptionWinExpansionDST_jTextField2_caretAdapter
    implements javax.swing.event.CaretListener {
  private TabClusWinMirrorDisk adaptee;
  TabExceptionWinExpansionDST_jTextField2_caretAdapter(TabClusWinMirrorDisk adaptee) {
    this.adaptee = adaptee;
  }
  public void caretUpdate(CaretEvent e) {
    adaptee.jTextField2_caretUpdate(e);
  }
}

/**
 * Forwards item events of the Infinity button to the shared retry-count handler, which also
 * updates enablement.
 */
class TabExceptionWinExpansionDST_jRadioButtonInfinity_itemAdapter implements java.awt.event.ItemListener {
  private TabClusWinMirrorDisk adaptee;
  TabExceptionWinExpansionDST_jRadioButtonInfinity_itemAdapter(TabClusWinMirrorDisk adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonInfinity_itemStateChanged(e);
  }
}

/**
 * Forwards item events of the Specification button to the same shared retry-count handler.
 */
class TabExceptionWinExpansionDST_jRadioButtonSpecification_itemAdapter
    implements java.awt.event.ItemListener {
  private TabClusWinMirrorDisk adaptee;
  TabExceptionWinExpansionDST_jRadioButtonSpecification_itemAdapter(TabClusWinMirrorDisk adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonSpecification_itemStateChanged(e);
  }
}

/**
 * Forwards clicks on the auto recovery check box to the shared check-box handler.
 */
class TabExceptionWinExpansionDST_jCheckBoxAutoMirrorRecovery_actionAdapter implements java.awt.event.ActionListener {
	private TabClusWinMirrorDisk adaptee;
	TabExceptionWinExpansionDST_jCheckBoxAutoMirrorRecovery_actionAdapter(TabClusWinMirrorDisk adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxAutoMirrorRecovery_actionPerformed(e);
	}
}

/**
 * Forwards item events of the Force button to the disconnect-pair handler.
 */
class TabExceptionWinExpansionDST_jRadioButtonForce_itemAdapter implements java.awt.event.ItemListener {
	private TabClusWinMirrorDisk adaptee;
	TabExceptionWinExpansionDST_jRadioButtonForce_itemAdapter(TabClusWinMirrorDisk adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonForce_itemStateChanged(e);
	}
}

/**
 * Forwards item events of the NoneForce button to the disconnect-pair handler.
 */
class TabExceptionWinExpansionDST_jRadioButtonNoneForce_itemAdapter implements java.awt.event.ItemListener {
	private TabClusWinMirrorDisk adaptee;
	TabExceptionWinExpansionDST_jRadioButtonNoneForce_itemAdapter(TabClusWinMirrorDisk adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonNoneForce_itemStateChanged(e);
	}
}

/**
 * Forwards presses of the Initialize button, which reload the policy values into the inputs.
 */
class TabExceptionWinExpansionDST_jButtonInitialize_actionAdapter implements java.awt.event.ActionListener {
  private TabClusWinMirrorDisk adaptee;
  TabExceptionWinExpansionDST_jButtonInitialize_actionAdapter(TabClusWinMirrorDisk adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonInitialize_actionPerformed(e);
  }
}
