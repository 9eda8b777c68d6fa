package com.n4.framework.model;

import com.n4.framework.N4Environment;
import com.n4.framework.N4Instance;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.event.CommandExecutionEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasParticipants;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFileProviderType;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.documents.DocumentsHelper;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.persistence.PendingChange;
import com.n4.framework.model.persistence.PersistenceEvent;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.model.persistence.TransactionRecord;
import com.n4.framework.model.versioning.VersionDelta;
import com.n4.framework.model.versioning.VersionInfo;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableDocument;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.PathSelector;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * A PersistableDataObject is a data object that can persist changes over to the server and back, thus synchronizing local changes with the server.
 * <p>
 * Call {@link PersistableDataObject#createDisplayInfo() createDisplayInfo()} to obtain the possibly cached {@link DisplayInfo} of the object.<br>
 * Implementations of <em>_createDisplayInfo()</em> must not call it.
 */
public abstract class PersistableDataObject extends ReferenceableDataObject implements SupportsNFON, Serializable {

	private static final String LOG_TAG = PersistableDataObject.class.getSimpleName();

	@IgnoreFor(6)
	private transient PersistableDataObject m_cdoMutablePDO;
	@IgnoreFor(6)
	private transient PersistableDataObjectDelegate m_delegate;

	private static final long serialVersionUID = 4310321926870728909L;

	// Reload interval for uploaded identity images
	private static final long IMAGE_FAILURE_REFRESH = 1000 * 60 * 5;

	@NFON_READ
	@IgnoreFor(4)
	private long m_revision = 0;

	@NFON_READ
	@IgnoreFor(4)
	private long m_minorRevision = 0;

	@NFON_READ
	@IgnoreFor(6)
	private boolean m_outOfSync = false;

	@NFON_READ
	private ObjectState m_objectState = ObjectState.TRANSIENT;

	private int m_isPersisting = 0;
	private boolean m_isDeleting = false;

	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_mcLocations;

	@NFON_READ
	private final ContentDataList<PendingChange> m_pendingChanges;

	@NFON_READ
	private String m_spaceOrg;

	@NFON_READ
	private String m_spaceUser;

	@NFON_READ
	private DateTime m_createdOn;

	@NFON_READ
	private DORef<?> m_createdByUserRep;

	@NFON_READ
	private DORef<?> m_createdByApp;

	@NFON_READ
	private DateTime m_updatedOn;

	@NFON_READ
	private DORef<?> m_updatedByUserRep;

	@NFON_READ
	private DORef<?> m_updatedByApp;

	@NFON_READ
	@IgnoreFor(6)
	private VersionDelta m_outOfSyncDelta;

	private volatile DisplayInfo m_displayInfo;
	private volatile DisplayObject m_displayObject;

	protected PersistableDataObject() {
		// Private and final, so a subclass cannot override a method that runs during construction.
		_setupPropertyDefaults();
		m_mcLocations = new DataList<>();
		m_pendingChanges = new ContentDataList<>(this);

		// Always default the org and user spaces
		SpaceType spaceType = DORef.getSpaceType(this.getClass());

		// Other space types leave both spaces null, and the getters then resolve them from the
		// environment on each call.
		if (SpaceType.ORGANIZATION == spaceType) {
			m_spaceOrg = N4Environment.getCurrentOrganizationContext();
		} else if (SpaceType.USER == spaceType) {
			m_spaceUser = N4Environment.getCurrentUserContext();
		}
	}

	@SuppressWarnings("unchecked")
	protected PersistableDataObject(PersistableDataObject that, int flags) {
		super(that, flags);

		// flag 2 skips copying the persistence state
		if ((flags & 2) == 0) {
			m_createdOn = that.m_createdOn;
			m_createdByUserRep = that.m_createdByUserRep;
			m_createdByApp = that.m_createdByApp;

			m_updatedOn = that.m_updatedOn;
			m_updatedByUserRep = that.m_updatedByUserRep;
			m_updatedByApp = that.m_updatedByApp;

			m_revision = that.m_revision;
			m_minorRevision = that.m_minorRevision;
			m_outOfSync = that.m_outOfSync;
			m_outOfSyncDelta = checkProperty("outOfSyncDelta", null, N4Object.cloneCopy(that.m_outOfSyncDelta, flags));
			m_objectState = that.m_objectState;
			m_isPersisting = that.m_isPersisting;
			m_isDeleting = that.m_isDeleting;
			m_pendingChanges = N4Object.cloneCopy(that.m_pendingChanges, flags);
			// The display caches are shared with the source, not rebuilt.
			m_displayInfo = that.m_displayInfo;
			m_displayObject = that.m_displayObject;
		} else {
			// With flag 2 the copy starts with an empty pending-changes list owned by itself.
			m_pendingChanges = new ContentDataList<PendingChange>(this);
		}

		// Spaces and locations are copied whether or not flag 2 is set.
		m_spaceOrg = that.m_spaceOrg;
		m_spaceUser = that.m_spaceUser;
		m_mcLocations = N4Object.cloneCopy(that.m_mcLocations, flags);
	}

	@SuppressWarnings("unchecked")
	protected PersistableDataObject(Map<String, Object> properties) {
		super(properties);

		Object value;

		// Each key is removed once consumed, so constructors running after this one see only keys
		// not handled here.
		value = properties.remove("createdOn");
		if (value != null) {
			// A plain string date is read as an NFON value with a zero offset.
			if (value instanceof String) {
				Map<String, Object> dateTimeAsMap = new HashMap<>();

				dateTimeAsMap.put("value", value);
				dateTimeAsMap.put("offset", Integer.valueOf(0));
				value = DateTime.fromNFON(dateTimeAsMap);
			}
			m_createdOn = checkProperty("createdOn", null, (DateTime) value);
		} else {
			// A missing creator defaults to now, the current user rep and the current application;
			// missing update fields stay null.
			m_createdOn = new DateTime();
		}

		value = properties.remove("createdByUserRep");
		if (value != null) {
			m_createdByUserRep = checkProperty("createdByUserRep", null, (DORef<?>) value);
		} else {
			m_createdByUserRep = N4Environment.getCurrentUserRep();
		}

		value = properties.remove("createdByApp");
		if (value != null) {
			m_createdByApp = checkProperty("createdByApp", null, (DORef<?>) value);
		} else {
			m_createdByApp = N4Environment.getApplicationReference();
		}

		value = properties.remove("updatedOn");
		if (value != null) {
			if (value instanceof String) {
				Map<String, Object> dateTimeAsMap = new HashMap<>();

				dateTimeAsMap.put("value", value);
				dateTimeAsMap.put("offset", Integer.valueOf(0));
				value = DateTime.fromNFON(dateTimeAsMap);
			}
			m_updatedOn = checkProperty("updatedOn", null, (DateTime) value);
		}

		value = properties.remove("updatedByUserRep");
		if (value != null) {
			m_updatedByUserRep = checkProperty("updatedByUserRep", null, (DORef<?>) value);
		}

		value = properties.remove("updatedByApp");
		if (value != null) {
			m_updatedByApp = checkProperty("updatedByApp", null, (DORef<?>) value);
		}

		value = properties.remove("revision");
		if (value != null) {
			// Revisions must already be boxed as Long; any other type fails the cast.
			m_revision = checkProperty("revision", null, (Long) value);
		}

		value = properties.remove("minorRevision");
		if (value != null) {
			m_minorRevision = checkProperty("minorRevision", null, (Long) value);
		}

		value = properties.remove("outOfSync");
		if (value != null) {
			m_outOfSync = checkProperty("outOfSync", null, (Boolean) value).booleanValue();
		}

		value = properties.remove("outOfSyncDelta");
		if (value != null) {
			m_outOfSyncDelta = checkProperty("outOfSyncDelta", null, (VersionDelta) value);
		}

		value = properties.remove("objectState");
		if (value != null) {
			m_objectState = checkProperty("objectState", null, (ObjectState) value);
		} else {
			m_objectState = ObjectState.TRANSIENT;
		}

		value = properties.remove("spaceOrg");
		if (value != null) {
			m_spaceOrg = checkProperty("spaceOrg", null, (String) value);
		}

		value = properties.remove("spaceUser");
		if (value != null) {
			m_spaceUser = checkProperty("spaceUser", null, (String) value);
		}

		value = properties.remove("mcLocations");
		if (value != null) {
			m_mcLocations = checkProperty("mcLocations", null, (DataList<PDORef<? extends PersistableDataObject>>) value);
		} else {
			m_mcLocations = new DataList<>();
		}

		value = properties.remove("pendingChanges");
		if (value != null) {
			m_pendingChanges = (ContentDataList<PendingChange>) checkProperty("pendingChanges", null, (DataList<PendingChange>) value);
		} else {
			m_pendingChanges = new ContentDataList<>(this);
		}
	}

	private final void _setupPropertyDefaults() {
		// set defaults
		m_createdOn = new DateTime();
		m_createdByUserRep = N4Environment.getCurrentUserRep();
		m_createdByApp = N4Environment.getApplicationReference();
		m_objectState = ObjectState.TRANSIENT;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		// Every clone and copy is registered with PersistenceCoordinator; the three overrides
		// differ only in the super call.
		PersistableDataObject pdo = (PersistableDataObject) super.createMutableClone();

		PersistenceCoordinator.registerPDO(pdo);
		return (CLONE_T) pdo;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		PersistableDataObject copy = (PersistableDataObject) super.copyObject();

		PersistenceCoordinator.registerPDO(copy);
		return (CLONE_T) copy;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		PersistableDataObject pdo = (PersistableDataObject) super.cloneObject();

		PersistenceCoordinator.registerPDO(pdo);
		return (CLONE_T) pdo;
	}

	/**
	 * Returns the creation date of this Data Object
	 */
	public DateTime getCreatedOn() {
		return m_createdOn;
	}

	/**
	 * Returns a reference to the user that created this Data Object
	 */
	public DORef<?> getCreatedByUserRep() {
		return m_createdByUserRep;
	}

	/**
	 * Returns a reference to the Application that created this Data Object.
	 */
	public DORef<?> getCreatedByApp() {
		return m_createdByApp;
	}

	public DateTime getUpdatedOn() {
		return m_updatedOn;
	}

	public DORef<?> getUpdatedByUserRep() {
		return m_updatedByUserRep;
	}

	public DORef<?> getUpdatedByApp() {
		return m_updatedByApp;
	}

	@Override
	public long getRevision() {
		return m_revision;
	}

	@Override
	public long getMinorRevision() {
		return m_minorRevision;
	}

	/**
	 * Indicates that this object may currently be out of sync and that corresponding diffs are available.
	 */
	public boolean getOutOfSync() {
		return m_outOfSync;
	}

	/**
	 * Returns a delta between a base version at a base revision and minor revision and a target version at a target revision and minor revision.<br>
	 */
	public VersionDelta getOutOfSyncDelta() {
		return m_outOfSyncDelta;
	}

	public void setOutOfSyncDelta(VersionDelta outOfSyncDelta) {
		m_outOfSyncDelta = outOfSyncDelta;
		// The flag always follows the delta; passing null clears out-of-sync.
		m_outOfSync = (outOfSyncDelta != null);
	}

	public ObjectState getObjectState() {
		return m_objectState;
	}

	public boolean isPersisting() {
		// True while at least one non-delete command awaits its result.
		return m_isPersisting != 0;
	}

	public boolean isDeleting() {
		return m_isDeleting;
	}

	public String getSpaceOrg() {
		return (m_spaceOrg == null) ? N4Environment.getCurrentOrganizationContext() : m_spaceOrg;
	}

	public String getSpaceUser() {
		return (m_spaceUser == null) ? N4Environment.getCurrentUserContext() : m_spaceUser;
	}

	public DataList<PDORef<? extends PersistableDataObject>> getMcLocations() {
		return m_mcLocations;
	}

	public DataList<PendingChange> getPendingChanges() {
		return m_pendingChanges;
	}

	/**
	 * A helper method to create the various <em>xyzDOReference()</em> methods. The default implementation that is used here uses reflection to call the constructor of the passed in class.
	 *
	 * @param clazz
	 *          The class for which a <em>xyzDOReference()</em> variant is to be created.
	 * @param copyDisplayInfo
	 *          If passed as <em>false</em> the display info is obtained via <em>{@link #createDisplayInfo()}</em> and passed in to the DOReference instance that is created here.<br>
	 *          If passed as true, the current value of the m_displayInfo field is passed in as is.
	 * @return A new instance of the passed in class name with the correct type for itself and the PDO that it is reference for.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends PDORef<? extends PersistableDataObject>> T _getDOReference(Class<?> clazz, boolean copyDisplayInfo) {
		try {
			// The constructor takes this object's class or the nearest superclass that a reference
			// of that class is made for (a sales channel's reference to an internal sales channel),
			// plus DisplayInfo and N4URI. Any reflective failure prints the message and returns null.
			Constructor<?> ctor = null;
			for (Class<?> type = this.getClass(); ctor == null; type = type.getSuperclass()) {
				try {
					ctor = clazz.getDeclaredConstructor(type, DisplayInfo.class, N4URI.class);
				} catch (NoSuchMethodException ex) {
					if (type.getSuperclass() == null) throw ex;
				}
			}

			// With copyDisplayInfo true the field is passed as is, which is null if it was never
			// built or was cleared.
			return (T) ctor.newInstance(this, (copyDisplayInfo) ? m_displayInfo : createDisplayInfo(), getTargetURI());
		} catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException
				| IllegalArgumentException | InvocationTargetException ex) {
			System.out.println(ex.getMessage());

			return null;
		}

	}

	/*
	 * CDO internals
	 */

	public void setCDOMutablePdo(PersistableDataObject mutablePDO) {
		m_cdoMutablePDO = mutablePDO;
	}

	@SuppressWarnings("unchecked")
	public <PDO extends PersistableDataObject> PDO getCDOMutablePdo() {
		return (PDO) m_cdoMutablePDO;
	}

	/*
	 * DisplayInfo and Object
	 */

	protected DisplayInfo _createDisplayInfo() {
		return null;
	}

	/**
	 * Returns the cached DisplayInfo, creating it if none exists yet or if the object is transient.<br>
	 * Beware: overriding implementations of _createDisplayInfo() shall not call this method (even if indirectly).
	 */
	public DisplayInfo createDisplayInfo() {
		// While TRANSIENT the info is rebuilt on every call; otherwise it is built once and kept
		// until cleared. A null result is not cached and is retried on the next call.
		if ((m_displayInfo == null) || (ObjectState.TRANSIENT == getObjectState())) {
			m_displayInfo = _createDisplayInfo();

			if (m_displayInfo != null) {
				// The info is stamped with the current revision pair and the creating app's ID, or
				// a null ID when no app is recorded.
				m_displayInfo.setupDisplayInfo(m_revision, m_minorRevision, (m_createdByApp != null) ? m_createdByApp.getID() : null);
			}
		}

		return m_displayInfo;
	}

	protected DisplayObject _createDisplayObject() {
		return null;
	}

	public DisplayObject createDisplayObject() {
		// Unlike the display info, the display object stays cached in every object state; only a
		// null result is retried.
		if (m_displayObject != null) {
			return m_displayObject;
		}

		m_displayObject = _createDisplayObject();
		if (m_displayObject != null) {
			m_displayObject.setupDisplayObject(m_revision, m_minorRevision, getDOReference(false));
		}
		return m_displayObject;
	}

	@SuppressWarnings("unchecked")
	public <T extends DisplayObject> T getContextualDisplayObject(IdentifiableDataObject ido) {
		// Only an object whose direct parent PDO is this one, with a non-empty containment path,
		// can be mapped.
		if (ido.getParentPDO() != this) {
			return null;
		}

		String path = ido.getContainmentSelectionPath(null, this);
		BiFunction<? super PersistableDataObject, ? super IdentifiableDataObject, ? extends DisplayObject> mappingFunction;
		String selectors[];

		if ((path == null) || path.isEmpty()) {
			return null;
		}

		try {
			// getDeclaredField only sees a field declared on the runtime class itself; one
			// declared on a superclass is not found. A missing field just yields null.
			Field mappingField = this.getClass().getDeclaredField("s_contextualIDOMapping");
			Class<?> fieldType = mappingField.getType();

			// The mapping must be a private static final Object[] of alternating selector arrays and mapping functions
			if ((Object[].class != fieldType) || ((Modifier.PRIVATE | Modifier.STATIC | Modifier.FINAL) != (mappingField.getModifiers() & (Modifier.PRIVATE | Modifier.STATIC | Modifier.FINAL)))) {
				return null;
			}

			// Make the private field accessible in order to do its job.
			mappingField.setAccessible(true);

			try {
				Object[] mapping = (Object[]) mappingField.get(null);

				// Layout is {selectorsA, functionA, selectorsB, functionB}: String[] at even
				// indexes, the function right after. Pairs are scanned in order and the first
				// matching selector wins. An unpaired last element is never read; for example,
				// length 5 visits i = 1 and 3 and skips index 4.
				for (int i = 1; i < mapping.length; i += 2) {
					selectors = (String[]) mapping[i - 1];
					for (String selector : selectors) {
						if (PathSelector.matchSelector(path, selector, true)) {
							mappingFunction = (BiFunction<? super PersistableDataObject, ? super IdentifiableDataObject, ? extends DisplayObject>) mapping[i];
							return (T) mappingFunction.apply(this, ido);
						}
					}
				}
			} catch (IllegalArgumentException | IllegalAccessException e) {
				N4Log.e(LOG_TAG, "Can't fetch contextualIDOMapping from " + getClass().getSimpleName(), e);
			}
		} catch (NoSuchFieldException e) {
			// Classes without a contextual mapping are not worth mentioning in the log.
		}
		return null;
	}

	public void clearDisplayObjectOrInfo() {
		m_displayInfo = null;
		m_displayObject = null;
	}

	public void setDelegate(PersistableDataObjectDelegate delegate) {
		m_delegate = delegate;
	}

	public PersistableDataObjectDelegate getDelegate() {
		return m_delegate;
	}

	@SuppressWarnings("null")
	@Override
	public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(CommandObject command) {
		// A mutable clone accepts only CREATE; any other operation on it throws.
		if (isMutableClonedObject()) {
			// allow create but catch all other invocations of "applyCommand()"
			// on the mutable clone
			if (PersistenceOperation.CREATE != command.operation) {
				throw new IllegalArgumentException("Only create commands can be called on cloned data objects.");
			}
		}

		boolean isDelete = (PersistenceOperation.DELETE == command.operation);
		ObjectState objectState = getObjectState();

		// check if object is in a valid state for executing this command
		if (PersistenceOperation.CREATE == command.operation) {
			if (((ObjectState.TRANSIENT != objectState) && (ObjectState.DELETED != objectState)) || isDeleting() || isPersisting()) {
				throw new IllegalArgumentException("Create commands can only be sent to / applied on transient/deleted data objects.");
			}
		} else if (PersistenceOperation.RESTORE == command.operation) {
			if ((ObjectState.DELETED != objectState) || isPersisting()) {
				throw new IllegalArgumentException("Restore commands can only be sent to / applied on deletded data abjects");
			}
		} else if ((ObjectState.ACTIVE != objectState) || isDeleting()) {
			throw new IllegalArgumentException("Commands cannot be sent to / applied on non persistent or 'deleting' data objects.");
		}

		// Deletion is a single flag, while every other command increments a counter. Several
		// updates can therefore be in flight at once. A second delete, or any further command, is
		// refused while a delete runs. Each result handler below undoes exactly the step taken
		// here.
		if (isDelete) {
			m_isDeleting = true;
		} else {
			m_isPersisting++;
		}

		PromiseHolder<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> promiseHolder = new PromiseHolder<>();

		// Both space getters fall back to the current environment context when the space is unset.
		Promise<TransactionCommandResult, CommandError> enqueuePromise = new TransactionRecord(command, this.getClass(), this.getID(), this.getSpaceUser(),
				this.getSpaceOrg()).enqueue();

		final boolean isDeleteCommand = isDelete;
		final PersistableDataObject self = this;

		enqueuePromise.then(new Promise.SuccessHandler<TransactionCommandResult>() {
			@SuppressWarnings("unchecked")
			@Override
			public Object success(TransactionCommandResult commandResult) {
				// The revision pair, sync flag and transient state are captured before the refresh
				// below overwrites them. The coordinator compares against the old revisions, and
				// anticipation uses the old transient state to detect a first persist.
				long preRevision = m_revision;
				long preMinorRevision = m_minorRevision;
				boolean preOutOfSync = m_outOfSync;
				boolean preIsTransient = (ObjectState.TRANSIENT == m_objectState);

				// The cached display info and object were stamped with the old revision, so they
				// are dropped before the results move the revision on.
				m_displayInfo = null;
				m_displayObject = null;

				command.setResults(commandResult.getValue(), commandResult.getSecondaryValue());

				// The state changes before the refresh, so the refresh and the anticipation below
				// already see ACTIVE or DELETED. All other operations leave the state unchanged.
				switch (command.operation) {
				case RESTORE:
				case CREATE:
					m_objectState = ObjectState.ACTIVE;
					break;

				case DELETE:
					m_objectState = ObjectState.DELETED;
					break;
				default:
					break;
				}

				// refreshes this pdo with new values out of the transactionCommandResult
				PersistenceCoordinator.refreshPersistableDataObject(self, commandResult, command.operation, preRevision, preMinorRevision);

				// Delete and restore results are not passed on to
				// completePDOCreationUpdateCommand.
				if ((PersistenceOperation.DELETE != command.operation) && (PersistenceOperation.RESTORE != command.operation)) {
					commandResult.transaction.completePDOCreationUpdateCommand(self);
				}

				// The delegate hears only about the switch into out-of-sync, not about an object
				// that already was. In every other case the result is anticipated instead.
				if (m_outOfSync && (m_delegate != null) && ! preOutOfSync) {
					m_delegate.persistableDataObjectIsOutOfSync(self);
				} else {
					// anticipation:
					if ((PersistenceOperation.CREATE == command.operation) && (commandResult.getValue() != null) &&
							self.getClass().equals(commandResult.getValue().getClass())) {
						// Anticipating over the new CDO, if any.
						PersistenceCoordinator.anticipate((PersistableDataObject) commandResult.getValue(), true);
					} else {
						// The second argument is true only when this call moved the object out of
						// TRANSIENT, that is, on its first successful persist.
						PersistenceCoordinator.anticipate(self, (preIsTransient) && (ObjectState.TRANSIENT != m_objectState));
					}
				}

				PersistenceCoordinator.handleInvalidatedObjects(commandResult.getInvalidated(), command);

				Object primaryResult = commandResult.getValue();
				Object secondaryResult = commandResult.getSecondaryValue();
				CommandResult<PRIMARY_TYPE, SECONDARY_TYPE> result = new CommandResult(primaryResult, secondaryResult, commandResult.transaction.getServerPerformanceInfo());

				promiseHolder.resolve(result);

				// CREATE never produces a CommandExecutionEvent, neither here, on failure, nor for
				// the local changes before the result.
				if (PersistenceOperation.CREATE != command.operation) {
					// notify listeners about the server changes of the
					// handled command
					callListeners(new CommandExecutionEvent(self, (commandResult.getServerChanges() != null) ? commandResult.getServerChanges().getChanges() : null, true));
				}

				// The flag or counter is released last, after the promise is resolved and
				// listeners are called. The guard keeps the counter from going below zero.
				if (isDeleteCommand) {
					m_isDeleting = false;
				} else if (m_isPersisting > 0) {
					m_isPersisting--;
				}

				return null;
			}
		}, new Promise.FailureHandler<CommandError>() {
			@Override
			public Object failure(CommandError e) {
				PersistenceCoordinator.refreshPersistableDataObject(self, e);

				promiseHolder.reject(e);

				if (PersistenceOperation.CREATE != command.operation) {
					// notify listeners about the locally performed changes
					// of the failed command

					DataList<Change> newChanges = null;

					if ((command.anticipationChanges != null) && ! command.anticipationChanges.isEmpty()) {
						Change newChange;

						// Create new changes instead of re-using the
						// anticipation changes.
						newChanges = new DataList<>();
						// The failure event carries new Change objects built from the anticipated
						// values, not the instances sent in the earlier local event.
						for (Change change: command.anticipationChanges) {
							newChange = new Change(change.getChangeType(), change.getSelector(),
									change.valueAsValue(), change.oldValueAsValue());
							
							newChanges.push(newChange);
						}
					}

					callListeners(new CommandExecutionEvent(self, newChanges, true));
				}

				if (isDeleteCommand) {
					m_isDeleting = false;
				} else if (m_isPersisting > 0) {
					m_isPersisting--;
				}

				return null;
			}
		});

		// Listeners receive the same promise the caller gets, and only after both handlers are
		// attached.
		Promise<? extends CommandResult<?, ?>, CommandError> future = promiseHolder.promise;

		// call listeners
		callListeners(new PersistenceEvent(this, command.operation, future));
		// The local event is sent with false and a copy of the anticipation changes. The result
		// events above are sent with true.
		if (PersistenceOperation.CREATE != command.operation) {
			// here we have all local changes performed
			callListeners(new CommandExecutionEvent(this, (command.anticipationChanges != null) ? new DataList<>(command.anticipationChanges) : null, false));
		}

		return promiseHolder.promise;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	protected static <T_PDO extends PersistableDataObject> Promise<T_PDO, ?> _loadByID(String baseContainer, String id) {
		PromiseHolder<T_PDO, Object> promiseHolder = new PromiseHolder<>();

		try {
			StaticCommandReceiver commandReceiver = new StaticCommandReceiver();
			HashMap<String, String> param_map = new HashMap<>();
			Command getCommand = new Command(commandReceiver, "n4.model.command.GetCommand",
					PersistenceOperation.OTHER, "get", false, param_map,
					baseContainer + "/" + id);
			Promise<CommandResult<T_PDO, Void>, CommandError> getPromise = CommandExecutor.executeCommand(getCommand);

			getPromise.then(new Promise.SuccessHandler<CommandResult<T_PDO, Void>>() {
				@Override
				public Object success(CommandResult<T_PDO, Void> result) {
					T_PDO resolvedPDO = result.primaryResult;

					promiseHolder.resolve(resolvedPDO);
					return null;
				}
			}, new Promise.FailureHandler<CommandError>() {
				@Override
				public Object failure(CommandError e) {
					promiseHolder.reject(e);
					return null;
				}
			});
		} catch (Exception e) {
			// Failures while building or starting the command reject with the message string
			// rather than a CommandError, so failure handlers can receive either type.
			promiseHolder.reject(e.getMessage());
		}

		return promiseHolder.promise;
	}

	public void nfonReadDone(int version) {
		// Only a version 4 read promotes a TRANSIENT object to ACTIVE; other versions and states
		// are left alone.
		if ((4 == version) && (ObjectState.TRANSIENT == m_objectState)) {
			m_objectState = ObjectState.ACTIVE;
		}
	}

	public boolean isOutOfSync() {
		return m_outOfSync;
	}

	@SuppressWarnings("unchecked")
	public <T extends PersistableDataObject> VersionInfo<T> getOutOfSyncInfo() {
		VersionDelta outOfSyncDelta = m_outOfSyncDelta;

		if (outOfSyncDelta != null) {
			// The delta applies only when its base revision pair equals this object's. For
			// example, base 5/2 against an object at 5/3 yields null, as if nothing were out of
			// sync.
			if ((outOfSyncDelta.getBaseMinorRevision().longValue() != m_minorRevision) || (outOfSyncDelta.getBaseRevision().longValue() != m_revision)) {
				return null;
			}

			return new VersionInfo<>((T) this, outOfSyncDelta.getTargetRevision(), outOfSyncDelta.getTargetMinorRevision(), outOfSyncDelta.getDelta());
		}

		return null;
	}

	/**
	 * Default implementation is a no-op returning an already resolved promise.
	 */
	public Promise<?, ?> fetchVersionInfo() {
		return Promise.when(null);
	}

	/**
	 * This method tries to apply the sync changes delta to this object. <br/>
	 *
	 * - In case of an immutable object, the current object is refreshed, in case of a mutable object the sync changes are applied to the mutable object.
	 */
	public boolean tryApplySyncChanges() {
		@SuppressWarnings("unchecked")
		VersionInfo<PersistableDataObject> versionInfo = getOutOfSyncInfo();

		// No applicable delta counts as success.
		if (versionInfo == null) {
			return true;
		}

		// An immutable object is refreshed, then its CDO mutable copy, if set, syncs too. A
		// mutable object merges and adopts only the server minor revision.
		if (isImmutable()) {
			if (versionInfo.performRefresh()) {
				if (m_cdoMutablePDO != null) {
					m_cdoMutablePDO.tryApplySyncChanges();
				}
	
				return true;
			}
		} else {
			if (versionInfo.performMerge()) {
				m_minorRevision = versionInfo.getServerMinorRevision();

				return true;
			}
		}

		return false;
	}

	/**
	 * This re-loads the object. No out of sync assumptions are involved here. The instance you call this method on will be updated and returned as well.
	 *
	 * @return Your instance, now with updated contents.
	 */
	@SuppressWarnings("unchecked")
	public <T extends PersistableDataObject> Promise<T, ?> refresh() {
		N4URI targetURI = new N4URI(getTargetURI());
		PersistableDataObject pdo = this;

		// The PDO ID is cleared so the URI names the container; _loadByID appends "/" and the ID
		// again.
		targetURI.setPDOID(null);
		// we are not creating a new instance of a PDO here, thus it should be
		// safe to solely rely on loadByID()
		return (Promise<T, ?>) _loadByID(targetURI.toString(), getID()).<T, Object>then(pdoToCompare -> {
			// The loaded content is copied into this instance, so holders of this reference see
			// the update.
			pdo.updateFrom(pdoToCompare, false);

			return pdo;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Adds the commands for the locations, attachments, references, tags, participants and identity images of this object.<br>
	 * Interfaces contained in the passed set are skipped. Location commands are added to the passed list, all others as secondaries of the passed command.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void addAugmentationCommandsAsSecondaryToCreateCommand(IPrimaryCommand command, List<Command<?, ?>> argumentRegistry, Set<Class<?>> observableInstances) {
		// A class contained in observableInstances is skipped, and null skips nothing. Locations
		// go into argumentRegistry, the rest become secondaries. A group is added only when
		// non-empty.
		if (((observableInstances == null) || ! observableInstances.contains(HasMCLocations.class)) && ((this instanceof HasMCLocations)) && (0 < m_mcLocations.size())) {
			argumentRegistry.add(((HasMCLocations) this).getAddMCLocationsCommand(m_mcLocations));
		}

		if (((observableInstances == null) || ! observableInstances.contains(HasAttachments.class)) && (this instanceof HasAttachments)) {
			HasAttachments hasAttachments = ((HasAttachments) this);
			DataList<Attachment> attachments = hasAttachments.getAttachments();

			if (0 < attachments.size()) {
				command.addSecondaryCommand(hasAttachments.getAddAttachmentsCommand(attachments));
			}
		}

		if (((observableInstances == null) || ! observableInstances.contains(HasReferences.class)) && (this instanceof HasReferences)) {
			HasReferences hasReferences = (HasReferences) this;
			DataList<Reference> referencesList = hasReferences.getReferences();

			if (0 < referencesList.size()) {
				command.addSecondaryCommand(hasReferences.getAddReferencesCommand(referencesList));
			}
		}

		if (((observableInstances == null) || ! observableInstances.contains(HasTags.class)) && (this instanceof HasTags)) {
			HasTags hasTags = (HasTags) this;
			DataList tags = hasTags.getTags();

			if (0 < tags.size()) {
				command.addSecondaryCommand(hasTags.getAddTagsCommand(tags));
			}
		}

		if (((observableInstances == null) || !observableInstances.contains(HasParticipants.class)) && (this instanceof HasParticipants)) {
			HasParticipants hasParticipants = (HasParticipants) this;
			DataList<Participant> participantList = hasParticipants.getParticipants();

			if (0 < participantList.size()) {
				command.addSecondaryCommand(hasParticipants.getAddParticipantsCommand(participantList));
			}
		}

		if (((observableInstances == null) || ! observableInstances.contains(HasIdentityImages.class)) && (this instanceof HasIdentityImages)) {
			HasIdentityImages hasIdentityImages = (HasIdentityImages) this;
			DataList<PDORef<Document>> identityImages = hasIdentityImages.getIdentityImages();
			
			if (0 < identityImages.size()) {
				command.addSecondaryCommand(hasIdentityImages.getAddIdentityImagesCommand(identityImages));
			}
		}
	}

	/**
	 * Adds the command for the passed identity images as secondary of the passed command.<br>
	 * Identity images given as N4IdentityImageDORef are searched by name and uploaded as new documents where not found.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Promise<Void, ?> addIdentityImagesCommandsWithUploadSupport(IPrimaryCommand primaryCommand,
																																		 DataList<PDORef<Document>> sourceIdentityImages,
																																		 boolean enqueueImageUpload) {
		// Resolves at once when this class lacks identity images or the list is empty. Otherwise
		// the caller's list is edited and loses every N4IdentityImageDORef entry.
		if (!(this instanceof HasIdentityImages) || (sourceIdentityImages.size() == 0)) {
			return Promise.when((Void) null);
		}

		HasIdentityImages		hasIdentityImages = (HasIdentityImages) this;

		final DataList<PDORef<Document>> 	identityImages = new DataList<>(sourceIdentityImages);
		int total = identityImages.size();
		List	nameSearches = null;
		List<String>	uris = null;
		List<String>	names = null;

		// Take out the N4IdentityImageDORef entries, they need to be resolved or uploaded.
		for (int at = 0; at < total; at++) {
			PDORef<Document>	ref = identityImages.get(at);
			
			// Matching entries are removed from both the caller's list and the copy. at and total
			// step back so the entry shifted into this index is not skipped.
			if ((Object) ref instanceof N4IdentityImageDORef) {
				// In any case the ref won't be used as is. So delete it.
				sourceIdentityImages.deleteByValue(ref);
				identityImages.delete(at);
				--at;
				--total;
				if (uris == null) {
					uris = new ArrayList<>(total);
					names = new ArrayList<>(total);
					nameSearches = new ArrayList<>(total);
				}
				uris.add(((N4IdentityImageDORef) (Object) ref).getURI());
				// Name under which the document is searched for and uploaded.
				StringBuilder	sb = new StringBuilder(40);
				
				sb.append("Identity Image (");
				// The hash code of the URI, so the same URI always yields the same name.
				sb.append(((N4IdentityImageDORef) (Object) ref).getURI().hashCode());
				sb.append(')');
				
				String	nameMatch = sb.toString();
				
				names.add(nameMatch);

				BrowseScope2				scope = new BrowseScope2();

				scope.targets = Collections.singletonList(new SearchableDocument().matchName(nameMatch).createBrowseTarget());
				// One search per image, added in the same order as uris and names, so result index
				// i belongs to uris[i].
				nameSearches.add(scope.createDataSource().fetchRange(0L, 0L));
			}
		}

		if (uris == null) {
			// No identity image needs to be resolved. Process as is.
			if (enqueueImageUpload && (ObjectState.TRANSIENT == getObjectState())) {
				// Nothing to add while the object is transient and uploads are enqueued
			} else {
				// Normal processing. Just forward all to the server.
				primaryCommand.addSecondaryCommand(hasIdentityImages.getAddIdentityImagesCommand(sourceIdentityImages));
			}

			return Promise.when((Void) null);
		} else {
			List<String> usedUris = uris;
			List<String> usedNames = names;

			return Promise.all(nameSearches).then(new Promise.SuccessHandler<List<?>>() {
				@Override
				public Object success(List<?> nameResolutions) {
					// Record and splice out the resolved uris. 
					int at = nameResolutions.size();
					
					// Results are walked from the end, so removing index at from both lists leaves
					// the lower, still unvisited indices in place.
					while (at > 0) {
						SearchResultObject		sro = (SearchResultObject) ((DataSource.FetchResult) nameResolutions.get(--at)).source.get(0L);
						
						// A hit reuses the found document's reference instead of uploading it.
						if (sro != null) {
							usedUris.remove(at);
							usedNames.remove(at);
							
							PDORef<Document>	docRef = (PDORef<Document>) sro.getDisplayObject().getReference();
							
							identityImages.push(docRef);
						}
					}

					if (usedUris.isEmpty()) {
						if (enqueueImageUpload && (ObjectState.TRANSIENT == getObjectState())) {
							// Nothing to add while the object is transient and uploads are enqueued
						} else {
							primaryCommand.addSecondaryCommand(hasIdentityImages.getAddIdentityImagesCommand(identityImages));
						}

						return null;
					} else {
						// Needs to upload. Get contact, organization file and mediaItems folder and go on
						Promise<?, ?> contactPromise = ContactsHelper.getCurrentUserContactRef();
						Promise<?, ?> orgFilePromise = N4Environment.getCurrentOrganizationFile();
						Promise<?, ?> mediaFolderPromise = DocumentsHelper.getMediaItemFolder();
						// The order is fixed: the handler reads the contact at 0, the organization
						// file at 1 and the folder at 2.
						List initialPromises = Arrays.asList(contactPromise, orgFilePromise, mediaFolderPromise);

						return Promise.all(initialPromises).then(new Promise.SuccessHandler<List<?>>() {
							@Override
							public Object success(List<?> initialData) {
								ContactRef cRef = (ContactRef) initialData.get(0);
								OrganizationFile belongsTo = (OrganizationFile) initialData.get(1);
								DocumentFolder mediaItems = (DocumentFolder) initialData.get(2);
								// This list holds the existing references and will be fed with the references of the uploaded documents
								DataList<PDORef<Document>>	identityImages2 = new DataList<>(identityImages);
								// Now add all needed secondary commands
								PrimarySecondaryBatchQueueCommand<Void, Void>		addImages = hasIdentityImages.getAddIdentityImagesCommand(identityImages2);
								PDORef<OrganizationFile>	fileRef = belongsTo.getDOReference(false);
								PDORef<DocumentFolder>		mediaRef = mediaItems.getDOReference(false);

								// Each remaining URI becomes a new Document named by its search
								// name. It belongs to the current organization file, is filed in
								// the media items folder, and is uploaded as a secondary of the
								// add-images command. That command in turn becomes a secondary of
								// the primary command.
								for (int at = 0, max = usedUris.size() ; at < max ; ++at) {
									Document				doc = new Document(usedNames.get(at));
									
									doc.setBelongsTo(fileRef);
									doc.getFolderLocations().push(mediaRef);
									addImages.addSecondaryCommand(doc.getUploadCommand(DocumentFileProviderType.NONE, usedUris.get(at), null, cRef, null, null, Boolean.FALSE, null));
									
									PDORef<Document>		docRef = doc.getDOReference(false);

									identityImages2.push(docRef);
									addReloadingURI(docRef);		// Ensure that the used rep will be reloaded after IMAGE_FAILURE_REFRESH
								}

								primaryCommand.addSecondaryCommand(addImages);
								return null;
							}
						}, Promise.emptyAllAnyFailureHandler());
					}
				}
			}, Promise.emptyAllAnyFailureHandler());
		}
	}

	private static void addReloadingURI(PDORef<Document> docRef) {
		N4Instance.getInstance().getRuntimeConfig().addReloadingURI(docRef.getID(), IMAGE_FAILURE_REFRESH);
	}
	
	@Override
	protected void observingChanged(boolean observingChanges) {
		checkForObserving(observingChanges, "mcLocations", m_mcLocations);
		checkForObserving(observingChanges, "pendingChanges", m_pendingChanges);
	}

	protected boolean attributesEquals(PersistableDataObject other, boolean strict) {
		if (super.attributesEquals(other, strict) == false) {
			return false;
		}
		
		// Revisions, dates, creators and sync state take no part in this comparison.
		if ((CompareHelper.strictOrLooseEquals(m_spaceOrg, other.m_spaceOrg, strict) == false) ||
				(CompareHelper.strictOrLooseEquals(m_spaceUser, other.m_spaceUser, strict) == false) ||
				(CompareHelper.strictOrLooseEquals(m_objectState, other.m_objectState, strict) == false) ||
				(CompareHelper.strictOrLooseEquals(m_mcLocations, other.m_mcLocations, strict) == false) ||
				(CompareHelper.strictOrLooseEquals(m_pendingChanges, other.m_pendingChanges, strict) == false)) {
			return false;
		}

		return true;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializeApi) throws IOException {
		// First the own things:
		serializeApi.serializeValue("spaceOrg", m_spaceOrg);
		serializeApi.serializeValue("spaceUser", m_spaceUser);
		serializeApi.serializeValue("mcLocations", m_mcLocations);
		serializeApi.serializeValue("pendingChanges", m_pendingChanges);
		// Now the super class
		super.serializeToNFON(serializeApi);
	}
	
	@Override
	public boolean looseEquals(Object other) {
		return CompareHelper.looseEqualsDOOrRef(this, other);
	}
}
