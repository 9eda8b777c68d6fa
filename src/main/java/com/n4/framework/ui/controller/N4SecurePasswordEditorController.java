/*
 * Shows a password prompt: the constructor puts a message the user cannot dismiss in the header,
 * getContent builds one password field bound to this controller under the name "pwd", and setup
 * adds a footer toolbar with cancel and confirm buttons. Confirm records the typed password only
 * when it is non-empty, and both buttons pop this controller off its stack. The caller's promise
 * is not resolved by either button but in dispose, which turns a missing result into a cancelled
 * one.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

/**
 * Controller that shows a message/alert and asks the
 * user for his/her N4 password.
 */
public class N4SecurePasswordEditorController extends ContentViewController
{
    private static final long serialVersionUID = -8968032035555184523L;
    /**
     * Holds the text typed into the password field, through the two-way binding created in
     * getContent.
     */
    private String m_pwd;
    /**
     * Stays null until confirm succeeds; dispose reads null as cancellation.
     */
    private ValueEditorResult<String> m_result;
    /**
     * Supplied by the caller and resolved with m_result in dispose.
     */
    private PromiseHolder<ValueEditorResult<String>, Object> m_promiseHolder;

    public N4SecurePasswordEditorController(PromiseHolder<ValueEditorResult<String>, Object> promiseHolder, StructuredText message)
    {
        m_promiseHolder = promiseHolder;

        this.title = I18N.translate("n4.ui.auth.secureAccess.password.title");

        final InfoMessage alertInfoMessage = new InfoMessage();
        // A null message falls back to the translated default alert text.
        alertInfoMessage.body = (message == null ? new StructuredText(I18N.translate("n4.ui.auth.secureAccess.alertMessage")) : message);
        alertInfoMessage.icon = "info";
        alertInfoMessage.iconSize = RelativeIconSize.LARGE;
        alertInfoMessage.isDismissableByUser = false;

        this.getHeaderArea().showInfo(alertInfoMessage);
    }

    private void normalExit()
    {
        final UIStack uiStack = this.getUIStack();
        // Pops only when this controller is the top entry, at index size-1. If there is no stack,
        // the stack is empty, or another controller sits above this one, nothing is removed, so a
        // late button press cannot pop an unrelated controller.
        if (uiStack != null && uiStack.getSize() > 0 && this == uiStack.getControllerAtIndex(uiStack.getSize()-1))
        {
            uiStack.pop();
        }
    }


    private Toolbar createFooterToolbar()
    {
        // Create confirm action
        final TextButtonAction action = new TextButtonAction();
        action.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
        action.type = ActionType.PRIMARY;
        action.onTriggered.add((GenericActionBase genericAction) -> 
        {
            // When StringHelper reports the password as empty, confirm does nothing: the prompt
            // stays open and m_result stays null.
            if (!StringHelper.isEmpty(m_pwd))
            {
                // The false flag marks a non-cancelled result, the opposite of the (true, null)
                // result that dispose builds on cancellation.
                m_result = new ValueEditorResult<String>(false, m_pwd);
                normalExit();
            }
        });

        // Create an "ok"/"right"/"yes"/"primary" action button based on main action above
        final TextButtonActionComponent okActions = new TextButtonActionComponent();
        okActions.actions = new TextButtonAction[] { action };
        okActions.actionSize = ItemSize3.S;
        okActions.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;


        // Create a cancel action
        final TextButtonAction cancel = new TextButtonAction();
        cancel.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
        cancel.type = ActionType.NORMAL;
        cancel.onTriggered.add((GenericActionBase genricAction) -> 
        {
            // Cancel leaves m_result null, so dispose later reports a cancelled result.
            normalExit();
        });

        final TextButtonActionComponent cancelActions = new TextButtonActionComponent();
        cancelActions.actions = new TextButtonAction[] { cancel };
        cancelActions.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;
        cancelActions.actionSize = ItemSize3.S;

        // Cancel is placed first and confirm last, with a spacer between the two groups.
        final Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
                new ToolbarComponentGroup(cancelActions),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(okActions)
                });

        return toolbar;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tabAccess)
    {
        final PasswordInputField passwordInput = new PasswordInputField();
        passwordInput.label = I18N.translate("n4.ui.auth.secureAccess.password.label");
        // Copies whatever the prompt holds at this point; prompt is not set anywhere in this
        // method.
        passwordInput.callToAction = passwordInput.prompt;
        passwordInput.binding = Bindings.bidiBind(this, "pwd");

        final InputFieldSet fieldSet = new InputFieldSet(Collections.singletonList(passwordInput));

        final InputSection section = new InputSection(Collections.singletonList(fieldSet));

        final LightDetailContent content = new LightDetailContent(Collections.singleton(section));
        // Puts the cursor in the password field as soon as the content is shown.
        content.initialFocusComponent = passwordInput;

        return content;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // Add footer toolbar buttons
        this.getFooterArea().addToolbar(createFooterToolbar());

        // Setup has no asynchronous work, so it returns an already resolved promise.
        return Promise.when((Void)null);
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        // Covers cancel and any other way the controller is removed without a confirmed password,
        // giving (true, null).
        if (m_result == null)
        {
            m_result = new ValueEditorResult<String>(true, null);
        }

        m_promiseHolder.resolve(m_result);

        return Promise.when((Void)null);
    }
}
