/*
 * Mirrors the rating input field for output: two static lookups pull a unipolar or bipolar rating
 * value out of an output field component configuration.
 */
package com.n4.framework.uidl.generated;

public class N4RatingOutputFieldType extends N4OutputFieldType {

	public N4RatingOutputFieldType() {
	}

	/**
	 * Uses the same key paths as the input-field lookups, {0, 0, 12} here and {0, 0, 13} for
	 * bipolar. The result is cast unchecked, so a child of another type at that path throws
	 * ClassCastException.
	 */
	public static N4UnipolarRatingValueType get_RatingUnipolar(
			N4OutputFieldComponentConfigurationType config) {
		return (N4UnipolarRatingValueType) config.findChild(
				new int[] { 0, 0, 12 }, null);
	}

	public static N4BipolarRatingValueType get_RatingBipolar(
			N4OutputFieldComponentConfigurationType config) {
		return (N4BipolarRatingValueType) config.findChild(
				new int[] { 0, 0, 13 }, null);
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new com.n4.framework.uidl.N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "RatingOutputField";
	}

}
