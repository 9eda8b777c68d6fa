package com.n4.framework.metacompany.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A persistable version record of a template. The version date defaults to a new DateTime and the
 * version number defaults to 1 whenever no value is supplied.
 */
public class TemplateVersion extends IdentifiableDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20181025110850252L;

	/** Platform default value suppliers, keyed by property name. */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	@Override
	public IDORef<? extends PersistableDataObject, TemplateVersion> getDOReference( boolean reduced)
	{
		return _getDOReference( TemplateVersionDORef.class, reduced);
	}

	public TemplateVersionDORef getTemplateVersionDOReference( boolean reduced)
	{
	    return (TemplateVersionDORef)_getDOReference( TemplateVersionDORef.class, reduced);
	}

	/** Data attribute with the JSON attribute name 'template'. */
	@NFON_READ
	private SimpleDataObject m_template;
	/** Property name constant for 'template'. */
	protected static final String PROPERTY_TEMPLATE = "template";
	/** Data attribute with the JSON attribute name 'versionDate'. */
	@NFON_READ
	private DateTime m_versionDate;
	/** Property name constant for 'versionDate'. */
	protected static final String PROPERTY_VERSIONDATE = "versionDate";
	/** Data attribute with the JSON attribute name 'versionNumber'. */
	@NFON_READ
	private Long m_versionNumber;
	/** Property name constant for 'versionNumber'. */
	protected static final String PROPERTY_VERSIONNUMBER = "versionNumber";

	/**
	 * Registers the platform default for versionDate. Each call builds a new DateTime, so two
	 * instances never share one default object.
	 */
	static
	{
		s_platformDefaultValues.put( PROPERTY_VERSIONDATE, new Supplier<DateTime>()
		{
			@Override
			public DateTime get()
			{
				return new DateTime();
			}
		});
	}

	/**
	 * Defaults shared by the constructors. The template has no default and stays null until it is
	 * set.
	 */
	private final void _setupPropertyDefaults()
	{
		m_versionDate = (DateTime)_getPlatformDefaultAndUpdateState( PROPERTY_VERSIONDATE);
		m_versionNumber = 1L;
	}

	/** Creates a new TemplateVersion instance with default values.
	 *
	 */
	public TemplateVersion()
	{
		_setupPropertyDefaults();
	}

	/** Helper constructor to set up a 'template' reference.
	 *
	 * @param template
	 */
	public TemplateVersion( SimpleDataObject template)
	{
		// Defaults go in first, so a template-only construction still has a version date and the
		// number 1.
		_setupPropertyDefaults();
		if( template != null)
		{
			m_template = checkProperty( PROPERTY_TEMPLATE, m_template, template);
		}
	}

	/**
	 * Clone constructor. The template and the date are cloned to the given depth. The Long is
	 * copied as is, since Long values are immutable.
	 */
	protected TemplateVersion( TemplateVersion source, int depth)
	{
		super( source, depth);
		// The old value is null because nothing has been assigned to the clone yet.
		m_template = checkProperty( PROPERTY_TEMPLATE, null, N4Object.cloneCopy( source.m_template, depth));
		m_versionDate = checkProperty( PROPERTY_VERSIONDATE, null, N4Object.cloneCopy( source.m_versionDate, depth));
		m_versionNumber = source.m_versionNumber;
	}

	@Override
	protected N4Object _createClone( int depth)
	{
		return new TemplateVersion( this, depth);
	}

	/** Create a new TemplateVersion instance based on a
	 * list of property values.
	 * @param v the property values
	 */
	@SuppressWarnings( "unchecked")
	public TemplateVersion( Map<String, Object> v)
	{
		super( v);

		// An empty map means nothing was supplied, so the instance gets the same defaults as the
		// no-argument constructor.
		if( v.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// Consumed keys are removed, so the caller's map is changed. A value of the wrong type
		// fails here with a ClassCastException.
		Object vTemplate = v.remove( PROPERTY_TEMPLATE);
		if( vTemplate != null)
		{
			m_template = checkProperty( PROPERTY_TEMPLATE, null, (SimpleDataObject)vTemplate);
		}
		Object versionDate = v.remove( PROPERTY_VERSIONDATE);
		if( versionDate != null)
		{
			m_versionDate = checkProperty( PROPERTY_VERSIONDATE, null, (DateTime)versionDate);
		}
		else
		{
			// A missing or null date falls back to the platform default, just as a missing number
			// falls back to 1.
			m_versionDate = (DateTime)_getPlatformDefaultAndUpdateState( PROPERTY_VERSIONDATE);
		}
		Object versionNumber = v.remove( PROPERTY_VERSIONNUMBER);
		if( versionNumber != null)
		{
			m_versionNumber = checkProperty( PROPERTY_VERSIONNUMBER, null, (Long)versionNumber);
		}
		else
		{
			m_versionNumber = 1L;
		}

	}

	@Override
	public boolean strictEquals( Object obj)
	{
		if( this == obj)
		{
			return( true);
		}
		if( (obj != null) && (obj instanceof TemplateVersion))
		{
			return( attributesEquals( (TemplateVersion)obj, true));
		}
		else
		{
			return( false); 
		}
	}

	/**
	 * This class's own attributes are compared first, and the superclass is asked only if all of
	 * them match.
	 */
	protected boolean attributesEquals( TemplateVersion o, boolean strict)
	{
		if( !CompareHelper.strictOrLooseEquals( m_template, o.m_template, strict)) {return false;}
		if( !CompareHelper.strictOrLooseEquals( m_versionDate, o.m_versionDate, strict)) {return false;}
		if( !CompareHelper.strictOrLooseEquals( m_versionNumber, o.m_versionNumber, strict)) {return false;}
		return( super.attributesEquals( o, strict));
	}

	/** Setter for the reference to the {@link SimpleDataObject} instance that was used as for the
	 * creation of this TemplateVersion.
	 * @param template
	 */
	public void setTemplate( SimpleDataObject template)
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_TEMPLATE, m_template, template, v -> m_template = v);
	}

	/** Getter for the reference to the {@link SimpleDataObject} instance that was used as for the
	 * creation of this TemplateVersion.
	 */
	public SimpleDataObject getTemplate()
	{
		return( m_template);
	}

	public void setVersionDate( DateTime versionDate)
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_VERSIONDATE, m_versionDate, versionDate, v -> m_versionDate = v);
	}

	public DateTime getVersionDate()
	{
		return( m_versionDate);
	}

	/**
	 * There is no setter for the version number. It is set only through the constructors.
	 */
	public Long getVersionNumber()
	{
		return( m_versionNumber);
	}

	/*** API to enable/disable observing class member changes. */
	@Override
	protected void observingChanged( boolean isObserving)
	{
		// The version number is not registered for observing. Only the template and the date are.
		checkForObserving( isObserving, PROPERTY_TEMPLATE, m_template);
		checkForObserving( isObserving, PROPERTY_VERSIONDATE, m_versionDate);
		super.observingChanged( isObserving);
	}

	@SuppressWarnings( {"unchecked" })
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return( (DisplayInfo)JSONTransformator.transformWithName( "com.n4.framework.metacompany.templates.TemplateVersion##DisplayInfo", this, /*failsafe*/true, null));
	}

	@Override
	public void toNFON( NFONSerializerAPI api) throws IOException
	{
		// The type tag is written before any property.
		api.serializeValue( "@type", "n4.metacompany.templates.TemplateVersion");
		serializeToNFON( api);
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI api) throws IOException
	{
		// Null properties are left out. Read back through the map constructor, a missing date or
		// number gets its default again, not null.
		if( m_template != null)
		{
			api.serializeValue( PROPERTY_TEMPLATE, m_template);
		}
		if( m_versionDate != null)
		{
			api.serializeValue( PROPERTY_VERSIONDATE, m_versionDate);
		}
		if( m_versionNumber != null)
		{
			api.serializeValue( PROPERTY_VERSIONNUMBER, m_versionNumber);
		}
		super.serializeToNFON( api);
	}

	@Override
	protected String getTypeShortName()
	{
		return( "templates_templateversion");
	}

}
