/*
 * Builds one Swing tree branch for a license server. The static factory first initializes the
 * commuter license library. It then reads the server's features by index until the library stops
 * returning success, and adds a node for each commuter-enabled feature whose numeric code is at
 * least 100. Features are grouped under a parent node for their base code. Each node's checkout
 * and out-there flags come from the local commuter record, which is read after switching the
 * contact server to "no-net"; the server is switched back before the next feature read. Errors
 * show a modal dialog and return before the branch is attached to the root.
 */
package com.qualara.licensing;

import com.qualara.licensing.resources.ResUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This is customized tree node.
 * It Notes commuter related node & valid data. 
 * 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\nExamplesoft SPSS Products: Licensing Common\r\n\r\n\u00a9 Copyright Examplesoft 2004, 2011\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Examplesoft.\r\n\r\n")
public class CommuterHostTreeNode extends DefaultMutableTreeNode {

	/**
	 * Private, so host nodes are only made by the factory below; the server name is the node's
	 * user object and display text.
	 */
	private CommuterHostTreeNode(String serverInfo) {
		super(serverInfo);
	}

	/**
	 * Create a new commuter host tree node, in response to
	 * which it takes the following actions:<br>
	 * -get feature information<br>
	 * -check commuter<br>
	 * -set contact server<br>
	 * -check product information
	 * 
	 * @param cursvr Current server name
	 * @param rootNode Node to which new node will be added 
	 */
	public static void generateCommuterHostTreeNode(String cursvr, DefaultMutableTreeNode rootNode) {

		short status;
		CommuterHostTreeNode hostNode = new CommuterHostTreeNode(cursvr);
		
		// Counter, for loop
		int unit = 0;
		
		// Initialize the licensing library
		status = CommuterLicenseLibrary.instance().VLSinitialize();
		// On failure nothing is added to rootNode and the method returns at once.
		final boolean initError = status != CommuterLicenseLibrary.LS_SUCCESS;
		
		if (initError) {	
			showErrorDialog( ResUtil.getString("IDS_ERR_INIT_FAIL") );
			return;
		}
		
		// get all feature informations
		CommuterLicenseLibrary.instance().VLSsetContactServer(cursvr);
		
		// Holds general information
		FeatureInfo feature_info = new FeatureInfo();

		// unit++ passes index 0 and leaves unit at 1, so each node built in the loop receives the
		// feature's index plus one.
		status = CommuterLicenseLibrary.instance().getFeatureInfo(null, null, unit++, null, feature_info);
		String statusErrMsg;
		
		if ( status != CommuterLicenseLibrary.LS_SUCCESS ) {
			
			// error messages
			switch (status)
			{
				// Each known status gets its own resource text plus the server name, except status
				// 25 and the default case, which omit the server.
				case 5 :
					statusErrMsg = ResUtil.getString("IDS_ERROR_CODE") + " " + status + "\n" + ResUtil.getString("IDS_ERROR_CODE_5") + " " + cursvr;  
					break;
				case 3 :
					statusErrMsg = ResUtil.getString("IDS_ERROR_CODE") + " " + status + "\n" + ResUtil.getString("IDS_ERROR_CODE_3") + " " + cursvr;
					break;				
				case 4 :
					statusErrMsg = ResUtil.getString("IDS_ERROR_CODE") + " " + status + "\n" + ResUtil.getString("IDS_ERROR_CODE_4") + " " + cursvr;
					break;
					
				case 10 :
					statusErrMsg = ResUtil.getString("IDS_ERROR_CODE") + " " + status + "\n" + ResUtil.getString("IDS_ERROR_CODE_10") + " " + cursvr;
					break;		
				case 14 :
					statusErrMsg = ResUtil.getString("IDS_ERROR_CODE") + " " + status + "\n" + ResUtil.getString("IDS_ERROR_CODE_14") + " " + cursvr;
					break;
				case 25 :
					statusErrMsg = ResUtil.getString("IDS_ERROR_CODE") + " " + status + "\n" + ResUtil.getString("IDS_ERROR_CODE_25");
					break;
				default:
					statusErrMsg = ResUtil.getString("IDS_ERROR_CODE") + " " + status + "\n" + ResUtil.getString("IDS_ERROR_CODE_DEFAULT");
					break;
			}
			
			// Alert user
			showErrorDialog(statusErrMsg);
			return;
		}

		boolean isSPSSFeature;
		
		while( status == CommuterLicenseLibrary.LS_SUCCESS ) {
			
			isSPSSFeature = true;					
			int versionNumber = 0;
			
			try{
				// A version that does not parse stays 0 and is shown as "0.0".
				versionNumber = Integer.parseInt(feature_info.version); 
			}
			catch(Exception ex){}
			
			// The integer version is split into major and minor digits; for example, "150" becomes
			// "15.0". getFeatureVersionItem matches on this text.
			String spsversion= versionNumber/10 + "." + versionNumber%10;

			// feature code
			long lFeature = 0;
			// Only numeric feature names of 100 or more count as SPSS features; a parse failure
			// also excludes the feature.
			try {
				lFeature =Long.parseLong(feature_info.feature_name);
				if ( lFeature < 100 ) {
					isSPSSFeature = false;
				}
			} catch (Exception ex) {
				isSPSSFeature = false;
			}
			
			// Integer division rounds the code down to a multiple of 40. For example, 1205 gives
			// 1200, and 1200 stays 1200.
			long lBase=( (lFeature) / 40)*40;
			String base = Long.toString(lBase);
			
			if ( feature_info.isCommuter == 1 && isSPSSFeature ) {
				
				String feature_name = CommuterHelper.getProductFeatureString(feature_info.feature_name, feature_info.feature_name);
				String parentfeature_name = CommuterHelper.getProductFeatureString(base, base);
				
				int total_allowed;
				int left;
				
				// Total is the keys left plus the keys already commuted; for example, 3 left and 2
				// commuted shows "(3 out of 5 left)".
				total_allowed = feature_info.commuter_keys_left + feature_info.commuted_keys ;
				left = feature_info.commuter_keys_left;
				final String product = feature_name +" ("+feature_info.feature_name +") "+ versionNumber/10+ "." + versionNumber%10+" (" +left+ " out of " + total_allowed + " left)" ;
				
				// Parent labels always show "0 out of 0 left", since they only group their child
				// features.
				final String parentProduct = parentfeature_name + "("+ base +") "+ versionNumber/10+ "." + versionNumber%10+" (" +0+ " out of " + 0 + " left)";
				
				DefaultMutableTreeNode hExistParentItem = null;
				// Only direct children of hostNode are searched, so leaves already placed under a
				// parent node are never found here.
				DefaultMutableTreeNode hExistItem = hostNode.getFeatureVersionItem(feature_info.feature_name, spsversion);
				
				// A code above its base, such as 1205 under 1200 with a base below 9000, becomes a
				// leaf under a parent node for the base. A code equal to its base is placed
				// directly under the host node.
				if ( lFeature != lBase && Math.abs(lFeature - lBase) < 40 && lBase < 9000) {

					hExistParentItem = hostNode.getFeatureVersionItem(base, spsversion);

					// The parent is created only once per base and version, and it carries just
					// the base code and the version.
					if (hExistParentItem == null) {
						FeatureInfo parentfeature_info = new FeatureInfo();
						// copy detail of Product Feature Information
						parentfeature_info.feature_name = base;
						parentfeature_info.version = Integer.toString(versionNumber);	
						hExistParentItem =new CommuterFeatureTreeNode(hostNode, parentProduct, parentfeature_info, 0);
						hostNode.add( hExistParentItem);
					}
				}
				
				CommuterLicenseLibrary.instance().VLSsetContactServer("no-net");
				
				CommuterInfo commuter_info  = new CommuterInfo();
				short innerstatus = CommuterLicenseLibrary.instance().VLSgetCommuterInfo(feature_info.feature_name, feature_info.version, 0, commuter_info);
				// Stays false, so the final else branch marks the node as not checked out.
				boolean checkout = false;
				
				if ( innerstatus == CommuterLicenseLibrary.LS_SUCCESS ) { 
					
					String issueserver = null;
					
					try {
						// The issuer is reduced to a resolved host name; if it cannot be resolved,
						// issueserver stays null.
						InetAddress address = InetAddress.getByName(commuter_info.issuing_server);
						issueserver = address.getHostName();
					}
					catch(UnknownHostException e) {
						//don't keep host name
					}
					
					// A match is either the same name ignoring case or the same resolved IP
					// address through CommuterHelper.compareHostNames.
					if( cursvr.equalsIgnoreCase(issueserver) || CommuterHelper.compareHostNames(issueserver,cursvr) ){
						
						if ( lFeature != lBase && Math.abs(lFeature - lBase) < 40 && lBase < 9000 ) {
							CommuterFeatureTreeNode leafNode = new CommuterFeatureTreeNode(hostNode, product, feature_info, unit);
							leafNode.setCheckout(true);
							
							if ( hExistParentItem != null ) {
								hExistParentItem.add(leafNode);
							}
						}
						else {
							if ( hExistItem != null ) {
								
								((CommuterFeatureTreeNode) hExistItem).setCheckout(true);
								
							}
							else {
									CommuterFeatureTreeNode hSubRoot = new CommuterFeatureTreeNode(hostNode, product, feature_info, unit);
									hSubRoot.setCheckout(true);
									hostNode.add( hSubRoot);
							}
						}
					}
					else {
						
						// Licenses commuted from another server are labelled with that server and
						// flagged as out there.
						final String itemtext = "<from \"" + issueserver + "\">" + product;
						
						if ( lFeature != lBase && Math.abs(lFeature - lBase) < 40 && lBase < 9000 ) {
							CommuterFeatureTreeNode leafNode = new CommuterFeatureTreeNode(hostNode, itemtext, feature_info, unit);
							leafNode.setCheckout(true);
							leafNode.setOutThere(true);
							
							if ( hExistParentItem != null ) {
								hExistParentItem.add(leafNode);
							}
						}
						else {
							if ( hExistItem != null ) {
								
								((CommuterFeatureTreeNode) hExistItem).setCheckout(true);
								((CommuterFeatureTreeNode) hExistItem).setOutThere(true);
							}
							else {
									CommuterFeatureTreeNode hSubRoot = new CommuterFeatureTreeNode(hostNode, itemtext, feature_info, unit);
									hSubRoot.setCheckout(true);
									hSubRoot.setOutThere(true);
									hostNode.add( hSubRoot);
							}
						}
					}
				}				
				else if ( innerstatus == 99) {
					// Status 99 marks the node as both checked out and out there, with an
					// inaccessible-server label.
					final String itemtext = "<\"server inaccessible\"> "+ product;
					
					if ( lFeature != lBase && Math.abs(lFeature - lBase) < 40 && lBase < 9000 ) {
						CommuterFeatureTreeNode leafNode = new CommuterFeatureTreeNode(hostNode, itemtext, feature_info, unit);
						leafNode.setCheckout(true);
						leafNode.setOutThere(true);
						
						
						if ( hExistParentItem != null ) {
							hExistParentItem.add(leafNode);
						}
					}
					else {
						if ( hExistItem != null ) {
							((CommuterFeatureTreeNode) hExistItem).setCheckout(true);
							((CommuterFeatureTreeNode) hExistItem).setOutThere(true);
						}
						else {
								CommuterFeatureTreeNode hSubRoot = new CommuterFeatureTreeNode(hostNode, itemtext, feature_info, unit);
								hSubRoot.setCheckout(true);
								hSubRoot.setOutThere(true);
								hostNode.add( hSubRoot);
						}
					}
				}
				else {				
					// Any other commuter status clears the checkout flag on an existing node or
					// builds the node unflagged.
					if ( lFeature != lBase && Math.abs(lFeature - lBase) < 40 && lBase < 9000 ) {
						CommuterFeatureTreeNode leafNode = new CommuterFeatureTreeNode(hostNode, product, feature_info, unit);
						leafNode.setCheckout(checkout);
						
						if ( hExistParentItem != null ) {
							hExistParentItem.add(leafNode);
						}
					}
					else {
						if ( hExistItem != null ) {
							((CommuterFeatureTreeNode) hExistItem).setCheckout(checkout);
						}
						else {
								CommuterFeatureTreeNode hSubRoot = new CommuterFeatureTreeNode(hostNode, product, feature_info, unit);
								hSubRoot.setCheckout(checkout);
								hostNode.add( hSubRoot);
						}
					}
				}
			}
			
			CommuterLicenseLibrary.instance().VLSsetContactServer( cursvr );
			feature_info = new FeatureInfo();
			// Later reads call VLSgetFeatureInfo while the first read used getFeatureInfo; the
			// loop ends on the first status other than success.
			status = CommuterLicenseLibrary.instance().VLSgetFeatureInfo(null, null, unit++, null, feature_info);
				
		}
		
		// When the loop ends with status 5, an error is shown through the main frame and the
		// branch is not attached.
		if ( status == 5 ) {
			
			//error exist, alert user
			CommuterLicenseMainFrame.instance().showErrorDialog( ResUtil.getString("IDS_ERR_INIT_FAIL") );
			
			return;
			
		}
		// The host node is added only after all its features are built, and the library is cleaned
		// up afterwards.
		rootNode.add( hostNode);
		CommuterLicenseLibrary.instance().VLScleanup();
	}
	

	/**
	 * Check whether item with matching info already exists
	 * 
	 * @param feature Feature name to match
	 * @param version Feature version to match
	 * 
	 * @return the matching tree node or <b>null</b> if no matching one is found
	 **/
	private DefaultMutableTreeNode getFeatureVersionItem(final String feature, final String version)
	{
		DefaultMutableTreeNode hChildItem;
		
		// With no children there is nothing to match, so the method returns null without
		// enumerating.
		if ( this.getChildCount() <= 0 ) {
			
			return null; // don't have any children
		}
		else {
			
			Enumeration childs = this.children();
			// Matching uses substrings: the first child whose label contains "(feature)" and the
			// version after position 0 is returned.
			String curfeaturebase = "(" + feature + ")";
			
			hChildItem = (DefaultMutableTreeNode) childs.nextElement();
			while (hChildItem != null) 
		    {
				String curitemtext = (String) hChildItem.getUserObject();      
		        
		        if ( curitemtext.indexOf(curfeaturebase) > 0 && curitemtext.indexOf(version) > 0) {
		        	
		        	return hChildItem;
		        }
		        
		        // The loop ends here once the enumeration has no more elements, so nextElement is
		        // never called past the end.
		        if ( !childs.hasMoreElements() )
		        	return null;
		        
		        hChildItem = (DefaultMutableTreeNode) childs.nextElement();
		    }
	        
			return null;
		}		
	}
	
	
	 /** 
	  * Show Error Dialog. 
	  * 
	  * @param errMsg
	  */	 
	private static void showErrorDialog(String errMsg) {
		// Passing a null parent centers the modal dialog on the screen, and the title comes from
		// the IDS_TITLE resource.
		JOptionPane.showMessageDialog(null,
				 				  errMsg,
				 				  ResUtil.getString("IDS_TITLE"),
				 				  JOptionPane.ERROR_MESSAGE);
	}	
	
}
