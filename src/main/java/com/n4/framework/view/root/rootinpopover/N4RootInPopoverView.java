/*
 * Builds a popover root that holds a content container and, on demand, a top bar, and binds it to
 * a UI controller. setAPI shows or hides the top bar and hands the nav bar and content view to a
 * ContentViewController or a GuidedFlowController; any other controller is rejected. Width
 * calculation subtracts this view's padding and margin and delegates to the container. Config
 * updates go to the container and, if it exists, the top bar before the base update runs.
 */
package com.n4.framework.view.root.rootinpopover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig.N4RootInPopoverConfig;
import com.n4.framework.view.root.N4PopoverSize;
import com.n4.framework.view.root.N4RootViewInPopoverView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarView;

// ---------------------------------------------------------------
// N4RootInPopoverView
// ---------------------------------------------------------------
@SuppressLint("ViewConstructor")
public class N4RootInPopoverView extends N4RootViewInPopoverView
{
    /**
     * Assigned only in the constructor; it owns the content view that controllers fill.
     */
    private           N4ContentContainerView m_contentContainerView;
    /**
     * Set only by showTopBarView, from _addN4View when shown or _removeN4View when hidden; null
     * until first shown.
     */
    private           N4TopBarView           m_topBarView;

    //-----------------------------------------------------------

    public N4RootInPopoverView(final Context context, final N4PopoverSize popoverSize)
    {
        super(context, 15,
                popoverSize);

        m_contentContainerView = new N4ContentContainerView(context);
        addView(m_contentContainerView);
    }

    public void setAPI(final UIController uiAPI,
                       final boolean useSwipeBack)
    {
        //
        // assign uiAPI to views
        //

        boolean accepted = false;
        // The top bar is shown or hidden for every ViewController, but only a
        // ContentViewController is accepted below; any other ViewController still reaches the
        // exception after this step.
        if (uiAPI instanceof ViewController)
        {
            ViewController viewAPI = (ViewController) uiAPI;
            if (viewAPI.titleShown)
            {
                // The nav bar is initialised with the controller and the swipe-back flag, then
                // assigned to it; with the title hidden the controller gets null instead.
                N4NavBarView navBarView = showTopBarView(true).getNavBarView();
                navBarView.initNavBar(viewAPI, useSwipeBack, true);
                viewAPI.impl_assignNavBarView(navBarView);
            }
            else
            {
                showTopBarView(false);
                viewAPI.impl_assignNavBarView(null);
            }

            if (uiAPI instanceof ContentViewController)
            {
                accepted = true;
                ContentViewController contentViewAPI = (ContentViewController) uiAPI;
                ContentViewContent content = contentViewAPI.impl_getContent();
                m_contentContainerView.getContentView().replaceContent(contentViewAPI, content);
            }
        }
        else if (uiAPI instanceof GuidedFlowController)
        {
            accepted = true;
            GuidedFlowController guidedFlowAPI = (GuidedFlowController) uiAPI;

            if (guidedFlowAPI.impl_isTitleBarNeeded())
            {
                // When no title bar is needed, the controller's nav bar reference is left
                // unchanged.
                guidedFlowAPI.m_impl_navBarView = showTopBarView(true).getNavBarView();
            }
            else
            {
                showTopBarView(false);
            }

            // impl_updateContent is called only after the flow holds references to this view and
            // its content view.
            guidedFlowAPI.m_impl_rootInPopoverView = this;
            guidedFlowAPI.m_impl_contentView = m_contentContainerView.getContentView();
            guidedFlowAPI.impl_updateContent();
        }

        // A null controller is never accepted and fails on getClass() with a NullPointerException
        // instead of this exception.
        if (!accepted)
        {
            throw new IllegalArgumentException("Not allowed uiController in RootInPopoverView: " +
                    uiAPI.getClass().getName());
        }
    }

    public N4ContentContainerView getContentContainerView()
    {
        return m_contentContainerView;
    }

    public N4TopBarView showTopBarView(boolean visible)
    {
        // Hiding removes the view rather than changing its visibility; adding passes key 16, the
        // same key onUpdateConfig checks before using the top bar config.
        m_topBarView =
                visible ?
                        _addN4View(m_topBarView, N4TopBarView.class,
                                16, 0) :
                        _removeN4View(m_topBarView);
        return m_topBarView;
    }

    //-----------------------------------------------------------------------------------------
    // dynamic Root view API
    //-----------------------------------------------------------------------------------------

    @Override
    public void calculateDynamicComponentsWidth(int maxWidth, int maxHeight)
    {
        N4BoxType boxConfig = getBoxConfig();
        // Without a box config, the full size goes to the container unchanged.
        if (boxConfig != null)
        {
            // determine the margin and padding.
            int[] paddingMargin = getPadding(getViewOptions(), boxConfig);

            // Entries 0 and 1 are taken from the width and entries 2 and 3 from the height.
            maxWidth -= (paddingMargin[0] + paddingMargin[1]);
            maxHeight -= (paddingMargin[2] + paddingMargin[3]);
        }

        m_contentContainerView.calculateDynamicComponentsWidth(maxWidth, maxHeight);
    }

    //-----------------------------------------------------------

    @Override
    protected void onUpdateConfig(final N4BoxType boxConfig)
    {
        N4RootInPopoverConfig rootInPopoverConfig =
                (N4RootInPopoverConfig) boxConfig;

        // The container is updated on every config change; the top bar only if it already exists.
        m_contentContainerView.updateConfig(rootInPopoverConfig.get_ContentContainer());

        if (m_topBarView != null)
        {
            // If key 16 is missing, the top bar is hidden with GONE but kept, unlike
            // showTopBarView(false), which removes it; config updates never create a top bar.
            if (rootInPopoverConfig.has(16))
            {
                m_topBarView.updateConfig(rootInPopoverConfig.opt_TopBar());
                m_topBarView.setViewVisibility(View.VISIBLE);
            }
            else
            {
                m_topBarView.setViewVisibility(View.GONE);
            }
        }

        super.onUpdateConfig(rootInPopoverConfig);
    }
}
