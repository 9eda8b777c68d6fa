/*
 * Declares the methods a framework view exposes, extending N4ConfigUpdateHandler. They cover hooks
 * for being added to or removed from an N4ViewGroup, and dispatch of configuration (N4BoxType),
 * states, focus, pressed and click events through the hierarchy. Further methods handle
 * measurement flags and size limits, flow position, background transparency and collapsed-border
 * settings. Lookups reach the enclosing screen, desktop, window and scroll container. Integer bit
 * constants for collapsed borders and measurement close the interface.
 */
package com.n4.framework.view;

import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4PinoekelType;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.input.N4InputMethodsAttachViewAPI;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.root.container.N4WindowView;

public interface N4ViewHandler extends N4ConfigUpdateHandler {

    public void onAddToParent(N4ViewGroup viewGroup);

    public void onRemoveFromParent(N4ViewGroup viewGroup);

    public boolean getRealHidden(boolean useFlags);

    public void setViewVisibility(int flags);

    public N4ViewHandler getNextViewHandlerParent();

    public N4ScreenView getScreenView();

    public int adjustOffsetX(int x);

    public int adjustOffsetY(int y);

    public void attachPopupLayer(N4PopupLayerView popupLayerView);

    public void detachPopupLayer(N4PopupLayerView popupLayerView);

    public void preDispatchActionClick();

    public void dispatchActionClick();

    public void dispatchFocusClearedChild(View child);

    public void onRemovedFromHierachy();

    public void dispatchPressedState(boolean pressed);

    /**
     * Each of these has a matching setter further down, setIsFirstInFlow and setIsLastInFlow.
     */
    public boolean isFirstInFlow();
    public boolean isLastInFlow();

    public void dispatchFocusChangedInHierarchy(boolean hasFocus, View gainedFocusChild);

    public void dispatchFocusGainParent(N4ViewHandler oldFocusedView, View gainedFocusChild);

    /**
     * These take no arguments, unlike dispatchUpdateStates and dispatchUpdateConfig, which receive
     * the N4BoxType and N4States to apply.
     */
    public void requestUpdateStates();

    public void requestUpdateConfig();

    public void updateConfig(N4BoxType config);

    public void updateComponentConfig(int flags);

    /**
     * Parameters are named for left, top, width and height, not the right and bottom that
     * View.layout takes.
     */
    public void setLayout(int l, int t, int w, int h);

    public void dispatchUpdateConfig(N4BoxType config);

    public void dispatchUpdateStates(N4BoxType config, N4States states);

    public boolean checkRelayoutConfig(N4BoxType newConfig, N4BoxType oldConfig);

    public void dispatchPrepareChild();

    public int checkVisibility();

    public boolean checkRuntimeHidden();

    public N4ViewOptions getViewOptions();

    public void setMeasureFlags(int flags);

    public int getMeasureFlags();

    public int getDefaultWidth();

    public int getDefaultHeight();

    public int getMaximumWidth();

    public void setMaximumWidth(int maxWidth);

    public int getMaximumHeight();

    public void setMaximumHeight(int maxHeight);

    public N4BoxType getBoxConfig();

    public N4ScrollContainerView getScrollContainerView();

    public int getLayerIdentifier();

    public boolean isPositionInFlowTrait();

    public void setPositionInFlowTrait(boolean positionInFlow);

    public N4DesktopView getDesktopView();

    public void dispatchAttachToAPI();

    public void dispatchDetachFromAPI();

    public void attachInputMethod(N4InputMethodsAttachViewAPI api);

    public void detachInputMethod();

    public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo);

    public void setIsFirstInFlow(boolean value);

    public void setIsLastInFlow(boolean value);

    public int getPaintLevel();

    public int getOuterShadowType();

    public int getBackgroundTransparency();

    public void setBackgroundTransparency(int alpha);

    public void setCollapsedBorderFlags(int edge);

    public int getCollapsedBorderFlags();

    public N4Line getCollapsedBorderFirstLine();

    public void setCollapsedBorderFirstLine(N4Line line);

    public N4Line getCollapsedBorderLastLine();

    public void setCollapsedBorderLastLine(N4Line line);

    public int getCollapsedBorderSpace();

    public void setCollapsedBorderSpace(int space);

    /**
     * Clears all collapsed border settings.
     */
    public void clearCollapsedBorderSettings();

    public N4WindowView getWindowView();

    public N4PinoekelType getPinoekelConfig();

    public int getPinoekelOffset();

    /**
     * Each edge has its own bit, so the values combine by OR: IGNORE_LEFT | OVERRULE_TOP =
     * 0x00410000, and masking that with COLLAPSED_BORDER_IGNORE_MASK leaves 0x00010000.
     */
    public static final int COLLAPSED_BORDER_IGNORE_LEFT        = 0x00010000;
    public static final int COLLAPSED_BORDER_IGNORE_RIGHT       = 0x00020000;
    public static final int COLLAPSED_BORDER_IGNORE_TOP         = 0x00040000;
    public static final int COLLAPSED_BORDER_IGNORE_BOTTOM      = 0x00080000;
    /**
     * Equals the OR of the four IGNORE edge bits, 1, 2, 4 and 8 shifted left by 16.
     */
    public static final int COLLAPSED_BORDER_IGNORE_MASK        = 0x000f0000;
    public static final int COLLAPSED_BORDER_OVERRULE_LEFT      = 0x00100000;
    public static final int COLLAPSED_BORDER_OVERRULE_RIGHT     = 0x00200000;
    public static final int COLLAPSED_BORDER_OVERRULE_TOP       = 0x00400000;
    public static final int COLLAPSED_BORDER_OVERRULE_BOTTOM    = 0x00800000;
    /**
     * Equals the OR of the four OVERRULE edge bits, one hex digit above the IGNORE group.
     */
    public static final int COLLAPSED_BORDER_OVERRULE_MASK      = 0x00f00000;

    /**
     * Measurement bits are distinct powers of two, for example MEASURE_NEED_MEASUREMENT |
     * MEASURE_FILL_DIRECTION = 0x00000101. None of them overlaps the collapsed-border bits above,
     * so both sets fit in one int.
     */
    public static final int MEASURE_NEED_MEASUREMENT                = 0x00000001;
    public static final int MEASURE_NEED_DIRECTION_CALCULATION      = 0x00000010;
    public static final int MEASURE_NEED_NONE_DIRECTION_CALCULATION = 0x00000020;

    /**
     * Fill bits sit in the third hex digit, clear of the NEED bits in the lowest two.
     */
    public static final int MEASURE_FILL_DIRECTION       = 0x00000100;
    public static final int MEASURE_FILL_NONE_DIRECTION  = 0x00000200;

}
