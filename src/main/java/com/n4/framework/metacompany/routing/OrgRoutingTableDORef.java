/*
 * Typed persistent reference to an OrgRoutingTable, the class OrgRoutingTable passes to
 * _getDOReference when asked for its reference. The copy constructor, reached through
 * _createClone, hands the source and copy count on to PDORef.
 */
package com.n4.framework.metacompany.routing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class OrgRoutingTableDORef extends PDORef<OrgRoutingTable>
{

    private static final long serialVersionUID = 20170214175701124L;

    public OrgRoutingTableDORef() { }

    public OrgRoutingTableDORef(final OrgRoutingTable dataObject, final DisplayInfo displayInfo, final N4URI uri)
    {
        super(dataObject, displayInfo, uri);
    }

    protected OrgRoutingTableDORef(final OrgRoutingTableDORef source, final int copyCount)
    {
        super(source, copyCount);
    }

    @Override
    protected DORef<OrgRoutingTable> _createClone(int copyCount)
    {
        return new OrgRoutingTableDORef(this, copyCount);
    }
}
