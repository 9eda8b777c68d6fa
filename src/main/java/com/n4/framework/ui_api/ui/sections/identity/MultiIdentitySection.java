/*
 * Holds the settings for a section that shows one object with several identities: a two-way
 * binding for the object, a delegate, call-to-action text and icon, extra info, and tags with
 * their display delegate. impl_createView builds the Android view, hands this section to it
 * through setAPI and keeps a weak reference to it, so a later refresh can reach that view.
 */
package com.n4.framework.ui_api.ui.sections.identity;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.view.section.N4MultiIdentitySectionView;

import java.lang.ref.WeakReference;

public class MultiIdentitySection<OBJECT,IDENTITY> implements IdentitySection {
	public BidirectionalBinding<OBJECT> binding;
	public MultiIdentitySectionDelegate<OBJECT, IDENTITY> delegate;
	public String callToAction;
	public String callToActionIcon;
	public StructuredText additionalInfo;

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

	/**
	 * Weak so this section does not keep the view alive. It stays null until impl_createView runs,
	 * and only the most recently created view is tracked.
	 */
	private WeakReference<N4MultiIdentitySectionView<OBJECT, IDENTITY>> m_view;

	public N4MultiIdentitySectionView<OBJECT, IDENTITY> impl_createView(Context context) {
		N4MultiIdentitySectionView<OBJECT, IDENTITY> result = new N4MultiIdentitySectionView<>(context);
		result.setAPI(this);
		m_view = new WeakReference<>(result);
		return result;
	}

	/**
	 * called when underlying data has been changed and the UI has to be updated
	 */
	public void refresh(){
		WeakReference<N4MultiIdentitySectionView<OBJECT, IDENTITY>> view = m_view;
		N4MultiIdentitySectionView<OBJECT, IDENTITY> impl = view != null ? view.get() : null;
		if (impl != null) {
			impl.refresh();
		}
	}
}
