package com.n4.framework.ui.media;

import android.graphics.Bitmap;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.util.StringHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class N4ImageDataProvider
{
    private static final String IMAGE_PROVIDER_GLOBAL_STORAGE_KEY = "ImageDataProvider_1493068498614265314";
    private static final String URI_PREFIX = "idp://image/";
    private static final String URI_BITMAP_PART = "bitmap/";
    private static final String URI_PROVIDER_PART = "provider/";
    private static N4ImageDataProvider m_provider;
    /**
     * Synchronized map, because the same instance may be read and written from different threads.
     */
    private Map<String, Object> m_dataProvider;

    private N4ImageDataProvider()
    {
        m_dataProvider = Collections.synchronizedMap(new HashMap<>());
    }

    public static N4ImageDataProvider getInstance()
    {
        synchronized (N4ImageDataProvider.class)
        {
            // Reference comparison: a missing or replaced cached object yields a fresh registry,
            // and URIs from the old one no longer resolve.
            if (m_provider != N4Environment.<N4ImageDataProvider> getCachedGlobalData(
                    IMAGE_PROVIDER_GLOBAL_STORAGE_KEY))
            {
              m_provider = new N4ImageDataProvider();
              N4Environment.<N4ImageDataProvider> setCachedGlobalData(
                IMAGE_PROVIDER_GLOBAL_STORAGE_KEY, m_provider);
            }
        }
        return m_provider;
    }

    public String addBitmap(Bitmap bitmap)
    {
        String uri = new StringBuilder(100).append(URI_PREFIX).append(URI_BITMAP_PART)
                .append(StringHelper.getUUIDString()).toString();
        m_dataProvider.put(uri, bitmap);
        return uri;
    }

    public String addBitmapProvider(Supplier<Promise<Bitmap, ?>> provider)
    {
        String uri = new StringBuilder(100).append(URI_PREFIX).append(URI_PROVIDER_PART)
                .append(StringHelper.getUUIDString()).toString();
        m_dataProvider.put(uri, provider);
        return uri;
    }

    public Promise<Bitmap, ?> getBitmap(String uri)
    {
        if (StringHelper.isEmpty(uri) || !uri.startsWith(URI_PREFIX))
        {
            return null;
        }
        Object data = m_dataProvider.get(uri);

        if (data != null)
        {
            // Part of the uri after the prefix tells how the data is stored
            String tmp = uri.substring(URI_PREFIX.length());

            if (tmp.startsWith(URI_BITMAP_PART))
            {
                return Promise.when((Bitmap) data);
            }
            else if (tmp.startsWith(URI_PROVIDER_PART))
            {
                return ((Supplier<Promise<Bitmap, ?>>) data).get();
            }
        }

        return Promise.when(null);
    }

}
