package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
    An action to create a single 'new' item.

    It consists of:
    a) a Template.
    b) an optional Navigation indicator
 */

public class N4CreateItemActionType extends N4FlowBoxType implements N4ActionableTrait, N4DockableTrait
{
    /** Key constant for property "dockable"; property is mandatory */
    public static final int KEY_dockable = 13;
    
    /** Key constant for property "Template" */
    public static final int KEY_Template = 14;
    
    /** Key constant for property "NavigationIndicator" */
    public static final int KEY_NavigationIndicator = 15;
    
    /** Returns the property "dockable". */
    @Override
    public N4dockable get_dockable()
    {
        // A mandatory property. checkStates requires the "dockable" group with the same mask as
        // the conversation item footer.
        return (N4dockable) getResourceObject(KEY_dockable);
    }
    
    /** Returns the property "Template". */
    public N4PlatformTemplateBoxType get_Template()
    {
        // Template is read with getResourceObject, while NavigationIndicator is optional.
        return (N4PlatformTemplateBoxType) getResourceObject(KEY_Template);
    }
    
    /** Returns the property "NavigationIndicator". */
    public N4NavigationIndicatorType opt_NavigationIndicator()
    {
        // Uses optResourceObject, matching the optional navigation indicator in the class comment.
        // A null result passes the cast.
        return (N4NavigationIndicatorType) optResourceObject(KEY_NavigationIndicator);
    }
    
    /** Checks the set of currently applied states to ensure that mandatory states are present. */
    @Override
    public void checkStates(long states) throws N4ResourceStateException
    {
        // 12288L is the mask of the "dockable" state group
        checkRequiredState("dockable", states, 12288L); //$NON-NLS-1$
        
        // 12288L is 0x3000, bits 12 and 13. The own group is checked before the superclass groups.
        super.checkStates(states);
    }
    
    /** Internal method for reading state map data from resource file. */
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
    {
        // This is overridden because hasStates returns true for this class.
        readStateMap(reader);
    }
    
    /**
        Applies a set of states to this instance and returns the resulting configuration cast to this type.
     */
    @Override
    public N4CreateItemActionType applyStates(N4States states) throws N4ResourceStateException
    {
        return (N4CreateItemActionType) super.applyStates(states);
    }
    
    /** Internal method for creating a new instance with the same class as this object. */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // The implicit public constructor satisfies getConstructor. Failures are wrapped in
            // the unchecked N4ResourceException.
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new N4ResourceException(e);
        }
    }
    
    /**
        Returns the internal key name for the property with the specified key; other keys are resolved by the
        super class.
     */
    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_dockable:
                return "dockable";
            case KEY_Template:
                return "Template";
            case KEY_NavigationIndicator:
                return "NavigationIndicator";
        }
        
        // Keys 13 to 15 are named here, and all other keys fall through to the superclass.
        return super.getKeyName(key);
    }
    
    /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
    @Override
    public String getUIDLName()
    {
        return "CreateItemAction";
    }
    
    /** Returns true, if this class declares states. */
    @Override
    public boolean hasStates()
    {
        // The "dockable" group is the required state declared by this class.
        return true;
    }
}
