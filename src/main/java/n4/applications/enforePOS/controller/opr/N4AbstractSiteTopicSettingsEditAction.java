/*
 * Edit action that carries no value of its own. Setup pushes the given controller onto the top
 * navigation layer, and every other lifecycle call resolves at once. Persist yields no state,
 * restore and resume hand back this action, and suspend and dispose resolve empty. The pushed
 * controller ends editing by resolving this action, as N4HomeSettingsEditor does.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.UIController;

/**
 * Generic edit action for site topic settings 
 *
 */
public class N4AbstractSiteTopicSettingsEditAction extends EditAction<Void, Void>
{
    /**
     * Controller shown while the action runs; it is set once by the constructor and pushed in
     * setup.
     */
    private UIController m_controller;

    /**
     * Package-private, so subclasses in this package supply their view controller through this
     * constructor.
     */
    N4AbstractSiteTopicSettingsEditAction( UIController controller )
    {
        m_controller = controller;
    }   
    
    @Override
    public void setValue( Void value )
    {   
        // not used
    }

    @Override
    public Void getValue()
    {   
        // not used
        return null;
    }   

    @Override
    public String getOperationDescription()
    {   
        return null;
    }   

    @Override
    public Promise<SerializedActionState, ?> persist()
    {
        // No state is saved, and restore ignores its argument and returns this same instance.
        return Promise.when( (SerializedActionState)null );
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state)
    {
        return Promise.when( this );
    }   

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result)
    {
        return Promise.when( this );
    }   

    @Override
    public Promise<Void, ?> suspend()
    {
        return Promise.when( (Void)null );
    }

    @Override
    public Promise<Void, ?> dispose()
    {   
        return Promise.when( (Void)null );
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        // Pushing onto the top layer displays the editor; the action stays open until the
        // controller resolves it.
        getNavigation().getTopLayer().push(m_controller);
        return Promise.when( this );
    }

    @Override
    public String getIdentifier()
    {
        return N4RoomReservationSettingsEditor.class.getName();
    }
}
