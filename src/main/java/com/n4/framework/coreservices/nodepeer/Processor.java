/*
 * Holds a persistable object with two attributes, a name and a runlocal flag, where runlocal has a
 * platform default of false. Each public constructor first applies the defaults and then overrides
 * them with non-null arguments through checkProperty. The map constructor instead reads and
 * removes its keys from the given map. Setters run checkImmutable before handing the new value to
 * checkAndSetChangedValue. The class also builds create and release commands, DORefs and URIs for
 * the "nodepeer_processor" type, and writes non-null attributes to NFON.
 */
package com.n4.framework.coreservices.nodepeer;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Persistable processor with a name and a run-local flag.
 */
public class Processor
	extends com.n4.framework.model.PersistableDataObject 
	implements com.n4.framework.model.SupportsNFON
{

	private static final long serialVersionUID = 201812041227103433L;

	/**
	 * Attribute keys shared by the setters, the map constructor and checkProperty, and they match
	 * the NFON field names.
	 */
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_RUNLOCAL = "runlocal";

	
	/*  Platform default values of the attributes of this type. */
	private static final Map<String,Object> s_platformDefaultValues;

        /**
         * Filled once when the class loads; only runlocal gets a default, so name starts as null.
         */
        static
	{
		s_platformDefaultValues = new HashMap<String,Object>();


		s_platformDefaultValues.put( "runlocal", false );

	}

	/*  Sets the attributes that have a platform default to that default. */
	private final void _setupPropertyDefaults()
	{
		// The registered default is the Boolean false, so the cast holds.
		m_runlocal = (Boolean) _getPlatformDefaultAndUpdateState("runlocal");
	}

	/**
	 * Creates a new Processor instance.
	 */
	public Processor()
	{
		super();

		// Defaults are applied after super(), so a new Processor starts with runlocal false and
		// name null.
		_setupPropertyDefaults();
	}

	/**
	 * Creates a new Processor instance.
	 */
	public Processor(java.lang.String name, java.lang.Boolean runlocal)
	{
		super();

		_setupPropertyDefaults();

		if (name != null)
		{
			// m_name is still null here, because name has no platform default.
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
		if (runlocal != null)
		{
			// A null runlocal argument leaves the default false in place.
			m_runlocal = checkProperty(PROPERTY_RUNLOCAL, m_runlocal, runlocal);
		}
	}

	/**
	 * Creates a new Processor instance.
	 */
	public Processor(java.lang.String name)
	{
		super();

		_setupPropertyDefaults();

		if (name != null)
		{
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}

	protected Processor(Processor original, int cloneLevel)
	{
		super(original, cloneLevel);

		// Fields are copied by reference, which is harmless since String and Boolean are
		// immutable.
		this.m_name = original.m_name;
		this.m_runlocal = original.m_runlocal;
	}

	@Override
	protected N4Object _createClone(int cloneLevel)
	{
		return new Processor(this, cloneLevel);
	}

	/**
	 * Creates a new Processor instance from a map of attribute values.
	 */
	public Processor(Map<String,Object> values )
	{
		super(values);
		
		// An empty map gets the same defaults as the no-argument constructor.
		if (values.isEmpty()) 
		{
			_setupPropertyDefaults();
			return;
		}

		// remove takes the key out of the caller's map; super(values) has already run, so the base
		// constructor still saw the full map.
		Object _valueName = values.remove(PROPERTY_NAME);
		if(_valueName != null){
				// A value of the wrong type fails the cast with a ClassCastException.
				m_name = checkProperty(PROPERTY_NAME, null, (java.lang.String)_valueName);
		}

		Object _valueRunlocal = values.remove(PROPERTY_RUNLOCAL);
		if (_valueRunlocal != null) 
		{
			m_runlocal = checkProperty(PROPERTY_RUNLOCAL, null, (java.lang.Boolean)_valueRunlocal);
		}
		else
		{
			// retrieve the platform default for this attribute
			m_runlocal = (Boolean) _getPlatformDefaultAndUpdateState("runlocal");
		}

	}

	public boolean strictEquals( Object other )
	{
		// First checks for the same instance, then for a Processor, then compares the attributes
		// strictly.
		if ( this == other ) //reference equality
			return true;
		
		return (( other != null ) && 
					( other instanceof Processor ) &&
					(attributesEquals((Processor)other, true)));
	}

	/**
	 * Compares name, then runlocal, returning false at the first mismatch, and only then defers to
	 * the base attributes.
	 */
	protected boolean attributesEquals(Processor other, boolean strictly)
	{
		// check value for the m_name attribute
		if (!CompareHelper.strictOrLooseEquals( m_name, other.m_name, strictly)) {return false;}

		// check value for the m_runlocal attribute
		if (!CompareHelper.strictOrLooseEquals( m_runlocal, other.m_runlocal, strictly)) {return false;}
		
		return super.attributesEquals(other, strictly);
	}

// properties

	@NFON_READ
	private java.lang.String m_name;

	public void setName(java.lang.String value)
	    
	{
		
		checkImmutable();
		// The assignment is passed as a lambda, so checkAndSetChangedValue decides when m_name is
		// written.
		checkAndSetChangedValue(PROPERTY_NAME, m_name, value, v->{m_name = v;});				
	}


	public java.lang.String getName()
	{
		return m_name;
	}

	
	@NFON_READ
	private java.lang.Boolean m_runlocal;

	/**
	 * @defaultvalue false
	 */
	public void setRunlocal(java.lang.Boolean value)
	    
	{
		
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RUNLOCAL, m_runlocal, value, v->{m_runlocal = v;});				
	}


	public java.lang.Boolean getRunlocal()
	{
		return m_runlocal;
	}

	

// Commands

	/**
	 * Creates a CreateProcessorCommand for this processor.
	 */
    public QueueableCommand<Processor, Void> getCreateCommand()
	{
	    Map<String, Object> commandParameters = new HashMap<String, Object>();

		// The command targets this object with an empty parameter map and a CREATE operation.
		return new QueueableCommand<Processor, Void>(
								   	    this,
								   		"n4.coreservices.nodepeer.CreateProcessorCommand",
										PersistenceOperation.CREATE,
									    "create",
									    false,
									    commandParameters 
									    );
	}

	/**
	 * Creates a ReleaseProcessorCommand for this processor.
	 */
	
	
	public QueueableCommand<Void, Void> get_releaseCommand()
	{
	    Map<String, Object> commandParameters = new HashMap<String, Object>();

		// The release command is typed Void and uses the DELETE operation.
		return new QueueableCommand<Void, Void>(
											this,
								   		"n4.coreservices.nodepeer.ReleaseProcessorCommand",
										PersistenceOperation.DELETE,
									    "_release",
									    false,
									    commandParameters 
									    );
	}

/*  Data Object Reference (DORef) accessors. */

	@Override
	public com.n4.framework.model.PDORef<Processor> getDOReference(boolean copyDisplayInfo)
	{
		// Both reference accessors build a ProcessorDORef, so the typed variant returns the same
		// kind of object.
		return super._getDOReference( ProcessorDORef.class, copyDisplayInfo );
	}

	public com.n4.framework.coreservices.nodepeer.ProcessorDORef getProcessorDOReference(boolean copyDisplayInfo)
	{
		return super._getDOReference( ProcessorDORef.class, copyDisplayInfo );
	}

	/*  Setup the URI semantics specific to this type. */
	public N4URI getTargetURI()
	{
		// The target URI combines the organization space, this object's space org, the type short
		// name and its ID.
		return new N4URI(com.n4.framework.model.common.SpaceType.ORGANIZATION, getSpaceOrg(),
						 "nodepeer_processor", getID());
	}

	public static String getN4URI()
	{
		return "n4://organization:"+  N4Environment.getCurrentOrganizationContext() + "/nodepeer_processor";
	}
	
	public static com.n4.framework.async.Promise<Processor, ?> loadByID(String id)
	{
		return PersistableDataObject._loadByID( getN4URI(), id );
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws java.io.IOException
	{
	  // Null attributes are skipped, so they are left out of the NFON output rather than written
	  // as null.
	  if( m_name != null )
  	{
    			serializer.serializeValue("name", m_name);
  	}

	  if( m_runlocal != null )
  	{
    			serializer.serializeValue("runlocal", m_runlocal);
  	}

	  super.serializeToNFON(serializer);
	}

	public void toNFON(NFONSerializerAPI serializer)
	    throws java.io.IOException
	{  
	  // The type tag is written before any attribute.
	  serializer.serializeValue("@type", "n4.coreservices.nodepeer.Processor");
	  serializeToNFON( serializer );
	}

	protected String getTypeShortName()
	{
		// Matches the type segment used in getTargetURI and getN4URI.
		return "nodepeer_processor";
	}

}
