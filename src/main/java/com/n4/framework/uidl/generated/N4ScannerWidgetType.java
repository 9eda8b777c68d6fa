/*
 * Describes the ScannerWidget element, a flow box with a camera image child read by
 * getResourceObject and an info box read by optResourceObject, plus a required mode state with two
 * values. The camera image config holds a dimming color, focus-area geometry and line styles, and
 * an action container listed in a layer of its own. That container holds one action config. At
 * each level, createResourceObject maps a resource number to the nested config class, and
 * getKeyName maps a key to its name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ScannerWidgetType extends N4FlowBoxType {
    public static final int KEY_CameraImage = 13;
    public static final int KEY_InfoBox = 14;


    public N4CameraImageConfig get_CameraImage() {
        return (N4CameraImageConfig)this.getResourceObject(KEY_CameraImage);
    }

    public N4InfoBoxConfig opt_InfoBox() {
        return (N4InfoBoxConfig)this.optResourceObject(KEY_InfoBox);
    }

    //<editor-fold desc="generated code">
    @Override
    public boolean hasStates() {
        return true;
    }
    @Override
    public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException {
        readStateMap(rw);
    }
    @Override
    public N4ScannerWidgetType applyStates(N4States states) throws N4ResourceStateException {
        return (N4ScannerWidgetType)super.applyStates(states);
    }
    @Override
    public void checkStates(long states) throws N4ResourceStateException {
        // Checks the mode state before the flow box's checks; if this throws, super.checkStates is
        // not reached.
        this.checkRequiredState("mode", states, STATE_mode_MASK);

        super.checkStates(states);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try
        {
            // Builds the runtime class through its public no-argument constructor and wraps any
            // reflection failure in N4ResourceException.
            return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        }
        catch(Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        // Names only the two child keys. The camera image's own keys are named by its own
        // getKeyName.
        switch(key) {
            case KEY_CameraImage:
                return "CameraImage";
            case KEY_InfoBox:
                return "InfoBox";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        switch(key) {
            // Resource numbers 1256 and 1259 are built here, 1257 by the camera image and 1258 by
            // its action container. Each level handles only its own numbers and passes the rest to
            // its superclass.
            case 1256: //CameraImage
                return new N4CameraImageConfig();
            case 1259: //InfoBox
                return new N4InfoBoxConfig();
            default:
                return super.createResourceObject(key);
        }
    }
    //</editor-fold>

    @Override
    public String getUIDLName() {
        return "ScannerWidget";
    }


    /**
     * The mask is exactly normalFocusArea OR fullSizeFocusArea. Masking a state word keeps the
     * mode bits; a result of zero or the whole mask matches neither mode.
     */
    public static final long STATE_mode_MASK = 3298534883328l;
    public static final long STATE_mode_normalFocusArea = 1099511627776l;
    public static final long STATE_mode_fullSizeFocusArea = 2199023255552l;

    /**
     * Camera image config, a box with eight keys, 8 to 15, for the dimming color, the focus-area
     * settings and the action container child.
     */
    public static final class N4CameraImageConfig extends N4BoxType {
        public static final int KEY_dimmingColor = 8;
        public static final int KEY_focusAreaAspectRatio = 9;
        public static final int KEY_focusAreaVerticalOffset = 10;
        public static final int KEY_focusAreaMargin = 11;
        public static final int KEY_focusAreaEdgeLineLength = 12;
        public static final int KEY_focusAreaEdgeLineStyle = 13;
        public static final int KEY_focusAreaMiddleLineStyle = 14;
        public static final int KEY_actionOverlay_ActionContainer = 15;


        /**
         * Object-valued properties come through get plus a cast, and the ints come through getInt.
         * A value of another class under a key throws ClassCastException.
         */
        public N4Color get_dimmingColor() {
            return (N4Color)this.get(KEY_dimmingColor);
        }

        public int get_focusAreaAspectRatio() {
            return this.getInt(KEY_focusAreaAspectRatio);
        }

        public int get_focusAreaVerticalOffset() {
            return this.getInt(KEY_focusAreaVerticalOffset);
        }

        public N4Margin get_focusAreaMargin() {
            return (N4Margin)this.get(KEY_focusAreaMargin);
        }

        public int get_focusAreaEdgeLineLength() {
            return this.getInt(KEY_focusAreaEdgeLineLength);
        }

        public N4Line get_focusAreaEdgeLineStyle() {
            return (N4Line)this.get(KEY_focusAreaEdgeLineStyle);
        }

        public N4Line get_focusAreaMiddleLineStyle() {
            return (N4Line)this.get(KEY_focusAreaMiddleLineStyle);
        }

        /**
         * The only resource-object child of the camera image, and the only key listed in its extra
         * layer.
         */
        public N4ActionContainerConfig get_actionOverlay_ActionContainer() {
            return (N4ActionContainerConfig)this.getResourceObject(KEY_actionOverlay_ActionContainer);
        }

        //<editor-fold desc="generated code">
        private static final N4Layer[] m_layers = new N4Layer[] {
            new N4Layer(1, 1, new int[] {KEY_actionOverlay_ActionContainer})
        };

        /**
         * Joins the base layers with the static m_layers, whose one layer lists only the action
         * container key, through N4Layer.combine. m_layers is shared by every instance, so
         * changing it would change all of them.
         */
        @Override
        public N4Layer[] getLayers() {
            return N4Layer.combine(super.getLayers(), m_layers);
        }
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try
            {
                return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
            }
            catch(Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        @Override
        public String getKeyName(int key) {
            switch(key) {
                case KEY_dimmingColor:
                    return "dimmingColor";
                case KEY_focusAreaAspectRatio:
                    return "focusAreaAspectRatio";
                case KEY_focusAreaVerticalOffset:
                    return "focusAreaVerticalOffset";
                case KEY_focusAreaMargin:
                    return "focusAreaMargin";
                case KEY_focusAreaEdgeLineLength:
                    return "focusAreaEdgeLineLength";
                case KEY_focusAreaEdgeLineStyle:
                    return "focusAreaEdgeLineStyle";
                case KEY_focusAreaMiddleLineStyle:
                    return "focusAreaMiddleLineStyle";
                case KEY_actionOverlay_ActionContainer:
                    return "actionOverlay_ActionContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        @Override
        protected N4ResourceObjectBase createResourceObject(int key) {
            // Only 1257 is built here; every other number, including the widget's 1256 and 1259,
            // goes to the superclass factory.
            switch(key) {
                case 1257: //actionOverlay_ActionContainer
                    return new N4ActionContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }
        @Override
        public String getUIDLName() {
            return "CameraImage";
        }

        //</editor-fold>

        public static final class N4ActionContainerConfig extends N4FlowBoxType {
            /**
             * The container's single child key; createResourceObject builds its class for resource
             * number 1258.
             */
            public static final int KEY_Action = 13;


            public N4ActionConfig get_Action() {
                return (N4ActionConfig)this.getResourceObject(KEY_Action);
            }

            //<editor-fold desc="generated code">
            @Override
            protected N4ResourceObjectBase createNewInstance() {
                try
                {
                    return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
                }
                catch(Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            @Override
            public String getKeyName(int key) {
                switch(key) {
                    case KEY_Action:
                        return "Action";
                    default:
                        return super.getKeyName(key);
                }
            }

            @Override
            protected N4ResourceObjectBase createResourceObject(int key) {
                switch(key) {
                    case 1258: //Action
                        return new N4ActionConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }
            @Override
            public String getUIDLName() {
                return "ActionContainer";
            }

            //</editor-fold>

            public static final class N4ActionConfig extends N4IconBoxType implements N4ActionableTrait, N4SelectableTrait {
                //<editor-fold desc="generated code">
                @Override
                public boolean hasStates() {
                    // The action config carries states and has the actionable and selectable
                    // traits, but it adds no keys of its own.
                    return true;
                }
                @Override
                public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException {
                    readStateMap(rw);
                }
                @Override
                public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException {
                    // Narrows applyStates to this class; the cast needs the base to return an
                    // object of this class.
                    return (N4ActionConfig)super.applyStates(states);
                }
                @Override
                protected N4ResourceObjectBase createNewInstance() {
                    try
                    {
                        return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
                    }
                    catch(Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }
                @Override
                public String getUIDLName() {
                    return "Action";
                }

                //</editor-fold>

            }
        }
    }
    /**
     * Info box config, a height-limited template with the actionable trait that carries states but
     * adds no keys or children.
     */
    public static final class N4InfoBoxConfig extends N4HeightLimitedTemplateType implements N4ActionableTrait {
        //<editor-fold desc="generated code">
        @Override
        public boolean hasStates() {
            return true;
        }
        @Override
        public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException {
            readStateMap(rw);
        }
        @Override
        public N4InfoBoxConfig applyStates(N4States states) throws N4ResourceStateException {
            return (N4InfoBoxConfig)super.applyStates(states);
        }
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try
            {
                return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
            }
            catch(Exception e)
            {
                throw new N4ResourceException(e);
            }
        }
        @Override
        public String getUIDLName() {
            return "InfoBox";
        }


        //</editor-fold>

    }
    //</editor-fold>

}
