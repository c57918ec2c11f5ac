/*
 * Swing window that lists license hosts and their features in a tree and lets the user check a
 * feature out for a number of days or check it back in. The constructor does all the work: it
 * loads the resource bundle and image folder, sizes the frame and calls init(). init() builds the
 * button panel, which creates the duration field. It then calls initVars, which needs that field
 * and creates the tree, and then setUpUI, which needs the tree and fills it from the resolved
 * server string. Tree selection drives which of the check-out and check-in buttons is enabled, and
 * those buttons act on the lead selected node.
 */
package com.qualara.licensing;

import com.qualara.licensing.resources.CommuterResBundle;
import com.qualara.licensing.resources.ResUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Licensing Common\r\n\r\n© Copyright Example Corp. 2004, 2011\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class CommuterLicenseMainFrame extends JFrame 
			  implements TreeSelectionListener,
			  			 ItemListener,
			  			 TreeExpansionListener
{
	
	/**
	 * Hard upper bound for mMaxDuration, applied in initVars whatever
	 * CommuterHelper.getCommMaxLife returns.
	 */
	public static final int ABSOLUTE_MAX = 30;
	/**
	 * Fallback used when neither the environment variable nor the stored setting supplies a
	 * duration; the clamp in initVars still applies to it.
	 */
	public static final String DEFAULT_DURATION = "3";
	/**
	 * The first call runs the whole constructor, including server lookup and tree building, so any
	 * error dialog from buildTree appears during this call.
	 */
	public static CommuterLicenseMainFrame instance(){
		if (mCommuterLicenseMainFrame == null){
			mCommuterLicenseMainFrame = new CommuterLicenseMainFrame();
			mCommuterLicenseMainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		}
		return mCommuterLicenseMainFrame;
	}	
	
	public void showErrorDialog (String errMsg){
		JOptionPane.showMessageDialog(this, errMsg, getTitle(), JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Looks up the file name for the key in this frame's bundle and appends it to the image
	 * folder; the constructor assigns both fields before its first call here, the frame icon.
	 */
	public URL getResImageURL(String key) {
		assert(mImageFilePath != null);
		String fileName = ResUtil.getString(mResBundle, key);
		return ResUtil.getImageResourceFullPath(mImageFilePath + fileName);
	}
	
	/**
	 * Returns the clamped value set by initVars, or 7 if initVars has not run yet.
	 */
	public static int getMaxDuration() {
		return mMaxDuration;
	}
	/**
	 * Enables exactly one of the check-in and check-out buttons, based on whether the selected
	 * feature node is checked out. A host node leaves the buttons as they were, and a cleared
	 * selection (null path) disables both.
	 */
	public void valueChanged(TreeSelectionEvent e) {
		if (e.getSource().equals(mTree)){
			TreePath path = e.getNewLeadSelectionPath();
			if (path !=null) {
				DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)path.getLastPathComponent();
				if (currentNode instanceof CommuterFeatureTreeNode){
					CommuterFeatureTreeNode commNode = (CommuterFeatureTreeNode) currentNode;
					if (commNode.isCheckout() == false){
						mCheckInButton.setEnabled(false);
						mCheckOutButton.setEnabled(true);
					}
					else {
						mCheckInButton.setEnabled(true);
						mCheckOutButton.setEnabled(false);
					}
				}
			}
			else {
				mCheckInButton.setEnabled(false);
				mCheckOutButton.setEnabled(false);
			}
		}
		// Replaces the selection with just the new lead path, so with discontiguous selection mode
		// the selection still collapses to the single node that the check-in and check-out actions
		// read.
		mTree.setSelectionPath(e.getNewLeadSelectionPath());
	}
	public void treeExpanded(TreeExpansionEvent event)
	{
	// this event is called when tree is expand
	}
	public void treeCollapsed(TreeExpansionEvent event)
	{
	// this event is called when tree is collapsed
	}
		
	public void itemStateChanged(ItemEvent e) {
	}
	
	@Deprecated
	public void valueChanged(ListSelectionEvent e) {
	}
	
	/**
	 * Clamps and fills the duration, resolves the server and creates the tree. For example,
	 * getCommMaxLife returning 45 gives a maximum of 30; a duration of "10" against a maximum of 7
	 * becomes "7"; and a non-numeric duration such as "abc" also becomes the maximum.
	 */
	protected void initVars()
	{
		mMaxDuration = CommuterHelper.getCommMaxLife();
		if (mMaxDuration > ABSOLUTE_MAX)
			mMaxDuration = ABSOLUTE_MAX;

		// A non-empty environment value takes precedence over the stored setting and is trimmed
		// before it is parsed.
		String defDuration = System.getenv("SPSS_COMMUTE_DEFAULT_DUR");
		if (defDuration != null && !defDuration.equals(""))
		{
			mDuration = defDuration.trim();
		}
		else
		{
			// Get configuration settings
	        mDuration = CommuterHelper.getSettingString("duration", DEFAULT_DURATION);
		}
        // initialize and check mDuration default values
        try {
        	if (Integer.parseInt(mDuration) > mMaxDuration) {
        		mDuration = Integer.toString(mMaxDuration);
        	}
        }
	    catch(NumberFormatException e) {
	    	mDuration = Integer.toString(mMaxDuration);
	    }
	    // mDurationTextField must already exist; setupCmdButtonPanel creates it earlier in init().
	    mDurationTextField.setText(mDuration);
	    		        
		// Server resolution order: daemon host string, then redundant hosts string, then the
		// LSHOST environment variable, with "no-net" treated as no server. isRedundantHosts is set
		// once the first lookup fails and stays set, and it decides which host list buildTree
		// reads.
		mServer = CommuterHelper.getServerDaemonHostString();
		if(mServer==null || mServer.length()==0 || mServer.equals("no-net")) {
			mServer = CommuterHelper.getRedundantHostsString();
			isRedundantHosts = true;	
			if (mServer==null || mServer.length()==0 || mServer.equals("no-net")) {
			
				String lsHost = System.getenv("LSHOST");
				if (lsHost != null) {
					mServer = lsHost;
				}
			}			
		}
	    // The tree is created here because treePanel and buildTree, both run later from setUpUI,
	    // use mTree.
	    mTree = new JTree();
        ToolTipManager.sharedInstance().registerComponent(mTree);    
        mTree.addTreeSelectionListener(this);
		mTree.addTreeExpansionListener(this);
		// A toggle count of 100 means ordinary double-clicks do not expand or collapse nodes.
		mTree.setToggleClickCount(100);

		// The renderer chooses an icon per node anyway, so these defaults matter only to code that
		// reads them from the renderer.
		DefaultTreeCellRenderer treeRenderer = new CommuterTreeCellRenderer();
		
		treeRenderer.setOpenIcon(new ImageIcon(getResImageURL("IDS_HOSTNODE_TREE_IMG")));
		treeRenderer.setClosedIcon(new ImageIcon(getResImageURL("IDS_HOSTNODE_TREE_IMG")));
		treeRenderer.setLeafIcon(new ImageIcon(getResImageURL("IDS_HOSTNODE_TREE_IMG")));
		mTree.setCellRenderer(treeRenderer);
	}
	
	/**
	 * Order matters: the button panel must exist before initVars writes the duration field, and
	 * initVars must create mTree before setUpUI lays it out. When the duration field is created,
	 * mDuration is still null, so the field is empty until initVars fills it.
	 */
	protected void init(){
		JPanel mainPanel = new JPanel(new BorderLayout(), false);
		String osTypeStr = System.getProperty("os.name", "Windows").toLowerCase();
		Insets dialogInsets = getStandardDialogInsets();
		if(osTypeStr.startsWith("mac"))		
			dialogInsets.bottom = 14;
		mainPanel.setBorder(new EmptyBorder(dialogInsets));
		mainPanel.setOpaque(true);
		
		JPanel viewPanel = new JPanel(new GridBagLayout(), true);
		mainPanel.add(viewPanel, BorderLayout.CENTER);

		JPanel cmdButtonPanel = setupCmdButtonPanel();
		if (cmdButtonPanel != null)
		{
			normalizeButtonWidths(cmdButtonPanel);
			boolean lowerCmdButtons = areCommandButtonsBelow();
			// sLowerCommandButtons defaults to true, so the buttons go to the south edge unless it
			// was changed.
			mainPanel.add(cmdButtonPanel, lowerCmdButtons ? BorderLayout.SOUTH : BorderLayout.EAST);
		}
		setContentPane(mainPanel);
			
		initVars();
		setUpUI(viewPanel);
		pack();
	}
	
	/**
	 * Puts the tree panel in a 6 by 5 cell area, fills the tree and expands the first host. Both
	 * buttons are disabled because nothing is selected yet.
	 */
	public void setUpUI(JPanel viewPanel)
	{
		// The method setUpUI does not invoke the method pack() after it's done, so you will have to 
		// do it by yourself wherever it is invoked. (pack() does work to layout the components)
		GridBagConstraints gbc = new GridBagConstraints();
		int anchor = GridBagConstraints.FIRST_LINE_START;
			
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;

        final int gap = 8;
		Insets insets = new Insets(gap, gap, 0, gap);

		insets.left = 0;
		addUsingGBL(viewPanel, treePanel(), gbc, 0, 0, 6, 5, anchor, insets);

		// removeAll clears child components of the JTree, not tree nodes; buildTree replaces the
		// model itself.
		mTree.removeAll();
		buildTree();
		// The root is hidden, so row 0 is the first host node, or null if the tree is empty.
		mTree.expandPath(mTree.getPathForRow(0));

		mCheckOutButton.setEnabled(false);
		mCheckInButton.setEnabled(false);
	}	
	
	/**
	 * Mutates the caller's GridBagConstraints in place, so those values stay set for the caller's
	 * next add; null insets become all zeros.
	 */
	public static void addUsingGBL(Container parent, JComponent component, GridBagConstraints gbc, int x, int y, int w, int h, int anchor, Insets insets)
	{
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = w;
		gbc.gridheight = h;
		gbc.anchor = anchor;
		if (insets == null)
			gbc.insets = new Insets(0, 0, 0, 0);
		else
			gbc.insets = insets;
		parent.add(component, gbc);	
	}
	
	public static Insets getStandardDialogInsets()
	{
		// insets for dialogs
		return DIALOG_INSETS;
	}

	public static boolean areCommandButtonsBelow()
	{
		return sLowerCommandButtons;
	}
	
	@Deprecated
	public static void setLowerCommandButtons(boolean lowerCommandButtons)
	{
		sLowerCommandButtons = lowerCommandButtons;
	}
	
	/**
	 * Two passes: find the widest preferred width among direct JButton children, never less than
	 * 40, then fix every button's preferred, minimum and maximum size to it. For example, widths
	 * 60, 85 and 50 all become 85. Other components, such as the label and text field, are
	 * untouched.
	 */
	public static void normalizeButtonWidths(JPanel parentPanel)
	{
		int nMaxWidth = getPushbuttonMinWidth();

		// Determine the longest button...
		for (Component c : parentPanel.getComponents())
		{
			if (c instanceof JButton)
			{
				JButton button = (JButton)c;
				int width = button.getPreferredSize().width;
				nMaxWidth = (nMaxWidth > width ? nMaxWidth : width);
			}
		}

		// Extend all buttons to that width...
		for (Component c : parentPanel.getComponents())
		{
			if (c instanceof JButton)
			{
				JButton button = (JButton)c;
				Dimension dim = button.getPreferredSize();
				dim.width = nMaxWidth;
				button.setPreferredSize(dim);
				button.setMaximumSize(dim);
				button.setMinimumSize(dim);
			}
		}
	}
	
	public static int getPushbuttonMinWidth()
	{
		return PUSHBUTTON_MIN_WIDTH;
	}

	/**
	 * instance() has already built the tree by the time the frame is shown. If buildTree found no
	 * server it set mExitStatus and showed its error, so the window is disposed right after it
	 * appears.
	 */
	public static void main(String[] args) {
		instance().setVisible(true);
		if (mExitStatus)
			instance().dispose();
	}
	
	/**
	 * Waits up to 3000 ms; a failed lookup or I/O error prints to stderr and returns false.
	 */
	@Deprecated
	public boolean isServerReachable(String serverName)
	{
		boolean isReach = false;
		try 
		{
			InetAddress address = InetAddress.getByName(serverName);
			isReach = address.isReachable(3000);
		} 
		catch (UnknownHostException e)
		{
			System.err.println("Unable to lookup " + serverName);
		}
		catch (IOException e)
		{
			System.err.println("Unable to reach " + serverName);
		}
		return isReach;
	}
	
	/**
	 * Size is a third of the screen width by half its height, raised to at least 600 by 550. For
	 * example, 1920 by 1080 gives 640 by 540, which becomes 640 by 550. The location is a third of
	 * the way across and down the screen.
	 */
	private CommuterLicenseMainFrame() {
		super(ResUtil.getString("IDS_TITLE"));
		mResBundle = ResUtil.getBundle(CommuterResBundle.getDefaultResourceBundleName(), ResUtil.getLocale());
		mImageFilePath = CommuterResBundle.getImageFolder();
		// Set the image/icon for dialog window frame.
		this.setIconImage(Toolkit.getDefaultToolkit().createImage(getResImageURL("IDS_DIALOG_IMG")));
		setLocation(Toolkit.getDefaultToolkit().getScreenSize().width/3, Toolkit.getDefaultToolkit().getScreenSize().height/3);
		final int dialogWidth = Toolkit.getDefaultToolkit().getScreenSize().width/3;
		final int dialogHeight = Toolkit.getDefaultToolkit().getScreenSize().height/2;
		
        setPreferredSize(new Dimension((dialogWidth > 600) ? dialogWidth : 600, (dialogHeight > 550) ? dialogHeight : 550));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		init();
	}
	
	/**
	 * Hides the root so the hosts appear as top-level rows with expand handles. The scroll pane is
	 * fixed at 500 by 400 minimum and preferred size and has an 8-pixel gap on the left, right and
	 * bottom.
	 */
	private JPanel treePanel() {
		JPanel panel = new JPanel(true);
		panel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		int anchor = GridBagConstraints.FIRST_LINE_START;
		final int gap = MAIN_BUTTON_GAP;
		mTree.setRootVisible(false);
		mTree.setShowsRootHandles(true);
		JScrollPane treePane = new JScrollPane(mTree);
		
    	treePane.setMinimumSize(new Dimension(500, 400));
    	treePane.setPreferredSize(new Dimension(500, 400));
    	
		Insets insets = new Insets(0, gap, 0, gap);
    	
    	gbc.weightx = 1.0;
    	gbc.weighty = 1.0;
    	insets.bottom = gap;
    	gbc.fill = GridBagConstraints.BOTH;
		addUsingGBL(panel, treePane, gbc, 0, 1, 3, 3, anchor, insets);
		return panel;
    }
	
	/**
	 * The horizontal gap of the FlowLayout is BUTTON_INSETS left plus right, 2 + 2 = 4.
	 */
	private JPanel setupCmdButtonPanel() {
		JPanel cmdPanel = new JPanel(true);
		Insets buttonInsets = BUTTON_INSETS;
		cmdPanel.setBorder(new EmptyBorder(8, 0, 0, 0));
		final int horzMargin = buttonInsets.left + buttonInsets.right;
		
		JLabel durationLabel = new JLabel(ResUtil.getString("IDS_DURATION_LABEL"));
		cmdPanel.add(durationLabel);
		mDurationTextField = new JTextField(mDuration, 4);
		mDurationTextField.setEditable(true);
		cmdPanel.add(mDurationTextField);
		
		JButton exitButton = new JButton(new ExitAction());
		getRootPane().setDefaultButton(exitButton);

		mCheckOutButton = new JButton(new CheckOutAction());
		mCheckInButton = new JButton(new CheckInAction());
		
		FlowLayout layout = new FlowLayout(FlowLayout.CENTER, horzMargin, 0);
		cmdPanel.setLayout(layout);
		cmdPanel.add(mCheckOutButton);
		cmdPanel.add(mCheckInButton);
		cmdPanel.add(exitButton);
		
		// This second setDefaultButton call replaces the first, so Enter triggers check-out rather
		// than exit.
		getRootPane().setDefaultButton(mCheckOutButton);
		return cmdPanel;
	}
	
	/**
	 * Starts from a model with a null root, so the tree shows nothing when no server is known. In
	 * that case it shows an error and sets mExitStatus; on macOS the message includes the path of
	 * commutelicense.ini under the mac_activation.home folder.
	 */
	private void buildTree() {
		mTree.setDragEnabled(true);
		DefaultTreeModel treeModel = new DefaultTreeModel(null);
		mTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);	
		mTree.setModel(treeModel);
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();
				
		if(mServer==null || mServer.length()==0 || mServer.equals("no-net"))
		{
			String osTypeStr = System.getProperty("os.name", "Windows").toLowerCase();
			if(osTypeStr.contains("mac")) {
				File activationFolderFile = new File(System.getProperty("mac_activation.home"));

				   String activationFolderPath ="";
				   // If the canonical path cannot be resolved, the empty prefix is kept and the
				   // message shows just the file name after a separator.
				   try {
					   activationFolderPath = activationFolderFile.getCanonicalPath();
					  }
				   catch(IOException e) {
					   e.printStackTrace();
					  }

				   String iniFilePath = activationFolderPath + File.separator + "commutelicense.ini";
			    final String message = MessageFormat.format(ResUtil.getString("IDS_ERR_NO_ENV_MAC"), iniFilePath);
			    showErrorDialog(message);
			}
			else {
			    showErrorDialog(ResUtil.getString("IDS_ERR_NO_ENV"));
			}
		    mExitStatus = true;
		}
		else
		{
			Vector<String> hostnames;
	        if (isRedundantHosts) {
	        	hostnames = CommuterHelper.getLicenseRedundantHostsString();
	        } else {
	    		hostnames = CommuterHelper.getLicenseDaemonHostString();
	        }
	        // Entries equal to "no-net" are skipped. Each other host adds its subtree under the
	        // same root, and the model is reset to that root after each host, so the final model
	        // holds every host added.
	        for (String hostname : hostnames) {
	            if (!hostname.equals("no-net")) {
					CommuterHostTreeNode.generateCommuterHostTreeNode(hostname, root);
					treeModel = new DefaultTreeModel(root);
					mTree.setModel(treeModel);
					mTree.requestFocus();
	            }
	        }
			
			// Expands every node one level below each host, which also makes the host rows
			// themselves expanded and visible.
			Enumeration nodes = root.children();
			while( nodes.hasMoreElements()) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
				Enumeration childs = node.children();
				while(childs.hasMoreElements()) {
					mTree.expandPath(new TreePath(((DefaultMutableTreeNode) childs.nextElement()).getPath() ));
				}
			}
		}
	}
	
    /**
     * Picks the icon by node state: a checked-out feature that isOutThere gets the out-there
     * image, another checked-out feature gets the checkout image, an unchecked-out feature gets
     * the empty image, and every other node gets the host image. updateProductName runs on each
     * render pass.
     */
    class CommuterTreeCellRenderer extends DefaultTreeCellRenderer
    {

		@Override
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
				boolean leaf, int row, boolean hasFocus) {

			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
					row, hasFocus);
			if(value instanceof CommuterFeatureTreeNode) {
				CommuterFeatureTreeNode jNode = (CommuterFeatureTreeNode) value;
				
				jNode.updateProductName();
				if (jNode.isCheckout()) {
					if (jNode.isOutThere()){
						setIcon(new ImageIcon(getResImageURL("IDS_OUTTHERE_TREE_IMG")));
					}
					else {
						setIcon(new ImageIcon(getResImageURL("IDS_CHECKOUT_TREE_IMG")));
					}					
				}
				else {
					setIcon(new ImageIcon(getResImageURL("IDS_EMPTY_TREE_IMG")));
				}					
				
			}
			else {
				setIcon(new ImageIcon(getResImageURL("IDS_HOSTNODE_TREE_IMG")));				
			}
			return this;
		}    	
    }

	/**
	 * Disposing the frame is the only action; nothing is checked in first.
	 */
	private class ExitAction extends AbstractAction {
		ExitAction() { putValue("Name",ResUtil.getString("IDS_EXIT")); }
		public void actionPerformed(ActionEvent e) { 
			dispose();	
		}
	} 
	
	/**
	 * Acts on the lead selected node. It swaps the button states only when the node was checked
	 * out and checkInFeature returns true, then repaints so the renderer shows the new icon.
	 */
	private class CheckInAction extends AbstractAction {
		CheckInAction() { putValue("Name",ResUtil.getString("IDS_CHECKIN")); }
		public void actionPerformed(ActionEvent e) { 
			TreePath path = mTree.getLeadSelectionPath();
			DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)path.getLastPathComponent();
			if (currentNode instanceof CommuterFeatureTreeNode){
				CommuterFeatureTreeNode commNode = (CommuterFeatureTreeNode) currentNode;
				if ((commNode.isCheckout() == true) && (commNode.checkInFeature()))	{
					mCheckInButton.setEnabled(false);
					mCheckOutButton.setEnabled(true);
				}
			}
			mTree.repaint();
		}
	} 
	
	/**
	 * Passes the duration field's text exactly as typed; the clamp in initVars applies only to the
	 * initial value. The buttons swap only when checkOutFeature returns true.
	 */
	private class CheckOutAction extends AbstractAction {
		CheckOutAction() { putValue("Name",ResUtil.getString("IDS_CHECKOUT")); }
		public void actionPerformed(ActionEvent e) { 
			String duration = mDurationTextField.getText();
			TreePath path = mTree.getLeadSelectionPath();
			DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)path.getLastPathComponent();
			if (currentNode instanceof CommuterFeatureTreeNode){
				CommuterFeatureTreeNode commNode = (CommuterFeatureTreeNode) currentNode;
				if ((commNode.isCheckout() == false) && (commNode.checkOutFeature(duration))){
					mCheckInButton.setEnabled(true);
					mCheckOutButton.setEnabled(false);
				}
			}
			mTree.repaint();
		}
	} 	
	
	/**
	 * Resolved server string from initVars; null or empty means buildTree reports an error instead
	 * of listing hosts.
	 */
	private String mServer = null;
	private String mDuration = null;
	/**
	 * Static, so getMaxDuration can read it without an instance; it holds 7 until initVars clamps
	 * it.
	 */
	private static int mMaxDuration = 7;
	private JButton mCheckOutButton;
	private JButton mCheckInButton;
	private JTextField mDurationTextField;
	private JTree mTree;
	private ResourceBundle mResBundle = null;
	private String mImageFilePath = null;    		
	
	

	private static CommuterLicenseMainFrame mCommuterLicenseMainFrame = null;

	private static final int MAIN_BUTTON_GAP = 8;
	private static final Insets BUTTON_INSETS = new Insets(1, 2, 1, 2);
	@SuppressWarnings("unused")
	private static final int COMPONENT_GROUP_GAP = 8;
	/**
	 * Read by areCommandButtonsBelow when init places the button panel.
	 */
	private static boolean sLowerCommandButtons = true;
	private static final Insets DIALOG_INSETS = new Insets(10, 10, 10, 10);
	private static final int PUSHBUTTON_MIN_WIDTH = 40;
	private static final long serialVersionUID = 1L;
	/**
	 * Set by buildTree when no server is available; main disposes the window once it has been
	 * shown.
	 */
	private static boolean mExitStatus = false;
	/**
	 * Chooses between the redundant-hosts list and the daemon-host list in buildTree.
	 */
	private static boolean isRedundantHosts = false;
	
}
