/*
 * Root content view that accepts only collection content, whose config it reads under key 15; the
 * two fixed keys passed to the base constructor are read there.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.N4CollectionContentView;

public class N4SourceContentView extends N4RootContentBaseView {

	@SuppressWarnings("unchecked")
	private static final Class<? extends N4ComponentViewAPI>[] m_allowedContentClasses = new Class[]{
		N4CollectionContentView.class
	};
	
	// config keys, in the order of m_allowedContentClasses
	private static final int[] m_classConfigKeys = new int[] { 
		15
	};
	
	public N4SourceContentView(Context context) {
		super(context, 14, 16);
	}

	@Override
	protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses() {
		return m_allowedContentClasses;
	}

	@Override
	protected int[] getContentCCConfigKey() {
		return m_classConfigKeys;
	}

}
