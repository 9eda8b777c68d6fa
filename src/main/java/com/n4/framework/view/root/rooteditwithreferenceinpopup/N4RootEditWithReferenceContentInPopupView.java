/*
 * Builds a popup root view that holds a content container and an optional top bar, and binds it to
 * an edit controller. setAPI chooses how the container's content pane is filled from the
 * controller's content. calculateDynamicComponentsWidth removes this view's padding before passing
 * the size to the container. onUpdateConfig pushes the new config down to the container and the
 * top bar before the base class handles it.
 */
package com.n4.framework.view.root.rooteditwithreferenceinpopup;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.root.N4RootViewInPopupView;
import com.n4.framework.view.topbar.N4TopBarView;

public class N4RootEditWithReferenceContentInPopupView extends N4RootViewInPopupView
{
	private N4TopBarView			  m_topBarView;
	private N4ContentContainerView	  m_contentContainerView;	

	/**
	 * Constructor.
	 * 
	 * @param	context	the context that handle this object
	 */
	public N4RootEditWithReferenceContentInPopupView(Context context, LayerSize popupSize, boolean isGlass)
	{
		// The top bar is not created here; it appears only after showTopBarView(true).
		super(context, 11, popupSize, isGlass);
		m_contentContainerView = new N4ContentContainerView(context);
		addView(m_contentContainerView);
	}
	
	/**
	 * Sets UIController's implementation to this view
	 * 
	 * @param 	uiController	the ui API implementation
	 */
	public void setAPI(final UIController uiController, boolean canBeMainView)
	{
		// Only an EditViewController is accepted, and only when its content is a FormContent or
		// another EditViewContent; anything else throws IllegalArgumentException. Since content is
		// typed as EditViewContent, the second instanceof rejects only null.
		boolean result = false;

		if(uiController instanceof EditViewController)
		{
			final EditViewController editController = (EditViewController) uiController;
			final EditViewContent content = editController.impl_getContent();
			
			// The form check comes first, so form content is bound through a form container
			// created on the content pane instead of replacing the edit content.
			if (content instanceof FormContent)
			{
				m_contentContainerView.getContentView().setFormContainerView().getFormContentView().setAPI((FormContent) content);
				result = true;
			}
			else if (content instanceof EditViewContent)
			{
				m_contentContainerView.getContentView().replaceEditContent(editController, content);
				result = true;
			}
		}
		if(result != true)
			throw new IllegalArgumentException("Not allowed uiController in RootEditWithReferenceContentInPopupView: " + uiController.getClass().getName());
	}
	
	public N4ContentContainerView getContentContainerView() { return m_contentContainerView; }

	/**
	 * Adds/removes the top bar according to the input parameter
	 * 
	 * @param	visible	shows (true) or hides (false)
	 * @return	the top bar if it has been added/viewed
	 */
	public N4TopBarView showTopBarView(boolean visible)
	{
		// _addN4View and _removeN4View take the current reference, and the field is reassigned
		// from their return value.
		m_topBarView = visible?_addN4View(m_topBarView, N4TopBarView.class, 16, 0):_removeN4View(m_topBarView);
		return m_topBarView;
	}

	@Override
	public void calculateDynamicComponentsWidth(int availableWidth, int availableHeight)
	{
		N4BoxType boxConfig = getBoxConfig();
		if(boxConfig != null)
		{
			// The first two padding entries come off the width and the last two off the height;
			// without a config, the container receives the full size.
			int[] paddings = getPadding(getViewOptions(), boxConfig);
            availableWidth -= paddings[0] + paddings[1];
            availableHeight -= paddings[2] + paddings[3];
		}

		m_contentContainerView.calculateDynamicComponentsWidth(availableWidth, availableHeight);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		N4RootViewsConfig.N4RootEditWithReferenceContentInPopupConfig config = (N4RootViewsConfig.N4RootEditWithReferenceContentInPopupConfig) boxConfig;
		
		m_contentContainerView.updateConfig(config.get_ContentContainer());
		
		// An existing top bar is hidden, not removed, when the new config lacks the key; a top bar
		// that was never shown is left alone.
		if(m_topBarView != null)
		{
			if(config.has(16))
			{
				m_topBarView.updateConfig(config.opt_TopBar());
				m_topBarView.setViewVisibility(View.VISIBLE);
			}
			else
				m_topBarView.setViewVisibility(View.GONE);
		}
		
		super.onUpdateConfig(boxConfig);
	}
}
