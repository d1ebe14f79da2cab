/*
 * Reads the app's own manifest meta-data through PackageManager, looking up this package's
 * ApplicationInfo.
 */
package com.tinypiece.android.common.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class FAppUtil {

	/**
	 * The string under key in the application's manifest meta-data, or null where there is none.
	 */
	public static String getMetaData(Context context, String key)
	{
		try {
			// GET_META_DATA is needed here; without it ApplicationInfo.metaData comes back null
			// and every key would read as missing.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getString gives null both for an absent key and for a value stored as another
			// type, such as an integer.
			return info.metaData == null ? null : info.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
