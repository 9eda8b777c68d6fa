/*
 * Persists one organization-level identifier format for expense transactions as a singleton
 * record, with its NFON encoding, equality, cloning and command-based lookup. Instances are built
 * from an id, copied for cloning, or rebuilt from a state map whose keys match the names
 * serializeToNFON writes. The short name ledger_expensesingleton appears in getTargetURI, getN4URI
 * and getTypeShortName, and all three must stay identical so lookups, loads and target URIs
 * address the same type. The static getSingleton and loadByID read the current organization
 * context on every call.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.HasSingleIdentifierFormat;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.IdentifierFormat;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Singleton Data Object holding the expense identifier format.
 *
 */
@SuppressWarnings("unused")
public class ExpenseTransactionSingleton extends PersistableDataObject implements Singleton, HasSingleIdentifierFormat, SupportsNFON {

	protected static final String PROPERTY_IDENTIFIERFORMAT = "identifierFormat";
	protected static final String PROPERTY_SINGLETONID = "singletonID";

	private static final long serialVersionUID = 201902141001459163L;

	@NFON_READ
	private IdentifierFormat m_identifierFormat;
	@NFON_READ
	private SingletonID m_singletonID;

	/**
	 * Default Constructor
	 */
	public ExpenseTransactionSingleton() {
	}

	/**
	 * ID Constructor
	 */
	public ExpenseTransactionSingleton(SingletonID id) {
		// A null id leaves the singleton id unset instead of passing null to checkProperty.
		if (id != null) {
			m_singletonID = checkProperty("singletonID", m_singletonID, id);
		}
	}

	/**
	 * Copy Constructor
	 */
	protected ExpenseTransactionSingleton(ExpenseTransactionSingleton source, int cloneMode) {
		super(source, cloneMode);
		// The identifier format goes through cloneCopy with the caller's clone mode, while the
		// singleton id reference is assigned as is.
		m_identifierFormat = checkProperty("identifierFormat", null, N4Object.cloneCopy(source.m_identifierFormat, cloneMode));
		m_singletonID = source.m_singletonID;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new ExpenseTransactionSingleton(this, cloneMode);
	}

	/**
	 * Serialization Constructor
	 */
	public ExpenseTransactionSingleton(Map<String, Object> state) {
		super(state);
		// An empty state map leaves both fields null once the superclass constructor has run.
		if (state.isEmpty()) {
			return;
		}
		Object value = null;
		// Entries are removed from the caller's map as they are read, and a value of another type
		// fails at the cast with ClassCastException.
		value = state.remove("identifierFormat");
		if (value != null) {
			m_identifierFormat = checkProperty("identifierFormat", null, (IdentifierFormat) value);
		}
		value = state.remove("singletonID");
		if (value != null) {
			m_singletonID = checkProperty("singletonID", null, (SingletonID) value);
		}
	}

	@Override
	public boolean strictEquals(Object o) {
		if (this == o) { // NOSONAR - intentional relation of "o" to "this"
			return true;
		}
		if (o == null || !(o instanceof ExpenseTransactionSingleton)) {
			return false;
		}
		return this.attributesEquals((ExpenseTransactionSingleton) o, true);
	}

	/**
	 * Compares the identifier format, then the singleton id, then the superclass fields, returning
	 * false at the first mismatch; the flag picks strict or loose comparison for every step.
	 */
	protected boolean attributesEquals(ExpenseTransactionSingleton o, boolean strictEquals) {
		if (!CompareHelper.strictOrLooseEquals(m_identifierFormat, o.m_identifierFormat, strictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_singletonID, o.m_singletonID, strictEquals)) {
			return false;
		}
		return super.attributesEquals(o, strictEquals);
	}

	@Override
	public void setIdentifierFormat(IdentifierFormat identifierFormat) {
		// checkImmutable runs before any change is recorded; the lambda writes through this
		// because its parameter shadows the field name.
		checkImmutable();
		checkAndSetChangedValue("identifierFormat", m_identifierFormat, identifierFormat, m_identifierFormat -> this.m_identifierFormat = m_identifierFormat);
	}

	@Override
	public IdentifierFormat getIdentifierFormat() {
		return m_identifierFormat;
	}

	@Override
	public com.n4.framework.model.SingletonID getSingletonID() {
		return m_singletonID;
	}

	@Override
	protected void observingChanged(boolean start) {
		// Only the identifier format is passed to checkForObserving; the singleton id has no
		// setter here.
		this.checkForObserving(start, "identifierFormat", m_identifierFormat);
		super.observingChanged(start);
	}

	/**
	 * Return a Command to get the {@link Singleton} of this type.
	 *
	 * @return the get-singleton command
	 */
	public static Command<Singleton, Void> getGetSingletonCommand() {
		// The command carries an empty parameter map and targets getN4URI(), so it resolves the
		// organization from the context current when it is built.
		final String METHODNAME = "getSingleton";
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		return new Command<Singleton, Void>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand", PersistenceOperation.OTHER, METHODNAME, false, parameters, getN4URI());
	}

	/**
	 * Execute the Command to get the {@link Singleton} of this type.
	 *
	 * @return A Promise of the get-singleton command result
	 */
	public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton() {
		Command<Singleton, Void> commandCreated = getGetSingletonCommand();
		// The outcome, a singleton or a CommandError, is delivered through the promise rather than
		// returned directly.
		Promise<CommandResult<Singleton, Void>, CommandError> promise = CommandExecutor.executeCommand(commandCreated);
		return promise;
	}

	@Override
	public PDORef<ExpenseTransactionSingleton> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(ExpenseTransactionSingletonDORef.class, copyDisplayInfo);
	}

	public ExpenseTransactionSingletonDORef getExpenseTransactionSingletonDOReference(boolean copyDisplayInfo) {
		return (ExpenseTransactionSingletonDORef) _getDOReference(ExpenseTransactionSingletonDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// Uses the space organization and this object's id, whereas getN4URI uses the current
		// organization context and no id.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_expensesingleton", getID());
	}

	public static String getN4URI() {
		String typeShortName = "ledger_expensesingleton";
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + typeShortName;
	}

	public static Promise<ExpenseTransactionSingleton, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
		IdentifierFormat identifierFormat = m_identifierFormat;
		// Null fields are omitted, and this class's fields are written before the superclass's.
		if (identifierFormat != null) {
			s.serializeValue("identifierFormat", identifierFormat);
		}
		SingletonID singletonID = m_singletonID;
		if (singletonID != null) {
			s.serializeValue("singletonID", singletonID);
		}
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException {
		// The type tag is written ahead of all fields.
		s.serializeValue("@type", "n4.metacompany.ledger.ExpenseTransactionSingleton");
		this.serializeToNFON(s);
	}

	@Override
	protected String getTypeShortName() {
		return "ledger_expensesingleton";
	}
}
