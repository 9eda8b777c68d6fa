/*
 * Walks the objects a non-axis Scope refers to and reports them to a ScopeIteratorAPICallback,
 * fetching from the scope's data source in blocks of 50 through promise chains. For a plain scope,
 * nextItemsRead handles one block and requests the next until the item count is reached. For a
 * grouped scope, nextGroupRead handles a block of groups, starting an item walk through
 * nextItemsRead on each group's own data source before fetching more groups. Rejections go to
 * onError.
 */
package com.n4.framework.model.query;

import com.n4.framework.async.Promise;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.datasource.Marker;

import java.util.List;

/**
 * An iterator which accesses the ReferenceableDataObjects referenced by a Scope by calling custom callback functions. The iterator internally splits the number of objects into blocks of a given fixed
 * size (currently 50) that is fetched successively.
 *
 */
public class ScopeIteratorAPI<T extends ReferenceableDataObject>
{

    private static final int GROUP_BLOCKSIZE = 50;

    private static final int ITEM_BLOCKSIZE = 50;

    /**
     * Set by stop() and checked before each item, before each group and before another block is
     * requested; a fetch already under way still completes.
     */
    private boolean m_stopped;

    /**
     * Both counters stay -1 until their first block arrives, and that -1 is what makes the first
     * call send onStart; in grouped mode m_numberOfItems is overwritten by each group's item
     * count.
     */
    private long m_numberOfGroups = -1;

    private long m_numberOfItems = -1;

    private ScopeIteratorAPICallback<T> m_callback;

    private DataSource<T> m_ds;

    public ScopeIteratorAPI(Scope<T> scope, ScopeIteratorAPICallback<T> callback)
    {
        if (scope.isTimeAxisScope() || scope.isValueAxisScope())
        {
            throw new IllegalArgumentException("Not allowed to use with Axis Scope");
        }

        m_callback = callback;

        m_ds = scope.createDataSource();

        if (scope.isGroupedScope())
        {
            // The limit of 1 is set on the top-level source only; each group's items are fetched
            // from a data source created from that group's scope.
            m_ds.setItemLimitPerGroupOnScope(1);

            m_ds.setBlockSize(GROUP_BLOCKSIZE);
            m_ds.fetchRangeOfGroups(0, GROUP_BLOCKSIZE - 1).then((result) ->
            {
                return nextGroupRead(result);
            }, (error) ->
            {
                return failure(error);
            });
        }
        else
        {
            m_ds.setBlockSize(ITEM_BLOCKSIZE);
            m_ds.fetchRange(0, ITEM_BLOCKSIZE - 1).then((result) ->
            {
                return nextItemsRead(result);
            }, (error) ->
            {
                return failure(error);
            });
        }
    }

    private Object nextItemsRead(DataSource.FetchResult<T> result)
    {
        // A group's item walk also finds -1 on its first call, but its source is not m_ds, so
        // onStart comes only from the top-level walk.
        boolean sendStart = -1 == m_numberOfItems;

        DataSource<T> ds = result.source;

        // only the top-level data source signals the start
        if (sendStart && ds != m_ds)
        {
            sendStart = false;
        }

        m_numberOfItems = ds.getNumberOfItems();

        if (sendStart)
        {
            m_callback.onStart(this);
        }

        // Example: with 120 items the requested blocks are 0–49, 50–99 and 100–149; the walk ends
        // once result.to is at least 119, because nextFrom is then at least 120.
        long nextFrom = result.to + 1;

        for (long i = result.from; i <= result.to; i++)
        {
            if (m_stopped)
            {
                break;
            }

            T obj = ds.get(i);
            if (null != obj)
            {
                m_callback.onItem(this, obj);
            }
        }

        if (!m_stopped && nextFrom < m_numberOfItems)
        {
            return ds.fetchRange(nextFrom, nextFrom + ITEM_BLOCKSIZE - 1).then((result_) ->
            {
                return nextItemsRead(result_);
            }, (error) ->
            {
                return failure(error);
            });
        }
        else
        {
            // A group's item walk finishes without onDone, since grouped completion is reported
            // from nextGroupRead. This branch also runs after stop(), so a stopped top-level walk
            // still gets onDone.
            if (m_ds == ds)
            {
                m_callback.onDone(this);
            }

            return null;
        }
    }

    private Object nextGroupRead(DataSource.FetchResult<T> result)
    {
        boolean sendStart = -1 == m_numberOfGroups;

        DataSource<T> ds = result.source;
        m_numberOfGroups = ds.getNumberOfGroups();

        if (sendStart)
        {
            m_callback.onStart(this);
        }

        // Example: for a block covering groups 50 to 99, nextFrom is 100 and count is 50, and
        // index 0 reads marker 50 and the scope of group 50.
        int nextFrom = (int) result.to + 1;
        int count = nextFrom - (int) result.from;

        List<Marker> markers = ds.getMarkers();

        return Promise.forEach(count, (index, unused) ->
        {
            if (m_stopped)
            {
                // Once stopped, the remaining groups of this block are skipped with an
                // already-resolved promise.
                return Promise.when(null);
            }

            Marker marker = markers.get((int) result.from + index);
            Scope<T> scope = ds.getScopeForGroup((int) result.from + index);

            m_callback.onGroup(this, marker.getGroup());

            return scope.createDataSource().fetchRange(0, ITEM_BLOCKSIZE - 1).then((result_) ->
            {
                return nextItemsRead(result_);
            }, (error) ->
            {
                return failure(error);
            });
        }, null).then((unused) ->
        {
            // Runs after the block's per-group promises; when stopped, it falls through to onDone.
            if (!m_stopped && nextFrom < m_numberOfGroups)
            {
                ds.fetchRangeOfGroups(nextFrom, nextFrom + GROUP_BLOCKSIZE - 1).then((result_) ->
                {
                    return nextGroupRead(result_);
                }, (error) ->
                {
                    return failure(error);
                });
            }
            else
            {
                m_callback.onDone(this);
            }

            return null;
        }, (error) ->
        {
            return failure(error);
        });
    }

    /**
     * Returns null so the rejection handler completes with a null value after onError.
     */
    private Object failure(Object error)
    {
        m_callback.onError(this, error);
        return null;
    }

    public void stop()
    {
        m_stopped = true;
    }

    public boolean isStopped()
    {
        return m_stopped;
    }

    public long getNumberOfItems()
    {
        return m_numberOfItems;
    }

    public long getNumberOfGroups()
    {
        return m_numberOfGroups;
    }

}
