package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Configuration node with two mounted children, Values and Other, and two state machines,
 * statusLevel and context. Every nested class overrides createNewInstance and getUIDLName, so the
 * reflective copy and the element name follow the runtime type.
 */
public class N4OutputFieldComponentConfigurationType
  extends N4UIDLResourceElement
  implements N4HasStatusLevelTrait
{
  /**
   * Constants for state-machine "context".
   */
  public static final long STATE_context_appling = 1099511627776L;
  /**
   * The context values form one two-bit field at bits 40 and 41, not independent flags: appling is
   * 1 << 40, detailContent 2 << 40 and textContent 3 << 40.
   */
  public static final long STATE_context_detailContent = 2199023255552L;
  /**
   * textContent is 3 << 40, which equals the whole mask. Test a context state with (states &
   * STATE_context_MASK) == value. A plain bit test against textContent would also match appling
   * and detailContent.
   */
  public static final long STATE_context_textContent = 3298534883328L;

  /**
   * Covers bits 40 and 41 (0x30000000000). A field value of 0 means no context state is set. It
   * does not overlap the statusLevel mask 458752 = 0x70000 (bits 16 to 18), so both machines share
   * one long.
   */
  public static final long STATE_context_MASK = 3298534883328L;

  /**
   * Constants for mounted element keys.
   */
  public static final int KEY_Values = 0;
  /**
   * KEY_ constants are slot indices for getResourceObject and getKeyName. They are not the type
   * identifiers that createResourceObject switches on.
   */
  public static final int KEY_Other = 1;

  /**
   * The cast throws ClassCastException if the slot holds an object of another type.
   */
  public N4ValuesConfig get_Values() {
    return (N4ValuesConfig) getResourceObject(KEY_Values);
  }

  public N4OtherConfig get_Other() {
    return (N4OtherConfig) getResourceObject(KEY_Other);
  }

  /**
   * Checks if this UIDL instance contains the required {@link N4States}.
   * An exception is thrown if one or more states are missing.
   *
   *@throws {@link N4ResourceStateException} if one or more required states are missing.
   */

  public void checkStates(long states)
    throws N4ResourceStateException
  {
    // 458752L is the mask of the "statusLevel" state-machine
    checkRequiredState("statusLevel", states, 458752L);
    // Passes the mask rather than a single value, because context is a two-bit field and all three
    // of its values lie inside that mask.
    checkRequiredState("context", states, STATE_context_MASK);
    super.checkStates(states);
  }

  public void readStateMapData(BinaryReaderWriter brw)
    throws N4ResourceException
  {
    readStateMap(brw);
  }

  /**
   * Applies the given {@link N4States} to this instance.
   *
   *@param states the states to be applied.
   *
   *@return the {@link N4OutputFieldComponentConfigurationType} with the states applied.
   */
  public N4OutputFieldComponentConfigurationType applyStates(N4States states)
    throws N4ResourceStateException
  {
    // The cast holds only if the superclass returns an instance of this class; otherwise it throws
    // ClassCastException.
    return (N4OutputFieldComponentConfigurationType) super.applyStates(states);
  }

  /**
   * Uses getClass() rather than a fixed constructor, so a subclass gets an instance of its own
   * runtime type. getConstructor() finds only public constructors, so every subclass needs a
   * public no-argument constructor or this throws.
   */
  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    }
    catch (Exception ex) {
      // Any reflective failure, including an exception thrown by the constructor itself, ends up
      // wrapped here. This method declares no throws clause, so N4ResourceException must be an
      // unchecked exception.
      throw new N4ResourceException(ex);
    }
  }

  /**
   * Obtains the element name that corresponds to the key.
   *
   *@param key the identifier of the element in question.
   *
   *@return the name of the mounted sub-node for the key; the result of the
   * superclass otherwise.
   */
  public String getKeyName(int key)
  {
    switch (key) {
      case KEY_Values:
        return "Values";
      case KEY_Other:
        return "Other";
      default:
        return super.getKeyName(key);
    }
  }

  /**
   * Creates a new child object for a mounted sub-node.
   *
   *@param key the type identifier of the sub-node to be created.
   *
   *@return a new instance of the mounted sub-node; the result of the
   * superclass for other identifiers.
   */
  protected N4ResourceObjectBase createResourceObject(int key)
  {
    // The cases are type identifiers from a different number range than the KEY_ slot indices.
    // Renumbering one set leaves the other unchanged, and any identifier not listed goes to the
    // superclass.
    switch (key) {
      case 913:
        return new N4ValuesConfig();
      case 927:
        return new N4OtherConfig();
      default:
        return super.createResourceObject(key);
    }
  }

  public String getUIDLName()
  {
    return "OutputFieldComponentConfiguration";
  }

  /**
   * Returns true at this level only; the nested classes do not override it and keep the inherited
   * answer.
   */
  public boolean hasStates()
  {
    return true;
  }

  /**
   * Groups the Single and Compound value layouts under the element named Values.
   */
  public static final class N4ValuesConfig
    extends N4UIDLResourceElement
  {
    /**
     * Constants for mounted element keys.
     */
    public static final int KEY_Single = 0;
    public static final int KEY_Compound = 1;

    public N4SingleConfig get_Single() {
      return (N4SingleConfig) getResourceObject(KEY_Single);
    }

    public N4CompoundConfig get_Compound() {
      return (N4CompoundConfig) getResourceObject(KEY_Compound);
    }

    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // Same reflective copy as the outer class. The nested classes are public static, so their
        // implicit constructors are public and getConstructor() can reach them.
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch (Exception ex) {
        throw new N4ResourceException(ex);
      }
    }

    /**
     * Obtains the element name that corresponds to the key.
     *
     *@param key the identifier of the element in question.
     *
     *@return the name of the mounted sub-node for the key; the result of the
     * superclass otherwise.
     */
    public String getKeyName(int key)
    {
      switch (key) {
        case KEY_Single:
          return "Single";
        case KEY_Compound:
          return "Compound";
        default:
          return super.getKeyName(key);
      }
    }

    /**
     * Creates a new child object for a mounted sub-node.
     *
     *@param key the type identifier of the sub-node to be created.
     *
     *@return a new instance of the mounted sub-node; the result of the
     * superclass for other identifiers.
     */
    protected N4ResourceObjectBase createResourceObject(int key)
    {
      switch (key) {
        case 914:
          return new N4SingleConfig();
        case 923:
          return new N4CompoundConfig();
        default:
          return super.createResourceObject(key);
      }
    }

    public String getUIDLName()
    {
      return "Values";
    }

    /**
     * Holds the single-value layouts in fourteen slots, keys 0 to 13.
     */
    public static final class N4SingleConfig
      extends N4UIDLResourceElement
    {
      /**
       * Constants for mounted element keys.
       */
      public static final int KEY_SingleLine = 0;
      public static final int KEY_SingleLineList = 1;
      public static final int KEY_SingleLineWithIcon = 2;
      public static final int KEY_DoubleLine = 3;
      public static final int KEY_DoubleLineList = 4;
      public static final int KEY_Template = 5;
      public static final int KEY_StatusBadge = 6;
      public static final int KEY_SoftWrapped = 7;
      public static final int KEY_SoftWrappedList = 8;
      public static final int KEY_SingleLineWithSecondaryInfo = 9;
      public static final int KEY_SingleLineWithAdditionalInfo = 10;
      public static final int KEY_DoubleLineWithAdditionalInfo = 11;
      public static final int KEY_RatingUnipolar = 12;
      public static final int KEY_RatingBipolar = 13;

      public N4SingleLineConfig get_SingleLine() {
        return (N4SingleLineConfig) getResourceObject(KEY_SingleLine);
      }

      public N4SingleLineListConfig get_SingleLineList() {
        return (N4SingleLineListConfig) getResourceObject(KEY_SingleLineList);
      }

      public N4SingleLineValueWithIconType get_SingleLineWithIcon() {
        return (N4SingleLineValueWithIconType) getResourceObject(KEY_SingleLineWithIcon);
      }

      public N4DoubleLineConfig get_DoubleLine() {
        return (N4DoubleLineConfig) getResourceObject(KEY_DoubleLine);
      }

      public N4DoubleLineListConfig get_DoubleLineList() {
        return (N4DoubleLineListConfig) getResourceObject(KEY_DoubleLineList);
      }

      public N4TemplateConfig get_Template() {
        return (N4TemplateConfig) getResourceObject(KEY_Template);
      }

      public N4StatusBadgeConfig get_StatusBadge() {
        return (N4StatusBadgeConfig) getResourceObject(KEY_StatusBadge);
      }

      public N4SoftWrappedConfig get_SoftWrapped() {
        return (N4SoftWrappedConfig) getResourceObject(KEY_SoftWrapped);
      }

      public N4SoftWrappedListConfig get_SoftWrappedList() {
        return (N4SoftWrappedListConfig) getResourceObject(KEY_SoftWrappedList);
      }

      public N4SingleLineValueWithInfoType get_SingleLineWithSecondaryInfo() {
        return (N4SingleLineValueWithInfoType) getResourceObject(KEY_SingleLineWithSecondaryInfo);
      }

      /**
       * Shares its type with SingleLineWithSecondaryInfo; only the key tells the two slots apart.
       */
      public N4SingleLineValueWithInfoType get_SingleLineWithAdditionalInfo() {
        return (N4SingleLineValueWithInfoType) getResourceObject(KEY_SingleLineWithAdditionalInfo);
      }

      public N4DoubleLineValueType get_DoubleLineWithAdditionalInfo() {
        return (N4DoubleLineValueType) getResourceObject(KEY_DoubleLineWithAdditionalInfo);
      }

      public N4UnipolarRatingValueType get_RatingUnipolar() {
        return (N4UnipolarRatingValueType) getResourceObject(KEY_RatingUnipolar);
      }

      public N4BipolarRatingValueType get_RatingBipolar() {
        return (N4BipolarRatingValueType) getResourceObject(KEY_RatingBipolar);
      }

      protected N4ResourceObjectBase createNewInstance()
      {
        try {
          return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch (Exception ex) {
          throw new N4ResourceException(ex);
        }
      }

      /**
       * Obtains the element name that corresponds to the key.
       *
       *@param key the identifier of the element in question.
       *
       *@return the name of the mounted sub-node for the key; the result of the
       * superclass otherwise.
       */
      public String getKeyName(int key)
      {
        switch (key) {
          case KEY_SingleLine:
            return "SingleLine";
          case KEY_SingleLineList:
            return "SingleLineList";
          case KEY_SingleLineWithIcon:
            return "SingleLineWithIcon";
          case KEY_DoubleLine:
            return "DoubleLine";
          case KEY_DoubleLineList:
            return "DoubleLineList";
          case KEY_Template:
            return "Template";
          case KEY_StatusBadge:
            return "StatusBadge";
          case KEY_SoftWrapped:
            return "SoftWrapped";
          case KEY_SoftWrappedList:
            return "SoftWrappedList";
          case KEY_SingleLineWithSecondaryInfo:
            return "SingleLineWithSecondaryInfo";
          case KEY_SingleLineWithAdditionalInfo:
            return "SingleLineWithAdditionalInfo";
          case KEY_DoubleLineWithAdditionalInfo:
            return "DoubleLineWithAdditionalInfo";
          case KEY_RatingUnipolar:
            return "RatingUnipolar";
          case KEY_RatingBipolar:
            return "RatingBipolar";
          default:
            return super.getKeyName(key);
        }
      }

      /**
       * Creates a new child object for a mounted sub-node.
       *
       *@param key the type identifier of the sub-node to be created.
       *
       *@return a new instance of the mounted sub-node; the result of the
       * superclass for other identifiers.
       */
      protected N4ResourceObjectBase createResourceObject(int key)
      {
        // Only identifiers 915 to 922 create the classes declared here. The slots typed with
        // shared value types (with icon, the info variants and the ratings) are left to the
        // superclass default.
        switch (key) {
          case 915:
            return new N4SingleLineConfig();
          case 916:
            return new N4SingleLineListConfig();
          case 917:
            return new N4DoubleLineConfig();
          case 918:
            return new N4DoubleLineListConfig();
          case 919:
            return new N4TemplateConfig();
          case 920:
            return new N4StatusBadgeConfig();
          case 921:
            return new N4SoftWrappedConfig();
          case 922:
            return new N4SoftWrappedListConfig();
          default:
            return super.createResourceObject(key);
        }
      }

      public String getUIDLName()
      {
        return "Single";
      }

      /**
       * The same name is reused by N4CompoundConfig.N4SingleLineConfig with a different base type.
       * Code outside either parent has to qualify it.
       */
      public static final class N4SingleLineConfig
        extends N4SingleLineValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "SingleLine";
        }
      }

      /**
       * Shares the base N4SingleLineValueType with N4SingleLineConfig and differs only in class
       * and UIDL name.
       */
      public static final class N4SingleLineListConfig
        extends N4SingleLineValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "SingleLineList";
        }
      }

      public static final class N4DoubleLineConfig
        extends N4DoubleLineValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "DoubleLine";
        }
      }

      public static final class N4DoubleLineListConfig
        extends N4DoubleLineValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "DoubleLineList";
        }
      }

      public static final class N4TemplateConfig
        extends N4ObjectValueTemplateBoxType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "Template";
        }
      }

      public static final class N4StatusBadgeConfig
        extends N4StatusBadgeType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "StatusBadge";
        }
      }

      public static final class N4SoftWrappedConfig
        extends N4SingleLineValueType
        implements N4MultilineTrait
      {
        /**
         * Constants for mounted element keys.
         */
        public static final int KEY_lineSpacing = 12;
        /**
         * Key numbers continue at 12 instead of 0. getKeyName answers 12 and 13 before asking the
         * superclass, so a superclass key with the same number would get these names instead.
         */
        public static final int KEY_maxLines = 13;

        public int get_lineSpacing() {
          return getInt(KEY_lineSpacing);
        }

        public int get_maxLines() {
          return getInt(KEY_maxLines);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        public String getKeyName(int key)
        {
          switch (key) {
            case KEY_lineSpacing:
              return "lineSpacing";
            case KEY_maxLines:
              return "maxLines";
            default:
              return super.getKeyName(key);
          }
        }

        public String getUIDLName()
        {
          return "SoftWrapped";
        }
      }

      /**
       * Mirrors N4SoftWrappedConfig key for key, with the same key numbers 12 and 13; only the
       * class and the UIDL name differ.
       */
      public static final class N4SoftWrappedListConfig
        extends N4SingleLineValueType
        implements N4MultilineTrait
      {
        /**
         * Constants for mounted element keys.
         */
        public static final int KEY_lineSpacing = 12;
        public static final int KEY_maxLines = 13;

        public int get_lineSpacing() {
          return getInt(KEY_lineSpacing);
        }

        public int get_maxLines() {
          return getInt(KEY_maxLines);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        public String getKeyName(int key)
        {
          switch (key) {
            case KEY_lineSpacing:
              return "lineSpacing";
            case KEY_maxLines:
              return "maxLines";
            default:
              return super.getKeyName(key);
          }
        }

        public String getUIDLName()
        {
          return "SoftWrappedList";
        }
      }
    }

    /**
     * Holds the compound-value layouts in six slots, keys 0 to 5.
     */
    public static final class N4CompoundConfig
      extends N4UIDLResourceElement
    {
      /**
       * Constants for mounted element keys.
       */
      public static final int KEY_SingleLine = 0;
      public static final int KEY_DoubleLine = 1;
      public static final int KEY_DoubleLineHierarchy = 2;
      public static final int KEY_ImageList = 3;
      public static final int KEY_ObjectEnumeration = 4;
      public static final int KEY_SoftWrappedObjectEnumeration = 5;

      /**
       * Inside this class, N4SingleLineConfig and N4DoubleLineConfig resolve to the nested
       * compound classes, not to the same-named classes under N4SingleConfig.
       */
      public N4SingleLineConfig get_SingleLine() {
        return (N4SingleLineConfig) getResourceObject(KEY_SingleLine);
      }

      public N4DoubleLineConfig get_DoubleLine() {
        return (N4DoubleLineConfig) getResourceObject(KEY_DoubleLine);
      }

      public N4DoubleLineHierarchyConfig get_DoubleLineHierarchy() {
        return (N4DoubleLineHierarchyConfig) getResourceObject(KEY_DoubleLineHierarchy);
      }

      public N4ImageListValueType get_ImageList() {
        return (N4ImageListValueType) getResourceObject(KEY_ImageList);
      }

      public N4ObjectEnumerationValueType get_ObjectEnumeration() {
        return (N4ObjectEnumerationValueType) getResourceObject(KEY_ObjectEnumeration);
      }

      /**
       * Shares its type with ObjectEnumeration; only the key separates the two slots.
       */
      public N4ObjectEnumerationValueType get_SoftWrappedObjectEnumeration() {
        return (N4ObjectEnumerationValueType) getResourceObject(KEY_SoftWrappedObjectEnumeration);
      }

      protected N4ResourceObjectBase createNewInstance()
      {
        try {
          return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch (Exception ex) {
          throw new N4ResourceException(ex);
        }
      }

      /**
       * Obtains the element name that corresponds to the key.
       *
       *@param key the identifier of the element in question.
       *
       *@return the name of the mounted sub-node for the key; the result of the
       * superclass otherwise.
       */
      public String getKeyName(int key)
      {
        switch (key) {
          case KEY_SingleLine:
            return "SingleLine";
          case KEY_DoubleLine:
            return "DoubleLine";
          case KEY_DoubleLineHierarchy:
            return "DoubleLineHierarchy";
          case KEY_ImageList:
            return "ImageList";
          case KEY_ObjectEnumeration:
            return "ObjectEnumeration";
          case KEY_SoftWrappedObjectEnumeration:
            return "SoftWrappedObjectEnumeration";
          default:
            return super.getKeyName(key);
        }
      }

      /**
       * Creates a new child object for a mounted sub-node.
       *
       *@param key the type identifier of the sub-node to be created.
       *
       *@return a new instance of the mounted sub-node; the result of the
       * superclass for other identifiers.
       */
      protected N4ResourceObjectBase createResourceObject(int key)
      {
        // Only 924 to 926 are handled here. ImageList and both ObjectEnumeration slots use shared
        // value types and are left to the superclass default.
        switch (key) {
          case 924:
            return new N4SingleLineConfig();
          case 925:
            return new N4DoubleLineConfig();
          case 926:
            return new N4DoubleLineHierarchyConfig();
          default:
            return super.createResourceObject(key);
        }
      }

      public String getUIDLName()
      {
        return "Compound";
      }

      public static final class N4SingleLineConfig
        extends N4SingleLineCompoundValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        /**
         * Same UIDL name as N4SingleConfig.N4SingleLineConfig; only the parent element tells the
         * two apart.
         */
        public String getUIDLName()
        {
          return "SingleLine";
        }
      }

      public static final class N4DoubleLineConfig
        extends N4DoubleLineCompoundValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "DoubleLine";
        }
      }

      public static final class N4DoubleLineHierarchyConfig
        extends N4DoubleLineHierarchyCompoundValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          }
          catch (Exception ex) {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "DoubleLineHierarchy";
        }
      }
    }
  }

  /**
   * Holds the ClearText and ButtonFlow children under the element named Other.
   */
  public static final class N4OtherConfig
    extends N4UIDLResourceElement
  {
    /**
     * Constants for mounted element keys.
     */
    public static final int KEY_ClearText = 0;
    public static final int KEY_ButtonFlow = 1;

    public N4ClearTextConfig get_ClearText() {
      return (N4ClearTextConfig) getResourceObject(KEY_ClearText);
    }

    public N4ButtonFlowType get_ButtonFlow() {
      return (N4ButtonFlowType) getResourceObject(KEY_ButtonFlow);
    }

    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch (Exception ex) {
        throw new N4ResourceException(ex);
      }
    }

    /**
     * Obtains the element name that corresponds to the key.
     *
     *@param key the identifier of the element in question.
     *
     *@return the name of the mounted sub-node for the key; the result of the
     * superclass otherwise.
     */
    public String getKeyName(int key)
    {
      switch (key) {
        case KEY_ClearText:
          return "ClearText";
        case KEY_ButtonFlow:
          return "ButtonFlow";
        default:
          return super.getKeyName(key);
      }
    }

    /**
     * Creates a new child object for a mounted sub-node.
     *
     *@param key the type identifier of the sub-node to be created.
     *
     *@return a new instance of the mounted sub-node; the result of the
     * superclass for other identifiers.
     */
    protected N4ResourceObjectBase createResourceObject(int key)
    {
      // Only 928 is handled here. ButtonFlow uses the shared N4ButtonFlowType and is left to the
      // superclass default.
      switch (key) {
        case 928:
          return new N4ClearTextConfig();
        default:
          return super.createResourceObject(key);
      }
    }

    public String getUIDLName()
    {
      return "Other";
    }

    public static final class N4ClearTextConfig
      extends N4TextBoxType
    {
      protected N4ResourceObjectBase createNewInstance()
      {
        try {
          return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch (Exception ex) {
          throw new N4ResourceException(ex);
        }
      }

      public String getUIDLName()
      {
        return "ClearText";
      }
    }
  }
}
