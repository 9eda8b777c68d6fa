/*
 * Defines an editor overlay header made of three areas, each a nested flow-box config stored under
 * its own integer key (13, 14 and 15). Each typed getter casts whatever the inherited
 * getResourceObject holds under that key. getKeyName turns those keys into names, and
 * createResourceObject turns resource type ids into the concrete nested classes. Both fall back to
 * the superclass for any value they do not match. Key numbers are scoped per class, so 13 means
 * LeftActionArea here but Cancel inside N4LeftActionAreaConfig. Every class rebuilds itself
 * through createNewInstance, which reflectively calls the public no-arg constructor of its runtime
 * class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4EditorOverlayHeaderType extends N4FlowBoxType
{
    /**
     * Returns the child stored under key 13 cast to N4LeftActionAreaConfig. If something of
     * another type was stored there, the cast throws ClassCastException.
     */
    public N4LeftActionAreaConfig get_LeftActionArea()
    {
        return (N4LeftActionAreaConfig)getResourceObject(13);
    }

    /**
     * The literal 13 in get_LeftActionArea and this constant must stay equal, because getKeyName
     * switches on the constant while the getter uses the literal.
     */
    public static final int KEY_LeftActionArea = 13;
    public N4TitleAreaConfig get_TitleArea()
    {
        return (N4TitleAreaConfig)getResourceObject(14);
    }

    public static final int KEY_TitleArea = 14;
    public N4RightActionAreaConfig get_RightActionArea()
    {
        return (N4RightActionAreaConfig)getResourceObject(15);
    }

    public static final int KEY_RightActionArea = 15;
    /**
     * Uses getClass() rather than a class literal, so a subclass gets an instance of its own
     * runtime type. getConstructor() finds only a public no-arg constructor. Any failure, checked
     * or unchecked, is rethrown wrapped in N4ResourceException.
     */
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return this.getClass().getConstructor().newInstance();
        }
        
        catch (Exception ex)
        {
            throw new N4ResourceException(ex);
        }
    }
    
    /**
     * For example, getKeyName(14) returns "TitleArea", while an unmatched key such as 16 is
     * answered by N4FlowBoxType.getKeyName.
     */
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_LeftActionArea:
                return "LeftActionArea"; //$NON-NLS-1$
            case KEY_TitleArea:
                return "TitleArea"; //$NON-NLS-1$
            case KEY_RightActionArea:
                return "RightActionArea"; //$NON-NLS-1$
        }
        return super.getKeyName(key);
    }
    
    // the argument is a resource type id, not a key
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        // Type ids 984, 986 and 987 build the three area configs. Id 985 is not matched here and
        // goes to super; only N4LeftActionAreaConfig.createResourceObject maps it to
        // N4CancelConfig.
        switch (key)
        {
            case 984:
                return new N4LeftActionAreaConfig();
            case 986:
                return new N4TitleAreaConfig();
            case 987:
                return new N4RightActionAreaConfig();
        }
        return super.createResourceObject(key);
    }

    public String getUIDLName()
    {
        return "EditorOverlayHeader";
    }
    
    /**
     * Holds a single Cancel child under key 13. That is the same number the outer class uses for
     * LeftActionArea, but it is resolved by this class's own getKeyName.
     */
    public static final class N4LeftActionAreaConfig extends N4FlowBoxType
    {
        public N4CancelConfig get_Cancel()
        {
            return (N4CancelConfig)getResourceObject(13);
        }

        public static final int KEY_Cancel = 13;
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return this.getClass().getConstructor().newInstance();
            }
            
            catch (Exception ex)
            {
                throw new N4ResourceException(ex);
            }
        }
        
        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_Cancel:
                    return "Cancel"; //$NON-NLS-1$
            }
            return super.getKeyName(key);
        }
        
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // Type id 985 yields a new N4CancelConfig; every other id is left to
                // N4FlowBoxType.
                case 985:
                    return new N4CancelConfig();
            }
            return super.createResourceObject(key);
        }

        public String getUIDLName()
        {
            return "LeftActionArea";
        }
        
        /**
         * An icon box that carries states. readStateMapData hands the reader straight to the
         * inherited readStateMap. applyStates narrows the inherited result to N4CancelConfig so
         * callers need no cast.
         */
        public static final class N4CancelConfig extends N4IconBoxType implements N4ActionableTrait
        {
            public void readStateMapData(BinaryReaderWriter binaryReaderWriter) throws N4ResourceException
            {
                readStateMap(binaryReaderWriter);
            }
            
            public N4CancelConfig applyStates(N4States states)
                    throws N4ResourceStateException
            {
                // The cast expects super.applyStates to return an N4CancelConfig; any other type
                // throws ClassCastException.
                return (N4CancelConfig) super.applyStates(states);
            }
            
            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return this.getClass().getConstructor().newInstance();
                }
                
                catch (Exception ex)
                {
                    throw new N4ResourceException(ex);
                }
            }
    
            public String getUIDLName()
            {
                return "Cancel";
            }

            /**
             * Returns true unconditionally; the states themselves come in through
             * readStateMapData.
             */
            public boolean hasStates()
            {
                return true;
            }
        }
    }
    
    /**
     * Icon (key 13) and Title (key 14) are typed as the shared N4IconBoxType and N4TextBoxType.
     * There is no createResourceObject override, so building children from type ids is left
     * entirely to N4FlowBoxType.
     */
    public static final class N4TitleAreaConfig extends N4FlowBoxType
    {
        public N4IconBoxType get_Icon()
        {
            return (N4IconBoxType)getResourceObject(13);
        }

        public static final int KEY_Icon = 13;
        public N4TextBoxType get_Title()
        {
            return (N4TextBoxType)getResourceObject(14);
        }

        public static final int KEY_Title = 14;
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return this.getClass().getConstructor().newInstance();
            }
            
            catch (Exception ex)
            {
                throw new N4ResourceException(ex);
            }
        }
        
        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_Icon:
                    return "Icon"; //$NON-NLS-1$
                case KEY_Title:
                    return "Title"; //$NON-NLS-1$
            }
            return super.getKeyName(key);
        }

        public String getUIDLName()
        {
            return "TitleArea";
        }
    }
    
    /**
     * Holds Info, Divider and Confirm under keys 13, 14 and 15. Divider is a plain N4DividerType
     * and is not mapped in createResourceObject below, so its creation falls to the superclass.
     */
    public static final class N4RightActionAreaConfig extends N4FlowBoxType
    {
        public N4InfoConfig get_Info()
        {
            return (N4InfoConfig)getResourceObject(13);
        }

        public static final int KEY_Info = 13;
        public N4DividerType get_Divider()
        {
            return (N4DividerType)getResourceObject(14);
        }

        public static final int KEY_Divider = 14;
        public N4ConfirmConfig get_Confirm()
        {
            return (N4ConfirmConfig)getResourceObject(15);
        }

        public static final int KEY_Confirm = 15;
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return this.getClass().getConstructor().newInstance();
            }
            
            catch (Exception ex)
            {
                throw new N4ResourceException(ex);
            }
        }
        
        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_Info:
                    return "Info"; //$NON-NLS-1$
                case KEY_Divider:
                    return "Divider"; //$NON-NLS-1$
                case KEY_Confirm:
                    return "Confirm"; //$NON-NLS-1$
            }
            return super.getKeyName(key);
        }
        
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // For example, id 988 yields an N4InfoConfig and 989 an N4ConfirmConfig; ids such
                // as 984 here go to N4FlowBoxType.
                case 988:
                    return new N4InfoConfig();
                case 989:
                    return new N4ConfirmConfig();
            }
            return super.createResourceObject(key);
        }

        public String getUIDLName()
        {
            return "RightActionArea";
        }
        
        /**
         * Follows the same state-carrying pattern as N4CancelConfig: it reads its state map
         * through readStateMap, narrows applyStates to its own type and always reports hasStates
         * as true.
         */
        public static final class N4InfoConfig extends N4IconBoxType implements N4ActionableTrait
        {
            public void readStateMapData(BinaryReaderWriter binaryReaderWriter) throws N4ResourceException
            {
                readStateMap(binaryReaderWriter);
            }
            
            public N4InfoConfig applyStates(N4States states)
                    throws N4ResourceStateException
            {
                return (N4InfoConfig) super.applyStates(states);
            }
            
            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return this.getClass().getConstructor().newInstance();
                }
                
                catch (Exception ex)
                {
                    throw new N4ResourceException(ex);
                }
            }
    
            public String getUIDLName()
            {
                return "Info";
            }

            public boolean hasStates()
            {
                return true;
            }
        }
        
        /**
         * Same shape as N4InfoConfig. The cast in applyStates expects the inherited call to return
         * an N4ConfirmConfig.
         */
        public static final class N4ConfirmConfig extends N4IconBoxType implements N4ActionableTrait
        {
            public void readStateMapData(BinaryReaderWriter binaryReaderWriter) throws N4ResourceException
            {
                readStateMap(binaryReaderWriter);
            }
            
            public N4ConfirmConfig applyStates(N4States states)
                    throws N4ResourceStateException
            {
                return (N4ConfirmConfig) super.applyStates(states);
            }
            
            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return this.getClass().getConstructor().newInstance();
                }
                
                catch (Exception ex)
                {
                    throw new N4ResourceException(ex);
                }
            }
    
            public String getUIDLName()
            {
                return "Confirm";
            }

            public boolean hasStates()
            {
                return true;
            }
        }
    }
}
