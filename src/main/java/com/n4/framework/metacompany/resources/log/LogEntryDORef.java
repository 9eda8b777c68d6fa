package com.n4.framework.metacompany.resources.log;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The <code>LogEntryDORef</code> class is a PDO Reference class used
 * to reference a database entity for the <code>LogEntry</code> class.
 */

public class LogEntryDORef extends PDORef<LogEntry>
{
    /** default serialVersionUID required for all Serializable classes */
    private static final long serialVersionUID = 20170214175700996L;

    /** Create an empty object */
    public LogEntryDORef()
    {
        super();
    }
    
    /** Create a new LogEntryDORef object. */
    public LogEntryDORef(LogEntry logentry, DisplayInfo displayInfo, N4URI uri)
    {
        super(logentry, displayInfo, uri);
    }
    
    /** Clone an existing PDORef object. */
    protected LogEntryDORef(LogEntryDORef doref, int level)
    {
        super(doref, level);
    }
    
    /** Fetch the target LogEntry for this reference; always fails as there is no read access. */
    @Override
    public Promise<LogEntry, ?> fetch()
    {
        // No read access exists for this type: fetching always ends in a failed promise. Callers
        // must work with the display info the reference carries.
        return Promise.failure("PDO has no read access");
    }
    
    /** Retrieve the display info */
    @Override
    public LogEntryDisplayInfo getDisplayInfo()
    {
        // The cast assumes the stored display info is a LogEntryDisplayInfo. Any other type throws
        // ClassCastException.
        return (LogEntryDisplayInfo) super.getDisplayInfo();
    }
    
	/** Return a copy of this PDORef instance.
     *  @param level - the depth of copying
     *  @see DORef#_createClone(int)
	 */
    @Override
    protected DORef<LogEntry> _createClone(int level)
    {
        // The clone keeps the LogEntryDORef subtype, so a copy still fails fetch and still returns
        // typed display info.
        return new LogEntryDORef(this, level);
    }
}
