/*
 * Defines the EditorOrPickerHeader uidl type, a flow box holding four children under keys 13 to 16
 * and three nested config classes. Child getters fetch objects through the inherited
 * getResourceObject and cast them, createResourceObject maps three type ids to new nested
 * instances, and getKeyName maps keys to property names, passing unknown keys to the superclass.
 * Cancel and Confirm are icon boxes with states, while LabelArea is a flow box with two children
 * of its own.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * uidl type definition: EditorOrPickerHeader class
 */
public class N4EditorOrPickerHeaderType
    extends N4FlowBoxType {

  /**
   * uidl property definition: LabelAreaConfig LabelArea
   *
   * @see #get_LabelArea()
   */
  public static final int KEY_LabelArea = 13;
  /**
   * uidl property definition: CancelConfig Cancel
   *
   * @see #get_Cancel()
   */
  public static final int KEY_Cancel = 14;
  /**
   * uidl property definition: DividerType Divider
   *
   * @see #get_Divider()
   */
  public static final int KEY_Divider = 15;
  /**
   * uidl property definition: ConfirmConfig Confirm
   *
   * @see #get_Confirm()
   */
  public static final int KEY_Confirm = 16;

  /**
   * Uses the runtime class's public no-argument constructor; the nested public static classes
   * declare no constructor, so each has an implicit public one that getConstructor can find.
   */
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return this.getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  /**
   * uidl property definition: LabelAreaConfig LabelArea
   * 
   * @see #KEY_LabelArea
   */
  public N4LabelAreaConfig get_LabelArea() {
    // The cast throws ClassCastException if the object under key 13 has another class; a null
    // result passes through the cast unchanged.
    return (N4LabelAreaConfig)getResourceObject(KEY_LabelArea);
  }

  /**
   * uidl property definition: CancelConfig Cancel
   * 
   * @see #KEY_Cancel
   */
  public N4CancelConfig get_Cancel() {
    return (N4CancelConfig)getResourceObject(KEY_Cancel);
  }

  /**
   * uidl property definition: DividerType Divider
   * 
   * @see #KEY_Divider
   */
  public N4DividerType get_Divider() {
    // Unlike the other three children, N4DividerType has no case in createResourceObject here, so
    // creating it is left to the superclass.
    return (N4DividerType)getResourceObject(KEY_Divider);
  }

  /**
   * uidl property definition: ConfirmConfig Confirm
   * 
   * @see #KEY_Confirm
   */
  public N4ConfirmConfig get_Confirm() {
    return (N4ConfirmConfig)getResourceObject(KEY_Confirm);
  }

  @Override
  public String getKeyName(int key) {
    // Keys outside 13 to 16 fall through to the superclass name lookup.
    switch (key) {
      case KEY_LabelArea: {
        return "LabelArea";
      }
      case KEY_Cancel: {
        return "Cancel";
      }
      case KEY_Divider: {
        return "Divider";
      }
      case KEY_Confirm: {
        return "Confirm";
      }
      default: {
        return super.getKeyName(key);
      }
    }
  }

  @Override
  protected N4ResourceObjectBase createResourceObject(int key) {
    // type ids of the nested config types
    switch (key) {
      // Each id yields a fresh instance; ids 977 to 979 cover LabelArea, Cancel and Confirm, and
      // any other id goes to the superclass.
      case 977: {
        return new N4LabelAreaConfig();
      }
      case 978: {
        return new N4CancelConfig();
      }
      case 979: {
        return new N4ConfirmConfig();
      }
      default: {
        return super.createResourceObject(key);
      }
    }
  }

  @Override
  public String getUIDLName() {
    return "EditorOrPickerHeader";
  }

  /**
   * Icon box config for the Cancel child with states enabled, following the same pattern as
   * EditorOrPickerBase: the state map is read via readStateMap and applyStates is narrowed by a
   * cast.
   */
  public static final class N4CancelConfig
      extends N4IconBoxType
      implements N4ActionableTrait {

    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return this.getClass().getConstructor().newInstance();
      } catch (Exception e) {
        throw new N4ResourceException(e);
      }
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException {
      readStateMap(reader);
    }

    /**
     * The cast narrows the return type for callers and throws ClassCastException if the superclass
     * returns an object of another class.
     */
    @Override
    public N4CancelConfig applyStates(N4States states)
        throws N4ResourceStateException {
      return (N4CancelConfig)super.applyStates(states);
    }

    @Override
    public String getUIDLName() {
      return "Cancel";
    }

    @Override
    public boolean hasStates() {
      return true;
    }
  }

  /**
   * Same structure as N4CancelConfig, differing only in the UIDL name Confirm.
   */
  public static final class N4ConfirmConfig
      extends N4IconBoxType
      implements N4ActionableTrait {

    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return this.getClass().getConstructor().newInstance();
      } catch (Exception e) {
        throw new N4ResourceException(e);
      }
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException {
      readStateMap(reader);
    }

    @Override
    public N4ConfirmConfig applyStates(N4States states)
        throws N4ResourceStateException {
      return (N4ConfirmConfig)super.applyStates(states);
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
   * Flow box for the LabelArea child with two children under keys 13 and 14; these constants
   * belong to this class and are read on LabelArea instances, not on the outer header.
   */
  public static final class N4LabelAreaConfig
      extends N4FlowBoxType {

    /**
     * uidl property definition: StructuredTextBoxType Label
     *
     * @see #get_Label()
     */
    public static final int KEY_Label = 13;
    /**
     * uidl property definition: FieldContextIndicatorType ContextIndicator
     *
     * @see #get_ContextIndicator()
     */
    public static final int KEY_ContextIndicator = 14;

    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return this.getClass().getConstructor().newInstance();
      } catch (Exception e) {
        throw new N4ResourceException(e);
      }
    }

    /**
     * uidl property definition: StructuredTextBoxType Label
     * 
     * @see #KEY_Label
     */
    public N4StructuredTextBoxType get_Label() {
      // Fetched and cast like the outer getters; a wrong class under key 13 raises
      // ClassCastException.
      return (N4StructuredTextBoxType)getResourceObject(KEY_Label);
    }

    /**
     * uidl property definition: FieldContextIndicatorType ContextIndicator
     * 
     * @see #KEY_ContextIndicator
     */
    public N4FieldContextIndicatorType get_ContextIndicator() {
      return (N4FieldContextIndicatorType)getResourceObject(KEY_ContextIndicator);
    }

    /**
     * Names keys 13 and 14 for this class only; the outer header's names for those numbers are not
     * consulted, since the superclass here is N4FlowBoxType.
     */
    @Override
    public String getKeyName(int key) {
      switch (key) {
        case KEY_Label: {
          return "Label";
        }
        case KEY_ContextIndicator: {
          return "ContextIndicator";
        }
        default: {
          return super.getKeyName(key);
        }
      }
    }

    @Override
    public String getUIDLName() {
      return "LabelArea";
    }
  }
}
