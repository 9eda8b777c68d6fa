/*
 * Reports that one named property changed from an old value to a new value, with flags for change
 * tracking and for read-only properties.
 */
package com.n4.framework.event;

public class PropertyChangeEvent extends ChangeEvent {

	public String propertyName;
	public boolean ignoreAsChangeTracking;
	public boolean propertyIsReadonly;
	public Object value;
	public Object oldValue;
	
	public PropertyChangeEvent(Object source, String name, Object _oldValue, Object _newValue) {
		this.source = source;
		propertyName = name;
		value = _newValue;
		oldValue = _oldValue;
		ignoreAsChangeTracking = false;
		propertyIsReadonly = false;
		// In a new object the selector is still null here, so the property name becomes the
		// selector.
		if(selector == null) {
			selector = name;
		}
	}
	
	/**
	 * Values are copied by reference, so both events point to the same old and new value objects.
	 */
	protected PropertyChangeEvent(PropertyChangeEvent sourceEvent)
	{
		super(sourceEvent);
		propertyName = sourceEvent.propertyName;
		ignoreAsChangeTracking = sourceEvent.ignoreAsChangeTracking;
		propertyIsReadonly = sourceEvent.propertyIsReadonly;
		value = sourceEvent.value;
		oldValue = sourceEvent.oldValue;
	}
	
	@Override
	public ChangeEvent createEventClone() {
		return new PropertyChangeEvent(this);
	}
}
