package com.n4.framework.metacompany.conversations;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The DOReference to the data object ContactConversationChannel.
 */
public class ContactConversationChannelDORef extends IDORef<PersistableDataObject, ContactConversationChannel> {

	/** Serial version id */
	private static final long serialVersionUID = 20170214175654383L;

	/**
	 * Default no args constructor.
	 */
	public ContactConversationChannelDORef() {
		super();
	}
	
	/**
	 * Constructor with all optional parameters except target.
	 * 
	 * @param target
	 *            The target.
	 * @param caption
	 *            The caption. May be null.
	 * @param description
	 *            The description. May be null.
	 * @param n4Uri
	 *            The n4Uri. May be null.
	 */
	public ContactConversationChannelDORef(ContactConversationChannel target, DisplayInfo caption, DisplayInfo description, N4URI n4Uri) {
		super(target, caption, description, n4Uri);
	}

	/**
	 * Clone constructor.
	 * 
	 * @param source
	 *            The source.
	 * @param depth
	 *            The clone depth.
	 */
	protected ContactConversationChannelDORef(ContactConversationChannelDORef source, int depth) {
		// Copying is left to IDORef, since this class adds no fields of its own.
		super(source, depth);
	}

	/** {@inheritDoc} */
	@Override
	public ContactConversationChannelDisplayInfo getDisplayInfo() {
		// Throws ClassCastException if the superclass holds a DisplayInfo of another type.
		return (ContactConversationChannelDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<ContactConversationChannel> _createClone(int depth) {
		// Returns this class so a cloned reference keeps its concrete type.
		return new ContactConversationChannelDORef(this, depth);
	}
}
