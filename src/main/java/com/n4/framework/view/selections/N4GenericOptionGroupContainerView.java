/*
 * Generic container of option group views plus an optional collapsed selection block container,
 * parameterised by the option group class and two config keys. createOptionGroupView instantiates
 * the given class. onUpdateConfig updates the collapsed block container or removes it when its key
 * is absent. onUpdateItemConfig hands each option group the sub-config stored under the option
 * group key.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;

public class N4GenericOptionGroupContainerView<VALUE, OPTION, ITEM_CONTAINER extends N4ViewGroup & N4SelectionItemContainer<VALUE, OPTION>, OPTION_GROUP extends N4GenericOptionGroupView<VALUE, OPTION, ITEM_CONTAINER>> extends N4OptionGroupContainerView {
	private final int m_optionGroupConfigKey;
	private final int m_collapsedConfigKey;
	/**
	 * Used both to create option groups and, through isInstance, to recognise them in
	 * onUpdateItemConfig.
	 */
	private final Class<?> m_optionGroupClass;

	public N4GenericOptionGroupContainerView(Context context, Class<?> optionGroupClass, int optionGroupConfigKey, int collapsedConfigKey) {
		super(context);
		m_optionGroupConfigKey = optionGroupConfigKey;
		m_collapsedConfigKey = collapsedConfigKey;
		m_optionGroupClass = optionGroupClass;
	}

	@SuppressWarnings("unchecked")
	@Override
	public OPTION_GROUP createOptionGroupView() {
		// Unchecked cast: the class passed to the constructor must produce an OPTION_GROUP, or a
		// ClassCastException surfaces where the result is used.
		return (OPTION_GROUP)_createN4View(m_optionGroupClass);
	}

	@Override
	public N4CollapsedSelectionBlockContainerView showCollapsedSelectionBlockContainerView(boolean show) {
		// The field is inherited from N4OptionGroupContainerView, and the add or remove result
		// replaces it.
		m_collapsedSelectionBlockContainerView = (show ? _addN4View(m_collapsedSelectionBlockContainerView, N4CollapsedSelectionBlockContainerView.class, m_collapsedConfigKey, -1) : _removeN4View(m_collapsedSelectionBlockContainerView));
		return m_collapsedSelectionBlockContainerView;
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler item) {
		// Skipped because onUpdateConfig configures this child directly with its own key.
		if (item == m_collapsedSelectionBlockContainerView)
			; // already handled
		else if (m_optionGroupClass.isInstance(item))
			item.updateConfig((N4BoxType)boxConfig.get(m_optionGroupConfigKey));
		else
			super.onUpdateItemConfig(boxConfig, item);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		if (m_collapsedSelectionBlockContainerView != null) {
			// A missing key removes the container instead of leaving it with a stale config; a
			// container that is not shown is never created here.
			if (boxConfig.has(m_collapsedConfigKey))
				m_collapsedSelectionBlockContainerView.updateConfig((N4BoxType)boxConfig.get(m_collapsedConfigKey));
			else
				showCollapsedSelectionBlockContainerView(false);
		}
		super.onUpdateConfig(boxConfig);
	}
}
