/*
 * Keeps key-value settings in Android SharedPreferences and hands out files, cache and temp
 * directories. The public constructor builds a root instance on the "settings" file and creates
 * two child instances, one for the stored user ID and one for the organization ID, each with its
 * own prefs file and subdirectories named after that ID. Setting an ID on the root persists it in
 * the root prefs and forwards it to the matching child, which rebinds its prefs and directories.
 * The lock objects and the self-service flag are inherited fields shared with the superclass.
 */
package com.n4.android.framework.factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.util.StringHelper;

import java.io.File;

public class AndroidLocalStorageAccess extends N4DefaultLocalStorageAccess{

	private static final String SETTINGS_FILE_PREFIX = "settings_";
	private static final String SETTINGS_FILE_NAME = "settings";
	private static final String SETTINGS_TEMP_ORGANIZATION = "temporganization";
	private static final String SETTINGS_TEMP_USER = "tempuser";
	private static final String SETTINGS_SELFSERVICE_FILE_NAME = "selfServiceSettings";
	private static final String PERF_ORGANIZATION_ID = "$$$orgid$$$";
	private static final String PERF_USER_ID = "$$$userid$$$";
	
	private Context m_context;
	private SharedPreferences m_prefs;
	private File m_filesRoot;
	private File m_cacheRoot;
	private File m_tempRoot;
	private String m_userID;
	/**
	 * Null in child instances; this is what sends setUserID into the rebinding branch instead of
	 * the forwarding one.
	 */
	private AndroidLocalStorageAccess m_userLocaleAccess;
	private String m_organizationID;
	private AndroidLocalStorageAccess m_organizationLocaleAccess;
	private SharedPreferences m_selfServiceTerminalModePrefs;
	
	

	public AndroidLocalStorageAccess(Context context) {
		m_context = context;		
		
		m_prefs = context.getSharedPreferences(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
		m_filesRoot = context.getFilesDir();
		m_cacheRoot = context.getCacheDir();
		// The temp directory is always cache/tmp, the same for root and children, not split by ID.
		m_tempRoot = new File(context.getCacheDir(), "tmp");
		m_tempRoot.mkdirs();
		
		m_userID = m_prefs.getString(PERF_USER_ID, null);
		// The stored ID may be null here, in which case the child falls back to the temp user name
		// in initForID.
		m_userLocaleAccess = new AndroidLocalStorageAccess(context, m_userID, true);
		
		m_organizationID = m_prefs.getString(PERF_ORGANIZATION_ID, null);
		m_organizationLocaleAccess = new AndroidLocalStorageAccess(context, m_organizationID, false);
		
		m_selfServiceTerminalModePrefs = context.getSharedPreferences(SETTINGS_SELFSERVICE_FILE_NAME, Context.MODE_PRIVATE);
		// The flag is stored as an int where any nonzero value means enabled.
		m_selfServiceTerminalModeEnabled = m_selfServiceTerminalModePrefs.getInt("SelfServiceEnabled", 0) != 0;
		}
	
	/**
	 * Child constructor: it leaves both child references and the self-service prefs null, so
	 * children forward nothing and reject setSelfServiceTerminalMode.
	 */
	private AndroidLocalStorageAccess(Context context, String id, boolean userData) {
		m_context = context;
		
		if(userData)
			m_userID = id;
		else
			m_organizationID = id;
		
		initForID(context, id, userData);
	}
	
	private final void initForID(Context context, String id, boolean userData) {

		// A null ID maps to a fixed temp name, for example prefs file "settings_tempuser" and
		// directory files/tempuser for a user child.
		if(id == null)
			if(userData)
				id = SETTINGS_TEMP_USER;
			else
				id = SETTINGS_TEMP_ORGANIZATION;
		
		m_prefs = context.getSharedPreferences(SETTINGS_FILE_PREFIX + id, Context.MODE_PRIVATE);
		m_filesRoot = new File(context.getFilesDir(), id);
		m_cacheRoot = new File(context.getCacheDir(), id);
		m_tempRoot = new File(context.getCacheDir(), "tmp");
		// After the fallback above, id is non-null here, so the directories are created.
		if(id != null) {
			m_filesRoot.mkdirs();
			m_cacheRoot.mkdirs();
			m_tempRoot.mkdirs();
			}
		
		}
	
	public AndroidLocalStorageAccess getUserLocalStorageAccess() {
		return m_userLocaleAccess;
		}
	
	public AndroidLocalStorageAccess getOrganizationLocalStorageAccess() {
		return m_organizationLocaleAccess;
		}
	
	@Override
	public void setUserID(String id) {
		// Acts only when the new ID differs from the current one according to StringHelper.equals.
		if(!StringHelper.equals(m_userID, id)){					
			synchronized(m_sync) {
				m_userID = id;
				// Root branch: the ID is written synchronously with commit before the child is
				// switched, so a restart reads the same ID.
				if(m_userLocaleAccess != null) {
					if(m_userID == null)
						m_prefs.edit().remove(PERF_USER_ID).commit();
					else
						m_prefs.edit().putString(PERF_USER_ID, id).commit();
					
					m_userLocaleAccess.setUserID(m_userID);
					}
				else {
					// Child branch: pending writes on the old prefs are committed and reset is
					// called before initForID rebinds prefs and directories to the new ID.
					m_prefs.edit().commit();
					this.reset();
					initForID(m_context, m_userID, true);
					}
				}
			}
		}

	@Override
	public String getUserID() { 
		return m_userID;
		}
	
	@Override
	public boolean hasUserID() {
		return m_userID != null;
		}
	
	/**
	 * Deletes depth first, because a directory can only be removed once it is empty. list returns
	 * null for a non-directory or an unreadable one, and then only the delete is attempted. Delete
	 * failures are ignored.
	 */
	private void deleteAll(File directory) {
		String[] list = directory.list();
			if(list != null) {
				for(String name : list) {
					File f = new File(directory, name);
					if(f.isDirectory())
						deleteAll(f);
					else
						f.delete();
					}
				}
		directory.delete();
		}

	@Override
	public void deleteUser(String userID) {
		// Works on any user ID, not just the current one. The prefs file is cleared but stays in
		// place. A null userID makes the File constructor below throw a NullPointerException after
		// the "settings_null" prefs have been cleared.
		m_context.getSharedPreferences(SETTINGS_FILE_PREFIX + userID, Context.MODE_PRIVATE).edit().clear().commit();
		File fileRoot = new File(m_context.getFilesDir(), userID);
		File cacheRoot = new File(m_context.getCacheDir(), userID);
		deleteAll(fileRoot);
		deleteAll(cacheRoot);
		}
	
	@Override
	public String getUserString(String userID, String key) {
		// Reads another user's prefs directly, without switching the current user.
		return m_context.getSharedPreferences(SETTINGS_FILE_PREFIX + userID, Context.MODE_PRIVATE).getString(key, null);
		}
	
	@Override
	public void removeUserString(String userID, String key) {
		m_context.getSharedPreferences(SETTINGS_FILE_PREFIX + userID, Context.MODE_PRIVATE).edit().remove(key).commit();
		}
	
	
	@Override
	public void setOrganizationID(String id) {
		if(!StringHelper.equals(m_organizationID, id)) {
			synchronized(m_sync) {
				m_organizationID = id;
				if(m_organizationLocaleAccess != null) {
					if(m_organizationID == null)
						m_prefs.edit().remove(PERF_ORGANIZATION_ID).commit();
					else
						m_prefs.edit().putString(PERF_ORGANIZATION_ID, id).commit();
					m_organizationLocaleAccess.setOrganizationID(m_organizationID);
					}
				else {
					m_prefs.edit().commit();
					this.reset();
					initForID(m_context, id, false);
					}
				}
			}
		}
	@Override
	public String getOrganizationID() {
		return m_organizationID;
		}
	
	@Override
	public boolean hasOrganizationID() {
		return m_organizationID != null;
		}
	
	@Override
	public void setIntItem(String key, int value) {
		synchronized(m_sync) {
			// apply updates the in-memory prefs at once and writes to disk in the background.
			m_prefs.edit().putInt(key, value).apply();			
			}
	}
	
	@Override
	public int getIntItem(String key, int defaultVal) {
		synchronized(m_sync) {
			return m_prefs.getInt(key, defaultVal);
			}
	}
	
	@Override
	public void setLongItem(String key, long value) {
		synchronized(m_sync) {
			m_prefs.edit().putLong(key, value).apply();
			}
	}
	
	@Override
	public long getLongItem(String key, long defaultVal) {
		synchronized(m_sync) {
			return m_prefs.getLong(key, defaultVal);
			}
	}
	
	@Override
	public void setStringItem(String key, String value) {
		synchronized(m_sync) {
			m_prefs.edit().putString(key, value).apply();
			}
	}
	
	@Override
	public String getStringItem(String key, String defaultVal) {
		synchronized(m_sync) {
			return m_prefs.getString(key, defaultVal);
			}
	}
	
	@Override
	public void removeItem(String key) {
		synchronized(m_sync) {
			m_prefs.edit().remove(key).apply();
			}
	}
	
	@Override
	public final boolean flush() {
		synchronized(m_sync) {
			// Commits an empty edit on the current prefs. The method returns true whatever the
			// outcome.
			m_prefs.edit().commit();
			}
		return true;
		}

	@Override
	public File getFilesRoot() {
		return m_filesRoot;
		}
	
	@Override
	public File getFilesCacheRoot() {
		return m_cacheRoot;
		}
	
	@Override
	public File getTempFilesRoot() {
		return m_tempRoot;
		}
	
	@Override
	public void setSelfServiceTerminalMode(boolean enable) {
		// Only the root instance has these prefs. On a child instance the call throws
		// IllegalArgumentException.
		if(m_selfServiceTerminalModePrefs != null) {
			synchronized (m_selfServiceTerminalModeSyncObj) {
				// Writes only on a change, and then synchronously with commit.
				if(m_selfServiceTerminalModeEnabled != enable) {
					m_selfServiceTerminalModeEnabled = enable;
					m_selfServiceTerminalModePrefs.edit().putInt("SelfServiceEnabled", enable ? 1 : 0).commit();
					}
				} 	
		} else
			throw new IllegalArgumentException("Not allowed to call this API on the User LocaleStorageAccess");
		}
	
	}
