/*
 * Shows a list of generated test items in a single list mode and lets the user reorder them by
 * dragging. The list is built once in the constructor and kept in m_dataList, so every content
 * object from getContent works on the same list and reorders persist. The list mode colours each
 * item from the last character of its name. The reorder delegate moves the dragged item before or
 * after a reference item that it finds by ID. Items cannot be activated, and this view shows no
 * appling.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.ReorderTargetLocation;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.function.Function;

public class N4TestReorderController extends ContentViewController
{
    private static final long serialVersionUID = 1L;

    /**
     * Created once in the constructor; getContent and handleReorder both read and change this same
     * list.
     */
    private DataList<N4TestItemData>  m_dataList;

    public N4TestReorderController()
    {
        title = "Reorder";
        m_dataList = N4TestItemData.createTestData(1, 236);
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        // A new content object is built on each call, but it points at the shared m_dataList.
        final CollectionContent<N4TestItemData> collectionContent = new CollectionContent<N4TestItemData>();
        collectionContent.setCollection(m_dataList);

        // Only one display mode is offered: the list mode configured below.
        CollectionDisplayMode<N4TestItemData>[] listModes = new CollectionDisplayMode[1];
        CollectionDisplayModeList<N4TestItemData> listModeList = new CollectionDisplayModeList<N4TestItemData>();
        listModeList.itemSize = ItemSize3.S;
        listModeList.addAnchorPosition = AddAnchorPosition.TOP;
        listModeList.identifier = "List";
        listModeList.emptyCollectionText = "Empty Source";
        listModeList.highlightProvider = new Function<N4TestItemData, HighlightColor>()
        {
            @Override
            public HighlightColor apply(N4TestItemData t)
            {
                // Highlight depends only on the final character: any name ending in 8 is purple,
                // and all others get no highlight.
                if (t.getName().endsWith("8"))
                {
                    return HighlightColor.PURPLE;
                }
                return HighlightColor.NONE;
            }
        };
        listModeList.statusLevelProvider = new Function<N4TestItemData, StatusLevel>()
        {

            @Override
            public StatusLevel apply(N4TestItemData t)
            {
                // Only the last character is checked, and the two endings exclude each other: a
                // name ending in 5 is green, one ending in 1 is red, and any other ending has no
                // status.
                if (t.getName().endsWith("5"))
                {
                    return StatusLevel.GREEN;
                }
                if (t.getName().endsWith("1"))
                {
                    return StatusLevel.RED;
                }
                return StatusLevel.NONE;
            }
        };
        // The footer text is a constant binding, so it does not change with the list.
        listModeList.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("Source Collection")));

        listModes[0] = listModeList;
        collectionContent.displayModes = listModes;

        collectionContent.delegate = new CollectionContentDelegate<N4TestItemData>()
        {
            @Override
            public void handleCustomMoreItemsAction(CollectionContent<N4TestItemData> content, Object object)
            {
            }

            @Override
            public void handleItemActivation(CollectionContent<N4TestItemData> content, N4TestItemData item)
            {
            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<N4TestItemData> content, N4TestItemData item)
            {
                return Promise.when(null);
            }

            @Override
            public boolean canActivateItem(CollectionContent<N4TestItemData> content, N4TestItemData item)
            {
                return false;
            }

            @Override
            public TemplateConfig<N4TestItemData> getTemplateConfigForItem(CollectionContent<N4TestItemData> content, N4TestItemData item, CollectionTemplateUseCase templateUseCase)
            {
                // Every item gets the same template identifier, whatever the use case.
                return new TemplateConfig<N4TestItemData>("N4TestItemData.list");
            }

            @Override
            public ComplexLabel getLabelForItem(CollectionContent<N4TestItemData> content, N4TestItemData item)
            {
                ComplexLabel complexLabel = new ComplexLabel();
                complexLabel.primaryInfo = item.getName();

                return complexLabel;
            }

            @Override
            public Object getImageForItem(CollectionContent<N4TestItemData> content, N4TestItemData item)
            {
                return item.getImage();
            }

            @Override
            public ActionItem[] getContextMenu(CollectionContent<N4TestItemData> content, N4TestItemData item)
            {
                return null;
            }

            @Override
            public Object getImagesForCompoundItem(CollectionContent<N4TestItemData> content, N4TestItemData mainItem)
            {
                return null;
            }

        };

        collectionContent.reorderDelegate = new CollectionReorderDelegate<CollectionContent<N4TestItemData>, N4TestItemData>()
        {
            @Override
            public boolean isItemReorderable(CollectionContent<N4TestItemData> content, N4TestItemData item)
            {
                // Whether an item can be dragged is left to the item's own isReorderable flag.
                return item.isReorderable();
            }

            @Override
            public String getReorderInfoMessage(CollectionContent<N4TestItemData> content, N4TestItemData item, ReorderTargetLocation<N4TestItemData> targetLocation)
            {
                return "Move " + item.getName() + " to the desired position";
            }

            @Override
            public Promise<Boolean, ?> handleReorder(CollectionContent<N4TestItemData> content, N4TestItemData draggedItem, ReorderTargetLocation<N4TestItemData> targetLoc)
            {
                // The reference item is looked up again in m_dataList by its ID, so the index
                // lookups below use the list's own object.
                String referenceItemId = targetLoc.referenceItem.getID();
                N4TestItemData referenceItem = findItem(m_dataList, referenceItemId);
                // If no item in the list has that ID, nothing moves, yet the promise still
                // resolves with TRUE.
                if (referenceItem != null)
                {
                    if (targetLoc.positionType == PositionType.BEFORE)
                    {
                        // Delete source item at current position index
                        int index = m_dataList.indexOf(draggedItem);
                        m_dataList.delete(index);

                        // join position before reference item
                        int indexOfReferenceItem = m_dataList.indexOf(referenceItem);
                        // The reference index is read after the delete because removing the
                        // dragged item shifts later items down by one. In [A, B, C, D], dragging D
                        // before B deletes index 3, finds B at 1 and inserts there, giving [A, D,
                        // B, C].
                        m_dataList.insertAt(indexOfReferenceItem, draggedItem);

                    }
                    else if (targetLoc.positionType == PositionType.AFTER)
                    {
                        // Delete source item at current position index
                        int index = m_dataList.indexOf(draggedItem);
                        m_dataList.delete(index);

                        // join position after reference item
                        int indexOfReferenceItem = m_dataList.indexOf(referenceItem);
                        // Inserts one past the reference. In [A, B, C, D], dragging A after C
                        // deletes index 0, leaving [B, C, D], then finds C at 1 and inserts at 2,
                        // giving [B, C, A, D].
                        m_dataList.insertAt(indexOfReferenceItem + 1, draggedItem);
                    }
                }
                // Position types other than BEFORE and AFTER leave the list unchanged, but TRUE is
                // still returned.
                return Promise.when(Boolean.TRUE);
            }

        };

        return collectionContent;
    }

    /**
     * A linear scan that returns the first item whose ID equals id, or null when none does; id
     * must not be null because equals is called on it.
     */
    public N4TestItemData findItem(DataList<N4TestItemData> source, String id)
    {
        for (N4TestItemData item : source)
        {
            if (id.equals(item.getID()))
            {
                return item;
            }
        }
        return null;
    }

    @Override
    public ApplingController getApplingController()
    {
        // This view has no appling controller, and shouldShowAppling below keeps the appling
        // hidden.
        return null;
    }
    
    @Override
    public boolean shouldShowAppling()
    {
        return false;
    }
}
