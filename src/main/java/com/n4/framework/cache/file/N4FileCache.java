/*
 * Keeps downloaded URI resources as files in one directory, indexed by a map plus a doubly linked
 * most-recently-used list of entries, whose gzip-compressed list file is read lazily on the first
 * request and rewritten after stores. A request either loads a cached file inline on the caller's
 * thread or is queued. A dispatcher thread, started on demand, hands queued requests to the
 * runtime executor under separate limits for file loads and downloads, and leaves requests whose
 * entry is busy in the queue. Downloads tee the response body into a write stream that a
 * background store pass finalizes before updating totals, evicting old files and saving the list.
 * Locks nest as m_requestSync before an entry, m_globalSync before an entry, and an entry before
 * m_storeSync.
 */
package com.n4.framework.cache.file;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.net.HTTPMethod;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.net.HTTPResponse;
import com.n4.framework.util.N4BackgroundRunnable;
import com.n4.framework.util.N4Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class N4FileCache implements Runnable
{
	private final static String LOG_TAG = N4FileCache.class.getSimpleName();
	
	/**
	 * Format tag written at the head of the list file; on load a different value yields no
	 * entries, and then every file in the cache directory is deleted.
	 */
	private final static int FILE_VERSION = 1;
	
	private final static String CACHELIST_FILE_NAME = "cachelist.bin";
	private final static String CACHE_FILE_NAME_PREFIX = "chf_";
	private final static String CACHE_FILE_NAME_EXTENSION = ".chf";
	
	/**
	 * Dispatcher caps on requests handed to the executor at once, counted in m_downloadsRunning
	 * and m_loadsRunning.
	 */
	private final static int CONCURRENT_DOWNLOADS = 4;
	private final static int CONCURRENT_LOADS = 7;

	/**
	 * Twelve hours in nanoseconds (43200 s × 1000 × 1000000), compared against System.nanoTime
	 * differences; during that time a URI that answered 400 or 404 is failed at once.
	 */
	private final static long NOT_EXISTING_RELOADING_TIME = /* 12 hours */ 43200 * 1000 * 1000000L;
	
	/**
	 * Values for maxMemorySize in requestResource: -1 loads any cached file inline; 0 fails the
	 * size test for every non-negative size, so cached files go through the queue;
	 * Integer.MAX_VALUE loads inline any file smaller than that.
	 */
	public final static int BACKGROUND_BLOCK = -1;
	public final static int BACKGROUND_LOADING_ALWAYS = 0;
	public final static int BACKGROUND_LOADING_NEVER = Integer.MAX_VALUE;
	
	//
	
	private HashMap<String, N4FileCacheEntry> m_cacheEntries;
	/**
	 * Number of entries that own a cache file; written as the count in the list file header.
	 */
	private int m_storedEntryCount;
	/**
	 * Sum of m_contentSize over entries with stored files, trimmed toward m_maxCacheSize by
	 * cleanupCacheSize.
	 */
	private long m_cacheSize;
	/**
	 * m_firstLRU is the most recently requested entry, m_lastLRU the least; eviction starts from
	 * m_lastLRU.
	 */
	private N4FileCacheEntry m_firstLRU;
	private N4FileCacheEntry m_lastLRU;
	/**
	 * Set when the list file is stale; saveCacheList writes only while it is true.
	 */
	private boolean m_changed;

    private boolean m_shutdown;
	
	/**
	 * Last sequence number seen by startLoading; a new value moves m_headRequest back to the first
	 * queued request.
	 */
	private int m_sequenceNumber;
	/**
	 * Queue of waiting requests; a request that is not appended is inserted right after
	 * m_headRequest.
	 */
	private N4FileRequestData m_firstRequest;
	private N4FileRequestData m_lastRequest;
    private N4FileRequestData m_headRequest;
    private Thread m_requestThread;
	/**
	 * In-flight loads and downloads, guarded by m_requestSync and decremented in loadOrDownload
	 * and handleEntry.
	 */
	private int m_downloadsRunning = 0;
	private int m_loadsRunning = 0;

    /**
     * Both are guarded by m_notExistingCache's monitor: m_reloadingURIs holds URI fragments with
     * an expiry, and m_notExistingCache maps a URI to the System.nanoTime of its last 400 or 404
     * answer.
     */
    private ArrayList<N4ReloadingInfo> m_reloadingURIs = new ArrayList<N4ReloadingInfo>();
	private HashMap<String,Long> m_notExistingCache = new HashMap<String,Long>();
	
	/**
	 * m_globalSync guards the entry map, LRU list, sizes, counts and m_changed; m_requestSync
	 * guards the request queue, slot counters, dispatcher thread and shutdown flag.
	 */
	private final Object m_globalSync = new Object();
	private final Object m_requestSync = new Object();
	
	/**
	 * m_storeSync guards the write-stream queue and m_storeRunning; m_globalStoreSync lets only
	 * one storeAll run at a time.
	 */
	private final Object m_storeSync = new Object();
	private final Object m_globalStoreSync = new Object();
	
	private N4FileCacheWriteStream m_firstCacheStream;
	private N4FileCacheWriteStream m_lastCacheStream;
	private boolean m_storeRunning = false;
	
	//
	
	private File m_cacheRoot;
	private File m_cacheFile;
	/**
	 * Skips mkdirs after the first success; it is cleared when a temp file or a list write fails,
	 * so the directory is created again.
	 */
	private boolean m_rootDirCreated;
	private long m_maxCacheSize;
	/**
	 * Per-response storing limit of one sixteenth of the whole cache; for example, 64 MiB in total
	 * allows responses under 4 MiB.
	 */
	private long m_maxFileCacheSize;
	
	/**
	 * Only records paths and limits; the list file is read by init on the first request.
	 */
	public N4FileCache(File cacheRoot, long maxCacheSize)
	{
		m_cacheRoot = cacheRoot;
		m_cacheFile = new File(cacheRoot, CACHELIST_FILE_NAME);
		
		m_maxCacheSize = maxCacheSize;
		m_maxFileCacheSize = maxCacheSize / 16L;
	}
	
	/**
	 * Lazily initializes, then finds or creates the entry for uri, moves it to the LRU front and
	 * counts one more requester. The first requester of an entry whose file is small enough for
	 * maxMemorySize gets it loaded on this thread; otherwise, or when that load fails, the request
	 * is queued. A URI that answered 400 or 404 within twelve hours fails at once through
	 * onFileResourceLoadError.
	 */
	public void requestResource(int requestSequenceNumber, String uri, N4FileResourceHandler resourceHandler, int maxMemorySize)
	{
		N4FileCacheEntry entry;
		N4FileResource resource;
		N4Log.v(LOG_TAG, "requestResource: %s", uri);
		
		boolean firstRequest;
		boolean store;
		
		synchronized (m_globalSync)
		{
			if (m_cacheEntries == null) init();
			
			entry = m_cacheEntries.get(uri);

			if (entry == null)
			{
				entry = new N4FileCacheEntry(uri);
				
				// A new entry goes to the LRU front; it also becomes the tail only when the list
				// was empty.
				if ((entry.m_next = m_firstLRU) != null) m_firstLRU.m_prev = entry;
				if (m_lastLRU == null) m_lastLRU = entry;
				m_firstLRU = entry;
				
				m_cacheEntries.put(uri, entry);
			}
			else if (entry.m_prev != null)
			{
				// An existing entry that is not already first is unlinked and relinked at the
				// front; m_changed is set because the saved order changes.
				entry.m_prev.m_next = entry.m_next;
				if (entry.m_next == null)
					m_lastLRU = entry.m_prev;
				else
					entry.m_next.m_prev = entry.m_prev;

				if ((entry.m_next = m_firstLRU) != null) m_firstLRU.m_prev = entry;
				entry.m_prev = null;
				m_firstLRU = entry;
				
				m_changed = true;
			}
			
			// The requester count is given back through handleReleaseEntry when the request ends
			// in a load, a store, a failed download, a cancel or the not-existing shortcut below.
			firstRequest = (entry.m_requested == 0);
			entry.m_requested++;
		}
		
		synchronized (entry)
		{
			// Only the first requester may load inline, and only when a file exists and its size
			// is below maxMemorySize or BLOCK was passed. Example: m_contentSize 3000 with
			// maxMemorySize 4096 loads inline, but with 0 it is queued. State 1 makes the
			// dispatcher skip queued requests for this entry meanwhile.
			store = (firstRequest && entry.m_fileName != null && (maxMemorySize == BACKGROUND_BLOCK || entry.m_contentSize < maxMemorySize));
			if (store) entry.m_state = 1; // loading
		}
		
		resource = new N4FileResource(entry.m_uri, entry.m_contentType, entry.m_contentSize, entry.m_additionalInfo);
		
		synchronized (m_notExistingCache)
		{
			Long cacheEndDate = m_notExistingCache.get(uri);
			
			if (cacheEndDate != null)
			{
				long now = System.nanoTime();
				
				// The stored value is the failure time, so the URI stays blocked until twelve
				// hours have passed; after that the record is dropped and the URI is tried again.
				if (now - cacheEndDate <= NOT_EXISTING_RELOADING_TIME)
				{
					synchronized (m_globalSync)
					{
						// Gives back the requester count taken above, so an entry without a file
						// is dropped from the map and the LRU list.
						handleReleaseEntry(entry);
					}
					
					N4Log.d(LOG_TAG, "Don't try to reload none exisiting http file request: %s", uri);
					
					resourceHandler.onFileResourceLoadError(true, resource);
					
					return;					
				}
				
				m_notExistingCache.remove(uri);
			}
		}
		
		// A failed inline load has already cleared the entry's file name and set it idle, so the
		// queued request goes on to a download.
		if (!store || !loadFile(true, entry, resource, resourceHandler))
		{
			startLoading(requestSequenceNumber, entry, resource, resourceHandler, false);
		}

	}
	
	/**
	 * Queues a download for a URI that is not yet known. Nothing happens when the URI has any
	 * not-existing record, even an expired one, or already has an entry. The new entry takes one
	 * requester count, and its request is appended at the queue's tail.
	 */
	public void preloadResource(int requestSequenceNumber, String uri, N4FileResourceHandler resourceHandler)
	{
		N4FileCacheEntry entry;
		N4FileResource resource;
		
		N4Log.v(LOG_TAG, "preloadResource: %s", uri);
		
		synchronized (m_notExistingCache)
		{
			if (m_notExistingCache.get(uri) != null) return;
		}
		
		synchronized (m_globalSync)
		{
			if (m_cacheEntries == null) init();
			
			if (m_cacheEntries.get(uri) != null) return;

			entry = new N4FileCacheEntry(uri);
			
			if ((entry.m_next = m_firstLRU) != null) m_firstLRU.m_prev = entry;
			if (m_lastLRU == null) m_lastLRU = entry;
			m_firstLRU = entry;
			
			m_cacheEntries.put(uri, entry);
			
			entry.m_requested++;
		}
		
		resource = new N4FileResource(entry.m_uri, entry.m_contentType, entry.m_contentSize, entry.m_additionalInfo);
		
		startLoading(requestSequenceNumber, entry, resource, resourceHandler, true);
	}
	
	/**
	 * Tells the handler that background work starts, links a new request into the queue, and wakes
	 * or starts the dispatcher thread. Appended requests go to the tail; others go right after
	 * m_headRequest and become the new head, so a batch keeps its own order ahead of older
	 * requests.
	 */
	private void startLoading(int requestSequenceNumber, N4FileCacheEntry entry, N4FileResource resource, N4FileResourceHandler resourceHandler, boolean appendRequest)
	{
		N4FileRequestData request;
		resourceHandler.onFileResourceBackgroundLoadingStart(resource);
		
		synchronized (m_requestSync)
		{
            // A new sequence number restarts insertion after the first queued request. Example:
            // for queue A,B with head B, a request C with a new number gives A,C,B, and a
            // following D with the same number gives A,C,D,B.
            if (m_sequenceNumber != requestSequenceNumber)
            {
                m_sequenceNumber = requestSequenceNumber;
                m_headRequest = m_firstRequest;
            }

			request = new N4FileRequestData(this, entry, resource, resourceHandler);
			
			if (m_lastRequest == null)
			{
                m_lastRequest = request;
                m_firstRequest = request;
				m_headRequest = request;
			}
            else if (appendRequest)
            {
                m_lastRequest.m_next = request;
                m_lastRequest = request;
            }
			else
			{
				// When the head is the tail, the inserted request becomes the tail too.
				if (m_headRequest == m_lastRequest) m_lastRequest = request;
				
				request.m_next = m_headRequest.m_next;
                m_headRequest.m_next = request;
				m_headRequest = request;
			}
			
			if (m_requestThread != null)
			{
				m_requestSync.notify();
			}
			else
			{
				// The dispatcher thread is created once and lives until shutdown; run clears
				// m_requestThread on exit.
				m_requestThread = new Thread(this);
				m_requestThread.start();
			}
		}
	}
	
	/**
	 * Caller holds m_globalSync. Drops one requester; an entry with no requester and no cached
	 * file leaves both the map and the LRU list, while an entry with a file stays for later
	 * requests.
	 */
	private void handleReleaseEntry(N4FileCacheEntry entry)
	{
		entry.m_requested--;
		
		if (entry.m_requested == 0 && entry.m_fileName == null)
		{
			m_cacheEntries.remove(entry.m_uri);
			
			removeEntryFromLRUList(entry);
		}
	}
	
	/**
	 * Removes the first queued request of resourceHandler, fixes the first, last and head links,
	 * and releases its entry's requester count. Requests already dispatched, and further requests
	 * of the same handler, are left alone.
	 */
	public void cancelRequestResource(N4FileResourceHandler resourceHandler)
	{
		N4FileCacheEntry entry = null;
		
		synchronized (m_requestSync)
		{
			N4FileRequestData last = null;
			
			for (N4FileRequestData current = m_firstRequest; current != null; )
			{
				if (current.m_handler == resourceHandler)
				{
					N4FileRequestData next = current.m_next;
					
					if (last == null)
						m_firstRequest = next;
					else
						last.m_next = next;
					
					if (current == m_lastRequest)
					{
						m_lastRequest = last;
					}
					// If the head is removed, its predecessor becomes the head, or its successor
					// when it was first, so insertion keeps its place.
					if (current == m_headRequest)
					{
						if (last == null)
						    m_headRequest = next;
						else
                            m_headRequest = last;
					}
					
					entry = current.m_entry;
					
					current.m_handler = null;
					current.m_next = null;
					
					break;
				}
				
				last = current;
				current = current.m_next;
			}
		}
		
		if (entry != null)
		{
			synchronized (m_globalSync)
			{
				handleReleaseEntry(entry);
			}
		}
	}

    /**
     * reloadingTime is in milliseconds and becomes an absolute System.nanoTime deadline; newer
     * fragments are checked first.
     */
    public void addReloadingURI(String uriPart, long reloadingTime /* milliseconds */)
    {
        synchronized (m_notExistingCache)
        {
            m_reloadingURIs.add(0, new N4ReloadingInfo(uriPart, System.nanoTime() + reloadingTime * 1000000L));
        }
    }

    /**
     * Prunes fragments whose deadline has passed and reports whether uri contains any remaining
     * fragment; such URIs are not recorded as not existing after a 400 or 404.
     */
    public boolean isRelodingURI(String uri)
    {
        synchronized (m_notExistingCache)
        {
            int count = m_reloadingURIs.size();

            if (count > 0)
            {
                long now = System.nanoTime();

                for (int i = 0; i < count; )
                {
                    N4ReloadingInfo info = m_reloadingURIs.get(i);

                    // Removing at i shifts the next element into i, so i is not advanced.
                    if (info.endTime < now)
                    {
                        m_reloadingURIs.remove(i);
                        count--;
                        continue;
                    }

                    if (uri.indexOf(info.uriPart) >= 0) return true;

                    i++;
                }
            }

            return false;
        }
    }
	
	public void doBackground()
	{
		
	}
	
	/**
	 * Stops the dispatcher loop, wakes a store pass that is waiting for work, then drains the
	 * write-stream queue on this thread and saves the list. storeAll first waits for a running
	 * store pass, because both take m_globalStoreSync.
	 */
	public void doShutdown()
	{
		synchronized (m_requestSync)
		{
			m_shutdown = true;
			m_requestSync.notify();
		}

		synchronized (m_storeSync)
		{
			m_storeSync.notify();
		}
		
		storeAll(true);
	}
	
	/**
	 * Called under m_globalSync. Reads the list file, rebuilds the LRU list in saved order and
	 * reconciles it with the directory, then builds the map, sums sizes and evicts down to the
	 * limit. A missing, unreadable or other-version file yields no entries and wipes the
	 * directory.
	 */
	private final void init()
	{
		N4FileCacheEntry lastEntry;
		
		int entryCount = 0;
		
		FileInputStream fin = null;
		
		try
		{
			fin = new FileInputStream(m_cacheFile);
			GZIPInputStream gin = new GZIPInputStream(fin);
			DataInputStream din = new DataInputStream(gin);
			
			int version = din.readInt();
			
			if (version == FILE_VERSION)
			{
				int entriesLeft = din.readInt();
			
				// a damaged list keeps the entries read so far
				try
				{
					// The saved order is most recent first, so each entry read is appended after
					// the previous one.
					for (lastEntry = null; entriesLeft > 0; entriesLeft--)
					{
						N4FileCacheEntry entry = new N4FileCacheEntry(din);
						
						if (lastEntry == null)
							m_firstLRU = entry;
						else
							lastEntry.m_next = entry;
						
						entry.m_prev = lastEntry;
						m_lastLRU = entry;
						
						entryCount++;
						lastEntry = entry;
					}
					
					din.close();
				}
				catch (Exception e)
				{
				}
			}
		}
		catch (Exception e)
		{
			// A failure in opening the file, in the gzip header or in the two header ints discards
			// everything.
			entryCount = 0;
		}
		finally
		{
			if (fin != null)
				try
				{
					fin.close();
				}
				catch (Exception e)
				{
				}
		}

		// With no entries, every file in the directory is removed, the list file included.
		if (entryCount == 0)
		{
			deleteAllCacheFiles();			
		}
		else
		{
			String[] fileNames = m_cacheRoot.list();
			
			if (fileNames != null)
			{
				lastEntry = m_firstLRU;
				
				for (N4FileCacheEntry entry = lastEntry; entry != null; entry = entry.m_next)
				{
					// m_nextTemp forms a scratch list of entries not yet matched to a directory
					// file, leaving the LRU links untouched while entries are unlinked from it.
					entry.m_nextTemp = entry.m_next;
				}
				
				for (String fileName : fileNames)
				{
					if (!CACHELIST_FILE_NAME.equals(fileName))
					{
						N4FileCacheEntry entry;
						N4FileCacheEntry lastTempEntry;
						boolean found;
						
						// Each directory file is matched against the scratch list by name. A match
						// is unlinked, so no entry matches twice and later searches shrink. An
						// unmatched file is an orphan and gets deleted.
						for (entry = lastEntry, found = false, lastTempEntry = null; entry != null; lastTempEntry = entry, entry = entry.m_nextTemp)
						{
							if (fileName.equals(entry.m_fileName))
							{
								found = true;
								
								if (lastTempEntry == null)
									lastEntry = entry.m_nextTemp;
								else
									lastTempEntry.m_nextTemp = entry.m_nextTemp;
								
								break;
							}
						}
						
						if (!found)
						{
							new File(m_cacheRoot, fileName).delete();
						}
					}
				}
				
				// Entries still on the scratch list have no file on disk and are removed from the
				// LRU list.
				for (N4FileCacheEntry entry = lastEntry, nextEntry; entry != null; entry = nextEntry)
				{
					nextEntry = entry.m_nextTemp;
					
					removeEntryFromLRUList(entry);
					
					entry.m_nextTemp = null;
				}
			}
		}
		
		// entryCount counts every entry read, including those just dropped for a missing file.
		m_storedEntryCount = entryCount;
		
		// Room for about twice the stored entries plus 256 new ones; for example, 100 entries give
		// 456.
		m_cacheEntries = new HashMap<String, N4FileCacheEntry>((entryCount << 1) + 0x100);
		
		// Only entries left in the LRU list enter the map and the size total.
		for (N4FileCacheEntry entry = m_firstLRU; entry != null; entry = entry.m_next)
		{
			m_cacheEntries.put(entry.m_uri, entry);
			
			m_cacheSize += entry.m_contentSize;
		}
		
		cleanupCacheSize();
	}
	
	/**
	 * Deletes every name the directory lists; a failed listing yields null and deletes nothing.
	 */
	private void deleteAllCacheFiles()
	{
		String[] fileNames = m_cacheRoot.list();
		
		if (fileNames != null)
		{
			for (String fileName : fileNames)
			{
				new File(m_cacheRoot, fileName).delete();
			}
		}
	}
	
	/**
	 * Precondition: entry is in the LRU list. The head or tail pointer moves when entry sits at
	 * either end, and entry's own links are cleared.
	 */
	private final void removeEntryFromLRUList(N4FileCacheEntry entry)
	{
		if (entry.m_prev == null)
			m_firstLRU = entry.m_next;
		else
			entry.m_prev.m_next = entry.m_next;

		if (entry.m_next == null)
			m_lastLRU = entry.m_prev;
		else
			entry.m_next.m_prev = entry.m_prev;

		entry.m_next = null;
		entry.m_prev = null;
		
	}
	
	/**
	 * Creates the directory if needed and makes a new uniquely named file with the chf prefix and
	 * extension. On failure it resets the directory flag and tries once more with mkdirs, then
	 * returns null.
	 */
	private File createNewUniqueCacheFile()
	{
		boolean retried = false;
		
		for ( ;; )
		{
			if (!m_rootDirCreated)
			{
				m_cacheRoot.mkdirs();
				m_rootDirCreated = true;
			}
			
			try
			{
				return File.createTempFile(CACHE_FILE_NAME_PREFIX, CACHE_FILE_NAME_EXTENSION, m_cacheRoot);
			}
			catch (Exception e)
			{
			}
			
			if (retried) return null;
			
			retried = true;
			m_rootDirCreated = false;
		}
	}

	/**
	 * Opens the entry's file, hands it to the handler through the resource, then reports done or
	 * error. A failure, including one thrown by the handler, deletes the file, clears the file
	 * name and subtracts its size. On success the requester count is returned here; on failure it
	 * is kept, because a download follows.
	 */
	private final boolean loadFile(boolean startedFromMainThread, N4FileCacheEntry entry, N4FileResource resource, N4FileResourceHandler resourceHandler)
	{
		N4Log.v(LOG_TAG, "loadResource: %s; sameThread=%s", entry.m_uri, String.valueOf(startedFromMainThread));

		String fileName = entry.m_fileName;
		File file = new File(m_cacheRoot, fileName);
		
		FileInputStream fin = null;
		
		boolean success = true;
		boolean changed = false;
		long lostSize = 0;
		String additionalInfo = null;
    	
    	try
    	{
    		fin = new FileInputStream(file);
    		resource.setInputStream(fin);

    		resourceHandler.onFileResourceLoad(startedFromMainThread, resource);
    		additionalInfo = resource.getAdditionalInfo();
    	}
    	catch (Exception e)
    	{
    		N4Log.e(LOG_TAG, "Load failed: %s; exception=%s", entry.m_uri, e.getMessage());
    		success = false;
    	}
    	finally
    	{
    		resource.setInputStream(null);
    		
    		if (fin != null)
				try
				{
					fin.close();
				}
				catch (Exception e)
				{
				}
    	}
    	
		if (!success)
		{
			file.delete();
			
			resourceHandler.onFileResourceLoadError(startedFromMainThread, resource);
		}
		else
		{
			resourceHandler.onFileResourceLoadDone(startedFromMainThread, resource);
		}
		
		synchronized (entry)
		{
			// A failed background load goes on to a download at once, so the entry stays loading.
			entry.m_state = (success || startedFromMainThread) ? 0 : 1; // idle or loading

			if (!success)
			{
				lostSize = entry.m_contentSize;
				entry.m_fileName = null;
				changed = true;
			}
			else
			{
				// A null info is stored as "", matching handleEntry, so a repeated load without
				// info does not mark the list changed.
				if (additionalInfo == null) additionalInfo = "";
				
				if (!additionalInfo.equals(entry.m_additionalInfo))
				{
					entry.m_additionalInfo = additionalInfo;
					changed = true;
				}
			}

		}

		synchronized (m_globalSync)
		{
			if (success) handleReleaseEntry(entry);
			if (changed) m_changed = true;
			// Size and count drop only while the entry is still mapped, since entries that left
			// the map are no longer part of the totals.
			if (lostSize > 0 && m_cacheEntries.get(entry.m_uri) == entry)
			{
				m_cacheSize -= lostSize;
				m_storedEntryCount--;
			}
		}

		// An inline load sets the entry idle again, so the dispatcher must rescan for requests
		// that were waiting on it.
		if (startedFromMainThread)
		{
			synchronized (m_requestSync)
			{
				m_requestSync.notify();
			}
		}
    	
		return success;
	}
	
	/**
	 * Builds a plain GET for uri with no cache header; subclasses can change the request.
	 */
	protected HTTPRequest createHttpRequest(String uri)
	{
		HTTPRequest request = new HTTPRequest(uri, HTTPMethod.GET);
		
		request.setCacheHeader(null);

        return request;
	}
	
	/**
	 * Runs the request through the runtime configuration and returns its response promise;
	 * subclasses can override this.
	 */
	protected Promise<HTTPResponse, Exception> startDownload(HTTPRequest httpRequest, String uri)
	{
		N4Log.v(LOG_TAG, "downloadResource: %s", uri);

		return N4Factory.getInstance().getRuntimeConfig().executeHTTPRequest(httpRequest);
	}
	
	/**
	 * Finishes a download attempt. With a write stream, the entry becomes writing with the
	 * response's size, type and info, and the stream is queued for storing; the requester count is
	 * returned later in handleStoreEntry. Without one, the entry turns idle and is released at
	 * once.
	 */
	private final void handleEntry(boolean downloadRequest, N4FileCacheEntry entry, N4FileCacheWriteStream cacheStream, String contentType, String additionalInfo)
	{
		boolean release = false;

		synchronized (entry)
		{
			if (cacheStream != null)
			{
				entry.m_state = 2; // writing
				
				entry.m_contentSize = cacheStream.getContentLength();
				entry.m_contentType = contentType;
				entry.m_additionalInfo = (additionalInfo == null ? "" : additionalInfo);
				
				cacheStream.m_entry = entry;
				
				// A stream for an entry with one requester goes to the tail of the store queue;
				// one whose entry has more requesters goes to the front.
				startStoring(cacheStream, entry.m_requested <= 1);
			}
			else
			{
				entry.m_state = 0; // idle
				
				release = true;
			}
		}

		if (release)
		{
			synchronized (m_globalSync)
			{
				handleReleaseEntry(entry);
			}
		}

		// Frees a download slot and wakes the dispatcher; the entry may be idle again after a
		// failed load's download too.
		synchronized (m_requestSync)
		{
			// downloadRequest is false when a failed file load fell through to this download; that
			// load's slot was already returned in loadOrDownload.
			if (downloadRequest) m_downloadsRunning--;
			m_requestSync.notify();
		}
	}
	
	/**
	 * Consumes one HTTP response: non-2xx codes fail, and 400 and 404 also mark the URI not
	 * existing unless a reloading fragment matches. The body goes to the handler and, when storing
	 * is allowed and the length is small enough, is teed into a new cache file. Failures report
	 * onFileResourceLoadError, delete any partial file and pass no stream to handleEntry.
	 */
	private final void downloadAndStoreFile(HTTPResponse httpResponse, boolean downloadRequest, N4FileCacheEntry entry, N4FileResource resource, N4FileResourceHandler resourceHandler)
	{
		boolean success = true;
		InputStream in = httpResponse.getInputStream();
		N4FileCacheWriteStream cacheStream = null;
		N4FileTransferStream transferStream = null;
		String contentType = null;
    	String additionalInfo = null;
    	
		try
		{
			resourceHandler.onFileResourceDownloadStart(false, resource);
			
            int response = httpResponse.getStatusCode();
            
            if (response < 200 || response > 299)
            {
            	if (response == 400 || response == 404)
            	{
            		synchronized (m_notExistingCache)
            		{
            			if (!isRelodingURI(entry.m_uri))
            			{
						    m_notExistingCache.put(entry.m_uri, new Long(System.nanoTime()));
            			}
            		}
            	}
            	
            	throw new IOException("Http-Response-Code=" + response);
            }
            
            String cacheControl = httpResponse.getHeaderField("cache-control");
            
            contentType = httpResponse.getHeaderField("content-type");
            
            resource.setContentType(contentType);

            long contentLength = -1L;
            
            {
            	String contentLengthStr = httpResponse.getHeaderField("content-length");
            	
            	// A malformed value makes Long.valueOf throw, which fails the download.
            	if (contentLengthStr != null)
            		contentLength = Long.valueOf(contentLengthStr);
            }

            boolean storeContent;
            boolean canBeCached;

            // Substring tests on Cache-Control: no-cache forbids both storing and caching by the
            // handler, while no-store only stops the file write; any other value, or no header,
            // stores.
            if (cacheControl != null)
            {
                if (cacheControl.indexOf("no-cache") >= 0)
                {
                    storeContent = false;
                    canBeCached = false;
                }
                else if (cacheControl.indexOf("no-store") >= 0)
                {
                    storeContent = false;
                    canBeCached = true;
                }
                else
                {
                    storeContent = true;
                    canBeCached = true;
                }
            }
            else
            {
            	storeContent = true;
            	canBeCached = true;
            }

			resource.setCachingForbidden(!canBeCached);
			
			// An absent length stays -1 and passes. Example: with a per-file limit of 4 MiB, a
			// declared 5 MiB body only streams to the handler; if no file can be created, nothing
			// is stored either.
			if (storeContent && contentLength < m_maxFileCacheSize)
			{
				File file = createNewUniqueCacheFile();
				
				if (file != null)
				{
	            	cacheStream = new N4FileCacheWriteStream(file, contentLength);

	            	transferStream = new N4FileTransferStream(in, cacheStream);
	            	
	            	in = transferStream;
				}
			}
			
    		resource.setInputStream(in);

    		resourceHandler.onFileResourceDownload(false, resource);
    		additionalInfo = resource.getAdditionalInfo();

            // Called after the handler has consumed the stream; an exception from it fails the
            // download, so the partial cache file is deleted below.
            if (transferStream != null)
            {
            	transferStream.checkLoadingException();
            }
            
    	}
    	catch (Exception e)
    	{
    		N4Log.e(LOG_TAG, "Download failed: %s; exception=%s", entry.m_uri, e.getMessage());
    				
    		success = false;
    	}
    	finally
    	{
    		resource.setInputStream(null);
    		
    		if (in != null)
				try
				{
					in.close();
				}
				catch (Exception e)
				{
				}
    	}
    	
    	if (!success)
		{
    		try
    		{
    			resourceHandler.onFileResourceLoadError(false, resource);
    		}
    		catch (Exception e)
    		{
    			N4Log.wtf(LOG_TAG, e);
    		}
		}
		else
		{
			resourceHandler.onFileResourceLoadDone(false, resource);
		}

		// A write stream that recorded an error is discarded even when the handler succeeded.
		if (cacheStream != null && (!success || cacheStream.hasError()))
		{
			cacheStream.deleteFile();
			cacheStream = null;
		}
		
		handleEntry(downloadRequest, entry, cacheStream, contentType, additionalInfo);
	}
	
	/**
	 * Promise failure path: reports the error to the handler, catching anything it throws, and
	 * finishes the entry without a stream.
	 */
	private final void downloadFailed(boolean downloadRequest, N4FileCacheEntry entry, N4FileResource resource, N4FileResourceHandler resourceHandler)
	{
		try
		{
			resourceHandler.onFileResourceLoadError(false, resource);
		}
		catch (Exception e)
		{
			N4Log.wtf(LOG_TAG, e);
		}

		handleEntry(downloadRequest, entry, null, null, null);
	}
	
	/**
	 * Starts the HTTP request for the entry, routing the promise's success to the response handler
	 * above and its failure to downloadFailed.
	 */
	private final void downloadAndStoreFile(final boolean downloadRequest, final N4FileCacheEntry entry, final N4FileResource resource, final N4FileResourceHandler resourceHandler)
	{
		startDownload(createHttpRequest(entry.m_uri), entry.m_uri).then(new Promise.SuccessHandler<HTTPResponse>() {
            @Override
            public Object success(HTTPResponse httpResponse)
            {
                downloadAndStoreFile(httpResponse, downloadRequest, entry, resource, resourceHandler);
                return null;
            }
        }, new Promise.FailureHandler<Exception>() {
            @Override
            public Object failure(Exception e)
            {
                downloadFailed(downloadRequest, entry, resource, resourceHandler);
                return null;
            }
        });
	}
	
	/**
	 * Does one dispatched request's work. An entry with a cache file is loaded and its load slot
	 * returned; if that load fails, the same request goes on as a download that holds no download
	 * slot.
	 */
	public void loadOrDownload(N4FileRequestData requestData)
	{
		boolean downloadRequest = (requestData.m_entry.m_fileName == null);
		
		if (!downloadRequest)
		{
			boolean handled = loadFile(false, requestData.m_entry, requestData.m_resource, requestData.m_handler);

			synchronized (m_requestSync)
			{
				m_loadsRunning--;
				m_requestSync.notify();
			}

			if (handled) return;
		}

		downloadAndStoreFile(downloadRequest, requestData.m_entry, requestData.m_resource, requestData.m_handler);
	}
	
	/**
	 * Dispatcher loop, holding m_requestSync except while waiting. Each pass scans the whole queue
	 * and dispatches every request whose entry is idle and whose kind, load or download, still has
	 * a free slot; the rest stay queued. It then waits for a notify from a new request, a finished
	 * load, download or store, or shutdown.
	 */
	public void run()
	{
		synchronized (m_requestSync)
		{
			while (!m_shutdown)
			{
				N4FileRequestData request = m_firstRequest, lastRequest = null;
				
				while (request != null)
				{
					boolean handle = false;
					
					N4FileCacheEntry entry = request.m_entry;
					
					synchronized (entry)
					{
						// A further request for an entry that is loading or writing waits here
						// until the entry is idle; after a successful store the entry has a file
						// name, so the request is served from disk.
						if (entry.m_state == 0) // idle
						{
							if (entry.m_fileName != null)
							{
								if (m_loadsRunning < CONCURRENT_LOADS)
								{
									m_loadsRunning++;
									handle = true;
								}
							}
							else
							{
								if (m_downloadsRunning < CONCURRENT_DOWNLOADS)
								{
									m_downloadsRunning++;
									handle = true;
								}
							}
						}

						if (handle)
						{
							N4FileRequestData nextRequest = request.m_next;
							
							if (lastRequest == null)
								m_firstRequest = nextRequest;
							else
								lastRequest.m_next = nextRequest;
							
							if (request == m_lastRequest)
							{
								m_lastRequest = lastRequest;
							}
                            // Removing the head hands its role to the predecessor, or to the
                            // successor when it was first, as in cancelRequestResource.
                            if (request == m_headRequest)
                            {
                                if (lastRequest == null)
                                    m_headRequest = nextRequest;
                                else
                                    m_headRequest = lastRequest;
                            }
							
							request.m_next = null;
							
							// Marked loading before the hand-off, so later scans skip other
							// requests for this entry.
							entry.m_state = 1; // loading
							
							N4Factory.getInstance().getRuntimeConfig().executeRunnable(request);

                            request = nextRequest;
						}
					
						if (!handle)
						{
							lastRequest = request;
							request = request.m_next;
						}
					}
				}
				
				try
				{
					m_requestSync.wait();
				}
				catch (Exception e)
				{
				}
			}

			m_requestThread = null;
		}
	}

    /**
     * Queues a finished write stream, then starts a store pass through the executor if none runs,
     * or else wakes the waiting one. appendRequest picks tail or front, as decided in handleEntry.
     */
    private void startStoring(N4FileCacheWriteStream cacheStream, boolean appendRequest)
    {
    	synchronized (m_storeSync)
    	{
    		if (m_lastCacheStream == null)
    		{
    			m_firstCacheStream = cacheStream;
    			m_lastCacheStream = cacheStream;
    		}
            else if (appendRequest)
            {
                m_lastCacheStream.m_nextStream = cacheStream;
                m_lastCacheStream = cacheStream;
            }
            else
    		{
    			cacheStream.m_nextStream = m_firstCacheStream;
    			m_firstCacheStream = cacheStream;
    		}
    		
    		if (!m_storeRunning)
        	{
    			m_storeRunning = true;
        		
    			N4Factory.getInstance().getRuntimeConfig().executeRunnable(new N4StoreRunnable());
        	}
    		else
    		{
    			m_storeSync.notify();
    		}
    	}
    }
    
    /**
     * Background task that drains the write-stream queue until it stays empty for 50 ms, then
     * saves the list.
     */
    public class N4StoreRunnable implements N4BackgroundRunnable
    {
		public void run()
    	{
    		storeAll(false);
    	}
    }

	/**
	 * Caller holds m_globalSync. Walks from the least recently used end and deletes cache files
	 * until the total is within m_maxCacheSize. Example: with limit 100 and total 130, last
	 * entries of 20 and 15 bring it to 110, then 95, and the walk stops. Entries without a file,
	 * or whose delete fails, are skipped.
	 */
	private final void cleanupCacheSize()
	{
		for (N4FileCacheEntry entry = m_lastLRU, nextEntry; m_cacheSize > m_maxCacheSize && entry != null; entry = nextEntry)
		{
			nextEntry = entry.m_prev;

			if (entry.m_fileName != null)
			{
				File f = new File(m_cacheRoot, entry.m_fileName);
				
				if (f.delete())
				{
					m_cacheSize -= entry.m_contentSize;
					
					removeEntryFromLRUList(entry);
					m_cacheEntries.remove(entry.m_uri);

					m_storedEntryCount--;
					
					m_changed = true;
				}
			}
		}
	}
    
	/**
	 * Finalizes one write stream: storeFile yields the stored name, or the partial file is deleted
	 * on failure. The entry turns idle and takes the name; its size is counted only if it is still
	 * the mapped entry for its URI, otherwise the stored file is deleted. Then the download's
	 * requester count is returned, the cache is trimmed and the dispatcher is woken for waiting
	 * requests.
	 */
	private void handleStoreEntry(N4FileCacheEntry entry, N4FileCacheWriteStream cacheStream)
	{
		String fileName = null;
		
		try
		{
			fileName = cacheStream.storeFile();
		}
		catch (Exception e)
		{
			cacheStream.deleteFile();
		}
		
		long contentSize = 0;
		
		synchronized (m_globalSync)
		{
			synchronized (entry)
			{
				entry.m_state = 0; // idle
				
				if (fileName != null)
				{
					entry.m_fileName = fileName;

					if (m_cacheEntries.get(entry.m_uri) == entry)
					{
						contentSize = entry.m_contentSize;
					}
					else if (fileName != null)
					{
						new File(m_cacheRoot, fileName).delete();
					}
				}
			}
		}

		synchronized (m_globalSync)
		{
			handleReleaseEntry(entry);
			
			// A zero size adds nothing and does not count as a stored entry.
			if (contentSize > 0)
			{
				m_cacheSize += contentSize;
				
				m_storedEntryCount++;
				
				cleanupCacheSize();
				
				m_changed = true;
			}
		}

		synchronized (m_requestSync)
		{
            m_requestSync.notify();
		}
	}
	
	/**
	 * Serializes the list into a memory buffer under m_globalSync, then writes it to disk outside
	 * the lock. Nothing happens unless m_changed is set; with no stored entries the list file is
	 * deleted instead.
	 */
	private final void saveCacheList()
	{
		boolean delete = false;
		byte[] data = null;
		
		synchronized (m_globalSync)
		{
			if (!m_changed) return;
			
			N4Log.v(LOG_TAG, "saveCacheList");
			
			if (m_cacheEntries == null || m_storedEntryCount == 0)
			{
				delete = true;
			}
			else
			{
		    	try
		    	{
		    		// Initial buffer guess of 512 bytes plus 32 per entry; the buffer grows as
		    		// needed.
		    		int size = 512 + (m_storedEntryCount << 5);
		    		
		    		ByteArrayOutputStream bout = new ByteArrayOutputStream(size);
		    		
		    		GZIPOutputStream gzout = new GZIPOutputStream(bout);
		    		DataOutputStream dout = new DataOutputStream(gzout);
		    		
		    		dout.writeInt(FILE_VERSION);
		    		// The header count is m_storedEntryCount, while the loop writes every entry
		    		// that has a file, most recent first, which is the order init reads back.
		    		dout.writeInt(m_storedEntryCount);
		    		
		    		for (N4FileCacheEntry entry = m_firstLRU; entry != null; entry = entry.m_next)
		    		{
		    			synchronized (entry)
		    			{
		    				if (entry.m_fileName != null)
			    			{
			    				entry.write(dout);
			    			}
		    			}
		    		}
		    		
		    		dout.flush();
		    		dout.close();
		    		
		    		data = bout.toByteArray();
		    	}
		    	catch (Exception e)
		    	{
		    	}
		    	
			} // end else { m_cacheEntries == null || m_storedEntryCount == 0 ...
		} // end synchronized (m_globalSync)
		
		if (data != null)
		{
			FileOutputStream fout = null;
			
			try
			{
				if (!m_rootDirCreated)
				{
					m_cacheRoot.mkdirs();
					m_rootDirCreated = true;
				}
				
		    	fout = new FileOutputStream(m_cacheFile, false /* overwrite */);
		    	
		    	fout.write(data);

		    	fout.close();
			}
			catch (Exception e)
			{
				// A failed write marks the list changed again and forces the directory to be
				// created again on the next attempt.
				synchronized (m_globalSync)
				{
					m_changed = true;
					
					m_rootDirCreated = false;
				}
			}
			finally
			{
				if (fout != null)
					try
					{
						fout.close();
					}
					catch (Exception e)
					{
					}
			}
		}
		else if (delete)
		{
			m_cacheFile.delete();
		}
	}
	
	/**
	 * Only one drain runs at a time. With finish set it stops as soon as the queue is empty;
	 * otherwise it waits up to 50 ms for more streams and then clears m_storeRunning under
	 * m_storeSync, so a later startStoring launches a new pass. Each stream is stored outside the
	 * queue lock, and the list is saved at the end.
	 */
	private void storeAll(boolean finish)
	{
		synchronized (m_globalStoreSync)
    	{
	    	for ( ;; )
	    	{
	    		N4FileCacheWriteStream cacheStream;
	    		
	    		synchronized (m_storeSync)
	    		{
	    			cacheStream = m_firstCacheStream;
	    			
	    			if (cacheStream == null)
	    			{
	    				if (finish) break;
	    				
	    				try
	    				{
	    					m_storeSync.wait(50);

	    					cacheStream = m_firstCacheStream;
	    					
	    					if (cacheStream == null)
	    					{
	    						m_storeRunning = false;
	    					}
	    				}
	    				catch (InterruptedException e)
	    				{
	    				}
	    				
						if (!m_storeRunning) break;
	    			}
	    			
					m_firstCacheStream = cacheStream.m_nextStream;
					
					// Taking the last stream empties the queue, so the tail is cleared too.
					if (m_lastCacheStream == cacheStream)
						m_lastCacheStream = null;
	    		}
	    		
	        	handleStoreEntry(cacheStream.m_entry, cacheStream);
	    	}
	    	
	    	saveCacheList();
    	}
	}
	
	/**
	 * A URI fragment, and the System.nanoTime after which it no longer counts as reloading.
	 */
	private static final class N4ReloadingInfo
    {
        public String uriPart;
        public long endTime;

        public N4ReloadingInfo(String uriPart, long endTime)
        {
            this.uriPart = uriPart;
            this.endTime = endTime;
        }
    }
}
