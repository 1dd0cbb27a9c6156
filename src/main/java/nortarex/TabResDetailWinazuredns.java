package nortarex;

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

import dalberen.TabMonResParamWinazurednsw;

import gartavo.PropResDetailTurnAzuredns;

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

/******************************************************************************
   TabResDetailWinazuredns - azuredns resource detailed tab class
*****************************************************************************/
public class TabResDetailWinazuredns extends JPanel  implements CalnotiaPlugIF
{
    
    /**
     * This defaults to true. The configuration constructor does not change it.
     */
    private	boolean

                // wizard or not
        wizard = true;

    private JButton
        applyBtn = null;    // [Apply] button component of main dialog

    private CalnotiaHead
        clpHead  = null;    // access object of top window

    private String
        resName  = null,    // selected resource name
        resType  = null;    // selected resource type

    /**
     * This stays true until init has run. While it is true, jCheckBoxDelete_stateChanged ignores
     * every event.
     */
    private boolean
        isFirst = true;     // display flag at the first time

    private PropResDetailTurnAzuredns
        dlgTune = null;     // tuning property dialog's class


    /* backup for comparison check */
    private String
        textFieldBKRecord   = null,     // record set name
        textFieldBKZone     = null,     // zone name
        textFieldBKIp       = null,     // IP address
        textFieldBKTtl      = null,     // TTL
        textFieldBKRes      = null,     // resource group name
        textFieldBKUri      = null,     // user URI
        textFieldBKTenant   = null,     // tenant ID
        textFieldBKFilepath = null,     // file path of service principal
        textFieldBKAzurecli = null;     // azure CLI file path

    /* field length */
    private static final int

        /* text field length */
        CLP_RECORD_LEN   =  253,        // record set name
        CLP_ZONE_LEN     =  253,        // zone name
        CLP_IP_LEN       =  39,         // IP address
        CLP_TTL_LEN      =  10,         // TTL
        CLP_RES_LEN      =  180,        // resource group name
        CLP_URI_LEN      =  2083,       // user URI
        CLP_TENANT_LEN   =  36,         // tenant ID
        CLP_FILEPATH_LEN =  1023,       // file path of service principal
        CLP_AZURECLI_LEN =  1023;       // azure CLI file path


    /* check box definition */
    private static final String
        CLP_DELETE_ON  = "1",       // delete a record set at deactivation
        CLP_DELETE_OFF = "0";


    /* TTL check range (numeric check) */
    private static final int
        CLP_TTL_START_VALUE     = 0;

    /**
     * This is a long because it is compared with a parsed TTL of up to ten digits. 2147483647 is
     * the largest int, while ten-digit input such as 9999999999 is larger than any int.
     */
    private static final long
        CLP_TTL_STOP_VALUE      = 2147483647;

    /* configuration path parameter */
    private String
        pathP           = "parameters/",
    
        pathRecord      = pathP + "recordset",      // record set name
        pathZone        = pathP + "zone",           // zone name
        pathIp          = pathP + "ip",             // IP address
        pathTtl         = pathP + "ttl",            // TTL
        pathRes         = pathP + "resourcegroup",  // resource group name
        pathUri         = pathP + "uri",            // user URI
        pathTenant      = pathP + "tenantid",       // tenant ID
        pathFilepath    = pathP + "certfile",       // file path of service principal
        pathAzurecli    = pathP + "azurecli",       // azure CLI file path
        pathDelete      = pathP + "delete";         // flag of delete recordset at deactivation


    /* parent component */
    private Component    parentComp;    // content parent's component


    /* Per-Server tuning parameters */
    private boolean
        isPerSv  = false;   // flag of per-server tuning

    /**
     * This is null or empty on the common tab. A non-empty value at the first openCB marks the
     * per-server tab.
     */
    private String
        svName   = null;    // server name to be enabled per-server tuning

    /**
     * The common tab, set only on the per-server tab. Its jTextFieldIp supplies the common IP
     * address.
     */
    private TabResDetailWinazuredns
        tabSv    = null;    // class object for common

    private JButton
        serverBtn = null;   // Server(*)->button component of main dialog


    /* basic of class design start */

    private BorderLayout    borderLayout1        = new BorderLayout();   // tab layout
    private BorderLayout    borderLayout2        = new BorderLayout();
    private BorderLayout    borderLayout3        = new BorderLayout();

    private GridLayout      gridLayout1          = new GridLayout();     // empty panel layout
    private GridLayout      gridLayout2          = new GridLayout();
    private GridLayout      gridLayout3          = new GridLayout();
    private GridLayout      gridLayout4          = new GridLayout();

    private JPanel          jPanel               = new JPanel();         // required items location panel
    private JPanel          jPanelUp             = new JPanel();         // empty panel

    private JPanel          jPanelRecord         = new JPanel();         // record set name line
    private JPanel          jPanelZone           = new JPanel();         // zone name line
    private JPanel          jPanelIp             = new JPanel();         // IP addres line
    private JPanel          jPanelTtl            = new JPanel();         // TTL line
    private JPanel          jPanelRes            = new JPanel();         // resource group name line
    private JPanel          jPanelUri            = new JPanel();         // user URI line
    private JPanel          jPanelTenant         = new JPanel();         // tenant ID line
    private JPanel          jPanelFilepath       = new JPanel();         // file path of service principal line
    private JPanel          jPanelAzurecli       = new JPanel();         // azurecli file path line
    private JPanel          jPanelDelete         = new JPanel();         // delete a recordset at deactivation line
    private JPanel          jPanelBottom         = new JPanel();         // bottom line
    private JPanel          jPanelDown           = new JPanel();         // tuning button line
    private JPanel          jPanelNull           = new JPanel();         // blank line
    private JPanel          jPanelCenter         = new JPanel();         // center panel line
    private JPanel          jPanelAccount        = new JPanel();         // account (user uri, tenant id, file path)
    private JPanel          jPanelCenter1        = new JPanel();         // center panel line1
    private JPanel          jPanelCenter2        = new JPanel();         // center panel line2
    private JPanel          jPanelBottomOuter    = new JPanel();         // outer panel line of bottom (tuning button)


    private JLabel          jLabelRecord         = new JLabel();         // record set name label
    private JLabel          jLabelZone           = new JLabel();         // zone name label
    private JLabel          jLabelIp             = new JLabel();         // IP address label
    private JLabel          jLabelTtl            = new JLabel();         // TTL label
    private JLabel          jLabelSec            = new JLabel();         // second(s) label
    private JLabel          jLabelRes            = new JLabel();         // resource group name label
    private JLabel          jLabelUri            = new JLabel();         // user URI label
    private JLabel          jLabelTenant         = new JLabel();         // tenant ID label
    private JLabel          jLabelFilepath       = new JLabel();         // file path of service principal label
    private JLabel          jLabelAzurecli       = new JLabel();         // path of azure cli label
    private JLabel          jLabelDmy1           = new JLabel();         // dummy1
    private JLabel          jLabelDmy2           = new JLabel();         // dummy2
    private JLabel          jLabelDmy3           = new JLabel();         // dummy3
    private JLabel          jLabelDmy4           = new JLabel();         // dummy4
    private JLabel          jLabelDmy5           = new JLabel();         // dummy5
    private JLabel          jLabelDmy6           = new JLabel();         // dummy6
    private JLabel          jLabelDmy7           = new JLabel();         // dummy7
    private JLabel          jLabelDmy8           = new JLabel();         // dummy8

    public JTextField       jTextFieldRecord     = new JTextField();     // record set name
    public JTextField       jTextFieldZone       = new JTextField();     // zone name
    /**
     * This is read through tabSv by the per-server tab, so it must stay reachable from there.
     */
    public JTextField       jTextFieldIp         = new JTextField();     // IP address
    public JTextField       jTextFieldTtl        = new JTextField();     // TTL
    public JTextField       jTextFieldRes        = new JTextField();     // resource group name
    public JTextField       jTextFieldUri        = new JTextField();     // user URI
    public JTextField       jTextFieldTenant     = new JTextField();     // tenant ID
    public JTextField       jTextFieldFilepath   = new JTextField();     // file path of service principal
    public JTextField       jTextFieldAzurecli   = new JTextField();     // azure cli file path

    public  JCheckBox       jCheckBoxDelete      = new JCheckBox();      // delete a record set at deactivation

    private BorderLayout    borderLayoutRecord   = new BorderLayout();   // record set name layout
    private BorderLayout    borderLayoutZone     = new BorderLayout();   // zone name layout
    private BorderLayout    borderLayoutIp       = new BorderLayout();   // IP address layout
    private BorderLayout    borderLayoutTtl      = new BorderLayout();   // TTL layout
    private BorderLayout    borderLayoutRes      = new BorderLayout();   // resource group name layout
    private BorderLayout    borderLayoutUri      = new BorderLayout();   // user URI layout
    private BorderLayout    borderLayoutTenant   = new BorderLayout();   // tenant ID layout
    private BorderLayout    borderLayoutFilepath = new BorderLayout();   // file path of service principal layout
    private BorderLayout    borderLayoutAzurecli = new BorderLayout();   // azure cli file path layout
    private BorderLayout    borderLayoutDelete   = new BorderLayout();   // delete a record set at deactivation layout
    private BorderLayout    borderLayoutDown     = new BorderLayout();   // jPanelDown layout
    private BorderLayout    borderLayoutBottom   = new BorderLayout();   // jPanelBottomOuter layout

    private Border          border1;      // jPanel border
    private Border          border2;      // jPanelRecord, jPanelZone, jPanelIp, jPanelTtl, jPanelRes, jPanelAzurecli, jPanelDelete border
    private Border          border3;      // etched border
    private Border          border4;      // empty border (center panel)
    private Border          border5;      // empty border (uri, tenant id, file path)

    private JButton         jButtonTuning = new JButton();    // resource tuning parameters button

    private TitledBorder    titledBorderAccount;              // account border title
    private FlowLayout      flowLayout1   = new FlowLayout(); // FlowLayout (tuning button)
    private FlowLayout      flowLayout2   = new FlowLayout();

    /* basic of class design finish */


    /******************************************************************************
       Constructor: TabResDetailWinazuredns - constructor of wizard
    *****************************************************************************/
    public TabResDetailWinazuredns(boolean wiz, String group)
    {
        // clpHead, resName and resType stay null until openCB sets them.
        wizard = wiz;       // local wizard flag setting
        
        try
        {
            jbInit();       // component basic design creation
        }
        catch(Exception e)
        {
            // An exception from jbInit is printed and swallowed, so the constructor returns a
            // partly built panel.
            e.printStackTrace();
        }
    }


    /******************************************************************************
       Constructor: TabResDetailWinazuredns - constructor of configuration
    *****************************************************************************/
    public TabResDetailWinazuredns(CalnotiaHead head, String name, String type)
    {
        // This constructor builds no components. It only stores what getTarget needs, and wizard
        // keeps its default of true.
        clpHead = head;     // access object of top window
        resName = name;     // local resource name setting
        resType = type;     // local resource type setting
    }


    /******************************************************************************
       Function: getTarget - obtaining function of protection resource name
    *****************************************************************************/
    public String[] getTarget()
    {
        // This returns a one-element array holding the record set name read for svName, or null
        // when none is stored. It needs clpHead, resName and resType to be set already.
        String[] ret = { null };
        
        /* access object instance of configuration(resource) */
        CalnotiaCfgRes res = new CalnotiaCfgRes( clpHead.getCfgCluster(), resName, resType);

        /* get record set name */
        String tmpRecord = res.getProperty(pathRecord, svName);

        /* failed */
        if (tmpRecord == null)
        {
            return null;
        }
        ret[0] = tmpRecord;
        
        return ret;
    }
    
    
    /******************************************************************************
       Function: jbInit - component basic design creation
    *****************************************************************************/
    private void jbInit() throws Exception
    {
        /* check border setting */
        border1 = BorderFactory.createEmptyBorder(20,5,5,5);    // jPanel
        border2 = BorderFactory.createEmptyBorder(5,0,5,0);     // jPanelRecord, jPanelzone, jPanelIp, jPanelTtl, jPanelRes
        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));   // etchedBorder
        border4 = BorderFactory.createEmptyBorder(0, 5, 0, 15); // center panel
        border5 = BorderFactory.createEmptyBorder(5, 10, 5, 0); // uri, file path, tenant id

        this.setLayout(borderLayout1);

        gridLayout1.setColumns(1);
        gridLayout1.setRows(1);

        this.add(jPanelUp,       BorderLayout.NORTH);
        jPanelUp.setLayout(gridLayout1);
        // The required-items panel sits in NORTH through a one-cell grid, so it keeps its
        // preferred height.
        jPanelUp.add(jPanel, null);

        this.add(jPanelCenter,   BorderLayout.CENTER);
        jPanelCenter.setLayout(borderLayout2);
        jPanelCenter.setBorder(border4);

        jPanel.setLayout(gridLayout2);
        jPanel.setBorder(border1);

        gridLayout2.setColumns(1);
        // Six rows: record set name, zone name, IP address, a blank row, TTL and resource group
        // name. The rows are filled in the order the panels are added below.
        gridLayout2.setRows(6);

        jLabelRecord.setPreferredSize(new Dimension(170, 24));      // record set name label
        // The 30-pixel dummy labels on the east side match the width of the "sec" label on the TTL
        // line. As a result, all text fields in this group end at the same position.
        jLabelDmy1.setPreferredSize(new Dimension(30, 24));         // dummy line 1

        jLabelRecord.setLabelFor(jTextFieldRecord);                 // set jLabelRecord's label
        jLabelRecord.setText("Record Set Name");

        jPanelRecord.setLayout(borderLayoutRecord);                 // access()->record set name line
        jPanelRecord.setBorder(border2);
        jPanelRecord.add(jLabelRecord,      BorderLayout.WEST );
        jPanelRecord.add(jTextFieldRecord,  BorderLayout.CENTER);
        jPanelRecord.add(jLabelDmy1,        BorderLayout.EAST);
        jPanel.add(jPanelRecord);
        
        jTextFieldRecord.addFocusListener( new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                jTextFieldRecord_focusLost(e);
            }
        });
        jTextFieldRecord.addCaretListener( new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                jTextFieldRecord_caretUpdate(e);
            }
        });

        jLabelZone.setPreferredSize(new Dimension(170, 24));        // zone name label
        jLabelDmy2.setPreferredSize(new Dimension(30, 24));         // dummy line 2
        
        jLabelZone.setLabelFor(jTextFieldZone);                     // set jLabelZone's label
        jLabelZone.setText("Zone Name");
        
        jPanelZone.setLayout(borderLayoutZone);                     // access()->zone name line
        jPanelZone.setBorder(border2);
        jPanelZone.add(jLabelZone,      BorderLayout.WEST );
        jPanelZone.add(jTextFieldZone,  BorderLayout.CENTER);
        jPanelZone.add(jLabelDmy2,      BorderLayout.EAST);
        jPanel.add(jPanelZone);
        
        jTextFieldZone.addFocusListener( new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                jTextFieldZone_focusLost(e);
            }
        });
        jTextFieldZone.addCaretListener( new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                jTextFieldZone_caretUpdate(e);
            }
        });

        jLabelIp.setPreferredSize(new Dimension(170, 24));          // IP address label
        jLabelDmy3.setPreferredSize(new Dimension(30, 24));         // dummy line 3
        
        jLabelIp.setLabelFor(jTextFieldIp);                         // set jLabelIp's label
        jLabelIp.setText("IP Address");
        
        jPanelIp.setLayout(borderLayoutIp);                         // access()->IP address line
        jPanelIp.setBorder(border2);
        jPanelIp.add(jLabelIp,      BorderLayout.WEST );
        jPanelIp.add(jTextFieldIp,  BorderLayout.CENTER);
        jPanelIp.add(jLabelDmy3,    BorderLayout.EAST);
        jPanel.add(jPanelIp);
        
        jTextFieldIp.addFocusListener( new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                jTextFieldIp_focusLost(e);
            }
        });
        jTextFieldIp.addCaretListener( new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                jTextFieldIp_caretUpdate(e);
            }
        });
        
        // jPanelNull fills the fourth grid row and separates the IP address line from the TTL
        // line.
        jPanel.add(jPanelNull);                                     // dummy line 4

        jLabelTtl.setPreferredSize(new Dimension(170, 24));         // TTL label
        // This is kept at the same width as the dummy labels on the other lines of this group.
        jLabelSec.setPreferredSize(new Dimension(30, 24));          // second(s)

        jLabelTtl.setLabelFor(jTextFieldTtl);                       // set jLabelTtl's label
        jLabelTtl.setText("TTL");
        jLabelSec.setText("sec");

        jPanelTtl.setLayout(borderLayoutTtl);                       // access()->TTL line
        jPanelTtl.setBorder(border2);
        jPanelTtl.add(jLabelTtl,      BorderLayout.WEST );
        jPanelTtl.add(jTextFieldTtl,  BorderLayout.CENTER);
        jPanelTtl.add(jLabelSec,      BorderLayout.EAST);
        jPanel.add(jPanelTtl);
        
        jTextFieldTtl.addFocusListener( new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                jTextFieldTtl_focusLost(e);
            }
        });
        jTextFieldTtl.addCaretListener( new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                jTextFieldTtl_caretUpdate(e);
            }
        });

        jLabelRes.setPreferredSize(new Dimension(170, 24));          // resource group label
        jLabelDmy4.setPreferredSize(new Dimension(30, 24));          // dummy line 5
        
        jLabelRes.setLabelFor(jTextFieldRes);                        // set jLabelRes's label
        jLabelRes.setText("Resource Group Name");
        
        jPanelRes.setLayout(borderLayoutRes);                        // access()->resource group line
        jPanelRes.setBorder(border2);
        jPanelRes.add(jLabelRes,      BorderLayout.WEST );
        jPanelRes.add(jTextFieldRes,  BorderLayout.CENTER);
        jPanelRes.add(jLabelDmy4,      BorderLayout.EAST);
        jPanel.add(jPanelRes);
        
        jTextFieldRes.addFocusListener( new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                jTextFieldRes_focusLost(e);
            }
        });
        jTextFieldRes.addCaretListener( new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                jTextFieldRes_caretUpdate(e);
            }
        });

        titledBorderAccount = new TitledBorder(border3, "Account");
        // Placed in NORTH, the Account group keeps its preferred height instead of stretching.
        jPanelCenter.add(jPanelAccount, BorderLayout.NORTH);            // empty panel 2
        jPanelAccount.setLayout(gridLayout3);
        jPanelAccount.setBorder(titledBorderAccount);

        gridLayout3.setColumns(1);
        // Three rows: user URI, tenant ID and service principal file path.
        gridLayout3.setRows(3);

        jLabelUri.setPreferredSize(new Dimension(240, 24));         // user uri label
        jLabelDmy5.setPreferredSize(new Dimension(14, 24));         // dummy line 6

        jLabelUri.setLabelFor(jTextFieldUri);                       // set jLabelUri's label
        jLabelUri.setText("User URI");

        jPanelUri.setLayout(borderLayoutUri);                       // access()->user uri line
        jPanelUri.setBorder(border5);
        jPanelUri.add(jLabelUri, BorderLayout.WEST );
        jPanelUri.add(jTextFieldUri,  BorderLayout.CENTER);
        jPanelUri.add(jLabelDmy5,     BorderLayout.EAST);
        jPanelAccount.add(jPanelUri);
        
        jTextFieldUri.addFocusListener( new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                jTextFieldUri_focusLost(e);
            }
        });
        jTextFieldUri.addCaretListener( new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                jTextFieldUri_caretUpdate(e);
            }
        });
        
        
        jLabelTenant.setPreferredSize(new Dimension(240, 24));      // tenant id label
        jLabelDmy6.setPreferredSize(new Dimension(14, 24));         // dummy line 7

        jLabelTenant.setLabelFor(jTextFieldTenant);                 // set jLabelTenant's label
        jLabelTenant.setText("Tenant ID");

        jPanelTenant.setLayout(borderLayoutTenant);                 // access()->tenant id line
        jPanelTenant.setBorder(border5);
        jPanelTenant.add(jLabelTenant, BorderLayout.WEST );
        jPanelTenant.add(jTextFieldTenant,  BorderLayout.CENTER);
        jPanelTenant.add(jLabelDmy6,        BorderLayout.EAST);
        jPanelAccount.add(jPanelTenant);
        
        jTextFieldTenant.addFocusListener( new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                jTextFieldTenant_focusLost(e);
            }
        });
        jTextFieldTenant.addCaretListener( new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                jTextFieldTenant_caretUpdate(e);
            }
        });


        jLabelFilepath.setPreferredSize(new Dimension(240, 24));    // file path of service principal
        jLabelDmy7.setPreferredSize(new Dimension(14, 24));         // dummy line 8

        jLabelFilepath.setLabelFor(jTextFieldFilepath);             // set jLabelFilepath's label
        jLabelFilepath.setText("File Path of Service Principal");

        jPanelFilepath.setLayout(borderLayoutFilepath);             // access()->file path of service principal line
        jPanelFilepath.setBorder(border5);
        jPanelFilepath.add(jLabelFilepath, BorderLayout.WEST );
        jPanelFilepath.add(jTextFieldFilepath,  BorderLayout.CENTER);
        jPanelFilepath.add(jLabelDmy7,        BorderLayout.EAST);
        jPanelAccount.add(jPanelFilepath);

        jTextFieldFilepath.addFocusListener( new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                jTextFieldFilepath_focusLost(e);
            }
        });
        jTextFieldFilepath.addCaretListener( new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                jTextFieldFilepath_caretUpdate(e);
            }
        });

        jPanelCenter.add(jPanelCenter1, BorderLayout.CENTER);                   // empty panel 3
        jPanelCenter1.setLayout(borderLayout3);
        // jPanelCenter2 sits in the NORTH of a BorderLayout, so it keeps its preferred height
        // instead of filling the center.
        jPanelCenter1.add(jPanelCenter2, BorderLayout.NORTH);                   // empty panel 4
        jPanelCenter2.setLayout(gridLayout4);

        gridLayout4.setColumns(1);
        // Two rows: Azure CLI file path and the delete check box.
        gridLayout4.setRows(2);

        jLabelAzurecli.setPreferredSize(new Dimension(256, 24));    // azure cli file path
        jLabelDmy8.setPreferredSize(new Dimension(20, 24));         // dummy line 9

        jLabelAzurecli.setLabelFor(jTextFieldAzurecli);             // set jLabelAzurecli's label
        jLabelAzurecli.setText("Azure CLI File Path");

        jPanelAzurecli.setLayout(borderLayoutAzurecli);             // access()->azure cli file path line
        jPanelAzurecli.setBorder(border2);
        jPanelAzurecli.add(jLabelAzurecli,      BorderLayout.WEST );
        jPanelAzurecli.add(jTextFieldAzurecli,  BorderLayout.CENTER);
        jPanelAzurecli.add(jLabelDmy8,          BorderLayout.EAST);
        jPanelCenter2.add(jPanelAzurecli);
        
        jTextFieldAzurecli.addFocusListener( new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                jTextFieldAzurecli_focusLost(e);
            }
        });
        jTextFieldAzurecli.addCaretListener( new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                jTextFieldAzurecli_caretUpdate(e);
            }
        });

        /* Delete a record set at deactivation */
        jCheckBoxDelete.setText("Delete a record set at deactivation");

        jPanelDelete.setLayout(borderLayoutDelete);                 // check box display line
        jPanelDelete.setBorder(border2);
        jPanelDelete.add(jCheckBoxDelete, BorderLayout.CENTER);
        jPanelCenter2.add(jPanelDelete);

        jCheckBoxDelete.addItemListener(new ItemListener()
        {
            public void itemStateChanged( ItemEvent e)
            {
                jCheckBoxDelete_stateChanged(e);
            }
        });

        /* tuning button */
        jButtonTuning.setText("Tuning");

        jPanelBottom.setLayout(flowLayout1);
        // This right-aligns the Tuning button at the bottom of the tab.
        flowLayout1.setAlignment(FlowLayout.RIGHT);

        jPanelDown.setLayout(borderLayoutDown);
        jPanelBottomOuter.setLayout(borderLayoutBottom);

        flowLayout2.setAlignment(FlowLayout.RIGHT);

        jPanelBottomOuter.add(jPanelBottom, BorderLayout.SOUTH);
        jPanelBottom.add(jButtonTuning, null);
        jPanelDown.add(jPanelBottomOuter, BorderLayout.CENTER);
        this.add(jPanelDown, BorderLayout.SOUTH);

        jButtonTuning.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonTuning_actionPerformed(e);
            }
        });
        
    }

    /******************************************************************************
       Function: init - member initialize function
    *****************************************************************************/
    private void init()
    {
        /* get i18n property */
        ResourceBundle rb = clpHead.getI18N();

        /* set i18n property */
        // jLabelRecord
        CalnotiaI18N.setBundle( jLabelRecord, rb, this.getClass().toString(), "jLabelRecord" );
        // jLabelZone
        CalnotiaI18N.setBundle( jLabelZone, rb, this.getClass().toString(), "jLabelZone" );
        // jLabelIp
        CalnotiaI18N.setBundle( jLabelIp, rb, this.getClass().toString(), "jLabelIp" );
        // jLabelTtl
        CalnotiaI18N.setBundle( jLabelTtl, rb, this.getClass().toString(), "jLabelTtl" );
        // jLabelSec
        CalnotiaI18N.setBundle( jLabelSec, rb, this.getClass().toString(), "jLabelSec" );
        // jLabelRes
        CalnotiaI18N.setBundle( jLabelRes, rb, this.getClass().toString(), "jLabelRes" );
        // titledBorderAccount
        CalnotiaI18N.setBundle( titledBorderAccount, rb, this.getClass().toString(), "titledBorderAccount" );
        // jLabelUri
        CalnotiaI18N.setBundle( jLabelUri, rb, this.getClass().toString(), "jLabelUri" );
        // jLabelTenant
        CalnotiaI18N.setBundle( jLabelTenant, rb, this.getClass().toString(), "jLabelTenant" );
        // jLabelFilepath
        CalnotiaI18N.setBundle( jLabelFilepath, rb, this.getClass().toString(), "jLabelFilepath" );
        // jLabelAzurecli
        CalnotiaI18N.setBundle( jLabelAzurecli, rb, this.getClass().toString(), "jLabelAzurecli" );
        // jCheckBoxDelete
        CalnotiaI18N.setBundle( jCheckBoxDelete, rb, this.getClass().toString(), "jCheckBoxDelete" );
        // jButtonTuning
        CalnotiaI18N.setBundle( jButtonTuning, rb, this.getClass().toString(), "jButtonTuning" );

        /* text field setting */
        // jTextFieldRecord
        jTextFieldRecord.setDocument( new CalnotiaTextFormat( CalnotiaTextFormat.FmtAscii, CLP_RECORD_LEN ));
        // jTextFieldZone
        jTextFieldZone.setDocument( new CalnotiaTextFormat( CalnotiaTextFormat.FmtAscii, CLP_ZONE_LEN ));
        // jTextFieldIp
        jTextFieldIp.setDocument( new CalnotiaTextFormat( CalnotiaTextFormat.FmtIP0, CLP_IP_LEN ));
        // jTextFieldTtl
        jTextFieldTtl.setDocument( new CalnotiaTextFormat( CalnotiaTextFormat.FmtNumeric, CLP_TTL_LEN ));
        // jTextFieldRes
        jTextFieldRes.setDocument( new CalnotiaTextFormat( CalnotiaTextFormat.FmtAscii, CLP_RES_LEN ));
        // jTextFieldUri
        jTextFieldUri.setDocument( new CalnotiaTextFormat( CalnotiaTextFormat.FmtAscii, CLP_URI_LEN ));
        // jTextFieldTenant
        jTextFieldTenant.setDocument( new CalnotiaTextFormat( CalnotiaTextFormat.FmtAscii, CLP_TENANT_LEN ));
        // jTextFieldFilepath
        jTextFieldFilepath.setDocument( new CalnotiaTextFormat( CalnotiaTextFormat.FmtAscii, CLP_FILEPATH_LEN ));
        // jTextFieldAzurecli
        jTextFieldAzurecli.setDocument( new CalnotiaTextFormat( CalnotiaTextFormat.FmtAscii, CLP_AZURECLI_LEN ));

        /* resource information get */
        CalnotiaCfgRes res = new CalnotiaCfgRes( clpHead.getCfgCluster(), resName, resType);

        /* display field setting */
        String recordDelete = null;
        // The wizard starts from policy defaults. The properties dialog shows the stored
        // configuration instead.
        if( wizard)
        {
            // jTextFieldRecord
            jTextFieldRecord.setText(res.getPolicyProperty(pathRecord));
            // jTextFieldZone
            jTextFieldZone.setText(res.getPolicyProperty(pathZone));
            // jTextFieldIp
            jTextFieldIp.setText(res.getPolicyProperty(pathIp));
            // jTextFieldTtl
            jTextFieldTtl.setText(res.getPolicyProperty(pathTtl));
            // jTextFieldRes
            jTextFieldRes.setText(res.getPolicyProperty(pathRes));
            // jTextFieldUri
            jTextFieldUri.setText(res.getPolicyProperty(pathUri));
            // jTextFieldTenant
            jTextFieldTenant.setText(res.getPolicyProperty(pathTenant));
            // jTextFieldFilepath
            jTextFieldFilepath.setText(res.getPolicyProperty(pathFilepath));
            // jTextFieldAzurecli
            jTextFieldAzurecli.setText(res.getPolicyProperty(pathAzurecli));
            // jCheckBoxDelete
            recordDelete = res.getPolicyProperty(pathDelete);
        }
        else            // properties dialog
        {
            // per-server tab without individual settings
            if (isPerSv && !clpHead.isIndividualPerSv(this))
            {
                setCommonValue();
            }
            else
            {
                // jTextFieldRecord
                jTextFieldRecord.setText(res.getProperty(pathRecord));
                // jTextFieldZone
                jTextFieldZone.setText(res.getProperty(pathZone));
                // jTextFieldIp
                jTextFieldIp.setText(res.getProperty(pathIp, svName));
                // jTextFieldTtl
                jTextFieldTtl.setText(res.getProperty(pathTtl));
                // jTextFieldRes
                jTextFieldRes.setText(res.getProperty(pathRes));
                // jTextFieldUri
                jTextFieldUri.setText(res.getProperty(pathUri));
                // jTextFieldTenant
                jTextFieldTenant.setText(res.getProperty(pathTenant));
                // jTextFieldFilepath
                jTextFieldFilepath.setText(res.getProperty(pathFilepath));
                // jTextFieldAzurecli
                jTextFieldAzurecli.setText(res.getProperty(pathAzurecli));
                // jCheckBoxDelete
                recordDelete = res.getProperty(pathDelete);
            }
        }

        /* backup (for check) */
        textFieldBKRecord   = jTextFieldRecord.getText();           // record set name
        // Together with the line above, these backups are what caretUpdate compares against to
        // decide whether Apply becomes enabled in the properties dialog. jTextFieldIp_focusLost
        // also restores an emptied IP address from textFieldBKIp.
        textFieldBKZone     = jTextFieldZone.getText();             // zone name
        textFieldBKIp       = jTextFieldIp.getText();               // IP address
        textFieldBKTtl      = jTextFieldTtl.getText();              // TTL
        textFieldBKRes      = jTextFieldRes.getText();              // resource group name
        textFieldBKUri      = jTextFieldUri.getText();              // user URI
        textFieldBKTenant   = jTextFieldTenant.getText();           // tenant ID
        textFieldBKFilepath = jTextFieldFilepath.getText();         // file path of service principal
        textFieldBKAzurecli = jTextFieldAzurecli.getText();         // azure CLI file path

        /* record set at deactivation disp */
        if (recordDelete == null || recordDelete.length() == 0)
        {
            // A missing or empty flag counts as off. Any value other than "1" leaves the box
            // unchecked.
            recordDelete = CLP_DELETE_OFF;
        }
        if (recordDelete.equals(CLP_DELETE_ON))
        {
            jCheckBoxDelete.setSelected(true);
        }
        else
        {
            jCheckBoxDelete.setSelected(false);
        }

        /* parent component setting */
        if( wizard)
        {
            parentComp = this;
        }
        else
        {
            parentComp = clpHead.getOwnerDialog(this);
        }

        /* Per-Server tuning */
        if (isPerSv)
        {
            // The per-server tab keeps only the IP address line visible. The common items, the
            // Account group, the Azure CLI and delete lines and the Tuning button are all hidden.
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

    /******************************************************************************
       Function: openCB - processing function of open event
       [in] btn: [Apply] button component
    *****************************************************************************/
    public void openCB( JButton btn, CalnotiaHead head, String name, String type, String serverName)
    {
        /* no button: copy common value only */
        if (btn == null)
        {
            // Without a button, only the IP address is copied from the common tab. tabSv must
            // already be set, and that happens only on an earlier first call that passed a button
            // and a non-empty server name.
            setCommonValue();

            /* [Apply] button disp control */
            if (wizard)
            {
                // This uses the applyBtn stored by an earlier call that passed a button. It is
                // still null if no such call came first.
                applyBtn.setEnabled(this.checkInputData());
            }
            return;
        }

        if (name == null)
        {
            // A null name or type is stored as an empty string.
            resName = "";
        }
        else
        {
            resName = name;
        }

        if (type == null)
        {
            resType = "";
        }
        else
        {
            resType = type;
        }

        // svName is refreshed on every call. The per-server decision below, however, is taken only
        // on the first call.
        svName = serverName;


        /* only first time */
        if (applyBtn == null)
        {
            /* parameter setting */
            applyBtn = btn;
            clpHead = head;
            // A non-empty server name marks this tab as the per-server tab. isPerSv and tabSv are
            // decided here on the first call only, even though svName is refreshed on every call.
            if (serverName != null && serverName.length() > 0)
            {
                isPerSv = true;
                // The cast requires the common tab to be a TabResDetailWinazuredns. setCommonValue
                // reads its jTextFieldIp.
                tabSv = (TabResDetailWinazuredns)clpHead.getCommonTab();
            }
            else
            {
                serverBtn = clpHead.getServerButton();
            }

            /* screen initialization */
            init();

            // This is cleared only after init has run. The setSelected calls inside init therefore
            // reach jCheckBoxDelete_stateChanged while isFirst is still true, and they leave Apply
            // untouched.
            isFirst = false;
        }

        /* field setting enable/disable setting */
        if( wizard)
        {
            applyBtn.setEnabled(this.checkInputData());
            // In the wizard, the record set name field receives focus on every open.
            jTextFieldRecord.requestFocusInWindow();
        }
    }

    /******************************************************************************
       Function: applyBeforeCB - Apply Before processing function
    *****************************************************************************/
    public boolean applyBeforeCB()
    {
        /* input data last update */
        // jTextFieldRecord
        jTextFieldRecord_focusLost(null);
        // jTextFieldZone
        jTextFieldZone_focusLost(null);
        // jTextFieldIp
        jTextFieldIp_focusLost(null);
        // jTextFieldTtl
        jTextFieldTtl_focusLost(null);
        // jTextFieldRes
        jTextFieldRes_focusLost(null);
        // jTextFieldUri
        jTextFieldUri_focusLost(null);
        // jTextFieldTenant
        jTextFieldTenant_focusLost(null);
        // jTextFieldFilepath
        jTextFieldFilepath_focusLost(null);
        // jTextFieldAzurecli
        jTextFieldAzurecli_focusLost(null);

        /* Compulsory item check */
        if (checkInputData() == false)
        {
            // By this point every field has been trimmed by the focusLost calls above. Outside the
            // wizard, an emptied field has also been refilled, from configuration or from the IP
            // backup. So the required-item check sees the text that will be stored.
            return (false);
        }

        /* numeric check */
        if (!CalnotiaUtil.checkNumeric(clpHead, this, clpHead.getTabTitle(false, this), jTextFieldTtl))
        {
            return false;
        }
        // CLP_TTL_LEN allows ten digits, so the field can hold values up to 9999999999, which do
        // not fit in an int. The text is therefore parsed as a long and compared with
        // CLP_TTL_STOP_VALUE. For example, 2147483648 passes the length limit but is refused here
        // with message 35. That message takes three arguments: the lower bound, the upper bound
        // and the TTL label. This parse is reached only after checkInputData and checkNumeric have
        // both returned true.
        if(CLP_TTL_STOP_VALUE < Long.parseLong(jTextFieldTtl.getText()))
        {
            String str[] = new String[3];
            str[0] = Long.toString(CLP_TTL_START_VALUE);
            str[1] = Long.toString(CLP_TTL_STOP_VALUE);
            str[2] = CalnotiaHead.getLabelForMsg(jLabelTtl.getText())[0];
            WinMsgBox.showDialog(clpHead,
                                 clpHead.getOwnerDialog(this),
                                 clpHead.getTabTitle(false, this),
                                 str, 35);
            return false;
        }

        return (true);
    }

    /******************************************************************************
       Function: applyCB - processing function of apply event
    *****************************************************************************/
    public void applyCB()
    {
        /* store backup of jTextField data */
        textFieldBKRecord   = jTextFieldRecord.getText();       // record set name
        // Together with the line above, these backups are reset to the text being applied. After
        // Apply, caretUpdate compares new edits with the values just saved.
        textFieldBKZone     = jTextFieldZone.getText();         // zone name
        textFieldBKIp       = jTextFieldIp.getText();           // IP address
        textFieldBKTtl      = jTextFieldTtl.getText();          // TTL
        textFieldBKRes      = jTextFieldRes.getText();          // resource group name
        textFieldBKUri      = jTextFieldUri.getText();          // user URI
        textFieldBKTenant   = jTextFieldTenant.getText();       // tenant ID
        textFieldBKFilepath = jTextFieldFilepath.getText();     // file path of service principal
        textFieldBKAzurecli = jTextFieldAzurecli.getText();     // azure CLI file path

        /* record set at deactivation */
        String recordDelete = CLP_DELETE_OFF;
        // The box is stored as "1" when selected and "0" otherwise, which matches how init reads
        // it back.
        if (jCheckBoxDelete.isSelected())
        {
            recordDelete = CLP_DELETE_ON;
        }

        /* resource information get */
        CalnotiaCfgRes res = new CalnotiaCfgRes( clpHead.getCfgCluster(), resName, resType);

		/* Common values (other than IP address) are set only outside the Per-server tab */
		if (!isPerSv)
        {
            /* set particular item */
            res.setProperty(pathRecord, jTextFieldRecord.getText());    // record set name
            res.setProperty(pathZone, jTextFieldZone.getText());        // zone name
            res.setProperty(pathTtl, jTextFieldTtl.getText());          // TTL
            res.setProperty(pathRes, jTextFieldRes.getText());          // resource group name
            res.setProperty(pathUri, jTextFieldUri.getText());          // user URI
            res.setProperty(pathTenant, jTextFieldTenant.getText());    // tenant ID
            res.setProperty(pathFilepath, jTextFieldFilepath.getText());// file path of service principal
            res.setProperty(pathAzurecli, jTextFieldAzurecli.getText());// azure CLI file path
            res.setProperty(pathDelete, recordDelete);                  // flag of delete recordset at deactivation
        }
        // The IP address is written by every tab, keyed by svName, which is null on the common
        // tab. The other items are written only by the common tab.
        res.setProperty(pathIp, jTextFieldIp.getText(), svName);        // IP address

        /* wizard mode */
        if( dlgTune != null && wizard == true)
        {
            /* set tuning parameter */
            if (dlgTune.isOK())
            {
                // Tuning values are written here only in the wizard. They are written only if the
                // Tuning dialog was opened at least once and isOK reports true.
                dlgTune.setTuningData(resName, resType);
            }
        }

        /* create monitor resource */
        if( wizard == true && isPerSv == false)
        {
            // A linked azurednsw monitor is created on a wizard apply of the common tab. The
            // per-server tab never creates one.
            CalnotiaCfgClus cfgClus = clpHead.getCfgCluster();

            /* generate resource unique name character string */
            String createMonType = "azurednsw";
            String nm = (CalnotiaReg.makeKey(this.getClass().toString())) + "/" + createMonType;
            // The monitor name prefix is read from policy, under a key built from this class name
            // followed by "/azurednsw".
            nm = cfgClus.getPolicyProperty(nm);

            int i = 1;
            /* search to generate the unused resource name */
            while (cfgClus.isExistMonitor(nm+i))
            {
                // This takes the first free numeric suffix, starting at 1. For example, if
                // <prefix>1 and <prefix>2 already exist, the new monitor is named <prefix>3.
                i ++;
            }
            nm = nm + i;

            /* create new monitor resource */
            cfgClus.createMonitor(nm, createMonType);

            CalnotiaCfgMonRes cfgMon = new CalnotiaCfgMonRes(cfgClus, nm, createMonType);
            // The new monitor starts with an empty comment.
            cfgMon.setProperty("comment", "");

            /* build resource relation */
            TabMonResParamWinazurednsw.setRelation(cfgClus, nm, resName);
        }
    }

    /******************************************************************************
       Function: closeCB - processing function of close event
    *****************************************************************************/
    public boolean closeCB()
    {
        // This tab never refuses a close.
        return (true);
    }

    /******************************************************************************
    *******************************************************************************
       other editing function
    *******************************************************************************
    *****************************************************************************/

	/******************************************************************************
       Function: setCommonValue - display set common value method
    *****************************************************************************/
    private void setCommonValue()
    {
        /* The IP address of the common tab is set. */
        jTextFieldIp.setText(tabSv.jTextFieldIp.getText());
    }

    /******************************************************************************
    *******************************************************************************
       sub-class implement
    *******************************************************************************
    *****************************************************************************/

    /******************************************************************************
       Function: jTextFieldRecord_focusLost - jTextFieldRecord's focus lost function
       [in] e: focus event's object
    *****************************************************************************/
    private void jTextFieldRecord_focusLost(FocusEvent e)
    {
        /* display field data modification  */
        textFields_focusLost(jTextFieldRecord, pathRecord, true);

    }

    /******************************************************************************
       Function: jTextFieldRecord_caretUpdate - jTextFieldRecord's caret update function
       [in] e: caret event's object
    *****************************************************************************/
    private void jTextFieldRecord_caretUpdate(CaretEvent e)
    {
        /* display field  */
        textFields_caretUpdate(jTextFieldRecord, textFieldBKRecord);
    }

    /******************************************************************************
       Function: jTextFieldZone_focusLost - jTextFieldZone's focus lost function
       [in] e: focus event's object
    *****************************************************************************/
    private void jTextFieldZone_focusLost(FocusEvent e)
    {
        /* display field data modification  */
        textFields_focusLost(jTextFieldZone, pathZone, true);

    }

    /******************************************************************************
       Function: jTextFieldZone_caretUpdate - jTextFieldZone's caret update function
       [in] e: caret event's object
    *****************************************************************************/
    private void jTextFieldZone_caretUpdate(CaretEvent e)
    {
        /* display field  */
        textFields_caretUpdate(jTextFieldZone, textFieldBKZone);
    }

    /******************************************************************************
       Function: jTextFieldIp_focusLost - jTextFieldIp's focus lost function
       [in] e: focus event's object
    *****************************************************************************/
    private void jTextFieldIp_focusLost(FocusEvent e)
    {
        /* Surrounding whitespace is deleted from IP address. */
        jTextFieldIp.setText(jTextFieldIp.getText().trim());

        /* At modified dialog, an empty value is restored from the backup */
        if( jTextFieldIp.getText().length() == 0 && wizard == false)
        {
            // Unlike the other fields, an emptied IP address is restored from the backup taken in
            // init or at the last apply. It is not reread from configuration.
            jTextFieldIp.setText(textFieldBKIp);
        }
    }

    /******************************************************************************
       Function: jTextFieldIp_caretUpdate - jTextFieldIp's caret update function
       [in] e: caret event's object
    *****************************************************************************/
    private void jTextFieldIp_caretUpdate(CaretEvent e)
    {
        /* display field  */
        textFields_caretUpdate(jTextFieldIp, textFieldBKIp);
    }

    /******************************************************************************
       Function: jTextFieldTtl_focusLost - jTextFieldTtl's focus lost function
       [in] e: focus event's object
    *****************************************************************************/
    private void jTextFieldTtl_focusLost(FocusEvent e)
    {
        /* display field data modification  */
        textFields_focusLost_wiz(jTextFieldTtl, pathTtl, true);

    }

    /******************************************************************************
       Function: jTextFieldTtl_caretUpdate - jTextFieldTtl's caret update function
       [in] e: caret event's object
    *****************************************************************************/
    private void jTextFieldTtl_caretUpdate(CaretEvent e)
    {
        /* display field  */
        textFields_caretUpdate(jTextFieldTtl, textFieldBKTtl);
    }

    /******************************************************************************
       Function: jTextFieldRes_focusLost - jTextFieldRes's focus lost function
       [in] e: focus event's object
    *****************************************************************************/
    private void jTextFieldRes_focusLost(FocusEvent e)
    {
        /* display field data modification  */
        textFields_focusLost(jTextFieldRes, pathRes, true);

    }

    /******************************************************************************
       Function: jTextFieldRes_caretUpdate - jTextFieldRes's caret update function
       [in] e: caret event's object
    *****************************************************************************/
    private void jTextFieldRes_caretUpdate(CaretEvent e)
    {
        /* display field  */
        textFields_caretUpdate(jTextFieldRes, textFieldBKRes);
    }

    /******************************************************************************
       Function: jTextFieldUri_focusLost - jTextFieldUri's focus lost function
       [in] e: focus event's object
    *****************************************************************************/
    private void jTextFieldUri_focusLost(FocusEvent e)
    {
        /* display field data modification  */
        textFields_focusLost(jTextFieldUri, pathUri, true);

    }

    /******************************************************************************
       Function: jTextFieldUri_caretUpdate - jTextFieldUri's caret update function
       [in] e: caret event's object
    *****************************************************************************/
    private void jTextFieldUri_caretUpdate(CaretEvent e)
    {
        /* display field  */
        textFields_caretUpdate(jTextFieldUri, textFieldBKUri);
    }

    /******************************************************************************
       Function: jTextFieldTenant_focusLost - jTextFieldTenant's focus lost function
       [in] e: focus event's object
    *****************************************************************************/
    private void jTextFieldTenant_focusLost(FocusEvent e)
    {
        /* display field data modification  */
        textFields_focusLost(jTextFieldTenant, pathTenant, true);

    }

    /******************************************************************************
       Function: jTextFieldTenant_caretUpdate - jTextFieldTenant's caret update function
       [in] e: caret event's object
    *****************************************************************************/
    private void jTextFieldTenant_caretUpdate(CaretEvent e)
    {
        /* display field  */
        textFields_caretUpdate(jTextFieldTenant, textFieldBKTenant);
    }

    /******************************************************************************
       Function: jTextFieldFilepath_focusLost - jTextFieldFilepath's focus lost function
       [in] e: focus event's object
    *****************************************************************************/
    private void jTextFieldFilepath_focusLost(FocusEvent e)
    {
        /* display field data modification  */
        textFields_focusLost(jTextFieldFilepath, pathFilepath, true);

    }

    /******************************************************************************
       Function: jTextFieldFilepath_caretUpdate - jTextFieldFilepath's caret update function
       [in] e: caret event's object
    *****************************************************************************/
    private void jTextFieldFilepath_caretUpdate(CaretEvent e)
    {
        /* display field  */
        textFields_caretUpdate(jTextFieldFilepath, textFieldBKFilepath);
    }

    /******************************************************************************
       Function: jTextFieldAzurecli_focusLost - jTextFieldAzurecli's focus lost function
       [in] e: focus event's object
    *****************************************************************************/
    private void jTextFieldAzurecli_focusLost(FocusEvent e)
    {
        /* display field data modification  */
        textFields_focusLost(jTextFieldAzurecli, pathAzurecli, true);

    }

    /******************************************************************************
       Function: jTextFieldAzurecli_caretUpdate - jTextFieldAzurecli's caret update function
       [in] e: caret event's object
    *****************************************************************************/
    private void jTextFieldAzurecli_caretUpdate(CaretEvent e)
    {
        /* display field  */
        textFields_caretUpdate(jTextFieldAzurecli, textFieldBKAzurecli);
    }

    /******************************************************************************
       Function: textFields_focusLost - common textField's focus lost function
       [in] tf: jTextField object
       [in] confPath: configuration file path
       [in] isNotNull: true->Null inhibition; false->Null grant
    *****************************************************************************/
    private void textFields_focusLost(JTextField tf, String confPath, boolean isNotNull)
    {
        /* Invalid cyphers (blank, tab, line feed, etc.) are deleted. */
        tf.setText(tf.getText().trim());

        /* When Null is permitted, nothing more is done */
        if( isNotNull == false)
        {
            return;
        }

        /* At modified dialog, Null display protection (former value display) is processed. */
        if( tf.getText().length() == 0 && wizard == false)
        {
            /* resource information get */
            CalnotiaCfgRes res = new CalnotiaCfgRes( clpHead.getCfgCluster(), resName, resType);

            // The former value is read from the common path only, without a server name.
            tf.setText(res.getProperty(confPath));
        }
    }

    /******************************************************************************
       Function: textFields_focusLost_wiz - common textField's focus lost function
       [in] tf: jTextField object
       [in] confPath: configuration file path
       [in] isNotNull: true->Null inhibition; false->Null grant
    *****************************************************************************/
    private void textFields_focusLost_wiz(JTextField tf, String confPath, boolean isNotNull)
    {
        /* Invalid cyphers (blank, tab, line feed, etc.) are deleted. */
        tf.setText(tf.getText().trim());

        /* When Null is permitted, nothing more is done */
        if( isNotNull == false)
        {
            return;
        }

        /* resource information get */
        CalnotiaCfgRes res = new CalnotiaCfgRes( clpHead.getCfgCluster(), resName, resType);

        /* Null display protection (former value, or default value at wizard) is processed. */
        if( tf.getText().length() == 0)
        {
            // Only the TTL field uses this variant. In the wizard, an emptied TTL is refilled with
            // the policy default instead of a stored value.
            if( wizard == false)
            {
                tf.setText(res.getProperty(confPath));
            }
            else
            {
                tf.setText(res.getPolicyProperty(confPath));
                // Apply is re-evaluated because the refilled TTL can complete the required items.
                // This line is reached only in the wizard, where applyBtn must already be set.
                applyBtn.setEnabled(this.checkInputData());
            }
        }
    }

    /******************************************************************************
       Function: textFields_caretUpdate - common textField's caret update function
       [in] tf: jTextField object
       [in] textFieldBK: backup of jTextField
    *****************************************************************************/
    private void textFields_caretUpdate(JTextField tf, String textFieldBK)
    {
        /* Ignored when the field has no focus (not a keyboard input) */
        if (!tf.isFocusOwner())
        {
            return;
        }

        // In the wizard, Apply follows the required-item check, so it can also be disabled again
        // here.
        if (wizard)
        {
            /* [Apply] button activation */
            applyBtn.setEnabled(this.checkInputData());
        }
        /* At modified dialog, apply button disp processing */
        else if (!tf.getText().equals(textFieldBK))
        {
            // In the properties dialog, a change only ever enables Apply. Typing the backup text
            // back in does not disable it again.
            applyBtn.setEnabled(true);
        }
    }

    /******************************************************************************
       Function: jCheckBoxDelete_stateChanged - jCheckBoxDelete state change method
       [in] e: item event object
    *****************************************************************************/
    public void jCheckBoxDelete_stateChanged( ItemEvent e)
    {
        /* Invalid at initial display */
        if (isFirst == true)
        {
            // This skips the setSelected calls that init makes before isFirst is cleared.
            return;
        }

        /* At modified dialog, apply button disp processing */
        if (wizard == false)
        {
            // In the wizard, the check box is not a required item, so the Apply state is left as
            // it is.
            applyBtn.setEnabled(true);
        }
    }

    /******************************************************************************
       Function: jButtonTuning_actionPerformed - jButtonTuning button action event
       [in] e: button event
    *****************************************************************************/
    public void jButtonTuning_actionPerformed(ActionEvent e)
    {
        /* in case of wizard */
        if( wizard == true)
        {
            /* first time */
            if( dlgTune == null)
            {
                // In the wizard, one dialog instance is built on the first click and reused on
                // later clicks. Its contents therefore persist until applyCB reads them. In the
                // properties dialog, a new instance is built on every click.
                dlgTune = new PropResDetailTurnAzuredns( clpHead.getOwnerDialog(this),
                                                     clpHead, resName, resType, wizard, svName);
            }
        }
        else
        {
            /* always */
            dlgTune = new PropResDetailTurnAzuredns( clpHead.getOwnerDialog(this),
                                                 clpHead, resName, resType, wizard, svName);
        }

        /* dialog display */
        clpHead.showDialog(clpHead.getOwnerDialog(this), dlgTune);
    }

    /******************************************************************************
       Function: checkInputData - Compulsory input item check
       [out] true: All compulsory items input finished
             false: In case of in-complete input item
    *****************************************************************************/
    private boolean checkInputData()
    {
        /* Per-Server tuning */
        if (!isPerSv) {
            // The common tab requires all nine text fields to be filled. Text made only of
            // whitespace counts as empty.
            if (jTextFieldRecord.getText()    == null || jTextFieldRecord.getText().trim().length()    == 0 ||
                jTextFieldZone.getText()      == null || jTextFieldZone.getText().trim().length()      == 0 ||
                jTextFieldIp.getText()        == null || jTextFieldIp.getText().trim().length()        == 0 ||
                jTextFieldTtl.getText()       == null || jTextFieldTtl.getText().trim().length()       == 0 ||
                jTextFieldRes.getText()       == null || jTextFieldRes.getText().trim().length()       == 0 ||
                jTextFieldUri.getText()       == null || jTextFieldUri.getText().trim().length()       == 0 ||
                jTextFieldTenant.getText()    == null || jTextFieldTenant.getText().trim().length()    == 0 ||
                jTextFieldFilepath.getText()  == null || jTextFieldFilepath.getText().trim().length()  == 0 ||
                jTextFieldAzurecli.getText()  == null || jTextFieldAzurecli.getText().trim().length()  == 0)
            {
                clpHead.LOG( 32, svName + " : " + false);
                // The result returned is whatever clpHead.checkInputDataPerSv gives back after
                // being told this tab's outcome for svName. It is not the local outcome itself.
                return (clpHead.checkInputDataPerSv(svName, false));
            }
        } else {
            // The per-server tab shows only the IP address, so only that field is required.
            if (jTextFieldIp.getText()        == null || jTextFieldIp.getText().trim().length()        == 0)
            {
                clpHead.LOG( 32, svName + " : " + false);
                return (clpHead.checkInputDataPerSv(svName, false));
            }
        }
        
        clpHead.LOG( 32, svName + " : " + true);
        return (clpHead.checkInputDataPerSv(svName, true));
    }

    /* class definition finish */

}
