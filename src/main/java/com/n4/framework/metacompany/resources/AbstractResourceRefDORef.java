package com.n4.framework.metacompany.resources;

/**
 * DORef to an AbstractResourceRef.
 */
public class AbstractResourceRefDORef extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, AbstractResourceRef>{

	/**
	 * Version UID for serialization
	 */
	private static final long serialVersionUID = 20170214175659431L;

	/**
	 * Empty framework ctor
	 */
	public AbstractResourceRefDORef() {
	}

	/**
	 * Create an AbstractResourceRefDORef to the given DO
	 */
	public AbstractResourceRefDORef(AbstractResourceRef pdo, com.n4.framework.model.DisplayInfo classDisplayInfo, com.n4.framework.model.DisplayInfo instanceDisplayInfo, com.n4.framework.model.common.uri.N4URI digitalTwin) {
		// Hands both display infos and the digital twin to IDORef unchanged.
		super(pdo, classDisplayInfo, instanceDisplayInfo, digitalTwin);
	}

	/**
	 * Constructor for type inheritance
	 * 
	 * @param other
	 *            source
	 * @param deepCopyDepth
	 *            deep to copy
	 */
	protected AbstractResourceRefDORef(AbstractResourceRefDORef other, int deepCopyDepth) {
		super(other, deepCopyDepth);
	}

	/**
	 * Creates a copy of this DORef
	 */
	@Override
	protected com.n4.framework.model.DORef<AbstractResourceRef> _createClone(int depth) {
		// Cloning through the copy constructor keeps the subclass type. The depth is passed on as
		// given.
		return new AbstractResourceRefDORef(this, depth);
	}

}
