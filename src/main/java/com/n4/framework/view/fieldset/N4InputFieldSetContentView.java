/*
 * Content area of an input field set that hands the input-fields part of its config to each input
 * field child before the base config handling runs.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputFieldsType;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class N4InputFieldSetContentView extends N4FieldSetContentView {

	public N4InputFieldSetContentView(Context context) {
		super(context);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		// The input-fields config is looked up inside the box config. Children that are not input
		// field views get nothing.
		N4InputFieldsType inputFieldsConfig = (N4InputFieldsType)boxConfig.findType(N4InputFieldsType.class);
		// pass the config on to our children
		for (int n = 0; n < getChildCount(); ++n) {
			View child = getChildAt(n);
			if (child instanceof N4InputFieldView) {
				((N4InputFieldView)child).updateInputFieldsConfig(inputFieldsConfig);
			}
		}
		super.onUpdateConfig(boxConfig);
	}
	
}
