/*
 * Lets the user pick values for each variant-defining feature of a service or quantity-based
 * resource and turns those picks into variant resources, reusing existing ones or creating and
 * persisting new ones. The constructor checks the root type and builds the footer toolbar and
 * header; setup() loads the root's existing variants into m_variants; getContent() builds one
 * selection per feature, in single- or multi-selection form, and records choices in
 * m_selectedFeaturesMap. The finish button runs finishSelection(), which resolves variants through
 * getVariant() (and collectVariants() in multi mode), persists new ones via handlePersist() and
 * then pops the controller with normalExit(). dispose() passes m_selectedResources to the
 * completion handler, so a cancel or failure reports null. finishSelection() relies on
 * getContent() having filled m_selectedFeaturesMap first.
 */
package com.n4.framework.ui.resourcemodule.variants;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceVariantsScope;
import com.n4.framework.metacompany.resources.query.ServiceVariantsNewScope;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.CenteredLabelTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/*package*/ class N4ResourceVariantSelectionViewController extends ContentViewController implements HeaderDelegate<Header<Resource>, Resource>
{
	private static final long serialVersionUID = 2892380255331074570L;

	/**
	 * One stateless delegate is shared by every instance and every feature section; it renders
	 * each option as a centered label and uses the option object itself as the selected value.
	 */
	private static final SectionSelectionDelegate<AbstractFeatureValue, AbstractFeatureValue> s_featureSelectionDelegate =
			new SectionSelectionDelegate<AbstractFeatureValue, AbstractFeatureValue>()
			{
				@Override
				public TemplateConfig<AbstractFeatureValue> getTemplateConfigForOption(
						SectionSelection<AbstractFeatureValue, AbstractFeatureValue> uiSectionSelection, AbstractFeatureValue value)
				{
					CenteredLabelTemplateValue labelTemplateValue = new CenteredLabelTemplateValue();
					// The label shows the feature value's display name as given by
					// N4CoreHelper.nameFromDataObject.
					labelTemplateValue.setText(N4CoreHelper.nameFromDataObject(value));

					TemplateConfig<AbstractFeatureValue> config = new TemplateConfig<>();
					config.templateValue = labelTemplateValue;
					return config;
				}

				@Override
				public Promise<AbstractFeatureValue, ?> convertToValue(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> uiSectionSelection,
						AbstractFeatureValue value)
				{
					// Returning the option unchanged keeps selected values identical to the option
					// objects, which the multi-selection filter depends on when it drops the "all"
					// sentinel by reference comparison.
					return Promise.when(value);
				}
			};

	/**
	 * A single header template configuration is reused for every header value this controller
	 * renders.
	 */
	private static final TemplateConfig<Resource> s_templateHeaderConfig = new TemplateConfig<>("SalesItemReduced");

	/**
	 * The service or quantity-based resource whose variants are selected; the constructor
	 * guarantees it is one of these two types.
	 */
	private Resource														  m_variantRoot;
	private boolean															  m_allowVariantRoot;
	/**
	 * Chooses between per-feature multi-selections (cartesian combinations) and one single
	 * selection per feature.
	 */
	private boolean															  m_multiSelection;
	/**
	 * Receives the selected resources once from dispose(); it is cleared afterwards so it never
	 * runs twice.
	 */
	private Consumer<List<Resource>> 								  		  m_completionHandler;
	/**
	 * Assigned by createFooterToolbar() in the constructor, so getContent() and the selection
	 * listeners can enable or disable it.
	 */
	private TextButtonAction                                                  m_finishAction;
	/**
	 * Existing variants fetched in setup(); getVariant() looks here before creating a new variant.
	 */
	private DataList<Resource>												  m_variants;
	/**
	 * Keyed by feature definition ID. In multi mode an empty list means every value of that
	 * feature; in single mode a null entry means no value chosen yet.
	 */
	private Map<String, List<? extends AbstractFeatureValue>>                 m_selectedFeaturesMap;
	/**
	 * Stays null until a selection completes, and is reset to null on a failure, so the completion
	 * handler gets null for cancel or error.
	 */
	private List<Resource>                                                    m_selectedResources;

	/**
	 * @param variantRoot the service or quantity-based resource, which is the root of the variants hierarchy
	 * @param allowVariantRoot whether to allow to select the variant root in case the user doesn't want to select any variant-defining feature value(s)
	  * @param completionHandler will be invoked whenever the UI completely quit the actual selection process (will also be in case of cancel action)
	 */
	public N4ResourceVariantSelectionViewController(Resource variantRoot, boolean allowVariantRoot, boolean multiSelection, 
		Consumer<List<Resource>> completionHandler )
	{
		// Any other resource type is rejected up front; a null root also fails here, with a
		// NullPointerException from getClass().
		if (!(variantRoot instanceof Service) && !(variantRoot instanceof QuantityBasedResource))
		{
			throw new IllegalArgumentException("Unknwon resource variantRoot provided; " + variantRoot.getClass().getName());
		}

		m_variantRoot = variantRoot;
		m_allowVariantRoot = allowVariantRoot;
		m_completionHandler = completionHandler;
		m_multiSelection = multiSelection;
		m_variants = new DataList<>();

		title = I18N.translate( "n4.ui.sharedappcomponents.resources.variantSelection.title" );
		// Building the toolbar here creates m_finishAction before getContent() tries to enable it.
		getFooterArea().addToolbar(createFooterToolbar());
		Header<Resource> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		// The header always shows the variant root itself, and this controller, as delegate,
		// supplies its template.
		header.value = Bindings.bindConstant(m_variantRoot);
		header.delegate = this;
		getHeaderArea().setHeader(header);
	}

	/**
	 * Pops only when this controller is the topmost entry of its stack, so calling it while
	 * another controller is on top, or with no stack, does nothing.
	 */
	private void normalExit()
	{
		UIStack stack = getUIStack();
		if (stack != null)
		{
			if ((stack.getSize() > 0) && this == stack.getControllerAtIndex(stack.getSize() - 1) )
			{
				stack.pop();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void finishSelection()
	{
		DataSet<VariantDefiningFeatureDefinition> variantDefiningFeatureDefinitions = m_variantRoot.getVariantDefiningFeatureDefinitions();
		// Multi mode: every combination of the chosen values becomes one variant, and a feature
		// with nothing chosen contributes all of its values.
		if (m_multiSelection)
		{
			// if no feature value was selected and user is allowed to select the variant root
			if (m_allowVariantRoot && !m_selectedFeaturesMap.values().stream().filter(selectedValues -> !selectedValues.isEmpty()).findAny().isPresent())
			{
				// pretend variantRoot was selected
				m_selectedResources = Collections.singletonList(m_variantRoot);
				// With no values picked for any feature, the root alone is the result and nothing
				// is persisted.
				normalExit();
				return;
			}

			// collectVariants() appends every resolved variant here and every not-yet-persisted
			// one to transientVariants.
			m_selectedResources = new ArrayList<>();
			List<Resource> transientVariants = new ArrayList<>();
			try {
				// Recursion starts at the first definition with no chosen prefix. For example,
				// colors {red, blue} chosen and sizes left at all of S, M, L gives 2 × 3 = 6
				// variants.
				collectVariants(m_variantRoot.getVariantDefiningFeatureDefinitions().stream().collect(Collectors.toList()),
							transientVariants, 0, null);
			}
			catch(Exception e)
			{
				// If any combination cannot be built, the whole selection is dropped and the view
				// stays open, since normalExit() is skipped.
				N4Log.w(N4ResourceVariantSelectionViewController.class.getSimpleName(), e, "Variant combinations could not be built");
				m_selectedResources = null;
			}
			if(m_selectedResources != null)
			{
				if (transientVariants.isEmpty()) // all selected variants already exist, nothing to persist
				{
					normalExit();
				} else {
					// Only newly created variants are persisted; existing ones are already in
					// m_selectedResources and need no command.
					handlePersist(transientVariants);
				}
			}
		}
		else
		{
			// Single mode: takes the first chosen value of each definition in definition order and
			// drops definitions with no choice, so the list length counts the chosen features.
			List<AbstractFeatureValue> featureValues = (List<AbstractFeatureValue>) variantDefiningFeatureDefinitions.stream().map(definition -> {
				List<? extends AbstractFeatureValue> selectedValue = m_selectedFeaturesMap.get(definition.getID());
				return ((selectedValue == null) || selectedValue.isEmpty()) ? null : selectedValue.get(0);
			}).filter(element -> element != null).collect(Collectors.toList());

			// if no feature value was selected and user is allowed to select the variant root
			if (m_allowVariantRoot && (0 == featureValues.size()))
			{
				// pretend variantRoot was selected
				m_selectedResources = Collections.singletonList(m_variantRoot);
				normalExit();
			}
			else if (variantDefiningFeatureDefinitions.size() == featureValues.size())
			{
				Resource variant = getVariant(featureValues);
				if (variant != null)
				{
					m_selectedResources = Collections.singletonList(variant);
					// A variant found in m_variants exits at once, while a freshly built transient
					// one must be persisted first.
					if(ObjectState.TRANSIENT != variant.getObjectState())
					{
						normalExit();
					}
					else
					{
						handlePersist(m_selectedResources);
					}
				}
			}
		}
	}

	/**
	 * Depth-first walk over the feature definitions: each level fixes one value of definition
	 * currentFeatureDefIndex, and reaching the end of the list resolves the accumulated values
	 * into one variant.
	 */
	private void collectVariants(List<VariantDefiningFeatureDefinition> variantFeatureDefinitions, List<Resource> transientResults, int currentFeatureDefIndex, List<AbstractFeatureValue> selectedFeatureValues)
	{
		if (currentFeatureDefIndex == variantFeatureDefinitions.size())
		{
			Resource variant = getVariant(selectedFeatureValues);
			if (variant == null)
			{
				// The exception aborts the whole walk and is caught in finishSelection(), which
				// discards the partial result.
				throw new IllegalArgumentException("Can't create the variant for: " + selectedFeatureValues.stream().<CharSequence>map(selectedValue -> N4CoreHelper.nameFromDataObject(selectedValue)).collect(Collectors.joining(", ")));
			}
			m_selectedResources.add(variant);
			if (ObjectState.TRANSIENT == variant.getObjectState())
				transientResults.add(variant);
			return;
		}

		VariantDefiningFeatureDefinition featureDefinition = variantFeatureDefinitions.get(currentFeatureDefIndex);
		// Relies on getContent() having put an entry for every definition; in multi mode these
		// start as empty lists, never null.
		List<? extends AbstractFeatureValue> selectedValuesForFeature = m_selectedFeaturesMap.get(featureDefinition.getID());
		// nothing selected for this feature means all of its values
		List<? extends AbstractFeatureValue> valuesToBeTraversed = selectedValuesForFeature.isEmpty() ? featureDefinition.getFeatureValues().stream().collect(Collectors.toList()) : selectedValuesForFeature;
		valuesToBeTraversed.forEach(featureValue -> {
			// Each branch gets its own copy of the prefix, so sibling values do not leak into each
			// other's combinations.
			List<AbstractFeatureValue> innerSelectedFeatureValues = selectedFeatureValues != null ? new ArrayList<>(selectedFeatureValues) : new ArrayList<>();
			innerSelectedFeatureValues.add(featureValue);
			collectVariants(variantFeatureDefinitions, transientResults, currentFeatureDefIndex + 1, innerSelectedFeatureValues);
		});
	}

	/**
	 * Reuses a matching loaded variant where ResourcesHelper finds one among m_variants, otherwise
	 * builds a new one; callers tell the two apart by ObjectState.TRANSIENT.
	 */
	private Resource getVariant(List<AbstractFeatureValue> selectedFeatureValues )
	{
			// Try to get the variant from the loaded variants first, otherwise create a new one
			Resource existingVariant = ResourcesHelper.selectVariantFromCandidates(m_variantRoot, m_variants, selectedFeatureValues);
			return (existingVariant != null) ? existingVariant : ResourcesHelper.createVariantWithFeatureValues(m_variantRoot, selectedFeatureValues, null);
	}

	private void handlePersist(List<Resource> variants)
	{
		Promise<?, ?> persistPromise;
		// The create command is chosen by the root's type, and every variant is cast to that same
		// type before being passed in.
		if (m_variantRoot instanceof Service)
		{
			persistPromise = CommandExecutor.executeCommand(((Service) m_variantRoot).getCreateServiceVariantsCommand(
					new DataList<>(variants.stream().map(resource -> (Service) resource).collect(DataList.toDataList()))));
		}
		else if (m_variantRoot instanceof QuantityBasedResource)
		{
			persistPromise = CommandExecutor.executeCommand(((QuantityBasedResource) m_variantRoot).getCreateQuantityBasedResourceVariantsCommand(
					new DataList<>(variants.stream().map(resource -> (QuantityBasedResource) resource).collect(DataList.toDataList()))));
		}
		else
		{
			// Any other root type yields an already failed promise, which goes straight to the
			// failure branch below.
			persistPromise = Promise.failure("Unknwon resource variant generated; " + m_variantRoot.getClass().getName());
		}

		persistPromise
				.then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
					normalExit();
					return null;
				}), v -> {
					// On failure the selection is cleared and the view stays open, so a later exit
					// reports null unless the user finishes again.
					m_selectedResources = null;
					return null;
				}
			);
	}




	private Toolbar createFooterToolbar()
	{
		TextButtonAction cancelAction = new TextButtonAction();
		{
			cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
			// Cancel exits without touching m_selectedResources, which is normally still null at
			// this point.
			cancelAction.onTriggered.add( action -> normalExit() );
		}

		TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
		cancelComponent.actions = new TextButtonAction[] {cancelAction};
		cancelComponent.actionSize = ItemSize3.L;

		m_finishAction = new TextButtonAction();
		{
			m_finishAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.variantSelection.complete.label");
			m_finishAction.type = ActionType.PRIMARY;

			m_finishAction.onTriggered.add( action -> finishSelection() );
			// Disabled at first; multi mode enables it in getContent(), single mode once every
			// feature has a value.
			m_finishAction.setEnabled(false);
		}

		TextButtonActionComponent finishComponent = new TextButtonActionComponent();
		finishComponent.actions = new TextButtonAction[] {m_finishAction};
		finishComponent.actionSize = ItemSize3.L;

		return new Toolbar(new AbstractToolbarElement[] {
				new ToolbarComponentGroup(cancelComponent), new ToolbarSpacer(),
				new ToolbarComponentGroup(finishComponent)
		});
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab)
	{
		DetailContent content = new DetailContent();

		SelectionSection featureSelectionSection = new SelectionSection();
		// The map is recreated on each content build, discarding choices recorded by earlier
		// builds.
		m_selectedFeaturesMap = new HashMap<>();

		if (m_multiSelection)
		{
			// Enable the finish action
			m_finishAction.setEnabled(true);

			// One sentinel per content build serves as the "all" option of every feature section
			// and is removed from selections by reference.
			StringFeatureValue allValue = new StringFeatureValue(I18N.translate( "n4.ui.sharedappcomponents.resources.variantSelection.featureVariants.all" ));

			m_variantRoot.getVariantDefiningFeatureDefinitions().forEach( variantFeatureDefinition -> {
				SectionMultiSelection<AbstractFeatureValue, AbstractFeatureValue> featureSelection = new SectionMultiSelection<>();

				{
					SelectionDisplayModeCards cardDisplayMode = new SelectionDisplayModeCards();
					{
						cardDisplayMode.aspectRatio = AspectRatio.RATIO_9_2;
						cardDisplayMode.itemSize = ItemSize5.M;
					}

					featureSelection.title = I18N
							.translateWithParams( "n4.ui.sharedappcomponents.resources.variantSelection.featureVariants.selectionTitle",
							I18N.asParameterMap( "feature", variantFeatureDefinition.getFeature().getDisplayInfo().getName() ) );
					featureSelection.displayMode = cardDisplayMode;
					featureSelection.delegate = s_featureSelectionDelegate;
					featureSelection.options = variantFeatureDefinition.getFeatureValues();
				}

				// Each feature starts as an empty list, meaning all of its values, matching the
				// preselected "all" option.
				m_selectedFeaturesMap.put(variantFeatureDefinition.getID(), Collections.emptyList());
				featureSelection.onSelectionChanged.add(( selection, value, cause ) -> {
					// Drops the sentinel, so choosing only "all" stores an empty list and the
					// feature again stands for all its values.
					m_selectedFeaturesMap.put(variantFeatureDefinition.getID(), StreamSupport.stream( value.spliterator(), false )
					                                                                         .filter( element -> element != allValue )
					                                                                         .collect(
							                                                                         Collectors.toList()));
				} );

				featureSelection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue>()
				{
					@Override
					public AbstractFeatureValue getNoneOption( SectionSelection<AbstractFeatureValue, AbstractFeatureValue> prop )
					{
						return allValue;
					}

					@Override
					public String getIconForNoneOption( SectionSelection<AbstractFeatureValue, AbstractFeatureValue> prop, AbstractFeatureValue option )
					{
						return null;
					}
				};
				// Preselects "all" so an untouched section covers every value of its feature.
				featureSelection.setSelectedValues(Collections.singletonList(allValue));

				featureSelectionSection.addSelection( featureSelection );
			} );
		}
		else
		{
			// Add action to select the variant root instead of a variant
			if (m_allowVariantRoot)
			{
				TextButtonAction nonVariantAction = new TextButtonAction();
				{
					nonVariantAction.label = I18N.translate( "n4.ui.sharedappcomponents.resources.variantSelection.featureVariants.allVariants" );

					// Clears every feature choice so finishing selects the root; enabling comes
					// after the loop so it is the final finish state.
					nonVariantAction.onTriggered.add( action -> {
						featureSelectionSection.getSelections().forEach( uiPropertySelection -> {
							((SectionSingleSelection) uiPropertySelection).setSelectedValue( null );
						} );
						m_finishAction.setEnabled( true );
					} );
				}

				ActionSection nonVariantActionSection = new ActionSection();
				nonVariantActionSection.actions = new TextButtonAction[] {nonVariantAction};

				content.addSection( nonVariantActionSection );
			}

			m_variantRoot.getVariantDefiningFeatureDefinitions().forEach( variantFeatureDefinition -> {
				SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue> featureSelection = new SectionSingleSelection<>();

				{
					SelectionDisplayModeCards cardDisplayMode = new SelectionDisplayModeCards();
					{
						cardDisplayMode.aspectRatio = AspectRatio.RATIO_9_2;
						cardDisplayMode.itemSize = ItemSize5.M;
					}

					featureSelection.title = I18N
							.translateWithParams( "n4.ui.sharedappcomponents.resources.variantSelection.featureVariants.selectionTitle",
							I18N.asParameterMap( "feature", variantFeatureDefinition.getFeature().getDisplayInfo().getName() ) );
					featureSelection.displayMode = cardDisplayMode;
					featureSelection.delegate = s_featureSelectionDelegate;
					featureSelection.options = variantFeatureDefinition.getFeatureValues();
				}

				// Null marks a feature not yet chosen and keeps the finish button disabled.
				m_selectedFeaturesMap.put(variantFeatureDefinition.getID(), null);
				featureSelection.onSelectionChanged.add(( selection, value, cause ) -> {
					// A cleared selection stores null again, which disables finishing.
					m_selectedFeaturesMap.put(variantFeatureDefinition.getID(), (value != null) ? Collections.singletonList( value ) : null);
					// Finish is enabled only when no entry is null; for example, with three
					// features and two chosen, one null entry keeps it disabled.
					boolean allSelected = true;
					for (Map.Entry<String, List<? extends AbstractFeatureValue>> entry : m_selectedFeaturesMap.entrySet())
					{
						if (null == entry.getValue())
						{
							allSelected = false;
							break;
						}
					}
					m_finishAction.setEnabled(allSelected);
				} );

				featureSelectionSection.addSelection( featureSelection );
			} );
		}
		 content.addSection(featureSelectionSection);
		 return content;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Promise<Void, ?> setup()
	{
		// Loads the root's existing variants through a scope filtered on the root reference and
		// keeps the non-null items in m_variants for reuse.
		if (m_variantRoot instanceof Service)
		{
			ServiceVariantsNewScope variantsScope = new ServiceVariantsNewScope();
			// The condition is switched on and set to the root's reference, so only that root's
			// variants are fetched.
			variantsScope.conditionsIsDisabled = Boolean.FALSE;
			variantsScope.conditions = ((Service) m_variantRoot).getDOReference(false);

			return variantsScope.createDataSource().fetchAll().then(variants -> {
				long numberOfVariants = variants.getNumberOfItems();
				for (long i = 0; i < numberOfVariants; ++i)
				{
					Service variant = variants.get(i);
					if (variant != null)
					{
						m_variants.push(variant);
					}
				}
				return null;
			}, Promise.emptyFailureHandler());
		}
		else if (m_variantRoot instanceof QuantityBasedResource)
		{
			QuantityBasedResourceVariantsScope variantsScope = new QuantityBasedResourceVariantsScope();
			variantsScope.conditionsIsDisabled = Boolean.FALSE;
			variantsScope.conditions = ((QuantityBasedResource) m_variantRoot).getDOReference(false);

			return variantsScope.createDataSource().fetchAll().then(variants -> {
				long numberOfVariants = variants.getNumberOfItems();
				for (long i = 0; i < numberOfVariants; ++i)
				{
					QuantityBasedResource variant = variants.get(i);
					if (variant != null)
					{
						m_variants.push(variant);
					}
				}
				return null;
			}, Promise.emptyFailureHandler());
		}
		// Unreachable for roots accepted by the constructor, but any other type gives a failed
		// setup promise.
		return Promise.failure("Unknwon resource variantRoot provided; " + m_variantRoot.getClass().getName());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// The handler runs at most once; both fields are cleared so a repeated dispose does
		// nothing.
		if (null != m_completionHandler)
		{
			m_completionHandler.accept(m_selectedResources);
			m_completionHandler = null;
			m_selectedResources = null;
		}
		return Promise.when(null);
	}

	@Override public TemplateConfig<Resource> getTemplateConfigForValue(Header<Resource> header, Resource value)
	{
		return s_templateHeaderConfig;
	}

}
