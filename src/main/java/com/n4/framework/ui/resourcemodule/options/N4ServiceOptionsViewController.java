/*
 * Specializes the resource options view for services. It supplies new Service objects for options
 * and option groups, service scopes filtered by class type, and import and export entry points.
 * Both import and export first show a value editor so the user can choose options, option groups
 * or option mappings, then branch on that choice. Import opens the matching CSV import flow as a
 * popup after a 100 ms delayed sync with the UI thread. Export builds a filtered, name-sorted
 * service scope and hands it to the CSV exporter.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.search.mainindexwithkeywords.SearchableResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4ServiceOptionsImportExportChoices;
import com.n4.framework.ui.resourcemodule.options.optiongroups.N4CreateOptionGroupGuidedFlowController;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;

import java.util.Collections;

import n4.applications.enforePOS.service.controller.services.N4ServicesImportCSVGuidedFlowController;

public class N4ServiceOptionsViewController extends N4ResourceOptionsViewController<Service> {

	private static final long serialVersionUID = 6808263201008384681L;

	@Override
	protected void presentOptionsImportCsvUI() {
		// Captured once so the delayed popup lambdas below reuse the same navigation.
		Navigation navigation = getAction().getNavigation();

		navigation
				.presentValueEditor(N4ServiceOptionsImportExportChoices
						.createSelectionEditor("n4.applications.enforePOS.actions.sales.options.import.typeSwitcher.title", "n4.applications.enforePOS.actions.sales.options.import.typeSwitcher.intro"))
				.then(choiceResult -> {
					// A canceled selection ends the chain without presenting anything.
					if (choiceResult.wasCanceled) {
						return null;
					}
					N4ServiceOptionsImportExportChoices choice = N4ServiceOptionsImportExportChoices.forSelection(choiceResult.value);

					switch (choice) {
						case OPTION:
							// The popup is scheduled through syncDelayedWithUIThread with a 100 ms
							// delay instead of being presented directly in the promise callback.
							// Plain options are imported with the services import flow, and all
							// three branches share the same success message key.
							N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> navigation.presentAsPopup(
									new N4ServicesImportCSVGuidedFlowController(choice.getImportGuidedFlowControllerTitleKey(), "n4.applications.enforePOS.service.services.flow.success.message.count"), null, false));
							break;
						case OPTION_GROUP:
							N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> navigation.presentAsPopup(
									new N4ServiceOptionGroupsImportCSVGuidedFlowController(choice.getImportGuidedFlowControllerTitleKey(), "n4.applications.enforePOS.service.services.flow.success.message.count"), null,
									false));
							break;
						case OPTIONS_MAPPING:
							N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> navigation.presentAsPopup(new N4ServiceOptionMappingsImportCSVGuidedFlowController(
									choice.getImportGuidedFlowControllerTitleKey(), "n4.applications.enforePOS.service.services.flow.success.message.count"), null, false));
							break;
						// Any other choice presents nothing.
						default:
					}

					return null;
				}, Promise.emptyFailureHandler());
	}

	@Override
	protected void exportOptions(ActionBase action) {

		action.getNavigation()
				.presentValueEditor(N4ServiceOptionsImportExportChoices
						.createSelectionEditor("n4.applications.enforePOS.actions.sales.options.export.typeSwitcher.title", "n4.applications.enforePOS.actions.sales.options.export.typeSwitcher.intro"))
				.then(choiceResult -> {
					if (choiceResult.wasCanceled) {
						return null;
					}
					N4ServiceOptionsImportExportChoices choice = N4ServiceOptionsImportExportChoices.forSelection(choiceResult.value);

					// Exports only services of the chosen class types that are neither disabled
					// nor internal, sorted by name ascending.
					ServiceAllServicesScope scope = new ServiceAllServicesScope();
					scope.conditionsClassType = choice.getTypes();
					// For example, OPTION_GROUP and OPTIONS_MAPPING set this to true, while OPTION
					// sets it to false.
					scope.conditionsHasAnyOptions = (choice == N4ServiceOptionsImportExportChoices.OPTIONS_MAPPING || choice == N4ServiceOptionsImportExportChoices.OPTION_GROUP);
					scope.conditionsIsDisabled = Boolean.FALSE;
					scope.conditionsIsInternal = Boolean.FALSE;
					scope.addSort("name", SortOrder.ASCENDING);

					// The mapping export passes only the transformation and no header/expression
					// list; the other choices pass both. The exporter's result is returned as the
					// continuation's value.
					if (choice == N4ServiceOptionsImportExportChoices.OPTIONS_MAPPING) {
						return N4CSVExporterUI.export(action, I18N.translate(choice.getExportSubjectI18nKey()), Service.getN4URI(), scope.getTransportObject(), choice.getTransformation());
					}
					return N4CSVExporterUI.export(action, I18N.translate(choice.getExportSubjectI18nKey()), Service.getN4URI(), scope.getTransportObject(), choice.getHeadersAndExpressions(),
							choice.getTransformation());
				}, Promise.emptyFailureHandler());
	}

	@Override
	protected void addOption() {
		// The new service is created with class type OPTION before the creation flow is shown.
		Service service = createResourceForOption();
		new N4CreateResourceOptionGuidedFlowController(service, true).present(getAction().getNavigation());
	}

	@Override
	protected Service createResourceForOption() {
		Service service = new Service();
		service.setClassType(ResourceClassType.OPTION);
		return service;
	}

	@Override
	protected void addOptionGroup() {
		// Built with class type OPTION_TEMPLATE and shown as a medium-sized context popup over the
		// current top layer.
		Service service = createResourceForOptionGroup();

		Navigation navigation = getAction().getNavigation();
		navigation.presentAsContextPopup(new N4CreateOptionGroupGuidedFlowController(service, null), navigation.getTopLayer(), LayerSize.M, false);
	}

	@Override
	protected Service createResourceForOptionGroup() {
		Service service = new Service();
		service.setClassType(ResourceClassType.OPTION_TEMPLATE);
		return service;
	}

	@Override
	protected Scope<?> createScope(ResourceClassType classType) {
		// Filters on a single class type and excludes disabled services; unlike the export scope,
		// internal services are not excluded and no sort is added.
		ServiceAllServicesScope scope = new ServiceAllServicesScope();
		scope.conditionsClassType = Collections.singletonList(classType);
		scope.conditionsIsDisabled = Boolean.FALSE;

		return scope;
	}

	@Override
	protected SearchableResource createSearchableResource() {
		return new SearchableService();
	}

	@Override
	ResourceTypeType resourceTypeType() {
		return ResourceTypeType.SERVICE;
	}
}
