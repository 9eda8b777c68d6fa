/*
 * Lets the user pick one OrderAddress from options built from the address sets of an individual
 * contact, its professional identity and an organization contact. The field acts as its own
 * delegate for converting options to values, matching, grouping, context menus, display templates,
 * and adding or removing options. The three contacts sit in a small observable holder, and a
 * computed binding rebuilds the option list whenever any of their address sets changes. Most of
 * the address logic is done by static helpers on N4AddressSelectionEditor and N4AddressHelper,
 * given the field's use type. The label, prompt and icon depend on whether the use type is
 * SHIPPING.
 */
package com.n4.framework.ui.customerprofile.address;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

public class N4AddressSelectionInputField  extends SingleSelectionInputField<OrderAddress, N4AddressCDO> 
                                                      implements SelectionInputFieldDelegate<SelectionInputField<OrderAddress, N4AddressCDO>, OrderAddress, N4AddressCDO>,
                                                      OptionSetModificationDelegate<SelectionInputField<OrderAddress, N4AddressCDO>, N4AddressCDO>,
                                                      ObjectValueDisplayDelegate<SingleSelectionInputField<OrderAddress, N4AddressCDO>, OrderAddress>
{ 
   /**
    * Observable holder for the three contacts, used as the source of the computed options binding.
    * Each setter passes a property name that matches the first segment of a dependency path read
    * in the binding.
    */
   private static final class N4AddressSelectionInputFieldContactCDO extends N4Object
   {   
      private static final long serialVersionUID = -8025697895804302194L;
      
      private IndividualContact m_individualContact;
      private OrganizationContact m_organizationContact;
      private ProfessionalIdentity m_professionalIdentity;
      
      public N4AddressSelectionInputFieldContactCDO()
      {
         
      }
      
      public void setIndividualContact(IndividualContact individualContact)
      {
         checkAndSetChangedValue("individualContact", this.m_individualContact, individualContact, (v) -> this.m_individualContact = v);
      }
      
      public IndividualContact getIndividualContact()
      {
         return this.m_individualContact;
      }

      public void setProfessionalIdentity(ProfessionalIdentity professionalIdentity)
      {
         checkAndSetChangedValue("professionalIdentity", this.m_professionalIdentity, professionalIdentity, (v) -> this.m_professionalIdentity = v);
      }
      
      public ProfessionalIdentity getProfessionalIdentity()
      {
         return this.m_professionalIdentity;
      }

      public void setOrganizationContact(OrganizationContact organizationContact)
      {
         checkAndSetChangedValue("organizationContact", this.m_organizationContact, organizationContact, (v) -> this.m_organizationContact = v);
      }
      
      public OrganizationContact getOrganizationContact()
      {
         return this.m_organizationContact;
      }
      
      @Override
      protected N4Object _createClone(int commandMode)
      {
         // Cloning is refused for every copy mode, so this holder is never copied through the
         // model's clone machinery.
         throw new IllegalCloneCopyCallException(this.getClass(), commandMode);
      } 
   }

   /**
    * Passed as context to the edit and remove helpers.
    */
   private ActionBase m_action;
   private AddressUseFor m_useFor;
   /**
    * Forwarded unchanged to the option computation, the edit action and the address editor.
    */
   private ContactBase m_mustMatchingEntity;
   private N4AddressSelectionInputFieldContactCDO m_contactCDO;
   /**
    * Both group titles are computed once from the use type in the constructor. Options are sorted
    * into one of these two groups.
    */
   private String m_groupTitle;
   private String m_groupTitleOthers;

   public N4AddressSelectionInputField(ActionBase action, IndividualContact individualContact, ProfessionalIdentity professionalIdentity, OrganizationContact organizationContact,
                             AddressUseFor useFor, ContactBase mustMatchingEntity)
   {
      super();

      // If no professional identity is given but both contacts are, it is looked up from that
      // pair. Otherwise the argument is used as is, which may be null.
      ProfessionalIdentity tmpProfessionalIdentity = (professionalIdentity == null) && (individualContact != null) && (organizationContact != null) ?
         ContactsHelper.getProfessionalIdentityForOrganizationContact(individualContact, organizationContact) :
         professionalIdentity;

      this.m_action = action;
      // The holder is filled before the binding is created, so the first computation of the
      // options already sees all three contacts.
      this.m_contactCDO = new N4AddressSelectionInputFieldContactCDO();      
      this.m_contactCDO.setIndividualContact(individualContact);
      this.m_contactCDO.setProfessionalIdentity(tmpProfessionalIdentity);
      this.m_contactCDO.setOrganizationContact(organizationContact);
      
      this.m_useFor = useFor;
      this.m_mustMatchingEntity = mustMatchingEntity;
      this.m_groupTitle = N4AddressSelectionEditor.getGroupTitle(this.m_useFor);
      this.m_groupTitleOthers = N4AddressSelectionEditor.getGroupTitleOthers(this.m_useFor);
      
      // The context.get calls only record dependencies, and their results are ignored. A change to
      // any of the three addressSet paths triggers a fresh call to getOptions.
      this.options = Bindings.bindComputed(this.m_contactCDO, (context) -> {
         //Dependencies
         context.get("individualContact.addressSet");
         context.get("professionalIdentity.addressSet");
         context.get("organizationContact.addressSet");
         
         return N4AddressSelectionEditor.getOptions(this.m_contactCDO.getIndividualContact(), this.m_contactCDO.getProfessionalIdentity(), 
                                                    this.m_contactCDO.getOrganizationContact(), this.m_useFor,
                                                    this.m_mustMatchingEntity);
      });
      // The field registers itself as every delegate, so all the overrides below are called by the
      // base SingleSelectionInputField.
      this.delegate = this;
      this.optionSetModificationDelegate = this;
      this.displayMode = ObjectValueDisplayMode.DOUBLE_LINE_NO_IMAGE;
      this.displayModeDelegate = this;
      // m_useFor must not be null, because switching on a null enum throws NullPointerException.
      // SHIPPING gets the delivery-address texts and icon. Every other use type gets the
      // invoice-address ones.
      switch(this.m_useFor)
      {
         case SHIPPING:
         {
            this.label = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.deliveryAddressComponent.label");
            this.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.deliveryAddressComponent.callToAction");
            this.prompt = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.deliveryAddressComponent.prompt");
            this.labelIcon = "deliveryaddress";
            break;
         }
         default:
         {
            this.label = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.invoiceAddressComponent.label");
            this.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.invoiceAddressComponent.callToAction");
            this.prompt = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.invoiceAddressComponent.prompt");
            this.labelIcon = "invoiceaddress";
            break;
         }
      }
   }
   
   public void setSelectedValue(OrderAddress val)
   {
      // A null argument is ignored, so this method cannot clear the selection. handleRemoveOption
      // clears it through the binding directly.
      if(val != null)
      {
         this.binding.setValue(val);
      }
   }

   public OrderAddress getSelectedValue()
   {
      return this.binding.getValue();
   }

   @Override
   public Promise<OrderAddress, ?> convertToValue(SelectionInputField<OrderAddress, N4AddressCDO> inputField, N4AddressCDO option)
   {
      // Conversion is asynchronous. The field gets its value when the returned Promise resolves.
      return N4AddressSelectionEditor.convertToValue(option, this.m_useFor);
   }

   @Override
   public boolean doesOptionMatchValue(SelectionInputField<OrderAddress, N4AddressCDO> inputField, N4AddressCDO option, OrderAddress value)
   {
      // Used by the base field to find which option corresponds to the current value.
      return N4AddressCDO.isSameAddress(option, value);      
   }
   
   @Override
   public String getGroupValueForItem(SelectionInputField<OrderAddress, N4AddressCDO> inputField, N4AddressCDO option)
   {
      // Options marked as used for others go into the "others" group, and all remaining options go
      // into the main group. This grouping is applied because shouldPerformCustomGrouping returns
      // true.
      if(option.isMarkedAsUsedForOthers()) {
         return this.m_groupTitleOthers;
      }
      else {
         return this.m_groupTitle;
      }
   }

   @Override
   public String getGroupLabel(SelectionInputField<OrderAddress, N4AddressCDO> inputField, Object value)
   {
      // The group value is one of the two title strings from getGroupValueForItem, so the label is
      // that title.
      return value.toString();
   }
   
   @Override
   public ActionItem[] getContextMenu(SelectionInputField<OrderAddress, N4AddressCDO> inputField, N4AddressCDO option)
   {
      List<ActionItem> actionItems = new ArrayList<>();

      // The menu holds only an edit action. When the edit completes and the edited option matches
      // the current selection, the selection is replaced with a new OrderAddress built from the
      // option, so the field shows the edited data.
      actionItems.add(N4AddressHelper.createEditAction(this.m_action, option, this.m_useFor, this.m_mustMatchingEntity,
                                                       () -> {
                                                             OrderAddress selectedAddress = this.getSelectedValue();
                                                             if(selectedAddress != null && N4AddressCDO.isSameAddress(option, selectedAddress)) {
                                                                this.setSelectedValue(option.createOrderAddress());
                                                             };
                                                       })
      );
      
      // The list is copied into an array sized to its current length, which is one entry here.
      ActionItem ArrayActionItems[] = new ActionItem[actionItems.size()];
      actionItems.toArray(ArrayActionItems);
      
      return ArrayActionItems;
   }
   
   @Override
  public TemplateConfig<OrderAddress> getTemplateConfigForObject(SingleSelectionInputField<OrderAddress, N4AddressCDO> inputField, OrderAddress obj)
   {
      DoubleLineTemplateValue doubleLineTemplateValue = new DoubleLineTemplateValue();
      // The primary line stays unset if there is no value or the value has no snapshot. The
      // secondary line is always the field's label, for example the delivery-address label for
      // SHIPPING.
      if(obj != null)
      {
         Address address = obj.getSnapshot();
         if(address != null)
         {
            doubleLineTemplateValue.setPrimaryInfo(address.getFullAddress());
         }
      }
      doubleLineTemplateValue.setSecondaryInfo(this.label);
      return new TemplateConfig<OrderAddress>(doubleLineTemplateValue);        
   }   

   @Override
   public AddItemAction getAddOptionAction(SelectionInputField<OrderAddress, N4AddressCDO> inputField)
   {
      // The add action depends only on the use type, not on the current options.
      return N4AddressSelectionEditor.getAddOptionAction(this.m_useFor);
   }
   
   @Override
   public boolean canRemoveOption(SelectionInputField<OrderAddress, N4AddressCDO> inputField, N4AddressCDO option)
   {
      // Options shared with others cannot be removed from this field.
      return !option.isMarkedAsUsedForOthers();
   }
      
   @Override
   public ValueEditor<?, N4AddressCDO> getEditorForAddOption(SelectionInputField<OrderAddress, N4AddressCDO> inputField, AddItemOption option)
   {
      //Create addressCDO
      Address newAddress = new Address();
      // The new address starts with no usage context and with the field's use type as its only use
      // type. It is bound to the same contacts the options come from.
      newAddress.setUsage(null);
      newAddress.setUseTypes(new DataEnumSet<AddressUseFor>(this.m_useFor));
      N4AddressCDO addressCDO = new N4AddressCDO(this.m_contactCDO.getIndividualContact(), this.m_contactCDO.getProfessionalIdentity(), this.m_contactCDO.getOrganizationContact(), newAddress);

      return new N4AddressEditor(addressCDO, this.m_useFor, this.m_mustMatchingEntity, true);      
   }

   @Override
   public Promise<Void, ?> handleAddOption(SelectionInputField<OrderAddress, N4AddressCDO> inputField, N4AddressCDO option)
   {
      // Resolves at once with nothing further to do.
      return Promise.when(null);      
   }

   @Override
   public Promise<Void, ?> handleRemoveOption(SelectionInputField<OrderAddress, N4AddressCDO> inputField, N4AddressCDO option)
   {
      // Removal goes through a helper that handles the shared case. If the removed option was the
      // selected one, the callback clears the selection through the binding, because
      // setSelectedValue ignores null.
      return N4AddressHelper.removeAddressWithSharedQuestion(this.m_action, option, this.m_useFor,
                                                             () -> {
                                                                   OrderAddress selectedAddress = this.getSelectedValue();
                                                                   if(selectedAddress != null && N4AddressCDO.isSameAddress(option, selectedAddress)) {
                                                                      this.binding.setValue(null);
                                                                   };
                                                             });
   }
   
   @Override
   public boolean shouldPerformCustomGrouping(SelectionInputField<OrderAddress, N4AddressCDO> inputField)
   {
      // Turns on grouping by getGroupValueForItem and getGroupLabel.
      return true;
   }
}
