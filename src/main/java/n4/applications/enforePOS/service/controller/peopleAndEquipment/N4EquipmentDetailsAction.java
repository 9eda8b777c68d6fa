/*
 * Opens the detail view for one equipment resource. restore fetches the referenced resource, or
 * reuses it if it is already loaded, pushes a detail view switcher for it onto the top navigation
 * layer, and resolves with this action.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.TimeBasedResourceDORef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.shared.action.N4Action;

public class N4EquipmentDetailsAction extends N4Action
{

    /**
     * Set by the constructor and used only in restore, so it must not be null.
     */
    private TimeBasedResourceDORef m_timeBasedResourceRef;

    public N4EquipmentDetailsAction(TimeBasedResourceDORef resourceRef)
    {
        this.m_timeBasedResourceRef = resourceRef;
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }

    @Override
    public String getTitle()
    {
        return "resource title";
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state)
    {
        // Failures are passed to the framework's empty failure handler.
        return this.m_timeBasedResourceRef.getOrFetchObject().then(resource -> {

            this.getNavigation().getTopLayer().push(new N4EquipmentDetailsViewSwitcherController(resource));
            return Promise.when(this);

        }, Promise.emptyFailureHandler());

    }
}
