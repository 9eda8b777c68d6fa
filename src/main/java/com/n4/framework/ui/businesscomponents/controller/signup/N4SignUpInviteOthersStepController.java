/*
 * Shows the sign-up data's staff members as cards and lets the user add, edit and delete them.
 * Adding happens in two stages: an inline editor takes a name, then a popup editor from
 * N4SignUpCreateStaffMemberEditor collects the rest, with focus past the name. The result of that
 * popup becomes the new item, which handleAddItem pushes onto the staff list. Activating a card
 * opens the same popup editor for that staff member. Both additions and deletions change the staff
 * list inside the shared sign-up data directly.
 */
package com.n4.framework.ui.businesscomponents.controller.signup;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.util.I18N;

/**
 * Step controller showing the list of staff members included
 * in the sign up data. The list can be extended by an
 * inline 'add' action.
 * 
 *
 */
public class N4SignUpInviteOthersStepController extends N4SignUpFlowStepController 
		implements CollectionContentDelegate<N4SignUpStaffCDO> {

	private static final long serialVersionUID = -7516294472417510843L;
	
	/**
	 * Shared sign-up data whose staff list is shown and changed here.
	 */
	private N4SignUpCDO m_cdo;
	
	public N4SignUpInviteOthersStepController (N4SignUpCDO cdo) {
		// Marks this controller as the invite step.
		m_step = STEP_INVITE_OTHERS;
		m_cdo = cdo;
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.auth.signup.organization.progress.step.others"));
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {

		final CollectionContent<N4SignUpStaffCDO> content = new CollectionContent<>();
		// The inline add action creates a new editor through its provider each time it is used.
		InlineAddItemAction action = new InlineAddItemAction<N4SignUpStaffCDO>();
		action.label = I18N.translate("n4.ui.auth.signup.invite.addaction.label");
		// Kept so the nested anonymous classes can reach this controller's action and navigation.
		final N4SignUpInviteOthersStepController self = this;
		action.editorProvider = new InlineAddItemAction.EditorProvider<N4SignUpStaffCDO>() {
			@Override
			public ValueEditor<String, N4SignUpStaffCDO> getEditor() {
				final InlineFieldEditor<String, N4SignUpStaffCDO> editor = new InlineFieldEditor<>();
				TextInputField field = new TextInputField();
				field.label = I18N.translate("n4.ui.auth.signup.invite.name.label");
				// Binds the text field to the editor's own value, a plain string holding the typed
				// name.
				field.binding = Bindings.bidiBind(editor, "value");
				editor.field = field;
				editor.delegate = new EditorDelegate<InlineFieldEditor<String, N4SignUpStaffCDO>, N4SignUpStaffCDO>() {

					@Override
					public boolean canConfirm(InlineFieldEditor<String, N4SignUpStaffCDO> editView) {
						String value = editView.getValue();
						// The first stage can be confirmed only once at least one character is
						// typed, so null and empty names are refused.
						return value != null && value.length() > 0;
					}

					@Override
					public Promise<N4SignUpStaffCDO, ?> confirm(
							InlineFieldEditor<String, N4SignUpStaffCDO> editView) {
						String fullName = editView.getValue();
						
						// A fresh staff object is filled with the typed name before the popup
						// editor opens.
						N4SignUpStaffCDO cdo = new N4SignUpStaffCDO();
						cdo.getStaff().setFullName(fullName);
						
						// Passing true focuses the field after the name, since the name is already
						// filled in.
						N4SignUpCreateStaffMemberEditor editor = new N4SignUpCreateStaffMemberEditor(m_cdo, cdo);
						return self.getAction().getNavigation().presentValueEditor(editor.getComplexValueEdtior(true)).then(result -> {
							// A canceled popup turns into a failed promise, so the inline add ends
							// without a new item.
							if (result.wasCanceled) return Promise.failure(null);
							// The popup editor's confirmed value becomes the added item.
							return result.value;
						}, Promise.emptyFailureHandler());
					}

					@Override
					public Promise<Void, ?> cancel(InlineFieldEditor<String, N4SignUpStaffCDO> editView) {
						return Promise.when(null);
					}
				};
				
				return editor;
			}
		};

		
		// Show items in cards...
		CollectionDisplayModeCards cards = new CollectionDisplayModeCards<N4SignUpStaffCDO>();
		cards.inlineAddItemAction = action;
		cards.itemSize = ItemSize5.S;
		cards.aspectRatio = AspectRatio.RATIO_16_10;
		cards.emptyCollectionText = I18N.translate("n4.ui.auth.signup.invite.emptyMessage");
		cards.footer = new TextInlineFooter(
				Bindings.bindConstant(new StructuredText(I18N.translate("n4.ui.auth.signup.invite.footer.message"))));

		// A one-element array: cards are the only display mode.
		content.displayModes = new CollectionDisplayMode[] { cards };
		// Enable interaction with items
		content.delegate = this; 
		// Set collection to initially show
		content.setCollection(m_cdo.getStaffMembers());

		return content;
	}

	@Override
	public void handleItemActivation(CollectionContent<N4SignUpStaffCDO> content, N4SignUpStaffCDO item) {
		// Edits the existing staff member; false leaves initial focus at the editor's default.
		N4SignUpCreateStaffMemberEditor editor = new N4SignUpCreateStaffMemberEditor(m_cdo, item);
		// The returned promise is not awaited.
		getAction().getNavigation().presentValueEditor(editor.getComplexValueEdtior(false));
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<N4SignUpStaffCDO> content, N4SignUpStaffCDO item) {
		// Add the new staff member to the CDO
		m_cdo.getStaffMembers().push(item);
		return Promise.when(null);
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<N4SignUpStaffCDO> content, N4SignUpStaffCDO item) {
		ActionItem delete = new ActionItem();
		delete.title = "Delete";
		delete.icon = "delete";
		delete.destructive = true;
		delete.onTriggered.add(new EventDelegateHandler<ActionItem>() {
			@Override
			public void onEvent(ActionItem triggeredItem) {
				// Removes by value from the staff list; departments used only by this member can
				// be removed once it is gone.
				m_cdo.getStaffMembers().deleteByValue(item);
			}
		});
		return new ActionItem[] { delete };
	}

	@Override
	public boolean canActivateItem(CollectionContent<N4SignUpStaffCDO> content, N4SignUpStaffCDO item) {
		// Every card can be activated.
		return true;
	}

	
}
