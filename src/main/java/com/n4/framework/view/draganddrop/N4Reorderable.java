/*
 * Lets an object report whether it can be reordered.
 */
package com.n4.framework.view.draganddrop;

public interface N4Reorderable
{
    boolean isReorderable();
}
