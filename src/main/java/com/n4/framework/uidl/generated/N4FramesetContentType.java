/*
 * Describes frameset content as a dynamic root view element. It holds integer layout values
 * (initial, minimum and maximum width, scale factor, column and row spacing), three column-width
 * objects for the S, M and L sizes, and three child containers for header, body and footer, each
 * read by key. createResourceObject builds the nested N4BodyConfig for code 1150. N4BodyConfig in
 * turn builds its N4FramesetSlotConfig for code 1151, and that innermost config carries a width
 * state checked in its checkStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4FramesetContentType extends N4FlowBoxType implements N4DynamicRootViewElementTrait
{
    
    
    // Fields
    
    public static final int
        KEY_Body = 23,
        KEY_FooterContainerCC = 24,
        KEY_HeaderContainerCC = 22,
        KEY_columnSpacing = 17,
        KEY_columnWidthL = 21,
        KEY_columnWidthM = 20,
        KEY_columnWidthS = 19,
        KEY_initialWidth = 13,
        KEY_maxWidth = 16,
        KEY_minWidth = 15,
        KEY_rowSpacing = 18,
        KEY_scaleFactor = 14;
    
    
    
    
    /**
     * The width and scale values are plain ints read by key through getInt, unlike the column
     * widths below, which are objects.
     */
    @Override
    public int get_initialWidth()
    {
        return getInt(KEY_initialWidth);
    }
    
    @Override
    public int get_scaleFactor()
    {
        return getInt(KEY_scaleFactor);
    }
    
    @Override
    public int get_minWidth()
    {
        return getInt(KEY_minWidth);
    }
    
    @Override
    public int get_maxWidth()
    {
        return getInt(KEY_maxWidth);
    }
    
    public int get_columnSpacing()
    {
        return getInt(KEY_columnSpacing);
    }
    
    public int get_rowSpacing()
    {
        return getInt(KEY_rowSpacing);
    }
    
    /**
     * The three column widths share one type, N4framesetColumnWidth, and differ only in key: S is
     * 19, M is 20 and L is 21.
     */
    public N4framesetColumnWidth get_columnWidthS()
    {
        return (N4framesetColumnWidth)getResourceObject(KEY_columnWidthS);
    }
    
    public N4framesetColumnWidth get_columnWidthM()
    {
        return (N4framesetColumnWidth)getResourceObject(KEY_columnWidthM);
    }
    
    public N4framesetColumnWidth get_columnWidthL()
    {
        return (N4framesetColumnWidth)getResourceObject(KEY_columnWidthL);
    }
    
    /**
     * HeaderContainerCC at key 22 and FooterContainerCC at key 24 sit on either side of Body at
     * key 23, and each is fetched through getResourceObject.
     */
    public N4StaticHeaderContainerCCType get_HeaderContainerCC()
    {
        return (N4StaticHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
    }
    
    /**
     * Required element "Body", see {@link #KEY_Body}.
     * 
     * @return the required element
     */
    public N4FramesetContentType.N4BodyConfig get_Body()
    {
        // Returns the nested N4BodyConfig that createResourceObject builds for code 1150.
        return (N4FramesetContentType.N4BodyConfig)getResourceObject(KEY_Body);
    }
    
    public N4StaticFooterContainerCCType get_FooterContainerCC()
    {
        return (N4StaticFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
    }
    
    /**
     * Instantiates the runtime class reflectively; a missing public no-argument constructor, or
     * one that fails, is reported as N4ResourceException.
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
     * All twelve keys from 13 to 24 are named here; for example 17 gives "columnSpacing". Numbers
     * outside that set go to N4FlowBoxType.
     */
    @Override
    public String getKeyName(int key)
    {
        final String result;
        switch(key)
        {
            case KEY_Body: result = "Body"; break;
            case KEY_FooterContainerCC: result = "FooterContainerCC"; break;
            case KEY_HeaderContainerCC: result = "HeaderContainerCC"; break;
            case KEY_columnSpacing: result = "columnSpacing"; break;
            case KEY_columnWidthL: result = "columnWidthL"; break;
            case KEY_columnWidthM: result = "columnWidthM"; break;
            case KEY_columnWidthS: result = "columnWidthS"; break;
            case KEY_initialWidth: result = "initialWidth"; break;
            case KEY_maxWidth: result = "maxWidth"; break;
            case KEY_minWidth: result = "minWidth"; break;
            case KEY_rowSpacing: result = "rowSpacing"; break;
            case KEY_scaleFactor: result = "scaleFactor"; break;
            default: result = super.getKeyName(key);
        }
        return result;
    }
    
    /**
     * Only code 1150 is intercepted, producing a fresh N4BodyConfig; any other code is resolved by
     * the supertype.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        final N4ResourceObjectBase mapResult;
        if(key==1150)
        {
            mapResult = new N4FramesetContentType.N4BodyConfig();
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
        return "FramesetContent";
    }
    
    
    /**
     * Nested body config: a styled box whose single required child, at key 10, is the FramesetSlot
     * config nested inside it.
     */
    public static final class N4BodyConfig extends N4StyledBoxType
    {
        
        
        // Fields
        
        public static final int
            KEY_FramesetSlot = 10;
        
        
        
        
        /**
         * Required element "FramesetSlot", see {@link #KEY_FramesetSlot}.
         * 
         * @return the required element
         */
        public N4FramesetContentType.N4BodyConfig.N4FramesetSlotConfig get_FramesetSlot()
        {
            return (N4FramesetContentType.N4BodyConfig.N4FramesetSlotConfig)getResourceObject(KEY_FramesetSlot);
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
        public String getKeyName(int key)
        {
            final String result;
            switch(key)
            {
                case KEY_FramesetSlot: result = "FramesetSlot"; break;
                default: result = super.getKeyName(key);
            }
            return result;
        }
        
        /**
         * Handles code 1151 by building the inner N4FramesetSlotConfig and passes other codes to
         * N4StyledBoxType.
         */
        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            final N4ResourceObjectBase mapResult;
            if(key==1151)
            {
                mapResult = new N4FramesetContentType.N4BodyConfig.N4FramesetSlotConfig();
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
            return "Body";
        }
        
        
        /**
         * Innermost config: a frameset slot extended with a width state that checkStates requires.
         */
        public static final class N4FramesetSlotConfig extends N4FramesetSlotType
        {
            
            
            // States
            
            public static final long STATE_width_a = 4398046511104L;
            /**
             * Width values are codes in one field over bits 40 to 42: s is 1×2^40, m 2×2^40, l
             * 3×2^40 and a 4×2^40, with mask 7×2^40 = 7696581394432. Because l overlaps the bits
             * of s and m, a width is identified by comparing states & STATE_width_MASK with one
             * value, not by testing a single bit.
             */
            public static final long STATE_width_l = 3298534883328L;
            public static final long STATE_width_m = 2199023255552L;
            public static final long STATE_width_MASK = 7696581394432L;
            public static final long STATE_width_s = 1099511627776L;
            
            
            
            
            /**
             * Checks the width field through checkRequiredState, using the name "width" and the
             * width mask, before running the frameset slot's own checks.
             */
            @Override
            public void checkStates(long states) throws N4ResourceStateException
            {
                checkRequiredState("width",states,STATE_width_MASK);
                super.checkStates(states);
            }
            
            @Override
            public void readStateMapData(BinaryReaderWriter dataStream) throws N4ResourceException
            {
                readStateMap(dataStream);
            }
            
            /**
             * Narrows the inherited result to this innermost class, so callers need no cast of
             * their own.
             */
            @Override
            public N4FramesetContentType.N4BodyConfig.N4FramesetSlotConfig applyStates(N4States states) throws N4ResourceStateException
            {
                return (N4FramesetContentType.N4BodyConfig.N4FramesetSlotConfig)super.applyStates(states);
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
                return "FramesetSlot";
            }
            
            /**
             * Reports true so this config is treated as stateful, matching its width states.
             */
            @Override
            public boolean hasStates()
            {
                return true;
            }
        }
    }
}
