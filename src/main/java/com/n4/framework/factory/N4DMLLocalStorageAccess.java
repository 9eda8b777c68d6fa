/*
 * Local storage extended with file roots, the current user and organization IDs, per-user strings
 * keyed by a storage ID, and the self-service terminal mode flag.
 */
package com.n4.framework.factory;

import com.n4.framework.util.LocalStorageAccess;

import java.io.File;

public interface N4DMLLocalStorageAccess extends LocalStorageAccess {

	public File getFilesRoot();
	public File getFilesCacheRoot();
	
	public boolean hasUserID();
	public String getUserID();
	public boolean hasOrganizationID();
	public String getOrganizationID();
	/**
	 * Reads a string stored for the given user under a storage ID; removeUserString deletes that
	 * entry.
	 */
	public String getUserString( String userID, String storageID);
	
	public void setUserID( String userID);
	public void setOrganizationID( String organizationID);
	public void deleteUser( String userID);
	public void removeUserString( String userID, String storageID);
	
	public void setSelfServiceTerminalMode( boolean isSelfServiceMode);
	public boolean getSelfServiceTerminalMode();
}
