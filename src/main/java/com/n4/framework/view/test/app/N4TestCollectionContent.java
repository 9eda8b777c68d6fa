/*
 * Presents a list of N4TestItemData as a draggable, droppable collection and reports during each
 * drag what a drop would do. The constructor binds the passed DataList as the collection, installs
 * one list display mode with name-based highlight and status colors, and wires three delegates:
 * one for item rendering, one that lets every item be dragged, and one that decides drop
 * compatibility, preview and message text, then performs the drop by copying the dragged item into
 * the same DataList. The public dropMode field is read on every drop-mode query, so changing it
 * affects later drags. createSourceTestData builds a sample list with two extra items that
 * exercise the identifier checks in the drop delegate.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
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
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.lang.reflect.Array;

public class N4TestCollectionContent extends CollectionContent<N4TestItemData>
{
    /**
     * Returned by the drop delegate's getDropMode on each call; starts as drops between items.
     */
    public CollectionUIDropMode     dropMode = CollectionUIDropMode.BETWEEN_ITEMS;
    
    /**
     * Same list given to setCollection; handleDrop edits it directly and getDropValidity inspects
     * it, so the shown collection and the drop target are one object.
     */
    private DataList<N4TestItemData>       m_dataList;
    
    public N4TestCollectionContent(DataList<N4TestItemData> dataList)
    {
        super();
        
        m_dataList = dataList;
        
        setCollection(dataList);
        
        @SuppressWarnings("unchecked")
        CollectionDisplayMode displayModeDefault[] = (CollectionDisplayMode[]) Array.newInstance(CollectionDisplayMode.class, 1);
        CollectionDisplayModeList<N4TestItemData> displayMode = new CollectionDisplayModeList<N4TestItemData>();
        
        displayMode.itemSize = ItemSize3.S;
        displayMode.addAnchorPosition = AddAnchorPosition.TOP;
        displayMode.identifier = "List";
        displayMode.emptyCollectionText = "Empty Source";
        
        displayMode.highlightProvider = 
                (N4TestItemData source) -> {
            // Only the last character of the name counts: a name ending in "18" is purple, one
            // ending in "81" is not.
            if (source.getName().endsWith("8")) return HighlightColor.PURPLE;
            else                                return HighlightColor.NONE;
        };
        
        displayMode.statusLevelProvider = 
                (N4TestItemData source) -> {
            // A name ending in "15" is green and one ending in "21" is red; no name can end in
            // both digits, so the order of the checks never decides a case.
            if (source.getName().endsWith("5")) return StatusLevel.GREEN;
            else if (source.getName().endsWith("1")) return StatusLevel.RED;
            else                                return StatusLevel.NONE;
        };
        
        displayMode.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("Source Collection")));
        
        displayModeDefault[0] = displayMode;
        
        this.displayModes = displayModeDefault;
        
        // Rendering delegate: every item uses the same list template, is labeled by its name,
        // shows its own image and cannot be activated; adding an item resolves at once without
        // changing the list.
        delegate = new CollectionContentDelegate<N4TestItemData>() {

            @Override
            public TemplateConfig<N4TestItemData> getTemplateConfigForItem(CollectionContent<N4TestItemData> content, N4TestItemData itemData, CollectionTemplateUseCase ctuc)
            {
                // The template name is fixed, whatever item or use case is asked about.
                return new TemplateConfig<N4TestItemData>("N4TestItemData.list");
            }
            
            @Override
            public ComplexLabel getLabelForItem(CollectionContent<N4TestItemData> content, N4TestItemData itemData)
            {
                ComplexLabel result = new ComplexLabel();
                
                result.primaryInfo = itemData.getName();
                
                return result;
            }
            
            @Override
            public Object getImageForItem(CollectionContent<N4TestItemData> content, N4TestItemData itemData)
            {
                return itemData.getImage();
            }

            
            @Override
            public Object getImagesForCompoundItem(CollectionContent<N4TestItemData> content, N4TestItemData itemData)
            {
                // No compound images are supplied for any item.
                return null;
            }

            
            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<N4TestItemData> content, N4TestItemData itemData)
            {
                return Promise.when(null);
            }

            
            @Override
            public void handleCustomMoreItemsAction(CollectionContent<N4TestItemData> content, Object identifier)
            {
            }

            @Override
            public void handleItemActivation(CollectionContent<N4TestItemData> content, N4TestItemData itemData)
            {
            }
            
            // No context menu, return null here.
            @Override
            public ActionItem[] getContextMenu(CollectionContent<N4TestItemData> content, N4TestItemData itemData)
            {
                return null;
            }
            
            @Override
            public boolean canActivateItem(CollectionContent<N4TestItemData> content, N4TestItemData itemData)
            {
                // Together with the empty handleItemActivation, no item is ever activated from
                // this collection.
                return false;
            }
        };
        
        // Every item may be dragged, and the drag hint is "Drag " followed by the item's name.
        dragDelegate = new DragDelegate<CollectionContent<N4TestItemData>, N4TestItemData>() {
            @Override
            public boolean isItemDraggable(CollectionContent<N4TestItemData> content, N4TestItemData item, DragSourceInfo<N4TestItemData> info)
            {
                return true;
            }
            
            @Override
            public String getDragInfoMessage(CollectionContent<N4TestItemData> content, N4TestItemData item, DragSourceInfo<N4TestItemData> info)
            {
                return "Drag " + item.getName();
            }
        };
        
        dropDelegate = new CollectionUIDropDelegate<CollectionContent<N4TestItemData>, N4TestItemData>() {
            
            @Override
            public CollectionUIDropMode getDropMode(CollectionContent<N4TestItemData> content)
            {
                return dropMode;
            }
            
            // Decides while hovering: a dragged object that is not an N4TestItemData is never
            // compatible; an N4TestItemData is compatible when it has any identifier, but only a
            // positive identifier gives a preview. So "No Preview Item" from createSourceTestData,
            // with identifier -1, can be dropped without a preview, while an item whose identifier
            // is null is refused.
            @Override
            public <DRAGGED> DragOverInfo<N4TestItemData> getDragOverInfo(CollectionContent<N4TestItemData> content, DRAGGED draggedObject, DragSourceInfo<DRAGGED> info)
            {
                DragOverInfo<N4TestItemData> result = new DragOverInfo<N4TestItemData>();
                
                if (draggedObject instanceof N4TestItemData) {
                    N4TestItemData draggedItem = (N4TestItemData) draggedObject;
                    Integer identifier = draggedItem.getIdentifier();
                    
                    if ((identifier != null) && (identifier.intValue() > 0)) {
                        result.preview = draggedItem;
                    } else {
                        result.preview = null;
                    }
                    
                    // Compatibility needs only a non-null identifier, even zero or negative, so an
                    // item can be compatible and still have no preview.
                    result.isCompatible = identifier != null;
                } else {
                    result.isCompatible = false;
                    result.preview = null;
                }
                
                // The same long text is set whatever was dragged, so the hover message never
                // depends on compatibility.
                result.message = "This is a very very long message text with a lot of stupid content to check if the multi line mode handling will work correct and as expected!";
                
                return result;
            }
            
            @Override
            public <DRAGGED> DropOperationInfo<N4TestItemData> getDropOperationInfo(CollectionContent<N4TestItemData> content, DRAGGED draggedObject, DragSourceInfo<DRAGGED> info, DropTargetInfo<N4TestItemData> target)
            {
                // The cast assumes a collection drop target; any other DropTargetInfo type throws
                // ClassCastException here.
                CollectionUIDropTargetInfo<N4TestItemData> compatibleTarget = (CollectionUIDropTargetInfo<N4TestItemData>) target;
                DropOperationInfo<N4TestItemData>          result = new DropOperationInfo<N4TestItemData>();
                
                // Validity comes from the shared helper, judged against this content's own list;
                // every branch below depends on it.
                result.validity = N4TestApplicationHelper.getDropValidity(m_dataList, draggedObject);
                
                if (result.validity != DropOperationValidity.INVALID) {
                    if (draggedObject instanceof N4TestItemData) {
                        N4TestItemData       draggedItem = (N4TestItemData) draggedObject;
                        Integer              draggedID   = draggedItem.getIdentifier();
                        
                        // As in getDragOverInfo, a preview needs a positive identifier, and here
                        // the validity must also not be INVALID.
                        if (null != draggedID && draggedID > 0) {
                            result.preview = draggedItem;
                        }
                    }
                }
                
                // A drop onto an item means replacing it, matching what handleDrop does for ITEM
                // targets.
                if (compatibleTarget.dropLocationType == CollectionUIDropLocationType.ITEM) {
                    if (result.validity == DropOperationValidity.INVALID) {
                        result.message = "Item is not valid and can't be dropped";
                    } else if (result.validity == DropOperationValidity.VALID_WITH_CONFLICT) {
                        result.message = "Item could be dropped, but with conflict";
                    } else if (draggedObject instanceof N4TestItemData) {
                        // Only a valid N4TestItemData gets the replace message naming both items;
                        // any other dragged type leaves the message unset on this path.
                        N4TestItemData       draggedItem     = (N4TestItemData) draggedObject;
                        N4TestItemData       applicableItem  = compatibleTarget.targetItem;

                        result.message = "Item " + draggedItem.getName() + " will replace item " + applicableItem.getName();
                    }
                } else {
                    // Drops between items: conflict and plain insertion messages both say whether
                    // the item goes before or after the target, and any other location type gets a
                    // generic text.
                    if (result.validity == DropOperationValidity.INVALID) {
                        result.message = "Item is not valid";
                    } else if (result.validity == DropOperationValidity.VALID_WITH_CONFLICT) {
                        // Only an N4TestItemData gets a conflict message; another dragged type
                        // with VALID_WITH_CONFLICT leaves the message unset.
                        if (draggedObject instanceof N4TestItemData) {
                            N4TestItemData       draggedItem     = (N4TestItemData) draggedObject;
                            
                            if (compatibleTarget.dropLocationType == CollectionUIDropLocationType.BEFORE_ITEM) {
                                N4TestItemData       applicableItem  = compatibleTarget.targetItem;
                                
                                result.message = "Item " + draggedItem.getName() + " will be inserted BEFORE the item " + applicableItem.getName() + " but the item is already in this list";
                            } else if (compatibleTarget.dropLocationType == CollectionUIDropLocationType.AFTER_ITEM) {
                                N4TestItemData       applicableItem  = compatibleTarget.targetItem;
                                
                                result.message = "Item " + draggedItem.getName() + " will be inserted AFTER the item " + applicableItem.getName() + " but the item is already in this list";
                            } else {
                                result.message = "Item is already in the list";
                            }
                        }
                    } else if (draggedObject instanceof N4TestItemData) {
                        N4TestItemData       draggedItem     = (N4TestItemData) draggedObject;
                        
                        if (compatibleTarget.dropLocationType == CollectionUIDropLocationType.BEFORE_ITEM) {
                            N4TestItemData       applicableItem  = compatibleTarget.targetItem;
                            
                            result.message = "Item " + draggedItem.getName() + " will be inserted BEFORE the item " + applicableItem.getName();
                        } else if (compatibleTarget.dropLocationType == CollectionUIDropLocationType.AFTER_ITEM) {
                            N4TestItemData       applicableItem  = compatibleTarget.targetItem;
                            
                            result.message = "Item " + draggedItem.getName() + " will be inserted AFTER the item " + applicableItem.getName();
                        } else {
                            result.message = "Item " + draggedItem.getName() + " could be inserted";
                        }
                    }
                }
                
                return result;
            }
            
            @Override
            public <DRAGGED> Promise<Boolean, ?> handleDrop(CollectionContent<N4TestItemData> content, DRAGGED draggedObject, DragSourceInfo<DRAGGED> info, DropTargetInfo<N4TestItemData> target)
            {
                // The cast assumes the dragged object is an N4TestItemData; any other type throws
                // ClassCastException before the list changes.
                N4TestItemData       droppedItem           = (N4TestItemData) draggedObject;
                // The list receives a new item carrying the dropped item's name, description,
                // identifier and image, not the dragged object itself.
                N4TestItemData       transferredItem       = new N4TestItemData();
                
                transferredItem.setName(droppedItem.getName());
                transferredItem.setDescription(droppedItem.getDescription());
                transferredItem.setIdentifier(droppedItem.getIdentifier());
                transferredItem.setImage(droppedItem.getImage());
                
                CollectionUIDropTargetInfo<N4TestItemData> compatibleTarget = (CollectionUIDropTargetInfo<N4TestItemData>) target;
                
                if (compatibleTarget.dropLocationType == CollectionUIDropLocationType.ITEM) {
                    N4TestItemData       applicableItem  = compatibleTarget.targetItem;
                    // Replaces in place: the target is removed and the copy inserted at its former
                    // index, so a target at index 2 leaves the copy at index 2; when indexOf does
                    // not find the target and returns -1, the copy is appended instead.
                    int                  applicableIndex = m_dataList.indexOf(applicableItem);
                    
                    m_dataList.delete(applicableIndex);
                    
                    if (applicableIndex >= 0) {
                        m_dataList.insertAt(applicableIndex, transferredItem);
                    } else {
                        m_dataList.push(transferredItem);
                    }
                } else if (compatibleTarget.dropLocationType == CollectionUIDropLocationType.BEFORE_ITEM) {
                    N4TestItemData       applicableItem  = compatibleTarget.targetItem;
                    int                  applicableIndex = m_dataList.indexOf(applicableItem);
                    
                    // Inserting at the target's own index moves the target one place down, putting
                    // the copy directly before it.
                    m_dataList.insertAt(applicableIndex, transferredItem);
                } else if (compatibleTarget.dropLocationType == CollectionUIDropLocationType.AFTER_ITEM) {
                    N4TestItemData       applicableItem  = compatibleTarget.targetItem;
                    int                  applicableIndex = m_dataList.indexOf(applicableItem);
                    
                    // For a target at index 2 the copy goes to index 3, directly after it.
                    m_dataList.insertAt(applicableIndex + 1, transferredItem);
                } else {
                    // Any other location type appends the copy at the end of the list.
                    m_dataList.push(transferredItem);
                }
                
                // The drop is reported as successful on every path that reaches this line.
                return Promise.<Boolean, Object>when(Boolean.TRUE);
            }
        };
    }
    
    /**
     * Builds the source list from N4TestItemData.createTestData with both arguments passed
     * through, then appends two items for the drop checks: "No Preview Item" with identifier -1,
     * which getDragOverInfo accepts without a preview, and "Invalid", which gets a name but no
     * identifier from this method.
     */
    public static final DataList<N4TestItemData> createSourceTestData(int additionalLine, int firstItemString)
    {
        DataList<N4TestItemData>       dataList = N4TestItemData.createTestData(additionalLine, firstItemString);
        N4TestItemData                 dataInvalidPreview = new N4TestItemData();
        N4TestItemData                 dataInvalid = new N4TestItemData();
        
        dataInvalidPreview.setName("No Preview Item");
        dataInvalidPreview.setIdentifier(new Integer(-1));
        
        dataList.push(dataInvalidPreview);
        
        dataInvalid.setName("Invalid");
        
        dataList.push(dataInvalid);
        
        return dataList;
    }
}
