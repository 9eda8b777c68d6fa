package com.n4.framework.metacompany.documents;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to <code>Revision</code> instances.
 *
 * @see Revision#getDOReference(boolean)
 * @see Revision#getRevisionDOReference(boolean)
 */
public class RevisionDORef
extends IDORef<PersistableDataObject, Revision> {

	/**
	 * Changing this value stops Java serialization from reading references written with the
	 * current value.
	 */
	private static final long serialVersionUID = 20170214175655179L;

	/**
	 * Default constructor.
	 */
	public RevisionDORef() {
		super();
	}

	/**
	 * Constructor with content.
	 * 
	 * @param referencedContent Referenced Revision instance.
	 * @param displayTextWriteVersion Display info for write version.
	 * @param displayTextReadVersion Display info for read version.
	 * @param referencedExtent Extent of Revision.
	 */
	public RevisionDORef(Revision referencedContent,
						 DisplayInfo displayTextWriteVersion,
						 DisplayInfo displayTextReadVersion,
						 N4URI referencedExtent) {

		// Content, both display infos and the extent go unchanged to the generic reference
		// constructor.
		super(referencedContent, displayTextWriteVersion, displayTextReadVersion,
				referencedExtent);
	}

	/**
	 * Protected cloning constructor.
	 */
	protected RevisionDORef(RevisionDORef _other, int _copyMode) {
		super(_other, _copyMode);
	}

	/**
	 * Creates a clone of this reference using the given copy mode.
	 */
	@Override
	protected DORef<Revision> _createClone(int _copyMode) {
		// Overriding the clone factory keeps clones of a RevisionDORef typed as RevisionDORef
		// instead of the generic reference class.
		return new RevisionDORef(this, _copyMode);
	}

}
