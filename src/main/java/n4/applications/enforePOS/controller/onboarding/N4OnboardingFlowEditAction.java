/*
 * An edit action whose editor is the onboarding guided flow. setup builds a flow controller from
 * the use case and device reference given at construction, passes it the selected sales channel,
 * and pushes it onto the top navigation layer. When the flow completes, the action ends with
 * resolveCancel or resolveOk. resolveOk receives the sales channel of the chosen device's cash
 * register service, or null if no device came back. The other lifecycle methods resolve at once
 * and keep no state, so persist has nothing that restore could rebuild.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.ui.device.DeviceHelper;

public class N4OnboardingFlowEditAction extends EditAction< CashRegisterService, SalesChannel > {
    
    /**
     * Set by setValue and returned by getValue. setup never reads it, so the flow does not start
     * from this value.
     */
    private CashRegisterService m_value;
    private N4OnboardingGuidedFlowController.UseCase m_useCase;
    private PDORef< Device2 > m_deviceRef;
    private InternalSalesChannel m_selectedSalesChannel;

    public N4OnboardingFlowEditAction( final N4OnboardingGuidedFlowController.UseCase useCase, final PDORef< Device2 > deviceRef, final InternalSalesChannel selectedChannel ) {
        m_useCase = useCase;
        m_deviceRef = deviceRef;
        m_selectedSalesChannel = selectedChannel;
    }
    
    @Override
    public void setValue( final CashRegisterService value )
    {
        m_value = value;
    }

    @Override
    public CashRegisterService getValue()
    {
        return m_value;
    }

    @Override
    public Promise< ActionBase, ? > setup()
    {
        final N4OnboardingGuidedFlowController controller = new N4OnboardingGuidedFlowController( m_useCase, m_deviceRef );
        controller.setSelectedSalesChannel( m_selectedSalesChannel );
        // Runs once the pushed flow finishes; until then the action stays open.
        controller.setCompletionHandler( ( val ) -> {
            if( val.wasCanceled ) {
                resolveCancel();
            } else {
                // A non-null device is mapped to its cash register service, then to that service's
                // sales channel, then to the referenced object, cast to SalesChannel. A completed
                // flow with a null value resolves Ok with null instead.
                resolveOk( val.value != null ? ( ( SalesChannel ) DeviceHelper.getCashRegisterService( val.value ).getSalesChannel().getObject() ) : null );
            }
        } );
        getNavigation().getTopLayer().push( controller );
        // Resolves with the action itself straight away. The edit result arrives later through the
        // completion handler above.
        return Promise.when( this );
    }
    
    @Override
    public Promise< Void, ? > dispose()
    {
        return Promise.when( ( Void ) null );
    }

    @Override
    public Promise< Void, ? > suspend()
    {
        return Promise.when( ( Void ) null ); 
    }

    @Override
    public Promise< ActionBase, ? > resume( final ActionResult result )
    {
        return Promise.when( this );
    }

    @Override
    public Promise< SerializedActionState, ? > persist()
    {
        // No serialized state is produced. restore below therefore returns the action unchanged
        // and ignores its argument.
        return Promise.when( ( SerializedActionState ) null ); 
    }

    @Override
    public Promise< ActionBase, ? > restore( final SerializedActionState state )
    {
        return Promise.when( this );
    }

    @Override
    public String getIdentifier()
    {
        return null;
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }
    
}
