package com.n4.framework.view.toolbox;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ToolBoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.grid.assembly.N4AssemblyGridComponentView;

/**
 * Container holding the content view of the current toolbox component.
 *
 * @see N4ToolBoxType
 */
public class N4ToolBoxComponentContainerView extends N4FlowLayout {

	/** The current content view */
	private N4ViewGroup m_contentView;

	public N4ToolBoxComponentContainerView(Context context) {
		super(context);
	}

	/**
	 * Replaces oldItem by newItem in the given group. If the old item had the focus, the new item requests it.
	 * 
	 * @param n4ViewGroup
	 * @param oldItem
	 * @param newItem
	 * @return newItem
	 */
	public static final N4ViewGroup replaceContentItem(N4ViewGroup n4ViewGroup, N4ViewGroup oldItem, N4ViewGroup newItem) {
		// Passing the same item again does nothing. Either side may be null: a null newItem only
		// removes the old one, and a null oldItem only adds the new one.
		if (oldItem != newItem) {
			if (newItem != null) {
				// The new item is added before focus moves, because it must already be in the
				// group to take focus from the old item.
				n4ViewGroup.addItem(newItem, 0);
			}

			if (oldItem != null) {
				if (oldItem.findFocus() != null && (newItem != null)) {
					newItem.requestFocus();
				}
				n4ViewGroup.removeItem(oldItem);
			}
		}

		return newItem;
	}

	/**
	 * Sets the content view
	 * 
	 * @param contentView
	 */
	public void setContentView(N4ViewGroup contentView) {
		// The returned item is stored, so m_contentView always matches what the group holds, null
		// included.
		m_contentView = replaceContentItem(this, m_contentView, contentView);
	}

	/**
	 * @return the content view
	 */
	public N4ViewGroup getContentView() {
		return m_contentView;
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler item) {
		// The item type picks its sub-config. Items of any other type fall back to the superclass.
		N4ToolBoxType.N4ComponentContainerConfig componentConfig = (N4ToolBoxType.N4ComponentContainerConfig) config;

		if (item instanceof N4SelectionComponentView) {
			item.updateConfig(componentConfig.get_SelectionComponent());
		} else if (item instanceof N4AssemblyGridComponentView) {
			item.updateConfig(componentConfig.get_AssemblyGrid());
		} else if (item instanceof N4CollectionComponentView) {
			item.updateConfig(componentConfig.get_CollectionComponent());
		} else {
			super.onUpdateItemConfig(config, item);
		}
	}
}
