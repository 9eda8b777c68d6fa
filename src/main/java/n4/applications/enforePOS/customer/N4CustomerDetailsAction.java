/*
 * Opens the customer switcher view for a stored contact reference when the action is restored. Its
 * description is a localized text that names that customer.
 */
package n4.applications.enforePOS.customer;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.customerprofile.N4CustomerSwitcherViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import n4.applications.shared.action.N4Action;

public class N4CustomerDetailsAction extends N4Action
{

    private PDORef<? extends ContactBase> m_customerRef;

    public N4CustomerDetailsAction(PDORef<? extends ContactBase> customerRef)
    {
        m_customerRef = customerRef;
    }

    @Override
    public String getOperationDescription()
    {
        // The name derived from the reference fills the "customer" parameter of the localized
        // description.
        return I18N.translateWithParams("n4.applications.enforePOS.actions.customer.details", I18N.asParameterMap("customer", StringHelper.ensureString(N4CoreHelper.nameFromDataObject(m_customerRef))));
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state)
    {
        // The view is pushed before the promise is built, and the serialized state is not read.
        // The action then resolves at once with itself.
        getNavigation().getTopLayer().push(new N4CustomerSwitcherViewController(m_customerRef));

        return Promise.when(this);
    }

    @Override
    public String getTitle()
    {
        return "resource title";
    }
}
