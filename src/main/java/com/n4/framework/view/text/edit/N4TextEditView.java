/*
 * Plain-text editor over an N4TextLayout that sets m_editText from a String inside a batch edit,
 * storing null as "", and reads it back as a String.
 */
package com.n4.framework.view.text.edit;

import android.content.Context;

import com.n4.framework.view.text.span.layout.N4TextLayout;

public class N4TextEditView extends N4BaseTextEditView<N4TextLayout>
{
	public N4TextEditView(Context context)
	{
		super(context, new N4TextLayout());
	}

	public void setText(String text)
	{
		text = text != null ? text : "";
		beginBatchEdit();
		m_editText.setTextString(text);
		endBatchEdit();
	}

	public String getText()
	{
		return m_editText.getTextString();
	}
}
