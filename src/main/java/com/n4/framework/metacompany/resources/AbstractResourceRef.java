package com.n4.framework.metacompany.resources;

/**
 * Reference to a resource.
 */
public abstract class AbstractResourceRef extends com.n4.framework.model.IdentifiableDataObject implements com.n4.framework.model.SupportsNFON {

	/**
	 * Version UID for serialization
	 */
	private static final long serialVersionUID = 201706221755238773L;
	
	/**
	 * Names of properties
	 */
	static final protected String PROPERTY_RESOURCE = "resource";

	/**
	 * Instance of generated AbstractResourceRef, with null-ed values
	 */
	public AbstractResourceRef() {
		super();
	}

	/**
	 * Instance of generated AbstractResourceRef starting with some values
	 * 
	 * @param resource
	 */
	public AbstractResourceRef(com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> resource) {
		super();
		if (resource != null) {
			// A null argument is skipped, so the field stays null and checkProperty never sees a
			// null resource.
			m_resource = checkProperty(PROPERTY_RESOURCE, m_resource, resource);
		}
	}


	/**
	 * Constructor for type inheritance
	 * 
	 * @param other
	 *            AbstractResourceRef to copy values from
	 * @param deepCopyDepth
	 *            deep to copy
	 */
	protected AbstractResourceRef(AbstractResourceRef other, int deepCopyDepth) {
		super(other, deepCopyDepth);
		// The reference is shared with the source, not copied, whatever deepCopyDepth is.
		this.m_resource = other.m_resource;
	}

	/**
	 * Constructor for serialization/deserialization of DOs/DisplayInfos. Do not
	 * call this ctor manually (use with care)
	 * 
	 * @param ap
	 *            fromNFON-Map
	 */
	public AbstractResourceRef(java.util.Map<String, Object> ap) {
		super(ap);
		// An empty map has nothing to read, so every field stays null.
		if (ap.isEmpty()) {
			return;
		}
		// Note: Do set the fields directly so that it is not considered as "changed"!
		Object tempValue;
		// remove consumes the entry, so the caller's map is changed by this constructor.
		tempValue = ap.remove(PROPERTY_RESOURCE);
		if (tempValue != null) {
			// Passing null as the old value checks the incoming value on its own. A value that is
			// not a PDORef fails the cast with ClassCastException.
			m_resource = checkProperty(PROPERTY_RESOURCE, null, (com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>) tempValue);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Any subclass instance passes this check and is compared only on the attributes up this
		// chain.
		if (obj == null || !(obj instanceof AbstractResourceRef)) {
			return false;
		}
		return attributesEquals((AbstractResourceRef) obj, true);
	}

	/**
	 * Compares all attributes from this and another AbstractResourceRef with the
	 * passed mode (strict or loose)
	 * 
	 * @param other
	 *            the other object to compare with
	 * @param strict
	 *            defines if comparision is strict or loose
	 * @return true if all attributes are equal, false otherwise
	 */
	protected boolean attributesEquals(AbstractResourceRef other, boolean strict) {
		// Returns false at the first mismatch. This class's own attribute is compared before the
		// superclass attributes.
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_resource, other.m_resource, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	public void setResource(com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> newValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RESOURCE, m_resource, newValue, value -> m_resource=value);
	}

	public com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> getResource() {
		return m_resource;
	}


	/**
	 * Creates a DORef for this AbstractResourceRef
	 */
	@Override
	public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject,? extends AbstractResourceRef> getDOReference(boolean reduced) {
		return _getDOReference(AbstractResourceRefDORef.class, reduced);
	}
	/**
	 * Creates a AbstractResourceRefDORef for this AbstractResourceRef
	 */
	public AbstractResourceRefDORef getAbstractResourceRefDOReference(boolean reduced) {
		// The cast relies on _getDOReference returning an instance of the class passed in.
		return (AbstractResourceRefDORef) _getDOReference(AbstractResourceRefDORef.class, reduced);
	}

	/**
	 * Serializes this to NFON
	 */
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerApi) throws java.io.IOException {
		{
			com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> tempValue = this.m_resource;
			// A null field is left out of the output, so reading it back through the map
			// constructor gives null again.
			if (tempValue != null) {
				serializerApi.serializeValue(PROPERTY_RESOURCE, tempValue);
			}
		}
		// This class's own properties are written before the superclass properties.
		super.serializeToNFON(serializerApi);
	}

	@Override
	protected String getTypeShortName() {
		return "resources_abstractresourceref";
	}

	/**
	 * The referenced resource
	 */
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> m_resource;

}
