/*
 * Resends a customer's card documents by email, by SMS or both. issueWithValues puts one command
 * for each non-empty input into a single batch for the customer. It runs the batch through asyncUI
 * and, on success, shows a confirm popup whose message is built from the same inputs.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

/**
 * For resending digital Customer Cards.
 */
class N4ResendInternalCustomerCardViewController extends N4AbstractIssueViewController 
{
	private static final long serialVersionUID = -8523598465305319847L;

	N4ResendInternalCustomerCardViewController(IndividualContact customer)
	{	
		// The section title goes to the base class; the view title is set separately just after.
		super(customer, I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.resendInternalCustomerCard.section.title"));
		 
		title = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.resendInternalCustomerCard.title");
	}
	
	@Override
	Promise<?, ?> issueWithValues(String emailInput, String phoneInput)
	{
		// One batch carries both sends, so both inputs filled gives two commands and one filled
		// gives one.
		final CommandBatch commandBatch = new CommandBatch(m_customer);
		
		if (!StringHelper.isEmpty(emailInput))
			commandBatch.addCommand(
					m_customer.getEmailDocumentsCommand(
							new Email(emailInput), N4BusinessDocumentClassType.CUSTOMER_CARD)
					);
		
		// The phone input is always sent as a MOBILE number.
		if (!StringHelper.isEmpty(phoneInput))
			commandBatch.addCommand(
					m_customer.getSmsDocumentsCommand(
							new Phone(phoneInput, PhoneType.MOBILE), N4BusinessDocumentClassType.CUSTOMER_CARD)
					);
		
		// Runs the batch through asyncUI; the success popup is shown only after execution succeeds
		// and is presented on this controller's action.
		return 
			asyncUI.execute(() -> CommandExecutor.executeCommand(commandBatch), null)
			.then(
					new N4UIControllerPromiseSuccessHandler<>(this, result ->
						PopupAlert.createWithTitleAndMessage(
								I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.resendInternalCustomerCard.success.title"),
								generateAlertMessage(emailInput, phoneInput),
								PopupAlertActions.getActionsConfirm())
						.present(getAction())
					), 
					Promise.emptyFailureHandler());
	}
}
