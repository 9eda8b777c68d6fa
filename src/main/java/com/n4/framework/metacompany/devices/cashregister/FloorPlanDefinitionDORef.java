/*
 * A typed reference to a FloorPlanDefinition, as returned by its getDOReference and
 * getFloorPlanDefinitionDOReference. Construction and copying are delegated to IDORef. The class
 * only narrows getDisplayInfo to FloorPlanDefinitionDisplayInfo and makes cloning keep this
 * subclass type.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The type Floor plan definition do ref.
 */
public class FloorPlanDefinitionDORef extends IDORef<PersistableDataObject, FloorPlanDefinition> {
    
    private static final long serialVersionUID = 20180327151024240L;
    
    /**
     * Instantiates a new Floor plan definition do ref.
     */
    public FloorPlanDefinitionDORef() {
        super();
    }
    
    /**
     * Instantiates a new Floor plan definition do ref.
     */
    public FloorPlanDefinitionDORef(FloorPlanDefinition aDO, final DisplayInfo aDisplayInfo, final DisplayInfo anInitializeMode, final N4URI aRequestParameter) {
        super(aDO, aDisplayInfo, anInitializeMode, aRequestParameter);
    }
    
    protected FloorPlanDefinitionDORef(FloorPlanDefinitionDORef orig, final int clonecopy) {
        super(orig, clonecopy);
    }
    
    @Override
    public FloorPlanDefinitionDisplayInfo getDisplayInfo() {
        // The cast assumes the stored display info is a FloorPlanDefinitionDisplayInfo; any other
        // DisplayInfo subtype throws ClassCastException here.
        return (FloorPlanDefinitionDisplayInfo) super.getDisplayInfo();
    }
    
    @Override
    protected DORef<FloorPlanDefinition> _createClone(int clonecopy) {
        // Cloning through the copy constructor keeps the result a FloorPlanDefinitionDORef rather
        // than a plain IDORef.
        return new FloorPlanDefinitionDORef(this, clonecopy);
    }
}
