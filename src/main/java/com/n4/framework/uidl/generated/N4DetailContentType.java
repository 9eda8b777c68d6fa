/*
 * Describes DetailContent, a flow box listing sixteen content sections plus editors and pickers at
 * the end. The sections run from identity and title through message, image grid, input, output,
 * text, collection, grid, selection, top activities, poll, widget and action. Each entry has a
 * KEY_ constant, a getKeyName case and a typed getter that fetches it with getResourceObject and
 * casts it. No createResourceObject override appears here, so every code reaches the superclass
 * factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DetailContentType extends N4FlowBoxType {
  /**
   * Keys run without gaps from 13 to 28. A new entry needs a new constant, a matching getKeyName
   * case and a getter. A number equal to one the superclass names would hide that name, because
   * this switch is checked first.
   */
  public static final int KEY_IdentitySection = 13;
  
  public static final int KEY_TitleSection = 14;
  
  public static final int KEY_MessageSection = 15;
  
  public static final int KEY_ImageGridSection = 16;
  
  public static final int KEY_InputSection = 17;
  
  public static final int KEY_OutputSection = 18;
  
  public static final int KEY_TextSection = 19;
  
  public static final int KEY_CollectionSection = 20;
  
  public static final int KEY_GridSection = 21;
  
  public static final int KEY_SelectionSection = 22;
  
  public static final int KEY_TopActivitiesSection = 23;
  
  public static final int KEY_PollSection = 24;
  
  public static final int KEY_WidgetSection = 25;
  
  public static final int KEY_ActionSection = 26;
  
  /**
   * Editors and Pickers close the list; unlike the others, their names carry no Section suffix.
   */
  public static final int KEY_Editors = 27;
  
  public static final int KEY_Pickers = 28;
  
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }
  
  @Override
  public String getKeyName(final int p_key) {
    final int key = p_key;
    // Checked before the superclass: any key outside 13 to 28 falls through to super.getKeyName,
    // so inherited keys keep the names the superclass gives them.
    switch (key) {
      case N4DetailContentType.KEY_IdentitySection:
        return "IdentitySection";
        
      case N4DetailContentType.KEY_TitleSection:
        return "TitleSection";
        
      case N4DetailContentType.KEY_MessageSection:
        return "MessageSection";
        
      case N4DetailContentType.KEY_ImageGridSection:
        return "ImageGridSection";
        
      case N4DetailContentType.KEY_InputSection:
        return "InputSection";
        
      case N4DetailContentType.KEY_OutputSection:
        return "OutputSection";
        
      case N4DetailContentType.KEY_TextSection:
        return "TextSection";
        
      case N4DetailContentType.KEY_CollectionSection:
        return "CollectionSection";
        
      case N4DetailContentType.KEY_GridSection:
        return "GridSection";
        
      case N4DetailContentType.KEY_SelectionSection:
        return "SelectionSection";
        
      case N4DetailContentType.KEY_TopActivitiesSection:
        return "TopActivitiesSection";
        
      case N4DetailContentType.KEY_PollSection:
        return "PollSection";
        
      case N4DetailContentType.KEY_WidgetSection:
        return "WidgetSection";
        
      case N4DetailContentType.KEY_ActionSection:
        return "ActionSection";
        
      case N4DetailContentType.KEY_Editors:
        return "Editors";
        
      case N4DetailContentType.KEY_Pickers:
        return "Pickers";
        
      default:
        return super.getKeyName(key);
    }
  }
  
  /**
   * Each getter below uses getResourceObject, never optResourceObject, and casts to its section
   * type; a stored object of another type causes ClassCastException.
   */
  public N4IdentitySectionType get_IdentitySection() {
    return (N4IdentitySectionType) this.getResourceObject(N4DetailContentType.KEY_IdentitySection);
  }
  
  public N4TitleSectionType get_TitleSection() {
    return (N4TitleSectionType) this.getResourceObject(N4DetailContentType.KEY_TitleSection);
  }
  
  public N4MessageSectionType get_MessageSection() {
    return (N4MessageSectionType) this.getResourceObject(N4DetailContentType.KEY_MessageSection);
  }
  
  /**
   * Image grid (key 16) and grid (key 21) are separate sections with separate types,
   * N4ImageGridSectionType and N4GridSectionType.
   */
  public N4ImageGridSectionType get_ImageGridSection() {
    return (N4ImageGridSectionType) this.getResourceObject(N4DetailContentType.KEY_ImageGridSection);
  }
  
  public N4InputSectionType get_InputSection() {
    return (N4InputSectionType) this.getResourceObject(N4DetailContentType.KEY_InputSection);
  }
  
  public N4OutputSectionType get_OutputSection() {
    return (N4OutputSectionType) this.getResourceObject(N4DetailContentType.KEY_OutputSection);
  }
  
  public N4TextSectionType get_TextSection() {
    return (N4TextSectionType) this.getResourceObject(N4DetailContentType.KEY_TextSection);
  }
  
  public N4CollectionSectionType get_CollectionSection() {
    return (N4CollectionSectionType) this.getResourceObject(N4DetailContentType.KEY_CollectionSection);
  }
  
  public N4GridSectionType get_GridSection() {
    return (N4GridSectionType) this.getResourceObject(N4DetailContentType.KEY_GridSection);
  }
  
  public N4SelectionSectionType get_SelectionSection() {
    return (N4SelectionSectionType) this.getResourceObject(N4DetailContentType.KEY_SelectionSection);
  }
  
  /**
   * Top activities, key 23, returns N4TopActivitiesSectionType; together with the poll, widget and
   * action sections it fills keys 23 to 26.
   */
  public N4TopActivitiesSectionType get_TopActivitiesSection() {
    return (N4TopActivitiesSectionType) this.getResourceObject(N4DetailContentType.KEY_TopActivitiesSection);
  }
  
  public N4PollSectionType get_PollSection() {
    return (N4PollSectionType) this.getResourceObject(N4DetailContentType.KEY_PollSection);
  }
  
  public N4WidgetSectionType get_WidgetSection() {
    return (N4WidgetSectionType) this.getResourceObject(N4DetailContentType.KEY_WidgetSection);
  }
  
  public N4ActionSectionType get_ActionSection() {
    return (N4ActionSectionType) this.getResourceObject(N4DetailContentType.KEY_ActionSection);
  }
  
  /**
   * Editors and pickers, keys 27 and 28, end the list and are read the same way as the sections.
   */
  public N4EditorsType get_Editors() {
    return (N4EditorsType) this.getResourceObject(N4DetailContentType.KEY_Editors);
  }
  
  public N4PickersType get_Pickers() {
    return (N4PickersType) this.getResourceObject(N4DetailContentType.KEY_Pickers);
  }
  
  @Override
  public String getUIDLName() {
    return "DetailContent";
  }
}
