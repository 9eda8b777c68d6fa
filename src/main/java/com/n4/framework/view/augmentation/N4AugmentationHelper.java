package com.n4.framework.view.augmentation;

import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.metacompany.activitylog.AugmentationDataSnapshot;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Shareable;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui.model.N4AugmentationConfig;
import com.n4.framework.ui.model.N4AugmentationItemType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;

import java.util.List;
import java.util.Locale;

public class N4AugmentationHelper {

  /**
   * Primary types are checked first; the secondary list is scanned only when no primary type has a
   * positive count. Both lists must be non-null.
   */
  public static boolean hasAugmentations(N4AugmentationConfig augmentationConfig, AugmentationDataSnapshot augmentationDataSnapshot){
    return hasAugmentations(augmentationConfig.primaryTypes, augmentationDataSnapshot) 
           || hasAugmentations(augmentationConfig.secondaryTypes, augmentationDataSnapshot);
  }
  /**
   * Returns true at the first type whose count is above zero. An empty list gives false, and zero
   * or negative counts are treated as absent.
   */
  public static boolean hasAugmentations(List<N4AugmentationItemType> types, AugmentationDataSnapshot augmentationDataSnapshot){
    for (N4AugmentationItemType type : types) {
      long cnt = countForAugmentation(type, augmentationDataSnapshot);
      if (0 < cnt){
        return true;
      }
    }
    return false;
  }
  
  /**
   * Maps each item type to its snapshot getter. Types with no case and getters that return null
   * both yield 0, so callers never get null. A null type throws NullPointerException at the
   * switch.
   */
  public static long countForAugmentation(N4AugmentationItemType type, AugmentationDataSnapshot augmentationDataSnapshot){
    Long cnt = null;
    switch (type) {
      case ARCHIVE:
        cnt = augmentationDataSnapshot.getArchiveCount();
        break;
      case ATTACHMENT:
        cnt = augmentationDataSnapshot.getAttachmentCount();
        break;
      case COMMENT:
        cnt = augmentationDataSnapshot.getCommentCount();
        break;
      case LIKE:
        cnt = augmentationDataSnapshot.getLikeCount();
        break;
      case NOTE:
        cnt = augmentationDataSnapshot.getNoteCount();
        break;
      case NOTEBOOK_SECTION:
        cnt = augmentationDataSnapshot.getNotebookSectionCount();
        break;
      case POLL:
        cnt = augmentationDataSnapshot.getPollCount();
        break;
      case QUESTION:
        cnt = augmentationDataSnapshot.getQuestionCount();
        break;
      case QUOTE:
        cnt = augmentationDataSnapshot.getQuoteCount();
        break;
      case SHARE:
        cnt = augmentationDataSnapshot.getSharedCount();
        break;
      case STAR:
        cnt = augmentationDataSnapshot.getStarCount();
        break;
      case TAG:
        cnt = augmentationDataSnapshot.getTagCount();
        break;
      case TODO:
        cnt = augmentationDataSnapshot.getTodoCount();
        break;
      case TODO_OPEN:
        cnt = augmentationDataSnapshot.getTodoOpenCount();
        break;
      case TOPICCHAT:
        cnt = augmentationDataSnapshot.getTopicChatCount();
        break;
      default:
        break;
    }
    return (null != cnt ? cnt.longValue() : 0);
  }
  
  /**
   * Looks up the type's count in the snapshot, then formats it as the other overload does.
   */
  public static String translate(N4AugmentationItemType type, AugmentationDataSnapshot augmentationDataSnapshot
                                 , boolean includesCurrentUser){
    long cnt = countForAugmentation(type, augmentationDataSnapshot);
    return translate(type, cnt, includesCurrentUser);
  }
  
  public static String translate(N4AugmentationItemType type, long cnt
                                 , boolean includesCurrentUser){
    // Abbreviates the shown count: up to 999 as is, 1000 to 9999 as whole thousands rounded down,
    // and above that a fixed cap. For example, 1500 becomes 1.5, floored to 1 and shown as "1k";
    // 9999 gives "9k"; 10000 gives "9k+".
    String displayCnt = null;
    if (999 >= cnt){
      displayCnt = Long.toString(cnt);
    } else if (9999 < cnt){
      displayCnt = "9k+";
    } else {
      int v = (int)Math.floor((double)cnt / 1000);
      displayCnt = Integer.toString(v) + "k";
    }
    
    // turns e.g. TODO_OPEN into todoOpen
    StringBuilder sb;
    // TOPICCHAT has no underscore, so the generic conversion would give "topicchat". Its key
    // segment is set explicitly instead.
    if (N4AugmentationItemType.TOPICCHAT != type) {
      sb = new StringBuilder(type.name().toLowerCase(Locale.ROOT));
      int idx;
      while ( ( idx = sb.indexOf("_") ) != -1 ) {
        sb.deleteCharAt(idx);
        sb.setCharAt(idx, Character.toUpperCase(sb.charAt(idx)));
      }
    } else {
      sb = new StringBuilder("topicChat");
    }
    
    sb.insert(0, "n4.ui.activity.augmentationrow.");
    if (includesCurrentUser){
      sb.append(".includes_current_user");
    }
    
    // Both the exact count and the abbreviated text are passed, so the message can use either
    // parameter.
    return I18N.translateWithParams(sb.toString(), I18N.asParameterMap("count", cnt, "displayCount", displayCnt));
  }

  /**
   * Builds a snapshot stamped now and copies only the counts whose capability interface the object
   * implements. An object implementing several interfaces fills several properties, and the rest
   * stay as the constructor left them.
   */
  public static AugmentationDataSnapshot getDataSnapShot(ReferenceableDataObject aAugmentatedDto){
    AugmentationDataSnapshot augmentationDataSnapshot = new AugmentationDataSnapshot(new DateTime());
    if (aAugmentatedDto instanceof  Archiveable){
      // Properties are set by string name, so each name must match the snapshot property that the
      // corresponding getter in countForAugmentation reads.
      PathSelector.set(augmentationDataSnapshot, "archiveCount", ((Archiveable)aAugmentatedDto).getArchiveCount());
    }
    if (aAugmentatedDto instanceof  HasAttachments){
      HasAttachments t = (HasAttachments)aAugmentatedDto;
      // Attachment and tag counts are the size of the returned list, boxed as Integer.
      PathSelector.set(augmentationDataSnapshot, "attachmentCount", Integer.valueOf(t.getAttachments().size()));
    }
    if (aAugmentatedDto instanceof Commentable){
      PathSelector.set(augmentationDataSnapshot, "commentCount", ((Commentable)aAugmentatedDto).getCommentCount());
    }
    if (aAugmentatedDto instanceof Likeable){
      PathSelector.set(augmentationDataSnapshot, "likeCount", ((Likeable)aAugmentatedDto).getLikeCount());
    }
    // One interface supplies two counts, notes and notebook sections, read back as NOTE and
    // NOTEBOOK_SECTION.
    if (aAugmentatedDto instanceof HasNotebook){
      HasNotebook t = (HasNotebook)aAugmentatedDto;
      PathSelector.set(augmentationDataSnapshot, "noteCount", t.getNoteCount());
      PathSelector.set(augmentationDataSnapshot, "notebookSectionCount", t.getNotebookSectionCount());
    }
    if (aAugmentatedDto instanceof HasPolls){
      PathSelector.set(augmentationDataSnapshot, "pollCount", ((HasPolls)aAugmentatedDto).getPollCount());
    }
    if (aAugmentatedDto instanceof HasQuestions){
      PathSelector.set(augmentationDataSnapshot, "questionCount", ((HasQuestions)aAugmentatedDto).getQuestionCount());
    }
    if (aAugmentatedDto instanceof Quotable){
      PathSelector.set(augmentationDataSnapshot, "quoteCount", ((Quotable)aAugmentatedDto).getQuoteCount());
    }
    if (aAugmentatedDto instanceof Shareable){
      PathSelector.set(augmentationDataSnapshot, "sharedCount", ((Shareable)aAugmentatedDto).getSharedCount());
    }
    if (aAugmentatedDto instanceof Starrable){
      PathSelector.set(augmentationDataSnapshot, "starCount", ((Starrable)aAugmentatedDto).getStarCount());
    }
    if (aAugmentatedDto instanceof HasStatusUpdates){
      PathSelector.set(augmentationDataSnapshot, "statusUpdateCount", ((HasStatusUpdates)aAugmentatedDto).getStatusUpdateCount());
    }
    if (aAugmentatedDto instanceof HasTags){
      PathSelector.set(augmentationDataSnapshot, "tagCount", Integer.valueOf(((HasTags)aAugmentatedDto).getTags().size()));
    }
    if (aAugmentatedDto instanceof Todoable){
      Todoable t = (Todoable)aAugmentatedDto;
      PathSelector.set(augmentationDataSnapshot, "todoCount", t.getTodoCount());
      PathSelector.set(augmentationDataSnapshot, "todoOpenCount", t.getTodoOpenCount());
    }
    if (aAugmentatedDto instanceof HasTopicChats){
      PathSelector.set(augmentationDataSnapshot, "topicChatCount", ((HasTopicChats)aAugmentatedDto).getTopicChatCount());
    }
    
    return augmentationDataSnapshot;
  }
  
  // references every getter of AugmentationDataSnapshot; never called
  private final static void CheckAccessMetodForAugmentationDataSnapshot(){
    AugmentationDataSnapshot snapshot = new AugmentationDataSnapshot();
    snapshot.getArchiveCount();
    snapshot.getAttachmentCount();
    snapshot.getCommentCount();
    snapshot.getLikeCount();
    snapshot.getNoteCount();
    snapshot.getNotebookSectionCount();
    snapshot.getPollCount();
    snapshot.getQuestionCount();
    snapshot.getQuoteCount();
    snapshot.getSharedCount();
    snapshot.getStarCount();
    snapshot.getStatusUpdateCount();
    snapshot.getTagCount();
    snapshot.getTodoCount();
    snapshot.getTodoOpenCount();
    snapshot.getTopicChatCount();
  }
  
}
