package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * The search-optimized form of an n4.common.Reference.
 * <p>
 * Direct properties:
 * <ul>
 * <li>key : String autocompleteWith</li>
 * <li>value : String</li>
 * </ul>
 */
public class SearchableReference implements N4Cloneable, SupportsNFON, Serializable
{
	/**
	 * These keys are shared by the map constructor and serializeToNFON, so renaming one breaks
	 * reading back what was written.
	 */
	protected final static String PROPERTY_KEY = "key";
	protected final static String PROPERTY_VALUE = "value";

	private static final long serialVersionUID = 20170405132225552L;

	@NFON_READ
	private String				m_key;
	@NFON_READ
	private String				m_value;

	/** Creates a SearchableReference instance. */
	public SearchableReference()
	{
		super();
	}

	protected SearchableReference(SearchableReference other,int opId)
	{
		super();
		m_key = other.m_key;
		m_value = other.m_value;
	}

	/**
	 * Creates a SearchableReference instance.
	 * @param properties properties to initialize instance from, NOTE: the map will be destructively
	 * 		  modified to remove entries that have been transfered to the new instance
	 */
	public SearchableReference(Map<String,Object> properties)
	{
		super();
		// An empty map leaves both fields null.
		if (properties.isEmpty())
			return;
		Object p;
		// Each entry is removed before the cast, so a non-String value throws ClassCastException
		// with the entry already gone from the caller's map.
		if ((p = properties.remove(PROPERTY_KEY)) != null)
			m_key = (String)p;
		if ((p = properties.remove(PROPERTY_VALUE)) != null)
			m_value = (String)p;
	}

	/**
	 * Sets property key.
	 * @param key [autocomplete:[autocompleteWith]]
	 *        String - value to be autocompleted
	 */
	public void setKey(String key)
	{
		// Assigns only when CompareHelper reports a difference, so a value it treats as equal
		// leaves the stored one in place.
		if (!CompareHelper.strictOrLooseEquals(m_key,key,true)) {
			m_key = key;
		}
	}

	/** Gets property key. */
	public String getKey()
	{
		return m_key;
	}

	/**
	 * Sets property value.
	 * @param value String - the value
	 */
	public void setValue(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_value,value,true)) {
			m_value = value;
		}
	}

	/** Gets property value. */
	public String getValue()
	{
		return m_value;
	}

	/**
	 * The three clone methods differ only in the opId passed; the copy constructor ignores it and
	 * copies both fields.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone()
	{
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject()
	{
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject()
	{
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected Object _createClone(int opId)
	{
		return new SearchableReference(this,opId);
	}

	/**
	 * Null fields are skipped rather than written, so reading the result back through the map
	 * constructor leaves them null.
	 */
	protected void serializeToNFON(NFONSerializerAPI nfon)
		throws IOException
	{
		String key = m_key;
		if (key != null)
			nfon.serializeValue(PROPERTY_KEY,key);
		String value = m_value;
		if (value != null)
			nfon.serializeValue(PROPERTY_VALUE,value);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon)
		throws IOException
	{
		// The type tag is written before the fields.
		nfon.serializeValue("@type","n4.search.SearchableReference");
		serializeToNFON(nfon);
	}
}
