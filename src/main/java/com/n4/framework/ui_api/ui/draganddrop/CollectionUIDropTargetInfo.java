/*
 * Describes a collection UI drop target by location kind, target item, group value and component;
 * getComponent returns the component with its narrowed type.
 */
package com.n4.framework.ui_api.ui.draganddrop;

import com.n4.framework.ui_api.ui.CollectionUI;

public class CollectionUIDropTargetInfo<ITEM> extends DropTargetInfo<ITEM>{

    public CollectionUIDropLocationType dropLocationType;
    public ITEM                         targetItem;
    public Object 						groupValue;
    public CollectionUI<ITEM>           component;

    @Override
    public CollectionUI<ITEM> getComponent() {
        return this.component;
    }

}
