package com.n4.framework.ui_api.ui.actions.menu.primary;

import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.N4ViewBindingChangeListener;

/**
 * Base class for primary actions.
 * <br>A primary action is shown as a button in certain UI
 * contexts and primary action is configurable. Some statically
 * defined elements have statically defined primary actions
 * some frameworks need to provide these primary actions themselves.
 * <p>Primary actions are used inside some buttons, in a menu and
 * a few other places. It defines the main operation of an element displayed
 * on screen or the meaning of an action button.<br>
 * If there are more than one possible option, distinguishing between these
 * options do not depend on the place or the UI element which displays the
 * primary action is being displayed.
 * <p>Examples:
 * <ul>
 * <li>The primary operation of a text label is to navigate
 * to the form overview. If any label offers this to the user, like for example
 * a tile in a tile grid or in a menu, or an entry in a context menu of an overview
 * or on a form, the definition of the primary action for navigating to the
 * form overview is the same
 * <li>The primary operation of a link is to navigate to the link, to display
 * the link in a new window, or to copy the link to the clipboard. It does
 * not matter where this operation is offered to the user
 * <li>The primary operation of an operation listed in a section is to execute
 * the operation. It does not matter what additional information could be displayed
 * and whether the operation is located in a menu or a staticly structured part of
 * a view.
 * </ul>
 * <p>If one of the things mentiones above is implemented in a structured
 * application, they all share an identical, previously defined primary
 * action.
 */
public abstract class PrimaryAction {

    /**
     * Change type passed to N4ViewBinding.update when the enabled state flips;
     * SelectablePrimaryAction reports selection with IMPL_CHANGE_TYPE_SELECTED through the same
     * binding.
     */
    public static final int IMPL_CHANGE_TYPE_ENABLED = 1;
    public static final int IMPL_CHANGE_TYPE_SELECTED = 2;

    /**
     * Label for the primary action. Might be used in a menu, or a list
     * offering several options for the primary action. Not used
     * in the named UI element.
     * If label as well as icon is set, only the icon is shown.
     */
    public String label;

    /**
     * Icon for the primary action. If label and icon is set, only
     * the icon is shown in the UI element.
     */
    public String icon;
    
    /**
     * Flag to define whether the action is to be displayed as a
     * regular primary action or as a "add" action. In the latter case,
     * the visual representation for triggering the action as well as for the
     * field is different
     */
    public boolean isAddAction = false;


    /**
     * Updates the enabled state of the action
     * @param enabled true, if action should be enabled, false otherwise
     */
    public void setEnabled(boolean enabled) {
        impl_setEnabled(enabled);
    }

    /**
     * Checks if this action is enabled or disabled
     * @return true, if the action is enabled
     */
    public boolean isEnabled() {
        return impl_isEnabled();
    }

    private final void impl_setEnabled(boolean enabled) {
        // Only a real change updates the binding, so setting the current value again notifies no
        // view.
        if (m_impl_isEnabled != enabled) {
            m_impl_isEnabled = enabled;
            N4ViewBinding.update(m_impl_binding, this, IMPL_CHANGE_TYPE_ENABLED);
        }
    }

    private final boolean impl_isEnabled() {
        return m_impl_isEnabled;
    }

    /**
     * Actions start enabled.
     */
    private boolean m_impl_isEnabled = true;
    /**
     * Protected so subclasses report their own state changes through the same binding; it is null
     * until the first attach.
     */
    protected N4ViewBinding m_impl_binding;


    /**
     * The binding returned by attach replaces the stored one, so the first attach starts from null
     * and later attaches pass the existing binding on.
     */
    public void impl_attachView(N4ViewBindingChangeListener changeListener) {
        m_impl_binding = N4ViewBinding.attach(m_impl_binding, this, changeListener);
    }

    /**
     * The result of detach is not stored, so the binding field keeps its value after a view is
     * detached.
     */
    public void impl_detachView(N4ViewBindingChangeListener changeListener) {
        N4ViewBinding.detach(m_impl_binding, this, changeListener);
    }
    
}
