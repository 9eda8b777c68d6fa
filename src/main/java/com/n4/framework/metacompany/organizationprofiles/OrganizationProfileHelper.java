/*
 * Shares one promise for the organization profile singleton by caching it in global data together
 * with the time its fetch began. A new fetch starts when there is no cached promise, no timestamp,
 * a non-positive cache age, or an entry older than the limit. Callers inside the limit get the
 * same cached promise back.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;

public class OrganizationProfileHelper
{
    private static final String CACHE_KEY_ORGANIZATIONPROFILE_LAST_TS = "n4.OrganizationProfile.lastTS";
    private static final String CACHE_KEY_ORGANIZATIONPROFILE_LAST_PROMISE = "n4.OrganizationProfile.lastPromise";

    public static Promise<OrganizationProfile, ?> getOrFetchOrganizationSingleton(int iCacheMinutes)
    {
        Promise<OrganizationProfile, ?> op;
        // Holding the lock across reading both cache entries, checking them and storing new ones
        // means that concurrent callers after an expiry share one fetch.
        synchronized (CACHE_KEY_ORGANIZATIONPROFILE_LAST_TS)
        {
            Long lAge = (Long) N4Environment.getCachedGlobalData(CACHE_KEY_ORGANIZATIONPROFILE_LAST_TS);
            op = (Promise<OrganizationProfile, ?>) N4Environment.getCachedGlobalData(CACHE_KEY_ORGANIZATIONPROFILE_LAST_PROMISE);
            // For example, 5 minutes gives 300000 ms. A timestamp 400000 ms old is below lNow
            // minus 300000, so a new fetch starts. With zero or negative minutes, every call
            // fetches.
            long lMaxAge = iCacheMinutes * 60 * 1000L;
            long lNow = System.currentTimeMillis();
            if (op == null || lAge == null || 0 >= lMaxAge || lAge < lNow - lMaxAge)
            {
                op = OrganizationProfile.getSingleton().then(result -> (OrganizationProfile) result.primaryResult, error -> {
                    // on failure drop the cached promise so that the next call fetches again
                    synchronized (CACHE_KEY_ORGANIZATIONPROFILE_LAST_TS)
                    {
                        N4Environment.setCachedGlobalData(CACHE_KEY_ORGANIZATIONPROFILE_LAST_PROMISE, null);
                    }
                    return error;
                });
                // The stored time is taken when the fetch starts, not when it completes, so the
                // cache age counts from the request.
                N4Environment.setCachedGlobalData(CACHE_KEY_ORGANIZATIONPROFILE_LAST_TS, lNow);
                N4Environment.setCachedGlobalData(CACHE_KEY_ORGANIZATIONPROFILE_LAST_PROMISE, op);
            }
        }
        return op;
    }
}
