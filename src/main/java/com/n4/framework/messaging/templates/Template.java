package com.n4.framework.messaging.templates;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Abstract base for messaging templates. It holds three optional string properties, and each one
 * is read through NFON.
 */
public abstract class Template extends PersistableDataObject implements SupportsNFON {

	// Property name constants
	/**
	 * The static property name for <i>clipart</i> constant.
	 */
	protected static final String PROPERTY_CLIPART = "clipart";

	/**
	 * The static property name for <i>description</i> constant.
	 */
	protected static final String PROPERTY_DESCRIPTION = "description";

	/**
	 * The static property name for <i>name</i> constant.
	 */
	protected static final String PROPERTY_NAME = "name";

	private static final long serialVersionUID = 202005141547516873L;

	// Fields
	@NFON_READ
	private String m_clipart;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_name;

	// Constructor
	/**
	 * Default constructor
	 */
	public Template() {
		super();
	}

	/**
	 * Constructor that accepts mandatory fields and updates them
	 */
	public Template(String clipart, String description, String name) {
		// A null argument leaves its field unset. Each field is still null when it is passed to
		// checkProperty as the old value.
		super();
		// Init clipart
		if (clipart != null)
			m_clipart = checkProperty(PROPERTY_CLIPART, m_clipart, clipart);
		// Init description
		if (description != null)
			m_description = checkProperty(PROPERTY_DESCRIPTION, m_description, description);
		// Init name
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
	}

	/**
	 * Copy constructor
	 */
	protected Template(Template original, int maxDepth) {
		super(original, maxDepth);
		// Strings are immutable, so sharing them needs no deep copy. maxDepth only reaches the
		// superclass copy.
		m_clipart = original.m_clipart;
		m_description = original.m_description;
		m_name = original.m_name;
	}

	/**
	 * JSON/NFON constructor
	 */
	public Template(Map<String, Object> values) {
		super(values);
		// The superclass sees the full map first. An empty map leaves every field null, because
		// this class has no platform defaults.
		if (values.isEmpty())
			return;
		// Init clipart
		Object clipart = values.remove(PROPERTY_CLIPART);
		if (clipart != null)
			m_clipart = checkProperty(PROPERTY_CLIPART, null, (String) clipart);
		// Init description
		Object description = values.remove(PROPERTY_DESCRIPTION);
		if (description != null)
			m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) description);
		// Init name
		Object name = values.remove(PROPERTY_NAME);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, null, (String) name);
	}

	// Equals
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;

		// Any Template subclass passes this check. Only the fields declared here and in the
		// superclass are compared.
		if (obj == null || !(obj instanceof Template))
			return false;

		return attributesEquals((Template) obj, true);
	}

	/**
	 * Compares the attributes of this object with the attributes of the object
	 * passed to the method, either strictly or loosely.
	 *
	 * @param o      the object to compare with this object
	 * @param strict if true perform strict comparison, otherwise loose comparison
	 * @return <code>true</code> if the objects are deeply equal,
	 *         <code>false</code> if not.
	 * @see CompareHelper#strictOrLooseEquals
	 */
	protected boolean attributesEquals(Template o, boolean strict) {
		// Fields are checked in declaration order, and the first mismatch returns before the
		// superclass attributes are compared.
		if (!CompareHelper.strictOrLooseEquals(m_clipart, o.m_clipart, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_description, o.m_description, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_name, o.m_name, strict))
			return false;
		return super.attributesEquals(o, strict);
	}

	// Properties
	/**
	 * Mutator method for clipart.
	 *
	 * @param clipart the value that should be assigned to the property
	 *                  <tt>clipart</tt>
	 */
	public void setClipart(String clipart) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CLIPART, m_clipart, clipart, x -> m_clipart = x);
	}

	/**
	 * Accessor method for clipart.
	 *
	 * @return the value of the property <tt>clipart</tt>
	 */
	public String getClipart() {
		return m_clipart;
	}

	/**
	 * Mutator method for description.
	 *
	 * @param description the value that should be assigned to the property
	 *                      <tt>description</tt>
	 */
	public void setDescription(String description) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, x -> m_description = x);
	}

	/**
	 * Accessor method for description.
	 *
	 * @return the value of the property <tt>description</tt>
	 */
	public String getDescription() {
		return m_description;
	}

	/**
	 * Mutator method for name.
	 *
	 * @param name the value that should be assigned to the property
	 *               <tt>name</tt>
	 */
	public void setName(String name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, x -> m_name = x);
	}

	/**
	 * Accessor method for name.
	 *
	 * @return the value of the property <tt>name</tt>
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * Creates and returns a reference to this "Messaging Templates"
	 *
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return the reference
	 */
	@Override
	public PDORef<? extends Template> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(TemplateDORef.class, copyDisplayInfo);
	}

	/**
	 * Creates and returns a reference to this "Messaging Templates"
	 *
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return the reference
	 */
	public TemplateDORef getTemplateDOReference(boolean copyDisplayInfo) {
		// This cast holds only while _getDOReference returns an instance of the class it is given.
		return (TemplateDORef) _getDOReference(TemplateDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// This uses the object's own organization. getN4URI uses the current context, so the two
		// can name different organizations.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "messaging_template", getID());
	}

	/**
	 * {@code n4://organization:<current organization>/messaging_template}
	 */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "messaging_template";
	}

	// Serialization
	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
		// Null fields are left out rather than written as null. Subclass fields are written first,
		// then the superclass's.
		if (m_clipart != null)
			s.serializeValue(PROPERTY_CLIPART, m_clipart);
		if (m_description != null)
			s.serializeValue(PROPERTY_DESCRIPTION, m_description);
		if (m_name != null)
			s.serializeValue(PROPERTY_NAME, m_name);
		super.serializeToNFON(s);
	}

	@Override
	protected String getTypeShortName() {
		// Keep this in step with the type segment in getTargetURI and getN4URI.
		return "messaging_template";
	}

}
