/*
 * Supplies an image list value view with its image views by position and its total image count.
 */
package com.n4.framework.view.widget;

public interface N4ImageListValueImageAccess
{
    N4ImageListValueImageView getImageAt(N4ImageListValueView value, int pos);

    int getTotalImageCount(N4ImageListValueView view);
}
