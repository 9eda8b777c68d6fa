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
 * An EmailDrive is an e-mail account with a virtual drive into it, identified
 * by a driveId. The name represents the device at the UI.
 * 
 */
public class EmailDrive extends Device implements SupportsNFON {
	/**
	 * SUID
	 */
	private static final long serialVersionUID = 201706221755227513L;
	/**
	 * PROPERTY_DRIVEID is the name of the driveId property.
	 */
	protected static final String PROPERTY_DRIVEID = "driveId";

	@NFON_READ
	private String m_driveId;

	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

	static {
		s_platformDefaultValues.put("isActive", Boolean.TRUE);
		s_platformDefaultValues.put("isRemoved", Boolean.FALSE);
	}

	/**
	 * Default constructor, InstanceFactory requires this.
	 */
	public EmailDrive() {
		super();
	}

	/**
	 * Creates new EmailDrive with specified property values.
	 * 
	 * @param driveId
	 * @param accessData
	 * @param name
	 * @param folderRef
	 */
	public EmailDrive(String driveId, AccessData accessData, String name,
			PDORef<DocumentFolder> folderRef) {
		// super runs first, so the base properties are set before driveId is checked.
		super(accessData, name, folderRef);
		if (driveId != null) {
			// m_driveId is still null at this point. A null argument leaves it unset.
			m_driveId = checkProperty(PROPERTY_DRIVEID, m_driveId, driveId);
		}

	}

	/**
	 * This constructor creates a mutable or an immutable instance which is a copy of the given EmailDrive.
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
	protected EmailDrive(EmailDrive src, int mode) {
		super(src, mode);
		// Sharing the String reference is enough because strings are immutable.
		m_driveId = src.m_driveId;
	}

	/**
	 * Returns a clone of this EmailDrive according to given clone mode.
	 * 
	 * @param mode clone mode defining behavior and features
	 * @return clone of this according to mode
	 */
	@Override
	protected N4Object _createClone(int mode) {
		return new EmailDrive(this, mode);
	}

	/**
	 * Creates a new EmailDrive according to values from given map, those values
	 * shall be removed from map.
	 * 
	 * @param map
	 *            map from which to read values
	 */
	public EmailDrive(Map<String, Object> map) {
		super(map);
		// Unlike the access-data classes, an empty map returns here without applying any defaults.
		if (map.isEmpty()) {
			return;
		}
		// Removing the key leaves only unread entries in the map. A non-String value fails the
		// cast with ClassCastException, and a missing key leaves driveId null.
		Object driveId = map.remove(PROPERTY_DRIVEID);
		if (driveId != null) {
			m_driveId = checkProperty(PROPERTY_DRIVEID, null,
					(String) driveId);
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
		// instanceof also accepts subclass instances, which are then compared on this chain's
		// fields only.
		if (obj == null || !(obj instanceof EmailDrive)) {
			return false;
		}
		return attributesEquals((EmailDrive) obj, true);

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
	protected boolean attributesEquals(EmailDrive obj, boolean strict) {
		// driveId is checked first, and super.attributesEquals runs only when it matches.
		if (!CompareHelper.strictOrLooseEquals(m_driveId, obj.m_driveId, strict)) {
			return false;
		}
		return super.attributesEquals(obj, strict);
	}

	// set methods start here
	/**
	 * Sets new value for property driveId.
	 * 
	 * @param driveId
	 *            new value
	 */
	public void setDriveId(String driveId) {
		// Rejects immutable instances before the value is touched.
		checkImmutable();
		// The field is written only through the lambda, so the helper controls whether it changes.
		checkAndSetChangedValue(PROPERTY_DRIVEID, m_driveId, driveId, (value) ->
			m_driveId = value);
	}

	/**
	 * Returns the value of property driveId.
	 * 
	 * @return current value of property driveId
	 */
	public String getDriveId() {
		return m_driveId;
	}

	/**
	 * Returns a new id object reference to this EmailDrive.
	 * 
	 * @param reduced true to create the reference without display infos
	 * @return id reference to this EmailDrive or null
	 */
	@Override
	public IDORef<? extends PersistableDataObject, EmailDrive> getDOReference(
			boolean reduced) {
		// Both accessors pass EmailDriveDORef.class. null comes back only if the reference can't be
		// built.
		return _getDOReference(EmailDriveDORef.class, reduced);
	}

	/**
	 * Returns a new id object reference to this EmailDrive.
	 * 
	 * @param reduced true to create the reference without display infos
	 * @return id reference to this EmailDrive or null
	 */
	public EmailDriveDORef getEmailDriveDOReference(boolean reduced) {
		// The cast relies on _getDOReference returning an instance of the class passed in.
		return (EmailDriveDORef) _getDOReference(EmailDriveDORef.class, reduced);
	}

	/**
	 * A null driveId is omitted. The own property is written before the inherited ones.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonApi)
			throws IOException {
		if (m_driveId != null) {
			nfonApi.serializeValue(PROPERTY_DRIVEID, m_driveId);
		}
		super.serializeToNFON(nfonApi);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfonApi) throws IOException {
		// The type tag goes out first, ahead of every property.
		nfonApi.serializeValue("@type",
				"n4.devices.EmailDrive");
		serializeToNFON(nfonApi);
	}

	@Override
	protected String getTypeShortName() {
		// Fixed for this class. Fax returns "devices_fax", so the two device types keep distinct
		// short names.
		return "devices_emaildrive";
	}
}
