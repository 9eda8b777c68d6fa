/*
 * Builds a popup root view that holds one content container and an optional top bar, and wires a
 * UI controller into them. setAPI hands the controller to the container's appling column. It then
 * shows or hides the top bar from the controller's titleShown flag, asks the container for the
 * content view that matches the controller's type, and passes the controller or its content on.
 * Width calculation and config updates go on to the container after the popup takes off its own
 * padding or applies the top bar's config. The top bar field is shared by setAPI, showTopBarView
 * and onUpdateConfig, and may be unset.
 */
package com.n4.framework.view.root.rootwithapplinginpopup;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.root.N4RootViewInPopupWithViewSwitcherView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarView;

public class N4RootWithApplingInPopupView extends N4RootViewInPopupWithViewSwitcherView {

	/**
	 * Created once in the constructor and never reassigned, so every method uses it without a null
	 * check.
	 */
	private N4ContentContainerView m_contentContainerView;
	/**
	 * Assigned only through showTopBarView. It holds whatever _addN4View or _removeN4View returned
	 * and starts unset, which is why onUpdateConfig tests it for null.
	 */
	private N4TopBarView m_topBarView;

	public N4RootWithApplingInPopupView(final Context context, final LayerSize size, final boolean topBarSaveArea) {
		super(context, 10, 18, size, topBarSaveArea);

        // The container is added as a child right after the base constructor, so it exists before
        // setAPI or any config update reaches it.
        m_contentContainerView = new N4ContentContainerView(context);
		addView(m_contentContainerView);
	}

	/**
	 * Accepts only ViewController subclasses of the five content kinds below; any other controller
	 * ends in IllegalArgumentException naming its class. canShowBackButton is only forwarded to
	 * the nav bar and matters only when the title is shown.
	 */
	public void setAPI(UIController controller, boolean canShowBackButton) {
		// The ApplingProvider cast runs before any type check, so a controller that does not
		// implement it fails here with ClassCastException instead of reaching the
		// IllegalArgumentException branches.
		m_contentContainerView.getApplingColumnView().setAPI((ApplingProvider) controller);

		if (controller instanceof ViewController) {
            ViewController viewController = (ViewController) controller;

            if (viewController.titleShown) {
                // The bar must be shown first, because the next line reads the nav bar from
                // m_topBarView.
                showTopBarView(true);
                N4NavBarView navBarView = m_topBarView.getNavBarView();
                navBarView.initNavBar(viewController, canShowBackButton, true);
                // The controller is bound to this nav bar; the hidden branch passes null instead.
                viewController.impl_assignNavBarView(navBarView);
            }
            else {
                showTopBarView(false);
                viewController.impl_assignNavBarView(null);
            }

			if (controller instanceof ContentViewController) {
                ContentViewController contentViewController = (ContentViewController) controller;
                ContentViewContent content = contentViewController.impl_getContent();
				// showContentView reuses or creates the container's content view before the
				// controller and its content are handed over.
				m_contentContainerView.showContentView().replaceContent(contentViewController, content);
            }
			else if (controller instanceof EditViewController) {
                EditViewController editViewController = (EditViewController) controller;
                EditViewContent content = editViewController.impl_getContent();
                // Form content takes the form container path, and any other edit content is
                // replaced through replaceEditContent. Because content is typed EditViewContent,
                // the throw below is reached only when impl_getContent returns null.
                if (content instanceof FormContent) {
					m_contentContainerView.showContentView().setFormContainerView().getFormContentView().setAPI((FormContent) content);
                } else if (content instanceof EditViewContent){
					m_contentContainerView.showContentView().replaceEditContent(editViewController, content);
                } else
					throw new IllegalArgumentException("Not allowed uiController in RootWithApplingInPopupView: " + controller.getClass().getName());
			}
			else if (controller instanceof ObjectExplorerViewController) {
				ObjectExplorerViewController objectExplorerViewController = (ObjectExplorerViewController) controller;
				m_contentContainerView.showObjectExplorerContentView().setAPI(objectExplorerViewController);
			}
			else if (controller instanceof KanbanViewController) {
				KanbanViewController kanbanViewController = (KanbanViewController) controller;
				m_contentContainerView.showKanbanContentView().setAPI(kanbanViewController);
			}
			else if (controller instanceof FramesetViewController) {
				FramesetViewController framesetViewController = (FramesetViewController) controller;
				m_contentContainerView.showFramesetContentView().setAPI(framesetViewController);
			}
			else
				throw new IllegalArgumentException("Not allowed uiController in RootWithApplingInPopupView: " + controller.getClass().getName());
		}
		else
			throw new IllegalArgumentException("Not allowed uiController in RootWithApplingInPopupView: " + controller.getClass().getName());
	}

	public N4ContentContainerView getContentContainerView() {
		return m_contentContainerView;
	}

	/**
	 * When visible is true the current field is passed to _addN4View; otherwise it is passed to
	 * _removeN4View. The stored result is also returned.
	 */
	public N4TopBarView showTopBarView(final boolean visible) {
		m_topBarView = visible ? _addN4View(m_topBarView, N4TopBarView.class, 16, 0) : _removeN4View(m_topBarView);
		return m_topBarView;
	}

	@Override
	public void calculateDynamicComponentsWidth(int actualWidth, int actualHeight) {
        N4BoxType boxCfg = getBoxConfig();
        // subtract the popup's own padding before passing the size on
        if (boxCfg != null) {
            // Example: 1000 by 800 with paddings {16, 16, 8, 8} passes 968 by 784 to the
            // container. Entries 0 and 1 come off the width, and entries 2 and 3 come off the
            // height.
            int[] paddings = getPadding(getViewOptions(), boxCfg);
            actualWidth = actualWidth - (paddings[0] + paddings[1]);
            actualHeight = actualHeight - (paddings[2] + paddings[3]);
        }
		m_contentContainerView.calculateDynamicComponentsWidth(actualWidth, actualHeight);
	}

	@Override
	protected int getContentContainerNetWidth() {
		// Relies on the container already being measured; before layout getMeasuredWidth is 0.
		return m_contentContainerView.getMeasuredWidth() - m_contentContainerView.getWindowContentSpacerWidth();
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxCfg) {
        // Throws ClassCastException if the popup is given any other config type.
        N4RootViewsConfig.N4RootWithApplingInPopupConfig cfg = (N4RootViewsConfig.N4RootWithApplingInPopupConfig) boxCfg;

        // The container is updated even when no top bar exists, and before super.onUpdateConfig
        // runs.
        m_contentContainerView.updateConfig(cfg.get_ContentContainer());

		if (m_topBarView != null) {
			// The top bar is never added here. An existing bar is only refreshed and shown, or set
			// to GONE when the config lacks that entry.
			if (cfg.has(16)) {
				m_topBarView.updateConfig(cfg.opt_TopBar());
				m_topBarView.setViewVisibility(View.VISIBLE);
			}
			else {
				m_topBarView.setViewVisibility(View.GONE);
			}
		}

		super.onUpdateConfig(boxCfg);
	}

}
