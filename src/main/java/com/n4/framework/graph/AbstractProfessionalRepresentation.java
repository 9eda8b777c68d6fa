/*
 * Base representation that adds one belongsTo reference to an organization identity on top of
 * Representation. The field is handled in each construction path (empty, direct, clone, NFON map),
 * in strict or loose equality, in the change-tracked setter and in NFON serialization, each step
 * before delegating to the parent.
 */
package com.n4.framework.graph;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.OrganizationIdentity;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractProfessionalRepresentation extends Representation implements SupportsNFON
{
	protected static final String PROPERTY_BELONGSTO                   	                		= "belongsTo";

	private static final long serialVersionUID = 20170622175522778L;

	public AbstractProfessionalRepresentation()
	{
	}

	public AbstractProfessionalRepresentation(PDORef<OrganizationIdentity> _belongsTo)
	{
		// A null argument leaves the field unset instead of passing it through checkProperty.
		if (_belongsTo != null)
		{
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO,null,_belongsTo);
		}
	}

	protected AbstractProfessionalRepresentation(AbstractProfessionalRepresentation src, int cloneMode)
	{
		super(src,cloneMode);

		// The clone shares the same reference object whatever the cloneMode.
		m_belongsTo = src.m_belongsTo;
	}

	public AbstractProfessionalRepresentation(Map<String,Object> nfonJSON)
	{
		super(nfonJSON);
		// An empty map means no properties to extract.
		if (nfonJSON.isEmpty())
			return;
		// remove consumes the key from the caller's map as it is read.
		Object       buffer_belongsTo = nfonJSON.remove(PROPERTY_BELONGSTO);
		if (buffer_belongsTo != null)
		{
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO,null,(PDORef<OrganizationIdentity>)buffer_belongsTo);
		}

	}

	public boolean strictEquals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof AbstractProfessionalRepresentation))
			return false;
		// Public equality is always the strict variant.
		return attributesEquals((AbstractProfessionalRepresentation)obj,true);
	}

	protected boolean attributesEquals(AbstractProfessionalRepresentation obj, boolean strict)
	{
		// belongsTo is compared first; a mismatch returns before the parent's attributes are
		// checked.
		if (!CompareHelper.strictOrLooseEquals(m_belongsTo,obj.m_belongsTo,strict))
			return false;
		return super.attributesEquals(obj,strict);
	}

	@NFON_READ
	private PDORef<OrganizationIdentity> m_belongsTo
	;

	public void setBelongsTo(PDORef<OrganizationIdentity> _belongsTo)
	{
		// checkImmutable runs before the value is compared and stored.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BELONGSTO,m_belongsTo,_belongsTo,
			(PDORef<OrganizationIdentity> value) -> m_belongsTo = value
		);
	}
	public PDORef<OrganizationIdentity> getBelongsTo()
	{
		return m_belongsTo;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI s)
	throws IOException
	{
		// An unset reference is left out, then inherited fields are serialized.
		if (m_belongsTo != null)
			s.serializeValue(PROPERTY_BELONGSTO,m_belongsTo);
		super.serializeToNFON(s);
	}


	@Override
	protected String getTypeShortName()
	{
		// No short name of its own at this level.
		return null;
	}

}
