/*
 * Models a money account that tracks one persistable record. On top of the inherited account
 * fields it holds a reference to that record and a tracking purpose. Instances are built empty,
 * from explicit values, from a property map, or as clones through _createClone; the empty and
 * value-based paths write platform defaults for type and purpose before applying any given values.
 * Each command getter packs its arguments into a fresh parameter map and returns a new command
 * object built with this instance as its first argument. Serialization writes the two own fields
 * before the inherited ones, and the URIs and getTypeShortName spell the same type name,
 * ledger_trackingaccount.
 */
package com.n4.framework.metacompany.ledger;

/**
 * A TrackingAccount is a special kind of money account.
 * TrackingAccounts are used to track different kinds of records.
 */
public class TrackingAccount extends MoneyAccount implements com.n4.framework.model.SupportsNFON {

	/**
	 * Keys for the two own properties, used when reading the property map and when passing values
	 * to checkProperty and checkAndSetChangedValue; serializeToNFON spells the same names as
	 * literals rather than using these constants.
	 */
	protected static final String PROPERTY_RECORDEDFOR = "recordedFor";
	protected static final String PROPERTY_TRACKINGPURPOSE = "trackingPurpose";

	private static final long serialVersionUID = 20200309131026038L;

	/**
	 * Secondary commands, each written as command class, then #, then method, that are handed to
	 * the create command built by getCreateTrackingAccountCommand; the list has one entry.
	 */
	protected static final String[] s_allowedSecondaryCommands_createTrackingAccount = new String[] {
		"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
	};

	/**
	 * Four platform default values keyed by property name: an ASSET account with purpose TRACKING,
	 * active, and not using booking periods. The static block fills the map once when the class
	 * loads; _setupPropertyDefaults writes only type and purpose, and takes them from
	 * _getPlatformDefaultAndUpdateState.
	 */
	private static final java.util.Map<String, Object> s_platformDefaultValues = new java.util.HashMap<String,Object>();
	static {
		s_platformDefaultValues.put("type", com.n4.framework.metacompany.ledger.AccountType.ASSET);
		s_platformDefaultValues.put("purpose", com.n4.framework.metacompany.ledger.MoneyAccountPurpose.TRACKING);
		s_platformDefaultValues.put("isActive", Boolean.TRUE);
		s_platformDefaultValues.put("useBookingPeriods", Boolean.FALSE);
	}

	/**
	 * ID of the dataObject this account should track.
	 */
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> m_recordedFor;

	/**
	 * Type of record to be tracked
	 */
	@com.n4.framework.NFON_READ
	private com.n4.framework.metacompany.ledger.TrackingAccountPurpose m_trackingPurpose;

	/**
	 * Overwrites type and purpose through setPropertyValueWithoutChangeEvent rather than a public
	 * setter; isActive and useBookingPeriods are not written here. Every constructor that calls
	 * this does so after super, so anything the superclass set for these two properties is
	 * replaced.
	 */
	private final void _setupPropertyDefaults() {
		setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
		setPropertyValueWithoutChangeEvent("purpose", _getPlatformDefaultAndUpdateState("purpose"));
	}

	/**
	 * recordedFor and trackingPurpose stay null; only type and purpose receive values.
	 */
	public TrackingAccount() {
		super();
		// Apply the platform defaults for type and purpose
		_setupPropertyDefaults();
	}

	/**
	 * type and purpose go to super first, then _setupPropertyDefaults runs and writes type and
	 * purpose again. The values passed here are then set once more, so the platform defaults
	 * remain only where none is passed.
	 */
	public TrackingAccount(final com.n4.framework.metacompany.ledger.TrackingAccountPurpose trackingPurpose, final com.n4.framework.metacompany.ledger.MoneyAccountPurpose purpose, final com.n4.framework.model.common.Currency currency, final String name, final com.n4.framework.metacompany.ledger.AccountType type) {
		super(purpose, currency, name, type);
		// Apply the platform defaults for type and purpose
		_setupPropertyDefaults();
		if (purpose != null)
			setPropertyValueWithoutChangeEvent("purpose", purpose);
		if (type != null)
			setPropertyValueWithoutChangeEvent("type", type);
		// checkProperty receives the current field value as the old value, which is still null
		// during construction; recordedFor has no parameter here and stays null until
		// setRecordedFor is called.
		if (trackingPurpose != null) {
			m_trackingPurpose = checkProperty(PROPERTY_TRACKINGPURPOSE, m_trackingPurpose, trackingPurpose);
		}
	}

	/**
	 * Copy constructor called by _createClone, which passes its cloneMode as visibility. The two
	 * own fields are assigned by reference, so the clone and the source share the same PDORef and
	 * purpose objects. Type and purpose are not reset to defaults here.
	 */
	protected TrackingAccount(final com.n4.framework.metacompany.ledger.TrackingAccount customizedTrackingAccount, final int visibility) {
		super(customizedTrackingAccount, visibility);
		m_recordedFor = customizedTrackingAccount.m_recordedFor;
		m_trackingPurpose = customizedTrackingAccount.m_trackingPurpose;
	}

	/**
	 * The result is always a plain TrackingAccount, so a subclass that does not override this
	 * method clones into this type and drops its extra state.
	 */
	@Override
	protected com.n4.framework.model.N4Object _createClone(final int cloneMode) {
		return new TrackingAccount(this, cloneMode);
	}

	/**
	 * Builds an account from a property map after the superclass constructor has run on the same
	 * map. The unchecked suppression covers the cast of the recordedFor value to a wildcard
	 * PDORef, which the runtime checks only as PDORef.
	 */
	@SuppressWarnings("unchecked")
	public TrackingAccount(final java.util.Map<String, Object> map) {
		super(map);
		java.util.Map<String,Object> _map = map;
		// An empty map gets the same type and purpose defaults as the no-argument constructor and
		// nothing else. A non-empty map skips those defaults, so type and purpose are whatever
		// super(map) left.
		if(_map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		Object o;
		// remove both reads and deletes the key, so the caller's map loses recordedFor and
		// trackingPurpose. A key that is absent or mapped to null leaves its field null, and a
		// value of the wrong class fails the cast with ClassCastException. For example, a map
		// holding only recordedFor and some other key ends with m_recordedFor set and
		// m_trackingPurpose null.
		o = _map.remove(PROPERTY_RECORDEDFOR);
		if(o != null) {
			m_recordedFor = checkProperty(PROPERTY_RECORDEDFOR, null, (com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>) o);
		}

		o = _map.remove(PROPERTY_TRACKINGPURPOSE);
		if(o != null) {
			m_trackingPurpose = checkProperty(PROPERTY_TRACKINGPURPOSE, null, (com.n4.framework.metacompany.ledger.TrackingAccountPurpose) o);
		}

	}

	/**
	 * Strict equals
	 */
	@Override
	public boolean strictEquals(final Object obj) {
		// A reference to the same object is equal at once; any other TrackingAccount, including a
		// subclass instance, is compared field by field in strict mode.
		if (this == obj) return true;
		if (obj == null || !(obj instanceof TrackingAccount)) return false;

		return attributesEquals((TrackingAccount)obj, true);
	}

	/**
	 * Compares recordedFor, then trackingPurpose, through CompareHelper with the given strictness,
	 * and stops at the first mismatch. Only when both match are the inherited fields handed to the
	 * superclass comparison. The parameter is typed TrackingAccount, so strictEquals checks the
	 * type before calling.
	 */
	protected boolean attributesEquals(final TrackingAccount obj, final boolean strict) {
		if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_recordedFor, obj.m_recordedFor, strict)) {
			return false;
		}
		if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_trackingPurpose, obj.m_trackingPurpose, strict)) {
			return false;
		}
		return super.attributesEquals(obj, strict);
	}

	/**
	 * Sets ID of the dataObject this account should track.
	 */
	public void setRecordedFor(final com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> recordedFor) {
		// The immutability check comes first, so its outcome precedes any write to m_recordedFor.
		checkImmutable();

		// checkAndSetChangedValue gets the property key, the current value and a lambda. The
		// lambda is the only place this setter writes m_recordedFor, so whether the field changes
		// is decided inside that call.
		checkAndSetChangedValue(PROPERTY_RECORDEDFOR, m_recordedFor, recordedFor, (com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> value) -> m_recordedFor = value);
	}

	/**
	 * Returns the ID of the dataObject this account should track.
	 */
	public com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> getRecordedFor() {
		return m_recordedFor;
	}

	/**
	 * Set type of record to be tracked
	 */
	public void setTrackingPurpose(final com.n4.framework.metacompany.ledger.TrackingAccountPurpose trackingPurpose) {
		// Same pattern as setRecordedFor: the immutability check runs first, then
		// checkAndSetChangedValue gets the old purpose and a lambda that stores the new one.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TRACKINGPURPOSE, m_trackingPurpose, trackingPurpose, (com.n4.framework.metacompany.ledger.TrackingAccountPurpose value) -> m_trackingPurpose = value);
	}

	/**
	 * Returns the type of record to be tracked
	 */
	public com.n4.framework.metacompany.ledger.TrackingAccountPurpose getTrackingPurpose() {
		return m_trackingPurpose;
	}

	@Override
	protected com.n4.framework.model.DisplayInfo _createDisplayInfo() {
		// Builds the display info through the JSONTransformator transform named for this type and
		// casts the result; a result of another type fails the cast with ClassCastException.
		return (com.n4.framework.model.DisplayInfo) com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.TrackingAccount##DisplayInfo", this, true, null);
	}

	@Override
	public com.n4.framework.model.DisplayObject _createDisplayObject() {
		// Same approach as _createDisplayInfo but uses the DisplayObject transform; this factory
		// is public, while the display info one is protected.
		return (com.n4.framework.model.DisplayObject) com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.TrackingAccount##DisplayObject", this, true, null);
	}

	/**
	 * Each call creates a new command with an empty parameter map, the CREATE persistence
	 * operation and s_allowedSecondaryCommands_createTrackingAccount as its allowed secondary
	 * commands.
	 */
	public com.n4.framework.model.command.PrimarySecondaryQueueCommand<com.n4.framework.metacompany.ledger.TrackingAccount, java.lang.Void> getCreateTrackingAccountCommand() {
		java.util.HashMap<String,Object> parameters = new java.util.HashMap<String,Object>();
		return new com.n4.framework.model.command.PrimarySecondaryQueueCommand<com.n4.framework.metacompany.ledger.TrackingAccount, java.lang.Void>(this, "n4.metacompany.ledger.commands.CreateTrackingAccountCommand", com.n4.framework.model.persistence.PersistenceOperation.CREATE, "createTrackingAccount", false, parameters, s_allowedSecondaryCommands_createTrackingAccount);
	}

	public com.n4.framework.model.command.BatchableQueueableCommand<java.lang.String, java.lang.String> getCreatePDFForZBonReportsCommand(final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BookingPeriod>> bookingPeriods, final String locale, com.n4.framework.metacompany.ledger.ZBonReportOptions reportOptions) {
		// A null reportOptions is replaced by a fresh ZBonReportOptions, so the parameter map and
		// the apply list both see a non-null value; bookingPeriods and locale are passed through
		// as given, nulls included.
		if (reportOptions == null) {
			reportOptions = new com.n4.framework.metacompany.ledger.ZBonReportOptions();
		}
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("bookingPeriods", bookingPeriods);
		parameters.put("locale", locale);
		parameters.put("reportOptions", reportOptions);
		com.n4.framework.model.command.BatchableQueueableCommand<java.lang.String, java.lang.String> bqc = new com.n4.framework.model.command.BatchableQueueableCommand<java.lang.String, java.lang.String>(this, "n4.metacompany.ledger.TrackingAccountCreatePDFForZBonReportsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "createPDFForZBonReports", false, parameters);
		// The apply parameters repeat all three values in the same order as the map entries.
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, bookingPeriods), 
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, locale), 
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, reportOptions), 
		});
		return bqc;
	}

	/**
	 * In the two-argument form a fresh default ZBonReportOptions goes into the parameter map.
	 * Unlike the three-argument form, the options are not added to the apply parameters, which
	 * hold only bookingPeriods and locale.
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<java.lang.String, java.lang.String> getCreatePDFForZBonReportsCommand(final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BookingPeriod>> bookingPeriods, final String locale) {
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("bookingPeriods", bookingPeriods);
		parameters.put("locale", locale);
		parameters.put("reportOptions", new com.n4.framework.metacompany.ledger.ZBonReportOptions());
		com.n4.framework.model.command.BatchableQueueableCommand<java.lang.String, java.lang.String> bqc = new com.n4.framework.model.command.BatchableQueueableCommand<java.lang.String, java.lang.String>(this, "n4.metacompany.ledger.TrackingAccountCreatePDFForZBonReportsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "createPDFForZBonReports", false, parameters);
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, bookingPeriods), 
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, locale), 
		});
		return bqc;
	}

	public com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSendZBonReportsCommand(final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BookingPeriod>> bookingPeriods, final String locale, final com.n4.framework.lang.DataList<com.n4.framework.model.common.ContactRef> recipients, com.n4.framework.metacompany.ledger.ZBonReportOptions reportOptions) {
		// Same shape as the PDF command, with recipients added between locale and reportOptions. A
		// null reportOptions again becomes a fresh default, and the command is typed Void and
		// named sendZBonReports.
		if (reportOptions == null) {
			reportOptions = new com.n4.framework.metacompany.ledger.ZBonReportOptions();
		}
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("bookingPeriods", bookingPeriods);
		parameters.put("locale", locale);
		parameters.put("recipients", recipients);
		parameters.put("reportOptions", reportOptions);
		com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> bqc = new com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.ledger.TrackingAccountSendZBonReportsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "sendZBonReports", false, parameters);
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, bookingPeriods), 
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, locale), 
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, recipients), 
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, reportOptions), 
		});
		return bqc;
	}

	/**
	 * In the three-argument form the default options reach the parameter map only; the apply
	 * parameters hold bookingPeriods, locale and recipients.
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSendZBonReportsCommand(final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BookingPeriod>> bookingPeriods, final String locale, final com.n4.framework.lang.DataList<com.n4.framework.model.common.ContactRef> recipients) {
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("bookingPeriods", bookingPeriods);
		parameters.put("locale", locale);
		parameters.put("recipients", recipients);
		parameters.put("reportOptions", new com.n4.framework.metacompany.ledger.ZBonReportOptions());
		com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> bqc = new com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.ledger.TrackingAccountSendZBonReportsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "sendZBonReports", false, parameters);
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, bookingPeriods), 
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, locale), 
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, recipients), 
		});
		return bqc;
	}

	/**
	 * Creates and returns a PDO reference to this persistent data object.
	 */
	@Override
	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.TrackingAccount> getDOReference(final boolean copyDisplayInfo) {
		// Passes TrackingAccountDORef.class, so the reference is created as that class; the
		// declared return type stays the generic PDORef to match the overridden method.
		return _getDOReference(com.n4.framework.metacompany.ledger.TrackingAccountDORef.class, copyDisplayInfo);
	}

	/**
	 * Creates and returns a PDO reference to this persistent data object.
	 */
	public com.n4.framework.metacompany.ledger.TrackingAccountDORef getTrackingAccountDOReference(final boolean copyDisplayInfo) {
		// Same construction as getDOReference, cast to TrackingAccountDORef so callers reach its
		// payment, transfer, rename and booking period commands without casting themselves.
		return (com.n4.framework.metacompany.ledger.TrackingAccountDORef) _getDOReference(com.n4.framework.metacompany.ledger.TrackingAccountDORef.class, copyDisplayInfo);
	}

	@Override
	public com.n4.framework.model.common.uri.N4URI getTargetURI() {
		// Combines the organization space type, this account's getSpaceOrg value, the short type
		// name and the account ID. Unlike getN4URI, it uses the account's own organization rather
		// than the current context.
		return new com.n4.framework.model.common.uri.N4URI(com.n4.framework.model.common.SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_trackingaccount", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + com.n4.framework.N4Environment.getCurrentOrganizationContext() + "/ledger_trackingaccount";
	}

	public static com.n4.framework.async.Promise<com.n4.framework.metacompany.ledger.TrackingAccount,?> loadByID(final String id) {
		// Resolves the type URI for the current organization context at call time and delegates
		// the lookup by ID to _loadByID.
		return com.n4.framework.model.PersistableDataObject._loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
		// The own fields are written first and only when non-null, then the inherited ones; an
		// unset recordedFor or trackingPurpose leaves its key out of the output rather than
		// writing null.
		if(m_recordedFor != null) {
			api.serializeValue("recordedFor", m_recordedFor);
		}
		if(m_trackingPurpose != null) {
			api.serializeValue("trackingPurpose", m_trackingPurpose);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
		// The @type marker is written before any field, then serializeToNFON adds the own and
		// inherited fields.
		api.serializeValue("@type", "n4.metacompany.ledger.TrackingAccount");
		serializeToNFON(api);
	}

	/**
	 * Maps five editable properties to the command that changes each. Currency, description,
	 * managedBy and name each go to a setter command whose single parameter is a PATH to the
	 * property of the same name. Data goes to the data bag modification command with a CHANGESET
	 * parameter called changes. Each definition is a VALUE entry with the OTHER persistence
	 * operation and its own TRACKINGACCOUNT hint.
	 */
	private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings() {
		return new com.n4.framework.model.commands.mapping.Mapping(new com.n4.framework.model.commands.mapping.MappingEntry[] {
			new com.n4.framework.model.commands.mapping.MappingEntry("currency", new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
				new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
					new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "currency")
					}, com.n4.framework.model.commands.mapping.MappingCommandHint.TRACKINGACCOUNT_SETCURRENCY, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setCurrency", false, null, null)
				}, null, null)
			}),
			new com.n4.framework.model.commands.mapping.MappingEntry("data", new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
				new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
					new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.CHANGESET, "changes")
					}, com.n4.framework.model.commands.mapping.MappingCommandHint.TRACKINGACCOUNT_UPDATEDATABAG, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
				}, null, null)
			}),
			new com.n4.framework.model.commands.mapping.MappingEntry("description", new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
				new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
					new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "description")
					}, com.n4.framework.model.commands.mapping.MappingCommandHint.TRACKINGACCOUNT_SETDESCRIPTION, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setDescription", false, null, null)
				}, null, null)
			}),
			new com.n4.framework.model.commands.mapping.MappingEntry("managedBy", new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
				new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
					new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "managedBy")
					}, com.n4.framework.model.commands.mapping.MappingCommandHint.TRACKINGACCOUNT_SETMANAGEDBY, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setManagedBy", false, null, null)
				}, null, null)
			}),
			new com.n4.framework.model.commands.mapping.MappingEntry("name", new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
				new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
					new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetNameCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
						new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "name")
					}, com.n4.framework.model.commands.mapping.MappingCommandHint.TRACKINGACCOUNT_SETNAME, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setName", false, null, null)
				}, null, null)
			})
		});
	}

	@Override
	protected String getTypeShortName() {
		// The same string appears as a literal in getTargetURI and getN4URI.
		return "ledger_trackingaccount";
	}
}
