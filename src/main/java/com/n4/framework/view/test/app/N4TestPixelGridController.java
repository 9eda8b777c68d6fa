/*
 * Shows a pixel grid test view whose items are small records holding a geometry and a text, kept
 * in a DataList. getContent builds the grid, binds it to that list and installs a delegate that
 * reads each item's geometry and text and pops up an alert with the text when an item is
 * activated. The edit button in the action menu switches between normal and edit mode. In edit
 * mode, activating an empty pixel adds a 3 by 3 shape, activating an item removes it, and geometry
 * changes are written back into the item. getContent must run before the edit button is used,
 * because it is the only place m_pixelGrid is set.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui.data.pixelgrid.PixelGridEllipseItemGeometry;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.ui.data.pixelgrid.PixelGridRectangleItemGeometry;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGrid;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridDelegate;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridEditModeDelegate;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridItemDisplayConfig;

public class N4TestPixelGridController extends ContentViewController
{
    private static final long serialVersionUID = -3954669317972082623L;

    /**
     * Assigned only in getContent; toggleEditMode dereferences it, so the grid content must have
     * been built first.
     */
    private PixelGrid<PixelGridTestItemData>        m_pixelGrid;
    /**
     * Starts empty; items are only added and removed by the edit-mode handlers, and the grid
     * reaches this same list through the binding made in getContent.
     */
    private DataList<PixelGridTestItemData>         m_items             = new DataList<>();
    /**
     * False at start, so the first press of the edit action starts edit mode.
     */
    private boolean                                 m_editMode;
    /**
     * Counts every item ever created in edit mode and is never decreased, so deleting items does
     * not reuse their numbers.
     */
    private int                                     m_number;

    public N4TestPixelGridController()
    {
        setTitle("PixelGrid");

        PlainPrimaryAction action = new PlainPrimaryAction();
        action.icon = "edit";
        // Each trigger flips the mode, so presses alternate between starting and stopping edit
        // mode.
        action.onTriggered.add(new EventDelegateHandler<PlainPrimaryAction>() {
            @Override
            public void onEvent(PlainPrimaryAction action)
            {
                toggleEditMode();
            }
        });

        ActionMenu menu = new ActionMenu();
        menu.primaryAction = action;
        setActionMenu(menu);
    }

    /**
     * Exposes the item list under the name "items", the name getContent passes to
     * Bindings.bindDataList.
     */
    public DataList<PixelGridTestItemData> getItems()
    {
        return m_items;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        // Content configuration
        PixelGrid<PixelGridTestItemData> pixelGrid = new PixelGrid<PixelGridTestItemData>(200, 200);
        m_pixelGrid = pixelGrid;
        // The binding names this controller's "items" property, served by getItems, so the grid
        // and the edit-mode handlers share one list.
        pixelGrid.items = Bindings.bindDataList(this, "items");
        pixelGrid.delegate = new PixelGridDelegate<PixelGridTestItemData>()
        {
            @Override
            public PixelGridItemGeometry getGeometryForItem(PixelGrid<PixelGridTestItemData> pixelGrid, PixelGridTestItemData testItemData)
            {
                // Returns the stored geometry object as is, so the value last written by
                // handleItemGeometryChanged is what is returned here.
                return testItemData.geometry;
            }

            @Override
            public PixelGridItemDisplayConfig getDisplayConfigForItem(PixelGrid<PixelGridTestItemData> pixelGrid,
                    PixelGridTestItemData testItemData)
            {
                return null;
            }

            @Override
            public ComplexLabel getLabelForItem(PixelGrid<PixelGridTestItemData> pixelGrid, PixelGridTestItemData testItemData)
            {
                ComplexLabel label = new ComplexLabel();
                // The label shows the item's text, which for items made in edit mode is their
                // creation number as a string.
                label.primaryInfo = testItemData.text;
                return label;
            }

            @Override
            public boolean canActivateItem(PixelGrid<PixelGridTestItemData> pixelGrid, PixelGridTestItemData testItemData)
            {
                return true;
            }

            @Override
            public void handleItemActivation(PixelGrid<PixelGridTestItemData> pixelGrid, PixelGridTestItemData testItemData)
            {
                // Outside edit mode, a click only shows an alert with the item's text and leaves
                // the list unchanged.
                PopupAlert.createWithTitleAndMessage("Click", testItemData.text, PopupAlertActions.getActionsConfirm())
                        .present(getAction());
           }

        };

        GridContent gridContent = new GridContent();
        gridContent.grid = pixelGrid;

        return gridContent;
    }

    private void toggleEditMode()
    {
        // XOR with true inverts the flag.
        m_editMode ^= true;

        if (!m_editMode)
        {
            m_pixelGrid.stopEditMode();
        }
        else
        {
            // A new delegate is created each time edit mode starts; its handlers change the shared
            // item list and the counter.
            PixelGridEditModeDelegate<PixelGridTestItemData> editModeDelegate = new PixelGridEditModeDelegate<N4TestPixelGridController.PixelGridTestItemData>()
            {
                @Override
                public void handleItemActivation(PixelGrid<PixelGridTestItemData> pixelGrid, PixelGridTestItemData item)
                {
                    // Activating an item in edit mode removes it from the list by value.
                    getItems().deleteByValue(item);
                }

                @Override
                public void handleEmptyPixelActivation(PixelGrid<N4TestPixelGridController.PixelGridTestItemData> pixelGrid, int x, int y)
                {
                    m_number++;
                    PixelGridItemGeometry itemGeometry;
                    // Every third created item is an ellipse and the others are rectangles:
                    // numbers 3, 6 and 9 give ellipses, while 1, 2, 4 and 5 give rectangles.
                    if (m_number % 3 == 0)
                    {
                        itemGeometry = new PixelGridEllipseItemGeometry();
                    }
                    else
                    {
                        itemGeometry = new PixelGridRectangleItemGeometry();
                    }
                    PixelGridTestItemData testItem = new PixelGridTestItemData();
                    testItem.text = String.valueOf(m_number);
                    testItem.geometry = itemGeometry;
                    // The 3 by 3 box is centred on the clicked pixel: a click at (10, 10) gives x
                    // and y of 9 with a width and height of 3, covering 9 to 11 on each axis.
                    itemGeometry.setX((long) (x - 1));
                    itemGeometry.setY((long) (y - 1));
                    itemGeometry.setWidth(3L);
                    itemGeometry.setHeight(3L);
                    getItems().push(testItem);
                }

                @Override
                public void handleItemGeometryChanged(PixelGrid<PixelGridTestItemData> pixelGrid, PixelGridTestItemData item,
                        PixelGridItemGeometry geometry)
                {
                    // Replaces the item's geometry so that later getGeometryForItem calls return
                    // the new shape.
                    item.geometry = geometry;
                }
            };

            m_pixelGrid.startEditMode(editModeDelegate);
        }
    }

    /**
     * Holds the data for one grid item; the edit-mode handler sets both fields directly.
     */
    private static final class PixelGridTestItemData
    {
        public PixelGridItemGeometry geometry;
        public String text;
    }
}
