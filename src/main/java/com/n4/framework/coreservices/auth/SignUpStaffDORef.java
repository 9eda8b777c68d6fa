package com.n4.framework.coreservices.auth;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a SignUpStaff, produced by SignUpStaff.getDOReference and
 * getSignUpStaffDOReference.
 */
public class SignUpStaffDORef extends IDORef<PersistableDataObject, SignUpStaff> {

	/**
	 * Constructs an empty reference.
	 */
	public SignUpStaffDORef() {
		// Creates a reference with no target set.
		super();
	}

	/**
	 * Constructs a reference to the given {@link SignUpStaff}.
	 */
	public SignUpStaffDORef(SignUpStaff referencedObject, DisplayInfo displayInfo, DisplayInfo subTitleDisplayInfo, N4URI uri) {
		super(referencedObject, displayInfo, subTitleDisplayInfo, uri);
	}

	/**
	 * Creates a clone of the specified instance of this class.
	 * 
	 * @param source
	 *            The instance to clone from.
	 * @param cloneMode
	 *            The mode used for cloning.
	 */
	protected SignUpStaffDORef(SignUpStaffDORef source, final int cloneMode) {
		super(source, cloneMode);
	}

	/**
	 * Creates a clone of this reference using the given clone mode.
	 */
	@Override
	protected DORef<SignUpStaff> _createClone(final int cloneMode) {
		// Returns this same class, so clones can still be cast to SignUpStaffDORef.
		return new SignUpStaffDORef(this, cloneMode);
	}

	/**
	 * Constant serialVersionUID for Java serialization.
	 */
	private static final long serialVersionUID = 20170531175353757L;

}
