/*
 * Shared base for root-view containers shown as popups or popovers, implementing N4Popup by
 * delegating visibility, dismissal, the dismiss listener and layer-view attachment to an
 * N4PopupHelper built in the constructor. It keeps the UI controller whose root view it shows:
 * dismissing pops that controller off its UI stack before the helper dismisses, and UI-controller
 * context requests are answered with it. Popup config is re-applied once the view is attached to a
 * window.
 */
package com.n4.framework.view.root.container;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4RequestUIControllerContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4PopupHelper;

public abstract class N4PopupAndPopoverRVContainerBaseView extends N4RootViewContainerView implements N4Popup {

	/**
	 * Created in the constructor; the popup methods below all forward to it.
	 */
	protected N4PopupHelper m_popupHelper;

	/**
	 * Assigned by subclasses, for example in updateRootView, and may still be null, which
	 * dismissPopup checks.
	 */
	protected UIController m_uiController;


	/*
	 *  Constructors
	 */

	public N4PopupAndPopoverRVContainerBaseView(Context context) {
		super(context);

		// Enables click-outside handling, touch catching and overlapping on the base container
		// before the helper is created.
		m_clickOutsideHandling = true;

		m_catchTouchEvents = true;
		m_overlapView = true;

		//Default popup info
		m_popupHelper = new N4PopupHelper(this);

		//Clip to rounded corners
		m_clipRoundedCorners = true;
	}

	/*
	 *  Public popup methods
	 */

	@Override
	public N4PopupLayerView createPopupLayerView() {
		// Each call builds a new layer view bound to this popup.
		return new N4PopupLayerView(getContext(), this);
	}

	@Override
	public boolean isPopupVisible() {
		return m_popupHelper.isPopupVisible();
	}

	@Override
	public void dismissPopup() {
		//Dismiss from ui controller stack
		if(m_uiController != null && m_uiController.m_impl_uiStack!=null) {
			m_uiController.m_impl_uiStack.impl_popTop(m_uiController);
		}

		m_popupHelper.doDismissPopup();
	}

	@Override
	public void setOnPopupDismissListener(N4OnPopupDismissAfterListener onDismissAfterListener) {
		m_popupHelper.setPopupDismissAfterListener(onDismissAfterListener);
	}

	@Override
	public N4OnPopupDismissAfterListener getOnPopupDismissListener() {
		return m_popupHelper.getPopupDismissAfterListener();
	}

	/**
	 * @hide
	 * API from Implementation, should be not called by end-developer
	 *
	 * @param _popupLayerView
	 */
	@Override
	public void doAttachPopupLayerView(N4PopupLayerView _popupLayerView) {
		m_popupHelper.doAttachPopupLayerView(_popupLayerView);
	}

	/**
	 * @hide
	 * API from Implementation, should be not called by end-developer
	 */
	@Override
	public void doDetachPopupLayerView() {
		m_popupHelper.doDetachPopupLayerView();
	}

	/**
	 * @hide
	 * API from Implementation, should be not called by end-developer
	 */
	@Override
	public N4PopupLayerView getAttachedPopupLayerView() {
		return m_popupHelper.getAttachedPopupLayerView();
	}

	@Override
	public void onPopupPushed() {
		//Do nothing
	}

	@Override
	public int getPopupOffsetX() {
		return 0;
	}

	@Override
	public int getPopupOffsetY() {
		return 0;
	}

	@Override
	public int getPopupAbsolutePositionY() {
		return -1;
	}

	@Override
	protected void onAttachedToWindow() {
		// The base attach runs first so the window exists when the helper re-applies the popup
		// config.
		super.onAttachedToWindow();

		//Re-apply since window is now initialized
		N4PopupHelper.onUpdatePopupConfig(this);
	}

	@Override
	public int getDefaultWidth(N4ViewOptions _viewOptions, N4BoxType _boxType) {
		// Computed with no parent; the lambda gives getChildWidth this view's no-argument default
		// width.
		return N4ViewGroup.getChildWidth(null /*No parent at the moment*/, _viewOptions, _boxType, parent -> getDefaultWidth());
	}

	@Override
	public int getDefaultHeight(N4ViewOptions _viewOptions, N4BoxType _boxType) {
		// Same as the width, using the no-argument default height.
		return N4ViewGroup.getChildHeight(null /*No parent at the moment*/, _viewOptions, _boxType, parent -> getDefaultHeight());
	}

	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo _requestViewContextInfo) {
		N4RequestViewContextInfo.ContextInfoType contextInfoType = _requestViewContextInfo.getContextInfoType();

		// UI-controller requests receive m_uiController, even while it is still null, and are
		// reported as handled.
		if (N4RequestViewContextInfo.ContextInfoType.UI_CONTROLLER_CONTEXT == contextInfoType) {
			((N4RequestUIControllerContextInfo) _requestViewContextInfo).setUIController(m_uiController);

			return true;
		} else {
			return super.requestViewContextInfo(_requestViewContextInfo);
		}
	}
}
