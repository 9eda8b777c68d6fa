package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.Representation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A key plus the label and value texts that describe its target, and references to the target and
 * to the owning Representation.
 */
public class Reference extends IdentifiableDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 201706221755242973L;
	/**
	 * Property name for "key".
	 */
	protected static final String PROPERTY_KEY = "key";
	/**
	 * Property name for "label".
	 */
	protected static final String PROPERTY_LABEL = "label";
	/**
	 * Property name for "value".
	 */
	protected static final String PROPERTY_VALUE = "value";
	/**
	 * Property name for "ref".
	 */
	protected static final String PROPERTY_REF = "ref";
	/**
	 * Property name for "owner".
	 */
	protected static final String PROPERTY_OWNER = "owner";

	@NFON_READ
	private ReferenceKey m_key;
	@NFON_READ
	private String m_label;
	@NFON_READ
	private PDORef<? extends Representation> m_owner;
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_ref;
	@NFON_READ
	private String m_value;

    public Reference() {
        super();
    }

	/**
	 * When this constructor runs, m_key is still null, so checkProperty sees null as the old
	 * value. A null key is skipped and the field stays null.
	 */
	public Reference(ReferenceKey key)
	{
		super();
		if (key != null)
		{
			this.m_key = checkProperty(PROPERTY_KEY, this.m_key, key);
		}
	}
    
    /**
     * Used for cloning. Every field is copied by reference and none goes through cloneCopy, so the
     * key, owner and ref objects are shared with the source.
     */
    protected Reference(final Reference physicalObject, final int flags) {
        super(physicalObject, flags);
        m_key = physicalObject.m_key;
        m_label = physicalObject.m_label;
        m_owner = physicalObject.m_owner;
        m_ref = physicalObject.m_ref;
        m_value = physicalObject.m_value;
    }

	@Override
	protected N4Object _createClone(final int cloneCopyMode) {
		return new Reference(this, cloneCopyMode);
	}

	/**
	 * super(valueMap) runs first, then each key read here is removed from the caller's map. A
	 * missing key or an explicit null leaves that field null. An empty map leaves every field
	 * null.
	 */
	public Reference(java.util.Map<String,Object> valueMap) {
		super(valueMap);
		if (valueMap.isEmpty()) {
			return;
		}
		Object value;
		value = valueMap.remove(PROPERTY_KEY);
		if(value != null){
			this.m_key = checkProperty(PROPERTY_KEY, null, (ReferenceKey) value);
		}
		value = valueMap.remove(PROPERTY_LABEL);
		if(value != null){
			this.m_label = checkProperty(PROPERTY_LABEL, null, (String) value);
		}
		value = valueMap.remove(PROPERTY_OWNER);
		if(value != null){
			this.m_owner = checkProperty(PROPERTY_OWNER, null, (PDORef<? extends Representation>) value);
		}
		value = valueMap.remove(PROPERTY_REF);
		if(value != null){
			this.m_ref = checkProperty(PROPERTY_REF, null, (PDORef<? extends PersistableDataObject>) value);
		}
		value = valueMap.remove(PROPERTY_VALUE);
		if(value != null){
			this.m_value = checkProperty(PROPERTY_VALUE, null, (String) value);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
	  if (this == obj) {
	     return true;
	  }
	  if (obj == null || !(obj instanceof Reference)) {
	     return false;
	  }
	  return attributesEquals((Reference) obj, true);
	}
	

	/**
	 * The owner is part of equality even though it has no setter. The first mismatch returns
	 * false, and inherited attributes are compared last.
	 */
	protected boolean attributesEquals(Reference obj, boolean strictMatch) {
		if (!CompareHelper.strictOrLooseEquals(this.m_key, obj.m_key, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_label, obj.m_label, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_owner, obj.m_owner, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_ref, obj.m_ref, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_value, obj.m_value, strictMatch)) {
		    return false;
		}
	  return super.attributesEquals(obj, strictMatch);
	}


	/**
	 * Provides a key which can be used to construct a reference to this object.
	 */
	public void setKey(ReferenceKey key) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_KEY, this.m_key, key, v -> this.m_key = v);
	}
	
	/**
	 * Get the "key". <p>
	 *
	 * Provides a key which can be used to construct a reference to this object.
	 */
	public ReferenceKey getKey() {
	    return m_key;
	}
	
	/**
	 * The label must be filled with key's target's labels, when reference's target exists at any
	 * point, so the ref for DataList where we store the reference.
	 */
	public void setLabel(String label) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_LABEL, this.m_label, label, v -> this.m_label = v);
	}
	
	/**
	 * Get the "label". <p>
	 *
	 * The label must be filled with key's target's labels, when reference's target exists at any
	 * point, so the ref for DataList where we store the reference.
	 */
	public String getLabel() {
	    return m_label;
	}
	
	/**
	 * The Representation which owns this reference
	 */
	public PDORef<? extends Representation> getOwner() {
	    // There is no setter. The owner is only set by the map constructor or copied by the clone
	    // constructor.
	    return m_owner;
	}
	
	/**
	 * The reference to this DataObject.
	 */
	public void setRef(PDORef<? extends PersistableDataObject> ref) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_REF, this.m_ref, ref, v -> this.m_ref = v);
	}
	
	/**
	 * Get the "ref". <p>
	 *
	 * The reference to this DataObject.
	 */
	public PDORef<? extends PersistableDataObject> getRef() {
	    return m_ref;
	}
	
	/**
	 * The value field must be filled with key's target's, when reference's target exists at any
	 * point, content shown when computing the representation
	 */
	public void setValue(String value) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_VALUE, this.m_value, value, v -> this.m_value = v);
	}
	
	/**
	 * Get the "value". <p>
	 *
	 * The value field must be filled with key's target's, when reference's target exists at any
	 * point, content shown when computing the representation
	 */
	public String getValue() {
	    return m_value;
	}
	
	@Override
	public IDORef<? extends PersistableDataObject, Reference> getDOReference(boolean reduced) {
		// The result is typed as the general IDORef, but the class passed in makes it a
		// ReferenceDORef.
		return _getDOReference(ReferenceDORef.class, reduced);
	}
	/**
	 * This is the same lookup as getDOReference, cast for callers that need the concrete type.
	 */
	public ReferenceDORef getReferenceDOReference(boolean reduced){
		return (ReferenceDORef) _getDOReference(ReferenceDORef.class, reduced);
	}
    /**
     * Key, label, ref and value are written only when non-null. The owner is not among the written
     * properties. Superclass properties come last.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        final ReferenceKey key = this.m_key;
        if ( key != null ) {
            serializer.serializeValue(PROPERTY_KEY, key);
        }
        final String label = this.m_label;
        if ( label != null ) {
            serializer.serializeValue(PROPERTY_LABEL, label);
        }
        final PDORef<? extends PersistableDataObject> ref = this.m_ref;
        if ( ref != null ) {
            serializer.serializeValue(PROPERTY_REF, ref);
        }
        final String value = this.m_value;
        if ( value != null ) {
            serializer.serializeValue(PROPERTY_VALUE, value);
        }
        super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // "@type" is written first. A reader relies on this name to rebuild a Reference, so it
        // must change together with the class.
        serializer.serializeValue("@type", "n4.model.common.Reference");
        serializeToNFON(serializer);
    }
    @Override
	protected String getTypeShortName() {
		return "reference";
	}

}
