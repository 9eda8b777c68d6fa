/*
 * Builds the service (reservation) module and supplies its dashboard widgets, following the same
 * pattern as the sales module. The constructor passes prefix, icon and resource name to the base
 * class, registers three workflow groups and builds the menu from them. listWidgets offers either
 * no identifiers or seven, depending on a config flag. The static getWidgetForIdentifier maps each
 * identifier to N4ServiceModuleWidgetHelper and falls back to an empty value widget. This module
 * takes no constructor arguments and keeps no data of its own.
 */
package n4.applications.enforePOS.module;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentData;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentDelegate;
import com.n4.framework.util.N4Config;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.action.service.N4ActiveReservationsAction;
import n4.applications.enforePOS.action.service.N4AssignmentsAction;
import n4.applications.enforePOS.action.service.N4PeopleAndEquipmentAction;
import n4.applications.enforePOS.action.service.N4ReservationHistoryAction;
import n4.applications.enforePOS.action.service.N4ReservationManagerAction;
import n4.applications.enforePOS.action.service.N4ServiceSettingsAction;
import n4.applications.enforePOS.action.service.N4ServicesAction;
import n4.applications.enforePOS.action.service.N4ShiftPlanningAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ServiceModule extends N4EnforePOSModule
{
    public static final String MODULE_MAIN_PREFIX = "n4.applications.enforePOS.modules.service";

    private static final String ICON_NAME = "reservation";
    /**
     * Combined with "module_" in the constructor to give the resource name "module_service".
     */
    private static final String RESOURCE_MODULE_NAME = "service";

    /**
     * Each of these seven identifiers has a matching branch in getWidgetForIdentifier, which also
     * recognises them when listWidgets returns none.
     */
    private static final String WIDGET_SERVICE_CANCELLATIONS = "service_cancellations";
    private static final String WIDGET_CANCELLATIONS_BY_SERVICE = "cancellations_by_service";
    private static final String WIDGET_CANCELLATION_REASONS = "cancellation_reasons";
    private static final String WIDGET_NO_SHOWS = "no_shows";
    private static final String WIDGET_NO_SHOWS_OVER_TIME = "no_shows_over_time";
    private static final String WIDGET_UPCOMING_RESERVATIONS = "upcoming_reservations";
    private static final String WIDGET_RESERVATIONS_BY_ORIGIN = "reservations_by_origin";

    public N4ServiceModule()
    {
        super(MODULE_MAIN_PREFIX, ICON_NAME, "module_" + RESOURCE_MODULE_NAME);

        // Three groups, in order: active reservations, manager and history; then services, people
        // and equipment, shift planning and assignments; then settings alone.
        initWorkflows(Arrays.<Iterable<N4WorkflowDeclaration>>asList(

            Arrays.asList(N4ActiveReservationsAction.ACTION_WORKFLOW_DEFAULT,
                    N4ReservationManagerAction.ACTION_WORKFLOW_DEFAULT,
                    N4ReservationHistoryAction.ACTION_WORKFLOW_DEFAULT),

            Arrays.asList(N4ServicesAction.ACTION_WORKFLOW_DEFAULT,
                    N4PeopleAndEquipmentAction.ACTION_WORKFLOW_DEFAULT,
                    N4ShiftPlanningAction.ACTION_WORKFLOW_DEFAULT,
                    N4AssignmentsAction.ACTION_WORKFLOW_DEFAULT),

            // settings
            Collections.singletonList(N4ServiceSettingsAction.ACTION_WORKFLOW_DEFAULT)

        ));

        // Must follow initWorkflows, so the menu reflects the workflows registered above.
        this.menu = this.createMenuFromWorkflows();
    }

    @Override
    public String[] listWidgets()
    {
        // With the pickup/delivery flag on, an empty array is returned, so this module offers no
        // widgets.
        if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS){
            return new String[] {
            };
        }
        else {
            return new String[] {
                WIDGET_SERVICE_CANCELLATIONS,
                WIDGET_CANCELLATIONS_BY_SERVICE,
                WIDGET_CANCELLATION_REASONS,
                WIDGET_NO_SHOWS,
                WIDGET_NO_SHOWS_OVER_TIME,
                WIDGET_UPCOMING_RESERVATIONS,
                WIDGET_RESERVATIONS_BY_ORIGIN
            };
        }
    }

    /**
     * As in the sales module, comparisons call equals on the constants. A null or unknown
     * identifier reaches the empty fallback without throwing.
     */
    public static Promise<WidgetBase, ?> getWidgetForIdentifier(String identifier)
    {
        if (WIDGET_SERVICE_CANCELLATIONS.equals(identifier))
        {
            return N4ServiceModuleWidgetHelper.getWidgetServiceCancellations();
        }
        else if (WIDGET_CANCELLATIONS_BY_SERVICE.equals(identifier))
        {
            return N4ServiceModuleWidgetHelper.getWidgetCancellationsByService();
        }
        else if (WIDGET_CANCELLATION_REASONS.equals(identifier))
        {
            return N4ServiceModuleWidgetHelper.getWidgetCancellationReasons();
        }
        else if (WIDGET_NO_SHOWS.equals(identifier))
        {
            return N4ServiceModuleWidgetHelper.getWidgetNoShows();
        }
        else if (WIDGET_NO_SHOWS_OVER_TIME.equals(identifier))
        {
            return N4ServiceModuleWidgetHelper.getWidgetNoShowsOverTime();
        }
        else if (WIDGET_UPCOMING_RESERVATIONS.equals(identifier))
        {
            return N4ServiceModuleWidgetHelper.getWidgetUpcomingReservations();
        }
        else if (WIDGET_RESERVATIONS_BY_ORIGIN.equals(identifier))
        {
            return N4ServiceModuleWidgetHelper.getWidgetReservationsByOrigin();
        }
        else
        {
            // Fallback: return an empty widget if no implementation exists
            final ValueComponent component = new ValueComponent();
            // Gives no value data (it returns null instead of a promise) and ignores activation.
            component.delegate = new ValueComponentDelegate()
            {
                @Override
                public Promise<ValueComponentData, ?> getValueData(ValueComponent component)
                {
                    // Return no data
                    return null;
                }

                @Override
                public void handleComponentActivation(ValueComponent component)
                {
                    //no op
                }
            };

            SingleComponentWidget widget = new SingleComponentWidget();
            widget.component= component;
            // The cast fixes the promise's value type to WidgetBase to match the declared return
            // type. The promise is already resolved when returned.
            return Promise.success((WidgetBase)widget);
        }

    }

}
