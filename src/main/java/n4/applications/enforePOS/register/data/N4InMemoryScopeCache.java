/*
 * Caches the complete result list of a query scope under a caller-chosen id. It fills the list by
 * chaining range fetches of 40 items and passes results to a consumer. A cached list is served
 * while the same scope is requested again within the refresh interval. The map is guarded by
 * synchronizing on itself, a stop flag cuts the fetch chain short until clear is called, and
 * finished lists are also passed to the resource cache.
 */
package n4.applications.enforePOS.register.data;

import com.n4.framework.async.Promise;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public class N4InMemoryScopeCache<T extends ReferenceableDataObject> {

   private static final long BLOCK_SIZE = 40L;

   private static final class N4ScopeCacheData<T extends ReferenceableDataObject> {
      public Scope<T> scope;
      public List<T> resultList;
      public long resultTime;
   }

   /**
    * Keyed by the caller's id; every read and write synchronizes on this map.
    */
   private HashMap<String, N4ScopeCacheData<T>> m_scopeCache = new HashMap<>(36);

   private N4ResourceCache m_resourceCache;
   private long m_refreshTime;

   private boolean m_stopFetch;

   public N4InMemoryScopeCache(N4ResourceCache resourceCache, int refreshIntervalMillis) {
      m_resourceCache = resourceCache;
      // Converts milliseconds to nanoseconds to match System.nanoTime, e.g. 5000 ms becomes
      // 5,000,000,000 ns; the long constant keeps the product from overflowing int.
      m_refreshTime = 1_000_000L * refreshIntervalMillis; // value in nanoSeconds
   }

   /**
    * The consumer may be called several times: with the cached list at once, with partial copies
    * while fetching if callbackWhenFetching is set, with the final list, or with null on failure.
    */
   public void fetchAllData(String id, Scope<T> scope, boolean callbackWhenFetching, Consumer<List<T>> consumer) {
      // check if scope is up-to-date
      N4ScopeCacheData<T> data;
      synchronized (m_scopeCache) {
         data = m_scopeCache.get(id);
      }
      if (data != null) {
         // Same id with a different scope skips the cached list entirely and refetches without
         // calling the consumer first.
         if (data.scope.equals(scope)) {
            if (consumer != null) {
               consumer.accept(data.resultList);
            }
            // A stale entry has already been given to the consumer above; the fetch below then
            // replaces it.
            if (System.nanoTime() < data.resultTime + m_refreshTime) {
               // do not refresh data
               return;
            }
         }
      }

      // scope data into memory
      final N4ScopeCacheData<T> newData = new N4ScopeCacheData<T>();
      newData.scope = scope;

      final List<T> result = new ArrayList<>();

      final DataSource<T> source = scope.createDataSource();
      source.observe(false);

      int blockSize = source.getBlockSize();
      // The original block size is kept so it can be put back once the chain of range fetches
      // resolves.
      source.setBlockSize(1);

      fetchNextBlock(source, 0L, result, callbackWhenFetching ? consumer : null).then(r -> {
         source.setBlockSize(blockSize);
         // The cache entry is only written after the whole chain resolves, so partial lists are
         // never stored mid-fetch.
         newData.resultList = result;
         newData.resultTime = System.nanoTime();
         synchronized (m_scopeCache) {
            m_scopeCache.put(id, newData);
         }
         if (consumer != null) {
            consumer.accept(result);
         }
         if (m_resourceCache != null) {
            m_resourceCache.addResourceList(result);
         }
         return null;
      }, err -> {
         if (consumer != null) {
            consumer.accept(null);
         }
         return null;
      });
   }

   public void setStopFetch() {
      // Checked between blocks; once set it stays set until clear, and the list gathered so far is
      // still stored and delivered as the result.
      m_stopFetch = true;
   }

   private Promise<Void, ?> fetchNextBlock(DataSource<T> source, long from, List<T> result, Consumer<List<T>> consumer) {
      return source.fetchRange(from, from + BLOCK_SIZE).then(range -> {
         // The next range starts right after the last returned index, e.g. a range ending at 39
         // leads to a fetch from 40.
         long nextFrom = range.to + 1L;
         DataSource<T> rangeSource = range.source;

         for (long index = range.from; index <= range.to; index++) {
            T obj = rangeSource.get(index);
            result.add(obj);
         }
         if (nextFrom < rangeSource.getNumberOfItems()) {
            if (consumer != null) {
               // A copy is passed so later additions to the shared result list don't show up in
               // what the consumer already holds.
               consumer.accept(new ArrayList<T>(result));
            }
            if (m_stopFetch) {
               return null;
            }
            return fetchNextBlock(rangeSource, nextFrom, result, consumer);
         }
         return null;
      }, Promise.emptyFailureHandler());

   }

   public void clear() {
      synchronized (m_scopeCache) {
         m_scopeCache.clear();
         // Resetting the flag under the map lock lets fetches after a clear run to the end again.
         m_stopFetch = false;
      }
   }

}
