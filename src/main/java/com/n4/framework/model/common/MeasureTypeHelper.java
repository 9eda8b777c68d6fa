/*
 * Maps a unit of measure to its measure type and a measure type to all of its units.
 * measureTypeFromUnitOfMeasure tests the unit against each unit class in turn. unitsOfMeasure
 * lists every instance of the class that matches the type. Both methods cover the same seven type
 * and class pairs.
 */
package com.n4.framework.model.common;

import java.util.Arrays;
import java.util.List;

public class MeasureTypeHelper {
	public static MeasureType measureTypeFromUnitOfMeasure(UnitOfMeasure unitOfMeasure) {
		if (unitOfMeasure instanceof UnitOfLength) {
			return MeasureType.LENGTH;
		}

		if (unitOfMeasure instanceof UnitOfMass) {
			return MeasureType.MASS;
		}

		if (unitOfMeasure instanceof UnitOfQuantity) {
			return MeasureType.QUANTITY;
		}

		if (unitOfMeasure instanceof UnitOfTime) {
			return MeasureType.TIME;
		}

		if (unitOfMeasure instanceof UnitOfVolume) {
			return MeasureType.VOLUME;
		}

		if (unitOfMeasure instanceof UnitOfDigitalInformation) {
			return MeasureType.DIGITAL_STORAGE;
		}

		if (unitOfMeasure instanceof UnitOfEnergy) {
			return MeasureType.ENERGY;
		}

		// This is also reached for a null unit, because instanceof is false for null, so callers
		// get null here.
		return null;
	}

	public static List<UnitOfMeasure> unitsOfMeasure(MeasureType measureType) {
		List<UnitOfMeasure> units = null;

		if (measureType != null) {
			switch (measureType) {
			case LENGTH:
				// Arrays.asList returns a fixed-size list, so callers cannot add units to the
				// result or remove them.
				units = Arrays.asList(UnitOfLength.getAllInstances());
				break;
			case MASS:
				units = Arrays.asList(UnitOfMass.getAllInstances());
				break;
			case QUANTITY:
				units = Arrays.asList(UnitOfQuantity.getAllInstances());
				break;
			case TIME:
				units = Arrays.asList(UnitOfTime.getAllInstances());
				break;
			case VOLUME:
				units = Arrays.asList(UnitOfVolume.getAllInstances());
				break;
			case DIGITAL_STORAGE:
				units = Arrays.asList(UnitOfDigitalInformation.getAllInstances());
				break;
			case ENERGY:
				units = Arrays.asList(UnitOfEnergy.getAllInstances());
				break;
			}
		}

		// This stays null when measureType is null or matches no case, since the switch has no
		// default.
		return units;
	}
}
