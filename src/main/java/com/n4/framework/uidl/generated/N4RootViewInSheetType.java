/*
 * Declares the RootViewInSheet element, a root view that adds no keys or states and only supplies
 * reflective instance creation and its UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4RootViewInSheetType extends N4RootViewType {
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
        return "RootViewInSheet";
    }


    //</editor-fold>

}
