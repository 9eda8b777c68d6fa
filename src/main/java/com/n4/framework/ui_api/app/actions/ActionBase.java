/*
 * Manages an action's chain of UI layers and the ways an action is put on screen. Each action owns
 * a doubly linked list of Layer objects, reached from its top m_impl_topLayer. The inner
 * ImplNavigation pushes new layers and sets each one up as a popup, context popup, popover, sheet
 * or copy of the current layer, and it also pops and disposes them. Each invoke method creates a
 * fresh promise holder, binds the action to a task, stacks a new layer set up from the task's
 * current top layer, and hands the action to the task. The impl_ lifecycle methods run their layer
 * work first, then chain the subclass's suspend and dispose.
 */
package com.n4.framework.ui_api.app.actions;

import android.content.Context;
import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.app.environment.ui.UIEnvironment;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.Anchor;
import com.n4.framework.ui_api.ui.async.AsyncUI;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.uidl.capabilities.N4ScreenState;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.anchor.N4AnchorFieldView;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.root.N4PopoverSize;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.view.root.container.N4PopoverRVContainerView;
import com.n4.framework.view.root.container.N4PopupRVContainerView;
import com.n4.framework.view.root.container.N4SheetRVContainerView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.util.ArrayList;
import java.util.List;

public abstract class ActionBase {

    /**
     * Copied from the task in impl_init(task); stays null until a task is bound.
     */
    public UIEnvironment uiEnvironment;
    /**
     * Copied from the task only once, when the action is bound; getCurrentScreenState returns this
     * stored value and does not read the task again.
     */
    private N4ScreenState m_impl_screenState;
    /**
     * Owning task, set by impl_init. Context, window views, invocation and resolution all go
     * through it, so most methods need it to be non-null.
     */
    public N4ApplicationTask m_impl_task;
    private static final String LOG_TAG = "TaskActionUIStack";

    /**
     * Inner, non-static class: it reads and writes the enclosing action's m_impl_topLayer, so each
     * action keeps its own layer chain; m_action is that same action, passed in by the
     * constructor.
     */
    public final class ImplNavigation implements Navigation {
        private ActionBase m_action;

        public ImplNavigation(ActionBase action) {
            m_action = action;
        }

        @Override
        public Layer getTopLayer() {
            return m_impl_topLayer;
        }

        @Override
        public Layer getPreviousLayer(Layer layer) {
            return layer.m_impl_prevLayer;
        }

        @Override
        public Layer getNextLayer(Layer layer) {
            return layer.m_impl_nextLayer;
        }

        public ActionBase impl_getAction() {
            return m_action;
        }

        /**
         * Pops only the current top layer and moves the top pointer to its predecessor. A layer
         * popped out of order is marked instead, and it is popped later, once it becomes the top.
         * The internal flag suppresses the cancel that an emptied stack would otherwise trigger.
         */
        public void impl_popNavigation(Layer layer, boolean internal) {
            if(layer == m_impl_topLayer) {
                m_impl_topLayer = m_impl_topLayer.m_impl_prevLayer;
                Layer topLayer = m_impl_topLayer;

                if (m_impl_task  != null){
                    N4WindowView homeLayerView = m_impl_task.impl_getWindowView();
                    if (homeLayerView != null) {
                        // The window's async UI is told of the pop before the new top's next link
                        // is cleared, and before any cancel.
                        homeLayerView.getAsyncUI().notifyPopLayer(layer);
                    }
                }

                // Cancel when no layer is left. For an internal action, also cancel when only the
                // bottom layer remains: with layers A to B to C, popping C leaves B, whose
                // predecessor A is not null, so no cancel; popping B then leaves A with no
                // predecessor, so it cancels.
                boolean cancel = false;
                if (topLayer != null) {
                    topLayer.m_impl_nextLayer = null;

                    if (m_action != null && m_action.m_impl_internalAction) {
                        if (topLayer.m_impl_prevLayer == null) {
                            cancel = true;
                        }
                    }
                } else {
                    cancel = true;
                }

                if (cancel && !internal) {
                    // m_impl_resolved guards against resolving the action again when it has
                    // already been resolved.
                    if (m_action != null && !m_action.m_impl_resolved) {
                        m_action.resolveCancel();
                    }
                }

                // If the prev layer was popped before this layer we have to emulate popping it now
                if (topLayer != null && topLayer.m_impl_popped_when_not_top_layer) {
                    // The recursive pop passes internal as true, so this deferred pop never
                    // resolves a cancel, and several marked layers below unwind one after another.
                    impl_popNavigation(topLayer, true);
                }
            } else {
                N4Log.w(LOG_TAG, "impl_popNavigation: Layer is not the top layer");
                // Example: if B is popped while C is above it, B is only marked here; when C is
                // popped later, B becomes the top and is popped automatically.
                layer.m_impl_popped_when_not_top_layer = true;
            }
        }

        /**
         * Disposes every layer from top to bottom and collects one promise for each. The top
         * pointer is cleared only after all of them settle, whether they succeed or fail.
         */
        public final Promise<Void, ?> impl_dispose() {
            List<Promise<Void, ?>> promises = new ArrayList<Promise<Void, ?>>(4);

            Layer currLayer = m_impl_topLayer;
            while (currLayer != null) {
                Layer nextLayer = currLayer.m_impl_prevLayer;
                Promise<Void, ?> promise = currLayer.impl_dispose();
                promises.add(promise);
                currLayer = nextLayer;
            }

            return Promise.all(promises).then(
                    (value) -> {
                        m_impl_topLayer = null;
                        return null;
                    },
                    (error) -> {
                        m_impl_topLayer = null;
                        // The combined failure carries a collection of errors, one for each layer.
                        // The first non-null entry becomes the reported error, or null if there is
                        // none.
                        for(Object anyError : error) {
                            if (anyError != null) {
                                return anyError;
                            }
                        }

                        return null;
                    });
        }

        /**
         * Links a new layer above the current top and makes it the top. It gives the layer a MAIN
         * UI stack and default views taken from the task's window. The callers then override these
         * views through one of the impl_initLayerAs methods.
         */
        private Layer impl_createNewLayer(N4ApplicationTask task, ActionBase action) {
            Layer newLayer = new Layer();

            Layer oldLayer = m_impl_topLayer;
            if(oldLayer != null) {
                oldLayer.m_impl_nextLayer = newLayer;
                newLayer.m_impl_prevLayer = oldLayer;
                // Level counts up from the layer below; with no layer below, the level keeps
                // whatever default Layer sets.
                newLayer.m_impl_level = oldLayer.m_impl_level + 1;
            }
            m_impl_topLayer = newLayer;

            N4WindowView homeLayerView = task.impl_getWindowView();
            if (homeLayerView != null) {
                // The window's async UI is told of the push before the layer's stack and views are
                // filled in.
                homeLayerView.getAsyncUI().notifyPushLayer(newLayer);
            }

            UIStack uiStack = new UIStack();
            uiStack.impl_init(UIStackType.MAIN, action, newLayer, homeLayerView);

            newLayer.m_impl_navigation = ActionBase.this.m_impl_navigation;
            newLayer.m_impl_uiStack = uiStack;
            newLayer.m_impl_root_content_handler = homeLayerView;
            N4FlowLayout lockScreenView = task.impl_getLockScreenView();
            // When the task has a lock screen view, new content is parented there instead of the
            // window view.
            newLayer.m_impl_rootViewParent = lockScreenView != null ? lockScreenView : homeLayerView;
            newLayer.m_impl_windowView = homeLayerView;
            // The sync view starts out equal to the root view parent chosen above.
            newLayer.m_impl_syncView = newLayer.m_impl_rootViewParent;

            return newLayer;
        }

        /**
         * A null size falls back to M. The popup container becomes the layer's content handler and
         * root view parent, and it is attached under the previous layer's root view parent, so
         * currLayer must be non-null.
         */
        private void impl_initLayerAsPopup(Layer currLayer, Layer newLayer, LayerSize popupSize, boolean translucent) {
            if(popupSize == null)
                popupSize = LayerSize.M;

            newLayer.m_impl_type = LayerType.POPUP;
            newLayer.m_impl_size = popupSize;
            newLayer.m_impl_anchor = null;

            final N4PopupRVContainerView newPopupView = new N4PopupRVContainerView(impl_getContext(), popupSize, translucent);

            newLayer.m_impl_uiStack.m_impl_rootContentUpdateHandler = newPopupView;
            newLayer.m_impl_root_content_handler = newPopupView;
            newLayer.m_impl_popupContainerView = newPopupView;
            newLayer.m_impl_rootViewParent = newPopupView;
            newLayer.m_impl_parentView = currLayer.m_impl_rootViewParent;
            newLayer.m_impl_showLayer = true;
        }

        /**
         * Shrinks a popup opened from another popup by one size step, or turns it into a sheet
         * when no smaller size fits. Example: opened from an M popup with no size given, it
         * becomes an S popup; from an XS popup it becomes a sheet. Given size M from an L popup,
         * it stays an M popup; given size L from that same L popup, it becomes a sheet.
         */
        public void impl_initLayerAsContextPopup(Layer currLayer, Layer newLayer, Layer fromLayer, LayerSize size, boolean translucent) {

            boolean showAsSheet = false;
            LayerSize useSize = size;

            // When fromLayer is not a popup, the requested size is used unchanged; a null size
            // then becomes M in impl_initLayerAsPopup.
            if (fromLayer.m_impl_type == LayerType.POPUP) {

                LayerSize currentPopupSize = fromLayer.m_impl_size;
                if (size == null) {
                    switch (currentPopupSize) {
                        case XS:
                            // No smaller popup size left
                            showAsSheet = true;
                            break;

                        case S:
                            useSize = LayerSize.XS;
                            break;

                        case M:
                            useSize = LayerSize.S;
                            break;

                        case L:
                            useSize = LayerSize.M;
                            break;

                        case XL:
                            useSize = LayerSize.M;
                            break;
                    }
                } else {
                    // A context popup not smaller than the popup it comes from is shown as a sheet
                    switch (size) {
                        case XS:
                            if (currentPopupSize == LayerSize.XS) {
                                showAsSheet = true;
                            }
                            break;

                        case S:
                            if (currentPopupSize == LayerSize.XS || currentPopupSize == LayerSize.S) {
                                showAsSheet = true;
                            }
                            break;

                        case M:
                            if (currentPopupSize == LayerSize.XS || currentPopupSize == LayerSize.S || currentPopupSize == LayerSize.M) {
                                showAsSheet = true;
                            }
                            break;

                        case L:
                            if (currentPopupSize == LayerSize.XS || currentPopupSize == LayerSize.S || currentPopupSize == LayerSize.M || currentPopupSize == LayerSize.L) {
                                showAsSheet = true;
                            }
                            break;

                        case XL:
                            showAsSheet = true;
                            break;
                    }
                }
            }

            if (showAsSheet) {
                // The sheet fallback always passes transparent as false, whatever translucent was
                // requested.
                impl_initLayerAsSheet(currLayer, newLayer, false);
            } else {
                impl_initLayerAsPopup(currLayer, newLayer, useSize, translucent);
            }
        }

        /**
         * Maps LayerSize to the matching N4PopoverSize, one to one. Switching on a null enum
         * throws NullPointerException, so size must be non-null.
         */
        private N4PopoverRVContainerView impl_initLayerAsPopover(Layer newLayer, Anchor anchor, LayerSize size) {
            newLayer.m_impl_type = LayerType.POPOVER;
            newLayer.m_impl_size = size;
            newLayer.m_impl_anchor = anchor;

            N4PopoverSize popoverSize = N4PopoverSize.M;
            switch(size) {
                case XS:
                    popoverSize = N4PopoverSize.XS;
                    break;
                case S:
                    popoverSize = N4PopoverSize.S;
                    break;
                case M:
                    popoverSize = N4PopoverSize.M;
                    break;
                case L:
                    popoverSize = N4PopoverSize.L;
                    break;
                case XL:
                    popoverSize = N4PopoverSize.XL;
                    break;
            }

            N4AnchorFieldView anchorFieldView = null;
            // Only an AnchorField supplies a view to anchor to; any other Anchor passes null to
            // the popover container.
            if(anchor instanceof AnchorField) {
                anchorFieldView = ((AnchorField)anchor).impl_getView();
            }

            final N4PopoverRVContainerView newPopoverView = new N4PopoverRVContainerView(impl_getContext(), anchorFieldView, popoverSize);

            newLayer.m_impl_uiStack.m_impl_rootContentUpdateHandler = newPopoverView;
            newLayer.m_impl_root_content_handler = newPopoverView;
            newLayer.m_impl_rootViewParent = newPopoverView;
            newLayer.m_impl_popoverContainerView = newPopoverView;

            return newPopoverView;
        }

        /**
         * Sheets are always sized XL. The container receives the layer's level, and the sheet is
         * attached under the previous layer's root view parent.
         */
        private void impl_initLayerAsSheet(Layer currLayer, Layer newLayer, boolean transparent) {
            newLayer.m_impl_type = LayerType.SHEET;
            newLayer.m_impl_size = LayerSize.XL;
            newLayer.m_impl_anchor = null;

            N4SheetRVContainerView sheetContainerView = new N4SheetRVContainerView(impl_getContext(), newLayer.m_impl_level, transparent);

            newLayer.m_impl_uiStack.m_impl_rootContentUpdateHandler = sheetContainerView;
            newLayer.m_impl_root_content_handler = sheetContainerView;
            newLayer.m_impl_rootViewParent = sheetContainerView;
            newLayer.m_impl_sheetContainerView = sheetContainerView;
            newLayer.m_impl_parentView = currLayer.m_impl_rootViewParent;
            newLayer.m_impl_showLayer = true;
        }

        /**
         * Makes the new layer reuse the current layer's type, size, anchor, content handlers and
         * container views, so its content renders inside the same on-screen container rather than
         * a new one.
         */
        private void impl_initLayerAsSameLayer(Layer currLayer, Layer newLayer) {
            newLayer.m_impl_type = currLayer.m_impl_type;
            newLayer.m_impl_size = currLayer.m_impl_size;
            newLayer.m_impl_anchor = currLayer.m_impl_anchor;
            // These object references do not have to be null. Redundant audit warning
            newLayer.m_impl_uiStack.m_impl_rootContentUpdateHandler = currLayer.m_impl_uiStack.m_impl_rootContentUpdateHandler; //NOSONAR
            newLayer.m_impl_root_content_handler = currLayer.m_impl_root_content_handler; //NOSONAR
            newLayer.m_impl_popupContainerView = currLayer.m_impl_popupContainerView; //NOSONAR
            newLayer.m_impl_rootViewParent = currLayer.m_impl_rootViewParent; //NOSONAR
            newLayer.m_impl_parentView = currLayer.m_impl_parentView;
        }

        @Override
        public Layer presentAsPopup(UIController rootController, LayerSize popupSize, boolean translucent) {
            // A popup requested over a popup or popover is shown as a sheet instead.
            // m_impl_topLayer must exist, because its type is read first.
            if(m_impl_topLayer.m_impl_type == LayerType.POPUP || m_impl_topLayer.m_impl_type == LayerType.POPOVER) {
                return presentAsSheet(rootController);
            } else {
                return impl_presentAsPopup(rootController, popupSize, translucent);
            }
        }

        @Override
        public Layer presentAsContextPopup(UIController rootController, Layer fromLayer, LayerSize popupSize, boolean translucent) {
            return impl_presentAsContextPopup(rootController, fromLayer, popupSize, translucent);
        }

        private Layer impl_presentAsPopup(UIController rootController, LayerSize popupSize, boolean translucent) {
            // The current top is captured before impl_createNewLayer, because that call replaces
            // m_impl_topLayer with the new layer.
            Layer currLayer = m_impl_topLayer;
            Layer newLayer = impl_createNewLayer(m_impl_task, this.m_action);
            impl_initLayerAsPopup(currLayer, newLayer, popupSize, translucent);
            newLayer.m_impl_uiStack.push(rootController);
            return newLayer;
        }

        private Layer impl_presentAsContextPopup(UIController rootController, Layer fromLayer, LayerSize popupSize, boolean translucent) {
            Layer currLayer = m_impl_topLayer;
            Layer newLayer = impl_createNewLayer(m_impl_task, this.m_action);
            impl_initLayerAsContextPopup(currLayer, newLayer, fromLayer, popupSize, translucent);
            newLayer.m_impl_uiStack.push(rootController);
            return newLayer;
        }

        @Override
        public Layer presentAsPopover(UIController rootController, Anchor anchorToController, LayerSize size) {
            // A popover over a popover becomes a sheet; a popover over a popup is still allowed.
            if(m_impl_topLayer.m_impl_type == LayerType.POPOVER) {
                return presentAsSheet(rootController);
            } else {
                Layer newLayer = impl_createNewLayer(m_impl_task, this.m_action);
                impl_initLayerAsPopover(newLayer, anchorToController, size);
                newLayer.m_impl_uiStack.push(rootController);
                return newLayer;
            }
        }

        @Override
        public Layer presentAsSheet(UIController rootController) {
            // The one-argument form presents a sheet that is not transparent.
            return presentAsSheet(rootController, false);
        }

        @Override
        public Layer presentAsSheet(UIController rootController, boolean transparent) {
            Layer currLayer = m_impl_topLayer;
            Layer newLayer = impl_createNewLayer(m_impl_task, this.m_action);
            impl_initLayerAsSheet(currLayer, newLayer, transparent);
            newLayer.m_impl_uiStack.push(rootController);
            return newLayer;
        }

        @Override
        public <T> Promise<ValueEditorResult<T>, ?> presentValueEditor(ValueEditor<?, T> editor) {
            return new Promise<ValueEditorResult<T>, Object>(new Promise.PromiseExecutor<ValueEditorResult<T>, Object>() {

                @Override
                public void execute(Promise<ValueEditorResult<T>, Object> thisPromise,
                                    Promise.PromiseFunction<ValueEditorResult<T>> resolve, Promise.PromiseFunction<Object> reject) {
                    final N4AsyncUI asyncUI = m_impl_task.impl_getAsyncUI();

                    if (asyncUI != null) {
                        asyncUI.notifyPushLayer(null);
                    }

                    N4EditorContextHandler.showOverlayEditor(editor, new N4SubViewDoneHandler(){
                        @Override
                        public void subViewDone(N4SubViewDone subView, Boolean canceled) {
                            if (asyncUI != null) {
                                asyncUI.notifyPopLayer(null);
                            }
                            @SuppressWarnings("unchecked")
                            ValueEditorResult<T> result = ((N4ValueEditorView)subView).getResult();
                            // Resolves with the editor view's result whether canceled is true or
                            // false; the promise is never rejected here.
                            resolve.call(result);
                        }
                    }, m_impl_topLayer.m_impl_rootViewParent);
                }
            });
        }

        /**
         * Chooses a presentation from the current top: over a popover, a sheet; over a popup, a
         * smaller context popup measured against that popup; otherwise a plain popup.
         */
        public Layer impl_presentInternalPopup(UIController rootController, LayerSize popupSize, boolean translucent) {
            if (m_impl_topLayer.m_impl_type == LayerType.POPOVER) {
                return presentAsSheet(rootController);
            } else if (m_impl_topLayer.m_impl_type == LayerType.POPUP) {
                return impl_presentAsContextPopup(rootController, m_impl_topLayer, popupSize, translucent);
            } else {
                return impl_presentAsPopup(rootController, popupSize, translucent);
            }
        }

        /**
         * Disposes the overlay layers from the top down to the first BASE layer, and leaves that
         * layer and everything below it in place. The combined promise uses empty success and
         * failure handlers.
         */
        public final Promise<Void, ?> impl_clear_overlay_layers() {
            List<Promise<Void, ?>> promises = new ArrayList<Promise<Void, ?>>(4);

            Layer currLayer = m_impl_topLayer;
            while (currLayer != null && currLayer.m_impl_type != LayerType.BASE) {
                Layer nextLayer = currLayer.m_impl_prevLayer;
                Promise<Void, ?> promise = currLayer.impl_dispose();
                promises.add(promise);
                // The top pointer moves down at each step, before the disposals finish, so later
                // calls already see the reduced chain.
                m_impl_topLayer = nextLayer;
                currLayer = nextLayer;
            }

            return Promise.all(promises).then(
                    Promise.emptyVoidSuccessHandler(),
                    Promise.emptyAllAnyFailureHandler());
        }
    }

    /**
     * Top of this action's layer chain; null before the first layer is created and after
     * impl_dispose completes.
     */
    public Layer m_impl_topLayer;
    public Promise<Void, ?> m_impl_setup_controller_promise;
    /**
     * Replaced on every invoke call; its promise is the value the invoke methods return.
     */
    public PromiseHolder<Object, Object> m_impl_invokedPromise;
    public ActionBase m_impl_nextAction;
    public ActionBase m_impl_prevAction;
    public boolean m_impl_wasInvoked;
    /**
     * Marks an action whose pop back to its bottom layer counts as a cancel; see
     * impl_popNavigation.
     */
    public boolean m_impl_internalAction;
    /**
     * Checked before an automatic cancel, so an action that is already resolved is not cancelled
     * again.
     */
    public boolean m_impl_resolved;
    public boolean m_impl_in_setup;
    /**
     * Taken from the task at binding. An action invoked on top of this one runs its invocation
     * through this object.
     */
    public AsyncUI asyncUI;

    public Application getApplication(){
        return m_impl_task.impl_getApplication();
    }

    /**
     * Navigation is created here because every invoke path uses m_impl_navigation before anything
     * else could set it.
     */
    public ActionBase() {
        m_impl_navigation = new ImplNavigation(this);
    }

    public final Promise<Object, ?> invokeInSameLayer() {
        return impl_invokeInSameLayer();
    }

    public final Promise<Object, ?> invokeAsPopup(LayerSize popupSize, boolean translucent) {
        return impl_invokeAsPopup(popupSize, translucent);
    }

    public final Promise<Object, ?> invokeAsContextPopup(Layer fromLayer, LayerSize popupSize, boolean translucent) {
        return impl_invokeAsContextPopup(fromLayer, popupSize, translucent);
    }

    public final Promise<Object, ?> invokeAsPopover(Anchor anchorToController, LayerSize size) {
        return impl_invokeAsPopover(anchorToController, size);
    }

    public final Promise<Object, ?> invokeAsSheet() {
        return impl_invokeAsSheet();
    }

    public final Promise<Object, ?> invokeAsSheet(boolean translucent) {
        return impl_invokeAsSheet(translucent);
    }

    public final Navigation getNavigation(){
        return m_impl_navigation;
    }

    public final ScreenState getCurrentScreenState(){
        return impl_getCurrentScreenState();
    }

    protected final void resolveCancel(){
        impl_resolveCancel();
    }

    protected final void resolveFail(Object error){
        impl_resolveFail(error);
    }

    /**
     * Each invocation gets a fresh holder, so a second invoke replaces the first promise holder.
     */
    private final PromiseHolder<Object, ?> impl_initInvokePromiseHolder(){
        m_impl_invokedPromise = new PromiseHolder<Object, Object>();
        return m_impl_invokedPromise;
    }

    /**
     * Builds a layer that shares the current top action's containers. If no task data or current
     * action exists, it starts new task data, and the layer keeps the default window setup.
     */
    private final Promise<Object, ?> impl_invokeInSameLayer() {
        PromiseHolder<Object, ?> invokedPromise = impl_initInvokePromiseHolder();
        impl_init();

        Layer currLayer = null;
        if(m_impl_task.m_impl_activeTask != null && m_impl_task.m_impl_activeTask.currAction != null) {
            currLayer = m_impl_task.impl_getTopAction().m_impl_topLayer;
        } else {
            m_impl_task.m_impl_activeTask = new N4ApplicationTask.ImplTaskData();
        }

        Layer newLayer = m_impl_navigation.impl_createNewLayer(m_impl_task, this);

        if(currLayer != null) {
            // The layer remembers the UI stack it covers, because it renders into the same
            // container.
            newLayer.m_impl_previousUIStack = currLayer.m_impl_uiStack;
            m_impl_navigation.impl_initLayerAsSameLayer(currLayer, newLayer);
        }

        impl_invokeAction(currLayer);

        return invokedPromise.promise;
    }

    private final Promise<Object, ?> impl_invokeAsPopup(LayerSize popupSize, boolean translucent) {
        PromiseHolder<Object, ?> invokedPromise = impl_initInvokePromiseHolder();
        impl_init();

        // Assumes the task already has a top action whose top layer exists; both are dereferenced
        // without checks.
        Layer currLayer = m_impl_task.impl_getTopAction().m_impl_topLayer;
        Layer newLayer = m_impl_navigation.impl_createNewLayer(m_impl_task, this);
        m_impl_navigation.impl_initLayerAsPopup(currLayer, newLayer, popupSize, translucent);

        impl_invokeAction(currLayer);

        return invokedPromise.promise;
    }

    private final Promise<Object, ?> impl_invokeAsContextPopup(Layer fromLayer, LayerSize popupSize, boolean translucent) {
        PromiseHolder<Object, ?> invokedPromise = impl_initInvokePromiseHolder();
        impl_init();

        Layer currLayer = m_impl_task.impl_getTopAction().m_impl_topLayer;
        Layer newLayer = m_impl_navigation.impl_createNewLayer(m_impl_task, this);
        m_impl_navigation.impl_initLayerAsContextPopup(currLayer, newLayer, fromLayer, popupSize, translucent);

        impl_invokeAction(currLayer);

        return invokedPromise.promise;
    }

    private final Promise<Object, ?> impl_invokeAsPopover(Anchor anchorToController, LayerSize size) {
        PromiseHolder<Object, ?> invokedPromise = impl_initInvokePromiseHolder();
        impl_init();

        Layer currLayer = m_impl_task.impl_getTopAction().m_impl_topLayer;
        Layer newLayer = m_impl_navigation.impl_createNewLayer(m_impl_task, this);
        m_impl_navigation.impl_initLayerAsPopover(newLayer, anchorToController, size);

        impl_invokeAction(currLayer);

        return invokedPromise.promise;
    }

    private final Promise<Object, ?> impl_invokeAsSheet() {
        return impl_invokeAsSheet(false);
    }

    private final Promise<Object, ?> impl_invokeAsSheet(boolean translucent) {
        PromiseHolder<Object, ?> invokedPromise = impl_initInvokePromiseHolder();
        impl_init();

        Layer currLayer = m_impl_task.impl_getTopAction().m_impl_topLayer;
        Layer newLayer = m_impl_navigation.impl_createNewLayer(m_impl_task, this);
        m_impl_navigation.impl_initLayerAsSheet(currLayer, newLayer, translucent);

        impl_invokeAction(currLayer);

        return invokedPromise.promise;
    }

    /**
     * If the current layer belongs to another action, invocation is queued through that action's
     * asyncUI. Otherwise, as for the first action, the task invokes it directly.
     */
    private final void impl_invokeAction(Layer currLayer) {
        if(currLayer != null && currLayer.m_impl_navigation != null && currLayer.m_impl_navigation.m_action != null) {
            currLayer.m_impl_navigation.m_action.asyncUI.execute(() -> {
                m_impl_task.impl_invokeAction(ActionBase.this);
            }, null);
        } else {
            m_impl_task.impl_invokeAction(this);
        }
    }

    private final ScreenState impl_getCurrentScreenState(){
        return m_impl_screenState;
    }

    private final void impl_resolveCancel(){
        // Resolution is left to the task, which receives this action, the result code and an
        // optional error.
        m_impl_task.impl_resolveAction(this, ActionResultCode.CANCELED, null);
    }

    private final void impl_resolveFail(Object error){
        m_impl_task.impl_resolveAction(this, ActionResultCode.FAILED, error);
    }

    /**
     * Called by impl_dispose only after all layers have been disposed successfully.
     */
    public abstract Promise<Void, ?> dispose();

    /**
     * Hook with no default behaviour; subclasses override it to react before a screen state
     * change.
     */
    public void willTransitionToScreenState(ScreenState state){
    }

    /**
     * Default null means no alternative views are offered for the controller.
     */
    public AlternateViewInfo[] getAlternativesFor(UIController uiController) {
        return null;
    }

    public abstract String getOperationDescription();
    public abstract Promise<ActionBase, ?> resume(ActionResult result);
    public abstract Promise<ActionBase, ?> setup();
    public abstract Promise<Void, ?> suspend();
    public abstract Promise<SerializedActionState, ?> persist();
    public abstract Promise<ActionBase, ?> restore(SerializedActionState state);
    public abstract String getIdentifier();

    public ImplNavigation m_impl_navigation;

    /**
     * Binds the action to the task and copies the task's environment, screen state and async UI. A
     * null task leaves those fields unchanged.
     */
    public void impl_init(N4ApplicationTask task) {
        m_impl_task = task;

        if(task != null) {
            uiEnvironment = task.m_impl_uiEnvironment;
            m_impl_screenState = task.m_impl_screenState;
            asyncUI = task.impl_getAsyncUI();
        }
    }

    /**
     * Binds only when no task is set yet, so an action already bound keeps its own task.
     */
    public void impl_init() {
        // Fall back to the main task
        if(m_impl_task == null) {
            impl_init(N4ApplicationTask.impl_get_mainTask());
        }
    }

    /**
     * Creates a bottom layer with the default window setup and none of the popup, popover or sheet
     * setup.
     */
    public void impl_initTopLayer() {
        m_impl_navigation.impl_createNewLayer(m_impl_task, this);
    }

    /**
     * Suspends only the top layer's UI stack, then calls the subclass's suspend. If the stack
     * fails, the failure is logged, suspend() is skipped and the error propagates.
     */
    public Promise<Void, ?> impl_suspend() {
        return m_impl_topLayer.m_impl_uiStack.impl_suspend_stack()
                .then(
                        (result) -> {
                            return suspend();
                        },
                        (error) -> {
                            N4Log.d(LOG_TAG, "Suspend failed from UI Controller from Action: %s", getIdentifier());
                            return error;
                        });
    }

    /**
     * Resumes and renders every layer's UI stack, from top to bottom, and returns one combined
     * promise.
     */
    public Promise<Void, ?> impl_resume_stack_and_render(){
        List<Promise<Void, ?>> list = new ArrayList<Promise<Void, ?>>();
        Layer layer = m_impl_topLayer;
        while(layer != null){
            Promise<Void, ?> promise = layer.m_impl_uiStack.impl_resume_stack_and_render();
            list.add(promise);
            layer = layer.m_impl_prevLayer;
        }

        return Promise.all(list).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Layers are disposed first, then the subclass's dispose runs; if layer disposal fails,
     * dispose() is skipped.
     */
    public final Promise<Void, ?> impl_dispose() {
        return m_impl_navigation.impl_dispose().then(
                (result) -> {
                    return dispose();
                },
                Promise.emptyFailureHandler());
    }

    public Context impl_getContext(){
        return m_impl_task.impl_getContext();
    }

    public View impl_getSyncView(){
        return m_impl_task.impl_getSyncView();
    }

    /**
     * Runs the callback through N4UISyncWithUIThread against the task's sync view.
     */
    public final void impl_runInUIThread(final Runnable callback) {
        N4UISyncWithUIThread.syncWithUIThread(impl_getSyncView(), () -> {
            callback.run();
        });
    }

    /**
     * Without a sync view, the callback is silently dropped.
     */
    public final void impl_postCallback(Runnable callback) {
        View view = impl_getSyncView();
        if(view != null) {
            view.post(callback);
        }
    }

    /**
     * Like impl_postCallback, with a delay in milliseconds; it does nothing when there is no sync
     * view.
     */
    public final void impl_postCallbackDelayed(Runnable callback, long delayMillis) {
        View view = impl_getSyncView();
        if(view != null) {
            view.postDelayed(callback, delayMillis);
        }
    }

    /**
     * Removes the callback only when a sync view exists; otherwise nothing happens.
     */
    public final void impl_removeCallbacks(Runnable callback) {
        View view = impl_getSyncView();
        if(view != null) {
            view.removeCallbacks(callback);
        }
    }

    public ImplNavigation impl_getNavigation() {
        return m_impl_navigation;
    }

    /**
     * Leaves the BASE layer and anything below it in place; see the navigation's version.
     */
    public final Promise<Void, ?> impl_clear_overlay_layers() {
        return m_impl_navigation.impl_clear_overlay_layers();
    }

}
