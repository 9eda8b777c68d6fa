/*
 * Edits time constraints in a popup for either special hours or blockout hours. setup pushes the
 * shared available-hours view controller onto the navigation's top layer, picking its mode from
 * the constructor flag. It passes the usage and the constraints object, but no day value. resolve
 * is package-visible, so code in this package can finish the action with a result. persist returns
 * a null state and restore fails, so the action is not restorable.
 */
package com.n4.framework.ui.businesscomponents.editors.timeconstraints;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.ui.businesscomponents.data.N4TimeConstraintsEditorCDO;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

public class N4DefineSpecialBlockoutHoursPopupEditAction
        extends
        EditAction<TimeConstraints, TimeConstraints> {
    private TimeConstraints   m_value;

    /**
     * Selects the view controller's mode in setup: true means special hours, false means blockout
     * hours.
     */
    private boolean                      m_specialHours;

    private N4TimeConstraintsEditorUsage m_usage;
    private N4TimeConstraintsEditorCDO   m_constraintsCDO;

    public N4DefineSpecialBlockoutHoursPopupEditAction(final boolean isSpecialHours,
            final N4TimeConstraintsEditorUsage usage,
            final N4TimeConstraintsEditorCDO constraintsCDO) {
        super();

        m_specialHours = isSpecialHours;
        m_usage = usage;
        m_constraintsCDO = constraintsCDO;
    }

    @Override
    public void setValue(final TimeConstraints value) {
        m_value = value;
    }

    @Override
    public TimeConstraints getValue() {
        return m_value;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public Promise<ActionBase, ?> setup() {

        // Null is passed in place of the day value that the regular-hours action supplies.
        getNavigation().getTopLayer().push(new N4DefineAvailableHoursPopupEditViewController(m_specialHours ? N4DefineAvailableHoursPopupEditViewController.N4AvailableHoursMode.SPECIAL_HOURS : N4DefineAvailableHoursPopupEditViewController.N4AvailableHoursMode.BLOCKOUT_HOURS,
                m_usage, m_constraintsCDO, null));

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
     * Completes the action with the edited constraints through the base class's success path.
     */
    void resolve(TimeConstraints result) {
        super.resolveOk(result);
    }

    @Override
    public String getIdentifier() {
        // Shares its identifier with the regular available-hours action.
        return "n4.ui.generic.editors.common.TimeConstraintsEditor";
    }

    @Override
    public String getOperationDescription() {
        return null;
    }
}
