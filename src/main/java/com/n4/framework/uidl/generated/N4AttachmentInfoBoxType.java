/*
 * Describes the AttachmentInfoBox UIDL resource: a flow box holding an attachment template and,
 * optionally, a More text. Only More gets a class-specific config, built in createResourceObject
 * under type id 1213; Attachment and other ids go to the superclass. The More config is the
 * stateful part and narrows applyStates to its own type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4AttachmentInfoBoxType extends N4FlowBoxType {
  
  public static final int KEY_Attachment = 13;
  public static final int KEY_More = 14;
  
  public N4PlatformTemplateBoxType get_Attachment() {
    return (N4PlatformTemplateBoxType)getResourceObject(KEY_Attachment);
  }
  
  /**
   * Fetched with optResourceObject, unlike Attachment, so a box without a More entry is allowed.
   * The cast expects the nested config built under id 1213.
   */
  public N4MoreConfig opt_More() {
    return (N4MoreConfig)optResourceObject(KEY_More);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
    }
    catch (Exception exception) {
      throw new N4ResourceException(exception);
    }
  }

  public String getKeyName(int key) {
    switch (key) {
    case 13:       return "Attachment";
    case 14:       return "More";
    }
    return super.getKeyName(key);
  }

  protected N4ResourceObjectBase createResourceObject(int key) {
    switch(key) {
    case 1213: return new N4MoreConfig();
    }
    return super.createResourceObject(key);
  }

  public String getUIDLName() {
    return "AttachmentInfoBox";
  }

  /**
   * Actionable text box with states, so it overrides readStateMapData and applyStates. It adds no
   * keys of its own, so getKeyName is inherited unchanged.
   */
  public static final class N4MoreConfig extends N4TextBoxType implements N4ActionableTrait {
    
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
      readStateMap(reader);
    }

    public N4MoreConfig applyStates(N4States states) throws N4ResourceStateException {
      return (N4MoreConfig)super.applyStates(states);
    }

    protected N4ResourceObjectBase createNewInstance() {
      try {
        return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
      }
      catch (Exception exception) {
        throw new N4ResourceException(exception);
      }
    }

    public String getUIDLName() {
      return "More";
    }

    public boolean hasStates() {
      return true;
    }

  }

}
