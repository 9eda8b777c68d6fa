/*
 * Holds one editable feature value for a resource or for a feature value template, together with
 * the feature, its value definition and the template's value list. setup() derives the scale type,
 * value type kind and measure type from the resource feature, the template and the feature,
 * fetching referenced objects where needed, and every path ends in setupCompleted(), which loads
 * the template values and clears the change flags. The object observes itself, so onChanged turns
 * change events into the flags read by hasChanges() and the persist methods.
 * persistCreateFeatureTemplate() and persistEditFeatureTemplate() write back through command
 * objects run by CommandExecutor, and willReplaceValue() queues string renames for the next edit
 * persist. Two static converters build list display values for the "ResourceFeature" and
 * "VariantDefiningFeature" template ids.
 */
package com.n4.framework.ui.resourcemodule.features;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.AbstractFeatureValueTemplate;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValueDefinition;
import com.n4.framework.graph.features.FeatureGroup;
import com.n4.framework.graph.features.FeatureValueDefinition;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValueDefinition;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.graph.features.StringFeatureValueDefinition;
import com.n4.framework.graph.features.UnitFeatureValueDefinition;
import com.n4.framework.graph.features.UnitScale;
import com.n4.framework.graph.resource.FeaturesHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.metacompany.resources.features.Feature;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.resources.features.query.FeatureAllFeaturesScope;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryQueueCommand;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * CDO Object to save a feature value either for a resource or a template. It is therefor capabale to save features, the feature definition and the feature values.
 */
public class N4ResourceFeatureCDO extends CustomDataObject implements N4TemplateConvertAPIConvertInstanceForTemplate {

	private static final long serialVersionUID = -1275641798196068033L;
	
	/**
	 * Property names act as selectors for checkAndSetChangedValue and observingChanged; onChanged
	 * matches incoming selectors against them by prefix, so "featureValue" also prefixes
	 * "featureValues".
	 */
	private static final String PROPERTY_NAME = "name";
	private static final String PROPERTY_SCALE_TYPE = "scaleType";
	private static final String PROPERTY_FEATURE_VALUES = "featureValues";
	private static final String PROPERTY_SELECTED_FEATURE_VALUES = "selectedFeatureValues";
	private static final String PROPERTY_RESOURCE_FEATURE = "resourceFeature";
	private static final String PROPERTY_FEATURE_DEFINITION = "featureDefinition";
	private static final String PROPERTY_FEATURE_VALUE_TEMPLATE = "featureValueTemplate";
	private static final String PROPERTY_FEATURE = "feature";
	private static final String PROPERTY_CUSTOM_MEASURE_TYPE = "customMeasureType";
	private static final String PROPERTY_FEATURE_VALUE_TYPE_KIND = "featureValueTypeKind";
	private static final String PROPERTY_FEATURE_VALUE = "featureValue";
	private static final String PROPERTY_CUSTOM_LABEL = "customLabel";
	private static final String PROPERTY_NO_VALUE_REQUIRED = "noValueRequired";
	private static final String PROPERTY_DEPENDING_FEATURE = "dependingFeature";

	/**
	 * Internally, the complexity to handle different definition types and value types lead to this kind of attributes for internal tracking.
	 */
	public enum FeatureValueTypeKind {
		/**
		 * MEASURE means a quantity whose unit group sits in m_customMeasureType. NUMERIC and
		 * BOOLEAN follow their value classes. ABSTRACT covers string values and every other case,
		 * and is also chosen for scales that supportsNonAbstractScale rejects.
		 */
		MEASURE,
		NUMERIC,
		BOOLEAN,
		ABSTRACT,
	}
	
	/**
	 * Used as the feature name in createFeature and as the name filter when migrate or
	 * getOrFetchFeature search for an existing feature.
	 */
	private String m_name;
	/**
	 * Copied from the template in setup(); the supports* checks, label handling and
	 * persistEditResourceFeature all branch on it.
	 */
	private ScaleType m_scaleType;
	/**
	 * Template values for non-label scales, filled in sorted order by setupCompleted and written
	 * back to the template by persistEditFeatureTemplate.
	 */
	private DataList<AbstractFeatureValue> m_featureValues = new DataList<AbstractFeatureValue>();
	/**
	 * Only copied, compared and observed in this class.
	 */
	private DataList<AbstractFeatureValue> m_selectedFeatureValues = new DataList<AbstractFeatureValue>();
	/**
	 * setup() loads its value into m_featureValue, and persistEditResourceFeature sets the edited
	 * value back on it.
	 */
	private ResourceFeature m_resourceFeature;
	/**
	 * Any non-null definition makes isVariantDefining() return true.
	 */
	private VariantDefiningFeatureDefinition m_featureDefinition;
	private FeatureValueTemplate m_featureValueTemplate;
	/**
	 * Can be resolved by setup() or getOrFetchFeature(), reused or created during migration, or
	 * built by createFeature().
	 */
	private AbstractFeature m_feature;
	/**
	 * The unit group for the MEASURE kind, taken from a UnitScale, a UnitFeatureValueDefinition or
	 * the value itself; setup resets it to null before reading a fetched feature.
	 */
	private MeasureType m_customMeasureType;
	/**
	 * Stays MEASURE until setup() finds a value, definition or scale that says otherwise.
	 */
	private FeatureValueTypeKind m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
	/**
	 * The single value being edited; for label templates setupCompleted falls back to the
	 * template's first value.
	 */
	private AbstractFeatureValue m_featureValue;
	/**
	 * Along with the two booleans below, this is only copied, compared and exposed here.
	 */
	private String m_customLabel;
	private boolean m_noValueRequired;
	private boolean m_dependingFeature;
	
	/**
	 * Change flags set by {@link #onChanged(Event)} and reset after setup and after persisting.
	 * Use {@link #hasChanges()} to check for changes.
	 */
	private boolean m_hasChangesForFeatureValues;
	/**
	 * Like the flag above, set once by onChanged and held until setupCompleted or a successful
	 * template persist clears it.
	 */
	private boolean m_hasChangesForFeatureValue;
	private boolean m_hasChangesForResourceFeature;
	/**
	 * Snapshot taken with cloneObject in setupCompleted for label templates only, so later edits
	 * to m_featureValue leave it as loaded.
	 */
	private AbstractFeatureValue m_oldFeatureValue;
	/**
	 * Created on the first willReplaceValue call; it is cleared only after
	 * persistEditFeatureTemplate succeeds, so a failed persist keeps the pending renames.
	 */
	private List<ReplaceInfo> m_replaceInfos;
	
	/**
	 * Reference to the resource which should be edited, or null.
	 */
	private Resource m_resourcePDO;
	
	
	/**
	 * Turns on observation and registers the object as its own listener, so changes reach
	 * onChanged and set the change flags.
	 */
	public N4ResourceFeatureCDO(){
		observe(true);
		addChangeListener(this);
	}
	
	/**
	 * Child data objects are cloned at the given level, while strings, enums, booleans and the
	 * resource reference are shared. Change flags, the old value and replace infos are not copied,
	 * so a clone reports no changes.
	 */
	protected N4ResourceFeatureCDO(N4ResourceFeatureCDO from, int cloneLevel){
		m_name = from.m_name;
		m_scaleType = from.m_scaleType;
		m_featureValues = N4Object.<DataList<AbstractFeatureValue>>cloneCopy(from.m_featureValues,cloneLevel);
		m_selectedFeatureValues = N4Object.<DataList<AbstractFeatureValue>>cloneCopy(from.m_selectedFeatureValues,cloneLevel);
		m_resourceFeature = N4Object.<ResourceFeature>cloneCopy(from.m_resourceFeature,cloneLevel);
		m_featureDefinition = N4Object.<VariantDefiningFeatureDefinition>cloneCopy(from.m_featureDefinition, cloneLevel);
		m_featureValueTemplate = N4Object.<FeatureValueTemplate>cloneCopy(from.m_featureValueTemplate, cloneLevel);
		m_feature = N4Object.<AbstractFeature>cloneCopy(from.m_feature, cloneLevel);
		m_customMeasureType = from.m_customMeasureType;
		m_featureValueTypeKind = from.m_featureValueTypeKind;
		m_featureValue = N4Object.<AbstractFeatureValue>cloneCopy(from.m_featureValue, cloneLevel);
		m_customLabel = from.m_customLabel;
		m_noValueRequired = from.m_noValueRequired;
		m_resourcePDO = from.m_resourcePDO;
		m_dependingFeature = from.m_dependingFeature;
		// The clone is a new instance, so it needs its own observation and listener registration.
		observe(true);
		addChangeListener(this);
	}
	
	/**
	 * Every setter below passes its property name as selector to checkAndSetChangedValue, unlike
	 * setResourcePDO, which assigns directly.
	 */
	public void setName(String name) {
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, value -> m_name = value);
	}

	public String getName() {
		return m_name;
	}
	
	public void setScaleType(ScaleType type) {
		checkAndSetChangedValue(PROPERTY_SCALE_TYPE, m_scaleType, type, value -> m_scaleType = value);
	}

	public ScaleType getScaleType() {
		return m_scaleType;
	}
	
	/**
	 * Returns false when no scale type is set.
	 */
	public boolean isLabelFeature() {
		return m_scaleType == ScaleType.LABEL;
	}

	/**
	 * Returns the live list, so callers that edit it change what persistEditFeatureTemplate
	 * writes.
	 */
	public DataList<AbstractFeatureValue> getFeatureValues() {
		return m_featureValues;
	}

	public DataList<AbstractFeatureValue> getSelectedFeatureValues() {
		return m_selectedFeatureValues;
	}

	public void setResourceFeature(ResourceFeature feature) {
		checkAndSetChangedValue(PROPERTY_RESOURCE_FEATURE, m_resourceFeature, feature, value -> m_resourceFeature = value);
	}

	public ResourceFeature getResourceFeature() {
		return m_resourceFeature;
	}

	public void setFeatureDefinition(VariantDefiningFeatureDefinition definition) {
		checkAndSetChangedValue(PROPERTY_FEATURE_DEFINITION, m_featureDefinition, definition, value -> m_featureDefinition = value);
	}

	public VariantDefiningFeatureDefinition getFeatureDefinition() {
		return m_featureDefinition;
	}

	public void setFeatureValueTemplate(FeatureValueTemplate template) {
		checkAndSetChangedValue(PROPERTY_FEATURE_VALUE_TEMPLATE, m_featureValueTemplate, template, value -> m_featureValueTemplate = value);
	}

	public FeatureValueTemplate getFeatureValueTemplate() {
		return m_featureValueTemplate;
	}

	public void setFeature(AbstractFeature feature) {
		checkAndSetChangedValue(PROPERTY_FEATURE, m_feature, feature, value -> m_feature = value);
	}

	public AbstractFeature getFeature() {
		return m_feature;
	}

	public void setCustomMeasureType(MeasureType type) {
		checkAndSetChangedValue(PROPERTY_CUSTOM_MEASURE_TYPE, m_customMeasureType, type, value -> m_customMeasureType = value);
	}

	public MeasureType getCustomMeasureType() {
		return m_customMeasureType;
	}

	public void setFeatureValueTypeKind(FeatureValueTypeKind kind) {
		checkAndSetChangedValue(PROPERTY_FEATURE_VALUE_TYPE_KIND, m_featureValueTypeKind, kind, value -> m_featureValueTypeKind = value);
	}

	public FeatureValueTypeKind getFeatureValueTypeKind() {
		return m_featureValueTypeKind;
	}

	public void setFeatureValue(AbstractFeatureValue value) {
		checkAndSetChangedValue(PROPERTY_FEATURE_VALUE, m_featureValue, value, v -> m_featureValue = v);
	}

	public AbstractFeatureValue getFeatureValue() {
		return m_featureValue;
	}

	public void setCustomLabel(String customLabel) {
		checkAndSetChangedValue(PROPERTY_CUSTOM_LABEL, m_customLabel, customLabel, value -> m_customLabel = value);
	}

	public String getCustomLabel() {
		return m_customLabel;
	}
	
	public void setNoValueRequired(boolean noValueRequired) {
		checkAndSetChangedValue(PROPERTY_NO_VALUE_REQUIRED, m_noValueRequired, noValueRequired, value -> m_noValueRequired = value);
	}

	public boolean getNoValueRequired() {
		return m_noValueRequired;
	}
	
	public void setDependingFeature(boolean dependingFeature) {
		checkAndSetChangedValue(PROPERTY_DEPENDING_FEATURE, m_dependingFeature, dependingFeature, value -> m_dependingFeature = value);
	}

	public boolean getDependingFeature() {
		return m_dependingFeature;
	}

	/**
	 * set the resource pdo into which {@link #persistEditFeatureTemplate()} and {@link #persistEditResourceFeature(boolean)} write the feature value
	 * @param resource the resource or null
	 * @see #getResourcePDO()
	 * @see #persistEditResourceFeature(boolean)
	 */
	public void setResourcePDO(Resource resource) {
		// Plain assignment with no change tracking; the resource is also left out of equality
		// checks.
		m_resourcePDO = resource;
	}
	
	/**
	 * 
	 * @return the resource pdo or null
	 * @see #setResourcePDO(Resource) 
	 * @see #persistEditResourceFeature(boolean)
	 */
	public Resource getResourcePDO() {
		return m_resourcePDO;
	}

	@Override
	public void onChanged(Event event) {
		// Only ChangeEvents with a selector count. Each flag, once set, stays set until it is
		// reset explicitly.
		if (event instanceof ChangeEvent) {
			ChangeEvent ce = (ChangeEvent)event;
			if (ce.selector != null) {
				String selector = ce.selector;
				// This test must come before the featureValue test, because "featureValue" is a
				// prefix of "featureValues" and would otherwise catch list changes.
				if (selector.startsWith(PROPERTY_FEATURE_VALUES)) {
					m_hasChangesForFeatureValues = true;
				} else
					if (!m_hasChangesForFeatureValue && selector.startsWith(PROPERTY_FEATURE_VALUE)) {
						m_hasChangesForFeatureValue = true;
					} else
						if (!m_hasChangesForResourceFeature && selector.startsWith(PROPERTY_RESOURCE_FEATURE)) {
							m_hasChangesForResourceFeature = true;
						}
			}
		}
	}
	
	@Override
	public boolean strictEquals(Object other) {
		// Identity shortcut, then a type check, then a strict attribute comparison; looseEquals
		// differs only in passing false.
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof N4ResourceFeatureCDO)) {
			return false;
		}
		return attributesEquals((N4ResourceFeatureCDO)other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof N4ResourceFeatureCDO)) {
			return false;
		}
		return attributesEquals((N4ResourceFeatureCDO)other, false);
	}
	
	/**
	 * Compares every persistent attribute: strings through StringHelper, enums by identity and
	 * data objects through CompareHelper in the requested mode, before handing off to the
	 * superclass. The resource PDO, change flags, replace infos and old value are not compared.
	 */
	protected boolean attributesEquals(N4ResourceFeatureCDO other, boolean useStrictEquals) {
		if(!StringHelper.equals(m_name, other.m_name)){
			return false;
		}

		if(m_scaleType != other.m_scaleType){
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_resourceFeature, other.m_resourceFeature, useStrictEquals)) {
			return false;
		}
		
		if(!CompareHelper.strictOrLooseEquals(m_featureDefinition, other.m_featureDefinition, useStrictEquals)) {
			return false;
		}
		
		if(!CompareHelper.strictOrLooseEquals(m_featureValueTemplate, other.m_featureValueTemplate, useStrictEquals)) {
			return false;
		}
		
		if(!CompareHelper.strictOrLooseEquals(m_feature, other.m_feature, useStrictEquals)) {
			return false;
		}
		
		if(m_customMeasureType != other.m_customMeasureType) {
			return false;
		}
		
		if(m_featureValueTypeKind != other.m_featureValueTypeKind) {
			return false;
		}
		
		if(!CompareHelper.strictOrLooseEquals(m_featureValue, other.m_featureValue, useStrictEquals)) {
			return false;
		}

		if(!StringHelper.equals(m_customLabel, other.m_customLabel)) {
			return false;
		}
		
		if (m_noValueRequired != other.m_noValueRequired) {
			return false;
		}
		
		if (m_dependingFeature != other.m_dependingFeature) {
			return false;
		}

		// List<AbstractFeatureValue> values
		if(!CompareHelper.strictOrLooseEquals(m_featureValues, other.m_featureValues, useStrictEquals)) {
			return false;
		}

		// List<AbstractFeatureValue> values
		if(!CompareHelper.strictOrLooseEquals(m_selectedFeatureValues, other.m_selectedFeatureValues, useStrictEquals)) {
			return false;
		}
		
		return super.attributesEquals(other, useStrictEquals);
	}

	@Override
	protected N4Object _createClone(int cloneLevel) {
		// Delegates to the copy constructor, which takes the clone level for its child objects.
		return new N4ResourceFeatureCDO(this, cloneLevel);
	}
	
	@Override
	protected void observingChanged(boolean observing) {
		// Toggles observation of each child data object under its property name, which are the
		// names onChanged tests selectors against.
		checkForObserving(observing, PROPERTY_FEATURE_VALUES, m_featureValues);
		checkForObserving(observing, PROPERTY_SELECTED_FEATURE_VALUES, m_selectedFeatureValues);
		checkForObserving(observing, PROPERTY_RESOURCE_FEATURE, m_resourceFeature);
		checkForObserving(observing, PROPERTY_FEATURE_DEFINITION, m_featureDefinition);
		checkForObserving(observing, PROPERTY_FEATURE_VALUE_TEMPLATE, m_featureValueTemplate);
		checkForObserving(observing, PROPERTY_FEATURE, m_feature);
		checkForObserving(observing, PROPERTY_FEATURE_VALUE, m_featureValue);
		super.observingChanged(observing);
	}

	/**
	 * Example: with no definition and a resource feature of type VARIANT_DEFINING_PRODUCT_FEATURE,
	 * the result is true; with any other type it is false.
	 */
	public boolean isVariantDefining() {
		// if we have any kind of feature definition object, we have a variant defining feature. But if we have a resource feature,
		// the type of the resource feature must also be VARIANT_DEFINING_PRODUCT_FEATURE.
		return m_featureDefinition != null || (m_resourceFeature != null && ResourceFeatureType.VARIANT_DEFINING_PRODUCT_FEATURE == m_resourceFeature.getType());
	}

	/**
	 * For some kinds of scales we support any value definition, for others we don't.
	 * @return true if we support Numeric, Boolean and String value definitions
	 */
	public boolean supportsNonAbstractScale() {
		// True for SIZE, CAPACITY, CAPABILITY, CHARACTERISTIC and OTHER; false for LABEL, for null
		// and for any other constant. supportsUnitScales and supportsNumeric use the same set.
		if (m_scaleType == null) {
			return false;
		}
		switch (m_scaleType) {
			case SIZE:
			case CAPACITY:
			case CAPABILITY:
			case CHARACTERISTIC:
			case OTHER:
				return true;
	
			case LABEL:
			default:
				return false;
		}
	}

	/**
	 * @return true if we can have a unit scale
	 */
	public boolean supportsUnitScales() {
		if (m_scaleType == null) {
			return false;
		}
		switch (m_scaleType) {
			case SIZE:
			case CAPACITY:
			case CAPABILITY:
			case CHARACTERISTIC:
			case OTHER:
				return true;
	
			case LABEL:
			default:
				return false;
		}
	}

	/**
	 * @return true if we can have a boolean scale
	 */
	public boolean supportsBoolean() {
		// Narrower than the other checks: SIZE and CAPACITY are excluded, leaving CAPABILITY,
		// CHARACTERISTIC and OTHER.
		if (m_scaleType == null) {
			return false;
		}
		switch (m_scaleType) {
			case CAPABILITY:
			case CHARACTERISTIC:
			case OTHER:
				return true;
	
			case LABEL:
			case SIZE:
			case CAPACITY:
			default:
				return false;
		}
	}

	/**
	 * @return true if we can have a numeric scale
	 */
	public boolean supportsNumeric() {
		if (m_scaleType == null) {
			return false;
		}
		switch (m_scaleType) {
			case SIZE:
			case CAPACITY:
			case CAPABILITY:
			case CHARACTERISTIC:
			case OTHER:
				return true;
	
			case LABEL:
			default:
				return false;
		}
	}
	

	/**
	 * Derives the scale type, the value type kind and the measure type from the resource feature,
	 * the feature value template and the feature.
	 * <br>
	 * Fetches referenced objects where they are needed.
	 */
	public Promise<Void, ?> setup() {
		// The sample value the kind is derived from; m_featureValue wins over the template's first
		// value.
		AbstractFeatureValue value = null;
	
		// Overwrites m_featureValue with the resource feature's value on every setup call.
		if(m_resourceFeature != null){
			m_featureValue = m_resourceFeature.getFeatureValue();
		}
	
		if (m_featureValueTemplate != null) {
	
			// Taken first, so the supportsNonAbstractScale check in the fetch callback sees the
			// template's scale.
			m_scaleType = m_featureValueTemplate.getScaleType();
	
			// resolve the feature referenced by the template to determine the value type kind
			PDORef<Feature> featureRef = (PDORef<Feature>) m_featureValueTemplate.getFeature();
			// When the template references a Feature, the kind comes from the fetched feature's
			// definition and setup returns this promise, so the value-based derivation below is
			// skipped.
			if ((featureRef != null)
					&& Feature.class.isAssignableFrom(featureRef.getTargetURI().getPdoClass())) {
				return featureRef.getOrFetchObject().then(feature -> {
					m_feature = feature;
					m_customMeasureType = null;
					// For LABEL or a null scale, the else branch forces ABSTRACT whatever the
					// definition is.
					if (supportsNonAbstractScale()) {
						FeatureValueDefinition featureValueDefinition = feature.getValueDefinition();
						if (featureValueDefinition instanceof UnitFeatureValueDefinition) {
							m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
							m_customMeasureType = ((UnitFeatureValueDefinition)featureValueDefinition).getAllowedUnitGroup();
						} else if (featureValueDefinition instanceof NumericFeatureValueDefinition) {
							m_featureValueTypeKind = FeatureValueTypeKind.NUMERIC;
						} else if (featureValueDefinition instanceof BooleanFeatureValueDefinition) {
							m_featureValueTypeKind = FeatureValueTypeKind.BOOLEAN;
						} else {
							// Without a definition, a scale reference to a UnitScale is fetched to
							// get the unit group. That nested promise is returned so
							// setupCompleted runs once, after the fetch; every other case falls
							// through to ABSTRACT.
							if (featureValueDefinition == null) {
								if (feature instanceof Feature) {
									Feature feature2 = feature;
									if (feature2.getScale() != null) {
										Class<?> pdoClass = feature2.getScale().getTargetURI().getPdoClass();
										if (UnitScale.class.isAssignableFrom(pdoClass)) {
											return feature2.getScale().getOrFetchObject().then(absScale -> {
												UnitScale scale = (UnitScale)absScale;
												m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
												m_customMeasureType = scale.getAllowedUnitGroup();
												setupCompleted();
												return null;
											},Promise.emptyFailureHandler());
										}
									}
								}
							}
							// Reached for string definitions, unknown definition classes, or a
							// missing definition with no unit scale.
							m_featureValueTypeKind = FeatureValueTypeKind.ABSTRACT;
						}
					} else {
						m_featureValueTypeKind = FeatureValueTypeKind.ABSTRACT;
						m_customMeasureType = null;
					}
					setupCompleted();
					return null;
				},Promise.emptyFailureHandler());
			}
	
			// HACK: this could be a legacy template that has no feature reference. In this case 
			//	we create or find a feature and set it on the template:
			if (m_featureValueTemplate.getObjectState() != ObjectState.TRANSIENT) {
				return migrateLegacyFeatureValueTemplateWithoutFeatureReference().then(v->{
					setupCompleted();
					return null;
				},Promise.emptyFailureHandler());
			}
	
			// With no feature reference, the template's first value serves as the sample.
			if (m_featureValueTemplate.getFeatureValues().size() > 0) {
				value = m_featureValueTemplate.getFeatureValues().get(0);
			}
		}
	
		if(m_featureValue != null){
			value = m_featureValue;
		}
	
		if(value != null) {
	
			// The kind follows the sample's class. A quantity becomes MEASURE, with the unit group
			// taken from the feature's UnitScale when one can be fetched and otherwise from the
			// value itself.
			if (value instanceof BooleanFeatureValue) {
				m_featureValueTypeKind = FeatureValueTypeKind.BOOLEAN;
			} else
				if (value instanceof NumericFeatureValue) {
					m_featureValueTypeKind = FeatureValueTypeKind.NUMERIC;
				} else
					if (value instanceof QuantityFeatureValue) {
						if (m_feature != null && m_feature.getScale() != null) {
							final AbstractFeatureValue valueForScale = value;
							// Returns early so setupCompleted runs only after the scale has been
							// fetched.
							return m_feature.getScale().getOrFetchObject().then(absScale -> {
								if(absScale instanceof UnitScale) {
									UnitScale scale = (UnitScale)absScale;
									m_customMeasureType = scale.getAllowedUnitGroup();
								}
								// Covers a scale that is not a UnitScale, or a UnitScale without a
								// group.
								if (m_customMeasureType == null) {
									m_customMeasureType = N4FeaturesHelper.getMeasureType(valueForScale);
								}
								m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
								setupCompleted();
								return Promise.when(null);
							},Promise.emptyFailureHandler());
						} else {
							m_customMeasureType = N4FeaturesHelper.getMeasureType(value);
							m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
						}
					} else {
						m_featureValueTypeKind = FeatureValueTypeKind.ABSTRACT;
					}
		} else {
			// With no sample value, the kind comes from m_feature's definition. When m_feature is
			// null, or the definition is missing or of another class, the kind stays as it was,
			// for example the MEASURE default.
			if (m_feature instanceof AbstractFeature) {
				FeatureValueDefinition featureValueDefinition = m_feature.getValueDefinition();
				if (featureValueDefinition instanceof NumericFeatureValueDefinition) {
					m_featureValueTypeKind = FeatureValueTypeKind.NUMERIC;
				} else
					if (featureValueDefinition instanceof BooleanFeatureValueDefinition) {
						m_featureValueTypeKind = FeatureValueTypeKind.BOOLEAN;
					} else
						if (featureValueDefinition instanceof StringFeatureValueDefinition) {
							// String definitions leave m_customMeasureType unchanged.
							m_featureValueTypeKind = FeatureValueTypeKind.ABSTRACT;
						} else
							if (featureValueDefinition instanceof UnitFeatureValueDefinition) {
								// A unit definition takes its group from the feature's UnitScale
								// first, then from the definition itself.
								if (m_feature != null && m_feature.getScale() != null) {
									final AbstractFeatureValue valueForScale = value;
									return m_feature.getScale().getOrFetchObject().then(absScale -> {
										if(absScale instanceof UnitScale) {
											UnitScale scale = (UnitScale)absScale;
											m_customMeasureType = scale.getAllowedUnitGroup();
										}
										if (m_customMeasureType == null) {
											m_customMeasureType = ((UnitFeatureValueDefinition)featureValueDefinition).getAllowedUnitGroup();
										}
										m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
										setupCompleted();
										return Promise.when(null);
									},Promise.emptyFailureHandler());
								} else {
									m_customMeasureType = ((UnitFeatureValueDefinition)featureValueDefinition).getAllowedUnitGroup();
									m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
								}
							}
			}
		}
	
		// Synchronous end: the state is complete before the resolved promise is returned.
		setupCompleted();
		return Promise.when(null);
	}

	/**
	 * @return  Promise resolving to null when template has been migrated or giving failures
	 */
	private Promise<Void,?> migrateLegacyFeatureValueTemplateWithoutFeatureReference() {
		// setup() checks the template before calling, so this failure is only reachable through a
		// direct call.
		if (m_featureValueTemplate == null) {
			return Promise.failure("cannot migrate null feature template value");
		}
		// Derives the kind from a sample value as setup does, but takes the measure type only from
		// the value and fetches no scale.
		AbstractFeatureValue value = m_featureValue;
		if ((value == null)
				&& (m_featureValueTemplate.getFeatureValues().size() > 0)) {
			value = m_featureValueTemplate.getFeatureValues().get(0);
		}
		// A null sample, or a string sample, leads to ABSTRACT.
		if (value instanceof BooleanFeatureValue) {
			m_featureValueTypeKind = FeatureValueTypeKind.BOOLEAN;
		} else
			if (value instanceof NumericFeatureValue) {
				m_featureValueTypeKind = FeatureValueTypeKind.NUMERIC;
			} else
				if (value instanceof QuantityFeatureValue) {
					m_customMeasureType = N4FeaturesHelper.getMeasureType(value);
					m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
				} else {
					m_featureValueTypeKind = FeatureValueTypeKind.ABSTRACT;
				}

		// Fetches every feature passing the name filter, then takes the first one whose name
		// equals m_name exactly.
		FeatureAllFeaturesScope searchScope = new FeatureAllFeaturesScope();
		searchScope.setNameFilter(m_name);
		DataSource allFeaturesDataSource = searchScope.createDataSource();
		return allFeaturesDataSource.fetchAll().then(dontCare -> {
			long numberOfFeatures = allFeaturesDataSource.getNumberOfItems();
			Feature foundFeature = null;
			for (long i = 0; i < numberOfFeatures; i++) {
				Feature feat = (Feature) allFeaturesDataSource.get(i);
				if ((feat != null) && StringHelper.equals(feat.getName(), m_name)) {
					foundFeature = feat;
					break;
				}
			}

			List<Promise<?,?>> definitionRequests = new ArrayList<>();
			// Becomes true when the found feature can be reused, either as it is or after a queued
			// command sets a matching definition.
			boolean[] foundSpecificDefinition = new boolean[] {false};

			// For each kind, a feature that already has a definition or a scale is reused only if
			// its definition class matches. A feature with neither gets a command that sets a
			// fresh matching definition, and is then reused.
			if (foundFeature != null && m_featureValueTypeKind != null) {
				switch (m_featureValueTypeKind) {
					case BOOLEAN: {
						if (foundFeature.getValueDefinition() != null
								|| foundFeature.getScale() != null) {
							foundSpecificDefinition[0] = foundFeature.getValueDefinition() instanceof BooleanFeatureValueDefinition;
						} else {
							// create the definition:
							definitionRequests.add(CommandExecutor.executeCommand(foundFeature.getSetValueDefinitionCommand(new BooleanFeatureValueDefinition())));
							foundSpecificDefinition[0] = true;
						}
					}
					break;
					case MEASURE: {
						if (foundFeature.getValueDefinition() != null
								|| foundFeature.getScale() != null) {
							// Example: the feature's unit definition allows group A but the
							// template needs group B, so the feature is dropped and a new one is
							// created.
							foundSpecificDefinition[0] = foundFeature.getValueDefinition() instanceof UnitFeatureValueDefinition;
							if (foundSpecificDefinition[0]) {
								foundSpecificDefinition[0] = ((UnitFeatureValueDefinition) foundFeature.getValueDefinition()).getAllowedUnitGroup() == m_customMeasureType;
							}
						} else {
							// create the definition:
							UnitFeatureValueDefinition def = new UnitFeatureValueDefinition();
							def.setAllowedUnitGroup(m_customMeasureType);
							definitionRequests.add(CommandExecutor.executeCommand(foundFeature.getSetValueDefinitionCommand(def)));
							foundSpecificDefinition[0] = true;
						}
					}
					break;
					case NUMERIC: {
						if (foundFeature.getValueDefinition() != null
								|| foundFeature.getScale() != null) {
							foundSpecificDefinition[0] = foundFeature.getValueDefinition() instanceof NumericFeatureValueDefinition;
						} else {
							// create the definition:
							definitionRequests.add(CommandExecutor.executeCommand(foundFeature.getSetValueDefinitionCommand(new NumericFeatureValueDefinition())));
							foundSpecificDefinition[0] = true;
						}
					}
					break;
					case ABSTRACT: {
						if (foundFeature.getValueDefinition() != null
								|| foundFeature.getScale() != null) {
							foundSpecificDefinition[0] = foundFeature.getValueDefinition() instanceof StringFeatureValueDefinition;
							// An existing string definition is kept, and any template strings
							// missing from it are appended in a new definition object. Example:
							// definition [S, M] and template values [M, L] give [S, M, L].
							if (foundSpecificDefinition[0]) {
								// we need to add all not already existing values to the definition.
								StringFeatureValueDefinition def = (StringFeatureValueDefinition) foundFeature.getValueDefinition();
								// create a list with all values to add
								List<String> valuesToAdd = new ArrayList<>();
								for (AbstractFeatureValue featureValue : m_featureValueTemplate.getFeatureValues()) {
									if (featureValue instanceof StringFeatureValue) {
										String theValue = ((StringFeatureValue)featureValue).getValue();
										// check if def already has value theValue:
										if(-1 == def.getValues().findIndex((element, atIndex) -> theValue.equals(element))) {
											// add to list:
											valuesToAdd.add(theValue);
										}
									}
								}
								if (valuesToAdd.size() > 0) {
									// create new definition object
									StringFeatureValueDefinition newDefinition = new StringFeatureValueDefinition();
									newDefinition.getValues().pushAll(def.getValues());
									newDefinition.getValues().pushAll(valuesToAdd);
									definitionRequests.add(CommandExecutor.executeCommand(foundFeature.getSetValueDefinitionCommand(newDefinition)));
								}
							}
						} else {
							// create the definition:
							StringFeatureValueDefinition def = new StringFeatureValueDefinition();
							for (AbstractFeatureValue featureValue : m_featureValueTemplate.getFeatureValues()) {
								if (featureValue instanceof StringFeatureValue) {
									String stringValue = ((StringFeatureValue) featureValue).getValue();
									def.getValues().push(stringValue);
								}
							}
							definitionRequests.add(CommandExecutor.executeCommand(foundFeature.getSetValueDefinitionCommand(def)));
							foundSpecificDefinition[0] = true;
						}
					}
					break;
				}
			}

			if (!foundSpecificDefinition[0]) {
				// drop the found feature as we will create a new one:
				foundFeature = null;
			}

			// the last request yields the scale for a feature to be created, or null
			if (foundFeature == null && m_featureValueTypeKind != FeatureValueTypeKind.NUMERIC && m_featureValueTypeKind != FeatureValueTypeKind.BOOLEAN) {
				// Numeric and boolean features need no scale, and a reused feature needs none
				// either. The null placeholder keeps the last list element as "scale or null" in
				// every case.
				definitionRequests.add(FeaturesHelper.getGenericScaleForScaleType(m_scaleType, (m_featureValueTypeKind ==FeatureValueTypeKind.MEASURE? m_customMeasureType : null)));
			} else {
				definitionRequests.add(Promise.when(null));
			}

			// An effectively final copy, so the next callback can capture it.
			Feature compatibleFeature = foundFeature;

			/*
			 * Now we have a compatible feature or we need to create one that matches the characteristics of the template.
			 */
			return Promise.all(definitionRequests).then(definitionCreationResponse -> {
				// the scale for a feature to be created is in the last element of our list.
				// create a feature that we can set on the fv template:
				Feature feature = null;
				PDORef<? extends AbstractScale> typeScaleRef = (PDORef<? extends AbstractScale>) definitionCreationResponse.get(definitionCreationResponse.size() - 1);
				String name = m_name;
				// A copy, because createFeature clears and refills the list for BOOLEAN; the
				// template's own list stays untouched.
				List<AbstractFeatureValue> featureValues = m_featureValueTemplate.getFeatureValues().stream().collect(Collectors.toCollection(() -> new ArrayList<AbstractFeatureValue>()));
				SecondaryQueueCommand<Feature, Void> featureCreateCommand = null;
				if (compatibleFeature != null) {
					feature = compatibleFeature;
					setFeature(feature);
				} else {
					// createFeature stores the new feature in m_feature through setFeature. Its
					// create command is then attached to the set-feature command so both run as
					// one.
					feature = createFeature(name, typeScaleRef, featureValues);
					if (m_feature instanceof Feature) {
						// keep a reference for later
						featureCreateCommand = ((Feature)m_feature).getCreateCommand();
					}
				}

				/*
				 * Now we have to set this feature (as a reference) on the feature value template.
				 */
				PrimaryBatchQueueCommand<Void, Void> setfeatureCommand = m_featureValueTemplate.getSetFeatureCommand((PDORef<Feature>)(PDORef)m_feature.getDOReference(false));
				if (featureCreateCommand != null) {
					setfeatureCommand.addSecondaryCommand(featureCreateCommand);
				}
				return CommandExecutor.executeCommand(setfeatureCommand).then(Promise.emptyVoidSuccessHandler(),Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}
	
	private void setupCompleted() {
		// For label scales only one value is used: m_featureValue defaults to the template's first
		// value and a snapshot is kept. Other scales load all template values into m_featureValues
		// in sorted order.
		if (m_featureValueTemplate != null) {
			if (ScaleType.LABEL == m_scaleType) {
				// label features use only the first value
				if (m_featureValueTemplate.getFeatureValues().size() > 0) {
					if (m_featureValue == null) {
						m_featureValue = m_featureValueTemplate.getFeatureValues().get(0);
					}
					// m_featureValue is non-null here, since it was either preset or just taken
					// from the non-empty list.
					m_oldFeatureValue = (AbstractFeatureValue) m_featureValue.cloneObject();
				}
			} else {
				m_featureValueTemplate.getFeatureValues().forEach(value -> N4FeaturesHelper.addSorted(value, m_featureValues));
			}
		}
		
		// Resetting the flags last means the loading done by setup and this method does not show
		// up in hasChanges().
		m_hasChangesForFeatureValue = false;
		m_hasChangesForFeatureValues = false;
		m_hasChangesForResourceFeature = false;
	}

	/**
	 * Expects m_featureValueTemplate to be set, because it is dereferenced without a check. Flow:
	 * request a generic scale (none for numeric or boolean), build the feature, fill the template,
	 * then run the template create command with the feature create command attached.
	 */
	public Promise<Void, ?> persistCreateFeatureTemplate() {
		Promise<PDORef<? extends AbstractScale>, ?> featureCreationRequest;
		if (m_featureValueTypeKind == FeatureValueTypeKind.NUMERIC || m_featureValueTypeKind == FeatureValueTypeKind.BOOLEAN) {
			// no scale is requested for numeric and boolean value definitions
			featureCreationRequest = Promise.when(null);
		} else {
			featureCreationRequest = FeaturesHelper.getGenericScaleForScaleType(m_scaleType, (m_featureValueTypeKind ==FeatureValueTypeKind.MEASURE? m_customMeasureType : null));
		}
		
		return featureCreationRequest.then(scaleReference -> {
			
			// create a feature that we can set on the fv template:
			PDORef<? extends AbstractScale> typeScaleRef = scaleReference;
			String name = m_name;
			ScaleType scaleType = m_scaleType;
			List<AbstractFeatureValue> featureValues;
			// A single value wins over the list. Example: a label feature with value X gives the
			// template exactly [X].
			if(m_featureValue != null){
				featureValues =  new ArrayList<>(Collections.singletonList(m_featureValue));
			}else{
				featureValues = m_featureValues.stream().collect(Collectors.toCollection(() -> new ArrayList<AbstractFeatureValue>()));
			}
			
			Feature feature = createFeature(m_name, typeScaleRef, featureValues);
			SecondaryQueueCommand<Feature, Void> featureCreateCommand = feature.getCreateCommand();
			
			// set values
			m_featureValueTemplate.setName(name);
			m_featureValueTemplate.setFeature(feature.getDOReference(false));
			m_featureValueTemplate.setScaleType(scaleType);
			// Clones are pushed. For BOOLEAN this list was already replaced by createFeature with
			// true and false, so the template receives those two values.
			featureValues.forEach(value -> m_featureValueTemplate.getFeatureValues().push(value.cloneObject()));
			
			// the feature is created together with the template:
			PrimarySecondaryQueueCommand<FeatureValueTemplate, Void> fcreate =
			m_featureValueTemplate.getCreateCommand();
			fcreate.addSecondaryCommand(featureCreateCommand);
			
			// execute the create command
			return CommandExecutor.executeCommand(fcreate).then(Promise.emptyVoidSuccessHandler(),Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}
	
	/**
	 * Builds a new Feature in the SPECIFICATIONS group with an optional scale and a definition
	 * matching m_featureValueTypeKind, and makes it m_feature through setFeature. The caller's
	 * list may be modified.
	 */
	private Feature createFeature(String name, PDORef<? extends AbstractScale> typeScaleRef, List<AbstractFeatureValue> featureValues) {
		Feature feature = new Feature();
		feature.setName(name);
		if (typeScaleRef != null) {
			feature.setScale(typeScaleRef);
		}

		feature.setGroup(FeatureGroup.SPECIFICATIONS);
		setFeature(feature);
		
		switch (m_featureValueTypeKind) {
			case MEASURE:
			UnitFeatureValueDefinition unitFeatureValuesDef = new UnitFeatureValueDefinition();
			unitFeatureValuesDef.setAllowedUnitGroup(m_customMeasureType);
			feature.setValueDefinition(unitFeatureValuesDef);
			break;
			case NUMERIC:
			NumericFeatureValueDefinition numericFeatureValuesDef = new NumericFeatureValueDefinition();
			feature.setValueDefinition(numericFeatureValuesDef);
			break;
			case BOOLEAN:
			BooleanFeatureValueDefinition booleanFeatureValuesDef = new BooleanFeatureValueDefinition();
			feature.setValueDefinition(booleanFeatureValuesDef);
			// a boolean feature always gets exactly the values true and false
			featureValues.clear();
			featureValues.add(new BooleanFeatureValue(Boolean.TRUE));
			featureValues.add(new BooleanFeatureValue(Boolean.FALSE));
			break;
			default:
			// Unknown kinds share the string branch. Only StringFeatureValue entries are used, and
			// they are pushed in order, duplicates included.
			case ABSTRACT:
			StringFeatureValueDefinition stringFeatureValuesDef = new StringFeatureValueDefinition();

			featureValues.forEach(value -> {
				if (value instanceof StringFeatureValue) {
					stringFeatureValuesDef.getValues().push(((StringFeatureValue)value).getValue());
				}
			});

			feature.setValueDefinition(stringFeatureValuesDef);
			break;
		}
		return feature;
	}

	public Promise<Void, ?> persistEditFeatureTemplate() {
		SecondaryBatchQueueCommand<Void, Void> commandCreator = null;
		// Decision chain: an unchanged single value means nothing to do. A changed value missing
		// from the list (by loose equality) is appended and the persist continues. A changed value
		// already in the list persists only if the list itself changed. With no single value, only
		// list changes count.
		if (m_featureValue != null) {// can be a newly created feature value
			if(!m_hasChangesForFeatureValue) {
				//Not changed
				return Promise.when(null);
			
			}else if(-1 == this.m_featureValues.findIndex((value, element) -> m_featureValue.looseEquals(value))) {
				//add if needed. We assume that the index is here not important
				this.m_featureValues.push(m_featureValue);
			
			}else if(!m_hasChangesForFeatureValues) {
				return Promise.when(null);
			}
		
		}else if(!m_hasChangesForFeatureValues) {
			return Promise.when(null);
		}
			
		// Without a template, only a persisted resource that has both a resource feature and a
		// value is updated directly; otherwise the promise resolves with nothing written.
		if (m_featureValueTemplate == null) {
			// without a template the feature value is updated directly on a persisted resource
			Resource resourcePDO = getResourcePDO();
			if(resourcePDO != null && resourcePDO.getObjectState() != ObjectState.TRANSIENT && m_resourceFeature != null && m_featureValue != null) {
				//add feature value to resource feature
				ResourceFeature feature = resourcePDO.getFeatures().getByID(getResourceFeature().getID());
				IDORef<? extends Resource, ResourceFeature> featureRef = (IDORef<? extends Resource, ResourceFeature>) feature.getDOReference(false);
			
				return CommandExecutor.executeCommand(resourcePDO.getUpdateFeatureValueCommand(featureRef, getFeatureValue())).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
			}
			
			return Promise.when(null);
		}

		// Replacements and the set-values command run together as one batch on the template.
		CommandBatch commandBatch = new CommandBatch(m_featureValueTemplate);
		boolean hasReplaceInfo = m_replaceInfos != null && m_replaceInfos.size() > 0;
		if (hasReplaceInfo) {
			// Only string-to-string replacements have a command. Any other pair fails the whole
			// persist before anything has been executed.
			for (ReplaceInfo replaceInfo : m_replaceInfos) {
				if (replaceInfo.getOldValue() instanceof StringFeatureValue && replaceInfo.getReplaceValue() instanceof StringFeatureValue) {
					String oldValue = ((StringFeatureValue)replaceInfo.getOldValue()).getValue();
					String newValue = ((StringFeatureValue)replaceInfo.getReplaceValue()).getValue();
					commandBatch.addCommand(m_featureValueTemplate.getReplaceValueCommand(oldValue, newValue));
				} else {
					return Promise.failure("META-2461:No command yet to replace non string values!");
				}
			}
		}
		
		AbstractFeature feature = m_feature;
		
		// Keeps the feature's string definition in line with the values. Replacements are applied
		// to a clone made by cloneObject; without replacements, valueDef is the feature's own
		// definition and missing values are pushed onto it directly.
		if (feature instanceof Feature && m_feature.getValueDefinition() instanceof StringFeatureValueDefinition) {
			StringFeatureValueDefinition valueDef = (StringFeatureValueDefinition)m_feature.getValueDefinition();

			if (hasReplaceInfo) {
				valueDef = (StringFeatureValueDefinition)valueDef.cloneObject();
				DataList<String> valueList = valueDef.getValues();
				// replace the values in the list using the replace info:
				for (ReplaceInfo replaceInfo : m_replaceInfos) {
					String oldValue = ((StringFeatureValue)replaceInfo.getOldValue()).getValue();
					// Inserts the replacement in front of the old value, then deletes the old
					// value, which has shifted one place. Example: [S, M, L] with M renamed to
					// Medium becomes [S, Medium, M, L], then [S, Medium, L].
					int index = valueList.findIndex((p,i) -> oldValue.equals(p));
					if (index != -1) {
						valueList.insertAt(index, ((StringFeatureValue)replaceInfo.getReplaceValue()).getValue());
						index ++;
						valueList.delete(index);
					}
				}
			}
			// examine m_featureValues and check if the values present are all part of the definition.
			// if they are not, we need to add the missing ones.
			
			DataList<String> valueList = valueDef.getValues();
			int originalListSize = valueList.size();
			m_featureValues.forEach(fv -> {
				if (fv instanceof StringFeatureValue) {
					String value = ((StringFeatureValue)fv).getValue();
					if (-1 == valueList.findIndex((p,i) -> value.equals(p))) {
						valueList.push(value);
					}
				}
			});

			// Only additions change the size, so renames alone queue no definition command.
			if (originalListSize != valueList.size()) {
				// we found missing values, we need to change the feature definition:
				commandCreator = ((Feature)m_feature).getSetValueDefinitionCommand(valueDef);
			}

		}
		
		// The definition command rides along as a secondary command, so values and definition are
		// stored together.
		PrimarySecondaryBatchQueueCommand<Void, Void> setFeatureValuesCommand = m_featureValueTemplate.getSetFeatureValuesCommand(m_featureValues);
		if (commandCreator != null) {
			setFeatureValuesCommand.addSecondaryCommand(commandCreator);
		}
		commandBatch.addCommand(setFeatureValuesCommand);
		
		return CommandExecutor.executeCommand(commandBatch).then(dontCare -> {
				// Flags and pending renames are reset only on success; after a failure they remain
				// and the next persist resends them.
				m_hasChangesForFeatureValue = false;
				m_hasChangesForFeatureValues = false;
				m_hasChangesForResourceFeature = false;
				if (m_replaceInfos != null && m_replaceInfos.size() >0) {
					m_replaceInfos.clear();					
				}
				return null;
			},Promise.emptyFailureHandler());
	}

	/**
	 * Persists the feature values and, if a resource PDO is set ({@link #setResourcePDO(Resource)}),
	 * promotes a changed feature value to the resource feature.
	 * <br>
	 * Label features are only persisted if hasChanges is true.
	 * @param hasChanges optimization to set if it is clear if the values needs to get updated. If it is not certain set to true.
	 * @return the changed resource feature or null
	 * @see #getResourcePDO()
	 * @see #setResourcePDO(Resource)
	 * @see #persistEditFeatureTemplate()
	 */
	public Promise<ResourceFeature, ?> persistEditResourceFeature(boolean hasChanges) {
		Promise<Void, ?> req;
		// Example: a LABEL scale with hasChanges false skips the template persist, while any other
		// scale, including null, always persists.
		boolean editValue = hasChanges || m_scaleType != ScaleType.LABEL;
		if(editValue) {
			req = persistEditFeatureTemplate();
		}else {
			req = Promise.when(null);
		}
		return req.then(v->{
			if(m_resourcePDO != null && m_resourceFeature != null) {
				// Sets the value only in memory on the resource feature and returns it; the result
				// is null when nothing differs or when the resource or resource feature is
				// missing.
				if (!CompareHelper.strictOrLooseEquals(m_resourceFeature.getFeatureValue(), m_featureValue, false)) {
					m_resourceFeature.setFeatureValue(m_featureValue);
					return m_resourceFeature;
				}
			}
			return null;
		},Promise.emptyFailureHandler());
	}

	/**
	 * Records that oldValue is replaced by replaceValue. If oldValue is the replacement of an earlier record,
	 * that record is updated, or dropped when replaceValue restores its old value.
	 * 
	 * @param oldValue the value to be replaced
	 * @param replaceValue the new value
	 */
	public void willReplaceValue(AbstractFeatureValue oldValue, AbstractFeatureValue replaceValue) {
		if(m_replaceInfos != null) {
			// Iterates over a copy so the remove inside the lambda is safe, and anyMatch stops at
			// the first record whose replacement equals oldValue. Example: A→B recorded, then B→C
			// turns it into A→C, then C→A removes the record.
			if( new ArrayList<>(m_replaceInfos).stream()	
			.anyMatch(info -> {
				if(CompareHelper.strictOrLooseEquals(oldValue, info.m_replaceValue, false)) {
					if(CompareHelper.strictOrLooseEquals(replaceValue,info.m_oldValue,false )){
						//remove if replaceValue restores info.m_oldValue
						m_replaceInfos.remove(info);
					}else{							
						//otherwise chain the replacement
						info.m_replaceValue = replaceValue;
					}
					return true;
				}
				return false;
			})) {
				return;
			}				
		}else {
			// Created on the first call, so hasChanges must handle null.
			m_replaceInfos = new ArrayList<>();
		}
		m_replaceInfos.add(new ReplaceInfo(oldValue,replaceValue));
	}
	
	/**
	 * 
	 * @return true if N4ResourceFeatureCDO is changed
	 */
	public boolean hasChanges() {
		// True when any change flag is set or any rename is pending.
		if (m_hasChangesForFeatureValue || m_hasChangesForFeatureValues || m_hasChangesForResourceFeature) {
			return true;
		}
		
		if(m_replaceInfos != null && m_replaceInfos.size() > 0){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Set only for label templates by setupCompleted; null otherwise.
	 */
	public AbstractFeatureValue getOldFeatureValue() {
		return m_oldFeatureValue;
	}
	
	/**
	 * Builds a list entry with the feature name as primary info and its group, or a "no category"
	 * text, as secondary. Additional infos hold the scale description followed by the value text.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateResourceFeature(N4ResourceFeatureCDO resourceFeature) {
		PlatformTemplateValue value = new PlatformTemplateValue();
		AbstractFeature feature = resourceFeature.getFeature();
		if (feature != null) {
			value.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(feature.getDOReference(false)));
			value.setPrimaryInfo(feature.getName());
			value.setSecondaryInfo((feature.getGroup() != null) ? feature.getGroup().getLocalizedString() : I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.noCategory"));
			ScaleType scaleType = feature.getScaleType();
			if(scaleType != null) {
				// When a template exists its name describes the scale; otherwise the text depends
				// on the value type kind, and MEASURE with a unit group adds the group's localized
				// name.
				if(resourceFeature.getFeatureValueTemplate() != null) {
					String displayScaleName = resourceFeature.getFeatureValueTemplate().getName();
					if (displayScaleName != null) {
						value.getAdditionalInfos().push(displayScaleName);
					}
				} else {
					String scaleTypeName = scaleType.getLocalizedString();
					switch(resourceFeature.getFeatureValueTypeKind()){
						case MEASURE:
						if (resourceFeature.getCustomMeasureType() != null) {
							value.getAdditionalInfos().push(I18N.translateWithParams("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.customSize", I18N.asParameterMap("size", scaleTypeName)));
							value.getAdditionalInfos().push(resourceFeature.getCustomMeasureType().getLocalizedString());
						} else {
							value.getAdditionalInfos().push(scaleTypeName);
						}
						break;
						case NUMERIC:
						value.getAdditionalInfos().push(I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.numericScale"));
						break;
						case BOOLEAN:
						value.getAdditionalInfos().push(I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.booleanScale"));
						break;
						case ABSTRACT:
						value.getAdditionalInfos().push(I18N.translateWithParams("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.customSize", I18N.asParameterMap("size", scaleTypeName)));
						break;
					}
				}
			}
		}
		
		AbstractFeatureValue featureValue = resourceFeature.getFeatureValue();
		// A value counts as present if it is a quantity with a non-null value, a non-empty string,
		// or any numeric or boolean value; otherwise a "no feature value" text is shown.
		if((featureValue instanceof QuantityFeatureValue && ((QuantityFeatureValue) featureValue).getValue() != null) ||
		(featureValue instanceof StringFeatureValue && !StringHelper.isEmpty(((StringFeatureValue) featureValue).getValue())) ||
		(featureValue instanceof NumericFeatureValue) ||
		(featureValue instanceof BooleanFeatureValue)) {
			value.getAdditionalInfos().push(N4CoreHelper.nameFromDataObject(featureValue));
		} else {
			value.getAdditionalInfos().push(I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.noFeatureValue"));
		}
		// The result carries no template ID.
		return new N4TemplateValueWithTemplateID(value, null);
	}
	
	/**
	 * Whenever some code of this class needs the Feature, it should call this method. The {@link #m_feature}
	 * will either be immediately be returned, or it is resolved from the reference in {@link N4ResourceFeatureCDO#m_featureValueTemplate}
	 * or searched by name.
	 * @return A promise to return the Feature below N4ResourceFeatureCDO or null;
	 */
	public Promise<AbstractFeature,?> getOrFetchFeature(){
		
		// Resolution order: a cached feature, then the template's reference, then a name search
		// using m_name or else the template name. Only the name search stores its result in
		// m_feature.
		if(m_feature != null) {
			return Promise.when(m_feature);
		}
		
		if((m_featureValueTemplate != null) && (m_featureValueTemplate.getFeature() != null)) {
			return (Promise<AbstractFeature, ?>) (Promise<?, ?>) m_featureValueTemplate.getFeature().getOrFetchObject();
		}
		
		// With no name to search for, the promise resolves to null.
		if((m_name == null) && (m_featureValueTemplate == null || m_featureValueTemplate.getName() == null)) {
			return Promise.when(null);
		}
		
		FeatureAllFeaturesScope featureAllFeaturesScope = new FeatureAllFeaturesScope();
		if (m_name != null ) {
			featureAllFeaturesScope.setNameFilter(m_name);
		} else {
			featureAllFeaturesScope.setNameFilter(m_featureValueTemplate.getName());
		}
		return featureAllFeaturesScope.createDataSource().fetchRange(0, 1).then(res-> {
			// Example: if the filter reports two matching features, the promise resolves to null
			// instead of picking one.
			if(1 != res.source.getNumberOfItems()) {
				return Promise.when(null);
			}
			
			// Assigned directly, so this caching does not go through the setter's change tracking.
			m_feature = res.source.get(0);
			return Promise.when(m_feature);
		},Promise.emptyFailureHandler());	
	}
	
	/**
	 * Builds a list entry from the feature name, the joined value names, a scale description and
	 * the feature's scale type.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateVariantDefiningFeature(N4ResourceFeatureCDO resourceFeature) {
		PlatformTemplateValue value = new PlatformTemplateValue();
		
		// 1) The name of the feature type in Feature
		AbstractFeature feature = resourceFeature.getFeature();
		if (feature != null) {
			value.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(feature.getDOReference(false)));
			value.setPrimaryInfo(feature.getName());
		}
		
		// 2) The name of the variant in FeatureValue.
		if(resourceFeature.getFeatureValues().size() > 0) {
			// Example: values Red and Blue become the secondary info "Red, Blue".
			value.setSecondaryInfo(resourceFeature.getFeatureValues().stream().map(featureValue -> N4CoreHelper.nameFromDataObject(featureValue)).collect(Collectors.joining(", ")));
		} else {
			value.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.noFeatureValues"));
		}
		
		// scale: the template name if a feature value template is available, else a text for the feature value type kind
		if(resourceFeature.getFeatureValueTemplate() != null) {
			String displayScaleName = resourceFeature.getFeatureValueTemplate().getName();
			if (displayScaleName != null) {
				value.getAdditionalInfos().push(displayScaleName);
			}
		} else {
			// Without a template, the kind decides the text: MEASURE shows a custom-scale text
			// plus the unit group, or a "no scale" text when there is no group.
			switch(resourceFeature.getFeatureValueTypeKind()){
				case MEASURE:
					if (resourceFeature.getCustomMeasureType() != null) {
						value.getAdditionalInfos().push(I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.customScale"));
						value.getAdditionalInfos().push(resourceFeature.getCustomMeasureType().getLocalizedString());
					} else {
						value.getAdditionalInfos().push(I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.noScale"));
					}
				break;
				case NUMERIC:
					value.getAdditionalInfos().push(I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.numericScale"));
				break;
				case BOOLEAN:
					value.getAdditionalInfos().push(I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.booleanScale"));
				break;
				case ABSTRACT:
					value.getAdditionalInfos().push(I18N.translate("n4.applications.enforePOS.inventory.template.resourceFeatureCDO.customScale"));
				break;
				
			}
		}
		
		//Origin of the feature.
		if(feature != null && feature.getScaleType() != null) {
			// The localized scale type of the feature goes into the values list, not the
			// additional infos.
			value.getValues().push(feature.getScaleType().getLocalizedString());
		}
		
		return new N4TemplateValueWithTemplateID(value, null);
	}
	
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object instance) {
		// Converts the given instance, not this object; the instance must be an
		// N4ResourceFeatureCDO. Any other template id yields null.
		if("ResourceFeature".equals(templateId)) {
			return convertInstanceForTemplateResourceFeature((N4ResourceFeatureCDO)instance);
		}
		if("VariantDefiningFeature".equals(templateId)) {
			return convertInstanceForTemplateVariantDefiningFeature((N4ResourceFeatureCDO)instance);
		}
		return null;
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// not used
	}

	/**
	 * Pairs an original value with its pending replacement. Only the replacement is mutable, so
	 * willReplaceValue can chain renames while the original value stays fixed.
	 */
	private final static class ReplaceInfo {
		private final AbstractFeatureValue m_oldValue;
		private AbstractFeatureValue m_replaceValue;
		
		
		ReplaceInfo(AbstractFeatureValue oldValue, AbstractFeatureValue replaceValue){
			m_oldValue = oldValue;
			m_replaceValue = replaceValue;
		}
		
		AbstractFeatureValue getOldValue(){
			return m_oldValue;
		}
		
		AbstractFeatureValue getReplaceValue(){
			return m_replaceValue;
		}
	}
}
