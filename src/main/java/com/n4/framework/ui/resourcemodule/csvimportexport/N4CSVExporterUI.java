/*
 * Exports scope data as CSV by email. Each overload first presents an email recipients picker, and
 * only when it is not canceled does it hand the work to the action's asyncUI. There the recipients
 * are validated and BusinessDocumentUtility.exportScopeData is run with ";" as the delimiter, and
 * on success a popup lists the recipients. The two overloads differ only in whether explicit
 * column headers and expressions are passed.
 */
package com.n4.framework.ui.resourcemodule.csvimportexport;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.export.BusinessDocumentUtility;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.query.ScopeTransportBase;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailRecipientsPickerEditor;

public class N4CSVExporterUI
{
  /**
   * headersAndJxpathExpressions alternates header and expression, header first.
   */
  public static Promise<Void, Void> export(final ActionBase action, final String scopeObjectName, final String scopeTypeName,
    final ScopeTransportBase scopeTransport, final String[] headersAndJxpathExpressions, final String filePath)
  {
    int len = headersAndJxpathExpressions.length;
    // An odd count cannot be split into pairs, so it is rejected before the picker is shown.
    if (len % 2 != 0)
    {
      throw new IllegalArgumentException("Headers and expressions for CSV export must come in pairs!");
    }

    N4EmailRecipientsPickerEditor editor = new N4EmailRecipientsPickerEditor();
    return action.getNavigation().presentValueEditor(editor).then((ValueEditorResult<DataList<ContactRef>> result) -> {
      // A canceled picker ends the flow with no export and no alert.
      if (!result.wasCanceled)
      {
        // The export is started through asyncUI and is not returned from this callback, so the
        // returned promise does not carry the export's outcome.
        action.asyncUI.execute(() -> {

          // split the alternating header/expression entries
          final int length = headersAndJxpathExpressions.length / 2;
          final String[] headers = new String[length];
          final String[] expressions = new String[length];
          // Each pass takes two entries: for {"Name","name","Price","price"}, length is 2, so
          // headers become {"Name","Price"} and expressions become {"name","price"}.
          for (int i = 0, j = 0; j < length; j++)
          {
            headers[j] = headersAndJxpathExpressions[i++];
            expressions[j] = headersAndJxpathExpressions[i++];
          }
          // The recipients picked in the editor are validated first, and only the validated list
          // reaches the export.
          return N4EmailPickerAndReportHelper.validateReceipients(result.value).then(recipients -> {
            // The delimiter is fixed at ";" here, whatever delimiter the import side offers.
            return BusinessDocumentUtility.exportScopeData(scopeObjectName, scopeTypeName, scopeTransport,
              new DataList<>(headers), new DataList<>(expressions), recipients, ";", filePath, null)
                .then(new N4UIActionPromiseSuccessHandler<>(action, o -> {
                  // The success text names the validated recipients through the recipients
                  // parameter.
                  String message = I18N.translateWithParams("n4.applications.enforePOS.export.mail.successAlert.message",
                    I18N.asParameterMap("recipients", N4EmailPickerAndReportHelper.getRecipients(recipients)));

                  PopupAlert.createWithTitleAndMessage(
                    I18N.translate("n4.applications.enforePOS.export.mail.successAlert.title"), message,
                    PopupAlertActions.getActionsConfirm()).present(action);
                  return null;
                }), Promise.emptyFailureHandler());

          }, Promise.emptyFailureHandler());
        }, null);
      }
      // This callback resolves with null whether or not the picker was canceled.
      return null;
    }, Promise.emptyFailureHandler());
  }

  /**
   * Same flow as the paired overload, without splitting any column list.
   */
  public static Promise<Void, Void> export(final ActionBase action, final String scopeObjectName, final String scopeTypeName,
    final ScopeTransportBase scopeTransport, final String filePath)
  {
    N4EmailRecipientsPickerEditor editor = new N4EmailRecipientsPickerEditor();
    return action.getNavigation().presentValueEditor(editor).then((ValueEditorResult<DataList<ContactRef>> result) -> {
      if (!result.wasCanceled)
      {
        action.asyncUI.execute(() -> {

          return N4EmailPickerAndReportHelper.validateReceipients(result.value).then(recipients -> {
            return BusinessDocumentUtility
              .exportScopeData(scopeObjectName, scopeTypeName, scopeTransport, null, null, recipients, ";", filePath, null)
              .then(new N4UIActionPromiseSuccessHandler<>(action, o -> {
                String message = I18N.translateWithParams("n4.applications.enforePOS.export.mail.successAlert.message",
                  I18N.asParameterMap("recipients", N4EmailPickerAndReportHelper.getRecipients(recipients)));

                PopupAlert.createWithTitleAndMessage(
                  I18N.translate("n4.applications.enforePOS.export.mail.successAlert.title"), message,
                  PopupAlertActions.getActionsConfirm()).present(action);
                return null;
              }), Promise.emptyFailureHandler());

          }, Promise.emptyFailureHandler());
        }, null);
      }
      return null;
    }, Promise.emptyFailureHandler());
  }
}
