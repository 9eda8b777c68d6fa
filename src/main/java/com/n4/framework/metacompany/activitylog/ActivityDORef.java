/*
 * Typed reference to an Activity that narrows its display info to ActivityDisplayInfo and builds
 * commands that target the referenced activity. Like and unlike use the same command class and
 * name and differ only in the isLiked argument. The two comment variants carry the text and,
 * optionally, an originator, and both also attach an apply parameter holding the comment. Each
 * method only constructs and returns its command, passing this reference as the target.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class ActivityDORef extends PDORef<Activity> {
  private static final long serialVersionUID = 20181204122710853L;

  public ActivityDORef() {
  }

  public ActivityDORef(Activity object, DisplayInfo displayInfo,N4URI uuid) {
    super(object,displayInfo,uuid);
  }

  protected ActivityDORef(ActivityDORef theCloneSource, int copyDepth) {
    super(theCloneSource,copyDepth);
  }

  @Override
  public ActivityDisplayInfo getDisplayInfo() {
    // The cast assumes the parent holds an ActivityDisplayInfo; any other DisplayInfo subtype
    // throws ClassCastException.
    return (ActivityDisplayInfo)super.getDisplayInfo();
  }

  public SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
    Map<String, Object> arguments = new HashMap<>();
    arguments.put("isLiked", Boolean.TRUE);
    return new SecondaryBatchQueueCommand<>(this,"n4.coreservices.userenrichments.commands.LikeCommand",PersistenceOperation.OTHER,"like",false,arguments);
  }

  /**
   * Same command as getLikeCommand, with isLiked set to false.
   */
  public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
    Map<String, Object> arguments = new HashMap<>();
    arguments.put("isLiked", Boolean.FALSE);
    return new SecondaryBatchQueueCommand<>(this,"n4.coreservices.userenrichments.commands.LikeCommand",PersistenceOperation.OTHER,"like",false,arguments);
  }

  public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment, ContactRef originator) {
    Map<String, Object> arguments = new HashMap<>();
    arguments.put("comment", comment);
    arguments.put("originator", originator);
    SecondaryBatchQueueCommand<ConversationItem, Void> cmd = new SecondaryBatchQueueCommand<>(this,"n4.metacompany.conversations.commands.AddCommentCommand",PersistenceOperation.OTHER,"addComment",false,arguments);
    // The apply parameter repeats the comment text alongside the argument map.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, comment)});
    return cmd;
  }

  /**
   * Variant without an originator, so the argument map has no originator key at all rather than a
   * null entry.
   */
  public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment) {
    Map<String, Object> arguments = new HashMap<>();
    arguments.put("comment", comment);
    SecondaryBatchQueueCommand<ConversationItem, Void> cmd = new SecondaryBatchQueueCommand<>(this,"n4.metacompany.conversations.commands.AddCommentCommand",PersistenceOperation.OTHER,"addComment",false,arguments);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, comment)});
    return cmd;
  }

  @Override
  protected DORef<Activity> _createClone(int copyDepth) {
    return new ActivityDORef(this, copyDepth);
  }
}
