/*
 * Defines the query scope registered as "allRegions" over AbstractRegion objects, passing Scope a
 * single attribute, "name". The copy constructor backs _createClone. It gives each copy its own
 * objectState list, so adding to or removing from one copy's list does not affect the other.
 */
package com.n4.framework.metacompany.regions.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.regions.AbstractRegion;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AbstractRegionAllRegionsScope extends Scope<AbstractRegion> implements Serializable {

	private static final long serialVersionUID = 20190201150455889L;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
	public final Class<?> appliesTo = AbstractRegion.class;
	public final String _jtlModuleName = "com.n4.framework.metacompany.regions.AbstractRegion";
	//attributes
	public List<ObjectState> objectState;
	public AbstractRegionAllRegionsScope() {
		// Both "allRegions" strings, the qualified scope id and the one-element attribute array go
		// to Scope unchanged; how they are used is decided by Scope.
		super("allRegions", "allRegions", "n4.metacompany.regions.query.AbstractRegionAllRegionsScope", new String[] {
			"name"
		});
	}

	protected AbstractRegionAllRegionsScope(final AbstractRegionAllRegionsScope original, int copyMode) {
		super(original, copyMode);
		List<ObjectState> originalState = original.objectState;
		// A null objectState stays null in the copy rather than becoming an empty list. The new
		// ArrayList copies only the list: the ObjectState elements themselves are shared with the
		// original.
		if (originalState != null) {
			this.objectState = new ArrayList<>(originalState);
		}
	}

	@Override
	protected Scope<AbstractRegion> _createClone(int copyMode) {
		// Hands copyMode through the copy constructor to Scope, so the base class decides how deep
		// the inherited state is copied.
		return new AbstractRegionAllRegionsScope(this, copyMode);
	}
}
