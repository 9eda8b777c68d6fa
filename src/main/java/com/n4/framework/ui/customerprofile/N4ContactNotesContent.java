/*
 * Edits a contact's notes as plain text through a two-way binding to the contact's notes property.
 * The last text known to be saved is kept, so persist runs the set-notes command only when the
 * current notes differ from it. dispose triggers a save.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

/**
 * The notes content for a contact.
 */
public class N4ContactNotesContent extends PlainTextEditContent {

    private ContactBase m_contact;
    /**
     * Baseline for change detection; starts as the notes loaded with the contact.
     */
    private String m_lastSavedNotes;
    
    public N4ContactNotesContent(ContactBase contact) {
        m_contact = contact;
        
        m_lastSavedNotes = m_contact.getNotes();
        
        PlainTextEditBlock mainBlock = new PlainTextEditBlock();
        mainBlock.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.details.notesContent.section.cta");
        // Typing writes straight into the contact, which is why persist reads the text back from
        // the contact.
        mainBlock.binding = Bindings.bidiBind(m_contact, "notes");
        textEditBlock = mainBlock;
    }

    public Promise<Void, ?> persist() {
        final String text = m_contact.getNotes();
        // Unchanged notes give an already resolved promise and no command is executed.
        if (StringHelper.equals(m_lastSavedNotes, text)) {
            return Promise.when(null);            
        }
        
        return CommandExecutor.executeCommand(m_contact.getSetNotesCommand(text))
                    .then(r -> {
                             // The baseline moves only after the command succeeds, so a failed
                             // save is attempted again on the next persist.
                             m_lastSavedNotes = text; 
                             //save was successful
                             return null;
                          }, Promise.emptyFailureHandler());
    }

    public void dispose() {
        //Save on disposal.
        persist();
    }
}
