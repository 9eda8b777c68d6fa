/*
 * Shows a list of name elements filtered to those starting with "A", and lets the user add new
 * elements through an inline text editor. getContent wires two things: an add action whose editor
 * delegates back to this controller, and a computed binding over m_list that rebuilds the filtered
 * set from the list's "elements". confirm rejects an empty name. handleAddItem then appends the
 * accepted element to m_list, and the filter decides whether it appears.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

class N4TestCollectionController_META_3329 extends ContentViewController implements CollectionContentDelegate<SmartListElement>, EditorDelegate<InlineFieldEditor<SmartListElement, SmartListElement>, SmartListElement>
{

    private static final long serialVersionUID = 5926931596967085826L;

    /**
     * Sole store of the added elements; the displayed collection is only a filtered view of it.
     */
    private SmartList m_list = new SmartList();

    N4TestCollectionController_META_3329()
    {
        // Called once at construction, before getContent builds its computed binding over the
        // list.
        m_list.observe(true);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        InlineAddItemAction<SmartListElement> addAction = new InlineAddItemAction<>();
        addAction.label = "Add element";
        // Each call builds a fresh editor with its own empty element, so the text from one add
        // does not carry into the next.
        addAction.editorProvider = () -> {

            InlineFieldEditor<SmartListElement, SmartListElement> editor = new InlineFieldEditor<>();
            editor.delegate = this;
            StringOrRef ref = new StringOrRef();
            // Starting from an empty string gives confirm and the filter a string to call methods
            // on, and an untouched editor is rejected by confirm.
            ref.setStringValue("");
            editor.setValue(new SmartListElement(ref));
            TextInputField input = new TextInputField();
            input.label = "name";
            // The path goes through the editor's value, then the element's StringOrRef, then its
            // string value, so typing writes directly into the new element's name.
            input.binding = Bindings.bidiBind(editor, "value.value.stringValue");
            editor.field = input;
            return editor;
        };
        
        // Only elements whose name starts with "A" are shown
        final Binding<DataSet<SmartListElement>> bindComputed = Bindings.bindComputed(m_list, (ctx) -> {
            DataSet<SmartListElement> elements = (DataSet<SmartListElement>) ctx.get("elements");
            DataSet<SmartListElement> res = new DataSet<>();
            for (SmartListElement smartListElement : elements)
            {
                // The check is case-sensitive: "Anna" passes, while "anna" and "Bob" stay in
                // m_list but are not shown.
                if (smartListElement.getValue().getStringValue().startsWith("A")) 
                    res.add(smartListElement);
            }
            return res;
        });
        CollectionContent<SmartListElement> collContent = new CollectionContent<>();
        collContent.delegate = this;
        collContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        // Only the first display mode gets the add action and the empty text. That text also
        // appears when m_list has elements but none of them start with "A".
        collContent.displayModes[0].inlineAddItemAction = addAction;
        collContent.displayModes[0].emptyCollectionText = "No entries starting with 'A'";
        collContent.setCollection(bindComputed);
        return collContent;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<SmartListElement> content, SmartListElement editorValue)
    {
        // Appends the accepted element; adding "Bob", for example, grows m_list but leaves the
        // shown collection unchanged.
        m_list.getElements().add(editorValue);
        return Promise.when(null);
    }

    @Override
    public Promise<SmartListElement, ?> confirm(InlineFieldEditor<SmartListElement, SmartListElement> editor)
    {
        SmartListElement elem = editor.getValue();
        // Rejects an empty name with a failed promise; a non-empty element is resolved unchanged.
        if (StringHelper.isEmpty(elem.getValue().getStringValue()))
        {
            return Promise.failure("empty name not allowed");
        }
        return Promise.when(elem);
    }

    @Override
    public Promise<Void, ?> cancel(InlineFieldEditor<SmartListElement, SmartListElement> editor)
    {
        return Promise.when(null);
    }

    @Override
    public boolean canConfirm(InlineFieldEditor<SmartListElement, SmartListElement> editor)
    {
        // Always allows confirming, so the empty-name check in confirm is the only gate.
        return true;
    }

}
