package com.n4.framework.metacompany.reports;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A Data Object Reference is a metadata object that represents the minimal non guaranteed 
 * (in data consistency) knowledge of another object.
 * 
 */
public class SalesReportDORef extends PDORef<SalesReport> {

    private static final long serialVersionUID = 20171011213124304L;

    /**
     * Default empty constructor
     */
    public SalesReportDORef() {
        super();
    }

    /**
     * Used by _createClone so clones keep the SalesReportDORef type.
     */
    protected SalesReportDORef(final SalesReportDORef other, final int copyMode) {
        super(other, copyMode);
    }

    /**
     * Light glance of a persistable object removing the need of its loading
     * @param ref reference to the related persistable object
     * @param displayInfo display information to render that object.
     */
    public SalesReportDORef(final SalesReport ref, final DisplayInfo displayInfo, final N4URI targetURI) {
        super(ref, displayInfo, targetURI);
    }

    /**
     * Loading the related persistable object is not possible, as this PDO has no read access.
     *
     * @return Promise that always fails
     */
    @Override
    public Promise<SalesReport, ?> fetch() {
        // Never loads the report; callers must work with the display information held in this
        // reference.
        return Promise.failure("PDO has no read access");
    }

    @Override
    protected DORef<SalesReport> _createClone(int copyMode) {
        return new SalesReportDORef(this, copyMode);
    }

}
