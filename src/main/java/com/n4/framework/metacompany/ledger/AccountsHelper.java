/*
 * Caches, per account scope type, the promise of a fetch of all accounts in that scope, together
 * with the time the fetch began. Both are stored as global cached data under keys made of a prefix
 * and the type name. A caller gets the cached promise while it is younger than the given number of
 * minutes; otherwise a new fetch starts and replaces it. A failed fetch and clearCachedData both
 * drop the cached promise, which forces a new fetch on the next call. All reads and writes of
 * these entries synchronize on one shared string constant.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.metacompany.ledger.query.AccountsScopeType;
import com.n4.framework.model.datasource.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountsHelper
{
	private static final String CACHE_KEY_PREFIX_ACCOUNTS_LAST_TS = "n4.Accounts.lastTS.";

   private static final String CACHE_KEY_PREFIX_ACCOUNTS_LAST_PROMISE = "n4.Accounts.lastPromise.";

   public static Promise<List<Account>, ?> getOrFetchAccounts(AccountsScopeType type, int cachingMinutes)
   {
   	Promise<List<Account>, ?> p = null;
   
   	// The same constant is the lock in the error handler and in clearCachedData, so the timestamp
   	// and promise are read and replaced together.
   	synchronized (CACHE_KEY_PREFIX_ACCOUNTS_LAST_TS)
   	{
	      String keyTS      = CACHE_KEY_PREFIX_ACCOUNTS_LAST_TS + type.name();
	      String keyPromise = CACHE_KEY_PREFIX_ACCOUNTS_LAST_PROMISE + type.name();
	      Long lasttime     = (Long) N4Environment.getCachedGlobalData(keyTS);
	      p                 = (Promise<List<Account>, ?>) N4Environment.getCachedGlobalData(keyPromise);

	      long maxAge       = cachingMinutes * 60 * 1000L;
	      long now          = System.currentTimeMillis();

	      // Refresh if nothing is cached, caching is off (maxAge <= 0) or the entry is too old.
	      // Example: cachingMinutes 5 gives maxAge 300000 ms, so a fetch begun 400000 ms ago is
	      // refetched while one begun 200000 ms ago is reused.
	      if (p==null || lasttime == null || maxAge<=0 || lasttime < (now-maxAge)) // Refresh cache-data
	      {   
	         AccountAllAccountsScope ds = new AccountAllAccountsScope();
	   
	         ds.type = Collections.singletonList(type);
	         DataSource<Account> dataSource = ds.createDataSource();
	         dataSource.observe(false);
	         p = dataSource.fetchAll()
	         .then((result) ->
	         {
	            // The count is capped at Integer.MAX_VALUE so the int cast for the list capacity
	            // is valid; null items are skipped, and a zero count yields an immutable empty
	            // list.
	            long n                       = Math.min(result.getNumberOfItems(), Integer.MAX_VALUE);
	            List<Account> toBeAutocompleted = n > 0 ? new ArrayList<Account>((int) n) : Collections.emptyList();
	            for (long i = 0; i < n; i++)
	            {
	               Account candidate = result.get(i);
	               if (candidate != null)
	               {
	                  toBeAutocompleted.add(candidate);
	               }
	            }
	            return toBeAutocompleted;
	         }, (error) -> 
	         {
	         	synchronized (CACHE_KEY_PREFIX_ACCOUNTS_LAST_TS) // Clear cache on error
	         	{
	         		// Only the promise is cleared; the stale timestamp is harmless because a null
	         		// promise already triggers a refetch.
	         		N4Environment.setCachedGlobalData(keyPromise, null);
	         	}
	         	return null;
	         });
	         // The timestamp records when the fetch started, not when it finished, and the pending
	         // promise is cached at once so concurrent callers share it.
	         N4Environment.setCachedGlobalData(keyTS,       now);
	         N4Environment.setCachedGlobalData(keyPromise,  p);
	      }
	      
   	} // synchronized (CACHE_KEY_PREFIX_ACCOUNTS_LAST_TS)      

   	return p;
   }

   public static void clearCachedData(AccountsScopeType type)
   {
   	// A null type clears every scope type; otherwise only that type's promise is dropped, and
   	// timestamps remain either way.
   	if (type != null)
   	{
	   	synchronized (CACHE_KEY_PREFIX_ACCOUNTS_LAST_TS)
	   	{
	   		String keyPromise = CACHE_KEY_PREFIX_ACCOUNTS_LAST_PROMISE + type.name();
	   		N4Environment.setCachedGlobalData(keyPromise, null);
	   	}
   	}
   	else
   	{
	   	synchronized (CACHE_KEY_PREFIX_ACCOUNTS_LAST_TS)
	   	{
	   		for (AccountsScopeType t: AccountsScopeType.values())
	   		{
	      		String keyPromise = CACHE_KEY_PREFIX_ACCOUNTS_LAST_PROMISE + t.name();
	      		N4Environment.setCachedGlobalData(keyPromise, null);
	   		}
	   	}
   	}
   }
}
