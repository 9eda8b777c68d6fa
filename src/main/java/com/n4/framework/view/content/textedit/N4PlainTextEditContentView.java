/*
 * Binds a PlainTextEditContent by setting the shared content API through the base class first,
 * then handing its text edit block to the plain-text editor.
 */
package com.n4.framework.view.content.textedit;

import android.content.Context;

import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;

public class N4PlainTextEditContentView extends N4PlainTextEditBlockContentView {
	public N4PlainTextEditContentView(Context context) {
		super(context);
	}

	public void setAPI(PlainTextEditContent impl) {
		super.setAPI(impl);
		super.setTextEditBlockAPI(impl.textEditBlock);
	}
}
