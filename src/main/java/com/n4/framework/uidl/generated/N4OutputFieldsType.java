/*
 * Defines the OutputFields resource element and its tree of nested config classes, running from
 * Structure down through Field, LabelArea, ValueAndActionArea, ValueArea, Value, ActionArea and
 * Action. At each level, typed getters fetch children by key, and getKeyName names local keys
 * before deferring to the superclass. createResourceObject builds the next nested config for
 * specific numeric ids and leaves every other id to the superclass. Structure, Field, Value and
 * Action report states and read a state map; Structure also checks its value and size groups,
 * whose bit constants it defines. N4ValueConfig adds static lookups by index path into a
 * caller-supplied N4OutputFieldComponentConfigurationType root.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

import java.lang.reflect.Constructor;

/**
 * Of its 22 keyed children, this class creates only Structure itself; the child for each other key
 * comes from inherited creation code.
 */
public class N4OutputFieldsType extends N4UIDLResourceElement {
  public N4outputFieldComponentConfig get_componentConfig()
  {
    // Each getter casts whatever is stored under its key, so the stored child must have the
    // returned type or the call fails with ClassCastException.
    return (N4outputFieldComponentConfig)getResourceObject(KEY_componentConfig);
  }

  public N4StructureConfig get_Structure()
  {
    return (N4StructureConfig)getResourceObject(KEY_Structure);
  }

  public N4AmountOutputFieldType get_AmountOutputField()
  {
    return (N4AmountOutputFieldType)getResourceObject(KEY_AmountOutputField);
  }

  public N4BooleanOutputFieldType get_BooleanOutputField()
  {
    return (N4BooleanOutputFieldType)getResourceObject(KEY_BooleanOutputField);
  }

  public N4ButtonOutputFieldType get_ButtonOutputField()
  {
    return (N4ButtonOutputFieldType)getResourceObject(KEY_ButtonOutputField);
  }

  public N4DateOutputFieldType get_DateOutputField()
  {
    return (N4DateOutputFieldType)getResourceObject(KEY_DateOutputField);
  }

  public N4DateTimeOutputFieldType get_DateTimeOutputField()
  {
    return (N4DateTimeOutputFieldType)getResourceObject(KEY_DateTimeOutputField);
  }

  public N4DurationOutputFieldType get_DurationOutputField()
  {
    return (N4DurationOutputFieldType)getResourceObject(KEY_DurationOutputField);
  }

  public N4DiscountOutputFieldType get_DiscountOutputField()
  {
    return (N4DiscountOutputFieldType)getResourceObject(KEY_DiscountOutputField);
  }

  public N4ElementOutputFieldType get_ElementOutputField()
  {
    return (N4ElementOutputFieldType)getResourceObject(KEY_ElementOutputField);
  }

  public N4ElementSplitOutputFieldType get_ElementSplitOutputField()
  {
    return (N4ElementSplitOutputFieldType)getResourceObject(KEY_ElementSplitOutputField);
  }

  public N4ElementTreeOutputFieldType get_ElementTreeOutputField()
  {
    return (N4ElementTreeOutputFieldType)getResourceObject(KEY_ElementTreeOutputField);
  }

  public N4CollectionOutputFieldType get_CollectionOutputField()
  {
    return (N4CollectionOutputFieldType)getResourceObject(KEY_CollectionOutputField);
  }

  public N4NumericOutputFieldType get_NumericOutputField()
  {
    return (N4NumericOutputFieldType)getResourceObject(KEY_NumericOutputField);
  }

  public N4ObjectOutputFieldType get_ObjectOutputField()
  {
    return (N4ObjectOutputFieldType)getResourceObject(KEY_ObjectOutputField);
  }

  public N4PriceOutputFieldType get_PriceOutputField()
  {
    return (N4PriceOutputFieldType)getResourceObject(KEY_PriceOutputField);
  }

  public N4RatingOutputFieldType get_RatingOutputField()
  {
    return (N4RatingOutputFieldType)getResourceObject(KEY_RatingOutputField);
  }

  public N4TextOutputFieldType get_TextOutputField()
  {
    return (N4TextOutputFieldType)getResourceObject(KEY_TextOutputField);
  }

  public N4StructuredTextOutputFieldType get_StructuredTextOutputField()
  {
    return (N4StructuredTextOutputFieldType)getResourceObject(KEY_StructuredTextOutputField);
  }

  public N4TimeOutputFieldType get_TimeOutputField()
  {
    return (N4TimeOutputFieldType)getResourceObject(KEY_TimeOutputField);
  }

  public N4SelectionOutputFieldType get_SelectionOutputField()
  {
    return (N4SelectionOutputFieldType)getResourceObject(KEY_SelectionOutputField);
  }

  public N4UnitOutputFieldType get_UnitOutputField()
  {
    return (N4UnitOutputFieldType)getResourceObject(KEY_UnitOutputField);
  }

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      // Reflection on getClass() builds the runtime type through its public no-argument
      // constructor; any failure is rethrown as N4ResourceException.
      Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
      return constructor.newInstance();
    }
    catch (Exception x) {
      throw new N4ResourceException(x);
    }
  }

  @Override
  public String getKeyName(int key)
  {
    // All 22 keys, 0 through 21, are named here; any other key is named by the superclass.
    switch(key)
    {
      case KEY_componentConfig:
        return "componentConfig";
      case KEY_Structure:
        return "Structure";
      case KEY_AmountOutputField:
        return "AmountOutputField";
      case KEY_BooleanOutputField:
        return "BooleanOutputField";
      case KEY_ButtonOutputField:
        return "ButtonOutputField";
      case KEY_DateOutputField:
        return "DateOutputField";
      case KEY_DateTimeOutputField:
        return "DateTimeOutputField";
      case KEY_DurationOutputField:
        return "DurationOutputField";
      case KEY_DiscountOutputField:
        return "DiscountOutputField";
      case KEY_ElementOutputField:
        return "ElementOutputField";
      case KEY_ElementSplitOutputField:
        return "ElementSplitOutputField";
      case KEY_ElementTreeOutputField:
        return "ElementTreeOutputField";
      case KEY_CollectionOutputField:
        return "CollectionOutputField";
      case KEY_NumericOutputField:
        return "NumericOutputField";
      case KEY_ObjectOutputField:
        return "ObjectOutputField";
      case KEY_PriceOutputField:
        return "PriceOutputField";
      case KEY_RatingOutputField:
        return "RatingOutputField";
      case KEY_TextOutputField:
        return "TextOutputField";
      case KEY_StructuredTextOutputField:
        return "StructuredTextOutputField";
      case KEY_TimeOutputField:
        return "TimeOutputField";
      case KEY_SelectionOutputField:
        return "SelectionOutputField";
      case KEY_UnitOutputField:
        return "UnitOutputField";
      default:
        return super.getKeyName(key);
    }

  }

  @Override
  public String getUIDLName()
  {
    return "OutputFields";
  }

  @Override
  protected N4ResourceObjectBase createResourceObject(int key)
  {
    switch(key)
    {
      // Only the numeric id 942 yields a child here, an N4StructureConfig. The id is unrelated in
      // value to KEY_Structure (1), and all other ids go to the superclass.
      case 942:
        return new N4StructureConfig();
      default:
        return super.createResourceObject(key);
    }
  }
  /**
   * Keys run from 0 to 21 without gaps. N4OutputFieldType.get_Field uses the same value 1 as the
   * first step of its path {1, 0}.
   */
  public static final int KEY_componentConfig=0;
  public static final int KEY_Structure=1;
  public static final int KEY_AmountOutputField=2;
  public static final int KEY_BooleanOutputField=3;
  public static final int KEY_ButtonOutputField=4;
  public static final int KEY_DateOutputField=5;
  public static final int KEY_DateTimeOutputField=6;
  public static final int KEY_DurationOutputField=7;
  public static final int KEY_DiscountOutputField=8;
  public static final int KEY_ElementOutputField=9;
  public static final int KEY_ElementSplitOutputField=10;
  public static final int KEY_ElementTreeOutputField=11;
  public static final int KEY_CollectionOutputField=12;
  public static final int KEY_NumericOutputField=13;
  public static final int KEY_ObjectOutputField=14;
  public static final int KEY_PriceOutputField=15;
  public static final int KEY_RatingOutputField=16;
  public static final int KEY_TextOutputField=17;
  public static final int KEY_StructuredTextOutputField=18;
  public static final int KEY_TimeOutputField=19;
  public static final int KEY_SelectionOutputField=20;
  public static final int KEY_UnitOutputField=21;

  /**
   * The only stateful level directly under OutputFields, with two state groups, value and size,
   * defined below.
   */
  public static final class N4StructureConfig extends N4UIDLResourceElement {
    public N4FieldConfig get_Field()
    {
      return (N4FieldConfig)getResourceObject(KEY_Field);
    }

    @Override
    public void checkStates(long states) throws N4ResourceStateException {
      // value is checked before size, and both run before the inherited checks.
      checkRequiredState("value",states,STATE_value_MASK);
      checkRequiredState("size",states,STATE_size_MASK);
      super.checkStates(states);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter in)
        throws N4ResourceException
    {
      // Reads this level's state map from the stream; the bit constants it relates to are the
      // STATE_ fields below.
      readStateMap(in);
    }

    @Override
    public N4StructureConfig applyStates(N4States states)
        throws N4ResourceStateException
    {
      // The cast narrows the inherited result and holds only if the superclass returns an
      // N4StructureConfig.
      return (N4StructureConfig)super.applyStates(states);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
        return constructor.newInstance();
      }
      catch (Exception x) {
        throw new N4ResourceException(x);
      }
    }

    @Override
    public String getKeyName(int key)
    {
      switch(key)
      {
        case KEY_Field:
          return "Field";
        default:
          return super.getKeyName(key);
      }

    }

    @Override
    public String getUIDLName()
    {
      return "Structure";
    }

    @Override
    public boolean hasStates()
    {
      return true;
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
      switch(key)
      {
        case 943:
          // 943 is the only id built here; every other id is passed up.
          return new N4FieldConfig();
        default:
          return super.createResourceObject(key);
      }
    }
    /**
     * KEY_Field is 0, the value used for the second step of the path in
     * N4OutputFieldType.get_Field.
     */
    public static final int KEY_Field=0;

    /**
     * Size values use bits 42 to 44: singleLine 2^42, doubleLine 2^43 and buttonFlow 2^44, while
     * dynamic is 13194139533312, the sum of doubleLine and singleLine. The mask 30786325577728 is
     * 2^42 + 2^43 + 2^44 and covers all four.
     */
    public static final long STATE_size_MASK = 30786325577728L;
    public static final long STATE_size_buttonFlow = 17592186044416L;
    public static final long STATE_size_doubleLine = 8796093022208L;
    public static final long STATE_size_dynamic = 13194139533312L;
    public static final long STATE_size_singleLine = 4398046511104L;
    /**
     * value uses 2^40 for clear and 2^41 for filled; the mask 3298534883328 is their sum and
     * shares no bit with the size mask.
     */
    public static final long STATE_value_MASK = 3298534883328L;
    public static final long STATE_value_clear = 1099511627776L;
    public static final long STATE_value_filled = 2199023255552L;

    /**
     * Stateful like its parent Structure, but it declares no STATE_ constants and overrides no
     * checkStates, so only the inherited checks apply.
     */
    public static final class N4FieldConfig extends N4FlowBoxType implements N4PositionInFlowTrait {
      public N4LabelAreaConfig get_LabelArea()
      {
        return (N4LabelAreaConfig)getResourceObject(KEY_LabelArea);
      }

      public N4ValueAndActionAreaConfig get_ValueAndActionArea()
      {
        return (N4ValueAndActionAreaConfig)getResourceObject(KEY_ValueAndActionArea);
      }

      @Override
      public void readStateMapData(BinaryReaderWriter in)
          throws N4ResourceException
      {
        // Reads this level's own state map; the order of calls relative to the parent level is set
        // by the caller, not here.
        readStateMap(in);
      }

      @Override
      public N4FieldConfig applyStates(N4States states)
          throws N4ResourceStateException
      {
        // The cast narrows the inherited result to this type.
        return (N4FieldConfig)super.applyStates(states);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
          return constructor.newInstance();
        }
        catch (Exception x) {
          throw new N4ResourceException(x);
        }
      }

      @Override
      public String getKeyName(int key)
      {
        switch(key)
        {
          case KEY_LabelArea:
            return "LabelArea";
          case KEY_ValueAndActionArea:
            return "ValueAndActionArea";
          default:
            return super.getKeyName(key);
        }

      }

      @Override
      public String getUIDLName()
      {
        return "Field";
      }

      @Override
      public boolean hasStates()
      {
        return true;
      }

      @Override
      protected N4ResourceObjectBase createResourceObject(int key)
      {
        switch(key)
        {
          // 944 builds the label area and 945 the value-and-action area; every other id goes to
          // the superclass.
          case 944:
            return new N4LabelAreaConfig();
          case 945:
            return new N4ValueAndActionAreaConfig();
          default:
            return super.createResourceObject(key);
        }
      }
      /**
       * These values are scoped to this class: 13 and 14 also name Value and ContextIndicator in
       * N4ValueAreaConfig.
       */
      public static final int KEY_LabelArea=13;
      public static final int KEY_ValueAndActionArea=14;

      /**
       * No createResourceObject override, so any child here, including Label, comes from inherited
       * creation code.
       */
      public static final class N4LabelAreaConfig extends N4StyledBoxType {
        public N4FieldLabelType get_Label()
        {
          return (N4FieldLabelType)getResourceObject(KEY_Label);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
            return constructor.newInstance();
          }
          catch (Exception x) {
            throw new N4ResourceException(x);
          }
        }

        @Override
        public String getKeyName(int key)
        {
          switch(key)
          {
            case KEY_Label:
              return "Label";
            default:
              return super.getKeyName(key);
          }

        }

        @Override
        public String getUIDLName()
        {
          return "LabelArea";
        }
        /**
         * Keyed at 10, below the 13 that the FlowBox-based levels in this file start from.
         */
        public static final int KEY_Label=10;
      }

      public static final class N4ValueAndActionAreaConfig extends N4FlowBoxType {
        public N4ValueAreaConfig get_ValueArea()
        {
          return (N4ValueAreaConfig)getResourceObject(KEY_ValueArea);
        }

        public N4DividerType get_Divider()
        {
          // None of the ids handled in createResourceObject below returns an N4DividerType, so
          // this child comes from inherited creation code.
          return (N4DividerType)getResourceObject(KEY_Divider);
        }

        public N4ActionAreaConfig get_ActionArea()
        {
          return (N4ActionAreaConfig)getResourceObject(KEY_ActionArea);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
            return constructor.newInstance();
          }
          catch (Exception x) {
            throw new N4ResourceException(x);
          }
        }

        @Override
        public String getKeyName(int key)
        {
          switch(key)
          {
            case KEY_ValueArea:
              return "ValueArea";
            case KEY_Divider:
              return "Divider";
            case KEY_ActionArea:
              return "ActionArea";
            default:
              return super.getKeyName(key);
          }

        }

        @Override
        public String getUIDLName()
        {
          return "ValueAndActionArea";
        }

        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
          switch(key)
          {
            // 946 and 948 are handled at this level; 947, the id between them, is handled one
            // level down in N4ValueAreaConfig.
            case 946:
              return new N4ValueAreaConfig();
            case 948:
              return new N4ActionAreaConfig();
            default:
              return super.createResourceObject(key);
          }
        }
        /**
         * Three consecutive keys, 13 to 15, in the order value, divider, action.
         */
        public static final int KEY_ValueArea=13;
        public static final int KEY_Divider=14;
        public static final int KEY_ActionArea=15;

        public static final class N4ValueAreaConfig extends N4FlowBoxType {
          public N4ValueConfig get_Value()
          {
            return (N4ValueConfig)getResourceObject(KEY_Value);
          }

          public N4FieldContextIndicatorType opt_ContextIndicator()
          {
            // Unlike its sibling get_Value, this reads through optResourceObject rather than
            // getResourceObject.
            return (N4FieldContextIndicatorType)optResourceObject(KEY_ContextIndicator);
          }

          @Override
          protected N4ResourceObjectBase createNewInstance() {
            try {
              Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
              return constructor.newInstance();
            }
            catch (Exception x) {
              throw new N4ResourceException(x);
            }
          }

          @Override
          public String getKeyName(int key)
          {
            switch(key)
            {
              case KEY_Value:
                return "Value";
              case KEY_ContextIndicator:
                return "ContextIndicator";
              default:
                return super.getKeyName(key);
            }

          }

          @Override
          public String getUIDLName()
          {
            return "ValueArea";
          }

          @Override
          protected N4ResourceObjectBase createResourceObject(int key)
          {
            switch(key)
            {
              // 947 builds the Value config; other ids, including any for ContextIndicator, go to
              // the superclass.
              case 947:
                return new N4ValueConfig();
              default:
                return super.createResourceObject(key);
            }
          }
          public static final int KEY_Value=13;
          public static final int KEY_ContextIndicator=14;

          /**
           * A stateful leaf with no keyed children of its own, so it overrides neither getKeyName
           * nor createResourceObject.
           */
          public static final class N4ValueConfig extends N4BoxType {
            /**
             * These lookups are static and take the root as an argument, so they search that root
             * rather than this object. Paths {0, 0} and {0, 1} share the first step 0, matching
             * that both returned types are nested in N4ValuesConfig, while {1} reaches Other
             * directly. null is passed for states.
             */
            public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig get_Single_Root(N4OutputFieldComponentConfigurationType root)
            {
              return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig)root.findChild(new int[]{0, 0}, null);
            }

            public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig get_Compound_Root(N4OutputFieldComponentConfigurationType root)
            {
              return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig)root.findChild(new int[]{0, 1}, null);
            }

            public static N4OutputFieldComponentConfigurationType.N4OtherConfig get_Other_Root(N4OutputFieldComponentConfigurationType root)
            {
              return (N4OutputFieldComponentConfigurationType.N4OtherConfig)root.findChild(new int[]{1}, null);
            }

            @Override
            public void readStateMapData(BinaryReaderWriter in)
                throws N4ResourceException
            {
              readStateMap(in);
            }

            @Override
            public N4ValueConfig applyStates(N4States states)
                throws N4ResourceStateException
            {
              // The cast narrows the inherited result to this type.
              return (N4ValueConfig)super.applyStates(states);
            }

            @Override
            protected N4ResourceObjectBase createNewInstance() {
              try {
                Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
                return constructor.newInstance();
              }
              catch (Exception x) {
                throw new N4ResourceException(x);
              }
            }

            @Override
            public String getUIDLName()
            {
              return "Value";
            }

            @Override
            public boolean hasStates()
            {
              return true;
            }
            /**
             * The mask and the single state are both 2^40, so this group holds one on-or-off flag.
             */
            public static final long STATE_showsGraphicalComponent_MASK = 1099511627776L;
            public static final long STATE_showsGraphicalComponent = 1099511627776L;
          }
        }

        /**
         * Uses KEY_Action = 25, the same value as KEY_Column in N4ColumnContainerConfig; both
         * classes extend N4UniformGridBoxType.
         */
        public static final class N4ActionAreaConfig extends N4UniformGridBoxType {
          public N4ActionConfig get_Action()
          {
            return (N4ActionConfig)getResourceObject(KEY_Action);
          }

          @Override
          protected N4ResourceObjectBase createNewInstance() {
            try {
              Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
              return constructor.newInstance();
            }
            catch (Exception x) {
              throw new N4ResourceException(x);
            }
          }

          @Override
          public String getKeyName(int key)
          {
            switch(key)
            {
              case KEY_Action:
                return "Action";
              default:
                return super.getKeyName(key);
            }

          }

          @Override
          public String getUIDLName()
          {
            return "ActionArea";
          }

          @Override
          protected N4ResourceObjectBase createResourceObject(int key)
          {
            switch(key)
            {
              // 949 builds the Action config; other ids go to the superclass.
              case 949:
                return new N4ActionConfig();
              default:
                return super.createResourceObject(key);
            }
          }
          public static final int KEY_Action=25;

          /**
           * Stateful, but with no STATE_ constants, keys or child creation of its own; it only
           * reads a state map and narrows applyStates.
           */
          public static final class N4ActionConfig extends N4IconBoxType implements N4ActionableTrait {
            @Override
            public void readStateMapData(BinaryReaderWriter in)
                throws N4ResourceException
            {
              readStateMap(in);
            }

            @Override
            public N4ActionConfig applyStates(N4States states)
                throws N4ResourceStateException
            {
              // The cast narrows the inherited result to this type.
              return (N4ActionConfig)super.applyStates(states);
            }

            @Override
            protected N4ResourceObjectBase createNewInstance() {
              try {
                Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
                return constructor.newInstance();
              }
              catch (Exception x) {
                throw new N4ResourceException(x);
              }
            }

            @Override
            public String getUIDLName()
            {
              return "Action";
            }

            @Override
            public boolean hasStates()
            {
              // Reports states even though this class declares no state groups itself.
              return true;
            }
          }
        }
      }
    }
  }
}
