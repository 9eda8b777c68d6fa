/*
 * A typed tree of configuration elements named "ContentSize", each built on N4UIDLResourceElement.
 * Every level declares integer key indexes and getters that read an int, a boolean, an int array
 * or a child object by those indexes. Each level also has a getKeyName switch that turns an index
 * back into its text name and a getUIDLName that gives the element's own name. Child objects come
 * from createResourceObject overrides that switch on numeric resource type ids, build the nested
 * classes declared in this file and pass any other id to the superclass. The root leads to
 * Templates (separator characters, image cell label sizes, generic S/M/L style sets) and to
 * Components (twenty component configs sharing N4ComponentConstraintsTrait, plus widgets and data
 * grid items). One of those, ToolbarForToolbarCC, also requires a value in a three-bit context
 * state field whenever states are checked.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4UIDLResourceElement;

/**
 * Root element of the tree, named "ContentSize". It mixes plain grid numbers with sub-objects for
 * sizes, Templates and Components. It builds only its two nested children itself and leaves every
 * other child type to the superclass.
 */
public class N4ContentSizeConfig extends N4UIDLResourceElement {
  /**
   * Key indexes 0 to 12 are dense and each one has a case in getKeyName. A new key needs a
   * distinct value, a getter and a matching case there. Two keys with the same value would give
   * duplicate case labels, and the switch would not compile.
   */
  public static final int KEY_numberOfGridUnits = 0;
  public static final int KEY_gutterWidth = 1;
  public static final int KEY_gridMargin = 2;
  public static final int KEY_possibleEqualColumns = 3;
  public static final int KEY_maxColumnsForGridLayout = 4;
  public static final int KEY_cellSizes = 5;
  public static final int KEY_contentCellSizes = 6;
  public static final int KEY_iconCellSizes = 7;
  public static final int KEY_fontSizes = 8;
  public static final int KEY_previewImageSizes = 9;
  public static final int KEY_maxFieldsForSlideOut = 10;
  public static final int KEY_Templates = 11;
  public static final int KEY_Components = 12;

  /**
   * Reads key 0 through the inherited getInt. The other int getters here differ only in the index
   * they pass.
   */
  public int get_numberOfGridUnits() {
    return getInt(KEY_numberOfGridUnits);
  }

  public int get_gutterWidth() {
    return getInt(KEY_gutterWidth);
  }

  public int get_gridMargin() {
    return getInt(KEY_gridMargin);
  }

  /**
   * Uses getIntArray rather than getInt, so this key holds a list of column counts rather than a
   * single number.
   */
  public int[] get_possibleEqualColumns() {
    return getIntArray(KEY_possibleEqualColumns);
  }

  public int get_maxColumnsForGridLayout() {
    return getInt(KEY_maxColumnsForGridLayout);
  }

  /**
   * The cast assumes the object stored under key 5 is an N4cellSizes. If it is another type, this
   * line throws ClassCastException. That type has no case in createResourceObject below.
   */
  public N4cellSizes get_cellSizes() {
    return (N4cellSizes)getResourceObject(KEY_cellSizes);
  }

  public N4contentCellSizes get_contentCellSizes() {
    return (N4contentCellSizes)getResourceObject(KEY_contentCellSizes);
  }

  public N4iconCellSizes get_iconCellSizes() {
    return (N4iconCellSizes)getResourceObject(KEY_iconCellSizes);
  }

  public N4fontSizes get_fontSizes() {
    return (N4fontSizes)getResourceObject(KEY_fontSizes);
  }

  public N4previewImageSizes get_previewImageSizes() {
    return (N4previewImageSizes)getResourceObject(KEY_previewImageSizes);
  }

  /**
   * Key 10 comes after the five object-valued keys (5 to 9), so int and object keys are
   * interleaved and the index says nothing about the value's kind.
   */
  public int get_maxFieldsForSlideOut() {
    return getInt(KEY_maxFieldsForSlideOut);
  }

  /**
   * An N4TemplatesConfig is the object that createResourceObject below builds for id 1277.
   */
  public N4TemplatesConfig get_Templates() {
    return (N4TemplatesConfig)getResourceObject(KEY_Templates);
  }

  /**
   * An N4ComponentsConfig is what createResourceObject builds for id 1281.
   */
  public N4ComponentsConfig get_Components() {
    return (N4ComponentsConfig)getResourceObject(KEY_Components);
  }

  /**
   * Makes a fresh empty element of the same runtime class. Each nested class repeats this override
   * unchanged.
   */
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      // getClass() gives the runtime class, so a subclass instance produces a subclass copy.
      // getConstructor() finds only public constructors. The class therefore needs a public
      // no-argument constructor, which the implicit default constructor of this public class
      // supplies.
      return getClass().getConstructor().newInstance();
    }
    catch (Exception e) {
      // Any reflective failure is rethrown as the unchecked N4ResourceException. Examples are a
      // missing public constructor (NoSuchMethodException) or a constructor that throws
      // (InvocationTargetException). Callers need no checked-exception handling.
      throw new N4ResourceException(e);
    }
  }
  /**
   * Maps a key index to the name used for it. For example, 7 gives "iconCellSizes".
   */
  @Override
  public String getKeyName(int key) {
    switch (key) {
      case KEY_numberOfGridUnits: return "numberOfGridUnits";
      case KEY_gutterWidth: return "gutterWidth";
      case KEY_gridMargin: return "gridMargin";
      case KEY_possibleEqualColumns: return "possibleEqualColumns";
      case KEY_maxColumnsForGridLayout: return "maxColumnsForGridLayout";
      case KEY_cellSizes: return "cellSizes";
      case KEY_contentCellSizes: return "contentCellSizes";
      case KEY_iconCellSizes: return "iconCellSizes";
      case KEY_fontSizes: return "fontSizes";
      case KEY_previewImageSizes: return "previewImageSizes";
      case KEY_maxFieldsForSlideOut: return "maxFieldsForSlideOut";
      case KEY_Templates: return "Templates";
      case KEY_Components: return "Components";
    }
    // An index outside 0 to 12 is not an error here; the superclass decides what name, if any, it
    // has.
    return super.getKeyName(key);
  }

  /**
   * The argument is a type id, so the KEY_ numbers above can overlap these ids without conflict.
   */
  @Override
  protected N4ResourceObjectBase createResourceObject(int key) {
    // switch on resource type ids, not on KEY_ values
    switch (key) {
      // Only the two classes nested in this file have cases. The types returned by get_cellSizes,
      // get_fontSizes and the other size getters are not built here.
      case 1277: return new N4TemplatesConfig();
      case 1281: return new N4ComponentsConfig();
    }
    // Ids without a case here, including all those used for the size objects, go to the
    // superclass.
    return super.createResourceObject(key);
  }

  /**
   * The element name is "ContentSize", without the N4 prefix and the Config suffix of the class
   * name. The name used for this element is what this method returns, not the class name.
   */
  @Override
  public String getUIDLName() {
    return "ContentSize";
  }

  /**
   * Templates level: one int and four sub-objects. Three of those sub-objects are classes nested
   * here, built from ids 1278 to 1280. This class is created by the root for id 1277.
   */
  public static final class N4TemplatesConfig extends N4UIDLResourceElement {
    /**
     * Key indexes restart at 0 in each element. Key 0 here and key 0 in the root are unrelated
     * slots.
     */
    public static final int KEY_minCellSize = 0;
    public static final int KEY_SeparatorCharacters = 1;
    public static final int KEY_IndicatorBlock = 2;
    public static final int KEY_ImageCellLabelSizes = 3;
    public static final int KEY_Generic = 4;

    /**
     * Plain int at key 0, read like the root's int values.
     */
    public int get_minCellSize() {
      return getInt(KEY_minCellSize);
    }

    /**
     * Returns the nested N4SeparatorCharactersConfig, which createResourceObject below builds for
     * id 1278.
     */
    public N4SeparatorCharactersConfig get_SeparatorCharacters() {
      return (N4SeparatorCharactersConfig)getResourceObject(KEY_SeparatorCharacters);
    }

    /**
     * N4TemplateIndicatorBlockType is not nested in this class, and no case below builds it. The
     * id used for it therefore goes to the superclass.
     */
    public N4TemplateIndicatorBlockType get_IndicatorBlock() {
      return (N4TemplateIndicatorBlockType)getResourceObject(KEY_IndicatorBlock);
    }

    /**
     * Returns the nested class holding 32 per-size entries, built for id 1279.
     */
    public N4ImageCellLabelSizesConfig get_ImageCellLabelSizes() {
      return (N4ImageCellLabelSizesConfig)getResourceObject(KEY_ImageCellLabelSizes);
    }

    /**
     * Returns the nested S/M/L holder, built for id 1280.
     */
    public N4GenericConfig get_Generic() {
      return (N4GenericConfig)getResourceObject(KEY_Generic);
    }

    /**
     * Same reflective copy as the root. It needs the public no-argument constructor that this
     * public static nested class gets by default.
     */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return getClass().getConstructor().newInstance();
      }
      catch (Exception e) {
        throw new N4ResourceException(e);
      }
    }
    /**
     * Names keys 0 to 4. The name "IndicatorBlock" matches the getter, not the class
     * N4TemplateIndicatorBlockType.
     */
    @Override
    public String getKeyName(int key) {
      switch (key) {
        case KEY_minCellSize: return "minCellSize";
        case KEY_SeparatorCharacters: return "SeparatorCharacters";
        case KEY_IndicatorBlock: return "IndicatorBlock";
        case KEY_ImageCellLabelSizes: return "ImageCellLabelSizes";
        case KEY_Generic: return "Generic";
      }
      // Unknown indexes fall through to the superclass, as at every level.
      return super.getKeyName(key);
    }

    /**
     * Cases cover the three classes nested directly in this class. For an unknown id the
     * superclass decides the result.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
      // switch on resource type ids, not on KEY_ values
      switch (key) {
        // The ids here follow on from the root's 1277 and stop before the root's next id, 1281.
        case 1278: return new N4SeparatorCharactersConfig();
        case 1279: return new N4ImageCellLabelSizesConfig();
        case 1280: return new N4GenericConfig();
      }
      // This includes the id for the indicator block type, which has no case at this level.
      return super.createResourceObject(key);
    }

    @Override
    public String getUIDLName() {
      return "Templates";
    }

    /**
     * Holds three int values and no sub-objects, so there is no createResourceObject override. Any
     * child lookup goes straight to the inherited method.
     */
    public static final class N4SeparatorCharactersConfig extends N4UIDLResourceElement {
      /**
       * Each separator is read as an int rather than a String, so callers get a number and must
       * turn it into text themselves.
       */
      public static final int KEY_dot = 0;
      public static final int KEY_cross = 1;
      public static final int KEY_rightArrow = 2;

      /**
       * Key 0 through getInt; get_cross and get_rightArrow read keys 1 and 2 the same way.
       */
      public int get_dot() {
        return getInt(KEY_dot);
      }

      public int get_cross() {
        return getInt(KEY_cross);
      }

      public int get_rightArrow() {
        return getInt(KEY_rightArrow);
      }

      /**
       * Reflective copy; see the root's createNewInstance for what it requires and how failures
       * surface.
       */
      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      /**
       * Three names for keys 0 to 2. A new separator needs a constant, a getter and a case here.
       */
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_dot: return "dot";
          case KEY_cross: return "cross";
          case KEY_rightArrow: return "rightArrow";
        }
        return super.getKeyName(key);
      }

      /**
       * The name "SeparatorCharacters" matches the key name under which Templates lists this
       * element.
       */
      @Override
      public String getUIDLName() {
        return "SeparatorCharacters";
      }
    }

    /**
     * A size table of 32 entries, every one typed N4imageCellLabelSizeConfig. There is no
     * createResourceObject override, so making those entries is left to the inherited method.
     */
    public static final class N4ImageCellLabelSizesConfig extends N4UIDLResourceElement {
      /**
       * The number in each name does not equal its key. Names step by 4 from 12 to 16, by 2 from
       * 16 to 32, then by 4 from 32 to 120, while the keys step by 1 from 0 to 31. For example,
       * icn36 is key 10, and icn120 is key 31.
       */
      public static final int KEY_icn12 = 0;
      public static final int KEY_icn16 = 1;
      public static final int KEY_icn18 = 2;
      public static final int KEY_icn20 = 3;
      public static final int KEY_icn22 = 4;
      public static final int KEY_icn24 = 5;
      public static final int KEY_icn26 = 6;
      public static final int KEY_icn28 = 7;
      public static final int KEY_icn30 = 8;
      public static final int KEY_icn32 = 9;
      public static final int KEY_icn36 = 10;
      public static final int KEY_icn40 = 11;
      public static final int KEY_icn44 = 12;
      public static final int KEY_icn48 = 13;
      public static final int KEY_icn52 = 14;
      public static final int KEY_icn56 = 15;
      public static final int KEY_icn60 = 16;
      public static final int KEY_icn64 = 17;
      public static final int KEY_icn68 = 18;
      public static final int KEY_icn72 = 19;
      public static final int KEY_icn76 = 20;
      public static final int KEY_icn80 = 21;
      public static final int KEY_icn84 = 22;
      public static final int KEY_icn88 = 23;
      public static final int KEY_icn92 = 24;
      public static final int KEY_icn96 = 25;
      public static final int KEY_icn100 = 26;
      public static final int KEY_icn104 = 27;
      public static final int KEY_icn108 = 28;
      public static final int KEY_icn112 = 29;
      public static final int KEY_icn116 = 30;
      public static final int KEY_icn120 = 31;

      /**
       * Each getter passes its own constant. Computing an index from the size number, such as 12
       * for icn12, would read the wrong slot, since icn12 is key 0.
       */
      public N4imageCellLabelSizeConfig get_icn12() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn12);
      }

      public N4imageCellLabelSizeConfig get_icn16() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn16);
      }

      public N4imageCellLabelSizeConfig get_icn18() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn18);
      }

      public N4imageCellLabelSizeConfig get_icn20() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn20);
      }

      public N4imageCellLabelSizeConfig get_icn22() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn22);
      }

      /**
       * icn24 is key 5, the sixth of the 2-step run from 16.
       */
      public N4imageCellLabelSizeConfig get_icn24() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn24);
      }

      public N4imageCellLabelSizeConfig get_icn26() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn26);
      }

      public N4imageCellLabelSizeConfig get_icn28() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn28);
      }

      public N4imageCellLabelSizeConfig get_icn30() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn30);
      }

      public N4imageCellLabelSizeConfig get_icn32() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn32);
      }

      /**
       * icn36 is key 10, the first entry after the switch from 2-steps back to 4-steps at 32.
       */
      public N4imageCellLabelSizeConfig get_icn36() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn36);
      }

      public N4imageCellLabelSizeConfig get_icn40() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn40);
      }

      public N4imageCellLabelSizeConfig get_icn44() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn44);
      }

      public N4imageCellLabelSizeConfig get_icn48() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn48);
      }

      public N4imageCellLabelSizeConfig get_icn52() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn52);
      }

      public N4imageCellLabelSizeConfig get_icn56() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn56);
      }

      public N4imageCellLabelSizeConfig get_icn60() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn60);
      }

      public N4imageCellLabelSizeConfig get_icn64() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn64);
      }

      public N4imageCellLabelSizeConfig get_icn68() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn68);
      }

      public N4imageCellLabelSizeConfig get_icn72() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn72);
      }

      public N4imageCellLabelSizeConfig get_icn76() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn76);
      }

      /**
       * icn80 is key 21: ten steps of 4 past icn40 at key 11.
       */
      public N4imageCellLabelSizeConfig get_icn80() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn80);
      }

      public N4imageCellLabelSizeConfig get_icn84() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn84);
      }

      public N4imageCellLabelSizeConfig get_icn88() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn88);
      }

      public N4imageCellLabelSizeConfig get_icn92() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn92);
      }

      public N4imageCellLabelSizeConfig get_icn96() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn96);
      }

      public N4imageCellLabelSizeConfig get_icn100() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn100);
      }

      public N4imageCellLabelSizeConfig get_icn104() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn104);
      }

      public N4imageCellLabelSizeConfig get_icn108() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn108);
      }

      public N4imageCellLabelSizeConfig get_icn112() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn112);
      }

      public N4imageCellLabelSizeConfig get_icn116() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn116);
      }

      /**
       * Highest key in this class. A larger size added after it would take key 32 and need a new
       * case in getKeyName.
       */
      public N4imageCellLabelSizeConfig get_icn120() {
        return (N4imageCellLabelSizeConfig)getResourceObject(KEY_icn120);
      }

      /**
       * Reflective copy, identical to the other levels.
       */
      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      /**
       * One case per constant. Any index outside 0 to 31 goes to the superclass.
       */
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_icn12: return "icn12";
          case KEY_icn16: return "icn16";
          case KEY_icn18: return "icn18";
          case KEY_icn20: return "icn20";
          case KEY_icn22: return "icn22";
          case KEY_icn24: return "icn24";
          case KEY_icn26: return "icn26";
          case KEY_icn28: return "icn28";
          case KEY_icn30: return "icn30";
          case KEY_icn32: return "icn32";
          case KEY_icn36: return "icn36";
          case KEY_icn40: return "icn40";
          case KEY_icn44: return "icn44";
          case KEY_icn48: return "icn48";
          case KEY_icn52: return "icn52";
          case KEY_icn56: return "icn56";
          case KEY_icn60: return "icn60";
          case KEY_icn64: return "icn64";
          case KEY_icn68: return "icn68";
          case KEY_icn72: return "icn72";
          case KEY_icn76: return "icn76";
          case KEY_icn80: return "icn80";
          case KEY_icn84: return "icn84";
          case KEY_icn88: return "icn88";
          case KEY_icn92: return "icn92";
          case KEY_icn96: return "icn96";
          case KEY_icn100: return "icn100";
          case KEY_icn104: return "icn104";
          case KEY_icn108: return "icn108";
          case KEY_icn112: return "icn112";
          case KEY_icn116: return "icn116";
          case KEY_icn120: return "icn120";
        }
        return super.getKeyName(key);
      }

      /**
       * The name is "ImageCellLabelSizes", the same as the Templates key name for this element.
       */
      @Override
      public String getUIDLName() {
        return "ImageCellLabelSizes";
      }
    }

    /**
     * Three size variants, S, M and L, all sharing one type, N4TemplateStyleSetType. Unlike
     * N4DataGridItemsConfig below, which has a separate nested class per size, all three values
     * here have the same Java type.
     */
    public static final class N4GenericConfig extends N4UIDLResourceElement {
      /**
       * The letters are used as they stand; keys 0 to 2 follow the order S, M, L.
       */
      public static final int KEY_S = 0;
      public static final int KEY_M = 1;
      public static final int KEY_L = 2;

      /**
       * Each of the three getters casts to the same N4TemplateStyleSetType, which this class does
       * not build itself because it has no createResourceObject override.
       */
      public N4TemplateStyleSetType get_S() {
        return (N4TemplateStyleSetType)getResourceObject(KEY_S);
      }

      public N4TemplateStyleSetType get_M() {
        return (N4TemplateStyleSetType)getResourceObject(KEY_M);
      }

      public N4TemplateStyleSetType get_L() {
        return (N4TemplateStyleSetType)getResourceObject(KEY_L);
      }

      /**
       * Reflective copy; it needs the implicit public no-argument constructor.
       */
      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      /**
       * The key names are single letters, the same as the UIDL names of the three data-grid size
       * classes further down. They are still separate keys in separate elements.
       */
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_S: return "S";
          case KEY_M: return "M";
          case KEY_L: return "L";
        }
        return super.getKeyName(key);
      }

      /**
       * The name "Generic" matches the Templates key name for this element.
       */
      @Override
      public String getUIDLName() {
        return "Generic";
      }
    }
  }

  /**
   * Components level, created by the root for id 1281. It has 27 keys. Twenty-two of them are
   * backed by classes nested here, which createResourceObject builds from ids 1282 to 1303. The
   * other five are typed with N4SelectionPopupType, N4FieldEditorBodyContentType,
   * N4SystemOverlayListContentType, N4SystemOverlayGridContentType and
   * N4EmptyContentWithPromptType, none of which has a case here.
   */
  public static final class N4ComponentsConfig extends N4UIDLResourceElement {
    /**
     * Keys 0 to 26 are dense. The getters and getKeyName each rely on one constant per key, so
     * reordering the values moves every later slot.
     */
    public static final int KEY_ApplingColumn = 0;
    public static final int KEY_HeaderContainer = 1;
    public static final int KEY_FooterContainer = 2;
    public static final int KEY_DetailContent = 3;
    public static final int KEY_CollectionContent = 4;
    public static final int KEY_GridContent = 5;
    public static final int KEY_TextContent = 6;
    public static final int KEY_PageContent = 7;
    public static final int KEY_PreviewContent = 8;
    public static final int KEY_ActivityFeedContent = 9;
    public static final int KEY_ChatContent = 10;
    public static final int KEY_ConversationContent = 11;
    public static final int KEY_DashboardContent = 12;
    public static final int KEY_FormContent = 13;
    public static final int KEY_FormContext = 14;
    public static final int KEY_Image = 15;
    public static final int KEY_ViewSwitcher = 16;
    public static final int KEY_ToolbarForToolbarCC = 17;
    public static final int KEY_MenuSectionContainer = 18;
    public static final int KEY_SelectionPopup = 19;
    public static final int KEY_SelectionForSelectionCC = 20;
    public static final int KEY_FieldEditorBodyContent = 21;
    public static final int KEY_SystemOverlayListContent = 22;
    public static final int KEY_SystemOverlayGridContent = 23;
    public static final int KEY_EmptyContentWithPrompt = 24;
    public static final int KEY_Widgets = 25;
    public static final int KEY_DataGridItems = 26;

    /**
     * Each component getter casts to its nested Config class. That class extends a shared
     * component type and adds available/minHeight through N4ComponentConstraintsTrait.
     */
    public N4ApplingColumnConfig get_ApplingColumn() {
      return (N4ApplingColumnConfig)getResourceObject(KEY_ApplingColumn);
    }

    public N4HeaderContainerConfig get_HeaderContainer() {
      return (N4HeaderContainerConfig)getResourceObject(KEY_HeaderContainer);
    }

    public N4FooterContainerConfig get_FooterContainer() {
      return (N4FooterContainerConfig)getResourceObject(KEY_FooterContainer);
    }

    public N4DetailContentConfig get_DetailContent() {
      return (N4DetailContentConfig)getResourceObject(KEY_DetailContent);
    }

    public N4CollectionContentConfig get_CollectionContent() {
      return (N4CollectionContentConfig)getResourceObject(KEY_CollectionContent);
    }

    public N4GridContentConfig get_GridContent() {
      return (N4GridContentConfig)getResourceObject(KEY_GridContent);
    }

    public N4TextContentConfig get_TextContent() {
      return (N4TextContentConfig)getResourceObject(KEY_TextContent);
    }

    public N4PageContentConfig get_PageContent() {
      return (N4PageContentConfig)getResourceObject(KEY_PageContent);
    }

    public N4PreviewContentConfig get_PreviewContent() {
      return (N4PreviewContentConfig)getResourceObject(KEY_PreviewContent);
    }

    public N4ActivityFeedContentConfig get_ActivityFeedContent() {
      return (N4ActivityFeedContentConfig)getResourceObject(KEY_ActivityFeedContent);
    }

    public N4ChatContentConfig get_ChatContent() {
      return (N4ChatContentConfig)getResourceObject(KEY_ChatContent);
    }

    public N4ConversationContentConfig get_ConversationContent() {
      return (N4ConversationContentConfig)getResourceObject(KEY_ConversationContent);
    }

    public N4DashboardContentConfig get_DashboardContent() {
      return (N4DashboardContentConfig)getResourceObject(KEY_DashboardContent);
    }

    public N4FormContentConfig get_FormContent() {
      return (N4FormContentConfig)getResourceObject(KEY_FormContent);
    }

    public N4FormContextConfig get_FormContext() {
      return (N4FormContextConfig)getResourceObject(KEY_FormContext);
    }

    public N4ImageConfig get_Image() {
      return (N4ImageConfig)getResourceObject(KEY_Image);
    }

    public N4ViewSwitcherConfig get_ViewSwitcher() {
      return (N4ViewSwitcherConfig)getResourceObject(KEY_ViewSwitcher);
    }

    /**
     * Key 17 returns the nested class that adds a required context state; see checkStates in that
     * class.
     */
    public N4ToolbarForToolbarCCConfig get_ToolbarForToolbarCC() {
      return (N4ToolbarForToolbarCCConfig)getResourceObject(KEY_ToolbarForToolbarCC);
    }

    public N4MenuSectionContainerConfig get_MenuSectionContainer() {
      return (N4MenuSectionContainerConfig)getResourceObject(KEY_MenuSectionContainer);
    }

    /**
     * Key 19 is typed N4SelectionPopupType, which has no case in createResourceObject. Key 20 is
     * the nested N4SelectionForSelectionCCConfig, built for id 1301.
     */
    public N4SelectionPopupType get_SelectionPopup() {
      return (N4SelectionPopupType)getResourceObject(KEY_SelectionPopup);
    }

    public N4SelectionForSelectionCCConfig get_SelectionForSelectionCC() {
      return (N4SelectionForSelectionCCConfig)getResourceObject(KEY_SelectionForSelectionCC);
    }

    /**
     * Keys 21 to 24 all return types from outside this class, none of which createResourceObject
     * here builds.
     */
    public N4FieldEditorBodyContentType get_FieldEditorBodyContent() {
      return (N4FieldEditorBodyContentType)getResourceObject(KEY_FieldEditorBodyContent);
    }

    public N4SystemOverlayListContentType get_SystemOverlayListContent() {
      return (N4SystemOverlayListContentType)getResourceObject(KEY_SystemOverlayListContent);
    }

    public N4SystemOverlayGridContentType get_SystemOverlayGridContent() {
      return (N4SystemOverlayGridContentType)getResourceObject(KEY_SystemOverlayGridContent);
    }

    public N4EmptyContentWithPromptType get_EmptyContentWithPrompt() {
      return (N4EmptyContentWithPromptType)getResourceObject(KEY_EmptyContentWithPrompt);
    }

    /**
     * Key 25 returns the nested widget holder, built for id 1302.
     */
    public N4WidgetsConfig get_Widgets() {
      return (N4WidgetsConfig)getResourceObject(KEY_Widgets);
    }

    /**
     * Key 26 returns the nested S/M/L data grid holder, built for id 1303.
     */
    public N4DataGridItemsConfig get_DataGridItems() {
      return (N4DataGridItemsConfig)getResourceObject(KEY_DataGridItems);
    }

    /**
     * Reflective copy as elsewhere. It wraps any failure in N4ResourceException.
     */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return getClass().getConstructor().newInstance();
      }
      catch (Exception e) {
        throw new N4ResourceException(e);
      }
    }
    /**
     * Names keys 0 to 26. The names follow the getter suffixes, for example 17 gives
     * "ToolbarForToolbarCC".
     */
    @Override
    public String getKeyName(int key) {
      switch (key) {
        case KEY_ApplingColumn: return "ApplingColumn";
        case KEY_HeaderContainer: return "HeaderContainer";
        case KEY_FooterContainer: return "FooterContainer";
        case KEY_DetailContent: return "DetailContent";
        case KEY_CollectionContent: return "CollectionContent";
        case KEY_GridContent: return "GridContent";
        case KEY_TextContent: return "TextContent";
        case KEY_PageContent: return "PageContent";
        case KEY_PreviewContent: return "PreviewContent";
        case KEY_ActivityFeedContent: return "ActivityFeedContent";
        case KEY_ChatContent: return "ChatContent";
        case KEY_ConversationContent: return "ConversationContent";
        case KEY_DashboardContent: return "DashboardContent";
        case KEY_FormContent: return "FormContent";
        case KEY_FormContext: return "FormContext";
        case KEY_Image: return "Image";
        case KEY_ViewSwitcher: return "ViewSwitcher";
        case KEY_ToolbarForToolbarCC: return "ToolbarForToolbarCC";
        case KEY_MenuSectionContainer: return "MenuSectionContainer";
        case KEY_SelectionPopup: return "SelectionPopup";
        case KEY_SelectionForSelectionCC: return "SelectionForSelectionCC";
        case KEY_FieldEditorBodyContent: return "FieldEditorBodyContent";
        case KEY_SystemOverlayListContent: return "SystemOverlayListContent";
        case KEY_SystemOverlayGridContent: return "SystemOverlayGridContent";
        case KEY_EmptyContentWithPrompt: return "EmptyContentWithPrompt";
        case KEY_Widgets: return "Widgets";
        case KEY_DataGridItems: return "DataGridItems";
      }
      return super.getKeyName(key);
    }

    /**
     * One case per nested class, 22 in all. The order follows the key order with the five
     * externally typed keys skipped.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
      // switch on resource type ids, not on KEY_ values
      switch (key) {
        // Ids 1282 to 1300 map in key order to the nineteen components from ApplingColumn (key 0)
        // to MenuSectionContainer (key 18).
        case 1282: return new N4ApplingColumnConfig();
        case 1283: return new N4HeaderContainerConfig();
        case 1284: return new N4FooterContainerConfig();
        case 1285: return new N4DetailContentConfig();
        case 1286: return new N4CollectionContentConfig();
        case 1287: return new N4GridContentConfig();
        case 1288: return new N4TextContentConfig();
        case 1289: return new N4PageContentConfig();
        case 1290: return new N4PreviewContentConfig();
        case 1291: return new N4ActivityFeedContentConfig();
        case 1292: return new N4ChatContentConfig();
        case 1293: return new N4ConversationContentConfig();
        case 1294: return new N4DashboardContentConfig();
        case 1295: return new N4FormContentConfig();
        case 1296: return new N4FormContextConfig();
        case 1297: return new N4ImageConfig();
        case 1298: return new N4ViewSwitcherConfig();
        case 1299: return new N4ToolbarForToolbarCCConfig();
        case 1300: return new N4MenuSectionContainerConfig();
        // 1301 builds the class for key 20, not key 19. Key 19's popup type has no nested class,
        // so the id sequence skips it.
        case 1301: return new N4SelectionForSelectionCCConfig();
        // 1302 and 1303 correspond to keys 25 and 26. Keys 21 to 24 have no nested class and so no
        // id here.
        case 1302: return new N4WidgetsConfig();
        case 1303: return new N4DataGridItemsConfig();
      }
      // Ids for the five externally typed keys end up here, along with any other id.
      return super.createResourceObject(key);
    }

    /**
     * The name "Components" matches the root's key name for this element.
     */
    @Override
    public String getUIDLName() {
      return "Components";
    }

    /**
     * Component config combining N4ApplingColumnType with the two constraint values required by
     * N4ComponentConstraintsTrait. It is built by Components for id 1282.
     */
    public static final class N4ApplingColumnConfig extends N4ApplingColumnType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      /**
       * The keys start at 13, not 0. getKeyName here names only 13 and 14 and passes every other
       * index to N4ApplingColumnType. A new key added to this class must not reuse a number that
       * the superclass's own getKeyName already answers for.
       */
      public static final int KEY_available = 13;
      public static final int KEY_minHeight = 14;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      /**
       * Height read as an int from key 14. Every component class below repeats this pair with its
       * own indexes.
       */
      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      /**
       * Reflective copy. Because the runtime class is used, the copy is this Config class and not
       * the plain N4ApplingColumnType.
       */
      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      /**
       * Only the two constraint keys are named here. For example, 13 gives "available", and any
       * index below 13 is named by N4ApplingColumnType.
       */
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      /**
       * The name "ApplingColumn" equals the Components key name for key 0.
       */
      @Override
      public String getUIDLName() {
        return "ApplingColumn";
      }
    }

    /**
     * Header container config built for id 1283. Its constraint keys are 31 and 32, the highest
     * starting point among these classes.
     */
    public static final class N4HeaderContainerConfig extends N4HeaderContainerType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 31;
      public static final int KEY_minHeight = 32;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "HeaderContainer";
      }
    }

    /**
     * Footer container config built for id 1284, with constraint keys 27 and 28.
     */
    public static final class N4FooterContainerConfig extends N4FooterContainerType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 27;
      public static final int KEY_minHeight = 28;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "FooterContainer";
      }
    }

    /**
     * Detail content config built for id 1285, with constraint keys 29 and 30.
     */
    public static final class N4DetailContentConfig extends N4DetailContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 29;
      public static final int KEY_minHeight = 30;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "DetailContent";
      }
    }

    /**
     * Collection content config built for id 1286. It uses 13 and 14 like ApplingColumn, which
     * causes no clash because each class names its indexes through its own getKeyName and
     * superclass.
     */
    public static final class N4CollectionContentConfig extends N4CollectionContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 13;
      public static final int KEY_minHeight = 14;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "CollectionContent";
      }
    }

    /**
     * Grid content config built for id 1287, with constraint keys 14 and 15.
     */
    public static final class N4GridContentConfig extends N4GridContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 14;
      public static final int KEY_minHeight = 15;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "GridContent";
      }
    }

    /**
     * Text content config built for id 1288, with constraint keys 24 and 25.
     */
    public static final class N4TextContentConfig extends N4TextContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 24;
      public static final int KEY_minHeight = 25;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "TextContent";
      }
    }

    /**
     * Page content config built for id 1289, with constraint keys 19 and 20.
     */
    public static final class N4PageContentConfig extends N4PageContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 19;
      public static final int KEY_minHeight = 20;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "PageContent";
      }
    }

    /**
     * Preview content config built for id 1290, with constraint keys 15 and 16.
     */
    public static final class N4PreviewContentConfig extends N4PreviewContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 15;
      public static final int KEY_minHeight = 16;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "PreviewContent";
      }
    }

    /**
     * Activity feed content config built for id 1291, with constraint keys 18 and 19.
     */
    public static final class N4ActivityFeedContentConfig extends N4ActivityFeedContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 18;
      public static final int KEY_minHeight = 19;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "ActivityFeedContent";
      }
    }

    /**
     * Chat content config built for id 1292, with constraint keys 19 and 20, the same indexes as
     * PageContent but on a different superclass.
     */
    public static final class N4ChatContentConfig extends N4ChatContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 19;
      public static final int KEY_minHeight = 20;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "ChatContent";
      }
    }

    /**
     * Conversation content config built for id 1293, with constraint keys 21 and 22.
     */
    public static final class N4ConversationContentConfig extends N4ConversationContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 21;
      public static final int KEY_minHeight = 22;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "ConversationContent";
      }
    }

    /**
     * Dashboard content config built for id 1294. Its constraint keys are 11 and 12, the lowest
     * starting point here.
     */
    public static final class N4DashboardContentConfig extends N4DashboardContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 11;
      public static final int KEY_minHeight = 12;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "DashboardContent";
      }
    }

    /**
     * Form content config built for id 1295, with constraint keys 20 and 21.
     */
    public static final class N4FormContentConfig extends N4FormContentType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 20;
      public static final int KEY_minHeight = 21;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "FormContent";
      }
    }

    /**
     * Form context config built for id 1296, with constraint keys 14 and 15.
     */
    public static final class N4FormContextConfig extends N4FormContextType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 14;
      public static final int KEY_minHeight = 15;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "FormContext";
      }
    }

    /**
     * Built for id 1297. The superclass is N4ImageBoxType, while the key name and UIDL name are
     * both "Image"; code that looks this up by type must use N4ImageBoxType.
     */
    public static final class N4ImageConfig extends N4ImageBoxType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 14;
      public static final int KEY_minHeight = 15;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "Image";
      }
    }

    /**
     * View switcher config built for id 1298, with constraint keys 14 and 15.
     */
    public static final class N4ViewSwitcherConfig extends N4ViewSwitcherType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 14;
      public static final int KEY_minHeight = 15;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "ViewSwitcher";
      }
    }

    /**
     * Toolbar config built for id 1299, extending N4ToolbarType. Besides the constraint keys 24
     * and 25, it is the only class in this file that overrides checkStates, adding a required
     * "context" value.
     */
    public static final class N4ToolbarForToolbarCCConfig extends N4ToolbarType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 24;
      public static final int KEY_minHeight = 25;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }


      /**
       * State constants are long bit masks. The 1l literal matters: with an int, 1 << 41 would
       * shift by 41 & 31 = 9 and give 512 instead of bit 41. forNavBar is bit 41 alone,
       * 2199023255552.
       */
      public static final long STATE_context_forNavBar = (1l << 41);
      /**
       * Bit 43 alone, 8796093022208. Note that the declaration order is 41, 43, 42, not bit order.
       */
      public static final long STATE_context_forSettingsBarInNeutralHeaderQuickAddOrFooter = (1l << 43);
      /**
       * Bit 42 alone, 4398046511104.
       */
      public static final long STATE_context_forSettingsBarInActiveHeaderQuickAdd = (1l << 42);
      /**
       * Bits 41 and 42 together, 6597069766656. This value contains forNavBar's bit, so these
       * constants are values of one field and not independent flags. Testing states &
       * STATE_context_forNavBar != 0 would also be true for this passive value. Compare (states &
       * STATE_context_MASK) with one of the four constants instead.
       */
      public static final long STATE_context_forSettingsBarInPassiveHeaderQuickAdd = (1l << 41) | (1l << 42);
      /**
       * All three bits, 15393162788864. Masking with it keeps only the context field. For example,
       * a states value with bits 42 and 50 set masks to 4398046511104, the active-header value.
       */
      public static final long STATE_context_MASK = (1l << 41) | (1l << 42) | (1l << 43);

      /**
       * Checks this class's required context field before handing over to N4ToolbarType's own
       * state checks.
       */
      @Override
      public void checkStates(long states) throws N4ResourceStateException {
        // The field name and mask go to the inherited checkRequiredState. If it throws
        // N4ResourceStateException, the exception propagates and super.checkStates below is never
        // reached.
        checkRequiredState("context", states, STATE_context_MASK);
        // Runs only after the context check returns normally, so the superclass's state rules are
        // checked second.
        super.checkStates(states);
      }

      /**
       * Reflective copy. The copy is this Config class, so it keeps the checkStates override.
       */
      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      /**
       * The STATE_ constants are not keys and have no case here; only the two constraint keys are
       * named.
       */
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      /**
       * The name "ToolbarForToolbarCC" equals the Components key name for key 17.
       */
      @Override
      public String getUIDLName() {
        return "ToolbarForToolbarCC";
      }
    }

    /**
     * Menu section container config built for id 1300, with constraint keys 14 and 15.
     */
    public static final class N4MenuSectionContainerConfig extends N4MenuSectionContainerType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 14;
      public static final int KEY_minHeight = 15;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "MenuSectionContainer";
      }
    }

    /**
     * Built for id 1301 on N4SelectionType, with constraint keys 19 and 20. It backs key 20 in
     * Components, not the popup at key 19.
     */
    public static final class N4SelectionForSelectionCCConfig extends N4SelectionType implements com.n4.framework.uidl.generated.N4ComponentConstraintsTrait {
      public static final int KEY_available = 19;
      public static final int KEY_minHeight = 20;

      @Override
      public boolean get_available() {
        return getBoolean(KEY_available);
      }

      @Override
      public int get_minHeight() {
        return getInt(KEY_minHeight);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_available: return "available";
          case KEY_minHeight: return "minHeight";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "SelectionForSelectionCC";
      }
    }

    /**
     * Holder for three widget objects with keys restarting at 0, built by Components for id 1302.
     * It declares no nested classes and no createResourceObject override, so making the three
     * widget types is left to the inherited method.
     */
    public static final class N4WidgetsConfig extends N4UIDLResourceElement {
      public static final int KEY_Numpad = 0;
      public static final int KEY_WebView = 1;
      public static final int KEY_Scanner = 2;

      /**
       * Each getter casts to a different widget type: Numpad, WebView or Scanner.
       */
      public N4NumpadWidgetType get_Numpad() {
        return (N4NumpadWidgetType)getResourceObject(KEY_Numpad);
      }

      public N4WebViewWidgetType get_WebView() {
        return (N4WebViewWidgetType)getResourceObject(KEY_WebView);
      }

      public N4ScannerWidgetType get_Scanner() {
        return (N4ScannerWidgetType)getResourceObject(KEY_Scanner);
      }

      /**
       * Reflective copy like every other element.
       */
      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      /**
       * Names keys 0 to 2. The names match the getter suffixes.
       */
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_Numpad: return "Numpad";
          case KEY_WebView: return "WebView";
          case KEY_Scanner: return "Scanner";
        }
        return super.getKeyName(key);
      }

      @Override
      public String getUIDLName() {
        return "Widgets";
      }
    }

    /**
     * Data grid items holder, built by Components for id 1303. Unlike N4GenericConfig, its S, M
     * and L entries are three separate nested classes, which createResourceObject builds for ids
     * 1304 to 1306.
     */
    public static final class N4DataGridItemsConfig extends N4UIDLResourceElement {
      public static final int KEY_S = 0;
      public static final int KEY_M = 1;
      public static final int KEY_L = 2;

      /**
       * The return types differ per key: N4SConfig, N4MConfig and N4LConfig. Each cast must match
       * the class built for that size.
       */
      public N4SConfig get_S() {
        return (N4SConfig)getResourceObject(KEY_S);
      }

      public N4MConfig get_M() {
        return (N4MConfig)getResourceObject(KEY_M);
      }

      public N4LConfig get_L() {
        return (N4LConfig)getResourceObject(KEY_L);
      }

      /**
       * Reflective copy; it needs the implicit public no-argument constructor.
       */
      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      /**
       * Key names match the single-letter UIDL names of the three nested classes.
       */
      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_S: return "S";
          case KEY_M: return "M";
          case KEY_L: return "L";
        }
        return super.getKeyName(key);
      }

      /**
       * Builds the three nested size classes. These are the deepest ids in this file; anything
       * else goes to the superclass.
       */
      @Override
      protected N4ResourceObjectBase createResourceObject(int key) {
        // switch on resource type ids, not on KEY_ values
        switch (key) {
          // 1304 gives the S class, 1305 the M class and 1306 the L class, in the same order as
          // keys 0 to 2.
          case 1304: return new N4SConfig();
          case 1305: return new N4MConfig();
          case 1306: return new N4LConfig();
        }
        return super.createResourceObject(key);
      }

      /**
       * The name "DataGridItems" matches the Components key name for key 26.
       */
      @Override
      public String getUIDLName() {
        return "DataGridItems";
      }

      /**
       * The S variant holds one data item and one summary item, at keys 0 and 1. Its members are
       * the same as M and L; only the class and the UIDL name differ.
       */
      public static final class N4SConfig extends N4UIDLResourceElement {
        public static final int KEY_DataItem = 0;
        public static final int KEY_SummaryItem = 1;

        /**
         * Cast to N4DataGridDataItemType, which none of these classes build themselves because
         * they have no createResourceObject override.
         */
        public N4DataGridDataItemType get_DataItem() {
          return (N4DataGridDataItemType)getResourceObject(KEY_DataItem);
        }

        public N4DataGridSummaryItemType get_SummaryItem() {
          return (N4DataGridSummaryItemType)getResourceObject(KEY_SummaryItem);
        }

        /**
         * Reflective copy. Each of the three size classes needs its own public no-argument
         * constructor for this.
         */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception e) {
            throw new N4ResourceException(e);
          }
        }
        /**
         * Names keys 0 and 1. The same two names appear in the M and L classes.
         */
        @Override
        public String getKeyName(int key) {
          switch (key) {
            case KEY_DataItem: return "DataItem";
            case KEY_SummaryItem: return "SummaryItem";
          }
          return super.getKeyName(key);
        }

        /**
         * The UIDL name "S" is all that tells this class apart when elements are named.
         */
        @Override
        public String getUIDLName() {
          return "S";
        }
      }

      /**
       * The M variant, built for id 1305, with the same two keys as S.
       */
      public static final class N4MConfig extends N4UIDLResourceElement {
        public static final int KEY_DataItem = 0;
        public static final int KEY_SummaryItem = 1;

        /**
         * Same data item key and cast as in S.
         */
        public N4DataGridDataItemType get_DataItem() {
          return (N4DataGridDataItemType)getResourceObject(KEY_DataItem);
        }

        public N4DataGridSummaryItemType get_SummaryItem() {
          return (N4DataGridSummaryItemType)getResourceObject(KEY_SummaryItem);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception e) {
            throw new N4ResourceException(e);
          }
        }
        @Override
        public String getKeyName(int key) {
          switch (key) {
            case KEY_DataItem: return "DataItem";
            case KEY_SummaryItem: return "SummaryItem";
          }
          return super.getKeyName(key);
        }

        /**
         * Returns "M", the one value that differs from the S class.
         */
        @Override
        public String getUIDLName() {
          return "M";
        }
      }

      /**
       * The L variant, built for id 1306, again with keys 0 and 1.
       */
      public static final class N4LConfig extends N4UIDLResourceElement {
        public static final int KEY_DataItem = 0;
        public static final int KEY_SummaryItem = 1;

        /**
         * Same data item key and cast as in S and M.
         */
        public N4DataGridDataItemType get_DataItem() {
          return (N4DataGridDataItemType)getResourceObject(KEY_DataItem);
        }

        public N4DataGridSummaryItemType get_SummaryItem() {
          return (N4DataGridSummaryItemType)getResourceObject(KEY_SummaryItem);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            return getClass().getConstructor().newInstance();
          }
          catch (Exception e) {
            throw new N4ResourceException(e);
          }
        }
        @Override
        public String getKeyName(int key) {
          switch (key) {
            case KEY_DataItem: return "DataItem";
            case KEY_SummaryItem: return "SummaryItem";
          }
          return super.getKeyName(key);
        }

        /**
         * Returns "L". The key and class structure is otherwise the same as the other two sizes.
         */
        @Override
        public String getUIDLName() {
          return "L";
        }
      }
    }
  }
}
