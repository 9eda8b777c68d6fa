package com.n4.framework.metacompany.resources;

/**
 * DORef to an AbstractTimeBasedResource.
 */
public class AbstractTimeBasedResourceDORef extends com.n4.framework.model.PDORef<AbstractTimeBasedResource>{

	/**
	 * Version UID for serialization
	 */
	private static final long serialVersionUID = 20170214175659440L;

	/**
	 * Empty framework ctor
	 */
	public AbstractTimeBasedResourceDORef() {
	}

	/**
	 * Create an AbstractTimeBasedResourceDORef to the given DO
	 */
	public AbstractTimeBasedResourceDORef(AbstractTimeBasedResource pdo, com.n4.framework.model.DisplayInfo displayInfo, com.n4.framework.model.common.uri.N4URI digitalTwin) {
		// Takes a single display info, unlike the IDORef-based refs, which take a class and an
		// instance display info.
		super(pdo, displayInfo, digitalTwin);
	}

	/**
	 * Constructor for type inheritance
	 * 
	 * @param other
	 *            source
	 * @param deepCopyDepth
	 *            deep to copy
	 */
	protected AbstractTimeBasedResourceDORef(AbstractTimeBasedResourceDORef other, int deepCopyDepth) {
		super(other, deepCopyDepth);
	}

	/**
	 * Fetching is not supported; always fails
	 */
	@Override
	public com.n4.framework.async.Promise<AbstractTimeBasedResource, ?> fetch() {
		// Every call fails whatever the state. The failure comes back through the promise instead
		// of being thrown.
		return com.n4.framework.async.Promise.failure("PDO has no read access");
	}

	@Override
	public AbstractTimeBasedResourceDisplayInfo getDisplayInfo() {
		// Throws ClassCastException if the stored display info is not an
		// AbstractTimeBasedResourceDisplayInfo.
		return (AbstractTimeBasedResourceDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Creates a copy of this DORef
	 */
	@Override
	protected com.n4.framework.model.DORef<AbstractTimeBasedResource> _createClone(
			int depth) {
		return new AbstractTimeBasedResourceDORef(this, depth);
	}

}
