package com.n4.framework.view.root.rooteditwithreferenceinsheet;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.root.N4RootViewInSheetView;
import com.n4.framework.view.topbar.N4TopBarView;

/**
 * Edit view with a reference content, shown in a sheet.
 * The content contains:
 * 	 a switchable reference content.  
 * 	 a content depending on the content type: 
 *        In case of EditContent: The contained ContentCC. In such case, the replaceEditContent method is called.
 *        In case of FormContent: a form content and OPTIONAL: a form context. In such case, the "setAPI" of the
 *                                "formContentView" provided by the "setFormContainerView" method is called.
 *  
 * The structure of this view is the following
 * <pre>
 *  +-------------------------------------------+
 *  | OPTIONAL: TopBarView                      |
 *  +-------------------------------------------+
 *  +-------------------------------------------+
 *  | ContentContainerView                      |
 *  |  +--------------------------------------+ |
 *  |  | N4SwitchableContentView              | |
 *  |  +--------------------------------------+ |
 *  |  +--------------------------------------+ |
 *  |  | N4SpacerView                         | |
 *  |  +--------------------------------------+ |
 *  |  +--------------------------------------+ |
 *  |  | ContentView                          | |
 *  |  +--------------------------------------+ |
 *  +-------------------------------------------+
 * </pre>
 */
public class N4RootEditWithReferenceContentInSheetView extends N4RootViewInSheetView {

	private N4TopBarView m_topBarView;
	private N4ContentContainerView m_contentContainerView;

	/**
	 * Create a N4RootEditWithReferenceContentInSheetView used for manage an Edit, where in addition a reference can be attachable
	 * @param context the context of the application 
	 */
	public N4RootEditWithReferenceContentInSheetView(Context context) {
		super(context, 18);
		m_contentContainerView = new N4ContentContainerView(context);
		
		addView(m_contentContainerView);

	}

	/**
	 * Set the api information and create the correct content for the passed uiController.
	 * @param uiController the controller contolling this view
	 * @param asUserInput not used by this view
	 * @throws IllegalArgumentException an illegal argument exception if the uiController isn't allowed. 
	 */
	public void setAPI(UIController uiController, boolean asUserInput) {
		// A null uiController fails the instanceof test and then throws NullPointerException from
		// getClass in the else branch.
		if (uiController instanceof EditViewController) {
			EditViewController editViewController = (EditViewController) uiController;
			EditViewContent content = editViewController.impl_getContent();
			// FormContent must be tested before EditViewContent, because content is already typed
			// EditViewContent and the second test catches every non-null value.
			if (content instanceof FormContent) {
				m_contentContainerView.getContentView().setFormContainerView().getFormContentView().setAPI((FormContent)content);
			} else if (content instanceof EditViewContent) {
				m_contentContainerView.getContentView().replaceEditContent(editViewController, content);
			} else {
				throw new IllegalArgumentException("Not allowed uiController in RootEditWithReferenceContentInPopupView: " + uiController.getClass().getName());
			}
			
		} else {
			throw new IllegalArgumentException("Not allowed uiController in RootEditWithReferenceContentInPopupView: " + uiController.getClass().getName());
		}
	}

	/**
	 * Return the ContentContainerView present in this view  for special manipulations if necessary
	 * @return the ContentContainerView present in this view
	 */
	public N4ContentContainerView getContentContainerView() {
		return m_contentContainerView;
	}

	/**
	 * Remove or create the Top Bar View from this view
	 * @param show true if the top bar need to be displayed at the top of this view, false if hide the top bar.
	 * @return the actual N4TopBarView inside this view or null if the View don't have one.
	 */
	public N4TopBarView showTopBarView(boolean show) {
		// Hiding removes the top bar and sets the field to null. As a result, onUpdateConfig skips
		// it until it is shown again.
		m_topBarView = (show ? _addN4View(m_topBarView, N4TopBarView.class, 16, 0) : _removeN4View(m_topBarView));

		return m_topBarView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4RootViewsConfig.N4RootEditWithReferenceContentInSheetConfig thisConfig = (N4RootViewsConfig.N4RootEditWithReferenceContentInSheetConfig) boxConfig;
		// The container config is applied before super, so the children are configured by the time
		// the base class runs.
		m_contentContainerView.updateConfig(thisConfig.get_ContentContainer());
		// The top bar is only created by showTopBarView. A config without a top bar entry hides an
		// existing one with GONE instead of removing it.
		if (m_topBarView != null) {
			if (thisConfig.has(16)) {
				m_topBarView.updateConfig(thisConfig.opt_TopBar());
				m_topBarView.setViewVisibility(VISIBLE);
			} else {
				m_topBarView.setViewVisibility(GONE);
			}

		}
		super.onUpdateConfig(boxConfig);
	}

	@Override
	public void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
		N4BoxType boxConfig = getBoxConfig();
		// Without a config the full size is passed through unchanged. The first two padding
		// entries reduce the width and the last two reduce the height.
		if (boxConfig != null) {
			int[] padding = getPadding(getViewOptions(), boxConfig);
			availableWidth -= padding[0] + padding[1];
			availableHeight -= padding[2] + padding[3];
		}

		m_contentContainerView.calculateDynamicComponentsWidth(availableWidth, availableHeight);
	} 
}
