/*
 * Typed reference to an IncomeEntry inside a persistable parent. It carries both incoming and
 * target space display info, and it narrows getDisplayInfo to IncomeEntryDisplayInfo.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

@SuppressWarnings("nls")
public class IncomeEntryDORef extends IDORef<PersistableDataObject, IncomeEntry>
{
    private static final long serialVersionUID = 20170214175657876L;

    public IncomeEntryDORef()
    {
        super();
    }

    public IncomeEntryDORef(final IncomeEntry p_do, final DisplayInfo p_incomingDisplayInformation, final DisplayInfo p_targetSpaceDisplayInformation,
            final N4URI p_targetURI)
    {
        super(p_do, p_incomingDisplayInformation, p_targetSpaceDisplayInformation, p_targetURI);
    }

    protected IncomeEntryDORef(final IncomeEntryDORef p_original, final int p_cloneMode)
    {
        super(p_original, p_cloneMode);
    }

    /**
     * The cast assumes the stored display info is an IncomeEntryDisplayInfo; any other type throws
     * ClassCastException.
     */
    @Override
    public IncomeEntryDisplayInfo getDisplayInfo()
    {
        return (IncomeEntryDisplayInfo) super.getDisplayInfo();
    }

    @Override
    protected DORef<IncomeEntry> _createClone(final int p_cloneMode)
    {
        return new IncomeEntryDORef(this, p_cloneMode);
    }
}
