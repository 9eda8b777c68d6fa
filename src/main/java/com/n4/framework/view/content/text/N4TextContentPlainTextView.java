/*
 * Read-only plain text box in a text content container. Each config update takes the plain text
 * block config's no-data character style as the prompt style, then lets the base class apply the
 * rest.
 */
package com.n4.framework.view.content.text;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextContentType;
import com.n4.framework.view.text.N4TextBoxView;

public class N4TextContentPlainTextView extends N4TextBoxView {

	public N4TextContentPlainTextView(Context context) {
		super(context);
	}

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
		N4TextContentType.N4BodyConfig.N4ContentContainerConfig.N4PlainTextBlockConfig textContentConfig = (N4TextContentType.N4BodyConfig.N4ContentContainerConfig.N4PlainTextBlockConfig) boxType;
    	setPromptCharacterStyle(textContentConfig.get_noDataCharacterStyle());
		super.onUpdateConfig(boxType);
    }


}
