/*
 * Runs an address edit screen as an action. The constructor stores the address data object, the
 * use type, the entity to match and the selection flag, and asks for a small layer whose height
 * can change. setup builds an N4AddressEditorEditViewController from those same values and pushes
 * it onto the navigation's top layer. After a confirm that succeeds, that controller calls done
 * with the edited object, which resolves this action as OK. restore and resume hand back this same
 * instance.
 */
package com.n4.framework.ui.customerprofile.address;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.navigation.LayerSize;

public class N4AddressEditor extends EditAction<N4AddressCDO, N4AddressCDO> {

    private N4AddressCDO m_cdo;

    private AddressUseFor m_useFor;
    private ContactBase m_mustMatchingEntity;
    private boolean m_allowSelectionExistingAddress;

    public N4AddressEditor(N4AddressCDO cdo, AddressUseFor useFor, ContactBase mustMatchingEntity, boolean allowSelectionExistingAddress) {
        m_cdo = cdo;
        m_useFor = useFor;
        m_mustMatchingEntity = mustMatchingEntity;
        m_allowSelectionExistingAddress = allowSelectionExistingAddress;
        preferredLayerSize = LayerSize.S;
        preferredLayerWithDynamicHeight = true;
        setValue(cdo);
    }

    @Override
    public void setValue(N4AddressCDO value) {
        m_cdo = value;
    }

    @Override
    public N4AddressCDO getValue() {
        return null;
    }

    /**
     * Called by the edit view controller once its confirm has succeeded. setValue stores
     * updatedCdo first, so resolveOk passes the updated object and not the one given to the
     * constructor.
     */
    public void done(N4AddressCDO updatedCdo) {
        this.setValue(updatedCdo);
        resolveOk(m_cdo);
    }

    @Override
    public Promise<SerializedActionState, ?> persist() {
        return null;
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state) {
        return Promise.when(this);
    }

    @Override
    public String getIdentifier() {
        // The identifier is the simple class name, so every instance of this action has the same
        // identifier.
        return getClass().getSimpleName();
    }

    @Override
    public Promise<Void, ?> suspend() {
        return null;
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result) {
        return Promise.when(this);
    }

    @Override
    public Promise<Void, ?> dispose() {
        return null;
    }

    @Override
    public Promise<ActionBase, ?> setup() {
        this.getNavigation().getTopLayer().push(new N4AddressEditorEditViewController(m_cdo, m_useFor, m_mustMatchingEntity,
                m_allowSelectionExistingAddress));
        return Promise.when(this);
    }

    @Override
    public String getOperationDescription() {
        return null;
    }
}
