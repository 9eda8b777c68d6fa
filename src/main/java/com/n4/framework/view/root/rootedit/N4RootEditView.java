/*
 * Builds the root edit screen from a top bar and a content container, added in that order, and
 * routes controller, config and layout work to them. setAPI wires a view controller to the nav bar
 * and then fills the content area with either a form or other edit content. Config updates go to
 * both children before the base class handles them. Width calculation removes this view's padding
 * and hands the rest to the content container, which computes the widths the layout later reads
 * from it.
 */
package com.n4.framework.view.root.rootedit;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.topbar.N4TopBarView;

public class N4RootEditView extends N4RootViewInWindowView {

    private N4TopBarView m_topBarView;
    private N4ContentContainerView m_contentContainerView;

    // --------------------------------------------------------------------------------------------

    public N4RootEditView(Context context) {
        super(context, 3);

        m_topBarView = new N4TopBarView(context);
        addView(m_topBarView);

        // The content container creates its own content view in its constructor, so
        // getContentView() is usable from here on.
        m_contentContainerView = new N4ContentContainerView(context);
        addView(m_contentContainerView);
    }

    // --------------------------------------------------------------------------------------------

    public void setAPI(UIController uiController, boolean backButtonEnabled) {
        // A controller that is not a ViewController, or an EditViewController whose content is
        // null, falls through to the exception at the end.
        if ((uiController instanceof ViewController)) {

            ViewController vc = (ViewController)uiController;
            // init navbar with all given stuff
            N4NavBarView navBarView = getTopBarView().getNavBarView();
            navBarView.initNavBar(vc, backButtonEnabled, false);

            // The controller receives the nav bar only after initNavBar has set it up.
            vc.impl_assignNavBarView(navBarView);

            if (uiController instanceof EditViewController) {
                EditViewController evc = (EditViewController)uiController;
                EditViewContent content = evc.impl_getContent();
                // Form content goes through setFormContainerView, whose returned container
                // supplies the form content view that is bound to the content.
                if (content instanceof FormContent) {
                    N4ContentView contentView = m_contentContainerView.getContentView();

                    contentView.setFormContainerView().getFormContentView().setAPI((FormContent)content);
                    return;
                }
                else if (content instanceof EditViewContent) {
                    N4ContentView contentView = m_contentContainerView.getContentView();
                    contentView.replaceEditContent((EditViewController)uiController, content);
                    return;
                }
            }
        }
        // A null uiController also fails here, but with a NullPointerException from getClass().
        throw new IllegalArgumentException("Not allowed uiController in RootEditView: " + uiController.getClass().getName());
    }

    // --------------------------------------------------------------------------------------------

    public N4TopBarView getTopBarView() {
        return m_topBarView;
    }

    // --------------------------------------------------------------------------------------------

    public N4ContentContainerView getContentContainerView() {
        return  m_contentContainerView;
    }

    // --------------------------------------------------------------------------------------------

    @Override
    public int getScrollingExpandTopOffset() {
        // The top bar's height is how far the scrolling area may expand upward; 0 is returned if
        // the top bar is missing.
        return (m_topBarView != null) ? m_topBarView.getHeight() : 0;
    }


    // --------------------------------------------------------------------------------------------

    @Override
    public int getScrollingExpandBottomOffset(){
    	return 0;
    }
    
    @Override
    public void expandScrollingViewArea(int topOffset, int bottomOffset) {
        if (m_contentContainerView != null) {
            expandScrollingContentContainerView(m_contentContainerView, topOffset, bottomOffset);
        }
    }

    
    // --------------------------------------------------------------------------------------------

    @Override
    public int getNetContentHeight(){
        // Only meaningful once the top bar has been measured, since its measured height is
        // subtracted from the temporary maximum child height.
        return getTemporaryMaxChildHeight() - m_topBarView.getMeasuredHeight();
    }

    // --------------------------------------------------------------------------------------------

    @Override
    protected void onUpdateConfig(N4BoxType updateConfig) {
        N4RootViewsConfig.N4RootEditConfig newConfig = ((N4RootViewsConfig.N4RootEditConfig)updateConfig);

        // Each child receives its own part of the new config before the base class processes the
        // whole config.
        m_topBarView.updateConfig(newConfig.get_TopBar());
        m_contentContainerView.updateConfig(newConfig.get_ContentContainer());
        
        super.onUpdateConfig(updateConfig);
    }

    @Override
    public void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
        N4BoxType boxConfig = getBoxConfig();
        
        // Without a box config no padding is subtracted and the full size is passed on unchanged.
        if (boxConfig != null) {
            N4ViewOptions viewOptions = getViewOptions();
            // Entries 0 and 1 are subtracted from the width and 2 and 3 from the height; for
            // example a width of 1080 with 24 and 24 leaves 1032 for the content container.
            int[] padding = getPadding(viewOptions, boxConfig);
            availableWidth -= (padding[0] + padding[1]);
            availableHeight -= (padding[2] + padding[3]);
        }
        // pass the dimensions which are left after subtracting the space occupying padding

        m_contentContainerView.calculateDynamicComponentsWidth(availableWidth, availableHeight);

    }
}
