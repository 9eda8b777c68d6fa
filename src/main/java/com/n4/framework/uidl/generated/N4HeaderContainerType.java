package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Child keys 14 to 30 continue after forAxis (13) from N4HeaderAreaType. They must not collide
 * with inherited keys.
 */
public class N4HeaderContainerType extends N4HeaderAreaType {
  public static final int KEY_ApplingHeader=14;
  public static final int KEY_ObjectExplorerSlotHeader=15;
  public static final int KEY_KanbanSlotHeader=16;
  public static final int KEY_KanbanSourceHeader=17;
  public static final int KEY_KanbanNavigatorHeader=18;
  /**
   * This is the basic header that can be used for content from any given
   * widget.
   */
  public static final int KEY_BasicHeader=19;
  public static final int KEY_Header=20;
  public static final int KEY_AugmentationRow=21;
  public static final int KEY_ContentSwitcher=22;
  public static final int KEY_ProgressIndicatorBar=23;
  public static final int KEY_ExpressionBuilderBar=24;
  public static final int KEY_Toolbar=25;
  public static final int KEY_AlertBar=26;
  public static final int KEY_InfoBar=27;
  public static final int KEY_QuickAdd=28;
  public static final int KEY_FilterBuilder=29;
  public static final int KEY_CollectionEditModeBar=30;
  /**
   * Header style is a two-bit code in bits 40 and 41. Here neutral is 3<<40, which is the same as
   * the mask, so a plain AND test for neutral also matches a state word with both bits set.
   */
  public static final long STATE_headerStyle_neutral=3298534883328L;
  public static final long STATE_headerStyle_passive=2199023255552L;
  public static final long STATE_headerStyle_active=1099511627776L;
  /**
   * Types in this package reuse bits 40 and 41 for their own fields. The meaning of a state bit
   * therefore depends on the type that reads it.
   */
  public static final long STATE_headerStyle_MASK=3298534883328L;

  /**
   * This specialized style-less header can be used by applings to display custom content.
   */
  public N4ApplingHeaderType opt_ApplingHeader() {
    // The opt_ accessors use optResourceObject, while get_ accessors elsewhere use
    // getResourceObject. The cast throws ClassCastException if the stored child has a different
    // type.
    return (N4ApplingHeaderType)optResourceObject(14);
  }

  /**
   * This optional style-less header will be displayed for each slot inside an
   * ObjectExplorerType widget.
   */
  public N4ObjectExplorerSlotHeaderType opt_ObjectExplorerSlotHeader() {
    return (N4ObjectExplorerSlotHeaderType)optResourceObject(15);
  }

  /**
   * This optional style-less header will be displayed for each slot of a Kanban
   * board.
   */
  public N4KanbanSlotHeaderType opt_KanbanSlotHeader() {
    return (N4KanbanSlotHeaderType)optResourceObject(16);
  }

  /**
   * This optional style-less header will be displayed if a Kanban Board has a
   * source.
   */
  public N4KanbanSourceHeaderType opt_KanbanSourceHeader() {
    return (N4KanbanSourceHeaderType)optResourceObject(17);
  }

  /**
   * This specialized style-less header can be used for the navigator as it is
   * part of the content pane of the Kanban Board.
   */
  public N4KanbanNavigatorHeaderType opt_KanbanNavigatorHeader() {
    return (N4KanbanNavigatorHeaderType)optResourceObject(18);
  }

  /**
   * This is the basic header that can be used for content from any given
   * widget.
   */
  public N4BasicHeaderConfig opt_BasicHeader() {
    return (N4BasicHeaderConfig)optResourceObject(19);
  }

  public N4ViewHeaderType opt_Header() {
    return (N4ViewHeaderType)optResourceObject(20);
  }

  /**
   * This row contains items like the title and the progress indicator.
   */
  public N4HeaderAugmentationRowType opt_AugmentationRow() {
    return (N4HeaderAugmentationRowType)optResourceObject(21);
  }

  public N4ContentSwitcherType opt_ContentSwitcher() {
    return (N4ContentSwitcherType)optResourceObject(22);
  }

  public N4ProgressIndicatorBarType opt_ProgressIndicatorBar() {
    return (N4ProgressIndicatorBarType)optResourceObject(23);
  }

  public N4ExpressionBuilderBarType opt_ExpressionBuilderBar() {
    return (N4ExpressionBuilderBarType)optResourceObject(24);
  }

  public N4ToolbarType opt_Toolbar() {
    return (N4ToolbarType)optResourceObject(25);
  }

  /**
   * This header can be used to place a simple notification prominently on top
   * of the current view.
   */
  public N4AlertBarType opt_AlertBar() {
    return (N4AlertBarType)optResourceObject(26);
  }

  /**
   * This header can be used to place an information bar prominently on top of
   * the current view.
   */
  public N4HeaderInformationBarType opt_InfoBar() {
    return (N4HeaderInformationBarType)optResourceObject(27);
  }

  public N4QuickAddType opt_QuickAdd() {
    return (N4QuickAddType)optResourceObject(28);
  }

  public N4DockedFilterBuilderType opt_FilterBuilder() {
    return (N4DockedFilterBuilderType)optResourceObject(29);
  }

  public N4CollectionEditModeBarType opt_CollectionEditModeBar() {
    return (N4CollectionEditModeBarType)optResourceObject(30);
  }

  @Override
  public void checkStates(long states) throws N4ResourceStateException {
    // A header style must be set before the parent checks run.
    checkRequiredState("headerStyle",states,STATE_headerStyle_MASK);
    super.checkStates(states);
  }

  @Override
  public void readStateMapData(BinaryReaderWriter binaryReaderWriter) throws N4ResourceException {
    // The state map is read for this type because hasStates always returns true.
    readStateMap(binaryReaderWriter);
  }

  @Override
  public N4HeaderContainerType applyStates(N4States theseStates) throws N4ResourceStateException {
    // The return type is narrowed so callers need no cast. The cast fails if the parent ever
    // returns a different type.
    return (N4HeaderContainerType) super.applyStates(theseStates);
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
  public String getKeyName(int key) {
    switch (key) {
      case KEY_ApplingHeader: return "ApplingHeader";
      case KEY_ObjectExplorerSlotHeader: return "ObjectExplorerSlotHeader";
      case KEY_KanbanSlotHeader: return "KanbanSlotHeader";
      case KEY_KanbanSourceHeader: return "KanbanSourceHeader";
      case KEY_KanbanNavigatorHeader: return "KanbanNavigatorHeader";
      case KEY_BasicHeader: return "BasicHeader";
      case KEY_Header: return "Header";
      case KEY_AugmentationRow: return "AugmentationRow";
      case KEY_ContentSwitcher: return "ContentSwitcher";
      case KEY_ProgressIndicatorBar: return "ProgressIndicatorBar";
      case KEY_ExpressionBuilderBar: return "ExpressionBuilderBar";
      case KEY_Toolbar: return "Toolbar";
      case KEY_AlertBar: return "AlertBar";
      case KEY_InfoBar: return "InfoBar";
      case KEY_QuickAdd: return "QuickAdd";
      case KEY_FilterBuilder: return "FilterBuilder";
      case KEY_CollectionEditModeBar: return "CollectionEditModeBar";
      default: return super.getKeyName(key);
    }
  }

  @Override
  protected N4ResourceObjectBase createResourceObject(int key) {
    // 773 is not one of the KEY_ constants. Only this value creates the nested BasicHeader config;
    // every other value is handled by the parent.
    if (key==773) {
      return new N4BasicHeaderConfig();
    }
    return super.createResourceObject(key);
  }

  @Override
  public String getUIDLName() {
    return "HeaderContainer";
  }

  /**
   * The UIDL name BasicHeader matches the name of key 19, which opt_BasicHeader reads.
   */
  public final static class N4BasicHeaderConfig extends N4HeightLimitedTemplateType implements N4ActionableTrait {
    @Override
    public void readStateMapData(BinaryReaderWriter binaryReaderWriter) throws N4ResourceException {
      readStateMap(binaryReaderWriter);
    }

    @Override
    public N4BasicHeaderConfig applyStates(N4States theseStates) throws N4ResourceStateException {
      return (N4BasicHeaderConfig) super.applyStates(theseStates);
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
      return "BasicHeader";
    }
  }
}
