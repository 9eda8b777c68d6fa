/*
 * Describes one processor as a data object: its name, short type name, version, language,
 * implementation file, stub URI, documentation, an allowLocal flag and a list of Command entries.
 * The constructors that build a fresh instance seed allowLocal and version from the static
 * platform defaults and create an empty command list owned by this object. The copy constructor
 * instead copies another instance to a given depth. Scalar setters pass through checkImmutable and
 * then checkAndSetChangedValue, while commands are edited through the list returned by
 * getCommands. Equality compares each property and then the superclass, and NFON output writes a
 * type tag followed by the non-null properties.
 */
package com.n4.framework.coreservices.nodepeer.reflection;

import com.n4.framework.model.SupportsNFON;

/**
 * <DL>
 * <DT><CODE>n4.coreservices.nodepeer.reflection.Processor</CODE></DT>
 * </DL>
 *
 *
 */
public class Processor extends
		com.n4.framework.model.SimpleDataObject implements SupportsNFON
{

	/**
	 * Define known properties
	 */
	/**
	 Property "n4.coreservices.nodepeer.reflection.Processor:allowLocal" with default value of: true */
	static protected final String PROPERTY_ALLOWLOCAL = "allowLocal";
	/**
	 Property "n4.coreservices.nodepeer.reflection.Processor:commands" */
	static protected final String PROPERTY_COMMANDS = "commands";
	/**
	 Property "n4.coreservices.nodepeer.reflection.Processor:documentation" */
	static protected final String PROPERTY_DOCUMENTATION = "documentation";
	/**
	 Property "n4.coreservices.nodepeer.reflection.Processor:implementationFile" */
	static protected final String PROPERTY_IMPLEMENTATIONFILE = "implementationFile";
	/**
	 Property "n4.coreservices.nodepeer.reflection.Processor:language" */
	static protected final String PROPERTY_LANGUAGE = "language";
	/**
	 Property "n4.coreservices.nodepeer.reflection.Processor:name" */
	static protected final String PROPERTY_NAME = "name";
	/**
	 Property "n4.coreservices.nodepeer.reflection.Processor:shortTypeName" */
	static protected final String PROPERTY_SHORTTYPENAME = "shortTypeName";
	/**
	 Property "n4.coreservices.nodepeer.reflection.Processor:stubUri" */
	static protected final String PROPERTY_STUBURI = "stubUri";
	/**
	 Property "n4.coreservices.nodepeer.reflection.Processor:version" with default value of: "0.1.0" */
	static protected final String PROPERTY_VERSION = "version";

	private static final long serialVersionUID = 20170622175522563L;

	/**
	 * Static platform defaults to be used to initialize properties in instances created.
	 */
	static private final java.util.Map<String,Object> s_platformDefaultValues = new java.util.HashMap<>();
	/**
	 * Only allowLocal and version get platform defaults here; every other property starts as null
	 * until it is set.
	 */
	static
	{
		s_platformDefaultValues.put(PROPERTY_ALLOWLOCAL,Boolean.valueOf(true));

		s_platformDefaultValues.put(PROPERTY_VERSION,"0.1.0");
	}

	/**
	 * Setup properties having platform defaults
	 */
	private final void _setupPropertyDefaults()
	{
		// The casts rely on the static block storing a Boolean and a String, so a fresh instance
		// starts with allowLocal true and version "0.1.0".
		m_allowLocal = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ALLOWLOCAL);
		m_version = (String)_getPlatformDefaultAndUpdateState(PROPERTY_VERSION);
	}

	public Processor()
	{
		_setupPropertyDefaults();
		// The list is created with this object as its owner, so after this constructor getCommands
		// returns an empty list, not null.
		m_commands  = new com.n4.framework.model.content.ContentDataList<>(this);
	}

	/**
	 * Null arguments are skipped rather than stored, so passing a null version keeps the default
	 * "0.1.0" instead of clearing it.
	 */
	public Processor(String name,
			String shortTypeName,
			String version
	)
	{
		_setupPropertyDefaults();
		m_commands  = new com.n4.framework.model.content.ContentDataList<>(this);

		if (name != null)
		{
			m_name = checkProperty(PROPERTY_NAME,m_name,name);
		}
		if (shortTypeName != null)
		{
			m_shortTypeName = checkProperty(PROPERTY_SHORTTYPENAME,m_shortTypeName,shortTypeName);
		}
		if (version != null)
		{
			// Unlike name and shortTypeName, whose old value is still null, the old value passed
			// here is the default already set; for example, Processor("p", "t", "1.2.0") moves
			// version from "0.1.0" to "1.2.0".
			m_version = checkProperty(PROPERTY_VERSION,m_version,version);
		}
	}

	/**
	 * Version is not taken here, so it keeps the platform default "0.1.0".
	 */
	public Processor(String name,
			String shortTypeName
	)
	{
		_setupPropertyDefaults();
		m_commands  = new com.n4.framework.model.content.ContentDataList<>(this);

		if (name != null)
		{
			m_name = checkProperty(PROPERTY_NAME,m_name,name);
		}
		if (shortTypeName != null)
		{
			m_shortTypeName = checkProperty(PROPERTY_SHORTTYPENAME,m_shortTypeName,shortTypeName);
		}
	}


	/**
	 * The String and Boolean fields are immutable types, so they are copied by reference. Only the
	 * command list goes through cloneCopy with the same depth, and the result is then registered
	 * through checkProperty with no previous value.
	 */
	protected Processor(Processor instance,int depth) {
		super(instance, depth);
		this.m_allowLocal = instance.m_allowLocal;
		this.m_commands = checkProperty(PROPERTY_COMMANDS, null, com.n4.framework.model.N4Object.cloneCopy(instance.m_commands, depth));
		this.m_documentation = instance.m_documentation;
		this.m_implementationFile = instance.m_implementationFile;
		this.m_language = instance.m_language;
		this.m_name = instance.m_name;
		this.m_shortTypeName = instance.m_shortTypeName;
		this.m_stubUri = instance.m_stubUri;
		this.m_version = instance.m_version;
	}

	/**
	 * Overrides the clone hook so that it builds a Processor through the copy constructor,
	 * carrying depth into the command list copy.
	 */
	@Override
	protected com.n4.framework.model.N4Object _createClone(int depth) {
		return new Processor(this,depth);
	}

	/**
	 * Each known key is removed from the caller's map as it is read, so none of the nine known
	 * keys remain in that map afterward. This constructor does not touch other keys.
	 */
	public Processor(java.util.Map<String,Object> attributes)
	{
		super(attributes);
		// An empty map gives the same property state as the no-argument constructor.
		if (attributes.isEmpty())
		{
			// Fill in defaults
			_setupPropertyDefaults();
			m_commands  = new com.n4.framework.model.content.ContentDataList<>(this);
		}
		else
		{
			Object _obj;
			_obj = attributes.remove(PROPERTY_ALLOWLOCAL);
			if (_obj != null)
			{
				// A value that is not a Boolean fails this cast with a ClassCastException.
				m_allowLocal =checkProperty(PROPERTY_ALLOWLOCAL,null,(Boolean)_obj);
			}
			else
			{
				// A missing or null allowLocal falls back to the platform default true, not to
				// null.
				m_allowLocal = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ALLOWLOCAL);
			}
			_obj = attributes.remove(PROPERTY_COMMANDS);
			if (_obj != null) {
				// The entry must be a DataList, and the value that checkProperty returns must be a
				// ContentDataList; otherwise a cast throws ClassCastException.
				m_commands = (com.n4.framework.model.content.ContentDataList<Command>)checkProperty(PROPERTY_COMMANDS, null,(com.n4.framework.lang.DataList<Command>)_obj);
			}
			else {
				// A missing list still gets an empty list owned by this object.
				m_commands = new com.n4.framework.model.content.ContentDataList<>(this);
			}
			_obj = attributes.remove(PROPERTY_DOCUMENTATION);
			if (_obj != null)
			{
				// Documentation, implementation file, language, name, short type name and stub URI
				// have no defaults, so each one stays null when its key is missing.
				m_documentation =checkProperty(PROPERTY_DOCUMENTATION,null,(String)_obj);
			}
			_obj = attributes.remove(PROPERTY_IMPLEMENTATIONFILE);
			if (_obj != null)
			{
				m_implementationFile =checkProperty(PROPERTY_IMPLEMENTATIONFILE,null,(String)_obj);
			}
			_obj = attributes.remove(PROPERTY_LANGUAGE);
			if (_obj != null)
			{
				m_language =checkProperty(PROPERTY_LANGUAGE,null,(String)_obj);
			}
			_obj = attributes.remove(PROPERTY_NAME);
			if (_obj != null)
			{
				m_name =checkProperty(PROPERTY_NAME,null,(String)_obj);
			}
			_obj = attributes.remove(PROPERTY_SHORTTYPENAME);
			if (_obj != null)
			{
				m_shortTypeName =checkProperty(PROPERTY_SHORTTYPENAME,null,(String)_obj);
			}
			_obj = attributes.remove(PROPERTY_STUBURI);
			if (_obj != null)
			{
				m_stubUri =checkProperty(PROPERTY_STUBURI,null,(String)_obj);
			}
			_obj = attributes.remove(PROPERTY_VERSION);
			if (_obj != null)
			{
				m_version =checkProperty(PROPERTY_VERSION,null,(String)_obj);
			}
			else
			{
				// For example, the map {"name": "p"} ends with name "p", allowLocal true, version
				// "0.1.0", an empty command list and the other strings null.
				m_version = (String)_getPlatformDefaultAndUpdateState(PROPERTY_VERSION);
			}
		}
	}

	/**
	 * The same instance is equal at once. Null or any object that is not a Processor is unequal.
	 * Otherwise every property is compared in strict mode.
	 */
	@Override
	public boolean strictEquals( Object other )  {
		if (this == other) return true;
		// The instanceof check accepts subclasses, so a subclass instance can match on the
		// properties this class compares.
		if (other == null || !(other instanceof Processor) ) return false;
		return attributesEquals((Processor)other,true);
	}

	/**
	 * Performs the same checks as strictEquals, but compares the properties in loose mode.
	 */
	@Override
	public boolean looseEquals( Object other )  {
		if (this == other) return true;
		if (other == null || !(other instanceof Processor) ) return false;
		return attributesEquals((Processor)other,false);
	}

	/**
	 * Compares the properties in declaration order and returns false at the first mismatch, so the
	 * superclass attributes are checked only when all nine match. CompareHelper decides what
	 * strict and loose mean.
	 */
	protected boolean attributesEquals( Processor other, boolean strict )  {
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_allowLocal,other.m_allowLocal,strict) ) return false;
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_commands,other.m_commands,strict) ) return false;
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_documentation,other.m_documentation,strict) ) return false;
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_implementationFile,other.m_implementationFile,strict) ) return false;
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_language,other.m_language,strict) ) return false;
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_name,other.m_name,strict) ) return false;
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_shortTypeName,other.m_shortTypeName,strict) ) return false;
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_stubUri,other.m_stubUri,strict) ) return false;
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_version,other.m_version,strict) ) return false;
		return super.attributesEquals(other,strict);
	}

	/**
	 * When this field is null, serializeToNFON leaves the property out.
	 */
	@com.n4.framework.NFON_READ
	private Boolean m_allowLocal;

	/**
	 * checkImmutable runs before the change is applied, so no field is written if that check
	 * throws. The lambda is the only path by which the new value reaches the private field. The
	 * other setters follow the same pattern.
	 */
	public void setAllowLocal(Boolean value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ALLOWLOCAL,m_allowLocal,value,newValue -> m_allowLocal = newValue);
	}

	public Boolean getAllowLocal()
	{
		return m_allowLocal;
	}

	/**
	 * The field is final and has no setter: the list object is fixed at construction, and commands
	 * change only by editing the list returned from getCommands.
	 */
	@com.n4.framework.NFON_READ
	private final com.n4.framework.model.content.ContentDataList<Command> m_commands;

	/**
	 * Returns the stored list itself, typed as DataList, so a caller's edits go straight into this
	 * object.
	 */
	public com.n4.framework.lang.DataList<Command> getCommands()
	{
		return m_commands;
	}

	@com.n4.framework.NFON_READ
	private String m_documentation;

	public void setDocumentation(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DOCUMENTATION,m_documentation,value,newValue -> m_documentation = newValue);
	}

	public String getDocumentation()
	{
		return m_documentation;
	}

	@com.n4.framework.NFON_READ
	private String m_implementationFile;

	public void setImplementationFile(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_IMPLEMENTATIONFILE,m_implementationFile,value,newValue -> m_implementationFile = newValue);
	}

	public String getImplementationFile()
	{
		return m_implementationFile;
	}

	@com.n4.framework.NFON_READ
	private String m_language;

	public void setLanguage(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LANGUAGE,m_language,value,newValue -> m_language = newValue);
	}

	public String getLanguage()
	{
		return m_language;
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
	private String m_shortTypeName;

	public void setShortTypeName(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SHORTTYPENAME,m_shortTypeName,value,newValue -> m_shortTypeName = newValue);
	}

	public String getShortTypeName()
	{
		return m_shortTypeName;
	}

	@com.n4.framework.NFON_READ
	private String m_stubUri;

	public void setStubUri(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STUBURI,m_stubUri,value,newValue -> m_stubUri = newValue);
	}

	public String getStubUri()
	{
		return m_stubUri;
	}

	@com.n4.framework.NFON_READ
	private String m_version;

	public void setVersion(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VERSION,m_version,value,newValue -> m_version = newValue);
	}

	public String getVersion()
	{
		return m_version;
	}

	/**
	 * The command list is the only property passed to checkForObserving, and the superclass hook
	 * runs after it.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_COMMANDS, m_commands);
		super.observingChanged(observing);
	}

	/**
	 * Each nullable field is read once into a local and written only when it is non-null, so null
	 * properties are left out. The command list is written without a null check. Properties go out
	 * in declaration order, followed by the superclass's.
	 */
	@Override
	protected void serializeToNFON( NFONSerializerAPI output )  throws java.io.IOException {
		Boolean field_allowLocal = m_allowLocal;
		if (field_allowLocal != null) output.serializeValue(PROPERTY_ALLOWLOCAL, field_allowLocal);
		output.serializeValue(PROPERTY_COMMANDS, m_commands);
		String field_documentation = m_documentation;
		if (field_documentation != null) output.serializeValue(PROPERTY_DOCUMENTATION, field_documentation);
		String field_implementationFile = m_implementationFile;
		if (field_implementationFile != null) output.serializeValue(PROPERTY_IMPLEMENTATIONFILE, field_implementationFile);
		String field_language = m_language;
		if (field_language != null) output.serializeValue(PROPERTY_LANGUAGE, field_language);
		String field_name = m_name;
		if (field_name != null) output.serializeValue(PROPERTY_NAME, field_name);
		String field_shortTypeName = m_shortTypeName;
		if (field_shortTypeName != null) output.serializeValue(PROPERTY_SHORTTYPENAME, field_shortTypeName);
		String field_stubUri = m_stubUri;
		if (field_stubUri != null) output.serializeValue(PROPERTY_STUBURI, field_stubUri);
		String field_version = m_version;
		if (field_version != null) output.serializeValue(PROPERTY_VERSION, field_version);
		super.serializeToNFON(output);
	}

	@Override
	public void toNFON( NFONSerializerAPI output )  throws java.io.IOException {
		// The type tag is written before any property, so it comes first in the output.
		output.serializeValue("@type", "n4.coreservices.nodepeer.reflection.Processor");
		// NFON output
		serializeToNFON(output);
	}

}
