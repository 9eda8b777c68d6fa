/*
 * Subscribes an individual customer to a given loyalty program using the address and phone number
 * chosen in the issue dialog. When the customer has no customer role yet, the role is added in the
 * same command batch. On success a confirm popup lists where the subscription was sent.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.util.I18N;

class N4IssueLoyaltyProgramSubscriptionViewController extends N4AbstractIssueViewController
{
    private static final long serialVersionUID = 4343160484721711314L;
    /**
     * The program to subscribe to, fixed at construction.
     */
    private PDORef<LoyaltyProgram> m_program;

    N4IssueLoyaltyProgramSubscriptionViewController(IndividualContact customer, PDORef<LoyaltyProgram> program)
    {
        // The base controller gets the section title, while the dialog title is assigned
        // separately below.
        super(customer, I18N.translate(
                "n4.applications.enforePOS.customer.selection.customerProfile.issueLoyaltyProgramSubscription.section.title"));

        title = I18N.translate(
                "n4.applications.enforePOS.customer.selection.customerProfile.issueLoyaltyProgramSubscription.title");
        m_program = program;
    }

    /**
     * Commands run inside asyncUI.execute. On success, a handler bound to this controller presents
     * a confirm popup built from the same address and phone number, and failures go to
     * Promise.emptyFailureHandler.
     */
    @Override
    Promise<?,?> issueWithValues(String address, String phoneNumber)
    {
        // if there is no customer role available, add the role
        return asyncUI.execute(() ->
        {
            if (m_customer.getCustomerRole() == null)
            {
                // The role command is added before the subscription command so both are submitted
                // together in one executeCommand call.
                CommandBatch batch = new CommandBatch(m_customer);
                batch.addCommand(m_customer.getAddCustomerRoleCommand(null, null, null, null));
                batch.addCommand(m_customer.getSubscribeToLoyaltyProgramCommand(m_program, null, address, phoneNumber));
                return CommandExecutor.executeCommand(batch);
            }
            else
            {
                return CommandExecutor.executeCommand(m_customer.getSubscribeToLoyaltyProgramCommand(m_program, null, address, phoneNumber));
            }
        }, null).then(new N4UIControllerPromiseSuccessHandler<CommandResult, Object>(this, result ->
            PopupAlert.createWithTitleAndMessage(
                    I18N.translate(
                            "n4.applications.enforePOS.customer.selection.customerProfile.issueLoyaltyProgramSubscription.success.title"),
                    generateAlertMessage(address, phoneNumber),
                    PopupAlertActions.getActionsConfirm()).present(getAction())
        ), Promise.emptyFailureHandler());
    }
}
