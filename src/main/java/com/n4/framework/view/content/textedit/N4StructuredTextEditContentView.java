/*
 * Binds a StructuredTextEditContent by setting the shared content API through the base class, then
 * wiring its text edit block to the structured-text editor.
 */
package com.n4.framework.view.content.textedit;

import android.content.Context;

import com.n4.framework.ui_api.ui.content.textedit.StructuredTextEditContent;

public class N4StructuredTextEditContentView extends N4StructuredTextEditBlockContentView {

	public N4StructuredTextEditContentView(Context context) {
		super(context);
	}
	
	public void setAPI(StructuredTextEditContent impl) {
		super.setAPI(impl);
		super.setTextEditBlockAPI(impl.textEditBlock);
	}

}
