package com.n4.framework.test;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract data object that adds one property, abstractMember, to what AnimalSwitchSpace already
 * holds; equality, serialization and the map constructor each handle that field and then defer to
 * the superclass.
 */
public abstract class AbstractAnimal extends AnimalSwitchSpace implements SupportsNFON
{
	/** Serial Version UID */
	private static final long serialVersionUID = 201812041227133483L;

	// -- Constants: Property Names
	protected static final String PROPERTY_ABSTRACTMEMBER = "abstractMember";

	// -- Members
	@NFON_READ
	private String m_abstractMember;

	// -- Constructors
	public AbstractAnimal()
	{
		super();
	}

	/**
	 * Copy Constructor that creates a clone using the provided CloneType.
	 *
	 * @param origin The object to clone, must not be <code>null</code>.
	 * @param cloneType The CloneType of the clone.
	 **/
	protected AbstractAnimal(final AbstractAnimal origin, final int cloneType)
	{
		super(origin, cloneType);

		// -- Field: m_abstractMember
		m_abstractMember = origin.m_abstractMember;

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
	public AbstractAnimal(final Map<String, Object> map)
	{
		super(map);

		// An empty map has nothing left for this level, so the field keeps its default null.
		if (map.isEmpty())
		{
			return;
		}

		// -- Field: m_abstractMember
		{
			// The key is removed, not just read, so that per the constructor doc it is not also
			// kept as extra data.
			final Object fieldValue = map.remove(PROPERTY_ABSTRACTMEMBER);
			// A missing or null entry leaves the field null; a value that is not a String throws
			// ClassCastException.
			if (fieldValue != null)
			{
				m_abstractMember = checkProperty(PROPERTY_ABSTRACTMEMBER, null, (String)fieldValue);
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
		else if ((other == null) || !(other instanceof AbstractAnimal))
		{
			return false;
		}
		else
		{
			return attributesEquals((AbstractAnimal)other, true);
		}
	}

	/**
	 * This level's field is compared first, so a difference here returns false before any
	 * superclass field is compared.
	 */
	protected boolean attributesEquals(final AbstractAnimal other, final boolean strict)
	{
		// -- Field: m_abstractMember
		if (!CompareHelper.strictOrLooseEquals(m_abstractMember, other.m_abstractMember, strict))
		{
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	/**
	 * Setter for abstractMember, see {@link #getAbstractMember()}
	 *
	 * @param abstractMember the value to set
	 **/
	public void setAbstractMember(final String abstractMember)
	{
		checkImmutable();

		checkAndSetChangedValue(
			PROPERTY_ABSTRACTMEMBER,
			m_abstractMember,
			abstractMember,
			newValue -> m_abstractMember = newValue);
	}

	/**
	 * Return the value of the property abstractMember.
	 *
	 * @return this.abstractMember
	 **/
	public String getAbstractMember()
	{
		return m_abstractMember;
	}

	// -- Commands
	/**
	 * @return a command for the get abstract member command.
	 **/
	public BatchableQueueableCommand<Void, Void> getGetAbstractMemberCommand()
	{
		// parameters map
		final Map<String, Object> parameters = new HashMap<>();

		// The command carries an empty parameter map and requires the EVENT and N4_TOKEN_SCOPE
		// permission groups.
		return new BatchableQueueableCommand<>(
			this,
			"n4.test.animal.GetAbstractMember",

			PersistenceOperation.OTHER,
			"getAbstractMember",
			false,
			parameters,
			new AuthPermissionGroup[] {
				AuthPermissionGroup.EVENT,
				AuthPermissionGroup.N4_TOKEN_SCOPE	});
	}

	// -- Inherited Methods
	@Override
	public PDORef<? extends AbstractAnimal> getDOReference(final boolean copyDisplayInfo)
	{
		return _getDOReference(AbstractAnimalDORef.class, copyDisplayInfo);
	}

	public AbstractAnimalDORef getAbstractAnimalDOReference(final boolean copyDisplayInfo)
	{
		// The cast holds only as long as _getDOReference returns an instance of the class passed
		// in.
		return (AbstractAnimalDORef)_getDOReference(AbstractAnimalDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI()
	{
		// The type segment must stay equal to getTypeShortName() and to the path in getN4URI().
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "test_abstractanimal", getID());
	}

	/**
	 * Static method to retrieve the target uri (n4/commands) (without specific ID!).
	 *
	 * @return N4Object command uri base string
	 **/
	public static String getN4URI()
	{
		// The organization is read from the current context on every call, so the result can
		// differ between calls.
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/test_abstractanimal";
	}

	/**
	 * Customizable method for Serialization of this DataObject.
	 *  Needs to fit to {@link #AbstractAnimal(Map map).
	 *
	 * @param api The API to serialize the object.
	 *
	 * @throws IOException to break up in case of io error.
	 **/
	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
	{
		// Serialize only non-default values

		// -- Field: m_abstractMember
		if (m_abstractMember != null)
		{
			// A null value is left out, and the map constructor then restores it as null because
			// the key is absent.
			api.serializeValue(PROPERTY_ABSTRACTMEMBER, m_abstractMember);
		}

		// -- Serialize fields from extended type(s)
		super.serializeToNFON(api);
	}

	@Override
	protected String getTypeShortName()
	{
		return "test_abstractanimal";
	}
}
