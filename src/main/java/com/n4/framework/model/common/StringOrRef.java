/*
 * Holds a value given as a plain string, as a reference to a persistable object, or both, in two
 * independent optional fields; nothing here forbids setting both or neither. The map constructor
 * removes its two keys, setters check immutability before change tracking, and equality compares
 * the two fields strictly or loosely before the superclass attributes. NFON output skips null
 * fields and is tagged with this class's model name.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;
import java.util.function.Consumer;

public class StringOrRef extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175524310L;

	protected static final String PROPERTY_REFVALUE = "refValue";
	protected static final String PROPERTY_STRINGVALUE = "stringValue";

	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_refValue;
	@NFON_READ
	private String m_stringValue;

	/* ********************************************************************************************************* */
	/* **** Constructor Area ************************************************************************************ */
	/* ********************************************************************************************************* */
	
	/**
	  * Primary constructor
	  */
	public StringOrRef()	{
		super();
	}
	
	/* ********************************************************************************************************* */
	/* **** Cloning Constructor Area **************************************************************************** */
	/* ********************************************************************************************************* */

	/**
	  * Cloning constructor for use when cloning
	  */
	protected StringOrRef(StringOrRef other, int flags) {
		super(other, flags);
		// Both fields are shared by reference with other; neither goes through cloneCopy or
		// checkProperty.
		m_refValue = other.m_refValue;
		m_stringValue = other.m_stringValue;
	}

	@Override
	protected N4Object _createClone(int flags) {
		return new StringOrRef(this, flags);
	}

	/* ********************************************************************************************************* */
	/* **** Deserialization Constructor Area ******************************************************************** */
	/* ********************************************************************************************************* */

	/**
	  * Javabean constructor for creating an instance from previously extracted properties
	  */
	public StringOrRef(Map<String, Object> properties)
	{
		super(properties);
		// An empty map leaves both fields null.
		if (properties.isEmpty()) 
		{	
			return;
		}
		Object refValueProp = properties.remove(PROPERTY_REFVALUE);
		// A missing key or null value leaves the field null; this generic cast is unchecked, so
		// only the PDORef class is verified and a reference of any type argument is accepted.
		if (refValueProp != null) m_refValue = this.checkProperty(PROPERTY_REFVALUE, null, (PDORef<? extends PersistableDataObject>)refValueProp);
		Object stringValueProp = properties.remove(PROPERTY_STRINGVALUE);
		// A value that is not a String fails here with ClassCastException.
		if (stringValueProp != null) m_stringValue = this.checkProperty(PROPERTY_STRINGVALUE, null, (String)stringValueProp);
	}

	/* ********************************************************************************************************* */
	/* **** Object Public Method Area *************************************************************************** */
	/* ********************************************************************************************************* */
	
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof StringOrRef)) return false;
		// Subclasses pass the instanceof test and are compared on both fields plus the superclass
		// attributes.
		return this.attributesEquals((StringOrRef) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		// Same path as strictEquals, with false passed down so both fields use the loose
		// comparison.
		if (this == other) return true;
		if ((other == null) || !(other instanceof StringOrRef)) return false;
		return this.attributesEquals((StringOrRef) other, false);
	}

	/**
	  * Common base method for comparing the attributes in an object, including a call up to
	  * super.attributesEquals()
	  */
	protected boolean attributesEquals(StringOrRef other, boolean strict)
	{
		// The reference is compared before the string, and the superclass only when both match;
		// equal strings with different references are therefore not equal.
		if (!CompareHelper.strictOrLooseEquals(m_refValue, other.m_refValue, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_stringValue, other.m_stringValue, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	/* ********************************************************************************************************* */
	/* **** Data Property Accessor Area ************************************************************************* */
	/* ********************************************************************************************************* */
	
	public void setRefValue(PDORef<? extends PersistableDataObject> refValue) {
		// checkImmutable runs first; the lambda parameter shadows the field, so the this. prefix
		// makes it write m_refValue, and only checkAndSetChangedValue invokes it. Setting the
		// reference leaves the string value as it was.
		this.checkImmutable();
		Consumer<PDORef<? extends PersistableDataObject>> setter = m_refValue-> this.m_refValue = m_refValue;
		this.checkAndSetChangedValue(PROPERTY_REFVALUE, this.m_refValue, refValue, setter);
	}
	
	public PDORef<? extends PersistableDataObject> getRefValue() {
		return m_refValue;
	}
	
	public void setStringValue(String stringValue) {
		// Same pattern as setRefValue; the reference is left untouched.
		this.checkImmutable();
		Consumer<String> setter = m_stringValue-> this.m_stringValue = m_stringValue;
		this.checkAndSetChangedValue(PROPERTY_STRINGVALUE, this.m_stringValue, stringValue, setter);
	}
	
	public String getStringValue() {
		return m_stringValue;
	}
	
	/* ********************************************************************************************************* */
	/* **** Serialization Method Area *************************************************************************** */
	/* ********************************************************************************************************* */
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
		// Null fields are skipped, reference first, then string, then the superclass fields, so
		// rebuilding from that output through the map constructor gives back the same null fields.
		PDORef<? extends PersistableDataObject> refValue = m_refValue;
		if (refValue != null) {
			//@(n4.model.common.StringOrRef).refValue : PDORef<? extends PersistableDataObject> (optional)
			serializerAPI.<PDORef<? extends PersistableDataObject>> serializeValue(PROPERTY_REFVALUE, refValue);
		}
		String stringValue = m_stringValue;
		if (stringValue != null) {
			//@(n4.model.common.StringOrRef).stringValue : String (optional)
			serializerAPI.<String> serializeValue(PROPERTY_STRINGVALUE, stringValue);
		}
		super.serializeToNFON(serializerAPI);
	}

	/* ********************************************************************************************************* */
	/* **** SupportsNFON Method Area **************************************************************************** */
	/* ********************************************************************************************************* */
	
	@Override
	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException 
	{
		// The @type entry is written before both fields and the superclass fields.
		serializerAPI.serializeValue("@type", "n4.model.common.StringOrRef");
		this.serializeToNFON(serializerAPI);
	}

}
