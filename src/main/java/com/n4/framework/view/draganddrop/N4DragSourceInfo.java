/*
 * A plain holder that pairs the API-level drag source info with the dragged item and a message
 * string.
 */
package com.n4.framework.view.draganddrop;

import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;

public class N4DragSourceInfo
{
    public DragSourceInfo dragSourceInfo;
    public Object dragItem;
    public String dragMessage;

}
