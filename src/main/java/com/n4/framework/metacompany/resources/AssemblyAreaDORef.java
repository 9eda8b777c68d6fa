package com.n4.framework.metacompany.resources;

/**
 * DORef to an AssemblyArea.
 */
public class AssemblyAreaDORef extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, AssemblyArea>{

	/**
	 * Version UID for serialization
	 */
	private static final long serialVersionUID = 20170629184529042L;

	/**
	 * Empty framework ctor
	 */
	public AssemblyAreaDORef() {
	}

	/**
	 * Create an AssemblyAreaDORef to the given DO
	 */
	public AssemblyAreaDORef(AssemblyArea pdo, com.n4.framework.model.DisplayInfo classDisplayInfo, com.n4.framework.model.DisplayInfo instanceDisplayInfo, com.n4.framework.model.common.uri.N4URI digitalTwin) {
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
	protected AssemblyAreaDORef(AssemblyAreaDORef other, int deepCopyDepth) {
		super(other, deepCopyDepth);
	}

	@Override
	public AssemblyAreaDisplayInfo getDisplayInfo() {
		// Throws ClassCastException if the stored display info is not an AssemblyAreaDisplayInfo.
		return (AssemblyAreaDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Creates a copy of this DORef
	 */
	@Override
	protected com.n4.framework.model.DORef<AssemblyArea> _createClone(int depth) {
		// Cloning through the copy constructor keeps the AssemblyAreaDORef type.
		return new AssemblyAreaDORef(this, depth);
	}

}
