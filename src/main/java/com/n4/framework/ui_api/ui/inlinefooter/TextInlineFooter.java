package com.n4.framework.ui_api.ui.inlinefooter;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.Binding;

/**
 * A inline footer which displays text objects formated style.
 */
public class TextInlineFooter extends InlineFooter  {
	/**
	 * A binding containing the StructuredText object.
	 */
    public Binding<StructuredText> text;

    /**
     * The binding is stored as given, and null is not rejected.
     */
    public TextInlineFooter(Binding<StructuredText> text) {
        this.text = text;
    }
}
