/*
 * Displays one row of a template-based list: a main element view shows the item, and an optional
 * divider plus secondary-action icon can be appended after it. Clicks from the child views come
 * back through onActionClick, which forwards them either to the secondary-action listener or to
 * the inherited internal listener, depending on which child was clicked. Selection, pre-selection,
 * customizable and secondary-action flags are kept in fields and turned into states in
 * onUpdateStates whenever requestUpdateStates runs. An optional swipe-in context menu helper sees
 * touch events before the base layout does. onUpdateConfig pushes the list-item config down to the
 * main element, the menu helper and the secondary views.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;
import com.n4.framework.uidl.generated.N4TemplateBasedListItemType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.menu.N4SwipeInContextMenuHandler;
import com.n4.framework.view.menu.N4SwipeInContextMenuHelper;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;
import com.n4.framework.view.widget.N4SelectionHandleView;

/**
 * Generic over the item type T, which is only passed through to the main element and its data
 * provider.
 */
public class N4TemplateBasedListItemView<T> extends N4FlowLayout implements N4SwipeInContextMenuHandler, N4OnActionClickListener {

  /**
   * Assigned once in the constructor and never replaced, so every delegating getter below reaches
   * the same child.
   */
  private N4TemplateBasedListItemMainElementView<T> m_mainView;

  /**
   * The icon and divider exist only while m_stateWithSecondaryAction is true; they are created
   * together and removed together.
   */
  @Nullable
  private N4IconBoxView m_secondaryActionIconView;

  @Nullable
  private N4DividerView m_secondaryActionDividerView;

  /**
   * Null until a context menu or menu view is set; while null, the touch handling methods fall
   * straight through to the base layout.
   */
  @Nullable
  private N4SwipeInContextMenuHelper m_contextMenuHelper;

  private boolean m_stateIsCustomizable;
  private boolean m_stateWithSecondaryAction;

  /**
   * True from setPreSelected until the next setSelected call; while it is true the view is also
   * selected at the base level.
   */
  private boolean m_statePreSelected;

  @Nullable
  private N4OnActionClickListener m_secondaryActionClickListener;

  public N4TemplateBasedListItemView(Context a_context) {

    super(a_context);

    // Create main view element
    m_mainView = new N4TemplateBasedListItemMainElementView<>(a_context);
    // Registering this item as the main view's listener routes main-element clicks into
    // onActionClick.
    m_mainView.setOnActionClickInternalListener(this);
    addView(m_mainView);

  }

  /**
   * The item and data provider go straight to the main element; this view keeps no copy of its
   * own, so getItem reads the item back from the main element.
   */
  public void setItem(T a_item, @NonNull N4TemplateBasedListDataProvider<T> a_dataProvider) {
    m_mainView.setItem(a_item, a_dataProvider);
  }

  public T getItem() {
    return m_mainView.getItem();
  }

  /**
   * Get value view element.
   *
   * @return Returns the value view element of the component or <tt>null</tt> if no element exists
   */
  public N4PlatformTemplateBoxView getValueTemplateView() {
    return m_mainView.getValueTemplateView();
  }

  /**
   * Get internal selection handle view element.
   *
   * @return Returns the selection handle view element of the component or <tt>null</tt> if no such element exists
   */
  public N4SelectionHandleView getSelectionHandleView() {
    return m_mainView.getSelectionHandleView();
  }

  /**
   * Get internal selection indicator view element.
   *
   * @return Returns the selection indicator view element of the component or <tt>null</tt> if no such element exists.
   */
  public N4IconBoxView getSelectionIndicatorView() {
    return m_mainView.getSelectionIndicatorView();
  }

  /**
   * Place the component into a 'pre-selected' state.
   * <p/>
   * Parent component of this element is responsible to really clear and set the selection with other components.
   */
  public void setPreSelected() {
    // The guard turns repeated calls into no-ops. Calling super.setSelected bypasses this class's
    // override, which would otherwise clear the pre-selected flag that was just set.
    if (!m_statePreSelected) {
      m_statePreSelected = true;
      super.setSelected(true);
      requestUpdateStates();
    }
  }

  /**
   * Check if the element currently is in pre-selected state.
   *
   * @return Returns <tt>true</tt> if the element is currently pre selected, elsewise <tt>false</tt>.
   */
  public boolean isPreSelected() {
    return m_statePreSelected;
  }

  /**
   * Like the other flag setters, this one only triggers requestUpdateStates when the value
   * actually changes.
   */
  public void setStateIsCustomizable(boolean a_stateIsCustomizable) {
    if (m_stateIsCustomizable != a_stateIsCustomizable) {
      m_stateIsCustomizable = a_stateIsCustomizable;
      requestUpdateStates();
    }
  }

  public boolean getStateIsCustomizable() {
    return m_stateIsCustomizable;
  }

  public void setStateWithSecondaryAction(boolean a_stateWithSecondaryAction) {
    if (m_stateWithSecondaryAction != a_stateWithSecondaryAction) {

      m_stateWithSecondaryAction = a_stateWithSecondaryAction;
      if (m_stateWithSecondaryAction) {

        Context l_context = getContext();

        // Create divider view
        m_secondaryActionDividerView = new N4DividerView(l_context);
        // The divider and then the icon are appended after the main view, so the child order is
        // main, divider, icon.
        addView(m_secondaryActionDividerView);

        // Create icon view
        m_secondaryActionIconView = new N4IconBoxView(l_context);
        m_secondaryActionIconView.setIconIdentifier("slideinindicator");
        // Clicks on the icon come back to onActionClick, which recognises them by identity against
        // m_secondaryActionIconView.
        m_secondaryActionIconView.setOnActionClickInternalListener(this);
        addView(m_secondaryActionIconView);

      } else {

        N4DividerView l_oldDividerView = m_secondaryActionDividerView;
        N4IconBoxView l_oldIconView = m_secondaryActionIconView;
        m_secondaryActionDividerView = null;
        m_secondaryActionIconView = null;

        removeView(l_oldDividerView);
        removeView(l_oldIconView);

      }

      // Runs in both directions, so the secondary-action state is added or dropped right away.
      requestUpdateStates();

    }
  }

  public boolean getStateWithSecondaryAction() {
    return m_stateWithSecondaryAction;
  }

  public void setSecondaryActionClickListener(@Nullable N4OnActionClickListener a_onActionClickListener) {
    m_secondaryActionClickListener = a_onActionClickListener;
  }

  @Nullable
  public N4OnActionClickListener getSecondaryActionClickListener() {
    return m_secondaryActionClickListener;
  }

  public void setContextMenu(@Nullable ActionItem[] a_menu) {
    // The helper factory receives the current helper and returns the one to keep, with this item
    // acting as both menu handler and click listener. setContextMenuView writes to the same field.
    m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuAPI(m_contextMenuHelper, a_menu, this, this);
  }

  @Nullable
  public ActionItem[] getContextMenu() {
    if (m_contextMenuHelper != null) {
      return m_contextMenuHelper.getContextMenuAPI();
    }

    return null;
  }

  public void setContextMenuView(@Nullable  N4SwipeInContextMenuView a_menu) {
    m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuView(m_contextMenuHelper, a_menu, this, this);
  }

  @Nullable
  public N4SwipeInContextMenuView getContextMenuView() {
    if (m_contextMenuHelper != null) {
      return m_contextMenuHelper.getContextMenuView();
    }
    
    return null;
  }

  @Nullable
  @Override
  public N4SwipeInContextMenuType getSwipeInContextMenuConfig() {

    // The cast assumes the box config is a list-item config; any other type throws
    // ClassCastException. When there is no config, there is no menu config either.
    N4TemplateBasedListItemType l_boxConfig = (N4TemplateBasedListItemType) getBoxConfig();
    if (l_boxConfig != null) {
      return l_boxConfig.get_contextMenu_ContextMenu();
    }

    return null;

  }

  @Override
  public int getSwipeInContextMenuLayerIdentifier() {
    return 16;
  }

  @Override
  public void requestDisallowInterceptTouchEvent(boolean a_disallowIntercept) {

    // The menu helper hears about the request first, and the request still propagates up the
    // parent chain through super.
    if (m_contextMenuHelper != null) {
      m_contextMenuHelper.doRequestDisallowInterceptTouchEvent(a_disallowIntercept);
    }

    super.requestDisallowInterceptTouchEvent(a_disallowIntercept);

  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent a_event) {

    // With a helper present, a true result claims the gesture for this item; any other result
    // falls back to normal interception.
    if (m_contextMenuHelper != null) {

      if (m_contextMenuHelper.doInterceptTouchEvent(a_event)) {
        return true;
      }

    } else {
      return super.onInterceptTouchEvent(a_event);
    }

    return super.onInterceptTouchEvent(a_event);

  }

  @Override
  public boolean onTouchEvent(MotionEvent a_event) {

    if (m_contextMenuHelper != null) {

      // The helper answers in three ways. Null means the base handler still sees the event but the
      // event is reported as consumed. True means the helper consumed it. False falls through to
      // the base handler's result.
      Boolean l_result = m_contextMenuHelper.doTouchEvent(a_event);
      if (l_result == null) {
        super.onTouchEvent(a_event);
        return true;
      }

      if (l_result) {
        return true;
      }

    } else {
      return super.onTouchEvent(a_event);
    }

    return super.onTouchEvent(a_event);

  }

  public N4RankIndicatorView showRankIndicatorView(boolean a_showIndicator) {
    return m_mainView.showRankIndicatorView(a_showIndicator);
  }

  public N4RankIndicatorView getRankIndicatorView() {
    return m_mainView.getRankIndicatorView();
  }

  public N4NavigationIndicatorView showNavigationIndicatorView(boolean a_showIndicator) {
    return m_mainView.showNavigationIndicatorView(a_showIndicator);
  }

  public N4NavigationIndicatorView getNavigationIndicatorView() {
    return m_mainView.getNavigationIndicatorView();
  }

  @Override
  public void onActionClick(View a_view) {

    // Secondary-icon clicks go only to the secondary listener, reported with this item as the
    // source, and are not gated by isEnabled.
    if (a_view == m_secondaryActionIconView) {

      if (m_secondaryActionClickListener != null) {
        m_secondaryActionClickListener.onActionClick(this);
      }

    } else {

      if (m_onActionClickInternalListener != null) {

        // Clicks on the main element or its value template are reported as clicks on the whole
        // item, but only while the item is enabled.
        if ((a_view == m_mainView) || (a_view == m_mainView.getValueTemplateView())) {

          if (isEnabled()) {
            m_onActionClickInternalListener.onActionClick(this);
          }

        } else if (a_view == m_mainView.getSelectionHandleView()) {

          // Selection-handle clicks keep the handle as the reported source and are also dropped
          // while the item is disabled.
          if (isEnabled()) {
            m_onActionClickInternalListener.onActionClick(a_view);
          }

        } else {

          // Any other child click is forwarded unchanged, even when the item is disabled.
          m_onActionClickInternalListener.onActionClick(a_view);

        }

      }

    }

  }

  @Override
  public void setSelected(boolean a_selected) {
    // Also proceeds when the selection value is unchanged but the item is pre-selected. For
    // example, setPreSelected followed by setSelected(true) leaves isSelected true but clears the
    // flag, turning the pre-selected state into the plain selected one.
    if (isSelected() != a_selected || m_statePreSelected) {
      m_statePreSelected = false;
      super.setSelected(a_selected);
      requestUpdateStates();
    }
  }

  @Override
  protected void onUpdateStates(N4BoxType a_boxConfig, N4States a_states) {

    if (isSelected()) {
      // A selected item gets exactly one of two selection states, chosen by m_statePreSelected.
      a_states.addState(m_statePreSelected ? 2199023255552L : 1099511627776L);
    }

    if (m_stateIsCustomizable) {
      a_states.addState(4398046511104L);
    }

    if (m_stateWithSecondaryAction) {
      a_states.addState(8796093022208L);
    }

    // The extra states are added before the base class processes the state set.
    super.onUpdateStates(a_boxConfig, a_states);

  }

  @Override
  protected void onUpdateConfig(N4BoxType a_boxConfig) {

    // The cast requires a list-item config, as in getSwipeInContextMenuConfig.
    N4TemplateBasedListItemType l_boxConfig = (N4TemplateBasedListItemType) a_boxConfig;

    // Set main element attributes
    m_mainView.updateConfig(l_boxConfig.get_MainElement());

    // Update context menu
    if (m_contextMenuHelper != null) {
      m_contextMenuHelper.updateConfig(l_boxConfig.get_contextMenu_ContextMenu());
    }

    if (m_secondaryActionIconView != null) {
      // When the config lacks this entry, the secondary views are dropped and the flag is cleared
      // directly, without requestUpdateStates. Because the flag is now false, a later
      // setStateWithSecondaryAction(true) recreates the views.
      if (l_boxConfig.has(15)) {

        m_secondaryActionDividerView.updateConfig(l_boxConfig.opt_Divider());
        m_secondaryActionIconView.updateConfig(l_boxConfig.opt_SecondaryAction());

      } else {

        N4DividerView l_oldDividerView = m_secondaryActionDividerView;
        N4IconBoxView l_oldIconView = m_secondaryActionIconView;
        m_secondaryActionDividerView = null;
        m_secondaryActionIconView = null;
        m_stateWithSecondaryAction = false;

        removeView(l_oldDividerView);
        removeView(l_oldIconView);

      }
    }

    // Update self
    super.onUpdateConfig(l_boxConfig);

  }

}
