/*
 * Wraps a fixed set of search arguments as an ObjLongConsumer. The constructor stores the flags,
 * indexes, lists, array and item, and each accept call hands all of them, plus the incoming object
 * and long, to a static DataSource method.
 */
package com.n4.framework.model.datasource;

import com.n4.framework.model.ReferenceableDataObject;

import java.util.List;
import java.util.function.ObjLongConsumer;

public final class FindItemPositionLambda implements ObjLongConsumer {
  private final boolean flag;
  private final long index;
  private final List indexes;
  private final long otherIndex;
  private final List otherIndexes;
  private final boolean otherFlag;
  private final long[] indexArray;
  private final ReferenceableDataObject item;
  private final List list;

  public FindItemPositionLambda(boolean flag, long index, List indexes, long otherIndex, List otherIndexes, boolean otherFlag, long[] indexArray, ReferenceableDataObject item, List list) {
    this.flag = flag;
    this.index = index;
    this.indexes = indexes;
    this.otherIndex = otherIndex;
    this.otherIndexes = otherIndexes;
    this.otherFlag = otherFlag;
    this.indexArray = indexArray;
    this.item = item;
    this.list = list;
  }

  @Override
  public final void accept(Object object, long value) {
    // The incoming object is cast to ReferenceableDataObject, so any other type throws
    // ClassCastException. The stored array and lists are passed by reference, so every call works
    // on the same instances.
    DataSource._lambda$findItemPositionWithLocalData$38(flag, this.index, indexes, otherIndex, otherIndexes, otherFlag, indexArray, item, list, (ReferenceableDataObject)object, value);
  }
}
