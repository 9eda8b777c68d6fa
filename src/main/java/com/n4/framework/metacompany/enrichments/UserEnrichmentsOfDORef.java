package com.n4.framework.metacompany.enrichments;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed persistable reference to a UserEnrichmentsOf. UserEnrichmentsOf passes this class to
 * _getDOReference when creating its references.
 */
public class UserEnrichmentsOfDORef extends PDORef<UserEnrichmentsOf> {

	private static final long serialVersionUID = 20170214175655267L;
	

	/**
	 * Constructs an empty reference.
	 */
	public UserEnrichmentsOfDORef() {
		super();

	}


	public UserEnrichmentsOfDORef(final UserEnrichmentsOf dataObject, final DisplayInfo displayInfo, final N4URI parentContextId) {
		super( dataObject, displayInfo, parentContextId);
	}


	/**
	 * Creates a clone of the reference.
	 *
	 * @param source
	 *            clone source
	 * @param cloneMode
	 *            COPY/CLONE/MUTABLE_CLONE
	 */
	protected UserEnrichmentsOfDORef(final UserEnrichmentsOfDORef source, final int cloneMode) {
		super( source, cloneMode); // call super class copy constructor
	}


	@Override
	protected DORef<UserEnrichmentsOf> _createClone(final int cloneMode) {
		return new UserEnrichmentsOfDORef(this, cloneMode);
	}

}
