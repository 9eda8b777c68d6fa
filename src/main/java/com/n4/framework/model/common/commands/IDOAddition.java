/*
 * Holds a generically typed identifiable data object together with a reference to a persistable
 * object, and supports cloning and NFON serialization of that pair. An instance is built either
 * directly, through the constructors and setters, or from a property map during deserialization.
 * The map keys "ido" and "ref" are the same names that serializeToNFON writes. Cloning runs
 * through one copy constructor, which copies the object by the requested policy but shares the
 * reference.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * public class IDOAddition<IDO_TYPE extends IdentifiableDataObject> 'n4.model.common.commands.IDOAddition'
 */
public class IDOAddition<IDO_TYPE extends IdentifiableDataObject> implements N4Cloneable, SupportsNFON, Serializable {

    protected static final String PROPERTY_IDO = "ido";

    protected static final String PROPERTY_REF = "ref";

    private static final long serialVersionUID = 20170405132224545L;

    @NFON_READ private IDO_TYPE m_ido;

    @NFON_READ private PDORef<? extends PersistableDataObject> m_ref;

    public IDOAddition() {
        super();
    }

    public IDOAddition(IDO_TYPE ido, PDORef<? extends PersistableDataObject> ref) {
        super();
        // The fields already start as null, so passing null is the same as leaving that argument
        // out.
        if(ido != null) this.m_ido = ido;
        if(ref != null) this.m_ref = ref;
    }

    protected IDOAddition(IDOAddition<IDO_TYPE> other, int clonePolicy) {
        // The object is copied through cloneCopy with the caller's policy, while the reference is
        // assigned directly, so the original and the clone point at the same ref instance.
        this.m_ido = N4Object.cloneCopy(other.m_ido, clonePolicy);
        this.m_ref = other.m_ref;
    }

    /** This constructor is used in the execution phase of the deserialization process of
        a class. Not suitable for public usage.*/
    @SuppressWarnings({"unchecked"})
    public IDOAddition(Map<String, Object> initParams) {
        super();
        // Entries are removed from the map as they are read, so the keys this class uses are gone
        // from it afterwards; the cast to PDORef is checked at run time only against the raw
        // PDORef type.
        if(initParams.isEmpty()) return;
        Object tmp1 = initParams.remove(PROPERTY_IDO);
        if(tmp1 != null) {
            this.m_ido = (IDO_TYPE)tmp1;
        }
        Object tmp2 = initParams.remove(PROPERTY_REF);
        if(tmp2 != null) {
            this.m_ref = (PDORef<? extends PersistableDataObject>)tmp2;
        }
    }

    public void setIdo(IDO_TYPE ido) {
        this.m_ido = ido;
    }

    public IDO_TYPE getIdo() {
        return this.m_ido;
    }

    public void setRef(PDORef<? extends PersistableDataObject> ref) {
        this.m_ref = ref;
    }

    public PDORef<? extends PersistableDataObject> getRef() {
        return this.m_ref;
    }

    @SuppressWarnings({"unchecked"})
    @Override public <CLONE_T> CLONE_T createMutableClone() {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @SuppressWarnings({"unchecked"})
    @Override public <CLONE_T> CLONE_T copyObject() {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @SuppressWarnings({"unchecked"})
    @Override public <CLONE_T> CLONE_T cloneObject() {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
    }

    protected Object _createClone(int clonePolicy) {
        return new IDOAddition<IDO_TYPE>(this, clonePolicy);
    }

    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        IDO_TYPE tmp1 = this.m_ido;
        if(tmp1 != null) {
            api.serializeValue(PROPERTY_IDO, tmp1);
        }
        PDORef<? extends PersistableDataObject> tmp2 = this.m_ref;
        if(tmp2 != null) {
            api.serializeValue(PROPERTY_REF, tmp2);
        }
    }

    @Override public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before any property, and serializeToNFON then skips each null
        // field, so an unset property is absent from the output.
        api.serializeValue("@type", "n4.model.common.commands.IDOAddition");
        serializeToNFON(api);
    }
}
