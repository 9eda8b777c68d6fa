package com.n4.framework.view.text.span.template;

/**
 * Marks a run as the label of a labeled value; labeled-value styles then use their label state.
 */
public class N4TemplateLabelSpan extends N4TemplateBaseSpan implements N4TemplateApplyConfig {
	public N4TemplateLabelSpan() {

	}

	@Override
	public void onApplyTemplateStates(N4TemplateConfigState config, boolean isEnd) {
		// Only the opening edge sets the label flag; each transition apply starts with it cleared.
		if ( !isEnd )
			config.label = true;
	}

	@Override
	public String getSpanName() {
		return "Label";
	}
}
