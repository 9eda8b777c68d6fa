/*
 * Caches the result of one query, for one kind of referenceable data object, in a sparse list
 * addressed by absolute item index, and keeps that list current. The scope sets the mode: flat
 * items, groups, or groups laid along a time or value axis. Fetch methods turn index, group or
 * axis requests into block-aligned queries and run them either against an in-memory scope or as an
 * enqueued transaction. The answer is merged into m_items and the ordered marker list, and
 * listeners are told what changed. Local changes from dispatcher messages, in-memory scopes and
 * persistence events move single items into their sorted place, shifting group markers and
 * footprint markers; the paths that react to fetched data or outside changes hold m_syncObject
 * while they reshape the cache.
 */
package com.n4.framework.model.datasource;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.async.TransactionRecordPromiseHolder;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.internal.IndexInformation;
import com.n4.framework.model.internal.N4GroupsResult;
import com.n4.framework.model.internal.N4ItemsResult;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.persistence.PersistenceEvent;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.model.persistence.TransactionRecord;
import com.n4.framework.model.persistence.TransactionState;
import com.n4.framework.model.query.AxisConfiguration;
import com.n4.framework.model.query.AxisQueryDirection;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.model.query.GroupSortBy;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.TimeAxisConfiguration;
import com.n4.framework.model.query.ValueAxisConfiguration;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4MessageDispatcher;
import com.n4.framework.util.N4MessageDispatcherConsumer;
import com.n4.framework.util.SortHelper;
import com.n4.framework.util.SparseArray;
import com.n4.framework.util.StringHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.ObjLongConsumer;
import java.util.stream.Collectors;

/**
 * Generic over the cached object type and bound to one data URI. As a dispatcher consumer it
 * receives created and modified notifications for persistable objects, but only while anticipation
 * is switched on by setAnticipatePDOs or by the scope. As an observer of an in-memory scope it
 * receives that scope's collection changes through the handleInMemoryScopeCollectionChange pair.
 * Cloning is refused, so each instance keeps its own cache, markers and observers.
 */
public final class DataSource<T extends ReferenceableDataObject> extends N4Object implements N4MessageDispatcherConsumer {


    /**
     * Mode values kept in m_dataSourceType. Both axis values contain the two bits of
     * DATASOURCE_AXIS (0x00B & 3 = 3 and 0x007 & 3 = 3), so every axis source also passes the
     * DATASOURCE_GROUPED test on bit 1. Code that must tell an axis source from a plain grouped
     * one therefore masks with DATASOURCE_AXIS, while code that only needs groups masks with
     * DATASOURCE_GROUPED.
     */
    public static final int DATASOURCE_AXIS         = 3;
    public static final int DATASOURCE_AXIS_TIME    = 0x00B;
    public static final int DATASOURCE_AXIS_VALUE   = 0x007;


    public static final int DATASOURCE_GROUPED      = 1;
    /**
     * DATASOURCE_UNGROUPED is compared with the whole m_dataSourceType, never with a masked value,
     * so it matches flat sources only.
     */
    public static final int DATASOURCE_UNGROUPED    = 0;


    private static final String LOG_TAG = DataSource.class.getSimpleName();

    private static final long serialVersionUID = 6631558928846236790L;

    /**
     * -1 means that nothing has been loaded yet. isSparse, hasContinuesData, fetchRange and
     * handleDispatcherMessage all treat -1 as unknown, and resetData puts it back to -1. After a
     * load it holds the total that the server reported, and local inserts and removals keep it in
     * step.
     */
    private long                                        m_numberOfItems = -1;
    /**
     * Total number of groups or axis units. It starts at 1, but resetData sets it to -1 and each
     * group response replaces it. ensureItemGroups and ensureItemAxisUnits raise it whenever they
     * insert an empty marker.
     */
    private long                                        m_numberOfGroups = 1;
    /**
     * Ordered markers. Group markers carry a groupIndex, which is a sequence number for plain
     * groups and an absolute unit number on an axis, and they may carry an inclusive item range
     * into m_items. Cluster markers are added through addMarker and addMarkers. A marker without
     * items reports hasItems false, and most loops skip it.
     */
    private List<Marker>                                m_markers = new ArrayList<>();
    private int                                         m_dataSourceType = DATASOURCE_UNGROUPED;
    private N4URI                                       m_dataURI;
    /**
     * Items keyed by absolute position. A missing key is a gap that has not been loaded, and
     * getRange and hasContinuesData treat any gap as missing data. The field is replaced, not
     * cleared, by resetData, handleInvalidData, moveItems and loadIntoCache, so callers must not
     * keep a reference to it.
     */
    private SparseArray<T>                              m_items = new SparseArray<>();
    /**
     * Sets the alignment of every fetchData request and the default unit count for axis requests.
     * fetchAll sets it to 1 for the length of its chain and restores it afterwards.
     */
    private int                                         m_blockSize = 50;
    /**
     * Template for every new request. It holds the user and organization context captured at
     * construction and the per-group item limit. buildRequestData copies it and adds the current
     * scope.
     */
    private DSRequestData<T>                            m_origRequestData;
    /**
     * The most recent request. refresh repeats it and loadBlockWithItem bases its request on a
     * copy of it. fetchData and fetchAxisRange overwrite it each time they build a request.
     */
    private DSRequestData<T>                            m_lastRequestData;
    private Class<?>                                    m_pdoClass;
    /**
     * Markers that follow one item's old and new index while the cache shifts. Every notify method
     * adjusts them, and observingChanged keeps their observation in step with this object.
     */
    private DataList<FootprintMarker<T>>                m_footprintMarkers = new DataList<>();
    /**
     * Receives index-level change events, but only for flat sources; each notify method calls it
     * and then runs checkForOverlappingRangesAndCorrect on m_markers.
     */
    private Consumer<DataSourceChangedEvent>            m_onChangeHandler;
    /**
     * One behavior object per item that has a persistence operation in progress. The list is
     * guarded by synchronized(this) and not by m_syncObject.
     */
    private List<ItemBehaviorLogic<T>>                  m_itemBehaviorLogics = new ArrayList<>();
    /**
     * Raw, unconverted item lists keyed by group value. handleGroupData and handleAxisResponse
     * fill it before conversion, so that handleDispatcherMessage can patch one group's list and
     * run the converter again. resetData sets it to null.
     */
    private Map<Object, DataList<?>>                    m_groupConvertCache;
    private Object                                      m_syncObject = new Object();


    private Scope<T>                                    m_scope;
    private Function<Group<?>, Promise<Group<T>, ?>>    m_groupConverter;
    /**
     * Sorted, merged intervals of axis unit numbers that have already been fetched. Each interval
     * includes from and excludes end. isFirst and isLast mark an interval that reaches the start
     * or the end of the axis. The field stays null until the first axis response, and getAxisRange
     * answers null while it is null.
     */
    private List<AxisFetchRange>                        m_fetchedRanges;
    private boolean                                     m_continuousAxisUnits;
    /**
     * m_anticipatePDOs is the value set through setAnticipatePDOs. m_isAnticipatePDOs records
     * whether the two dispatcher observers are currently registered, which either that value or
     * the scope's own setting can cause.
     */
    private boolean                                     m_anticipatePDOs;
    private boolean                                     m_isAnticipatePDOs;


    /**
     * Reads the URI by calling the class's static getN4URI through reflection, so the class must
     * declare that method itself. A missing method and a failure inside the method are both turned
     * into exceptions.
     */
    public DataSource(Class<T> pdoClass) {
        try {
            Method method = pdoClass.getDeclaredMethod("getN4URI");
            m_dataURI = N4URI.fromCommandURI((String) method.invoke(null));
        } catch (NoSuchMethodException | SecurityException e) {
            throw new IllegalArgumentException("Class don't provide the method getN4URI()");
        } catch (IllegalAccessException | IllegalArgumentException e ) {
        } catch (InvocationTargetException e) {
            // An unchecked exception thrown inside getN4URI is passed on unchanged. A checked one
            // is wrapped together with its message.
            if (e.getTargetException() instanceof RuntimeException) {
                throw (RuntimeException) e.getTargetException();
            }
            throw new IllegalArgumentException("Can't get URI from getN4URI, reason: " + e.getMessage());
        }
        // When the method cannot be called with access, the catch above leaves m_dataURI null, and
        // this check then rejects the class.
        if (m_dataURI == null) {
            throw new IllegalArgumentException("Can't get URI from getN4URI");
        }
        m_origRequestData = new DSRequestData<>();
        m_pdoClass = pdoClass;
        // Reports the footprint marker list to observers from the start, so that later pushes to
        // it can be seen.
        checkForObservingAndFireChangeNotification("footprintMarkers", null, m_footprintMarkers);
    }

    /**
     * This constructor leaves m_pdoClass null, and the in-memory and server transaction records
     * are then built with a null class.
     */
    public DataSource(N4URI dataURI) {
        if (dataURI == null) {
            throw new IllegalArgumentException("Can't get URI from getN4URI");
        }
        m_origRequestData = new DSRequestData<>();
        m_dataURI = dataURI;
        checkForObservingAndFireChangeNotification("footprintMarkers", null, m_footprintMarkers);
   }

    @Override
    protected N4Object _createClone(int cloneMode) {
        throw new IllegalCloneCopyCallException(getClass(), cloneMode);
    }

    /**
     * Parameters for one query. start and limit are item offsets for flat sources and group
     * offsets for grouped ones. from, countUnits and direction take their place on an axis.
     * origCountUnits keeps the unit count the caller asked for before rounding. The user and
     * organization context are captured when the object is built, so a copy keeps the context of
     * its template.
     */
    private static class DSRequestData<T extends ReferenceableDataObject> {
        private long                                        start;
        private long                                        limit;
        private Object                                      from;
        private long                                        countUnits;
        private long                                        origCountUnits;
        private long                                        wishItemsCount;
        private int                                         itemLimitPerGroup;
        private Scope<T>                                    scope;
        private String                                      findItemID;
        private AxisQueryDirection                          direction =  AxisQueryDirection.AFTER;
        private String                                      spaceUser;
        private String                                      spaceOrg;
        

        public DSRequestData() {
            start = 0;
            spaceUser = N4Environment.getCurrentUserContext();
            spaceOrg = N4Environment.getCurrentOrganizationContext();
        }

        /**
         * Copies the fields one by one and shares the scope reference.
         */
        public DSRequestData(DSRequestData<T> other) {
            start = other.start;
            limit = other.limit;
            from = other.from;
            countUnits = other.countUnits;
            wishItemsCount = other.wishItemsCount;
            itemLimitPerGroup = other.itemLimitPerGroup;
            scope = other.scope;
            findItemID = other.findItemID;
            direction = other.direction;
            spaceUser = other.spaceUser;
            spaceOrg = other.spaceOrg;
        }
    }

    /**
     * One interval of fetched axis units: from is included and end is excluded. isFirst means that
     * nothing lies before from, and isLast means that nothing lies at or after end.
     */
    private static class AxisFetchRange {
        private long from;
        private long end;
        private boolean isFirst;
        private boolean isLast;
    }

    /**
     * Inclusive item index range that a fetch made available, with the server's performance text
     * copied from the transaction.
     */
    public static class FetchResult <T extends ReferenceableDataObject> {

        public final DataSource<T>      source;
        public final long               from;
        public final long               to;
        public String                   serverPerformanceInfo;

        FetchResult(DataSource<T> source, long from, long to) {
            this.source = source;
            this.from = from;
            this.to = to;
        }
    }

    /**
     * The axis position requested and the number of units delivered, which is at most the number
     * asked for. hasMoreGroups is taken from the server answer, or is true when the request was
     * answered from the cache.
     */
    public static class AxisFetchResult <T extends ReferenceableDataObject> {

        public final DataSource<T>  source;
        public final Object         from;
        public final long           countUnits;
        public final boolean        hasMoreGroups;
        public String               serverPerformanceInfo;

        AxisFetchResult(DataSource<T> source, Object from, long countUnits, boolean hasMoreGroups) {
            this.source = source;
            this.from = from;
            this.countUnits = countUnits;
            this.hasMoreGroups = hasMoreGroups;
        }
    }

    /**
     * Where an item sits after its block was loaded. The group bounds are -1 and the group count
     * is 0 when they are not known. The axis variant also carries the first group's value and the
     * unit distance between the first and last groups.
     */
    public static class JumpToResult <T extends ReferenceableDataObject> {

        public final DataSource<T>      source;
        public final long               itemIndex;
        public final long               firstGroupFirstItemIndex;
        public final long               lastGroupLastItemIndex;
        public final Object             firstGroupValue;
        public final long               groupCount;
        public String                   serverPerformanceInfo;

        JumpToResult(DataSource<T> source, long itemIndex) {
            this.source = source;
            this.itemIndex = itemIndex;
            firstGroupFirstItemIndex = -1;
            lastGroupLastItemIndex = -1;
            firstGroupValue = null;
            groupCount = 0;
        }

        JumpToResult(DataSource<T> source, long itemIndex, long firstGroupFirstItemIndex, long lastGroupLastItemIndex) {
            this.source = source;
            this.itemIndex = itemIndex;
            this.firstGroupFirstItemIndex = firstGroupFirstItemIndex;
            this.lastGroupLastItemIndex = lastGroupLastItemIndex;
            this.firstGroupValue = null;
            groupCount = 0;
        }

        JumpToResult(DataSource<T> source, long itemIndex, long firstGroupFirstItemIndex, long lastGroupLastItemIndex, Object firstGroupValue, long groupCount) {
            this.source = source;
            this.itemIndex = itemIndex;
            this.firstGroupFirstItemIndex = firstGroupFirstItemIndex;
            this.lastGroupLastItemIndex = lastGroupLastItemIndex;
            this.firstGroupValue = firstGroupValue;
            this.groupCount = groupCount;
        }
    }


    public long getNumberOfItems() {
        return m_numberOfItems;
    }

    public long getNumberOfGroups() {
        return m_numberOfGroups;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(m_markers);
    }

    public int getDataSourceType() {
        return m_dataSourceType;
    }

    public boolean getContinuousAxisUnits() {
        return m_continuousAxisUnits;
    }


    public void setContinuousAxisUnits(boolean value) {
        m_continuousAxisUnits = value;
    }

    /**
     * Example: with 120 items known and 50 cached it returns true; with 120 known and 120 cached
     * it returns false. An unknown count (-1) always counts as sparse.
     */
    public boolean isSparse() {
        return (-1 == m_numberOfItems || m_items.entriesSize() < m_numberOfItems);
    }

    public long getCachedEntrieSize() {
        return m_items.entriesSize();
    }

    /**
     * A negative index returns null and never reaches the sparse array.
     */
    public T get(long index) {
        if (0 <= index) {
            return m_items.get(index);
        }
        return null;
    }

    /**
     * Returns the cached items from..to inclusive, or null when anything is missing. A null result
     * is what fetchRange takes as "fetch needed". For grouped sources the range must also start
     * inside a group with items and run through valid groups.
     */
    public List<T> getRange(long from, long to) {

        // The bounds are taken in either order.
        if (to < from) {
            long temp = from;
            from = to;
            to = temp;
        }

        if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
            Marker start = null;
            Marker last = null;

            for (Marker marker : m_markers) {
                // After the start group is found, each following marker must be valid. For plain
                // groups it must also be the next group index, because a gap in group indexes
                // means that a group in between is not loaded.
                if (null != start) {
                    if (marker.itemsInvalidInGroup) {
                        return null;
                    }
                    // Axis group indexes are unit numbers, and a gap between them is a unit with
                    // no items, so the gap test is left out for axis sources.
                    if (DATASOURCE_AXIS != (m_dataSourceType & DATASOURCE_AXIS)
                            && last.groupIndex + 1 != marker.groupIndex) {
                        return null;
                    }
                    last = marker;
                } else {
                    if (marker.hasItems()
                            && marker.firstItemIndex <= from && from <= marker.lastItemIndex) {
                        if (marker.itemsInvalidInGroup) {
                            return null;
                        }
                        start = marker;
                        last = start;
                    }
                }

                // Stops as soon as the current run of groups reaches to. Example: with groups
                // covering 0..9 and 10..19, a request for 5..12 stops at the second marker.
                if (null != last && last.hasItems() && to <= last.lastItemIndex) {
                    break;
                }
            }

            // An axis run also has to lie inside one fetched interval, or an interval flagged as
            // the axis end must exist. Without that, units between the markers may exist on the
            // server but be missing here.
            if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS) && null != m_fetchedRanges) {
                boolean gotRange = false;

                if (null != start && null != last) {
                    for (AxisFetchRange fetchedRange : m_fetchedRanges) {
                        if ((fetchedRange.from <= start.groupIndex && last.groupIndex <= fetchedRange.end) || fetchedRange.isLast) {
                            gotRange = true;
                            break;
                        }
                    }
                }
                if (!gotRange) {
                    return null;
                }
            }
        }

        // Any hole in from..to gives null instead of a partial list.
        List<T> ret = new ArrayList<>((int) (to - from + 1));

        for (long i = from; i <= to; i++) {
           T item = m_items.get(i);
           if (null == item) {
               return null;
           }
           ret.add(item);
        }
        return ret;
    }

    public Promise<FetchResult<T>, Object> fetchRange(long from, long to) {
        return fetchRange(from, to, false);
    }
    /**
     * The flow is: clamp the range to the known count, answer from the cache when it is already
     * complete, and otherwise query. Flat sources fetch the block-aligned item range. Grouped
     * sources translate the item indexes into a range of group indexes and let a checker widen
     * that range until enough items have arrived. The resolved FetchResult gives the index range
     * that was actually delivered.
     */
    public Promise<FetchResult<T>, Object> fetchRange(long from, long to, boolean forceFetch) {

        // Axis sources are rejected here, since every axis type also sets the grouped bit.
        if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
            throw new IllegalArgumentException("Unsupported API for Scope defining in the configuration an axis");
        }

        // The count is known only after a first load. Before that nothing is clamped and the
        // request goes straight to the server.
        if (-1 != m_numberOfItems) {
            long rangeTo = -1;
            // Any value other than 0 is a grouped or axis source. While some group markers are
            // still missing, more items may exist than the count shows, so the range is left as it
            // is.
            if (0 != m_dataSourceType && m_numberOfGroups != m_markers.size()) {
                // must assume that the missing groups contain more items, no range adjusting possible
            } else {
                if (0 == m_numberOfItems) {
                    to = 0;
                } else if ((m_numberOfItems - 1) < to) {
                    rangeTo = to;
                    to = m_numberOfItems - 1;
                }
            }
            long start;
            long end;
            // A reversed range is swapped, and the remembered original end is dropped.
            if (to < from) {
                start = to;
                end = from;
                rangeTo = -1;
            } else {
                start = from;
                end = to;
            }

            // When nothing forces a fetch and the count is 0, or every item is cached, the promise
            // resolves at once with the clamped range.
            if (forceFetch || (0 != m_numberOfItems && null == getRange(start, end))) {
                from = start;
                // request the originally wanted end if the range was cut to the known item count
                if (-1 != rangeTo) {
                    to = rangeTo;
                } else {
                    to = end;
                }
            } else {
                return Promise.when(new FetchResult<>(this, start, end));
            }
        }

        // count is inclusive: from 100 to 149 gives span 49 and count 50.
        long span = to - from;
        long count = span + 1;
        long fetchFrom = from;
        final long fetchTo = to;
        final TransactionRecordPromiseHolder<FetchResult<T>, Object> holder = new TransactionRecordPromiseHolder<>();
        final DataSource<T> self = this;
        
        // Turns the raw answer into the delivered range. fact_to is an exclusive end, so the
        // resolved range ends at fact_to - 1.
        BiConsumer<TransactionCommandResult, CommandError> fnCallback = new BiConsumer<TransactionCommandResult, CommandError>() {

            @Override
            public void accept(TransactionCommandResult result, CommandError error) {
                if (null == result) {
                    holder.reject(error);
                } else {
                    long user_to = fetchTo;
                    long fact_to;
                    
                    // For groups, the last delivered group is looked up in the markers and its
                    // last item index caps the range. An in-memory group scope can return trailing
                    // groups with no items, so for such a scope the search goes back to the last
                    // group that has items.
                    if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
                        fact_to = fetchFrom;
                        N4GroupsResult data = (N4GroupsResult) result.getValue();
                        int cnt_grps = data.getItems().size();
                        if (0 < cnt_grps) {
                            Group<?> group = null;
                            if (m_scope instanceof InMemoryGroupScope) {
                                int i = cnt_grps;
                                while (0 < i) {
                                    Group<?> current = (Group<?>) data.getItems().get(--i);
                                    if (0 < current.getItems().size()) {
                                        group = current;
                                        break;
                                    }
                                }
                            } else {
                                group = (Group<?>) data.getItems().get(cnt_grps - 1);
                            }
                            if (null != group) {
                                Marker marker;
                                int i = m_markers.size();
                                while (0 < i) {
                                    marker = m_markers.get(--i);
                                    if (marker.getGroup().groupValue == group.getGroupValue()) {
                                        // The marker of that last group limits the end to its last
                                        // item plus one.
                                        fact_to = Math.min(fetchFrom + user_to + 1, marker.lastItemIndex + 1);
                                        break;
                                    }
                                }
                            } else {
                                // When no delivered group has items, the range covers the single
                                // index fetchFrom.
                                fact_to += 1;
                            }
                        }
                    } else {
                        N4ItemsResult data = (N4ItemsResult) result.getValue();
                        // Example: the server skipped 100 and returned 50 items, and the request
                        // was for 100..149. The smaller term is 100 + 50 = 150, so the range
                        // resolves as 100..149.
                        fact_to = Math.min(fetchFrom + user_to + 1, data.getSkipped() + data.getItems().size());
                    }

                    FetchResult<T> ret = new FetchResult<>(self, fetchFrom, (fact_to - 1));
                    ret.serverPerformanceInfo = result.transaction.getServerPerformanceInfo();
                    holder.resolve(ret);
                }
            }
        };

        // Grouped fetch. The item range is mapped to a start group target[0] and an end group
        // target[1], where -1 means not yet known. Existing markers place both ends, and the
        // per-group limit or the block size estimates an end that no marker covers.
        if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {

            int limitPerGroup = m_origRequestData.itemLimitPerGroup;

            long[] target = new long[2];

            long cnt_items;

            boolean fetchForward = true;

            // A fetch from index 0 always starts at group 0 and leaves the end open for the
            // estimate below.
            if (0 != fetchFrom) {

                target[0] = -1;
                target[1] = -1;
                cnt_items = 0;

                for (Marker marker : m_markers) {
                    if (!marker.hasItems()) {
                        continue;
                    }

                    // The group that holds fetchFrom gives the start. cnt_items counts its items
                    // before fetchFrom, because the server counts from the first item of that
                    // group and the checker must see them too.
                    if (-1 == target[0]) {
                        if (marker.firstItemIndex <= fetchFrom
                                && fetchFrom <= marker.lastItemIndex) {
                            target[0] = marker.groupIndex;
                            cnt_items = fetchFrom - marker.firstItemIndex;
                        } else {
                            // When fetchFrom comes right after a group, that group is skipped if
                            // it is already full, meaning it holds the per-group limit or, without
                            // a limit, its total. Otherwise its loaded items are counted. Example:
                            // limit 5 and a group covering 10..14 with fetchFrom 15 give the next
                            // group as start.
                            if ((fetchFrom - 1) == marker.lastItemIndex) {
                                target[0] = marker.groupIndex;
                                if (marker.lastItemIndex - marker.firstItemIndex + 1 >= (0 < limitPerGroup ? limitPerGroup : marker.total)) {
                                    target[0] += 1;
                                } else {
                                    cnt_items = marker.lastItemIndex - marker.firstItemIndex + 1;
                                }
                            }
                        }
                    }
                    // The end group is the one that holds fetchTo, or the group just before a
                    // marker that starts at fetchTo + 1.
                    if (-1 == target[1]) {
                        if (marker.firstItemIndex <= fetchTo
                                && fetchTo <= marker.lastItemIndex) {
                            target[1] = marker.groupIndex;
                        } else {
                            if ((fetchTo+1) == marker.firstItemIndex) {
                                target[1] = marker.groupIndex - 1;
                            }
                        }
                    }
                    if ((-1 != target[0] && -1 != target[1])) {
                        break;
                    }
                }
            } else {
                cnt_items = 0;
                target[0] = 0;
                target[1] = -1;
            }

            // When neither end is covered but a per-group limit exists, the range is placed after
            // the first loaded group and filled toward it. Example: limit 5, the first group is
            // index 2 ending at item 14, and fetchTo is 40. That gives start group 3 and end 3 +
            // (27 / 5 * 2) = 13.
            if (0 < limitPerGroup
                    && -1 == target[0] && -1 == target[1]
                    && 0 < m_markers.size()) {
                Marker firstExisting = null;

                for (Marker marker : m_markers) {
                    if (marker.hasItems()) {
                        firstExisting = marker;
                        break;
                    }
                }
                if (null != firstExisting && firstExisting.lastItemIndex < fetchTo) {
                    fetchForward = false;

                    target[0] = firstExisting.groupIndex + 1;
                    target[1] = target[0] + ((fetchTo - firstExisting.lastItemIndex + 1) / limitPerGroup * 2);
                }
            }

            if ((-1 == target[0] && -1 == target[1])) {
                throw new IllegalArgumentException("fetchRange called with range outside existing group marker boundaries");
            }

            // incEnd tells the checker which way to count and grow. When true it counts the groups
            // from the start group upward and widens the end. When false it counts up to the end
            // group and widens the start.
            boolean incEnd;
            // Only the end is known, so a start is estimated. Example: limit 5, span 20 and end
            // group 8 give start 8 - 20 / 5 * 2 = 0. Without a limit and with block size 50, the
            // start would be 8 - 50 + 1 = -41. That is clamped to 0 and the range then grows at
            // the end.
            if (-1 == target[0]) {
                long startGroup;
                if (0 < limitPerGroup) {
                    startGroup = target[1] - (span / limitPerGroup * 2);
                } else {
                    if (0 < m_blockSize) {
                        startGroup = target[1] - m_blockSize + 1;
                    } else {
                        startGroup = 0;
                    }
                }
                if (0 > startGroup) {
                    target[0] = 0;
                    incEnd = true;
                } else {
                    target[0] = startGroup;
                    incEnd = false;
                }
            } else if (-1 == target[1]) {
                if (0 < limitPerGroup) {
                    target[1] = target[0] + (span / limitPerGroup * 2);
                } else {
                    target[1] = target[0];
                }
                incEnd = fetchForward;
            } else {
                incEnd = fetchForward;
            }

            // checks whether enough items are loaded, otherwise extends the group range and fetches again
            Function<TransactionCommandResult, Boolean> eventHandler = new Function<TransactionCommandResult, Boolean>() {

                // The state belongs to this checker. Because a refetch passes the checker on, its
                // widened start and end groups carry over from one round to the next.
                long        requiredCount;
                boolean     incEnd;
                long        sttGroup;
                long        endGroup;
                AccessInfo  curAccessInfo;
                
                private Function<TransactionCommandResult, Boolean> init(long sttGroup, long endGroup, long requiredCount, boolean incEnd) {
                    // The temporary access info is taken when the request starts. The refetch
                    // below runs from an asynchronous callback, so it restores this info around
                    // its own call.
                    curAccessInfo = N4Environment.getTemporaryAccessInfo();
                    this.sttGroup = sttGroup;
                    this.endGroup = endGroup;
                    this.requiredCount = requiredCount;
                    this.incEnd = incEnd;
                    return this;
                }

                @Override
                public Boolean apply(TransactionCommandResult result) {
                    // Counts the items of the groups on the relevant side: from sttGroup upward
                    // when growing at the end, and up to endGroup otherwise. data.getSkipped turns
                    // the list position into a group index.
                    N4GroupsResult data = (N4GroupsResult) result.getValue();
                    int index = 0;
                    long items = 0;

                    for (Object group : data.getItems()) {
                        long groupIndex = ((long) index) + data.getSkipped();
                        if (incEnd ? groupIndex >= sttGroup : groupIndex <= endGroup) {
                            items += ((Group<?>) group).getItems().size();
                        }
                        ++index;
                    }

                    // Enough when the required count is reached, when every group up to the total
                    // has been returned, or when the server reports no further groups.
                    boolean enough = requiredCount <= items
                            || (data.getSkipped() + data.getItems().size()) >= data.getTotal()
                            || !Boolean.TRUE.equals(data.getHasMoreGroups());

                    // Too few items. The start moves down by the block size, or by 1 when the
                    // block size is 0, never below 0. Otherwise the end moves up by the block
                    // size, or by 5 groups for search scopes and 3 for others when the block size
                    // is 1 or less. incEnd turns false once the end reaches the last group, and
                    // after that the start grows instead.
                    if (!enough) {
                        AccessInfo previousAccess = null;
                        if (!incEnd && 0 < sttGroup) {
                            if (0 == m_blockSize) {
                                sttGroup -= 1;
                            } else {
                                sttGroup = (m_blockSize < sttGroup ? sttGroup - m_blockSize : 0);
                            }
                        } else {
                            endGroup += (1 < m_blockSize ? m_blockSize : (m_scope instanceof AutocompleteScope2 || m_scope instanceof BrowseScope2) ? 5 : 3);
                            incEnd = (endGroup + 1) < data.getTotal();
                        }
                        try {
                            // Only the refetch runs under the captured access info. The finally
                            // block puts back the previous value even when fetchData throws.
                            previousAccess = N4Environment.setTemporaryAccessInfo(this.curAccessInfo);
                            // The promise is pointed to the newest record. The refetch uses this
                            // checker and the same fnCallback, so the caller's promise settles
                            // only after the widened round.
                            holder.promise.setTransactionRecord(fetchData(sttGroup, endGroup, requiredCount, fnCallback, this));
                        } finally {
                            N4Environment.setTemporaryAccessInfo(previousAccess);
                        }
                    }

                    // Returning false makes fetchDataFromCacheOrServer skip storing this answer
                    // and skip fnCallback. The refetch above takes over.
                    return enough;
                }
            }.init(target[0], target[1], count + cnt_items, incEnd);

            // The first round asks the server for count items. The checker's own target also
            // includes the cnt_items already in the start group.
            holder.promise.setTransactionRecord(fetchData(target[0], target[1], count, fnCallback, eventHandler));
        } else {
            // Flat sources need no checker, since fetchData aligns the item range to whole blocks.
            holder.promise.setTransactionRecord(fetchData(fetchFrom, fetchTo, -1, fnCallback, null));
        }
        return holder.promise;
    }

    /**
     * Loads every item in chunks of 100, each chained on the previous result, until the next index
     * reaches the item count. The block size is set to 1 for the whole chain and restored both on
     * the last success and on any failure.
     */
    public Promise<DataSource<T>, Object> fetchAll() {

        int saveBockSize = getBlockSize();
        final PromiseHolder<DataSource<T>, Object> holder = new PromiseHolder<>();
        final Promise.FailureHandler fnErr = (err) -> {
            setBlockSize(saveBockSize);
            holder.reject(err);
            return null;
        };
        Promise.SuccessHandler r = new Promise.SuccessHandler<FetchResult<T>>() {

            @Override
            public Object success(FetchResult<T> result) {
                // The next chunk starts after the last delivered index. If the count is still -1,
                // the test fails and the chain ends after the first chunk.
                long index = result.to + 1;
                DataSource<T> ds = result.source;

                if (index < ds.getNumberOfItems()) {
                    ds.fetchRange(index, index + 99).then(this, fnErr);
                } else {
                    setBlockSize(saveBockSize);
                    holder.resolve(ds);
                }

                return null;
            }
        };


        // With a block size of 1 the alignment in fetchData does nothing: from / 1 * 1 = from and
        // (to / 1 + 1) * 1 - 1 = to, so each request asks for exactly the chunk.
        setBlockSize(1); // fetch all further requests in small chunks

        fetchRange(0, 99).then(r, fnErr);

        return holder.promise;
    }

    /**
     * Starts over from the template and the current scope, drops all markers and footprint
     * markers, clears the cache with REMOVED events, and loads again. The promise from refresh is
     * not returned.
     */
    public void reset() {
        m_lastRequestData = buildRequestData();
        m_fetchedRanges = null;
        m_markers.clear();
        m_footprintMarkers.clear();
        resetData();
        refresh();
    }

    /**
     * Repeats the last request. Its limit defaults to the block size when it is 0. resetData is
     * given as the pre-data handler, so the old items are dropped only once a successful answer
     * has arrived, just before it is stored. REFRESHED is sent on success and on failure, before
     * the promise settles.
     */
    public Promise<Void, Object> refresh() {
        if (null == m_lastRequestData) {
            m_lastRequestData = buildRequestData();
        }

        if (0 == m_lastRequestData.limit) {
            m_lastRequestData.limit = m_blockSize;
        }

        PromiseHolder<Void, Object> holder = new PromiseHolder<>();
        DataSource<T> self = this;
        
        fetchDataFromCacheOrServer(m_lastRequestData, (result, error) -> {
            callListeners(new CollectionChangeEvent(self, CollectionChangeType.REFRESHED, null));

            if (null == result) {
                holder.reject(error);
            } else {
                holder.resolve(null);
            }
        }, null, (result) -> {resetData();});

        return holder.promise;
    }

    /**
     * Tells whether size items next to fromIndex, going forward or backward, are all cached. With
     * no items, or an unknown count, only a size of 0 passes.
     */
    public boolean hasContinuesData(long fromIndex, long size, boolean backward) {
        if (0 >= m_numberOfItems) {
            return 0 == size;
        }

        long sizeOfItems = 0;
        long toIndex;

        // Backward, at most fromIndex + 1 items exist, down to index 0. Example: fromIndex 5 with
        // size 10 allows 6, so the answer is false.
        if (backward) {
            toIndex = fromIndex + 1;
            if (size <= toIndex) {
                toIndex = size;
            }
        } else {
            // Forward, the number of items available from fromIndex is capped by the count.
            // Example: count 120, fromIndex 100 and size 30 allow 20, so the answer is false.
            toIndex = fromIndex + size;
            if (toIndex > m_numberOfItems) {
                toIndex = m_numberOfItems - fromIndex;
            } else {
                toIndex = size;
            }
        }

        // A cache with no holes holds everything, so only the count matters.
        if (!isSparse()) {
            return size == toIndex;
        }

        long incr;
        ReferenceableDataObject item;

        if (backward) {
            incr = -1;
        } else {
            incr = 1;
        }
        // Walks cached entries one step at a time and stops at the first gap. The answer is true
        // only when the whole requested size was found.
        while (sizeOfItems < toIndex) {
            item = m_items.get(fromIndex);
            if (null == item) {
                break;
            }
            fromIndex += incr;
            sizeOfItems += 1;
        }


        return size == sizeOfItems;
    }

    public void setBlockSize(int blockSize) {
        m_blockSize = blockSize;
    }

    public int getBlockSize() {
        return m_blockSize;
    }

    /**
     * Inserts a locally created item into its sorted place. An ACTIVE item must not be cached
     * already. A DELETED item is rejected. Items in any other state, and objects that are not
     * persistable, are only observed. The returned marker, made only when withFootprintMarker is
     * set, later tells where the item landed, or that it is not in view.
     */
    public FootprintMarker<T> addItem(T item, boolean withFootprintMarker, Consumer<FootprintMarker<T>> changedIndexCallback) {

        long indexInThis = -1;
        boolean handled = false;
        boolean addItem = false;
        FootprintMarker<T> ret = null;

        if (item instanceof PersistableDataObject) {
            switch (((PersistableDataObject) item).getObjectState()) {
            case ACTIVE:
                if (-1 != m_items.indexOf(item)) {
                    throw new IllegalArgumentException("The item still exist in the cached data of the datasource");
                }
                addItem = true;
                break;
            case DELETED:
                throw new IllegalArgumentException("Try to add a deleted item to the datasource");
            default:
                handled = true;
                break;
            }
        } else {
            handled = true;
        }

        // One of handled or addItem is always set at this point, so a marker is created exactly
        // when one was asked for. The marker is pushed before the insert so that the insert's
        // notifications already move it.
        if (!(handled || addItem) || !withFootprintMarker) {
            ret = null;
        } else {
            ret = new FootprintMarker<T>(item, FootprintOperation.ADDED, -1, changedIndexCallback);
            m_footprintMarkers.push(ret);
        }

        if (addItem){
            // An item outside the scope is neither inserted nor observed. Its marker is flagged
            // NOT_IN_VIEW.
            if (!m_scope.isPartOfScope(item)) {
                if (null != ret) {
                    ret.setIndexInfo(IndexInformation.NOT_IN_VIEW);
                }
                return ret;
            }

            List<?> groupsOrAxis;

            // Grouped sources first make sure a marker exists for each of the item's groups or
            // axis units, and then insert the item into every one of them.
            if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
                if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
                    groupsOrAxis = ensureItemAxisUnits(item);
                } else {
                    groupsOrAxis = ensureItemGroups(item);
                }
                // An item that belongs to no known group or unit is neither observed nor placed,
                // so its marker ends as NOT_IN_VIEW.
                if (null != groupsOrAxis && !groupsOrAxis.isEmpty()) {
                    observeItem(item);
                    indexInThis = findItemPositionWithLocalDataInGroupDS(item, true, groupsOrAxis);
                }
            } else {
                observeItem(item);
                // indexInThis is -1 here, so findItemPositionWithLocalData has no hint.
                indexInThis = findItemPositionWithLocalData(item, true, indexInThis);
            }

            if (null != ret) {
                if (-1 != indexInThis) {
                    ret.setNewIndex(indexInThis);
                    ret.setIndexInfo(IndexInformation.KNOWN);
                } else {
                    ret.setIndexInfo(IndexInformation.NOT_IN_VIEW);
                }
            }
        } else {
            if (!handled) {
                throw new IllegalArgumentException("Item can be add to the datasource");
            }
            observeItem(item);
        }

        return ret;
    }

    /**
     * Creates a marker for an item that is already cached, starting at its current index. ADDED is
     * refused because only addItem and createFootprintMarkerForAddedItem create such markers.
     */
    public FootprintMarker<T> createFootprintMarkerForIndex(long itemIndex, FootprintOperation operation, Consumer<FootprintMarker<T>> changedIndexCallback) {
        T item = get(itemIndex);

        if (null == item) {
            throw new IllegalArgumentException("The datasource has no item at the defined index");
        }

        if (FootprintOperation.ADDED == operation) {
            throw new IllegalArgumentException("The ADDED can only defined on added items");
        }

        FootprintMarker<T> ret = new FootprintMarker<T>(item, operation, itemIndex, changedIndexCallback);
        m_footprintMarkers.push(ret);
        return ret;
    }

    /**
     * Like createFootprintMarkerForIndex, but the start index comes from the item's position in
     * the cache, and an item that is not cached is rejected.
     */
    public FootprintMarker<T> createFootprintMarkerForItem(T item, FootprintOperation operation, Consumer<FootprintMarker<T>> changedIndexCallback) {
        if (null == item) {
            throw new IllegalArgumentException("No item provided");
        }

        if (FootprintOperation.ADDED == operation) {
            throw new IllegalArgumentException("The ADDED can only defined on added items");
        }

        long indexInThis = m_items.indexOf(item);
        if (-1 == indexInThis) {
            throw new IllegalArgumentException("The datasource don't know the provided item");
        }

        FootprintMarker<T> ret = new FootprintMarker<T>(item, operation, indexInThis, changedIndexCallback);
        m_footprintMarkers.push(ret);
        return ret;
    }

    /**
     * Does no checks. The marker starts with new index -1 until a later insert or load sets it.
     */
    public FootprintMarker<T> createFootprintMarkerForAddedItem(T item, Consumer<FootprintMarker<T>> changedIndexCallback) {
        FootprintMarker<T> ret = new FootprintMarker<T>(item, FootprintOperation.ADDED, -1, changedIndexCallback);
        m_footprintMarkers.push(ret);
        return ret;
    }

    /**
     * Returns a copy made under the lock, so that iteration by the caller does not race the notify
     * methods, which adjust the list's markers.
     */
    public DataList<FootprintMarker<T>> getFootprintMarkers() {
        synchronized (m_syncObject) {
            if (null == m_footprintMarkers) {
                return null;
            }
            return new DataList<FootprintMarker<T>>(m_footprintMarkers);
        }
    }

    public void removeFootprintMarker(FootprintMarker<T> marker) {
        synchronized (m_syncObject) {
            if (null != m_footprintMarkers) {
                m_footprintMarkers.deleteByValue(marker);
            }
        }
    }

    /**
     * Adds a cluster marker with a valid, non-overlapping range. It is inserted before the first
     * cluster marker that starts after it. Example: with clusters 0..9 and 20..29, a new 10..19
     * goes to position 1 and 5..12 is refused. Non-cluster markers are not checked and never move.
     */
    public boolean addMarker(Marker marker) {
        if (MarkerType.CLUSTER == marker.type 
                && -1 != marker.firstItemIndex && -1 != marker.lastItemIndex
                && marker.firstItemIndex <= marker.lastItemIndex)  {
            int place = m_markers.size();
            int pos = -1;
            boolean ok = true;

            for (Marker current: m_markers) {
                ++pos;
                if (MarkerType.CLUSTER == current.type) {
                    if (marker.lastItemIndex < current.firstItemIndex) {
                        place = Math.min(place, pos);
                    } else if (marker.firstItemIndex > current.lastItemIndex) {
                        continue;
                    } else {
                        ok = false;
                    }
                }
            }
            if (ok) {
                m_markers.add(place, marker);
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all cluster markers with the given set, or changes nothing at all. A marker of
     * another type, an invalid range, a repeated first index or an overlap makes it return false
     * before anything is removed. A null argument just removes every cluster marker. The new
     * markers go after the remaining non-cluster markers.
     */
    public boolean addMarkers(Iterable<Marker> markers) {
        List<Marker> newMarkers = new ArrayList<>();

        if (null != markers) {

            Comparator<Marker> comp = new Comparator<Marker>() {

                @Override
                public int compare(Marker marker1, Marker marker2) {
                    long diff = marker1.firstItemIndex - marker2.firstItemIndex;
                    return 0 == diff ? 0 : (0 > diff ? -1 : 1);
                }
            };

            for (Marker newMarker : markers) {
                if (MarkerType.CLUSTER != newMarker.type ||
                        -1 == newMarker.firstItemIndex || -1 == newMarker.lastItemIndex ||
                        newMarker.firstItemIndex > newMarker.lastItemIndex) {
                    return false;
                }
                // binarySearch yields -(insertion point) - 1 for a missing key. This turns it back
                // into the insertion point, so newMarkers stays sorted by first index. A found key
                // means two markers share a first index.
                int pos = Collections.binarySearch(newMarkers, newMarker, comp);
                if (0 <= pos) {
                    return false;
                }
                newMarkers.add(-(pos + 1), newMarker);
            }
            long end = -1;

            for (Marker sortedNewMarkers : newMarkers) {
                // After sorting, each marker must start after the previous one ends. Example: 0..9
                // followed by 9..15 fails because 9 >= 9.
                if (-1 != end && end >= sortedNewMarkers.firstItemIndex) {
                    return false;
                }
                end = sortedNewMarkers.lastItemIndex;
            }
        }

        int i = m_markers.size();

        // Removes from the end so that the indexes still to be visited stay valid.
        while (0 < i) {
            Marker marker = m_markers.get(--i);
            if (MarkerType.CLUSTER == marker.type) {
                m_markers.remove(i);
            }
        }

        m_markers.addAll(newMarkers);
        return true;
    }

    /**
     * Only cluster markers can be removed this way. A group marker is left in place.
     */
    public void removeMarker(Marker marker) {
        if (MarkerType.CLUSTER == marker.type) {
            int index = m_markers.indexOf(marker);
            if (-1 != index) {
                m_markers.remove(index);
            }
        }
    }

    public Marker getMarkerForItem(T item) {
        // Returns null for an item that is not cached. Otherwise it returns the first marker whose
        // item range contains its index.
        long index = m_items.indexOf(item);

        return -1 != index ? getMarkerForIndex(index) : null;
    }

    /**
     * Linear scan that returns the first marker with items whose inclusive range contains the
     * index.
     */
    public Marker getMarkerForIndex(long index) {
        for (Marker marker : m_markers) {
           if (marker.hasItems()
                   && marker.getFirstItemIndex() <= index
                   && index <= marker.getLastItemIndex()) {
               return marker;
           }
        }
        return null;
    }

    /**
     * Switches to a new scope. It stores a clone, derives the mode, the per-group limit and the
     * converter from it, moves in-memory observation from the old scope to the new one, updates
     * dispatcher registration, and clears the cache. A null scope leaves the source flat and
     * without a scope.
     */
    public void setScope(Scope<T> scope) {
        m_dataSourceType = DATASOURCE_UNGROUPED;
        Scope<T> old = m_scope;
        // getScope also hands out a clone, so later changes by a caller never reach the stored
        // scope. The in-memory handlers below compare against this clone by identity.
        m_scope = null == scope ? null : (Scope<T>) scope.cloneObject();

        if (null != m_scope) {
            // The order matters. A time or value axis wins over a plain grouping, and both values
            // also carry the grouped bit.
            if (m_scope.isTimeAxisScope()) {
                m_dataSourceType = DATASOURCE_AXIS_TIME;
            } else if (m_scope.isValueAxisScope()) {
                m_dataSourceType = DATASOURCE_AXIS_VALUE;
            } else if (m_scope.isGroupedScope()) {
                m_dataSourceType = DATASOURCE_GROUPED;
            }

            if ( DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
                m_origRequestData.itemLimitPerGroup = m_scope.getMaxItemsPerGroup();
            }

            // A converter given by the scope replaces the current one. Otherwise one set earlier
            // through setGroupConverter stays in place.
            if (null != m_scope.getGroupConverter()) {
                m_groupConverter = m_scope.getGroupConverter();
            }

            if (m_scope instanceof InMemoryScope<?>) {
                ((InMemoryScope<T>) m_scope).observe(this);
            } else if (m_scope instanceof InMemoryGroupScope<?>) {
                ((InMemoryGroupScope<T>) m_scope).observe(this);
            }
        }

        // The previous clone stops sending collection changes to this source.
        if (null != old) {
            if (old instanceof InMemoryScope<?>) {
                @SuppressWarnings("unchecked")
                InMemoryScope<T>oldScope = (InMemoryScope<T>) old;
                oldScope.unobserve(this);
            } else if (old instanceof InMemoryGroupScope<?>) {
                @SuppressWarnings("unchecked")
                InMemoryGroupScope<T> oldScope = (InMemoryGroupScope<T>) old;
                oldScope.unobserve(this);
            }
        }

        // Observers are registered when the new scope anticipates PDOs. When it does not, they are
        // removed only if the explicit setting is also off, so that setAnticipatePDOs(true) keeps
        // working across scope changes.
        boolean isNewAntPDOAttr = null != m_scope && m_scope.getAnticipatePDOs();
        if (m_isAnticipatePDOs != isNewAntPDOAttr) {
            N4MessageDispatcher dispatcher = N4MessageDispatcher.getInstance();
            if (isNewAntPDOAttr) {
                m_isAnticipatePDOs = true;
                dispatcher.addObserver(this, this, "PersistableDataObjectCreatedNotification");
                dispatcher.addObserver(this, this, "PersistableDataObjectModifiedNotification");
            } else if (!m_anticipatePDOs && m_isAnticipatePDOs) {
                m_isAnticipatePDOs = false;
                dispatcher.removeObserver(this, "PersistableDataObjectCreatedNotification");
                dispatcher.removeObserver(this, "PersistableDataObjectModifiedNotification");
            }
        }
        // Old items were fetched for the previous scope, so they are dropped, and listeners
        // receive one REMOVED event.
        resetData();
    }

    public Scope<T> getScope() {
        if (null == m_scope) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Scope<T> scope = (Scope<T>) m_scope.cloneObject();
        return scope;
    }

    /**
     * Has an effect only on grouped sources. It changes the template, so only requests built
     * afterwards use the new limit.
     */
    public void setItemLimitPerGroupOnScope(int limit) {
        if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
            m_origRequestData.itemLimitPerGroup = limit;
        }
    }

    /**
     * Returns the scope narrowed to one group. groupIndex is used as a position in m_markers, so
     * it must be below the group count and the marker at that position must be a group marker.
     */
    public Scope<T> getScopeForGroup(int groupIndex) {

        if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
            throw new IllegalArgumentException("Unsupported API for Scope defining in the configuration an axis");
        }

        if (DATASOURCE_GROUPED != (m_dataSourceType & DATASOURCE_GROUPED)) {
            throw new IllegalArgumentException("request scope without valid group scope");
        }

        if (0 > groupIndex || groupIndex >= m_numberOfGroups) {
            throw new IllegalArgumentException("request scope with invalid groupIndex: " + groupIndex);
        }

        Marker marker = m_markers.get(groupIndex);

        if (null == marker || MarkerType.GROUP != marker.type) {
            throw new IllegalArgumentException("request scope for unknown group");
        }

        return m_scope.getScopeForGroupValue(marker.getGroup().groupValue);
    }

    /**
     * Finds the group marker that holds the item index and narrows the scope to its value. The
     * index must be below the known item count.
     */
    public Scope<T> getScopeForGroupContainingItem(long itemIndex) {

        if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
            throw new IllegalArgumentException("Unsupported API for Scope defining in the configuration an axis");
        }

        if (DATASOURCE_GROUPED != (m_dataSourceType & DATASOURCE_GROUPED)) {
            throw new IllegalArgumentException("request scope without valid group scope");
        }

        if (0 > itemIndex || itemIndex >= m_numberOfItems) {
            throw new IllegalArgumentException("request scope with invalid itemIndex: " + itemIndex);
        }

        Marker marker = getMarkerForIndex(itemIndex);
        if (null == marker || MarkerType.GROUP != marker.type) {
            throw new IllegalArgumentException("request scope for unknown group");
        }

        return m_scope.getScopeForGroupValue(marker.getGroup().groupValue);
    }


    public Promise<FetchResult<T>, Object> fetchRangeOfGroups(int first, int last) {
        return fetchRangeOfGroups(first, last, false);
    }

    /**
     * Loads the groups first..last. The promise resolves at once when their markers are all
     * cached, consecutive, valid, and hold every item of their group. Otherwise the fetch must
     * start at group 0 or touch a group that is already known. Its result covers first up to the
     * number of groups returned.
     */
    public Promise<FetchResult<T>, Object> fetchRangeOfGroups(int first, int last, boolean forceLoad) {


        if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
            throw new IllegalArgumentException("Unsupported API for Scope defining in the configuration an axis");
        }

        if (DATASOURCE_GROUPED != (m_dataSourceType & DATASOURCE_GROUPED)) {
            throw new IllegalArgumentException("request GroupDataSource without valid group scope");
        }

        // Unless forced, the check assumes no fetch is needed once the marker for first is found.
        boolean fetchNeeded = !(forceLoad);

        if (!forceLoad && !m_markers.isEmpty()) {
            int size = m_markers.size();
            int index = 0;
            while (index < size) {
                if (m_markers.get(index).groupIndex == first) {
                    fetchNeeded = false;
                    break;
                }
                ++index;
            }

            // Walks the markers from first on. Example: groups 3, 4 and 5 all full resolve at
            // once. A group with items 10..12 (3 loaded) but total 5 forces a fetch.
            if (!fetchNeeded) {
                int lastIndex = last - first + index;
                int i = first;
                while (index <= lastIndex) {
                    if (index >= size) {
                        fetchNeeded = true;
                        break;
                    }
                    Marker current = m_markers.get(index);
                    if (i != current.groupIndex
                            || current.itemsInvalidInGroup
                            || (current.hasItems() && ((current.lastItemIndex - current.firstItemIndex + 1) != current.total))) {
                        fetchNeeded = true;
                        break;
                    }
                    ++index;
                    ++i;
                }
            }

            if (!fetchNeeded) {
                return Promise.when(new FetchResult<>(this, first, last));
            }
        }

        // With a start other than 0, first, last or one of their neighbors must already have a
        // marker. Otherwise the new groups could not be placed next to the cached ones.
        if (0 != first) {
            fetchNeeded = true;
            int size = m_markers.size();

            int index = 0;
            while (index < size) {
                Marker marker = m_markers.get(index);
                if (marker.groupIndex == first || marker.groupIndex == last
                    || marker.groupIndex == (first - 1) || marker.groupIndex == (last + 1)) {
                    fetchNeeded = false;
                    break;
                }
                ++index;
            }


            if (fetchNeeded) {
                throw new IllegalArgumentException("fetchRange called with range outside existing group marker boundaries");
            }
        }

        final TransactionRecordPromiseHolder<FetchResult<T>, Object> holder = new TransactionRecordPromiseHolder<>();
        final DataSource<T> self = this;

        // fetchData aligns the group range to the block size. Example: first 3 and last 5 with
        // block size 50 ask for groups 0..49. The resolved range is first up to first + min(last -
        // first + 1, groups returned) - 1.
        holder.promise.setTransactionRecord(fetchData(first, last, -1, (result, error) -> {
            if (null != result) {
                N4GroupsResult data = (N4GroupsResult) result.getValue();
                int count = last - first + 1;
                int loaded;
                if (count >= data.getItems().size()) {
                    loaded = data.getItems().size();
                } else {
                    loaded = count;
                }

                FetchResult<T> ret = new FetchResult<>(self, first, first + loaded - 1);
                ret.serverPerformanceInfo = result.transaction.getServerPerformanceInfo();
                holder.resolve(ret);
            } else {
                holder.reject(error);
            }
        }, null));

        return holder.promise;
    }

    /**
     * Normalizes the start value to the beginning of its unit and answers from the cache. The
     * result is null when the cached markers and fetched intervals cannot fully answer the
     * request; then fetchAxisRange has to be used.
     */
    public List<GroupInfo> getAxisRange(Object startGroupValue, Long count, AxisQueryDirection direction, Boolean continuousAxisUnit) {

        if (DATASOURCE_AXIS != (m_dataSourceType & DATASOURCE_AXIS)) {
            throw new IllegalArgumentException("API only supported for AxisScope");
        }

        AxisConfiguration axisConfiguration = m_scope.getGroupByConfiguration().getAxis();

        if (axisConfiguration instanceof TimeAxisConfiguration) {
            startGroupValue = AxisUnitHelper.normalizeToUnit((DateTime) startGroupValue, (TimeAxisConfiguration) axisConfiguration);
        } else if (axisConfiguration instanceof ValueAxisConfiguration) {
            startGroupValue = AxisUnitHelper.normalizeToUnit((Number) startGroupValue, (ValueAxisConfiguration) axisConfiguration);
        } else {
            throw new IllegalArgumentException("Unknown AxisConfiguration defined on Scope");
        }

        return getAxisRange(true, startGroupValue, count, direction, continuousAxisUnit);
    }

    public List<GroupInfo> getAxisRange(Object startGroupValue) {
        return getAxisRange(startGroupValue, null, AxisQueryDirection.AFTER, null);
    }

    /**
     * Builds the list of GroupInfo entries for wishCount units from the start unit, either only
     * units that have markers or, in continuous mode, every unit with empty entries for the gaps.
     * It returns null when the window is not covered by fetched intervals. With fetchedAternative
     * true, a window that runs past the cached markers gives null; with false, the window is
     * shortened when the axis end is known.
     */
    private List<GroupInfo> getAxisRange(boolean fetchedAternative, Object startGroupValue, Long count, AxisQueryDirection direction, Boolean continuousAxisUnit) {

        AxisConfiguration axisConfiguration = m_scope.getGroupByConfiguration().getAxis();
        TimeAxisConfiguration timeConfig = null;
        ValueAxisConfiguration valueConfig = null;
        if (axisConfiguration instanceof TimeAxisConfiguration) {
            timeConfig = (TimeAxisConfiguration) axisConfiguration;
        } else if (axisConfiguration instanceof ValueAxisConfiguration) {
            valueConfig = (ValueAxisConfiguration) axisConfiguration;
        } else {
            throw new IllegalArgumentException("Unknown AxisConfiguration defined on Scope");
        }

        boolean backward = AxisQueryDirection.BEFORE == direction;
        int startIndex = -1;
        long groupValue;
        List<GroupInfo> ret;
        long groupIndexFrom;
        long groupIndexTo;
        int loop = 0;
        boolean foundRange = false;
        long wishCount;

        // Nothing is loaded, or no axis range is fetched yet, so a fetch is needed.
        if (m_markers.isEmpty() || null == m_fetchedRanges) {
            return null;
        }

        // Without a count, one block of units is requested.
        if (null != count) {
            wishCount = count;
        } else {
            wishCount = m_blockSize;
        }

        if (null == continuousAxisUnit) {
            continuousAxisUnit = m_continuousAxisUnits;
        }

        // The start value is turned into its absolute unit number, the same numbering that axis
        // markers keep in groupIndex.
        if (null != timeConfig) {
            groupValue = AxisUnitHelper.getGroupNumber((DateTime) startGroupValue, timeConfig);
        } else {
            groupValue = AxisUnitHelper.getGroupNumber((Number) startGroupValue, valueConfig);
        }


        for (AxisFetchRange range : m_fetchedRanges) {
            if (backward) {
                if (((range.from < groupValue) || range.isFirst) && ((groupValue <= range.end) || range.isLast)) {
                    foundRange = true;
                    break;
                }
            } else {
                if (range.from <= groupValue || range.isFirst || groupValue < range.end || range.isLast) {
                    foundRange = true;
                    break;
                }
            }
        }

        if (!foundRange) {
            return null;
        }

        Marker scanMarker = null;

        // Backward, the scan stops at the last marker below the start unit. Forward, it stops at
        // the first marker at or above it. startIndex stays -1 when there is no such marker.
        if (backward) {
            for (Marker marker : m_markers) {
                if (marker.groupIndex >= groupValue) {
                    break;
                }
                startIndex = loop;
                scanMarker = marker;
                ++loop;
            }
        } else {
            for (Marker marker : m_markers) {
                if (marker.groupIndex >= groupValue) {
                    scanMarker = marker;
                    startIndex = loop;
                    break;
                }
                ++loop;
            }
        }


        ret = new ArrayList<>();

        if (continuousAxisUnit) {

            // The continuous window is plain arithmetic. Example: start 100 and 10 units give
            // 100..109 forward and 90..100 backward. A single unit forward still spans 100..101.
            if (backward) {
                groupIndexFrom = groupValue - wishCount;
                groupIndexTo = groupValue;
            } else {
                groupIndexFrom = groupValue;
                if (1 < wishCount) {
                    groupIndexTo = wishCount - 1 + groupValue;
                } else {
                    groupIndexTo = 1 + groupValue;
                }
            }

        } else {

            // There is no marker on the requested side. The answer is an empty list when the first
            // or last fetched interval shows that the axis ends there, and null when more could
            // still be fetched.
            if (-1 == startIndex) {

                if (m_fetchedRanges.size() > 0 && backward) {
                    if (!m_fetchedRanges.get(0).isFirst || groupValue >= m_fetchedRanges.get(0).from) {
                        return null;
                    }
                } else {
                    AxisFetchRange lastRange = m_fetchedRanges.get(m_fetchedRanges.size() - 1);
                    if (!lastRange.isLast || groupValue < lastRange.end) {
                        return null;
                    }
                }
                return Collections.emptyList();
            }
            if (backward) {
                // Fewer markers lie behind the start than were asked for. When the first interval
                // reaches the axis start, the window is shortened. Example: startIndex 2 and 5
                // units give 3.
                if (startIndex < (wishCount - 1)) {
                    if (fetchedAternative) {
                        return null;
                    }
                    if (!m_fetchedRanges.get(0).isFirst) {
                        return null;
                    }

                    wishCount = startIndex + 1;
                }
            } else {
                // The same for the forward direction. Example: 10 markers, startIndex 7 and 5
                // units give 3 once the last interval reaches the axis end.
                if ((startIndex + wishCount) > m_markers.size()) {
                    if (fetchedAternative) {
                        return null;
                    }
                    if (!m_fetchedRanges.get(m_fetchedRanges.size()-1).isLast) {
                        return null;
                    }
                    wishCount = m_markers.size() - startIndex;

                }
            }

            // A group whose cached items were made outdated by a later load cannot answer.
            if (scanMarker.itemsInvalidInGroup) {
                return null;
            }

            if (scanMarker.hasItems()) {
                // The size is the number of loaded items in the group, and the total comes from
                // the group info.
                ret.add(new GroupInfo(scanMarker.getGroup().groupValue, (int) (scanMarker.lastItemIndex - scanMarker.firstItemIndex + 1), scanMarker.getGroup().total));
            } else {
                ret.add(new GroupInfo(scanMarker.getGroup().groupValue, 0, 0));
            }


            if (backward) {
                // Backward entries are added from the nearest unit to the farthest, so the list is
                // in descending unit order.
                while (ret.size() < wishCount) {
                    scanMarker = m_markers.get(--startIndex);
                    if (scanMarker.itemsInvalidInGroup) {
                        return null;
                    }

                    if (scanMarker.hasItems()) {
                        ret.add(new GroupInfo(scanMarker.getGroup().groupValue, (int) (scanMarker.lastItemIndex - scanMarker.firstItemIndex + 1), scanMarker.getGroup().total));
                    } else {
                        ret.add(new GroupInfo(scanMarker.getGroup().groupValue, 0, 0));
                    }
                }

                // The lowest unit is checked against the range start (one above it, as that check
                // is exclusive) and the nearest unit against the range end.
                if (null != timeConfig) {
                    groupIndexFrom = AxisUnitHelper.getGroupNumber((DateTime) ret.get(ret.size() - 1).groupValue, timeConfig) + 1;
                    groupIndexTo = AxisUnitHelper.getGroupNumber((DateTime) ret.get(0).groupValue, timeConfig);
                } else {
                    groupIndexFrom = AxisUnitHelper.getGroupNumber((Number) ret.get(ret.size() - 1).groupValue, valueConfig) + 1;
                    groupIndexTo = AxisUnitHelper.getGroupNumber((Number) ret.get(0).groupValue, valueConfig);
                }

            } else {
                while (ret.size() < wishCount) {
                    scanMarker = m_markers.get(++startIndex);
                    if (scanMarker.itemsInvalidInGroup) {
                        return null;
                    }

                    if (scanMarker.hasItems()) {
                        ret.add(new GroupInfo(scanMarker.getGroup().groupValue, (int) (scanMarker.lastItemIndex - scanMarker.firstItemIndex + 1), scanMarker.getGroup().total));
                    } else {
                        ret.add(new GroupInfo(scanMarker.getGroup().groupValue, 0, 0));
                    }
                }

                // Forward, the window runs from the start unit to the unit of the last entry
                // collected.
                groupIndexFrom = groupValue;

                if (null != timeConfig) {
                    groupIndexTo = AxisUnitHelper.getGroupNumber((DateTime) ret.get(ret.size() - 1).groupValue, timeConfig);
                } else {
                    groupIndexTo = AxisUnitHelper.getGroupNumber((Number) ret.get(ret.size() - 1).groupValue, valueConfig);
                }
            }
        }

        // Second coverage test. The whole window must lie in one fetched interval, with end
        // exclusive, unless that interval is flagged as reaching the axis start or end.
        foundRange = false;

        for (AxisFetchRange range : m_fetchedRanges) {
            if (backward) {
                if (((range.from < groupIndexFrom) || range.isFirst) && ((groupIndexTo < range.end) || range.isLast)) {
                    foundRange = true;
                    break;
                }
            } else {
                if (((range.from <= groupIndexFrom) || range.isFirst) && ((groupIndexTo < range.end) || range.isLast)) {
                    foundRange = true;
                    break;
                }
            }
        }


        if (!foundRange) {
            return null;
        }


        // Continuous mode fills every unit. A unit with a marker takes that marker's entry and the
        // scan moves to the next marker; a unit without one gets an empty entry built from its
        // unit number. Example: forward from 100 for 3 units, with markers at 100 and 102, gives
        // marker 100, empty 101 and marker 102.
        if (continuousAxisUnit) {
            if (backward) {
                // The backward scan starts one unit below the start, matching the marker chosen
                // above, which is the last one below it.
                groupValue--;
            }
            while (ret.size() < wishCount) {
                if (null != scanMarker && groupValue == scanMarker.groupIndex) {
                    if (scanMarker.hasItems()) {
                        ret.add(new GroupInfo(scanMarker.getGroup().groupValue, (int) (scanMarker.lastItemIndex - scanMarker.firstItemIndex + 1), scanMarker.getGroup().total));
                    } else {
                        ret.add(new GroupInfo(scanMarker.getGroup().groupValue, 0, 0));
                    }
                    if (backward) {
                        if (0 < startIndex) {
                            scanMarker = m_markers.get(--startIndex);
                        } else {
                            scanMarker = null;
                        }
                    } else {
                        if ((startIndex + 1) < m_markers.size()) {
                            scanMarker = m_markers.get(++startIndex);
                        } else {
                            scanMarker = null;
                        }
                    }
                    if (scanMarker != null && scanMarker.itemsInvalidInGroup) {
                        return null;
                    }
                } else {
                    if (null != timeConfig) {
                        ret.add(new GroupInfo(AxisUnitHelper.addToGroupOrigin(groupValue, timeConfig), 0, 0));
                    } else {
                        ret.add(new GroupInfo(AxisUnitHelper.addToGroupOrigin(groupValue, valueConfig), 0, 0));
                    }
                }
                if (backward) {
                    groupValue--;
                } else {
                    groupValue++;
                }
            }
        }
        return ret;
    }

    public Promise<AxisFetchResult<T>, Object> fetchAxisRange(Object from, Long countUnits, AxisQueryDirection direction) {
        return fetchAxisRange(from, countUnits, direction, false);
    }
    /**
     * Normalizes from to its unit, answers from the cache unless forced, and otherwise queries the
     * server for a unit count rounded up to whole blocks. The resolved count is the smaller of the
     * units asked for and the groups returned.
     */
    public Promise<AxisFetchResult<T>, Object> fetchAxisRange(Object from, Long countUnits, AxisQueryDirection direction, boolean forceFetch) {

        if (DATASOURCE_AXIS != (m_dataSourceType & DATASOURCE_AXIS)) {
           throw new IllegalArgumentException("API only support for Scope defining in the configuration an axis");
        }

        AxisConfiguration axisConfiguration = m_scope.getGroupByConfiguration().getAxis();
        TimeAxisConfiguration timeConfig = null;
        ValueAxisConfiguration valueConfig = null;
        if (axisConfiguration instanceof TimeAxisConfiguration) {
            timeConfig = (TimeAxisConfiguration) axisConfiguration;
        } else if (axisConfiguration instanceof ValueAxisConfiguration) {
            valueConfig = (ValueAxisConfiguration) axisConfiguration;
        } else {
            throw new IllegalArgumentException("Unknown AxisConfiguration defined on Scope");
        }

        Object unitFrom;
        if (null != timeConfig) {
            unitFrom = AxisUnitHelper.normalizeToUnit((DateTime) from, timeConfig);
        } else {
            unitFrom = AxisUnitHelper.normalizeToUnit((Number) from, valueConfig);
        }

        // The cache check runs with fetchedAternative false and without continuous mode. It
        // therefore accepts a window that was shortened at a known axis end.
        if (!forceFetch && null != getAxisRange(false, unitFrom, countUnits, direction, false)) {
            return Promise.when(new AxisFetchResult<>(this, from, null != countUnits ? countUnits : m_blockSize, true));
        }

        if (null == direction) {
            direction = AxisQueryDirection.AFTER;
        }

        boolean descending = AxisConfiguration.AxisDirection.DESCENDING == axisConfiguration.getAxisDirection();

        // On a descending axis, AFTER is sent as BEFORE from one unit higher, and BEFORE as AFTER
        // from one unit lower. _handleAxisResponse applies the opposite shift to requestData.from,
        // so the range it records starts again at the unit the caller asked for.
        if (descending) {
            if (AxisQueryDirection.AFTER == direction) {
                // addUnit
                if (null != timeConfig) {
                    unitFrom = AxisUnitHelper.addUnitTo((DateTime) unitFrom, timeConfig, 1);
                } else {
                    unitFrom = AxisUnitHelper.addUnitTo((Number) unitFrom, valueConfig, 1);
                }
                direction = AxisQueryDirection.BEFORE;
            } else {
                // subUnit
                if (null != timeConfig) {
                    unitFrom = AxisUnitHelper.subUnitTo((DateTime) unitFrom, timeConfig, 1);
                } else {
                    unitFrom = AxisUnitHelper.subUnitTo((Number) unitFrom, valueConfig, 1);
                }
                direction = AxisQueryDirection.AFTER;
            }
        }

        DSRequestData<T> requestData = buildRequestData();

        requestData.from = unitFrom;
        requestData.direction = direction;
        // The unit count is rounded up to a multiple of the block size. Example: block size 50
        // gives 150 for 120, 100 for 100, and 50 for 30 or for a null count.
        if (null != countUnits && countUnits > m_blockSize) {
            long mod = countUnits % m_blockSize;
            if (0 < mod) {
                requestData.countUnits = countUnits + (m_blockSize - mod);
            } else {
                requestData.countUnits = countUnits;
            }
        } else {
            requestData.countUnits = m_blockSize;
        }
        // The count the caller asked for is kept apart, so that the resolved result and the local
        // window use it and not the rounded one.
        requestData.origCountUnits = null != countUnits ? countUnits : m_blockSize;

        m_lastRequestData = requestData;

        final TransactionRecordPromiseHolder<AxisFetchResult<T>, Object> holder = new TransactionRecordPromiseHolder<>();

        holder.promise.setTransactionRecord(fetchDataFromCacheOrServer(requestData, (result, error) -> {
            if (null == result) {
                holder.reject(error);
            } else {
                long countUnits2 = requestData.origCountUnits;

                N4GroupsResult data = (N4GroupsResult) result.getValue();
                long availableUnits = data.getItems().size();

                if (countUnits2 > availableUnits) {
                    countUnits2 = availableUnits;
                }

                AxisFetchResult<T> ret = new AxisFetchResult<>(this, from, countUnits2, (boolean) data.getHasMoreGroups());

                ret.serverPerformanceInfo = result.transaction.getServerPerformanceInfo();
                holder.resolve(ret);
            }
        }, null, null));

        return holder.promise;
    }

    /**
     * Returns false only when the first fetched interval reaches the axis start and begins at or
     * after the given unit. Example: with the first interval starting at unit 10 and flagged
     * first, unit 10 gives false and unit 11 gives true. Without fetched intervals the answer is
     * true.
     */
    public boolean hasBeforeAxisUnits(Object from) {

        if (DATASOURCE_AXIS != (m_dataSourceType & DATASOURCE_AXIS)) {
           throw new IllegalArgumentException("API only support for Scope defining in the configuration an axis");
        }

        AxisConfiguration axisConfiguration = m_scope.getGroupByConfiguration().getAxis();
        TimeAxisConfiguration timeConfig = null;
        ValueAxisConfiguration valueConfig = null;
        if (axisConfiguration instanceof TimeAxisConfiguration) {
            timeConfig = (TimeAxisConfiguration) axisConfiguration;
        } else if (axisConfiguration instanceof ValueAxisConfiguration) {
            valueConfig = (ValueAxisConfiguration) axisConfiguration;
        } else {
            throw new IllegalArgumentException("Unknown AxisConfiguration defined on Scope");
        }

        long groupValue;

        if (null != timeConfig) {
            groupValue = AxisUnitHelper.getGroupNumber((DateTime) from, timeConfig);
        } else {
            groupValue = AxisUnitHelper.getGroupNumber((Number) from, valueConfig);
        }

        if (null != m_fetchedRanges && !m_fetchedRanges.isEmpty()) {
            AxisFetchRange rangeStart = m_fetchedRanges.get(0);

            if (rangeStart.isFirst
                    && rangeStart.from >= groupValue) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns false only when the last fetched interval reaches the axis end and its exclusive end
     * is at most the unit plus one. Example: with end 20 and the interval flagged last, unit 19
     * gives false and unit 18 gives true.
     */
    public boolean hasAfterAxisUnits(Object from) {

        if (DATASOURCE_AXIS != (m_dataSourceType & DATASOURCE_AXIS)) {
           throw new IllegalArgumentException("API only support for Scope defining in the configuration an axis");
        }

        AxisConfiguration axisConfiguration = m_scope.getGroupByConfiguration().getAxis();
        TimeAxisConfiguration timeConfig = null;
        ValueAxisConfiguration valueConfig = null;
        if (axisConfiguration instanceof TimeAxisConfiguration) {
            timeConfig = (TimeAxisConfiguration) axisConfiguration;
        } else if (axisConfiguration instanceof ValueAxisConfiguration) {
            valueConfig = (ValueAxisConfiguration) axisConfiguration;
        } else {
            throw new IllegalArgumentException("Unknown AxisConfiguration defined on Scope");
        }

        long groupValue;

        if (null != timeConfig) {
            groupValue = AxisUnitHelper.getGroupNumber((DateTime) from, timeConfig);
        } else {
            groupValue = AxisUnitHelper.getGroupNumber((Number) from, valueConfig);
        }

        if (null != m_fetchedRanges && !m_fetchedRanges.isEmpty()) {
            AxisFetchRange rangeEnd = m_fetchedRanges.get(m_fetchedRanges.size() - 1);

            if (rangeEnd.isLast
                    && rangeEnd.end <= groupValue + 1) {
                return false;
            }
        }

        return true;
    }

    /**
     * unitIndex is a position in m_markers, not an axis unit number, so it has to be below the
     * marker count.
     */
    public Scope<T> getScopeForAxisUnit(int unitIndex) {

        if (DATASOURCE_AXIS != (m_dataSourceType & DATASOURCE_AXIS)) {
           throw new IllegalArgumentException("API only support for Scope defining in the configuration an axis");
        }


        if (0 > unitIndex || unitIndex >= m_markers.size()) {
            throw new IllegalArgumentException("request scope with invalid unitIndex: " + unitIndex);
        }

        Marker marker = m_markers.get(unitIndex);

        if (null == marker || MarkerType.GROUP != marker.type) {
            throw new IllegalArgumentException("request scope for unknown unit");
        }

        return m_scope.getScopeForGroupValue(marker.getGroup().groupValue);
    }

    /**
     * Loads the block that holds the marker's item, and then resolves with the marker's new index
     * when it is KNOWN, or with its old index when it is OLD. Loading also runs notifyLoadedItems,
     * which can make a marker KNOWN. Any other state rejects the promise.
     */
    public Promise<JumpToResult<T>, CommandError> jumpToMarker(FootprintMarker<T> footprintMarker) {

        if (null == footprintMarker || -1 == m_footprintMarkers.indexOf(footprintMarker)) {
            throw new IllegalArgumentException("No valid footprint marker provided");
        }

        PromiseHolder<JumpToResult<T>, CommandError> holder = new PromiseHolder<>();

        loadBlockWithItem(footprintMarker.getItem().getID(), (TransactionCommandResult result, CommandError error) -> {
            if (null != result) {
                JumpToResult<T> jumpToResult = null;

                if (IndexInformation.KNOWN == footprintMarker.getIndexInfo()) {
                    jumpToResult = new JumpToResult<>(this, footprintMarker.getNewIndex());
                } else if (IndexInformation.OLD == footprintMarker.getIndexInfo()) {
                    jumpToResult = new JumpToResult<>(this, footprintMarker.getOldIndex());
                }

                if (null != jumpToResult) {
                    jumpToResult.serverPerformanceInfo = result.transaction.getServerPerformanceInfo();
                    holder.resolve(jumpToResult);
                } else {
                    holder.reject(new CommandError(new Exception("Unable to jump to the defined marker"), result.transaction));
                }
            } else {
                holder.reject(error);
            }
        });

        return holder.promise;
    }

    /**
     * Loads the block that holds the item and finds it in the answer. Grouped: its index is the
     * group marker's first index plus its position in the group, and the bounds run from the first
     * to the last returned group. Flat: its index is the skipped count plus its position. Example:
     * skipped 50, 50 items, and the item at position 7 give index 57, with bounds 50 and 100.
     */
    public Promise<JumpToResult<T>, CommandError> jumpToItemWithID(String itemID) {
        PromiseHolder<JumpToResult<T>, CommandError> holder = new PromiseHolder<>();

        loadBlockWithItem(itemID, (TransactionCommandResult result, CommandError error) -> {
            if (null != result) {
                JumpToResult<T> jumpToResult = null;
                int i;
                Marker start;
                Marker end;
                int cnt;
                long itemsBefore;

                if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
                    N4GroupsResult data = (N4GroupsResult) result.getValue();
                    cnt = data.getItems().size();

                    for (i = 0; i<cnt; ++i) {
                        Group<?> group = (Group<?>) data.getItems().get(i);
                        long index = 0;
                        for (Object entry : group.getItems()) {
                            ReferenceableDataObject item = (ReferenceableDataObject) entry;
                            if (itemID.equals(item.getID())) {
                                Marker itemMarker = getMarkerForGroupValue(group.getGroupValue());
                                start = itemMarker;
                                end = itemMarker;

                                if (0 != i) {
                                    start = getMarkerForGroupValue(((Group<?>) data.getItems().get(0)).getGroupValue());
                                }

                                if ((cnt) != (i + 1)) {
                                    end = getMarkerForGroupValue(((Group<?>) data.getItems().get(cnt - 1)).getGroupValue());
                                }
                                if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
                                    // The axis variant adds the first group's value and the
                                    // distance in units between the first and last returned
                                    // groups.
                                    jumpToResult = new JumpToResult<>(this, itemMarker.getFirstItemIndex() + index, start.firstItemIndex, end.lastItemIndex, start.getGroup().groupValue, end.groupIndex - start.groupIndex);
                                } else {
                                    jumpToResult = new JumpToResult<>(this, itemMarker.getFirstItemIndex() + index, start.firstItemIndex, end.lastItemIndex);
                                }
                                break;
                            }
                            ++index;
                        }
                        if (null != jumpToResult) {
                            break;
                        }
                    }

                } else {
                    i = 0;
                    N4ItemsResult data = (N4ItemsResult) result.getValue();

                    for (Object entry : data.getItems()) {
                        ReferenceableDataObject item = (ReferenceableDataObject) entry;
                        if (itemID.equals(item.getID())) {
                            itemsBefore = data.getSkipped();
                            jumpToResult = new JumpToResult<>(this, itemsBefore + i, itemsBefore, itemsBefore + data.getItems().size());
                            break;
                        }
                        ++i;
                    }
                }

                if (null != jumpToResult) {
                    jumpToResult.serverPerformanceInfo = result.transaction.getServerPerformanceInfo();
                    holder.resolve(jumpToResult);
                } else {
                    holder.reject(new CommandError(new Exception("Unable to jump to the defined marker"), result.transaction));
                }
            } else {
                holder.reject(error);
            }
        });

        return holder.promise;
    }

    /**
     * The behavior list is guarded by this object's monitor, matching handlePersistenceEvent.
     */
    void removeItemBehavior(ItemBehaviorLogic<T> behaviorLogic) {
        synchronized (this) {
            m_itemBehaviorLogics.remove(behaviorLogic);
        }
    }


    /**
     * The handler is called only by flat sources. Each call is followed by the overlap correction
     * on m_markers.
     */
    public void setOnChange(Consumer<DataSourceChangedEvent> onChange) {
        m_onChangeHandler = onChange;
    }

    /**
     * setScope replaces this converter whenever the new scope brings its own.
     */
    public void setGroupConverter(Function<Group<?>, Promise<Group<T>, ?>> groupConverter) {
        m_groupConverter = groupConverter;
    }

    public Function<Group<?>, Promise<Group<T>, ?>> getGroupConverter() {
        return m_groupConverter;
    }


    /**
     * Registration follows both inputs. It is added only when a scope is set, and removed only
     * when it is currently active. Turning it off while the scope anticipates PDOs also removes
     * the observers.
     */
    public void setAnticipatePDOs(boolean state) {
        if (m_anticipatePDOs != state) {
            m_anticipatePDOs = state;
            N4MessageDispatcher dispatcher = N4MessageDispatcher.getInstance();
            if (m_anticipatePDOs && !m_isAnticipatePDOs && null != m_scope) {
                m_isAnticipatePDOs = true;
                dispatcher.addObserver(this, this, "PersistableDataObjectCreatedNotification");
                dispatcher.addObserver(this, this, "PersistableDataObjectModifiedNotification");
            } else if (!m_anticipatePDOs && m_isAnticipatePDOs) {
                m_isAnticipatePDOs = false;
                dispatcher.removeObserver(this, "PersistableDataObjectCreatedNotification");
                dispatcher.removeObserver(this, "PersistableDataObjectModifiedNotification");
            }
        }
    }

    public boolean getAnticipatePDOs() {
        return m_anticipatePDOs;
    }

    /**
     * Merges a created, modified or deleted persistable object into the cache. Objects of other
     * classes only matter to search scopes, which drop results pointing to a deleted object. With
     * a group converter the raw group list is patched and converted again. Otherwise the item is
     * placed, moved or removed directly.
     */
    @Override
    public void handleDispatcherMessage(N4DispatcherMessage message) {
        // Before the first load there is no order to fit a change into, and the next fetch brings
        // it anyway.
        if (-1 == m_numberOfItems) {
            // nothing loaded yet
            return;
        }
        Object pdo = null;

        if (message.object instanceof PersistableDataObject) {
            pdo = message.object;
        }

        if (!(pdo instanceof ReferenceableDataObject)) {
            return;
        }

        ReferenceableDataObject storeItem = (ReferenceableDataObject) pdo;

        if (!m_scope.appliesTo(storeItem.getClass())) {
            if (ObjectState.DELETED == ((PersistableDataObject) storeItem).getObjectState()) {
                // search results reference the deleted object by their display object
                if (m_scope instanceof AutocompleteScope2 || m_scope instanceof BrowseScope2) {
                    String nfoId = storeItem.getID();

                    synchronized (m_syncObject) {
                        if (DATASOURCE_UNGROUPED == m_dataSourceType) {
                            // A flat source removes only the first matching result.
                            long index = m_items.indexOf((item) -> {
                                return ((SearchResultObject) item).getDisplayObject().getReference().getID().equals(nfoId);
                            });

                            if (-1 != index) {
                                removeItemAtIndex(index);
                            }
                        } else {
                            // Grouped sources may hold a result in several groups, so every match
                            // is removed. The ascending order and the growing correction keep the
                            // indexes right. Example: indexes 3 and 7 remove 3 and then 6.
                            List<Long> indicies = new ArrayList<>();
                            m_items.forEach((item, index) -> {
                                if (((SearchResultObject) item).getDisplayObject().getReference().getID().equals(nfoId)) {
                                    indicies.add(index);
                                }
                            });
                            if (!indicies.isEmpty()) {
                                Collections.sort(indicies);
                                long correctionIndex = 0;
                                for (long index : indicies) {
                                    removeItemAtIndex(index - correctionIndex);
                                    ++correctionIndex;
                                }
                            }
                        }
                    }
                }
            }
            return;
        }

        boolean grouped = (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED));

        if (grouped && null != m_groupConverter) {
            List<Scope.SortEntry> sortEntries = m_scope.getAllActiveSortEntries(true);
            List<?> groupValues;

            // Axis units are first given markers and then mapped to their group values, so the
            // converted group can be matched to its marker.
            if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
                groupValues = new ArrayList<>();

                @SuppressWarnings("unchecked")
                List<Object> localGroupValues = (List<Object>)groupValues;

                List<Long> axisUnitIndicies = ensureItemAxisUnits((T) storeItem);
                int markerCount = m_markers.size();
                axisUnitIndicies.forEach((axisUnit) -> {
                    int i = 0;
                    for (; i < markerCount; ++i) {
                        Marker marker = m_markers.get(i);
                        if (marker.groupIndex == axisUnit) {
                            localGroupValues.add(marker.getGroup().groupValue);
                            break;
                        }
                    }
                });
            } else {
                groupValues = ensureItemGroups((T) storeItem);
            }

            // An item in no cached group changes nothing.
            if (groupValues.isEmpty()) {
                return;
            }

            if (null == m_groupConvertCache) 
                m_groupConvertCache = new HashMap<>();

            for (Object groupValue : groupValues) {
                @SuppressWarnings("unchecked")
                DataList<ReferenceableDataObject> items = (DataList<ReferenceableDataObject>) m_groupConvertCache.get(groupValue);

                // An item that left the scope or was deleted is taken out of each raw group list
                // that holds it. Groups that were never converted, or did not hold the item, are
                // not converted again.
                if (!m_scope.isPartOfScope((T) storeItem) || ObjectState.DELETED == ((PersistableDataObject) storeItem).getObjectState()) {
                    if (null == items) {
                        continue;
                    }
                    String id = storeItem.getID();
                    int index = 0;
                    int count = items.size();

                    while (index < count) {
                        if (id.equals(items.get(index).getID())) {
                            items.delete(index);
                            break;
                        }
                        ++index;
                    }
                    if (count == index) {
                        continue;
                    }
                } else {
                    // A still-matching item is moved inside the raw list to its sorted place.
                    // Example: the item is at 2 and the binary search returns -6, which means
                    // insertion point 5. After deleting at 2, the target becomes 4.
                    if (null != items) {
                        String id = storeItem.getID();
                        int index = 0;
                        int count = items.size();

                        while (index < count && !id.equals(items.get(index).getID())) {
                            ++index;
                        }
                        if (count == index) {
                            index = -1;
                        }
                        int documentPosition = items.binarySearch(storeItem, (item1, item2) -> {
                            return SortHelper.compareSortItem(item1, item2, sortEntries);
                        });
                        if (documentPosition != index) {
                            if (0 > documentPosition) {
                                documentPosition = -(documentPosition + 1);
                            }
                            if (-1 != index) {
                                items.delete(index);
                                if (documentPosition > index) {
                                    --documentPosition;
                                }
                            }
                            items.insertAt(documentPosition, storeItem);
                        }

                    } else {
                        // A group that had no raw list starts one that holds just this item.
                        items = new DataList<>(storeItem);
                        m_groupConvertCache.put(groupValue, items);
                    }
                }

                // The patched list is converted again, and the single converted group is merged
                // under the lock like a fresh load. An axis group is placed by its unit number,
                // and a plain group by the groupIndex of the marker with the same value.
                m_groupConverter.apply(new Group<ReferenceableDataObject>(groupValue, items, new Long(items.size())))
                .then((Group<T> group) -> {
                    Object localGroupKey = group.getGroupValue();
                    DataList<Group<T>> localGroups = new DataList<>(group);

                    synchronized (m_syncObject) {
                        if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
                            AxisConfiguration axisConfiguration = m_scope.getGroupByConfiguration().getAxis();
                            long groupIndex;

                            if (axisConfiguration instanceof TimeAxisConfiguration) {
                                groupIndex = AxisUnitHelper.getGroupNumber((DateTime) localGroupKey, (TimeAxisConfiguration) axisConfiguration);
                            } else if (axisConfiguration instanceof ValueAxisConfiguration) {
                                groupIndex = AxisUnitHelper.getGroupNumber((Number) localGroupKey, (ValueAxisConfiguration) axisConfiguration);
                            } else {
                                groupIndex = -1;
                            }
                            handleAxisData(localGroups, groupIndex, false, false);
                        } else {
                            long index = 0;
                            for (Marker marker : m_markers) {
                                GroupInfo info = marker.getGroup();
                                index = marker.groupIndex;
                                if (CompareToResult.EQUAL == CompareHelper.compareValueTo(info.groupValue, localGroupKey)) {
                                    break;
                                }
                            }
                            handleConvertedGroupData(localGroups, index, m_numberOfGroups, false);
                        }
                        return null;
                    }
                }, Promise.emptyFailureHandler());
            }
            return;
        }


        // Without a converter the item is placed directly. If it is cached, it moves within its
        // groups; if not, it is inserted. An item that is out of scope or deleted is removed.
        if (m_scope.isPartOfScope((T) storeItem) && ObjectState.DELETED != ((PersistableDataObject) storeItem).getObjectState()) {
            synchronized (m_syncObject) {
                // check if already part of the datasource and check for position change
                List<Long> indexes = getIndexOf((T)storeItem);

                if (grouped) {
                    // if necessary removes items from the datasource, adds or updates the position in the datasource
                    observeItem((T)storeItem);
                    // When the item is already cached, this also removes its copies from groups
                    // that no longer contain it.
                    findItemPositionWithLocalDataInGroupDS((T)storeItem, indexes.isEmpty());
                } else {
                    boolean insert = indexes.isEmpty();
                    observeItem((T)storeItem);
                    // A flat source passes the first cached index as the hint, so the move can
                    // skip a search.
                    findItemPositionWithLocalData((T)storeItem, insert, insert ? -1 : indexes.get(0));
                }
            }
        } else {
            synchronized (m_syncObject) {
                if (!(getIndexOf((T)storeItem).isEmpty())) {
                    // removeItem unobserves each removed copy. The extra unobserveItem then lowers
                    // the reference count once more.
                    removeItem((T)storeItem);
                    unobserveItem((T) storeItem);
                }
            }
        }
    }

    public void handleInMemoryScopeCollectionChange(InMemoryGroupScope<T> scope, CollectionChangeEvent event) {
        // Only events from the currently observed scope clone are handled. An event without a type
        // is ignored.
        if (m_scope == scope && null != event.type) {
            handleInMemoryScopeCollectionChange(event);
        }
    }

    public void handleInMemoryScopeCollectionChange(InMemoryScope<T> scope, CollectionChangeEvent event) {
        if (m_scope == scope && null != event.type) {
            handleInMemoryScopeCollectionChange(event);
        }
    }

    /**
     * ADDED entries are inserted or moved to their sorted place. REMOVED entries are taken out by
     * their old value. Any other change type is ignored.
     */
    private void handleInMemoryScopeCollectionChange(CollectionChangeEvent event) {
        CollectionChangedItemsEntry[] entries;
        boolean added;

        switch (event.type) {
        case ADDED:
            entries = event.items;
            added = true;
            break;
        case REMOVED:
            entries = event.items;
            added = false;
            break;
        default:
            entries = null;
            added = false;
            break;
        }

        if (null != entries) {
            synchronized (m_syncObject) {
                if (added) {
                    boolean grouped = DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED);

                    for (CollectionChangedItemsEntry entry : entries) {
                        @SuppressWarnings("unchecked")
                        T item = (T) entry.value;
                        List<Long> indexes = getIndexOf(item);

                        if (grouped) {
                            observeItem(item);
                            findItemPositionWithLocalDataInGroupDS(item, indexes.isEmpty());
                        } else {
                            boolean insert = indexes.isEmpty();
                            observeItem(item);
                            findItemPositionWithLocalData(item, insert, insert ? -1 : indexes.get(0));
                        }
                    }
                } else {
                    for (CollectionChangedItemsEntry entry : entries) {
                        removeItem((T) entry.oldValue);
                    }
                }
            }
        }
    }

    @Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, "footprintMarkers", m_footprintMarkers);
    }

    /**
     * Keeps one behavior object per item, matched by identity with the event source. A running
     * behavior that can be cancelled is dropped and replaced; otherwise the existing one is
     * updated. When persistence finishes, a created item replaces the draft in the footprint
     * markers and the behavior and is observed, and the behavior then starts.
     */
    void handlePersistenceEvent(PersistenceEvent event) {

        ItemBehaviorLogic<T> behavior = null;

        synchronized (this) {
            for (ItemBehaviorLogic<T> item : m_itemBehaviorLogics) {
               if (item.getItem() == event.source) {
                   behavior = item;
                   break;
               }
            }
        }

        if (null != behavior) {
            if (behavior.isExecuting()) {

                if (behavior.cancel()) {
                    synchronized (this) {
                        m_itemBehaviorLogics.remove(behavior);
                        behavior = null;
                    }
                } else {
                    behavior.update(event.operationType);
                }
            } else {
                behavior.update(event.operationType);
            }
        }
        if (null == behavior) {
            PersistableDataObject item = event.source;
            behavior = new ItemBehaviorLogic<T>(this, (T) item, event.operationType);
            synchronized (this) {
                m_itemBehaviorLogics.add(behavior);
            }
        }

        final ItemBehaviorLogic<T> behaviorForResolve = behavior;
        event.promise.then((result) -> {
            behaviorForResolve.setPersistenceState(true);

            if (PersistenceOperation.CREATE == event.operationType) {
                @SuppressWarnings("unchecked")
                T newItem = (T) result.primaryResult;
                for (FootprintMarker<T> marker : m_footprintMarkers) {
                    if (marker.getItem() == behaviorForResolve.getItem()) {
                        marker.setItem(newItem);
                    }
                }

                behaviorForResolve.setItem(newItem);
                observeItem(newItem);
            }
            behaviorForResolve.start();
            return null;
        }, (error) -> {
            behaviorForResolve.setPersistenceState(false);
            behaviorForResolve.start();
            return null;
        });
    }

    /**
     * The indexes come in ascending order, and each removal lowers the later ones by one. Example:
     * indexes 4 and 9 remove 4 and then 8.
     */
    void removeItem(T item) {
        synchronized (m_syncObject) {
            int corrIndex = 0;
            for (long index : getIndexOf(item)) {
                removeItemAtIndex(index - corrIndex);
                ++corrIndex;
            }
        }
    }

    /**
     * Finds cached copies of the item by id. A flat source holds an item at most once, so only the
     * first match is returned. Grouped sources can hold it in several groups, so all matching
     * indexes are returned, sorted and read-only.
     */
    List<Long> getIndexOf(T item) {
        if (null == item) {
            throw new IllegalArgumentException("No Item provided");
        }

        synchronized (m_syncObject) {

            if (DATASOURCE_UNGROUPED == m_dataSourceType) {
                final T localItem = item;
                long index = m_items.indexOf((obj) -> {
                    return obj.getID().equals(localItem.getID());
                });
                if (-1 != index) {
                    return Collections.singletonList(index);
                }
                return Collections.emptyList();
            }

            final T localItem = item;
            List<Long> indicies = new ArrayList<>();

            m_items.forEach((obj, index) -> {
                if (obj == localItem || obj.getID().equals(localItem.getID())) {
                    indicies.add(index);
                }
            });
            Collections.sort(indicies);
            return Collections.unmodifiableList(indicies);
        }
    }

    /**
     * Unobserves every cached item and reports all of them in one REMOVED event. It then clears
     * the count, cache, fetched intervals, markers and converter cache. The group count becomes
     * -1, meaning unknown.
     */
    private void resetData() {
        CollectionChangedItemsEntry[] removedItems = new CollectionChangedItemsEntry[(int)m_items.entriesSize()];
        int[] index = new int[] { 0 } ;

        m_items.forEach((item, idx) -> {
            unobserveItem(item);
            removedItems[index[0]++] = new CollectionChangedItemsEntry(idx, null, item);
        });

        m_numberOfItems = -1;
        m_items = new SparseArray<>();
        m_fetchedRanges = null;
        m_numberOfGroups = -1;
        if (null != m_markers) {
            m_markers.clear();
        }
        m_groupConvertCache = null;
        callListeners(new CollectionChangeEvent(this, CollectionChangeType.REMOVED, removedItems));
    }

    /**
     * With a converter, it stores each raw group list for later patches, converts all groups, and
     * merges the converted ones under the lock once all are done. A conversion that produced
     * nothing is left out. Without a converter it merges right away on the caller's thread.
     */
    private Promise<List<GroupInfo>, ?> handleAxisResponse(DSRequestData<T> requestData, DataList<Group<T>> groups, boolean hasMoreGroups, boolean cacheIsValid) {
        if (null != m_groupConverter) {
            if (null == m_groupConvertCache) {
                m_groupConvertCache = new HashMap<>();
            }
            int count = groups.size();
            @SuppressWarnings("unchecked")
            Group<T>[] convGroups = new Group[count];
            List<Promise<Void, ?>> tasks = new ArrayList<>();

            for (int i = 0; i<count; ++i) {
                Group<T> group = groups.get(i);
                @SuppressWarnings("unchecked")
                DataList<ReferenceableDataObject> items = (DataList<ReferenceableDataObject>) group.getItems();

                m_groupConvertCache.put(group.getGroupValue(), items);

                final int pos = i;
                tasks.add(m_groupConverter.apply(group)
                        .then((Group<T> gr) -> { convGroups[pos] = gr; return null; }, Promise.emptyFailureHandler()));
            }

            return Promise.all(tasks)
                    .then((r) -> {
                        DataList<Group<T>> localGroups = new DataList<>();

                        for (int i = 0; i<count; ++i) {
                            Group<T> group = convGroups[i];
                            if (null != group) {
                                localGroups.push(group);
                            }
                        }
                        synchronized (m_syncObject) {
                            return _handleAxisResponse(requestData, localGroups, hasMoreGroups, cacheIsValid);
                        }
                    }, Promise.emptyAllAnyFailureHandler());
        }
        return Promise.when(_handleAxisResponse(requestData, groups, hasMoreGroups, cacheIsValid));
    }

    /**
     * Merges one axis answer and returns the local window for the caller. It orders the groups by
     * unit, takes the first and last unit numbers, undoes the request-side shift of a descending
     * axis, records the fetched interval, and stores the groups or reports an empty answer.
     */
    private List<GroupInfo> _handleAxisResponse(DSRequestData<T> requestData, DataList<Group<T>> groups, boolean hasMoreGroups, boolean cacheIsValid) {

        AxisQueryDirection direction = requestData.direction;
        boolean backward = AxisQueryDirection.BEFORE == direction;
        Object from = requestData.from;
        long countUnits = requestData.origCountUnits;
        long groupsCount = groups.size();
        AxisConfiguration axisConfiguration = m_scope.getGroupByConfiguration().getAxis();
        TimeAxisConfiguration timeConfig = null;
        ValueAxisConfiguration valueConfig = null;

        if (axisConfiguration instanceof TimeAxisConfiguration) {
            timeConfig = (TimeAxisConfiguration) axisConfiguration;
        } else if (axisConfiguration instanceof ValueAxisConfiguration) {
            valueConfig = (ValueAxisConfiguration) axisConfiguration;
        }


        boolean descending = AxisConfiguration.AxisDirection.DESCENDING == axisConfiguration.getAxisDirection();
        long rangeStart = -1;
        long rangeEnd = -1;
        DataList<Group<T>> sorted;

        if (0 < groupsCount) {
            // The list is reversed when the direction of the query differs from the axis
            // direction. rangeStart and rangeEnd then come from its first and last entries.
            if (backward != descending) {
                sorted = new DataList<>();

                for (Group<T> group : groups) {
                    sorted.insertAt(0, group);
                }
            } else {
                sorted = groups;
            }

            if (null != timeConfig) {
                rangeStart = AxisUnitHelper.getGroupNumber((DateTime) sorted.get(0).getGroupValue(), timeConfig);
                rangeEnd = AxisUnitHelper.getGroupNumber((DateTime) sorted.get(sorted.size() - 1).getGroupValue(), timeConfig);
            } else {
                rangeStart = AxisUnitHelper.getGroupNumber((Number) sorted.get(0).getGroupValue(), valueConfig);
                rangeEnd = AxisUnitHelper.getGroupNumber((Number) sorted.get(sorted.size() - 1).getGroupValue(), valueConfig);
            }
        } else {
            sorted = groups;
        }


        if (null == m_fetchedRanges){
            m_fetchedRanges = new ArrayList<>();
        }

        // Reverses fetchAxisRange's shift. There, AFTER became BEFORE from one unit higher, so
        // BEFORE here goes back to AFTER by subtracting one unit, and the other way round. The
        // backward flag is flipped to match.
        if (descending) {
            if (AxisQueryDirection.AFTER == direction) {
                // addUnit
                if (null != timeConfig) {
                    from = AxisUnitHelper.addUnitTo((DateTime) from, timeConfig, 1);
                } else {
                    from = AxisUnitHelper.addUnitTo((Number) from, valueConfig, 1);
                }
                direction = AxisQueryDirection.BEFORE;
            } else {
                // subUnit
                if (null != timeConfig) {
                    from = AxisUnitHelper.subUnitTo((DateTime) from, timeConfig, 1);
                } else {
                    from = AxisUnitHelper.subUnitTo((Number) from, valueConfig, 1);
                }
                direction = AxisQueryDirection.AFTER;
            }

            backward = !backward;
        }

        // The interval is recorded before the groups are merged. In that way getAxisRange, at the
        // end, already sees it.
        addRange(m_fetchedRanges, from, backward, hasMoreGroups, axisConfiguration, rangeStart, rangeEnd);

        if (0 < groupsCount) {
            handleAxisData(sorted, from, backward, !cacheIsValid);
        } else {
            // An empty answer still marks the count as known (0) and sends a fetched event with no
            // item range.
            if (-1 == m_numberOfItems) {
                m_numberOfItems = 0;
            }
            callListeners(new DataSourceFetchedEvent(this, true, rangeStart, -1, from, backward));
        }

        // The window asked for is the smaller of the requested units and the groups returned.
        return getAxisRange(true, from, Long.valueOf(countUnits < groupsCount ? countUnits : groupsCount), direction, false);
    }

    /**
     * In-memory scopes are answered locally. A RUNNING record is built for the caller, and any
     * error that is not a CommandError is wrapped with code UNKNOWN. Other scopes get a query
     * command that is enqueued as a transaction. Every path returns the record so that callers can
     * attach it to their promise.
     */
    private TransactionRecord requestData(DSRequestData<T> requestData, BiFunction<TransactionCommandResult, CommandError, Promise<Void, ?>> fnCallback) {

        if (requestData.scope instanceof InMemoryScope) {
            InMemoryScope<T> inMemoryScope = (InMemoryScope<T>) requestData.scope;
            final TransactionRecord record = new TransactionRecord(new CommandObject(new StaticCommandReceiver<>(),
                    "n4.model.query.FetchItemsQuery", PersistenceOperation.OTHER, "fetchItemsQuery", false,
                    null, m_dataURI.toString(), null), m_pdoClass, null, requestData.spaceUser, requestData.spaceOrg);
            record.setState(TransactionState.RUNNING);
            inMemoryScope.fetchItems(requestData.start, requestData.limit)
            .then((result) -> {
                    TransactionCommandResult ret = new TransactionCommandResult();
                    ret.setValue(result);
                    ret.transaction = record;
                    return fnCallback.apply(ret, null);
                }, (error) -> {
                    return fnCallback.apply(null, (error instanceof CommandError ? (CommandError) error
                            : new CommandError(ErrorCode.UNKNOWN, null != error ? error.toString() : null)));
            });

            return record;
        }

        if (requestData.scope instanceof InMemoryGroupScope) {
            InMemoryGroupScope<T> inMemoryGroupScope = (InMemoryGroupScope<T>)requestData.scope;
            final TransactionRecord record = new TransactionRecord(new CommandObject(new StaticCommandReceiver<>(),
                    "n4.model.query.FetchGroupsQuery", PersistenceOperation.OTHER, "fetchGroupsQuery", false,
                    null, m_dataURI.toString(), null), m_pdoClass, null, requestData.spaceUser, requestData.spaceOrg);
            record.setState(TransactionState.RUNNING);
            inMemoryGroupScope.fetchGroups(requestData.start, requestData.limit,
                    requestData.wishItemsCount, requestData.itemLimitPerGroup)
                .then((result) -> {
                    TransactionCommandResult ret = new TransactionCommandResult();
                    ret.setValue(result);
                    ret.transaction = record;
                    return fnCallback.apply(ret, null);
                }, (error) -> {
                    return fnCallback.apply(null, (error instanceof CommandError ? (CommandError) error
                            : new CommandError(ErrorCode.UNKNOWN, null != error ? error.toString() : null)));
                });

            return record;
        }

        CommandObject query = buildQuery(requestData);

        TransactionRecord record = new TransactionRecord(query, m_pdoClass, null, requestData.spaceUser, requestData.spaceOrg);

        record.enqueue()
        .then((TransactionCommandResult ret) -> {
             return fnCallback.apply(ret, null);
        }, (error) -> {
            return fnCallback.apply(null, error);
        });

        return record;
    }

    /**
     * The transported scope comes from m_scope, while the group value comes from the request's
     * scope. Flat requests carry findItemID and switch to the per-group item query when a group
     * value is present. Grouped requests add the limit and wish count only when they are positive.
     * Axis requests replace offset and limit with the start value and unit count, and add the
     * direction.
     */
    private CommandObject buildQuery(DSRequestData<T> requestData) {
        Map<String, Object> commandParams = new HashMap<>();
        commandParams.put("scope", m_scope.toTransportObject());
        commandParams.put("offset", requestData.start);
        commandParams.put("limit", requestData.limit);

        if (DATASOURCE_UNGROUPED == m_dataSourceType) {
            commandParams.put("findItemID", requestData.findItemID);
            Object groupValue = null;
            if (null != requestData.scope) {
                groupValue = requestData.scope.getGroupValue();
            }

            if (null != groupValue) {
                commandParams.put("groupValue", groupValue);
                return new CommandObject(new StaticCommandReceiver<>(),
                        "n4.model.query.FetchItemsForGroupQuery", PersistenceOperation.OTHER, "fetchItemsForGroupQuery", false,
                        commandParams, m_dataURI.toString(), null);
            }
            return new CommandObject(new StaticCommandReceiver<>(),
                    "n4.model.query.FetchItemsQuery", PersistenceOperation.OTHER, "fetchItemsQuery", false,
                    commandParams, m_dataURI.toString(), null);
        }

        if (0 < requestData.itemLimitPerGroup) {
            commandParams.put("limitPerGroup", requestData.itemLimitPerGroup);
        }

        if (0 < requestData.wishItemsCount) {
            commandParams.put("wishItemsCount", requestData.wishItemsCount);
        }

        if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
            commandParams.put("offset", requestData.from);
            commandParams.put("limit", requestData.countUnits);
            commandParams.put("direction", requestData.direction);
        }

        return new CommandObject(new StaticCommandReceiver<>(),
                "n4.model.query.FetchGroupsQuery", PersistenceOperation.OTHER, "fetchGroupsQuery", false,
                commandParams, m_dataURI.toString(), null);
    }

    private DSRequestData<T> buildRequestData() {
        // Each request is a copy of the template that carries the scope current at build time.
        // Later changes to the request do not reach the template.
        DSRequestData<T> requestData = new DSRequestData<>(m_origRequestData);
        requestData.scope = m_scope;
        return requestData;
    }

    /**
     * Asks for one block from offset 0 with findItemID set, based on a copy of the last request.
     * The answer's skipped count tells where the returned block sits. The answer is merged like
     * any fetch, and fnCallback runs only after the merge, so the caller can read the new indexes.
     */
    private TransactionRecord loadBlockWithItem(String itemID, BiConsumer<TransactionCommandResult, CommandError> fnCallback) {

        if (null == m_lastRequestData) {
            m_lastRequestData = buildRequestData();
        }

        DSRequestData<T> requestData = new DSRequestData<>(m_lastRequestData);
        requestData.start = 0;
        requestData.limit = m_blockSize;
        requestData.findItemID = itemID;
        DataSource<T> self = this;

        return requestData(requestData, (result, error) -> {
            if (null != result) {
                callListeners(new DataSourceFetchedEvent(self, false));
                
                if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
                    synchronized (m_syncObject) {
                        N4GroupsResult groupsResult = (N4GroupsResult) result.getValue();

                        return handleAxisResponse(requestData, groupsResult.getItems(), groupsResult.getHasMoreGroups(), groupsResult.getIsCacheValid())
                           .then((groups) -> {
                                fnCallback.accept(result, error);
                                return null;
                            }, Promise.emptyFailureHandler());
                    }
                } else if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
                    synchronized (m_syncObject) {
                        N4GroupsResult groupsResult = (N4GroupsResult) result.getValue();

                        return handleGroupData(groupsResult.getItems(), groupsResult.getSkipped(), groupsResult.getTotal(), !groupsResult.getIsCacheValid())
                                .then((r) -> {
                                    fnCallback.accept(result, error);
                                    return null;
                                }, Promise.emptyFailureHandler());
                    }
                } else {
                    N4ItemsResult data = (N4ItemsResult) result.getValue();
                    synchronized (m_syncObject) {
                        // When the server reports that the cache is invalid, everything outside
                        // the returned range is dropped before the new items are stored.
                        if (!data.getIsCacheValid()) {
                            handleInvalidData(data.getSkipped(), (data.getSkipped() + data.getItems().size()));
                        }
                        loadIntoCache(data.getItems(), data.getSkipped(), data.getTotal(), null, false);
                    }
                    fnCallback.accept(result, error);
                } 
            } else {
                fnCallback.accept(null, error);
            }
            return Promise.when(null);
        });
    }

    /**
     * Keeps only the cached entries in the range being reloaded and unobserves every other item.
     * The kept entries are put back at start plus their position in the removed range. No listener
     * event is sent here.
     */
    private void handleInvalidData(long start, long end) {

        SparseArray<T> clearedItems = m_items.removeRange(start, end + 1);

        SparseArray<T>.KeyIter keyIter = m_items.getKeyIter();
        while (keyIter.hasNext()) {
            unobserveItem(m_items.get(keyIter.next()));
        }

        m_items = new SparseArray<>();
        clearedItems.forEach((item, index) -> {
            m_items.set((start + index), item);
        });
    }

    /**
     * After the entry is deleted, notifyRemoveItem lowers the footprint and marker indexes above
     * it by one, the count drops by one, and a REMOVED event reports the old item.
     */
    private void removeItemAtIndex(long index) {
        ReferenceableDataObject stored = m_items.get(index);
        unobserveItem((T) stored);
        m_items.delete(index);
        notifyRemoveItem(index);
        if (0 < m_numberOfItems) {
            --m_numberOfItems;
        }
        callListeners(new CollectionChangeEvent(this, CollectionChangeType.REMOVED, new CollectionChangedItemsEntry[] {new CollectionChangedItemsEntry(index, null, stored)}));
    }

    /**
     * Walks from end down to start so that each deletion leaves the lower indexes unchanged. Event
     * entries are collected only while observed; a position that was already empty leaves a null
     * slot.
     */
    private void deleteItems(long start, long end) {

        CollectionChangedItemsEntry[] entries = null;

        if (isObserving()) {
            entries = new CollectionChangedItemsEntry[(int) (end - start + 1)];
        }
        long index = end;
        while (start <= index) {
            ReferenceableDataObject stored = m_items.get(index);
            if (null != stored) {
                unobserveItem((T) stored);
                m_items.delete(index);
                notifyRemoveItem(index);

                if (0 < m_numberOfItems) {
                    --m_numberOfItems;
                }

                if (null != entries) {
                    entries[(int) (index - start)] = new CollectionChangedItemsEntry(index, null, stored);
                }
            }
            --index;
        }
        if (null != entries) {
            callListeners(new CollectionChangeEvent(this, CollectionChangeType.REMOVED, entries));
        }
    }

    /**
     * Empties the positions without shifting anything. Footprint markers are then adjusted for the
     * cleared range.
     */
    private void clearItems(long start, long end) {
        ReferenceableDataObject stored;
        long index = start;
        while (index <= end) {
            stored = m_items.get(index);
            if (null != stored) {
                unobserveItem((T) stored);
                m_items.set(index, null);
            }
            ++index;
        }
        notifyClearedItems(start, end);
    }

    /**
     * Moves every item from `from` onward by offset, building a new array from the part below
     * `from`. Example: from 10 and offset 3 move 10.. to 13.., leaving 10..12 empty. A negative
     * offset moves the items down over the earlier ones.
     */
    private void moveItems(long from, long offset) {
        SparseArray<T> items = m_items.subArray(0, from);
        long size = m_items.size();
        long newIndex = from + offset;
        long index = from;
        while (index < size) {
            items.set(newIndex++, m_items.get(index++));
        }
        m_items = items;
        notifyMoveItems(from, offset);
    }

    /**
     * One handler per item, counted by references. The handler made here is compared by equality
     * with the listeners already present. A match only raises its count, so that an item held in
     * several groups is observed once.
     */
    private void observeItem(T item) {
        if (isObserving()) {
            N4DataSourceObserveHandler<T> handler = new N4DataSourceObserveHandler<>(this, item);
            item.observe(true);

            for (ChangeListener listener : item.getChangeListeners()) {
                if (listener.equals(handler)) {
                    handler = (N4DataSourceObserveHandler<T>) listener;
                    handler.incrementRefCount();
                    return;
                }
            }
            item.addChangeListener(handler);
        }
    }

    /**
     * Lowers the count of the matching handler and removes it once the count reaches 0. The loop
     * runs over a copy because the listener list changes inside it.
     */
    private void unobserveItem(T item) {
        if (isObserving()) {
            List<?> listeners = item.getChangeListeners();

            if (null != listeners) {
                N4DataSourceObserveHandler<T> handler = new N4DataSourceObserveHandler<>(this, item);

                for (ChangeListener listener : new ArrayList<ChangeListener>((List<ChangeListener>) listeners)) {
                    if (listener.equals(handler)) {
                        handler = (N4DataSourceObserveHandler<T>) listener;
                        if (handler.decrementRefCount() <= 0) {
                            item.removeChangeListener(listener);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * A removal lowers footprint indexes above it. In grouped sources, the group that held the
     * item shrinks by one in size and total, or is dropped when that was its only item; later
     * groups move down one item position. Plain group indexes after a dropped group decrease,
     * while axis unit numbers stay fixed.
     */
    private void notifyRemoveItem(long index) {
        if (null != m_footprintMarkers) {
            for (FootprintMarker<T> marker : m_footprintMarkers) {
                if (marker.getOldIndex() > index) {
                    marker.setOldIndex(marker.getOldIndex() - 1);
                }
                if (marker.getNewIndex() > index) {
                    marker.setNewIndex(marker.getNewIndex() - 1);
                }
            }
        }

        if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
            boolean axisGroup;
            int removeGroup;
            int pos;

            axisGroup = DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS);

            removeGroup = -1;
            pos = 0;
            for (Marker marker : m_markers) {
                if (marker.hasItems()) {
                    if (marker.firstItemIndex <= index && index <= marker.lastItemIndex) {
                        if (marker.firstItemIndex == marker.lastItemIndex) {
                            removeGroup = pos;
                        } else {
                            --marker.lastItemIndex;
                            --marker.total;
                            GroupInfo group = marker.getGroup();
                            if (null != group) {
                                marker.data = new GroupInfo(group.groupValue, group.size - 1, group.total - 1);
                            }
                        }
                    } else {
                        if (index < marker.firstItemIndex) {
                            --marker.firstItemIndex;
                            --marker.lastItemIndex;
                        }
                    }
                    if (-1 != removeGroup) {
                        if (!axisGroup) {
                            --marker.groupIndex;
                        }
                    }
                } else {
                    if (-1 != removeGroup) {
                        if (!axisGroup) {
                            --marker.groupIndex;
                        }
                    }
                }
                ++pos;
            }

            if (-1 != removeGroup) {
                m_markers.remove(removeGroup);
            }

        } else {
            if (null != m_onChangeHandler) {
                DataSourceChangedEvent event = new DataSourceChangedEvent(this, DataSourceChangedEventType.ITEM_DELETED);
                event.from = index;
                m_onChangeHandler.accept(event);
                checkForOverlappingRangesAndCorrect(m_markers);
            }
        }
    }

    /**
     * Footprint indexes at or after `from` move by offset, and so do the ranges of groups that
     * start at or after it. Flat sources report ITEMS_MOVED.
     */
    private void notifyMoveItems(long from, long offset) {
        if (null != m_footprintMarkers) {
            for (FootprintMarker<T> marker : m_footprintMarkers) {
                if (marker.getOldIndex() >= from) {
                    marker.setOldIndex(marker.getOldIndex() + offset);
                }

                if (marker.getNewIndex() >= from) {
                    marker.setNewIndex(marker.getNewIndex() + offset);
                }
            }
        }
        if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
            for (Marker marker : m_markers) {
                if (marker.hasItems() && from <= marker.firstItemIndex) {
                    marker.firstItemIndex += offset;
                    marker.lastItemIndex += offset;
                }
            }

        } else {
            if (null != m_onChangeHandler) {
                DataSourceChangedEvent event = new DataSourceChangedEvent(this, DataSourceChangedEventType.ITEMS_MOVED);
                event.from = from;
                event.offset = offset;
                m_onChangeHandler.accept(event);
                checkForOverlappingRangesAndCorrect(m_markers);
            }
        }
    }

    /**
     * Footprint markers whose new index lies in the cleared range keep it, but lose an old index
     * that lies outside the range. All other markers lose their new index and are set to NONE.
     */
    private void notifyClearedItems(long rangeStart, long rangeEnd) {

        if (null != m_footprintMarkers) {
            for (FootprintMarker<T> marker : m_footprintMarkers) {
                if (marker.getNewIndex() >= rangeStart && marker.getNewIndex() <= rangeEnd) {
                    if (!(marker.getOldIndex() >= rangeStart && marker.getOldIndex() <= rangeEnd)) {
                        marker.setOldIndex(-1);
                    }
                } else {
                    marker.setNewIndex(-1);
                    marker.setIndexInfo(IndexInformation.NONE);
                }
            }
        }

        if (!(DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED))) {

            if (null != m_onChangeHandler) {
                DataSourceChangedEvent event = new DataSourceChangedEvent(this, DataSourceChangedEventType.ITEMS_CLEARED);
                event.from = rangeStart;
                event.to = rangeEnd;
                m_onChangeHandler.accept(event);
                checkForOverlappingRangesAndCorrect(m_markers);
            }
        }
    }

    /**
     * A move shifts the indexes in between by one. Example: moving 2 to 5 lowers 3..5 to 2..4, and
     * the marker at 2 goes to 5.
     */
    private void notifyMovedItem(long from, long to) {

        if (null != m_footprintMarkers) {
            for (FootprintMarker<T> marker : m_footprintMarkers) {

                if (from < to) {
                    // move down

                    if (marker.getOldIndex() > from && marker.getOldIndex() <= to) {
                        marker.setOldIndex(marker.getOldIndex() - 1);
                    }
                } else if (from > to) {
                    // move up

                    if (marker.getOldIndex() >= to && marker.getOldIndex() <= from) {
                        marker.setOldIndex(marker.getOldIndex() + 1);
                    }
                }
                if (marker.getNewIndex() == from) {
                    marker.setNewIndex(to);
                } else {
                    if (from < to) {

                        if (marker.getNewIndex() > from && marker.getNewIndex() <= to) {
                            marker.setNewIndex(marker.getNewIndex() - 1);
                        }
                    } else if (from > to) {

                        if (marker.getNewIndex() >= to && marker.getNewIndex() <= from) {
                            marker.setNewIndex(marker.getNewIndex() + 1);
                        }
                    }
                }
            }
        }

        if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
            boolean axisGroup;

            long temp = 0;
            long offset;

            // The bounds are normalized so that `from` is the larger one. offset is +1 for a move
            // up and -1 for a move down. Example: moving item 2 to 5 with groups 0..3 and 4..7
            // gives 0..2 and 3..7, so the moved item changes group.
            if (from > to) {
                offset = 1;
            } else {
                offset = -1;
                temp = from;
                from = to;
                to = temp;
            }

            axisGroup = DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS);

            int removeGroup = -1;
            int pos = 0;

            for (Marker marker : m_markers) {
                if (marker.hasItems()) {
                    if (marker.firstItemIndex <= from || marker.lastItemIndex < to
                            || (marker.firstItemIndex <= to && from <= marker.lastItemIndex)) {
                        if (marker.lastItemIndex >= to && marker.lastItemIndex < from) {
                            marker.lastItemIndex += offset;
                        }
                        if (marker.firstItemIndex > to && marker.firstItemIndex <= from) {
                            marker.firstItemIndex += offset;
                        }

                        // A group that gave away its last item ends with first above last and is
                        // removed.
                        if (marker.firstItemIndex > marker.lastItemIndex) {
                           removeGroup = pos;
                        }
                    }

                    if (-1 != removeGroup) {
                        if (!axisGroup) {
                            --marker.groupIndex;
                        }
                    }
                } else {
                    if (-1 != removeGroup) {
                        if (!axisGroup) {
                            --marker.groupIndex;
                        }
                    }
                }
                ++pos;
            }

            if (-1 != removeGroup) {
                m_markers.remove(removeGroup);
            }
        } else {
            if (null != m_onChangeHandler) {
                DataSourceChangedEvent event = new DataSourceChangedEvent(this, DataSourceChangedEventType.ITEM_MOVED);
                event.from = from;
                event.to = to;
                m_onChangeHandler.accept(event);
                checkForOverlappingRangesAndCorrect(m_markers);
            }
        }
    }

    long findItemPositionWithLocalDataInGroupDS(T item, boolean add) {
        return findItemPositionWithLocalDataInGroupDS(item, add,
                (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) ? ensureItemAxisUnits(item) : ensureItemGroups(item));
    }
    /**
     * Places the item in every group it belongs to and returns the first position. Groups are
     * compared through string keys: unit numbers on an axis, and otherwise references or JSON
     * text. When the item is already cached, copies in groups that still contain it are moved,
     * copies in groups that no longer contain it are removed, and only new groups get an insert.
     */
    private long findItemPositionWithLocalDataInGroupDS(T item, boolean add, List<?> groupsOrAxis) {
        long[] targetIndex = new long[1];


        List<String> groupValues = new ArrayList<>();

        Function<Marker, String> fnGetGroupKey;

        if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
            for (Long unit : (List<Long>)groupsOrAxis) {
                groupValues.add(unit.toString());
            }
            fnGetGroupKey = (marker) -> {
                return Long.toString(marker.groupIndex);
            };
        } else {
            for (Object groupValue : groupsOrAxis) {
                if (groupValue instanceof DORef) {
                    groupValues.add(((DORef)groupValue).getRef());
                } else {
                    groupValues.add(NFON.serializeToJSONString(groupValue));
                }
            }
            fnGetGroupKey = (marker) -> {
                Object groupValue = marker.getGroup().groupValue;
                if (groupValue instanceof DORef) {
                    return ((DORef)groupValue).getRef();
                } else {
                    return NFON.serializeToJSONString(groupValue);
                }
            };
        }
        targetIndex[0] = -1;

        synchronized (m_syncObject) {

            if (!add) {
                Map<String, Object[]> markerIndexOfItem = new HashMap<>();

                // Each cached copy is mapped to the key of the marker that holds it. Only one copy
                // per group key is kept.
                m_items.forEach((currItem, itemIndex) -> {
                    if (currItem.getID().equals(item.getID())) {
                        for (Marker marker : m_markers) {
                            if (marker.hasItems() && marker.firstItemIndex <= itemIndex
                                    && itemIndex <= marker.lastItemIndex) {
                                markerIndexOfItem.put(fnGetGroupKey.apply(marker), new Object[] {marker, itemIndex});
                                break;
                            }

                        }
                    }
                });

                List<String> groupWithItem = groupValues.stream()
                        .filter((key) -> {return markerIndexOfItem.containsKey(key);})
                        .collect(Collectors.toList());
                Marker marker;
                Object[] arr;
                long pos;

                // Groups that still contain the item re-sort the existing copy within their own
                // range.
                for(String id : groupWithItem) {
                    arr = markerIndexOfItem.get(id);
                    marker = (Marker) arr[0];
                    pos = findItemPositionWithLocalData(item, false, (long)arr[1], marker.firstItemIndex, marker.lastItemIndex, marker.getGroup().groupValue);

                    if (-1 == targetIndex[0]) {
                        targetIndex[0] = pos;
                    }
                    markerIndexOfItem.remove(id);
                }
                groupValues.removeAll(groupWithItem);

                // remove outside modified groups from datasource
                List<Object[]> remove = new ArrayList<>(markerIndexOfItem.values());
                // Removes from the highest index down, so that each removal leaves the pending
                // lower indexes unchanged.
                Collections.sort(remove, (p1, p2) -> {
                    long diff = (long)p2[1] - (long)p1[1];
                    return 0 == diff ? 0 : (0 > diff ? -1 : 1);
                });
                for (Object[] removeItem : remove) {
                    removeItemAtIndex((long)removeItem[1]);
                }

            }

            Set<String> groupValueSet = new HashSet<>();
            for (String group : groupValues) {
                groupValueSet.add(group);
            }

            Marker lastMarker = null;
            long pos;

            for (Marker marker : m_markers) {
                if (groupValueSet.contains(fnGetGroupKey.apply(marker))) {
                    if (marker.hasItems()) {
                        // A group with items gets a sorted insert within its range.
                        pos = findItemPositionWithLocalData(item, true, -1, marker.firstItemIndex, marker.lastItemIndex, marker.getGroup().groupValue);
                    } else {
                        // An empty group gets its first item right after the last earlier group
                        // with items, or at 0 when there is none. Its marker then covers just that
                        // position, with size and total 1.
                        if (null != lastMarker) {
                            pos = lastMarker.lastItemIndex + 1;
                        } else {
                            pos = 0;
                        }
                        if (pos < m_items.size()) {
                            m_items.add(pos, item);
                        } else {
                            m_items.set(pos, item);
                        }
                        observeItem(item);
                        ++m_numberOfItems;

                        GroupInfo info = marker.getGroup();
                        notifyInsertedItem(pos, info.groupValue);
                        marker.firstItemIndex = marker.lastItemIndex =  pos;
                        marker.total = 1;
                        marker.data = new GroupInfo(info.groupValue, 1, 1);

                        callListeners(new CollectionChangeEvent(this, CollectionChangeType.ADDED, new CollectionChangedItemsEntry[] {new CollectionChangedItemsEntry(pos, item, null)}));
                    }
                    if (-1 == targetIndex[0]) {
                        targetIndex[0] = pos;
                    }
                } else {
                    // Empty groups outside the item's set are skipped, so lastMarker always refers
                    // to a group that has items or was just filled.
                    if (!marker.hasItems()) {
                        continue;
                    }
                }
                lastMarker = marker;
            }
        }
        return targetIndex[0];
    }

    long findItemPositionWithLocalData(T item, boolean add, long hintIndex) {
        return findItemPositionWithLocalData(item, add, hintIndex, -1, -1, null);
    }
    /**
     * One step of findItemPositionWithLocalData's walk over the cached items: sorts the item's
     * index into the group, previous or next range, or records it as the item's own index.
     */
    static void _lambda$findItemPositionWithLocalData$38(boolean groupRanges, long groupStart, List<Long> previousGroupRange, long groupEnd, List<Long> nextGroupRange,
            boolean add, long[] targetIndex, ReferenceableDataObject item, List<Long> groupRange, ReferenceableDataObject currItem, long itemIndex) {
        // With group bounds, items outside the group only fill the neighbor lists and are never
        // compared.
        if (groupRanges) {
            if (itemIndex < groupStart) {
                previousGroupRange.add(itemIndex);
                return;
            }
            if (itemIndex > groupEnd) {
                nextGroupRange.add(itemIndex);
                return;
            }
        }

        // The item's own index is recorded once, when moving and before any copy was found. Every
        // other index goes into groupRange in ascending order through binary insertion.
        if (add || -1 != targetIndex[0] || !currItem.getID().equals(item.getID())) {
            int pos = Collections.binarySearch(groupRange, itemIndex);
            groupRange.add(-(pos + 1), itemIndex);
        } else {
            targetIndex[0] = itemIndex;
        }
    }

    /**
     * Finds the sorted position among the cached items, or within one group's range, and then
     * inserts or moves the item there and reports the change. The positions of the other items are
     * collected, a placeholder is dropped into them at the sorted slot, and the new index is
     * derived from its neighbors.
     */
    long findItemPositionWithLocalData(T item, boolean add, long hintIndex, long groupStart, long groupEnd, Object groupValue) {

        synchronized (m_syncObject) {

            List<Long> groupRange = new ArrayList<>();
            List<Long> previousGroupRange = new ArrayList<>();
            List<Long> nextGroupRange = new ArrayList<>();
            boolean groupRanges = -1 != groupStart && -1 != groupEnd;
            long[] targetIndex = new long[1];
            ReferenceableDataObject replaced = null;

            targetIndex[0] = -1;

            m_items.forEach(new FindItemPositionLambda(groupRanges, groupStart, previousGroupRange, groupEnd, nextGroupRange, add, targetIndex, item, groupRange), true);


            // currIndex stays -1 when adding, or when no copy was found.
            long currIndex = targetIndex[0];

            List<Scope.SortEntry> sortEntries = m_scope.getAllActiveSortEntries(true);

            // Example: flat source, items cached at 0..4, and a new item that sorts third.
            // groupRange becomes [0, 1, -99, 2, 3, 4] with relocateIndex 2. The next member gives
            // newIndex 2, and since 1 + 1 equals 2 no step back is needed, so the item goes to 2.
            int relocateIndex = addSorted(groupRange, m_items, sortEntries, item);
            boolean append;
            long newIndex = groupStart;

            // Without group bounds, a placeholder at the end means the item sorts after everything
            // cached, so it is appended.
            if (!groupRanges && relocateIndex >= groupRange.size() - 1) {
                append = true;
                newIndex = -1;
            } else {
                append = false;
            }

            if (!append) {

                // Inside a group, the item goes right after the member before the placeholder, or
                // at groupStart when there is none. Moving from a lower index steps back one,
                // because the deletion shifts the target. Example: group 10..14, placeholder after
                // the entry for 12, gives 13; moving from 11 gives 12.
                if (groupRanges) {
                    if (0 != relocateIndex) {
                        newIndex = groupRange.get(relocateIndex - 1) + 1;
                        if (!add && currIndex < newIndex) {
                            --newIndex;
                        }
                    }
                } else {
                    // In flat mode the next member's index is used. The item goes just before it
                    // when there is a gap, or when the item's own deletion shifts that member
                    // down.
                    newIndex = groupRange.get(relocateIndex + 1);
                    if (0 < relocateIndex) {
                        if ((groupRange.get(relocateIndex - 1) + 1) != newIndex || (!add && currIndex < newIndex)) {
                            --newIndex;
                        }
                    } else {
                        if (0 < newIndex) {
                            --newIndex;
                        }
                    }
                }

                // A move is done as a delete followed by an insert. A target past the end is set
                // directly instead. Only an add raises the count.
                if (currIndex != newIndex) {
                    if (-1 != currIndex) {
                        m_items.delete(currIndex);
                    }

                    if (newIndex < m_items.size()) {
                        m_items.add(newIndex, item);
                    } else {
                        m_items.set(newIndex, item);
                    }
                    if (add) {
                        ++m_numberOfItems;
                    }
                } else {
                    newIndex = currIndex;
                }
            }

            // Appending puts the item at the end of the known count, which is set to 0 when it was
            // still unknown.
            if (append) {
                if (-1 == m_numberOfItems) {
                    m_numberOfItems = 0;
                }
                newIndex = m_numberOfItems;

                // When moving to the end, the held copy is found by the hint or by id. A different
                // instance with the same id is unobserved and remembered, so that a REPLACED event
                // can announce the new one.
                if (!add) {
                    currIndex = hintIndex;
                    --newIndex;
                    if (-1 == hintIndex || item != m_items.get(hintIndex)) {
                        currIndex = m_items.indexOf((currItem) -> {
                            return item.getID().equals(currItem.getID());
                        });

                        ReferenceableDataObject obsItem = m_items.get(currIndex);
                        if (item != obsItem) {
                            unobserveItem((T) obsItem);
                            replaced = obsItem;
                        }
                    }
                    m_items.delete(currIndex);
                    if (newIndex < m_items.size()) {
                        m_items.add(newIndex, item);
                    } else {
                        m_items.set(newIndex, item);
                    }

                } else {
                    // A new item takes the next index, and the count grows past it.
                    m_items.set(m_numberOfItems++, item);
                }
            }

            CollectionChangeEvent event = null;

            // New items get ADDED and moved ones get MOVED with the old and new index. No event is
            // sent when the position stays the same, unless another copy of the item replaced the
            // held one, which is no longer observed: REPLACED lets the views show the item again.
            if (add) {
                notifyInsertedItem(newIndex, groupValue);
                event = new CollectionChangeEvent(this, CollectionChangeType.ADDED, new CollectionChangedItemsEntry[] { new CollectionChangedItemsEntry(newIndex, item, null) } );
            } else if (newIndex != currIndex) {
                notifyMovedItem(currIndex, newIndex);
                CollectionChangedItemsEntry entry = new CollectionChangedItemsEntry(currIndex, item, null);
                // The target index is stored in the entry as a Long.
                entry.movedToIndexOrNewPositon = new Long((int)newIndex);
                event = new CollectionChangeEvent(this, CollectionChangeType.MOVED, new CollectionChangedItemsEntry[] { entry } );
            } else if (null != replaced) {
                event = new CollectionChangeEvent(this, CollectionChangeType.REPLACED, new CollectionChangedItemsEntry[] { new CollectionChangedItemsEntry(newIndex, item, replaced) } );
            }

            if (null != event) {
                callListeners(event);
            }

            return newIndex;
        }
    }

    /**
     * Footprint indexes at or above the new position move up, while -1 stays unchanged. In grouped
     * sources the group with the given value grows by one and all later groups move up one
     * position. Flat sources report ITEM_INSERTED.
     */
    private void notifyInsertedItem(long index, Object groupValue) {

        if (null != m_footprintMarkers) {
            for (FootprintMarker<T> marker : m_footprintMarkers) {

                if (0 <= marker.getOldIndex() && marker.getOldIndex() >= index) {
                    marker.setOldIndex(marker.getOldIndex() + 1);
                }

                if (0 <= marker.getNewIndex() && marker.getNewIndex() >= index) {
                    marker.setNewIndex(marker.getNewIndex() + 1);
                }
            }
        }

        if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {

            boolean reached = false;
            for (Marker marker : m_markers) {

                if (reached) {
                    // next groups
                    if (marker.hasItems()) {
                        marker.firstItemIndex++;
                        marker.lastItemIndex++;
                    }
                } else {
                    if (CompareToResult.EQUAL == CompareHelper.compareValueTo(marker.getGroup().groupValue, groupValue)) {
                        reached = true;

                        if (marker.hasItems()) {
                            marker.lastItemIndex++;
                            marker.total++;
                            GroupInfo info = marker.getGroup();
                            if (null != info) {
                                marker.data = new GroupInfo(info.groupValue, info.size + 1, info.total + 1);
                            }
                        }
                    }
                }
            }
        } else if (null != m_onChangeHandler) {
            DataSourceChangedEvent event = new DataSourceChangedEvent(this, DataSourceChangedEventType.ITEM_INSERTED);
            event.to = index;
            m_onChangeHandler.accept(event);
            checkForOverlappingRangesAndCorrect(m_markers);
        }
    }

    /**
     * Each footprint marker whose item is among the loaded items, except REMOVED ones, takes the
     * loaded instance and its index from + position. An OLD marker copies that index into its old
     * index, and any other marker becomes KNOWN. Flat sources report ITEMS_LOADED with start and
     * count.
     */
    private void notifyLoadedItems(DataList<T> items, long from) {

        if (null != m_footprintMarkers) {

            long index;
            String id;

            for (FootprintMarker<T> marker : m_footprintMarkers) {
                if (FootprintOperation.REMOVED == marker.getOperation()) {
                    continue;
                }
                id = marker.getItem().getID();
                index = 0;
                // first find index in new Data
                for (T item : items) {
                    if (item.getID().equals(id)) {

                        if (marker.getItem() != item) {
                            marker.setItem(item);
                        }

                        if (marker.getNewIndex() != (index + from)) {
                            marker.setNewIndex(index + from);
                        }

                        if (IndexInformation.OLD == marker.getIndexInfo()) {
                            if (marker.getNewIndex() != marker.getOldIndex()) {
                                marker.setOldIndex(marker.getNewIndex());
                            }
                        } else if (IndexInformation.KNOWN != marker.getIndexInfo()){
                            marker.setIndexInfo(IndexInformation.KNOWN);
                        }
                        break;
                    }
                    index++;
                }
            }
        }

        if (!(DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED))) {
            if (null != m_onChangeHandler) {
                DataSourceChangedEvent event = new DataSourceChangedEvent(this, DataSourceChangedEventType.ITEMS_LOADED);
                event.to = from;
                event.offset = items.size();
                m_onChangeHandler.accept(event);
                checkForOverlappingRangesAndCorrect(m_markers);
            }
        }
    }

    /**
     * Linear scan that compares group values with CompareHelper. The result is null when no marker
     * has the value.
     */
    private Marker getMarkerForGroupValue(Object groupValue) {
        for (Marker marker : m_markers) {
            if (CompareToResult.EQUAL == CompareHelper.compareValueTo(marker.getGroup().groupValue, groupValue)) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Repairs overlapping ranges of consecutive markers that have items and logs each repair.
     * Example: previous 0..9 and current 5..20 give current 10..20, while previous 0..30 and
     * current 5..20 cut previous to 0..4. A marker whose first index ends above its last is
     * collapsed to one index.
     */
    private static void checkForOverlappingRangesAndCorrect(List<Marker> markers) {
        Marker previous = null;

        for (Marker marker : markers) {
           if (marker.hasItems()) {
               if (null != previous) {
                   if (previous.lastItemIndex >= marker.firstItemIndex) {
                       N4Log.w(LOG_TAG, "ClusterMarker overlapping range - prev start (" + previous.lastItemIndex + ") >= marker[0].start (" + marker.firstItemIndex + ")");
                       if (previous.firstItemIndex < marker.firstItemIndex && previous.lastItemIndex >= marker.lastItemIndex) {
                           N4Log.i(LOG_TAG, "correct previous end to: " + (marker.firstItemIndex - 1));
                           previous.lastItemIndex = marker.firstItemIndex - 1;
                       } else {
                           N4Log.i(LOG_TAG, "correct current start to: " + (previous.lastItemIndex + 1));
                           marker.firstItemIndex = previous.lastItemIndex + 1;
                       }
                   }
               }
               if (marker.firstItemIndex > marker.lastItemIndex) {
                   N4Log.w(LOG_TAG, "ClusterMarker overlapping range - marker[0].start (" + marker.firstItemIndex + ") > .end (" + marker.lastItemIndex + ")");
                   if (null != previous) {
                       N4Log.i(LOG_TAG, "correct end to: " + marker.firstItemIndex);
                       marker.lastItemIndex = marker.firstItemIndex;
                   } else {
                       N4Log.i(LOG_TAG, "correct start to: " + marker.lastItemIndex);
                       marker.firstItemIndex = marker.lastItemIndex;
                   }
               }
               previous = marker;
           }
        }
    }

    /**
     * With a converter, it stores the raw group lists, converts all groups, and merges the
     * converted ones under the lock once all are done; the returned promise follows that merge.
     * Without one, it merges at once and returns a resolved promise.
     */
    private Promise<Void, ?> handleGroupData(DataList<Group<T>> groups, long groupedFrom, long groupCount, boolean noCacheData) {

        if (null != m_groupConverter) {
            if (null == m_groupConvertCache) {
                m_groupConvertCache = new HashMap<>();
            }
            int count = groups.size();
            @SuppressWarnings("unchecked")
            Group<T>[] convGroups = new Group[count];
            List<Promise<Void, ?>> tasks = new ArrayList<>();

            for (int i = 0; i<count; ++i) {
                Group<T> group = groups.get(i);
                @SuppressWarnings("unchecked")
                DataList<ReferenceableDataObject> items = (DataList<ReferenceableDataObject>) group.getItems();

                m_groupConvertCache.put(group.getGroupValue(), items);

                final int pos = i;
                tasks.add(m_groupConverter.apply(group)
                        .then((Group<T> gr) -> { convGroups[pos] = gr; return null; }, Promise.emptyFailureHandler()));
            }

            return Promise.all(tasks)
                    .then((r) -> {
                        DataList<Group<T>> localGroups = new DataList<>();

                        for (int i = 0; i<count; ++i) {
                            Group<T> group = convGroups[i];
                            if (null != group) {
                                localGroups.push(group);
                            }
                        }
                        synchronized (m_syncObject) {
                            handleConvertedGroupData(localGroups, groupedFrom, groupCount, noCacheData);
                        }
                        return null;
                    }, Promise.emptyAllAnyFailureHandler());
        } else {
            handleConvertedGroupData(groups, groupedFrom, groupCount, noCacheData);
        }
        return Promise.when(null);
    }

    /**
     * Merges the groups groupedFrom..groupedTo - 1 into the cache. It finds where their items
     * start next to the cached neighbors, makes or closes room, replaces the markers, and loads
     * the items. When the server reports the cache invalid, the cached items outside the block are
     * cleared and all markers are dropped first.
     */
    private void handleConvertedGroupData(DataList<Group<T>> groups, long groupedFrom, long groupCount, boolean noCacheData) {

        // groupedTo is exclusive: three groups from 4 give 7.
        long groupedTo = groupedFrom + groups.size();
        long startIndex = -1;
        long addItems = 0;
        Marker lastLastMarker = null;
        int newGroupsIndx = 0;

        for (Group<T> group : groups) {
            addItems += group.getItems().size();
        }

        boolean prependData = false;


        for (Marker marker : m_markers) {
            if (marker.hasItems()) {
                // If the same first group is cached, its start is reused. If the previous group is
                // cached, the new items continue after it. If the next group is cached, they end
                // right before it, or it is pushed back when the gap is too small. Example:
                // previous group ends at 9 and next starts at 15; 8 new items exceed the gap of 5
                // and go in at 15 with the rest moved, while 4 items start at 11.
                if (marker.groupIndex == groupedFrom) {
                    prependData = !noCacheData;
                    startIndex = marker.firstItemIndex;
                } else if (marker.groupIndex == groupedFrom - 1) {
                    prependData = !noCacheData;
                    startIndex = marker.lastItemIndex + 1;
                } else if (marker.groupIndex == groupedTo) {
                    if (!noCacheData
                            && null != lastLastMarker
                            && (addItems > (marker.firstItemIndex - lastLastMarker.lastItemIndex - 1))) {
                        prependData = true;
                        startIndex = marker.firstItemIndex;
                    } else {
                        startIndex = marker.firstItemIndex - addItems;
                    }
                }
            }

            if (-1 != startIndex) {
                break;
            }
            lastLastMarker = marker;
        }

        // With no neighboring group cached, the block goes after the last lower group with items,
        // or before the first higher one, which is then pushed back.
        if (-1 == startIndex) {
            startIndex = 0;
            for (Marker marker : m_markers) {
                if (marker.hasItems()) {
                    if (groupedFrom > marker.groupIndex) {
                        startIndex = marker.lastItemIndex + 1;
                    } else if (groupedFrom < marker.groupIndex) {
                        prependData = !noCacheData;
                        startIndex = marker.firstItemIndex;
                        break;
                    }
                }
            }
        }

        // Clears the items before the block and those after its end through the last cached group,
        // and drops every marker. Only the new groups remain described.
        if (noCacheData) {
            if (0 < m_markers.size()) {
                if (0 < startIndex) {
                    clearItems(0, startIndex);
                }

                int i = m_markers.size();
                Marker lastWithItems = null;
                while (0 < i) {
                    Marker marker = m_markers.get(--i);
                    if (marker.hasItems()) {
                        lastWithItems = marker;
                        break;
                    }
                }
                if (null != lastWithItems) {
                    long first = startIndex + addItems - 1;
                    if (first < lastWithItems.lastItemIndex) {
                        clearItems(first, lastWithItems.lastItemIndex);
                    }
                }
                m_markers.clear();
            }
        } else {
            // Groups at or beyond the new group count no longer exist, so their items are deleted.
            // Example: with a total of 10, groups 10 and 11 holding items 100..120 delete
            // 100..120.
            if (0 < m_markers.size()) {
                long deleteStart = -1;
                long deleteEnd = -1;
                int idx = m_markers.size();

                while (0 < idx) {
                    Marker marker = m_markers.get(--idx);
                    if (marker.groupIndex >= groupCount) {
                        if (marker.hasItems()) {
                            if (-1 == deleteEnd) {
                                deleteEnd = marker.lastItemIndex;
                            }
                            deleteStart = marker.firstItemIndex;
                        }
                    }
                }

                if (-1 != deleteStart) {
                    deleteItems(deleteStart, deleteEnd);
                }

                long shiftItems = 0;
                idx = 0;

                // Markers of the groups being reloaded are removed and their loaded items counted.
                // newGroupsIndx becomes the position after the last lower marker. When the old and
                // new sizes differ, the items after the old block move by the difference. Example:
                // 5 old items at 20..24 and 8 new ones give moveItems(25, 3).
                int count = m_markers.size();
                while (idx<count) {
                    Marker marker = m_markers.get(idx);

                    if (marker.groupIndex >= groupedFrom && marker.groupIndex < (groupedFrom + groups.size())) {
                        if (marker.hasItems()) {
                            shiftItems += marker.lastItemIndex - marker.firstItemIndex + 1;
                            deleteEnd = marker.lastItemIndex + 1;
                        }
                        m_markers.remove(idx);
                        --idx;
                        --count;
                    } else if (groupedFrom > marker.groupIndex){
                        newGroupsIndx = idx + 1;
                    }
                    ++idx;
                }

                if (0 != shiftItems) {
                    if (shiftItems != addItems) {
                        moveItems(deleteEnd, addItems - shiftItems);
                    }
                    // The room is already sized, so no further prepend shift is made.
                    prependData = false;
                }
            }
        }

        m_numberOfGroups = groupCount;

        // The next-group rule can put the start below 0, and then everything moves up. Example:
        // the next group starts at 3 and 5 items come in, so start -2 gives moveItems(0, 2).
        if (0 > startIndex) {
            moveItems(0, -startIndex);
            startIndex = 0;
        } else if (0 < startIndex && 0 == groupedFrom) {
            moveItems(startIndex, -startIndex);
            startIndex = 0;
        } else if (prependData) {
            moveItems(startIndex, addItems);
        }

        DataList<T> items = new DataList<>();
        int groupsIndex = 0;

        // The new markers get consecutive group indexes from groupedFrom and consecutive item
        // ranges from startIndex. A group without items keeps -1 bounds.
        for (Group<T> group : groups) {
            DataList<T> groupItems = group.getItems();
            Marker marker = Marker.createGroupMarker(-1, -1, new GroupInfo(group));
            marker.total = group.getTotal();
            marker.groupIndex = groupedFrom + groupsIndex;

            if (null != groupItems && 0 != groupItems.size()) {
                items.pushAll(groupItems);
                marker.firstItemIndex = startIndex + items.size() - groupItems.size();
                marker.lastItemIndex = startIndex + items.size() - 1;
            }

            m_markers.add(newGroupsIndx + groupsIndex, marker);
            ++groupsIndex;
        }

        // The item count is the sum of the known group totals plus one per group without a marker.
        // Example: totals 5, 4 and 6 with 10 groups give 15 + 7 = 22.
        long total = 0;
        for (Marker marker : m_markers) {
            total += marker.total;
        }

        loadIntoCache(items, startIndex, total + (m_numberOfGroups - m_markers.size()), null, false);
    }


    /**
     * Axis counterpart of handleConvertedGroupData. Markers are keyed by unit number, and the
     * neighbors are the unit just before the first new one and the unit just after the last. It
     * returns the marker position where the new groups were inserted.
     */
    private int handleAxisData(DataList<Group<T>> groups, Object from, boolean backwards, boolean noCacheData) {

        boolean prependData = false;
        long startIndex = -1;
        long addItems = 0;
        long groupStart = -1;
        long groupEnd = -1;
        long groupAlternativeEnd = -1;
        Marker lastLastMarker = null;
        AxisConfiguration axisConfiguration = m_scope.getGroupByConfiguration().getAxis();
        TimeAxisConfiguration timeConfig = null;
        ValueAxisConfiguration valueConfig = null;
        if (axisConfiguration instanceof TimeAxisConfiguration) {
            timeConfig = (TimeAxisConfiguration) axisConfiguration;
        } else if (axisConfiguration instanceof ValueAxisConfiguration) {
            valueConfig = (ValueAxisConfiguration) axisConfiguration;
        }


        if (0 < groups.size()) {
            Object groupStartValue = groups.get(0).getGroupValue();
            Object groupEndValue = groups.get(groups.size() - 1).getGroupValue();

            if (null != timeConfig) {
                groupStart = AxisUnitHelper.getGroupNumber((DateTime) groupStartValue, timeConfig);
                groupAlternativeEnd = AxisUnitHelper.getGroupNumber((DateTime) groupEndValue, timeConfig);
                ++groupAlternativeEnd;
            } else if (null != valueConfig) {
                groupStart = AxisUnitHelper.getGroupNumber((Number) groupStartValue, valueConfig);
                groupAlternativeEnd = AxisUnitHelper.getGroupNumber((Number) groupEndValue, valueConfig);
                ++groupAlternativeEnd;
            }
            // groupEnd is the unit before the block, and groupAlternativeEnd, raised by one above,
            // is the unit after it.
            groupEnd = groupStart - 1;
        }

        for (Group<T> group : groups) {
            addItems += group.getItems().size();
        }

        for (Marker marker : m_markers) {
            if (marker.hasItems()) {
                if (groupStart == marker.groupIndex) {
                    prependData = !noCacheData;
                    startIndex = marker.firstItemIndex;
                } else if (groupEnd == marker.groupIndex) {
                    prependData = !noCacheData;
                    startIndex = marker.lastItemIndex + 1;
                } else if (groupAlternativeEnd == marker.groupIndex) {
                    if (!noCacheData
                            && null != lastLastMarker
                            && (addItems > (marker.firstItemIndex - lastLastMarker.lastItemIndex))) {
                        prependData = true;
                        startIndex = marker.firstItemIndex;
                    } else {
                        startIndex = marker.firstItemIndex - addItems;
                    }
                }
            }

            if (-1 != startIndex) {
                break;
            }
            lastLastMarker = marker;
        }

        if (-1 == startIndex) {
            startIndex = 0;
            for (Marker marker : m_markers) {
                if (marker.hasItems()) {
                    if (groupStart > marker.groupIndex) {
                        startIndex = marker.lastItemIndex + 1;
                    } else if (groupStart < marker.groupIndex) {
                        prependData = !noCacheData;
                        startIndex = marker.firstItemIndex;
                        break;
                    }
                }
            }
        }

        int markerIndex = 0;

        if (noCacheData) {
            if (0 < m_markers.size()) {
                if (0 < startIndex) {
                    clearItems(0, startIndex);
                }

                int i = m_markers.size();
                Marker lastWithItems = null;
                while (0 < i) {
                    Marker marker = m_markers.get(--i);
                    if (marker.hasItems()) {
                        lastWithItems = marker;
                        break;
                    }
                }
                if (null != lastWithItems) {
                    long first = startIndex + addItems - 1;
                    if (first < lastWithItems.lastItemIndex) {
                        clearItems(first, lastWithItems.lastItemIndex);
                    }
                }
                m_markers.clear();
            }
        } else {
            if (0 < m_markers.size()) {
                int idx;
                long shiftItems = 0;
                long deleteStart = 0;

                // Markers below the first new unit fix the insert position. Markers up to the last
                // new unit are replaced, and their loaded items counted. Example: 5 old items at
                // 40..44 and 7 new ones move 45.. up by 2 and start the block at 40.
                for (idx = 0; idx<m_markers.size(); ++idx) {
                    Marker marker = m_markers.get(idx);

                    if (groupStart > marker.groupIndex) {
                        markerIndex = idx + 1;
                    } else if (groupAlternativeEnd > marker.groupIndex) {
                        if (marker.hasItems()) {
                            shiftItems += marker.lastItemIndex - marker.firstItemIndex + 1;
                            deleteStart = marker.lastItemIndex + 1;
                        }
                        m_markers.remove(idx);
                        --idx;
                    }
                }
                if (0 < shiftItems) {
                    if (shiftItems != addItems) {
                        moveItems(deleteStart, addItems - shiftItems);
                        startIndex = deleteStart - shiftItems;
                    }
                    prependData = false;
                }
            }
        }

        if (0 > startIndex) {
            moveItems(0, -startIndex);
            startIndex = 0;
        } else if (0 < startIndex && null == from) {
            moveItems(startIndex, -startIndex);
            startIndex = 0;
        } else if (prependData) {
            moveItems(startIndex, addItems);
        }

        DataList<T> items = new DataList<>();
        int groupsIndex = 0;

        for (Group<T> group : groups) {
            DataList<T> groupItems = group.getItems();
            Marker marker = Marker.createGroupMarker(-1, -1, new GroupInfo(group));
            marker.total = group.getTotal();
            if (null != timeConfig) {
                marker.groupIndex = AxisUnitHelper.getGroupNumber((DateTime) group.getGroupValue(), timeConfig);
            } else if (null != valueConfig) {
                marker.groupIndex = AxisUnitHelper.getGroupNumber((Number) group.getGroupValue(), valueConfig);
            }

            if (null != groupItems && 0 != groupItems.size()) {
                items.pushAll(groupItems);

                marker.firstItemIndex = startIndex + items.size() - groupItems.size();
                marker.lastItemIndex = startIndex + items.size() - 1;
            }

            m_markers.add(markerIndex + groupsIndex, marker);
            ++groupsIndex;
        }

        long total = 0;
        for (Marker marker : m_markers) {
            total += marker.total;
        }
        // The count is the sum of the group totals plus one per marker, and from and the direction
        // are passed on to the fetched event.
        loadIntoCache(items, startIndex, total + m_markers.size(), from, backwards);

        return markerIndex;
    }

    /**
     * Accepts text of the form "[n]." followed by at least one more character, where the part
     * inside the brackets must be numeric. Example: "[3].name" passes, while "[3]." and "3.name"
     * do not.
     */
    public static final boolean isDataSourceItemSelector(String itemSelector) {
        boolean isSelector = false;

        if (null != itemSelector && !itemSelector.isEmpty()) {
            if ('[' == itemSelector.charAt(0)) {
                int end = itemSelector.indexOf("].", 1);

                if (-1 != end && (end + 2) < itemSelector.length()) {
                    if (StringHelper.isNumeric(itemSelector.substring(1, end))) {
                        isSelector = true;
                    }
                }
            }
        }

        return isSelector;
    }

    /**
     * Writes loaded items into the cache at cacheFromIndex, keeping a cached instance when the
     * same object at the same revision is already there. Changed positions produce REMOVED and
     * ADDED entries. Grouped sources mark other groups invalid when they hold older copies. Flat
     * sources drop copies of the loaded items from outside the range. Afterwards the count is set
     * to total and the events are sent.
     */
    private void loadIntoCache(DataList<T> items, long cacheFromIndex, long total, Object from, boolean backwards) {

        long index = cacheFromIndex;
        int itemCount = items.size();
        // head and tail are the cached parts before and after the loaded block. There is no head
        // when the block starts at 0.
        SparseArray<T> head = 0 < cacheFromIndex ? m_items.subArray(0, cacheFromIndex) : null;
        long tailIndex = cacheFromIndex + itemCount;
        SparseArray<T> tail = m_items.subArray(tailIndex);
        Map<String, ReferenceableDataObject> itemMap = new HashMap<>();
        List<CollectionChangedItemsEntry> addedItems = new ArrayList<>();
        List<CollectionChangedItemsEntry> removedItems = new ArrayList<>();
        List<String> changedItems = new ArrayList<>();

        for (int i = 0; i<itemCount; ++i) {
            ReferenceableDataObject newItem = items.get(i);
            ReferenceableDataObject storedItem = m_items.get(index);
            itemMap.put(newItem.getID(), newItem);

            if (storedItem != null) {
                // A persistable item is unchanged when id, revision and minor revision match. A
                // search result is unchanged when its reference, display object class and
                // revisions match.
                if (((storedItem instanceof PersistableDataObject)
                        && (newItem instanceof PersistableDataObject)
                        && storedItem.getID().equals(newItem.getID())
                        && ((PersistableDataObject)storedItem).getRevision() == ((PersistableDataObject)newItem).getRevision()
                        && ((PersistableDataObject)storedItem).getMinorRevision() == ((PersistableDataObject)newItem).getMinorRevision())
                    || (storedItem instanceof SearchResultObject)
                        && (newItem instanceof SearchResultObject)
                        && (StringHelper.equals(((SearchResultObject)storedItem).getRef(), ((SearchResultObject)newItem).getRef()))
                        && (((SearchResultObject)storedItem).getDisplayObject().getClass() == ((SearchResultObject)newItem).getDisplayObject().getClass())
                        && (((SearchResultObject)storedItem).getDisplayObject().getRevision() == ((SearchResultObject)newItem).getDisplayObject().getRevision())
                        && (((SearchResultObject)storedItem).getDisplayObject().getMinorRevision() == ((SearchResultObject)newItem).getDisplayObject().getMinorRevision())) {

                    // unchanged, keep the already cached instance
                    items.set(i, (T) storedItem);

                } else {
                    unobserveItem((T) storedItem);
                    removedItems.add(new CollectionChangedItemsEntry(index, null, storedItem));
                    changedItems.add(storedItem.getID());
                    observeItem((T) newItem);
                    addedItems.add(new CollectionChangedItemsEntry(index, newItem, null));
                }
            } else {
                observeItem((T) newItem);
                addedItems.add(new CollectionChangedItemsEntry(index, newItem, null));
            }
            ++index;
        }

        int removedCount = 0;

        if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {

            List<Long> changedIndicies = new ArrayList<>();
            long[] curCacheIndex = new long[] { 0 };

            // collects the cache positions of items outside the loaded range which are outdated by the loaded data
            ObjLongConsumer<T> fnCollectChanged = (cachedItem, cachedIndex) -> {
                if (null != cachedItem) {
                    ReferenceableDataObject loadedItem = itemMap.get(cachedItem.getID());
                    if (null != loadedItem) {
                        if (loadedItem instanceof PersistableDataObject) {
                            PersistableDataObject loaded = (PersistableDataObject) loadedItem;
                            PersistableDataObject cached = (PersistableDataObject) cachedItem;
                            // A cached copy is skipped when the loaded one is not newer. Example:
                            // cached 3.2 and loaded 3.2 are skipped, while loaded 3.5 or 4.0 count
                            // as changed.
                            if (loaded.getRevision() <= cached.getRevision()
                                    && (loaded.getRevision() != cached.getRevision()
                                        || loaded.getMinorRevision() <= cached.getMinorRevision())) {
                                return;
                            }
                        }
                        changedIndicies.add(curCacheIndex[0] + cachedIndex);
                    }
                }
            };

            if (null != head) {
                head.forEach(fnCollectChanged, true);
            }
            if (null != tail) {
                curCacheIndex[0] = tailIndex;
                tail.forEach(fnCollectChanged, true);
            }

            // mark groups containing outdated items as invalid
            Marker curMarker = null;
            // The changed indexes come in ascending order, head first and tail after. The marker
            // search therefore resumes after the last marker it found.
            int curMarkerIndex = -1;
            for (long changedIndex : changedIndicies) {
                if (null == curMarker || curMarker.firstItemIndex > changedIndex || curMarker.lastItemIndex < changedIndex) {
                    int markerCount = m_markers.size();
                    for (int i = -1 == curMarkerIndex ? 0 : curMarkerIndex + 1; i < markerCount; ++i) {
                        Marker marker = m_markers.get(i);
                        if (marker.hasItems() && marker.firstItemIndex <= changedIndex && marker.lastItemIndex >= changedIndex) {
                            marker.itemsInvalidInGroup = true;
                            curMarkerIndex = i;
                            curMarker = marker;
                            break;
                        }
                    }
                }
            }

        } else if (addedItems.size() > 0) {

            List<Long> duplicateIndicies = new ArrayList<>();

            // collects the cache positions of loaded items which are cached outside the loaded range
            ObjLongConsumer<T> fnCollectDuplicate = (cachedItem, cachedIndex) -> {
                // A loaded id found at another cached position marks that position as a duplicate.
                if (null != itemMap.get(cachedItem.getID())) {
                    duplicateIndicies.add(cachedIndex);
                }
            };

            if (null != head) {
                duplicateIndicies.clear();
                head.forEach(fnCollectDuplicate, true);

                // Deletes from the highest position down so that the collected indexes stay valid.
                for (int i = duplicateIndicies.size(); i > 0; --i) {
                    head.delete(duplicateIndicies.get(i - 1));
                }
                removedCount = duplicateIndicies.size();
            }

            if (null != tail) {
                duplicateIndicies.clear();
                tail.forEach(fnCollectDuplicate, true);

                for (int i = duplicateIndicies.size(); i > 0; --i) {
                    tail.delete(duplicateIndicies.get(i - 1));
                }
                removedCount += duplicateIndicies.size();
            }
        }

        // When duplicates were removed, the cache is rebuilt: head, then the loaded block at its
        // start, then the tail appended after it.
        if (0 < removedCount) {
            if (null != head) {
                m_items = head;
            } else {
                m_items = new SparseArray<T>();
            }

            index = cacheFromIndex;
            for (int i = 0; i<itemCount; ++i) {
                m_items.set(index++, items.get(i));
            }
            if (null != tail) {
                m_items.appendAll(tail);
            }
        } else if (cacheFromIndex == m_items.size()) {
            m_items.appendAll(items);
        } else {
            index = cacheFromIndex;
            for (int i = 0; i<itemCount; ++i) {
                m_items.set(index++, items.get(i));
            }
        }

        notifyLoadedItems(items, cacheFromIndex);

        m_numberOfItems = total;

        if (!removedItems.isEmpty()) {
            callListeners(new CollectionChangeEvent(this, CollectionChangeType.REMOVED, removedItems.toArray(new CollectionChangedItemsEntry[removedItems.size()])));
        }
        if (!addedItems.isEmpty()) {
            callListeners(new CollectionChangeEvent(this, CollectionChangeType.ADDED, addedItems.toArray(new CollectionChangedItemsEntry[addedItems.size()])));
        }

        // The fetched event carries the stored range, or -1 as end when nothing came back.
        callListeners(new DataSourceFetchedEvent(this, true, cacheFromIndex, 0 < itemCount ? tailIndex - 1 : -1, from, backwards));
    }

    /**
     * Widens the range to whole blocks and runs it as the new last request. Example: block size
     * 50, from 120 and to 130 give 100..149 (limit 50), and 40..60 gives 0..99 (limit 100). For
     * grouped sources the same arithmetic applies to group indexes.
     */
    private TransactionRecord fetchData(long from, long to, long wishItemsCount,
            BiConsumer<TransactionCommandResult, CommandError> fnCallback,
            Function<TransactionCommandResult, Boolean> fnCheckEnoughData) {
        int blockSize = m_blockSize;
        long start = from / blockSize * blockSize;
        long end = (to / blockSize + 1) * blockSize - 1;
        DSRequestData<T> requestData = buildRequestData();
        requestData.start = start;
        requestData.limit = end - start + 1;
        requestData.wishItemsCount = wishItemsCount;
        m_lastRequestData = requestData;
        return fetchDataFromCacheOrServer(requestData, fnCallback, fnCheckEnoughData, null);
    }

    /**
     * Runs the request and stores the answer by mode, then calls fnCallback with the result, which
     * has the local axis window attached. Each call fires the fetch-started event once. On grouped
     * sources the enough-data check comes first, so a round that is not enough stores nothing,
     * fires nothing and skips the callback.
     */
    private TransactionRecord fetchDataFromCacheOrServer(DSRequestData<T> requestData,
            BiConsumer<TransactionCommandResult, CommandError> fnCallback,
            Function<TransactionCommandResult, Boolean> fnCheckEnoughData,
            Consumer<TransactionCommandResult> fnPreDataHandler) {

        boolean[] fireEventDone = new boolean[1];
        List<GroupInfo> resultData = new ArrayList<>();
        DataSource<T> self = this;

        // stores the received data, resolves to false if the data are not enough
        Function<TransactionCommandResult, Promise<Boolean, ?>> fnHandleData = (result) -> {
            // resetData from refresh runs here, only after a successful answer and right before it
            // is stored.
            if (null != fnPreDataHandler) {
                fnPreDataHandler.accept(result);
            }

            // The axis path hands back the local window entries, which are attached to the result
            // as its secondary value. It resolves to null, and that counts as done.
            if (DATASOURCE_AXIS == (m_dataSourceType & DATASOURCE_AXIS)) {
                if (!fireEventDone[0]) {
                    callListeners(new DataSourceFetchedEvent(self, false));
                    fireEventDone[0] = true;
                }
                N4GroupsResult<T> groupsResult = (N4GroupsResult<T>) result.getValue();
                PersistenceCoordinator.refreshFromQuery(groupsResult);
                synchronized (m_syncObject) {
                    return handleAxisResponse(requestData, groupsResult.getItems(), groupsResult.getHasMoreGroups(), groupsResult.getIsCacheValid())
                            .then((groups) -> {
                                if (null != groups && !groups.isEmpty()) {
                                    resultData.addAll(groups);
                                }
                                return null;
                            }, Promise.emptyFailureHandler());
                }
            }

            if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
                if (null != fnCheckEnoughData && !fnCheckEnoughData.apply(result)) {
                    return Promise.when(false);
                }
                if (!fireEventDone[0]) {
                    callListeners(new DataSourceFetchedEvent(self, false));
                    fireEventDone[0] = true;
                }
                N4GroupsResult groupsResult = (N4GroupsResult) result.getValue();
                PersistenceCoordinator.refreshFromQuery(groupsResult);
                synchronized (m_syncObject) {
                    return handleGroupData(groupsResult.getItems(), groupsResult.getSkipped(), groupsResult.getTotal(), !groupsResult.getIsCacheValid())
                            .then((r) -> true, Promise.emptyFailureHandler());
                }
            }

            if (!fireEventDone[0]) {
                callListeners(new DataSourceFetchedEvent(self, false));
                fireEventDone[0] = true;
            }
            N4ItemsResult data = (N4ItemsResult) result.getValue();
            PersistenceCoordinator.refreshFromQuery(data);
            synchronized (m_syncObject) {
                if (!data.getIsCacheValid()) {
                    handleInvalidData(data.getSkipped(), (data.getSkipped() + data.getItems().size()));
                }
                loadIntoCache(data.getItems(), data.getSkipped(), data.getTotal(), null, false);
            }
            return Promise.when(true);
        };

        return requestData(requestData, (res, cmdErr) -> {
            int len = 0;
            if (null != res) {
                if (DATASOURCE_GROUPED == (m_dataSourceType & DATASOURCE_GROUPED)) {
                    len = ((N4GroupsResult) res.getValue()).getItems().size();
                } else {
                    len = ((N4ItemsResult) res.getValue()).getItems().size();
                }
            }
            N4Log.d(LOG_TAG, "Data loaded: isSuccess: " + (null != res ? 'Y' : 'N') + ", len: " + len);

            if (null != res) {
                // A false result means that the checker started a refetch. That refetch calls back
                // later, so this round does not.
                return fnHandleData.apply(res).then((Boolean done) -> {
                    if (!Boolean.FALSE.equals(done)) {
                        res.setSecondaryValue(resultData);
                        fnCallback.accept(res, cmdErr);
                    }
                    return null;
                }, Promise.emptyFailureHandler());
            }
            // On failure the callback gets a null result with the error.
            if (null != fnCallback) {
                fnCallback.accept(res, cmdErr);
            }
            return null;
        });
    }

    /**
     * Makes sure a marker exists for each of the item's group values. A missing one gets an empty
     * marker with size 1, inserted in group order, and the group index of every later marker and
     * the group count go up by one. It returns the item's group values.
     */
    private List<Object> ensureItemGroups(T item) {
        GroupByConfiguration groupByConfiguration = m_scope.getGroupByConfiguration();
        List<Object> groupValues = m_scope.getGroupValuesOfPDO(item);
        BiFunction<Object, Object, CompareToResult> fnCompare;
        CompareToResult before;
        CompareToResult after;

        // With declared groups, the order is the order of their identifiers, and a value that is
        // not declared gets -1, so it sorts first. VALUE_DESCENDING reverses the natural order,
        // which is why before and after swap.
        if (null != groupByConfiguration.getGroups() && 0 < groupByConfiguration.getGroups().size()) {
            List<Object> identifiers = new ArrayList<>();
            for (GroupDefinition definition : groupByConfiguration.getGroups()) {
                identifiers.add(definition.getIdentifier());
            }
            fnCompare = (value1, value2) -> {
                int pos1 = identifiers.indexOf(value1);
                int pos2 = identifiers.indexOf(value2);
                return pos1 == pos2 ? CompareToResult.EQUAL : (pos1 < pos2 ? CompareToResult.LESS : CompareToResult.GREATER);
            };
            before = CompareToResult.LESS;
            after = CompareToResult.GREATER;
        } else if (GroupSortBy.VALUE_DESCENDING == groupByConfiguration.getSort()) {
            before = CompareToResult.GREATER;
            after = CompareToResult.LESS;
            fnCompare = (value1, value2) -> CompareHelper.compareValueTo(value1, value2);
        } else {
            before = CompareToResult.LESS;
            after = CompareToResult.GREATER;
            fnCompare = (value1, value2) -> CompareHelper.compareValueTo(value1, value2);
        }

        int markerCount = m_markers.size();
        int valueCount = groupValues.size();
        Marker marker = null;
        int addedGroups = 0;
        int markerIndex = 0;

        for (int i = 0; i < valueCount; ++i) {
            Object groupValue = groupValues.get(i);
            CompareToResult compareResult;

            if (markerIndex >= markerCount) {
                compareResult = after;
            } else {
                marker = m_markers.get(markerIndex);
                compareResult = fnCompare.apply(marker.getGroup().groupValue, groupValue);
                // Markers that sort before the value are passed. Each one passed after an insert
                // takes on the added count.
                while (before == compareResult) {
                    if (0 != addedGroups) {
                        marker.groupIndex += addedGroups;
                    }
                    if (++markerIndex >= markerCount) {
                        compareResult = after;
                        continue;
                    }
                    marker = m_markers.get(markerIndex);
                    compareResult = fnCompare.apply(marker.getGroup().groupValue, groupValue);
                }
            }

            if (after == compareResult) {
                // group unknown so far, create an empty group marker
                long groupIndex = null != marker ? (markerIndex >= markerCount ? markerCount : marker.groupIndex) : 0;
                // Example: markers A (index 0) and C (index 1) and an item in B. The new marker
                // goes to position 1 with index 1, C becomes 2, and the group count grows by one.
                // At the end of the list the index is the marker count.
                marker = Marker.createGroupMarker(-1, -1, new GroupInfo(groupValue, 1, 1));
                marker.total = 1;
                marker.groupIndex = groupIndex;
                m_markers.add(markerIndex, marker);
                ++markerIndex;
                ++markerCount;
                ++addedGroups;
            } else {
                ++markerIndex;
                if (0 < addedGroups) {
                    marker.groupIndex += addedGroups;
                }
            }
        }

        // Markers after the last value also move up by the number of groups added.
        if (0 < addedGroups) {
            for (; markerIndex < markerCount; ++markerIndex) {
                m_markers.get(markerIndex).groupIndex += addedGroups;
            }
            m_numberOfGroups += addedGroups;
        }
        return groupValues;
    }

    /**
     * Makes sure a marker exists for each of the item's axis units that lies inside a fetched
     * interval, and inserts empty markers in unit order. Unit numbers are absolute, so no other
     * marker changes index. It returns the units that were kept.
     */
    private List<Long> ensureItemAxisUnits(T item) {
        AxisConfiguration axisConfiguration = m_scope.getGroupByConfiguration().getAxis();
        TimeAxisConfiguration timeConfig = null;
        ValueAxisConfiguration valueConfig = null;

        if (axisConfiguration instanceof TimeAxisConfiguration) {
            timeConfig = (TimeAxisConfiguration) axisConfiguration;
        } else if (axisConfiguration instanceof ValueAxisConfiguration) {
            valueConfig = (ValueAxisConfiguration) axisConfiguration;
        } else {
            throw new IllegalArgumentException("Unknow axis configuration on scope defined: "
                    + axisConfiguration.getClass().getSimpleName());
        }

        List<Long> axisUnits = m_scope.getAxisGroupValueIndiciesOfPDO(item, false);
        if (axisUnits.isEmpty()) {
            return axisUnits;
        }

        if (null != m_fetchedRanges && !m_fetchedRanges.isEmpty()) {
            // only units inside the already fetched ranges are relevant
            List<Long> fetchedUnits = new ArrayList<>(axisUnits.size());
            for (Long unit : axisUnits) {
                long unitValue = unit;
                for (AxisFetchRange range : m_fetchedRanges) {
                    // A unit is kept when some interval contains it, where an interval's edge does
                    // not bound the side flagged as the axis end. Example: an interval 10..20,
                    // flagged neither way, keeps 10 through 19 and rejects 9 and 20.
                    if ((!range.isFirst && range.from > unitValue) || (!range.isLast && unitValue >= range.end)) {
                        continue;
                    }
                    fetchedUnits.add(unitValue);
                    break;
                }
            }
            axisUnits = fetchedUnits;
        }

        int unitCount = axisUnits.size();
        int markerCount = m_markers.size();
        int markerIndex = 0;

        for (int i = 0; i < unitCount; ++i) {
            long unit = axisUnits.get(i);
            long diff;

            if (markerIndex < markerCount) {
                diff = m_markers.get(markerIndex).groupIndex - unit;
                // Markers below the unit are passed. When the list runs out, diff becomes 1, which
                // means insert at the end.
                while (0 > diff) {
                    if (++markerIndex < markerCount) {
                        diff = m_markers.get(markerIndex).groupIndex - unit;
                    } else {
                        diff = 1;
                    }
                }
            } else {
                diff = 1;
            }

            if (0 < diff) {
                // axis unit unknown so far, create an empty unit marker
                Marker marker = Marker.createGroupMarker(-1, -1,
                        new GroupInfo(null != timeConfig
                                ? AxisUnitHelper.addToGroupOrigin(unit, timeConfig)
                                : AxisUnitHelper.addToGroupOrigin(unit, valueConfig), 1, 1));
                marker.total = 1;
                marker.groupIndex = unit;
                m_markers.add(markerIndex, marker);
                ++markerIndex;
                ++markerCount;
                ++m_numberOfGroups;
            } else {
                ++markerIndex;
            }
        }
        return axisUnits;
    }

    /**
     * Records the units covered by one answer as an interval and merges it into the sorted list.
     * rangeEnd arrives as the last returned unit and becomes exclusive. The interval is widened to
     * include the start unit. When the server has no more groups in that direction, the interval
     * is flagged as the axis start or end.
     */
    private static void addRange(List<AxisFetchRange> ranges, Object from, boolean backward, boolean hasMoreGroups, AxisConfiguration axisConfiguration, long rangeStart, long rangeEnd) {
        TimeAxisConfiguration timeConfig = null;
        ValueAxisConfiguration valueConfig = null;
        long groupValue;

        if (axisConfiguration instanceof TimeAxisConfiguration) {
            timeConfig = (TimeAxisConfiguration) axisConfiguration;
        } else if (axisConfiguration instanceof ValueAxisConfiguration) {
            valueConfig = (ValueAxisConfiguration) axisConfiguration;
        }

        if (null != timeConfig) {
            groupValue = AxisUnitHelper.getGroupNumber((DateTime) from, timeConfig);
        } else {
            groupValue = AxisUnitHelper.getGroupNumber((Number) from, valueConfig);
        }
        // Example: units 5..9 were returned and the start was unit 3, so the interval becomes
        // 3..10. A start of 12 gives 5..13. Without units, the interval is just the start unit.
        if (-1 != rangeStart && -1 != rangeEnd) {
            if (groupValue > (rangeEnd + 1)) {
                rangeEnd = groupValue + 1;
            } else {
                rangeEnd += 1;
            }
            if (groupValue < rangeStart) {
                rangeStart = groupValue;
            }
        } else {
            rangeStart = groupValue;
            rangeEnd = groupValue + 1;
        }
        AxisFetchRange newRange = new AxisFetchRange();
        newRange.from = rangeStart;
        newRange.end = rangeEnd;
        newRange.isFirst = backward && !hasMoreGroups;
        newRange.isLast = !backward && !hasMoreGroups;

        int count = ranges.size();

        // Example: intervals 0..10 and 20..30 plus a new 8..22 merge into 0..30. A new 12..15 is
        // inserted between them. A new interval that lies inside an existing one only passes on
        // its flags.
        for (int i = 0; i<count; ++i) {
           AxisFetchRange current = ranges.get(i);


           if (newRange.from < current.from) {
               if (newRange.end >= current.end) {
                  newRange.isFirst |= current.isFirst;
                  newRange.isLast |= current.isLast;
                  ranges.remove(i);
               } else if (newRange.end < current.from) {
                  ranges.add(i, newRange);
                  newRange = null;
                  break;
               } else {
                  newRange.end = current.end;
                  newRange.isFirst |= current.isFirst;
                  newRange.isLast |= current.isLast;
                  ranges.remove(i);
               }
               --i;
               --count;
           } else if (newRange.end <= current.end) {
               current.isFirst |= newRange.isFirst;
               current.isLast |= newRange.isLast;
               newRange = null;
               break;
           } else {
               if (newRange.from > current.end) {
                   continue;
               }
               newRange.from = current.from;
               newRange.isFirst |= current.isFirst;
               newRange.isLast |= current.isLast;
               ranges.remove(i);
               --i;
               --count;
           }
        }

        if (null != newRange) {
            ranges.add(newRange);
        }
    }

    /**
     * Finds the sorted slot of newItem among the items at the positions in groupRange, and inserts
     * the placeholder -99 there. The slot is returned. Without sort entries the slot is always the
     * end. An equal item places the new one before it.
     */
    private static <T> int addSorted(List<Long> groupRange, SparseArray<T> sourceItems, List<Scope.SortEntry> sortEntries, T newItem) {
        if (sortEntries.isEmpty()) {
            groupRange.add(-99L);
            return groupRange.size() - 1;
        }

        int index = 0;
        int lastIndex = groupRange.size() - 1;

        
        if (0 < lastIndex + 1) {
            while (index <= lastIndex) {
                int mid = (lastIndex - index) / 2 + index;
                // Only a compare result of 1 moves the search to the right. Example: the keys at
                // groupRange [0, 1, 2] are a, c and e and the new key is d. Probing c gives 1 and
                // probing e goes left, so the slot is 2 and the list becomes [0, 1, -99, 2].
                int compareResult = SortHelper.compareSortItem(newItem, sourceItems.get(groupRange.get(mid)), sortEntries);

                if (0 == compareResult) {
                    groupRange.add(mid, -99L);
                    return mid;
                }

                if (1 == compareResult) {
                    index = mid + 1;
                } else {
                    // When the new item sorts before the first entry, the search stops with slot 0
                    // and the item goes first.
                    if (0 == mid) {
                        break;
                    }
                    lastIndex = mid - 1;

                }
            }
        }

        if (groupRange.size() == index) {
            groupRange.add(-99L);
        } else {
            groupRange.add(index, -99L);
        }
        return index;
    }
}
