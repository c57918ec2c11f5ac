package com.qualara.licensing;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/** 	
 * This class acts as helper class.
 * 
 **/
@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\nExamplesoft SPSS Products: Licensing Common\r\n\r\n\u00a9 Copyright Examplesoft 2004, 2011\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Examplesoft.\r\n\r\n")
public class CommuterHelper { 
		
	// Group Names in v7 map
	private static final String V7FEATURECODES_GROUP_NAME = "v7FeatureCodes";
	/**
	 * Section and key names below are compared case-insensitively, so a "[settings]" header
	 * matches "Settings".
	 */
	private static final String SETTINGS_GROUP_NAME = "Settings";
	private static final String PRODUCTNAMES_FILENAME = "productnames.ini";
	
	/**
	 * Non-Mac systems read this file and its [Product] section. Mac reads commutelicense.ini and
	 * its [Commuter] section instead.
	 */
	private static final String SPSSPRODUCT_INF_FILENAME = "spssprod.inf";
	private static final String SPSSCOMMUT_INI_FILENAME_FOR_MAC ="commutelicense.ini";
	private static final String PRODUCT_GROUP_NAME = "Product";
	private static final String COMMUTER_GROUP_NAME_FOR_MAC = "Commuter";
	
	private static final String DAEMONHOST_PROPERTY_KEY = "DaemonHost";
	/**
	 * Both host lists separate entries with "~", for example "hostA~hostB".
	 */
	private static final String DAEMONHOST_PROPERTY_DELIMITER = "~";
	
	private static final String REDUNDANTHOST_PROPERTY_KEY = "RedundantHosts";
	private static final String REDUNDANTHOST_PROPERTY_DELIMITER = "~";
	
	private static final String MAXLIFE_PROPERTY_KEY = "CommuterMaxLife";
	/**
	 * Compares two host names passed into the method.
	 * Resolves both host names (converts them to IP addresses), and performs the comparison on the
	 * IP addresses (a parameter could be an IP address itself or a host name; which, 
	 * when converted to an IP address by method, would thereby resolve to its actual IP address).
	 * 
	 * @param host_to_test hostName to test
	 * @param default_host hostName set as default 
	 * @return <b><code>true</code></b> if both host names resolve to the same IP address,
	 * <b><code>false</code></b> if host names resolve to different addresses or
	 * host names do not seem to resolve at all
	 **/
	public static boolean compareHostNames(String host_to_test, String default_host) {
		
		// A name that fails to resolve makes the result false, even when both strings are
		// identical.
		boolean result = false; // worst case scenario
		
		try {
				
			// Only the first address each name resolves to is compared, as text. A null or empty
			// name resolves to the loopback address rather than failing.
			InetAddress test = InetAddress.getByName(host_to_test);
			InetAddress compare = InetAddress.getByName(default_host);
			
			// The purpose of this is more about resolving the names to address
			if (test.getHostAddress().equals(compare.getHostAddress())) {
				result = true;
			}
			
		} catch (UnknownHostException ex) {
			// the host name could not be resolved
			result = false;
		}
		
		return result;
	}


	
	/**
	 * This method is to get the feature names  specified by feature code from productnames.ini
	 * @param featureCode
	 * @param defaultStr
	 * @return String feature name
	 **/
	public static String getProductFeatureString(final String featureCode, final String defaultStr) {
		
		String tempStr = "";
		
		try {
			
			// points to a file containing strings to display for product names
			String filename = PRODUCTNAMES_FILENAME;						
			
			// Find the path for the product names ini file
			String location = System.getProperty("application.home");			
			// Without application.home, the bare file name is opened relative to the working
			// directory.
			if ( location != null && ! location.equals("") ) { 				
				filename = location + File.separatorChar + PRODUCTNAMES_FILENAME;			
			}
			
			RandomAccessFile productFile = new RandomAccessFile(filename, "r");
			
			// Loop through line by line
			String line =  productFile.readLine();
			
			while ( line != null ) {
				
				line = line.trim();
				
				// A section header is a trimmed line that starts with '[' and ends with ']'. The
				// text between the brackets is the section name.
				if ( line.charAt(0) == '[' && line.charAt(line.length()-1) == ']' ) {
					
					// Only the first [v7FeatureCodes] section is searched. The outer break below
					// ends the scan whether or not a key matched.
					if ( line.substring(1,line.length()-1).equalsIgnoreCase(V7FEATURECODES_GROUP_NAME) ){
						
						// now start finding the key=value statement in the remaining lines, skipping [XXXX] entries
						while ( (line = productFile.readLine()) != null  ) {
							
							// Header lines are skipped rather than ending the search, so keys in
							// sections after v7FeatureCodes are also checked.
							if ( line.trim().charAt(0) != '[' ) { // does not begin with [
								
								line = line.trim();
								
								// look
								int no = line.indexOf('=');
								// The key is the text before the first '=' and the value is
								// everything after it. Whitespace around '=' is kept, so "123 =
								// Base" has the key "123 " and does not match "123".
								tempStr = line.substring(0,no);
								
								if ( tempStr.equalsIgnoreCase(featureCode)) {
									// don't forget equals sign in offset
									tempStr = line.substring(no+1); 
									break; //found it, stop looking
								}
							}
							
							// Cleared so that the last non-matching key held in tempStr is never
							// returned as a value.
							tempStr = ""; // if we get here, then not found
						}
						
						break;
					}
				}
				
				line =  productFile.readLine(); // keep searching until point before we loop back						
			}
			
			productFile.close();
			
		} catch (IOException ex) {
			// file doesn't exist
			// fallback
		}
		
		// if didn't find an entry for this feature within product names ini, just return the default
		if ( tempStr.equals("") ) {
			// Reached when the file, the section or the key is missing, or when the value is
			// empty: "123=" also yields the default.
			return defaultStr;
		}
		else {
			return tempStr;
		}
	}


	/**
	 * This method is to get the setting value specified by name from the Settings group of productnames.ini
	 * @param name
	 * @param defaultValue
	 * @return String setting value
	 **/
	public static String getSettingString(final String name, final String defaultValue) {
		
		String tempStr = "";
		
		try {
			
			// points to a file containing strings to display for product names
			String filename = PRODUCTNAMES_FILENAME;						
			
			// Find the path for the product names ini file
			String location = System.getProperty("application.home");			
			if ( location != null && ! location.equals("") ) { 				
				filename = location + File.separatorChar + PRODUCTNAMES_FILENAME;			
			}
			
			RandomAccessFile productFile = new RandomAccessFile(filename, "r");
			
			// Loop through line by line
			String line =  productFile.readLine();
			
			while ( line != null ) {
				
				line = line.trim();
				
				if ( line.charAt(0) == '[' && line.charAt(line.length()-1) == ']' ) {
					
					// Same scan as getProductFeatureString, applied to the [Settings] section with
					// name as the key. Only the first such section is searched.
					if ( line.substring(1,line.length()-1).equalsIgnoreCase(SETTINGS_GROUP_NAME) ){
						
						// now start finding the key=value statement in the remaining lines, skipping [XXXX] entries
						while ( (line = productFile.readLine()) != null  ) {
							
							if ( line.trim().charAt(0) != '[' ) { // does not begin with [
								
								line = line.trim();
								
								// look
								int no = line.indexOf('=');
								tempStr = line.substring(0,no);
								
								if ( tempStr.equalsIgnoreCase(name)) {
									// don't forget equals sign in offset
									tempStr = line.substring(no+1); 
									break; //found it, stop looking
								}
							}
							
							tempStr = ""; // if we get here, then not found
						}
						
						break;
					}
				}
				
				line =  productFile.readLine(); // keep searching until point before we loop back						
			}
			
			productFile.close();
			
		} catch (IOException ex) {
			// file doesn't exist
			// fallback
		}
		
		// if didn't find an entry for this setting within product names ini, just return the default
		if ( tempStr.equals("") ) {
			// Also returned for an empty value or an unreadable file, so callers cannot tell these
			// cases apart.
			return defaultValue;
		} else {
			return tempStr;
		}
	}
	
	
	/** 
	 *
	 * Detect Mac OS and return boolean value 
	 * @return boolean value 
	 *
	 */
	private static boolean isMacOS(){
		// Falls back to "Windows" when os.name is unset, which counts as not Mac.
		String osTypeStr  = System.getProperty ("os.name","Windows"); 
        osTypeStr = osTypeStr.toLowerCase(); 
        
        // Matches any os.name containing "mac" in any case, for example "Mac OS X".
        if( osTypeStr.contains("mac")) 
        	return true;
        else 
        	return false; 
	}
	
	/**
	 * Parse the SPSS commuting Max Life.
	 * @return int max commuting life
	 */
	public static int getCommMaxLife(){
		
		// max commuted life duration should be 7 days by default.
		String commMaxLife = "7";
		// Default of 7 days, used when neither the environment nor the file supplies a value.
		int maxLife = 7;
		
		//read invironment setting
		String maxDuration = System.getenv("SPSS_COMMUTE_MAX_LIFE");	
		if( maxDuration!=null && !maxDuration.equals("")){
			try {
				// Surrounding spaces are trimmed. A non-numeric value is ignored and the default
				// stays.
				maxLife = Integer.parseInt(maxDuration.trim());
			} catch (NumberFormatException ex) {}
		}
		
		// Any exception during the file read, including a non-numeric CommuterMaxLife value,
		// leaves the environment value or the default as the result.
		try {
			// points to a file containing SPSS product and Commuter information
			String filename = (isMacOS()?SPSSCOMMUT_INI_FILENAME_FOR_MAC: SPSSPRODUCT_INF_FILENAME); 
				
			// Find the path for the SPSS ini file
			String location = isMacOS()? System.getProperty("mac_activation.home") : System.getProperty("application.home");			
			if ( location != null && ! location.equals("") ) { 				
				filename = location + File.separatorChar + filename;
			}
			
			RandomAccessFile productFile = new RandomAccessFile(filename, "r");
			
			// Loop through line by line
			String line =  productFile.readLine();
			
			while ( line != null ) {
				
				line = line.trim();
				// find Product section
				if ( line.charAt(0) == '[' && line.charAt(line.length()-1) == ']' ) {
					
					// The section name depends on the platform: [Commuter] on Mac, [Product]
					// elsewhere.
					if ( line.substring(1,line.length()-1).equalsIgnoreCase(isMacOS()? COMMUTER_GROUP_NAME_FOR_MAC: PRODUCT_GROUP_NAME) ){
						
						// scan the key=value entries
						while ( (line = productFile.readLine()) != null  ) {
							
							if ( line.trim().charAt(0) != '[' ) { 
								
								line = line.trim();
								
								// get max commmuted life
								int no = line.indexOf('=');
								String tempStr = line.substring(0,no);
								if ( tempStr.equalsIgnoreCase(MAXLIFE_PROPERTY_KEY)) {
									
									tempStr = line.substring(no+1);
									commMaxLife = tempStr;
									
									// the value in the file overrides the environment setting
									maxLife = Integer.parseInt(commMaxLife);
									break; //found it,  stop looking
								}
							}
						}
						
						break;
					}
				}
				
				line =  productFile.readLine(); 						
			}
			
			// the value from the file, or the default if the file has none
			maxLife = Integer.parseInt(commMaxLife);
			
			productFile.close();
			
		} catch (Exception e) {
			//if File doesn't exist, 
			//fallback
		}
		
		return maxLife;
	}

	/**
	 *  parse out the license daemon host name(s) from the SPSS ini file or Environment Setting
	 * @return daemon host String as vector
	 *
	 */
	public static Vector<String> getLicenseDaemonHostString(){
		
		//Initialize the vector to hold the valid daemonhost
		//that set up in environment setting or commuter SPSS INI file.
		Vector<String> daemonHostNames = new Vector<String>();
		
		// Reading host name in environment setting firstly.
		String lsHost = System.getenv("LSHOST");	
		// A non-empty LSHOST takes precedence, and the file is not read at all.
		if ( lsHost != null && !lsHost.equals("")) {			
			
			// Entries are not trimmed, and entries equal to "no-net" are dropped. For example,
			// "hostA~no-net~hostB" gives [hostA, hostB].
			String[] split = lsHost.split(CommuterHelper.DAEMONHOST_PROPERTY_DELIMITER);
			
			for ( String str : split ) {				
				if ( CommuterHelper.isValidHostName(str) )
					daemonHostNames.add(str);
			}
			return daemonHostNames;
		}
		
		try {
			// points to a file containing SPSS product and Commuter information
			String filename = (isMacOS()?SPSSCOMMUT_INI_FILENAME_FOR_MAC: SPSSPRODUCT_INF_FILENAME); 
				
			// Find the path for the SPSS ini file
			String location = isMacOS()? System.getProperty("mac_activation.home") : System.getProperty("application.home");			
			if ( location != null && ! location.equals("") ) { 				
				filename = location + File.separatorChar + filename;
			}
			
			RandomAccessFile productFile = new RandomAccessFile(filename, "r");
			
			// Loop through line by line
			String line =  productFile.readLine();
			
			while ( line != null ) {
				
				line = line.trim();
				
				if ( line.charAt(0) == '[' && line.charAt(line.length()-1) == ']' ) {
					
					if ( line.substring(1,line.length()-1).equalsIgnoreCase(isMacOS()? COMMUTER_GROUP_NAME_FOR_MAC: PRODUCT_GROUP_NAME) ){	
						// scan the key=value entries
						while ( (line = productFile.readLine()) != null  ) {
							
							if ( line.trim().charAt(0) != '[' ) { // does not begin with [								
								line = line.trim();							
								// get daemon host which is seperated by "~" here.
								int no = line.indexOf('=');
								String tempStr = line.substring(0,no);	
								
								// Only the first DaemonHost key in the first matching section is
								// used.
								if ( tempStr.equalsIgnoreCase(DAEMONHOST_PROPERTY_KEY)) {
									tempStr = line.substring(no+1);
									
									// the daemonhost string  and add them into vector one by one.									
									String[] split = tempStr.split(CommuterHelper.DAEMONHOST_PROPERTY_DELIMITER);									
									for ( String str : split ) {
										if ( CommuterHelper.isValidHostName(str) )
											daemonHostNames.add(str);
									}
									break; //found it,  stop looking
								}
							}
						}
						
						break;
					}
				}
				
				line =  productFile.readLine();						
			}
			
			productFile.close();
			
		} catch (Exception e) {
			
			//File doesn't exist. fallback
		}
		
		// Empty when neither source names a usable host or when the file cannot be read.
		return daemonHostNames;
	}
	
	/**
	 *  parse out redundant host(s) from the SPSS ini file or Environment Setting
	 * @return redundant hosts as vector
	 */
	public static Vector<String> getLicenseRedundantHostsString(){
		
		//Initialize the vector to hold the redundant Hosts
		//that set up in  commuter SPSS INI file.
		Vector<String> redundantHostsNames = new Vector<String>();
		
		//get Redundant Hosts information in environment setting firstly.
		String lsHost = System.getenv("LSHOST");	
		// LSHOST is read here as well. When it is set, this returns the same list as
		// getLicenseDaemonHostString, and RedundantHosts in the file is not consulted.
		if ( lsHost != null && !lsHost.equals("")) {
			
			String[] split = lsHost.split(CommuterHelper.REDUNDANTHOST_PROPERTY_DELIMITER);
			
			for ( String str : split ) {				
				if ( CommuterHelper.isValidHostName(str) )
					redundantHostsNames.add(str);
			}
			
			return redundantHostsNames;
		}
		
		try {
			// points to a file containing SPSS product and Commuter information
			String filename = (isMacOS()?SPSSCOMMUT_INI_FILENAME_FOR_MAC: SPSSPRODUCT_INF_FILENAME); 
				
			// Find the path for the SPSS ini file
			String location = isMacOS()? System.getProperty("mac_activation.home") : System.getProperty("application.home");			
			if ( location != null && ! location.equals("") ) { 				
				filename = location + File.separatorChar + filename;
			}
			
			RandomAccessFile productFile = new RandomAccessFile(filename, "r");
			
			// Loop through line by line
			String line =  productFile.readLine();
			
			while ( line != null ) {
				
				line = line.trim();
				
				if ( line.charAt(0) == '[' && line.charAt(line.length()-1) == ']' ) {
					
					if ( line.substring(1,line.length()-1).equalsIgnoreCase(isMacOS()? COMMUTER_GROUP_NAME_FOR_MAC: PRODUCT_GROUP_NAME) ){	
						// scan the key=value entries
						while ( (line = productFile.readLine()) != null  ) {
							
							if ( line.trim().charAt(0) != '[' ) { // does not begin with [								
								line = line.trim();							
								// get redundant hosts which are seperated by "~" here.
								int no = line.indexOf('=');
								String tempStr = line.substring(0,no);	
								
								if ( tempStr.equalsIgnoreCase(REDUNDANTHOST_PROPERTY_KEY)) {
									tempStr = line.substring(no+1);
									
									// split the redundant hosts string and add them into vector one by one.		
									String[] split = tempStr.split(CommuterHelper.REDUNDANTHOST_PROPERTY_DELIMITER);									
									for ( String str : split ) {
										// Same filtering as for daemon hosts: "no-net" entries are
										// dropped and the others are kept untrimmed.
										if ( CommuterHelper.isValidHostName(str) )
											redundantHostsNames.add(str);
									}
									break; //found it,  stop looking
								}
							}
						}
						
						break;
					}
				}
				
				line =  productFile.readLine();						
			}
			
			productFile.close();
			
		} catch (Exception e) {
			//fallback
		}
		return redundantHostsNames;
	}
	
	 /**
	  * @param hostname
	  * @return true if hostname isn't "no-net" value
	  */
	public static boolean isValidHostName(final String hostname) {
		
		boolean result = true;
		// The comparison is case-sensitive, so "NO-NET" counts as valid. hostname must not be
		// null.
		if ( hostname.equals("no-net") ) 
			result = false;
		return result;
	}
	
	/**
	 * parse out the server host name from the SPSS ini file
	 * @return server String
	 */
	public static String getServerDaemonHostString(){
		
		// Stays null if the file, the section or the DaemonHost key is missing. Unlike
		// getLicenseDaemonHostString, this ignores LSHOST and returns the value unsplit, with any
		// "~" included.
		String server = null;
		
		try {
			// points to a file containing SPSS product and Commuter information
			String filename = (isMacOS()?SPSSCOMMUT_INI_FILENAME_FOR_MAC: SPSSPRODUCT_INF_FILENAME); 
				
			// Find the path for the SPSS ini file
			String location = isMacOS()? System.getProperty("mac_activation.home") : System.getProperty("application.home");			
			if ( location != null && ! location.equals("") ) { 				
				filename = location + File.separatorChar + filename;
			}
			
			RandomAccessFile productFile = new RandomAccessFile(filename, "r");
			
			// Loop through line by line
			String line =  productFile.readLine();
			
			while ( line != null ) {
				
				line = line.trim();
				
				if ( line.charAt(0) == '[' && line.charAt(line.length()-1) == ']' ) {
					
					if ( line.substring(1,line.length()-1).equalsIgnoreCase(isMacOS()? COMMUTER_GROUP_NAME_FOR_MAC: PRODUCT_GROUP_NAME) ){	
						// scan the key=value entries
						while ( (line = productFile.readLine()) != null  ) {
							
							if ( line.trim().charAt(0) != '[' ) { // does not begin with [								
								line = line.trim();							
								// get daemon host which is seperated by "~" here.
								int no = line.indexOf('=');
								String tempStr = line.substring(0,no);	
								
								if ( tempStr.equalsIgnoreCase(DAEMONHOST_PROPERTY_KEY)) {
									server = line.substring(no+1);
									break;
									}
								}
							}							
							break;
				}
		}
				
				line =  productFile.readLine();						
			}
			
			productFile.close();
			
		} catch (Exception e) {	
			// fallback
		}
		
		return server;
	}
	
	/**
	 * parse out the redundant hosts string from the SPSS ini file
	 * @return redundant hosts String
	 */
	public static String getRedundantHostsString(){
		
		// Same as getServerDaemonHostString but for the RedundantHosts key: null when absent,
		// otherwise the raw unsplit value.
		String server = null;
		
		try {
			// points to a file containing SPSS product and Commuter information
			String filename = (isMacOS()?SPSSCOMMUT_INI_FILENAME_FOR_MAC: SPSSPRODUCT_INF_FILENAME); 
				
			// Find the path for the SPSS ini file
			String location = isMacOS()? System.getProperty("mac_activation.home") : System.getProperty("application.home");			
			if ( location != null && ! location.equals("") ) { 				
				filename = location + File.separatorChar + filename;
			}
			
			RandomAccessFile productFile = new RandomAccessFile(filename, "r");
			
			// Loop through line by line
			String line =  productFile.readLine();
			
			while ( line != null ) {
				
				line = line.trim();
				
				if ( line.charAt(0) == '[' && line.charAt(line.length()-1) == ']' ) {
					
					if ( line.substring(1,line.length()-1).equalsIgnoreCase(isMacOS()? COMMUTER_GROUP_NAME_FOR_MAC: PRODUCT_GROUP_NAME) ){	
						// scan the key=value entries
						while ( (line = productFile.readLine()) != null  ) {
							
							if ( line.trim().charAt(0) != '[' ) { // does not begin with [								
								line = line.trim();							
								// get redundant hosts which are seperated by "~" here.
								int no = line.indexOf('=');
								String tempStr = line.substring(0,no);	
								
								if ( tempStr.equalsIgnoreCase(REDUNDANTHOST_PROPERTY_KEY)) {
									server = line.substring(no+1);
									break;
									}
								}
							}							
							break;
				}
		}
				
				line =  productFile.readLine();						
			}
			
			productFile.close();
			
		} catch (Exception e) {	
			// fallback
		}
		
		return server;
	}
}
