/*
 * Describes a style set for basic templates: eleven child entries under keys 0 to 10, each fetched
 * by a typed getter that casts the stored resource object. Nine of those children have their own
 * nested classes, and createResourceObject maps codes 676 to 684 to them. The
 * anchoredSystemPopover and ImageCell entries use shared types and fall back to the parent
 * factory. Among the nested types only Icon overrides hasStates and holds property values; the
 * others only rename and copy their parent style types.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

// Type UIDLResourceElement, variant specialization BasicTemplateStyleSet
public class N4BasicTemplateStyleSetType extends N4UIDLResourceElement {
    /**
     * Keys here start at 0, unlike the TextBox-based types, where this same name has ID 14. IDs
     * are only meaningful within one class.
     */
    public static final int KEY_anchoredSystemPopover = 0;
    public static final int KEY_Icon = 1;
    public static final int KEY_ImageCell = 2;
    public static final int KEY_Default = 3;
    public static final int KEY_Primary = 4;
    public static final int KEY_Secondary = 5;
    public static final int KEY_Additional = 6;
    public static final int KEY_Context = 7;
    public static final int KEY_Value = 8;
    public static final int KEY_SecondaryValue = 9;
    public static final int KEY_DerivedValue = 10;

    /** {@inheritDoc} */
    @Override
    public String getUIDLName() {
        return "BasicTemplateStyleSet";
    }

    /** {@inheritDoc} */
    @Override
    public String getKeyName(int keyID) {
        // For example, getKeyName(7) gives "Context", while 11 or any other unmatched ID goes to
        // N4UIDLResourceElement.
        switch (keyID) {
            case 0: return "anchoredSystemPopover";
            case 1: return "Icon";
            case 2: return "ImageCell";
            case 3: return "Default";
            case 4: return "Primary";
            case 5: return "Secondary";
            case 6: return "Additional";
            case 7: return "Context";
            case 8: return "Value";
            case 9: return "SecondaryValue";
            case 10: return "DerivedValue";
        }
        return super.getKeyName(keyID);
    }

    public N4anchoredSystemPopover get_anchoredSystemPopover() {
        // The factory below has no case for this type, so creating it is left to the parent. The
        // cast fails unless the stored object is an N4anchoredSystemPopover.
        return (N4anchoredSystemPopover) getResourceObject(KEY_anchoredSystemPopover);
    }

    public N4IconConfig get_Icon() {
        return (N4IconConfig) getResourceObject(KEY_Icon);
    }

    public N4TemplateImageCellType get_ImageCell() {
        // This type is also outside the local factory, and the stored object must be an
        // N4TemplateImageCellType.
        return (N4TemplateImageCellType) getResourceObject(KEY_ImageCell);
    }

    public N4DefaultConfig get_Default() {
        return (N4DefaultConfig) getResourceObject(KEY_Default);
    }

    public N4PrimaryConfig get_Primary() {
        // Primary and Secondary share one parent style type but are separate classes, so each cast
        // checks for its own nested class, not merely the shared parent.
        return (N4PrimaryConfig) getResourceObject(KEY_Primary);
    }

    public N4SecondaryConfig get_Secondary() {
        return (N4SecondaryConfig) getResourceObject(KEY_Secondary);
    }

    public N4AdditionalConfig get_Additional() {
        return (N4AdditionalConfig) getResourceObject(KEY_Additional);
    }

    public N4ContextConfig get_Context() {
        return (N4ContextConfig) getResourceObject(KEY_Context);
    }

    public N4ValueConfig get_Value() {
        // Value, SecondaryValue and DerivedValue all extend the labeled-value style, but each cast
        // still requires the exact nested class the factory builds.
        return (N4ValueConfig) getResourceObject(KEY_Value);
    }

    public N4SecondaryValueConfig get_SecondaryValue() {
        return (N4SecondaryValueConfig) getResourceObject(KEY_SecondaryValue);
    }

    public N4DerivedValueConfig get_DerivedValue() {
        return (N4DerivedValueConfig) getResourceObject(KEY_DerivedValue);
    }

    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createResourceObject(int fourCharCode) {
        // Codes map one to one: 676 builds Icon, 677 Default, and so on up to 684 DerivedValue,
        // following the key order of Icon (1) and then 3 to 10. Any other code, such as 685, is
        // passed to N4UIDLResourceElement.
        switch (fourCharCode) {
            case 676: return new N4IconConfig();
            case 677: return new N4DefaultConfig();
            case 678: return new N4PrimaryConfig();
            case 679: return new N4SecondaryConfig();
            case 680: return new N4AdditionalConfig();
            case 681: return new N4ContextConfig();
            case 682: return new N4ValueConfig();
            case 683: return new N4SecondaryValueConfig();
            case 684: return new N4DerivedValueConfig();
        }
        return super.createResourceObject(fourCharCode);
    }

    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // The set itself overrides neither hasStates nor applyStates, so a copy made here takes
        // its state behavior from N4UIDLResourceElement; only the nested Icon opts in.
        try {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    // Untyped nested struct Icon
    public static final class N4IconConfig extends N4UIDLResourceElement implements N4HasStatusLevelTrait, N4ActionableTrait {
        /**
         * Icon keys restart at 0. Its getters read them with get instead of getResourceObject and
         * cast them to N4Color and N4Background.
         */
        public static final int KEY_color = 0;
        public static final int KEY_background = 1;

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            return "Icon";
        }

        /** {@inheritDoc} */
        @Override
        public String getKeyName(int keyID) {
            switch (keyID) {
                case 0: return "color";
                case 1: return "background";
            }
            return super.getKeyName(keyID);
        }

        /** {@inheritDoc} */
        @Override
        public boolean hasStates() {
            // Returning true marks this struct as stateful, and readStateMapData and applyStates
            // below supply its state map reading and its typed result.
            return true;
        }

        /** {@inheritDoc} */
        @Override
        public void checkStates(long availableStates) throws N4ResourceStateException {
            // The statusLevel requirement is checked against availableStates with its mask before
            // the inherited checks. If checkRequiredState throws, super.checkStates is never
            // reached.
            checkRequiredState("statusLevel", availableStates, 458752L);
            super.checkStates(availableStates);
        }

        /** {@inheritDoc} */
        @Override
        public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
            readStateMap(reader);
        }

        /** {@inheritDoc} */
        @Override
        public N4IconConfig applyStates(N4States states) throws N4ResourceStateException {
            // Narrows the inherited result to N4IconConfig; the cast fails if the base returns a
            // different class.
            return (N4IconConfig) super.applyStates(states);
        }

        public N4Color get_color() {
            // The cast requires the value stored at key 0 to be an N4Color.
            return (N4Color) get(KEY_color);
        }

        public N4Background get_background() {
            // The value at key 1 must be an N4Background, or this cast throws ClassCastException.
            return (N4Background) get(KEY_background);
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                // Here getClass() yields N4IconConfig. As a public static nested class with no
                // declared constructor, it has the implicit public no-argument constructor that
                // getConstructor() needs.
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

    // Type TemplateDefaultContentStyle, variant Default
    public static final class N4DefaultConfig extends N4TemplateDefaultContentStyleType {

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            // Only the name differs from N4TemplateDefaultContentStyleType; every key and value
            // comes from the parent.
            return "Default";
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

    // Type TemplateValueClassBasedContentStyle, variant Primary
    public static final class N4PrimaryConfig extends N4TemplateValueClassBasedContentStyleType {

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            // This shares its parent type with Secondary. The two differ only by this name and by
            // their class, which the factory picks by code 678 or 679.
            return "Primary";
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

    // Type TemplateValueClassBasedContentStyle, variant Secondary
    public static final class N4SecondaryConfig extends N4TemplateValueClassBasedContentStyleType {

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            return "Secondary";
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

    // Type TemplateActionableClassBasedContentStyle, variant Additional
    public static final class N4AdditionalConfig extends N4TemplateActionableClassBasedContentStyleType {

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            // Additional and Context share the actionable style parent and differ only in name and
            // in factory code, 680 versus 681.
            return "Additional";
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

    // Type TemplateActionableClassBasedContentStyle, variant Context
    public static final class N4ContextConfig extends N4TemplateActionableClassBasedContentStyleType {

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            return "Context";
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

    // Type TemplateLabeledValueClassBasedContentStyle, variant Value
    public static final class N4ValueConfig extends N4TemplateLabeledValueClassBasedContentStyleType {

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            // Value, SecondaryValue and DerivedValue differ only in name and in codes 682, 683 and
            // 684.
            return "Value";
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

    // Type TemplateLabeledValueClassBasedContentStyle, variant SecondaryValue
    public static final class N4SecondaryValueConfig extends N4TemplateLabeledValueClassBasedContentStyleType {

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            return "SecondaryValue";
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

    // Type TemplateLabeledValueClassBasedContentStyle, variant DerivedValue
    public static final class N4DerivedValueConfig extends N4TemplateLabeledValueClassBasedContentStyleType {

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            return "DerivedValue";
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            // As in every nested class here, a missing or failing constructor surfaces as an
            // N4ResourceException that wraps the reflective exception.
            try {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

}
