/*
 * A persistable data object that attaches two content lists, participation records and enrichment
 * entries, to a referenced companion object and lives under the organization's "enrichmentsof"
 * space. Every constructor leaves both final lists non-null, whether it creates them with this
 * object as owner, reads them from an NFON map or clones them from a source. The companion
 * reference changes only through setCompanionOf, which checks immutability before recording the
 * change, while list contents are edited through the getters. Equality, observing and
 * serialization each handle this class's three properties and then pass on to the superclass.
 */
package com.n4.framework.metacompany.enrichments;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ParticipationInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class UserEnrichmentsOf extends PersistableDataObject
		implements SupportsNFON {


	private static final long serialVersionUID = 20170622175523230L;

	protected static final String PROPERTY_COMPANIONOF = "companionOf";
	protected static final String PROPERTY_PARTICIPATION = "participation";
	protected static final String PROPERTY_USERENRICHMENTS = "userEnrichments";

	
	/**
	 * Initializes the property values with their default values, if they exist.
	 */
	private final void _setupPropertyDefaults() {
	}


	/**
	 * Constructs a new object with empty lists.
	 */
	public UserEnrichmentsOf() {
		_setupPropertyDefaults();
		// The lists are created here even without a companion, so the getters never return null.
		m_participation = new ContentDataList<ParticipationInfo>(this);
		m_userEnrichments = new ContentDataList<UserEnrichmentsOfEntry>(this);
	}


	public UserEnrichmentsOf(
			final PDORef< ? extends PersistableDataObject> companionOf) {
		_setupPropertyDefaults();
		m_participation = new ContentDataList<ParticipationInfo>(this);
		m_userEnrichments = new ContentDataList<UserEnrichmentsOfEntry>(this);
		if (companionOf != null) {
			// The stored value is checkProperty's result for the old (still null) value and the
			// new one, not the argument itself.
			this.m_companionOf = (PDORef<? extends PersistableDataObject>)checkProperty(PROPERTY_COMPANIONOF, this.m_companionOf, companionOf);
		}
	}


	/**
	 * Creates a clone of the object.
	 *
	 * @param source
	 *            clone source
	 * @param cloneMode
	 *            COPY/CLONE/MUTABLE_CLONE
	 */
	protected UserEnrichmentsOf(final UserEnrichmentsOf source, final int cloneMode) {
		// The superclass copy runs first; the lists are copied through N4Object.cloneCopy with the
		// clone mode, while the companion reference is assigned directly and shared.
		super( source, cloneMode); // call super class copy constructor
		m_companionOf = source.m_companionOf;
		m_participation = checkProperty(PROPERTY_PARTICIPATION, null, N4Object.cloneCopy(source.m_participation, cloneMode));
		m_userEnrichments = checkProperty(PROPERTY_USERENRICHMENTS, null, N4Object.cloneCopy(source.m_userEnrichments, cloneMode));
	}


	@Override
	protected N4Object _createClone(final int cloneMode) {
		return new UserEnrichmentsOf(this, cloneMode);
	}


	/**
	 * NFON based constructor.
	 */
	public UserEnrichmentsOf(final Map<String, Object> nfon) {
		// super(nfon) runs before the emptiness check and before this constructor removes any of
		// its own keys.
		super(nfon);
		if (nfon.isEmpty()) {
			_setupPropertyDefaults();
			m_participation = new ContentDataList<ParticipationInfo>(this);
			m_userEnrichments = new ContentDataList<UserEnrichmentsOfEntry>(this);
			return;
		}

		Object value = nfon.remove(PROPERTY_COMPANIONOF);
		if (value != null) {
			m_companionOf = (PDORef<? extends PersistableDataObject>)checkProperty(PROPERTY_COMPANIONOF, null, (PDORef<? extends PersistableDataObject>)value);
		}

		// A missing list becomes a new empty list owned by this object, which keeps the non-null
		// rule that serializeToNFON depends on when it writes the lists unconditionally.
		value = nfon.remove(PROPERTY_PARTICIPATION);
		if (value != null) {
			// The map value is cast to DataList for checkProperty, and the result is cast to
			// ContentDataList; a value of any other type fails with ClassCastException.
			m_participation = (ContentDataList<ParticipationInfo>)checkProperty(PROPERTY_PARTICIPATION, null, (DataList<ParticipationInfo>)value);
		} else {
			m_participation = new ContentDataList<ParticipationInfo>(this);
		}

		value = nfon.remove(PROPERTY_USERENRICHMENTS);
		if (value != null) {
			m_userEnrichments = (ContentDataList<UserEnrichmentsOfEntry>)checkProperty(PROPERTY_USERENRICHMENTS, null, (DataList<UserEnrichmentsOfEntry>)value);
		} else {
			m_userEnrichments = new ContentDataList<UserEnrichmentsOfEntry>(this);
		}

	}


	@Override
	public boolean strictEquals(final Object other) {
		if (this == other) {
			return true;
		}
		if ((other == null) || !(other instanceof UserEnrichmentsOf)) {
			return false;
		}
		return attributesEquals((UserEnrichmentsOf)other, true);
	}


	/**
	 * Compares the attributes of two objects, strictly or loosely, and then
	 * those of the super class.
	 */
	protected boolean attributesEquals(final UserEnrichmentsOf other, final boolean strict) {
		// Compares companion, participation and then enrichments, returning false at the first
		// mismatch; the superclass comparison runs only when all three match.
		boolean result = true;
		result = result && CompareHelper.strictOrLooseEquals(m_companionOf, other.m_companionOf, strict);
		if (!result) {
			return result;
		}
		result = result && CompareHelper.strictOrLooseEquals(m_participation, other.m_participation, strict);
		if (!result) {
			return result;
		}
		result = result && CompareHelper.strictOrLooseEquals(m_userEnrichments, other.m_userEnrichments, strict);
		if (!result) {
			return result;
		}
		result = result && super.attributesEquals(other, strict);
		return result;
	}


	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_companionOf;

	public void setCompanionOf(final PDORef<? extends PersistableDataObject> companionOf) {
		// The immutability check comes before checkAndSetChangedValue, which writes the field
		// through the lambda it is given.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMPANIONOF, this.m_companionOf, companionOf,
				(v)-> { this.m_companionOf = v; });
	}

	public PDORef<? extends PersistableDataObject> getCompanionOf() {
		return m_companionOf;
	}


	@NFON_READ
	private final ContentDataList<ParticipationInfo> m_participation;

	/**
	 * Neither list has a setter; callers change contents through the returned list, which is the
	 * same final instance for the object's lifetime.
	 */
	public DataList<ParticipationInfo> getParticipation() {
		return m_participation;
	}


	@NFON_READ
	private final ContentDataList<UserEnrichmentsOfEntry> m_userEnrichments;

	public DataList<UserEnrichmentsOfEntry> getUserEnrichments() {
		return m_userEnrichments;
	}


	@Override
	protected void observingChanged(final boolean observing) {
		// Hands the new observing state to each content list under its property name, then to the
		// superclass.
		checkForObserving(observing, PROPERTY_PARTICIPATION, m_participation);
		checkForObserving(observing, PROPERTY_USERENRICHMENTS, m_userEnrichments);
		super.observingChanged(observing);
	}


	@Override
	public PDORef<UserEnrichmentsOf> getDOReference(final boolean copyDisplayInfo) {
		// Both reference getters build a UserEnrichmentsOfDORef; this one returns it typed as
		// PDORef for the override.
		return (PDORef<UserEnrichmentsOf>)_getDOReference(UserEnrichmentsOfDORef.class, copyDisplayInfo);
	}


	public UserEnrichmentsOfDORef getUserEnrichmentsOfDOReference(final boolean copyDisplayInfo) {
		return (UserEnrichmentsOfDORef)_getDOReference(UserEnrichmentsOfDORef.class, copyDisplayInfo);
	}


	@Override
	public N4URI getTargetURI() {
		// Uses the same "enrichmentsof" segment as getTypeShortName and getN4URI, combined with
		// this object's organization and ID.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "enrichmentsof", getID());
	}


	@Override
	protected String getTypeShortName() {
		return "enrichmentsof";
	}


	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/"+ "enrichmentsof";
	}


	public static Promise<UserEnrichmentsOf, ?> loadByID(final String id) {
		// Loads from the collection URI of whatever organization context is current when this is
		// called.
		return _loadByID(UserEnrichmentsOf.getN4URI(), id);
	}


	@Override
	protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException {

		PDORef<? extends PersistableDataObject> companionOf = m_companionOf;
		if (companionOf != null) {
			nfon.serializeValue(PROPERTY_COMPANIONOF, companionOf);
		}

		// The lists are written even when empty, unlike the companion, which is left out when
		// null; the superclass properties follow.
		nfon.serializeValue( PROPERTY_PARTICIPATION, m_participation);
		nfon.serializeValue( PROPERTY_USERENRICHMENTS, m_userEnrichments);
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(final NFONSerializerAPI nfon) throws IOException {
		nfon.serializeValue( "@type", "n4.metacompany.enrichments.UserEnrichmentsOf");
		serializeToNFON(nfon);
	}


}
