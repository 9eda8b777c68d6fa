/*
 * Describes a drop onto a stash, with a flag for whether it landed on the trash bin.
 */
package com.n4.framework.ui_api.ui.draganddrop;

import com.n4.framework.ui_api.ui.headerandfooter.stash.Stash;

public class StashDropTargetInfo<ITEM>  extends DropTargetInfo <ITEM>{

    public boolean             onTrashBin;
    public Stash<ITEM> component;

    @Override
    public Stash<ITEM> getComponent() {
        return this.component;
    }

}
