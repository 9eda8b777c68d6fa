/*
 * Hosts a component container and, on demand, a component switcher placed in front of it at index
 * 0. setAPI takes a Toolbox and stores its size. It then either shows a ToolboxComponent directly
 * through switchComponent or creates the switcher and hands it the ComponentSwitcher. The switcher
 * is given a back reference to this view through attachToolBoxView. switchComponent builds the
 * view for an assembly grid, collection or selection component and passes it to the container.
 * onUpdateConfig forwards the matching config parts to the switcher, when present, and to the
 * container before the base class runs.
 */
package com.n4.framework.view.toolbox;

import android.content.Context;

import com.n4.framework.ui_api.ui.collections.toolbox.CollectionComponent;
import com.n4.framework.ui_api.ui.grids.assembly.toolbox.AssemblyGridComponent;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ComponentSwitcher;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.Toolbox;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ToolboxComponent;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ToolboxSize;
import com.n4.framework.ui_api.ui.selections.toolbox.SelectionComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ToolBoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.switcher.N4ComponentSwitcherView;

/**
 * Toolbox view hosting a component container and an optional component switcher.
 */
public class N4ToolBoxView extends N4FlowLayout {

	/** The toolbox size */
	private ToolboxSize m_size = ToolboxSize.SMALL;

	/** Optional switcher between the toolbox components */
	private N4ComponentSwitcherView m_componentSwitcherView;

	/**
	 * Assigned only in the constructor, and it holds the content view of the current component.
	 */
	private N4ToolBoxComponentContainerView m_componentContainerView;

	/** The API component */
	private Object m_component;

	public N4ToolBoxView(Context context) {
		super(context);
		m_componentContainerView = new N4ToolBoxComponentContainerView(context);
		addView(m_componentContainerView);
	}

	/**
	 * Sets the toolbox size.
	 * 
	 * @param size
	 *            toolbox size
	 */
	public void setData(ToolboxSize size) {
		m_size = size;
	}

	public void setAPI(Toolbox toolbox) {
		setData(toolbox.size);

		// If the content is neither a ToolboxComponent nor a ComponentSwitcher, including null,
		// the current component and the switcher are left as they are; only the size changes.
		Object component = toolbox.content;
		if (component instanceof ToolboxComponent) {
			switchComponent(component);
		} else if (component instanceof ComponentSwitcher) {
			N4ComponentSwitcherView switcherView = showComponentSwitcherView(true);
			switcherView.setAPI((ComponentSwitcher) component);
		}
	}

	/**
	 * @return toolbox size
	 */
	public ToolboxSize getSize() {
		return m_size;
	}

	/**
	 * Creates or removes the N4ComponentSwitcherView.
	 * 
	 * @param attach
	 *            false: The N4ComponentSwitcherView is removed
	 * @return N4ComponentSwitcherView
	 */
	public N4ComponentSwitcherView showComponentSwitcherView(boolean attach) {
		if (attach) {
			// The switcher is created only when absent, so repeated calls reuse one instance.
			// Index 0 places it before the container, and requestUpdateConfig lets the new view
			// receive its config part.
			if (m_componentSwitcherView == null) {
				this.m_componentSwitcherView = new N4ComponentSwitcherView(getContext());
				this.m_componentSwitcherView.attachToolBoxView(this);
				addView(m_componentSwitcherView, 0);
				requestUpdateConfig();
			}
		} else {

			if (m_componentSwitcherView != null) {
				// The back reference is cleared before the view is removed, and the field becomes
				// null, which makes getComponentSwitcherView return null.
				m_componentSwitcherView.attachToolBoxView(null);
				removeView(m_componentSwitcherView);
				m_componentSwitcherView = null;
			}
		}
		return m_componentSwitcherView;
	}

	/**
	 * @return the created N4ComponentSwitcherView or null
	 */
	public N4ComponentSwitcherView getComponentSwitcherView() {
		return m_componentSwitcherView;
	}

	public N4ToolBoxComponentContainerView getComponentContainerView() {
		return m_componentContainerView;
	}

	/**
	 * Switches the contents to another component.
	 * 
	 * @param component
	 *            the component
	 */
	public void switchComponent(Object component) {
		// This is an identity comparison, so passing the current component again does not rebuild
		// its view. A new component of none of the three types is still stored, but the previous
		// content view stays in place.
		if ((this.m_component != component)) {
			this.m_component = component;
			if (m_component instanceof AssemblyGridComponent) {
				getComponentContainerView().setContentView(((AssemblyGridComponent) m_component).createView(getContext()));
			} else if (m_component instanceof CollectionComponent) {
				getComponentContainerView().setContentView(((CollectionComponent) m_component).createView(getContext()));
			} else if (m_component instanceof SelectionComponent) {
				// Selection components build their view through impl_createView, while the other
				// two use createView.
				getComponentContainerView().setContentView(((SelectionComponent) m_component).impl_createView(getContext()));
			}
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4ToolBoxType toolboxConfig = (N4ToolBoxType) config;

		if (m_componentSwitcherView != null) {
			m_componentSwitcherView.updateConfig(toolboxConfig.get_ComponentSwitcher());
		}

		if (m_componentContainerView != null) {
			m_componentContainerView.updateConfig(toolboxConfig.get_ComponentContainer());
		}

		super.onUpdateConfig(toolboxConfig);
	}
}
