/*
 * Provides a Swing panel for editing one azuredns resource: record set, zone, IP, TTL, resource
 * group, Azure account fields, Azure CLI path and a record-set delete flag. The host calls openCB
 * first. The first call with a button stores that button and the head, decides whether this is a
 * per-server tab, and runs init, which fills the fields and snapshots them as backups. Focus-lost
 * handlers trim text and may restore stored values, and caret handlers enable the apply button.
 * applyBeforeCB validates the input, and applyCB writes the values through CalnotiaCfgRes; in the
 * wizard it also registers an azurednsw monitor. A per-server tab shows only the IP row, and its
 * IP is written and read under the server name.
 */
package gartavo;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaReg;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;
import calnotia.WinMsgBox;

import tordenor.TabMonResParamazurednsw;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * <p>
 * [azuredns] リソースのチューニングタブクラス。
 * </p>
 * <p>
 * <ul>
 * <li>設定ウィザードの azuredns リソース詳細設定画面
 * <li>リソースのチューニングダイアログの [azuredns] タブ
 * </ul>
 * で共通して使用されます。
 * </p>
 *
 */
@SuppressWarnings("serial")
public class TabResDetailazuredns extends JPanel implements CalnotiaPlugIF {

  //============================================================
  // フィールド
  //============================================================
  /** 設定ウィザードで使用されている場合は true */
  private boolean wizard = true;
  /** 「適用」ボタン */
  private JButton applyBtn = null;
  /** calnotia メインクラス */
  private CalnotiaHead clpHead = null;
  /** リソース名 */
  private String resName = null;
  /** リソースタイプ */
  private String resType = null;
  /** true：(コンポーネントの) 初期化中 */
  private boolean isFirst = true;
  /** [azuredns] リソースのチューニングダイアログクラス */
  private PropResDetailTurnAzuredns dlgTune = null;
  /** チューニング項目のバックアップを取る文字列フィールド */
  private String textFieldBKRecord = null;
  /** チューニング項目のバックアップを取る文字列フィールド */
  private String textFieldBKZone = null;
  /** チューニング項目のバックアップを取る文字列フィールド */
  private String textFieldBKIp = null;
  /** チューニング項目のバックアップを取る文字列フィールド */
  private String textFieldBKTtl = null;
  /** チューニング項目のバックアップを取る文字列フィールド */
  private String textFieldBKRes = null;
  /** チューニング項目のバックアップを取る文字列フィールド */
  private String textFieldBKUri = null;
  /** チューニング項目のバックアップを取る文字列フィールド */
  private String textFieldBKTenant = null;
  /** チューニング項目のバックアップを取る文字列フィールド */
  private String textFieldBKFilepath = null;
  /** チューニング項目のバックアップを取る文字列フィールド */
  private String textFieldBKThumb = null;
  /** チューニング項目のバックアップを取る文字列フィールド */
  private String textFieldBKAzurecli = null;
  // ---------- ここから設定ファイル関係 -------------
  /** RecordSet名の最大桁数 */
  private static final int CLP_RECORD_LEN = 253;
  /** Zone名の最大桁数 */
  private static final int CLP_ZONE_LEN = 253;
  /** IPv6アドレスの桁数 */
  private static final int CLP_IP_LEN = 39;
  /** TTLの最大桁数 */
  private static final int CLP_TTL_LEN = 10;
  /** リソースグループ名の最大桁数 */
  private static final int CLP_RES_LEN = 180;
  /** URIの最大桁数 */
  private static final int CLP_URI_LEN = 2083;
  /** Tenant IDの最大桁数 */
  private static final int CLP_TENANT_LEN = 36;
  /** Azureのファイルパスの最大桁数 */
  private static final int CLP_FILEPATH_LEN = 1023;
  /** Azureのthumbprintの最大桁数 */
  private static final int CLP_THUMB_LEN = 256;
  /** Azure CLIのファイルパスの最大桁数 */
  private static final int CLP_AZURECLI_LEN = 1023;
  /** Recordset廃止する */
  private static final String CLP_DELETE_ON = "1";
  /** Recordset廃止しない */
  private static final String CLP_DELETE_OFF = "0";
  /** ＴＴＬ値の有効範囲(START) */
  private static final int CLP_TTL_START_VALUE = 0;
  /** ＴＴＬ値の有効範囲(STOP) */
  private static final long CLP_TTL_STOP_VALUE = 2147483647l;
  /** 設定ファイルの記述階層(common parameters) */
  private String pathP = "parameters/";
  /** 設定ファイルの記述階層(RecordSet名) */
  private String pathRecord = pathP + "recordset";
  /** 設定ファイルの記述階層(Zone名) */
  private String pathZone = pathP + "zone";
  /** 設定ファイルの記述階層(IPアドレス) */
  private String pathIp = pathP + "ip";
  /** 設定ファイルの記述階層(TTL)  */
  private String pathTtl = pathP + "ttl";
  /** 設定ファイルの記述階層(リソースグループ名) */
  private String pathRes = pathP + "resourcegroup";
  /** 設定ファイルの記述階層(URI) */
  private String pathUri = pathP + "uri";
  /** 設定ファイルの記述階層(Tenant ID) */
  private String pathTenant = pathP + "tenantid";
  /** 設定ファイルの記述階層(Azureのファイルパス) */
  private String pathFilepath = pathP + "certfile";
  /** 設定ファイルの記述階層(Azureのthumbprint) */
  private String pathThumb = pathP + "thumbprint";
  /** 設定ファイルの記述階層(Azure CLIの実行ファイルのパス) */
  private String pathAzurecli = pathP + "azurecli";
  /** 設定ファイルの記述階層(Recordset削除) */
  private String pathDelete = pathP + "delete";
  /** 親コンポーネント */
  private Component parentComp;
  // ---------- ここまで設定ファイル関係 -------------

  // ---------- ここからサーバ単位関係 -------------
  /** true : サーバ単位でチューニングしているならtrue */
  private boolean isPerSv = false;
  /** サーバ名 */
  private String svName = null;
  /** 共通タブ */
  private TabResDetailazuredns tabSv = null;
  /** サーバ単位を切り替えるボタン */
  private JButton serverBtn = null;
  // ---------- ここまでサーバ単位関係 -------------

  private BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Layouts for the two top-level areas: borderLayout2 arranges jPanelCenter (account box above
   * the CLI/delete rows), and borderLayout3 arranges jPanelCenter1, whose NORTH holds
   * jPanelCenter2.
   */
  private BorderLayout borderLayout2 = new BorderLayout();
  private BorderLayout borderLayout3 = new BorderLayout();
  /**
   * gridLayout1 holds jPanel as a single cell, gridLayout2 stacks the six upper rows, gridLayout3
   * the four account rows, and gridLayout4 the CLI and delete rows; jbInit sets the row counts.
   */
  private GridLayout gridLayout1 = new GridLayout();
  private GridLayout gridLayout2 = new GridLayout();
  private GridLayout gridLayout3 = new GridLayout();
  private GridLayout gridLayout4 = new GridLayout();
  /**
   * Upper grid holding record set, zone, IP, an empty filler row, TTL and resource group, in that
   * order.
   */
  private JPanel jPanel = new JPanel();
  private JPanel jPanelUp = new JPanel();
  private JPanel jPanelRecord = new JPanel();
  private JPanel jPanelZone = new JPanel();
  private JPanel jPanelIp = new JPanel();
  private JPanel jPanelTtl = new JPanel();
  private JPanel jPanelRes = new JPanel();
  private JPanel jPanelUri = new JPanel();
  private JPanel jPanelTenant = new JPanel();
  private JPanel jPanelFilepath = new JPanel();
  private JPanel jPanelThumb = new JPanel();
  private JPanel jPanelAzurecli = new JPanel();
  private JPanel jPanelDelete = new JPanel();
  private JPanel jPanelBottom = new JPanel();
  private JPanel jPanelDown = new JPanel();
  /**
   * Empty panel added between the IP and TTL rows, so it takes one of the six grid cells as
   * visible spacing.
   */
  private JPanel jPanelNull = new JPanel();
  private JPanel jPanelCenter = new JPanel();
  /**
   * Titled "Account" box with the URI, tenant ID, service principal file path and thumbprint rows;
   * init hides it on a per-server tab.
   */
  private JPanel jPanelAccount = new JPanel();
  private JPanel jPanelCenter1 = new JPanel();
  /**
   * Two-row grid for the Azure CLI path and the delete checkbox. It sits in the NORTH of
   * jPanelCenter1, so the rows keep their preferred height instead of stretching; init hides it on
   * a per-server tab.
   */
  private JPanel jPanelCenter2 = new JPanel();
  private JPanel jPanelBottomOuter = new JPanel();
  private JLabel jLabelRecord = new JLabel();
  private JLabel jLabelZone = new JLabel();
  private JLabel jLabelIp = new JLabel();
  private JLabel jLabelTtl = new JLabel();
  private JLabel jLabelSec = new JLabel();
  private JLabel jLabelRes = new JLabel();
  private JLabel jLabelUri = new JLabel();
  private JLabel jLabelTenant = new JLabel();
  private JLabel jLabelFilepath = new JLabel();
  private JLabel jLabelThumb = new JLabel();
  private JLabel jLabelAzurecli = new JLabel();
  /**
   * Blank labels placed in the EAST slot of each row. Dmy1 to Dmy4 are 30 px wide, like the "sec"
   * label of the TTL row, so the upper-grid fields end at the same x.
   */
  private JLabel jLabelDmy1 = new JLabel();
  private JLabel jLabelDmy2 = new JLabel();
  private JLabel jLabelDmy3 = new JLabel();
  private JLabel jLabelDmy4 = new JLabel();
  private JLabel jLabelDmy5 = new JLabel();
  private JLabel jLabelDmy6 = new JLabel();
  private JLabel jLabelDmy7 = new JLabel();
  private JLabel jLabelDmy8 = new JLabel();
  private JLabel jLabelDmy9 = new JLabel();
  /** Record Set名 */
  public JTextField jTextFieldRecord = new JTextField();
  /** Zone名 */
  public JTextField jTextFieldZone = new JTextField();
  /** IPアドレス */
  public JTextField jTextFieldIp = new JTextField();
  /** TTL */
  public JTextField jTextFieldTtl = new JTextField();
  /** リソースグループ名 */
  public JTextField jTextFieldRes = new JTextField();
  /** URI */
  public JTextField jTextFieldUri = new JTextField();
  /** Tenant ID */
  public JTextField jTextFieldTenant = new JTextField();
  /** ファイルパス */
  public JTextField jTextFieldFilepath = new JTextField();
  /** thumbprint */
  public JTextField jTextFieldThumb = new JTextField();
  /** Azure CLIのフルパス名 */
  public JTextField jTextFieldAzurecli = new JTextField();
  /** Record Set廃止フラグ */
  public JCheckBox jCheckBoxDelete = new JCheckBox();
  /**
   * One BorderLayout per row panel: the label goes WEST, the field CENTER and a spacer or unit
   * label EAST.
   */
  private BorderLayout borderLayoutRecord = new BorderLayout();
  private BorderLayout borderLayoutZone = new BorderLayout();
  private BorderLayout borderLayoutIp = new BorderLayout();
  private BorderLayout borderLayoutTtl = new BorderLayout();
  private BorderLayout borderLayoutRes = new BorderLayout();
  private BorderLayout borderLayoutUri = new BorderLayout();
  private BorderLayout borderLayoutTenant = new BorderLayout();
  private BorderLayout borderLayoutFilepath = new BorderLayout();
  private BorderLayout borderLayoutThumb = new BorderLayout();
  private BorderLayout borderLayoutAzurecli = new BorderLayout();
  private BorderLayout borderLayoutDelete = new BorderLayout();
  private BorderLayout borderLayoutDown = new BorderLayout();
  private BorderLayout borderLayoutBottom = new BorderLayout();
  /**
   * Borders are created in jbInit: empty paddings for the panels and rows (border1, border2,
   * border4, border5) and the etched line under the Account title (border3).
   */
  private Border border1;
  private Border border2;
  private Border border3;
  private Border border4;
  private Border border5;
  /**
   * Opens the azuredns tuning dialog through jButtonTuning_actionPerformed; init hides it on
   * per-server tabs.
   */
  private JButton jButtonTuning = new JButton();
  /**
   * Built in jbInit with the text "Account" and later passed to CalnotiaI18N.setBundle in init
   * under the key titledBorderAccount.
   */
  private TitledBorder titledBorderAccount;
  /**
   * flowLayout1 right-aligns the Tuning button in jPanelBottom.
   */
  private FlowLayout flowLayout1 = new FlowLayout();
  private FlowLayout flowLayout2 = new FlowLayout();

  /**
   * コンストラクタ。
   *
   * @param wiz true：ウィザード
   * @param group グループ名
   */
  public TabResDetailazuredns(boolean wiz, String group) {
    // Mode flag read later by init, the focus and caret handlers, applyCB and the tuning button
    // handler; jbInit itself does not read it.
    wizard = wiz;
    // Any exception from building the components is only printed, so the panel is still
    // constructed, perhaps with only part of its layout.
    try {
      jbInit();
    } catch (Exception e) {
      // Printing the stack trace is the only reaction; the constructor does not rethrow.
      e.printStackTrace();
    }
  }

  /**
   * コンストラクタ。
   *
   * @param head CalnotiaHead
   * @param name リソース名
   * @param type リソースタイプ
   */
  public TabResDetailazuredns(CalnotiaHead head, String name, String type) {
    // This constructor builds no components and leaves wizard true, isPerSv false and svName null;
    // it stores only what getTarget needs.
    clpHead = head;
    resName = name;
    resType = type;
  }

  /**
   * リソース固有のターゲットを返す。
   *
   */
  public String[] getTarget() {

    // The result always has exactly one element when it is not null.
    String[] ret = new String[1];

    // A fresh accessor is built for each call from the cluster configuration held by clpHead, so
    // the value reflects the current configuration.
    CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);

    // The record set is read together with svName, which is null unless openCB has set it.
    String tmpRecord = res.getProperty(pathRecord, svName);

    // A missing record set gives null rather than an array containing null.
    if (tmpRecord == null) {
      return null;
    }

    ret[0] = tmpRecord;

    return ret;
  }

  /**
   * コンポーネントの初期化を実行する。
   *
   */
  private void jbInit() throws Exception {
    // border1 puts 20 px above the upper grid; border2 adds 5 px above and below each row; border4
    // indents the center area 5 px left and 15 px right; border5 indents the account rows 10 px
    // inside the titled box.
    border1 = BorderFactory.createEmptyBorder(20, 5, 5, 5);
    border2 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
    border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    border4 = BorderFactory.createEmptyBorder(0, 5, 0, 15);
    border5 = BorderFactory.createEmptyBorder(5, 10, 5, 0);
    // Overall layout: jPanelUp in NORTH, jPanelCenter in CENTER and jPanelDown, holding the Tuning
    // button, in SOUTH.
    this.setLayout(borderLayout1);
    // With a 1x1 grid, jPanel fills the full width of jPanelUp.
    gridLayout1.setColumns(1);
    gridLayout1.setRows(1);
    this.add(jPanelUp, BorderLayout.NORTH);
    jPanelUp.setLayout(gridLayout1);
    jPanelUp.add(jPanel, null);
    this.add(jPanelCenter, BorderLayout.CENTER);
    jPanelCenter.setLayout(borderLayout2);
    jPanelCenter.setBorder(border4);
    jPanel.setLayout(gridLayout2);
    jPanel.setBorder(border1);
    gridLayout2.setColumns(1);
    // Six rows match the six children added below: record, zone, IP, jPanelNull, TTL and resource
    // group. Adding or removing a row means changing this count, or GridLayout will reflow the
    // cells.
    gridLayout2.setRows(6);
    // Fixed label widths make the fields of one group start at the same x: 170 px in the upper
    // grid, 240 px in the account box and 256 px for the CLI row.
    jLabelRecord.setPreferredSize(new Dimension(170, 24));
    jLabelDmy1.setPreferredSize(new Dimension(30, 24));
    // Links the label to its field so that label mnemonics and accessibility point at the text
    // field.
    jLabelRecord.setLabelFor(jTextFieldRecord);
    // init passes this label to CalnotiaI18N.setBundle under the key jLabelRecord, together with
    // the resource bundle from clpHead.
    jLabelRecord.setText("Record Set Name");
    jPanelRecord.setLayout(borderLayoutRecord);
    jPanelRecord.setBorder(border2);
    jPanelRecord.add(jLabelRecord, BorderLayout.WEST);
    jPanelRecord.add(jTextFieldRecord, BorderLayout.CENTER);
    jPanelRecord.add(jLabelDmy1, BorderLayout.EAST);
    jPanel.add(jPanelRecord);
    // ----- イベント設定 --------
    this.jTextFieldRecord.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        jTextFieldRecord_focusLost(e);
      }
    });
    // Caret events fire on every edit and caret move, including programmatic setText, which is why
    // textFields_caretUpdate first checks for focus.
    this.jTextFieldRecord.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextFieldRecord_caretUpdate(e);
      }
    });
    // ----- イベント設定 終わり ----
    jLabelZone.setPreferredSize(new Dimension(170, 24));
    jLabelDmy2.setPreferredSize(new Dimension(30, 24));
    jLabelZone.setLabelFor(jTextFieldZone);
    jLabelZone.setText("Zone Name");
    jPanelZone.setLayout(borderLayoutZone);
    jPanelZone.setBorder(border2);
    jPanelZone.add(jLabelZone, BorderLayout.WEST);
    jPanelZone.add(jTextFieldZone, BorderLayout.CENTER);
    jPanelZone.add(jLabelDmy2, BorderLayout.EAST);
    jPanel.add(jPanelZone);
    // ----- イベント設定 --------
    this.jTextFieldZone.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        jTextFieldZone_focusLost(e);
      }
    });
    this.jTextFieldZone.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextFieldZone_caretUpdate(e);
      }
    });
    // ----- イベント設定 終わり ----
    jLabelIp.setPreferredSize(new Dimension(170, 24));
    jLabelDmy3.setPreferredSize(new Dimension(30, 24));
    jLabelIp.setLabelFor(jTextFieldIp);
    jLabelIp.setText("IP Address");
    jPanelIp.setLayout(borderLayoutIp);
    jPanelIp.setBorder(border2);
    jPanelIp.add(jLabelIp, BorderLayout.WEST);
    jPanelIp.add(jTextFieldIp, BorderLayout.CENTER);
    jPanelIp.add(jLabelDmy3, BorderLayout.EAST);
    jPanel.add(jPanelIp);
    // ----- イベント設定 --------
    this.jTextFieldIp.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        jTextFieldIp_focusLost(e);
      }
    });
    this.jTextFieldIp.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextFieldIp_caretUpdate(e);
      }
    });
    // ----- イベント設定 終わり ----
    jPanel.add(jPanelNull);
    jLabelTtl.setPreferredSize(new Dimension(170, 24));
    // The "sec" unit label takes the EAST slot that the other rows use for a 30 px spacer.
    jLabelSec.setPreferredSize(new Dimension(30, 24));
    jLabelTtl.setLabelFor(jTextFieldTtl);
    jLabelTtl.setText("TTL");
    jLabelSec.setText("sec");
    jPanelTtl.setLayout(borderLayoutTtl);
    jPanelTtl.setBorder(border2);
    jPanelTtl.add(jLabelTtl, BorderLayout.WEST);
    jPanelTtl.add(jTextFieldTtl, BorderLayout.CENTER);
    jPanelTtl.add(jLabelSec, BorderLayout.EAST);
    jPanel.add(jPanelTtl);
    // ----- イベント設定 --------
    this.jTextFieldTtl.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        jTextFieldTtl_focusLost(e);
      }
    });
    this.jTextFieldTtl.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextFieldTtl_caretUpdate(e);
      }
    });
    // ----- イベント設定 終わり ----
    jLabelRes.setPreferredSize(new Dimension(170, 24));
    jLabelDmy4.setPreferredSize(new Dimension(30, 24));
    jLabelRes.setLabelFor(jTextFieldRes);
    jLabelRes.setText("Resource Group Name");
    jPanelRes.setLayout(borderLayoutRes);
    jPanelRes.setBorder(border2);
    jPanelRes.add(jLabelRes, BorderLayout.WEST);
    jPanelRes.add(jTextFieldRes, BorderLayout.CENTER);
    jPanelRes.add(jLabelDmy4, BorderLayout.EAST);
    jPanel.add(jPanelRes);
    // ----- イベント設定 --------
    this.jTextFieldRes.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        jTextFieldRes_focusLost(e);
      }
    });
    this.jTextFieldRes.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextFieldRes_caretUpdate(e);
      }
    });
    // ----- イベント設定 終わり ----
    titledBorderAccount = new TitledBorder(border3, "Account");
    jPanelCenter.add(jPanelAccount, BorderLayout.NORTH);
    jPanelAccount.setLayout(gridLayout3);
    jPanelAccount.setBorder(titledBorderAccount);
    gridLayout3.setColumns(1);
    // Four rows: user URI, tenant ID, service principal file path and thumbprint.
    gridLayout3.setRows(4);
    jLabelUri.setPreferredSize(new Dimension(240, 24));
    // The account rows use 14 px spacers on the right, compared with 30 px in the upper grid,
    // because their labels are wider.
    jLabelDmy5.setPreferredSize(new Dimension(14, 24));
    jLabelUri.setLabelFor(jTextFieldUri);
    jLabelUri.setText("User URI");
    jPanelUri.setLayout(borderLayoutUri);
    jPanelUri.setBorder(border5);
    jPanelUri.add(jLabelUri, BorderLayout.WEST);
    jPanelUri.add(jTextFieldUri, BorderLayout.CENTER);
    jPanelUri.add(jLabelDmy5, BorderLayout.EAST);
    jPanelAccount.add(jPanelUri);
    // ----- イベント設定 --------
    this.jTextFieldUri.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        jTextFieldUri_focusLost(e);
      }
    });
    this.jTextFieldUri.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextFieldUri_caretUpdate(e);
      }
    });
    // ----- イベント設定 終わり ----
    jLabelTenant.setPreferredSize(new Dimension(240, 24));
    jLabelDmy6.setPreferredSize(new Dimension(14, 24));
    jLabelTenant.setLabelFor(jTextFieldTenant);
    jLabelTenant.setText("Tenant ID");
    jPanelTenant.setLayout(borderLayoutTenant);
    jPanelTenant.setBorder(border5);
    jPanelTenant.add(jLabelTenant, BorderLayout.WEST);
    jPanelTenant.add(jTextFieldTenant, BorderLayout.CENTER);
    jPanelTenant.add(jLabelDmy6, BorderLayout.EAST);
    jPanelAccount.add(jPanelTenant);
    // ----- イベント設定 --------
    this.jTextFieldTenant.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        jTextFieldTenant_focusLost(e);
      }
    });
    this.jTextFieldTenant.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextFieldTenant_caretUpdate(e);
      }
    });
    // ----- イベント設定 終わり ----
    jLabelFilepath.setPreferredSize(new Dimension(240, 24));
    jLabelDmy7.setPreferredSize(new Dimension(14, 24));
    jLabelFilepath.setLabelFor(jTextFieldFilepath);
    jLabelFilepath.setText("File Path of Service Principal");
    jPanelFilepath.setLayout(borderLayoutFilepath);
    jPanelFilepath.setBorder(border5);
    jPanelFilepath.add(jLabelFilepath, BorderLayout.WEST);
    jPanelFilepath.add(jTextFieldFilepath, BorderLayout.CENTER);
    jPanelFilepath.add(jLabelDmy7, BorderLayout.EAST);
    jPanelAccount.add(jPanelFilepath);
    // ----- イベント設定 --------
    this.jTextFieldFilepath.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        jTextFieldFilepath_focusLost(e);
      }
    });
    this.jTextFieldFilepath.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextFieldFilepath_caretUpdate(e);
      }
    });
    // ----- イベント設定 終わり ----
    jLabelThumb.setPreferredSize(new Dimension(240, 24));
    jLabelDmy8.setPreferredSize(new Dimension(14, 24));
    jLabelThumb.setLabelFor(jTextFieldThumb);
    jLabelThumb.setText("thumbprint of Service Principal");
    jPanelThumb.setLayout(borderLayoutThumb);
    jPanelThumb.setBorder(border5);
    jPanelThumb.add(jLabelThumb, BorderLayout.WEST);
    jPanelThumb.add(jTextFieldThumb, BorderLayout.CENTER);
    jPanelThumb.add(jLabelDmy8, BorderLayout.EAST);
    jPanelAccount.add(jPanelThumb);
    // ----- イベント設定 --------
    this.jTextFieldThumb.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        jTextFieldThumb_focusLost(e);
      }
    });
    this.jTextFieldThumb.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextFieldThumb_caretUpdate(e);
      }
    });
    // ----- イベント設定 終わり ----
    jPanelCenter.add(jPanelCenter1, BorderLayout.CENTER);
    jPanelCenter1.setLayout(borderLayout3);
    jPanelCenter1.add(jPanelCenter2, BorderLayout.NORTH);
    jPanelCenter2.setLayout(gridLayout4);
    gridLayout4.setColumns(1);
    // Two rows: the Azure CLI path and the delete checkbox.
    gridLayout4.setRows(2);
    jLabelAzurecli.setPreferredSize(new Dimension(256, 24));
    jLabelDmy9.setPreferredSize(new Dimension(20, 24));
    jLabelAzurecli.setLabelFor(jTextFieldAzurecli);
    jLabelAzurecli.setText("Azure CLI File Path");
    jPanelAzurecli.setLayout(borderLayoutAzurecli);
    jPanelAzurecli.setBorder(border2);
    jPanelAzurecli.add(jLabelAzurecli, BorderLayout.WEST);
    jPanelAzurecli.add(jTextFieldAzurecli, BorderLayout.CENTER);
    jPanelAzurecli.add(jLabelDmy9, BorderLayout.EAST);
    jPanelCenter2.add(jPanelAzurecli);
    // ----- イベント設定 --------
    this.jTextFieldAzurecli.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        jTextFieldAzurecli_focusLost(e);
      }
    });
    this.jTextFieldAzurecli.addCaretListener(new CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextFieldAzurecli_caretUpdate(e);
      }
    });
    // ----- イベント設定 終わり ----
    jCheckBoxDelete.setText("Delete a record set at deactivation");
    jPanelDelete.setLayout(borderLayoutDelete);
    jPanelDelete.setBorder(border2);
    jPanelDelete.add(jCheckBoxDelete, BorderLayout.CENTER);
    jPanelCenter2.add(jPanelDelete);
    // ----- イベント設定 --------
    this.jCheckBoxDelete.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jCheckBoxDelete_stateChanged(e);
      }
    });
    // The Tuning button is placed right-aligned at the bottom of the panel via jPanelBottom inside
    // jPanelBottomOuter and jPanelDown.
    jButtonTuning.setText("Tuning");
    jPanelBottom.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jPanelDown.setLayout(borderLayoutDown);
    jPanelBottomOuter.setLayout(borderLayoutBottom);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    jPanelBottomOuter.add(jPanelBottom, BorderLayout.SOUTH);
    jPanelBottom.add(jButtonTuning, null);
    jPanelDown.add(jPanelBottomOuter, BorderLayout.CENTER);
    this.add(jPanelDown, BorderLayout.SOUTH);
    // ----- 詳細設定ボタン --------
    this.jButtonTuning.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonTuning_actionPerformed(e);
      }
    });
    // ----- 詳細設定ボタン 終わり ----
  }

  /**
   * 呼び出し初期時に実行する
   */
  private void init() {

    // 国際化対応により動的に取得する
    ResourceBundle rb = clpHead.getI18N();
    // Each component is looked up by the class string plus its field name as key, so renaming a
    // field means renaming its bundle key too.
    CalnotiaI18N.setBundle(jLabelRecord, rb, this.getClass().toString(), "jLabelRecord");
    CalnotiaI18N.setBundle(jLabelZone, rb, this.getClass().toString(), "jLabelZone");
    CalnotiaI18N.setBundle(jLabelIp, rb, this.getClass().toString(), "jLabelIp");
    CalnotiaI18N.setBundle(jLabelTtl, rb, this.getClass().toString(), "jLabelTtl");
    CalnotiaI18N.setBundle(jLabelSec, rb, this.getClass().toString(), "jLabelSec");
    CalnotiaI18N.setBundle(jLabelRes, rb, this.getClass().toString(), "jLabelRes");
    CalnotiaI18N.setBundle(titledBorderAccount, rb, this.getClass().toString(), "titledBorderAccount");
    CalnotiaI18N.setBundle(jLabelUri, rb, this.getClass().toString(), "jLabelUri");
    CalnotiaI18N.setBundle(jLabelTenant, rb, this.getClass().toString(), "jLabelTenant");
    CalnotiaI18N.setBundle(jLabelFilepath, rb, this.getClass().toString(), "jLabelFilepath");
    CalnotiaI18N.setBundle(jLabelThumb, rb, this.getClass().toString(), "jLabelThumb");
    CalnotiaI18N.setBundle(jLabelAzurecli, rb, this.getClass().toString(), "jLabelAzurecli");
    CalnotiaI18N.setBundle(jCheckBoxDelete, rb, this.getClass().toString(), "jCheckBoxDelete");
    CalnotiaI18N.setBundle(jButtonTuning, rb, this.getClass().toString(), "jButtonTuning");

    // ----- 登録ドキュメントフィルタ設定 -----
    jTextFieldRecord.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_RECORD_LEN));
    jTextFieldZone.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_ZONE_LEN));
    // The IP field uses the FmtIP0 format with a 39-character limit, which is the length of a
    // fully written IPv6 address (8 groups of 4 hex digits plus 7 colons).
    jTextFieldIp.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtIP0, CLP_IP_LEN));
    jTextFieldTtl.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_TTL_LEN));
    jTextFieldRes.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_RES_LEN));
    jTextFieldUri.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_URI_LEN));
    jTextFieldTenant.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_TENANT_LEN));
    jTextFieldFilepath.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_FILEPATH_LEN));
    jTextFieldThumb.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_THUMB_LEN));
    jTextFieldAzurecli.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_AZURECLI_LEN));
    // ----- 登録ドキュメントフィルタ設定 終わり -----

    CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);

    String recordDelete = null;

    // There are three sources. The wizard uses policy defaults via getPolicyProperty. A per-server
    // tab whose server is not individually tuned (per isIndividualPerSv) copies the IP from the
    // common tab. Otherwise the stored configuration is read.
    if (wizard) {

      // 設定ウィザードのデフォルト値設定
      jTextFieldRecord.setText(res.getPolicyProperty(pathRecord));
      jTextFieldZone.setText(res.getPolicyProperty(pathZone));
      jTextFieldIp.setText(res.getPolicyProperty(pathIp));
      jTextFieldTtl.setText(res.getPolicyProperty(pathTtl));
      jTextFieldRes.setText(res.getPolicyProperty(pathRes));
      jTextFieldUri.setText(res.getPolicyProperty(pathUri));
      jTextFieldTenant.setText(res.getPolicyProperty(pathTenant));
      jTextFieldFilepath.setText(res.getPolicyProperty(pathFilepath));
      jTextFieldThumb.setText(res.getPolicyProperty(pathThumb));
      jTextFieldAzurecli.setText(res.getPolicyProperty(pathAzurecli));
      // In the wizard the delete flag also comes from the policy defaults; in the
      // copy-from-common-tab branch it stays null and falls to the default below.
      recordDelete = res.getPolicyProperty(pathDelete);
    } else if (isPerSv && !clpHead.isIndividualPerSv(this)) {
      // サーバチェックを外した後のタブ切り替え
      setCommonValue();
    } else {
      // 設定ファイルからの読み込み（チューニング画面用）
      jTextFieldRecord.setText(res.getProperty(pathRecord));
      jTextFieldZone.setText(res.getProperty(pathZone));
      // Only the IP is read per server with svName; every other item is read as a common value.
      jTextFieldIp.setText(res.getProperty(pathIp, svName));
      jTextFieldTtl.setText(res.getProperty(pathTtl));
      jTextFieldRes.setText(res.getProperty(pathRes));
      jTextFieldUri.setText(res.getProperty(pathUri));
      jTextFieldTenant.setText(res.getProperty(pathTenant));
      jTextFieldFilepath.setText(res.getProperty(pathFilepath));
      jTextFieldThumb.setText(res.getProperty(pathThumb));
      jTextFieldAzurecli.setText(res.getProperty(pathAzurecli));
      recordDelete = res.getProperty(pathDelete);
    }

    // Backups are taken after loading, so the caret handler compares typed text against the loaded
    // values and the IP focus handler can restore the loaded IP.
    textFieldBKRecord = jTextFieldRecord.getText();
    textFieldBKZone = jTextFieldZone.getText();
    textFieldBKIp = jTextFieldIp.getText();
    textFieldBKTtl = jTextFieldTtl.getText();
    textFieldBKRes = jTextFieldRes.getText();
    textFieldBKUri = jTextFieldUri.getText();
    textFieldBKTenant = jTextFieldTenant.getText();
    textFieldBKFilepath = jTextFieldFilepath.getText();
    textFieldBKThumb = jTextFieldThumb.getText();
    textFieldBKAzurecli = jTextFieldAzurecli.getText();

    // Record Set廃止 の既定値：廃止しない
    if (recordDelete == null || recordDelete.length() == 0) {
      // A missing or empty flag means the record set is kept ("0").
      recordDelete = CLP_DELETE_OFF;
    }

    // Record Set廃止値をコンポーネントに設定する。
    if (recordDelete.equals(CLP_DELETE_ON)) {
      // This runs while isFirst is still true, so the resulting item event does not enable the
      // apply button.
      this.jCheckBoxDelete.setSelected(true);
    } else {
      this.jCheckBoxDelete.setSelected(false);
    }

    // 親コンポーネントを取得する
    // 設定ウィザードの場合は、JPanel(Component)を指定する
    // リソースのチューニングダイアログの場合は、JDialog を指定する
    if (wizard) {
      // In the wizard the panel itself is the parent component; in the tuning dialog it is the
      // owning dialog obtained from clpHead.
      parentComp = this;
    } else {
      parentComp = clpHead.getOwnerDialog(this);
    }

    // A per-server tab keeps only the IP row visible (plus the empty filler row); every other row,
    // the Account box, the CLI/delete rows and the Tuning button are hidden.
    if (isPerSv) {
      // サーバ単位の表示項目調整
      jLabelRecord.setVisible(false);
      jTextFieldRecord.setVisible(false);
      jLabelZone.setVisible(false);
      jTextFieldZone.setVisible(false);
      jLabelTtl.setVisible(false);
      jTextFieldTtl.setVisible(false);
      jLabelSec.setVisible(false);
      jLabelRes.setVisible(false);
      jTextFieldRes.setVisible(false);
      jPanelAccount.setVisible(false);
      jPanelCenter2.setVisible(false);
      jButtonTuning.setVisible(false);
    }
  }

  /**
   * ********************* CalnotiaPlugIF のインタフェース ************************
   */
  /**
   * コンストラクタの後に実行されるメソッド。
   * ボタンオブジェクトは、利用権 (enable , disable) などの制御を行う
   * 必要があるので、呼び出し側から委譲される。
   *
   * @param btn 「適用」ボタン
   * @param head CalnotiaHead クラス オブジェクト
   * @param name リソース名
   * @param type リソースタイプ
   * @param serverName サーバ名
   */
  public void openCB(JButton btn, CalnotiaHead head, String name, String type, String serverName) {

    // A null button signals a tab switch: the IP is refreshed from tabSv and, in the wizard, the
    // apply state is recomputed. This relies on an earlier call with a real button having set
    // applyBtn.
    if (btn == null) {
      // タブ切り替え
      setCommonValue();
      if (wizard) {
        applyBtn.setEnabled(checkInputData());
      }
      return;
    }

    // null の場合は、空文字列とする
    if (name == null) {
      // Null names become empty strings, so later CalnotiaCfgRes construction receives empty text
      // rather than null.
      resName = "";
    } else {
      // The resource name and type are refreshed on every call with a button, not only the first.
      resName = name;
    }

    if (type == null) {
      resType = "";
    } else {
      resType = type;
    }

    // svName is also refreshed on every call; getTarget, checkInputData and applyCB use it.
    svName = serverName;

    // 初回呼び出し時だけ実行する。
    if (applyBtn == null) {
      // A null applyBtn marks the first call, so init runs exactly once per panel.
      applyBtn = btn;
      clpHead = head;
      // サーバ単位のタブか判断する
      if (serverName != null && serverName.length() > 0) {
        isPerSv = true;
        tabSv = (TabResDetailazuredns) clpHead.getCommonTab();
      } else {
        serverBtn = clpHead.getServerButton();
      }
      // init runs after clpHead, isPerSv and tabSv are set, because it reads all three.
      init();
      // isFirst is cleared only after init, so checkbox changes made while loading do not enable
      // the apply button.
      isFirst = false;
    }

    if (wizard) {
      // In the wizard, the apply button reflects whether the required fields are filled, and focus
      // starts on the record set field.
      applyBtn.setEnabled(checkInputData());
      jTextFieldRecord.requestFocusInWindow();
    }
  }

  /**
   * applyCB()メソッドの前に実行されるメソッド。
   * 入力チェックを行う。
   * @return true 入力チェックでエラーが無い場合
   */
  public boolean applyBeforeCB() {

    // 前後にスペースがあれば削除する。
    jTextFieldRecord_focusLost(null);
    // Calling the focus handlers directly trims every field before the checks; the handlers do not
    // read the null event. Outside the wizard, required fields left empty are refilled from the
    // configuration, and the thumbprint is only trimmed.
    jTextFieldZone_focusLost(null);
    jTextFieldIp_focusLost(null);
    jTextFieldTtl_focusLost(null);
    jTextFieldRes_focusLost(null);
    jTextFieldUri_focusLost(null);
    jTextFieldTenant_focusLost(null);
    jTextFieldFilepath_focusLost(null);
    jTextFieldThumb_focusLost(null);
    jTextFieldAzurecli_focusLost(null);

    // 必須入力チェック
    if (!checkInputData()) {
      // Stops on missing required input; checkInputData returns whatever
      // clpHead.checkInputDataPerSv reports.
      return false;
    }

    // 数値チェック
    if (!CalnotiaUtil.checkNumeric(
        clpHead, this, clpHead.getTabTitle(false, this), jTextFieldTtl)) {
      return false;
    }

    // ＴＴＬ値の有効範囲チェック
    if (CLP_TTL_STOP_VALUE < Long.parseLong(jTextFieldTtl.getText())) {
      // The message arguments are the range bounds "0" and "2147483647" and the localized TTL
      // label text from getLabelForMsg.
      String[] str = new String[3];
      str[0] = Long.toString(CLP_TTL_START_VALUE);
      str[1] = Long.toString(CLP_TTL_STOP_VALUE);
      str[2] = CalnotiaHead.getLabelForMsg(this.jLabelTtl.getText())[0];
      WinMsgBox.showDialog(clpHead,
          clpHead.getOwnerDialog(this),
          clpHead.getTabTitle(false, this),
          str,
          35);
      return false;
    }

    return true;
  }

  /**
   * applyメソッド。
   *
   */
  public void applyCB() {

    // バックアップデータを更新しておく
    textFieldBKRecord = jTextFieldRecord.getText();
    textFieldBKZone = jTextFieldZone.getText();
    textFieldBKIp = jTextFieldIp.getText();
    textFieldBKTtl = jTextFieldTtl.getText();
    textFieldBKRes = jTextFieldRes.getText();
    textFieldBKUri = jTextFieldUri.getText();
    textFieldBKTenant = jTextFieldTenant.getText();
    textFieldBKFilepath = jTextFieldFilepath.getText();
    textFieldBKThumb = jTextFieldThumb.getText();
    textFieldBKAzurecli = jTextFieldAzurecli.getText();

    // The checkbox is saved as "1" when checked and "0" otherwise, matching the values init
    // understands.
    String recordDelete = CLP_DELETE_OFF;
    if (this.jCheckBoxDelete.isSelected()) {
      recordDelete = CLP_DELETE_ON;
    }

    // Writes go through a new accessor on the cluster configuration, keyed by the current resource
    // name and type.
    CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);

    // 設定ファイル更新 サーバ単位ではない場合
    if (!isPerSv) {
      res.setProperty(pathRecord, jTextFieldRecord.getText());
      res.setProperty(pathZone, jTextFieldZone.getText());
      res.setProperty(pathTtl, jTextFieldTtl.getText());
      res.setProperty(pathRes, jTextFieldRes.getText());
      res.setProperty(pathUri, jTextFieldUri.getText());
      res.setProperty(pathTenant, jTextFieldTenant.getText());
      res.setProperty(pathFilepath, jTextFieldFilepath.getText());
      res.setProperty(pathThumb, jTextFieldThumb.getText());
      res.setProperty(pathAzurecli, jTextFieldAzurecli.getText());
      res.setProperty(pathDelete, recordDelete);
    }

    // 設定ファイル更新 共通
    res.setProperty(pathIp, jTextFieldIp.getText(), svName);

    // 詳細ダイアログが OK ボタンで終了した場合はチューニング値を設定する
    if (dlgTune != null && wizard && dlgTune.isOK()) {
      dlgTune.setTuningData(resName, resType);
    }

    // 設定ウィザードの場合、監視リソースの雛形を登録
    if (wizard && !isPerSv) {

      CalnotiaCfgClus cfgClus = clpHead.getCfgCluster();

      final String createMonType = "azurednsw";

      // 監視リソースの既定名の取得
      String nm = CalnotiaReg.makeKey(this.getClass().toString()) + "/" + createMonType;
      nm = cfgClus.getPolicyProperty(nm);

      // 名称重複チェック
      int i = 1;
      // The smallest free numeric suffix starting at 1 is chosen. Example: if base name m already
      // has monitors m1 and m2, the loop stops at i = 3 and the monitor is named m3. The name
      // never lacks a number.
      while (cfgClus.isExistMonitor(nm + i)) {
        i++;
      }
      nm += i;

      // The monitor is created first and then given an empty comment through a CalnotiaCfgMonRes
      // for the same name and type.
      cfgClus.createMonitor(nm, createMonType);
      CalnotiaCfgMonRes cfgMon = new CalnotiaCfgMonRes(cfgClus, nm, createMonType);
      cfgMon.setProperty("comment", "");

      // 紐付けリソースの登録
      TabMonResParamazurednsw.setRelation(cfgClus, nm, resName);
    }

  }

  /**
   * closeCBメソッド。<br>
   * 依頼元から module 内の CallBack メソッドをすべて呼び出す事で
   * 終了処理を行い、返り値の結果をもって、次の操作を判断する。<br>
   * @return true 画面遷移可, false 画面遷移不可
   */
  public boolean closeCB() {
    // 問題無いので true を返す
    return true;
  }

  /**
   * 共通項目の表示値を変更する。
   *
   */
  private void setCommonValue() {
    // Reads the IP from tabSv, which openCB sets only on per-server tabs.
    jTextFieldIp.setText(tabSv.jTextFieldIp.getText());
  }

  /**
   * Record Set名フィールドでフォーカスを外した際にスペースを除去する。
   *
   */
  private void jTextFieldRecord_focusLost(FocusEvent e) {
    // Record set is required: outside the wizard an emptied field is refilled from the
    // configuration.
    textFields_focusLost(jTextFieldRecord, pathRecord, true);
  }

  /**
   * Record Set名フィールドでキャレットが移動した際に適用ボタンの能動/受動制御を行う。
   *
   */
  private void jTextFieldRecord_caretUpdate(CaretEvent e) {
    // The record-set backup is the comparison point for enabling apply outside the wizard.
    textFields_caretUpdate(jTextFieldRecord, textFieldBKRecord);
  }

  /**
   * Zone名フィールドでフォーカスを外した際にスペースを除去する。
   *
   */
  private void jTextFieldZone_focusLost(FocusEvent e) {
    textFields_focusLost(jTextFieldZone, pathZone, true);
  }

  /**
   * Zone名フィールドでキャレットが移動した際に適用ボタンの能動/受動制御を行う。
   *
   */
  private void jTextFieldZone_caretUpdate(CaretEvent e) {
    textFields_caretUpdate(jTextFieldZone, textFieldBKZone);
  }

  /**
   * IPフィールドでフォーカスを外した際にスペースを除去する。
   *
   */
  private void jTextFieldIp_focusLost(FocusEvent e) {
    // Unlike the other fields, an emptied IP is restored from the backup rather than from the
    // configuration, because the backup holds the per-server value that init loaded with svName.
    jTextFieldIp.setText(jTextFieldIp.getText().trim());
    // In the wizard an empty IP stays empty, and checkInputData then keeps apply disabled.
    if (jTextFieldIp.getText().length() == 0 && !wizard) {
      jTextFieldIp.setText(textFieldBKIp);
    }
  }

  /**
   * IPフィールドでキャレットが移動した際に適用ボタンの能動/受動制御を行う。
   *
   */
  private void jTextFieldIp_caretUpdate(CaretEvent e) {
    textFields_caretUpdate(jTextFieldIp, textFieldBKIp);
  }

  /**
   * TTLフィールドでフォーカスを外した際にスペースを除去する。
   *
   */
  private void jTextFieldTtl_focusLost(FocusEvent e) {
    // TTL uses the variant that also refills the wizard with the policy default when the field is
    // emptied.
    textFields_focusLost_wiz(jTextFieldTtl, pathTtl, true);
  }

  /**
   * TTLフィールドでキャレットが移動した際に適用ボタンの能動/受動制御を行う。
   *
   */
  private void jTextFieldTtl_caretUpdate(CaretEvent e) {
    textFields_caretUpdate(jTextFieldTtl, textFieldBKTtl);
  }

  /**
   * リソースグループ名フィールドでフォーカスを外した際にスペースを除去する。
   *
   */
  private void jTextFieldRes_focusLost(FocusEvent e) {
    // Required: an emptied resource group is refilled from the configuration outside the wizard.
    textFields_focusLost(jTextFieldRes, pathRes, true);
  }

  /**
   * リソースグループ名フィールドでキャレットが移動した際に適用ボタンの能動/受動制御を行う。
   *
   */
  private void jTextFieldRes_caretUpdate(CaretEvent e) {
    textFields_caretUpdate(jTextFieldRes, textFieldBKRes);
  }

  /**
   * URIフィールドでフォーカスを外した際にスペースを除去する。
   *
   */
  private void jTextFieldUri_focusLost(FocusEvent e) {
    // Required: an emptied URI is refilled from the configuration outside the wizard.
    textFields_focusLost(jTextFieldUri, pathUri, true);
  }

  /**
   * URIフィールドでキャレットが移動した際に適用ボタンの能動/受動制御を行う。
   *
   */
  private void jTextFieldUri_caretUpdate(CaretEvent e) {
    textFields_caretUpdate(jTextFieldUri, textFieldBKUri);
  }

  /**
   * Tenant IDフィールドでフォーカスを外した際にスペースを除去する。
   *
   */
  private void jTextFieldTenant_focusLost(FocusEvent e) {
    // Required: an emptied tenant ID is refilled from the configuration outside the wizard.
    textFields_focusLost(jTextFieldTenant, pathTenant, true);
  }

  /**
   * Tenant IDフィールドでキャレットが移動した際に適用ボタンの能動/受動制御を行う。
   *
   */
  private void jTextFieldTenant_caretUpdate(CaretEvent e) {
    textFields_caretUpdate(jTextFieldTenant, textFieldBKTenant);
  }

  /**
   * ファイルパスフィールドでフォーカスを外した際にスペースを除去する。
   *
   */
  private void jTextFieldFilepath_focusLost(FocusEvent e) {
    // Required: an emptied certificate file path is refilled from the configuration outside the
    // wizard.
    textFields_focusLost(jTextFieldFilepath, pathFilepath, true);
  }

  /**
   * ファイルパスフィールドでキャレットが移動した際に適用ボタンの能動/受動制御を行う。
   *
   */
  private void jTextFieldFilepath_caretUpdate(CaretEvent e) {
    textFields_caretUpdate(jTextFieldFilepath, textFieldBKFilepath);
  }

  /**
   * thumbprintフィールドでフォーカスを外した際にスペースを除去する。
   *
   */
  private void jTextFieldThumb_focusLost(FocusEvent e) {
    // The thumbprint passes false, so it is only trimmed and may stay empty; checkInputData does
    // not require it either.
    textFields_focusLost(jTextFieldThumb, pathThumb, false);
  }

  /**
   * thumbprintフィールドでキャレットが移動した際に適用ボタンの能動/受動制御を行う。
   *
   */
  private void jTextFieldThumb_caretUpdate(CaretEvent e) {
    textFields_caretUpdate(jTextFieldThumb, textFieldBKThumb);
  }

  /**
   * AzureCLIフィールドでフォーカスを外した際にスペースを除去する。
   *
   */
  private void jTextFieldAzurecli_focusLost(FocusEvent e) {
    // Required: an emptied Azure CLI path is refilled from the configuration outside the wizard.
    textFields_focusLost(jTextFieldAzurecli, pathAzurecli, true);
  }

  /**
   * AzureCLIフィールドでキャレットが移動した際に適用ボタンの能動/受動制御を行う。
   *
   */
  private void jTextFieldAzurecli_caretUpdate(CaretEvent e) {
    textFields_caretUpdate(jTextFieldAzurecli, textFieldBKAzurecli);
  }

  /**
   * テキストフィールドでフォーカス外れた時、スペースを削除する。
   * 設定ウィザード以外で未入力の場合は、設定ファイルの値に戻す。
   * @param tf 対象テキストフィールド
   * @param confPath 設定ファイルのパス
   * @param isNotNull true : NULL ValueのNG
   */
  private void textFields_focusLost(JTextField tf, String confPath, boolean isNotNull) {
    // Leading and trailing blanks are always removed, whatever isNotNull says.
    tf.setText(tf.getText().trim());
    if (!isNotNull) {
      return;
    }
    // Only outside the wizard is an empty field refilled; the value comes from getProperty without
    // a server name, so this is suited only to common items.
    if (tf.getText().length() == 0 && !wizard) {
      CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);
      tf.setText(res.getProperty(confPath));
    }
  }

  /**
   * テキストフィールドでフォーカス外れた時、スペースを削除する。
   * 未入力の場合は、設定ファイルの値（設定ウィザードの場合は既定値）に戻す。
   * @param tf 対象テキストフィールド
   * @param confPath 設定ファイルのパス
   * @param isNotNull true : NULL ValueのNG
   */
  private void textFields_focusLost_wiz(JTextField tf, String confPath, boolean isNotNull) {

    // Trimming happens first, so a field containing only blanks counts as empty below.
    tf.setText(tf.getText().trim());

    if (!isNotNull) {
      return;
    }

    // The accessor is built whenever isNotNull is true, even if the field turns out not to be
    // empty.
    CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);

    // An empty field is refilled from the configuration outside the wizard, or from the policy
    // default in the wizard.
    if (tf.getText().length() == 0) {
      if (!wizard) {
        tf.setText(res.getProperty(confPath));
      } else {
        // 設定ウィザードの場合、既定値を設定する。
        tf.setText(res.getPolicyProperty(confPath));
        // The apply state is recomputed here because the caret update caused by setText is skipped
        // whenever the field does not own focus, for example when called from applyBeforeCB.
        applyBtn.setEnabled(checkInputData());
      }
    }
  }

  /**
   * テキストフィールドでキャレットが移動した際に「適用」ボタンを能動/受動を切り替える。
   * @param tf 対象テキストフィールド
   * @param textFieldBK 直前の入力値を格納しているフィールド
   */
  private void textFields_caretUpdate(JTextField tf, String textFieldBK) {

    // 対象テキストフィールドがフォーカスを持っている場合だけ処理する。
    if (!tf.isFocusOwner()) {
      return;
    }

    if (wizard) {
      // In the wizard, apply is enabled exactly when the required input is complete.
      applyBtn.setEnabled(checkInputData());
    } else {
      // Outside the wizard, apply is enabled once the text differs from the backup and is never
      // disabled here; typing the original value back leaves it enabled.
      if (!tf.getText().equals(textFieldBK)) {
        applyBtn.setEnabled(true);
      }
    }
  }

  /**
   * Record Set 廃止チェックボックスでステート変化が起きたら適用ボタンを能動に設定する。
   *
   */
  public void jCheckBoxDelete_stateChanged(ItemEvent e) {

    // 初回は実行しない。
    if (isFirst) {
      // isFirst is true until openCB finishes init, which covers the setSelected call there.
      return;
    }

    // 設定ウィザード以外の場合
    if (!wizard) {
      // In the wizard the checkbox has no required state, so it leaves the apply button alone.
      applyBtn.setEnabled(true);
    }
  }

  /**
   * 「詳細設定」ボタンを押すと、[azuredns] リソースのチューニングダイアログを表示する。
   *
   */
  public void jButtonTuning_actionPerformed(ActionEvent e) {
    // 設定ウィザードの場合は、1回だけダイアログを生成する。
    if (wizard) {
      // The wizard keeps one dialog for the panel's lifetime, so applyCB can later read its isOK
      // state and settings; outside the wizard a new dialog is built on every press.
      if (dlgTune == null) {
        dlgTune = new PropResDetailTurnAzuredns(clpHead.getOwnerDialog(this),
            clpHead, resName, resType, wizard, svName);
      }
    } else {
      dlgTune = new PropResDetailTurnAzuredns(clpHead.getOwnerDialog(this),
          clpHead, resName, resType, wizard, svName);
    }
    // The dialog is shown over the owner dialog obtained from clpHead.
    clpHead.showDialog(clpHead.getOwnerDialog(this), dlgTune);
  }

  /**
   * 個別の入力チェック
   *
   * @return boolean true : OK, false : NG
   */
  private boolean checkInputData() {

    // The common panel or wizard requires nine fields to be non-blank: record, zone, IP, TTL,
    // resource group, URI, tenant, file path and CLI path.
    if (!isPerSv) {
      // 設定ウィザード、または共通タブの場合
      if (jTextFieldRecord.getText() == null || jTextFieldRecord.getText().trim().length() == 0
          || jTextFieldZone.getText() == null || jTextFieldZone.getText().trim().length() == 0
          || jTextFieldIp.getText() == null || jTextFieldIp.getText().trim().length() == 0
          || jTextFieldTtl.getText() == null || jTextFieldTtl.getText().trim().length() == 0
          || jTextFieldRes.getText() == null || jTextFieldRes.getText().trim().length() == 0
          || jTextFieldUri.getText() == null || jTextFieldUri.getText().trim().length() == 0
          || jTextFieldTenant.getText() == null || jTextFieldTenant.getText().trim().length() == 0
          || jTextFieldFilepath.getText() == null || jTextFieldFilepath.getText().trim().length() == 0
          || jTextFieldAzurecli.getText() == null || jTextFieldAzurecli.getText().trim().length() == 0) {
        // The failing result is logged with the server name before being reported.
        clpHead.LOG(32, svName + " : " + false);
        // The returned value is whatever clpHead.checkInputDataPerSv gives for this server and
        // result, not the local result alone.
        return clpHead.checkInputDataPerSv(svName, false);
      }

    } else {
      // A per-server tab requires only a non-blank IP, the one item it edits.
      if (jTextFieldIp.getText() == null || jTextFieldIp.getText().trim().length() == 0) {
        clpHead.LOG(32, svName + " : " + false);
        return clpHead.checkInputDataPerSv(svName, false);
      }
    }

    clpHead.LOG(32, svName + " : " + true);
    // All checks passed; clpHead is told true for this server, and its answer is returned.
    return clpHead.checkInputDataPerSv(svName, true);
  }
}
