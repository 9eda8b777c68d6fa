/*
 * Runs the option-selection step of a new-reservation guided flow, where the user picks options
 * for the service chosen earlier. setup and resume call activate, which rebuilds the option groups
 * from the service and fetches every option's resource into m_resources. getContent then builds a
 * toolbox with one tab per group and returns a list bound to the options of m_lineItem. Selection
 * events, collection taps and context-menu deletes add or remove child line items on m_lineItem,
 * resync the toolbox selections and invalidate the flow controller's actions. addOption looks
 * resources up in m_resources, so activate must have completed before any option is added.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.resources.OptionGroupType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.collections.toolbox.CollectionComponent;
import com.n4.framework.ui_api.ui.collections.toolbox.CollectionComponentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ComponentSwitcher;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ComponentSwitcherDisplayMode;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ComponentSwitcherTab;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.Toolbox;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ToolboxComponent;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ToolboxSize;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.toolbox.SelectionComponent;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxMultiSelection;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxSelection;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public class N4NewReservationGuidedFlowOptionSelectionStepController extends GuidedFlowStepController
                                                                     implements GuidedFlowStepHandler,
                                                                                CollectionContentDelegate<LineItemCDO>
{
	private static final long serialVersionUID = -5580379005769105722L;

	private static final String LOG_TAG = N4NewReservationGuidedFlowOptionSelectionStepController.class.getSimpleName();
	/**
	 * Returned for every item in the options list, so all option line items share one template.
	 */
	private static final TemplateConfig<LineItemCDO> TEMPLATE_ID_RESOURCE_OPTION = new TemplateConfig<>("ResourceOption");

	/**
	 * Holds the groups shown as tabs; stays null until activate runs, and nextEnabled allows that
	 * case.
	 */
	private DataSet<ResourceOptionGroup> m_availableOptionsGroups;

	private Toolbox m_toolbox;

	private N4NewReservationGuidedFlowData m_data;
	/**
	 * Parent reservation line item; its options list holds one child line item per chosen option
	 * and is the state every selection is read from and written to.
	 */
	LineItemCDO m_lineItem;

	/**
	 * Keyed by the resource target URI string; addOption reads it with an option's resource ref,
	 * so the two strings must match for a lookup to succeed.
	 */
	private HashMap<String, Resource> m_resources;
	/**
	 * Filled by the last getContent call so updateSelectionDelete can clear toolbox choices whose
	 * line item has gone.
	 */
	private List<ToolboxSingleSelection<ResourceOption, ResourceOption>> m_singleSelections;
	private List<ToolboxMultiSelection<ResourceOption, ResourceOption>> m_multiSelections;

	N4NewReservationGuidedFlowOptionSelectionStepController(N4NewReservationGuidedFlowData data)
	{
		m_data = data;
		// Created once per controller, so chosen options survive suspend and resume.
		m_lineItem = m_data.cdo.createReservationLineItemForOptionSelection();
		m_resources = new HashMap<>(36);
		m_singleSelections = new ArrayList<>();
		m_multiSelections = new ArrayList<>();
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.service.newreservation.guidedflow.step.option.title"));
	}

	/**
	 * Each call builds a fresh group set, but m_resources is not cleared; resources fetched again
	 * simply overwrite their entries by URI.
	 */
	private Promise<Void, ?> activate()
	{
		Service service = (Service) m_data.selectedService.getResourcePDO();
		m_availableOptionsGroups = new DataSet<>(service.getAvailableOptionGroups());

		// Options that belong to no group are collected into an extra build-to-order group that
		// allows multi-selection; it is added last, so it becomes the last tab.
		if (service.getAvailableOptions().size() > 0)
		{
			ResourceOptionGroup optionGroup = new ResourceOptionGroup(I18N.translate("n4.applications.enforePOS.service.newreservation.guidedflow.step.option.otherGroup.label"));
			optionGroup.setGroupType(OptionGroupType.BUILD_TO_ORDER);
			optionGroup.setMultiSelectionAllowed(Boolean.TRUE);
			optionGroup.getOptions().addAll(service.getAvailableOptions());
			m_availableOptionsGroups.add(optionGroup);
		}

		// One fetch per option across all groups; a resource used in two groups is fetched twice
		// but ends up as one map entry.
		final ArrayList<Promise<?, ?>> promises = new ArrayList<>(16);
		m_availableOptionsGroups.forEach(availableGroup -> availableGroup.getOptions()
		                                                                 .forEach(option -> promises.add(option.getResource()
		                                                                                                       .getOrFetchObject())));

		// Results are cast to Resource and stored by target URI; failures go to
		// Promise.emptyAllAnyFailureHandler.
		return Promise.all(promises).then(resources -> {
			resources.forEach(o -> {
				final Resource r = (Resource) o;
				m_resources.put(r.getTargetURI().toString(), r);
			});

			return null;
		}, Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * Compares the option's resource ref with each line item's resource target URI string and
	 * returns any match; a null list or no match yields null.
	 */
	static final LineItemCDO getLineItemFromResourceOption(DataList<LineItemCDO> lineItems, ResourceOption option)
	{
		if (lineItems == null)
		{
			return null;
		}

		final String resouceURI = option.getResource().getRef();
		return lineItems.stream().filter(cdo -> StringHelper.equals(resouceURI, cdo.getResource().getTargetURI().toString())).findAny()
		                .orElse(null);
	}

	/**
	 * Result has one entry per option, in option order, with null where no line item matches, so
	 * callers must drop the nulls.
	 */
	private static final List<LineItemCDO> getLineItemsFromResourceOption(DataList<LineItemCDO> lineItems, Iterable<ResourceOption> options)
	{
		final List<LineItemCDO> lineItemCDOs = new ArrayList<>();
		for (ResourceOption option : options)
		{
			lineItemCDOs.add(getLineItemFromResourceOption(lineItems, option));
		}
		return lineItemCDOs;
	}

	/**
	 * Diffs the group's current line items against the new selection. Example: group A, B, C with
	 * items for A and B, new selection B, C: the delete list starts as A, B; B stays because it is
	 * still selected; C has no item, so it becomes optionToAdd; A is deleted and C added. At most
	 * one new option is added per call.
	 */
	final void handleSelectionChanged(ResourceOptionGroup group, Iterable<ResourceOption> options)
	{
		final DataList<LineItemCDO> optionLineItems = m_lineItem.getOptions();
		final List<LineItemCDO> lineItemsToDelete = getLineItemsFromResourceOption(optionLineItems, group.getOptions());
		// Removes every null, i.e. group options that had no line item.
		lineItemsToDelete.removeAll(Collections.singleton(null));
		ResourceOption optionToAdd = null;

		for (ResourceOption option : options)
		{
			final LineItemCDO existingLineItem = getLineItemFromResourceOption(optionLineItems, option);
			if (existingLineItem != null)
			{
				lineItemsToDelete.remove(existingLineItem);
			}
			else if (optionToAdd == null)
			{
				optionToAdd = option;
			}
		}

		lineItemsToDelete.forEach((Consumer<LineItemCDO>) lineItemCDO -> m_lineItem.getOptions().deleteByValue(lineItemCDO));

		if (optionToAdd != null)
		{
			addOption(optionToAdd);
		}
		// Resync and invalidation run here only after deletions, because addOption already
		// invalidates actions itself.
		if (lineItemsToDelete.size() > 0)
		{
			updateSelectionDelete();
			getGuidedFlowController().invalidateActions();
		}
	}

	/**
	 * Selects the first option, in group order, that has a line item; if none has one, the current
	 * selection is left unchanged.
	 */
	private void updateSelection(ToolboxSingleSelection<ResourceOption, ResourceOption> selection, DataSet<ResourceOption> options)
	{
		final DataList<LineItemCDO> optionLineItems = m_lineItem.getOptions();

		for (ResourceOption option : options)
		{
			final LineItemCDO existingLineItem = getLineItemFromResourceOption(optionLineItems, option);
			if (existingLineItem != null)
			{
				selection.setSelectedValue(option);
				break;
			}
		}
	}

	/**
	 * Sets exactly the group options that currently have line items, possibly none.
	 */
	private void updateSelection(ToolboxMultiSelection<ResourceOption, ResourceOption> selection, DataSet<ResourceOption> options)
	{
		final List<ResourceOption> selectedOptions = new ArrayList<>();
		final DataList<LineItemCDO> optionLineItems = m_lineItem.getOptions();

		for (ResourceOption option : options)
		{
			final LineItemCDO existingLineItem = getLineItemFromResourceOption(optionLineItems, option);
			if (existingLineItem != null)
			{
				selectedOptions.add(option);
			}
		}

		selection.setSelectedValues(selectedOptions);
	}

	/**
	 * Clears toolbox choices whose line item no longer exists, e.g. after a context-menu delete. A
	 * multi-selection is only reset when at least one of its values was dropped.
	 */
	private void updateSelectionDelete()
	{
		final DataList<LineItemCDO> optionLineItems = m_lineItem.getOptions();

		for (ToolboxSingleSelection<ResourceOption, ResourceOption> toolboxSelection : m_singleSelections)
		{
			final ResourceOption optionToAdd = toolboxSelection.getSelectedValue();
			if (optionToAdd != null)
			{
				final LineItemCDO existingLineItem = getLineItemFromResourceOption(optionLineItems, optionToAdd);
				if (existingLineItem == null)
				{
					toolboxSelection.setSelectedValue(null);
				}
			}
		}

		for (ToolboxMultiSelection<ResourceOption, ResourceOption> toolboxSelection : m_multiSelections)
		{
			final List<ResourceOption> selectedOptions = new ArrayList<>();
			final Iterable<ResourceOption> currentSelection = toolboxSelection.getSelectedValues();
			boolean updateRequired = false;

			for (ResourceOption option : currentSelection)
			{
				final LineItemCDO existingLineItem = getLineItemFromResourceOption(optionLineItems, option);
				if (existingLineItem != null)
				{
					selectedOptions.add(option);
				}
				else
				{
					updateRequired = true;
				}
			}

			if (updateRequired)
			{
				toolboxSelection.setSelectedValues(selectedOptions);
			}
		}
	}

	/**
	 * The unit must be a UnitOfQuantity; otherwise an error is logged and nothing is added. For a
	 * PIECES unit, an existing option line item for the same resource has its quantity increased
	 * by the resource's unit quantity instead of a new line being added, e.g. unit 1 piece and
	 * existing quantity 2 gives 3.
	 */
	final void addOption(ResourceOption option)
	{
		final Resource resource = m_resources.get(option.getResource().getRef());

		if (resource.getUnit() == null || !(resource.getUnit().getUnit() instanceof UnitOfQuantity))
		{
			N4Log.e(LOG_TAG, "Implementation missing - Unit: %s", resource.getUnit() == null ? "null" : resource.getUnit().getUnit());
			return;
		}

		Quantity amount = resource.getUnit();
		if (amount != null && (UnitOfQuantity.PIECES == amount.getUnit()))
		{
			final Resource otherResource = resource;

			for (LineItemCDO lineItemCDO : m_lineItem.getOptions())
			{
				final LineItem lineItem = lineItemCDO.getPdo();

				if (CompareHelper.looseEqualsDOOrRef(lineItem.getResource(), otherResource))
				{
					lineItemCDO.setQuantity(lineItemCDO.getQuantity().add(amount));
					return;
				}
			}
		}

		// The new line item follows the parent's net-amount setting, and the option's price and
		// gross flag override the resource's only when they are set.
		final LineItemCDO lineItemCDO = LineItemCDO.orderLineItemFromResource(resource, null, m_lineItem.getPdo().getUseNetAmounts());
		final LineItem lineItem = lineItemCDO.getPdo();
		lineItem.setType(LineItemType.QUANTITY_RESERVATION);
		if (option.getPricePerUnit() != null)
		{
			lineItemCDO.setPricePerUnit(option.getPricePerUnit());
		}
		if (option.getPriceIsGross() != null)
		{
			lineItemCDO.setPriceIsGross(option.getPriceIsGross());
		}
		// Links the child to the parent line item via its reference.
		lineItem.setDependsOn(m_lineItem.getPdo().getDOReference(false));
		// Inserted at index 0, so the newest option is first in the bound list.
		m_lineItem.getOptions().insertAt(0, lineItemCDO);
		getGuidedFlowController().invalidateActions();
	}

	/**
	 * Shared by the context-menu delete and the collection tap toggle; it resyncs selections so
	 * the toolbox no longer shows the deleted option.
	 */
	final void removeLineItem(LineItemCDO lineItem)
	{
		m_lineItem.getOptions().deleteByValue(lineItem);
		updateSelectionDelete();
		getGuidedFlowController().invalidateActions();
	}


	@Override
	public TemplateConfig<LineItemCDO> getTemplateConfigForItem(CollectionContent<LineItemCDO> content, LineItemCDO item, CollectionTemplateUseCase template)
	{
		return TEMPLATE_ID_RESOURCE_OPTION;
	}

	/**
	 * Each list item gets a single destructive delete action that removes that line item.
	 */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<LineItemCDO> content, LineItemCDO context)
	{
		ActionItem ai = new ActionItem();
		ai.icon = "delete";
		ai.destructive = true;
		ai.onTriggered.add(actionItem -> removeLineItem(context));

		return new ActionItem[] { ai };
	}

	/**
	 * Next is allowed unless some group marked selection-required has none of its options among
	 * the line items, matched by resource ref. Groups whose required flag is null or false are
	 * ignored.
	 */
	@Override
	public boolean nextEnabled()
	{
		boolean nextEnabled = true;

		if (m_availableOptionsGroups != null)
		{
			for (ResourceOptionGroup group : m_availableOptionsGroups)
			{
				if (Boolean.TRUE.equals(group.getSelectionRequired()))
				{
					boolean groupEnabled = false;

					// The labeled break stops at the first match, since one chosen option is
					// enough for a group.
					outer:
					for (ResourceOption option : group.getOptions())
					{
						for (LineItemCDO lineItem : m_lineItem.getOptions())
						{
							if (StringHelper.equals(lineItem.getPdo().getResource().getRef(), option.getResource().getRef()))
							{
								groupEnabled = true;
								break outer;
							}
						}
					}

					if (!groupEnabled)
					{
						nextEnabled = false;
					}
				}
			}
		}

		return nextEnabled;
	}

	/**
	 * Rebuilds the toolbox from the current groups; the selection lists are cleared first so they
	 * only hold the components of this build.
	 */
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities)
	{
		Toolbox toolbox = new Toolbox();
		List<ComponentSwitcherTab> tabs = new ArrayList<>();
		m_singleSelections.clear();
		m_multiSelections.clear();

		m_availableOptionsGroups.forEach(group -> {
			// Any group with more than three options makes the whole toolbox LARGE; the size is
			// only ever raised, never reset to a smaller one.
			if (3 < group.getOptions().size())
			{
				toolbox.size = ToolboxSize.LARGE;
			}

			boolean multipleTimesPossible = false;

			for (ResourceOption option : group.getOptions())
			{
				// One option that may be added multiple times switches the whole group to a
				// collection component instead of selection buttons.
				if (Boolean.TRUE.equals(option.getCanBeAddedMultipleTimes()))
				{
					toolbox.size = ToolboxSize.LARGE;
					multipleTimesPossible = true;
					break;
				}
			}

			ToolboxComponent component;

			if (multipleTimesPossible)
			{
				CollectionComponent<ResourceOption> cc = new CollectionComponent<>();
				component = cc;
				CollectionDisplayModeList<ResourceOption> collectionDisplayMode = new CollectionDisplayModeList<>();
				collectionDisplayMode.itemSize = ItemSize3.M;
				cc.displayMode = collectionDisplayMode;
				cc.delegate = new CollectionComponentDelegate<ResourceOption>()
				{
					@Override
					public boolean canActivateItem(CollectionComponent<ResourceOption> component, ResourceOption item)
					{
						return true;
					}

					// Options not allowed multiple times act as toggles, so a tap removes an
					// existing line item; other options are always added, and addOption merges
					// PIECES quantities.
					@Override
					public void handleItemActivation(CollectionComponent<ResourceOption> component, ResourceOption option)
					{
						boolean addItem = true;

						if (!Boolean.TRUE.equals(option.getCanBeAddedMultipleTimes()))
						{
							final LineItemCDO optionLineItem = getLineItemFromResourceOption(m_lineItem.getOptions(), option);
							if (optionLineItem != null)
							{
								addItem = false;
								removeLineItem(optionLineItem);
							}
						}
						if (addItem)
						{
							addOption(option);
						}
					}

					@Override
					public Promise<Void, ?> handleAddItem(CollectionComponent<ResourceOption> component, ResourceOption item)
					{
						return null;
					}
				};
				cc.setCollection(group.getOptions());
			}
			else
			{
				ToolboxSelection<ResourceOption, ResourceOption> toolboxSelection;

				if (group.getMultiSelectionAllowed())
				{
					ToolboxMultiSelection<ResourceOption, ResourceOption> tms = new ToolboxMultiSelection<>();
					toolboxSelection = tms;
					tms.onSelectionChanged.add(new EventDelegateHandler2<ToolboxMultiSelection<ResourceOption, ResourceOption>, Iterable<ResourceOption>, UIEventCause>()
					{
						@Override
						public void onEvent(ToolboxMultiSelection<ResourceOption, ResourceOption> step, Iterable<ResourceOption> value, UIEventCause cause)
						{
							// Only user-caused changes edit line items; changes with any other
							// cause are ignored here.
							if (UIEventCause.USER_INTERACTION == cause)
							{
								handleSelectionChanged(group, value);
							}
						}
					});

					// The initial selection is taken from existing line items, so a rebuilt
					// toolbox shows options already chosen. Each group adds its selection to
					// m_multiSelections or m_singleSelections, which getContent cleared first.
					updateSelection(tms, group.getOptions());
					m_multiSelections.add(tms);
				}
				else
				{
					ToolboxSingleSelection<ResourceOption, ResourceOption> tss = new ToolboxSingleSelection<>();
					toolboxSelection = tss;
					// With deselection enabled the user can clear the choice, which arrives as a
					// null value.
					tss.deselectionEnabled = true;
					tss.onSelectionChanged.add(new EventDelegateHandler2<ToolboxSingleSelection<ResourceOption, ResourceOption>, ResourceOption, UIEventCause>()
					{
						@Override
						public void onEvent(ToolboxSingleSelection<ResourceOption, ResourceOption> step, ResourceOption value, UIEventCause cause)
						{
							if (UIEventCause.USER_INTERACTION == cause)
							{
								final Iterable<ResourceOption> newSelection;

								// A null value becomes an empty selection, so
								// handleSelectionChanged deletes the group's line item and adds
								// nothing.
								if (value != null)
								{
									newSelection = Collections.singletonList(value);
								}
								else
								{
									newSelection = Collections.emptyList();
								}

								handleSelectionChanged(group, newSelection);
							}
						}
					});

					updateSelection(tss, group.getOptions());
					m_singleSelections.add(tss);
				}

				SelectionDisplayModeButtons buttonDisplayMode = new SelectionDisplayModeButtons();
				buttonDisplayMode.itemSize = ItemSize3.M;
				buttonDisplayMode.displayMode = SelectionButtonDisplayMode.LABEL_ONLY;
				toolboxSelection.displayMode = buttonDisplayMode;

				// Buttons show the resource name, and convertToValue hands the option back
				// unchanged as the value.
				toolboxSelection.options = group.getOptions();
				toolboxSelection.delegate = new ToolboxSelectionDelegate<ResourceOption, ResourceOption>()
				{
					@Override
					public String getButtonLabelForOption(ToolboxSelection<ResourceOption, ResourceOption> selection, ResourceOption option)
					{
						return N4CoreHelper.nameFromDataObject(option.getResource());
					}

					@Override
					public Promise<ResourceOption, ?> convertToValue(ToolboxSelection<ResourceOption, ResourceOption> selection, ResourceOption option)
					{
						return Promise.when(option);
					}
				};

				SelectionComponent sc = new SelectionComponent();
				// Each selection component wraps exactly this group's single selection.
				sc.selections = new ToolboxSelection[] { toolboxSelection };
				component = sc;
			}

			// One tab per group, labelled with the group name and holding the group's component.
			ComponentSwitcherTab tab = new ComponentSwitcherTab();
			tab.label = group.getName();
			tab.content = component;
			tabs.add(tab);
		});

		final N4NewReservationGuidedFlowController controller = (N4NewReservationGuidedFlowController) getGuidedFlowController();
		// With no groups the toolbox is removed, and m_toolbox keeps whatever the last non-empty
		// build stored.
		if (tabs.isEmpty())
		{
			controller.setToolbox(null);
		}
		else
		{
			ComponentSwitcher switcher = new ComponentSwitcher(tabs.toArray(new ComponentSwitcherTab[tabs.size()] ));
			switcher.displayMode = ComponentSwitcherDisplayMode.LABEL_ONLY;
			toolbox.content = switcher;

			m_toolbox = toolbox;
			controller.setToolbox(toolbox);
		}

		CollectionContent<LineItemCDO> collection = new CollectionContent<>();
		// Bound to the options property of m_lineItem, so the list follows adds and deletes
		// without being rebuilt.
		collection.setCollection(Bindings.bind(m_lineItem, "options"));
		// The first display mode is cast to a list mode so its empty-list text can be set.
		CollectionDisplayMode[] displayModes = N4UIUtilities.getListCollectionDisplayModes();
		((CollectionDisplayModeList) displayModes[0]).emptyCollectionText = I18N.translate("n4.applications.enforePOS.service.newreservation.guidedflow.step.option.empty.options");
		collection.displayModes = displayModes;
		// This controller supplies the item template and the context menu.
		collection.delegate = this;

		return collection;
	}


	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> tCollectionContent, LineItemCDO lineItemCDO)
	{
		return null;
	}


	@Override
	public boolean isFinal()
	{
		return false;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Setup and resume both run activate, so the groups and resources are reloaded each time
		// the step becomes active.
		return activate();
	}

	@Override
	public Promise<Void, ?> resume()
	{
		((N4NewReservationGuidedFlowController) getGuidedFlowController()).setToolbox(m_toolbox);
		// Shows the toolbox saved by the last getContent again before the groups are reloaded.
		return activate();
	}

	@Override
	public Promise<Void, ?> suspend()
	{
		((N4NewReservationGuidedFlowController) getGuidedFlowController()).setToolbox(null);
		// Removes the toolbox from the flow controller so it isn't shown while this step is
		// inactive.
		return super.suspend();
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		((N4NewReservationGuidedFlowController) getGuidedFlowController()).setToolbox(null);
		// Also removes the toolbox when the step is disposed, as suspend does.
		return super.dispose();
	}
}
