package com.n4.framework.ui_api.ui.editors;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Delegate suggesting items to an object picker.
 *
 * @param <VALUE> real type of the value
 * @param <SUGGESTIONS> type to display as suggestions
 */
public interface ObjectPickerDelegate<VALUE, SUGGESTIONS> extends GroupHandlingDelegate<ObjectPicker<VALUE, SUGGESTIONS>, SUGGESTIONS>{

    /**
     * Returns the items matching the given search text.
     */
    public Object getSearchItems(ObjectPicker<VALUE, SUGGESTIONS> picker, String searchText);

    /**
     * Decides whether a suggestion stands for the current value. Default: same reference, else
     * looseEquals when the value implements the framework Comparable; any other pair is no match,
     * even equal objects.
     */
    public default boolean doesSuggestionMatchValue (ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS suggestion, VALUE currentValue) {
        // Reference identity, so a null value and a null suggestion also match.
        if (currentValue == suggestion)
            return true;

        // A null currentValue fails instanceof, so null against a non-null suggestion ends as
        // false.
        if (currentValue instanceof com.n4.framework.lang.Comparable)
            return ((com.n4.framework.lang.Comparable)currentValue).looseEquals(suggestion);

        return false;
    }

    /**
     * Called when using sub-entity picking. Allows you to get list of sub items for a selected root item
     */
    public default Object getSubEntities (ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS rootSuggestion) {
        // Throws by default, so any picker that turns on sub-entity selection must override this.
        throw new N4MustOverrideMethodException("must override getSubEntities when using sub-entity selection");
    }

    /**
     * Describes what you should select in the suggestions list when using sub-entity selection. You can select either the root value or a sub-item.
     */
    public default Object getSubEntitySelectionListPreSelection(ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS rootSuggestion) {
       // Default returns null, so no pre-selection is supplied.
       return null;
    }

    /**
     * Label of the sub-entity selection list.
     */
    public default String getSubEntitySelectionListLabel(ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS rootSuggestion) {
        // Default returns null, so the list gets no label.
        return null;
     }

    /**
     * @param label the name of the value to create
     */
    public default Promise<VALUE, ?> createNewValue (ObjectPicker<VALUE, SUGGESTIONS> picker, String label, CreateItemOption option) {
        // Throws unless overridden; needed only when items are created without an editor.
        throw new N4MustOverrideMethodException("Must override createNewValue when enabling item creation without editor");
    }

    /**
     * @param parentSuggestion the suggestion under which the sub-entity is created
     */
    public default Promise<VALUE, ?> createNewSubEntity (ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS parentSuggestion, CreateItemOption option) {
        // Throws unless overridden; needed only when sub-entities are created without an editor.
        throw new N4MustOverrideMethodException("Must override createNewSubEntity when enabling sub-entity creation without editor");
    }

    /**
     * @param name the name of the value to create
     * @param option the chosen creation option
     */
    public default ValueEditor<? ,VALUE> getEditorForNewValue (ObjectPicker<VALUE, SUGGESTIONS> picker, String name, CreateItemOption option) {
        // Throws unless overridden; required once item creation via an editor is enabled.
        throw new N4MustOverrideMethodException("Must override getEditorForNewValue when enabling item creation via editor");
    }


    /**
     * @param parentSuggestion the suggestion under which the sub-entity is created
     * @param option the chosen creation option
     */
    public default ValueEditor<? ,VALUE> getEditorForNewSubEntity (ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS parentSuggestion, CreateItemOption option) {
        // Throws unless overridden; required once sub-entity creation via an editor is enabled.
        throw new N4MustOverrideMethodException("Must override getEditorForNewSubEntity when enabling sub-entity creation");
    }

    /**
     * Called when the user uses the quick creation shortcut allowing to create the root value and directly the target sub-entity in one step using a keyboard shortcut
     * instead of using the dedicated action on a suggestion
     *
     * @param name the name used in the quick create though the keyboard shortcut
     */
    public default boolean canQuickCreateItem (ObjectPicker<VALUE, SUGGESTIONS> picker, String name) {
        // Quick creation stays off unless this is overridden.
        return false;
    }

    /**
     * Return true if a sub-entity picking is required for the value to be complete.
     */
    public default boolean needSubEntitySelection (ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS suggestion) {
        // By default every suggestion counts as complete without sub-entity selection.
        return false;
    }


    /**
     * Return a Promise that should return the value to use for the suggestion.
     * The promise should reject or return a real value.
     *
     * @param parentSuggestion is not null and the value should be a sub-entity of this suggestion
     */
    public Promise<VALUE, ?> convertToValue (ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS suggestion, SUGGESTIONS parentSuggestion);

    /**
     * Returns the label of the browse items list.
     */
    public default String getBrowseItemsListLabel(ObjectPicker<VALUE, SUGGESTIONS> picker) {
        // Default returns null, so the browse list gets no label.
        return null;
    }


    /**
     * Returns the prompt text to show as the browse search field when the browse button is triggered. This is not the prompt of the search field in the relevant list.
     */
    public default String getBrowseItemsListPrompt(ObjectPicker<VALUE, SUGGESTIONS> picker) {
        // Default returns null, so no browse prompt is supplied.
        return null;
    }

    /**
     * Default returns null, so no context menu entries are supplied for the suggestion.
     */
    public default ActionItem[] getContextMenu (ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS items) {
        return null;
    }

    /**
     * If the picker should support creation of new items
     *
     *  Parameter [name] specifies the name under which an entry item shall be created.
     */
    public CreateItemAction getCreateItemAction(ObjectPicker<VALUE, SUGGESTIONS> picker, String name);

    /**
     * If a composite object picker should support creating new sub-entity items.
     * This method is asked with the parentSuggestion value given in order to detect if the selected parent entity allows creation.
     */
    public default CreateItemAction getCreateSubEntityAction(ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS parentSuggestion) {
        // Default returns null for every parent; override to return an action for parents that
        // allow creation.
        return null;
    }

    /**
     * If the picker should support custom versions of the browse or the search dialogs.
     */
    public default ActionItem getCustomBrowseAction(ObjectPicker<VALUE, SUGGESTIONS> picker) {
        // Default returns null, so no custom browse action is supplied.
        return null;
    }

    /**
     * To display a separate header entry with the given label for the
     * field search items as group e.g. display a specific group label for the primary item list.
     *
     * This can be useful together with browse items in a compound picker
     * to distinguish which of the list items shown in the primary items list are search items and which are browse items.
     */
    public default String getSearchItemsListLabel(ObjectPicker<VALUE, SUGGESTIONS> picker) {
        // Default returns null, so search items get no separate header.
        return null;
    }

    /**
     * called to get the action to open the sub entity item picker.
     */
    public default ActionItem getSubEntitySelectionListAction(ObjectPicker<VALUE, SUGGESTIONS> picker, SUGGESTIONS suggestion) {
        // Default returns null, so no action is supplied for opening the sub-entity picker.
        return null;
    }

    /**
     * The [TemplateConfig] used to display the item for the given use case.
     */
    public default TemplateConfig<SUGGESTIONS> getTemplateConfigForItem (ObjectPicker<VALUE, SUGGESTIONS> picker,
    																     Object item, ObjectPickerTemplateUseCase useCase) {
        // Default returns null for every item and use case.
        return null;
    }
}
