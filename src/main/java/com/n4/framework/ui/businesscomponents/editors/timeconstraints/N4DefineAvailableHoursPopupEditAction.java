/*
 * Edits a single day's time constraints in a popup. setup pushes an available-hours view
 * controller in regular-hours mode onto the navigation's top layer, passing it the usage, the
 * whole constraints object and the day value given earlier through setValue. resolve is
 * package-visible, so code in this package can finish the action with a result. persist returns a
 * null state and restore fails, so the action cannot be restored.
 */
package com.n4.framework.ui.businesscomponents.editors.timeconstraints;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.businesscomponents.data.N4TimeConstraintsEditorCDO;
import com.n4.framework.ui.businesscomponents.data.N4TimeConstraintsEditorDayCDO;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

public class N4DefineAvailableHoursPopupEditAction
        extends
            EditAction<N4TimeConstraintsEditorDayCDO, N4TimeConstraintsEditorDayCDO> {
    /**
     * Stays null until setValue is called; setup must come after setValue for the day to reach the
     * view controller.
     */
    private N4TimeConstraintsEditorDayCDO        m_value;
    private N4TimeConstraintsEditorCDO           m_constraintsCDO;
    private N4TimeConstraintsEditorUsage         m_usage;
    public N4DefineAvailableHoursPopupEditAction(final N4TimeConstraintsEditorCDO constraintsCDO,
            final N4TimeConstraintsEditorUsage usage) {
        super();
        m_constraintsCDO = constraintsCDO;
        m_usage = usage;
    }

    @Override
    public void setValue(final N4TimeConstraintsEditorDayCDO value) {
        m_value = value;
    }

    @Override
    public N4TimeConstraintsEditorDayCDO getValue() {
        return m_value;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public Promise<ActionBase, ?> setup() {

        // The day value is read once here, so a later setValue does not reach the controller
        // already pushed.
        getNavigation().getTopLayer().push(new N4DefineAvailableHoursPopupEditViewController(N4DefineAvailableHoursPopupEditViewController.N4AvailableHoursMode.REGULAR_HOURS,
                m_usage, m_constraintsCDO, m_value));

        return Promise.when(this);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // nothing to do in this case
        return Promise.when((Void) null);
    }

    @Override
    public Promise<Void, ?> suspend() {
        return Promise.when((Void) null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result) {
        return Promise.when((ActionBase) null);
    }

    @Override
    public Promise<SerializedActionState, ?> persist() {
        // this action cannot be persisted.
        return Promise.when((SerializedActionState) null);
    }

    /**
     * Always fails, so navigation cannot rebuild this action from saved state.
     */
    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state) {
        // this action cannot be restored.
        return Promise.failure(null);
    }

    /**
     * Completes the action with the edited day through the base class's success path.
     */
    void resolve(N4TimeConstraintsEditorDayCDO result) {
        super.resolveOk(result);
    }

    @Override
    public String getIdentifier() {
        // The same identifier is used by the special/blockout-hours action.
        return "n4.ui.generic.editors.common.TimeConstraintsEditor";
    }

    @Override
    public String getOperationDescription() {
        return null;
    }

}
