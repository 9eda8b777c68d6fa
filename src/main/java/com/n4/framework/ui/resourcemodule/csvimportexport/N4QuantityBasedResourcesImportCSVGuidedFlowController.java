/*
 * Imports quantity-based resources of one configured type from CSV. It supplies the import command
 * and a success handler that reports how many resources were imported. The parent controller reads
 * or uploads the file and passes the text or download address here, along with the delimiter
 * string.
 */
package com.n4.framework.ui.resourcemodule.csvimportexport;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.util.I18N;

public class N4QuantityBasedResourcesImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<DataList<PDORef<? extends Resource>>>
{
    private static final long serialVersionUID = -2465279075286394214L;

    /**
     * Fixed for the controller's lifetime and passed to every import call.
     */
    private final QuantityBasedResourceType resourceType;

    public N4QuantityBasedResourcesImportCSVGuidedFlowController(String title, String successI18nKey,
                QuantityBasedResourceType resourceType)
    {
        super(title, successI18nKey);
        this.resourceType = resourceType;
    }

    /**
     * Each call passes the sell intended use and new, empty lists for sales channels and contacts.
     */
    @Override
    protected Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> makeCsvImportCommand(String csvContent,
                String csvDelimiter)
    {
        // Imports the quantity based resources from the CSV content.
        return QuantityBasedResource.importQuantityBasedResources(
                2L, csvContent, csvDelimiter,
                    true,
                    true,
                    false,
                    this.resourceType,
                    IntendedUse.SELL, null, null, new DataList<PDORef<SalesChannel>>(), new DataList<ContactRef>(), null);
    }

    /*
     * This must be IMPLEMENTED FOR EACH CASES ACCORDING TO REQUIREMENTS
     */
    @Override
    protected Promise.SuccessHandler<CommandResult<DataList<PDORef<? extends Resource>>, Void>> makeSuccessHandler()
    {
        return result -> {
            final DataList<PDORef<? extends Resource>> importedResources = result.primaryResult;
            // A null result counts as zero. For example, three returned references show a count of
            // 3, and no list shows 0, inserted into the success key's "count" parameter.
            final Long numberOfImportedItems = importedResources != null ? (long) importedResources.length : 0L;
            showSuccessAlert(new StructuredText(
                    I18N.translateWithParams(this.getSuccessI18nKey(),
                            I18N.asParameterMap("count", numberOfImportedItems))));
            // showSuccessAlert has already marked the import done, so returning null just ends the
            // chain.
            return null;
        };
    }
}
