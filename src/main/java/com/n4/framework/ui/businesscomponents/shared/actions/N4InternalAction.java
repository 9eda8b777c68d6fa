/*
 * Base for actions that show one controller, where subclasses supply the controller and its title.
 * setup calls restore, which builds the controller, copies the title onto it when it is a
 * ViewController, and pushes it on the navigation's top layer. persist yields null state, and
 * restore ignores its argument, so the screen always starts fresh.
 */
package com.n4.framework.ui.businesscomponents.shared.actions;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;

public abstract class N4InternalAction extends Action {
    public static final String ACTION_RESOURCE_NAME = "actions.";
    protected String m_identifier;

    public N4InternalAction() {
        // Uses the runtime class name, so each subclass gets its own identifier under the same
        // "internal.n4.ui." prefix that N4InternalModule uses.
        m_identifier = "internal.n4.ui." + this.getClass().getName();
    }

    @Override
    public String getIdentifier() {
        return m_identifier;
    }

    @Override
    public Promise<ActionBase, ?> setup() {
        // Setup has no saved state, so it reuses restore with null to show the default controller.
        restore(null);
        return Promise.when((ActionBase) this);
    }

    @Override
    public Promise<Void, ?> dispose() {
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> suspend() {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result) {
        return Promise.when((ActionBase) this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist() {
        return Promise.when((SerializedActionState) null);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state) {
        UIController controller = createDefaultController();
        
        if (controller instanceof ViewController)
            updateControllerTitle((ViewController) controller);
        
        // Each call pushes a newly created controller, so calling restore twice stacks two
        // screens.
        getNavigation().getTopLayer().push(controller);
        return Promise.when(this);
    }
    
    public void updateControllerTitle(ViewController viewController) {
        viewController.title = getTitle();
    }
    
    public abstract UIController createDefaultController();
    public abstract String getTitle();
}
