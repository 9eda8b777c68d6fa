/*
 * Models a creditor account, an account tied to one contact, with its own KPI object, purpose and
 * total credit amount on top of the fields that Account keeps. Instances come from the no-arg,
 * argument or map constructor, or from cloning, and each of these paths sets up the KPI object.
 * Setters check immutability first and report changes through checkAndSetChangedValue. Getter
 * methods build commands that the framework queues: creating the account, making staff-shift
 * report PDFs and sending those reports. The same four fields are compared in attributesEquals and
 * written in serializeToNFON, so a new field must be added to the constructors, the comparison and
 * the serializer together.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CreditorAccount extends Account implements SupportsNFON {

	private static final long serialVersionUID = 20181204122711863L;
	protected static final String PROPERTY_CREDITOR = "creditor";
	protected static final String PROPERTY_KPI = "kpi";
	protected static final String PROPERTY_PURPOSE = "purpose";
	protected static final String PROPERTY_TOTALCREDITAMOUNT = "totalCreditAmount";
	/**
	 * Lists the only secondary commands that may run in the same batch as createCreditorAccount;
	 * it is passed to the PrimaryQueueCommand built in getCreateCreditorAccountCommand.
	 */
	protected static final String[] s_allowedSecondaryCommands_createCreditorAccount = new String[] { "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag" };
	/**
	 * Holds AccountType.LIABILITY under "type", so a creditor account is by default a liability,
	 * plus the isActive and useBookingPeriods defaults.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	static
	{
		s_platformDefaultValues.put("type",AccountType.LIABILITY);
		s_platformDefaultValues.put("isActive",Boolean.TRUE);
		s_platformDefaultValues.put("useBookingPeriods",Boolean.FALSE);
	}
	@NFON_READ
	private PDORef<? extends ContactBase> m_creditor;
	@NFON_READ
	private ContactAccountKPI m_kpi;
	@NFON_READ
	private AccountPurpose m_purpose;
	@NFON_READ
	private Money m_totalCreditAmount;

	/**
	 * Every new account gets a fresh KPI object, and "type" is set without a change event, so
	 * building an object is not reported as a user edit.
	 */
	private final void _setupPropertyDefaults()
	{
		m_kpi = new ContactAccountKPI();
		setPropertyValueWithoutChangeEvent("type",_getPlatformDefaultAndUpdateState("type"));
	}

	public CreditorAccount()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * A non-null type overrides the default type set just before; a null type keeps the default. A
	 * null creditor leaves m_creditor unset, so checkProperty is skipped.
	 */
	public CreditorAccount(PDORef<? extends ContactBase> creditor, Currency currency, String description, AccountType type)
	{
		super(currency, description, type);
		_setupPropertyDefaults();
		if (type != null)
		{
			setPropertyValueWithoutChangeEvent("type",type);
		}
		if (creditor != null)
		{
			m_creditor = checkProperty(PROPERTY_CREDITOR, m_creditor, creditor);
		}
	}

	/**
	 * Creditor, purpose and total amount are copied as references, while the KPI is deep-copied
	 * with cloneCopy under the same cloneMode, so the clone owns its own KPI.
	 */
	protected CreditorAccount(CreditorAccount original, int cloneMode)
	{
		super(original, cloneMode);
		m_creditor = original.m_creditor;
		m_kpi = checkProperty(PROPERTY_KPI, null, cloneCopy(original.m_kpi, cloneMode));
		m_purpose = original.m_purpose;
		m_totalCreditAmount = original.m_totalCreditAmount;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new CreditorAccount(this, cloneMode);
	}

	/**
	 * Reads its fields from the map, which Account has already read, and removes each key it
	 * takes, so the caller's map shrinks. An empty map gets the same defaults as the no-arg
	 * constructor. A value of the wrong type throws ClassCastException.
	 */
	public CreditorAccount(Map<String, Object> map)
	{
		super(map);
		if (map.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		Object creditor = map.remove(PROPERTY_CREDITOR);
		if (creditor != null)
		{
			m_creditor = checkProperty(PROPERTY_CREDITOR, null, (PDORef<? extends ContactBase>) creditor);
		}
		// A missing KPI still yields a fresh ContactAccountKPI, so m_kpi is set on this path too;
		// when the map is not empty, the "type" default is not applied here.
		Object kpi = map.remove(PROPERTY_KPI);
		if (kpi != null)
		{
			m_kpi = checkProperty(PROPERTY_KPI, null, (ContactAccountKPI) kpi);
		}
		else
		{
			m_kpi = new ContactAccountKPI();
		}
		Object purpose = map.remove(PROPERTY_PURPOSE);
		if (purpose != null)
		{
			m_purpose = checkProperty(PROPERTY_PURPOSE, null, (AccountPurpose) purpose);
		}
		Object totalCreditAmount = map.remove(PROPERTY_TOTALCREDITAMOUNT);
		if (totalCreditAmount != null)
		{
			m_totalCreditAmount = checkProperty(PROPERTY_TOTALCREDITAMOUNT, null, (Money) totalCreditAmount);
		}
	}

	@Override
	public boolean strictEquals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		// The null test is already covered by instanceof, which is false for null; a subclass
		// instance passes this test and is compared only on the fields known here.
		if ((obj == null) || !(obj instanceof CreditorAccount))
		{
			return false;
		}
		return attributesEquals((CreditorAccount) obj, /*strict*/true);
	}

	/**
	 * Compares the four creditor fields first and stops at the first mismatch, then leaves the
	 * inherited fields to Account; strictEquality is passed through so strict and loose modes
	 * apply at every level.
	 */
	protected boolean attributesEquals(CreditorAccount other, boolean strictEquality)
	{
		if (!CompareHelper.strictOrLooseEquals(m_creditor, other.m_creditor, strictEquality))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_kpi, other.m_kpi, strictEquality))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_purpose, other.m_purpose, strictEquality))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_totalCreditAmount, other.m_totalCreditAmount, strictEquality))
		{
			return false;
		}
		return super.attributesEquals(other, strictEquality);
	}

	/**
	 * checkImmutable runs before any change, so an immutable instance is rejected before the field
	 * is touched; the lambda writes the field only when checkAndSetChangedValue accepts the new
	 * value.
	 */
	public void setCreditor(PDORef<? extends ContactBase> creditor)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CREDITOR, m_creditor, creditor, value -> m_creditor = value);
	}

	public PDORef<? extends ContactBase> getCreditor()
	{
		return m_creditor;
	}

	/**
	 * Returns the live KPI object, and there is no setter; it changes only through the
	 * constructors or by editing the returned object.
	 */
	public ContactAccountKPI getKpi()
	{
		return m_kpi;
	}

	public void setPurpose(AccountPurpose purpose)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PURPOSE, m_purpose, purpose, value -> m_purpose = value);
	}

	public AccountPurpose getPurpose()
	{
		return m_purpose;
	}

	/**
	 * No setter exists, so this amount is set only by the map constructor or copied by the clone
	 * constructor.
	 */
	public Money getTotalCreditAmount()
	{
		return m_totalCreditAmount;
	}

	/**
	 * Only the KPI is a nested object passed to checkForObserving here; the other fields are refs
	 * or values. Account handles its own fields afterwards.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_KPI, m_kpi);
		super.observingChanged(observing);
	}

	/**
	 * The display info is built by a named JSON transform of this object, not from the fields
	 * directly.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.CreditorAccount##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.CreditorAccount##DisplayObject", this, true, null);
	}

	/**
	 * The create command carries an empty parameter map, because the account itself is the
	 * payload.
	 */
	public PrimaryQueueCommand<CreditorAccount, Void> getCreateCreditorAccountCommand()
	{
		Map<String, Object> parameters = new HashMap<>();
		return new PrimaryQueueCommand<>(this, "n4.metacompany.ledger.commands.CreateNewCreditorAccountCommand", PersistenceOperation.CREATE, "createCreditorAccount", false, parameters,s_allowedSecondaryCommands_createCreditorAccount);
	}

	/**
	 * A null reportOptions is swapped for a new StaffShiftReportOptions, so both the parameter map
	 * and the apply-parameters always hold an options object.
	 */
	public BatchableQueueableCommand<String, String> getCreatePDFForStaffShiftReportsCommand(final DataList<PDORef<BookingPeriod>> bookingPeriods,final String locale,final StaffShiftReportOptions reportOptions)
	{
		StaffShiftReportOptions fReportOptions = null;
		if (reportOptions == null)
		{
			fReportOptions = new StaffShiftReportOptions();
		}
		else
		{
			fReportOptions = reportOptions;
		}
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("bookingPeriods", bookingPeriods);
		parameters.put("locale", locale);
		parameters.put("reportOptions", fReportOptions);
		BatchableQueueableCommand<String, String> cmd = new BatchableQueueableCommand<>(this,"n4.metacompany.ledger.CreditorAccountCreatePDFForStaffShiftReportsCommand",PersistenceOperation.OTHER,"createPDFForStaffShiftReports",false,parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,bookingPeriods),new ApplyCommandParameter(128,null,locale),new ApplyCommandParameter(128,null,fReportOptions)});
		return cmd;
	}

	/**
	 * Places new default options in the parameter map, but its apply-parameters list only
	 * bookingPeriods and locale, unlike the four-argument overload.
	 */
	public BatchableQueueableCommand<String, String> getCreatePDFForStaffShiftReportsCommand(final DataList<PDORef<BookingPeriod>> bookingPeriods,final String locale)
	{
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("bookingPeriods", bookingPeriods);
		parameters.put("locale", locale);
		parameters.put("reportOptions", new StaffShiftReportOptions());
		BatchableQueueableCommand<String, String> cmd = new BatchableQueueableCommand<>(this,"n4.metacompany.ledger.CreditorAccountCreatePDFForStaffShiftReportsCommand",PersistenceOperation.OTHER,"createPDFForStaffShiftReports",false,parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,bookingPeriods),new ApplyCommandParameter(128,null,locale)});
		return cmd;
	}

	/**
	 * Same null-to-default handling of reportOptions as the PDF command, with recipients added as
	 * a third parameter in both the map and the apply-parameters.
	 */
	public BatchableQueueableCommand<Void, Void> getSendStaffShiftReportsCommand(final DataList<PDORef<BookingPeriod>> bookingPeriods,final String locale,final DataList<ContactRef> recipients,final StaffShiftReportOptions reportOptions)
	{
		StaffShiftReportOptions fReportOptions = null;
		if (reportOptions == null)
		{
			fReportOptions = new StaffShiftReportOptions();
		}
		else
		{
			fReportOptions = reportOptions;
		}
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("bookingPeriods", bookingPeriods);
		parameters.put("locale", locale);
		parameters.put("recipients", recipients);
		parameters.put("reportOptions", fReportOptions);
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this,"n4.metacompany.ledger.CreditorAccountSendStaffShiftReportsCommand",PersistenceOperation.OTHER,"sendStaffShiftReports",false,parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,bookingPeriods),new ApplyCommandParameter(128,null,locale),new ApplyCommandParameter(128,null,recipients),new ApplyCommandParameter(128,null,fReportOptions)});
		return cmd;
	}

	/**
	 * Default options go into the map only; the apply-parameters hold the three given arguments.
	 */
	public BatchableQueueableCommand<Void, Void> getSendStaffShiftReportsCommand(final DataList<PDORef<BookingPeriod>> bookingPeriods,final String locale,final DataList<ContactRef> recipients)
	{
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("bookingPeriods", bookingPeriods);
		parameters.put("locale", locale);
		parameters.put("recipients", recipients);
		parameters.put("reportOptions", new StaffShiftReportOptions());
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this,"n4.metacompany.ledger.CreditorAccountSendStaffShiftReportsCommand",PersistenceOperation.OTHER,"sendStaffShiftReports",false,parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,bookingPeriods),new ApplyCommandParameter(128,null,locale),new ApplyCommandParameter(128,null,recipients)});
		return cmd;
	}

	/**
	 * Both reference getters build a CreditorAccountDORef; this one returns it under the generic
	 * PDORef type required by the override.
	 */
	@Override
	public PDORef<CreditorAccount> getDOReference(boolean copyDisplayInfo)
	{
		return _getDOReference(CreditorAccountDORef.class, copyDisplayInfo);
	}

	public CreditorAccountDORef getCreditorAccountDOReference(boolean copyDisplayInfo)
	{
		return (CreditorAccountDORef) _getDOReference(CreditorAccountDORef.class, copyDisplayInfo);
	}

	/**
	 * Uses the organization this account belongs to, whereas getN4URI uses the current
	 * organization context; the two differ when the account comes from another organization.
	 */
	@Override
	public N4URI getTargetURI()
	{
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_creditoraccount", getID());
	}

	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_creditoraccount";
	}

	public static Promise<CreditorAccount, ?> loadByID(String id)
	{
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	/**
	 * Null fields are left out rather than written as null. Subclass fields are written before the
	 * Account fields through super.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		if (m_creditor != null)
		{
			serializer.serializeValue("creditor",m_creditor);
		}
		if (m_kpi != null)
		{
			serializer.serializeValue("kpi",m_kpi);
		}
		if (m_purpose != null)
		{
			serializer.serializeValue("purpose",m_purpose);
		}
		if (m_totalCreditAmount != null)
		{
			serializer.serializeValue("totalCreditAmount",m_totalCreditAmount);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.ledger.CreditorAccount");
		serializeToNFON(serializer);
	}

	/**
	 * Maps each of the four editable properties to the command that changes it. "data" sends its
	 * changes as a CHANGESET under "changes", and the other three send their new value as a PATH
	 * parameter of the same name.
	 */
	private static Mapping getClassCommandMappings()
	{
		return new Mapping(new MappingEntry[] {
				new MappingEntry("currency", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency") }, MappingCommandHint.CREDITORACCOUNT_SETCURRENCY, PersistenceOperation.OTHER, true, false, "setCurrency", false, null, null) }, null, null) }),
				new MappingEntry("data", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") }, MappingCommandHint.CREDITORACCOUNT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) }, null, null) }),
				new MappingEntry("description", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") }, MappingCommandHint.CREDITORACCOUNT_SETDESCRIPTION, PersistenceOperation.OTHER, true, false, "setDescription", false, null, null) }, null, null) }),
				new MappingEntry("managedBy", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy") }, MappingCommandHint.CREDITORACCOUNT_SETMANAGEDBY, PersistenceOperation.OTHER, true, false, "setManagedBy", false, null, null) }, null, null) }) });
	}

	/**
	 * Same segment as in the URIs built by getTargetURI and getN4URI.
	 */
	@Override
	protected String getTypeShortName()
	{
		return "ledger_creditoraccount";
	}
}
