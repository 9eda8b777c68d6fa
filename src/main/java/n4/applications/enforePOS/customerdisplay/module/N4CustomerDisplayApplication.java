package n4.applications.enforePOS.customerdisplay.module;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.actions.Action;

import n4.applications.enforePOS.customerdisplay.action.N4CustomerDisplayMainAction;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;
import n4.applications.shared.module.N4SimpleApplicationModule;

/**
 * A customer display application used to present information
 * to the customer in order processing use cases.
 */
public class N4CustomerDisplayApplication extends Application
{
    /**
     * This identifier names the main action and is also the key checked in getActionForIdentifier
     * and used in listModules, so all three stay in step. Field initializers run in declaration
     * order, so m_data must stay declared before m_mainAction or the action would receive null.
     */
    private static final String                   ACTION_MAIN = "main_action";

    /**
     * The data for the {@link N4CustomerDisplayMainAction}.
     */
    private N4CustomerDisplayData                 m_data      = new N4CustomerDisplayData();

    /**
     * An action presenting the simple customer display for orders.
     */
    private N4CustomerDisplayMainAction m_mainAction  = new N4CustomerDisplayMainAction(ACTION_MAIN, m_data);

    @Override
    public Action getActionForIdentifier(String aIdentifier, SupportsNFON aSupportsNFON)
    {
        // Every call returns the same action instance. Any other identifier, including null,
        // yields null.
        if(ACTION_MAIN.equals(aIdentifier))
        {
            return this.m_mainAction;
        }
        return null;
    }

    @Override
    public Iterable<Iterable<ApplicationModule>> listModules()
    {
        // The module list contains only the main action's identifier.
        return N4SimpleApplicationModule.createSimpleModuleList(ACTION_MAIN);
    }

    /**
     * Gets the customer display action.
     * 
     * @return the customer display action
     */
    public N4CustomerDisplayMainAction getMainAction()
    {
        return this.m_mainAction;
    }
}
