/*
 * A key-value store of int, long and String items, where each getter takes the value to return for
 * a missing key, with removal, flush and a temp files directory.
 */
package com.n4.framework.util;

import java.io.File;

public interface LocalStorageAccess {
	public int getIntItem(String key, int defaultValue);
	public void setIntItem(String key, int value);
	public long getLongItem(String key, long defaultValue);
	public void setLongItem(String key, long value);
	public String getStringItem(String key, String defaultValue);
	public void setStringItem(String key, String value);
	public void removeItem(String key);
	public boolean flush();
	
	public File getTempFilesRoot();
}
