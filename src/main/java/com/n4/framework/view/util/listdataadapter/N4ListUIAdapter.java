package com.n4.framework.view.util.listdataadapter;

import com.n4.framework.async.Promise;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.Scope;

import java.util.List;
import java.util.function.Function;

/**
 * Contract between a list UI and its data source: paged loading and jumping, indexed access,
 * change-event control and optional grouping.
 */
public interface N4ListUIAdapter<T>
{
    /**
     * Flag indicating that the adapter shouldn't use cached data.
     * Value - 1
     * @see N4ListUIAdapter#fetchData(long, int, boolean, int)
     */
    int DONT_USE_CACHED_DATA = 1;

    /**
     * Flag indicating that the adapter may retry loading data.
     * Value - 3
     * @see N4ListUIAdapter#fetchData(long, int, boolean, int)
     */
    int RETRY_ON_SEARCH_RESULTOBJECTS = 3;

    /**
     * Method to (re)connect an adapter, e.g. after it was unconnected.
     */
    default void reconnectAdapter()
    {
        // nothing to do in default implementation
    }

    /**
     * Method to unconnect an adapter from its data source.
     * The adapter can later be reconnected with calling #reconnectAdapter().
     */
    default void unconnectAdapter()
    {
        // nothing to do in default implementation
    }
    
    /**
     * Method to load a portion of data in this adapter.
     * @param _firstIndex index of the first item to show
     * @param _pageCount The number of items which should be shown
     * @param _forward True if the data will be used "forward", False for "backward".
     * @param _startUnitType flags like {@value DONT_USE_CACHED_DATA} or {@value RETRY_ON_SEARCH_RESULTOBJECTS}
     * @return Promise resolving to the FetchDataResult holding the "indexOffset" of the first item to show.
     */
    Promise<FetchDataResult, String> fetchData(long _firstIndex, int _pageCount, boolean _forward, int _startUnitType);

    /**
     * Jumps to a specified item and loads the data in its range.
     * @param _id Identifier of data object
     * @param _fetchSize The number of items which should be in the fetched data.
     * @return Promise resolving to the FetchDataResult holding the "indexOffset" of the first item to show.
     */
    Promise<FetchDataResult, String> jumpToItemID(String _id, int _fetchSize);

    /**
     * Jumps to a specified group identified by given value and loads up to _fetchSize elements of data in its group.
     * The default implementation fails as grouping isn't supported.
     * @param _groupValue of the group to jump to.
     * @param _fetchSize The number of items which should be in the fetched data.
     * @return A promise for the FetchDataResult
     */
    default Promise<FetchDataResult, String> jumpToGroupValue(final Object _groupValue, final int _fetchSize)
    {
        // The message carries the concrete class name, so a failed jump shows which adapter lacks
        // group support.
        return Promise.failure("Not supported by ListUIAdapter - " + this.getClass().getName());
    }

    /**
     * Method to get the first item currently available in the adapter.
     * @return the first item, or null if no data is available
     */
    T getFirstAvailableItem();

    /**
     * Method to get the last item currently available in the adapter.
     * @return the last item, or null if no data is available
     */
    T getLastAvailableItem();

    /**
     * The number of items currently available in the adapter.
     * If no data available it will return 0
     * @return The returned value may not be negative!
     */
    long size();

    /**
     * The total number of items available in the adapter.
     * @return The returned value may not be negative!
     */
    long totalNumberOfItems();

    /**
     * Get the data in the adapter specified at the index position.
     * @param _index - The position of the item to get
     * @return Object - value to which the specified idx is mapped,
     * or null if this adapter contains no mapping for the index
     */
    Object get(long _index); 

    /**
     * When true, incoming collection changes are not forwarded to the list UI;
     * N4IterableListUIAdapter drops them entirely.
     */
    void setIgnoreChangeEvents(boolean _ignoreChangeEvents);
    
    /**
     * N4IterableListUIAdapter only stores this flag and returns it from
     * getEnableScopeChangeNotifications.
     */
    void setEnableScopeChangeNotifications(final boolean _enable);
    
    boolean getEnableScopeChangeNotifications();

    /**
     * Method to update cached data.
     */
    void updateCacheData();

    /**
     * N4IterableListUIAdapter returns the source it was built on, not its cached copy.
     */
    Iterable<T> getIterable();

    /**
     * Get the group infos of the data in the adapter.
     * @return List of GroupInfos. Will never be null.
     */
    List<GroupInfo> getGroups();

    /**
     * Get the group info object of a specified index.
     * @param _index index of item to get the groupInfo for
     * @return GroupInfo of given index. Returns null for no info.
     */
    GroupInfo getGroupInfoOfIndex(long _index);

    /**
     * Maps an overall index to a position within the given group; without grouping the index is
     * returned as it is.
     */
    int getIndexInGroup(GroupInfo _groupInfo, long _totalIndex);

    /**
     * N4IterableListUIAdapter returns false because its items always start at index 0.
     */
    boolean allowNegativeMovement();

    <SCOPE_T extends ReferenceableDataObject, SCOPE extends Scope<SCOPE_T>> SCOPE getScope();

    /**
     * Sets the maximum number of items in a group.
     * The implementation of this method is optional and can be rejected by the implementation.
     *
     * @param maxItemsPerGroup The maximum number of items for a group
     * @return true if successfully accepted by implementation else false.
     */
    boolean setMaxItemsPerGroup(int maxItemsPerGroup);
    
    /** 
     * Use this method to control whether empty groups should be shown or not.
     * @param showEmpty defines if empty groups should be shown
     * @return true if successfully accepted by implementation else false.
     */
    boolean setShowEmptyGroups(boolean showEmpty);

    /**
     * Tries to set the initial start unit of the data.
     * @param startUnit a call dependent startUnit
     * @return true if startUnit existed in source
     */
    default boolean setInitialStartUnit(final Object startUnit)
    {
        // do nothing
        return false;
    }
    
    /**
     * The default assumes no data exists before the current start.
     */
    default boolean existsDataBeforeCurrentStart()
    {
        return false;
    }
    
    /**
     * The default ignores the converter, for adapters without grouping.
     */
    default void setGroupConverter(final Function<Group<?>, Promise<Group<T>, ?>> _groupConverter)
    {
        
    }
    
    /**
     * The default keeps all data; adapters that page their data may release the given range here.
     */
    default void clearDataOffset(final long _startIndex, final long _size)
    {
        // Implement if needed
    }
}
