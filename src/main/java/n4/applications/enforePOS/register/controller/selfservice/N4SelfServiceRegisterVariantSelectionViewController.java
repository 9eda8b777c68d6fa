/*
 * Lets a self-service customer pick the product variant for a line item being configured, using
 * one of three layouts chosen in getContent. The first layout shows card selections per
 * variant-defining feature. The second shows anchor fields that each open a kiosk popup of one
 * feature's values. The third shows a flat list of variant resources when the root resource has no
 * variant-defining features. The feature layouts write into a shared observed map from
 * feature-definition ID to chosen value, the variant list sets the resource directly, and every
 * path then calls onVariantSelectionChanged to resolve the variant, notify the update handler and
 * refresh options. setup seeds defaults and optionally installs a header before the first
 * resolution.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureLineItemContext;

class N4SelfServiceRegisterVariantSelectionViewController extends ContentViewController implements N4ConfigureLineItemContext.N4ConfigureLineItemContextDelegate
{
	/**
	 * Copies the DataMap into a plain HashMap with the same keys (feature-definition IDs) and
	 * passes it to N4ConfigureLineItemContext.getFeatureValues, whose list is what
	 * ResourcesHelper.selectVariantFromCandidates matches variants against.
	 */
	static final List<AbstractFeatureValue> getFeatureValues(final Resource resource, final DataMap<String, AbstractFeatureValue> selectedFeatureValues)
	{
		// Sized to the entry count so the copy does not need to grow while it fills.
		HashMap<String, AbstractFeatureValue> map = new HashMap<String, AbstractFeatureValue>(selectedFeatureValues.size());
		for(Map.Entry<String, AbstractFeatureValue> entry: selectedFeatureValues)
		{
			map.put(entry.getKey(), entry.getValue());
		}
		
		return N4ConfigureLineItemContext.getFeatureValues(resource, map); 
	}

	/**
	 * Current choice per variant-defining feature, keyed by definition ID. setup, the card
	 * sections and the popup write it, and the card sections remove a key when their selection is
	 * cleared. It is the only input for variant matching in the feature layouts.
	 */
	private DataMap<String, AbstractFeatureValue> m_selectedFeatureValues = new DataMap<>();
	private N4SelfServiceRegisterContext m_context;
	private N4ConfigureLineItemContext m_lineItemContext;
	private boolean m_useHeader;
	/**
	 * Optional callback run on every resolution; it may be null, and onVariantSelectionChanged
	 * checks for that.
	 */
	private Consumer<Void> m_updateHandler;


	N4SelfServiceRegisterVariantSelectionViewController(N4SelfServiceRegisterContext context, N4ConfigureLineItemContext lineItemContext, boolean useHeader, Consumer<Void> updateHandler)
	{
		super();
		this.m_context = context;
		this.m_lineItemContext = lineItemContext;
		this.m_useHeader = useHeader;
		// Turns on observation of the selection map, which the computed bindings of the
		// popup-style anchor fields read from and write to.
		this.m_selectedFeatureValues.observe(true);
		this.m_updateHandler = updateHandler;
	}

	/**
	 * Resolves the current selection into a variant when the root resource has variant-defining
	 * features. The match is applied only when it exists, has a unit and has canBeOrdered exactly
	 * TRUE. A variant whose canBeOrdered is null therefore fails Boolean.TRUE.equals, the alert is
	 * shown and the previous resource stays set. With no defining features the caller has already
	 * set the resource, so no matching happens here.
	 */
	Promise<Void, ?> onVariantSelectionChanged()
	{
		Resource resource = this.m_lineItemContext.getRootResource();
		if(resource.getVariantDefiningFeatureDefinitions().size() > 0)
		{
			List<AbstractFeatureValue> featureValues = getFeatureValues(resource, this.m_selectedFeatureValues);
			Resource variant = ResourcesHelper.selectVariantFromCandidates(resource, this.m_lineItemContext.getVariants(), featureValues);
			
			if (variant != null && variant.getUnit() != null && Boolean.TRUE.equals(variant.getCanBeOrdered())) {
                this.m_lineItemContext.setResource(variant);
            } else {
            	// Wraps the translated message in a failing promise so asyncUI reports it to the
            	// user. The method does not stop here, so the update handler and updateOptions
            	// still run with the unchanged resource.
            	this.asyncUI.execute(() -> Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.controller.lineitem.alert.variantCanNotBeOrdered.text"))), null);
            }
		}
		if (this.m_updateHandler != null) {
			this.m_updateHandler.accept(null);
		}
		
		// The returned promise is that of updateOptions, with this controller as its delegate.
		// Callers that chain on it, such as the popup, continue only after options are refreshed.
		return this.m_lineItemContext.updateOptions(this);
	}
	
	/**
	 * Looks up the definition by ID on the root resource and shows its values in the popup as a
	 * sheet. A selection made there flows back through the shared map.
	 */
	void showVariantSelection(final String featureDefinitionID)
	{
		N4SelfServiceRegisterVariantSelectionPopupViewController ctlr = new N4SelfServiceRegisterVariantSelectionPopupViewController(this.m_lineItemContext.getRootResource().getVariantDefiningFeatureDefinitions().getByID(featureDefinitionID));
		this.getAction().getNavigation().presentAsSheet(ctlr);
	}
	
	/**
	 * Builds one anchor field per variant-defining definition. Each field displays the map entry
	 * for its definition and, when tapped, opens that definition's popup instead of listing values
	 * inline.
	 */
	ContentViewContent getContentWithPopupSelections()
	{
		DetailContent dc = new DetailContent();
		
		InputSection inputSection = new InputSection();
		for( VariantDefiningFeatureDefinition vdfd : this.m_lineItemContext.getRootResource().getVariantDefiningFeatureDefinitions())
		{
			final String fdID = vdfd.getID();
			TemplateAnchorField<AbstractFeatureValue> field = new TemplateAnchorField<AbstractFeatureValue>();
			field.label = I18N.translateWithParams("n4.applications.enforePOS.register.controller.lineitem.featureVariants.selectionTitle", I18N.asParameterMap("feature", vdfd.getFeature().getDisplayInfo().getName()));
			
			// The bracketed form addresses the map entry by key; a definition ID of color gives
			// "[color]". Both the getter and the setter below use the same expression.
			final String bindingExpression = "[" + fdID + "]";
			field.binding = Bindings.bidiBindComputed(m_selectedFeatureValues, 
					context -> {
						return context.<AbstractFeatureValue> get(bindingExpression);
					}, 
					(context, value) -> {
						context.set(bindingExpression, value);
						return true;
					}
			);
			field.actionType = AnchorFieldAction.INFO_FORWARD_NAVIGATION;
			// fdID is captured per loop pass, so each field opens the popup for its own
			// definition.
			field.actionHandler = (AnchorField.N4ActionHandler<AbstractFeatureValue>) (value) -> this.showVariantSelection(fdID);
			
			// Renders the bound value as a single line; the value is null while nothing is chosen
			// for that definition.
			field.templateConfigProvider = (AbstractFeatureValue value) -> {
				SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
				templateValue.setPrimaryInfo(N4TemplateConversionHelper.stringFromFeatureValue(value));
				return new TemplateConfig<AbstractFeatureValue>(templateValue);
			};
			
			AnchorFieldSet anchorFieldSet = new AnchorFieldSet();
			anchorFieldSet.addField(field);
			inputSection.addFieldSet(anchorFieldSet);
		}
		
		dc.addSection(inputSection);
		
		return dc;
	}
	
	/**
	 * Builds one card single-selection per variant-defining definition. Its options are that
	 * definition's feature values, and the preselected card is the map entry for it.
	 */
	ContentViewContent getContentWithSelectionSections()
	{
		DetailContent dc = new DetailContent();
		
		SelectionSection selectionSection = new SelectionSection();
		for( VariantDefiningFeatureDefinition vdfd : this.m_lineItemContext.getRootResource().getVariantDefiningFeatureDefinitions())
		{
			final String fdID = vdfd.getID();
			SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue> sss = new SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue>();
			sss.displayMode = new SelectionDisplayModeCards(); 
			SelectionDisplayModeCards smc = (SelectionDisplayModeCards) sss.displayMode;
			smc.aspectRatio = AspectRatio.RATIO_9_2; 
			smc.itemSize = ItemSize5.M; 
			sss.title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.lineitem.featureVariants.selectionTitle", I18N.asParameterMap("feature", vdfd.getFeature().getDisplayInfo().getName()));
			sss.delegate = new SectionSelectionDelegate<AbstractFeatureValue, AbstractFeatureValue>() {
				@Override
				public TemplateConfig<AbstractFeatureValue> getTemplateConfigForOption(
						SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AbstractFeatureValue value) {
					SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
					templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(value));
					// With a single defining feature, show the price of the variant this option would select
					if(N4SelfServiceRegisterVariantSelectionViewController.this.m_lineItemContext.getRootResource().getVariantDefiningFeatureDefinitions().size() == 1)
					{
						// Works on a copy so previewing an option never changes the real
						// selection. For option X it sets fdID to X, resolves the variant that
						// choice would select and shows that variant's price. With exactly one
						// defining feature the option alone determines the variant.
						DataMap<String, AbstractFeatureValue> selectedFeatureValues = (DataMap<String, AbstractFeatureValue>) N4SelfServiceRegisterVariantSelectionViewController.this.m_selectedFeatureValues.copyObject();
						selectedFeatureValues.set(fdID, value);
						List<AbstractFeatureValue> featureValues = N4SelfServiceRegisterVariantSelectionViewController.getFeatureValues(N4SelfServiceRegisterVariantSelectionViewController.this.m_lineItemContext.getRootResource(), selectedFeatureValues);
						Resource variant = ResourcesHelper.selectVariantFromCandidates(N4SelfServiceRegisterVariantSelectionViewController.this.m_lineItemContext.getRootResource(), N4SelfServiceRegisterVariantSelectionViewController.this.m_lineItemContext.getVariants(), featureValues);
			            if (variant != null && variant.getPricePerUnit() != null) {
			            	templateValue.setPrimaryValue(FormatHelper.formatMoney(variant.getPricePerUnit()));
			            }
					}
					
					TemplateConfig<AbstractFeatureValue> config = new TemplateConfig<AbstractFeatureValue>();
					config.templateValue = templateValue;
					return config;
				}

				@Override
				public Object getImageForOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AbstractFeatureValue option) {
					// The option's identity image, if any, is shown on the card.
					return N4CoreHelper.getIdentityImageFromObject(option);
				}

				@Override
				public Promise<AbstractFeatureValue, ?> convertToValue(
						SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AbstractFeatureValue item) {
					// Options are already feature values, so conversion just wraps the item in a
					// resolved promise.
					return Promise.when(item);
				}
			};
			sss.options = vdfd.getFeatureValues();
			// Reflects the current map entry, which setup fills with each definition's first value
			// before content is built.
			sss.setSelectedValue(this.m_selectedFeatureValues.get(fdID));
			sss.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue, UIEventCause>() {
				@Override
				public void onEvent(SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue> sender,
						AbstractFeatureValue selectedOption, UIEventCause cause) {
					AbstractFeatureValue selectedValue = sender.getSelectedValue();
					
					// The sender's state decides between set and delete, so clearing a card
					// removes the key and matching then runs without that feature.
					if( selectedValue != null  )
					{
						N4SelfServiceRegisterVariantSelectionViewController.this.m_selectedFeatureValues.set(fdID, selectedOption);
					} else
					{
						N4SelfServiceRegisterVariantSelectionViewController.this.m_selectedFeatureValues.delete(fdID);
					}
					
					// Runs resolution through asyncUI so its failure alert and promise handling
					// follow the same path as the other layouts.
					N4SelfServiceRegisterVariantSelectionViewController.this.asyncUI.execute(() -> onVariantSelectionChanged(), null);
				}
			});
			
			selectionSection.addSelection(sss);
		}
		
		dc.addSection(selectionSection);
		
		return dc;
	}
	
	/**
	 * Lists the variant resources themselves as cards. Picking one sets it directly on the
	 * line-item context, bypassing feature matching.
	 */
	ContentViewContent getContentWithVariants()
	{
		DetailContent dc = new DetailContent();
		
		SelectionSection selectionSection = new SelectionSection();
		
		SectionSingleSelection<Resource, Resource> sss = new SectionSingleSelection<Resource, Resource>();
		if(this.m_lineItemContext.getRootResource().getVariantDefiningFeatureDefinitions().size() == 1)
		{
			sss.title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.lineitem.featureVariants.selectionTitle", I18N.asParameterMap("feature", this.m_lineItemContext.getRootResource().getVariantDefiningFeatureDefinitions().getFirstValue().getFeature().getDisplayInfo().getName()));
		}
		sss.displayMode = new SelectionDisplayModeCards(); 
		SelectionDisplayModeCards smc = (SelectionDisplayModeCards) sss.displayMode;
		smc.aspectRatio = AspectRatio.RATIO_9_2; 
		smc.itemSize = ItemSize5.M; 
		sss.delegate = new SectionSelectionDelegate<Resource, Resource>() {
			@Override
			public TemplateConfig<Resource> getTemplateConfigForOption(SectionSelection<Resource, Resource> selection,
					Resource resource) {
				SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
				
	            StringBuilder sb = new StringBuilder();
	            
	            // The label joins the values of the variant-defining product features with a
	            // separator. When none has a value, it falls back to the resource name.
	            for (final ResourceFeature feature: resource.getFeatures()) {
	                if (feature.getType() == ResourceFeatureType.VARIANT_DEFINING_PRODUCT_FEATURE && feature.getFeatureValue() != null) {
	                    N4TemplateConversionHelper.appendWithSeparator(sb, N4TemplateConversionHelper.stringFromFeatureValue(feature.getFeatureValue()));
	                }
	            }
	            
	            if (sb.length() > 0) {
	            	templateValue.setPrimaryInfo(sb.toString());
	            } else {
	            	templateValue.setPrimaryInfo(resource.getName());
	            }
	            
	            // The price is shown only when the variant has a price per unit.
	            if (resource.getPricePerUnit() != null) {
	            	templateValue.setPrimaryValue(FormatHelper.formatMoney(resource.getPricePerUnit()));
	            }
	            
				TemplateConfig<Resource> config = new TemplateConfig<Resource>();
				config.templateValue = templateValue;
				return config;
			}

			@Override
			public Promise<Resource, ?> convertToValue(
					SectionSelection<Resource, Resource> selection, Resource item) {
				return Promise.when(item);
			}
		};
		
		sss.options = this.m_lineItemContext.getVariants();
		// Preselects the resource currently on the line item, which setup sets to the first
		// variant when there are no defining features.
		sss.setSelectedValue(this.m_lineItemContext.getResource());
		sss.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<Resource, Resource>, Resource, UIEventCause>() {
			@Override
			public void onEvent(SectionSingleSelection<Resource, Resource> sender,
					Resource resource, UIEventCause cause) {
				// Sets the resource before resolution; onVariantSelectionChanged then skips
				// matching because the root has no defining features, so this choice stands.
				N4SelfServiceRegisterVariantSelectionViewController.this.m_lineItemContext.setResource(resource);
				N4SelfServiceRegisterVariantSelectionViewController.this.asyncUI.execute(() -> onVariantSelectionChanged(), null);
			}
		});
		
		selectionSection.addSelection(sss);
		
		dc.addSection(selectionSection);
		
		return dc;
	}
	
	/**
	 * Chooses the layout: variant list when there are no defining features, and popups only when
	 * there are at least two definitions and one has more than eight values. Two definitions with
	 * 3 and 12 values get popups. A single definition with 12 values still gets card sections,
	 * because the size check runs only when there is more than one definition.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		if(this.m_lineItemContext.getRootResource().getVariantDefiningFeatureDefinitions().size() > 0)
		{
			// With several definitions, one having more than eight values switches to popup selections
			boolean nonSelectableFeatureDefinitions = false;
			
			if(this.m_lineItemContext.getRootResource().getVariantDefiningFeatureDefinitions().size() > 1)
			{
				for(VariantDefiningFeatureDefinition definition: this.m_lineItemContext.getRootResource().getVariantDefiningFeatureDefinitions())
				{
					if(definition.getFeatureValues().size() > 8)
					{
						nonSelectableFeatureDefinitions = true;
						break;
					}
				}
			}
			if(nonSelectableFeatureDefinitions)
			{
				return this.getContentWithPopupSelections();
			} else
			{
				return this.getContentWithSelectionSections();
			}
		} else
		{
			return this.getContentWithVariants();
		}
	}
	
	/**
	 * Optionally installs a line-item header, then seeds defaults so the first resolution has
	 * input. Each non-empty definition gets its first value, or, without definitions, the first
	 * variant is set. It ends by resolving that selection, so the view starts on a concrete
	 * variant where one matches.
	 */
	@Override
	public Promise<Void,?> setup()
	{
		if(this.m_useHeader)
		{
			Header<LineItemCDO> header = new Header<LineItemCDO>();
			// Binds the header to the lineItem property of the line-item context, so it follows
			// changes to the line item.
			header.value = Bindings.bind(this.m_lineItemContext, "lineItem"); 
			header.delegate = new HeaderDelegate<Header<LineItemCDO>, LineItemCDO>() {
				@Override
				public TemplateConfig<LineItemCDO> getTemplateConfigForValue(Header<LineItemCDO> header,
						LineItemCDO lineItem) {
					return new TemplateConfig<>("SelfServiceLineItemHeader"); 
				} 
			};
			header.actionDelegate = new HeaderActionDelegate<Header<LineItemCDO>, LineItemCDO>() {
				@Override
				public boolean canActivateHeaderValue(Header<LineItemCDO> header, LineItemCDO lineItem) {
					return true;
				}
				@Override
				public void handleHeaderValueActivation(Header<LineItemCDO> header, LineItemCDO lineItem) {
					   // Opens details for the currently resolved variant, not the root resource.
					   N4SelfServiceRegisterProductDetailViewController pvc = new N4SelfServiceRegisterProductDetailViewController(N4SelfServiceRegisterVariantSelectionViewController.this.m_lineItemContext.getResource(), N4SelfServiceRegisterVariantSelectionViewController.this.m_context);
				       N4SelfServiceRegisterVariantSelectionViewController.this.getAction().getNavigation().presentAsSheet(pvc, true);
				}
			};
			header.size = HeaderSize.FLEXIBLE;
			this.getHeaderArea().setHeader(header);
		}
		
		Resource resource = this.m_lineItemContext.getRootResource();
		if(resource.getVariantDefiningFeatureDefinitions().size() > 0)
		{
			for(VariantDefiningFeatureDefinition definition: resource.getVariantDefiningFeatureDefinitions())
			{
				if(definition.getFeatureValues().size() > 0)
				{
					this.m_selectedFeatureValues.set(definition.getID(), definition.getFeatureValues().get(0));
				}
			}
		} else if(this.m_lineItemContext.getVariants().size() > 0)
		{
			this.m_lineItemContext.setResource(this.m_lineItemContext.getVariants().get(0));
		}
		return this.onVariantSelectionChanged();
	}

	/**
	 * On every resume, registers this controller with the register context under the CART action
	 * type.
	 */
	@Override
	public Promise<Void,?> resume()
	{
		this.m_context.setCurrentController(this, N4SelfServiceRegisterContext.SelfServiceActionType.CART);
		
		return Promise.when(null);
	}
	
	/**
	 * Delegate callbacks from the line-item context; this view does nothing in them.
	 */
	@Override
	public void evaluateLineItem()
	{
		
	}

	@Override
	public void invalidateActions()
	{
		
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Popup listing every value of one variant-defining definition as cards. As an inner class it
	 * reads and writes the outer selection map and calls the outer onVariantSelectionChanged.
	 */
	class N4SelfServiceRegisterVariantSelectionPopupViewController extends ContentViewController implements CollectionContentDelegate<AbstractFeatureValue>, HeaderDelegate<Header<VariantDefiningFeatureDefinition>, VariantDefiningFeatureDefinition>
	{
		private static final long serialVersionUID = 5757330403711855662L;
		VariantDefiningFeatureDefinition m_definition;

		N4SelfServiceRegisterVariantSelectionPopupViewController(VariantDefiningFeatureDefinition definition)
		{
			this.m_definition = definition;
			// Presented in kiosk mode when pushed as a sheet by showVariantSelection.
			this.presentationMode = ViewPresentationMode.KIOSK;
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
		{
			CollectionContent<AbstractFeatureValue> cc = new CollectionContent<AbstractFeatureValue>();
			cc.delegate = this;
			
			CollectionDisplayModeCards<AbstractFeatureValue> displayModeCards = new CollectionDisplayModeCards<AbstractFeatureValue>();
			displayModeCards.itemSize = ItemSize5.M;
			displayModeCards.aspectRatio = AspectRatio.RATIO_3_1;
			// The provider is evaluated per card, highlighting the value currently stored for this
			// definition.
			displayModeCards.statusLevelProvider = (AbstractFeatureValue value) -> {
				return this.statusLevelForFeatureValue(value);
			};
			cc.displayModes = new CollectionDisplayMode[] { displayModeCards };
			cc.setCollection(this.m_definition.getFeatureValues());
	        return cc;
		}
		
		/**
		 * Stores the tapped value, then resolves the variant. The popup is popped only when the
		 * resolution promise succeeds. On failure the empty failure handler is used instead, so
		 * the popup stays open after the alert.
		 */
		@Override
		public void handleItemActivation(CollectionContent<AbstractFeatureValue> collectionContent, AbstractFeatureValue value)
		{
			N4SelfServiceRegisterVariantSelectionViewController.this.m_selectedFeatureValues.set(this.m_definition.getID(), value);
			
            N4SelfServiceRegisterVariantSelectionViewController.this.asyncUI.execute(() -> onVariantSelectionChanged(), null).then((Void result) -> {
            	this.getUIStack().pop();
            	return null;
            }, Promise.emptyFailureHandler());
            
		}
		
		/**
		 * The header shows the definition's feature name through getTemplateConfigForValue, with
		 * this popup as its delegate.
		 */
		@Override
		public Promise<Void, ?> setup()
		{
			Header<VariantDefiningFeatureDefinition> header = new Header<VariantDefiningFeatureDefinition>();
			
			header.size = HeaderSize.FLEXIBLE;
			header.value = Bindings.bindConstant(this.m_definition);
			header.delegate = this;
			this.getHeaderArea().setHeader(header);
			return Promise.when(null);
		}

		@Override
		public TemplateConfig<VariantDefiningFeatureDefinition> getTemplateConfigForValue(Header<VariantDefiningFeatureDefinition> header, VariantDefiningFeatureDefinition value)
		{
			SingleLineTemplateValue slt = new SingleLineTemplateValue();
			slt.setPrimaryInfo(N4CoreHelper.nameFromDataObject(value.getFeature()));
			return new TemplateConfig<VariantDefiningFeatureDefinition>(slt);
		}
		
		@Override
		public boolean canActivateItem(CollectionContent<AbstractFeatureValue> collectionContent, AbstractFeatureValue value)
		{
			// Every listed value can be tapped; whether it leads to an orderable variant is
			// decided during resolution.
			return true;
		}
		
		/**
		 * Returns GREEN for the value that matches the current selection for this definition,
		 * compared with CompareHelper.strictOrLooseEquals and the flag false, and NONE for every
		 * other value.
		 */
		private StatusLevel statusLevelForFeatureValue(AbstractFeatureValue value)
		{
			AbstractFeatureValue selectedFeatureValue = N4SelfServiceRegisterVariantSelectionViewController.this.m_selectedFeatureValues.get(this.m_definition.getID());
	        if (CompareHelper.strictOrLooseEquals(selectedFeatureValue, value, false)) {
	            return StatusLevel.GREEN;
	        } else {
	        	return StatusLevel.NONE;
	        }
		}
	}
}
