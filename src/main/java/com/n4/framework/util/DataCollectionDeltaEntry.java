/*
 * Pairs a value with the edit-set changes recorded against it, starting with the single change
 * given to the constructor.
 */
package com.n4.framework.util;

import com.n4.framework.lang.EditSetChange;

import java.util.ArrayList;
import java.util.List;

public class DataCollectionDeltaEntry<V>
{
    public V value;
    /**
     * The reference is final, but the list stays mutable so later changes can be appended.
     */
    public final List<EditSetChange> changes;
    
    public DataCollectionDeltaEntry(final V value, final EditSetChange editSetChange)
    {
      this.value = value;
      this.changes = new ArrayList<EditSetChange>();
      
      this.changes.add(editSetChange);
    }
  }
