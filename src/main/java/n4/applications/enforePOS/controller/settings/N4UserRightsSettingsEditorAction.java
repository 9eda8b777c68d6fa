/*
 * Edit action that pushes an N4UserRightsSettingsEditorController onto the top navigation layer
 * when it is set up. It passes on the reference list, group name, organization owner and staff
 * members it was constructed with. doResolve hands a result list to resolveOk. setValue ignores
 * its argument, and the remaining lifecycle and persistence methods resolve at once without saving
 * state.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import java.util.List;

public class N4UserRightsSettingsEditorAction
        extends EditAction<Object, DataList<DORef<? extends ReferenceableDataObject>>> {
    N4UserRightsSettingsEditorAction(DataList<DORef<? extends ReferenceableDataObject>> value, String groupName,
            PDORef<? extends ContactBase> orgOwner, List<IndividualContact> staffMembers) {
        m_value = value;
        m_title = groupName;
        m_orgOwner = orgOwner;
        m_staffMembers = staffMembers;
    }

    @Override
    public Object getValue() {
        return m_value;
    }

    /**
     * Resolves the action with the given reference list through resolveOk, since setValue discards
     * anything assigned to it.
     */
    public void doResolve(DataList<DORef<? extends ReferenceableDataObject>> result) {
        resolveOk(result);
    }

    @Override
    public void setValue(Object value) {
    }

    @Override
    public String getIdentifier() {
        return N4UserRightsSettingsEditorAction.class.getName();
    }

    @Override
    public Promise<ActionBase, ?> setup() {
        // The controller gets the same value list object that getValue returns, and the promise
        // resolves with this action right after the push.
        N4UserRightsSettingsEditorController uc = new N4UserRightsSettingsEditorController(m_value, m_title, m_orgOwner, m_staffMembers);

        getNavigation().getTopLayer().push(uc);

        return Promise.success(this);
    }

    @Override
    public Promise<Void, ?> dispose() {
        return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> suspend() {
        return Promise.success(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result) {
        return Promise.success(this);
    }

    @Override
    public String getOperationDescription() {
        return null;
    }

    @Override
    public Promise<SerializedActionState, ?> persist() {
        // No state is serialized, and restore returns this action unchanged, so nothing of the
        // edit survives persistence.
        return Promise.success(null);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState serializedAction) {
        return Promise.success(this);
    }

    /*
     * 
     * Impl.
     * 
     */
    private final DataList<DORef<? extends ReferenceableDataObject>> m_value;
    /**
     * The group name, passed to the controller as its title.
     */
    private final String m_title;
    private final PDORef<? extends ContactBase> m_orgOwner;
    private final List<IndividualContact> m_staffMembers;
}
