/*
 * Shows an issue content section for one customer, with a footer toolbar holding Cancel and
 * Complete buttons. Complete reads the options the user selected in that section and reduces them
 * to one email and one phone number. It passes that pair to the subclass's issueWithValues and
 * leaves the screen only once the returned promise succeeds. Cancel leaves at once. Leaving pops
 * the UI stack only while this controller is its top entry.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

abstract class N4AbstractIssueViewController extends ContentViewController {
    private static final long serialVersionUID = -2926165170188690455L;

    protected IndividualContact m_customer;
    private N4IssueContentSection m_content;

    N4AbstractIssueViewController(IndividualContact customer, String title) {
        super();
        m_customer = customer;
        // Built once here; getContent returns this same section for every capability set and tab.
        m_content = new N4IssueContentSection(customer, title, null);

        // The toolbar handlers read m_content only when a button is triggered, so it is set before
        // they can run.
        getFooterArea().addToolbar(createFooterToolbar());
    }

    private void normalExit() {
        UIStack
            stack = this.getUIStack();
        // Pops only when this controller is the topmost entry. If the stack is null, empty, or
        // already has another controller on top, nothing is popped.
        if (stack != null && stack.getSize() > 0 && this == stack.getControllerAtIndex(stack.getSize() - 1)) {
            stack.pop();
        }
    }

    /**
     * Delegates to the section's static helper so subclasses can build the alert text without
     * holding the section.
     */
    protected String generateAlertMessage(String customerName, String destination) {
        return N4IssueContentSection.generateAlertMessage(customerName, destination);
    }

    private Toolbar createFooterToolbar() {
        TextButtonAction
            cancel = new TextButtonAction();
        cancel.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
        cancel.onTriggered.add((a) -> {
            normalExit();
        });

        TextButtonActionComponent leftTc = new TextButtonActionComponent();
        leftTc.actions = new TextButtonAction[] { cancel };

        leftTc.actionSize = ItemSize3.S;

        TextButtonAction
            complete = new TextButtonAction();
        complete.label = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.issueCustomerCard.complete.label");
        complete.onTriggered.add((a) -> {
            // Each selected Email overwrites slot 0 and each Phone overwrites slot 1, so when
            // several of one kind are selected the last one wins. Options of other types are
            // ignored, and a kind with no selection stays null.
            String[] values = new String[2]; //index0 = email, index1 = phone
            m_content.getSelectedOptions().forEach((val) -> {
                if (val instanceof Email) {
                    values[0] = ((Email)val).getAddress();
                } else if (val instanceof Phone) {
                    values[1] = ((Phone)val).getPhoneNumber();
                }
            });

            // The controller exits only on success; the failure handler does nothing, so after a
            // failed issue the view stays open.
            issueWithValues(values[0], values[1])
                .then((v) -> {
                    normalExit();
                    return null;
                }, Promise.emptyFailureHandler());
        });

        TextButtonActionComponent
            rightTc = new TextButtonActionComponent();
        rightTc.actions = new TextButtonAction[] { complete };
        rightTc.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

        // Cancel sits on the left, the spacer pushes Complete to the right edge.
        Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(leftTc), new ToolbarSpacer(), new ToolbarComponentGroup(rightTc) });

        return toolbar;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
        return m_content;
    }

    @Override
    public Promise<Void, ?> setup() {
        // Nothing is loaded asynchronously, so this resolves immediately.
        return Promise.when(null);
    }

    /**
     * Either argument may be null when no option of that kind was selected.
     */
    abstract Promise<?, ?> issueWithValues(String email, String phone);
}
