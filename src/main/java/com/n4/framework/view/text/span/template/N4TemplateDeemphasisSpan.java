/*
 * Marks a range as de-emphasized by setting the weight on start transitions only; for class-based
 * styles a badge overrides it.
 */
package com.n4.framework.view.text.span.template;

public class N4TemplateDeemphasisSpan extends N4TemplateBaseSpan implements N4TemplateApplyConfig {
	public N4TemplateDeemphasisSpan() {
		
	}

	@Override
	public void onApplyTemplateStates(N4TemplateConfigState config,	boolean isEnd) {
		if ( !isEnd )
			config.weight = Weight.DEEMPHASIS;
	}

	@Override
	public String getSpanName() {
		return "Deemphasis";
	}

}
