/*
 * Java front for a native licensing library that is loaded when the class is initialized: native
 * methods declare the calls, and public methods prefixed VLS forward to them with the same
 * arguments and return the native result unchanged. All callers share one instance reached through
 * instance(), because the constructor is private. VLSinitialize sets the error-handling mode
 * before it initializes, so callers get that order without calling VLSerrorHandle first.
 */
package com.qualara.licensing;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Licensing Common\r\n\r\n© Copyright Example Corp. 2004, 2011\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class CommuterLicenseLibrary {
	
	/**
	 * On and off flags for the short argument of errorHandle; VLSinitialize passes VLS_OFF.
	 */
	public static final short VLS_ON = 1;
	public static final short VLS_OFF = 0;
	
	/**
	 * Named status values of the same short type that the native methods return.
	 */
	public static final short LS_SUCCESS = 0;
	public static final short VLS_NO_SUCH_FEATURE = 18;
	public static final short VLS_COMMUTER_CODE_ALREADY_EXIST = 81;
            
	static 
	{
		// Runs once, when the class is first initialized, so the library is bound before any
		// native method can be called; if the library cannot be found, class initialization fails
		// with UnsatisfiedLinkError and no instance can be made.
		System.loadLibrary("licensecomlic");
	}
	
	/**
	 * Holds the one shared instance; only instance() assigns it.
	 */
	private static CommuterLicenseLibrary mCommuterLicenseLibrary = null;
	
	public native short cleanup();
	public native short initialize();
	public native short errorHandle(short errorhandle);
	public native short setContactServer(String cursvr);
	public native short getAndInstallCommuterCode(String feature_name, String feature_version, long units_reqd, int duration, int lock_mask, String log_comment, String challenge );
	public native short getCommuterCode(String feature_name, String feature_version, long units_reqd, int duration, int lock_mask, String log_comment, String machineIDString, String commuter_code, String challenge );
	public native short uninstallAndReturnCommuterCode(String feature_name, String feature_version, String log_comment);
	public native short getFeatureInfo(String feature_name, String version, int index, String unused1, FeatureInfo feature_info);
	public native short getCommuterInfo(String feature_name, String version, int index, CommuterInfo commuter_info);
	public native String getHostAddress(String hostname);
	public native String getHostName(String IP_address);
	public native short discoverExt(String feature_name, String version, String unused1, int num_servers, DiscoverInfo discoverInfo, int optionFlag, int sharing_crit, String vendor_list);

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static CommuterLicenseLibrary instance() {
		if (mCommuterLicenseLibrary == null)
			mCommuterLicenseLibrary = new CommuterLicenseLibrary();
		return mCommuterLicenseLibrary;
	}
	/**
	 * These first four wrappers call through the static field rather than through this; the only
	 * constructor is private and instance() assigns the field as soon as it returns, so the field
	 * already holds this object whenever an instance method can run.
	 */
	public short VLScleanup(){
		return mCommuterLicenseLibrary.cleanup();
	}
	
	public short VLSinitialize(){
		// The error-handling mode is set before the native initialize call, and this wrapper keeps
		// that order for every caller.
		VLSerrorHandle(VLS_OFF);
		return mCommuterLicenseLibrary.initialize();
	}
	
	public short VLSerrorHandle(short errorhandle){
		return mCommuterLicenseLibrary.errorHandle(errorhandle);
	}
	
	public short VLSsetContactServer(String cursvr){
		return mCommuterLicenseLibrary.setContactServer(cursvr);
		
	}
	
	/**
	 * The remaining wrappers pass every argument straight through, and the FeatureInfo,
	 * CommuterInfo and DiscoverInfo objects go to the native side exactly as the caller supplied
	 * them.
	 */
	public short VLSgetAndInstallCommuterCode(String feature_name, String feature_version, long units_reqd, int duration, int lock_mask, String log_comment, String challenge ){
		return getAndInstallCommuterCode(feature_name, feature_version, units_reqd, duration, lock_mask, log_comment, challenge);
	}
	
	public short VLSgetCommuterCode(String feature_name, String feature_version, long units_reqd, int duration, int lock_mask, String log_comment, String machineIDString, String commuter_code, String challenge ){
		return getCommuterCode(feature_name, feature_version, units_reqd, duration, lock_mask, log_comment, machineIDString, commuter_code, challenge);
	}
	
	public short VLSuninstallAndReturnCommuterCode(String feature_name, String feature_version, String log_comment){
		return uninstallAndReturnCommuterCode(feature_name, feature_version, log_comment);
	}
	
	public short VLSgetFeatureInfo(String feature_name, String version, int index, String unused1, FeatureInfo feature_info){
        return getFeatureInfo(feature_name, version, index, unused1, feature_info);
	}
	
	public short VLSgetCommuterInfo(String feature_name, String version, int index, CommuterInfo commuter_info){
		return getCommuterInfo(feature_name, version, index, commuter_info);
	}
	
	public String VLSgetHostAddress(String hostname){
		return getHostAddress(hostname);
	}
	
	public String VLSgetHostName(String IP_address){
		return getHostName(IP_address);
	}		
	
	public short VLSdiscoverExt(String feature_name, String version, String unused1, int num_servers, DiscoverInfo discoverInfo, int optionFlag, int sharing_crit, String vendor_list){
	    return discoverExt(feature_name, version, unused1, num_servers, discoverInfo, optionFlag, sharing_crit, vendor_list);	
	}
	
	/**
	 * Only instance() may construct this class, which keeps one shared object.
	 */
	private CommuterLicenseLibrary() {
		// prevent instantiate outside
	}
}
