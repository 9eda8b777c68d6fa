/*
 * Bundles one file request (target cache, cache entry, resource and result handler) so it can run
 * as a background task that hands itself to the cache's loadOrDownload.
 */
package com.n4.framework.cache.file;

import com.n4.framework.util.N4BackgroundRunnable;

public class N4FileRequestData implements N4BackgroundRunnable {
	public N4FileRequestData m_next;
	public N4FileCache m_cache;
	public N4FileCacheEntry m_entry;
	public N4FileResource m_resource;
	public N4FileResourceHandler m_handler;
	public boolean m_preload;
	
	public N4FileRequestData(N4FileCache cache, N4FileCacheEntry entry, N4FileResource resource, N4FileResourceHandler handler) {
		m_cache = cache;
        m_entry = entry;
        m_resource = resource;
        m_handler = handler;
	}

	@Override
	public void run() {
		m_cache.loadOrDownload(this);
	}
}
