/*
 * Guided flow that creates a supplier contact, or accepts a chosen individual contact, and reports
 * the result as an entity reference to a completion handler. All steps share one
 * N4CreateSupplierCDO, which the constructor creates and a step can prefill through setUserInput.
 * With a given contact, the flow starts at the professional step. Otherwise it starts with a
 * selection step that leads to the professional or private step according to the CDO's type. On
 * completion, a directly selected contact is passed on without persisting; in every other case the
 * CDO is persisted and the saved contact is turned into an organization or individual reference.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.customerprofile.createflow.N4CreateContactType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;

public class N4CreateSupplierFlowController extends GuidedFlowController
{

	private static final long serialVersionUID = 8486888074984589587L;

	/**
	 * Created once and then changed in place for each step by getActionsForStep.
	 */
	private GuidedFlowNavigationActions m_actions;

	/**
	 * Set only by completeFlow(IndividualContact); when present, handleCompleteFlow skips
	 * persisting.
	 */
	private IndividualContact m_selectedContact;

	private ContactBase m_contact;

	private Consumer<EntityRef> m_completionHandler;
	private N4CreateSupplierCDO m_cdo;

	public N4CreateSupplierFlowController(ContactBase p_contact, boolean p_requiresRepresentative, Consumer<EntityRef> p_completionHandler)
	{
		m_contact = p_contact;
		m_completionHandler = p_completionHandler;

		stepDisplayMode = GuidedFlowStepDisplayMode.NONE;

		title = I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.title");

		m_cdo = new N4CreateSupplierCDO(p_contact, p_requiresRepresentative);
		m_cdo.observe(true);
	}

	/**
	 * A null contact is ignored, and the flow stays open.
	 */
	void completeFlow(IndividualContact p_selectedContact)
	{
		if (p_selectedContact != null)
		{
			m_selectedContact = p_selectedContact;
			completeFlow();
		}
	}

	void setUserInput(String p_input)
	{
		m_cdo.setName(p_input);
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	@Override
	public GuidedFlowStepController getFirstStep()
	{
		// With a contact given, the selection step is skipped and the flow has a single step.
		if (m_contact != null)
		{
			setTitle(I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.professional.title"));
			return new N4CreateSupplierProfessionalStep(m_cdo);
		}

		return new N4CreateSupplierSelectionStep(m_cdo);
	}

	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController p_currentStep)
	{
		if (p_currentStep instanceof N4CreateSupplierSelectionStep)
		{
			if (N4CreateContactType.PROFESSIONAL == m_cdo.getType())
			{
				setTitle(I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.professional.title"));
				return new N4CreateSupplierProfessionalStep(m_cdo);
			}

			setTitle(I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.private.title"));
			return new N4CreateSupplierPrivateStep(m_cdo);
		}

		// The professional and private steps are final, so nothing follows them.
		return null;
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow()
	{
		if (m_selectedContact != null)
		{
			// This handler call is not null-checked, unlike the one in the persist path.
			m_completionHandler.accept(ContactsHelper.getIndividualEntityRef(m_selectedContact, null, null, null, true));
			return Promise.when(Boolean.TRUE);
		}

		// The persist result pairs the saved contact with a professional identity, and that
		// identity is used only for the individual reference. Failures go to the empty failure
		// handler, so the handler is never called on a failed save.
		return m_cdo.persist().then(new N4UIControllerPromiseSuccessHandler<>(this, p_result ->
		{
			if (m_completionHandler != null)
			{
				ContactBase l_contactBase = p_result.primaryResult;
				ProfessionalIdentity l_identity = p_result.secondaryResult;

				// Any contact that is not an OrganizationContact is cast to IndividualContact.
				EntityRef l_selectedContact = (l_contactBase instanceof OrganizationContact)
						? ContactsHelper.getOrganizationEntityRef(((OrganizationContact) l_contactBase), null, null, true)
						: ContactsHelper.getIndividualEntityRef(((IndividualContact) l_contactBase), l_identity, null, null, true);
				m_completionHandler.accept(l_selectedContact);
			}

			return true;
		}), Promise.emptyFailureHandler());
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController p_currentStep)
	{
		if (m_actions == null)
		{
			m_actions = new GuidedFlowNavigationActions();
			m_actions.primary = new GuidedFlowNavigationAction();
			m_actions.secondary = new GuidedFlowNavigationAction();
		}

		if ((p_currentStep instanceof N4CreateSupplierPrivateStep)
				|| (p_currentStep instanceof N4CreateSupplierProfessionalStep))
		{
			m_actions.primary.label = I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.action.complete.title");
			m_actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
			// Completion is enabled only while the shared CDO reports it can be persisted, and
			// this is re-read each time the actions are asked for.
			m_actions.primary.isEnabled = m_cdo.canBePersisted();

			// When the flow started at the professional step there is no earlier step, so the
			// secondary action aborts instead of going back.
			if (m_contact != null)
			{
				m_actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
				m_actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
			}
			else
			{
				m_actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
				m_actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
			}
		}
		else
		{
			m_actions.primary.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
			m_actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
			m_actions.primary.isEnabled = true;

			m_actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
			m_actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
		}

		return m_actions;
	}
}
