/*
 * Drives the stock count of one resource at one storage location within a stock taking, as a
 * frameset of grid, keypad and change-log slots. setup fetches the resource and ensures it has a
 * storage-location record for the companion's location. It then picks blind or initial counting,
 * issues a start, continue or recount command, and builds the N4StockTakingCDO. The CDO is the one
 * mutable state shared by every slot controller. The keypad adds partial counts to it, the change
 * log removes and reverts them, and the grid and header display totals from it. Each of these
 * edits ends in updateGridAndButtonStates. The screen ends through commit (end count, optionally
 * reconciled), pause (pause or stop), or dispose, which pauses or stops if neither of those
 * succeeded.
 */
package n4.applications.enforePOS.inventory.controller.stocktaking;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.PartialCount;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.StockChange;
import com.n4.framework.metacompany.resources.StockChangeIntent;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.StockCountingCompanion;
import com.n4.framework.metacompany.resources.StockItem;
import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StockTakingCountStatus;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.configuration.RelativeScreenSize;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.stocktaking.StockTakingItemHeaderTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.environment.ui.ScreenAspectRatio;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize9;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContent;
import com.n4.framework.ui_api.ui.content.calculator.NumpadStyle;
import com.n4.framework.ui_api.ui.data.SingleLineValueData;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.DataGridDelegate;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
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
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class N4StockTakingViewController extends FramesetViewController {
	private static final long serialVersionUID = -2284716017079182185L;
	
	/**
	 * Slot ids shared by getFramesetLayout, getControllerForSlot, getTitleForSlot and
	 * getActionsForSlot; getControllerForSlot treats any id other than grid and keypad as the
	 * change log.
	 */
	private static final String SLOT_ID_GRID = "grid";
	private static final String SLOT_ID_KEYPAD = "keypad";
	private static final String SLOT_ID_CHANGELOG = "changelog";

	/**
	 * Created lazily in getControllerForSlot and left null when the chosen layout has no grid
	 * slot, which is why updateGridAndButtonStates checks it before reloading.
	 */
	private N4StockTakingGridViewController m_gridViewController;

	/**
	 * Row key of the grid: either one real item condition, or the summary row, which has isTotal
	 * set and a null itemCondition, so code must test isTotal before touching itemCondition.
	 */
	private static final class ExtendedItemCondition {
		public ExtendedItemCondition(ItemCondition itemCondition) {
			this.itemCondition = itemCondition;
			this.isTotal = false;
		}

		/**
		 * Only ever called with true here, to build the summary row.
		 */
		public ExtendedItemCondition(boolean isTotal) {
			this.itemCondition = null;
			this.isTotal = isTotal;
		}

		public ItemCondition itemCondition;
		public boolean isTotal;
	}

	/**
	 * Shared counting state handed to all slot controllers by reference. Both maps are keyed by
	 * ItemCondition.name() and hold integer KPI values, not display values. changeLog holds the
	 * newest entry at index 0.
	 */
	private static final class N4StockTakingCDO {
		public ItemCondition condition;
		public DataList<PartialCount> changeLog;
		/**
		 * Read only; the difference is counted minus this value.
		 */
		public DataMap<String, Long> currentStock;
		/**
		 * Taken from cloneObject() of the companion's counted stock and then edited in place by
		 * the keypad and by revert; commit sends this map in the end-count command.
		 */
		public DataMap<String, Long> countedStock;
	}
	
	/**
	 * Grid slot showing, per condition, stock, count and difference columns (only count when
	 * blind), plus a summary row when there are several conditions. Cells are computed on demand
	 * from the shared CDO, and tapping a condition row selects that condition on the keypad.
	 */
	private static final class N4StockTakingGridViewController extends ContentViewController
			implements DataGridDelegate<Integer, ExtendedItemCondition, GridCellDisplayValue>
	{
		private static final long serialVersionUID = -3827869381404577064L;
		
		private DataGrid<Integer, ExtendedItemCondition, GridCellDisplayValue> m_dataGrid;
		private N4StockTakingViewController m_mainController;
		private N4StockTakingCDO m_cdo;

		public N4StockTakingGridViewController(N4StockTakingViewController mainController, N4StockTakingCDO cdo, QuantityBasedResource resource) {
			m_mainController = mainController;
			m_cdo = cdo;
		}

		@Override
		public Promise<Void, ?> setup() {
			// The pause/update footer lives in exactly one slot: here only when the layout has no
			// change-log slot. m_hasChangeLogSlot is set by getFramesetLayout, so the layout must
			// be computed before this setup runs.
			if (!m_mainController.m_hasChangeLogSlot) {
				m_mainController.addActionFooterToolbar(getFooterArea());
			}

			return Promise.when(null);
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities,
				ContentSwitcherTab initialContentSwitcherTab)
		{
			m_dataGrid = new DataGrid<>();
			// In blind counting only the count column exists, so current stock and difference
			// never reach the grid.
			List<Integer> columns = m_mainController.m_blindCounting ?
				Collections.singletonList(STOCK_COUNT_COUNT) :
				Arrays.asList(STOCK_COUNT_STOCK, STOCK_COUNT_COUNT, STOCK_COUNT_DIFFERENCE);

			List<ExtendedItemCondition> rows = new ArrayList<>();

			for (ItemCondition condition : m_mainController.m_allItemConditions) {
				rows.add(new ExtendedItemCondition(condition));
			}

			// A summary row is added only with two or more conditions; with one condition it would
			// repeat that row's values.
			if (rows.size() > 1) {
				rows.add(new ExtendedItemCondition(true));
			}

			// Rows and columns are fixed when the content is built; cell values come from
			// getDisplayCellInfo on each refresh, so reloadGrid picks up CDO changes.
			m_dataGrid.dataProvider = DataGridDataProvider.createFromCellValueProvider(this::getDisplayCellInfo, columns, rows);
			m_dataGrid.delegate = this;
			m_dataGrid.rowHeaderSize = GridRowHeaderSize.LARGE;
			m_dataGrid.itemSize = ItemSize9.XS;

			GridContent content = new GridContent();
			content.grid = m_dataGrid;

			return content;
		}

		public void reloadGrid() {
			m_dataGrid.refreshItems();
		}

		/**
		 * Computes one cell from the CDO. A missing map entry counts as 0. Example: counted 12 and
		 * stock 15 give a difference of -3, shown red; counted 15 gives 0, shown green. The
		 * summary row delegates to getTotalStockCount for the same column.
		 */
		private GridCellDisplayValue getDisplayCellInfo(DataGridCellRef<Integer, ExtendedItemCondition> ref) {
			int col = ref.column;
			ExtendedItemCondition row = ref.row;

			SingleLineValueData data = new SingleLineValueData();

			long value = 0;
			if (row.isTotal) {
				value = N4StockTakingViewController.getTotalStockCount(m_cdo, col);
			} else {
				String itemConditionName = row.itemCondition.name();

				switch (col) {
					case STOCK_COUNT_COUNT: {
						Long v = m_cdo.countedStock.get(itemConditionName);

						if (v != null) {
							value = value + v;
						}
						break;
					}

					case STOCK_COUNT_DIFFERENCE: {
						Long v = m_cdo.countedStock.get(itemConditionName);

						if (v != null) {
							value = value + v;
						}

						v = m_cdo.currentStock.get(itemConditionName);

						if (v != null) {
							value = value - v;
						}
						break;
					}

					case STOCK_COUNT_STOCK: {
						Long v = m_cdo.currentStock.get(itemConditionName);

						if (v != null) {
							value = value + v;
						}
						break;
					}
				}
			}

			// value is in KPI units; formatKpiValueForGrid applies the display multiplier and the
			// grid's fixed number of decimals.
			data.value = new StructuredText(m_mainController.formatKpiValueForGrid(BigDecimal.valueOf(value)));

			// Only the difference column carries a status colour.
			if (col == STOCK_COUNT_DIFFERENCE) {
				data.statusLevel = (value == 0) ? StatusLevel.GREEN : StatusLevel.RED;
			}

			return GridCellDisplayValue.createSingleLineValue(data);
		}

		@Override
		public GridHeaderInfo getHeaderInfoForColumn(DataGrid<Integer, ExtendedItemCondition, GridCellDisplayValue> grid,
				Integer column)
		{
			GridHeaderInfo result = new GridHeaderInfo();

			String columnLabel = null;

			// Picks the suffix of the translation key for the column title.
			switch (column.intValue()) {
			case STOCK_COUNT_STOCK:
				columnLabel = "stock";
				break;
			case STOCK_COUNT_COUNT:
				columnLabel = "count";
				break;
			case STOCK_COUNT_DIFFERENCE:
				columnLabel = "difference";
				break;
			}

			result.label = new StructuredText(I18N.translate(
				"n4.applications.enforePOS.inventory.stocktaking.controller.stockcount." + columnLabel
			));

			// Column headers are not tappable; row headers are, so a condition can be chosen by
			// its name.
			result.canBeActivated = false;

			return result;
		}

		@Override
		public GridHeaderInfo getHeaderInfoForRow(DataGrid<Integer, ExtendedItemCondition, GridCellDisplayValue> grid,
				ExtendedItemCondition row)
		{
			GridHeaderInfo rowHeaderInfo = new GridHeaderInfo();

			if (row.isTotal) {
				rowHeaderInfo.label = new StructuredText(I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.stockcount.summary"));
			} else {
				rowHeaderInfo.label = new StructuredText(row.itemCondition.getLocalizedString());
			}

			// The summary row header is also reported as tappable, but handleRowHeaderActivation
			// does nothing for it.
			rowHeaderInfo.canBeActivated = true;

			return rowHeaderInfo;
		}
		
		@Override
		public boolean canActivateCell(DataGrid<Integer, ExtendedItemCondition, GridCellDisplayValue> grid,
				DataGridCellRef<Integer, ExtendedItemCondition> cellRef, GridCellDisplayValue value) {
			// Summary cells cannot be tapped; they have no single condition to select.
			return !cellRef.row.isTotal;
		}

		@Override
		public void handleCellActivation(DataGrid<Integer, ExtendedItemCondition, GridCellDisplayValue> grid,
				DataGridCellRef<Integer, ExtendedItemCondition> cellRef, GridCellDisplayValue value)
		{
			// Tapping any cell of a condition row behaves like tapping that row's header.
			handleRowHeaderActivation(grid, cellRef.row);
		}

		@Override
		public void handleRowHeaderActivation(DataGrid<Integer, ExtendedItemCondition, GridCellDisplayValue> grid,
				ExtendedItemCondition row)
		{
			// Switches the keypad to this condition, so the next confirmed number is added to it.
			if (!row.isTotal) {
				m_mainController.updateCondition(row.itemCondition);
			}
		}

		@Override
		public GridCellDisplayValue getDisplayValueForCell(DataGrid<Integer, ExtendedItemCondition, GridCellDisplayValue> grid,
				DataGridCellRef<Integer, ExtendedItemCondition> cell, GridCellDisplayValue displayValue) {
			// Cells are already complete from the data provider, so they are passed through
			// unchanged.
			return displayValue;
		}
	}

	/**
	 * Keypad slot: each confirmed number is added to the counted stock of the current condition
	 * and logged as a partial count; its header button for the current condition opens the
	 * condition switcher.
	 */
	private static final class N4StockTakingKeypadViewController extends ContentViewController
			implements EventDelegateHandler1<CalculatorContent, BigDecimal>, EventDelegateHandler<GenericActionBase> {

		private static final long serialVersionUID = -3992590354509294596L;

		private CalculatorContent m_calculatorContent;
		private N4StockTakingViewController m_mainController;
		private N4StockTakingCDO m_cdo;

		public N4StockTakingKeypadViewController(N4StockTakingViewController mainController, N4StockTakingCDO cdo) {
			m_mainController = mainController;
			m_cdo = cdo;
		}

		/**
		 * Records the condition that keypad entries go to. With more than one condition, it also
		 * rebuilds the header toolbar as a single button showing this condition, which triggers
		 * onEvent(GenericActionBase).
		 */
		public void setCondition(ItemCondition condition) {
			m_cdo.condition = condition;

			if (m_mainController.m_allItemConditions.size() > 1) {
				HeaderArea footerArea = getHeaderArea();
				// Clearing first keeps repeated condition switches from stacking several buttons.
				footerArea.removeAllToolbars();

				TemplateButtonAction<ItemCondition> action = new TemplateButtonAction<>();
				action.object = condition;
				action.onTriggered.add(this);

				TemplateButtonActionComponent actionComponent = new TemplateButtonActionComponent();
				actionComponent.actions = new TemplateButtonAction[] { action };
				actionComponent.actionSize = ItemSize3.L;

				Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(actionComponent) });
				footerArea.addToolbar(toolbar);
			}
		}

		@Override
		public Promise<Void, ?> setup() {
			// Applies the CDO's starting condition, which updateChangeLogAndCountedStock sets to
			// NEW.
			setCondition(m_cdo.condition);
			return Promise.when(null);
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities contentUICaps,
				ContentSwitcherTab initialContentSwitcherTab)
		{
			CalculatorContent result = new CalculatorContent();
			// The calculator format allows 0 up to the resource's decimals, set in setup; without
			// a quantity-based resource it stays at 0 decimals.
			result.format = m_mainController.m_kpiCalulatorDisplayFormat;
			result.inputMode = NumericInputMode.FIXED;
			result.numpadStyle = NumpadStyle.BASIC_NO_MATH;
			result.onValueConfirmed.add(this);

			return (m_calculatorContent = result);
		}

		@Override
		public void onEvent(CalculatorContent content, BigDecimal arg) {
			// A null value means nothing was entered, so no count is logged.
			if (arg == null) {
				return;
			}

			// Converts the entered display number into the integer KPI unit of the maps, using the
			// multiplier from setup.
			long kpiValue = N4ResourceUIHelper.convertDisplayValueToKpiValue(
				arg, m_mainController.m_kpiMultiplier
			);

			String itemConditionName = m_cdo.condition.name();

			// Entries accumulate: an existing count of 10 plus an entry of 5 stores 15; the first
			// entry for a condition becomes its count.
			Long v = m_cdo.countedStock.get(itemConditionName);

			if (v != null) {
				v += kpiValue;
			} else {
				v = kpiValue;
			}

			// The partial count records only this entry's amount, not the new total, so revert can
			// subtract exactly what was added.
			PartialCount partialCount = new PartialCount();
			partialCount.setCondition(ItemCondition.valueOf(itemConditionName));
			partialCount.setCount(kpiValue);

			// Inserted at index 0 so the change log stays newest first.
			m_cdo.changeLog.insertAt(0, partialCount);
			m_cdo.countedStock.set(itemConditionName, v);

			// Cleared so the next entry starts from an empty display instead of repeating this
			// one.
			m_calculatorContent.clearValue();

			// Refreshes header totals, grid cells and the enabled state of confirm, update and
			// pause/reset.
			m_mainController.updateGridAndButtonStates();
		}

		@Override
		public void onEvent(GenericActionBase action) {
			// The only action registered here is the condition button built in setCondition.
			m_mainController.onSwitchCondition();
		}
	}

	/**
	 * Change-log slot listing the partial counts, newest first, with a delete action on each entry
	 * and a clear-all action on the slot; each removal reverts the entry's amount in countedStock.
	 */
	private static final class N4StockTakingChangeLogViewController extends ContentViewController {

		private static final long serialVersionUID = -9078050514328217008L;

		private N4StockTakingViewController m_mainController;
		private N4StockTakingCDO m_cdo;

		public N4StockTakingChangeLogViewController(N4StockTakingViewController mainController, N4StockTakingCDO cdo) {
			m_mainController = mainController;
			m_cdo = cdo;
		}

		@Override
		public Promise<Void, ?> setup() {
			// When this slot exists it always hosts the pause/update footer; the grid then leaves
			// it out.
			m_mainController.addActionFooterToolbar(getFooterArea());

			return Promise.when(null);
		}

		/**
		 * Every entry is reverted before the list is cleared; clearing first would leave nothing
		 * to revert and keep the counted totals.
		 */
		public void onClear() {
			for (PartialCount item : m_cdo.changeLog) {
				revert(item);
			}

			m_cdo.changeLog.clear();

			m_mainController.updateGridAndButtonStates();
		}

		/**
		 * Subtracts one entry's amount from its condition's counted total, with a null amount
		 * taken as 0. Example: counted 15 and an entry of 5 leave 10.
		 */
		public void revert(PartialCount item) {
			Long v = item.getCount();

			long itemCount = (v != null) ? v : 0;
			String itemConditionName = item.getCondition().name();

			v = m_cdo.countedStock.get(itemConditionName);

			long count;
			if (v != null) {
				count = v.longValue() - itemCount;
			} else {
				count = itemCount;
			}

			m_cdo.countedStock.set(itemConditionName, count);
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities contentUICaps,
				ContentSwitcherTab initialContentSwitcherTab)
		{
			CollectionContent<PartialCount> collectionContent = new CollectionContent<>();
			// Shows the same DataList that the keypad inserts into and the delete action removes
			// from.
			collectionContent.setCollection(m_cdo.changeLog);

			CollectionDisplayModeList list = new CollectionDisplayModeList<>();
			list.itemSize = ItemSize3.S;
			list.emptyCollectionText = I18N.translate(
				"n4.applications.enforePOS.inventory.multiresourcevariants.controller.changeLog.collection.empty"
			);

			collectionContent.displayModes = new CollectionDisplayMode[] { list };
			collectionContent.delegate = new CollectionContentDelegate<PartialCount>() {

				@Override
				public ActionItem[] getContextMenu(CollectionContent<PartialCount> content, PartialCount item) {
					ActionItem action = new ActionItem();
					action.title = I18N.translate(
						"n4.applications.enforePOS.inventory.stocktaking.controller.slot.changeLog.action.delete"
					);
					action.icon = "delete";
					action.destructive = true;
					action.onTriggered.add(e -> {
						// The index is looked up by instance, so two entries with the same
						// condition and amount are told apart; the entry is deleted only if it is
						// still in the list.
						if (N4CoreHelper.findIndexByInstance(item, m_cdo.changeLog) >= 0) {
							m_cdo.changeLog.delete(N4CoreHelper.findIndexByInstance(item, m_cdo.changeLog));
						}

						revert(item);

						m_mainController.updateGridAndButtonStates();
					});

					return new ActionItem[] { action };
				}

				@Override
				public TemplateConfig<PartialCount> getTemplateConfigForItem(CollectionContent<PartialCount> content, PartialCount item,
						CollectionTemplateUseCase useCase)
				{
					SingleLineTemplateValue templateValue = new SingleLineTemplateValue();

					// The translation key is built from parts: with a condition and more than one
					// condition it becomes "...changelog.withCondition.add", otherwise
					// "...changelog.add", and the condition parameter stays null.
					String key = "n4.applications.enforePOS.inventory.changelog.";

					String conditionName = null;

					ItemCondition condition = item.getCondition();

					if (condition != null && m_mainController.m_allItemConditions.size() > 1) {
						key = key + "withCondition.";
						conditionName = condition.getLocalizedString();
					}

					key = key + "add";

					String text = null;

					if (key != null) {
						Long v = item.getCount();
						// A null amount is shown as 0, formatted like the grid values.
						long itemCount = (v != null) ? v : 0;

						text = I18N.translateWithParams(
							key,
							I18N.asParameterMap(
								"value", m_mainController.formatKpiValueForGrid(BigDecimal.valueOf(itemCount)),
								"condition", conditionName
							)
						);
					}

					templateValue.setPrimaryInfo(text);

					TemplateConfig<PartialCount> config = new TemplateConfig<>();
					config.templateValue = templateValue;

					return config;
				}

				@Override
				public Promise<Void, ?> handleAddItem(CollectionContent<PartialCount> content, PartialCount item) {
					return null;
				}
			};

			return collectionContent;
		}
	}

	/**
	 * Column ids, used both as the grid's column keys and as the column selector of
	 * getTotalStockCount.
	 */
	private static final int STOCK_COUNT_STOCK = 0;
	private static final int STOCK_COUNT_COUNT = 1;
	private static final int STOCK_COUNT_DIFFERENCE = 2;

	private final StockTaking m_stockTaking;
	private final StockCountingCompanion m_companion;

	private N4StockTakingKeypadViewController m_keypadViewController;
	private N4StockTakingChangeLogViewController m_changeLogViewController;
	private N4StockTakingCDO m_cdo;
	private StorageLocation m_storageLocation;
	private IDORef<QuantityBasedResource, ResourceStorageLocation> m_storageLocationRef;
	private QuantityBasedResource m_resource;
	private boolean m_blindCounting;
	/**
	 * Set once pause or commit succeeds, so dispose sends no second pause or stop command.
	 */
	private boolean m_confirmed;
	/**
	 * True when the storage location was never counted; commit then always reconciles, with reason
	 * INITIAL_COUNT.
	 */
	private boolean m_initialCounting;
	/**
	 * True when a paused or pending count was resumed; keeps the pause/reset button enabled even
	 * with an empty change log.
	 */
	private boolean m_continueCounting;
	/**
	 * These defaults (multiplier 1, no decimals) stay in effect when the resource is not
	 * quantity-based.
	 */
	private FixedPoint6 m_kpiMultiplier = FixedPoint6.fromInt(1);
	private NumberFormat m_kpiGridDisplayFormat = NumberFormat.getEnhancedNumberFormat(0, 0, true, null);
	private NumberFormat m_kpiCalulatorDisplayFormat = NumberFormat.getEnhancedNumberFormat(0, 0, true, null);
	private PlainPrimaryAction m_confirmPlainPrimaryAction;
	private TextButtonAction m_updateButtonAction;
	/**
	 * Footer that currently holds the pause/update toolbar, remembered so updateToolbar can
	 * rebuild it in place.
	 */
	private FooterArea m_footerAreaForActionBar;
	private List<ItemCondition> m_allItemConditions;
	/**
	 * Set by getFramesetLayout and read by the grid's setup to decide which slot hosts the footer.
	 */
	private boolean m_hasChangeLogSlot;
	/**
	 * Whether the footer was last built with the pause label (entries exist) or the reset label
	 * (none); updateButtonStates compares it to detect when the label must change.
	 */
	private boolean m_pauseMode;

	public N4StockTakingViewController(StockTaking stockTaking, StockCountingCompanion companion) {
		m_stockTaking = stockTaking;
		m_companion = companion;

		// The title is set only with a companion, falling back to "n/a" when it has no name; setup
		// may append the unit later.
		if (companion != null) {
			title = I18N.translateWithParams(
				"n4.applications.enforePOS.inventory.stocktaking.controller.title",
				I18N.asParameterMap(
					"name",
					(companion.getName() != null) ? companion.getName() : "n/a"
				)
			);
		}

		// The condition list decides the grid rows, whether the keypad shows a condition button,
		// and which layout is chosen.
		m_allItemConditions = Collections.singletonList(ItemCondition.NEW);

		PlainPrimaryAction ppa = new PlainPrimaryAction();
		ppa.label = I18N.translate(
			"n4.applications.enforePOS.inventory.stocktaking.controller.stocktaking.actionitem.confirm"
		);
		ppa.icon = "checkmark2";
		// The primary action of the action menu commits the count, as the footer's update button
		// does.
		ppa.onTriggered.add(new EventDelegateHandler<PlainPrimaryAction>() {

			@Override
			public void onEvent(PlainPrimaryAction action) {
				commit();
			}
		});

		this.actionMenu = new ActionMenu();
		this.actionMenu.primaryAction = ppa;
		m_confirmPlainPrimaryAction = ppa;
	}

	@Override
	public FramesetLayout getFramesetLayout() {
		// Chooses the slots from screen size and aspect ratio, and records in m_hasChangeLogSlot
		// whether a change-log slot exists. It reads m_blindCounting, so the result depends on
		// setup having run.
		ScreenState screenState = getAction().getCurrentScreenState();
		boolean largeScreen = (screenState.getRelativeSize() == RelativeScreenSize.LARGE);
		boolean portraitAspectRatio = (screenState.getAspectRatio() == ScreenAspectRatio.PORTRAIT);

		FramesetLayout layout;

		m_hasChangeLogSlot = false;

		// Small portrait: two rows. The top row holds the change log when counting blind with at
		// most one condition, since the grid would show only the count; otherwise it holds the
		// grid. The keypad goes in the bottom row.
		if (!largeScreen && portraitAspectRatio) {
			layout = new FramesetLayout(
				new RowLayout[] {
					RowLayout.A,
					RowLayout.A
				}
			);

			if (m_blindCounting && m_allItemConditions.size() <= 1) {
				layout.addSlot(new SlotDefinition(SLOT_ID_CHANGELOG, 1, 1, 1));
				m_hasChangeLogSlot = true;
			} else {
				layout.addSlot(new SlotDefinition(SLOT_ID_GRID, 1, 1, 1));
			}

			layout.addSlot(new SlotDefinition(SLOT_ID_KEYPAD, 2, 1, 1));
		} else if (!largeScreen) {
			layout = new FramesetLayout(
				new RowLayout[] {
					RowLayout.AL
				}
			);

			layout.addSlot(new SlotDefinition(SLOT_ID_GRID, 1, 1, 1));
			layout.addSlot(new SlotDefinition(SLOT_ID_KEYPAD, 1, 2, 1));
		} else {
			if (m_blindCounting && m_allItemConditions.size() <= 1) {
				layout = new FramesetLayout(
					new RowLayout[] {
						RowLayout.AL
					}
				);

				layout.addSlot(new SlotDefinition(SLOT_ID_CHANGELOG, 1, 1, 1));
				layout.addSlot(new SlotDefinition(SLOT_ID_KEYPAD, 1, 2, 1));
			} else {
				layout = new FramesetLayout(
					new RowLayout[] {
						RowLayout.AL,
						RowLayout.AL
					}
				);

				layout.addSlot(new SlotDefinition(SLOT_ID_GRID, 1, 1, 1));
				layout.addSlot(new SlotDefinition(SLOT_ID_CHANGELOG, 2, 1, 1));
				layout.addSlot(new SlotDefinition(SLOT_ID_KEYPAD, 1, 2, 2));
			}

			m_hasChangeLogSlot = true;
		}

		return layout;
	}

	@Override
	public FramesetSlotController getControllerForSlot(String slotId) {
		FramesetSlotController controller;

		if (SLOT_ID_GRID.equals(slotId)) {
			if (m_gridViewController == null) {
				m_gridViewController = new N4StockTakingGridViewController(this, m_cdo, m_resource);
			}

			controller = m_gridViewController;
		} else if (SLOT_ID_KEYPAD.equals(slotId)) {
			if (m_keypadViewController == null) {
				m_keypadViewController = new N4StockTakingKeypadViewController(this, m_cdo);
			}

			controller = m_keypadViewController;
		} else {
			if (m_changeLogViewController == null) {
				m_changeLogViewController = new N4StockTakingChangeLogViewController(this, m_cdo);
			}

			controller = m_changeLogViewController;
		}

		return controller;
	}

	@Override
	public String getTitleForSlot(String slotId, FramesetSlotController slotController) {
		String result = null;

		if (SLOT_ID_CHANGELOG.equals(slotId)) {
			result = I18N.translate(
				"n4.applications.enforePOS.inventory.stocktaking.controller.slot.changeLog.title"
			);
		}

		return result;
	}

	@Override
	public ActionItem[] getActionsForSlot(String slotId, FramesetSlotController slotController) {
		ActionItem[] result = null;

		if (SLOT_ID_CHANGELOG.equals(slotId)) {
			ActionItem ai = new ActionItem();
			ai.title = I18N.translate(
				"n4.applications.enforePOS.inventory.stocktaking.controller.slot.changeLog.action.clear"
			);
			ai.icon = "delete";
			ai.destructive = true;
			ai.onTriggered.add(e -> {
				m_changeLogViewController.onClear();
			});

			result = new ActionItem[] { ai };
		}

		return result;
	}

	/**
	 * Replaces the header with one whose template is built from m_cdo each time it is requested,
	 * so it shows the current totals. Blind counting omits the difference.
	 */
	private void updateHeader() {
		HeaderArea header = getHeaderArea();
		header.setStyle(HeaderStyle.ACTIVE);

		Header headerItem = new Header<N4StockTakingViewController>();
		headerItem.size = HeaderSize.FLEXIBLE;
		headerItem.value = Bindings.bindConstant(this);
		headerItem.delegate = new HeaderDelegate<Header<N4StockTakingViewController>, N4StockTakingViewController>() {

			@Override
			public TemplateConfig<N4StockTakingViewController> getTemplateConfigForValue(
					Header<N4StockTakingViewController> valueObject,
					N4StockTakingViewController stockTakingController)
			{
				StockTakingItemHeaderTemplateValue data = new StockTakingItemHeaderTemplateValue();
				data.setInventoryItemName(m_resource.getName());
				data.setArticleID(m_resource.getArticleID());

				DataList<PDORef<Document>> identityImages = m_resource.getIdentityImages();

				// Only the first identity image is shown, and only if the resource has one.
				if (identityImages.size() > 0) {
					data.setIdentityImageReference(identityImages.get(0));
				}

				data.setIdentityIcon("identityplaceholderresourcescommodityinventory");
				// Header totals are String.valueOf of the raw KPI sums, not passed through
				// formatKpiValueForGrid as grid values are.
				data.setQuantityInStock(getTotalStockCountString(m_cdo, STOCK_COUNT_STOCK));
				data.setQuantityCount(getTotalStockCountString(m_cdo, STOCK_COUNT_COUNT));

				if (m_blindCounting) {
					data.setVariantID("CountingBlind");
				} else {
					data.setVariantID("Counting");
					data.setQuantityDifference(getTotalStockCountString(m_cdo, STOCK_COUNT_DIFFERENCE));
					// A zero difference carries no status; any other difference is red.
					data.setQuantityDifferenceStatusLevel(
						(getTotalStockCount(m_cdo, STOCK_COUNT_DIFFERENCE) == 0) ? StatusLevel.NONE : StatusLevel.RED
					);
				}

				TemplateConfig<N4StockTakingViewController> result = new TemplateConfig<>();
				result.templateValue = data;

				return result;
			}
		};

		header.setHeader(headerItem);
	}

	@Override
	public Promise<Void, ?> setup() {
		return m_companion.getResource().getOrFetchObject().then(resource -> {
			m_resource = resource;

			// Only quantity-based resources change the multiplier and formats; a display unit
			// other than pieces adds its localized name to the title in parentheses.
			if (resource instanceof QuantityBasedResource) {
				UnitOfMeasure uom = N4ResourceUIHelper.getDisplayUnit(resource);
				m_kpiMultiplier = N4ResourceUIHelper.getMultiplierForDisplayFormat(resource);

				// Fraction digits follow the multiplier: the grid always shows that many, while
				// the calculator accepts 0 up to that many.
				int gridDecimals = NumberFormat.getFractionsForMultiplier(m_kpiMultiplier);
				m_kpiGridDisplayFormat = NumberFormat.getEnhancedNumberFormat(gridDecimals, gridDecimals, false, null);
				m_kpiCalulatorDisplayFormat = NumberFormat.getEnhancedNumberFormat(0, gridDecimals, false, null);

				if (uom != null && uom != UnitOfQuantity.PIECES && uom instanceof N4NamedInstance) {
					title = title + " (" + ((N4NamedInstance)uom).getLocalizedString() + ")";
				}
			}

			// The resource's storage-location record is looked up by the ID of the companion's
			// location.
			ResourceStorageLocation resourceStorageLocation = ResourcesHelper.resourceStorageLocation(resource, m_companion.getLocation().getID());
			Promise<ResourceStorageLocation, ?> promise;

			if (resourceStorageLocation == null) {
				// Create the resource storage location if it does not exist yet.
				ResourceStorageLocation rsl = new ResourceStorageLocation();
				rsl.setLocation(m_companion.getLocation());

				promise = CommandExecutor.executeCommand(resource.getAddStorageLocationCommand(rsl)).then(
					(result) -> (ResourceStorageLocation)result.primaryResult,
					Promise.emptyFailureHandler()
				);
			} else {
				promise = Promise.when(resourceStorageLocation);
			}

			return promise.then((Promise.SuccessHandler<ResourceStorageLocation>)
					rsl -> {

				// This reference is used by every later count command: start, continue, recount,
				// pause, stop and end.
				m_storageLocationRef = (IDORef<QuantityBasedResource, ResourceStorageLocation>)rsl.getDOReference(false);

				return rsl.getLocation().getOrFetchObject().then(s -> {
					m_storageLocation = s;

					// Stock counting logic.
					//
					if (rsl.getLastCountedOn() == null) {
						// First ever count is always a blind count.
						//
						m_initialCounting = true;
						m_blindCounting = true;
					} else if (Boolean.TRUE.equals(m_stockTaking.getBlindStockCounting())) {
						m_blindCounting = true;
					}

					Promise promise1;

					// Count status decides the command: null or NOT_COUNTED starts, PAUSED
					// continues, PENDING sends nothing, and any other status recounts. Continue
					// and pending both mark the count as resumed.
					StockTakingCountStatus countStatus = m_companion.getCountStatus();

					if (countStatus == null || countStatus == StockTakingCountStatus.NOT_COUNTED) {
						promise1 = CommandExecutor.executeCommand(resource.getStartCountCommand(m_storageLocationRef));
					} else if (countStatus == StockTakingCountStatus.PAUSED) {
						promise1 = CommandExecutor.executeCommand(resource.getContinueCountCommand(m_storageLocationRef));
						m_continueCounting = true;
					} else if (countStatus == StockTakingCountStatus.PENDING) {
						promise1 = Promise.when(null);
						m_continueCounting = true;
					} else {
						promise1 = CommandExecutor.executeCommand(resource.getRecountCommand(m_storageLocationRef));
					}

					return promise1.then((Promise.SuccessHandler<Object>)
							result -> {

						// The header template reads m_cdo only when rendered, so it may be set up
						// before the CDO is built. updateButtonStates reads m_cdo.changeLog, so it
						// must come after updateChangeLogAndCountedStock.
						updateHeader();

						updateChangeLogAndCountedStock();

						updateButtonStates();

						return (Void)null;
					}, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Builds a new CDO from the companion, with condition NEW, current stock, and counted stock
	 * via cloneObject. The partial counts are reversed so the newest comes first: stored order a,
	 * b, c becomes c, b, a. The slot controllers keep the CDO reference they were created with, so
	 * it must be built before they are.
	 */
	private void updateChangeLogAndCountedStock() {
		m_cdo = new N4StockTakingCDO();
		m_cdo.condition = ItemCondition.NEW;

		if (m_companion != null) {
			m_cdo.currentStock = m_companion.getCurrentStock();
			m_cdo.countedStock = (DataMap<String, Long>)m_companion.getCountedStock().cloneObject();
		} else {
			m_cdo.currentStock = new DataMap<>();
			m_cdo.countedStock = new DataMap<>();
		}

		DataList<PartialCount> sourceList = m_companion.getPartialCounts();
		DataList<PartialCount> list = new DataList<>();

		for (int i = sourceList.length; i > 0; --i) {
			list.push(sourceList.get(i - 1));
		}

		m_cdo.changeLog = list;
	}

	@Override
	public Promise<Void, ?> dispose() {
		Promise<?, ?> promise;

		if (m_confirmed) {
			promise = Promise.when(null);
		} else {
			if (m_companion.getPartialCounts().size() > 0) {
				promise = CommandExecutor.executeCommand(
					m_resource.getPauseCountCommand(m_storageLocationRef, m_companion.getPartialCounts())
				);
			} else {
				promise = CommandExecutor.executeCommand(m_resource.getStopCountCommand(m_storageLocationRef));
			}
		}

		return promise.then(p -> {
			return super.dispose();
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Builds the footer with a pause/reset button and an update button, which call pause and
	 * commit. The first button reads "pause" when the change log has entries and "reset" when it
	 * has none. It is disabled in reset mode unless a resumed count is being continued.
	 */
	private void addActionFooterToolbar(FooterArea footerArea) {
		TextButtonAction actionPause = new TextButtonAction();
		m_pauseMode = (m_cdo.changeLog.size() > 0);
		actionPause.label = I18N.translate(
			m_pauseMode ?
			"n4.applications.enforePOS.inventory.stocktaking.controller.button.pause.label" :
			"n4.applications.enforePOS.inventory.stocktaking.controller.button.reset.label"
		);
		actionPause.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

			@Override
			public void onEvent(GenericActionBase action) {
				pause();
			}

		});

		if (!m_pauseMode && !m_continueCounting) {
			actionPause.setEnabled(false);
		}

		TextButtonAction actionUpdate = new TextButtonAction();
		// Kept so updateButtonStates can enable or disable it later.
		m_updateButtonAction = actionUpdate;
		actionUpdate.label = I18N.translate(
			"n4.applications.enforePOS.inventory.stocktaking.controller.button.update.label"
		);
		actionUpdate.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

			@Override
			public void onEvent(GenericActionBase action) {
				commit();
			}
		});
		actionUpdate.type = ActionType.PRIMARY;

		// m_pauseMode was just set from the same test updateButtonStates uses, so this call does
		// not rebuild the toolbar again.
		updateButtonStates();

		TextButtonActionComponent actionComponent = new TextButtonActionComponent();
		actionComponent.actions = new TextButtonAction[] { actionPause, actionUpdate };
		actionComponent.actionSize = ItemSize3.L;
		actionComponent.size = ComponentSize.CONTENT;
		actionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		// Spacers on both sides centre the two buttons.
		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
			new ToolbarSpacer(),
			new ToolbarComponentGroup(actionComponent),
			new ToolbarSpacer()
		});

		footerArea.addToolbar(toolbar);

		// Remembered so updateToolbar can swap the pause/reset label without knowing which slot
		// holds the footer.
		m_footerAreaForActionBar = footerArea;
	}

	/**
	 * Rebuilds the footer toolbar; it does nothing until addActionFooterToolbar has run once.
	 */
	private void updateToolbar() {
		FooterArea footerArea = m_footerAreaForActionBar;

		if (footerArea != null) {
			footerArea.removeAllToolbars();
			addActionFooterToolbar(footerArea);
		}
	}

	/**
	 * Confirm and update are enabled only while the change log has entries. The toolbar is rebuilt
	 * when emptiness flips relative to m_pauseMode. Example: the first keypad entry makes enabled
	 * true while m_pauseMode is false, so the label changes from reset to pause.
	 */
	public void updateButtonStates() {
		boolean enabled = (m_cdo.changeLog.size() > 0);
		m_confirmPlainPrimaryAction.setEnabled(enabled);

		TextButtonAction actionUpdate =  m_updateButtonAction;

		if (actionUpdate != null) {
			actionUpdate.setEnabled(enabled);
		}

		if (m_pauseMode != enabled) {
			updateToolbar();
		}
	}

	/**
	 * Called after every CDO change from the keypad or the change log; the grid is refreshed only
	 * when it exists in the current layout.
	 */
	public void updateGridAndButtonStates() {
		updateButtonStates();
		updateHeader();

		N4StockTakingGridViewController controller = m_gridViewController;

		if (controller != null) {
			controller.reloadGrid();
		}
	}

	/**
	 * Sums over all conditions; the difference is total counted minus total stock. Example: counts
	 * 10 and 3 against stock 12 give 13 - 12 = 1. An unknown column gives 0.
	 */
	private static long getTotalStockCount(N4StockTakingCDO cdo, int col) {
		long v = 0;

		switch (col) {
		case STOCK_COUNT_COUNT:
			for (Long q : cdo.countedStock.values()) {
				v += q;
			}

			break;
		case STOCK_COUNT_DIFFERENCE:
			for (Long q : cdo.countedStock.values()) {
				v += q;
			}

			for (Long q : cdo.currentStock.values()) {
				v -= q;
			}

			break;
		case STOCK_COUNT_STOCK:
			for (Long q : cdo.currentStock.values()) {
				v += q;
			}

			break;
		}

		return v;
	}

	private static String getTotalStockCountString(N4StockTakingCDO cdo, int col) {
		return String.valueOf(getTotalStockCount(cdo, col));
	}

	/**
	 * Runs on the UI executor. With entries, it reverses the newest-first change log back to
	 * oldest first, the opposite of updateChangeLogAndCountedStock, and sends a pause command.
	 * With none, it stops the count, which is the reset case. On success the screen is marked
	 * confirmed and popped, so dispose adds no command.
	 */
	public void pause() {
		asyncUI.execute(() -> {
			Promise<?, ?> promise;

			if (m_cdo.changeLog.size() > 0) {
				DataList<PartialCount> sourceList = m_cdo.changeLog;
				DataList<PartialCount> list = new DataList<>();

				for (int i = sourceList.length; i > 0; --i) {
					list.push(sourceList.get(i - 1));
				}

				promise = CommandExecutor.executeCommand(
					m_resource.getPauseCountCommand(m_storageLocationRef, list)
				);
			} else {
				promise = CommandExecutor.executeCommand(m_resource.getStopCountCommand(m_storageLocationRef));
			}

			return promise.then(new N4UIControllerPromiseSuccessHandler<>(this, o -> {
				m_confirmed = true;
				getUIStack().pop();

				return (Void)null;
			}), Promise.emptyFailureHandler());
		}, null);
	}

	/**
	 * Ends the count with the counted map. On a first count, or when the stock taking
	 * auto-reconciles, it attaches a reconcile command with one stock change per differing
	 * condition. Example: counted 8 against stock 10 gives STOCK_REMOVED 2, and counted 12 gives
	 * STOCK_ADDED 2. Only conditions present in countedStock are compared.
	 */
	public void commit() {
		asyncUI.execute(() -> {
			PrimaryBatchQueueCommand command = m_resource.getEndCountCommand(
				m_storageLocationRef, m_cdo.countedStock
			);

			if (m_initialCounting || Boolean.TRUE.equals(m_stockTaking.getAutoreconcileStockCounting())) {
				DataList<StockChange> changeList = new DataList<>();

				for (String conditionName : m_cdo.countedStock.keys()) {
					Long v = m_cdo.countedStock.get(conditionName);

					long counted = (v != null) ? v.longValue() : 0;

					v = m_cdo.currentStock.get(conditionName);

					long current = (v != null) ? v.longValue() : 0;

					if (counted != current) {
						StockChange stockChange = new StockChange();

						if (counted < current) {
							stockChange.setIntent(StockChangeIntent.STOCK_REMOVED);
							stockChange.setCount(current - counted);
						} else {
							stockChange.setIntent(StockChangeIntent.STOCK_ADDED);
							stockChange.setCount(counted - current);
						}

						// The reason separates a first count from a later correction of existing
						// stock.
						if (m_initialCounting) {
							stockChange.setReason(StockChangeReason.INITIAL_COUNT);
						} else {
							stockChange.setReason(StockChangeReason.CORRECTION);
						}

						StockItem stockItem = new StockItem();
						stockItem.setCondition(ItemCondition.valueOf(conditionName));
						// Each change targets the storage location fetched during setup.
						stockItem.setLocation(m_storageLocation.getDOReference(false));

						stockChange.setTarget(stockItem);

						changeList.push(stockChange);
					}
				}

				// The reconcile command is attached only when at least one condition differs.
				if (changeList.size() > 0) {
					command.addSecondaryCommand(
						m_resource.getReconcileCountCommand(changeList)
					);
				}
			}

			Promise<?, ?> promise = CommandExecutor.executeCommand(command);

			// On success the screen is marked confirmed before popping, so dispose does not also
			// pause or stop the count.
			return promise.then(new N4UIControllerPromiseSuccessHandler<>(this, o -> {
				m_confirmed = true;
				getUIStack().pop();

				return (Void)null;
			}), Promise.emptyFailureHandler());
		}, null);
	}

	/**
	 * Turns a KPI long into its display value with the multiplier from setup, then formats it with
	 * the grid format's fixed decimals; any fraction of the BigDecimal is dropped by longValue.
	 */
	private String formatKpiValueForGrid(BigDecimal kpiValue) {
		FixedPoint6 convertedDisplayValue = N4ResourceUIHelper.convertKpiValueToDisplayValue(
			kpiValue.longValue(), m_kpiMultiplier
		);

		return m_kpiGridDisplayFormat.format(convertedDisplayValue);
	}

	/**
	 * Requires the keypad controller to exist already; it is created on its slot's first request.
	 */
	private void updateCondition(ItemCondition condition) {
		m_keypadViewController.setCondition(condition);
	}

	/**
	 * Opens a small context popup preselecting the current condition; only a completed,
	 * uncancelled result changes the keypad's condition.
	 */
	private void onSwitchCondition() {
		N4StockTakingSwitchConditionGuidedFlowController guidedFlowController =
			new N4StockTakingSwitchConditionGuidedFlowController(
				m_allItemConditions, m_cdo.condition
			);

		guidedFlowController.setCompletionHandler(result -> {
			if (!result.wasCanceled) {
				updateCondition(result.value);
			}
		});

		Navigation navigation = getAction().getNavigation();
		navigation.presentAsContextPopup(guidedFlowController, navigation.getTopLayer(), LayerSize.S, false);
	}

	/**
	 * Single-step flow for picking a condition. handleCompleteFlow stores the choice, and dispose
	 * always calls the completion handler, with a cancelled result when the flow never completed.
	 */
	private static final class N4StockTakingSwitchConditionGuidedFlowController extends StaticGuidedFlowController {
		private static final long serialVersionUID = 8360952827030205776L;

		private N4StockTakingSwitchConditionGuidedFlowStepController m_switchConditionFlowStepController;
		private Consumer<ValueEditorResult<ItemCondition>> m_completionHandler;
		private ValueEditorResult<ItemCondition> m_result;

		public N4StockTakingSwitchConditionGuidedFlowController(
			List<ItemCondition> allItemConditions,
			ItemCondition condition)
		{
			this.stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY;

			this.m_switchConditionFlowStepController =
				new N4StockTakingSwitchConditionGuidedFlowStepController(allItemConditions, condition);
		}

		public void setCompletionHandler(Consumer<ValueEditorResult<ItemCondition>> completionHandler) {
			m_completionHandler = completionHandler;
		}

		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}

		@Override
		public Iterable<GuidedFlowStepController> getSteps() {
			return Collections.singletonList((GuidedFlowStepController)m_switchConditionFlowStepController);
		}

		@Override
		public Promise<Boolean, ?> handleCompleteFlow() {
			// false marks the result as not cancelled; the value is whatever the step's bound
			// condition holds now.
			m_result = new ValueEditorResult<>(
				false, m_switchConditionFlowStepController.getCondition()
			);

			return super.handleCompleteFlow();
		}

		@Override
		public Promise<Void, ?> dispose() {
			Consumer<ValueEditorResult<ItemCondition>> completionHandler = m_completionHandler;

			if (completionHandler != null) {
				ValueEditorResult<ItemCondition> result;

				if (m_result == null) {
					// The flow was closed without being completed.
					result = new ValueEditorResult<>(true, null);
				} else {
					result = m_result;
				}

				completionHandler.accept(result);
			}

			return super.dispose();
		}

		/**
		 * The only step: shows the conditions as icon-and-label buttons, bound both ways to its
		 * "condition" property, and advances as soon as a condition is picked.
		 */
		private static final class N4StockTakingSwitchConditionGuidedFlowStepController extends GuidedFlowStepController
			implements EventDelegateHandler2<SectionSingleSelection<ItemCondition,ItemCondition>,ItemCondition,UIEventCause>,
				SectionSelectionDelegate<ItemCondition,ItemCondition>	{

			private static final long serialVersionUID = -4851888989814296920L;

			private List<ItemCondition> m_allItemConditions;
			private ItemCondition m_condition;

			public N4StockTakingSwitchConditionGuidedFlowStepController(List<ItemCondition> allItemConditions, ItemCondition condition) {
				m_allItemConditions = allItemConditions;
				m_condition = condition;

				GuidedFlowStepInfo info = new GuidedFlowStepInfo();
				info.label = I18N.translate(
					"n4.applications.enforePOS.inventory.stocktaking.controller.condition.title"
				);

				this.info = info;
			}

			public void setCondition(ItemCondition value) {
				// The property name "condition" must match the key passed to Bindings.bidiBind in
				// getContent; the setter runs only when the value actually changes.
				checkAndSetChangedValue("condition", m_condition, value, v -> m_condition = v);
			}

			public ItemCondition getCondition() {
				return m_condition;
			}

			@Override
			public Promise<Void, ?> setup() {
				return Promise.when(null);
			}

			@Override
			public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
				SectionSingleSelection<ItemCondition,ItemCondition> singleSelection = new SectionSingleSelection<>();

				SelectionDisplayModeButtons displayMode = new SelectionDisplayModeButtons();
				displayMode.displayMode = SelectionButtonDisplayMode.ICON_AND_LABEL;
				singleSelection.displayMode = displayMode;
				singleSelection.delegate = this;
				singleSelection.options = m_allItemConditions;
				singleSelection.binding = Bindings.bidiBind(this, "condition");
				singleSelection.setSelectedValue(m_condition);
				singleSelection.onSelectionChanged.add(this);

				DetailContent result = new DetailContent();

				SelectionSection section = new SelectionSection();
				section.addSelection(singleSelection);
				result.addSection(section);

				return result;
			}

			@Override
			public void onEvent(SectionSingleSelection<ItemCondition,ItemCondition> section, ItemCondition value, UIEventCause cause) {
				// Moves on right after a pick, so no separate confirm tap is needed;
				// handleCompleteFlow then reads getCondition.
				getGuidedFlowController().nextStep();
			}

			@Override
			public Promise<ItemCondition, ?> convertToValue(
					SectionSelection<ItemCondition, ItemCondition> selection,
					ItemCondition selectedOption)
			{
				// Options and values are the same ItemCondition, so the chosen option is returned
				// as is.
				return Promise.when(selectedOption);
			}

			@Override
			public String getIconForOption(SectionSelection<ItemCondition, ItemCondition> selection, ItemCondition option) {
				return N4IconHelper.getIconForItemCondition(option);
			}
		}
	}
}
