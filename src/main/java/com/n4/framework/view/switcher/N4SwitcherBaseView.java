/*
 * A tab switcher view that keeps an array of tabs and the selected index, and drives a body view
 * whose element container shows the items. User selection goes through switchToTab, which updates
 * the index and the container first and then calls the subclass's onTabAction. If that promise
 * fails, the previous selection is restored. setTabs and updateTabs replace the array and refresh
 * all items. Config updates scale the min and max element widths and pass the body config down.
 * Subclasses fill the item views and can block selection through isSelectable.
 */
package com.n4.framework.view.switcher;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwitcherBaseType;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;

public abstract class N4SwitcherBaseView<T> extends N4ScrollContainerView
{
  private N4SwitcherBodyView<T> m_bodyView;

  protected boolean m_allowDeselection;
  /**
   * Set by switchToTab to record whether the last switch cleared the selection rather than moving
   * it.
   */
  protected boolean m_isDeselection;
  protected T[] m_tabs;
  /**
   * -1 means no tab is selected, for example when setTabs cannot find the requested tab.
   */
  protected int m_currentTabIndex;

  private boolean m_bottomBar;

  private int m_maxElementWidth;
  private int m_minElementWidth;

  public N4SwitcherBaseView(Context p_context)
  {
    super(p_context);

    // The body gets this switcher so it can ask for layout choices such as isItemContentWidth;
    // content starts out non-scrollable.
    m_bodyView = new N4SwitcherBodyView<>(p_context, this);
    setNoneScrollableContent(m_bodyView);
    setClipChildren(true);
  }

  public void showBottomBar(boolean p_visible) {
    // Does nothing if the state is unchanged; otherwise it adds or removes the bar, then refreshes
    // every item and the view states.
    if (m_bottomBar != p_visible) {
      m_bottomBar = p_visible;
      m_bodyView.showBottomBarView(p_visible);
      getContainerView().updateAllItems();
      requestUpdateStates();
    }
  }

  public boolean hasBottomBar() {
    return m_bottomBar;
  }

  public void setScrollable(boolean p_scrollable) {
    if (p_scrollable) {
      // The body is re-wrapped as scrollable or fixed content, and the container is told the same.
      setScrollableContent(m_bodyView);
    } else {
      setNoneScrollableContent(m_bodyView);
    }
    getContainerView().setScrollable(p_scrollable);
  }

  /**
   * Matches by identity (==), not equals, and returns -1 for a null array, a null tab or no match.
   */
  private final int findTabIndex(T[] p_tabs, T p_tab)
  {
    if (p_tab != null && p_tabs != null) {
      for (int i = 0; i < p_tabs.length; i++) {
        if (p_tabs[i] == p_tab) {
          return i;
        }
      }
    }
    return -1;
  }

  public void switchToTab(T p_tab, UIEventCause p_uiCause)
  {
    int index = findTabIndex(m_tabs, p_tab);
    // Unknown tabs are ignored. Without deselection, choosing the current selectable tab again is
    // a no-op: current 2, tab 2 chosen, return.
    if (index < 0 || (!m_allowDeselection && index == m_currentTabIndex && isSelectable(index))) {
      return;
    }

    int oldIndex = m_currentTabIndex;
    // With deselection, choosing the current tab again clears it: current 2, tab 2 chosen, so
    // index becomes -1 and m_isDeselection is true.
    if (m_allowDeselection && index == m_currentTabIndex) {
      index = -1;
      m_isDeselection = true;
    } else {
      m_isDeselection = false;
    }

    // If the target is not selectable, the index and container stay as they were, but onTabAction
    // below still runs.
    if (isSelectable(index)) {
      m_currentTabIndex = index;
      getContainerView().switchCurrentItem(oldIndex, index);
    }

    // On failure, restore the previous selection
    onTabAction(p_tab, p_uiCause).then(Promise.emptyVoidSuccessHandler(), new N4UIPromiseFailureHandler<>(this, result ->
    {
      // Rollback happens only when there was a previous selection; it switches from whatever index
      // is current at failure time back to oldIndex.
      if (oldIndex >= 0) {
        int index2 = m_currentTabIndex;
        m_currentTabIndex = oldIndex;
        getContainerView().switchCurrentItem(index2, oldIndex);
      }
      return result;
    }));
  }

  public void updateTabs(T[] p_tabs, T p_selectedTab)
  {
    setTabs(p_tabs, p_selectedTab, false);
  }

  protected void setTabsDirect(T[] p_tabs)
  {
    m_tabs = p_tabs;
    getContainerView().updateAllItems();
  }

  /**
   * Moves the selection without calling onTabAction; the container is only updated once tabs have
   * been set.
   */
  protected void updateSelection(int p_selectionIndex) {
    T[] tabs = m_tabs;
    int oldIndex = getCurrentIndex();

    if (oldIndex == p_selectionIndex) {
      return;
    }

    m_currentTabIndex = p_selectionIndex;

    if (tabs != null) {
      this.getContainerView().switchCurrentItem(oldIndex, p_selectionIndex);
    }
  }

  protected void updateTabs()
  {
    getContainerView().updateAllItems();
  }

  public final void setTabs(T[] p_tabs, T p_selectedTab, boolean p_notify)
  {
    // A selected tab that is not in the array leaves the index at -1. With p_notify true, only the
    // fields change: the items are not refreshed and onTabAction is not called. With p_notify
    // false, onTabAction runs only if the index changed, and its promise is ignored, so there is
    // no rollback.
    m_tabs = p_tabs;
    int selectIndex = findTabIndex(p_tabs, p_selectedTab);
    boolean firstChange = selectIndex != m_currentTabIndex;
    if (firstChange) {
      m_currentTabIndex = selectIndex;
    }
    if (!p_notify) {
      getContainerView().updateAllItems();
      if (firstChange) {
        onTabAction(p_selectedTab, UIEventCause.PROGRAMMATIC_CHANGE);
      }
    }
  }

  public T[] getTabs()
  {
    return m_tabs;
  }

  public T getCurrentTab()
  {
    T[] tabs = m_tabs;
    // Returns null when there are no tabs or the index is -1.
    return (tabs != null && tabs.length != 0 && m_currentTabIndex >= 0) ? tabs[m_currentTabIndex] : null;
  }

  public int getCurrentIndex()
  {
    return m_currentTabIndex;
  }

  public N4SwitcherBodyView<T> getBodyView()
  {
    return m_bodyView;
  }

  public N4SwitcherElementContainerView<T> getContainerView()
  {
    return getBodyView().getContainerView();
  }

  public abstract Promise<Void, ?> onTabAction(T p_tab, UIEventCause p_uiCause);

  public int calcImageHeight(int p_containerWidth, int p_containerHeight, int p_imageHeight, boolean p_isCenter) {
    return -2;
  }

  public int calcImageWidth(int p_containerWidth, int p_containerHeight, int p_imageWidth, boolean p_isCenter) {
    return -2;
  }

  public abstract void onFillElementTab(T p_tabData, N4SwitcherItemView<T> p_item);

  public abstract void onFillListTab(T p_tabData, N4LabelBasedListItemView<T> p_item);

  public void updatePlaceholderItem(N4SwitcherPlaceholderView<T> p_placeholderItem) {}

  public boolean imagesSupported() {
    return false;
  }

  private void setMinElementWidth(int p_minElementWidth)
  {
    // A relayout is requested only when the value actually changes; the same holds for the max
    // width.
    if (m_minElementWidth != p_minElementWidth) {
      m_minElementWidth = p_minElementWidth;
      requestLayout();
    }
  }

  public int getMinElementWidth()
  {
    return m_minElementWidth;
  }

  private void setMaxElementWidth(int p_maxElementWidth)
  {
    if (m_maxElementWidth != p_maxElementWidth) {
      m_maxElementWidth = p_maxElementWidth;
      requestLayout();
    }
  }

  public int getMaxElementWidth()
  {
    return m_maxElementWidth;
  }

  public boolean isItemContentWidth() {
    return false;
  }

  @Override
  protected void onUpdateConfig(N4BoxType p_config)
  {
    // The config must be an N4SwitcherBaseType, or the cast throws. The widths are scaled by the
    // view options before they are stored, and the body config is applied before the base config.
    N4SwitcherBaseType switcherBaseType = (N4SwitcherBaseType)p_config;
    N4ViewOptions viewOptions = getViewOptions();

    setMinElementWidth(viewOptions.scale(switcherBaseType.get_minElementWidth()));
    setMaxElementWidth(viewOptions.scale(switcherBaseType.get_maxElementWidth()));

    m_bodyView.updateConfig(switcherBaseType.get_SwitcherBody());

    super.onUpdateConfig(p_config);
  }

  public boolean isSelectable(int p_index) {
    return true;
  }
}
