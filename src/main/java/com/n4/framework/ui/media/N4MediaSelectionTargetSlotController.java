/*
 * Shows the media items gathered in a selection CDO as a preview collection under a header for the
 * CDO's persistable object. Users add items through selectItem or by dropping them, and remove
 * them through a per-item delete menu. Every change goes through the CDO's addMediaItem and
 * removeMediaItem, and the collection is bound to the CDO's mediaItems property, so the view
 * follows those calls. The controller is its own header, collection and drop delegate, wired up in
 * getContent, so the template, label, image, menu and drop callbacks all come back here.
 * Duplicates are checked only when a drop is evaluated in getDropOperationInfo, while selectItem
 * and handleDrop add directly.
 */
package com.n4.framework.ui.media;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropMode;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.ui_api.ui.draganddrop.DropTargetInfo;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

public class N4MediaSelectionTargetSlotController extends ContentViewController implements HeaderDelegate<Header<PersistableDataObject>, PersistableDataObject>, CollectionContentDelegate<N4MediaItem>, CollectionUIDropDelegate<CollectionContent<N4MediaItem>, N4MediaItem>
{

  private static final long serialVersionUID = -4866566327144635366L;

  /**
   * Shared by the whole controller: the header reads its persistable object, and every add, remove
   * and duplicate check goes through its media item list.
   */
  private N4MediaSelectionCDO m_cdo;

  private TemplateConfig<PersistableDataObject> m_headerTemplateConfig;

  public N4MediaSelectionTargetSlotController(N4MediaSelectionCDO cdo)
  {
    m_cdo = cdo;
  }
  
  /**
   * Adds straight to the CDO, skipping the duplicate check that drops get.
   */
  public void selectItem(N4MediaItem item)
  {
    m_cdo.addMediaItem(item);
  }
  
  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
  {
    Header<PersistableDataObject> header = new Header<PersistableDataObject>();
    header.size = HeaderSize.FLEXIBLE;
    header.value = Bindings.bindConstant(m_cdo.getPdo());
    // With this controller as delegate, the header asks getTemplateConfigForValue how to render
    // the value.
    header.delegate = this;
    HeaderArea headerArea = getHeaderArea();
    headerArea.setStyle(HeaderStyle.ACTIVE);
    headerArea.setHeader(header);
    
    CollectionContent<N4MediaItem> content = new CollectionContent<N4MediaItem>();
    // Bound by property name, so the CDO must expose a mediaItems property; items added or removed
    // through the CDO then show up here.
    content.setCollection(Bindings.bind(m_cdo, "mediaItems"));
    content.delegate = this;
    content.dropDelegate = this;
    
    CollectionDisplayModePreviews<N4MediaItem> displayMode = new CollectionDisplayModePreviews<N4MediaItem>();
    displayMode.emptyCollectionText = I18N.translate("n4.ui.sharedappcomponents.media.targetVC.displayMode.emptyText");
    displayMode.itemSize = ItemSize5.XS;
    displayMode.showAugmentationRow = false;
    
    // Only the preview mode is offered, and an empty selection shows the translated empty text.
    content.displayModes = new CollectionDisplayMode[] { displayMode };
    
    return content;
  }

  @Override
  public Promise<Void, ?> setup()
  {
    // Nothing needs preparing, so setup resolves at once.
    return Promise.when((Void) null);
  }

  @Override
  public TemplateConfig<PersistableDataObject> getTemplateConfigForValue(Header<PersistableDataObject> header, PersistableDataObject pdo)
  {
    TemplateConfig<PersistableDataObject> config = new TemplateConfig<PersistableDataObject>();
    // Both parameters are ignored; the header always renders the CDO's own object.
    PersistableDataObject _pdo = m_cdo.getPdo();
    // The CDO's object must implement HasIdentityImages, or this cast throws ClassCastException.
    HasIdentityImages images = (HasIdentityImages) _pdo;
    // Uses the first identity image when the list is non-empty, otherwise the object's own
    // reference without a forced revision; the two outer text arguments stay empty.
    config.templateValue = new TripleLineTemplateValueWithIdentityImage("", N4CoreHelper.toIdentityImageRefHACK(images.getIdentityImages().size() > 0 ? images.getIdentityImages().get(0) : _pdo.getDOReference(false)), N4CoreHelper.nameFromDataObject(_pdo), "");
    return config;    
  }
  
  @Override
  public Object getImageForItem(CollectionContent<N4MediaItem> collection, N4MediaItem element)
  {
    return element.getThumbnailURI();
  }

  @Override
  public ComplexLabel getLabelForItem(CollectionContent<N4MediaItem> content, N4MediaItem element)
  {
    String itemDescription = element.getItemDescription();
    // Items without a description get no label at all rather than an empty one.
    if (itemDescription == null)
    {
      return null;
    }
    else
    {
      ComplexLabel label = new ComplexLabel();
      label.primaryInfo = itemDescription;
      return label;
    }
  }

  @Override
  public ActionItem[] getContextMenu(CollectionContent<N4MediaItem> content, N4MediaItem element)
  {
    ActionItem item = new ActionItem();
    item.title = I18N.translate("n4.ui.sharedappcomponents.media.targetVC.contextmenu.delete.title");
    item.icon = "delete";
    item.destructive = true;
    // The lambda captures this element, so the entry removes exactly the item the menu was opened
    // on.
    item.onTriggered.add(action -> m_cdo.removeMediaItem(element));
    
    return new ActionItem[] { item };
  }

  @Override
  public Promise<Void, ?> handleAddItem(CollectionContent<N4MediaItem> content, N4MediaItem element)
  {
    // Items enter only through selectItem and drops; this hook resolves immediately without
    // touching the CDO.
    return Promise.when((Void) null);
  }
  
  //CollectionUIDropDelegate implementation
  @Override
  public <DRAGGED> DragOverInfo<N4MediaItem> getDragOverInfo(CollectionContent<N4MediaItem> collection, DRAGGED dragged, DragSourceInfo<DRAGGED> dragSourceInfo)
  {
    DragOverInfo<N4MediaItem> result = new DragOverInfo<N4MediaItem>();
    // Any N4MediaItem counts as compatible while hovering; duplicates are refused only once the
    // drop is evaluated below.
    result.isCompatible = dragged instanceof N4MediaItem;
    return result;
  }
  
  @Override
  public <DRAGGED> DropOperationInfo<N4MediaItem> getDropOperationInfo(CollectionContent<N4MediaItem> collection, DRAGGED dragged, DragSourceInfo<DRAGGED> dragSourceInfo, DropTargetInfo<N4MediaItem> dropTargetInfo)
  {
    DropOperationInfo<N4MediaItem> result = new DropOperationInfo<N4MediaItem>();
    if (dragged instanceof N4MediaItem)
    {
      //check whether new media item is already inside target collection 
      int res = m_cdo.getMediaItems().findIndex((el, index) -> el.isEqualToMediaItem((N4MediaItem)dragged));
      // findIndex gives -1 when no held item reports isEqualToMediaItem for the dragged one; with
      // two held items and a match on the second, res is 1 and the drop is refused with a message.
      if (-1 != res)
      {
        result.validity = DropOperationValidity.INVALID;
        result.message = I18N.translate("n4.ui.sharedappcomponents.media.targetVC.dropOperationInfo.alreadyExists");
      }
      else
      {
        result.validity = DropOperationValidity.VALID;
      }
    }
    else
    {
      // Drags that are not media items are refused without a message.
      result.validity = DropOperationValidity.INVALID;
    }
    return result;
  }
  
  @Override
  public <DRAGGED> Promise<Boolean, ?> handleDrop(CollectionContent<N4MediaItem> collectionContent, DRAGGED dragged, DragSourceInfo<DRAGGED> dragSourceInfo, DropTargetInfo<N4MediaItem> dropTargetInfo)
  {
    if (dragged instanceof N4MediaItem)
    {
        // Adds without re-checking for duplicates and reports success.
        m_cdo.addMediaItem((N4MediaItem)dragged);      
        return Promise.when(Boolean.TRUE);
    }
    else
    {
      // Drags that are not media items reject the promise with a null error.
      return Promise.<Boolean, Void>failure(null);
    }
  }
  
  @Override
  public CollectionUIDropMode getDropMode(CollectionContent<N4MediaItem> content)
  {
    // Drops target the collection as a whole, and handleDrop ignores the drop position.
    return CollectionUIDropMode.ON_COLLECTION;
  }
}
