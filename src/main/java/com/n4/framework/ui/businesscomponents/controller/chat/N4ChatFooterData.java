/*
 * Model object behind the chat footer editor. It holds the message text and the picked object as
 * observable properties named "message" and "contact", which the footer fields bind to by those
 * names.
 */
package com.n4.framework.ui.businesscomponents.controller.chat;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;

class N4ChatFooterData extends N4Object {

	private static final long serialVersionUID = 1935783635179715225L;
	
	private String m_message;
    private DisplayObject m_contact;

    public N4ChatFooterData() {
        super(false);
    }

    /**
     * The clone shares the same message and contact references as the original.
     */
    protected N4ChatFooterData(N4ChatFooterData other, int i) {
        super(other, i);

        m_message = other.m_message;
        m_contact = other.m_contact;
    }

    public void setMessage(String value) {
        // The property name must match the binding name used in setupFooter. The lambda stores
        // whatever value checkAndSetChangedValue passes on.
        checkAndSetChangedValue("message", m_message, value, newValue -> m_message = newValue);
    }
    
    public String getMessage() {
        return m_message;
    }
    
    public void setContact(DisplayObject value) {
        // Stored under "contact", and confirm sends this object in place of the message text
        // whenever it is non-null.
        checkAndSetChangedValue("contact", m_contact, value, newValue -> m_contact = newValue);
    }
    
    public DisplayObject getContact() {
        return m_contact;
    }

    @Override
    protected N4Object _createClone(int i) {
        return new N4ChatFooterData(this, i);
    }

}
