package com.n4.framework.model.editing;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.lang.EditSetChangeType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.ObjectDisposeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Class to track multiple object changes that can be reverted re-applied as a single atomic transaction.<br>
 * <br>
 * A EditSet can be compared with a general stack. All changes done to objects are saved as sequence in the working
 * set. Its now possible to revert all changes back. Additionally re-apply changes is possible. This can be used as a
 * general recovery system for changes of any object in memory.<br>
 * <br>
 * Additionally it is possible to set markers to all changes. This can be done by and external user to automatically
 * revert all changes going back to the specified marker from outside class without the need to know what has been done
 * in between.<br>
 * <br>
 * EditSet can only track changes of {@link N4Object} objects. With the method {@link #getMutableObject(N4Object)} and
 * {@link #getImmutableObject(N4Object)} no differentiation is needed between mutable and immutable objects.<br>
 * <br>
 * The working set is registered as change listener on the mutable objects it hands out. It will be notified about all
 * applied changes with {@link #onChanged(Event)} and can track them.
 */
public class EditSet implements ChangeListener
{
  /**
   * Lock object to synchronize all changes done by the working set
   */
  protected ReentrantLock m_changesLock = new ReentrantLock();

  /**
   * List of all changes done by the working set
   */
  protected List<EditSetChange> m_changes = new ArrayList<>();

  /**
   * List of all N4Objects that has been changed
   */
  protected Map<N4Object,N4Object> m_registeredMutables = new HashMap<>();

  /**
   * Marks if no changes of child objects should be tracked. By default changes are tracked.
   */
  protected boolean m_ignoreChangeEvents = false;

  /**
   * Returns a mutable clone of the given object. If the given object is a mutable object already tracked by this work
   * set it will be returned without cloning. The clone is tracked by this work set and will be notified about all
   * changes of it.<br>
   * <br>
   * Important: To get mutable clones of object that is created by an other {@link EditSet} the method
   * {@link #transientMutablePersisted(N4Object, N4Object)} must be called before.
   *
   * @param object
   *          N4Object for which a mutable object should be returned
   * @return Mutable N4Object representing the given mutable or immutable object.
   */
  @SuppressWarnings( "unchecked" )
  public <T extends N4Object> T getMutableObject(T object)
  {
    // Every public method except hasChangesForPrefix and executeWithoutChanges starts with this
    // check, so use after dispose() fails fast with ObjectDisposeException.
    ensureNotDisposed();

    // An immutable input is cloned on every call, even if it was cloned before. A mutable one is
    // returned as is only when it is a key of this set.
    if (object.isImmutable() || !m_registeredMutables.containsKey(object))
    {
      N4Object mutable = (N4Object) object.createMutableClone();
      // Keyed by the clone, with the source object as value. getImmutableObject and the owner
      // check in applyChanges both depend on this direction.
      m_registeredMutables.put(mutable, object);

      // The set is added as the first listener of the clone, so it receives the clone's changes
      // ahead of the listeners added later.
      mutable.addChangeListenerAsFirst(this);
      object = (T) mutable;
    }

    return object;
  }

  /**
   * Returns the immutable representation is provided object is tracked by this work set. Otherwise null is returned.
   *
   * @param object
   *          Immutable or mutable object to return the persisted representation of.
   * @return Persisted representation of provided object if tracked by this work set. Otherwise null.
   */
  @SuppressWarnings( "unchecked" )
  public <T extends N4Object> T getImmutableObject(T object)
  {
    ensureNotDisposed();

    // Returns null both for objects this set never handed out and for a source object passed
    // instead of its clone.
    return (T) m_registeredMutables.get(object);
  }

  /**
   * To be able to return all changes and track them by this work set for a already persisted transient objects it is
   * necessary to assign this transient object to the persisted object using this method. After that this work set
   * already maps the transient object and will not create a mutable clone for this object when it will be requested
   * again with {@link #getMutableObject(N4Object)}.
   *
   * @param transientMutable
   *          Transient mutable N4Object that should be used by this and all other work sets
   * @param persisted
   *          Persisted immutable N4Object that contains the given transient mutable N4Object
   */
  public void transientMutablePersisted(N4Object transientMutable, N4Object persisted)
  {
    ensureNotDisposed();

    // A later registration for the same transient object replaces the earlier persisted mapping.
    m_registeredMutables.put(transientMutable, persisted);
  }

  /**
   * Disposes the work set by removing all references to tracked objects. After disposing {@link #isDisposed()} returns
   * true and all method calls result into nothing or a {@link ObjectDisposeException}.
   */
  public void dispose()
  {
    if (isDisposed() == false)
    {
      m_changesLock.lock();
      try
      {
        // Clearing the list first is what marks the set as disposed, since isDisposed() checks
        // only this field.
        m_changes = null;

        // Unregistering from every clone keeps them from calling back into a set whose maps are
        // gone.
        for (N4Object mutable : m_registeredMutables.keySet())
        {
          mutable.removeChangeListener(this);
        }
        m_registeredMutables = null;
      }
      finally
      {
        m_changesLock.unlock();
      }
    }
  }

  /**
   * Returns true if this work set has already been disposed using {@link #dispose()}. Otherwise false.
   *
   * @return true if this work set has already been disposed. Otherwise false.
   */
  public boolean isDisposed()
  {
    return m_changes == null;
  }

  /**
   * Places a marker into the list of changes. This marker can be used to later {@link #revertToMarker(String)} the
   * changes and undo all further changes.
   * 
   * @param selector
   *          Marker to be placed
   */
  public void setMarker(String selector)
  {
    ensureNotDisposed();

    m_changesLock.lock();
    try
    {
      m_changes.add(new EditSetChange(EditSetChangeType.Marker, null, selector));
    }
    finally
    {
      m_changesLock.unlock();
    }
  }

  /**
   * Returns the latest set marker.
   *
   * @return The latest set marker or null if none exists.
   * @see #setMarker(String)
   */
  public String getActiveMarker()
  {
    ensureNotDisposed();

    m_changesLock.lock();
    try
    {
      // Walks from the newest entry backwards, so the most recently placed marker wins. A list
      // with no marker yields null.
      int index = m_changes.size();
      while (index > 0)
      {
        index--;
        EditSetChange change = m_changes.get(index);
        if (EditSetChangeType.Marker == change.type)
        {
          return change.selector;
        }
      }

      return null;
    }
    finally
    {
      m_changesLock.unlock();
    }
  }

  /**
   * Method to get all changes back until the specified marker is set. To apply all changes back to the specified marker
   * this marker must be the latest marker. If no marker is given (e.g. not existing anymore) all changes will be
   * reverted
   * 
   * @param selector
   *          Marker to reset changes to or null to remove them all.
   * @return List of all changes that has been reverted in normal order as set from outside. In case of an exception
   *         during reverting the reverted changes are applied again and an empty list is returned.
   */
  public List<EditSetChange> revertToMarker(String selector)
  {
    ensureNotDisposed();

    m_changesLock.lock();
    // The revert() and apply() calls below fire change events on the tracked clones. While the
    // flag is set, onChanged drops them instead of recording them again. The lock is reentrant, so
    // those callbacks on this thread do not deadlock.
    boolean oldIgnoreChangeEvents = m_ignoreChangeEvents;
    m_ignoreChangeEvents = true;

    List<EditSetChange> result = new ArrayList<>();

    try
    {
      int index = m_changes.size();
      while (index > 0)
      {
        index--;
        EditSetChange change = m_changes.get(index);
        if (EditSetChangeType.Marker == change.type)
        {
          // Markers with another name are removed and returned like ordinary changes. With a null
          // selector no marker matches, so the whole list is reverted and emptied.
          if (selector != null && selector.equals(change.selector))
          {
            // Important: Marker removed
            m_changes.remove(index);
            break;
          }
        }
        else
        {
          change.revert();
        }

        // Inserting at the front gives the result in original order. Example: list [M, a, b] with
        // marker M reverts b, then a, returns [a, b], and leaves [].
        result.add(0, change);

        // Removing only after a successful revert leaves a failing change in place, at the current
        // end of the list.
        m_changes.remove(index);
      }
    }
    catch (EditSetChangeException e)
    {
      // The entries in result are exactly the tail that was taken off, in original order.
      // Appending them after the failed entry restores the list as it was before the call.
      for (EditSetChange change : result)
      {
        if (EditSetChangeType.Marker != change.type)
        {
          change.apply();
        }
        m_changes.add(change);
      }

      result.clear();
    }
    finally
    {
      m_ignoreChangeEvents = oldIgnoreChangeEvents;
      m_changesLock.unlock();
    }

    return result;
  }

  /**
   * Applies the changes to tracked objects of the working set. If a {@link EditSetChange} cannot be applied the
   * changes applied before are reverted and {@code false} returned.
   *
   * @param changes
   *          List of changes to be applied
   * @return Returns true if all changes were successfully applied. Otherwise (in case of Exception during apply)
   *         false.
   */
  public boolean applyChanges(List<EditSetChange> changes)
  {
    ensureNotDisposed();

    if (changes == null)
    {
      throw new IllegalArgumentException("No list of changes provided");
    }
    else
    {
      for (EditSetChange change : changes)
      {
        // Ownership is checked for the whole list before anything is applied, so a bad entry
        // throws without changing any object. Markers have no owner and are rejected here.
        if (change.owner == null || m_registeredMutables.containsKey(change.owner) == false)
        {
          throw new IllegalArgumentException("Change has not been recorded by this EditSet");
        }
      }
    }

    m_changesLock.lock();
    boolean oldIgnoreChangeEvents = m_ignoreChangeEvents;
    boolean result = true;
    // With events ignored, applied changes are not recorded into this set's list.
    m_ignoreChangeEvents = true;

    int index = 0;
    try
    {
      int size = changes.size();
      while (index < size)
      {
        changes.get(index).apply();
        index++;
      }
    }
    catch (EditSetChangeException e)
    {
      // Only the entries before the failing index were applied. They are reverted newest first,
      // and the failing one is not reverted.
      while (index > 0)
      {
        index--;
        changes.get(index).revert();
      }

      result = false;
    }
    finally
    {
      m_ignoreChangeEvents = oldIgnoreChangeEvents;
      m_changesLock.unlock();
    }

    return result;
  }

  /**
   * Returns a unmodifiable list of all changes done by this work set. The list may contain elements with
   * {@link EditSetChangeType#Marker}. This list represents the current state of all changes applied.
   *
   * @return Unmodifiable list of applied changes.
   */
  public List<EditSetChange> getChanges()
  {
    ensureNotDisposed();

    m_changesLock.lock();
    try
    {
      // A read-only view over the live list, not a copy. It reflects later additions and removals
      // on the same list.
      return Collections.unmodifiableList(m_changes);
    }
    finally
    {
      m_changesLock.unlock();
    }
  }

  /**
   * Returns true if the working sets changes contains any change entry that points to the source/owner object and has a
   * matching prefix on the change.
   *
   * @param changeSource
   *          Object the changes belongs to or null if checked for transient objects.
   * @param prefix
   *          Prefix to find matching change
   * @return Returns true if any change matching given parameters is existing. Otherwise false.
   */
  public boolean hasChangesForPrefix(Object changeSource, String prefix)
  {
    m_changesLock.lock();
    try
    {
      for (EditSetChange change : m_changes)
      {
        if (EditSetChangeType.Marker != change.type)
        {
          // Owner is compared by identity, not equals.
          if (changeSource == change.owner && matchPrefix(change.selector, prefix))
          {
            return true;
          }
        }
      }

      return false;
    }
    finally
    {
      m_changesLock.unlock();
    }
  }

  /**
   * Returns a list of all changes matching the provided source/owner object and the prefix.
   *
   * @param changeSource
   *          Object the changes belongs to or null if checked for transient objects
   * @param prefix
   *          Prefix to find all matching changes
   * @return New list filled with all matching changes that can be empty but never null.
   */
  public List<EditSetChange> getChangesForPrefix(Object changeSource, String prefix)
  {
    ensureNotDisposed();

    m_changesLock.lock();
    try
    {
      return m_changes.stream().filter(change -> {
        if (EditSetChangeType.Marker != change.type)
        {
          return changeSource == change.owner && matchPrefix(change.selector, prefix);
        }
        return false;
      }).collect(Collectors.toList());
    }
    finally
    {
      m_changesLock.unlock();
    }
  }

  /**
   * Removes the given list of changes from the recorded changes.
   * 
   * @param changes
   *          List of changes to be removed
   */
  public void removeChanges(List<EditSetChange> changes)
  {
    ensureNotDisposed();

    m_changesLock.lock();
    try
    {
      m_changes.removeAll(changes);
    }
    finally
    {
      m_changesLock.unlock();
    }
  }

  /**
   * Removes all recorded changes
   */
  public void clearChanges()
  {
    ensureNotDisposed();

    m_changesLock.lock();
    try
    {
      m_changes.clear();
    }
    finally
    {
      m_changesLock.unlock();
    }
  }

  /**
   * Clears all recorded changes that match the provided source/owner object and the prefix. Markers are kept.
   * 
   * @param changeSource
   *          Object the changes belongs to or null if checked for transient objects
   * @param prefix
   *          Prefix to apply to the change match
   */
  public void clearChanges(Object changeSource, String prefix)
  {
    ensureNotDisposed();

    m_changesLock.lock();
    try
    {
      // Builds a new list instead of removing in place. Markers and changes of other owners are
      // kept in their original order.
      m_changes = m_changes.stream().filter(change -> {
        if (EditSetChangeType.Marker != change.type)
        {
          return changeSource != change.owner || matchPrefix(change.selector, prefix) == false;
        }
        return true;
      }).collect(Collectors.toList());
    }
    finally
    {
      m_changesLock.unlock();
    }
  }

  /**
   * All method calls made from this threat to tracked objects during the given runnable are ignored for changes
   * reported by this working set. This can be useful for special cases to exclude changes from a method call to
   * propagate into the work sets changes.
   *
   * @param runnable
   *          Execution block to run
   */
  public void executeWithoutChanges(Consumer<Void> runnable)
  {
    if (runnable == null)
    {
      return;
    }

    // Important: Stopping changes to apply during lock
    m_changesLock.lock();
    boolean oldIgnoreChangeEvents = m_ignoreChangeEvents;
    m_ignoreChangeEvents = true;

    try
    {
      runnable.accept(null);
    }
    finally
    {
      m_ignoreChangeEvents = oldIgnoreChangeEvents;
      m_changesLock.unlock();
    }
  }

  /**
   * Standard methods call for called {@link ChangeListener}. Records the reported changes of tracked objects unless
   * change events are ignored, the work set is disposed or the changed source is marked as ignored for change tracking
   * in the current thread.
   *
   * @param event
   *          Change event of listeners child objects
   */
  @Override
  public void onChanged(Event event)
  {
    m_changesLock.lock();
    try
    {
      // Disposal is checked again under the lock, because dispose() can run between the event
      // being raised and this point. A late event is ignored, not thrown.
      if (m_ignoreChangeEvents == false && isDisposed() == false && event instanceof ChangeEvent)
      {
        if (EditSetThreadLocal.isIgnoreForChangeTraking(((ChangeEvent) event).source) == false)
        {
          ChangeApplyToEvent applyToEvent = null;
          String changeLocalRootSelector = null;
          Object changeSource = null;
          // A ChangeApplyToEvent, whether direct or as the root cause, carries a batch of child
          // events. They are recorded one by one with selectors rebased onto the local root
          // selector.
          if (event instanceof ChangeApplyToEvent)
          {
            applyToEvent = (ChangeApplyToEvent) event;
            changeLocalRootSelector = applyToEvent.selector;
            changeSource = applyToEvent.source;
          }
          else if (((ChangeEvent) event).rootCause instanceof ChangeApplyToEvent)
          {
            applyToEvent = (ChangeApplyToEvent) ((ChangeEvent) event).rootCause;
            changeLocalRootSelector = ((ChangeEvent) event).selector;
            changeSource = ((ChangeEvent) event).source;
          }

          if (applyToEvent != null)
          {
            // Are the children of the changed object so we need to transform all selectors using the
            // changeLocalRootSelector
            final String selectorName = changeLocalRootSelector;
            final Object owner = changeSource;

            applyToEvent.collectedChangeEvents.forEach(changeEvent -> {
              EditSetChange change = EditSetChange.createFromChangeEvent(owner, changeEvent, selectorName);
              if (change != null)
              {
                m_changes.add(change);
              }
            });
          }
          else
          {
            EditSetChange change = EditSetChange.createFromChangeEvent((ChangeEvent) event);
            if (change != null)
            {
              m_changes.add(change);
            }
          }
        }
        else
        {
          N4Log.v("EditSet", "Ignore for change tracking %s", ((ChangeEvent) event).selector);
        }
      }
    }
    finally
    {
      m_changesLock.unlock();
    }
  }

  /**
   * Matches the selector with the given change prefix.
   *
   * @param selector
   *          Selector to match
   * @param changePrefix
   *          Prefix to check for
   * @return true if selector matches, otherwise false
   */
  private static boolean matchPrefix(String selector, String changePrefix)
  {
    // Example: prefix "items" matches "items", "items.name" and "items[2]", but not "itemsCount".
    // The next character must start a path step.
    if (selector.equals(changePrefix))
    {
      // Exact match
      return true;
    }
    else if (changePrefix.length() < selector.length() && selector.startsWith(changePrefix) == true)
    {
      // Matching prefix
      char nextSearch = selector.charAt(changePrefix.length());
      if ('.' == nextSearch || '[' == nextSearch)
      {
        return true;
      }
    }

    // No matching prefix
    return false;
  }

  /**
   * Ensures that this work set has not been already disposed
   */
  private void ensureNotDisposed()
  {
    if (isDisposed())
    {
      throw new ObjectDisposeException("EditSet has already been disposed");
    }
  }
}
