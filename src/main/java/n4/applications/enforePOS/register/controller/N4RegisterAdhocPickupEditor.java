/*
 * Opens a popup that edits the goods pickup stored on a line item and resolves the editor action
 * with SalesType.PICKUP once the entries validate. The action's setup pushes the view controller
 * with the pickup type, default pickup, register service and sales channel. The controller's setup
 * takes the line item's pickup, or else the default one, and copies its collector, contact, phone,
 * email, pager, time range and location into working fields. It also fetches the default debtor,
 * the collector's contact and any unloaded locations. getContent then builds location, time,
 * customer, send-option and pager sections from the pickup type and the channel's delivery advice,
 * binding the fields to the working state by property name. confirm checks that state and writes a
 * pickup built from it back into the line item, and a scanned barcode can fill the pager number
 * and confirm at once.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.ProfessionalIdentityDORef;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.metacompany.saleschannel.SalesChannelConfiguration;
import com.n4.framework.metacompany.saleschannel.ServiceLocationPickup;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.businesscomponents.fields.N4CustomerInputField;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationAndAreasSelectionField;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.printing.N4SendOrPrintDistributeOptions;
import com.n4.framework.ui.controller.printing.N4SendOrPrintOptionsSection;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.MongoID;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.editor.N4TimeSpanAnchorField;

/**
 * The value edited is the line item. The pickup type, default pickup, register service and channel
 * are kept only to hand to the view controller in setup, which later calls resolveOk on this
 * action.
 */
public class N4RegisterAdhocPickupEditor extends EditAction<LineItemCDO, SalesType>
{
    /**
     * Line item whose pickup is edited. setValue must run before setup, because setup passes it to
     * the view controller, which reads and changes its PDO.
     */
    private LineItemCDO m_value;
    private PickupType m_pickupType;
    private GoodsPickup m_defaultPickup;
    private CashRegisterService m_registerService;
    private InternalSalesChannel m_channel;

    public N4RegisterAdhocPickupEditor( PickupType pickupType, GoodsPickup defaultPickup, CashRegisterService registerService, InternalSalesChannel channel )
    {
        m_pickupType = pickupType;
        m_defaultPickup = defaultPickup;
        m_registerService = registerService;
        m_channel = channel;
        preferredLayerType = LayerType.POPUP;
        preferredLayerWithDynamicHeight = true;
        // Ad-hoc pickups show no time or customer fields, so they get the extra-small popup, and
        // every other type gets the small one.
        preferredLayerSize = PickupType.AD_HOC == pickupType ? LayerSize.XS : LayerSize.S;
    }

    @Override public void setValue( LineItemCDO value )
    {
        m_value = value;
    }
    
    @Override public LineItemCDO getValue()
    {
        return m_value;
    }

    @Override public String getIdentifier()
    {
        return N4RegisterAdhocPickupEditor.class.getName();
    }

    @Override public Promise<ActionBase, ?> setup()
    {
        // The promise resolves at once with this action and does not wait for the user. Completion
        // comes later, when the controller calls resolveOk.
        getNavigation().getTopLayer().push( new AdbhocPickViewController( m_pickupType, m_value, m_defaultPickup, m_registerService, m_channel ) );
        return Promise.when( this );
    }

    @Override public Promise<Void, ?> dispose()
    {
        // Nothing is held here to release. The scanner attachment belongs to the view controller
        // and is released in its own dispose.
        return Promise.when( null );
    }

    @Override public Promise<Void, ?> suspend()
    {
        return Promise.when( null );
    }

    @Override public Promise<ActionBase, ?> resume( ActionResult result )
    {
        return Promise.when( this );
    }

    @Override public Promise<SerializedActionState, ?> persist()
    {
        return Promise.when( this );
    }
    
    @Override public Promise<ActionBase, ?> restore( SerializedActionState state )
    {
        return Promise.when( this );
    }
    
    /**
     * Non ad-hoc pickups can always be edited. An ad-hoc pickup is editable only if there is
     * something to choose or send: other pickup locations, several areas of the loaded local location, or
     * a delivery advice that sends by email, SMS or pager. When the local location is not loaded,
     * its areas are not considered.
     */
    public boolean editPossible()
    {
        if( PickupType.AD_HOC != m_pickupType ) return true;
        // Any configured pickup at another location gives the user a location to choose.
        if( m_channel.getServiceLocationPickups().size() > 0 ) return true;

        // Example: no other pickup locations, a loaded local location with exactly one area, and a
        // delivery advice with none of the three send flags set leaves an ad-hoc pickup not
        // editable.
        if( m_channel.getLocation().getObject() != null && m_channel.getLocation().getObject().getAreas().size() > 1 ) return true;
        SalesChannelConfiguration config = m_channel.getPickupConfiguration();
        DocumentDistribution distribution = (config != null) ? config.getDeliveryAdvice() : null;
        if( distribution != null )
        {
            // Boolean.TRUE.equals treats a null flag as false.
            return Boolean.TRUE.equals( distribution.getSendAsEMail() ) || Boolean.TRUE.equals( distribution.getSendAsSMS() ) || Boolean.TRUE.equals( distribution.getSendByPager() );
        }
        return false;
    }

    /**
     * Builds a new pickup with a fresh object ID at the channel's own location. When that location
     * is loaded and has areas, its first area is chosen; otherwise the area stays unset.
     * Collector, contact and time range are left empty.
     */
    public GoodsPickup getEmptyAdhocPickup()
    {
        ServiceLocationAndArea serviceLocation = new ServiceLocationAndArea( m_channel.getLocation() );
        ServiceLocation location = m_channel.getLocation().getObject();
        if( location != null && location.getAreas().size() > 0 )
        {
            serviceLocation.setArea( (IDORef)location.getAreas().getFirstValue().getDOReference( false ) );
        }
        GoodsPickup pickup = new GoodsPickup();
        pickup.setPickupObjectID( MongoID.create() );
        pickup.setServiceLocation( serviceLocation );
        return pickup;
    }

    @Override public String getOperationDescription()
    {
        return null;
    }

    /**
     * Holds the working state of the edit. The UI fields refer to its properties by name through
     * Bindings ("serviceLocationAndAreas", "pickupTimeRange", "pickupEntity", "pagerNumber").
     * Nothing is written to the line item until confirm succeeds.
     */
    private static class AdbhocPickViewController extends ContentViewController implements N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler
    {
        private static final long serialVersionUID = 3824428157206546183L;

        /**
         * Customer chosen in the customer field of non ad-hoc pickups. confirm requires an
         * IndividualEntityRef whose name has a non-empty full name.
         */
        private EntityRef m_pickupEntity;
        /**
         * Working copy of the collector. confirm sets its phone, email, pager, name and contact
         * from the other fields and stores it as the pickup's collector.
         */
        private IndividualEntityRef m_defaultEntitRef;
        /**
         * Contact of the default debtor, loaded in setup. A customer pointing at this contact is
         * not stored as a separate pickup contact.
         */
        private ContactBase m_defaultContact;
        /**
         * Selection list for the send options. confirm keeps m_phone or m_email on the collector
         * only while that object is found in this list by indexOf.
         */
        private DataList<IdentifiableDataObject> m_preSelectedOptions;
        /**
         * Chosen location with its areas. confirm stores only the first area.
         */
        private ServiceLocationAndAreas m_serviceLocationAndAreas;
        private TimeSpan m_pickupTimeRange;
        private String m_pagerNumber;
        private Phone m_phone;
        private Email m_email;
        private PickupType m_pickupType;
        private LineItemCDO m_lineItem;
        private GoodsPickup m_defaultPickup;
        private CashRegisterService m_registerService;
        private InternalSalesChannel m_channel;
        
        /**
         * Non-null while attached to the register's scanner. The null check in
         * activateScanPagerBarcode keeps it from attaching a second time.
         */
        private N4RegisterBarcodeScannerHandler m_attachToBarcodeScanner;
        /**
         * When true, a scanned pager barcode confirms and resolves the editor without pressing the
         * checkmark.
         */
        private boolean m_confirmAfterScan;
        
        private AdbhocPickViewController( PickupType pickupType, LineItemCDO lineItem, GoodsPickup defaultPickup, CashRegisterService registerService, InternalSalesChannel channel )
        {
            m_pickupType = pickupType;
            m_lineItem = lineItem;
            m_defaultPickup = defaultPickup;
            m_registerService = registerService;
            m_channel = channel;
            // The title key depends on whether the pickup is ad-hoc.
            this.title = I18N.translate( PickupType.AD_HOC == m_pickupType ? "n4.applications.enforePOS.register.pickupEditor.adhoc.title" : "n4.applications.enforePOS.register.pickupEditor.title" );
            PlainPrimaryAction consumeAction = new PlainPrimaryAction();
            consumeAction.icon = "checkmark";
            consumeAction.isAddAction = true;
            consumeAction.onTriggered.add( triggered -> {
                // confirm runs under the async UI with the validating message. The action is
                // resolved with PICKUP only in the success handler, so a failed check does not
                // resolve it.
                this.asyncUI.execute( () -> confirm(), I18N.translate("n4.ui.generic.asyncui.default.message.validating") ).then( new N4UIControllerPromiseSuccessHandler<>( this, param->{
                    ((N4RegisterAdhocPickupEditor)getAction()).resolveOk( SalesType.PICKUP );
                    return null;
                }), Promise.emptyFailureHandler() );
            });
            ActionMenu actionMenu = new ActionMenu();
            actionMenu.primaryAction = consumeAction;
            this.actionMenu = actionMenu;
        }
        
        @Override public void barcodeDetected( BarcodeType barcodeType, String barcodeValue )
        {
            // Example: the value "98765" has length 5, so substring(2, 4) gives "76". Values of
            // three characters or fewer are ignored.
            int length = barcodeValue.length();
            if( 3 < length )
            {
                //Use the two characters before the last one as the pager number
                setPagerNumber( barcodeValue.substring( length - 3, length - 1 ) );
                if( m_confirmAfterScan )
                {
                    // This path calls confirm directly, without the async UI wrapper that the
                    // checkmark action uses.
                    confirm().then( param ->{
                        ((N4RegisterAdhocPickupEditor)getAction()).resolveOk( SalesType.PICKUP );
                        return null;
                    }, Promise.emptyFailureHandler() );
                }
            }
        }

        private void activateScanPagerBarcode()
        {
            final ActionBase action = this.getAction();
            Application app = action.getApplication();
            // Attaches only inside the point-of-sale application, only when not already attached,
            // and only when the register service has a scanner reference.
            if( app instanceof N4EnforePOSApplication && null == m_attachToBarcodeScanner && null != m_registerService.getBarcodeScanner() )
            {
                final N4EnforePOSApplication application = (N4EnforePOSApplication)app;
                AdbhocPickViewController controller = this;
                // The scanning service object may first have to be fetched, so the attachment is
                // made in the success handler. m_attachToBarcodeScanner stays null until that
                // handler has run.
                this.asyncUI.execute( () -> {
                    //Attach to the barcode scanner of the register service
                    return m_registerService.getBarcodeScanner().getOrFetchObject().then( new N4UIControllerPromiseSuccessHandler<>( controller, (BarcodeScanningService scanningService)->{
                        // Scanned values are routed to barcodeDetected.
                        m_attachToBarcodeScanner = application.attachToBarcodeScanner( action.getNavigation(), controller, this::barcodeDetected, scanningService );
                        return null;
                    }), Promise.emptyFailureHandler() );
                }, null );
            }
        }

        private void deactivateScanPagerBarcode()
        {
            // Detaches only after a successful attach. Clearing the field lets a later activate
            // attach again, for example when the location selection returns to the local location.
            if( null != m_attachToBarcodeScanner )
            {
                N4EnforePOSApplication application = (N4EnforePOSApplication)this.getAction().getApplication();
                application.detachFromBarcodeScanner( this, this );
                m_attachToBarcodeScanner = null;
            }
        }
        
        @Override public Promise<Void, ?> setup()
        {
            // The line item's own pickup takes precedence; the default pickup is used only when
            // none is set.
            GoodsPickup pickup = m_lineItem.getPdo().getPickup();
            if( null == pickup )
            {
                pickup = m_defaultPickup;
            }
            else
            {
                //Values of an existing pickup are pre-selected, those of the default pickup are not
                m_preSelectedOptions = new DataList<>();
            }

            // A non-null m_preSelectedOptions at this point marks an existing pickup. Only then
            // are the phone and email copied below added to the selection.
            if( pickup != null )
            {
                m_pickupTimeRange = pickup.getPickupTimeRange();
                if( pickup.getCollector() instanceof IndividualEntityRef )
                {
                    // Edits go to a clone of the collector. confirm later stores this object as
                    // the collector of a cloned pickup.
                    m_defaultEntitRef = (IndividualEntityRef)pickup.getCollector().cloneObject();
                    Phone pager = m_defaultEntitRef.getPager();
                    if( null != pager )
                    {
                        // Only the pager's number is kept; the pager object is rebuilt in confirm.
                        m_pagerNumber = pager.getPhoneNumber();
                    }
                    
                    Phone phone = m_defaultEntitRef.getPhone();
                    if( null != phone )
                    {
                        m_phone = (Phone)phone.cloneObject();
                        if( null != m_preSelectedOptions )
                        {
                            m_preSelectedOptions.push( m_phone );
                        }
                    }
                     
                    Email email = m_defaultEntitRef.getEmail();
                    if( null != email )
                    {
                        m_email = (Email)email.cloneObject();
                        if( null != m_preSelectedOptions )
                        {
                            m_preSelectedOptions.push( m_email );
                        }
                    }
                }
                // This assumes the collector is an IndividualEntityRef whenever a pickup contact
                // is set, otherwise m_defaultEntitRef is null and the calls below throw. The working
                // copy of the collector is updated here with the contact's reference, phone and email.
                if( null != pickup.getPickupContact() )
                {
                    //Initialize the pickup field
                    ContactRef contactRef = pickup.getPickupContact();
                    // The pickup contact becomes the customer field's value, carrying the
                    // contact's name.
                    m_pickupEntity = new IndividualEntityRef( contactRef.getName() );
                    DORef contact = contactRef.getContactObjRef();
                    if( contact instanceof ProfessionalIdentityDORef )
                    {
                        // A professional identity is reduced to its base reference, the individual
                        // contact behind it. Both the collector copy and the customer then point
                        // at that individual.
                        PDORef<IndividualContact> nChildContact = (PDORef) ((ProfessionalIdentityDORef)contact).getBaseReference();
                        m_defaultEntitRef.setIndividualContact( nChildContact );
                        ((IndividualEntityRef)m_pickupEntity).setIndividualContact( nChildContact );
                    }
                    else if( contact instanceof IndividualContactDORef )
                    {
                        m_defaultEntitRef.setIndividualContact( (IndividualContactDORef)contact );
                        ((IndividualEntityRef)m_pickupEntity).setIndividualContact( (IndividualContactDORef)contact );
                    }
                    Phone contactPhone = contactRef.getPhone();
                    if( null != contactPhone )
                    {
                        m_defaultEntitRef.setPhone( (Phone)contactPhone.cloneObject() );
                        // The collector copy always takes the contact's phone when one is set.
                        // m_phone keeps a collector phone found earlier and falls back to the
                        // contact's phone only when it has none. A phone taken from the contact is
                        // not added to the selection list.
                        if( null == m_phone )
                        {
                            m_phone = (Phone)contactPhone.cloneObject();
                        }
                    }
                    Email contactEmail = contactRef.getEmail();
                    if( null != contactEmail )
                    {
                        m_defaultEntitRef.setEmail( (Email)contactEmail.cloneObject() );
                        if( null == m_email )
                        {
                            // Same precedence as for the phone: a collector email copied earlier
                            // wins over the contact's email.
                            m_email = (Email)contactEmail.cloneObject();
                        }
                    }
                }
                if( null != pickup.getServiceLocation() )
                {
                    // Only one area is carried over, because a pickup stores a single area.
                    m_serviceLocationAndAreas = new ServiceLocationAndAreas( pickup.getServiceLocation().getLocation() );
                    if( null != pickup.getServiceLocation().getArea() )
                    {
                        m_serviceLocationAndAreas.getAreas().push( pickup.getServiceLocation().getArea() );
                    }
                }
            }
            // After these three checks, m_preSelectedOptions, m_phone and m_email are non-null.
            // getContent, confirm and setPickupEntity use them without null checks.
            if( null == m_preSelectedOptions )
            {
                //Initialize a non-null list
                m_preSelectedOptions = new DataList<>(); 
            }
            if( null == m_phone )
            {
                m_phone = new Phone();
            }
            if( null == m_email )
            {
                m_email = new Email();
            }

            //Fetch all missing locations in one operation
            N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
            // Queues every unloaded location: other pickup locations here and the channel's own
            // location below. getContent can then read their objects and areas after the single
            // fetch.
            m_channel.getServiceLocationPickups().forEach( (ServiceLocationPickup nPickup)->{
                if( null == nPickup.getServiceLocation().getObject() )
                {
                    fetchHelper.get( nPickup.getServiceLocation(), null ); //We do not need a callback
                }
            }); 
            if( null == m_channel.getLocation().getObject() )
            {
                fetchHelper.get( m_channel.getLocation(), null ); //We do not need a callback
            }

            // Waits in parallel for the default debtor reference, the collector's individual
            // contact (or null when there is none) and the batch location fetch. The callback
            // below uses the results at index 0 and 1.
            return Promise.all(  Arrays.asList(
                    UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor(), 
                    m_defaultEntitRef != null && m_defaultEntitRef.getIndividualContact() != null ? m_defaultEntitRef.getIndividualContact().getOrFetchObject() : Promise.when( null ),
                    fetchHelper.fetch() ) ).then( results->{
                        
                        // The default debtor reference still has to be resolved to its contact
                        // object before the defaults can be set.
                        return ((PDORef<IndividualContact>)results.get( 0 )).getOrFetchObject().then( (IndividualContact nContact)-> {

                            m_defaultContact = nContact;
                            boolean hasDefaultEntityRef = m_defaultEntitRef != null;
                            if( !hasDefaultEntityRef )
                            {
                                //Initialize the default entity ref based on nContact
                                m_defaultEntitRef = (IndividualEntityRef)ContactsHelper.getIndividualEntityRef( nContact, null, null, null, false );
                            }
                        
                            //Handle differences between Ad-Hoc and non Ad-Hoc
                            IndividualContact pickupEntityContactRef = (IndividualContact)results.get( 1 );
                            // Only non ad-hoc pickups with no pickup contact get a customer
                            // preset. A collector contact other than the default debtor becomes
                            // the customer; otherwise a named collector is copied. Example: a
                            // collector linked to the default debtor but carrying a typed-in name
                            // yields a clone of that collector.
                            if( PickupType.AD_HOC != m_pickupType && m_pickupEntity == null )
                            {
                                //Initialize only the pickup field (Ad-Hoc just has a pager);
                                if( pickupEntityContactRef != null && ! pickupEntityContactRef.getID().equals( m_defaultContact.getID() ) )
                                {
                                    m_pickupEntity = ContactsHelper.getEntityRefFromContactBase( pickupEntityContactRef, null, null, false );
                                }
                                else if( hasDefaultEntityRef && null != m_defaultEntitRef.getName() )
                                {
                                    m_pickupEntity = (IndividualEntityRef)m_defaultEntitRef.cloneObject();
                                }
                            }
                            return null;
                            
                    }, Promise.emptyFailureHandler() );
                    
                }, Promise.emptyAllAnyFailureHandler() );
            
        }
        
        @Override public Promise<Void, ?> dispose()
        {
            // Releases the scanner attachment, if any, when the view goes away.
            deactivateScanPagerBarcode();
            return Promise.when( null );
        }

        @Override public ContentViewContent getContent( ContentUICapabilities capabilities, ContentSwitcherTab parentTab )
        {
            DetailContent content = new DetailContent();
            
            //Ensure that the local location is first in the locations selection list
            DataList<ServiceLocationPickup> locationPickups = new DataList<ServiceLocationPickup>( m_channel.getServiceLocationPickups() );
            // The local location is inserted at index 0 of a copy, so the channel's own list is
            // not changed and the local location is always the first option.
            locationPickups.insertAt( 0, new ServiceLocationPickup( m_channel.getLocation() ) );

            if(m_serviceLocationAndAreas != null)
            {
            	// Drops a chosen location that is not on offer, so the selection falls back to the
            	// local location below. Example: a pickup stored at a location that is neither the
            	// local one nor any configured pickup location.
            	if(!locationPickups.stream().anyMatch( pickup->  CompareHelper.looseEqualsDOOrRef(pickup.getServiceLocation(), 
            			m_serviceLocationAndAreas.getLocation() )))
            	{
            		m_serviceLocationAndAreas = null;
            	}
            }
            if(m_serviceLocationAndAreas == null)
            {
                   //Initialize the m_serviceLocationAndAreas; even if not visible in the UI
                   m_serviceLocationAndAreas = new ServiceLocationAndAreas( m_channel.getLocation() );
                   // Reads the local location's object, which setup fetched if it was missing. Its
                   // first area, when there is one, becomes the chosen area.
                   ServiceArea firstArea = m_channel.getLocation().getObject().getAreas().getFirstValue();
                   if( firstArea != null )   
                   {
                       IDORef areaRef = (IDORef)firstArea.getDOReference( false );
                       firstArea.getDOReference( false );
                       m_serviceLocationAndAreas.getAreas().push( areaRef );
                   }
            }

            N4ServiceLocationAndAreasSelectionField locationAndAreaSelection = null;
            // Example: a local location with three areas and no other pickup locations still shows
            // the field, while one area and no others hides it.
            if( locationPickups.size() > 1 || (locationPickups.size() == 1 && locationPickups.get( 0 ).getServiceLocation().getObject().getAreas().size() > 1 ) )
            {
                /*
                 * Show a field to select location and/or area; with only the local location
                 * and at most a single area, just rely on m_serviceLocationAndAreas.  **/
                locationAndAreaSelection = new N4ServiceLocationAndAreasSelectionField( true, this.getAction() );
                locationAndAreaSelection.label = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.adhoc.location.field.label" );
                locationAndAreaSelection.prompt = null;
                locationAndAreaSelection.callToAction = null;
                // Two-way binding to serviceLocationAndAreas, so a choice in the field replaces
                // the value confirm reads.
                locationAndAreaSelection.binding = Bindings.bidiBind( this, "serviceLocationAndAreas" );
                // Options are the loaded location objects in list order, with the local location
                // first.
                locationAndAreaSelection.options = locationPickups.stream().map( pickup->pickup.getServiceLocation().getObject() ).collect( Collectors.toList() );
                //The initially selected value is already assigned when set up.  
                InputSection locationAndAreaSelectionSection = new InputSection();
                content.addSection( locationAndAreaSelectionSection );
                InputFieldSet locationAndAreaSelectionFieldSet = new InputFieldSet();
                locationAndAreaSelectionSection.addFieldSet( locationAndAreaSelectionFieldSet );
                locationAndAreaSelectionFieldSet.addField( locationAndAreaSelection );
            }
            
            // Non ad-hoc pickups add the time and customer fields. They join the location section
            // when one was added, which is then the first section; otherwise they get a new
            // section.
            if( PickupType.AD_HOC != m_pickupType )
            {
                InputSection customerSection;
                 if( null == locationAndAreaSelection )
                 {
                     customerSection = new InputSection();
                     content.addSection( customerSection );
                 }
                 else
                 {
                     customerSection = (InputSection)content.getSections().get( 0 );
                 }

                 // The time field is bound by name to pickupTimeRange on this controller.
                 N4TimeSpanAnchorField<AdbhocPickViewController> timeInputField = new N4TimeSpanAnchorField<>( "pickupTimeRange", this, this.getAction() );
                    timeInputField.label = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.timeField.label");
                    timeInputField.callToAction = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.timeField.callToAction" );
                    timeInputField.editorTitle = I18N.translate("n4.applications.enforePOS.register.pickupEditor.timeField.editor.title");
                    timeInputField.editorDateLabel = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.timeField.editor.date.label");
                    timeInputField.editorDateCallToAction = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.timeField.editor.date.callToAction");
                    timeInputField.editorDatePrompt = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.timeField.editor.date.prompt");
                    timeInputField.editorPeriodLabel = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.timeField.editor.period.label" );
                    timeInputField.editorPeriodCallToAction = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.timeField.editor.period.callToAction" );
                    timeInputField.editorPeriodPrompt = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.timeField.editor.period.prompt" );
                    AnchorFieldSet timeInputFieldSet = new AnchorFieldSet();
                    timeInputFieldSet.addField( timeInputField );
                    customerSection.addFieldSet( timeInputFieldSet );

                    InputFieldSet customerFieldSet = new InputFieldSet();
                    customerSection.addFieldSet( customerFieldSet );
                    N4CustomerInputField customerField = new N4CustomerInputField( 16388 );
                    customerField.label = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.customerField.label" );
                    customerField.callToAction = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.customerField.callToAction" );
                    customerField.prompt = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.customerField.prompt" );
                    customerField.displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
                    // Two-way binding to pickupEntity, so choosing a customer runs
                    // setPickupEntity, which overwrites phone and email and clears the selections.
                    customerField.binding = Bindings.bidiBind( this, "pickupEntity" );
                    customerFieldSet.addField( customerField );
            }
            
            //Depending on the available information show a section to send an email or send an SMS
            SalesChannelConfiguration config = m_channel.getPickupConfiguration();
            DocumentDistribution distribution = (config != null) ? config.getDeliveryAdvice() : null;
            boolean sendAsEMail = false;
            boolean sendAsSMS = false;
            boolean sendAsPager = false;
            if( distribution != null )
            {
                sendAsEMail = Boolean.TRUE.equals( distribution.getSendAsEMail() );
                sendAsSMS = Boolean.TRUE.equals( distribution.getSendAsSMS() );
                // The pager applies only to ad-hoc pickups, even when the delivery advice enables
                // it.
                sendAsPager = Boolean.TRUE.equals( distribution.getSendByPager() ) && PickupType.AD_HOC == m_pickupType;
            }
            if( sendAsEMail || sendAsSMS )
            {
                //Add options section for sending and option for send as SMS or option for sending as email
                EnumSet<N4SendOrPrintDistributeOptions> options = sendAsEMail && sendAsSMS ? EnumSet.of( N4SendOrPrintDistributeOptions.SMS, N4SendOrPrintDistributeOptions.EMAIL ) : EnumSet.of( sendAsEMail ? N4SendOrPrintDistributeOptions.EMAIL : N4SendOrPrintDistributeOptions.SMS );
                DataList<IdentifiableDataObject> preSelectedOptions = new DataList<>();
                preSelectedOptions.push( m_email );
                preSelectedOptions.push( m_phone );
                // m_email and m_phone are the objects the section offers, and m_preSelectedOptions
                // is passed as is. confirm checks the same two objects against that same list.
                content.addSection( new N4SendOrPrintOptionsSection( I18N.translate( "n4.applications.enforePOS.register.pickupEditor.adhoc.distributeSection.title" ), options, preSelectedOptions, m_preSelectedOptions, null ) );
            }
            
            if( sendAsPager )
            {
                //Add a section for a pager field
                InputSection pagerSection = new InputSection();
                content.addSection( pagerSection );
                InputFieldSet pagerSectionFieldSet = new InputFieldSet();
                pagerSection.addFieldSet( pagerSectionFieldSet );
                TextInputField pagerField = new TextInputField();
                pagerField.label = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.adhoc.pager.field.label" );
                pagerField.prompt = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.adhoc.pager.field.prompt" );
                pagerField.callToAction = I18N.translate( "n4.applications.enforePOS.register.pickupEditor.adhoc.pager.field.cta" );
                pagerField.binding = Bindings.bidiBind( this, "pagerNumber" );
                // Scanning needs both a scanner reference on the register service and a scanning
                // service from the factory.
                if( null != m_registerService.getBarcodeScanner() && null != N4Factory.getInstance().getBarcodeScanningService() )
                {
                    //Use the scanner when available
                    //Confirm right after a scan only when there are neither send options nor a location selection
                    m_confirmAfterScan = ! sendAsEMail && ! sendAsSMS && null == locationAndAreaSelection;
                    activateScanPagerBarcode();
                }
                pagerSectionFieldSet.addField( pagerField );
                if( null != locationAndAreaSelection )
                {
                    //When changing with location selection, pager can be locked/unlocked
                    final String initialLocationID = m_channel.getLocation().getID(); 
                    // Compares location IDs. The local location, or a cleared selection, unlocks
                    // the pager and reattaches the scanner. Any other location locks the field,
                    // clears the number and detaches, so a pager number is kept only for the local
                    // location.
                    locationAndAreaSelection.onSelectionChanged.add( (nSelectionField, nSelectedLocation, nCause)->{
                        if( null == nSelectedLocation || initialLocationID.equals( nSelectedLocation.getLocation().getID() ) )
                        {
                            pagerField.setAccessLimitation( AccessLimitation.NO );
                            activateScanPagerBarcode();
                        }
                        else
                        {
                            pagerField.setAccessLimitation( AccessLimitation.LOCKED );
                            setPagerNumber( null );
                            deactivateScanPagerBarcode();
                        }
                    });
                }
            }
            return content;
        }
        
        /**
         * Validates, then writes the result into the line item's PDO. Each failed check returns a
         * failed promise with a translated message before anything is changed. The pickup written
         * is a clone of the existing or default pickup, or a new one with a fresh ID.
         */
        private Promise<?, ?> confirm()
        {
            if( null == m_serviceLocationAndAreas )
            {
                return Promise.failure( new AsyncFailureInfo( I18N.translate( "n4.applications.enforePOS.register.pickupEditor.constraints.requiresLocation" ) ) );
            }
            if( PickupType.AD_HOC != m_pickupType )
            {
                // A customer without an individual entity ref, without a name, or with an empty
                // full name is rejected.
                if( ! ( m_pickupEntity instanceof IndividualEntityRef ) || ((IndividualEntityRef)m_pickupEntity).getName() == null || StringHelper.isEmpty( ((IndividualEntityRef)m_pickupEntity).getName().getFullName() ) )
                {
                    return Promise.failure( new AsyncFailureInfo( I18N.translate( "n4.applications.enforePOS.register.pickupEditor.constraints.requiresCustomer" ) ) );
                }
                if( null == m_pickupTimeRange )
                {
                    return Promise.failure( new AsyncFailureInfo( I18N.translate( "n4.applications.enforePOS.register.pickupEditor.constraints.requiresTime" ) ) );
                }
            }

            LineItem lineItemPDO = m_lineItem.getPdo();
            GoodsPickup pickup = lineItemPDO.getPickup();
            if( null == pickup )
            {
                pickup = m_defaultPickup;
            }
            if( null != pickup )
            {
                // Changes go to a clone, and the clone is set on the line item at the end.
                pickup = (GoodsPickup)pickup.cloneObject();
            }
            else
            {
                pickup = new GoodsPickup();
                pickup.setPickupObjectID( MongoID.create() );
            }
            
            // A phone reaches the collector only if m_phone is still in the selection list and has
            // a number, and it is stored as a new mobile phone. Example: a selected phone whose
            // number was cleared leaves the collector with no phone.
            if( ! ( -1 != m_preSelectedOptions.indexOf( m_phone ) && ! StringHelper.isEmpty( m_phone.getPhoneNumber() ) ) )
            {
                //Ensure not phone
                m_defaultEntitRef.setPhone( null );
            }
            else
            {
                //Assign phone
                m_defaultEntitRef.setPhone( new Phone( m_phone.getPhoneNumber(), PhoneType.MOBILE ) );
            }
            // The same rule applies to the email: it must be selected and have an address, and a
            // new Email is stored.
            if( ! ( -1 != m_preSelectedOptions.indexOf( m_email ) && ! StringHelper.isEmpty( m_email.getAddress() ) ) )
            {
                //Ensure not email
                m_defaultEntitRef.setEmail( null );
            }
            else
            {
                //Assign email
                m_defaultEntitRef.setEmail( new Email( m_email.getAddress() ) );
            }
            // An empty or null pager number removes any pager from the collector.
            if( ! StringHelper.isEmpty( m_pagerNumber ) )
            {
                m_defaultEntitRef.setPager( new Phone( m_pagerNumber, PhoneType.PAGER ) );
            }
            else
            {
                m_defaultEntitRef.setPager( null );
            }
            
            //Assign location
            ServiceLocationAndArea serviceLocationAndArea = new ServiceLocationAndArea( m_serviceLocationAndAreas.getLocation() );
            if( m_serviceLocationAndAreas.getAreas().size() > 0 )
            {
                serviceLocationAndArea.setArea( (IDORef)m_serviceLocationAndAreas.getAreas().get( 0 ) );
            }
            pickup.setServiceLocation( serviceLocationAndArea );

            if( PickupType.AD_HOC != m_pickupType )
            {
                IndividualEntityRef contactEntityRef = (IndividualEntityRef)m_pickupEntity;
                // A customer whose loaded contact is not the default debtor is stored as the
                // pickup contact. Otherwise no pickup contact is kept and only the customer's name
                // goes onto the collector.
                if( ! CompareHelper.looseEqualsDOOrRef( m_defaultContact, contactEntityRef.getIndividualContact() ) && contactEntityRef.getIndividualContact() != null && contactEntityRef.getIndividualContact().getObject() != null )
                {
                    //Not the default contact: assign it as 'pickup.contact'
                    pickup.setPickupContact( ContactsHelper.getContactRef( contactEntityRef.getIndividualContact().getObject(), null ) );
                }
                else
                {
                    //Default or no contact: no pickup contact is stored
                    pickup.setPickupContact( null );
                    //Assign the name to the collector
                    m_defaultEntitRef.setName( contactEntityRef.getName() );
                }
                // In both cases the collector's contact follows the customer's contact.
                m_defaultEntitRef.setIndividualContact( contactEntityRef.getIndividualContact() );
                //Assign time range
                pickup.setPickupTimeRange( m_pickupTimeRange );
            }
            // The collector is set for every pickup type, so ad-hoc pickups carry their pager,
            // phone and email through it.
            pickup.setCollector( m_defaultEntitRef );
            lineItemPDO.setPickup( pickup );
            return Promise.when( null );
        }
        
        /** Sets <code>m_pagerNumber</code><br>variable */
        public void setPagerNumber( String pagerNumber )
        {
            // The property name passed here is the name the pager field binds to.
            checkAndSetChangedValue( "pagerNumber", this.m_pagerNumber, pagerNumber, (String v)->{
                this.m_pagerNumber = v;
            });
        }
        
        /** Returns <code>m_pagerNumber</code><br>variable */
        public String getPagerNumber()
        {
            return m_pagerNumber;
        }

        /** Returns <code>m_pickupEntity</code><br>variable */
        public EntityRef getPickupEntity()
        {
            return m_pickupEntity;
        }

        /** Set method for <code>pickupEntity</code><br>variable<br>
         * @param pickupEntity Value to assign */
        public void setPickupEntity( EntityRef pickupEntity )
        {
            // A new customer overwrites the number and address in place on m_phone and m_email,
            // the same objects the send-options section holds. It also clears every selection, so
            // confirm drops both unless they are selected again. A null customer leaves phone,
            // email and selections unchanged.
            this.checkAndSetChangedValue( "pickupEntity", this.m_pickupEntity, pickupEntity, (nEntity)->{
                this.m_pickupEntity = nEntity;
                if( null != nEntity )
                {
                    //Take over phone and email of the new pickup entity
                    m_phone.setPhoneNumber( m_pickupEntity.getPhone() != null ? m_pickupEntity.getPhone().getPhoneNumber() : null );
                    m_email.setAddress( m_pickupEntity.getEmail() != null ? m_pickupEntity.getEmail().getAddress() : null );
                    //Remove pre-selection
                    m_preSelectedOptions.clear();
                }
            });
        }
    }
}
