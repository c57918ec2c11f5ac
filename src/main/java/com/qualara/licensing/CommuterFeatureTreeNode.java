/*
 * A Swing tree node for one licensed feature under a commuter host node; it checks commuter
 * licenses out and in through the CommuterLicenseLibrary singleton and rebuilds its own label.
 * Checkout walks upward: a child feature node first makes sure its parent feature node is checked
 * out. Check-in walks downward: checked-out children are returned before the node itself. Each
 * operation initializes the library and points it at the host named by the parent host node's user
 * object. On success it reloads this node's FeatureInfo and then refreshes the label. The
 * mCheckoutStatus flag is the state both directions read.
 */
package com.qualara.licensing;

import com.qualara.licensing.resources.ResUtil;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

@Copyright
	( "\r\n" + 
	"\r\n" + 
	"Licensed Materials - Property of Example Corp\r\n" + 
	"\r\n" + 
	"Example Corp SPSS Products: Licensing Common\r\n" + 
	"\r\n" + 
    "\u00A9 Copyright Example Corp. 2004, 2011\r\n"+
	"\r\n" +   
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
	"Schedule Contract with Example Corp.\r\n" + 
	"\r\n"
	)
public class CommuterFeatureTreeNode extends DefaultMutableTreeNode {

	private FeatureInfo mFeatureInfo = null;
	private String mFeatureName = null;
	// Unit index passed to VLSgetFeatureInfo, stored as the constructor's unit argument minus one,
	// so 1 becomes 0.
	private int mUnit = 0;
	private boolean mCheckoutStatus = false;
	private boolean mOutThere = false;
	private CommuterHostTreeNode mParentHostNode = null;
	// When true, checkOutFeature does not reject out-of-range durations; it clamps values above
	// the maximum instead.
	private static boolean SPSSCOMMUTE_FULL = false;

	// The parent must be a CommuterHostTreeNode or the cast throws; the node starts with text as
	// its label until updateProductName replaces it.
	CommuterFeatureTreeNode(DefaultMutableTreeNode parentNode, String text, FeatureInfo fi, int unit) {
		super(text);
		mParentHostNode = (CommuterHostTreeNode)parentNode;
		mFeatureInfo = fi;
		mFeatureName = CommuterHelper.getProductFeatureString(mFeatureInfo.feature_name, mFeatureInfo.feature_name);
		mUnit = unit - 1;
	}

	// Builds the label from numeric strings, so a non-numeric name or version throws
	// NumberFormatException. Example: feature "1200", version "190", 2 keys left and 3 commuted
	// gives "Name (1200) 19.0 (2 out of 5 left)".
	public void updateProductName() {
		long featureName = Long.parseLong(mFeatureInfo.feature_name);
		int version = Integer.parseInt(mFeatureInfo.version);
		int units = mFeatureInfo.commuter_keys_left + mFeatureInfo.commuted_keys;
		int unitsLeft = mFeatureInfo.commuter_keys_left;
		setUserObject(
			mFeatureName 
			+ " (" + featureName + ") " + (version / 10) + "." + (version % 10)
			+ " " + "(" + unitsLeft + " out of " + units + " left" + ")"
		);
	}

    /*
    *  Checks out the feature for the given number of days. A return value of 0 or 81
    *  from VLSgetAndInstallCommuterCode() counts as a successful checkout; any other
    *  value shows IDS_ERR_CHECKOUT with the returned code.
    */
	public boolean checkOutFeature(String checkoutDays) {

		boolean bStatus = false;
		//a child feature can only be checked out once its parent feature is checked out
		if (!(getParent() instanceof CommuterFeatureTreeNode)){ 
		}else{
			// Recurses up the tree, so a whole chain of unchecked-out ancestors is checked out
			// first, topmost last to return.
			CommuterFeatureTreeNode parentNode = (CommuterFeatureTreeNode) getParent();

			// The parent is only asked to check out when it is not already out; if that fails,
			// this node returns before touching the library.
			if (parentNode.mCheckoutStatus == false && !parentNode.checkOutFeature(checkoutDays)) {
				mCheckoutStatus = false;
				return false;
			}
		}

		// Library error handling is off here so that this method reports failures through its own
		// dialogs; it is switched back on near the end.
		CommuterLicenseLibrary.instance().VLSerrorHandle(CommuterLicenseLibrary.VLS_OFF);

		if (CommuterLicenseLibrary.instance().VLSinitialize() != CommuterLicenseLibrary.LS_SUCCESS) {
			return bStatus;
		}

		// input validation for Checkout days
		int intLicenseMaxLife = CommuterLicenseMainFrame.getMaxDuration();
		String tempString = "";
		// This starting value is always overwritten by a successful parse.
		int commutedDays = 3;

		if((null == checkoutDays) || (0 == checkoutDays.length())) {
			tempString = ResUtil.getString("IDS_ERR_INVALID_DUR") + intLicenseMaxLife;
			CommuterLicenseMainFrame.instance().showErrorDialog("NULL " + tempString);
			return false;
		}
		
		try {
			commutedDays = Integer.parseInt(checkoutDays.trim());
	     } catch (NumberFormatException e) {
			tempString = "NULL " + ResUtil.getString("IDS_ERR_INVALID_DUR") + intLicenseMaxLife;
			CommuterLicenseMainFrame.instance().showErrorDialog(tempString);
	    	 return false;
	     }

		// With a maximum of 30, input "45" or "0" shows an error and returns false.
		if((false == SPSSCOMMUTE_FULL) && ((commutedDays <= 0)	|| (commutedDays > intLicenseMaxLife))) {
			tempString = commutedDays + " " + ResUtil.getString("IDS_ERR_INVALID_DUR") + CommuterLicenseMainFrame.getMaxDuration();
			CommuterLicenseMainFrame.instance().showErrorDialog(tempString);
			return  false;
		} else if(commutedDays > intLicenseMaxLife) {
			commutedDays = intLicenseMaxLife;
		}
		
		if (CommuterLicenseLibrary.instance().VLSsetContactServer((String) mParentHostNode.getUserObject()) != CommuterLicenseLibrary.LS_SUCCESS) {
			return bStatus;
		}
		
		//Checkout the commuter license.
		short cmutecode = CommuterLicenseLibrary.instance().VLSgetAndInstallCommuterCode(mFeatureInfo.feature_name, mFeatureInfo.version, 1L, commutedDays, 0, null, null);

		if(cmutecode == 0 || cmutecode == 81) {
			bStatus = true;
			// The flag lets child nodes skip re-checking out this parent and marks this node for
			// return during a parent's check-in.
			mCheckoutStatus = true;
		      //get updated featureInfo info

			CommuterLicenseLibrary.instance().VLSgetFeatureInfo(null, null, mUnit, null, mFeatureInfo);
		}
		else {
		     String temp = ResUtil.getString("IDS_ERR_CHECKOUT") + cmutecode;
		     CommuterLicenseMainFrame.instance().showErrorDialog(temp);
     		} 

		// The label is refreshed whether or not the checkout succeeded.
		updateProductName();
		CommuterLicenseLibrary.instance().VLScleanup();
		CommuterLicenseLibrary.instance().VLSerrorHandle(CommuterLicenseLibrary.VLS_ON);
			
		return bStatus;
	}
	
	public boolean checkInFeature() {
		boolean bStatus = false;
		int retval = -1;

		if (CommuterLicenseLibrary.instance().VLSinitialize() != CommuterLicenseLibrary.LS_SUCCESS) {
			return bStatus;
		}

		if (CommuterLicenseLibrary.instance().VLSsetContactServer((String) mParentHostNode.getUserObject()) != CommuterLicenseLibrary.LS_SUCCESS) {
			return bStatus;
		}

		// Children are returned first, while this host is set; each child's checkInFeature
		// initializes the library again on its own.
		uninstallChildrenCommuterCodes();

		CommuterLicenseLibrary.instance().VLSerrorHandle(CommuterLicenseLibrary.VLS_OFF);

		retval = CommuterLicenseLibrary.instance().VLSuninstallAndReturnCommuterCode(mFeatureInfo.feature_name, mFeatureInfo.version, null);

		CommuterLicenseLibrary.instance().VLSerrorHandle(CommuterLicenseLibrary.VLS_ON);

		if (retval == CommuterLicenseLibrary.LS_SUCCESS) {
			mCheckoutStatus = false;
			bStatus = true;
			// get updated featureInfo info
			CommuterLicenseLibrary.instance().VLSgetFeatureInfo(null, null, mUnit, null, mFeatureInfo);
		} else {			
		     String temp = ResUtil.getString("IDS_ERR_CHECKIN") + retval;
		     CommuterLicenseMainFrame.instance().showErrorDialog(temp);

		} 
		
		updateProductName();

		return bStatus;
	}

	/*
	* A generic function to check in all its children nodes. 
	*/
	public boolean uninstallChildrenCommuterCodes(){
		boolean bStatus = false;
		CommuterFeatureTreeNode node = null;

		for (Enumeration enumeration = children(); enumeration.hasMoreElements();) {
			// Assumes every child is a CommuterFeatureTreeNode; any other child type throws
			// ClassCastException.
			node = (CommuterFeatureTreeNode) enumeration.nextElement();
			if (node.mCheckoutStatus) {
				bStatus = node.checkInFeature();
			}
		}
		return bStatus;
	}
	
	// Sets the flag only, without any library call.
	public void setCheckout(boolean bStatus)
	{
		mCheckoutStatus = bStatus;
	}

	public boolean isCheckout()
	{
		return mCheckoutStatus;
	}
	
	public void setOutThere(boolean bStatus)
	{
		mOutThere = bStatus;
	}

	public boolean isOutThere()
	{
		return mOutThere;
	}
}
