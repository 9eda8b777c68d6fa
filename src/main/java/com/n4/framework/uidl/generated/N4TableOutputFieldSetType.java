/*
 * Defines the TableOutputFieldSet resource as a tree of nested config classes. Each class reads
 * its child slots with getResourceObject and a key constant, builds children in
 * createResourceObject, and names its keys in getKeyName, passing any key it does not match to the
 * superclass. The outer type also holds state: checkStates validates a 64-bit state set and
 * applyStates resolves it. Two supported-state lists, for the labelSize and cols groups, are
 * filled by readSupportedStateListsData, carried over by clone and overlaid by apply. The nesting
 * runs Content, then FieldGroupContainer, then FieldGroup, which holds GroupHeader and GroupBody;
 * GroupBody's TableOutputField slot holds an N4TableOutputFieldType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TableOutputFieldSetType extends N4FieldSetType {
    public static final int KEY_Content = 0x12; // 18
    /**
     * Supported states for the labelSize group. They are assigned only by
     * readSupportedStateListsData, clone and apply, so the field is null until one of those runs.
     */
    private long[] m_supportedStatesForStateGroupLabelSize;
    /**
     * Supported states for the cols group, filled from the stream right after the labelSize list.
     */
    private long[] m_supportedStatesForStateGroupCols;

    public N4ContentConfig get_Content() {
        return (N4ContentConfig) getResourceObject(KEY_Content);
    }

    public void checkStates(long stateBitSet) throws N4ResourceStateException {
        // Only the mode group is required at this level; labelSize and cols are not checked here.
        // The mode bits, 40 and 41, are tested before the superclass adds its own checks.
        checkRequiredState("mode", stateBitSet, STATE_mode_MASK);

        super.checkStates(stateBitSet);
    }

    public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException {
        readStateMap(brw);
    }

    /**
     * Narrows the superclass result to this type so callers can use the resolved instance without
     * casting.
     */
    public N4TableOutputFieldSetType applyStates(N4States states) throws N4ResourceStateException {
        return (N4TableOutputFieldSetType) super.applyStates(states);
    }

    public long[] getSupportedStatesForStateGroupLabelSize() {
        return m_supportedStatesForStateGroupLabelSize;
    }

    public long[] getSupportedStatesForStateGroupCols() {
        return m_supportedStatesForStateGroupCols;
    }

    public N4UIDLResourceElement clone() {
        // The two list fields are set by reference, so the clone and the original then refer to
        // the same arrays.
        N4TableOutputFieldSetType clonedInstance = (N4TableOutputFieldSetType) super.clone();
        clonedInstance.m_supportedStatesForStateGroupLabelSize = this.m_supportedStatesForStateGroupLabelSize;
        clonedInstance.m_supportedStatesForStateGroupCols = this.m_supportedStatesForStateGroupCols;
        return clonedInstance;
    }

    public void apply(N4ResourceObject sourceInstance) {
        super.apply(sourceInstance);

        // When the source is of another type, only the superclass state is applied and both lists
        // stay as they are.
        if (sourceInstance instanceof N4TableOutputFieldSetType) {
            N4TableOutputFieldSetType instance = (N4TableOutputFieldSetType) sourceInstance;
            // A null list in the source leaves this object's list unchanged, so applying a partly
            // filled source does not wipe a list that is already set.
            if (instance.m_supportedStatesForStateGroupLabelSize != null) {
                this.m_supportedStatesForStateGroupLabelSize = instance.m_supportedStatesForStateGroupLabelSize;
            }
            if (instance.m_supportedStatesForStateGroupCols != null) {
                this.m_supportedStatesForStateGroupCols = instance.m_supportedStatesForStateGroupCols;
            }
        }
    }

    public void readSupportedStateListsData(BinaryReaderWriter brw) throws N4ResourceException {
        // The superclass lists come first in the stream, then labelSize, then cols. Reading the
        // two lists here in the other order would give each group the other's data.
        super.readSupportedStateListsData(brw);

        m_supportedStatesForStateGroupLabelSize = readSupportedStateList(brw);
        m_supportedStatesForStateGroupCols = readSupportedStateList(brw);
    }

    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Builds a new object through the public no-argument constructor of the runtime class,
            // so subclasses get their own type. Any reflection failure is wrapped in
            // N4ResourceException; that exception is not declared here, so it must be unchecked.
            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    
    protected N4ResourceObjectBase createResourceObject(int key) {
        // The number tested here is not the slot key KEY_Content (18). Only 859 yields an
        // N4ContentConfig; any other number goes to the superclass factory.
        if (key == 859) {
            return new N4ContentConfig();
        }
        return super.createResourceObject(key);
    }

    public String getKeyName(int key) {
        // Keys not matched here, including every key of the superclass, get their names from the
        // superclass.
        if (key == KEY_Content) {
            return "Content";
        }
        return super.getKeyName(key);
    }

    public String getUIDLName() {
        return "TableOutputFieldSet";
    }

    public boolean hasStates() {
        return true;
    }

    /**
     * labelSize is a two-bit field at bits 42 and 43: small is code 1, medium is code 2 and large
     * is code 3. Because large equals the whole mask, test for it with (state &
     * STATE_labelSize_MASK) == STATE_labelSize_largeLabels, not with a nonzero check.
     */
    public static final long STATE_labelSize_smallLabels = 4398046511104L; // smallLabels :: 0x40000000000
    public static final long STATE_labelSize_mediumLabels = 8796093022208L; // mediumLabels :: 0x80000000000
    public static final long STATE_labelSize_largeLabels = 13194139533312L; // largeLabels :: 0xC0000000000
    public static final long STATE_labelSize_MASK = 13194139533312L; // labelSize
    /**
     * mode is a two-bit field at bits 40 and 41: columns is code 1 and rows is code 2. Code 3 also
     * fits the mask, but no constant names it.
     */
    public static final long STATE_mode_columns = 1099511627776L; // columns :: 0x10000000000
    public static final long STATE_mode_rows = 2199023255552L; // rows :: 0x20000000000
    public static final long STATE_mode_MASK = 3298534883328L; // mode
    /**
     * cols is a three-bit field at bits 44 to 46. Its codes 1 to 6 stand for 1, 2, 3, 4, 6 and 8
     * columns. For example, six columns is code 5, and 5 shifted left by 44 gives 0x500000000000.
     */
    public static final long STATE_cols_cols1 = 17592186044416L; // 1 :: 0x100000000000
    public static final long STATE_cols_cols2 = 35184372088832L; // 2 :: 0x200000000000
    public static final long STATE_cols_cols3 = 52776558133248L; // 3 :: 0x300000000000
    public static final long STATE_cols_cols4 = 70368744177664L; // 4 :: 0x400000000000
    public static final long STATE_cols_cols6 = 87960930222080L; // 6 :: 0x500000000000
    public static final long STATE_cols_cols8 = 105553116266496L; // 8 :: 0x600000000000
    public static final long STATE_cols_MASK = 123145302310912L; // cols

    /**
     * Config for the Content slot. It adds a FieldGroupContainer child at key 13, which the
     * factory builds when given 860.
     */
    public static final class N4ContentConfig extends N4FieldSetContentType {
        public static final int KEY_FieldGroupContainer = 0xd; // 13

        public N4FieldGroupContainerConfig get_FieldGroupContainer() {
            return (N4FieldGroupContainerConfig) getResourceObject(KEY_FieldGroupContainer);
        }

        protected N4ResourceObjectBase createNewInstance() {
            try {
                return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        
        protected N4ResourceObjectBase createResourceObject(int key) {
            if (key == 860) {
                return new N4FieldGroupContainerConfig();
            }
            return super.createResourceObject(key);
        }

        public String getKeyName(int key) {
            if (key == KEY_FieldGroupContainer) {
                return "FieldGroupContainer";
            }
            return super.getKeyName(key);
        }

        public String getUIDLName() {
            return "Content";
        }

        /**
         * Keys belong to each class, so key 13 here is separate from the parent's key 13. The
         * factory builds an N4FieldGroupConfig for 861.
         */
        public static final class N4FieldGroupContainerConfig extends N4FlowBoxType {
            public static final int KEY_FieldGroup = 0xd; // 13

            public N4FieldGroupConfig get_FieldGroup() {
                return (N4FieldGroupConfig) getResourceObject(KEY_FieldGroup);
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            
            protected N4ResourceObjectBase createResourceObject(int key) {
                if (key == 861) {
                    return new N4FieldGroupConfig();
                }
                return super.createResourceObject(key);
            }

            public String getKeyName(int key) {
                if (key == KEY_FieldGroup) {
                    return "FieldGroup";
                }
                return super.getKeyName(key);
            }

            public String getUIDLName() {
                return "FieldGroupContainer";
            }

            /**
             * Holds two slots, GroupHeader at key 13 and GroupBody at key 14. The factory builds
             * them for 862 and 863 and passes every other number to N4FlowBoxType.
             */
            public static final class N4FieldGroupConfig extends N4FlowBoxType {
                public static final int KEY_GroupHeader = 0xd; // 13
                public static final int KEY_GroupBody = 0xe; // 14

                public N4GroupHeaderConfig get_GroupHeader() {
                    return (N4GroupHeaderConfig) getResourceObject(KEY_GroupHeader);
                }

                public N4GroupBodyConfig get_GroupBody() {
                    return (N4GroupBodyConfig) getResourceObject(KEY_GroupBody);
                }

                protected N4ResourceObjectBase createNewInstance() {
                    try {
                        return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
                    } catch (Exception e) {
                        throw new N4ResourceException(e);
                    }
                }

                
                protected N4ResourceObjectBase createResourceObject(int key) {
                    switch (key) {
                    case 862:
                        return new N4GroupHeaderConfig();
                    case 863:
                        return new N4GroupBodyConfig();
                    }
                    return super.createResourceObject(key);
                }

                public String getKeyName(int key) {
                    switch (key) {
                    case KEY_GroupHeader:
                        return "GroupHeader";
                    case KEY_GroupBody:
                        return "GroupBody";
                    }
                    return super.getKeyName(key);
                }

                public String getUIDLName() {
                    return "FieldGroup";
                }

                /**
                 * A text box with an integer textDirection at key 14. It does not override
                 * createResourceObject, so its children come from N4TextBoxType's factory.
                 */
                public static final class N4GroupHeaderConfig extends N4TextBoxType implements N4HasTextDirectionTrait {
                    public static final int KEY_textDirection = 0xe; // 14

                    public int get_textDirection() {
                        return getInt(KEY_textDirection);
                    }

                    protected N4ResourceObjectBase createNewInstance() {
                        try {
                            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
                        } catch (Exception e) {
                            throw new N4ResourceException(e);
                        }
                    }

                    public String getKeyName(int key) {
                        if (key == KEY_textDirection) {
                            return "textDirection";
                        }
                        return super.getKeyName(key);
                    }

                    public String getUIDLName() {
                        return "GroupHeader";
                    }
                }

                /**
                 * Holds a TableOutputField slot at key 13, cast to N4TableOutputFieldType. This
                 * class builds no object for it, because it has no factory of its own.
                 */
                public static final class N4GroupBodyConfig extends N4FlowBoxType {
                    public static final int KEY_TableOutputField = 0xd; // 13

                    public N4TableOutputFieldType get_TableOutputField() {
                        return (N4TableOutputFieldType) getResourceObject(KEY_TableOutputField);
                    }

                    protected N4ResourceObjectBase createNewInstance() {
                        try {
                            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
                        } catch (Exception e) {
                            throw new N4ResourceException(e);
                        }
                    }

                    public String getKeyName(int key) {
                        if (key == KEY_TableOutputField) {
                            return "TableOutputField";
                        }
                        return super.getKeyName(key);
                    }

                    public String getUIDLName() {
                        return "GroupBody";
                    }
                }
            }
        }
    }
}
