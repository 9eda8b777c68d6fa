/*
 * Builds a two-slot drag-and-drop test screen: the left slot holds a source collection and the
 * right slot a target collection whose tabs each use a different drop mode. The framework asks
 * getFramesetLayout for the slots and then getControllerForSlot for each slot id, and receives the
 * two child controllers built once in the constructor. Each collection's drop delegate describes a
 * hovering drag through getDragOverInfo and getDropOperationInfo, and its handleDrop inserts a
 * copy of the dragged item into the controller's m_dataList. A list-section controller repeats the
 * same drop logic against its own list, wrapped in a DetailContent instead of a CollectionContent.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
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
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropLocationType;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropMode;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropTargetInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.ui_api.ui.draganddrop.DropTargetInfo;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.StringHelper;

/**
 * Parent frameset controller that owns both slot controllers and supplies the layout, slot titles
 * and slot header actions; it shows no appling.
 */
public class N4TestDragDropController extends FramesetViewController {

    /**
     * Slot ids used both when the layout is built and when a controller is looked up for a slot,
     * so the two methods must keep using these same constants.
     */
    private static final String FRAMESET_LEFT = "drag_source_left";
    private static final String FRAMESET_RIGHT = "drop_target_right";

    private static final long serialVersionUID = 1L;

    /**
     * Created once in the constructor and returned for every left-slot lookup; getTitleForSlot
     * compares against this exact instance.
     */
    private N4TestSourceController m_sourceController;

    private N4TestTargetController m_targetController;

    /**
     * Both child controllers are created eagerly here, so getControllerForSlot hands out the same
     * objects on every call and the identity check in getTitleForSlot stays stable.
     */
    public N4TestDragDropController() {

        title = "Drag and Drop";

        m_sourceController = new N4TestSourceController();
        m_targetController = new N4TestTargetController();

    }

    /**
     * Does no setup work of its own and returns Promise.when(null), because the child controllers
     * do their own setup.
     */
    @Override
    public Promise<Void, ?> setup() {
        return Promise.when(null);
    }

    /**
     * Builds a fresh layout on every call with a single RowLayout.MA row and two slots; the two
     * SlotDefinition calls differ only in the id and in their third argument, 1 versus 2.
     */
    @Override
    public FramesetLayout getFramesetLayout() {

        FramesetLayout framesetLayout = new FramesetLayout(new RowLayout[] { RowLayout.MA });

        // The slot id given here is the key that getControllerForSlot later receives, so renaming
        // FRAMESET_LEFT in one place only would leave the slot without a controller.
        SlotDefinition slotLeft = new SlotDefinition(FRAMESET_LEFT, 1, 1, 1);
        framesetLayout.addSlot(slotLeft);
        SlotDefinition slotRight = new SlotDefinition(FRAMESET_RIGHT, 1, 2, 1);
        framesetLayout.addSlot(slotRight);

        return framesetLayout;

    }

    /**
     * Maps a slot id to its controller with StringHelper.equals; an id that matches neither
     * constant falls through to null.
     */
    @Override
    public FramesetSlotController getControllerForSlot(String slotId) {

        if (StringHelper.equals(slotId, FRAMESET_LEFT)) {
            return m_sourceController;
        }

        if (StringHelper.equals(slotId, FRAMESET_RIGHT)) {
            return m_targetController;
        }

        return null;

    }

    /**
     * Decides the title by identity with the source controller instead of by slot id, so any other
     * controller, including null, is titled "Target".
     */
    @Override
    public String getTitleForSlot(String slotId, FramesetSlotController controller) {
        return (m_sourceController == controller) ? "Source" : "Target";
    }

    /**
     * Returns three new actions (like, star, archive) on every call, the same set for both slots,
     * since slotId and controller are not consulted.
     */
    @Override
    public ActionItem[] getActionsForSlot(String slotId, FramesetSlotController controller) {
        ActionItem[] actions = new ActionItem[3];
        actions[0] = new ActionItem();
        actions[0].icon = "like";
        // Each handler only writes a line to standard output when its action is triggered; the
        // handler is added to onTriggered of the freshly created action.
        actions[0].onTriggered.add(new EventDelegateHandler<ActionItem>() {
            @Override
            public void onEvent(ActionItem action) {
                System.out.println("Like Icon called");
            }
        });

        actions[1] = new ActionItem();
        actions[1].icon = "star";
        actions[1].onTriggered.add(new EventDelegateHandler<ActionItem>() {
            @Override
            public void onEvent(ActionItem action) {
                System.out.println("Star Icon called");
            }
        });

        actions[2] = new ActionItem();
        actions[2].icon = "archive";
        actions[2].onTriggered.add(new EventDelegateHandler<ActionItem>() {
            @Override
            public void onEvent(ActionItem action) {
                System.out.println("Archive Icon called");
            }
        });

        return actions;
    }

    @Override
    public ApplingController getApplingController() {
        return null;
    }

    @Override
    public boolean shouldShowAppling() {
        return false;
    }

    /**
     * Right-slot controller: setup fills m_dataList and builds four tabs, and getContent turns the
     * selected tab's drop mode into a collection content whose drop delegate changes m_dataList.
     */
    public final class N4TestTargetController extends ContentViewController {

        private static final long serialVersionUID = 1L;

        /**
         * Shared by every tab's content and by the drop delegate; it is null until setup runs, so
         * getContent relies on setup having been called first.
         */
        private DataList<N4TestItemData> m_dataList;

        @Override
        public Promise<Void, ?> setup() {

            // Fills the target list once per setup call; handleDrop later inserts into this same
            // list object.
            m_dataList = N4TestItemData.createTestData(100, 64);

            TestContentSwitcherTab tabCollection = new TestContentSwitcherTab();
            tabCollection.label = "Collection";
            tabCollection.icon = "Favorites";
            // Each tab carries one of the four CollectionUIDropMode values, which getContent reads
            // back through the tab and the drop delegate reports through getDropMode.
            tabCollection.dropMode = CollectionUIDropMode.ON_COLLECTION;

            TestContentSwitcherTab tabGroup = new TestContentSwitcherTab();
            tabGroup.label = "Group";
            tabGroup.icon = "Favorites";
            tabGroup.dropMode = CollectionUIDropMode.ON_GROUP;

            TestContentSwitcherTab tabItem = new TestContentSwitcherTab();
            tabItem.label = "Item";
            tabItem.icon = "Favorites";
            tabItem.dropMode = CollectionUIDropMode.ON_ITEM;

            TestContentSwitcherTab tabBetween = new TestContentSwitcherTab();
            tabBetween.label = "Between";
            tabBetween.icon = "Favorites";
            tabBetween.dropMode = CollectionUIDropMode.BETWEEN_ITEMS;

            // The array order fixes the tab order shown in the switcher; tabCollection is also
            // passed separately as the initially selected tab.
            ContentSwitcherTab[] tabs = new ContentSwitcherTab[] { tabCollection, tabGroup,
                    tabItem, tabBetween };

            this.contentSwitcher = new ContentSwitcher(tabs, tabCollection);
            // Shows each tab with both its icon and its label.
            this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.ICON_WITH_LABEL;

            return Promise.when(null);
        }

        /**
         * Called per tab; it casts the tab to TestContentSwitcherTab, so it expects one of the
         * tabs created in setup, and a tab of another type would fail the cast.
         */
        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities,
                ContentSwitcherTab tab) {

            // Copied into a local so the anonymous drop delegate below can capture it; each
            // content object therefore keeps the drop mode of the tab it was built for.
            CollectionUIDropMode dropMode = ((TestContentSwitcherTab) tab).dropMode;

            CollectionContent<N4TestItemData> content = new CollectionContent<N4TestItemData>();

            // Every tab's content gets the same m_dataList, so an item dropped while one tab is
            // selected is in the list that the other tabs are given.
            content.setCollection(m_dataList);

            CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];

            //List
            CollectionDisplayModeList<N4TestItemData> list = new CollectionDisplayModeList<N4TestItemData>();
            list.itemSize = ItemSize3.S;
            list.addAnchorPosition = AddAnchorPosition.TOP;
            list.identifier = "List";
            list.emptyCollectionText = "Empty Target";
            // Picks purple when the item's name ends in the character 5, for example a name "Item
            // 25", and no highlight otherwise, such as "Item 24".
            list.highlightProvider = (item) -> {
                if (item.getName().endsWith("5")) {
                    return HighlightColor.PURPLE;
                }
                return HighlightColor.NONE;
            };
            // Marks names ending in 3 with a red status level, for example "Item 13"; all other
            // names get none.
            list.statusLevelProvider = (item) -> {
                if (item.getName().endsWith("3")) {
                    return StatusLevel.RED;
                }
                return StatusLevel.NONE;
            };

            //Tiles
            CollectionDisplayModeTiles<N4TestItemData> tiles = new CollectionDisplayModeTiles<N4TestItemData>();

            //Cards
            CollectionDisplayModeCards<N4TestItemData> cards = new CollectionDisplayModeCards<N4TestItemData>();
            cards.itemSize = ItemSize5.S;

            // The tiles mode carries an inline footer with a constant text binding.
            tiles.footer = new TextInlineFooter(
                    Bindings.bindConstant(new StructuredText("Target Collection")));
            // displayModes has exactly one slot, and it is filled with the tiles mode.
            displayModes[0] = tiles;

            content.displayModes = displayModes;

            // Item rendering callbacks: every item uses the "N4TestItemData.list" template, shows
            // its own image and a label made from its name, and cannot be activated.
            content.delegate = new CollectionContentDelegate<N4TestItemData>() {

                @Override
                public TemplateConfig<N4TestItemData> getTemplateConfigForItem(
                        CollectionContent<N4TestItemData> content, N4TestItemData item,
                        CollectionTemplateUseCase useCase) {
                    return new TemplateConfig<N4TestItemData>(
                            N4TestItemData.class.getSimpleName() + ".list");
                }

                @Override
                public Object getImageForItem(CollectionContent<N4TestItemData> container,
                        N4TestItemData item) {
                    return item.getImage();
                }

                @Override
                public Object getImagesForCompoundItem(CollectionContent<N4TestItemData> content,
                        N4TestItemData item) {
                    return null;
                }

                // Accepts an add request without changing m_dataList and returns
                // Promise.when(null).
                @Override
                public Promise<Void, ?> handleAddItem(CollectionContent<N4TestItemData> container,
                        N4TestItemData item) {
                    return Promise.when(null);
                }

                // Builds the label from the item name alone as its primary info.
                @Override
                public ComplexLabel getLabelForItem(CollectionContent<N4TestItemData> container,
                        N4TestItemData item) {
                    ComplexLabel label = new ComplexLabel();
                    label.primaryInfo = item.getName();
                    return label;

                }

                @Override
                public void handleCustomMoreItemsAction(CollectionContent<N4TestItemData> content,
                        Object action) {
                }

                @Override
                public boolean canActivateItem(CollectionContent<N4TestItemData> container,
                        N4TestItemData item) {
                    return false;
                }

                @Override
                public void handleItemActivation(CollectionContent<N4TestItemData> container,
                        N4TestItemData item) {
                }

                @Override
                public ActionItem[] getContextMenu(CollectionContent<N4TestItemData> container,
                        N4TestItemData item) {
                    return null;
                }
            };

            // Every item in the target collection may be dragged, and the drag message is "Drag "
            // followed by the item name.
            content.dragDelegate = new DragDelegate<CollectionContent<N4TestItemData>, N4TestItemData>() {

                @Override
                public boolean isItemDraggable(CollectionContent<N4TestItemData> container,
                        N4TestItemData item, DragSourceInfo<N4TestItemData> sourceInfo) {
                    return true;
                }

                @Override
                public String getDragInfoMessage(CollectionContent<N4TestItemData> container,
                        N4TestItemData item, DragSourceInfo<N4TestItemData> sourceInfo) {
                    return "Drag " + item.getName();
                }

            };

            // Drop handling for the target collection: the mode comes from the tab, validity comes
            // from N4TestApplicationHelper checked against m_dataList, and a successful drop
            // inserts a copy of the dragged item.
            content.dropDelegate = new CollectionUIDropDelegate<CollectionContent<N4TestItemData>, N4TestItemData>() {

                // Returns the drop mode captured from the tab in getContent, for example
                // BETWEEN_ITEMS for the "Between" tab.
                @Override
                public CollectionUIDropMode getDropMode(CollectionContent<N4TestItemData> content) {
                    return dropMode;
                }

                // Judges only the dragged object and never the drop position. A non-N4TestItemData
                // is incompatible. A null identifier is incompatible. Identifier -1 is compatible
                // without a preview, and identifier 7 is compatible with the item as its preview.
                @SuppressWarnings("unchecked")
                @Override
                public <DRAGGED> DragOverInfo<N4TestItemData> getDragOverInfo(
                        CollectionContent<N4TestItemData> content, DRAGGED dragged,
                        DragSourceInfo<DRAGGED> sourceInfo) {

                    DragOverInfo<N4TestItemData> result = new DragOverInfo<N4TestItemData>();

                    if (dragged instanceof N4TestItemData) {

                        N4TestItemData itemData = (N4TestItemData) dragged;
                        Integer id = itemData.getIdentifier();

                        //Only items with a positive identifier get a preview
                        if (id != null && id > 0) {
                            result.preview = itemData;
                        } else {
                            result.preview = null;
                        }

                        // Compatibility depends only on whether an identifier exists, not on its
                        // sign, so zero and negative ids are still compatible.
                        result.isCompatible = id != null ? true : false;
                    } else {
                        result.isCompatible = false;
                        result.preview = null;
                    }
                    // The same long fixed message is set in every case, compatible or not.
                    result.message = "This is a very very long message text with a lot of stupid content to check if the multi line mode handling will work correct and as expected!";
                    return result;

                }

                // Combines the validity from the helper with the drop location to build a message;
                // the preview is set only when the drop is not INVALID and the dragged item has a
                // positive identifier.
                @Override
                @SuppressWarnings("unchecked")
                public <DRAGGED> DropOperationInfo<N4TestItemData> getDropOperationInfo(
                        CollectionContent<N4TestItemData> dropTarget, DRAGGED dragged,
                        DragSourceInfo<DRAGGED> sourceInfo, DropTargetInfo<N4TestItemData> targetInfo) {

                    // Assumes the framework passes a CollectionUIDropTargetInfo; the location type
                    // and target item are read from it below.
                    CollectionUIDropTargetInfo<N4TestItemData> info = (CollectionUIDropTargetInfo<N4TestItemData>) targetInfo;

                    DropOperationInfo<N4TestItemData> result = new DropOperationInfo<N4TestItemData>();

                    // Validity is computed from the whole target list and the dragged object; the
                    // result picks the message branches below.
                    result.validity = N4TestApplicationHelper.getDropValidity(m_dataList, dragged);

                    if (result.validity != DropOperationValidity.INVALID
                            && dragged instanceof N4TestItemData) {
                        N4TestItemData itemData = (N4TestItemData) dragged;
                        Integer id = itemData.getIdentifier();

                        //Only items with a positive identifier get a preview
                        if (id != null && id > 0) {
                            result.preview = itemData;
                        }

                    }

                    // For a drop onto an item, INVALID and VALID_WITH_CONFLICT get fixed texts,
                    // and any other validity with an N4TestItemData gets a replace message naming
                    // both items, such as "Item A will replace item B".
                    if (info.dropLocationType == CollectionUIDropLocationType.ITEM) {
                        if (result.validity == DropOperationValidity.INVALID) {
                            result.message = "Item is not valid and can't be dropped";
                        } else if (result.validity == DropOperationValidity.VALID_WITH_CONFLICT) {
                            result.message = "Item could be dropped, but with conflict";
                        } else if (dragged instanceof N4TestItemData) {
                            result.message = "Item " + ((N4TestItemData) dragged).getName()
                                    + " will replace item " + info.targetItem.getName();
                        }

                    } else {
                        // For any location other than ITEM, the message depends on the validity
                        // and, for before or after drops, on the target item's name.
                        if (result.validity == DropOperationValidity.INVALID) {
                            result.message = "Item is not valid";
                        } else if (result.validity == DropOperationValidity.VALID_WITH_CONFLICT) {
                            // For a conflicting drop of an N4TestItemData, the message keeps the
                            // before or after wording and adds that the item is already in this
                            // list; other location types get the short "already in the list" text.
                            if (dragged instanceof N4TestItemData) {
                                N4TestItemData dropItem = (N4TestItemData) dragged;

                                if (info.dropLocationType == CollectionUIDropLocationType.BEFORE_ITEM) {
                                    result.message = "Item " + dropItem.getName()
                                            + " will be inserted BEFORE the item "
                                            + info.targetItem.getName()
                                            + " but the item is already in this list";
                                } else if (info.dropLocationType == CollectionUIDropLocationType.AFTER_ITEM) {
                                    result.message = "Item " + dropItem.getName()
                                            + " will be inserted AFTER the item "
                                            + info.targetItem.getName()
                                            + " but the item is already in this list";
                                } else {
                                    result.message = "Item is already in the list";
                                }
                            }
                        } else if (dragged instanceof N4TestItemData) {
                            N4TestItemData dropItem = (N4TestItemData) dragged;

                            if (info.dropLocationType == CollectionUIDropLocationType.BEFORE_ITEM) {
                                result.message = "Item " + dropItem.getName()
                                        + " will be inserted BEFORE the item "
                                        + info.targetItem.getName();
                            } else if (info.dropLocationType == CollectionUIDropLocationType.AFTER_ITEM) {
                                result.message = "Item " + dropItem.getName()
                                        + " will be inserted AFTER the item "
                                        + info.targetItem.getName();
                            } else {
                                // Reached for location types other than BEFORE_ITEM and
                                // AFTER_ITEM, where the message names no target item.
                                result.message = "Item " + dropItem.getName()
                                        + " could be inserted";
                            }

                        }

                    }

                    return result;

                }

                // Casts the dragged object to N4TestItemData without a check, so it expects that
                // type. It inserts a copy at the position implied by the drop location and returns
                // Promise.when(true).
                @SuppressWarnings("unchecked")
                @Override
                public <DRAGGED> Promise<Boolean, ?> handleDrop(CollectionContent<N4TestItemData> dropTarget,
                        DRAGGED dragged, DragSourceInfo<DRAGGED> sourceInfo,
                        DropTargetInfo<N4TestItemData> targetInfo) {

                    N4TestItemData srcItem = (N4TestItemData) dragged;

                    // insert a copy of the dragged item, not the item itself
                    N4TestItemData targetItem = new N4TestItemData();
                    // Only name, description, identifier and image are carried over into the new
                    // item.
                    targetItem.setName(srcItem.getName());
                    targetItem.setDescription(srcItem.getDescription());
                    targetItem.setIdentifier(srcItem.getIdentifier());
                    targetItem.setImage(srcItem.getImage());

                    CollectionUIDropTargetInfo<N4TestItemData> info = (CollectionUIDropTargetInfo<N4TestItemData>) targetInfo;

                    // For ITEM the old entry is deleted and the copy goes at its index. For
                    // example, a target at index 2 is deleted and the copy is inserted at 2, so
                    // the list length stays the same.
                    if (info.dropLocationType == CollectionUIDropLocationType.ITEM) {
                        N4TestItemData oldItem = info.targetItem;
                        int index = m_dataList.indexOf(oldItem);
                        m_dataList.delete(index);
                        // When indexOf returns a negative index, the copy is appended with push
                        // instead of inserted.
                        if (index >= 0) {
                            m_dataList.insertAt(index, targetItem);
                        } else {
                            m_dataList.push(targetItem);
                        }
                    } else if (info.dropLocationType == CollectionUIDropLocationType.BEFORE_ITEM) {
                        // A before-drop inserts at the target's own index, which moves the target
                        // one place down: a target at 4 ends up at 5, with the copy at 4.
                        N4TestItemData dropItem = info.targetItem;
                        int index = m_dataList.indexOf(dropItem);
                        m_dataList.insertAt(index, targetItem);
                    } else if (info.dropLocationType == CollectionUIDropLocationType.AFTER_ITEM) {
                        // An after-drop inserts one past the target: a target at 4 keeps 4, and
                        // the copy lands at 5.
                        N4TestItemData dropItem = info.targetItem;
                        int index = m_dataList.indexOf(dropItem);
                        m_dataList.insertAt(index + 1, targetItem);
                    } else {
                        // Any other location type, such as a drop on the whole collection or a
                        // group, appends the copy at the end.
                        m_dataList.push(targetItem);
                    }

                    return Promise.when(true);
                }

            };

            return content;
        }

        @Override
        public ApplingController getApplingController() {
            return null;
        }

        @Override
        public boolean shouldShowAppling() {
            return false;
        }

    }

    /**
     * Same drop behavior as the target controller, but on a single CollectionSection placed in a
     * DetailContent, with a fixed BETWEEN_ITEMS drop mode and its own list.
     */
    public final class N4TestSourceListSectionController extends ContentViewController {

        private static final long serialVersionUID = 1L;

        /**
         * Filled by setup, shown by the section, and changed by the section's handleDrop;
         * getContent relies on setup having run first.
         */
        private DataList<N4TestItemData> m_dataList;

        @Override
        public Promise<Void, ?> setup() {
            // Builds the data in a local list and assigns the field only after the two extra
            // entries are appended.
            DataList<N4TestItemData> dataList = N4TestItemData.createTestData(1, 121);
            // An entry with identifier -1: getDragOverInfo marks it compatible but gives it no
            // preview, because the id is not positive.
            N4TestItemData itemWithNoPreviewIdentifier = new N4TestItemData();
            itemWithNoPreviewIdentifier.setName("No Preview Item");
            itemWithNoPreviewIdentifier.setIdentifier(new Integer(-1));
            dataList.push(itemWithNoPreviewIdentifier);

            // An entry named "Invalid" whose identifier is never set here; its drag-over and drop
            // results depend on what getIdentifier and N4TestApplicationHelper return for it.
            N4TestItemData itemWithInvalidTarget = new N4TestItemData();
            itemWithInvalidTarget.setName("Invalid");
            dataList.push(itemWithInvalidTarget);

            m_dataList = dataList;

            return Promise.when(null);
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities,
                ContentSwitcherTab tab) {

            // The section is rebuilt on every getContent call, but it always wraps the same
            // m_dataList.
            CollectionSection<N4TestItemData> collectionSection = new CollectionSection<N4TestItemData>();

            collectionSection.setCollection(m_dataList);

            CollectionDisplayModeList<N4TestItemData> list = new CollectionDisplayModeList<N4TestItemData>();
            list.itemSize = ItemSize3.S;
            list.addAnchorPosition = AddAnchorPosition.TOP;
            list.identifier = "List";
            list.emptyCollectionText = "Empty Source";
            // Highlights names ending in 8 in purple, such as "Item 18"; all others get none.
            list.highlightProvider = (item) -> {
                if (item.getName().endsWith("8")) {
                    return HighlightColor.PURPLE;
                }
                return HighlightColor.NONE;
            };
            // A name ending in 5 gets green and one ending in 1 gets red, for example "Item 15"
            // and "Item 21". The two checks look at the same last character, so no name matches
            // both.
            list.statusLevelProvider = (item) -> {
                if (item.getName().endsWith("5")) {
                    return StatusLevel.GREEN;
                }
                if (item.getName().endsWith("1")) {
                    return StatusLevel.RED;
                }
                return StatusLevel.NONE;
            };
            list.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("Source Collection")));

            // The section uses the list mode directly as its single display mode.
            collectionSection.displayMode = list;

            // Section callbacks: every item uses the "N4TestItemData.list" template, there is no
            // image or add-item support, and activation is disabled.
            collectionSection.delegate = new CollectionSectionDelegate<N4TestItemData>() {

                @Override
                public TemplateConfig<N4TestItemData> getTemplateConfigForItem(
                        CollectionSection<N4TestItemData> section, N4TestItemData item,
                        CollectionTemplateUseCase useCase) {
                    return new TemplateConfig<N4TestItemData>(N4TestItemData.class.getSimpleName() + ".list");
                }

                @Override
                public ComplexLabel getLabelForItem(CollectionSection<N4TestItemData> section,
                        N4TestItemData item) {
                    // use template definition
                    return null;
                }

                @Override
                public Object getImageForItem(CollectionSection<N4TestItemData> section, N4TestItemData item) {
                    return null;
                }

                @Override
                public Object getImagesForCompoundItem(CollectionSection<N4TestItemData> section,
                        N4TestItemData item) {
                    return null;
                }

                @Override
                public ObjectPicker<N4TestItemData, ?> getPickerForAddItem(CollectionSection<N4TestItemData> section,
                        AddItemOption option) {
                    return null;
                }

                @Override
                public ValueEditor<?, N4TestItemData> getEditorForAddItem(CollectionSection<N4TestItemData> section,
                        AddItemOption option) {
                    return null;
                }

                @Override
                public AddItemAction getAddItemAction(CollectionSection<N4TestItemData> section) {
                    return null;
                }

                // Returns null rather than a promise for add requests.
                @Override
                public Promise<Void, ?> handleAddItem(CollectionSection<N4TestItemData> section,
                        N4TestItemData item) {
                    return null;
                }

                @Override
                public void handleItemActivation(CollectionSection<N4TestItemData> section,
                        N4TestItemData item) {
                    // do nothing
                }

                @Override
                public boolean canActivateItem(CollectionSection<N4TestItemData> section,
                        N4TestItemData item) {
                    return false;
                }

                @Override
                public void handleCustomMoreItemsAction(CollectionSection<N4TestItemData> section,
                        Object action) {
                    // do nothing
                }

                @Override
                public ActionItem[] getContextMenu(CollectionSection<N4TestItemData> section,
                        N4TestItemData item) {
                    return null;
                }

            };

            // Every item in the section may be dragged, and the drag message is "Drag " followed
            // by the item name.
            collectionSection.dragDelegate = new DragDelegate<CollectionSection<N4TestItemData>, N4TestItemData>() {

                @Override
                public boolean isItemDraggable(CollectionSection<N4TestItemData> section, N4TestItemData item,
                        DragSourceInfo<N4TestItemData> sourceInfo) {
                    return true;
                }

                @Override
                public String getDragInfoMessage(CollectionSection<N4TestItemData> section, N4TestItemData item,
                        DragSourceInfo<N4TestItemData> sourceInfo) {
                    return "Drag " + item.getName();
                }

            };

            // Drop handling for the section list; it matches the target controller's delegate
            // except that the mode is fixed and m_dataList is this controller's list.
            collectionSection.dropDelegate = new CollectionUIDropDelegate<CollectionSection<N4TestItemData>, N4TestItemData>() {

                @Override
                public CollectionUIDropMode getDropMode(CollectionSection<N4TestItemData> section) {
                    // The mode is always BETWEEN_ITEMS here, no matter which tab is selected.
                    return CollectionUIDropMode.BETWEEN_ITEMS;
                }

                // Follows the same rules as the target's drag-over check: no identifier means
                // incompatible, and only a positive identifier gets a preview.
                @SuppressWarnings("unchecked")
                @Override
                public <DRAGGED> DragOverInfo<N4TestItemData> getDragOverInfo(
                        CollectionSection<N4TestItemData> section, DRAGGED dragged,
                        DragSourceInfo<DRAGGED> sourceInfo) {
                    DragOverInfo<N4TestItemData> result = new DragOverInfo<N4TestItemData>();

                    if (dragged instanceof N4TestItemData) {

                        N4TestItemData itemData = (N4TestItemData) dragged;
                        Integer id = itemData.getIdentifier();

                        //Only items with a positive identifier get a preview
                        if (id != null && id > 0) {
                            result.preview = itemData;
                        } else {
                            result.preview = null;
                        }

                        result.isCompatible = id != null ? true : false;
                    } else {
                        result.isCompatible = false;
                        result.preview = null;
                    }
                    result.message = "This is a very very long message text with a lot of stupid content to check if the multi line mode handling will work correct and as expected!";

                    return result;
                }


                // Computes validity against this section's m_dataList and builds the same messages
                // by location type as the target controller.
                @Override
                @SuppressWarnings("unchecked")
                public <DRAGGED> DropOperationInfo<N4TestItemData> getDropOperationInfo(
                        CollectionSection<N4TestItemData> dropTarget, DRAGGED dragged,
                        DragSourceInfo<DRAGGED> sourceInfo, DropTargetInfo<N4TestItemData> targetInfo) {

                    // Assumes a CollectionUIDropTargetInfo; the dropLocationType and targetItem
                    // read from it pick the message.
                    CollectionUIDropTargetInfo<N4TestItemData> info = (CollectionUIDropTargetInfo<N4TestItemData>) targetInfo;

                    DropOperationInfo<N4TestItemData> result = new DropOperationInfo<N4TestItemData>();

                    result.validity = N4TestApplicationHelper.getDropValidity(m_dataList, dragged);

                    if (result.validity != DropOperationValidity.INVALID
                            && dragged instanceof N4TestItemData) {
                        N4TestItemData itemData = (N4TestItemData) dragged;
                        Integer id = itemData.getIdentifier();

                        //Only items with a positive identifier get a preview
                        if (id != null && id > 0) {
                            result.preview = itemData;
                        }

                    }

                    if (info.dropLocationType == CollectionUIDropLocationType.ITEM) {
                        if (result.validity == DropOperationValidity.INVALID) {
                            result.message = "Item is not valid and can't be dropped";
                        } else if (result.validity == DropOperationValidity.VALID_WITH_CONFLICT) {
                            result.message = "Item could be dropped, but with conflict";
                        } else if (dragged instanceof N4TestItemData) {
                            result.message = "Item " + ((N4TestItemData) dragged).getName()
                                    + " will replace item " + info.targetItem.getName();
                        }

                    } else {
                        if (result.validity == DropOperationValidity.INVALID) {
                            result.message = "Item is not valid";
                        } else if (result.validity == DropOperationValidity.VALID_WITH_CONFLICT) {
                            if (dragged instanceof N4TestItemData) {
                                N4TestItemData dropItem = (N4TestItemData) dragged;

                                if (info.dropLocationType == CollectionUIDropLocationType.BEFORE_ITEM) {
                                    result.message = "Item " + dropItem.getName()
                                            + " will be inserted BEFORE the item "
                                            + info.targetItem.getName()
                                            + " but the item is already in this list";
                                } else if (info.dropLocationType == CollectionUIDropLocationType.AFTER_ITEM) {
                                    result.message = "Item " + dropItem.getName()
                                            + " will be inserted AFTER the item "
                                            + info.targetItem.getName()
                                            + " but the item is already in this list";
                                } else {
                                    result.message = "Item is already in the list";
                                }
                            }
                        } else if (dragged instanceof N4TestItemData) {
                            N4TestItemData dropItem = (N4TestItemData) dragged;

                            if (info.dropLocationType == CollectionUIDropLocationType.BEFORE_ITEM) {
                                result.message = "Item " + dropItem.getName()
                                        + " will be inserted BEFORE the item "
                                        + info.targetItem.getName();
                            } else if (info.dropLocationType == CollectionUIDropLocationType.AFTER_ITEM) {
                                result.message = "Item " + dropItem.getName()
                                        + " will be inserted AFTER the item "
                                        + info.targetItem.getName();
                            } else {
                                result.message = "Item " + dropItem.getName()
                                        + " could be inserted";
                            }

                        }

                    }

                    return result;

                }

                // Inserts a copy into this section's m_dataList. ITEM replaces in place,
                // BEFORE_ITEM inserts at the target's index, AFTER_ITEM inserts at index + 1, and
                // any other location appends.
                @SuppressWarnings("unchecked")
                @Override
                public <DRAGGED> Promise<Boolean, ?> handleDrop(CollectionSection<N4TestItemData> section,
                        DRAGGED dragged, DragSourceInfo<DRAGGED> sourceInfo,
                        DropTargetInfo<N4TestItemData> targetInfo) {

                    // An unchecked cast: a dragged object of another type fails here before the
                    // list is touched.
                    N4TestItemData srcItem = (N4TestItemData) dragged;

                    // insert a copy of the dragged item, not the item itself
                    N4TestItemData targetItem = new N4TestItemData();
                    targetItem.setName(srcItem.getName());
                    targetItem.setDescription(srcItem.getDescription());
                    targetItem.setIdentifier(srcItem.getIdentifier());
                    targetItem.setImage(srcItem.getImage());

                    CollectionUIDropTargetInfo<N4TestItemData> info = (CollectionUIDropTargetInfo<N4TestItemData>) targetInfo;

                    // A replacing drop keeps the list length; for example, with a target at 0, the
                    // entry at 0 is deleted and the copy is inserted at 0.
                    if (info.dropLocationType == CollectionUIDropLocationType.ITEM) {
                        N4TestItemData oldItem = info.targetItem;
                        int index = m_dataList.indexOf(oldItem);
                        m_dataList.delete(index);
                        if (index >= 0) {
                            m_dataList.insertAt(index, targetItem);
                        } else {
                            m_dataList.push(targetItem);
                        }
                    } else if (info.dropLocationType == CollectionUIDropLocationType.BEFORE_ITEM) {
                        N4TestItemData dropItem = info.targetItem;
                        int index = m_dataList.indexOf(dropItem);
                        m_dataList.insertAt(index, targetItem);
                    } else if (info.dropLocationType == CollectionUIDropLocationType.AFTER_ITEM) {
                        N4TestItemData dropItem = info.targetItem;
                        int index = m_dataList.indexOf(dropItem);
                        // With the target at index 3, the copy goes to 4, directly after it.
                        m_dataList.insertAt(index + 1, targetItem);
                    } else {
                        m_dataList.push(targetItem);
                    }

                    return Promise.when(true);
                }

            };

            // The section is wrapped in a DetailContent, which is the content type this controller
            // returns instead of a bare collection.
            DetailContent content = new DetailContent();
            content.addSection(collectionSection);

            return content;
        }

        @Override
        public ApplingController getApplingController() {
            return null;
        }

        @Override
        public boolean shouldShowAppling() {
            return false;
        }

    }

    /**
     * Left-slot controller: setup does no work, and each getContent call returns a new
     * N4TestCollectionContent.
     */
    public final class N4TestSourceController extends ContentViewController {

        private static final long serialVersionUID = 1L;

        @Override
        public Promise<Void, ?> setup() {
            return Promise.when(null);
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities,
                ContentSwitcherTab tab) {

            // New source test data is created on every call, so no list is kept on this controller
            // between calls.
            return new N4TestCollectionContent(N4TestCollectionContent.createSourceTestData(1, 121));
        }

        @Override
        public ApplingController getApplingController() {
            return null;
        }

        @Override
        public boolean shouldShowAppling() {
            return false;
        }

    }

    /**
     * Private tab type that stores a drop mode next to the standard tab data; the target's
     * getContent reads the mode back by casting the tab to this type.
     */
    private static final class TestContentSwitcherTab extends ContentSwitcherTab {
        /**
         * Set once per tab in the target's setup and read when that tab's content is built.
         */
        public CollectionUIDropMode dropMode;
    }

}
