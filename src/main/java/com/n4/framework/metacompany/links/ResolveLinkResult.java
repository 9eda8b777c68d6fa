package com.n4.framework.metacompany.links;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * <p>
 * Value object holding the result of resolving a link.
 * </p>
 *
 */
public class ResolveLinkResult implements N4Cloneable, SupportsNFON, Serializable
{
    // Class and property names
    
    protected static final String PROPERTY_INTENT = "intent";
    protected static final String PROPERTY_PRIMARYOBJECT = "primaryObject";
    protected static final String PROPERTY_REFERENCE = "reference";
    
    private static final long serialVersionUID = 20170916124923843L;
    
    // Property member variables
    
    @NFON_READ
    private LinkIntent m_intent;
    @NFON_READ
    private PersistableDataObject m_primaryObject;
    @NFON_READ
    private DORef<? extends ReferenceableDataObject> m_reference;
    
    public ResolveLinkResult()
    {
    }
    
    /**
     * A null intent leaves the field null, the same as the no-argument constructor.
     */
    public ResolveLinkResult(LinkIntent intent)
    {
        if(intent != null)
        {
            m_intent = intent;
        }
    }
    
    /**
     * Only primaryObject is cloned according to cloneMode; intent and reference are shared with
     * the source.
     */
    protected ResolveLinkResult(final ResolveLinkResult other, final int cloneMode)
    {
        
        m_intent = other.m_intent;
        m_primaryObject = N4Object.cloneCopy(other.m_primaryObject,
                cloneMode);
        m_reference = other.m_reference;
    }
    
    /**
     * The three keys read here are removed from the caller's map, so the caller's map is changed.
     * The reference cast is unchecked, so a DORef of the wrong target type is not caught here; a
     * value of the wrong class throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public ResolveLinkResult(final Map<String,Object> map) {
        
        if(map.isEmpty())
        {
            return;
        }
        
        final Object intent = map.remove("intent");
        if(intent != null) {
            this.m_intent = (LinkIntent)intent;
        }
        
        final Object primaryObject = map.remove("primaryObject");
        if(primaryObject != null) {
            this.m_primaryObject = (PersistableDataObject)primaryObject;
        }
        
        final Object reference = map.remove("reference");
        if(reference != null) {
            this.m_reference = (DORef<? extends ReferenceableDataObject>)reference;
        }
        
    }
    
    // Property accessors
    
    
    /**
     * Sets the value of the attribute 'intent'.
     *
     * @param m_intent
     *            the value of the attribute to set
     */
    public void setIntent(final LinkIntent m_intent)
    {
        // Setters assign directly, with no immutability check and no change tracking.
        this.m_intent = m_intent;
    }
    
    /**
     * Returns the value of the attribute
     * <code>intent</code>.
     *
     * @return the value of the attribute
     *            <code>intent</code>
     */
    public LinkIntent getIntent()
    {
        return m_intent;
    }
    
    /**
     * Sets the value of the attribute 'primaryObject'.
     *
     * @param m_primaryObject
     *            the value of the attribute to set
     */
    public void setPrimaryObject(final PersistableDataObject m_primaryObject)
    {
        this.m_primaryObject = m_primaryObject;
    }
    
    /**
     * Returns the value of the attribute
     * <code>primaryObject</code>.
     *
     * @return the value of the attribute
     *            <code>primaryObject</code>
     */
    public PersistableDataObject getPrimaryObject()
    {
        return m_primaryObject;
    }
    
    /**
     * Sets the value of the attribute 'reference'.
     *
     * @param m_reference
     *            the value of the attribute to set
     */
    public void setReference(final DORef<? extends ReferenceableDataObject> m_reference)
    {
        this.m_reference = m_reference;
    }
    
    /**
     * Returns the value of the attribute
     * <code>reference</code>.
     *
     * @return the value of the attribute
     *            <code>reference</code>
     */
    public DORef<? extends ReferenceableDataObject> getReference()
    {
        return m_reference;
    }
    
    // N4Cloneable
    
    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T extends Object> CLONE_T createMutableClone()
    {
        // The three N4Cloneable methods differ only in the mode number passed to _createClone: 4,
        // 2 or 1. In this class that number affects only the copy of primaryObject.
        return (CLONE_T)this._createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T extends Object> CLONE_T copyObject()
    {
        return (CLONE_T)this._createClone(CLONECOPYFLAGS_ISCOPY);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T extends Object> CLONE_T cloneObject()
    {
        return (CLONE_T)this._createClone(CLONECOPYFLAGS_ISCLONE);
    }
    
    /**
     * Creates a clone of this object
     *
     * @param cloneMode
     *            the clone mode
     * @return the created clone
     */
    protected Object _createClone(final int cloneMode)
    {
        return new ResolveLinkResult(this, cloneMode);
    }
    
    /**
     * Null fields are left out of the output. There is no superclass part to append.
     */
    protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
    {
        if(m_intent != null) {
            api.serializeValue("intent", m_intent);
        }
        if(m_primaryObject != null) {
            api.serializeValue("primaryObject", m_primaryObject);
        }
        if(m_reference != null) {
            api.serializeValue("reference", m_reference);
        }
        
    }
    
    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException
    {
        // The type tag is written ahead of every property.
        api.serializeValue("@type", "n4.metacompany.links.ResolveLinkResult");
        serializeToNFON(api);
    }
    
}
