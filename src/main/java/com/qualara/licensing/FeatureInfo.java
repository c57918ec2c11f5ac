package com.qualara.licensing;

/**
 * Feature details filled in by the native library through getFeatureInfo. The native side sets
 * the fields by name, so they keep these names.
 */
public class FeatureInfo {
	public String feature_name;
	public String version;
	public int isCommuter;
	public int commuter_keys_left;
	public int commuted_keys;
}
