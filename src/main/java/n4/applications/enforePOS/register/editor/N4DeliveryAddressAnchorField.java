/*
 * Lets the user pick or create a delivery address for a customer and writes the result into a
 * property of a given object as an OrderAddress. Tapping the field opens a selection editor when
 * the customer or any of its professional identities holds an address, and otherwise opens an
 * editor for a new shipping address. Either editor's confirmed address is rewritten as a personal
 * shipping address if needed. It is added to the customer's address set by a command unless a
 * matching address is already there. It is then wrapped with the customer by JobsHelper and stored
 * at the selector path. The field's display is a template built from the customer and the bound
 * address's snapshot.
 */
package n4.applications.enforePOS.register.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.ui.customerprofile.N4CustomerAddressEditor;
import com.n4.framework.ui.customerprofile.N4CustomerAddressEditorCDO;
import com.n4.framework.ui.customerprofile.N4CustomerDeliveryAddressSelectionEditor;
import com.n4.framework.ui.customerprofile.N4ExtendedAddressCDO;
import com.n4.framework.ui.templates.contacts.AddressTemplateValue;
import com.n4.framework.ui.templates.model.common.AddressTemplateConvertAPI;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;

public class N4DeliveryAddressAnchorField extends TemplateAnchorField<OrderAddress> {


    /**
     * Path into m_objectValue; the binding in the constructor and the write in updateValue both
     * use it, so reads and writes hit the same property.
     */
    private String m_selector;
    private N4Object m_objectValue; 
    /**
     * Public and non-final; onDeliveryAddressAction opens no editor while it is null.
     */
    public IndividualContact customer;
    /**
     * Provides the asyncUI executor for the add-address command and the navigation that presents
     * both editors.
     */
    private ActionBase m_action;
    
    
    public N4DeliveryAddressAnchorField(String selector, N4Object objectValue, IndividualContact customer, ActionBase action) {
    	m_selector = selector; 
    	m_objectValue = objectValue; 
    	this.customer = customer; 
    	m_action = action; 
        label = I18N.translate("n4.applications.enforePOS.register.deliveryAddressField.label");
        callToAction = I18N.translate("n4.applications.enforePOS.register.deliveryAddressField.callToAction");
        callToActionIcon = "plus";
        actionType = AnchorFieldAction.INFO_POPOVER;
    	// The tapped value is ignored; the editors read the current value from the binding when
    	// they open.
    	actionHandler = (v) -> onDeliveryAddressAction();
        templateConfigProvider = (address) -> 
        {
        	return provideTemplateConfig(address);
        };
        // The two-way binding supplies the value shown and passed to the editors, while
        // updateValue writes new values through PathSelector.
        binding = Bindings.bidiBind(objectValue, selector);
    }
    
    public TemplateConfig<OrderAddress> provideTemplateConfig(OrderAddress address) 
    {
    	// Only the customer and the address snapshot feed the template; the two null arguments are
    	// passed unset.
    	AddressTemplateValue value = AddressTemplateConvertAPI.convertToTemplateValue(this.customer, null, null, address.getSnapshot());
    	return new TemplateConfig<>(value);
    }
    
    
    /**
     * Returns true if the customer's own set or any professional identity's set holds an address;
     * for example, no own addresses but one identity with two addresses gives true and leads to
     * the selection editor.
     */
    private boolean isAddressAvailable() {
        if (this.customer.getAddressSet().size() > 0) {
            return true;
        }

        for (ProfessionalIdentity identity : this.customer.getProfessionalIdentitySet()) {
            if (identity.getAddressSet().size() > 0) {
                return true;
            }
        }

        return false;
    }

    private void onDeliveryAddressAction() {
        if (customer == null)
            return;
        
        if (isAddressAvailable())
            presentDeliverySelectionEditor();
        else
            presentCreateDeliveryAddressEditor();
    }

    private void handleEditorResult(Address address) {

    	// Rewrites the address unless it is a personal address whose only use type is shipping.
    	if ( address.getUseTypes().size() != 1 || ! address.getUseTypes().has(AddressUseFor.SHIPPING) || address.getUsage() != UsageContext.PERSONAL )
    	{
    		// The changes are applied to the result of copyObject rather than to the address
    		// passed in, and companionRef is cleared on it.
    		address = (Address)address.copyObject();
    		address.setPropertyValue("companionRef", null);
    		address.setUsage( UsageContext.PERSONAL );
    		address.getUseTypes().clear();
    		address.getUseTypes().add( AddressUseFor.SHIPPING );

    	}

    	// On a match, the passed-in address (not the stored match) is handed on directly and no
    	// command runs.
    	if (ContactDetail.findMatchingAddress(customer.getAddressSet(), address) != null) {
            handleResult(address);
            return;
        }

        // create new address if no matching address was found
        Address address1 = address;
        // The field is updated only after the add command's promise succeeds; a failure is
        // absorbed by the empty failure handler, leaving the field value unchanged.
        m_action.asyncUI.execute(() -> {
            address1.setUsage(UsageContext.PERSONAL);

            DataList<Address> addressList = new DataList<>();
            addressList.push(address1);

            // The command takes a list of positioned batches; here it is one batch holding one
            // address placed at the end of the set.
            PositionedItems<Address> positionedAddressList = new PositionedItems<>(addressList, new NewPosition(PositionType.AT_END));
            DataList<PositionedItems<Address>> positionedAddressListList = new DataList<>();
            positionedAddressListList.push(positionedAddressList);

            return CommandExecutor.executeCommand(customer.getAddAddressesToSetCommand(positionedAddressListList, null, null)).then(commandResult -> {
                     handleResult(address1);

                     return null;
                }, Promise.emptyFailureHandler()
            );
        }, null);
    }

    private void handleResult(Address address) {
        // The OrderAddress built from the address and the customer replaces the bound value.
        updateValue(JobsHelper.createWithAddress(address, customer, null));
    }

    private void presentDeliverySelectionEditor() {

    	// The currently bound OrderAddress is passed to the selection editor as its current value.
    	N4CustomerDeliveryAddressSelectionEditor editor = new N4CustomerDeliveryAddressSelectionEditor(
    		    this.customer, null, this.binding.getValue() );
        
        m_action.getNavigation().presentValueEditor(editor).then(result -> {

            // A canceled editor leaves the field unchanged; a confirmed one goes through the same
            // normalization as a newly created address.
            if (!result.wasCanceled) {
                handleEditorResult(result.value.getAddress());
            }

            return null;

        }, Promise.emptyFailureHandler());
    }

    private void presentCreateDeliveryAddressEditor() {
        
    	// Stays null when nothing is bound, so the editor starts empty; otherwise the stored
    	// address reference is resolved against the customer to prefill it.
    	Address address = null;
    	OrderAddress  orderAddress = binding.getValue();
    	if ( orderAddress != null && orderAddress.getAddress() != null  )
    	{
    		address = orderAddress.getAddress().resolveReference(this.customer);
    	}
    	
        N4CustomerAddressEditorCDO cdo = new N4CustomerAddressEditorCDO(this.customer, null,  address, AddressUseFor.SHIPPING);

        N4CustomerAddressEditor<N4ExtendedAddressCDO> addressEditor = new N4CustomerAddressEditor<>(cdo, null, null);
        addressEditor.delegate = new EditorDelegate<ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO>, N4ExtendedAddressCDO>() {
            @Override
            public boolean canConfirm(ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> complexValueEditor) {
                Address address = complexValueEditor.getValue().getStreetAddress();

                // Confirm is enabled only once the street address exists and its full address text
                // is not empty.
                return address != null && !StringHelper.isEmpty(address.getFullAddress());
            }

            @Override
            public Promise<N4ExtendedAddressCDO, ?> confirm(ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> complexValueEditor) {
                N4CustomerAddressEditorCDO cdo = complexValueEditor.getValue();
                String professionalIdentityRecordRef = null;
                
                // With an organization contact chosen, the ID of the customer's professional
                // identity for it is attached to the result; without one, or if no identity is
                // found, the reference stays null.
                if (cdo.getOrganizationContact() != null)
                {
                    ProfessionalIdentity professionalIdentity = ContactsHelper.getProfessionalIdentityForOrganizationContact(N4DeliveryAddressAnchorField.this.customer, cdo.getOrganizationContact().getID(), true);

                    if (professionalIdentity != null)
                        professionalIdentityRecordRef = professionalIdentity.getID();
                }
                	
                // The address built from the editor input, the customer and the optional identity
                // reference make up the editor's result, returned as a resolved promise.
                N4ExtendedAddressCDO extendedAddressCDO = new N4ExtendedAddressCDO(cdo.createNewAddress(), N4DeliveryAddressAnchorField.this.customer, professionalIdentityRecordRef);

                return Promise.when(extendedAddressCDO);
            }

            @Override
            public Promise<Void, ?> cancel(ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> complexValueEditor) {
                return Promise.when(null);
            }
        };

        m_action.getNavigation().presentValueEditor(addressEditor).then(result -> {
            if (!result.wasCanceled)
                handleEditorResult(result.value.getAddress());

            return null;
        }, Promise.emptyFailureHandler());
    }
    
    private void updateValue( OrderAddress address ) 
    {
    	PathSelector.set( m_objectValue, m_selector, address );
    }
        
    
}
