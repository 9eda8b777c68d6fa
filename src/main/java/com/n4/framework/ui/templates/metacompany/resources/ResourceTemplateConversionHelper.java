/*
 * Maps a feature scale type to the icon identifier shown for it.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.graph.features.ScaleType;

public final class ResourceTemplateConversionHelper {

	public static String featureTypeIconFromScaleType(final ScaleType type) {
		// A null type gets the generic "feature" icon, the same icon as OTHER.
		if (type == null) {
			return "feature";
		}
		switch (type) {
		case SIZE:
			return "featuretypesize";
		case CAPACITY:
			return "featuretypecapacity";
		case COLOR:
			return "featuretypecolor";
		case FORMFACTOR:
			return "featuretypeformfactor";
		case MATERIAL:
			return "featuretypematerial";
		case PERFORMANCE:
			return "featuretypeperformance";
		case LABEL:
			return "featuretypelabel";
		case OTHER:
			return "feature";
		}
		// Reached for any constant the switch does not list, which also gets the generic icon.
		return "feature";
	}
}
