/*
 * Shows a list of document references as small previews in a collection with a single display
 * mode. That mode has a translated empty-list text and a fixed translated footer. Its delegate
 * accepts add requests but resolves them without adding anything.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.util.I18N;

import java.lang.reflect.Array;

public class N4ResourceMediaCollectionContent extends CollectionContent<PDORef<Document>> {

  public N4ResourceMediaCollectionContent(DataList<PDORef<Document>> list) {
    super();
    
    CollectionDisplayModePreviews<PDORef<Document>> dmp = new CollectionDisplayModePreviews<>();
    dmp.emptyCollectionText = I18N.translate("n4.ui.sharedappcomponents.resources.tools.mediaCollectionContent.displayMode.emptyText");
    dmp.itemSize = ItemSize5.S;
    // The footer text is bound as a constant, so it is translated once here and does not change
    // afterwards.
    dmp.footer =  new TextInlineFooter(Bindings.bindConstant(new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.tools.mediaCollectionContent.footer.text"))));
    // Previews are shown without labels.
    dmp.labelConfig = null;
    
    setCollection(list);
    // Adding does nothing: the promise resolves at once and the list is unchanged.
    delegate = new CollectionContentDelegate<PDORef<Document>>() {
      @Override
      public Promise<Void, ?> handleAddItem(CollectionContent<PDORef<Document>> collectionContent, PDORef<Document> insertAfterItem) {
        // empty.
        return Promise.when(null);
      }
    };
    
    // Creates a one-element CollectionDisplayMode array through reflection, so previews are the
    // only display mode offered.
    CollectionDisplayMode[] modes = (CollectionDisplayMode[]) Array.newInstance(CollectionDisplayMode.class, 1);
    modes[0] = dmp;
    displayModes = modes;
  }

}
