/*
 * Builds a detail screen with one multi-selection section that lists option templates of the same
 * kind as the edited resource, sorted by name, and writes the chosen templates through the
 * supplied groups binding. The class is both the selection delegate, which turns each option into
 * its own value and gives every option one shared template config, and the none-option delegate,
 * which supplies a translated label and a shared placeholder resource. The static getNoneOption
 * returns that same placeholder without needing a selection.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Collections;

class N4ResourceOptionOptionGroupsSelectionContent
	extends DetailContent
	implements SectionSelectionDelegate<Resource,Resource>, NoneOptionDelegate<SectionSelection<Resource,Resource>,Resource>
{	
	/**
	 * A single placeholder shared by every instance; both getNoneOption methods return this same
	 * object.
	 */
	private static QuantityBasedResource s_noneOption = new QuantityBasedResource();
	private static TemplateConfig<Resource> s_templateConfig = new TemplateConfig<>("SalesOptionsOptionGroup");

	N4ResourceOptionOptionGroupsSelectionContent(ResourceCDO updatedResourceCDO, DataListBinding<Resource> groupsBinding) {
		final Resource resource = updatedResourceCDO.getResourcePDO();
		final Scope<?> scope;
		// The scope follows the runtime type of the edited resource. Quantity-based resources list
		// quantity-based templates and services list service templates. Any other subtype throws,
		// and a null resource also reaches the else branch, where getClass fails with a
		// NullPointerException.
		if (resource instanceof QuantityBasedResource) {
			QuantityBasedResourceAllQuantityBasedResourcesScope qScope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
			// Only resources of class type OPTION_TEMPLATE are listed.
			qScope.conditionsClassType = Collections.singletonList(ResourceClassType.OPTION_TEMPLATE);
			scope = qScope;
		} else if (resource instanceof Service) {
			ServiceAllServicesScope sScope = new ServiceAllServicesScope();
			sScope.conditionsClassType = Collections.singletonList(ResourceClassType.OPTION_TEMPLATE);
			scope = sScope;
		} else {
			throw new IllegalArgumentException("Called with unexpected class; is: " + resource.getClass().getName());
		}
		// The sort is applied after the branch, so whichever scope was chosen lists its templates
		// by name.
		scope.addSort("name");
		
		final SectionMultiSelection<Resource,Resource> selection = new SectionMultiSelection<>();
		selection.intro = new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGuidedFlowController.step2.selection.intro"));
		selection.options = scope;
		selection.binding = groupsBinding;
		// With this object as delegate, convertToValue and getTemplateConfigForOption below serve
		// this selection.
		selection.delegate = this;
		selection.displayMode = new SelectionDisplayModeList();
		selection.noneOptionDelegate = this;
		selection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
		selection.deselectionEnabled = true;
		
		final SelectionSection section = new SelectionSection();
		section.addSelection(selection);
		
		addSection(section);
		
	}

	/**
	 * Gives access to the shared placeholder without needing a selection.
	 */
	static Resource getNoneOption() {
		return s_noneOption;
	}

	@Override
	public Promise<Resource,?> convertToValue(SectionSelection<Resource, Resource> selection, Resource option) {
		// Options and values have the same type, so each option is passed through unchanged as an
		// already resolved promise.
		return Promise.when(option);
	}

	@Override
	public TemplateConfig<Resource> getTemplateConfigForOption(SectionSelection<Resource, Resource> selection, Resource option) {
		// Every option uses the same template, whatever the option.
		return s_templateConfig;
	}


	@Override
	public Resource getNoneOption(SectionSelection<Resource, Resource> selection) {
		return s_noneOption;
	}

	@Override
	public String getLabelForNoneOption(SectionSelection<Resource, Resource> selection, Resource noneOption) {
		return I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGuidedFlowController.step2.selection.noneOption.label");
	}

	@Override
	public String getIconForNoneOption(SectionSelection<Resource, Resource> selection, Resource noneOption) {
		// A null icon means the none entry is shown by its label alone.
		return null;
	}

}
