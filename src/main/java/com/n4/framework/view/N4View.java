/*
 * Base leaf view that fits an Android View into the N4ViewHandler contract. Most configuration,
 * hierarchy, visibility, popup, layout and table-flow state lives in one N4ViewHelper, and the
 * methods here forward to it, passing this as both view and handler. Config and state changes go
 * through the helper's request methods, while dispatchUpdateConfig and dispatchUpdateStates lead
 * into the overridable onUpdateConfig and onUpdateStates hooks. Focus state travels upward through
 * the getNextViewHandlerParent chain. Touch handling notes whether pending input was cancelled
 * during a gesture, so the click that follows is swallowed; the spacing helpers turn margin and
 * padding into scaled pixels.
 */
package com.n4.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4PinoekelType;
import com.n4.framework.uidl.generated.N4SelectableTrait;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.input.N4InputMethodsAttachViewAPI;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.root.container.N4WindowView;

public class N4View extends View implements N4ViewHandler, N4OnPopupDismissAfterListener 
{
	/**
	 * Created by a field initializer, so it is still null while the View super constructor runs;
	 * isOpaque checks for that case.
	 */
	private N4ViewHelper m_helper = new N4ViewHelper();

	/**
	 * Tri-state: null means no runtime value has been set, and checkRuntimeHidden treats that as
	 * not hidden.
	 */
	private Boolean m_runtimeIsHidden;
	
	/**
	 * True only between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on a clickable view;
	 * onCancelPendingInputEvents uses it to tell whether a gesture is in progress.
	 */
	private boolean m_inTouch = false;
	/**
	 * Set when pending input is cancelled during a touch; performClick then reports the click as
	 * handled without running it, and the next DOWN, UP or CANCEL clears it.
	 */
	private boolean m_ignoreClick = false;

	protected N4OnActionClickListener m_onActionClickInternalListener;
	private N4OnActionClickListener m_onActionClickListener;

    private boolean m_hasFocusState;

    /**
     * Filled lazily and only once by getUniversalGridViewContextInfo, then reused by every later
     * spacing conversion.
     */
    protected N4RequestUniversalGridViewContextInfo reqUniGridInfo = null;

    /**
     * Indexes into the four-entry spacing arrays built by getMargin and getPadding, whose order is
     * left, right, top, bottom.
     */
    protected final int LEFT = 0;
    protected final int RIGHT = 1;
    protected final int TOP = 2;
    protected final int BOTTOM = 3;

	public N4View(Context context) {
		super(context);
		
		// no sound-effects by default
		setSoundEffectsEnabled(false);
	}

	// -------------------------------------------------------------------------------
	// Hierarchy Interface
	// -------------------------------------------------------------------------------

	@Override
	public N4ScreenView getScreenView() {
		return m_helper.getScreenView();
	}
	
	@Override
	public N4ScrollContainerView getScrollContainerView() {
		return m_helper.getScrollContainerView();
	}

	@Override
	public N4DesktopView getDesktopView() {
		return m_helper.getDesktopView();
	}

	@Override
	public N4WindowView getWindowView() {
		return m_helper.getWindowView(this);
	}

	@Override
	public N4ViewHandler getNextViewHandlerParent() {
		return N4ViewHelper.getNextViewHandlerParent(this); 
	}

	// -------------------------------------------------------------------------------
	// Configuration Interface
	// -------------------------------------------------------------------------------

    @Override
    public boolean isOpaque()
    {
        // isOpaque can be reached before m_helper is assigned, for example from the super
        // constructor, so the helper is only asked when it exists; otherwise the Android default
        // decides.
        if (m_helper != null) {
            if (m_helper.isOpaque(this)) {
                return true;
            }
        }
        return super.isOpaque();
    }

    @Override
	public N4ViewOptions getViewOptions() {
		return m_helper.getViewOptions();
	}

	@Override
	public N4BoxType getBoxConfig() {
		return m_helper.getBoxConfig();
	}
	
	@Override
	public boolean checkRelayoutConfig(N4BoxType oldConfig, N4BoxType newConfig) {
		// Always false here, so this leaf view never reports an old and new config pair as needing
		// relayout; subclasses can override.
		return false;
	}

	@Override
	public final void updateConfig(N4UIDLResourceElement config) {
		// The element must be an N4BoxType; any other resource element fails the cast with a
		// ClassCastException.
		this.updateConfig((N4BoxType)config);
	}

	@Override
	public final void updateConfig(N4BoxType config) {
		m_helper.updateConfig(this, this, config);
	} 
	
	@Override
	public int getDefaultHeight()
	{
		// Both default dimensions are WRAP_CONTENT, so an unsized leaf view takes its measured
		// content size.
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	public int getDefaultWidth()
	{
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}
	
	// -------------------------------------------------------------------------------
	// PopupLayer
	// ------------------------------------------------------------------------------- 

	@Override
	public N4PinoekelType getPinoekelConfig() {
		return null;
	}	

	@Override
	public int getPinoekelOffset() {
		return -1;
	}
	
	// -------------------------------------------------------------------------------
	// States Interface
	// ------------------------------------------------------------------------------- 

	
	@Override
	public final void requestUpdateStates() {
		m_helper.requestUpdateStates(this, this);
	}
	
	@Override
	public final void requestUpdateConfig() {
		m_helper.requestUpdateConfig(this, this);
	}
	
	// -------------------------------------------------------------------------------
	
	protected void onUpdateConfig(N4BoxType config) {
		// The helper gets this view twice and null as the last argument; subclasses that override
		// this should call it to keep the base config handling.
		m_helper.onUpdateConfig(this, this, config, null);
	}

	
	// -------------------------------------------------------------------------------
	
	protected void onUpdateStates(N4BoxType config, N4States states) {
		// nothing to do here
	}

	// ------------------------------------------------------------------------------- 
	
	@Override
	public void dispatchUpdateStates(N4BoxType config, N4States states) {
		onUpdateStates(config, states);
	}
	
	@Override
	public void dispatchUpdateConfig(N4BoxType config) {
		onUpdateConfig(config);
	}
	
	public void setRuntimeIsHidden(Boolean v) {
		// Null-safe change check, so a config update is requested only on a real change. Example:
		// null to FALSE requests one, FALSE to FALSE and null to null do not.
		if (m_runtimeIsHidden != null ? !m_runtimeIsHidden.equals(v) : v != null) {
			m_runtimeIsHidden = v;

			this.requestUpdateConfig();
		}
	}
	
	public Boolean isRuntimeIsHidden() {
		return m_runtimeIsHidden;
	}

	@Override
	public boolean checkRuntimeHidden() {
		// An unset value counts as not hidden.
		return m_runtimeIsHidden != null ? m_runtimeIsHidden : false;
	}
	
	@Override
	public boolean getRealHidden(boolean localHidden) {
		// The local flag is returned unchanged; subclasses can combine it with their own rules.
		return localHidden;
	}

	// -------------------------------------------------------------------------------
	// Interface updateComponentConfig (Debug)
	// -------------------------------------------------------------------------------
	
	@Override
	public void updateComponentConfig(int componentId) {
		// overwrite for component support
	}	

	// -------------------------------------------------------------------------------
	// IViewHandler - Visibility Interface
	// -------------------------------------------------------------------------------
	
	@Override
	public final void setViewVisibility(int visibility) {
		m_helper.setViewVisibility(this, this, visibility);
	}
	
	/**
	 * Reads the visibility recorded by the helper, which setViewVisibility updates, not the
	 * Android View visibility.
	 */
	public final int getViewVisibilty() {
		return m_helper.getViewVisibility();
	}
	
	@Override
	public int checkVisibility() {
		return m_helper.getViewVisibility();
	}

	// -------------------------------------------------------------------------------
	// ViewHierarchy Interface
	// -------------------------------------------------------------------------------	

	@Override
	public void dispatchPrepareChild()
	{
		// The helper step runs before the subclass hook, so onPrepareChild sees the prepared
		// state.
		m_helper.dispatchPrepareChild(this, this);
		onPrepareChild();
	}

	protected void onPrepareChild() {
	}

	// -------------------------------------------------------------------------------
	// LayerIdentifier
	// -------------------------------------------------------------------------------
	
	public void setLayerIdentifier(int layerIdentifier) {
		m_helper.setLayerIdentifier(layerIdentifier);
	}
	
	@Override
	public int getLayerIdentifier() {
		return m_helper.getLayerIdentifier();
	}

	// -------------------------------------------------------------------------------
	// PaintLevel
	// -------------------------------------------------------------------------------
	
	public void setPaintLevel(int paintLevel) {
		m_helper.setPaintLevel(this, paintLevel);
	}
	
	@Override
	public int getPaintLevel() {
		return m_helper.getPaintLevel();
	}
	
	// -------------------------------------------------------------------------------
	// Min/MaxDimensions
	// ------------------------------------------------------------------------------- 
	
	public void setMinMaxWidth(N4BoxType config, int constSize, int flags, N4ViewOptions viewOptions) {
		m_helper.setMinMaxWidth(this, config, constSize, flags, viewOptions);
	}
	
	public void setMinMaxHeight(N4BoxType config, int constSize, int flags, N4ViewOptions viewOptions) {
		m_helper.setMinMaxHeight(this, config, constSize, flags, viewOptions);
	}	

	// -------------------------------------------------------------------------------
	// Relayout
	// ------------------------------------------------------------------------------- 
	
	@Override
	public void setMaximumWidth(int width) {
		m_helper.setMaximumWidth(this, width);
	}
	
	@Override
	public int getMaximumWidth() {
		return m_helper.getMaximumWidth();
	}
	
	@Override
	public void setMaximumHeight(int height) {
		m_helper.setMaximumHeight(this, height);
	}
	
	@Override
	public int getMaximumHeight() {
		return m_helper.getMaximumHeight();
	}
	
	// -------------------------------------------------------------------------------
	// Layout
	// -------------------------------------------------------------------------------		

	@Override
	public int adjustOffsetX(int x) {
		return x;
	}
	
	@Override
	public int adjustOffsetY(int y) {
		return y;
	}	
	
	@Override
	public void setLayout(int l, int t, int r, int b) {
		// Calls super.layout directly, so the offset adjusters above are not applied here.
		super.layout(l, t, r, b);
	}

	// -------------------------------------------------------------------------------
	// PopupLayer
	// -------------------------------------------------------------------------------

	@Override
	public void attachPopupLayer(N4PopupLayerView popupLayer) {		
		m_helper.attachPopupLayer(this, popupLayer);
	}
	
	@Override
	public void detachPopupLayer(N4PopupLayerView popupLayer) {
		m_helper.detachPopupLayer(this, popupLayer);
	}
	
	@Override
	public void onDismissPopup(N4Popup popoverView) {
		// nothing to do here
	}
	
	public N4Popup getAnchorPopover() {
		return m_helper.getAnchorPopover();
	}
	
	public void dismissAnchorPopover() {
		m_helper.dismissAnchorPopover();
	}
	
	// -------------------------------------------------------------------------------
	// FocusService
	// -------------------------------------------------------------------------------	

	protected void onFocusStateChanged(boolean hasFocus, View view) {
		// nothing to do. Should be overriden if any focus related action should be done.
	}

    protected void onFocusChangedInHierarchy(boolean hasFocus, View view) {
        // nothing to do. Should be overriden if any focus related action should be done.
    }

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		// super runs first so the Android focus state is current before N4ViewHelper handles the
		// event.
		N4ViewHelper.handleFocusEvent(gainFocus, this);
	}

	@Override
	public void dispatchFocusClearedChild(View view) {
		// has any focus here ?
		if (m_hasFocusState) {
			m_hasFocusState = false;
			onFocusStateChanged(false, view);
		}		
	}

	@Override
	public void dispatchFocusGainParent(N4ViewHandler viewHandler, View focusedView){
		// The flag makes this idempotent: propagation stops at the first ancestor already in focus
		// state. The flag is set before the hook and the parent call, so a re-entrant call is
		// ignored.
		if (!m_hasFocusState)
		{
            N4ViewHandler parent = N4ViewHelper.getNextViewHandlerParent(this);
			m_hasFocusState = true;
			onFocusStateChanged(true, focusedView);

			if (parent != null)
				parent.dispatchFocusGainParent(this, focusedView);
		}
	}

    @Override
    public void dispatchFocusChangedInHierarchy(boolean hasFocus, View view)
    {
        // No guard here: every call runs the hook and is passed on to each ancestor handler until
        // getNextViewHandlerParent returns null.
        onFocusChangedInHierarchy(hasFocus, view);

        N4ViewHandler parent = N4ViewHelper.getNextViewHandlerParent(this);

        if (parent != null)
            parent.dispatchFocusChangedInHierarchy(hasFocus, view);
    }

	// -------------------------------------------------------------------------------
	// Hierarchy
	// -------------------------------------------------------------------------------	
	
	@Override
	public void onAddToParent(N4ViewGroup parent)
	{
		m_helper.onAddToParent(this, this, parent);
	}

	@Override
	public void onRemoveFromParent(N4ViewGroup parent)
	{
		m_helper.onRemoveFromParent(this, this, parent);
	}

	@Override
	public void onRemovedFromHierachy() {
		m_helper.onRemovedFromHierachy(this, this);
	}

	@Override
	protected void onAttachedToWindow()
	{
		// super runs first on attach, but on detach the helper runs before super, so the helper
		// works with a still-attached view in both cases.
		super.onAttachedToWindow();
		m_helper.onAttachedToWindowHelper(this, this, false);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		m_helper.onDetachedFromWindowHelper(this, this);
		super.onDetachedFromWindow();
	}
	
	// -------------------------------------------------------------------------------
	// Attach / Detach to API
	// -------------------------------------------------------------------------------
	
	@Override
	public void dispatchAttachToAPI() {
		onAttachToAPI();
	}
	
	@Override
	public void dispatchDetachFromAPI() {
		onDetachFromAPI();
	}

	/**
	 * A leaf view holds no context info of its own, so the request goes on to its parents.
	 */
	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
		// Returning false means nothing was filled; N4ViewHelper.requestViewContextInfo is used in
		// getUniversalGridViewContextInfo to get answers from the hierarchy.
		return false;
	}

	protected void onAttachToAPI() {
	}
		
	protected void onDetachFromAPI() {
	}

	// -------------------------------------------------------------------------------
	// Draw
	// -------------------------------------------------------------------------------	

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
	    // DEBUG :: log position config
		if (this.getBoxConfig() != null) {
			// The debug output is skipped when no box config has been set.
			N4ViewHelper.printDebugBoxConfig(this, l, t, r, b);
	    }
	    // /DEBUG
		super.onLayout(changed, l, t, r, b);
		// The helper is told about the layout only after super has laid the view out.
		m_helper.onAfterLayout(changed);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		final int width = this.getWidth();
		final int height = this.getHeight();
	
		// Zero-size views draw nothing. An N4Graphics wrapper is created for each draw and
		// released at the end. The background is drawn before the content, so content paints over
		// it.
		if (width > 0 && height > 0) {		
			final N4Graphics g = N4Factory.getInstance().createGraphics(canvas);
	
		    onDrawBackground(g);
		    onDrawContent(g);
		    
	        g.release();
		}
	}	

	protected void onDrawBackground(N4Graphics g) {
        // The background covers the full bounds from 0,0 to the current width and height.
        N4ViewHelper.drawBackground(this, this, g, 0, 0, this.getWidth(), this.getHeight());
	}
	
	protected void onDrawContent(N4Graphics g) {
	}

	// -------------------------------------------------------------------------------
	// InputMethodPane
	// -------------------------------------------------------------------------------
	
	@Override
	public void attachInputMethod(N4InputMethodsAttachViewAPI inputMethodPane) {
		m_helper.attachInputMethod(inputMethodPane);
	}
	
	@Override
	public void detachInputMethod() {
		m_helper.detachInputMethod();
	}
	
	// -------------------------------------------------------------------------------
	// States (Pressed, Selected, Hovered, Enabled)
	// -------------------------------------------------------------------------------
    
	@Override
	protected void dispatchSetPressed(boolean v)
	{
		// The Android pressed state is updated first; onPressed then asks for a state update, but
		// only on clickable views.
		super.dispatchSetPressed(v);
		onPressed(v);
	}
	
	protected void onPressed(boolean v)
	{
		if (isClickable())
			requestUpdateStates();
	}
	
	@Override
	public void dispatchPressedState(boolean v)
	{
		this.dispatchSetPressed(v);
	}

	@Override
	protected void dispatchSetSelected(boolean v)
	{
		super.dispatchSetSelected(v);
		onSelected(v);
	}
	
	protected void onSelected(boolean v)
	{
		// Selection affects states only when the box config implements N4SelectableTrait.
		if (getBoxConfig() instanceof N4SelectableTrait)
			requestUpdateStates();
	}
	
	@Override
	public void onHoverChanged(boolean hovered)
	{
		super.onHoverChanged(hovered);
		onHover(hovered);
	}
	
	protected void onHover(boolean hovered)
	{
		if (isClickable())
			requestUpdateStates();
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		// Returning early on no change avoids calling super and requesting a state update again.
		if (enabled == isEnabled()) {
            return;
        }
		
		super.setEnabled(enabled);

		if (isClickable()) {
			requestUpdateStates();
		}
	}
    
    // -------------------------------------------------------------------------------
    // OnActionClickListener
    // -------------------------------------------------------------------------------

    public void setOnActionClickListener(N4OnActionClickListener onActionClickListener)
    {
        m_onActionClickListener = onActionClickListener;
    }

    public N4OnActionClickListener getOnActionClickListener()
    {
        return m_onActionClickListener;
    }

    public void setOnActionClickInternalListener(N4OnActionClickListener onActionClickListener)
    {
        m_onActionClickInternalListener = onActionClickListener;
    }

    public N4OnActionClickListener getOnActionClickInternalListener()
    {
        return m_onActionClickInternalListener;
    }

    @Override
    public void preDispatchActionClick() {
    	// overwrite to do something before onActionClickInternalListener & onActionClickListener
    }
    
    @Override
    public void dispatchActionClick() {
        // The internal listener always runs before the public one. The public listener is read
        // into a local so the null check and the call use the same reference.
        if (m_onActionClickInternalListener != null)
        {
            m_onActionClickInternalListener.onActionClick(this);
        }

        N4OnActionClickListener onActionClickListener = m_onActionClickListener;
        if (onActionClickListener != null)
        {
            onActionClickListener.onActionClick(this);
        }
    }

    // -------------------------------------------------------------------------------
    // MeasureFlags (Android)
    // -------------------------------------------------------------------------------

    @Override
    public void setMeasureFlags(int flags) {
    	m_helper.setMeasureFlags(flags);
    }
    
    @Override
    public int getMeasureFlags() {
    	return m_helper.getMeasureFlags();
    }   
    
    // -------------------------------------------------------------------------------
    // TableFlow support
    // -------------------------------------------------------------------------------

	@Override
	public void setPositionInFlowTrait(boolean v) {
		m_helper.setPositionInFlowTrait(v);
	}

	@Override
	public boolean isPositionInFlowTrait() {
		return m_helper.isPositionInFlowTrait();
	}
	
	@Override
	public void setIsFirstInFlow(boolean v) {
		m_helper.setIsFirstInFlow(v);
	}

	@Override
	public boolean isFirstInFlow() {
		return m_helper.isFirstInFlow();
	}

	@Override
	public void setIsLastInFlow(boolean v) {
		m_helper.setIsLastInFlow(v);
	}

	@Override
	public boolean isLastInFlow() {
		return m_helper.isLastInFlow();
	}

	@Override
	public void clearCollapsedBorderSettings() {
		m_helper.clearCollapsedBorderSettings();
	}

	@Override
	public void setCollapsedBorderFlags(int flags) {
		m_helper.setCollapsedBorderFlags(flags);
	}

	@Override
	public int getCollapsedBorderFlags() {
		return m_helper.getCollapsedBorderFlags();
	}

	@Override
	public void setCollapsedBorderSpace(int space) {
		m_helper.setCollapsedBorderSpace(space);
	}	

	@Override
	public int getCollapsedBorderSpace() {
		return m_helper.getCollapsedBorderSpace();
	}

	@Override
	public void setCollapsedBorderFirstLine(N4Line line) {
		m_helper.setCollapsedBorderFirstLine(line);
	}

	@Override
	public N4Line getCollapsedBorderFirstLine() {
		return m_helper.getCollapsedBorderFirstLine();
	}

	@Override
	public void setCollapsedBorderLastLine(N4Line line) {
		m_helper.setCollapsedBorderLastLine(line);
	}
	
	@Override
	public N4Line getCollapsedBorderLastLine() {
		return m_helper.getCollapsedBorderLastLine();
	}
	
	// -------------------------------------------------------------------------------
    // BackgroundTransparency
    // -------------------------------------------------------------------------------
	
	@Override
	public void setBackgroundTransparency(int value) {
		m_helper.setBackgroundTransparency(this, value);
	}
	
	@Override
	public int getBackgroundTransparency() {
		return m_helper.getBackgroundTransparency();
	}

    // -------------------------------------------------------------------------------
    // OuterShadow
    // -------------------------------------------------------------------------------

    @Override
    public int getOuterShadowType() {
        return m_helper.getOuterShadowType(this.getBoxConfig());
    }

    // -------------------------------------------------------------------------------

    protected void forwardOnActionClick(View v)
    {
        // Same order as dispatchActionClick, but the given view is passed to both listeners
        // instead of this view.
        if (m_onActionClickInternalListener != null)
        {
            m_onActionClickInternalListener.onActionClick(v);
        }

        N4OnActionClickListener onActionClickListener = m_onActionClickListener;
        if (onActionClickListener != null)
        {
            onActionClickListener.onActionClick(v);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking removes the pointer index bits, so multi-touch variants compare equal to the
        // plain action constants.
        final int actionMasked = ev.getAction() & MotionEvent.ACTION_MASK;

        boolean ignoreClick = false;
        // Tracking is done only for clickable views; for others ignoreClick stays false and input
        // is never cancelled here.
        if (isClickable())
        {
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    m_inTouch = true;
                    m_ignoreClick = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // The flag is copied before the reset below clears the field, so the choice to
                    // cancel the click survives until after super handles the event.
                    ignoreClick = m_ignoreClick;
                    m_inTouch = false;
                    m_ignoreClick = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    m_inTouch = false;
                    m_ignoreClick = false;
                    break;
            }
        }

        // Trace: DOWN sets m_inTouch; cancelling pending input mid-gesture sets m_ignoreClick; on
        // UP the copy is true, the flags are cleared, super may queue the click, then
        // cancelPendingInputEvents drops it. m_inTouch is already false then, so the flag is not
        // set again.
        boolean result = super.dispatchTouchEvent(ev);

        if (ignoreClick)
        {
            cancelPendingInputEvents();
        }

        return result;
    }

    @Override
    public void onCancelPendingInputEvents() {
        // Only a cancel during an ongoing touch marks the next click to be ignored; a cancel
        // outside a gesture changes nothing.
        if (m_inTouch)
        {
            m_ignoreClick = true;
        }
        super.onCancelPendingInputEvents();
    }

    @Override
    public boolean performClick() {
        // Returning true reports the click as handled without running the click listener. This
        // holds only while the flag is set, between the cancel and the next DOWN, UP or CANCEL.
        if (m_ignoreClick)
        {
            return true;
        }
        return super.performClick();
    }

    // -------------------------------------------------------------------------------
    // Universal Grid Unit & Helpers
    // -------------------------------------------------------------------------------

    protected int[] getMargin(N4ViewOptions viewOptions, N4BoxType config) {
        // config and its margin must be non-null. The raw values go in left, right, top, bottom
        // order so they match the index constants.
        N4Margin margin = config.get_margin();

        int[] spacing = new int[] { margin.getLeft(), margin.getRight(), margin.getTop(), margin.getBottom() };

        return getSpacingPixels(viewOptions, spacing);
    }

    protected int[] getPadding(N4ViewOptions viewOptions, N4BoxType config) {
        N4Padding padding = config.get_padding();

        int[] spacing = new int[] { padding.getLeft(), padding.getRight(), padding.getTop(), padding.getBottom() };

        return getSpacingPixels(viewOptions, spacing);
    }

    private int[] getSpacingPixels(N4ViewOptions viewOptions, int[] spacing) {
        // Changes the given array in place and returns it. Values carrying universal-grid flags
        // are first turned into plain values with the gutter and unit widths, and then every entry
        // is scaled by viewOptions.
        for (int i = 0; i < 4; i++) {
            int spacingValue = spacing[i];

            if (N4UIDLTypes.hasAnyUniversalGridFlags(spacingValue)) {
                // The lookup assigns reqUniGridInfo itself, so the field is non-null after this
                // call even when the lookup fails.
                if (reqUniGridInfo == null) {
                    getUniversalGridViewContextInfo();
                }

                int gw = this.reqUniGridInfo.getGutterWidth();
                int gu = this.reqUniGridInfo.getUnitWidth();

                spacing[i] = N4UIDLTypes.calcUniveralGridValue(spacingValue, gw, gu);
            }

            if (TOP == i || BOTTOM == i) {
                spacing[i] = viewOptions.scale(spacing[i]);
            } else {
                spacing[i] = viewOptions.scale(spacing[i]);
            }
        }

        return spacing;
    }

    /**
     * The info object is created before the lookup, so a failed lookup is not retried. On success
     * the gutter width and grid margin are scaled, and the margin is split with the odd pixel
     * going right: for example, gs = 7 gives gsLeft = 3 and gsRight = 4.
     */
    N4RequestUniversalGridViewContextInfo getUniversalGridViewContextInfo() {
        // values are fetched once from the parent and cached afterwards
        if (reqUniGridInfo == null) {
			reqUniGridInfo = new N4RequestUniversalGridViewContextInfo();
			N4RequestContentSizeConfigViewContextInfo reqContentSizeConfigViewContextInfo = new N4RequestContentSizeConfigViewContextInfo();

			boolean success = N4ViewHelper.requestViewContextInfo(this, reqContentSizeConfigViewContextInfo);

			if (success) {
				N4ContentSizeConfig contentSizeConfig = reqContentSizeConfigViewContextInfo.getContentSizeConfig();

				N4ViewOptions viewOptions = this.getViewOptions();

				int gw = viewOptions.scale(contentSizeConfig.get_gutterWidth());
				int gs = viewOptions.scale(contentSizeConfig.get_gridMargin());
				int gsLeft = (gs/2);
				int gsRight = gs - gsLeft;

				reqUniGridInfo.setValues(0, gw, gsLeft, gsRight);
			} else {
                // On failure only a message is printed to standard error, and the new object keeps
                // whatever values it was created with.
                System.err.println("Cant't fetch gw/gu value from parent; default to 0");
			}
		}

        return reqUniGridInfo;
    }
	
}
