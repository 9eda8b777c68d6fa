/*
 * Collects what applying transitions produces for one measure step: a font, an explicit element
 * and a chain of container elements, all cleared by startTransitionApply.
 */
package com.n4.framework.view.text.span.layout;

import com.n4.framework.view.text.N4FontData;

public class N4TextMeasureState {

    public N4FontData fontData;
    public N4MeasureElement	newMeasureElement;
    public N4MeasureContainerElement containerElement;
    
	public void startTransitionApply(CharSequence text, N4TextLayout layout) {
    	fontData = null;
    	newMeasureElement = null;
    	containerElement = null;
	}

	public N4MeasureElement endTransitionApply(CharSequence text, N4TextLayout layout) {
		if (newMeasureElement != null) {
			return newMeasureElement;
		}
		if (fontData != null) {
			// When only a font is set, an empty text element in that font is returned.
			return new N4MeasureTextElement(fontData, text, 0, 0);
		}
		return null;
	}
	
	public void addContainerElement(N4MeasureContainerElement containerElement) {
		N4MeasureContainerElement lastContainer = this.containerElement;
		if (lastContainer != null) {
			// Each new container links back to the previous one through prev.
			containerElement.prev = lastContainer;
		}
		this.containerElement = containerElement;
	}
}
