/*
 * Shows a band of item views centred on a current input option, with the handler's previous
 * options filling the views before the middle and its next options filling the views after it.
 * setSupportedItemSizes fixes the band length, and internalUpdateItemViews builds the views plus
 * one hidden view at each end. updateContent then fills them. Drags through N4SwipeHelper,
 * mouse-wheel scrolls and clicks on side items all turn into a signed distance for doSwipe, which
 * moves the current option through onCurrentItemChanged and sets a frame of the per-direction
 * morph animation. A decelerating flying animation finishes each move, and its reset runs
 * doEndSwipe, which commits the last reported option and refills the views.
 */
package com.n4.framework.view.input;

import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.n4.framework.animation.N4Animation;
import com.n4.framework.animation.transformation.N4Transformation;
import com.n4.framework.animation.transformation.N4ViewAlphaTransformation;
import com.n4.framework.animation.transformation.N4ViewScrollOffsetXTransformation;
import com.n4.framework.animation.transformation.N4ViewScrollOffsetYTransformation;
import com.n4.framework.animation.transformation.N4ViewTransformationSet;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionBandType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestUniversalGridViewContextInfo;
import com.n4.framework.view.N4SwipeHandler;
import com.n4.framework.view.N4SwipeHelper;
import com.n4.framework.view.N4SwipeInitValues;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.input.selection.N4InputOption;

public abstract class N4SelectionBandView extends N4FlowLayout implements N4SwipeHandler, View.OnClickListener {

	public N4SelectionBandView(Context context) {
		super(context);
		
	}
	
	/**
	 * When true, the middle view is drawn preselected, and a click or the start of a drag first
	 * reports the middle view's option to the handler.
	 */
	private boolean m_preselected;
	private int m_line;
	private N4SelectionBandHandler m_handler;
	/**
	 * Index 0 is the size of the middle item and index k the size of the items k positions away
	 * from it; entries equal to the hidden end-item size are not counted.
	 */
	private long[] m_supportedItemSizes;
	private boolean m_horizontal;
	/**
	 * Always odd, because it is derived as (counted sizes - 1) * 2 + 1.
	 */
	private int m_visibleItems;
	/**
	 * Visible views sit at 1..m_visibleItems, the hidden end views at 0 and length-1, so length>>1
	 * is the middle; for 5 visible items the length is 7 and the middle index is 3.
	 */
	private N4SelectionBandItemView[] m_views;
	/**
	 * Option the views were last filled from; internalUpdateViewContent skips refilling while it
	 * is unchanged, unless forced.
	 */
	private N4InputOption<Object> m_lastCurrInputOption;
	/**
	 * Option last passed to onSelectionBandAction, which prevents repeated reports; doEndSwipe
	 * makes it the current option.
	 */
	private N4InputOption<Object> m_lastCurrChangedInputOption;
	private N4InputOption<Object> m_currInputOption;	// cur option in the middle
	/**
	 * View created at the middle position by internalUpdateItemViews; it is the only view that
	 * receives the preselected state.
	 */
	private N4SelectionBandItemView m_currItemView;

	public void setSelectionBandHandler(N4SelectionBandHandler handler) {
		m_handler = handler;
	}

	public N4SelectionBandHandler getSelectionBandHandler() {
		return m_handler;
	}
	
	public void onPreselectionChanged() {
		if (m_currItemView != null)
			m_currItemView.setPreselected(isPreselected());
	}

	/**
	 * Only a real change triggers onPreselectionChanged.
	 */
	public void setPreselection(boolean value) {
		if (m_preselected != value) {
			m_preselected = value;
			onPreselectionChanged();
		}
	}

	public boolean isPreselected() {
		return m_preselected;
	}

	public void setLine(int value) {
		m_line = value;
	}
	
	public int getLine() {
		return m_line;
	}
	
	public abstract N4SelectionBandItemView onCreateItemView();
	
	public abstract void onFillItemView(N4SelectionBandItemView itemView, N4InputOption<Object> inputOption);
	
	public abstract void onAddTransformations(N4Animation animation, N4SelectionBandItemView oldView, N4SelectionBandItemView newView);

	/**
	 * The check compares references, so passing the same array with changed contents does not
	 * rebuild anything.
	 */
	public void setSupportedItemSizes(long[] value) {
		if (m_supportedItemSizes == value)
			return;
		
		// count the sizes that are not the hidden size state
		int items = 0;
		for (long flags : value)
			if (flags != 5497558138880L)
				items++;
		
		m_supportedItemSizes = value;
		
		// Example: three counted sizes {A,B,C} give 5 visible items sized C,B,A,B,C; two counted
		// sizes give 3.
		m_visibleItems = (items - 1) * 2 + 1;
		
		// Does nothing until a handler is set, so set the handler before the sizes or call this
		// again later.
		internalUpdateItemViews();
	}

	public long[] getSupportedItemSizes() {
		return m_supportedItemSizes;
	}
	
	/**
	 * Integer.MIN_VALUE means unset; during a swipe it holds the measured gap between the first
	 * two visible views, so spacing stays fixed while item sizes animate.
	 */
	private int m_swipeInterchildSpacing = Integer.MIN_VALUE;

	/**
	 * Spacing declared by the box type, when it has property 11, wins; otherwise the frozen swipe
	 * gap applies, or 0 when none is set.
	 */
	@Override
	public int getInterChildSpacing(N4BoxType boxType, N4ViewOptions vctx, boolean gap) {
		if (boxType == null)
			return super.getInterChildSpacing(boxType, vctx, gap);
		// Assumes any non-null box type given to this layout is an N4SelectionBandType.
		N4SelectionBandType selectionBand = (N4SelectionBandType) boxType;
		if (selectionBand.has(11)) {
			int interChildSpacing = selectionBand.get_interChildSpacing();
			if (N4UIDLTypes.hasAnyUniversalGridFlags(interChildSpacing)) {
				// Gutter and unit widths are fetched from an ancestor once and cached; a failed
				// request is only logged, and the cached object is still used afterwards.
				if (reqUniGridInfo == null) {
					reqUniGridInfo = new N4RequestUniversalGridViewContextInfo();
					if (!N4ViewHelper.requestViewContextInfo(this, reqUniGridInfo))
						System.err.println("Cant't fetch gw/gu value from parent; default to 0");
				}
				interChildSpacing = N4UIDLTypes.calcUniveralGridValue(interChildSpacing, reqUniGridInfo.getGutterWidth(), reqUniGridInfo.getUnitWidth());
			}
			return gap ? vctx.scale(interChildSpacing) : vctx.scale(interChildSpacing);
		}
		else
			return m_swipeInterchildSpacing != Integer.MIN_VALUE ? m_swipeInterchildSpacing : 0;
	}
	
	/**
	 * Also records m_horizontal as a side effect; swipe, scroll and distance math all read it, so
	 * layout must run before any swipe.
	 */
	@Override
	public int getFlowDirection(N4BoxType boxType) {
		if (boxType == null)
			return super.getFlowDirection(boxType);
		N4SelectionBandType selectionBand = (N4SelectionBandType) boxType;
		if (selectionBand.get_orientation() == 1) {
			m_horizontal = false;
			return 1;
		}
		else {
			m_horizontal = true;
			return 3;
		}
	}
	
	/**
	 * Returns 4 only when a box type exists, no swipe gap is frozen and the type declares no
	 * spacing; otherwise 2.
	 */
	@Override
	public int getContentJustification(N4BoxType boxType) {
		return (boxType != null) && (m_swipeInterchildSpacing == Integer.MIN_VALUE) && !((N4SelectionBandType)boxType).has(11) ? 
				4 : 2;
	}
	
	/**
	 * Clearing both options makes internalUpdateContent ask the handler again, without reporting
	 * that option as a change.
	 */
	public void updateContent() {
		m_currInputOption = null;
		m_lastCurrChangedInputOption = null;
		internalUpdateContent();
	}
	
	/**
	 * Advances the index only when a child is kept, because removeViewAt shifts later children
	 * down; children of other types stay in place.
	 */
	private final void removeAllItemViews() {
		for (int i = 0; i < getChildCount(); ) {
			View child = getChildAt(i);
			if (child instanceof N4SelectionBandItemView) {
				((N4SelectionBandItemView)child).setOnActionClickListener(null);
				removeViewAt(i);
			}
			else
				i++;	
		}
	}
 
	/**
	 * Needs sizes and a handler, and silently does nothing without them.
	 */
	public void internalUpdateItemViews() {
		if ((m_supportedItemSizes == null) || (m_supportedItemSizes.length < 1))
			return;
		
		if (m_handler == null)
			return;
		
		removeAllItemViews();
		
		int itemCount = m_visibleItems;
		int middleItem = m_visibleItems >> 1;
		m_views = new N4SelectionBandItemView[itemCount + 2];
		for (int i = 0; i < itemCount; i++) {
			N4SelectionBandItemView itemView = onCreateItemView();
			if (i == middleItem) {
				m_currItemView = itemView;
				itemView.setPreselected(this.isPreselected());
			}
			else
				itemView.setPreselected(false);

			// Distance from the middle chooses the size: for 5 items, positions 0..4 take
			// sizes[2],[1],[0],[1],[2].
			int itemIndex = i - middleItem;
			if (itemIndex < 0)
				itemIndex = -itemIndex;
			
			itemView.setItemSizeState(m_supportedItemSizes[itemIndex]);
			itemView.setOnClickListener(this);
			addItem(itemView);
			
			// Offset by one to leave slot 0 for the hidden start view.
			m_views[i + 1] = itemView;
		}
		// hidden extra items at both ends, shown while swiping
		N4SelectionBandItemView item0 = onCreateItemView();
		item0.setItemSizeState(5497558138880L);
		item0.setViewVisibility(View.GONE);
		// Inserted at child index 0 so it precedes the visible items in flow order.
		addItem(item0, 0);
		m_views[0] = item0;
		N4SelectionBandItemView item2 = onCreateItemView();
		item2.setItemSizeState(5497558138880L);
		item2.setViewVisibility(View.GONE);
		addItem(item2);
		m_views[itemCount + 1] = item2;
		
    	// Refills only if an option is already known; on first build, updateContent fills the
    	// views later.
    	if (m_currInputOption != null)
    		internalUpdateViewContent(true);
	}
	
	/**
	 * The subclass renders first; an empty slot is left selectable, but onClick still ignores it
	 * because its option is null.
	 */
	private final void fillItemView(N4SelectionBandItemView itemView, N4InputOption<Object> inputOption) {
		onFillItemView(itemView, inputOption);
		itemView.setInputOption(inputOption);
		if (inputOption == null)
			itemView.setNotSelectable(false);
		else {
			itemView.setNotSelectable(!m_handler.isSelectionBandOptionSelectable(this, inputOption));
		}
	}
	
	/**
	 * Also called before any views exist; it then only caches the option, and the views are filled
	 * when they are built.
	 */
	private final void internalUpdateContent() {
		N4InputOption<Object> option = m_currInputOption;
		if (option == null) {
			option = m_handler.getSelectionBandCurrentOption(this);
			m_currInputOption = option;
			m_lastCurrChangedInputOption = option;
		}
				
		if (option == null)
			return;
		
		if (m_views == null)
			return;

		internalUpdateViewContent(true);
	}
	
	private final N4InputOption<Object> getInputOption(boolean prev, N4InputOption<Object> inputOption) {
		return prev ? m_handler.getSelectionBandPrevOption(this, inputOption) : m_handler.getSelectionBandNextOption(this, inputOption);
	}

	private boolean m_updateContentAfterSwipeAction;
	
	/**
	 * During onCurrentItemChanged inside doSwipe, it only records the request; doSwipe applies it
	 * afterwards.
	 */
	private final void internalUpdateViewContent(boolean updateContent) {
		if (m_inSwipeAction) {
			// will update view content as soon as the swipe end:
			m_updateContentAfterSwipeAction = updateContent;
			return;
		}
		
		int itemCount = m_views.length;
		N4InputOption<Object> currInputOption = m_currInputOption;
		
		int middleItem = itemCount >> 1;
		if (updateContent || (currInputOption != m_lastCurrInputOption)) {
			m_lastCurrInputOption = currInputOption;
			fillItemView(m_views[middleItem], currInputOption);

			N4InputOption<Object> optNext = currInputOption;
			// Walks outward in pairs while 2i < length, so for length 7 it fills slots 2/4, 1/5
			// and 0/6, including the hidden ends.
			for (int i = 1; (i << 1) < itemCount; i++) {
				// Once the handler returns null at the end of the options, every further slot on
				// that side gets null without calling the handler again.
				if (currInputOption != null) 
					currInputOption = getInputOption(true, currInputOption);

				fillItemView(m_views[middleItem - i], currInputOption);
				if (optNext != null)
					optNext = getInputOption(false, optNext);
				fillItemView(m_views[middleItem + i], optNext);
			}	
		}
	}

	/**
	 * Moves up to steps options and stops at the first null; returns the signed count moved, e.g.
	 * steps 3 with prev but only 2 earlier options gives -2.
	 */
	public int onCurrentItemChanged(int steps, boolean prev) {
		N4InputOption<Object> currInputOption = m_currInputOption;
		
		int retStep = 0;
		int addStep = prev ? -1 : 1;
		while (steps > 0) {
			N4InputOption<Object> inputOption = getInputOption(prev, currInputOption);
			if (inputOption == null)
				break;
			retStep += addStep;
			steps--;
			currInputOption = inputOption;
		}
		
		m_currInputOption = currInputOption;
		// Compares references, so the handler hears only about an option different from the one
		// last reported.
		if (m_lastCurrChangedInputOption != currInputOption) {
			m_lastCurrChangedInputOption = currInputOption;
			m_handler.onSelectionBandAction(this, currInputOption);
		}

		return retStep;
	}
	
	private N4Animation m_swipeAnimation;
	private float m_itemDistance; // the distance between center to neighbor, notice, it's half distance of that between the graph center
	
	/**
	 * Does nothing until the views exist; the morph pairs each view with the one direction slots
	 * away.
	 */
	private void createTransformationsAnimation(int direction) {
		if (m_views == null)
			return;
		int itemCount = m_views.length;
		int middleItem = itemCount >> 1;
		View firstItem = m_views[middleItem - 1];
		View secItem = m_views[middleItem];
		View thirdItem = m_views[1];
		View fourthItem = m_views[itemCount - 2];
		
		int itemPos, neighborPos, itemSize;
		if (m_horizontal) {
			itemPos = secItem.getLeft() + (secItem.getWidth() >> 1);
			neighborPos = firstItem.getLeft();
			itemSize = firstItem.getWidth();
		}
		else {
			itemPos = secItem.getTop() + (secItem.getHeight() >> 1);
			neighborPos = firstItem.getTop();
			itemSize = firstItem.getHeight();
		}
		// Averages the middle-to-neighbour centre gap with the mean centre gap from view 1 to view
		// length-2, adds 1 and halves: gaps 80 and 320/4 give (80+80+1)/2 = 80.5.
		m_itemDistance = (float)(itemPos - (neighborPos + (itemSize >> 1)) + 
				(m_horizontal ? 
						(((fourthItem.getLeft() + (fourthItem.getWidth() >> 1)) - 
								(thirdItem.getLeft() + (thirdItem.getWidth() >> 1))) / (itemCount - 3)) :
						(((fourthItem.getTop() + (fourthItem.getHeight() >> 1)) - 
								(thirdItem.getTop() + (thirdItem.getHeight() >> 1))) / (itemCount - 3))) + 1) / 2f;
		
		N4ViewOptions viewOptions = getViewOptions();
		
		m_swipeAnimation = new N4Animation();
		
		for (int i = 0; i < itemCount; i++) {
			N4SelectionBandItemView newView = m_views[i];
			int oldIndex = i - direction;
			N4SelectionBandItemView oldView = (oldIndex >= 0) && (oldIndex < itemCount) ? m_views[oldIndex] : null;
			if (oldView != null) {
				
				// The old view briefly takes the new view's selectable flag, so both are measured
				// in the same state; both flags are restored below.
				final boolean notSelectable = newView.isNotSelectable();
				
				boolean oldViewNotSelectable = oldView.isNotSelectable();
				oldView.setNotSelectable(notSelectable);
				
				onAddTransformations(m_swipeAnimation, newView, oldView);
				
				int newViewWidth = getChildWidth(newView, viewOptions, newView.getBoxConfig());
				int newViewHeight = getChildHeight(newView, viewOptions, newView.getBoxConfig());
				
				int oldViewWidth = getChildWidth(oldView, viewOptions, oldView.getBoxConfig());
				int oldViewHeight = getChildHeight(oldView, viewOptions, oldView.getBoxConfig());
				
				N4ViewTransformationSet viewSet = null;
				
				// Size morphing needs both sizes to be positive absolute values; fractional sizes
				// get no width transformation.
				if (!N4UIDLTypes.hasFractionalFlag(newViewWidth) && (newViewWidth > 0) && 
						!N4UIDLTypes.hasFractionalFlag(oldViewWidth) && (oldViewWidth > 0)) {
					viewSet = new N4ViewTransformationSet();
					// Runs a delta from 0 to the old view's width minus the new view's width;
					// getChildWidth adds the item's transformation width to its measured size.
					viewSet.addTransformation(new N4SelectionBandItemViewWidthTransformation(0, oldViewWidth - newViewWidth));
				}
				
				if (!N4UIDLTypes.hasFractionalFlag(newViewHeight) && (newViewHeight > 0) && 
						!N4UIDLTypes.hasFractionalFlag(oldViewHeight) && (oldViewHeight > 0)) {
					if (viewSet == null)
						viewSet = new N4ViewTransformationSet();
					viewSet.addTransformation(new N4SelectionBandItemViewHeightTransformation(0, oldViewHeight - newViewHeight));
				}
				
				if (viewSet != null) {
					viewSet.setTarget(newView);
					m_swipeAnimation.addTransformation(viewSet);
				}
				
				newView.setNotSelectable(notSelectable);
				oldView.setNotSelectable(oldViewNotSelectable);
			}
			else {
				// Views with no neighbour in this direction only fade from opaque to transparent.
				N4ViewTransformationSet viewSet = new N4ViewTransformationSet();
				viewSet.addTransformation(new N4ViewAlphaTransformation(1f, 0f));
				viewSet.setTarget(newView);
				m_swipeAnimation.addTransformation(viewSet);
			}
		}
		
		View sec = m_views[1];
		float halfItemSize = (float)(m_horizontal ? sec.getWidth() : sec.getHeight()) / 2f;
		
		// The band is scrolled by the half spacing less half of view 1's size, with the sign
		// following the direction.
		int scrollDistance = (int)(m_itemDistance - halfItemSize);
		if (direction < 0)
			scrollDistance = -scrollDistance;
		
		N4ViewTransformationSet scrollTransformation = new N4ViewTransformationSet();
		if (m_horizontal)
			scrollTransformation.addTransformation(new N4ViewScrollOffsetXTransformation(0, scrollDistance));
		else
			scrollTransformation.addTransformation(new N4ViewScrollOffsetYTransformation(0, scrollDistance));
		scrollTransformation.setTarget(this);
		m_swipeAnimation.addTransformation(scrollTransformation);
	}
	
	/**
	 * Adding the item's transformation width lets animated size changes take part in layout;
	 * getChildHeight does the same for height.
	 */
	@Override
	public int getChildWidth(N4ViewHandler child,N4ViewOptions vctx, N4BoxType type) {
		int viewWidth = super.getChildWidth(child, vctx, type);		
		return (child instanceof N4SelectionBandItemView) ? viewWidth + ((N4SelectionBandItemView)child).getTransformationWidth() : viewWidth;
	}
	
	@Override
	public int getChildHeight(N4ViewHandler child,N4ViewOptions vctx, N4BoxType type) {
		int viewHeight = super.getChildHeight(child, vctx, type);
		return (child instanceof N4SelectionBandItemView) ? viewHeight + ((N4SelectionBandItemView)child).getTransformationHeight() : viewHeight;
	}
	
	/**
	 * Last distance passed to doSwipe; scroll and touch-init resume from it when they break into a
	 * running flying animation.
	 */
	private float m_lastDistance;
	private float m_lastScrollDistance;	// change by onGenericMotionEvent
	private int m_swipedCurrItems;
	private int m_swipeDirection;
	
	private N4Animation m_swipeFlyingAnimation;
	/**
	 * Flying frames call doSwipe with start + ratio * m_swipeFlyingDistance, so the fling ends
	 * exactly at start + distance.
	 */
	private float m_swipeFlyingStartDistance;
	private float m_swipeFlyingDistance;
	private N4SelectionBandFlyingTransformation m_swipeFlyingTransformation;
	
	private N4SwipeHelper m_swipeHelper;
	
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		if (m_swipeHelper != null)
			m_swipeHelper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}
	
	/**
	 * Shift turns the vertical wheel into horizontal scroll; each wheel unit moves one eighth of
	 * the middle view's size.
	 */
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		if (((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) && (event.getAction() == MotionEvent.ACTION_SCROLL)) {
			if (m_currItemView != null) {
				float scrollX, scrollY;
				if ((event.getMetaState() & KeyEvent.META_SHIFT_ON) != 0) {
					scrollX = -event.getAxisValue(MotionEvent.AXIS_VSCROLL);
					scrollY = 0;
				}
				else {
					scrollX = -event.getAxisValue(MotionEvent.AXIS_HSCROLL);
					scrollY = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
				}
				
				scrollX *= (m_currItemView.getWidth() >> 3);
				scrollY *= (m_currItemView.getHeight() >> 3);
				
				float distance = m_horizontal ? scrollX : scrollY;
				
				// The first scroll sets up the swipe; later events stop the running fling without
				// a reset, so doEndSwipe does not run, and continue from m_lastDistance.
				if (m_swipeFlyingAnimation == null) {
					initSwipeValues();
					m_swipeFlyingAnimation = new N4Animation();
					m_swipeFlyingTransformation = new N4SelectionBandFlyingTransformation();
					m_swipeFlyingTransformation.setInterpolator(new DecelerateInterpolator());
					m_swipeFlyingAnimation.addTransformation(m_swipeFlyingTransformation);
					m_lastDistance = 0f;
					m_swipeFlyingStartDistance = 0f;
					createTransformationsAnimation(distance < 0f ? -1 : 1);
				}
				else {
					if (m_swipeFlyingAnimation.isRunning()) {
						m_swipeFlyingAnimation.setAutoResetAfterEnd(false);
						m_swipeFlyingAnimation.stop();
					}
					m_swipeFlyingStartDistance = m_lastDistance;
				}
				
				// The start terms cancel, so the result is the running scroll total plus the new
				// delta.
				distance = m_swipeFlyingStartDistance + (m_lastScrollDistance - m_swipeFlyingStartDistance) + distance;
				
				m_lastScrollDistance = distance;
				
				int direction;
				if (distance < 0) {
					distance = -distance;
					direction = -1;
				}
				else
					direction = 1;
				
				// A remainder of at least 3/4 of an item rounds up: with item distance 80, a total
				// of 130 gives 1 step and 140 gives 2.
				float realSteps = distance / m_itemDistance;
				int steps = (int)realSteps;
				if ((distance % m_itemDistance / m_itemDistance) >= (CURR_ITEM_CHANGE_LEVEL))
					steps++;

				steps *= direction;
				int s = steps - m_swipedCurrItems;
				
				m_swipeFlyingDistance = (steps * m_itemDistance) - m_swipeFlyingStartDistance;
				
				m_swipeFlyingAnimation.setDuration(205);
				m_swipeFlyingAnimation.setAutoResetAfterEnd(true);
				m_swipeFlyingAnimation.start();
			}
			
			return true;
		}
			
		return false;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (m_swipeHelper == null)
			m_swipeHelper = new N4SwipeHelper(this, this);
		
		if (m_swipeHelper.doInterceptTouchEvent(ev))
			return true;
		return super.onInterceptTouchEvent(ev);
	}
	
	/**
	 * A null result from the helper means the event is consumed even though the superclass also
	 * sees it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (m_swipeHelper == null)
			m_swipeHelper = new N4SwipeHelper(this, this);
		
		Boolean ret = m_swipeHelper.doTouchEvent(ev);
		if (ret == null) {
			super.onTouchEvent(ev);
			return true;
		}

		if (ret)
			return true;
			
		return super.onTouchEvent(ev);
		
	}
	
	@Override
	public int getAllowedSwipeDirection() {
		return this.m_horizontal ? 1 : 2;
	}
	
	/**
	 * Touching during a fling stops it without a reset and hands m_lastDistance to the helper, so
	 * the drag continues from the current position.
	 */
	@Override
	public void onSwipeTouchInit(N4SwipeInitValues initValues) {
		N4Animation swipeFlyingAnimation = m_swipeFlyingAnimation;
		if ((swipeFlyingAnimation != null) && swipeFlyingAnimation.isRunning()) {
			swipeFlyingAnimation.setAutoResetAfterEnd(false);
			swipeFlyingAnimation.stop();
			initValues.setInDragMode(true);
			if (m_horizontal)
				initValues.setHorizontalStartDistance(m_lastDistance);
			else
				initValues.setVerticalStartDistance(m_lastDistance);
		}
	}
	
	@Override
	public void onSwipeInit() {
	}
	
	private boolean m_inSwipeAction;
	
	/**
	 * Needs views already built; it freezes the current gap, shows both hidden ends so they can
	 * slide in, and marks the current option as already reported.
	 */
	private void initSwipeValues() {
		m_swipeDirection = 0;
		m_swipedCurrItems = 0;
		
		if (m_horizontal)
			m_swipeInterchildSpacing = m_views[2].getLeft() - m_views[1].getRight();
		else
			m_swipeInterchildSpacing = m_views[2].getTop() - m_views[1].getBottom();

		m_views[0].setViewVisibility(View.VISIBLE);
		m_views[m_views.length - 1].setViewVisibility(View.VISIBLE);
		m_lastCurrChangedInputOption = m_currInputOption;
	}

	@Override
	public void onSwipeStartDrag() {
		if (m_preselected)
			m_handler.onSelectionBandAction(this, m_currItemView.getInputOption());
		
		initSwipeValues();
	}

	@Override
	public void onSwipeDrag(float distanceX, float distanceY) {
		doSwipe(!m_horizontal ? distanceY : distanceX, false);
	}
	
	/**
	 * Fraction of an item past which a fling or scroll rounds up to the next item.
	 */
	private final static float CURR_ITEM_CHANGE_LEVEL = (float)3 / (float)4;

	/**
	 * A negative distance moves toward next options and a positive one toward previous ones; the
	 * animation is rebuilt whenever that direction flips.
	 */
	private void doSwipe(float distance, boolean endOfSwipe) {
		// Repeated or detached calls return early, leaving state and frame unchanged.
		if (distance == m_lastDistance)
			return;
		
		if (!isAttachedToWindow())
			return;
		
		m_lastDistance = distance;
		
		int direction;
		if (distance < 0) {
			distance = -distance;
			direction = 1;
		}
		else
			direction = -1;
		
		if ((m_swipeDirection != direction) || (m_swipeAnimation == null)) {
			if (m_swipeAnimation != null)
				m_swipeAnimation.reset();
			m_swipeDirection = direction;
			createTransformationsAnimation(m_swipeDirection);
		}
		
		// Example: item distance 80 and distance -200 give direction 1, delta 0.5 and steps 2;
		// with 1 item already swiped, the current option moves one more step forward.
		float delta = distance % m_itemDistance / m_itemDistance;
		int steps = (int)(distance / m_itemDistance) * direction;
		int steps2 = steps - m_swipedCurrItems;
		
		boolean needRefresh = false;
		boolean prev;
		if (steps2 < 0) {
			prev = true;
			steps2 = -steps2;
		}
		else
			prev = false;
		
		// Makes any refill requested by the handler during the step change wait until after the
		// step.
		m_inSwipeAction = true;
		int changedSteps;
		if ((steps2 != 0) && ((changedSteps = onCurrentItemChanged(steps2, prev)) != 0)) {
			m_swipedCurrItems += changedSteps;
			needRefresh = true;
		}
		m_inSwipeAction = false;
		
		if (needRefresh || m_updateContentAfterSwipeAction) {
			internalUpdateViewContent(m_updateContentAfterSwipeAction);
			m_updateContentAfterSwipeAction = false;
		}
		// If the band end kept the position short of the steps crossed, the frame stays at 0
		// instead of showing movement past the last option.
		m_swipeAnimation.directFrame(((steps - m_swipedCurrItems) != 0) ? 0f : delta);
	}

	/**
	 * Runs from the flying animation's reset; both ends are hidden before the forced refill from
	 * the committed option.
	 */
	private void doEndSwipe() {
		if (m_swipeAnimation != null)
			m_swipeAnimation.reset();
		m_swipeAnimation = null;
		m_swipeFlyingAnimation = null;
		m_swipeFlyingTransformation = null;
		m_swipeFlyingDistance = 0;
		m_swipeDirection = 0;
		m_swipedCurrItems = 0;
		m_lastDistance = 0;
		m_lastScrollDistance = 0;
		
		m_swipeInterchildSpacing = Integer.MIN_VALUE;

		// hide the extra items at both ends
		m_views[0].setViewVisibility(View.GONE);
		m_views[m_views.length - 1].setViewVisibility(View.GONE);
		
		m_currInputOption = m_lastCurrChangedInputOption;
		m_lastCurrInputOption = m_currInputOption;
		
		internalUpdateViewContent(true);
	}
	
	/**
	 * A velocity of 600 projects one extra item distance.
	 */
	private final static float SPEED_COEFFICIENT = 600f;
	
	/**
	 * Example: start 100, velocity 1200, item distance 80 give 100 + 160 = 260, which is 3 steps,
	 * so the fling covers 240 - 100 = 140 over 190 + 5 * |3 - swiped| ms.
	 */
	@Override
	public void onSwipeEndDrag(float distanceX, float velocityX, float distanceY,
			float velocityY, int flags, int pressedViewIndex) {
		float velocity = m_horizontal ? velocityX : velocityY;
		float startDistance = m_horizontal ? distanceX : distanceY;
		
		m_swipeFlyingStartDistance = startDistance;
		
		int direction;
		
		float distance = startDistance + velocity * (m_itemDistance / SPEED_COEFFICIENT);
		
		if (distance < 0) {
			distance = -distance;
			direction = -1;
		}
		else
			direction = 1;
		
		float realSteps = distance / m_itemDistance;
		int steps = (int)realSteps;
		if ((distance % m_itemDistance / m_itemDistance) >= (CURR_ITEM_CHANGE_LEVEL))
			steps++;

		steps *= direction;
		int s = steps - m_swipedCurrItems;
		if (s < 0)
			s = -s;
		
		m_swipeFlyingDistance = (steps * m_itemDistance) - m_swipeFlyingStartDistance;
		
		if (m_swipeFlyingAnimation == null) {
			m_swipeFlyingAnimation = new N4Animation();
			m_swipeFlyingTransformation = new N4SelectionBandFlyingTransformation();
			m_swipeFlyingTransformation.setInterpolator(new DecelerateInterpolator());
			m_swipeFlyingAnimation.addTransformation(m_swipeFlyingTransformation);
		}
		
		m_swipeFlyingAnimation.setDuration(190 + (s * 5));
		m_swipeFlyingAnimation.setAutoResetAfterEnd(true);
		m_swipeFlyingAnimation.start();
	}
	
	/**
	 * Every press position counts as inside the swipe area.
	 */
	@Override
	public boolean isSwipePositionInside(int pressedDowngX, int pressedDowngY,int pointerId) {
		return true;
	}
	
    /**
     * Ignores empty or not-selectable items; when preselected, it reports the middle option first
     * and then stops if the middle itself was clicked.
     */
    @Override
    public void onClick(View v) {
    	if ( !(v instanceof N4SelectionBandItemView))
    		return;
    	N4SelectionBandItemView itemView = (N4SelectionBandItemView) v;
    	if (itemView.isNotSelectable() || (itemView.getInputOption() == null)) {
    		return;
    	}
    	
		if (m_preselected)
			m_handler.onSelectionBandAction(this, m_currItemView.getInputOption());
		
		if (v == m_currItemView)
			return;
		
		int itemCount = m_views.length;
		int middleItem = itemCount >> 1;
		
		int itemIndex;
		for (itemIndex = 0; itemIndex < itemCount; ) {
			if (v == m_views[itemIndex])
				break;
			itemIndex++;
		}
		
		if (itemIndex >= itemCount)
			return;
		
		int direction;
		// Example: length 7 and clicked index 5 give offset -2, so the fling distance is -2 item
		// distances, which doSwipe turns into two next steps over 225 ms.
		int offset = middleItem - itemIndex;
		int steps = offset;
		if (steps < 0) {
			steps = -steps;
			direction = 1;
		}
		else
			direction = -1;
		
		initSwipeValues();
		
		createTransformationsAnimation(direction);
		
		float swipeFlyingDistance = m_itemDistance * offset;
		m_lastDistance = 0f;
		m_swipeFlyingStartDistance = 0f;
		m_swipeFlyingDistance = swipeFlyingDistance;
		
		if (m_swipeFlyingAnimation == null) {
			m_swipeFlyingAnimation = new N4Animation();
			m_swipeFlyingTransformation = new N4SelectionBandFlyingTransformation();
			m_swipeFlyingTransformation.setInterpolator(new DecelerateInterpolator());
			m_swipeFlyingAnimation.addTransformation(m_swipeFlyingTransformation);
		}
		
		m_swipeFlyingAnimation.setDuration(175 + (steps * 25));
		m_swipeFlyingAnimation.setAutoResetAfterEnd(true);
		m_swipeFlyingAnimation.start();
    }
    
    /**
     * Maps the eased ratio of each frame to a doSwipe distance; its reset ends the whole swipe
     * through doEndSwipe.
     */
    private class N4SelectionBandFlyingTransformation extends N4Transformation {

		public N4SelectionBandFlyingTransformation() {
		}

		@Override
		protected float applyInterpolation(float elapsedRatio) {
			return super.applyInterpolation(elapsedRatio);
		}

		@Override
		public void onReset() {
			doEndSwipe();
		}

		@Override
		public void onTransformation(float elapsedRatio) {
			doSwipe(m_swipeFlyingStartDistance + (elapsedRatio * m_swipeFlyingDistance), elapsedRatio == 1f);
		}
		
    }

}
