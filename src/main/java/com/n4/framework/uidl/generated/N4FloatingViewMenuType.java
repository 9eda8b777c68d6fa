/*
 * Describes a floating view menu as a tree of resource elements. The top level holds two nested
 * resource objects, a Handle and an OuterRing, and the OuterRing in turn holds a Slice. At each
 * level getKeyName maps integer keys to property names, and createResourceObject maps resource
 * type IDs to the nested class to build, with both falling back to the superclass for anything
 * else. Handle and Slice are state-dependent: they report hasStates, read a state map from the
 * binary stream and return their own type from applyStates. Every class builds fresh copies of
 * itself by reflection in createNewInstance.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * FloatingViewMenu type.
 */
public class N4FloatingViewMenuType extends N4UIDLResourceElement
{
    /**
     * Both outer keys are nested resource objects read through getResourceObject, not plain
     * properties. The getters below pass the literals 0 and 1, so any renumbering must change them
     * as well as these constants.
     */
    public static final int KEY_Handle = 0;
    public static final int KEY_OuterRing = 1;
    
    
    /**
     * Get the Handle property.
     */
    public N4HandleConfig get_Handle()
    {
        return (N4HandleConfig)getResourceObject(0);
    }
    
    /**
     * Get the OuterRing property.
     */
    public N4OuterRingConfig get_OuterRing()
    {
        return (N4OuterRingConfig)getResourceObject(1);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // getClass() is the runtime class, so a subclass gets an instance of itself. This
            // needs a public no-argument constructor, which this public class has implicitly
            // because it declares none.
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            // Every reflection failure (missing constructor, instantiation or a throwing
            // constructor) is caught together and rethrown wrapped. N4ResourceException must be
            // unchecked, since this method declares no throws clause.
            throw new N4ResourceException(e);
        }
    }


    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getKeyName(int key)
    {
        // Only 0 and 1 are named here; any other key, negatives included, goes to the superclass.
        switch (key)
        {
            case 0:
                return "Handle";
            case 1:
                return "OuterRing";
        }
        
        return super.getKeyName(key);
    }
    

    
    /**
     * Create the nested resource objects, keyed by their resource type ID.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int typeId)
    {
        // 1242 and 1243 build the two nested config classes; any other type ID is left to
        // N4UIDLResourceElement.
        switch (typeId)
        {
            case 1242:
                return new N4HandleConfig();
            case 1243:
                return new N4OuterRingConfig();
        }
        
        return super.createResourceObject(typeId);
    }
    

    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getUIDLName()
    {
        return "FloatingViewMenu";
    }


    /**
     * HandleConfig type.
     */
    public static final class N4HandleConfig extends N4UIDLResourceElement implements N4ActionableTrait, N4HasOuterShadowTrait
    {
        /**
         * Key numbers are local to this class, so they overlap the outer element's 0 and 1 without
         * conflict, and this class's getKeyName resolves them.
         */
        public static final int KEY_outerShadow = 0;
        public static final int KEY_radius = 1;
        public static final int KEY_background = 2;
        public static final int KEY_anchoredSystemPopover = 3;
        public static final int KEY_Icon = 4;
        
        /**
         * The mode is a 3-bit field in bits 40 to 42 of the 64-bit state word. The (long) cast
         * must come before the shift: an int shift uses only the low five bits of the count, so
         * 0x2 << 40 on an int would give 0x200.
         */
        public static final long STATE_mode_anchor = (long)0x2 << 40;
        public static final long STATE_mode_singleAction = (long)0x1 << 40;
        /**
         * Modes are codes, not flags. anchorWithOuterRingShown (0x3 << 40) has the same bits as
         * singleAction and anchor combined, so test a mode with (states & STATE_mode_MASK) ==
         * STATE_mode_anchor, not with a non-zero AND.
         */
        public static final long STATE_mode_anchorWithOuterRingShown = (long)0x3 << 40;
        public static final long STATE_mode_anchorWithActionOverlayShown = (long)0x4 << 40;
        /**
         * 0x7 << 40 covers codes 1 to 4, with 5 to 7 unused; a masked value of 0 matches no named
         * mode.
         */
        public static final long STATE_mode_MASK = (long)0x7 << 40;
        /**
          * Get the outerShadow property.
          */
         public N4OuterShadow get_outerShadow()
         {
             // Shadow, radius and background come from get or getInt as plain properties, while
             // anchoredSystemPopover and Icon come from getResourceObject as nested resource
             // objects. A stored object of another type makes these casts throw
             // ClassCastException.
             return (N4OuterShadow)get(KEY_outerShadow);
         }
         /**
          * Get the radius property.
          */
         public int get_radius()
         {
             return getInt(KEY_radius);
         }
         /**
          * Get the background property.
          */
         public N4Background get_background()
         {
             return (N4Background)get(KEY_background);
         }
         /**
          * Get the anchoredSystemPopover property.
          */
         public N4anchoredSystemPopover get_anchoredSystemPopover()
         {
             return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
         }
         /**
          * Get the Icon property.
          */
         public N4IconBoxType get_Icon()
         {
             return (N4IconBoxType)getResourceObject(KEY_Icon);
         }
         
         
         
        /**
         * {@inheritDoc}
         */
        @Override
        public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException
        {
            // Because Handle reports hasStates, it reads its own state map here. The outer menu
            // and OuterRing do not override this method.
            readStateMap(rw);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public N4HandleConfig applyStates(N4States states) throws N4ResourceStateException
        {
            // This only narrows the return type so callers get a N4HandleConfig without casting.
            // The cast throws if the superclass returns an object of another class.
            return (N4HandleConfig)super.applyStates(states);
        }
	
        /**
         * {@inheritDoc}
         */
        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                // As a public static nested class with no declared constructor, this class has the
                // implicit public no-argument constructor that getConstructor needs.
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }


        
        /**
         * {@inheritDoc}
         */
        @Override
        public String getKeyName(int key)
        {
            switch (key)
            {
                case 0:
                    return "outerShadow";
                case 1:
                    return "radius";
                case 2:
                    return "background";
                case 3:
                    return "anchoredSystemPopover";
                case 4:
                    return "Icon";
            }
            
            return super.getKeyName(key);
        }
        

        
        /**
         * {@inheritDoc}
         */
        @Override
        public String getUIDLName()
        {
            return "Handle";
        }
        

    
        
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean hasStates()
        {
            // Always true. Together with the readStateMapData and applyStates overrides, this
            // marks Handle as a state-dependent level.
            return true;
    	}
    
        
    }

    /**
     * OuterRingConfig type.
     */
    public static final class N4OuterRingConfig extends N4UIDLResourceElement implements N4HasOuterShadowTrait
    {
        /**
         * OuterRing repeats Handle's outerShadow and radius at keys 0 and 1. It adds divider lines
         * and an icon offset as plain properties, and Slice at key 4 as its only nested resource
         * object.
         */
        public static final int KEY_outerShadow = 0;
        public static final int KEY_radius = 1;
        public static final int KEY_dividerLines = 2;
        public static final int KEY_iconOffsetPercentage = 3;
        public static final int KEY_Slice = 4;
        
        
                /**
                  * Get the outerShadow property.
                  */
                 public N4OuterShadow get_outerShadow()
                 {
                     return (N4OuterShadow)get(KEY_outerShadow);
                 }
                 /**
                  * Get the radius property.
                  */
                 public int get_radius()
                 {
                     return getInt(KEY_radius);
                 }
                 /**
                  * Get the dividerLines property.
                  */
                 public N4Line get_dividerLines()
                 {
                     return (N4Line)get(KEY_dividerLines);
                 }
                 /**
                  * Get the iconOffsetPercentage property.
                  */
                 public int get_iconOffsetPercentage()
                 {
                     return getInt(KEY_iconOffsetPercentage);
                 }
                 /**
                  * Get the Slice property.
                  */
                 public N4SliceConfig get_Slice()
                 {
                     return (N4SliceConfig)getResourceObject(KEY_Slice);
                 }
                 
        /**
         * {@inheritDoc}
         */
        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }


        
        /**
         * {@inheritDoc}
         */
        @Override
        public String getKeyName(int key)
        {
            switch (key)
            {
                case 0:
                    return "outerShadow";
                case 1:
                    return "radius";
                case 2:
                    return "dividerLines";
                case 3:
                    return "iconOffsetPercentage";
                case 4:
                    return "Slice";
            }
            
            return super.getKeyName(key);
        }
        

        
        /**
         * Create the nested resource objects, keyed by their resource type ID.
         */
        @Override
        protected N4ResourceObjectBase createResourceObject(int typeId)
        {
            switch (typeId)
            {
                // 1244 builds N4SliceConfig; other type IDs go to the superclass.
                case 1244:
                    return new N4SliceConfig();
            }
            
            return super.createResourceObject(typeId);
        }
        

        
        /**
         * {@inheritDoc}
         */
        @Override
        public String getUIDLName()
        {
            // Unlike Handle and Slice, OuterRing does not override hasStates or read a state map.
            return "OuterRing";
        }
        

    

    
            /**
             * SliceConfig type.
             */
            public static final class N4SliceConfig extends N4UIDLResourceElement implements N4ActionableTrait
            {
                /**
                 * Slice keys again start at 0 within this class; only Icon at key 2 is a nested
                 * resource object.
                 */
                public static final int KEY_background = 0;
                public static final int KEY_dividerLineColorOverride = 1;
                public static final int KEY_Icon = 2;
                
                
                        /**
                         * Get the background property.
                         */
                        public N4Background get_background()
                        {
                            return (N4Background)get(KEY_background);
                        }
                        /**
                         * Get the dividerLineColorOverride property.
                         */
                        public N4Color get_dividerLineColorOverride()
                        {
                            return (N4Color)get(KEY_dividerLineColorOverride);
                        }
                        /**
                         * Get the Icon property.
                         */
                        public N4IconBoxType get_Icon()
                        {
                            return (N4IconBoxType)getResourceObject(KEY_Icon);
                        }
                        
                        
                        
                   /**
                    * {@inheritDoc}
                    */
                   @Override
                   public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException
                   {
                       // Slice is the second state-dependent level: it reads its own state map and
                       // narrows applyStates to N4SliceConfig.
                       readStateMap(rw);
                   }

                   /**
                    * {@inheritDoc}
                    */
                   @Override
                   public N4SliceConfig applyStates(N4States states) throws N4ResourceStateException
                   {
                       return (N4SliceConfig)super.applyStates(states);
                   }
       	
                   /**
                    * {@inheritDoc}
                    */
                   @Override
                   protected N4ResourceObjectBase createNewInstance()
                   {
                       try
                       {
                           return getClass().getConstructor().newInstance();
                       }
                       catch (Exception e)
                       {
                           throw new N4ResourceException(e);
                       }
                   }


                   
                   /**
                    * {@inheritDoc}
                    */
                   @Override
                   public String getKeyName(int key)
                   {
                       switch (key)
                       {
                           case 0:
                               return "background";
                           case 1:
                               return "dividerLineColorOverride";
                           case 2:
                               return "Icon";
                       }
                       
                       return super.getKeyName(key);
                   }
                   

                   
                   /**
                    * {@inheritDoc}
                    */
                   @Override
                   public String getUIDLName()
                   {
                       return "Slice";
                   }
                   

               
                   
                   /**
                    * {@inheritDoc}
                    */
                   @Override
                   public boolean hasStates()
                   {
                       return true;
               	}
               
                   
               }
    }
}
