/*
 * Keeps an ordered list of UIControllers, bottom at index 0 and top at the end, and drives their
 * lifecycle through promises whose handlers run against the task's sync view. A push suspends the
 * current top, then adds, initialises and activates the new controller and renders it only if it
 * is still on top. pop and the replace variants all go through impl_popOrReplace, which trims the
 * list, activates the new top and disposes the removed controllers afterwards. That combined
 * dispose promise is kept, and the next activation waits for it first. When the stack becomes
 * empty, the layer or split parent is popped according to the stack type.
 */
package com.n4.framework.ui_api.app.navigation;

import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.ui.businesscomponents.controller.N4ErrorController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.root.N4RootContentUpdateHandler;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.view.root.container.N4WindowView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The UIStack defines the stack of the UIController. There can be several
 * stacks, the main stack and nested stacks which are managed by
 * the {@link com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController} and
 * {@link com.n4.framework.ui_api.app.controllers.views.split.SplitViewController}
 * containers. <br>
 * <br>
 * <b>Supported Operations:</b> {@link #push(UIController) push}, {@link #replace(UIController) replace},
 * {@link #replaceAll(UIController) replaceAll}, {@link #replaceTo(String, UIController) replaceTo},
 * {@link #pop() pop}, {@link #popTo(String) popTo}
 *
 * @see UIController
 * @see com.n4.framework.ui_api.app.controllers.views.split.SplitViewController
 * @see com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController
 */
public final class UIStack {
    /**
     * Return the current size of the UIStack.
     *
     * @return the current size.
     */
    public int getSize() {
        return impl_getSize();
    }

    /**
     * Return the type of the UIStack
     *
     * @return the Type.
     */
    public UIStackType getType() {
        return impl_getType();
    }

    /**
     * Check if the UIStack is locked, i.e. its layer is locked or has a layer on top of it.
     *
     * @return true - if the UIStack is locked
     */
    public boolean isLocked() {
        return impl_isLocked();
    }

    /**
     * Check whenever the UIController with the identifier is on the UIStack
     *
     * @param identifier the identifier to search
     * @return true - if the UIController is found otherwise not found.
     */
    public boolean contains(String identifier) {
        return impl_contains(identifier);
    }

    /**
     * @param index the index position of the controller to retrieve
     * @return the current UIController at the index
     * @throws IndexOutOfBoundsException if the index is out of range (index < 0 || index >= size())
     */
    public UIController getControllerAtIndex(int index) {
        return impl_getControllerAtIndex(index);
    }

    /**
     * Throws at once if a MAIN stack is locked or the controller already belongs to a stack;
     * otherwise the push completes asynchronously.
     */
    public void push(UIController uiController) {
        impl_push(uiController);
    }

    /**
     * Swaps the top controller for the given one and throws on an empty stack; for example [A,B]
     * with X becomes [A,X].
     */
    public void replace(UIController uiController) {
        impl_replace(uiController);
    }

    /**
     * Removes every controller and leaves the given one alone on the stack.
     */
    public void replaceAll(UIController uiController) {
        impl_replaceAll(uiController);
    }

    /**
     * Removes the first controller with the identifier and all above it, then puts the given one
     * in its place; for example [A,B,C] with B and X becomes [A,X].
     */
    public void replaceTo(String identifier, UIController uiController) {
        impl_replaceTo(identifier, uiController);
    }

    /**
     * Removing the last controller also pops the layer or split parent.
     */
    public void pop() {
        impl_pop();
    }

    /**
     * Removes the first controller with the identifier and every controller above it: [A,B,C] with
     * B leaves [A], and with A it empties the stack and pops the layer.
     */
    public void popTo(String identifier) {
        impl_popTo(identifier);
    }

    public ActionBase m_impl_action;
    public Layer m_impl_layer;
    public N4RootContentUpdateHandler m_impl_rootContentUpdateHandler;
    public UIStackType m_impl_type;
    /**
     * Bottom controller at index 0, top at the end.
     */
    ArrayList<UIController> m_impl_uiControllers = new ArrayList<>(8);
    /**
     * Combined dispose of the controllers removed most recently; impl_wait_for_last_dispose clears
     * it once it settles.
     */
    private Promise<?, ?> m_lastDisposePromise;

    /**
     * Must run before any other method, because the action, layer and update handler are
     * dereferenced throughout.
     */
    public final void impl_init(UIStackType p_type, ActionBase p_action, Layer layer,
                                N4RootContentUpdateHandler rootContentUpdateHandler) {
        m_impl_type = p_type;
        m_impl_action = p_action;
        m_impl_layer = layer;
        m_impl_rootContentUpdateHandler = rootContentUpdateHandler;
    }

    /**
     * Adds a controller synchronously, without suspend, activate or render;
     * impl_render_initial_controller renders it later.
     */
    public final void impl_push_initial_controller(UIController uiController) {
        impl_checkController(uiController);
        uiController.impl_init(m_impl_action, m_impl_layer, this);
        m_impl_uiControllers.add(uiController);
    }

    /**
     * With an empty stack the root view is cleared instead.
     */
    public final void impl_render_initial_controller() {
        final UIController uiController = impl_getTopController();
        if (uiController != null) {
            uiController.impl_doRender(true);
        } else {
            m_impl_rootContentUpdateHandler.updateRootView(null, true);
        }
    }

    private final int impl_getSize() {
        return m_impl_uiControllers.size();
    }

    private final UIStackType impl_getType() {
        return m_impl_type;
    }

    private final boolean impl_isLocked() {
        return m_impl_layer.impl_isLocked();
    }

    private final boolean impl_contains(String identifer) {
        return impl_findController(identifer) >= 0;
    }

    public final UIController impl_getTopController() {
        final int numOfUIControllers = m_impl_uiControllers.size();
        if (numOfUIControllers > 0) {
            return impl_getControllerAtIndex(numOfUIControllers - 1);
        } else {
            return null;
        }
    }

    private final UIController impl_getControllerAtIndex(int index) {
        return m_impl_uiControllers.get(index);
    }

    /**
     * True only for a lone controller on a layer without a previous UIStack; the result is passed
     * to impl_doRender.
     */
    private final boolean impl_isRoot(int stackSize) {
        return (stackSize == 1) && m_impl_layer.m_impl_previousUIStack == null;
    }

    /**
     * Waits for pending disposals first, so a new top is not activated while removed controllers
     * are still disposing.
     */
    private Promise<Void, Object> impl_activate(final UIController uiController) {
        View syncView = impl_getSyncView();
        return impl_wait_for_last_dispose().then(new N4UIPromiseSuccessHandler<>(syncView,
                v -> uiController.impl_handle_activate()), Promise.emptyFailureHandler());
    }

    private Promise<Void, ?> impl_updateUI(Promise<Void, ?> promise, final UIController uiController) {
        View syncView = impl_getSyncView();

        return promise.then(new N4UIPromiseSuccessHandler<>(syncView, new Promise.SuccessHandler<Void>() {
                    @Override
                    public Object success(Void value) {
                        impl_renderSuccess(uiController);
                        return null;
                    }
                }),
                Promise.emptyFailureHandler());
    }

    /**
     * Renders only if the controller is still on top, because other pushes or pops can complete
     * while the promise chain is pending. Pending input events on the task window are cancelled
     * before rendering, and the layer's container is shown only when this is the layer's main
     * stack.
     */
    private void impl_renderSuccess(UIController uiController) {
        final int numOfUIControllers = m_impl_uiControllers.size();
        if (numOfUIControllers > 0 &&
                m_impl_uiControllers.get(numOfUIControllers - 1) == uiController) {
            if (uiController.m_impl_action != null) {
                N4WindowView window = uiController.m_impl_action.m_impl_task.impl_getWindowView();
                if (window != null) {
                    window.cancelPendingInputEvents();
                }
            }
            uiController.impl_doRender(impl_isRoot(numOfUIControllers));
            if (uiController.m_impl_layer.m_impl_uiStack == this) {
                uiController.m_impl_layer.impl_showLayer();
            }
        }
    }

    private void showErrorController(Object error) {
        final String errorMessage = N4AsyncUI.getErrorMessage(error);
        impl_push(new N4ErrorController(errorMessage));
    }

    public Promise<Void, Object> impl_suspend_stack() {
        final UIController uiController = impl_getTopController();
        if (uiController != null) {
            return uiController.impl_handle_suspend();
        } else {
            return Promise.when(null);
        }
    }

    public Promise<Void, Object> impl_resume_stack() {
        final UIController uiController = impl_getTopController();
        if (uiController != null) {
            return uiController.impl_handle_activate();
        } else {
            return Promise.when(null);
        }
    }

    public Promise<Void, ?> impl_resume_stack_and_render() {
        final UIController uiController = impl_getTopController();
        if (uiController != null) {
            return impl_updateUI(impl_activate(uiController), uiController);
        } else {
            return Promise.when(null);
        }
    }

    /**
     * A failed dispose is mapped to Promise.when(null), so the waiting push or activation still
     * continues; both branches clear the stored promise.
     */
    private final Promise<?, ?> impl_wait_for_last_dispose() {
        if (m_lastDisposePromise == null) {
            return Promise.when(null);
        } else {
            return m_lastDisposePromise.then(value -> {
                m_lastDisposePromise = null;
                return null;
            }, failure -> {
                m_lastDisposePromise = null;
                return Promise.when(null);
            });
        }
    }

    /**
     * Only MAIN stacks check the layer lock, so split stacks accept controllers while locked. A
     * controller whose stack reference is already set is rejected.
     */
    private final void impl_checkController(UIController uiController) {
        if (m_impl_type == UIStackType.MAIN && impl_isLocked()) {
            throw new IllegalArgumentException("UIStack is locked when UIController is pushed: " + uiController.getClass().getName());
        }

        if (uiController.m_impl_uiStack != null) {
            throw new IllegalArgumentException("UIController is already in use: " + uiController.getClass().getName());
        }
    }

    /**
     * Order: wait for disposals, suspend the current top (if any), add and initialise the new
     * controller, then activate it. If activation fails, the new controller and everything above
     * it are removed from the list, and the failure passes on without resuming the suspended
     * controller.
     */
    private final Promise<Void, ?> impl_pushInternal(final UIController uiController) {
        View syncView = impl_getSyncView();
        return impl_wait_for_last_dispose().then(new N4UIPromiseSuccessHandler<>(syncView, (v) -> {
                            final int numberOfUIControllers = m_impl_uiControllers.size();
                            UIController topUIController = numberOfUIControllers > 0 ? m_impl_uiControllers.get(numberOfUIControllers - 1) : null;

                            Promise promise = topUIController != null ? topUIController.impl_handle_suspend() : Promise.when(null);

                            return promise.then(new N4UIPromiseSuccessHandler<>(syncView, (Promise.SuccessHandler<Object>) (v2) -> {
                                m_impl_uiControllers.add(uiController);
                                uiController.impl_init(m_impl_action, m_impl_layer, this);
                                return impl_activate(uiController).then(Promise.emptyVoidSuccessHandler(),
                                        new N4UIPromiseFailureHandler<>(syncView, new Promise.FailureHandler<Object>() {
                                            @Override
                                            public Object failure(Object failure) {
                                                // remove the failed controller and everything above it
                                                int idx = impl_findController(uiController);
                                                if (idx >= 0) {
                                                    int numberOfUIControllers = m_impl_uiControllers.size();
                                                    while (numberOfUIControllers > idx) {
                                                        m_impl_uiControllers.remove(--numberOfUIControllers);
                                                    }
                                                }
                                                return failure;
                                            }
                                        })
                                );
                            }), Promise.emptyFailureHandler());
                        }),
                Promise.emptyFailureHandler());
    }

    /**
     * During action setup the push is not run under the async UI lock; its render chain is stored
     * as the action's setup promise instead. Otherwise, a failure that leaves the stack empty
     * pushes an N4ErrorController and resolves the chain.
     */
    private final void impl_push(final UIController uiController) {
        impl_checkController(uiController);

        View syncView = impl_getSyncView();

        if (m_impl_action.m_impl_in_setup) {

            m_impl_action.m_impl_setup_controller_promise = impl_pushInternal(uiController).then(new N4UIPromiseSuccessHandler<>(syncView, (v) -> {
                impl_renderSuccess(uiController);
                return null;
            }), Promise.emptyFailureHandler());
        } else {
            impl_executeLock(() -> impl_pushInternal(uiController)).then(new N4UIPromiseSuccessHandler<>(syncView, (v) -> {
                impl_renderSuccess(uiController);
                return null;
            }), new N4UIPromiseFailureHandler<>(syncView, (Promise.FailureHandler<Object>) (failure) -> {
                if (m_impl_uiControllers.size() == 0) {
                    showErrorController(failure);
                    failure = Promise.when(null);
                }
                return failure;
            }));
        }
    }

    /**
     * MAIN pops the whole layer, SPLIT_SOURCE pops the top controller of the layer's main stack,
     * and SPLIT_TARGET only clears its root view.
     */
    private final void implPopLayer() {
        if (m_impl_type == UIStackType.MAIN) {
            m_impl_layer.impl_popLayer();
        } else if (m_impl_type == UIStackType.SPLIT_SOURCE) {
            m_impl_layer.m_impl_uiStack.pop();
        } else if (m_impl_type == UIStackType.SPLIT_TARGET) {
            m_impl_rootContentUpdateHandler.updateRootView(null, true);
        }
    }

    /**
     * keepStackSize is how many bottom controllers stay. Removed controllers are collected top
     * first and disposed only after the new top has been activated and rendered, and their
     * combined promise becomes m_lastDisposePromise. For example, size 3 with keep 1 and no
     * replacement removes two controllers and activates index 0; keep 0 without a replacement pops
     * the layer after disposal.
     */
    private final void impl_popOrReplace(int keepStackSize, UIController replacingUIController) {
        if (replacingUIController != null) {
            // Checked before anything is removed, so a rejected replacement leaves the stack
            // unchanged.
            impl_checkController(replacingUIController);
        }

        final ArrayList<UIController> removedUIControllers = new ArrayList<>();
        int numberOfUIControllers = m_impl_uiControllers.size();

        while (numberOfUIControllers > keepStackSize) {
            removedUIControllers.add(m_impl_uiControllers.remove(--numberOfUIControllers));
        }

        boolean popUIStack = false;

        Promise<Void, ?> promise;
        if (replacingUIController != null) {
            m_impl_uiControllers.add(replacingUIController);
            replacingUIController.impl_init(m_impl_action, m_impl_layer, this);
            promise = impl_updateUI(impl_executeLock(() -> impl_activate(replacingUIController)), replacingUIController);
        } else if (numberOfUIControllers > 0) {
            final UIController topUIController = m_impl_uiControllers.get(numberOfUIControllers - 1);
            promise = impl_updateUI(impl_executeLock(() -> impl_activate(topUIController)), topUIController);
        } else {
            promise = Promise.when(null);
            popUIStack = true;
        }

        View syncView = impl_getSyncView();
        final boolean finalPopUIStack = popUIStack;
        promise.then(new N4UIPromiseSuccessHandler<>(syncView, (Promise.SuccessHandler<Void>) (v) -> {
            List<Promise<?, ?>> disposePromises = new ArrayList<>();
            int numberOfRemovedUIControllers = removedUIControllers.size();
            for (int idx = 0; idx < numberOfRemovedUIControllers; idx++) {
                disposePromises.add(removedUIControllers.get(idx).impl_handle_dispose());
            }
            m_lastDisposePromise = Promise.all(disposePromises);
            if (finalPopUIStack) {
                impl_wait_for_last_dispose().then(new N4UIPromiseSuccessHandler<>(syncView, (v2) -> {
                    implPopLayer();
                    return null;
                }), new N4UIPromiseFailureHandler<>(syncView, (Promise.FailureHandler<Object>) (failure) -> {
                    implPopLayer();
                    return failure;
                }));
            }
            return null;
        }), new N4UIPromiseFailureHandler<>(syncView, (Promise.FailureHandler<Object>) (failure) -> {
            // Any failure while activating or rendering the new top pops the layer; the removed
            // controllers are not disposed on this path.
            implPopLayer();
            return failure;
        }));
    }

    private final void impl_replace(UIController uiController) {
        int numberOfUIControllers = m_impl_uiControllers.size();
        if (numberOfUIControllers == 0) {
            throw new IllegalArgumentException("UIStack is empty");
        }
        impl_popOrReplace(numberOfUIControllers - 1, uiController);
    }

    private final void impl_replaceTo(String identifier, UIController uiController) {
        int replaceIndex = impl_findController(identifier);
        if (replaceIndex < 0) {
            throw new IllegalArgumentException(identifier + " is not on the UIStack");
        }
        impl_popOrReplace(replaceIndex, uiController);
    }

    private final void impl_replaceAll(UIController uiController) {
        impl_popOrReplace(0, uiController);
    }

    private final void impl_pop() {
        int numberOfUIControllers = m_impl_uiControllers.size();
        if (numberOfUIControllers == 0) {
            throw new IllegalArgumentException("UIStack is empty");
        }
        impl_popOrReplace(numberOfUIControllers - 1, null);
    }

    private final void impl_popTo(String identifier) {
        int popIndex = impl_findController(identifier);
        if (popIndex < 0) {
            throw new IllegalArgumentException(identifier + " is not on the UIStack");
        }
        impl_popOrReplace(popIndex, null);
    }

    /**
     * Pops only when the given controller is the current top; otherwise it does nothing.
     */
    public final void impl_popTop(UIController uiController) {
        final int numOfUIControllers = m_impl_uiControllers.size();
        if (numOfUIControllers > 0) {
            final UIController topUIController = m_impl_uiControllers.get(numOfUIControllers - 1);
            if (topUIController == uiController) {
                impl_pop();
            }
        }
    }

    /**
     * Dispose all UIControllers on the stack, starting with the top one.
     */
    public final Promise<Void, ?> impl_dispose() {
        final List<Promise<?, ?>> disposePromises = new ArrayList<>(4);
        int numberOfRemovedUIControllers = m_impl_uiControllers.size();
        while (numberOfRemovedUIControllers > 0) {
            // The index runs from size-1 down to 0, so disposal of the top controller is requested
            // first; the list itself is left unchanged.
            disposePromises.add(m_impl_uiControllers.get(--numberOfRemovedUIControllers).impl_handle_dispose());
        }

        return Promise.all(disposePromises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Returns the lowest index whose identifier matches according to StringHelper.equals, or -1.
     */
    private final int impl_findController(String identifier) {
        int size = m_impl_uiControllers.size();
        for (int i = 0; i < size; ++i) {
            if (StringHelper.equals(identifier, m_impl_uiControllers.get(i).identifier)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches by identity, not equals; returns the lowest index or -1.
     */
    private final int impl_findController(UIController uiController) {
        int size = m_impl_uiControllers.size();
        for (int i = 0; i < size; ++i) {
            if (uiController == m_impl_uiControllers.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Throws IndexOutOfBoundsException on an empty stack, since ArrayList.get(0) is called
     * unchecked.
     */
    public final boolean impl_isRoot(UIController uiController) {
        return m_impl_uiControllers.get(0) == uiController;
    }

    private final N4ApplicationTask impl_getTask() {
        return m_impl_action.m_impl_task;
    }

    private final View impl_getSyncView() {
        return impl_getTask().impl_getSyncView();
    }

    /**
     * Runs the supplied promise factory through the task's async UI executeLock and returns its
     * promise.
     */
    private final <T> Promise<T, ?> impl_executeLock(Supplier<Promise<T, ?>> fn) {
        return impl_getTask().impl_getAsyncUI().executeLock(fn, true);
    }
}
