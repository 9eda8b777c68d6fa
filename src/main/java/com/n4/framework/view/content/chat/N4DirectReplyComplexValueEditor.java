/*
 * Editor for composing a direct reply to a parent conversation item. A new item of the parent's
 * type holds the reply body and attachments; these are edited through a structured-text block and
 * an attachments field in the settings bar, with the header bound to the parent. On confirm it
 * fetches the current access-info contact as originator and builds the parent's create-reply
 * command. It then adds secondary commands that mark still-unhandled grouped items as handled and
 * add the reply's attachments, runs the batch, and resolves to the reply item.
 */
package com.n4.framework.view.content.chat;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemHandledState;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4AttachmentsInputField;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.text.StructuredTextEditBlock;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.headerandfooter.header.BasicHeader;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.util.I18N;

import java.util.List;

public class N4DirectReplyComplexValueEditor extends ComplexValueEditor<ConversationItem,ConversationItem> implements EditorDelegate<ComplexValueEditor<ConversationItem,ConversationItem>,ConversationItem> {
	
	private static final long serialVersionUID = 8429398021277573274L;
	
	private ConversationItem m_parent;
	/**
	 * Items whose handled state confirm raises to HANDLED together with the reply.
	 */
	private List<ConversationItem> m_groupedItems;

	public N4DirectReplyComplexValueEditor(ConversationItem parent, List<ConversationItem> groupedItems) {
		m_parent = parent;
		m_groupedItems = groupedItems;
		// The reply starts out empty; only the type is taken from the parent.
		ConversationItem item = new ConversationItem(parent.getType());
		
		this.setValue(item);
		title = I18N.translate("n4.ui.chat.editor.directreply.title");
		delegate = this;
		
		final BasicHeader<ConversationItem> hdr = new BasicHeader<ConversationItem>();
		hdr.value= Bindings.bind(this, "parent");

		this.header = hdr;
		
		N4AttachmentsInputField attachments = new N4AttachmentsInputField();
		// Attachments are bound into the reply item's own attachments list, so confirm finds them
		// through getValue().
		attachments.binding = Bindings.bindDataList(this, "value.attachments");
		SettingsBar settingsBar = new SettingsBar();
		settingsBar.fields = new InputField[] {attachments};
		
		this.settingsBar = settingsBar;
		
		StructuredTextEditBlock textEditBlock = new StructuredTextEditBlock();
		textEditBlock.prompt = I18N.translate("n4.ui.chat.editor.directreply.prompt");
		// The read side wraps the stored plain body in a StructuredText, giving null when there is
		// no body. The write side stores the text's toString() form, or null when cleared, and
		// always reports success.
		textEditBlock.binding = Bindings.bidiBindComputed(this, context -> {
			final String body = getValue().getBody();
			return body != null ? new StructuredText(body) : null;
		}, (writeContext, value) -> {
			if (value != null) {
				getValue().setBody(value.toString());
			}
			else {
				getValue().setBody(null);
			}
			return true;
		});
		
		this.textEditBlock = textEditBlock;
	}
		
	@Override
	public boolean canConfirm(ComplexValueEditor<ConversationItem, ConversationItem> editor) {
		final String body = editor.getValue().getBody();
		// A missing or empty body blocks confirm, even when attachments are present.
		// Whitespace-only text passes, since only isEmpty is checked.
		return body != null && body.isEmpty() != true;
	}

	@Override
	public Promise<ConversationItem, ?> confirm(ComplexValueEditor<ConversationItem, ConversationItem> editor) {
		return ContactsHelper.fetchCurrentAccessInfoContactRef().then((ContactRef org) -> {
				ConversationItem replyItem = getValue();
				// The originator is set on the item before the reply command is built from it.
				replyItem.setOriginator(org);
				PrimaryBatchQueueCommand<Void,Void> replyCommand = m_parent.getCreateReplyCommand(replyItem, false, null, null);
				for (ConversationItem item: m_groupedItems) {
					ConversationItemHandledState itemHandledState = item.getHandledState();
					// A null state counts as unhandled. Items already in any other state are left
					// as they are.
					if (itemHandledState == null || ConversationItemHandledState.UNHANDLED == itemHandledState) {
						SecondaryBatchQueueCommand<Void, Void> comm = item.getSetHandledStateCommand(ConversationItemHandledState.HANDLED);
						replyCommand.addSecondaryCommand(comm);
					}
				}
				
				// Attachments go in their own secondary command, added only when there is at least
				// one.
				if (replyItem.getAttachments().size() > 0) {
					replyCommand.addSecondaryCommand(replyItem.getAddAttachmentsCommand(replyItem.getAttachments()));
				}
				// The secondary commands are attached to the primary command, so the single
				// executeCommand call is given all of them.
				return CommandExecutor.executeCommand(replyCommand);
			}, Promise.emptyFailureHandler())
			.then(result -> getValue(), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<ConversationItem, ConversationItem> editor) {
		return Promise.when(null);
	}
	
}
