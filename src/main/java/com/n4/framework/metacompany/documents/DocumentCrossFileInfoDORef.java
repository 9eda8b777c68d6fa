/*
 * Typed reference to a DocumentCrossFileInfo whose owner type is PersistableDataObject; its
 * constructors pass everything to IDORef, and cloning goes through the protected copy constructor.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class DocumentCrossFileInfoDORef extends IDORef<PersistableDataObject, DocumentCrossFileInfo>
{
	private static final long serialVersionUID = 20170214175654888L;

	public DocumentCrossFileInfoDORef()
	{
		super();
	}

	public DocumentCrossFileInfoDORef(DocumentCrossFileInfo dataObject, DisplayInfo displayInfo, DisplayInfo topicInfo, N4URI uri)
	{
		super(dataObject, displayInfo, topicInfo, uri);
	}

	protected DocumentCrossFileInfoDORef(DocumentCrossFileInfoDORef other, int cloneMode)
	{
		super(other, cloneMode);
	}

	/**
	 * Returns the concrete class so a clone keeps this reference type rather than a plain IDORef.
	 */
	@Override
	protected DORef<DocumentCrossFileInfo> _createClone(int cloneMode)
	{
		return (new DocumentCrossFileInfoDORef(this, cloneMode));
	}

}
