/*
 * Asks a handler to reorder an item; it finishes through the returned promise.
 */
package com.n4.framework.view.draganddrop;

import com.n4.framework.async.Promise;

public interface N4ReorderingHandler
{
    Promise<Void, ?> onReordering(N4ReorderingData reorderingData, N4Reorderable source, int fromIndex, boolean before, boolean after);
}
