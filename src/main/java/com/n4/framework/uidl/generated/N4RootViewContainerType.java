/*
 * Declares the RootViewContainer element, a flow box that adds no keys, states or children and
 * only supplies reflective instance creation and its UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4RootViewContainerType extends N4FlowBoxType {
    //<editor-fold desc="generated code">
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try
        {
            return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        }
        catch(Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "RootViewContainer";
    }

    //</editor-fold>

}
