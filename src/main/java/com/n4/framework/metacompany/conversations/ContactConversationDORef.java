package com.n4.framework.metacompany.conversations;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The DOReference to the data object ContactConversation.
 */
public class ContactConversationDORef extends PDORef<ContactConversation> {

	/** Serial version id */
	private static final long serialVersionUID = 20170214175654356L;

	/**
	 * Default no args constructor.
	 */
	public ContactConversationDORef() {
		super();
	}
	
	/**
	 * Constructor with all optional parameters except target.
	 * 
	 * @param target
	 *            The target.
	 * @param caption
	 *            The caption. May be null.
	 * @param n4Uri
	 *            The n4Uri. May be null.
	 */
	public ContactConversationDORef(ContactConversation target, DisplayInfo caption, N4URI n4Uri) {
		// Unlike ContactConversationChannelDORef, this reference extends PDORef and takes no
		// description.
		super(target, caption, n4Uri);
	}

	/**
	 * Clone constructor.
	 * 
	 * @param source
	 *            The source.
	 * @param depth
	 *            The clone depth.
	 */
	protected ContactConversationDORef(ContactConversationDORef source, int depth) {
		super(source, depth);
	}

	/** {@inheritDoc} */
	@Override
	public ContactConversationDisplayInfo getDisplayInfo() {
		// Throws ClassCastException if the superclass holds a DisplayInfo of another type.
		return (ContactConversationDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<ContactConversation> _createClone(int depth) {
		// Returns this class so a cloned reference keeps its concrete type.
		return new ContactConversationDORef(this, depth);
	}
}
