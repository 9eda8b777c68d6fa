/*
 * Shows a multi-selection of the features a service can reserve. The options come from the CDO's
 * reservableFeatures list. The selection is bound to the service's dependingFeatures set through a
 * set-to-list binding. The delegate methods turn a chosen ResourceFeature option into a
 * FeatureRequiringValueWithConstraints value, render every option with one template, and match
 * options to stored values by feature.
 */
package n4.applications.enforePOS.service.controller.services;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraints;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;

public class N4ServiceReservableFeaturesContent extends DetailContent implements SectionSelectionDelegate<FeatureRequiringValueWithConstraints, ResourceFeature>
{
	public N4ServiceReservableFeaturesContent(ServiceCDO cdo)
	{
		SectionMultiSelection<FeatureRequiringValueWithConstraints, ResourceFeature> featuresSection = new SectionMultiSelection<>();

		featuresSection.title = I18N.translate("n4.applications.enforePOS.actions.service.createService.featuresStep.intro");

		SelectionDisplayModeList displayMode = new SelectionDisplayModeList();
		// This text is shown when reservableFeatures has no options.
		displayMode.noOptionsText = I18N.translate("n4.applications.enforePOS.actions.service.createService.featuresStep.emptyCollection.text");

		featuresSection.displayMode = displayMode;
		featuresSection.options = Bindings.bindDataList(cdo, "reservableFeatures");
		// The depending features are held as a set, so this binding adapts the set to the list
		// form the section expects.
		featuresSection.binding = BindingsHelper.dataSet2DataListBinding(cdo, "pdo.dependingFeatures");
		featuresSection.delegate = this;

		SelectionSection selectionSection = new SelectionSection();
		selectionSection.addSelection(featuresSection);

		addSection(selectionSection);
	}
	
	@Override
	public Promise<FeatureRequiringValueWithConstraints, ?> convertToValue(
			SectionSelection<FeatureRequiringValueWithConstraints, ResourceFeature> section, ResourceFeature data)
	{
		// The new value copies only the feature and the scale type; its other fields keep their
		// defaults.
		FeatureRequiringValueWithConstraints data2 = new FeatureRequiringValueWithConstraints();
		data2.setFeature(data.getFeature());
		// scaleType is written through PathSelector by property path rather than by a typed
		// setter.
		PathSelector.set(data2, "scaleType", data.getScaleType());
		return Promise.when(data2);
	}

	@Override
	public TemplateConfig<ResourceFeature> getTemplateConfigForOption(
			SectionSelection<FeatureRequiringValueWithConstraints, ResourceFeature> section, ResourceFeature data)
	{
		return new TemplateConfig<ResourceFeature>("BasicResourceFeatureSelection");
	}

	@Override
	public boolean doesOptionMatchValue(SectionSelection<FeatureRequiringValueWithConstraints, ResourceFeature> selection,
			ResourceFeature option, FeatureRequiringValueWithConstraints value)
	{

		// Matching compares only the features, whether each is held as an object or as a
		// reference, so the scale type plays no part.
		return CompareHelper.looseEqualsDOOrRef(option.getFeature(), value.getFeature());
	}
}
