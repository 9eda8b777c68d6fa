/*
 * Turns a conversation item into the value shown in a message bubble: it sets a default icon, then
 * fills primary info, context info, rating and body according to the item's type. Question answers
 * and suggestions read the root item's display info for a participant count, reviews are parsed
 * out of their own body text, and other messages may carry an encoded object reference after a
 * prefix. After the switch, an empty primary info falls back to the type's localized name, and the
 * body, possibly rewritten, is stored last.
 */
package com.n4.framework.ui.templates.chatcontent;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemDisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertToTemplateValue;
import com.n4.framework.ui.templates.chatcontent.MessageBubbleTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;

public class MessageBubbleTemplateValueTemplateConvertAPI implements N4TemplateConvertAPIConvertToTemplateValue {

  public Object convertToTemplateValue(Object aDataObject) {
    // The caller must pass a ConversationItem; any other object fails this cast.
    ConversationItem item = (ConversationItem) aDataObject;

    MessageBubbleTemplateValue value = new MessageBubbleTemplateValue();

    // The default icon is set first so the answer cases below can clear it again by setting null.
    value.setIconIdentifier(N4IconHelper.getIconIDForObject(item));
    
    String body = item.getBody();
    // A null body becomes empty so the string scanning in the review and default cases needs no
    // null checks.
    if (null == body) {
      body = "";
    }
    
    switch (item.getType()) {
      // Posts set nothing here, so their primary info ends up as the type's localized name from
      // the fallback after the switch.
      case POST: {
        break;
      }
      case QUESTION: {
        value.setPrimaryInfo(item.getSubject());
        value.setContextInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.messagebubbletemplatevalue.location"));
        break;
      }
      case QUESTION_ANSWER_SUGGESTION: {
        value.setPrimaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.messagebubbletemplatevalue.suggestion"));
        value.setIconIdentifier(null);
        // The participant count comes from the root item's display info, so this case dereferences
        // the root and needs one to be present.
        ConversationItemDisplayInfo rootDisplayInfo = (ConversationItemDisplayInfo) item.getRoot().getDisplayInfo();
        value.setContextInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.messagebubbletemplatevalue.participants", I18N.asParameterMap("count", rootDisplayInfo.getParticipantCount())));
        break;
      }
      case QUESTION_ANSWER: {
        value.setPrimaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.messagebubbletemplatevalue.answer"));
        value.setIconIdentifier(null);
        ConversationItemDisplayInfo rootDisplayInfo = (ConversationItemDisplayInfo) item.getRoot().getDisplayInfo();
        value.setContextInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.messagebubbletemplatevalue.participants", I18N.asParameterMap("count", rootDisplayInfo.getParticipantCount())));
        break;
      }
      case REVIEW:
        /**
         * The rating value is prepend to the body text (e.g. "*****"). This code is extracting the rating and isolates this value from the text.
         */
        int prefixIndex = 0;
        int length = body.length();

        int count = 0;
        // Counts leading stars only; for "***Great app" the count becomes 3 and the body "Great
        // app", and a body without stars keeps a count of 0.
        while (prefixIndex < length && '*' == body.charAt(prefixIndex)) {
          count++;
          prefixIndex++;
        }
        if (count > 0) {
          body = body.substring(count);
        }

        // there might be a link added in the body.
        int httpIndex = body.indexOf("http://");
        int httpsIndex = body.indexOf("https://");
        // When a link is present, the body is cut to end before the later of the two matches, and
        // the link is dropped so only the review text remains.
        if (-1 != httpIndex || -1 != httpsIndex) {
          int startIndex = body.lastIndexOf("http");
          // An absent match is -1, so Math.max yields the index of whichever scheme was found when
          // only one is present.
          body = body.substring(0, Math.max(httpIndex, httpsIndex));
        }
        // Trimming removes the space left before a cut link and any space after the stars.
        body = body.trim();
        value.setRating(new Long(count));
        if (null != item.getOriginatingSource()) {
          value.setContextInfo(item.getOriginatingSource().getLocalizedString());
        }
        break;
      case FOLLOW: {
        if (null != item.getOriginatingSource()) {
          value.setContextInfo(item.getOriginatingSource().getLocalizedString());
        }
        break;
      }
      default: {
        // prefixIndex is declared in the REVIEW case but shares the switch block's scope, so this
        // path must assign it before use.
        prefixIndex = 0;

        // object and image messages carry an NFON encoded reference after their prefix
        String objPrefix = "##obj##";
        if (body.startsWith(objPrefix)) {
          prefixIndex = objPrefix.length();
        } else {
          objPrefix = "##img##";
          if (body.startsWith(objPrefix)) {
            prefixIndex = objPrefix.length();
          }
        }

        if (prefixIndex > 0) {
          // For a body starting with "##img##", the 7 prefix characters are skipped and the rest
          // is parsed as NFON; the result must be a PDORef or the cast fails.
          value.setContentObject((PDORef) NFON.parse(body.substring(prefixIndex)));
        }

        // Items without a root show their own subject and participant count, items whose parent is
        // not the root show sender name and send time, and direct children of the root show the
        // root's subject and participant count.
        if (item.getRoot() == null) {
          value.setPrimaryInfo(item.getSubject());
          value.setContextInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.messagebubbletemplatevalue.participants", I18N.asParameterMap("count", item.getParticipants().size())));
        } else if (CompareToResult.EQUAL != CompareHelper.compareValueTo(item.getParent(), item.getRoot())) {
          value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(item.getOriginator()));
          value.setContextInfo(DateFormat.getDateTimeFormat(null).format(item.getSendDate()));
        } else {
          ConversationItemDisplayInfo rootDisplayInfo = (ConversationItemDisplayInfo) item.getRoot().getDisplayInfo();
          value.setPrimaryInfo(rootDisplayInfo.getSubject());
          value.setContextInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.messagebubbletemplatevalue.participants", I18N.asParameterMap("count", rootDisplayInfo.getParticipantCount())));
        }
        break;
      }
    }
    String primaryInfo = value.getPrimaryInfo();
    // Covers types that set no primary info, and subjects that are null or empty.
    if (null == primaryInfo || primaryInfo.isEmpty()) {
      value.setPrimaryInfo(item.getType().getLocalizedString());
    }
    value.setBody(body);
    
    return value;
  }
  
  
}
