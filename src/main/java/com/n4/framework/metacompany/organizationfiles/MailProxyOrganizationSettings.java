/*
 * Extends the mail proxy settings with a DORef to the data object they belong to. The reference
 * can be set by a constructor, by the map constructor or by setEntity, which refuses changes on an
 * immutable object and routes the value through checkAndSetChangedValue. Cloning runs through
 * _createClone and the copy constructor. Equality compares the entity before the superclass
 * attributes, and serialization writes the entity only when it is set. References to instances are
 * requested as MailProxyOrganizationSettingsDORef objects.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.organizationfiles.mailproxy.MailProxySettings;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Mail proxy settings belonging to an entity.
 *
 */
public class MailProxyOrganizationSettings extends MailProxySettings implements com.n4.framework.model.SupportsNFON
{

	protected static final String PROPERTY_ENTITY = "entity";
	private static final long serialVersionUID = 20170622175523789L;

	@NFON_READ
	private DORef<? extends com.n4.framework.model.ReferenceableDataObject> m_entity;
	

	public MailProxyOrganizationSettings()
	{
		super();
	}

	public MailProxyOrganizationSettings(DORef<? extends com.n4.framework.model.ReferenceableDataObject> entity)
	{
		super();
		if (entity != null)
		{
			// On a new object, the old value handed to checkProperty is the field that is still
			// null.
			this.m_entity = checkProperty(PROPERTY_ENTITY, this.m_entity, entity);
		}
	}

	protected MailProxyOrganizationSettings(MailProxyOrganizationSettings source, int copyMode)
	{
		super(source, copyMode);
		// The DORef is assigned as is, not cloned, so the copy and the source share one reference
		// object whatever copyMode is.
		this.m_entity = source.m_entity;
		
	}

	@Override
	protected N4Object _createClone(int copyMode)
	{
		// Clone hook. copyMode goes on to the superclass copy constructor.
		return new MailProxyOrganizationSettings(this, copyMode);
	}

	@SuppressWarnings("unchecked")
	public MailProxyOrganizationSettings(Map<String, Object> map)
	{
		super(map);

		if (map.isEmpty())
		{
			return;
		}

		// entity
		Object entity = map.remove(PROPERTY_ENTITY);
		if (entity != null)
		{
			// The generic cast is unchecked, so only a value that is not a DORef fails here, with
			// ClassCastException.
			this.m_entity = checkProperty(PROPERTY_ENTITY, null, (DORef<? extends com.n4.framework.model.ReferenceableDataObject>)entity);
		}


	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof MailProxyOrganizationSettings))
		{
			return false;
		}
		return attributesEquals((MailProxyOrganizationSettings)other, true);
	}
	

	/**
	 * The entity is compared first, and the superclass attributes are checked only if it matches.
	 */
	protected boolean attributesEquals(MailProxyOrganizationSettings other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_entity, other.m_entity, strict))
		{
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * sets the property 'entity'.
	 * 
	 * @param entity
	 *           the value to set.
	 */

	public void setEntity(DORef<? extends com.n4.framework.model.ReferenceableDataObject> entity)
	{
		// The immutability check runs before anything is changed.
		checkImmutable();
		// Passes the current value and a setter lambda, and the field is written only through that
		// lambda.
		checkAndSetChangedValue(PROPERTY_ENTITY, this.m_entity, entity, newValue -> this.m_entity = newValue);
	}
	
	/**
	 * @return the value of the property 'entity'.
	 */
	public DORef<? extends com.n4.framework.model.ReferenceableDataObject> getEntity()
	{
		return m_entity;
	}
	

	@Override
	@SuppressWarnings("unchecked")
	public IDORef<? extends com.n4.framework.model.PersistableDataObject, MailProxyOrganizationSettings> getDOReference(boolean reduced)
	{
		// The cast to the generic IDORef type is unchecked. The concrete class requested is
		// MailProxyOrganizationSettingsDORef.
		return (IDORef<? extends com.n4.framework.model.PersistableDataObject, MailProxyOrganizationSettings>)_getDOReference(MailProxyOrganizationSettingsDORef.class, reduced);
	}

	public MailProxyOrganizationSettingsDORef getMailProxyOrganizationSettingsDOReference(boolean reduced)
	{
		// Same lookup as getDOReference, typed as the concrete reference class.
		return (MailProxyOrganizationSettingsDORef)_getDOReference(MailProxyOrganizationSettingsDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{

		if (this.m_entity != null)
		{
			// The entity is omitted when null.
			nfonSerializer.serializeValue(PROPERTY_ENTITY, this.m_entity);
		}
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{
		nfonSerializer.serializeValue("@type", "n4.metacompany.organizationfiles.MailProxyOrganizationSettings");
		this.serializeToNFON(nfonSerializer);
	}
	

	@Override
	protected String getTypeShortName()
	{
		return "organizationfiles_mailproxyorganizationsettings";
	}

}
