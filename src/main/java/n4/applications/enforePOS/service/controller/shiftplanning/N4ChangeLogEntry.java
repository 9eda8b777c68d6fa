/*
 * Observable model object describing one pending change to a time log entry: a type string, the
 * affected entry and a new duration. Each setter passes a property name, the old value and the new
 * value to checkAndSetChangedValue, which assigns through the given lambda. Cloning goes through
 * the copy constructor via _createClone.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.TimeSpan;

public class N4ChangeLogEntry extends N4Object {

	private static final long serialVersionUID = 2428129124500517992L;
	private String m_type;
	private TimeLogEntry m_timeLogEntry;
	private TimeSpan m_newDuration;
	

	/**
	 * The type is a plain string compared by value; setType accepts any string, not just these
	 * two.
	 */
	public static final String CHANGE_TYPE_CHANGE = "a_change";
	public static final String CHANGE_TYPE_DELETE = "b_delete";
	
	public N4ChangeLogEntry() {
		super(false);
		
		this.observe(true);
	}
	
	
	/**
	 * The type string is shared, while the entry and the duration are copied with
	 * N4Object.cloneCopy using the same clone mode.
	 */
	public N4ChangeLogEntry(N4ChangeLogEntry other, int cloneMode) {
		super(other, cloneMode);
		this.m_type = other.m_type;
		this.m_timeLogEntry = N4Object.cloneCopy(other.m_timeLogEntry, cloneMode);
		this.m_newDuration = N4Object.cloneCopy(other.m_newDuration, cloneMode);
	}

	public void setType(String type) {
		this.checkAndSetChangedValue("type", this.m_type, type,(String p) -> this.m_type = p);
	}
	
	public String getType() {
		return this.m_type;
	}
	
	public void setTimeLogEntry(TimeLogEntry timeLogEntry) {
		this.checkAndSetChangedValue("timeLogEntry", this.m_timeLogEntry, timeLogEntry,(TimeLogEntry p) -> this.m_timeLogEntry = p);	
	}
	
	public TimeLogEntry getTimeLogEntry() {
		return this.m_timeLogEntry;
	}
	
	public void setNewDuration(TimeSpan newDuration) {
		this.checkAndSetChangedValue("newDuration", m_newDuration, newDuration, (TimeSpan p) -> this.m_newDuration = p);	
	}
	
	public TimeSpan getNewDuration() {
		return this.m_newDuration;
	}
	
	@Override
	protected N4Object _createClone(int cloneMode) {
		return new N4ChangeLogEntry(this, cloneMode);
	}

}
