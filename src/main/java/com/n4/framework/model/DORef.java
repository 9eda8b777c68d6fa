/*
 * A typed reference to a referenceable data object, holding its URI, the latest DisplayInfo and,
 * once fetched, the object itself. Revision queries prefer the fetched object, then the display
 * info, then -1. Commands sent through the reference become a TransactionRecord addressed by the
 * URI's class, ID and space, and a successful reply's display info replaces the stored one before
 * the caller's promise resolves. Java serialization writes only the URI and display info, so a
 * deserialized reference is unfetched. Subclasses supply cloning, fetching and the short name.
 */
package com.n4.framework.model;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.lang.StrictlyComparable;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.CommandReturnType;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.common.uri.ReferenceMappings;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.TransactionRecord;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4ObjectOutputStream;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class DORef<T extends ReferenceableDataObject> implements SupportsNFONCustom, CommandReceiver,
		Identifiable, Serializable, StrictlyComparable, com.n4.framework.lang.Comparable, N4Cloneable {
	private static final long serialVersionUID = 4006512722269499218L;
	protected N4URI m_n4URI;
	protected DisplayInfo m_displayInfo;
	protected T m_object;

	protected DORef() {
		super();
	}

	/**
	 * The URI is copied into a new N4URI, but the display info and fetched object are shared with
	 * the original; cloneType is not used at this level.
	 */
	protected DORef(final DORef<T> orig, int cloneType) {
		m_n4URI = new N4URI(orig.m_n4URI);
		m_displayInfo = orig.m_displayInfo;
		m_object = orig.m_object;
	}

	@Override
	public long getRevision() {
		// A fetched object wins over the display info; with neither present the result is -1, as
		// for a deserialized reference whose display info was left out.
		if (null != m_object) {
			return m_object.getRevision();
		}

		return (null != m_displayInfo) ? m_displayInfo.getRevision() : -1;
	}

	@Override
	public long getMinorRevision() {
		if (null != m_object) {
			return m_object.getMinorRevision();
		}

		return (null != m_displayInfo) ? m_displayInfo.getMinorRevision() : -1;
	}

	@Override
	public N4URI getTargetURI() {
		return m_n4URI;
	}

	public DisplayInfo getDisplayInfo() {
		return m_displayInfo;
	}

	public T getObject() {
		return m_object;
	}

	/**
	 * Resolves at once with the cached object when it is set; otherwise the subclass fetch decides
	 * how the object is loaded.
	 */
	public Promise<T, ?> getOrFetchObject() {
		if (null != m_object) {
			return Promise.when(m_object);
		}
		return fetch();
	}

	public String getRef() {
		return m_n4URI.toString();
	}

	/**
	 * True exactly when m_object is set, and readObject never restores it.
	 */
	public boolean getFetched() {
		return (null != m_object) ? true : false;
	}

	@SuppressWarnings("unchecked")
	public static SpaceType getSpaceType(Class<?> objectClass) {
		SpaceType result = null;
		Class<? extends ReferenceableDataObject> refObjectClass = (Class<? extends ReferenceableDataObject>) objectClass;
		String fullClassName = refObjectClass.getCanonicalName();
		ReferenceMappings.ClassShortNameAndSpaceType refClass = ReferenceMappings.s_classNameToShortNameAndSpaceType
				.get(fullClassName);
		if (null != refClass) {
			result = refClass.spaceType;
		}
		return result;
	}

	/**
	 * The URI and then the display info are written, and readObject reads them back in that same
	 * order, so the two methods must change together.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		s.writeObject(m_n4URI);
		DisplayInfo displayInfo = m_displayInfo;
		// Only an N4ObjectOutputStream carries flags; any other stream always gets the display
		// info, while bit 1 set writes null in its place.
		if (s instanceof N4ObjectOutputStream) {
			int flags = ((N4ObjectOutputStream) s).getFlags();
			// flag 1: leave out the display info
			if ((flags & 1) != 0) {
				displayInfo = null;
			}
		}
		s.writeObject(displayInfo);
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		m_n4URI = (N4URI) s.readObject();
		m_displayInfo = (DisplayInfo) s.readObject();
	}

	@Override
	public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(
			final CommandObject command) {
		final PromiseHolder<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> result = new PromiseHolder<>();

		N4URI targetURI = getTargetURI();

		// The target is filled in only when the command has none, so a command already addressed
		// elsewhere keeps its target.
		if (command.standardCommandAttributes.getTargetUri() == null) {
			command.standardCommandAttributes.setTargetUri(targetURI.toString());
		}

		// Display info is always requested so the success handler can refresh m_displayInfo.
		command.addCommandReturnType(CommandReturnType.DISPLAY_INFO);
		// For a USER-space target the space ID goes in the fourth constructor argument and null in
		// the fifth; for any other space the two are swapped, e.g. a USER target with space ID
		// "u1" gives ("u1", null).
		final boolean isUserTarget = (SpaceType.USER == targetURI.getSpaceType());
		final TransactionRecord transaction = new TransactionRecord(command,
				targetURI.getPdoClass(), targetURI.getPdoID(), isUserTarget
						? targetURI.getSpaceID() : null, isUserTarget ? null
								: targetURI.getSpaceID());
		Promise<TransactionCommandResult, CommandError> resultPromise = transaction.enqueue();

		// On success the results are copied into the command, the display info is replaced only
		// when the reply has one, a persistable primary value is refreshed, invalidated objects
		// are handled, and only then is the caller's promise resolved; a failure passes the
		// CommandError straight through.
		resultPromise.then(new Promise.SuccessHandler<TransactionCommandResult>() {
			@SuppressWarnings("unchecked")
			@Override
			public Object success(TransactionCommandResult response) {
				// copy the results to the original command object
				Object value = response.getValue();
				command.setResults(value, response.getSecondaryValue());

				if (null != response.getDisplayInfo()) {
					// save the newest DisplayInfo
					m_displayInfo = response.getDisplayInfo();
				}

				// An unchecked generic cast, so a type mismatch shows up only where the caller
				// uses the value.
				PRIMARY_TYPE primaryRet = (PRIMARY_TYPE) value;
				if (primaryRet instanceof PersistableDataObject) {
					PersistenceCoordinator.refreshFromRead((PersistableDataObject) primaryRet);
				}

				PersistenceCoordinator.handleInvalidatedObjects(response.getInvalidated(), command);

				SECONDARY_TYPE secondaryRet = (SECONDARY_TYPE) response.getSecondaryValue();

				CommandResult<PRIMARY_TYPE, SECONDARY_TYPE> finalResult = new CommandResult<>(primaryRet, secondaryRet,
						response.transaction.getServerPerformanceInfo());

				result.resolve(finalResult);
				return null;
			}
		}, new Promise.FailureHandler<CommandError>() {
			@Override
			public Object failure(CommandError error) {
				result.reject(error);
				return null;
			}
		});

		return result.promise;
	}

	@Override
	public boolean looseEquals(Object other) {
		return CompareHelper.looseEqualsDOOrRef(this, other);
	}

	@Override
	public boolean strictEquals(Object other) {
		// early out: same object
		if (this == other) {
			return true;
		}
		// check type
		if (other == null || getClass() != other.getClass()) {
			return false;
		}
		// check attributes
		return attributesEquals((DORef<?>) other, true);
	}

	/**
	 * Both URIs null counts as equal regardless of revisions; exactly one null is unequal;
	 * otherwise the URI strings, minor revisions and revisions must all match. The revisions come
	 * from the getters, so an unfetched reference with display revision 4 differs from a fetched
	 * one at revision 5 even with the same URI.
	 */
	private boolean attributesEquals(DORef<?> other, boolean isStrict) {

		boolean isEqual = true;

		// Compare m_n4URI
		if (!((m_n4URI == null) ^ (other.m_n4URI == null))) {
			if (m_n4URI == null) {
				isEqual = true;
			} else if (!StringHelper.equals(m_n4URI.toString(), other.m_n4URI.toString())) {
				isEqual = false;
			} else if ((this.getMinorRevision() != other.getMinorRevision())) {
				isEqual = false;
			} else if (this.getRevision() != other.getRevision()) {
				isEqual = false;
			}
		} else {
			isEqual = false;
		}

		return isEqual;
	}

	/**
	 * The three clone variants differ only in the flag passed to the subclass's _createClone.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected abstract DORef<T> _createClone(int cloneType);

	public abstract Promise<T, ?> fetch();

	public abstract String getShortName();

	/**
	 * One class-wide map shared by every subclass; Collections.synchronizedMap makes single get
	 * and put calls thread-safe, but iteration would still need manual locking.
	 */
	protected static Map<String, Constructor<?>> s_classNm2CTORMap = Collections
			.synchronizedMap(new HashMap<String, Constructor<?>>());
}
