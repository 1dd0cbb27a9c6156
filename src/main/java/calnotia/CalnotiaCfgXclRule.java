/*
 * Wraps one exclusive-rule element of the cluster configuration, found by name, and binds the
 * shared base class to it so inherited enumeration calls read its group children. getGroupNames
 * lists those group names and getGroupName joins them with commas. Static helpers walk the
 * cluster's rules, either to rename a group reference or to test, ignoring case, whether a group
 * belongs to a rule.
 */
package calnotia;

import java.util.ArrayList;
import java.util.regex.Matcher;

import org.w3c.dom.Node;

//############################## public class CalnotiaCfgXclRule ##############################
public class CalnotiaCfgXclRule extends CalnotiaCfg
{

//============================== Object Definition ==============================
//------------------------- self Objects -------------------------
	private String				PRIV_NAME_XCLRULE		= null;
	private CalnotiaCfgClus		cfgClus					= null;
	private String				xclRuleName				= null;
	private Node				xclRuleConf				= null;

//############################## public Method ##############################
//============================== CalnotiaCfgXclRule : construct,init et.al ==============================
//------------------------- public -------------------------
	public CalnotiaCfgXclRule( CalnotiaCfgClus clus, String name )
	{
		cfgClus = clus;
		xclRuleName = name;

		try
		{
			init();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

//------------------------- private -------------------------
	private void init()
								throws Exception
	{
		String surname = "xclrule"+"[@"+"name"+"='%']";
		// replaceFirst treats [%] as a regex matching the percent sign, and quoteReplacement keeps
		// $ or \ in the name literal; rule1 gives xclrule[@name='rule1'], and a null name gives an
		// empty name.
		PRIV_NAME_XCLRULE = surname.replaceFirst( "[%]", Matcher.quoteReplacement(xclRuleName == null?"":xclRuleName) );

		xclRuleConf = CalnotiaXML.getNode( cfgClus.getConfigRoot(), PRIV_NAME_XCLRULE );

		super.setCalnotiaHead( cfgClus.getCalnotiaHead() );
		super.setConfigRoot( cfgClus.getConfigRoot() );
		super.setCalnotiaCfgBase( cfgClus.getCalnotiaCfgBase() );
		super.setCurrentNode( xclRuleConf );
		super.setCurrentPath( PRIV_NAME_XCLRULE );
		super.setSubClassID( KIND_XCLRULE );

		super.addCalnotiaCfgListener( cfgClus.getCfgListener() );
	}

//============================== CalnotiaCfgXclRule : Property ==============================
//------------------------- public : Property - respective -------------------------
	public String getGroupName()
	{
		String ret = "";
		String[] groups = null;

		groups = getGroupNames();
		if( groups == null )
		{
			return( null );
		}

		// Joins with commas and no spaces, e.g. {g1, g2} gives g1,g2; null when the rule has no
		// groups.
		for( int i = 0; i < groups.length; i++ )
		{
			if( i != 0 )
			{
				ret = ret + ",";
			}
			ret = ret + groups[i];
		}
		return( ret );
	}


	public String[] getGroupNames()
	{
		String grpName = null;

		ArrayList arrayGrp = openEnum( "group" );
		// A rule with no groups is logged at level 1 and reported as null rather than an empty
		// array; the enumeration is closed on both paths.
		if( arrayGrp.size() == 0 )
		{
			cfgClus.getCalnotiaHead().LOG(1,"Error. Exclusive Rule(" + xclRuleName + ") has no groups." +
			 												  "Remove this Exclusive Rule, and create new one." );
			closeEnum( arrayGrp );
			return( null );
		}

		String[] ret = new String[arrayGrp.size()];
		for( int i = 0; i< arrayGrp.size(); i++ )
		{
			grpName = getEnumAttribute( arrayGrp, i, "name" );
			cfgClus.getCalnotiaHead().LOG(16,"    name:" + grpName );
			ret[i] = grpName;
		}
		closeEnum( arrayGrp );

		return( ret );
	}

//------------------------- public : Renamer -------------------------
	public static void renameGrpName( CalnotiaCfgClus clus, String oldGrpName, String newGrpName )
	{
		CalnotiaCfgXclRule cfgXclRule;
		ArrayList enumList;
		String chkStr;
		boolean isFound = false;

		String[] allXclRules = CalnotiaCfgClus.getXclRuleNames( clus.getCalnotiaHead() );
		if( allXclRules == null ){ return; }
		for( int i = 0; i < allXclRules.length; i++ )
		{
			cfgXclRule = new CalnotiaCfgXclRule( clus, allXclRules[i] );

			enumList = cfgXclRule.openEnum( "group" );
			for( int j = 0; j < enumList.size(); j++ )
			{
				chkStr = cfgXclRule.getEnumAttribute( enumList, j, "name" );
				// Matching ignores case, and oldGrpName must not be null. Only the first matching
				// entry in a rule is renamed, and the outer loop ends after the first rule that
				// had a match.
				if( oldGrpName.compareToIgnoreCase( chkStr ) == 0 )
				{
					cfgXclRule.setEnumAttribute( enumList, j, "name", newGrpName );
					isFound = true;
					break;
				}
			}
			cfgXclRule.closeEnum( enumList );
			if( isFound ){ break; }
		}
	}

//------------------------- public : checker -------------------------
	public static boolean isGroupInXclRule( CalnotiaCfgClus clus, String grpName )
	{
		// Null or empty input gives false before any rule is read.
		if( ( grpName == null ) || ( clus == null ) || ( grpName.length() == 0 ) ){ return( false ); }
		String[] allXclRules = CalnotiaCfgClus.getXclRuleNames( clus.getCalnotiaHead() );
		if( allXclRules == null ){ return( false ); }

		CalnotiaCfgXclRule cfgXclRule;
		String[] xclRuleGrps;

		for( int i = 0; i < allXclRules.length; i++ )
		{
			cfgXclRule = new CalnotiaCfgXclRule( clus, allXclRules[i] );
			xclRuleGrps = cfgXclRule.getGroupNames();
			// Rules without groups are skipped; getGroupNames also logs an error for each such
			// rule.
			if( xclRuleGrps == null ){ continue; }
			for( int j = 0; j < xclRuleGrps.length; j++ )
			{
				if( grpName.compareToIgnoreCase( xclRuleGrps[j] ) == 0 )
				{
					return( true );
				}
			}
		}
		return( false );
	}
}
