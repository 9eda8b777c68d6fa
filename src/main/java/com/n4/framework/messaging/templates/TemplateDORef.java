package com.n4.framework.messaging.templates;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a Template. Because fetch is disabled, holders only have the data carried in the
 * reference itself.
 */
public class TemplateDORef extends PDORef<Template> {
	private static final long serialVersionUID = 20200514154751687L;

	/**
	 * Default constructor for model objects referencing the object
	 */
	public TemplateDORef() {
		super();
	}

	/**
	 * Create a TemplateDORef with respective data object, display info and URI
	 *
	 * @param object_     the data object the reference is created to
	 * @param displayInfo the display information of the data object reference, the
	 *                    caller must make sure to the pass the matching display
	 *                    info for the data object passed
	 * @param targetURI   the (target) uri of the data object, the caller must make
	 *                    sure to pass the matching URI for the data object passed
	 */
	public TemplateDORef(Template object_, DisplayInfo displayInfo, N4URI targetURI) {
		super(object_, displayInfo, targetURI);
	}

	/**
	 * Copy constructor for model objects referencing the object
	 *
	 * @param original the object to copy data from
	 * @param maxDepth the maximum children depth that should be copied
	 */
	protected TemplateDORef(TemplateDORef original, int maxDepth) {
		super(original, maxDepth);
	}

	/**
	 * Always fails, as the referenced PDO has no read access
	 */
	@Override
	public Promise<Template, ?> fetch() {
		// The promise fails at once and no load is attempted, so callers must handle the failure
		// branch.
		return Promise.failure("PDO has no read access");
	}

	/**
	 * Generated method to implement deep cloning for the generated TemplateDORef
	 */
	@Override
	protected DORef<Template> _createClone(int maxDepth) {
		// Subclasses override this so that clones keep their concrete reference type.
		return new TemplateDORef(this, maxDepth);
	}
}
