package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * 
 * A section holding an image grid.
 *
 */
public class N4ImageGridSectionType extends N4SectionType {

    /**
     * key index for "ImageGrid" resource object 
     */
    public static final int KEY_ImageGrid = 14;

    /**
     * Get required resource object "ImageGrid".
     * 
     * @return resource object ImageGrid
     */
    public N4ImageGridType get_ImageGrid() {
        // The cast expects key 14 to hold an N4ImageGridType.
        return (N4ImageGridType)getResourceObject(KEY_ImageGrid);
    }

    /**
     * Create new instance of current class
     * Override in derived class 
     */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // Built from the runtime class; failures are rethrown as N4ResourceException.
        try {
            return getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "ImageGridSection";
    }

    @Override
    public String getKeyName(int i) {
        // Only key 14 is named here; other indices fall through to the parent.
        switch(i) {
            case KEY_ImageGrid: return "ImageGrid"; 
            default: return super.getKeyName(i);
        }
    }
}
