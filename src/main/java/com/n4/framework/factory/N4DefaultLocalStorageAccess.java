/*
 * Base local storage that lazily creates a file cache under the cache root and a bitmap cache on
 * top of it, both guarded by one lock. background forwards to both caches. shutdown and reset shut
 * them down, drop them so the next getter rebuilds them, then flush. The class also keeps the
 * update URL as a string item.
 */
package com.n4.framework.factory;

import com.n4.framework.cache.bitmap.N4BitmapCache;
import com.n4.framework.cache.file.N4FileCache;

import java.io.File;

abstract public class N4DefaultLocalStorageAccess implements N4DMLLocalStorageAccess {

	protected final static String SELF_SERVICE_MODE_SETTING_KEY = "SelfServiceEnabled";

	public static final String UPDATE_URL_KEY = "updateUrl";
	public static final String UPDATE_NO_UPDATE = "noUpdate";

	public static final String PAYMENT_LOCK_SCREEN_KEY = "PaymentLockScreen";

	/**
	 * Guards both cache fields, so creating, backgrounding and shutting down caches never overlap.
	 */
	protected Object m_sync = new Object();
	protected Object m_selfServiceTerminalModeSyncObj = new Object();

	protected boolean m_selfServiceTerminalModeEnabled;

	public void background() {
		synchronized (m_sync) {
			if (m_bitmapCache != null) {
				m_bitmapCache.doBackground();
			}
			if (m_fileCache != null) {
				m_fileCache.doBackground();
			}
		}
	}

	public void shutdown() {
		resetOrShutdown();
	}

	protected void reset() {
		resetOrShutdown();
	}

	private final void resetOrShutdown() {
		synchronized (m_sync) {
			if (m_bitmapCache != null) {
				m_bitmapCache.doShutdown();
			}
			m_bitmapCache = null;
			if (m_fileCache != null) {
				m_fileCache.doShutdown();
			}
			m_fileCache = null;
			// Flushing happens while the lock is still held, after both caches are gone.
			flush();
		}
	}

	private N4BitmapCache m_bitmapCache;
	private N4FileCache m_fileCache;

	private static final String FILE_CACHE_FOLDER = "filecache";
	/**
	 * 48 * 1024 * 1024 = 50,331,648 bytes.
	 */
	public static final int DEFAULT_FILE_CACHE_SIZE = 48 * 1024 * 1024;	// 48MB

	public N4FileCache getFileCache() {
		synchronized (m_sync) {
			if (m_fileCache == null) {
				// Subclasses change the limit by overriding getFileCacheMaxSize.
				m_fileCache = new N4FileCache(new File(getFilesCacheRoot(), FILE_CACHE_FOLDER), getFileCacheMaxSize());
			}
			return m_fileCache;
		}
	}

	public N4BitmapCache getBitmapCache() {
		synchronized (m_sync) {
			if (m_bitmapCache == null) {
				// The bitmap cache is built on the file cache, so calling this first also creates
				// the file cache.
				m_bitmapCache = new N4BitmapCache(getFileCache());
			}
			return m_bitmapCache;
		}
	}

	protected int getFileCacheMaxSize() {
		return DEFAULT_FILE_CACHE_SIZE;
	}

	public void setUpdateURL(String url) {
		setStringItem(UPDATE_URL_KEY, url);
	}

	public String getUpdateURL() {
		// Returns null when no update URL has been stored.
		return getStringItem(UPDATE_URL_KEY, null);
	}

	public void removeUpdateURL() {
		removeItem(UPDATE_URL_KEY);
	}

	@Override
	public boolean getSelfServiceTerminalMode() {
		// Only reads the field; setting the mode is left to subclasses.
		return m_selfServiceTerminalModeEnabled;
	}
}
