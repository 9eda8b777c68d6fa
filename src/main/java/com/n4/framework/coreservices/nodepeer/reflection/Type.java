/*
 * Describes a type by a name plus an optional subType that is itself a Type, so types can nest to
 * any depth; for example, a Type named "A" can have a subType named "B". Neither property has a
 * default: both start null and are filled only by the name constructor, the attribute map, the
 * setters or cloning. The nested subType is passed through cloneCopy at the clone depth, handed to
 * checkForObserving, and written as a nested value when present.
 */
package com.n4.framework.coreservices.nodepeer.reflection;

import com.n4.framework.model.SupportsNFON;

/**
 * <DL>
 * <DT><CODE>n4.coreservices.nodepeer.reflection.Type</CODE></DT>
 * </DL>
 *
 *
 */
public class Type extends
		com.n4.framework.model.SimpleDataObject implements SupportsNFON
{

	/**
	 * Define known properties
	 */
	/**
	 Property "n4.coreservices.nodepeer.reflection.Type:name" */
	static protected final String PROPERTY_NAME = "name";
	/**
	 Property "n4.coreservices.nodepeer.reflection.Type:subType" */
	static protected final String PROPERTY_SUBTYPE = "subType";

	private static final long serialVersionUID = 20170622175522567L;

	/**
	 * Leaves both name and subType null, since this class defines no defaults.
	 */
	public Type()
	{
	}

	/**
	 * A null name is skipped, so the property stays null.
	 */
	public Type(String name
	)
	{
		if (name != null)
		{
			m_name = checkProperty(PROPERTY_NAME,m_name,name);
		}
	}


	protected Type(Type instance,int depth) {
		super(instance, depth);
		this.m_name = instance.m_name;
		// Only subType goes through cloneCopy; the name string is immutable and is copied by
		// reference.
		this.m_subType = checkProperty(PROPERTY_SUBTYPE, null, com.n4.framework.model.N4Object.cloneCopy(instance.m_subType, depth));
	}

	@Override
	protected com.n4.framework.model.N4Object _createClone(int depth) {
		return new Type(this,depth);
	}

	/**
	 * There is no empty-map branch because there are no defaults to fill. Known keys are removed
	 * from the caller's map, and a subType entry must already be a Type instance, or the cast
	 * throws ClassCastException.
	 */
	public Type(java.util.Map<String,Object> attributes)
	{
		super(attributes);
		if (!attributes.isEmpty())
		{
			Object _obj;
			_obj = attributes.remove(PROPERTY_NAME);
			if (_obj != null)
			{
				m_name =checkProperty(PROPERTY_NAME,null,(String)_obj);
			}
			_obj = attributes.remove(PROPERTY_SUBTYPE);
			if (_obj != null)
			{
				m_subType =checkProperty(PROPERTY_SUBTYPE,null,(Type)_obj);
			}
		}
	}

	@Override
	public boolean strictEquals( Object other )  {
		if (this == other) return true;
		if (other == null || !(other instanceof Type) ) return false;
		return attributesEquals((Type)other,true);
	}

	@Override
	public boolean looseEquals( Object other )  {
		if (this == other) return true;
		if (other == null || !(other instanceof Type) ) return false;
		return attributesEquals((Type)other,false);
	}

	protected boolean attributesEquals( Type other, boolean strict )  {
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_name,other.m_name,strict) ) return false;
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_subType,other.m_subType,strict) ) return false;
		return super.attributesEquals(other,strict);
	}

	@com.n4.framework.NFON_READ
	private String m_name;

	public void setName(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME,m_name,value,newValue -> m_name = newValue);
	}

	public String getName()
	{
		return m_name;
	}

	@com.n4.framework.NFON_READ
	private Type m_subType;

	public void setSubType(Type value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SUBTYPE,m_subType,value,newValue -> m_subType = newValue);
	}

	public Type getSubType()
	{
		return m_subType;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		// The nested Type is the only property passed to checkForObserving, and the superclass
		// hook runs after it.
		checkForObserving(observing, PROPERTY_SUBTYPE, m_subType);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI output )  throws java.io.IOException {
		String field_name = m_name;
		if (field_name != null) output.serializeValue(PROPERTY_NAME, field_name);
		Type field_subType = m_subType;
		// A null subType is not written, so a Type named "A" with no subType outputs only its name
		// before the superclass properties.
		if (field_subType != null) output.serializeValue(PROPERTY_SUBTYPE, field_subType);
		super.serializeToNFON(output);
	}

	@Override
	public void toNFON( NFONSerializerAPI output )  throws java.io.IOException {
		// The type tag is written first, ahead of name and subType.
		output.serializeValue("@type", "n4.coreservices.nodepeer.reflection.Type");
		// NFON output
		serializeToNFON(output);
	}

}
