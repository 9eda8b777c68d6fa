package com.n4.framework.ui_api.ui.actions.menu.primary;

import com.n4.framework.view.N4ViewBinding;

/**
 * Simple primary action class providing a click event and that can be
 * enabled, disabled and selected.
 * If the primary action is clicked, the {@link #onTriggered} event is
 * fired.
 *
 */
public class SelectablePrimaryAction extends PlainPrimaryAction {

    /**
     * Actions start unselected; this state lives only in this subclass, not in PrimaryAction.
     */
    private boolean m_impl_isSelected = false;

    /**
     * Updates the selected state of the action
     * @param selected true if this action should appear selected, false otherwise
     */
    public void setSelected(boolean selected) {
        impl_setSelected(selected);
    }

    /**
     * Checks if this action is selected
     * @return true if this action is selected, false otherwise
     */
    public boolean isSelected() {
        return impl_isSelected();
    }


    private void impl_setSelected(boolean selected) {
        // Views are notified only on a real change, through the binding kept by PrimaryAction.
        if (m_impl_isSelected != selected) {
            m_impl_isSelected = selected;
            N4ViewBinding.update(m_impl_binding, this, IMPL_CHANGE_TYPE_SELECTED);
        }
    }

    private boolean impl_isSelected() {
        return m_impl_isSelected;
    }

}
