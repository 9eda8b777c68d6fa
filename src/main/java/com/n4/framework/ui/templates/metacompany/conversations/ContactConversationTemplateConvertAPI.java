/*
 * Turns a ContactConversation into a ContactConversationTemplateValue for one of three layouts
 * picked by template ID: an unhandled list row, a handled list row or a header. All three fill the
 * companion's image and name, an unread badge and a translated total count. The two list rows add
 * the channel with the latest conversation, and the unhandled row and the header add due text
 * whose overdue state also sets a red status. The list rows return their own layout IDs, while the
 * header returns null.
 */
package com.n4.framework.ui.templates.metacompany.conversations;

import com.n4.framework.metacompany.conversations.ContactConversation;
import com.n4.framework.metacompany.conversations.ContactConversationChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.contacts.ContactConversationTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;
import com.n4.framework.view.util.N4UIUtilities;

public class ContactConversationTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object objectInstance)
    {
        
        // An unknown or null template ID returns null, and the object is never read or cast.
        if("Unhandled".equals(templateID))
        {
            return convertInstanceForTemplateUnhandled(objectInstance);
        }
        else if("Handled".equals(templateID))
        {
            return convertInstanceForTemplateHandled(objectInstance);
        }
        else if("Header".equals(templateID))
        {
            return convertInstanceForTemplateHeader(objectInstance);
        }
        else
        {
            return null;
        }
                
    }
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateUnhandled(Object objectInstance)
    {
        // The cast throws ClassCastException for anything but a ContactConversation; a null
        // instance passes the cast but fails at the first getter.
        ContactConversation obj = (ContactConversation)objectInstance;

        ContactConversationTemplateValue v = new ContactConversationTemplateValue();

        // The identity image and the primary line both come from this one companion reference.
        PDORef companion = obj.getCompanionOf();
        v.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(companion)));
        v.setPrimaryInfo(N4CoreHelper.nameFromDataObject(companion));

        Long unhandledMessage =  obj.getUnhandledMessagesCount();
        // The badge is set only for a positive count, so a null or zero count leaves it empty
        // rather than showing "0".
        if(null != unhandledMessage && 0 < unhandledMessage)
        {
            v.setUnhandledMessages(unhandledMessage.toString());
        }

        Long totalMessage = obj.getTotalMessagesCount();
        // The total line is always set; a null count is shown as 0.
        v.setTotalMessages(I18N.translateWithParams("n4.applications.ConnectedCustomer.communication.contactconversation.template.totalmessages",
          I18N.asParameterMap("messages", null != totalMessage? totalMessage.longValue(): 0L)));

        // Keeps the channel with the latest last-conversation date. A candidate replaces the
        // current choice only when current.compareTo(candidate) returns -1, so on equal dates the
        // earlier channel in iteration order stays. For dates 3, 7, 5 the choice goes from 3 to 7
        // and stays on 7. With no channels, partChannel stays null and no secondary line is set.
        ContactConversationChannel partChannel = null;
        for(ContactConversationChannel part: obj.getChannels())
        {
            if(null == partChannel || -1 == partChannel.getLastConversationDate().compareTo(part.getLastConversationDate()))
                partChannel = part;
        }
        if(null != partChannel)
        {
            v.setSecondaryInfo(I18N.translateWithParams("n4.applications.ConnectedCustomer.communication.contactconversation.template.recentChannel",
              I18N.asParameterMap("channel", N4CoreHelper.nameFromDataObject(partChannel.getCommunicationChannel()),
                "date", N4UIUtilities.getRelativeTimeStamp(partChannel.getLastConversationDate()))));
        }

        
        // In this layout a conversation without an assignee leaves the assignee text unset.
        if(null != obj.getAssignedTo())
        {
            v.setAssignee(I18N.translateWithParams("n4.applications.ConnectedCustomer.communication.contactconversation.template.assignee",
              I18N.asParameterMap("assignee", N4CoreHelper.nameFromDataObject(obj.getAssignedTo()))));
        }

        String due = null;
        // The one-element array is an out-parameter that getDueDate writes its flag into; it
        // starts false.
        boolean dueDateOverdueStatusHolder[] = new boolean[1];
        DateTime oldest = obj.getOldestDueDate();
        // With no oldest due date, due stays null and the flag stays false. The due text is then
        // the translated message built with a null parameter, and the status is NONE.
        if(null != oldest)
        {
            due = N4UIUtilities.getDueDate(oldest, dueDateOverdueStatusHolder);
            // getDueDate reports whether the date lies ahead; a due date is overdue when it doesn't.
            dueDateOverdueStatusHolder[0] = !dueDateOverdueStatusHolder[0];
        }
        // An overdue date shows getDueDate's text unchanged, while an upcoming one is wrapped in
        // the due message. The same flag picks RED or NONE on the next line.
        v.setDue(dueDateOverdueStatusHolder[0]?due:
          I18N.translateWithParams("n4.applications.ConnectedCustomer.communication.contactconversation.template.due",
            I18N.asParameterMap("due", due)));
        v.setStatusLevel(dueDateOverdueStatusHolder[0]? StatusLevel.RED: StatusLevel.NONE);
        
        return new N4TemplateValueWithTemplateID(v,"n4.ui.templates.contacts.ContactConversationTemplateValue.unhandled_list");
    }
    /**
     * Builds the same content as the unhandled row except for due text and status. A missing
     * assignee shows the unassigned message instead of leaving the line empty.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateHandled(Object objectInstance)
    {
        ContactConversation obj = (ContactConversation)objectInstance;

        ContactConversationTemplateValue v = new ContactConversationTemplateValue();

        PDORef companion = obj.getCompanionOf();
        v.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(companion)));
        v.setPrimaryInfo(N4CoreHelper.nameFromDataObject(companion));

        Long unhandledMessage =  obj.getUnhandledMessagesCount();
        if(null != unhandledMessage && 0 < unhandledMessage)
        {
            v.setUnhandledMessages(unhandledMessage.toString());
        }

        Long totalMessage = obj.getTotalMessagesCount();
        v.setTotalMessages(I18N.translateWithParams("n4.applications.ConnectedCustomer.communication.contactconversation.template.totalmessages",
          I18N.asParameterMap("messages", null != totalMessage? totalMessage.longValue(): 0L)));

        // Same latest-date channel choice as in the unhandled row, with ties going to the earlier
        // channel.
        ContactConversationChannel partChannel = null;
        for(ContactConversationChannel part: obj.getChannels())
        {
            if(null == partChannel || -1 == partChannel.getLastConversationDate().compareTo(part.getLastConversationDate()))
                partChannel = part;
        }
        if(null != partChannel)
        {
            v.setSecondaryInfo(I18N.translateWithParams("n4.applications.ConnectedCustomer.communication.contactconversation.template.recentChannel",
              I18N.asParameterMap("channel", N4CoreHelper.nameFromDataObject(partChannel.getCommunicationChannel()),
                "date", N4UIUtilities.getRelativeTimeStamp(partChannel.getLastConversationDate()))));
        }

        if(null != obj.getAssignedTo())
        {
            v.setAssignee(I18N.translateWithParams("n4.applications.ConnectedCustomer.communication.contactconversation.template.assignee",
              I18N.asParameterMap("assignee", N4CoreHelper.nameFromDataObject(obj.getAssignedTo()))));
        }
        else
        {
            // Because of this branch, every handled row shows an assignee line.
            v.setAssignee(I18N.translate("n4.applications.ConnectedCustomer.communication.contactconversation.template.unassigned"));
        }

        return new N4TemplateValueWithTemplateID(v,"n4.ui.templates.contacts.ContactConversationTemplateValue.handled_list");
    }
    /**
     * Fills a header with the companion, a fixed secondary line, both counts, the assignee or the
     * unassigned message, and due text with status. Unlike the list rows, it reads no channel
     * data.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateHeader(Object objectInstance)
    {
        ContactConversation obj = (ContactConversation)objectInstance;

        ContactConversationTemplateValue v = new ContactConversationTemplateValue();
        
        PDORef companion = obj.getCompanionOf();
        v.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(companion)));
        v.setPrimaryInfo(N4CoreHelper.nameFromDataObject(companion));
        
        v.setSecondaryInfo("Missing Spec");
        
        Long unhandledMessage =  obj.getUnhandledMessagesCount();
        if(null != unhandledMessage && 0 < unhandledMessage)
        {
            v.setUnhandledMessages(unhandledMessage.toString());
        }

        Long totalMessage = obj.getTotalMessagesCount();
        v.setTotalMessages(I18N.translateWithParams("n4.applications.ConnectedCustomer.communication.contactconversation.template.totalmessages",
          I18N.asParameterMap("messages", null != totalMessage? totalMessage.longValue(): 0L)));
        
        if(null != obj.getAssignedTo())
        {
            v.setAssignee(I18N.translateWithParams("n4.applications.ConnectedCustomer.communication.contactconversation.template.assignee",
              I18N.asParameterMap("assignee", N4CoreHelper.nameFromDataObject(obj.getAssignedTo()))));
        }
        else
        {
            v.setAssignee(I18N.translate("n4.applications.ConnectedCustomer.communication.contactconversation.template.unassigned"));
        }
        // Same due logic as the unhandled row: a null oldest date leaves due null, the flag false
        // and the status NONE.
        String due = null;
        boolean dueDateOverdueStatusHolder[] = new boolean[1];
        DateTime oldest = obj.getOldestDueDate();
        if(null != oldest)
        {
            due = N4UIUtilities.getDueDate(oldest, dueDateOverdueStatusHolder);
            // getDueDate reports whether the date lies ahead; a due date is overdue when it doesn't.
            dueDateOverdueStatusHolder[0] = !dueDateOverdueStatusHolder[0];
        }
        v.setDue(dueDateOverdueStatusHolder[0]?due:
                I18N.translateWithParams("n4.applications.ConnectedCustomer.communication.contactconversation.template.due",
                        I18N.asParameterMap("due", due)));
        v.setStatusLevel(dueDateOverdueStatusHolder[0]? StatusLevel.RED: StatusLevel.NONE);

        // Unlike the two list layouts, the header value is returned with a null template ID.
        return new N4TemplateValueWithTemplateID(v,null);
    }
    
}
