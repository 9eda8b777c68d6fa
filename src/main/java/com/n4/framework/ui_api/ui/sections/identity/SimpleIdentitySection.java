/*
 * Identity section built around a single InputField, plus tags and a tag display delegate.
 * impl_createView creates the Android view and hands it this section through setAPI, but keeps no
 * reference to that view.
 */
package com.n4.framework.ui_api.ui.sections.identity;

import android.content.Context;

import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.view.section.N4SimpleIdentitySectionView;

public class SimpleIdentitySection implements IdentitySection {
	public InputField field;
	public Object tags;
	public TagDisplayDelegate<IdentitySection> tagDisplayDelegate;

	@Override
	public Object get_tags() {
		return tags;
	}
	@Override
	public TagDisplayDelegate<IdentitySection> get_tagDisplayDelegate() {
		return tagDisplayDelegate;
	}

	public N4SimpleIdentitySectionView impl_createView(Context context){
		N4SimpleIdentitySectionView view = new N4SimpleIdentitySectionView(context);
		view.setAPI(this);
		return view;
	}
}
