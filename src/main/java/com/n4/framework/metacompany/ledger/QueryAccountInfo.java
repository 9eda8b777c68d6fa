/*
 * Carries a string-to-string credentials map and a list of money accounts for an account query.
 * Both containers are final and each constructor assigns them, so callers get the live containers
 * from the getters and change their contents in place. Values arrive through the list constructor,
 * through the map constructor used when reading NFON, or through the clone constructor. Equality,
 * change observation and serialization each handle credentials first and entries second, then
 * defer to SimpleDataObject.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A helper DO holding credentials and the money accounts of an account query.
 * 
 * <h2>Attributes</h2>
 * <dl>
 * <dt>credentials</dt><dd>The credentials for the query</dd>
 * <dt>entries</dt><dd>The money accounts that were queried</dd>
 * </dl>
 * 
 * @nfon.model
 * @nfon.deep_copy
 * @nfon.ignore_datastore
 */
public class QueryAccountInfo extends SimpleDataObject implements SupportsNFON {

	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUID = 20170223154953734L;

	/**
	 * These keys are shared by the map constructor, the clone constructor, observation and
	 * serialization. After renaming one, data written under the old key would be read back as an
	 * empty container.
	 */
	protected static final String PROPERTY_CREDENTIALS = "credentials";
	protected static final String PROPERTY_ENTRIES = "entries";
											  		   	
	/**
	 * @see QueryAccountInfo#getCredentials()
	 */
	@NFON_READ
	private final DataMap<String, String> m_credentials;

	/**
	 * @see QueryAccountInfo#getEntries()
	 */
	@NFON_READ
	private final ContentDataList<? extends MoneyAccount> m_entries;

	/**
	 * Sets all property defaults of {@link QueryAccountInfo}.
	 */
	private final void _setupPropertyDefaults() {
	}
    
	/**
	 * Both containers start empty. The final fields have no initializers, so each constructor must
	 * assign them.
	 */
	public QueryAccountInfo() {
		_setupPropertyDefaults();
		
		m_credentials = new DataMap<String, String>();
		m_entries = new ContentDataList<MoneyAccount>(this);
	}

	/**
	 * The items of entries are pushed into a fresh ContentDataList rather than keeping the given
	 * list, and null leaves the list empty. The cast is needed because the field's wildcard
	 * element type accepts no additions.
	 */
	public QueryAccountInfo(final DataList<? extends MoneyAccount> entries) {
		_setupPropertyDefaults();
		
		m_credentials = new DataMap<String, String>();
		m_entries = new ContentDataList<MoneyAccount>(this);
		if (entries != null) {
			((ContentDataList<MoneyAccount>) m_entries).pushAll(entries);
		}
	}

	/**
	 * Clones an existing QueryAccountInfo instance with specified clone depth.
	 * 
	 * @param ori {@link QueryAccountInfo} Instance to clone from. This parameter is <em>not allowed</em> to be {@code null}.
	 * @param cloneMode The clone mode (see {@link N4Object#cloneCopy(Object, int)}).
	 */
	protected QueryAccountInfo(final QueryAccountInfo ori, final int cloneMode) {
		// Unlike ProfitType's clone constructor, which assigns its fields directly, both
		// containers here pass through N4Object.cloneCopy with the caller's cloneMode. Each result
		// then goes through checkProperty under its property key.
		super(ori, cloneMode);
		m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, N4Object.cloneCopy(ori.m_credentials, cloneMode));
		m_entries = checkProperty(PROPERTY_ENTRIES, null, N4Object.cloneCopy(ori.m_entries, cloneMode));
	}
	
	@Override
	protected N4Object _createClone(final int cloneMode) {
		return new QueryAccountInfo(this, cloneMode);
	}
	
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- Transform back from nfon ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	/**
	 * Constructs a new {@link QueryAccountInfo} instance with the given properties.
	 * 
	 * @param data
	 *        the given properties as JSON data
	 *        
	 * @throws NullPointerException in case that the given JSON data are {@code NULL}.
	 */
	public QueryAccountInfo(final Map<String, Object> data) {
		// The two keys are read and removed from data, so the caller's map loses them. A missing
		// or null key yields an empty container; for example, data holding only credentials gives
		// those credentials and an empty entry list.
		super(data);
		// An empty map cannot hold either key, so both containers are created empty and the
		// lookups are skipped.
		if (data.isEmpty()) {
			_setupPropertyDefaults();
			m_credentials = new DataMap<String, String>();
			m_entries = new ContentDataList<MoneyAccount>(this);
			return;
		}
		
		final Object credentials = data.remove(QueryAccountInfo.PROPERTY_CREDENTIALS);
		m_credentials = credentials != null ? checkProperty(QueryAccountInfo.PROPERTY_CREDENTIALS, null, (DataMap<String, String>)credentials) : new DataMap<String, String>();

		final Object entries = data.remove(QueryAccountInfo.PROPERTY_ENTRIES);
		// Whatever checkProperty returns must be a ContentDataList at runtime, or this cast throws
		// ClassCastException.
		m_entries = entries != null ? (ContentDataList<MoneyAccount>)checkProperty(QueryAccountInfo.PROPERTY_ENTRIES, null, (DataList<MoneyAccount>)entries) : new ContentDataList<MoneyAccount>(this);

	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- equals and clone methods ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	@Override
	public boolean strictEquals(final Object obj) {
		// Strict and loose equality share the same identity and type checks. They differ only in
		// the strictMode flag passed to attributesEquals.
		if (this == obj) {
			/* exact comparison */
			return true;
		} else if ((obj == null) || (!(obj instanceof QueryAccountInfo))) {
			/* null is not equal to anything, only to another QueryAccountInfo */
			return false;
		} else {
			return attributesEquals((QueryAccountInfo)obj, true);
		}
	}
	
	/**
	 * Compares the attributes in loose mode.
	 */
	@Override
	public boolean looseEquals(final Object obj) {
		if (this == obj) {
			/* exact comparison */
			return true;
		} else if ((obj == null) || (!(obj instanceof QueryAccountInfo))) {
			/* null is not equal to anything, only to another QueryAccountInfo */
			return false;
		} else {
			return attributesEquals((QueryAccountInfo)obj, false);
		}
	}

	/**
	 * Credentials are compared before entries, and the method returns false at the first
	 * difference. The SimpleDataObject attributes are compared only when both containers match.
	 */
	protected boolean attributesEquals(final QueryAccountInfo other, final boolean strictMode) {
		if (!CompareHelper.strictOrLooseEquals(m_credentials, other.m_credentials, strictMode)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_entries, other.m_entries, strictMode)) return false;
		return super.attributesEquals(other, strictMode);
	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- access to properties ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	public DataMap<String, String> getCredentials() {
		// Returns the field itself, so changes made through it alter this object and what it
		// serializes.
		return m_credentials;
	}

	/**
	 * The wildcard element type lets callers read MoneyAccount items but not add to the list
	 * through this reference.
	 */
	public DataList<? extends MoneyAccount> getEntries() {
		return m_entries;
	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- access to metadata and container ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

	@Override
	protected void observingChanged(final boolean observing) {
		
		// Each container is passed to checkForObserving under its property key with the new
		// observing state, before the superclass handles its own state.
		checkForObserving(observing, PROPERTY_CREDENTIALS, m_credentials);
		checkForObserving(observing, PROPERTY_ENTRIES, m_entries);
		
		super.observingChanged(observing);
	}
	
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- Serialize to nfon ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	
	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
		// Both properties are written without a null check. An empty map or list is therefore
		// still serialized, whereas ProfitType leaves out unset fields.
		serializer.serializeValue(PROPERTY_CREDENTIALS, m_credentials);
		serializer.serializeValue(PROPERTY_ENTRIES, m_entries);

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before serializeToNFON adds any property.
		serializer.serializeValue("@type", "n4.metacompany.ledger.QueryAccountInfo");
		serializeToNFON(serializer);
	}
}
