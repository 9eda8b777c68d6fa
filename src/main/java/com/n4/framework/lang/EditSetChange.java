/*
 * Records one tracked edit of an N4Object so it can be replayed or undone. The factory methods
 * turn a collection or property change event into an instance, and the private constructor stores
 * clones of the old and new data. apply, applyToTarget and revert resolve the selector path with
 * PathSelector. Modified changes are written straight into the addressed property, while every
 * other type is handed to the EditSetChangeHandler found at that path. The two static list helpers
 * extract selectors, or rebase changes under a shorter selector by stripping a prefix.
 */
package com.n4.framework.lang;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.model.ITechnicalContentAware;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.editing.EditSetChangeException;
import com.n4.framework.model.internal.PersistenceCoordinatorThreadLocal;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Encapsulates creation, application, and reversion of object mutations.
 * <p>
 * A change is addressed by a selector relative to its owner object. It can be
 * applied to the owner, applied to another target object using the same
 * selector, or reverted on the owner.
 *
 * @see CollectionChangeEvent
 * @see PropertyChangeEvent
 *
 */
public class EditSetChange {
    /**
     * Decides the replay path: Modified writes a value through the selector, and any other type
     * delegates to the EditSetChangeHandler at that path. Collection types also trigger the
     * detaching step in the constructor.
     */
    public final EditSetChangeType type;
    /**
     * Object the selector is resolved against by apply and revert; applyToTarget can use another
     * root instead.
     */
    public final N4Object owner;
    /**
     * Dotted path relative to the owner, e.g. items.0.name; mapChangeAndRemovePrefix shortens it
     * by cutting off a leading part.
     */
    public final String selector;
    /**
     * Clone of the previous value for <i>Modified</i> changes; null for
     * collection changes.
     */
    public final Object clonedOldData;

    /**
     * Clone of the new value for <i>Modified</i> changes, or the list of
     * collection entries (CollectionChangedItemsEntry[]) for collection
     * changes.
     */
    public final Object clonedData;
    /**
     * Cloned insertion position from a collection event, or null for Modified changes and for
     * collection events that carried no position.
     */
    public final NewPosition position;

    /**
     * Every factory path ends here, so the change holds clones made at creation rather than the
     * event's own value objects.
     */
    private EditSetChange(EditSetChangeType type, N4Object owner,
            String selector, Object oldData, Object data,
            NewPosition position) {
        this.type = type;
        this.owner = owner;
        this.selector = selector;
        // only support cloned objects; the clones are not registered
        final boolean ignoreRegistration = PersistenceCoordinatorThreadLocal.setIgnoreRegistration(true);
        try {
            this.clonedOldData = N4Object.cloneCopy(oldData, N4Cloneable.CLONECOPYFLAGS_ISCLONE);
            this.clonedData = N4Object.cloneCopy(data, N4Cloneable.CLONECOPYFLAGS_ISCLONE);
        }
        finally {
            PersistenceCoordinatorThreadLocal.setIgnoreRegistration(ignoreRegistration);
        }
        this.position = position;

        // detach the cloned collection entries from their technical container
        if (type.name().startsWith("Collection") && null != this.clonedData) {
            final CollectionChangedItemsEntry[] listChangedItems = (CollectionChangedItemsEntry[])this.clonedData;
            for (final CollectionChangedItemsEntry listChangedItem: listChangedItems) {
                // Both the new and the old value of each entry are cut loose, so the stored clones
                // do not point back at a container.
                if (listChangedItem.value instanceof ITechnicalContentAware) {
                    ((ITechnicalContentAware)listChangedItem.value)
                            .setTechnicalContainer(null);
                }
                if (listChangedItem.oldValue instanceof ITechnicalContentAware) {
                    ((ITechnicalContentAware)listChangedItem.oldValue)
                            .setTechnicalContainer(null);
                }
            }
        }
    }

    /**
     * Creates an object representing a change on a specific object without
     * any data.
     */
    public EditSetChange(EditSetChangeType type, N4Object owner, String selector) {
        this(type, owner, selector, null, null, null);
    }

    /**
     * Rebases an existing change under another selector: the type, owner, position and already
     * cloned data are reused as the same references, with no new cloning.
     */
    public EditSetChange(EditSetChange change, String selector) {
        this.type = change.type;
        this.owner = change.owner;
        this.selector = selector;
        this.clonedOldData = change.clonedOldData;
        this.clonedData = change.clonedData;
        this.position = change.position;
    }

    /**
     * Applies this change on the owner object.
     */
    public void apply() {
        applyToTarget(this.owner);
    }

    /**
     * Applies this change on a target object using <i>selector</i>.
     */
    public void applyToTarget(N4Object target) {
        // The selector is resolved against the given target rather than the owner, so one recorded
        // change can be replayed on another object that has the same path.
        final PathSelector<Object> selector = new PathSelector<Object>(
                target, this.selector);
        if (EditSetChangeType.Modified == this.type) {
            selector.setValue(this.clonedData);
        } else {
            // For collection and Marker changes the selector must address an EditSetChangeHandler,
            // which receives this whole change. Anything else, including a null value, ends in
            // EditSetChangeException.
            Object targetHandler = selector.getValue();
            if (targetHandler instanceof EditSetChangeHandler) {
                ((EditSetChangeHandler)targetHandler).applyChange(this);
            } else {
                throw new EditSetChangeException(
                        "Can't apply change because of unknown target");
            }
        }
    }

    /**
     * Removes all changes caused by this change object from the owner object.
     */
    public void revert() {
        // Mirror of applyToTarget but always rooted at the owner: Modified restores clonedOldData,
        // and other types call revertChange on the handler at the selector.
        final PathSelector<Object> selector = new PathSelector<Object>(
                this.owner, this.selector);
        if (EditSetChangeType.Modified == this.type) {
            selector.setValue(this.clonedOldData);
        } else {
            Object targetHandler = selector.getValue();
            if (targetHandler instanceof EditSetChangeHandler) {
                ((EditSetChangeHandler)targetHandler).revertChange(this);
            } else {
                throw new EditSetChangeException(
                        "Can't revert change because of unknown target");
            }
        }
    }

    /**
     * If relative selector is given, builds the selector from it and the change
     * selector of given event and calls createFromChangeEvent.
     */
    public static EditSetChange createFromChangeEvent(Object source, ChangeEvent event, String relativeSelector) {
        // Joins the two selectors with a dot when both are present, e.g. relative items and event
        // 0.name give items.0.name. An empty relative selector falls back to the event selector,
        // and an empty event selector leaves the relative one as it is. The given source, not
        // event.source, becomes the owner.
        final String eventSelector = event.selector;
        if (!StringHelper.isEmpty(relativeSelector)) {
            if (!StringHelper.isEmpty(eventSelector)) {
                relativeSelector = new StringBuilder(
                        relativeSelector.length() + 1 + eventSelector.length())
                        .append(relativeSelector).append('.')
                        .append(eventSelector).toString();
            }
        } else {
            relativeSelector = eventSelector;
        }
        return _createFromChangeEvent(event, source, relativeSelector);
    }

    public static EditSetChange createFromChangeEvent(ChangeEvent event) {
        return _createFromChangeEvent(event, event.source, event.selector);
    }

    /**
     * Returns null instead of a change in four cases: the source is not an N4Object, the event is
     * flagged ignoreAsChangeTracking, a property event has the same reference as old and new
     * value, or the event is of another kind.
     */
    private static EditSetChange _createFromChangeEvent(ChangeEvent event,
            Object source, String selector) {
        if (!(source instanceof N4Object)) {
            return null;
        }

        EditSetChangeType type = null;
        Object data = null;
        Object oldData = null;
        NewPosition newPosition = null;

        // Only one level of rootCause is followed; type and data come from that cause, while owner
        // and selector stay the ones passed in.
        if (event.rootCause != null) {
            event = event.rootCause;
        }

        if (event instanceof CollectionChangeEvent) {
            final CollectionChangeEvent listChangeEvent = (CollectionChangeEvent)event;
            if (!listChangeEvent.ignoreAsChangeTracking) {
                switch (listChangeEvent.type) {
                case ADDED:
                    type = EditSetChangeType.CollectionAdded;
                    // The position is cloned so the stored change does not share the event's
                    // NewPosition object.
                    newPosition = null == listChangeEvent.position
                            ? null
                            : (NewPosition)listChangeEvent.position
                                    .cloneObject();
                    data = listChangeEvent.items;
                    break;
                case REMOVED:
                    type = EditSetChangeType.CollectionRemoved;
                    newPosition = null == listChangeEvent.position
                            ? null
                            : (NewPosition)listChangeEvent.position
                                    .cloneObject();
                    data = listChangeEvent.items;
                    break;
                case MOVED:
                    type = EditSetChangeType.CollectionMoved;
                    newPosition = null == listChangeEvent.position
                            ? null
                            : (NewPosition)listChangeEvent.position
                                    .cloneObject();
                    data = listChangeEvent.items;
                    break;
                case REPLACED:
                    type = EditSetChangeType.CollectionReplaced;
                    newPosition = null == listChangeEvent.position
                            ? null
                            : (NewPosition)listChangeEvent.position
                                    .cloneObject();
                    data = listChangeEvent.items;
                    break;
                }
            }
        } else if (event instanceof PropertyChangeEvent) {
            final PropertyChangeEvent propertyChangeEvent = (PropertyChangeEvent)event;
            // Compares references, so two distinct but equal value objects still record a Modified
            // change, while identical references, including two nulls, record nothing.
            if (!propertyChangeEvent.ignoreAsChangeTracking
                    && propertyChangeEvent.value != propertyChangeEvent.oldValue) {
                type = EditSetChangeType.Modified;
                data = propertyChangeEvent.value;
                oldData = propertyChangeEvent.oldValue;
            }
        }

        // type stays null on every skipped path, and that turns into a null result here.
        return (null != type)
                ? new EditSetChange(type, (N4Object)source, selector, oldData,
                        data, newPosition)
                : null;
    }

    /**
     * Keeps the order and duplicates of the input list; a change with a null selector yields a
     * null entry.
     */
    public static List<String> mapToSelector(List<EditSetChange> changes) {
        return changes.stream().map(item -> item.selector).collect(Collectors.toList());
    }

    public static List<EditSetChange> mapChangeAndRemovePrefix(List<EditSetChange> changes, int prefixLength) {
        return changes.stream().map(item -> {
            String selector = item.selector;
            // Strips prefixLength characters plus a following dot when present: with prefix length
            // 5, items.0.name becomes 0.name and items becomes an empty selector. A selector
            // shorter than prefixLength throws StringIndexOutOfBoundsException from substring.
            final String subSelector = prefixLength < selector.length() && '.' == selector.charAt(prefixLength)
                    ? selector.substring(prefixLength + 1) : selector.substring(prefixLength);
            return new EditSetChange(item, subSelector);
        }).collect(Collectors.toList());
    }
}
