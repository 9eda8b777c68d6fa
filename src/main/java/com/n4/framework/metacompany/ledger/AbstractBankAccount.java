/*
 * Adds bank account details and an invoice-display flag to a money account, and exposes them as
 * persisted properties, as commands and as a command mapping. Values arrive through the
 * constructors, a property map or the setters, and the setters go through checkImmutable and
 * checkAndSetChangedValue. The two command builders instead package the new value into a command
 * named by a fully qualified string. Equality compares info and then showOnInvoice before the
 * parent's attributes, and serialization writes whichever of the two is non-null before the
 * parent's fields. The URI methods place instances under the organization space with the type key
 * ledger_abstractbankaccount.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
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
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract representation of a bank account
 */
public abstract class AbstractBankAccount extends MoneyAccount implements SupportsNFON {

	/**
	 * This key and the one below are shared by the map constructor, the checkProperty calls and
	 * the NFON output.
	 */
	protected static final String PROPERTY_INFO = "info";

	protected static final String PROPERTY_SHOWONINVOICE = "showOnInvoice";

	private static final long serialVersionUID = 20181204122711755L;

	@NFON_READ
	private BankAccountInfo m_info;
	@NFON_READ
	private Boolean m_showOnInvoice;

	public AbstractBankAccount() {
		super();
	}

	public AbstractBankAccount(final BankAccountInfo info,final MoneyAccountPurpose purpose,final Currency currency,final String description,final AccountType type) {
		super(purpose,currency,description,type);

		// A null info leaves the field null and skips checkProperty.
		if(info != null)
			m_info = this.<BankAccountInfo> checkProperty(PROPERTY_INFO, m_info, info);
	}

	protected AbstractBankAccount(final AbstractBankAccount original, final int cloneMode) {
		super( original, cloneMode);

		// info is copied through cloneCopy at the given cloneMode, while the Boolean reference is
		// shared directly; Boolean values are immutable, so sharing the reference copies the
		// value.
		m_info = checkProperty( PROPERTY_INFO, null, N4Object.cloneCopy( original.m_info, cloneMode));
		m_showOnInvoice = original.m_showOnInvoice;
	}


	public AbstractBankAccount(final Map<String, Object> props) {
		super(props);

		// An empty map leaves both properties null.
		if (props.isEmpty()) {
			return;
		}
		{
			// Each block removes its key from the caller's map and skips null values; a value of
			// the wrong type throws ClassCastException at the cast.
			final Object _o = props.remove(PROPERTY_INFO);
			if (_o != null) {
				m_info = this.<BankAccountInfo> checkProperty(PROPERTY_INFO, null, ((BankAccountInfo) _o));
			}
		}
		{
			final Object _o = props.remove(PROPERTY_SHOWONINVOICE);
			if (_o != null) {
				m_showOnInvoice = this.<Boolean> checkProperty(PROPERTY_SHOWONINVOICE, null, ((Boolean) _o));
			}
		}
}

	@Override
	@SuppressWarnings("unchecked")
	public boolean strictEquals(final Object o) {
		if (this == o)
			return true;
		// Any AbstractBankAccount subclass passes this type check, so which concrete subclass the
		// other object is does not matter at this level.
		if ((o == null) || !(o instanceof AbstractBankAccount))
			return false;
		return attributesEquals((AbstractBankAccount) o,true);
	}

	protected boolean attributesEquals(final AbstractBankAccount o, final boolean strict) {
		// info is compared before showOnInvoice, and both are compared before the inherited
		// attributes; the first mismatch returns false.
		if(!CompareHelper.strictOrLooseEquals(m_info, o.m_info,strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_showOnInvoice, o.m_showOnInvoice,strict))
			return false;
		
		return super.attributesEquals(o,strict);
	}

	public void setInfo(final BankAccountInfo info) {
		// checkImmutable runs before the change helper sees the new value.
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_INFO, m_info, info, _value -> m_info = _value);
	}

	public BankAccountInfo getInfo() {
		return m_info;
	}

	public void setShowOnInvoice(final Boolean showOnInvoice) {
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_SHOWONINVOICE, m_showOnInvoice, showOnInvoice, _value -> m_showOnInvoice = _value);
	}

	public Boolean getShowOnInvoice() {
		return m_showOnInvoice;
	}

	@Override
	protected void observingChanged(final boolean yesNo) {
		// Only info is passed to checkForObserving; showOnInvoice is never registered for
		// observation here.
		checkForObserving(yesNo, PROPERTY_INFO, m_info);

		super.observingChanged(yesNo);
	}

	public BatchableQueueableCommand<Void, Void> getSetInfoCommand(final BankAccountInfo info) {
		final Map<String, Object> parameters = new HashMap<>();
		// The key "info" matches the PATH parameter of the info entry in getClassCommandMappings.
		parameters.put("info", info);
		// The command targets this account and names SetBankAccountInfoCommand and the method
		// setInfo. It is only built and returned, and the caller decides when to run or queue it.
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetBankAccountInfoCommand", PersistenceOperation.OTHER, "setInfo", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, info) });

		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getSetShowOnInvoiceCommand(final Boolean showOnInvoice) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("showOnInvoice", showOnInvoice);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetShowOnInvoiceCommand", PersistenceOperation.OTHER, "setShowOnInvoice", true, parameters);
		// This builder has the same shape as getSetInfoCommand: the same value goes into the named
		// parameters and into a single apply parameter.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, showOnInvoice) });

		return cmd;
	}

	@Override
	public N4URI getTargetURI() {
		// The URI combines the organization space, this instance's space organization, the type
		// key and the ID, so it names one stored account.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_abstractbankaccount", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_abstractbankaccount";
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI s) throws IOException
	{
		// null values are left out, so a reader sees an absent key rather than a null.
		if(m_info != null)
			s.serializeValue(PROPERTY_INFO, m_info);
		if(m_showOnInvoice != null)
			s.serializeValue(PROPERTY_SHOWONINVOICE, m_showOnInvoice);

		super.serializeToNFON(s);
	}
	

	/**
	 * There are seven entries, and each maps one property path to a single VALUE command:
	 * currency, data, description, info, managedBy, name and showOnInvoice. Six of them take the
	 * new value by PATH. data instead passes a CHANGESET named "changes" to
	 * DataBagModificationCommand. The info and showOnInvoice entries use the same command names
	 * and method names as the two command builders above, so renaming one side means renaming the
	 * other.
	 */
	private static Mapping getClassCommandMappings() {
		return new Mapping(

			new MappingEntry[] {
	        		        
			new MappingEntry("currency", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand", 
			        	new MappingCommandParameterEntry[] {
			                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency"),
			            }, MappingCommandHint.ABSTRACTBANKACCOUNT_SETCURRENCY, PersistenceOperation.OTHER, true, false, "setCurrency",false, null, null),
				}, null, null)}),
	        
			new MappingEntry("data", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", 
			        	new MappingCommandParameterEntry[] {
			                new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes"),
			            }, MappingCommandHint.ABSTRACTBANKACCOUNT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag",false, null, null),
				}, null, null)}),
	        
			new MappingEntry("description", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand", 
			        	new MappingCommandParameterEntry[] {
			                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description"),
			            }, MappingCommandHint.ABSTRACTBANKACCOUNT_SETDESCRIPTION, PersistenceOperation.OTHER, true, false, "setDescription",false, null, null),
				}, null, null)}),
	        
			new MappingEntry("info", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetBankAccountInfoCommand", 
			        	new MappingCommandParameterEntry[] {
			                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "info"),
			            }, MappingCommandHint.ABSTRACTBANKACCOUNT_SETINFO, PersistenceOperation.OTHER, true, false, "setInfo",false, null, null),
				}, null, null)}),
	        
			new MappingEntry("managedBy", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand", 
			        	new MappingCommandParameterEntry[] {
			                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy"),
			            }, MappingCommandHint.ABSTRACTBANKACCOUNT_SETMANAGEDBY, PersistenceOperation.OTHER, true, false, "setManagedBy",false, null, null),
				}, null, null)}),
	        
			new MappingEntry("name", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetNameCommand", 
			        	new MappingCommandParameterEntry[] {
			                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name"),
			            }, MappingCommandHint.ABSTRACTBANKACCOUNT_SETNAME, PersistenceOperation.OTHER, true, false, "setName",false, null, null),
				}, null, null)}),
	        
			new MappingEntry("showOnInvoice", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition("n4.metacompany.ledger.commands.SetShowOnInvoiceCommand", 
			        	new MappingCommandParameterEntry[] {
			                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "showOnInvoice"),
			            }, MappingCommandHint.ABSTRACTBANKACCOUNT_SETSHOWONINVOICE, PersistenceOperation.OTHER, true, false, "setShowOnInvoice",false, null, null),
				}, null, null)}),
	        }
	    );
	}

	@Override
	protected String getTypeShortName() {
		// This key is also used in getTargetURI and getN4URI, and the three must agree.
		return "ledger_abstractbankaccount";
	}


}
