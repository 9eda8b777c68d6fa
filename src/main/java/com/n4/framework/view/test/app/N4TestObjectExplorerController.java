/*
 * A test object explorer whose slots list generated N4TestItemData, each slot built from the items
 * selected in the slot before it. The constructor registers four menu actions whose triggers reach
 * onEvent, which moves the content area, cycles the slot width, or starts multi-selection edit
 * mode on slot 3. A selection change in any slot runs SlotContent.onEvent, which writes
 * m_previewItem and m_multiSelected on the controller and invalidates the content area.
 * getContentAreaController and getContentAreaPrompt read that shared state back. EditDelegate
 * supplies the edit-mode item list and an inline editor for adding named items.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ContentAreaLocation;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerSlotWidth;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentDelegate;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentEditDelegate;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.footer.Footer;
import com.n4.framework.ui_api.ui.headerandfooter.footer.FooterSize;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.ui_api.ui.heroimage.HeroImageSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class N4TestObjectExplorerController extends ObjectExplorerViewController implements EventDelegateHandler<ActionItem>
{
    private static final long serialVersionUID = 6630461247938725838L;

    /**
     * Starts at NONE. Only the None, Right and Bottom menu actions in onEvent change it, and
     * getContentAreaLocation reports it.
     */
    private ContentAreaLocation m_contentAreaLocation = ContentAreaLocation.NONE;
    /**
     * The single leaf item to preview, written by SlotContent.onEvent. When it is non-null,
     * getContentAreaController builds a preview for it; when it is null, the prompt is shown.
     */
    private N4TestItemData      m_previewItem;
    /**
     * Set by SlotContent.onEvent when the selection cannot be reduced to one leaf. It picks which
     * prompt text getContentAreaPrompt returns.
     */
    private boolean             m_multiSelected;

    /**
     * The four menu actions. onEvent tells them apart by reference identity, so they must be the
     * same instances that are placed in the action menu below.
     */
    private ActionItem          m_none;
    private ActionItem          m_right;
    private ActionItem          m_bottom;
    private ActionItem          m_changeSize;

    /**
     * The content most recently built for slot 3. It stays null until that slot is requested, and
     * the Edit action does nothing while it is null.
     */
    private SlotContent         m_editSlotContent;

    public N4TestObjectExplorerController()
    {
        title = "Object Explorer";

        m_none = new ActionItem();
        m_none.title = "None";
        m_none.icon = "arrowfullscreenend";
        // Adding this handler routes the trigger to onEvent. The same applies to the three actions
        // below.
        m_none.onTriggered.add(this);

        m_right = new ActionItem();
        m_right.title = "Right";
        m_right.icon = "arrowright";
        m_right.onTriggered.add(this);

        m_bottom = new ActionItem();
        m_bottom.title = "Bottom";
        m_bottom.icon = "arrowdown";
        m_bottom.onTriggered.add(this);

        m_changeSize = new ActionItem();
        m_changeSize.title = "Change Slot Size";
        m_changeSize.icon = "plus";
        m_changeSize.onTriggered.add(this);

        ActionMenu actionMenu = new ActionMenu();
        // The menu is built once here from the four fields, so onEvent's identity checks match
        // these exact objects.
        actionMenu.otherActionsProvider = new StaticOtherActionsProvider(new ActionItem[] { m_none, m_right, m_bottom, m_changeSize });
        setActionMenu(actionMenu);

        Header<SingleLineTemplateValue> header = new Header<SingleLineTemplateValue>();
        header.size = HeaderSize.FLEXIBLE;
        SingleLineTemplateValue headerValue = new SingleLineTemplateValue();
        headerValue.setPrimaryInfo("ObjectExplorerContentHeader");
        // A constant binding, so the header text never changes after construction. The footer
        // below is set up the same way.
        header.value = Bindings.bindConstant(headerValue);
        getHeaderArea().setHeader(header);

        Footer<SingleLineTemplateValue> footer = new Footer<SingleLineTemplateValue>();
        footer.size = FooterSize.FLEXIBLE;
        SingleLineTemplateValue footerValue = new SingleLineTemplateValue();
        footerValue.setPrimaryInfo("ObjectExplorerContentFooter");
        footer.value = Bindings.bindConstant(footerValue);
        getFooterArea().setFooter(footer);
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#getContentForSlot(int, java.lang.Iterable)
     */
    @Override
    public ObjectExplorerSlotContent<?> getContentForSlot(int index, Iterable<?> previousItems)
    {
        // A fresh SlotContent is built on every call. Whether previousItems is null decides what
        // data it generates.
        SlotContent content = new SlotContent(this, index, previousItems);

        // Only slot 3 is remembered for edit mode. Rebuilding that slot replaces the reference, so
        // the Edit action always works on the newest slot 3 content.
        if (index == 3) {
            m_editSlotContent = content;
        }
        return content;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#getTitleForSlot(int)
     */
    @Override
    public String getTitleForSlot(int index)
    {
        return "Title " + index;
    }

    @Override
    public ActionItem[] getActionsForSlot(int index)
    {
        // Matches the slot stored in getContentForSlot. A new Edit ActionItem is made on each
        // call, so it is never one of the four menu fields and always reaches the final else
        // branch of onEvent.
        if (index == 3) {
            ActionItem editAction = new ActionItem();
            editAction.icon = "settings";
            editAction.title = "Edit";
            editAction.onTriggered.add(this);
            return new ActionItem[] { editAction };
        }

        // Other slots get no slot actions.
        return null;
    }

    @Override
    public StructuredText getPromptForSlot(int index)
    {
        return new StructuredText("Empty Slot " + index);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#getContentAreaLocation()
     */
    @Override
    public ContentAreaLocation getContentAreaLocation()
    {
        return m_contentAreaLocation;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#getContentAreaController()
     */
    @Override
    public ContentViewController getContentAreaController()
    {
        // A new preview controller is built on each call from the shared m_previewItem.
        if (m_previewItem != null) {
            return new PreviewContentViewController(m_previewItem);
        }
        else {
            return null;
        }
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#getContentAreaPrompt()
     */
    @Override
    public StructuredText getContentAreaPrompt()
    {
        // Used when no content area controller is returned. m_multiSelected tells an ambiguous
        // selection apart from an empty one.
        return new StructuredText(m_multiSelected ? "More than one item is selected" : "No content that could be displayed!");
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.ui.events.EventDelegateHandler#onEvent(java.lang.Object)
     */
    @Override
    public void onEvent(ActionItem securedObject)
    {
        // Each comparison is by reference. Any other ActionItem, such as every Edit action from
        // getActionsForSlot, falls through to the edit branch.
        if (securedObject == m_none) {
            m_contentAreaLocation = ContentAreaLocation.NONE;
            // Invalidating makes the view read getContentAreaLocation again.
            invalidateContentArea();
        }
        else if (securedObject == m_right) {
            m_contentAreaLocation = ContentAreaLocation.RIGHT;
            invalidateContentArea();
        }
        else if (securedObject == m_bottom) {
            m_contentAreaLocation = ContentAreaLocation.BOTTOM;
            invalidateContentArea();
        }
        else if (securedObject == m_changeSize) {
            // Cycles S to M, M to L and L back to S. Any other width is left as it is, but
            // invalidateSlotWidth still runs.
            if (slotWidth == ObjectExplorerSlotWidth.S) {
                slotWidth = ObjectExplorerSlotWidth.M;
            }
            else if (slotWidth == ObjectExplorerSlotWidth.M) {
                slotWidth = ObjectExplorerSlotWidth.L;
            }
            else if (slotWidth == ObjectExplorerSlotWidth.L) {
                slotWidth = ObjectExplorerSlotWidth.S;
            }

            invalidateSlotWidth();
        }
        else {
            // start edit
            if (m_editSlotContent != null) {
                // The delegate receives the slot's live item list and copies it before adding its
                // own items.
                m_editSlotContent.startMultiSelectionEditMode(new EditDelegate(m_editSlotContent.getItems()), false);
            }
        }
    }

    /**
     * Shows one test item as a large hero image, with the item's name as the caption. It holds the
     * item given at construction.
     */
    private final static class PreviewContentViewController extends ContentViewController
    {
        private static final long serialVersionUID = 6888584142656888535L;

        private N4TestItemData    m_testItemData;

        public PreviewContentViewController(N4TestItemData itemData)
        {
            m_testItemData = itemData;
        }

        @Override
        public Promise<Void, ?> setup()
        {
            return Promise.when(null);
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab selectedTab)
        {
            PageContent pageContent = new PageContent();
            HeroImage image = new HeroImage();
            // Both the image and the caption are read from the item each time getContent runs.
            image.imageIdentifier = m_testItemData.getImage();
            image.caption = m_testItemData.getName();
            image.imageSize = HeroImageSize.LARGE;
            pageContent.addElement(image);
            return pageContent;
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
     * A multi-selection list of test items that listens to its own selection changes and reports
     * them back to the controller's preview state.
     */
    private static final class SlotContent extends ObjectExplorerSlotContent<N4TestItemData> implements
            EventDelegateHandler2<CollectionUI<N4TestItemData>, Iterable<N4TestItemData>, UIEventCause>
    {
        private ArrayList<N4TestItemData>   m_dataList;
        private N4TestObjectExplorerController m_controller;

        public SlotContent(N4TestObjectExplorerController controller, int slotIndex, Iterable<?> previousItems)
        {
            m_controller = controller;
            this.selectionMode = CollectionSelectionMode.MULTI_SELECTION;
            // Selection changes on this slot reach onEvent below.
            this.onSelectionChanged.add(this);

            DataList<N4TestItemData> dataList = null;
            // A null previousItems gives a fixed starting set from createTestData(1, 16).
            // Otherwise the list starts from createTestData(0, 0) and grows through addTestData
            // once for each previous N4TestItemData, with a base of its identifier times 100 and a
            // count of 24. For example, a selected item with identifier 3 adds data based at 300.
            // Previous items of any other type are skipped.
            if (previousItems == null) {
                dataList = N4TestItemData.createTestData(1, 16);
            }
            else {
                dataList = N4TestItemData.createTestData(0, 0);
                for (Object item : previousItems) {
                    if (item instanceof N4TestItemData) {
                        N4TestItemData itemData = (N4TestItemData) item;
                        dataList = N4TestItemData.addTestData(dataList, itemData.getIdentifier() * 100, 24);
                    }
                }
            }

            // The items are copied into an ArrayList. This list is both the displayed collection
            // and the one getItems hands to EditDelegate.
            m_dataList = new ArrayList<N4TestItemData>();
            for (N4TestItemData itemData : dataList) {
                m_dataList.add(itemData);
            }

            // how to feed the displays
            this.setCollection(m_dataList);

            // display the items as a list
            CollectionDisplayModeList<N4TestItemData> listMode = new CollectionDisplayModeList<N4TestItemData>();
            listMode.itemSize = ItemSize3.S;
            listMode.addAnchorPosition = AddAnchorPosition.TOP;
            listMode.identifier = "List";
            listMode.emptyCollectionText = "Empty Source";

            this.displayMode = listMode;

            this.delegate = new ObjectExplorerSlotContentDelegate<N4TestItemData>()
            {
                @Override
                public void handleItemActivation(ObjectExplorerSlotContent<N4TestItemData> sender, N4TestItemData item)
                {
                }

                @Override
                public boolean canActivateItem(ObjectExplorerSlotContent<N4TestItemData> sender, N4TestItemData item)
                {
                    // Item activation is turned off, so selection is the only way to act on items.
                    return false;
                }

                @Override
                public boolean needNextSlot(ObjectExplorerSlotContent<N4TestItemData> sender, Iterable<N4TestItemData> activeItems)
                {
                    // A next slot is needed when any active item is not a leaf. Selecting items 7
                    // and 14 opens none; selecting 7 and 8 opens one.
                    for (N4TestItemData activeItem : activeItems) {
                        if (!this.isLeaf(sender, activeItem)) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public TemplateConfig<N4TestItemData> getTemplateConfigForItem(ObjectExplorerSlotContent<N4TestItemData> sender, N4TestItemData item)
                {
                    // Every item uses the same template, looked up by this identifier.
                    return new TemplateConfig<N4TestItemData>("N4TestItemData.list");
                }

                @Override
                public Promise<Void, ?> handleAddItem(ObjectExplorerSlotContent<N4TestItemData> sender, N4TestItemData item)
                {
                    // nothing to do here
                    return null;
                }

                @Override
                public ActionItem[] getContextMenu(ObjectExplorerSlotContent<N4TestItemData> sender, N4TestItemData item)
                {
                    return null;
                }

                @Override
                public boolean isLeaf(ObjectExplorerSlotContent<N4TestItemData> sender, N4TestItemData item)
                {
                    // An item is a leaf when its identifier is divisible by 7, so 0, 7 and 14 are
                    // leaves. A null identifier counts as a non-leaf.
                    return item.getIdentifier() != null && item.getIdentifier() % 7 == 0;
                }

                @Override
                public void handleCustomMoreItemsAction(ObjectExplorerSlotContent<N4TestItemData> sender, Object securedObject)
                {
                    // nothing to do here
                }
            };
        }

        public ArrayList<N4TestItemData> getItems()
        {
            // Returns the live list that is also the displayed collection, not a copy.
            return m_dataList;
        }

        /*
         * (non-Javadoc)
         * @see com.n4.framework.ui_api.ui.events.EventDelegateHandler2#onEvent(java.lang.Object, java.lang.Object, java.lang.Object)
         */
        @Override
        @SuppressWarnings("unchecked")
        public void onEvent(CollectionUI<N4TestItemData> securedObject1, Iterable<N4TestItemData> securedObject2, UIEventCause securedObject3)
        {
            // The sender is cast to slot content so the delegate's isLeaf can be called with it. A
            // sender of any other type would throw ClassCastException.
            ObjectExplorerSlotContent<N4TestItemData> content = (ObjectExplorerSlotContent<N4TestItemData>) securedObject1;
            N4TestItemData firstLeaf = null;

            // Marks a selection that cannot be previewed as a single item.
            boolean multiblind = false;
            Iterator<N4TestItemData> iter = securedObject2.iterator();
            // The loop keeps the first leaf it finds. A second leaf, or any non-leaf that comes
            // after a leaf, clears it and sets multiblind. Non-leaves before the first leaf are
            // skipped. Worked cases: [8, 7] previews 7 with multiblind false; [7, 8] and [7, 14]
            // give null with multiblind true; an empty selection gives null with multiblind false.
            while (iter.hasNext()) {
                N4TestItemData object = iter.next();
                if (delegate.isLeaf(content, object)) {
                    if (firstLeaf == null) {
                        firstLeaf = object;
                    }
                    else {
                        // give up
                        firstLeaf = null;
                        multiblind = true;
                        break;
                    }
                }
                else if (firstLeaf != null) {
                    // give up
                    firstLeaf = null;
                    multiblind = true;
                    break;
                }
            }

            // The content area is invalidated only when the preview item reference or the flag
            // actually changes.
            if (m_controller.m_previewItem != firstLeaf || m_controller.m_multiSelected != multiblind) {
                m_controller.m_previewItem = firstLeaf;
                m_controller.m_multiSelected = multiblind;
                m_controller.invalidateContentArea();
            }
        }
    }

    /**
     * Supplies edit mode with a copy of the slot's items plus 32 generated items, starting at
     * 9000, inserted at random positions.
     */
    private static final class EditDelegate implements ObjectExplorerSlotContentEditDelegate<N4TestItemData>
    {
        private ArrayList<N4TestItemData> m_items;

        public EditDelegate(ArrayList<N4TestItemData> items)
        {
            // The list is copied so the insertions below leave the slot's own list unchanged.
            m_items = new ArrayList<N4TestItemData>(items.size());
            for (N4TestItemData itemData : items) {
                m_items.add(itemData);
            }

            Random r = new Random();
            DataList<N4TestItemData> additional = N4TestItemData.createTestData(9000, 32);
            for (N4TestItemData itemData : additional) {
                // nextInt(size) never returns size, so added items are never placed after the
                // current last element. The starting list must not be empty, because
                // Random.nextInt(0) throws IllegalArgumentException.
                m_items.add(r.nextInt(m_items.size()), itemData);
            }
        }

        @Override
        public Object getItems(ObjectExplorerSlotContent<N4TestItemData> source)
        {
            return m_items;
        }

        @Override
        public boolean canRemoveItem(ObjectExplorerSlotContent<N4TestItemData> source, N4TestItemData item)
        {
            // In edit mode no item can be removed, and every item can be selected.
            return false;
        }

        @Override
        public boolean canSelectItem(ObjectExplorerSlotContent<N4TestItemData> source, N4TestItemData item)
        {
            return true;
        }

        @Override
        public Promise<Void, ?> handleAddItem(ObjectExplorerSlotContent<N4TestItemData> source, N4TestItemData plate)
        {
            return Promise.when(null);
        }

        @Override
        public String getMultiSelectionPrompt(ObjectExplorerSlotContent<N4TestItemData> source)
        {
            return null;
        }

        /* (non-Javadoc)
         * @see com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentEditDelegate#getTitle(com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent)
         */
        @Override
        public String getTitle(ObjectExplorerSlotContent<N4TestItemData> source)
        {
            return "EditMode";
        }

        /* (non-Javadoc)
         * @see com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentEditDelegate#getMultiSelectionInfo(com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent, int, java.lang.Iterable)
         */
        @Override
        public String getMultiSelectionInfo(ObjectExplorerSlotContent<N4TestItemData> source, int previousSlotCount, Iterable<N4TestItemData> previousSlotContent)
        {
            return null;
        }

        @Override
        public InlineAddItemAction<N4TestItemData> getInlineAddItemAction(ObjectExplorerSlotContent<N4TestItemData> source)
        {
            InlineAddItemAction<N4TestItemData> action = new InlineAddItemAction<N4TestItemData>();
            action.label = "Add Item (inlineEditor)";
            action.reopenEditorOnConfirm = false;
            action.editorProvider = new InlineAddItemAction.EditorProvider<N4TestItemData>() {
                @Override
                public ValueEditor<N4TestItemData, N4TestItemData> getEditor()
                {
                    // Each call builds a new editor holding a new empty N4TestItemData, so no
                    // typed name carries over between adds.
                    return getInlineFieldEditor();
                }
            };
            return action;
        }

        private static final ValueEditor<N4TestItemData, N4TestItemData> getInlineFieldEditor()
        {
            InlineFieldEditor<N4TestItemData, N4TestItemData> inlineFieldEditor = new InlineFieldEditor<N4TestItemData, N4TestItemData>();
            inlineFieldEditor.setValue(new N4TestItemData());

            TextInputField field = new TextInputField();
            
            field.label = "Name";
            field.prompt = "Enter name";
            field.callToAction = "Add Name";
            field.callToActionIcon = "incomes";
            // The two-way binding to value.name writes the typed text into the editor's value,
            // which canConfirm then checks.
            field.binding = Bindings.bidiBind(inlineFieldEditor, "value.name");
            
            inlineFieldEditor.field = field;

            inlineFieldEditor.delegate = new EditorDelegate<InlineFieldEditor<N4TestItemData, N4TestItemData>, N4TestItemData>()
            {
                @Override
                public Promise<N4TestItemData, ?> confirm(InlineFieldEditor<N4TestItemData, N4TestItemData> editor)
                {
                    // Confirming resolves with the item being edited, including the bound name.
                    return Promise.when(editor.getValue());
                }

                @Override
                public boolean canConfirm(InlineFieldEditor<N4TestItemData, N4TestItemData> editor)
                {
                    InputField currentField = editor.getCurrentField();
                    N4TestItemData value = editor.getValue();
                    if (currentField instanceof TextInputField) {
                        // With a text field, the name must be non-empty. For any other field, a
                        // non-null value with a non-null name is enough, so an empty name is
                        // accepted there.
                        return value.getName() != null && value.getName().length() > 0;
                    }
                    return value != null && value.getName() != null;
                }

                @Override
                public Promise<Void, ?> cancel(InlineFieldEditor<N4TestItemData, N4TestItemData> editor)
                {
                    return Promise.when(null);
                }

            };
            return inlineFieldEditor;
        }

    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#getApplingController()
     */
    @Override
    public ApplingController getApplingController()
    {
        // This view has no appling.
        return null;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#shouldShowAppling()
     */
    @Override
    public boolean shouldShowAppling()
    {
        return false;
    }
}
