/*
 * Persistable singleton for tickets in jobs, holding an identifier format and a singleton ID.
 * Values come from the ID constructor, a value map or a clone; only the format can be changed
 * afterwards through a setter. Static helpers build the organization-scoped collection URI and a
 * GetSingletonCommand, which getSingleton runs asynchronously, and loadByID loads from the same
 * URI. Equality and NFON output handle the format, then the ID, then the inherited data.
 */
package com.n4.framework.metacompany.jobs;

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

public class TicketSingleton extends PersistableDataObject implements Singleton, HasSingleIdentifierFormat, SupportsNFON {
    public static String getN4URI(){
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_ticketsingleton";
    }
	protected static final String PROPERTY_IDENTIFIERFORMAT = "identifierFormat";
	protected static final String PROPERTY_SINGLETONID = "singletonID";

	private static final long serialVersionUID = 201902141001456453L;

	@NFON_READ
	private IdentifierFormat m_identifierFormat;

	@NFON_READ
	private SingletonID m_singletonID;

	/**
	 * Leaves both the identifier format and the singleton ID null.
	 */
	public TicketSingleton() {
		super();
	}

	public TicketSingleton(SingletonID id) {
		super();
		// A null id skips the assignment and leaves the ID unset; at this point the current value
		// passed to checkProperty is still null.
		if (id != null) {
			m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, id);
		}
	}

	protected TicketSingleton(TicketSingleton orig, int nCloneFlags) {
		super(orig, nCloneFlags);
		// The format is copied with N4Object.cloneCopy under the same clone flags, while the
		// singleton ID below is shared by reference.
		m_identifierFormat = checkProperty(PROPERTY_IDENTIFIERFORMAT, null,
				N4Object.cloneCopy(orig.m_identifierFormat, nCloneFlags));
		m_singletonID = orig.m_singletonID;
	}

	protected N4Object _createClone(int nCloneFlags) {
		return new TicketSingleton(this, nCloneFlags);
	}

	public TicketSingleton(Map<String, Object> allValues) {
		super(allValues);

		// An empty map returns early and leaves both fields null.
		if (allValues.isEmpty()) {
			return;
		}

		// Each key is removed once it is read; a value of the wrong type makes the cast throw
		// ClassCastException.
		Object identifierFormatOrObject = allValues.remove(PROPERTY_IDENTIFIERFORMAT);
		if (identifierFormatOrObject != null) {
			m_identifierFormat = checkProperty(PROPERTY_IDENTIFIERFORMAT, null, (IdentifierFormat) identifierFormatOrObject);
		}

		Object singletonIDOrObject = allValues.remove(PROPERTY_SINGLETONID);
		if (singletonIDOrObject != null) {
			m_singletonID = checkProperty(PROPERTY_SINGLETONID, null, (SingletonID) singletonIDOrObject);
		}
	}

	public boolean strictEquals(Object compare) {
		if (this == compare) {
			return true;
		}
		if (compare == null || !(compare instanceof TicketSingleton)) {
			return false;
		}
		// Always compares strictly; the flag true is passed down through attributesEquals to the
		// superclass.
		return attributesEquals((TicketSingleton) compare, true);
	}

	/**
	 * Returns false at the first mismatch, comparing the format, then the singleton ID, then the
	 * inherited attributes.
	 */
	protected boolean attributesEquals(TicketSingleton compare, boolean bStrict) {
		if (!CompareHelper.strictOrLooseEquals(m_identifierFormat, compare.m_identifierFormat, bStrict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_singletonID, compare.m_singletonID, bStrict)) {
			return false;
		}

		return super.attributesEquals(compare, bStrict);
	}

	/**
	 * The singleton ID has no setter, so only the format changes after construction, and only
	 * after the immutability check.
	 */
	public void setIdentifierFormat(IdentifierFormat value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_IDENTIFIERFORMAT, m_identifierFormat, value, v -> m_identifierFormat = v);
	}

	public IdentifierFormat getIdentifierFormat() {
		return m_identifierFormat;
	}

	public SingletonID getSingletonID() {
		return m_singletonID;
	}

	/**
	 * Only the identifier format is passed to checkForObserving before the new state goes to the
	 * superclass.
	 */
	protected void observingChanged(boolean newState) {
		checkForObserving(newState, PROPERTY_IDENTIFIERFORMAT, m_identifierFormat);
		super.observingChanged(newState);
	}

	public static Command<Singleton, Void> getGetSingletonCommand() {
		// The command carries no attributes.
		Map<String, Object> attributes = new HashMap<String, Object>();
		// Targets the same organization-scoped URI string that getN4URI builds, using a static
		// receiver and the OTHER persistence operation.
		return new Command<Singleton, Void>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand",
				PersistenceOperation.OTHER, "getSingleton", false, attributes,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_ticketsingleton");
	}

	/**
	 * Returns at once; the singleton or a CommandError arrives through the Promise.
	 */
	public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton() {
		return CommandExecutor.executeCommand(getGetSingletonCommand());
	}

	/**
	 * Both reference getters request TicketSingletonDORef.class; this one returns it under the
	 * generic PDORef type.
	 */
	public PDORef<TicketSingleton> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(TicketSingletonDORef.class, copyDisplayInfo);
	}

	public TicketSingletonDORef getTicketSingletonDOReference(boolean copyDisplayInfo) {
		// The cast gives the concrete reference type that the class argument above requests.
		return (TicketSingletonDORef) _getDOReference(TicketSingletonDORef.class, copyDisplayInfo);
	}

	/**
	 * Unlike getN4URI, this URI uses the object's own space organization and ID instead of the
	 * current context.
	 */
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(),
				"jobs_ticketsingleton", getID());
	}



	public static Promise<TicketSingleton, ?> loadByID(String id) {
		// Loads from the collection named by getN4URI, so the current organization context picks
		// where the lookup happens.
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	protected String getTypeShortName() {
		// Matches the collection segment used in the URIs above.
		return "jobs_ticketsingleton";
	}
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {

		// Null fields are skipped; the format is written before the ID, and both come before the
		// inherited properties.
		if (m_identifierFormat != null) serializer.serializeValue(PROPERTY_IDENTIFIERFORMAT, m_identifierFormat);

		if (m_singletonID != null) serializer.serializeValue(PROPERTY_SINGLETONID, m_singletonID);

		super.serializeToNFON(serializer);
	}

	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is emitted before any field.
		serializer.serializeValue("@type", "n4.metacompany.jobs.TicketSingleton");
		serializeToNFON(serializer);
	}
}
