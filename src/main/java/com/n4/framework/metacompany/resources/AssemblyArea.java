package com.n4.framework.metacompany.resources;

/**
 * An Assembly Area with a name and an assigned printer.
 */
public class AssemblyArea extends com.n4.framework.model.IdentifiableDataObject implements com.n4.framework.model.SupportsNFON {

	/**
	 * Version UID for serialization
	 */
	private static final long serialVersionUID = 20170907113121409L;
	
	/**
	 * Names of properties
	 */
	static final protected String PROPERTY_ASSEMBLYPRINTER = "assemblyPrinter";
	static final protected String PROPERTY_NAME = "name";

	/**
	 * Instance of generated AssemblyArea, with null-ed values
	 */
	public AssemblyArea() {
		super();
	}

	/**
	 * Instance of generated AssemblyArea starting with some values
	 * 
	 * @param name
	 */
	public AssemblyArea(String name) {
		super();
		if (name != null) {
			// A null name is skipped and the field stays null.
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}


	/**
	 * Constructor for type inheritance
	 * 
	 * @param other
	 *            AssemblyArea to copy values from
	 * @param deepCopyDepth
	 *            deep to copy
	 */
	protected AssemblyArea(AssemblyArea other, int deepCopyDepth) {
		super(other, deepCopyDepth);
		// Both references are shared with the source, not copied, whatever deepCopyDepth is.
		this.m_assemblyPrinter = other.m_assemblyPrinter;
		this.m_name = other.m_name;
	}

	/**
	 * Creates a copy of this AssemblyArea
	 */
	@Override
	protected com.n4.framework.model.N4Object _createClone(int depth) {
		// Cloning through the copy constructor keeps the AssemblyArea type.
		return new AssemblyArea(this, depth);
	}

	/**
	 * Constructor for serialization/deserialization of DOs/DisplayInfos. Do not
	 * call this ctor manually (use with care)
	 * 
	 * @param ap
	 *            fromNFON-Map
	 */
	public AssemblyArea(java.util.Map<String, Object> ap) {
		super(ap);
		// An empty map has nothing to read, so both fields stay null.
		if (ap.isEmpty()) {
			return;
		}
		// Note: Do set the fields directly so that it is not considered as "changed"!
		Object tempValue;
		// remove consumes each entry, so the caller's map is changed here.
		tempValue = ap.remove(PROPERTY_ASSEMBLYPRINTER);
		if (tempValue != null) {
			// Only the raw IDORef type is checked at runtime. A reference with other type
			// arguments is not caught by this cast.
			m_assemblyPrinter = checkProperty(PROPERTY_ASSEMBLYPRINTER, null, (com.n4.framework.model.IDORef<com.n4.framework.metacompany.devices.Device2,com.n4.framework.organization.devices.PrintingService>) tempValue);
		}
		tempValue = ap.remove(PROPERTY_NAME);
		if (tempValue != null) {
			// A non-String value fails with ClassCastException.
			m_name = checkProperty(PROPERTY_NAME, null, (String) tempValue);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof AssemblyArea)) {
			return false;
		}
		return attributesEquals((AssemblyArea) obj, true);
	}

	/**
	 * Compares all attributes from this and another AssemblyArea with the
	 * passed mode (strict or loose)
	 * 
	 * @param other
	 *            the other object to compare with
	 * @param strict
	 *            defines if comparision is strict or loose
	 * @return true if all attributes are equal, false otherwise
	 */
	protected boolean attributesEquals(AssemblyArea other, boolean strict) {
		// The printer is checked before the name and the superclass attributes last. Returns false
		// at the first mismatch.
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_assemblyPrinter, other.m_assemblyPrinter, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	public void setAssemblyPrinter(com.n4.framework.model.IDORef<com.n4.framework.metacompany.devices.Device2,com.n4.framework.organization.devices.PrintingService> newValue) {
		checkImmutable();
		// Setters record the change through checkAndSetChangedValue, while the map constructor
		// assigns fields directly so nothing is marked as changed.
		checkAndSetChangedValue(PROPERTY_ASSEMBLYPRINTER, m_assemblyPrinter, newValue, value -> m_assemblyPrinter=value);
	}

	public com.n4.framework.model.IDORef<com.n4.framework.metacompany.devices.Device2,com.n4.framework.organization.devices.PrintingService> getAssemblyPrinter() {
		return m_assemblyPrinter;
	}

	public void setName(String newValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, newValue, value -> m_name=value);
	}

	public String getName() {
		return m_name;
	}


	/**
	 * Creates the DisplayInfo for this AssemblyArea
	 */
	@Override
	protected com.n4.framework.model.DisplayInfo _createDisplayInfo() {
		// The name string selects the transformation, so it must be kept in step if the class is
		// renamed.
		return (com.n4.framework.model.DisplayInfo) com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.AssemblyArea##DisplayInfo", this, true, null);
	}

	/**
	 * Creates a DORef for this AssemblyArea
	 */
	@Override
	public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject,AssemblyArea> getDOReference(boolean reduced) {
		return _getDOReference(AssemblyAreaDORef.class, reduced);
	}
	/**
	 * Creates a AssemblyAreaDORef for this AssemblyArea
	 */
	public AssemblyAreaDORef getAssemblyAreaDOReference(boolean reduced) {
		// The cast relies on _getDOReference returning an instance of the class passed in.
		return (AssemblyAreaDORef) _getDOReference(AssemblyAreaDORef.class, reduced);
	}

	/**
	 * Serializes this to NFON
	 */
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerApi) throws java.io.IOException {
		{
			com.n4.framework.model.IDORef<com.n4.framework.metacompany.devices.Device2,com.n4.framework.organization.devices.PrintingService> tempValue = this.m_assemblyPrinter;
			// Null fields are left out, and reading back through the map constructor restores them
			// as null.
			if (tempValue != null) {
				serializerApi.serializeValue(PROPERTY_ASSEMBLYPRINTER, tempValue);
			}
		}
		{
			String tempValue = this.m_name;
			if (tempValue != null) {
				serializerApi.serializeValue(PROPERTY_NAME, tempValue);
			}
		}
		// Own properties are written before the superclass properties.
		super.serializeToNFON(serializerApi);
	}

	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerApi) throws java.io.IOException {
		// The type tag is written before any other property.
		serializerApi.serializeValue("@type", "n4.metacompany.resources.AssemblyArea");
		serializeToNFON(serializerApi);
	}

	@Override
	protected String getTypeShortName() {
		return "resources_assemblyarea";
	}

	/**
	 * Printer assigned to this Assembly Area
	 */
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.IDORef<com.n4.framework.metacompany.devices.Device2,com.n4.framework.organization.devices.PrintingService> m_assemblyPrinter;

	/**
	 * The name of the Assembly Area
	 */
	@com.n4.framework.NFON_READ
	private String m_name;

}
