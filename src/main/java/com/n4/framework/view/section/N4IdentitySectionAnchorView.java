/*
 * Specialises the generic anchor field view for identity sections, adding nothing beyond passing
 * the context up.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.view.anchor.N4AnchorFieldView;

public class N4IdentitySectionAnchorView<T> extends N4AnchorFieldView<T> {

	public N4IdentitySectionAnchorView(Context context) {
		super(context);
	}


}
