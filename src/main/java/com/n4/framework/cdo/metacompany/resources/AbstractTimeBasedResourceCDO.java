/*
 * Maps a time-based resource from its persistent object, taking a CAPACITY-scaled feature value as
 * its number, and answers two matching questions used when assigning work. suitableFor tests an
 * activity time span against up to two working slots, and checkConstraints tests a set of required
 * feature values against the resource's own features by feature ID and value type.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.MultiStringFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfMeasure;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
* Canonical cdo class for a  time based asset resource -
* To modify the implementation rewrite the method fromPdo.
*/
public abstract class AbstractTimeBasedResourceCDO extends
		AbstractTimeBasedResourceCDO_gen {

	private static final long serialVersionUID = -500842598947025475L;

	protected AbstractTimeBasedResourceCDO() {
		super();
	}

	public AbstractTimeBasedResourceCDO(Boolean features, Boolean resourceGrouping) {
		super(features, resourceGrouping);
	}

	/**
	 * @param cdo       cdo to clone
	 * @param cloneMode see CloneMode for more information
	 */
	protected AbstractTimeBasedResourceCDO(AbstractTimeBasedResourceCDO cdo, int cloneMode) {
		super(cdo, cloneMode);
	}

	public AbstractTimeBasedResourceCDO(Map<String, Object> values) {
		super(values);
	}

	/**
	 * The base mapping runs first, then every CAPACITY-scaled feature overwrites the number, so
	 * with several such features the last one visited wins; quantity values are truncated to a
	 * long, and other value types leave the number unchanged.
	 */
	@Override
	protected void fromPdo(Resource pdo) {
		super.fromPdo(pdo);

		pdo.getFeatures().forEach(pdoFeature -> {
			if (ScaleType.CAPACITY == pdoFeature.getScaleType()) {
				AbstractFeatureValue featureValue = pdoFeature.getFeatureValue();
				if (featureValue instanceof QuantityFeatureValue) {
					this.setNumber((((QuantityFeatureValue) featureValue).getValue().getValue()).toLong());
				} else if (featureValue instanceof NumericFeatureValue) {
					this.setNumber(((NumericFeatureValue) featureValue).getValue());
				}
			}
		});
	}

	/**
	 * With no working slots the resource fits any activity; otherwise the overlap reported by
	 * TimeSpanHelper for each present slot must be at most 900 seconds. Example: 600 seconds
	 * against slot one and 1200 against slot two gives false.
	 */
	public boolean suitableFor(TimeSpan activitySlot) {
		TimeSpan workingSlot1 = getFirstSlot();
		TimeSpan workingSlot2 = getSecondSlot();

		if (workingSlot1 == null && workingSlot2 == null) {
			return true;
		}

		long overlap1 = 0;
		if (workingSlot1 != null) {
			overlap1 = TimeSpanHelper.getMaxOverlapFromStartOrEnd(workingSlot1, activitySlot);
		}

		// Slot two is only examined once slot one has passed, so a failure on slot one returns
		// false at once.
		if (0 == overlap1 || overlap1 <= 15L * 60) // 15min = 900 sec
		{
			long overlap2 = 0;
			if (workingSlot2 != null) {
				overlap2 = TimeSpanHelper.getMaxOverlapFromStartOrEnd(workingSlot2, activitySlot);
			}

			if (0 == overlap2 || overlap2 <= 15 * 60) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Each constraint is matched to the first resource feature with the same feature ID; a
	 * satisfied match breaks to the next constraint and any failed comparison returns false. A
	 * constraint with no matching feature passes, and a resource with no features passes all
	 * constraints.
	 */
	public boolean checkConstraints(Iterable<InstantiatedFeatureValue> constraints) {
		// Copied into a list so the inner loop can index it for every constraint.
		List<ResourceFeature> resourceFeatures = getResourcePDO().getFeatures().stream().collect(Collectors.toList());
		AbstractFeatureValue resourceFeatureValue;
		AbstractFeatureValue constraintFeatureValue;

		int resourceFeaturesCount = resourceFeatures.size();
		if (resourceFeaturesCount == 0)
			return true;
		String constraintID;
		String resourceFeatureID;
		ResourceFeature resourceFeature;

		for (InstantiatedFeatureValue constraint : constraints) {

			// Constraints without a feature cannot be matched by ID and are ignored.
			if (constraint.getFeature() == null)
				continue;

			constraintID = constraint.getFeature().getID();

			for (int i = 0; i < resourceFeaturesCount; i++) {
				resourceFeature = resourceFeatures.get(i);
				if (resourceFeature.getFeature() == null)
					continue;
				resourceFeatureID = resourceFeature.getFeature().getID();
				if (constraintID.equals(resourceFeatureID)) {
					resourceFeatureValue = resourceFeature.getFeatureValue();
					// For LABEL-scaled features only the resource's own boolean is checked: it
					// must be TRUE, and the constraint's value is not read.
					if (ScaleType.LABEL == resourceFeature.getScaleType()) {
						if (!Boolean.TRUE.equals(((BooleanFeatureValue) resourceFeatureValue).getValue())) {
							return false;
						}
						break;
					} else {

						constraintFeatureValue = constraint.getFeatureValue();
						if (resourceFeatureValue instanceof QuantityFeatureValue) {
							Quantity<UnitOfMeasure> q1 = Quantity.castToBase(
																((QuantityFeatureValue) resourceFeatureValue).getValue());
							Quantity<UnitOfMeasure> q2 = Quantity.castToBase(
																((QuantityFeatureValue) constraintFeatureValue).getValue());
							// After casting both to base units, the resource must hold at least
							// the required quantity. Example: 5 against 3 passes and 2 against 3
							// fails; a null requirement passes, while a null resource value fails
							// against a non-null requirement.
							if (q2 != null && (q1 == null || q1.lessThan(q2))) {
								return false;
							} else {
								break;
							}
						} else if (resourceFeatureValue instanceof StringFeatureValue) {
							// A null required string accepts any resource string.
							String s = ((StringFeatureValue) constraintFeatureValue).getValue();
							if (s == null) {
								break;
							}
							if (s.equals(((StringFeatureValue) resourceFeatureValue).getValue())) {
								break;
							}
							return false;
						} else if (resourceFeatureValue instanceof NumericFeatureValue) {
							Long nv1 = ((NumericFeatureValue) resourceFeatureValue).getValue();
							if (nv1 == null) {
								// Nulls become Long.MIN_VALUE, so a null requirement always passes
								// and a null resource value passes only when the requirement is
								// also null or Long.MIN_VALUE.
								nv1 = Long.MIN_VALUE;
							}
							Long nv2 = ((NumericFeatureValue) constraintFeatureValue).getValue();
							if (nv2 == null) {
								nv2 = Long.MIN_VALUE;
							}
							if (nv1.compareTo(nv2) < 0) {
								return false;
							} else {
								break;
							}
						} else if (resourceFeatureValue instanceof BooleanFeatureValue) {
							Boolean bv1 = ((BooleanFeatureValue) constraintFeatureValue).getValue();
							if (bv1 == null) {
								break;
							}
							if (bv1.equals(((BooleanFeatureValue) resourceFeatureValue).getValue())) {
								break;
							}
							return false;
						} else if (resourceFeatureValue instanceof MultiStringFeatureValue) {
							MultiStringFeatureValue mvs1 = (MultiStringFeatureValue) resourceFeatureValue;
							MultiStringFeatureValue mvs2 = (MultiStringFeatureValue) constraintFeatureValue;
							// Values are compared as sorted lists, so order is ignored but
							// duplicates count: [a, b] matches [b, a], while [a, a] does not match
							// [a, b].
							int n = mvs1.getValues().size();
							if (n != mvs2.getValues().size()) {
								return false;
							}

							List<String> s1 = mvs1.getValues().stream().map(mv1 -> mv1.getValue()).collect(Collectors.toList());
							List<String> s2 = mvs2.getValues().stream().map(mv2 -> mv2.getValue()).collect(Collectors.toList());
							Collections.sort(s1);
							Collections.sort(s2);

							for (int j = 0; j < n; j++) {
								if (!s1.get(j).equals(s2.get(j))) {
									return false;
								}
							}
							break;

						} else {
							// Any other value type on a matched feature rejects the resource.
							return false;
						}
					}
				}
			}

		}
		return true;
	}

}
