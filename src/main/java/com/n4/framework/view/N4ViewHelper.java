/*
 * Per-view helper that owns a view's box-config state, visibility, attachment bookkeeping and size
 * limits, plus static utilities for hierarchy walks, aspect ratios, icon sizes, status states and
 * list dividers. The central path runs from updateConfig to requestUpdateStates. There the
 * stateless config is combined with state values gathered from the handler, the view's flow
 * position, private flag bits and config traits, and the result is pushed through the handler and
 * stored by setBoxConfig, which decides on redraw and relayout. Screen, window and scroll
 * container views are cached in onAttachedToWindowHelper and cleared on detach. Until a view is
 * attached or temporarily attached, state updates are deferred through m_needUpdateConfig and
 * replayed on attach. The single int m_privateFlags holds flow position, clickability, activity,
 * drag, drop and dock bits that feed the state computation.
 */
package com.n4.framework.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4ActionableTrait;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4BorderCollapsingTrait;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ClearDockablesTrait;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.uidl.generated.N4DockableTrait;
import com.n4.framework.uidl.generated.N4DraggableTrait;
import com.n4.framework.uidl.generated.N4DroptargetTrait;
import com.n4.framework.uidl.generated.N4FlowBoxType;
import com.n4.framework.uidl.generated.N4FocusActionableTrait;
import com.n4.framework.uidl.generated.N4HasInnerShadowTrait;
import com.n4.framework.uidl.generated.N4HasLinearGradientTrait;
import com.n4.framework.uidl.generated.N4HasOuterShadowTrait;
import com.n4.framework.uidl.generated.N4HasStatusLevelAndHighlightColorTrait;
import com.n4.framework.uidl.generated.N4HasStatusLevelTrait;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4ObjectActivityIndicationTrait;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.uidl.generated.N4assetSizeDefinition;
import com.n4.framework.uidl.generated.N4border;
import com.n4.framework.uidl.generated.N4iconSizeForPixelSizeMapping;
import com.n4.framework.uidl.generated.N4imageCellLabelSizeConfig;
import com.n4.framework.uidl.generated.N4statusLevelColor;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.input.N4InputMethodsAttachViewAPI;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.widget.N4DividerView;

/**
 * Instance methods take the owning View and its N4ViewHandler as arguments instead of storing
 * them; only m_actionHandler keeps a handler reference, and onUpdateConfig registers this helper
 * as that view's click listener.
 */
public class N4ViewHelper implements View.OnClickListener {

    /**
     * Paint levels for setPaintLevel; a changed level makes the enclosing N4ViewGroup re-sort its
     * children through resortChilds. The default m_paintLevel is 0.
     */
    public static final int PAINT_LEVEL_LAYER_NEGATIVE = -1000;
    public static final int PAINT_LEVEL_LAYER_POSITIVE = 1000;
    public static final int PAINT_LEVEL_AUGUMENTATION_ROW = 4;
    public static final int PAINT_LEVEL_FOOTER = 5;
    public static final int PAINT_LEVEL_HEADER = 6;
    public static final int PAINT_LEVEL_EXPAND_SCROLLING = 10;
    public static final int PAINT_LEVEL_DOCKABLE_BACKGROUND = 19;
    public static final int PAINT_LEVEL_DOCKABLE = 20;
    public static final int PAINT_LEVEL_TOUCH_AREA_CONFIG = 2;
    public static final int PAINT_LEVEL_NOTIFICATION_OVERLAY = 100;
    public static final int PAINT_LEVEL_POPUP = 10000;
    public static final int PAINT_LEVEL_INPUT_METHOD = 20000;
    public static final int PAINT_LEVEL_OVERLAY = 1;

    /**
     * Resolves the screen view in three steps: the view itself, then the screen view cached by the
     * nearest N4ViewGroup ancestor, then a plain walk up the ViewParent chain. Returns null when
     * no N4ScreenView is above the view.
     */
    public static final N4ScreenView getScreenViewForView(View _view) {
        // Shortcut: if view is an N4ScreenView, then no need to discover the N4ScreenView, because we have found it ;-)
        if (_view instanceof N4ScreenView) {
            return (N4ScreenView) _view;
        }

        // Fist try to find the next N4ViewGroup.
        N4ViewGroup viewGroup = N4ViewGroup.findNextViewGroupParent(_view);
        // A group that has no cached screen view yet (for example one that is not attached) falls
        // through to the manual walk instead of ending the search with null.
        if (viewGroup != null) {
            N4ScreenView ret = viewGroup.getScreenView();
            if (ret != null) {
                return ret;
            }
        }

        // There is no N4ViewGroup, then search the root view manually.
        ViewParent viewParent = _view.getParent();
        while (viewParent != null) {
            if (viewParent instanceof N4ScreenView) {
                return (N4ScreenView) viewParent;
            }
            viewParent = viewParent.getParent();
        }
        return null;
    }

    /**
     * Cached by onAttachedToWindowHelper or attachTemporary and cleared by
     * onDetachedFromWindowHelper or detachTemporary, so it is null for a view that is not
     * attached.
     */
    public N4ScreenView getScreenView() {
        return m_screenView;
    }

    /**
     * null unless a screen view is cached; otherwise delegates to that screen view.
     */
    public final N4DesktopView getDesktopView() {
        N4DesktopView ret = null;
        if (m_screenView != null) {
            ret = m_screenView.getDesktopView();
        }
        return ret;
    }

    /**
     * Bit 0x1 of m_privateFlags; requestUpdateStates computes first/last flow states only for
     * handlers with this bit set, both for the view itself and for the siblings it considers.
     */
    public void setPositionInFlowTrait(boolean _enabled) {
        if (_enabled) {
            m_privateFlags |= POSITION_IN_FLOW_TRAIT_ENABLED;
        } else {
            m_privateFlags &= ~(POSITION_IN_FLOW_TRAIT_ENABLED);
        }
    }

    public boolean isPositionInFlowTrait() {
        return (m_privateFlags & POSITION_IN_FLOW_TRAIT_ENABLED) != 0;
    }

    /**
     * The bit is stored inverted (NOT_FIRST) so that the zero default of m_privateFlags reads as
     * first; a fresh helper reports both isFirstInFlow and isLastInFlow as true.
     */
    public void setIsFirstInFlow(boolean _firstInFlow) {
        if (_firstInFlow) {
            m_privateFlags &= ~(POSITION_IN_FLOW_TRAIT_NOT_FIRST);
        } else {
            m_privateFlags |= POSITION_IN_FLOW_TRAIT_NOT_FIRST;
        }
    }

    public boolean isFirstInFlow() {
        return (m_privateFlags & POSITION_IN_FLOW_TRAIT_NOT_FIRST) == 0;
    }

    public void setIsLastInFlow(boolean _lastInFlow) {
        if (_lastInFlow) {
            m_privateFlags &= ~(POSITION_IN_FLOW_TRAIT_NOT_LAST);
        } else {
            m_privateFlags |= POSITION_IN_FLOW_TRAIT_NOT_LAST;
        }
    }

    public boolean isLastInFlow() {
        return (m_privateFlags & POSITION_IN_FLOW_TRAIT_NOT_LAST) == 0;
    }

    /**
     * Writes into _point[0] and _point[1] the child's position relative to _ancestorView's
     * scrolled content. Each parent's left/top is added until the ancestor is reached; the
     * ancestor's scroll offset is then subtracted and its own position is not added. Example: a
     * child at (10,5) in a parent at (20,30), inside an ancestor scrolled by (0,100), gives
     * (30,-65). If the ancestor is not on the chain, the result is the sum over every parent that
     * is a View.
     */
    public static final void calcViewPosInView(View _ancestorView, View _childView, int[] _point) {
        _point[0] = _childView.getLeft();
        _point[1] = _childView.getTop();
        ViewParent viewParent = _childView.getParent();
        while (viewParent instanceof View) {
            View parentView = (View) viewParent;
            if (parentView == _ancestorView) {
                _point[0] -= parentView.getScrollX();
                _point[1] -= parentView.getScrollY();
                break;
            }
            _point[0] += parentView.getLeft();
            _point[1] += parentView.getTop();
            viewParent = parentView.getParent();
        }
    }

    /**
     * Empty here; the method is not final, so a subclass can override it.
     */
    public void onAddToParent( N4ViewHandler _this, View _view, N4ViewGroup _parentView ) {
    }

    public void onRemoveFromParent( N4ViewHandler _this, View _view, N4ViewGroup _parentView ) {
    }

    @Override
    public void onClick(View v) {
        // Clicks dispatch only after onUpdateConfig has registered this helper as listener and
        // stored m_actionHandler.
        if (m_actionHandler != null) {
            String objID;
            // The identifier is used only in the log lines: the control identifier for an
            // N4ViewGroup, otherwise the simple class name.
            if (v instanceof N4ViewGroup) {
                objID = ((N4ViewGroup)v).getControlIdentifier();
            } else {
                objID = v.getClass().getSimpleName();
            }
            System.out.println("DISPATCH_ACTION_CLICK-BEFORE: " + objID);
            // The measured time covers preDispatchActionClick and dispatchActionClick together.
            // Integer division truncates to whole milliseconds, e.g. 2,700,000 ns logs ms=2.
            final long startTime = System.nanoTime();
            m_actionHandler.preDispatchActionClick();
            m_actionHandler.dispatchActionClick();
            final long endTime = System.nanoTime();
            System.out.println("DISPATCH_ACTION_CLICK-AFTER: " + objID + "; ms=" + String.valueOf((endTime - startTime) / 1000000));
        }
    }

    /**
     * The stateful config, that is the stateless one with the current states applied, as last
     * stored by setBoxConfig.
     */
    public final N4BoxType getBoxConfig() {
        return m_boxConfig;
    }

    /**
     * The config last handed to updateConfig, before any state is applied.
     */
    public final N4BoxType getStatelessBoxConfig( ) {
        return m_statelessBoxConfig;
    }

    /**
     * onAttachedToWindowHelper fills this field only while it is null, so a value set here is kept
     * through attach.
     */
    public void setScrollContainerView(N4ScrollContainerView scrollContainerView) {
        m_scrollContainerView = scrollContainerView;
    }

    public N4ScrollContainerView getScrollContainerView() {
        return m_scrollContainerView;
    }

    public void setWindowView(N4WindowView windowView) {
        m_windowView = windowView;
    }

    /**
     * Returns the window view cached by setWindowView or onAttachedToWindowHelper;
     * getWindowViewForView searches the hierarchy instead.
     */
    public N4WindowView getWindowView(View _view) {
        return m_windowView;
    }

    /**
     * Same three-step lookup as getScreenViewForView, applied to N4WindowView.
     */
    public static final N4WindowView getWindowViewForView(View _view) {
        // Shortcut: if view is an N4WindowView, then no need to discover the N4WindowView, because we have found it ;-)
        if (_view instanceof N4WindowView) {
            return (N4WindowView) _view;
        }

        // Fist try to find the next N4ViewGroup.
        N4ViewGroup viewGroup = N4ViewGroup.findNextViewGroupParent(_view);
        if (viewGroup != null) {
            N4WindowView ret = viewGroup.getWindowView();
            if (ret != null) {
                return ret;
            }
        }

        // There is no N4ViewGroup, then search the root view manually.
        ViewParent viewParent = _view.getParent();
        while (viewParent != null) {
            if (viewParent instanceof N4WindowView) {
                return (N4WindowView) viewParent;
            }
            viewParent = viewParent.getParent();
        }
        return null;
    }

    /**
     * Nearest N4ViewGroup ancestor, returned as its handler, or null when there is none.
     */
    public static N4ViewHandler getNextViewHandlerParent(View _view) {
        N4ViewGroup viewGroup = N4ViewGroup.findNextViewGroupParent(_view);
        if (viewGroup != null) {
            return viewGroup;
        }
        return null;

    }

    /**
     * Attached views use their screen view's options; others get the factory-wide options after a
     * warning is printed.
     */
    public final N4ViewOptions getViewOptions() {
        if (m_screenView != null) {
            return m_screenView.getViewOptions();
        }
        // WARNING: ViewOptions should always be requested from an attached View
        System.out.println("WARN: ViewOptions could be requested now only from an attached View");

        // This is a dead try only to return something instead of null (in case this is called).
        return N4Factory.getInstance().getViewOptions();
    }

    /**
     * Replaces the whole flag word at once, including the flow, clickable, activity, drag, drop
     * and dock bits.
     */
    public void setPrivateFlags(int privateFlags) {
        m_privateFlags = privateFlags;
    }

    public int getPrivateFlags() {
        return m_privateFlags;
    }

    /**
     * Compared by identity: handing in the same config object again does nothing, even if its
     * content has changed, while a different object triggers a full state recomputation.
     */
    public final void updateConfig(final View _this, final N4ViewHandler _handler, N4BoxType _configOriginal) {
        if (m_statelessBoxConfig != _configOriginal) {
            m_statelessBoxConfig = _configOriginal;
            requestUpdateStates(_this, _handler);
        }
    }

    /**
     * Recomputes the stateful config: gathers state values, applies them to the stateless config
     * and, if the result differs from the stored one, pushes it through the handler. Runs on
     * config change, on attach and recursively for flow neighbours.
     */
    public final void requestUpdateStates(final View _this, final N4ViewHandler _handler) {
        // Nothing can be computed before updateConfig has supplied a config.
        if (m_statelessBoxConfig == null) {
             return;
        }

        // A detached view defers the work unless it is temporarily attached (attachTemporary) or
        // inside dispatchAttachToAPI. The deferred update is replayed by onAttachedToWindowHelper,
        // attachTemporary or notifyAPIAttachment.
        if (!_this.isAttachedToWindow()) {
            if (m_temporyAttachView || m_inDispatchAttachToAPI) {
                // View is temporary attached or is currently being attached to the API's
            } else {
                //  View is not yet fully attached.
                m_needUpdateConfig = true;
                return;
            }
        }
        // Cleared once the update really runs, so a replay on a later attach does not repeat it.
        m_needUpdateConfig = false;


        N4States states = new N4States();
        // The handler adds its view-specific states first; the flow and trait states below go into
        // the same set.
        _handler.dispatchUpdateStates( m_statelessBoxConfig, states );

        final int visibility = _handler.checkVisibility();
        N4ViewGroup flowLayoutView = null;
        // First/last states are computed only for a visible view with the flow trait whose direct
        // parent is an N4ViewGroup; otherwise the stored first/last flags stay as they were.
        if (visibility == View.VISIBLE
                && _handler.isPositionInFlowTrait()
                && _this.getParent() instanceof N4ViewGroup)
        {
            flowLayoutView = (N4ViewGroup) _this.getParent();
            boolean isFirst = true;
            boolean isLast = true;
            N4ViewHandler prevHandler = null;
            N4ViewHandler nextHandler = null;

            final int count = flowLayoutView.getChildCount();
            int index = flowLayoutView.indexOfChild(_this);

            // Retrieve first/last information
            if (index > 0) {
                // Scans backwards for the nearest sibling that is an N4ViewHandler with the flow
                // trait and VISIBLE. Other siblings are skipped, so a view preceded only by gone
                // siblings still counts as first.
                boolean hasPrev = true;
                int currentIndex = index;
                while (hasPrev && currentIndex > 0) {
                    currentIndex--;
                    final View prevView = flowLayoutView.getChildAt(currentIndex);
                    if (prevView instanceof N4ViewHandler) {
                        final N4ViewHandler prevCandidate = (N4ViewHandler)prevView;
                        if (prevCandidate.isPositionInFlowTrait() && prevCandidate.checkVisibility() == View.VISIBLE) {
                            prevHandler = prevCandidate;
                            isFirst = false;
                            hasPrev = false;
                        }
                    }
                }
            }

            // Same scan forwards. Example: for children [A gone, B, C gone], updating B gives
            // isFirst and isLast both true.
            if (index + 1 < count) {
                boolean hasNext = true;
                int currentIndex = index + 1;
                while (hasNext && currentIndex < count) {
                    final View nextView = flowLayoutView.getChildAt(currentIndex);
                    if (nextView instanceof N4ViewHandler) {
                        final N4ViewHandler nextCandidate = (N4ViewHandler)nextView;
                        if (nextCandidate.isPositionInFlowTrait() && nextCandidate.checkVisibility() == View.VISIBLE) {
                            nextHandler = nextCandidate;
                            isLast = false;
                            hasNext = false;
                        }
                    }
                    currentIndex++;
                }
            }
            // State 1 marks first and state 2 marks last; a lone visible flow item gets both.
            if (isFirst) {
                states.addState( 1L );
            }
            if (isLast) {
                states.addState( 2L );
            }

            // These flags are stored before the neighbours are updated. When a neighbour's own
            // requestUpdateStates then scans back to this view, it already sees the new flags and
            // does not send an update back.
            _handler.setIsFirstInFlow(isFirst);
            _handler.setIsLastInFlow(isLast);

            // A previous neighbour that still believed it was last loses that state and is
            // recomputed at once. Neighbours whose flags already agree are left alone, which ends
            // the recursion.
            if (prevHandler != null
                    && prevHandler.isLastInFlow())
            {
                prevHandler.setIsLastInFlow(false);
                prevHandler.requestUpdateStates();
            }

            // Mirror case for the following neighbour that still believed it was first.
            if (nextHandler != null
                    && nextHandler.isFirstInFlow())
            {
                nextHandler.setIsFirstInFlow(false);
                nextHandler.requestUpdateStates();
            }
        }

        /*
        =====================================================================================
        Handle Core-Extension-Specific Traits
        =====================================================================================
        */

        if (m_statelessBoxConfig instanceof N4DroptargetTrait) {
            // Only a single exact flag value produces a state: VALID adds 128, VALID_WITH_CONFLICT
            // 256 and INVALID 384 (128 times 1, 2 and 3). Any combination of bits matches none of
            // them and adds nothing.
            int droptargetFlags = m_privateFlags & DROPTARGET_MASK;
            if (droptargetFlags != 0) {
                if (droptargetFlags == DROPTARGET_VALID) {
                    states.addState( 128L );
                }
                else if (droptargetFlags == DROPTARGET_VALID_WITH_CONFLICT) {
                    states.addState( 256L );
                }
                if (droptargetFlags == DROPTARGET_INVALID) {
                    states.addState( 384L );
                }
            }
        }

        if (m_statelessBoxConfig instanceof N4DraggableTrait) {
            // FLOATING, REORDERING, INVALID and GHOST add 512, 1024, 1536 and 2048 (512 times 1 to
            // 4); combined bits add nothing.
            int draggableFlags = m_privateFlags & DRAGGABLE_MASK;
            if (draggableFlags != 0) {
                if (draggableFlags == DRAGGABLE_FLOATING) {
                    states.addState( 512L );
                }
                else if (draggableFlags == DRAGGABLE_REORDERING) {
                    states.addState( 1024L );
                }
                if (draggableFlags == DRAGGABLE_INVALID) {
                    states.addState( 1536L );
                }
                else if (draggableFlags == DRAGGABLE_GHOST) {
                    states.addState( 2048L );
                }
            }
        }

        if (m_statelessBoxConfig instanceof N4HasStatusLevelAndHighlightColorTrait)
        {
            // Both casts require the view itself to implement the two trait APIs whenever its
            // config has this trait; otherwise a ClassCastException is thrown.
            N4HasHighlightColorTraitAPI hasHighlightColorTraitAPI = (N4HasHighlightColorTraitAPI)_this;
            N4HasStatusLevelTraitAPI hasStatusLevelTraitAPI = (N4HasStatusLevelTraitAPI)_this;
            addStatusAndHighlightLevelStates(hasStatusLevelTraitAPI.getStateStatusLevel(),hasHighlightColorTraitAPI.getStateHighlightColor(), states);
        }

        // Tested independently of the trait above, so a config implementing both gets states from
        // both helpers.
        if (m_statelessBoxConfig instanceof N4HasStatusLevelTrait)
        {
            addStatusLevelStates((N4HasStatusLevelTraitAPI)_this,states);
        }

        if (m_statelessBoxConfig instanceof N4FocusActionableTrait)
        {
            // Here the handler, not the view, must implement the focus API. Editing, focused and
            // not active add 48, 32 and 16 (16 times 3, 2 and 1); any other value adds no state.
            N4FocusActionableTraitAPI focusActionableTraitAPI = (N4FocusActionableTraitAPI)_handler;
            switch (focusActionableTraitAPI.getStateFocusActionable()) {
                case ACTIVE_EDITING:
                    states.addState( 48L );
                    break;
                case ACTIVE_FOCUSSED:
                    states.addState( 32L );
                    break;
                case NOT_ACTIVE:
                    states.addState( 16L );
                    break;
                default:
                    break;
            }
        }
        int dockableFlags;

        if (m_statelessBoxConfig instanceof N4DockableTrait )
        {
            // No dock bit adds 4096, DOCKED alone 8192 and PUSHED alone 12288 (4096 times 1, 2 and
            // 3); both bits set add nothing. Unlike drag and drop, the zero case here also adds a
            // state.
            dockableFlags = m_privateFlags & DOCKABLE_MASK;
            if (dockableFlags == 0) {
                states.addState(4096L);
            }
            else if (DOCKABLE_DOCKED == dockableFlags) {
                states.addState(8192L);
            }
            else if (DOCKABLE_PUSHED == dockableFlags) {
                states.addState(12288L);
            }
        }

        if (m_statelessBoxConfig instanceof N4ObjectActivityIndicationTrait) {
            if (isStateIndicateObjectActivity()) {
                // 4294967296 equals 1L << 32, which lies beyond the int range; this is why state
                // values are longs.
                states.addState( 4294967296L );
            }
        }

        N4BoxType newConfig = m_statelessBoxConfig;
        // Without states, the stateless config object itself becomes the stateful one, so
        // m_boxConfig can be the very object that updateConfig received.
        if (states.hasStates()) {
            newConfig = (N4BoxType) m_statelessBoxConfig.applyStates(states);
        }

        // N4ResourceObject.isSame decides whether anything changed; the screen view's
        // m_forceUpdateConfig forces a push even for an equal config.
        boolean configUpdate = !N4ResourceObject.isSame(newConfig, m_boxConfig);
        if (!configUpdate && (m_screenView != null)) {
            configUpdate = m_screenView.m_forceUpdateConfig;
        }

        if (configUpdate) {
            if (newConfig == null) {
                m_boxConfig = newConfig;
            } else {
                N4ViewGroup viewGroup = null;
                if (_this instanceof N4ViewGroup) {
                    viewGroup = (N4ViewGroup) _this;
                }

                // A hidden config is stored without dispatchUpdateConfig, so the handler does not
                // apply it and the view simply becomes GONE. A later visible config goes through
                // the dispatch.
                if (isHidden(_this, _handler, newConfig)) {
                    setBoxConfig(_this, _handler, newConfig);
                    _this.setVisibility(View.GONE);
                }
                else {
                    // Visible path: the handler applies the config first, then visibility is
                    // recomputed from checkVisibility and isHidden.
                    _handler.dispatchUpdateConfig(newConfig);
                    updateVisibility(_this,_handler);
                    // While onAttachedToWindowHelper runs, both steps are skipped here, because
                    // that method performs them itself once, after dispatchAttachToAPI and any
                    // replayed update.
                    if (!m_inAttachToWindow) {
                        if ( m_attachedInput != null ) {
                            m_attachedInput.updateInputMethod();
                        }
                        // The dockable header is attached only for a view group that is attached
                        // to the window, using the scroll container cached at attach time.
                        if ((viewGroup != null) && (newConfig instanceof N4DockableTrait) && _this.isAttachedToWindow()) {
                            viewGroup.attachDockableHeaderToScrollContainer(m_scrollContainerView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-dispatches the current stateful config to the handler without recomputing states; nothing
     * happens if that config is hidden or not yet set.
     */
    public final void requestUpdateConfig(final View _this, final N4ViewHandler _handler) {
        final N4BoxType boxConfig = getBoxConfig();
        if (boxConfig != null) {
            if (!isHidden(_this,_handler,boxConfig)) {
                _handler.dispatchUpdateConfig(boxConfig);
            }
        }
    }

    /**
     * Applies a config dispatched to the handler: updates clickability, then stores the config
     * through setBoxConfig. A non-null _isActionable overrides the trait test.
     */
    public final void onUpdateConfig(final View _this, final N4ViewHandler _handler, N4BoxType _newConfig, Boolean _isActionable) {

        boolean isActionable;
        if (_isActionable != null) {
            isActionable = _isActionable.booleanValue();
        } else {
            isActionable = (_newConfig instanceof N4ActionableTrait
                    || _newConfig instanceof N4FocusActionableTrait
                    );
        }
        if (isActionable) {
            // CLICKABLE_SET makes registration happen once: the first handler seen becomes
            // m_actionHandler and this helper becomes the click listener.
            if ((m_privateFlags & CLICKABLE_SET) == 0) {
                m_privateFlags |= CLICKABLE_SET;
                _this.setClickable(true);
                _this.setOnClickListener(this);
                m_actionHandler = _handler;
            }
        }
        else {
            // Switching actionability off clears clickable and the flag, but only while the view
            // is still clickable; the listener and m_actionHandler stay registered.
            if ((m_privateFlags & CLICKABLE_SET) != 0) {
                // Reinitialize the default View settings
                if (_this.isClickable()) {
                    m_privateFlags &= ~CLICKABLE_SET;
                    _this.setClickable(false);
                }
            }
        }
        setBoxConfig(_this, _handler, _newConfig);
    }

    public boolean isOpaque(final View _this) {
        if (_this.getAlpha() < 1.0f) {
            return false;
        }
        return m_opaque;
    }

    // Returns true if the config paints anything (background, gradient, shadow or border).
    private final boolean checkStyleConfig(final N4ViewHandler _handler, N4BoxType _config) {
        // Reset on every call, so m_opaque reflects only the config checked most recently.
        m_opaque = false;
        if (!(_config instanceof N4StyledBoxType)) {
            return false;
        }
        final N4StyledBoxType styledConfig = (N4StyledBoxType) _config;
        // Key 8 is the background. A non-transparent colour is enough to paint. The view counts as
        // opaque only when that colour is fully opaque and the outer shadow type is 1, which
        // getOuterShadowType returns when there is no shadow trait.
        if (styledConfig.has(8)) {
            N4Background background = styledConfig.get_background();
            N4Color color = background.getColor();
            if (!color.isTransparent()) {
                if (color.isOpaque() && 1 == _handler.getOuterShadowType()) {
                    m_opaque = true;
                }
                return true;
            }
            // A transparent colour still paints when a texture other than 1 is set with positive
            // opacity.
            int texture = background.getTexture();
            int textureOpacity = background.getTextureOpacity();
            if (texture != 1 && textureOpacity > 0) {
                return true;
            }
        }
        // Gradient value 1 counts as none and any other value paints. Any inner-shadow trait
        // paints, and so does an outer shadow type other than 1.
        if (styledConfig instanceof N4HasLinearGradientTrait && ((N4HasLinearGradientTrait) styledConfig).get_gradient() != 1) {
            return true;
        }
        if (styledConfig instanceof N4HasInnerShadowTrait) {
            return true;
        }
        if (1 != _handler.getOuterShadowType()) {
            return true;
        }
        // Key 9 holds the border; any side that is present with a positive thickness paints. The
        // sides are checked left (1), top (0), right (3), bottom (2).
        if (styledConfig.has(9)) {
            N4border border = styledConfig.get_border();
            if (border.has(1) && border.get_left().getThickness() > 0) {
                return true;
            }
            if (border.has(0) && border.get_top().getThickness() > 0) {
                return true;
            }
            if (border.has(3) && border.get_right().getThickness() > 0) {
                return true;
            }
            if (border.has(2) && border.get_bottom().getThickness() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A key compares equal when both configs lack it, or when both have it with values equal by
     * equals. Example: a key present in only one config gives false; a key present in neither
     * gives true. Both configs must be non-null, and a present value must not be null.
     */
    public static boolean equalsConfigKey(int _configKey, N4BoxType _config1, N4BoxType _config2) {
        final boolean has = _config1.has(_configKey);
        if (has != _config2.has(_configKey)) {
            return false;
        }
        if (has) {
            return _config1.get(_configKey).equals(_config2.get(_configKey));
        }
        return true;
    }

    /**
     * Decides whether a config change needs a new layout. The same object needs none, and a null
     * on either side needs one. While the enclosing scroll container is in layout the answer is
     * no, so no request is issued from inside that pass. Otherwise the handler's own test, or any
     * difference in keys 0 to 5, triggers one.
     */
    private static final boolean checkRelayoutConfig(final View _this, final N4ViewHandler _handler, N4BoxType _oldConfig, N4BoxType _newConfig) {
        if (_oldConfig == _newConfig) {
            return false;
        }
        if (_oldConfig == null || _newConfig == null) {
            return true;
        }
        if (_this instanceof N4ViewGroup) {
            N4ScrollContainerView scrollContainerView = ((N4ViewGroup) _this).getScrollContainerView();
            if (scrollContainerView != null && scrollContainerView.isInLayout()) {
                return false;
            }
        }
        if (_handler.checkRelayoutConfig(_oldConfig, _newConfig)) {
            return true;
        }
        if (!equalsConfigKey(1, _oldConfig, _newConfig)) {
            return true;
        }
        if (!equalsConfigKey(0, _oldConfig, _newConfig)) {
            return true;
        }
        if (!equalsConfigKey(2, _oldConfig, _newConfig)) {
            return true;
        }
        if (!equalsConfigKey(3, _oldConfig, _newConfig)) {
            return true;
        }
        if (!equalsConfigKey(5, _oldConfig, _newConfig)) {
            return true;
        }
        return !equalsConfigKey(4, _oldConfig, _newConfig);
    }

    /**
     * Asks a parent N4FlowLayout whose config has the border-collapsing trait to recompute
     * collapsed borders when the child's border key 9 changed or either config is null. Only
     * styled child configs take part.
     */
    private static final void checkUpdateBorderCollapsing(final View _this, final N4ViewHandler _handler, N4BoxType _oldConfig, N4BoxType _newConfig) {
        if (_newConfig instanceof N4StyledBoxType) {
            ViewParent parentView = _this.getParent();
            if (parentView instanceof N4FlowLayout) {
                N4FlowLayout flowLayout = (N4FlowLayout) parentView;
                if (flowLayout.getBoxConfig() instanceof N4BorderCollapsingTrait) {
                    boolean borderChanged = _oldConfig == null || _newConfig == null
                            || !equalsConfigKey(9, _oldConfig, _newConfig);
                    if (borderChanged) {
                        flowLayout.requestCollapsedBorderUpdated(_this);
                    }
                }
            }
        }
    }

    /**
     * Stores the stateful config and derives the drawing side effects; the same object handed in
     * again is ignored.
     */
    public final void setBoxConfig(final View _this, final N4ViewHandler _handler, N4BoxType _boxConfig) {
        final N4BoxType oldConfig = m_boxConfig;
        if (_boxConfig != oldConfig) {
            // Stored before the checks below, so the border-collapsing callback and the relayout
            // and invalidate calls see the new config.
            m_boxConfig = _boxConfig;
            // Drawing is switched on when the new config paints anything; this method never
            // switches it back off.
            if (_this.willNotDraw() && checkStyleConfig(_handler, _boxConfig)) {
                _this.setWillNotDraw(false);
            }
            checkUpdateBorderCollapsing(_this, _handler, oldConfig, _boxConfig);
            // While onAttachedToWindowHelper runs, no layout or invalidate is requested here.
            if (!m_inAttachToWindow) {
                // When a layout is already pending, requestLayout is skipped and
                // checkRelayoutConfig is not evaluated at all.
                if (!_this.isLayoutRequested() && checkRelayoutConfig(_this, _handler, oldConfig, _boxConfig)) {
                    _this.requestLayout();
                }
                _this.invalidate();
            }
        }
    }

    /**
     * When verbose debugging is on, prints one indented line for the handler's config: position
     * and size from l, t, r, b, then margin, padding, offset and size keys, and for flow boxes
     * also alignment, direction, justification and spacing.
     */
    protected static final void printDebugBoxConfig( N4ViewHandler _handler, int l, int t, int r, int b) {
        if (!(_handler.getViewOptions().isDebugVerbose())) {
            return;
        }
        N4BoxType config = _handler.getBoxConfig();
        N4Padding padding = config.get_padding();
        // The static indent selects indent*2 leading spaces from the literal, so a depth whose
        // double exceeds the literal's length makes substring throw. Width and height print
        // RUNTIME when key 0 or 1 is absent. Example: l=10 and r=110 print a width of 100.
        System.out.print("                                                                        ".substring(0, indent * 2) +
                "Position: " + l + "," + t + "," + (r-l) + "," + (b-t) + "; " +
                "Layout-Config: " +
                "Margin: " + config.get_margin().getLeft() + "," + config.get_margin().getTop() + "," + config.get_margin().getRight() + "," + config.get_margin().getBottom() + "; " +
                "Padding: " + padding.getLeft() + "," + padding.getTop() + "," + padding.getRight() + "," + padding.getBottom() + "; " +
                "Offset: " + config.get_offset().getX() + "," + config.get_offset().getY() + "; " +
                "Width: " + (config.has(0) ? toPixelString(config.get_width()) : "RUNTIME") + "; " +
                "Height: " + (config.has(1) ? toPixelString(config.get_height()) : "RUNTIME") + "; ");
        if (config instanceof N4FlowBoxType) {
            Integer interChildSpacing = null;
            int contentJustification = -1;
            // Justification comes from the flow layout when the handler is one, else from key 11
            // when present; the initial -1 prints NOT_AVAILABLE.
            int alignmentInParent = config.get_alignmentInParent();
            final N4FlowBoxType flowConfig = (N4FlowBoxType)config;
            if (_handler instanceof N4FlowLayout) {
                contentJustification = ((N4FlowLayout)_handler).getContentJustification(flowConfig);
            } else {
                if (flowConfig.has(11)) {
                    contentJustification = flowConfig.get_contentJustification();
                }
            }
            final int flowDirection = flowConfig.get_flowDirection();
            if (flowConfig.has(12)) {
                interChildSpacing = flowConfig.get_interChildSpacing();
            }
            String strAlignment = "";
            // Names the first set horizontal bit (0x01, 0x02, 0x04) and the first set vertical bit
            // (0x10, 0x20, 0x40). Example: 0x21 prints LEFT,V_CENTERED, and 0 prints just a comma.
            if ((alignmentInParent & 0x01) != 0) {
                strAlignment += "LEFT";
            } else if ((alignmentInParent & 0x02) != 0) {
                strAlignment += "H_CENTERED";
            } else if ((alignmentInParent & 0x04) != 0) {
                strAlignment += "RIGHT";
            }
            strAlignment += ",";
            if ((alignmentInParent & 0x10) != 0) {
                strAlignment += "TOP";
            } else if ((alignmentInParent & 0x20) != 0) {
                strAlignment += "V_CENTERED";
            } else if ((alignmentInParent & 0x40) != 0) {
                strAlignment += "BOTTOM";
            }
            String strAligntFlowDir = "NOT_AVAILABLE";
            if (flowDirection == 3) {
                strAligntFlowDir = "LEFT_RIGHT";
            } else if (flowDirection == 1) {
                strAligntFlowDir = "TOP_DOWN";
            } else if (flowDirection == 4) {
                strAligntFlowDir = "RIGHT_LEFT";
            } else if (flowDirection == 2) {
                strAligntFlowDir = "BOTTOM_UP";
            }
            String strContentJustification = "NOT_AVAILABLE";
            if (contentJustification == 1) {
                strContentJustification = "START";
            } else if (contentJustification == 3) {
                strContentJustification = "END";
            } else if (contentJustification == 2) {
                strContentJustification = "CENTER";
            } else if (contentJustification == 4) {
                strContentJustification = "SPACE";
            }
            String strInterChildSpacing = (interChildSpacing != null) ? interChildSpacing.toString() : "UNAVAILABLE";
            System.out.print("Allignment: " + strAlignment + "; " +
                    "FlowDirection: " + strAligntFlowDir + "; " +
                    "ContentJustification: " + strContentJustification + "; " +
                    "InterchildSpacing: " + strInterChildSpacing + "; "
            );
        }
        // Ends the line begun by the print calls above.
        System.out.println(config.getUIDLName() + "; " + _handler.getClass().getSimpleName());
    }

    /**
     * Turns the sentinels -1 and -2 into FILL and CONTENT; every other size prints as a number.
     */
    private static String toPixelString(int size) {
        if (-1 == size) {
            return "FILL";
        } else if (-2 == size) {
            return "CONTENT";
        } else {
            return Integer.toString(size);
        }
    }

    /**
     * Key 6 holds the hidden flag. When it is runtime-provided or absent, the handler decides;
     * otherwise the configured value passes through getRealHidden, which may change it.
     */
    public static final boolean isHidden( View _view, N4ViewHandler _handler, N4BoxType _config) {
        if (_config.hasRuntime(6) || !_config.has(6)) {
            return _handler.checkRuntimeHidden();
        } else {
            boolean hidden = _config.get_hidden();
            hidden = _handler.getRealHidden(hidden);
            if (hidden) {
               return true;
            }
        }
        return false;
    }

    /**
     * The handler's checkVisibility result is used unless it is VISIBLE and the stored config is
     * hidden, in which case the view becomes GONE. setVisibility is called even when nothing
     * changed.
     */
    private final void updateVisibility(final View _this, final N4ViewHandler _handler) {
        int visibility = _handler.checkVisibility();
        if (visibility == View.VISIBLE) {
            N4BoxType boxConfig = getBoxConfig();
            if (boxConfig != null) {
                if (isHidden(_this, _handler, boxConfig)) {
                    visibility = View.GONE;
                }
            }
        }
        _this.setVisibility( visibility );
    }

    /**
     * Recomputes visibility only when the stored value changes.
     */
    public final void setViewVisibility(final View _this, final N4ViewHandler _handler, int _visibility) {
        if (m_viewVisibility != _visibility) {
            m_viewVisibility = _visibility;
            updateVisibility(_this,_handler);
        }
    }

    public final int getViewVisibility() {
        return m_viewVisibility;
    }

    public final void dispatchPrepareChild( final View _this, final N4ViewHandler _handler ) {
        updateVisibility(_this,_handler);
    }

    public final void setLayerIdentifier(int _layerIdentifier) {
        m_layerIdentifier = _layerIdentifier;
    }

    public final int getLayerIdentifier() {
        return m_layerIdentifier;
    }

    /**
     * Applies min and max widths read from two config keys; a key of -1 means that bound is not
     * managed. A present minimum is scaled and set, and an absent one resets to 0. A maximum that
     * is absent or 0 means unbounded (Integer.MAX_VALUE), while 200 becomes
     * _viewOptions.scale(200). Values must be Integers, or the cast throws.
     */
    public final void setMinMaxWidth( final View _this, final N4BoxType _config, int _minWidthConfig, int _maxWidthConfig, final N4ViewOptions _viewOptions ) {
        if (_minWidthConfig != -1) {
            if (_config.has(_minWidthConfig)) {
                setMinimumWidth( _this, _viewOptions.scale(((Integer)_config.get(_minWidthConfig)).intValue()) );
            } else {
                setMinimumWidth( _this, 0 );
            }
        }
        if (_maxWidthConfig != -1) {
            int maxValue = 0;
            if (_config.has(_maxWidthConfig)) {
                maxValue = ((Integer)_config.get(_maxWidthConfig)).intValue();
                if (maxValue != 0) {
                    maxValue = _viewOptions.scale(maxValue);
                }
            }
            setMaximumWidth( _this, maxValue == 0 ? Integer.MAX_VALUE : maxValue );
        }
    }

    /**
     * Same rules as setMinMaxWidth, applied to heights.
     */
    public final void setMinMaxHeight( final View _this, final N4BoxType _config, int _minHeightConfig, int _maxHeightConfig, final N4ViewOptions _viewOptions ) {
        if (_minHeightConfig != -1) {
            if (_config.has(_minHeightConfig)) {
                setMinimumHeight( _this, _viewOptions.scale(((Integer)_config.get(_minHeightConfig)).intValue()) );
            } else {
                setMinimumHeight( _this, 0 );
            }
        }
        if (_maxHeightConfig != -1) {
            int maxValue = 0;
            if (_config.has(_maxHeightConfig)) {
                maxValue = ((Integer)_config.get(_maxHeightConfig)).intValue();
                if (maxValue != 0) {
                    maxValue = _viewOptions.scale(maxValue);
                }
            }
            setMaximumHeight( _this, maxValue == 0 ? Integer.MAX_VALUE : maxValue );
        }
    }

    /**
     * Calls View.setMinimumWidth only on a change, so an unchanged value triggers no layout
     * request.
     */
    public static final void setMinimumWidth(final View _this, int _minimumWidth) {
        if (_this.getMinimumWidth() != _minimumWidth) {
            _this.setMinimumWidth(_minimumWidth);
        }
    }

    public static final void setMinimumHeight(final View _this, int _minimumHeight) {
        if (_this.getMinimumHeight() != _minimumHeight) {
            _this.setMinimumHeight(_minimumHeight);
        }
    }

    /**
     * The base View has no maximum size, so it is kept here. A change requests layout, and
     * handleMinMaxWidth clamps against the handler's getMaximumWidth during measure.
     */
    public final void setMaximumWidth(final View _this, int _maximumWidth) {
        if (m_maxWidth != _maximumWidth) {
            m_maxWidth = _maximumWidth;
            _this.requestLayout();
        }
    }

    public final int getMaximumWidth() {
        return m_maxWidth;
    }

    public final void setMaximumHeight(final View _this, int _maximumHeight) {
        if (m_maxHeight != _maximumHeight) {
            m_maxHeight = _maximumHeight;
            _this.requestLayout();
        }
    }

    public final int getMaximumHeight() {
        return m_maxHeight;
    }

    /**
     * A change asks the enclosing N4ViewGroup to re-sort its children. An N4ContainerView parent
     * is skipped, and the group above it is used.
     */
    public final void setPaintLevel(final View _this, int _paintLevel) {
        if (m_paintLevel != _paintLevel) {
            m_paintLevel = _paintLevel;
            ViewParent parentView = _this.getParent();
            if (parentView instanceof N4ContainerView) {
                parentView = parentView.getParent();
            }
            if (parentView instanceof N4ViewGroup) {
                N4ViewGroup viewGroup = (N4ViewGroup) parentView;
                viewGroup.resortChilds();
            }
        }
    }

    public final int getPaintLevel() {
        return m_paintLevel;
    }

    /**
     * Only one popup layer is tracked; a new one replaces the previous one without dismissing it.
     */
    public void attachPopupLayer(N4ViewHandler _handler, N4PopupLayerView popupLayerView) {
        m_attachedPopupLayerView = popupLayerView;
    }

    /**
     * A detach request for a layer that is not the current one is ignored, so a stale detach
     * cannot clear a newer attachment.
     */
    public void detachPopupLayer(N4ViewHandler _handler, N4PopupLayerView popupLayerView) {
        if (m_attachedPopupLayerView == popupLayerView) {
            m_attachedPopupLayerView = null;
        }
    }

    public N4Popup getAnchorPopover() {
        return (m_attachedPopupLayerView != null) ? m_attachedPopupLayerView.getPopup() : null;
    }

    /**
     * Dismisses and forgets the attached popup, or does nothing when none is attached;
     * onRemovedFromHierachy calls this.
     */
    public void dismissAnchorPopover() {
        if (m_attachedPopupLayerView != null) {
            m_attachedPopupLayerView.doDismissPopup();
            m_attachedPopupLayerView = null;
        }
    }

    /**
     * Routes a focus change from any view to the nearest N4ViewHandler, which is the view itself
     * or an ancestor group. Gaining focus notifies that handler directly, while losing it starts
     * an asynchronous focus-lost step on the topmost N4ViewGroup. The hierarchy change is
     * dispatched in both cases; without a handler nothing happens.
     */
    public static final void handleFocusEvent(boolean _hasFocus, View _this) {
        N4ViewHandler viewHandler = null;
        if (_this instanceof N4ViewHandler) {
            viewHandler = (N4ViewHandler)_this;
        } else {
            viewHandler = getNextViewHandlerParent(_this);
        }
        if (viewHandler != null) {
            if (_hasFocus) {
                viewHandler.dispatchFocusGainParent(null,_this);
            } else {
                N4ViewGroup topMostViewGroup = N4ViewGroup.findTopMostViewGroupParent(_this);
                if (topMostViewGroup != null) {
                    topMostViewGroup.startAsyncFocusLost();
                }
            }
            viewHandler.dispatchFocusChangedInHierarchy(_hasFocus, _this);
        }
    }

    public void onRemovedFromHierachy(N4ViewHandler _handler, View _this) {
        dismissAnchorPopover();
    }

    /**
     * Offers the request to each N4ViewHandler from startView upwards and stops at the first that
     * accepts it. An N4ContainerView continues the walk from getVirtualOrRealParent instead of its
     * plain parent. Returns false once the top is passed without an answer.
     */
    public static boolean requestViewContextInfo(View startView, N4RequestViewContextInfo requesterContextInfo) {
        View currentView = startView;
        while (currentView != null) {
            if (currentView instanceof N4ViewHandler) {
                N4ViewHandler currentHandler = (N4ViewHandler)currentView;
                if (currentHandler.requestViewContextInfo(requesterContextInfo)) {
                    return true;
                }
                currentView = N4ViewGroup.findNextParentView(currentView);
            } else if (currentView instanceof N4ContainerView) {
                N4ContainerView containerView = (N4ContainerView)currentView;
                currentView = N4ViewGroup.findNextParentView(containerView.getVirtualOrRealParent());
            } else {
                currentView = N4ViewGroup.findNextParentView(currentView);
            }
        }
        return false;
    }

    /**
     * Returns null when no handler on the path supplies a controller.
     */
    public static UIController findUIController(View startView) {
        N4RequestUIControllerContextInfo req = new N4RequestUIControllerContextInfo();
        if (N4ViewHelper.requestViewContextInfo(startView, req)) {
            return req.getUIController();
        }
        return null;
    }

    /**
     * N4ViewHandlers are positioned through their setLayout, other views through View.layout.
     */
    public static final void setViewLayout(View view, int left, int top, int right, int bottom) {
        if (view instanceof N4ViewHandler) {
            ((N4ViewHandler)view).setLayout(left,top,right,bottom);
        } else {
            view.layout(left,top,right,bottom);
        }
    }


    /**
     * Empty here; the method is not final, so a subclass can override it.
     */
    public void onAfterLayout(boolean changed) {
    }

    /**
     * Caches the screen, window and scroll container views from the nearest N4ViewGroup ancestor
     * that has a screen view, then attaches to the APIs and replays any deferred state update.
     * Window and scroll container are filled only while still null, so values set earlier through
     * setWindowView or setScrollContainerView are kept.
     */
    public void onAttachedToWindowHelper(N4ViewHandler handler, View _this, boolean ignoreScrollContainer ) {
        final N4ViewGroup viewGroup = N4ViewGroup.findNextViewGroupParent(_this);
        if (viewGroup != null && (viewGroup.getScreenView() != null)) {
            m_screenView = viewGroup.getScreenView();
            m_screenView.checkAttachedView(_this);
            if (m_windowView == null) {
                m_windowView = viewGroup.getWindowView();
            }
            if (m_scrollContainerView == null) {
                // ignoreScrollContainer skips both caching the scroll container and registering as
                // a viewport listener; a registration made here is removed in
                // onDetachedFromWindowHelper.
                if (!ignoreScrollContainer) {
                    m_scrollContainerView = viewGroup.getScrollContainerView();
                    if ((m_scrollContainerView != null) && (_this instanceof N4ViewportListener)) {
                        m_scrollContainerView.addViewportChangeListener((N4ViewportListener)_this);
                    }
                }
            }
        } else {
            // Without such a group, only the screen view is looked up by walking up; the window
            // and scroll container fields keep their values.
            m_screenView = getScreenViewForView(_this);
        }

        // Dispatch that the view should get attached now to the API's.
        m_inAttachToWindow = true;
        // m_inAttachToWindow stays true for the rest of this method, so setBoxConfig skips layout
        // and invalidate and requestUpdateStates leaves the input-method and dockable-header steps
        // to the end of this method. m_inDispatchAttachToAPI spans only dispatchAttachToAPI,
        // letting state updates triggered there run at once.
        m_inDispatchAttachToAPI = true;
        handler.dispatchAttachToAPI();
        m_inDispatchAttachToAPI = false;
        // Replays an update that was deferred while the view was detached, now that the handler's
        // API attachment has happened.
        if (m_needUpdateConfig) {
            requestUpdateStates(_this, handler);
        }

        // Dockable and clear-dockables group views hook their header into the cached scroll
        // container, which can be null when it was ignored or not found.
        if (((m_boxConfig instanceof N4DockableTrait) || (m_boxConfig instanceof N4ClearDockablesTrait)) && (_this instanceof N4ViewGroup)) {
            N4ViewGroup viewGroupView = (N4ViewGroup)_this;
            viewGroupView.attachDockableHeaderToScrollContainer(m_scrollContainerView);
        }

        if ( m_attachedInput != null ) {
            m_attachedInput.updateInputMethod();
        }
        m_inAttachToWindow = false;
    }

    /**
     * Undoes the attach bookkeeping: API detach, viewport listener removal, asynchronous hiding of
     * an attached input method, and clearing the screen view. The scroll container is cleared only
     * when the handler was a listener, and m_windowView is kept.
     */
    public void onDetachedFromWindowHelper(N4ViewHandler _handler, View _this) {
        _handler.dispatchDetachFromAPI();
        if (m_scrollContainerView != null) {
            if (_handler instanceof N4ViewportListener) {
                m_scrollContainerView.removeViewportChangeListener((N4ViewportListener)_handler);
                m_scrollContainerView = null;
            }
        }
        if ( m_attachedInput != null ) {
            m_attachedInput.hideInputMethodAsync(_handler);
        }
        m_screenView = null;
    }

    /**
     * Lets a view that is not attached act as attached for state computation: the temporary flag
     * lets requestUpdateStates run, and the group's screen view supplies the view options. A view
     * that is already attached ignores the call.
     */
    public void attachTemporary(N4ViewHandler _handler, View _this, N4ViewGroup viewGroup) {
        if (_this.isAttachedToWindow()) {
            // Ignore attach advice.
            return;
        }
        m_temporyAttachView = true;
        m_screenView = viewGroup.getScreenView();
        if (m_needUpdateConfig) {
            requestUpdateStates(_this, _handler);
        }
    }

    /**
     * Reverses attachTemporary. It has no effect once the view is really attached, so the screen
     * view cached by the real attachment is kept.
     */
    public void detachTemporary(N4ViewHandler _handler, View _this) {
        if (_this.isAttachedToWindow()) {
            return;
        }
        m_screenView = null;
        m_temporyAttachView = false;
    }

    /**
     * For an attached view, repeats the API attachment and replays any deferred update; a detached
     * view does nothing here.
     */
    public void notifyAPIAttachment(N4ViewHandler _handler, View _this) {
        if (_this.isAttachedToWindow()) {
            m_inDispatchAttachToAPI = true;
            _handler.dispatchAttachToAPI();
            m_inDispatchAttachToAPI = false;
            if (m_needUpdateConfig) {
                requestUpdateStates(_this, _handler);
            }
        }
    }

    /**
     * Acts only while the view is attached.
     */
    public void notifyAPIDetachment(N4ViewHandler _handler, View _this) {
        if (_this.isAttachedToWindow()) {
            _handler.dispatchDetachFromAPI();
        }
    }

    /**
     * The attached input method gets updateInputMethod after config changes and on attach, and
     * hideInputMethodAsync on detach.
     */
    public void attachInputMethod( N4InputMethodsAttachViewAPI _inputMethodsAttachViewAPI ) {
        m_attachedInput = _inputMethodsAttachViewAPI;
    }

    public void detachInputMethod( ) {
        m_attachedInput = null;
    }

    public int getOuterShadowType( N4BoxType _config ) {
        int ret = 1;
        if (_config instanceof N4HasOuterShadowTrait) {
            final N4HasOuterShadowTrait outerShadowTrait = (N4HasOuterShadowTrait)_config;
            ret = outerShadowTrait.get_outerShadow().getType();
        }
        return ret;
    }

    // Returns true if the state has changed.
    public boolean setStateIndicateObjectActivity(boolean _indicateActivity) {
        // Comparing the whole flag word before and after shows whether the bit flipped; setting it
        // while already set returns false. The state is applied only on the next
        // requestUpdateStates, which this method does not trigger.
        int oldState = m_privateFlags;
        if (_indicateActivity) {
            m_privateFlags |= INDICATE_OBJECT_ACTIVITY;
        } else {
            m_privateFlags &= ~INDICATE_OBJECT_ACTIVITY;
        }
        return oldState != m_privateFlags;
    }

    public boolean isStateIndicateObjectActivity() {
        return (m_privateFlags & INDICATE_OBJECT_ACTIVITY) != 0;
    }

    /**
     * Maps thumbnail sizes 1 to 32 onto config indices 0 to 31. Any other value reports an error
     * through the factory and still calls config.get(-1).
     */
    public static N4assetSizeDefinition getThumbnailAssetSizeDefinition(N4ViewOptions _viewOptions, int _thumbnailSizes) {
        N4DeviceContextConfig.N4ThumbnailSizesConfig config = _viewOptions.getDeviceContextConfig().get_ThumbnailSizes();
        int configIndex = -1;
        switch (_thumbnailSizes) {
            case 1: configIndex = 0; break;
            case 2: configIndex = 1; break;
            case 3: configIndex = 2; break;
            case 4: configIndex = 3; break;
            case 5: configIndex = 4; break;
            case 6: configIndex = 5; break;
            case 7: configIndex = 6; break;
            case 8: configIndex = 7; break;
            case 9: configIndex = 8; break;
            case 10: configIndex = 9; break;
            case 11: configIndex = 10; break;
            case 12: configIndex = 11; break;
            case 13: configIndex = 12; break;
            case 14: configIndex = 13; break;
            case 15: configIndex = 14; break;
            case 16: configIndex = 15; break;
            case 17: configIndex = 16; break;
            case 18: configIndex = 17; break;
            case 19: configIndex = 18; break;
            case 20: configIndex = 19; break;
            case 21: configIndex = 20; break;
            case 22: configIndex = 21; break;
            case 23: configIndex = 22; break;
            case 24: configIndex = 23; break;
            case 25: configIndex = 24; break;
            case 26: configIndex = 25; break;
            case 27: configIndex = 26; break;
            case 28: configIndex = 27; break;
            case 29: configIndex = 28; break;
            case 30: configIndex = 29; break;
            case 31: configIndex = 30; break;
            case 32: configIndex = 31; break;
            default:
                N4Factory.getInstance().errorOccured("Invalid thumbnailSize used; unknown value: " + _thumbnailSizes);
                break;
        }

        return (N4assetSizeDefinition) config.get(configIndex);
    }

    /**
     * Same 1-based mapping as for thumbnails, applied to the icon sizes config.
     */
    public static N4assetSizeDefinition getIconAssetSizeDefinition(N4ViewOptions _viewOptions, int _iconSize) {
        N4DeviceContextConfig.N4IconSizesConfig config = _viewOptions.getDeviceContextConfig().get_IconSizes();
        int configIndex = -1;
        switch (_iconSize) {
            case 1: configIndex = 0; break;
            case 2: configIndex = 1; break;
            case 3: configIndex = 2; break;
            case 4: configIndex = 3; break;
            case 5: configIndex = 4; break;
            case 6: configIndex = 5; break;
            case 7: configIndex = 6; break;
            case 8: configIndex = 7; break;
            case 9: configIndex = 8; break;
            case 10: configIndex = 9; break;
            case 11: configIndex = 10; break;
            case 12: configIndex = 11; break;
            case 13: configIndex = 12; break;
            case 14: configIndex = 13; break;
            case 15: configIndex = 14; break;
            case 16: configIndex = 15; break;
            case 17: configIndex = 16; break;
            case 18: configIndex = 17; break;
            case 19: configIndex = 18; break;
            case 20: configIndex = 19; break;
            case 21: configIndex = 20; break;
            case 22: configIndex = 21; break;
            case 23: configIndex = 22; break;
            case 24: configIndex = 23; break;
            case 25: configIndex = 24; break;
            case 26: configIndex = 25; break;
            case 27: configIndex = 26; break;
            case 28: configIndex = 27; break;
            case 29: configIndex = 28; break;
            case 30: configIndex = 29; break;
            case 31: configIndex = 30; break;
            case 32: configIndex = 31; break;
            default:
                N4Factory.getInstance().errorOccured("Invalid iconSizes used; unknown value: " + _iconSize);
                break;
        }

        return (N4assetSizeDefinition) config.get(configIndex);
    }

    /**
     * Chooses the large or regular font-size mapping and returns the icon size whose mapped value
     * best fits _fontSize, by the rule in iconSizeKeyForPixelSizeMapping.
     */
    public static N4assetSizeDefinition getIconAssetSizeDefinitionFromFontSize(N4ViewOptions _viewOptions, int _fontSize, boolean _large) {
        N4DeviceContextConfig.N4IconSizeForFontSizeMappingConfig config = _viewOptions.getDeviceContextConfig().get_IconSizeForFontSizeMapping();
        return iconSizeForPixelSizeMapping(_viewOptions, _fontSize, _large ? config.get_large() : config.get_regular());
    }

    /**
     * Returns a 0-based icon size key, unlike the 1-based size taken by
     * getIconAssetSizeDefinition.
     */
    public static int getFallbackIconSizeKeyForImageSize(N4ViewOptions _viewOptions, int _imageSize) {
        return iconSizeKeyForPixelSizeMapping(_imageSize, _viewOptions.getDeviceContextConfig().get_FallbackSizeForImageSize().get_generic());
    }

    /**
     * Uses the 0-based key from getFallbackIconSizeKeyForImageSize directly as the config index.
     */
    public static N4assetSizeDefinition getFallbackSizeForFallbackIconSizeKey(N4ViewOptions _viewOptions, int _iconSize) {
        N4DeviceContextConfig.N4IconSizesConfig config = _viewOptions.getDeviceContextConfig().get_IconSizes();
        return (N4assetSizeDefinition) config.get(_iconSize);
    }

    /**
     * Finds the key's position in s_iconSizesConfigKeys and reads the label size at the same
     * position; both tables run 0 to 31, so key k reads label entry k. Keys outside that range
     * return null.
     */
    public static final N4imageCellLabelSizeConfig getImageCellLabelSizeForIFallbackIconSizeKey(N4ContentSizeConfig.N4TemplatesConfig.N4ImageCellLabelSizesConfig config, int _iconSize) {
        final int count = s_iconSizesConfigKeys.length;
        for (int i = 0; i < count; i++) {
            if (_iconSize == s_iconSizesConfigKeys[i]) {
                return (N4imageCellLabelSizeConfig) config.get(s_imageCellLabelSizesConfigKey[i]);
            }
        }

        return null;
    }

    /**
     * Reads the mapped size for each of the 32 table entries. An exact match wins at once;
     * otherwise the largest size below the input is used, and only failing that the smallest size
     * above it. Example: entries 12, 16 and 20 with input 18 give entry 1 (16), and input 10 gives
     * entry 0 (12). Strict comparisons keep the first index among equal sizes.
     */
    private static int iconSizeKeyForPixelSizeMapping(int _fontSize, N4iconSizeForPixelSizeMapping mapping) {
        final int count = s_iconSizeForPixelSizeMapping.length;
        int bestIndex = -1;
        int precedessorIndex = -1;
        int successorIndex = -1;
        int precedessorFontSize = -1;
        int successorFontSize = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            final int fontSize = mapping.getInt(s_iconSizeForPixelSizeMapping[i]);
            if (fontSize == _fontSize) {
                bestIndex = i;
                break;
            }
            if (fontSize < _fontSize) {
                if (precedessorFontSize < fontSize) {
                    precedessorIndex = i;
                    precedessorFontSize = fontSize;
                }
            } else if (fontSize < successorFontSize) {
                successorIndex = i;
                successorFontSize = fontSize;
            }
        }

        if (-1 == bestIndex) {
            // prefer the closest smaller size, otherwise the closest bigger one
            bestIndex = (-1 != precedessorIndex) ? precedessorIndex : successorIndex;
        }

        return s_iconSizesConfigKeys[bestIndex];
    }


    /**
     * The key found is used directly as the index into the icon sizes config.
     */
    private static N4assetSizeDefinition iconSizeForPixelSizeMapping(N4ViewOptions _viewOptions, int _fontSize, N4iconSizeForPixelSizeMapping mapping) {
        N4DeviceContextConfig.N4IconSizesConfig config = _viewOptions.getDeviceContextConfig().get_IconSizes();
        int index = iconSizeKeyForPixelSizeMapping(_fontSize, mapping);

        return (N4assetSizeDefinition) config.get(index);
    }

    public void setMeasureFlags(int _measureFlags) {
        m_measureFlags = _measureFlags;
    }

    public int getMeasureFlags() {
        return m_measureFlags;
    }

    /**
     * Returns FALSE for the portrait ratios, TRUE for the landscape ones and null for any other
     * value; a null ratio throws in the switch.
     */
    public static final Boolean isAspectRatioLandscape( AspectRatio _ratio ) {
        switch ( _ratio ) {
            case RATIO_1_3:
            case RATIO_2_3:
            case RATIO_2_9:
            case RATIO_3_4:
            case RATIO_4_5:
            case RATIO_9_16:
            case RATIO_10_16: {
                return Boolean.FALSE;
            }

            case RATIO_3_1:
            case RATIO_3_2:
            case RATIO_4_3:
            case RATIO_5_4:
            case RATIO_9_2:
            case RATIO_16_9:
            case RATIO_16_10: {
                return Boolean.TRUE;
            }

            default: {
                return null;
            }
        }
    }

    /**
     * Picks an x:y pair from the numeric code in _width; code 1 returns -1 and unlisted codes use
     * 1:1. The other side is derived from _height: landscape multiplies by x/y, otherwise by y/x,
     * rounded to int. Example: code 19 (x 16, y 9) with height 90 gives 160 in landscape and
     * round(50.625) = 51 otherwise.
     */
    public static final int calcAspectRatio( int _width, int _height, boolean _landscape ) {
        float x, y;
        switch ( _width ) {
            case 1: {
                return -1;
            }

            case 3:
                x = 2.f;
                y = 9.f;
                break;
            case 4:
                x = 1.f;
                y = 3.f;
                break;
            case 5:
                x = 2.f;
                y = 5.f;
                break;
            case 6:
                x = 9.f;
                y = 16.f;
                break;
            case 7:
                x = 10.f;
                y = 16.f;
                break;
            case 8:
                x = 3.f;
                y = 5.f;
                break;
            case 9:
                x = 2.f;
                y = 3.f;
                break;
            case 10:
                x = 3.f;
                y = 4.f;
                break;
            case 11:
                x = 4.f;
                y = 5.f;
                break;
            case 12:
                x = 5.f;
                y = 6.f;
                break;
            case 13:
                x = 19.f;
                y = 20.f;
                break;
            case 14:
                x = 20.f;
                y = 21.f;
                break;
            case 15:
                x = 9.f;
                y = 2.f;
                break;
            case 16:
                x = 3.f;
                y = 1.f;
                break;
            case 17:
                x = 5.f;
                y = 2.f;
                break;
            case 18:
                x = 5.f;
                y = 3.f;
                break;
            case 19:
                x = 16.f;
                y = 9.f;
                break;
            case 20:
                x = 16.f;
                y = 10.f;
                break;
            case 21:
                x = 3.f;
                y = 2.f;
                break;
            case 22:
                x = 4.f;
                y = 3.f;
                break;
            case 23:
                x = 5.f;
                y = 4.f;
                break;
            case 24:
                x = 6.f;
                y = 5.f;
                break;
            case 25:
                x = 20.f;
                y = 19.f;
                break;
            case 26:
                x = 21.f;
                y = 20.f;
                break;
            default:
                x = 1.f;
                y = 1.f;
        }

        if ( _landscape ) {
            return Math.round( _height / y * x );
        } else {
            return Math.round( _height / x * y );
        }
    }

    /**
     * Non-reversed form of the three-argument method.
     */
    public static final int calcAspectRatio( AspectRatio _ratio, int _size ) {
        return calcAspectRatio( _ratio, _size, false );
    }

    public static final int calcAspectRatio( AspectRatio _ratio, int _size, boolean _reverse ) {
        // Starts at x=2, y=3 and each case overwrites one or both, so RATIO_3_1 and RATIO_3_4 keep
        // y=3 and RATIO_9_2 keeps x=2. For each listed ratio, y ends up as its first number and x
        // as its second.
        float x = 2.f, y = 3.f;
        switch ( _ratio ) {
            case RATIO_1_3: {
                y = 1.f;
                x = 3.f;
                break;
            }

            case RATIO_2_3: {
                y = 2.f;
                x = 3.f;
                break;
            }

            case RATIO_2_9: {
                y = 2.f;
                x = 9.f;
                break;
            }

            case RATIO_3_1: {
                x = 1.f;
                break;
            }

            case RATIO_3_2: {
                break;
            }

            case RATIO_3_4: {
                x = 4.f;
                break;
            }

            case RATIO_4_3: {
                y = 4.f;
                x = 3.f;
                break;
            }

            case RATIO_4_5: {
                y = 4.f;
                x = 5.f;
                break;
            }

            case RATIO_5_4: {
                y = 5.f;
                x = 4.f;
                break;
            }

            case RATIO_9_2: {
                y = 9.f;
                break;
            }

            case RATIO_9_16: {
                y = 9.f;
                x = 16.f;
                break;
            }

            case RATIO_10_16: {
                y = 10.f;
                x = 16.f;
                break;
            }

            case RATIO_16_9: {
                y = 16.f;
                x = 9.f;
                break;
            }

            case RATIO_16_10: {
                y = 16.f;
                x = 10.f;
                break;
            }

            default: {
                y = x = 1.f;
            }
        }

        // The non-reversed form scales _size by second/first and the reversed form by
        // first/second. Example: RATIO_16_9 turns 160 into 90, and reversed it turns 90 into 160.
        if ( _reverse ) {
            return Math.round( _size / x * y );
        } else {
            return Math.round( _size / y * x );
        }
    }

    /**
     * Like isChildFrom, but it crosses popups: on reaching an N4PopupLayerView the walk jumps to
     * its popup's anchor view, so content of a popup anchored inside parent counts as inside it. A
     * view that is itself a ViewParent starts the walk at itself, so parent equal to _view returns
     * true.
     */
    public static final boolean isChildOrInAnchoredPopupFrom(View parent, final View _view) {
        ViewParent currentParent = null;
        if (_view instanceof ViewParent) {
            currentParent = (ViewParent)_view;
        } else {
            currentParent = _view.getParent();
        }
        while (currentParent != null) {
            if (currentParent == parent) {
                return true;
            }
            if (currentParent instanceof N4PopupLayerView) {
                // Continue the search at the anchor view of the popup
                N4Popup popup = ((N4PopupLayerView)currentParent).getPopup();
                View anchorView = popup.getParentAnchorView();
                if (anchorView != null) {
                    if ((anchorView == parent)) {
                        return true;
                    } else {
                        if (anchorView instanceof ViewParent) {
                            currentParent = (ViewParent) anchorView;
                        } else {
                            currentParent = anchorView.getParent();
                        }
                    }
                } else {
                    currentParent = currentParent.getParent();
                }
            } else {
                currentParent = currentParent.getParent();
            }
        }
        return false;
    }

    /**
     * Walks up from _view, or from _view itself when it is a ViewParent, and reports whether
     * parent is met on the way.
     */
    public static final boolean isChildFrom(View parent, final View _view) {
        ViewParent currentParent = null;
        if (_view instanceof ViewParent) {
            currentParent = (ViewParent)_view;
        } else {
            currentParent = _view.getParent();
        }
        while (currentParent != null) {
            if (currentParent == parent) {
                return true;
            }
            currentParent = currentParent.getParent();
        }
        return false;
    }

    public static final void drawBackground(N4ViewHandler viewHandler, View _this, N4Graphics graphics, int l, int t, int r, int b) {
        graphics.drawBackground(viewHandler, l, t, r, b);
    }

    /**
     * Requests layout on the view and then, depth first, on every descendant.
     */
    public static final void requestLayoutWithAllChilds(View _view) {
        _view.requestLayout();
        if (_view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)_view;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                requestLayoutWithAllChilds(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Clamps the suggested size to the view's min and max first, then lets View.resolveSize fit it
     * to the measure spec.
     */
    public static final int resolveMeasureWidth(N4ViewHandler viewHandler, View _this, int suggestedMinimumWidth, int measureSpec) {
        suggestedMinimumWidth = handleMinMaxWidth(viewHandler, _this, suggestedMinimumWidth);
        return View.resolveSize(suggestedMinimumWidth, measureSpec);
    }

    public static final int resolveMeasureHeight(N4ViewHandler viewHandler, View _this, int suggestedMinimumHeight, int measureSpec) {
        suggestedMinimumHeight = handleMinMaxHeight(viewHandler, _this, suggestedMinimumHeight);
        return View.resolveSize(suggestedMinimumHeight, measureSpec);
    }

    /**
     * The minimum is applied first and the maximum second, so the maximum wins when they conflict:
     * width 50 with min 80 and max 60 yields 60.
     */
    public static final int handleMinMaxWidth(N4ViewHandler viewHandler, View _this, int width) {
        int minWidth = _this.getMinimumWidth();
        width = width >= minWidth ? width : minWidth;
        int maxWidth = viewHandler.getMaximumWidth();
        width = width <= maxWidth ? width : maxWidth;
        return width;
    }

    public static final int handleMinMaxHeight(N4ViewHandler viewHandler, View _this, int height) {
        int minHeight = _this.getMinimumHeight();
        height = height >= minHeight ? height : minHeight;
        int maxHeight = viewHandler.getMaximumHeight();
        height = height <= maxHeight ? height : maxHeight;
        return height;
    }


    /**
     * Passes _width as the height argument of the three-argument form, with landscape false and
     * _nrx as the ratio code.
     */
    public static final int calcAspectRatio( int _nrx, int _width ) {
        return calcAspectRatio( _nrx, _width, false );
    }

    /**
     * Maps each status level to its colour entry, resolved against the options' colour list;
     * unlisted levels use the none colour. A null level throws in the switch.
     */
    public static int getStatusLevelColor(final N4ViewOptions _viewOptions, final N4statusLevelColor statusLevelColor, StatusLevel statusLevel) {
        switch (statusLevel) {
            case GREEN: return statusLevelColor.get_statusLevelAllGood().getARGBColor(_viewOptions.getColorList());
            case BLUE: return statusLevelColor.get_statusLevelNormal().getARGBColor(_viewOptions.getColorList());
            case GREY: return statusLevelColor.get_statusLevelInactive().getARGBColor(_viewOptions.getColorList());
            case RED: return statusLevelColor.get_statusLevelProblem().getARGBColor(_viewOptions.getColorList());
            case ORANGE: return statusLevelColor.get_statusLevelWarning().getARGBColor(_viewOptions.getColorList());
            case NONE: return statusLevelColor.get_statusLevelNone().getARGBColor(_viewOptions.getColorList());
            default: return statusLevelColor.get_statusLevelNone().getARGBColor(_viewOptions.getColorList());
        }
    }

    /**
     * A non-null status level other than NONE wins and adds 1048576 to 3145728 (524288 times 2 to
     * 6). Otherwise the highlight colour decides: 524288 for NONE or null, and 3670016 to 5767168
     * (524288 times 7 to 11) for the colours.
     */
    public static final void addStatusAndHighlightLevelStates(StatusLevel statusLevel, HighlightColor highlightColor, N4States states) {
        //============= Handle statusLevel/highlightColor ============
        if ((statusLevel != null) && (statusLevel != StatusLevel.NONE)) {
            switch (statusLevel) {
                case NONE:
                    states.addState(524288L);
                    break;
                case GREY:
                    states.addState(1048576L);
                    break;
                case BLUE:
                    states.addState(1572864L);
                    break;
                case GREEN:
                    states.addState(2097152L);
                    break;
                case ORANGE:
                    states.addState(2621440L);
                    break;
                case RED:
                    states.addState(3145728L);
                    break;
                default:
                    break;
            }
        } else {
            if (highlightColor == null) {
                // NONE
                states.addState(524288L);
            } else {
                switch (highlightColor) {
                    case NONE:
                        states.addState(524288L);
                        break;
                    case TEAL:
                        states.addState(3670016L);
                        break;
                    case GLUE:
                        states.addState(4194304L);
                        break;
                    case PURPLE:
                        states.addState(4718592L);
                        break;
                    case YELLOW:
                        states.addState(5242880L);
                        break;
                    case GOLDEN:
                        states.addState(5767168L);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static final void addStatusLevelStates(N4HasStatusLevelTraitAPI hasStatusLevel, N4States states ) {
        addStatusLevelStates(hasStatusLevel.getStateStatusLevel(), states);
    }

    /**
     * null is treated like NONE. Levels add 65536 times 1, for NONE, up to 6, for RED.
     */
    public static final void addStatusLevelStates(StatusLevel statusLevel, N4States states) {
        if (statusLevel == null) {
            statusLevel = StatusLevel.NONE;
        }
        switch (statusLevel) {
            case NONE:
                states.addState( 65536L );
                break;
            case GREY:
                states.addState( 131072L );
                break;
            case BLUE:
                states.addState( 196608L );
                break;
            case GREEN:
                states.addState( 262144L );
                break;
            case ORANGE:
                states.addState( 327680L );
                break;
            case RED:
                states.addState( 393216L );
                break;
            default:
                break;
        }
    }

    /**
     * A change only repaints; no layout is requested.
     */
    public void setBackgroundTransparency(View _this, int _backgroundTransparency) {
        if (m_backgroundTransparency != _backgroundTransparency) {
            m_backgroundTransparency = _backgroundTransparency;
            _this.invalidate();
        }
    }

    public int getBackgroundTransparency() {
        return m_backgroundTransparency;
    }

    /**
     * m_collapsedBorderTraitFlags packs flags in bits 0xff0000 and the border space in the
     * remaining bits; this setter keeps the space. Example: space 5 followed by flags 0x010000
     * gives 0x010005.
     */
    public void setCollapsedBorderFlags( int _flags ) {
        m_collapsedBorderTraitFlags &= ~0xff0000;
        m_collapsedBorderTraitFlags |= (_flags & 0xff0000);
    }

    public int getCollapsedBorderFlags( ) {
        return m_collapsedBorderTraitFlags & 0xff0000;
    }

    /**
     * Keeps the flag bits and drops any bits of _borderSpace inside 0xff0000, so 0x10005 stores 5.
     */
    public void setCollapsedBorderSpace( int _borderSpace ) {
        m_collapsedBorderTraitFlags &= 0xff0000;
        m_collapsedBorderTraitFlags |= (_borderSpace & ~(0xff0000));
    }

    public int getCollapsedBorderSpace( ) {
        return m_collapsedBorderTraitFlags & ~(0xff0000);
    }

    public void setCollapsedBorderFirstLine(N4Line _firstLineBorder) {
        m_firstCollapsedBorder = _firstLineBorder;
    }

    public N4Line getCollapsedBorderFirstLine() {
        return m_firstCollapsedBorder;
    }

    public void setCollapsedBorderLastLine(N4Line _lastLineBorder) {
        m_lastCollapsedBorder = _lastLineBorder;
    }

    public N4Line getCollapsedBorderLastLine() {
        return m_lastCollapsedBorder;
    }

    /**
     * Resets both packed parts and both border lines.
     */
    public void clearCollapsedBorderSettings() {
        m_collapsedBorderTraitFlags = 0;
        m_firstCollapsedBorder = null;
        m_lastCollapsedBorder = null;
    }

    /**
     * Removes at most one surplus divider per call, walking the children from the end: the later
     * of two adjacent dividers, or a divider in the first or last position. visibleView only
     * decides whether the pass runs at all.
     */
    public static final void removeItemDividerHandling(ViewGroup parentView, View visibleView) {
        // Handling not needed for following instances
        if (visibleView instanceof N4DividerView ||
                visibleView instanceof N4TouchAreaView) {
            return;
        }

        N4DividerView previousDividerView = null;

        int count = parentView.getChildCount();
        final int childCount = count;

        // Walk backwards through the children:
        // - two dividers next to each other: remove the later one
        // - a divider at the first or last position: remove it
        while (count > 0) {
            count--;
            final View previousView = parentView.getChildAt(count);
            // Resetting here means only directly adjacent dividers count as duplicates.
            if (!(previousView instanceof N4DividerView)) {
                // A non-divider item separates the dividers
                previousDividerView = null;
                continue;
            }

            // previousDividerView is the divider at count+1, so the later one of the pair is
            // removed. Example: [Item, Div, Div, Item] loses the divider at index 2.
            if (previousDividerView != null) {
                // Remove duplicate divider
                parentView.removeView(previousDividerView);
                return;
            }

            // Positions are measured among all children, visible or not.
            if ((count+1) == childCount || count == 0) {
                // Divider at the first or last position isn't needed
                parentView.removeView(previousView);
                return;
            }
            previousDividerView = (N4DividerView)previousView;
        }
    }

    /**
     * Places one divider next to currentView: behind it when a next child exists and is not a
     * divider, else in front when a previous child exists and is not one. Example: in [A, B], A
     * gets a divider at index 1, and for the last child B the divider also goes to index 1, in
     * front of B. A lone child gets none.
     */
    public static final void addItemDividerHandling(N4FlowLayout flowLayout, View currentView) {
        // Handling not needed for following instances
        if (currentView instanceof N4DividerView ||
                currentView instanceof N4TouchAreaView) {
            return;
        }

        final int viewIndex = flowLayout.indexOfChild(currentView);
        int index = viewIndex + 1;
        // Add a divider behind the item if there is none yet
        if (index < flowLayout.getChildCount() && !(flowLayout.getChildAt(index) instanceof N4DividerView)) {
            flowLayout.addDivider(index);
            return;
        }
        // Otherwise add a divider in front of the item if there is none yet
        if (viewIndex > 0 && !(flowLayout.getChildAt(viewIndex - 1) instanceof N4DividerView)) {
            flowLayout.addDivider(viewIndex);
        }
    }

    public static final void showItemDividerHandling(ViewGroup parentView, View visibleView) {
        showHideItemDividerHandling(parentView, visibleView, View.VISIBLE);
    }

    public static final void hideItemDividerHandling(ViewGroup parentView, View hiddenView) {
        showHideItemDividerHandling(parentView, hiddenView, View.GONE);
    }

    /**
     * Sets the visibility of the divider directly behind the view, or, only if there is none, of
     * the divider directly in front. Dividers and touch areas are skipped. For a view that is not
     * a child, indexOfChild gives -1 and the first child is examined.
     */
    private static void showHideItemDividerHandling(ViewGroup parentView, View view, int dividerVisibility) {
        if (view instanceof N4DividerView ||
                view instanceof N4TouchAreaView) {
            return;
        }

        // Show/hide the divider behind the item, otherwise the one in front of it
        int viewIndex = parentView.indexOfChild(view);
        int pos = viewIndex + 1;
        final int childCount = parentView.getChildCount();
        if (pos < childCount) {
            View nextView = parentView.getChildAt(pos);
            if (nextView instanceof N4DividerView) {
                N4DividerView nextDividerView = (N4DividerView)nextView;
                nextDividerView.setViewVisibility(dividerVisibility);
                return;
            }
        }
        pos = viewIndex - 1;
        if (pos >= 0) {
            View nextView = parentView.getChildAt(pos);
            if (nextView instanceof N4DividerView) {
                N4DividerView nextDividerView = (N4DividerView)nextView;
                nextDividerView.setViewVisibility(dividerVisibility);
            }
        }
    }

    private N4BoxType m_boxConfig = null; // Stateless box config with states applied.
    private N4BoxType m_statelessBoxConfig = null; // Containing only the stateless facets
    private int m_viewVisibility = View.VISIBLE;
    /**
     * Stays -1 until setLayerIdentifier is called.
     */
    private int m_layerIdentifier = -1;
    /**
     * Integer.MAX_VALUE means no maximum; setMinMaxWidth also stores it for an absent or zero
     * configured maximum.
     */
    private int m_maxWidth = Integer.MAX_VALUE;
    private int m_maxHeight = Integer.MAX_VALUE;
    private int m_paintLevel = 0;
    /**
     * Set once by onUpdateConfig together with the click listener; onClick dispatches through it.
     */
    private N4ViewHandler m_actionHandler = null;

    private N4PopupLayerView m_attachedPopupLayerView = null;
    private N4InputMethodsAttachViewAPI m_attachedInput = null;

    /**
     * Bit layout: 0x1 flow trait, 0x2 not first, 0x4 not last, 0x8 object activity, 0x10 clickable
     * registered, 0x100 to 0x800 drag, 0x1000 to 0x4000 drop, and 0x10000 and 0x20000 dock.
     */
    private int m_privateFlags = 0;
    private int m_collapsedBorderTraitFlags = 0;
    private N4Line m_firstCollapsedBorder = null;
    private N4Line m_lastCollapsedBorder = null;
    private int m_measureFlags = 0;

    private int m_backgroundTransparency = 0;

    /**
     * m_inDispatchAttachToAPI brackets dispatchAttachToAPI, and m_inAttachToWindow brackets the
     * rest of onAttachedToWindowHelper. m_needUpdateConfig marks a deferred requestUpdateStates,
     * and m_temporyAttachView holds between attachTemporary and detachTemporary.
     */
    private boolean m_inDispatchAttachToAPI = false;
    private boolean m_inAttachToWindow = false;
    private boolean m_needUpdateConfig = false;
    private boolean m_temporyAttachView = false;

    private boolean m_opaque = false;

    private N4ScreenView m_screenView = null;
    private N4WindowView m_windowView = null;
    private N4ScrollContainerView m_scrollContainerView = null;

    /**
     * Indentation depth for printDebugBoxConfig in units of two spaces; it is static, so every
     * helper shares it.
     */
    static int indent = 0;

    private static final int CLICKABLE_SET = 0x0010;

    /**
     * Bit values tested against m_privateFlags in requestUpdateStates; each public mask selects
     * one group.
     */
    public static final int DRAGGABLE_FLOATING = 0x0100;
    public static final int DRAGGABLE_REORDERING = 0x0200;
    public static final int DRAGGABLE_INVALID = 0x0400;
    public static final int DRAGGABLE_GHOST = 0x0800;
    public static final int DRAGGABLE_MASK = DRAGGABLE_INVALID | DRAGGABLE_REORDERING | DRAGGABLE_FLOATING | DRAGGABLE_GHOST;

    public static final int DROPTARGET_VALID = 0x1000;
    public static final int DROPTARGET_VALID_WITH_CONFLICT = 0x2000;
    public static final int DROPTARGET_INVALID = 0x4000;
    public static final int DROPTARGET_MASK = DROPTARGET_VALID | DROPTARGET_VALID_WITH_CONFLICT | DROPTARGET_INVALID;

    public static final int DOCKABLE_DOCKED = 0x00010000;
    public static final int DOCKABLE_PUSHED = 0x00020000;
    public static final int DOCKABLE_MASK = DOCKABLE_PUSHED | DOCKABLE_DOCKED;

    private static final int POSITION_IN_FLOW_TRAIT_ENABLED = 0x00000001;
    private static final int POSITION_IN_FLOW_TRAIT_NOT_FIRST = 0x00000002;
    private static final int POSITION_IN_FLOW_TRAIT_NOT_LAST = 0x00000004;

    private static final int INDICATE_OBJECT_ACTIVITY = 8;

    /**
     * Identity tables of 32 entries: position i is read from the size mapping and translates to
     * icon size key i and label size key i.
     */
    private static final int[] s_iconSizeForPixelSizeMapping = new int[] {
            0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30, 31
    };

    private static final int[] s_iconSizesConfigKeys = new int[] {
            0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30, 31
    };

    private static final int[] s_imageCellLabelSizesConfigKey = new int[] {
            0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30, 31
    };
}
