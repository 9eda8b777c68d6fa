/*
 * Organizes a list view's item views into group views inside the list's content container. Items
 * are added or removed at the end (push and pop), at the start (unshift and shift), or at an
 * absolute index, and the handler also adds empty-message groups and drill-down header groups. A
 * new group view is created only when an item's group value does not compare EQUAL to the value of
 * the neighbouring group. Every change keeps the list's item count and item start index in step.
 * The first and last group views are cached and found again by scanning the container whenever a
 * removal clears the cache. When scroll correction is requested, views added or removed at the top
 * are collected in an N4ScrollOffsetIncrementingViews, so the list can shift its scroll offset by
 * their height.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4MoreActionView;
import com.n4.framework.view.widget.N4NoneOptionView;

public class N4BasedListItemViewHandler <T, ITEMVIEW extends N4ViewHandler>
{
	/**
	 * View-kind codes set once in the constructor; they decide whether template or label group
	 * views are created and cast.
	 */
	private static final int TEMPLATE = 1;
	private static final int LABEL = 2;
	
	private final N4AbstractBasedListView<T,ITEMVIEW> m_basedListView;
	/**
	 * Passed as the first argument to every call on m_groupingDelegate.
	 */
	private final Object m_groupindDelegator;
	private final GroupHandlingDelegate<Object, T> m_groupingDelegate;
	/**
	 * Upper bound used for the "more" action; a value of zero or less makes createItemGroupView
	 * use the group's own size instead.
	 */
	private final int m_maxItemsPerGroup;
	/**
	 * Children that are instances of this class, or list state indicators, are what pop, shift,
	 * index walks and height measurement treat as items.
	 */
	private final Class<?> m_itemViewClass;
	/**
	 * When true, item group values come from the delegate per item instead of from GroupInfo, and
	 * groups without GroupInfo still get a header.
	 */
	private final boolean m_performCustomGrouping;
	private final int m_viewType; // Template or Label
	
	/**
	 * Cache; null means unknown, and the getters rescan the container on the next call.
	 */
	private N4GroupingViewGroupView m_firstGroupView;
	private N4GroupingViewGroupView m_lastGroupView;
	
	public N4BasedListItemViewHandler(final N4AbstractBasedListView<T,ITEMVIEW> basedListView, final Class<?> itemViewClass, final Object groupindDelegator, final GroupHandlingDelegate<Object, T> groupingDelegate, final boolean performCustomGrouping, final int maxItemsPerGroup)
	{
		m_basedListView = basedListView;
		// Only template- or label-based lists are accepted, so m_viewType is always TEMPLATE or
		// LABEL once construction succeeds.
		if (m_basedListView instanceof N4TemplateBasedListView)
		{
			m_viewType = TEMPLATE;
		}
		else if (m_basedListView instanceof N4LabelBasedListView)
		{
			m_viewType = LABEL;
		}
		else
		{
			throw new IllegalArgumentException("Called with unknown basedListView; class: "+(basedListView.getClass().getSimpleName()));
		}
		m_itemViewClass = itemViewClass;
		
		m_groupindDelegator = groupindDelegator;
		m_groupingDelegate = groupingDelegate;
		m_performCustomGrouping = performCustomGrouping;
		m_maxItemsPerGroup = maxItemsPerGroup;
	}
	
	/* Item handling */
	
	public ITEMVIEW pushItemView(final T item, final GroupInfo groupInfo, final Object itemGroupValue, final long itemGroupIndex)
	{
		// Appends one item view. A new group is appended when there is no last group or when the
		// item's value differs, e.g. last group "A" and item value "B".
		N4GroupingViewGroupView groupView = getLastGroupView();
		
		final boolean createGroup = ((groupView == null) || (CompareToResult.EQUAL != CompareHelper.compareValueTo(groupView.getGroupValue(), itemGroupValue)));
		
		if (createGroup)
		{
			// An atIndex of -1 appends the group at the end of the content container.
			groupView = createItemGroupView(-1, itemGroupValue, groupInfo, itemGroupIndex, null);
			m_lastGroupView = groupView;
		}
		
		ITEMVIEW itemView = null;
		if (groupView != null)
		{
			final N4ViewGroup groupHeaderContentView = groupView.getItemContentView();

			itemView = m_basedListView.createItemView();
			// A trailing state indicator, left by an empty group, is dropped before the real item
			// arrives; no scroll correction is needed because push works at the bottom.
			removeListStateIndicator(groupHeaderContentView, false);
			groupHeaderContentView.addItem(itemView);
		}
		
		if (itemView != null)
		{
			// The count changes only when an item view was actually added.
			m_basedListView.setItemCount(m_basedListView.getItemCount()+1);
		}
		return itemView;
	}

	
	/**
	 * Removes up to amount item views from the end, group by group, and returns how many were
	 * removed.
	 */
	public int popItemViews(final long amount)
	{
		int removed = 0;
		
		N4GroupingViewGroupView groupView = getLastGroupView();
		if (groupView != null)
		{
			while ((groupView != null) && (removed < amount))
			{
				final N4ViewGroup groupItemContent = groupView.getItemContentView();
				final int count = groupItemContent.getChildCount();
				
				// i is decremented before use, so the loop visits child indices count-1 down to 0.
				for (int i = count ; (i > 0) && (removed < amount); )
				{
					--i;
					
					final View child = groupItemContent.getChildAt(i);
					
					// State indicators are removed and counted just like item views.
					final boolean removeChild = ((m_itemViewClass.isInstance(child)) || (child instanceof N4ListStateIndicatorView));
					if (removeChild)
					{
						groupItemContent.removeViewAt(i);
						++removed;
					}
				}
				
				// A group is dropped when it ran out before amount was reached, or when amount was
				// reached exactly and nothing countable is left in it. Example: amount 3 with a
				// last group of 2 items removes both, drops the group, then takes 1 item from the
				// previous group.
				if ((removed < amount) || ((removed == amount) && (!hasContentViews(groupItemContent, m_itemViewClass))))
				{
					m_basedListView.getContentContainerView().removeView((View)groupView);
					// Both caches are cleared because the removed group may also have been the
					// first one.
					m_lastGroupView = null;
					m_firstGroupView = null;
					
					groupView = getLastGroupView();
				}
			}
		}
		
		if (removed != 0)
		{
			m_basedListView.setItemCount(m_basedListView.getItemCount()-removed);
		}
		
		return removed;
	}
	
	/**
	 * Prepends one item view. Unlike push, nothing is created when no first group exists: the
	 * result is then null and the counts stay unchanged. A new group is created only when the
	 * existing first group's value differs.
	 */
	public ITEMVIEW unshiftItemView(final T item, final GroupInfo groupInfo, final Object itemGroupValue, final long itemGroupIndex, final boolean withScrollCorrection)
	{
		N4GroupingViewGroupView groupView = getFirstGroupView();
		
		final boolean createGroup = ((groupView != null) && (CompareToResult.EQUAL != CompareHelper.compareValueTo(groupView.getGroupValue(), itemGroupValue)));
		
		if (createGroup)
		{
			// An atIndex of 0 puts the group at the top of the container and makes its placeholder
			// the list's top placeholder.
			final N4GroupingViewGroupView newGroupView = createItemGroupView(0, itemGroupValue, groupInfo, itemGroupIndex, null);

			if (withScrollCorrection)
			{
				// The collector is kept on the list so consecutive unshifts add to one collector.
				// It is created once, anchored on the first item or indicator of the group that
				// was first until now.
				N4ScrollOffsetIncrementingViews firstViews = m_basedListView.getScrollOffsetIncrementingViews();
				if (null == firstViews)
				{
					// the first item of the previous first group stays in place
					final N4ViewGroup itemContent = groupView.getItemContentView();
					final int count = itemContent.getChildCount();
					View firstView = null;
					for (int i = 0 ; i < count ; ++i)
					{
						final View child = itemContent.getChildAt(i);
						
						final boolean isStartPoint = ((m_itemViewClass.isInstance(child)) || (child instanceof N4ListStateIndicatorView));
						if (isStartPoint)
						{
							firstView = child;
							break;
						}
					}
					
					firstViews = new N4ScrollOffsetIncrementingViews(false, m_basedListView, firstView);
					m_basedListView.setScrollOffsetIncrementingViews(firstViews);
				}
				// The new group's height is added to the scroll offset so the visible content does
				// not jump.
				firstViews.addView((View)newGroupView);
			}
			
			m_firstGroupView = newGroupView;
			groupView = newGroupView;
		}
		
		ITEMVIEW itemView = null;
		if (groupView != null)
		{
			final N4ViewGroup groupItemContent = groupView.getItemContentView();

			itemView = m_basedListView.createItemView();
			if (null != itemView)
			{
				// Scroll correction is passed on so the height of a removed indicator is
				// compensated too.
				removeListStateIndicator(groupItemContent, withScrollCorrection);
			
				if (withScrollCorrection)
				{
					// Also reached when no new group was created, so the collector may still need
					// to be created, anchored in the current first group.
					N4ScrollOffsetIncrementingViews firstViews = m_basedListView.getScrollOffsetIncrementingViews();
					if (null == firstViews)
					{
						final int count = groupItemContent.getChildCount();
						View firstView = null;
						for (int i = 0 ; i < count ; ++i)
						{
							final View child = groupItemContent.getChildAt(i);
							
							final boolean isStartPoint = ((m_itemViewClass.isInstance(child)) || (child instanceof N4ListStateIndicatorView));
							if (isStartPoint)
							{
								firstView = child;
								break;
							}
						}
						
						firstViews = new N4ScrollOffsetIncrementingViews(false, m_basedListView, firstView);
						m_basedListView.setScrollOffsetIncrementingViews(firstViews);
					}
					firstViews.addView((View)itemView);
				}

				// Position 0 places the item above every other child of the group content.
				groupItemContent.addItem(itemView, 0);
				
				m_basedListView.setItemCount(m_basedListView.getItemCount()+1);
				// The list now begins one item earlier. Example: start 10 and count 5 become start
				// 9 and count 6.
				m_basedListView.setItemStartIndex(m_basedListView.getItemStartIndex()-1);
			}
		}
		
		return itemView;
	}
	
	/**
	 * Removes up to amount item views from the start, dropping emptied groups, and returns how
	 * many were removed.
	 */
	public int shiftItemViews(final long amount, final boolean withScrollCorrection)
	{
		int removed = 0;
		
		N4GroupingViewGroupView groupView = getFirstGroupView();
		if (groupView != null)
		{
			// Unlike the unshift collector, this one is created with true and no anchor; the
			// anchor is set once removal is done.
			final N4ScrollOffsetIncrementingViews report = withScrollCorrection ? new N4ScrollOffsetIncrementingViews(true, m_basedListView, null) : null;
			
			while ((groupView != null) && (removed < amount))
			{
				final N4ViewGroup groupItemContent = groupView.getItemContentView();
				int count = groupItemContent.getChildCount();
				
				for (int i = 0 ; (i < count) && (removed < amount); ++i)
				{
					final View child = groupItemContent.getChildAt(i);
					
					final boolean removeChild = ((m_itemViewClass.isInstance(child)) || (child instanceof N4ListStateIndicatorView));
					if (removeChild)
					{
						if (withScrollCorrection)
						{
							report.addView(child);
						}
						
						groupItemContent.removeViewAt(i);
						++removed;
						
						// Removing child i shifts the next child into index i, so i is stepped
						// back and count is refreshed to the smaller child count.
						--i;
						final int newCount = groupItemContent.getChildCount();
						if (count != newCount)
						{
							// views were removed, so adjust the count
							count = newCount;
						}
					}
				}
				
				if ((removed < amount) || ((removed == amount) && (!hasContentViews(groupItemContent, m_itemViewClass))))
				{
					final View groupViewView = (View)groupView;
					
					if (withScrollCorrection)
					{
						report.addView(groupViewView);
					}
					
					// The list's top placeholder is cleared only if it is this group's own
					// placeholder, compared by identity.
					if (m_basedListView.getTopPlaceholderView() == groupView.getTopPlaceholderView())
					{
						// the current group will be removed, so remove also its placeholder
						m_basedListView.setTopPlaceholderView(null);
					}
					
					m_basedListView.getContentContainerView().removeView(groupViewView);
					
					// Both caches are cleared so the next first group is found by rescanning the
					// container.
					m_firstGroupView = null;
					m_lastGroupView = null;
					groupView = getFirstGroupView();
					if (groupView != null)
					{
						// The new first group's placeholder becomes the list's top placeholder.
						m_basedListView.setTopPlaceholderView(groupView.getTopPlaceholderView());
					}
				}
			}
			
			if (removed != 0)
			{
				m_basedListView.setItemCount(m_basedListView.getItemCount()-removed);
				// The start index advances by the number removed. Example: start 0 and count 20,
				// after shifting 5, give start 5 and count 15.
				m_basedListView.setItemStartIndex(m_basedListView.getItemStartIndex()+removed);
				if (withScrollCorrection)
				{
					if (groupView != null)
					{
						// The first item or indicator of the remaining first group becomes the
						// collector's anchor.
						final N4ViewGroup firstContent = groupView.getItemContentView();
						final int count = firstContent.getChildCount();
						for (int i = 0 ; i < count ; ++i)
						{
							final View child = firstContent.getChildAt(i);
							
							final boolean isStartPoint = ((m_itemViewClass.isInstance(child)) || (child instanceof N4ListStateIndicatorView));
							if (isStartPoint)
							{
								report.setFirstExistingView(child);
								break;
							}
						}
					}
					
					// The collected height is negated so the scroll offset shrinks by the content
					// that was removed above.
					final int reportedOffset = (-report.getViewsHeight());
					m_basedListView.correctScrollOffset(reportedOffset);
				}
			}
		}
		
		return removed;
	}
	
	/* Empty Group handling */
	
	public void pushEmptyGroup(final Object groupValue, final String emptyMsg)
	{
		// A null message is rejected with IllegalArgumentException before anything is created.
		if (emptyMsg == null)
		{
			throw new IllegalArgumentException("Can't create new EmptyGroup - no message given");
		}
		
		// A non-null GroupInfo with zeros makes createItemGroupView show a header. Because the
		// text is non-null, it shows an EMPTY state indicator instead of a "more" action.
		final GroupInfo info = new GroupInfo(groupValue, 0, 0);
		// The indicator text is built by StringHelper.ensureString from the delegate's empty-group
		// text and emptyMsg.
		m_lastGroupView = createItemGroupView(-1, groupValue, info, 0, StringHelper.ensureString(m_groupingDelegate.getTextForEmptyGroup(m_groupindDelegator, groupValue), emptyMsg));
		
		// The empty group counts as one item, just as its state indicator counts as one child in
		// pop, shift and index walks.
		m_basedListView.setItemCount(m_basedListView.getItemCount()+1);
	}
	
	public void unshiftEmptyGroup(final Object groupValue, final String emptyMsg, final boolean withScrollCorrection)
	{
		if (emptyMsg == null)
		{
			throw new IllegalArgumentException("Can't create new EmptyGroup - no message given");
		}
		
		N4ScrollOffsetIncrementingViews firstViews = null;
		if (withScrollCorrection)
		{
			firstViews = m_basedListView.getScrollOffsetIncrementingViews();
		}
		// A collector is built only when an existing first group can anchor it; without one, no
		// scroll correction is recorded.
		if (withScrollCorrection && (firstViews == null) && (getFirstGroupView() != null))
		{
			final N4ViewGroup itemContent = getFirstGroupView().getItemContentView();
			final int count = itemContent.getChildCount();
			View firstView = null;
			for (int i = 0 ; i < count ; ++i)
			{
				final View child = itemContent.getChildAt(i);
				
				final boolean isStartPoint = ((m_itemViewClass.isInstance(child)) || (child instanceof N4ListStateIndicatorView));
				if (isStartPoint)
				{
					firstView = child;
					break;
				}
			}
			
			firstViews = new N4ScrollOffsetIncrementingViews(false, m_basedListView, firstView);
			m_basedListView.setScrollOffsetIncrementingViews(firstViews);
		}
		
		final GroupInfo groupInfo = new GroupInfo(groupValue, 0, 0);
		// Placed at container index 0, so it also becomes the top placeholder owner.
		final N4GroupingViewGroupView groupView = createItemGroupView(0, groupValue, groupInfo, 0, StringHelper.ensureString(m_groupingDelegate.getTextForEmptyGroup(m_groupindDelegator, groupValue), emptyMsg));

		if (null != firstViews)
		{
			firstViews.addView((View)groupView);
		}
		
		m_firstGroupView = groupView;
		m_basedListView.setItemCount(m_basedListView.getItemCount()+1);
		// As in unshiftItemView, the count grows by one and the start index moves back by one.
		m_basedListView.setItemStartIndex(m_basedListView.getItemStartIndex()-1);
	}
	
	/**
	 * index is an absolute list index; it is made relative to the item start index, and positions
	 * before the start are ignored.
	 */
	public void insertEmptyGroup(int index, final Object curGroupValue, final String emptyMsg)
	{
		long itemStartIndex = m_basedListView.getItemStartIndex();
		index -= itemStartIndex;
		if (index < 0)
		{
			return;
		}

		N4GroupingViewGroupView groupView = null;
		
		final N4ViewGroup contentGroup = m_basedListView.getContentContainerView();
		final int contentCount = contentGroup.getChildCount();
		int groupCount = 0;
		// Groups are walked in order, and each item or indicator child uses up one index position.
		// groupCount counts the group views already passed, so a new group goes in front of the
		// matched group.
		for (int i = 0 ; (i < contentCount) && (groupView == null) ; ++i)
		{
			final View contentChild = contentGroup.getChildAt(i);
			if (contentChild instanceof N4GroupingViewGroupView)
			{
				final N4GroupingViewGroupView group = ((N4GroupingViewGroupView)contentChild);
				final N4ViewGroup groupContent = group.getItemContentView();
				if (groupContent != null)
				{
					final int groupChildrenCount = groupContent.getChildCount();
					int childrenBeforeTheInsert = 0;
					for (int j = 0 ; j < groupChildrenCount ; ++j)
					{
						final View groupChild = groupContent.getChildAt(j);
						if ((m_itemViewClass.isInstance(groupChild)) || (groupChild instanceof N4ListStateIndicatorView))
						{
							// Example: start 0 with groups A [a1, a2] and B [b1], index 2. a1 and
							// a2 bring index down to 0 at b1, which is B's first item, so if the
							// value differs from B the new group is inserted at position 1, before
							// B.
							if (0 == index)
							{
								final boolean isExistingGroup = (CompareToResult.EQUAL == CompareHelper.compareValueTo(group.getGroupValue(), curGroupValue));
								if (isExistingGroup)
								{
									throw new IllegalArgumentException("Can't add the EmptyGroup becauce the index match but the group still exist");
								}
								else if (childrenBeforeTheInsert > 0)
								{
									// An index that reaches 0 after earlier items of the same
									// group would land inside that group, which is rejected.
									throw new IllegalArgumentException("Can't add the EmptyGroup becauce the index match but it split an existing group");
								}
								else
								{
									final GroupInfo groupInfo = new GroupInfo(curGroupValue, 0, 0);
									groupView = createItemGroupView(groupCount, curGroupValue, groupInfo, 0, StringHelper.ensureString(m_groupingDelegate.getTextForEmptyGroup(m_groupindDelegator, curGroupValue), emptyMsg));
								}
								break;
							}
							else
							{
								--index;
								++childrenBeforeTheInsert;
							}
						}
					}
				}
				++groupCount;
			}
		}
		
		if (groupView == null)
		{
			// An index equal to the number of counted children appends the group at the end.
			if (0 == index)
			{
				final GroupInfo groupInfo = new GroupInfo(curGroupValue, 0, 0);
				groupView = createItemGroupView(-1, curGroupValue, groupInfo, 0, StringHelper.ensureString(m_groupingDelegate.getTextForEmptyGroup(m_groupindDelegator, curGroupValue), emptyMsg));
			}
		}
		
		if (groupView != null)
		{
			// The count grows only when a group was created; an index past the end changes
			// nothing.
			m_basedListView.setItemCount(m_basedListView.getItemCount()+1);
		}
		
	}
	
	/**
	 * Inserts an item view at an absolute index and returns it, or null when the index is before
	 * the start or more than one past the end.
	 */
	public ITEMVIEW insertItemViewAt(long index, final T item, final GroupInfo groupInfo, final Object curGroupValue, final long curItemGroupIndex)
	{
		long itemStartIndex = m_basedListView.getItemStartIndex();
		index -= itemStartIndex;
		if (0 > index)
		{
			return null;
		}

		ITEMVIEW itemView = null;

		final N4ViewGroup contentGroup = m_basedListView.getContentContainerView();
		final int contentCount = contentGroup.getChildCount();
		int groupCount = 0;
		for (int i = 0 ; i < contentCount && (itemView == null) ; ++i)
		{
			final View contentChild = contentGroup.getChildAt(i);
			if (contentChild instanceof N4GroupingViewGroupView)
			{
				final N4GroupingViewGroupView group = ((N4GroupingViewGroupView)contentChild);
				N4ViewGroup groupContent = group.getItemContentView();
				if (groupContent != null)
				{
					final int groupChildrenCount = groupContent.getChildCount();
					int childrenBeforeTheInsert = 0;
					for (int j = 0 ; j < groupChildrenCount ; ++j)
					{
						final View groupChild = groupContent.getChildAt(j);
						if (m_itemViewClass.isInstance(groupChild))
						{
							// This check runs before the index-0 case. Example: group A [a1] and
							// an insert at index 1 with value A places the item right after a1
							// instead of at the start of the next group.
							if ((1 == index) && (CompareToResult.EQUAL == CompareHelper.compareValueTo(group.getGroupValue(), curGroupValue)))
							{
								// index points behind the current item of the same group
								itemView = m_basedListView.createItemView();
								groupContent.addItem(itemView, j+1);
								break;
							}
							else if (0 == index)
							{
								if (childrenBeforeTheInsert > 0)
								{
									throw new IllegalArgumentException("Can't add the item becauce the index match but it split an existing group");
								}
								else
								{
									// index points inside another, currently not existing group
									final boolean isExistingGroup = (CompareToResult.EQUAL == CompareHelper.compareValueTo(group.getGroupValue(), curGroupValue));
									// For a different value, a new group is inserted in front of
									// this one, and groupContent is switched to it so the item
									// lands in the new group.
									if (!isExistingGroup)
									{
										final N4GroupingViewGroupView groupView = createItemGroupView(groupCount, curGroupValue, groupInfo, curItemGroupIndex, null);
										if (null != groupView)
										{
											groupContent = groupView.getItemContentView();
										}
									}
									
									itemView = m_basedListView.createItemView();
									groupContent.addItem(itemView, j);
									break;
								}
							}
							else
							{
								--index;
								++childrenBeforeTheInsert;
							}
						}
						else if (groupChild instanceof N4ListStateIndicatorView)
						{
							// EMPTY GroupContent found
							if (0 == index)
							{
								final boolean isExistingGroup = (CompareToResult.EQUAL == CompareHelper.compareValueTo(group.getGroupValue(), curGroupValue));
								if (isExistingGroup)
								{
									// replace the list state indicator with the new Item view
									itemView = m_basedListView.createItemView();
									groupContent.addItem(itemView);
									groupContent.removeView(groupChild);
									break;
								}
								else
								{
									throw new IllegalArgumentException("Can't replace in the EmptyGroup the ListStateIndicator by the Item becauce the index match but not the GroupValue");
								}
							}
							// An indicator is counted only in index, not in
							// childrenBeforeTheInsert.
							--index;
						}
					}
				}
				++groupCount;
			}
		}
		
		// An index exactly one past the last counted child starts a new group at the end.
		if ((itemView == null) && (0 == index))
		{
			// index points to new created group
			final N4GroupingViewGroupView groupView = createItemGroupView(-1, curGroupValue, groupInfo, curItemGroupIndex, null);
			final N4ViewGroup groupContent = (null != groupView) ? groupView.getItemContentView() : null;
			itemView = m_basedListView.createItemView();
			groupContent.addItem(itemView);
		}
		
		if (null != itemView)
		{
			m_basedListView.setItemCount(m_basedListView.getItemCount()+1);
		}
		return itemView;
	}

	
	/* DrillDown handling */
	
	public void addDrillDownGroup(final Object groupValue, final N4OnActionClickListener onActionClick)
	{
		final Context context = m_basedListView.getContext();

		N4ItemListGroupHeaderView groupHeaderView = null;
		N4ListStateIndicatorView stateIndicatorView = null;
		switch (m_viewType)
		{
		case TEMPLATE:
			{
				final N4TemplateBasedListGroupView groupView = new N4TemplateBasedListGroupView(context);
				// -1 appends the group at the end of the content container.
				m_basedListView.getContentContainerView().addItem(groupView, -1);

				groupHeaderView = groupView.showGroupHeaderView(true);
				
				stateIndicatorView = groupView.showListStateIndicatorView(true);

				m_basedListView.setTopPlaceholderView(groupView.getTopPlaceholderView());
			}
			break;
		case LABEL:
			{
				final N4LabelBasedListGroupView groupView = new N4LabelBasedListGroupView(context);
				m_basedListView.getContentContainerView().addItem(groupView, -1);

				groupHeaderView = groupView.showGroupHeaderView(true);
				
				stateIndicatorView = groupView.showListStateIndicatorView(true);

				m_basedListView.setTopPlaceholderView(groupView.getTopPlaceholderView());
			}
			break;
		default:
			break;
		}
		
		if (null != groupHeaderView)
		{
			final String iconIdentifier = m_groupingDelegate.getGroupIcon(m_groupindDelegator, groupValue);
			if (iconIdentifier != null)
			{
				groupHeaderView.getTitleView().showIconView(true).setIconIdentifier(iconIdentifier);
			}
			final String label = m_groupingDelegate.getGroupLabel(m_groupindDelegator, groupValue);
			if (label != null)
			{
				groupHeaderView.getTitleView().setLabel(label);
			}
			
			groupHeaderView.setStateShowBack(true);
			groupHeaderView.getBackView().setOnActionClickInternalListener(onActionClick);
		}
		
		if (null != stateIndicatorView)
		{
			// The loading text comes from I18N by key.
			stateIndicatorView.getTextView().setText(I18N.translate("n4.ui.generic.collections.liststateindicator.loading.text"));
			stateIndicatorView.setState(DataState.LOADING);
		}
	}
	
	/**
	 * Binds onActionClick to the back action in the first group's header and makes that action
	 * visible; without a first group nothing happens. The cast follows m_viewType, which matches
	 * the group class createItemGroupView and addDrillDownGroup create.
	 */
	public void setDrillDownBackListener(final N4OnActionClickListener onActionClick)
	{
		N4GroupingViewGroupView firstGroupView = getFirstGroupView();
		if (firstGroupView != null)
		{
			N4ItemListGroupHeaderView groupHeaderView = null;
			switch (m_viewType)
			{
			case TEMPLATE:
				groupHeaderView = ((N4TemplateBasedListGroupView)firstGroupView).showGroupHeaderView(true);
				
				break;
			case LABEL:
				groupHeaderView = ((N4LabelBasedListGroupView)firstGroupView).showGroupHeaderView(true);
				
				break;
			default:
				break;
			}
			if (null != groupHeaderView)
			{
				groupHeaderView.setStateShowBack(true);
				groupHeaderView.getBackView().setOnActionClickInternalListener(onActionClick);
			}
		}
	}
	
	/* other methon */
	
	public int getItemsHeight()
	{
		int height = 0;
		int firstItemTop = 0;
		
		final N4GroupingViewGroupView firstGroupView = getFirstGroupView();
		final N4GroupingViewGroupView lastGroupView = getLastGroupView();
		if ((firstGroupView != null) && (lastGroupView != null))
		{
			final int[] res = new int[2];
			
			final N4ViewGroup firstGroupContent = firstGroupView.getItemContentView();
			final int firstGroupItemCount = firstGroupContent.getChildCount();
			for (int j = 0 ; j < firstGroupItemCount ; ++j)
			{
				final View child = firstGroupContent.getChildAt(j);
				
				final boolean isItem = ((m_itemViewClass.isInstance(child))||(child instanceof N4ListStateIndicatorView));
				if (isItem)
				{
					// res[1] is read as the child's vertical position within m_basedListView.
					N4ViewHelper.calcViewPosInView(m_basedListView, child, res);
					
					firstItemTop = res[1];
					// If the backward scan finds nothing, the height stays at the first item's
					// bottom.
					height = (firstItemTop + (child.getBottom()-child.getTop()));
					break;
				}
			}
			
			final N4ViewGroup lastGroupContent = lastGroupView.getItemContentView();
			int j = lastGroupContent.getChildCount();
			while (j > 0)
			{
				--j;
				
				final View child = lastGroupContent.getChildAt(j);
				
				final boolean isItem = ((m_itemViewClass.isInstance(child))||(child instanceof N4ListStateIndicatorView));
				if (isItem)
				{
					N4ViewHelper.calcViewPosInView(m_basedListView, child, res);
					
					// Example: first item top 40, last item top 400 and height 50 give 450, and
					// subtracting the first top below leaves 410.
					height = (res[1] + (child.getBottom()-child.getTop()));
					break;
				}
			}
		}
		
		/**
		 * abzüglich des Offsets des ersten Item zum Parent
		 */
		height -= firstItemTop;
		
		return height;
	}
	
	/**
	 * Integer average of getItemsHeight over the item count, e.g. 410 / 5 = 82; a count of 0
	 * returns 0 instead of dividing.
	 */
	public int getAverageItemHeight()
	{
		final int itemsHeight = getItemsHeight();
		final long itemCount = m_basedListView.getItemCount();
		if (itemCount == 0)
		{
			return 0;
		}
		return (int) (itemsHeight/itemCount);
	}
	
	public void updateItemCount(final long newItemCount)
	{
		// only without any grouping the global group view is updated
		if ((m_groupingDelegate == null) && (!m_performCustomGrouping))
		{
			// Without grouping, the first group view serves as the list's global group view.
			final N4GroupingViewGroupView firstGroupView = getFirstGroupView();
			if (firstGroupView != null)
			{
				m_basedListView.updateGlobalGroupView(firstGroupView);
			}
		}
	}
	
	/**
	 * With custom grouping the delegate supplies the value per item; otherwise it comes from
	 * groupInfo, or is null when groupInfo is null.
	 */
	public Object getItemGroupValue(final T item, final GroupInfo groupInfo)
	{
		final Object itemGroupValue;
		if (m_performCustomGrouping)
		{
			itemGroupValue = m_groupingDelegate.getGroupValueForItem(m_groupindDelegator, item);
		}
		else
		{
			if (groupInfo != null)
			{
				itemGroupValue = groupInfo.groupValue;
			}
			else
			{
				itemGroupValue = null;
			}
		}
		return itemGroupValue;
	}
	
	/* private methods */

	private N4GroupingViewGroupView createItemGroupView(final int atIndex, final Object groupValue, final GroupInfo groupInfo, final long groupIndex, final String isEmpty)
	{
		final int limit;
		if (groupInfo == null)
		{
			limit = 0;
		}
		else
		{
			final int itemsPerGroup = m_maxItemsPerGroup;
			// Example: m_maxItemsPerGroup 3 and groupInfo.total 10 give limit 3, so the "more"
			// label reports 7; with a maximum of 0 the limit is groupInfo.size.
			limit = m_maxItemsPerGroup <= 0 ? groupInfo.size : itemsPerGroup;
		}
		
		N4GroupingViewGroupView groupView = null;
		N4ItemListGroupHeaderView groupHeaderView = null;
		N4ListStateIndicatorView stateIndicatorView = null;
		switch (m_viewType)
		{
		case TEMPLATE:
			{
				final N4TemplateBasedListGroupView localGroupView = new N4TemplateBasedListGroupView(m_basedListView.getContext());
				groupView = localGroupView;
				
				m_basedListView.getContentContainerView().addItem(localGroupView, atIndex);
				
				localGroupView.setGroupValue(groupValue);
				
				if (groupInfo != null)
				{
					groupHeaderView = localGroupView.showGroupHeaderView(true);

					if (null != isEmpty)
					{
						stateIndicatorView = localGroupView.showListStateIndicatorView(true);
					}
					else
					{
						if (localGroupView.getMoreActionViewAllowed())
						{
							// A "more" action appears only in template groups that allow it and
							// have more items than the limit; label groups never show one.
							if (groupInfo.total > limit)
							{
								final N4MoreActionView moreActionView = localGroupView.showMoreActionView(true);
								setMoreActionLabel(moreActionView, groupInfo, limit);
							}
						}
					}
				}
				else
				{
					// Without GroupInfo a header appears only under custom grouping; otherwise a
					// null group value marks the single global group.
					if (m_performCustomGrouping)
					{
						groupHeaderView = localGroupView.showGroupHeaderView(true);
					}
					else
					{
						if (groupValue == null)
						{
							m_basedListView.updateGlobalGroupView(localGroupView);
						}
					}
				}
				
				// A group inserted at the top always takes over the top placeholder; an appended
				// one takes it only when the list has none.
				if (0 == atIndex)
				{
					m_basedListView.setTopPlaceholderView(localGroupView.getTopPlaceholderView());
				}
				else if ((-1 == atIndex) && (m_basedListView.getTopPlaceholderView() == null))
				{
					m_basedListView.setTopPlaceholderView(localGroupView.getTopPlaceholderView());
				}
			}
			break;
		case LABEL:
			{
				final N4LabelBasedListGroupView localGroupView = new N4LabelBasedListGroupView(m_basedListView.getContext());
				groupView = localGroupView;
				
				m_basedListView.getContentContainerView().addItem(localGroupView, atIndex);
				
				localGroupView.setGroupValue(groupValue);
				if (groupInfo != null)
				{
					groupHeaderView = localGroupView.showGroupHeaderView(true);

					if (null != isEmpty)
					{
						stateIndicatorView = localGroupView.showListStateIndicatorView(true);
					}
				}
				else
				{
					if (m_performCustomGrouping)
					{
						groupHeaderView = localGroupView.showGroupHeaderView(true);
					}
					else
					{
						if (groupValue == null)
						{
							m_basedListView.updateGlobalGroupView(localGroupView);
						}
					}
				}
				
				if (0 == atIndex)
				{
					m_basedListView.setTopPlaceholderView(localGroupView.getTopPlaceholderView());
				}
				else if ((-1 == atIndex) && (m_basedListView.getTopPlaceholderView() == null))
				{
					m_basedListView.setTopPlaceholderView(localGroupView.getTopPlaceholderView());
				}
			}
			break;
		default:
			break;
		}
		
		if (null != groupHeaderView)
		{
			final String iconIdentifier = m_groupingDelegate.getGroupIcon(m_groupindDelegator, groupValue);
			if (iconIdentifier != null)
			{
				groupHeaderView.getTitleView().showIconView(true).setIconIdentifier(iconIdentifier);
			}
			final String label = m_groupingDelegate.getGroupLabel(m_groupindDelegator, groupValue);
			if (label != null)
			{
				groupHeaderView.getTitleView().setLabel(label);
			}
			
			// The header's action item is whatever the delegate returns for this group value.
			groupHeaderView.setActionItem(m_groupingDelegate.getGroupAction(m_groupindDelegator, groupValue));
		}
		
		if (null != stateIndicatorView)
		{
			stateIndicatorView.getTextView().setText(isEmpty);
			stateIndicatorView.setState(DataState.EMPTY);
		}

		return groupView;
	}
	
	private void setMoreActionLabel(final N4MoreActionView moreActionView, final GroupInfo groupInfo, final int numItemsShown)
	{
		// Example: total 25 and 10 shown produce a count parameter of "15"; clicks go to the list
		// view itself.
		final String moreText = I18N.translateWithParams("n4.ui.N4MoreAction.label", I18N.asParameterMap("count", Long.toString(groupInfo.total - numItemsShown)));
		moreActionView.getTextView().setText(moreText);
		moreActionView.setOnActionClickInternalListener(m_basedListView);
	}
	
	/**
	 * Returns the cached first group, or scans forward for the first group view whose content
	 * holds an item, indicator or none-option view. Groups without any are skipped; when none
	 * qualifies the cache stays null and every call rescans.
	 */
	private N4GroupingViewGroupView getFirstGroupView()
	{
		if (m_firstGroupView == null)
		{
			N4ViewGroup contentGroup = m_basedListView.getContentContainerView();
			
			final int count = contentGroup.getChildCount();
			
			for (int i = 0 ; i < count ; ++i)
			{
				final View child = contentGroup.getChildAt(i);
				
				if (child instanceof N4GroupingViewGroupView)
				{
					final N4GroupingViewGroupView groupView = (N4GroupingViewGroupView)child;
					final N4ViewGroup groupItemContent = groupView.getItemContentView();
					if (groupItemContent != null)
					{
						if (hasContentViews(groupItemContent, m_itemViewClass))
						{
							m_firstGroupView = groupView;
							break;
						}
					}
				}
			}
		}
		
		return m_firstGroupView;
	}
	
	/**
	 * Mirror of getFirstGroupView, scanning the container from its last child backwards.
	 */
	private N4GroupingViewGroupView getLastGroupView()
	{
		if (m_lastGroupView == null)
		{
			N4ViewGroup contentGroup = m_basedListView.getContentContainerView();
			
			int i = contentGroup.getChildCount();
			
			while (i > 0)
			{
				--i;
				
				final View child = contentGroup.getChildAt(i);
				
				if (child instanceof N4GroupingViewGroupView)
				{
					final N4GroupingViewGroupView groupView = (N4GroupingViewGroupView)child;
					final N4ViewGroup groupItemContent = groupView.getItemContentView();
					if (groupItemContent != null)
					{
						if (hasContentViews(groupItemContent, m_itemViewClass))
						{
							m_lastGroupView = groupView;
							break;
						}
					}
				}
			}
		}
		
		return m_lastGroupView;
	}
	
	/**
	 * Only a state indicator in the last child position is removed. Its negated height goes to the
	 * content view's scroll correction, e.g. top 100 and bottom 148 give -48.
	 */
	private void removeListStateIndicator(final N4ViewGroup groupItemContent, final boolean withScrollCorrection)
	{
		final int count = groupItemContent.getChildCount();
		if (count > 0)
		{
			final int i = count-1;
			final View child = groupItemContent.getChildAt(i);
			
			if (child instanceof N4ListStateIndicatorView)
			{
				groupItemContent.removeViewAt(i);
				if (withScrollCorrection)
				{
					final int hdiff = (child.getTop()) - (child.getBottom());
					groupItemContent.correctScrollOffset(hdiff);
				}
			}
		}
	}

	
	/**
	 * True when any child is an item of itemFilter, a state indicator or an N4NoneOptionView. Pop
	 * and shift do not remove none-option views, so a group holding only one of them stays in
	 * place.
	 */
	public static boolean hasContentViews(final N4ViewGroup groupItemContent, final Class<?> itemFilter)
	{
		final int count = groupItemContent.getChildCount();
		for (int i = 0 ; i < count ; ++i)
		{
			final View contentView = groupItemContent.getChildAt(i);
			if ((itemFilter.isInstance(contentView)) || (contentView instanceof N4ListStateIndicatorView) || (contentView instanceof N4NoneOptionView))
			{
				return true;
			}
		}
		return false;
	}
}
