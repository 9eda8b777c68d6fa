/*
 * Builds, sizes and places the child views of a duration grid's content area, and turns taps on
 * empty space into time-slot activations. updateViews asks the data provider for each track's
 * items and sorts them by start time. It groups overlapping items into conflict blocks, gives each
 * item a lane index within its block, and creates either one item view per item or a single
 * conflict-block view when the block has more lanes than the track resolution allows. onMeasure
 * turns times into pixel offsets with calculatePixelFromSeconds and splits each track's width
 * among the lanes. onLayout then places the children using the offsets that onMeasure stored on
 * them, so updateViews must have run before a measure pass for the children to be current.
 * onDrawBackground converts per-track backgrounds from the background delegate with the same
 * time-to-pixel formula.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridConflictBlockInfo;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationBackgroundDisplayConfig;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationGridDataProvider;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4ConflictBlockType;
import com.n4.framework.uidl.generated.N4DurationItemType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.grid.N4ContentState;
import com.n4.framework.view.grid.N4GridContentBaseView;
import com.n4.framework.view.grid.N4HasContentState;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the content area of a duration grid. It contains child {@link N4DurationGridElementView elements} (items and conflict
 * blocks) per track, placed appropriately.
 */
public class N4DurationGridContentView<TrackIdentifierT, ItemT> extends N4GridContentBaseView<N4DurationGridView<TrackIdentifierT, ItemT>> implements
    N4HasContentState, N4OnActionClickListener {

    /**
     * Total content size in pixels, computed in onMeasure and reported by getAreaWidth and
     * getAreaHeight; both stay zero until the first measure pass.
     */
    private int m_contentAreaWidth;
    private int m_contentAreaHeight;
    /**
     * Compared by reference in setContentState, so only a different instance triggers a redraw.
     */
    private N4ContentState m_contentState;

    /** List of element {@link View}s, first per Track, then per duration item */
    private ArrayList<ArrayList<N4DurationGridElementView<TrackIdentifierT, ItemT>>> m_elementViews = new ArrayList<>(48);
    /**
     * Set on ACTION_DOWN and cleared by cancel, by a swipe drag or by the first ACTION_UP, so only
     * a plain tap that was not dragged reaches handleTouchUp.
     */
    private boolean m_handleTouchClick;

    /**
     * Children are created later by updateViews, not here.
     */
    public N4DurationGridContentView(Context context, N4DurationGridView<TrackIdentifierT, ItemT> gridView) {
        super(context, gridView);
    }

    @Override
    public void setContentState(N4ContentState contentState) {
        if (m_contentState != contentState) {
            m_contentState = contentState;
            invalidate();
        }
    }

    @Override
    public N4ContentState getContentState() {
        return m_contentState;
    }

    @Override
    public int getColumnCount() {
        return m_gridView.getAvailableColumnCount();
    }

    @Override
    public int getRowCount() {
        return m_gridView.getAvailableRowCount();
    }

    @Override
    public int getRowHeight(int row) {
        // Every row has the same height, so the row argument is ignored.
        return m_gridView.getRowHeight();
    }

    @Override
    public boolean hasRowMultiLineElements(int row) {
        // Duration content never reports multi-line rows.
        return false;
    }

    @Override
    public int getAreaWidth() {
        return m_contentAreaWidth;
    }

    @Override
    public int getAreaHeight() {
        return m_contentAreaHeight;
    }

    @Override
    public int getHorizontalSubItemLines() {
        return m_gridView.getHorizontalSubItemLines();
    }

    @Override
    public int getVerticalSubItemLines() {
        return m_gridView.getVerticalSubItemLines();
    }

    /**
     * requestLayout only schedules a measure and layout pass, so updateViews runs first and the
     * next onMeasure already sees the new child views.
     */
    public void updateData(boolean animated) {
        // Request a layout to adjust size of the content area
        requestLayout();

        updateViews();
    }

    /**
     * Returns the millisecond value from toTimeInMillis; callers divide differences by 1000 to get
     * seconds.
     */
    private static long calculateStartTimeFromTimeSpan(TimeSpan duration) {
        return duration.getStart().toTimeInMillis();
    }

    private static long calculateEndTimeFromTimeSpan(TimeSpan duration) {
        return duration.getEnd().toTimeInMillis();
    }

    /**
     * Rebuilds every child from scratch: all old views are dropped, and m_elementViews is refilled
     * with one list per track, in the order of getTrackData.
     */
    public void updateViews() {
        // Cache reference
        ArrayList<ArrayList<N4DurationGridElementView<TrackIdentifierT, ItemT>>> elementViews = m_elementViews;

        // Force-remove existing views
        removeAllViews();
        // m_elementViews must stay in step with the child list, since onMeasure and onLayout walk
        // it instead of the children.
        elementViews.clear();

        // Get reference to grid view's properties that we need
        Context context = getContext();
        N4DurationGridView<TrackIdentifierT, ItemT> gridView = getGridView();
        DurationGrid api = gridView.getAPI();
        DurationGridDataProvider<TrackIdentifierT, ItemT> durationGridProvider = gridView.getDurationGridProvider();
        boolean trackFocussed = gridView.isTrackFocussed();
        // Largest lane count a block may have before its items are replaced by one conflict-block
        // view.
        int trackResolution = gridView.getTrackResolution();

        // Generate new views for each item
        for (N4DurationGridView.N4TrackData trackData : gridView.getTrackData()) {

            ArrayList<N4DurationItemData<TrackIdentifierT, ItemT>> trackItemData = new ArrayList<N4DurationItemData<TrackIdentifierT, ItemT>>();

            // The loop has no upper bound, so the provider must return null past the last item; an
            // item at index 0 that is null leaves the track empty.
            for (int index = 0;; index++) {
                ItemT item = (ItemT) durationGridProvider.impl_getItem(trackData.trackDataForAxis, index);
                if (item == null) {
                    break;
                }

                N4DurationItemData<TrackIdentifierT, ItemT> itemData = new N4DurationItemData<>();
                itemData.track = trackData;
                itemData.item = item;

                // Evaluate display config
                itemData.displayConfig = api.delegate.getDisplayConfigForItem(api, item);

                // Fetch label
                itemData.complexLabel = api.delegate.getLabelForItem(api, item);

                // Fetch duration
                TimeSpan timeSpan = durationGridProvider.impl_getTimeSpanForItem(trackData.trackDataForAxis, item, index);
                // A negative duration is clamped to zero by changing the TimeSpan that the
                // provider returned, in place, before the start and end times are read from it.
                if (timeSpan.getDuration().getValue().isNegative()) {
                    timeSpan.getDuration().setValue(FixedPoint6.fromLong(0));
                }
                itemData.timeSpan = timeSpan;
                itemData.startTimeMillies = calculateStartTimeFromTimeSpan(timeSpan);
                itemData.endTimeMillies = calculateEndTimeFromTimeSpan(timeSpan);

                trackItemData.add(itemData);
            }

            // Sort items in track by start time
            trackItemData.sort((a, b) -> Long.compare(a.startTimeMillies, b.startTimeMillies));

            // endTime is the latest end in the current block; Long.MIN_VALUE makes the first item
            // start a new block. Worked example with minutes: A 0-10, B 5-15, C 12-20. A opens
            // block 1 on lane 0 (end 10). B starts at 5 < 10 and finds no free lane, so it gets
            // lane 1 (count 2, end 15). C starts at 12 < 15, and lane 0's A ends at 10, so C
            // reuses lane 0 (end 20). All three get count 2.
            long endTime = Long.MIN_VALUE;
            int numElements = trackItemData.size();

            // Number of elements in current conflict block
            int elementCountInCurrentBlock = 1;

            // Current conflict block index
            int blockIndex = 0;

            // Maximum count of neighbouring conflicts
            int maxBlockNeighbours = 0;

            // Index of first element in current conflict block
            int firstElementInBlock = -1;

            for (int index = 0; index < numElements; index++) {
                N4DurationItemData<TrackIdentifierT, ItemT> itemData = trackItemData.get(index);

                // Does this item conflict with its predecessors?
                if (itemData.startTimeMillies < endTime) {
                    // Indexed by lane: sorted order means later items overwrite earlier ones in
                    // the same lane, so each slot holds the lane's latest-ending item. Every lane
                    // below elementCountInCurrentBlock has been given at least once, so no slot is
                    // null.
                    N4DurationItemData<TrackIdentifierT, ItemT>[] dummyIndex = new N4DurationItemData[elementCountInCurrentBlock];

                    // Place all elements in current block into dummy array
                    for (int i = firstElementInBlock; i < index; i++) {
                        N4DurationItemData<TrackIdentifierT, ItemT> data = trackItemData.get(i);
                        dummyIndex[data.index] = data;
                    }

                    // Find an unused display index
                    boolean foundIndex = false;
                    for (int dummyIndex2 = 0; dummyIndex2 < elementCountInCurrentBlock; dummyIndex2++) {
                        N4DurationItemData<TrackIdentifierT, ItemT> data = dummyIndex[dummyIndex2];

                        // Does the element displayed at the index conflict?
                        if (itemData.startTimeMillies < data.endTimeMillies) {
                            continue;
                        }

                        // Use that index!
                        itemData.index = data.index;
                        itemData.blockIndex = blockIndex;

                        // Keeps the block open for as long as any member still runs.
                        if (itemData.endTimeMillies > endTime) {
                            endTime = itemData.endTimeMillies;
                        }

                        foundIndex = true;

                        break;
                    }

                    // Extend the conflict block
                    if (!foundIndex) {
                        // No lane is free, so a new lane is added at the next index and the block
                        // grows by one.
                        itemData.index = elementCountInCurrentBlock;
                        itemData.blockIndex = blockIndex;

                        if (itemData.endTimeMillies > endTime) {
                            endTime = itemData.endTimeMillies;
                        }

                        elementCountInCurrentBlock++;

                        if (elementCountInCurrentBlock > maxBlockNeighbours) {
                            maxBlockNeighbours = elementCountInCurrentBlock;
                        }
                    }

                    // Skips the new-block code below; overlapping items never close the current
                    // block.
                    continue;
                }

                // An item that does not overlap closes the previous block, so that block's final
                // lane count is written onto every member; firstElementInBlock is -1 only before
                // the first item.
                if (firstElementInBlock >= 0) {
                    // Fill max entry on all elements in current conflict block
                    for (int i = firstElementInBlock; i < index; i++) {
                        trackItemData.get(i).count = elementCountInCurrentBlock;
                    }
                }

                // Begin a new block and place the current element into it
                blockIndex++;
                // blockIndex is incremented before use, so the first block is 1 and every block
                // gets a distinct number that the view-creation loop uses to find block
                // boundaries.
                itemData.index = 0;
                itemData.blockIndex = blockIndex;
                endTime = itemData.endTimeMillies;
                elementCountInCurrentBlock = 1;
                firstElementInBlock = index;
            }

            // Fill max entry on all elements in current conflict block
            if (firstElementInBlock >= 0) {
                // Fill max entry on all elements in current conflict block
                for (int i = firstElementInBlock; i < numElements; i++) {
                    // The last block is never closed by a later item, so its count is written
                    // here; with no items firstElementInBlock stays -1 and nothing is written.
                    trackItemData.get(i).count = elementCountInCurrentBlock;
                }
            }

            // Views for this track in sorted order; a conflict block adds one entry for all of its
            // items.
            ArrayList<N4DurationGridElementView<TrackIdentifierT, ItemT>> views = new ArrayList<>();

            // Create {@link View}s for analyzed data
            for (int index = 0; index < numElements; index++) {
                N4DurationItemData<TrackIdentifierT, ItemT> itemData = trackItemData.get(index);

                // Blocks are contiguous runs in sorted order, so the first member met here starts
                // its block. For example, with trackResolution 2 a block whose items need 3 lanes
                // collapses into one conflict-block view, while a block of 2 lanes keeps one view
                // per item.
                if (itemData.count > trackResolution) {
                    ArrayList<N4DurationItemData<TrackIdentifierT, ItemT>> conflictItemData = new ArrayList<>();
                    ArrayList<ItemT> items = new ArrayList<>();

                    // Conflict block
                    int blockIndex2 = itemData.blockIndex;
                    DateTime blockStart = itemData.timeSpan.getStart();
                    // Sorting by start makes the first member's start the block's start; the end
                    // is the largest end among the members, found below.
                    long blockStartTime = itemData.startTimeMillies;
                    long blockEndTime = itemData.endTimeMillies;
                    conflictItemData.add(itemData);
                    items.add(itemData.item);

                    // Advances the outer index as well, so members taken into the conflict block
                    // are not visited again by the outer loop.
                    for (; (index + 1) < numElements; ) {
                        N4DurationItemData<TrackIdentifierT, ItemT> nextItemData = trackItemData.get(index + 1);

                        if (blockIndex2 != nextItemData.blockIndex) {
                            break;
                        }

                        if (nextItemData.endTimeMillies > blockEndTime) {
                            blockEndTime = nextItemData.endTimeMillies;
                        }

                        conflictItemData.add(nextItemData);
                        items.add(nextItemData.item);

                        index++;
                    }

                    // Convert to relative duration
                    Object trackIdentifier = itemData.track.trackDataForAxis.trackIdentifier;
                    // The block length goes in whole seconds; integer division drops any leftover
                    // milliseconds.
                    TimeSpan blockDuration = new TimeSpan(blockStart,
                            new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromLong((blockEndTime - blockStartTime) / 1000L)));

                    DurationGridConflictBlockInfo conflictBlockInfo = api.delegate.getConflictBlockInfoForItems(api, trackIdentifier,
                            blockDuration, items);

                    N4ConflictBlockView<TrackIdentifierT, ItemT> view;

                    // display conflict block {@link View}
                    view = new N4ConflictBlockView<>(context, !trackFocussed);
                    view.setData(api, (TrackIdentifierT) trackIdentifier, blockDuration, blockStartTime, blockEndTime, items, conflictItemData, conflictBlockInfo);
                    // Clicks on the block come back to onActionClick, which lets the block view
                    // run its own handler.
                    view.setOnActionClickListener(this);
                    views.add(view);
                    addView(view);
                } else {
                    N4DurationItemView<TrackIdentifierT, ItemT> contentView;

                    // display item in {@link View}
                    contentView = new N4DurationItemView<TrackIdentifierT, ItemT>(context);
                    contentView.setItemData(itemData);
                    contentView.setAPI(itemData.displayConfig, itemData.complexLabel, api.itemLabelConfig);
                    contentView.setOnActionClickListener(this);
                    // Whether the item responds to activation is decided per item by the delegate.
                    contentView.setActionable(api.delegate.canActivateItem(api, itemData.item));
                    views.add(contentView);
                    addView(contentView);
                }
            }

            // onMeasure adds one track width per list, so the position of a list here decides
            // which track band its views fall in.
            elementViews.add(views);
        }
    }

    /**
     * Converts seconds to pixel
     * 
     * @param timeUnitInSeconds
     *            Base unit time interval in {@link UnitOfTime#SECONDS seconds}
     * @return Pixel representation of given seconds
     */
    private static long calculatePixelFromSeconds(long seconds, long timeUnitInSeconds, long timeUnitSizeInPixel, long timeUnitGapInPixel) {
        // Each whole time unit adds its pixel size plus one grid-line gap, and the leftover
        // seconds are scaled within a unit without a gap. Example: unit 3600 s, size 100 px, gap 1
        // px, 5400 s gives 1*100 + 1*1 + 100*1800/3600 = 151 px. timeUnitInSeconds must be
        // positive.
        long unitSeconds = seconds / timeUnitInSeconds;
        long unitPixel = unitSeconds * timeUnitSizeInPixel + unitSeconds * timeUnitGapInPixel
                + timeUnitSizeInPixel * (seconds % timeUnitInSeconds) / timeUnitInSeconds;

        return unitPixel;
    }

    /**
     * Sizes the whole area from the column and row counts, then works per track in two passes: the
     * first stores offsets and lengths along the time axis on each element, and the second splits
     * the track among lanes and measures each child exactly.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get reference to grid view's properties that we need
        N4DurationGridView<TrackIdentifierT, ItemT> gridView = getGridView();
        N4DurationItemType itemConfig = gridView.getDurationItemConfig();
        N4ConflictBlockType conflictBlockConfig = gridView.getConflictBlockConfig();
        int baseRowHeight = gridView.getHorizontalGridLineThickness();
        int baseColumnWidth = gridView.getVerticalGridLineThickness();
        int columnWidth = gridView.getColumnWidth();
        int columnCount = getColumnCount();
        int rowCount = getRowCount();
        int rowHeight = gridView.getRowHeight();

        // Calculate total size of content area
        m_contentAreaWidth = columnCount * columnWidth + (columnCount - 1) * baseColumnWidth;
        // Grid lines lie only between cells, so n cells have n-1 gaps; for example 3 columns of
        // 200 px with 1 px lines give 3*200 + 2*1 = 602 px.
        m_contentAreaHeight = rowCount * rowHeight + (rowCount - 1) * baseRowHeight;

        // Reserve space across the track when time unit shards can be activated
        int timeUnitShardWidthReduction = gridView.getAPI().timeUnitShardsCanBeActivated ? getViewOptions().scaleStandardPixelValue(48) : 0;

        // Get more properties that we need
        boolean trackFocussed = gridView.isTrackFocussed();
        // Number of shards each time unit is split into.
        int durationResolution = gridView.getTimeResolution();

        DateTime startTime = gridView.getStartTime();
        DateTime endTime = gridView.getEndTime();
        long startTimeMillies = startTime.toTimeInMillis();
        long endTimeMillies = endTime.toTimeInMillis();
        // With tracks as columns time runs down the rows, so the gaps between time units are the
        // horizontal grid lines; otherwise they are the vertical lines.
        long timeUnitGapInPixel = trackFocussed ? baseRowHeight : baseColumnWidth;
        long timeUnitSizeInPixel = gridView.getTimeUnitSizeInPixel();
        long timeUnitInSeconds = gridView.getTimeUnitInSeconds();
        // Integer division; for example a 3600 s unit with resolution 4 gives 900 s shards.
        long timeUnitShardInSeconds = timeUnitInSeconds / durationResolution;
        int ownSize = trackFocussed ? columnWidth : rowHeight;
        // Children are narrower than the track by the width reserved when shards can be activated.
        int childSize = ownSize - timeUnitShardWidthReduction;
        int trackOffset = trackFocussed ? baseColumnWidth : baseRowHeight;
        int currentTrackOffset = 0;

        // Layout views inside content
        for (ArrayList<N4DurationGridElementView<TrackIdentifierT, ItemT>> trackViews : m_elementViews) {
            for (N4DurationGridElementView<TrackIdentifierT, ItemT> view : trackViews) {
                long elementStartTime = view.getStartTimeMillies();
                long offset = 0;

                if (elementStartTime > startTimeMillies) {
                    // Elements starting at or before the grid start keep offset 0, so their
                    // leading part is clipped.
                    offset = calculatePixelFromSeconds((elementStartTime - startTimeMillies) / 1000L, timeUnitInSeconds, timeUnitSizeInPixel,
                            timeUnitGapInPixel);
                }

                long elementEndTime = view.getEndTimeMillies();

                // Clips the element so it ends no later than the grid end.
                if (elementEndTime > endTimeMillies) {
                    elementEndTime = endTimeMillies;
                }

                // Both ends are measured from the grid start and then subtracted. With the numbers
                // used above, an element from 1800 s to 5400 s gives offset 50 px and end 151 px,
                // so its length is 101 px, one grid-line gap included.
                long duration = (elementEndTime - startTimeMillies) / 1000L;
                long size = calculatePixelFromSeconds(duration, timeUnitInSeconds, timeUnitSizeInPixel, timeUnitGapInPixel);

                view.setOffset(offset);
                view.setSize(size - offset);
                view.setTrackOffset(currentTrackOffset);
                view.setTrackSize(childSize);
                // Compares the element's visible length against the length of one shard.
                view.setOnlySingleTimeUnitShard((elementEndTime - Math.max(elementStartTime, startTimeMillies)) / 1000L <= timeUnitShardInSeconds);
                // Elements whose block has more than one lane take only part of the track width.
                view.setOnlyPartialTrack(view.getCount() > 1);

                // Apply updated config
                if (view instanceof N4DurationItemView<?, ?>) {
                    ((N4DurationItemView<TrackIdentifierT, ItemT>) view).updateConfig(itemConfig);
                } else if (view instanceof N4ConflictBlockView<?, ?>) {
                    // Conflict blocks get the item config as well as their own config.
                    N4ConflictBlockView<TrackIdentifierT, ItemT> trackView = (N4ConflictBlockView<TrackIdentifierT, ItemT>) view;

                    trackView.setDurationItemConfig(itemConfig);
                    trackView.updateConfig(conflictBlockConfig);
                }
            }

            // The second pass divides childSize evenly among the lanes of each element's block.
            for (N4DurationGridElementView<TrackIdentifierT, ItemT> view : trackViews) {
                int size = (int) view.getSize();
                int trackSize = view.getTrackSize();
                int trackCount = view.getCount();
                int offset = view.getTrackOffset();
                int index = view.getIndex();

                if (trackCount > 1) {
                    // The remainder pixels go one each to the lowest lanes. Example: trackSize
                    // 100, count 3 gives 33 px per lane and remainder 1, so lane 0 is at 0 with
                    // width 34, lane 1 at 34 with width 33, and lane 2 at 67 with width 33,
                    // filling all 100 px.
                    int partialTrackRemainder = trackSize % trackCount;
                    int partialTrackSize = trackSize / trackCount;
                    offset += index * partialTrackSize + Math.min(index, partialTrackRemainder);

                    if (view.getIndex() < partialTrackRemainder) {
                        partialTrackSize++;
                    }

                    trackSize = partialTrackSize;
                }

                // Stored for onLayout, which reads it as the cross-track position.
                view.setRealTrackOffset(offset);

                // EXACTLY forces the child to the computed size whatever it asks for.
                int trackMeasureSpec = MeasureSpec.makeMeasureSpec(trackSize, MeasureSpec.EXACTLY);
                int sizeMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);

                // measure takes width first, so the specs are swapped to match the orientation.
                if (trackFocussed) {
                    view.getView().measure(trackMeasureSpec, sizeMeasureSpec);
                } else {
                    view.getView().measure(sizeMeasureSpec, trackMeasureSpec);
                }
            }

            // Moves to the next track band: one track's width plus the grid line between tracks.
            currentTrackOffset += ownSize + trackOffset;
        }

        // resolveSize lets the parent's constraints override the computed content size.
        super.setMeasuredDimension(resolveSize(m_contentAreaWidth, widthMeasureSpec), resolveSize(m_contentAreaHeight, heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Uses only the offsets stored during the last onMeasure, so a layout without a preceding
        // measure places children by stale values.
        boolean trackFocussed = getGridView().isTrackFocussed();

        for (ArrayList<N4DurationGridElementView<TrackIdentifierT, ItemT>> trackViews : m_elementViews) {
            for (N4DurationGridElementView<TrackIdentifierT, ItemT> view : trackViews) {
                int viewLeft;
                int viewTop;

                if (trackFocussed) {
                    viewLeft = view.getRealTrackOffset();
                    viewTop = (int) view.getOffset();
                } else {
                    viewLeft = (int) view.getOffset();
                    viewTop = view.getRealTrackOffset();
                }

                layoutChild(view.getView(), viewLeft, viewTop);
            }
        }

        // The base layout runs after the children are placed.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer-index bits, so multi-touch variants compare as their base
        // action.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                m_handleTouchClick = true;
                break;
            case MotionEvent.ACTION_UP:
                if (m_handleTouchClick) {
                    m_handleTouchClick = false;
                    // Only a handled tap is consumed; otherwise the event goes on to the base
                    // handling.
                    if (handleTouchUp(event)) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                m_handleTouchClick = false;
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Hit-tests against child bounds in content coordinates, left and top inclusive, right and
     * bottom exclusive.
     */
    private boolean findView(int x, int y) {
        // Check if any view is visible under the given position
        for (int index = 0, count = getChildCount(); index < count; index++) {
            View view = getChildAt(index);

            if ((x < view.getLeft()) || (x >= view.getRight()) || (y < view.getTop()) || (y >= view.getBottom())) {
                continue;
            }

            return true;
        }

        return false;
    }

    private boolean handleTouchUp(MotionEvent event) {
        N4DurationGridView<TrackIdentifierT, ItemT> gridView = getGridView();
        DurationGrid api = gridView.getAPI();

        if ((api == null) || !api.emptyTimeUnitShardsCanBeActivated) {
            return false;
        }

        // Adds the scroll offset to turn view coordinates into content coordinates, the same space
        // as the child bounds.
        float scaledPixelX = event.getX() + getScrollX();
        float scaledPixelY = event.getY() + getScrollY();

        // Don't handle if any view is under the position
        if (findView((int) scaledPixelX, (int) scaledPixelY)) {
            return false;
        }

        int baseRowHeight = gridView.getHorizontalGridLineThickness();
        int baseColumnWidth = gridView.getVerticalGridLineThickness();

        // Total width of column
        int cellWidth = gridView.getColumnWidth() + baseColumnWidth;
        int columnCount = getColumnCount();
        int rowCount = getRowCount();

        // Total height of row
        int cellHeight = gridView.getRowHeight() + baseRowHeight;
        // Each cell's stride includes the grid line after it; for example, with a 201 px stride, x
        // = 450 falls in column 2.
        int unscaledCellX = (int) (scaledPixelX / cellWidth);
        int unscaledCellY = (int) (scaledPixelY / cellHeight);

        // Taps beyond the last row or column, or at negative coordinates, are ignored.
        if ((unscaledCellX < 0) || (unscaledCellX >= columnCount) || (unscaledCellY < 0) || (unscaledCellY >= rowCount)) {
            return false;
        }

        // Are tracks laid out as columns?
        boolean trackFocussed = gridView.isTrackFocussed();
        int durationResolution = gridView.getTimeResolution();
        ArrayList<N4DurationGridView.N4TrackData<TrackIdentifierT>> trackData = gridView.getTrackData();
        ArrayList<N4DurationGridView.N4DurationData> durationData = gridView.getDurationData();
        N4DurationGridView.N4TrackData<TrackIdentifierT> track;
        N4DurationGridView.N4DurationData duration;
        int index;

        if (trackFocussed) {
            // With tracks as columns the column picks the track and the row picks the time unit;
            // otherwise the roles swap.
            track = trackData.get(unscaledCellX);
            duration = durationData.get(unscaledCellY);
            // Splits the cell into durationResolution equal shards; for example, a 100 px cell
            // with resolution 4 has 25 px shards, so 60 px into the cell is shard 2.
            index = (int) ((scaledPixelY - cellHeight * unscaledCellY) / ((float) cellHeight / durationResolution));
        } else {
            track = trackData.get(unscaledCellY);
            duration = durationData.get(unscaledCellX);
            index = (int) ((scaledPixelX - cellWidth * unscaledCellX) / ((float) cellWidth / durationResolution));
        }

        // Calculate full duration and start time
        DateTime startTime = duration.timeUnitStart;
        // Shard length in whole seconds; with a 3600 s unit and resolution 4, shard 2 starts 1800
        // s after the unit start and lasts 900 s.
        long durationInSeconds = gridView.getTimeUnitInSeconds() / durationResolution;
        long startOffsetInSeconds = index * durationInSeconds;

        // Shard 0 starts with the unit itself, so no date arithmetic is needed.
        if (0 != startOffsetInSeconds) {
            startTime = startTime.addDuration(new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromLong(startOffsetInSeconds)));
        }

        TimeSpan duration2 = new TimeSpan(startTime, new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromLong(durationInSeconds)));
        Object trackIdentifier = track.trackDataForAxis.trackIdentifier;

        // Fire event
        api.delegate.handleEmptyAreaActivation(api, trackIdentifier, duration2);

        // The tap is consumed once the delegate has been told.
        return true;
    }

    /**
     * Returns the pixel position of dateTime along the time axis relative to the current scroll,
     * or -1 when there is no duration data or the time lies outside [first unit start, last unit
     * end). The scroll axis follows the trackFocussed argument, while the gap size follows the
     * grid's own orientation.
     */
    public int calculateTimePosition(DateTime dateTime, boolean trackFocussed, boolean snapToTimeUnit) {
        N4DurationGridView<TrackIdentifierT, ItemT> gridView = getGridView();
        ArrayList<N4DurationGridView.N4DurationData> durationData = gridView.getDurationData();

        if (durationData.size() == 0) {
            return -1;
        }

        // Get reference to grid view's properties that we need
        int baseRowHeight = gridView.getHorizontalGridLineThickness();
        int baseColumnWidth = gridView.getVerticalGridLineThickness();

        // Compute visible start and end time seconds
        long timeUnitInSeconds = gridView.getTimeUnitInSeconds();
        N4DurationGridView.N4DurationData firstData = durationData.get(0);
        N4DurationGridView.N4DurationData lastData = durationData.get(durationData.size() - 1);
        long startTimeSeconds = firstData.timeUnitStart.toTimeInMillis() / 1000L;
        // The visible range ends one full time unit after the start of the last unit.
        long endTimeSeconds = lastData.timeUnitStart.toTimeInMillis() / 1000L + timeUnitInSeconds;

        // Compute seconds from given date-time
        long timeSeconds = dateTime.toTimeInMillis() / 1000L;

        if (timeSeconds < startTimeSeconds) {
            // Position is before visible area
            return -1;
        }

        if (timeSeconds >= endTimeSeconds) {
            // Position is behind visible area
            return -1;
        }

        // Get more properties that we need
        long timeUnitGapInPixel = gridView.isTrackFocussed() ? baseRowHeight : baseColumnWidth;
        long timeUnitSizeInPixel = gridView.getTimeUnitSizeInPixel();

        long seconds = timeSeconds - startTimeSeconds;

        if (snapToTimeUnit) {
            // Snap to a time unit boundary
            long timeUnits = seconds / timeUnitInSeconds;

            // Times in the first unit are left as they are. Later ones snap back to the previous
            // unit's start when in the first half of a unit, and to the current unit's start
            // otherwise. With 3600 s units, 5000 s snaps to 0 and 6000 s snaps to 3600.
            if (timeUnits > 0) {
                // Step back one time unit when in the first half of the current one
                long time = seconds % timeUnitInSeconds;

                // Shifting right by one halves the unit length.
                if (time < (timeUnitInSeconds >> 1)) {
                    timeUnits--;
                }

                seconds = timeUnits * timeUnitInSeconds;
            }
        }

        // Fetch current scroll offset
        int scrollOffset = trackFocussed ? getScrollY() : getScrollX();

        // Subtracting the scroll makes the result relative to what is currently shown, so it can
        // be negative when that part is scrolled out.
        return (int) calculatePixelFromSeconds(seconds, timeUnitInSeconds, timeUnitSizeInPixel, timeUnitGapInPixel) - scrollOffset;
    }

    @Override
    protected N4Background getDefaultBackground() {
        // No default background is drawn for this area.
        return null;
    }

    @Override
    public void onSwipeStartDrag() {
        // A drag that starts after ACTION_DOWN must not count as a tap when the finger lifts.
        m_handleTouchClick = false;
    }

    @Override
    public void onActionClick(View view) {
        // Item views report activation through the delegate; conflict-block views run their own
        // handler.
        if (view instanceof N4DurationItemView) {
            N4DurationItemView<TrackIdentifierT, ItemT> itemView = (N4DurationItemView<TrackIdentifierT, ItemT>) view;
            ItemT item = itemView.getItem();
            DurationGrid api = getGridView().getAPI();

            // Fire event
            api.delegate.handleItemActivation(api, item);
        } else if (view instanceof N4ConflictBlockView) {
            N4ConflictBlockView<TrackIdentifierT, ItemT> blockView = (N4ConflictBlockView<TrackIdentifierT, ItemT>) view;

            blockView.callHandler();
        }
    }

    @Override
    public void onDrawBackground(N4Graphics graphics, Canvas canvas) {
        N4DurationGridView<TrackIdentifierT, ItemT> gridView = getGridView();
        DurationGrid api = gridView.getAPI();

        // Without a background delegate there is nothing to draw.
        if (api.backgroundDelegate == null) {
            return;
        }

        // Are tracks laid out as columns?
        boolean trackFocussed = gridView.isTrackFocussed();

        // Get reference to grid view's properties that we need
        int baseRowHeight = gridView.getHorizontalGridLineThickness();
        int baseColumnWidth = gridView.getVerticalGridLineThickness();

        int columnWidth = gridView.getColumnWidth();
        int rowHeight = gridView.getRowHeight();

        int ownSize = trackFocussed ? columnWidth : rowHeight;
        int trackOffset = trackFocussed ? baseColumnWidth : baseRowHeight;

        long timeUnitGapInPixel = trackFocussed ? baseRowHeight : baseColumnWidth;
        long timeUnitSizeInPixel = gridView.getTimeUnitSizeInPixel();
        long timeUnitInSeconds = gridView.getTimeUnitInSeconds();

        // Get more properties that we need
        DateTime startTime = gridView.getStartTime();
        DateTime endTime = gridView.getEndTime();
        // Despite the names these hold milliseconds; every difference below is divided by 1000
        // before it is turned into pixels.
        long startTimeInSeconds = startTime.toTimeInMillis();
        long endTimeInSeconds = endTime.toTimeInMillis();

        // The delegate is asked per track for backgrounds covering the whole visible span.
        Quantity<UnitOfTime> duration = gridView.getDurationQuantity();
        TimeSpan complexDuration = new TimeSpan(startTime, duration);

        int currentTrackOffset = 0;

        for (N4DurationGridView.N4TrackData trackData : gridView.getTrackData()) {
            // Get list of backgrounds
            List<DurationBackgroundDisplayConfig> backgrounds = api.backgroundDelegate.getBackgroundDisplayConfig(trackData.trackDataForAxis.trackIdentifier,
                    complexDuration);

            if ((backgrounds != null) && (backgrounds.size() > 0)) {
                // Construct background for each duration item
                for (DurationBackgroundDisplayConfig background : backgrounds) {
                    // Each background's drawable comes from the content-area config for its status
                    // level and highlight colour.
                    N4Background standardBackground = gridView.getContentAreaConfig(false, null, background.statusLevel, background.highlightColor)
                        .get_background();

                    // Compute start time, end time and duration relative to start time
                    TimeSpan duration2 = background.duration;
                    long offsetInSeconds = 0;
                    long startTimeInSeconds2 = calculateStartTimeFromTimeSpan(duration2);

                    if (startTimeInSeconds2 > startTimeInSeconds) {
                        // After conversion this variable holds a pixel offset; backgrounds
                        // starting at or before the grid start keep offset 0.
                        offsetInSeconds = calculatePixelFromSeconds((startTimeInSeconds2 - startTimeInSeconds) / 1000L, timeUnitInSeconds,
                                timeUnitSizeInPixel, timeUnitGapInPixel);
                    }

                    long endTimeInSeconds2 = calculateEndTimeFromTimeSpan(duration2);

                    if (endTimeInSeconds2 > endTimeInSeconds) {
                        endTimeInSeconds2 = endTimeInSeconds;
                    }

                    long durationInSeconds2 = (endTimeInSeconds2 - startTimeInSeconds) / 1000L;

                    // A background ending at or before the grid start has nothing visible, so it
                    // is skipped.
                    if (durationInSeconds2 <= 0) {
                        continue;
                    }

                    // Now holds the end position in pixels, so the drawn length is this value
                    // minus the start offset, as in onMeasure.
                    durationInSeconds2 = calculatePixelFromSeconds(durationInSeconds2, timeUnitInSeconds, timeUnitSizeInPixel, timeUnitGapInPixel);

                    // Calculate relative position
                    int top, left, w, h;

                    // Tracks as columns draw the background down the column; otherwise it runs
                    // along the row.
                    if (trackFocussed) {
                        w = ownSize;
                        h = (int) (durationInSeconds2 - offsetInSeconds);
                        top = (int) offsetInSeconds;
                        left = currentTrackOffset;
                    } else {
                        h = ownSize;
                        w = (int) (durationInSeconds2 - offsetInSeconds);
                        top = currentTrackOffset;
                        left = (int) offsetInSeconds;
                    }

                    // Draw background
                    drawBackground(graphics, standardBackground, left, top, w, h);
                }
            }

            // Moves to the next track band by the track size plus the separating grid line,
            // matching onMeasure.
            currentTrackOffset += ownSize + trackOffset;
        }
    }

    @Override
    public boolean isColumnGroupEnd(int column) {
        // Duration content has no column groups.
        return false;
    }

    @Override
    public boolean isRowGroupEnd(int row) {
        // Duration content has no row groups.
        return false;
    }

}
