/*
 * One step of the onboarding guided flow: it lists the given devices and lets the user pick one to
 * import register settings from. The shared onboarding data object is bound to the selection
 * through its importDevice property. Picking a device copies its cash register type, sales types
 * and default currency into that object. Before that, setup and resume snapshot the object's
 * current register type, sales types, currency and service areas, so clearing the choice can put
 * them back. Choosing or confirming a selection also refreshes the flow's actions and moves to the
 * next step.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.model.common.Currency;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.List;

class N4OnboardingImportStep extends GuidedFlowStepController implements N4OnboardingAbstractStep, SectionSelectionDelegate< Device2, Device2 > {
    
    private static final long serialVersionUID = 8415363677986001723L;

    /**
     * One template config shared by every device option; getTemplateConfigForOption returns it for
     * all rows.
     */
    private static final TemplateConfig< Device2 > TEMPLATE_CONFIG_DEVICE = new TemplateConfig<>("SalesRegisterDeviceOnboardingImportSelection");
    
    private Currency m_originalDefaultCurrency;
    private CashRegisterType m_originalRegisterType;
    /**
     * These two lists are created once and refilled by saveOriginals through replaceValues. The
     * baseline is overwritten in place rather than replaced by a new list.
     */
    private DataList< SalesType > m_originalRegisterSalesTypes = new DataList<>();
    private DataList< ServiceArea > m_originalServiceAreas = new DataList<>();
    
    private List< Device2 > m_deviceList;
    private N4OnboardingPOSCDO m_cdo;

    public N4OnboardingImportStep( final List< Device2 > deviceList, final N4OnboardingPOSCDO cdo )
    {
        m_deviceList = deviceList;
        m_cdo = cdo;
        this.info = new GuidedFlowStepInfo( I18N.translate( "n4.applications.enforePOS.onboarding.controller.import.step.info" ) );
    }

    @Override
    public Promise< Void, ? > setup()
    {
        // Takes the baseline before any device can be applied, so a later deselection restores the
        // values the step started with.
        saveOriginals();
        return Promise.when( ( Void ) null );
    }
    
    @Override
    public Promise< Void, ? > resume()
    {
        // Snapshots again on return to this step. Edits made in later steps then become the values
        // that a cleared selection restores.
        saveOriginals();
        return super.resume();
    }
    
    @Override
    public GuidedFlowContent getContent( final ContentUICapabilities uiCapabilities )
    {
        final SectionSingleSelection< Device2, Device2 > selection = new SectionSingleSelection<>();

        final SelectionDisplayModeList selectionDisplayModeList = new SelectionDisplayModeList();
        selectionDisplayModeList.noOptionsText = I18N.translate( "n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.deviceSelection.empty" );

        selection.title = I18N.translate( "n4.applications.enforePOS.onboarding.controller.import.step.device.selection.title" );
        selection.intro = new StructuredText( I18N.translate( "n4.applications.enforePOS.onboarding.controller.import.step.device.selection.intro" ) );
        selection.displayMode =  selectionDisplayModeList;
        // Deselection is allowed. applyDevice2 treats a null device by restoring the saved
        // originals.
        selection.deselectionEnabled = true;
        selection.delegate = this;
        selection.options = this.m_deviceList;
        selection.binding = Bindings.bidiBind( this.m_cdo, "importDevice" );

        // Changing the selection applies the device and advances at once, with no separate confirm
        // needed.
        selection.onSelectionChanged.add( new EventDelegateHandler2< SectionSingleSelection< Device2, Device2 >, Device2, UIEventCause >()
        {
            @Override
            public void onEvent( final SectionSingleSelection< Device2, Device2 > sender, final Device2 selectedDeviceElement, final UIEventCause cause )
            {
                // Only user-driven changes count. Changes with any other cause neither alter the
                // data object nor advance the flow.
                if( cause == UIEventCause.USER_INTERACTION )
                {
                    // The device is applied before actions are invalidated and the flow advances,
                    // so both see the updated data object.
                    applyDevice2( selectedDeviceElement );
                    getGuidedFlowController().invalidateActions();
                    getGuidedFlowController().nextStep();
                }
            }
            
        } );
        
        // Confirming re-validates the actions and advances but does not call applyDevice2. It
        // relies on the values already applied when the selection changed.
        selection.onSelectionConfirmed.add( new EventDelegateHandler1< SectionSingleSelection< Device2, Device2 >, Device2 >() {
            @Override
            public void onEvent( final SectionSingleSelection< Device2, Device2 > sender, final Device2 selectedDeviceElement )
            {
                getGuidedFlowController().invalidateActions();
                getGuidedFlowController().nextStep();
            }
        } );

        final SelectionSection championsSection = new SelectionSection();
        championsSection.addSelection( selection );

        final DetailContent content = new DetailContent();
        content.addSection( championsSection );

        return content;
    }

    @Override
    public TemplateConfig< Device2 > getTemplateConfigForOption( final SectionSelection< Device2, Device2 > sender, final Device2 option )
    {
        return TEMPLATE_CONFIG_DEVICE;
    }

    /**
     * Options and values are the same Device2 objects, so the chosen option is the stored value.
     */
    @Override
    public Promise< Device2, ? > convertToValue( final SectionSelection< Device2, Device2 > sender, final Device2 option )
    {
        return Promise.when( option );
    }
    
    /**
     * Copies the fields that applyDevice2 may overwrite, plus the service areas, which the null
     * branch also restores.
     */
    private void saveOriginals()
    {
        this.m_originalRegisterType = this.m_cdo.getRegisterType();
        this.m_originalRegisterSalesTypes.replaceValues( this.m_cdo.getRegisterSalesTypes(), true );
        this.m_originalDefaultCurrency = this.m_cdo.getDefaultCurrency();
        this.m_originalServiceAreas.replaceValues( this.m_cdo.getServiceAreas(), true );
    }
    
    private void applyDevice2( final Device2 device2 )
    {
        // A cleared selection restores all four saved fields from the last snapshot.
        if( device2 == null )
        {
            this.m_cdo.setRegisterType( this.m_originalRegisterType );
            this.m_cdo.getRegisterSalesTypes().replaceValues( this.m_originalRegisterSalesTypes, false );
            this.m_cdo.setDefaultCurrency( this.m_originalDefaultCurrency );
            this.m_cdo.getServiceAreas().replaceValues( this.m_originalServiceAreas, false );
        }
        else
        {
            // Takes a CashRegisterService found among the device's services. A device without one
            // leaves the data object untouched.
            final CashRegisterService cashRegisterService = ( CashRegisterService ) device2.getServices().stream().filter( service -> service instanceof CashRegisterService ).findAny().orElse( null );
            if( cashRegisterService != null )
            {
                this.m_cdo.setRegisterType( cashRegisterService.getCashRegisterType() );

                final DataList< SalesType > types = new DataList<>( cashRegisterService.getSalesTypes() );
                // A register with no sales types falls back to OTC alone. For example, an empty
                // list becomes [OTC]; a list of two types is copied as-is.
                if( types.size() == 0 )
                {
                    types.push( SalesType.OTC );
                }

                this.m_cdo.getRegisterSalesTypes().replaceValues( types , false );

                this.m_cdo.setDefaultCurrency( cashRegisterService.getDefaultCurrency() );

                cashRegisterService.getServiceLocations();

            }
        }

    }
    
    /**
     * The step never blocks advancing, so the user can go on with no device selected.
     */
    @Override
    public boolean nextEnabled()
    {
        return true;
    }
}
