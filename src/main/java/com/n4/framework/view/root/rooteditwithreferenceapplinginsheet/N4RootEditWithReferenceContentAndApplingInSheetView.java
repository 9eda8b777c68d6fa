/*
 * Root view shown in a sheet, holding one N4ContentContainerView and an optional top bar. setAPI
 * connects a controller: the appling column always receives it as an ApplingProvider, and then
 * either a form content view or the edit content is bound, depending on the controller's content.
 * Config updates are passed down to the container and the top bar. Width calculation takes off
 * this view's own padding and hands the rest to the container.
 */
package com.n4.framework.view.root.rooteditwithreferenceapplinginsheet;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.root.N4RootViewInSheetView;
import com.n4.framework.view.topbar.N4TopBarView;

public class N4RootEditWithReferenceContentAndApplingInSheetView extends N4RootViewInSheetView {
	private N4TopBarView m_topBarView;

	private N4ContentContainerView m_contentContainerView;

	public N4RootEditWithReferenceContentAndApplingInSheetView(Context context) {
		super(context, 19);
		m_contentContainerView = new N4ContentContainerView(context);
		addView(m_contentContainerView);
	}

	/**
	 * The controller is cast to ApplingProvider before any type check, so a controller that is not
	 * one fails with a ClassCastException. A controller that is not an EditViewController gets an
	 * IllegalArgumentException.
	 */
	public void setAPI(UIController uiController, boolean isContentModifyable) {
		m_contentContainerView.getApplingColumnView().setAPI((ApplingProvider) uiController);
		if (uiController instanceof EditViewController) {
			EditViewController editViewController = (EditViewController) uiController;
			EditViewContent content = editViewController.impl_getContent();
			if (content instanceof FormContent) {
				FormContent formContent = (FormContent) content;

				// Form content needs a form container, so one is set on the content view, and its
				// form content view then receives the form content.
				N4FormContentView formContentView = m_contentContainerView.getContentView().setFormContainerView()
						.getFormContentView();
				formContentView.setAPI(formContent);
			} else if (content instanceof EditViewContent) {
				m_contentContainerView.getContentView().replaceEditContent(editViewController, content);
			} else {
				throw new IllegalArgumentException("Not allowed uiController in RootEditWithReferenceContentInPopupView: "
						+ uiController.getClass().getName());
			}
		} else
			throw new IllegalArgumentException("Not allowed uiController in RootEditWithReferenceContentInPopupView: "
					+ uiController.getClass().getName());
	}

	public N4ContentContainerView getContentContainerView() {
		return m_contentContainerView;
	}

	public N4TopBarView showTopBarView(boolean doShow) {
		// Adds or removes the top bar and returns whatever the add or remove call produced.
		m_topBarView = doShow ? _addN4View(m_topBarView, N4TopBarView.class, 16, 0) : _removeN4View(m_topBarView);
		return m_topBarView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInSheetConfig boxConfig2 = (N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInSheetConfig) boxConfig;

		m_contentContainerView.updateConfig(boxConfig2.get_ContentContainer());
		// An existing top bar is hidden, not removed, when the config has no entry for it. It is
		// shown again when the entry returns.
		if (m_topBarView != null) {
			if (boxConfig2.has(16)) {
				m_topBarView.updateConfig(boxConfig2.get_TopBar());
				m_topBarView.setViewVisibility(View.VISIBLE);
			} else
				m_topBarView.setViewVisibility(View.GONE);
		}
		super.onUpdateConfig(boxConfig);
	}

	@Override
	public void calculateDynamicComponentsWidth(int mainWidth, int mainHeight) {
		N4BoxType boxData = getBoxConfig();
		if (boxData != null) {
			N4ViewOptions viewOptions = getViewOptions();
			// Padding entries 0 and 1 reduce the width and entries 2 and 3 reduce the height.
			// Without a config, the full size is passed on unchanged.
			int[] padding = getPadding(viewOptions, boxData);
			mainWidth -= padding[0] + padding[1];
			mainHeight -= padding[2] + padding[3];
		}
		m_contentContainerView.calculateDynamicComponentsWidth(mainWidth, mainHeight);
	}
}
