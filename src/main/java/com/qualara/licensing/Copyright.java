package com.qualara.licensing;

/**
 * Copyright notice carried by the licensing classes.
 */
public @interface Copyright {
	String value();
}
