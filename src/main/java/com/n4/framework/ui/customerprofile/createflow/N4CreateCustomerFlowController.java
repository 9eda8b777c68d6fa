package com.n4.framework.ui.customerprofile.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.PlaceholderCustomer;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;

/**
 * Controller of the flow that guides through providing the data needed to create a customer and its contact data.
 */
public class N4CreateCustomerFlowController extends GuidedFlowController
{
	private static final long serialVersionUID = 8486888074984589587L;

	private N4CreateCustomerCDO m_cdo;
	private Consumer<EntityRef> m_completionHandler;
	private ContactBase m_contact;

	private GuidedFlowNavigationActions m_actions;
	private IndividualContact m_selectedContact;
	private boolean m_onlyPrivate;
	private boolean m_requiresAddress;
	
	/**
	 * Constructor for the guided flow that creates a customer.
	 * 
	 * Once the customer has been created or an existing contact has been selected, the given completion handler is
	 * called with the corresponding entity reference.
	 * 
	 * @param contact The contact; if given, the flow starts with the professional step.
	 * @param placeholderRequired Handed to the CDO of the flow.
	 * @param completionHandler The handler to call when the flow has been completed.
	 */
	public N4CreateCustomerFlowController(ContactBase contact, boolean placeholderRequired, Consumer<EntityRef> completionHandler)
	{
		super();
		m_contact = contact;
		m_completionHandler = completionHandler;
		stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
		
		title = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.title");
		
		m_cdo = new N4CreateCustomerCDO(contact, placeholderRequired);
		m_cdo.observe(true);
	}
	
	/**
	 * As above; with onlyPrivate set the flow skips the type selection and creates (or, for a given
	 * individual, edits) a private customer.
	 */
	public N4CreateCustomerFlowController(ContactBase contact, boolean placeholderRequired, boolean onlyPrivate, Consumer<EntityRef> completionHandler)
	{
		this(contact, placeholderRequired, completionHandler);
		m_onlyPrivate = onlyPrivate;
	}
	
	/**
	 * Picking an existing contact ends the flow without persisting the CDO. A null contact is
	 * ignored, so the flow stays open.
	 */
	void completeFlow(IndividualContact selectedContact)
	{
		if (selectedContact != null)
		{
			m_selectedContact = selectedContact;
			completeFlow();
		}
	}
	
	public void setUserInput(String input)
	{
		m_cdo.setName(input);
	}
	
	/**
	 * With an address required, the flow can only be completed once an address has been entered.
	 */
	public void setRequiresAddress(boolean requiresAddress)
	{
		m_requiresAddress = requiresAddress;
	}
	
	@Override
	public GuidedFlowStepController getFirstStep()
	{
		// A flow only for private customers starts with the private step, on the given individual
		// if any.
		if (m_onlyPrivate)
		{
			m_cdo.setType(N4CreateContactType.PRIVATE);
			m_cdo.updateContact(m_contact);
			setTitle(I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.private.title"));
			return new N4CreateCustomerPrivateStep(m_cdo);
		}
		// A contact given to the constructor skips the selection step. That is also why the data
		// steps offer Abort instead of Previous.
		if (m_contact != null)
		{
			setTitle(I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.professional.title"));
			return new N4CreateCustomerProfessionalStep(m_cdo);
		}
		return new N4CreateCustomerSelectionStep(m_cdo);
	}
	
	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep)
	{
		// Only the selection step has a successor. The choice stored in the CDO picks the data
		// step.
		if (currentStep instanceof N4CreateCustomerSelectionStep)
		{
			if (N4CreateContactType.PROFESSIONAL == m_cdo.getType())
			{
				setTitle(I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.professional.title"));
				// Professional and private customers must not carry a placeholder customer into
				// persist, so any one left from an earlier visit is dropped.
				m_cdo.setPlaceholderCustomer(null);
				return new N4CreateCustomerProfessionalStep(m_cdo);
			}
			if (N4CreateContactType.PLACEHOLDER == m_cdo.getType())
			{
				setTitle(I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.placeholder.title"));
				// An existing placeholder customer is kept, so values entered before going back
				// survive. The placeholder step binds to "placeholderCustomer.trackRevenue" and
				// needs this object to be non-null.
				if (m_cdo.getPlaceholderCustomer() == null)
				{
					m_cdo.setPlaceholderCustomer(new PlaceholderCustomer());
				}

				return new N4CreateCustomerPlaceholderStep(m_cdo);
			}
			setTitle(I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.private.title"));
			m_cdo.setPlaceholderCustomer(null);
			return new N4CreateCustomerPrivateStep(m_cdo);
		}
		// Every data step is the last step of the flow.
		return null;
	}
	
	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep)
	{
		// One actions object is reused for all steps, and its fields are overwritten on each call.
		if (m_actions == null)
		{
			m_actions = new GuidedFlowNavigationActions();
			m_actions.primary = new GuidedFlowNavigationAction();
			m_actions.secondary = new GuidedFlowNavigationAction();
		}
		if (	currentStep instanceof N4CreateCustomerPrivateStep 
			||	currentStep instanceof N4CreateCustomerProfessionalStep
			||	currentStep instanceof N4CreateCustomerPlaceholderStep)
		{
			m_actions.primary.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.action.complete.title");
			m_actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
			// Completing stays disabled until the CDO reports that it can be persisted, and, when
			// an address is required, until one has been entered.
			m_actions.primary.isEnabled = m_cdo.canBePersisted() && (!m_requiresAddress || m_cdo.getAddress() != null);
			// When the flow started with a contact or only for private customers, there is no
			// selection step to return to, so the secondary action aborts.
			if (m_contact != null || m_onlyPrivate)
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
			m_actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
			m_actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
		}
		return m_actions;
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}
	
	@Override
	public Promise<Boolean, ?> handleCompleteFlow()
	{
		// A contact picked from the name suggestions is handed back as is, and nothing new is
		// created.
		if (m_selectedContact != null)
		{
			if (m_completionHandler != null)
			{
				m_completionHandler.accept(ContactsHelper.getIndividualEntityRef(m_selectedContact, null, null, null, false));
			}
			return Promise.when(Boolean.TRUE);
		}
		// Persist yields the contact as primaryResult and the professional identity as
		// secondaryResult. An organization gets an organization reference. Any other contact is
		// treated as an individual, with the identity attached.
		return  m_cdo.persist().then(new N4UIControllerPromiseSuccessHandler<>(this, result ->
		{
			if (m_completionHandler != null)
			{
				ContactBase contact = result.primaryResult;
				ProfessionalIdentity employee = result.secondaryResult;
				EntityRef ref = contact instanceof OrganizationContact
														? ContactsHelper.getOrganizationEntityRef((OrganizationContact)contact, null, null, false)
														: ContactsHelper.getIndividualEntityRef((IndividualContact)contact, employee, null, null, false);
				m_completionHandler.accept(ref);
			}
			return true;
		}), Promise.emptyFailureHandler());
	}
}
