/*
 * Builds a one-section form for editing a single contact detail (address, email, phone or web
 * address) and keeps a three-line header in step with the edits. The constructor fixes the detail
 * type once, and getContent, canConfirm and updateHeader each switch on that type and cast the
 * edited object to match. setup must run before edits can reach the header: it creates the header
 * value, fills it, and registers the controller as a change listener on the edited object. Each
 * property change then marks a batch updater whose callback is updateHeader. confirm or cancel
 * hands the edited object or null to the completion handler, which is dropped once its promise
 * succeeds.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.templates.TripleLineHeaderTemplateValue;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;
import java.util.function.Function;

/**
 * Custom edit view controller for contact detail objects.
 *
 */
public class N4CustomerDetailsEditViewController extends EditViewController
{
   private static final long serialVersionUID = 4170572110579530043L;

   /**
    * Initialize the new controller.
    *
    *
    * @param ido                IDO to edit
    * @param completionHandler  Handler that will be called when editing is finished
    */
   N4CustomerDetailsEditViewController(IdentifiableDataObject ido,
                                       Function<IdentifiableDataObject, Promise<Void, ?>> completionHandler)
   {
      m_completionHandler = completionHandler;
      // The form binds to the object returned by N4Object.cloneObject, not to the passed ido, so
      // every field edit lands on m_ido, and that is the object confirm passes to the completion
      // handler.
      m_ido = N4Object.cloneObject(ido);
      // The type is derived from the passed ido and never recomputed; the casts in every switch
      // below rely on m_ido matching it, e.g. EMAIL requires m_ido to be an Email.
      m_type = ContactDetail.toContactDetailType(ido);

      title = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.title");
      // Passing updateHeader as the callback lets onChanged only mark the header as stale instead
      // of rebuilding it on every property change.
      m_headerUpdater = new N4BatchUpdater(this, this::updateHeader);
   }

   /**
    * Fields are added in a fixed order, type-specific fields first and the label field last, so a
    * PHONE detail shows the phone number, then the read-only phone type, then the label. All of
    * them go into the one field set wrapped by a single section.
    */
   @Override
   public EditViewContent getContent(ContentUICapabilities capabilities)
   {
      InputFieldSet fieldSet = new InputFieldSet();
      InputSection section = new InputSection(Collections.singleton(fieldSet));

      switch (m_type)
      {
         case ADDRESS:
            updateFromAddress((Address)m_ido, fieldSet, this);
            break;
         case EMAIL:
            updateFromEmail((Email)m_ido, fieldSet);
            break;
         case PHONE:
            updateFromPhone((Phone)m_ido, fieldSet);
            break;
         case WEBADDRESS:
            updateFromWebAddress((WebAddress)m_ido, fieldSet);
         default:
            break;
      }

      // The label field is shared by every type and edits the "description" property, which
      // updateHeader shows as the secondary header line.
      TextInputField labelField = new TextInputField();
      labelField.label = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.labelField.label");
      labelField.callToAction = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.labelField.callToAction");
      labelField.binding = Bindings.bidiBind(m_ido, "description");
      fieldSet.addField(labelField);

      return new LightFormContent(Collections.singleton(section));
   }

   /**
    * Confirmation needs the main value of the detail to be non-empty per StringHelper.isEmpty; an
    * Email whose address is still empty keeps the form unconfirmable, while the label is not
    * checked. Any type outside the four cases can never be confirmed.
    */
   @Override
   public boolean canConfirm()
   {
      switch (m_type)
      {
         case ADDRESS:
            return !StringHelper.isEmpty(((Address)m_ido).getFullAddress());
         case EMAIL:
            return !StringHelper.isEmpty(((Email)m_ido).getAddress());
         case PHONE:
            return !StringHelper.isEmpty(((Phone)m_ido).getPhoneNumber());
         case WEBADDRESS:
            return !StringHelper.isEmpty(((WebAddress)m_ido).getUrl());
         default:
            return false;
      }
   }

   /**
    * Passes the edited object to the completion handler; after that promise succeeds the handler
    * is cleared, so a later confirm or cancel no longer calls it. Without a handler, Promise.when
    * with the edited object is returned instead.
    */
   @Override
   public Promise<Object, ?> confirm()
   {
      // The raw Promise cast lets the handler's Promise<Void, ?> be returned as Promise<Object,
      // ?>. Only the success branch clears the handler, so after a failed promise the handler is
      // still set and is called again on the next confirm or cancel.
      if (m_completionHandler != null)
         return ((Promise)m_completionHandler.apply(m_ido)).then((Promise.SuccessHandler<Void>)v -> { m_completionHandler = null; return null; }, Promise.emptyFailureHandler());

      return Promise.when(m_ido);
   }

   /**
    * Same flow as confirm, but null is handed to the completion handler instead of the edited
    * object.
    */
   @Override
   public Promise<Object, ?> cancel()
   {
      if (m_completionHandler != null)
         return ((Promise)m_completionHandler.apply(null)).then((Promise.SuccessHandler<Void>)v -> { m_completionHandler = null; return null; }, Promise.emptyFailureHandler());

      return Promise.when((Object)null);
   }

   /**
    * Order matters: m_headerValue must exist before updateHeader runs, because updateHeader calls
    * its getters. The listener is added last, so change events only start arriving once the header
    * is installed.
    */
   @Override
   public Promise<Void, ?> setup()
   {
      m_headerValue = new TripleLineHeaderTemplateValue();
      updateHeader();

      Header<TripleLineHeaderTemplateValue> header = new Header<>();
      // updateHeader already installs a header when any value differed from the fresh header
      // value; this explicit install makes sure a header is set either way.
      header.value = Bindings.bindConstant(m_headerValue);
      getHeaderArea().setHeader(header);

      // Starts observation on the edited object and registers this controller, so onChanged
      // receives its events until dispose removes the listener.
      m_ido.observe(true);
      m_ido.addChangeListener(this);

      return Promise.when(null);
   }

   @Override
   public Promise<Void, ?> dispose()
   {
      m_ido.removeChangeListener(this);
      return Promise.when(null);
   }

   /**
    * Only property changes mark the header stale; every other event kind is ignored.
    */
   @Override
   public void onChanged(Event event)
   {
      if (event instanceof PropertyChangeEvent)
         m_headerUpdater.setNeedsUpdate();
   }

   /**
    * Recomputes the three header lines from the edited object and writes into m_headerValue only
    * the values that differ. For an Email with a null address and description "Work", the primary
    * line becomes the translated add-contact-detail text, the secondary line "Work", and the icon
    * "email". An unknown type leaves both texts null, so both fallbacks apply together with the
    * "questionmark" icon.
    */
   private void updateHeader()
   {
      String newIconId = null;
      String newPrimaryInfo = null;
      String newSecondaryInfo = null;
      boolean changed = false;

      // We create a header depending on the edited type of contact detail
      switch (m_type)
      {
         case ADDRESS:
            newPrimaryInfo = ((Address)m_ido).getFullAddress();
            newSecondaryInfo = ((Address)m_ido).getDescription();
            newIconId = "identityplaceholderaddress";
            break;
         case EMAIL:
            newPrimaryInfo = ((Email)m_ido).getAddress();
            newSecondaryInfo = ((Email)m_ido).getDescription();
            newIconId = "email";
            break;
         case PHONE:
            newPrimaryInfo = ((Phone)m_ido).getPhoneNumber();
            newSecondaryInfo = ((Phone)m_ido).getDescription();
            newIconId = "phone";
            break;
         case WEBADDRESS:
            newPrimaryInfo = ((WebAddress)m_ido).getUrl();
            newSecondaryInfo = ((WebAddress)m_ido).getDescription();
            newIconId = "identityplaceholderwebaddress";
            break;
         default:
            newIconId = "questionmark";
            break;
      }

      // Only null is replaced by the fallback text; an empty string is shown as it is.
      if (newPrimaryInfo == null)
         newPrimaryInfo = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.header.addContactDetail.text");

      if (newSecondaryInfo == null)
         newSecondaryInfo = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.header.noLabel.text");

      // And update the header value
      if (!StringHelper.equals(m_headerValue.getPrimaryInfo(), newPrimaryInfo))
      {
         m_headerValue.setPrimaryInfo(newPrimaryInfo);
         changed = true;
      }

      if (!StringHelper.equals(m_headerValue.getSecondaryInfo(), newSecondaryInfo))
      {
         m_headerValue.setSecondaryInfo(newSecondaryInfo);
         changed = true;
      }

      if (!StringHelper.equals(m_headerValue.getIconIdentifier(), newIconId))
      {
         m_headerValue.setIconIdentifier(newIconId);
         changed = true;
      }

      // Force header refresh
      if (changed)
      {
         // A new Header with a fresh constant binding over the same m_headerValue is installed.
         // When none of the three values changed this step is skipped, so edits that leave the
         // header text unchanged do not replace the header.
         Header<TripleLineHeaderTemplateValue> header = new Header<>();
         header.value = Bindings.bindConstant(m_headerValue);
         getHeaderArea().setHeader(header);
      }
   }

   /**
    * Adds the address editor and a read-only address type field, both working on the given address
    * object.
    */
   private static void updateFromAddress(Address address, InputFieldSet inputFieldSet, UIController controller)
   {
      AddressInputField field = new AddressInputField();
      field.label = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.addressField.label");
      field.callToAction = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.addressField.callToAction");
      // The getter always returns the same address instance, and the setter copies the ten fields
      // of the entered value into that instance instead of replacing it. This way m_ido keeps its
      // identity, and its description and addressType stay as they were.
      field.binding = Bindings.bidiBindComputed(controller, (context) -> address, (context, value) -> {
         if (value != null)
         {
            address.setAdditionalInformation(value.getAdditionalInformation());
            address.setCareOfLine(value.getCareOfLine());
            address.setCity(value.getCity());
            address.setCountry(value.getCountry());
            address.setFullAddress(value.getFullAddress());
            address.setGeoLocation(value.getGeoLocation());
            address.setPostalCode(value.getPostalCode());
            address.setState(value.getState());
            address.setStreet(value.getStreet());
            address.setStreetNumber(value.getStreetNumber());
         }
         else
         {
            // A null value clears each of the same ten fields, leaving description and addressType
            // untouched.
            address.setAdditionalInformation(null);
            address.setCareOfLine(null);
            address.setCity(null);
            address.setCountry(null);
            address.setFullAddress(null);
            address.setGeoLocation(null);
            address.setPostalCode(null);
            address.setState(null);
            address.setStreet(null);
            address.setStreetNumber(null);
         }
         return true;
      });
      inputFieldSet.addField(field);

      ElementInputField typeField = new ElementInputField<>();
      typeField.label = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.typeField.label");
      typeField.binding = Bindings.bidiBind(address, "addressType");
      // The type is shown but cannot be edited in this form; the same read-only pattern is used
      // for every detail type.
      typeField.accessLimitation = AccessLimitation.READ_ONLY;
      inputFieldSet.addField(typeField);
   }

   /**
    * Follows the same pattern as the address case but with plain property bindings: the email
    * field edits "address" and the read-only type field shows "emailType".
    */
   private static void updateFromEmail(Email email, InputFieldSet inputFieldSet)
   {
      N4EmailInputField emailField = new N4EmailInputField();
      emailField.label = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.emailField.label");
      emailField.callToAction = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.emailField.callToAction");
      emailField.binding = Bindings.bidiBind(email, "address");
      inputFieldSet.addField(emailField);

      ElementInputField typeField = new ElementInputField<>();
      typeField.label = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.typeField.label");
      typeField.binding = Bindings.bidiBind(email, "emailType");
      typeField.accessLimitation = AccessLimitation.READ_ONLY;
      inputFieldSet.addField(typeField);
   }

   private static void updateFromPhone(Phone phone, InputFieldSet inputFieldSet)
   {
      N4PhoneInputField phoneField = new N4PhoneInputField();
      phoneField.label = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.phoneField.label");
      phoneField.callToAction = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.phoneField.callToAction");
      phoneField.binding = Bindings.bidiBind(phone, "phoneNumber");
      inputFieldSet.addField(phoneField);

      ElementInputField typeField = new ElementInputField<>();
      typeField.label = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.typeField.label");
      typeField.binding = Bindings.bidiBind(phone, "phoneType");
      typeField.accessLimitation = AccessLimitation.READ_ONLY;
      inputFieldSet.addField(typeField);
   }

   /**
    * The URL is edited with a plain text field, and the read-only type field is bound to a
    * property named "addressType", just as for addresses.
    */
   private static void updateFromWebAddress(WebAddress webAddress, InputFieldSet inputFieldSet)
   {
      TextInputField urlField = new TextInputField();
      urlField.label = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.onlineField.label");
      urlField.callToAction = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.onlineField.callToAction");
      urlField.binding = Bindings.bidiBind(webAddress, "url");
      inputFieldSet.addField(urlField);

      ElementInputField typeField = new ElementInputField<>();
      typeField.label = I18N.translate("n4.applications.enforePOS.customer.contactDetailsEditor.typeField.label");
      typeField.binding = Bindings.bidiBind(webAddress, "addressType");
      typeField.accessLimitation = AccessLimitation.READ_ONLY;
      inputFieldSet.addField(typeField);
   }

   /**
    * The edited object, cast in every switch according to m_type; it is observed from setup
    * onwards.
    */
   private IdentifiableDataObject m_ido;
   private ContactDetail.ContactDetailType m_type;
   /**
    * Cleared after the first successful confirm or cancel; while it is null, both methods return a
    * Promise.when result without calling any handler.
    */
   private Function<IdentifiableDataObject, Promise<Void, ?>> m_completionHandler;
   private N4BatchUpdater m_headerUpdater;
   /**
    * Created in setup and reused for the controller's lifetime; updateHeader mutates it in place,
    * so calling updateHeader before setup would hit a null field.
    */
   private TripleLineHeaderTemplateValue m_headerValue;
}
