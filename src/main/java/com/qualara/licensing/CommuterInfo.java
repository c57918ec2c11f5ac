package com.qualara.licensing;

/**
 * Commuter details filled in by the native library through getCommuterInfo.
 */
public class CommuterInfo {
	public String issuing_server;
}
