/*
 * Subclass of FeatureRequiringValue that adds no fields, so it reads, clones, compares and writes
 * exactly the parent's properties. It overrides only the points that fix the concrete type:
 * cloning, DO-reference class, NFON type tag and short name. It also overrides strictEquals to
 * require this class.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FeatureRequiringValueWithConstraints extends FeatureRequiringValue implements SupportsNFON {
	private static final long serialVersionUID = 201706131443264383L;

	public FeatureRequiringValueWithConstraints() {
		super();
	}

	public FeatureRequiringValueWithConstraints(PDORef<? extends AbstractFeature> feature) {
		super(feature);
	}

	/**
	 * Serves _createClone. All copying, including depth-bounded cloning of nested values, happens
	 * in the parent's copy constructor.
	 */
	protected FeatureRequiringValueWithConstraints(FeatureRequiringValueWithConstraints object, int depth) {
		super(object, depth);
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new FeatureRequiringValueWithConstraints(this, depth);
	}

	public FeatureRequiringValueWithConstraints(Map<String, Object> map) {
		super(map);
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof FeatureRequiringValueWithConstraints)) {
			return false;
		}
		return attributesEquals((FeatureRequiringValueWithConstraints) obj, true);
	}

	/**
	 * Overload for the narrower type. With no fields of its own, it defers entirely to the parent
	 * comparison.
	 */
	protected boolean attributesEquals(FeatureRequiringValueWithConstraints object, boolean strict) {
		return super.attributesEquals(object, strict);
	}

	@Override
	public IDORef<? extends PersistableDataObject, FeatureRequiringValueWithConstraints> getDOReference(boolean reduced) {
		return _getDOReference(FeatureRequiringValueWithConstraintsDORef.class, reduced);
	}

	public FeatureRequiringValueWithConstraintsDORef getFeatureRequiringValueWithConstraintsDOReference(boolean reduced) {
		return (FeatureRequiringValueWithConstraintsDORef) _getDOReference(FeatureRequiringValueWithConstraintsDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nFONSerializer) throws IOException {
		super.serializeToNFON(nFONSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI nFONSerializer) throws IOException {
		// Writes this class's own "@type" tag, then the parent's properties via serializeToNFON.
		nFONSerializer.serializeValue("@type", "n4.metacompany.resources.FeatureRequiringValueWithConstraints");
		serializeToNFON(nFONSerializer);
	}

	@Override
	protected String getTypeShortName() {
		return "resources_featurerequiringvalueswithconstraints";
	}
}
