/*
 * Edit action that runs the supplier creation guided flow in an extra-small layer and resolves
 * with the contact the flow produces. setup pushes a N4CreateSupplierFlowController whose
 * completion callback ends the action: a null result cancels it, and otherwise it resolves OK with
 * either the contact reference itself or a new Supplier wrapping that contact, depending on the
 * conversion flag. The other lifecycle methods resolve at once and do no work.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.navigation.LayerSize;

public class N4CreateSupplierFlowAction<T> extends EditAction<ContactBase, T>
{
	private ContactBase m_contact;

	/**
	 * Forwarded to the controller and its CDO, where it decides whether a representative is
	 * required.
	 */
	private boolean m_requiresRepresentativ;
	/**
	 * When true, the flow result is wrapped in a Supplier instead of being returned as the contact
	 * reference.
	 */
	private boolean m_convertToSupplier;

	/**
	 * Text typed before the flow opened, used to prefill the name of the new contact.
	 */
	private String m_userInput;

	public N4CreateSupplierFlowAction(ContactBase p_contact, boolean p_requiresRepresentative, String p_userInput, boolean p_convertToSupplier)
	{
		m_contact = p_contact;
		m_requiresRepresentativ = p_requiresRepresentative;
		m_convertToSupplier = p_convertToSupplier;
		m_userInput = p_userInput;

		preferredLayerSize = LayerSize.XS;
	}

	@Override
	public void setValue(ContactBase p_contact)
	{
		m_contact = p_contact;
	}

	@Override
	public ContactBase getValue()
	{
		return m_contact;
	}

	@Override
	public Promise<ActionBase, ?> setup()
	{
		// Create controller
		N4CreateSupplierFlowController l_controller = new N4CreateSupplierFlowController(
				m_contact, m_requiresRepresentativ, (p_contact) -> {
					if (p_contact != null)
					{
						if (m_convertToSupplier)
						{
							Supplier l_supplier = new Supplier();
							// Any reference that is not an IndividualEntityRef is cast to
							// OrganizationalEntityRef, so the callback expects only those two
							// kinds.
							if (p_contact instanceof IndividualEntityRef)
							{
								l_supplier.setSupplier(((IndividualEntityRef) p_contact).getIndividualContact());
							}
							else
							{
								l_supplier.setSupplier(((OrganizationalEntityRef) p_contact).getOrganizationContact());
							}

							// Both resolveOk calls use unchecked casts to T, so the caller's type
							// parameter has to match the value chosen by the conversion flag.
							resolveOk((T) l_supplier);
						}
						else
						{
							resolveOk((T) p_contact);
						}
					}
					else
					{
						resolveCancel();
					}
				});

		// Must be called after the controller exists and before it is pushed, so the first step
		// shows the prefilled name.
		l_controller.setUserInput(m_userInput);

		// Push our controller on the navigation stack
		getNavigation().getTopLayer().push(l_controller);

		return Promise.when(this);
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> suspend()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> resume(ActionResult p_actionResult)
	{
		return Promise.when(this);
	}

	@Override
	public Promise<SerializedActionState, ?> persist()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState p_state)
	{
		return Promise.when(this);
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
