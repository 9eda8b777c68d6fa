/*
 * Plain holder for an application's identifier, title, version and icon.
 */
package com.n4.framework.ui_api.app;

public class ApplicationInfo {
	public String identifier;
	public String title;
	public String version;
	public String icon;
}
