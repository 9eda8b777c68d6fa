package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Data object holding the target of a "more" action: the object, a join value and the shown and total counts.
 * */
public class MoreActionTarget extends SimpleDataObject
	implements SupportsNFON
{
	// Constants used only in code
	protected static final String PROPERTY_JOIN = "join";
	protected static final String PROPERTY_OBJ = "obj";
	protected static final String PROPERTY_SHOWN = "shown";
	protected static final String PROPERTY_TOTAL = "total";

	/**
	 * A class unique id to allow serialization.
	 */
	private static final long serialVersionUID = 20170622175524509L;

	/**
	 * Only obj has an open type. join, shown and total hold immutable String and Long values.
	 */
	@NFON_READ private String m_join;

	@NFON_READ private Object m_obj;

	@NFON_READ private Long m_shown;

	@NFON_READ private Long m_total;

	/**
	 * Default Constructor.
	 */
	public MoreActionTarget()
	{
	}

	/**
	 * Clone constructor.
	 *
	 * @param In_instance
	 * The instance to clone.
	 *
	 * @param In_cloneKind
	 * The kind of cloning to perform.
	 */
	protected MoreActionTarget(MoreActionTarget In_instance, int In_cloneKind)
	{
		super(In_instance, In_cloneKind);

		m_join = In_instance.m_join;
		// Only obj is copied by clone kind and passed through checkProperty. The String and Long
		// fields are immutable, so sharing them is enough.
		m_obj = checkProperty(PROPERTY_OBJ, null, N4Object.cloneCopy(In_instance.m_obj, In_cloneKind));
		m_shown = In_instance.m_shown;
		m_total = In_instance.m_total;
	}

	/**
	 * Creates a clone of the current instance.
	 *
	 * @param In_cloneKind The kind of clone to create.
	 *
	 * @return The created clone.
	 */
	@Override
	protected N4Object _createClone(int In_cloneKind)
	{
		return new MoreActionTarget(this, In_cloneKind);
	}

	/**
	 * Constructs a new MoreActionTarget.
	 *
	 * @param In_attributes
	 * The attributes to set in the constructed object.
	 */
	public MoreActionTarget(Map<String, Object> In_attributes)
	{
		super(In_attributes);

		Object obj;

		// Unlike MessageTemplateValue, an empty map sets no defaults, so all four properties stay
		// null.
		if(In_attributes.isEmpty())
		{
			return;
		}
		if((obj = In_attributes.remove(PROPERTY_JOIN)) != null)
		{
			this.m_join = checkProperty(PROPERTY_JOIN, null, (String) obj);
		}
		if((obj = In_attributes.remove(PROPERTY_OBJ)) != null)
		{
			this.m_obj = checkProperty(PROPERTY_OBJ, null, obj);
		}
		// shown and total must arrive as Long. For example, an Integer 5 in the map throws
		// ClassCastException at this cast.
		if((obj = In_attributes.remove(PROPERTY_SHOWN)) != null)
		{
			this.m_shown = checkProperty(PROPERTY_SHOWN, null, (Long)obj);
		}
		if((obj = In_attributes.remove(PROPERTY_TOTAL)) != null)
		{
			this.m_total = checkProperty(PROPERTY_TOTAL, null, (Long)obj);
		}
	}

	/**
	 * Evaluates if the given instance is strictly equal to {@code this} instance.
	 *
	 * @param In_other The Other instance to be equality checked with {@code this} instance.
	 *
	 * @return
	 * <code>true</code> for strict equality, <code>false</code> otherwise.
	 */
	@Override
	public boolean strictEquals(Object In_other)
	{
		if(this == In_other)
		{
			return true;
		}
		// Any MoreActionTarget, including a subclass instance, is compared on this class's
		// attributes and then on the parent's.
		return ((In_other != null) && (In_other instanceof MoreActionTarget))
			? attributesEquals((MoreActionTarget)In_other, true)
			: false;
	}

	/**
	 * Evaluates if the given instance is loosely equal to {@code this} instance.
	 *
	 * @param In_other The Other instance to be equality checked with {@code this} instance.
	 *
	 * @return
	 * <code>true</code> for loose equality, <code>false</code> otherwise.
	 */
	@Override
	public boolean looseEquals(Object In_other)
	{
		if(this == In_other)
		{
			return true;
		}
		return ((In_other != null) && (In_other instanceof MoreActionTarget))
			? attributesEquals((MoreActionTarget)In_other, false)
			: false;
	}

	/**
	 * Evaluates if the properties of the given instance are considered strict or loose equal to the properties of
	 * {@code this} instance.
	 *
	 * @param In_other The instance to compare.
	 * @param In_strict A flag specifying whether the equality is strict or loose.
	 *
	 * @return
	 * <code>true</code> if the properties are equal, <code>false</code> otherwise.
	 */
	protected boolean attributesEquals(MoreActionTarget In_other, boolean In_strict)
	{
		// Returns at the first differing property. The parent's attributes are compared only after
		// all four of these match.
		if(!CompareHelper.strictOrLooseEquals(this.m_join, In_other.m_join, In_strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_obj, In_other.m_obj, In_strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_shown, In_other.m_shown, In_strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_total, In_other.m_total, In_strict))
		{
			return false;
		}
		return super.attributesEquals(In_other, In_strict);
	}

	/**
	 * Sets the value of the {@code join} property of this instance.
	 *
	 * @param In_join the value to set
	 */
	public void setJoin(final String In_join)
	{
		// The immutability check runs before any comparison, so even setting an equal value fails
		// on an immutable instance.
		checkImmutable();

		// The lambda is the only write to the field. checkAndSetChangedValue gets the property
		// name together with the old and new value.
		checkAndSetChangedValue(PROPERTY_JOIN, this.m_join, In_join, newValue -> this.m_join = newValue);
	}

	/**
	 * Gets the value of the {@code join} property of this instance.
	 *
	 * @return The current value of the {@code join} property
	 */
	public String getJoin()
	{
		return this.m_join;
	}

	/**
	 * Sets the value of the {@code obj} property of this instance.
	 *
	 * @param In_obj the value to set
	 */
	public void setObj(final Object In_obj)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_OBJ, this.m_obj, In_obj, newValue -> this.m_obj = newValue);
	}

	/**
	 * Gets the value of the {@code obj} property of this instance.
	 *
	 * @return The current value of the {@code obj} property
	 */
	public Object getObj()
	{
		return this.m_obj;
	}

	/**
	 * Sets the value of the {@code shown} property of this instance.
	 *
	 * @param In_shown the value to set
	 */
	public void setShown(final Long In_shown)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SHOWN, this.m_shown, In_shown, newValue -> this.m_shown = newValue);
	}

	/**
	 * Gets the value of the {@code shown} property of this instance.
	 *
	 * @return The current value of the {@code shown} property
	 */
	public Long getShown()
	{
		return this.m_shown;
	}

	/**
	 * Sets the value of the {@code total} property of this instance.
	 *
	 * @param In_total the value to set
	 */
	public void setTotal(final Long In_total)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TOTAL, this.m_total, In_total, newValue -> this.m_total = newValue);
	}

	/**
	 * Gets the value of the {@code total} property of this instance.
	 *
	 * @return The current value of the {@code total} property
	 */
	public Long getTotal()
	{
		return this.m_total;
	}

	/**
	 * Hook method that is notified about changes of the observing status of this instance.
	 *
	 * @param In_isObserving The requested new observing status.
	 */
	@Override
	protected void observingChanged(boolean In_isObserving)
	{
		// Only obj is passed to checkForObserving. The other properties are String and Long
		// values. The parent is notified after this class.
		checkForObserving(In_isObserving, PROPERTY_OBJ, m_obj);
		super.observingChanged(In_isObserving);
	}

	/**
	 * Serializes the type key of this type followed by its attributes.
	 *
	 * @param In_serializerApi {@linkplain SupportsNFON.NFONSerializerAPI NFONSerializerAPI}
	 * 	to use for the serialization.
	 *
	 * @throws IOException If an I/O error occurred.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI In_serializerApi)
		throws IOException
	{
		In_serializerApi.serializeValue("@type", "n4.ui.templates.MoreActionTarget");
		serializeToNFON(In_serializerApi);
	}

	/**
	 * Serializer Hook for the attributes of this type.
	 * <p>
	 * Overrides parent serializeToNFON of com.n4.framework.model.SimpleDataObject
	 * </p>
	 *
	 * @param In_serializerApi {@linkplain SupportsNFON.NFONSerializerAPI NFONSerializerAPI}
	 * 	to use for the serialization.
	 *
	 * @throws IOException If an I/O error occurred.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI In_serializerApi)
		throws IOException
	{
		//
		// Serialize all non-null properties of this type, then the
		// properties of the parent.
		//
		if(m_join != null)
		{
			// Null properties are omitted. The map constructor reads a missing key as null, so
			// nulls come back as null. The parent's attributes follow this class's.
			In_serializerApi.serializeValue(PROPERTY_JOIN, m_join);
		}
		if(m_obj != null)
		{
			In_serializerApi.serializeValue(PROPERTY_OBJ, m_obj);
		}
		if(m_shown != null)
		{
			In_serializerApi.serializeValue(PROPERTY_SHOWN, m_shown);
		}
		if(m_total != null)
		{
			In_serializerApi.serializeValue(PROPERTY_TOTAL, m_total);
		}

		super.serializeToNFON(In_serializerApi);
	}
}
