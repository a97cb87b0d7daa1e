/*
 * Looks up a resource id by name and type in the calling app's package; getIdentifier returns 0
 * when nothing matches.
 */
package com.dalvario.smartfishing_admin.utils;

import android.app.Activity;

public class ViewUtil {

	public static int getResourceById(String resourceName, Activity context, String kind) {
		final String PACKAGE_NAME =  context.getPackageName();
		return context.getResources().getIdentifier(resourceName, kind, PACKAGE_NAME);
	}
}
