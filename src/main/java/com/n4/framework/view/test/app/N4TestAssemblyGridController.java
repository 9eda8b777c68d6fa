/*
 * Builds a two-pane drag-and-drop test screen. The left slot shows a generated item collection,
 * and the right slot shows an assembly grid with four tabs, each backed by its own map of
 * generated test items. The frameset asks for a controller by slot key and gets one of the two
 * controllers created in the constructor. The target controller fills the four maps in setup,
 * which must run before getContent. Each getContent builds a fresh grid bound by property name to
 * the selected tab's map and wires delegates for images, labels, quantity limits, dragging and
 * dropping. Drops change that same map: in-grid drops move an entry between slot keys, and drops
 * from elsewhere store a copy.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.draganddrop.AssemblyGridDragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.AssemblyGridDropTargetInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.ui_api.ui.draganddrop.DropTargetInfo;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridBase;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridConfigMode;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDelegate;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDisplayMode;
import com.n4.framework.ui_api.ui.grids.assemby.content.AssemblyGrid;
import com.n4.framework.util.StringHelper;

import java.util.Random;

public class N4TestAssemblyGridController extends FramesetViewController
{
	// serialVersionUID:
	private static final long serialVersionUID = 8722865818399138263L;
	// definitions for frameset slots and contents:
	private static final String FRAMESET_LEFT = "drag_source_left";
	/**
	 * The two slot keys are shared by getFramesetLayout and getControllerForSlot, so each pane is
	 * found under the same string in both places.
	 */
	private static final String FRAMESET_RIGHT = "drop_target_right";
	// m_sourceController is the controller for the left table view:
	private N4TestSourceController m_sourceController;
	// m_targetController is the controller for the right table view:
	private N4TestTargetController m_targetController;

	/**
	 * Both child controllers are created here once, so every getControllerForSlot call for a key
	 * returns the same instance for the lifetime of this controller.
	 */
	public N4TestAssemblyGridController()
	{
		super();
		title = "AssemblyGrid";
		// create controller:
		m_sourceController = new N4TestSourceController();
		m_targetController = new N4TestTargetController();
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Nothing needs preparing at this level, so setup resolves at once; the child controllers
		// run their own setup.
		return Promise.when(null);
	}

	@Override
	public FramesetSlotController getControllerForSlot(String p_key)
	{
		// Any key other than the two slot constants leaves the result null.
		FramesetSlotController result = null;
		if (StringHelper.equals(p_key, N4TestAssemblyGridController.FRAMESET_LEFT))
		{
			result = m_sourceController;
		}
		else if (StringHelper.equals(p_key, N4TestAssemblyGridController.FRAMESET_RIGHT))
		{
			result = m_targetController;
		}
		return result;
	}

	@Override
	public FramesetLayout getFramesetLayout()
	{
		// for set layout:
		FramesetLayout result = new FramesetLayout(new RowLayout[]{RowLayout.MA});
		// add slots:
		result.addSlot(new SlotDefinition(N4TestAssemblyGridController.FRAMESET_LEFT, 1, 1, 1));
		// There is one row with two slots; the definitions differ only in their third argument,
		// and their keys must match the ones getControllerForSlot resolves.
		result.addSlot(new SlotDefinition(N4TestAssemblyGridController.FRAMESET_RIGHT, 1, 2, 1));
		// return result:
		return result;
	}

	@Override
	public ApplingController getApplingController()
	{
		// With no appling controller, shouldShowAppling returns false to match.
		return null;
	}

	@Override
	public boolean shouldShowAppling()
	{
		return false;
	}

	/**
	 * Holds the four item maps the target grid binds to, one per tab, each keyed by a Long slot
	 * number.
	 */
	private static final class AssemblyGridTestData extends N4Object
	{
		// serialVersionUID:
		private static final long serialVersionUID = -1306835786689528268L;

		@Override
		protected N4Object _createClone(int p_cloneIndex)
		{
			// Cloning is not supported; any clone request throws instead of producing a copy.
			throw new IllegalCloneCopyCallException(getClass(), p_cloneIndex);
		}

		// instance properties
		private DataMap<Long, N4TestItemData> m_buttonItems;
		private DataMap<Long, N4TestItemData> m_tileItems;
		private DataMap<Long, N4TestItemData> m_framelessItems;
		private DataMap<Long, N4TestItemData> m_configItems;

		/*
		 * public accessor methods
		 */

		public void setButtonItems(DataMap<Long, N4TestItemData> p_newValue)
		{
			// The property name given to checkAndSetChangedValue is the same string getContent
			// passes to Bindings.bind, so renaming one without the other breaks the grid binding;
			// the same holds for the three setters below.
			checkAndSetChangedValue("buttonItems", m_buttonItems, p_newValue, value -> m_buttonItems = value);
		}

		public DataMap<Long, N4TestItemData> getButtonItems()
		{
			return m_buttonItems;
		}

		public void setTileItems(DataMap<Long, N4TestItemData> p_newValue)
		{
			checkAndSetChangedValue("tileItems", m_tileItems, p_newValue, value -> m_tileItems = value);
		}

		public DataMap<Long, N4TestItemData> getTileItems()
		{
			return m_tileItems;
		}

		public void setFramelessItems(DataMap<Long, N4TestItemData> p_newValue)
		{
			checkAndSetChangedValue("framelessItems", m_framelessItems, p_newValue, value -> m_framelessItems = value);
		}

		public DataMap<Long, N4TestItemData> getFramelessItems()
		{
			return m_framelessItems;
		}

		public void setConfigItems(DataMap<Long, N4TestItemData> p_newValue)
		{
			checkAndSetChangedValue("configItems", m_configItems, p_newValue, value -> m_configItems = value);
		}

		public DataMap<Long, N4TestItemData> getConfigItems()
		{
			return m_configItems;
		}

	}

	public static final class AssemblyGridTab extends ContentSwitcherTab
	{
		/**
		 * Read by getContent to set the grid's display mode for the selected tab.
		 */
		public AssemblyGridDisplayMode displayMode;

		/*
		 * public constructor for DataObjects:
		 */

		public AssemblyGridTab()
		{
			super();
		}
	};

	/**
	 * Drives the right-hand assembly grid, with one tab per display mode, and keeps the item maps
	 * the grid shows and that drops change.
	 */
	public final class N4TestTargetController extends ContentViewController
	{
		// serialVersionUID:
		private static final long serialVersionUID = 3704641622725841959L;
		// constants:
		private static final String TAB_BUTTON = "Button";
		private static final String TAB_TILE = "Tile";
		private static final String TAB_FRAMELESS = "Frameless";
		private static final String TAB_CONFIG = "Config";

		/**
		 * Stays null until setup runs, so getContent must not be called before setup.
		 */
		private AssemblyGridTestData m_testData;

		@Override
		public Promise<Void, ?> setup()
		{
			m_testData = new AssemblyGridTestData();

			// let's create some test data (button items):
			// Temp Test an unsorted list
			{
				// The button map uses random keys: Java's remainder keeps the dividend's sign, so
				// keys fall between -419 and 419. Items that draw an already used key replace the
				// earlier entry, so the map can hold fewer items than the list.
				final Random random = new Random();
				final DataList<N4TestItemData> list = N4TestItemData.createTestData(1, 400);
				final DataMap<Long, N4TestItemData> map = new DataMap<>();
				for (final N4TestItemData item : list)
				{
					map.set(new Long(random.nextInt() % 420), item);

				}

				m_testData.setButtonItems(map);
			}

			// Temp Test a sorted list
			{
				// Here the keys are 0, 1, 2 and so on in list order, so each item keeps its list
				// position as its slot; the frameless and config maps below are built the same
				// way.
				final DataList<N4TestItemData> list = N4TestItemData.createTestData(1, 400);
				final DataMap<Long, N4TestItemData> map = new DataMap<>();
				int i = 0;
				for (final N4TestItemData item : list)
				{
					map.set(new Long(i), item);
					i++;
				}

				m_testData.setTileItems(map);
			}

			// Temp Test a sorted list
			{
				final DataList<N4TestItemData> list = N4TestItemData.createTestData(1, 400);
				final DataMap<Long, N4TestItemData> map = new DataMap<>();
				int i = 0;
				for (final N4TestItemData item : list)
				{
					map.set(new Long(i), item);
					i++;
				}

				m_testData.setFramelessItems(map);
			}

			// Temp Test a sorted list for config
			{
				final DataList<N4TestItemData> list = N4TestItemData.createTestData(1, 400);
				final DataMap<Long, N4TestItemData> map = new DataMap<>();
				int i = 0;
				for (final N4TestItemData item : list)
				{
					map.set(new Long(i), item);
					i++;
				}

				m_testData.setConfigItems(map);
			}

			// create content switcher:
			// tab for button mode
			final AssemblyGridTab buttonTab = new AssemblyGridTab();
			buttonTab.label = N4TestTargetController.TAB_BUTTON;
			buttonTab.icon = "drinks";
			buttonTab.identifier = N4TestTargetController.TAB_BUTTON;
			buttonTab.displayMode = AssemblyGridDisplayMode.BUTTON;

			final AssemblyGridTab tileTab = new AssemblyGridTab();
			tileTab.label = N4TestTargetController.TAB_TILE;
			tileTab.icon = "coffee";
			tileTab.identifier = N4TestTargetController.TAB_TILE;
			tileTab.displayMode = AssemblyGridDisplayMode.TILE;

			final AssemblyGridTab framelessTab = new AssemblyGridTab();
			framelessTab.label = N4TestTargetController.TAB_FRAMELESS;
			framelessTab.icon = "pastries";
			framelessTab.identifier = N4TestTargetController.TAB_FRAMELESS;
			framelessTab.displayMode = AssemblyGridDisplayMode.FRAMELESS;

			final AssemblyGridTab configTab = new AssemblyGridTab();
			configTab.label = N4TestTargetController.TAB_CONFIG;
			configTab.icon = "world";
			configTab.identifier = N4TestTargetController.TAB_CONFIG;
			// Each tab's identifier is also its label constant, and getContent chooses the data
			// map from that identifier.
			configTab.displayMode = AssemblyGridDisplayMode.CONFIG;

			// tabs are button, tile, frameless and config
			final ContentSwitcherTab[] tabs = {buttonTab, tileTab, framelessTab, configTab};
			// content switcher displays tabs and defines the default tab
			contentSwitcher = new ContentSwitcher(tabs, buttonTab);
			// The button tab is passed as the default, so it is the one selected first.
			contentSwitcher.displayMode = ContentSwitcherDisplayMode.ICON_WITH_LABEL;

			// return resolved promise:
			return Promise.when(null);
		}

		// now, the getContent method, where we have to return the content to display
		@Override
		public ContentViewContent getContent(ContentUICapabilities p_capabilities, ContentSwitcherTab p_selectedTab)
		{
			// The cast holds for the tabs created in setup, which are all AssemblyGridTab
			// instances.
			final AssemblyGridTab tab = (AssemblyGridTab)p_selectedTab;

			// create switch content:
			final AssemblyGrid grid = new AssemblyGrid();
			String key;
			// The map and the key always point to the same tab data: the key is bound to the
			// grid's items, and the map is kept for the drop delegate to change.
			DataMap<Long, N4TestItemData> map;
			// what do we have to set?
			if (tab.identifier == N4TestTargetController.TAB_CONFIG)
			{
				map = m_testData.getConfigItems();
				key = "configItems";
			}
			else if (tab.identifier == N4TestTargetController.TAB_BUTTON)
			{
				map = m_testData.getButtonItems();
				key = "buttonItems";
			}
			else if (tab.identifier == N4TestTargetController.TAB_TILE)
			{
				map = m_testData.getTileItems();
				key = "tileItems";
			}
			else
			{
				// Any tab not matched above falls back to the frameless items.
				map = m_testData.getFramelessItems();
				key = "framelessItems";
			}

			// set display mode:
			grid.displayMode = tab.displayMode;
			// set items:
			grid.items = Bindings.bind(m_testData, key);
			// set delegate:
			grid.delegate = new AssemblyGridDelegate<AssemblyGridBase<N4TestItemData>, N4TestItemData>()
			{
				// return the image of the item:
				@Override
				public Object getImageForItem(AssemblyGridBase<N4TestItemData> p_grid, N4TestItemData p_item)
				{
					return p_item.getImage();
				}

				// return the label of the item:
				@Override
				public String getLabelForItem(AssemblyGridBase<N4TestItemData> p_grid, N4TestItemData p_item)
				{
					return p_item.getName();
				}

				@Override
				public AssemblyGridConfigMode getConfigModeForItem(AssemblyGridBase<N4TestItemData> p_grid, N4TestItemData p_item)
				{
					// Every item uses quantity configuration, so the config button label below
					// shows the current quantity.
					return AssemblyGridConfigMode.QUANTITY;
				}

				@Override
				public String getConfigButtonLabelForItem(AssemblyGridBase<N4TestItemData> p_grid, N4TestItemData p_item)
				{
					return p_item.getQuantity().getValue().toString();
				}

				@Override
				public boolean canIncrementQuantityForItem(AssemblyGridBase<N4TestItemData> p_grid, N4TestItemData p_item)
				{
					// Increment is allowed only below 10, so quantity tops out at 10: at 9 it is
					// allowed and reaches 10, then it is refused.
					return 10 > p_item.getQuantity().getValue().toInt();
				}

				@Override
				public Promise<Void, ?> incrementQuantityForItem(AssemblyGridBase<N4TestItemData> p_grid, N4TestItemData p_item)
				{
					// Adds one and stores the result back on the item, then resolves at once
					// because the change is synchronous.
					p_item.setQuantity(p_item.getQuantity().add(Integer.valueOf(1)));
					return Promise.when(null);
				}

				@Override
				public boolean canDecrementQuantityForItem(AssemblyGridBase<N4TestItemData> p_grid, N4TestItemData p_item)
				{
					// Decrement is allowed only above 0, so quantity never goes below 0 through
					// this delegate.
					return p_item.getQuantity().getValue().toInt() > 0;
				}

				@Override
				public Promise<Void, ?> decrementQuantityForItem(AssemblyGridBase<N4TestItemData> p_grid, N4TestItemData p_item)
				{
					p_item.setQuantity(p_item.getQuantity().subtract(Integer.valueOf(1)));
					return Promise.when(null);
				}

			};

			// Drag Delegate:
			grid.dragDelegate = new DragDelegate<AssemblyGrid<N4TestItemData>, N4TestItemData>()
			{

				@Override
				public boolean isItemDraggable(AssemblyGrid<N4TestItemData> p_grid, N4TestItemData p_item, DragSourceInfo<N4TestItemData> p_dragSourceInfo)
				{
					// Every item in the grid can be dragged.
					return true;
				}

				@Override
				public String getDragInfoMessage(AssemblyGrid<N4TestItemData> p_grid, N4TestItemData p_item, DragSourceInfo<N4TestItemData> p_dragSourceInfo)
				{
					return "Drag " + p_item.getName();
				}
			};

			// Final local copy of the chosen map so the anonymous drop delegate can capture it.
			// Changes made through it go to the same map instance the getter returned from the
			// test data.
			final DataMap capturedMap = map;

			// Drop Delegate:
			grid.dropDelegate = new DropDelegate<AssemblyGrid<N4TestItemData>, N4TestItemData>()
			{

				@Override
				public <DRAGGED> DragOverInfo<N4TestItemData> getDragOverInfo(AssemblyGrid<N4TestItemData> p_grid, DRAGGED p_dragged, DragSourceInfo<DRAGGED> p_dragSourceInfo)
				{
					// compatible are only test items with an identifier
					DragOverInfo<N4TestItemData> result = new DragOverInfo<N4TestItemData>();
					// Only test items are compatible. A non-null identifier makes an item
					// compatible, but a preview is shown only for a positive one: an item with
					// identifier 0 can be dropped yet shows no preview.
					boolean isCompatible = false;
					if (p_dragged instanceof N4TestItemData)
					{
						N4TestItemData item = (N4TestItemData)p_dragged;
						Integer id = item.getIdentifier();
						if (id != null && id > 0)
						{
							result.preview = item;
						}
						else
						{
							result.preview = null;
						}

						// For a test item with a null identifier, compatibility is false, just
						// like any other dragged object.
						isCompatible = id != null ? true : false;
					}
					else
					{
						isCompatible = false;
						result.preview = null;
					}

					result.isCompatible = isCompatible;
					// The message is set whatever the compatibility, so every drag-over shows it.
					result.message = "This is a very very long message text with a lot of stupid content to check if the multi line mode handling will work correct and as expected!";

					return result;
				}

				@Override
				public <DRAGGED> DropOperationInfo<N4TestItemData> getDropOperationInfo(AssemblyGrid<N4TestItemData> p_grid, DRAGGED p_dragged, DragSourceInfo<DRAGGED> p_dragSourceInfo,
						DropTargetInfo<N4TestItemData> p_dropTargetInfo)
				{
					// Validity starts as VALID, so drags from inside this grid keep it and count
					// as moves.
					DropOperationInfo<N4TestItemData> result = new DropOperationInfo<N4TestItemData>();
					// init the info with VALID
					result.validity = DropOperationValidity.VALID;

					// Check if the item comes from another source and overwrite the validity
					if (p_dragSourceInfo.getComponent() != grid)
					{
						// For drags from another component, validity is taken from the helper over
						// the items currently in the map. This is how an item already present can
						// become VALID_WITH_CONFLICT or INVALID.
						result.validity = N4TestApplicationHelper.getDropValidity(capturedMap.values(), p_dragged);
						if (p_dragged instanceof N4TestItemData)
						{
							result.message = "Item " + ((N4TestItemData)p_dragged).getName() + " could be moved";
						}
					}

					// prepare message based on validity
					if (result.validity == DropOperationValidity.INVALID)
					{
						// This message applies to any dragged object, test item or not; the other
						// two branches set their message only for test items.
						result.message = "Item is not valid";
					}
					else if (result.validity == DropOperationValidity.VALID_WITH_CONFLICT)
					{
						if (p_dragged instanceof N4TestItemData)
						{
							result.message = "Item " + ((N4TestItemData)p_dragged).getName() + " is already in the list";
						}
					}
					else
					{
						if (p_dragged instanceof N4TestItemData)
						{
							result.message = "Item " + ((N4TestItemData)p_dragged).getName() + " could be inserted";
						}
					}

					return result;
				}

				@Override
				public <DRAGGED> Promise<Boolean, ?> handleDrop(AssemblyGrid<N4TestItemData> p_grid, DRAGGED p_object, DragSourceInfo<DRAGGED> p_dragSourceInfo,
						DropTargetInfo<N4TestItemData> p_dropTargetInfo)
				{
					// Get the target place
					final int slot = ((AssemblyGridDropTargetInfo)p_dropTargetInfo).slot;

					// Casts without checking, so a dropped object that is not a test item throws
					// here. The target info must also be an AssemblyGridDropTargetInfo for the
					// slot read above.
					N4TestItemData item = (N4TestItemData)p_object;
					// Check if the drop occurs in the same grid
					if (p_dragSourceInfo.getComponent() == grid)
					{
						// delete the item from the original place
						AssemblyGridDragSourceInfo sourceInfo = (AssemblyGridDragSourceInfo)p_dragSourceInfo;
						// Deleting the source slot before setting the target slot makes a
						// same-slot drop a no-op. In the reverse order, dropping onto its own slot
						// would remove the item.
						capturedMap.delete(new Long(sourceInfo.slot));
					}
					else
					{
						// In other case we has to create a new Item as copy of the object
						// In the real case it will be better to use the clone method!
						N4TestItemData newItem = new N4TestItemData();
						// Copies each field into a new item so the grid stores its own object
						// rather than the one owned by the drag source.
						newItem.setName(item.getName());
						newItem.setDescription(item.getDescription());
						newItem.setIdentifier(item.getIdentifier());
						newItem.setImage(item.getImage());
						// The quantity value is passed over as returned by the getter, without
						// building a new one.
						newItem.setQuantity(item.getQuantity());
						item = newItem;
					}

					// place the Item at the target place
					capturedMap.set(new Long(slot), item);

					// Resolves true right away, because the map update above is synchronous.
					return Promise.when(Boolean.TRUE);
				}

			};

			// Wraps the grid as this view's content; a new grid and new delegates are built on
			// each getContent call.
			GridContent content = new GridContent();
			content.grid = grid;

			// return grid as content:
			return content;
		}

		@Override
		public ApplingController getApplingController()
		{
			return null;
		}

		@Override
		public boolean shouldShowAppling()
		{
			return false;
		}

	}

	/**
	 * Drives the left-hand pane, the source of drags into the assembly grid.
	 */
	public final class N4TestSourceController extends ContentViewController
	{
		// serialVersionUID:
		private static final long serialVersionUID = 7865680562282485659L;

		@Override
		public Promise<Void, ?> setup()
		{
			// return resolved promise:
			return Promise.when(null);
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities p_capabilities, ContentSwitcherTab p_selectedTab)
		{
			// Builds fresh test data on every call, so the left pane's items are regenerated each
			// time its content is requested.
			return new N4TestCollectionContent(N4TestCollectionContent.createSourceTestData(1000, 50));
		}

		@Override
		public ApplingController getApplingController()
		{
			return null;
		}

		@Override
		public boolean shouldShowAppling()
		{
			return false;
		}

	}

}
