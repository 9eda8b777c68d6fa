/*
 * Helpers for list adapters: a failure promise with a fixed cancel message, and the offset that
 * keeps a requested page inside a fully cached list.
 */
package com.n4.framework.view.util.listdataadapter;

import com.n4.framework.async.Promise;

/**
 * Class providing functionality helping with N4ListUIAdapter implementations
 */
public class N4ListUIAdapterHelper
{
    public static final String CANCELED = new String("Promise canceled");

    static <S> Promise<S, String> getCanceledPromise()
    {
        return Promise.failure(CANCELED);
    }
    
    /**
     * Returns a value to add to firstIndex: 0 when the page fits, otherwise a shift that makes the
     * page end at the cache end. For example, 7, 5 and 10 give -2, so the page starts at 5.
     */
    static long calcIndexOffest(long firstIndex, long pageCount, long cacheSize)
    {
        long indexOffest = 0; // default 0
        if (firstIndex + pageCount > cacheSize)
        {
            // When the cache holds no more than a page, the shift goes to index 0 instead; for
            // example, 3, 5 and 4 give -3.
            if (pageCount < cacheSize)
            {
                indexOffest = cacheSize - pageCount;
            }
            indexOffest -= firstIndex;
        }
        return indexOffest;
    }
}
