/*
 * Base action whose lifecycle steps mostly resolve at once; setup hands off to restore, which
 * builds the default controller, fills in a missing ViewController title from getTitle, and pushes
 * the controller onto the navigation's top layer. Subclasses must supply getTitle and usually
 * override createDefaultController, or a not-implemented placeholder is shown instead. The
 * identifier is the runtime class name.
 */
package n4.applications.shared.action;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.businesscomponents.shared.controller.N4NotImplementedController;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.util.StringHelper;

public abstract class N4Action extends Action {

    protected String m_identifier;
    
    public static final String ACTION_RESOURCE_NAME = "actions.";
    
    public N4Action() {
        // getClass() gives the concrete subclass, so each subclass's identifier is its own fully
        // qualified name, the same name N4Application.getActionForIdentifier loads by reflection.
        m_identifier = this.getClass().getName();
    }
    
    @Override
    public String getIdentifier() {
        return m_identifier;
    }

    /**
     * By default, only push the default user interface created by {@link #createDefaultController()}.
     */
    @Override
    public Promise<ActionBase, ?> setup() {
        // restore never reads its argument, so setup and restore push the same default UI.
        return restore(null);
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
        return Promise.when((ActionBase)this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist() {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState serializedState) {
        UIController defaultController = createDefaultController();
        
        // Only ViewController exposes a title here; other controllers are pushed unchanged.
        if (defaultController instanceof ViewController)
            updateControllerTitle((ViewController)defaultController);
        
        // The push happens synchronously, before the already-resolved promise is returned.
        getNavigation().getTopLayer().push(defaultController);
        return Promise.when((ActionBase)this);
    }
    
    public void updateControllerTitle(ViewController uiController) {
        // A title the controller already set is kept; only an empty one is replaced.
        if (StringHelper.isEmpty(uiController.title))
            uiController.title = getTitle();
    }
    
    /**
     * This creates the default user interface that will be used in order to show the action's UI.
     */
    public UIController createDefaultController() {
        return createNotImplemetedController();
    }
    
    /**
     * This creates a {@link UIController} whose View indicates that the UI is not implemented.
     */
    public N4NotImplementedController createNotImplemetedController() {
        return new N4NotImplementedController(getTitle());
    }
   
    /**
     * This returns the action's title.
     */
    public abstract String getTitle();

}
