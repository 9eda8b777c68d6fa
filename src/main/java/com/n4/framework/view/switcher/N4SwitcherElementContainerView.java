/*
 * A flow layout that shows a switcher's tabs as item views, fitting as many as the width allows
 * and adding a "more" item whose popover lists the remaining tabs. A width change or
 * updateAllItems sets flags, and the next onMeasureChildren or preapreItems call rebuilds the
 * children through updateItems. updateItems clears the container and, when the parent body has a
 * bottom bar, pairs each item with a new bottom bar segment. Item views are kept in m_itemViews
 * and reused by index across rebuilds. Clicks on items, popover entries or the more item all
 * arrive at onActionClick, which forwards chosen tabs to the parent's switchToTab, while
 * switchCurrentItem marks the selection and maps any index at or past m_visibleItems to the more
 * item.
 */
package com.n4.framework.view.switcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig;
import com.n4.framework.uidl.generated.N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4ItemConfig;
import com.n4.framework.uidl.generated.N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4ItemConfig.N4ImageConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.popup.N4SystemOverlayListContentView;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListWithSelectionIndicationView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListGroupContainerView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListGroupView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4DividerView;

public class N4SwitcherElementContainerView<T> extends N4FlowLayout implements N4OnActionClickListener {
	
	/**
	 * Parent switcher that supplies the tabs, the min and max element widths, the fill callbacks,
	 * selectability and the current tab index.
	 */
	private N4SwitcherBaseView<T> m_switcherParentView;
	
	/**
	 * Measure spec sizes are never negative, so -1 guarantees that the first measure or prepare
	 * pass sees a width change.
	 */
	private int m_lastUpdateWidth = -1;
	
	/**
	 * Starts true so the first measure or prepare pass builds the items.
	 */
	private boolean m_updateElements = true;
	
	/**
	 * Item views indexed by tab position; the length equals the itemCount of the last updateItems
	 * call, and entries are reused by the next rebuild.
	 */
	private N4SwitcherItemView<T> m_itemViews[];
	
	/**
	 * Result of the last full-width calculation in preapreItems, kept so a change of the more-item
	 * requirement can trigger a rebuild.
	 */
	private boolean m_needMore = false; 
	
	/**
	 * Width given to every non-divider child through getDefaultChildWidth; WRAP_CONTENT in the
	 * fitting loop, the computed element width after preapreItems.
	 */
	private int m_itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
	
	/**
	 * Image size computed in preapreItems and read back by each N4SwitcherItemView for its image
	 * child, so all items share one image size.
	 */
	private int m_calcImageWidth;
	
	private int m_calcImageHeight;
	
	/**
	 * Count of tabs shown as item views; tab indices at or above it are reached through the more
	 * item and its popover.
	 */
	private int m_visibleItems = 0; 
	
	/**
	 * Created on first need and reused while a more item is needed; set to null by a rebuild that
	 * does not need it.
	 */
	private N4SwitcherMoreItemView m_moreItemView;
	
	/**
	 * Makes preapreItems rebuild the items even when the visible count and the need for the more
	 * item are unchanged.
	 */
	private boolean m_updateAllItems = false;
	
	/**
	 * When true, every tab is shown at the minimum element width and no more item is used.
	 */
	private boolean m_scrollableContent = false; 
	
	/**
	 * Set by onAfterFlowDirection during a measure pass when the content is larger than the
	 * measure size; read by the fitting loop in onMeasureChildren.
	 */
	private boolean m_tooManyItems = false;
	
	/**
	 * Optional info text child; removeAllItemViews adds it back after each clear.
	 */
	private N4StructuredTextBoxView m_infoTextView;
	
	public N4SwitcherElementContainerView(Context context, N4SwitcherBaseView<T> switcherParentView) {
		super(context);
		
		m_switcherParentView = switcherParentView;
	}


	/**
	 * Only marks the rebuild; the flags are read by the next onMeasureChildren or preapreItems
	 * call that follows the requested layout.
	 */
	public void updateAllItems() {
		requestLayout();		
		m_updateElements = true;
		m_updateAllItems = true;
	}
	
	public void setScrollable(boolean scrollable) {
		// update only if we have a different value
		
		if (m_scrollableContent != scrollable) {
			m_scrollableContent = scrollable;		
			
			// Switching mode changes both the item count and the item width, so a full rebuild is
			// requested.
			updateAllItems();
		}
	}
	
	public boolean isScrollable() {
		return m_scrollableContent;
	}
	
	/**
	 * Creates the info text view on first show and reuses it on later shows; hiding removes and
	 * forgets it, so the caller gets null back and a later show builds a new one.
	 */
	public N4StructuredTextBoxView showInfoTextView(boolean showInfoText) {
		if (showInfoText) {
			if (m_infoTextView == null) {
				m_infoTextView = new N4StructuredTextBoxView(getContext());
				addItem(m_infoTextView);
			}
		}
		else {
			if (m_infoTextView != null) {
				removeItem(m_infoTextView);
				m_infoTextView = null;
			}
		}
		
		return m_infoTextView;
	}

	
	// ===========================================================================================
	// Overrides
	// ===========================================================================================
	
	@Override
	public void onChildViewAdded(View parent, View child) {
		super.onChildViewAdded(parent, child);
		
		N4ViewHelper.addItemDividerHandling(this, child);
	}


	@Override
	public void onChildViewRemoved(View parent, View child) {
		super.onChildViewRemoved(parent, child);
		
		N4ViewHelper.removeItemDividerHandling(this, child);
	}


	@Override
	public int getDefaultChildWidth(N4ViewHandler child) {
		// Dividers keep the inherited width, while items, the more item and the info text all get
		// m_itemWidth.
		if (child instanceof N4DividerView == false) {
			return m_itemWidth;
		}

		return super.getDefaultChildWidth(child);
	}
	
	/**
	 * Read by N4SwitcherItemView.getChildWidth for its image child.
	 */
	public int getCalcImageWidth() {
		return m_calcImageWidth;
	}
	
	public int getCalcImageHeight() {
		return m_calcImageHeight;
	}
	
	// ===========================================================================================
	// Layout
	// ===========================================================================================
	
	@Override
	protected void onAfterFlowDirection(N4ViewOptions options, int measureSize, int autoSize, int contentSize, int overflowSize) {
		// here we can find out if we have more or less items
		m_tooManyItems = (contentSize > measureSize);
	}
	
	/**
	 * Rebuilds only for content-width layout: when not scrollable it starts with all tabs and no
	 * more item, measures, and while the content overflows drops one tab and adds the more item.
	 * For example, with 6 tabs where only 4 plus the more item fit, it tries 6, then 5 plus more,
	 * then 4 plus more and stops. If not even one item fits, the loop ends at zero with the last
	 * built state of 1 item plus more. The final super call measures whichever arrangement
	 * remains.
	 */
	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		
		// check if we have to rearrange our items due to less or more available space or new items
		
		int gotWidth = MeasureSpec.getSize(widthMeasureSpec);
		
		// if the available space changed
		if (m_lastUpdateWidth != gotWidth) {
			// Storing the width means a later pass with the same width skips the rebuild.
			m_lastUpdateWidth = gotWidth;
			m_updateElements = true;
		}
		
		
		if (m_updateElements == true) {
			
			// reset the update flag before the items are rebuilt
			m_updateElements = false;
			
			// When items do not size to content the flag is still cleared here, but no items are
			// built in this method.
			if (m_switcherParentView.isItemContentWidth()) {
				T tabs[] = m_switcherParentView.getTabs();
				
				// get tab count
				int tabCount = (tabs != null) ? tabs.length : 0;
				
				// not scrollable - fit the items into the available space
				if (m_scrollableContent == false) {
					// Items must size to their content here so the overflow check reflects their
					// real widths.
					m_itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
					
					if (tabCount != 0) {
						// let's try how many items and more button we can fit into the available space
						
						// start without a more button
						boolean needMore = false;
						
						// loop until we find the maximum items that fit into the available space
						// (we start with the max number of items and decrement on each turn)
						while (tabCount > 0) {
							// reset error flag
							m_tooManyItems = false;
							
							// update items
							updateItems(tabCount, needMore);
							
							// do the "measure" of the items
							super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
							
							// all items could be placed?
							if (m_tooManyItems == false) {
								// Leaves the arrangement that fitted in place for the final
								// measure below.
								break;
							}
							
							// reduce by one
							tabCount--;
							
							// we need now the more item
							needMore = true;
						}
					}
					else {
						// no tabs - show info text
						removeAllItemViews();
						
					}
				}
				else {
					// sliding is possible - we do not have to calculate rows
					updateItems(tabCount, false);
				}	
			}
		}	
		
		// do the "measure" of the items
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}
	
	
	/**
	 * Turns the measure specs into the padded content size and the inter-child spacing, then
	 * delegates; it returns early when the width is unchanged and no rebuild is pending.
	 */
	public void preapreItems(N4ViewOptions options, int widthMeasureSpec, int heightMeasureSpec) {
		// check if we have to rearrange our items due to less or more available space or new items
		int gotWidth = MeasureSpec.getSize(widthMeasureSpec);
		
		// if the available space changed
		if (m_lastUpdateWidth != gotWidth) {
			m_lastUpdateWidth = gotWidth;
			m_updateElements = true;
		}
		
		if (m_updateElements == false) {
			return;
		}				
		
		N4ElementContainerConfig config = (N4ElementContainerConfig) getBoxConfig();

		int margin[] = getMargin(options, config);
		
		// Indices 0 and 1 are subtracted from the width and 2 and 3 from the height; for example a
		// 400 px spec with margins 8 and 8 and padding 4 and 4 leaves 376 px.
		int measureWidth = MeasureSpec.getSize(widthMeasureSpec) - (margin[0] + margin[1]);
		int measureHeight = MeasureSpec.getSize(heightMeasureSpec) - (margin[2] + margin[3]);
		
		int padding[] = getPadding(options, config);
		
		int paddedMeasureWidth = measureWidth - (padding[0] + padding[1]);
		int paddedMeasureHeight = measureHeight - (padding[2] + padding[3]);
		
		int flowDirection = getFlowDirection(config);
		// Only flow direction values 3 and 4 are treated as horizontal here.
		boolean horizontal = ((flowDirection == 3) || 
						(flowDirection == 4));
		
		int interChildSpacing = getInterChildSpacing(config, options, horizontal);

		preapreItems(options, paddedMeasureWidth, paddedMeasureHeight, interChildSpacing, horizontal);
	}

	/**
	 * Derives the element width, the visible item count and the need for a more item from the min
	 * and max element widths and the per-item spacing, then the shared image size, and rebuilds
	 * the items only when the count or the more-item need changed or a full update was requested.
	 */
	public void preapreItems(N4ViewOptions options, int measureWidth, int measureHeight, int interChildSpacing, boolean horizontal) {

		N4ElementContainerConfig config = (N4ElementContainerConfig) getBoxConfig();

		// get tab count
		T tabs[] = m_switcherParentView.getTabs();
		int tabCount = (tabs != null) ? tabs.length : 0;
		
		int minWidth = m_switcherParentView.getMinElementWidth();
		int actElementWidth = 0; 
		int maxElementWidth = m_switcherParentView.getMaxElementWidth();		

		// double the spacing is used here as we have to take margin and spacing into account						
		int totalMargin = interChildSpacing + interChildSpacing;
		// A minimum width of 0 is replaced by 1, keeping the divisor of the element count above
		// zero when the margins are zero as well.
		int minElementWidthForCalc = (minWidth == 0) ? 1 : minWidth;
		int visibleItems = 0;
		
		// calculate the available width for an item
		if (tabCount > 0) {			
			boolean needRefresh = false;
			boolean needMore = false;
			
			N4ItemConfig itemConfig = config.get_Item();
			int itemPadWidth = 0;
			
			if (itemConfig != null) {
				int margin[] = getMargin(options, itemConfig);
			
				// Item margins add to the per-item overhead used in the division below.
				totalMargin += margin[0] + margin[1];
					
				int padding[] = getPadding(options, itemConfig);
					
				// Item horizontal padding is subtracted from the element width before the image
				// width is computed.
				itemPadWidth = padding[0] + padding[1];
			}
			
			// full items
			if (m_scrollableContent == false) {
				// In fitting mode each item also pays for one divider including its margin.
				totalMargin += getChildWidthFromConfigWithMargin(options, config.get_Divider());
				
				// Less room than one minimum element: all tabs are shown at the minimum width, and
				// m_needMore and m_visibleItems are left unchanged.
				if (measureWidth < minElementWidthForCalc) {
					actElementWidth = minElementWidthForCalc;
					visibleItems = tabCount;
				}
				else {
					// Adding one overhead works because n items need n-1 gaps: n*min + (n-1)*M <=
					// W is the same as n*(min+M) <= W+M; with W=400, min=80, M=20 this gives
					// 420/100 = 4 elements.
					int measWidth = measureWidth + totalMargin;
				
					// how many items do we find?
					int maxElements = measWidth / (minElementWidthForCalc + totalMargin);
					
					visibleItems = maxElements;
					needMore = tabCount > visibleItems;
					
					if (!needMore) {
						visibleItems = tabCount;
					}
						
					// The more item takes one of the slots, so the width is computed first and the
					// count reduced after: with 6 tabs and 4 slots the width is (420-80)/4 = 85
					// and 3 tabs plus the more item are shown; with 3 tabs the width is (420-60)/3
					// = 120.
					actElementWidth = (measWidth - (totalMargin * visibleItems)) / visibleItems;
					
					if (needMore) {
						visibleItems--;
					}
					
					// not below the minimum width
					if (actElementWidth < minElementWidthForCalc) {
						actElementWidth = minElementWidthForCalc;
					}				
			
					// not above the maximum width
					if (actElementWidth > maxElementWidth) {
						// The maximum clamp runs last, so it wins when the maximum is below the
						// minimum.
						actElementWidth = maxElementWidth;
					}				
				
					if (m_needMore != needMore) {
						m_needMore = needMore;
						needRefresh = true;
					}
					
					if (m_visibleItems != visibleItems) {
						m_visibleItems = visibleItems;
						needRefresh = true;				
					}
				}
			}
			else {
				// needRefresh stays false in this mode, so only a full update request, such as the
				// one setScrollable makes, rebuilds the items.
				actElementWidth = minElementWidthForCalc;
				visibleItems = tabCount;
			}
			
			// Picked up by getDefaultChildWidth on the next measure pass.
			m_itemWidth = actElementWidth;
			
			if (m_switcherParentView.imagesSupported()) {
				N4ImageConfig imageConfig = (itemConfig != null) ? itemConfig.get_Image() : null;
				
				int imagePadWidth = 0;
				int imagePadHeight = 0;
				
				if (imageConfig != null) {
					// get the padding from the image data
					int padding[] = getPadding(options, imageConfig);
					
					imagePadWidth = padding[0] + padding[1];
					imagePadHeight = padding[2] + padding[3];
				}				
				
				// The image width comes from the item content width, the element width minus the
				// item horizontal padding.
				m_calcImageWidth = m_switcherParentView.calcImageWidth(actElementWidth - itemPadWidth, minElementWidthForCalc, 
									maxElementWidth, m_scrollableContent);

				// The height is computed from the image content width, without the image
				// horizontal padding, and the image vertical padding is added back afterwards.
				int imageWidthForCalcHeight = m_calcImageWidth - imagePadWidth;
				
				m_calcImageHeight = m_switcherParentView.calcImageHeight(imageWidthForCalcHeight, minElementWidthForCalc, maxElementWidth, 
							m_scrollableContent);
				
				m_calcImageHeight += imagePadHeight;
			}
			
			// a full update was requested
			if (m_updateAllItems) {
				// Consumes the request so it triggers only one rebuild.
				m_updateAllItems = false;
				needRefresh = true;
			}
			
			if (needRefresh) {
				updateItems(visibleItems, needMore);
			}
		}
		else {
			// No tabs: the items and bottom bar segments are cleared and only the info text, if
			// any, is shown.
			removeAllItemViews();
		}
	}
	
	/**
	 * Clears this container and the bottom bar, then adds the info text view back so it stays
	 * shown after the clear.
	 */
	private void removeAllItemViews() {
		N4SwitcherBottomBarView bottomBarView = m_switcherParentView.getBodyView().getBottomBarView();
		
		removeAllItems();
		
		if (bottomBarView != null) {
			bottomBarView.removeAllItems();
		}
		
		if (m_infoTextView != null) {
			addView(m_infoTextView);
		}
		
	}
	
	/**
	 * Rebuilds the children: reuses item views by index, fills each through the parent's
	 * onFillElementTab, pairs it with a new bottom bar segment, appends the more item when needed,
	 * records the visible count and reapplies the current selection. itemCount must not exceed
	 * tabs.length, since tabs[i] is read for each index.
	 */
	@SuppressWarnings("unchecked")
	protected void updateItems(int itemCount, boolean needMore) {
		
		removeAllItemViews();
		
		N4SwitcherBottomBarView bottomBarView = m_switcherParentView.getBodyView().getBottomBarView();
		
		Context ctx = getContext();
		
		T tabs[] = m_switcherParentView.getTabs();
		boolean supportImages = m_switcherParentView.imagesSupported();
				
		// add all new items
		if (tabs != null) {	
			N4SwitcherItemView<T> previousItems[] = m_itemViews;
			
			// The generic array is created raw, which is why unchecked warnings are suppressed.
			m_itemViews = new N4SwitcherItemView[itemCount];
			
			if (previousItems != null) {
				// Copies the first min(itemCount, old length) views: 5 old views and 3 items keep
				// views 0 to 2, while 2 old views and 4 items keep 0 and 1 and create 2 and 3.
				System.arraycopy(previousItems, 0, m_itemViews, 0, (itemCount < previousItems.length) ? itemCount : previousItems.length);
			}
			for (int i = 0; i < itemCount; i++) {
				T tab = tabs[i];
				
				N4SwitcherItemView<T> newElement = m_itemViews[i];
				
				if (newElement == null) {
					newElement = new N4SwitcherItemView<T>(ctx, this, supportImages);					
					newElement.setOnActionClickListener(this);
					m_itemViews[i] = newElement;
				}
				
				m_switcherParentView.onFillElementTab(tab, newElement);
								
				newElement.setItem(tab);
				newElement.setPosition(i);
				// The selection is cleared here and set again by switchCurrentItem at the end.
				newElement.setSelected(false);
				addItem(newElement);
				
				if (bottomBarView != null) {
					// Segments are new on every rebuild, even for reused items; the two-way link
					// lets the item's onSelected mirror its state onto the segment.
					N4SwitcherBottomBarSegmentView newSegement = new N4SwitcherBottomBarSegmentView(ctx);
					newElement.setConnectedBottomBarSegmentView(newSegement);
					newSegement.setConnectedView(newElement);
					bottomBarView.addItem(newSegement);
				}
			}	
		}
		else {
			m_itemViews = null;
		}
		
		// add "more" view if we need it 
		if (needMore) {
			if (m_moreItemView == null) {
				m_moreItemView = new N4SwitcherMoreItemView(ctx);
				m_moreItemView.setOnActionClickListener(this);
			}
			
			addItem(m_moreItemView);
			if (bottomBarView != null) {
				N4SwitcherBottomBarSegmentView newSegment = new N4SwitcherBottomBarSegmentView(ctx);
				m_moreItemView.setConnectedBottomBarSegmentView(newSegment);
				newSegment.setConnectedView(m_moreItemView);
				bottomBarView.addItem(newSegment);
			}
		}
		else {
			// Dropping the reference means the next rebuild that needs a more item creates a new
			// one.
			m_moreItemView = null;
		}
		
		// Set here as well because the fitting loop in onMeasureChildren bypasses preapreItems,
		// and switchCurrentItem and showMorePopOver rely on this count.
		m_visibleItems = itemCount;
		
		// A previous index of -1 deselects nothing and only selects the view of the current tab,
		// which is the more item when the tab lies beyond the visible items.
		switchCurrentItem(-1, m_switcherParentView.m_currentTabIndex);
	}
	
	// ===========================================================================================
	// Interface N4OnActionClickListener
	// ===========================================================================================
	
	@SuppressWarnings("unchecked")
	@Override
	public void onActionClick(View view) {
		
		// Item views and popover entries yield a tab to switch to; a click on the more item only
		// opens the popover and leaves item null; any other view is ignored.
		T item = null;
		
		if (view instanceof N4SwitcherItemView) {
			// item clicked in the switcher
			item = ((N4SwitcherItemView<T>)view).getItem();
		}
		else if (view instanceof N4LabelBasedListItemView) {
			// item clicked in more popover
			item = ((N4LabelBasedListItemView<T>)view).getItem();
			
			// dismiss popover
			if (m_moreItemView != null) {
				m_moreItemView.dissmissPopup();
			}
		}
		else if (view instanceof N4SwitcherMoreItemView) {
			// more item clicked 
			N4SwitcherMoreItemView moreItemView = (N4SwitcherMoreItemView) view;
			
			// show popover
			showMorePopOver(moreItemView);
		}
		
		if (item != null) {
			// switch to tab
			m_switcherParentView.switchToTab(item, UIEventCause.USER_INTERACTION);
		}	
	}
	
	
	// ===========================================================================================
	// Handling of current selection
	// ===========================================================================================
	
	public void switchCurrentItem(int previousIndex, int currentIndex) {
		// Negative indices mean no view; an index below m_visibleItems maps to its item view and
		// any other to the more item. For example, with 3 visible items, moving from 1 to 5
		// deselects item 1 and selects the more item, while moving from 4 to 5 changes nothing
		// because both map to the more item. The new view is selected only when the parent reports
		// the current index as selectable.
		N4FlowLayout oldSelectedView = null;
		N4FlowLayout newSelectedView = null;
		
		/* get previous view */
		if (previousIndex >= 0) {
			if (previousIndex < m_visibleItems) {
				oldSelectedView = m_itemViews[previousIndex];
			}
			else {
				oldSelectedView = m_moreItemView;
			}
		}
		
		/* get selected view */
		if (currentIndex >= 0) {
			if (currentIndex < m_visibleItems) {
				newSelectedView = m_itemViews[currentIndex];
			}
			else {
				newSelectedView = m_moreItemView;
			}
		}
		

		/* deselect old view */
		if (newSelectedView != oldSelectedView) {			
			if (oldSelectedView != null) {
				/* deselect it */
				oldSelectedView.setSelected(false);
			}
			
			/* and select the new view */
			if ((newSelectedView != null)  && m_switcherParentView.isSelectable(currentIndex)) {
				newSelectedView.setSelected(true);
			}
		}				
	}
	
	/**
	 * Lists every tab from m_visibleItems to the end in a popover anchored on the more item, marks
	 * the current tab, and routes entry clicks back to onActionClick; without tabs it does
	 * nothing.
	 */
	public void showMorePopOver(N4SwitcherMoreItemView itemView) {

		T[] tabs = m_switcherParentView.getTabs();
		if (tabs == null) {
			return;
		}
		
		Context ctx = getContext();
		
		N4LabelBasedActionListWithSelectionIndicationView<T> listView = 
				new N4LabelBasedActionListWithSelectionIndicationView<T>(ctx);
				
		N4LabelBasedListGroupContainerView containerView = listView.getGroupContainerView();
			
		N4LabelBasedListGroupView groupView = new N4LabelBasedListGroupView(ctx);
		
		int selectedIndex = m_switcherParentView.getCurrentIndex();
		
		// Starting at m_visibleItems lists exactly the tabs that have no item view.
		for (int i = m_visibleItems, count = tabs.length; i < count; i++) {
			
			T tab = tabs[i];
			
			N4LabelBasedListItemView<T> itemTabView = new N4LabelBasedListItemView<T>(ctx);
			
			m_switcherParentView.onFillListTab(tab, itemTabView);
			
			itemTabView.setItem(tab);
			itemTabView.setOnActionClickListener(this);
			
			if (i == selectedIndex) {
				itemTabView.setSelected(true);
			}
						
			groupView.addItem(itemTabView);			
		}
		
		containerView.addItem(groupView);
		
		N4SystemPopoverView popOver = itemView.createSystemPopoverView();
		
		N4SystemOverlayListContentView contentView  = new N4SystemOverlayListContentView(ctx);		
		popOver.setContentView(contentView);
		
		contentView.getListOverlayBodyView().addItem(listView);
		
		popOver.showPopover();		
	}
	
	
	// ===========================================================================================
	// Config update
	// ===========================================================================================
	
	@Override
	protected void onUpdateItemConfig(N4BoxType parentConfig, N4ViewHandler configIterator) {
		// Each child type gets its own section of the container config; child types not matched
		// here go to the base class.
		N4ElementContainerConfig config = (N4ElementContainerConfig) parentConfig;
		
		if (configIterator instanceof N4SwitcherItemView) {
			configIterator.updateConfig(config.get_Item());
		}
		else if (configIterator instanceof N4DividerView) {
			configIterator.updateConfig(config.get_Divider());
		}
		else if (configIterator instanceof N4SwitcherMoreItemView) {
			configIterator.updateConfig(config.get_More());
		}
		else if (configIterator instanceof N4SwitcherPlaceholderView) {
			configIterator.updateConfig(config.get_Placeholder());
		}
		else if (configIterator instanceof N4StructuredTextBoxView) {
			configIterator.updateConfig(config.get_InfoText());
		}
		else {
			super.onUpdateItemConfig(parentConfig, configIterator);
		}
	}
}
