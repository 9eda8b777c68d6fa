/*
 * Runs a multi-step guided flow that creates a new contact detail or qualifies an existing one,
 * then hands the result to a completion callback. The outer controller holds the shared state: the
 * contact object, its detail type, the usage context and an optional primary value. Each nested
 * step reaches that state by casting getGuidedFlowController() back to this class. Without a given
 * object, a type step creates the object, a purpose step sets its subtype, and an edit step binds
 * input fields to it; with a given object the type step is left out. Selection and property
 * changes mark the header dirty through a batch updater, and getActionsForStep sets the navigation
 * buttons from each step's position and its nextEnabled answer.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail.ContactDetailType;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.WebAddressType;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.TripleLineHeaderTemplateValue;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeIcons;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Steps keep no copy of the contact object and read it from this controller each time, which
 * matters because the type step replaces it with a new instance.
 */
public class N4CustomerDetailsGuidedFlowController extends StaticGuidedFlowController {

	/**
	 * Base for all steps: supplies the translated step label, a setup that resolves at once, and
	 * the nextEnabled query used by getActionsForStep.
	 */
	private abstract static class AbstractStep extends GuidedFlowStepController {

		private static final long serialVersionUID = -4427004775160496150L;

		AbstractStep ( String labelKey) {
			info = new GuidedFlowStepInfo(I18N.translate(labelKey));
		}

		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}

		/**
		 * Tells whether this step's primary action may be pressed; getActionsForStep casts every
		 * step to this type, so each entry of m_steps must extend it.
		 */
		abstract boolean nextEnabled ();
	}

	/**
	 * Last step: shows input fields bound directly to the controller's contact object, so edits
	 * change that object in place, and that object is what handleCompleteFlow passes on.
	 */
	private static class EditStep extends AbstractStep {

		private static final long serialVersionUID = -4491833742526186907L;

		/**
		 * Kept from getContent so resume can swap its field set; resume relies on getContent
		 * having run first.
		 */
		private InputSection m_inputSection;

		EditStep () {
			super("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.label");
		}

		private static void updateFromAddress ( Address address, 
												InputFieldSet fieldSet,
												UIController controller ) {

			// Registers the localized name of the address type chosen in the purpose step as the
			// default for description.
			address.setDefaultFor("description", address.getAddressType().getLocalizedString());

			// fullAddress
			AddressInputField addressField = new AddressInputField();
			addressField.label = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.addressField.label");
			addressField.callToAction = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.addressField.callToAction");
			// The read side always returns the same Address. The write side copies the editor's
			// result into it field by field instead of replacing it, so m_ido, the type and
			// description bindings and the header all keep referring to one object. The lambda
			// returns true whatever it received.
			addressField.binding = Bindings.bidiBindComputed(
					controller, 
					(ReadContext ctx) -> address, 
					(WriteContext context, Address newAddress) -> {
						// A null result clears the same ten fields, leaving type, usage and
						// description as they were.
						if ( newAddress != null ) {
							address.setAdditionalInformation(newAddress.getAdditionalInformation());
							address.setCareOfLine(newAddress.getCareOfLine());
							address.setCity(newAddress.getCity());
							address.setCountry(newAddress.getCountry());
							address.setFullAddress(newAddress.getFullAddress());
							address.setGeoLocation(newAddress.getGeoLocation());
							address.setPostalCode(newAddress.getPostalCode());
							address.setState(newAddress.getState());
							address.setStreet(newAddress.getStreet());
							address.setStreetNumber(newAddress.getStreetNumber());
						} else {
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
			fieldSet.addField(addressField);

			// type
			ElementInputField<AddressType> typeField = new ElementInputField<>();
			typeField.label = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.typeField.label");
			typeField.binding = Bindings.bidiBind(address, "addressType");
			// Read-only because the type was fixed in the purpose step; changing it means going
			// back to that step.
			typeField.accessLimitation = AccessLimitation.READ_ONLY;
			fieldSet.addField(typeField);
		}

		/**
		 * Email variant: seeds the description default from the email type, binds the text field
		 * straight to the Email's address property and shows the type read-only.
		 */
		private static void updateFromEmail ( Email email, InputFieldSet fieldSet ) {

			email.setDefaultFor("description", email.getEmailType().getLocalizedString());

			// address
			N4EmailInputField addressField = new N4EmailInputField();
			addressField.label = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.emailField.label");
			addressField.callToAction = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.emailField.callToAction");
			addressField.binding = Bindings.bidiBind(email, "address");
			fieldSet.addField(addressField);

			// type
			ElementInputField<EmailType> typeField = new ElementInputField<>();
			typeField.label = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.typeField.label");
			typeField.binding = Bindings.bidiBind(email, "emailType");
			typeField.accessLimitation = AccessLimitation.READ_ONLY;
			fieldSet.addField(typeField);
		}

		/**
		 * Phone variant: seeds the description default from the phone type, binds the number field
		 * to phoneNumber and shows phoneType read-only.
		 */
		private static void updateFromPhone ( Phone phone, InputFieldSet fieldSet ) {

			phone.setDefaultFor("description", phone.getPhoneType().getLocalizedString());

			// phoneNumber
			N4PhoneInputField phoneField = new N4PhoneInputField();
			phoneField.label = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.phoneField.label");
			phoneField.callToAction = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.phoneField.callToAction");
			phoneField.binding = Bindings.bidiBind(phone, "phoneNumber");
			fieldSet.addField(phoneField);

			// type
			ElementInputField<PhoneType> typeField = new ElementInputField<>();
			typeField.label = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.typeField.label");
			typeField.binding = Bindings.bidiBind(phone, "phoneType");
			typeField.accessLimitation = AccessLimitation.READ_ONLY;
			fieldSet.addField(typeField);
		}

		/**
		 * Web address variant; the type property of WebAddress is named addressType, the same name
		 * as on Address.
		 */
		private static void updateFromWebAddress ( WebAddress address, InputFieldSet fieldSet ) {

			address.setDefaultFor("description", address.getAddressType().getLocalizedString());

			// url
			TextInputField urlField = new TextInputField();
			urlField.label = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.onlineField.label");
			urlField.callToAction = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.onlineField.callToAction");
			urlField.binding = Bindings.bidiBind(address, "url");
			fieldSet.addField(urlField);

			// type
			ElementInputField<WebAddressType> typeField = new ElementInputField<>();
			typeField.label = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.typeField.label");
			typeField.binding = Bindings.bidiBind(address, "addressType");
			typeField.accessLimitation = AccessLimitation.READ_ONLY;
			fieldSet.addField(typeField);
		}

		/**
		 * Builds a fresh section holding one field set each time content is requested, and keeps
		 * the section for resume.
		 */
		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			InputFieldSet fieldSet = new InputFieldSet();
			m_inputSection = new InputSection(Collections.singleton(fieldSet));
			updateFields(fieldSet);
			return new LightDetailContent(Collections.singleton(m_inputSection));
		}

		/**
		 * Starts observing the contact object and registers this step as change listener, so edits
		 * in any bound field reach onChanged and refresh the header.
		 */
		@Override
		public Promise<Void, ?> setup() {
			N4CustomerDetailsGuidedFlowController controller = (N4CustomerDetailsGuidedFlowController) getGuidedFlowController();
			controller.m_ido.observe(true);
			controller.m_ido.addChangeListener(this);
			return Promise.when(null);
		}

		/**
		 * Rebuilds the fields on every return to this step, because an earlier step may have
		 * replaced m_ido or changed its type, and the old fields would still be bound to the
		 * previous object. Index 0 is removed because getContent and resume each leave exactly one
		 * field set in the section.
		 */
		@Override
		public Promise<Void, ?> resume() {
			m_inputSection.removeFieldSet(0);
			InputFieldSet fieldSet = new InputFieldSet();
			m_inputSection.addFieldSet(fieldSet);
			updateFields(fieldSet);
			N4CustomerDetailsGuidedFlowController controller = (N4CustomerDetailsGuidedFlowController) getGuidedFlowController();
			// Registers again the listener that suspend removed when the user left the step.
			controller.m_ido.observe(true);
			controller.m_ido.addChangeListener(this);
			return Promise.when(null);
		}

		/**
		 * Stops listening while the step is not shown, so property changes no longer mark the
		 * header dirty from here.
		 */
		@Override
		public Promise<Void, ?> suspend() {
			N4CustomerDetailsGuidedFlowController controller = (N4CustomerDetailsGuidedFlowController) getGuidedFlowController();
			controller.m_ido.removeChangeListener(this);
			return Promise.when(null);
		}

		/**
		 * Same unregistering as suspend, at the end of the step's life.
		 */
		@Override
		public Promise<Void, ?> dispose() {
			N4CustomerDetailsGuidedFlowController controller = (N4CustomerDetailsGuidedFlowController) getGuidedFlowController();
			controller.m_ido.removeChangeListener(this);
			return Promise.when(null);
		}

		/**
		 * Only property changes count; each one only marks the header dirty and leaves the refresh
		 * to the batch updater built in the constructor.
		 */
		@Override
		public void onChanged(final Event event) {
			if (event instanceof PropertyChangeEvent) {
				((N4CustomerDetailsGuidedFlowController)getGuidedFlowController()).m_headerUpdater.setNeedsUpdate();
			}
		}

		/**
		 * Adds the type-specific fields first and then the description field shared by all types,
		 * so description always ends up last in the set.
		 */
		private void updateFields ( InputFieldSet fieldSet ) {

			N4CustomerDetailsGuidedFlowController controller = (N4CustomerDetailsGuidedFlowController) getGuidedFlowController();

			// Each cast relies on m_type matching the actual class of m_ido.
			switch ( controller.m_type ) {
			case ADDRESS:
				updateFromAddress((Address) controller.m_ido, fieldSet, controller);
				break;
			case EMAIL:
				updateFromEmail((Email) controller.m_ido, fieldSet);
				break;
			case PHONE:
				updateFromPhone((Phone) controller.m_ido, fieldSet);
				break;
			case WEBADDRESS:
				updateFromWebAddress((WebAddress) controller.m_ido, fieldSet);
				break;
			}

			// description
			TextInputField labelField = new TextInputField();
			labelField.label = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.labelField.label");
			labelField.callToAction = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.editStep.labelField.callToAction");
			labelField.binding = Bindings.bidiBind(controller.m_ido, "description");
			fieldSet.addField(labelField);
		}

		/**
		 * Editing never blocks moving on, so on the last step Complete is enabled even with fields
		 * left empty.
		 */
		@Override
		boolean nextEnabled() {
			return true;
		}
	}

	/**
	 * Offers subtypes of the current detail type, filtered by usage context, writes the pick into
	 * the contact object and advances at once.
	 */
	private static class PurposeSelectionStep extends AbstractStep implements SectionSelectionDelegate<N4EnumObject, N4EnumObject> {

		private static final long serialVersionUID = -639450026869698060L;

		/**
		 * Assigned in getContent before updateOptions runs, since updateOptions writes the option
		 * list into it.
		 */
		private SectionSingleSelection<N4EnumObject, N4EnumObject> m_selection;
		/**
		 * The selection is bound to this step's subType property; nextEnabled tests this field,
		 * and resume sets it back to null.
		 */
		private N4EnumObject m_subType;

		PurposeSelectionStep () {
			super("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.chooseSubTypeStep.label");
		}

		@Override
		public GuidedFlowContent getContent( ContentUICapabilities capabilities ) {

			N4CustomerDetailsGuidedFlowController controller = (N4CustomerDetailsGuidedFlowController) getGuidedFlowController();

			SectionSingleSelection<N4EnumObject, N4EnumObject> selection = new SectionSingleSelection<N4EnumObject, N4EnumObject>();
			selection.binding = Bindings.bidiBind(this, "subType");
			selection.delegate = this;

			// display mode
			SelectionDisplayModeCards displayMode = new SelectionDisplayModeCards();
			displayMode.itemSize = ItemSize5.S;
			displayMode.aspectRatio = AspectRatio.RATIO_9_2;
			selection.displayMode =  displayMode;

			// events
			selection.onSelectionChanged.add(( SectionSingleSelection<N4EnumObject, N4EnumObject> changedSelection, N4EnumObject selectedValue, UIEventCause cause ) -> {

				// Clears the description default before the type changes; the edit step's helper
				// sets a new default from the new type when it builds its fields.
				controller.m_ido.setDefaultFor("description", null);

				// Each case casts the picked enum to the type matching m_type; updateOptions
				// builds the list for the same m_type, so the cast fits.
				switch ( controller.m_type ) {
				case ADDRESS:
					((Address) controller.m_ido).setAddressType ((AddressType) selectedValue);
					break;
				case EMAIL:
					((Email) controller.m_ido).setEmailType ((EmailType)selectedValue);
					break;
				case PHONE:
					((Phone) controller.m_ido).setPhoneType ((PhoneType)selectedValue);
					break;
				case WEBADDRESS:
					((WebAddress) controller.m_ido).setAddressType ( (WebAddressType) selectedValue );
					break;
				}
				// Advances without a separate Next press, then marks the header dirty so the new
				// type and description show.
				controller.nextStep();
				controller.m_headerUpdater.setNeedsUpdate();
			});

			m_selection = selection;

			// Needs m_selection, which was set just above.
			updateOptions();

			// section
			SelectionSection section = new SelectionSection(Collections.singleton(selection));
			section.title = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.chooseSubTypeStep.selection.description");
			return new DetailContent(Collections.singleton(section));
		}

		/**
		 * Rebuilds the list for the current type and usage, since the user may have gone back and
		 * chosen another detail type, then clears m_subType so Next stays disabled until a new
		 * pick.
		 */
		@Override
		public Promise<Void, ?> resume() {
			updateOptions();
			m_subType = null;
			return Promise.when(null);
		}

		/**
		 * Picks the option list by usage context first and detail type second. Example:
		 * PROFESSIONAL with PHONE yields four options: WORK_MOBILE, DIRECT_LINE, DIRECT_EXTENSION
		 * and DIRECT_FAX. Any usage constant other than ORGANIZATION or PROFESSIONAL gets the
		 * personal lists, so EMAIL gives PERSONAL_EMAIL only. A detail type not covered gets an
		 * empty list.
		 */
		private void updateOptions () {

			N4CustomerDetailsGuidedFlowController controller = (N4CustomerDetailsGuidedFlowController) getGuidedFlowController();

			switch ( controller.m_usageContext ) {
			case ORGANIZATION:
				switch ( controller.m_type ) {
				case ADDRESS:
					m_selection.options = Arrays.asList(AddressType.HEADQUARTERS, AddressType.OFFICE, AddressType.STORE, AddressType.SERVICE_POINT, AddressType.WAREHOUSE);
					break;
				case EMAIL:
					m_selection.options = Arrays.asList(EmailType.EMAIL_ALIAS, EmailType.MAILING_LIST);
					break;
				case PHONE:
					m_selection.options = Arrays.asList(PhoneType.MAIN, PhoneType.MAIN_FAX, PhoneType.HOTLINE);
					break;
				case WEBADDRESS:
					m_selection.options = Arrays.asList(WebAddressType.ORGANIZATION_WEBSITE, WebAddressType.ORGANIZATION_PROFILE, WebAddressType.ORGANIZATION_BLOG);
					break;
				default:
					m_selection.options = Collections.emptyList();
					break;
				}
				break;
			case PROFESSIONAL:
				switch ( controller.m_type ) {
				case ADDRESS:
					m_selection.options = Arrays.asList(AddressType.HOME_OFFICE, AddressType.OFFICE_CENTER);
					break;
				case EMAIL:
					m_selection.options = Collections.singletonList(EmailType.WORK_EMAIL);
					break;
				case PHONE:
					m_selection.options = Arrays.asList(PhoneType.WORK_MOBILE, PhoneType.DIRECT_LINE, PhoneType.DIRECT_EXTENSION, PhoneType.DIRECT_FAX);
					break;
				case WEBADDRESS:
					m_selection.options = Arrays.asList(WebAddressType.PROFESSIONAL_WEBSITE, WebAddressType.PROFESSIONAL_PROFILE, WebAddressType.PROFESSIONAL_BLOG);
					break;
				default:
					m_selection.options = Collections.emptyList();
					break;
				}
				break;
			default:
				switch ( controller.m_type ) {
				case ADDRESS:
					m_selection.options = Arrays.asList(AddressType.RESIDENTIAL_HOME, AddressType.SECOND_HOME, AddressType.VACATION_HOME);
					break;
				case EMAIL:
					m_selection.options = Collections.singletonList(EmailType.PERSONAL_EMAIL);
					break;
				case PHONE:
					m_selection.options = Arrays.asList(PhoneType.MOBILE, PhoneType.HOME_PHONE, PhoneType.HOME_FAX);
					break;
				case WEBADDRESS:
					m_selection.options = Arrays.asList(WebAddressType.PERSONAL_WEBSITE, WebAddressType.PERSONAL_PROFILE, WebAddressType.PERSONAL_BLOG);
					break;
				default:
					m_selection.options = Collections.emptyList();
					break;
				}
				break;
			}
		}

		/**
		 * Options and values are the same enum objects, so conversion returns the option
		 * unchanged, already resolved.
		 */
		@Override
		public Promise<N4EnumObject, ?> convertToValue( SectionSelection<N4EnumObject, N4EnumObject> selection, N4EnumObject option ) {
			return Promise.when(option);
		}

		/**
		 * The icon depends on the flow's detail type, not on the option, so every card shows the
		 * same icon next to its own localized subtype name.
		 */
		@Override
		public TemplateConfig<N4EnumObject> getTemplateConfigForOption(SectionSelection<N4EnumObject, N4EnumObject> selection,
				N4EnumObject option) {

			N4CustomerDetailsGuidedFlowController controller = (N4CustomerDetailsGuidedFlowController) getGuidedFlowController();

			String icon;
			switch ( controller.m_type ) {
			case ADDRESS:
				icon = "identityplaceholderaddress";
				break;
			case EMAIL:
				icon = "email";
				break;
			case PHONE:
				icon = "phone";
				break;
			case WEBADDRESS:
				icon = "identityplaceholderwebaddress";
				break;
			default:
				icon = "questionmark";
				break;
			}

			TemplateConfig<N4EnumObject> config = new TemplateConfig<N4EnumObject>();
			config.templateValue = new SingleLineTemplateValueWithIcon ( icon, option.getLocalizedString());
			return config;
		}

		@Override
		boolean nextEnabled() {
			return m_subType != null;
		}
	}

	/**
	 * First step, present only when the flow starts without an object: picks the detail type,
	 * creates a new contact object for it and seeds it from the primary value.
	 */
	private static class TypeSelectionStep extends AbstractStep implements SectionSelectionDelegate<ContactDetailType, ContactDetailType> {

		private static final long serialVersionUID = 3827997004351308436L;

		TypeSelectionStep () {
			super ("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.chooseTypeStep.label");
		}

		@Override
		public GuidedFlowContent getContent( ContentUICapabilities capabilities ) {

			N4CustomerDetailsGuidedFlowController controller = (N4CustomerDetailsGuidedFlowController) getGuidedFlowController();

			SectionSingleSelection<ContactDetailType, ContactDetailType> selection = new SectionSingleSelection<ContactDetailType, ContactDetailType>();
			// Bound to the controller's type property, while the change handler below replaces
			// m_ido.
			selection.binding = Bindings.bidiBind(controller, "type");
			selection.delegate = this;

			// display mode
			SelectionDisplayModeIcons displayMode = new SelectionDisplayModeIcons();
			displayMode.itemSize = ItemSize5.XS;
			selection.displayMode =  displayMode;

			// events
			selection.onSelectionChanged.add(( SectionSingleSelection<ContactDetailType, ContactDetailType> changedSelection, ContactDetailType selectedValue, UIEventCause cause ) -> {
				// Each pick creates a new object and discards any earlier one, so going back and
				// picking again starts the detail over.
				controller.m_ido = ContactDetail.createInstanceOf(selectedValue);

				// Only with a primary value are the main field and the usage set; without one the
				// new object gets neither. Example: with a primary value and EMAIL picked, the
				// text goes into the Email's address and the flow's usage context into its usage.
				if (controller.m_primaryValue != null) {
					// initialize ido attributes with provided values
					switch ( selectedValue ) {
					case ADDRESS:
						Address address = (Address)controller.m_ido;
						address.setFullAddress(controller.m_primaryValue);
						address.setUsage(controller.m_usageContext);
						break;
					case EMAIL:
						Email email = (Email)controller.m_ido;
						email.setAddress(controller.m_primaryValue);
						email.setUsage( controller.m_usageContext);
						break;
					case PHONE:
						Phone phone = (Phone)controller.m_ido;
						phone.setPhoneNumber(controller.m_primaryValue);
						phone.setUsage(controller.m_usageContext);
						break;
					case WEBADDRESS:
						WebAddress webAddress = (WebAddress)controller.m_ido;
						webAddress.setUrl(controller.m_primaryValue);
						webAddress.setUsage(controller.m_usageContext);
						break;
					}
				}


				// Advances at once; the header refresh that follows shows the seeded value or the
				// placeholder text.
				controller.nextStep();
				controller.m_headerUpdater.setNeedsUpdate();
			});

			// options
			selection.options = Arrays.asList(ContactDetailType.PHONE, ContactDetailType.EMAIL, ContactDetailType.WEBADDRESS);

			// section
			SelectionSection section = new SelectionSection(Collections.singleton(selection));
			section.title = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.chooseTypeStep.selection.description");
			return new DetailContent(Collections.singleton(section));
		}

		@Override
		public Promise<ContactDetailType, ?> convertToValue(SectionSelection<ContactDetailType, ContactDetailType> selection, ContactDetailType option) {
			return Promise.when(option);
		}

		/**
		 * Icon names match those the purpose step and updateHeader use for the same types.
		 */
		@Override
		public String getIconForOption(SectionSelection<ContactDetailType, ContactDetailType> selection, ContactDetailType option) {
			String icon;
			switch ( option ) {
			case ADDRESS:
				icon = "identityplaceholderaddress";
				break;
			case EMAIL:
				icon = "email";
				break;
			case PHONE:
				icon = "phone";
				break;
			case WEBADDRESS:
				icon = "identityplaceholderwebaddress";
				break;
			default:
				icon = "questionmark";
				break;
			}
			return icon;
		}

		/**
		 * A type without a key gets an empty label instead of a translation lookup on null.
		 */
		@Override
		public ComplexLabel getLabelForOption(SectionSelection<ContactDetailType, ContactDetailType> selection, ContactDetailType option) {

			String labelKey;
			switch ( option ) {
			case ADDRESS:
				labelKey = "n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.chooseTypeStep.options.address.label";
				break;
			case EMAIL:
				labelKey = "n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.chooseTypeStep.options.email.label";
				break;
			case PHONE:
				labelKey = "n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.chooseTypeStep.options.phone.label";
				break;
			case WEBADDRESS:
				labelKey = "n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.chooseTypeStep.options.online.label";
				break;
			default:
				labelKey = null;
				break;
			}

			ComplexLabel complexLabel = new ComplexLabel();
			complexLabel.primaryInfo = labelKey != null ? I18N.translate(labelKey) : "";
			return complexLabel;
		}

		/**
		 * Next becomes possible once a type pick has created m_ido.
		 */
		@Override
		boolean nextEnabled() {
			return ((N4CustomerDetailsGuidedFlowController)getGuidedFlowController()).m_ido != null;
		}
	}

	private static final long serialVersionUID = 3223968391480643759L;

	/**
	 * The contact detail being created or qualified: replaced by the type step, edited in place
	 * afterwards, and passed to the completion handler on completion.
	 */
	private IdentifiableDataObject m_ido;
	/**
	 * Text the caller already holds; copied into a newly created object and shown in the header
	 * while no object exists.
	 */
	private String 					m_primaryValue;
	/**
	 * Chooses which subtype lists the purpose step offers and is written into the usage of newly
	 * created objects.
	 */
	private UsageContext 			m_usageContext;
	/**
	 * Receives the outcome when the flow completes or aborts; may be null, in which case nothing
	 * is reported.
	 */
	private Consumer<ValueEditorResult<IdentifiableDataObject>>	m_completionHandler;
	/**
	 * Header template changed in place by updateHeader; created in setup.
	 */
	private TripleLineHeaderTemplateValue 	m_headerValue;
	/**
	 * Steps call setNeedsUpdate on it instead of calling updateHeader directly; it is built with
	 * updateHeader as its update action.
	 */
	private N4BatchUpdater			m_headerUpdater;
	/**
	 * Detail type of m_ido; drives every type switch in the steps and the header.
	 */
	private ContactDetailType		m_type;
	/**
	 * Fixed step order of two or three entries; getActionsForStep indexes into it.
	 */
	private List<GuidedFlowStepController> m_steps;

	/**
	 * With a given object its type is derived here and the flow starts at the purpose step;
	 * without one it starts at the type step, so getActionsForStep sees either two or three steps.
	 */
	N4CustomerDetailsGuidedFlowController ( IdentifiableDataObject ido, String primaryValue, UsageContext usageContext, Consumer<ValueEditorResult<IdentifiableDataObject>> completionHandler ) {

		m_ido = ido;
		m_primaryValue = primaryValue;
		m_usageContext = usageContext;
		m_completionHandler = completionHandler;
		m_headerUpdater = new N4BatchUpdater(this,this::updateHeader);
		stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;

		if ( m_ido != null ) {
			m_type = ContactDetail.toContactDetailType(m_ido);
			m_steps = Arrays.asList(new PurposeSelectionStep(), new EditStep());
		} else {
			m_steps = Arrays.asList( new TypeSelectionStep(), new PurposeSelectionStep(), new EditStep() );
		}
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		return m_steps;
	}

	/**
	 * Creates the header value before the first updateHeader call, which reads it, then installs a
	 * header bound to that value.
	 */
	@Override
	public Promise<Void, ?> setup () {

		m_headerValue = new TripleLineHeaderTemplateValue();
		updateHeader();

		Header<TripleLineHeaderTemplateValue> header = new Header<TripleLineHeaderTemplateValue>();
		header.value = Bindings.bindConstant(m_headerValue);
		getHeaderArea().setHeader(header);

		return Promise.when(null);
	}

	/**
	 * Builds primary text, secondary text and icon from the current object, with translated
	 * placeholders for null parts, and installs a header again only when one of the three differs
	 * from the current value. Example: a phone with a number and a null description gives that
	 * number, the no-label text and the phone icon.
	 */
	private void updateHeader () {

		String icon = "questionmark";
		String primaryInfo = null, secondaryInfo = null;

		if (m_ido != null) {
			switch (m_type) {
				case ADDRESS:
					primaryInfo = ((Address) m_ido).getFullAddress();
					secondaryInfo = ((Address) m_ido).getDescription();
					icon = "identityplaceholderaddress";
					break;
				case EMAIL:
					primaryInfo = ((Email) m_ido).getAddress();
					secondaryInfo = ((Email) m_ido).getDescription();
					icon = "email";
					break;
				case PHONE:
					primaryInfo = ((Phone) m_ido).getPhoneNumber();
					secondaryInfo = ((Phone) m_ido).getDescription();
					icon = "phone";
					break;
				case WEBADDRESS:
					primaryInfo = ((WebAddress) m_ido).getUrl();
					secondaryInfo = ((WebAddress) m_ido).getDescription();
					icon = "identityplaceholderwebaddress";
					break;
			}
		} else {
			// Before the type step has created an object, only the caller's primary value is
			// known, and the icon stays the question mark.
			primaryInfo = m_primaryValue;
			secondaryInfo = null;
		}

		if (primaryInfo == null) {
			primaryInfo = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.header.addContactDetail.text");
		}
		if (secondaryInfo == null) {
			secondaryInfo = I18N.translate("n4.applications.enforePOS.customer.addOrQualifyContactDetailFlow.header.noLabel.text");
		}

		boolean needsUpdate = false;
		if ( !StringHelper.equals(m_headerValue.getPrimaryInfo(), primaryInfo)) {
			m_headerValue.setPrimaryInfo(primaryInfo);
			needsUpdate = true;
		}
		if ( !StringHelper.equals(m_headerValue.getSecondaryInfo(), secondaryInfo)) {
			m_headerValue.setSecondaryInfo(secondaryInfo);
			needsUpdate = true;
		}
		if ( !StringHelper.equals(m_headerValue.getIconIdentifier(), icon)) {
			m_headerValue.setIconIdentifier(icon);
			needsUpdate = true;
		}

		// Only when something changed is a new Header installed around the same, now changed,
		// value; otherwise the header area is left alone.
		if ( needsUpdate ) {
			Header<TripleLineHeaderTemplateValue> header = new Header<TripleLineHeaderTemplateValue>();
			header.value = Bindings.bindConstant(m_headerValue);
			getHeaderArea().setHeader(header);
		}
	}

	/**
	 * Reports a result that is not marked as aborted and carries the edited object, then lets the
	 * flow close.
	 */
	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		if ( m_completionHandler != null ) {
			m_completionHandler.accept(new ValueEditorResult<>(false, m_ido));
		}
		return Promise.when(Boolean.TRUE);
	}

	/**
	 * Reports an aborted result with no object; the flow still closes.
	 */
	@Override
	public Promise<Boolean, ?> handleAbortFlow() {
		if ( m_completionHandler != null ) {
			m_completionHandler.accept(new ValueEditorResult<>(true, null));
		}
		return Promise.when(Boolean.TRUE);
	}

	/**
	 * Sets both buttons from the step's position. With three steps, index 0 gets Abort and Next,
	 * and index 1 gets Previous and Next. Index 2 becomes 3 after the increment, equals the size,
	 * and gets Previous and Complete. With two steps, index 1 becomes 2 and is the completing
	 * step.
	 */
	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) {
		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();

		actions.primary = new GuidedFlowNavigationAction();
		actions.secondary = new GuidedFlowNavigationAction();

		// A step not in the list gives -1, which the increment turns into 0, so it gets Previous
		// and Next.
		int index = m_steps.indexOf(step);
		if ( index == 0 ) {
			actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
			actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
		} else {
			++index;
			if ( index == m_steps.size() ) {
				actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
				actions.primary.label = I18N.translate("n4.ui.generic.guidedflow.complete.label");
			}
		}

		// Any button not yet assigned falls back to Previous or Next.
		if ( actions.secondary.type == null ) {
			actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
			actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
		}

		if ( actions.primary.type == null ) {
			actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
			actions.primary.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
		}

		// Enables the primary button, whichever action it holds, by the step's own rule.
		actions.primary.isEnabled = ((AbstractStep) step).nextEnabled();

		return actions;
	}
}
