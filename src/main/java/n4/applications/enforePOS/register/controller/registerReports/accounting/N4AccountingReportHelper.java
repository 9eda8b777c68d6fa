/*
 * Runs the export for a list of month dates. It presents a recipient picker and, unless the user
 * cancels, validates the chosen recipients, calls exportDATEV with the dates and the validated
 * recipients, and on success shows a confirmation alert listing them. Validation and export run
 * inside the action's asyncUI.execute, and Promise.emptyFailureHandler handles failure at each
 * step.
 */
package n4.applications.enforePOS.register.controller.registerReports.accounting;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.export.BusinessDocumentUtility;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailRecipientsPickerEditor;

public class N4AccountingReportHelper
{
	@SuppressWarnings("unchecked")
	public static final void exportToDatev(DataList<Date> aDates, ActionBase aAction)
	{
		N4EmailRecipientsPickerEditor exportEditor = new N4EmailRecipientsPickerEditor();
		aAction.getNavigation().presentValueEditor(exportEditor).then(result ->
		{
			// Canceling the picker stops everything before validation or export.
			if (result.wasCanceled)
			{
				return null;
			}
			DataList<ContactRef> recipients = result.value;

			// The export receives the output of validateReceipients, not the raw picker value, and
			// the alert lists those same validated recipients.
			aAction.asyncUI.execute(() -> N4EmailPickerAndReportHelper.validateReceipients(recipients)
					.then(aRecipients -> BusinessDocumentUtility.exportDATEV(aDates, aRecipients)
							.then(new N4UIActionPromiseSuccessHandler<CommandResult, Void>(aAction, aResult ->
							{
								String successMessage = I18N.translateWithParams("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToDatev.successAlert.message", I18N.asParameterMap("recipients", N4EmailPickerAndReportHelper.getRecipients(aRecipients)));

								PopupAlert.createWithTitleAndMessage(
										I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToDatev.successAlert.title"), successMessage, PopupAlertActions.getActionsConfirm()).present(aAction);
								return null;
							}), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null);

			return null;
		}, Promise.emptyFailureHandler());
	}
}
