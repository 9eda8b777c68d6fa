package com.n4.framework.test;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Concrete data object that adds the property whatever to AnimalLeg and writes its own type tag.
 */
public class AnimalArm extends AnimalLeg implements SupportsNFON
{
	/** Serial Version UID */
	private static final long serialVersionUID = 201706221755244693L;

	/** Defaults for standard values */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	// -- Constants: Property Names
	protected static final String PROPERTY_WHATEVER = "whatever";

	// -- Members
	@NFON_READ
	private String m_whatever;

	/**
	 * Keys must match the property names of the fields they default. Date, DateTime and Status are
	 * stored as Suppliers that build a new object on each get(), instead of one instance shared by
	 * every use.
	 */
	static
	{
		s_platformDefaultValues.put("boolData", Boolean.TRUE);
		s_platformDefaultValues.put("date", new Supplier<Date>()
		{
			@Override
			public Date get()
			{
				return new Date();
			}
		});
		s_platformDefaultValues.put("dateTime", new Supplier<DateTime>()
		{
			@Override
			public DateTime get()
			{
				return new DateTime();
			}
		});
		// Long.valueOf keeps the value a Long to match the Long number parameter; a plain 0 would
		// box to an Integer.
		s_platformDefaultValues.put("number", Long.valueOf(0));
		s_platformDefaultValues.put("status", new Supplier<Status<AuthPermissionGroup>>()
		{
			@Override
			public Status<AuthPermissionGroup> get()
			{
				return new Status<>(AuthPermissionGroup.ALL);
			}
		});
		s_platformDefaultValues.put("type", AuthPermissionGroup.ALL);
	}

	// -- Constructors
	public AnimalArm()
	{
		super();
	}

	public AnimalArm(
		final Boolean boolData,
		final Date date,
		final DateTime dateTime,
		final Long number,
		final Status<AuthPermissionGroup> status,
		final AuthPermissionGroup type)
	{
		super(boolData, date, dateTime, number, status, type);
	}

	/**
	 * Copy Constructor that creates a clone using the provided CloneType.
	 *
	 * @param origin The object to clone, must not be <code>null</code>.
	 * @param cloneType The CloneType of the clone.
	 **/
	protected AnimalArm(final AnimalArm origin, final int cloneType)
	{
		super(origin, cloneType);

		// -- Field: m_whatever
		m_whatever = origin.m_whatever;
	}

	/**
	 * Factory creation method for clone creation with specific clone scenario.
	 * This method is used by the framework, do not call or override this method.
	 *
	 * @param cloneType clone scenario
	 *
	 * @return The clone
	 **/
	@Override
	protected N4Object _createClone(final int cloneType)
	{
		// Each subclass overrides this so that a clone is an AnimalArm, not an AnimalLeg without
		// the whatever field.
		return new AnimalArm(this, cloneType);
	}

	/**
	 * Constructor to create the object from a deserialization map.
	 * Build the instance from a map, typically used for deserialization.
	 * The map keys are used to map the value from the map onto the corresponding property.
	 * If the value are not objects from the corresponding property type, the perform the needed
	 * conversion.
	 * If some value in map are not assigned to a property, then this map is used as extra data.
	 *
	 * @param map map of a set of field values
	 **/
	public AnimalArm(final Map<String, Object> map)
	{
		super(map);

		// An empty map has nothing left for this level, so whatever stays null.
		if (map.isEmpty())
		{
			return;
		}

		// -- Field: m_whatever
		{
			// Removing the key keeps it from being kept as extra data; a value that is not a
			// String throws ClassCastException.
			final Object fieldValue = map.remove(PROPERTY_WHATEVER);
			if (fieldValue != null)
			{
				m_whatever = checkProperty(PROPERTY_WHATEVER, null, (String)fieldValue);
			}
		}
	}

	// -- Getter / Setter
	@Override
	public boolean strictEquals(final Object other)
	{
		if (this == other)
		{
			return true;
		}
		else if ((other == null) || !(other instanceof AnimalArm))
		{
			return false;
		}
		else
		{
			return attributesEquals((AnimalArm)other, true);
		}
	}

	/**
	 * whatever is compared first; the AnimalLeg fields are compared only when it matches.
	 */
	protected boolean attributesEquals(final AnimalArm other, final boolean strict)
	{
		// -- Field: m_whatever
		if (!CompareHelper.strictOrLooseEquals(m_whatever, other.m_whatever, strict))
		{
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	/**
	 * Setter for whatever, see {@link #getWhatever()}
	 *
	 * @param whatever the value to set
	 **/
	public void setWhatever(final String whatever)
	{
		checkImmutable();

		checkAndSetChangedValue(
			PROPERTY_WHATEVER,
			m_whatever,
			whatever,
			newValue -> m_whatever = newValue);
	}

	/**
	 * Return the value of the property whatever.
	 *
	 * @return this.whatever
	 **/
	public String getWhatever()
	{
		return m_whatever;
	}

	// -- Inherited Methods
	@Override
	public IDORef<? extends PersistableDataObject, AnimalArm> getDOReference(final boolean reduced)
	{
		return _getDOReference(AnimalArmDORef.class, reduced);
	}

	public AnimalArmDORef getAnimalArmDOReference(final boolean reduced)
	{
		return (AnimalArmDORef)_getDOReference(AnimalArmDORef.class, reduced);
	}

	/**
	 * Customizable method for Serialization of this DataObject.
	 *  Needs to fit to {@link #AnimalArm(Map map).
	 *
	 * @param api The API to serialize the object.
	 *
	 * @throws IOException to break up in case of io error.
	 **/
	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
	{
		// Serialize only non-default values

		// -- Field: m_whatever
		if (m_whatever != null)
		{
			// A null value is left out, and reading it back through the map constructor gives null
			// again.
			api.serializeValue(PROPERTY_WHATEVER, m_whatever);
		}

		// -- Serialize fields from extended type(s)
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException
	{
		// The type tag is written ahead of every field, including those of the superclasses.
		api.serializeValue("@type", "n4.test.AnimalArm");

		serializeToNFON(api);
	}

	@Override
	protected String getTypeShortName()
	{
		// This short name differs from the @type value written in toNFON.
		return "test_animal_arm";
	}
}
