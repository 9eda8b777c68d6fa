/*
 * Base type for change notifications: a source object, a dotted selector naming what changed, and
 * an optional root-cause event. Subclasses copy themselves through createEventClone, and the copy
 * constructor uses it to clone the root cause. forAllSelectors expands a grouped change into one
 * callback per collected change, each with a composed selector.
 */
package com.n4.framework.event;

import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.StringHelper;

import java.util.function.BiConsumer;

public abstract class ChangeEvent extends Event{

	public Object source;
	public String selector;
	public ChangeEvent rootCause;
	
	protected ChangeEvent() {
		/* empty */
	}
	
	/**
	 * The root cause is cloned, not shared, so each copy has its own root-cause chain; a null root
	 * cause stays null.
	 */
	protected ChangeEvent(ChangeEvent sourceEvent) {
		source = sourceEvent.source;
		selector = sourceEvent.selector;
		ChangeEvent sourceRootCause = sourceEvent.rootCause;
		if(sourceRootCause != null) {
			rootCause = sourceRootCause.createEventClone();
		} else {
			rootCause = null;
		}
	}
	
	public static interface SelectorsForChange {
		void checkEvent( ChangeEvent event, String fullSelector);
	}
	
	/**
	 * If the event, or else its root cause, is a ChangeApplyToEvent, the callback runs once for
	 * each collected change. Each call gets the prefix and the change's selector joined by a dot;
	 * for example "address" and "city" give "address.city". An empty prefix yields the change's
	 * selector alone, and an empty change selector yields the prefix alone. Otherwise the callback
	 * runs once with the event's own selector.
	 */
	public static void forAllSelectors( ChangeEvent event, BiConsumer<ChangeEvent, String> callback) {
		
		ChangeApplyToEvent applyTo = null;
		String compositeSelectorPrefix = null;
		
		if(event instanceof ChangeApplyToEvent) {
			applyTo = (ChangeApplyToEvent) event;
			compositeSelectorPrefix = applyTo.selector;
		} else {
			ChangeEvent rootCause = event.rootCause;
			if(rootCause instanceof ChangeApplyToEvent) {
				applyTo = (ChangeApplyToEvent) rootCause;
				// When only the root cause groups the changes, the prefix is this event's
				// selector, not the group's.
				compositeSelectorPrefix = event.selector;
			}
		}
		if(applyTo != null) {
			final String rootSelector = compositeSelectorPrefix;
			applyTo.collectedChangeEvents.forEach( (ChangeEvent changeEvent) -> {
				String changedProperty = changeEvent.selector;
				String fullSelector = rootSelector;
				if(!StringHelper.isEmpty(fullSelector)) {
					if(!StringHelper.isEmpty(changedProperty)) {
						fullSelector = new StringBuilder(fullSelector.length()+1+changedProperty.length()).append(fullSelector).append('.').append(changedProperty).toString();
					}
				} else {
					fullSelector = changedProperty;
				}
				callback.accept( changeEvent, fullSelector);
			});
		} else {
			callback.accept( event, event.selector);
		}
	}
	
	public abstract ChangeEvent createEventClone();
}
