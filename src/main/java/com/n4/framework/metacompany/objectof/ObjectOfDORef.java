/*
 * Reference to an ObjectOf that adds only its type to PDORef: each constructor hands its arguments
 * to the superclass unchanged.
 */
package com.n4.framework.metacompany.objectof;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The reference type that ReferenceMappings names for "objectof" and that ObjectOf.getDOReference
 * creates.
 */
public class ObjectOfDORef extends PDORef<ObjectOf> {

	public ObjectOfDORef() {
	}

	/**
	 * The arguments go to PDORef as given; nothing is checked here.
	 */
	public ObjectOfDORef(ObjectOf objectOfDO, DisplayInfo displayInfo, N4URI targetURI) {
		super(objectOfDO, displayInfo, targetURI);
	}

	/** Copy constructor. */
	protected ObjectOfDORef(ObjectOfDORef source, int deepCloneLevel) {
		super(source, deepCloneLevel);
	}

	/** {@inheritDoc} */
	@Override
	protected DORef<ObjectOf> _createClone(int deepCloneLevel) {
		// Copies through the copy constructor, so a clone stays an ObjectOfDORef; deepCloneLevel
		// is passed on unchanged.
		return new ObjectOfDORef(this, deepCloneLevel);
	}

	private static final long serialVersionUID = 201703212015578635L;
}
