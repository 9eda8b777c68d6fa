/*
 * Holds a companion record for a feature: an optional reference to the feature it accompanies and
 * a content list of feature values. It builds, clones, restores from a map, compares and writes
 * both properties to NFON. The list field is final and assigned by each constructor, while the
 * reference is set through checkProperty or the setter. Observation state is passed on to the
 * value list so that changes inside it are tracked.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class FeatureCompanion extends PersistableDataObject implements SupportsNFON {

	protected static final String PROPERTY_COMPANIONOF = "companionOf";
	protected static final String PROPERTY_FEATUREVALUES = "featureValues";
	private static final long serialVersionUID = 201706221755240783L;
	/**
	 * Reference to the accompanied feature; it stays null when no feature is given or none is
	 * found in the map.
	 */
	@NFON_READ
	private PDORef<? extends AbstractFeature> m_companionOf;
	/**
	 * Final, so the list object itself is never replaced; its contents change through the list
	 * returned by getFeatureValues.
	 */
	@NFON_READ
	private final ContentDataList<? extends AbstractFeatureValue> m_featureValues;

	public FeatureCompanion() {
		_setupPropertyDefaults();
		m_featureValues = new ContentDataList<>(this);
	}

	/**
	 * A null companionOf leaves the field unset, rather than passing null to checkProperty.
	 */
	public FeatureCompanion(final PDORef<? extends AbstractFeature> companionOf) {
		_setupPropertyDefaults();
		m_featureValues = new ContentDataList<>(this);
		if (companionOf != null) {
			this.m_companionOf = checkProperty(PROPERTY_COMPANIONOF,
					this.m_companionOf, companionOf);
		}
	}

	/**
	 * The feature reference is copied as the same object, while the value list is deep-copied with
	 * cloneCopy to cloneDepth.
	 */
	protected FeatureCompanion(final FeatureCompanion source, final int cloneDepth) {
		super(source, cloneDepth);
		this.m_companionOf = source.m_companionOf;
		this.m_featureValues = checkProperty(PROPERTY_FEATUREVALUES, null, N4Object.cloneCopy(
				source.m_featureValues, cloneDepth));
	}

	@Override
	protected N4Object _createClone(final int cloneDepth) {
		return new FeatureCompanion(this, cloneDepth);
	}

	/**
	 * An empty map yields a default object. Otherwise the known keys are removed from the map as
	 * they are read, and a missing "featureValues" entry yields a new empty list.
	 */
	@SuppressWarnings("unchecked")
	public FeatureCompanion(final Map<String, Object> reconstructFrom) {
		super(reconstructFrom);
		if (reconstructFrom.isEmpty()) {
			_setupPropertyDefaults();
			m_featureValues = new ContentDataList<>(this);
			return;
		}
		Object companionOf = reconstructFrom.remove(PROPERTY_COMPANIONOF);
		if (companionOf != null) {
			this.m_companionOf = checkProperty(PROPERTY_COMPANIONOF, null,
					(PDORef<? extends AbstractFeature>) companionOf);
		}
		Object featureValues = reconstructFrom.remove(PROPERTY_FEATUREVALUES);
		if (featureValues != null) {
			this.m_featureValues = (ContentDataList<? extends AbstractFeatureValue>) checkProperty(
					PROPERTY_FEATUREVALUES, null, (DataList<? extends AbstractFeatureValue>) featureValues);
		} else {
			this.m_featureValues = new ContentDataList<>(this);
		}
	}

	@Override
	public boolean strictEquals(final Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof FeatureCompanion))
			return false;
		return attributesEquals((FeatureCompanion) other, true);
	}

	/**
	 * Compares the companion reference, then the values, and then the superclass attributes,
	 * stopping at the first difference.
	 */
	protected boolean attributesEquals(final FeatureCompanion other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_companionOf, other.m_companionOf, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_featureValues, other.m_featureValues, strict))
			return false;
		if (!super.attributesEquals(other, strict))
			return false;
		return true;
	}

	/**
	 * checkImmutable runs before any change. The lambda assigns the field only when
	 * checkAndSetChangedValue decides to set the new value.
	 */
	public void setCompanionOf(PDORef<? extends AbstractFeature> companionOf) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMPANIONOF, this.m_companionOf, companionOf,
				(newValue) -> this.m_companionOf = (PDORef<? extends AbstractFeature>) newValue);
	}

	public PDORef<? extends AbstractFeature> getCompanionOf() {
		return this.m_companionOf;
	}

	/**
	 * Returns the internal list itself, so callers can change the companion's values through it.
	 */
	public DataList<? extends AbstractFeatureValue> getFeatureValues() {
		return this.m_featureValues;
	}

	/**
	 * Passes the observing state to the value list before the superclass handles it.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_FEATUREVALUES, m_featureValues);
		super.observingChanged(observing);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		return JSONTransformator.transformWithName(
				"com.n4.framework.metacompany.resources.features.FeatureCompanion##DisplayInfo",
				this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		return JSONTransformator.transformWithName(
				"com.n4.framework.metacompany.resources.features.FeatureCompanion##DisplayObject",
				this, true, null);
	}

	@Override
	public PDORef<FeatureCompanion> getDOReference(boolean copyDisplayInfo) {
		return (PDORef<FeatureCompanion>) _getDOReference(FeatureCompanionDORef.class, copyDisplayInfo);
	}

	public FeatureCompanionDORef getFeatureCompanionDOReference(boolean copyDisplayInfo) {
		return _getDOReference(FeatureCompanionDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "features_featurecompanion", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/"
				+ "features_featurecompanion";
	}

	public static Promise<FeatureCompanion, ?> loadByID(String id) {
		String t = getN4URI();
		return PersistableDataObject._loadByID(t, id);
	}

	/**
	 * The companion reference is written only when it is set; the value list is always written,
	 * even when empty.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI outputSerializer) throws IOException {
		if (this.m_companionOf != null) {
			outputSerializer.serializeValue(PROPERTY_COMPANIONOF, this.m_companionOf);
		}
		outputSerializer.serializeValue(PROPERTY_FEATUREVALUES, this.m_featureValues);
		super.serializeToNFON(outputSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI outputSerializer) throws IOException {
		outputSerializer.serializeValue("@type",
				"n4.metacompany.resources.features.FeatureCompanion");
		serializeToNFON(outputSerializer);
	}

	@Override
	protected String getTypeShortName() {
		return "features_featurecompanion";
	}

	/**
	 * Empty, but every constructor that builds defaults calls it.
	 */
	private final void _setupPropertyDefaults() {
	}
}
