/*
 * Holds a status made of an optional description, an optional StatusLevel and an optional type
 * value of generic type T, as a mutable data object that can be cloned, compared and written out
 * as NFON. Fields are filled by the constructors or the setters. Each setter calls checkImmutable
 * first, then hands the old value, the new value and an assigning lambda to
 * checkAndSetChangedValue. serializeToNFON writes only non-null fields, under the same keys the
 * map constructor later removes, so a null field is absent from the output and reads back as null.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;
import java.util.function.Consumer;

public class Status <T> extends SimpleDataObject implements SupportsNFON
{
	/**
	 * Fixed serial version; changing it breaks standard Java deserialization of instances written
	 * with the old value.
	 */
	private static final long serialVersionUID = 20170622175524307L;

	/**
	 * Property keys shared by the map constructor, the setters and serializeToNFON; renaming one
	 * changes the serialized form and the key the map constructor looks for.
	 */
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_LEVEL = "level";
	protected static final String PROPERTY_TYPE = "type";

	@NFON_READ
	private String m_description;
	@NFON_READ
	private StatusLevel m_level;
	@NFON_READ
	private T m_type;

	/* ********************************************************************************************************* */
	/* **** Constructor Area ************************************************************************************ */
	/* ********************************************************************************************************* */

	/**
	  * Primary constructor
	  */
	public Status()	{
		super();
	}

	/* ********************************************************************************************************* */
	/* **** Non-primary Constructor Area ************************************************************************ */
	/* ********************************************************************************************************* */

	public Status(/*optional*/ T type)
	{
		// m_type is still null at this point, so null is passed as the old value; a null argument
		// skips checkProperty and leaves the type null, exactly as the no-argument constructor
		// does.
		if (type != null) m_type = this.checkProperty(PROPERTY_TYPE, m_type, type);
	}

	/* ********************************************************************************************************* */
	/* **** Cloning Constructor Area **************************************************************************** */
	/* ********************************************************************************************************* */

	/**
	  * Cloning constructor for use when cloning
	  */
	protected Status(Status<T> other, int flags) {
		super(other, flags);
		// Description and level are assigned by reference; only the type goes through cloneCopy
		// with the flags and then checkProperty, with null as the old value because the new object
		// has none yet.
		m_description = other.m_description;
		m_level = other.m_level;
		m_type = checkProperty(PROPERTY_TYPE, null, cloneCopy(other.m_type, flags));
	}

	@Override
	protected N4Object _createClone(int flags) {
		// The diamond infers T from this instance, so cloning a Status of some type argument
		// yields a Status of the same type argument.
		return new Status<>(this, flags);
	}

	/* ********************************************************************************************************* */
	/* **** Deserialization Constructor Area ******************************************************************** */
	/* ********************************************************************************************************* */

	/**
	  * Javabean constructor for creating an instance from previously extracted properties
	  */
	@SuppressWarnings("unchecked")
	public Status(Map<String, Object> properties)
	{
		// The superclass reads the map first; each key below is then removed as it is read, so the
		// caller's map is changed and these three keys are gone from it afterwards.
		super(properties);
		// An empty map leaves all three fields null.
		if (properties.isEmpty()) return;
		Object descriptionProp = properties.remove(PROPERTY_DESCRIPTION);
		// A missing key or a null value leaves the field null; a value of the wrong class fails
		// the cast with ClassCastException.
		if (descriptionProp != null) m_description = this.checkProperty(PROPERTY_DESCRIPTION, null, (String)descriptionProp);
		Object levelProp = properties.remove(PROPERTY_LEVEL);
		if (levelProp != null) m_level = this.checkProperty(PROPERTY_LEVEL, null, (StatusLevel)levelProp);
		Object typeProp = properties.remove(PROPERTY_TYPE);
		// This cast to T is unchecked because of erasure, so a value of any class is accepted here
		// and only fails later, where the value is used as a specific type.
		if (typeProp != null) m_type = this.checkProperty(PROPERTY_TYPE, null, (T)typeProp);
	}

	/* ********************************************************************************************************* */
	/* **** Object Public Method Area *************************************************************************** */
	/* ********************************************************************************************************* */
	
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof Status)) return false;
		// The instanceof test accepts subclasses and ignores the type argument, so two instances
		// with different type arguments are still compared field by field.
		return this.attributesEquals((Status<?>) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		// Same path as strictEquals, but false is passed down, so every field and the superclass
		// use the loose comparison.
		if (this == other) return true;
		if ((other == null) || !(other instanceof Status)) return false;
		return this.attributesEquals((Status<?>) other, false);
	}

	/**
	  * Common base method for comparing the attributes in an object, including a call up to
	  * super.attributesEquals()
	  */
	protected boolean attributesEquals(Status<?> other, boolean strict)
	{
		// Fields are compared in the order description, level, type, returning false at the first
		// mismatch; the superclass attributes are compared only when all three match.
		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_level, other.m_level, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	/* ********************************************************************************************************* */
	/* **** Data Property Accessor Area ************************************************************************* */
	/* ********************************************************************************************************* */
	
	public void setDescription(String description) {
		// checkImmutable runs before any value is compared or assigned.
		this.checkImmutable();
		// The lambda parameter shadows the field, so the this. prefix is what makes the body write
		// the field; the field changes only when checkAndSetChangedValue invokes this lambda.
		Consumer<String> setter = m_description-> this.m_description = m_description;
		this.checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description, setter);
	}
	
	public String getDescription() {
		return m_description;
	}
	
	public void setLevel(StatusLevel level) {
		this.checkImmutable();
		Consumer<StatusLevel> setter = m_level-> this.m_level = m_level;
		this.checkAndSetChangedValue(PROPERTY_LEVEL, this.m_level, level, setter);
	}
	
	public StatusLevel getLevel() {
		return m_level;
	}
	
	public void setType(T type) {
		this.checkImmutable();
		Consumer<T> setter = m_type-> this.m_type = m_type;
		this.checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, type, setter);
	}
	
	public T getType() {
		return m_type;
	}

	/* ********************************************************************************************************* */
	/* **** Other Method Area *********************************************************************************** */
	/* ********************************************************************************************************* */

	@Override
	protected void observingChanged(boolean observing) {
		// Only m_type is passed to checkForObserving; description and level are not, and the
		// superclass is notified after it.
		checkForObserving(observing, PROPERTY_TYPE, m_type);
		super.observingChanged(observing);
	}

	/* ********************************************************************************************************* */
	/* **** Serialization Method Area *************************************************************************** */
	/* ********************************************************************************************************* */
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
		// Each field is read into a local once and written only when non-null, in the order
		// description, level, type, ahead of the superclass fields.
		String description = m_description;
		if (description != null) {
			//@(n4.model.common.Status).description : String (optional)
			serializerAPI.<String> serializeValue(PROPERTY_DESCRIPTION, description);
		}
		StatusLevel level = m_level;
		if (level != null) {
			//@(n4.model.common.Status).level : StatusLevel (optional)
			serializerAPI.<StatusLevel> serializeValue(PROPERTY_LEVEL, level);
		}
		T type = m_type;
		if (type != null) {
			//@(n4.model.common.Status).type : T (optional)
			serializerAPI.<Object> serializeValue(PROPERTY_TYPE, type);
		}
		super.serializeToNFON(serializerAPI);
	}

	/* ********************************************************************************************************* */
	/* **** SupportsNFON Method Area **************************************************************************** */
	/* ********************************************************************************************************* */
	
	@Override
	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException 
	{
		// The @type entry is written before every field, so it comes ahead of both this class's
		// and the superclass's values.
		serializerAPI.serializeValue("@type", "n4.model.common.Status");
		this.serializeToNFON(serializerAPI);
	}
	
}
