/*
 * Records where a drag began in a collection UI: a group value and the collection component.
 */
package com.n4.framework.ui_api.ui.draganddrop;

import com.n4.framework.ui_api.ui.CollectionUI;

public class CollectionUIDragSourceInfo<ITEM> extends DragSourceInfo<ITEM> {

    public Object                 groupValue;
    public CollectionUI<ITEM> component;

    @Override 
    public CollectionUI<ITEM> getComponent() {
        return this.component;
    }
}
