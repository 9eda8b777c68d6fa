/*
 * Structured-text box for a field set's description; it adds nothing beyond its base view's
 * constructor.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.view.text.N4StructuredTextBoxView;

public class N4FieldSetDescriptionView
extends N4StructuredTextBoxView
{

	public N4FieldSetDescriptionView(Context context)
	{
		super(context);
	}

}
