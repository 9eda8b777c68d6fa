/*
 * Imports human resources from CSV text through the shared guided import flow, which receives the
 * CSV data and column mappings from the constructor. This subclass supplies the import command and
 * a success handler that reports how many records were imported.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4ImportCSVGuidedFlowController;
import com.n4.framework.util.I18N;

public class N4PeopleImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<Long> {

    private static final long serialVersionUID = -5838653679383700743L;

    public N4PeopleImportCSVGuidedFlowController(String csvData, String columnMappings) {
        super(csvData, columnMappings);
    }

    @Override
    protected Promise<CommandResult<Long, Void>, CommandError> makeCsvImportCommand(String csvData, String columnMappings) {
        // The command's Long primary result is the count that the success handler below reports.
        return HumanResource.importHumanResourcesServiceProvider(1L, csvData, columnMappings, new DataList<ContactRef>(), null);
    }

    @Override
    protected Promise.SuccessHandler<CommandResult<Long, Void>> makeSuccessHandler() {
        return (CommandResult<Long, Void> result) -> {
            // The count fills the "count" parameter of the translated success message; for
            // example, a result of 12 shows that message with 12 in place.
            final Long count = result.primaryResult;
            showSuccessAlert(new StructuredText(I18N.translateWithParams(getSuccessI18nKey(), I18N.asParameterMap("count", count))));
            return null;
        };
    }

}
