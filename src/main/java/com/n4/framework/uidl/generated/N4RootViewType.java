/*
 * Declares the RootView element, a flow box that adds three layout children under keys 13 to 15: a
 * collection section, a grid section and a dashboard. The get_ accessors fetch each child with
 * getResourceObject, and getKeyName names them. The popover, popup, sheet and window root views
 * extend this class and inherit these keys.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4RootViewType extends N4FlowBoxType {
    /**
     * RootViewInWindow numbers its own keys from 16. Moving these past 15 would make them share
     * numbers with its keys.
     */
    public static final int KEY_collectionSection = 13;
    public static final int KEY_gridSection = 14;
    public static final int KEY_dashboard = 15;


    public N4collectionSectionLayout get_collectionSection() {
        return (N4collectionSectionLayout)this.getResourceObject(KEY_collectionSection);
    }

    public N4gridSectionLayout get_gridSection() {
        return (N4gridSectionLayout)this.getResourceObject(KEY_gridSection);
    }

    public N4dashboardLayout get_dashboard() {
        return (N4dashboardLayout)this.getResourceObject(KEY_dashboard);
    }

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
    public String getKeyName(int key) {
        switch(key) {
            case KEY_collectionSection:
                return "collectionSection";
            case KEY_gridSection:
                return "gridSection";
            case KEY_dashboard:
                return "dashboard";
            default:
                return super.getKeyName(key);
        }
    }
    @Override
    public String getUIDLName() {
        return "RootView";
    }

    //</editor-fold>

}
