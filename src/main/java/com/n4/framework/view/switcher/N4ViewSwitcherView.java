/*
 * Switcher view whose tabs are ViewSwitcherTab values held by a ViewSwitcherController. setAPI
 * stores the controller and copies its display mode, tabs and current tab into the view through
 * setData. The fill callbacks write each tab's icon and label into switcher items and list lines.
 * onTabAction passes tab changes back to the controller. The display mode also decides which state
 * flag onUpdateStates adds.
 */
package com.n4.framework.view.switcher;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;

public class N4ViewSwitcherView
extends N4SwitcherBaseView<ViewSwitcherTab>
implements N4ComponentViewAPI
{
  private ViewSwitcherController m_api;
  /**
   * Starts as ICON_AND_LABEL, and setData falls back to this value when it is given a null mode.
   */
  private ViewSwitcherDisplayMode m_displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;
  
  public N4ViewSwitcherView(Context context)
  {
    super(context);
  }
  
  /** Set data needed in the view. */
  public void setData(
    ViewSwitcherDisplayMode displayMode,
    ViewSwitcherTab[] tabs,
    ViewSwitcherTab currentTab)
  {
    m_displayMode = (displayMode==null) ? ViewSwitcherDisplayMode.ICON_AND_LABEL : displayMode;
    setTabs(tabs, currentTab, true);
  }
  
  public void setAPI(ViewSwitcherController api)
  {
    // The controller is stored first so that later tab actions can reach it. It must be non-null,
    // because its fields are read straight away.
    m_api = api;
    setData(m_api.displayMode, m_api.m_impl_tabs, m_api.m_impl_current_tab);
  }
  
  /**
   * Get display mode.
   * @return ViewSwitcherDisplayMode , current display mode
   */
  public ViewSwitcherDisplayMode getDisplayMode()
  { return m_displayMode; }
  
  /**
   * Called while filling element tab bitmap
   * @param tab , ViewSwitcherTab
   * @param itemView , N4SwitcherItemView
   */
  @Override
  public void onFillElementTab(ViewSwitcherTab tab, N4SwitcherItemView<ViewSwitcherTab> itemView)
  {
    // Element tabs and list lines are filled the same way, from the tab's icon identifier and
    // label.
    itemView.getIconView().setIconIdentifier(tab.icon);
    itemView.getLabelView().setText(tab.label);
  }

  /**
   * Called while filling list tab line
   * @param tab , ViewSwitcherTab
   * @param itemView , N4LabelBasedListItemView
   */
  @Override
  public void onFillListTab(ViewSwitcherTab tab, N4LabelBasedListItemView<ViewSwitcherTab> itemView)
  {
    itemView.getIconView().setIconIdentifier(tab.icon);
    itemView.getLabelView().setText(tab.label);
  }

  /**
   * Called if another tab is selected
   * @param tab , ViewSwitcherTab
   * @param cause , UIEventCause
   * @return Promise<Void,?>
   */
  @Override
  public Promise<Void, ?> onTabAction(final ViewSwitcherTab tab, final UIEventCause cause)
  {
    if(m_api != null) {
    	
		// A change made by the user runs the switch through the controller's asyncUI executor. Any
		// other cause calls impl_switchToTab directly and returns its promise.
		if (cause==UIEventCause.USER_INTERACTION)
		{ 
			return m_api.asyncUI.execute(() -> {
				return m_api.impl_switchToTab(tab, cause);
			}, null);
		}
		else
		{
			return m_api.impl_switchToTab(tab, cause);
		}
    } else {
    	// With no controller set, the action resolves at once with null and no tab switch takes
    	// place.
    	return Promise.when(null);
    }
  }
  
  /** Set dynamic view state */
  @Override
  protected void onUpdateStates(N4BoxType boxType, N4States states)
  {
    // ICON_AND_LABEL adds one state flag, and every other display mode adds the other, before the
    // base states are applied.
    if (m_displayMode == ViewSwitcherDisplayMode.ICON_AND_LABEL) {
      states.addState(1099511627776L);
    }
    else {
      states.addState(2199023255552L);
    }
    
    super.onUpdateStates(boxType, states);
  }
  
  @Override
  public int getComponentConfigKey()
  {
    // Fixed config key reported for this component.
    return 16;
  }

  @Override
  public View getComponentView()
  {
    // The switcher view itself serves as the component view.
    return this;
  }
}
