/*
 * Lets the cashier pick a variant of a resource by choosing one value for each of its
 * variant-defining features, then passes that variant on to the next step. getContent builds one
 * single selection per feature definition. Each change updates a map of chosen values keyed by
 * definition ID and immediately calls onCustomAction. Once every definition has a value,
 * onCustomAction looks for a matching variant among the candidates: an orderable match with a unit
 * advances the flow, and a match that cannot be ordered shows an alert. Without a match it creates
 * a new variant, first fetching model information when a quantity-based variant carries a product
 * identifier.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ProductInformation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.CenteredLabelTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ConfigureLineItemFlowVariantDefiningFeatureSelectionStep
		extends N4ConfigureLineItemGuidedFlowStepController
{
	private static final long																						serialVersionUID			= 4955839241687119601L;
	private N4RegisterData																							m_data;
	private Resource																								m_resource;
	/**
	 * Candidate variants supplied by the caller and searched once every feature has a value.
	 */
	private DataList<Resource>																						m_variants;
	/**
	 * Rebuilt by each getContent call; its size is the number of features that need a value.
	 */
	private List<SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue>>								m_sectionSelectionList;
	// selected feature value per variant defining feature definition ID
	private HashMap<String, AbstractFeatureValue>																	m_selectedFeatureValues		= new HashMap<String, AbstractFeatureValue>();
	private Resource																								m_selectedVariant;


	public N4ConfigureLineItemFlowVariantDefiningFeatureSelectionStep(N4RegisterData data, Resource resource, DataList<Resource> variants)
	{
		super(1);

		m_data = data;
		m_resource = resource;
		m_variants = variants;

		info = new GuidedFlowStepInfo(m_data.lineItemFlowVariantsTitle);
	}


	/**
	 * Example: with two feature definitions and only one value chosen, 1 == 2 is false. This
	 * depends on getContent having run, since the list is created there.
	 */
	private final boolean allSelected()
	{
		return m_selectedFeatureValues.size() == m_sectionSelectionList.size();
	}


	@Override
	public void updateActionsForStep(GuidedFlowNavigationActions actions)
	{
		super.updateActionsForStep(actions);

		// The primary action stays disabled until every feature has a value.
		actions.primary.isEnabled = allSelected();
	}


	@Override
	public void updateCustomerDisplay()
	{
		// Shows the base resource and its candidate variants on the customer display, if one is
		// attached.
		if (m_data.customerDisplayHandler != null)
			m_data.customerDisplayHandler.showEditVariants(m_resource, m_variants);
	}


	// Lifecycle Methods //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public Promise<Void, ?> setup()
	{
		// Only the customer display is updated here; the selections are built later in getContent.
		updateCustomerDisplay();

		return Promise.when(null);
	}


	@Override
	public Promise<Void, ?> resume()
	{
		updateCustomerDisplay();
		updateToolbox(null);

		return super.resume();
	}


	@Override
	public Promise<Void, ?> suspend()
	{
		return super.suspend();
	}


	@Override
	public Promise<Void, ?> dispose()
	{
		return super.dispose();
	}


	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentCapabilities)
	{
		// resets the toolbox
		updateToolbox(null);

		GuidedFlowContent content;
		{
			SelectionSection section;
			{
				section = new SelectionSection();
				DataSet<VariantDefiningFeatureDefinition> vdfvs = m_resource.getVariantDefiningFeatureDefinitions();
				// Replaced on every call, so allSelected counts the selections of the latest
				// content.
				m_sectionSelectionList = new ArrayList<SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue>>(vdfvs.size());
				for (VariantDefiningFeatureDefinition vdfv : vdfvs)
				{
					SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue> selection = new SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue>();
					{
						SelectionDisplayModeCards displayMode = new SelectionDisplayModeCards();
						{
							displayMode.aspectRatio = AspectRatio.RATIO_9_2;
							// Mobile mode uses smaller cards.
							if (N4GlobalConfig.USE_MOBILE_MODE)
								displayMode.itemSize = ItemSize5.S;
							else
								displayMode.itemSize = ItemSize5.M;
						}
						selection.displayMode = displayMode;
						selection.title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.lineitem.featureVariants.selectionTitle",
							I18N.asParameterMap("feature", vdfv.getFeature().getDisplayInfo().getName()));
						selection.delegate = new SectionSelectionDelegate<AbstractFeatureValue, AbstractFeatureValue>() {

							@Override
							public TemplateConfig<AbstractFeatureValue> getTemplateConfigForOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> currentSelection,
								AbstractFeatureValue option)
							{
								CenteredLabelTemplateValue item = new CenteredLabelTemplateValue();
								{
									item.setText(N4CoreHelper.nameFromDataObject(option));
								}

								TemplateConfig<AbstractFeatureValue> config = new TemplateConfig<AbstractFeatureValue>();
								{
									config.templateValue = item;
								}
								return config;
							}


							@Override
							public Object getImageForOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> currentSelection,
								AbstractFeatureValue option)
							{
								return N4CoreHelper.getIdentityImageFromObject(option);
							}


							@Override
							public Promise<AbstractFeatureValue, ?> convertToValue(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> currentSelection,
								AbstractFeatureValue option)
							{
								return Promise.when(option);
							}

						};

						// The options are this definition's own feature values.
						selection.options = vdfv.getFeatureValues();
						final String vdfID = vdfv.getID();
						// Restores an earlier choice when the content is rebuilt; a null entry
						// leaves the selection empty.
						selection.setSelectedValue(m_selectedFeatureValues.get(vdfID));

						selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue, UIEventCause>() {

							@Override
							public void onEvent(SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue> source,
								AbstractFeatureValue value,
								UIEventCause cause)
							{
								// A cleared selection removes the entry, so allSelected and
								// getFeatureValues treat this definition as unanswered again.
								if (source.getSelectedValue() != null)
									m_selectedFeatureValues.put(vdfID, value);
								else
									m_selectedFeatureValues.remove(vdfID);
								// Runs the variant lookup on every change, so picking the last
								// missing value advances the flow without pressing the primary
								// action.
								onCustomAction(null);

							}
						});
					}
					section.addSelection(selection);
					m_sectionSelectionList.add(selection);
				}
			}
			content = new DetailContent();
			{
				((DetailContent) content).addSection(section);
			}
		}
		return content;
	}


	/**
	 * Returns null unless the map holds as many entries as the resource has definitions; otherwise
	 * returns the chosen values in definition order. Example: with definitions color and size both
	 * chosen, the result is the color value followed by the size value.
	 */
	private final static List<AbstractFeatureValue> getFeatureValues(Resource resource, HashMap<String, AbstractFeatureValue> selectedFeatureValues)
	{
		DataSet<VariantDefiningFeatureDefinition> vdfvs = resource.getVariantDefiningFeatureDefinitions();
		int maxSize = vdfvs.size();
		if (selectedFeatureValues.size() != maxSize)
		{
			return null;
		}
		List<AbstractFeatureValue> featureValues = new ArrayList<AbstractFeatureValue>(maxSize);
		for (VariantDefiningFeatureDefinition vdfv : resource.getVariantDefiningFeatureDefinitions())
		{
			AbstractFeatureValue selFV = selectedFeatureValues.get(vdfv.getID());

			// skip definitions without a selected feature value
			if (selFV == null)
			{
				continue;
			}
			featureValues.add(selFV);
		}
		return featureValues;
	}


	@Override
	public void onCustomAction(GuidedFlowNavigationAction action)
	{
		List<AbstractFeatureValue> featureValues = getFeatureValues(m_resource, m_selectedFeatureValues);
		if (featureValues == null)
		{
			return;
		}
		// Matches the chosen values against the candidate variants of the base resource.
		Resource selectedVariant = ResourcesHelper.selectVariantFromCandidates(m_resource, m_variants, featureValues);

		if (selectedVariant != null)
		{
			// has product unit and is orderable? everything is fine, use it
			if (selectedVariant.getUnit() != null && Boolean.TRUE.equals(selectedVariant.getCanBeOrdered()))
			{
				m_selectedVariant = selectedVariant;
				getGuidedFlowController().nextStep();
				return;
			}
			// otherwise, show an alert with info that this variant cant be ordered
			PopupAlert alert = PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.register.controller.lineitem.alert.variantCanNotBeOrdered.title"),
				I18N.translate("n4.applications.enforePOS.register.controller.lineitem.alert.variantCanNotBeOrdered.text"),
				PopupAlertActions.getActionsConfirm());
			// After the alert, m_selectedVariant is unchanged and the flow stays on this step, so
			// the cashier can pick different values.
			alert.present(getAction());
			return;

		}
		// No Variant exists?
		ProductIdentifier pIdent = null;
		// A product identifier is searched only when the base resource is quantity-based. The
		// search takes the first identifier of the first quantity-based variant that has any.
		if (m_resource instanceof QuantityBasedResource)
		{
			search: for (Resource res : m_variants)
			{
				if (res instanceof QuantityBasedResource)
				{
					DataList<ProductIdentifier> productIdentifiers = ((QuantityBasedResource) res).getProductIdentifiers();
					if (productIdentifiers.size() > 0)
					{
						pIdent = productIdentifiers.get(0);
						break search;
					}
				}
			}
		}

		// Captured so the async lambda and the success handler below can reach this step's fields.
		N4ConfigureLineItemFlowVariantDefiningFeatureSelectionStep _this = this;
		final ProductIdentifier fPIdent = pIdent;
		// no product identifier found - create variant without product info
		if(fPIdent == null)
		{
			m_selectedVariant = ResourcesHelper.createVariantWithFeatureValues(_this.m_resource, featureValues, null);
			getGuidedFlowController().nextStep();
			return;
		}
		// The model lookup runs through asyncUI with a progress message. On success, the product
		// information for the chosen values is used to build the new variant, and the flow
		// advances.
		asyncUI.execute(
						() -> {
							return ResourcesHelper.getCachedModelInformation(fPIdent, true)
												  .then(new N4UIControllerPromiseSuccessHandler<ModelInformation, Void>(
																														_this,
																														modelInformation -> {
															ProductInformation productInformation = ResourcesHelper.getProductInformationForFeatureValues(modelInformation,
																																						  featureValues,
																																						  m_resource);
															m_selectedVariant = ResourcesHelper.createVariantWithFeatureValues(m_resource, featureValues, productInformation);
															getGuidedFlowController().nextStep();
															return null;
														} // close modelInformation-> lambda-function
																), // close N4UIControllerPromiseSuccessHandler
														Promise.emptyFailureHandler());
						}, // close the method that provides the future
						I18N.translate("n4.applications.enforePOS.register.controller.lineitem.fetchingModelTree.message"));
	}


	/**
	 * Null until onCustomAction has chosen or created a variant.
	 */
	public Resource getSelectdVariant()
	{
		return m_selectedVariant;
	}

}
