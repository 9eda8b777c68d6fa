package com.n4.framework.metacompany.conversations;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * An object to which a thread of comments can be attached.
 */
public interface Commentable
{
  /**
   * Add a comment to this Commentable-Object.
   * @param theComment set to initializationParameter.comment
   * @param originator set to initializationParameter.originator
   * @return the SecondaryBatchQueueCommand-Object targeted at this Commentable
   */
  default SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String theComment, ContactRef originator)
  {
    // Both overloads build the same command. This one also puts the originator into the map, under
    // "originator" beside "comment".
    final Map<String, Object> initializationParameter = new HashMap<>();
    initializationParameter.put("comment", theComment);
    initializationParameter.put("originator", originator);
    // The cast to CommandReceiver throws ClassCastException if an implementor of Commentable does
    // not also implement CommandReceiver.
    final SecondaryBatchQueueCommand<ConversationItem, Void> result = new SecondaryBatchQueueCommand<ConversationItem, Void>((CommandReceiver)this, "n4.metacompany.conversations.commands.AddCommentCommand",  PersistenceOperation.OTHER, "addComment", false, initializationParameter);
    // The apply parameters go with the command: one carrying the comment text, one setting
    // THIS.isCommented to true, and one on THIS.commentCount with the value 1.
    result.setApplyCommandParameters(new ApplyCommandParameter[] {	new ApplyCommandParameter(128, null, theComment),
        new ApplyCommandParameter(256, "THIS.isCommented", Boolean.TRUE),
        new ApplyCommandParameter(1024, "THIS.commentCount", Integer.valueOf(1), Long.valueOf(1))});
    return result;
  }

  /**
   * Add a comment to this Commentable-Object without an explicit originator.
   * @param theComment set to initializationParameter.comment
   * @return the SecondaryBatchQueueCommand-Object targeted at this Commentable
   */
  default SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String theComment)
  {
    // Unlike the two-argument overload, the map has no "originator" key at all. It is not simply a
    // null entry, so a containsKey check tells the two apart.
    final Map<String, Object> initializationParameter = new HashMap<>();
    initializationParameter.put("comment", theComment);
    final SecondaryBatchQueueCommand<ConversationItem, Void> result = new SecondaryBatchQueueCommand<ConversationItem, Void>((CommandReceiver)this, "n4.metacompany.conversations.commands.AddCommentCommand",  PersistenceOperation.OTHER, "addComment", false, initializationParameter);
    result.setApplyCommandParameters(new ApplyCommandParameter[] {	new ApplyCommandParameter(128, null, theComment),
        new ApplyCommandParameter(256, "THIS.isCommented", Boolean.TRUE),
        new ApplyCommandParameter(1024, "THIS.commentCount", Integer.valueOf(1), Long.valueOf(1))});
    return result;
  }

  /**
  * @return field commentCount
  */
  Long getCommentCount();

  /**
  * @return field commentRoot
  */
  PDORef<ConversationItem> getCommentRoot();

  /**
  * @return field isCommented
  */
  Boolean getIsCommented();

  /**
  * @return field latestComments
  */
  DataList<ConversationItem> getLatestComments();

} // end of Commentable
