/*
 * Opens a supplier's details: restore pushes a details view switcher controller for the stored
 * supplier reference onto the top navigation layer and resolves with itself at once, while the
 * operation description inserts the supplier's name.
 */
package n4.applications.enforePOS.inventory.controller.supplier;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import n4.applications.shared.action.N4Action;

public class N4SupplierDetailsAction extends N4Action {

    private PDORef<? extends ContactBase> m_supplierRef;

    public N4SupplierDetailsAction(PDORef<? extends ContactBase> supplierRef ) {
        m_supplierRef = supplierRef;
    }

    @Override
    public String getOperationDescription() {
        // ensureString wraps the name from nameFromDataObject before it fills the supplier
        // parameter.
        return I18N.translateWithParams("n4.applications.enforePOS.actions.supplier.details",
                I18N.asParameterMap("supplier", StringHelper.ensureString(
                        N4CoreHelper.nameFromDataObject(m_supplierRef))));
    }

    @Override
    public String getTitle() {
        return "resource title";
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState aState) {
        // Nothing from aState is read; the view is rebuilt from the reference given to the
        // constructor.
        getNavigation().getTopLayer().push(new N4SupplierDetailsViewSwitcherController(m_supplierRef));
        return Promise.when(this);
    }
}
