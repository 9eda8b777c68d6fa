/*
 * Describes a header information bar as a flow box with a title slot and a body slot. The body is
 * its own nested type, holding an icon, a text and a close button, and each of these is a nested
 * configuration class. The createResourceObject methods map keys 776 to 779 onto these nested
 * classes, so objects created by key get them. Each level's getKeyName names only its own slot
 * keys and passes every other key to its superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4HeaderInformationBarType extends N4FlowBoxType {
  public static final int KEY_Title=13;
  /**
   * This section hosts the infobar informational pieces.
   */
  public static final int KEY_Body=14;

  /**
   * Optional title of the information bar.
   */
  public N4TextBoxType opt_Title() {
    // Read with optResourceObject, while Body uses getResourceObject. The cast assumes slot 13
    // holds an N4TextBoxType.
    return (N4TextBoxType)optResourceObject(13);
  }

  /**
   * This section hosts the infobar informational pieces.
   */
  public N4BodyConfig get_Body() {
    // Returns the nested N4BodyConfig type, which createResourceObject builds for key 776.
    return (N4BodyConfig)getResourceObject(14);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      // Calls the runtime class's no-argument constructor, so each nested config copies as its own
      // type. A reflection failure becomes an N4ResourceException.
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getKeyName(int key) {
    // Names only keys 13 and 14, and every other key goes to the superclass, so a new slot also
    // needs a case here.
    switch (key) {
      case KEY_Title: return "Title";
      case KEY_Body: return "Body";
      default: return super.getKeyName(key);
    }
  }

  @Override
  protected N4ResourceObjectBase createResourceObject(int key) {
    // 776 is not one of this class's KEY_ values. It is the key this factory uses for
    // N4BodyConfig, and any other key falls through to the superclass.
    if (key==776) {
      return new N4BodyConfig();
    }
    return super.createResourceObject(key);
  }

  @Override
  public String getUIDLName() {
    return "HeaderInformationBar";
  }

  /**
   * The body section is a flow box whose slots 13 to 15 hold the icon, the text and the close
   * button.
   */
  public final static class N4BodyConfig extends N4FlowBoxType {
    /**
     * This is an optional icon showing an element related to the information
     * text.
     */
    public static final int KEY_Icon=13;
    public static final int KEY_Text=14;
    public static final int KEY_CloseButton=15;

    /**
     * This is an optional icon showing an element related to the information
     * text.
     */
    public N4IconConfig opt_Icon() {
      // Icon and CloseButton are read with optResourceObject, while Text uses getResourceObject.
      return (N4IconConfig)optResourceObject(13);
    }

    public N4TextConfig get_Text() {
      return (N4TextConfig)getResourceObject(14);
    }

    public N4CloseButtonConfig opt_CloseButton() {
      return (N4CloseButtonConfig)optResourceObject(15);
    }

    protected N4ResourceObjectBase createNewInstance() {
      try {
        return getClass().getConstructor().newInstance();
      } catch (Exception e) {
        throw new N4ResourceException(e);
      }
    }

    @Override
    public String getKeyName(int key) {
      switch (key) {
        case KEY_Icon: return "Icon";
        case KEY_Text: return "Text";
        case KEY_CloseButton: return "CloseButton";
        default: return super.getKeyName(key);
      }
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
      // Keys 777, 778 and 779 build the icon, text and close-button configs, and every other key
      // goes to the superclass.
      switch (key) {
        case 777: return new N4IconConfig();
        case 778: return new N4TextConfig();
        case 779: return new N4CloseButtonConfig();
        default: return super.createResourceObject(key);
      }
    }

    @Override
    public String getUIDLName() {
      return "Body";
    }

    /**
     * An actionable icon box with states enabled, used for the bar's close button.
     */
    public final static class N4CloseButtonConfig extends N4IconBoxType implements N4ActionableTrait {
      @Override
      public void readStateMapData(BinaryReaderWriter binaryReaderWriter) throws N4ResourceException {
        // Reads this object's state map directly through readStateMap.
        readStateMap(binaryReaderWriter);
      }

      @Override
      public N4CloseButtonConfig applyStates(N4States theseStates) throws N4ResourceStateException {
        // Narrows the inherited applyStates result so callers get an N4CloseButtonConfig without a
        // cast. The cast succeeds only if the inherited call returns an instance of this class.
        return (N4CloseButtonConfig) super.applyStates(theseStates);
      }

      @Override
      public boolean hasStates() {
        // Returns true, like the other types here that also read a state map.
        return true;
      }

      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        } catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }

      @Override
      public String getUIDLName() {
        return "CloseButton";
      }
    }

    public final static class N4IconConfig extends N4IconBoxType {
      /**
       * 1099511627776 is 1 << 40. MASK is the same single bit, so large is simply set or clear.
       */
      public static final long STATE_large=1099511627776L;
      public static final long STATE_large_MASK=1099511627776L;

      @Override
      public void readStateMapData(BinaryReaderWriter binaryReaderWriter) throws N4ResourceException {
        readStateMap(binaryReaderWriter);
      }

      @Override
      public N4IconConfig applyStates(N4States theseStates) throws N4ResourceStateException {
        return (N4IconConfig) super.applyStates(theseStates);
      }

      @Override
      public boolean hasStates() {
        return true;
      }

      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        } catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }

      @Override
      public String getUIDLName() {
        return "Icon";
      }
    }

    /**
     * The body text is structured text with multiline settings in slots 12 and 13.
     */
    public final static class N4TextConfig extends N4StructuredTextBoxType implements N4MultilineTrait {
      /**
       * These keys are 12 and 13 here but 14 and 15 on N4HeroImageType's caption. Key numbers
       * belong to each class, so do not copy them between types.
       */
      public static final int KEY_lineSpacing=12;
      public static final int KEY_maxLines=13;

      /**
       * Defines if multiple lines for the given text are allowed.
       */
      public int get_lineSpacing() {
        // Returns a raw int from slot 12, and nothing here relates it to maxLines.
        return getInt(12);
      }

      /**
       * If line-spacing is allowed, maxLines holds a maximum value of lines for
       * extremely long strings.
       */
      public int get_maxLines() {
        return getInt(13);
      }

      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        } catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }

      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_lineSpacing: return "lineSpacing";
          case KEY_maxLines: return "maxLines";
          default: return super.getKeyName(key);
        }
      }

      @Override
      public String getUIDLName() {
        return "Text";
      }
    }
  }
}
