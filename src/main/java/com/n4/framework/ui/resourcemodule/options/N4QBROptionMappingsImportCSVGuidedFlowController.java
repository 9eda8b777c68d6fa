/*
 * Runs the CSV import of option mappings for quantity-based resources inside the shared import
 * guided flow. The base flow supplies the header mappings and the uploaded file name to
 * makeCsvImportCommand. The handler from makeSuccessHandler then reports the outcome.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4ImportCSVGuidedFlowController;
import com.n4.framework.util.I18N;

public class N4QBROptionMappingsImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<Long>
{
    private static final long serialVersionUID = -4877702159209128598L;

    public N4QBROptionMappingsImportCSVGuidedFlowController( String titleKey, String successMessageI18nKey )
    {
        super(titleKey, successMessageI18nKey);
    }

    @Override
    protected Promise<CommandResult<Long, Void>, CommandError> makeCsvImportCommand(String csvHeaderMappings, String uploadedFileName)
    {
        // Hands the header mappings and file name to the resource-side import command, with an
        // empty contact list. On success the returned promise carries a Long primary result.
        return QuantityBasedResource.importQuantityBasedResourceOptionMappings(Long.valueOf( 1 ), csvHeaderMappings, uploadedFileName, new DataList<ContactRef>(), null);
    }

    @Override
    protected Promise.SuccessHandler<CommandResult<Long, Void>> makeSuccessHandler()
    {
        return value -> {
            // The Long primary result fills the "count" parameter of the translated success text
            // before the alert is shown.
            showSuccessAlert(new StructuredText(I18N.translateWithParams(getSuccessI18nKey(), I18N.asParameterMap("count", value.primaryResult))));
            return null;
        };
    }
}
