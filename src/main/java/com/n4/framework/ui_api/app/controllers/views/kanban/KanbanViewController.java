/*
 * Base controller for a kanban view: it holds the columns as a KanbanSlot array, an optional
 * sidebar with source and navigator panels, display flags and header and footer areas. Callers set
 * public fields and call setContent. Changes reach the N4KanbanContentView only through a weak
 * reference set by impl_assignKanbanView, so each view call does nothing before a view is assigned
 * or after it is collected. impl_getKanbanToolbarComponent builds a selection control whose
 * changes pass through one shared handler into the view's showSidebarView.
 */
package com.n4.framework.ui_api.app.controllers.views.kanban;

import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.UsableInViewSwitcher;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.view.kanban.KanbanSidebarMode;
import com.n4.framework.view.kanban.N4KanbanContentView;

import java.lang.ref.WeakReference;

public abstract class KanbanViewController extends ViewController implements UsableInViewSwitcher, HasActionMenu {

	private static final long serialVersionUID = 9093950253972078117L;
	
	
	// --------------------------------------------------------------------------
	// -API
	// --------------------------------------------------------------------------
	
	
	
	
	public KanbanDisplaySize displaySize = KanbanDisplaySize.M;
	
	

	/**
	 * Null means no sidebar, and impl_getKanbanToolbarComponent then returns null, so no sidebar
	 * switcher is built.
	 */
	public KanbanSidebar sidebar = null;
	
	
	/**
	 * when true a call to action button will be displayed
	 */
	public boolean hasCallToAction = false;
	
	public String callToAction = null;
	
	public String callToActionIcon = null;
	
	
	
	public ActionMenu actionMenu;

	@Override
	public void setActionMenu(ActionMenu actionMenu) {
		this.actionMenu = actionMenu;
	}
	
	@Override
	public ActionMenu getActionMenu() {
		return actionMenu;
	}

	
	/**
	 * when true, all the columns in the kanban are stretched equally across the available width
	 */
	public boolean expandSlots = false;
	
	
	// --------------------------------------------------------------------------
	
	public void setContent(KanbanSlot[] collection) {
		// The slots are stored even when no view is attached, so getSlots still returns them; the
		// view is told through initViews only when the weak reference still yields one.
		m_slots = collection;
		
		N4KanbanContentView view = impl_getKanbanView();
		if (view != null) {
			view.initViews(this, collection);
		}
	}
	
	public KanbanSlot[] getSlots() {
		return m_slots;
	}
	
	
	// --------------------------------------------------------------------------
	
	protected final HeaderArea getHeaderArea() {
		// These getters return the same instances as the public m_impl_headerArea and
		// m_impl_footerArea fields, each created once with the controller, so changes made through
		// either route are shared.
		return m_impl_headerArea;
	}
	
	protected final FooterArea getFooterArea() {
		return m_impl_footerArea;
	}

	
	// --------------------------------------------------------------------------	
	// -Private stuff
	// --------------------------------------------------------------------------	

	
	public HeaderArea m_impl_headerArea = new HeaderArea();
	
	public FooterArea m_impl_footerArea = new FooterArea();	
	
	
	private KanbanSlot[] m_slots;
	
	/**
	 * Maps the selected mode to a sidebar change: HIDDEN hides it, SOURCE shows the source panel
	 * and NAVIGATOR shows the navigator. A single instance is shared by every component that
	 * impl_getKanbanToolbarComponent builds.
	 */
	private EventDelegateHandler2<SingleSelectionComponent<KanbanSidebarMode>, KanbanSidebarMode, UIEventCause> m_impl_toolbarEventHandler = new EventDelegateHandler2<SingleSelectionComponent<KanbanSidebarMode>, KanbanSidebarMode, UIEventCause>() {
		
		@Override
		public void onEvent(SingleSelectionComponent<KanbanSidebarMode> component, KanbanSidebarMode visibility, UIEventCause eventCause) {
			switch (visibility) {
			case HIDDEN:
				impl_hideSidebarView();
				break;
			case SOURCE:
				impl_showSidebarView(true);
				break;
			case NAVIGATOR:
				impl_showSidebarView(false);
				break;
			}
		}
		
	};
	
	
	/**
	 * Builds the toolbar component that switches the sidebar between hidden, source and navigator
	 */
	public SingleSelectionComponent<KanbanSidebarMode> impl_getKanbanToolbarComponent() {
		//(if there's no sidebar information then we dont need this)
		if (sidebar == null || (sidebar.source == null || sidebar.navigator == null) && sidebar.permanentVisible == true) {
			// Because && binds tighter than ||, null is returned when there is no sidebar, or when
			// the sidebar is permanently visible and lacks a source or a navigator, which leaves
			// one fixed panel and nothing to switch.
			return null;
		}
		
		SelectionOption<KanbanSidebarMode> hiddenOption = null;
		// A hidden option is offered only when the sidebar is not permanently visible.
		if (sidebar.permanentVisible == false) {
			hiddenOption = new SelectionOption<KanbanSidebarMode>();
			hiddenOption.icon = "kanbansidebarhidden";
			hiddenOption.value = KanbanSidebarMode.HIDDEN;
		}
		
		SelectionOption<KanbanSidebarMode> sourceOption = null;
		if (sidebar.source != null) {
			sourceOption = new SelectionOption<KanbanSidebarMode>();
			sourceOption.icon = "kanbansidebarshowsource";
			sourceOption.value = KanbanSidebarMode.SOURCE;
		}
		
		SelectionOption<KanbanSidebarMode> navigatorOption = null;
		if (sidebar.navigator != null) {
			navigatorOption = new SelectionOption<KanbanSidebarMode>();
			navigatorOption.icon = "kanbansidebarshownavigator";
			navigatorOption.value = KanbanSidebarMode.NAVIGATOR;
		}

		SingleSelectionComponent<KanbanSidebarMode> component = new SingleSelectionComponent<KanbanSidebarMode>();
		component.label = "Kanban Sidebar";
		component.displayMode = SelectionComponentDisplayMode.ICON;
		component.onSelectionChanged.add(m_impl_toolbarEventHandler);
		
		KanbanSidebarMode defaultValue = null;
		// Worked example: permanentVisible false, source set and navigator null give options
		// {hidden, source} with HIDDEN selected. The else branch is reached only with
		// permanentVisible true, and the guard above then ensures both panels exist, giving
		// {source, navigator} with SOURCE selected.
		if (hiddenOption != null) {
			defaultValue = KanbanSidebarMode.HIDDEN;
			if (sourceOption != null && navigatorOption != null) {
				component.options = new SelectionOption[] { hiddenOption, sourceOption, navigatorOption };
			} else if (sourceOption != null) {
				component.options = new SelectionOption[] { hiddenOption, sourceOption };
			} else if (navigatorOption != null) {
				component.options = new SelectionOption[] { hiddenOption, navigatorOption };
			} else {
				component.options = new SelectionOption[] { hiddenOption };
			}
		} else {
			if (sourceOption != null && navigatorOption != null) {
				defaultValue = KanbanSidebarMode.SOURCE;
				component.options = new SelectionOption[] { sourceOption, navigatorOption };
			}
		}
		component.setSelectedValue(defaultValue);
		
		return component;
	}
	
	private void impl_showSidebarView(boolean showSource) {
		N4KanbanContentView view = impl_getKanbanView();
		if (view != null) {
			// Passes the whole sidebar along with the panel to show: true for the source, false
			// for the navigator.
			view.showSidebarView(sidebar, showSource);
		}
	}
	
	private void impl_hideSidebarView() {
		N4KanbanContentView view = impl_getKanbanView();
		if (view != null) {
			// Hiding goes through the same view method used for showing, with a null sidebar.
			view.showSidebarView(null, false);
		}
	}
	

	public void impl_assignKanbanView(N4KanbanContentView view) {
		// Held weakly, so this controller does not keep the view alive; impl_getKanbanView returns
		// null when no view was assigned or it has been collected, and the callers then skip the
		// view.
		m_impl_kanbanView = new WeakReference<N4KanbanContentView>(view);
	}
	
	private WeakReference<N4KanbanContentView> m_impl_kanbanView;
	
	private final N4KanbanContentView impl_getKanbanView() {
		WeakReference<N4KanbanContentView> view = m_impl_kanbanView;
		if (view != null) {
			return view.get();
		}
		return null;
	}
}
