package com.n4.framework.view.section.poll;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.conversations.CanAddOptionsType;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Reference;

/**
 * util methods for {@link ConversationType#POLL ConversationItem}
 *
 */
public class N4UIConversationItemHelper
{
  /**
   * checks if current user can add poll options to the passed a_conversationItem
   *
   * @param a_conversationItem
   *          poll {@link ConversationItem} to check
   *          
   * @return true if current user can add poll option
   * @throws IllegalArgumentException
   *           if the passed {@link ConversationItem} is not of type {@link ConversationType#POLL}
   */
  public static boolean currentUserCanAddPollOption(ConversationItem a_conversationItem)
  { 
    // Only POLL items are accepted; any other type throws.
    if (ConversationType.POLL != a_conversationItem.getType())
    {
      throw new IllegalArgumentException("Called with invalid type; POLL != "
          + a_conversationItem.getType());
    }

    boolean canAdd = false;
    // A null value, or any value without a case, gives false. OWNER compares the item's originator
    // with the current user.
    CanAddOptionsType canAddOptionsType = a_conversationItem.getPoll().getCanAddOptions();
    if (canAddOptionsType != null)
    {
      switch (canAddOptionsType)
      {
      case OWNER:
        canAdd = N4Factory.getInstance().getUserConfig().matchesCurrentUser(a_conversationItem.getOriginator());
        break;

      case PARTICIPANTS:
        canAdd = currentUserIsParticipant(a_conversationItem);
        break;

      case EVERYONE:
        canAdd = true;
        break;

      default:
      }
    }

    return canAdd;
  }

  /**
   * checks if current user is a participant of the passed
   * {@link ConversationItem}.
   * 
   * @param a_pollConversationItem
   *          {@link ConversationItem} to check
   * 
   * @return true if the current user is a participant of that poll
   */
  public static boolean currentUserIsParticipant(ConversationItem a_pollConversationItem)
  {
    // Stops at the first participant matching the current user. An empty participant list gives
    // false.
    N4DefaultUserConfig sessionConfig = N4Factory.getInstance().getUserConfig();
    boolean result = false;

    // Determine if user is a participant.
    for (Participant p : a_pollConversationItem.getParticipants())
    {
      if (sessionConfig.matchesCurrentUser(p.getContactRef()))
      {
        result = true;
        break;
      }
    }

    return result;
  }

  /**
   * checks if the passed {@link ConversationItem} is in a closed state
   * 
   * @param a_conversationItem
   *          poll {@link ConversationItem} to check
   * 
   * @return true if closed.
   * @throws IllegalArgumentException
   *           if the passed {@link ConversationItem} is not of type {@link ConversationType#POLL}
   */
  public static boolean pollIsClosed(ConversationItem a_conversationItem)
  {
    if (ConversationType.POLL != a_conversationItem.getType())
    {
      throw new IllegalArgumentException("Called with invalid type; POLL != "
          + a_conversationItem.getType());
    }

    boolean result = false;
    // An item without an expiration date is never closed.
    if (a_conversationItem.getExpirationDate() == null)
    {
      result = false;
    }
    else
    {
      // Only a compareTo result of exactly -1 counts as closed.
      result = -1 == a_conversationItem.getExpirationDate().compareTo(
          new DateTime()) ? true : false;
    }

    return result;
  }

  /**
   * Always resolves to TRUE; the poll argument is not read.
   */
  public static Promise<Boolean, ?> currentUserCanVote(ConversationItem a_poll)
  {
    // Voting is currently always allowed.
    return Promise.when(Boolean.TRUE);
  }

  /**
   * The recordedAt reference takes precedence, then the first reference. Returns null when there
   * is neither. The first reference must be a Reference, otherwise the cast throws.
   */
  public static DORef<?> getReferencedObject(ConversationItem a_poll)
  {
    if (a_poll.getRecordedAt() != null)
    {
      return a_poll.getRecordedAt();
    }
    else if (a_poll.getReferences().size() > 0)
    {
      return a_poll.getReferences().get(0).getDOReference(false);
    }

    return null;
  }
}
