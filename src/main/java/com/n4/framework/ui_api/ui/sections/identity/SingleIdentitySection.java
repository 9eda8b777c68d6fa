/*
 * Settings for a section that shows one identity, read and written through a two-way binding and
 * described by a delegate, with tags, extra info and call-to-action text and icon.
 */
package com.n4.framework.ui_api.ui.sections.identity;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.view.section.N4SingleIdentitySectionView;

public class SingleIdentitySection<IDENTITY> implements IdentitySection{
	public BidirectionalBinding<IDENTITY> binding;
	public SingleIdentitySectionDelegate<IDENTITY> delegate;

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


	public StructuredText additionalInfo;

	/**
	 * Unlike MultiIdentitySection, this keeps no reference to the created view, so the class
	 * offers no refresh.
	 */
	public N4SingleIdentitySectionView<IDENTITY> impl_createView(Context context){
		N4SingleIdentitySectionView<IDENTITY> view = new N4SingleIdentitySectionView<>(context);
		view.setAPI(this);
		return view;
	}
	public String callToAction;

	public String callToActionIcon;
}
