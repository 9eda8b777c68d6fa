package com.n4.framework.util;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.PersistenceCoordinator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * This class should be used when MultiFetch is used in order to retrieve a collection of PDOs.
 * It will handle the fetch, and any interactions with the PersistenceCoordinator.
 * You can also use a Function to handle additional functionality on fetch.
 *
 */
public class N4MultiFetchHelper
{
    /**
     * Created lazily. null or empty means nothing is registered for that kind of fetch.
     */
    private List<N4MultiFetchEntry<? extends PersistableDataObject>> m_multiFetchObjectList;
    private List<N4MultiFetchEntry<? extends PersistableDataObject>> m_multiFetchDisplayInfoList;
    /**
     * Number of object entries an earlier {@link #fetch()} already sent. They stay listed for
     * {@link #isInFetchObjectList(PDORef)}.
     */
    private int m_fetchedObjectCount;

    public N4MultiFetchHelper()
    {}

    /**
     * Registers the object of a PDORef for the next {@link #fetch()}.
     * <p>
     *     When the handler is called, ref will have
     *     already been updated with the new object contents.
     * </p>
     *
     * @param  ref the reference to fetch
     * @param  handler If provided, handler will be called with the fetched object when the fetch is complete.
                      May return null.
     */
    public <T extends PersistableDataObject> void get(PDORef<T> ref, Function<T, Promise<Void, ?>> handler)
    {
        // The ref's current object, if any, supplies the revision sent with the request. setRef
        // lets the result update the ref.
        getOrRefresh(ref.getTargetURI(), ref.getObject(), handler, false).setRef(ref);
    }

    /**
     * Registers the object of a PDORef for the next {@link #fetch()}.
     * <p>This variant does not pass along a promise for returning.
     * </p>
     *
     * <p>
     *     When the handler is called, ref will have
     *     already been updated with the new object contents.
     * </p>
     *
     * @param  ref the reference to fetch
     * @param  handler If provided, handler will be called with the fetched object when the fetch is complete.
     */
    public <T extends PersistableDataObject> void getReference(PDORef<T> ref, Consumer<T> handler)
    {
        getOrRefresh(ref.getTargetURI(), ref.getObject(),
                  handler != null ? (objectAfterRefresh) -> {
                            handler.accept(objectAfterRefresh);
                            return Promise.when(null);
                        }  : null, false).setRef(ref);
    }

    /**
     * Refresh only DisplayInfo of the ref in the N4MultiFetchHelper if the ref already has an object,
     * otherwise the object is fetched.
     * @param  ref the reference to refresh
     */
    public <T extends PersistableDataObject> void refreshDisplayInfo(PDORef<T> ref)
    {
        T object = ref.getObject();
        // With an object, only DisplayInfo is refreshed and no handler runs. Without one, the
        // whole object is fetched.
        getOrRefresh(ref.getTargetURI(), object, null, object != null).setRef(ref);
    }

    /**
     * Registers an object for refresh with the next {@link #fetch()}.
     * <p>
     *     When the handler is called, the object will have
     *     already been updated with the new contents.
     * </p>
     *
     * @param  object the object to refresh
     * @param  handler If provided, handler will be called with the fetched object when the fetch is complete.
                      May return null.
     */
    public <T extends PersistableDataObject> void refresh(T object, Function<T, Promise<Void, ?>> handler)
    {
        // No ref is attached, so only object is updated, through updateFrom.
        getOrRefresh(object.getTargetURI(), object, handler, false);
    }


    private <T extends PersistableDataObject> N4MultiFetchEntry<T> getOrRefresh(N4URI targetURI, T object, Function<T, Promise<Void, ?>> handler, boolean refreshDisplayInfoOnly)
    {
        String className = targetURI.getPdoRefClassName();
        // Throws IllegalArgumentException for any other class. The same URI may be registered
        // twice and is then sent twice.
        if (!className.startsWith("com.n4.framework.metacompany."))
        {
            throw new IllegalArgumentException("MultiFetch works onyl for metacompany classes: " + className);
        }

        N4MultiFetchEntry<T> entry = new N4MultiFetchEntry<>(targetURI.toString(), handler, object);
        if (refreshDisplayInfoOnly)
        {
            if (m_multiFetchDisplayInfoList == null)
            {
                m_multiFetchDisplayInfoList = new ArrayList<>();
            }
            m_multiFetchDisplayInfoList.add(entry);
        }
        else
        {
            if (m_multiFetchObjectList == null)
            {
                m_multiFetchObjectList = new ArrayList<>();
            }
            m_multiFetchObjectList.add(entry);
        }
        return entry;
    }

    /**
     * Searches the fetch list of this {@link N4MultiFetchHelper} for a given {@link PDORef}
     */
    public <T extends PersistableDataObject> boolean isInFetchObjectList(PDORef<T> ref)
    {
        // Only the object list is searched. DisplayInfo-only registrations are not found.
        String uri = ref.getTargetURI().toString();
        if (m_multiFetchObjectList != null)
        {
            for (N4MultiFetchEntry entry : m_multiFetchObjectList)
            {
                if (StringHelper.equals(uri, entry.m_targetURI))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Batch fetches the registered objects and DisplayInfos,
     * invoking their attached handlers or updating the refs.  Return the promise after the handlers, too, have been called.
     *
     * @return a promise that resolves after the handlers have been called.
     *         If nothing is registered, returns an already successful promise.
     *         If only objects or only DisplayInfos are fetched, return the promise of that fetch.
     *         Else return a promise that resolves once both fetches do.
     */
    public Promise<Void,?> fetch()
    {
        Promise<Void,?> multiFetchObjectPromise = null;
        final List<N4MultiFetchEntry<? extends PersistableDataObject>> objectList = m_multiFetchObjectList == null ? null
                : new ArrayList<>(m_multiFetchObjectList.subList(m_fetchedObjectCount, m_multiFetchObjectList.size()));
        if (objectList != null)
        {
            m_fetchedObjectCount = m_multiFetchObjectList.size();
        }
        List<N4MultiFetchEntry<? extends PersistableDataObject>> displayInfoList = m_multiFetchDisplayInfoList;
        m_multiFetchDisplayInfoList = null;

        if (objectList != null && objectList.size() > 0)
        {
            multiFetchObjectPromise = MultiFetch.fetchObjects(getMultiFetchInfos(objectList))
                                                .then(r -> {
                                                    List<Promise<?,?>> promises = new ArrayList<>();
                                                    DataMap<String, ? extends ReferenceableDataObject> pdos = (DataMap<String, ? extends ReferenceableDataObject>)r.primaryResult;
                                                    // Entries are handled in registration order, so a
                                                    // handler runs before later entries have been
                                                    // updated.
                                                    for (N4MultiFetchEntry<? extends PersistableDataObject> entry : objectList)
                                                    {
                                                       entry.handleFetch(pdos, promises);
                                                    }

                                                    // Waits for the promises returned by handlers as
                                                    // well as the fetch itself.
                                                    return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
                                                }, Promise.emptyFailureHandler());
        }

        Promise<Void, ?> multiFetchDisplayInfoPromise = null;
        if (displayInfoList != null && displayInfoList.size() > 0)
        {
            multiFetchDisplayInfoPromise = MultiFetch.fetchDisplayInfos(getMultiFetchInfos(displayInfoList)).then(r ->
                   {
                       DataMap<String, DisplayInfo> diMap = r.primaryResult;
                       for (N4MultiFetchEntry<? extends PersistableDataObject> entry : displayInfoList)
                       {
                           entry.handleFetchDisplayInfo(diMap);
                       }
                       return null;
                   }, Promise.emptyFailureHandler());
        }

        // Both kinds registered: resolves once both batch fetches are done.
        if (multiFetchObjectPromise != null && multiFetchDisplayInfoPromise != null)
        {
            List<Promise<?,?>> promises = new ArrayList<>(2);
            promises.add(multiFetchObjectPromise);
            promises.add(multiFetchDisplayInfoPromise);

            return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
        }

        if (multiFetchObjectPromise != null)
        {
            return multiFetchObjectPromise;
        }

        if (multiFetchDisplayInfoPromise != null)
        {
            return multiFetchDisplayInfoPromise;
        }

        return Promise.when(null);
    }

    private DataList<MultiFetchObjectInfo> getMultiFetchInfos(List<N4MultiFetchEntry<? extends PersistableDataObject>> list)
    {
        DataList<MultiFetchObjectInfo> ret = new DataList<>();
        for (N4MultiFetchEntry<? extends PersistableDataObject> entry : list)
        {
            ret.push(entry.getMultiFetchObjectInfo());
        }

        return ret;
    }



    private static final class N4MultiFetchEntry<T extends PersistableDataObject>
    {
        private PDORef<T> m_ref;
        private String m_targetURI;
        private Function<T, Promise<Void, ?>> m_handler;
        private T m_object;

        public N4MultiFetchEntry(String uri, Function<T, Promise<Void, ?>> handler, T object)
        {
            m_targetURI = uri;
            m_handler = handler;
            m_object = object;
        }

        public void setRef(PDORef<T> ref)
        {
            m_ref = ref;
        }


        public void handleFetch(DataMap<String, ? extends ReferenceableDataObject> pdos, List<Promise<?, ?>> promises)
        {
            // A URI absent from the result falls back to the object held at registration. With no
            // such object the handler is skipped.
            PersistableDataObject pdo = (PersistableDataObject)pdos.get(m_targetURI);
            if (pdo != null)
            {
                // The ref, the persistence coordinator and then the registered object are updated
                // before the handler runs, so it sees new state.
                if (m_ref != null)
                {
                    ((PDORef) m_ref).updateObject(pdo);
                }

                PersistenceCoordinator.refreshFromRead(pdo);

                if (m_object != null)
                {
                    m_object.updateFrom(pdo, false);
                }
            }
            else
            {
                pdo = m_object; // still call handler with pre-existing  object if fetch failed
            }

            if (pdo != null && m_handler != null)
            {
                // Raw cast because entries are held with a wildcard type. A null return is allowed
                // and not awaited.
                Promise<Void, ?> promise = (Promise<Void, ?>) ((Function) m_handler).apply(pdo);
                if (promise != null)
                {
                    promises.add(promise);
                }
            }
        }

        public void handleFetchDisplayInfo(DataMap<String, DisplayInfo> diMap)
        {
            DisplayInfo info = diMap.get(m_targetURI);
            if (info != null)
            {
                // Only the ref receives DisplayInfo. refreshDisplayInfo always sets one.
                if (m_ref != null)
                {
                    m_ref.updateDisplayInfo(info);
                }
            }
        }

        public MultiFetchObjectInfo getMultiFetchObjectInfo()
        {
            MultiFetchObjectInfo cmdObjectInfo = new MultiFetchObjectInfo(m_targetURI);
            // Revision numbers are sent only when an object is already held.
            if (m_object != null)
            {
                cmdObjectInfo.setHaveRevision(m_object.getRevision());
                cmdObjectInfo.setHaveMinorRevision(m_object.getMinorRevision());
            }
            return cmdObjectInfo;
        }

    }
}
