/*
 * Caches the variant list of each resource, keyed by resource ID, so that repeated lookups share
 * one data-source fetch. variantsForResource builds a query for the resource's subtype, stores the
 * pending promise in an access-ordered map that holds at most 96 entries, and replaces it with the
 * fetched list once the fetch succeeds. If the fetch fails, the entry is dropped so that a later
 * call retries. Every map access, including access from the fetch callbacks, synchronizes on the
 * map. An entry is refetched once the resource's revision pair moves past the pair recorded when
 * the entry was built.
 */
package n4.applications.enforePOS.register.data;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.query.HumanResourceVariantsScope;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceVariantsScope;
import com.n4.framework.metacompany.resources.query.ServiceVariantsNewScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceVariantsScope;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.query.Scope;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class N4ResourceVariantCache {
	
	/**
	 * Upper bound on cached resources; once an insertion pushes the size past this, the least
	 * recently accessed entry is evicted.
	 */
	private static final int CACHE_SIZE = 96;
	private CachedLinkedHashMap m_cache;
	
	public N4ResourceVariantCache() {
		super();
		m_cache = new CachedLinkedHashMap();
	}
	
	/**
	 * Resources whose variant count is zero or less get an already-resolved empty list without
	 * touching the cache.
	 */
	public Promise<List<? extends Resource>, ?> variantsForResource(Resource resource) {
		if(resource.getVariantsCount() > 0L) {
			final String id = resource.getID();
			synchronized (m_cache) {
				final CacheEntry entry = m_cache.get(id); 
				// A fetch starts only when no entry exists or the entry is strictly older than the
				// passed resource; an entry with an equal or newer revision is reused.
				if(null == entry || entry.isOlder(resource)) {
					final PromiseHolder holder = new PromiseHolder<List<? extends Resource>, Object>();
					
					// The scope stays null for any resource that is none of the four handled
					// subtypes; no entry is then stored, and the call falls through to the empty
					// list at the end.
					Scope variantsQueryScope = null;
					if(resource instanceof QuantityBasedResource) {
						// Each branch builds the same query for its subtype: conditions is set to
						// the resource's reference with conditionsIsDisabled false, and results
						// are sorted by name.
						variantsQueryScope = new QuantityBasedResourceVariantsScope();
						((QuantityBasedResourceVariantsScope)variantsQueryScope).conditionsIsDisabled = Boolean.FALSE;
						((QuantityBasedResourceVariantsScope)variantsQueryScope).conditions = ((QuantityBasedResource)resource).getDOReference(false);
						variantsQueryScope.addSort("name");
					}
					else if(resource instanceof TimeBasedResource) {
						variantsQueryScope = new TimeBasedResourceVariantsScope();
						((TimeBasedResourceVariantsScope)variantsQueryScope).conditionsIsDisabled = Boolean.FALSE;
						((TimeBasedResourceVariantsScope)variantsQueryScope).conditions = ((TimeBasedResource)resource).getDOReference(false);
						variantsQueryScope.addSort("name");
					}
					else if(resource instanceof HumanResource) {
						variantsQueryScope = new HumanResourceVariantsScope();
						((HumanResourceVariantsScope)variantsQueryScope).conditionsIsDisabled = Boolean.FALSE;
						((HumanResourceVariantsScope)variantsQueryScope).conditions = ((HumanResource)resource).getDOReference(false);
						variantsQueryScope.addSort("name");
					}
					else if(resource instanceof Service) {
						variantsQueryScope = new ServiceVariantsNewScope();
						((ServiceVariantsNewScope)variantsQueryScope).conditionsIsDisabled = Boolean.FALSE;
						((ServiceVariantsNewScope)variantsQueryScope).conditions = ((Service)resource).getDOReference(false);
						variantsQueryScope.addSort("name");
					}
					
					if(null != variantsQueryScope) {
						// The entry is stored with the pending promise before the fetch starts, so
						// calls that arrive during the fetch return that same promise instead of
						// starting a second fetch.
						final CacheEntry newEntry = new CacheEntry(resource.getRevision(), resource.getMinorRevision(), holder.promise);
						m_cache.put(id, newEntry);
						
						DataSourceHelper
						 .fetchAll(variantsQueryScope)
						 .then(items -> {
								synchronized (m_cache) {
									// Identity check: while the fetch ran, the entry may have been
									// replaced by a refetch or evicted. Only the entry that
									// started this fetch receives the list, so a stale result
									// never overwrites a newer entry or brings back an evicted
									// one.
									if(newEntry == m_cache.get(id)) {
										newEntry.data = items;
									}
								}
								// Waiters are resolved after the monitor is released, and even
								// when the entry was replaced or evicted.
								holder.resolve(items);
								
								return null;
							}, error -> {
								synchronized (m_cache) {
									if(newEntry == m_cache.get(id)) {
										// Dropping the failed entry makes the next call start a
										// fresh fetch instead of getting the rejected promise.
										m_cache.remove(id);
									}
								}
								holder.reject(error);
								
								return null;
							});
						
						return holder.promise;
					}
				}
				else {
					// entry holds either the pending fetch or the fetched list
					if(entry.data instanceof Promise) {
						// While the fetch is in flight, the entry still holds the shared pending
						// promise.
						return (Promise<List<? extends Resource>, ?>) entry.data;
					}
					else if(entry.data instanceof List) {
						// After a successful fetch, the cached list is wrapped in an
						// already-resolved promise.
						return Promise.when((List<? extends Resource>) entry.data);
					}
				}
			}
		}
		
		// Also reached when a cached entry's data is neither a promise nor a list.
		return Promise.when(Collections.emptyList());
	}
	
	// access-ordered map that drops the least recently used entry beyond CACHE_SIZE
	private static final class CachedLinkedHashMap extends LinkedHashMap<String, CacheEntry> {

		private static final long serialVersionUID = -5062768524588731665L;
		
		public CachedLinkedHashMap() {
			// An initial capacity of 192 with load factor 1.0 keeps the table from resizing below
			// the 96-entry bound. Access order true makes each get move the entry to the tail, so
			// lookups count as use for eviction.
			super(2 * CACHE_SIZE, 1.0f, true);
		}

		/* (non-Javadoc)
		 * @see java.util.LinkedHashMap#removeEldestEntry(java.util.Map.Entry)
		 */
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, CacheEntry> eldest) {
			// Checked after each insertion; when the size reaches 97 the head entry, the least
			// recently accessed one, is removed, which keeps the size at 96.
			return size() > CACHE_SIZE;
		}
		
	}
	
	/**
	 * Records the resource's revision pair at fetch time, and data that is first the pending
	 * promise and later the fetched list.
	 */
	private static final class CacheEntry {
		private long rev;
		private long minRev;
		private Object data;
		
		CacheEntry(long revision, long minorRevision, Object data) {
			rev = revision;
			minRev = minorRevision;
			this.data = data;
		}
		
		/**
		 * Revisions are compared first, and minor revisions only on a tie. Example: an entry at
		 * (3,5) against a resource at (3,7) gives diff 0, then 5-7 = -2 < 0, so it is older and is
		 * refetched; against (2,9), diff is 1, so it is not older.
		 */
		boolean isOlder(Resource resource) {
			final long diff = rev - resource.getRevision();
			return 0L > (0L == diff ? minRev - resource.getMinorRevision() : diff);
		}
	}
}
