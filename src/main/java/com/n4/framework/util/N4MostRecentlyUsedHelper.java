package com.n4.framework.util;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.registry.RegistryEntry;
import com.n4.framework.coreservices.registry.registry;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.NFONClassMapper;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.persistence.ObjectState;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Helper class that keeps lists of most recently used objects per cache key
 * and stores them as references in the registry.
 */
public class N4MostRecentlyUsedHelper
{
    private static N4MostRecentlyUsedHelper s_instance = new N4MostRecentlyUsedHelper();
    public static final String MostRecentlyUsedGlobalFeatureValueTemplatesKey = "n4_graph_features_GlobalFeatureValueTemplate";
    public static final String MostRecentlyUsedScalesKey = "n4_graph_features_AbstractScale";

    /**
     * The map only makes single calls atomic. Each LRUEntry locks on itself for its own state.
     */
    private final Map<String, LRUEntry> m_cache =  Collections.synchronizedMap(new HashMap<>());

    private N4MostRecentlyUsedHelper()
    {
    }

    /**
     * This accesses the singleton.
     */
    public static N4MostRecentlyUsedHelper getInstance()
    {
        return s_instance;
    }



    /**
     * Load the list of Most Recently Used items (up to 10, most recently used first).
     *
     * @param cacheKey    pass a class name, or some other unique string like a reflection feature name
     * @return    A promise to be fulfilled when the data, a DataList<T> of items, is ready.

     *  See {@link Promise}.
     */
    public <T extends PersistableDataObject> Promise<DataList<T>, ?> getMostRecentlyUsed(String cacheKey)
    {
        // A null key yields a failed promise here, while markAsUsed throws for it.
        if (cacheKey == null)
        {
            return Promise.failure("null is an invalid key");
        }

        LRUEntry entry = m_cache.get(cacheKey);
        if (entry != null)
        {
            synchronized (entry)
            {
                if (entry.m_isLoaded)
                {
                    return Promise.when((DataList<T>) entry.m_items);
                }

                // A load is in flight, so its promise is shared and the registry is read once.
                if (entry.m_promise != null)
                {
                    return (Promise<DataList<T>, ?>) (Promise) entry.m_promise;
                }
            }
        }
        else
        {
            entry = m_cache.computeIfAbsent(cacheKey, LRUEntry::new);
        }

        // Reached for a new entry or for one whose previous load failed, so a failed load is
        // retried.
        return (Promise<DataList<T>, ?>) (Promise) entry.loadItems();
    }

    /**
     * When newly referenced items are used, marks them as the MostRecentlyUsed.
     * @param cacheKey The unique string used to store the list (e.g. the class name)
     * @param item The item to use again
     */
    public void markAsUsed(String cacheKey, PersistableDataObject item)
    {
        if (cacheKey == null)
        {
            throw new IllegalArgumentException("null is an invalid key");
        }
        if (item == null)
        {
            return;
        }
        // Creates the entry and starts its load without waiting. The item goes to the front now,
        // and stored items are merged behind it by addUnique when the load finishes.
        getMostRecentlyUsed(cacheKey);
        LRUEntry entry = m_cache.get(cacheKey);
        if (entry != null)
        {
            entry.markAsUsed(item);
        }
    }

    /**
     * When newly referenced items are used, marks them as the MostRecentlyUsed.
     * @param cacheKey The unique string used to store the list (e.g. the class name)
     * @param itemRef The item to use again
     */
    public void markAsUsed(String cacheKey, PDORef<? extends PersistableDataObject> itemRef)
    {
        if (cacheKey == null)
        {
            throw new IllegalArgumentException("null is an invalid key");
        }

        if (itemRef == null)
        {
            return;
        }

        // With the object at hand it is marked directly. The ref pass below then finds it at index
        // 0.
        if (itemRef.getObject() != null)
        {
            markAsUsed(cacheKey, itemRef.getObject());
        }

        LRUEntry entry = m_cache.get(cacheKey);
        if (entry != null)
        {
            // Only moves an item already in the list whose stored URI matches the ref. Otherwise
            // nothing changes.
            entry.markAsUsed(itemRef);
        }
        else
        {
            // No entry and no object: the object is fetched first, then marked. Fetch failures are
            // dropped.
            itemRef.fetch().then(r -> {markAsUsed(cacheKey, r); return null;}, Promise.emptyFailureHandler());
        }

    }

     /**
     * Clears all cached lists.
     */
    public void clear()
    {
        m_cache.clear();
    }

    /**
     * Helper to compute the cacheKey for the given class:
     * its NFON type name with '.' replaced by '_'.
     * @param  sourceClass   PDO class
     * @return the cacheKey
     */
    public static String calculateCacheKey(Class<? extends PersistableDataObject> sourceClass)
    {
        String cacheKey = NFONClassMapper.toNFONTypeName(sourceClass);
        cacheKey = StringHelper.replaceAll(cacheKey, ".", "_");
        return cacheKey;
    }

    private static class LRUEntry
    {
        private static final int MAX_MRU_CACHE_COUNT = 10;

        private Promise<DataList<? extends PersistableDataObject>, ?>       m_promise;
        private final DataList<PersistableDataObject>                       m_items = new DataList<>();
        private final String                                                m_registryKey;
        private boolean                                                     m_updateScheduled;
        private boolean                                                     m_isLoaded;

        LRUEntry(String cacheKey)
        {
            // Scoped by organization and user at construction, e.g. org "o1", user "u1", cacheKey
            // "k" gives "org:o1/app:core/mru_u1_k". Later context changes do not move an existing
            // entry.
            m_registryKey = new StringBuilder(100).append("org:").append(N4Environment.getCurrentOrganizationContext())
                                             .append("/app:core/mru_")
                                             .append(N4Environment.getCurrentUserContext())
                                             .append('_')
                                             .append(cacheKey)
                                             .toString();
        }

        Promise<DataList<? extends PersistableDataObject>, ?> loadItems()
        {
            synchronized (this)
            {
                if (m_isLoaded)
                {
                    return Promise.when(m_items);
                }

                if (m_promise != null)
                {
                    return m_promise;
                }

                // Reads the stored ref list and fetches its objects. On success the entry counts
                // as loaded. On failure m_promise is cleared and m_isLoaded stays false, so the
                // next getMostRecentlyUsed retries.
                return m_promise = registry.mget(new DataList<String>(m_registryKey)).then(result ->
                    fetchItemPDOs(((DataMap) result.primaryResult).get(m_registryKey)), Promise.emptyFailureHandler())
                .then( value -> {
                    synchronized (this)
                    {
                        m_promise = null;
                        m_isLoaded = true;
                        // A write that waited for the load is done now, with the loaded list.
                        if (m_updateScheduled)
                        {
                            persist();
                        }
                        return value;
                    }
                    },
                    value -> {
                    synchronized (this)
                    {
                        m_promise = null;
                        m_isLoaded = false;
                        return value;
                    }
                    });
            }
        }

        private Promise<DataList<PersistableDataObject>, ?> fetchItemPDOs(Object itemsTarget)
        {
            if (itemsTarget instanceof DataList)
            {
                DataList<PDORef<PersistableDataObject>> items = (DataList<PDORef<PersistableDataObject>>)itemsTarget;
                // An empty list, or one that does not start with a PDORef, leaves m_items
                // unchanged and still counts as loaded.
                if (items.size() == 0 || !(items.get(0) instanceof PDORef))
                {
                    return Promise.when(m_items);
                }

                return Promise.all(items.stream()
                                        .map(ref -> ref.getOrFetchObject())
                                        .collect(Collectors.toList()))
                              .then(success -> handleFetched(items, null),
                                    failure -> {handleFetched(items, failure); return Promise.when(null);})
                              .then((ignore) -> m_items, Promise.emptyFailureHandler());
            }
            return Promise.when(m_items);
        }

        private Void handleFetched(DataList<PDORef<PersistableDataObject>> items, List<Object> results)
        {
            synchronized (this)
            {
                if (results == null)
                {
                    // Objects in DELETED state are skipped. addUnique keeps items marked during
                    // the load ahead of the stored ones.
                    items.forEach(ref ->
                    {
                        ReferenceableDataObject item = ref.getObject();
                        if (item instanceof PersistableDataObject && ((PersistableDataObject)item).getObjectState() == ObjectState.DELETED)
                        {
                            return;
                        }
                        ((DataList) m_items).addUnique(ref.getObject());
                    });
                }
                else
                {
                    // On failure only refs whose slot in the failure list is null are added.
                    int size = items.size();
                    for (int ii = 0; ii < size; ++ii)
                    {
                        if (results.get(ii) == null)
                        {
                            ((DataList) m_items).addUnique(items.get(ii).getObject());
                        }
                    }
                }

                while (m_items.size() > MAX_MRU_CACHE_COUNT)
                {
                    m_items.delete(MAX_MRU_CACHE_COUNT);
                }

                // A markAsUsed during the load scheduled a write, and it is done now so the merged
                // list is stored.
                if (m_updateScheduled)
                {
                    persist();
                }
            }
            return null;
        }

        private int getIndexByID(String searchID)
        {
            int size = m_items.size();
            for (int ii = 0; ii < size; ++ii)
            {
                if (searchID.equals(m_items.get(ii).getID()))
                {
                    return ii;
                }
            }
            return -1;
        }

        /**
         * Mark this item as most recently used
         */
        void markAsUsed(PersistableDataObject item)
        {
            synchronized (this)
            {
                // -1 means not present, and the item is inserted new at the front.
                int startIndex = getIndexByID(item.getID());
                if (startIndex == 0)
                {
                    return; //already first
                }
                markAsUsed(startIndex, item);
            }
        }

        /**
         * Mark this item as most recently used. The ref must allready be used to fetch or set a ref of the item
         */
        boolean markAsUsed(PDORef<? extends PersistableDataObject> ref)
        {
            synchronized (this)
            {

                int startIndex = getIndexByID(ref.getID());
                if (-1 != startIndex && ref.getRef().equals(m_items.get(startIndex).getTargetURI().toString()))
                {

                    if (startIndex == 0)
                    {
                        return true; //already first
                    }
                    markAsUsed(startIndex, m_items.get(startIndex));
                    return true;
                }
            }
            return false;
        }

        /**
         * Caller holds this entry's lock. Example: after insertAt(0) size is 11, and the loop
         * deletes index 10 once. The index stays fixed because each delete shifts the tail.
         */
        private void markAsUsed(int startIndex, PersistableDataObject item)
        {
            if (-1 != startIndex)
            {
                m_items.delete(startIndex);
            }

            m_items.insertAt(0, item);

            int size = m_items.size();
            for (int ii = MAX_MRU_CACHE_COUNT; ii < size; ++ii)
            {
                m_items.delete(MAX_MRU_CACHE_COUNT);
            }

            // Coalesces writes: at most one persist is pending, and marks within those 5 seconds
            // go out together. Before the stored list is loaded the write waits for the load, so
            // the marks alone never replace the stored list.
            if (!m_updateScheduled)
            {
                m_updateScheduled = true;
                N4Environment.getDelayExecutor().schedule(new Runnable()
                {
                    @Override public void run()
                    {
                        synchronized (LRUEntry.this)
                        {
                            if (!m_isLoaded)
                            {
                                return;
                            }
                        }
                        persist();
                    }
                }, 5, TimeUnit.SECONDS);
            }
        }

        void persist()
        {
            // The list is snapshotted as references under the lock, and the registry call runs
            // outside it.
            DataList items;
            synchronized (this)
            {
                m_updateScheduled = false;
                items = m_items.stream().map(item -> item.getDOReference(false)).collect(DataList.toDataList());
            }
            DataList<RegistryEntry> entries = new DataList<RegistryEntry>(new RegistryEntry(m_registryKey, items));
            // If update fails, the same entries are sent with add instead.
            registry.update(entries).then(Promise.emptySuccessHandler(), e -> {registry.add(entries);return null;});
        }
    }
}
