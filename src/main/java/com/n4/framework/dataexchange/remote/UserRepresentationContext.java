/*
 * Holds seven NFON-readable values as a data object: application name, reference and version,
 * current access rights, current user reference, locale and profile. Values come in through the
 * two-argument constructor, through the map constructor when NFON is read, or through the setters.
 * They go out through serializeToNFON, which writes them under the same PROPERTY_ keys the map
 * constructor reads, so the two form a round trip. Cloning goes through _createClone to the
 * depth-aware copy constructor. Equality checks the fields in a fixed order before handing over to
 * the superclass.
 */
package com.n4.framework.dataexchange.remote;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class UserRepresentationContext extends SimpleDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20170622175522651L;

	@NFON_READ
	private String m_applicationName;

	@NFON_READ
	private PDORef<Application> m_applicationReference;

	@NFON_READ
	private String m_applicationVersion;

	@NFON_READ
	private AccessInfo m_currentAccessRights;

	@NFON_READ
	private PDORef<User> m_currentUserReference;

	@NFON_READ
	private String m_locale;

	@NFON_READ
	private String m_profile;

	/**
	 * These keys are shared by the map constructor and serializeToNFON, so renaming one changes
	 * the NFON format in both directions.
	 */
	protected static final String PROPERTY_APPLICATIONNAME = "applicationName";

	protected static final String PROPERTY_APPLICATIONREFERENCE = "applicationReference";

	protected static final String PROPERTY_APPLICATIONVERSION = "applicationVersion";

	protected static final String PROPERTY_CURRENTACCESSRIGHTS = "currentAccessRights";

	protected static final String PROPERTY_CURRENTUSERREFERENCE = "currentUserReference";

	protected static final String PROPERTY_LOCALE = "locale";

	protected static final String PROPERTY_PROFILE = "profile";

	public UserRepresentationContext() {
	}

	/**
	 * Only the non-null arguments are set, each through checkProperty with the still-unset field
	 * as its old value; the other five fields stay null.
	 */
	public UserRepresentationContext(AccessInfo currentAccessRights, PDORef<User> currentUserReference) {
		if(currentAccessRights != null) {
			this.m_currentAccessRights = checkProperty(PROPERTY_CURRENTACCESSRIGHTS, this.m_currentAccessRights, currentAccessRights);
		}
		if(currentUserReference != null) {
			this.m_currentUserReference = checkProperty(PROPERTY_CURRENTUSERREFERENCE, this.m_currentUserReference, currentUserReference);
		}
	}

	/**
	 * Only the access rights are cloned, via N4Object.cloneCopy with the given depth. The strings
	 * and both PDORef fields are assigned directly, so the copy and the source share those
	 * reference objects.
	 */
	protected UserRepresentationContext(UserRepresentationContext source, int depth) {
		super(source, depth);
		this.m_applicationName = source.m_applicationName;
		this.m_applicationReference = source.m_applicationReference;
		this.m_applicationVersion = source.m_applicationVersion;
		this.m_currentAccessRights = checkProperty(PROPERTY_CURRENTACCESSRIGHTS, null, N4Object.cloneCopy(source.m_currentAccessRights, depth));
		this.m_currentUserReference = source.m_currentUserReference;
		this.m_locale = source.m_locale;
		this.m_profile = source.m_profile;
	}

	@Override
	protected N4Object _createClone(int depth) {
		// Generic cloning goes to the depth-aware copy constructor, so a subclass that does not
		// override this gets clones of this class rather than of itself.
		return new UserRepresentationContext(this, depth);
	}

	/**
	 * The superclass reads the map first; this class then picks out its own seven keys.
	 */
	public UserRepresentationContext(Map<String, Object> nfon) {
		super(nfon);

		// An empty map leaves every field null.
		if(nfon.isEmpty()) {
			// short cut: if the map is empty, we do not have to analyze it
			return;
		}

		Object value;

		// Each known key is removed as it is read, so the caller's map ends up holding only keys
		// this class does not handle. An absent or null entry leaves its field null. A value of
		// another type makes its cast throw ClassCastException, and for the PDORef fields only the
		// raw PDORef type is checked here.
		value = nfon.remove(PROPERTY_APPLICATIONNAME);
		if(value != null) {
			this.m_applicationName = checkProperty(PROPERTY_APPLICATIONNAME, null, (String)value);
		}
		value = nfon.remove(PROPERTY_APPLICATIONREFERENCE);
		if(value != null) {
			this.m_applicationReference = checkProperty(PROPERTY_APPLICATIONREFERENCE, null, (PDORef<Application>)value);
		}
		value = nfon.remove(PROPERTY_APPLICATIONVERSION);
		if(value != null) {
			this.m_applicationVersion = checkProperty(PROPERTY_APPLICATIONVERSION, null, (String)value);
		}
		value = nfon.remove(PROPERTY_CURRENTACCESSRIGHTS);
		if(value != null) {
			this.m_currentAccessRights = checkProperty(PROPERTY_CURRENTACCESSRIGHTS, null, (AccessInfo)value);
		}
		value = nfon.remove(PROPERTY_CURRENTUSERREFERENCE);
		if(value != null) {
			this.m_currentUserReference = checkProperty(PROPERTY_CURRENTUSERREFERENCE, null, (PDORef<User>)value);
		}
		value = nfon.remove(PROPERTY_LOCALE);
		if(value != null) {
			this.m_locale = checkProperty(PROPERTY_LOCALE, null, (String)value);
		}
		value = nfon.remove(PROPERTY_PROFILE);
		if(value != null) {
			this.m_profile = checkProperty(PROPERTY_PROFILE, null, (String)value);
		}
	}

	@Override
	@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
	public boolean strictEquals(Object obj) {
		// Identity returns true at once. Any other UserRepresentationContext, subclasses included,
		// is compared field by field in strict mode.
		if(this == obj) {
			return true;
		}
		else if(obj != null && obj instanceof UserRepresentationContext) {
			return attributesEquals((UserRepresentationContext)obj, true);
		}
		else {
			return false;
		}
	}

	@Override
	public boolean looseEquals(Object obj) {
		// This matches strictEquals except that it passes false, so CompareHelper uses its loose
		// comparison for every field.
		if(this == obj) {
			return true;
		}
		else if(obj != null && obj instanceof UserRepresentationContext) {
			return attributesEquals((UserRepresentationContext)obj, false);
		}
		else {
			return false;
		}
	}

	/**
	 * Fields are compared in declaration order and the first difference returns false. Only when
	 * all seven match is the superclass asked to compare its own attributes with the same
	 * strictness.
	 */
	protected boolean attributesEquals(UserRepresentationContext equalTo, boolean isStrict) {
		if(!CompareHelper.strictOrLooseEquals(this.m_applicationName, equalTo.m_applicationName, isStrict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_applicationReference, equalTo.m_applicationReference, isStrict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_applicationVersion, equalTo.m_applicationVersion, isStrict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_currentAccessRights, equalTo.m_currentAccessRights, isStrict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_currentUserReference, equalTo.m_currentUserReference, isStrict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_locale, equalTo.m_locale, isStrict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_profile, equalTo.m_profile, isStrict)) {
			return false;
		}
		return super.attributesEquals(equalTo, isStrict);
	}

	public void setApplicationName(String applicationName) {
		// The immutability check runs before any write. checkAndSetChangedValue then receives the
		// property name, the old and new values, and a lambda that does the actual field
		// assignment. Every setter below follows this pattern.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_APPLICATIONNAME, this.m_applicationName, applicationName, (m_applicationName) -> { this.m_applicationName = m_applicationName; });
	}

	public String getApplicationName() {
		return m_applicationName;
	}

	public void setApplicationReference(PDORef<Application> applicationReference) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_APPLICATIONREFERENCE, this.m_applicationReference, applicationReference, (m_applicationReference) -> { this.m_applicationReference = m_applicationReference; });
	}

	public PDORef<Application> getApplicationReference() {
		return m_applicationReference;
	}

	public void setApplicationVersion(String applicationVersion) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_APPLICATIONVERSION, this.m_applicationVersion, applicationVersion, (m_applicationVersion) -> { this.m_applicationVersion = m_applicationVersion; });
	}

	public String getApplicationVersion() {
		return m_applicationVersion;
	}

	public void setCurrentAccessRights(AccessInfo currentAccessRights) {
		checkImmutable();
		// Access rights is the one field that observingChanged also passes to checkForObserving.
		checkAndSetChangedValue(PROPERTY_CURRENTACCESSRIGHTS, this.m_currentAccessRights, currentAccessRights, (m_currentAccessRights) -> { this.m_currentAccessRights = m_currentAccessRights; });
	}

	public AccessInfo getCurrentAccessRights() {
		return m_currentAccessRights;
	}

	public void setCurrentUserReference(PDORef<User> currentUserReference) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CURRENTUSERREFERENCE, this.m_currentUserReference, currentUserReference, (m_currentUserReference) -> { this.m_currentUserReference = m_currentUserReference; });
	}

	public PDORef<User> getCurrentUserReference() {
		return m_currentUserReference;
	}

	public void setLocale(String locale) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LOCALE, this.m_locale, locale, (m_locale) -> { this.m_locale = m_locale; });
	}

	public String getLocale() {
		return m_locale;
	}

	public void setProfile(String profile) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PROFILE, this.m_profile, profile, (m_profile) -> { this.m_profile = m_profile; });
	}

	public String getProfile() {
		return m_profile;
	}

	@Override
	protected void observingChanged(boolean readOnly) {
		// Of the seven fields, only the access rights go to checkForObserving. The readOnly flag
		// is then passed up to the superclass.
		checkForObserving(readOnly, PROPERTY_CURRENTACCESSRIGHTS, this.m_currentAccessRights);
		super.observingChanged(readOnly);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Each field is read once into a local and written only when non-null. A null field
		// therefore produces no key and reads back as null through the map constructor.
		String applicationName = m_applicationName;
		if(applicationName != null) {
			serializer.serializeValue(PROPERTY_APPLICATIONNAME, applicationName);
		}
		PDORef<Application> applicationReference = m_applicationReference;
		if(applicationReference != null) {
			serializer.serializeValue(PROPERTY_APPLICATIONREFERENCE, applicationReference);
		}
		String applicationVersion = m_applicationVersion;
		if(applicationVersion != null) {
			serializer.serializeValue(PROPERTY_APPLICATIONVERSION, applicationVersion);
		}
		AccessInfo currentAccessRights = m_currentAccessRights;
		if(currentAccessRights != null) {
			serializer.serializeValue(PROPERTY_CURRENTACCESSRIGHTS, currentAccessRights);
		}
		PDORef<User> currentUserReference = m_currentUserReference;
		if(currentUserReference != null) {
			serializer.serializeValue(PROPERTY_CURRENTUSERREFERENCE, currentUserReference);
		}
		String locale = m_locale;
		if(locale != null) {
			serializer.serializeValue(PROPERTY_LOCALE, locale);
		}
		String profile = m_profile;
		if(profile != null) {
			serializer.serializeValue(PROPERTY_PROFILE, profile);
		}
		// Inherited attributes are written after this class's own.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written first, ahead of every attribute value.
		serializer.serializeValue("@type", "n4.dataexchange.remote.UserRepresentationContext");
		serializeToNFON(serializer);
	}
}
