/*
 * Lets a span write its settings into the scan's shared config state.
 */
package com.n4.framework.view.text.span.template;

public interface N4TemplateApplyConfig {
	void onApplyTemplateStates(N4TemplateBaseSpan.N4TemplateConfigState config, boolean isEnd);
}
