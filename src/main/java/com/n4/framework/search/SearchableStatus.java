/*
 * Holds a status filter made of two optional strings, level and type, that can be filled from a
 * map, cloned, and written out in NFON form. The map constructor and serializeToNFON use the same
 * PROPERTY_ constants as keys, so a value read under one key is written back under it. toNFON
 * writes an @type marker first and then only the fields that are not null.
 */
package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SearchableStatus implements N4Cloneable, SupportsNFON, Serializable {
    private static final long serialVersionUID = 20170405132225554L;
    
    protected static final String PROPERTY_LEVEL = "level";
    protected static final String PROPERTY_TYPE = "type";

    @NFON_READ
    private String m_level;
    @NFON_READ
    private String m_type;

    public SearchableStatus() {
    }

    protected SearchableStatus(SearchableStatus other, int cloningMode) {
        // cloningMode is ignored: both fields are String references, so a mutable clone, a copy
        // and a clone all end up with the same state.
        this.m_level = other.m_level;
        this.m_type = other.m_type;
    }

    public SearchableStatus(Map<String, Object> data) {
        // An empty map leaves both fields null.
        if(data.isEmpty()) {
            return;
        }
        // remove rather than get takes the key out of the caller's map, so the entries handled
        // here are gone from it afterwards; a value that is not a String throws
        // ClassCastException.
        Object levelObj = data.remove(PROPERTY_LEVEL);
        if(levelObj != null) {
            this.m_level = (String) levelObj;
        }
        Object typeObj = data.remove(PROPERTY_TYPE);
        if(typeObj != null) {
            this.m_type = (String) typeObj;
        }
    }    

    public void setLevel(String level) {
        // The assignment is skipped when CompareHelper reports the old and new value equal with
        // the flag set to true.
        if(!CompareHelper.strictOrLooseEquals(this.m_level, level, true)) {
            this.m_level = level;
        }        
    }

    public String getLevel() {
        return this.m_level;
    }    

    public void setType(String type) {
        if(!CompareHelper.strictOrLooseEquals(this.m_type, type, true)) {
            this.m_type = type;
        }        
    }

    public String getType() {
        return this.m_type;
    }    

    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T> CLONE_T createMutableClone() {
        // The unchecked cast means that assigning the result to a wrong type fails with
        // ClassCastException at the caller, not here.
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T> CLONE_T copyObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T> CLONE_T cloneObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
    }

    protected Object _createClone(int cloningMode) {
        return new SearchableStatus(this, cloningMode);
    }

    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if(this.m_level != null) {
            serializer.serializeValue(PROPERTY_LEVEL, this.m_level);
        }
        if(this.m_type != null) {
            serializer.serializeValue(PROPERTY_TYPE, this.m_type);
        }
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type marker is written first, then the fields through serializeToNFON, which
        // subclasses can override.
        serializer.serializeValue("@type", "n4.search.SearchableStatus");
        serializeToNFON(serializer);
    }

}
