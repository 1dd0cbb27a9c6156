/*
 * Holds the client's connection timeout, log level, console logging flag and popup window size.
 * Construction loads each from CalnotiaReg under a key built from the class name, and each setter
 * writes its value back under that key. The log setters also forward the new value to the head's
 * log object, so the field, the stored value and the logger change together. Popup size starts
 * from a small-screen default, switches to the larger default on screens over 800 by 600, and a
 * stored width or height then replaces either one. The detail-message flag lives only in memory.
 */
package calnotia;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Clptrekの各種データクラス
 */
public class CalnotiaDataTrek {
	// <><> constant data
	private final static int CONNECTTIMEOUT =   120;  /*  デフォルトタイムアウト値(秒)    */
	/**
	 * isScreenLarge returns this constant or its negation, so it names the large-screen result
	 * rather than a setting.
	 */
	private final static boolean POPUP_LARGE = true;
	/**
	 * The minimum size is reported by getPopupSizeMin; the setters here do not apply it.
	 */
	private final static int POPUP_SIZE_MIN_W   =  680;	  // Popupサイズ幅（最小値）
	private final static int POPUP_SIZE_MIN_H   =  550;	  // Popupサイズ高さ（最小値）
	private final static int POPUP_SIZE_DEF_W   =  716;	  // Popupサイズ幅（デフォルト値）
	private final static int POPUP_SIZE_DEF_H   =  570;	  // Popupサイズ高さ（デフォルト値）
	

	// <><> work data

  private int connectTimeout = CONNECTTIMEOUT;  /*  タイムアウト値(秒)      */
  /**
   * Kept when the stored loglevel is missing or not a number.
   */
  private int logLevel   = 4;     /*  ログレベル              */
  private boolean logConsole = false;    /*  Console出力モード  */

  // 小さい画面用の初期値。大きい画面の判定はinit()にて行い設定する。
  private int popSizeW = 580;	  // Popupサイズ幅
  private int popSizeH = 470;	  // Popupサイズ高さ

  // 詳細メッセージ出力フラグ
  private boolean bDetailMessage = true;
  
  /**
   * Set by init from the class name and used by every read and write in this class; null before
   * init runs.
   */
  private String regKey = null;

   // <><><><><><><><><><><><><><><><><><><><><><><><><><><><><><><><><><>

  /**
   * コンストラクタ
   */
  public CalnotiaDataTrek() {
  	init();
  }

	/**
	 * システム初期化用データのセット
	 */
	private void init() {
		regKey = CalnotiaReg.makeKey( getClass().toString() );
		String sConTo = CalnotiaReg.getValue( regKey, "connecttimeout" );
		connectTimeout = getIntByString( sConTo );
		// getIntByString maps missing or unparsable text to -1, so a stored -1 is treated the same
		// way and falls back to 120 seconds.
		if ( connectTimeout == -1 ) {
			connectTimeout = CONNECTTIMEOUT;
		}
		int lvl = getIntByString( CalnotiaReg.getValue( regKey, "loglevel" ) );
		if ( lvl != -1 ) {
			logLevel = lvl;
		}
		// Only a stored "true", in any letter case, turns console output on; anything else,
		// including a missing value, leaves it off.
		logConsole = getBooleanByString( CalnotiaReg.getValue( regKey, "logconsole" ) );
		// PopUpサイズ
		if ( isScreenLarge() ) {
			popSizeH = POPUP_SIZE_DEF_H;
			popSizeW = POPUP_SIZE_DEF_W;
		}
		// A stored size (Tool > Option) takes the place of the screen's default.
		int w = getIntByString( CalnotiaReg.getValue( regKey, "popupsizew" ) );
		int h = getIntByString( CalnotiaReg.getValue( regKey, "popupsizeh" ) );
		if ( w != -1 ) {
			popSizeW = w;
		}
		if ( h != -1 ) {
			popSizeH = h;
		}
	}

  /**
   * タイムアウト値の取得
   * @return タイムアウト値
   */
  public int getConnectTimeout() {
  	return connectTimeout;
  }
  public static int getConnectTimeoutDefault() {
  	return CONNECTTIMEOUT;
  }

  /**
   * タイムアウト値を設定
   * @param timeout タイムアウト値
   */
  public void setConnectTimeout( int timeout ) {
  	connectTimeout = timeout;
  	// The value is stored under the same key that init reads, so it is loaded again the next time
  	// this class is constructed.
  	CalnotiaReg.setValue( regKey, "connecttimeout", Integer.toString( timeout ) );
  }

  /**
   * ログレベルを取得
   */
  public int getLogLevel( CalnotiaHead head ) {
  	return logLevel;
  }
  /**
   * ログレベルデフォルトを取得
   */
  public static int getLogLevelDefault( CalnotiaHead head ) {
  	return head.getClpLog().getLogLevelDefault( head );
  }
  /**
   * ログレベルを設定
   */
  public void setLogLevel( CalnotiaHead head, int level ) {
  	logLevel = level;
  	// The level goes to the head's log object as well as to the field and the stored value.
  	head.getClpLog().setLogLevel( level );
  	CalnotiaReg.setValue( regKey, "loglevel", Integer.toString( level ) );
	}

  /**
   * LOG-Console出力の設定を取得
   */
  public boolean getLogConsole( CalnotiaHead head ) {
  	return logConsole;
	}
  /**
   * LOG-Console出力のデフォルトを取得
   */
  public static boolean getLogConsoleDefault( CalnotiaHead head ) {
  	return head.getClpLog().getLogConsoleDefault( head );
  }

  /**
   * LOG-Console出力の設定を設定
   */
  public void setLogConsole( CalnotiaHead head, boolean console ) {
  	logConsole = console;
  	head.getClpLog().setLogConsole( console );
  	CalnotiaReg.setValue( regKey, "logconsole", Boolean.toString( console ) );
  }

	/**
	 * ポップアップ時のHeightを返す
	 * @return popSizeH
	 */
	public int getPopupSizeH( CalnotiaHead head ) {
		return popSizeH;
	}
	/**
	 * ポップアップ時のWidthを返す。
	 * @return popSizeW
	 */
	public int getPopupSizeW( CalnotiaHead head ) {
		return popSizeW;
	}
	public static int getPopupSizeHDefault( CalnotiaHead head ) {
		return POPUP_SIZE_DEF_H;
	}
	public static int getPopupSizeWDefault( CalnotiaHead head ) {
		return POPUP_SIZE_DEF_W;
	}
	private static int getPopupSizeHMin( CalnotiaHead head ) {
		return POPUP_SIZE_MIN_H;
	}
	private static int getPopupSizeWMin( CalnotiaHead head ) {
		return POPUP_SIZE_MIN_W;
	}
	/**
	 * ポップアップ時のHeightを設定する。
	 */
	public void setPopupSizeH( CalnotiaHead head, int sizeH ) {
		popSizeH = sizeH;
		CalnotiaReg.setValue( regKey, "popupsizeh", Integer.toString( popSizeH ) );
	}

	/**
	 * ポップアップ時のWidthを設定する。
	 */
	public void setPopupSizeW( CalnotiaHead head, int sizeW ) {
		popSizeW = sizeW;
		CalnotiaReg.setValue( regKey, "popupsizew", Integer.toString( popSizeW ) );
	}

	/**
	 * ポップアップ時のサイズを返す。
	 */
	public Dimension getPopupSize( CalnotiaHead head ) {
		return new Dimension( getPopupSizeW( head ), getPopupSizeH( head ) );
	}
	/**
	 * ポップアップ時のサイズ(最小サイズ)を返す。
	 */
	public Dimension getPopupSizeMin( CalnotiaHead head ) {
		return new Dimension( getPopupSizeWMin( head ), getPopupSizeHMin( head ) );
	}

	/**
	 * 詳細メッセージ出力可能か返す
	 */
	public boolean useDetailMessage(){
		return bDetailMessage;
	}

	/**
	 * 詳細メッセージ管理変数
	 */
	public void setDetailMessage( boolean useDetailMessage ){
		this.bDetailMessage = useDetailMessage;
	}

	// ------------------------------------------------------------
	/**
	 * モニタの解像度が大きいか返す。
	 * @return boolean trueなら大きなサイズにする
	 */
	public static boolean isScreenLarge() {
		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Both dimensions must exceed the limits: 1024x768 gives true, while 800x600 or 1280x600
		// gives false.
		if ( scrSize.width > 800 && scrSize.height > 600 ) {
			return POPUP_LARGE;
		} else {
			return !POPUP_LARGE;
		}
	}

	// ------------------------------------------------------------
	/**
	 * 数値に変換
	 */
	private int getIntByString( String str ) {
		// Returns -1 for null, empty or non-integer text, so callers treat -1 as not set.
		if ( str == null || str.length() == 0 )
			return -1;
		try {
			return Integer.parseInt( str );
		} catch ( NumberFormatException e ) {
			return -1;
		}
	}

	/**
	 * boolean取得
	 */
	private boolean getBooleanByString( String str ) {
		if ( str == null || str.length() == 0 )
			return false;
		try {
			return Boolean.parseBoolean( str );
		} catch ( NumberFormatException e ) {
			return false;
		}
	}
}
