/*
 * Loads the current organization file and its organization contact, then copies the editable
 * business details (tax numbers, legal text, complimentary close, location flag, GLN, company
 * name, headquarters address, and default phone, email and web address) into fields of this
 * controller. getContent shows those fields as bound input sections, together with a bank-account
 * collection that creates and edits accounts through commands of its own. Setters, the header
 * editor and change listeners on the working phone, email and web address all mark m_batchUpdater,
 * which later calls persist(). persist() compares each field with the stored value and collects
 * the differences into two command batches, one for the file and one for the contact, and runs
 * only the batches that are not empty. setup() must have resolved before getContent, persist or
 * dispose run, because they read m_file, m_orgContact and the working contact objects without
 * checking for null.
 */
package com.n4.framework.ui.businessaccount.controller;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.ledger.AccountsHelper;
import com.n4.framework.metacompany.ledger.BankAccount;
import com.n4.framework.metacompany.ledger.MoneyAccountPurpose;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.metacompany.ledger.query.AccountsScopeType;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.LegalEntityType;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.WebAddressType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetMarkDefaultOperation;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.ui.businessaccount.bankaccount.controller.N4BankAccountEditor;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Serves as its own header delegate, so the header's template and its custom actions come from
 * this class and not from a separate object.
 */
public class N4BusinessAccountInfoViewController extends ContentViewController implements HeaderDelegate<Header<PlatformTemplateValue>, PlatformTemplateValue> {
	
	private static final long serialVersionUID = 357169139920550163L;
	
	/**
	 * Set by setup(). It supplies the file-level values and is the target of the account command
	 * batch in persist().
	 */
	private OrganizationFile m_file;
	/**
	 * Set in the second step of setup(). persist() compares the company name and the address,
	 * phone, email and web address sets against this contact and also changes its local sets
	 * before sending commands.
	 */
	private OrganizationContact m_orgContact;
	/**
	 * Filled by a fetch that setup() does not wait for, and replaced when the header editor is
	 * confirmed. It stays null until that fetch resolves or when no address is found; persist()
	 * then writes nothing for the address.
	 */
	private Address m_orgContactAddress;
	private String m_companyName;
	private String m_euVatNumber;
	private String m_taxRegistrationNumber;
	private String m_legalInformation;
	private String m_complimentaryClose;
	/**
	 * Stored on the file as the general-info string "true" or "false" rather than as a boolean.
	 */
	private Boolean m_showLocationInfo;
	/**
	 * Working phone bound to the phone field. setup() takes it from the contact's default, from
	 * the file's first phone, or creates a new MAIN phone. persist() decides whether to add,
	 * update, remove or only mark it default.
	 */
	private Phone m_phone; 
	private Email m_email;
	private WebAddress m_webAddress;
	/**
	 * Changed only through the header editor. It is not bound to any section field.
	 */
	private String m_gln;
	/**
	 * Lock held by persist() while it builds the batches. It does not cover the asynchronous
	 * completion of those batches.
	 */
	private Object m_syncObj = new Object();
	
	/**
	 * Calls persist() once it has been marked with setNeedsUpdate(). Every edit path in this class
	 * ends in that call.
	 */
	private N4BatchUpdater 	m_batchUpdater;
	/**
	 * Observable value shown in the header. updateHeaderValue() changes it in place, so the
	 * constant binding in the constructor never needs to be replaced.
	 */
	private PlatformTemplateValue m_headerValue;
	/**
	 * True while persist() is running, so change events raised then do not schedule another
	 * update. It is cleared at once when nothing needs writing, or after both command batches
	 * have finished, whether they succeed or fail.
	 */
	private boolean m_ingnoreChangesInPersist;
	
	/**
	 * Builds the header once, bound to the single m_headerValue instance. Its content is filled in
	 * later by updateHeaderValue() after setup().
	 */
	public N4BusinessAccountInfoViewController(){
		this.title = I18N.translate("n4.applications.businessAccount.BusinessAccountInfoViewController.title");
		m_batchUpdater = new N4BatchUpdater(this, () -> {
			persist();
		});
		
		m_headerValue = new PlatformTemplateValue();
		m_headerValue.observe(true);
		
		final Header<PlatformTemplateValue> header = new Header<>();
		header.value = Bindings.bindConstant(m_headerValue);
		header.delegate = this;
		
		// Decided once, at construction. canEditHeaderValue is protected, so a subclass override
		// decides whether the edit action exists at all.
		if(canEditHeaderValue(header, header.value.getValue())){
			final ActionItem action = new ActionItem();
			action.title = I18N.translate("n4.ui.generic.actions.edit");
			action.icon = "edit";
			action.onTriggered.add(new EventDelegateHandler<ActionItem>() {
				
				@Override
				public void onEvent(ActionItem event) {
					// Reads header.value when the action fires, so the editor always starts from
					// the current header value.
					handleHeaderValueEdit(header, header.value.getValue());
				}
			});
			header.customAction = action;
		}
		
		HeaderArea headerArea = getHeaderArea();
		headerArea.setHeader(header);
		headerArea.setStyle(HeaderStyle.ACTIVE);
	}

	/**
	 * Runs when the bound tax field changes. The lambda stores the new value and marks the
	 * updater, so the write to the file happens later in persist() and not here. The setters below
	 * follow the same pattern.
	 */
	public void setEuVatNumber(String euVatNumber){
		checkAndSetChangedValue(
				"euVatNumber", 
				m_euVatNumber, 
				euVatNumber, 
				(value) -> {
					this.m_euVatNumber = value;
					m_batchUpdater.setNeedsUpdate();
				});
	}
	
	public String getEuVatNumber(){
		return m_euVatNumber;
	}
	
	public void setTaxRegistrationNumber(String taxRegistrationNumber){
		checkAndSetChangedValue(
				"taxRegistrationNumber", 
				m_taxRegistrationNumber, 
				taxRegistrationNumber, 
				(value) -> {
					this.m_taxRegistrationNumber = value;
					m_batchUpdater.setNeedsUpdate();
				});
	}
	
	public String getTaxRegistrationNumber(){
		return m_taxRegistrationNumber;
	}
	
	public void setLegalInformation(String legalInformation){
		checkAndSetChangedValue(
				"legalInformation", 
				m_legalInformation, 
				legalInformation, 
				(value) -> {
					this.m_legalInformation = value;
					m_batchUpdater.setNeedsUpdate();
				});
	}
	
	public String getLegalInformation(){
		return m_legalInformation;
	}
	
	public void setComplimentaryClose(String complimentaryClose){
		checkAndSetChangedValue(
				"complimentaryClose", 
				m_complimentaryClose, 
				complimentaryClose, 
				(value) -> {
					this.m_complimentaryClose = value;
					m_batchUpdater.setNeedsUpdate();
				});
	}
	
	public String getComplimentaryClose(){
		return m_complimentaryClose;
	}
	
	/**
	 * Takes a Boolean, so null is possible. persist() writes null as "false", the same as
	 * Boolean.FALSE.
	 */
	public void setShowLocationInfo(Boolean showLocationInfo){
		checkAndSetChangedValue(
				"showLocationInfo", 
				m_showLocationInfo, 
				showLocationInfo, 
				(value) -> {
					this.m_showLocationInfo = value;
					m_batchUpdater.setNeedsUpdate();
				});
	}
	
	public Boolean getShowLocationInfo(){
		return m_showLocationInfo;
	}

	/**
	 * Two chained steps. First the file is fetched and its values are copied into fields. Then the
	 * organization contact is fetched and the working phone, email and web address are prepared.
	 * The returned promise resolves after the second step, but not after the address fetch it
	 * starts.
	 */
	@Override
	public Promise<Void, ?> setup(){
		return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile(true).then(
				(file) -> {
					m_file = file;
					
					m_euVatNumber = file.getEuVatNumber();
					m_taxRegistrationNumber = file.getTaxRegistrationNumber();
							
					m_legalInformation = file.getLegalInfo();
					m_complimentaryClose = file.getDescription();
					// Only the exact stored string "true" reads as true. Any other stored value,
					// for example "false", gives false.
					m_showLocationInfo = StringHelper.equals(file.getGeneralInfo(), "true");
					m_gln = file.getSupplierGlobalLocationNumber();
					
					// Returning this promise makes the next step wait until the contact is
					// available.
					return m_file.getOrganizationContact().getOrFetchObject();
				}, 
				Promise.emptyFailureHandler())
		.then(
				(orgContact) -> {
					// Reads the contact through the file's reference after the fetch, instead of
					// using the callback argument.
					m_orgContact = m_file.getOrganizationContact().getObject();

					m_companyName = m_orgContact.getOrganizationName().getRegisteredBusinessName();
					
					// This fetch is not chained into the returned promise, so setup can resolve
					// before the address arrives. updateHeaderValue and persist() both tolerate a
					// null address.
					ContactsHelper.getOrganizationOrgAddress().then(
							(address) -> {
								m_orgContactAddress = address;
								return null;
							}, 
							Promise.emptyFailureHandler());

					// Order of choice: the contact's default for the business-account tokens, then
					// the file's first phone, then a new empty phone. For example, with no contact
					// default and two phones on the file, the first file phone is used and its
					// type is forced to MAIN.
					m_phone = m_orgContact.getPhoneSet().getDefaultFor(ContactsHelper.BUSINESS_ACCOUNT_INFO_DEFAULT_TOKENS);
					if(m_phone == null){
						if(m_file.getPhones().size() > 0){
							m_phone = m_file.getPhones().get(0).copyObject();
						}
						else {
							m_phone = new Phone();
						}
						m_phone.setPhoneType(PhoneType.MAIN);
					}
					else {
						// A default found on the contact is replaced by cloneObject() of it.
						// persist() then compares this working value with the entry in the
						// contact's set.
						m_phone = m_phone.cloneObject();
					}
					// Observing, together with this listener, sends the phone's property changes
					// to onChanged(), which schedules persist(). The email and web address below
					// are wired the same way.
					m_phone.observe(true);
					m_phone.addChangeListener(this);
					
					m_email = m_orgContact.getEmailSet().getDefaultFor(ContactsHelper.BUSINESS_ACCOUNT_INFO_DEFAULT_TOKENS);
					if(m_email == null){
						if(m_file.getEmails().size() > 0){
							m_email = m_file.getEmails().get(0).copyObject();
						}
						else {
							m_email = new Email();
						}
						// A fallback email always gets type EMAIL_ALIAS, whether it came from the
						// file or was newly created.
						m_email.setEmailType(EmailType.EMAIL_ALIAS);
					}
					else {
						m_email = m_email.cloneObject();
					}
					m_email.observe(true);
					m_email.addChangeListener(this);					
					
					// Unlike phone and email, there is no fallback to the file. Without a contact
					// default, a new ORGANIZATION_WEBSITE entry is used.
					m_webAddress = m_orgContact.getWebAddressSet().getDefaultFor(ContactsHelper.BUSINESS_ACCOUNT_INFO_DEFAULT_TOKENS);
					if(m_webAddress == null){
						m_webAddress = new WebAddress();
						m_webAddress.setAddressType(WebAddressType.ORGANIZATION_WEBSITE);
					}
					else {
						m_webAddress = m_webAddress.cloneObject();
					}
					m_webAddress.observe(true);
					m_webAddress.addChangeListener(this);					
					
					// Runs before the address fetch may have resolved, so the header can first
					// appear without an address line.
					updateHeaderValue();
					return null;
				}, 
				Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		m_email.removeChangeListener(this);
		m_phone.removeChangeListener(this);
		m_webAddress.removeChangeListener(this);

		return persist().then(
				(result) -> {
					return result;
				}, 
				(failure) -> {
					return failure;
				});
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		final DetailContent detailContent = new DetailContent();
		
		//contact section
		final InputSection contactSection = new InputSection();
		detailContent.addSection(contactSection);
		contactSection.title = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.contactDetails.title");
		
		final InputFieldSet contactFieldSet = new InputFieldSet();
		contactSection.addFieldSet(contactFieldSet);
		
		final N4PhoneInputField phoneField = new N4PhoneInputField();
		phoneField.label = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.contactDetails.phone.field.label");
		// This binding reaches into m_phone. Changes to the number are noticed by the change
		// listener added in setup(), not by a setter of this class. The email and web fields work
		// the same way.
		phoneField.binding = Bindings.bidiBind(this, "phone.phoneNumber");
		contactFieldSet.addField(phoneField);
		
		final N4EmailInputField emailField = new N4EmailInputField();
		emailField.label = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.contactDetails.email.field.label");
		emailField.binding = Bindings.bidiBind(this, "email.address");
		contactFieldSet.addField(emailField);
		
		final TextInputField webField = new TextInputField();
		webField.label = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.contactDetails.web.field.label");
		webField.binding = Bindings.bidiBind(this, "webAddress.url");
		contactFieldSet.addField(webField);
		
		// tax section
		final InputSection taxInfoSection = new InputSection();
		detailContent.addSection(taxInfoSection);
		taxInfoSection.title = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.taxNumbers.title");
		
		final InputFieldSet taxInfoFieldSet = new InputFieldSet();
		taxInfoSection.addFieldSet(taxInfoFieldSet);
		
		TextInputField taxRegNumField = new TextInputField();
		taxRegNumField.label = I18N.translate("n4.applications.businessAccount.BusinessAccountInfoViewController.taxRegistrationNumber.label"); 
		taxRegNumField.prompt = I18N.translate("n4.applications.businessAccount.BusinessAccountInfoViewController.taxRegistrationNumber.prompt"); 
		taxRegNumField.binding = Bindings.bidiBind(this, "taxRegistrationNumber");
		taxInfoFieldSet.addField(taxRegNumField);
		
		TextInputField euVatNumberField = new TextInputField();
		euVatNumberField.label = I18N.translate("n4.applications.businessAccount.BusinessAccountInfoViewController.euVATNumber.label"); 
		euVatNumberField.prompt = I18N.translate("n4.applications.businessAccount.BusinessAccountInfoViewController.euVATNumber.prompt"); 
		euVatNumberField.binding = Bindings.bidiBind(this, "euVatNumber");
		taxInfoFieldSet.addField(euVatNumberField);
		
		//bankaccount
		InlineAddItemAction<BankAccount> inlineAddItemAction = new InlineAddItemAction<BankAccount>();
		inlineAddItemAction.label = I18N.translate("n4.applications.businessAccount.bankaccount.add.action");
		inlineAddItemAction.editorProvider = () -> {
			final BankAccount dummy = new BankAccount(null, MoneyAccountPurpose.BANK, m_file.getAccountCurrency(), null, null);
			
			final TextInputField nameField = new TextInputField();
			nameField.label = I18N.translate("n4.applications.businessAccount.bankaccount.editor.accountname.label");
			nameField.binding = Bindings.bidiBind(dummy, "name");
			
			
			InlineFieldEditor<BankAccount, BankAccount> inlineEditor = new InlineFieldEditor<>();
			inlineEditor.setValue(dummy);
			inlineEditor.field = nameField;
			inlineEditor.delegate = new EditorDelegate<InlineFieldEditor<BankAccount, BankAccount>, BankAccount>() {

				@Override
				public Promise<BankAccount, ?> confirm(InlineFieldEditor<BankAccount, BankAccount> editor) {
					return Promise.when(editor.getValue());
				}

				@Override
				public Promise<Void, ?> cancel(InlineFieldEditor<BankAccount, BankAccount> editor) {
					return Promise.when(null);
				}

				@Override
				public boolean canConfirm(InlineFieldEditor<BankAccount, BankAccount> editor) {
					// Always true, so the inline editor can be confirmed with an empty name.
					return true;
				}
			};
			
			return inlineEditor;
		};
		
		
		final CollectionSection<BankAccount> collectionSection = new CollectionSection<BankAccount>();
		collectionSection.title = I18N.translate("n4.applications.businessAccount.bankaccount.section.title");
		collectionSection.delegate = new CollectionSectionDelegate<BankAccount>() {
			
			@Override
			public Promise<Void, ?> handleAddItem(CollectionSection<BankAccount> section, BankAccount item) {
				// An account without info or without an IBAN first goes through the full bank
				// editor, and cancelling there creates nothing. An account that already has an
				// IBAN is created directly. Both paths clear the cached BANK account data after
				// the create command succeeds.
				if(item.getInfo()==null || StringHelper.isEmpty(item.getInfo().getIban())){
					return N4BusinessAccountInfoViewController.this.getAction().getNavigation().presentValueEditor(new N4BankAccountEditor(item, false)).then(
							(result) -> {
								if(result.wasCanceled){
									return null;
								}
								return CommandExecutor.executeCommand(item.getCreateBankAccountCommand()).then(
										(commandResult) -> {
											AccountsHelper.clearCachedData(AccountsScopeType.BANK);
											return null;
										}, Promise.emptyFailureHandler());
							}, 
							Promise.emptyFailureHandler());
				}
				else {
					return CommandExecutor.executeCommand(item.getCreateBankAccountCommand()).then(
							(result) -> {
								AccountsHelper.clearCachedData(AccountsScopeType.BANK);
								return null;
							}, Promise.emptyFailureHandler());					
				}
			}
			
			// Edits happen on a mutable object from a PersistingEditSet. Cancel, or confirming
			// with no changes, sends nothing. Otherwise every command batch of the edit set runs
			// in parallel through Promise.all. An exception thrown while starting them becomes a
			// failed promise instead of escaping the callback.
			private Promise<Void, ?> editItem(BankAccount item){
				PersistingEditSet editSet = new PersistingEditSet();
				BankAccount mutableAcc = editSet.getMutableObject(item);
				
				return N4BusinessAccountInfoViewController.this.getAction().getNavigation().presentValueEditor(new N4BankAccountEditor(mutableAcc, true)).then(
						(result) -> {
							if(result.wasCanceled){
								return null;
							}
							else if(editSet.getChanges().isEmpty()){
								return Promise.when(null);
							}

							try {
								return Promise.all(
										editSet.getCommands().stream().map(
												(commandBatch) -> {
													return CommandExecutor.executeCommand(commandBatch);
												}).collect(Collectors.toList()))
								.then(
										(commandResults) -> {
											AccountsHelper.clearCachedData(AccountsScopeType.BANK);
											return null;
										},
										Promise.emptyAllAnyFailureHandler());
							} 
							catch (Exception e) {
								return Promise.failure(e);
							}
						}, 
						Promise.emptyFailureHandler());		
			}
		
			@Override
			public void handleItemActivation(CollectionSection<BankAccount> section, BankAccount item) {
				// Runs editItem through asyncUI so the activation handler itself can stay void.
				asyncUI.execute(() -> {
					return editItem(item);
				}, null);				
			}
			
			@Override
			public AddItemAction getAddItemAction(CollectionSection<BankAccount> section) {
				final PlainAddItemAction addAction = new PlainAddItemAction();
				addAction.type = AddItemActionType.CREATE;
				// Empty label, so the add action has no visible text.
				addAction.label = "";
				return addAction;
			}

			@Override
			public ValueEditor<?, BankAccount> getEditorForAddItem(CollectionSection<BankAccount> section, AddItemOption option) {
				// Starts from the same kind of placeholder account as the inline editor, with BANK
				// purpose and the file's currency, and in non-edit mode.
				return new N4BankAccountEditor(new BankAccount(null, MoneyAccountPurpose.BANK, m_file.getAccountCurrency(), null, null), false);
			}

			@Override
			public boolean canActivateItem(CollectionSection<BankAccount> section, BankAccount item) {
				return true;
			}

			@Override
			public Object getImageForItem(CollectionSection<BankAccount> section, BankAccount item) {
				return null;
			}
			
		};
		

		// Restricts the collection to accounts of scope type BANK.
		AccountAllAccountsScope accountScope = new AccountAllAccountsScope();
		accountScope.type = Arrays.asList(AccountsScopeType.BANK);
		
		collectionSection.setCollection(accountScope);
		
		final CollectionDisplayModeList<BankAccount> displayMode = new CollectionDisplayModeList<>();
		displayMode.emptyCollectionText = I18N.translate("n4.applications.businessAccount.bankaccount.section.empty");
		displayMode.inlineAddItemAction =  inlineAddItemAction;
		
		collectionSection.displayMode = displayMode;
		
		detailContent.addSection(collectionSection);
		
		//Legal information
		final PlainTextSection legalInfoSection = new PlainTextSection();
		legalInfoSection.title = I18N.translate("n4.applications.businessAccount.legalInformation.label");
		legalInfoSection.callToAction = I18N.translate("n4.applications.businessAccount.legalInformation.cta");
		legalInfoSection.binding = Bindings.bidiBind(this, "legalInformation");
		legalInfoSection.canEditInPlace = true;
		detailContent.addSection(legalInfoSection);
		
		//Complimentary close
		final PlainTextSection complimentaryCloseSection = new PlainTextSection();
		complimentaryCloseSection.title = I18N.translate("n4.applications.businessAccount.complimentaryClose.label");
		complimentaryCloseSection.callToAction = I18N.translate("n4.applications.businessAccount.complimentaryClose.cta");
		complimentaryCloseSection.binding = Bindings.bidiBind(this, "complimentaryClose");
		complimentaryCloseSection.canEditInPlace = true;
		detailContent.addSection(complimentaryCloseSection);
		
		// Assigned to the field directly, without the setter, so no update is scheduled here. The
		// next persist() still writes it: with a null file description, the translated default
		// differs from it and a description command is added.
		if(m_complimentaryClose == null){
			m_complimentaryClose = I18N.translate("n4.applications.businessAccount.complimentaryClose.default");
		}
		
		//Show location info
		final InputSection branchSection = new InputSection();
		branchSection.title = I18N.translate("n4.applications.businessAccount.branches.title");
		
		InputFieldSet branchFieldSet = new InputFieldSet();
		final BooleanInputField showLocInfoField = new BooleanInputField();
		showLocInfoField.label = I18N.translate("n4.applications.businessAccount.showLocationInfo.label");
		showLocInfoField.binding = Bindings.bidiBind(this, "showLocationInfo");
		branchFieldSet.addField(showLocInfoField);
		
		branchSection.addFieldSet(branchFieldSet);
		detailContent.addSection(branchSection);
		return detailContent;
	}

	/**
	 * Builds the file batch and the contact batch from the differences between the fields and the
	 * stored values, then runs only the non-empty ones. The ignore flag stays set until they
	 * finish, so change events raised meanwhile, including those from the contact's local set
	 * changes below, do not schedule a new update.
	 */
	private Promise<Void, ?> persist(){
		synchronized(m_syncObj){
			m_ingnoreChangesInPersist = true;
			
			// reset the cached "new_RECEIPT" global data
			N4Environment.setCachedGlobalData("new_RECEIPT", null);
			
			// File-level changes go into accountBatch and contact changes into orgContactbatch.
			// Each batch is tied to its own target object.
			final CommandBatch accountBatch = new CommandBatch(m_file);
			final CommandBatch orgContactbatch = new CommandBatch(m_orgContact);
			
			// Each file value gets a command only when it differs from the stored one according to
			// StringHelper.equals. Unchanged values produce no command.
			if(!StringHelper.equals(m_file.getEuVatNumber(), m_euVatNumber)){
				accountBatch.addCommand(m_file.getSetEuVatNumberCommand(m_euVatNumber));
			}

			if(!StringHelper.equals(m_file.getTaxRegistrationNumber(), m_taxRegistrationNumber)){
				accountBatch.addCommand(m_file.getSetTaxRegistrationNumberCommand(m_taxRegistrationNumber));
			}
			
			if(!StringHelper.equals(m_file.getLegalInfo(), m_legalInformation)){
				accountBatch.addCommand(m_file.getSetLegalInfoCommand(m_legalInformation));
			}
			
			if(!StringHelper.equals(m_file.getDescription(), m_complimentaryClose)){
				accountBatch.addCommand(m_file.getSetDescriptionCommand(m_complimentaryClose));
			}
			
			// Example: m_showLocationInfo null with a stored "false" gives "false" on both sides,
			// so no command is added.
			final String generalInfoValue = Boolean.TRUE.equals(m_showLocationInfo) ? "true" : "false";
			if(!StringHelper.equals(m_file.getGeneralInfo(), generalInfoValue)){
				accountBatch.addCommand(m_file.getSetGeneralInfoCommand(generalInfoValue));
			}

			if(!StringHelper.equals(m_file.getSupplierGlobalLocationNumber(), m_gln)){
				accountBatch.addCommand(m_file.getSetSupplierGlobalLocationNumberCommand(m_gln));
			}
			
			if(!StringHelper.equals(m_orgContact.getOrganizationName().getRegisteredBusinessName(), m_companyName)){
				// The new name is set on a clone of the name object, and the contact is changed
				// only through the command.
				OrganizationName orgName = m_orgContact.getOrganizationName().cloneObject();
				orgName.setRegisteredBusinessName(m_companyName);
				orgContactbatch.addCommand(m_orgContact.getSetOrganizationNameCommand(orgName));
			}
			
			final String[] defaultTokens = ContactsHelper.BUSINESS_ACCOUNT_INFO_DEFAULT_TOKENS;
			
			// Lookup order: the contact's default for the tokens, then the entry with the same ID
			// as m_orgContactAddress, then a HEADQUARTERS address equal to it. Without an address
			// (not fetched yet, or none found) nothing is written for it.
			if(m_orgContactAddress != null){
				Address orgContactOrgAddress = m_orgContact.getAddressSet().getDefaultFor(defaultTokens);
				final boolean defaultAddressNotSet = (orgContactOrgAddress == null);
				if(orgContactOrgAddress == null){
					orgContactOrgAddress = m_orgContact.getAddressSet().getByID(m_orgContactAddress.getID());
				}
				if(orgContactOrgAddress == null){
					//look for a matching headquarters address
					orgContactOrgAddress = m_orgContact.getAddressSet().stream()
							.filter((address) -> {
								return AddressType.HEADQUARTERS == address.getAddressType() &&
									CompareHelper.isEqualsToAddressHACK(address, m_orgContactAddress);
							})
							.findFirst()
							.orElse(null);
				}
			
				// No matching address: a clone becomes a HEADQUARTERS address with ORGANIZATION
				// usage. It is added and marked default in the local set, and then sent as one add
				// command placed at the end with the default tokens.
				if(orgContactOrgAddress == null){
					Address address = m_orgContactAddress.cloneObject();
					address.setAddressType(AddressType.HEADQUARTERS);
					address.setUsage(UsageContext.ORGANIZATION);
					m_orgContact.getAddressSet().add(address);
					m_orgContact.getAddressSet().markAsDefault(address, defaultTokens);
					DataList<PositionedItems<Address>> addAddresses = new DataList<>(new PositionedItems<>(new DataList<>(address), new NewPosition(PositionType.AT_END)));
					orgContactbatch.addCommand(m_orgContact.getAddAddressesToSetCommand(addAddresses, new DataList<>(defaultTokens), null));
				}
				else if(!CompareHelper.isEqualsToAddressHACK(orgContactOrgAddress, m_orgContactAddress)){
					Address address = m_orgContactAddress.cloneObject();
					m_orgContact.getAddressSet().set(address);
					SetOperation<Address> update = new SetUpdateOperation<>(new DataList<>(address));
					SetOperation<Address> markDefault = new SetMarkDefaultOperation<>(address.getID(), new DataList<>(defaultTokens)); 
					orgContactbatch.addCommand(m_orgContact.getUpdateAddressSetCommand(new DataList<>(Arrays.asList(update, markDefault))));
				}
				else if(defaultAddressNotSet){
					orgContactbatch.addCommand(m_orgContact.getMarkDefaultAddressCommand(orgContactOrgAddress.getID(), new DataList<String>(defaultTokens)));
				}
			}
			
			// The phone is looked up first as the contact's default and then by the working
			// phone's ID. Unlike the address, there is no fallback to comparing content.
			Phone orgContactOrgPhone = m_orgContact.getPhoneSet().getDefaultFor(defaultTokens);
			final boolean defaultPhoneNotSet = (orgContactOrgPhone == null);
			if(orgContactOrgPhone == null){
				orgContactOrgPhone = m_orgContact.getPhoneSet().getByID(m_phone.getID());
			}
			
			//if we have a value, but no matching phone yet, we add it as default
			if(orgContactOrgPhone == null){

				// No match and an empty number: nothing is written.
				if(!StringHelper.isEmpty(m_phone.getPhoneNumber())){
					Phone phone = m_phone.cloneObject();
					phone.setUsage(UsageContext.ORGANIZATION);
					phone.setPhoneType(PhoneType.MAIN);
					m_orgContact.getPhoneSet().add(phone);
					m_orgContact.getPhoneSet().markAsDefault(phone, defaultTokens);
					DataList<PositionedItems<Phone>> addPhones = new DataList<>(new PositionedItems<>(new DataList<>(phone), new NewPosition(PositionType.AT_END)));
					orgContactbatch.addCommand(m_orgContact.getAddPhonesToSetCommand(addPhones, new DataList<>(defaultTokens), null));
				}
			}
			else if(!StringHelper.equals(m_phone.getPhoneNumber(), orgContactOrgPhone.getPhoneNumber())){
				
				// Clearing a number that exists on the contact removes that entry. For example, a
				// stored default "123" and an empty field leads to one remove command.
				if(StringHelper.isEmpty(m_phone.getPhoneNumber())){
					m_orgContact.getPhoneSet().delete(orgContactOrgPhone);
					orgContactbatch.addCommand(m_orgContact.getRemovePhonesFromSetCommand(new DataList<>(orgContactOrgPhone.getID())));
				}
				else {
					// A changed number replaces the entry and is marked default in the same update
					// command.
					Phone phone = m_phone.cloneObject();
					m_orgContact.getPhoneSet().set(phone);
					m_orgContact.getPhoneSet().markAsDefault(phone, defaultTokens );
					SetOperation<Phone> update = new SetUpdateOperation<>(new DataList<>(phone));
					SetOperation<Phone> markDefault = new SetMarkDefaultOperation<>(phone.getID(), new DataList<>(defaultTokens)); 
					orgContactbatch.addCommand(m_orgContact.getUpdatePhoneSetCommand(new DataList<>(Arrays.asList(update, markDefault))));
				}
			}
			else if(defaultPhoneNotSet){
				orgContactbatch.addCommand(m_orgContact.getMarkDefaultPhoneCommand(orgContactOrgPhone.getID(), new DataList<String>(defaultTokens)));
			}
			
			// Email follows the same add, remove, update or mark-default decision as the phone,
			// keyed on the address text.
			Email orgContactOrgEmail = m_orgContact.getEmailSet().getDefaultFor(defaultTokens);
			final boolean defaultEmailNotSet = (orgContactOrgEmail == null);
			if(orgContactOrgEmail == null){
				orgContactOrgEmail = m_orgContact.getEmailSet().getByID(m_email.getID());
			}
			
			//if we have a value, but no matching email yet, we add it as default
			if(orgContactOrgEmail == null){
				
				if(!StringHelper.isEmpty(m_email.getAddress())){
					Email mail = m_email.cloneObject();
					mail.setUsage(UsageContext.ORGANIZATION);
					mail.setEmailType(EmailType.EMAIL_ALIAS);
					m_orgContact.getEmailSet().add(mail);
					m_orgContact.getEmailSet().markAsDefault(mail, defaultTokens);
					DataList<PositionedItems<Email>> addEmails = new DataList<>(new PositionedItems<>(new DataList<>(mail), new NewPosition(PositionType.AT_END)));
					orgContactbatch.addCommand(m_orgContact.getAddEmailsToSetCommand(addEmails, new DataList<>(defaultTokens), null));
				}
			}
			else if(!StringHelper.equals(m_email.getAddress(), orgContactOrgEmail.getAddress())){
				
				if(StringHelper.isEmpty(m_email.getAddress())){
					m_orgContact.getEmailSet().delete(orgContactOrgEmail);
					orgContactbatch.addCommand(m_orgContact.getRemoveEmailsFromSetCommand(new DataList<>(orgContactOrgEmail.getID())));
				}
				else{
					Email mail = m_email.cloneObject();
					m_orgContact.getEmailSet().set(mail);
					m_orgContact.getEmailSet().markAsDefault(mail, defaultTokens);
					SetOperation<Email> update = new SetUpdateOperation<>(new DataList<>(mail));
					SetOperation<Email> markDefault = new SetMarkDefaultOperation<>(mail.getID(), new DataList<>(defaultTokens)); 
					orgContactbatch.addCommand(m_orgContact.getUpdateEmailSetCommand(new DataList<>(Arrays.asList(update, markDefault))));
				}
			}
			else if(defaultEmailNotSet){
				orgContactbatch.addCommand(m_orgContact.getMarkDefaultEmailCommand(orgContactOrgEmail.getID(), new DataList<String>(defaultTokens)));
			}

			// The web address follows the same decision keyed on the URL. A new entry gets the
			// ORGANIZATION_WEBSITE type.
			WebAddress orgContactOrgWebAddress = m_orgContact.getWebAddressSet().getDefaultFor(defaultTokens);
			final boolean defaultWebAddressNotSet = (orgContactOrgWebAddress == null);
			if(orgContactOrgWebAddress == null){
				orgContactOrgWebAddress = m_orgContact.getWebAddressSet().getByID(m_webAddress.getID());
			}
			if(orgContactOrgWebAddress == null){
				if(!StringHelper.isEmpty(m_webAddress.getUrl())){
					WebAddress address = m_webAddress.cloneObject();
					address.setUsage(UsageContext.ORGANIZATION);
					address.setAddressType(WebAddressType.ORGANIZATION_WEBSITE);
					m_orgContact.getWebAddressSet().add(address);
					m_orgContact.getWebAddressSet().markAsDefault(address, defaultTokens);
					DataList<PositionedItems<WebAddress>> addWebAddress = new DataList<>(new PositionedItems<>(new DataList<>(address), new NewPosition(PositionType.AT_END)));
					orgContactbatch.addCommand(m_orgContact.getAddWebAddressesToSetCommand(addWebAddress, new DataList<>(defaultTokens), null));
				}
			}
			else if(!StringHelper.equals(m_webAddress.getUrl(), orgContactOrgWebAddress.getUrl())){
				if(StringHelper.isEmpty(m_webAddress.getUrl())){
					m_orgContact.getWebAddressSet().delete(orgContactOrgWebAddress);
					orgContactbatch.addCommand(m_orgContact.getRemoveWebAddressesFromSetCommand(new DataList<>(orgContactOrgWebAddress.getID())));
				}
				else {
					WebAddress address = m_webAddress.cloneObject();
					m_orgContact.getWebAddressSet().set(address);
					m_orgContact.getWebAddressSet().markAsDefault(address, defaultTokens);
					SetOperation<WebAddress> update = new SetUpdateOperation<>(new DataList<>(address));
					SetOperation<WebAddress> markDefault = new SetMarkDefaultOperation<>(address.getID(), new DataList<>(defaultTokens)); 
					orgContactbatch.addCommand(m_orgContact.getUpdateWebAddressSetCommand(new DataList<>(Arrays.asList(update, markDefault))));
				}
			}
			else if(defaultWebAddressNotSet){
				orgContactbatch.addCommand(m_orgContact.getMarkDefaultWebAddressCommand(orgContactOrgWebAddress.getID(), new DataList<String>(defaultTokens)));
			}

			// Nothing differs, so the flag is cleared right away and a resolved promise is
			// returned without running any command.
			if(accountBatch.isEmpty() && orgContactbatch.isEmpty()){
				m_ingnoreChangesInPersist = false;
				return Promise.when(null);
			}
			
			// Both batches run concurrently. An empty batch is replaced by a resolved promise, so
			// the list always has exactly two entries.
			return Promise.all(Arrays.asList(new Promise[]{
					!accountBatch.isEmpty() ? CommandExecutor.executeCommand(accountBatch) : Promise.when(null),
					!orgContactbatch.isEmpty() ? CommandExecutor.executeCommand(orgContactbatch) : Promise.when(null)}))
			.then(
					(results) -> {
						m_ingnoreChangesInPersist = false;
						return null;
					}, 
					failure -> {
						m_ingnoreChangesInPersist = false;
						return Promise.emptyAllAnyFailureHandler().failure(failure);
					});
		}
	}
	
	private void editIdentityImage(){
		// Opens the identity image editor for the contact. Its callback refreshes the header so a
		// new image shows up.
		N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_orgContact, true, (value) -> updateHeaderValue(), getAction().getNavigation());
	}
	
	/**
	 * Fills the header from the current fields. The extra info list is cleared before the address
	 * is pushed, so repeated calls do not stack address lines.
	 */
	private void updateHeaderValue(){
		m_headerValue.setPrimaryInfo(m_companyName);
		LegalEntityType legalType = m_file.getLegalEntityType();
		// A missing legal entity type shows as an empty secondary line.
		m_headerValue.setSecondaryInfo(legalType != null ? legalType.getLocalizedString() : "");
		m_headerValue.getAdditionalInfos().clear();
		if(m_orgContactAddress != null){
			m_headerValue.getAdditionalInfos().push(m_orgContactAddress.getFullAddress());
		}
		
		// Uses the first identity image only when one exists. With no images, any image set
		// earlier stays in the header value.
		if(m_orgContact.getIdentityImages().size() > 0){
			m_headerValue.setIdentityImage(m_orgContact.getIdentityImages().get(0));
		}
		
	}

	@Override
	public TemplateConfig<PlatformTemplateValue> getTemplateConfigForValue(Header<PlatformTemplateValue> header, PlatformTemplateValue value) {
		final TemplateConfig<PlatformTemplateValue> config = new TemplateConfig<>();
		config.templateValue = m_headerValue;
		config.customActionHandler = (value1, action) -> {
			editIdentityImage();
		};
		return config;
	}
	
	/**
	 * Edits a map with the keys name, legal, address and gln. The address comes from
	 * N4Object.cloneObject of m_orgContactAddress. Only name, address and gln are taken back on
	 * confirm, because the legal type field is read-only.
	 */
	private void handleHeaderValueEdit(Header<PlatformTemplateValue> header, PlatformTemplateValue value){
		final ComplexValueEditor<Map<String, Object>, Map<String, Object>> editor = new ComplexValueEditor<>();
		editor.title = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.identityEditor.title");
		editor.setValue(I18N.asParameterMap(
				"name",m_companyName,
				"legal",m_file.getLegalEntityType(),
				"address", N4Object.cloneObject(m_orgContactAddress),
				"gln", m_gln));
		
		final TextInputField nameField = new TextInputField();
		nameField.label = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.identityEditor.name.field.label"); 
		nameField.binding = Bindings.bidiBind(editor, "value.name");
		
		final SingleSelectionInputField<LegalEntityType, LegalEntityType> legalTypeField = new SingleSelectionInputField<>();
		legalTypeField.label = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.identityEditor.legalType.field.label");
		legalTypeField.binding = Bindings.bidiBind(editor, "value.legal");
		legalTypeField.setAccessLimitation(AccessLimitation.READ_ONLY);
		legalTypeField.options = Arrays.asList(LegalEntityType.values());
		legalTypeField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		// Empty subclass, so every display method keeps the interface's default behaviour.
		legalTypeField.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<LegalEntityType, LegalEntityType>, LegalEntityType>(){
		};
		legalTypeField.delegate = new SelectionInputFieldDelegate<SelectionInputField<LegalEntityType, LegalEntityType>, LegalEntityType, LegalEntityType>() {
			@Override
			public Promise<LegalEntityType, ?> convertToValue(SelectionInputField<LegalEntityType, LegalEntityType> field, LegalEntityType item) {
				return Promise.when(item);
			}
		};
		
		final AddressInputField addressField = new AddressInputField();
		addressField.label = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.identityEditor.address.field.label"); 
		addressField.binding = Bindings.bidiBind(editor, "value.address");
		
		final TextInputField glnField = new TextInputField();
		glnField.label = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.identityEditor.gln.field.label");
		glnField.callToAction = I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.identityEditor.gln.field.cta");
		glnField.binding = Bindings.bidiBind(editor, "value.gln");
		
		editor.fields = new InputField[]{nameField, legalTypeField, addressField, glnField};
		editor.delegate = new EditorDelegate<ComplexValueEditor<Map<String, Object>,Map<String, Object>>, Map<String, Object>>() {
			
			@Override
			public Promise<Map<String, Object>, ?> confirm(ComplexValueEditor<Map<String, Object>, Map<String, Object>> editor) {
				// Writes the edited values straight into the fields and refreshes the header.
				// Marking the updater then lets persist() compare name, address and GLN and write
				// only what changed.
				Map<String, Object> vals = editor.getValue();
				m_companyName = (String) vals.get("name");
				m_orgContactAddress = (Address) vals.get("address");
				m_gln = (String) vals.get("gln");
				updateHeaderValue();
				m_batchUpdater.setNeedsUpdate();
				return Promise.when(null);
			}
			
			@Override
			public Promise<Void, ?> cancel(ComplexValueEditor<Map<String, Object>, Map<String, Object>> editor) {
				return Promise.when(null);
			}
			
			@Override
			public boolean canConfirm(ComplexValueEditor<Map<String, Object>, Map<String, Object>> editor) {
				// Requires a non-empty name and an address whose full address is not empty. For
				// example, a name with no address cannot be confirmed.
				Map<String, Object> vals = editor.getValue();
				return !StringHelper.isEmpty((String) vals.get("name")) && vals.get("address") != null && !StringHelper.isEmpty(((Address)vals.get("address")).getFullAddress());
			}
		};
		
		// The returned promise is not used. The outcome is handled entirely by the delegate's
		// confirm and cancel.
		getAction().getNavigation().presentValueEditor(editor);
	}
	
	@Override
	public void onChanged(Event event) {
		if(!m_ingnoreChangesInPersist && event instanceof PropertyChangeEvent){
			m_batchUpdater.setNeedsUpdate();
		}
	}
	
	/**
	 * Hook called once from the constructor. Returning false leaves the header without an edit
	 * action.
	 */
	protected boolean canEditHeaderValue(Header<PlatformTemplateValue> header, PlatformTemplateValue value) {
		return true;
	}
}
