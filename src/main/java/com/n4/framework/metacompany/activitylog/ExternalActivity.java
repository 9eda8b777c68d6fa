/*
 * Represents an activity raised from outside. It adds an application, a contact, a user reference
 * and a monetary value to ActivityLike and marks itself as external through a platform default. A
 * static map of platform defaults is filled once when the class loads, and the no-argument and
 * empty-map constructors request the isExternalActivity default from it. Setters call the
 * immutability check and then the change-tracking helper, and equality chains to ActivityLike. The
 * class also builds references of type ExternalActivityDORef and a target N4URI, and loads
 * instances by ID through the current organization's activity collection URI.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.Representation;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ExternalActivity extends ActivityLike implements Deletable, SupportsNFON		
{		
	private static final long serialVersionUID = 20170830193826803L;
	protected static final String PROPERTY_APPLICATION = "application";
	protected static final String PROPERTY_CONTACT = "contact";
	protected static final String PROPERTY_USER = "user";
	protected static final String PROPERTY_VALUE = "value";
	
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_application;
	@NFON_READ
	private PDORef<IndividualContact> m_contact;
	@NFON_READ
	private PDORef<? extends Representation> m_user;
	@NFON_READ
	private Money m_value;
	
	/**
	 * Shared by all instances and filled only in the static block. Keys are property names, and
	 * each value is either a ready value or a Supplier.
	 */
	private static final Map<String,Object> s_platformDefaultValues;
	
	static
	{
		s_platformDefaultValues = new HashMap<String,Object>();
		s_platformDefaultValues.put( "isExternalActivity", Boolean.TRUE );
		s_platformDefaultValues.put("actionType", ActionType.OTHER);
		s_platformDefaultValues.put("importance", ActivityImportance.ADDITIONAL);
		s_platformDefaultValues.put("priority", ActivityPriority.MEDIUM);
		// Relevance is stored as a Long (0L), not an Integer.
		s_platformDefaultValues.put("relevance", 0L);
		// The when entry is a Supplier whose get() returns a new DateTime on each call rather than
		// one fixed DateTime.
		s_platformDefaultValues.put("when", new Supplier<DateTime>()
		{
			@Override
			public DateTime get()
			{
				return new DateTime();
			}
		});
		
	}
	
	/**
	 * Only the isExternalActivity default is requested here, and it is set without raising a
	 * change event.
	 */
	private final void _setupPropertyDefaults()
	{
		setPropertyValueWithoutChangeEvent( "isExternalActivity", _getPlatformDefaultAndUpdateState("isExternalActivity"));
	}	
	
	public ExternalActivity()
	{
		_setupPropertyDefaults();
	}
	
	/**
	 * The four fields are assigned by reference from the source; only the superclass constructor
	 * receives p_context.
	 */
	protected ExternalActivity( ExternalActivity p_source, int p_context )
	{
		super( p_source, p_context );
		m_application = p_source.m_application;
		m_contact = p_source.m_contact;
		m_user = p_source.m_user;
		m_value = p_source.m_value;
	}
	
	@Override
	protected N4Object _createClone( int p_context )
	{
		return new ExternalActivity( this, p_context );
	}		
	
	/**
	 * An empty map means nothing was supplied, so the external default is applied. A non-empty map
	 * skips the defaults and fills the fields only from the keys it removes. Casts to the generic
	 * PDORef types check only the raw PDORef class at run time, because of type erasure.
	 */
	public ExternalActivity( Map<String,Object> p_data )
	{
		super( p_data );
		if (p_data.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		
		Object value = p_data.remove("application");
		if (value != null)
		{
			m_application = checkProperty(PROPERTY_APPLICATION, null, (PDORef<? extends PersistableDataObject>)value);
		}
		value = p_data.remove("contact");
		if (value != null)
		{
			m_contact = checkProperty(PROPERTY_CONTACT, null, (PDORef<IndividualContact>)value);
		}
		value = p_data.remove("user");
		if (value != null)
		{
			m_user = checkProperty(PROPERTY_USER, null, (PDORef<? extends Representation>)value);
		}
		value = p_data.remove("value");
		if (value != null)
		{
			m_value = checkProperty(PROPERTY_VALUE, null, (Money)value);
		}
	}

	@Override
	public boolean strictEquals( Object p_other )
	{
		if (this == p_other)
		{
			return true;
		}

		if ((p_other != null) && (p_other instanceof ExternalActivity))
		{
			return attributesEquals( (ExternalActivity)p_other, true );
		}
		else
		{
			return false;
		}
	}

	/**
	 * Compares application, contact, user and value in order under the caller's strictness,
	 * returning false at the first mismatch, then compares the ActivityLike attributes.
	 */
	protected boolean attributesEquals( ExternalActivity p_other, boolean p_strictCheck )
	{
		if (!CompareHelper.strictOrLooseEquals( m_application, p_other.m_application, p_strictCheck )) return false;
		if (!CompareHelper.strictOrLooseEquals( m_contact, p_other.m_contact, p_strictCheck )) return false;
		if (!CompareHelper.strictOrLooseEquals( m_user, p_other.m_user, p_strictCheck )) return false;
		if (!CompareHelper.strictOrLooseEquals( m_value, p_other.m_value, p_strictCheck )) return false;
		return super.attributesEquals( p_other, p_strictCheck );
	}
	
	public void setApplication(PDORef<? extends PersistableDataObject> p_application)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_APPLICATION, m_application, p_application, value -> m_application = value);
	}
	
	public PDORef<? extends PersistableDataObject> getApplication()
	{
		return m_application;
	}
	
	public void setContact(PDORef<IndividualContact> p_contact)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONTACT, m_contact, p_contact, value -> m_contact = value);
	}
	
	public PDORef<IndividualContact> getContact()
	{
		return m_contact;
	}
	
	public void setUser(PDORef<? extends Representation> p_user)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_USER, m_user, p_user, value -> m_user = value);
	}
	
	public PDORef<? extends Representation> getUser()
	{
		return m_user;
	}
	
	public void setValue(Money p_value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VALUE, m_value, p_value, value -> m_value = value);
	}
	
	public Money getValue()
	{
		return m_value;
	}
	
	/**
	 * Both reference getters ask _getDOReference for an ExternalActivityDORef. This override
	 * returns it as PDORef<ExternalActivity>, while the next method returns the concrete type, so
	 * callers can reach its like and comment commands.
	 */
	@Override
	public PDORef<ExternalActivity> getDOReference(boolean copyDisplayInfo)
	{
		return (PDORef<ExternalActivity>)_getDOReference(ExternalActivityDORef.class, copyDisplayInfo);
	}
	
	public ExternalActivityDORef getExternalActivityDOReference(boolean copyDisplayInfo)
	{
		return (ExternalActivityDORef)_getDOReference(ExternalActivityDORef.class, copyDisplayInfo);
	}	
	
	@Override
	public N4URI getTargetURI()
	{
		// Built from the organization space, the same collection segment that getTypeShortName and
		// getN4URI use, and this object's ID.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "activities_externalactivity", getID());
	}
	
	public static String getN4URI()
	{
		// Being static, this reads the organization from N4Environment's current context rather
		// than from an instance, so the result depends on which context is current at the time of
		// the call.
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/activities_externalactivity";
	}
	
	/**
	 * Returns a Promise rather than the object itself; the lookup targets the collection URI built
	 * by getN4URI for the current organization.
	 */
	public static Promise<ExternalActivity,?> loadByID( String p_id )
	{
		return PersistableDataObject._loadByID(getN4URI(), p_id);
	}
	
	/**
	 * Writes only the non-null fields, before the ActivityLike fields.
	 */
	@Override
	protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
	{
		if (m_application != null)
		{
			serializer.serializeValue(PROPERTY_APPLICATION, m_application);
		}
		if (m_contact != null)
		{
			serializer.serializeValue(PROPERTY_CONTACT, m_contact);
		}
		if (m_user != null)
		{
			serializer.serializeValue(PROPERTY_USER, m_user);
		}
		if (m_value != null)
		{
			serializer.serializeValue(PROPERTY_VALUE, m_value);
		}
		super.serializeToNFON( serializer );
	}
	
	@Override
	public void toNFON( NFONSerializerAPI serializer ) throws IOException
	{
		serializer.serializeValue( "@type", "n4.metacompany.activitylog.ExternalActivity" );
		serializeToNFON( serializer );
	}

	@Override
	protected String getTypeShortName()
	{
		// This is the same literal as the collection segment in getTargetURI and getN4URI;
		// changing one without the others makes them name different collections.
		return "activities_externalactivity";
	}
}
