/*
 * Defines the typed object tree for the InputFields element: the root has 26 child slots (a
 * component configuration, a Structure element and one slot per input field kind), Structure nests
 * Field and Context, and Field holds label, value and action areas down to Value, Clear, Modifier,
 * Return and Action elements. createResourceObject maps a numeric type id to one of the nested
 * classes or hands it to the parent type, getKeyName turns slot keys into names, and getUIDLName
 * gives each class its element name. The get_ and opt_ accessors cast a slot's content, going
 * through getResourceObject or optResourceObject. Classes with states keep long bit constants,
 * nearly all in bits 40 to 46, check required groups in checkStates before calling the parent, and
 * read state maps from a BinaryReaderWriter. Every class creates new instances of its own runtime
 * class reflectively, through a public no-argument constructor.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Root element whose slots 0 to 25 each hold one child object; every accessor casts the slot's
 * content to its declared type, so a slot holding another type fails with ClassCastException when
 * it is read.
 */
public class N4InputFieldsType extends N4UIDLResourceElement {
    
    /**
     * Slot keys are indices into this element's own children and are numbered separately from the
     * type ids in createResourceObject; for example, slot 1 is read by get_Structure, while the
     * object behind it is built from type id 869.
     */
    public static final int KEY_componentConfig = 0;
    
    /**
     * The declared return type is N4inputFieldComponentConfig, spelled with a lowercase letter
     * after the prefix unlike every other type here; refer to it exactly as written.
     */
    public N4inputFieldComponentConfig get_componentConfig() {
        return ( N4inputFieldComponentConfig ) getResourceObject( KEY_componentConfig );
    }
    
    
    /**
     * Structure is the only slot whose type is nested inside this class, and so the only slot with
     * its own case in createResourceObject below.
     */
    public static final int KEY_Structure = 1;
    
    public N4StructureConfig get_Structure() {
        return ( N4StructureConfig ) getResourceObject( KEY_Structure );
    }
    
    
    /**
     * Slots 2 to 25 each hold one input field kind, and none of their types has a case in
     * createResourceObject here. A new slot needs a KEY constant, an accessor and a getKeyName
     * case. It needs a createResourceObject case only if its type is nested in this class.
     */
    public static final int KEY_AmountInputField = 2;
    
    public N4AmountInputFieldType get_AmountInputField() {
        return ( N4AmountInputFieldType ) getResourceObject( KEY_AmountInputField );
    }
    
    
    public static final int KEY_BooleanInputField = 3;
    
    public N4BooleanInputFieldType get_BooleanInputField() {
        return ( N4BooleanInputFieldType ) getResourceObject( KEY_BooleanInputField );
    }
    
    
    public static final int KEY_ButtonInputField = 4;
    
    public N4ButtonInputFieldType get_ButtonInputField() {
        return ( N4ButtonInputFieldType ) getResourceObject( KEY_ButtonInputField );
    }
    
    
    public static final int KEY_DateInputField = 5;
    
    public N4DateInputFieldType get_DateInputField() {
        return ( N4DateInputFieldType ) getResourceObject( KEY_DateInputField );
    }
    
    
    public static final int KEY_DateTimeInputField = 6;
    
    public N4DateTimeInputFieldType get_DateTimeInputField() {
        return ( N4DateTimeInputFieldType ) getResourceObject( KEY_DateTimeInputField );
    }
    
    
    public static final int KEY_DiscountInputField = 7;
    
    public N4DiscountInputFieldType get_DiscountInputField() {
        return ( N4DiscountInputFieldType ) getResourceObject( KEY_DiscountInputField );
    }
    
    
    public static final int KEY_DurationInputField = 8;
    
    public N4DurationInputFieldType get_DurationInputField() {
        return ( N4DurationInputFieldType ) getResourceObject( KEY_DurationInputField );
    }
    
    
    public static final int KEY_ElementInputField = 9;
    
    public N4ElementInputFieldType get_ElementInputField() {
        return ( N4ElementInputFieldType ) getResourceObject( KEY_ElementInputField );
    }
    
    
    public static final int KEY_ElementSplitInputField = 10;
    
    public N4ElementSplitInputFieldType get_ElementSplitInputField() {
        return ( N4ElementSplitInputFieldType ) getResourceObject( KEY_ElementSplitInputField );
    }
    
    
    public static final int KEY_ElementTreeInputField = 11;
    
    public N4ElementTreeInputFieldType get_ElementTreeInputField() {
        return ( N4ElementTreeInputFieldType ) getResourceObject( KEY_ElementTreeInputField );
    }
    
    
    public static final int KEY_CollectionInputField = 12;
    
    public N4CollectionInputFieldType get_CollectionInputField() {
        return ( N4CollectionInputFieldType ) getResourceObject( KEY_CollectionInputField );
    }
    
    
    public static final int KEY_MaskInputField = 13;
    
    public N4MaskInputFieldType get_MaskInputField() {
        return ( N4MaskInputFieldType ) getResourceObject( KEY_MaskInputField );
    }
    
    
    public static final int KEY_NumericInputField = 14;
    
    public N4NumericInputFieldType get_NumericInputField() {
        return ( N4NumericInputFieldType ) getResourceObject( KEY_NumericInputField );
    }
    
    
    public static final int KEY_ObjectInputField = 15;
    
    public N4ObjectInputFieldType get_ObjectInputField() {
        return ( N4ObjectInputFieldType ) getResourceObject( KEY_ObjectInputField );
    }
    
    
    public static final int KEY_PasswordInputField = 16;
    
    public N4PasswordInputFieldType get_PasswordInputField() {
        return ( N4PasswordInputFieldType ) getResourceObject( KEY_PasswordInputField );
    }
    
    
    public static final int KEY_PinInputField = 17;
    
    public N4PinInputFieldType get_PinInputField() {
        return ( N4PinInputFieldType ) getResourceObject( KEY_PinInputField );
    }
    
    
    public static final int KEY_PlaceInputField = 18;
    
    public N4PlaceInputFieldType get_PlaceInputField() {
        return ( N4PlaceInputFieldType ) getResourceObject( KEY_PlaceInputField );
    }
    
    
    public static final int KEY_PriceInputField = 19;
    
    public N4PriceInputFieldType get_PriceInputField() {
        return ( N4PriceInputFieldType ) getResourceObject( KEY_PriceInputField );
    }
    
    
    public static final int KEY_RatingInputField = 20;
    
    public N4RatingInputFieldType get_RatingInputField() {
        return ( N4RatingInputFieldType ) getResourceObject( KEY_RatingInputField );
    }
    
    
    public static final int KEY_TextInputField = 21;
    
    /**
     * Slot 21 holds plain text fields and slot 22 structured text; the two have separate types and
     * separate keys, so they are not interchangeable.
     */
    public N4TextInputFieldType get_TextInputField() {
        return ( N4TextInputFieldType ) getResourceObject( KEY_TextInputField );
    }
    
    
    public static final int KEY_StructuredTextInputField = 22;
    
    public N4StructuredTextInputFieldType get_StructuredTextInputField() {
        return ( N4StructuredTextInputFieldType ) getResourceObject( KEY_StructuredTextInputField );
    }
    
    
    public static final int KEY_TimeInputField = 23;
    
    public N4TimeInputFieldType get_TimeInputField() {
        return ( N4TimeInputFieldType ) getResourceObject( KEY_TimeInputField );
    }
    
    
    public static final int KEY_SelectionInputField = 24;
    
    public N4SelectionInputFieldType get_SelectionInputField() {
        return ( N4SelectionInputFieldType ) getResourceObject( KEY_SelectionInputField );
    }
    
    
    public static final int KEY_UnitInputField = 25;
    
    public N4UnitInputFieldType get_UnitInputField() {
        return ( N4UnitInputFieldType ) getResourceObject( KEY_UnitInputField );
    }
    
    

    /**
     * Creates a new instance of this UIDLResourceObject class.
     * @return The new instance
     */
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // getClass() yields the runtime class, and this class is not final, so a subclass is
            // instantiated instead and then needs its own public no-argument constructor. Any
            // reflective failure, including an exception thrown inside that constructor, is
            // rethrown wrapped in N4ResourceException.
            return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
        } catch ( final Exception e ) {
            throw new N4ResourceException( e );
        }
    }

    public String getKeyName( int key ) {
        // Keys 0 to 25 map to names equal to their constant suffixes: KEY_Structure (1) gives
        // "Structure", the same string N4StructureConfig.getUIDLName returns. Any other key,
        // negative or above 25, goes to super.getKeyName.
        switch ( key ) {
        case KEY_componentConfig: return "componentConfig";
        case KEY_Structure: return "Structure";
        case KEY_AmountInputField: return "AmountInputField";
        case KEY_BooleanInputField: return "BooleanInputField";
        case KEY_ButtonInputField: return "ButtonInputField";
        case KEY_DateInputField: return "DateInputField";
        case KEY_DateTimeInputField: return "DateTimeInputField";
        case KEY_DiscountInputField: return "DiscountInputField";
        case KEY_DurationInputField: return "DurationInputField";
        case KEY_ElementInputField: return "ElementInputField";
        case KEY_ElementSplitInputField: return "ElementSplitInputField";
        case KEY_ElementTreeInputField: return "ElementTreeInputField";
        case KEY_CollectionInputField: return "CollectionInputField";
        case KEY_MaskInputField: return "MaskInputField";
        case KEY_NumericInputField: return "NumericInputField";
        case KEY_ObjectInputField: return "ObjectInputField";
        case KEY_PasswordInputField: return "PasswordInputField";
        case KEY_PinInputField: return "PinInputField";
        case KEY_PlaceInputField: return "PlaceInputField";
        case KEY_PriceInputField: return "PriceInputField";
        case KEY_RatingInputField: return "RatingInputField";
        case KEY_TextInputField: return "TextInputField";
        case KEY_StructuredTextInputField: return "StructuredTextInputField";
        case KEY_TimeInputField: return "TimeInputField";
        case KEY_SelectionInputField: return "SelectionInputField";
        case KEY_UnitInputField: return "UnitInputField";
        // Falling through to the parent lets keys it defines keep their names; a new key that
        // duplicates one of 0 to 25 would make the switch fail to compile, which catches clashes
        // inside this class only.
        default: return super.getKeyName( key );
        }    
    }

    /**
     * Creates the child object for the given resource type id.
     */
    protected N4ResourceObjectBase createResourceObject( int key ) {
        // Only type id 869 is resolved here, to the nested N4StructureConfig. Every other id,
        // including those for the input field types in slots 2 to 25, is delegated to
        // super.createResourceObject.
        switch ( key ) {
        case 869: return new N4StructureConfig();
           default: return super.createResourceObject( key );
        }
    }

    /**
     * Get the UIDL reader element name represented by objects of this class.
     * @return The element name represented by objects of this class
     */
    public String getUIDLName() {
        // Matches the key name "InputFields" is not used anywhere else in this class; the string
        // is what ties objects of this class to their element name, so it must be changed together
        // with whatever refers to that name.
        return "InputFields";
    }
    
    /**
     * Nested element for the Structure slot. It holds a Field child in slot 0 and a Context child
     * in slot 1, and unlike the root it declares state bits, checks them and reports hasStates as
     * true.
     */
    public static final class N4StructureConfig extends N4UIDLResourceElement implements N4FocusActionableTrait {
        /**
         * Slot keys restart at 0 inside this nested class; they index this element's own children
         * only and never the root's.
         */
        public static final int KEY_Field = 0;
        
        public N4FieldConfig get_Field() {
            return ( N4FieldConfig ) getResourceObject( KEY_Field );
        }
        
        
        public static final int KEY_Context = 1;
        
        public N4ContextConfig get_Context() {
            return ( N4ContextConfig ) getResourceObject( KEY_Context );
        }
        
        
        /**
         * Check the allowed states of this element.
         * 
         * @param states 
         * @throws N4ResourceStateException if the states are not compatible.
         */    
        public void checkStates(final long states) throws N4ResourceStateException {
            // Three groups are checked against their masks before super.checkStates validates the
            // parent chain. The focusActionable group uses the literal mask 48L, whose set bits
            // are 4 and 5, far below the size and valuePresence bits at 40 and above. The
            // valueState group declared below is not among the groups passed here.
            checkRequiredState( "focusActionable", states, 48L );
            checkRequiredState( "size", states, STATE_size_MASK );
            checkRequiredState( "valuePresence", states, STATE_valuePresence_MASK );
            super.checkStates( states ); // process parents
        }
    
        /**
         * Read the state map data
         */
        public void readStateMapData( final BinaryReaderWriter source ) throws N4ResourceException {
            // Delegates to the inherited readStateMap with the same source, so the binary layout
            // consumed is the one that method defines; nothing is read or skipped here beforehand.
            readStateMap( source );
        }

        public N4StructureConfig applyStates( final N4States states ) throws N4ResourceStateException {
            // Overrides only to narrow the return type. The cast succeeds only when
            // super.applyStates returns an N4StructureConfig; otherwise it throws
            // ClassCastException.
            return ( N4StructureConfig ) super.applyStates( states );
        }


        /**
         * Creates a new instance of this UIDLResourceObject class.
         * @return The new instance
         */
        protected N4ResourceObjectBase createNewInstance() {
            try {
                // This class is public, static and final, so its implicit public no-argument
                // constructor satisfies getConstructor(), and getClass() always yields exactly
                // this class.
                return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
            } catch ( final Exception e ) {
                throw new N4ResourceException( e );
            }
        }

        public String getKeyName( int key ) {
            // Key 0 gives "Field" and key 1 gives "Context", matching the getUIDLName results of
            // the two nested classes below.
            switch ( key ) {
            case KEY_Field: return "Field";
            case KEY_Context: return "Context";
            default: return super.getKeyName( key );
            }    
        }

        /**
         * Creates the child object for the given resource type id.
         */
        protected N4ResourceObjectBase createResourceObject( int key ) {
            // Type ids 870 and 883 build the Field and Context children. Ids need not follow slot
            // order: Context sits in slot 1 but is built from id 883.
            switch ( key ) {
            case 870: return new N4FieldConfig();
            case 883: return new N4ContextConfig();
               default: return super.createResourceObject( key );
            }
        }

        /**
         * Get the UIDL reader element name represented by objects of this class.
         * @return The element name represented by objects of this class
         */
        public String getUIDLName() {
            return "Structure";
        }

        /**
         * Returns true, as do the other nested classes below that read state maps, apart from
         * Return, ValueModifier, SubOrDerivedValue and ValueBox, which do not override it here.
         */
        public boolean hasStates() {
           return true;
        }
        
        /**
         * size values sit in bits 40 to 42. Shifted right by 40, singleLine is 1, doubleLine 2 and
         * buttonFlow 4, while dynamic is 3, the union of singleLine and doubleLine. A state with
         * both of those bits set therefore reads as dynamic.
         */
        public static final long STATE_size_singleLine = 0x0000010000000000L;
        public static final long STATE_size_doubleLine = 0x0000020000000000L;
        public static final long STATE_size_buttonFlow = 0x0000040000000000L;
        public static final long STATE_size_dynamic = 0x0000030000000000L;
        /**
         * The mask ORs to 0x0000070000000000L, because dynamic adds no bit beyond singleLine and
         * doubleLine.
         */
        public static final long STATE_size_MASK = STATE_size_singleLine | STATE_size_doubleLine |
            STATE_size_buttonFlow | STATE_size_dynamic;

        /**
         * valuePresence uses bits 43 and 44. Shifted right by 43, clear is 1 and
         * clearAndDeemphasised is 2, while filled is 3, their union. The mask is therefore
         * 0x0000180000000000L, and the three values are told apart by value rather than by single
         * bits.
         */
        public static final long STATE_valuePresence_clear = 0x0000080000000000L;
        public static final long STATE_valuePresence_clearAndDeemphasised = 0x0000100000000000L;
        public static final long STATE_valuePresence_filled = 0x0000180000000000L;
        public static final long STATE_valuePresence_MASK = STATE_valuePresence_clear | STATE_valuePresence_clearAndDeemphasised |
            STATE_valuePresence_filled;

        /**
         * valueState uses bits 45 and 46. invalid and readOnly are separate bits, so both can be
         * set at once, and the mask is 0x0000600000000000L.
         */
        public static final long STATE_valueState_invalid = 0x0000200000000000L;
        public static final long STATE_valueState_readOnly = 0x0000400000000000L;
        public static final long STATE_valueState_MASK = STATE_valueState_invalid | STATE_valueState_readOnly;

        
        /**
         * Context child: all behaviour beyond instance creation and its element name comes from
         * N4FieldContextElementType and the position-in-flow trait.
         */
        public static final class N4ContextConfig extends N4FieldContextElementType implements N4PositionInFlowTrait {
        

            /**
             * Creates a new instance of this UIDLResourceObject class.
             * @return The new instance
             */
            protected N4ResourceObjectBase createNewInstance() {
                // Exceptions from getConstructor or newInstance reach callers only as
                // N4ResourceException, so code that catches reflective exception types directly
                // will not see them.
                try {
                    return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                } catch ( final Exception e ) {
                    throw new N4ResourceException( e );
                }
            }

            /**
             * Get the UIDL reader element name represented by objects of this class.
             * @return The element name represented by objects of this class
             */
            public String getUIDLName() {
                return "Context";
            }

        }
        /**
         * Field child: a flow box whose own children are LabelArea (slot 13), ValueAndActionArea
         * (slot 14) and a clear overlay (slot 15). It adds one layer to those its parent declares
         * and checks the labelType group.
         */
        public static final class N4FieldConfig extends N4FlowBoxType implements N4PositionInFlowTrait,
                N4BorderCollapsingTrait {
        

            /**
             * Check the allowed states of this element.
             * 
             * @param states 
             * @throws N4ResourceStateException if the states are not compatible.
             */    
            public void checkStates(final long states) throws N4ResourceStateException {
                // Passes STATE_labelType_iconLabel as the mask. iconLabel is 0x03 shifted by 40,
                // the union of textLabel and textLabelRight, so this mask has the same value as
                // STATE_labelType_MASK.
                checkRequiredState( "labelType", states, STATE_labelType_iconLabel );
                super.checkStates( states ); // process parents
            }
        
            /**
             * Read the state map data
             */
            public void readStateMapData( final BinaryReaderWriter source ) throws N4ResourceException {
                // Same delegation as in N4StructureConfig; the bits read are interpreted through
                // this class's own labelType and useValueAndActionAreaAsCursor constants.
                readStateMap( source );
            }

            public N4FieldConfig applyStates( final N4States states ) throws N4ResourceStateException {
                // Narrowing cast only; it throws ClassCastException if the parent returns an
                // object of any other class.
                return ( N4FieldConfig ) super.applyStates( states );
            }


            /**
             * Creates a new layers array and returns it.
             * @return The layers
             */
            public N4Layer[] getLayers() {
               // Calls super.getLayers() on every call and passes its result first, followed by
               // the static m_layers. m_layers is a single layer shared by all instances, and it
               // lists only slot key 15, the clear overlay.
               return N4Layer.combine( super.getLayers(), m_layers );
            }

            /**
             * The layers of this UIDL item.
             */
            private static final N4Layer[] m_layers =
               new N4Layer[] {
                  // Layer 0
                  new N4Layer( 1, 1, new int[] { N4FieldConfig.KEY_clearOverlay_ClearOverlay, } ),
               };
        
            /**
             * Creates a new instance of this UIDLResourceObject class.
             * @return The new instance
             */
            protected N4ResourceObjectBase createNewInstance() {
                // getClass() is always N4FieldConfig here because the class is final.
                try {
                    return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                } catch ( final Exception e ) {
                    throw new N4ResourceException( e );
                }
            }

            public String getKeyName( int key ) {
                // Names for slots 13 to 15. The overlay keeps its underscore form,
                // "clearOverlay_ClearOverlay", as its name.
                switch ( key ) {
                case KEY_LabelArea: return "LabelArea";
                case KEY_ValueAndActionArea: return "ValueAndActionArea";
                case KEY_clearOverlay_ClearOverlay: return "clearOverlay_ClearOverlay";
                default: return super.getKeyName( key );
                }    
            }

            /**
             * Creates the child object for the given resource type id.
             */
            protected N4ResourceObjectBase createResourceObject( int key ) {
                // Only LabelArea (871) and ValueAndActionArea (872) have nested classes here; the
                // overlay in slot 15 is an N4ClearOverlayType and has no case, so its id reaches
                // super.createResourceObject.
                switch ( key ) {
                case 871: return new N4LabelAreaConfig();
                case 872: return new N4ValueAndActionAreaConfig();
                   default: return super.createResourceObject( key );
                }
            }

            /**
             * Get the UIDL reader element name represented by objects of this class.
             * @return The element name represented by objects of this class
             */
            public String getUIDLName() {
                return "Field";
            }

            /**
             * Returns true so that this element, like its parent Structure, is treated as one that
             * declares states.
             */
            public boolean hasStates() {
               return true;
            }
            
            /**
             * Keys here start at 13, and any key below 13 is named through the default branch of
             * getKeyName by super, so new slots in this class should take numbers past 15 to avoid
             * colliding with existing ones.
             */
            public static final int KEY_LabelArea = 13;
            
            public N4LabelAreaConfig get_LabelArea() {
                return ( N4LabelAreaConfig ) getResourceObject( KEY_LabelArea );
            }
            
            
            public static final int KEY_ValueAndActionArea = 14;
            
            public N4ValueAndActionAreaConfig get_ValueAndActionArea() {
                return ( N4ValueAndActionAreaConfig ) getResourceObject( KEY_ValueAndActionArea );
            }
            
            
            public static final int KEY_clearOverlay_ClearOverlay = 15;
            
            public N4ClearOverlayType get_clearOverlay_ClearOverlay() {
                return ( N4ClearOverlayType ) getResourceObject( KEY_clearOverlay_ClearOverlay );
            }
            
            
            /**
             * useValueAndActionAreaAsCursor is one bit, 0x04 shifted by 40. Its MASK and its value
             * are the same number, and it lies just above the two labelType bits.
             */
            public static final long STATE_useValueAndActionAreaAsCursor_MASK = 0x0000040000000000L;

            /**
             * labelType packs three values into bits 40 and 41: textLabel is 1, textLabelRight 2
             * and iconLabel 3 after shifting right by 40. The values differ by pattern, not by
             * single bit, and the mask is 0x0000030000000000L.
             */
            public static final long STATE_labelType_iconLabel = 0x0000030000000000L;
            public static final long STATE_labelType_textLabel = 0x0000010000000000L;
            public static final long STATE_labelType_textLabelRight = 0x0000020000000000L;
            public static final long STATE_labelType_MASK = STATE_labelType_iconLabel | STATE_labelType_textLabel |
                STATE_labelType_textLabelRight;
            public static final long STATE_useValueAndActionAreaAsCursor = 0x0000040000000000L;

            
            /**
             * LabelArea holds only the Label in slot 10, an N4FieldLabelType. It declares no
             * states and has no createResourceObject override in this class.
             */
            public static final class N4LabelAreaConfig extends N4StyledBoxType {
            

                /**
                 * Creates a new instance of this UIDLResourceObject class.
                 * @return The new instance
                 */
                protected N4ResourceObjectBase createNewInstance() {
                    // Final class, so the reflective call always builds another N4LabelAreaConfig.
                    try {
                        return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                    } catch ( final Exception e ) {
                        throw new N4ResourceException( e );
                    }
                }

                /**
                 * Only key 10 is named here; every other key is named by super.getKeyName.
                 */
                public String getKeyName( int key ) {
                    switch ( key ) {
                    case KEY_Label: return "Label";
                    default: return super.getKeyName( key );
                    }    
                }

                /**
                 * Get the UIDL reader element name represented by objects of this class.
                 * @return The element name represented by objects of this class
                 */
                public String getUIDLName() {
                    return "LabelArea";
                }

                public static final int KEY_Label = 10;
                
                public N4FieldLabelType get_Label() {
                    return ( N4FieldLabelType ) getResourceObject( KEY_Label );
                }
                
                
            }
            /**
             * ValueAndActionArea: slots 13 to 15 hold the value area, a divider and the action
             * area. get_ObjectPicker reaches a picker through a lookup path rather than a slot.
             */
            public static final class N4ValueAndActionAreaConfig extends N4FlowBoxType {
            

                /**
                 * Creates a new instance of this UIDLResourceObject class.
                 * @return The new instance
                 */
                protected N4ResourceObjectBase createNewInstance() {
                    try {
                        return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                    } catch ( final Exception e ) {
                        throw new N4ResourceException( e );
                    }
                }

                /**
                 * Names for keys 13 to 15 in slot order; the divider is named here even though its
                 * object type is shared rather than nested.
                 */
                public String getKeyName( int key ) {
                    switch ( key ) {
                    case KEY_ValueArea: return "ValueArea";
                    case KEY_Divider: return "Divider";
                    case KEY_ActionArea: return "ActionArea";
                    default: return super.getKeyName( key );
                    }    
                }

                /**
                 * Creates the child object for the given resource type id.
                 */
                protected N4ResourceObjectBase createResourceObject( int key ) {
                    // Ids 873 and 881 create the value and action areas. The divider in slot 14 is
                    // an N4DividerType with no case here, so any id for it goes to
                    // super.createResourceObject.
                    switch ( key ) {
                    case 873: return new N4ValueAreaConfig();
                    case 881: return new N4ActionAreaConfig();
                       default: return super.createResourceObject( key );
                    }
                }

                /**
                 * Get the UIDL reader element name represented by objects of this class.
                 * @return The element name represented by objects of this class
                 */
                public String getUIDLName() {
                    return "ValueAndActionArea";
                }

                public static final int KEY_ValueArea = 13;
                
                public N4ValueAreaConfig get_ValueArea() {
                    return ( N4ValueAreaConfig ) getResourceObject( KEY_ValueArea );
                }
                
                
                public static final int KEY_Divider = 14;
                
                public N4DividerType get_Divider() {
                    return ( N4DividerType ) getResourceObject( KEY_Divider );
                }
                
                
                public static final int KEY_ActionArea = 15;
                
                public N4ActionAreaConfig get_ActionArea() {
                    return ( N4ActionAreaConfig ) getResourceObject( KEY_ActionArea );
                }
                
                
                /**
                 * Has no slot of its own: findPath is given N4PickersType.class, the path {0} and
                 * null, and its result is cast to N4ObjectPickerType, so a different type at that
                 * position fails the cast.
                 */
                public N4ObjectPickerType get_ObjectPicker() {
                    return ( N4ObjectPickerType ) findPath( N4PickersType.class, new int[] { 0, }, null );
                }
                /**
                 * ActionArea: a uniform grid box whose only child added here is Action in slot 25.
                 */
                public static final class N4ActionAreaConfig extends N4UniformGridBoxType {
                
                    /**
                     * Creates a new instance of this UIDLResourceObject class.
                     * @return The new instance
                     */
                    protected N4ResourceObjectBase createNewInstance() {
                        try {
                            return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                        } catch ( final Exception e ) {
                            throw new N4ResourceException( e );
                        }
                    }

                    /**
                     * Only key 25 is named here; every other key goes to super.getKeyName.
                     */
                    public String getKeyName( int key ) {
                        switch ( key ) {
                        case KEY_Action: return "Action";
                        default: return super.getKeyName( key );
                        }    
                    }

                    /**
                     * Creates the child object for the given resource type id.
                     */
                    protected N4ResourceObjectBase createResourceObject( int key ) {
                        // Type id 882 builds the Action child, which is read from slot 25, so the
                        // id and the slot number are unrelated values.
                        switch ( key ) {
                        case 882: return new N4ActionConfig();
                           default: return super.createResourceObject( key );
                        }
                    }

                    /**
                     * Get the UIDL reader element name represented by objects of this class.
                     * @return The element name represented by objects of this class
                     */
                    public String getUIDLName() {
                        return "ActionArea";
                    }

                    public static final int KEY_Action = 25;
                    
                    public N4ActionConfig get_Action() {
                        return ( N4ActionConfig ) getResourceObject( KEY_Action );
                    }
                    
                    
                    /**
                     * Action: an icon box with the actionable trait and state handling; it adds no
                     * slots or state constants here.
                     */
                    public static final class N4ActionConfig extends N4IconBoxType implements N4ActionableTrait {
                    

                    
                        /**
                         * Read the state map data
                         */
                        public void readStateMapData( final BinaryReaderWriter source ) throws N4ResourceException {
                            // Reads the state map through the inherited readStateMap, like every
                            // other state-holding class here.
                            readStateMap( source );
                        }

                        public N4ActionConfig applyStates( final N4States states ) throws N4ResourceStateException {
                            // Narrowing cast over the parent's result.
                            return ( N4ActionConfig ) super.applyStates( states );
                        }


                        /**
                         * Creates a new instance of this UIDLResourceObject class.
                         * @return The new instance
                         */
                        protected N4ResourceObjectBase createNewInstance() {
                            try {
                                return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                            } catch ( final Exception e ) {
                                throw new N4ResourceException( e );
                            }
                        }

                        /**
                         * Get the UIDL reader element name represented by objects of this class.
                         * @return The element name represented by objects of this class
                         */
                        public String getUIDLName() {
                            return "Action";
                        }

                        public boolean hasStates() {
                           return true;
                        }
                        
                    }
                }
                /**
                 * ValueArea: a flow box with ten slots, 13 to 22. ValueBox is read through get_
                 * and getResourceObject; the other nine use opt_ and optResourceObject.
                 */
                public static final class N4ValueAreaConfig extends N4FlowBoxType {
                


                    /**
                     * Read the state map data
                     */
                    public void readStateMapData( final BinaryReaderWriter source ) throws N4ResourceException {
                        // Same delegation to readStateMap; the only constant this class adds is
                        // useContentWidth.
                        readStateMap( source );
                    }

                    public N4ValueAreaConfig applyStates( final N4States states ) throws N4ResourceStateException {
                        // Narrowing cast; a parent result of another class throws
                        // ClassCastException.
                        return ( N4ValueAreaConfig ) super.applyStates( states );
                    }


                    /**
                     * Creates a new instance of this UIDLResourceObject class.
                     * @return The new instance
                     */
                    protected N4ResourceObjectBase createNewInstance() {
                        try {
                            return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                        } catch ( final Exception e ) {
                            throw new N4ResourceException( e );
                        }
                    }

                    /**
                     * Maps keys 13 to 22 in slot order, from Lock through ContextIndicator, and
                     * sends all other keys to super.getKeyName.
                     */
                    public String getKeyName( int key ) {
                        switch ( key ) {
                        case KEY_Lock: return "Lock";
                        case KEY_Modifier: return "Modifier";
                        case KEY_ModifierDivider: return "ModifierDivider";
                        case KEY_Spacer: return "Spacer";
                        case KEY_ValueBox: return "ValueBox";
                        case KEY_ValueSeparator: return "ValueSeparator";
                        case KEY_SubOrDerivedValue: return "SubOrDerivedValue";
                        case KEY_ValueModifier: return "ValueModifier";
                        case KEY_Return: return "Return";
                        case KEY_ContextIndicator: return "ContextIndicator";
                        default: return super.getKeyName( key );
                        }    
                    }

                    /**
                     * Creates the child object for the given resource type id.
                     */
                    protected N4ResourceObjectBase createResourceObject( int key ) {
                        // Five of the ten children are nested classes built from ids 874, 875 and
                        // 878 to 880. Lock, ModifierDivider, Spacer, ValueSeparator and
                        // ContextIndicator use shared types with no case here.
                        switch ( key ) {
                        case 874: return new N4ModifierConfig();
                        case 875: return new N4ValueBoxConfig();
                        case 878: return new N4SubOrDerivedValueConfig();
                        case 879: return new N4ValueModifierConfig();
                        case 880: return new N4ReturnConfig();
                           default: return super.createResourceObject( key );
                        }
                    }

                    /**
                     * Get the UIDL reader element name represented by objects of this class.
                     * @return The element name represented by objects of this class
                     */
                    public String getUIDLName() {
                        return "ValueArea";
                    }

                    public boolean hasStates() {
                       return true;
                    }
                    
                    /**
                     * Lock uses the shared N4LockType and, like most slots here, is read through
                     * optResourceObject rather than getResourceObject.
                     */
                    public static final int KEY_Lock = 13;
                    
                    public N4LockType opt_Lock() {
                        return ( N4LockType ) optResourceObject( KEY_Lock );
                    }

                    
                    public static final int KEY_Modifier = 14;
                    
                    public N4ModifierConfig opt_Modifier() {
                        return ( N4ModifierConfig ) optResourceObject( KEY_Modifier );
                    }

                    
                    public static final int KEY_ModifierDivider = 15;
                    
                    public N4DividerType opt_ModifierDivider() {
                        return ( N4DividerType ) optResourceObject( KEY_ModifierDivider );
                    }

                    
                    /**
                     * Spacer is typed as the general N4BoxType, so any box subtype in this slot
                     * passes the cast.
                     */
                    public static final int KEY_Spacer = 16;
                    
                    public N4BoxType opt_Spacer() {
                        return ( N4BoxType ) optResourceObject( KEY_Spacer );
                    }

                    
                    /**
                     * ValueBox is the only slot in this class read through getResourceObject.
                     * Switching it to opt_, or another slot to get_, changes which base method
                     * serves that slot.
                     */
                    public static final int KEY_ValueBox = 17;
                    
                    public N4ValueBoxConfig get_ValueBox() {
                        return ( N4ValueBoxConfig ) getResourceObject( KEY_ValueBox );
                    }
                    
                    
                    public static final int KEY_ValueSeparator = 18;
                    
                    public N4IconBoxType opt_ValueSeparator() {
                        return ( N4IconBoxType ) optResourceObject( KEY_ValueSeparator );
                    }

                    
                    public static final int KEY_SubOrDerivedValue = 19;
                    
                    public N4SubOrDerivedValueConfig opt_SubOrDerivedValue() {
                        return ( N4SubOrDerivedValueConfig ) optResourceObject( KEY_SubOrDerivedValue );
                    }

                    
                    public static final int KEY_ValueModifier = 20;
                    
                    public N4ValueModifierConfig opt_ValueModifier() {
                        return ( N4ValueModifierConfig ) optResourceObject( KEY_ValueModifier );
                    }

                    
                    public static final int KEY_Return = 21;
                    
                    public N4ReturnConfig opt_Return() {
                        return ( N4ReturnConfig ) optResourceObject( KEY_Return );
                    }

                    
                    public static final int KEY_ContextIndicator = 22;
                    
                    public N4FieldContextIndicatorType opt_ContextIndicator() {
                        return ( N4FieldContextIndicatorType ) optResourceObject( KEY_ContextIndicator );
                    }

                    
                    /**
                     * useContentWidth is one bit, 0x01 shifted by 40, and equals its own mask.
                     */
                    public static final long STATE_useContentWidth_MASK = 0x0000010000000000L;

                    public static final long STATE_useContentWidth = 0x0000010000000000L;

                    
                    /**
                     * Return: extends N4ReturnType and adds the pendinglyInvalid bit; it overrides
                     * neither hasStates nor readStateMapData in this class.
                     */
                    public static final class N4ReturnConfig extends N4ReturnType {
                    

                    
                        /**
                         * Creates a new instance of this UIDLResourceObject class.
                         * @return The new instance
                         */
                        protected N4ResourceObjectBase createNewInstance() {
                            // Final class, so getClass() always yields N4ReturnConfig and the new
                            // instance has exactly that type.
                            try {
                                return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                            } catch ( final Exception e ) {
                                throw new N4ResourceException( e );
                            }
                        }

                        /**
                         * Get the UIDL reader element name represented by objects of this class.
                         * @return The element name represented by objects of this class
                         */
                        public String getUIDLName() {
                            return "Return";
                        }

                        /**
                         * pendinglyInvalid is the single bit 0x01 shifted by 40 and equals its
                         * mask. The same value serves as useContentWidth in ValueArea and as
                         * singleLine in Structure, so a state constant is meaningful only with its
                         * own class.
                         */
                        public static final long STATE_pendinglyInvalid_MASK = 0x0000010000000000L;

                        public static final long STATE_pendinglyInvalid = 0x0000010000000000L;

                        
                    }
                    /**
                     * ValueModifier: a plain box whose get_Actions is static and reads from a
                     * component configuration passed in, not from the ValueModifier instance.
                     */
                    public static final class N4ValueModifierConfig extends N4BoxType {
                    

                    
                        /**
                         * Creates a new instance of this UIDLResourceObject class.
                         * @return The new instance
                         */
                        protected N4ResourceObjectBase createNewInstance() {
                            try {
                                return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                            } catch ( final Exception e ) {
                                throw new N4ResourceException( e );
                            }
                        }

                        /**
                         * Get the UIDL reader element name represented by objects of this class.
                         * @return The element name represented by objects of this class
                         */
                        public String getUIDLName() {
                            return "ValueModifier";
                        }

                        /**
                         * Walks the path {3, 0} from the given configuration through findChild and
                         * casts the result. Among the helpers in this class tree, first index 0
                         * leads to value types, 1 to editors, 2 to derived values, 3 to the
                         * action-based modifier and 4 to the other configuration.
                         */
                        public static N4ActionBasedValueModifierType get_Actions( final N4InputFieldComponentConfigurationType inputFieldComponentConfigurationType ) {
                            return ( N4ActionBasedValueModifierType ) inputFieldComponentConfigurationType.findChild( new int[] { 3, 0, }, null );
                        }
                    }
                    /**
                     * SubOrDerivedValue: a value box with the actionable trait and three static
                     * lookups that select a derived value type by the second path index.
                     */
                    public static final class N4SubOrDerivedValueConfig extends N4ValueBoxType implements N4ActionableTrait {
                    



                    
                        /**
                         * Creates a new instance of this UIDLResourceObject class.
                         * @return The new instance
                         */
                        protected N4ResourceObjectBase createNewInstance() {
                            try {
                                return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                            } catch ( final Exception e ) {
                                throw new N4ResourceException( e );
                            }
                        }

                        /**
                         * Get the UIDL reader element name represented by objects of this class.
                         * @return The element name represented by objects of this class
                         */
                        public String getUIDLName() {
                            return "SubOrDerivedValue";
                        }

                        /**
                         * Path {2, 0}. The second index picks the variant: 0 for text, 1 for icon
                         * and 2 for text with icon, per the three helpers here. A null
                         * configuration argument throws NullPointerException at the findChild
                         * call.
                         */
                        public static N4TextDerivedValueType get_AsText( final N4InputFieldComponentConfigurationType inputFieldComponentConfigurationType ) {
                            return ( N4TextDerivedValueType ) inputFieldComponentConfigurationType.findChild( new int[] { 2, 0, }, null );
                        }
                        public static N4IconDerivedValueType get_AsIcon( final N4InputFieldComponentConfigurationType inputFieldComponentConfigurationType ) {
                            return ( N4IconDerivedValueType ) inputFieldComponentConfigurationType.findChild( new int[] { 2, 1, }, null );
                        }
                        /**
                         * The last variant at {2, 2}; adding a fourth variant would mean a new
                         * helper with its own second index and return type.
                         */
                        public static N4TextWithIconDerivedValueType get_AsTextWithIcon( final N4InputFieldComponentConfigurationType inputFieldComponentConfigurationType ) {
                            return ( N4TextWithIconDerivedValueType ) inputFieldComponentConfigurationType.findChild( new int[] { 2, 2, }, null );
                        }
                    }
                    /**
                     * ValueBox: holds Value in slot 13 and Clear in slot 14, both built from type
                     * ids in this class, plus three flags, each a single state bit.
                     */
                    public static final class N4ValueBoxConfig extends N4ValueBoxType implements N4BorderCollapsingTrait {
                    

                    
                        /**
                         * Creates a new instance of this UIDLResourceObject class.
                         * @return The new instance
                         */
                        protected N4ResourceObjectBase createNewInstance() {
                            try {
                                return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                            } catch ( final Exception e ) {
                                throw new N4ResourceException( e );
                            }
                        }

                        /**
                         * Names keys 13 and 14 and passes everything else to super.getKeyName.
                         */
                        public String getKeyName( int key ) {
                            switch ( key ) {
                            case KEY_Value: return "Value";
                            case KEY_Clear: return "Clear";
                            default: return super.getKeyName( key );
                            }    
                        }

                        /**
                         * Creates the child object for the given resource type id.
                         */
                        protected N4ResourceObjectBase createResourceObject( int key ) {
                            // Ids 876 and 877 create Value and Clear; both slots are read through
                            // get_ accessors.
                            switch ( key ) {
                            case 876: return new N4ValueConfig();
                            case 877: return new N4ClearConfig();
                               default: return super.createResourceObject( key );
                            }
                        }

                        /**
                         * Get the UIDL reader element name represented by objects of this class.
                         * @return The element name represented by objects of this class
                         */
                        public String getUIDLName() {
                            return "ValueBox";
                        }

                        public static final int KEY_Value = 13;
                        
                        public N4ValueConfig get_Value() {
                            return ( N4ValueConfig ) getResourceObject( KEY_Value );
                        }
                        
                        
                        public static final int KEY_Clear = 14;
                        
                        public N4ClearConfig get_Clear() {
                            return ( N4ClearConfig ) getResourceObject( KEY_Clear );
                        }
                        
                        
                        /**
                         * The three flags are the single bits 0x02, 0x04 and 0x08 shifted by 40,
                         * each equal to its mask, so any combination of them is a distinct value.
                         * Bit 40 itself (0x01 shifted by 40) is not declared in this class.
                         */
                        public static final long STATE_showClear_MASK = 0x0000020000000000L;
                        public static final long STATE_showsGraphicalComponent_MASK = 0x0000080000000000L;
                        public static final long STATE_defaultConfirmationShown_MASK = 0x0000040000000000L;

                        public static final long STATE_showClear = 0x0000020000000000L;
                        public static final long STATE_showsGraphicalComponent = 0x0000080000000000L;
                        public static final long STATE_defaultConfirmationShown = 0x0000040000000000L;

                        
                        /**
                         * Value: a styled box with state handling plus four static lookups into a
                         * component configuration. Values are found at {0, 0} and {0, 1}, editors
                         * at {1} and other at {4}.
                         */
                        public static final class N4ValueConfig extends N4StyledBoxType implements N4ActionableTrait {
                        

                        /**
                         * Returns the single-value configuration at {0, 0}; the compound form sits
                         * beside it at {0, 1}, both under first index 0.
                         */
                        public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig get_Single_Root( final N4InputFieldComponentConfigurationType inputFieldComponentConfigurationType ) {
                            return ( N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig ) inputFieldComponentConfigurationType.findChild( new int[] { 0, 0, }, null );
                        }
                        public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig get_Compound_Root( final N4InputFieldComponentConfigurationType inputFieldComponentConfigurationType ) {
                            return ( N4InputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig ) inputFieldComponentConfigurationType.findChild( new int[] { 0, 1, }, null );
                        }
                        /**
                         * Editors and other sit one level deep, at {1} and {4}, unlike the
                         * two-step value paths above. Each cast throws ClassCastException if
                         * findChild returns another type.
                         */
                        public static N4InputFieldComponentConfigurationType.N4EditorsConfig get_Editors_Root( final N4InputFieldComponentConfigurationType inputFieldComponentConfigurationType ) {
                            return ( N4InputFieldComponentConfigurationType.N4EditorsConfig ) inputFieldComponentConfigurationType.findChild( new int[] { 1, }, null );
                        }
                        public static N4InputFieldComponentConfigurationType.N4OtherConfig get_Other_Root( final N4InputFieldComponentConfigurationType inputFieldComponentConfigurationType ) {
                            return ( N4InputFieldComponentConfigurationType.N4OtherConfig ) inputFieldComponentConfigurationType.findChild( new int[] { 4, }, null );
                        }

                            /**
                             * Read the state map data
                             */
                            public void readStateMapData( final BinaryReaderWriter source ) throws N4ResourceException {
                                // Reads this element's state map through readStateMap; Value
                                // declares no state constants of its own in this class.
                                readStateMap( source );
                            }

                            public N4ValueConfig applyStates( final N4States states ) throws N4ResourceStateException {
                                // Narrowing cast; it succeeds only if the parent returns an
                                // N4ValueConfig.
                                return ( N4ValueConfig ) super.applyStates( states );
                            }


                            /**
                             * Creates a new instance of this UIDLResourceObject class.
                             * @return The new instance
                             */
                            protected N4ResourceObjectBase createNewInstance() {
                                try {
                                    return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                                } catch ( final Exception e ) {
                                    throw new N4ResourceException( e );
                                }
                            }

                            /**
                             * Get the UIDL reader element name represented by objects of this class.
                             * @return The element name represented by objects of this class
                             */
                            public String getUIDLName() {
                                return "Value";
                            }

                            public boolean hasStates() {
                               return true;
                            }
                            
                        }
                        /**
                         * Clear: an icon box with the actionable trait and state handling, with no
                         * slots of its own.
                         */
                        public static final class N4ClearConfig extends N4IconBoxType implements N4ActionableTrait {
                        

                        
                            /**
                             * Read the state map data
                             */
                            public void readStateMapData( final BinaryReaderWriter source ) throws N4ResourceException {
                                readStateMap( source );
                            }

                            public N4ClearConfig applyStates( final N4States states ) throws N4ResourceStateException {
                                // Narrowing cast over the parent's result, as in the sibling
                                // classes.
                                return ( N4ClearConfig ) super.applyStates( states );
                            }


                            /**
                             * Creates a new instance of this UIDLResourceObject class.
                             * @return The new instance
                             */
                            protected N4ResourceObjectBase createNewInstance() {
                                try {
                                    return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                                } catch ( final Exception e ) {
                                    throw new N4ResourceException( e );
                                }
                            }

                            /**
                             * Get the UIDL reader element name represented by objects of this class.
                             * @return The element name represented by objects of this class
                             */
                            public String getUIDLName() {
                                return "Clear";
                            }

                            public boolean hasStates() {
                               return true;
                            }
                            
                        }
                    }
                    /**
                     * Modifier: the icon box in ValueArea slot 14, built from id 874, with state
                     * handling but no slots of its own.
                     */
                    public static final class N4ModifierConfig extends N4IconBoxType implements N4ActionableTrait {
                    

                    
                        /**
                         * Read the state map data
                         */
                        public void readStateMapData( final BinaryReaderWriter source ) throws N4ResourceException {
                            readStateMap( source );
                        }

                        public N4ModifierConfig applyStates( final N4States states ) throws N4ResourceStateException {
                            // Narrowing cast; it throws ClassCastException if the parent returns
                            // another class.
                            return ( N4ModifierConfig ) super.applyStates( states );
                        }


                        /**
                         * Creates a new instance of this UIDLResourceObject class.
                         * @return The new instance
                         */
                        protected N4ResourceObjectBase createNewInstance() {
                            try {
                                // Final class, so the reflective call always produces another
                                // N4ModifierConfig, and any failure surfaces as
                                // N4ResourceException.
                                return ( N4ResourceObjectBase ) getClass().getConstructor().newInstance();
                            } catch ( final Exception e ) {
                                throw new N4ResourceException( e );
                            }
                        }

                        /**
                         * Get the UIDL reader element name represented by objects of this class.
                         * @return The element name represented by objects of this class
                         */
                        public String getUIDLName() {
                            return "Modifier";
                        }

                        public boolean hasStates() {
                           return true;
                        }
                        
                    }
                }
            }
        }
    }
}
