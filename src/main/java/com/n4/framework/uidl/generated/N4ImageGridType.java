package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * 
 * A grid of images with a header and a body.
 *
 */
public class N4ImageGridType extends N4FlowBoxType {

    /**
     * key index for "Header" resource object 
     */
    public static final int KEY_Header = 13;

    /**
     * key index for "Body" resource object 
     */
    public static final int KEY_Body = 14;

    /**
     * mask value for "aspectRatio" state: landscape 
     */
    public static final long STATE_aspectRatio_landscape = 3298534883328l;

    /**
     * mask value for "aspectRatio" state: portrait 
     */
    public static final long STATE_aspectRatio_portrait = 2199023255552l;

    /**
     * mask value for "aspectRatio" state: square 
     */
    public static final long STATE_aspectRatio_square = 1099511627776l;

    /**
     * mask value for "aspectRatio" state group 
     */
    public static final long STATE_aspectRatio_MASK = 3298534883328l;

    /**
     * Get required resource object "Header".
     * 
     * @return resource object Header
     */
    public N4SectionHeaderType get_Header() {
        return (N4SectionHeaderType)getResourceObject(KEY_Header);
    }

    /**
     * Get required resource object "Body".
     * 
     * @return resource object Body
     */
    public N4BodyConfig get_Body() {
        return (N4BodyConfig)getResourceObject(KEY_Body);
    }

    /**
     * 
     * Reads the state map.
     */
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
    {
        readStateMap(reader);
    }

    /**
     * 
     * @return <code>this</code>
     */
    @Override
    public N4ImageGridType applyStates(N4States __states) throws N4ResourceStateException {
        // The aspectRatio group uses bits 40 and 41: square is 1 << 40, portrait is 2 << 40,
        // landscape is 3 << 40, and the mask 3 << 40 covers both bits. The cast relies on the base
        // applyStates returning this object.
        return (N4ImageGridType)super.applyStates(__states);
    }

    /**
     * Create new instance of current class
     * Override in derived class 
     */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // Built from the runtime class; subclasses need a public no-argument constructor.
        try {
            return getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "ImageGrid";
    }

    @Override
    public String getKeyName(int i) {
        // Keys 13 and 14 are named here; other indices go to the parent.
        switch(i) {
            case KEY_Header: return "Header"; 
            case KEY_Body: return "Body"; 
            default: return super.getKeyName(i);
        }
    }

    @Override
    public boolean hasStates() {
        // Always true; this type reads a state map and defines the aspectRatio group.
        return true;
    }

    /**
     * Creates nested resource objects by their serialized type id.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        switch(key) {
            // Type id 1240 builds the nested Body; other ids go to the parent.
            case 1240: return new N4BodyConfig();
            default: return super.createResourceObject(key);
        }
    }

    /**
     * Body extends N4UniformGridBoxType and adds keys 25 and 26, a required cols state group and a
     * supported-state list for that group.
     */
    public static final class N4BodyConfig extends N4UniformGridBoxType  {

        /**
         * key index for "cellAspectRatio" property (required) 
         */
        public static final int KEY_cellAspectRatio = 25;

        /**
         * mask value for "cols" state: cols2 
         */
        public static final long STATE_cols_cols2 = 1099511627776l;

        /**
         * mask value for "cols" state: cols3 
         */
        public static final long STATE_cols_cols3 = 2199023255552l;

        /**
         * mask value for "cols" state: cols4 
         */
        public static final long STATE_cols_cols4 = 3298534883328l;

        /**
         * mask value for "cols" state: cols5 
         */
        public static final long STATE_cols_cols5 = 4398046511104l;

        /**
         * mask value for "cols" state: cols6 
         */
        public static final long STATE_cols_cols6 = 5497558138880l;

        /**
         * mask value for "cols" state: cols7 
         */
        public static final long STATE_cols_cols7 = 6597069766656l;

        /**
         * mask value for "cols" state: cols8 
         */
        public static final long STATE_cols_cols8 = 7696581394432l;

        /**
         * mask value for "cols" state: cols9 
         */
        public static final long STATE_cols_cols9 = 8796093022208l;

        /**
         * mask value for "cols" state group 
         */
        public static final long STATE_cols_MASK = 16492674416640l;

        /**
         * supported (optimized) <code>cols</code> states list 
         */
        private long[] m_supportedStatesForStateGroupCols;// columns

        /**
         * key index for "Item" resource object 
         */
        public static final int KEY_Item = 26;

        /**
         * Get required value of "cellAspectRatio" property.
         */
        public int get_cellAspectRatio() {
            // cellAspectRatio is required; the int is returned unchecked.
            return getInt(KEY_cellAspectRatio);
        }

        /**
         * Get required resource object "Item".
         * 
         * @return resource object Item
         */
        public N4ItemConfig get_Item() {
            return (N4ItemConfig)getResourceObject(KEY_Item);
        }

        /**
         * Check if required states are set.
         * 
         * @param __states which state masks to check
         * @throws N4ResourceStateException if some required states are not set
         */
        @Override
        public void checkStates(long __states) throws N4ResourceStateException {
            // The mask 16492674416640 is 15 << 40, so it covers bits 40 to 43. cols2 to cols9 are
            // the values 1 to 8 in that field; for example, cols4 = 3 << 40 = 3298534883328. The
            // cols group is checked before the parent's checks.
            checkRequiredState("cols", __states, 16492674416640l);
            super.checkStates(__states);
        }

        /**
         * 
         * Reads the state map.
         */
        @Override
        public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
        {
            readStateMap(reader);
        }

        /**
         * 
         * @return <code>this</code>
         */
        @Override
        public N4BodyConfig applyStates(N4States __states) throws N4ResourceStateException {
            // The cast relies on the base applyStates returning this object.
            return (N4BodyConfig)super.applyStates(__states);
        }

        /**
        * 
        * @return supported states for group cols
        */
        public long[] getSupportedStatesForStateGroupCols() {
            // Returns the stored array itself, not a copy. It is null until a list is read,
            // applied or cloned in, and callers must not modify it.
            return m_supportedStatesForStateGroupCols;
        }

        /**
        * Clones this object and returns this clone.
        * @return a clone of this object
        */
        @Override
        public N4UIDLResourceElement clone() {
            // The clone shares the original's supported-states array, so neither object may change
            // it in place.
            N4BodyConfig clone = (N4BodyConfig)super.clone();
            clone.m_supportedStatesForStateGroupCols = m_supportedStatesForStateGroupCols;
            return clone;
        }

        @Override
        public void apply(N4ResourceObject r) {
            // The parent's values are applied first; the cols list is handled afterwards.
            super.apply(r);
            // Only another N4BodyConfig can supply a cols list. A null list in the source keeps
            // this object's current list instead of clearing it.
            if(r instanceof N4BodyConfig) {
                N4BodyConfig source = (N4BodyConfig)r;
                m_supportedStatesForStateGroupCols = source.m_supportedStatesForStateGroupCols != null ? source.m_supportedStatesForStateGroupCols : m_supportedStatesForStateGroupCols;
            }
        }

        /**
        * 
        * Reads the supported state lists, including the one for group cols.
        */
        @Override
        public void readSupportedStateListsData(BinaryReaderWriter reader) throws N4ResourceException
        {
            // The parent's lists are read first and the cols list after; this order must match the
            // order in the stream.
            super.readSupportedStateListsData(reader);
            m_supportedStatesForStateGroupCols = readSupportedStateList(reader);
        }

        /**
         * Create new instance of current class
         * Override in derived class 
         */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            // Built from the runtime class; the public nested class has a public implicit
            // constructor.
            try {
                return getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        @Override
        public String getUIDLName() {
            return "Body";
        }

        @Override
        public String getKeyName(int i) {
            // Keys 25 and 26 are named here; other indices go to the parent.
            switch(i) {
                case KEY_cellAspectRatio: return "cellAspectRatio"; 
                case KEY_Item: return "Item"; 
                default: return super.getKeyName(i);
            }
        }

        @Override
        public boolean hasStates() {
            // Always true; Body reads a state map and requires the cols group.
            return true;
        }

        /**
         * Creates nested resource objects by their serialized type id.
         */
        @Override
        protected N4ResourceObjectBase createResourceObject(int key) {
            switch(key) {
                // Type id 1241 builds the nested Item; other ids go to the parent.
                case 1241: return new N4ItemConfig();
                default: return super.createResourceObject(key);
            }
        }

        /**
         * Item is an actionable flow box with an image and a caption, and it reads its own state
         * map.
         */
        public static final class N4ItemConfig extends N4FlowBoxType implements N4ActionableTrait {

            /**
             * key index for "Image" resource object 
             */
            public static final int KEY_Image = 13;

            /**
             * key index for "Caption" resource object 
             */
            public static final int KEY_Caption = 14;

            /**
             * Get required resource object "Image".
             * 
             * @return resource object Image
             */
            public N4ImageBoxType get_Image() {
                return (N4ImageBoxType)getResourceObject(KEY_Image);
            }

            /**
             * Get required resource object "Caption".
             * 
             * @return resource object Caption
             */
            public N4TextBoxType get_Caption() {
                return (N4TextBoxType)getResourceObject(KEY_Caption);
            }

            /**
             * 
             * Reads the state map.
             */
            @Override
            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
            {
                readStateMap(reader);
            }

            /**
             * 
             * @return <code>this</code>
             */
            @Override
            public N4ItemConfig applyStates(N4States __states) throws N4ResourceStateException {
                // The cast relies on the base applyStates returning this object.
                return (N4ItemConfig)super.applyStates(__states);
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
                return "Item";
            }

            @Override
            public String getKeyName(int i) {
                // Keys 13 and 14 are named here; other indices go to the parent.
                switch(i) {
                    case KEY_Image: return "Image"; 
                    case KEY_Caption: return "Caption"; 
                    default: return super.getKeyName(i);
                }
            }

            @Override
            public boolean hasStates() {
                // Always true, matching the state map this class reads.
                return true;
            }
        }
    }
}
