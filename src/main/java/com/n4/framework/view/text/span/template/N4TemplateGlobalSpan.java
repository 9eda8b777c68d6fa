package com.n4.framework.view.text.span.template;

/**
 * Covers the whole template text. It sets no config of its own, so it gives the text the font and
 * character style of the layout's class type, status level and temporal value.
 */
public class N4TemplateGlobalSpan extends N4TemplateBaseSpan {
	public N4TemplateGlobalSpan() {

	}

	@Override
	public String getSpanName() {
		return "Global";
	}
}
