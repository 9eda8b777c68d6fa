package com.n4.framework.model.editing;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread local to be used by {@link EditSet} to mark which objects should be ignored for change tracking in the
 * current thread
 *
 */
public class EditSetThreadLocal
{
  /**
   * ThreadLocal holding a list of object that should be ignored for change tracking by this thread
   */
  private static final ThreadLocal<List<Object>> s_threadLocal = new ThreadLocal<List<Object>>()
  {
    @Override
    protected List<Object> initialValue()
    {
      // A list, not a set: adding an object twice needs two removals before it stops being
      // ignored. Lookups use equals().
      return new ArrayList<Object>(2);
    }
  };

  /**
   * Marks the given object to be ignored for change tracking by any {@link EditSet}. It is not possible to mark the
   * {@link EditSet} during beginning that changes left in the {@link EditSet}. Because on abort or reverting those
   * changes would come back also. We need fine granularity here to fully controll if changes should be tracked or not
   * to control reverting and comitting in {@link EditSet}s. You <b>must</b> remove a object from the thread local at the
   * end of a applying changes, because this may lead in other {@link EditSet}s also running to memory leaks.
   * 
   * @param object
   *          Object to be ignored for change tracking for this specific thead. Providing null here is ignored.
   */
  public static void addIgnoreForChangeTraking(Object object)
  {
    if (object != null)
    {
      // Entries live as long as the thread unless removed. Pair every add with a remove, ideally
      // in a finally block.
      s_threadLocal.get().add(object);
    }
  }

  /**
   * Removed the object from the thread local list of ignored values. If the object is not in the list it is ignored.
   * 
   * @param object
   *          Object to be removed or null for ignoring
   */
  public static void removeIgnoreForChangeTraking(Object object)
  {
    if (object != null)
    {
      // Removes only one occurrence per call.
      s_threadLocal.get().remove(object);
    }
  }

  /**
   * Returns true if the given object is registered in the local thread as ignored for change tracking by any
   * {@link EditSet}. If the provided object is null this method always returns false.
   * 
   * @param object
   *          Object to be checked
   * @return true if the given object is registered in the local thread. Otherwise false.
   */
  public static boolean isIgnoreForChangeTraking(Object object)
  {
    return (object != null && -1 != s_threadLocal.get().indexOf(object));
  }

  /**
   * Returns true if this thread has registered objects that should be ignored for any change tracking.
   * 
   * @return true if ignored objects are registered for the change tracking. Otherwise false.
   */
  public static boolean hasIgnoreForChangeTrakingValues()
  {
    return (s_threadLocal.get().isEmpty() == false);
  }
}
