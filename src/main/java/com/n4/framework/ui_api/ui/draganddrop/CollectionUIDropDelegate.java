/*
 * Extends the drop contract with a query that returns the CollectionUIDropMode for a given
 * delegator.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public interface CollectionUIDropDelegate<DELEGATOR, TARGET> extends DropDelegate<DELEGATOR, TARGET> {

    public CollectionUIDropMode getDropMode(DELEGATOR delegator);

}
