/*
 * Keeps the group views and item views inside a collection body view in step with a sliding window
 * of data. Items are appended at the end (push), removed from the end (pop), prepended (unshift),
 * removed from the start (shift) or inserted at an absolute position that is made relative by
 * subtracting the body's item start index. Each item joins a group view whose value comes from the
 * grouping delegate when custom grouping is on, or else from the passed GroupInfo, and a new group
 * view is created whenever that value differs from the neighbouring group's. After each change the
 * body's item count and start index are updated, and the first and last group views are cached and
 * found again lazily by scanning the body. When scroll adjustment is requested, views added or
 * removed at the top are collected in an N4ScrollOffsetIncrementingViews so that the scroll offset
 * can be corrected by their height.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.widget.N4LabelBoxView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4MoreActionView;

import java.util.function.Function;

/**
 * Handles all modifications of the item-views and item-group-views stored in the N4CollectionViewBodyBaseView including
 * the configuration of all headers, more action items, state indicators etc.
 * It calculates the size and entry bounds of a whole bunch of item views and even adjust the scroll offset to provide
 * stability if possible.
 */
public class N4CollectionItemViewHandler<D, T> {
  /**
   * View-type codes chosen once in the constructor from the body view's class. Every switch on
   * m_viewType handles these five values and no others.
   */
  private static final int LIST = 1;
  private static final int CARDS = 2;
  private static final int TILES = 3;
  private static final int PREVIEWS = 4;
  private static final int BUTTONS = 5;

  /**
   * Owns the group views as direct children and holds the item count, item start index, top
   * placeholder and the shared scroll-offset collector that this handler reads and writes.
   */
  private final N4CollectionViewBodyBaseView<T> m_baseBodyView;
  /**
   * One of the five view-type codes; decides which concrete group and item view classes are
   * created and cast to.
   */
  private final int m_viewType;
  /**
   * Passed unchanged as the first argument to every grouping-delegate call.
   */
  private final D m_groupindDelegator;
  private final GroupHandlingDelegate<D, T> m_groupingDelegate;
  /**
   * When true, each item's group value is asked from the delegate and grid groups reset their row
   * offset; when false, the value is taken from the GroupInfo passed by the caller.
   */
  private final boolean m_performCustomGrouping;
  /**
   * A positive value caps the items counted for the "more" action; zero or less falls back to
   * GroupInfo.size.
   */
  private final int m_maxItemsPerGroup;
  /**
   * Used only for previews: a TRUE result picks the folder preview view, and any other result, or
   * a null function, picks the element preview view.
   */
  private final Function<T, Boolean> m_fnIsCompoundPreview;

  /**
   * Cached first and last group views that hold at least one item or state indicator. Null means
   * unknown, and the getters then scan the body again, so code that detaches a group must clear
   * any cache pointing at it.
   */
  private N4GroupingViewGroupView m_firstGroupView;
  private N4GroupingViewGroupView m_lastGroupView;

  /**
   * Resolves the view type from the runtime class of the body view. Any other body class throws
   * IllegalArgumentException, so the later switches never meet an unknown type.
   */
  public N4CollectionItemViewHandler(
      N4CollectionViewBodyBaseView<T> baseBodyView,
      D groupindDelegator,
      GroupHandlingDelegate<D, T> groupingDelegate,
      boolean performCustomGrouping,
      int maxItemsPerGroup,
      Function<T, Boolean> fnIsCompoundPreview) {

    m_baseBodyView = baseBodyView;
    int viewType = 0; // 0==ERROR
    if (m_baseBodyView instanceof N4CollectionViewListBodyView) {
      viewType = LIST;
    } else if (m_baseBodyView instanceof N4CollectionViewCardsBodyView) {
      viewType = CARDS;
    } else if (m_baseBodyView instanceof N4CollectionViewTilesBodyView) {
      viewType = TILES;
    } else if (m_baseBodyView instanceof N4CollectionViewPreviewBodyView) {
      viewType = PREVIEWS;
    } else if (m_baseBodyView instanceof N4CollectionViewButtonsBodyView) {
      viewType = BUTTONS;
    }

    // The sentinel 0 survives only when none of the five instanceof checks matched.
    if (viewType  ==  0) {
      throw new IllegalArgumentException(new StringBuilder("Called with unknown baseBodyView; class: ").append(baseBodyView.getClass().getSimpleName()).toString());
    }
    m_viewType = viewType;
    m_groupindDelegator = groupindDelegator;
    m_groupingDelegate = groupingDelegate;
    m_performCustomGrouping = performCustomGrouping;
    m_maxItemsPerGroup = maxItemsPerGroup;
    m_fnIsCompoundPreview = fnIsCompoundPreview;
  }

  /**
   * Appends the item to the last group that has content, or to a new group appended at the end
   * when no such group exists or its value differs. Example: last group value "A", item value "B"
   * gives a new group at position -1 with its header, which becomes m_lastGroupView. A trailing
   * state indicator is removed first, so an empty group's message disappears once it gets an item.
   * The item count grows by one only when an item view was created; the start index is unchanged
   * because nothing was added above.
   */
  public N4CollectionItemView<T> pushItemView(T item, GroupInfo groupInfo, long fixOffset) {
    N4GroupingViewGroupView groupView = getLastGroupView();
    N4CollectionItemView<T> result = null;
    // Custom grouping asks the delegate per item; otherwise a null GroupInfo yields a null group
    // value.
    Object groupValue = m_performCustomGrouping ? m_groupingDelegate.getGroupValueForItem(m_groupindDelegator, item)
        : (groupInfo != null ? groupInfo.groupValue : null);
    // The group value is compared through CompareHelper, and any result other than EQUAL starts a
    // new group.
    if ((groupView == null) || (CompareToResult.EQUAL != CompareHelper.compareValueTo(groupView.getGroupValue(), groupValue))) {
      N4GroupingViewGroupView previousGroupView = groupView;
      groupView = createItemGroupView(-1, groupValue, groupInfo, fixOffset, null);
      // the previous last group no longer needs a fixed row offset
      if (m_performCustomGrouping && (previousGroupView != null) && (LIST != m_viewType)) {
        N4ViewGroup parentView = previousGroupView.getItemContentView();
        if (parentView instanceof N4GridLayout) {
          ((N4GridLayout)parentView).setFixViewPositionInRowOffset(0);
        }
      }
      // Cached so that the next push compares against the group just created.
      m_lastGroupView = groupView;
    }

    if (groupView != null) {
      N4ViewGroup parentView = groupView.getItemContentView();
      // The item view is built with the group content view's context and then added as its last
      // child.
      result = createItemView(parentView.getContext(), item);
      removeListStateIndicator(parentView, false);
      parentView.addItem(result);
    }
    if (result != null) {
      m_baseBodyView.setItemCount(m_baseBodyView.getItemCount() + 1);
    }
    return result;
  }

  /**
   * Removes up to amount item or indicator views from the end, walking backward through the last
   * group's children and then through earlier groups. Headers and more-action views are neither
   * removed nor counted. Example: last group with 2 items and amount 3 removes both, detaches that
   * group and then removes one item from the group before it. The return value is the number
   * removed, and the item count is reduced by it; the start index stays unchanged because removal
   * happens at the end.
   */
  public int popItemViews(long amount) {
    N4GroupingViewGroupView groupView = getLastGroupView();
    int removedItems = 0;
    if (groupView != null) {
      while ((groupView != null) && (removedItems < amount)) {
        N4ViewGroup parentView = groupView.getItemContentView();
        int childCount = parentView.getChildCount();
        // Walks the children from the back; childCount is decremented first, so it is always a
        // valid index.
        while ((childCount > 0) && (removedItems < amount)) {
          childCount--;
          View child = parentView.getChildAt(childCount);
          if ((child instanceof N4CollectionItemView) || (child instanceof N4ListStateIndicatorView)) {
            parentView.removeViewAt(childCount);
            removedItems++;
          }
        }
        // If fewer than amount were removed, the inner loop found no further content in this
        // group; if exactly amount were removed, the group is detached only when no item or
        // indicator remains.
        if (removedItems < amount || (removedItems == amount && !hasContentViews(parentView))) {
          // we've removed an item and the group is now potentially empty
          m_baseBodyView.removeView((View)groupView);
          // The detached group may also be the cached first group; leaving it cached would let
          // getFirstGroupView return a view no longer in the body.
          if (m_firstGroupView == groupView) {
            m_firstGroupView = null;
          }
          m_lastGroupView = null;
          // A new scan from the end finds the previous group with content; null ends the loop.
          groupView = getLastGroupView();
        }
      }
    }

    if (removedItems != 0) {
      m_baseBodyView.setItemCount(m_baseBodyView.getItemCount() - removedItems);
    }
    return removedItems;
  }

  /**
   * Prepends the item to the first group, or to a new group inserted at index 0 of the body when
   * the values differ. Unlike push, nothing is created when no group with content exists: the
   * result is null and the counts do not change. With adjustScrollOffset, the new group and item
   * are added to the body's shared collector, so their height can be compensated later. On success
   * the item count grows by one and the start index drops by one.
   */
  public N4CollectionItemView<T> unshiftItemView(T item, GroupInfo groupInfo, long fixOffset, boolean adjustScrollOffset) {
    N4GroupingViewGroupView groupView = getFirstGroupView();
    N4CollectionItemView<T> result = null;
    boolean newGroupCreated = false;
    Object groupValue = m_performCustomGrouping ? m_groupingDelegate.getGroupValueForItem(m_groupindDelegator, item)
        : (groupInfo != null ? groupInfo.groupValue : null);

    // A new group is made only next to an existing one; a null first group falls through with a
    // null result.
    if ((groupView != null) && (CompareToResult.EQUAL != CompareHelper.compareValueTo(groupView.getGroupValue(), groupValue))) {
      N4ScrollOffsetIncrementingViews scrollOffsetIncrementingViews = null;
      N4GroupingViewGroupView newGroupView = createItemGroupView(0, groupValue, groupInfo, fixOffset, null);
      if (adjustScrollOffset) {
        // The collector stored on the body is reused, so several unshifts in a row collect into
        // one object.
        scrollOffsetIncrementingViews = m_baseBodyView.getScrollOffsetIncrementingViews();
        if (scrollOffsetIncrementingViews == null) {
          // Anchor for the collector: the first item or indicator of the group that was first
          // before this prepend.
          N4ViewGroup parentView = groupView.getItemContentView();
          View firstExistingView = null;
          int childCount = parentView.getChildCount();
          for (int idx=0; idx<childCount; idx++) {
            View child = parentView.getChildAt(idx);
            if ((child instanceof N4CollectionItemView) || (child instanceof N4ListStateIndicatorView)) {
              firstExistingView = child;
              break;
            }
          }
          // Created with false here, while shiftItemViews passes true when it collects removed
          // views.
          scrollOffsetIncrementingViews = new N4ScrollOffsetIncrementingViews(false, m_baseBodyView, firstExistingView);
          m_baseBodyView.setScrollOffsetIncrementingViews(scrollOffsetIncrementingViews);
        }
        // The whole new group, header included, is registered as added height.
        scrollOffsetIncrementingViews.addView((View)newGroupView);
      }
      // the previous first group no longer needs a fixed row offset
      if (m_performCustomGrouping && (LIST != m_viewType)) {
        N4ViewGroup parentView = groupView.getItemContentView();
        if (parentView instanceof N4GridLayout) {
          ((N4GridLayout)parentView).setFixViewPositionInRowOffset(0);
        }
      }
      // The new group becomes the cached first group and the target for the item below.
      m_firstGroupView = newGroupView;
      groupView = newGroupView;
      newGroupCreated = true;
    }

    if (groupView != null) {
      N4ViewGroup parentView = groupView.getItemContentView();
      result = createItemView(parentView.getContext(), item);
      if (result != null) {
        N4ScrollOffsetIncrementingViews scrollOffsetIncrementingViews = null;
        // Only a trailing indicator is removed; with adjustScrollOffset its height is also taken
        // off the parent's scroll offset.
        removeListStateIndicator(parentView, adjustScrollOffset);
        if (adjustScrollOffset) {
          scrollOffsetIncrementingViews = m_baseBodyView.getScrollOffsetIncrementingViews();
          // Reached when the item joins the existing first group, since a new group has already
          // created the collector above.
          if (scrollOffsetIncrementingViews == null) {
            View firstExistingView = null;
            int childCount = parentView.getChildCount();
            for (int idx=0; idx<childCount; idx++) {
              View child = parentView.getChildAt(idx);
              if ((child instanceof N4CollectionItemView) || (child instanceof N4ListStateIndicatorView)) {
                firstExistingView = child;
                break;
              }
            }
            scrollOffsetIncrementingViews = new N4ScrollOffsetIncrementingViews(false, m_baseBodyView, firstExistingView);
            m_baseBodyView.setScrollOffsetIncrementingViews(scrollOffsetIncrementingViews);
          }
          // The item is registered before it is inserted.
          scrollOffsetIncrementingViews.addView(result);
        }

        // A fresh group has no items to keep in place, so a plain insert at index 0 is used; an
        // existing grid group goes through addItemAndKeepPositionsInRow instead.
        if (newGroupCreated || !(parentView instanceof N4GridLayout)) {
          parentView.addItem(result, 0);
        } else {
          ((N4GridLayout)parentView).addItemAndKeepPositionsInRow(result, 0);
        }
        m_baseBodyView.setItemCount(m_baseBodyView.getItemCount() + 1);
        // The rendered window now starts one item earlier, for example a start index of 10 becomes
        // 9.
        m_baseBodyView.setItemStartIndex(m_baseBodyView.getItemStartIndex() - 1);
      }
    }
    return result;
  }

  /**
   * Removes up to amount item or indicator views from the start, walking forward through the first
   * group and then the following groups. Grid content uses removeItemAtAndKeepPositionsInRow, and
   * any other content uses a plain removeViewAt. A group emptied this way is detached, and the
   * body's top placeholder moves to the next first group. The item count falls and the start index
   * rises by the removed count. With adjustScrollOffset, removed views and groups are collected
   * locally and the scroll offset is corrected by their negative height.
   */
  public int shiftItemViews(long amount, boolean adjustScrollOffset) {
    N4GroupingViewGroupView groupView = getFirstGroupView();
    int removedItems = 0;
    if (groupView != null) {
      N4ScrollOffsetIncrementingViews scrollOffsetIncrementingViews = null;
      if (adjustScrollOffset) {
        // A local collector, not stored on the body, unlike the one used by unshift.
        scrollOffsetIncrementingViews = new N4ScrollOffsetIncrementingViews(true, m_baseBodyView, null);
      }
      while ((groupView != null) && (removedItems < amount)) {
        N4ViewGroup parentView = groupView.getItemContentView();
        N4GridLayout gridLayout = null;
        if (parentView instanceof N4GridLayout) {
          gridLayout = (N4GridLayout)parentView;
        }
        int childCount = parentView.getChildCount();
        int idx=0;
        while ((idx < childCount) && (removedItems < amount)) {
          View child = parentView.getChildAt(idx);
          if ((child instanceof N4CollectionItemView) || (child instanceof N4ListStateIndicatorView)) {
            if (adjustScrollOffset) {
              // Each view is collected before it is removed from its parent.
              scrollOffsetIncrementingViews.addView(child);
            }
            if (gridLayout != null) {
              gridLayout.removeItemAtAndKeepPositionsInRow(idx);
            } else {
              parentView.removeViewAt(idx);
            }
            removedItems++;
            // After a removal the next child slides into idx, so idx is stepped back to cancel the
            // idx++ below and the count is read again. Example: children [header, item, item] with
            // idx 1 removed give [header, item]; idx goes to 0 and then back to 1.
            idx--;
            childCount = parentView.getChildCount();
          }
          idx++;
        }
        // Same emptiness rule as in popItemViews, applied to the front.
        if ((removedItems < amount) || ((removedItems == amount) && !hasContentViews(parentView))) {
          // we've removed an item and the group is now potentially empty
          if (adjustScrollOffset) {
            scrollOffsetIncrementingViews.addView((View)groupView);
          }
          // A top placeholder that belongs to the group being detached is cleared; the next first
          // group's placeholder takes its place below.
          if (m_baseBodyView.getTopPlaceholderView() == groupView.getTopPlaceholderView()) {
            m_baseBodyView.setTopPlaceholderView(null);
          }
          m_baseBodyView.removeView((View)groupView);
          if (m_lastGroupView == groupView) {
            m_lastGroupView = null;
          }
          // The cache is cleared and filled again by scanning, so the next loop pass starts at the
          // new first group.
          m_firstGroupView = null;
          groupView = getFirstGroupView();
          if (groupView != null) {
            m_baseBodyView.setTopPlaceholderView(groupView.getTopPlaceholderView());
          }
        }
      }

      if (removedItems != 0) {
        m_baseBodyView.setItemCount(m_baseBodyView.getItemCount() - removedItems);
        m_baseBodyView.setItemStartIndex(m_baseBodyView.getItemStartIndex() + removedItems);
        // The correction needs a remaining group for the anchor; when every group was removed, the
        // scroll offset is left as it is.
        if (adjustScrollOffset && (groupView != null)) {
          N4ViewGroup parentView = groupView.getItemContentView();
          int childCount = parentView.getChildCount();
          for (int idx=0; idx<childCount; idx++) {
            View child = parentView.getChildAt(idx);
            if ((child instanceof N4CollectionItemView) || (child instanceof N4ListStateIndicatorView)) {
              // The first remaining item or indicator becomes the anchor for measuring.
              scrollOffsetIncrementingViews.setFirstExistingView(child);
              break;
            }
          }
          // Example: views with a collected height of 300 give correctScrollOffset(-300).
          m_baseBodyView.correctScrollOffset(-scrollOffsetIncrementingViews.getViewsHeight());
        }
      }
    }
    return removedItems;
  }

  /**
   * Appends a group with no items that carries the message. In createItemGroupView only the list
   * view type adds a state indicator; the other types get only a header. The group counts as one
   * item in the body, in line with pop and shift, which count indicators like items.
   */
  public void pushEmptyGroup(Object groupValue, String message) {
    if (message == null) {
      // A null message is rejected before any view is created.
      throw new IllegalArgumentException("Can't create new EmptyGroup - no message given");
    }

    // A non-null error message also suppresses the "more" action of the new group.
    N4GroupingViewGroupView groupView = createItemGroupView(-1, groupValue, new GroupInfo(groupValue, 0, 0), 0, StringHelper.ensureString(m_groupingDelegate.getTextForEmptyGroup(m_groupindDelegator, groupValue), message));
    m_lastGroupView = groupView;
    m_baseBodyView.setItemCount(m_baseBodyView.getItemCount() + 1);
  }

  /**
   * Prepends an empty group at body index 0, counted as one item and moving the start index one
   * earlier. When adjustScrollOffset is set and the body has no collector yet, a group with
   * content must already exist, because its first item or indicator is taken as the anchor.
   */
  public void unshiftEmptyGroup(Object groupValue, String message, boolean adjustScrollOffset) {
    if (message == null) {
      throw new IllegalArgumentException("Can't create new EmptyGroup - no message given");
    }

    // The shared collector on the body is reused when present, as in unshiftItemView.
    N4ScrollOffsetIncrementingViews scrollOffsetIncrementingViews = adjustScrollOffset ? m_baseBodyView.getScrollOffsetIncrementingViews() : null;
    if (adjustScrollOffset && (scrollOffsetIncrementingViews == null)) {
      View firstExistingView = null;
      N4ViewGroup parentView = getFirstGroupView().getItemContentView();
      int childCount = parentView.getChildCount();
      for (int idx=0; idx<childCount; idx++) {
        View child = parentView.getChildAt(idx);
        if ((child instanceof N4CollectionItemView) || (child instanceof N4ListStateIndicatorView)) {
          firstExistingView = child;
          break;
        }
      }
      scrollOffsetIncrementingViews = new N4ScrollOffsetIncrementingViews(false, m_baseBodyView, firstExistingView);
      m_baseBodyView.setScrollOffsetIncrementingViews(scrollOffsetIncrementingViews);
    }

    N4GroupingViewGroupView groupView = createItemGroupView(0, groupValue, new GroupInfo(groupValue, 0, 0), 0, StringHelper.ensureString(m_groupingDelegate.getTextForEmptyGroup(m_groupindDelegator, groupValue), message));
    if (scrollOffsetIncrementingViews != null) {
      // The whole empty group is registered as added height above the anchor.
      scrollOffsetIncrementingViews.addView((View)groupView);
    }
    m_firstGroupView = groupView;
    m_baseBodyView.setItemCount(m_baseBodyView.getItemCount() + 1);
    m_baseBodyView.setItemStartIndex(m_baseBodyView.getItemStartIndex() - 1);
  }

  /**
   * Inserts an empty group before the first group whose content starts at the given absolute
   * position. Item and indicator views are counted from the start; when the count reaches the
   * position at a group's first content view, a new group is created in front of it. It throws
   * when that group has the same value or when the position falls inside a group. Example: start
   * index 10, position 12, groups A with 2 items and B with 1 item: relative position 2 is used up
   * by A, reaching 0 at B's first item, so the new group goes in at index 1. A position before the
   * start index is ignored, and one past the end changes nothing.
   */
  public void insertEmptyGroup(long position, Object groupValue, String message) {
    long positionInGroup = position - m_baseBodyView.getItemStartIndex();
    N4GroupingViewGroupView groupView = null;
    // inserting before the top rendered item
    if (0 > positionInGroup) {
      return;
    }

    int childCount = m_baseBodyView.getChildCount();
    // idx counts group views only and becomes the insert position; childIdx walks all body
    // children.
    for (int childIdx=0, idx=0; (childIdx < childCount) && (groupView == null); childIdx++) {
      View groupViewChild = m_baseBodyView.getChildAt(childIdx);
      if (!(groupViewChild instanceof N4GroupingViewGroupView)) {
        continue;
      }

      N4GroupingViewGroupView currentGroupView = (N4GroupingViewGroupView)groupViewChild;
      N4ViewGroup itemContentView = currentGroupView.getItemContentView();
      if (itemContentView != null) {
        int groupIndex = 0;
        int childCountGroup = itemContentView.getChildCount();
        for (int i=0; i<childCountGroup; i++) {
          View child = itemContentView.getChildAt(i);
          // Headers and more-action views are not positions and are skipped.
          if (!(child instanceof N4CollectionItemView) && !(child instanceof N4ListStateIndicatorView)) {
            continue;
          }

          if (0 == positionInGroup) {
            if (CompareToResult.EQUAL == CompareHelper.compareValueTo(currentGroupView.getGroupValue(), groupValue)) {
              throw new IllegalArgumentException("Can't add the EmptyGroup because the index match but the group still exist");
            } else if (groupIndex > 0) {
              throw new IllegalArgumentException("Can't add the EmptyGroup because the index match but it split an existing group");
            } else {
              groupView = createItemGroupView(idx, groupValue, new GroupInfo(groupValue, 0, 0), 0, StringHelper.ensureString(m_groupingDelegate.getTextForEmptyGroup(m_groupindDelegator, groupValue), message));
              break;
            }
          } else {
            positionInGroup--;
            groupIndex++;
          }
        }
      }
      idx++;
    }

    // When every rendered item and indicator was counted exactly, the group is appended.
    if ((groupView == null)
        && (0 == positionInGroup)) {
      // insert as last
      groupView = createItemGroupView(-1, groupValue, new GroupInfo(groupValue, 0, 0), 0, StringHelper.ensureString(m_groupingDelegate.getTextForEmptyGroup(m_groupindDelegator, groupValue), message));
    }
    if (groupView != null) {
      // The new group counts as one item; the start index stays unchanged because the position
      // lies inside or after the window.
      m_baseBodyView.setItemCount(m_baseBodyView.getItemCount() + 1);
    }
  }

  /**
   * Inserts the item at an absolute position, counting only rendered item views and list-state
   * indicators. At relative position 1 with the same group value it goes after the current item,
   * so appending at a group's end joins that group. At position 0 it goes into the current group
   * at this index, or into a new group created before it when the values differ. An indicator at
   * position 0 of a group with the same value is replaced by the item; a different value throws.
   * Example: groups A [a1, a2] and B [b1], start index 0, position 2: value A ends up after a2,
   * while value C reaches 0 at b1 and gets a new group C between A and B.
   */
  public N4CollectionItemView<T> insertItemViewAt(long position, T item, GroupInfo groupInfo, long fixOffset) {
    long positionInGroup = position - m_baseBodyView.getItemStartIndex();
    N4CollectionItemView<T> result = null;
    // inserting before the top rendered item
    if (0 > positionInGroup) {
      return null;
    }
    Object groupValue = m_performCustomGrouping ? m_groupingDelegate.getGroupValueForItem(m_groupindDelegator, item)
        : (groupInfo != null ? groupInfo.groupValue : null);

    int childCount = m_baseBodyView.getChildCount();
    for (int childIdx=0, idx=0; (childIdx < childCount) && (result == null); childIdx++) {
      View groupViewChild = m_baseBodyView.getChildAt(childIdx);
      if (!(groupViewChild instanceof N4GroupingViewGroupView)) {
        continue;
      }

      N4GroupingViewGroupView currentGroupView = (N4GroupingViewGroupView)groupViewChild;
      N4ViewGroup itemContentView = currentGroupView.getItemContentView();
      if (itemContentView != null) {

        int groupIndex = 0;
        int childCountGroup = itemContentView.getChildCount();
        for (int i=0; i<childCountGroup; i++) {
          View child = itemContentView.getChildAt(i);
          if (child instanceof N4CollectionItemView) {
            // Checked before the position-0 case, so an item of the same group is attached after
            // its predecessor rather than before the next item.
            if ((1 == positionInGroup) && (CompareToResult.EQUAL == CompareHelper.compareValueTo(currentGroupView.getGroupValue(), groupValue))) {
              // add the item after this one in the group
              result = createItemView(itemContentView.getContext(), item);
              itemContentView.addItem(result, i+1);
              break;
            } else if (0 == positionInGroup) {
              // The split check applies only without custom grouping.
              if (!m_performCustomGrouping && (groupIndex > 0)) {
                throw new IllegalArgumentException("Can't add the item because the index match but it split an existing group");
              } else if (CompareToResult.EQUAL != CompareHelper.compareValueTo(currentGroupView.getGroupValue(), groupValue)) {
                // create the new group before this one
                N4GroupingViewGroupView groupView = createItemGroupView(idx, groupValue, groupInfo, fixOffset, null);
                if (groupView != null) {
                  itemContentView = groupView.getItemContentView();
                  // A new group at the top of a custom-grouped grid has its row offset reset to 0.
                  if ((idx == 0) && m_performCustomGrouping && (LIST != m_viewType) && (itemContentView instanceof N4GridLayout)) {
                    ((N4GridLayout)itemContentView).setFixViewPositionInRowOffset(0);
                  }
                }
              }
              // add the item at this position
              result = createItemView(itemContentView.getContext(), item);
              itemContentView.addItem(result, i);
              break;
            } else {
              groupIndex++;
              positionInGroup--;
            }
          } else if (child instanceof N4ListStateIndicatorView) {
            if (0 == positionInGroup) {
              if (CompareToResult.EQUAL == CompareHelper.compareValueTo(currentGroupView.getGroupValue(), groupValue)) {
                // remove the EmptyList indicator
                result = createItemView(itemContentView.getContext(), item);
                // The item is added first and then the indicator is removed, so the group never
                // ends up without content.
                itemContentView.addItem(result);
                itemContentView.removeView(child);
                break;
              } else {
                throw new IllegalArgumentException("Can't replace in the EmptyGroup the ListStateIndicator by the Item because the index match but not the GroupValue");
              }
            } else {
              // An indicator whose value does not match uses up one position, just like an item.
              positionInGroup--;
            }
          }
        }
      }
      idx++;
    }

    if ((result == null)
        && (0 == positionInGroup)) {
      // insert as last
      N4GroupingViewGroupView groupView = createItemGroupView(-1, groupValue, groupInfo, fixOffset, null);
      N4ViewGroup itemContentView = (groupView != null ? groupView.getItemContentView() : null);
      result = createItemView(itemContentView.getContext(), item);
      itemContentView.addItem(result);
    }
    if (result != null) {
      // Only a created item counts; the start index is not touched because the insert lies inside
      // or after the window.
      m_baseBodyView.setItemCount(m_baseBodyView.getItemCount() + 1);
    }
    return result;
  }

  /**
   * Appends a group whose header shows a back action wired to the given listener, with the label
   * and icon from the delegate. Only the list type also shows a state indicator set to LOADING
   * with translated text. The new group always takes the body's top placeholder. No group value,
   * cache entry or item count is set here.
   */
  public void addDrillDownGroup(Object groupValue, N4OnActionClickListener inernalOnBackClicked) {
    N4ItemListGroupHeaderView itemGroupHeaderView = null;
    N4ListStateIndicatorView listStateIndicator = null;
    switch (m_viewType) {
    case LIST:
      N4ListGroupView listGroupView = new N4ListGroupView(m_baseBodyView.getContext());
      m_baseBodyView.addItem(listGroupView, -1);
      itemGroupHeaderView = listGroupView.showHeaderView(true);
      listStateIndicator = listGroupView.getContentView().showListStateIndicatorView(true);
      m_baseBodyView.setTopPlaceholderView(listGroupView.getTopPlaceholderView());
      break;
    case CARDS:
      N4CardGroupView cardGroupView = new N4CardGroupView(m_baseBodyView.getContext());
      m_baseBodyView.addItem(cardGroupView, -1);
      itemGroupHeaderView = cardGroupView.showHeaderView(true);
      m_baseBodyView.setTopPlaceholderView(cardGroupView.getTopPlaceholderView());
      break;
    case TILES:
      N4TileGroupView tileGroupView = new N4TileGroupView(m_baseBodyView.getContext());
      m_baseBodyView.addItem(tileGroupView, -1);
      itemGroupHeaderView = tileGroupView.showHeaderView(true);
      m_baseBodyView.setTopPlaceholderView(tileGroupView.getTopPlaceholderView());
      break;
    case PREVIEWS:
      N4PreviewGroupView folderPreviewGroupView = new N4PreviewGroupView(m_baseBodyView.getContext());
      m_baseBodyView.addItem(folderPreviewGroupView, -1);
      itemGroupHeaderView = folderPreviewGroupView.showHeaderView(true);
      m_baseBodyView.setTopPlaceholderView(folderPreviewGroupView.getTopPlaceholderView());
      break;
    case BUTTONS:
      N4ButtonGroupView buttonGroupView = new N4ButtonGroupView(m_baseBodyView.getContext());
      m_baseBodyView.addItem(buttonGroupView, -1);
      itemGroupHeaderView = buttonGroupView.showHeaderView(true);
      m_baseBodyView.setTopPlaceholderView(buttonGroupView.getTopPlaceholderView());
      break;
    }

    if (itemGroupHeaderView != null) {
      String label = m_groupingDelegate.getGroupLabel(m_groupindDelegator, groupValue);
      String icon = m_groupingDelegate.getGroupIcon(m_groupindDelegator, groupValue);
      N4LabelBoxView labelBoxView = itemGroupHeaderView.getTitleView();
      // A null label is shown as an empty string; the icon is passed as returned.
      labelBoxView.setLabel(label != null ? label : "");
      labelBoxView.setIcon(icon);
      itemGroupHeaderView.setStateShowBack(true);
      itemGroupHeaderView.getBackView().setOnActionClickInternalListener(inernalOnBackClicked);
    }
    if (listStateIndicator != null) {
      listStateIndicator.getTextView().setText(I18N.translate("n4.ui.generic.collections.liststateindicator.loading.text"));
      listStateIndicator.setState(DataState.LOADING);
    }
  }

  /**
   * Attaches the back listener to the header of the first group that has content. The cast depends
   * on the view type, so that group must be of the class this handler creates for its type.
   */
  public void setDrillDownBackListener(N4OnActionClickListener inernalOnBackClicked) {
    N4GroupingViewGroupView firstGroupView = getFirstGroupView();
    if (firstGroupView != null) {
      N4ItemListGroupHeaderView targetPlaceholder = null;
      switch (m_viewType) {
      case LIST:
        targetPlaceholder = ((N4ListGroupView)firstGroupView).showHeaderView(true);
        break;
      case CARDS:
        targetPlaceholder = ((N4CardGroupView)firstGroupView).showHeaderView(true);
        break;
      case TILES:
        targetPlaceholder = ((N4TileGroupView)firstGroupView).showHeaderView(true);
        break;
      case PREVIEWS:
        targetPlaceholder = ((N4PreviewGroupView)firstGroupView).showHeaderView(true);
        break;
      case BUTTONS:
        targetPlaceholder = ((N4ButtonGroupView)firstGroupView).showHeaderView(true);
        break;
      }

      if (targetPlaceholder != null) {
        targetPlaceholder.setStateShowBack(true);
        targetPlaceholder.getBackView().setOnActionClickInternalListener(inernalOnBackClicked);
      }
    }
  }

  /**
   * Measures the vertical span from the top of the first item or indicator in the first group to
   * the bottom of the last one in the last group, with positions taken relative to the body by
   * N4ViewHelper.calcViewPosInView. Example: first top 120, last top 900 with height 80 gives 980
   * - 120 = 860. Headers and gaps between the groups fall inside the span. With no group the
   * result is 0; if the last group has no content, the end stays at the first view's bottom.
   */
  public int getItemsHeight() {
    int result = 0;
    N4GroupingViewGroupView firstGroup = getFirstGroupView();
    N4GroupingViewGroupView lastGroup = getLastGroupView();
    int startOffset = 0;
    int endOffset = 0;
    if ((firstGroup != null) && (lastGroup != null)) {
      int childCountGroup = 0;
      N4ViewGroup itemContentView = null;
      View child = null;
      // Reused for both position lookups; index 1 holds the y coordinate.
      int[] posXY = new int[2];

      itemContentView = firstGroup.getItemContentView();
      childCountGroup = itemContentView.getChildCount();
      for (int i=0; i<childCountGroup; i++) {
        child = itemContentView.getChildAt(i);
        if ((child instanceof N4CollectionItemView) || (child instanceof N4ListStateIndicatorView)) {
          N4ViewHelper.calcViewPosInView(m_baseBodyView, child, posXY);
          startOffset = posXY[1];
          endOffset = startOffset + (child.getBottom() - child.getTop());
          break;
        }
      }
      itemContentView = lastGroup.getItemContentView();
      childCountGroup = itemContentView.getChildCount();
      for (int i=childCountGroup-1;i >= 0; i--) {
        child = itemContentView.getChildAt(i);
        if ((child instanceof N4CollectionItemView) || (child instanceof N4ListStateIndicatorView)) {
          N4ViewHelper.calcViewPosInView(m_baseBodyView, child, posXY);
          endOffset = posXY[1] + (child.getBottom() - child.getTop());
          break;
        }
      }
    }
    result = endOffset - startOffset;
    return result;
  }

  /**
   * Divides the measured height by the item count. For a non-list grid the count is rounded up to
   * whole rows, so a part-filled last row counts as full.
   */
  public int getAverageItemHeight() {
    int totalHeight = getItemsHeight();
    long itemCount = m_baseBodyView.getItemCount();
    if (LIST != m_viewType) {
      N4GroupingViewGroupView firstGroup = getFirstGroupView();
      if (firstGroup != null) {
        N4ViewGroup itemContentView = firstGroup.getItemContentView();
        if (itemContentView instanceof N4GridLayout) {
          // we've got a grid-layout --> to handle "empty" items
          long colCount = ((N4GridLayout)itemContentView).getCalculatedColumnCount();
          int rest = (int)(itemCount % colCount);
          itemCount = colCount * (itemCount / colCount);
          if (rest != 0) itemCount += colCount;
        }
      }
    }
    return (int)(totalHeight / itemCount);
  }


  /**
   * Builds a new, unattached item view of the class that matches the view type; the caller adds it
   * to a group.
   */
  private N4CollectionItemView<T> createItemView(Context context, T item) {
    N4CollectionItemView<T> result = null;
    switch (m_viewType) {
    case LIST:
      result = new N4ListCollectionItemView<T>(context);
      break;
    case CARDS:
      result = new N4CardCollectionItemView<T>(context);
      break;
    case TILES:
      result =  new N4TileCollectionItemView<T>(context);
      break;
    case PREVIEWS:
      if ((m_fnIsCompoundPreview != null) && Boolean.TRUE.equals(m_fnIsCompoundPreview.apply(item))) {
        result = new N4FolderPreviewCollectionItemView<T>(context);
      } else {
        result = new N4ElementPreviewCollectionItemView<T>(context);
      }
      break;
    case BUTTONS:
      result = new N4ButtonCollectionItemView<T>(context);
      break;
    }
    return result;
  }
  /**
   * Creates the group view for the view type, adds it to the body at position (-1 appends, 0 puts
   * it first, any other value is an index) and sets its group value. With a GroupInfo it gets a
   * header, plus a state indicator for a list group with an error message, or a "more" action when
   * the total exceeds the cap. Without a GroupInfo only custom grouping adds a header, and grid
   * groups then reset their row offset to 0. The header label, icon and action come from the
   * delegate.
   */
  private N4GroupingViewGroupView createItemGroupView(int position, Object groupValue, GroupInfo groupInfo, long fixOffset, String errorMessage) {
    GroupHandlingDelegate<D, T> delegator = m_groupingDelegate;
    N4ItemListGroupHeaderView itemGroupHeaderView = null;
    N4ListStateIndicatorView listStateIndicator = null;
    N4GroupingViewGroupView result = null;
    int maxItemCountPerGroup = 0;
    if (groupInfo != null) {
      // Example: cap 0, size 20 and total 35 give a cap of 20 and a "more" count of 15; with
      // m_maxItemsPerGroup 10 the count would be 25.
      maxItemCountPerGroup = m_maxItemsPerGroup > 0 ? m_maxItemsPerGroup : groupInfo.size;
    }

    switch (m_viewType) {
    case LIST:
      N4ListGroupView listGroupView = new N4ListGroupView(m_baseBodyView.getContext());
      result = listGroupView;
      m_baseBodyView.addItem(listGroupView, position);
      listGroupView.setGroupValue(groupValue);
      if (groupInfo != null) {
        itemGroupHeaderView = listGroupView.showHeaderView(true);
        if (errorMessage != null) {
          listStateIndicator = listGroupView.getContentView().showListStateIndicatorView(true);
        } else if (groupInfo.total > maxItemCountPerGroup) {
          N4MoreActionView item = listGroupView.getContentView().showMoreActionView(true);
          setMoreActionLabel(item, groupInfo, maxItemCountPerGroup);
        }
      } else if (m_performCustomGrouping) {
        itemGroupHeaderView = listGroupView.showHeaderView(true);
      }
      // Position 0 always takes over the top placeholder; an appended group takes it only when the
      // body has none.
      if (position == 0) {
        m_baseBodyView.setTopPlaceholderView(listGroupView.getTopPlaceholderView());
      } else if ((-1 == position) && (m_baseBodyView.getTopPlaceholderView() == null)) {
        m_baseBodyView.setTopPlaceholderView(listGroupView.getTopPlaceholderView());
      }
      break;
    case CARDS:
      N4CardGroupView cardGroupView = new N4CardGroupView(m_baseBodyView.getContext());
      result = cardGroupView;
      m_baseBodyView.addItem(cardGroupView, position);
      cardGroupView.setGroupValue(groupValue);
      // The caller's fixOffset is applied before the custom-grouping branch, which may reset it to
      // 0.
      cardGroupView.getContentView().setFixViewPositionInRowOffset(fixOffset);
      if (groupInfo != null) {
        itemGroupHeaderView = cardGroupView.showHeaderView(true);
        if ((errorMessage == null) && (groupInfo.total > maxItemCountPerGroup)) {
          N4MoreActionView item = cardGroupView.showMoreActionView(true);
          setMoreActionLabel(item, groupInfo, maxItemCountPerGroup);
        }
      } else if (m_performCustomGrouping) {
        cardGroupView.getContentView().setFixViewPositionInRowOffset(0);
        itemGroupHeaderView = cardGroupView.showHeaderView(true);
      }
      if (position == 0) {
        m_baseBodyView.setTopPlaceholderView(cardGroupView.getTopPlaceholderView());
      } else if ((-1 == position) && (m_baseBodyView.getTopPlaceholderView() == null)) {
        m_baseBodyView.setTopPlaceholderView(cardGroupView.getTopPlaceholderView());
      }
      break;
    case TILES:
      N4TileGroupView tileGroupView = new N4TileGroupView(m_baseBodyView.getContext());
      result = tileGroupView;
      m_baseBodyView.addItem(tileGroupView, position);
      tileGroupView.setGroupValue(groupValue);
      tileGroupView.getContentView().setFixViewPositionInRowOffset(fixOffset);
      if (groupInfo != null) {
        itemGroupHeaderView = tileGroupView.showHeaderView(true);
        if ((errorMessage == null) && (groupInfo.total > maxItemCountPerGroup)) {
          N4MoreActionView item = tileGroupView.showMoreActionView(true);
          setMoreActionLabel(item, groupInfo, maxItemCountPerGroup);
        }
      } else if (m_performCustomGrouping) {
        tileGroupView.getContentView().setFixViewPositionInRowOffset(0);
        itemGroupHeaderView = tileGroupView.showHeaderView(true);
      }
      if (position == 0) {
        m_baseBodyView.setTopPlaceholderView(tileGroupView.getTopPlaceholderView());
      } else if ((-1 == position) && (m_baseBodyView.getTopPlaceholderView() == null)) {
        m_baseBodyView.setTopPlaceholderView(tileGroupView.getTopPlaceholderView());
      }
      break;
    case PREVIEWS:
      N4PreviewGroupView folderPreviewGroupView = new N4PreviewGroupView(m_baseBodyView.getContext());
      result = folderPreviewGroupView;
      m_baseBodyView.addItem(folderPreviewGroupView, position);
      folderPreviewGroupView.setGroupValue(groupValue);
      folderPreviewGroupView.getContentView().setFixViewPositionInRowOffset(fixOffset);
      if (groupInfo != null) {
        itemGroupHeaderView = folderPreviewGroupView.showHeaderView(true);
        if ((errorMessage == null) && (groupInfo.total > maxItemCountPerGroup)) {
          N4MoreActionView item = folderPreviewGroupView.showMoreActionView(true);
          setMoreActionLabel(item, groupInfo, maxItemCountPerGroup);
        }
      } else if (m_performCustomGrouping) {
        folderPreviewGroupView.getContentView().setFixViewPositionInRowOffset(0);
        itemGroupHeaderView = folderPreviewGroupView.showHeaderView(true);
      }
      if (position == 0) {
        m_baseBodyView.setTopPlaceholderView(folderPreviewGroupView.getTopPlaceholderView());
      } else if ((-1 == position) && (m_baseBodyView.getTopPlaceholderView() == null)) {
        m_baseBodyView.setTopPlaceholderView(folderPreviewGroupView.getTopPlaceholderView());
      }
      break;
    case BUTTONS:
      N4ButtonGroupView buttonGroupView = new N4ButtonGroupView(m_baseBodyView.getContext());
      result = buttonGroupView;
      m_baseBodyView.addItem(buttonGroupView, position);
      buttonGroupView.setGroupValue(groupValue);
      buttonGroupView.getContentView().setFixViewPositionInRowOffset(fixOffset);
      if (groupInfo != null) {
        itemGroupHeaderView = buttonGroupView.showHeaderView(true);
        if ((errorMessage == null) && (groupInfo.total > maxItemCountPerGroup)) {
          N4MoreActionView item = buttonGroupView.showMoreActionView(true);
          setMoreActionLabel(item, groupInfo, maxItemCountPerGroup);
        }
      } else if (m_performCustomGrouping) {
        buttonGroupView.getContentView().setFixViewPositionInRowOffset(0);
        itemGroupHeaderView = buttonGroupView.showHeaderView(true);
      }
      if (position == 0) {
        m_baseBodyView.setTopPlaceholderView(buttonGroupView.getTopPlaceholderView());
      } else if ((-1 == position) && (m_baseBodyView.getTopPlaceholderView() == null)) {
        m_baseBodyView.setTopPlaceholderView(buttonGroupView.getTopPlaceholderView());
      }
      break;
    }
    if (itemGroupHeaderView != null) {
      String label = delegator.getGroupLabel(m_groupindDelegator, groupValue);
      String icon = delegator.getGroupIcon(m_groupindDelegator, groupValue);
      N4LabelBoxView labelBoxView = itemGroupHeaderView.getTitleView();
      labelBoxView.setLabel(label != null ? label : "");
      labelBoxView.setIcon(icon);
      itemGroupHeaderView.setActionItem(delegator.getGroupAction(m_groupindDelegator, groupValue));
    }
    if (listStateIndicator != null) {
      listStateIndicator.getTextView().setText(errorMessage);
      // The indicator is marked EMPTY and shows the error message.
      listStateIndicator.setState(DataState.EMPTY);
    }

    return result;
  }

  /**
   * Looks only at the last child; an indicator anywhere else stays. With adjustScrollOffset the
   * offset is corrected by the indicator's negative height (top minus bottom).
   */
  private static void removeListStateIndicator(N4ViewGroup parentView, boolean adjustScrollOffset) {
    int childCount = parentView.getChildCount();
    if (childCount > 0) {
      childCount--;
      View child = parentView.getChildAt(childCount);
      if (child instanceof N4ListStateIndicatorView) {
        parentView.removeViewAt(childCount);
        if (adjustScrollOffset) {
          parentView.correctScrollOffset(child.getTop() - child.getBottom());
        }
      }
    }
  }
  /**
   * The shown count is total minus cap, for example 35 - 20 = 15. With a null group value the view
   * gets neither text nor listener; clicks go to the body view.
   */
  private void setMoreActionLabel(N4MoreActionView moreActionView, GroupInfo groupInfo, int maxItemCountPerGroup) {
    if (groupInfo.groupValue != null) {
      moreActionView.getTextView().setText(I18N.translateWithParams("n4.ui.N4MoreAction.label", I18N.asParameterMap("count", Long.toString(groupInfo.total - maxItemCountPerGroup))));
      moreActionView.setOnActionClickInternalListener(m_baseBodyView);
    }
  }

  /**
   * True when any child is an item view or a state indicator; headers and "more" actions do not
   * count. Decides whether a group is empty and which groups the first and last lookups accept.
   */
  public static boolean hasContentViews(N4ViewGroup view) {
    boolean result = false;
    int childCount = view.getChildCount();
    for (int i=0; i<childCount; i++) {
      View child = view.getChildAt(i);
      if ((child instanceof N4CollectionItemView) || (child instanceof N4ListStateIndicatorView)) {
        result = true;
        break;
      }
    }
    return result;
  }

  /**
   * Returns the cached first group, or scans the body from the start for the first group view
   * whose content includes an item or indicator and caches it. Groups without such content are
   * skipped, and null means none was found.
   */
  private N4GroupingViewGroupView getFirstGroupView() {
    if (m_firstGroupView == null) {
      int childCount = m_baseBodyView.getChildCount();
      for (int i=0; i<childCount; i++) {
        View child = m_baseBodyView.getChildAt(i);
        if (child instanceof N4GroupingViewGroupView) {
          N4GroupingViewGroupView groupView = (N4GroupingViewGroupView)child;
          N4ViewGroup itemContentView = groupView.getItemContentView();
          if ((itemContentView != null) && hasContentViews(itemContentView)) {
            m_firstGroupView = groupView;
            break;
          }
        }
      }
    }
    return m_firstGroupView;
  }

  /**
   * Same lazy lookup as getFirstGroupView, scanning from the end of the body to find and cache the
   * last group with content.
   */
  private N4GroupingViewGroupView getLastGroupView() {
    if (m_lastGroupView == null) {
      int childCount = m_baseBodyView.getChildCount();
      for (int i=childCount-1; i>=0; i--) {
        View child = m_baseBodyView.getChildAt(i);
        if (child instanceof N4GroupingViewGroupView) {
          N4GroupingViewGroupView groupView = (N4GroupingViewGroupView)child;
          N4ViewGroup itemContentView = groupView.getItemContentView();
          if ((itemContentView != null) && hasContentViews(itemContentView)) {
            m_lastGroupView = groupView;
            break;
          }
        }
      }
    }
    return m_lastGroupView;
  }
}
