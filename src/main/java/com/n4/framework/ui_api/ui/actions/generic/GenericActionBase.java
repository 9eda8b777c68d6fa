/*
 * Base for generic actions, holding an identifier, a category, a triggered event and an enabled
 * flag. Views register through impl_attachView and impl_detachView, and the binding they share
 * receives N4ViewBinding.update calls tagged with an integer change code whenever a property
 * changes. Subclasses reuse the protected binding and the label and icon codes for their own
 * setters.
 */
package com.n4.framework.ui_api.ui.actions.generic;

import com.n4.framework.ui_api.ui.events.EventDelegate;
import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.N4ViewBindingChangeListener;

public abstract class GenericActionBase {

    /**
     * Change codes passed to N4ViewBinding.update so listeners can tell which property changed.
     */
    public static final int IMPL_CHANGE_TYPE_ENABLED = 1;

    public static final int IMPL_CHANGE_TYPE_LABEL = 2;
    public static final int IMPL_CHANGE_TYPE_ICON = 3;
    public static final int IMPL_CHANGE_TYPE_DISPLAYMODE = 4;

    public String identifier;

    public ActionType type = ActionType.NORMAL;

    /**
     * The delegate to call when the action is being triggered, that is when the action should be executed.
     */
    public final EventDelegate<GenericActionBase> onTriggered = new EventDelegate<>();


    public void setEnabled(boolean enabled) { impl_setEnabled(enabled); }
    public boolean isEnabled() { return impl_isEnabled(); }

    private boolean m_impl_isEnabled = true;
    private final void impl_setEnabled(boolean enabled) {
        // Views are notified only on a real change, so setting the same value twice notifies once.
        if(m_impl_isEnabled != enabled) {
            m_impl_isEnabled = enabled;
            N4ViewBinding.update(m_impl_binding,this,GenericActionBase.IMPL_CHANGE_TYPE_ENABLED);
        }
    }
    private final boolean impl_isEnabled() { return m_impl_isEnabled; }

    /**
     * Binding to the attached views.
     */
    protected N4ViewBinding m_impl_binding;
    public void impl_attachView(N4ViewBindingChangeListener changeListener) {
        // The current binding, null before the first call, is passed in and replaced by the
        // result.
        m_impl_binding =  N4ViewBinding.attach(m_impl_binding, this, changeListener);
    }
    public void impl_detachView(N4ViewBindingChangeListener changeListener) {
        N4ViewBinding.detach(m_impl_binding,this, changeListener);
    }

    /**
     * No display mode is stored here, so the caller owns that state and calls this afterwards.
     */
    public void implDisplayModeChanged() {
        N4ViewBinding.update(m_impl_binding,this, GenericActionBase.IMPL_CHANGE_TYPE_DISPLAYMODE);
    }
}
