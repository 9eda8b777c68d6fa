/*
 * Describes a poll section, a section subtype whose keys 14 and 15 hold a section header and a
 * poll element, each read by key and cast to its type. getKeyName leaves every other key,
 * including those below 14, to the superclass. The child under key 15 is read as
 * N4PollElementType, so its voting states and children are reached through get_PollElement.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * <p>A section holding a header and a poll element.</p>
 */
public class N4PollSectionType extends N4SectionType
{
   public static final int KEY_Header = 14;
   public static final int KEY_PollElement = 15;

   public N4SectionHeaderType get_Header()
   {
      return (N4SectionHeaderType)getResourceObject(KEY_Header);
   }

   public N4PollElementType get_PollElement()
   {
      return (N4PollElementType)getResourceObject(KEY_PollElement);
   }

   @Override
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

   @Override
   public String getKeyName(int nKey)
   {
      switch(nKey)
      {
         case 14:
            return "Header";
         case 15:
            return "PollElement";
         default:
            return super.getKeyName(nKey);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "PollSection";
   }
}
