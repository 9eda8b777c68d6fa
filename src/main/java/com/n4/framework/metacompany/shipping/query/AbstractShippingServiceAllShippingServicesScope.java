/*
 * Defines the query scope allShippingServices over AbstractShippingService, passing two
 * identifiers, its NFON type name and a one-element array holding "name" to the Scope constructor.
 * Cloning goes from _createClone through the copy constructor.
 */
package com.n4.framework.metacompany.shipping.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.shipping.AbstractShippingService;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a scoping query which basically just returns all entities of the class on which the query is defined. E.g., query "all &lt;Persons&gt;" will return all person objects
 * @nfon.enums
 *
 */
public class AbstractShippingServiceAllShippingServicesScope extends Scope<AbstractShippingService> implements Serializable {

	private static final long serialVersionUID = 20190131111628202L;

	/**
	 * The objectState list is copied into a new ArrayList, so adding to or removing from the
	 * clone's list leaves the original unchanged; the ObjectState elements themselves are shared,
	 * and a null list stays null.
	 */
	protected AbstractShippingServiceAllShippingServicesScope(final AbstractShippingServiceAllShippingServicesScope clonable, final int copyDepth) {
		super(clonable, copyDepth);

		if (clonable.objectState != null) {
			objectState = new ArrayList<ObjectState>(clonable.objectState);
		}
	}

	@Override
	protected Scope<AbstractShippingService> _createClone(final int copyDepth) {
		return new AbstractShippingServiceAllShippingServicesScope(this, copyDepth);
	}

	public final Class<?> appliesTo = AbstractShippingService.class;

	/**
	 * Starts empty, and nothing in this class adds flags to it.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	public final String _jtlModuleName = "com.n4.framework.metacompany.shipping.AbstractShippingService";
	public AbstractShippingServiceAllShippingServicesScope() {
		super("allShippingServices", "allShippingServices", "n4.metacompany.shipping.query.AbstractShippingServiceAllShippingServicesScope", new String[]{"name"});
	}

	/**
	 * @nfon.ignore
	 */
	public List<ObjectState> objectState ;
}
