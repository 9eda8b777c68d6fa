/*
 * MoneyTransfer is a persistable ledger transaction that holds references to accounts and to
 * linked transfers, payment data, a direction and a single/split/composite type on top of the
 * fields inherited from Transaction. An instance is built fresh with defaults, copied from another
 * instance, or filled from a property map. After that, every mutable property changes only through
 * setters that call checkImmutable before checkAndSetChangedValue. NFON output writes this class's
 * non-null properties before the inherited ones. Command factory methods and a static
 * property-to-command table describe the server-side operations; the class only builds these
 * descriptors and never executes them.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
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
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Collaborates with the framework through three hooks: constructors and _createClone for creation
 * and copying, attributesEquals for comparison, and serializeToNFON for output. A subclass that
 * adds fields must extend all three to keep them.
 */
public class MoneyTransfer extends Transaction implements HasBusinessDocuments, SupportsNFON {
	/**
	 * property name of the account to use when making direction-agnostic MoneyTransfer    
	 */
	protected static final String PROPERTY_ACTIVEACCOUNT = "activeAccount";
	/**
	 * property name of a reference to a continuation MoneyTransfer when the current one cannot be further processed
	 */
	protected static final String PROPERTY_CONTINUATION = "continuation";
	/**
	 * property name of a protocol returned by the payment provider for paid or received money.
	 */
	protected static final String PROPERTY_COUNTINGPROTOCOL = "countingProtocol";
	/**
	 * property name of the direction (send/receive)    
	 */
	protected static final String PROPERTY_DIRECTION = "direction";
	/**
	 * property name of an external ID for this money transfer. It is used as "Key-value pair associated with the entity that is intended to improve the users searchability for the entity.".    
	 */
	protected static final String PROPERTY_EXTERNALID = "externalID";
	/**
	 * property name of the name of the money container if this transaction belongs to one    
	 */
	protected static final String PROPERTY_MONEYCONTAINERID = "moneyContainerID";
	/**
	 * property name of an optional reference to a predecessor MoneyTransfer if this MoneyTransfer continues the handling process of the predecessor, i.e. this money transfer happens "on behalf of" the previous money transfer    
	 */
	protected static final String PROPERTY_ORIGIN = "origin";
	/**
	 * property name of information about payment procedure (payment handling).
	 */
	protected static final String PROPERTY_PAYMENTINFO = "paymentInfo";
	/**
	 * property name of the intermediate status of payment (for cases where the status is calculated async by payment providers).  Do not use outside of payment processors.
	 */
	protected static final String PROPERTY_PAYMENTSTATUS = "paymentStatus";
	/**
	 * property name of the target account. It must be a "normal" Account (not a MoneyAccount)    
	 */
	protected static final String PROPERTY_TARGETACCOUNT = "targetAccount";
	/**
	 * property name of the tracking account. This must be a "normal" Account (not a MoneyAccount). It is used to tracking/intermediate booking purposes    
	 */
	protected static final String PROPERTY_TRACKINGACCOUNT = "trackingAccount";
	/**
	 * property name of the type (single/split/composite).
	 * Single: a level 0 transfer, BDT reference must point to a FinancialDocument 
	 * Split: a level 1 transfer, a part of a single transfer, BDT reference must point to a FinancialDocument 
	 * Composite: a group, SUM of subtransfer amount consumes BDT amount  
	 */
	protected static final String PROPERTY_TYPE = "type";

	/**
	 * Java serialization compares this value with the one stored in a stream, so changing it makes
	 * previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20200409145252220L;
	/**
	 * Filled exactly once by the static initializer below. Its only entry maps PROPERTY_TYPE to
	 * SINGLE, so type is the only property of this class with a platform default.
	 */
	private static final Map<String,Object> s_platformDefaultValues;
	
	/**
	 * Bounded to MoneyAccount subtypes, whereas the target and tracking account fields accept any
	 * Account subtype.
	 */
	@NFON_READ
	private PDORef<? extends MoneyAccount> m_activeAccount;
	/**
	 * Continuation and origin hold only references to other transfers. Nothing here loads or
	 * validates the referenced objects.
	 */
	@NFON_READ
	private PDORef<MoneyTransfer> m_continuation;
	/**
	 * Counting protocol, payment info and payment status are value objects rather than references.
	 * They are the only fields deep-copied by the clone constructor and registered in
	 * observingChanged.
	 */
	@NFON_READ
	private CountingProtocol m_countingProtocol;
	@NFON_READ
	private MoneyTransferDirection m_direction;
	@NFON_READ
	private String m_externalID;
	@NFON_READ
	private String m_moneyContainerID;
	@NFON_READ
	private PDORef<MoneyTransfer> m_origin;
	@NFON_READ
	private PaymentInfo m_paymentInfo;
	/**
	 * No setter is declared in this class, so within this class the field gets its value only
	 * through the clone and map constructors.
	 */
	@NFON_READ
	private PaymentStatus m_paymentStatus;
	@NFON_READ
	private PDORef<? extends Account> m_targetAccount;
	@NFON_READ
	private PDORef<? extends Account> m_trackingAccount;
	/**
	 * This field is filled from the platform default whenever no explicit type is supplied.
	 */
	@NFON_READ
	private MoneyTransferType m_type;


	static {
		// The map is built in a local variable and published at the end, so the final static field
		// is assigned a single time with all its entries already present.
		final Map<String,Object> _tmpDefaults = new HashMap<>();
		_tmpDefaults.put(PROPERTY_TYPE, MoneyTransferType.SINGLE);
		s_platformDefaultValues = _tmpDefaults;
	}

	/**
	 * Must run after super() and before any argument overrides, because those overrides pass the
	 * defaulted field to checkProperty as the old value. The map constructor calls it only when
	 * the map is empty.
	 */
	private final void _setupPropertyDefaults() {
		// The helper is keyed by the same constant used in the static map and returns Object,
		// hence the cast.
		m_type = (MoneyTransferType)_getPlatformDefaultAndUpdateState( PROPERTY_TYPE );
	}

	public MoneyTransfer() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Defaults are applied first and then replaced only by non-null arguments. For example, new
	 * MoneyTransfer(null, null) leaves type at SINGLE and direction at null.
	 */
	public MoneyTransfer(MoneyTransferDirection direction, MoneyTransferType type) {
		super();
		_setupPropertyDefaults();
		if ( null != direction ) {
			// The current field value is passed as the old value so checkProperty sees a real
			// transition from the default.
			m_direction = checkProperty(PROPERTY_DIRECTION, m_direction, direction);
		}
		if ( null != type ) {
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}
	
	public MoneyTransfer(MoneyTransferDirection direction) {
		super();
		_setupPropertyDefaults();
		if ( null != direction ) {
			m_direction = checkProperty(PROPERTY_DIRECTION, m_direction, direction);
		}
	}
	
	/**
	 * The PDORef, enum and String fields are assigned directly, so the copy shares those objects
	 * with the source. The three value objects are copied with cloneCopy using the same cloneMode,
	 * and each copy is passed to checkProperty with a null old value. Defaults are not applied
	 * here; type comes from the source.
	 */
	protected MoneyTransfer(MoneyTransfer sourceMoneyTransfer, int cloneMode) {
		super(sourceMoneyTransfer, cloneMode);
		m_activeAccount = sourceMoneyTransfer.m_activeAccount;
		m_continuation = sourceMoneyTransfer.m_continuation;
		m_countingProtocol = checkProperty(PROPERTY_COUNTINGPROTOCOL, null, N4Object.cloneCopy(sourceMoneyTransfer.m_countingProtocol, cloneMode));
		m_direction = sourceMoneyTransfer.m_direction;
		m_externalID = sourceMoneyTransfer.m_externalID;
		m_moneyContainerID = sourceMoneyTransfer.m_moneyContainerID;
		m_origin = sourceMoneyTransfer.m_origin;
		m_paymentInfo = checkProperty(PROPERTY_PAYMENTINFO, null, N4Object.cloneCopy(sourceMoneyTransfer.m_paymentInfo, cloneMode));
		m_paymentStatus = checkProperty(PROPERTY_PAYMENTSTATUS, null, N4Object.cloneCopy(sourceMoneyTransfer.m_paymentStatus, cloneMode));
		m_targetAccount = sourceMoneyTransfer.m_targetAccount;
		m_trackingAccount = sourceMoneyTransfer.m_trackingAccount;
		m_type = sourceMoneyTransfer.m_type;
	}
	
	/**
	 * Copying goes through the protected copy constructor, so a subclass that adds state must
	 * override this method to return its own type.
	 */
	@Override
	protected N4Object _createClone(int cloneMode) {
		return new MoneyTransfer( this, cloneMode );
	}

	/**
	 * Each key this class handles is removed from the caller's map as it is read. A null value
	 * counts as absent. Casts are unchecked, so a wrongly typed value fails with
	 * ClassCastException at the cast.
	 */
	public MoneyTransfer(Map<String, Object> movedMapWithoutBase) {
		super(movedMapWithoutBase);
		// An empty map after the superclass constructor means no own properties were supplied, so
		// only the defaults are set and the remaining lookups are skipped.
		if (movedMapWithoutBase.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object property=movedMapWithoutBase.remove(PROPERTY_ACTIVEACCOUNT);
		if (property != null) {
			m_activeAccount = checkProperty(PROPERTY_ACTIVEACCOUNT, null, (PDORef<? extends MoneyAccount>)property);
		}

		property=movedMapWithoutBase.remove(PROPERTY_CONTINUATION);
		if (property != null) {
			m_continuation = checkProperty(PROPERTY_CONTINUATION, null, (PDORef<MoneyTransfer>)property);
		}

		property=movedMapWithoutBase.remove(PROPERTY_COUNTINGPROTOCOL);
		if (property != null) {
			m_countingProtocol = checkProperty(PROPERTY_COUNTINGPROTOCOL, null, (CountingProtocol)property);
		}

		property=movedMapWithoutBase.remove(PROPERTY_DIRECTION);
		if (property != null) {
			m_direction = checkProperty(PROPERTY_DIRECTION, null, (MoneyTransferDirection)property);
		}

		property=movedMapWithoutBase.remove(PROPERTY_EXTERNALID);
		if (property != null) {
			m_externalID = checkProperty(PROPERTY_EXTERNALID, null, (String)property);
		}

		property=movedMapWithoutBase.remove(PROPERTY_MONEYCONTAINERID);
		if (property != null) {
			m_moneyContainerID = checkProperty(PROPERTY_MONEYCONTAINERID, null, (String)property);
		}

		property=movedMapWithoutBase.remove(PROPERTY_ORIGIN);
		if (property != null) {
			m_origin = checkProperty(PROPERTY_ORIGIN, null, (PDORef<MoneyTransfer>)property);
		}

		property=movedMapWithoutBase.remove(PROPERTY_PAYMENTINFO);
		if (property != null) {
			m_paymentInfo = checkProperty(PROPERTY_PAYMENTINFO, null, (PaymentInfo)property);
		}

		property=movedMapWithoutBase.remove(PROPERTY_PAYMENTSTATUS);
		if (property != null) {
			m_paymentStatus = checkProperty(PROPERTY_PAYMENTSTATUS, null, (PaymentStatus)property);
		}

		property=movedMapWithoutBase.remove(PROPERTY_TARGETACCOUNT);
		if (property != null) {
			m_targetAccount = checkProperty(PROPERTY_TARGETACCOUNT, null, (PDORef<? extends Account>)property);
		}

		property=movedMapWithoutBase.remove(PROPERTY_TRACKINGACCOUNT);
		if (property != null) {
			m_trackingAccount = checkProperty(PROPERTY_TRACKINGACCOUNT, null, (PDORef<? extends Account>)property);
		}

		// Unlike every other property, a missing or null type is not left null but falls back to
		// the platform default. For example, a map containing only direction yields that
		// direction, type SINGLE, and null for the rest.
		property=movedMapWithoutBase.remove(PROPERTY_TYPE);
		if (property != null) {
			m_type = checkProperty(PROPERTY_TYPE, null, (MoneyTransferType)property);
		} else {
			m_type = (MoneyTransferType)_getPlatformDefaultAndUpdateState( PROPERTY_TYPE );
		}
	}

	/**
	 * Identity and null are handled first. Any MoneyTransfer, including a subclass instance, then
	 * goes through the strict field comparison.
	 */
	@Override
	public boolean strictEquals(Object obj) {
		if (this==obj) {
			return true;
		}
		if (obj==null) {
			return false;
		}
		if (obj instanceof MoneyTransfer) {
			return attributesEquals((MoneyTransfer)obj, true);
		}
		return false;
	}
	
	/**
	 * Compares the twelve fields declared here in declaration order and returns false at the first
	 * mismatch. CompareHelper decides what strict or loose means for each pair.
	 */
	protected boolean attributesEquals(MoneyTransfer obj, boolean comparingStrict) {
		if (!CompareHelper.strictOrLooseEquals(m_activeAccount, obj.m_activeAccount, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_continuation, obj.m_continuation, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_countingProtocol, obj.m_countingProtocol, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_direction, obj.m_direction, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_externalID, obj.m_externalID, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_moneyContainerID, obj.m_moneyContainerID, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_origin, obj.m_origin, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_paymentInfo, obj.m_paymentInfo, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_paymentStatus, obj.m_paymentStatus, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_targetAccount, obj.m_targetAccount, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_trackingAccount, obj.m_trackingAccount, comparingStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_type, obj.m_type, comparingStrict)) {
			return false;
		}
		// Inherited Transaction fields are compared only after all own fields have matched.
		return super.attributesEquals(obj, comparingStrict);
	}
	
	/**
	 * All setters share one pattern. checkImmutable runs first, so a frozen instance is rejected
	 * before anything happens. The field is then written only through the lambda handed to
	 * checkAndSetChangedValue together with the property name and the old value.
	 */
	public void setActiveAccount(final PDORef<? extends MoneyAccount> newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ACTIVEACCOUNT, m_activeAccount, newObj, (newVal)->{m_activeAccount = newVal;});
	}

	public PDORef<? extends MoneyAccount> getActiveAccount() {
		return m_activeAccount;
	}

	public void setContinuation(final PDORef<MoneyTransfer> newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONTINUATION, m_continuation, newObj, (newVal)->{m_continuation = newVal;});
	}

	public PDORef<MoneyTransfer> getContinuation() {
		return m_continuation;
	}

	public void setCountingProtocol(final CountingProtocol newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUNTINGPROTOCOL, m_countingProtocol, newObj, (newVal)->{m_countingProtocol = newVal;});
	}

	public CountingProtocol getCountingProtocol() {
		return m_countingProtocol;
	}

	public void setDirection(final MoneyTransferDirection newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DIRECTION, m_direction, newObj, (newVal)->{m_direction = newVal;});
	}

	public MoneyTransferDirection getDirection() {
		return m_direction;
	}

	public void setExternalID(final String newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EXTERNALID, m_externalID, newObj, (newVal)->{m_externalID = newVal;});
	}

	public String getExternalID() {
		return m_externalID;
	}
	
	public void setMoneyContainerID(final String newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MONEYCONTAINERID, m_moneyContainerID, newObj, (newVal)->{m_moneyContainerID = newVal;});
	}

	public String getMoneyContainerID() {
		return m_moneyContainerID;
	}
	
	public void setOrigin(final PDORef<MoneyTransfer> newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ORIGIN, m_origin, newObj, (newVal)->{m_origin = newVal;});
	}

	public PDORef<MoneyTransfer> getOrigin() {
		return m_origin;
	}

	public void setPaymentInfo(final PaymentInfo newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PAYMENTINFO, m_paymentInfo, newObj, (newVal)->{m_paymentInfo = newVal;});
	}

	public PaymentInfo getPaymentInfo() {
		return m_paymentInfo;
	}

	/**
	 * Read-only from outside: unlike the other persisted fields, there is no matching setter in
	 * this class.
	 */
	public PaymentStatus getPaymentStatus() {
		return m_paymentStatus;
	}

	public void setTargetAccount(final PDORef<? extends Account> newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TARGETACCOUNT, m_targetAccount, newObj, (newVal)->{m_targetAccount = newVal;});
	}

	public PDORef<? extends Account> getTargetAccount() {
		return m_targetAccount;
	}

	public void setTrackingAccount(final PDORef<? extends Account> newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TRACKINGACCOUNT, m_trackingAccount, newObj, (newVal)->{m_trackingAccount = newVal;});
	}

	public PDORef<? extends Account> getTrackingAccount() {
		return m_trackingAccount;
	}

	public void setType(final MoneyTransferType newObj) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, newObj, (newVal)->{m_type = newVal;});
	}

	public MoneyTransferType getType() {
		return m_type;
	}

	/**
	 * Only the three value-object fields are passed to checkForObserving. Reference, enum and
	 * string fields are not, and the superclass is notified last.
	 */
	@Override
	protected void observingChanged(boolean isObserved) {
		checkForObserving(isObserved, PROPERTY_COUNTINGPROTOCOL, m_countingProtocol);
		checkForObserving(isObserved, PROPERTY_PAYMENTINFO, m_paymentInfo);
		checkForObserving(isObserved, PROPERTY_PAYMENTSTATUS, m_paymentStatus);
		super.observingChanged(isObserved);
	}

	/**
	 * The transformation is looked up by the full class name plus a DisplayInfo suffix. The
	 * untyped result is cast, so a transformer returning another type fails here with
	 * ClassCastException.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) (JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.MoneyTransfer##DisplayInfo", this,true,null));
	}
	
	/**
	 * Same lookup scheme as the display info, using a DisplayObject suffix.
	 */
	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject) (JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.MoneyTransfer##DisplayObject", this,true,null));
	}
	
	/**
	 * Builds a command with an empty parameter map that targets this object by command class and
	 * method name. The local state of this object is not changed.
	 */
	public BatchableQueueableCommand<Void, Void> getCancelMoneyTransferCommand() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		BatchableQueueableCommand<Void, Void> cmdResult = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.ledger.commands.CancelMoneyTransferCommand", PersistenceOperation.OTHER, "cancelMoneyTransfer", true, parameters);
		return cmdResult;
	}
	
	/**
	 * The other transfer is passed twice: once in the named parameter map under "other" and once
	 * as an apply-command parameter. A null argument is stored as a null map value, because
	 * HashMap accepts nulls.
	 */
	public BatchableQueueableCommand<Void, Void> getReconcileMoneyTransferCommand(PDORef<MoneyTransfer> other) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("other", (Object) other);
		BatchableQueueableCommand<Void, Void> cmdResult = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.ledger.commands.ReconcileMoneyTransferCommand", PersistenceOperation.OTHER, "reconcileMoneyTransfer", true, parameters);
		cmdResult.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, (Object) other)});
		return cmdResult;
	}
	
	/**
	 * Unlike setExternalID, this only carries the new value in the command parameters and leaves
	 * m_externalID untouched until the command is processed elsewhere.
	 */
	public BatchableQueueableCommand<Void, Void> getSetExternalIDCommand(String externalID) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("externalID", (Object) externalID);
		BatchableQueueableCommand<Void, Void> cmdResult = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.ledger.commands.SetMoneyTransferExternalIDCommand", PersistenceOperation.OTHER, "setExternalID", true, parameters);
		return cmdResult;
	}
	
	/**
	 * Return a reference to this MoneyTransfer
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 */
	@Override
	public PDORef<MoneyTransfer> getDOReference(boolean copyDisplayInfo) {
		// The reference class is fixed to MoneyTransferDORef, so callers get a typed reference
		// even through the generic PDORef signature.
		return this._getDOReference(MoneyTransferDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Return a reference to this MoneyTransfer
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 */
	public MoneyTransferDORef getMoneyTransferDOReference(boolean copyDisplayInfo) {
		// The cast succeeds only because _getDOReference is asked for MoneyTransferDORef.class.
		// Changing that argument would turn this into a ClassCastException.
		return (MoneyTransferDORef) this._getDOReference(MoneyTransferDORef.class, copyDisplayInfo);
	}
	
	@Override
	public N4URI getTargetURI() {
		// Built from this instance's own space organization and ID, whereas getN4URI uses the
		// current organization context. The literal "ledger_moneytransfer" also appears in
		// getN4URI and getTypeShortName.
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "ledger_moneytransfer", this.getID());
	}
	
	/**
	 * Returns the base URL for database access to these type of MoneyTransfers
	 */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext()+"/ledger_moneytransfer";
	}
	
	/**
	 * Load a new instance of MoneyTransfer from Database. The loading is done asynchronously (you'll need to add a promise) 
	 */
	public static Promise<MoneyTransfer,?> loadByID(String aObjID) {
		// Because getN4URI is evaluated when this is called, the load runs against whichever
		// organization context is current at that moment. The result arrives only through the
		// returned Promise.
		return PersistableDataObject._loadByID(getN4URI(), aObjID);
	}
	
	
	/**
	 * Each field is read once into a local before the null check, so the value checked is the
	 * value written even if the field is reassigned meanwhile. Null properties are omitted rather
	 * than written, and own properties precede the inherited ones.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		PDORef<? extends MoneyAccount> m_activeAccount_local = m_activeAccount;
	 	if (m_activeAccount_local!=null) {
	 		serializer.serializeValue(PROPERTY_ACTIVEACCOUNT, m_activeAccount_local);
	 	}
		PDORef<MoneyTransfer> m_continuation_local = m_continuation;
	 	if (m_continuation_local!=null) {
	 		serializer.serializeValue(PROPERTY_CONTINUATION, m_continuation_local);
	 	}
		CountingProtocol m_countingProtocol_local = m_countingProtocol;
	 	if (m_countingProtocol_local!=null) {
	 		serializer.serializeValue(PROPERTY_COUNTINGPROTOCOL, m_countingProtocol_local);
	 	}
		MoneyTransferDirection m_direction_local = m_direction;
	 	if (m_direction_local!=null) {
	 		serializer.serializeValue(PROPERTY_DIRECTION, m_direction_local);
	 	}
		String m_externalID_local = m_externalID;
	 	if (m_externalID_local!=null) {
	 		serializer.serializeValue(PROPERTY_EXTERNALID, m_externalID_local);
	 	}
		String m_moneyContainerID_local = m_moneyContainerID;
	 	if (m_moneyContainerID_local!=null) {
	 		serializer.serializeValue(PROPERTY_MONEYCONTAINERID, m_moneyContainerID_local);
	 	}
		PDORef<MoneyTransfer> m_origin_local = m_origin;
	 	if (m_origin_local!=null) {
	 		serializer.serializeValue(PROPERTY_ORIGIN, m_origin_local);
	 	}
		PaymentInfo m_paymentInfo_local = m_paymentInfo;
	 	if (m_paymentInfo_local!=null) {
	 		serializer.serializeValue(PROPERTY_PAYMENTINFO, m_paymentInfo_local);
	 	}
		PaymentStatus m_paymentStatus_local = m_paymentStatus;
	 	if (m_paymentStatus_local!=null) {
	 		serializer.serializeValue(PROPERTY_PAYMENTSTATUS, m_paymentStatus_local);
	 	}
		PDORef<? extends Account> m_targetAccount_local = m_targetAccount;
	 	if (m_targetAccount_local!=null) {
	 		serializer.serializeValue(PROPERTY_TARGETACCOUNT, m_targetAccount_local);
	 	}
		PDORef<? extends Account> m_trackingAccount_local = m_trackingAccount;
	 	if (m_trackingAccount_local!=null) {
	 		serializer.serializeValue(PROPERTY_TRACKINGACCOUNT, m_trackingAccount_local);
	 	}
		MoneyTransferType m_type_local = m_type;
	 	if (m_type_local!=null) {
	 		serializer.serializeValue(PROPERTY_TYPE, m_type_local);
	 	}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer )throws IOException
	{
		// The type tag is written before any property, so it leads the NFON output. The tag string
		// is a schema name distinct from the Java class name.
		serializer.serializeValue( "@type", "n4.metacompany.ledger.MoneyTransfer" );
		serializeToNFON(serializer);
	}
	

	/**
	 * Maps property paths to the commands that change them. VALUE entries carry one update
	 * definition. COLLECTION entries carry separate slots; attachments and tags leave the first
	 * slot null and give add and remove, while references gives update, add and remove. Of the
	 * fields declared in this class, only externalID appears. The add-attachments definition also
	 * lists create-document and upload commands by name.
	 */
	private static Mapping getClassCommandMappings() {
		
		Mapping classCommandMapping = new Mapping(
		new MappingEntry[] {
		new MappingEntry("attachments",
			new MappingCommandEntry[] {
			new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")}, MappingCommandHint.MONEYTRANSFER_ADDATTACHMENTS, PersistenceOperation.OTHER, true, false, "addAttachments", true, null, 
					new String[] {"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument","n4.metacompany.documents.commands.UploadDocumentCommand#upload"})}, 
			new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")}, MappingCommandHint.MONEYTRANSFER_REMOVEATTACHMENTS, PersistenceOperation.OTHER, true, false, "removeAttachments", true, null, 
				null)})}),
		new MappingEntry("batchID",
			new MappingCommandEntry[] {
			new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateTransactionCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "batchID")}, MappingCommandHint.MONEYTRANSFER_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, 
				null)}, 
				null, null)}),
		new MappingEntry("data",
			new MappingCommandEntry[] {
			new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")}, MappingCommandHint.MONEYTRANSFER_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, 
				null)}, 
				null, null)}),
		new MappingEntry("description",
			new MappingCommandEntry[] {
			new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateTransactionCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")}, MappingCommandHint.MONEYTRANSFER_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, 
				null)}, 
				null, null)}),
		new MappingEntry("externalID",
			new MappingCommandEntry[] {
			new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.ledger.commands.SetMoneyTransferExternalIDCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "externalID")}, MappingCommandHint.MONEYTRANSFER_SETEXTERNALID, PersistenceOperation.OTHER, true, false, "setExternalID", false, null, 
				null)}, 
				null, null)}),
		new MappingEntry("recordedFor",
			new MappingCommandEntry[] {
			new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.ledger.commands.SetRecordedForCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recordedFor")}, MappingCommandHint.MONEYTRANSFER_SETRECORDEDFOR, PersistenceOperation.OTHER, true, false, "setRecordedFor", false, null, 
				null)}, 
				null, null)}),
		new MappingEntry("references",
			new MappingCommandEntry[] {
			new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")}, MappingCommandHint.MONEYTRANSFER_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, 
				null)}, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")}, MappingCommandHint.MONEYTRANSFER_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, 
				null)}, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")}, MappingCommandHint.MONEYTRANSFER_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, 
				null)})}),
		new MappingEntry("sourceDocumentDate",
			new MappingCommandEntry[] {
			new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.ledger.commands.SetSourceDocumentDateCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "date")}, MappingCommandHint.MONEYTRANSFER_SETSOURCEDOCUMENTDATE, PersistenceOperation.OTHER, true, false, "setSourceDocumentDate", false, null, 
				null)}, 
				null, null)}),
		new MappingEntry("tags",
			new MappingCommandEntry[] {
			new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.MONEYTRANSFER_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, 
				null)}, new MappingCommandDefinition[] {
			new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.MONEYTRANSFER_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, 
				null)})})
		});
		
		// A new Mapping graph is built on every call; nothing is cached.
		return classCommandMapping;
	}
	
	/**
	 * Must stay equal to the collection segment used by getTargetURI and getN4URI, which repeat
	 * the same literal.
	 */
	@Override
	protected String getTypeShortName() {
		return "ledger_moneytransfer";
	}
}
