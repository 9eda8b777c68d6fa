package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Class for defining a target for the simple search. The target contains one or more value conditions on a field
 * definition.
 * 
 *
 */
public class SearchTarget implements N4Cloneable, SupportsNFON, Serializable {
	protected static final String PROPERTY_CONDITIONS = "conditions";
	protected static final String PROPERTY_MEMBER = "member";
	protected static final String PROPERTY_TYPE = "type";

	private static final long serialVersionUID = 20170405132224659L;

	/**
	 * A list value conditions on a field definition.
	 */
	@NFON_READ
	private DataList<SearchCondition> m_conditions;

	/**
	 * A field definition. contains the full path to the attribute.
	 */
	@NFON_READ
	private String m_member;

	/**
	 * A field definition. This can be the fully qualified type or the type without namespace and excluded or included
	 * subtypes. If a namespace is omitted, 'imc' will be used. <br><br>Example:<br>
	 * &nbsp;<code>imc_kpt, !bonus</code>&nbsp;= include <code>imc_kpt</code> but exclude it's subtype <code>bonus</code>.<br>
	 * &nbsp;<code>imc_address, post</code>&nbsp;= include <code>imc_address</code> and include it's subtype <code>post</code>.<br>
	 * &nbsp;<code>imc_address</code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;= allowed, imc namespace added.<br>
	 * &nbsp;<code>n4.user.n4.user_group</code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;= allowed, but useless (searches for imc type with name n4.user.n4.user_group).<br>
	 * &nbsp;<code>person</code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;= error.<br>
	 * &nbsp;<code>a, b, c</code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;= error, allowed to provide only 2 values.
	 */
	@NFON_READ
	private String m_type;

	private final void _setupPropertyDefaults() {
		// The conditions list starts empty rather than null, so callers can add to it at once.
		// setConditions(null) can still clear it, and serialization then skips the key.
		m_conditions = new DataList<SearchCondition>();
	}

	/**
	 * Create a new instance of this object that is not initialized with any
	 * object values.
	 */
	public SearchTarget() {
		_setupPropertyDefaults();
	}

	/**
	 * Create a new instance of this object. The newly created object will be in
	 * an immutable state.
	 * 
	 * @param type A field definition. The type to search for. may be null
	 */
	public SearchTarget(String type) {
		_setupPropertyDefaults();
		if (type != null) {
			// The type string is stored as given. Its format, for example "imc_address, post", is
			// not checked here.
			m_type = type;
		}
	}

	/**
	 * Special constructor for usage by the cloning implementation and subclass constructors
	 *
	 * @param src The source object which will be copied into the new cloned one
	 * @param cloneDepth The depth of the clone operation.
	 */
	protected SearchTarget(SearchTarget src, int cloneDepth) {
		 // The conditions list is cloned at the requested depth. member and type are Strings and
		 // are shared.
		 m_conditions = N4Object.cloneCopy(src.m_conditions, cloneDepth);
		 m_member = src.m_member;
		 m_type = src.m_type;
	}	

	/**
	 * Initialize the object from the record map that is returned by parsing an NFON structure.
	 *
	 * @param record The map containing the the deserialized NFON attributes
	 */
	public SearchTarget(Map<String, Object> record) {

		// Short cut for an empty record: only the default values are set
		if (record.isEmpty()) {
			// An empty record yields the same state as the no-argument constructor: an empty
			// conditions list, with member and type null.
			_setupPropertyDefaults();
			return;
		}

		Object conditions = record.remove(PROPERTY_CONDITIONS);
		// A missing or null conditions entry becomes a new empty list, never null. The cast checks
		// only that the value is a DataList. Element types are not checked.
		m_conditions = (conditions == null ? new DataList<SearchCondition>() : (DataList<SearchCondition>) conditions);
		Object member = record.remove(PROPERTY_MEMBER);
		if (member != null) {
			m_member = (String)member;
		}
		Object type = record.remove(PROPERTY_TYPE);
		if (type != null) {
			m_type = (String)type;
		}
	}	

	/**
	 * A list value conditions on a field definition.
	 * 
	 * @param conditions  A list value conditions on a field definition. may be null
	 */
	public void setConditions(DataList<SearchCondition> conditions) {
		// The list is stored by reference, with no copy and no immutability or change check. Later
		// changes to the caller's list show up here.
		m_conditions = conditions;
	}

	/**
	 * Returns A list value conditions on a field definition.
	 * 
	 * @return A list value conditions on a field definition.
	 */
	public DataList<SearchCondition> getConditions() {
		return m_conditions;
	}

	/**
	 * A field definition. contains the full path to the attribute.
	 * 
	 * @param member  A field definition. contains the full path to the attribute. may be null
	 */
	public void setMember(String member) {
		m_member = member;
	}

	/**
	 * Returns A field definition. contains the full path to the attribute.
	 * 
	 * @return A field definition. contains the full path to the attribute.
	 */
	public String getMember() {
		return m_member;
	}

	/**
	 * A field definition. This can be the fully qualified type or the type without namespace and excluded or included
	 * subtypes. If a namespace is omitted, imc will be used.
	 * possible values are &quot;imc_kptbonus&quot;, &quot;imc_address,post&quot;, &quot;imc_preference,!bool&quot;,
	 * &quot;imc_preference,!bool,!string&quot;. 
	 * 
	 * @param type A field definition. This can be the fully qualified type or the type without namespace and excluded
	 * or included subtypes. If a namespace is omitted, 'imc' will be used. may be null
	 */
	public void setType(String type) {
		m_type = type;
	}

	/**
	 * Returns A field definition. This can be the fully qualified type or the type without namespace and excluded or
	 * included subtypes. If a namespace is omitted, 'imc' will be used.
	 * possible values are &quot;imc_kptbonus&quot;, &quot;imc_address,post&quot;, &quot;imc_preference,!bool&quot;,
	 * &quot;imc_preference,!bool,!string&quot;.
	 * 
	 * @return A field definition. This can be the fully qualified type or the type without namespace and excluded or
	 * included subtypes. If a namespace is omitted, imc will be used.
	 */
	public String getType() {
		return m_type;
	}

	/**
	 * Standard way of providing a mutable copy of an object, normally realized by a deep copy.
	 * 
	 * @return A modifiable instance of the current object
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		// The depth values are 4 for a mutable clone, 2 for copyObject and 1 for cloneObject. The
		// value is passed through to N4Object.cloneCopy for the conditions list.
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	/**
	 * Standard way of providing a read/only copy of an object, realized by a copy via reference of all
	 * attribute members.
	 *
	 * @return A new instance of the current object, but with deep copied attributes values
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	/**
	 * Standard way of providing a deep immutable copy of an object
	 *
	 * @return A new instance of the current object, but with deep copied mutable attributes values
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	/**
	 * Standard way of creating a cloned object from the current instance.
	 *
	 * @param cloneDepth The depth of the clone operation.
	 * @return A newly created clone object from the current instance
	 */
	protected Object _createClone(int cloneDepth) {
		// Subclasses override this so the three clone methods return their own type.
		return new SearchTarget(this, cloneDepth);
	}

	/**
	 * Serialize the content of this object into the NFON representation
	 * 
	 * @param serializer causes the serialization into the NFON representation
	 * 
	 * @throws IOException on serialization errors
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// An empty conditions list is still written. Only null fields are left out.
		if (m_conditions != null) {
			serializer.serializeValue(PROPERTY_CONDITIONS, m_conditions);
		}
		if (m_member != null) {
			serializer.serializeValue(PROPERTY_MEMBER, m_member);
		}
		if (m_type != null) {
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		}
	}

	/**
	 * Handle the serialization of this object into the NFON notation.
	 * 
	 * @param serializer Implements the Native's Object Notation API which
	 *                       needs to be used by this implementation of the
	 *                       default mapping.
	 * @throws IOException Indicates errors during processing of the
	 *                         serialization.
	 */
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before the properties.
		serializer.serializeValue("@type", "n4.search.SearchTarget");
		serializeToNFON(serializer);
	}

}
