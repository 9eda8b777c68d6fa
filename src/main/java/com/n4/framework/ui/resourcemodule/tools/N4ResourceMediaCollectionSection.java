/*
 * Presents a resource's media documents as a titled collection section with small previews, the
 * same empty text and a fixed footer. The section acts as its own delegate: adding does nothing,
 * and each item serves as its own image. When an identity is given, an edit action is added to the
 * other-actions menu. It navigates through the given action's navigation and collection path and
 * builds an identity images media CDO for the editing view.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.media.N4MediaSelectionComponent;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.util.I18N;

public class N4ResourceMediaCollectionSection extends CollectionSection<PDORef<Document>> 
  implements CollectionSectionDelegate<PDORef<Document>> {

  public N4ResourceMediaCollectionSection(DataList<PDORef<Document>> list, 
                                          ActionBase action, 
                                          PersistableDataObject identity,
                                          String collectionPath) {
    super();
    
    title = I18N.translate("n4.ui.sharedappcomponents.resources.tools.mediaCollectionContent.title");
    
    setCollection(list);
    // As its own delegate, the section answers handleAddItem and getImageForItem below.
    this.delegate = this;
    
    CollectionDisplayModePreviews<PDORef<Document>> dmp = new CollectionDisplayModePreviews<>();
    dmp.emptyCollectionText = I18N.translate("n4.ui.sharedappcomponents.resources.tools.mediaCollectionContent.displayMode.emptyText");
    dmp.itemSize = ItemSize5.S;
    dmp.footer =  new TextInlineFooter(Bindings.bindConstant(new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.tools.mediaCollectionContent.footer.text"))));
    dmp.labelConfig = null;
    
    // A section takes a single display mode directly, unlike the content class, which sets an
    // array.
    this.displayMode = dmp;
    
    // Without an identity there is no edit action and no other-actions provider. With one, action
    // must be non-null because its navigation is read.
    if (identity != null) {
      ActionItem actionItem = N4MediaSelectionComponent.createEditActionItemUsingNavigation(action.getNavigation(), 
          collectionPath, () -> {
            return new N4IdentityImagesMediaCDO(identity, 
                true, ItemSize5.XS);
          });
      otherActionsProvider = new StaticOtherActionsProvider(new ActionItem[] {actionItem});
    }
  }

  /**
   * Adding items is not supported; the promise resolves immediately and the list is unchanged.
   */
  @Override
  public Promise<Void, ?> handleAddItem(CollectionSection<PDORef<Document>> section, PDORef<Document> insertAfterItem) {
    // empty.
    return Promise.when(null);
  }

  /**
   * The document reference itself is returned as the image source for its preview.
   */
  @Override
  public Object getImageForItem(CollectionSection<PDORef<Document>> section, PDORef<Document> item) {
    return item;
  }
}
