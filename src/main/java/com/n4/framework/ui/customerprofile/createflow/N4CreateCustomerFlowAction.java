package com.n4.framework.ui.customerprofile.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.navigation.LayerSize;

/**
 * {@link EditAction} to create a minimum customer using {@link N4CreateCustomerFlowController}.
 */
public class N4CreateCustomerFlowAction extends EditAction<ContactBase, EntityRef>
{

    /**
     * Initial model to be used in the flow.
     */
    private ContactBase m_contact;

    /**
     * Is a representative customer required within the flow.
     */
    private boolean m_requiresRepresentativ;

    /**
     * initial user input to be used within the flow.
     */
    private String m_userInput;

    /**
     * Create a new {@link N4CreateCustomerFlowAction}
     * 
     * @param src
     *            {@link ContactBase} initial model.
     * @param requiresRepresentativ
     *            <code>true</code> if the flow should request for a representative customer.
     * @param userInput
     *            initial user input to be used in the flow.
     */
    public N4CreateCustomerFlowAction(ContactBase src, boolean requiresRepresentativ, String userInput)
    {
        m_contact = src;
        m_requiresRepresentativ = requiresRepresentativ;
        m_userInput = userInput;
        // The flow opens in an extra-small layer.
        preferredLayerSize = LayerSize.XS;
    }

    @Override
    public void setValue(ContactBase value)
    {
        m_contact = value;

    }

    @Override
    public ContactBase getValue()
    {
        return m_contact;
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        // The controller signals its outcome through this callback. A non-null result completes
        // the action with that result, and null means cancel, so the controller must pass null to
        // abort.
        N4CreateCustomerFlowController con = new N4CreateCustomerFlowController(m_contact, m_requiresRepresentativ, (result) -> {
            if (result != null)
            {
                // set result of flow, the action is resolved
                resolveOk(result);
            }
            else
            {
                // cancel
                resolveCancel();
            }
        });

        // The user input is set before the controller is pushed, so it is available when the flow
        // first shows.
        con.setUserInput(m_userInput);
        // push controller on navigation stack
        getNavigation().getTopLayer().push(con);

        // Resolves right after pushing the flow. The action's own result arrives later through the
        // callback.
        return Promise.when((ActionBase) this);
    }

    /**
     * Suspend, resume, persist and restore keep no state. The flow's progress exists only in the
     * pushed controller.
     */
    @Override
    public Promise<Void, ?> suspend()
    {
        return Promise.when((Void) null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult res)
    {
        return Promise.when((ActionBase) this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist()
    {
        return Promise.when((SerializedActionState) null);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state)
    {
        return Promise.when((ActionBase) this);
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        return Promise.when((Void) null);
    }

    @Override
    public String getIdentifier()
    {
        return null;
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }

}
