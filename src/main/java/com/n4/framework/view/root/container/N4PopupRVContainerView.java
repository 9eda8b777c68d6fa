/*
 * Hosts one root view inside a centered popup and sizes it from the popup box configuration.
 * updateRootView takes the root view cached on the UI controller, or builds one through
 * createRootViewForUIController, whose choice depends on the controller type, its appling and
 * referenced-content flags, and the per-size list of allowed names from the device context config.
 * onUpdateConfig reads the dimming color, vertical positions and height limits. onMeasureChildren
 * passes the available size minus padding to the root view before measuring it.
 * requestDynamicCalculation clears the cached sizes so the next measure pass recomputes the
 * dynamic component widths.
 */
package com.n4.framework.view.root.container;

import android.content.Context;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupRVContainerType;
import com.n4.framework.uidl.generated.N4allowedRootViewsInPopup;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4RootContentHandler;
import com.n4.framework.view.root.N4RootViewInPopupView;
import com.n4.framework.view.root.N4RootViewsBaseView;
import com.n4.framework.view.root.rooteditwithreferenceapplinginpopup.N4RootEditWithReferenceContentAndApplingInPopupView;
import com.n4.framework.view.root.rooteditwithreferenceinpopup.N4RootEditWithReferenceContentInPopupView;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
import com.n4.framework.view.root.rootsplitinpopup.N4RootSplitInPopupView;
import com.n4.framework.view.root.rootsplitwithapplinginpopup.N4RootSplitWithApplingInPopupView;
import com.n4.framework.view.root.rootwithapplinginpopup.N4RootWithApplingInPopupView;

/**
 * Acts as its own N4RootContentHandler, so root views for popup controllers are created here with
 * this container's size and dynamic-height setting.
 */
public class N4PopupRVContainerView extends N4PopupAndPopoverRVContainerBaseView implements N4RootContentHandler {
    /**
     * true, if there will be no title bar.
     */
    private boolean m_topLess;
    /**
     * The single child root view; it is swapped only through setRootViewInPopupView, which removes
     * the old one from the layout first.
     */
    private N4RootViewInPopupView m_rootViewInPopupView;
    /**
     * Screen-scaled Y positions from the config; the second one is used once the popup has been
     * pushed.
     */
    private int m_verticalPosition;
    private int m_verticalPositionIfPushed;
    private int m_dimmingColor;
    private LayerSize m_size;
    private boolean m_dynamicHeight;
    /**
     * Set by onPopupPushed and not cleared in this class; it switches the Y position and halves
     * the minimum height.
     */
    private boolean m_pushed;
    /**
     * Fallback height for a root view that is not dynamic; filled in by onUpdateConfig.
     */
    private int m_defaultHeight;
    /**
     * Last measured height of a dynamic-height root view; it stays -1 until the first such
     * measure, and getMinimumHeight only uses values above 0.
     */
    private int m_dynamicCalcHeight = -1;
    private int m_expectedHeight = 0; // must be reset to 0 for ANY reason. Otherwise m_rootViewInPopupView.calculateDynamicComponentsWidth(rootViewWidth, rootViewHeight); will never be called.
    /**
     * Width last passed to the root view, after padding is taken off; it is reset together with
     * m_expectedHeight.
     */
    private int m_rootViewWidth = 0;

    /**
     * Leaves the root view unset; it is attached later through updateRootView or
     * setRootViewInPopupView.
     */
    public N4PopupRVContainerView(Context context, LayerSize size, boolean dynamicHeight) {
        super(context);
        m_size = size;
        m_dynamicHeight = dynamicHeight;
    }

    /**
     * Constructor.
     *
     * @param context context.
     */
    public N4PopupRVContainerView(Context context, N4RootViewInPopupView rootViewInPopupView) {
        super(context);
        // Size and dynamic-height are taken from the given view, so it must not be null here.
        m_size = rootViewInPopupView.getSize();
        m_dynamicHeight = rootViewInPopupView.isDynamicHeight();
        setRootViewInPopupView(rootViewInPopupView);

    }

    public void setRootViewInPopupView(N4RootViewInPopupView rootViewInPopupView) {
        // Passing the current view again does nothing, so the config and the dynamic calculation
        // are not redone.
        if (m_rootViewInPopupView != rootViewInPopupView) {
            if (m_rootViewInPopupView != null) {
                removeView(m_rootViewInPopupView);
            }
            m_rootViewInPopupView = rootViewInPopupView;
            if (m_rootViewInPopupView != null) {
                addView(m_rootViewInPopupView);
                // The box config may not be loaded yet; in that case onUpdateConfig applies the
                // root config later.
                N4PopupRVContainerType config = (N4PopupRVContainerType) getBoxConfig();
                if (config != null) {
                    rootViewInPopupView.applyRootConfig(config.get_RootViews_Root());
                }
                // Clears the cached width and height so the new view gets
                // calculateDynamicComponentsWidth on the next measure.
                requestDynamicCalculation();
            }
        }
    }

    public N4RootViewInPopupView getRootViewInPopupView() {
        return m_rootViewInPopupView;
    }

    public int getExpectedWindowHeight() {
        return m_expectedHeight;
    }

    @Override
    public int getPopupFlags() {
        // Chooses between two flag values depending on whether a title bar is shown.
        int flags = m_topLess ? 149 : 150;
        return flags;
    }

    @Override
    public int getChildHeight(N4ViewHandler parentViewHandler, N4ViewOptions viewOptions, N4BoxType boxType) {
        return -1;
    }

    @Override
    public View getParentAnchorView() {
        return null;
    }

    @Override
    public int getPopupAbsolutePositionY() {
        // Before onPopupPushed the verticalPosition value is used, afterwards
        // verticalPositionIfPushed.
        return m_pushed ? m_verticalPositionIfPushed : m_verticalPosition;
    }

    @Override
    public int getPopupGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getPopupDimmingColor() {
        return m_dimmingColor;
    }

    @Override
    public void onPopupPushed() {
        m_pushed = true;
    }

    public void showPopup(View parentView) {
        m_popupHelper.doShowPopup(parentView);
    }

    private void setVerticalPosition(int verticalPosition, int verticalPositionIfPushed) {
        // Layout is requested once, and only if at least one of the two positions changed.
        boolean requestLayout = false;
        if (verticalPosition != m_verticalPosition) {
            m_verticalPosition = verticalPosition;
            requestLayout = true;
        }
        if (verticalPositionIfPushed != m_verticalPositionIfPushed) {
            m_verticalPositionIfPushed = verticalPositionIfPushed;
            requestLayout = true;
        }
        if (requestLayout) {
            requestLayout();
        }
    }

    @Override
    public void updateRootView(UIController uiController, boolean show) {
        // m_topLess is updated only for ViewController instances; other controllers keep the
        // previous value.
        m_uiController = uiController;
        if (m_uiController instanceof ViewController) {
            ViewController viewController = (ViewController) m_uiController;
            m_topLess = !viewController.titleShown;
        }
        N4RootViewInPopupView childView;
        // Reuses the root view cached on the controller; a newly built one is stored there for the
        // next call. The cached view must be an N4RootViewInPopupView or the cast fails.
        if (uiController.m_impl_root_base_view != null) {
            childView = (N4RootViewInPopupView) uiController.m_impl_root_base_view;
        } else {
            childView = (N4RootViewInPopupView) createRootViewForUIController(uiController, show);
            uiController.m_impl_root_base_view = childView;
        }
        setRootViewInPopupView(childView);
    }

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states) {
        // Adds one state for each layer size and needs a root view to be set; a size outside the
        // five cases adds no state.
        switch (m_rootViewInPopupView.getSize()) {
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
        super.onUpdateStates(boxType, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        N4PopupRVContainerType config = (N4PopupRVContainerType) boxType;
        N4ViewOptions viewOptions = getViewOptions();
        // Resolves the dimming color against the current color list.
        m_dimmingColor = config.get_dimmingColor().getARGBColor(viewOptions.getColorList());

        // Config values are first scaled by the view options, then screen-scaled vertically.
        setVerticalPosition(viewOptions.screenScaleY(viewOptions.scale(config.get_verticalPosition())),
                viewOptions.screenScaleY(viewOptions.scale(config.get_verticalPositionIfPushed())));
        // property ids of the minimum and maximum height
        setMinMaxHeight(config, 15, 14, viewOptions);
        // The min and max bounds set above are screen-scaled in place, width horizontally and
        // height vertically.
        setMinimumWidth(viewOptions.screenScaleX(getMinimumWidth()));
        setMinimumHeight(viewOptions.screenScaleY(getMinimumHeight()));
        setMaximumWidth(viewOptions.screenScaleX(getMaximumWidth()));
        setMaximumHeight(viewOptions.screenScaleY(getMaximumHeight()));
        // Mobile mode always uses the maximum height; otherwise the configured default height is
        // used when present, falling back to the maximum.
        if (N4GlobalConfig.USE_MOBILE_MODE) {
            m_defaultHeight = getMaximumHeight();
        } else if (config.has(16)) { // default height property set
            m_defaultHeight = viewOptions.screenScaleY(viewOptions.scale(config.get_defaultHeight()));
        } else {
            m_defaultHeight = getMaximumHeight();
        }

        N4RootViewInPopupView rvInPopupView = m_rootViewInPopupView;
        if (rvInPopupView != null) {
            // Applied again here so a root view attached before the config was loaded still gets
            // its root settings.
            rvInPopupView.applyRootConfig(config.get_RootViews_Root());
        }

        super.onUpdateConfig(boxType);
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo requestViewContextInfo) {
        N4RequestViewContextInfo.ContextInfoType contextInfoType = requestViewContextInfo.getContextInfoType();
        // Editors inside this container are told they are in a popup; other requests go to the
        // base class.
        if (N4RequestViewContextInfo.ContextInfoType.EDITOR_CONTEXT == contextInfoType) {
            N4RequestEditorContextViewContextInfo editorContextViewContextInfo = (N4RequestEditorContextViewContextInfo) requestViewContextInfo;
            editorContextViewContextInfo.setContext(N4RequestEditorContextViewContextInfo.ContextType.POPUP);
            return true;
        } else {
            return super.requestViewContextInfo(requestViewContextInfo);
        }
    }


    @Override
    public View focusSearch(View focused, int direction) {
        // Searches only within this container, so focus navigation does not move to views outside
        // the popup; null comes back when nothing is found in that direction.
        return FocusFinder.getInstance().findNextFocus(this, focused, direction);
    }

    @Override
    public boolean isRootViewAllowed(String rootViewName) {
        // Each layer size has its own list of allowed root view names; an unknown size allows
        // none.
        N4allowedRootViewsInPopup allowedRvs = getViewOptions().getDeviceContextConfig().get_allowedRootViewsInPopup();
        String[] allowedInSize;
        switch (m_size) {
            case XS:
                allowedInSize = allowedRvs.get_xs();
                break;
            case S:
                allowedInSize = allowedRvs.get_s();
                break;
            case M:
                allowedInSize = allowedRvs.get_m();
                break;
            case L:
                allowedInSize = allowedRvs.get_l();
                break;
            case XL:
                allowedInSize = allowedRvs.get_xl();
                break;
            default:
                return false;
        }
        return StringHelper.isIn(rootViewName, allowedInSize);
    }

    @Override
    public N4RootViewsBaseView createRootViewForUIController(UIController uiController, boolean show) {
        // Tries the more specific allowed root view first. Split controllers get split with
        // appling, then plain split. Edit controllers get edit with referenced content and
        // appling, then referenced content only. The rest get with appling, then plain
        // RootInPopup. A split controller never falls back to RootInPopup, so if neither split
        // view is allowed the final exception is thrown. Each view gets this container's size and
        // dynamic-height flag.
        Context context = getContext();
        // Dashboards are rejected before any root view name is checked.
        if (uiController instanceof DashboardController) {
            throw new IllegalArgumentException("Not allowed uiController in Popup: " + uiController.getClass().getName());
        }
        if (uiController instanceof SplitViewController) {
            SplitViewController splitViewController = (SplitViewController) uiController;
            if (splitViewController.shouldShowAppling() && isRootViewAllowed("RootSplitWithApplingInPopup")) {
                N4RootSplitWithApplingInPopupView rootViewInPopupView = new N4RootSplitWithApplingInPopupView(context, m_size, m_dynamicHeight);
                rootViewInPopupView.setAPI(uiController, show);
                return rootViewInPopupView;
            } else if (isRootViewAllowed("RootSplitInPopup")) {
                N4RootSplitInPopupView rootViewInPopupView = new N4RootSplitInPopupView(context, m_size, m_dynamicHeight);
                rootViewInPopupView.setAPI(uiController, show);
                return rootViewInPopupView;
            }
        } else {
            // An edit controller that matches neither edit view still reaches the generic checks
            // below.
            if (uiController instanceof EditViewController) {
                EditViewController editViewController = (EditViewController) uiController;
                if (editViewController.shouldShowAppling() && isRootViewAllowed("RootEditWithReferenceContentAndApplingInPopup")) {
                    N4RootEditWithReferenceContentAndApplingInPopupView rootViewInPopupView = new N4RootEditWithReferenceContentAndApplingInPopupView(context, m_size, m_dynamicHeight);
                    rootViewInPopupView.setAPI(uiController, show);
                    return rootViewInPopupView;
                } else if (editViewController.shouldShowReferencedContent() && isRootViewAllowed("RootEditWithReferenceContentInPopup")) {
                    N4RootEditWithReferenceContentInPopupView rootViewInPopupView = new N4RootEditWithReferenceContentInPopupView(context, m_size, m_dynamicHeight);
                    rootViewInPopupView.setAPI(uiController, show);
                    return rootViewInPopupView;
                }
            }
            //
            // Catch simple RootWithAppling case.
            //
            if (uiController instanceof ApplingProvider && ((ViewController) uiController).shouldShowAppling() && isRootViewAllowed("RootWithApplingInPopup")) {
                N4RootWithApplingInPopupView rootViewInPopupView = new N4RootWithApplingInPopupView(context, m_size, m_dynamicHeight);
                rootViewInPopupView.setAPI(uiController, show);
                return rootViewInPopupView;
            } else if (isRootViewAllowed("RootInPopup")) {
                N4RootInPopupView rootViewInPopupView = new N4RootInPopupView(context, m_size, m_dynamicHeight);
                rootViewInPopupView.setAPI(uiController, show);
                return rootViewInPopupView;
            }
        }
        throw new IllegalArgumentException("Not allowed uiController in Popup: " + uiController.getClass().getName());
    }

    @Override
    public void requestDynamicCalculation() {
        // Zeroing both makes onMeasureChildren call calculateDynamicComponentsWidth on the next
        // pass, whatever size it gets.
        m_expectedHeight = 0;
        m_rootViewWidth = 0;
        super.requestDynamicCalculation();
    }

    @Override
    public int getDefaultHeight() {
        // Needs a root view to be set; a dynamic one wraps its content, otherwise the height from
        // onUpdateConfig is used.
        boolean dynamicHeight = m_rootViewInPopupView.isDynamicHeight();
        if (dynamicHeight) {
            return LayoutParams.WRAP_CONTENT;
        } else {
            return m_defaultHeight;
        }
    }

    @Override
    public int getMinimumHeight() {
        int height = super.getMinimumHeight();
        // A measured dynamic height replaces the configured minimum; otherwise a pushed popup
        // halves it, so 400 becomes 200 by the right shift.
        if (m_rootViewInPopupView != null && m_rootViewInPopupView.isDynamicHeight() && m_dynamicCalcHeight > 0) {
            return m_dynamicCalcHeight;
        } else if (m_pushed && height > 0) {
            return (height >> 1);
        } else {
            return height;
        }
    }

    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (m_rootViewInPopupView != null) {
            // Recalculates only when the offered size differs from the cached one. For example, a
            // width of 600 with padding[0] and padding[1] of 10 each passes 580 as the root view
            // width; the height likewise loses padding[2] and padding[3].
            if (width != m_rootViewWidth || height != m_expectedHeight) {
                m_expectedHeight = height;
                m_rootViewWidth = width;
                N4ViewOptions viewOptions = getViewOptions();
                int[] padding = getPadding(viewOptions, getBoxConfig());
                m_expectedHeight = m_expectedHeight - (padding[2] + padding[3]);
                m_rootViewWidth = m_rootViewWidth - (padding[0] + padding[1]);
                m_rootViewInPopupView.calculateDynamicComponentsWidth(m_rootViewWidth, m_expectedHeight);
            }
        }
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
        // After measuring, the cached height becomes the measured height, so the next pass
        // recalculates unless the offered height equals it.
        m_expectedHeight = getMeasuredHeight();
        if (m_rootViewInPopupView != null && m_rootViewInPopupView.isDynamicHeight()) {
            // Kept for getMinimumHeight, so the popup does not shrink below the last dynamic
            // measurement.
            m_dynamicCalcHeight = m_expectedHeight;
        }
    }
}
