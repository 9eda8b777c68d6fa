/*
 * A typed reference to an EventTopic. Its constructors forward unchanged to IDORef. getDisplayInfo
 * narrows the stored display info to EventTopicDisplayInfo. Cloning goes through the copy
 * constructor, so a clone keeps this class.
 */
package com.n4.framework.metacompany.events;

public class EventTopicDORef extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, EventTopic> {
	private static final long serialVersionUID = 20181220185241842L;


	public EventTopicDORef() {
		super();
	}

	public EventTopicDORef(EventTopic eventtopic, com.n4.framework.model.DisplayInfo displayInfo, com.n4.framework.model.DisplayInfo extendedDisplayInfo, com.n4.framework.model.common.uri.N4URI uri) {
		super(eventtopic, displayInfo, extendedDisplayInfo, uri);
	}

	protected EventTopicDORef(final EventTopicDORef other, final int level) {		
		super(other, level);
	}

	/**
	 * Throws ClassCastException if the stored display info is not an EventTopicDisplayInfo.
	 */
	@Override
	public EventTopicDisplayInfo getDisplayInfo() {
		return (EventTopicDisplayInfo)super.getDisplayInfo();
	}
	
	
	@Override
	protected com.n4.framework.model.DORef<EventTopic> _createClone(int level) {
		return new EventTopicDORef(this, level);
	}

}
