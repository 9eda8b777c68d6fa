/*
 * Converts a ConversationItem into a two-line value with an identity image for the RootItems
 * reference, and returns null for any other reference. Chat items show another participant's name
 * and a reply count; other types show the subject, participant count and reply count.
 */
package com.n4.framework.ui.templates.metacompany.conversations;

import java.util.Map;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.model.common.Participant;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/*
 * Template transformation for conversation items
 */
public class ConversationItemTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String referenceName, Object objectInstance)
	{

		// For this reference, objectInstance must be a ConversationItem or null, or the cast
		// throws ClassCastException.
		if ("RootItems".equals(referenceName))
			{
				ConversationItem sourceObject = (ConversationItem) objectInstance;

				DoubleLineTemplateValueWithIdentityImage targetObject = new DoubleLineTemplateValueWithIdentityImage();

				// Mapping of object fields
				targetObject.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(sourceObject.getConversationItemDOReference(true)));

				// Only CHAT items take this branch; any other type, including a null type, goes to
				// the subject-based branch.
				if (ConversationType.CHAT == sourceObject.getType())
					{
						DataList<Participant> participants = sourceObject.getParticipants();

						// Conditional mapping
						if (participants.size() > 0)
							{
								Participant complementParticipant = participants.get(0);

								// Show the other participant when the first one is the current user
								if (N4Factory.getInstance().getUserConfig().matchesCurrentUser(complementParticipant.getContactRef()))
									{
										// With participants [current user, B], the first one
										// matches, so the last, B, is shown. With a single
										// participant who is the current user, first and last are
										// the same and that name is kept. An empty list leaves
										// primary info unset.
										complementParticipant = participants.get(participants.size() - 1);
									}

								targetObject.setPrimaryInfo(N4CoreHelper.nameFromDataObject(complementParticipant));
							}

						// The reply count fills the count parameter of the chat message text.
						Map<String, Object> valueMap = I18N.asParameterMap("count", sourceObject.getReplyCount());
						targetObject.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.conversationitemtemplatevalue.chat.messages", valueMap));
					}
				else
					{
						targetObject.setPrimaryInfo(sourceObject.getSubject());

						// The participant count, separator and reply count fill the three named
						// parameters of the general message text.
						Map<String, Object> valueMap = I18N.asParameterMap("participantscount", sourceObject.getParticipants().size(), "separator", N4TemplateConversionHelper.separator(), "count", sourceObject.getReplyCount());
						targetObject.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.conversationitemtemplatevalue.any.messages", valueMap));
					}

				return new N4TemplateValueWithTemplateID(targetObject, null);
			}
		else
			{
				// No template transformation for other references
				return null;
			}
	}

}
