package com.n4.framework.metacompany.documents;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DORef implementation of class {@link DocumentVersionInfo}
 */
public class DocumentVersionInfoDORef extends IDORef<PersistableDataObject,DocumentVersionInfo> {
	private static final long serialVersionUID = 20170214175655094L;

	public DocumentVersionInfoDORef() {
		super();
	}

	public DocumentVersionInfoDORef(DocumentVersionInfo instance, DisplayInfo displayInfo, DisplayInfo persistentDisplayInfo, N4URI frameworkURI) {
		super(instance, displayInfo, persistentDisplayInfo, frameworkURI);
	}
	
	/**
	 * Copy constructor. Use {@link N4Object#_clone(int)} for cloning but this constructor for inheritance chaining!
	 * @param source instance to clone from
	 * @param copyMode mode for the new instance/clone
	 */
	protected DocumentVersionInfoDORef(DocumentVersionInfoDORef source, int copyMode) {
		// Adds no state; the copy is done entirely by the superclass.
		super(source, copyMode);
	}
	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4Object#_createClone(int)
	 */
	@Override
	protected DORef<DocumentVersionInfo> _createClone(int copyMode) {
		// Returns this subclass so a clone can still be cast to DocumentVersionInfoDORef, as
		// getDocumentVersionInfoDOReference does.
		return new DocumentVersionInfoDORef(this, copyMode);
	}

}
