/*
 * Emails the cash ledger reports of chosen periods. emailPeriods opens a recipient picker,
 * validates the picked recipients, then calls sendEmails, which runs one send-report command per
 * period. Only after the whole chain succeeds is a confirm-only alert shown naming the recipients.
 * Failures at the validation and sending stages go to empty failure handlers, so no alert appears
 * in those cases.
 */
package n4.applications.enforePOS.register.controller.registerReports.cashLedger;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.CashLedgerPeriod;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailRecipientsPickerEditor;

public class N4CashLedgerHelper {

	/**
	 * The action supplies the navigation used for the picker, the asyncUI that runs the work, and
	 * the target the alert is presented on.
	 */
	public static final void emailPeriods(DataList<CashLedgerPeriod> periods, ActionBase action) {
		
		N4EmailRecipientsPickerEditor editor = new N4EmailRecipientsPickerEditor();
		action.getNavigation().presentValueEditor(editor).then(uer -> {
			// A cancelled picker ends the flow with nothing validated or sent; the callback
			// returns null either way.
			if (!uer.wasCanceled) {
				// Validate the recipients, then send the report of every period and confirm with an alert
				action.asyncUI.execute(() ->
					N4EmailPickerAndReportHelper.validateReceipients(uer.value)
							.then(recipients ->
									sendEmails(periods, recipients)
											.then(new N4UIActionPromiseSuccessHandler<>(action, nil -> {
												// getRecipients turns the validated recipient list
												// into the value filled into the "recipients"
												// placeholder of the success message.
												String message = I18N.translateWithParams(
														"n4.applications.enforePOS.reports.controller.cashLedger." +
																"actions.email.alert.success.message",
														I18N.asParameterMap("recipients", N4EmailPickerAndReportHelper.getRecipients(recipients)));
												PopupAlert.createWithTitleAndMessage(
														I18N.translate("n4.applications.enforePOS." +
																"reports.controller.cashLedger.actions." +
																"email.alert.success.tile"),
														message,
														PopupAlertActions
																.getActionsConfirm())
														.present(action);
												// The returned null only ends the success handler;
												// the alert has already been presented.
												return null;
											}), Promise.emptyFailureHandler()),
									Promise.emptyFailureHandler()
							), null);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Every period gets the same recipient list, and the returned promise settles as
	 * Promise.forEach settles.
	 */
	public static final Promise<?, ?> sendEmails(DataList<CashLedgerPeriod> periods, DataList<ContactRef> recipients) {
		// The callback runs for each index from 0 to size minus one and builds that period's
		// command from the shared recipients. For three periods it issues three commands, for
		// indices 0, 1 and 2. An empty list issues no command.
		return Promise.forEach (
				periods.size(),
				(index, nil) -> CommandExecutor.executeCommand(
						periods.get(index)
								.getSendCashLedgerReportCommand(recipients)),
				null);
	}

	public static final void printPeriods(DataList<CashLedgerPeriod> period, ActionBase action) {
		
	}

}
