/*
 * Edits an individual entity reference (name, mobile phone, email and address) in a layer pushed
 * onto the top of the navigation. The action's setup pushes an EditController. The controller's
 * setup copies the name, phone and email from the edited value into working fields and builds a
 * Cancel/Done toolbar. Its getContent builds either a customer picker or a full-name field, plus
 * phone, email and address fields bound through the controller. Done writes the working copies
 * back into the edited value and resolves the action with it, while Cancel only pops the UI stack.
 */
package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.ui.businesscomponents.fields.N4CustomerInputField;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

/**
 * Edit an {@link IndividualEntityRef}.
 */
public class N4IndividualEntityRefEditor extends EditAction<IndividualEntityRef, EntityRef>
{
     /**
      * The value being edited. Done writes the working copies into this same object and resolves
      * the action with it. With customer selection enabled, it is reset to null and later replaced
      * by the picked entity.
      */
     private IndividualEntityRef                     m_value;
     /**
      * When true, every field is marked read-only and the customer picker is never shown, even if
      * customer selection is allowed.
      */
     private boolean                                 m_isReadonly;
     private boolean                                 m_allowCustomerSelection;
     /**
      * Optional customer passed to the picker as its default. When set, picking any other customer
      * resolves the action at once instead of filling the fields.
      */
     private PDORef<? extends ContactBase>           m_defaultCustomer;

     public N4IndividualEntityRefEditor()
     {
          preferredLayerWithDynamicHeight = true;
     }

     /**
      * @param readonly
      *                   whether the editor is read only
      */
     public void setIsReadonly(boolean readonly)
     {
          m_isReadonly = readonly;
     }

     /**
      * @return the isReadonly
      */
     public boolean getIsReadonly()
     {
          return m_isReadonly;
     }

     /**
      * @param value
      *                   set the value which should be edited
      */
     @Override
     public void setValue(IndividualEntityRef value)
     {
          m_value = value;
     }

     public void setAllowCustomerSelection(boolean allowCustomerSelection)
     {
          m_allowCustomerSelection = allowCustomerSelection;
     }

     public boolean getAllowCustomerSelection()
     {
          return m_allowCustomerSelection;
     }

     public void setDefaultCustomer(PDORef<? extends ContactBase> customer)
     {
          m_defaultCustomer = customer;
     }

     @Override
     public IndividualEntityRef getValue()
     {
          return m_value;
     }

     @Override
     public String getIdentifier()
     {
          // Uses the class name, so all instances of this editor share one identifier.
          return N4IndividualEntityRefEditor.class.getName();
     }

     @Override
     public Promise<ActionBase, ?> setup()
     {
          // The controller's setup reads the name of m_value without a null check, so setValue
          // must have been called with a value before this.
          getNavigation().getTopLayer().push(new EditController());
          // Resolves immediately; the edited result arrives later through resolveOk from the
          // controller.
          return Promise.when(this);
     }

     @Override
     public Promise<Void, ?> dispose()
     {
          // No resources are held, so disposing, suspending and resuming all complete at once.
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
          // Resolves with the action itself as its serialized state, and restore likewise returns
          // this instance unchanged.
          return Promise.when(this);
     }

     @Override
     public Promise<ActionBase, ?> restore(SerializedActionState serializedState)
     {
          return Promise.when(this);
     }

     @Override
     public String getOperationDescription()
     {
          return null;
     }

     /**
      * Content controller for the edit layer. It keeps working copies of the value's parts, so
      * edits do not reach the value until Done is triggered.
      */
     private class EditController extends ContentViewController
     {
          private static final long      serialVersionUID = 8257029397038488504L;
          
          /**
           * Working copies. After setup, name, phone and email are copies and are not null, while
           * the address is the value's own instance and may be null.
           */
          private Name          m_name;
          private Phone         m_phone;
          private Email         m_email;
          private Address       m_address;

          /**
           * Created by createToolbar. updateConfirmActionState enables it only when the working
           * full name is not empty.
           */
          private TextButtonAction  m_confirmAction;

          @SuppressWarnings("synthetic-access")
          @Override
          public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab currentTab)
          {
               InputSection inputSection = new InputSection();

               SimpleIdentitySection identitySection = new SimpleIdentitySection();
               // The customer picker replaces the name field only in editable mode with customer
               // selection allowed. Otherwise a free-text full-name field is shown.
               if(m_isReadonly == false && m_allowCustomerSelection)
               {                   
                    final N4CustomerInputField entityPickerField = new N4CustomerInputField(16388);
                    entityPickerField.label = I18N.translate("n4.applications.enforePOS.service.newreservationeditor.entitypicker.label");
                    entityPickerField.callToAction = I18N.translate("n4.applications.enforePOS.service.newreservationeditor.entitypicker.callToAction");
                    entityPickerField.displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
                    
                    // set default value if defined
                    entityPickerField.setDefaultCustomer(m_defaultCustomer);

                    // After the value is reset to null, m_value stays null until a customer is
                    // picked, so Done does nothing before a selection.
                    final N4IndividualEntityRefEditor action = (N4IndividualEntityRefEditor)getAction();

                    // set initalvalue to null, so that value change to prefilled value will result in valueChanged event
                    action.setValue(null);

                    // bind entityPicker value to action value
                    entityPickerField.binding = Bindings.bidiBindComputed(action, (ctx) -> {
                         // The picker reads the action's current value, which is null until a
                         // selection is made.
                         return action.getValue();
                    }, (ctx, newValue) -> {
                         // Only individual entity refs are accepted. Any other value makes the
                         // setter return false and changes nothing.
                         if (newValue instanceof IndividualEntityRef)
                         {
                              // Example: with default customer A, picking customer B gives a
                              // different ref, so the action resolves with B after a delay on the
                              // UI thread and the fields are never filled. Picking A itself, or
                              // any customer when no default is set, takes the else branch.
                              if (m_defaultCustomer != null && !m_defaultCustomer.getRef().equals(((IndividualEntityRef)newValue).getIndividualContact().getRef()))
                              {
                                   // if a default customer has been set, selection of a different customer must result in a direct confirm
                                   N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> {action.resolveOk(newValue); });
                              }
                              else
                              {
                                   // update input fields
                                   IndividualEntityRef entityRef = (IndividualEntityRef)newValue;

                                   // The picked reference becomes the edited value, so Done writes
                                   // the field edits into it.
                                   action.setValue(entityRef);
                                   // work on a copy of the name
                                   m_name = (Name)(entityRef.getName()).cloneObject();
                                   // Phone and email get the same null-safe copying as in setup,
                                   // so the bound fields always have a target. The address is
                                   // again shared, not copied.
                                   m_phone = entityRef.getPhone() != null ? (Phone) entityRef.getPhone().copyObject() : new Phone(null, PhoneType.MOBILE);
                                   m_email = entityRef.getEmail() != null ? (Email) entityRef.getEmail().copyObject() : new Email();
                                   m_address = entityRef.getAddress();
                                   
                                   // lock the picker once the fields are populated via entityPicker
                                   entityPickerField.setAccessLimitation(AccessLimitation.LOCKED);
                                   // The picked customer's name may be empty, which keeps Done
                                   // disabled. This relies on setup having already created
                                   // m_confirmAction.
                                   updateConfirmActionState();
                              }
                              // Both branches for an accepted entity ref return true, including
                              // the direct-confirm case.
                              return true;
                         }
                         return false;
                    });

                    identitySection.field = entityPickerField;
               }
               else
               {
                    final TextInputField nameField = new TextInputField();
                    nameField.label = I18N.translate("n4.ui.generic.editors.preconfigured.individualEntityRef.fullnameField.label");
                    nameField.binding = Bindings.bidiBindComputed(
                         this,
                         (ctx) -> {
                              // Reads the full name through the name.fullName path on the
                              // controller.
                              return (String)ctx.get("name" + "." + "fullName");
                         },
                         (ctx, newValue) -> {
                                   // After each write the Done state is re-evaluated, so clearing
                                   // the name disables Done right away.
                                   boolean ret = ctx.set("name" + "." + "fullName", newValue);
                                   updateConfirmActionState();
                         return ret;
                    });

                    if (m_isReadonly)
                    {
                         nameField.accessLimitation = AccessLimitation.READ_ONLY;
                    }

                    identitySection.field = nameField;
               }

               InputFieldSet inputFieldSet = new InputFieldSet();
               inputSection.addFieldSet(inputFieldSet);


               N4PhoneInputField phoneField = new N4PhoneInputField();
               phoneField.label = I18N.translate("n4.ui.generic.editors.preconfigured.individualEntityRef.mobilePhoneField.label");
               // Bound through the controller's phone.phoneNumber path. An empty number at Done
               // time never stores a blank phone.
               phoneField.binding = Bindings.bidiBind(this, "phone" + "." + "phoneNumber");
               inputFieldSet.addField(phoneField);
               if (m_isReadonly)
               {
                    phoneField.accessLimitation = AccessLimitation.READ_ONLY;
               }


               N4EmailInputField emailField = new N4EmailInputField();
               emailField.label = I18N.translate("n4.ui.generic.editors.preconfigured.individualEntityRef.emailField.label");
               emailField.binding = Bindings.bidiBind(this, "email" + "." + "address");
               inputFieldSet.addField(emailField);
               if (m_isReadonly)
               {
                    emailField.accessLimitation = AccessLimitation.READ_ONLY;
               }


               AddressInputField addressField = new AddressInputField();
               addressField.label = I18N.translate("n4.ui.generic.editors.preconfigured.individualEntityRef.addressField.label");
               // The address binding has no sub-path, so the address object is read and written as
               // a whole.
               addressField.binding = Bindings.bidiBind(this, "address");
               addressField.usage = UsageContext.PERSONAL;
               inputFieldSet.addField(addressField);
               if (m_isReadonly)
               {
                    addressField.accessLimitation = AccessLimitation.READ_ONLY;
               }


               LightDetailContent content = new LightDetailContent(Collections.singleton(inputSection));
               content.identitySection = identitySection;
               // Focus starts on the picker when it is shown, otherwise on the phone field.
               content.initialFocusComponent =
                                             m_isReadonly == false && m_allowCustomerSelection ? identitySection.field : phoneField;

               return content;
          }

          @Override
          public Promise<Void, ?> setup()
          {
               // work on a copy of the name
               m_name = (Name) m_value.getName().copyObject();

               // ensure that phone is not null
               m_phone = m_value.getPhone();
               // A missing phone becomes an empty mobile phone, so the phone binding and the Done
               // handler can read its number without null checks.
               if (m_phone != null)
                    m_phone = (Phone) m_phone.copyObject();
               else
                    m_phone = new Phone(null, PhoneType.MOBILE);

               // ensure that email is not null
               m_email = m_value.getEmail();
               // A missing email likewise becomes an empty Email.
               if (m_email != null)
                    m_email = (Email) m_email.copyObject();
               else
                    m_email = new Email();

               // The address is taken without a copy, unlike the other parts.
               m_address = m_value.getAddress();

               this.title = I18N.translate("n4.ui.generic.editors.preconfigured.individualEntityRef.title");
               // Must come after m_name is assigned, because createToolbar ends by calling
               // updateConfirmActionState, which reads the working full name.
               getFooterArea().addToolbar(createToolbar());

               return Promise.when(null);
          }

          private void updateConfirmActionState()
          {
               // Example: an empty full name disables Done, and any non-empty name enables it.
               // Requires createToolbar to have run, since m_confirmAction is created there.
               m_confirmAction.setEnabled(!StringHelper.isEmpty(m_name.getFullName()));
          }

          private Toolbar createToolbar()
          {
              TextButtonAction cancelAction = new TextButtonAction();
              cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
              cancelAction.onTriggered.add((act) -> {
                   // Cancel only closes the layer; the edited value and the action are left
                   // untouched.
                   getUIStack().pop(); 
              });

              m_confirmAction = new TextButtonAction();
              m_confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DONE");
              m_confirmAction.type = ActionType.PRIMARY;
              m_confirmAction.onTriggered.add((act) -> {

                   // With customer selection, the value stays null until a customer is picked, so
                   // Done has no effect until then.
                   if (m_value == null)
                   {
                        return;
                   }
                   // The full name is copied into the value's existing Name object rather than
                   // replacing it.
                   m_value.getName().setFullName(m_name.getFullName());
                   // Example: if the working number is empty and the value's phone had a number,
                   // the phone is removed. If the value had no phone, it stays absent. A non-empty
                   // number stores the working copy itself.
                   if (!StringHelper.isEmpty(m_phone.getPhoneNumber()))
                   {
                        m_value.setPhone(m_phone);
                   }
                   else if( (m_value.getPhone() != null ) && (m_value.getPhone().getPhoneNumber() != null  ) )
                   {
                        m_value.setPhone(null);
                   }  

                   // Email follows the same rule: a non-empty address stores the working copy, and
                   // an empty one clears an existing email that has an address.
                   if (!StringHelper.isEmpty(m_email.getAddress()))
                   {
                        m_value.setEmail(m_email);
                   }
                   else if( (m_value.getEmail() != null ) && (m_value.getEmail().getAddress() != null  ) )
                   {
                        m_value.setEmail(null);
                   } 

                   // The address is always written back, null included.
                   m_value.setAddress(m_address);

                   ((N4IndividualEntityRefEditor)getAction()).resolveOk(m_value);
              });
              // Sets the initial enabled state from the name copied in setup.
              updateConfirmActionState();

              TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();
              cancelActionComponent.actions = (new TextButtonAction[] { cancelAction });
              cancelActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

              TextButtonActionComponent confirmActionComponent = new TextButtonActionComponent();
              confirmActionComponent.actions = (new TextButtonAction[] { m_confirmAction });
              confirmActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

              // Cancel sits at the start and Done at the end, with a spacer between them.
              return new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(cancelActionComponent),
                                                                new ToolbarSpacer(),
                                                                new ToolbarComponentGroup(confirmActionComponent) });

          }
     }
}
