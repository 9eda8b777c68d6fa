/*
 * Identifiable data object holding an optional description and a list of references to
 * organization files. The element list is final and never null: each constructor creates an empty
 * list, clones the source's list, or takes the list from the map. Elements change only through the
 * list that getElements returns, and observingChanged passes that list to checkForObserving
 * whenever observing is switched. Equality compares description, then elements, then the
 * superclass attributes. Serialization always writes the elements, even an empty list, but writes
 * the description only when it is set.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * entities of the metacompany can have organizationFiles
 *
 */
public class OrganizationFileEntity extends com.n4.framework.model.IdentifiableDataObject implements com.n4.framework.model.SupportsNFON
{

	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_ELEMENTS = "elements";
	private static final long serialVersionUID = 201706221755237993L;

	/**
	 * Final and without a setter, so the list object stays the same for the object's lifetime and
	 * callers change it in place.
	 */
	@NFON_READ
	private final DataList<IDORef<OrganizationFile, ? extends com.n4.framework.model.IdentifiableDataObject>> m_elements;

	@NFON_READ
	private String m_description;

	public OrganizationFileEntity()
	{
		super();
		_setupPropertyDefaults();
		m_elements = new DataList<>();
	}

	public OrganizationFileEntity(String description)
	{
		super();
		_setupPropertyDefaults();
		m_elements = new DataList<>();

		if (description != null)
		{
			// The old value handed to checkProperty is the still-null field.
			this.m_description = checkProperty(PROPERTY_DESCRIPTION, this.m_description, description);
		}

		
	}

	protected OrganizationFileEntity(OrganizationFileEntity source, int copyMode)
	{
		super(source, copyMode);
		this.m_description = source.m_description;
		
		// The element list is copied through cloneCopy with the given copyMode, while the
		// description string is shared.
		this.m_elements = checkProperty(PROPERTY_ELEMENTS, null, N4Object.cloneCopy(source.m_elements, copyMode));
				
	}

	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new OrganizationFileEntity(this, copyMode);
	}

	@SuppressWarnings("unchecked")
	public OrganizationFileEntity(Map<String, Object> map)
	{
		super(map);

		// The final field must still be assigned before the early return, so an empty list is
		// created here.
		if (map.isEmpty())
		{
			_setupPropertyDefaults();
			this.m_elements = new DataList<>();
			return;
		}

		// description
		Object description = map.remove(PROPERTY_DESCRIPTION);
		if (description != null)
		{
			this.m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)description);
		}
		

		// elements
		Object elements = map.remove(PROPERTY_ELEMENTS);
		if (elements != null)
		{
			// The map's list object is adopted, not copied, and the generic cast is unchecked.
			this.m_elements = checkProperty(PROPERTY_ELEMENTS, null, (DataList<IDORef<OrganizationFile, ? extends com.n4.framework.model.IdentifiableDataObject>>)elements);
		} else {
			// A missing key yields an empty list, so getElements never returns null.
			this.m_elements = new DataList<>();
		}
		

	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof OrganizationFileEntity))
		{
			return false;
		}
		return attributesEquals((OrganizationFileEntity)other, true);
	}
	

	protected boolean attributesEquals(OrganizationFileEntity other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_description, other.m_description, strict))
		{
			return false;
		}
		
		// The lists are compared as a whole through CompareHelper in the same strict or loose
		// mode.
		if (!CompareHelper.strictOrLooseEquals(this.m_elements, other.m_elements, strict))
		{
			return false;
		}
	
		return super.attributesEquals(other, strict);
	}

	/**
	 * sets the property 'description'.
	 * 
	 * @param description
	 *           the value to set.
	 */

	public void setDescription(String description)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description, newValue -> this.m_description = newValue);
	}
	
	/**
	 * @return the value of the property 'description'.
	 */
	public String getDescription()
	{
		return m_description;
	}

	public DataList<IDORef<OrganizationFile, ? extends com.n4.framework.model.IdentifiableDataObject>> getElements()
	{
		// Returns the live list, not a copy.
		return this.m_elements;
	}
	

	@Override
	protected void observingChanged(boolean active)
	{
		// Passes the elements list and its property name to checkForObserving with the new flag
		// before the superclass reacts.
		this.checkForObserving(active, PROPERTY_ELEMENTS, this.m_elements);
		super.observingChanged(active);
	}

	@Override
	public IDORef<? extends com.n4.framework.model.PersistableDataObject, OrganizationFileEntity> getDOReference(boolean reduced)
	{
		// No cast is needed here: the result of _getDOReference is returned directly.
		return _getDOReference(OrganizationFileEntityDORef.class, reduced);
	}

	public OrganizationFileEntityDORef getOrganizationFileEntityDOReference(boolean reduced)
	{
		return (OrganizationFileEntityDORef)_getDOReference(OrganizationFileEntityDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{

		if (this.m_description != null)
		{
			nfonSerializer.serializeValue(PROPERTY_DESCRIPTION, this.m_description);
		}
		// No null check is needed, because the list is never null and an empty one is written too.
		nfonSerializer.serializeValue(PROPERTY_ELEMENTS, m_elements);
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{
		nfonSerializer.serializeValue("@type", "n4.metacompany.organizationfiles.OrganizationFileEntity");
		this.serializeToNFON(nfonSerializer);
	}
	/**
	 * Empty. The default, description and empty-map constructors call it, but the copy constructor
	 * and the non-empty map constructor do not.
	 */
	private final void _setupPropertyDefaults()
	{
	}

	@Override
	protected String getTypeShortName()
	{
		return "organizationfiles_entity";
	}

}
