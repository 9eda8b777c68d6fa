/*
 * Describes the configuration tree behind the "InputMethods" UIDL element. An outer flow box holds
 * one container. The container's children are alternative layouts (Calendar, Numpad, IconGrid,
 * List, SplitList, TreeList, TwoRow, ThreeRow, TwoRowSplit), and each layout has its own nested
 * parts. Every class exposes typed accessors that cast what the base class returns for a KEY_
 * constant, a getKeyName that maps keys back to property names, and a reflective
 * createNewInstance. Classes that declare nested config classes also override
 * createResourceObject, with one case per nested class. Classes with state maps declare bit
 * constants from bit 40 upward, return true from hasStates, read their map through readStateMap
 * and narrow applyStates to their own type. Any key or code a class does not list is handed to its
 * superclass, so each level only adds its own entries.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * The root of the tree and the only class here that is not final. Because of that, the getClass()
 * call in createNewInstance can resolve to a subclass, and that subclass must then supply its own
 * public no-argument constructor.
 */
public class N4InputMethodsType extends N4FlowBoxType {

    /**
       * Key ID of the 'InputMethodContainer' reference property.
    **/
    public static final int KEY_InputMethodContainer = 13;

    /**
       * Returns the 'InputMethodContainer' reference property.
    **/
    public N4InputMethodsType.N4InputMethodContainerConfig get_InputMethodContainer() {
        // If the base call returns null, the cast passes it through unchanged. If it returns an
        // object of any other class, the cast throws ClassCastException. The same holds for every
        // typed accessor in this file.
        return (N4InputMethodsType.N4InputMethodContainerConfig)getResourceObject(KEY_InputMethodContainer);
    }


    /**
       * Default Constructor.
    **/
    public N4InputMethodsType() {
    }

    /**
     * Builds a new object of the runtime class through its public no-argument constructor. For a
     * subclass without such a constructor, getConstructor throws NoSuchMethodException. That
     * exception, like any instantiation, access or constructor failure, is caught by the broad
     * catch and rethrown wrapped in N4ResourceException, so callers only need to handle that one
     * type.
     */
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    /**
     * Maps property key 13 to its UIDL name and passes every other key to the superclass, so keys
     * defined by the parent types are named there. A KEY_ constant added here without a matching
     * case would be named by the superclass chain instead.
     */
    public String getKeyName(int key) {
		switch (key) {
        // The case uses the literal 13 rather than KEY_InputMethodContainer, so changing the
        // constant does not change this case; the two must be kept equal by hand.
        case 13: return "InputMethodContainer";
		default: return super.getKeyName(key);
		}
    }

    /**
     * Factory for child objects, selected by code. The case values are not the KEY_ constants:
     * 0x2da is 730, while KEY_InputMethodContainer is 13. This switch and getKeyName therefore use
     * separate number spaces, and a value from one must not be used in the other.
     */
    protected N4ResourceObjectBase createResourceObject(int key) {
        switch (key) {
        // Only code 0x2da yields the container config at this level. The container's own nested
        // classes have codes handled by the container's factory, not by this switch.
        case 0x2da: // InputMethodContainer
            return new N4InputMethodsType.N4InputMethodContainerConfig();
        }
        // Reached for every code without a case above, so the superclass decides what, if
        // anything, is built for it.
        return super.createResourceObject(key);
    }

    /**
     * Returns the element name for this class. Nested classes return only their short local name,
     * so "Item" and "Grid" are each returned by three different classes further down.
     */
    public String getUIDLName() {
        return "InputMethods";
    }

    /**
          * InputMethodContainer Definition
       **/
    public static final class N4InputMethodContainerConfig extends N4FlowBoxType {
        /**
           * Key ID of the 'LeftActionArea' reference property.
        **/
        public static final int KEY_LeftActionArea = 13;

        /**
           * Returns the 'LeftActionArea' reference property.
        **/
        public N4InputMethodLeftActionAreaType opt_LeftActionArea() {
            // This accessor and opt_RightActionArea call optResourceObject, while the nine layout
            // accessors call getResourceObject. The cast still passes null through unchanged.
            return (N4InputMethodLeftActionAreaType)optResourceObject(KEY_LeftActionArea);
        }

        /**
           * Key ID of the 'Calendar' reference property.
        **/
        public static final int KEY_Calendar = 14;

        /**
           * Returns the 'Calendar' reference property.
        **/
        public N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig get_Calendar() {
            // The container's keys run from 13 to 23 in this order: LeftActionArea, the nine
            // layouts, then RightActionArea. The same order and numbers appear in the getKeyName
            // cases.
            return (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig)getResourceObject(KEY_Calendar);
        }

        /**
           * Key ID of the 'Numpad' reference property.
        **/
        public static final int KEY_Numpad = 15;

        /**
           * Returns the 'Numpad' reference property.
        **/
        public N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig get_Numpad() {
            // Key 15 sits between Calendar and IconGrid. Its code in createResourceObject, 0x2e2,
            // is not adjacent to Calendar's 0x2db, because codes 0x2dc to 0x2e1 belong to
            // Calendar's own nested classes.
            return (N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig)getResourceObject(KEY_Numpad);
        }

        /**
           * Key ID of the 'IconGrid' reference property.
        **/
        public static final int KEY_IconGrid = 16;

        /**
           * Returns the 'IconGrid' reference property.
        **/
        public N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig get_IconGrid() {
            // Returns the IconGrid layout config. It is the only layout here whose nested tree
            // goes four levels deep (PagingContainer, PageContainer, Page, Item).
            return (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig)getResourceObject(KEY_IconGrid);
        }

        /**
           * Key ID of the 'List' reference property.
        **/
        public static final int KEY_List = 17;

        /**
           * Returns the 'List' reference property.
        **/
        public N4InputMethodsType.N4InputMethodContainerConfig.N4ListConfig get_List() {
            // List, SplitList and TreeList use keys 17, 18 and 19. Their factory codes, 0x2eb,
            // 0x2ec and 0x2ed, are consecutive as well.
            return (N4InputMethodsType.N4InputMethodContainerConfig.N4ListConfig)getResourceObject(KEY_List);
        }

        /**
           * Key ID of the 'SplitList' reference property.
        **/
        public static final int KEY_SplitList = 18;

        /**
           * Returns the 'SplitList' reference property.
        **/
        public N4InputMethodsType.N4InputMethodContainerConfig.N4SplitListConfig get_SplitList() {
            return (N4InputMethodsType.N4InputMethodContainerConfig.N4SplitListConfig)getResourceObject(KEY_SplitList);
        }

        /**
           * Key ID of the 'TreeList' reference property.
        **/
        public static final int KEY_TreeList = 19;

        /**
           * Returns the 'TreeList' reference property.
        **/
        public N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig get_TreeList() {
            // The TreeList code 0x2ed is followed by 0x2ee, which belongs to TreeList's
            // ColumnContainer. TwoRow therefore starts at 0x2ef rather than 0x2ee.
            return (N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig)getResourceObject(KEY_TreeList);
        }

        /**
           * Key ID of the 'TwoRow' reference property.
        **/
        public static final int KEY_TwoRow = 20;

        /**
           * Returns the 'TwoRow' reference property.
        **/
        public N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowConfig get_TwoRow() {
            return (N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowConfig)getResourceObject(KEY_TwoRow);
        }

        /**
           * Key ID of the 'ThreeRow' reference property.
        **/
        public static final int KEY_ThreeRow = 21;

        /**
           * Returns the 'ThreeRow' reference property.
        **/
        public N4InputMethodsType.N4InputMethodContainerConfig.N4ThreeRowConfig get_ThreeRow() {
            // ThreeRow, key 21, mirrors TwoRow with one extra row and divider. This shifts its
            // preselection indicator key from 18 to 20.
            return (N4InputMethodsType.N4InputMethodContainerConfig.N4ThreeRowConfig)getResourceObject(KEY_ThreeRow);
        }

        /**
           * Key ID of the 'TwoRowSplit' reference property.
        **/
        public static final int KEY_TwoRowSplit = 22;

        /**
           * Returns the 'TwoRowSplit' reference property.
        **/
        public N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig get_TwoRowSplit() {
            // TwoRowSplit is the last layout key before RightActionArea. Its two row classes take
            // codes 0x2f2 and 0x2f3, the highest in the file.
            return (N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig)getResourceObject(KEY_TwoRowSplit);
        }

        /**
           * Key ID of the 'RightActionArea' reference property.
        **/
        public static final int KEY_RightActionArea = 23;

        /**
           * Returns the 'RightActionArea' reference property.
        **/
        public N4InputMethodRightActionAreaType opt_RightActionArea() {
            // Neither action-area type has a case in this class's createResourceObject; that
            // switch only builds the nine layout configs.
            return (N4InputMethodRightActionAreaType)optResourceObject(KEY_RightActionArea);
        }


        /**
           * Default Constructor.
        **/
        public N4InputMethodContainerConfig() {
        }

        /**
         * The same reflective construction as the outer class. This class is final and declares a
         * public constructor, so getClass() here always resolves to N4InputMethodContainerConfig.
         * The catch is then reached only when reflection or construction fails.
         */
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        /**
         * Eleven cases for keys 13 to 23. A key outside that range, such as 12 or 24, reaches the
         * default branch and is named by the superclass chain.
         */
        public String getKeyName(int key) {
    		switch (key) {
            case 13: return "LeftActionArea";
            case 14: return "Calendar";
            case 15: return "Numpad";
            case 16: return "IconGrid";
            case 17: return "List";
            case 18: return "SplitList";
            case 19: return "TreeList";
            case 20: return "TwoRow";
            case 21: return "ThreeRow";
            case 22: return "TwoRowSplit";
            case 23: return "RightActionArea";
    		default: return super.getKeyName(key);
    		}
        }

        /**
         * Has one case per layout class, with codes from 0x2db (731) to 0x2f1 (753). Across the
         * file, every code from 0x2da to 0x2f3 (730 to 755) appears in exactly one switch. Codes
         * in the gaps here are handled only by the class that declares the nested type. For
         * example, 0x2dc passed to this method goes to super, not to N4CalendarConfig's factory.
         */
        protected N4ResourceObjectBase createResourceObject(int key) {
            switch (key) {
            case 0x2db: // Calendar
                return new N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig();
            case 0x2e2: // Numpad
                return new N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig();
            case 0x2e6: // IconGrid
                return new N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig();
            case 0x2eb: // List
                return new N4InputMethodsType.N4InputMethodContainerConfig.N4ListConfig();
            case 0x2ec: // SplitList
                return new N4InputMethodsType.N4InputMethodContainerConfig.N4SplitListConfig();
            case 0x2ed: // TreeList
                return new N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig();
            case 0x2ef: // TwoRow
                return new N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowConfig();
            case 0x2f0: // ThreeRow
                return new N4InputMethodsType.N4InputMethodContainerConfig.N4ThreeRowConfig();
            case 0x2f1: // TwoRowSplit
                return new N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig();
            }
            // Any other code, including those that deeper levels of this same tree build, is
            // delegated to the superclass.
            return super.createResourceObject(key);
        }

        /**
         * The name "InputMethodContainer" matches the name getKeyName gives the outer class's key
         * 13. This is the tag the outer class uses for its single child.
         */
        public String getUIDLName() {
            return "InputMethodContainer";
        }

        /**
              * List Definition
           **/
        public static final class N4ListConfig extends N4InputMethodType {
            /**
               * Key ID of the 'Header' reference property.
            **/
            public static final int KEY_Header = 14;

            /**
               * Returns the 'Header' reference property.
            **/
            public N4InputMethodHeaderType get_Header() {
                // Layouts extending N4InputMethodType start their own keys at 14. Header is 14 in
                // List, TreeList, TwoRow, ThreeRow, IconGrid and Calendar.
                return (N4InputMethodHeaderType)getResourceObject(KEY_Header);
            }

            /**
               * Key ID of the 'Items' reference property.
            **/
            public static final int KEY_Items = 15;

            /**
               * Returns the 'Items' reference property.
            **/
            public N4InputMethodVerticalSelectionBandType get_Items() {
                // Returns a shared vertical selection band type rather than a nested class. For
                // this reason List needs no createResourceObject override.
                return (N4InputMethodVerticalSelectionBandType)getResourceObject(KEY_Items);
            }


            /**
               * Default Constructor.
            **/
            public N4ListConfig() {
            }

            /**
             * List declares no nested class and no factory override, so every child object of a
             * List is built by the superclass factory. This method only provides the reflective
             * copy.
             */
            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            /**
             * Keys 14 and 15 are named here. Any other key, including those from
             * N4InputMethodType, goes to the superclass.
             */
            public String getKeyName(int key) {
        		switch (key) {
                case 14: return "Header";
                case 15: return "Items";
        		default: return super.getKeyName(key);
        		}
            }

            /**
             * Returns "List", which is also the name the container's getKeyName gives to its key
             * 17.
             */
            public String getUIDLName() {
                return "List";
            }

        }

        /**
              * SplitList Definition
           **/
        public static final class N4SplitListConfig extends N4InputMethodType {
            /**
               * Key ID of the 'Column' reference property.
            **/
            public static final int KEY_Column = 14;

            /**
               * Returns the 'Column' reference property.
            **/
            public N4InputMethodVerticalSelectionColumnType get_Column() {
                // SplitList's Column uses the same type as TreeList's ColumnContainer Column,
                // N4InputMethodVerticalSelectionColumnType. Here it sits directly under the
                // layout, without a wrapping container.
                return (N4InputMethodVerticalSelectionColumnType)getResourceObject(KEY_Column);
            }

            /**
               * Key ID of the 'Divider' reference property.
            **/
            public static final int KEY_Divider = 15;

            /**
               * Returns the 'Divider' reference property.
            **/
            public N4InputMethodMajorVerticalDividerType get_Divider() {
                // SplitList uses a major vertical divider between columns. TwoRow, ThreeRow and
                // the Calendar grid use minor horizontal dividers instead.
                return (N4InputMethodMajorVerticalDividerType)getResourceObject(KEY_Divider);
            }

            /**
             * Runs this class's requirement before the superclass checks. It passes the state-map
             * name and the two-bit mask 0x30000000000L to checkRequiredState. For stateFlags
             * holding only cols3, stateFlags & mask is 0x20000000000L. How the requirement is
             * judged is decided inside checkRequiredState.
             */
            public void checkStates(long stateFlags) throws N4ResourceStateException {
                checkRequiredState("numberOfColumns", stateFlags, STATE_numberOfColumns_MASK);
                // Chaining to super keeps every check N4InputMethodType and its parents perform.
                // Without this call, only the numberOfColumns requirement would be applied.
                super.checkStates(stateFlags);
            }

            /**
               * States of the numberOfColumns state map.
            **/
            public static final long STATE_numberOfColumns_cols2 = 0x10000000000L; // Bit 40
            /**
             * Bit 41 is 2^41 = 2,199,023,255,552, and cols2 at bit 40 is 1,099,511,627,776. The
             * two values share no bits, so each can be tested on its own against one flag word.
             */
            public static final long STATE_numberOfColumns_cols3 = 0x20000000000L; // Bit 41
            /**
             * The OR of both column states, 0x30000000000L. This is the set of bits checkStates
             * hands to checkRequiredState as belonging to numberOfColumns.
             */
            public static final long STATE_numberOfColumns_MASK = STATE_numberOfColumns_cols2 | STATE_numberOfColumns_cols3;

            /**
             * Delegates straight to the inherited readStateMap with the same reader. Nothing
             * specific to this class is read here, so the reader ends wherever readStateMap leaves
             * it.
             */
            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
                readStateMap(reader);
            }

            /**
             * A covariant override: it returns the superclass result narrowed to
             * N4SplitListConfig, so callers need no cast. A null result passes through the cast,
             * and an object of another class throws ClassCastException.
             */
            public N4InputMethodsType.N4InputMethodContainerConfig.N4SplitListConfig applyStates(N4States states) throws N4ResourceStateException {
                return (N4InputMethodsType.N4InputMethodContainerConfig.N4SplitListConfig)super.applyStates(states);
            }


            /**
               * Default Constructor.
            **/
            public N4SplitListConfig() {
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            /**
             * Column and Divider reuse keys 14 and 15, the same numbers List uses for Header and
             * Items. A key on its own therefore names a property only together with its class.
             */
            public String getKeyName(int key) {
        		switch (key) {
                case 14: return "Column";
                case 15: return "Divider";
        		default: return super.getKeyName(key);
        		}
            }

            /**
             * Returns true unconditionally. Each class here that declares STATE_ constants
             * overrides hasStates in this way. Classes without state constants leave the answer to
             * their superclass.
             */
            public boolean hasStates() {
                return true;
            }

            public String getUIDLName() {
                return "SplitList";
            }

        }

        /**
              * TreeList Definition
           **/
        public static final class N4TreeListConfig extends N4InputMethodType {
            /**
               * Key ID of the 'Header' reference property.
            **/
            public static final int KEY_Header = 14;

            /**
               * Returns the 'Header' reference property.
            **/
            public N4InputMethodHeaderType get_Header() {
                // TreeList has a Header like List. Its columns, however, sit inside a nested flow
                // box rather than directly under the layout as in SplitList.
                return (N4InputMethodHeaderType)getResourceObject(KEY_Header);
            }

            /**
               * Key ID of the 'ColumnContainer' reference property.
            **/
            public static final int KEY_ColumnContainer = 15;

            /**
               * Returns the 'ColumnContainer' reference property.
            **/
            public N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig.N4ColumnContainerConfig get_ColumnContainer() {
                // Returns the nested ColumnContainer config, the only class this TreeList's
                // factory builds.
                return (N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig.N4ColumnContainerConfig)getResourceObject(KEY_ColumnContainer);
            }

            /**
             * Applies the same numberOfColumns requirement as SplitList, followed by the inherited
             * checks. The order matches SplitList: own requirement first, then super.
             */
            public void checkStates(long stateFlags) throws N4ResourceStateException {
                checkRequiredState("numberOfColumns", stateFlags, STATE_numberOfColumns_MASK);
                super.checkStates(stateFlags);
            }

            /**
               * States of the numberOfColumns state map.
            **/
            public static final long STATE_numberOfColumns_cols2 = 0x10000000000L; // Bit 40
            /**
             * Same values as SplitList's constants: cols2 is 0x10000000000L and cols3 is
             * 0x20000000000L. Only the enclosing class tells the two maps apart.
             */
            public static final long STATE_numberOfColumns_cols3 = 0x20000000000L; // Bit 41
            /**
             * Equals 0x30000000000L, the bits checked by checkStates above.
             */
            public static final long STATE_numberOfColumns_MASK = STATE_numberOfColumns_cols2 | STATE_numberOfColumns_cols3;

            /**
             * Like SplitList, this class reads its map only through the inherited readStateMap.
             */
            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
                readStateMap(reader);
            }

            /**
             * Narrows the superclass result to N4TreeListConfig. The cast rules are the same as
             * for SplitList's applyStates.
             */
            public N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig applyStates(N4States states) throws N4ResourceStateException {
                return (N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig)super.applyStates(states);
            }


            /**
               * Default Constructor.
            **/
            public N4TreeListConfig() {
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key) {
        		switch (key) {
                case 14: return "Header";
                case 15: return "ColumnContainer";
        		default: return super.getKeyName(key);
        		}
            }

            /**
             * Builds only ColumnContainer, code 0x2ee (750). The Header type has no case here, so
             * it is left to the superclass factory.
             */
            protected N4ResourceObjectBase createResourceObject(int key) {
                switch (key) {
                case 0x2ee: // ColumnContainer
                    return new N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig.N4ColumnContainerConfig();
                }
                return super.createResourceObject(key);
            }

            /**
             * True because this class declares the numberOfColumns state map.
             */
            public boolean hasStates() {
                return true;
            }

            public String getUIDLName() {
                return "TreeList";
            }

            /**
                  * ColumnContainer Definition
               **/
            public static final class N4ColumnContainerConfig extends N4FlowBoxType {
                /**
                   * Key ID of the 'Column' reference property.
                **/
                public static final int KEY_Column = 13;

                /**
                   * Returns the 'Column' reference property.
                **/
                public N4InputMethodVerticalSelectionColumnType get_Column() {
                    // ColumnContainer extends N4FlowBoxType, so its first own key is 13. This is
                    // the same number the outer N4InputMethodsType and the container use for their
                    // first keys.
                    return (N4InputMethodVerticalSelectionColumnType)getResourceObject(KEY_Column);
                }


                /**
                   * Default Constructor.
                **/
                public N4ColumnContainerConfig() {
                }

                /**
                 * Final class with an explicit public constructor, so the reflective call resolves
                 * to N4ColumnContainerConfig itself.
                 */
                protected N4ResourceObjectBase createNewInstance() {
                    try {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    } catch (Exception e) {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key) {
            		switch (key) {
                    case 13: return "Column";
            		default: return super.getKeyName(key);
            		}
                }

                public String getUIDLName() {
                    return "ColumnContainer";
                }

            }
        }

        /**
              * TwoRow Definition
           **/
        public static final class N4TwoRowConfig extends N4InputMethodType {
            /**
               * Key ID of the 'Header' reference property.
            **/
            public static final int KEY_Header = 14;

            /**
               * Returns the 'Header' reference property.
            **/
            public N4InputMethodHeaderType get_Header() {
                // TwoRow's keys run from 14 to 18: Header, FirstRow, RowDivider, SecondRow, then
                // the preselection indicator.
                return (N4InputMethodHeaderType)getResourceObject(KEY_Header);
            }

            /**
               * Key ID of the 'FirstRow' reference property.
            **/
            public static final int KEY_FirstRow = 15;

            /**
               * Returns the 'FirstRow' reference property.
            **/
            public N4InputMethodHorizontalSelectionBandType get_FirstRow() {
                // Both rows use the shared horizontal selection band type. This is unlike
                // TwoRowSplit, whose rows are nested subclasses of that type.
                return (N4InputMethodHorizontalSelectionBandType)getResourceObject(KEY_FirstRow);
            }

            /**
               * Key ID of the 'RowDivider' reference property.
            **/
            public static final int KEY_RowDivider = 16;

            /**
               * Returns the 'RowDivider' reference property.
            **/
            public N4InputMethodMinorHorizontalDividerType get_RowDivider() {
                // A single minor horizontal divider sits between the two rows. ThreeRow has two of
                // them, one after each of its first two rows.
                return (N4InputMethodMinorHorizontalDividerType)getResourceObject(KEY_RowDivider);
            }

            /**
               * Key ID of the 'SecondRow' reference property.
            **/
            public static final int KEY_SecondRow = 17;

            /**
               * Returns the 'SecondRow' reference property.
            **/
            public N4InputMethodHorizontalSelectionBandType get_SecondRow() {
                return (N4InputMethodHorizontalSelectionBandType)getResourceObject(KEY_SecondRow);
            }

            /**
               * Key ID of the 'preselectionIndicator_PreselectionIndicator' reference property.
            **/
            public static final int KEY_preselectionIndicator_PreselectionIndicator = 18;

            /**
               * Returns the 'preselectionIndicator_PreselectionIndicator' reference property.
            **/
            public N4InputMethodPreselectionIndicatorType get_preselectionIndicator_PreselectionIndicator() {
                // Key 18 is also the only entry in this class's m_layers array. Its name combines
                // a lowercase prefix with a type-style suffix, and getKeyName returns it exactly
                // as written.
                return (N4InputMethodPreselectionIndicatorType)getResourceObject(KEY_preselectionIndicator_PreselectionIndicator);
            }

            /**
             * One static layer entry shared by every TwoRow instance. Its int array holds 18, the
             * value of KEY_preselectionIndicator_PreselectionIndicator. Renumbering that key
             * without changing this literal would leave the layer listing 18 while the indicator
             * moves.
             */
            private static final N4Layer[] m_layers = {
                new N4Layer(1, -1, new int[]{18})
            };

            /**
             * Builds the result on every call by passing the superclass layers first and this
             * class's static array second to N4Layer.combine.
             */
            public N4Layer[] getLayers() {
                return N4Layer.combine(super.getLayers(), m_layers);
            }


            /**
               * Default Constructor.
            **/
            public N4TwoRowConfig() {
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            /**
             * Five cases, keys 14 to 18. Key 18 maps to the long indicator name, in the same
             * spelling as the constant.
             */
            public String getKeyName(int key) {
        		switch (key) {
                case 14: return "Header";
                case 15: return "FirstRow";
                case 16: return "RowDivider";
                case 17: return "SecondRow";
                case 18: return "preselectionIndicator_PreselectionIndicator";
        		default: return super.getKeyName(key);
        		}
            }

            public String getUIDLName() {
                return "TwoRow";
            }

        }

        /**
              * ThreeRow Definition
           **/
        public static final class N4ThreeRowConfig extends N4InputMethodType {
            /**
               * Key ID of the 'Header' reference property.
            **/
            public static final int KEY_Header = 14;

            /**
               * Returns the 'Header' reference property.
            **/
            public N4InputMethodHeaderType get_Header() {
                // ThreeRow starts with the same Header key, 14, as the other N4InputMethodType
                // layouts.
                return (N4InputMethodHeaderType)getResourceObject(KEY_Header);
            }

            /**
               * Key ID of the 'FirstRow' reference property.
            **/
            public static final int KEY_FirstRow = 15;

            /**
               * Returns the 'FirstRow' reference property.
            **/
            public N4InputMethodHorizontalSelectionBandType get_FirstRow() {
                return (N4InputMethodHorizontalSelectionBandType)getResourceObject(KEY_FirstRow);
            }

            /**
               * Key ID of the 'FirstRowDivider' reference property.
            **/
            public static final int KEY_FirstRowDivider = 16;

            /**
               * Returns the 'FirstRowDivider' reference property.
            **/
            public N4InputMethodMinorHorizontalDividerType get_FirstRowDivider() {
                // Key 16 names FirstRowDivider here, while TwoRow uses the same key for
                // RowDivider. Both return N4InputMethodMinorHorizontalDividerType.
                return (N4InputMethodMinorHorizontalDividerType)getResourceObject(KEY_FirstRowDivider);
            }

            /**
               * Key ID of the 'SecondRow' reference property.
            **/
            public static final int KEY_SecondRow = 17;

            /**
               * Returns the 'SecondRow' reference property.
            **/
            public N4InputMethodHorizontalSelectionBandType get_SecondRow() {
                return (N4InputMethodHorizontalSelectionBandType)getResourceObject(KEY_SecondRow);
            }

            /**
               * Key ID of the 'SecondRowDivider' reference property.
            **/
            public static final int KEY_SecondRowDivider = 18;

            /**
               * Returns the 'SecondRowDivider' reference property.
            **/
            public N4InputMethodMinorHorizontalDividerType get_SecondRowDivider() {
                // The second divider takes key 18, which in TwoRow belongs to the preselection
                // indicator. That is why ThreeRow's indicator moves to key 20.
                return (N4InputMethodMinorHorizontalDividerType)getResourceObject(KEY_SecondRowDivider);
            }

            /**
               * Key ID of the 'ThirdRow' reference property.
            **/
            public static final int KEY_ThirdRow = 19;

            /**
               * Returns the 'ThirdRow' reference property.
            **/
            public N4InputMethodHorizontalSelectionBandType get_ThirdRow() {
                // ThirdRow, key 19, is the last row. Three rows use the same band type.
                return (N4InputMethodHorizontalSelectionBandType)getResourceObject(KEY_ThirdRow);
            }

            /**
               * Key ID of the 'preselectionIndicator_PreselectionIndicator' reference property.
            **/
            public static final int KEY_preselectionIndicator_PreselectionIndicator = 20;

            /**
               * Returns the 'preselectionIndicator_PreselectionIndicator' reference property.
            **/
            public N4InputMethodPreselectionIndicatorType get_preselectionIndicator_PreselectionIndicator() {
                return (N4InputMethodPreselectionIndicatorType)getResourceObject(KEY_preselectionIndicator_PreselectionIndicator);
            }

            /**
             * Here the listed key is 20, ThreeRow's preselection indicator key. It is two higher
             * than TwoRow's 18 because ThreeRow has an extra row and an extra divider before it.
             */
            private static final N4Layer[] m_layers = {
                new N4Layer(1, -1, new int[]{20})
            };

            /**
             * Same combination as in TwoRow: superclass layers first, then this class's single
             * entry for key 20.
             */
            public N4Layer[] getLayers() {
                return N4Layer.combine(super.getLayers(), m_layers);
            }


            /**
               * Default Constructor.
            **/
            public N4ThreeRowConfig() {
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            /**
             * Seven cases, keys 14 to 20. Keys 16 and 18 name dividers, so the row keys are 15, 17
             * and 19.
             */
            public String getKeyName(int key) {
        		switch (key) {
                case 14: return "Header";
                case 15: return "FirstRow";
                case 16: return "FirstRowDivider";
                case 17: return "SecondRow";
                case 18: return "SecondRowDivider";
                case 19: return "ThirdRow";
                case 20: return "preselectionIndicator_PreselectionIndicator";
        		default: return super.getKeyName(key);
        		}
            }

            public String getUIDLName() {
                return "ThreeRow";
            }

        }

        /**
              * TwoRowSplit Definition
           **/
        public static final class N4TwoRowSplitConfig extends N4InputMethodType {
            /**
               * Key ID of the 'FirstHeader' reference property.
            **/
            public static final int KEY_FirstHeader = 14;

            /**
               * Returns the 'FirstHeader' reference property.
            **/
            public N4InputMethodHeaderType get_FirstHeader() {
                // TwoRowSplit has two headers, keys 14 and 17, each placed just before its row.
                // Unlike TwoRow, the layout itself declares no preselection indicator and no
                // m_layers; each of its row classes declares its own.
                return (N4InputMethodHeaderType)getResourceObject(KEY_FirstHeader);
            }

            /**
               * Key ID of the 'FirstRow' reference property.
            **/
            public static final int KEY_FirstRow = 15;

            /**
               * Returns the 'FirstRow' reference property.
            **/
            public N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig.N4FirstRowConfig get_FirstRow() {
                // Returns the nested FirstRow subclass rather than the plain band type. This gives
                // the row its own indicator property and layer.
                return (N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig.N4FirstRowConfig)getResourceObject(KEY_FirstRow);
            }

            /**
               * Key ID of the 'MajorDivider' reference property.
            **/
            public static final int KEY_MajorDivider = 16;

            /**
               * Returns the 'MajorDivider' reference property.
            **/
            public N4InputMethodMajorHorizontalDividerType get_MajorDivider() {
                // A major horizontal divider separates the two halves. TwoRow uses a minor divider
                // between its rows.
                return (N4InputMethodMajorHorizontalDividerType)getResourceObject(KEY_MajorDivider);
            }

            /**
               * Key ID of the 'SecondHeader' reference property.
            **/
            public static final int KEY_SecondHeader = 17;

            /**
               * Returns the 'SecondHeader' reference property.
            **/
            public N4InputMethodHeaderType get_SecondHeader() {
                return (N4InputMethodHeaderType)getResourceObject(KEY_SecondHeader);
            }

            /**
               * Key ID of the 'SecondRow' reference property.
            **/
            public static final int KEY_SecondRow = 18;

            /**
               * Returns the 'SecondRow' reference property.
            **/
            public N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig.N4SecondRowConfig get_SecondRow() {
                // SecondRow has its own nested class, parallel to FirstRow, with its own factory
                // code, 0x2f3.
                return (N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig.N4SecondRowConfig)getResourceObject(KEY_SecondRow);
            }


            /**
               * Default Constructor.
            **/
            public N4TwoRowSplitConfig() {
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key) {
        		switch (key) {
                case 14: return "FirstHeader";
                case 15: return "FirstRow";
                case 16: return "MajorDivider";
                case 17: return "SecondHeader";
                case 18: return "SecondRow";
        		default: return super.getKeyName(key);
        		}
            }

            /**
             * Builds FirstRow for code 0x2f2 (754) and SecondRow for 0x2f3 (755), the two highest
             * codes in the file. The header and divider types have no case here and go to the
             * superclass.
             */
            protected N4ResourceObjectBase createResourceObject(int key) {
                switch (key) {
                case 0x2f2: // FirstRow
                    return new N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig.N4FirstRowConfig();
                case 0x2f3: // SecondRow
                    return new N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig.N4SecondRowConfig();
                }
                return super.createResourceObject(key);
            }

            public String getUIDLName() {
                return "TwoRowSplit";
            }

            /**
                  * FirstRow Definition
               **/
            public static final class N4FirstRowConfig extends N4InputMethodHorizontalSelectionBandType {
                /**
                   * Key ID of the 'preselectionIndicator_PreselectionIndicator' reference property.
                **/
                public static final int KEY_preselectionIndicator_PreselectionIndicator = 14;

                /**
                   * Returns the 'preselectionIndicator_PreselectionIndicator' reference property.
                **/
                public N4InputMethodPreselectionIndicatorType get_preselectionIndicator_PreselectionIndicator() {
                    // Key 14 is this class's first own key, and it is the value the m_layers entry
                    // below lists.
                    return (N4InputMethodPreselectionIndicatorType)getResourceObject(KEY_preselectionIndicator_PreselectionIndicator);
                }

                /**
                 * This static entry lists 14, the indicator key of this row. In TwoRow and
                 * ThreeRow the indicator belongs to the whole layout; here each half carries its
                 * own.
                 */
                private static final N4Layer[] m_layers = {
                    new N4Layer(1, -1, new int[]{14})
                };

                /**
                 * Combines the band type's layers with this row's single entry, superclass first.
                 */
                public N4Layer[] getLayers() {
                    return N4Layer.combine(super.getLayers(), m_layers);
                }


                /**
                   * Default Constructor.
                **/
                public N4FirstRowConfig() {
                }

                protected N4ResourceObjectBase createNewInstance() {
                    try {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    } catch (Exception e) {
                        throw new N4ResourceException(e);
                    }
                }

                /**
                 * Only key 14 is added. Every band key below it is named by
                 * N4InputMethodHorizontalSelectionBandType or its parents.
                 */
                public String getKeyName(int key) {
            		switch (key) {
                    case 14: return "preselectionIndicator_PreselectionIndicator";
            		default: return super.getKeyName(key);
            		}
                }

                public String getUIDLName() {
                    return "FirstRow";
                }

            }

            /**
                  * SecondRow Definition
               **/
            public static final class N4SecondRowConfig extends N4InputMethodHorizontalSelectionBandType {
                /**
                   * Key ID of the 'preselectionIndicator_PreselectionIndicator' reference property.
                **/
                public static final int KEY_preselectionIndicator_PreselectionIndicator = 14;

                /**
                   * Returns the 'preselectionIndicator_PreselectionIndicator' reference property.
                **/
                public N4InputMethodPreselectionIndicatorType get_preselectionIndicator_PreselectionIndicator() {
                    // Same key, 14, as in FirstRow. The two classes are told apart by their type
                    // and UIDL name, not by key numbers.
                    return (N4InputMethodPreselectionIndicatorType)getResourceObject(KEY_preselectionIndicator_PreselectionIndicator);
                }

                /**
                 * The same layer entry as FirstRow's, also listing key 14.
                 */
                private static final N4Layer[] m_layers = {
                    new N4Layer(1, -1, new int[]{14})
                };

                public N4Layer[] getLayers() {
                    return N4Layer.combine(super.getLayers(), m_layers);
                }


                /**
                   * Default Constructor.
                **/
                public N4SecondRowConfig() {
                }

                protected N4ResourceObjectBase createNewInstance() {
                    try {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    } catch (Exception e) {
                        throw new N4ResourceException(e);
                    }
                }

                /**
                 * Names key 14 exactly as FirstRow does.
                 */
                public String getKeyName(int key) {
            		switch (key) {
                    case 14: return "preselectionIndicator_PreselectionIndicator";
            		default: return super.getKeyName(key);
            		}
                }

                /**
                 * Returns "SecondRow", the only name distinguishing this class's output from
                 * FirstRow's.
                 */
                public String getUIDLName() {
                    return "SecondRow";
                }

            }
        }

        /**
              * IconGrid Definition
           **/
        public static final class N4IconGridConfig extends N4InputMethodType {
            /**
               * Key ID of the 'Header' reference property.
            **/
            public static final int KEY_Header = 14;

            /**
               * Returns the 'Header' reference property.
            **/
            public N4InputMethodHeaderType get_Header() {
                // IconGrid has a Header at key 14 like the other layouts, then a paging container
                // rather than a selection band.
                return (N4InputMethodHeaderType)getResourceObject(KEY_Header);
            }

            /**
               * Key ID of the 'PagingContainer' reference property.
            **/
            public static final int KEY_PagingContainer = 15;

            /**
               * Returns the 'PagingContainer' reference property.
            **/
            public N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig get_PagingContainer() {
                // Returns the nested PagingContainer config. This is the only route to the Page
                // and Item classes below it.
                return (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig)getResourceObject(KEY_PagingContainer);
            }


            /**
               * States of the withPagination state map.
            **/
            public static final long STATE_withPagination = 0x10000000000L; // Bit 40
            /**
             * A single-bit map: the mask equals the state value, 0x10000000000L. IconGrid declares
             * no checkStates override, so unlike SplitList and TreeList it adds no
             * checkRequiredState call for this bit.
             */
            public static final long STATE_withPagination_MASK = STATE_withPagination;

            /**
             * Reads the withPagination map only through the inherited readStateMap.
             */
            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
                readStateMap(reader);
            }

            /**
             * Narrows the superclass result to N4IconGridConfig. Null passes through, and another
             * class throws ClassCastException.
             */
            public N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig applyStates(N4States states) throws N4ResourceStateException {
                return (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig)super.applyStates(states);
            }


            /**
               * Default Constructor.
            **/
            public N4IconGridConfig() {
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key) {
        		switch (key) {
                case 14: return "Header";
                case 15: return "PagingContainer";
        		default: return super.getKeyName(key);
        		}
            }

            /**
             * Builds only PagingContainer, code 0x2e7 (743). Deeper codes from 0x2e8 to 0x2ea are
             * handled by the nested classes.
             */
            protected N4ResourceObjectBase createResourceObject(int key) {
                switch (key) {
                case 0x2e7: // PagingContainer
                    return new N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig();
                }
                return super.createResourceObject(key);
            }

            /**
             * True because this class declares the withPagination state map.
             */
            public boolean hasStates() {
                return true;
            }

            public String getUIDLName() {
                return "IconGrid";
            }

            /**
                  * PagingContainer Definition
               **/
            public static final class N4PagingContainerConfig extends N4PagingContainerType {
                /**
                   * Key ID of the 'PageContainer' reference property.
                **/
                public static final int KEY_PageContainer = 13;

                /**
                   * Returns the 'PageContainer' reference property.
                **/
                public N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig get_PageContainer() {
                    // PagingContainer extends N4PagingContainerType and starts its own keys at 13.
                    // It holds the page container and a positional indicator at 14.
                    return (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig)getResourceObject(KEY_PageContainer);
                }

                /**
                   * Key ID of the 'PagingIndicator' reference property.
                **/
                public static final int KEY_PagingIndicator = 14;

                /**
                   * Returns the 'PagingIndicator' reference property.
                **/
                public N4PositionalPagingIndicatorType get_PagingIndicator() {
                    // The indicator type is shared and has no nested class, so it has no case in
                    // this class's factory.
                    return (N4PositionalPagingIndicatorType)getResourceObject(KEY_PagingIndicator);
                }


                /**
                   * Default Constructor.
                **/
                public N4PagingContainerConfig() {
                }

                protected N4ResourceObjectBase createNewInstance() {
                    try {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    } catch (Exception e) {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key) {
            		switch (key) {
                    case 13: return "PageContainer";
                    case 14: return "PagingIndicator";
            		default: return super.getKeyName(key);
            		}
                }

                /**
                 * Code 0x2e8 (744) builds PageContainer. Any other code goes to the superclass.
                 */
                protected N4ResourceObjectBase createResourceObject(int key) {
                    switch (key) {
                    case 0x2e8: // PageContainer
                        return new N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig();
                    }
                    return super.createResourceObject(key);
                }

                public String getUIDLName() {
                    return "PagingContainer";
                }

                /**
                      * PageContainer Definition
                   **/
                public static final class N4PageContainerConfig extends N4PageContainerType {
                    /**
                       * Key ID of the 'Page' reference property.
                    **/
                    public static final int KEY_Page = 13;

                    /**
                       * Returns the 'Page' reference property.
                    **/
                    public N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig get_Page() {
                        // PageContainer holds a single Page property at key 13. Page is the
                        // uniform grid of icon items.
                        return (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig)getResourceObject(KEY_Page);
                    }


                    /**
                       * Default Constructor.
                    **/
                    public N4PageContainerConfig() {
                    }

                    protected N4ResourceObjectBase createNewInstance() {
                        try {
                            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                        } catch (Exception e) {
                            throw new N4ResourceException(e);
                        }
                    }

                    public String getKeyName(int key) {
                		switch (key) {
                        case 13: return "Page";
                		default: return super.getKeyName(key);
                		}
                    }

                    /**
                     * Code 0x2e9 (745) builds Page.
                     */
                    protected N4ResourceObjectBase createResourceObject(int key) {
                        switch (key) {
                        case 0x2e9: // Page
                            return new N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig();
                        }
                        return super.createResourceObject(key);
                    }

                    public String getUIDLName() {
                        return "PageContainer";
                    }

                    /**
                          * Page Definition
                       **/
                    public static final class N4PageConfig extends N4UniformGridBoxType {
                        /**
                           * Key ID of the 'Item' reference property.
                        **/
                        public static final int KEY_Item = 25;

                        /**
                           * Returns the 'Item' reference property.
                        **/
                        public N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig get_Item() {
                            // Every class here that extends N4UniformGridBoxType uses key 25 for
                            // Item: this Page, the Calendar SubHeader Grid, the Calendar Row and
                            // the Numpad Grid.
                            return (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig)getResourceObject(KEY_Item);
                        }


                        /**
                           * Default Constructor.
                        **/
                        public N4PageConfig() {
                        }

                        protected N4ResourceObjectBase createNewInstance() {
                            try {
                                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                            } catch (Exception e) {
                                throw new N4ResourceException(e);
                            }
                        }

                        public String getKeyName(int key) {
                    		switch (key) {
                            case 25: return "Item";
                    		default: return super.getKeyName(key);
                    		}
                        }

                        /**
                         * Code 0x2ea (746) builds this page's Item, the deepest class in the
                         * IconGrid branch.
                         */
                        protected N4ResourceObjectBase createResourceObject(int key) {
                            switch (key) {
                            case 0x2ea: // Item
                                return new N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig();
                            }
                            return super.createResourceObject(key);
                        }

                        public String getUIDLName() {
                            return "Page";
                        }

                        /**
                              * Item Definition
                           **/
                        public static final class N4ItemConfig extends N4FlowBoxType implements N4ActionableTrait {
                            /**
                               * Key ID of the 'Icon' reference property.
                            **/
                            public static final int KEY_Icon = 13;

                            /**
                               * Returns the 'Icon' reference property.
                            **/
                            public N4IconBoxType get_Icon() {
                                // Item extends N4FlowBoxType, so Icon takes key 13 and Label key
                                // 14. The Numpad Item, based on N4StyledBoxType, uses 10 and 11
                                // instead.
                                return (N4IconBoxType)getResourceObject(KEY_Icon);
                            }

                            /**
                               * Key ID of the 'Label' reference property.
                            **/
                            public static final int KEY_Label = 14;

                            /**
                               * Returns the 'Label' reference property.
                            **/
                            public N4TextBoxType get_Label() {
                                return (N4TextBoxType)getResourceObject(KEY_Label);
                            }

                            /**
                               * States of the selection state map.
                            **/
                            public static final long STATE_selection_selected = 0x10000000000L; // Bit 40
                            /**
                             * Selected (bit 40) and preselected (bit 41) use separate bits, so one
                             * flag word can hold both at once as 0x30000000000L. The mask on the
                             * next line has that same value.
                             */
                            public static final long STATE_selection_preselected = 0x20000000000L; // Bit 41
                            public static final long STATE_selection_MASK = STATE_selection_selected | STATE_selection_preselected;
                            /**
                               * States of the placeholder state map.
                            **/
                            public static final long STATE_placeholder = 0x40000000000L; // Bit 42
                            /**
                             * A second state map in the same 64-bit word, placed at bit 42
                             * (0x40000000000L, 4,398,046,511,104) so it does not overlap the
                             * selection bits. Together, the three bits span 0x70000000000L.
                             */
                            public static final long STATE_placeholder_MASK = STATE_placeholder;

                            /**
                             * Both state maps of this class are read by the one inherited
                             * readStateMap call.
                             */
                            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
                                readStateMap(reader);
                            }

                            /**
                             * Narrows the superclass result to this Item class, following the same
                             * cast rules as the other applyStates overrides.
                             */
                            public N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig applyStates(N4States states) throws N4ResourceStateException {
                                return (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig)super.applyStates(states);
                            }


                            /**
                               * Default Constructor.
                            **/
                            public N4ItemConfig() {
                            }

                            protected N4ResourceObjectBase createNewInstance() {
                                try {
                                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                                } catch (Exception e) {
                                    throw new N4ResourceException(e);
                                }
                            }

                            /**
                             * Only keys 13 and 14 are added, and every other key goes to
                             * N4FlowBoxType's chain. The class implements N4ActionableTrait, but
                             * nothing here overrides a trait method.
                             */
                            public String getKeyName(int key) {
                        		switch (key) {
                                case 13: return "Icon";
                                case 14: return "Label";
                        		default: return super.getKeyName(key);
                        		}
                            }

                            /**
                             * True because this class declares the selection and placeholder maps.
                             */
                            public boolean hasStates() {
                                return true;
                            }

                            public String getUIDLName() {
                                return "Item";
                            }

                        }
                    }
                }
            }
        }

        /**
              * Calendar Definition
           **/
        public static final class N4CalendarConfig extends N4InputMethodType {
            /**
               * Key ID of the 'Header' reference property.
            **/
            public static final int KEY_Header = 14;

            /**
               * Returns the 'Header' reference property.
            **/
            public N4InputMethodHeaderType get_Header() {
                // Calendar has a Header at key 14, then a SubHeader and a ScrollContainer. Both of
                // those are nested classes built by this class's factory.
                return (N4InputMethodHeaderType)getResourceObject(KEY_Header);
            }

            /**
               * Key ID of the 'SubHeader' reference property.
            **/
            public static final int KEY_SubHeader = 15;

            /**
               * Returns the 'SubHeader' reference property.
            **/
            public N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig get_SubHeader() {
                // Returns the nested SubHeader config. Its Grid holds text items only.
                return (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig)getResourceObject(KEY_SubHeader);
            }

            /**
               * Key ID of the 'ScrollContainer' reference property.
            **/
            public static final int KEY_ScrollContainer = 16;

            /**
               * Returns the 'ScrollContainer' reference property.
            **/
            public N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig get_ScrollContainer() {
                // Returns the nested ScrollContainer. Its Grid holds Rows, and each Row holds
                // Items.
                return (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig)getResourceObject(KEY_ScrollContainer);
            }


            /**
               * Default Constructor.
            **/
            public N4CalendarConfig() {
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key) {
        		switch (key) {
                case 14: return "Header";
                case 15: return "SubHeader";
                case 16: return "ScrollContainer";
        		default: return super.getKeyName(key);
        		}
            }

            /**
             * Builds SubHeader for 0x2dc (732) and ScrollContainer for 0x2de (734). Code 0x2dd
             * lies between them but is handled by N4SubHeaderConfig's own factory.
             */
            protected N4ResourceObjectBase createResourceObject(int key) {
                switch (key) {
                case 0x2dc: // SubHeader
                    return new N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig();
                case 0x2de: // ScrollContainer
                    return new N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig();
                }
                return super.createResourceObject(key);
            }

            public String getUIDLName() {
                return "Calendar";
            }

            /**
                  * SubHeader Definition
               **/
            public static final class N4SubHeaderConfig extends N4StyledBoxType {
                /**
                   * Key ID of the 'Grid' reference property.
                **/
                public static final int KEY_Grid = 10;

                /**
                   * Returns the 'Grid' reference property.
                **/
                public N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig.N4GridConfig get_Grid() {
                    // SubHeader extends N4StyledBoxType, and its first own key here is 10, as it
                    // is for the other StyledBox-based classes in this file.
                    return (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig.N4GridConfig)getResourceObject(KEY_Grid);
                }


                /**
                   * Default Constructor.
                **/
                public N4SubHeaderConfig() {
                }

                protected N4ResourceObjectBase createNewInstance() {
                    try {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    } catch (Exception e) {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key) {
            		switch (key) {
                    case 10: return "Grid";
            		default: return super.getKeyName(key);
            		}
                }

                /**
                 * Code 0x2dd (733) builds the SubHeader Grid. Any other code goes to the
                 * superclass.
                 */
                protected N4ResourceObjectBase createResourceObject(int key) {
                    switch (key) {
                    case 0x2dd: // Grid
                        return new N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig.N4GridConfig();
                    }
                    return super.createResourceObject(key);
                }

                public String getUIDLName() {
                    return "SubHeader";
                }

                /**
                      * Grid Definition
                   **/
                public static final class N4GridConfig extends N4UniformGridBoxType {
                    /**
                       * Key ID of the 'Item' reference property.
                    **/
                    public static final int KEY_Item = 25;

                    /**
                       * Returns the 'Item' reference property.
                    **/
                    public N4TextBoxType get_Item() {
                        // Item is the plain N4TextBoxType, so this Grid has no nested class and no
                        // createResourceObject override.
                        return (N4TextBoxType)getResourceObject(KEY_Item);
                    }


                    /**
                       * Default Constructor.
                    **/
                    public N4GridConfig() {
                    }

                    protected N4ResourceObjectBase createNewInstance() {
                        try {
                            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                        } catch (Exception e) {
                            throw new N4ResourceException(e);
                        }
                    }

                    /**
                     * Key 25 is named "Item", matching the other uniform grids.
                     */
                    public String getKeyName(int key) {
                		switch (key) {
                        case 25: return "Item";
                		default: return super.getKeyName(key);
                		}
                    }

                    public String getUIDLName() {
                        return "Grid";
                    }

                }
            }

            /**
                  * ScrollContainer Definition
               **/
            public static final class N4ScrollContainerConfig extends N4ScrollContainerType {
                /**
                   * Key ID of the 'Grid' reference property.
                **/
                public static final int KEY_Grid = 11;

                /**
                   * Returns the 'Grid' reference property.
                **/
                public N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig get_Grid() {
                    // ScrollContainer's first own key here is 11, which differs from the flow-box
                    // (13) and styled-box (10) classes. The Grid is its only property.
                    return (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig)getResourceObject(KEY_Grid);
                }


                /**
                   * Default Constructor.
                **/
                public N4ScrollContainerConfig() {
                }

                protected N4ResourceObjectBase createNewInstance() {
                    try {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    } catch (Exception e) {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key) {
            		switch (key) {
                    case 11: return "Grid";
            		default: return super.getKeyName(key);
            		}
                }

                /**
                 * Code 0x2df (735) builds this Grid. It is a different class from the SubHeader
                 * Grid built by code 0x2dd, although both return "Grid" as their UIDL name.
                 */
                protected N4ResourceObjectBase createResourceObject(int key) {
                    switch (key) {
                    case 0x2df: // Grid
                        return new N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig();
                    }
                    return super.createResourceObject(key);
                }

                public String getUIDLName() {
                    return "ScrollContainer";
                }

                /**
                      * Grid Definition
                   **/
                public static final class N4GridConfig extends N4FlowBoxType {
                    /**
                       * Key ID of the 'Row' reference property.
                    **/
                    public static final int KEY_Row = 13;

                    /**
                       * Returns the 'Row' reference property.
                    **/
                    public N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig get_Row() {
                        // This Grid is a flow box holding Rows at key 13 and a Divider at key 14.
                        // It is not a uniform grid like the SubHeader Grid.
                        return (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig)getResourceObject(KEY_Row);
                    }

                    /**
                       * Key ID of the 'Divider' reference property.
                    **/
                    public static final int KEY_Divider = 14;

                    /**
                       * Returns the 'Divider' reference property.
                    **/
                    public N4InputMethodMinorHorizontalDividerType get_Divider() {
                        // Uses the same minor horizontal divider type as TwoRow and ThreeRow.
                        return (N4InputMethodMinorHorizontalDividerType)getResourceObject(KEY_Divider);
                    }


                    /**
                       * Default Constructor.
                    **/
                    public N4GridConfig() {
                    }

                    protected N4ResourceObjectBase createNewInstance() {
                        try {
                            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                        } catch (Exception e) {
                            throw new N4ResourceException(e);
                        }
                    }

                    public String getKeyName(int key) {
                		switch (key) {
                        case 13: return "Row";
                        case 14: return "Divider";
                		default: return super.getKeyName(key);
                		}
                    }

                    /**
                     * Code 0x2e0 (736) builds Row. Row's Item is built one level deeper, with code
                     * 0x2e1.
                     */
                    protected N4ResourceObjectBase createResourceObject(int key) {
                        switch (key) {
                        case 0x2e0: // Row
                            return new N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig();
                        }
                        return super.createResourceObject(key);
                    }

                    public String getUIDLName() {
                        return "Grid";
                    }

                    /**
                          * Row Definition
                       **/
                    public static final class N4RowConfig extends N4UniformGridBoxType {
                        /**
                           * Key ID of the 'Item' reference property.
                        **/
                        public static final int KEY_Item = 25;

                        /**
                           * Returns the 'Item' reference property.
                        **/
                        public N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig.N4ItemConfig get_Item() {
                            // Row is a uniform grid with its Item at key 25, like the other
                            // uniform grids here.
                            return (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig.N4ItemConfig)getResourceObject(KEY_Item);
                        }


                        /**
                           * Default Constructor.
                        **/
                        public N4RowConfig() {
                        }

                        protected N4ResourceObjectBase createNewInstance() {
                            try {
                                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                            } catch (Exception e) {
                                throw new N4ResourceException(e);
                            }
                        }

                        public String getKeyName(int key) {
                    		switch (key) {
                            case 25: return "Item";
                    		default: return super.getKeyName(key);
                    		}
                        }

                        /**
                         * Code 0x2e1 (737) builds the calendar Item. It is the last code in the
                         * Calendar branch, which spans 0x2db to 0x2e1.
                         */
                        protected N4ResourceObjectBase createResourceObject(int key) {
                            switch (key) {
                            case 0x2e1: // Item
                                return new N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig.N4ItemConfig();
                            }
                            return super.createResourceObject(key);
                        }

                        public String getUIDLName() {
                            return "Row";
                        }

                        /**
                              * Item Definition
                           **/
                        public static final class N4ItemConfig extends N4StyledBoxType implements N4ActionableTrait {
                            /**
                               * Key ID of the 'monthIndicator_MonthIndicator' reference property.
                            **/
                            public static final int KEY_monthIndicator_MonthIndicator = 10;

                            /**
                               * Returns the 'monthIndicator_MonthIndicator' reference property.
                            **/
                            public N4TextBoxType get_monthIndicator_MonthIndicator() {
                                // Key 10 is the first own key of this StyledBox-based Item. The
                                // same key is listed in this class's layer entry.
                                return (N4TextBoxType)getResourceObject(KEY_monthIndicator_MonthIndicator);
                            }

                            /**
                               * Key ID of the 'Label' reference property.
                            **/
                            public static final int KEY_Label = 11;

                            /**
                               * Returns the 'Label' reference property.
                            **/
                            public N4TextBoxType get_Label() {
                                // Label takes key 11, right after the month indicator.
                                return (N4TextBoxType)getResourceObject(KEY_Label);
                            }

                            /**
                               * States of the selection state map.
                            **/
                            public static final long STATE_selection_selected = 0x10000000000L; // Bit 40
                            /**
                             * Uses the same selection bits as the IconGrid Item: selected at bit
                             * 40 and preselected at bit 41. The mask is 0x30000000000L.
                             */
                            public static final long STATE_selection_preselected = 0x20000000000L; // Bit 41
                            public static final long STATE_selection_MASK = STATE_selection_selected | STATE_selection_preselected;
                            /**
                               * States of the activeMonth state map.
                            **/
                            public static final long STATE_activeMonth = 0x40000000000L; // Bit 42
                            /**
                             * activeMonth takes bit 42, the position the IconGrid Item uses for
                             * placeholder. The value 0x40000000000L is the same; only the map name
                             * differs.
                             */
                            public static final long STATE_activeMonth_MASK = STATE_activeMonth;

                            /**
                             * Both maps of this Item are read through the single inherited
                             * readStateMap call.
                             */
                            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
                                readStateMap(reader);
                            }

                            /**
                             * Narrows to the calendar Item class. Null passes through, and another
                             * class throws ClassCastException.
                             */
                            public N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig.N4ItemConfig applyStates(N4States states) throws N4ResourceStateException {
                                return (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig.N4ItemConfig)super.applyStates(states);
                            }

                            /**
                             * The only layer entry in this file whose second argument is 1 rather
                             * than -1. Its array lists 10, the monthIndicator key.
                             */
                            private static final N4Layer[] m_layers = {
                                new N4Layer(1, 1, new int[]{10})
                            };

                            /**
                             * Superclass layers come first, then this Item's entry for key 10.
                             */
                            public N4Layer[] getLayers() {
                                return N4Layer.combine(super.getLayers(), m_layers);
                            }


                            /**
                               * Default Constructor.
                            **/
                            public N4ItemConfig() {
                            }

                            protected N4ResourceObjectBase createNewInstance() {
                                try {
                                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                                } catch (Exception e) {
                                    throw new N4ResourceException(e);
                                }
                            }

                            /**
                             * Keys 10 and 11 are added, and every other key is named by
                             * N4StyledBoxType's chain.
                             */
                            public String getKeyName(int key) {
                        		switch (key) {
                                case 10: return "monthIndicator_MonthIndicator";
                                case 11: return "Label";
                        		default: return super.getKeyName(key);
                        		}
                            }

                            /**
                             * True because this class declares the selection and activeMonth maps.
                             */
                            public boolean hasStates() {
                                return true;
                            }

                            public String getUIDLName() {
                                return "Item";
                            }

                        }
                    }
                }
            }
        }

        /**
              * Numpad Definition
           **/
        public static final class N4NumpadConfig extends N4InputMethodType {
            /**
               * Key ID of the 'Grid' reference property.
            **/
            public static final int KEY_Grid = 14;

            /**
               * Returns the 'Grid' reference property.
            **/
            public N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig get_Grid() {
                // Numpad has a single property, Grid, at the first layout key, 14. It has no
                // Header, unlike most other layouts.
                return (N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig)getResourceObject(KEY_Grid);
            }


            /**
               * Default Constructor.
            **/
            public N4NumpadConfig() {
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int key) {
        		switch (key) {
                case 14: return "Grid";
        		default: return super.getKeyName(key);
        		}
            }

            /**
             * Code 0x2e3 (739) builds the Numpad Grid. Its Item (0x2e4) and Icons (0x2e5) are
             * built by deeper factories.
             */
            protected N4ResourceObjectBase createResourceObject(int key) {
                switch (key) {
                case 0x2e3: // Grid
                    return new N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig();
                }
                return super.createResourceObject(key);
            }

            public String getUIDLName() {
                return "Numpad";
            }

            /**
                  * Grid Definition
               **/
            public static final class N4GridConfig extends N4UniformGridBoxType {
                /**
                   * Key ID of the 'Item' reference property.
                **/
                public static final int KEY_Item = 25;

                /**
                   * Returns the 'Item' reference property.
                **/
                public N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig get_Item() {
                    // This Item is the only one in the file that implements both N4ActionableTrait
                    // and N4SelectableTrait.
                    return (N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig)getResourceObject(KEY_Item);
                }


                /**
                   * Default Constructor.
                **/
                public N4GridConfig() {
                }

                protected N4ResourceObjectBase createNewInstance() {
                    try {
                        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                    } catch (Exception e) {
                        throw new N4ResourceException(e);
                    }
                }

                public String getKeyName(int key) {
            		switch (key) {
                    case 25: return "Item";
            		default: return super.getKeyName(key);
            		}
                }

                /**
                 * Code 0x2e4 (740) builds the Numpad Item.
                 */
                protected N4ResourceObjectBase createResourceObject(int key) {
                    switch (key) {
                    case 0x2e4: // Item
                        return new N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig();
                    }
                    return super.createResourceObject(key);
                }

                public String getUIDLName() {
                    return "Grid";
                }

                /**
                      * Item Definition
                   **/
                public static final class N4ItemConfig extends N4StyledBoxType implements N4ActionableTrait, N4SelectableTrait {
                    /**
                       * Key ID of the 'Label' reference property.
                    **/
                    public static final int KEY_Label = 10;

                    /**
                       * Returns the 'Label' reference property.
                    **/
                    public N4TextBoxType get_Label() {
                        // Label at key 10, since this Item extends N4StyledBoxType.
                        return (N4TextBoxType)getResourceObject(KEY_Label);
                    }

                    /**
                       * Key ID of the 'Icon' reference property.
                    **/
                    public static final int KEY_Icon = 11;

                    /**
                       * Returns the 'Icon' reference property.
                    **/
                    public N4IconBoxType get_Icon() {
                        // A single Icon at key 11. Key 12 holds a separate flow box of icons.
                        return (N4IconBoxType)getResourceObject(KEY_Icon);
                    }

                    /**
                       * Key ID of the 'Icons' reference property.
                    **/
                    public static final int KEY_Icons = 12;

                    /**
                       * Returns the 'Icons' reference property.
                    **/
                    public N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig.N4IconsConfig get_Icons() {
                        // Returns the nested Icons config, a flow box whose own Icon property is
                        // at key 13.
                        return (N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig.N4IconsConfig)getResourceObject(KEY_Icons);
                    }

                    /**
                       * States of the special state map.
                    **/
                    public static final long STATE_special = 0x10000000000L; // Bit 40
                    /**
                     * A single-bit map at bit 40, with the mask equal to the value 0x10000000000L.
                     * There is no selection map here, even though the class implements
                     * N4SelectableTrait.
                     */
                    public static final long STATE_special_MASK = STATE_special;

                    /**
                     * Reads the special map through the inherited readStateMap.
                     */
                    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
                        readStateMap(reader);
                    }

                    /**
                     * Narrows to the Numpad Item class. Null passes through, and another class
                     * throws ClassCastException.
                     */
                    public N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig applyStates(N4States states) throws N4ResourceStateException {
                        return (N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig)super.applyStates(states);
                    }


                    /**
                       * Default Constructor.
                    **/
                    public N4ItemConfig() {
                    }

                    protected N4ResourceObjectBase createNewInstance() {
                        try {
                            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                        } catch (Exception e) {
                            throw new N4ResourceException(e);
                        }
                    }

                    public String getKeyName(int key) {
                		switch (key) {
                        case 10: return "Label";
                        case 11: return "Icon";
                        case 12: return "Icons";
                		default: return super.getKeyName(key);
                		}
                    }

                    /**
                     * Code 0x2e5 (741) builds Icons. The single Icon and Label types are shared
                     * and have no case here.
                     */
                    protected N4ResourceObjectBase createResourceObject(int key) {
                        switch (key) {
                        case 0x2e5: // Icons
                            return new N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig.N4IconsConfig();
                        }
                        return super.createResourceObject(key);
                    }

                    /**
                     * True because this class declares the special map.
                     */
                    public boolean hasStates() {
                        return true;
                    }

                    public String getUIDLName() {
                        return "Item";
                    }

                    /**
                          * Icons Definition
                       **/
                    public static final class N4IconsConfig extends N4FlowBoxType {
                        /**
                           * Key ID of the 'Icon' reference property.
                        **/
                        public static final int KEY_Icon = 13;

                        /**
                           * Returns the 'Icon' reference property.
                        **/
                        public N4IconBoxType get_Icon() {
                            // Icons extends N4FlowBoxType, so its Icon key is 13. The enclosing
                            // Item uses 11 for its own Icon, so the two Icon keys differ by class.
                            return (N4IconBoxType)getResourceObject(KEY_Icon);
                        }


                        /**
                           * Default Constructor.
                        **/
                        public N4IconsConfig() {
                        }

                        protected N4ResourceObjectBase createNewInstance() {
                            try {
                                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                            } catch (Exception e) {
                                throw new N4ResourceException(e);
                            }
                        }

                        /**
                         * Only key 13 is added, and the rest of the flow-box keys are named by the
                         * superclass.
                         */
                        public String getKeyName(int key) {
                    		switch (key) {
                            case 13: return "Icon";
                    		default: return super.getKeyName(key);
                    		}
                        }

                        /**
                         * Returns "Icons", the name getKeyName in the enclosing Item gives to key
                         * 12.
                         */
                        public String getUIDLName() {
                            return "Icons";
                        }

                    }
                }
            }
        }
    }

}
