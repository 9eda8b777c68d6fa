/*
 * Holds a response that pairs an optional context string with a referenced persistable object. It
 * can be built empty, from the referenced object alone, as a clone of another instance, or from a
 * property map. Setters run an immutability check and report each change under its property name.
 * Comparison and NFON output cover the two own fields first and then hand over to the superclass.
 * Calls to getDOReference produce a ReferenceResponseDORef.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ReferenceResponse extends IdentifiableDataObject implements SupportsNFON {
    
    private static final long serialVersionUID = 201706221755242993L;
    @NFON_READ
    private String m_referenceContext;
    @NFON_READ
    private PersistableDataObject m_referencedObject;
    
    
    protected static final String PROPERTY_REFERENCECONTEXT = "referenceContext";
    protected static final String PROPERTY_REFERENCEDOBJECT = "referencedObject";

    
    public ReferenceResponse() {
    }
    
    
    
    /**
     * Sets only the referenced object, so the context stays null; a null argument skips
     * checkProperty and leaves the field null.
     */
    public ReferenceResponse(PersistableDataObject p_referencedObject) {

        if(p_referencedObject != null) {
            m_referencedObject = checkProperty(PROPERTY_REFERENCEDOBJECT, m_referencedObject, p_referencedObject);
        }

    }

    /**
     * Copy constructor for cloning: the context string is shared as is, while the referenced
     * object is copied by cloneCopy at the same depth and passed to checkProperty with null as its
     * old value.
     */
    protected ReferenceResponse(ReferenceResponse p_model, int p_cloneDepth) {
        super(p_model, p_cloneDepth);
        m_referenceContext = p_model.m_referenceContext;
        m_referencedObject = checkProperty(PROPERTY_REFERENCEDOBJECT, null, cloneCopy(p_model.m_referencedObject, p_cloneDepth));
    }
    

   /**
    * Clone hook that hands the requested depth to the protected copy constructor.
    */
   @Override
    protected N4Object _createClone(int p_depth) {
        return new ReferenceResponse(this, p_depth);
    }
    

     
   
    /**
     * Consumes the keys it knows by removing them from the caller's map, so on return the map no
     * longer holds them. A key that is absent or null leaves its field null, and a value of the
     * wrong type fails its cast with ClassCastException. An empty map returns right after the
     * superclass constructor.
     */
    public ReferenceResponse(Map<String, Object> p_map) {
        super(p_map);
        if (p_map.isEmpty()) {
            return;
        }
        Object value;
        
        value = p_map.remove(PROPERTY_REFERENCECONTEXT);
        if (value != null) {
            m_referenceContext = checkProperty(PROPERTY_REFERENCECONTEXT, null, (String) value);
        }
        
        value = p_map.remove(PROPERTY_REFERENCEDOBJECT);
        if (value != null) {
            m_referencedObject = checkProperty(PROPERTY_REFERENCEDOBJECT, null, (PersistableDataObject)value);
        }

    }

    public boolean strictEquals(Object p_obj) {
        if (this == p_obj)
            return true;
        // The instanceof test also accepts subclasses, so the other object's extra fields are not
        // compared here.
        if ((p_obj == null) || (!(p_obj instanceof ReferenceResponse))) {
            return false;
        }
        return attributesEquals((ReferenceResponse) p_obj, true);

    }

    /**
     * Stops at the first differing field, checking context, then referenced object, then the
     * superclass attributes.
     */
    protected boolean attributesEquals(ReferenceResponse p_obj, boolean p_strict) {
        if (!CompareHelper.strictOrLooseEquals(m_referenceContext, p_obj.m_referenceContext, p_strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_referencedObject, p_obj.m_referencedObject, p_strict))
            return false;
        return super.attributesEquals(p_obj, p_strict);
    }

    public void setReferenceContext(String p_referenceContext) {
        // Runs before checkAndSetChangedValue, so the immutability check comes before any value is
        // handed on.
        checkImmutable();
        checkAndSetChangedValue(
                PROPERTY_REFERENCECONTEXT, 
                m_referenceContext, 
                p_referenceContext,
                (p_referenceContext1) -> {
                    // The field is written only when checkAndSetChangedValue calls this lambda
                    // with the new value.
                    m_referenceContext = p_referenceContext1;
                });
    }

    public String getReferenceContext() {
        return m_referenceContext;
    }

    public void setReferencedObject(PersistableDataObject p_referencedObject) {
        checkImmutable();
        checkAndSetChangedValue(
                PROPERTY_REFERENCEDOBJECT, 
                m_referencedObject, 
                p_referencedObject,
                (p_referencedObject1) -> {
                    m_referencedObject = p_referencedObject1;
                });
    }

    public PersistableDataObject getReferencedObject() {
        return m_referencedObject;
    }

    @Override
    protected void observingChanged(boolean isObserving) {
        // Only the referenced object is passed to checkForObserving, because the context is a
        // plain String.
        checkForObserving(isObserving, PROPERTY_REFERENCEDOBJECT, m_referencedObject);
        super.observingChanged(isObserving);
    }

    @Override
    public IDORef<? extends PersistableDataObject, ReferenceResponse> getDOReference(boolean reduced) {
        return _getDOReference(ReferenceResponseDORef.class, reduced);
    }

    public ReferenceResponseDORef getReferenceResponseDOReference(boolean reduced) {
        // The same lookup as getDOReference, cast to the concrete reference type so callers need
        // no cast of their own.
        return (ReferenceResponseDORef)_getDOReference(ReferenceResponseDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI p_serializer) throws IOException {
        // Null fields are left out of the output, and this class writes its own fields before the
        // superclass writes its fields.
        if (m_referenceContext != null) {
            p_serializer.serializeValue(PROPERTY_REFERENCECONTEXT, m_referenceContext);
        }
        if (m_referencedObject != null) {
            p_serializer.serializeValue(PROPERTY_REFERENCEDOBJECT, m_referencedObject);
        }
        super.serializeToNFON(p_serializer);
    }
    
    @Override
    public void toNFON(NFONSerializerAPI p_serializer) throws IOException {
        // The type tag is written before any field.
        p_serializer.serializeValue("@type", "n4.model.common.ReferenceResponse");
        serializeToNFON(p_serializer);
    }

    @Override
    protected String getTypeShortName() {
        return "referenceresponse";
    }
    
}
