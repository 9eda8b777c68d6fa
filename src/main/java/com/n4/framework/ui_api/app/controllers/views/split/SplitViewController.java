/*
 * Runs a split view by holding two navigation stacks: a source stack and a target stack. Setup
 * first completes the superclass step, then creates both stacks. It pushes and activates the
 * source controller, and only after that pushes and activates the target controller, if the
 * subclass supplies one. Suspend, resume and dispose each run the superclass step first and then
 * act on both stacks together. impl_initSplitContent, impl_getTopController and impl_back all
 * dereference both stacks, so they can only be used between setup and cleanup.
 */
package com.n4.framework.ui_api.app.controllers.views.split;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.UsableInViewSwitcher;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.root.N4RootContentUpdateHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class SplitViewController extends UIController implements ApplingProvider, UsableInViewSwitcher {

    // Behavior

    public SplitViewSourceWidth getSourceWidth() {
        // Default source width is M; subclasses override this to pick another size.
        return SplitViewSourceWidth.M;
    }

    /**
     * A new translated prompt is built on every call; subclasses may override to supply their own
     * text.
     */
    public StructuredText getTargetPrompt() {
        return new StructuredText(I18N.translate("n4.ui.generic.controllers.defaults.splitviewtarget.prompt"));
    }

    // -- Module: Life cycle --

    @Override
    protected Promise<Void, Object> impl_setup() {
        // The stacks are created only after superclass setup succeeds, so both fields stay null
        // before then; the null checks in suspend, resume and dispose cover that case.
        return super.impl_setup().then(new N4UIControllerPromiseSuccessHandler<>(this, (Void result) -> {
            this.m_impl_sourceUIStack = new UIStack();
            // Both stacks share this controller's action and layer and differ only in their stack
            // type.
            this.m_impl_sourceUIStack.impl_init(UIStackType.SPLIT_SOURCE, this.getAction(), this.m_impl_layer, null);
            this.m_impl_targetUIStack = new UIStack();
            this.m_impl_targetUIStack.impl_init(UIStackType.SPLIT_TARGET, this.getAction(), this.m_impl_layer, null);
            // The getter returns a marker type, so a source controller that is not a UIController
            // fails here with a ClassCastException.
            final UIController sourceViewController = (UIController)this.getSourceViewController();
            this.m_impl_sourceUIStack.impl_push_initial_controller(sourceViewController);
            // The target is looked up only once source activation resolves, so the source
            // controller is always activated first.
            return sourceViewController.impl_handle_activate().then(new N4UIControllerPromiseSuccessHandler<>(this, (Void result1) -> {
                final UIController targetViewController = (UIController)this.getTargetViewController();
                if (targetViewController != null) {
                    this.m_impl_targetUIStack.impl_push_initial_controller(targetViewController);
                    return targetViewController.impl_handle_activate();
                }
                // With no target controller, nothing is pushed and the target stack stays empty.
                return null;
            }), Promise.<Object>emptyFailureHandler());
        }), Promise.<Object>emptyFailureHandler());
    }

    @Override
    protected Promise<Void, Object> impl_suspend() {
        return super.impl_suspend().then(new N4UIControllerPromiseSuccessHandler<>(this, (Void result) -> {
            // Capacity 2: at most one promise per stack.
            final List<Promise<Void, Object>> promises = new ArrayList<>(2);
            if (this.m_impl_sourceUIStack != null) {
                promises.add(this.m_impl_sourceUIStack.impl_suspend_stack());
            }
            if (this.m_impl_targetUIStack != null) {
                // A null promise from the target stack is left out, so Promise.all waits only on
                // promises that exist.
                final Promise<Void, Object> promise = this.m_impl_targetUIStack.impl_suspend_stack();
                if (promise != null) {
                    promises.add(promise);
                }
            }
            // Both stacks are suspended at the same time, and their combined results are reduced
            // to a single Void outcome.
            return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.<List<Object>>emptyAllAnyFailureHandler());
        }), Promise.<Object>emptyFailureHandler());
    }

    @Override
    protected Promise<Void, Object> impl_resume() {
        // Mirrors impl_suspend: after the superclass resumes, both stacks resume in parallel, and
        // a null target promise is skipped.
        return super.impl_resume().then(new N4UIControllerPromiseSuccessHandler<>(this, (Void result) -> {
            final List<Promise<Void, Object>> promises = new ArrayList<>(2);
            if (this.m_impl_sourceUIStack != null) {
                promises.add(this.m_impl_sourceUIStack.impl_resume_stack());
            }
            if (this.m_impl_targetUIStack != null) {
                final Promise<Void, Object> promise = this.m_impl_targetUIStack.impl_resume_stack();
                if (promise != null) {
                    promises.add(promise);
                }
            }
            return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.<List<Object>>emptyAllAnyFailureHandler());
        }), Promise.<Object>emptyFailureHandler());
    }

    @Override
    protected Promise<Void, Object> impl_dispose() {
        // Both stacks are disposed in parallel once superclass disposal succeeds.
        return super.impl_dispose().then(new N4UIControllerPromiseSuccessHandler<>(this, (Void result) -> {
            final List<Promise<Void, ?>> promises = new ArrayList<>(2);
            if (this.m_impl_sourceUIStack != null) {
                promises.add(this.m_impl_sourceUIStack.impl_dispose());
            }
            if (this.m_impl_targetUIStack != null) {
                promises.add(this.m_impl_targetUIStack.impl_dispose());
            }
            return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.<List<Object>>emptyAllAnyFailureHandler());
        }), Promise.<Object>emptyFailureHandler());
    }

    @Override
    protected final void impl_doCleanup() {
        // After this, the methods below that dereference the stacks would throw
        // NullPointerException.
        this.m_impl_sourceUIStack = null;
        this.m_impl_targetUIStack = null;
    }

    public abstract UsableInSplitViewSource getSourceViewController();
    
    public abstract UsableInSplitViewTarget getTargetViewController();

    /**
     * Public and null until setup creates the stacks; cleared again in impl_doCleanup.
     */
    public UIStack m_impl_sourceUIStack;
    public UIStack m_impl_targetUIStack;

    /**
     * Precondition: setup has created both stacks. Each handler is assigned before its stack
     * renders its initial controller, and the source is rendered before the target.
     */
    public final void impl_initSplitContent(final N4RootContentUpdateHandler sourceRootContentUpdateHandler, final N4RootContentUpdateHandler targetRootContentUpdateHandler) {
        this.m_impl_sourceUIStack.m_impl_rootContentUpdateHandler = sourceRootContentUpdateHandler;
        this.m_impl_sourceUIStack.impl_render_initial_controller();
        this.m_impl_targetUIStack.m_impl_rootContentUpdateHandler = targetRootContentUpdateHandler;
        this.m_impl_targetUIStack.impl_render_initial_controller();
    }

    /**
     * Returns the top controller of the target stack, or of the source stack if the target stack is skipped or empty.
     * If given, fromSource[0] tells whether the controller came from the source stack.
     */
    public final UIController impl_getTopController(final boolean skipTarget, final boolean[] fromSource) {
        // Example: with skipTarget false and an empty target stack, the target lookup yields null.
        // The source top is returned and fromSource[0] is set to true.
        UIController topFromTarget = null;
        if (!skipTarget) {
            topFromTarget = this.m_impl_targetUIStack.impl_getTopController();
        }
        if (topFromTarget == null) {
            topFromTarget = this.m_impl_sourceUIStack.impl_getTopController();
            if (fromSource != null) {
                fromSource[0] = true;
            }
        }
        else {
            if (fromSource != null) {
                fromSource[0] = false;
            }
        }
        return topFromTarget;
    }

    /**
     * If the controller is on top of the target stack and is its only entry, it is not popped; the
     * source stack's initial controller is rendered again instead. With two or more entries, the
     * target is popped. A controller on top of the source stack pops the source. Any other
     * controller is ignored.
     */
    public final void impl_back(final UIController controller) {
        if (this.m_impl_targetUIStack.impl_getTopController() == controller) {
            if (this.m_impl_targetUIStack.getSize() == 1) {
                this.m_impl_sourceUIStack.impl_render_initial_controller();
            }
            else {
                this.m_impl_targetUIStack.pop();
            }
        }
        else if (this.m_impl_sourceUIStack.impl_getTopController() == controller) {
            this.m_impl_sourceUIStack.pop();
        }
    }

    private static final long serialVersionUID = 473777483165606904L;

}
