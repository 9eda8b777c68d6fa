/*
 * Adapts a link-resolution result into a two-line template value. The primary line names the
 * referenced object, or the primary object when there is no reference. The secondary line names
 * the lot's resource for lot links and the localized intent otherwise. The same value backs both
 * the standard conversion and the "Selection" template route.
 */
package com.n4.framework.ui.templates.metacompany.links;

import com.n4.framework.metacompany.links.LinkIntent;
import com.n4.framework.metacompany.links.ResolveLinkResult;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.DORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/**
 * Template conversion API for {@link ResolveLinkResult}.
 */
public class ResolveLinkResultTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {
	
	/*****************************
	 * Standard template value   *
	 *****************************/

	@Override
	public TemplateValue getTemplateValue(Object objectInstance) {
		return getStandardTemplateValue((ResolveLinkResult)objectInstance);
	}
	
	private static final DoubleLineTemplateValue getStandardTemplateValue(ResolveLinkResult result) {
		DoubleLineTemplateValue value = new DoubleLineTemplateValue();
		// The reference takes precedence; the primary object is named only when no reference is
		// present.
		DORef ref = result.getReference();
		if (ref != null) {
			value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(ref));
		} else {
			value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(result.getPrimaryObject()));
		}
		
		// For LOT intent the primary object must be a Lot, because the cast throws
		// ClassCastException otherwise. Its resource's name replaces the intent label.
		if(result.getIntent() == LinkIntent.LOT) {
			value.setSecondaryInfo(N4CoreHelper.nameFromDataObject(((Lot)result.getPrimaryObject()).getResource()));
		} else {
			value.setSecondaryInfo(result.getIntent().getLocalizedString());
		}
		
		return value;
	}
	
	/********************************************
	 * Template to use when used as a selection *
	 ********************************************/
	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSelection(ResolveLinkResult result) {
		DoubleLineTemplateValue value = getStandardTemplateValue(result);
		// The selection value carries a null template ID, so it names no specific template.
		return new N4TemplateValueWithTemplateID(value, null);
	}

	/************************************************
	 * Entry point to route the template selection. *
	 ************************************************/

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String aTemplateID, Object objectInstance) {
		// Only "Selection" is handled; any other ID returns null.
		if("Selection".equals(aTemplateID)) {
			return convertInstanceForTemplateSelection((ResolveLinkResult)objectInstance);
		}
		return null;
	}
}
