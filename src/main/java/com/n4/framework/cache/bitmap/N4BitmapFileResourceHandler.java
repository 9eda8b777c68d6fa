/*
 * Adapts one N4FileCache request to an N4ImageLoadingHandler, which may be null for preloads. On
 * load or download it unlinks itself from the owning N4BitmapCache's pending list, then decodes
 * the bitmap or reuses one already cached for the URI. It records the bitmap size in the
 * resource's additional info as "width,height". onFileResourceLoadDone then adds the bitmap to the
 * cache, unless caching is forbidden, and reports done or error. m_next and m_prev are managed by
 * N4BitmapCache under its lock.
 */
package com.n4.framework.cache.bitmap;

import android.graphics.Bitmap;

import com.n4.framework.cache.file.N4FileResource;
import com.n4.framework.cache.file.N4FileResourceHandler;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4ImageLoadingHandler;
import com.n4.framework.util.StringHelper;

import java.io.IOException;

public class N4BitmapFileResourceHandler implements N4FileResourceHandler 
{
	private N4BitmapCache m_cache;
	public N4BitmapFileResourceHandler m_next;
	public N4BitmapFileResourceHandler m_prev;
	public N4ImageLoadingHandler m_imageHandler;
	public Bitmap m_bitmap;
	
	public N4BitmapFileResourceHandler(N4BitmapCache cache,N4ImageLoadingHandler imageHandler)
	{
		m_cache = cache;
		m_imageHandler = imageHandler;
	}
	/**
	 * Reads the size stored by loadBitmap: "640,480" gives 640 and 480, while "640" gives width
	 * 640 and height -1. A bad first part leaves both at -1; a bad second part keeps the width.
	 */
	@Override
	public void onFileResourceBackgroundLoadingStart(N4FileResource resource)
	{
		String additonalInfo = resource.getAdditionalInfo();
		int width = -1,height = -1;
		if (additonalInfo != null)
		{
			try
			{
				String[] parts = StringHelper.split(additonalInfo, ',');
				width = Integer.parseInt(parts[0]);
				if (parts.length > 1)
					height = Integer.parseInt(parts[1]);
			}catch (Exception  e)
			{
				
			}
		}
		if (m_imageHandler != null)
			m_imageHandler.onImageBackgroundLoadingStart(width, height);
	}
	
	/**
	 * Reuses a bitmap already cached for the URI, in which case the additional info is left
	 * unchanged. A failed decode throws and leaves m_bitmap null, so onFileResourceLoadDone
	 * reports an error.
	 */
	private void loadBitmap(boolean fromCache,N4FileResource resource) throws IOException
	{
		String uri = resource.getUri();
		m_bitmap = m_cache.getBitmap(uri);
		if (m_bitmap == null)
		{
			m_bitmap = N4Factory.getInstance().getBitmapAccess().loadBitmapFromStream(resource.getData(),-1,uri);
			if (m_bitmap == null)
			{
				throw new IOException("Can't load image");
			}
			// the additional information contains now the size of the bitmap
			resource.setAdditionalInfo(String.valueOf(m_bitmap.getWidth()) + "," +  String.valueOf(m_bitmap.getHeight()));
		}		
	}
	
	@Override
	public void onFileResourceLoad(boolean fromCache,N4FileResource resource) throws IOException
	{
		// Unlinks first so a later cancelRequestBitmap no longer finds this handler, then reports
		// start before decoding.
		m_cache.removeRequestEntry(this);
		if (m_imageHandler != null)
			m_imageHandler.onImageLoadingStart(fromCache);
		loadBitmap(fromCache, resource);
	}

	@Override
	public void onFileResourceDownloadStart(boolean fromCache,N4FileResource resource)
	{
		if (m_imageHandler != null)
			m_imageHandler.onImageDownloadingStart(fromCache);
	}
	
	@Override
	public void onFileResourceDownload(boolean fromCache,N4FileResource resource) throws IOException
	{
		m_cache.removeRequestEntry(this);
		loadBitmap(fromCache, resource);
	}


	@Override
	public void onFileResourceLoadDone(boolean fromCache,N4FileResource resource)
	{
		// m_bitmap is null when neither load callback ran or decoding failed.
		if (m_bitmap != null)
		{
			if (!resource.isCachingForbidden())
			m_cache.addEntry(resource.getUri(), m_bitmap);
			if (m_imageHandler != null)
				m_imageHandler.onImageLoadingDone(fromCache, m_bitmap);
		}else
		{
			if (m_imageHandler != null)
				m_imageHandler.onImageLoadingError(fromCache);
		}
		
	}

	@Override
	public void onFileResourceLoadError(boolean fromCache,N4FileResource resource) 
	{
		// Unlinks here as well, so a failed request does not stay on the pending list.
		m_cache.removeRequestEntry(this);
		if (m_imageHandler != null)
			m_imageHandler.onImageLoadingError(fromCache);
	}

}
