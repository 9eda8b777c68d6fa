/*
 * Builds the resource tree of a SelectionListBody. OptionGroupContainer (slot 16) leads to
 * OptionGroup (13), ItemContainer (14), Item (13) and ContentBox (11), which ends in a Template
 * (13) and a SelectionHandle (14). Each level names its slots in getKeyName, builds its nested
 * config in createResourceObject under factory numbers 994 to 999, and copies itself reflectively
 * in createNewInstance. The top class declares a single required state, size, and the innermost
 * Template config carries its own state map.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Overrides the OptionGroupContainer getter of N4SelectionBodyBaseType with a covariant return, so
 * callers reach the list-specific tree without casting.
 */
public class N4SelectionListBodyType extends N4SelectionBodyBaseType
{
    @Override
    public N4SelectionListBodyType.N4OptionGroupContainerConfig get_OptionGroupContainer()
    {
        return (N4SelectionListBodyType.N4OptionGroupContainerConfig)getResourceObject(16);
    }
    
    /**
     * Size is a 2-bit enumerated field with a unit of 2^41: s is 1 unit, m is 2, and l is 3, which
     * equals the mask. So (states & STATE_size_l) != 0 also holds for s and m; compare (states &
     * STATE_size_MASK) == STATE_size_l instead. These values differ from the size constants in
     * N4SelectionIconsBodyType, so the two sets must not be mixed.
     */
    public static final long STATE_size_MASK = 6597069766656L;
    public static final long STATE_size_l = 6597069766656L;
    public static final long STATE_size_m = 4398046511104L;
    public static final long STATE_size_s = 2199023255552L;
    
    @Override
    public void checkStates(long states) throws N4ResourceStateException
    {
        // The same value as STATE_size_MASK. The size check runs first, and an exception here
        // skips super.checkStates.
        checkRequiredState("size", states, 6597069766656L);
        super.checkStates(states);
    }
    
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // Reflective copy of the runtime class. Any failure is wrapped in N4ResourceException,
            // which is unchecked since the method declares no throws clause.
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch(Exception ex)
        {
            throw new N4ResourceException(ex);
        }
    }
    
    @Override
    public String getKeyName(int key)
    {
        // Slot 16 is the only key this class adds; all others go to the base class.
        if (key == 16)
            return "OptionGroupContainer";
        
        return super.getKeyName(key);
    }
    
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        // 994 is a factory number, distinct from slot key 16. The nested levels use 995 to 999 in
        // order of depth, while the icons body uses 1010 to 1014, so every nested class has its
        // own number.
        if (key == 994)
            return new N4SelectionListBodyType.N4OptionGroupContainerConfig();
        
        return super.createResourceObject(key);
    }
    
    @Override
    public String getUIDLName()
    {
        return "SelectionListBody";
    }

    /**
     * Must stay equal to the literal 16 in the getter and getKeyName.
     */
    public static final int KEY_OptionGroupContainer = 16;
    
    /**
     * The list counterpart of the icons body's container. It has the same two slots, but its
     * OptionGroup leads to a flow-box item container instead of a grid.
     */
    public static final class N4OptionGroupContainerConfig extends N4OptionGroupContainerType
    {
        public N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig get_OptionGroup()
        {
            return (N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig)getResourceObject(13);
        }
        
        public N4CollapsedSelectionBlockContainerType opt_CollapsedSelectionBlockContainer()
        {
            // Read with optResourceObject, like every opt_ accessor here, while get_ accessors use
            // getResourceObject.
            return (N4CollapsedSelectionBlockContainerType)optResourceObject(14);
        }
        
        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch(Exception ex)
            {
                throw new N4ResourceException(ex);
            }
        }
        
        @Override
        public String getKeyName(int key)
        {
            if (key == 13)
                return "OptionGroup";
            if (key == 14)
                return "CollapsedSelectionBlockContainer";
            
            return super.getKeyName(key);
        }
        
        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            // Only the nested OptionGroupConfig (995) is built here. The slot-14 container type is
            // shared, so its creation is left to inherited code.
            if (key == 995)
                return new N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig();
            
            return super.createResourceObject(key);
        }
        
        @Override
        public String getUIDLName()
        {
            return "OptionGroupContainer";
        }

        public static final int KEY_OptionGroup = 13;
        public static final int KEY_CollapsedSelectionBlockContainer = 14;
        
        /**
         * Has the same three slots as the icons OptionGroup, but get_ItemContainer returns the
         * list-specific flow-box config.
         */
        public static final class N4OptionGroupConfig extends N4FlowBoxType
        {
            public N4ItemListGroupHeaderType opt_Header()
            {
                return (N4ItemListGroupHeaderType)optResourceObject(13);
            }
            
            public N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig get_ItemContainer()
            {
                return (N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig)getResourceObject(14);
            }
            
            public N4ListStateIndicatorType opt_ListStateIndicator()
            {
                return (N4ListStateIndicatorType)optResourceObject(15);
            }
            
            @Override
            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch(Exception ex)
                {
                    throw new N4ResourceException(ex);
                }
            }
            
            @Override
            public String getKeyName(int key)
            {
                // Unmatched keys, for example 16, fall through to the inherited getKeyName.
                switch (key)
                {
                    case 13:
                        return "Header";
                    case 14:
                        return "ItemContainer";
                    case 15:
                        return "ListStateIndicator";
                }
                
                return super.getKeyName(key);
            }
            
            @Override
            protected N4ResourceObjectBase createResourceObject(int key)
            {
                // 996 builds the list item container; other numbers go up the inherited factory
                // chain.
                if (key == 996)
                    return new N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig();
                
                return super.createResourceObject(key);
            }
            
            @Override
            public String getUIDLName()
            {
                return "OptionGroup";
            }

            public static final int KEY_Header = 13;
            public static final int KEY_ItemContainer = 14;
            public static final int KEY_ListStateIndicator = 15;
            
            /**
             * A flow-box item container that also implements N4BorderCollapsingTrait. Unlike the
             * icons grid container, it has no minCellWidth, Placeholder or More, only an Item in
             * slot 13.
             */
            public static final class N4ItemContainerConfig extends N4FlowBoxType
            implements N4BorderCollapsingTrait
            {
                public N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig get_Item()
                {
                    // Item sits in slot 13 here, whereas the icons grid puts its Item in slot 26.
                    // Code that handles both bodies must use the KEY_Item of the matching class.
                    return (N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig)getResourceObject(13);
                }
                
                @Override
                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    }
                    catch(Exception ex)
                    {
                        throw new N4ResourceException(ex);
                    }
                }
                
                @Override
                public String getKeyName(int key)
                {
                    if (key == 13)
                        return "Item";
                    
                    return super.getKeyName(key);
                }
                
                @Override
                protected N4ResourceObjectBase createResourceObject(int key)
                {
                    // 997 builds the list item config. Any other number falls through to the
                    // inherited factory.
                    if (key == 997)
                        return new N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig();
                    
                    return super.createResourceObject(key);
                }
                
                @Override
                public String getUIDLName()
                {
                    return "ItemContainer";
                }

                public static final int KEY_Item = 13;
                
                /**
                 * Extends N4SelectionItemType, so it inherits the item's state map, its required
                 * focusActionable check and its context-menu layer. It adds only the ContentBox in
                 * slot 11.
                 */
                public static final class N4ItemConfig extends N4SelectionItemType
                {
                    public N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig get_ContentBox()
                    {
                        return (N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig)getResourceObject(11);
                    }
                    
                    @Override
                    protected N4ResourceObjectBase createNewInstance()
                    {
                        try
                        {
                            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                        }
                        catch(Exception ex)
                        {
                            throw new N4ResourceException(ex);
                        }
                    }
                    
                    @Override
                    public String getKeyName(int key)
                    {
                        if (key == 11)
                            return "ContentBox";
                        
                        return super.getKeyName(key);
                    }
                    
                    @Override
                    protected N4ResourceObjectBase createResourceObject(int key)
                    {
                        // 998 builds the ContentBox config that holds the template and the
                        // selection handle.
                        if (key == 998)
                            return new N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig();
                        
                        return super.createResourceObject(key);
                    }
                    
                    @Override
                    public String getUIDLName()
                    {
                        return "Item";
                    }

                    public static final int KEY_ContentBox = 11;
                    
                    /**
                     * Holds the row's Template (13) and SelectionHandle (14). Only Template has a
                     * nested config, hence the single factory case 999.
                     */
                    public static final class N4ContentBoxConfig extends N4FlowBoxType
                    {
                        /**
                         * The simple name N4TemplateConfig resolves to the member class declared
                         * below.
                         */
                        public N4TemplateConfig get_Template()
                        {
                            return (N4TemplateConfig)getResourceObject(13);
                        }
                        
                        public N4SelectionHandleType get_SelectionHandle()
                        {
                            // SelectionHandle is a shared type, so no factory case here creates
                            // it.
                            return (N4SelectionHandleType)getResourceObject(14);
                        }
                        
                        @Override
                        protected N4ResourceObjectBase createNewInstance()
                        {
                            try
                            {
                                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                            }
                            catch(Exception ex)
                            {
                                throw new N4ResourceException(ex);
                            }
                        }
                        
                        @Override
                        public String getKeyName(int key)
                        {
                            if (key == 13)
                                return "Template";
                            if (key == 14)
                                return "SelectionHandle";
                            
                            return super.getKeyName(key);
                        }
                        
                        @Override
                        protected N4ResourceObjectBase createResourceObject(int key)
                        {
                            // 999 is the last and deepest factory number in the list chain.
                            if (key == 999)
                                return new N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig.N4TemplateConfig();
                            
                            return super.createResourceObject(key);
                        }
                        
                        @Override
                        public String getUIDLName()
                        {
                            return "ContentBox";
                        }

                        public static final int KEY_Template = 13;
                        public static final int KEY_SelectionHandle = 14;
                        
                        /**
                         * The deepest config, six levels down. Unlike the other nested classes, it
                         * carries states: it reads its own state map and reports hasStates as
                         * true. It adds no slots, so it needs no getKeyName or
                         * createResourceObject override.
                         */
                        public static final class N4TemplateConfig
                        extends N4PlatformTemplateBoxType
                        implements N4ActionableTrait
                        {
                            @Override
                            public void readStateMapData(BinaryReaderWriter
                                    reader) throws N4ResourceException
                            {
                                // Reads the state map the same way N4SelectionItemType does.
                                readStateMap(reader);
                            }
                            
                            @Override
                            public N4TemplateConfig applyStates(N4States
                                    states) throws N4ResourceStateException
                            {
                                // Only narrows the return type. Any result from super.applyStates
                                // that is not an N4TemplateConfig throws ClassCastException.
                                return (N4TemplateConfig)super.applyStates(states);
                            }
                            
                            @Override
                            public boolean hasStates()
                            {
                                return true;
                            }
                            
                            @Override
                            protected N4ResourceObjectBase createNewInstance()
                            {
                                try
                                {
                                    // Reflective copy like the outer levels, relying on the
                                    // implicit public constructor of this public static class.
                                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                                }
                                catch(Exception ex)
                                {
                                    throw new N4ResourceException(ex);
                                }
                            }
                            
                            @Override
                            public String getUIDLName()
                            {
                                return "Template";
                            }
                        }
                    }
                }
            }
        }
    }
}
