package nortarex;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgGrp;
import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaCfgSvg;
import calnotia.CalnotiaHead;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The hybrid disk (hd) resource's server-individual values, as the server groups change.
 */
public class TabResDetailWinhd {

	/**
	 * The hd resources of the groups that start server group svg drop the individual values of the
	 * servers that none of the group's server groups holds any more.
	 */
	public static void resetServerIndividualParamsBySvgName(CalnotiaHead head, String svg) {
		CalnotiaCfgClus clus = head.getCfgCluster();
		String[] groups = CalnotiaCfgClus.getGroupNamesHasSvg(head);
		for (int g = 0; groups != null && g < groups.length; g++) {
			CalnotiaCfgGrp grp = new CalnotiaCfgGrp(clus, groups[g]);
			if (!grp.isStartupServerGroup(svg)) continue;
			List<String> servers = new ArrayList<String>();
			for (String s : grp.getStartupServerGroupNamesByOrder()) servers.addAll(Arrays.asList(new CalnotiaCfgSvg(clus, s).getServerNames()));
			String[] hds = CalnotiaCfgClus.getResNameFromResType(head, groups[g], "hd");
			for (int r = 0; hds != null && r < hds.length; r++) {
				CalnotiaCfgRes res = new CalnotiaCfgRes(clus, hds[r], "hd");
				ArrayList list = res.openEnum("server");
				for (int i = 0; i < list.size(); i++) {
					String sv = res.getEnumAttribute(list, i, "name");
					if (!servers.contains(sv)) {
						head.LOG(16, "hd " + hds[r] + ": individual values of " + sv + " removed");
						res.removeEnumElement(list, i);
					}
				}
				res.closeEnum(list);
			}
		}
	}
}
