package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Fax is a network device for receiving/sending faxes.
 * 
 */
public class Fax extends Device implements SupportsNFON {
	/**
	 * SUID
	 */
	private static final long serialVersionUID = 201706221755227543L;

	/**
	 * PROPERTY_FAXGATEWAY is the name of the faxGateway property.
	 */
	protected static final String PROPERTY_FAXGATEWAY = "faxGateway";

	/**
	 * PROPERTY_FAXNUMBER is the name of the faxNumber property.
	 */
	protected static final String PROPERTY_FAXNUMBER = "faxNumber";

	/**
	 * Null until a constructor or setter assigns it. A null gateway is omitted from NFON output.
	 */
	@NFON_READ
	private String m_faxGateway;

	/**
	 * Held as a String, so any formatting of the number is kept as given.
	 */
	@NFON_READ
	private String m_faxNumber;

	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

	static {
		s_platformDefaultValues.put("isActive", Boolean.TRUE);
		s_platformDefaultValues.put("isRemoved", Boolean.FALSE);
	}

	/**
	 * Default constructor, InstanceFactory requires this.
	 */
	public Fax() {
		super();
	}

	/**
	 * Creates new Fax with specified property values.
	 * 
	 * @param faxGateway
	 * @param faxNumber
	 * @param accessData
	 * @param name
	 * @param folderRef
	 */
	public Fax(String faxGateway, String faxNumber, AccessData accessData,
			String name, PDORef<DocumentFolder> folderRef) {
		// Base properties are set before either fax field is checked.
		super(accessData, name, folderRef);
		if (faxGateway != null) {
			// The field is still null here. A null argument leaves the gateway unset.
			m_faxGateway = checkProperty(PROPERTY_FAXGATEWAY, m_faxGateway,
					faxGateway);
		}
		if (faxNumber != null) {
			// Checked independently of the gateway, so either value can be given without the
			// other.
			m_faxNumber = checkProperty(PROPERTY_FAXNUMBER, m_faxNumber,
					faxNumber);
		}

	}

	/**
	 * This constructor creates a mutable or an immutable instance which is a copy of the given Fax.
	 * Exact behavior is controlled by mode parameter:
	 * - MODE_1_DETACHED_MUTABLE: creates a mutable instance which shares no state with the source but
	 * which does have versionID and id
	 * - MODE_2_DETACHED_IMMUTABLE: same as MODE_1 but result is immutable
	 * - MODE_3_DETACHED_MULTITON: source must have the multiton-flag, has no versionID nor id
	 * and returned instance will be immutable. This will return the _exactly same instance_ if
	 * some other instance with equal values exists in the same instance pool the cloned instance would be stored.
	 * 
	 * @param src source to clone from
	 * @param mode clone mode defining behavior and features
	 */
	protected Fax(Fax src, int mode) {
		super(src, mode);
		m_faxGateway = src.m_faxGateway;
		// Both fields are Strings and immutable, so copying the references keeps the clone
		// unaffected by later changes to the source.
		m_faxNumber = src.m_faxNumber;
	}

	/**
	 * Returns a clone of this Fax according to given clone mode.
	 * 
	 * @param mode clone mode defining behavior and features
	 * @return clone of this according to mode
	 */
	@Override
	protected N4Object _createClone(int mode) {
		return new Fax(this, mode);
	}

	/**
	 * Creates a new Fax according to values from given map, those values shall
	 * be removed from map.
	 * 
	 * @param map
	 *            map from which to read values
	 */
	public Fax(Map<String, Object> map) {
		super(map);
		// An empty map returns here without defaults and leaves both fields null.
		if (map.isEmpty()) {
			return;
		}
		// Each key is removed as it is read, leaving only unread entries in the map. A non-String
		// value fails the cast with ClassCastException.
		Object faxGateway = map.remove(PROPERTY_FAXGATEWAY);
		if (faxGateway != null) {
			m_faxGateway = checkProperty(PROPERTY_FAXGATEWAY, null,
					(String) faxGateway);
		}
		// Read even when faxGateway was absent; a missing key leaves the number null.
		Object faxNumber = map.remove(PROPERTY_FAXNUMBER);
		if (faxNumber != null) {
			m_faxNumber = checkProperty(PROPERTY_FAXNUMBER, null,
					(String) faxNumber);
		}

	}

	/**
	 * Checks for strict equality.
	 *
	 * @param obj instance to check attributes against, may be null
	 * @return true if equal attributes
	 * @see CompareHelper
	 */
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		// instanceof also accepts subclass instances.
		if (obj == null || !(obj instanceof Fax)) {
			return false;
		}
		return attributesEquals((Fax) obj, true);

	}

	/**
	 * Checks equality of given attributes between this instance and given instance.
	 *
	 * @param obj instance to compare attributes with, is guaranteed not null and not this
	 * @param strict compare mode, if true compare strictly, otherwise loosely
	 * @return true if equal according to compare mode
	 * @see #strictEquals(Object)
	 * @see CompareHelper
	 */
	protected boolean attributesEquals(Fax obj, boolean strict) {
		// Gateway is compared before number. The first mismatch returns, so super.attributesEquals
		// runs only when both match.
		if (!CompareHelper.strictOrLooseEquals(m_faxGateway, obj.m_faxGateway,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_faxNumber, obj.m_faxNumber,
				strict)) {
			return false;
		}
		return super.attributesEquals(obj, strict);
	}

	// set methods start here
	/**
	 * Sets new value for property faxGateway.
	 * 
	 * @param faxGateway
	 *            new value
	 */
	public void setFaxGateway(String faxGateway) {
		// Rejects immutable instances before any comparison or write.
		checkImmutable();
		// The field is assigned only inside the lambda, so the helper decides whether the change
		// happens.
		checkAndSetChangedValue(PROPERTY_FAXGATEWAY, m_faxGateway, faxGateway,
				(value) -> m_faxGateway = value);
	}

	/**
	 * Returns the value of property faxGateway.
	 * 
	 * @return current value of property faxGateway
	 */
	public String getFaxGateway() {
		return m_faxGateway;
	}

	/**
	 * Sets new value for property faxNumber.
	 * 
	 * @param faxNumber
	 *            new value
	 */
	public void setFaxNumber(String faxNumber) {
		// Same immutability check as setFaxGateway, applied per property.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FAXNUMBER, m_faxNumber, faxNumber,
				(value) -> m_faxNumber = value);
	}

	/**
	 * Returns the value of property faxNumber.
	 * 
	 * @return current value of property faxNumber
	 */
	public String getFaxNumber() {
		return m_faxNumber;
	}

	/**
	 * Returns a new id object reference to this Fax.
	 * 
	 * @param reduced true to create the reference without display infos
	 * @return id reference to this Fax or null
	 */
	@Override
	public IDORef<? extends PersistableDataObject, Fax> getDOReference(
			boolean reduced) {
		// Both reference accessors pass FaxDORef.class. null comes back only if the reference can't
		// be built.
		return _getDOReference(FaxDORef.class, reduced);
	}

	/**
	 * Returns a new id object reference to this Fax.
	 * 
	 * @param reduced true to create the reference without display infos
	 * @return id reference to this Fax or null
	 */
	public FaxDORef getFaxDOReference(boolean reduced) {
		// The cast holds because FaxDORef.class is the class passed to _getDOReference.
		return (FaxDORef) _getDOReference(FaxDORef.class, reduced);
	}

	/**
	 * Null fields are skipped. Output order is gateway, number, then inherited properties.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonApi)
			throws IOException {
		if (m_faxGateway != null) {
			nfonApi.serializeValue(PROPERTY_FAXGATEWAY, m_faxGateway);
		}
		if (m_faxNumber != null) {
			nfonApi.serializeValue(PROPERTY_FAXNUMBER, m_faxNumber);
		}
		super.serializeToNFON(nfonApi);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfonApi) throws IOException {
		// The type tag is written before any property.
		nfonApi.serializeValue("@type",
				"n4.devices.Fax");
		serializeToNFON(nfonApi);
	}

	@Override
	protected String getTypeShortName() {
		// Must stay distinct from the other device types' short names, such as
		// "devices_emaildrive".
		return "devices_fax";
	}
}
