package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * 
 * The editor part for an IdentitySection
 *
 */
public class N4IdentitySectionEditorType extends N4FlowBoxType {

    /**
     * key index for "Body" resource object 
     */
    public static final int KEY_Body = 14;

    /**
     * key index for "ActionContainer" resource object 
     */
    public static final int KEY_ActionContainer = 15;

    /**
     * key index for "Header" resource object 
     */
    public static final int KEY_Header = 13;

    /**
     * Get required resource object "Header".
     * 
     * @return resource object Header
     */
    public N4SectionHeaderType get_Header() {
        // Header has the lowest index, 13, even though it is declared last; declaration order does
        // not affect the indices.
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
     * Get required resource object "ActionContainer".
     * 
     * @return resource object ActionContainer
     */
    public N4ActionContainerConfig get_ActionContainer() {
        return (N4ActionContainerConfig)getResourceObject(KEY_ActionContainer);
    }

    /**
     * Indices here are looked up on Body objects only, so reusing 13 to 16 alongside the outer
     * editor's 13 to 15 does not clash.
     */
    public static final class N4BodyConfig extends N4FlowBoxType  {

        /**
         * key index for "InputFieldSet" resource object 
         */
        public static final int KEY_InputFieldSet = 13;

        /**
         * key index for "OptionalInputFieldSet" resource object 
         */
        public static final int KEY_OptionalInputFieldSet = 14;

        /**
         * key index for "activeBackground_Background" resource object 
         */
        public static final int KEY_activeBackground_Background = 15;

        /**
         * key index for "activeBorder_Border" resource object 
         */
        public static final int KEY_activeBorder_Border = 16;

        /**
         * Get required resource object "InputFieldSet".
         * 
         * @return resource object InputFieldSet
         */
        public N4InputFieldSetType get_InputFieldSet() {
            return (N4InputFieldSetType)getResourceObject(KEY_InputFieldSet);
        }

        /**
         * Get optional resource object "OptionalInputFieldSet".
         * 
         * @return resource object OptionalInputFieldSet
         *         or null if not present
         */
        public N4OptionalInputFieldSetType opt_OptionalInputFieldSet() {
            // Returns null when OptionalInputFieldSet is absent; InputFieldSet above is required.
            return (N4OptionalInputFieldSetType)optResourceObject(KEY_OptionalInputFieldSet);
        }

        /**
         * Get required resource object "activeBackground_Background".
         * 
         * @return resource object activeBackground_Background
         */
        public N4ActiveBackgroundType get_activeBackground_Background() {
            return (N4ActiveBackgroundType)getResourceObject(KEY_activeBackground_Background);
        }

        /**
         * Get required resource object "activeBorder_Border".
         * 
         * @return resource object activeBorder_Border
         */
        public N4ActiveBorderType get_activeBorder_Border() {
            return (N4ActiveBorderType)getResourceObject(KEY_activeBorder_Border);
        }

        /**
         * Layers defined by this resource object only, not composed ones
         */
        private static final N4Layer[] m_layers = {
          new N4Layer(1, -1, new int[]{KEY_activeBackground_Background}), 
          new N4Layer(1, 1, new int[]{KEY_activeBorder_Border}), 
        };

        /**
         * Get all layer objects of style.
         * @return inherited layers combined with the layers of this resource object
         */
        @Override
        public N4Layer[] getLayers() {
            // Inherited layers are passed first and this class's two layers second. m_layers is
            // static and shared by every Body instance, so it must never be modified.
            return N4Layer.combine(super.getLayers(), m_layers);
        }

        /**
         * Create new instance of current class
         * Override in derived class 
         */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            // The class is public, so its implicit constructor is public too and getConstructor()
            // can find it.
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
            // Keys 13 to 16 are named here; other indices go to the parent.
            switch(i) {
                case KEY_InputFieldSet: return "InputFieldSet"; 
                case KEY_OptionalInputFieldSet: return "OptionalInputFieldSet"; 
                case KEY_activeBackground_Background: return "activeBackground_Background"; 
                case KEY_activeBorder_Border: return "activeBorder_Border"; 
                default: return super.getKeyName(i);
            }
        }
    }

    public static final class N4ActionContainerConfig extends N4FlowBoxType  {

        /**
         * key index for "Cancel" resource object 
         */
        public static final int KEY_Cancel = 13;

        /**
         * key index for "Confirm" resource object 
         */
        public static final int KEY_Confirm = 14;

        /**
         * Get required resource object "Cancel".
         * 
         * @return resource object Cancel
         */
        public N4CancelConfig get_Cancel() {
            return (N4CancelConfig)getResourceObject(KEY_Cancel);
        }

        /**
         * Get required resource object "Confirm".
         * 
         * @return resource object Confirm
         */
        public N4ConfirmConfig get_Confirm() {
            return (N4ConfirmConfig)getResourceObject(KEY_Confirm);
        }

        /**
         * Cancel is a text box that implements N4ActionableTrait and reads its own state map.
         */
        public static final class N4CancelConfig extends N4TextBoxType implements N4ActionableTrait {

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
            public N4CancelConfig applyStates(N4States __states) throws N4ResourceStateException {
                // The cast relies on the base applyStates returning this object.
                return (N4CancelConfig)super.applyStates(__states);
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
                return "Cancel";
            }

            @Override
            public boolean hasStates() {
                // Always true, matching the state map this class reads.
                return true;
            }
        }

        /**
         * Same structure as N4CancelConfig; only the UIDL name differs.
         */
        public static final class N4ConfirmConfig extends N4TextBoxType implements N4ActionableTrait {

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
            public N4ConfirmConfig applyStates(N4States __states) throws N4ResourceStateException {
                // The cast relies on the base applyStates returning this object.
                return (N4ConfirmConfig)super.applyStates(__states);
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
                return "Confirm";
            }

            @Override
            public boolean hasStates() {
                return true;
            }
        }

        /**
         * Create new instance of current class
         * Override in derived class 
         */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            // The nested public class has a public implicit constructor, which getConstructor()
            // needs.
            try {
                return getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        @Override
        public String getUIDLName() {
            return "ActionContainer";
        }

        @Override
        public String getKeyName(int i) {
            // Keys 13 and 14 are named here; other indices go to the parent.
            switch(i) {
                case KEY_Cancel: return "Cancel"; 
                case KEY_Confirm: return "Confirm"; 
                default: return super.getKeyName(i);
            }
        }

        /**
         * Creates nested resource objects by their serialized type id.
         */
        @Override
        protected N4ResourceObjectBase createResourceObject(int key) {
            // Type id 845 builds Cancel and 846 builds Confirm; these ids must match the ids in
            // the data being read. Unknown ids go to the parent.
            switch(key) {
                case 845: return new N4CancelConfig();
                case 846: return new N4ConfirmConfig();
                default: return super.createResourceObject(key);
            }
        }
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
        return "IdentitySectionEditor";
    }

    @Override
    public String getKeyName(int i) {
        // Keys 13 to 15 are named here; other indices go to the parent.
        switch(i) {
            case KEY_Body: return "Body"; 
            case KEY_ActionContainer: return "ActionContainer"; 
            case KEY_Header: return "Header"; 
            default: return super.getKeyName(i);
        }
    }

    /**
     * Creates nested resource objects by their serialized type id.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        // Type id 843 builds the nested Body and 844 the ActionContainer; every other id is left
        // to the parent.
        switch(key) {
            case 843: return new N4BodyConfig();
            case 844: return new N4ActionContainerConfig();
            default: return super.createResourceObject(key);
        }
    }
}
