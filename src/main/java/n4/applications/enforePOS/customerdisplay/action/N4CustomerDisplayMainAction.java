/*
 * Builds the customer display's main screen and its API controller once, around a caller-supplied
 * data object. setup shows the screen. Every other lifecycle method completes at once and does no
 * work of its own. getCustomerDisplayAPI hands out that controller, so callers can drive the
 * display.
 */
package n4.applications.enforePOS.customerdisplay.action;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.customerdisplay.CustomerDisplayAPI;

import n4.applications.enforePOS.customerdisplay.controller.N4CustomerDisplayAPIController;
import n4.applications.enforePOS.customerdisplay.controller.N4CustomerDisplayMainScreen;
import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

public class N4CustomerDisplayMainAction extends Action
{
    private String m_identifier;

    private N4CustomerDisplayData m_data;
    
    private N4CustomerDisplayMainScreen m_mainScreen;
    
    private N4CustomerDisplayAPIController m_apiController;

    public N4CustomerDisplayMainAction(String identifier, N4CustomerDisplayData data)
    {
        m_identifier = identifier;
        m_data = data;
        // Overwrites the caller's data payload with a new CustomerDisplayCDO. This happens before
        // the screen and controller are created, and both receive this same data object.
        m_data.data = new CustomerDisplayCDO();
        
        m_mainScreen = new N4CustomerDisplayMainScreen(m_data);
        // The controller is given the same screen and data instances that this action holds.
        m_apiController = new N4CustomerDisplayAPIController(m_mainScreen, m_data, true);
    }
    
    public CustomerDisplayAPI getCustomerDisplayAPI()
    {
        // Returns the controller made in the constructor. It is the same instance on every call
        // and is available even before setup runs.
        return m_apiController;
    }

    @Override
    public String getIdentifier()
    {
        return m_identifier;
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        // Pushes the screen built in the constructor. Nothing guards against repeats, so each call
        // to setup pushes it again.
        getNavigation().getTopLayer().push(m_mainScreen);
        
        return Promise.when(this);
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        // Neither the screen nor the controller is removed or released here.
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> suspend()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result)
    {
        return Promise.when(this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist()
    {
        // Resolves with null, so no state is stored. restore likewise ignores its state and
        // returns this action.
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state)
    {
        return Promise.when(this);
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }

}
