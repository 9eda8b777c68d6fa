/*
 * Holds a reservation configuration as a data object: seven Boolean flags, a checkout mode, eight
 * document distributions (confirmation, reconfirmation, reminder and cancellation, each in an
 * offline and an online variant) and a set of reminder trigger points. Instances come from three
 * places. The no-argument constructor fills platform defaults. The map constructor consumes NFON
 * property keys and falls back to defaults for the eight scalar properties. _createClone goes
 * through the copy constructor. Setters call checkImmutable and then hand the change to
 * checkAndSetChangedValue with a lambda that writes the field, while equality, observation and
 * serialization each walk the own properties before delegating to the superclass.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The class has a fixed set of seventeen properties, and each one appears in many places. Adding
 * one means a key constant, a default entry if it is scalar, both the copy and the map
 * constructor, attributesEquals, a setter and getter pair, serializeToNFON and, for composite
 * values, observingChanged.
 */
public class ReservationConfiguration extends SimpleDataObject implements SupportsNFON {

	/**
	 * Java serialization compares this value when reading a stream, so changing it makes
	 * previously serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 20200629135225887L;

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_ADJUSTRESERVATIONTIMEONMANUALCHECKOUT = "adjustReservationTimeOnManualCheckout";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_ALLOWOVERLAPPINGRESERVATIONS = "allowOverlappingReservations";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_AUTOCHECKIN = "autoCheckIn";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_BILLRESERVATIONS = "billReservations";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_CANCELLATIONFOROFFLINERESERVATIONDISTRIBUTION = "cancellationForOfflineReservationDistribution";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_CANCELLATIONFORONLINERESERVATIONDISTRIBUTION = "cancellationForOnlineReservationDistribution";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_CHECKOUTMODE = "checkOutMode";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_CONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION = "confirmationForOfflineReservationDistribution";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_CONFIRMATIONFORONLINERESERVATIONDISTRIBUTION = "confirmationForOnlineReservationDistribution";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_CURRENTUSERISDEFAULTFORSETTLEMENT = "currentUserIsDefaultForSettlement";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_RECONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION = "reconfirmationForOfflineReservationDistribution";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_RECONFIRMATIONFORONLINERESERVATIONDISTRIBUTION = "reconfirmationForOnlineReservationDistribution";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_REMINDERFOROFFLINERESERVATIONDISTRIBUTION = "reminderForOfflineReservationDistribution";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_REMINDERFORONLINERESERVATIONDISTRIBUTION = "reminderForOnlineReservationDistribution";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_REMINDERTRIGGERS = "reminderTriggers";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_REQUIREREASSIGNMENTOFBLOCKEDRESERVATIONS = "requireReassignmentOfBlockedReservations";

	/** Configuration key &quot;{@value}&quot; */
	protected static final String PROPERTY_REQUIRESETTLEMENTONMANUALCHECKOUT = "requireSettlementOnManualCheckout";

	/**
	 * Platform default values keyed by property name. Only the seven Boolean properties and
	 * checkOutMode have an entry; the eight distribution keys and reminderTriggers have none. The
	 * static block is the only place in this class that writes the map.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	static {
		// Adjusting reservation time on manual checkout and requiring reassignment of blocked
		// reservations default to TRUE; the other five Booleans default to FALSE.
		s_platformDefaultValues.put(PROPERTY_ADJUSTRESERVATIONTIMEONMANUALCHECKOUT, Boolean.TRUE);
		s_platformDefaultValues.put(PROPERTY_ALLOWOVERLAPPINGRESERVATIONS, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_AUTOCHECKIN, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_BILLRESERVATIONS, Boolean.FALSE);
		// checkOutMode is the only entry that is not a Boolean, matching the
		// ReservationCheckOutMode cast used for this key in _setupPropertyDefaults and in the map
		// constructor.
		s_platformDefaultValues.put(PROPERTY_CHECKOUTMODE, ReservationCheckOutMode.MANUAL);
		s_platformDefaultValues.put(PROPERTY_CURRENTUSERISDEFAULTFORSETTLEMENT, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_REQUIREREASSIGNMENTOFBLOCKEDRESERVATIONS, Boolean.TRUE);
		s_platformDefaultValues.put(PROPERTY_REQUIRESETTLEMENTONMANUALCHECKOUT, Boolean.FALSE);
	}

	/**
	 * Assigns a default to each of the eight scalar properties, one call per key, and leaves the
	 * eight distribution fields and m_reminderTriggers null. It is called by the no-argument
	 * constructor, and by the map constructor when the map is empty. Each result is cast to the
	 * field's type, so a default of a different type for one of these keys would throw
	 * ClassCastException during construction.
	 */
	private final void _setupPropertyDefaults() {
		m_adjustReservationTimeOnManualCheckout = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ADJUSTRESERVATIONTIMEONMANUALCHECKOUT);
		m_allowOverlappingReservations = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ALLOWOVERLAPPINGRESERVATIONS);
		m_autoCheckIn = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_AUTOCHECKIN);
		m_billReservations = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_BILLRESERVATIONS);
		m_checkOutMode = (ReservationCheckOutMode)_getPlatformDefaultAndUpdateState(PROPERTY_CHECKOUTMODE);
		m_currentUserIsDefaultForSettlement = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CURRENTUSERISDEFAULTFORSETTLEMENT);
		m_requireReassignmentOfBlockedReservations = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIREREASSIGNMENTOFBLOCKEDRESERVATIONS);
		m_requireSettlementOnManualCheckout = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESETTLEMENTONMANUALCHECKOUT);
	}

	/** indicates whether reservation times should be adjusted to current time, when a reservation is checked out manually */
	@NFON_READ
	private Boolean m_adjustReservationTimeOnManualCheckout;

	/** indicates whether overlapping reservations are allowed */
	@NFON_READ
	private Boolean m_allowOverlappingReservations;

	/** indicates whether to automatically check in reservations */
	@NFON_READ
	private Boolean m_autoCheckIn;

	/** indicates whether reservations are billed */
	@NFON_READ
	private Boolean m_billReservations;

	/** document distribution for reservation cancellations (offline) */
	@NFON_READ
	private DocumentDistribution m_cancellationForOfflineReservationDistribution;

	/** document distribution for reservation cancellations (online) */
	@NFON_READ
	private DocumentDistribution m_cancellationForOnlineReservationDistribution;

	/** mode of reservation checkouts */
	@NFON_READ
	private ReservationCheckOutMode m_checkOutMode;

	/** document distribution for reservation confirmations (offline) */
	@NFON_READ
	private DocumentDistribution m_confirmationForOfflineReservationDistribution;

	/** document distribution for reservation confirmations (online) */
	@NFON_READ
	private DocumentDistribution m_confirmationForOnlineReservationDistribution;

	/** indicates whether by default the current user is used as the user during settlement */
	@NFON_READ
	private Boolean m_currentUserIsDefaultForSettlement;

	/** document distribution for reservation reconfirmations (offline) */
	@NFON_READ
	private DocumentDistribution m_reconfirmationForOfflineReservationDistribution;

	/** document distribution for reservation reconfirmations (online) */
	@NFON_READ
	private DocumentDistribution m_reconfirmationForOnlineReservationDistribution;

	/** document distribution for reservation reminders (offline) */
	@NFON_READ
	private DocumentDistribution m_reminderForOfflineReservationDistribution;

	/** document distribution for reservation reminders (online) */
	@NFON_READ
	private DocumentDistribution m_reminderForOnlineReservationDistribution;

	/** trigger points for reservation reminder document */
	@NFON_READ
	private DataEnumSet<ReminderTriggerPoints> m_reminderTriggers;

	/** indicates whether blocked reservations have to be reassigned */
	@NFON_READ
	private Boolean m_requireReassignmentOfBlockedReservations;

	/** flag indicating whether settlement is required during manual checkout */
	@NFON_READ
	@Deprecated
	private Boolean m_requireSettlementOnManualCheckout;

	/**
	 * Yields the eight scalar properties at their platform defaults and the nine composite
	 * properties null, after the superclass constructor has run.
	 */
	public ReservationConfiguration() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Copy constructor reached through _createClone. Boolean and ReservationCheckOutMode values
	 * are shared by reference with the source. Each of the nine composite properties goes through
	 * N4Object.cloneCopy with the same mode and then through checkProperty under its key, so how
	 * deep those nine are copied depends on cloneCopy and the mode. source must not be null,
	 * because its fields are read directly.
	 */
	@SuppressWarnings({ "deprecation", "null" })
	protected ReservationConfiguration(ReservationConfiguration source, int mode) {
		// The superclass copies its own state with the same mode before any property of this class
		// is assigned.
		super(source, mode);
		m_adjustReservationTimeOnManualCheckout = source.m_adjustReservationTimeOnManualCheckout;
		m_allowOverlappingReservations = source.m_allowOverlappingReservations;
		m_autoCheckIn = source.m_autoCheckIn;
		m_billReservations = source.m_billReservations;
		// cloneCopy gets the source field even when that field is null. Its result goes through
		// checkProperty with the property key and a null second argument, and the value returned
		// from checkProperty is what gets stored.
		m_cancellationForOfflineReservationDistribution = checkProperty(
			PROPERTY_CANCELLATIONFOROFFLINERESERVATIONDISTRIBUTION, null,
			N4Object.cloneCopy(source.m_cancellationForOfflineReservationDistribution, mode));
		m_cancellationForOnlineReservationDistribution = checkProperty(
			PROPERTY_CANCELLATIONFORONLINERESERVATIONDISTRIBUTION, null,
			N4Object.cloneCopy(source.m_cancellationForOnlineReservationDistribution, mode));
		m_checkOutMode = source.m_checkOutMode;
		m_confirmationForOfflineReservationDistribution = checkProperty(
			PROPERTY_CONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION, null,
			N4Object.cloneCopy(source.m_confirmationForOfflineReservationDistribution, mode));
		m_confirmationForOnlineReservationDistribution = checkProperty(
			PROPERTY_CONFIRMATIONFORONLINERESERVATIONDISTRIBUTION, null,
			N4Object.cloneCopy(source.m_confirmationForOnlineReservationDistribution, mode));
		m_currentUserIsDefaultForSettlement = source.m_currentUserIsDefaultForSettlement;
		m_reconfirmationForOfflineReservationDistribution = checkProperty(
			PROPERTY_RECONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION, null,
			N4Object.cloneCopy(source.m_reconfirmationForOfflineReservationDistribution, mode));
		m_reconfirmationForOnlineReservationDistribution = checkProperty(
				PROPERTY_RECONFIRMATIONFORONLINERESERVATIONDISTRIBUTION, null,
				N4Object.cloneCopy(source.m_reconfirmationForOnlineReservationDistribution, mode));
		m_reminderForOfflineReservationDistribution = checkProperty(
				PROPERTY_REMINDERFOROFFLINERESERVATIONDISTRIBUTION, null,
				N4Object.cloneCopy(source.m_reminderForOfflineReservationDistribution, mode));
		m_reminderForOnlineReservationDistribution = checkProperty(
			PROPERTY_REMINDERFORONLINERESERVATIONDISTRIBUTION, null,
			N4Object.cloneCopy(source.m_reminderForOnlineReservationDistribution, mode));
		// The trigger set is cloned with the same mode as the distributions and is not shared with
		// the source by this constructor.
		m_reminderTriggers = checkProperty(PROPERTY_REMINDERTRIGGERS, null,
			N4Object.cloneCopy(source.m_reminderTriggers, mode));
		m_requireReassignmentOfBlockedReservations = source.m_requireReassignmentOfBlockedReservations;
		// The deprecated flag is still copied, so a clone keeps whatever value the source had.
		m_requireSettlementOnManualCheckout = source.m_requireSettlementOnManualCheckout;
	}

	@Override
	protected N4Object _createClone(int mode) {
		// Every clone goes through the copy constructor, so a property left out of that
		// constructor would come back from cloning unset.
		return new ReservationConfiguration(this, mode);
	}

	/**
	 * Converts properties to java object representation.
	 * 
	 * @param nfonData Map of properties.
	 */
	@SuppressWarnings({ "null", "deprecation", "unchecked" })
	public ReservationConfiguration(Map<String, Object> nfonData) {
		// super(nfonData) runs first and sees the whole map, including this class's keys.
		// Afterwards each own key is taken out with remove, so the caller's map is modified. After
		// this constructor returns, the map holds none of the seventeen keys.
		super(nfonData);

		// The emptiness test happens after the superclass constructor has had the map, and an
		// empty map gives the same state as the no-argument constructor. A non-empty map is read
		// key by key. For example, a map whose only own key is autoCheckIn=TRUE gives autoCheckIn
		// TRUE, the other seven scalar properties at their platform defaults, and all nine
		// composite properties null.
		if (nfonData.isEmpty()) {
			_setupPropertyDefaults();
		} else {

			Object value = null;

			// adjustReservationTimeOnManualCheckout
			value = nfonData.remove(PROPERTY_ADJUSTRESERVATIONTIMEONMANUALCHECKOUT);
			// remove returns null both for a missing key and for a key mapped to null, so both
			// take the default branch, and an explicit null is never read into a scalar property.
			// A value that is not a Boolean throws ClassCastException at the cast.
			if (value != null) {
				m_adjustReservationTimeOnManualCheckout = checkProperty(
					PROPERTY_ADJUSTRESERVATIONTIMEONMANUALCHECKOUT, null, (Boolean)value);
			} else {
				// The fallback uses the same call as _setupPropertyDefaults, so a partly filled
				// map and an empty map agree on every scalar property the map does not mention.
				m_adjustReservationTimeOnManualCheckout = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ADJUSTRESERVATIONTIMEONMANUALCHECKOUT);
			}

			// allowOverlappingReservations
			value = nfonData.remove(PROPERTY_ALLOWOVERLAPPINGRESERVATIONS);
			if (value != null) {
				m_allowOverlappingReservations = checkProperty(PROPERTY_ALLOWOVERLAPPINGRESERVATIONS, null,
					(Boolean)value);
			} else {
				m_allowOverlappingReservations = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ALLOWOVERLAPPINGRESERVATIONS);
			}

			// autoCheckIn
			value = nfonData.remove(PROPERTY_AUTOCHECKIN);
			if (value != null) {
				// Same pattern as the other scalar properties: a present value replaces the
				// default, and an absent or null one falls back to it.
				m_autoCheckIn = checkProperty(PROPERTY_AUTOCHECKIN, null, (Boolean)value);
			} else {
				m_autoCheckIn = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_AUTOCHECKIN);
			}

			// billReservations
			value = nfonData.remove(PROPERTY_BILLRESERVATIONS);
			if (value != null) {
				m_billReservations = checkProperty(PROPERTY_BILLRESERVATIONS, null, (Boolean)value);
			} else {
				m_billReservations = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_BILLRESERVATIONS);
			}

			// cancellationForOfflineReservationDistribution
			value = nfonData.remove(PROPERTY_CANCELLATIONFOROFFLINERESERVATIONDISTRIBUTION);
			// Distribution properties have no else branch. When the key is absent or null, the
			// field keeps its initial null, because no platform default exists for it.
			if (value != null) {
				m_cancellationForOfflineReservationDistribution = checkProperty(
					PROPERTY_CANCELLATIONFOROFFLINERESERVATIONDISTRIBUTION, null, (DocumentDistribution)value);
			}

			// cancellationForOnlineReservationDistribution
			value = nfonData.remove(PROPERTY_CANCELLATIONFORONLINERESERVATIONDISTRIBUTION);
			if (value != null) {
				m_cancellationForOnlineReservationDistribution = checkProperty(
					PROPERTY_CANCELLATIONFORONLINERESERVATIONDISTRIBUTION, null, (DocumentDistribution)value);
			}

			// checkOutMode
			value = nfonData.remove(PROPERTY_CHECKOUTMODE);
			if (value != null) {
				// The map value must already be a ReservationCheckOutMode instance. A string or
				// other raw form is not converted here and fails the cast.
				m_checkOutMode = checkProperty(PROPERTY_CHECKOUTMODE, null, (ReservationCheckOutMode)value);
			} else {
				m_checkOutMode = (ReservationCheckOutMode)_getPlatformDefaultAndUpdateState(PROPERTY_CHECKOUTMODE);
			}

			// confirmationForOfflineReservationDistribution
			value = nfonData.remove(PROPERTY_CONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION);
			if (value != null) {
				m_confirmationForOfflineReservationDistribution = checkProperty(
					PROPERTY_CONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION, null, (DocumentDistribution)value);
			}

			// confirmationForOnlineReservationDistribution
			value = nfonData.remove(PROPERTY_CONFIRMATIONFORONLINERESERVATIONDISTRIBUTION);
			if (value != null) {
				m_confirmationForOnlineReservationDistribution = checkProperty(
					PROPERTY_CONFIRMATIONFORONLINERESERVATIONDISTRIBUTION, null, (DocumentDistribution)value);
			}

			// currentUserIsDefaultForSettlement
			value = nfonData.remove(PROPERTY_CURRENTUSERISDEFAULTFORSETTLEMENT);
			if (value != null) {
				// Stored via checkProperty like the other Booleans, with the key and a null second
				// argument.
				m_currentUserIsDefaultForSettlement = checkProperty(PROPERTY_CURRENTUSERISDEFAULTFORSETTLEMENT,
					null, (Boolean)value);
			} else {
				m_currentUserIsDefaultForSettlement = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CURRENTUSERISDEFAULTFORSETTLEMENT);
			}

			// reconfirmationForOfflineReservationDistribution
			value = nfonData.remove(PROPERTY_RECONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION);
			if (value != null) {
				m_reconfirmationForOfflineReservationDistribution = checkProperty(
					PROPERTY_RECONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION, null, (DocumentDistribution)value);
			}

			// reconfirmationForOnlineReservationDistribution
			value = nfonData.remove(PROPERTY_RECONFIRMATIONFORONLINERESERVATIONDISTRIBUTION);
			if (value != null) {
				m_reconfirmationForOnlineReservationDistribution = checkProperty(
					PROPERTY_RECONFIRMATIONFORONLINERESERVATIONDISTRIBUTION, null, (DocumentDistribution)value);
			}

			// reminderForOfflineReservationDistribution
			value = nfonData.remove(PROPERTY_REMINDERFOROFFLINERESERVATIONDISTRIBUTION);
			if (value != null) {
				m_reminderForOfflineReservationDistribution = checkProperty(
					PROPERTY_REMINDERFOROFFLINERESERVATIONDISTRIBUTION, null, (DocumentDistribution)value);
			}

			// reminderForOnlineReservationDistribution
			value = nfonData.remove(PROPERTY_REMINDERFORONLINERESERVATIONDISTRIBUTION);
			if (value != null) {
				m_reminderForOnlineReservationDistribution = checkProperty(
					PROPERTY_REMINDERFORONLINERESERVATIONDISTRIBUTION, null, (DocumentDistribution)value);
			}

			// reminderTriggers
			value = nfonData.remove(PROPERTY_REMINDERTRIGGERS);
			if (value != null) {
				// The cast is unchecked. Only the DataEnumSet type is verified at runtime, so a
				// set holding other element types is stored without error and fails only when one
				// of its elements is used as a ReminderTriggerPoints.
				m_reminderTriggers = checkProperty(PROPERTY_REMINDERTRIGGERS, null,
					(DataEnumSet<ReminderTriggerPoints>)value);
			}

			// requireReassignmentOfBlockedReservations
			value = nfonData.remove(PROPERTY_REQUIREREASSIGNMENTOFBLOCKEDRESERVATIONS);
			if (value != null) {
				m_requireReassignmentOfBlockedReservations = checkProperty(
					PROPERTY_REQUIREREASSIGNMENTOFBLOCKEDRESERVATIONS, null, (Boolean)value);
			} else {
				m_requireReassignmentOfBlockedReservations = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIREREASSIGNMENTOFBLOCKEDRESERVATIONS);
			}

			// requireSettlementOnManualCheckout
			value = nfonData.remove(PROPERTY_REQUIRESETTLEMENTONMANUALCHECKOUT);
			if (value != null) {
				// The deprecated property is still read and defaulted like the other flags, which
				// keeps it consistent with serializeToNFON still writing it.
				m_requireSettlementOnManualCheckout = checkProperty(PROPERTY_REQUIRESETTLEMENTONMANUALCHECKOUT,
					null, (Boolean)value);
			} else {
				m_requireSettlementOnManualCheckout = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESETTLEMENTONMANUALCHECKOUT);
			}

		} // end !nfonData.isEmpty()
	}

	@Override
	public boolean strictEquals(Object object) {
		// Identity gives true, and null or any object that is not a ReservationConfiguration gives
		// false. instanceof also accepts subclasses, so a subclass instance is compared using this
		// class's field list.
		if (this == object) {
			return true;
		} else if (object != null && object instanceof ReservationConfiguration) {
			return attributesEquals((ReservationConfiguration)object, true);
		}
		return false;
	}

	@Override
	public boolean looseEquals(Object object) {
		// Mirrors strictEquals except that false is passed to attributesEquals. How loose
		// comparison differs for each field is left to CompareHelper.strictOrLooseEquals.
		if (this == object) {
			return true;
		} else if (object != null && object instanceof ReservationConfiguration) {
			return attributesEquals((ReservationConfiguration)object, false);
		}
		return false;
	}

	/**
	 * Compares the seventeen own properties in declaration order and returns false at the first
	 * mismatch. The superclass compares its attributes only after every own property matched. The
	 * strictEquals flag is passed unchanged to every comparison, including the distributions and
	 * the trigger set.
	 */
	protected boolean attributesEquals(ReservationConfiguration obj, boolean strictEquals) {
		if (!CompareHelper.strictOrLooseEquals(m_adjustReservationTimeOnManualCheckout,
			obj.m_adjustReservationTimeOnManualCheckout, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_allowOverlappingReservations, obj.m_allowOverlappingReservations,
			strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_autoCheckIn, obj.m_autoCheckIn, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_billReservations, obj.m_billReservations, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_cancellationForOfflineReservationDistribution,
			obj.m_cancellationForOfflineReservationDistribution, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_cancellationForOnlineReservationDistribution,
			obj.m_cancellationForOnlineReservationDistribution, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_checkOutMode, obj.m_checkOutMode, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_confirmationForOfflineReservationDistribution,
			obj.m_confirmationForOfflineReservationDistribution, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_confirmationForOnlineReservationDistribution,
			obj.m_confirmationForOnlineReservationDistribution, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_currentUserIsDefaultForSettlement,
			obj.m_currentUserIsDefaultForSettlement, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_reconfirmationForOfflineReservationDistribution,
			obj.m_reconfirmationForOfflineReservationDistribution, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_reconfirmationForOnlineReservationDistribution,
			obj.m_reconfirmationForOnlineReservationDistribution, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_reminderForOfflineReservationDistribution,
			obj.m_reminderForOfflineReservationDistribution, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_reminderForOnlineReservationDistribution,
			obj.m_reminderForOnlineReservationDistribution, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_reminderTriggers, obj.m_reminderTriggers, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_requireReassignmentOfBlockedReservations,
			obj.m_requireReassignmentOfBlockedReservations, strictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_requireSettlementOnManualCheckout,
			obj.m_requireSettlementOnManualCheckout, strictEquals))
			return false;
		// Inherited attributes decide the result only when all own properties were equal.
		return super.attributesEquals(obj, strictEquals);
	}

	/**
	 * Set property <code>adjustReservationTimeOnManualCheckout</code> (indicates whether reservation times should be
	 * adjusted to current time, when a reservation is checked out manually)
	 * 
	 * @param adjustReservationTimeOnManualCheckout <code>Boolean</code>
	 */
	public void setAdjustReservationTimeOnManualCheckout(Boolean adjustReservationTimeOnManualCheckout) {
	
		// Each setter calls checkImmutable before touching anything, so a call rejected there
		// leaves the field as it was. The field is written only inside the lambda passed to
		// checkAndSetChangedValue along with the key and the old value. Whether and when that
		// assignment runs, for example when the new value equals the old, is decided by
		// checkAndSetChangedValue.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ADJUSTRESERVATIONTIMEONMANUALCHECKOUT,
			m_adjustReservationTimeOnManualCheckout, adjustReservationTimeOnManualCheckout, (v) -> {
				m_adjustReservationTimeOnManualCheckout = v;
			});
	}
	
	/**
	 * Get property <code>adjustReservationTimeOnManualCheckout</code> (indicates whether reservation times should be
	 * adjusted to current time, when a reservation is checked out manually)
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean getAdjustReservationTimeOnManualCheckout() {
	
		// Returns the field itself. This can be null after the setter was called with null,
		// because setters never substitute a default.
		return m_adjustReservationTimeOnManualCheckout;
	}
	
	/**
	 * Set property <code>allowOverlappingReservations</code> (indicates whether overlapping reservations are allowed)
	 * 
	 * @param allowOverlappingReservations <code>Boolean</code>
	 */
	public void setAllowOverlappingReservations(Boolean allowOverlappingReservations) {
	
		// The key passed here must be the one this field uses everywhere else, since
		// checkAndSetChangedValue receives only the key and the lambda to identify the property.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ALLOWOVERLAPPINGRESERVATIONS, m_allowOverlappingReservations,
			allowOverlappingReservations, (v) -> {
				m_allowOverlappingReservations = v;
			});
	}
	
	/**
	 * Get property <code>allowOverlappingReservations</code> (indicates whether overlapping reservations are allowed)
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean getAllowOverlappingReservations() {
	
		// Null is possible here as for every other Boolean getter once a caller has set null.
		return m_allowOverlappingReservations;
	}
	
	/**
	 * Set property <code>autoCheckIn</code> (indicates whether to automatically check in reservations)
	 * 
	 * @param autoCheckIn <code>Boolean</code>
	 */
	public void setAutoCheckIn(Boolean autoCheckIn) {
	
		checkImmutable();
		// Same immutability check and change path as the other setters, with the autoCheckIn key.
		checkAndSetChangedValue(PROPERTY_AUTOCHECKIN, m_autoCheckIn, autoCheckIn, (v) -> {
			m_autoCheckIn = v;
		});
	}
	
	/**
	 * Get property <code>autoCheckIn</code> (indicates whether to automatically check in reservations)
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean getAutoCheckIn() {
	
		return m_autoCheckIn;
	}
	
	/**
	 * Set property <code>billReservations</code> (indicates whether reservations are billed)
	 * 
	 * @param billReservations <code>Boolean</code>
	 */
	public void setBillReservations(Boolean billReservations) {
	
		checkImmutable();
		// Same change path; passing null stores null rather than the FALSE default used at
		// construction.
		checkAndSetChangedValue(PROPERTY_BILLRESERVATIONS, m_billReservations, billReservations, (v) -> {
			m_billReservations = v;
		});
	}
	
	/**
	 * Get property <code>billReservations</code> (indicates whether reservations are billed)
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean getBillReservations() {
	
		// Returns the stored value without falling back to a default.
		return m_billReservations;
	}
	
	/**
	 * Set property <code>cancellationForOfflineReservationDistribution</code> (document distribution for reservation
	 * cancellations (offline))
	 * 
	 * @param cancellationForOfflineReservationDistribution <code>DocumentDistribution</code>
	 */
	public void setCancellationForOfflineReservationDistribution(
			DocumentDistribution cancellationForOfflineReservationDistribution) {
	
		checkImmutable();
		// This setter makes no copy itself; the value that reaches the lambda is stored as it is.
		checkAndSetChangedValue(PROPERTY_CANCELLATIONFOROFFLINERESERVATIONDISTRIBUTION,
			m_cancellationForOfflineReservationDistribution, cancellationForOfflineReservationDistribution, (v) -> {
				m_cancellationForOfflineReservationDistribution = v;
			});
	}
	
	/**
	 * Get property <code>cancellationForOfflineReservationDistribution</code> (document distribution for reservation
	 * cancellations (offline))
	 * 
	 * @return <code>DocumentDistribution</code>
	 */
	public DocumentDistribution getCancellationForOfflineReservationDistribution() {
	
		// Returns null unless the property was set, read from data, or cloned from a source that
		// had one, because distributions have no platform default.
		return m_cancellationForOfflineReservationDistribution;
	}
	
	/**
	 * Set property <code>cancellationForOnlineReservationDistribution</code> (document distribution for reservation
	 * cancellations (online))
	 * 
	 * @param cancellationForOnlineReservationDistribution <code>DocumentDistribution</code>
	 */
	public void setCancellationForOnlineReservationDistribution(
			DocumentDistribution cancellationForOnlineReservationDistribution) {
	
		checkImmutable();
		// Same pattern as the offline variant; the offline and online distributions are
		// independent fields with separate keys.
		checkAndSetChangedValue(PROPERTY_CANCELLATIONFORONLINERESERVATIONDISTRIBUTION,
			m_cancellationForOnlineReservationDistribution, cancellationForOnlineReservationDistribution, (v) -> {
				m_cancellationForOnlineReservationDistribution = v;
			});
	}
	
	/**
	 * Get property <code>cancellationForOnlineReservationDistribution</code> (document distribution for reservation
	 * cancellations (online))
	 * 
	 * @return <code>DocumentDistribution</code>
	 */
	public DocumentDistribution getCancellationForOnlineReservationDistribution() {
	
		// Null when no online cancellation distribution was ever provided.
		return m_cancellationForOnlineReservationDistribution;
	}
	
	/**
	 * Set property <code>checkOutMode</code> (mode of reservation checkouts)
	 * 
	 * @param checkOutMode <code>ReservationCheckOutMode</code>
	 */
	public void setCheckOutMode(ReservationCheckOutMode checkOutMode) {
	
		checkImmutable();
		// null is accepted like in the other setters. A default checkout mode is assigned only
		// during construction, not when null is set later.
		checkAndSetChangedValue(PROPERTY_CHECKOUTMODE, m_checkOutMode, checkOutMode, (v) -> {
			m_checkOutMode = v;
		});
	}
	
	/**
	 * Get property <code>checkOutMode</code> (mode of reservation checkouts)
	 * 
	 * @return <code>ReservationCheckOutMode</code>
	 */
	public ReservationCheckOutMode getCheckOutMode() {
	
		// Returns the stored mode as it is, possibly null.
		return m_checkOutMode;
	}
	
	/**
	 * Set property <code>confirmationForOfflineReservationDistribution</code> (document distribution for reservation
	 * confirmations (offline))
	 * 
	 * @param confirmationForOfflineReservationDistribution <code>DocumentDistribution</code>
	 */
	public void setConfirmationForOfflineReservationDistribution(
			DocumentDistribution confirmationForOfflineReservationDistribution) {
	
		checkImmutable();
		// Confirmation distributions follow the same pattern as cancellation ones, with their own
		// keys for change handling and observation.
		checkAndSetChangedValue(PROPERTY_CONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION,
			m_confirmationForOfflineReservationDistribution, confirmationForOfflineReservationDistribution, (v) -> {
				m_confirmationForOfflineReservationDistribution = v;
			});
	}
	
	/**
	 * Get property <code>confirmationForOfflineReservationDistribution</code> (document distribution for reservation
	 * confirmations (offline))
	 * 
	 * @return <code>DocumentDistribution</code>
	 */
	public DocumentDistribution getConfirmationForOfflineReservationDistribution() {
	
		// Returns the stored offline confirmation distribution, or null if none was provided.
		return m_confirmationForOfflineReservationDistribution;
	}
	
	/**
	 * Set property <code>confirmationForOnlineReservationDistribution</code> (document distribution for reservation
	 * confirmations (online))
	 * 
	 * @param confirmationForOnlineReservationDistribution <code>DocumentDistribution</code>
	 */
	public void setConfirmationForOnlineReservationDistribution(
			DocumentDistribution confirmationForOnlineReservationDistribution) {
	
		checkImmutable();
		// Online confirmation distribution, set through the same immutability check and change
		// path.
		checkAndSetChangedValue(PROPERTY_CONFIRMATIONFORONLINERESERVATIONDISTRIBUTION,
			m_confirmationForOnlineReservationDistribution, confirmationForOnlineReservationDistribution, (v) -> {
				m_confirmationForOnlineReservationDistribution = v;
			});
	}
	
	/**
	 * Get property <code>confirmationForOnlineReservationDistribution</code> (document distribution for reservation
	 * confirmations (online))
	 * 
	 * @return <code>DocumentDistribution</code>
	 */
	public DocumentDistribution getConfirmationForOnlineReservationDistribution() {
	
		// Null when no online confirmation distribution was provided.
		return m_confirmationForOnlineReservationDistribution;
	}
	
	/**
	 * Set property <code>currentUserIsDefaultForSettlement</code> (indicates whether by default the current user is
	 * used as the user during settlement)
	 * 
	 * @param currentUserIsDefaultForSettlement <code>Boolean</code>
	 */
	public void setCurrentUserIsDefaultForSettlement(Boolean currentUserIsDefaultForSettlement) {
	
		checkImmutable();
		// A null here is stored as null. The FALSE default is applied only when constructing from
		// an empty map, an absent key or the no-argument constructor.
		checkAndSetChangedValue(PROPERTY_CURRENTUSERISDEFAULTFORSETTLEMENT, m_currentUserIsDefaultForSettlement,
			currentUserIsDefaultForSettlement, (v) -> {
				m_currentUserIsDefaultForSettlement = v;
			});
	}
	
	/**
	 * Get property <code>currentUserIsDefaultForSettlement</code> (indicates whether by default the current user is
	 * used as the user during settlement)
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean getCurrentUserIsDefaultForSettlement() {
	
		// Returns the stored flag, which may be null after an explicit null was set.
		return m_currentUserIsDefaultForSettlement;
	}
	
	/**
	 * Set property <code>reconfirmationForOfflineReservationDistribution</code> (document distribution for reservation
	 * reconfirmations (offline))
	 * 
	 * @param reconfirmationForOfflineReservationDistribution <code>DocumentDistribution</code>
	 */
	public void setReconfirmationForOfflineReservationDistribution(
			DocumentDistribution reconfirmationForOfflineReservationDistribution) {
	
		checkImmutable();
		// Reconfirmation distributions use the same change path; this field is also passed to
		// checkForObserving in observingChanged.
		checkAndSetChangedValue(PROPERTY_RECONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION,
			m_reconfirmationForOfflineReservationDistribution, reconfirmationForOfflineReservationDistribution, (v) -> {
				m_reconfirmationForOfflineReservationDistribution = v;
			});
	}
	
	/**
	 * Get property <code>reconfirmationForOfflineReservationDistribution</code> (document distribution for reservation
	 * reconfirmations (offline))
	 * 
	 * @return <code>DocumentDistribution</code>
	 */
	public DocumentDistribution getReconfirmationForOfflineReservationDistribution() {
	
		// Null when no offline reconfirmation distribution was provided.
		return m_reconfirmationForOfflineReservationDistribution;
	}
	
	/**
	 * Set property <code>reconfirmationForOnlineReservationDistribution</code> (document distribution for reservation
	 * reconfirmations (online))
	 * 
	 * @param reconfirmationForOnlineReservationDistribution <code>DocumentDistribution</code>
	 */
	public void setReconfirmationForOnlineReservationDistribution(
			DocumentDistribution reconfirmationForOnlineReservationDistribution) {
	
		checkImmutable();
		// Same pattern for the online reconfirmation distribution.
		checkAndSetChangedValue(PROPERTY_RECONFIRMATIONFORONLINERESERVATIONDISTRIBUTION,
			m_reconfirmationForOnlineReservationDistribution, reconfirmationForOnlineReservationDistribution, (v) -> {
				m_reconfirmationForOnlineReservationDistribution = v;
			});
	}
	
	/**
	 * Get property <code>reconfirmationForOnlineReservationDistribution</code> (document distribution for reservation
	 * reconfirmations (online))
	 * 
	 * @return <code>DocumentDistribution</code>
	 */
	public DocumentDistribution getReconfirmationForOnlineReservationDistribution() {
	
		// Null when no online reconfirmation distribution was provided.
		return m_reconfirmationForOnlineReservationDistribution;
	}
	
	/**
	 * Set property <code>reminderForOfflineReservationDistribution</code> (document distribution for reservation
	 * reminders (offline))
	 * 
	 * @param reminderForOfflineReservationDistribution <code>DocumentDistribution</code>
	 */
	public void setReminderForOfflineReservationDistribution(
			DocumentDistribution reminderForOfflineReservationDistribution) {
	
		checkImmutable();
		// Reminder distributions are set like the other distributions and have no platform
		// default.
		checkAndSetChangedValue(PROPERTY_REMINDERFOROFFLINERESERVATIONDISTRIBUTION,
			m_reminderForOfflineReservationDistribution, reminderForOfflineReservationDistribution, (v) -> {
				m_reminderForOfflineReservationDistribution = v;
			});
	}
	
	/**
	 * Get property <code>reminderForOfflineReservationDistribution</code> (document distribution for reservation
	 * reminders (offline))
	 * 
	 * @return <code>DocumentDistribution</code>
	 */
	public DocumentDistribution getReminderForOfflineReservationDistribution() {
	
		// Null when no offline reminder distribution was provided.
		return m_reminderForOfflineReservationDistribution;
	}
	
	/**
	 * Set property <code>reminderForOnlineReservationDistribution</code> (document distribution for reservation
	 * reminders (online))
	 * 
	 * @param reminderForOnlineReservationDistribution <code>DocumentDistribution</code>
	 */
	public void setReminderForOnlineReservationDistribution(
			DocumentDistribution reminderForOnlineReservationDistribution) {
	
		checkImmutable();
		// Same pattern for the online reminder distribution.
		checkAndSetChangedValue(PROPERTY_REMINDERFORONLINERESERVATIONDISTRIBUTION,
			m_reminderForOnlineReservationDistribution, reminderForOnlineReservationDistribution, (v) -> {
				m_reminderForOnlineReservationDistribution = v;
			});
	}
	
	/**
	 * Get property <code>reminderForOnlineReservationDistribution</code> (document distribution for reservation
	 * reminders (online))
	 * 
	 * @return <code>DocumentDistribution</code>
	 */
	public DocumentDistribution getReminderForOnlineReservationDistribution() {
	
		// Null when no online reminder distribution was provided.
		return m_reminderForOnlineReservationDistribution;
	}
	
	/**
	 * Set property <code>reminderTriggers</code> (trigger points for reservation reminder document)
	 * 
	 * @param reminderTriggers <code>DataEnumSet&lt;ReminderTriggerPoints&gt;</code>
	 */
	public void setReminderTriggers(DataEnumSet<ReminderTriggerPoints> reminderTriggers) {
	
		checkImmutable();
		// Changing the contents of the set afterwards does not go through this setter.
		// observingChanged passes m_reminderTriggers to checkForObserving together with the
		// distributions.
		checkAndSetChangedValue(PROPERTY_REMINDERTRIGGERS, m_reminderTriggers, reminderTriggers, (v) -> {
			m_reminderTriggers = v;
		});
	}
	
	/**
	 * Get property <code>reminderTriggers</code> (trigger points for reservation reminder document)
	 * 
	 * @return <code>DataEnumSet&lt;ReminderTriggerPoints&gt;</code>
	 */
	public DataEnumSet<ReminderTriggerPoints> getReminderTriggers() {
	
		// Returns the field itself, not a copy, so callers receive the same DataEnumSet instance
		// that is compared and serialized.
		return m_reminderTriggers;
	}
	
	/**
	 * Set property <code>requireReassignmentOfBlockedReservations</code> (indicates whether blocked reservations have
	 * to be reassigned)
	 * 
	 * @param requireReassignmentOfBlockedReservations <code>Boolean</code>
	 */
	public void setRequireReassignmentOfBlockedReservations(Boolean requireReassignmentOfBlockedReservations) {
	
		checkImmutable();
		// Null is stored as given, even though construction gives this property a TRUE default.
		checkAndSetChangedValue(PROPERTY_REQUIREREASSIGNMENTOFBLOCKEDRESERVATIONS,
			m_requireReassignmentOfBlockedReservations, requireReassignmentOfBlockedReservations, (v) -> {
				m_requireReassignmentOfBlockedReservations = v;
			});
	}
	
	/**
	 * Get property <code>requireReassignmentOfBlockedReservations</code> (indicates whether blocked reservations have
	 * to be reassigned)
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean getRequireReassignmentOfBlockedReservations() {
	
		// Returns the stored flag, possibly null.
		return m_requireReassignmentOfBlockedReservations;
	}
	
	/**
	 * Set property <code>requireSettlementOnManualCheckout</code> (flag indicating whether settlement is required
	 * during manual checkout)
	 * 
	 * @param requireSettlementOnManualCheckout <code>Boolean</code>
	 */
	@Deprecated
	public void setRequireSettlementOnManualCheckout(Boolean requireSettlementOnManualCheckout) {
	
		// The deprecated setter still behaves like the others. Its value is still compared,
		// cloned, read from data and serialized.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REQUIRESETTLEMENTONMANUALCHECKOUT, m_requireSettlementOnManualCheckout,
			requireSettlementOnManualCheckout, (v) -> {
				m_requireSettlementOnManualCheckout = v;
			});
	}
	
	/**
	 * Get property <code>requireSettlementOnManualCheckout</code> (flag indicating whether settlement is required
	 * during manual checkout)
	 * 
	 * @return <code>Boolean</code>
	 */
	@Deprecated
	public Boolean getRequireSettlementOnManualCheckout() {
	
		// Returns the stored deprecated flag, possibly null.
		return m_requireSettlementOnManualCheckout;
	}
	
	@Override
	protected void observingChanged(boolean byPush) {
	
		// Forwards each of the nine composite properties, together with its key and the byPush
		// flag, to checkForObserving. The seven Booleans and checkOutMode are not passed. A new
		// distribution or collection property needs its own call here.
		checkForObserving(byPush, PROPERTY_CANCELLATIONFOROFFLINERESERVATIONDISTRIBUTION,
			m_cancellationForOfflineReservationDistribution);
		checkForObserving(byPush, PROPERTY_CANCELLATIONFORONLINERESERVATIONDISTRIBUTION,
			m_cancellationForOnlineReservationDistribution);
		checkForObserving(byPush, PROPERTY_CONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION,
			m_confirmationForOfflineReservationDistribution);
		checkForObserving(byPush, PROPERTY_CONFIRMATIONFORONLINERESERVATIONDISTRIBUTION,
			m_confirmationForOnlineReservationDistribution);
		checkForObserving(byPush, PROPERTY_RECONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION,
			m_reconfirmationForOfflineReservationDistribution);
		checkForObserving(byPush, PROPERTY_RECONFIRMATIONFORONLINERESERVATIONDISTRIBUTION,
			m_reconfirmationForOnlineReservationDistribution);
		checkForObserving(byPush, PROPERTY_REMINDERFOROFFLINERESERVATIONDISTRIBUTION,
			m_reminderForOfflineReservationDistribution);
		checkForObserving(byPush, PROPERTY_REMINDERFORONLINERESERVATIONDISTRIBUTION,
			m_reminderForOnlineReservationDistribution);
		checkForObserving(byPush, PROPERTY_REMINDERTRIGGERS, m_reminderTriggers);
		// Own composite properties are handled before the superclass gets the call.
		super.observingChanged(byPush);
	}

	/**
	 * Writes each own property only when its field is non-null, in the alphabetical order of the
	 * keys, and then the inherited ones. A null field is left out entirely. For example, after
	 * setAutoCheckIn(null) the output has no autoCheckIn key, and a map built from it and given to
	 * the map constructor yields the platform default rather than null.
	 */
	@SuppressWarnings({ "null", "deprecation" })
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		// SERIALIZE and the t_ labels only name blocks. No break targets them, so every block runs
		// in sequence.
		SERIALIZE: {
			// adjustReservationTimeOnManualCheckout
			if (m_adjustReservationTimeOnManualCheckout != null) {
				t_adjustReservationTimeOnManualCheckout: {
					api.serializeValue(PROPERTY_ADJUSTRESERVATIONTIMEONMANUALCHECKOUT,
						m_adjustReservationTimeOnManualCheckout);
				}
			} // end t_adjustReservationTimeOnManualCheckout

			// allowOverlappingReservations
			if (m_allowOverlappingReservations != null) {
				t_allowOverlappingReservations: {
					api.serializeValue(PROPERTY_ALLOWOVERLAPPINGRESERVATIONS, m_allowOverlappingReservations);
				}
			} // end t_allowOverlappingReservations

			// autoCheckIn
			if (m_autoCheckIn != null) {
				t_autoCheckIn: {
					api.serializeValue(PROPERTY_AUTOCHECKIN, m_autoCheckIn);
				}
			} // end t_autoCheckIn

			// billReservations
			if (m_billReservations != null) {
				t_billReservations: {
					api.serializeValue(PROPERTY_BILLRESERVATIONS, m_billReservations);
				}
			} // end t_billReservations

			// cancellationForOfflineReservationDistribution
			if (m_cancellationForOfflineReservationDistribution != null) {
				t_cancellationForOfflineReservationDistribution: {
					api.serializeValue(PROPERTY_CANCELLATIONFOROFFLINERESERVATIONDISTRIBUTION,
						m_cancellationForOfflineReservationDistribution);
				}
			} // end t_cancellationForOfflineReservationDistribution

			// cancellationForOnlineReservationDistribution
			if (m_cancellationForOnlineReservationDistribution != null) {
				t_cancellationForOnlineReservationDistribution: {
					api.serializeValue(PROPERTY_CANCELLATIONFORONLINERESERVATIONDISTRIBUTION,
						m_cancellationForOnlineReservationDistribution);
				}
			} // end t_cancellationForOnlineReservationDistribution

			// checkOutMode
			if (m_checkOutMode != null) {
				t_checkOutMode: {
					// checkOutMode is passed to serializeValue as the object itself; the
					// serializer decides how it is written.
					api.serializeValue(PROPERTY_CHECKOUTMODE, m_checkOutMode);
				}
			} // end t_checkOutMode

			// confirmationForOfflineReservationDistribution
			if (m_confirmationForOfflineReservationDistribution != null) {
				t_confirmationForOfflineReservationDistribution: {
					api.serializeValue(PROPERTY_CONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION,
						m_confirmationForOfflineReservationDistribution);
				}
			} // end t_confirmationForOfflineReservationDistribution

			// confirmationForOnlineReservationDistribution
			if (m_confirmationForOnlineReservationDistribution != null) {
				t_confirmationForOnlineReservationDistribution: {
					api.serializeValue(PROPERTY_CONFIRMATIONFORONLINERESERVATIONDISTRIBUTION,
						m_confirmationForOnlineReservationDistribution);
				}
			} // end t_confirmationForOnlineReservationDistribution

			// currentUserIsDefaultForSettlement
			if (m_currentUserIsDefaultForSettlement != null) {
				t_currentUserIsDefaultForSettlement: {
					api.serializeValue(PROPERTY_CURRENTUSERISDEFAULTFORSETTLEMENT, m_currentUserIsDefaultForSettlement);
				}
			} // end t_currentUserIsDefaultForSettlement

			// reconfirmationForOfflineReservationDistribution
			if (m_reconfirmationForOfflineReservationDistribution != null) {
				t_reconfirmationForOfflineReservationDistribution: {
					api.serializeValue(PROPERTY_RECONFIRMATIONFOROFFLINERESERVATIONDISTRIBUTION,
						m_reconfirmationForOfflineReservationDistribution);
				}
			} // end t_reconfirmationForOfflineReservationDistribution

			// reconfirmationForOnlineReservationDistribution
			if (m_reconfirmationForOnlineReservationDistribution != null) {
				t_reconfirmationForOnlineReservationDistribution: {
					api.serializeValue(PROPERTY_RECONFIRMATIONFORONLINERESERVATIONDISTRIBUTION,
						m_reconfirmationForOnlineReservationDistribution);
				}
			} // end t_reconfirmationForOnlineReservationDistribution

			// reminderForOfflineReservationDistribution
			if (m_reminderForOfflineReservationDistribution != null) {
				t_reminderForOfflineReservationDistribution: {
					api.serializeValue(PROPERTY_REMINDERFOROFFLINERESERVATIONDISTRIBUTION,
						m_reminderForOfflineReservationDistribution);
				}
			} // end t_reminderForOfflineReservationDistribution

			// reminderForOnlineReservationDistribution
			if (m_reminderForOnlineReservationDistribution != null) {
				t_reminderForOnlineReservationDistribution: {
					api.serializeValue(PROPERTY_REMINDERFORONLINERESERVATIONDISTRIBUTION,
						m_reminderForOnlineReservationDistribution);
				}
			} // end t_reminderForOnlineReservationDistribution

			// reminderTriggers
			if (m_reminderTriggers != null) {
				t_reminderTriggers: {
					// The trigger set is handed to serializeValue as a whole, so how its elements
					// are written is up to the serializer.
					api.serializeValue(PROPERTY_REMINDERTRIGGERS, m_reminderTriggers);
				}
			} // end t_reminderTriggers

			// requireReassignmentOfBlockedReservations
			if (m_requireReassignmentOfBlockedReservations != null) {
				t_requireReassignmentOfBlockedReservations: {
					api.serializeValue(PROPERTY_REQUIREREASSIGNMENTOFBLOCKEDRESERVATIONS,
						m_requireReassignmentOfBlockedReservations);
				}
			} // end t_requireReassignmentOfBlockedReservations

			// requireSettlementOnManualCheckout
			if (m_requireSettlementOnManualCheckout != null) {
				t_requireSettlementOnManualCheckout: {
					// The deprecated flag is still written when non-null, which matches the map
					// constructor still reading it.
					api.serializeValue(PROPERTY_REQUIRESETTLEMENTONMANUALCHECKOUT,
						m_requireSettlementOnManualCheckout);
				}
			} // end t_requireSettlementOnManualCheckout


			// write inherited properties
			super.serializeToNFON(api);
		} // end serialize
	}

	@Override
	public void toNFON(NFONSerializerAPI nfonWriter) throws IOException {
		// write type property
		nfonWriter.serializeValue("@type", "n4.metacompany.jobs.ReservationConfiguration");

		this.serializeToNFON(nfonWriter);
	}
}
