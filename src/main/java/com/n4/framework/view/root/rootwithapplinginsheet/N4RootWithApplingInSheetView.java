/*
 * Hosts an appling column and a content area inside a sheet, plus an optional top bar, and binds
 * them to one UI controller. setAPI first hands the controller to the appling column as an
 * ApplingProvider. It then shows or removes the top bar according to the controller's titleShown
 * flag. Finally it asks the content container for the view that matches the controller's type and
 * hands it the controller or its content. Config updates flow down through onUpdateConfig into the
 * content container and the top bar, and sizing passes the available space, minus box padding, on
 * to the content container.
 */
package com.n4.framework.view.root.rootwithapplinginsheet;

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
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.root.N4RootViewInSheetWithViewSwitcherView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarView;

/**
 * A root view containing an applingContainer in a sheet.
 *
 */
public class N4RootWithApplingInSheetView extends N4RootViewInSheetWithViewSwitcherView
{
    /**
     * Created once in the constructor and never reassigned, so every show call, config update and
     * width calculation goes through the same container.
     */
    private N4ContentContainerView m_contentContainerView;
    /**
     * Null while no top bar is shown; it is set and cleared only through showTopBarView.
     */
    private N4TopBarView m_topBarView;

    public N4RootWithApplingInSheetView(Context context)
    {
        super(context, 17, 18);

        m_contentContainerView = new N4ContentContainerView(context);
        addView(m_contentContainerView);
    }


    /**
     * Sets the applingContainer controller.
     */
    public void setAPI(UIController uiController, boolean fromCloseableSheet)
    {

        // This cast runs before any type check, so every controller passed in must also be an
        // ApplingProvider.
        m_contentContainerView.getApplingColumnView().setAPI((ApplingProvider) uiController);

        if (uiController instanceof ViewController)
        {
            ViewController viewController = (ViewController) uiController;

            if (viewController.titleShown)
            {
                // Adds the top bar if it is missing. Its nav bar is then initialised for this
                // controller, with the closeable-sheet flag, and assigned back to the controller.
                N4TopBarView topBarView = showTopBarView(true);

                N4NavBarView navBarView = topBarView.getNavBarView();
                navBarView.initNavBar(viewController, fromCloseableSheet, true);
                viewController.impl_assignNavBarView(navBarView);
            }
            else
            {
                // Without a title the top bar is removed and the controller's nav bar reference is
                // set to null.
                showTopBarView(false);
                viewController.impl_assignNavBarView(null);
            }

            if (uiController instanceof ContentViewController)
            {
                ContentViewController contentViewController = (ContentViewController) uiController;
                ContentViewContent content = contentViewController.impl_getContent();

                m_contentContainerView.showContentView().replaceContent(contentViewController, content);

                return;
            }
            else if (uiController instanceof EditViewController)
            {
                EditViewController editViewController = (EditViewController) uiController;
                EditViewContent content = editViewController.impl_getContent();

                // Form content goes into the content view's form container after calling
                // showContentView. The EditViewContent branch below is false only for null
                // content, which falls through to the exception.
                if (content instanceof FormContent)
                {
                    // setFormContainerView is called on the shown content view, and the form view
                    // it exposes receives the form content.
                    m_contentContainerView.showContentView().setFormContainerView().getFormContentView().setAPI((FormContent) content);
                    return;
                }
                else if (content instanceof EditViewContent)
                {
                    m_contentContainerView.showContentView().replaceEditContent(editViewController, content);
                    return;
                }
            }

            // Reached by view controllers that are neither content nor edit controllers, and by an
            // edit controller only if neither branch above returned.
            if (uiController instanceof ObjectExplorerViewController)
            {
                ObjectExplorerViewController objectExplorerViewController = (ObjectExplorerViewController) uiController;
                m_contentContainerView.showObjectExplorerContentView().setAPI(objectExplorerViewController);

                return;
            }
            else if (uiController instanceof KanbanViewController)
            {
                KanbanViewController kanbanViewController = (KanbanViewController) uiController;
                m_contentContainerView.showKanbanContentView().setAPI(kanbanViewController);

                return;
            }
            else if (uiController instanceof FramesetViewController)
            {
                FramesetViewController framesetViewController = (FramesetViewController) uiController;
                m_contentContainerView.showFramesetContentView().setAPI(framesetViewController);

                return;
            }
        }

        // Thrown for any controller that is not a ViewController, or that matches none of the
        // branches above.
        throw new IllegalArgumentException("Not allowed uiController in RootWithApplingInSheetView: " + uiController.getClass().getName());
    }

    public N4ContentContainerView getContentContainerView()
    {
        return m_contentContainerView;
    }

    public N4TopBarView showTopBarView(boolean showTopBarView)
    {
        // Showing passes the current m_topBarView to _addN4View so it can be reused; hiding stores
        // whatever _removeN4View returns. setAPI relies on the returned view to reach the nav bar.
        m_topBarView = showTopBarView ? _addN4View(m_topBarView, N4TopBarView.class,
                16, 0) : _removeN4View(m_topBarView);
        return m_topBarView;
    }

    @Override
    public void calculateDynamicComponentsWidth(int totalAvailableWidth, int totalAvailableHeight)
    {
        N4BoxType boxConfig = getBoxConfig();

        if (boxConfig != null)
        {
            // horizVert holds the two horizontal paddings at indices 0 and 1 and the two vertical
            // ones at 2 and 3. For example, a width of 1000 with 16 on each side leaves 968 for
            // the content container. Without a box config the full size is passed on.
            int[] horizVert = getPadding(getViewOptions(), boxConfig);
            totalAvailableWidth -= horizVert[0] + horizVert[1];
            totalAvailableHeight -= horizVert[2] + horizVert[3];
        }

        m_contentContainerView.calculateDynamicComponentsWidth(totalAvailableWidth, totalAvailableHeight);
    }

    @Override
    protected int getContentContainerNetWidth()
    {
        // The net width excludes the window content spacer from the container's measured width.
        return m_contentContainerView.getMeasuredWidth() - m_contentContainerView.getWindowContentSpacerWidth();
    }

    @Override
    protected void onUpdateConfig(N4BoxType newBoxConfig)
    {
        // The cast assumes every config given to this view is the root-with-appling-in-sheet
        // config.
        N4RootViewsConfig.N4RootWithApplingInSheetConfig rootConfig = (N4RootViewsConfig.N4RootWithApplingInSheetConfig) newBoxConfig;

        // The content container is configured whether or not a top bar exists.
        m_contentContainerView.updateConfig(rootConfig.get_ContentContainer());

        if (m_topBarView != null)
        {
            // If the config has entry 16, the top bar receives its TopBar config and is made
            // visible; otherwise it is set to GONE but stays attached.
            if (rootConfig.has(16))
            {
                m_topBarView.updateConfig(rootConfig.opt_TopBar());
                m_topBarView.setViewVisibility(View.VISIBLE);
            }
            else
            {
                m_topBarView.setViewVisibility(View.GONE);
            }
        }

        // The base update runs only after the children have received their new configs.
        super.onUpdateConfig(newBoxConfig);
    }
}
