package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A user edit of an Enfore Page.
 */
public class EnforePageUserEdit extends SimpleDataObject implements SupportsNFON {
	/**
	 * Changing this value makes Java-serialized instances written with the old value unreadable.
	 */
	private static final long serialVersionUID = 20170622175523201L;
	protected static final String PROPERTY_CONTACTREF = "contactRef";
	protected static final String PROPERTY_CONTENT = "content";
	

	public EnforePageUserEdit() {
		// There are no defaults; both properties stay null until set.
		super();
	}
	public EnforePageUserEdit(
		ContactRef contactRef,
		String content
	) {
		super();
		if (contactRef != null) {
			// A null argument leaves the field null.
			m_contactRef = checkProperty(PROPERTY_CONTACTREF, m_contactRef, contactRef);
		}
		if (content != null) {
			m_content = checkProperty(PROPERTY_CONTENT, m_content, content);
		}
	}
	
	/**
	 * Copy constructor. Use {@link N4Object#_clone(int)} for cloning but this constructor for inheritance chaining!
	 * @param source instance to clone from
	 * @param copyMode mode for the new instance/clone
	 */
	protected EnforePageUserEdit(EnforePageUserEdit source, int copyMode) {
		super(source, copyMode);
		// The contact reference is cloned according to copyMode, while the content string is
		// assigned directly and shared with the source.
		m_contactRef = checkProperty(PROPERTY_CONTACTREF, null, N4Object.cloneCopy(source.m_contactRef, copyMode));
		m_content = source.m_content;
	}
	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4Object#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int copyMode) {
		return new EnforePageUserEdit(this, copyMode);
	}
	
	/**
	 * Constructor for deserialization concerning PropertyMaps. Important: Properties which were removed from properties map needs a default!
	 * @param properties property overlay for this instance
	 */
	public EnforePageUserEdit(Map<String,Object> properties) {
		super(properties);
		// An empty map leaves both fields null, since this class has no defaults. Consumed keys
		// are removed from the caller's map.
		if (!properties.isEmpty()) {
			Object value;
			value = properties.remove(PROPERTY_CONTACTREF);
			if (value != null) {
				m_contactRef = checkProperty(PROPERTY_CONTACTREF, null, (com.n4.framework.model.common.ContactRef) value);
			}
			value = properties.remove(PROPERTY_CONTENT);
			if (value != null) {
				m_content = checkProperty(PROPERTY_CONTENT, null, (java.lang.String) value);
			}
		}
	}

	
	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
	 */
	@Override
	public boolean strictEquals(Object other) {
		// Identity short-circuits before the type check.
		if (this == other) {
			return true;
		}

		if (other == null || !(other instanceof EnforePageUserEdit)) {
			return false;
		} else {
			return attributesEquals((EnforePageUserEdit) other, true);
		}
	}
	
	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}

		// Same as strictEquals except that attributes are compared loosely.
		if (other == null || !(other instanceof EnforePageUserEdit)) {
			return false;
		} else {
			return attributesEquals((EnforePageUserEdit) other, false);
		}
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.SimpleDataObject#attributesEquals(com.n4.framework.model.SimpleDataObject, boolean)
	 */
	protected boolean attributesEquals(EnforePageUserEdit other, boolean strict) {
		// Returns at the first mismatch; superclass attributes are compared last.
		if(!CompareHelper.strictOrLooseEquals(m_contactRef, other.m_contactRef, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_content, other.m_content, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);

	}

	/**
	 * Contact who edited an Enfore Page
	 * @param value value to set
	 */
	public void setContactRef(ContactRef value) {
		// Runs before the change is recorded, so a frozen instance rejects the call with its value
		// unchanged.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONTACTREF, m_contactRef, value, m_contactRef -> this.m_contactRef = m_contactRef);
	}

	public ContactRef getContactRef() {
		return m_contactRef;
	}
	@NFON_READ
	private ContactRef m_contactRef;
	
	/**
	 * The updated content of the Enfore Page
	 * @param value value to set
	 */
	public void setContent(String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONTENT, m_content, value, m_content -> this.m_content = m_content);
	}

	public String getContent() {
		return m_content;
	}
	@NFON_READ
	private String m_content;
	
//################################ NFON serialization ###################################
	@Override
	protected void observingChanged(boolean startObservation) {
		// Only the contact reference is registered for observation; content is a String and is
		// not.
		checkForObserving(startObservation, PROPERTY_CONTACTREF, m_contactRef);
		super.observingChanged(startObservation);
	}
	/* (non-Javadoc)
	 * @see com.n4.framework.model.IIdentifiableDataObject#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type marker is written before any property.
		api.serializeValue("@type", "n4.metacompany.documents.EnforePageUserEdit");
		serializeToNFON(api);
	}
	
	/* (non-Javadoc)
	 * @see com.n4.framework.model.IIdentifiableDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Null properties are left out, and since the properties-map constructor has no defaults,
		// a missing key reads back as null.
		ContactRef contactRef = m_contactRef;
		if (contactRef != null) {
			api.serializeValue(PROPERTY_CONTACTREF, contactRef);
		}
		String content = m_content;
		if (content != null) {
			api.serializeValue(PROPERTY_CONTENT, content);
		}
		super.serializeToNFON(api);
	}
}
