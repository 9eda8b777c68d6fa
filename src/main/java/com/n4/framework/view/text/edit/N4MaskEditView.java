/*
 * Mask edit view that adds nothing to the base input-sequence behaviour.
 */
package com.n4.framework.view.text.edit;

import android.content.Context;

public class N4MaskEditView extends N4BaseInputSequenceEditView
{
	public N4MaskEditView(Context context)
	{
		super(context);
	}
}
