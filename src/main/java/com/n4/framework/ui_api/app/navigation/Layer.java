/*
 * Represents one level of presented UI: a main UIStack plus an optional popup, popover or sheet
 * container that displays it, linked to the layers above and below through the next and previous
 * references. Controllers go onto the main stack, or onto the source or target stack of a
 * SplitViewController on top of it, which may sit inside a ViewSwitcherController. The container
 * is shown by impl_showLayer only while the show flag is set. impl_dispose disposes the stack
 * first and then pops the layer, whether disposal succeeded or failed. The layer counts as locked
 * while its lock count is positive or another layer sits above it.
 */
package com.n4.framework.ui_api.app.navigation;

import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.ui.Anchor;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.root.N4RootContentHandler;
import com.n4.framework.view.root.container.N4PopoverRVContainerView;
import com.n4.framework.view.root.container.N4PopupRVContainerView;
import com.n4.framework.view.root.container.N4SheetRVContainerView;
import com.n4.framework.view.root.container.N4WindowView;

public final class Layer {
    public N4RootContentHandler m_impl_root_content_handler;
    public UIStack m_impl_uiStack;
    public View m_impl_syncView;
    public Layer m_impl_nextLayer;
    public Layer m_impl_prevLayer;
    public UIStack m_impl_previousUIStack = null;
    public UIStackType m_impl_defaultUIStackType = null;
    public N4WindowView m_impl_windowView;
    public N4ViewGroup m_impl_parentView;
    public N4ViewGroup m_impl_rootViewParent;
    public N4PopupRVContainerView m_impl_popupContainerView;
    public N4PopoverRVContainerView m_impl_popoverContainerView;
    public N4SheetRVContainerView m_impl_sheetContainerView;
    public boolean m_impl_popped_when_not_top_layer;
    /**
     * One-shot flag: impl_showLayer acts only while it is true and clears it, so setting it again
     * is needed to show the container a second time.
     */
    public boolean m_impl_showLayer;
    public int m_impl_level = 0;
    public Anchor m_impl_anchor;
    public LayerType m_impl_type = LayerType.BASE;
    public LayerSize m_impl_size = null;
    public ActionBase.ImplNavigation m_impl_navigation;
    /**
     * Set while impl_popLayer runs, so a nested call returns at once instead of dismissing the
     * container or popping navigation twice.
     */
    private boolean m_impl_inPopLayer;
    /**
     * Nesting count changed by impl_lock; every lock must be matched by an unlock before
     * impl_isLocked can fall back to checking only the next layer.
     */
    public volatile int m_impl_lockCount;

    public LayerType getType() {
        return m_impl_type;
    }

    public LayerSize getSize() {
        return m_impl_size;
    }

    public int getLevel() {
        return m_impl_level;
    }

    /**
     * A null type falls back to the layer's default type, and null or MAIN yields the main stack.
     * For the split types, the top controller of the main stack is examined, unwrapping a
     * ViewSwitcherController to its current controller. If that is a SplitViewController, its
     * source or target stack is returned; otherwise the result is null.
     */
    public UIStack getUIStackOfType(UIStackType stackType) {
        if (stackType == null) {
            stackType = getCurrentDefaultUIStackType();
        }
        if (stackType == null || stackType == UIStackType.MAIN) {
            return m_impl_uiStack;
        }
        Object controller = m_impl_uiStack.impl_getTopController();
        if (controller instanceof ViewSwitcherController) {
            controller = ((ViewSwitcherController) controller).impl_getCurrentController();
        }
        if (controller instanceof SplitViewController) {
            SplitViewController splitViewController = (SplitViewController) controller;
            if (stackType == UIStackType.SPLIT_SOURCE) {
                return splitViewController.m_impl_sourceUIStack;
            } else if (stackType == UIStackType.SPLIT_TARGET) {
                return splitViewController.m_impl_targetUIStack;
            }
        }
        return null;
    }

    public UIStackType getCurrentDefaultUIStackType() {
        return m_impl_defaultUIStackType;
    }

    /**
     * Throws when no stack of the requested type exists, for example SPLIT_TARGET while the top
     * controller is not a split view.
     */
    public void push(UIController controller, UIStackType stackType) {
        UIStack stack = getUIStackOfType(stackType);
        if (stack == null) {
            throw new RuntimeException("Can't push UIController: " + controller.getClass().getName());
        }
        stack.push(controller);
    }

    public void push(UIController controller) {
        push(controller, null);
    }

    /**
     * Only one container is shown, checked in popup, popover, sheet order; a base layer without a
     * container just clears the flag.
     */
    public final void impl_showLayer() {
        if (!m_impl_showLayer) {
            return;
        }
        if (m_impl_popupContainerView != null) {
            m_impl_popupContainerView.showPopup(m_impl_parentView);
        } else if (m_impl_popoverContainerView != null) {
            m_impl_popoverContainerView.showPopover();
        } else if (m_impl_sheetContainerView != null) {
            m_impl_sheetContainerView.showPopup(m_impl_parentView);
        }
        m_impl_showLayer = false;
    }

    public final void impl_popLayer() {
        impl_popLayer(false);
    }

    /**
     * Container views are dismissed and dropped only when the layer has no previous UIStack, but
     * navigation is popped in every non-nested call before the guard is reset.
     */
    private final void impl_popLayer(boolean doAnimate) {
        if (m_impl_inPopLayer) {
            return;
        }
        m_impl_inPopLayer = true;
        if (m_impl_previousUIStack == null) {
            if (m_impl_popupContainerView != null) {
                m_impl_popupContainerView.dismissPopup();
                m_impl_popupContainerView = null;
            } else if (m_impl_popoverContainerView != null) {
                m_impl_popoverContainerView.dismissPopup();
                m_impl_popoverContainerView = null;
            } else if (m_impl_sheetContainerView != null) {
                m_impl_sheetContainerView.dismissPopup();
                m_impl_sheetContainerView = null;
            }
        }
        m_impl_navigation.impl_popNavigation(this, doAnimate);
        m_impl_inPopLayer = false;
    }

    /**
     * Both handlers pop the layer with animation, so the layer is removed even when a controller
     * fails to dispose; the failure is still passed on to the caller.
     */
    public Promise<Void, ?> impl_dispose() {
        return m_impl_uiStack.impl_dispose().then(new N4UIPromiseSuccessHandler<>(m_impl_syncView,
                (Promise.SuccessHandler<Void>) (v) -> {
                    impl_popLayer(true);
                    return null;
                }), new N4UIPromiseFailureHandler<>(m_impl_syncView,
                (Promise.FailureHandler<Object>) (failure) -> {
                    impl_popLayer(true);
                    return failure;
                }));
    }

    public void impl_lock(boolean locked) {
        if (locked) {
            m_impl_lockCount++;
        } else {
            m_impl_lockCount--;
        }
    }

    /**
     * Locked either by an outstanding impl_lock or simply because some layer is stacked above this
     * one.
     */
    public boolean impl_isLocked() {
        if (m_impl_lockCount > 0) {
            return true;
        }
        return m_impl_nextLayer != null;
    }
}
