package com.qualara.licensing.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle. ResourceBundle falls back to it for any locale without a bundle of its
 * own, and for any key that a locale bundle lacks.
 */
public class CommuterResBundle extends ListResourceBundle
{
	/** Array of Key/Value pairs. */
	static Object[][] contents =
		{{ "IDS_TITLE", "Commuter Utility"},
		 { "IDS_EXIT", "Exit"},
		 { "IDS_CHECKIN", "Check in"},
		 { "IDS_CHECKOUT", "Check out"},
		 { "IDS_DURATION_LABEL", "Duration (days):"},
		 { "IDS_DIALOG_IMG", "wlscommute.PNG"},
		 { "IDS_HOSTNODE_TREE_IMG", "hostnode.PNG"},
		 { "IDS_CHECKOUT_TREE_IMG", "checkout.PNG"},
		 { "IDS_OUTTHERE_TREE_IMG", "outthere.PNG"},
		 { "IDS_EMPTY_TREE_IMG", "empty.PNG"},
		 { "IDS_OPEN_TREE_IMG", "130.PNG"},
		 { "IDS_CLOSE_TREE_IMG", "131.PNG"},
		 { "IDS_ERR_INVALID_DUR", "is not valid. Enter a number between 1 and "},
		 { "IDS_ERR_NO_ENV", "Error: No server given for 'DaemonHost' in spssprod.inf or the "
		  + "environment variable 'LSHOST'."},
		 { "IDS_ERR_NO_ENV_MAC", "Error: No server given in {0} or the environment variable 'LSHOST'."},
		 { "IDS_ERR_INIT_FAIL", "Error: Initialization failed, server not reachable."},
		 { "IDS_ERR_CHECKOUT", "Error while checking out, with error code: "},
		 { "IDS_ERR_CHECKIN", "Error while checking in, with error code: "},
		 { "IDS_ERROR_CODE", "Error code"},
		 { "IDS_ERROR_CODE_3", "The license request failed on server"},
		 { "IDS_ERROR_CODE_4", "The license request failed on server"},
		 { "IDS_ERROR_CODE_5", "Cannot reach the license server"},
		 { "IDS_ERROR_CODE_10", "The license request failed on server"},
		 { "IDS_ERROR_CODE_14", "The license request failed on server"},
		 { "IDS_ERROR_CODE_25", "The license request failed."},
		 { "IDS_ERROR_CODE_DEFAULT", "An unexpected license error occurred."},
		 { "ERR_noError", "No error"}
		};

	private final static String IMAGES_DIR = "com/qualara/licensing/resources/images/";

	/**
	 * Returns the folder holding the images.
	 *
	 * @return a string
	 */
	public static String getImageFolder()
	{
		return IMAGES_DIR;
	}
	
	/**
	 * Returns the default name of the resource bundle.
	 *
	 * @return a string
	 */
	public static String getDefaultResourceBundleName()
	{
		return "com.qualara.licensing.resources.CommuterResBundle" ;
	}
	
	/**
	 * Returns the contents of the bundle.
	 *
	 * @return an array of Key/Value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		return contents ;
	}
	
} // class CommuterResBundle
