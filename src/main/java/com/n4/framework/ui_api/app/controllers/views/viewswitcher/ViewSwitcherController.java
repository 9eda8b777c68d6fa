/*
 * Shows one of several tabs at a time, each tab optionally backed by a controller, and keeps a
 * current tab. setTabs only records pending tabs, and only in CREATED or SUSPENDED state.
 * impl_update_tabs applies pending tabs and a pending current tab during setup and resume, falling
 * back to the first tab. A switch while ACTIVE activates the new controller, then moves the
 * current tab, updates the view, fires onSwitchedToTab, re-renders, and suspends the old
 * controller without waiting. In any other state, the requested tab is only remembered for the
 * next update. Rendering creates the switcher view lazily and hands it to the current controller's
 * root view when that root can host it.
 */
package com.n4.framework.ui_api.app.controllers.views.viewswitcher;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.root.N4RootViewSwitcherHandler;
import com.n4.framework.view.root.N4RootViewsBaseView;
import com.n4.framework.view.switcher.N4ViewSwitcherView;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewSwitcherController extends UIController {

    // -- Tab: fields --

    // Behavior

    public ViewSwitcherDisplayMode displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;

    // -- Module: Basic --

    public final EventDelegate2<ViewSwitcherController, ViewSwitcherTab, UIEventCause> onSwitchedToTab = new EventDelegate2<>();

    /**
     * Only records the tabs; they take effect at the next setup or resume.
     */
    public final void setTabs(final ViewSwitcherTab... tabs) {
        this.impl_setTabs(tabs);
    }

    /**
     * Programmatic switch; same as impl_switchToTab with PROGRAMMATIC_CHANGE as the cause.
     */
    public final Promise<Void, ?> switchToTab(final ViewSwitcherTab tab) {
        return this.impl_switchToTab(tab);
    }

    public final ViewSwitcherTab getCurrentTab() {
        return this.impl_getCurrentTab();
    }

    // -- Tab: impl --

    public ViewSwitcherTab[] m_impl_tabs;
    public ViewSwitcherTab m_impl_current_tab;
    /**
     * Pending tabs are not cleared when applied, only in cleanup, so later updates reassign the
     * same array.
     */
    private ViewSwitcherTab[] m_impl_new_tabs;
    /**
     * Pending current tab, consumed and cleared by impl_update_tabs.
     */
    private ViewSwitcherTab m_impl_new_current_tab;
    /**
     * Tells impl_render to push the tab list and current tab to an existing view.
     */
    private boolean m_impl_updateTabs;
    private N4ViewSwitcherView m_impl_view;
    /**
     * Last isRoot passed to impl_render, reused when a tab switch re-renders.
     */
    private boolean m_impl_isRoot;
    /**
     * Root view currently hosting the switcher view, kept so it can be detached when another root
     * takes over.
     */
    private N4RootViewSwitcherHandler m_impl_rootSwitcherView;

    /**
     * Needs at least one tab, pending or already set: a null or empty array fails at new_tabs[0].
     * Example: tabs [A, B] with current C not among them falls back to A.
     */
    private final void impl_update_tabs() {
        ViewSwitcherTab[] new_tabs = this.m_impl_new_tabs;
        ViewSwitcherTab new_current_tab = this.m_impl_new_current_tab;
        if (new_tabs == null)
            new_tabs = this.m_impl_tabs;
        if (new_current_tab == null)
            new_current_tab = this.m_impl_current_tab;
        if (new_current_tab == null)
            new_current_tab = new_tabs[0];
        if (new_tabs != this.m_impl_tabs)
            this.m_impl_tabs = new_tabs;
        // fall back to the first tab if the current one is no longer part of the tabs
        boolean found = false;
        for (final ViewSwitcherTab tab : new_tabs)
            if (tab == new_current_tab) {
                found = true;
                break;
            }
        if (found == false)
            new_current_tab = new_tabs[0];
        // Cleared so a stale request is not reapplied by a later update.
        this.m_impl_new_current_tab = null;
        if (new_current_tab != this.m_impl_current_tab)
            this.m_impl_current_tab = new_current_tab;
    }

    private final void impl_setTabs(final ViewSwitcherTab[] tabs) {
        // Any other state throws IllegalStateException and nothing is recorded.
        if (this.m_impl_state == UIControllerState.CREATED || this.m_impl_state == UIControllerState.SUSPENDED) {
            this.m_impl_new_tabs = tabs;
            this.m_impl_updateTabs = true;
        }
        else
            throw new IllegalStateException("setTabs() called on an Controller and state is not CREATED or SUSPENDED: " + this.getClass().getName());
    }

    private final Promise<Void, ?> impl_switchToTab(final ViewSwitcherTab tab) {
        return this.impl_switchToTab(tab, UIEventCause.PROGRAMMATIC_CHANGE);
    }

    public final Promise<Void, ?> impl_switchToTab(final ViewSwitcherTab tab, final UIEventCause eventCause) {
        // A real switch happens only when ACTIVE with a different tab and an existing view.
        // Otherwise the call falls through and stores the tab as pending, including a repeat of
        // the current tab.
        if (this.m_impl_state == UIControllerState.ACTIVE && this.m_impl_current_tab != tab) {
            boolean found = false;
            if (this.m_impl_tabs != null)
                for (final ViewSwitcherTab tab2 : this.m_impl_tabs)
                    if (tab2 == tab) {
                        found = true;
                        break;
                    }
            if (found == false)
                throw new IllegalArgumentException("specified tab is not part of tabs set with setTabs(): identifier=" + tab.identifier + "; label=" + tab.label);
            final N4ViewSwitcherView view = this.getView();
            if (view != null) {
                final ViewSwitcherTab oldTab = this.m_impl_current_tab;
                // Both branches return this holder's promise. It resolves once the switch is done,
                // or rejects if the new controller fails to activate.
                final PromiseHolder<Void, Object> ph = new PromiseHolder<>();
                // activate new
                if (tab.controller instanceof UIController) {
                    final UIController controller = ((UIController)tab.controller);
                    // The tab's controller is initialized with this switcher's action, layer and
                    // stack every time it is switched to.
                    controller.impl_init(this.m_impl_action, this.m_impl_layer, this.m_impl_uiStack);
                    final ViewSwitcherController self = this;
                    controller.impl_handle_activate().then(new N4UIPromiseSuccessHandler<>(this.impl_getSyncView(), new Promise.SuccessHandler<Void>() {

                        @Override
                        public Object success(final Void result) {
                            // The current tab changes only after activation succeeds. On failure,
                            // the current tab and the view stay on the old tab and only the
                            // promise rejects.
                            ViewSwitcherController.this.m_impl_current_tab = tab;
                            view.switchToTab(tab, eventCause);
                            // invoke event
                            ViewSwitcherController.this.onSwitchedToTab.onEvent(self, tab, eventCause);
                            ViewSwitcherController.this.m_impl_updateTabs = true;
                            ViewSwitcherController.this.impl_render(ViewSwitcherController.this.m_impl_isRoot);
                            // deactivate old
                            if (oldTab != null && oldTab.controller instanceof UIController)
                                // no wait; non blocking
                                ((UIController)oldTab.controller).impl_handle_suspend().then((Void suspendResult) -> {
                                    return null;
                                }, (Object failure) -> {
                                    return null;
                                });
                            ph.resolve(null);
                            return null;
                        }

                    }), new N4UIPromiseFailureHandler<>(this.impl_getSyncView(), new Promise.FailureHandler<Object>() {

                        @Override
                        public Object failure(final Object failure) {
                            ph.reject(failure);
                            return null;
                        }

                    }));
                }
                else {
                    // A tab without a UIController switches synchronously, so the returned promise
                    // is already resolved.
                    this.m_impl_current_tab = tab;
                    view.switchToTab(tab, eventCause);
                    // invoke event
                    this.onSwitchedToTab.onEvent(this, tab, eventCause);
                    this.m_impl_updateTabs = true;
                    this.impl_render(this.m_impl_isRoot);
                    // deactivate old
                    if (oldTab != null && oldTab.controller instanceof UIController)
                        // no wait; non blocking
                        ((UIController)oldTab.controller).impl_handle_suspend().then((Void suspendResult) -> {
                            return null;
                        }, (Object failure) -> {
                            return null;
                        });
                    ph.resolve(null);
                }
                return ph.promise;
            }
        }
        // remembered and applied on the next tab update
        this.m_impl_new_current_tab = tab;
        return Promise.when(null);
    }

    private final ViewSwitcherTab impl_getCurrentTab() {
        return this.m_impl_current_tab;
    }

    /**
     * Creates the view once and returns the same instance afterwards.
     */
    public N4ViewSwitcherView getOrCreateView(final Context context) {
        N4ViewSwitcherView result = this.m_impl_view;
        if (result == null) {
            result = new N4ViewSwitcherView(context);
            // give view access to this api
            result.setAPI(this);
            this.m_impl_view = result;
        }
        return result;
    }

    public N4ViewSwitcherView getView() {
        return this.m_impl_view;
    }

    // -- Module: Life cycle --

    @Override
    protected Promise<Void, Object> impl_setup() {
        // Only the current tab's controller is initialized and activated here; other tabs'
        // controllers are initialized when first switched to.
        return super.impl_setup().then((Void result) -> {
            this.impl_update_tabs();
            // init new current tab
            if (this.m_impl_current_tab != null && this.m_impl_current_tab.controller instanceof UIController) {
                final UIController controller = ((UIController)this.m_impl_current_tab.controller);
                controller.impl_init(this.m_impl_action, this.m_impl_layer, this.m_impl_uiStack);
                // activate
                return controller.impl_handle_activate().then((Void activateResult) -> {
                    return null;
                }, Promise.<Object>emptyFailureHandler());
            }
            return null;
        }, Promise.<Object>emptyFailureHandler());
    }

    @Override
    protected Promise<Void, Object> impl_suspend() {
        // Only the current tab's controller is suspended.
        return super.impl_suspend().then((Void result) -> {
            // deactivate current controller
            if (this.m_impl_current_tab != null && this.m_impl_current_tab.controller instanceof UIController)
                return (((UIController)this.m_impl_current_tab.controller).impl_handle_suspend().then((Void suspendResult) -> {
                    return null;
                }, Promise.<Object>emptyFailureHandler()));
            return null;
        }, Promise.<Object>emptyFailureHandler());
    }

    @Override
    protected Promise<Void, Object> impl_resume() {
        return super.impl_resume().then((Void result) -> {
            // Pending tab changes are applied before activation, so a tab chosen while suspended
            // is the one activated.
            this.impl_update_tabs();
            // activate current tab
            if (this.m_impl_current_tab != null && this.m_impl_current_tab.controller instanceof UIController)
                return ((UIController)this.m_impl_current_tab.controller).impl_handle_activate().then((Void activateResult) -> {
                    return null;
                }, Promise.<Object>emptyFailureHandler());
            return null;
        }, Promise.<Object>emptyFailureHandler());
    }

    @Override
    protected Promise<Void, Object> impl_dispose() {
        // With no tabs, only the superclass is disposed.
        if (this.m_impl_tabs == null || this.m_impl_tabs.length == 0)
            return super.impl_dispose();
        return super.impl_dispose().then((Void result) -> {
            final List<Promise<Void, Object>> disposePromises = new ArrayList<>();
            // dispose all active or suspended tab controllers
            for (final ViewSwitcherTab tab : this.m_impl_tabs)
                if (tab.controller instanceof UIController) {
                    final UIController controller = ((UIController)tab.controller);
                    final UIControllerState state = controller.impl_getState();
                    // Controllers that are neither ACTIVE nor SUSPENDED are skipped and not
                    // disposed.
                    if (state == UIControllerState.ACTIVE || state == UIControllerState.SUSPENDED)
                        disposePromises.add(controller.impl_handle_dispose());
                }
            return Promise.all(disposePromises).then((List<Object> results) -> {
                return null;
            }, Promise.<List<Object>>emptyAllAnyFailureHandler());
        }, Promise.<Object>emptyFailureHandler());
    }

    @Override
    protected final void impl_doCleanup() {
        // Tabs and the current tab are kept; only pending values and the view are dropped.
        this.m_impl_new_tabs = null;
        this.m_impl_new_current_tab = null;
        // release view
        this.m_impl_view = null;
    }

    // -- Tab: impl --

    @Override
    public void impl_render(final boolean isRoot) {
        // On the first render the view is created and setTabs is not called; the update flag is
        // cleared either way.
        if (this.m_impl_view == null) {
            this.m_impl_view = new N4ViewSwitcherView(this.impl_getContext());
            // give view access to this api
            this.m_impl_view.setAPI(this);
        }
        // update
        else if (this.m_impl_updateTabs) {
            this.m_impl_view.setTabs(this.m_impl_tabs, this.m_impl_current_tab, false);
        }
        this.m_impl_updateTabs = false;
        this.m_impl_isRoot = isRoot;
        // render current controller
        if (this.m_impl_current_tab != null && this.m_impl_current_tab.controller instanceof UIController) {
            final UIController controller = ((UIController)this.m_impl_current_tab.controller);
            controller.impl_doRender(isRoot);
            // attach the switcher view to the controller's root view
            final N4RootViewsBaseView rootView = controller.impl_getBaseRootView();
            // The view is attached only if the controller's root can host it. A previous host is
            // detached first, so one root holds it at a time.
            if (rootView instanceof N4RootViewSwitcherHandler) {
                final N4RootViewSwitcherHandler newView = ((N4RootViewSwitcherHandler)rootView);
                if (this.m_impl_rootSwitcherView != newView) {
                    if (this.m_impl_rootSwitcherView != null)
                        this.m_impl_rootSwitcherView.setViewSwitcherView(null);
                    newView.setViewSwitcherView(this.m_impl_view);
                    this.m_impl_rootSwitcherView = newView;
                }
            }
        }
    }

    /**
     * Null when no tab is current.
     */
    public UsableInViewSwitcher impl_getCurrentController() {
        return this.m_impl_current_tab != null ? this.m_impl_current_tab.controller : null;
    }

    private static final long serialVersionUID = -5526282910795954153L;

}
