/*
 * Builds the resource tree of a SelectionIconsBody as a chain of nested config classes. Each level
 * reads its children by numeric slot key through the inherited getResourceObject. The path runs
 * OptionGroupContainer (slot 16), OptionGroup (13), ItemContainer (14), Item (26), ContentBox
 * (11), and ends at Icon and Label. Every level overrides the same hooks: getKeyName turns its
 * slot keys into names, createResourceObject builds its nested config under factory numbers 1010
 * to 1014, createNewInstance makes a reflective copy of the runtime class, and getUIDLName gives
 * the element name. The top class also packs two required enumerated states, size and mode, into
 * separate bit ranges of a long.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

/**
 * Narrows the return type of get_OptionGroupContainer to the icon-specific nested config, so
 * callers reach the whole icons tree without casting at each level.
 */
public class N4SelectionIconsBodyType extends N4SelectionBodyBaseType
{
    @Override
    public N4SelectionIconsBodyType.N4OptionGroupContainerConfig get_OptionGroupContainer()
    {
        // Slot 16 must match KEY_OptionGroupContainer and the case in getKeyName. The cast throws
        // ClassCastException if the object stored under slot 16 is not an
        // N4OptionGroupContainerConfig.
        return (N4SelectionIconsBodyType.N4OptionGroupContainerConfig)getResourceObject(16);
    }
    
    /**
     * Mode is a two-value field in bits 44 and 45. iconAndLabel is 2^44, iconOnly is 2^45, and the
     * mask is their sum. Read it by comparing (states & STATE_mode_MASK) against one of the values
     * rather than testing a lone bit.
     */
    public static final long STATE_mode_MASK = 52776558133248L;
    public static final long STATE_mode_iconAndLabel = 17592186044416L;
    public static final long STATE_mode_iconOnly = 35184372088832L;
    /**
     * Size is an enumerated 3-bit field, not a set of flags. With a unit of 2^41, xs is 1 unit, s
     * is 2, m is 3, l is 4, xl is 5, and the mask is 7. Test it as (states & STATE_size_MASK) ==
     * STATE_size_m. A bit test like (states & STATE_size_m) != 0 is also true for xs, s and xl,
     * because each of them shares one of m's two bits. The size bits end below bit 44, so they
     * never overlap mode.
     */
    public static final long STATE_size_MASK = 15393162788864L;
    public static final long STATE_size_l = 8796093022208L;
    public static final long STATE_size_m = 6597069766656L;
    public static final long STATE_size_s = 4398046511104L;
    public static final long STATE_size_xl = 10995116277760L;
    public static final long STATE_size_xs = 2199023255552L;
    
    @Override
    public void checkStates(long states) throws N4ResourceStateException
    {
        // The literal masks equal STATE_size_MASK and STATE_mode_MASK, so edit both places
        // together. Size is checked before mode, and an exception from either call propagates
        // before super.checkStates can run.
        checkRequiredState("size", states, 15393162788864L);
        checkRequiredState("mode", states, 52776558133248L);
        super.checkStates(states);
    }
    
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // Uses getClass() rather than a fixed class, so a subclass yields a copy of its own
            // runtime type. getConstructor only finds a public no-argument constructor. Any
            // reflective failure is wrapped in N4ResourceException, which must be unchecked
            // because the method declares no throws clause.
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
        // Keys this class does not add fall through to the inherited getKeyName, so names for
        // inherited slots stay with the class that defines them.
        if (key == 16)
            return "OptionGroupContainer";
        
        return super.getKeyName(key);
    }
    
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        // 1010 is a factory number, not a slot key: the getter reads slot 16, yet this config is
        // built for 1010. The nested levels continue the run with 1011 to 1014, and any other
        // number goes to the superclass factory.
        if (key == 1010)
            return new N4SelectionIconsBodyType.N4OptionGroupContainerConfig();
        
        return super.createResourceObject(key);
    }
    
    @Override
    public String getUIDLName()
    {
        return "SelectionIconsBody";
    }

    /**
     * Mirrors the literal 16 used in the getter and in getKeyName, so all three must stay equal.
     */
    public static final int KEY_OptionGroupContainer = 16;
    
    /**
     * The object returned by the outer get_OptionGroupContainer. On top of
     * N4OptionGroupContainerType it adds an OptionGroup in slot 13 and a
     * CollapsedSelectionBlockContainer in slot 14.
     */
    public static final class N4OptionGroupContainerConfig extends N4OptionGroupContainerType
    {
        public N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig get_OptionGroup()
        {
            // Slot numbers are local to each class. The nested N4OptionGroupConfig and
            // N4ContentBoxConfig reuse 13 for different children, so a key only has meaning
            // together with its class.
            return (N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig)getResourceObject(13);
        }
        
        public N4CollapsedSelectionBlockContainerType opt_CollapsedSelectionBlockContainer()
        {
            // Uses optResourceObject, as every opt_ accessor in these classes does, while get_
            // accessors use getResourceObject.
            return (N4CollapsedSelectionBlockContainerType)optResourceObject(14);
        }
        
        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                // The same reflective copy as the outer class. A public static nested class has an
                // implicit public no-argument constructor, so getConstructor finds it.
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
            // Names both slots this level adds, 13 and 14, and leaves all other keys to the base
            // class.
            if (key == 13)
                return "OptionGroup";
            if (key == 14)
                return "CollapsedSelectionBlockContainer";
            
            return super.getKeyName(key);
        }
        
        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            // Only the nested N4OptionGroupConfig (1011) is built here. The slot-14 type is a
            // shared class, so its creation is left to inherited code.
            if (key == 1011)
                return new N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig();
            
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
         * A flow box whose single get_ child, ItemContainer in slot 14, sits between two opt_
         * children: Header in slot 13 and ListStateIndicator in slot 15.
         */
        public static final class N4OptionGroupConfig extends N4FlowBoxType
        {
            public N4ItemListGroupHeaderType opt_Header()
            {
                return (N4ItemListGroupHeaderType)optResourceObject(13);
            }
            
            public N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig get_ItemContainer()
            {
                return (N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig)getResourceObject(14);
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
                // The switch behaves the same as the if chains elsewhere: any key other than 13,
                // 14 or 15 goes to the inherited getKeyName.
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
                // 1012 builds the grid item container; this is the only nested type this level
                // creates itself.
                if (key == 1012)
                    return new N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig();
                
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
             * Lays items out in a uniform grid. It holds a plain int setting, minCellWidth,
             * alongside three child objects, under keys 25 to 28.
             */
            public static final class N4ItemContainerConfig extends N4UniformGridBoxType
            {
                public int get_minCellWidth()
                {
                    // A primitive read with getInt, so it needs no cast and no factory case, yet
                    // getKeyName still names slot 25.
                    return getInt(25);
                }
                
                public N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig get_Item()
                {
                    return (N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig)getResourceObject(26);
                }
                
                public N4SelectionPlaceholderType get_Placeholder()
                {
                    // Placeholder and More are shared types fetched with getResourceObject. That
                    // is why createResourceObject below only handles the Item config under 1013.
                    return (N4SelectionPlaceholderType)getResourceObject(27);
                }
                
                public N4SelectionMoreType get_More()
                {
                    return (N4SelectionMoreType)getResourceObject(28);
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
                    // Covers all four keys, including the int setting minCellWidth, because
                    // getKeyName names every slot, not only the child objects.
                    switch (key)
                    {
                        case 25:
                            return "minCellWidth";
                        case 26:
                            return "Item";
                        case 27:
                            return "Placeholder";
                        case 28:
                            return "More";
                    }
                    
                    return super.getKeyName(key);
                }
                
                @Override
                protected N4ResourceObjectBase createResourceObject(int key)
                {
                    if (key == 1013)
                        return new N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig();
                    
                    return super.createResourceObject(key);
                }
                
                @Override
                public String getUIDLName()
                {
                    return "ItemContainer";
                }

                public static final int KEY_minCellWidth = 25;
                public static final int KEY_Item = 26;
                public static final int KEY_Placeholder = 27;
                public static final int KEY_More = 28;
                
                /**
                 * Each icon item is an N4SelectionItemType, so it inherits that class's state map,
                 * its required focusActionable check and its context-menu layer. It adds a
                 * ContentBox in slot 11.
                 */
                public static final class N4ItemConfig extends N4SelectionItemType
                {
                    public N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig get_ContentBox()
                    {
                        return (N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig)getResourceObject(11);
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
                        // 1014 is the last factory number in the icons chain and builds the
                        // innermost ContentBox config.
                        if (key == 1014)
                            return new N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig();
                        
                        return super.createResourceObject(key);
                    }
                    
                    @Override
                    public String getUIDLName()
                    {
                        return "Item";
                    }

                    public static final int KEY_ContentBox = 11;
                    
                    /**
                     * The innermost level. It has no createResourceObject override because Icon
                     * and Label are shared types, which the inherited factory creates.
                     */
                    public static final class N4ContentBoxConfig extends N4FlowBoxType
                    {
                        public N4IconBoxType get_Icon()
                        {
                            // Icon (13) and Label (14) are both fetched with getResourceObject;
                            // this class reads no states of its own.
                            return (N4IconBoxType)getResourceObject(13);
                        }
                        
                        public N4ComplexLabelType get_Label()
                        {
                            return (N4ComplexLabelType)getResourceObject(14);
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
                                return "Icon";
                            if (key == 14)
                                return "Label";
                            
                            return super.getKeyName(key);
                        }
                        
                        @Override
                        public String getUIDLName()
                        {
                            return "ContentBox";
                        }

                        public static final int KEY_Icon = 13;
                        public static final int KEY_Label = 14;
                    }
                }
            }
        }
    }
}
