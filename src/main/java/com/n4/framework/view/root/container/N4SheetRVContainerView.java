/*
 * Hosts one root view inside a popup sheet and draws a stack of background element views behind
 * it. The root view is either handed in or created for a UI controller from the allowed root view
 * names, chosen by controller type and by whether appling or referenced content should show.
 * onUpdateConfig turns the background stack config into one config per supported level state.
 * updateStackViews, run when the popup is shown and when its Y position is asked for, keeps as
 * many of those views in the popup layer as this sheet's level allows and sums their scaled
 * heights into a vertical offset. onLayout places them stacked upward above the sheet, centered
 * horizontally, while measuring passes the padded inner size to the root view whenever the given
 * size differs from the cached one.
 */
package com.n4.framework.view.root.container;

import android.content.Context;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4SheetRVContainerType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4RootContentHandler;
import com.n4.framework.view.root.N4RootViewInSheetView;
import com.n4.framework.view.root.N4RootViewsBaseView;
import com.n4.framework.view.root.rooteditwithreferenceapplinginsheet.N4RootEditWithReferenceContentAndApplingInSheetView;
import com.n4.framework.view.root.rootinsheet.N4RootInSheetView;
import com.n4.framework.view.root.rootsplitinsheet.N4RootSplitInSheetView;
import com.n4.framework.view.root.rootsplitwithapplinginsheet.N4RootSplitWithApplingInSheetView;
import com.n4.framework.view.root.rootwithapplinginsheet.N4RootWithApplingInSheetView;

import java.util.ArrayList;

/**
 * Implementation of the {@linkplain N4SheetRVContainerType} UIDL element.
 */
public class N4SheetRVContainerView extends N4PopupAndPopoverRVContainerBaseView implements
		N4RootContentHandler {
	/**
	 * Set in updateRootView from the controller's titleShown flag and used to pick the popup
	 * flags.
	 */
	private boolean m_topLess;
	private int m_verticalPosition;
	/**
	 * Sum of the scaled heights of the current stack views, rebuilt by updateStackViews and added
	 * to the vertical position.
	 */
	private int m_levelOffsetY = 0;
	/**
	 * Stack depth of this sheet; caps how many background stack views are shown.
	 */
	private int m_level;
	private boolean m_fullScreen;
	private N4RootViewInSheetView m_rootViewInSheetView;
	private N4SheetRVContainerType.N4StackElementConfig m_stackElementConfig;
	/**
	 * One config per level state, built in onUpdateConfig; entry i configures the i-th stack view.
	 */
	private ArrayList<N4SheetRVContainerType.N4StackElementConfig> m_stackConfigs;
	/**
	 * Created lazily; its views are added to the popup layer at index 0 so they sit behind the
	 * layer's other children.
	 */
	private ArrayList<N4View> m_stackViews;
	/**
	 * Cached inner size after padding; requestDynamicCalculation zeroes both to force a
	 * recalculation on the next measure.
	 */
	private int m_rootViewWidth = 0, m_expectedHeight = 0;

	/**
	 * Creates a SheetRVContainerView for the given stack level, optionally
	 * in full screen mode.
	 * 
	 * @param context
	 */
	public N4SheetRVContainerView(Context context, int level, boolean fullScreen) {
		super(context);
		m_level = level;
		m_fullScreen = fullScreen;
	}

	/**
	 * Creates a non-fullscreen SheetRVContainerView showing the given root view.
	 * 
	 * @param context
	 * @param rootView
	 */
	public N4SheetRVContainerView(Context context,
			N4RootViewInSheetView rootView, int level) {
		this(context, level, false);
		setRootViewInSheetView(rootView);
	}

	/**
	 * Sets the root view to the given value
	 * 
	 * @param rootView
	 *            the root view to be set.
	 */
	public void setRootViewInSheetView(N4RootViewInSheetView rootView) {
		// Setting the same view again is a no-op, with no remove, re-add or recalculation.
		if (m_rootViewInSheetView != rootView) {
			if (m_rootViewInSheetView != null) {
				removeView(m_rootViewInSheetView);
			}

			m_rootViewInSheetView = rootView;
			if (rootView != null) {
				addView(rootView);
				// If no config is applied yet, the root config is applied later in onUpdateConfig.
				N4SheetRVContainerType config = (N4SheetRVContainerType) getBoxConfig();
				if (config != null) {
					rootView.applyRootConfig(config.get_RootViews_Root());
				}
				// Clears the cached size so the next measure pass recalculates the dynamic widths
				// for the new root view.
				requestDynamicCalculation();
			}
		}
	}

	/**
	 * Returns the current root view.
	 * 
	 * @return the current root view.
	 */
	public N4RootViewInSheetView getRootViewInSheetView() {
		return m_rootViewInSheetView;
	}
	

	public int getExpectedWindowHeight() {
		// Padded inner height while measuring, replaced by the measured height once children are
		// measured; 0 after requestDynamicCalculation until the next measure.
		return m_expectedHeight;
	}

	@Override
	public int getPopupFlags() {
		// The two flag values differ only by whether the title is hidden.
		return m_topLess ? 1945 : 1946;
	}

	@Override
	public int getPopupAbsolutePositionY() {
		// Refreshes m_levelOffsetY before use, e.g. vertical position 200, level 2 and two stack
		// configs scaled to heights 10 and 12 give 222; full screen gives 0.
		updateStackViews();
		return m_fullScreen ? 0 : m_verticalPosition + m_levelOffsetY;
	}

	@Override
	public View getParentAnchorView() {
		return null;
	}

	@Override
	public int getPopupGravity() {
		return Gravity.CENTER;
	}

	@Override
	public int getPopupDimmingColor() {
		return 0;
	}

	public void showPopup(View anchor) {
		// Shown first so the popup layer is attached; without it updateStackViews returns early.
		m_popupHelper.doShowPopup(anchor);
		updateStackViews();

		N4ViewGroup topParent = N4ViewGroup.findTopMostViewGroupParent(anchor);
		if (topParent != null) {
			// Focus held by a view outside this sheet is cleared so it does not stay on a view
			// behind the sheet.
			View focussedView = topParent.getScreenView().findFocus();
			if (focussedView != null && !N4ViewHelper.isChildFrom(this, focussedView)) {
				N4ViewGroup.doClearFocusFromChildView(focussedView);
		    }
		}
	}

	private final void updateStackViews() {
		// Reset first so every early return leaves the offset at 0.
		m_levelOffsetY = 0;
		N4PopupLayerView parent = m_popupHelper.getAttachedPopupLayerView();
		if (parent == null) {
			return;
		}
		if (m_fullScreen) {
			return;
		}
		// Without stack configs, any views from an earlier call are removed from the layer.
		if (m_stackConfigs == null || m_stackConfigs.size() == 0) {
			if (m_stackViews != null) {
				for (View view : m_stackViews) {
					parent.removeView(view);
				}
				m_stackViews.clear();
			}
			return;
		}

		N4ViewOptions viewOptions = getViewOptions();
		Context context = getContext();
		// E.g. level 3 with two configs shows two views; level 0 shows none.
		int views = m_level;
		if (views > m_stackConfigs.size()) {
			views = m_stackConfigs.size();
		}

		if (m_stackViews != null) {
			// Drops surplus views from the end when the level or the config count shrank.
			while (m_stackViews.size() > views) {
				parent.removeView(m_stackViews.remove(m_stackViews.size() - 1));
			}
		}

		if (m_stackViews == null) {
			m_stackViews = new ArrayList<N4View>(views);
		}

		// Existing views are reused and reconfigured; missing ones are created and inserted behind
		// the layer's other children.
		for (int i = 0; i < views; i++) {
			N4View view;
			if (i < m_stackViews.size()) {
				view = m_stackViews.get(i);
			} else {
				view = new N4View(context);
				m_stackViews.add(view);
				parent.addView(view, 0);
			}

			N4SheetRVContainerType.N4StackElementConfig config = m_stackConfigs.get(i);
			view.updateConfig(config);
			m_levelOffsetY += viewOptions.scale(config.get_height());
		}
	}

	/**
	 * If there is no view for the given uiController, a new one is created and
	 * stored in the uiController. Otherwise the existing root view will be used.
	 * 
	 * @param uiController
	 *            the uiController to be set.
	 */
    @Override
    public void updateRootView(UIController uiController, boolean isNormalProgress) {
        // m_topLess changes only for ViewController instances; other controllers keep the previous
        // value.
        m_uiController = uiController;
		if(m_uiController instanceof ViewController) {
			m_topLess = !((ViewController)m_uiController).titleShown;
		}
		
		// A root view stored on the controller is reused, so the same instance returns each time
		// this controller is shown.
		N4RootViewInSheetView rootView = m_uiController.m_impl_root_base_view != null ? 
				(N4RootViewInSheetView) m_uiController.m_impl_root_base_view
				: (N4RootViewInSheetView) createRootViewForUIController(uiController, isNormalProgress);
		
		m_uiController.m_impl_root_base_view = rootView;
		setRootViewInSheetView(rootView);
	}
	

	/**
	 * @param rootViewName
	 * @return <code>true</code> if the given rootview is allowed in Sheet.
	 *         <code>false</code> otherwise.
	 */
	@Override
	public boolean isRootViewAllowed(String rootViewName) {
		return StringHelper.isIn(rootViewName,
				getViewOptions().getDeviceContextConfig().get_allowedRootViewsInSheet());
	}


	@Override
	public N4RootViewsBaseView createRootViewForUIController(
            UIController uiController, boolean isNormalProgress) {
		Context context = getContext();
		N4RootViewInSheetView result = null;
		// Split controllers try split with appling, then split, then plain; others try the edit
		// variants if they are edit controllers, then appling (only for ApplingProvider), then
		// plain.
		if (uiController instanceof SplitViewController) {
			SplitViewController svc = (SplitViewController) uiController;
			if (svc.shouldShowAppling()
					&& isRootViewAllowed("RootSplitWithApplingInSheet")) {
				result = new N4RootSplitWithApplingInSheetView(context);
			} else if (isRootViewAllowed("RootSplitInSheet")) {
				result = new N4RootSplitInSheetView(context);
			} else if (isRootViewAllowed("RootInSheet")) {
				result = new N4RootInSheetView(context);
			}
		} else {
			if (uiController instanceof EditViewController) {
				EditViewController evc = (EditViewController) uiController;
				if (evc.shouldShowAppling()
						&& isRootViewAllowed("RootEditWithReferenceContentAndApplingInSheet")) {
					result = new N4RootEditWithReferenceContentAndApplingInSheetView(
							context);
				} else if (evc.shouldShowReferencedContent()
						&& isRootViewAllowed("RootEditWithReferenceContentInSheet")) {
					result = new N4RootEditWithReferenceContentAndApplingInSheetView(
							context);
				}
			}
			// edit controllers without a matching edit root view fall back to the generic root views
			if (result == null) {
				if (uiController instanceof ApplingProvider
						&& ((ViewController) uiController).shouldShowAppling()
						&& isRootViewAllowed("RootWithApplingInSheet")) {
					result = new N4RootWithApplingInSheetView(context);
				} else if (isRootViewAllowed("RootInSheet")) {
					result = new N4RootInSheetView(context);
				}
			}
		}
		// When no allowed name matched, this throws IllegalArgumentException naming the controller
		// class rather than returning null.
		if (result != null) {
			result.setAPI(uiController, isNormalProgress);
		} else {
			throw new IllegalArgumentException(
					"Not allowed uiController in Sheet: "
							+ uiController.getClass().getName());
		}
		return result;
	}

	/**
	 * Answers editor context requests with the sheet context, delegates all
	 * other requests to the super class.
	 */
	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
		N4RequestViewContextInfo.ContextInfoType type = contextInfo.getContextInfoType();
		// Editor context requests are answered here and never reach the super class.
		if(N4RequestViewContextInfo.ContextInfoType.EDITOR_CONTEXT == type) {
			((N4RequestEditorContextViewContextInfo)contextInfo).setContext(N4RequestEditorContextViewContextInfo.ContextType.SHEET);
			return true;
		}
		return super.requestViewContextInfo(contextInfo);
	}


	@Override
	public View focusSearch(View focused, int direction) {
		// Searching with this view as root keeps focus moves inside the sheet.
		return FocusFinder.getInstance().findNextFocus(this, focused, direction);
	}

	@Override
	public void requestDynamicCalculation() {
		// Zeroed caches make the next onMeasureChildren recalculate even for an unchanged spec,
		// unless the new sizes are also zero.
		m_expectedHeight = m_rootViewWidth = 0;
		super.requestDynamicCalculation();
	}

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		int rw = MeasureSpec.getSize(widthMeasureSpec);
		int rh = MeasureSpec.getSize(heightMeasureSpec);
		// E.g. a 400x600 spec with horizontal padding 10+10 and vertical padding 20+20 gives the
		// root view 380x560.
		if (m_rootViewInSheetView != null && (rw != m_rootViewWidth
				|| rh != m_expectedHeight)) {
			m_expectedHeight = rh;
			m_rootViewWidth = rw;
			int[] padding = getPadding(getViewOptions(), getBoxConfig());
			m_expectedHeight -= padding[2] + padding[3];
			m_rootViewWidth -= padding[0] + padding[1];
			m_rootViewInSheetView.calculateDynamicComponentsWidth(m_rootViewWidth, m_expectedHeight);
		}
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
		// After children are measured, the expected height becomes the sheet's own measured
		// height.
		m_expectedHeight = getMeasuredHeight();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (m_stackViews != null) {
			N4ViewOptions viewOptions = getViewOptions();
			// Example: width 401 and stack width 300 give xoffset (401-300+1)>>1 = 51; top moves
			// up by each height so the first view sits directly above the sheet and each later one
			// above the previous.
			int width = right - left;
			for (N4View view : m_stackViews) {
				// The config is the one passed to updateConfig in updateStackViews.
				N4SheetRVContainerType.N4StackElementConfig config = (N4SheetRVContainerType.N4StackElementConfig) view.getBoxConfig();
				int w = viewOptions.scale(config.get_width());
				int h = viewOptions.scale(config.get_height());
				top -= h;
				int xoffset = (width - w + 1) >> 1;
				view.layout(xoffset + left, top, xoffset + left + w, h + top);
			}
		}
	}

	@Override
	public int[] getPadding(N4ViewOptions viewOptions, N4Padding padding) {
		// Full-screen sheets use no padding, so the root view gets the whole measured size.
		if (m_fullScreen) {
			return new int[] { 0, 0, 0, 0 };
		}
		return super.getPadding(viewOptions, padding);
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States states) {
		if (m_fullScreen) {
			// The full-screen state is added before the super call so it is included in the states
			// the super class handles.
			states.addState(1099511627776L);
		}
		super.onUpdateStates(config, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4SheetRVContainerType uiConfig = (N4SheetRVContainerType) config;
		N4ViewOptions viewOptions = getViewOptions();
		// The vertical position is only updated when that attribute is present; otherwise the
		// previous value (initially 0) stays.
		if (uiConfig.has(14)) {
			m_verticalPosition = viewOptions.screenScaleY(viewOptions.scale(uiConfig.get_verticalPosition()));
		}
		m_stackElementConfig = uiConfig.get_backgroundStack_StackElement();
		// Each supported level state yields its own config by applying that single state, e.g.
		// three states give three configs and so at most three stack views.
		long[] stateLevels = m_stackElementConfig
				.getSupportedStatesForStateGroupLevel();
		int levels = stateLevels.length;
		m_stackConfigs = new ArrayList<N4SheetRVContainerType.N4StackElementConfig>(levels);
		for (int i = 0; i < levels; i++) {
			N4States states = new N4States();
			states.addState(stateLevels[i]);
			N4SheetRVContainerType.N4StackElementConfig stackElementConfig = m_stackElementConfig
					.applyStates(states);
			m_stackConfigs.add(stackElementConfig);
		}

		// A root view added before this config arrived receives the root config now.
		if (m_rootViewInSheetView != null) {
			m_rootViewInSheetView.applyRootConfig(uiConfig.get_RootViews_Root());
		}
		super.onUpdateConfig(config);
	}
}
