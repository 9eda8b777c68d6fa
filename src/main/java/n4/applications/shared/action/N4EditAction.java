package n4.applications.shared.action;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.businesscomponents.shared.controller.N4NotImplementedController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.UIController;

/**
 * This class is a simple implementation of {@link EditAction}
 * that always restores to an empty UI ({@link N4NotImplementedController}). 
 */
public class N4EditAction<EDITED, RESULT> extends EditAction<EDITED, RESULT> {

    /**
     * Held only in memory; persist resolves to null, so the edited value is not part of any saved
     * state.
     */
    private EDITED m_value;
    private String m_identifier;
    
    /**
     * Creates a new instance of {@link N4EditAction}.
     */
    public N4EditAction() {
        // Runtime class name, so each subclass has its own identifier.
        m_identifier = this.getClass().getName();
    }
    
    @Override
    public String getIdentifier() {
        return m_identifier;
    }

    @Override
    public Promise<ActionBase, ?> setup() {
        // The promise from restore is not chained; setup resolves with this action as soon as the
        // push has been requested.
        restore(null);
        return Promise.when((ActionBase)this);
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
        // Unlike N4Action, no title is copied onto the controller here.
        UIController defaultController = createDefaultController();
        
        getNavigation().getTopLayer().push(defaultController);
        
        return Promise.when((ActionBase)this);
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
        // The placeholder is labelled with the class name, as this class has no title.
        return new N4NotImplementedController(this.getClass().getName());
    }

    @Override
    public void setValue(EDITED object) {
        m_value = object;
    }

    @Override
    public EDITED getValue() {
        return m_value;
    }

    @Override
    public String getOperationDescription() {
        return null;
    }

}
