/*
 * Builds the button sets for PopupAlert: single confirm, confirm plus cancel, and yes plus no.
 * Button titles come from N4ValueEditorProxy text for the given label enum, and identifiers
 * default to "confirm", "cancel", "yes" and "no". Each set is made of PopupAlertTextAction
 * objects. The confirming one becomes primaryAction, and the cancelling one, when present, is the
 * single entry of otherActions.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.view.editorspickers.N4ValueEditorProxy;

public class PopupAlertActions
{
    /**
     * Shown in the primary state and added to the container last.
     */
    public PopupAlertAction primaryAction;

    /**
     * May be null, as in the single-confirm sets; presenting then adds only the primary button.
     */
    public PopupAlertAction[] otherActions;

    public PopupAlertActions() {
    }

    public static PopupAlertActions getActionsConfirm(){
        return getActionsConfirm(ConfirmActionLabel.CONFIRM);
    }
    public static PopupAlertActions getActionsConfirm(ConfirmActionLabel label){
        // "confirm" is what the alert's promise resolves to when this button is tapped.
        return getActionsConfirm(label, "confirm");
    }
    public static PopupAlertActions getActionsConfirm(ConfirmActionLabel label, String identifier){
        // Title text is resolved from the label enum at build time, not when the alert is shown.
        String titleText = N4ValueEditorProxy.getConfirmText(label);

        PopupAlertTextAction action = new PopupAlertTextAction();
        action.identifier = identifier;
        action.title = titleText;
        PopupAlertActions actions = new PopupAlertActions();
        actions.primaryAction = action;
        return actions;
    }

    public static PopupAlertActions getActionsConfirmCancel(){
        return getActionsConfirmCancel(ConfirmActionLabel.CONFIRM, CancelActionLabel.CANCEL);
    }
    public static PopupAlertActions getActionsConfirmCancel(ConfirmActionLabel label, CancelActionLabel cancelLabel){
        return getActionsConfirmCancel(label, "confirm", cancelLabel, "cancel");
    }
    /**
     * Example: the no-argument overload yields primary "confirm" with CONFIRM text and
     * otherActions holding one "cancel" button with CANCEL text.
     */
    public static PopupAlertActions getActionsConfirmCancel(ConfirmActionLabel label, String identifier, CancelActionLabel cancelLabel, String cancelIdentifier){
        String titleText = N4ValueEditorProxy.getConfirmText(label);
        String cancelTitleText = N4ValueEditorProxy.getCancelText(cancelLabel);

        PopupAlertTextAction action = new PopupAlertTextAction();
        action.identifier = identifier;
        action.title = titleText;
        PopupAlertTextAction cancelAction = new PopupAlertTextAction();
        cancelAction.identifier = cancelIdentifier;
        cancelAction.title = cancelTitleText;
        PopupAlertActions actions = new PopupAlertActions();
        actions.primaryAction = action;
        actions.otherActions = new PopupAlertAction[]{cancelAction};
        return actions;
    }

    public static PopupAlertActions getActionsYesNo(){
        return getActionsYesNo(ConfirmActionLabel.YES, CancelActionLabel.NO);
    }
    public static PopupAlertActions getActionsYesNo(ConfirmActionLabel label, CancelActionLabel cancelLabel){
        return getActionsYesNo(label, "yes", cancelLabel, "no");
    }
    /**
     * Built the same way as the confirm/cancel set; the overloads differ only in default labels
     * YES/NO and identifiers "yes"/"no".
     */
    public static PopupAlertActions getActionsYesNo(ConfirmActionLabel label, String identifier, CancelActionLabel cancelLabel, String cancelIdentifier){
        String titleText = N4ValueEditorProxy.getConfirmText(label);
        String cancelTitleText = N4ValueEditorProxy.getCancelText(cancelLabel);

        PopupAlertTextAction action = new PopupAlertTextAction();
        action.identifier = identifier;
        action.title = titleText;
        PopupAlertTextAction cancelAction = new PopupAlertTextAction();
        cancelAction.identifier = cancelIdentifier;
        cancelAction.title = cancelTitleText;
        PopupAlertActions actions = new PopupAlertActions();
        actions.primaryAction = action;
        actions.otherActions = new PopupAlertAction[]{cancelAction};
        return actions;
    }

    /**
     * Uses the title string as given instead of enum text; a null identifier falls back to
     * "confirm".
     */
    public static PopupAlertActions impl_getActionsConfirm(String title, String actionIdentifier){
        PopupAlertTextAction action = new PopupAlertTextAction();
        action.identifier = actionIdentifier != null ? actionIdentifier : "confirm";
        action.title = title;
        PopupAlertActions actions = new PopupAlertActions();
        actions.primaryAction = action;
        return actions;
    }
    /**
     * For each button the enum label wins over the custom string, and a null identifier falls back
     * to "confirm" or "cancel". Example: label null, customConfirmLabel "Save",
     * confirmActionIdentifier null gives a primary button titled "Save" with identifier "confirm".
     */
    public static PopupAlertActions impl_getActions(ConfirmActionLabel label, String customConfirmLabel, String confirmActionIdentifier, CancelActionLabel cancelLabel, String customCancelLabel, String cancelActionIdentifier){
        PopupAlertTextAction action = new PopupAlertTextAction();
        action.identifier = confirmActionIdentifier != null ? confirmActionIdentifier : "confirm";
        action.title = label != null ? N4ValueEditorProxy.getConfirmText(label) : customConfirmLabel;
        PopupAlertTextAction cancelAction = new PopupAlertTextAction();
        cancelAction.identifier = cancelActionIdentifier != null ? cancelActionIdentifier : "cancel";
        cancelAction.title = cancelLabel != null ? N4ValueEditorProxy.getCancelText(cancelLabel) : customCancelLabel;
        PopupAlertActions actions = new PopupAlertActions();
        actions.primaryAction = action;
        actions.otherActions = new PopupAlertAction[]{cancelAction};
        return actions;
    }
}
