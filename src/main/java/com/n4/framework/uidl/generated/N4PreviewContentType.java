/*
 * Describes a "PreviewContent" flow box with two child resources, Pager and Display, fetched by
 * key through getResourceObject, and a pagerLocation state held in a two-bit field of a long flag
 * word. createResourceObject supplies the nested N4PagerConfig when asked for key 1167. That class
 * adds background and border layers and creates N4PageContainerConfig for key 1168, which carries
 * its own previewSize state. Each level checks its own state in checkStates before deferring to
 * its superclass, and applyStates is narrowed so callers keep the concrete type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PreviewContentType extends N4FlowBoxType
{
    /**
     * get_Pager and get_Display read these keys and getKeyName names them; they are not the
     * numbers tested in createResourceObject.
     */
    public static final int KEY_Pager = 13;
    public static final int KEY_Display = 14;

    public N4PagerConfig get_Pager() {
        return (N4PagerConfig)getResourceObject(KEY_Pager);
    }

    public N4DocumentDisplayBoxType get_Display() {
        return (N4DocumentDisplayBoxType)getResourceObject(KEY_Display);
    }

    
    /** STATE pagerLocation : none, left, bottom */
    public static final long STATE_pagerLocation_MASK = 3298534883328L;
    /**
     * The three values are 1, 2 and 3 times 2^40, so they occupy bits 40 and 41. MASK covers both
     * bits and equals the bottom value, so bottom is the pattern with both bits set, and flags &
     * MASK yields 0 or one of the three values.
     */
    public static final long STATE_pagerLocation_none = 1099511627776L;
    public static final long STATE_pagerLocation_left = 2199023255552L;
    public static final long STATE_pagerLocation_bottom = 3298534883328L;


    @Override
    public void checkStates(long stateFlags) throws N4ResourceStateException {
        // Checks the pagerLocation bits of stateFlags through checkRequiredState before the
        // superclass checks its own states; if this call throws, the inherited checks never run.
        this.checkRequiredState("pagerLocation", stateFlags, STATE_pagerLocation_MASK);
        super.checkStates(stateFlags);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        // Delegates to the inherited readStateMap with the same reader.
        this.readStateMap(reader);
    }

    @Override
    public N4PreviewContentType applyStates(N4States states) throws N4ResourceStateException {
        // Narrows the return type for callers; the cast requires the superclass to return an
        // object of this class and throws ClassCastException otherwise.
        return (N4PreviewContentType)super.applyStates(states);
    }
    
    /**
     * Default constructor for reflection-based usage.
     */
    public N4PreviewContentType () {
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        // Names only the two child keys; every other key, including inherited ones, is resolved by
        // N4FlowBoxType.
        switch (key) {
            case KEY_Pager:	return "Pager";
            case KEY_Display:	return "Display";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "PreviewContent";
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        // Key 1167 produces a new, empty N4PagerConfig, the type get_Pager casts to; every other
        // key falls back to the superclass factory.
        if (key == 1167)
            return new N4PagerConfig();
        else
            return super.createResourceObject(key);
    }

    /**
     * Returns true, consistent with the pagerLocation state declared and checked above.
     */
    @Override
    public boolean hasStates() { return true; }

    /**
     * Configures the Pager child: a scroll container with a PageContainer child plus active
     * background and border resources that are also listed as layers.
     */
    public static final class N4PagerConfig extends N4ScrollContainerType
    {
        public static final int KEY_PageContainer = 11;
        public static final int KEY_activeBackground_Background = 12;
        public static final int KEY_activeBorder_Border = 13;

        public N4PageContainerConfig get_PageContainer() {
            return (N4PageContainerConfig)getResourceObject(KEY_PageContainer);
        }

        public N4ActiveBackgroundType get_activeBackground_Background() {
            return (N4ActiveBackgroundType)getResourceObject(KEY_activeBackground_Background);
        }

        public N4ActiveBorderType get_activeBorder_Border() {
            return (N4ActiveBorderType)getResourceObject(KEY_activeBorder_Border);
        }


        /**
         * Static and shared by every N4PagerConfig; one layer refers only to the background key
         * and the other only to the border key, each with its own N4Layer arguments.
         */
        private static final N4Layer m_layers[] = new N4Layer[] {
            // Background
            new N4Layer(1, -1, new int[] {
                KEY_activeBackground_Background
            }),
            // Border
            new N4Layer(1, 1, new int[] {
                KEY_activeBorder_Border
            })
        };

        @Override
        public N4Layer[] getLayers() {
            // Builds the combination from super.getLayers() and m_layers on every call rather than
            // caching it.
            return N4Layer.combine(super.getLayers(), m_layers);
        }


        /**
         * Default constructor for reflection-based usage.
         */
        public N4PagerConfig () {
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        @Override
        public String getKeyName(int key) {
            switch (key) {
                case KEY_PageContainer:	return "PageContainer";
                case KEY_activeBackground_Background:	return "activeBackground_Background";
                case KEY_activeBorder_Border:	return "activeBorder_Border";
                default:
                    return super.getKeyName(key);
            }
        }

        @Override
        public String getUIDLName() {
            return "Pager";
        }

        @Override
        protected N4ResourceObjectBase createResourceObject(int key) {
            // Key 1168 yields a new N4PageContainerConfig for get_PageContainer; other keys go to
            // N4ScrollContainerType.
            if (key == 1168)
                return new N4PageContainerConfig();
            else
                return super.createResourceObject(key);
        }

        /**
         * A flow box holding a Page preview item and a drop-target Placeholder, with a previewSize
         * state.
         */
        public static final class N4PageContainerConfig extends N4FlowBoxType
        {
            public static final int KEY_Page = 13;
            public static final int KEY_Placeholder = 14;

            public N4ElementPreviewItemType get_Page() {
                return (N4ElementPreviewItemType)getResourceObject(KEY_Page);
            }

            public N4DropTargetPlaceholderType get_Placeholder() {
                return (N4DropTargetPlaceholderType)getResourceObject(KEY_Placeholder);
            }

            
            /** STATE previewSize : s, m, l */
            public static final long STATE_previewSize_MASK = 3298534883328L;
            /**
             * Uses the same bit layout as pagerLocation in the outer class: s, m and l are 1, 2
             * and 3 times 2^40, and l equals MASK.
             */
            public static final long STATE_previewSize_s = 1099511627776L;
            public static final long STATE_previewSize_m = 2199023255552L;
            public static final long STATE_previewSize_l = 3298534883328L;


            @Override
            public void checkStates(long stateFlags) throws N4ResourceStateException {
                // As in the outer class, previewSize is checked first and inherited states only
                // afterwards.
                this.checkRequiredState("previewSize", stateFlags, STATE_previewSize_MASK);
                super.checkStates(stateFlags);
            }

            @Override
            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
                this.readStateMap(reader);
            }

            @Override
            public N4PageContainerConfig applyStates(N4States states) throws N4ResourceStateException {
                // Covariant override, so applying states to a page container returns
                // N4PageContainerConfig without a cast at the call site.
                return (N4PageContainerConfig)super.applyStates(states);
            }
            
            /**
             * Default constructor for reflection-based usage.
             */
            public N4PageContainerConfig () {
            }

            @Override
            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
                }
                catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            @Override
            public String getKeyName(int key) {
                switch (key) {
                    case KEY_Page:	return "Page";
                    case KEY_Placeholder:	return "Placeholder";
                    default:
                        return super.getKeyName(key);
                }
            }

            @Override
            public String getUIDLName() {
                return "PageContainer";
            }

            /**
             * Returns true, consistent with the previewSize state declared above.
             */
            @Override
            public boolean hasStates() { return true; }
        }
    }
}
