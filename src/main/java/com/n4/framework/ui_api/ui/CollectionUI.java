package com.n4.framework.ui_api.ui;

import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.events.EventDelegate2;

/**
 * CollectionUI represents an interactive UI-component, that's data can be bound
 * to a {@link com.n4.framework.ui_api.ui.binding.UIBinding}, that is able to handle
 * a collection.
 *<p>
 * Input Types that currently can be bound to CollectionUI business data are
 * {@link Iterable} {@link com.n4.framework.lang.Collection} or {@link java.util.List} as
 * all {@link java.util.Collection} implementations are also {@link Iterable}s.
 *<p>
 * The data provided must be treated as unmodifiable copy of the original data.
 * The presentational component should just read from the collection.
 * When the business data changes a new instance is set.
 */
public interface CollectionUI<T> {

    /**
     * Set the collection displayed by this UI-Component.
     *
     * @param collection an Array ({@link com.n4.framework.data.extro.Array}, {@link java.util.List}) or
     *                   Collection ({@link com.n4.framework.lang.Collection}, {@link Iterable}),
     *                   but not a Map (except it supports {@link Iterable})
     */
    void setCollection(Object collection);

    /**
     * Return the collection originally set as property #collection on this UI-Component
     *
     * @return input collection
     */
    Object getCollection();

    /**
     * EventDelegate for handling internal data state changes.
     * * AVAILABLE
     * * EMPTY
     * * LOADING
     * * ERROR
     */
    EventDelegate1<CollectionUI<T>, DataState> getOnDataStateChanged();

    /**
     * Get the interaction mode of the collection UI
     *
     * @return interaction mode
     */
    CollectionUIInteractionMode getInteractionMode();

    /**
     * Configure the interaction mode of the collection UI
     */
    void setInteractionMode(CollectionUIInteractionMode interactionMode);

    /**
     * Set the list of selected items of the component,
     * to highlight them accordingly.
     * It is allowed to pass in an empty list for deselection of all items.
     */
    void setSelectedItems(Iterable<T> selection);

    /**
     * Get the list of selected items of the component.
     *
     * @return Iterable that contains the elements of the selection
     */
    Iterable<T> getSelectedItems();

    /**
     * Observation for handling user initiated changes of user interaction,
     * that should be reflected back to the APP-level,
     * to keep APP level (pageview) state in sync with the UI state.
     *
     * @return EventDelegate for a handler encapsulating item ids for the selected elements
     */
    EventDelegate2<CollectionUI<T>, Iterable<T>, UIEventCause> getOnSelectionChanged();

    /**
     * Will instruct a refresh of the existing rendering without doing a complete reset to blank view.
     */
    void refreshItems();

    /**
     * Will instruct a full reload of the underlying data collection and a display refresh afterwards
     */
    void reloadItems();

    /**
     * Sets an override that changes general behaviour of collection handling (e.g.
     * in the case of search where an empty collection may mean waiting for search results)
     * by considering given dataState as empty and ignoring the business data
     * Hint: If no more overrides are needed reset by setting to <code>null</code>
     * @param dataState an override DataState to regard in internal behaviour
     */
    void setDataStateEmptyOverride(DataState dataState);

    /**
     * The component becomes aware about changes affecting group handling, though the refresh needs to be issued by logic
     */
    void refreshGroupHandling();

    /**
     * Returns T rather than Object, so these give typed items from the component, unlike
     * getCollection, which returns the raw input as set.
     */
    T getFirstAvailableItem();

    /**
     * Counterpart of getFirstAvailableItem at the other end of the available items.
     */
    T getLastAvailableItem();

}
