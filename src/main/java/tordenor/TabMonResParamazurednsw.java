/*
 * Edits one on/off setting of a monitor resource, stored at parameters/dnscheck as "1" or "0",
 * through a single check box. It can also report the resource's target and statically link a new
 * monitor to a resource. The first openCB stores the Apply button and head, then loads the box
 * from the policy default in wizard mode or from the current setting otherwise. applyCB needs
 * clpHead and monName, which a panel built with the wizard flag receives only from openCB.
 */
package tordenor;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 *
 * This class is a tab for parameter information associated with the registered
 * monitoring resource.
 *
 */

public class TabMonResParamazurednsw extends JPanel implements CalnotiaPlugIF {
    private boolean wizard = true;
    private JButton applyBtn = null;
    private CalnotiaHead clpHead = null;
    private String monName = null;
    private String monType = null;
    /**
     * Stays true until the first openCB finishes, so the item event raised when init sets the
     * check box is ignored.
     */
    private boolean isFirst = true;

    private String pathApplication = "target";
    private String pathNameConfirm = "parameters/dnscheck";

    private JPanel jPanel1 = new JPanel();
    private JPanel jPanel2 = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private BorderLayout borderLayout2 = new BorderLayout();
    private GridLayout gridLayout1 = new GridLayout();
    private Border boder1 = BorderFactory.createEmptyBorder(30,0,0,0);
    private Border border2;
    private JCheckBox jCheckBoxNameConfirm = new JCheckBox();

    /**
     * Builds the check box layout; wiz selects wizard mode (policy defaults, Apply enabled on
     * open) or dialog mode (current values, Apply enabled only after a change).
     */
    public TabMonResParamazurednsw(boolean wiz) {
	wizard = wiz;
	try {
	    jbInit();
	}
	catch(Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Stores only the head and monitor identity without building the layout, which is enough for
     * getTarget.
     */
    public TabMonResParamazurednsw(CalnotiaHead head, String name, String type) {
	clpHead = head;
	monName = name;
	monType = type;
    }

    /**
     * Returns the monitor's target property as a one-element array, or null when that property is
     * not set.
     */
    public String[] getTarget() {
	String[] ret = new String[1];

	CalnotiaCfgMonRes mon=new CalnotiaCfgMonRes(clpHead.getCfgCluster(),
						   monName, monType);
	String tmp = mon.getProperty(pathApplication);
        if (tmp == null) {
            return null;
        }
	ret[0] = tmp;
        return ret; 
    }

    private void jbInit() throws Exception {
	border2 = BorderFactory.createEmptyBorder(5, 10, 5, 10);
	this.setLayout(borderLayout1);
	jPanel1.setBorder(boder1);
	jPanel2.setBorder(border2);
	jPanel1.setLayout(gridLayout1);
	jPanel2.setLayout(borderLayout2);
        jCheckBoxNameConfirm.setText("Check Name Resolution");
        jCheckBoxNameConfirm.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jCheckBoxNameConfirm_itemStateChanged(e);
                }
            });
	this.add(jPanel1, BorderLayout.NORTH);
	jPanel1.add(jPanel2, null);
        jPanel2.add(jCheckBoxNameConfirm, BorderLayout.WEST);
    }

    private void init() {
	ResourceBundle rb = clpHead.getI18N();
	CalnotiaI18N.setBundle(jCheckBoxNameConfirm, rb,
			      getClass().toString(), "jCheckBoxNameConfirm");
	CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(clpHead.getCfgCluster(),
						     monName, monType);
	// Any stored value other than "1", including null, leaves the box cleared.
	if (wizard) {
            jCheckBoxNameConfirm.setSelected(
                                 "1".equals(mon.getPolicyProperty(pathNameConfirm)));
	} else {
            jCheckBoxNameConfirm.setSelected(
                                 "1".equals(mon.getProperty(pathNameConfirm)));
	}
    }

    public void openCB(JButton btn, CalnotiaHead head,
		       String name, String type, String serverName) {
	monName = name;
	monType = type;

	// Only the first call stores the button and head and loads values; later calls just update the
	// name and type, so the box is not reloaded.
	if (applyBtn == null) {
	    applyBtn = btn;
	    clpHead = head;
	    init();
	}

	if (wizard) {
	    applyBtn.setEnabled(true);
            jCheckBoxNameConfirm.requestFocusInWindow();
        }

	isFirst = false;
    }

    public boolean applyBeforeCB() {
        return true;
    }

    public void applyCB() {
	CalnotiaCfgMonRes mon=new CalnotiaCfgMonRes(clpHead.getCfgCluster(),
						   monName, monType);
        // Writes "1" when checked and "0" otherwise, into the same path init reads.
        mon.setProperty(pathNameConfirm,
                        (jCheckBoxNameConfirm.isSelected() ? "1" : "0"));
    }

    public boolean closeCB() {
	return true;
    }

    private void jCheckBoxNameConfirm_itemStateChanged(ItemEvent e) {
	if (isFirst) {
	    return;
	}

	// Wizard mode already enabled Apply in openCB, so only dialog mode needs to enable it here.
	if (!wizard) {
	    applyBtn.setEnabled(true);
	}
    }

    /**
     * Configures monitor mnwName of type azurednsw to watch resource resName: the relation type is
     * "rsc", both relation name and target are resName, and polling timing is set to "1".
     */
    public static void setRelation(CalnotiaCfgClus cfgClus,
                                   String mnwName, String resName)
     {
        String pathName = "relation/name";
        String pathType = "relation/type";
        String pathTarget = "target";
        String pathTiming = "polling/timing";

        CalnotiaCfgMonRes cfgMon = new CalnotiaCfgMonRes(cfgClus, mnwName, "azurednsw");
        cfgMon.setProperty(pathType, "rsc");
        cfgMon.setProperty(pathName, resName);
        cfgMon.setProperty(pathTarget, resName);
        cfgMon.setProperty(pathTiming, Integer.toString(1));
     }
}
