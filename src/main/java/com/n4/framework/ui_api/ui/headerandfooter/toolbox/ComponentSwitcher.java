package com.n4.framework.ui_api.ui.headerandfooter.toolbox;

import android.content.Context;

import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.switcher.N4ComponentSwitcherView;

import java.lang.ref.WeakReference;

/**
 * A component switcher holds a set of tabs of which one is the current tab.
 */
public class ComponentSwitcher {

	/**
	 * This field is public. Assigning it directly skips both the view update and the
	 * onSwitchedToTab event.
	 */
	public ComponentSwitcherTab m_impl_current_tab;
	/**
	 * Held weakly so this object does not keep the view alive. It is null before createView and
	 * after the view is collected.
	 */
	private WeakReference<N4ComponentSwitcherView> m_view;

	/** A list of tabs */
	public final ComponentSwitcherTab[] m_impl_tabs;

	/** The display mode of this component switcher. Defaults to {@link ComponentSwitcherDisplayMode#ICON_AND_LABEL}. */
	public ComponentSwitcherDisplayMode displayMode = ComponentSwitcherDisplayMode.ICON_AND_LABEL;

	/** Fired when a tab became visible. */
	public final EventDelegate2<ComponentSwitcher, ComponentSwitcherTab, UIEventCause> onSwitchedToTab = new EventDelegate2<>();

	public ComponentSwitcher(ComponentSwitcherTab[] tabs) {
		// Starts on the first tab. An empty array throws ArrayIndexOutOfBoundsException, and a
		// null one throws NullPointerException.
		this(tabs, tabs[0]);
	}

	/**
	 * The array is kept as given, not copied. The current tab is not checked to be one of the
	 * tabs.
	 */
	public ComponentSwitcher(final ComponentSwitcherTab[] m_impl_tabs, final ComponentSwitcherTab m_impl_current_tab) {
		this.m_impl_tabs = m_impl_tabs;
		this.m_impl_current_tab = m_impl_current_tab;
	}

	/**
	 * Switch to the given tab.
	 */
	public final void switchToTab(final ComponentSwitcherTab m_impl_current_tab) {
		impl_switchToTab(m_impl_current_tab);
	}

	/** Return the currently visible tab */
	public final ComponentSwitcherTab getCurrentTab() {
		return impl_getCurrentTab();
	}

	// @formatter:off
	
	private void impl_switchToTab(ComponentSwitcherTab tab) {
		// A switch requested from code reaches the view as a programmatic change.
		impl_switchToTab(tab, UIEventCause.PROGRAMMATIC_CHANGE);
	}

	
	// implementation details:
	
	public final void impl_switchToTab(final ComponentSwitcherTab m_impl_current_tab, final UIEventCause cause) {
		// The tabs are compared by reference. Switching to the tab that is already current does
		// nothing, and the view gets no call.
		if (this.m_impl_current_tab != m_impl_current_tab) {
			this.m_impl_current_tab = m_impl_current_tab;
			// Keep an existing view in sync with the new tab.
			final N4ComponentSwitcherView view = getView();
			if (view != null) {
				// Only the view is told here. onSwitchedToTab is not fired by this method.
				view.switchToTab(m_impl_current_tab, cause);
			}
		}
	}
	
	
	private ComponentSwitcherTab impl_getCurrentTab() {
		return m_impl_current_tab;
	}
	
	/**
	 * Records a switch that already happened. The tab is stored without comparing, and the event
	 * fires even when the tab is unchanged.
	 */
	public final void impl_onSwitchedToTab(final ComponentSwitcherTab m_impl_current_tab, final UIEventCause cause) {
		// To be updated first
		this.m_impl_current_tab = m_impl_current_tab;
		// Fired after the field is set, so a listener calling getCurrentTab sees the new tab.
		onSwitchedToTab.onEvent(this, m_impl_current_tab, cause);
	}
	
	// @formatter:on

	public N4ComponentSwitcherView createView(final Context context) {
		// Each call makes a new view. Only the latest one is remembered and kept in sync by
		// impl_switchToTab.
		final N4ComponentSwitcherView res = new N4ComponentSwitcherView(context);
		res.setAPI(this);
		m_view = new WeakReference<>(res);
		return res;
	}

	public N4ComponentSwitcherView getView() {
		// Returns null when no view was created or the last one has been collected.
		return m_view != null ? m_view.get() : null;
	}

}
