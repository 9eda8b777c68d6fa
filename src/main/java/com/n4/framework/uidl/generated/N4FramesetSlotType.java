/*
 * Describes the FramesetSlot resource as three nested levels of typed views over keyed children.
 * The slot exposes a Header and a ContentContainer, the container exposes optional left and right
 * spacers around a Content, and the content exposes fourteen alternative content children. Each
 * level names its own integer keys in getKeyName and passes any other key up to its parent class,
 * and each builds new instances of its runtime class by reflection. At the first two levels,
 * createResourceObject returns the nested config classes for one factory value each, so the
 * getters' casts to those nested types can hold.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FramesetSlotType extends com.n4.framework.uidl.generated.N4FlowBoxType
{

	  /**
	   * Slot keys for the two children. The getters below pass the same numbers as literals, so a
	   * change here must be mirrored in the getters and in getKeyName.
	   */
	  public static final int KEY_Header = 13;
	  public static final int KEY_ContentContainer = 14;

	  public N4FramesetSlotHeaderType get_Header()
	  {
	    return (N4FramesetSlotHeaderType)getResourceObject(13);
	  }

	  public N4ContentContainerConfig get_ContentContainer()
	  {
	    return (N4ContentContainerConfig)getResourceObject(14);
	  }

	  @Override
	  protected N4ResourceObjectBase createNewInstance()
	  {
	    try
	    {
	      // Instantiates the runtime class, not necessarily N4FramesetSlotType, so a subclass gets
	      // an instance of its own type. getConstructor only finds public constructors, so a
	      // public no-argument constructor is required.
	      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
	    }
	    catch (Exception ex) {
	      // Any reflective failure, such as a missing constructor or one that throws, is rethrown
	      // wrapped in N4ResourceException.
	      throw new N4ResourceException(ex);
	    }
	  }

	  @Override
	  public String getKeyName(int key)
	  {
	    switch (key) {
	    case 13:
	      return "Header";
	    case 14:
	      return "ContentContainer";
	    }
	    // Keys other than 13 and 14 belong to inherited slots and are left to the superclass
	    // chain.
	    return super.getKeyName(key);
	  }

	  @Override
	  protected N4ResourceObjectBase createResourceObject(int key)
	  {
	    switch (key) {
	    // The factory switch uses 1152, not the slot key 14 that get_ContentContainer reads, so
	    // the two numberings are separate. Only this value yields the nested
	    // N4ContentContainerConfig; every other value goes to the parent factory.
	    case 1152:
	      return new N4ContentContainerConfig();
	    }
	    return super.createResourceObject(key);
	  }

	  @Override
	  public String getUIDLName()
	  {
	    return "FramesetSlot";
	  }
	  /**
	   * Typed view of the slot's ContentContainer child. Its keys 13 to 15 reuse the outer class's
	   * numbers without conflict, because each object names keys through its own getKeyName.
	   */
	  public static final class N4ContentContainerConfig extends N4ContentContainerType
	  {
		  public static final int KEY_LeftSpacer = 13;
		  public static final int KEY_Content = 14;
		  public static final int KEY_RightSpacer = 15;

		  public N4ContentSpacerType opt_LeftSpacer()
		  {
		    return (N4ContentSpacerType)optResourceObject(13);
		  }

		  public N4ContentConfig get_Content()
		  {
		    return (N4ContentConfig)getResourceObject(14);
		  }

		  public N4ContentSpacerType opt_RightSpacer()
		  {
		    return (N4ContentSpacerType)optResourceObject(15);
		  }

		  @Override
		  protected N4ResourceObjectBase createNewInstance()
		  {
		    try
		    {
		      // Same reflective construction as the outer class, so the nested config's runtime
		      // type is what gets instantiated.
		      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		    }
		    catch (Exception ex) {
		      throw new N4ResourceException(ex);
		    }
		  }

		  @Override
		  public String getKeyName(int key)
		  {
		    switch (key) {
		    case 13:
		      return "LeftSpacer";
		    case 14:
		      return "Content";
		    case 15:
		      return "RightSpacer";
		    }
		    return super.getKeyName(key);
		  }

		  @Override
		  protected N4ResourceObjectBase createResourceObject(int key)
		  {
		    switch (key) {
		    // Factory value 1153 selects the nested N4ContentConfig, mirroring how 1152 selects
		    // this class one level up.
		    case 1153:
		      return new N4ContentConfig();
		    }
		    return super.createResourceObject(key);
		  }

		  @Override
		  public String getUIDLName()
		  {
		    return "ContentContainer";
		  }
		  
		  /**
		   * Typed view of the Content child, with fourteen content kinds on keys 14 through 27.
		   * Keys up to 13 are left to N4ContentType and its ancestors. No createResourceObject
		   * override exists at this level, so all of these children come from the inherited
		   * factory.
		   */
		  public static final class N4ContentConfig extends N4ContentType
		  {
			  public static final int KEY_HeaderContainerCC = 14;
			  public static final int KEY_DetailContentCC = 15;
			  public static final int KEY_CollectionContentCC = 16;
			  public static final int KEY_GridContentCC = 17;
			  public static final int KEY_TextContentCC = 18;
			  public static final int KEY_PageContentCC = 19;
			  public static final int KEY_PreviewContentCC = 20;
			  public static final int KEY_ActivityFeedContentCC = 21;
			  public static final int KEY_ChatContentCC = 22;
			  public static final int KEY_ConversationContentCC = 23;
			  public static final int KEY_SimpleFramesetSlotContentCC = 24;
			  public static final int KEY_EmptyContentWithPromptCC = 25;
			  public static final int KEY_WidgetCC = 26;
			  public static final int KEY_FooterContainerCC = 27;
			  
			  /**
			   * Each getter reads one key and casts. If the stored child is of another type, the
			   * cast throws ClassCastException.
			   */
			  public N4DynamicHeaderContainerCCType get_HeaderContainerCC()
			  {
			    return (N4DynamicHeaderContainerCCType)getResourceObject(14);
			  }

			  public N4DynamicDetailContentCCType get_DetailContentCC()
			  {
			    return (N4DynamicDetailContentCCType)getResourceObject(15);
			  }

			  public N4DynamicCollectionContentCCType get_CollectionContentCC()
			  {
			    return (N4DynamicCollectionContentCCType)getResourceObject(16);
			  }

			  public N4DynamicGridContentCCType get_GridContentCC()
			  {
			    return (N4DynamicGridContentCCType)getResourceObject(17);
			  }

			  public N4DynamicTextContentCCType get_TextContentCC()
			  {
			    return (N4DynamicTextContentCCType)getResourceObject(18);
			  }

			  public N4DynamicPageContentCCType get_PageContentCC()
			  {
			    return (N4DynamicPageContentCCType)getResourceObject(19);
			  }

			  public N4DynamicPreviewContentCCType get_PreviewContentCC()
			  {
			    return (N4DynamicPreviewContentCCType)getResourceObject(20);
			  }

			  public N4DynamicActivityFeedContentCCType get_ActivityFeedContentCC()
			  {
			    return (N4DynamicActivityFeedContentCCType)getResourceObject(21);
			  }

			  public N4DynamicChatContentCCType get_ChatContentCC()
			  {
			    return (N4DynamicChatContentCCType)getResourceObject(22);
			  }

			  public N4DynamicConversationContentCCType get_ConversationContentCC()
			  {
			    return (N4DynamicConversationContentCCType)getResourceObject(23);
			  }

			  public N4SimpleFramesetSlotContentCCType get_SimpleFramesetSlotContentCC()
			  {
			    return (N4SimpleFramesetSlotContentCCType)getResourceObject(24);
			  }

			  public N4DynamicEmptyContentWithPromptCCType get_EmptyContentWithPromptCC()
			  {
			    return (N4DynamicEmptyContentWithPromptCCType)getResourceObject(25);
			  }

			  public N4DynamicWidgetCCType get_WidgetCC()
			  {
			    return (N4DynamicWidgetCCType)getResourceObject(26);
			  }

			  public N4DynamicFooterContainerCCType get_FooterContainerCC()
			  {
			    return (N4DynamicFooterContainerCCType)getResourceObject(27);
			  }

			  @Override
			  protected N4ResourceObjectBase createNewInstance()
			  {
			    try
			    {
			      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			    }
			    catch (Exception ex) {
			      throw new N4ResourceException(ex);
			    }
			  }

			  @Override
			  public String getKeyName(int key)
			  {
				// The names match the KEY_ constants one for one. A key added above also needs a
				// case here, or it falls through to super.getKeyName.
				switch (key) {
				 case 14:
				      return "HeaderContainerCC";
				    case 15:
				      return "DetailContentCC";
				    case 16:
				      return "CollectionContentCC";
				    case 17:
				      return "GridContentCC";
				    case 18:
				      return "TextContentCC";
				    case 19:
				      return "PageContentCC";
				    case 20:
				      return "PreviewContentCC";
				    case 21:
				      return "ActivityFeedContentCC";
				    case 22:
				      return "ChatContentCC";
				    case 23:
				      return "ConversationContentCC";
				    case 24:
				      return "SimpleFramesetSlotContentCC";
				    case 25:
				      return "EmptyContentWithPromptCC";
				    case 26:
				      return "WidgetCC";
				    case 27:
				      return "FooterContainerCC";
				}
			    return super.getKeyName(key);
			  }
			  @Override
			  public String getUIDLName()
			  {
			    // The three levels are identified by their UIDL names, FramesetSlot,
			    // ContentContainer and Content, rather than by their Java class names.
			    return "Content";
			  }
			  
		  }
	  }
}
