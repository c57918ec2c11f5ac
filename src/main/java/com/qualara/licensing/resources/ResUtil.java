package com.qualara.licensing.resources;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Looks up the display strings and images of the utility for the default locale.
 */
public class ResUtil
{
	/**
	 * Returns the string for key from the CommuterResBundle family of the default locale.
	 */
	public static String getString(String key)
	{
		return getString(getBundle(CommuterResBundle.getDefaultResourceBundleName(), getLocale()), key);
	}

	public static String getString(ResourceBundle bundle, String key)
	{
		return bundle.getString(key);
	}

	public static ResourceBundle getBundle(String name, Locale locale)
	{
		return ResourceBundle.getBundle(name, locale);
	}

	public static Locale getLocale()
	{
		return Locale.getDefault();
	}

	/**
	 * Returns the URL of a class-path resource, such as an image under getImageFolder(), or null
	 * when there is none.
	 */
	public static URL getImageResourceFullPath(String path)
	{
		return ResUtil.class.getClassLoader().getResource(path);
	}

} // class ResUtil
