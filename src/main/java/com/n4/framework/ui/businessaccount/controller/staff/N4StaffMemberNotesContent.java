/*
 * Provides the plain text editing content for a staff member's notes. It builds one edit block
 * with a translated prompt and installs it as the content's text edit block. The block is bound
 * both ways to the notes of the staff contact held by the given data object. dispose has an empty
 * body.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.util.I18N;

public class N4StaffMemberNotesContent extends PlainTextEditContent
{
    @SuppressWarnings("unused")
    private ActionBase m_action;
    @SuppressWarnings("unused")
    private N4StaffMemberCDO m_staffMemberCDO;

    public N4StaffMemberNotesContent(ActionBase action, N4StaffMemberCDO staffMemberCDO)
    {
        m_action = action;
        m_staffMemberCDO = staffMemberCDO;

        PlainTextEditBlock editBlock = new PlainTextEditBlock();
        editBlock.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.details.notesContent.section.cta");
        // The dotted path reaches through the data object's staffContact property to its notes, so
        // edits are written there.
        editBlock.binding = Bindings.bidiBind(staffMemberCDO, "staffContact.notes");

        textEditBlock = editBlock;
    }

    public void dispose()
    {
    }
}
