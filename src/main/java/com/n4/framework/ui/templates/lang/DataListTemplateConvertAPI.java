/*
 * Renders a list of object references as a single line of tag-style entries for the
 * "TagsAnchorFieldOutput" template. The public dispatcher checks the template ID, and the private
 * builder turns each reference into its name paired with a "tag" icon.
 */
package com.n4.framework.ui.templates.lang;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.objectenumerations.ObjectEnumerationSingleLineWithIconTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/**
 * Converter for DataList<PDORef<? extends PersistableDataObject>>
 */
public class DataListTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	/**
	 * Each element becomes a TextWithIcon whose text is the name N4CoreHelper derives from the
	 * reference. The results are collected in stream order, so tags appear in the list's order.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateTagsAnchorFieldOutput(
			DataList<PDORef<? extends PersistableDataObject>> instance) {
		ObjectEnumerationSingleLineWithIconTemplateValue templateValue = new ObjectEnumerationSingleLineWithIconTemplateValue();
		templateValue.setValues(instance.stream().map(ref -> {
			TextWithIcon textWithIcon = new TextWithIcon();
			textWithIcon.setText(N4CoreHelper.nameFromDataObject(ref));
			textWithIcon.setIcon("tag");
			return textWithIcon;
		}).collect(DataList.toDataList()));
		// No template ID is attached; the value is returned with null.
		return new N4TemplateValueWithTemplateID(templateValue, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID,
			Object instance) {
		// Any other template ID, including null, yields null. The cast is unchecked, so a wrongly
		// typed collection fails only when its elements are used.
		if ("TagsAnchorFieldOutput".equals(templateID)) {
			return convertInstanceForTemplateTagsAnchorFieldOutput(
					(DataList<PDORef<? extends PersistableDataObject>>) instance);
		}
		return null;
	}
}
