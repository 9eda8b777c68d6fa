package com.n4.framework.cache.bitmap;

import android.graphics.Bitmap;

import com.n4.framework.async.Promise;
import com.n4.framework.cache.file.N4FileCache;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4ImageLoadingHandler;
import com.n4.framework.util.N4Log;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class N4BitmapCache 
{
	/**
	 * Pixel-count threshold of 300*1200 = 360000. Only bitmaps with width*height strictly below it
	 * enter the strong ring, so 600x600 = 360000 does not.
	 */
	public static final int IMAGE_IN_MEMORY_MAX_SIZE = (300 * 1200);
	public static final int IMAGE_IN_MEMORY_CACHE_COUNT = 96;
	/**
	 * Passed to requestResource only when a handler is present; preloads use preloadResource
	 * without it.
	 */
	public static final int IMAGE_BACKGROUND_LOAD_LEVEL = (16*1024);

	/**
	 * addEntry prunes cleared soft references whenever the map size is a multiple of this, for
	 * example at 256 or 512 entries.
	 */
	public static final int IMAGE_CLEANUP_CACHE_COUNT = 256;

	private final static String LOG_TAG = N4BitmapCache.class.getSimpleName();

	private N4FileCache m_fileCache;
	/**
	 * Created lazily in addEntry and reset to null by doShutdown.
	 */
	private HashMap<String,SoftReference<Bitmap>> m_cacheEntries;
	private Bitmap[] m_inMemoryCache;
	private int m_inMemoryCacheIndex;
	/**
	 * Head of the pending-request list; handlers are pushed at the front and unlinked by
	 * removeRequestEntry.
	 */
	private N4BitmapFileResourceHandler m_firstRequest;
	
	private Object m_globalSync;
	
	public N4BitmapCache(N4FileCache fileCache)
	{
		m_globalSync = new Object();
		m_fileCache = fileCache;
	}

	public void requestBitmap(int sequenceNumber,String uri,N4ImageLoadingHandler imageHandler,int screenDensity)
	{
		internalRquestBitmap(sequenceNumber, uri, imageHandler, screenDensity);
	}
	
	public void preloadBitmap(int sequenceNumber,String uri,int screenDensity)
	{
		internalRquestBitmap(sequenceNumber, uri, null, screenDensity);
	}
	
	public void addReloadingURI ( String uri, long expirationTime){
		m_fileCache.addReloadingURI(uri, expirationTime);
	}
	
	public boolean isRelodingURI(String uri){
		return m_fileCache.isRelodingURI(uri);
	}
	
	/**
	 * The promise carries no bitmap. It resolves from either onImageLoadingStart or
	 * onImageLoadingDone and rejects on error. A file-cache load therefore resolves at load start,
	 * before decoding.
	 */
	public Promise<Void, ?> requestBitmap(final int sequenceNumber, final String uri, final int screenDensity) {
		return new Promise<Void, Object>(new Promise.PromiseExecutor<Void, Object>() {
			@Override
			public void execute(Promise<Void, Object> promise,
					Promise.PromiseFunction<Void> resolve,
					Promise.PromiseFunction<Object> reject) {
				internalRquestBitmap(sequenceNumber, uri, new N4ImageLoadingHandler() {
					
					@Override
					public void onImageLoadingStart(boolean fromCache) {
						resolve.call(null);
					}
					
					@Override
					public void onImageLoadingError(boolean fromCache) {
						reject.call("Any error detected");
					}
					
					@Override
					public void onImageLoadingDone(boolean fromCache, Bitmap bitmap) {
						resolve.call(null);
					}
					
					@Override
					public void onImageDownloadingStart(boolean fromCache) {
						
					}
					
					@Override
					public void onImageBackgroundLoadingStart(int width, int height) {
						
					}
				}, screenDensity);
			}
		});
	}
	
	private final void internalRquestBitmap(int sequenceNumber,String uri,N4ImageLoadingHandler imageHandler,int screenDensity)
	{
		boolean requestSent = false;
		Bitmap bitmap = null;
		if (uri.startsWith("res://"))
		{
			if (imageHandler != null)
				bitmap = loadResourceBitmap(uri.substring("res://".length()),imageHandler,screenDensity);
		}else
		{
			synchronized (m_globalSync) 
			{
				SoftReference<Bitmap> ref;
				if ((m_cacheEntries != null) && ((ref = m_cacheEntries.get(uri)) != null))
					bitmap = ref.get();
				if (bitmap == null)
				{
					String localFileName = null;
					if (!uri.contains("://"))
						localFileName = uri;
					else if (uri.startsWith("file://"))
						localFileName = uri.substring("file://".length());
					if (localFileName != null)
					{
						if (imageHandler != null)
						{
							bitmap = loadFileBitmap(localFileName,imageHandler);
							if (bitmap != null)
								addEntry(uri, bitmap);
						}
							
					}else
					{
						// Links the handler in under the lock before issuing the request, so
						// cancelRequestBitmap can find it.
						N4BitmapFileResourceHandler handler = new N4BitmapFileResourceHandler(this,imageHandler);
						handler.m_next = m_firstRequest;
						if (m_firstRequest != null)
							m_firstRequest.m_prev = handler;
						m_firstRequest = handler;
						if (imageHandler != null)
							m_fileCache.requestResource(sequenceNumber,uri,handler,IMAGE_BACKGROUND_LOAD_LEVEL);
						else
							m_fileCache.preloadResource(sequenceNumber,uri,handler);
						requestSent = true;
					}
				}
			
			}
		}
		// When no request went out, the result is reported at once, outside the lock, with
		// fromCache true. A missing bitmap is reported as an error.
		if (!requestSent)
		{
			if (imageHandler != null)
			{
				if (bitmap != null)
					imageHandler.onImageLoadingDone(true, bitmap);
				else
					imageHandler.onImageLoadingError(true);
			}
		}
	}
	
	/**
	 * Matches the first pending handler by identity. It is unlinked before the file cache is told
	 * to cancel.
	 */
	public void cancelRequestBitmap(N4ImageLoadingHandler handler)
	{
		synchronized (m_globalSync) 
		{
			N4BitmapFileResourceHandler	tp = m_firstRequest;
	
			while (tp != null)
			{
				if (tp.m_imageHandler == handler)
				{
					removeRequestEntry(tp);
					m_fileCache.cancelRequestResource(tp);
					return;
				}
				tp = tp.m_next;
			}
		}
	}
	
	/**
	 * Drops soft entries whose bitmaps were collected and releases the whole strong ring, so small
	 * bitmaps become collectable too.
	 */
	public void doBackground()
	{
		synchronized (m_globalSync) 
		{
			cleanupBitmapCache();
			cleanupInMemoryBitmapCache();
		}
	}
	
	/**
	 * Clears both bitmap caches but leaves the pending-request list and the file cache as they
	 * are.
	 */
	public void doShutdown()
	{
		synchronized (m_globalSync) 
		{
			m_cacheEntries = null;
			m_inMemoryCache = null;
			m_inMemoryCacheIndex = 0;
		}
	}
	
	
	/**
	 * The head needs its own case because it has no m_prev. Calling this again for an already
	 * unlinked handler that is not the head changes nothing.
	 */
	void removeRequestEntry(N4BitmapFileResourceHandler handler)
	{
		synchronized (m_globalSync) 
		{
			if (handler == m_firstRequest)
			{
				m_firstRequest = handler.m_next;
				if (m_firstRequest != null)
					m_firstRequest.m_prev = null;
			}else
			{
				if (handler.m_prev != null)
					handler.m_prev.m_next = handler.m_next;
				if (handler.m_next != null)
					handler.m_next.m_prev = handler.m_prev;
			}
			handler.m_next = null;
			handler.m_prev = null;
		}
	}

	Bitmap getBitmap(String uri)
	{
		Bitmap ret = null;
		synchronized (m_globalSync) 
		{
			if (m_cacheEntries != null)
			{
				SoftReference<Bitmap> ref = m_cacheEntries.get(uri);
				if (ref != null)
					ret = ref.get();
			}
		}
		return(ret);
	}
	
	private static Bitmap loadResourceBitmap ( String uri, N4ImageLoadingHandler handler, int screenDensity )
	{
		Bitmap ret = N4Factory.getInstance().getResourceBitmapCache().getResourceImage(uri, screenDensity );

		return (ret);
	}
	
	/**
	 * Returns null and logs on any failure. The stream is closed in finally whether or not
	 * decoding succeeded.
	 */
	private static Bitmap loadFileBitmap(String fileName,N4ImageLoadingHandler handler)
	{
		Bitmap ret = null;
		File f = new File(fileName);
		FileInputStream in = null;
		try
		{
			in = new FileInputStream(f);
			ret = N4Factory.getInstance().getBitmapAccess().loadBitmapFromStream(in,-1,fileName);
		}catch (Exception e)
		{
			N4Log.e(LOG_TAG,"Can't read bitmap from file: %s, msg=%s",f,e.getMessage());
		}finally
		{
			try
			{
				if (in != null)
					in.close();
			}catch (Exception e2)
			{
			}
		}
		return(ret);
	}
	
	/**
	 * Java monitors are reentrant, so the nested call from addEntry, which already holds
	 * m_globalSync, works.
	 */
	private final void cleanupBitmapCache()
	{
		synchronized (m_globalSync) {
			if (m_cacheEntries != null)
			{
				Iterator<Map.Entry<String, SoftReference<Bitmap>>> it =  m_cacheEntries.entrySet().iterator();
				while (it.hasNext())
				{
					SoftReference<Bitmap> ref = it.next().getValue();
					if (ref.get() == null)
						it.remove();
				}
			}
		}
	}
	private final void cleanupInMemoryBitmapCache()
	{
		m_inMemoryCache = null;
		m_inMemoryCacheIndex = 0;
	}
	
	/**
	 * Put replaces any earlier entry for the same URI. A 200x300 bitmap (60000 pixels) goes into
	 * the ring at m_inMemoryCacheIndex; once 96 slots are filled, the index wraps and the 97th
	 * small bitmap overwrites slot 0.
	 */
	final void addEntry(String uri,Bitmap bitmap)
	{
		synchronized(m_globalSync)
		{
			if (m_cacheEntries == null)
				m_cacheEntries = new HashMap<String, SoftReference<Bitmap>>(512);
			else if ((m_cacheEntries.size() % IMAGE_CLEANUP_CACHE_COUNT) == 0)
				cleanupBitmapCache();
			if ((bitmap.getWidth() * bitmap.getHeight()) < IMAGE_IN_MEMORY_MAX_SIZE)
			{
				if (m_inMemoryCache == null)
				{
					m_inMemoryCache = new Bitmap[IMAGE_IN_MEMORY_CACHE_COUNT];
					m_inMemoryCacheIndex = 0;
				}else if (m_inMemoryCacheIndex >= m_inMemoryCache.length)
					m_inMemoryCacheIndex = 0;
				m_inMemoryCache[m_inMemoryCacheIndex] = bitmap;
				m_inMemoryCacheIndex++;
			}
			m_cacheEntries.put(uri, new SoftReference<Bitmap>(bitmap));
		}
	}

	
}
