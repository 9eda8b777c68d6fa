/*
 * Holds three PDORef values: an owning object, a link to a DocumentLink and a folder location.
 * Being an IdentifiableDataObject, besides building from a map, cloning, strict comparison and
 * NFON output, it hands out a DocumentCrossFileInfoDORef to itself and reports a fixed short type
 * name.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DocumentCrossFileInfo extends IdentifiableDataObject implements SupportsNFON
{
	private static final long	serialVersionUID						= 201706221755231673L;

	protected static final String PROPERTY_BELONGSTO					=	"belongsTo";
	protected static final String PROPERTY_CROSSFILELINK				=	"crossFileLink";
	protected static final String PROPERTY_FOLDERLOCATION				=	"folderLocation";

	@	NFON_READ
	private PDORef<? extends PersistableDataObject> m_belongsTo;
	@	NFON_READ
	private PDORef<DocumentLink> m_crossFileLink;
	@	NFON_READ
	private PDORef<? extends PersistableDataObject> m_folderLocation;

	public DocumentCrossFileInfo()
	{
	}

	/**
	 * belongsTo is the only value this constructor takes; the link and folder fields stay null.
	 */
	public DocumentCrossFileInfo(PDORef<? extends PersistableDataObject> belongsTo)
	{
		if (belongsTo != null)
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO, m_belongsTo, belongsTo);
	}

	protected DocumentCrossFileInfo(DocumentCrossFileInfo other, int cloneMode)
	{
		super(other, cloneMode);

		this.m_belongsTo = other.m_belongsTo;
		this.m_crossFileLink = other.m_crossFileLink;
		this.m_folderLocation = other.m_folderLocation;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return (new DocumentCrossFileInfo(this, cloneMode));
	}

	/**
	 * Sets the properties in a non serialized manner.
	 * @param properties a map containing properties.
	 */
	public DocumentCrossFileInfo(Map<String, Object> properties)
	{
		// Handled keys are removed from the caller's map after the superclass has read it; an
		// empty map or an absent key leaves the fields null. The casts to PDORef with a type
		// argument are unchecked: only the PDORef class is tested at run time, so a PDORef of any
		// target type passes them.
		super(properties);
		if (properties.isEmpty()) return;
		Object tmp;
		
		tmp = properties.remove(PROPERTY_BELONGSTO);
		if (tmp != null)
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (PDORef<? extends PersistableDataObject> )tmp);

		tmp = properties.remove(PROPERTY_CROSSFILELINK);
		if (tmp != null)
			m_crossFileLink = checkProperty(PROPERTY_CROSSFILELINK, null, (PDORef<DocumentLink> )tmp);

		tmp = properties.remove(PROPERTY_FOLDERLOCATION);
		if (tmp != null)
			m_folderLocation = checkProperty(PROPERTY_FOLDERLOCATION, null, (PDORef<? extends PersistableDataObject> )tmp);

	}

	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (!(obj instanceof DocumentCrossFileInfo)) return false;
		return (attributesEquals((DocumentCrossFileInfo)obj, true));
	}

	protected boolean attributesEquals(DocumentCrossFileInfo other, boolean strict)
	{
		// The three references are compared in field order and the first difference returns false
		// before the superclass is consulted.
		if (!CompareHelper.strictOrLooseEquals(m_belongsTo, other.m_belongsTo, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_crossFileLink, other.m_crossFileLink, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_folderLocation, other.m_folderLocation, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	public void setBelongsTo(PDORef<? extends PersistableDataObject>  belongsTo)
	{
		// checkImmutable runs before any assignment; the lambda receives the value from
		// checkAndSetChangedValue and casts it back to the field's wildcard type.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BELONGSTO, m_belongsTo, belongsTo, value -> m_belongsTo = (PDORef<? extends PersistableDataObject>) value);
	}

	public PDORef<? extends PersistableDataObject>  getBelongsTo() {
		return (m_belongsTo);
	}

	/**
	 * In this class the field is assigned by the map and clone constructors.
	 */
	public PDORef<DocumentLink>  getCrossFileLink() {
		return (m_crossFileLink);
	}

	public void setFolderLocation(PDORef<? extends PersistableDataObject>  folderLocation)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FOLDERLOCATION, m_folderLocation, folderLocation, value -> m_folderLocation = (PDORef<? extends PersistableDataObject>) value);
	}

	public PDORef<? extends PersistableDataObject>  getFolderLocation() {
		return (m_folderLocation);
	}

	@Override
	public IDORef<? extends PersistableDataObject, DocumentCrossFileInfo> getDOReference(boolean reduced)
	{
		// Both reference getters ask _getDOReference for a DocumentCrossFileInfoDORef with the
		// same reduced flag; this one returns it as the general IDORef type, while
		// getDocumentCrossFileInfoDOReference casts it to the concrete class.
		return (_getDOReference(DocumentCrossFileInfoDORef.class, reduced));
	}

	public DocumentCrossFileInfoDORef getDocumentCrossFileInfoDOReference(boolean reduced)
	{
		return ((DocumentCrossFileInfoDORef)_getDOReference(DocumentCrossFileInfoDORef.class, reduced));
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{
		// Null references are skipped, so an object built only with belongsTo writes just that
		// property before the superclass fields.
		if (m_belongsTo != null) nfonSerializer.serializeValue(PROPERTY_BELONGSTO, m_belongsTo);
		if (m_crossFileLink != null) nfonSerializer.serializeValue(PROPERTY_CROSSFILELINK, m_crossFileLink);
		if (m_folderLocation != null) nfonSerializer.serializeValue(PROPERTY_FOLDERLOCATION, m_folderLocation);

		super.serializeToNFON(nfonSerializer);
	}

    @Override
    public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
    {
		nfonSerializer.serializeValue("@type", "n4.metacompany.documents.DocumentCrossFileInfo");
		this.serializeToNFON(nfonSerializer);
    }

    @Override
    protected String getTypeShortName()
    {
      // Fixed short name, the same for every instance.
      return "documents_crossfileinfo";
    }

}
