/*
 * Fills a view switcher with four tabs during setup. Each tab pairs a label and the shared
 * "activeorder" icon with a newly built test controller: object explorer, kanban, drag and drop,
 * and appling. The tabs are handed to setTabs in that order, and setup then resolves at once.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;

/**
 * View Switcher controller for testing the View Switcher UI.
 */
public class N4TestViewSwitcherController extends ViewSwitcherController
{
	public N4TestViewSwitcherController()
	{
		
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		ViewSwitcherTab tab = new ViewSwitcherTab();
		tab.icon = "activeorder";
		tab.label = "Object Explorer";
		tab.controller = new N4TestObjectExplorerController();

		ViewSwitcherTab tab2 = new ViewSwitcherTab();
		tab2.icon = "activeorder";
		tab2.label = "Kanban";
		tab2.controller = new N4TestKanbanController();
		
		ViewSwitcherTab tab3 = new ViewSwitcherTab();
		tab3.icon = "activeorder";
		tab3.label = "Drag & Drop";
		tab3.controller = new N4TestDragDropController();
		
		ViewSwitcherTab tab4 = new ViewSwitcherTab();
		tab4.icon = "activeorder";
		tab4.label = "Appling";
		tab4.controller = new N4TestRootApplingController();
		
		// Array order is the order given to setTabs; new controllers are built on each setup call.
		setTabs(new ViewSwitcherTab[]{ tab, tab2, tab3, tab4 });
		
		return Promise.when(null);
	}

	private static final long	serialVersionUID	= 1L;
}
