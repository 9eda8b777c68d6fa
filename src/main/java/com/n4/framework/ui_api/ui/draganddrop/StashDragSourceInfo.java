/*
 * Records a drag that began in a stash; only the stash component is kept.
 */
package com.n4.framework.ui_api.ui.draganddrop;

import com.n4.framework.ui_api.ui.headerandfooter.stash.Stash;

public class StashDragSourceInfo<ITEM> extends DragSourceInfo<ITEM> {
    
    public Stash<ITEM> component;

    @Override
    public Stash<ITEM> getComponent() {
        return this.component;
    }
}
