package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.businessfunctions.LicensedBusinessFunction;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Base class for licenses
 *
 */

public abstract class License extends PersistableDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 202003131716237613L;
	protected static final String PROPERTY_ENDDATE = "endDate";
	protected static final String PROPERTY_FUNCTION = "function";
	protected static final String PROPERTY_ISCANCELED = "isCanceled";
	protected static final String PROPERTY_ISSUSPENDED = "isSuspended";
	protected static final String PROPERTY_STARTDATE = "startDate";
	/**
	 * End date
	 */
	@NFON_READ
	private DateTime m_endDate;
	/**
	 * LicensedBusinessFunction for which this license is valid
	 */
	@NFON_READ
	private PDORef<LicensedBusinessFunction> m_function;
	@NFON_READ
	private Boolean m_isCanceled;
	@NFON_READ
	private Boolean m_isSuspended;
	/**
	 * Start date
	 */
	@NFON_READ
	private DateTime m_startDate;

	/**
	 * Fills only the two flags from platform defaults. Dates and function stay null until set.
	 * Keep this in step with the per-flag fallbacks in the Map constructor.
	 */
	private final void _setupPropertyDefaults() {
		m_isCanceled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISCANCELED);
		m_isSuspended = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISSUSPENDED);
	};

	/**
	 * Default constructor
	 */
	public License() {
		// Without this call both flags would stay null instead of taking the platform default.
		_setupPropertyDefaults();
	}

	/**
	 * Creating constructor
	 */
	public License(PDORef<LicensedBusinessFunction> function /* function */, DateTime startDate /* startDate */) {
		// Defaults run first, so the flags are set even though this constructor does not take
		// them.
		_setupPropertyDefaults();
		// A null argument is skipped, leaving the field null rather than passing null to
		// checkProperty.
		if (function != null) { // FixedRef : DOReference < Referenceable, DataObject
			m_function = checkProperty(PROPERTY_FUNCTION, m_function, function);
		}
		if (startDate != null) { // Immutable < Serializable, N4Object
			m_startDate = checkProperty(PROPERTY_STARTDATE, m_startDate, startDate);
		}
	}

	/**
	 * Constructor for cloning
	 */

	protected License(License source /* license */, int cloneMode) {
		super(source /* superClass */, cloneMode);
		// Dates are copied through cloneCopy with the given mode. The function reference and flags
		// below are assigned directly, so clone and source share those instances.
		m_endDate = checkProperty(PROPERTY_ENDDATE, null /* this */, N4Object.cloneCopy(source.m_endDate, cloneMode)); // Immutable < Serializable, N4Object
		m_function = source.m_function; // FixedRef : DOReference < Referenceable, DataObject
		m_isCanceled = source.m_isCanceled; // Simple(Boolean)
		m_isSuspended = source.m_isSuspended; // Simple(Boolean)
		m_startDate = checkProperty(PROPERTY_STARTDATE, null /* this */, N4Object.cloneCopy(source.m_startDate, cloneMode)); // Immutable < Serializable, N4Object
	}

	/**
	 * Constructor for creating
	 */

	public License(Map<String, Object> properties /* properties */) {
		// super sees the full map, because the removes below only run after it returns.
		super(properties /* superProperties */);
		/** optimized code for creating a new object */
		if (properties.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		/** code for reading an existing object */
		Object value_endDate = properties.remove(PROPERTY_ENDDATE);
		if (value_endDate != null) { // Immutable < Serializable, N4Object
			m_endDate = checkProperty(PROPERTY_ENDDATE, null /* this */, (DateTime) value_endDate);
		}
		Object value_function = properties.remove(PROPERTY_FUNCTION);
		if (value_function != null) { // FixedRef : DOReference < Referenceable, DataObject
			m_function = checkProperty(PROPERTY_FUNCTION, null /* this */, (PDORef<LicensedBusinessFunction>) value_function);
		}
		Object value_isCanceled = properties.remove(PROPERTY_ISCANCELED);
		if (value_isCanceled != null) { // Simple(Boolean)
			m_isCanceled = checkProperty(PROPERTY_ISCANCELED, null /* this */, (Boolean) value_isCanceled);
		}
		else {
			// A missing or null flag falls back to its platform default on its own, so a map
			// holding only endDate still gets both defaults.
			m_isCanceled = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISCANCELED);
		}
		Object value_isSuspended = properties.remove(PROPERTY_ISSUSPENDED);
		if (value_isSuspended != null) { // Simple(Boolean)
			m_isSuspended = checkProperty(PROPERTY_ISSUSPENDED, null /* this */, (Boolean) value_isSuspended);
		}
		else {
			m_isSuspended = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISSUSPENDED);
		}
		Object value_startDate = properties.remove(PROPERTY_STARTDATE);
		if (value_startDate != null) { // Immutable < Serializable, N4Object
			m_startDate = checkProperty(PROPERTY_STARTDATE, null /* this */, (DateTime) value_startDate);
		}
	}

	/**
	 * Strict equality of two licenses
	 *
	 * @param other comparison object
	 * @return true, if equal
	 */
	@Override // com.n4.framework.model.N4Object
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		// check, if other is a compatible object
		if (other != null && other instanceof License) {
			// Any License subclass qualifies here, and only the fields known to License and its
			// superclass are compared.
			return attributesEquals((License) other, true /* strict */);
		}
		return false;
	}

	/**
	 * Strict or loose equality of two licenses
	 *
	 * @param other comparison object
	 * @param strict whether to do strict comparison
	 * @return true, if equal
	 */
	protected boolean attributesEquals(License other /* license */, boolean strict) {
		// Own fields are compared first, and the first mismatch returns false before the
		// superclass check runs.
		if (!CompareHelper.strictOrLooseEquals(m_endDate, other.m_endDate/* endDate */, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_function, other.m_function/* function */, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isCanceled, other.m_isCanceled/* isCanceled */, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isSuspended, other.m_isSuspended/* isSuspended */, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_startDate, other.m_startDate/* startDate */, strict)) {
			return false;
		}
		return super.attributesEquals(other /* superOther */, strict);
	}

	@Override // com.n4.framework.model.DataObject
	protected void observingChanged(boolean startObserving) {
		// Only the two dates are passed to checkForObserving. The flags and the function reference
		// are not.
		checkForObserving(startObserving, PROPERTY_ENDDATE, m_endDate);
		checkForObserving(startObserving, PROPERTY_STARTDATE, m_startDate);
		super.observingChanged(startObserving);
	}

	/**
	 * Sets the end date.
	 */
	public void setEndDate(DateTime endDate) {
		// checkImmutable runs before any change. The field is written only inside the callback
		// that checkAndSetChangedValue calls with the new value.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ENDDATE, m_endDate /* oldValue */, endDate /* newValue */, newValue -> {
			m_endDate = newValue;
		});
	}

	/**
	 * Returns the end date.
	 */
	public DateTime getEndDate() {
		return m_endDate;
	}

	/**
	 * Sets the LicensedBusinessFunction for which this license is valid.
	 */
	public void setFunction(PDORef<LicensedBusinessFunction> function) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FUNCTION, m_function /* oldValue */, function /* newValue */, newValue -> {
			m_function = newValue;
		});
	}

	/**
	 * Returns the LicensedBusinessFunction for which this license is valid.
	 */
	public PDORef<LicensedBusinessFunction> getFunction() {
		return m_function;
	}

	public void setIsCanceled(Boolean isCanceled) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISCANCELED, m_isCanceled /* oldValue */, isCanceled /* newValue */, newValue -> {
			m_isCanceled = newValue;
		});
	}

	public Boolean getIsCanceled() {
		return m_isCanceled;
	}

	public void setIsSuspended(Boolean isSuspended) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISSUSPENDED, m_isSuspended /* oldValue */, isSuspended /* newValue */, newValue -> {
			m_isSuspended = newValue;
		});
	}

	public Boolean getIsSuspended() {
		return m_isSuspended;
	}

	/**
	 * Sets the start date.
	 */
	public void setStartDate(DateTime startDate) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STARTDATE, m_startDate /* oldValue */, startDate /* newValue */, newValue -> {
			m_startDate = newValue;
		});
	}

	/**
	 * Returns the start date.
	 */
	public DateTime getStartDate() {
		return m_startDate;
	}

	/**
	 * Creates a PDO reference for this object
	 *
	 */
	@Override // com.n4.framework.model.PersistableDataObject
	public PDORef<? extends License> getDOReference(boolean create) {
		// Both getters request LicenseDORef, so the cast in getLicenseDOReference matches what is
		// requested.
		return _getDOReference(LicenseDORef.class, create);
	}

	/**
	 * Creates a PDO reference to this object
	 * 
	 */
	public LicenseDORef getLicenseDOReference(boolean create) {
		return (LicenseDORef) _getDOReference(LicenseDORef.class, create);
	}

	@Override
	public N4URI getTargetURI() {
		// The type segment must match getTypeShortName and getN4URI.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "businessfunctions_license", getID());
	}

	/**
	 * Returns the N4 URI for all the objects of its type within current context.
	 *
	 * @return built N4 URI
	 */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/businessfunctions_license";
	}

	/**
	 * Method for serializing the content to NFON. Should be overridden only in sub classes.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer /* serializer */) throws IOException {
		// Null fields are left out, and own fields are written before the superclass ones. No
		// "@type" is written here; subclasses write it in toNFON before calling this.
		if (m_endDate != null) {
			serializer.serializeValue(PROPERTY_ENDDATE, m_endDate);
		}
		if (m_function != null) {
			serializer.serializeValue(PROPERTY_FUNCTION, m_function);
		}
		if (m_isCanceled != null) {
			serializer.serializeValue(PROPERTY_ISCANCELED, m_isCanceled);
		}
		if (m_isSuspended != null) {
			serializer.serializeValue(PROPERTY_ISSUSPENDED, m_isSuspended);
		}
		if (m_startDate != null) {
			serializer.serializeValue(PROPERTY_STARTDATE, m_startDate);
		}
		super.serializeToNFON(serializer /* superSerializer */);
	}

	@Override // com.n4.framework.model.PersistableDataObject
	protected String getTypeShortName() {
		return "businessfunctions_license";
	}
}
