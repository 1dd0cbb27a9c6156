/*
 * Builds and runs a Swing settings tab for the memory thresholds of a monitored Java VM, organised
 * as three ParamGroup objects: a heap group (Java Heap, Eden, Survivor, Tenured and a down-action
 * command), a non-heap group whose members depend on isOracleJava, and a VmSize group with its own
 * command. The two-argument constructor picks the mode; when isOracleJava is false it swaps in
 * Param objects with maxsize paths and 0 to 102400 ranges and rebuilds both memory groups around
 * them. createParamPanels lays the widgets out and wires each field and check box to a small
 * handler that passes the matching Param to the base class, while setBundle and setComponent
 * supply texts and digit limits for the same mode. Loading, resetting and saving are delegated to
 * the three groups. checkInputData walks index-aligned lists of boxes, fields, bounds and message
 * codes, and setButton keeps the Code Cache box and the nonnmethods, profiled and nonprofiled
 * boxes from being ticked together.
 */
package tordenor;

import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaTextFormat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * 共有メモリ監視監視パラメータ設定画面タブクラス.<br>
 * <br>
 *
 */
public class TabMonResTuneMemoryJrawParam extends TabMonResTuneJrawParam {
	/**
	 * Java Heap最小値定義.<br>
	 */
	private static final int CLP_JRA_HEAP_MIN = 1;
	/**
	 * Java Heap最大値定義.<br>
	 */
	private static final int CLP_JRA_HEAP_MAX = 100;
	/**
	 * 非Java Heap最小値定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_MIN = 1;
	/**
	 * 非Java Heap最大値定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_MAX = 100;
	/**
	 * Code Cache最小値定義.<br>
	 */
	private static final int CLP_JRA_CODECACHE_MIN = 1;
	/**
	 * Code Cache最大値定義.<br>
	 */
	private static final int CLP_JRA_CODECACHE_MAX = 100;
	/**
	 * Edenメモリ最小値定義.<br>
	 */
	private static final int CLP_JRA_EDEN_MIN = 1;
	/**
	 * Edenメモリ最大値定義.<br>
	 */
	private static final int CLP_JRA_EDEN_MAX = 100;
	/**
	 * Survivor最小値定義.<br>
	 */
	private static final int CLP_JRA_SURVIVOR_MIN = 1;
	/**
	 * Survivor最大値定義.<br>
	 */
	private static final int CLP_JRA_SURVIVOR_MAX = 100;
	/**
	 * Tenured最小値定義.<br>
	 */
	private static final int CLP_JRA_TENURED_MIN = 1;
	/**
	 * Tenured最大値定義.<br>
	 */
	private static final int CLP_JRA_TENURED_MAX = 100;
	/**
	 * PermGen最小値定義.<br>
	 */
	private static final int CLP_JRA_PERM_MIN = 1;
	/**
	 * PermGen最大値定義.<br>
	 */
	private static final int CLP_JRA_PERM_MAX = 100;
	/**
	 * PermGen readonly最小値定義.<br>
	 */
	private static final int CLP_JRA_PERMRO_MIN = 1;
	/**
	 * PermGen readonly最大値定義.<br>
	 */
	private static final int CLP_JRA_PERMRO_MAX = 100;
	/**
	 * PermGen readwrite最小値定義.<br>
	 */
	private static final int CLP_JRA_PERMRW_MIN = 1;
	/**
	 * PermGen readwrite最大値定義.<br>
	 */
	private static final int CLP_JRA_PERMRW_MAX = 100;
	/**
	 * Java Heap最小値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_HEAP_MIN_JAVA8 = 0;
	/**
	 * Java Heap最大値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_HEAP_MAX_JAVA8 = 102400;
	/**
	 * 非Java Heap最小値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_MIN_JAVA8 = 0;
	/**
	 * 非Java Heap最大値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_MAX_JAVA8 = 102400;
	/**
	 * Code Cache最小値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_CODECACHE_MIN_JAVA8 = 0;
	/**
	 * Code Cache最大値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_CODECACHE_MAX_JAVA8 = 102400;
	/**
	 * Edenメモリ最小値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_EDEN_MIN_JAVA8 = 0;
	/**
	 * Edenメモリ最大値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_EDEN_MAX_JAVA8 = 102400;
	/**
	 * Survivor最小値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_SURVIVOR_MIN_JAVA8 = 0;
	/**
	 * Survivor最大値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_SURVIVOR_MAX_JAVA8 = 102400;
	/**
	 * Tenured最小値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_TENURED_MIN_JAVA8 = 0;
	/**
	 * Tenured最大値(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_TENURED_MAX_JAVA8 = 102400;
	/**
	 * Metaspace最小値定義.<br>
	 */
	private static final int CLP_JRA_METASPACE_MIN = 0;
	/**
	 * Metaspace最大値定義.<br>
	 */
	private static final int CLP_JRA_METASPACE_MAX = 102400;
	/**
	 * vmSize最小値定義.<br>
	 */
	private static final int CLP_JRA_VMSIZE_MIN = 1;
	/**
	 * vmSize最大値定義.<br>
	 */
	private static final int CLP_JRA_VMSIZE_MAX = 3072;
        /**
         * nonnmethods最小値定義.<br>
         */
        private static final int CLP_JRA_NONNMETHODS_MIN = 0;
        /**
         * nonnmethods最大値定義.<br>
         */
        private static final int CLP_JRA_NONNMETHODS_MAX = 102400;
        /**
         * profiled最小値定義.<br>
         */
        private static final int CLP_JRA_PROFILED_MIN = 0;
        /**
         * profiled最大値定義.<br>
         */
        private static final int CLP_JRA_PROFILED_MAX = 102400;
        /**
         * nonprofiled最小値定義.<br>
         */
        private static final int CLP_JRA_NONPROFILED_MIN = 0;
        /**
         * nonprofiled最大値定義.<br>
         */
        private static final int CLP_JRA_NONPROFILED_MAX = 102400;
        /**
         * ccs最小値定義.<br>
         */
        private static final int CLP_JRA_CCS_MIN = 0;
        /**
         * ccs最大値定義.<br>
         */
        private static final int CLP_JRA_CCS_MAX = 102400;
	/**
	 * Java Heap最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_HEAP_MAX_LEN = 3;
	/**
	 * Edenメモリ最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_EDEN_MAX_LEN = 3;
	/**
	 * Survivor最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_SURVIVOR_MAX_LEN = 3;
	/**
	 * Tenured最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_TENURED_MAX_LEN = 3;
	/**
	 * 非Java Heap最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_MAX_LEN = 3;
	/**
	 * Code Cache最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_CODECACHE_MAX_LEN = 3;
	/**
	 * PermGen最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_PERM_MAX_LEN = 3;
	/**
	 * PermGen readonly最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_PERMRO_MAX_LEN = 3;
	/**
	 * PermGen readwrite最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_PERMRW_MAX_LEN = 3;
	/**
	 * Java Heap最大フィールド長(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_HEAP_MAX_LEN_JAVA8 = 6;
	/**
	 * Edenメモリ最大フィールド長(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_EDEN_MAX_LEN_JAVA8 = 6;
	/**
	 * Survivor最大フィールド長(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_SURVIVOR_MAX_LEN_JAVA8 = 6;
	/**
	 * Tenured最大フィールド長(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_TENURED_MAX_LEN_JAVA8 = 6;
	/**
	 * 非Java Heap最大フィールド長(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_MAX_LEN_JAVA8 = 6;
	/**
	 * Code Cache最大フィールド長(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_CODECACHE_MAX_LEN_JAVA8 = 6;
	/**
	 * metaspace最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_METASPACE_MAX_LEN = 6;
	/**
	 * vmSize最大フィールド長定義.<br>
	 */
	private static final int CLP_JRA_VMSIZE_MAX_LEN = 4;
        /**
         * nonnmethods最大フィールド長定義.<br>
         */
        private static final int CLP_JRA_NONNMETHODS_MAX_LEN = 6;
        /**
         * profiled最大フィールド長定義.<br>
         */
        private static final int CLP_JRA_PROFILED_MAX_LEN = 6;
        /**
         * nonprofiled最大フィールド長定義.<br>
         */
        private static final int CLP_JRA_NONPROFILED_MAX_LEN = 6;
        /**
         * ccs最大フィールド長定義.<br>
         */
        private static final int CLP_JRA_CCS_MAX_LEN = 6;
	/**
	 * Java Heapメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_HEAP_MSGCODE = 6510;
	/**
	 * 非Java Heapメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_MSGCODE = 6511;
	/**
	 * Code Cacheメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_CODECACHE_MSGCODE = 6512;
	/**
	 * Edenメモリメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_EDEN_MSGCODE = 6513;
	/**
	 * Survivorメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_SURVIVOR_MSGCODE = 6514;
	/**
	 * Tenuredメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_TENURED_MSGCODE = 6515;
	/**
	 * permgenメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_PERM_MSGCODE = 6516;
	/**
	 * PermGen ReadOnlyメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_PERMRO_MSGCODE = 6517;
	/**
	 * PermGen ReadWriteメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_PERMRW_MSGCODE = 6518;
	/**
	 * vmSizeメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_VMSIZE_MSGCODE = 6519;
	/**
	 * Java Heapメッセージコード(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_HEAP_MSGCODE_JAVA8 = 6523;
	/**
	 * 非Java Heapメッセージコード(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_MSGCODE_JAVA8 = 6524;
	/**
	 * Code Cacheメッセージコード(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_CODECACHE_MSGCODE_JAVA8 = 6525;
	/**
	 * Edenメモリメッセージコード(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_EDEN_MSGCODE_JAVA8 = 6526;
	/**
	 * Survivorメッセージコード(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_SURVIVOR_MSGCODE_JAVA8 = 6527;
	/**
	 * Tenuredメッセージコード(Java SE Platform8)定義.<br>
	 */
	private static final int CLP_JRA_TENURED_MSGCODE_JAVA8 = 6528;
	/**
	 * metaspaceメッセージコード定義.<br>
	 */
	private static final int CLP_JRA_METASPACE_MSGCODE = 6529;
	/**
	 * Java Heap超過時実行コマンド条件フィールドチェックエラーメッセージコード1定義.<br>
	 */
	private static final int CLP_JRA_HEAP_DOWN_CMD_INVALID_PREFIX_MSGCODE = 6600;
	/**
	 * Java Heap超過時実行コマンド条件フィールドチェックエラーメッセージコード2定義.<br>
	 */
	private static final int CLP_JRA_HEAP_DOWN_CMD_INVALID_MSGCODE = 6601;
	/**
	 * 非Java Heap超過時実行コマンド条件フィールドチェックエラーメッセージコード1定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_DOWN_CMD_INVALID_PREFIX_MSGCODE = 6602;
	/**
	 * 非Java Heap超過時実行コマンド条件フィールドチェックエラーメッセージコード2定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_DOWN_CMD_INVALID_MSGCODE = 6603;
	/**
	 * vmSize超過時実行コマンド条件フィールドチェックエラーメッセージコード1定義.<br>
	 */
	private static final int CLP_JRA_VMSIZE_DOWN_CMD_INVALID_PREFIX_MSGCODE = 6604;
	/**
	 * vmSize超過時実行コマンド条件フィールドチェックエラーメッセージコード2定義.<br>
	 */
	private static final int CLP_JRA_VMSIZE_DOWN_CMD_INVALID_MSGCODE = 6605;
	/**
	 * Java Heap超過時実行戻りコマンド条件フィールドチェックエラーメッセージコード1定義.<br>
	 */
	private static final int CLP_JRA_HEAP_DOWN_CMD_INVALID_QUOT_MSGCODE = 6606;
	/**
	 * 非Java Heap超過時実行戻りコマンド条件フィールドチェックエラーメッセージコード1定義.<br>
	 */
	private static final int CLP_JRA_NONHEAP_DOWN_CMD_INVALID_QUOT_MSGCODE = 6607;
	/**
	 * vmSize超過時実行戻りコマンド条件フィールドチェックエラーメッセージコード1定義.<br>
	 */
	private static final int CLP_JRA_VMSIZE_DOWN_CMD_INVALID_QUOT_MSGCODE = 6608;
        /**
         * nonnmethodsメッセージコード定義.<br>
         */
        private static final int CLP_JRA_NONNMETHODS_MSGCODE = 6581;
        /**
         * profiledメッセージコード定義.<br>
         */
        private static final int CLP_JRA_PROFILED_MSGCODE = 6582;
        /**
         * nonprofiledメッセージコード定義.<br>
         */
        private static final int CLP_JRA_NONPROFILED_MSGCODE = 6583;
        /**
         * ccsメッセージコード定義.<br>
         */
        private static final int CLP_JRA_CCS_MSGCODE = 6584;

	// Flag for OpenJDK compatibility
	private boolean isOracleJava = true;

	/**
	 * Suffix appended to a subset of the resource-bundle keys in setBundle: an empty string in
	 * Oracle mode, "Java8" otherwise, so "jLabelHeapUnit" becomes "jLabelHeapUnitJava8" when
	 * isOracleJava is false; it stays null until setBundle runs.
	 */
	private String isJava8 = null;

	/** 入力サイズ(レート) */
	private Dimension rateSizeMemory = new Dimension(55, 20);
	/** 第4位入力サイズ(Vmsize) */
	private Dimension field04SizeMemory = new Dimension(55, 20);
	/** 単位入力サイズ(レート) */
	private Dimension unitRateSizeMemory = new Dimension(20, 20);

	/** パラメータ階層 */
	private final String pathMemoryS = "parameters/memory/";
	// Java SE Platform6-7
	/** 共用メモリ監視閾値集約条件設定値X */
	private final String pathHeapGroupCheck = pathMemoryS + "heapgroup/check";
	/** 共用メモリ監視閾値設定条件設定値 */
	private final String pathHeapCheck = pathMemoryS + "heap/check";
	/** 共用メモリ閾値設定値 */
	private final String pathHeap = pathMemoryS + "heap/threshold";
	/** 非Javaヒープ監視閾値集約条件設定値X */
	private final String pathNonHeapGroupCheck = pathMemoryS + "nonheapgroup/check";
	/** 非Javaヒープ監視閾値条件設定値 */
	private final String pathNonHeapCheck = pathMemoryS + "nonheap/check";
	/** 非Javaヒープ監視閾値設定値 */
	private final String pathNonHeap = pathMemoryS + "nonheap/threshold";
	/** コードキャッシュ監視閾値条件設定値 */
	private final String pathCodeCacheCheck = pathMemoryS + "codecash/check";
	/** コードキャッシュ監視閾値設定値 */
	private final String pathCodeCache = pathMemoryS + "codecash/threshold";
	/** Eden監視閾値設定条件設定値 */
	private final String pathEdenCheck = pathMemoryS + "eden/check";
	/** Eden監視閾値設定値 */
	private final String pathEden = pathMemoryS + "eden/threshold";
	/** Survivor監視閾値設定条件設定値 */
	private final String pathSurvivorCheck = pathMemoryS + "survivor/check";
	/** Survivor監視閾値設定値 */
	private final String pathSurvivor = pathMemoryS + "survivor/threshold";
	/** Tenured監視閾値設定条件設定値 */
	private final String pathTenuredCheck = pathMemoryS + "tenured/check";
	/** Tenured監視閾値設定値 */
	private final String pathTenured = pathMemoryS + "tenured/threshold";
	/** PermGen監視閾値設定条件設定値 */
	private final String pathPermCheck = pathMemoryS + "perm/check";
	/** PermGen監視閾値設定値 */
	private final String pathPerm = pathMemoryS + "perm/threshold";
	/** PermGen監視閾値設定条件設定値ReadOnly */
	private final String pathPermRoCheck = pathMemoryS + "perm/ro/check";
	/** PermGen監視閾値設定値ReadOnly */
	private final String pathPermRo = pathMemoryS + "perm/ro/threshold";
	/** PermGen監視閾値設定条件設定値ReadWrite */
	private final String pathPermRwCheck = pathMemoryS + "perm/rw/check";
	/** PermGen監視閾値設定値ReadWrite */
	private final String pathPermRw = pathMemoryS + "perm/rw/threshold";
	// Java SE Platform8
	/** 共用メモリ監視閾値集約条件設定値Y */
	private final String pathHeapGroupCheckJava8 = pathMemoryS + "heapgroup/maxcheck";
	/** 非Javaヒープ監視閾値集約条件設定値Y */
	private final String pathNonHeapGroupCheckJava8 = pathMemoryS + "nonheapgroup/maxcheck";
	/** 共用メモリ監視閾値(Java SE Platform8)設定値 */
	private final String pathHeapJava8 = pathMemoryS + "heap/maxsize";
	/** 非Javaヒープ監視閾値(Java SE Platform8)設定値 */
	private final String pathNonHeapJava8 = pathMemoryS + "nonheap/maxsize";
	/** コードキャッシュ監視閾値(Java SE Platform8)設定値 */
	private final String pathCodeCacheJava8 = pathMemoryS + "codecash/maxsize";
	/** Eden監視閾値(Java SE Platform8)設定値 */
	private final String pathEdenJava8 = pathMemoryS + "eden/maxsize";
	/** Survivor監視閾値(Java SE Platform8)設定値 */
	private final String pathSurvivorJava8 = pathMemoryS + "survivor/maxsize";
	/** Tenured監視閾値(Java SE Platform8)設定値 */
	private final String pathTenuredJava8 = pathMemoryS + "tenured/maxsize";
	/** Metaspace監視条件設定値 */
	private final String pathMetaspaceCheck = pathMemoryS + "metaspace/check";
	/** Metaspace監視閾値(Java SE Platform8)設定値 */
	private final String pathMetaspace = pathMemoryS + "metaspace/maxsize";
	/** Vmサイズ監視条件設定値 */
	private final String pathVmSizeCheck = pathMemoryS + "vmsize/check";
	/** Vmサイズ監視閾値設定値 */
	private final String pathVmSize = pathMemoryS + "vmsize/threshold";
	/** 共用メモリ閾値超え時実行コマンド設定値 */
	private final String pathHeapDownCmd = pathMemoryS + "heapgroup/action/down/runcommand";
	/** 非Javaヒープ閾値超え時実行コマンド設定値 */
	private final String pathNonHeapDownCmd = pathMemoryS + "nonheapgroup/action/down/runcommand";
	/** Vmサイズ閾値超え時実行コマンド設定値 */
	private final String pathVmSizeDownCmd = pathMemoryS + "vmsize/action/down/runcommand";
        /** Nmethods監視条件設定値 */
        private final String pathnonnmethodsCheck = pathMemoryS + "nonnmethods/check";
        /** Nmethods監視閾値(Java SE Platform8)設定値 */
        private final String pathnonnmethods = pathMemoryS + "nonnmethods/maxsize";
        /** Nmethods監視条件設定値 */
        private final String pathprofiledCheck = pathMemoryS + "profilednmethods/check";
        /** Nmethods監視閾値(Java SE Platform8)設定値 */
        private final String pathprofiled = pathMemoryS + "profilednmethods/maxsize";
        /** Nmethods監視条件設定値 */
        private final String pathnonprofiledCheck = pathMemoryS + "nonprofilednmethods/check";
        /** Nmethods監視閾値(Java SE Platform8)設定値 */
        private final String pathnonprofiled = pathMemoryS + "nonprofilednmethods/maxsize";
        /** Ccs監視条件設定値 */
        private final String pathccsCheck = pathMemoryS + "ccs/check";
        /** Ccs監視閾値(Java SE Platform8)設定値 */
        private final String pathccs = pathMemoryS + "ccs/maxsize";

	/** 共用メモリ対象レイアウト */
	private BorderLayout borderLayoutIsHeap = new BorderLayout();
	/** 非Java Heap対象レイアウト */
	private BorderLayout borderLayoutIsNonHeap = new BorderLayout();
	/** 共用メモリ閾値監視レイアウト */
	private BorderLayout borderLayoutHeap = new BorderLayout();
	/** 非Java Heap閾値監視レイアウト */
	private BorderLayout borderLayoutNonHeap = new BorderLayout();
	/** コードキャッシュレイアウト */
	private BorderLayout borderLayoutCodeCache = new BorderLayout();
	/** Edenレイアウト */
	private BorderLayout borderLayoutEden = new BorderLayout();
	/** Survivorレイアウト */
	private BorderLayout borderLayoutSurvivor = new BorderLayout();
	/** Tenuredレイアウト */
	private BorderLayout borderLayoutTenured = new BorderLayout();
	/** PerGenレイアウト */
	private BorderLayout borderLayoutPerm = new BorderLayout();
	/** PerGen ReadOnlyレイアウト */
	private BorderLayout borderLayoutPermRo = new BorderLayout();
	/** PerGen ReadWriteレイアウト */
	private BorderLayout borderLayoutPermRw = new BorderLayout();
	/** Metaspaceレイアウト */
	private BorderLayout borderLayoutMetaspace = new BorderLayout();
	/** Vmサイズレイアウト */
	private BorderLayout borderLayoutVmSize = new BorderLayout();
        /**
         * Row layout for nonnmethods: the check box goes WEST and the field panel goes EAST; like
         * the next three, this row is added to the screen only when isOracleJava is false.
         */
        private BorderLayout borderLayoutnonnmethods = new BorderLayout();
	/**
	 * Row layout for profiled, used in the same WEST/EAST arrangement as the other threshold rows.
	 */
	private BorderLayout borderLayoutprofiled = new BorderLayout();
	/**
	 * Row layout for nonprofiled, used in the same WEST/EAST arrangement as the other threshold
	 * rows.
	 */
	private BorderLayout borderLayoutnonprofiled = new BorderLayout();
	/**
	 * Row layout for ccs; unlike the other three code rows, ccs takes no part in the Code Cache
	 * exclusion handled by setButton.
	 */
	private BorderLayout borderLayoutccs = new BorderLayout();

	/** 共用メモリ閾値監視レイアウト */
	private FlowLayout flowLayoutHeap = new FlowLayout();
	/** 非Java Heap閾値監視レイアウト */
	private FlowLayout flowLayoutNonHeap = new FlowLayout();
	/** コードキャッシュレイアウト */
	private FlowLayout flowLayoutCodeCache = new FlowLayout();
	/** Edenレイアウト */
	private FlowLayout flowLayoutEden = new FlowLayout();
	/** Survivorレイアウト */
	private FlowLayout flowLayoutSurvivor = new FlowLayout();
	/** Tenuredレイアウト */
	private FlowLayout flowLayoutTenured = new FlowLayout();
	/** PerGenレイアウト */
	private FlowLayout flowLayoutPerm = new FlowLayout();
	/** PerGen ReadOnlyレイアウト */
	private FlowLayout flowLayoutPermRo = new FlowLayout();
	/** PerGen ReadWriteレイアウト */
	private FlowLayout flowLayoutPermRw = new FlowLayout();
	/** Metaspaceレイアウト */
	private FlowLayout flowLayoutMetaspace = new FlowLayout();
	/** Vmサイズレイアウト */
	private FlowLayout flowLayoutVmSize = new FlowLayout();
        /**
         * Flow layout that places the nonnmethods text field and its unit label side by side
         * inside jPanelnonnmethods1.
         */
        private FlowLayout flowLayoutnonnmethods = new FlowLayout();
	/**
	 * Flow layout holding the profiled field and its unit label.
	 */
	private FlowLayout flowLayoutprofiled = new FlowLayout();
	/**
	 * Flow layout holding the nonprofiled field and its unit label.
	 */
	private FlowLayout flowLayoutnonprofiled = new FlowLayout();
	/**
	 * Flow layout holding the ccs field and its unit label.
	 */
	private FlowLayout flowLayoutccs = new FlowLayout();

	/** 共用メモリ設定レイアウト */
	private GridLayout gridLayoutBlockHeap = null;
	/** 非Java Heap設定レイアウト */
	private GridLayout gridLayoutBlockNonHeap = null;

	/** 共用メモリ非共用メモリ親パネル */
	private JPanel jPanelFlow = new JPanel();
	/** 共用メモリ設定パネル */
	private JPanel jPanelBlockHeap = new JPanel();
	/** 非Javaヒープメモリ設定パネル */
	private JPanel jPanelBlockNonHeap = new JPanel();
	/** Vmサイズ設定パネル */
	private JPanel jPanelBlockVmSize = new JPanel();
	/**
	 * Inner VmSize panel with the empty titled border and a vertical BoxLayout; it stacks the
	 * VmSize row above its command row and sits in the CENTER of jPanelBlockVmSize, whose own
	 * border only adds a 5-pixel top gap.
	 */
	private JPanel jPanelBlockVmSize1 = new JPanel();
	/** 共用メモリ集約パネル */
	private JPanel jPanelIsHeap = new JPanel();
	/** 非Javaヒープメモリ集約パネル */
	private JPanel jPanelIsNonHeap = new JPanel();
	/** 共用メモリパネル */
	private JPanel jPanelHeap = new JPanel();
	/** 非Javaヒープメモリパネル */
	private JPanel jPanelNonHeap = new JPanel();
	/** Code Cacheパネル */
	private JPanel jPanelCodeCache = new JPanel();
	/** Eden使用量パネル */
	private JPanel jPanelEden = new JPanel();
	/** Survivor使用量パネル */
	private JPanel jPanelSurvivor = new JPanel();
	/** Tenured使用量パネル */
	private JPanel jPanelTenured = new JPanel();
	/** PerGenパネル */
	private JPanel jPanelPerm = new JPanel();
	/** PerGen ReadOnlyパネル */
	private JPanel jPanelPermRo = new JPanel();
	/** PerGen ReadWriteパネル */
	private JPanel jPanelPermRw = new JPanel();
	/** Metaspaceパネル */
	private JPanel jPanelMetaspace = new JPanel();
	/** 空白パネル */
	private JPanel jPanelNull1 = new JPanel();
	/** 空白パネル */
	private JPanel jPanelNull2 = new JPanel();
	/** Vmサイズパネル */
	private JPanel jPanelVmSize = new JPanel();

	/** 共用メモリ閾値超過時の制御処理実行コマンド格納パネル */
	private JPanel jPanelHeapDownCmd = new JPanel();
	/**
	 * FlowLayout panel holding the heap command field and its empty unit label; it goes EAST in
	 * jPanelHeapDownCmd so the field lines up with the numeric fields above it.
	 */
	private JPanel jPanelHeapDownCmd1 = new JPanel();
	/** 非Javaヒープ閾値超過時の制御処理実行コマンド格納パネル */
	private JPanel jPanelNonHeapDownCmd = new JPanel();
	/**
	 * FlowLayout panel holding the non-heap command field and its empty unit label, placed EAST in
	 * jPanelNonHeapDownCmd.
	 */
	private JPanel jPanelNonHeapDownCmd1 = new JPanel();
	/** Vmサイズ閾値超過時の制御処理実行コマンド格納パネル */
	private JPanel jPanelVmSizeDownCmd = new JPanel();
	/**
	 * FlowLayout panel holding the VmSize command field and its unit label, placed EAST in
	 * jPanelVmSizeDownCmd.
	 */
	private JPanel jPanelVmSizeDownCmd1 = new JPanel();
        /**
         * Row panel for nonnmethods (check box WEST, field panel EAST); it is added to
         * jPanelBlockNonHeap only in the non-Oracle branch of createParamPanels.
         */
        private JPanel jPanelnonnmethods = new JPanel();
	/**
	 * Row panel for profiled, added to the non-heap block only when isOracleJava is false.
	 */
	private JPanel jPanelprofiled = new JPanel();
	/**
	 * Row panel for nonprofiled, added to the non-heap block only when isOracleJava is false.
	 */
	private JPanel jPanelnonprofiled = new JPanel();
	/**
	 * Row panel for ccs, added to the non-heap block only when isOracleJava is false.
	 */
	private JPanel jPanelccs = new JPanel();

	/** Java Heapパネル */
	private JPanel jPanelHeap1 = new JPanel();
	/** 非Java Heapパネル */
	private JPanel jPanelNonHeap1 = new JPanel();
	/** Code Cacheパネル */
	private JPanel jPanelCodeCache1 = new JPanel();
	/** Eden使用量パネル */
	private JPanel jPanelEden1 = new JPanel();
	/** Survivor使用量パネル */
	private JPanel jPanelSurvivor1 = new JPanel();
	/** Tenured使用量パネル */
	private JPanel jPanelTenured1 = new JPanel();
	/** PerGenパネル */
	private JPanel jPanelPerm1 = new JPanel();
	/** PerGen ReadOnlyパネル */
	private JPanel jPanelPermRo1 = new JPanel();
	/** PerGen ReadWriteパネル */
	private JPanel jPanelPermRw1 = new JPanel();
	/** Metaspaceパネル */
	private JPanel jPanelMetaspace1 = new JPanel();
	/** Vmサイズ1パネル */
	private JPanel jPanelVmSize1 = new JPanel();
        /**
         * Inner flow panel of the nonnmethods row that holds the text field and its unit label.
         */
        private JPanel jPanelnonnmethods1 = new JPanel();
	/**
	 * Inner flow panel of the profiled row that holds the text field and its unit label.
	 */
	private JPanel jPanelprofiled1 = new JPanel();
	/**
	 * Inner flow panel of the nonprofiled row that holds the text field and its unit label.
	 */
	private JPanel jPanelnonprofiled1 = new JPanel();
	/**
	 * Inner flow panel of the ccs row that holds the text field and its unit label.
	 */
	private JPanel jPanelccs1 = new JPanel();

	/** Java Heap閾値設定フィールド */
	private JTextField jTextFieldHeap = new JTextField();
	/** 非Java Heap閾値設定フィールド */
	private JTextField jTextFieldNonHeap = new JTextField();
	/** Code Cache閾値設定フィールド */
	private JTextField jTextFieldCodeCache = new JTextField();
	/** Edenメモリ閾値設定フィールド */
	private JTextField jTextFieldEden = new JTextField();
	/** Survivor閾値設定フィールド */
	private JTextField jTextFieldSurvivor = new JTextField();
	/** Tenured閾値設定フィールド */
	private JTextField jTextFieldTenured = new JTextField();
	/** PerGen閾値設定フィールド */
	private JTextField jTextFieldPerm = new JTextField();
	/** PerGen ReadOnly閾値設定フィールド */
	private JTextField jTextFieldPermRo = new JTextField();
	/** PerGen ReadWrite閾値設定フィールド */
	private JTextField jTextFieldPermRw = new JTextField();
	/** Metaspace閾値設定フィールド */
	private JTextField jTextFieldMetaspace = new JTextField();

	/** 共用メモリ閾値超過時の制御処理実行コマンド入力フィールド */
	private JTextField jTextFieldHeapDownCmd = new JTextField();
	/** 非Javaヒープ閾値超過時の制御処理実行コマンド入力フィールド */
	private JTextField jTextFieldNonHeapDownCmd = new JTextField();
	/** Vmサイズ閾値超過時の制御処理実行コマンド入力フィールド */
	private JTextField jTextFieldVmSizeDownCmd = new JTextField();
	/** Vmサイズ閾値設定フィールド */
	private JTextField jTextFieldVmSize = new JTextField();
        /**
         * nonnmethods threshold field; setComponent limits it to 6 numeric characters, and
         * checkInputData checks it against 0 to 102400 with message code 6581 in non-Oracle mode.
         */
        private JTextField jTextFieldnonnmethods = new JTextField();
	/**
	 * profiled threshold field, capped at 6 digits and checked against 0 to 102400 with message
	 * code 6582.
	 */
	private JTextField jTextFieldprofiled = new JTextField();
	/**
	 * nonprofiled threshold field, capped at 6 digits and checked against 0 to 102400 with message
	 * code 6583.
	 */
	private JTextField jTextFieldnonprofiled = new JTextField();
	/**
	 * ccs threshold field, capped at 6 digits and checked against 0 to 102400 with message code
	 * 6584.
	 */
	private JTextField jTextFieldccs = new JTextField();

	/** Java Heap入力文字列 */
	private String strPolHeap = null;
	/** 非Java Heap入力文字列 */
	private String strPolNonHeap = null;
	/** Code Cache入力文字列 */
	private String strPolCodeCache = null;
	/** Edenメモリ入力文字列 */
	private String strPolEden = null;
	/** Survivor入力文字列 */
	private String strPolSurvivor = null;
	/** Tenured入力文字列 */
	private String strPolTenured = null;
	/** PerGen入力文字列 */
	private String strPolPerm = null;
	/** PerGen ReadOnly入力文字列 */
	private String strPolPermRo = null;
	/** PerGen ReadWrite入力文字列 */
	private String strPolPermRw = null;

	/** Vmサイズ入力文字列 */
	private String strPolVmSize = null;

	/** 共用メモリ閾値超過時の制御処理実行コマンド入力文字列 */
	private String strPolHeapDownCmd = null;
	/** 非Javaヒープ閾値超過時の制御処理実行コマンド入力文字列 */
	private String strPolNonHeapDownCmd = null;
	/** Vmサイズ閾値超過時の制御処理実行コマンド入力文字列 */
	private String strPolVmSizeDownCmd = null;
        private String strPolnonnmethods = null;
	private String strPolprofiled = null;
	private String strPolnonprofiled = null;
	private String strPolccs = null;

	/** 共用メモリ/非Java Heap枠線 */
	private TitledBorder borderHeap = null;
	/**
	 * Titled border of the non-heap block, created with an empty title in createParamPanels just
	 * as borderHeap is for the heap block.
	 */
	private TitledBorder borderNonHeap = null;
	/**
	 * Empty border with 5 pixels left and right, used around the two group check-box rows so they
	 * sit slightly inside the titled frames.
	 */
	private Border border1 = null;
	/**
	 * Empty border with a 20-pixel left inset, applied to every individual threshold row so those
	 * rows appear indented under their group check box.
	 */
	private Border borderLeft = null;
	/**
	 * Empty border with an 8-pixel left inset, shared by the three down-action command rows.
	 */
	private Border borderCmd = null;
	/**
	 * Empty border with a 5-pixel left inset for the VmSize check-box row.
	 */
	private Border borderVmSize = null;
	/**
	 * Titled border with an empty title that frames the inner VmSize panel jPanelBlockVmSize1.
	 */
	private Border titleBorder = null;
	/**
	 * Empty border with a 5-pixel top inset that separates the VmSize block from the two memory
	 * blocks above it.
	 */
	private Border vmSizeBorder = null;

	/** 共用メモリ設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxIsHeap = new JCheckBox();
	/** 非Javaキーボード設定操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxIsNonHeap = new JCheckBox();
	/** 共用メモリ設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxHeap = new JCheckBox();
	/** Eden使用量設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxEden = new JCheckBox();
	/** Survivor設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxSurvivor = new JCheckBox();
	/** Tenured設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxTenured = new JCheckBox();
	/** 非Java Heap設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxNonHeap = new JCheckBox();
	/** Code Cache設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxCodeCache = new JCheckBox();
	/** PerGen設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxPerm = new JCheckBox();
	/** PerGen ReadOnly設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxPermRo = new JCheckBox();
	/** PerGen ReadWrite設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxPermRw = new JCheckBox();
	/** Metaspace設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxMetaspace = new JCheckBox();

	/** vmSize設定キーボード操作「監視対象」チェックボックス */
	private JCheckBox jCheckBoxVmSize = new JCheckBox();
        /**
         * nonnmethods check box; while the non-heap group box is ticked, setButton disables it
         * whenever Code Cache is ticked, and ticking it disables Code Cache.
         */
        private JCheckBox jCheckBoxnonnmethods = new JCheckBox();
	/**
	 * profiled check box, part of the same mutual exclusion with Code Cache as nonnmethods.
	 */
	private JCheckBox jCheckBoxprofiled = new JCheckBox();
	/**
	 * nonprofiled check box, part of the same mutual exclusion with Code Cache as nonnmethods.
	 */
	private JCheckBox jCheckBoxnonprofiled = new JCheckBox();
	/**
	 * ccs check box; setButton neither reads nor changes it, so it can be ticked together with
	 * Code Cache.
	 */
	private JCheckBox jCheckBoxccs = new JCheckBox();

	/** Java Heap単位表示ラベル */
	private JLabel jLabelHeapUnit = new JLabel();
	/** 非Java Heap単位表示ラベル */
	private JLabel jLabelNonHeapUnit = new JLabel();
	/** Code Cache単位表示ラベル */
	private JLabel jLabelCodeCacheUnit = new JLabel();
	/** Edenメモリ単位表示ラベル */
	private JLabel jLabelEdenUnit = new JLabel();
	/** Survivor単位表示ラベル */
	private JLabel jLabelSurvivorUnit = new JLabel();
	/** Tenured単位表示ラベル */
	private JLabel jLabelTenuredUnit = new JLabel();
	/** PerGen単位表示ラベル */
	private JLabel jLabelPermUnit = new JLabel();
	/** PerGen ReadOnly単位表示ラベル */
	private JLabel jLabelPermRoUnit = new JLabel();
	/** PerGen ReadWrite単位表示ラベル */
	private JLabel jLabelPermRwUnit = new JLabel();
	/** Metaspace単位表示ラベル */
	private JLabel jLabelMetaspaceUnit = new JLabel();

	/** 共用メモリコマンドラベル */
	private JLabel jLabelHeapDownCmd = new JLabel();
	/** 共用メモリ単位表示ラベル */
	private JLabel jLabelHeapDownCmdUnit = new JLabel();
	/** 非Javaヒープコマンドラベル */
	private JLabel jLabelNonHeapDownCmd = new JLabel();
	/** 非Javaヒープ単位表示ラベル */
	private JLabel jLabelNonHeapDownCmdUnit = new JLabel();
	/** vmSizeコマンドラベル */
	private JLabel jLabelVmSizeDownCmd = new JLabel();
	/** vmSize単位表示ラベル */
	private JLabel jLabelVmSizeDownCmdUnit = new JLabel();
	/** vmSize単位表示ラベル */
	private JLabel jLabelVmSizeUnit = new JLabel();
        /**
         * Unit label of the nonnmethods row; createParamPanels sets "%", and setBundle passes it
         * to CalnotiaI18N with the fixed key "jLabelnonnmethodsUnit".
         */
        private JLabel jLabelnonnmethodsUnit = new JLabel();
	/**
	 * Unit label of the profiled row, keyed "jLabelprofiledUnit" in setBundle.
	 */
	private JLabel jLabelprofiledUnit = new JLabel();
	/**
	 * Unit label of the nonprofiled row, keyed "jLabelnonprofiledUnit" in setBundle.
	 */
	private JLabel jLabelnonprofiledUnit = new JLabel();
	/**
	 * Unit label of the ccs row, keyed "jLabelccsUnit" in setBundle.
	 */
	private JLabel jLabelccsUnit = new JLabel();

	/** Java Heap設定パラメータ */
	private Param paramHeap = new Param(jCheckBoxHeap, pathHeapCheck,
			jTextFieldHeap, pathHeap, CLP_JRA_HEAP_MIN, CLP_JRA_HEAP_MAX, new JLabel[] { jLabelHeapUnit });
	/** Edenメモリ設定パラメータ */
	private Param paramEden = new Param(jCheckBoxEden, pathEdenCheck,
			jTextFieldEden, pathEden, CLP_JRA_EDEN_MIN, CLP_JRA_EDEN_MAX, new JLabel[] { jLabelEdenUnit });
	/** Survivor設定パラメータ */
	private Param paramSurvivor = new Param(jCheckBoxSurvivor, pathSurvivorCheck,
			jTextFieldSurvivor, pathSurvivor, CLP_JRA_SURVIVOR_MIN, CLP_JRA_SURVIVOR_MAX, new JLabel[] { jLabelSurvivorUnit });
	/** Tenured設定パラメータ */
	private Param paramTenured = new Param(jCheckBoxTenured, pathTenuredCheck,
			jTextFieldTenured, pathTenured, CLP_JRA_TENURED_MIN, CLP_JRA_TENURED_MAX, new JLabel[] { jLabelTenuredUnit });
	/** 共用メモリ閾値超えコマンド設定パラメータ */
	private Param paramHeapDownCmd = new Param(jTextFieldHeapDownCmd, pathHeapDownCmd,
			new JLabel[] { jLabelHeapDownCmd, jLabelHeapDownCmdUnit }, false);
	/** 共用メモリ設定パラメータグループ */
	private ParamGroup grpHeap = new ParamGroup(jCheckBoxIsHeap, pathHeapGroupCheck,
			new Param[] {
					paramHeap,
					paramEden,
					paramSurvivor,
					paramTenured,
					paramHeapDownCmd
			}, null);
	/** 非Java Heap閾値設定パラメータ */
	private Param paramNonHeap = new Param(jCheckBoxNonHeap, pathNonHeapCheck,
			jTextFieldNonHeap, pathNonHeap, CLP_JRA_NONHEAP_MIN, CLP_JRA_NONHEAP_MAX, new JLabel[] { jLabelNonHeapUnit });
	/** Code Cache閾値設定パラメータ */
	private Param paramCodeCache = new Param(jCheckBoxCodeCache, pathCodeCacheCheck,
			jTextFieldCodeCache, pathCodeCache, CLP_JRA_CODECACHE_MIN, CLP_JRA_CODECACHE_MAX, new JLabel[] { jLabelCodeCacheUnit });
	/** PerGen閾値設定パラメータ */
	private Param paramPerm = new Param(jCheckBoxPerm, pathPermCheck,
			jTextFieldPerm, pathPerm, CLP_JRA_PERM_MIN, CLP_JRA_PERM_MAX, new JLabel[] { jLabelPermUnit });
	/** PerGen ReadOnly閾値設定パラメータ */
	private Param paramPermRo = new Param(jCheckBoxPermRo, pathPermRoCheck,
			jTextFieldPermRo, pathPermRo, CLP_JRA_PERMRO_MIN, CLP_JRA_PERMRO_MAX, new JLabel[] { jLabelPermRoUnit });
	/** PerGen ReadWrite閾値設定パラメータ */
	private Param paramPermRw = new Param(jCheckBoxPermRw, pathPermRwCheck,
			jTextFieldPermRw, pathPermRw, CLP_JRA_PERMRW_MIN, CLP_JRA_PERMRW_MAX, new JLabel[] { jLabelPermRwUnit });
	/** Metaspace閾値設定パラメータ */
	private Param paramMetaspace = new Param(jCheckBoxMetaspace, pathMetaspaceCheck,
			jTextFieldMetaspace, pathMetaspace, CLP_JRA_METASPACE_MIN, CLP_JRA_METASPACE_MAX, new JLabel[] { jLabelMetaspaceUnit });
	/** 非Javaヒープ閾値超えコマンド設定パラメータ */
	private Param paramNonHeapDownCmd = new Param(jTextFieldNonHeapDownCmd, pathNonHeapDownCmd,
			new JLabel[] { jLabelNonHeapDownCmd, jLabelNonHeapDownCmdUnit }, false);

        /** nonnmethods設定パラメータ */
        private Param paramnonnmethods = new Param(jCheckBoxnonnmethods, pathnonnmethodsCheck,
                        jTextFieldnonnmethods, pathnonnmethods, CLP_JRA_NONNMETHODS_MIN, CLP_JRA_NONNMETHODS_MAX, new JLabel[] { jLabelnonnmethodsUnit });
        /** profiled設定パラメータ */
        private Param paramprofiled = new Param(jCheckBoxprofiled, pathprofiledCheck,
                        jTextFieldprofiled, pathprofiled, CLP_JRA_PROFILED_MIN, CLP_JRA_PROFILED_MAX, new JLabel[] { jLabelprofiledUnit });
        /** nonprofiled設定パラメータ */
        private Param paramnonprofiled = new Param(jCheckBoxnonprofiled, pathnonprofiledCheck,
                        jTextFieldnonprofiled, pathnonprofiled, CLP_JRA_NONPROFILED_MIN, CLP_JRA_NONPROFILED_MAX, new JLabel[] { jLabelnonprofiledUnit });
        /** ccs設定パラメータ */
        private Param paramccs = new Param(jCheckBoxccs, pathccsCheck,
                        jTextFieldccs, pathccs, CLP_JRA_CCS_MIN, CLP_JRA_CCS_MAX, new JLabel[] { jLabelccsUnit });

	/** 非Java Heap設定パラメータグループ */
	private ParamGroup grpNonHeap = new ParamGroup(jCheckBoxIsNonHeap, pathNonHeapGroupCheck,
			new Param[] {
					paramNonHeap,
					paramCodeCache,
					paramPerm,
					paramPermRo,
					paramPermRw,
					paramNonHeapDownCmd
			}, null);
	/** Vmサイズ閾値設定パラメータ */
	private Param paramVmSize = new Param(jTextFieldVmSize, pathVmSize,
			CLP_JRA_VMSIZE_MIN, CLP_JRA_VMSIZE_MAX, new JLabel[] { jLabelVmSizeUnit });
	/** Vmサイズ閾値超えコマンド設定パラメータ */
	private Param paramVmSizeDownCmd = new Param(jTextFieldVmSizeDownCmd, pathVmSizeDownCmd,
			new JLabel[] { jLabelVmSizeDownCmd, jLabelVmSizeDownCmdUnit }, false);
	/** Vmサイズ設定パラメータグループ */
	private ParamGroup grpVmSize = new ParamGroup(jCheckBoxVmSize, pathVmSizeCheck,
			new Param[] {
					paramVmSize,
					paramVmSizeDownCmd
			}, null);

	/**
	 * コンストラクタ.<br>
	 * @param wiz true:ウィザード false:非ウィザード
	 */
	public TabMonResTuneMemoryJrawParam(boolean wiz) {
		// isOracleJava keeps its initial value true here, so this constructor always gives the
		// Perm/PermRo/PermRw layout with 1 to 100 ranges built by the field initializers.
		super(wiz);
	}

	/**
	 * コンストラクタ.<br>
	 * @param wiz true:ウィザード false:非ウィザード
	 * @param isOracleJava true:use Oracle Java false:use OpenJDK
	 */
	public TabMonResTuneMemoryJrawParam(boolean wiz, boolean isOracleJava) {
		// By the time the body below runs, the field initializers have already built the
		// Oracle-mode Param and ParamGroup objects from the components declared above them.
		super(wiz);

		// The flag is read later by createParamPanels, setBundle, setComponent and checkInputData,
		// so all of them follow the mode chosen here.
		this.isOracleJava = isOracleJava;

		// Both groups are rebuilt, not just the Param fields, because ParamGroup received
		// references to the old Param objects at field initialization. Replacing a Param field
		// alone would leave the group loading and saving the old object. The handlers read the
		// param fields at event time, so they pick up the new objects. paramHeapDownCmd,
		// paramNonHeapDownCmd and grpVmSize are reused unchanged, and paramPerm, paramPermRo and
		// paramPermRw are left out of the new grpNonHeap. For example, paramHeap becomes
		// "parameters/memory/heap/maxsize" with bounds 0 and 102400.
		if (!this.isOracleJava) {
			// Java8方式
			// The units are MB here, as wide as the byte units of the VmSize row.
			unitRateSizeMemory = unitByteSize;
			/** Java Heap設定パラメータ */
			paramHeap = new Param(jCheckBoxHeap, pathHeapCheck,
					jTextFieldHeap, pathHeapJava8, CLP_JRA_HEAP_MIN_JAVA8, CLP_JRA_HEAP_MAX_JAVA8, new JLabel[] { jLabelHeapUnit });
			/** Edenメモリ設定パラメータ */
			paramEden = new Param(jCheckBoxEden, pathEdenCheck,
					jTextFieldEden, pathEdenJava8, CLP_JRA_EDEN_MIN_JAVA8, CLP_JRA_EDEN_MAX_JAVA8, new JLabel[] { jLabelEdenUnit });
			/** Survivor設定パラメータ */
			paramSurvivor = new Param(jCheckBoxSurvivor, pathSurvivorCheck,
					jTextFieldSurvivor, pathSurvivorJava8, CLP_JRA_SURVIVOR_MIN_JAVA8, CLP_JRA_SURVIVOR_MAX_JAVA8, new JLabel[] { jLabelSurvivorUnit });
			/** Tenured設定パラメータ */
			paramTenured = new Param(jCheckBoxTenured, pathTenuredCheck,
					jTextFieldTenured, pathTenuredJava8, CLP_JRA_TENURED_MIN_JAVA8, CLP_JRA_TENURED_MAX_JAVA8, new JLabel[] { jLabelTenuredUnit });
			/** 共用メモリ設定パラメータグループ */
			grpHeap = new ParamGroup(jCheckBoxIsHeap, pathHeapGroupCheckJava8,
					new Param[] {
							paramHeap,
							paramEden,
							paramSurvivor,
							paramTenured,
							paramHeapDownCmd
					}, null);
			/** 非Java Heap閾値設定パラメータ */
			paramNonHeap = new Param(jCheckBoxNonHeap, pathNonHeapCheck,
					jTextFieldNonHeap, pathNonHeapJava8, CLP_JRA_NONHEAP_MIN_JAVA8, CLP_JRA_NONHEAP_MAX_JAVA8, new JLabel[] { jLabelNonHeapUnit });
			/** Code Cache閾値設定パラメータ */
			paramCodeCache = new Param(jCheckBoxCodeCache, pathCodeCacheCheck,
					jTextFieldCodeCache, pathCodeCacheJava8, CLP_JRA_CODECACHE_MIN_JAVA8, CLP_JRA_CODECACHE_MAX_JAVA8, new JLabel[] { jLabelCodeCacheUnit });
			/** Metaspace閾値設定パラメータ */
			paramMetaspace = new Param(jCheckBoxMetaspace, pathMetaspaceCheck,
					jTextFieldMetaspace, pathMetaspace, CLP_JRA_METASPACE_MIN, CLP_JRA_METASPACE_MAX, new JLabel[] { jLabelMetaspaceUnit });
                        /** nonnmethods設定パラメータ */
                        paramnonnmethods = new Param(jCheckBoxnonnmethods, pathnonnmethodsCheck,
                                        jTextFieldnonnmethods, pathnonnmethods, CLP_JRA_NONNMETHODS_MIN, CLP_JRA_NONNMETHODS_MAX, new JLabel[] { jLabelnonnmethodsUnit });
                        /** profiled設定パラメータ */
                        paramprofiled = new Param(jCheckBoxprofiled, pathprofiledCheck,
                                        jTextFieldprofiled, pathprofiled, CLP_JRA_PROFILED_MIN, CLP_JRA_PROFILED_MAX, new JLabel[] { jLabelprofiledUnit });
                        /** nonprofiled設定パラメータ */
                        paramnonprofiled = new Param(jCheckBoxnonprofiled, pathnonprofiledCheck,
                                        jTextFieldnonprofiled, pathnonprofiled, CLP_JRA_NONPROFILED_MIN, CLP_JRA_NONPROFILED_MAX, new JLabel[] { jLabelnonprofiledUnit });
                        /** ccs設定パラメータ */
                        paramccs = new Param(jCheckBoxccs, pathccsCheck,
                                        jTextFieldccs, pathccs, CLP_JRA_CCS_MIN, CLP_JRA_CCS_MAX, new JLabel[] { jLabelccsUnit });
			/** 非Java Heap設定パラメータグループ */
			grpNonHeap = new ParamGroup(jCheckBoxIsNonHeap, pathNonHeapGroupCheckJava8,
					new Param[] {
							paramNonHeap,
							paramCodeCache,
                                                        paramnonnmethods,
                                                        paramprofiled,
                                                        paramnonprofiled,
                                                        paramccs,
							paramMetaspace,
							paramNonHeapDownCmd
					}, null);
		}
	}

	/**
	 * パラメータ設定パネル生成処理.<br>
	 * <p>
	 * 箱の作成(チェックボックス, JTextField, ラベル)<br>
	 * JPanelを作成し、それにJCheckBox, JTextField, JLabelを設定して、<br>
	 * 更にそれぞれのJPanelをJPanelに追加することで配置設定を行う。<br>
	 * </p>
	 */
	@Override
	protected ArrayList<JPanel> createParamPanels() {
		// The list always holds exactly one panel, jPanelFlow, which contains every block built
		// below.
		ArrayList<JPanel> panels = new ArrayList<JPanel>();

		// Preferred size of each threshold check box, so the fields in the EAST of each row start
		// at the same x position across rows.
		final Dimension labelSize = new Dimension(197, 20);
		// Width of the heap and non-heap command fields; the VmSize command field uses the base
		// class's downCmdFieldSize instead.
		final Dimension memCmdTFSize = new Dimension(165, 20);

		// jPanelFlow arranges the heap block WEST, the non-heap block EAST and the VmSize block
		// SOUTH.
		jPanelFlow.setLayout(new BorderLayout());

		// The borders created here are stored in fields and shared by many rows, so a change to
		// one border changes every row that uses it.
		border1 = BorderFactory.createEmptyBorder(0, 5, 0, 5);
		borderLeft = BorderFactory.createEmptyBorder(0, 20, 0, 0);
		borderCmd = BorderFactory.createEmptyBorder(0, 8, 0, 0);
		borderVmSize = BorderFactory.createEmptyBorder(0, 5, 0, 0);
		titleBorder = BorderFactory.createTitledBorder("");

		// The top gap keeps the VmSize frame from touching the two memory frames above it.
		vmSizeBorder = BorderFactory.createEmptyBorder(5 , 0, 0, 0);
		// 共有メモリ設定用パネル生成
		borderHeap = BorderFactory.createTitledBorder("");
		// The title is empty here; any visible text would come from elsewhere, since setBundle
		// does not name this border.
		jPanelBlockHeap.setBorder(borderHeap);
		// Nine rows, one column: group check box, Java Heap, Eden, Survivor, Tenured, three blank
		// panels and the command row. The non-heap block uses the same count, so both command rows
		// land on the ninth row.
		gridLayoutBlockHeap = new GridLayout(9, 1);
		jPanelBlockHeap.setLayout(gridLayoutBlockHeap);

		// 共用メモリ対象チェックボックス
		jCheckBoxIsHeap.setText("");
		// A null preferred size lets the group check box take its natural width from its text
		// instead of the fixed 197-pixel labelSize.
		jCheckBoxIsHeap.setPreferredSize(null);
		jPanelIsHeap.setLayout(borderLayoutIsHeap);
		jPanelIsHeap.setBorder(border1);
		jPanelIsHeap.add(jCheckBoxIsHeap, BorderLayout.WEST);
		// Ticking the group box reaches jCheckBoxIsChecked_stateChanged(grpHeap) only when
		// isProcessIsChecked() allows it.
		jCheckBoxIsHeap.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxIsHeap_stateChanged(e);
			}
		});
		// First grid row of the heap block.
		jPanelBlockHeap.add(jPanelIsHeap, null);

		// 共有メモリ設定用パネル生成
		jCheckBoxHeap.setText("");
		jCheckBoxHeap.setPreferredSize(labelSize);
		// 55 by 20 pixels; the same size holds 3 digits in Oracle mode and 6 digits otherwise.
		jTextFieldHeap.setPreferredSize(rateSizeMemory);
		// Numbers are right-aligned so they sit next to the unit label.
		jTextFieldHeap.setHorizontalAlignment(JTextField.RIGHT);
		jLabelHeapUnit.setText("%");
		// unitRateSizeMemory is 20 by 20 unless the two-argument constructor replaced it with
		// unitByteSize for non-Oracle mode.
		jLabelHeapUnit.setPreferredSize(unitRateSizeMemory);
		// Field and unit are grouped in a FlowLayout panel so they stay together in the EAST slot
		// of the row.
		jPanelHeap1.setLayout(flowLayoutHeap);
		jPanelHeap1.add(jTextFieldHeap);
		jPanelHeap1.add(jLabelHeapUnit);

		jPanelHeap.setLayout(borderLayoutHeap);
		jPanelHeap.setBorder(borderLeft);
		// Check box WEST and field panel EAST; the GridLayout stretches each row to the block
		// width, so every field aligns at the right edge.
		jPanelHeap.add(jCheckBoxHeap, BorderLayout.WEST);
		jPanelHeap.add(jPanelHeap1, BorderLayout.EAST);
		// Every caret move or edit forwards paramHeap to the base class's jTextFields_caretUpdate.
		jTextFieldHeap.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				jTextFieldHeap_caretUpdate(e);
			}
		});
		// When focus leaves the field, paramHeap goes to the base class's jTextFields_focusLost;
		// forceFocusLost calls the same handler with a null event.
		jTextFieldHeap.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				jTextFieldHeap_focusLost(e);
			}
		});
		// Toggling the box forwards paramHeap to jCheckBox_stateChanged in the base class.
		jCheckBoxHeap.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxHeap_stateChanged(e);
			}
		});
		// Second grid row.
		jPanelBlockHeap.add(jPanelHeap, null);

		// The Eden row repeats the Java Heap row pattern with its own components and paramEden.
		jCheckBoxEden.setText("");
		jCheckBoxEden.setPreferredSize(labelSize);
		jTextFieldEden.setPreferredSize(rateSizeMemory);
		jTextFieldEden.setHorizontalAlignment(JTextField.RIGHT);
		jLabelEdenUnit.setText("%");
		jLabelEdenUnit.setPreferredSize(unitRateSizeMemory);
		jPanelEden1.setLayout(flowLayoutEden);
		jPanelEden1.add(jTextFieldEden);
		jPanelEden1.add(jLabelEdenUnit);

		jPanelEden.setLayout(borderLayoutEden);
		jPanelEden.setBorder(borderLeft);
		jPanelEden.add(jCheckBoxEden, BorderLayout.WEST);
		jPanelEden.add(jPanelEden1, BorderLayout.EAST);
		jTextFieldEden.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				jTextFieldEden_caretUpdate(e);
			}
		});
		jTextFieldEden.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				jTextFieldEden_focusLost(e);
			}
		});
		jCheckBoxEden.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxEden_stateChanged(e);
			}
		});
		// Third grid row.
		jPanelBlockHeap.add(jPanelEden, null);

		// The Survivor row repeats the same pattern with paramSurvivor.
		jCheckBoxSurvivor.setText("");
		jCheckBoxSurvivor.setPreferredSize(labelSize);
		jTextFieldSurvivor.setPreferredSize(rateSizeMemory);
		jTextFieldSurvivor.setHorizontalAlignment(JTextField.RIGHT);
		jLabelSurvivorUnit.setText("%");
		jLabelSurvivorUnit.setPreferredSize(unitRateSizeMemory);
		jPanelSurvivor1.setLayout(flowLayoutSurvivor);
		jPanelSurvivor1.add(jTextFieldSurvivor);
		jPanelSurvivor1.add(jLabelSurvivorUnit);

		jPanelSurvivor.setLayout(borderLayoutSurvivor);
		jPanelSurvivor.setBorder(borderLeft);
		jPanelSurvivor.add(jCheckBoxSurvivor, BorderLayout.WEST);
		jPanelSurvivor.add(jPanelSurvivor1, BorderLayout.EAST);
		jTextFieldSurvivor.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				jTextFieldSurvivor_caretUpdate(e);
			}
		});
		jTextFieldSurvivor.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				jTextFieldSurvivor_focusLost(e);
			}
		});
		jCheckBoxSurvivor.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxSurvivor_stateChanged(e);
			}
		});
		// Fourth grid row.
		jPanelBlockHeap.add(jPanelSurvivor, null);

		// The Tenured row repeats the same pattern with paramTenured.
		jCheckBoxTenured.setText("");
		jCheckBoxTenured.setPreferredSize(labelSize);
		jTextFieldTenured.setPreferredSize(rateSizeMemory);
		jTextFieldTenured.setHorizontalAlignment(JTextField.RIGHT);
		jLabelTenuredUnit.setText("%");
		jLabelTenuredUnit.setPreferredSize(unitRateSizeMemory);
		jPanelTenured1.setLayout(flowLayoutTenured);
		jPanelTenured1.add(jTextFieldTenured);
		jPanelTenured1.add(jLabelTenuredUnit);

		jPanelTenured.setLayout(borderLayoutTenured);
		jPanelTenured.setBorder(borderLeft);
		jPanelTenured.add(jCheckBoxTenured, BorderLayout.WEST);
		jPanelTenured.add(jPanelTenured1, BorderLayout.EAST);
		jTextFieldTenured.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				jTextFieldTenured_caretUpdate(e);
			}
		});
		jTextFieldTenured.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				jTextFieldTenured_focusLost(e);
			}
		});
		jCheckBoxTenured.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxTenured_stateChanged(e);
			}
		});
		// Fifth grid row.
		jPanelBlockHeap.add(jPanelTenured, null);

		// These three empty panels fill rows six to eight, so the command row ends up on row nine,
		// level with the non-heap block's command row in both modes.
		jPanelBlockHeap.add(new JPanel(), null);
		jPanelBlockHeap.add(new JPanel(), null);
		jPanelBlockHeap.add(new JPanel(), null);

		// 共用メモリ閾値超過時の制御処理実行コマンドパネル生成
		jLabelHeapDownCmd.setText("");
		// downCmdLabelSize is inherited, so all three command labels share one width.
		jLabelHeapDownCmd.setPreferredSize(downCmdLabelSize);
		// Links the label to the field for Swing accessibility and mnemonic handling.
		jLabelHeapDownCmd.setLabelFor(jTextFieldHeapDownCmd);
		jTextFieldHeapDownCmd.setPreferredSize(memCmdTFSize);
		// Command text is left-aligned, unlike the right-aligned numeric thresholds.
		jTextFieldHeapDownCmd.setHorizontalAlignment(JTextField.LEFT);
		// The unit label stays empty but keeps the unit-column width, so the command field's right
		// edge matches the numeric fields above.
		jLabelHeapDownCmdUnit.setText("");
		jLabelHeapDownCmdUnit.setPreferredSize(unitRateSizeMemory);
		jPanelHeapDownCmd1.setLayout(new FlowLayout());
		jPanelHeapDownCmd1.add(jTextFieldHeapDownCmd);
		jPanelHeapDownCmd1.add(jLabelHeapDownCmdUnit);

		jPanelHeapDownCmd.setLayout(new BorderLayout());
		jPanelHeapDownCmd.setBorder(borderCmd);
		jPanelHeapDownCmd.add(jLabelHeapDownCmd, BorderLayout.WEST);
		jPanelHeapDownCmd.add(jPanelHeapDownCmd1, BorderLayout.EAST);
		// Unlike its focus handler, this caret handler goes through the base class with
		// paramHeapDownCmd.
		jTextFieldHeapDownCmd.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				jTextFieldHeapDownCmd_caretUpdate(e);
			}
		});
		// On focus loss the command text is only trimmed of surrounding whitespace; no Param-level
		// focus handling is done.
		jTextFieldHeapDownCmd.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				jTextFieldHeapDownCmd_focusLost(e);
			}
		});
		// Ninth and last grid row.
		jPanelBlockHeap.add(jPanelHeapDownCmd, null);

		// WEST side of jPanelFlow.
		jPanelFlow.add(jPanelBlockHeap, BorderLayout.WEST);

		// 非Java Heap設定用パネル生成
		borderNonHeap = BorderFactory.createTitledBorder("");
		// The non-heap block mirrors the heap block: a titled border and a nine-row single-column
		// grid.
		jPanelBlockNonHeap.setBorder(borderNonHeap);
		gridLayoutBlockNonHeap = new GridLayout(9, 1);
		// In Oracle mode the rows are: group box, Non-Heap, Code Cache, PermGen, PermGen ro,
		// PermGen rw, two blank panels, command. In the other mode they are: group box, Non-Heap,
		// Code Cache, nonnmethods, profiled, nonprofiled, ccs, Metaspace, command. Both total
		// nine.
		jPanelBlockNonHeap.setLayout(gridLayoutBlockNonHeap);

		// 非Java Heap対象チェックボックス
		jCheckBoxIsNonHeap.setText("");
		jCheckBoxIsNonHeap.setPreferredSize(null);
		jPanelIsNonHeap.setLayout(borderLayoutIsNonHeap);
		jPanelIsNonHeap.setBorder(border1);
		jPanelIsNonHeap.add(jCheckBoxIsNonHeap, BorderLayout.WEST);
		// The handler calls setButton after updating the group, so the Code Cache exclusion is
		// re-evaluated whenever the group box changes.
		jCheckBoxIsNonHeap.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxIsNonHeap_stateChanged(e);
			}
		});
		// First grid row of the non-heap block.
		jPanelBlockNonHeap.add(jPanelIsNonHeap, null);

		// 非Java Heap設定用パネル生成
		jCheckBoxNonHeap.setText("");
		jCheckBoxNonHeap.setPreferredSize(labelSize);
		jTextFieldNonHeap.setPreferredSize(rateSizeMemory);
		jTextFieldNonHeap.setHorizontalAlignment(JTextField.RIGHT);
		jLabelNonHeapUnit.setText("%");
		jLabelNonHeapUnit.setPreferredSize(unitRateSizeMemory);
		jPanelNonHeap1.setLayout(flowLayoutNonHeap);
		jPanelNonHeap1.add(jTextFieldNonHeap);
		jPanelNonHeap1.add(jLabelNonHeapUnit);

		jPanelNonHeap.setLayout(borderLayoutNonHeap);
		jPanelNonHeap.setBorder(borderLeft);
		jPanelNonHeap.add(jCheckBoxNonHeap, BorderLayout.WEST);
		jPanelNonHeap.add(jPanelNonHeap1, BorderLayout.EAST);
		jTextFieldNonHeap.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				jTextFieldNonHeap_caretUpdate(e);
			}
		});
		jTextFieldNonHeap.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				jTextFieldNonHeap_focusLost(e);
			}
		});
		jCheckBoxNonHeap.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxNonHeap_stateChanged(e);
			}
		});
		// Second grid row.
		jPanelBlockNonHeap.add(jPanelNonHeap, null);

		// The Code Cache row; its item handler also calls setButton, which enables or disables the
		// nonnmethods, profiled and nonprofiled boxes.
		jCheckBoxCodeCache.setText("");
		jCheckBoxCodeCache.setPreferredSize(labelSize);
		jTextFieldCodeCache.setPreferredSize(rateSizeMemory);
		jTextFieldCodeCache.setHorizontalAlignment(JTextField.RIGHT);
		jLabelCodeCacheUnit.setText("%");
		jLabelCodeCacheUnit.setPreferredSize(unitRateSizeMemory);
		jPanelCodeCache1.setLayout(flowLayoutCodeCache);
		jPanelCodeCache1.add(jTextFieldCodeCache);
		jPanelCodeCache1.add(jLabelCodeCacheUnit);

		jPanelCodeCache.setLayout(borderLayoutCodeCache);
		jPanelCodeCache.setBorder(borderLeft);
		jPanelCodeCache.add(jCheckBoxCodeCache, BorderLayout.WEST);
		jPanelCodeCache.add(jPanelCodeCache1, BorderLayout.EAST);
		jTextFieldCodeCache.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				jTextFieldCodeCache_caretUpdate(e);
			}
		});
		jTextFieldCodeCache.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				jTextFieldCodeCache_focusLost(e);
			}
		});
		jCheckBoxCodeCache.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxCodeCache_stateChanged(e);
			}
		});
		// Third grid row; the rows that follow depend on the mode.
		jPanelBlockNonHeap.add(jPanelCodeCache, null);

		// Oracle mode adds the three PermGen rows; the other mode adds the four code rows and
		// Metaspace. The components of the branch not taken are never placed on screen, although
		// their fields still exist.
		if (this.isOracleJava) {
			// Java SE Platform6-7
			jCheckBoxPerm.setText("");
			jCheckBoxPerm.setPreferredSize(labelSize);
			jTextFieldPerm.setPreferredSize(rateSizeMemory);
			jTextFieldPerm.setHorizontalAlignment(JTextField.RIGHT);
			jLabelPermUnit.setText("%");
			jLabelPermUnit.setPreferredSize(unitRateSizeMemory);
			jPanelPerm1.setLayout(flowLayoutPerm);
			jPanelPerm1.add(jTextFieldPerm);
			jPanelPerm1.add(jLabelPermUnit);

			jPanelPerm.setLayout(borderLayoutPerm);
			jPanelPerm.setBorder(borderLeft);
			jPanelPerm.add(jCheckBoxPerm, BorderLayout.WEST);
			jPanelPerm.add(jPanelPerm1, BorderLayout.EAST);
			jTextFieldPerm.addCaretListener(new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					jTextFieldPerm_caretUpdate(e);
				}
			});
			jTextFieldPerm.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					jTextFieldPerm_focusLost(e);
				}
			});
			jCheckBoxPerm.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					jCheckBoxPerm_stateChanged(e);
				}
			});
			// Fourth grid row in Oracle mode.
			jPanelBlockNonHeap.add(jPanelPerm, null);

			jCheckBoxPermRo.setText("");
			jCheckBoxPermRo.setPreferredSize(labelSize);
			jTextFieldPermRo.setPreferredSize(rateSizeMemory);
			jTextFieldPermRo.setHorizontalAlignment(JTextField.RIGHT);
			jLabelPermRoUnit.setText("%");
			jLabelPermRoUnit.setPreferredSize(unitRateSizeMemory);
			jPanelPermRo1.setLayout(flowLayoutPermRo);
			jPanelPermRo1.add(jTextFieldPermRo);
			jPanelPermRo1.add(jLabelPermRoUnit);
			jPanelPermRo.setLayout(borderLayoutPermRo);
			jPanelPermRo.setBorder(borderLeft);
			jPanelPermRo.add(jCheckBoxPermRo, BorderLayout.WEST);
			jPanelPermRo.add(jPanelPermRo1, BorderLayout.EAST);
			jTextFieldPermRo.addCaretListener(new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					jTextFieldPermRo_caretUpdate(e);
				}
			});
			jTextFieldPermRo.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					jTextFieldPermRo_focusLost(e);
				}
			});
			jCheckBoxPermRo.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					jCheckBoxPermRo_stateChanged(e);
				}
			});
			// Fifth grid row in Oracle mode.
			jPanelBlockNonHeap.add(jPanelPermRo, null);

			jCheckBoxPermRw.setText("");
			jCheckBoxPermRw.setPreferredSize(labelSize);
			jTextFieldPermRw.setPreferredSize(rateSizeMemory);
			jTextFieldPermRw.setHorizontalAlignment(JTextField.RIGHT);
			jLabelPermRwUnit.setText("%");
			jLabelPermRwUnit.setPreferredSize(unitRateSizeMemory);
			jPanelPermRw1.setLayout(flowLayoutPermRw);
			jPanelPermRw1.add(jTextFieldPermRw);
			jPanelPermRw1.add(jLabelPermRwUnit);
			jPanelPermRw.setLayout(borderLayoutPermRw);
			jPanelPermRw.setBorder(borderLeft);
			jPanelPermRw.add(jCheckBoxPermRw, BorderLayout.WEST);
			jPanelPermRw.add(jPanelPermRw1, BorderLayout.EAST);
			jTextFieldPermRw.addCaretListener(new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					jTextFieldPermRw_caretUpdate(e);
				}
			});
			jTextFieldPermRw.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					jTextFieldPermRw_focusLost(e);
				}
			});
			jCheckBoxPermRw.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					jCheckBoxPermRw_stateChanged(e);
				}
			});
			// Sixth grid row in Oracle mode.
			jPanelBlockNonHeap.add(jPanelPermRw, null);
			// The two blank panels take rows seven and eight so the command row stays on row nine.
			jPanelBlockNonHeap.add(jPanelNull1);
			jPanelBlockNonHeap.add(jPanelNull2);
		} else {
                    // The nonnmethods, profiled, nonprofiled and ccs rows are fully configured
                    // first and added together at the end of this branch.
                    jCheckBoxnonnmethods.setText("");
                    jCheckBoxnonnmethods.setPreferredSize(labelSize);
                    jTextFieldnonnmethods.setPreferredSize(rateSizeMemory);
                    jTextFieldnonnmethods.setHorizontalAlignment(JTextField.RIGHT);
                    jLabelnonnmethodsUnit.setText("%");
                    jLabelnonnmethodsUnit.setPreferredSize(unitRateSizeMemory);
                    jPanelnonnmethods1.setLayout(flowLayoutnonnmethods);
                    jPanelnonnmethods1.add(jTextFieldnonnmethods);
                    jPanelnonnmethods1.add(jLabelnonnmethodsUnit);

                    jPanelnonnmethods.setLayout(borderLayoutnonnmethods);
                    jPanelnonnmethods.setBorder(borderLeft);
                    jPanelnonnmethods.add(jCheckBoxnonnmethods, BorderLayout.WEST);
                    jPanelnonnmethods.add(jPanelnonnmethods1, BorderLayout.EAST);
                    jTextFieldnonnmethods.addCaretListener(new CaretListener() {
                        @Override
                        public void caretUpdate(CaretEvent e) {
                            jTextFieldnonnmethods_caretUpdate(e);
                        }
                    });
                    jTextFieldnonnmethods.addFocusListener(new FocusAdapter() {
                        @Override
                        public void focusLost(FocusEvent e) {
                            jTextFieldnonnmethods_focusLost(e);
                        }
                    });
                    // The nonnmethods item handler also calls setButton, so ticking it disables
                    // Code Cache.
                    jCheckBoxnonnmethods.addItemListener(new ItemListener() {
                        @Override
                        public void itemStateChanged(ItemEvent e) {
                            jCheckBoxnonnmethods_stateChanged(e);
                        }
                    });

			jCheckBoxprofiled.setText("");
			jCheckBoxprofiled.setPreferredSize(labelSize);
			jTextFieldprofiled.setPreferredSize(rateSizeMemory);
			jTextFieldprofiled.setHorizontalAlignment(JTextField.RIGHT);
			jLabelprofiledUnit.setText("%");
			jLabelprofiledUnit.setPreferredSize(unitRateSizeMemory);
			jPanelprofiled1.setLayout(flowLayoutprofiled);
			jPanelprofiled1.add(jTextFieldprofiled);
			jPanelprofiled1.add(jLabelprofiledUnit);
			jPanelprofiled.setLayout(borderLayoutprofiled);
			jPanelprofiled.setBorder(borderLeft);
			jPanelprofiled.add(jCheckBoxprofiled, BorderLayout.WEST);
			jPanelprofiled.add(jPanelprofiled1, BorderLayout.EAST);
			jTextFieldprofiled.addCaretListener(new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					jTextFieldprofiled_caretUpdate(e);
				}
			});
			jTextFieldprofiled.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					jTextFieldprofiled_focusLost(e);
				}
			});
			// The profiled item handler also calls setButton.
			jCheckBoxprofiled.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					jCheckBoxprofiled_stateChanged(e);
				}
			});
			jCheckBoxnonprofiled.setText("");
			jCheckBoxnonprofiled.setPreferredSize(labelSize);
			jTextFieldnonprofiled.setPreferredSize(rateSizeMemory);
			jTextFieldnonprofiled.setHorizontalAlignment(JTextField.RIGHT);
			jLabelnonprofiledUnit.setText("%");
			jLabelnonprofiledUnit.setPreferredSize(unitRateSizeMemory);
			jPanelnonprofiled1.setLayout(flowLayoutnonprofiled);
			jPanelnonprofiled1.add(jTextFieldnonprofiled);
			jPanelnonprofiled1.add(jLabelnonprofiledUnit);
			jPanelnonprofiled.setLayout(borderLayoutnonprofiled);
			jPanelnonprofiled.setBorder(borderLeft);
			jPanelnonprofiled.add(jCheckBoxnonprofiled, BorderLayout.WEST);
			jPanelnonprofiled.add(jPanelnonprofiled1, BorderLayout.EAST);
			jTextFieldnonprofiled.addCaretListener(new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					jTextFieldnonprofiled_caretUpdate(e);
				}
			});
			jTextFieldnonprofiled.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					jTextFieldnonprofiled_focusLost(e);
				}
			});
			// The nonprofiled item handler also calls setButton.
			jCheckBoxnonprofiled.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					jCheckBoxnonprofiled_stateChanged(e);
				}
			});
			jCheckBoxccs.setText("");
			jCheckBoxccs.setPreferredSize(labelSize);
			jTextFieldccs.setPreferredSize(rateSizeMemory);
			jTextFieldccs.setHorizontalAlignment(JTextField.RIGHT);
			jLabelccsUnit.setText("%");
			jLabelccsUnit.setPreferredSize(unitRateSizeMemory);
			jPanelccs1.setLayout(flowLayoutccs);
			jPanelccs1.add(jTextFieldccs);
			jPanelccs1.add(jLabelccsUnit);
			jPanelccs.setLayout(borderLayoutccs);
			jPanelccs.setBorder(borderLeft);
			jPanelccs.add(jCheckBoxccs, BorderLayout.WEST);
			jPanelccs.add(jPanelccs1, BorderLayout.EAST);
			jTextFieldccs.addCaretListener(new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					jTextFieldccs_caretUpdate(e);
				}
			});
			jTextFieldccs.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					jTextFieldccs_focusLost(e);
				}
			});
			// The ccs item handler does not call setButton.
			jCheckBoxccs.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					jCheckBoxccs_stateChanged(e);
				}
			});
			// Rows four to seven in non-Oracle mode, in this order.
			jPanelBlockNonHeap.add(jPanelnonnmethods, null);
			jPanelBlockNonHeap.add(jPanelprofiled, null);
			jPanelBlockNonHeap.add(jPanelnonprofiled, null);
			jPanelBlockNonHeap.add(jPanelccs, null);

			// Java SE Platform8
			jCheckBoxMetaspace.setText("");
			jCheckBoxMetaspace.setPreferredSize(labelSize);
			jTextFieldMetaspace.setPreferredSize(rateSizeMemory);
			jTextFieldMetaspace.setHorizontalAlignment(JTextField.RIGHT);
			jLabelMetaspaceUnit.setText("%");
			jLabelMetaspaceUnit.setPreferredSize(unitRateSizeMemory);
			jPanelMetaspace1.setLayout(flowLayoutMetaspace);
			jPanelMetaspace1.add(jTextFieldMetaspace);
			jPanelMetaspace1.add(jLabelMetaspaceUnit);
			jPanelMetaspace.setLayout(borderLayoutMetaspace);
			jPanelMetaspace.setBorder(borderLeft);
			jPanelMetaspace.add(jCheckBoxMetaspace, BorderLayout.WEST);
			jPanelMetaspace.add(jPanelMetaspace1, BorderLayout.EAST);
			jTextFieldMetaspace.addCaretListener(new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					jTextFieldMetaspace_caretUpdate(e);
				}
			});
			jTextFieldMetaspace.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					jTextFieldMetaspace_focusLost(e);
				}
			});
			jCheckBoxMetaspace.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					jCheckBoxMetaspace_stateChanged(e);
				}
			});
			// Eighth grid row in non-Oracle mode; the command row added next is the ninth.
			jPanelBlockNonHeap.add(jPanelMetaspace, null);
		}

		// 非Javaヒープ閾値超過時の制御処理実行コマンドパネル生成
		jLabelNonHeapDownCmd.setText("");
		// Same command-row construction as the heap block, using the shared 165-pixel field width.
		jLabelNonHeapDownCmd.setPreferredSize(downCmdLabelSize);
		jLabelNonHeapDownCmd.setLabelFor(jTextFieldNonHeapDownCmd);
		jTextFieldNonHeapDownCmd.setPreferredSize(memCmdTFSize);
		jTextFieldNonHeapDownCmd.setHorizontalAlignment(JTextField.LEFT);
		jLabelNonHeapDownCmdUnit.setText("");
		jLabelNonHeapDownCmdUnit.setPreferredSize(unitRateSizeMemory);
		jPanelNonHeapDownCmd1.setLayout(new FlowLayout());
		jPanelNonHeapDownCmd1.add(jTextFieldNonHeapDownCmd);
		jPanelNonHeapDownCmd1.add(jLabelNonHeapDownCmdUnit);

		jPanelNonHeapDownCmd.setLayout(new BorderLayout());
		jPanelNonHeapDownCmd.setBorder(borderCmd);
		jPanelNonHeapDownCmd.add(jLabelNonHeapDownCmd, BorderLayout.WEST);
		jPanelNonHeapDownCmd.add(jPanelNonHeapDownCmd1, BorderLayout.EAST);
		jTextFieldNonHeapDownCmd.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				jTextFieldNonHeapDownCmd_caretUpdate(e);
			}
		});
		jTextFieldNonHeapDownCmd.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				jTextFieldNonHeapDownCmd_focusLost(e);
			}
		});
		// Ninth and last grid row of the non-heap block.
		jPanelBlockNonHeap.add(jPanelNonHeapDownCmd, null);

		// EAST side of jPanelFlow.
		jPanelFlow.add(jPanelBlockNonHeap, BorderLayout.EAST);

		// vmSize設定用パネル生成
		jPanelBlockVmSize.setBorder(vmSizeBorder);
		// The outer VmSize panel only carries the top gap; the framed inner panel fills its
		// CENTER.
		jPanelBlockVmSize.setLayout(new BorderLayout());
		jPanelBlockVmSize1.setBorder(titleBorder);
		// BoxLayout along Y stacks the VmSize row and its command row vertically.
		jPanelBlockVmSize1.setLayout(new BoxLayout(jPanelBlockVmSize1, BoxLayout.Y_AXIS));

		// vmSize監視対象チェックボックス
		jCheckBoxVmSize.setText("");
		// As with the group boxes, the VmSize check box sizes itself from its text; it is also
		// grpVmSize's group box, not a per-threshold box.
		jCheckBoxVmSize.setPreferredSize(null);
		// field04SizeMemory is also 55 by 20; the VmSize field holds up to 4 digits (3072 is the
		// maximum).
		jTextFieldVmSize.setPreferredSize(field04SizeMemory);
		jTextFieldVmSize.setHorizontalAlignment(JTextField.RIGHT);
		jLabelVmSizeUnit.setText("%");
		// The VmSize unit label always uses unitByteSize, whatever the mode.
		jLabelVmSizeUnit.setPreferredSize(unitByteSize);
		jPanelVmSize1.setLayout(flowLayoutVmSize);
		jPanelVmSize1.add(jTextFieldVmSize);
		jPanelVmSize1.add(jLabelVmSizeUnit);

		jPanelVmSize.setLayout(borderLayoutVmSize);
		jPanelVmSize.setBorder(borderVmSize);
		jPanelVmSize.add(jCheckBoxVmSize, BorderLayout.WEST);
		jPanelVmSize.add(jPanelVmSize1, BorderLayout.EAST);

		jTextFieldVmSize.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				jTextFieldVmSize_caretUpdate(e);
			}
		});
		jTextFieldVmSize.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				jTextFieldVmSize_focusLost(e);
			}
		});
		// Routed like the two memory group boxes, through isProcessIsChecked() and
		// jCheckBoxIsChecked_stateChanged, but for grpVmSize and without calling setButton.
		jCheckBoxVmSize.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxVmSize_stateChanged(e);
			}
		});

		// First row of the VmSize frame.
		jPanelBlockVmSize1.add(jPanelVmSize);

		// vmSize閾値超過時のコマンド実行
		jLabelVmSizeDownCmd.setText("");
		jLabelVmSizeDownCmd.setPreferredSize(downCmdLabelSize);
		jLabelVmSizeDownCmd.setLabelFor(jTextFieldVmSizeDownCmd);
		// Uses the inherited downCmdFieldSize rather than the 165-pixel memCmdTFSize of the two
		// side blocks.
		jTextFieldVmSizeDownCmd.setPreferredSize(downCmdFieldSize);
		jTextFieldVmSizeDownCmd.setHorizontalAlignment(JTextField.LEFT);
		jLabelVmSizeDownCmdUnit.setText("");
		// unitByteSize keeps this empty placeholder the same width as the VmSize unit label above
		// it.
		jLabelVmSizeDownCmdUnit.setPreferredSize(unitByteSize);
		jPanelVmSizeDownCmd1.setLayout(new FlowLayout());
		jPanelVmSizeDownCmd1.add(jTextFieldVmSizeDownCmd);
		jPanelVmSizeDownCmd1.add(jLabelVmSizeDownCmdUnit);

		jPanelVmSizeDownCmd.setLayout(new BorderLayout());
		jPanelVmSizeDownCmd.setBorder(borderCmd);
		jPanelVmSizeDownCmd.add(jLabelVmSizeDownCmd, BorderLayout.WEST);
		jPanelVmSizeDownCmd.add(jPanelVmSizeDownCmd1, BorderLayout.EAST);
		jTextFieldVmSizeDownCmd.addCaretListener(new CaretListener() {
			@Override
			public void caretUpdate(CaretEvent e) {
				jTextFieldVmSizeDownCmd_caretUpdate(e);
			}
		});
		jTextFieldVmSizeDownCmd.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				jTextFieldVmSizeDownCmd_focusLost(e);
			}
		});

		// Second row of the VmSize frame.
		jPanelBlockVmSize1.add(jPanelVmSizeDownCmd);

		jPanelBlockVmSize.add(jPanelBlockVmSize1, BorderLayout.CENTER);
		// SOUTH of jPanelFlow, below both memory blocks.
		jPanelFlow.add(jPanelBlockVmSize, BorderLayout.SOUTH);

		// Only jPanelFlow is returned; it holds both memory blocks and the VmSize block.
		panels.add(jPanelFlow);

		// The caller receives the single-element list.
		return panels;
	}

	/**
	 * ラベル設定処理.<BR>
	 * @param rb 国際化対応クラス(ResourceBundle)
	 */
	@Override
	protected void setBundle(ResourceBundle rb) {

		// The chosen suffix is appended to a subset of keys so one bundle can hold both
		// Oracle-mode and non-Oracle texts.
		if (this.isOracleJava) {
			this.isJava8 = "";
		} else {
			this.isJava8 = "Java8";
		}

		// The suffixed keys cover the two group boxes, most threshold unit labels and
		// jCheckBoxTenured; for example "jCheckBoxIsHeap" or "jCheckBoxIsHeapJava8".
		CalnotiaI18N.setBundle(jCheckBoxIsHeap, rb, this.getClass().toString(), "jCheckBoxIsHeap" + isJava8);
		CalnotiaI18N.setBundle(jCheckBoxIsNonHeap, rb, this.getClass().toString(), "jCheckBoxIsNonHeap" + isJava8);
		CalnotiaI18N.setBundle(jLabelHeapUnit, rb, this.getClass().toString(), "jLabelHeapUnit" + isJava8);
		CalnotiaI18N.setBundle(jLabelNonHeapUnit, rb, this.getClass().toString(), "jLabelNonHeapUnit" + isJava8);
		CalnotiaI18N.setBundle(jLabelCodeCacheUnit, rb, this.getClass().toString(), "jLabelCodeCacheUnit" + isJava8);
		CalnotiaI18N.setBundle(jLabelSurvivorUnit, rb, this.getClass().toString(), "jLabelSurvivorUnit" + isJava8);
		CalnotiaI18N.setBundle(jLabelTenuredUnit, rb, this.getClass().toString(), "jLabelTenuredUnit" + isJava8);
		CalnotiaI18N.setBundle(jLabelPermUnit, rb, this.getClass().toString(), "jLabelPermUnit" + isJava8);
		CalnotiaI18N.setBundle(jLabelPermRoUnit, rb, this.getClass().toString(), "jLabelPermRoUnit" + isJava8);
		CalnotiaI18N.setBundle(jLabelPermRwUnit, rb, this.getClass().toString(), "jLabelPermRwUnit" + isJava8);
		CalnotiaI18N.setBundle(jLabelEdenUnit, rb, this.getClass().toString(), "jLabelEdenUnit" + isJava8);
		CalnotiaI18N.setBundle(jCheckBoxTenured, rb, this.getClass().toString(), "jCheckBoxTenured" + isJava8);
		// From here on keys are fixed regardless of mode, including the Metaspace and code-row
		// components and the other threshold check boxes.
		CalnotiaI18N.setBundle(jCheckBoxMetaspace, rb, this.getClass().toString(), "jCheckBoxMetaspace");
		CalnotiaI18N.setBundle(jLabelMetaspaceUnit, rb, this.getClass().toString(), "jLabelMetaspaceUnit");
                CalnotiaI18N.setBundle(jCheckBoxnonnmethods, rb, this.getClass().toString(), "jCheckBoxnonnmethods");
                CalnotiaI18N.setBundle(jLabelnonnmethodsUnit, rb, this.getClass().toString(), "jLabelnonnmethodsUnit");
		CalnotiaI18N.setBundle(jCheckBoxprofiled, rb, this.getClass().toString(), "jCheckBoxprofiled");
		CalnotiaI18N.setBundle(jLabelprofiledUnit, rb, this.getClass().toString(), "jLabelprofiledUnit");
		CalnotiaI18N.setBundle(jCheckBoxnonprofiled, rb, this.getClass().toString(), "jCheckBoxnonprofiled");
		CalnotiaI18N.setBundle(jLabelnonprofiledUnit, rb, this.getClass().toString(), "jLabelnonprofiledUnit");
		CalnotiaI18N.setBundle(jCheckBoxccs, rb, this.getClass().toString(), "jCheckBoxccs");
		CalnotiaI18N.setBundle(jLabelccsUnit, rb, this.getClass().toString(), "jLabelccsUnit");
		CalnotiaI18N.setBundle(jCheckBoxHeap, rb, this.getClass().toString(), "jCheckBoxHeap");
		CalnotiaI18N.setBundle(jLabelVmSizeUnit, rb, this.getClass().toString(), "jLabelVmSizeUnit");
		CalnotiaI18N.setBundle(jCheckBoxNonHeap, rb, this.getClass().toString(), "jCheckBoxNonHeap");
		CalnotiaI18N.setBundle(jCheckBoxCodeCache, rb, this.getClass().toString(), "jCheckBoxCodeCache");
		CalnotiaI18N.setBundle(jCheckBoxEden, rb, this.getClass().toString(), "jCheckBoxEden");
		CalnotiaI18N.setBundle(jCheckBoxSurvivor, rb, this.getClass().toString(), "jCheckBoxSurvivor");
		CalnotiaI18N.setBundle(jCheckBoxPerm, rb, this.getClass().toString(), "jCheckBoxPerm");
		CalnotiaI18N.setBundle(jCheckBoxPermRo, rb, this.getClass().toString(), "jCheckBoxPermRo");
		CalnotiaI18N.setBundle(jCheckBoxPermRw, rb, this.getClass().toString(), "jCheckBoxPermRw");

		// The VmSize group box uses a fixed key.
		CalnotiaI18N.setBundle(jCheckBoxVmSize, rb, this.getClass().toString(), "jCheckBoxVmSize");

		// The three command labels use fixed keys, so their texts do not change with the mode.
		CalnotiaI18N.setBundle(jLabelHeapDownCmd, rb, this.getClass().toString(), "jLabelHeapDownCmd");
		CalnotiaI18N.setBundle(jLabelNonHeapDownCmd, rb, this.getClass().toString(), "jLabelNonHeapDownCmd");
		CalnotiaI18N.setBundle(jLabelVmSizeDownCmd, rb, this.getClass().toString(), "jLabelVmSizeDownCmd");
	}

	/**
	 * コンポーネント設定処理.<br>
	 */
	@Override
	protected void setComponent() {
		// 文字数チェック
		if (this.isOracleJava) {
			// Digit caps follow the bounds: 100 needs 3 characters, so Oracle-mode heap fields
			// take at most 3 digits.
			jTextFieldHeap.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_HEAP_MAX_LEN));
			jTextFieldEden.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_EDEN_MAX_LEN));
			jTextFieldSurvivor.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_SURVIVOR_MAX_LEN));
			jTextFieldTenured.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_TENURED_MAX_LEN));
			jTextFieldNonHeap.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_NONHEAP_MAX_LEN));
			jTextFieldCodeCache.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_CODECACHE_MAX_LEN));

		} else {
			// In non-Oracle mode the cap is 6 characters because 102400 has 6 digits. The cap
			// alone would admit 999999, so the upper bound is left to the range passed to
			// checkThreshold in checkInputData.
			jTextFieldHeap.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_HEAP_MAX_LEN_JAVA8));
			jTextFieldEden.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_EDEN_MAX_LEN_JAVA8));
			jTextFieldSurvivor.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_SURVIVOR_MAX_LEN_JAVA8));
			jTextFieldTenured.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_TENURED_MAX_LEN_JAVA8));
			jTextFieldNonHeap.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_NONHEAP_MAX_LEN_JAVA8));
			jTextFieldCodeCache.setDocument(
					new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_CODECACHE_MAX_LEN_JAVA8));
		}
		// Metaspace and the four code fields always get a 6-digit cap, even in Oracle mode, where
		// they are not on screen.
		jTextFieldMetaspace.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_METASPACE_MAX_LEN));

                // Same 6-digit numeric cap for the nonnmethods, profiled, nonprofiled and ccs
                // fields.
                jTextFieldnonnmethods.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_NONNMETHODS_MAX_LEN));
                jTextFieldprofiled.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_PROFILED_MAX_LEN));
                jTextFieldnonprofiled.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_NONPROFILED_MAX_LEN));
                jTextFieldccs.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_CCS_MAX_LEN));

		// The PermGen fields always get the 3-digit cap, matching their 1 to 100 range.
		jTextFieldPerm.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_PERM_MAX_LEN));
		jTextFieldPermRo.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_PERMRO_MAX_LEN));
		jTextFieldPermRw.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_PERMRW_MAX_LEN));

		// 4 characters, because the VmSize maximum 3072 has 4 digits.
		jTextFieldVmSize.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, CLP_JRA_VMSIZE_MAX_LEN));

		// コマンドフィールド長設定
		setCmdDocument(jTextFieldHeapDownCmd);
		// The inherited setCmdDocument applies the command-field document to each of the three
		// command fields.
		setCmdDocument(jTextFieldNonHeapDownCmd);
		setCmdDocument(jTextFieldVmSizeDownCmd);
	}

	/**
	 * ポリシーデータバックアップ処理.<br>
	 */
	@Override
	protected void backupPolicyData() {
		// The policy reader is built from the base class's cluster configuration, resName and
		// resType.
		CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(clpHead.getCfgCluster(), resName, resType);

		// Only the percentage threshold paths ("threshold") are read here, not the maxsize paths
		// used in non-Oracle mode.
		strPolHeap = mon.getPolicyProperty(pathHeap);
		strPolEden = mon.getPolicyProperty(pathEden);
		strPolSurvivor = mon.getPolicyProperty(pathSurvivor);
		strPolTenured = mon.getPolicyProperty(pathTenured);
		strPolNonHeap = mon.getPolicyProperty(pathNonHeap);
		strPolCodeCache = mon.getPolicyProperty(pathCodeCache);
		strPolPerm = mon.getPolicyProperty(pathPerm);
		strPolPermRo = mon.getPolicyProperty(pathPermRo);
		strPolPermRw = mon.getPolicyProperty(pathPermRw);

		// VmSize threshold from its policy path.
		strPolVmSize = mon.getPolicyProperty(pathVmSize);

		// The three command strings from their policy paths.
		strPolHeapDownCmd = mon.getPolicyProperty(pathHeapDownCmd);
		strPolNonHeapDownCmd = mon.getPolicyProperty(pathNonHeapDownCmd);
		strPolVmSizeDownCmd = mon.getPolicyProperty(pathVmSizeDownCmd);
	}

	/**
	 * グループリロード処理.<br>
	 */
	@Override
	public void dataReload() {
		// Calls restore on the heap, non-heap and VmSize groups, in that order.
		grpHeap.restore();
		grpNonHeap.restore();
		grpVmSize.restore();
	}

	/**
	 * グループバックアップ処理.<br>
	 */
	@Override
	public void dataReset() {
		// Calls backup on each group, in the same order as dataReload.
		grpHeap.backup();
		grpNonHeap.backup();
		grpVmSize.backup();
	}

	/**
	 * ポリシーデータセット処理.<br>
	 *
	 */
	@Override
	protected void setDataFromPolicy() {
		// getFetchMethod(true) supplies a reflection Method that each group uses to fetch its
		// values; the config variant below passes false.
		Method method = getFetchMethod(true);

		// The groups are the ones chosen by the constructor, so in non-Oracle mode the maxsize
		// paths are loaded.
		grpHeap.setData(method);
		grpNonHeap.setData(method);
		grpVmSize.setData(method);

		// setButton runs after loading so the Code Cache exclusion matches the loaded check-box
		// states, not the states before the load.
		setButton();
	}

	/**
	 * 設定ファイルデータセット処理.<br>
	 *
	 */
	@Override
	protected void setDataFromConfig() {
		// Same as setDataFromPolicy but with getFetchMethod(false).
		Method method = getFetchMethod(false);

		grpHeap.setData(method);
		grpNonHeap.setData(method);
		grpVmSize.setData(method);

		// Re-applies the Code Cache exclusion after the config values are in.
		setButton();
	}

	/**
	 * 編集フィールドアップデート処理.<br>
	 * @param isInit true:初期処理 false:遷移処理
	 */
	@Override
	protected void updateField(boolean isInit) {
	}

	//------------------------------------------------------------------
	// 以下からボタン操作
	//------------------------------------------------------------------
	private void jTextFieldHeap_focusLost(FocusEvent e) {
		// Each numeric focus handler passes its Param to the shared base-class logic. The event
		// argument is not used, so forceFocusLost can pass null.
		jTextFields_focusLost(paramHeap);
	}

	/**
	 * Focus handlers for Eden, Survivor and Tenured follow the same pattern with their own Params.
	 */
	private void jTextFieldEden_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramEden);
	}
	private void jTextFieldSurvivor_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramSurvivor);
	}
	private void jTextFieldTenured_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramTenured);
	}

	private void jTextFieldHeapDownCmd_focusLost(FocusEvent e) {
		// Trims leading and trailing whitespace from the command when the field loses focus;
		// forceFocusLost does not call this.
		jTextFieldHeapDownCmd.setText(jTextFieldHeapDownCmd.getText().trim());
	}

	private void jTextFieldNonHeap_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramNonHeap);
	}

	private void jTextFieldCodeCache_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramCodeCache);
	}

	private void jTextFieldPerm_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramPerm);
	}

	private void jTextFieldPermRo_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramPermRo);
	}

	private void jTextFieldPermRw_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramPermRw);
	}

	private void jTextFieldMetaspace_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramMetaspace);
	}

        /**
         * nonnmethods focus handler; it reads paramnonnmethods at call time, so it sees the object
         * set by the constructor.
         */
        private void jTextFieldnonnmethods_focusLost(FocusEvent e) {
                jTextFields_focusLost(paramnonnmethods);
        }

	private void jTextFieldprofiled_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramprofiled);
	}

	private void jTextFieldnonprofiled_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramnonprofiled);
	}

	private void jTextFieldccs_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramccs);
	}

	/**
	 * The non-heap command field is trimmed on focus loss, like the heap command.
	 */
	private void jTextFieldNonHeapDownCmd_focusLost(FocusEvent e) {
		jTextFieldNonHeapDownCmd.setText(jTextFieldNonHeapDownCmd.getText().trim());
	}

	private void jTextFieldVmSize_focusLost(FocusEvent e) {
		jTextFields_focusLost(paramVmSize);
	}

	/**
	 * The VmSize command field is trimmed on focus loss, like the other command fields.
	 */
	private void jTextFieldVmSizeDownCmd_focusLost(FocusEvent e) {
		jTextFieldVmSizeDownCmd.setText(jTextFieldVmSizeDownCmd.getText().trim());
	}

	/**
	 * Caret handlers pass their Param to jTextFields_caretUpdate on every caret change.
	 */
	private void jTextFieldHeap_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramHeap);
	}

	private void jTextFieldEden_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramEden);
	}
	private void jTextFieldSurvivor_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramSurvivor);
	}
	private void jTextFieldTenured_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramTenured);
	}
	/**
	 * The command fields also go through the caret handler with their command Params, even though
	 * their focus handlers only trim text.
	 */
	private void jTextFieldHeapDownCmd_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramHeapDownCmd);
	}

	private void jTextFieldNonHeap_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramNonHeap);
	}

	private void jTextFieldCodeCache_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramCodeCache);
	}

	private void jTextFieldPerm_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramPerm);
	}
	private void jTextFieldPermRo_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramPermRo);
	}
	private void jTextFieldPermRw_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramPermRw);
	}
	private void jTextFieldMetaspace_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramMetaspace);
	}

        private void jTextFieldnonnmethods_caretUpdate(CaretEvent e) {
                jTextFields_caretUpdate(paramnonnmethods);
        }

	private void jTextFieldprofiled_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramprofiled);
	}

	private void jTextFieldnonprofiled_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramnonprofiled);
	}

	private void jTextFieldccs_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramccs);
	}

	private void jTextFieldNonHeapDownCmd_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramNonHeapDownCmd);
	}

	private void jTextFieldVmSize_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramVmSize);
	}

	private void jTextFieldVmSizeDownCmd_caretUpdate(CaretEvent e) {
		jTextFields_caretUpdate(paramVmSizeDownCmd);
	}

	/**
	 * isProcessIsChecked() gates every group check-box handler; when it is false the group is left
	 * untouched.
	 */
	private void jCheckBoxIsHeap_stateChanged(ItemEvent e) {
		if (!isProcessIsChecked()) {
			return;
		}
		// Passes the whole heap group to the base class so it can act on every member Param.
		jCheckBoxIsChecked_stateChanged(grpHeap);
	}

	private void jCheckBoxHeap_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramHeap);
	}

	private void jCheckBoxEden_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramEden);
	}
	private void jCheckBoxSurvivor_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramSurvivor);
	}
	private void jCheckBoxTenured_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramTenured);
	}
	/**
	 * Same gating as the heap group box, followed by setButton.
	 */
	private void jCheckBoxIsNonHeap_stateChanged(ItemEvent e) {
		if (!isProcessIsChecked()) {
			return;
		}
		jCheckBoxIsChecked_stateChanged(grpNonHeap);
		// setButton only acts when this box is ticked, so after unticking it the enabled states of
		// the code boxes stay as they were.
		setButton();
	}

	/**
	 * Unlike Code Cache, the Non-Heap box does not take part in the exclusion, so no setButton
	 * call follows.
	 */
	private void jCheckBoxNonHeap_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramNonHeap);
	}

	/**
	 * The base-class handler runs first, then setButton adjusts the enabled states of the three
	 * code boxes.
	 */
	private void jCheckBoxCodeCache_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramCodeCache);
		setButton();
	}
	private void jCheckBoxPerm_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramPerm);
	}
	private void jCheckBoxPermRo_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramPermRo);
	}
	private void jCheckBoxPermRw_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramPermRw);
	}

	private void jCheckBoxMetaspace_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramMetaspace);
	}

        /**
         * The base-class handler runs before setButton, as with the other code boxes.
         */
        private void jCheckBoxnonnmethods_stateChanged(ItemEvent e) {
                jCheckBox_stateChanged(paramnonnmethods);
		setButton();
        }

	private void jCheckBoxprofiled_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramprofiled);
		setButton();
	}

	private void jCheckBoxnonprofiled_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramnonprofiled);
		setButton();
	}

	/**
	 * ccs is outside the exclusion, so no setButton call follows.
	 */
	private void jCheckBoxccs_stateChanged(ItemEvent e) {
		jCheckBox_stateChanged(paramccs);
	}

	// Code Cache and the individual code heap checks exclude each other
	private void setButton() {
		// All enable changes apply only while the non-heap group box is ticked. Example: ticking
		// profiled leaves Code Cache unticked, so the three code boxes stay enabled, while Code
		// Cache becomes disabled because profiled is ticked. Unticking profiled enables it again.
		if (jCheckBoxIsNonHeap.isSelected()) {
			// A ticked Code Cache box disables nonnmethods, profiled and nonprofiled; an unticked
			// one enables them again.
			if (jCheckBoxCodeCache.isSelected()) {
				jCheckBoxnonnmethods.setEnabled(false);
				jCheckBoxprofiled.setEnabled(false);
				jCheckBoxnonprofiled.setEnabled(false);
			} else {
				jCheckBoxnonnmethods.setEnabled(true);
				jCheckBoxprofiled.setEnabled(true);
				jCheckBoxnonprofiled.setEnabled(true);
			}
			// Any one of the three code boxes being ticked is enough to disable Code Cache.
			if (jCheckBoxnonnmethods.isSelected() || jCheckBoxprofiled.isSelected() || jCheckBoxnonprofiled.isSelected()) {
				jCheckBoxCodeCache.setEnabled(false);
			} else {
				jCheckBoxCodeCache.setEnabled(true);
			}

		}
	}

	/**
	 * Routes the VmSize group box through the same gate and base-class handler as the memory group
	 * boxes.
	 */
	private void jCheckBoxVmSize_stateChanged(ItemEvent e) {
		if (!isProcessIsChecked()) {
			return;
		}
		jCheckBoxIsChecked_stateChanged(grpVmSize);
	}

	/**
	 * forceFocusLost処理.<br>
	 */
	@Override
	protected void forceFocusLost() {
		// Runs the focus-loss handling of every numeric field, in both modes, including fields not
		// on screen; the command fields are not included.
		jTextFieldHeap_focusLost(null);
		jTextFieldEden_focusLost(null);
		jTextFieldSurvivor_focusLost(null);
		jTextFieldTenured_focusLost(null);
		jTextFieldNonHeap_focusLost(null);
		jTextFieldCodeCache_focusLost(null);
		jTextFieldPerm_focusLost(null);
		jTextFieldPermRo_focusLost(null);
		jTextFieldPermRw_focusLost(null);
		jTextFieldMetaspace_focusLost(null);
                jTextFieldnonnmethods_focusLost(null);
		jTextFieldprofiled_focusLost(null);
		jTextFieldnonprofiled_focusLost(null);
		jTextFieldccs_focusLost(null);
		jTextFieldVmSize_focusLost(null);
	}

	/**
	 * 入力内容のチェックを行う.<br>
	 * @return true:正常 false:異常
	 */
	@Override
	protected boolean checkInputData() {
		// The lists are index-aligned: entry i of checkBoxes, textFields, minimums, maximums and
		// msgCodes describes the same field. The first seven entries are shared, and VmSize is
		// always index 6.
		java.util.List<JCheckBox> checkBoxes = new ArrayList<JCheckBox>();
		checkBoxes.add(jCheckBoxHeap);
		checkBoxes.add(jCheckBoxEden);
		checkBoxes.add(jCheckBoxSurvivor);
		checkBoxes.add(jCheckBoxTenured);
		checkBoxes.add(jCheckBoxNonHeap);
		checkBoxes.add(jCheckBoxCodeCache);
		checkBoxes.add(jCheckBoxVmSize);

		java.util.List<JTextField> textFields = new ArrayList<JTextField>();
		textFields.add(jTextFieldHeap);
		textFields.add(jTextFieldEden);
		textFields.add(jTextFieldSurvivor);
		textFields.add(jTextFieldTenured);
		textFields.add(jTextFieldNonHeap);
		textFields.add(jTextFieldCodeCache);
		textFields.add(jTextFieldVmSize);

		// The bounds and message codes are filled per mode below; both branches must add them in
		// the same order as the boxes and fields.
		java.util.List<Integer> minimums = new ArrayList<Integer>();
		java.util.List<Integer> maximums = new ArrayList<Integer>();
		java.util.List<Integer> msgCodes = new ArrayList<Integer>();

		// Oracle mode adds PermGen, PermGen ro and PermGen rw as indices 7 to 9, so every list
		// holds 10 entries.
		if (this.isOracleJava) {

			checkBoxes.add(jCheckBoxPerm);
			checkBoxes.add(jCheckBoxPermRo);
			checkBoxes.add(jCheckBoxPermRw);
			textFields.add(jTextFieldPerm);
			textFields.add(jTextFieldPermRo);
			textFields.add(jTextFieldPermRw);

			// Index 6 here is VmSize with bounds 1 to 3072 and code 6519; the other entries use 1
			// to 100.
			minimums.add(CLP_JRA_HEAP_MIN);
			minimums.add(CLP_JRA_EDEN_MIN);
			minimums.add(CLP_JRA_SURVIVOR_MIN);
			minimums.add(CLP_JRA_TENURED_MIN);
			minimums.add(CLP_JRA_NONHEAP_MIN);
			minimums.add(CLP_JRA_CODECACHE_MIN);
			minimums.add(CLP_JRA_VMSIZE_MIN);
			minimums.add(CLP_JRA_PERM_MIN);
			minimums.add(CLP_JRA_PERMRO_MIN);
			minimums.add(CLP_JRA_PERMRW_MIN);

			maximums.add(CLP_JRA_HEAP_MAX);
			maximums.add(CLP_JRA_EDEN_MAX);
			maximums.add(CLP_JRA_SURVIVOR_MAX);
			maximums.add(CLP_JRA_TENURED_MAX);
			maximums.add(CLP_JRA_NONHEAP_MAX);
			maximums.add(CLP_JRA_CODECACHE_MAX);
			maximums.add(CLP_JRA_VMSIZE_MAX);
			maximums.add(CLP_JRA_PERM_MAX);
			maximums.add(CLP_JRA_PERMRO_MAX);
			maximums.add(CLP_JRA_PERMRW_MAX);

			msgCodes.add(CLP_JRA_HEAP_MSGCODE);
			msgCodes.add(CLP_JRA_EDEN_MSGCODE);
			msgCodes.add(CLP_JRA_SURVIVOR_MSGCODE);
			msgCodes.add(CLP_JRA_TENURED_MSGCODE);
			msgCodes.add(CLP_JRA_NONHEAP_MSGCODE);
			msgCodes.add(CLP_JRA_CODECACHE_MSGCODE);
			msgCodes.add(CLP_JRA_VMSIZE_MSGCODE);
			msgCodes.add(CLP_JRA_PERM_MSGCODE);
			msgCodes.add(CLP_JRA_PERMRO_MSGCODE);
			msgCodes.add(CLP_JRA_PERMRW_MSGCODE);


		} else {
			// Non-Oracle mode adds Metaspace, nonnmethods, profiled, nonprofiled and ccs as
			// indices 7 to 11, so every list holds 12 entries.
			checkBoxes.add(jCheckBoxMetaspace);
                        checkBoxes.add(jCheckBoxnonnmethods);
			checkBoxes.add(jCheckBoxprofiled);
			checkBoxes.add(jCheckBoxnonprofiled);
			checkBoxes.add(jCheckBoxccs);

			textFields.add(jTextFieldMetaspace);
                        textFields.add(jTextFieldnonnmethods);
			textFields.add(jTextFieldprofiled);
			textFields.add(jTextFieldnonprofiled);
			textFields.add(jTextFieldccs);

			// The Java 8 heap and non-heap bounds are 0 to 102400, while VmSize keeps 1 to 3072 in
			// both modes.
			minimums.add(CLP_JRA_HEAP_MIN_JAVA8);
			minimums.add(CLP_JRA_EDEN_MIN_JAVA8);
			minimums.add(CLP_JRA_SURVIVOR_MIN_JAVA8);
			minimums.add(CLP_JRA_TENURED_MIN_JAVA8);
			minimums.add(CLP_JRA_NONHEAP_MIN_JAVA8);
			minimums.add(CLP_JRA_CODECACHE_MIN_JAVA8);
			minimums.add(CLP_JRA_VMSIZE_MIN);
			minimums.add(CLP_JRA_METASPACE_MIN);
                        minimums.add(CLP_JRA_NONNMETHODS_MIN);
			minimums.add(CLP_JRA_PROFILED_MIN);
			minimums.add(CLP_JRA_NONPROFILED_MIN);
			minimums.add(CLP_JRA_CCS_MIN);

			maximums.add(CLP_JRA_HEAP_MAX_JAVA8);
			maximums.add(CLP_JRA_EDEN_MAX_JAVA8);
			maximums.add(CLP_JRA_SURVIVOR_MAX_JAVA8);
			maximums.add(CLP_JRA_TENURED_MAX_JAVA8);
			maximums.add(CLP_JRA_NONHEAP_MAX_JAVA8);
			maximums.add(CLP_JRA_CODECACHE_MAX_JAVA8);
			maximums.add(CLP_JRA_VMSIZE_MAX);
			maximums.add(CLP_JRA_METASPACE_MAX);
                        maximums.add(CLP_JRA_NONNMETHODS_MAX);
			maximums.add(CLP_JRA_PROFILED_MAX);
			maximums.add(CLP_JRA_NONPROFILED_MAX);
			maximums.add(CLP_JRA_CCS_MAX);

			// Java 8 message codes 6523 to 6528 cover the first six fields, VmSize keeps 6519,
			// Metaspace uses 6529, and the code rows use 6581 to 6584.
			msgCodes.add(CLP_JRA_HEAP_MSGCODE_JAVA8);
			msgCodes.add(CLP_JRA_EDEN_MSGCODE_JAVA8);
			msgCodes.add(CLP_JRA_SURVIVOR_MSGCODE_JAVA8);
			msgCodes.add(CLP_JRA_TENURED_MSGCODE_JAVA8);
			msgCodes.add(CLP_JRA_NONHEAP_MSGCODE_JAVA8);
			msgCodes.add(CLP_JRA_CODECACHE_MSGCODE_JAVA8);
			msgCodes.add(CLP_JRA_VMSIZE_MSGCODE);
			msgCodes.add(CLP_JRA_METASPACE_MSGCODE);
                        msgCodes.add(CLP_JRA_NONNMETHODS_MSGCODE);
			msgCodes.add(CLP_JRA_PROFILED_MSGCODE);
			msgCodes.add(CLP_JRA_NONPROFILED_MSGCODE);
			msgCodes.add(CLP_JRA_CCS_MSGCODE);

		}

		// The loop length comes from textFields, so a shorter bound or code list would throw
		// IndexOutOfBoundsException, and a reordered list would pair a field with the wrong range.
		for (int i = 0; i < textFields.size(); i++) {
			// checkThreshold receives the box, field, bounds and message code for index i;
			// validation stops at the first field it rejects.
			if (!super.checkThreshold(
					checkBoxes.get(i),
					textFields.get(i),
					false,
					minimums.get(i),
					maximums.get(i),
					msgCodes.get(i))) {
				// Later fields and the command checks are skipped once one threshold fails.
				return false;
			}
		}	// end of for
		// コマンド名称チェック
		if (!CheckCmdInputData(jTextFieldHeapDownCmd, this,
				CLP_JRA_HEAP_DOWN_CMD_INVALID_PREFIX_MSGCODE,
				CLP_JRA_HEAP_DOWN_CMD_INVALID_MSGCODE,
				CLP_JRA_HEAP_DOWN_CMD_INVALID_QUOT_MSGCODE)) {
			return false;
		}
		// Each command field is checked with its own three message codes (prefix, invalid, quote),
		// and the first failure ends the method.
		if (!CheckCmdInputData(jTextFieldNonHeapDownCmd, this,
				CLP_JRA_NONHEAP_DOWN_CMD_INVALID_PREFIX_MSGCODE,
				CLP_JRA_NONHEAP_DOWN_CMD_INVALID_MSGCODE,
				CLP_JRA_NONHEAP_DOWN_CMD_INVALID_QUOT_MSGCODE)) {
			return false;
		}
		// VmSize command check, using codes 6604, 6605 and 6608.
		if (!CheckCmdInputData(jTextFieldVmSizeDownCmd, this,
				CLP_JRA_VMSIZE_DOWN_CMD_INVALID_PREFIX_MSGCODE,
				CLP_JRA_VMSIZE_DOWN_CMD_INVALID_MSGCODE,
				CLP_JRA_VMSIZE_DOWN_CMD_INVALID_QUOT_MSGCODE)) {
			return false;
		}

		// Reached only when every threshold and all three commands pass.
		return true;
	}

	/**
	 * データ収集処理.<br>
	 *
	 */
	@Override
	protected void saveTabData(String name, String type) {
		// Every group is saved with true; saveTabDisabledData passes false instead.
		grpHeap.saveData(true);
		grpNonHeap.saveData(true);
		grpVmSize.saveData(true);
	}

	/**
	 * 選択時パラメータデータ回収処理.<br>
	 *
	 */
	@Override
	protected void saveTabDisabledData() {
		// Same three groups in the same order as saveTabData, but with false.
		grpHeap.saveData(false);
		grpNonHeap.saveData(false);
		grpVmSize.saveData(false);
	}
}
