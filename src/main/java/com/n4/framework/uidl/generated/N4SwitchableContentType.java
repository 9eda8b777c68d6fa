/*
 * Describes the "SwitchableContent" type, with thirteen keys from 14 to 26. Each key holds a
 * different N4Dynamic…CCType resource object. Every accessor casts the object stored under its
 * key, and getKeyName maps each key back to its name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SwitchableContentType extends N4ContentType
{
  /**
   * The keys run 14 to 26 without gaps. Adding one means a constant, an accessor and a getKeyName
   * case. Without the case, the name comes from N4ContentType.
   */
  public static final int KEY_HeaderContainerCC = 14;
  public static final int KEY_DetailContentCC = 15;
  public static final int KEY_TextContentCC = 16;
  public static final int KEY_PageContentCC = 17;
  public static final int KEY_CollectionContentCC = 18;
  public static final int KEY_GridContentCC = 19;
  public static final int KEY_PreviewContentCC = 20;
  public static final int KEY_ActivityFeedContentCC = 21;
  public static final int KEY_ChatContentCC = 22;
  public static final int KEY_ConversationContentCC = 23;
  public static final int KEY_EmptyContentWithPromptCC = 24;
  public static final int KEY_WidgetCC = 25;
  public static final int KEY_FooterContainerCC = 26;

  public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
  {
    // A non-null stored object of another class makes this cast throw ClassCastException.
    return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
  }

  public N4DynamicDetailContentCCType get_DetailContentCC()
  {
    return (N4DynamicDetailContentCCType)getResourceObject(KEY_DetailContentCC);
  }

  public N4DynamicTextContentCCType get_TextContentCC()
  {
    return (N4DynamicTextContentCCType)getResourceObject(KEY_TextContentCC);
  }

  public N4DynamicPageContentCCType get_PageContentCC()
  {
    return (N4DynamicPageContentCCType)getResourceObject(KEY_PageContentCC);
  }

  public N4DynamicCollectionContentCCType get_CollectionContentCC()
  {
    return (N4DynamicCollectionContentCCType)getResourceObject(KEY_CollectionContentCC);
  }

  public N4DynamicGridContentCCType get_GridContentCC()
  {
    return (N4DynamicGridContentCCType)getResourceObject(KEY_GridContentCC);
  }

  public N4DynamicPreviewContentCCType get_PreviewContentCC()
  {
    return (N4DynamicPreviewContentCCType)getResourceObject(KEY_PreviewContentCC);
  }

  public N4DynamicActivityFeedContentCCType get_ActivityFeedContentCC()
  {
    return (N4DynamicActivityFeedContentCCType)getResourceObject(KEY_ActivityFeedContentCC);
  }

  public N4DynamicChatContentCCType get_ChatContentCC()
  {
    return (N4DynamicChatContentCCType)getResourceObject(KEY_ChatContentCC);
  }

  public N4DynamicConversationContentCCType get_ConversationContentCC()
  {
    return (N4DynamicConversationContentCCType)getResourceObject(KEY_ConversationContentCC);
  }

  public N4DynamicEmptyContentWithPromptCCType get_EmptyContentWithPromptCC()
  {
    return (N4DynamicEmptyContentWithPromptCCType)getResourceObject(KEY_EmptyContentWithPromptCC);
  }

  public N4DynamicWidgetCCType get_WidgetCC()
  {
    return (N4DynamicWidgetCCType)getResourceObject(KEY_WidgetCC);
  }

  public N4DynamicFooterContainerCCType get_FooterContainerCC()
  {
    return (N4DynamicFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
  }

  @Override
  public String getUIDLName()
  {
    return "SwitchableContent";
  }

  public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_HeaderContainerCC:
        return "HeaderContainerCC";
      case KEY_DetailContentCC:
        return "DetailContentCC";
      case KEY_TextContentCC:
        return "TextContentCC";
      case KEY_PageContentCC:
        return "PageContentCC";
      case KEY_CollectionContentCC:
        return "CollectionContentCC";
      case KEY_GridContentCC:
        return "GridContentCC";
      case KEY_PreviewContentCC:
        return "PreviewContentCC";
      case KEY_ActivityFeedContentCC:
        return "ActivityFeedContentCC";
      case KEY_ChatContentCC:
        return "ChatContentCC";
      case KEY_ConversationContentCC:
        return "ConversationContentCC";
      case KEY_EmptyContentWithPromptCC:
        return "EmptyContentWithPromptCC";
      case KEY_WidgetCC:
        return "WidgetCC";
      case KEY_FooterContainerCC:
        return "FooterContainerCC";
    }
    // Keys outside 14 to 26 are named by N4ContentType.
    return super.getKeyName(key);
  }

  /*
   * INSTANTIATE OBJECTS  --------------------------------------------------------
   */
  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      // Wraps any reflection failure in the unchecked N4ResourceException.
      return getClass().getConstructor().newInstance();
    }
    catch (Exception ex)
    {
      throw new N4ResourceException(ex);
    }
  }
}
