/*
 * Imports equipment from CSV by passing the file text and name to the time-based resource import
 * command. When the import succeeds, it shows an alert built from the success key with the
 * imported count filled in.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4ImportCSVGuidedFlowController;
import com.n4.framework.util.I18N;

/**
 * General CSV import view controller for equipment.
 */
public class N4EquipmentImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<Long>
{

  private static final long serialVersionUID = -8041608543825777470L;
  
  public N4EquipmentImportCSVGuidedFlowController(String title, String successI18nKey)
  {
    // The title and success message key are held by the base flow; the success key is read back
    // through getSuccessI18nKey.
    super(title, successI18nKey);    
  }
  @Override
  protected Promise<CommandResult<Long, Void>, CommandError> makeCsvImportCommand(String csvContent, String csvFilename)
  {
    // Along with the CSV text and file name, the call passes the fixed value 1L, an empty
    // ContactRef list and null.
    return TimeBasedResource.importTimeBasedResourcesServiceProvider(Long.valueOf(1L), csvContent, csvFilename, new DataList<ContactRef>(), null);
  }

  @Override
  protected Promise.SuccessHandler<CommandResult<Long, Void>> makeSuccessHandler()
  {
    return result -> 
      {
        // The command's primary result fills the "count" parameter of the success message, so a
        // result of 12 yields count=12.
        showSuccessAlert(new StructuredText(I18N.translateWithParams(getSuccessI18nKey(), I18N.asParameterMap("count", result.primaryResult))));
        return null;    
      };
  }

}
