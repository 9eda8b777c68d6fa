package com.n4.framework.cache.file;

import java.io.IOException;

/**
 * Callbacks for loading a file resource. cacheHit tells whether the data came from the cache. Only
 * onFileResourceLoad and onFileResourceDownload may throw IOException; the others must handle
 * their own failures.
 */
public interface N4FileResourceHandler {
	
	/**
	 * after successful load this method will be called with the content
	 * data and additional resource information. 
	 * 
	 * @param cacheHit contains cache hit state
	 * 
	 * @param resource contains resource information and stream containing content
	 * @exception IOException: Reading data from stream has been failed
	 */
	void onFileResourceLoad(boolean cacheHit, N4FileResource resource) throws IOException;

	/**
	 * After load content data completed
	 * this method will be called to signal that stream can be closed
	 * @param cacheHit contains cache hit state
	 * @param resource contains resource information and current state of the loading process
	 */
	void onFileResourceLoadDone(boolean cacheHit, N4FileResource resource);
	
	/**
	 * Called when an error occured during loading.
	 * @param cacheHit contains cache hit state
	 * @param resource contains resource information and current state of the loading process
	 */
	void onFileResourceLoadError(boolean cacheHit, N4FileResource resource);		
	
	/**
	 * notifies that file resource has been initiated on background thread 
	 * @param resource
	 */
	void onFileResourceBackgroundLoadingStart(N4FileResource resource);
	/**
	 * notifies subscriber that file is about to be downloaded
	 * @param cacheHit is true if file could be loaded from cache 
	 * @param resource
	 */
	void onFileResourceDownloadStart(boolean cacheHit, N4FileResource resource);;
	/**
	 * Called when data of file resource is available on an input stream via resource object.
	 * @param cacheHit contains cache hit state
	 * @param resource contains resource information and stream containing content 
	 * 
	 * @exception IOException
	 */
	void onFileResourceDownload(boolean cacheHit, N4FileResource resource) throws IOException;
}
