/*
 * Read-only structured text box, which the container creates for both structured and rich text
 * blocks. Each config update takes the block config's no-data character style as the prompt style
 * before the base class applies the rest.
 */
package com.n4.framework.view.content.text;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextContentType;
import com.n4.framework.view.text.N4StructuredTextBoxView;

public class N4TextContentStructuredTextView extends N4StructuredTextBoxView {

	public N4TextContentStructuredTextView(Context context) {
		super(context);
	}

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
		N4TextContentType.N4BodyConfig.N4ContentContainerConfig.N4StructuredTextBlockConfig textContentConfig = (N4TextContentType.N4BodyConfig.N4ContentContainerConfig.N4StructuredTextBlockConfig) boxType;
    	setPromptCharacterStyle(textContentConfig.get_noDataCharacterStyle());
		super.onUpdateConfig(boxType);
    }

}
