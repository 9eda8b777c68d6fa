/*
 * Hosts one root view inside a popover whose size class (XS to XL) decides which root views are
 * allowed, which state is added and what size the created root view gets. A UI controller arrives
 * through updateRootView, which reuses the controller's cached root view or builds one with
 * createRootViewForUIController; setRootViewInPopoverView then swaps the child and replays any box
 * config already received. Config updates store the height limits and forward the root config to
 * the child. Measuring subtracts the padding from the measure spec and asks the child to size its
 * dynamic components for the space left.
 */
package com.n4.framework.view.root.container;

import android.content.Context;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopoverRVContainerType;
import com.n4.framework.uidl.generated.N4allowedRootViewsInPopover;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.root.N4PopoverSize;
import com.n4.framework.view.root.N4RootContentHandler;
import com.n4.framework.view.root.N4RootViewInPopoverView;
import com.n4.framework.view.root.N4RootViewsBaseView;
import com.n4.framework.view.root.rootinpopover.N4RootInPopoverView;

public class N4PopoverRVContainerView extends N4PopupAndPopoverRVContainerBaseView implements N4RootContentHandler {

	/**
	 * Both maximums mean no limit until onUpdateConfig reads a maxHeight from the box config.
	 */
	private int m_maxHeight = Integer.MAX_VALUE;
	private int m_maxHeightWithInputMethod = Integer.MAX_VALUE;
	/**
	 * Minimums start at 0 as Java field defaults.
	 */
	private int m_minHeight, m_minHeightWithInputMethod;
	/**
	 * Cache of the last size handed to the root view; zero values force the next measure pass to
	 * recalculate, unless the new spec is also 0 by 0.
	 */
	private int m_expectedHeight = 0, m_rootViewWidth = 0;

	private N4RootViewInPopoverView m_rootViewInPopoverView;

	private N4PopoverSize m_size;

	private View m_parentAnchorView;

	/**
	 * No root view yet; one is set later through updateRootView or setRootViewInPopoverView.
	 */
	public N4PopoverRVContainerView(Context context, View _parentAreaView, N4PopoverSize _size) {
		super(context);

		m_parentAnchorView = _parentAreaView;
		m_size = _size;
	}

	/**
	 * The size class is read from the root view, so _rootViewInPopoverView must not be null here.
	 */
	public N4PopoverRVContainerView(Context context, N4RootViewInPopoverView _rootViewInPopoverView, View _parentAreaView) {
		super(context);

		m_parentAnchorView = _parentAreaView;
		m_size = _rootViewInPopoverView.getSize();

		setRootViewInPopoverView(_rootViewInPopoverView);
	}

	public void setRootViewInPopoverView(N4RootViewInPopoverView _rootViewInPopoverView) {
		N4RootViewInPopoverView oldRootViewInPopoverView = m_rootViewInPopoverView;

		// Setting the same instance again is a no-op, so the child is not removed and re-added.
		if (oldRootViewInPopoverView != _rootViewInPopoverView) {

			//Remove old
			if (oldRootViewInPopoverView != null) {
				removeView(oldRootViewInPopoverView);
			}

			//Apply new
			m_rootViewInPopoverView = _rootViewInPopoverView;

			// Passing null only removes the old child and skips the recalculation.
			if (_rootViewInPopoverView != null) {
				addView(_rootViewInPopoverView);

				//Apply already received config
				N4PopoverRVContainerType popoverRVContainerType = (N4PopoverRVContainerType) getBoxConfig();
				// Config can arrive before the root view exists; getBoxConfig is null until then,
				// otherwise it is replayed here so the new child is not left unconfigured.
				if (popoverRVContainerType != null) {
					_rootViewInPopoverView.applyRootConfig(popoverRVContainerType.get_RootViews_Root());
				}

				// Clears the cached size so the next measure pass sizes the new child.
				requestDynamicCalculation();
			}
		}
	}

	public N4RootViewInPopoverView getRootViewInPopoverView() {
		return m_rootViewInPopoverView;
	}

	public void setParentAnchorView(View _parentAreaView) {
		if (m_parentAnchorView != _parentAreaView) {
			m_parentAnchorView = _parentAreaView;

			// A null anchor is stored but does not trigger a config update.
			if (m_parentAnchorView != null) {
				requestUpdateConfig();
			}
		}
	}

	public int getExpectedWindowHeight() {
		return m_expectedHeight;
	}

	@Override
	public View getParentAnchorView() {
		return m_parentAnchorView;
	}

	/**
	 * Shows the popup anchored to m_parentAnchorView, which is whatever the constructor or
	 * setParentAnchorView last stored.
	 */
	public void showPopover() {
		m_popupHelper.doShowPopup(m_parentAnchorView);
	}

	@Override
	public void updateRootView(UIController uiController, boolean _withApi) {
		m_uiController = uiController;

		N4RootViewInPopoverView rootViewInPopoverView;

		// The controller caches its root view, so repeated calls reuse one view; the cast requires
		// that cached view to be an N4RootViewInPopoverView.
		if (uiController.m_impl_root_base_view != null) {
			rootViewInPopoverView = (N4RootViewInPopoverView) uiController.m_impl_root_base_view;
		} else {
			rootViewInPopoverView = (N4RootViewInPopoverView) createRootViewForUIController(uiController, _withApi);
			uiController.m_impl_root_base_view = rootViewInPopoverView;
		}

		//Set into root view content
		setRootViewInPopoverView(rootViewInPopoverView);
	}

	@Override
	public boolean isRootViewAllowed(String _rootViewTagName) {
		N4allowedRootViewsInPopover allowedRootViewsInPopover = getViewOptions().getDeviceContextConfig().get_allowedRootViewsInPopover();

		String[] arrayTagNames;

		// Each size class has its own allowed tag list from the device context config; for example
		// with size M, "RootInPopover" is allowed only if get_m() contains it. A size outside the
		// five returns false.
		switch (m_size) {
			case XS:
				arrayTagNames = allowedRootViewsInPopover.get_xs();
				break;
			case S:
				arrayTagNames = allowedRootViewsInPopover.get_s();
				break;
			case M:
				arrayTagNames = allowedRootViewsInPopover.get_m();
				break;
			case L:
				arrayTagNames = allowedRootViewsInPopover.get_l();
				break;
			case XL:
				arrayTagNames = allowedRootViewsInPopover.get_xl();
				break;
			default:
				return false;
		}

		return StringHelper.isIn(_rootViewTagName, arrayTagNames);
	}

	@Override
	public N4RootViewsBaseView createRootViewForUIController(UIController uiController, boolean _withApi) {
		Context context = getContext();

		N4RootViewsBaseView rootViewsBaseView;

		// Dashboard, split and edit controllers are refused, and so is every controller when this
		// size class does not allow "RootInPopover"; failure throws rather than returning null.
		if (uiController instanceof DashboardController
				|| uiController instanceof SplitViewController
				|| uiController instanceof EditViewController
				|| (!isRootViewAllowed("RootInPopover"))) {
			throw new IllegalArgumentException("Not allowed uiController in Popover: " + uiController.getClass().getName());
		}

		// The created root view gets the same size class as this container.
		N4RootInPopoverView rootInPopover = new N4RootInPopoverView(context, m_size);
		rootInPopover.setAPI(uiController, _withApi);

		rootViewsBaseView = rootInPopover;

		return rootViewsBaseView;
	}

	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo _requestViewContextInfo) {
		N4RequestViewContextInfo.ContextInfoType contextInfoType = _requestViewContextInfo.getContextInfoType();
		// Editor context requests are answered with POPOVER and reported as handled; every other
		// request type goes to the base class.
		if (N4RequestViewContextInfo.ContextInfoType.EDITOR_CONTEXT == contextInfoType) {

			N4RequestEditorContextViewContextInfo requestEditorContextViewContextInfo = (N4RequestEditorContextViewContextInfo) _requestViewContextInfo;
			requestEditorContextViewContextInfo.setContext(N4RequestEditorContextViewContextInfo.ContextType.POPOVER);

			return true;
		}

		return super.requestViewContextInfo(_requestViewContextInfo);
	}

	@Override
	public View focusSearch(View focused, int direction) {
		// Searches only within this container, so focus moves between the popover's own views;
		// findNextFocus returns null when nothing lies in that direction.
		FocusFinder finder = FocusFinder.getInstance();
		return finder.findNextFocus(this, focused, direction);
	}

	@Override
	public void requestDynamicCalculation() {
		// Zeroing the cache makes the width and height comparison in onMeasureChildren differ, so
		// the child is recalculated.
		m_expectedHeight = 0;
		m_rootViewWidth = 0;

		super.requestDynamicCalculation();
	}

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		//If there is an dimension update and there is a root view
		if (m_rootViewInPopoverView != null
				&& (width != m_rootViewWidth || height != m_expectedHeight)) {
			//Get its size

			m_expectedHeight = height;
			m_rootViewWidth = width;

			int insetLeft, insetRight, insetTop, insetBottom;

			//Inset from view options (theme)
			N4ViewOptions viewOptions = getViewOptions();
			N4BoxType boxType = getBoxConfig();

			//Get insets as if from view config
			int[] insets = getPadding(viewOptions, boxType);

			// getPadding returns the insets in the order left, right, top, bottom.
			insetLeft = insets[0];
			insetRight = insets[1];
			insetTop = insets[2];
			insetBottom = insets[3];

			// Example: a 400 by 600 spec with insets 16, 16, 8, 8 gives the root view 368 wide and
			// 584 high.
			m_expectedHeight -= insetTop + insetBottom;
			m_rootViewWidth -= insetLeft + insetRight;

			m_rootViewInPopoverView.calculateDynamicComponentsWidth(m_rootViewWidth, m_expectedHeight);
		}

		//Fall back
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);

		// After measuring, this holds the measured height returned by getExpectedWindowHeight, and
		// the next pass compares the spec height against this value.
		m_expectedHeight = getMeasuredHeight();
	}

	private final boolean isInputMethodVisible() {
		// The input method counts as visible when the screen view reports either its own or the
		// system one; with no screen view it counts as hidden.
		N4ScreenView oScreenView = getScreenView();
		return oScreenView != null && (oScreenView.isInputMethodShown() || oScreenView.isSystemInputMethodShown());
	}

	@Override
	public int getMaximumHeight() {
		boolean inputMethodVisible = isInputMethodVisible();

		// While an input method is shown, the separate input-method limit applies instead of the
		// configured maxHeight.
		if (inputMethodVisible) {
			return m_maxHeightWithInputMethod;
		} else {
			return m_maxHeight;
		}
	}

	@Override
	public int getMinimumHeight() {
		boolean inputMethodVisible = isInputMethodVisible();

		if (inputMethodVisible) {
			return m_minHeightWithInputMethod;
		} else {
			return m_minHeight;
		}
	}

	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
		//Add the popover size state
		switch (m_size) {
			// Each size class adds its own state value before the base class processes the states;
			// an unmatched size adds none.
			case XS:
				states.addState(1099511627776L);
				break;
			case S:
				states.addState(2199023255552L);
				break;
			case M:
				states.addState(3298534883328L);
				break;
			case L:
				states.addState(4398046511104L);
				break;
			case XL:
				states.addState(5497558138880L);
				break;
		}

		super.onUpdateStates(boxConfig, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		// The cast requires a N4PopoverRVContainerType; properties 15 and 16 overwrite the height
		// limits only when present, so absent ones keep earlier values.
		N4PopoverRVContainerType popoverBox = (N4PopoverRVContainerType) boxType;

		//maxHeight property
		if (popoverBox.has(15)) {
			m_maxHeight = popoverBox.get_maxHeight();
		}

		//minHeight property
		if (popoverBox.has(16)) {
			m_minHeight = popoverBox.get_minHeight();
		}

		//Pass the root config on to the root view
		if (m_rootViewInPopoverView != null) {
			// When no root view is set yet, setRootViewInPopoverView replays this config once one
			// arrives.
			m_rootViewInPopoverView.applyRootConfig(popoverBox.get_RootViews_Root());
		}

		super.onUpdateConfig(boxType);
	}

	@Override
	public int getPopupDimmingColor() {
		// Zero is fully transparent, so nothing behind the popover is dimmed.
		return 0;//Transparent ARGB
	}

	@Override
	public int getPopupFlags() {
		return 65;
	}

	@Override
	public int getPopupGravity() {
		// Places the popup at the bottom, centred horizontally.
		return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	}
}
