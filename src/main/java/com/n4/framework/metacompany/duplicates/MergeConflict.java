/*
 * Describes one merge conflict: a selector string and the list of MergeConflictValue entries that
 * disagree on it. The constructors other than the copy constructor create the list through
 * _setupPropertyDefaults, and so does the dictionary constructor when the dictionary is empty or
 * lacks "values". Cloning goes through _createClone to the copy constructor. NFON output writes
 * the type tag and then only the non-null properties.
 */
package com.n4.framework.metacompany.duplicates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Merge Conflict
 */
public class MergeConflict implements N4Cloneable, SupportsNFON, Serializable {

	private static final long serialVersionUID = 20170405132223417L;

	/**
	 * Creates the empty values list that pushAll later fills, and that getValues returns when no
	 * values were given.
	 */
	private final void _setupPropertyDefaults() {
		m_values = new DataList<>();				
	}

	public MergeConflict() {
		super();
		_setupPropertyDefaults();
	}
 
	public MergeConflict(
		 String selector
		, DataList<MergeConflictValue> values) {
		super();
		_setupPropertyDefaults();
		if(selector != null) {
			m_selector = selector;
		}
		if(values != null) {
			// The values are pushed into this object's own list rather than keeping the caller's
			// list object.
			m_values.pushAll(values);
		}
	}
	
	public MergeConflict(
		 String selector
		) {
		super();
		_setupPropertyDefaults();
		if(selector != null) {
			m_selector = selector;
		}
	}
	
	protected MergeConflict(MergeConflict src, int cloneMode) {
		super();
		m_selector = src.m_selector;
		// The selector String is immutable and can be shared, while the value list is copied in
		// the given cloneMode.
		m_values = N4Object.cloneCopy(src.m_values, cloneMode);
	}

	public MergeConflict(Map<String,Object> nfonDict) {
		super();
		// An empty dictionary gives a null selector and an empty values list.
		if(nfonDict.isEmpty()) {_setupPropertyDefaults(); return;}
		
	    Object obj;
	    
		if ((obj = nfonDict.remove("selector")) != null) {
			m_selector = (String)obj;
		}
		// When "values" is absent an empty list is used, so getValues does not return null after
		// deserialization.
		m_values = ((obj = nfonDict.remove("values")) != null)
		? (DataList<MergeConflictValue>)obj
		: new DataList<MergeConflictValue>();
	}

	public void setSelector(String selector) {
		m_selector = selector;
	}	
	
	public String getSelector() {
		return m_selector;
	}
	
	/**
	 * Passing null here leaves the values list null, and serializeToNFON then omits it.
	 */
	public void setValues(DataList<MergeConflictValue> values) {
		m_values = values;
	}	
	
	public DataList<MergeConflictValue> getValues() {
		return m_values;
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
    	return new MergeConflict(this, cloneMode);
    }

	protected static final String PROPERTY_SELECTOR = "selector";
	
	protected static final String PROPERTY_VALUES = "values";
    
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		String selector =  m_selector;
		if(selector != null) {
			serializer.serializeValue(PROPERTY_SELECTOR, selector);
		}
		DataList<MergeConflictValue> values =  m_values;
		if(values != null) {
			serializer.serializeValue(PROPERTY_VALUES, values);
		}
	}
    
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
    	// The type tag precedes the selector and values.
    	serializer.serializeValue("@type","n4.metacompany.duplicates.MergeConflict");
    	serializeToNFON(serializer);
    }

	@NFON_READ
	private String m_selector;

	@NFON_READ
	private DataList<MergeConflictValue> m_values;
}
