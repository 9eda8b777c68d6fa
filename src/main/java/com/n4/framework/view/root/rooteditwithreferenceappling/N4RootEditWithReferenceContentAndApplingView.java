/*
 * Root view holding a top bar and an N4ContentContainerView. It forwards config updates to both
 * and passes the dynamic width calculation to the container once its own padding is removed.
 * setAPI connects a UI controller: it is cast to ApplingProvider for the appling column and must
 * be an EditViewController whose content is a FormContent or another EditViewContent, otherwise it
 * throws.
 */
package com.n4.framework.view.root.rooteditwithreferenceappling;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.topbar.N4TopBarView;

public class N4RootEditWithReferenceContentAndApplingView extends N4RootViewInWindowView
{
    private N4TopBarView m_topBarView;
    private N4ContentContainerView m_contentContainerView;

    public N4RootEditWithReferenceContentAndApplingView(Context i_context)
    {
        super(i_context, 6);

        m_topBarView = new N4TopBarView(i_context);
        addView(m_topBarView);
        m_contentContainerView = new N4ContentContainerView(i_context);
        addView(m_contentContainerView);
    }

    public void setAPI(UIController i_uiController, boolean i_allowObjectReuse)
    {
        // The cast comes before any check, so a controller that is not an ApplingProvider fails
        // here with a ClassCastException. A valid provider is connected even if the content check
        // below then throws.
        m_contentContainerView.getApplingColumnView().setAPI((ApplingProvider) i_uiController);

        if (i_uiController instanceof EditViewController)
        {
            EditViewController editViewController = (EditViewController) i_uiController;
            EditViewContent content = editViewController.impl_getContent();
            if (content instanceof FormContent)
            {
                // FormContent is tested first; the form container is set and its form content view
                // receives the content.
                m_contentContainerView.getContentView().setFormContainerView().getFormContentView().setAPI((FormContent) content);
                return;
            }
            else if (content instanceof EditViewContent)
            {
                m_contentContainerView.getContentView().replaceEditContent(editViewController, content);
                return;
            }
        }
        // Also reached when the controller's content is null, since instanceof is false for null.
        throw new IllegalArgumentException("Not allowed uiController in RootEditWithReferenceContentAndApplingView: " + i_uiController.getClass().getName());
    }

    public N4TopBarView getTopBarView()
    {
        return m_topBarView;
    }

    public N4ContentContainerView getContentContainerView()
    {
        return m_contentContainerView;
    }

    @Override
    public int getScrollingExpandTopOffset()
    {
        // Scrolling expansion starts below the top bar, or at 0 if there is none.
        return (null != m_topBarView) ? m_topBarView.getHeight() : 0;
    }

    @Override
    public int getScrollingExpandBottomOffset()
    {
        return 0;
    }

    @Override
    public void expandScrollingViewArea(int i_height, int i_contentHeight)
    {
        if (null != m_contentContainerView)
        {
            expandScrollingContentContainerView(m_contentContainerView, i_height, i_contentHeight);
        }
    }

    @Override
    public int getNetContentHeight()
    {
        // The top bar's measured height is subtracted from the temporary maximum child height.
        return getTemporaryMaxChildHeight() - m_topBarView.getMeasuredHeight();
    }

    @Override
    protected void onUpdateConfig(N4BoxType i_boxConfig)
    {
        N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingConfig boxConfig =
                (N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingConfig) i_boxConfig;
        m_topBarView.updateConfig(boxConfig.get_TopBar());
        m_contentContainerView.updateConfig(boxConfig.get_ContentContainer());

        // Children receive their config before the base class handles its own.
        super.onUpdateConfig(i_boxConfig);
    }

    @Override
    public void calculateDynamicComponentsWidth(int i_totalWidth, int i_mainLineHeight)
    {
        N4BoxType boxConfig = getBoxConfig();
        // remove paddings to get the absolute usable amount of space
        if (null != boxConfig)
        {
            // Indexes 0 and 1 of the padding are removed from the width, 2 and 3 from the main
            // line height. Example: padding {8, 8, 4, 4}, width 400 and height 60 become 384 and
            // 52.
            int[] padding = getPadding(getViewOptions(), boxConfig);
            i_totalWidth -= padding[0] + padding[1];
            i_mainLineHeight -= padding[2] + padding[3];
        }

        m_contentContainerView.calculateDynamicComponentsWidth(i_totalWidth, i_mainLineHeight);
    }

}
