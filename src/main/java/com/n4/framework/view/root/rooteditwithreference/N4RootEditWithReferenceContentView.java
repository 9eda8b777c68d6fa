/*
 * Root view that stacks a top bar above the content container and passes config updates,
 * controller content and width calculation on to them. setAPI sends form content into a form
 * container and other edit content into the content view, and rejects any other controller.
 * calculateDynamicComponentsWidth strips this view's padding before handing the width to the
 * container.
 */
package com.n4.framework.view.root.rooteditwithreference;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.topbar.N4TopBarView;

public class N4RootEditWithReferenceContentView extends N4RootViewInWindowView
{

	private N4TopBarView m_topBarView;
	private N4ContentContainerView m_contentContainerView;
	
	public N4RootEditWithReferenceContentView(Context context)
	{
		super(context, 5);
		m_topBarView = new N4TopBarView(context);
		addView(m_topBarView);
		m_contentContainerView = new N4ContentContainerView(context);
		addView(m_contentContainerView);
	}

	@Override
	public int getScrollingExpandTopOffset()
	{
		// The scrolling area expands from just below the top bar, so the offset is the bar's
		// laid-out height.
		return m_topBarView != null?m_topBarView.getHeight():0;
	}

	@Override
	public int getScrollingExpandBottomOffset()
	{
		return 0;
	}

	@Override
	public void expandScrollingViewArea(int top, int bottom)
	{
		if (m_contentContainerView != null)
		{
			expandScrollingContentContainerView(m_contentContainerView, top, bottom);
		}
	}
	

	public N4TopBarView getTopBarView()
	{
		return m_topBarView;
	}

	public N4ContentContainerView getContentContainerView()
	{
		return m_contentContainerView;
	}
	


	public void setAPI(UIController uiController, boolean initialContentRequest)
	{
		if (uiController instanceof EditViewController)
		{
			// A FormContent goes into a form container that the content view sets up. The second
			// instanceof only rules out null, because content is already typed as EditViewContent.
			EditViewContent content = ((EditViewController)uiController).impl_getContent();
			if (content instanceof FormContent)
			{
				m_contentContainerView.getContentView().setFormContainerView().getFormContentView().setAPI((FormContent)content);
				return;
			}
			if (content instanceof EditViewContent)
			{
				EditViewController ec = (EditViewController)uiController;
				m_contentContainerView.getContentView().replaceEditContent(ec, content);
				return;
			}
		}
		// Reached for controllers that are not EditViewController and for a null content.
		throw new IllegalArgumentException("Not allowed uiController in RootEditWithReferenceContentView: "+uiController.getClass().getName());
	}
	
	@Override
	public int getNetContentHeight()
	{
		// This relies on the top bar having been measured, since its measured height is taken off
		// the tallest child height.
		return getTemporaryMaxChildHeight() - m_topBarView.getMeasuredHeight();
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		N4RootViewsConfig.N4RootEditWithReferenceContentConfig config = (N4RootViewsConfig.N4RootEditWithReferenceContentConfig)boxConfig;
		m_topBarView.updateConfig(config.get_TopBar());
		m_contentContainerView.updateConfig(config.get_ContentContainer());
		super.onUpdateConfig(boxConfig);
	}
	
	@Override
	public void calculateDynamicComponentsWidth(int width, int height)
	{
		N4BoxType boxConfig = getBoxConfig();
		if (boxConfig != null)
		{
			// Entries 0 and 1 reduce the width and entries 2 and 3 reduce the height; without a
			// config the full size is passed on.
			int[] pads = getPadding(getViewOptions(), boxConfig);
			width -= pads[0] + pads[1];
			height -= pads[2] + pads[3];
		}
		m_contentContainerView.calculateDynamicComponentsWidth(width, height);
	}

}
