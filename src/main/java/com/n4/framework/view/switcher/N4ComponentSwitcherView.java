/*
 * Shows the tabs of a ComponentSwitcher API object and, when a tab is activated, tells that object
 * and swaps the tab's ToolboxComponent into an attached toolbox view. setAPI copies the display
 * mode, tabs and current tab from the API into the base switcher. Both attachToolBoxView and tab
 * actions go through switchComponent, which does nothing until a toolbox view and a tab both
 * exist, so the API and the toolbox may be set in either order. The display mode also picks a
 * state flag that onUpdateStates adds before the base class's states.
 */
package com.n4.framework.view.switcher;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ComponentSwitcher;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ComponentSwitcherDisplayMode;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ComponentSwitcherTab;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ToolboxComponent;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.toolbox.N4ToolBoxView;

/**
 * A view which draws the tabs of a {@link ComponentSwitcher} and switches tabs when clicked.
 *
 */
public class N4ComponentSwitcherView extends N4SwitcherBaseView<ComponentSwitcherTab> {

  private N4ToolBoxView m_attachedToolBoxView;
  private ComponentSwitcherDisplayMode m_displayMode = ComponentSwitcherDisplayMode.ICON_AND_LABEL;
  private ComponentSwitcher m_api;

  public N4ComponentSwitcherView(Context context) {
    super(context);
  }

  /**
   * A null display mode falls back to ICON_AND_LABEL. A state update is requested only when the
   * mode really changes; the tabs and current tab are replaced every time.
   */
  public void setData(ComponentSwitcherDisplayMode displayMode, ComponentSwitcherTab[] tabs, ComponentSwitcherTab currentTab) {
    if(displayMode == null) {
      displayMode = ComponentSwitcherDisplayMode.ICON_AND_LABEL;
    }
    if(m_displayMode != displayMode) {
      m_displayMode = displayMode;
      requestUpdateStates();
    }
    setTabs(tabs, currentTab, true);
  }

  /**
   * api must not be null, since its fields are read at once. The current tab's content is switched
   * right away, so an already attached toolbox shows it without waiting for a click.
   */
  public void setAPI(ComponentSwitcher api) {
    m_api = api;
    setData(api.displayMode, api.m_impl_tabs, api.m_impl_current_tab);
    switchComponent(api.m_impl_current_tab);
  }

  public ComponentSwitcherDisplayMode getDisplayMode() {
    return m_displayMode;
  }

  /**
   * Attaching shows the current tab's content at once; if no tab is current yet, nothing changes
   * until setAPI or a tab action.
   */
  public void attachToolBoxView(N4ToolBoxView attachedToolBoxView) {
    m_attachedToolBoxView = attachedToolBoxView;
    switchComponent(getCurrentTab());
  }

  @Override
  public void onFillElementTab(ComponentSwitcherTab tabData, N4SwitcherItemView<ComponentSwitcherTab> view) {
    view.getIconView().setIconIdentifier(tabData.icon);
    view.getLabelView().setText(tabData.label);
  }

  @Override
  public void onFillListTab(ComponentSwitcherTab tabData, N4LabelBasedListItemView<ComponentSwitcherTab> view) {
    view.getIconView().setIconIdentifier(tabData.icon);
    view.getLabelView().setText(tabData.label);
  }

  @Override
  public Promise<Void, ?> onTabAction(ComponentSwitcherTab tab, UIEventCause cause) {
    // Without an API, a tab action neither notifies anyone nor switches content. Either way, the
    // returned promise is already resolved.
    if(m_api != null) {
      m_api.impl_onSwitchedToTab(tab, cause);
      switchComponent(tab);
    }
    return Promise.when(null);
  }

  private void switchComponent(ComponentSwitcherTab tab) {
    if(m_attachedToolBoxView == null || tab == null) {
      return;
    }
    ToolboxComponent content = tab.content;
    m_attachedToolBoxView.switchComponent(content);
  }

  @Override
  protected void onUpdateStates(N4BoxType type, N4States states) {
    // Each display mode adds its own state flag; any other mode adds none. The base states are
    // added afterwards in every case.
    switch(m_displayMode) {
      case ICON_AND_LABEL:
        states.addState(1099511627776L);
        break;
      case ICON_ONLY:
        states.addState(2199023255552L);
        break;
      case LABEL_ONLY:
        states.addState(3298534883328L);
        break;
    }
    super.onUpdateStates(type, states);
  }
}
