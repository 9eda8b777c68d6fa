/*
 * Propagates one change to a resource option into the sales items and option groups that already
 * use it, through a small guided popup. The change is a new price, adding the option to option
 * groups, or removing it from them. Each static present method builds the flow and fetches the
 * items that reference the option, either through fetchOption or through a sales-item query. If
 * affected items are found, it shows the popup; otherwise it persists the change directly without
 * asking. Step selections land in the flow's bound DataLists, and handleCompleteFlow turns them
 * into primary and secondary commands run by persistWithCommands. dispose then settles the
 * caller's promise according to m_didCommit.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.metacompany.resources.query.ResourceAllSalesItemScope;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.sales.options.OptionChangesTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.view.util.N4UIUtilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Guided flow that is also its own header delegate. Each static factory sets one of
 * m_updatedPrice, m_addedToOptionGroups or m_removedFromOptionGroups, and that field decides the
 * steps, the header template and which persist method handleCompleteFlow calls.
 */
public class N4UpdateOptionsInInstancesGuidedFlow extends StaticGuidedFlowController
		implements HeaderDelegate<Header<Resource>, Resource>
{
	/**
	 * Read-only step used in remove mode. It lists the affected sales items with no selection, so
	 * the user can only confirm or cancel.
	 */
	private static class RemoveOptionStepController extends GuidedFlowStepController
			implements CollectionContentDelegate<Resource>
	{
		private static final long serialVersionUID = 4224974153105936537L;

		private static final TemplateConfig<Resource> s_template = new TemplateConfig<>("SalesItemReduced");

		private List<Resource> m_salesItems;

		private RemoveOptionStepController(List<Resource> salesItems)
		{
			// Copies the list so that sorting for display does not reorder the flow's own
			// m_salesItems.
			m_salesItems = new ArrayList<>(salesItems);
			Collections.sort(m_salesItems, ResourcesHelper::compareReesourceNames);

			// The step has an empty title; in remove mode presentForDeselect sets the flow title
			// instead.
			this.info = new GuidedFlowStepInfo("");
		}

		/**
		 * The list has no add affordance, so this resolves immediately and changes nothing.
		 */
		@Override
		public Promise<Void, ?> handleAddItem(
			CollectionContent<Resource> content,
			Resource item)
		{
			// should not be possible
			return Promise.when(null);
		}

		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities)
		{
			CollectionContent<Resource> content = new CollectionContent<>();
			content.setCollection(m_salesItems);
			content.delegate = this;
			// Uses the shared list display modes so this step looks like other resource lists.
			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			return content;
		}

		@Override
		public TemplateConfig<Resource> getTemplateConfigForItem(
			CollectionContent<Resource> content,
			Resource item,
			CollectionTemplateUseCase useCase)
		{
			// Every row uses the same reduced sales-item template, whatever the use case.
			return s_template;
		}

		@Override
		public Promise<Void, ?> setup()
		{
			return Promise.when(null);
		}

	}

	/**
	 * One multi-selection step, used once for option groups and once for sales items. Checked
	 * entries are written through m_binding into the flow's selection DataList, which persist
	 * methods read later via calculateSelectedOptionGroups or calculateSelectedSalesItems.
	 */
	private static class StepController extends GuidedFlowStepController
			implements
				SectionSelectionDelegate<Resource, Resource>,
				NoneOptionDelegate<SectionSelection<Resource, Resource>, Resource>
	{
		private static final long serialVersionUID = 4019692985182737269L;

		private List<Resource> m_options;

		/**
		 * The option being changed. Its ID locates matching entries in each listed item, and its
		 * base price is the fallback old price.
		 */
		private Resource m_resourceOption;

		private String m_message;

		private DataListBinding<Resource> m_binding;

		/**
		 * New per-unit price. It is non-null only in price-change mode, where each row shows an
		 * old and a new price.
		 */
		private Money m_updatedPrice;

		/**
		 * Sentinel shown as the none entry. getSteps picks either m_noneAddAll or m_noneRemoveAll,
		 * depending on whether anything was preselected.
		 */
		private final Resource m_noneOption;

		private StepController(
			List<Resource> options,
			Resource resourceOption,
			String title,
			String message,
			DataListBinding<Resource> binding,
			Money price,
			Resource noneOption)
		{
			m_options = options;
			m_resourceOption = resourceOption;
			m_message = message;
			m_binding = binding;
			m_updatedPrice = price;
			m_noneOption = noneOption;
			this.info = new GuidedFlowStepInfo(title);
		}

		@Override
		public Promise<Resource, ?> convertToValue(
			SectionSelection<Resource, Resource> reference,
			Resource item)
		{
			return Promise.when(item);
		}

		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities)
		{
			SectionMultiSelection<Resource, Resource> selection = new SectionMultiSelection<>();
			selection.options = m_options;
			selection.binding = m_binding;
			selection.delegate = this;
			selection.noneOptionDelegate = this;
			selection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
			// Deselection is disabled; switching to the none sentinel is how the user chooses all
			// or nothing.
			selection.deselectionEnabled = false;
			selection.displayMode = new SelectionDisplayModeList();

			SelectionSection section = new SelectionSection();
			section.title = this.info.title;
			section.description = new StructuredText(m_message);
			section.addSelection(selection);

			DetailContent detailContent = new DetailContent();
			detailContent.addSection(section);

			return detailContent;
		}

		@Override
		public TemplateConfig<Resource> getTemplateConfigForOption(
			SectionSelection<Resource, Resource> reference,
			Resource option)
		{
			// Builds one row. Option groups (class type OPTION_TEMPLATE) get the OptionGroup
			// variant with no icon; products and services get an icon and the ProductOrService
			// variant.
			OptionChangesTemplateValue templateValue = new OptionChangesTemplateValue();
			templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(option));
			templateValue.setOptionName(option.getName());
			if (ResourceClassType.OPTION_TEMPLATE != option.getClassType())
			{
				templateValue.setIdentityIcon(N4IconHelper.getIconIDForObject(option));
				templateValue.setVariantID("ProductOrService");
			}
			else
			{
				templateValue.setVariantID("OptionGroup");
			}

			// In price mode, finds the price this item currently charges for the option. An
			// entry's own price wins, and a null entry price falls back to the option's base
			// price. For example, a group entry with no own price on an option priced 5.00 shows
			// 5.00 as the old price.
			if (null != m_updatedPrice)
			{
				String id = m_resourceOption.getID();
				option
					.getAvailableOptionGroups()
					.stream()
					.filter(
						optionGroup -> optionGroup.getOptions().stream().filter(optionalGroupOption -> {
							// The filter lambdas set the old price as a side effect. findAny stops
							// at the first entry that returns true, so the first priced match wins
							// and later matches are not visited.
							if (id.equals(optionalGroupOption.getResource().getID()))
							{
								Money oldPrice = optionalGroupOption.getPricePerUnit();
								if (oldPrice == null)
								{
									oldPrice = m_resourceOption.getPricePerUnit();
								}
								if (oldPrice != null)
								{
									templateValue.setOldPrice(FormatHelper.formatMoney(oldPrice));
									return true;
								}
							}

							return false;
						}).findAny().isPresent()).findAny();
				// Ungrouped options are checked only when no grouped entry yielded an old price.
				if (templateValue.getOldPrice() == null)
				{
					option.getAvailableOptions().stream().filter(optionalOption -> {
						if (id.equals(optionalOption.getResource().getID()))
						{
							Money oldPrice = optionalOption.getPricePerUnit();
							if (oldPrice == null)
							{
								oldPrice = m_resourceOption.getPricePerUnit();
							}
							if (oldPrice != null)
							{
								templateValue.setOldPrice(FormatHelper.formatMoney(oldPrice));
								return true;
							}
						}

						return false;
					}).findAny();
				}

				// The new price and the option's unit are shown on every row in price mode, even
				// when no old price was found.
				templateValue.setPriceChange(FormatHelper.formatMoney(m_updatedPrice));
				templateValue.setUnit(FormatHelper.formatQuantity(m_resourceOption.getUnit()));
			}

			TemplateConfig<Resource> config = new TemplateConfig<>();
			config.templateValue = templateValue;

			return config;
		}

		@Override
		public Promise<Void, ?> setup()
		{
			return Promise.when(null);
		}

		@Override
		public Resource getNoneOption(SectionSelection<Resource, Resource> reference)
		{
			return m_noneOption;
		}

		@Override
		public String getLabelForNoneOption(
			SectionSelection<Resource, Resource> reference,
			Resource option)
		{
			// The two sentinels are told apart by the disabled flag, which the constructor sets
			// only on m_noneRemoveAll, so each gets its own label key.
			return I18N.translate(Boolean.TRUE.equals(option.getIsDisabled())
					? "n4.ui.sharedappcomponents.resources.options.updateOptionsInInstancesGuidedFlow.steps.groups.noneOption"
					: "n4.ui.sharedappcomponents.resources.options.updateOptionsInInstancesGuidedFlow.steps.items.noneOption");
		}

		@Override
		public String getIconForNoneOption(
			SectionSelection<Resource, Resource> reference,
			Resource option)
		{
			// no icon is shown for the none option
			return null;
		}
	}

	private static final long serialVersionUID = -5941664053864257027L;

	/**
	 * Price-change entry point. It checks whether any item referencing the option has an entry,
	 * grouped or not, whose price differs from updatedPrice. If so, the popup is shown. Otherwise
	 * the option's own price, and its tax category when that differs, are set directly. Every path
	 * except cancelling the popup resolves the returned promise with null, including a failed
	 * fetch or a failed direct update.
	 */
	static Promise<Void, ?> present(
		Resource resourceOption,
		N4ResourcePriceCDO updatedPrice,
		ActionBase actionBase)
	{
		return new Promise<>(new Promise.PromiseExecutor<Void, Object>()
		{
			@Override
			public void execute(
				Promise<Void, Object> resultPromise,
				Promise.PromiseFunction<Void> onSuccess,
				Promise.PromiseFunction<Object> onFailure)
			{
				N4UpdateOptionsInInstancesGuidedFlow flow = new N4UpdateOptionsInInstancesGuidedFlow(
					resourceOption);
				// Set before the fetch so that getSteps and the step rows see price mode once the
				// popup opens.
				flow.m_updatedPrice = updatedPrice;
				String id = resourceOption.getID();
				// filter out usage
				actionBase.asyncUI.execute(() -> {
					return flow.fetchOption(option -> {
						// Grouped entries are checked first; the ungrouped check runs only if no
						// grouped entry differs.
						boolean dirty = option
							.getAvailableOptionGroups()
							.stream()
							.filter(
								optionGroup -> optionGroup
									.getOptions()
									.stream()
									.filter(
										optionalGroupOption -> id.equals(optionalGroupOption.getResource().getID())
												&& !updatedPrice.isEqualToOption(optionalGroupOption))
									.findAny()
									.isPresent())
							.findAny()
							.isPresent();
						if (dirty)
						{
							return Boolean.TRUE;
						}

						return option
							.getAvailableOptions()
							.stream()
							.filter(
								optionalOption -> id.equals(optionalOption.getResource().getID())
										&& !updatedPrice.isEqualToOption(optionalOption))
							.findAny()
							.isPresent();
					}, true);
				}, null).then(isUsed -> {
					// continue when not used either
					if (Boolean.TRUE.equals(isUsed))
					{
						// Stored so that dispose can settle the caller's promise when the popup
						// closes, resolving after a commit and rejecting otherwise.
						flow.m_doneHandler = onSuccess;
						flow.m_failHandler = onFailure;
						Navigation navigation = actionBase.getNavigation();
						navigation.presentAsContextPopup(flow, navigation.getTopLayer(), LayerSize.S, false);
					}
					else
					{
						actionBase.asyncUI.execute(() -> {
							// The loose comparison accepts a loaded object on one side and a
							// reference on the other. Only when the tax category really differs is
							// a batch built that sets both price and tax.
							if (!CompareHelper.looseEqualsDOOrRef(
								updatedPrice.getTaxCategoryRef(),
								resourceOption.getTaxCategory()))
							{
								CommandBatch cmdBatch = new CommandBatch(resourceOption);
								cmdBatch
									.addCommand(
										resourceOption
											.getSetPricePerQuantityUnitCommand(
												updatedPrice.getPricePerUnit(),
												updatedPrice.getPriceIsGross()));
								cmdBatch.addCommand(resourceOption.getSetTaxCategoryCommand(updatedPrice.getTaxCategoryRef()));
								return CommandExecutor.executeCommand(cmdBatch);
							}

							return CommandExecutor
								.executeCommand(
									resourceOption
										.getSetPricePerQuantityUnitCommand(
											updatedPrice.getPricePerUnit(),
											updatedPrice.getPriceIsGross()));
						}, null).then(success -> {
							// Success and failure of the direct update both resolve the caller's
							// promise with null, so this path never rejects.
							onSuccess.call(null);
							return success;
						}, success -> {
							onSuccess.call(null);
							return success;
						});
					}

					return null;
				}, success -> {
					onSuccess.call(null);
					return success;
				});
			}
		});
	}

	/**
	 * @param resourceOption
	 *            resource option to be added to groups
	 * @param addedToGroup
	 *            option group to be added to
	 */
	public static Promise<Resource, ?> presentForAddToGroup(
		Resource resourceOption,
		Resource addedToGroup,
		ActionBase actionBase)
	{
		// Add-to-group entry point. It queries enabled build-to-order sales items whose
		// option-group condition matches addedToGroup's first option group. If any exist, the
		// popup lets the user choose which of them get the option too. If none exist, the option
		// is added only to addedToGroup directly. On commit or direct success the promise resolves
		// with resourceOption; a failed direct add resolves with null.
		return new Promise<>(new Promise.PromiseExecutor<Resource, Object>()
		{
			@Override
			public void execute(
				Promise<Resource, Object> resultPromise,
				Promise.PromiseFunction<Resource> onSuccess,
				Promise.PromiseFunction<Object> onFailure)
			{
				N4UpdateOptionsInInstancesGuidedFlow flow = new N4UpdateOptionsInInstancesGuidedFlow(
					resourceOption);
				// A one-element list, so the same persistAddedToOptionGroups logic serves both
				// this entry point and presentForSelect.
				flow.m_addedToOptionGroups = new DataList<>(addedToGroup);
				// filter out usage
				actionBase.asyncUI.execute(() -> {
					ResourceAllSalesItemScope salesItemScope = new ResourceAllSalesItemScope();
					salesItemScope.conditionsSalesItemType = Collections.singletonList(SalesItemType.BUILD_TO_ORDER);
					salesItemScope.conditionsIsDisabled = false;
					salesItemScope.conditionsClassType = Arrays.asList(
						ResourceClassType.RESOURCE,
						ResourceClassType.VARIANT_ROOT,
						ResourceClassType.VARIANT);
					// Filters by the first available option group of addedToGroup, the same group
					// persistAddedToOptionGroups adds the option to.
					salesItemScope.conditionsOptionGroup = Collections
						.singletonList(
							(IDORef<? extends Resource, ResourceOptionGroup>) addedToGroup.getAvailableOptionGroups().getFirstValue().getDOReference(false));

					return salesItemScope.createDataSource().fetchAll().then(resourceDS -> {
						List<Resource> tmpSalesItems = new Vector<>();
						// Walks the data source by index and skips null entries, so tmpSalesItems
						// holds only loaded items.
						long maxIndex = resourceDS.getNumberOfItems();
						for (long index = 0; index < maxIndex; ++index)
						{
							Resource item = resourceDS.get(index);
							if (item != null)
							{
								tmpSalesItems.add(item);
							}
						}

						// Nothing to offer, so the caller skips the popup and persists straight
						// away.
						if (tmpSalesItems.size() == 0)
						{
							return Boolean.FALSE;
						}

						// Only m_salesItems is filled here, so getSteps builds a single sales-item
						// step. m_selectedSalesItems stays empty, so that step shows m_noneAddAll
						// and starts with nothing selected.
						flow.m_salesItems = tmpSalesItems;

						return Boolean.TRUE;
					}, Promise.emptyFailureHandler());
				}, null).then(isPresent -> {
					if (Boolean.TRUE.equals(isPresent))
					{
						// Wraps the done handler so that a committed popup resolves with the
						// option, not null.
						flow.m_doneHandler = value -> onSuccess.call(resourceOption);
						flow.m_failHandler = onFailure;
						Navigation navigation = actionBase.getNavigation();
						navigation.presentAsContextPopup(flow, navigation.getTopLayer(), LayerSize.S, false);
					}
					else
					{
						actionBase.asyncUI.execute(() -> {
							return flow.persistAddedToOptionGroups();
						}, null).then(success -> {
							onSuccess.call(resourceOption);
							return success;
						}, success -> {
							onSuccess.call(null);
							return success;
						});
					}

					return null;
				}, success -> {
					onSuccess.call(null);
					return success;
				});
			}
		});
	}

	/**
	 * @param resourceOption
	 *            resource option to be added to groups
	 * @param selectInGroups
	 *            option groups to be added to
	 */
	public static Promise<Void, ?> presentForSelect(
		Resource resourceOption,
		DataList<Resource> selectInGroups,
		ActionBase actionBase)
	{
		// Select entry point. Usage means some item has an option group whose template base ID is
		// in selectInGroups and which already contains this option. Found usage opens the popup
		// with those items preselected. Otherwise only the selected groups get the option; the
		// sales-item selection is empty, so no item commands are added.
		return new Promise<>(new Promise.PromiseExecutor<Void, Object>()
		{
			@Override
			public void execute(
				Promise<Void, Object> resultPromise,
				Promise.PromiseFunction<Void> onSuccess,
				Promise.PromiseFunction<Object> onFailure)
			{
				N4UpdateOptionsInInstancesGuidedFlow flow = new N4UpdateOptionsInInstancesGuidedFlow(
					resourceOption);
				flow.m_addedToOptionGroups = selectInGroups;
				String id = resourceOption.getID();
				// filter out usage
				actionBase.asyncUI.execute(() -> {
					return flow.fetchOption(option -> {
						return option
							.getAvailableOptionGroups()
							.stream()
							.anyMatch(
								optionGroup -> optionGroup.getTemplate() != null
										&& selectInGroups
											.getByID(optionGroup.getTemplate().getBaseReference().getID()) != null
										&& optionGroup
											.getOptions()
											.stream()
											.anyMatch(optionalGroupOption -> id.equals(optionalGroupOption.getResource().getID())));
					}, true);
				}, null).then(isUsed -> {
					// continue when not used either
					if (Boolean.TRUE.equals(isUsed))
					{
						// dispose will resolve on commit or reject with a no-display failure on
						// cancel.
						flow.m_doneHandler = onSuccess;
						flow.m_failHandler = onFailure;
						Navigation navigation = actionBase.getNavigation();
						navigation.presentAsContextPopup(flow, navigation.getTopLayer(), LayerSize.S, false);
					}
					else
					{
						actionBase.asyncUI.execute(() -> {
							// Runs with empty selections, so persistAddedToOptionGroups adds the
							// option only to the groups in selectInGroups.
							return flow.persistAddedToOptionGroups();
						}, null).then(success -> {
							onSuccess.call(null);
							return success;
						}, success -> {
							onSuccess.call(null);
							return success;
						});
					}

					return null;
				}, success -> {
					onSuccess.call(null);
					return success;
				});
			}
		});
	}

	/**
	 * @param resourceOption
	 *            resource option to be removed from groups
	 * @param removeFromGroups
	 *            option groups to be removed from
	 */
	public static Promise<Void, ?> presentForDeselect(
		Resource resourceOption,
		DataList<Resource> removeFromGroups,
		ActionBase actionBase)
	{
		// Deselect entry point. Usage means an item's option group is templated on one of
		// removeFromGroups and contains this option. Before the popup opens, a non-dismissable
		// message with the option name and the number of affected sales items is shown, and the
		// title switches to the remove title. Without usage, the removal from the groups is
		// persisted directly.
		return new Promise<>(new Promise.PromiseExecutor<Void, Object>()
		{
			@Override
			public void execute(
				Promise<Void, Object> resultPromise,
				Promise.PromiseFunction<Void> onSuccess,
				Promise.PromiseFunction<Object> onFailure)
			{
				N4UpdateOptionsInInstancesGuidedFlow flow = new N4UpdateOptionsInInstancesGuidedFlow(
					resourceOption);
				flow.m_removedFromOptionGroups = removeFromGroups;
				String id = resourceOption.getID();
				// filter out usage
				actionBase.asyncUI.execute(() -> {
					return flow.fetchOption(option -> {
						return option
							.getAvailableOptionGroups()
							.stream()
							.anyMatch(
								optionGroup -> optionGroup.getTemplate() != null
										&& removeFromGroups
											.getByID(optionGroup.getTemplate().getBaseReference().getID()) != null
										&& optionGroup
											.getOptions()
											.stream()
											.anyMatch(optionalGroupOption -> id.equals(optionalGroupOption.getResource().getID())));
					}, true);
				}, null).then(isUsed -> {
					// continue when not used either
					if (Boolean.TRUE.equals(isUsed))
					{
						flow.m_doneHandler = onSuccess;
						flow.m_failHandler = onFailure;
						InfoMessage infoMessage = new InfoMessage();
						// The count includes only sales items; matching option groups go into
						// m_optionGroups and are not counted.
						infoMessage.body = new StructuredText(
							I18N
								.translateWithParams(
									"n4.ui.sharedappcomponents.resources.options.updateOptionsInInstancesGuidedFlow.notifications.removeOptionFromSalesItems",
									I18N
										.asParameterMap(
											"name",
											StringHelper.ensureString(resourceOption.getName()),
											"number",
											flow.m_salesItems.size())));
						infoMessage.icon = "important";
						infoMessage.isDismissableByUser = false;
						HeaderArea headerArea = flow.getHeaderArea();
						headerArea.showInfo(infoMessage);
						flow.title = I18N
							.translate(
								"n4.ui.sharedappcomponents.resources.options.updateOptionsInInstancesGuidedFlow.removeOption.title");
						Navigation navigation = actionBase.getNavigation();
						navigation.presentAsContextPopup(flow, navigation.getTopLayer(), LayerSize.S, false);
					}
					else
					{
						actionBase.asyncUI.execute(() -> {
							return flow.persistRemovedFromOptionGroups();
						}, null).then(success -> {
							onSuccess.call(null);
							return success;
						}, success -> {
							onSuccess.call(null);
							return success;
						});
					}

					return null;
				}, success -> {
					onSuccess.call(null);
					return success;
				});
			}
		});
	}

	/**
	 * Option groups to add the option to; non-null only in add and select modes.
	 */
	private DataList<Resource> m_addedToOptionGroups;

	/**
	 * Option groups to remove the option from. When non-null, getSteps shows only the read-only
	 * step and the header switches template.
	 */
	private DataList<Resource> m_removedFromOptionGroups;

	private N4ResourcePriceCDO m_updatedPrice;

	/**
	 * Set only after the chosen persist promise succeeds in handleCompleteFlow; dispose reads it
	 * to choose between done and fail.
	 */
	private boolean m_didCommit;

	/**
	 * Bound by the property name selectedOptionGroups in getSteps. fetchOption preselects every
	 * group it finds.
	 */
	private DataList<Resource> m_selectedOptionGroups;

	/**
	 * Bound by the property name selectedSalesItems in getSteps. fetchOption preselects every item
	 * it finds.
	 */
	private DataList<Resource> m_selectedSalesItems;

	/**
	 * Sentinel meaning all listed entries. It is compared by identity as the first selected
	 * element, and it is never stored, so cloning yields null and serialization writes nothing.
	 */
	private final Resource m_noneAddAll = new Resource()
	{
		private static final long serialVersionUID = -8423629413138627165L;

		@Override
		protected N4Object _createClone(int options)
		{
			return null;
		}

		@Override
		public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
		{
			// should not be used
		}
	};

	/**
	 * Sentinel meaning no entries; the constructor marks it disabled so it can be told apart when
	 * labelling.
	 */
	private final Resource m_noneRemoveAll = new Resource()
	{
		private static final long serialVersionUID = 6197922142322828194L;

		@Override
		protected N4Object _createClone(int options)
		{
			return null;
		}

		@Override
		public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
		{
			// should not be used
		}
	};

	/** Option Group(s) that can contain the Resource (not all though) */
	private List<Resource> m_optionGroups;

	/**
	 * Sales items shown in the steps, either from fetchOption (sorted and deduplicated) or from
	 * the query in presentForAddToGroup.
	 */
	private List<Resource> m_salesItems;

	private Resource m_resource;

	/**
	 * Null when the change was persisted without showing the popup; dispose then reports nothing.
	 */
	private Promise.PromiseFunction<Void> m_doneHandler;

	private Promise.PromiseFunction<Object> m_failHandler;

	private N4UpdateOptionsInInstancesGuidedFlow(Resource resourceOption)
	{
		m_resource = resourceOption;
		// The selection lists start empty rather than null, so that getSteps and the calculate
		// methods can call size() before any fetch.
		m_selectedOptionGroups = new DataList<>();
		m_selectedSalesItems = new DataList<>();
		// title
		title = I18N.translate("n4.ui.sharedappcomponents.resources.options.updateOptionsInInstancesGuidedFlow.title");

		// header
		Header<Resource> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		// The header shows the changed option itself, and getTemplateConfigForValue on this flow
		// chooses its template.
		header.value = Bindings.bindConstant(resourceOption);
		header.delegate = this;

		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);

		// Only this sentinel is disabled; getLabelForNoneOption relies on that flag.
		m_noneRemoveAll.setIsDisabled(Boolean.TRUE);
	}

	/**
	 * Resolves the bound selection into real option groups by looking only at element 0. For
	 * example, [m_noneAddAll] gives a copy of all m_optionGroups, [m_noneRemoveAll] gives an empty
	 * list, and [g1, g2] gives a copy of those two. A null m_optionGroups with the add-all
	 * sentinel also gives an empty list.
	 */
	private List<Resource> calculateSelectedOptionGroups()
	{
		if (m_selectedOptionGroups.size() > 0)
		{
			Resource item = m_selectedOptionGroups.get(0);
			if (item == m_noneAddAll)
			{
				List<Resource> optionGroups = m_optionGroups != null ? m_optionGroups
					.stream()
					.collect(Collectors.toList())
					: Collections.emptyList();
				return optionGroups;
			}
			else if (item == m_noneRemoveAll)
			{
				return Collections.emptyList();
			}

			return m_selectedOptionGroups.stream().collect(Collectors.toList());
		}
		return Collections.emptyList();
	}

	/**
	 * Same resolution as calculateSelectedOptionGroups, applied to the sales-item selection and
	 * m_salesItems.
	 */
	private List<Resource> calculateSelectedSalesItems()
	{
		if (m_selectedSalesItems.size() > 0)
		{
			Resource item = m_selectedSalesItems.get(0);
			if (item == m_noneAddAll)
			{
				List<Resource> salesItems = m_salesItems != null ? m_salesItems.stream().collect(Collectors.toList())
						: Collections.emptyList();
				return salesItems;
			}
			else if (item == m_noneRemoveAll)
			{
				return Collections.emptyList();
			}

			return m_selectedSalesItems.stream().collect(Collectors.toList());
		}
		return Collections.emptyList();
	}

	/**
	 * Loads every resource listed by m_resource.getOptionFor() in one batched fetch and splits
	 * them into option groups and sales items. Each is kept only if additionalFilter returns true.
	 * Resolves FALSE when both lists end up empty. Otherwise it stores and preselects both lists,
	 * sets the step numbering and resolves TRUE.
	 */
	private Promise<?, ?> fetchOption(
		Function<Resource, Boolean> additionalFilter,
		boolean includeTemplate)
	{
		List<Resource> optionGroups = new ArrayList<>();
		List<Resource> salesItems = new ArrayList<>();

		N4MultiFetchHelper helper = new N4MultiFetchHelper();
		m_resource.getOptionFor().forEach(iter -> {
			PDORef<? extends Resource> reference = iter.getBaseReference();
			// The same reference can occur more than once; it is queued for fetching only once.
			if (!helper.isInFetchObjectList(reference))
			{
				DisplayInfo displayInfo = iter.getBaseDisplayInfo();
				// Display infos of other types count as sales items, not groups.
				boolean isGroup = false;
				if (displayInfo instanceof QuantityBasedResourceDisplayInfo)
				{
					isGroup = ResourceClassType.OPTION_TEMPLATE == ((QuantityBasedResourceDisplayInfo)displayInfo)
						.getClassType();
				}
				else if (displayInfo instanceof ServiceDisplayInfo)
				{
					isGroup = ResourceClassType.OPTION_TEMPLATE == ((ServiceDisplayInfo)displayInfo).getClassType();
				}

				// With includeTemplate false, option groups are not fetched at all; the callers
				// shown all pass true.
				if (!isGroup || includeTemplate)
				{
					// isGroup is reassigned above, so the lambda needs this effectively final
					// copy.
					boolean isTemplate = isGroup;
					helper.getReference(reference, iterItem -> {
						List<Resource> targetList = optionGroups;
						if (additionalFilter.apply(iterItem).booleanValue())
						{
							if (!isTemplate)
							{
								targetList = salesItems;
							}

							// keep the list sorted by name and free of duplicates
							int index = Collections
								.binarySearch(targetList, iterItem, ResourcesHelper::compareReesourceNames);
							if (index < 0)
							{
								index = -index - 1;
								targetList.add(index, iterItem);
							}
						}
					});
				}
			}
		});

		return helper.fetch().then(done -> {
			// no data to process
			if (optionGroups.isEmpty() && salesItems.isEmpty())
			{
				return Boolean.FALSE;
			}

			m_optionGroups = optionGroups;
			m_salesItems = salesItems;
			// Everything found starts selected, so confirming without changes updates every
			// affected item.
			m_selectedOptionGroups.pushAll(m_optionGroups);
			m_selectedSalesItems.pushAll(m_salesItems);

			// Numbered step labels appear only when both the group step and the item step will be
			// shown.
			if (!optionGroups.isEmpty() && !salesItems.isEmpty())
			{
				stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
			}
			else
			{
				stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
			}

			return Boolean.TRUE;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step)
	{
		GuidedFlowNavigationActions actions = super.getActionsForStep(step);
		// In remove mode the primary button gets the confirm-delete label.
		if (m_removedFromOptionGroups != null && m_removedFromOptionGroups.size() > 0)
		{
			actions.primary.label = I18N
				.translate(
					"n4.ui.sharedappcomponents.resources.options.updateOptionsInInstancesGuidedFlow.confirmDelete.label");
		}

		return actions;
	}

	/**
	 * In remove mode there is a single read-only step. Otherwise there are up to two selection
	 * steps, groups first, each shown only when its list is non-empty. Each step's none entry is
	 * the remove-all sentinel when something is preselected, so the user can clear everything, and
	 * the add-all sentinel otherwise.
	 */
	@Override
	public Iterable<GuidedFlowStepController> getSteps()
	{
		if (m_removedFromOptionGroups != null)
		{
			return Collections.singleton(new RemoveOptionStepController(m_salesItems));
		}

		List<GuidedFlowStepController> steps = new ArrayList<>(2);
		if (m_optionGroups != null && !m_optionGroups.isEmpty())
		{
			StepController stepController = new StepController(
				m_optionGroups,
				m_resource,
				I18N
					.translate(
						"n4.ui.sharedappcomponents.resources.options.updateOptionsInInstancesGuidedFlow.steps.groups.title"),
				I18N
					.translate(
						"n4.ui.sharedappcomponents.resources.options.updateOptionsInInstancesGuidedFlow.steps.groups.message"),
				Bindings.bindDataList(this, "selectedOptionGroups"),
				m_updatedPrice != null ? m_updatedPrice.getPricePerUnit() : null,
				m_selectedOptionGroups.size() > 0 ? m_noneRemoveAll : m_noneAddAll);
			steps.add(stepController);
		}
		if (m_salesItems != null && !m_salesItems.isEmpty())
		{
			StepController stepController = new StepController(
				m_salesItems,
				m_resource,
				I18N
					.translate(
						"n4.ui.sharedappcomponents.resources.options.updateOptionsInInstancesGuidedFlow.steps.items.title"),
				I18N
					.translate(
						"n4.ui.sharedappcomponents.resources.options.updateOptionsInInstancesGuidedFlow.steps.items.message"),
				Bindings.bindDataList(this, "selectedSalesItems"),
				m_updatedPrice != null ? m_updatedPrice.getPricePerUnit() : null,
				m_selectedSalesItems.size() > 0 ? m_noneRemoveAll : m_noneAddAll);
			steps.add(stepController);
		}

		return steps;
	}

	/**
	 * Picks one persist method in a fixed priority: price change first, then added groups, then
	 * removed groups. With none of them set, a failure code is returned. m_didCommit is set only
	 * after the chosen persist resolves.
	 */
	@Override
	public Promise<Boolean, ?> handleCompleteFlow()
	{
		Promise<?, ?> result = null;
		if (m_updatedPrice != null)
		{
			result = persistPriceChange();
		}
		else if (m_addedToOptionGroups != null && m_addedToOptionGroups.size() > 0)
		{
			result = persistAddedToOptionGroups();
		}
		else if (m_removedFromOptionGroups != null && m_removedFromOptionGroups.size() > 0)
		{
			result = persistRemovedFromOptionGroups();
		}
		else
		{
			result = Promise.failure("ISO201");
		}

		return result.then(ignore -> {
			m_didCommit = true;
			return Boolean.TRUE;
		}, Promise.emptyFailureHandler());
	}

	private Promise<?, ?> persistAddedToOptionGroups()
	{
		// A one-slot array so the forEach lambda can assign the first command it builds.
		final IPrimaryCommand containerCommand[] = new IPrimaryCommand[1];

		// add to the matching option groups within the selected sales items
		List<Command<?, ?>> commands = new ArrayList<>();
		calculateSelectedSalesItems().forEach(
			resource -> {
				// For each selected sales item, every templated option group whose template target
				// ID is in m_addedToOptionGroups gets an add command for a new option entry built
				// from m_resource.
				resource.getAvailableOptionGroups().forEach(optionGroup -> {
					if (optionGroup.getTemplate() == null)
					{
						return;
					}
					String optionGroupID = optionGroup.getTemplate().getTargetURI().getPdoID();
					if (m_addedToOptionGroups.getByID(optionGroupID) != null)
					{
						ResourceOption newOption = ResourcesHelper.resourceOptionFromResource(m_resource);
						DataList<ResourceOption> optionsToAdd = new DataList<>(newOption);
						IDORef groupRef = optionGroup.getDOReference(false);
						PrimarySecondaryBatchQueueCommand<Void, Void> reduceCommand = resource
							.getAddGroupedOptionsCommand(optionsToAdd, groupRef);
						commands.add(reduceCommand);
					}
				});
			});

		// only add the resource to the first group
		m_addedToOptionGroups.forEach(resource -> {
			ResourceOptionGroup optionGroup = resource.getAvailableOptionGroups().getFirstValue();
			if (optionGroup != null)
			{
				ResourceOption newOption = ResourcesHelper.resourceOptionFromResource(m_resource);
				DataList<ResourceOption> optionsToAdd = new DataList<>(newOption);
				IDORef groupRef = optionGroup.getDOReference(false);
				PrimarySecondaryBatchQueueCommand<Void, Void> reduceCommand = resource
					.getAddGroupedOptionsCommand(optionsToAdd, groupRef);
				if (containerCommand[0] == null)
				{
					containerCommand[0] = reduceCommand;
				}
				else
				{
					containerCommand[0].addSecondaryCommand(reduceCommand);
				}
			}
		});
		// When a primary exists, all sales-item commands become its secondaries and only that
		// single command is executed. If no group had an option group, the sales-item commands run
		// separately.
		if (containerCommand[0] != null)
		{
			commands.forEach(secondary -> containerCommand[0].addSecondaryCommand((ISecondaryCommand)secondary));
			commands.clear();
			commands.add((Command<?, ?>)containerCommand[0]);
		}

		return persistWithCommands(commands);
	}

	/**
	 * Price-change persistence. The option's own price command is the primary. Each selected item
	 * or group whose entry for this option is priced differently gets a change-options secondary
	 * with the new price. Each unselected listed item whose entry has no own price gets that entry
	 * pinned to the option's current price. For example, moving from 5.00 to 6.00 sets a selected
	 * entry at 4.00 to 6.00, while an unselected inheriting entry is fixed at 5.00.
	 */
	private Promise<?, ?> persistPriceChange()
	{
		Set<Resource> selectedInterchangele = new HashSet<>();
		selectedInterchangele.addAll(calculateSelectedSalesItems());
		selectedInterchangele.addAll(calculateSelectedOptionGroups());

		Set<Resource> selectableInterchangeableInStep = new HashSet<>();
		if (m_salesItems != null)
		{
			selectableInterchangeableInStep.addAll(m_salesItems.stream().collect(Collectors.toList()));
		}
		if (m_optionGroups != null)
		{
			selectableInterchangeableInStep.addAll(m_optionGroups.stream().collect(Collectors.toList()));
		}
		// What remains are the listed items the user left unchecked, whose prices must not follow
		// the option's new price.
		selectableInterchangeableInStep.removeAll(selectedInterchangele);

		PrimaryBatchQueueCommand<Void, Void> containerCommand = null;
		PrimaryBatchQueueCommand<Void, Void> changePriceDeep = m_resource
			.getSetPricePerQuantityUnitCommand(m_updatedPrice.getPricePerUnit(), m_updatedPrice.getPriceIsGross());
		// A tax-category change is a separate primary command, run alongside the price command
		// only when the category differs.
		if (!CompareHelper.looseEqualsDOOrRef(m_updatedPrice.getTaxCategoryRef(), m_resource.getTaxCategory()))
		{
			containerCommand = m_resource.getSetTaxCategoryCommand(m_updatedPrice.getTaxCategoryRef());
		}

		String resourceID = m_resource.getID();
		selectedInterchangele.forEach(resource -> {
			DataList<ResourceOption> newOptions = new DataList<>();

			resource.getAvailableOptionGroups().forEach(optionGroup -> {
				optionGroup.getOptions().forEach(option -> {
					if (resourceID.equals(option.getResource().getID()) && !m_updatedPrice.isEqualToOption(option))
					{
						// Changes go into a clone, so the loaded entry stays as it is until the
						// command applies.
						ResourceOption newOption = (ResourceOption)option.cloneObject();
						newOption.setPricePerUnit(m_updatedPrice.getPricePerUnit());
						newOption.setPriceIsGross(m_updatedPrice.getPriceIsGross());
						newOptions.push(newOption);
					}
				});
			});

			resource.getAvailableOptions().forEach(option -> {
				if (resourceID.equals(option.getResource().getID()) && !m_updatedPrice.isEqualToOption(option))
				{
					ResourceOption newOption = (ResourceOption)option.cloneObject();
					newOption.setPricePerUnit(m_updatedPrice.getPricePerUnit());
					newOption.setPriceIsGross(m_updatedPrice.getPriceIsGross());
					newOptions.push(newOption);
				}
			});

			if (newOptions.size() > 0)
			{
				changePriceDeep.addSecondaryCommand(resource.getChangeOptionsCommand(newOptions));
			}
		});

		selectableInterchangeableInStep.forEach(resource -> {
			DataList<ResourceOption> newOptions = new DataList<>();

			resource.getAvailableOptionGroups().forEach(optionGroup -> {
				optionGroup.getOptions().forEach(option -> {
					// Only entries that inherit the option price (null own price) are pinned;
					// entries with their own price already keep it.
					if (resourceID.equals(option.getResource().getID()) && null == option.getPricePerUnit())
					{
						ResourceOption newOption = (ResourceOption)option.cloneObject();
						newOption.setPricePerUnit(m_resource.getPricePerUnit());
						newOption.setPriceIsGross(m_resource.getPriceIsGross());
						newOptions.push(newOption);
					}
				});
			});

			resource.getAvailableOptions().forEach(option -> {
				if (resourceID.equals(option.getResource().getID()) && null == option.getPricePerUnit())
				{
					ResourceOption newOption = (ResourceOption)option.cloneObject();
					newOption.setPricePerUnit(m_resource.getPricePerUnit());
					newOption.setPriceIsGross(m_resource.getPriceIsGross());
					newOptions.push(newOption);
				}
			});

			if (newOptions.size() > 0)
			{
				changePriceDeep.addSecondaryCommand(resource.getChangeOptionsCommand(newOptions));
			}
		});

		if (containerCommand != null)
		{
			return persistWithCommands(Arrays.asList(changePriceDeep, containerCommand));
		}

		return persistWithCommands(Collections.singletonList(changePriceDeep));
	}

	/**
	 * For each group resource in m_removedFromOptionGroups, collects the IDs of entries in its
	 * first option group that reference the option and builds a remove command. As in the add
	 * case, the first command is the primary and later ones are secondaries. Resolves at once when
	 * nothing matches.
	 */
	private Promise<?, ?> persistRemovedFromOptionGroups()
	{
		String resourceID = m_resource.getID();

		final IPrimaryCommand containerCommand[] = new IPrimaryCommand[1];

		// NOTE remove from all selected groups
		m_removedFromOptionGroups.forEach(resource -> {
			ResourceOptionGroup optionGroup = resource.getAvailableOptionGroups().getFirstValue();
			if (optionGroup != null)
			{
				DataList<String> optionsToRemove = optionGroup
					.getOptions()
					.stream()
					.filter(option -> resourceID.equals(option.getResource().getID()))
					.map(option -> option.getID())
					.collect(DataList.toDataList());
				if (optionsToRemove.size() > 0)
				{
					PrimarySecondaryBatchQueueCommand<Void, Void> reduceCommand = resource
						.getRemoveOptionsCommand(optionsToRemove);
					if (containerCommand[0] == null)
					{
						containerCommand[0] = reduceCommand;
					}
					else
					{
						containerCommand[0].addSecondaryCommand(reduceCommand);
					}
				}
			}
		});

		if (containerCommand[0] == null)
		{
			return Promise.when(null);
		}

		return persistWithCommands(Collections.singletonList((Command<?, ?>)containerCommand[0]));
	}

	/**
	 * An empty list resolves immediately. Otherwise the commands run inside the flow's asyncUI
	 * when one is attached, and directly when not.
	 */
	private Promise<?, ?> persistWithCommands(List<Command<?, ?>> commands)
	{
		if (commands.isEmpty())
		{
			return Promise.when(null);
		}

		if (asyncUI != null)
		{
			return asyncUI.execute(() -> {
				return _persistWithCommands(commands);
			}, null);
		}

		return _persistWithCommands(commands);
	}

	/**
	 * All commands start at once through Promise.all. On failure, the result list holds one entry
	 * per command, and non-null entries mark failures. For example, with three commands and only
	 * the second failing, the result is [null, f, null], the message comes from f, and retry
	 * reruns just the second command.
	 */
	private Promise<Void, ?> _persistWithCommands(List<Command<?, ?>> commands)
	{
		return Promise
			.all(
				commands
					.stream()
					.map(iter -> CommandExecutor.executeCommand(iter))
					.collect(Collectors.toList()))
			.then(Promise.emptyVoidSuccessHandler(), result -> {
				int count = result.size();
				List<Command<?, ?>> retryCommands = new ArrayList<>(count);
				Object failureInfo = null;
				for (int index = 0; index < count; ++index)
				{
					Object failure = result.get(index);
					if (failure != null)
					{
						if (failureInfo == null)
						{
							failureInfo = failure;
						}
						retryCommands.add(commands.get(index));
					}
				}
				AsyncFailureInfoWithRetry<Void, Object> failureInfoWithRetry = new AsyncFailureInfoWithRetry<>();
				failureInfoWithRetry.message = N4AsyncUI.getErrorMessage(failureInfo);
				failureInfoWithRetry.icon = "option";
				failureInfoWithRetry.retryHandler = ignore -> {
					// run with possibly cleaned up list
					return _persistWithCommands(retryCommands);
				};

				return failureInfoWithRetry;
			});
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// A null done handler means the popup was never shown, so there is no caller promise to
		// settle here.
		if (m_doneHandler != null)
		{
			if (m_didCommit)
			{
				m_doneHandler.call(null);
			}
			else
			{
				// Closing without a commit rejects the caller's promise with a failure that shows
				// no message.
				m_failHandler.call(new NoDisplayAsyncFailureInfo());
			}
		}
		return Promise.when(null);
	}

	/**
	 * @see com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate#getTemplateConfigForValue(com.n4.framework.ui_api.ui.headerandfooter.header.Header,
	 *      java.lang.Object)
	 */
	@Override
	public TemplateConfig<Resource> getTemplateConfigForValue(
		Header<Resource> reference,
		Resource resource)
	{
		// Remove mode uses the plain option template. Otherwise the option-change header shows old
		// and new price with unit in price mode, the joined group names in add mode, and a removed
		// marker in any other case.
		if (m_removedFromOptionGroups != null && m_removedFromOptionGroups.size() > 0)
		{
			return new TemplateConfig<>("SalesOptionsOption");
		}

		OptionChangesTemplateValue templateValue = new OptionChangesTemplateValue();
		templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(m_resource));
		templateValue.setOptionName(m_resource.getName());
		if (null != m_updatedPrice)
		{
			templateValue.setOldPrice(FormatHelper.formatMoney(m_resource.getPricePerUnit()));
			templateValue.setPriceChange(FormatHelper.formatMoney(m_updatedPrice.getPricePerUnit()));
			templateValue.setUnit(FormatHelper.formatQuantity(m_resource.getUnit()));
		}
		else if (m_addedToOptionGroups != null)
		{
			templateValue.setRemoved(Boolean.FALSE);
			templateValue
				.setOptionGroupName(N4TemplateConversionHelper.joinedStringFor(m_addedToOptionGroups.iterator()));
		}
		else
		{
			templateValue.setRemoved(Boolean.TRUE);
		}

		TemplateConfig<Resource> config = new TemplateConfig<>(
			"n4.ui.templates.sales.options.OptionChangesTemplateValue.OptionChangesHeader");
		config.templateValue = templateValue;

		return config;
	}

}
