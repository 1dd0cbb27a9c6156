/*
 * Upgrades a cluster configuration, reached through a CalnotiaHead, in place from one format level
 * to the next. convertL1101 and convertL3001 look up the resource and monitor names of each
 * affected type and pass each name, with its type string, to that type's converter. convert4001
 * sets or removes cluster properties by platform and turns each group's exclusive value into
 * exclusion rule nodes. addDiskNPInfo adds empty per-server info nodes for disk network partition
 * devices. Every step reads and writes the same cluster configuration taken from the head, so
 * later steps see the changes made by earlier ones.
 */
package calnotia;

import tordenor.TabMonResParamdiskw;
import tordenor.TabMonResParamipw;
import tordenor.TabMonResParamlmdw;
import tordenor.TabMonResParammdnw;
import tordenor.TabMonResParammdw;
import tordenor.TabMonResParammiiw;
import tordenor.TabMonResParammtw;
import tordenor.TabMonResParamraww;
import tordenor.TabMonResParamuserw;
import tordenor.TabMonResParamvolmgrw;
import tordenor.TabMonResParamvxvolw;

import gartavo.TabResDetaildisk;
import gartavo.TabResDetailexec;
import gartavo.TabResDetailfip;
import gartavo.TabResDetailhd;
import gartavo.TabResDetailmd;
import gartavo.TabResDetailnas;
import gartavo.TabResDetailraw;
import gartavo.TabResDetailvolmgr;
import gartavo.TabResDetailvxdg;
import gartavo.TabResDetailvxvol;

import java.util.ArrayList;

/**
 * clusterpro XMLコンバートクラス
 */
public class CalnotiaConvertXml {

	// Standby exclusionruleのデフォルト名
	private static final String DEFAULT_XCLRULENAME1 = "excl1";
	/**
	 * Rule names used by convertGrpExcAttribute: the first rule created takes excl1, and excl2 is
	 * used only when both a normal rule and a high rule are needed.
	 */
	private static final String DEFAULT_XCLRULENAME2 = "excl2";


	/*=======================================================*/
	/**
	 *  L10.1非互換項目コンバートメイン
	 *  @param  head  トレックヘッダクラス
	 */
	/*=======================================================*/
	public static void convertL1101( CalnotiaHead head ) {
		// L10.1非互換項目のコンバート メインプログラム
		convRes( head );		// 1) Resource非互換項目のコンバート
		// Monitors are converted after resources, so the mdnw step in convMon reads the md
		// resource list as convRes left it.
		convMon( head );		// 2) Monitor非互換項目のコンバート
	}

  /*=======================================================*/
	/**
	 *  1) Resource非互換項目コンバートメイン
	 *  @param  head  トレックヘッダクラス
	 */
	/*=======================================================*/
	private static void convRes( CalnotiaHead head ) {
		String resType;
    String resNames[];
		
		//=== 1) exec Resource
		resType = "exec";
    // Each block below follows one pattern: fetch the names of one resource type, skip when the
    // result is null or empty, and pass every name with its type string to that type's
    // convert1101.
    resNames =  CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i = 0; i< resNames.length; i++ ) {
				TabResDetailexec.convert1101( head, resNames[i], resType );
			}
		}

		//=== 2) disk Resource
		resType = "disk";
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				TabResDetaildisk.convert1101( head, resNames[i], resType );
			}
		}

		//=== 3) fip Resource
		resType = "fip";
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				TabResDetailfip.convert1101( head, resNames[i], resType );
			}
		}

		//=== 4) nas Resource
		resType = "nas";
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				TabResDetailnas.convert1101( head, resNames[i], resType );
			}
		}

		//=== 5) raw Resource
		resType = "raw";
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				TabResDetailraw.convert1101( head, resNames[i], resType );
			}
		}

		//=== 6) vxdg Resource
		resType = "vxdg";
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				TabResDetailvxdg.convert1101( head, resNames[i], resType );
			}
		}

		//=== 7) vxvol Resource
		resType = "vxvol";
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				TabResDetailvxvol.convert1101( head, resNames[i], resType );
			}
		}

		//=== 8) md Resource
		resType = "md";
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				// md resources take two passes: convert1101_pre runs on every md resource before
				// convert1101 runs on any of them, so the main step for any one resource comes
				// after the preparatory step has finished for all of them.
				TabResDetailmd.convert1101_pre( head, resNames[i], resType );
			}
		}
		if ( resNames != null && resNames.length > 0  ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				TabResDetailmd.convert1101( head, resNames[i], resType );
			}
		}

		//- Resource convert完了後に削除 -
		CalnotiaCfgClus clus;
		// These mddriver and mdagent properties are removed only after every resource loop above
		// has finished, so they are still present while the converters run.
		clus = head.getCfgCluster();
		String mdrvS;

		// <mddriver/connecttimeout> 
		mdrvS = "mddriver/";
		clus.removeProperty( mdrvS + "connecttimeout" );

		// <mddriver/sendtimeout> 
		clus.removeProperty( mdrvS + "sendtimeout" );

		// <mddriver/recvnormaltimeout>
		clus.removeProperty( mdrvS + "recvnormaltimeout" );

		// <mddriver/acktimeout>
		clus.removeProperty( mdrvS + "acktimeout" );

		// <mddriver/flushsleep>
		clus.removeProperty( mdrvS + "flushsleep" );

		// <mddriver/flushcount>
		clus.removeProperty( mdrvS + "flushcount" );

		// <mddriver/port>
		clus.removeProperty( mdrvS + "port" );

		// <mdagent/mode>
		mdrvS = "mdagent/";
		clus.removeProperty( mdrvS + "mode" );

	}

  /*=======================================================*/
	/**
	 *  2) Monitor非互換項目コンバートメイン
	 *  @param  head  トレックヘッダクラス
	 */
	/*=======================================================*/
	private static void convMon( CalnotiaHead head ) {
		String monType;
    String monNames[];

		//=== 9) diskw Monitor
		monType = "diskw";
		// Monitor types follow the same fetch, skip-if-empty and convert-each pattern as the
		// resources, passing each name with its type string to that type's convert1101.
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				TabMonResParamdiskw.convert1101( head, monNames[i], monType );
			}
		}

		//=== 10) ipw Monitor
		monType = "ipw";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				TabMonResParamipw.convert1101( head, monNames[i], monType );
			}
		}

		//=== 11) userw Monitor
		monType = "userw";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				TabMonResParamuserw.convert1101( head, monNames[i], monType );
			}
		}

		//=== 12) raww Monitor
		monType = "raww";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				TabMonResParamraww.convert1101( head, monNames[i], monType );
			}
		}

		//=== 13) vxvolw Monitor
		monType = "vxvolw";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				TabMonResParamvxvolw.convert1101( head, monNames[i], monType );
			}
		}

		//=== 14) lmdw Monitor
		monType = "lmdw";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				TabMonResParamlmdw.convert1101( head, monNames[i], monType );
			}
		}

		//=== 15) miiw Monitor
		monType = "miiw";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				TabMonResParammiiw.convert1101( head, monNames[i], monType );
			}
		}

		//=== 16) mtw Monitor
		monType = "mtw";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				TabMonResParammtw.convert1101( head, monNames[i], monType );
			}
		}

		//=== 17) mdw Monitor
		monType = "mdw";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				TabMonResParammdw.convert1101( head, monNames[i], monType );
			}
		}

		//=== 18) mdnw Monitor
		monType = "mdnw";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			String mdResNames[];

			// mdnw monitors are converted only when md resources exist; with none, the mdnw
			// entries are left as they are and no warning is shown.
			mdResNames =  CalnotiaCfgClus.getResourceNamesByType(
			                                       head, "md" );
			if ( mdResNames != null && mdResNames.length > 0 ) {
				int mdResNum = mdResNames.length;
				// The estimate counts each mdnw monitor as replaced by one monitor per md
				// resource: with 10 monitors, 2 of them mdnw, and 3 md resources, afterCnt = 10 -
				// 2 + 3*2 = 14.
				int cnt = head.getWinTable().getMonitorCount();
				// 後のMonitor数を計算
				int afterCnt = cnt - monNames.length
				        + mdResNum * monNames.length;
				String limProp = "all/num/monitor";
				String strLim = head.getCfgCluster().getPolicyProperty(limProp);
				// The limit comes from the policy property all/num/monitor, and a value that is
				// not a decimal integer makes parseInt throw NumberFormatException, which is not
				// caught here. If the estimate exceeds the limit, no mdnw monitor is converted and
				// message 1107 is shown with the property path as its substitution.
				int lim = Integer.parseInt(strLim);

				// 後のMonitor数が最大Monitor数以内か
				if( afterCnt <= lim )
				{
					//変換処理の実行
					for ( int i=0; i<monNames.length ; i++ ) {
						TabMonResParammdnw.convert1101( head, monNames[i], monType );
					}
				}
				else
				{
					// Monitor数最大値を超える場合「mdnw」は変換しない
					String[] msgRep = { limProp };
					// 規定数を超えた場合は警告
					WinMsgBox.showDialog( head, head.getClpApplet().getContentPane(),
				                             msgRep, 1107 );
				}
			}
		}
	}

  /*=======================================================*/
	/**
	 *  3) Cluster非互換項目コンバートメイン
	 *  @param  head  トレックヘッダクラス
	 */
	/*=======================================================*/
	private static void convClus( CalnotiaHead head ) {
	}


  /*=======================================================*/
	/**
	 *  L30.1非互換項目コンバートメイン
	 *  @param head トレックヘッダクラス
	 */
	/*=======================================================*/
	public static void convertL3001( CalnotiaHead head ) {

		//-----------------------
		// リソースコンバート
		//-----------------------
		String resType;
		String[] resNames;

		// ＃＃＃＃disk関連＃＃＃＃
		// RAW関連
		resType = "raw";
		// raw and vxvol resources both go to TabResDetaildisk.convert3001, which receives the
		// original type string as its third argument; each conversion is logged at level 4 before
		// it runs.
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				head.LOG( 4, "convert " + resNames[i] + "  [" + resType + "]->[disk]" );
				TabResDetaildisk.convert3001(head, resNames[i], resType );
			}
		}

		// vxvol関連
		resType = "vxvol";
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				head.LOG( 4, "convert " + resNames[i] + "  [" + resType + "]->[disk]" );
				TabResDetaildisk.convert3001(head, resNames[i], resType );
			}
		}

		// ＃＃＃＃volmgr関連＃＃＃＃
		// vxdg関連
		resType = "vxdg";
		// vxdg resources go to the volmgr converter instead of the disk one.
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				head.LOG( 4, "convert " + resNames[i] + "  [" + resType + "]->[volmgr]" );
				TabResDetailvolmgr.convert3001( head, resNames[i], resType);
			}
		}

		//-----------------------
		// モニタコンバート
		//+---------------------+
		// 非互換のあるモニタ
		//+---------------------+
		// diskw(raww,vxvolw,vxdw)
		//-----------------------
		String monType;
		String[] monNames;

		// RAWWのコンバート
		monType = "raww";
		// raww and vxvolw monitors both go to the diskw converter and vxdw monitors go to the
		// volmgrw converter, each with its original type passed along.
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				head.LOG( 4, "convert " + monNames[i] + "  [" + monType + "]->[diskw]" );
				TabMonResParamdiskw.convert3001(head, monNames[i], monType );
			}
		}

		// VXVOLWのコンバート
		monType = "vxvolw";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				head.LOG( 4, "convert " + monNames[i] + "  [" + monType + "]->[diskw]" );
				TabMonResParamdiskw.convert3001(head, monNames[i], monType );
			}
		}

		// VXDWのコンバート
		monType = "vxdw";
		monNames = CalnotiaCfgClus.getMonitorNamesByType( head, monType );
		if ( monNames != null && monNames.length > 0 ) {
			for ( int i=0; i<monNames.length ; i++ ) {
				head.LOG( 4, "convert " + monNames[i] + "  [" + monType + "]->[volmgrw]" );
				TabMonResParamvolmgrw.convert3001(head, monNames[i], monType );
			}
		}

		// ＃＃＃＃delete disk device＃＃＃＃
		// md関連
		resType = "md";
		// md and hd resources are passed to their own convert3001 methods; the log line labels
		// these as disk device deletions.
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				head.LOG( 4, "convert " + resNames[i] + "  [" + resType + "]->[delete disk device]" );
				TabResDetailmd.convert3001( head, resNames[i], resType);
			}
		}

		// hd関連
		resType = "hd";
		resNames = CalnotiaCfgClus.getResourceNamesByType( head, resType );
		if ( resNames != null && resNames.length > 0 ) {
			for ( int i=0; i<resNames.length ; i++ ) {
				head.LOG( 4, "convert " + resNames[i] + "  [" + resType + "]->[delete disk device]" );
				TabResDetailhd.convert3001( head, resNames[i], resType);
			}
		}

	}

	/*=======================================================*/
	/**
	 *  ディスクNP設定のコンバート (addDiskNPInfo)
	 *  @param clpHead   トレックヘッダクラス
	 */
	/*=======================================================*/
	public static void addDiskNPInfo( CalnotiaHead clpHead ){
		CalnotiaCfgClus cfgClus = clpHead.getCfgCluster();

		// The enumeration of disknp entries is opened once, reused for every server and closed
		// after both loops end.
		ArrayList enumDiskNp = cfgClus.openEnum( "networkpartition/disknp" );
		String info = null;
		String diskNPInfo;

		String[] serverNames = CalnotiaCfgClus.getServerNames( clpHead );

		// サーバごとの処理
		for ( int serverIndex = 0; serverIndex < serverNames.length; serverIndex++ ){
			// disknpごとの処理
			for ( int diskNpIndex = 0; diskNpIndex < enumDiskNp.size(); diskNpIndex++ ){
				String diskNpName = cfgClus.getEnumAttribute( enumDiskNp, diskNpIndex, "name" );

				// diskNpNameに対応するデバイスIDの取得
				String deviceIdPath = "networkpartition" + "/" + "disknp"
										  + "[@" + "name" + "='" ;
				// For a disknp named dnp1 the lookup path becomes
				// networkpartition/disknp[@name='dnp1']/device, whose value is the id used to find
				// the matching device node.
				deviceIdPath = deviceIdPath + diskNpName + "']" + "/" + "device";
				String deviceId = cfgClus.getProperty( deviceIdPath );

				// デバイスIDに対応するdeviceノードから指定サーバのinfoノードの値を取得
				String diskNPDeviceNode = CalnotiaXML.makeAttribPath( "device", "id", deviceId );
				diskNPInfo = diskNPDeviceNode + "/" + "info";

				// 値を取得してテキストノードがなければ作成
				info = cfgClus.getProperty( diskNPInfo, serverNames[serverIndex] );
				// info is read per server, and a missing or empty value is written as an empty
				// string for that server. With no servers or no disknp entries nothing is written.
				if ( info == null || info.length() == 0 ){
					cfgClus.setProperty( diskNPInfo, "", serverNames[serverIndex] );
				}

			}	// end for diskNP

		}	// end for servername

		cfgClus.closeEnum( enumDiskNp );
	}

	/*=======================================================*/
	/**
	 *  排他グループ属性出力メインコンバート
	 *  @param  clusCfg  クラスタ構成情報
	 */
	/*=======================================================*/
	private static void convertGrpExcAttribute( CalnotiaCfgClus clusCfg ) {
		// Names collect into comma-terminated lists per level. For example, groups A=1, B=2 and
		// C=1 give "A,C," and "B,", and the trailing comma is trimmed before the rules are
		// created.
		String normalExcGrpList = "";
		String highExcGrpList = "";
		String[] grpNames = CalnotiaCfgClus.getGroupNames( clusCfg.getCalnotiaHead() );
		if ( grpNames == null ) { return; }
		for ( int i = 0; i < grpNames.length; ++i ) {
			CalnotiaCfgGrp cfgGrp = new CalnotiaCfgGrp( clusCfg, grpNames[i] );
			// 1) 属性値の取得
			String exclusive = cfgGrp.getProperty( "exclusive" );
			if ( exclusive == null || exclusive.length() == 0 ) {
				continue;
			}
			// 2) 属性値の逆コンバート
			int cmpFailExcAttr = Integer.parseInt( exclusive );
			// Value 1 puts the group in the normal list and 2 in the high list. Any other number
			// is ignored, but the exclusive property is still removed below. A non-numeric value
			// makes parseInt throw, and the exception propagates out of this method.
			switch( cmpFailExcAttr ) {
				case 1:
					normalExcGrpList += grpNames[i] + ",";
					break;
				case 2:
					highExcGrpList += grpNames[i] + ",";
					break;
				default:
					break;
			}
			// 3) 自身の属性の削除
			cfgGrp.removeProperty( "exclusive" );
		}
		int lenNormal = normalExcGrpList.length();
		int lenHigh = highExcGrpList.length();
		if ( lenNormal > 0 ) {
			normalExcGrpList = normalExcGrpList.substring( 0, lenNormal-1 );
			createXclRule( clusCfg, DEFAULT_XCLRULENAME1, "normal", normalExcGrpList );
		}
		if ( lenHigh > 0 ) {
			highExcGrpList = highExcGrpList.substring( 0, lenHigh-1 );
			// With both levels present, the normal rule takes excl1 and the high rule takes excl2,
			// so the example gives excl1 with A,C and excl2 with B. With only high groups, the
			// high rule takes excl1.
			if ( lenNormal > 0 ) {
				createXclRule( clusCfg, DEFAULT_XCLRULENAME2, "high", highExcGrpList );
			}
			else {
				createXclRule( clusCfg, DEFAULT_XCLRULENAME1, "high", highExcGrpList );
			}
		}
	}


  /*=======================================================*/
	/**
	 *  Exclusion Ruleを作成する
	 *  @param clusCfg
	 *  @param xclName
	 *  @param type
	 *  @param grpList
	 */
	/*=======================================================*/
	private static void createXclRule( CalnotiaCfgClus clusCfg, String xclName,
	                                   String type,   String grpList ) {
		// 0) グループリストが存在しない場合は何も作成しない
		if ( CalnotiaUtil.isEmpty( grpList ) ) { return; }

		// 1) Exclusion Ruleを作成する
		clusCfg.createXclRule( xclName );
		// The new rule gets the given type, an empty comment and order 0.
		CalnotiaCfgXclRule cfgXclRule = new CalnotiaCfgXclRule( clusCfg, xclName );
		cfgXclRule.setProperty( "type", type );
		cfgXclRule.setProperty( "comment", "" );
		cfgXclRule.setProperty( "order", "0" );
		// 2) グループノードを作成する
		String[] grpNames = grpList.split( "," );
		// One group entry is added per name, so "A,C" adds groups A and C.
		for ( int i = 0; i < grpNames.length; ++i ) {
			cfgXclRule.setAttribute( "group", "name", grpNames[i] );
		}
	}



	/**
	 * Sets level-specific defaults, then converts group exclusive values into exclusion rules on
	 * both platforms.
	 */
	public static void convert4001( CalnotiaHead  clpHead ){
		CalnotiaCfgClus cfgClus = clpHead.getCfgCluster();

		// mdまたはhdがあるか確認
		boolean checkMdHdCount = CalnotiaCfgRes.isExistMdHd( clpHead );

		// On Windows, both diskfltr sizes are set to 1024 only when md or hd resources exist.
		// Otherwise mddriver/bmpsize is set to 1 under the same condition, and cluster/altexec is
		// removed regardless of it.
		if ( clpHead.isWindowsServer() ){
			// 1) diskfltr/cpbitmapsize(window)
			if ( checkMdHdCount ){
				String xmlPathBmpSize = "diskfltr/cpbitmapsize";
				cfgClus.setProperty( xmlPathBmpSize, Integer.toString( 1024 ) );
			}

			// 2) diskfltr/cphistorysize(window)
			if ( checkMdHdCount ){
				String xmlPathAsyHRASize = "diskfltr/cphistorysize";
				cfgClus.setProperty( xmlPathAsyHRASize, Integer.toString( 1024 ) );
			}

		} else {
			// 1) mddriver/bmpsize(linux)
			if ( checkMdHdCount ){
				String xmlPathBmpSize = "mddriver/bmpsize";
				cfgClus.setProperty( xmlPathBmpSize, Integer.toString( 1 ) );
			}

			// 2) cluster/altexec(linux)
			String xmlPathAltexec = "cluster/altexec";
			cfgClus.removeProperty( xmlPathAltexec );
		}
		//  a) グループの「exclusive」属性を排他ルールノードに変換して除去する
		convertGrpExcAttribute( cfgClus );

	}
}
