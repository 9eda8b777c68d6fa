/*
 * Describes a footer container as a keyed set of child resources. Each KEY_ constant is an integer
 * slot, and the opt_ and get_ accessors fetch the child in that slot and cast it to its declared
 * type. getKeyName turns a slot number back into its name. createResourceObject maps codes 800 and
 * 801 to new objects of the two nested config types and passes every other code to the supertype.
 * Both nested types add bit-field state constants, and the Footer config also adds a state check,
 * on top of their own supertypes.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4FooterContainerType extends N4FooterAreaType
{
    
    
    // Fields
    
    public static final int
        KEY_AddItemAction = 15,
        KEY_BrandingFooter = 23,
        KEY_Editors = 25,
        KEY_Footer = 21,
        KEY_FramesetSlotSwitcher = 14,
        KEY_KanbanSlotAndSourceFooter = 19,
        KEY_Pickers = 26,
        KEY_SettingsBar = 16,
        KEY_Spacer = 24,
        KEY_Stash = 20,
        KEY_ToolBox = 17,
        KEY_Toolbar = 18,
        KEY_WidgetCC = 22;
    
    
    
    
    /**
     * Optional element "FramesetSlotSwitcher", see {@link #KEY_FramesetSlotSwitcher}.
     * 
     * @return the optional element
     */
    public N4FramesetSlotSwitcherType opt_FramesetSlotSwitcher()
    {
        // The cast throws ClassCastException if the object stored under this key is of another
        // class; the same holds for every accessor in this class.
        return (N4FramesetSlotSwitcherType)optResourceObject(KEY_FramesetSlotSwitcher);
    }
    
    /**
     * Optional element "AddItemAction", see {@link #KEY_AddItemAction}.
     * 
     * @return the optional element
     */
    public N4ActionableAddItemActionType opt_AddItemAction()
    {
        // opt_ accessors go through optResourceObject and get_ accessors through
        // getResourceObject, matching the optional and required marks in their element docs.
        return (N4ActionableAddItemActionType)optResourceObject(KEY_AddItemAction);
    }
    
    /**
     * Optional element "SettingsBar", see {@link #KEY_SettingsBar}.
     * 
     * @return the optional element
     */
    public N4SettingsBarType opt_SettingsBar()
    {
        return (N4SettingsBarType)optResourceObject(KEY_SettingsBar);
    }
    
    /**
     * Optional element "ToolBox", see {@link #KEY_ToolBox}.
     * 
     * @return the optional element
     */
    public N4ToolBoxType opt_ToolBox()
    {
        return (N4ToolBoxType)optResourceObject(KEY_ToolBox);
    }
    
    /**
     * Optional element "Toolbar", see {@link #KEY_Toolbar}.
     * 
     * @return the optional element
     */
    public N4ToolbarType opt_Toolbar()
    {
        return (N4ToolbarType)optResourceObject(KEY_Toolbar);
    }
    
    /**
     * Optional element "KanbanSlotAndSourceFooter", see {@link #KEY_KanbanSlotAndSourceFooter}.
     * 
     * @return the optional element
     */
    public N4KanbanSlotAndSourceFooterType opt_KanbanSlotAndSourceFooter()
    {
        return (N4KanbanSlotAndSourceFooterType)optResourceObject(KEY_KanbanSlotAndSourceFooter);
    }
    
    /**
     * Optional element "Stash", see {@link #KEY_Stash}.
     * 
     * @return the optional element
     */
    public N4StashType opt_Stash()
    {
        return (N4StashType)optResourceObject(KEY_Stash);
    }
    
    /**
     * Optional element "Footer", see {@link #KEY_Footer}.
     * 
     * @return the optional element
     */
    public N4FooterConfig opt_Footer()
    {
        // The result is the nested N4FooterConfig below, whose size state is checked in its
        // checkStates.
        return (N4FooterConfig)optResourceObject(KEY_Footer);
    }
    
    /**
     * Optional element "WidgetCC", see {@link #KEY_WidgetCC}.
     * 
     * @return the optional element
     */
    public N4StaticWidgetCCType opt_WidgetCC()
    {
        return (N4StaticWidgetCCType)optResourceObject(KEY_WidgetCC);
    }
    
    /**
     * Optional element "BrandingFooter", see {@link #KEY_BrandingFooter}.
     * 
     * @return the optional element
     */
    public N4BrandingFooterConfig opt_BrandingFooter()
    {
        // The result is the nested N4BrandingFooterConfig below, which carries the single large
        // flag.
        return (N4BrandingFooterConfig)optResourceObject(KEY_BrandingFooter);
    }
    
    /**
     * Optional element "Spacer", see {@link #KEY_Spacer}.
     * 
     * @return the optional element
     */
    public N4BoxType opt_Spacer()
    {
        return (N4BoxType)optResourceObject(KEY_Spacer);
    }
    
    /**
     * Required element "Editors", see {@link #KEY_Editors}.
     * 
     * @return the required element
     */
    public N4EditorsType get_Editors()
    {
        // Editors and Pickers are the only slots of this class read through getResourceObject
        // rather than optResourceObject.
        return (N4EditorsType)getResourceObject(KEY_Editors);
    }
    
    /**
     * Required element "Pickers", see {@link #KEY_Pickers}.
     * 
     * @return the required element
     */
    public N4PickersType get_Pickers()
    {
        return (N4PickersType)getResourceObject(KEY_Pickers);
    }
    
    /**
     * Returns the resource "InlineFieldEditor" found through the editors path.
     * 
     * @return the resource */
    public N4InlineFieldEditorType get_InlineFieldEditor()
    {
        // Uses no KEY_ constant: it calls findPath with the N4EditorsType class, the one-step
        // index path {1} and a null third argument, then casts the result. A new path array is
        // built on every call.
        return (N4InlineFieldEditorType)findPath(N4EditorsType.class,new int[]{1},null);
    }
    
    /**
     * Builds an empty object of the runtime class, so a subclass gets an instance of itself, not
     * of this class. getConstructor finds only public no-argument constructors, and any exception
     * from the lookup or the constructor is rethrown wrapped in N4ResourceException.
     */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch(Exception ex)
        {
            throw new N4ResourceException(ex);
        }
    }
    
    /**
     * For example getKeyName(25) returns "Editors", while 13, which is not listed here, is named
     * by N4FooterAreaType. A new KEY_ value must differ from the others, or the switch stops
     * compiling because of a duplicate case label.
     */
    @Override
    public String getKeyName(int key)
    {
        final String result;
        switch(key)
        {
            case KEY_AddItemAction: result = "AddItemAction"; break;
            case KEY_BrandingFooter: result = "BrandingFooter"; break;
            case KEY_Editors: result = "Editors"; break;
            case KEY_Footer: result = "Footer"; break;
            case KEY_FramesetSlotSwitcher: result = "FramesetSlotSwitcher"; break;
            case KEY_KanbanSlotAndSourceFooter: result = "KanbanSlotAndSourceFooter"; break;
            case KEY_Pickers: result = "Pickers"; break;
            case KEY_SettingsBar: result = "SettingsBar"; break;
            case KEY_Spacer: result = "Spacer"; break;
            case KEY_Stash: result = "Stash"; break;
            case KEY_ToolBox: result = "ToolBox"; break;
            case KEY_Toolbar: result = "Toolbar"; break;
            case KEY_WidgetCC: result = "WidgetCC"; break;
            default: result = super.getKeyName(key);
        }
        return result;
    }
    
    /**
     * Code 800 builds the nested N4FooterConfig and 801 the nested N4BrandingFooterConfig. Any
     * other code, for example 802, goes to the supertype, which decides the result. These codes
     * lie outside the KEY_ values above.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        final N4ResourceObjectBase mapResult;
        if(key==800)
        {
            mapResult = new N4FooterConfig();
        }
        else if(key==801)
        {
            mapResult = new N4BrandingFooterConfig();
        }
        else
        {
            mapResult = super.createResourceObject(key);
        }
        return mapResult;
    }
    
    @Override
    public String getUIDLName()
    {
        return "FooterContainer";
    }
    
    
    /**
     * Nested config built for code 801: a styled box with one required Image child at key 10 and
     * one on/off state flag.
     */
    public static final class N4BrandingFooterConfig extends N4StyledBoxType
    {
        
        
        // States
        
        public static final long STATE_large = 1099511627776L;
        /**
         * STATE_large is bit 40 alone (2^40 = 1099511627776), and its mask is that same bit, so
         * the flag is tested with states & STATE_large_MASK.
         */
        public static final long STATE_large_MASK = 1099511627776L;
        
        
        // Fields
        
        public static final int KEY_Image = 10;
        
        
        
        /**
         * Required element "Image", see {@link #KEY_Image}.
         * 
         * @return the required element
         */
        public N4ImageBoxType get_Image()
        {
            return (N4ImageBoxType)getResourceObject(KEY_Image);
        }
        
        
        
        /**
         * Delegates straight to the inherited readStateMap with the same stream.
         */
        @Override
        public void readStateMapData(BinaryReaderWriter dataStream) throws N4ResourceException
        {
            readStateMap(dataStream);
        }
        
        /**
         * Narrows the return type so callers get an N4BrandingFooterConfig without their own cast.
         * The cast throws ClassCastException if the inherited applyStates returns another class.
         */
        @Override
        public N4BrandingFooterConfig applyStates(N4States states) throws N4ResourceStateException
        {
            return (N4BrandingFooterConfig)super.applyStates(states);
        }
        
        /**
         * The nested class is public and static, so its implicit no-argument constructor is public
         * and getConstructor can find it.
         */
        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return getClass().getConstructor().newInstance();
            }
            catch(Exception ex)
            {
                throw new N4ResourceException(ex);
            }
        }
        
        @Override
        public String getKeyName(int key)
        {
            final String result;
            switch(key)
            {
                case KEY_Image: result = "Image"; break;
                default: result = super.getKeyName(key);
            }
            return result;
        }
        
        @Override
        public String getUIDLName()
        {
            return "BrandingFooter";
        }
        
        @Override
        public boolean hasStates()
        {
            return true;
        }
    }
    
    /**
     * Nested config built for code 800, adding a size state to N4HeightLimitedTemplateType and the
     * actionable trait.
     */
    public static final class N4FooterConfig extends N4HeightLimitedTemplateType implements N4ActionableTrait
    {
        
        
        // States
        
        public static final long STATE_size_collapsed = 1099511627776L;
        /**
         * The size values are codes in one three-bit field over bits 40 to 42, not separate flags:
         * collapsed is 1×2^40, regular 2×2^40, large 3×2^40 and dynamic 4×2^40, and the mask is
         * 7×2^40. Because large shares bits with both collapsed and regular, a size is read by
         * comparing states & STATE_size_MASK with one value, not by testing a single bit.
         */
        public static final long STATE_size_dynamic = 4398046511104L;
        public static final long STATE_size_large = 3298534883328L;
        public static final long STATE_size_MASK = 7696581394432L;
        public static final long STATE_size_regular = 2199023255552L;
        
        
        
        /**
         * Runs the size step first, passing the name "size" and the size mask to
         * checkRequiredState, and only then the inherited checks.
         */
        @Override
        public void checkStates(long states) throws N4ResourceStateException
        {
            checkRequiredState("size",states,STATE_size_MASK);
            super.checkStates(states);
        }
        
        @Override
        public void readStateMapData(BinaryReaderWriter dataStream) throws N4ResourceException
        {
            readStateMap(dataStream);
        }
        
        @Override
        public N4FooterConfig applyStates(N4States states) throws N4ResourceStateException
        {
            return (N4FooterConfig)super.applyStates(states);
        }
        
        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return getClass().getConstructor().newInstance();
            }
            catch(Exception ex)
            {
                throw new N4ResourceException(ex);
            }
        }
        
        @Override
        public String getUIDLName()
        {
            return "Footer";
        }
        
        @Override
        public boolean hasStates()
        {
            return true;
        }
    }
}
