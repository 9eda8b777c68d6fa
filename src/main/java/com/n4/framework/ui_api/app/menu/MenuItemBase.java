package com.n4.framework.ui_api.app.menu;

import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.ui.events.EventDelegate;
import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.N4ViewBindingChangeListener;

/**
 * <p>
 * The abstract <code>MenuItemBase</code> class represents basic properties of a menu item.
 * </p>
 * <p>
 * Concrete menu items are e.g. {@class TextMenuItem} or {@class TemplateMenuItem}
 * </p>
 */
public abstract class MenuItemBase {
	/**
	 * Change type sent to the view binding whenever the enabled flag actually flips.
	 */
	static final public int IMPL_CHANGE_TYPE_ENABLED = 1;
	
	private N4ViewBinding m_impl_binding;
	/**<p>
	 * The identifier of the target module.
	 * </p>
	 */
	public String targetModule;
	
	/**<p>
	 * Specifies a workflow that is loaded, when this menu item is selected.
	 * </p>
	 */
	public Workflow targetWorkflow;
	
	/**<p>
	 * Specifies an icon, that is displayed in the menu item.
	 * </p>
	 */
	public String icon;
	
	/**
	 * <p>
	 * Specifies an icon, that is displayed on top of {@code icon}.
	 * </p>
	 */
	public String badgeIdentifier;
	
	/**<p>
	 * Triggered, when this menu item is clicked.
	 * The event gives information about, which menu item has been actually clicked.
	 * </p>
	 */
	public final EventDelegate<MenuItemBase> onTriggered = new EventDelegate<MenuItemBase>();
	
	/**
	 * Items start enabled until setEnabled(false) is called.
	 */
	private boolean m_impl_isEnabled = true;

	public void setEnabled(boolean enabled)
	{
		impl_setEnabled(enabled);
	}
	
	public boolean isEnabled()
	{
		return impl_isEnabled();
	}
	
	private final void impl_setEnabled(boolean enabled)
	{
		// Only a real change notifies views, so repeating the same value sends no update.
		if(m_impl_isEnabled != enabled)
		{
			m_impl_isEnabled = enabled;
			// m_impl_binding is still null here if impl_attachView never ran; update gets it as
			// is.
			N4ViewBinding.update(m_impl_binding, this, IMPL_CHANGE_TYPE_ENABLED);
		}
	}

	
	private final boolean impl_isEnabled()
	{ 
		return m_impl_isEnabled;
	}

	public void impl_attachView(N4ViewBindingChangeListener listener)
	{
		// attach returns the binding to keep, so the field is replaced with its result each time.
		m_impl_binding = N4ViewBinding.attach(m_impl_binding, this, listener);
	}
	
	public void impl_detachView(N4ViewBindingChangeListener listener)
	{
		N4ViewBinding.detach(m_impl_binding, this, listener);
	}
}
