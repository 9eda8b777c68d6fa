/*
 * Represents a poll element with clearDockables, header, intro, body and optional footer children,
 * plus two state groups packed as bit fields in a long. checkStates validates both groups before
 * the inherited rules. readStateMapData loads the state map from binary data, and applyStates
 * returns the state-applied object typed as this class. hasStates returns true.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PollElementType extends N4FlowBoxType implements N4ClearDockablesTrait
{
   public static final int KEY_clearDockables = 13;
   public static final int KEY_Header = 14;
   public static final int KEY_Intro = 15;
   public static final int KEY_Body = 16;
   public static final int KEY_Footer = 17;

   /**
    * pollVotingState uses bits 40 and 41: allowed is 2^40, blocked is 2^41, and finished sets
    * both, so it equals the mask 3298534883328. Test it by comparing (nStates & MASK) with a
    * value, since finished also contains allowed's bit.
    */
   public static final long STATE_pollVotingState_votingAllowed   = 1099511627776L;
   public static final long STATE_pollVotingState_votingBlocked   = 2199023255552L;
   public static final long STATE_pollVotingState_votingFinished  = 3298534883328L;
   public static final long STATE_pollVotingState_MASK = 3298534883328L;
   /**
    * participantVoteState follows the same pattern in bits 42 and 43: hasVoted is 2^42, isVoting
    * is 2^43, and hasNotVoted sets both, equal to the mask.
    */
   public static final long STATE_participantVoteState_hasNotVoted = 13194139533312L;
   public static final long STATE_participantVoteState_hasVoted = 4398046511104L;
   public static final long STATE_participantVoteState_isVoting = 8796093022208L;
   public static final long STATE_participantVoteState_MASK = 13194139533312L;

   @Override
   public N4clearDockables get_clearDockables()
   {
      return (N4clearDockables)getResourceObject(KEY_clearDockables);
   }

   public N4FieldSetAndSelectionHeaderType get_Header()
   {
      return (N4FieldSetAndSelectionHeaderType)getResourceObject(KEY_Header);
   }

   public N4FieldSetIntroType get_Intro()
   {
      return (N4FieldSetIntroType)getResourceObject(KEY_Intro);
   }

   public N4PollElementBodyType get_Body()
   {
      return (N4PollElementBodyType)getResourceObject(KEY_Body);
   }

   public N4PollSectionBodyFooterType opt_Footer()
   {
      return (N4PollSectionBodyFooterType)optResourceObject(KEY_Footer);
   }

   @Override
   public void checkStates(long nStates) throws N4ResourceStateException
   {
      // These two checks run before the inherited ones; if either throws, the inherited checks are
      // skipped.
      checkRequiredState("pollVotingState", nStates, STATE_pollVotingState_MASK);
      checkRequiredState("participantVoteState", nStates, STATE_participantVoteState_MASK);
      super.checkStates(nStates);
   }

   @Override
   public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
   {
      readStateMap(brw);
   }

   @Override
   public N4PollElementType applyStates(N4States states) throws N4ResourceStateException
   {
      // Only narrows the return type; the cast throws ClassCastException if the superclass returns
      // an object of another class.
      return (N4PollElementType)super.applyStates(states);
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
            return "clearDockables";
         case 14:
            return "Header";
         case 15:
            return "Intro";
         case 16:
            return "Body";
         case 17:
            return "Footer";
         default:
            return super.getKeyName(nKey);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "PollElement";
   }

   @Override
   public boolean hasStates()
   {
      return true;
   }
}
