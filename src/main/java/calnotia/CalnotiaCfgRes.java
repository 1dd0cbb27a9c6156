/*
 * Wraps one resource element of the cluster configuration, found by type and name, and binds the
 * shared base class to it so that inherited property calls read and write that element. Renaming
 * through setName also rewrites references to the old name: depend entries, monitor-resource
 * links, the owning group's type@name entry and fip or vcom targets, then sends a change event.
 * Dependents are gathered into a sorted set by openEnumDependentOn, read by position with
 * getEnumDependentOn and cleared with closeEnumDependentOn. Static helpers answer cluster-wide
 * questions about management resources, single-server resources and md or hd entries.
 */
package calnotia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//############################## public class CalnotiaCfgRes ##############################
public class CalnotiaCfgRes extends CalnotiaCfg
{

//============================== public Definition ==============================
//------------------------- for Dependent On Object -------------------------
	public static final String	PROP_ENUM_DEPEND	= "depend";

	/**
	 * Bit flags for openEnumDependentOn: NAME (1) selects resources whose depend entry names this
	 * resource, TYPE (2) selects resources that depend on its type, and ALL (3) sets both bits so
	 * both searches run.
	 */
	public static final byte	PROP_ENUM_DEPEON_NAME		= 0x0001;
	public static final byte	PROP_ENUM_DEPEON_TYPE		= 0x0002;
	public static final byte	PROP_ENUM_DEPEON_ALL		= 0x0003;
	public static final String	PROP_ENUM_NETDEV	= "netdev";

	public static final int		PROP_RC_TIMEO_BASE		= 180;

//============================== Object Definition ==============================
//------------------------- self Objects -------------------------
	private String				PRIV_NAME_RESOURCE		= null;
	private CalnotiaCfgClus		cfgClus					= null;	//CalnotiaCfgCluster
	private String				resName					= null;
	private String				resType					= null;
	/**
	 * Element located by the path built in init; the base class uses it as its current node.
	 */
	private Node				resConf					= null;


//############################## public Method ##############################
//============================== CalnotiaCfgRes : construct,init et.al ==============================
//------------------------- public -------------------------
	public CalnotiaCfgRes( CalnotiaCfgClus clus, String resourceName, String resourceType )
	{
		// These fields must be set before init runs, because init builds its lookup path from
		// resType and resName and reads the root through cfgClus.
		cfgClus = clus;
		resName = resourceName;
		resType = resourceType;

		try
		{
			init();
		}
		catch(Exception e)
		{
			// Exceptions from init are printed and not rethrown, so the caller receives an
			// instance even when setup stopped part way.
			e.printStackTrace();
		}
	}

//------------------------- private -------------------------
	private void init()
								throws Exception
	{
		// Builds a path such as resource/fip[@name='fip1'] for type fip and name fip1; the same
		// string is later handed to the base class as the current path.
		PRIV_NAME_RESOURCE = "resource/"+resType+"[@"+"name"+"='"+resName+"']";

		resConf = CalnotiaXML.getNode( cfgClus.getConfigRoot(), PRIV_NAME_RESOURCE );

		// Copies the cluster's head, root and base so that inherited getProperty and setProperty
		// work on this resource's element within the shared configuration.
		super.setCalnotiaHead( cfgClus.getCalnotiaHead() );
		super.setConfigRoot( cfgClus.getConfigRoot() );
		super.setCalnotiaCfgBase( cfgClus.getCalnotiaCfgBase() );
		super.setCurrentNode( resConf );
		super.setCurrentPath( PRIV_NAME_RESOURCE );
		super.setSubClassID( KIND_RESOURCE );

		// Registering the cluster's listener lets events from sendEvent reach the same listener as
		// cluster-level changes.
		super.addCalnotiaCfgListener( cfgClus.getCfgListener() );
	}

//============================== CalnotiaCfgRes : Property ==============================
//------------------------- public : Property - respective -------------------------
	public String getOwnerGroup()
	{
		if( resName == null ){ return( null ); }

		// Group entries list members as type@name, so for type fip and name fip1 this looks for a
		// resource child named fip@fip1; the group is that match's parent, and its name attribute
		// is returned, or null when no group lists the resource.
		String xql = "group[@name]/resource[@name='" + resType + "@" + resName + "']";
		Node nd = CalnotiaXML.getNode( cfgClus.getConfigRoot(), xql );
		if( nd == null ){ return( null ); }

		return( CalnotiaXML.getAttribValue( nd.getParentNode(), "name" ) );
	}


//============================== CalnotiaCfgRes : utility ==============================
	@Override
	public int setName( String value )
	{
		// Returns 3 when this object was built without a name and 0 when the name is unchanged,
		// touching the configuration in neither case.
		if( resName == null ){ return( 3 ); }
		if( resName.equals( value ) ){ return( 0 ); }

		// The base class renames the element first; a nonzero result returns before any reference
		// is updated, so other references keep the old name.
		int ret = super.setName( value, false );
		if( ret != 0 ){ return( ret ); }

		// Every later step searches for the old name, so resName must keep its old value until the
		// end of the method.
		renameDependentOnObject( resName, value );
		CalnotiaCfgMonRes.renameRelationObject( cfgClus, "rsc", resName, value );
		CalnotiaCfgMonRes.renameTargetObject( cfgClus, resName, value );

		// On a Linux server the eight monitor-link renames below run; otherwise only
		// renameParamObjObject runs.
		if(cfgClus.getCalnotiaHead().isLinuxServer()){
			cfgClus.getCalnotiaHead().LOG(32, "isLinuxServer:true, renameMDObject");
			CalnotiaCfgMonRes.renameMDObject( cfgClus, resName, value );
			CalnotiaCfgMonRes.renameMDCObject( cfgClus, resName, value );
			CalnotiaCfgMonRes.renameVIPObject( cfgClus, resName, value );
			CalnotiaCfgMonRes.renameARPFIPObject( cfgClus, resName, value );
			CalnotiaCfgMonRes.renameARPVIPObject( cfgClus, resName, value );
			CalnotiaCfgMonRes.renameHDObject( cfgClus, resName, value );
			CalnotiaCfgMonRes.renameHDCObject( cfgClus, resName, value );
			CalnotiaCfgMonRes.renameParamObjObject( cfgClus, resName, value );
		}
		else{
			cfgClus.getCalnotiaHead().LOG(32, "isLinuxServer:false, renameParamObjObject");
			CalnotiaCfgMonRes.renameParamObjObject( cfgClus, resName, value );		
		}
//		==== group's resource object ====
		CalnotiaCfgGrp cfgGrp = new CalnotiaCfgGrp( cfgClus, getOwnerGroup() );
		// getOwnerGroup still finds the group here because its entry still reads type@oldName;
		// only the first matching entry changes, e.g. fip@fip1 becomes fip@fip2.
		ArrayList enumList = cfgGrp.openEnum( "resource" );
		int resCnt = enumList.size();
		String oldV;
		String resNam = resType + "@" + resName;
		for( int i = 0; i < resCnt; i++ )
		{
			oldV = cfgGrp.getEnumAttribute( enumList, i, "name" );
			if( oldV.equals( resNam ) )
			{
				cfgGrp.setEnumAttribute( enumList, i, "name", resType + "@" + value );
				break;
			}
		}
		cfgGrp.closeEnum( enumList );

//		==== target fip object in vcom ====
		if(resType.equals("fip")){
			renameTargetFipInVcom( resName, value );
		}

//		==== target vcom object in appli,script,service ====
		if(resType.equals("vcom")){
			renameTargetVcomInExec( resName, value );
		}
		
		// Operator precedence makes the event id (KIND_RESOURCE << 14) | 16; the event carries the
		// new type@name, the old name and the changed attribute.
		super.sendEvent( new CalnotiaCfgEvent(	this,
												KIND_RESOURCE << 14 | 16,
												resType+"@"+value,
												resName,
												"name" ) );
		// Updated last so that every lookup above used the old name.
		resName = value;
		
		return( ret );
	}

	private void renameDependentOnObject( String oldDepName, String newDepName )
	{
		String enumQuery = "resource/*[@"+"name"+"]/"+"depend"+"[@"+"name"+"='"+oldDepName+"']";

		NodeList list = CalnotiaXML.selectNode( cfgClus.getConfigRoot(), enumQuery );
		if( list != null )
		{
			int listCount = list.getLength();
			for( int i = 0; i < listCount; i++ )
			{
				CalnotiaXML.setAttribValue( list.item( i ), "name", newDepName );
			}
		}
	}

//============================== CalnotiaCfgRes : DependentOn ==============================
//------------------------- public -------------------------
	public TreeSet openEnumDependentOn( byte enumQuery )
	{
		// A TreeSet keeps names sorted and drops duplicates, so a resource found by both searches
		// appears once.
		TreeSet dependents = new TreeSet();

		if( (enumQuery & PROP_ENUM_DEPEON_NAME) != 0 )
		{
//		==== dependent by resource name ====
			openEnumDependentOnName( dependents );
		}
		if( (enumQuery & PROP_ENUM_DEPEON_TYPE) != 0 )
		{
//		==== dependent by resource type default ====
			openEnumDependentOnType( dependents, null );
		}
		return( dependents );
	}

	/**
	 * Same as the one-argument form, except that the type search uses grpName instead of the
	 * owning group when grpName is not null.
	 */
	public TreeSet openEnumDependentOn( byte enumQuery, String grpName )
	{
		TreeSet dependents = new TreeSet();

		if( (enumQuery & PROP_ENUM_DEPEON_NAME) != 0 )
		{
//		==== dependent by resource name ====
			openEnumDependentOnName( dependents );
		}
		if( (enumQuery & PROP_ENUM_DEPEON_TYPE) != 0 )
		{
//		==== dependent by resource type(in GroupSource) ====
			openEnumDependentOnType( dependents, grpName );
		}
		return( dependents );
	}

//------------------------- private -------------------------
	private TreeSet openEnumDependentOnName( TreeSet dependents )
	{
		if( dependents == null ){ dependents = new TreeSet(); }

		// Each match is a depend child; its parent is the dependent resource, whose name attribute
		// is added.
		String enumQuery = "resource/*[@"+"name"+"]/"+"depend"+"[@"+"name"+"='"+resName+"']";
		NodeList list = CalnotiaXML.selectNode( cfgClus.getConfigRoot(), enumQuery );
		if( list != null )
		{
			int listCount = list.getLength();
			for( int i = 0; i < listCount; i++ )
			{
				Node nd = list.item( i ).getParentNode();
				dependents.add(CalnotiaXML.getAttribValue( nd, "name" ));
			}
		}

		return( dependents );
	}

	private TreeSet openEnumDependentOnType( TreeSet dependents, String grpName )
	{
		if( dependents == null ){ dependents = new TreeSet(); }
		// A null grpName falls back to the group that lists this resource.
		CalnotiaCfgGrp cfgGrp = new CalnotiaCfgGrp( cfgClus, grpName == null?getOwnerGroup():grpName );
		ArrayList groupRes = cfgGrp.openEnum( "resource" );
		for( int i=groupRes.size()-1; i >= 0; i-- )
		{
			// Entries read type@name, so fip@fip1 splits into {fip, fip1}; the resource itself is
			// skipped.
			String[] nm = cfgGrp.getEnumAttribute( groupRes, i, "name" ).split("[@]");
			if( nm[1].equals(resName) )
			{
				continue;
			}
			CalnotiaCfgRes cfgRes = new CalnotiaCfgRes( cfgClus, nm[1], nm[0] );
			// A type dependency only counts when the resource has no depend property; any depend
			// value, whatever it names, skips the policy check.
			String dep = cfgRes.getProperty( PROP_ENUM_DEPEND );
			if( dep == null )
			{
//		==== dependent by resource type(in policy attribute) ====
				dep = cfgRes.getPolicyProperty( "dependtype" );
				if( dep == null || dep.length() == 0 ){ continue; }
				
				// dependtype holds a comma-separated list; for "fip, disk" and resType disk, the
				// trimmed second item matches and the resource name is added.
				String[] type = dep.split("[,]");
				for( int j = type.length-1; j >= 0; j-- )
				{
					if( type[j].trim().equals(resType) )
					{
						dependents.add( nm[1] );
						break;
					}
				}
			}
		}
		cfgGrp.closeEnum( groupRes );

		return( dependents );
	}

	public String getEnumDependentOn( TreeSet dependents, int index )
	{
		// Out-of-range indexes give null; dependents must not be null because size is called
		// first.
		if( index < 0 || index >= dependents.size() ){ return( null ); }

		Iterator it = dependents.iterator();
		// The set has no positional access, so the iterator is advanced index times; index 2
		// returns the third name in sorted order.
		for( int i = 0; i < index; i++ ){ it.next(); }
		return( it.next().toString() );
	}


	public void closeEnumDependentOn( TreeSet dependents )
	{
		// Empties the caller's set; a null set is ignored.
		if( dependents != null ){ dependents.clear(); }
	}

//============================== static method ==============================
	public static String[] getManagementResourceName(CalnotiaHead head)
	{
		// Names come from the management group's resource entries; null is returned when there is
		// no such group or it lists no resources, never an empty array.
		String groupName = CalnotiaCfgGrp.getManagementGroupName(head);
		
		if( groupName == null ){
			return null;
		}
		
		CalnotiaCfgClus clus = head.getCfgCluster();
		CalnotiaCfgGrp grp = new CalnotiaCfgGrp(clus, groupName);
		
		ArrayList enumList = grp.openEnum("resource");
		
		Vector vec = new Vector();

		for( int i=0; i<enumList.size(); i++ ) 
		{
			String resTypeName = grp.getEnumAttribute( enumList, i, "name" );
			// Drops the type prefix, so fip@fip1 yields fip1; without an @ indexOf gives -1 and
			// the whole string is kept.
			String name = resTypeName.substring(resTypeName.indexOf('@')+1);
			vec.add(name);
		}
		clus.closeEnum( enumList );
		
		if(vec.size() == 0)
		{
			return null;
		}
		
		String[] ret = new String[vec.size()];
		for ( int i=0; i<vec.size(); i++ )
		{
			ret[i] = vec.get(i).toString();	
		}
		return( ret );
	}
	
	
	public static boolean isExistManagementResource(CalnotiaHead head)
	{
		// True only when the management group lists at least one resource.
		String[] registeredResName = getManagementResourceName( head );
		
		if( registeredResName == null || registeredResName.length == 0)
		{
			return false;
		}
		
		return true;
	}
	
	
	public static boolean isManagementResource(  CalnotiaHead head, String resourceName )
	{
		//--- 管理用リソースとして登録されているリソース名一覧の取得
		String[] registeredResName = getManagementResourceName( head );
		
		if( registeredResName == null || registeredResName.length == 0)
		{
			return false;
		}
		
		
		for( int i=0; i<registeredResName.length; i++ ) 
		{		
			// Exact, case-sensitive comparison against the management group's resource names.
			if( registeredResName[i].equals( resourceName ) )
			{
				return true;
			}
		}	
		
		return false;
	}
	
//============================== CalnotiaCfgRes : fip ==============================
	//当該FIP名を引数として受け取り、当該VCOMのtarget名を名前変更時に変更する
	private void renameTargetFipInVcom(String oldFipName, String newFipName)
	{
		//引数で指定したFIP名と同じtarget名を持つvcomが存在するか検索
		//--- グループ名を取得
		String[] groupNames = CalnotiaCfgClus.getGroupNames( cfgClus.getCalnotiaHead() );
		
		if( groupNames == null || groupNames.length == 0){
			return;
		}

		//--- 指定したグループ内のresourceを取得			
		for( int i=0; i<groupNames.length; i++ ) 
		{
			//--- vcom名を取得
			String[] vcomNames = CalnotiaCfgClus.getResNameFromResType( cfgClus.getCalnotiaHead(), groupNames[i], "vcom");
			
			if( vcomNames == null || vcomNames.length == 0 )
			{
				continue;
			}
		
			for( int j=0; j<vcomNames.length; j++ ) 
			{				
				// Each vcom in each group is loaded, and its parameters/target is rewritten only
				// when it equals the old fip name exactly; oldFipName must not be null since
				// equals is called on it.
				CalnotiaCfgRes vcom = new CalnotiaCfgRes( cfgClus, vcomNames[j], "vcom" );
				
				String pathTarget = "parameters/target";	
				
				String v = vcom.getProperty( pathTarget );
				if( oldFipName.equals( v ) )
				{
					vcom.setProperty( pathTarget, newFipName );				
				}
			}
		}
	}	

	/**
	 * Returns names of resources of resType whose server list has exactly one entry, equal to
	 * svName, or null when none qualify; resources listing two or more servers are left out even
	 * if svName is among them.
	 */
	public static String[] isExistResourceActiveOneServer(CalnotiaCfgClus clus, String resType, String svName)
	{		
		//該当するresTypeを持つリソースが存在するか否かをチェック
		String[] resNames = CalnotiaCfgClus.getResourceNamesByType(  clus.getCalnotiaHead() , resType);
		
		if( resNames == null || resNames.length == 0){
			return null;
		}
		
		Vector vec = new Vector();
		
		//引数svNameの指定されたサーバでのみActiveを設定しているresTypeを持つリソース名を返す
		for( int i=0; i<resNames.length; i++ ) 
		{
			CalnotiaCfgRes res = new CalnotiaCfgRes( clus, resNames[i], resType );

			ArrayList actServers = res.openEnum("server");
			
			//サーバが1つだけの場合のみに限定
			if(actServers.size() == 1)
			{
				String sv = res.getEnumAttribute(actServers,0,"name");
				if(sv != null && sv.length() != 0 && sv.equals(svName)){
					vec.add(resNames[i]);
				}
			}			
		}
		
		if(vec.size() == 0)
		{
			return null;
		}
		
		String[] ret = new String[vec.size()];
		for ( int i=0; i<vec.size(); i++ )
		{
			ret[i] = vec.get(i).toString();	
		}
		return( ret );		
	}

//============================== CalnotiaCfgRes : vcom ==============================
	//当該VCOM名を引数として受け取り、当該APPLI・SCRIPT・SERVICEのtarget名を名前変更時に変更する
	private void renameTargetVcomInExec(String oldVcomName, String newVcomName)
	{
		//引数で指定したVCOM名と同じtarget名を持つappli・script・serviceが存在するか検索
		//--- グループ名を取得
		String[] groupNames = CalnotiaCfgClus.getGroupNames( cfgClus.getCalnotiaHead() );
		
		// Scans every group for appli, script and service resources. A parameters/target equal to
		// oldVcomName becomes newVcomName. oldVcomName must not be null.
		if( groupNames == null || groupNames.length == 0){
			return;
		}
//================== appli
		//--- 指定したグループ内のresourceを取得			
		for( int i=0; i<groupNames.length; i++ ) 
		{
			// The appli, script and service passes differ only in the type string given to
			// getResNameFromResType and the constructor.
			String type = "appli";
						
			//--- resourceを取得
			String[] appliNames = CalnotiaCfgClus.getResNameFromResType( cfgClus.getCalnotiaHead(), groupNames[i], type);
			
			if( appliNames == null || appliNames.length == 0 )
			{
				continue;
			}
		
			for( int j=0; j<appliNames.length; j++ ) 
			{								
				CalnotiaCfgRes res = new CalnotiaCfgRes( cfgClus, appliNames[j], type );
				
				String pathTarget = "parameters/target";
				
				String v = res.getProperty( pathTarget );
				if( oldVcomName.equals( v ) )
				{
					res.setProperty( pathTarget, newVcomName );				
				}				
			}
		}
//================== script
		//--- 指定したグループ内のresourceを取得			
		for( int i=0; i<groupNames.length; i++ ) 
		{
			String type = "script";
						
			//--- resourceを取得
			String[] scriptNames = CalnotiaCfgClus.getResNameFromResType( cfgClus.getCalnotiaHead(), groupNames[i], type);
			
			if( scriptNames == null || scriptNames.length == 0 )
			{
				continue;
			}
		
			for( int j=0; j<scriptNames.length; j++ ) 
			{							
				CalnotiaCfgRes res = new CalnotiaCfgRes( cfgClus, scriptNames[j], type );
				
				String pathTarget = "parameters/target";
				
				String v = res.getProperty( pathTarget );
				if( oldVcomName.equals( v ) )
				{
					res.setProperty( pathTarget, newVcomName );				
				}
			}
		}
//================== service
		//--- 指定したグループ内のresourceを取得			
		for( int i=0; i<groupNames.length; i++ ) 
		{
			String type = "service";
						
			//--- resourceを取得
			String[] serviceNames = CalnotiaCfgClus.getResNameFromResType( cfgClus.getCalnotiaHead(), groupNames[i], type);
			
			if( serviceNames == null || serviceNames.length == 0 )
			{
				continue;
			}
		
			for( int j=0; j<serviceNames.length; j++ ) 
			{
				CalnotiaCfgRes res = new CalnotiaCfgRes( cfgClus, serviceNames[j], type );
				
				String pathTarget = "parameters/target";
				
				String v = res.getProperty( pathTarget );
				if( oldVcomName.equals( v ) )
				{
					res.setProperty( pathTarget, newVcomName );				
				}
			}
		}
	}

//============================== CalnotiaCfgRes : md,hd ==============================
	public static boolean isExistMdHd(CalnotiaHead clpHead)
	{
			String enumPathMd = "resource/md";
			String enumPathHd = "resource/hd";	
			CalnotiaCfgClus ctClus = clpHead.getCfgCluster();
			// Counts md and hd entries across the whole cluster and returns true when either kind
			// exists; both lists are closed before the result is returned.
			ArrayList enumMd = ctClus.openEnum(enumPathMd);
			ArrayList enumHd = ctClus.openEnum(enumPathHd);
			// md hd count
			int cntMd = enumMd.size();
			int cntHd = enumHd.size();
			ctClus.closeEnum( enumMd );
			ctClus.closeEnum( enumHd );
			if ( cntMd + cntHd > 0 ) {
				return true;
			}
			return false;
	}
}
