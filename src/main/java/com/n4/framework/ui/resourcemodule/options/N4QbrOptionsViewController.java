/*
 * Supplies the quantity-based-resource variant of the resource options screen. The inherited view
 * controller calls these overrides to create option and option-group resources, build the query
 * scope for listing options, and drive CSV import and export. Import and export both begin with
 * the same choice editor from N4QbrOptionsImportExportChoices. The chosen value decides which
 * import guided flow opens, or which scope and column layout the exporter receives. New resources
 * get their class type and intended use here before they are handed to creation guided flows.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableResource;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4QbrOptionsImportExportChoices;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4QuantityBasedResourcesImportCSVGuidedFlowController;
import com.n4.framework.ui.resourcemodule.options.optiongroups.N4CreateOptionGroupGuidedFlowController;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;

import java.util.Collections;

public class N4QbrOptionsViewController extends N4ResourceOptionsViewController<QuantityBasedResource>
{
    private static final long serialVersionUID = 8992924678493102439L;

    @Override
    protected void presentOptionsImportCsvUI()
    {
        // Captured before the editor opens, so the lambdas below, which run only after a choice is
        // made, present their popups on this same navigation.
        Navigation navigation = getAction().getNavigation();

        navigation.presentValueEditor(N4QbrOptionsImportExportChoices.createSelectionEditor(
                "n4.applications.enforePOS.actions.sales.options.import.typeSwitcher.title", "n4.applications.enforePOS.actions.sales.options.import.typeSwitcher.intro")).then((ValueEditorResult<OptionWithDescriptionContextAndImageTemplateValue> switcherResult) ->
        {
            // A cancelled choice ends the flow without opening any import.
            if( switcherResult.wasCanceled )
                return null;

            final N4QbrOptionsImportExportChoices options = N4QbrOptionsImportExportChoices.forSelection((switcherResult.value));

            // Each of the three choices maps to its own import flow. A value outside these cases
            // matches no branch, so nothing opens and the handler still resolves to null.
            switch( options )
            {
                case OPTION:
                    // Plain options reuse the general quantity-based import flow, given the
                    // build-to-order resource type. The popup is scheduled through a delayed
                    // UI-thread sync with a delay of 100 instead of being presented directly
                    // inside this promise handler.
                    N4UISyncWithUIThread.syncDelayedWithUIThread( this, 100, ()-> navigation.presentAsPopup( new N4QuantityBasedResourcesImportCSVGuidedFlowController(
                            options.getImportGuidedFlowControllerTitleKey(),
                            "n4.applications.enforePOS.import.products.flow.success.message.count", QuantityBasedResourceType.BUILD_TO_ORDER), null, false) );
                    break;

                case OPTION_GROUP:
                    // Option groups get their own import flow; all three cases share the same
                    // success message key.
                    N4UISyncWithUIThread.syncDelayedWithUIThread( this, 100, ()-> navigation.presentAsPopup( new N4QBROptionGroupsImportCSVGuidedFlowController(
                            options.getImportGuidedFlowControllerTitleKey(),
                            "n4.applications.enforePOS.import.products.flow.success.message.count"), null, false) );
                    break;

                case OPTIONS_MAPPING:
                    // Option mappings use the mapping import flow, whose success alert shows the
                    // count returned by the import command.
                    N4UISyncWithUIThread.syncDelayedWithUIThread( this, 100, ()-> navigation.presentAsPopup( new N4QBROptionMappingsImportCSVGuidedFlowController(
                            options.getImportGuidedFlowControllerTitleKey(),
                            "n4.applications.enforePOS.import.products.flow.success.message.count"), null, false) );
                    break;
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    @Override
    protected void exportOptions(ActionBase action)
    {
        // Export repeats the choice step with its own title and intro keys. The promise returned
        // by the CSV exporter becomes the handler's result.
        action.getNavigation()
                .presentValueEditor(N4QbrOptionsImportExportChoices.createSelectionEditor(
                        "n4.applications.enforePOS.actions.sales.options.export.typeSwitcher.title", "n4.applications.enforePOS.actions.sales.options.export.typeSwitcher.intro"))
                .then((ValueEditorResult<OptionWithDescriptionContextAndImageTemplateValue> switcherResult) ->
                      {
                          if( switcherResult.wasCanceled )
                              return null;

                          final N4QbrOptionsImportExportChoices options = N4QbrOptionsImportExportChoices.forSelection((switcherResult.value));

                          QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
                          // Filters by the class types tied to the choice. The has-any-options
                          // condition is true for mappings and groups and false for plain options.
                          scope.conditionsClassType = options.getTypes();
                          scope.conditionsHasAnyOptions = options == N4QbrOptionsImportExportChoices.OPTIONS_MAPPING || options == N4QbrOptionsImportExportChoices.OPTION_GROUP;
                          // Disabled and internal resources are left out, and rows are sorted by
                          // name ascending.
                          scope.conditionsIsDisabled = false;
                          scope.conditionsIsInternal = false;
                          scope.addSort("name", SortOrder.ASCENDING);

                          // Mapping export passes only the transformation. The other two choices
                          // also pass their header-and-expression list.
                          if(options == N4QbrOptionsImportExportChoices.OPTIONS_MAPPING)
                              return N4CSVExporterUI.export(action, I18N.translate(options.getExportSubjectI18nKey()), QuantityBasedResource.getN4URI(), scope.getTransportObject(), options.getTransformation());

                          return N4CSVExporterUI.export(action, I18N.translate(options.getExportSubjectI18nKey()), QuantityBasedResource.getN4URI(), scope.getTransportObject(), options.getHeadersAndExpressions(), options.getTransformation());
                      },
                      Promise.emptyFailureHandler());
    }

    @Override
    protected void addOption()
    {
        // A new option is a sellable resource of class OPTION, given to the create-option flow
        // together with a true flag; that flow presents itself on the action's navigation.
        QuantityBasedResource resourceForOption = createResourceForOption();
        new N4CreateResourceOptionGuidedFlowController(resourceForOption, true).present(getAction().getNavigation());
    }

    @Override
    protected QuantityBasedResource createResourceForOption()
    {
        QuantityBasedResource newResourceForOption = new QuantityBasedResource();
        newResourceForOption.setClassType(ResourceClassType.OPTION);
        newResourceForOption.setIntendedUse(IntendedUse.SELL);
        return newResourceForOption;
    }

    @Override
    protected void addOptionGroup()
    {
        QuantityBasedResource resourceForOptionGroup = createResourceForOptionGroup();
        Navigation navigation = getAction().getNavigation();
        // Opens the option-group flow as a medium-size context popup anchored on the current top
        // layer, with null as the flow's second constructor argument.
        navigation.presentAsContextPopup(new N4CreateOptionGroupGuidedFlowController(resourceForOptionGroup, null), navigation.getTopLayer(), LayerSize.M, false );
    }

    @Override
    protected QuantityBasedResource createResourceForOptionGroup()
    {
        QuantityBasedResource newResourceForOptionGroup = new QuantityBasedResource();
        // Option groups are built as OPTION_TEMPLATE resources for internal use, whereas options
        // are built for sale.
        newResourceForOptionGroup.setClassType(ResourceClassType.OPTION_TEMPLATE);
        newResourceForOptionGroup.setIntendedUse(IntendedUse.INTERNAL_USE);
        return newResourceForOptionGroup;
    }

    @Override
    protected Scope<?> createScope(ResourceClassType resourceClassType)
    {
        // Lists enabled, non-internal quantity-based resources of exactly the one class type
        // requested. Unlike the export scope, no sort is added.
        QuantityBasedResourceAllQuantityBasedResourcesScope optionsScope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
        optionsScope.conditionsClassType = Collections.singletonList(resourceClassType);
        optionsScope.conditionsIsDisabled = false;
        optionsScope.conditionsIsInternal = false;

        return optionsScope;
    }

    @Override
    protected SearchableResource createSearchableResource()
    {
        return new SearchableQuantityBasedResource();
    }

    /**
     * Tells the shared base class which resource family this controller serves.
     */
    @Override
    ResourceTypeType resourceTypeType()
    {
        return ResourceTypeType.QUANTITY_BASED;
    }
}
