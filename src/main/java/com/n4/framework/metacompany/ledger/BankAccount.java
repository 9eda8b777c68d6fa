package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Class that corresponds to the contract type BankAccount and encapsulates a bank account.
 */
public class BankAccount extends AbstractBankAccount implements SupportsNFON
{
	/**
	 * Changing this value makes previously serialized BankAccount instances fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 20181204122711796L;

	/**
	 * This is the only command that may be attached as a secondary to the create command. Keep it
	 * in step with the allowed-secondary-commands tag on getCreateBankAccountCommand.
	 */
	protected static final String[] s_allowedSecondaryCommands_createBankAccount = {"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag"};

	/**
	 * Keys are property names. Values are the platform defaults handed out by
	 * _getPlatformDefaultAndUpdateState. The map is static, so it is shared by every instance and
	 * must not be changed per account.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	static {
		s_platformDefaultValues.put("type", AccountType.ASSET);
		s_platformDefaultValues.put("purpose", MoneyAccountPurpose.BANK);
		s_platformDefaultValues.put("isActive", Boolean.TRUE);
		s_platformDefaultValues.put("useBookingPeriods", Boolean.FALSE);
	}

	/**
	 * Writes type and purpose without firing change events, so listeners are not notified of the
	 * defaults. The creating constructors call this after their super constructor, so the defaults
	 * are applied last.
	 */
	private final void _setupPropertyDefaults() {
		setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
		setPropertyValueWithoutChangeEvent("purpose", _getPlatformDefaultAndUpdateState("purpose"));
	}


	/**
	 * Constructs a BankAccount without any information.
	 */
	public BankAccount() {
		// Even an empty account gets type and purpose set here.
		_setupPropertyDefaults();
	}


	/**
	 * Constructs a BankAccount initialized with the given arguments.
	 *
	 * @param a_info A BankAccountInfo instance describing the account.
	 * @param a_purpose The purpose of the bank account within the organization.
	 * @param a_currency The default currency of the account.
	 * @param a_externalID An identifier for the bank account assigned by the organization.
	 * @param a_type The primary accountType of the account from a accounting point of view (assets, liabilities, incomes, expenses).
	 */
	public BankAccount(BankAccountInfo a_info, MoneyAccountPurpose a_purpose, Currency a_currency, String a_externalID, AccountType a_type) {
		super(a_info, a_purpose, a_currency, a_externalID, a_type);
		_setupPropertyDefaults();
		if (a_purpose != null)
			setPropertyValueWithoutChangeEvent("purpose", a_purpose);
		if (a_type != null)
			setPropertyValueWithoutChangeEvent("type", a_type);
	}


	/**
	 * Constructs a BankAccount as a copy of an existing BankAccount instance.
	 *
	 * @param a_original The BankAccount instance to be copied.
	 * @param a_cloneMode An integer value indicating the way of cloning.
	 */
	protected BankAccount(BankAccount a_original, int a_cloneMode) {
		// Does not call _setupPropertyDefaults, so a clone keeps the type and purpose of the
		// original.
		super(a_original, a_cloneMode);
	}

	/**
	 * Subclasses must override this again, otherwise their clones come back as plain BankAccount
	 * instances.
	 */
	@Override
	protected N4Object _createClone(int a_cloneMode) {
		return new BankAccount(this, a_cloneMode);
	}

	/**
	 * Constructs a BankAccount initialized with the given property values.
	 *
	 * @param values The init value map.
	 */
	public BankAccount(Map<String, Object> values) {
		// The superclass consumes the init map first, and the defaults are applied afterwards
		// unless the map held a stored type or purpose.
		super(values);
		if (getType() == null && getPurpose() == null)
			_setupPropertyDefaults();
	}

	/**
	 * Identity is a shortcut. Null and any object that is not a BankAccount compare unequal, and
	 * everything else is compared attribute by attribute in strict mode.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}

		if (other == null || !(other instanceof BankAccount)) {
			return false;
		}

		return attributesEquals((BankAccount)other, true);
	}

	/**
	 * This is an override point for subclasses. It adds no fields of its own and delegates
	 * unchanged to the parent comparison.
	 */
	protected boolean attributesEquals(BankAccount other, boolean strict) {
		return super.attributesEquals(other, strict);
	}

	/**
	 * Creates the DisplayInfo object, containing the properties that should be transferred to a client.
	 * 
	 * @return The DisplayInfo object or null.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The name is the class name followed by "##DisplayInfo" and selects the registered
		// transformation. Renaming or moving the class requires changing this string.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.BankAccount##DisplayInfo",
                                                                 this, true, null);
	}

	/**
	 * Creates the DisplayObject object containing all displayable public properties.
	 *   
	 * @return The DisplayObject object or null.
	 */
	@Override
	public DisplayObject _createDisplayObject() {
		// Same naming rule as for the display info, with the "##DisplayObject" suffix.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.BankAccount##DisplayObject",
                                                                   this, true, null);
	}


	/**
	 * @pdo.command n4.metacompany.ledger.commands.CreateNewBankAccountCommand
	 * @pdo.command.target-persistence-operation CREATE
	 * @pdo.command.allowed-secondary-commands n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag
	 *
	 * Creates a command to create the bank account.
	 *
	 * @return The new create bank account command instance.
	 */
	public PrimaryQueueCommand<BankAccount, Void> getCreateBankAccountCommand() {
		// The create command carries no parameters besides the account itself, so the map stays
		// empty.
		Map<String, Object> createParameters = new HashMap<>();

		// The method name "createBankAccount" is the same suffix used in the name of
		// s_allowedSecondaryCommands_createBankAccount.
		return new PrimaryQueueCommand<>(this, "n4.metacompany.ledger.commands.CreateNewBankAccountCommand",
		                                 PersistenceOperation.CREATE, "createBankAccount", false, createParameters,
		                                 s_allowedSecondaryCommands_createBankAccount);
	}

	@Override
	public PDORef<BankAccount> getDOReference(boolean a_copyDisplayInfo) {
		// Both reference getters pass BankAccountDORef.class, which is why
		// getBankAccountDOReference can cast the result.
		return _getDOReference(BankAccountDORef.class, a_copyDisplayInfo);
	}

	/**
	 * Returns the bank account DO reference.
	 *
	 * @param a_copyDisplayInfo true to pass the current display info as is, false to create a new one
	 *
	 * @return The bank account DO reference.
	 */
	public BankAccountDORef getBankAccountDOReference(boolean a_copyDisplayInfo) {
		return (BankAccountDORef) _getDOReference(BankAccountDORef.class, a_copyDisplayInfo);
	}

	/**
	 * @return The target URI.
	 */
	@Override
	public N4URI getTargetURI() {
		// The segment "ledger_bankaccount" must match getTypeShortName and getN4URI, or instance
		// URIs and the type URI diverge.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_bankaccount", getID());
	}

	/**
	 * Return the type bank account N4 URI.
	 *
	 * @return The type bank account N4 URI.
	 */
	public static String getN4URI() {
		// Uses the organization context current at call time, not an instance's space
		// organization. The URI therefore depends on which organization is active when this is
		// called.
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_bankaccount";
	}

	/**
	 * Loads the bank account by ID.
	 *
	 * @param a_id An id.
	 *
	 * @return A load promise.
	 */
	public static Promise<BankAccount, ?> loadByID(String a_id) {
		// The ID is looked up under the type URI from getN4URI, so it resolves within the current
		// organization context.
		return PersistableDataObject._loadByID(getN4URI(), a_id);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI a_nfonSerializer) throws IOException
	{
		// BankAccount adds no fields of its own to the serialized form.
		super.serializeToNFON(a_nfonSerializer);
	}

	/**
	 * @see SupportsNFON 
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI a_nfonSerializer) throws IOException {
		// The type tag is written before the property values. It must name the contract type
		// BankAccount.
		a_nfonSerializer.serializeValue("@type", "n4.metacompany.ledger.BankAccount");
		serializeToNFON(a_nfonSerializer);
	}

	/**
	 * Returns the mapping containing the commands for properties.
	 *
	 * @return The class mapping.
	 */
	private static Mapping getClassCommandMappings()
	{
		// Maps each editable property to the command that changes it. Most entries pass the new
		// value by its property path. "data" instead passes only a change set under "changes".
		return new Mapping(new MappingEntry[] {
			new MappingEntry("currency", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency")
					}, MappingCommandHint.BANKACCOUNT_SETCURRENCY, PersistenceOperation.OTHER, true, false, "setCurrency", false, null, null)
				}, null, null)
			}),
			new MappingEntry("data", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")
					}, MappingCommandHint.BANKACCOUNT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
				}, null, null)
			}),
			new MappingEntry("description", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
					}, MappingCommandHint.BANKACCOUNT_SETDESCRIPTION, PersistenceOperation.OTHER, true, false, "setDescription", false, null, null)
				}, null, null)
			}),
			new MappingEntry("info", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetBankAccountInfoCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "info")
					}, MappingCommandHint.BANKACCOUNT_SETINFO, PersistenceOperation.OTHER, true, false, "setInfo", false, null, null)
				}, null, null)
			}),
			new MappingEntry("managedBy", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")
					}, MappingCommandHint.BANKACCOUNT_SETMANAGEDBY, PersistenceOperation.OTHER, true, false, "setManagedBy", false, null, null)
				}, null, null)
			}),
			new MappingEntry("name", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetNameCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")
					}, MappingCommandHint.BANKACCOUNT_SETNAME, PersistenceOperation.OTHER, true, false, "setName", false, null, null)
				}, null, null)
			}),
			new MappingEntry("showOnInvoice", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetShowOnInvoiceCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "showOnInvoice")
					}, MappingCommandHint.BANKACCOUNT_SETSHOWONINVOICE, PersistenceOperation.OTHER, true, false, "setShowOnInvoice", false, null, null)
				}, null, null)
			})
		});
	}

	// Accessing type information

	/**
	 * Returns the name of the type of this object.
	 *
	 * @return the name of the type of this object.
	 */
	@Override
	protected String getTypeShortName() {
		// Must equal the type segment used in getTargetURI and getN4URI.
		return "ledger_bankaccount";
	}

}
