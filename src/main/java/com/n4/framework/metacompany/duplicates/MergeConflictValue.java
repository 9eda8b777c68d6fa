/*
 * Pairs an object ID with that object's conflicting value, which may be of any type. The copy
 * constructor shares the ID string and copies the value through N4Object.cloneCopy in the
 * requested mode. No defaults are set, so both fields are null until they are assigned. NFON
 * output writes the type tag and then only the non-null fields.
 */
package com.n4.framework.metacompany.duplicates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * A conflicting value of one object taking part in a merge.
 */
public class MergeConflictValue implements N4Cloneable, SupportsNFON, Serializable {

	private static final long serialVersionUID = 20170405132223418L;

	public MergeConflictValue() {
		super();
	}
 
	public MergeConflictValue(
		 String objectID
		, Object value) {
		super();
		if(objectID != null) {
			m_objectID = objectID;
		}
		if(value != null) {
			m_value = value;
		}
	}
	
	protected MergeConflictValue(MergeConflictValue src, int cloneMode) {
		super();
		m_objectID = src.m_objectID;
		// Because the value is typed Object, cloneCopy receives whatever the value is, and its
		// handling depends on that runtime type.
		m_value = N4Object.cloneCopy(src.m_value, cloneMode);
	}

	public MergeConflictValue(Map<String,Object> nfonDict) {
		super();
		// An empty dictionary leaves both fields null.
		if(nfonDict.isEmpty()) {return;}
		
	    Object obj;
	    
		if ((obj = nfonDict.remove("objectID")) != null) {
			m_objectID = (String)obj;
		}
		if ((obj = nfonDict.remove("value")) != null) {
			// The value is stored without a cast, as whatever type the NFON reader produced.
			m_value = obj;
		}
	}

	public void setObjectID(String objectID) {
		m_objectID = objectID;
	}	
	
	public String getObjectID() {
		return m_objectID;
	}
	
	public void setValue(Object value) {
		m_value = value;
	}	
	
	public Object getValue() {
		return m_value;
	}

	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override
    public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}
	
	protected Object _createClone(int cloneMode) {
    	return new MergeConflictValue(this, cloneMode);
    }

	protected static final String PROPERTY_OBJECTID = "objectID";
	
	protected static final String PROPERTY_VALUE = "value";
    
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		String objectID =  m_objectID;
		if(objectID != null) {
			serializer.serializeValue(PROPERTY_OBJECTID, objectID);
		}
		Object value =  m_value;
		// A null value is omitted, so after a round trip it reads back as null.
		if(value != null) {
			serializer.serializeValue(PROPERTY_VALUE, value);
		}
	}
    
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
    	// The type tag is written before objectID and value.
    	serializer.serializeValue("@type","n4.metacompany.duplicates.MergeConflictValue");
    	serializeToNFON(serializer);
    }

	@NFON_READ
	private String m_objectID;

	@NFON_READ
	private Object m_value;
}
