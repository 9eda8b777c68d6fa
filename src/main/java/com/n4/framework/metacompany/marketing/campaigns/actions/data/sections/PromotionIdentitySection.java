package com.n4.framework.metacompany.marketing.campaigns.actions.data.sections;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
*  Abstract base class for promotion sections. Subclasses define the content
*  of a section.
*
 */
public abstract class PromotionIdentitySection extends SimpleDataObject implements SupportsNFON
{
	/**
	 *  Serialization ID
	 */
	private static final long serialVersionUID = 20200717112825337L;


	// === Constructors =======================

	// === Constructors[system] =========================


	/**
	 *  Default constructor.
	 */
	public PromotionIdentitySection() 
	{
		
	} // PromotionIdentitySection()


	/**
	 *  Copy 'this' for a cloning operation (see N4Object).
	 */
	@SuppressWarnings("unchecked")
	protected PromotionIdentitySection(PromotionIdentitySection original, int cloneMode) 
	{
		// There are no fields here, so cloning only copies the superclass state.
		super(original, cloneMode);
	} // PromotionIdentitySection(original, cloneMode)


	// === Constructors[NFON] =========================

	/**
	 *  Constructor, setting the immutable properties from a NFON tree.
	 */
	@SuppressWarnings("unchecked")
	public PromotionIdentitySection(Map<String, Object> properties) 
	{
		// No keys are removed from the map here. Subclasses consume their own keys after this
		// call.
		super(properties);
	} // PromotionIdentitySection(Map<String, Object> properties)


	// === Equality constraints =================

	// === Equality constraints[system] =================

	/**
	 * Check the N4Object for strict equality.
	 */
	public boolean strictEquals(Object obj)
	{
		if(this == obj) return true;
		// instanceof accepts any subclass, so two different subclasses compare equal here unless
		// the subclass overrides these methods to compare its own fields.
		if(obj == null || !(obj instanceof PromotionIdentitySection)) return false;
		return attributesEquals((PromotionIdentitySection)obj, true);
	} // strictEquals(obj)

	/**
	 * Check the N4Object for loose equality.
	 */
	public boolean looseEquals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null || !(obj instanceof PromotionIdentitySection)) return false;
		return attributesEquals((PromotionIdentitySection)obj, false);
	} // looseEquals(obj)

	/**
	 * Compare the properties of this object and the provided object (which is of the same class).
	 */
	protected boolean attributesEquals(PromotionIdentitySection obj, boolean strict)
	{
		// compare parent class
		if(!super.attributesEquals(obj, strict)) return false;

		// Only the superclass's attributes decide equality at this level.
		return true;
	} // attributesEquals(obj, strict)


	// === Serialization ================================

	// === Serialization[system] ========================

	/**
	 *  Serialize all immutable properties of the N4Object, excluding auxiliary
	 * properties and roles.
	 */
	@SuppressWarnings("unchecked")
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{

		// serialize immutable properties of super class after 'this' object
		super.serializeToNFON(serializer);
	} // serializeToNFON(serializer)

}
