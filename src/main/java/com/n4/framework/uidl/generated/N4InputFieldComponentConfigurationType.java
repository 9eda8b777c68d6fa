/*
 * Defines a typed tree of configuration nodes for an input-field component on top of
 * N4UIDLResourceElement. The root holds five child slots, and each nested static class is one node
 * below it, with integer slot keys and accessors that cast the results of getResourceObject,
 * optResourceObject, get or getInt. Three hooks work together in every node: getKeyName turns a
 * slot key into its name, createResourceObject turns a numeric code into a fresh instance of the
 * matching nested class, and createNewInstance builds an empty copy of the runtime class by
 * reflection. Any key or code a node does not list falls through to its superclass. Four nodes
 * carry state maps, reading them with readStateMapData and narrowing the result of applyStates.
 * The root also packs context, weight, valueState and layout fields into separate bit ranges of a
 * long state word, which checkStates validates before the base checks run.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Root node with five child slots, keyed 0 to 4 by the KEY_ constants, and a long state word whose
 * fields are given by the STATE_ masks. Besides the context mask, checkStates passes a statusLevel
 * mask to checkRequiredState, matching the N4HasStatusLevelTrait it implements.
 */
public class N4InputFieldComponentConfigurationType extends N4UIDLResourceElement implements N4HasStatusLevelTrait
{
  /**
   * These are slot indices used with getResourceObject and getKeyName. They are positions, not the
   * numeric codes (884 and up) that createResourceObject switches on.
   */
  public static final int KEY_Values = 0;
  public static final int KEY_Editors = 1;
  public static final int KEY_SubOrDerivedValues = 2;
  public static final int KEY_ValueModifiers = 3;
  public static final int KEY_Other = 4;
  /**
   * The context field spans five bits, 40 through 44. Its values are sequential codes 1 to 16, not
   * independent flags, so a test must isolate the field and compare, e.g. (states &
   * STATE_context_MASK) == STATE_context_formContent. A plain AND misfires: formContent is 0x6 <<
   * 40 and applingQuickAdd is 0x2 << 40, so their AND is nonzero.
   */
  public static final long STATE_context_MASK = 0x1fL << 40;
  public static final long STATE_context_appling = 0x1L << 40;
  public static final long STATE_context_applingQuickAdd = 0x2L << 40;
  public static final long STATE_context_collectionContent = 0x3L << 40;
  public static final long STATE_context_detailContent = 0x4L << 40;
  public static final long STATE_context_footerContainer = 0x5L << 40;
  public static final long STATE_context_formContent = 0x6L << 40;
  public static final long STATE_context_headerQuickAdd = 0x7L << 40;
  public static final long STATE_context_popupFieldEditor = 0x8L << 40;
  public static final long STATE_context_settingsBarActive = 0x9L << 40;
  public static final long STATE_context_settingsBarNeutral = 0xaL << 40;
  public static final long STATE_context_settingsBarPassive = 0xbL << 40;
  public static final long STATE_context_slideoutEditor = 0xcL << 40;
  public static final long STATE_context_textContent = 0xdL << 40;
  public static final long STATE_context_toolbarActive = 0xeL << 40;
  /**
   * Code 0xf sets bits 40 to 43, while the next code, 0x10, sets only bit 44, the top bit of the
   * field. Codes 0x11 to 0x1f would still fit the five-bit mask but have no constant here.
   */
  public static final long STATE_context_toolbarNeutral = 0xfL << 40;
  public static final long STATE_context_toolbarPassive = 0x10L << 40;
  /**
   * The layout field uses bits 50 and 51. Context sits at 40-44, weight at 45-46, valueState at
   * 47-49 and layout at 50-51, so none of the four fields overlap and each can be read or replaced
   * with its own mask without touching the others.
   */
  public static final long STATE_layout_MASK = 0x3L << 50;
  public static final long STATE_layout_contentWidthComputation = 0x1L << 50;
  public static final long STATE_layout_rightAligned = 0x2L << 50;
  /**
   * The valueState field spans three bits, 47 through 49, and holds codes 1 to 5. The constants
   * are not declared in numeric order: isFocussed is 5, while valueIsDefault is 1.
   */
  public static final long STATE_valueState_MASK = 0x7L << 47;
  public static final long STATE_valueState_isFocussed = 0x5L << 47;
  public static final long STATE_valueState_invalid = 0x2L << 47;
  /**
   * Code 3 contains the bits of both valueIsDefault (1) and invalid (2), so only masking and then
   * comparing for equality tells these three states apart.
   */
  public static final long STATE_valueState_invalidWithAttemptedCommit = 0x3L << 47;
  public static final long STATE_valueState_readOnly = 0x4L << 47;
  public static final long STATE_valueState_valueIsDefault = 0x1L << 47;
  /**
   * The weight field uses bits 45 and 46 with codes 1 and 2. Code 3 fits the mask but has no
   * constant.
   */
  public static final long STATE_weight_MASK = 0x3L << 45;
  public static final long STATE_weight_deemphasised = 0x1L << 45;
  public static final long STATE_weight_emphasised = 0x2L << 45;

  /**
   * Each slot getter casts whatever object is stored under its key. If that object is of another
   * class, the cast throws ClassCastException. The five getters map one-to-one onto KEY_Values
   * through KEY_Other.
   */
  public N4ValuesConfig get_Values()
  {
    return (N4ValuesConfig)getResourceObject(KEY_Values);
  }

  public N4EditorsConfig get_Editors()
  {
    return (N4EditorsConfig)getResourceObject(KEY_Editors);
  }

  public N4SubOrDerivedValuesConfig get_SubOrDerivedValues()
  {
    return (N4SubOrDerivedValuesConfig)getResourceObject(KEY_SubOrDerivedValues);
  }

  public N4ValueModifiersConfig get_ValueModifiers()
  {
    return (N4ValueModifiersConfig)getResourceObject(KEY_ValueModifiers);
  }

  public N4OtherConfig get_Other()
  {
    return (N4OtherConfig)getResourceObject(KEY_Other);
  }

  /**
   * Validates a state word. Only the statusLevel and context masks are handed to
   * checkRequiredState here; layout, valueState and weight are left to the superclass. Both local
   * checks run first, so their exceptions surface before any that super.checkStates would raise.
   */
  public void checkStates(long states) throws N4ResourceStateException
  {
    // 458752 is 0x70000, i.e. 0x7L << 16, a three-bit mask over bits 16 to 18. It lies far below
    // the context field at bits 40 to 44, so the two masks cannot overlap.
    checkRequiredState("statusLevel", states, 458752L);
    checkRequiredState("context", states, STATE_context_MASK);

    super.checkStates(states);
  }

  /**
   * Reads this node's state map from the binary stream through the inherited readStateMap. Only
   * the four classes here whose hasStates returns true override this method.
   */
  public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
  {
    readStateMap(brw);
  }

  /**
   * Narrows the inherited return type so callers need no cast. The cast succeeds only if
   * super.applyStates returns an instance of this class; any other object throws
   * ClassCastException.
   */
  public N4InputFieldComponentConfigurationType applyStates(N4States states) throws N4ResourceStateException
  {
    return (N4InputFieldComponentConfigurationType)super.applyStates(states);
  }

  /**
   * Builds an empty instance of the runtime class through its public no-argument constructor. This
   * root class is not final, so for a subclass getClass() yields the subclass, which then needs a
   * public no-argument constructor of its own or the call fails.
   */
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      return getClass().getConstructor().newInstance();
    }
    catch (Exception ex)
    {
      // Any failure from reflection, such as a missing or inaccessible constructor or an exception
      // thrown inside it, is wrapped here. The method declares no throws clause, so
      // N4ResourceException must be an unchecked exception.
      throw new N4ResourceException(ex);
    }
  }

  /**
   * Maps a slot index to its slot name. Any other index, including a negative one, is resolved by
   * the superclass.
   */
  public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_Values:
        return "Values";
      case KEY_Editors:
        return "Editors";
      case KEY_SubOrDerivedValues:
        return "SubOrDerivedValues";
      case KEY_ValueModifiers:
        return "ValueModifiers";
      case KEY_Other:
        return "Other";
    }

    return super.getKeyName(key);
  }

  /**
   * Maps a numeric code to a new, empty child of the matching nested class; codes not listed go to
   * the superclass. The codes 884, 899, 907, 908 and 909 belong to a different numbering from the
   * KEY_ indices 0 to 4.
   */
  protected N4ResourceObjectBase createResourceObject(int key)
  {
    switch (key)
    {
      // Across the file the codes run from 884 to 912, each used once, and are assigned in nesting
      // order: 884 for Values, 885 to 898 for its descendants, then 899 for Editors. Java rejects
      // a duplicate case label within one switch, but reusing a code in a different switch would
      // compile.
      case 884: return new N4ValuesConfig();
      case 899: return new N4EditorsConfig();
      case 907: return new N4SubOrDerivedValuesConfig();
      case 908: return new N4ValueModifiersConfig();
      case 909: return new N4OtherConfig();
    }

    return super.createResourceObject(key);
  }

  /**
   * The UIDL name is the class name without the N4 prefix and the Type suffix. Nested classes
   * reuse names such as Element and DoubleLine under different parents, so a UIDL name identifies
   * a node only together with its parent.
   */
  public String getUIDLName()
  {
    return "InputFieldComponentConfiguration";
  }

  /**
   * Returns true, consistent with the STATE_ masks and the state-map methods above; most nested
   * nodes do not override this method.
   */
  public boolean hasStates()
  {
    return true;
  }

  /**
   * Node under the root's Other slot, with four slots. Its createResourceObject builds only Prompt
   * and DefaultConfirmation; CallToAction and ButtonFlow are not nested here, so their codes are
   * left to the superclass.
   */
  public static final class N4OtherConfig extends N4UIDLResourceElement
  {
    public static final int KEY_Prompt = 0;
    public static final int KEY_CallToAction = 1;
    public static final int KEY_DefaultConfirmation = 2;
    public static final int KEY_ButtonFlow = 3;

    public N4PromptConfig get_Prompt()
    {
      return (N4PromptConfig)getResourceObject(KEY_Prompt);
    }

    public N4CallToActionType get_CallToAction()
    {
      return (N4CallToActionType)getResourceObject(KEY_CallToAction);
    }

    public N4DefaultConfirmationConfig get_DefaultConfirmation()
    {
      return (N4DefaultConfirmationConfig)getResourceObject(KEY_DefaultConfirmation);
    }

    public N4ButtonFlowType get_ButtonFlow()
    {
      return (N4ButtonFlowType)getResourceObject(KEY_ButtonFlow);
    }

    /**
     * As in the root, every reflective failure is wrapped in N4ResourceException. This class is
     * final, so getClass() always yields N4OtherConfig itself.
     */
    protected N4ResourceObjectBase createNewInstance()
    {
      try
      {
        return getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
        throw new N4ResourceException(ex);
      }
    }

    public String getKeyName(int key)
    {
      switch (key)
      {
        case KEY_Prompt:
          return "Prompt";
        case KEY_CallToAction:
          return "CallToAction";
        case KEY_DefaultConfirmation:
          return "DefaultConfirmation";
        case KEY_ButtonFlow:
          return "ButtonFlow";
      }

      return super.getKeyName(key);
    }

    /**
     * The codes 910 and 911 follow directly on 909, the root's code for this node, in line with
     * the nesting-order numbering.
     */
    protected N4ResourceObjectBase createResourceObject(int key)
    {
      switch (key)
      {
        case 910: return new N4PromptConfig();
        case 911: return new N4DefaultConfirmationConfig();
      }

      return super.createResourceObject(key);
    }

    public String getUIDLName()
    {
      return "Other";
    }

    /**
     * Node for the DefaultConfirmation slot. It builds on N4FlowBoxType, adding three slots and a
     * one-bit state field.
     */
    public static final class N4DefaultConfirmationConfig extends N4FlowBoxType
    {
      /**
       * Keys start at 13 here. getKeyName resolves only 13 to 15 itself and passes every other
       * key, including those below 13, to N4FlowBoxType.
       */
      public static final int KEY_Icon = 13;
      public static final int KEY_Label = 14;
      public static final int KEY_PromptedDefault = 15;
      /**
       * The active field is a single bit at position 40, so its value and its mask are the same
       * number. Either (states & STATE_active) != 0 or the masked comparison gives the same
       * answer.
       */
      public static final long STATE_active = 0x1L << 40;
      public static final long STATE_active_MASK = 0x1L << 40;

      public N4IconBoxType get_Icon()
      {
        return (N4IconBoxType)getResourceObject(KEY_Icon);
      }

      public N4TextBoxType get_Label()
      {
        return (N4TextBoxType)getResourceObject(KEY_Label);
      }

      /**
       * Unlike the get_ accessors, this one goes through optResourceObject, so how it handles an
       * absent child follows that method rather than getResourceObject.
       */
      public N4PromptedDefaultConfig opt_PromptedDefault()
      {
        return (N4PromptedDefaultConfig)optResourceObject(KEY_PromptedDefault);
      }

      public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
      {
        readStateMap(brw);
      }

      /**
       * The cast holds only if the inherited applyStates returns an N4DefaultConfirmationConfig;
       * otherwise it throws ClassCastException.
       */
      public N4DefaultConfirmationConfig applyStates(N4States states) throws N4ResourceStateException
      {
        return (N4DefaultConfirmationConfig)super.applyStates(states);
      }

      protected N4ResourceObjectBase createNewInstance()
      {
        try
        {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception ex)
        {
          throw new N4ResourceException(ex);
        }
      }

      public String getKeyName(int key)
      {
        switch (key)
        {
          case KEY_Icon:
            return "Icon";
          case KEY_Label:
            return "Label";
          case KEY_PromptedDefault:
            return "PromptedDefault";
        }

        return super.getKeyName(key);
      }

      /**
       * Only code 912 is built here. The Icon and Label slots are typed N4IconBoxType and
       * N4TextBoxType, which this switch does not construct, so their codes fall to N4FlowBoxType.
       */
      protected N4ResourceObjectBase createResourceObject(int key)
      {
        switch (key)
        {
          case 912: return new N4PromptedDefaultConfig();
        }

        return super.createResourceObject(key);
      }

      public String getUIDLName()
      {
        return "DefaultConfirmation";
      }

      public boolean hasStates()
      {
        return true;
      }

      /**
       * Node for the PromptedDefault slot. It adds no slots of its own; its static helpers reach
       * into the root tree by key path.
       */
      public static final class N4PromptedDefaultConfig extends N4BoxType
      {
        /**
         * Walks the given root by the key path {0, 0}. The first step is the root's KEY_Values
         * (0), the second is N4ValuesConfig.KEY_Single (0), which is why the result is cast to
         * N4SingleConfig. If those KEY_ values change, this literal path must change with them, or
         * the cast fails.
         */
        public static N4ValuesConfig.N4SingleConfig get_Single_Root(N4InputFieldComponentConfigurationType type)
        {
          return (N4ValuesConfig.N4SingleConfig)type.findChild(new int[] { 0, 0 }, null);
        }

        public static N4ValuesConfig.N4CompoundConfig get_Compound_Root(N4InputFieldComponentConfigurationType type)
        {
          // The path {0, 1} is KEY_Values followed by N4ValuesConfig.KEY_Compound (1), which
          // reaches the Compound node and matches the cast.
          return (N4ValuesConfig.N4CompoundConfig)type.findChild(new int[] { 0, 1 }, null);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "PromptedDefault";
        }
      }
    }

    /**
     * Prompt node: a plain N4TextBoxType that contributes only its own UIDL name and reflective
     * construction.
     */
    public static final class N4PromptConfig extends N4TextBoxType
    {
      protected N4ResourceObjectBase createNewInstance()
      {
        try
        {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception ex)
        {
          throw new N4ResourceException(ex);
        }
      }

      public String getUIDLName()
      {
        return "Prompt";
      }
    }
  }

  /**
   * Holds a single Actions slot typed N4ActionBasedValueModifierType. It does not override
   * createResourceObject, so any code for its child is resolved by the superclass.
   */
  public static final class N4ValueModifiersConfig extends N4UIDLResourceElement
  {
    public static final int KEY_Actions = 0;

    public N4ActionBasedValueModifierType get_Actions()
    {
      return (N4ActionBasedValueModifierType)getResourceObject(KEY_Actions);
    }

    protected N4ResourceObjectBase createNewInstance()
    {
      try
      {
        return getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
        throw new N4ResourceException(ex);
      }
    }

    public String getKeyName(int key)
    {
      switch (key)
      {
        case KEY_Actions:
          return "Actions";
      }

      return super.getKeyName(key);
    }

    public String getUIDLName()
    {
      return "ValueModifiers";
    }
  }

  /**
   * Three slots typed N4TextDerivedValueType, N4IconDerivedValueType and
   * N4TextWithIconDerivedValueType. Like ValueModifiers, it has no createResourceObject, so child
   * creation is entirely inherited.
   */
  public static final class N4SubOrDerivedValuesConfig extends N4UIDLResourceElement
  {
    public static final int KEY_AsText = 0;
    public static final int KEY_AsIcon = 1;
    public static final int KEY_AsTextWithIcon = 2;

    public N4TextDerivedValueType get_AsText()
    {
      return (N4TextDerivedValueType)getResourceObject(KEY_AsText);
    }

    public N4IconDerivedValueType get_AsIcon()
    {
      return (N4IconDerivedValueType)getResourceObject(KEY_AsIcon);
    }

    public N4TextWithIconDerivedValueType get_AsTextWithIcon()
    {
      return (N4TextWithIconDerivedValueType)getResourceObject(KEY_AsTextWithIcon);
    }

    protected N4ResourceObjectBase createNewInstance()
    {
      try
      {
        return getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
        throw new N4ResourceException(ex);
      }
    }

    public String getKeyName(int key)
    {
      switch (key)
      {
        case KEY_AsText:
          return "AsText";
        case KEY_AsIcon:
          return "AsIcon";
        case KEY_AsTextWithIcon:
          return "AsTextWithIcon";
      }

      return super.getKeyName(key);
    }

    public String getUIDLName()
    {
      return "SubOrDerivedValues";
    }
  }

  /**
   * Editor variants, six slots keyed 0 to 5, each built under its own code from 900 to 906.
   */
  public static final class N4EditorsConfig extends N4UIDLResourceElement
  {
    public static final int KEY_Text = 0;
    public static final int KEY_Password = 1;
    public static final int KEY_MaskedText = 2;
    public static final int KEY_SoftWrappedText = 3;
    public static final int KEY_StructuredText = 4;
    public static final int KEY_SoftWrappedStructuredText = 5;

    public N4TextConfig get_Text()
    {
      return (N4TextConfig)getResourceObject(KEY_Text);
    }

    public N4PasswordConfig get_Password()
    {
      return (N4PasswordConfig)getResourceObject(KEY_Password);
    }

    public N4MaskedTextConfig get_MaskedText()
    {
      return (N4MaskedTextConfig)getResourceObject(KEY_MaskedText);
    }

    public N4SoftWrappedTextConfig get_SoftWrappedText()
    {
      return (N4SoftWrappedTextConfig)getResourceObject(KEY_SoftWrappedText);
    }

    public N4StructuredTextConfig get_StructuredText()
    {
      return (N4StructuredTextConfig)getResourceObject(KEY_StructuredText);
    }

    public N4SoftWrappedStructuredTextConfig get_SoftWrappedStructuredText()
    {
      return (N4SoftWrappedStructuredTextConfig)getResourceObject(KEY_SoftWrappedStructuredText);
    }

    protected N4ResourceObjectBase createNewInstance()
    {
      try
      {
        return getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
        throw new N4ResourceException(ex);
      }
    }

    public String getKeyName(int key)
    {
      switch (key)
      {
        case KEY_Text:
          return "Text";
        case KEY_Password:
          return "Password";
        case KEY_MaskedText:
          return "MaskedText";
        case KEY_SoftWrappedText:
          return "SoftWrappedText";
        case KEY_StructuredText:
          return "StructuredText";
        case KEY_SoftWrappedStructuredText:
          return "SoftWrappedStructuredText";
      }

      return super.getKeyName(key);
    }

    /**
     * The codes skip 903 because that code belongs to the Element nested inside MaskedText. In
     * nesting order, MaskedText (902) is followed by its own child before SoftWrappedText gets
     * 904.
     */
    protected N4ResourceObjectBase createResourceObject(int key)
    {
      switch (key)
      {
        case 900: return new N4TextConfig();
        case 901: return new N4PasswordConfig();
        case 902: return new N4MaskedTextConfig();
        case 904: return new N4SoftWrappedTextConfig();
        case 905: return new N4StructuredTextConfig();
        case 906: return new N4SoftWrappedStructuredTextConfig();
      }

      return super.createResourceObject(key);
    }

    public String getUIDLName()
    {
      return "Editors";
    }

    /**
     * Adds line settings to N4StructuredTextEditorType and implements N4MultilineTrait. Its keys
     * 13 and 14 differ from the 15 and 16 that N4SoftWrappedTextConfig uses for the same two
     * properties, so code that reads them by raw key must use the constant of the right class.
     */
    public static final class N4SoftWrappedStructuredTextConfig extends N4StructuredTextEditorType implements N4MultilineTrait
    {
      public static final int KEY_lineSpacing = 13;
      public static final int KEY_maxLines = 14;

      /**
       * Read through getInt rather than getResourceObject, so the value is a primitive int, not a
       * child node.
       */
      public int get_lineSpacing()
      {
        return getInt(KEY_lineSpacing);
      }

      public int get_maxLines()
      {
        return getInt(KEY_maxLines);
      }

      protected N4ResourceObjectBase createNewInstance()
      {
        try
        {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception ex)
        {
          throw new N4ResourceException(ex);
        }
      }

      public String getKeyName(int key)
      {
        switch (key)
        {
          case KEY_lineSpacing:
            return "lineSpacing";
          case KEY_maxLines:
            return "maxLines";
        }

        return super.getKeyName(key);
      }

      public String getUIDLName()
      {
        return "SoftWrappedStructuredText";
      }
    }

    /**
     * StructuredText node: inherits every slot from N4StructuredTextEditorType and overrides only
     * naming and construction.
     */
    public static final class N4StructuredTextConfig extends N4StructuredTextEditorType
    {
      protected N4ResourceObjectBase createNewInstance()
      {
        try
        {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception ex)
        {
          throw new N4ResourceException(ex);
        }
      }

      public String getUIDLName()
      {
        return "StructuredText";
      }
    }

    public static final class N4SoftWrappedTextConfig extends N4TextEditorType implements N4MultilineTrait
    {
      /**
       * Here lineSpacing and maxLines sit at 15 and 16 on top of N4TextEditorType, two above the
       * keys that N4SoftWrappedStructuredTextConfig uses for the same properties.
       */
      public static final int KEY_lineSpacing = 15;
      public static final int KEY_maxLines = 16;

      public int get_lineSpacing()
      {
        return getInt(KEY_lineSpacing);
      }

      public int get_maxLines()
      {
        return getInt(KEY_maxLines);
      }

      protected N4ResourceObjectBase createNewInstance()
      {
        try
        {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception ex)
        {
          throw new N4ResourceException(ex);
        }
      }

      public String getKeyName(int key)
      {
        switch (key)
        {
          case KEY_lineSpacing:
            return "lineSpacing";
          case KEY_maxLines:
            return "maxLines";
        }

        return super.getKeyName(key);
      }

      public String getUIDLName()
      {
        return "SoftWrappedText";
      }
    }

    /**
     * MaskedText editor: a flow box holding an optional icon, an Element editor and a Separator
     * icon, plus a one-bit small state at bit 40. Its slot keys, state constants and method shapes
     * match N4ValuesConfig.N4SingleConfig.N4SingleLineMaskedConfig, but its Element extends
     * N4TextEditorType instead of N4TextBoxType.
     */
    public static final class N4MaskedTextConfig extends N4FlowBoxType
    {
      public static final int KEY_Icon = 13;
      public static final int KEY_Element = 14;
      public static final int KEY_Separator = 15;
      public static final long STATE_small = 0x1L << 40;
      public static final long STATE_small_MASK = 0x1L << 40;

      /**
       * Goes through optResourceObject like opt_PromptedDefault, unlike get_Element and
       * get_Separator below.
       */
      public N4IconBoxType opt_Icon()
      {
        return (N4IconBoxType)optResourceObject(KEY_Icon);
      }

      public N4ElementConfig get_Element()
      {
        return (N4ElementConfig)getResourceObject(KEY_Element);
      }

      /**
       * The Separator is a required icon box, so it has the same type as the optional Icon and
       * only its key, 15, separates the two.
       */
      public N4IconBoxType get_Separator()
      {
        return (N4IconBoxType)getResourceObject(KEY_Separator);
      }

      public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
      {
        readStateMap(brw);
      }

      public N4MaskedTextConfig applyStates(N4States states) throws N4ResourceStateException
      {
        return (N4MaskedTextConfig)super.applyStates(states);
      }

      protected N4ResourceObjectBase createNewInstance()
      {
        try
        {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception ex)
        {
          throw new N4ResourceException(ex);
        }
      }

      public String getKeyName(int key)
      {
        switch (key)
        {
          case KEY_Icon:
            return "Icon";
          case KEY_Element:
            return "Element";
          case KEY_Separator:
            return "Separator";
        }

        return super.getKeyName(key);
      }

      protected N4ResourceObjectBase createResourceObject(int key)
      {
        switch (key)
        {
          // 903 is the only code built here; the two icon slots are left to N4FlowBoxType.
          case 903: return new N4ElementConfig();
        }

        return super.createResourceObject(key);
      }

      public String getUIDLName()
      {
        return "MaskedText";
      }

      public boolean hasStates()
      {
        return true;
      }

      /**
       * Element under MaskedText. It shares its simple name with the Element under
       * SingleLineMasked, so code outside must qualify it by its enclosing class.
       */
      public static final class N4ElementConfig extends N4TextEditorType
      {
        public static final int KEY_mask = 15;

        /**
         * Fetched with get rather than getResourceObject and cast to N4CharacterStyle, so a stored
         * value of another type throws ClassCastException. KEY_mask is 15 here but 14 in the other
         * N4ElementConfig.
         */
        public N4CharacterStyle get_mask()
        {
          return (N4CharacterStyle)get(KEY_mask);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getKeyName(int key)
        {
          switch (key)
          {
            case KEY_mask:
              return "mask";
          }

          return super.getKeyName(key);
        }

        public String getUIDLName()
        {
          return "Element";
        }
      }
    }

    /**
     * Password and Text below are both bare N4TextEditorType subclasses; they differ only in UIDL
     * name and in the codes, 901 and 900, that create them.
     */
    public static final class N4PasswordConfig extends N4TextEditorType
    {
      protected N4ResourceObjectBase createNewInstance()
      {
        try
        {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception ex)
        {
          throw new N4ResourceException(ex);
        }
      }

      public String getUIDLName()
      {
        return "Password";
      }
    }

    public static final class N4TextConfig extends N4TextEditorType
    {
      protected N4ResourceObjectBase createNewInstance()
      {
        try
        {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception ex)
        {
          throw new N4ResourceException(ex);
        }
      }

      public String getUIDLName()
      {
        return "Text";
      }
    }
  }

  /**
   * Values node with two branches, Single and Compound, at keys 0 and 1. The static helpers of
   * N4PromptedDefaultConfig hard-code these two key values in their paths.
   */
  public static final class N4ValuesConfig extends N4UIDLResourceElement
  {
    public static final int KEY_Single = 0;
    public static final int KEY_Compound = 1;

    public N4SingleConfig get_Single()
    {
      return (N4SingleConfig)getResourceObject(KEY_Single);
    }

    public N4CompoundConfig get_Compound()
    {
      return (N4CompoundConfig)getResourceObject(KEY_Compound);
    }

    protected N4ResourceObjectBase createNewInstance()
    {
      try
      {
        return getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
        throw new N4ResourceException(ex);
      }
    }

    public String getKeyName(int key)
    {
      switch (key)
      {
        case KEY_Single:
          return "Single";
        case KEY_Compound:
          return "Compound";
      }

      return super.getKeyName(key);
    }

    /**
     * Single takes 885 and its nine descendants take 886 to 894, which is why Compound gets 895.
     */
    protected N4ResourceObjectBase createResourceObject(int key)
    {
      switch (key)
      {
        case 885: return new N4SingleConfig();
        case 895: return new N4CompoundConfig();
      }

      return super.createResourceObject(key);
    }

    public String getUIDLName()
    {
      return "Values";
    }

    /**
     * Compound value layouts, six slots. Only three of them are nested and built here (codes 896
     * to 898); ImageList, ObjectEnumeration and SoftWrappedObjectEnumeration fall to the
     * superclass.
     */
    public static final class N4CompoundConfig extends N4UIDLResourceElement
    {
      public static final int KEY_SingleLine = 0;
      public static final int KEY_DoubleLine = 1;
      public static final int KEY_DoubleLineHierarchy = 2;
      public static final int KEY_ImageList = 3;
      public static final int KEY_ObjectEnumeration = 4;
      public static final int KEY_SoftWrappedObjectEnumeration = 5;

      public N4SingleLineConfig get_SingleLine()
      {
        return (N4SingleLineConfig)getResourceObject(KEY_SingleLine);
      }

      public N4DoubleLineConfig get_DoubleLine()
      {
        return (N4DoubleLineConfig)getResourceObject(KEY_DoubleLine);
      }

      public N4DoubleLineHierarchyConfig get_DoubleLineHierarchy()
      {
        return (N4DoubleLineHierarchyConfig)getResourceObject(KEY_DoubleLineHierarchy);
      }

      public N4ImageListValueType get_ImageList()
      {
        return (N4ImageListValueType)getResourceObject(KEY_ImageList);
      }

      public N4ObjectEnumerationValueType get_ObjectEnumeration()
      {
        return (N4ObjectEnumerationValueType)getResourceObject(KEY_ObjectEnumeration);
      }

      /**
       * ObjectEnumeration and SoftWrappedObjectEnumeration are separate slots, 4 and 5, with the
       * same type, so only the key tells them apart.
       */
      public N4ObjectEnumerationValueType get_SoftWrappedObjectEnumeration()
      {
        return (N4ObjectEnumerationValueType)getResourceObject(KEY_SoftWrappedObjectEnumeration);
      }

      protected N4ResourceObjectBase createNewInstance()
      {
        try
        {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception ex)
        {
          throw new N4ResourceException(ex);
        }
      }

      public String getKeyName(int key)
      {
        switch (key)
        {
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
        }

        return super.getKeyName(key);
      }

      protected N4ResourceObjectBase createResourceObject(int key)
      {
        switch (key)
        {
          case 896: return new N4SingleLineConfig();
          case 897: return new N4DoubleLineConfig();
          case 898: return new N4DoubleLineHierarchyConfig();
        }

        return super.createResourceObject(key);
      }

      public String getUIDLName()
      {
        return "Compound";
      }

      /**
       * DoubleLineHierarchy node: naming and construction only; everything else comes from
       * N4DoubleLineHierarchyCompoundValueType.
       */
      public static final class N4DoubleLineHierarchyConfig extends N4DoubleLineHierarchyCompoundValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "DoubleLineHierarchy";
        }
      }

      /**
       * This compound DoubleLine extends N4DoubleLineCompoundValueType. The N4DoubleLineConfig
       * under N4SingleConfig is a different class built on N4DoubleLineValueType.
       */
      public static final class N4DoubleLineConfig extends N4DoubleLineCompoundValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "DoubleLine";
        }
      }

      /**
       * Shares its simple name with the N4SingleLineConfig under N4SingleConfig; this one extends
       * N4SingleLineCompoundValueType and is built under code 896.
       */
      public static final class N4SingleLineConfig extends N4SingleLineCompoundValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "SingleLine";
        }
      }
    }

    /**
     * Single value layouts, fourteen slots keyed 0 to 13. createResourceObject builds eight of
     * them; SingleLineWithIcon, both info variants, DoubleLineWithAdditionalInfo and the two
     * rating slots are left to the superclass.
     */
    public static final class N4SingleConfig extends N4UIDLResourceElement
    {
      public static final int KEY_SingleLine = 0;
      public static final int KEY_SingleLineMasked = 1;
      public static final int KEY_SingleLineWithIcon = 2;
      public static final int KEY_DoubleLine = 3;
      public static final int KEY_Template = 4;
      public static final int KEY_BooleanValue = 5;
      public static final int KEY_StatusBadge = 6;
      public static final int KEY_NoValue = 7;
      public static final int KEY_SoftWrapped = 8;
      public static final int KEY_SingleLineWithSecondaryInfo = 9;
      public static final int KEY_SingleLineWithAdditionalInfo = 10;
      public static final int KEY_DoubleLineWithAdditionalInfo = 11;
      public static final int KEY_RatingUnipolar = 12;
      public static final int KEY_RatingBipolar = 13;

      public N4SingleLineConfig get_SingleLine()
      {
        return (N4SingleLineConfig)getResourceObject(KEY_SingleLine);
      }

      public N4SingleLineMaskedConfig get_SingleLineMasked()
      {
        return (N4SingleLineMaskedConfig)getResourceObject(KEY_SingleLineMasked);
      }

      public N4SingleLineValueWithIconType get_SingleLineWithIcon()
      {
        return (N4SingleLineValueWithIconType)getResourceObject(KEY_SingleLineWithIcon);
      }

      public N4DoubleLineConfig get_DoubleLine()
      {
        return (N4DoubleLineConfig)getResourceObject(KEY_DoubleLine);
      }

      public N4TemplateConfig get_Template()
      {
        return (N4TemplateConfig)getResourceObject(KEY_Template);
      }

      public N4BooleanValueConfig get_BooleanValue()
      {
        return (N4BooleanValueConfig)getResourceObject(KEY_BooleanValue);
      }

      public N4StatusBadgeConfig get_StatusBadge()
      {
        return (N4StatusBadgeConfig)getResourceObject(KEY_StatusBadge);
      }

      public N4NoValueConfig get_NoValue()
      {
        return (N4NoValueConfig)getResourceObject(KEY_NoValue);
      }

      public N4SoftWrappedConfig get_SoftWrapped()
      {
        return (N4SoftWrappedConfig)getResourceObject(KEY_SoftWrapped);
      }

      /**
       * SecondaryInfo and AdditionalInfo share the type N4SingleLineValueWithInfoType; only their
       * keys, 9 and 10, separate them.
       */
      public N4SingleLineValueWithInfoType get_SingleLineWithSecondaryInfo()
      {
        return (N4SingleLineValueWithInfoType)getResourceObject(KEY_SingleLineWithSecondaryInfo);
      }

      public N4SingleLineValueWithInfoType get_SingleLineWithAdditionalInfo()
      {
        return (N4SingleLineValueWithInfoType)getResourceObject(KEY_SingleLineWithAdditionalInfo);
      }

      public N4DoubleLineValueType get_DoubleLineWithAdditionalInfo()
      {
        return (N4DoubleLineValueType)getResourceObject(KEY_DoubleLineWithAdditionalInfo);
      }

      public N4UnipolarRatingValueType get_RatingUnipolar()
      {
        return (N4UnipolarRatingValueType)getResourceObject(KEY_RatingUnipolar);
      }

      public N4BipolarRatingValueType get_RatingBipolar()
      {
        return (N4BipolarRatingValueType)getResourceObject(KEY_RatingBipolar);
      }

      protected N4ResourceObjectBase createNewInstance()
      {
        try
        {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception ex)
        {
          throw new N4ResourceException(ex);
        }
      }

      public String getKeyName(int key)
      {
        switch (key)
        {
          case KEY_SingleLine:
            return "SingleLine";
          case KEY_SingleLineMasked:
            return "SingleLineMasked";
          case KEY_SingleLineWithIcon:
            return "SingleLineWithIcon";
          case KEY_DoubleLine:
            return "DoubleLine";
          case KEY_Template:
            return "Template";
          case KEY_BooleanValue:
            return "BooleanValue";
          case KEY_StatusBadge:
            return "StatusBadge";
          case KEY_NoValue:
            return "NoValue";
          case KEY_SoftWrapped:
            return "SoftWrapped";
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
        }

        return super.getKeyName(key);
      }

      protected N4ResourceObjectBase createResourceObject(int key)
      {
        switch (key)
        {
          case 886: return new N4SingleLineConfig();
          // 887 is followed by 889 because 888 goes to the Element nested inside SingleLineMasked.
          case 887: return new N4SingleLineMaskedConfig();
          case 889: return new N4DoubleLineConfig();
          case 890: return new N4TemplateConfig();
          case 891: return new N4BooleanValueConfig();
          case 892: return new N4StatusBadgeConfig();
          case 893: return new N4NoValueConfig();
          case 894: return new N4SoftWrappedConfig();
        }

        return super.createResourceObject(key);
      }

      public String getUIDLName()
      {
        return "Single";
      }

      /**
       * SoftWrapped single value: adds line settings to N4SingleLineValueType at keys 12 and 13, a
       * third numbering for these properties after 13/14 and 15/16 in the editors.
       */
      public static final class N4SoftWrappedConfig extends N4SingleLineValueType implements N4MultilineTrait
      {
        public static final int KEY_lineSpacing = 12;
        public static final int KEY_maxLines = 13;

        public int get_lineSpacing()
        {
          return getInt(KEY_lineSpacing);
        }

        public int get_maxLines()
        {
          return getInt(KEY_maxLines);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getKeyName(int key)
        {
          switch (key)
          {
            case KEY_lineSpacing:
              return "lineSpacing";
            case KEY_maxLines:
              return "maxLines";
          }

          return super.getKeyName(key);
        }

        public String getUIDLName()
        {
          return "SoftWrapped";
        }
      }

      /**
       * NoValue, StatusBadge, BooleanValue and Template each add nothing to their base type beyond
       * a UIDL name and reflective construction.
       */
      public static final class N4NoValueConfig extends N4NoValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "NoValue";
        }
      }

      public static final class N4StatusBadgeConfig extends N4StatusBadgeType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "StatusBadge";
        }
      }

      public static final class N4BooleanValueConfig extends N4BooleanValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "BooleanValue";
        }
      }

      public static final class N4TemplateConfig extends N4ObjectValueTemplateBoxType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "Template";
        }
      }

      /**
       * Built under code 889. It extends N4DoubleLineValueType, whereas its namesake under
       * Compound extends N4DoubleLineCompoundValueType.
       */
      public static final class N4DoubleLineConfig extends N4DoubleLineValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "DoubleLine";
        }
      }

      /**
       * Same slot keys (13 to 15) and one-bit small state as the MaskedText editor, but built
       * under code 887 and with an Element based on N4TextBoxType.
       */
      public static final class N4SingleLineMaskedConfig extends N4FlowBoxType
      {
        public static final int KEY_Icon = 13;
        public static final int KEY_Element = 14;
        public static final int KEY_Separator = 15;
        /**
         * small occupies bit 40 alone, so the value and the mask coincide.
         */
        public static final long STATE_small = 0x1L << 40;
        public static final long STATE_small_MASK = 0x1L << 40;

        public N4IconBoxType opt_Icon()
        {
          return (N4IconBoxType)optResourceObject(KEY_Icon);
        }

        public N4ElementConfig get_Element()
        {
          return (N4ElementConfig)getResourceObject(KEY_Element);
        }

        public N4IconBoxType get_Separator()
        {
          return (N4IconBoxType)getResourceObject(KEY_Separator);
        }

        /**
         * Together with hasStates returning true, this lets the node read its own state map;
         * applyStates below narrows the result to this class.
         */
        public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
        {
          readStateMap(brw);
        }

        public N4SingleLineMaskedConfig applyStates(N4States states) throws N4ResourceStateException
        {
          return (N4SingleLineMaskedConfig)super.applyStates(states);
        }

        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getKeyName(int key)
        {
          switch (key)
          {
            case KEY_Icon:
              return "Icon";
            case KEY_Element:
              return "Element";
            case KEY_Separator:
              return "Separator";
          }

          return super.getKeyName(key);
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
          switch (key)
          {
            // 888 is the only code built here; Icon and Separator, typed N4IconBoxType, go to
            // N4FlowBoxType.
            case 888: return new N4ElementConfig();
          }

          return super.createResourceObject(key);
        }

        public String getUIDLName()
        {
          return "SingleLineMasked";
        }

        public boolean hasStates()
        {
          return true;
        }

        public static final class N4ElementConfig extends N4TextBoxType
        {
          /**
           * On N4TextBoxType the mask property sits at key 14, one below the 15 used by the
           * editor's Element on N4TextEditorType.
           */
          public static final int KEY_mask = 14;

          /**
           * As with the editor's Element, the value comes from get and is cast to
           * N4CharacterStyle; a value of another type throws ClassCastException.
           */
          public N4CharacterStyle get_mask()
          {
            return (N4CharacterStyle)get(KEY_mask);
          }

          protected N4ResourceObjectBase createNewInstance()
          {
            try
            {
              return getClass().getConstructor().newInstance();
            }
            catch (Exception ex)
            {
              throw new N4ResourceException(ex);
            }
          }

          public String getKeyName(int key)
          {
            switch (key)
            {
              case KEY_mask:
                return "mask";
            }

            return super.getKeyName(key);
          }

          public String getUIDLName()
          {
            return "Element";
          }
        }
      }

      /**
       * Plain single-line value built under code 886; everything except naming and construction
       * comes from N4SingleLineValueType.
       */
      public static final class N4SingleLineConfig extends N4SingleLineValueType
      {
        protected N4ResourceObjectBase createNewInstance()
        {
          try
          {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception ex)
          {
            throw new N4ResourceException(ex);
          }
        }

        public String getUIDLName()
        {
          return "SingleLine";
        }
      }
    }
  }
}
