/*
 * Builds the self-service register's product summary screen for one line item that is being
 * configured. The screen has an optional header with the product image and an info action. It also
 * has an optional body section holding option-group anchors, a quantity input and a
 * special-instructions anchor. Every field binds to the shared N4ConfigureLineItemContext, so
 * edits made through them act directly on that context's line item and its child option line
 * items. setup builds the header and getContent builds the body, including the options field set
 * that updateLineItemOptionsUI refills in place; that method does nothing until getContent has
 * created the set. Option anchors open the options view controller, and its completion hands
 * control back through the update handler passed to the constructor.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.data.N4QuantityUnitsInputMethodDataSource;
import com.n4.framework.ui.resourcemodule.tools.N4LocalUnitsInputMethodDataSource;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.HeaderImageAspectRatio;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderImage;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.math.BigDecimal;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureLineItemContext;
import n4.applications.enforePOS.register.controller.lineitem.N4LineItemNotesPopup;

/**
 * Holds the register context, the line item context, two flags that decide whether setup builds a
 * header and whether getContent builds a body, and a callback for finished option edits.
 */
class N4SelfServiceRegisterProductSummaryViewController extends ContentViewController
{
	private static final long serialVersionUID =  1L;

	/**
	 * Stays null until getContent runs for a line item with options, so updateLineItemOptionsUI
	 * returns early before then or when there are no options.
	 */
	private AnchorFieldSet m_optionsFieldSet;
	private N4SelfServiceRegisterContext m_context;
	private N4ConfigureLineItemContext m_lineItemContext;
	private boolean m_hasHeader;
	private boolean m_hasContent;
	/**
	 * Called with null whenever an options view opened by showOptionsSelection completes; the data
	 * that view passes back is dropped.
	 */
	private Consumer<Void> m_updateHandler;



	/**
	 * Only stores its arguments; nothing is built until the framework calls setup and getContent.
	 */
	N4SelfServiceRegisterProductSummaryViewController(N4SelfServiceRegisterContext p_context, N4ConfigureLineItemContext p_lineItemContext, boolean p_hasHeader, boolean p_hasContent, Consumer<Void> p_updateHandler)
	{
		m_context = p_context;
		m_lineItemContext = p_lineItemContext;
		m_hasHeader = p_hasHeader;
		m_hasContent = p_hasContent;
		m_updateHandler = p_updateHandler;
	}

	@Override
	public ContentViewContent getContent
			(
					ContentUICapabilities p_uiCapabilites,
					ContentSwitcherTab p_tab
			)
	{
		// Returned even when m_hasContent is false, and in that case it carries no sections.
		DetailContent content = new DetailContent();

		if (m_hasContent)
		{
			InputSection section = new InputSection();

			// The options field set is added to the section before it is filled, so
			// updateLineItemOptionsUI fills the same instance that m_optionsFieldSet refers to,
			// and the option anchors end up above the quantity and instructions fields.
			if (this.hasOptions())
			{
				m_optionsFieldSet = new AnchorFieldSet();
				section.addFieldSet(m_optionsFieldSet);
				updateLineItemOptionsUI();
			}


			InputFieldSet contentFieldSet = new InputFieldSet();
			InputField quantityField = getUnitInputField();
			contentFieldSet.addField(quantityField);
			section.addFieldSet(contentFieldSet);


			TemplateAnchorField<String> specialInstructions = new TemplateAnchorField<>();
			// The getter always yields an empty string and the setter stores nothing, so the field
			// serves only as a tappable anchor; its visible text comes from
			// templateConfigProvider.
			specialInstructions.binding = Bindings.bidiBindComputed(m_lineItemContext,
					input -> "",
					(input, value) -> true);
			specialInstructions.actionType = AnchorFieldAction.INFO_FORWARD_NAVIGATION;
			// The cast fixes the functional interface type for the lambda; tapping the anchor
			// opens the notes popup.
			specialInstructions.actionHandler = (AnchorField.N4ActionHandler<String>) input -> this.showSpecialInstructions();

			specialInstructions.templateConfigProvider = (Function<String, TemplateConfig<String>>) option -> {
				SingleLineTemplateValue value = new SingleLineTemplateValue();
				value.setPrimaryInfo(I18N.translate("Sonderw\u00fcnsche >"));
				return new TemplateConfig<>(value);
			};

			AnchorFieldSet specialInstructionsFieldSet = new AnchorFieldSet();
			specialInstructionsFieldSet.addField(specialInstructions);
			section.addFieldSet(specialInstructionsFieldSet);


			content.addSection(section);
		}

		return content;
	}

	/**
	 * Opens the notes popup on this controller's navigation, so the controller must already be
	 * presented for getAction() to supply one.
	 */
	void showSpecialInstructions()
	{
		N4LineItemNotesPopup.present
				(
						m_lineItemContext.getLineItem(),
						getAction().getNavigation()
				);
	}

	/**
	 * Rebuilds every option anchor from the current resource and context state: one anchor per
	 * eligible required group, then one general "customize" anchor.
	 */
	void updateLineItemOptionsUI()
	{
		AnchorFieldSet optionsFieldSet = m_optionsFieldSet;

		if (optionsFieldSet == null)
		{
			return;
		}
		// Removing index 0 until the set is empty clears the anchors from earlier calls, so
		// repeated calls do not stack duplicates.
		while (optionsFieldSet.getFields().size() > 0)
		{
			optionsFieldSet.removeField(0);
		}

		for (ResourceOptionGroup optionGroup : m_lineItemContext.getResource().getAvailableOptionGroups())
		{
			// Only groups whose selection-required flag is exactly Boolean.TRUE get their own
			// anchor; null and false are both skipped.
			if (! Boolean.TRUE.equals(optionGroup.getSelectionRequired()))
			{
				continue;
			}

			DataSet<ResourceOption> allOptions = optionGroup.getOptions();
			DataSet<ResourceOption> filteredOptions = m_lineItemContext.filterByAvailability(allOptions);
			// A group left with no options after the context's availability filter gets no anchor;
			// wrapping the set in a DataList is how its size is counted here.
			if (new DataList(filteredOptions).size() == 0)
			{
				continue;
			}
			// The binding, the action handler and the template lambdas below all capture this
			// group.
			ResourceOptionGroup finalOptionGroup = optionGroup;

			TemplateAnchorField<DataList> option = new TemplateAnchorField<>();
			option.label = optionGroup.getName();
			option.callToAction = I18N.translate("Bitte Ausw\u00e4hlen");

			// Reads lineItem.options and keeps only the child line items whose resource option
			// pair belongs to this group, compared by reference. For example, options A (group
			// G1), B (G2) and C (G1) bind [A, C] to the G1 anchor. It returns null, not an empty
			// list, when nothing matches or the list is absent, and the setter discards any value.
			option.binding = Bindings.bidiBindComputed(m_lineItemContext,
					valueContext -> {
						DataList<LineItemCDO> optionsForGroup = (DataList<LineItemCDO>) valueContext.get("lineItem.options");
						if (optionsForGroup == null)
						{
							return null;
						}
						DataList<LineItemCDO> optionsMatchingCurrentGroup = optionsForGroup.stream() //
								.filter((option4) -> {
									N4ConfigureLineItemContext.N4LineItemResourceOptionPair pair = m_lineItemContext.getResourceOptionPairForLineItem(option4);
									return pair != null && pair.optionGroup == finalOptionGroup;
								}) //
								.collect(DataList.toDataList());
						if (optionsMatchingCurrentGroup.size() == 0)
						{
							return null;
						}
						return optionsMatchingCurrentGroup;
					},
					(valueContext, value) -> true);
			option.actionType = AnchorFieldAction.INFO_FORWARD_NAVIGATION;
			option.actionHandler = (AnchorField.N4ActionHandler<DataList>) input -> this.showOptionsSelection(finalOptionGroup);

			// Joins the bound line items' resource names with a bare comma, so items named X and Y
			// show as "X,Y".
			option.templateConfigProvider = (Function<DataList, TemplateConfig<DataList>>) option3 -> {
				SingleLineTemplateValue value = new SingleLineTemplateValue();
				value.setPrimaryInfo(
						((DataList<LineItemCDO>) option3).stream()
								.map( e ->  e.getResource().getName())
								.collect(Collectors.joining(","))
				);
				return new TemplateConfig<>(value);
			};

			optionsFieldSet.addField(option);
		}


		// The trailing anchor is bound to a fresh empty list and passes null to
		// showOptionsSelection, which opens the options view without a specific group.
		TemplateAnchorField<DataList> option = new TemplateAnchorField<>();
		option.binding = Bindings.bidiBindComputed(m_lineItemContext,
				valueContext -> new DataList<>(),
				(valueContext, value) -> true);
		option.actionType = AnchorFieldAction.INFO_FORWARD_NAVIGATION;
		option.actionHandler = (AnchorField.N4ActionHandler<DataList>) input -> this.showOptionsSelection(null);

		option.templateConfigProvider = (Function<DataList, TemplateConfig<DataList>>) option2 -> {
			SingleLineTemplateValue value = new SingleLineTemplateValue();
			value.setPrimaryInfo(I18N.translate("Anpassen >"));
			return new TemplateConfig<>(value);
		};

		optionsFieldSet.addField(option);

	}

	/**
	 * Builds a single-choice field for one group, with deselection allowed and the group's options
	 * as a constant list.
	 */
	private InputField createSingleSelectionFieldForOptionGroup(ResourceOptionGroup optionGroup, DataList<ResourceOption> allOptions)
	{
		SingleSelectionInputField<ResourceOption, ResourceOption> optionSelectionField = new SingleSelectionInputField<>();
		optionSelectionField.identifier = optionGroup.getID();
		optionSelectionField.label = optionGroup.getName();
		optionSelectionField.deselectionEnabled = true;
		optionSelectionField.options = Bindings.bindConstant(allOptions);
		// The shown selection is the first option in allOptions that already has a line item in
		// the context; when several do, list order decides.
		optionSelectionField.binding = Bindings.bidiBindComputed(this,
				valueContext -> {
					for (ResourceOption option : allOptions)
					{
						LineItemCDO lineItem = m_lineItemContext.getLineItemFromResourceOption(option);
						if (lineItem != null)
						{
							return option;
						}

					}
					return null;
				},
				(valueContext, value) -> true);
		optionSelectionField.delegate = new SelectionInputFieldDelegate<SelectionInputField<ResourceOption, ResourceOption>, ResourceOption, ResourceOption>()
		{
			@Override
			public TemplateConfig<ResourceOption> getTemplateConfigForOption(SelectionInputField<ResourceOption, ResourceOption> component, ResourceOption option)
			{
				return createTemplateConfigForRequiredOption(option);
			}

			@Override
			public boolean doesOptionMatchValue(SelectionInputField<ResourceOption, ResourceOption> component, ResourceOption option, ResourceOption value)
			{
				// An option matches a value when it is the same object or carries an equal ID.
				return option == value || (option != null && option.getID().equals(value.getID()));
			}

			@Override
			public Promise<ResourceOption, ?> convertToValue(SelectionInputField<ResourceOption, ResourceOption> component, ResourceOption value)
			{
				// keep only the selected option's line item, removing the other options of this group
				boolean foundCorrectOption = false;
				// Each option of the group that has a line item is checked. For the chosen one,
				// its quantity is reset to the default option quantity (when one is set) and the
				// context is re-evaluated; every other one is removed. For example, with A
				// present, choosing B removes A, finds no line item for B, and adds B below.
				for (ResourceOption option : allOptions)
				{
					LineItemCDO lineItem = m_lineItemContext.getLineItemFromResourceOption(option);
					if (lineItem == null)
					{
						continue;
					}
					if (option.getID().equals(value.getID()))
					{
						if (lineItem.getDefaultOptionQuantity() != null)
						{
							lineItem.setQuantity(lineItem.getDefaultOptionQuantity());
							m_lineItemContext.evaluateLineItem();
						}
						foundCorrectOption = true;
					}
					else
					{
						m_lineItemContext.removeLineItem(lineItem);
					}
				}
				// Reached when the chosen option had no line item yet, so a new one is created for
				// it through the context.
				if (! foundCorrectOption)
				{
					m_lineItemContext.addOption(value);
				}

				return Promise.when(value);
			}
		};
		optionSelectionField.displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
		optionSelectionField.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<ResourceOption, ResourceOption>, ResourceOption>()
		{
			@Override
			public TemplateConfig<ResourceOption> getTemplateConfigForObject(SingleSelectionInputField<ResourceOption, ResourceOption> component, ResourceOption value)
			{
				return createTemplateConfigForRequiredOption(value);
			}
		};
		return optionSelectionField;
	}

	/**
	 * Both selection field kinds and the single-choice display use the register context's
	 * template, so options look the same in each.
	 */
	private TemplateConfig<ResourceOption> createTemplateConfigForRequiredOption(ResourceOption option)
	{
		return m_context.createTemplateConfigForResourceOption(option, m_lineItemContext);
	}

	/**
	 * Builds a multi-choice field for one group whose selected values mirror which options
	 * currently have line items in the context.
	 */
	private InputField createMultiSelectionFieldForOptionGroup(ResourceOptionGroup optionGroup, DataList<ResourceOption> allOptions)
	{
		MultiSelectionInputField<ResourceOption, ResourceOption> optionSelectionField = new MultiSelectionInputField<>();
		optionSelectionField.identifier = optionGroup.getID();
		optionSelectionField.label = optionGroup.getName();
		optionSelectionField.deselectionEnabled = true;
		optionSelectionField.options = Bindings.bindConstant(allOptions);
		optionSelectionField.binding = Bindings.bindComputedDataList(this,
				valueContext -> {
					// Stays null when no option of the group has a line item, so the binding then
					// yields null rather than an empty list.
					DataList<ResourceOption> content = null;
					for (ResourceOption option : allOptions)
					{
						LineItemCDO lineItem = m_lineItemContext.getLineItemFromResourceOption(option);
						if (lineItem == null)
						{
							continue;
						}
						if (content == null)
						{
							content = new DataList<>();
						}
						content.push(option);
					}
					return content;
				},
				(valueContext, value, index) -> {
					// Adding a value always creates its option line item through the context and
					// reports success.
					m_lineItemContext.addOption(value);
					return true;
				},
				(valueContext, index) -> {
					// The index is looked up in allOptions, not in the selected list; an
					// out-of-range index or an option without a line item reports false. For
					// example, with allOptions [A, B, C], index 1 removes B's line item if one
					// exists.
					if (index < allOptions.size())
					{
						ResourceOption option = allOptions.get(index);
						LineItemCDO lineItem = m_lineItemContext.getLineItemFromResourceOption(option);
						if (lineItem == null)
						{
							return false;
						}
						m_lineItemContext.removeLineItem(lineItem);
						return true;
					}
					return false;
				});
		optionSelectionField.delegate = new SelectionInputFieldDelegate<SelectionInputField<ResourceOption, ResourceOption>, ResourceOption, ResourceOption>()
		{
			@Override
			public TemplateConfig<ResourceOption> getTemplateConfigForOption(SelectionInputField<ResourceOption, ResourceOption> component, ResourceOption option)
			{
				return createTemplateConfigForRequiredOption(option);
			}

			@Override
			public boolean doesOptionMatchValue(SelectionInputField<ResourceOption, ResourceOption> component, ResourceOption option, ResourceOption value)
			{
				return option == value || (option != null && option.getID().equals(value.getID()));
			}

			@Override
			public Promise<ResourceOption, ?> convertToValue(SelectionInputField<ResourceOption, ResourceOption> component, ResourceOption value)
			{
				return Promise.when(value);
			}
		};
		optionSelectionField.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
		optionSelectionField.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<ResourceOption, ResourceOption>, ResourceOption>()
		{
			@Override
			public String getTextForValue(MultiSelectionInputField<ResourceOption, ResourceOption> component, ResourceOption value)
			{
				// Shows the name of the line item's pdo, or "?" when the option has no line item
				// in the context.
				LineItemCDO lineItem = m_lineItemContext.getLineItemFromResourceOption(value);
				if (lineItem != null)
				{
					return lineItem.getPdo().getName();
				}
				return "?";
			}
		};
		return optionSelectionField;
	}



	/**
	 * Opens the options view focused on groupDemanded, or the general options view when it is
	 * null; both variants report completion through m_updateHandler.
	 */
	private void showOptionsSelection(ResourceOptionGroup groupDemanded)
	{
		N4SelfServiceRegisterProductOptionsViewController controller;
		if (groupDemanded != null)
		{
			controller = new N4SelfServiceRegisterProductOptionsViewController(groupDemanded, m_context, m_lineItemContext, (data) -> {
				m_updateHandler.accept(null);
			});
		}
		else
		{
			controller = new N4SelfServiceRegisterProductOptionsViewController(m_context, m_lineItemContext, (data) -> {
				m_updateHandler.accept(null);
			});
		}
		Navigation navigation = getAction().getNavigation();

		// Mobile mode shows a sheet; otherwise a context popup of size L is anchored on the
		// navigation's top layer.
		if (N4GlobalConfig.USE_MOBILE_MODE)
		{
			navigation.presentAsSheet(controller, false);
		}
		else
		{
			navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.L, false);
		}
	}

	@Override
	public Promise<Void, ?> setup
			(
			)
	{
		// The header binds to the context's lineItem path and renders it with the template named
		// SelfServiceLineItemHeader.
		if (m_hasHeader)
		{
			Header<LineItemCDO> headerComponent = new Header<>();
			headerComponent.value = Bindings.bind(m_lineItemContext, "lineItem");
			headerComponent.delegate = new HeaderDelegate<Header<LineItemCDO>, LineItemCDO>()
			{
				@Override
				public TemplateConfig<LineItemCDO> getTemplateConfigForValue(Header<LineItemCDO> component, LineItemCDO value)
				{
					return new TemplateConfig<>("SelfServiceLineItemHeader");
				}
			};
			headerComponent.size = HeaderSize.FLEXIBLE;
			// An image is shown only when the resource exists and has at least one identity image;
			// the first one is used, at 21:9 in mobile mode and 16:9 otherwise.
			if ((m_lineItemContext.getResource() != null) && (m_lineItemContext.getResource().getIdentityImages().size() > 0))
			{
				HeaderImage headerImage = new HeaderImage();
				headerImage.aspectRatio = N4GlobalConfig.USE_MOBILE_MODE ? HeaderImageAspectRatio.RATIO_21_9 : HeaderImageAspectRatio.RATIO_16_9;
				headerImage.image = m_lineItemContext.getResource().getIdentityImages().get(0);
				headerComponent.headerImage = headerImage;
			}

			headerComponent.customAction = new ActionItem();
			headerComponent.customAction.icon = "infoindicator";
			// The info action opens the product detail view for the context's resource, as a sheet
			// in mobile mode (called with true here, unlike the options sheet) or as a size M
			// context popup.
			headerComponent.customAction.onTriggered.add((data) -> {
				N4SelfServiceRegisterProductDetailViewController productDetailViewController = new N4SelfServiceRegisterProductDetailViewController(m_lineItemContext.getResource(), m_context);
				Navigation navigation = getAction().getNavigation();

				if (N4GlobalConfig.USE_MOBILE_MODE)
				{
					navigation.presentAsSheet(productDetailViewController, true);
				}
				else
				{
					navigation.presentAsContextPopup(productDetailViewController, navigation.getTopLayer(), LayerSize.M, false);
				}
			});

			this.getHeaderArea().setHeader(headerComponent);
		}

		// Setup does no asynchronous work, so it resolves at once.
		return Promise.when(null);
	}

	private boolean hasOptions()
	{
		return m_lineItemContext.hasOptions();
	}

	/**
	 * Chooses the quantity editor from the default unit: a plain numeric field for pieces,
	 * otherwise a quantity field with its own unit handling.
	 */
	private InputField getUnitInputField()
	{
		UnitOfMeasure defaultUnit = this.getDefaultUnitFromResourceOrLineItem();
		if (defaultUnit == UnitOfQuantity.PIECES)
		{
			// pieces are entered as a plain number and stored as a quantity in pieces
			NumericInputField inputField = new NumericInputField();
			inputField.label = m_context.getData().lineItemContentQuantityLabel;
			inputField.prompt = m_context.getData().lineItemContentQuantityPrompt;
			// Converts between the line item's Quantity and a BigDecimal. Typing 3 stores
			// Quantity(PIECES, 3), and clearing the field sets the quantity to null.
			inputField.binding = Bindings.bidiBindComputed(m_lineItemContext,
					valueContext -> {
						Quantity quantity = (Quantity) valueContext.get("lineItem.quantity");
						if (quantity != null)
						{
							return quantity.getValue().toBigDecimal();
						}
						return null;
					},
					(valueContext, value) -> {
						valueContext.set("lineItem.quantity",
								value == null ? null : new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromBigDecimal(value)));
						return true;
					});
			inputField.numericInputMode = NumericInputMode.FIXED;
			inputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ONE, null));
			inputField.format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);
			return inputField;
		}
		else
		{
			QuantityInputField inputField = new QuantityInputField<>();

			// A unit chooser is configured only when no default unit was found; when the resource
			// or line item already supplies a unit, unitInputConfiguration is left unset.
			if (defaultUnit == null)
			{
				// Only purchase lines on quantity-based resources fall back to the tracking unit,
				// and in that case the chooser lists units compatible with it.
				if (OrderClassType.PURCHASE == m_lineItemContext.getLineItem().getOrderClassType())
				{
					if (m_lineItemContext.getResource() instanceof QuantityBasedResource)
					{
						Quantity trackingUnit = ((QuantityBasedResource)m_lineItemContext.getResource()).getTrackingUnit();
						if (trackingUnit != null)
						{
							defaultUnit = trackingUnit.getUnit();
						}
					}
				}

				if (defaultUnit != null)
				{
					inputField.unitInputConfiguration = new SelectionInputConfiguration(new FlatSelectionInputMethod(N4LocalUnitsInputMethodDataSource.createCompatibleForUnit(defaultUnit), FlatSelectionInputDisplayMode.LIST));
				}
				else
				{
					// With no unit found at all, the chooser offers the general quantity unit list
					// and the default falls back to pieces.
					inputField.unitInputConfiguration = new SelectionInputConfiguration(new FlatSelectionInputMethod(new N4QuantityUnitsInputMethodDataSource(), FlatSelectionInputDisplayMode.LIST));
					defaultUnit = UnitOfQuantity.PIECES;
				}
			}

			inputField.label = m_context.getData().lineItemContentQuantityLabel;
			inputField.prompt = m_context.getData().lineItemContentQuantityPrompt;
			// Unlike the pieces branch, the field binds straight to lineItem.quantity, so the
			// value keeps whatever unit the user picks.
			inputField.binding = Bindings.bidiBind(m_lineItemContext, "lineItem.quantity");
			inputField.numericInputMode = NumericInputMode.FIXED;
			inputField.defaultUnit = defaultUnit;
			inputField.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE, BigDecimal.ONE, null));

			return inputField;
		}
	}

	/**
	 * Looks for a unit in priority order: the pdo's source unit, then the resource's purchase unit
	 * (purchase lines on quantity-based resources) or the resource's plain unit, then the unit of
	 * the line item's current quantity. It returns null when none of these yields one.
	 */
	private UnitOfMeasure getDefaultUnitFromResourceOrLineItem()
	{
		LineItemCDO lineItem = m_lineItemContext.getLineItem();
		if (lineItem != null)
		{
			if (lineItem.getPdo().getSourceUnit() != null)
			{
				return (lineItem.getPdo().getSourceUnit().getUnit());
			}
		}

		UnitOfMeasure defaultUnit = null;
		Resource resource = m_lineItemContext.getResource();
		if (resource != null)
		{
			Quantity unitInfo;
			// A purchase line with no source unit on a quantity-based resource whose purchase unit
			// is X gets X, even if its current quantity uses another unit.
			if ((lineItem != null) && (lineItem.getOrderClassType() == OrderClassType.PURCHASE) && (resource instanceof QuantityBasedResource))
			{
				unitInfo = ((QuantityBasedResource) resource).getPurchaseUnit();
			}
			else
			{
				unitInfo = resource.getUnit();
			}
			if (unitInfo != null)
			{
				defaultUnit = unitInfo.getUnit();
			}
		}

		if ((defaultUnit == null) && (lineItem != null))
		{
			Quantity quantity = lineItem.getQuantity();
			if (quantity != null)
			{
				defaultUnit = quantity.getUnit();
			}
		}
		return defaultUnit;
	}
}
