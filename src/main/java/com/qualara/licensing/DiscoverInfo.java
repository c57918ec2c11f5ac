package com.qualara.licensing;

/**
 * Server discovery details, passed to the native discoverExt call.
 */
public class DiscoverInfo {
}
