/*
 * Records an address and a distribution type for a copy of a document, as a data object that can
 * be built from its two values or from a property map, cloned, compared strictly or loosely, and
 * written to NFON. Every one of these operations handles the two local fields before passing on to
 * the superclass.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DocumentCopyInfo extends SimpleDataObject implements SupportsNFON
{
	private static final long	serialVersionUID						= 20200407093122584L;

	protected static final String PROPERTY_ADDRESSS						=	"addresss";
	protected static final String PROPERTY_DISTRIBUTIONTYPE				=	"distributionType";

	@	NFON_READ
	private String m_addresss;
	@	NFON_READ
	private DocumentDistributionType m_distributionType;

	public DocumentCopyInfo()
	{
	}

	/**
	 * Each argument is used only when non-null; because the fields are still null at this point,
	 * checkProperty receives null as the previous value here, the same as in the map constructor.
	 */
	public DocumentCopyInfo(String addresss, DocumentDistributionType distributionType)
	{
		if (addresss != null)
			m_addresss = checkProperty(PROPERTY_ADDRESSS, m_addresss, addresss);
		if (distributionType != null)
			m_distributionType = checkProperty(PROPERTY_DISTRIBUTIONTYPE, m_distributionType, distributionType);
	}

	/**
	 * A clone shares the address string and the DocumentDistributionType reference with its
	 * source.
	 */
	protected DocumentCopyInfo(DocumentCopyInfo other, int cloneMode)
	{
		super(other, cloneMode);

		this.m_addresss = other.m_addresss;
		this.m_distributionType = other.m_distributionType;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return (new DocumentCopyInfo(this, cloneMode));
	}

	/**
	 * Sets the properties in a non serialized manner.
	 * @param properties a map containing properties.
	 */
	public DocumentCopyInfo(Map<String, Object> properties)
	{
		// Keys for this class are removed after the superclass has read the map, so the caller's
		// map loses them; with an empty map nothing is read here, and an absent or null entry
		// leaves its field null.
		super(properties);
		if (properties.isEmpty()) return;
		Object tmp;
		
		tmp = properties.remove(PROPERTY_ADDRESSS);
		if (tmp != null)
			m_addresss = checkProperty(PROPERTY_ADDRESSS, null, (String)tmp);

		tmp = properties.remove(PROPERTY_DISTRIBUTIONTYPE);
		if (tmp != null)
			m_distributionType = checkProperty(PROPERTY_DISTRIBUTIONTYPE, null, (DocumentDistributionType)tmp);

	}

	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (!(obj instanceof DocumentCopyInfo)) return false;
		return (attributesEquals((DocumentCopyInfo)obj, true));
	}

	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (!(obj instanceof DocumentCopyInfo)) return false;
		return (attributesEquals((DocumentCopyInfo)obj, false));
	}

	/**
	 * The local fields are compared first, so a difference here returns false before the
	 * superclass fields are examined.
	 */
	protected boolean attributesEquals(DocumentCopyInfo other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_addresss, other.m_addresss, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_distributionType, other.m_distributionType, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	public void setAddresss(String addresss)
	{
		// checkImmutable is called before checkAndSetChangedValue, so no assignment can come
		// before that check.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ADDRESSS, m_addresss, addresss, value -> m_addresss = value);
	}

	public String getAddresss() {
		return (m_addresss);
	}

	public void setDistributionType(DocumentDistributionType distributionType)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISTRIBUTIONTYPE, m_distributionType, distributionType, value -> m_distributionType = value);
	}

	public DocumentDistributionType getDistributionType() {
		return (m_distributionType);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{
		if (m_addresss != null) nfonSerializer.serializeValue(PROPERTY_ADDRESSS, m_addresss);
		if (m_distributionType != null) nfonSerializer.serializeValue(PROPERTY_DISTRIBUTIONTYPE, m_distributionType);

		super.serializeToNFON(nfonSerializer);
	}

    @Override
    public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
    {
		// Writes the @type tag, then the non-null local fields, then the superclass fields, in
		// that order.
		nfonSerializer.serializeValue("@type", "n4.metacompany.documents.DocumentCopyInfo");
		this.serializeToNFON(nfonSerializer);
    }

}
