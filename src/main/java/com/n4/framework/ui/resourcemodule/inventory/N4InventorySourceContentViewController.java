/*
 * Shows a screen where the user picks an inventory modification mode and, when the CDO offers more
 * than one, a storage location and an item condition. The constructor copies the CDO's current
 * mode, location and condition into this controller through the change-checked setters, and the
 * selection sections built in getContent are bound two-way to those same properties. Nothing
 * reaches the CDO until confirm writes all three values back and pops the screen. If neither a
 * location nor a condition can be chosen, picking a mode confirms at once, so the screen then
 * works as a single-tap mode picker.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.ui.businesscomponents.delegates.N4InventoryModificationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;

/**
 * Acts as its own header delegate: the header's value is this controller, so the header template
 * is built from the pending, unconfirmed selection.
 */
final class N4InventorySourceContentViewController extends ContentViewController implements HeaderDelegate<Header<N4InventorySourceContentViewController>, N4InventorySourceContentViewController>
{
	private static final long serialVersionUID = 5791338390083021532L;

	/**
	 * The pending selection. Change these only through the setters, whose property names are the
	 * ones the bindings in getContent use.
	 */
	private ItemCondition m_condition;
	private StorageLocation m_location;
	private N4InventoryModificationMode m_mode;

	/**
	 * Read in the constructor and written back only in confirm. Leaving the screen any other way
	 * leaves it unchanged.
	 */
	private N4InventorySetInventoryCDO m_cdo;

	/**
	 * Read once at construction. INVENTORY enables the location choice and RECONCILIATION adds the
	 * CORRECTION mode.
	 */
	private N4InventoryManagmentMode m_qbrMode;

	public N4InventorySourceContentViewController(N4InventorySetInventoryCDO cdo)
	{
		m_cdo = cdo;
		// m_cdo must be assigned before this line and the setters below, which all read from it.
		m_qbrMode = m_cdo.getQbrMode();
		setMode(m_cdo.getMode());
		setLocation(m_cdo.getLocation());
		setCondition(m_cdo.getCondition());
		setTitle(I18N.translate("n4.applications.enforePOS.inventory.source.title"));

		Header<N4InventorySourceContentViewController> header = new Header<>();
		// A constant binding to this, so getTemplateConfigForValue receives this controller as its
		// value.
		header.value = Bindings.bindConstant(this);
		header.delegate = this;
		header.size = HeaderSize.FLEXIBLE;

		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);

		PlainPrimaryAction okButton = new PlainPrimaryAction();
		okButton.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
		okButton.icon = "navbarcheckmark";
		// The primary action confirms whatever is currently selected, including a null mode if
		// none was chosen.
		okButton.onTriggered.add(p -> confirm());

		ActionMenu menu = new ActionMenu();
		menu.primaryAction = okButton;
		setActionMenu(menu);
	}

	private void confirm()
	{
		// The values are copied back before the pop, so the CDO is already up to date when this
		// screen leaves the stack.
		m_cdo.setMode(getMode());
		m_cdo.setLocation(getLocation());
		m_cdo.setCondition(getCondition());

		getUIStack().pop();
	}

	public void setMode(N4InventoryModificationMode mode)
	{
		// The name "mode" must match Bindings.bidiBind(this, "mode") in getContent, or the
		// selection and this field drift apart. The same rule holds for "location" and
		// "condition".
		checkAndSetChangedValue("mode", m_mode, mode, value -> m_mode = value);
	}

	public N4InventoryModificationMode getMode()
	{
		return m_mode;
	}

	public void setLocation(StorageLocation location)
	{
		checkAndSetChangedValue("location", m_location, location, value -> m_location = value);
	}

	public StorageLocation getLocation()
	{
		return m_location;
	}

	public void setCondition(ItemCondition condition)
	{
		checkAndSetChangedValue("condition", m_condition, condition, value -> m_condition = value);
	}

	public ItemCondition getCondition()
	{
		return m_condition;
	}

	@Override
	public TemplateConfig<N4InventorySourceContentViewController> getTemplateConfigForValue(Header<N4InventorySourceContentViewController> header, N4InventorySourceContentViewController value)
	{
		// Reads from the passed value rather than this. Because the header binds this as a
		// constant, both are the same controller.
		return N4InventorySetInventoryCDO.getTemplateConfig(value.m_cdo, value.m_qbrMode, value.getMode(), value.getLocation(), value.getCondition());
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Nothing to load, so the setup promise is already resolved.
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		// Outside INVENTORY this stays null. Every later check treats null like a single location,
		// meaning there is no location choice.
		DataList<StorageLocation> allLocations = m_qbrMode == N4InventoryManagmentMode.INVENTORY ? m_cdo.getAllLocations() : null;
		DataList<ItemCondition> selectableConditions = m_cdo.getSelectableConditions();

		DetailContent content = new DetailContent();

		SectionSingleSelection modeSelection = new SectionSingleSelection<>();
		modeSelection.title = I18N.translate("n4.ui.generic.delegates.calculator.modificationCommitOptions.label");

		DataList<N4InventoryModificationMode> modes = new DataList<>();
		modes.push(N4InventoryModificationMode.INCREASE);
		modes.push(N4InventoryModificationMode.DECREASE);
		// && binds tighter than ||. TRANSFER is offered when INVENTORY mode has more than one
		// location, or when more than one condition exists in any mode. For example, INVENTORY
		// with 3 locations and 1 condition gives INCREASE, DECREASE, TRANSFER, RECONCILE.
		if (allLocations != null && allLocations.size() > 1 || selectableConditions.size() > 1)
		{
			modes.push(N4InventoryModificationMode.TRANSFER);
		}
		modes.push(N4InventoryModificationMode.RECONCILE);
		// RECONCILIATION appends CORRECTION after RECONCILE. With 1 condition it gives INCREASE,
		// DECREASE, RECONCILE, CORRECTION.
		if (m_qbrMode == N4InventoryManagmentMode.RECONCILIATION)
		{
			modes.push(N4InventoryModificationMode.CORRECTION);
		}
		modeSelection.options = modes;
		modeSelection.binding = Bindings.bidiBind(this, "mode");
		modeSelection.delegate = new SectionSelectionDelegate<N4InventoryModificationMode, N4InventoryModificationMode>()
		{
			@Override
			public String getIconForOption(SectionSelection<N4InventoryModificationMode, N4InventoryModificationMode> selection, N4InventoryModificationMode value)
			{
				return N4InventoryModificationMode.getIconForInventoryModificationMode(value);
			}

			@Override
			public String getButtonLabelForOption(SectionSelection<N4InventoryModificationMode, N4InventoryModificationMode> selection, N4InventoryModificationMode value)
			{
				return N4InventoryModificationMode.getLabelForInventoryModificationMode(value);
			}

			@Override
			public Promise<N4InventoryModificationMode, ?> convertToValue(SectionSelection<N4InventoryModificationMode, N4InventoryModificationMode> selection,
					N4InventoryModificationMode value)
			{
				return Promise.when(value);
			}
		};
		// Only a user's change can auto-confirm. Changes with any other cause, such as the binding
		// setting the initial mode, leave the screen open.
		modeSelection.onSelectionChanged.add((s, v, c) ->
		{
			if (c == UIEventCause.USER_INTERACTION)
			{
				confirmWhenNoLocationsOrConditions(allLocations, selectableConditions);
			}
		});
		// A confirmed selection auto-confirms whatever its cause, under the same no-choices test.
		modeSelection.onSelectionConfirmed.add((s, v) -> confirmWhenNoLocationsOrConditions(allLocations, selectableConditions));

		SelectionDisplayModeButtons modeSelectionDisplayMode = new SelectionDisplayModeButtons();
		modeSelectionDisplayMode.displayMode = SelectionButtonDisplayMode.ICON_AND_LABEL;
		modeSelection.displayMode = modeSelectionDisplayMode;

		SelectionSection modeSection = new SelectionSection();
		modeSection.addSelection(modeSelection);
		content.addSection(modeSection);

		// With one location or none, no section appears and m_location keeps the value copied from
		// the CDO.
		if (allLocations != null && allLocations.size() > 1)
		{
			SectionSingleSelection locationSelection = new SectionSingleSelection<>();
			locationSelection.title = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.reconciliation.flow.reconcile.selectionTitle.location");
			locationSelection.options = allLocations;
			locationSelection.binding = Bindings.bidiBind(this, "location");
			locationSelection.delegate = new SectionSelectionDelegate<StorageLocation, StorageLocation>()
			{
				@Override
				public Promise<StorageLocation, ?> convertToValue(SectionSelection<StorageLocation, StorageLocation> selection, StorageLocation value)
				{
					return Promise.when(value);
				}

				@Override
				public String getIconForOption(SectionSelection<StorageLocation, StorageLocation> selection, StorageLocation value)
				{
					// Every location gets the same icon. The label shows without it because this
					// section uses LABEL_ONLY.
					return "inventorylocations";
				}
			};

			SelectionDisplayModeButtons locationSelectionDisplayMode = new SelectionDisplayModeButtons();
			locationSelectionDisplayMode.displayMode = SelectionButtonDisplayMode.LABEL_ONLY;
			locationSelection.displayMode = locationSelectionDisplayMode;

			SelectionSection locationSection = new SelectionSection();
			locationSection.addSelection(locationSelection);
			content.addSection(locationSection);
		}

		// With a single condition no section appears and m_condition keeps the CDO's value.
		if (selectableConditions.size() > 1)
		{
			SectionSingleSelection conditionSelection = new SectionSingleSelection<>();
			conditionSelection.title = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.reconciliation.flow.reconcile.selectionTitle.condition");
			conditionSelection.options = selectableConditions;
			conditionSelection.binding = Bindings.bidiBind(this, "condition");
			conditionSelection.delegate = new SectionSelectionDelegate<ItemCondition, ItemCondition>()
			{
				@Override
				public Promise<ItemCondition, ?> convertToValue(SectionSelection<ItemCondition, ItemCondition> selection, ItemCondition value)
				{
					return Promise.when(value);
				}

				@Override
				public String getIconForOption(SectionSelection<ItemCondition, ItemCondition> selection, ItemCondition value)
				{
					return N4IconHelper.getIconForItemCondition(value);
				}
			};

			SelectionDisplayModeButtons conditionSelectionDisplayMode = new SelectionDisplayModeButtons();
			conditionSelectionDisplayMode.displayMode = SelectionButtonDisplayMode.ICON_AND_LABEL;
			conditionSelection.displayMode = conditionSelectionDisplayMode;

			SelectionSection conditionSection = new SelectionSection();
			conditionSection.addSelection(conditionSelection);
			content.addSection(conditionSection);
		}

		return content;
	}

	/**
	 * Confirms only when neither a location nor a condition can be chosen and a mode is set. For
	 * example, with 1 location and 1 condition, tapping DECREASE closes the screen at once. With 2
	 * conditions it stays open until the primary action is used.
	 */
	private void confirmWhenNoLocationsOrConditions(DataList<StorageLocation> allLocations, DataList<ItemCondition> selectableConditions)
	{
		if ((allLocations == null || allLocations.size() <= 1) && selectableConditions.size() <= 1 && getMode() != null)
		{
			confirm();
		}
	}
}
