/*
 * Supplies a placeholder content view: a list-style collection that is always empty, so the UI
 * shows only a translated placeholder message as its empty text. setup has no work to do and
 * answers with a promise built from null.
 */
package com.n4.framework.ui.businesscomponents.shared.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;

public class N4NotImplementedController extends ContentViewController {

    private static final long serialVersionUID = 3286625842457163164L;

    public N4NotImplementedController(String title) {
        // The identifier is the runtime class name, so every instance of the same class shares one
        // identifier whatever its title.
        this.identifier = this.getClass().getName();
        this.title = title;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {

        CollectionContent<Object> collectionContent = new CollectionContent<>();
        collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        // Index 0 picks the first display mode returned by N4UIUtilities, and the cast assumes
        // that entry is a CollectionDisplayModeList; any other type throws a ClassCastException
        // here.
        int agIndex = 0;
        ((CollectionDisplayModeList) collectionContent.displayModes[agIndex]).emptyCollectionText = I18N.translate("n4.ui.generic.controllers.placeholder.info");
        // An empty list is what makes the empty-collection text set above the only thing
        // displayed.
        collectionContent.setCollection(Collections.emptyList());
        collectionContent.delegate = new CollectionContentDelegate<Object>() {
            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<Object> collectionContent, Object data) {
                return null;
            }
        };
        return collectionContent;
    }

    @Override
    public Promise<Void, ?> setup() {
        return Promise.when(null);
    }

}
