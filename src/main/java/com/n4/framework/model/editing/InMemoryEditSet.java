package com.n4.framework.model.editing;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.persistence.ChangeApplyToThreadLocal;

import java.util.HashMap;
import java.util.Map;

/**
 * In memory edit set used to track all changes locally without a backend implementation
 * 
 */
public class InMemoryEditSet extends EditSet
{
  /**
   * Applies all recorded changes to the immutable objects the mutables were created from and notifies their listeners
   * with one collected change event per object.
   */
  public void commitChanges()
  {
    // Changes are written to the source objects, the values in m_registeredMutables, not to the
    // clones that recorded them.
    m_changesLock.lock();

    Map<N4Object, ChangeApplyToThreadLocal> objectUpdaters = new HashMap<>();

    try
    {
      for (EditSetChange change : m_changes)
      {
        N4Object owner = m_registeredMutables.get(change.owner);

        // One collector per source object, so each object gets a single combined change event
        // however many changes touched it.
        ChangeApplyToThreadLocal changeApplyToEvent = objectUpdaters.get(owner);
        if (changeApplyToEvent == null)
        {
          changeApplyToEvent = new ChangeApplyToThreadLocal(owner);
          objectUpdaters.put(owner, changeApplyToEvent);
        }

        // Set before every change so the events raised while applying go to the collector of that
        // change's owner.
        ChangeApplyToThreadLocal.setChangeEventConsumer(changeApplyToEvent);
        change.applyToTarget(owner);
      }
    }
    finally
    {
      // Unset before listeners run, so changes made by listeners are not added to the collected
      // events. Notification also runs after a failure, for the objects already updated; order
      // across objects follows HashMap iteration and is unspecified.
      ChangeApplyToThreadLocal.unsetChangeEventConsumer();

      try
      {
        for (Map.Entry<N4Object, ChangeApplyToThreadLocal> updater : objectUpdaters.entrySet())
        {
          ChangeEvent changeEvent = updater.getValue().getChangeEvent();
          if (changeEvent != null)
          {
            updater.getKey().callListeners(changeEvent);
          }
        }
      }
      finally
      {
        m_changesLock.unlock();
      }
    }
  }
}
