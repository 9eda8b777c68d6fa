/*
 * A MoneyAccount that adds a CreditCardAccountInfo property, together with platform defaults,
 * property-to-command mappings, NFON output, and URI and reference helpers. The no-argument,
 * argument and empty-map constructors apply the platform defaults for type and purpose, and the
 * argument constructor then lays non-null caller values over them. The info value is stored
 * through checkProperty, changed through setInfo, included in equality, observation and
 * serialization, and deep-copied by the clone constructor. URIs are built from the short name
 * ledger_creditcard, taken either from the current organization context (getN4URI, loadByID) or
 * from the object's own space organization (getTargetURI).
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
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
import com.n4.framework.model.common.CreditCardAccountInfo;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused") public class CreditCardAccount extends MoneyAccount implements SupportsNFON {
	protected CreditCardAccount(final CreditCardAccount original, final int cloneMode) {
		super(original, cloneMode);
		// The info is passed through cloneCopy with the same clone mode cloneMode as the rest of the copy.
		this.m_info = checkProperty(PROPERTY_INFO,null,N4Object.cloneCopy(original.m_info,cloneMode));
	}
	public CreditCardAccount() {
		// A new account gets the platform type and purpose, stored without change events.
		_setupPropertyDefaults();
		
	}

	public CreditCardAccount(final CreditCardAccountInfo p_info, final MoneyAccountPurpose p_purpose, final Currency p_currency, final String p_name, final AccountType p_type) {
		super(p_purpose, p_currency, p_name, p_type);
		// The defaults overwrite the purpose and type that super just stored. The following lines
		// therefore reapply each non-null argument. For example, a null p_type keeps
		// AccountType.LIABILITY, and a null p_purpose keeps MoneyAccountPurpose.CREDIT_CARD.
		_setupPropertyDefaults();
		if (p_purpose != null)
			setPropertyValueWithoutChangeEvent("purpose", p_purpose);
		if (p_type != null)
			setPropertyValueWithoutChangeEvent("type", p_type);
		// A null p_info leaves info null. A non-null one is stored through checkProperty against
		// the current null field.
		if (p_info != null) {
			this.m_info = checkProperty(PROPERTY_INFO,this.m_info,p_info);
		}
	}

	public CreditCardAccount(final Map<String,Object> values) {
		super(values);
		// Only an empty map gets the platform defaults. A non-empty map skips them, so type and
		// purpose are whatever super(values) read, possibly nothing.
		if (values.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		
		Object ov = null;
		// The info key is removed from the caller's map as it is read. A value that is not a
		// CreditCardAccountInfo fails the cast.
		ov = values.remove(PROPERTY_INFO);
		if (ov != null) {
			this.m_info = checkProperty(PROPERTY_INFO,null,(CreditCardAccountInfo)ov);
		}
	}

	@Override public boolean strictEquals(final Object o) {
		if (this == o) {
			return true;
		}
		// Only a CreditCardAccount or a subclass can match. The comparison then runs in strict
		// mode.
		if (o == null || !(o instanceof CreditCardAccount)) {
			return false;
		}
		return this.attributesEquals((CreditCardAccount) o,true);
	}

	/**
	 * Info is compared first, then the MoneyAccount attributes. The first mismatch returns false.
	 */
	protected boolean attributesEquals(final CreditCardAccount o, final boolean _strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_info,o.m_info,_strict)) {
			return false;
		}
		return super.attributesEquals(o,_strict);
	}

	// property info

	public void setInfo(final CreditCardAccountInfo p_info) {
		this.checkImmutable();
		// checkImmutable runs before the change check. The lambda is the only place this setter
		// writes m_info.
		this.checkAndSetChangedValue(PROPERTY_INFO, this.m_info, p_info, value -> CreditCardAccount.this.m_info = value);
	}

	public CreditCardAccountInfo getInfo() {
		return this.m_info;
	}

	/**
	 * Info is included in the observation update before the superclass handles its own properties.
	 * Both use the same onlyNonTransient flag.
	 */
	@Override protected void observingChanged(final boolean onlyNonTransient) {
		checkForObserving(onlyNonTransient, PROPERTY_INFO, this.m_info);
		super.observingChanged(onlyNonTransient);
	}

	
	protected static final String PROPERTY_INFO = "info";

	/**
	 * Maps five property paths (currency, data, description, managedBy, name) to one value command
	 * each. Four of them pass the property under its own path name. The data entry instead passes
	 * the change set under the key changes to DataBagModificationCommand.
	 */
	private static Mapping getClassCommandMappings() {
		return new Mapping(new MappingEntry[]{new MappingEntry("currency", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency")}, MappingCommandHint.CREDITCARDACCOUNT_SETCURRENCY, PersistenceOperation.OTHER, true, false,"setCurrency", false, null, null)}, null, null)}),
										new MappingEntry("data", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")}, MappingCommandHint.CREDITCARDACCOUNT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false,"updateDataBag", false, null, null)}, null, null)}),
										new MappingEntry("description", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")}, MappingCommandHint.CREDITCARDACCOUNT_SETDESCRIPTION, PersistenceOperation.OTHER, true, false,"setDescription", false, null, null)}, null, null)}),
										new MappingEntry("managedBy", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")}, MappingCommandHint.CREDITCARDACCOUNT_SETMANAGEDBY, PersistenceOperation.OTHER, true, false,"setManagedBy", false, null, null)}, null, null)}),
										new MappingEntry("name", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.ledger.commands.SetNameCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")}, MappingCommandHint.CREDITCARDACCOUNT_SETNAME, PersistenceOperation.OTHER, true, false,"setName", false, null, null)}, null, null)})});
	}

	/**
	 * May be null. Null info is skipped by serializeToNFON and compared by CompareHelper like any
	 * other value.
	 */
	@NFON_READ private CreditCardAccountInfo m_info;

	/**
	 * Info is written only when non-null, and before the MoneyAccount fields.
	 */
	@Override protected void serializeToNFON(final NFONSerializerAPI j) throws IOException {
		if (this.m_info != null) {
			j.serializeValue(CreditCardAccount.PROPERTY_INFO,this.m_info);
		}
		super.serializeToNFON(j);
	}

	@Override public void toNFON(final NFONSerializerAPI s) throws IOException {
		// The type tag is written before the fields, so it comes first in the output.
		s.serializeValue("@type","n4.metacompany.ledger.CreditCardAccount");
		this.serializeToNFON(s);
	}

	// primary commands

	public PrimaryQueueCommand<CreditCardAccount,Void> getCreateCreditCardAccountCommand() {
		// The parameter map is empty because the account itself is the command's subject. The
		// command carries the CREATE operation.
		final HashMap<String,Object> p = new HashMap<>();
		// Only storeDataBag may be queued as a secondary command with this create.
		return new PrimaryQueueCommand<>(this, "n4.metacompany.ledger.commands.CreateNewCreditCardAccountCommand", PersistenceOperation.CREATE, "createCreditCardAccount", false, p, s_allowedSecondaryCommands_createCreditCardAccount);
	}

	// references

	@Override public PDORef<CreditCardAccount> getDOReference(final boolean copyDisplayInfo) {
		// Both reference methods ask for CreditCardAccountDORef.class. This one returns it through
		// the generic PDORef type.
		return _getDOReference(CreditCardAccountDORef.class, copyDisplayInfo);
	}

	public CreditCardAccountDORef getCreditCardAccountDOReference(final boolean copyDisplayInfo) {
		// The cast holds because _getDOReference is asked for CreditCardAccountDORef.class.
		return (CreditCardAccountDORef) _getDOReference(CreditCardAccountDORef.class, copyDisplayInfo);
	}

	public static String getN4URI() {
		return "n4://organization:"+ N4Environment.getCurrentOrganizationContext() +"/ledger_creditcard"
				;
	}

	public static Promise<CreditCardAccount,?> loadByID(final String id) {
		// The lookup runs against the URI for the current organization context, so the same id can
		// resolve differently under another context.
		return PersistableDataObject._loadByID(getN4URI(),id);
	}

	@Override protected N4Object _createClone(final int cloneMode) {
		return new CreditCardAccount(this, cloneMode);
	}

	/**
	 * Entries have the form command class#method name and must match the names used in command
	 * definitions.
	 */
	protected static final String[] s_allowedSecondaryCommands_createCreditCardAccount = new String[]{"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag"
																														};

	public N4URI getTargetURI() {
		// Uses the account's own space organization, not the environment context used by getN4URI,
		// with the same short name ledger_creditcard.
		return new N4URI(SpaceType.ORGANIZATION,getSpaceOrg(),"ledger_creditcard",this.getID());
	}

	protected DisplayInfo _createDisplayInfo() {
		// The named transform turns this account into its DisplayInfo. Its result is cast, so the
		// transform has to produce a DisplayInfo.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.CreditCardAccount##DisplayInfo", this, true, null);
	}

	protected String getTypeShortName() {
		// Matches the path segment used by getN4URI and getTargetURI.
		return "ledger_creditcard";
	}

	public DisplayObject _createDisplayObject() {
		// Same transform mechanism as _createDisplayInfo, under the DisplayObject name.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.CreditCardAccount##DisplayObject", this, true, null);
	}

	private void _setupPropertyDefaults() {
		// Type is set before purpose. Both go through setPropertyValueWithoutChangeEvent, so the
		// constructors set them without change events.
		this.setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
		this.setPropertyValueWithoutChangeEvent("purpose", _getPlatformDefaultAndUpdateState("purpose"));
	}

	/**
	 * Holds four defaults: type LIABILITY, purpose CREDIT_CARD, isActive true and
	 * useBookingPeriods false. _setupPropertyDefaults in this class sets only type and purpose.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();

	static {
		s_platformDefaultValues.put("type", AccountType.LIABILITY);
		s_platformDefaultValues.put("purpose", MoneyAccountPurpose.CREDIT_CARD);
		s_platformDefaultValues.put("isActive", Boolean.TRUE);
		s_platformDefaultValues.put("useBookingPeriods", Boolean.FALSE);
	}

	/**
	 * Serialization version for this class's Java-serialized form.
	 */
	private static final long serialVersionUID = 20181204122711854L;

}
