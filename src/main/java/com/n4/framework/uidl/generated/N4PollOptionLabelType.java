/*
 * Represents a poll option label with an optional thumbnail image under key 13 and a text box
 * under key 14, both read by key. It declares itself stateful and reads its state map from binary
 * data, but it defines no state constants or checkStates of its own, so state validation is
 * inherited.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * <p>The label portion of a poll option.</p>
 */
public class N4PollOptionLabelType extends N4FlowBoxType implements N4ActionableTrait
{
   public static final int KEY_Image = 13;
   public static final int KEY_Text = 14;

   public N4ThumbnailImageBoxType opt_Image()
   {
      return (N4ThumbnailImageBoxType)optResourceObject(KEY_Image);
   }

   public N4TextBoxType get_Text()
   {
      return (N4TextBoxType)getResourceObject(KEY_Text);
   }

   @Override
   public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
   {
      readStateMap(brw);
   }

   @Override
   public N4PollOptionLabelType applyStates(N4States states) throws N4ResourceStateException
   {
      // Only narrows the return type; the cast throws ClassCastException if the superclass returns
      // an object of another class.
      return (N4PollOptionLabelType)super.applyStates(states);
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
         case 13:
            return "Image";
         case 14:
            return "Text";
         default:
            return super.getKeyName(nKey);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "PollOptionLabel";
   }

   @Override
   public boolean hasStates()
   {
      return true;
   }
}
