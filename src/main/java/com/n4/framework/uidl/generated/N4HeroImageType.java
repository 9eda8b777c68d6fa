/*
 * Models a hero image as a flow box with an image slot, a caption slot and a size state.
 * checkStates adds the size field before the inherited checks. readStateMapData and applyStates
 * handle the state map. createResourceObject builds the nested caption type for key 1237, and the
 * caption extends a text box with line spacing and a line limit.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * The HeroImage displays a single image with a caption.
 */
public class N4HeroImageType extends N4FlowBoxType {
  public static final int KEY_Image=13;
  /**
   * This caption text gives a short context information for the
   * Heroimage.
   */
  public static final int KEY_Caption=14;
  /**
   * Size is a two-bit field at bits 40 and 41: small = 1 << 40, medium = 2 << 40, large = 3 << 40.
   */
  public static final long STATE_size_large=3298534883328L;
  public static final long STATE_size_medium=2199023255552L;
  public static final long STATE_size_small=1099511627776L;
  /**
   * MASK equals large, so test for large with (states & STATE_size_MASK) == STATE_size_large. The
   * test (states & STATE_size_large) != 0 is also true for small and medium.
   */
  public static final long STATE_size_MASK=3298534883328L;

  public N4ImageBoxType get_Image() {
    // Image is read from slot 13 with getResourceObject and cast to N4ImageBoxType.
    return (N4ImageBoxType)getResourceObject(13);
  }

  /**
   * This caption text gives a short context information for the
   * Heroimage.
   */
  public N4CaptionConfig get_Caption() {
    return (N4CaptionConfig)getResourceObject(14);
  }

  @Override
  public void checkStates(long states) throws N4ResourceStateException {
    // The size field is checked before the inherited checks run.
    checkRequiredState("size",states,STATE_size_MASK);
    super.checkStates(states);
  }

  @Override
  public void readStateMapData(BinaryReaderWriter binaryReaderWriter) throws N4ResourceException {
    readStateMap(binaryReaderWriter);
  }

  @Override
  public N4HeroImageType applyStates(N4States theseStates) throws N4ResourceStateException {
    // Narrows the inherited result so callers receive an N4HeroImageType directly.
    return (N4HeroImageType) super.applyStates(theseStates);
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
      case KEY_Image: return "Image";
      case KEY_Caption: return "Caption";
      default: return super.getKeyName(key);
    }
  }

  @Override
  protected N4ResourceObjectBase createResourceObject(int key) {
    // 1237 is this factory's key for the caption config, not the slot key 14. Other keys fall
    // through to the superclass.
    if (key==1237) {
      return new N4CaptionConfig();
    }
    return super.createResourceObject(key);
  }

  @Override
  public String getUIDLName() {
    return "HeroImage";
  }

  /**
   * The caption is a text box with int multiline settings in slots 14 and 15.
   */
  public final static class N4CaptionConfig extends N4TextBoxType implements N4MultilineTrait {
    public static final int KEY_lineSpacing=14;
    public static final int KEY_maxLines=15;

    /**
     * Defines if multiple lines for the given text are allowed.
     */
    public int get_lineSpacing() {
      // Returns a raw int from slot 14, and nothing here relates it to maxLines.
      return getInt(14);
    }

    /**
     * If line-spacing is allowed, maxLines holds a maximum value of lines for
     * extremely long strings.
     */
    public int get_maxLines() {
      return getInt(15);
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
      return "Caption";
    }
  }
}
