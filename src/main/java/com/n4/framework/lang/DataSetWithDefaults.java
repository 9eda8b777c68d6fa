/*
 * Extends a data set of identifiable items with named defaults: a list of tokens becomes one
 * normalized key that maps to one item's ID. Constructors and _addAll copy defaults, removing an
 * item drops its defaults, _clear empties them and a clone can remap them. While observing, each
 * changed default sends a PropertyChangeEvent named "defaults." plus its key.
 */
package com.n4.framework.lang;

import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class DataSetWithDefaults<T extends Identifiable> extends DataSet<T> implements IDataSetWithDefaults<T> {

	private static final long serialVersionUID = 4441170318454091889L;
	/**
	 * A token is a letter followed by at least one letter or digit, plus optional
	 * underscore-separated alphanumeric groups; "size" and "big_red" match, "a" and "_x" do not.
	 */
	private static final Pattern s_tokenPattern = Pattern.compile("^[a-zA-Z]([a-zA-Z0-9]+)(_([a-zA-Z0-9]+))*$");
	

	/**
	 * Maps a default key to an item ID; null until a default is first stored or copied in.
	 */
	private Map<String, String> m_defaults;
	
	public DataSetWithDefaults() {
		super();
	}

    public DataSetWithDefaults(T[] values) {
    	super(values);
    }

    public DataSetWithDefaults(T value) {
    	super(value);
    }
    
    public DataSetWithDefaults(Iterable<T> values) {
    	super(values);
    	if(values instanceof DataSetWithDefaults){
    		DataSetWithDefaults<T> ds = (DataSetWithDefaults<T>)values;
    		if(ds.m_defaults != null && !ds.m_defaults.isEmpty()){
    			m_defaults = new HashMap<String,String>();
    			m_defaults.putAll(ds.m_defaults);
    		}
    	}
    }

    /**
     * used for deserialization; performs no validation checking on any parameters.
     * @param values the items of the set
     * @param pkeys the primary keys, can be null
     * @param defaults can be null
     */
    protected DataSetWithDefaults(DataList<T> values, 
    								Map<String, String> pkeys,
    								Map<String, String> defaults) 
	{
    	super(values, pkeys);
    	if(defaults != null && !defaults.isEmpty()) {
            m_defaults = new HashMap<String,String>();
            m_defaults.putAll(defaults);
    	}
    }

    
    protected DataSetWithDefaults(DataSetWithDefaults<T> src, int mode) {
    	super(src, mode);
    	Map<String,String> m_defaults = src.m_defaults;
    	if(m_defaults != null) {
    		// mode bit 2: primary keys are remapped in the clone
    		if((mode & 2) != 0){
    			this.m_defaults = new HashMap<String,String>();
    			//m_defs.id -> m_pkeys.getValue(m_defs.id)
    			//new_pkeys.get(value) -> Key
    			for(Map.Entry<String, String> def : src.m_defaults.entrySet()){
    				// Each default's value is looked up in the source m_pkeys, and the key of the
    				// clone's m_pkeys entry with that same value is stored; a default with no
    				// match is left out.
    				String id = src.m_pkeys.get(def.getValue());
    				for(Map.Entry<String, String> new_pk : this.m_pkeys.entrySet()){
    					if(id.equals(new_pk.getValue())){
    						this.m_defaults.put(def.getKey(), new_pk.getKey());
    						break;
    					}
    				}
    			}
    		}else
    			this.m_defaults = new HashMap<String,String>(m_defaults);
    	}
    }
	//-------------------Default-----------------------------------------------
    

    /**
     * Marks the given value as being a default for the given tokens.  The value
     * must be non-null and present in this ds, and the tokens must be valid.
     * @param value the non-null value present in this data set
     * @param tokens string tokens specifying this value is the default
     */
	public void markAsDefault(T value, String[] tokens) {
		if(value == null) 
			throw new IllegalArgumentException("Value must be provided null is not allowed");
		
		String id = value.getID();
		if(this.getByID(id)  == null)
			throw new IllegalArgumentException("Given value does not exists; ID: " + id);
			
		String key = defaultToken2Key(tokens);
		
		if(m_defaults == null) {
			m_defaults = new HashMap<String, String>();
		}
		
		// Replaces any earlier default for the key; an event is sent only when the ID changes, so
		// moving "color:size" from item A to B reports A then B.
		String mapItem = m_defaults.get(key);
		m_defaults.put(key, id);
		if(isObserving() && (mapItem != null ? !mapItem.equals(id) : id != null)){
			callListeners(new PropertyChangeEvent(this, "defaults." + key, mapItem, id));
		}
	}

	public void clearDefault(String[] tokens) {
		if(m_defaults != null) 
		{
			// Tokens are validated only when a defaults map exists.
			String key = defaultToken2Key(tokens);
			String oldId = m_defaults.get(key);
			if(oldId != null) {
				m_defaults.remove(key);
				if(isObserving()){
					callListeners(new PropertyChangeEvent(this, "defaults." + key, oldId, null));
				}
			}
		}
	}
	
	@Override
	public int addAll(Iterable<T> values) {
		return _addAll(values, false);
	}

	@Override
	public T getDefaultFor(String... tokens) {
		if(m_defaults != null) 
		{
			// Keys are normalized, so token order does not matter.
			String key = defaultToken2Key(tokens);
			if(key != null){
				String id = m_defaults.get(key);
				if(id != null) {
					return getByID(id);
				}
			}
		}
		return null;
	}

	@Override
	public void clear() {
		_clear(false); 
	}
	
	public void replaceValues(IDataSetWithDefaults<T> values, boolean ignoreAsChangeTracking) {
		_clear(ignoreAsChangeTracking); 
		_addAll(values, ignoreAsChangeTracking);
	}

	@Override
	protected void _clear(boolean ignoreAsChangeTracking){
		// Defaults are emptied before the items; the copy keeps the old pairs for their events.
		if(m_defaults != null) 
		{
			Map<String, String> def_c = new HashMap<String, String>(m_defaults);
			m_defaults.clear();
			if(isObserving() && !def_c.isEmpty()) {
				Set<Map.Entry<String, String>> entries = def_c.entrySet();
				for(Map.Entry<String, String> entry : entries) {
					PropertyChangeEvent ev = new PropertyChangeEvent(this, "defaults." + entry.getKey(), entry.getValue(), null);
					ev.ignoreAsChangeTracking = ignoreAsChangeTracking;
					callListeners(ev);
				}
			}
		}
		super._clear(ignoreAsChangeTracking);
	}
	
	
	protected int _addAll(Iterable<T> values, boolean ignoreAsChangeTracking) {
		// Items are added first so a source default is taken over only when its ID is found here
		// afterwards; it replaces a local default with the same key.
		int cnt =  super._addAll(values, null, ignoreAsChangeTracking);
    	if(values instanceof DataSetWithDefaults){
    		DataSetWithDefaults<T> ds = (DataSetWithDefaults<T>)values;
    		if(ds.m_defaults != null && !ds.m_defaults.isEmpty()){
    			if(m_defaults == null) {
    				m_defaults = new HashMap<String,String>();
    			}
    			for(Map.Entry<String, String> entry : ds.m_defaults.entrySet()) {
    				String id = entry.getValue();
    				if(getByID(id) != null) {
    					String oldValue = m_defaults.put(entry.getKey(), id);
    					if(isObserving() && (oldValue != null ? !oldValue.equals(id) : id != null)){
    	    					PropertyChangeEvent ev = new PropertyChangeEvent(this, "defaults." + entry.getKey(), oldValue, id);
    	    					ev.ignoreAsChangeTracking = ignoreAsChangeTracking;
    	    					callListeners(ev);
        				}
    				}
    			}
    		}
    	}
    	return cnt;
	}
			
    @Override
    protected void handleRemoveValue(T value, String pkey) {
   		if(m_defaults != null)
   		{
   			String key = null;
   			// One item can be the default under several keys, so every entry pointing at pkey is
   			// removed, walking a copy while m_defaults shrinks.
   			Map<String, String> defs_cpy = new HashMap<String, String>(m_defaults);
   			for(Map.Entry<String, String> entry : defs_cpy.entrySet())
   			{
   				if(entry.getValue().equals(pkey)){
   					m_defaults.remove(entry.getKey());
   					key = entry.getKey();
   					if(isObserving()){
   						callListeners(new PropertyChangeEvent(this, "defaults." + key, entry.getValue(), null));
   					}
   				}
   			}
   		}
		super.handleRemoveValue(value, pkey);
	}


	/**
	 * Each token is trimmed, written back trimmed into the caller's array and checked against
	 * s_tokenPattern; two or more are sorted into a copy and joined with ':'. So {" size",
	 * "color"} becomes {"size", "color"} and returns "color:size". Null, empty or bad tokens throw
	 * IllegalArgumentException.
	 */
	public static String defaultToken2Key(String[] tokens) {
		if(tokens == null || tokens.length == 0)
			throw new IllegalArgumentException("Default token must be provided; null or empty array is not allowed");
		for(int i = 0, c = tokens.length; i < c; ++i) 
		{
			String token = tokens[i];
			int oLen = token.length();
			token = token.trim();
			if(oLen != token.length()){
				tokens[i] = token;
			}
			if(!s_tokenPattern.matcher(token).matches())
				throw new IllegalArgumentException("Default Token '" + token + "' don't match the specification");
		}
		
		String defKey;
		if(1 < tokens.length) {
			StringBuilder buffer = new StringBuilder();
			String[] tmp = new String[tokens.length];
	        System.arraycopy(tokens, 0, tmp, 0, tokens.length);//clone
	        Arrays.sort(tmp);
			boolean first = true;
			for(String str : tmp) {
				if(first) first = false;
				else buffer.append(':');
				buffer.append(str);
			}
			defKey = buffer.toString();
		}else{
			defKey = tokens[0];
		}
        
		return defKey;
	}
	
	public static String[] defaultTokensFromKey(String key) {
		// Tokens come back sorted, not in their first order: "color:size" gives {"color", "size"}.
		return key.split("\\:");
	}
	
	public Iterator<String> getDefaultKeyIterator() {
		Iterator<String> iter;
		if(m_defaults != null){
			iter = m_defaults.keySet().iterator();
		}else{
			iter = Collections.<String>emptySet().iterator(); 
		}
		return iter;
	}

	@Override
	public boolean equals(final Object o) {
		if(this == o) return true;
		if(o instanceof DataSetWithDefaults == false) return false;
		
		DataSetWithDefaults<T> other = (DataSetWithDefaults<T>)o;
		// Both sets must have or both lack a defaults map, and the maps must be equal, before the
		// parent compares items.
		if((other.m_defaults != null )^ (m_defaults != null)) return false;
		if(m_defaults != null && !m_defaults.equals(other.m_defaults)) return false;
		
		return super.equals(o);
	}
	
	//NFONSerialization

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI ws) throws IOException{
		ws.serializeValue("@type", "n4.lang.SetWithDefaults");
		this.serializeToNFON(ws);
		// Defaults are written only when entries exist.
		if(m_defaults != null && !m_defaults.isEmpty()){
			ws.serializeValue("defaults", m_defaults);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static <T extends Identifiable> DataSetWithDefaults<T> fromNFON(
			Map<String, Object> values)
	{
		Object iv = values.get("items");
		DataSetWithDefaults<T> result;
		// Without items the result is empty and defaults are not read; otherwise the unvalidated
		// constructor gets them, so default IDs are not checked against the items.
		if(iv != null) {
			DataList<T> items = (DataList<T>)iv;
			Map<String, String> pkeys = (Map<String, String>)values.get("pkeys");
			if(pkeys != null && pkeys.size() != items.size()){
				pkeys = null; //Invalid must be rebuild
			}
			
			Map<String, String> defValues = (Map<String, String>) values.get("defaults");//might be null
			result = new DataSetWithDefaults<T>(items, pkeys, defValues);
		}else{
			result = new DataSetWithDefaults<T>();
		}
		return result;
	}
	
	@Override
	public boolean looseEquals(Object other) {
		if(this == other) return true;
		if(other == null || other instanceof DataSetWithDefaults == false) return false;
		return this.attributesEquals((DataSetWithDefaults)other, false);
	}

	@Override
	public boolean strictEquals(Object other) {
		if(this == other) return true;
		if(other == null || other instanceof DataSetWithDefaults == false) return false;
		return this.attributesEquals((DataSetWithDefaults)other, true);
	}

	protected boolean attributesEquals(DataSetWithDefaults<?> other, boolean strict) {
		if((other.m_defaults != null )^ (m_defaults != null)) return false;
		if(m_defaults != null && !m_defaults.equals(other.m_defaults)) return false;
		return super.attributesEquals(other, strict);
	}

	@Override
	protected N4Object _createClone(int mode) {
		return new DataSetWithDefaults<T>(this, mode);
	}
}
