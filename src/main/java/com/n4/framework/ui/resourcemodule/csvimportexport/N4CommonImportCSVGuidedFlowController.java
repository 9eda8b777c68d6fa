/*
 * Runs a generic CSV import by passing the CSV text and delimiter to ImportUtility.importCSV,
 * together with a fixed subject, target URI and subtype. On success it shows an alert with the
 * Long count that the command returns.
 */
package com.n4.framework.ui.resourcemodule.csvimportexport;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.util.ImportUtility;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.util.I18N;

public class N4CommonImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<Long>
{
  private static final long serialVersionUID = 4807506119591726203L;
  private final String      subject;
  private final String      subType;
  private final String      targetURI;

  public N4CommonImportCSVGuidedFlowController(final String titleKey, final String successI18nKey, final String subjectKey,
    final String subType, final String targetURI)
  {
    super(titleKey, successI18nKey);

    // The subject is translated once, at construction, not on each import.
    this.subject = I18N.translate(subjectKey);
    this.subType = subType;
    this.targetURI = targetURI;
  }

  @Override
  protected Promise<CommandResult<Long, Void>, CommandError> makeCsvImportCommand(final String csv, final String delimiter)
  {
    // No contacts are passed, only an empty DataList of ContactRef.
    return ImportUtility.importCSV(subject, targetURI, Long.valueOf(1), csv, delimiter, new DataList<ContactRef>(), this.subType);
  }

  @Override
  protected Promise.SuccessHandler<CommandResult<Long, Void>> makeSuccessHandler()
  {
    return result -> {
      // The command's primaryResult fills the count parameter, so a result of 42 shows 42 in the
      // success message.
      final StructuredText message = new StructuredText(
        I18N.translateWithParams(getSuccessI18nKey(), I18N.asParameterMap("count", result.primaryResult)));
      showSuccessAlert(message);
      return null;
    };
  }
}
