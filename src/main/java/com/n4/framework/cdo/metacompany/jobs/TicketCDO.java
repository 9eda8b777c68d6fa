/*
 * Concrete ticket CDO on top of TicketCDO_gen that adds cloning into its own type and NFON output
 * tagged with its type name.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;

public class TicketCDO extends TicketCDO_gen {
    private static final long serialVersionUID = -5796389331637450015L;

    public TicketCDO() {
    }

    /**
     * Directly create a clone to the object.
     */
    protected TicketCDO(TicketCDO source, final int cloneMode) {
        // Passes cloneMode through to the superclass, which does all copying, since this class
        // adds no fields.
        super(source, cloneMode);
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new TicketCDO(this, cloneMode);
    }

    /**
     * Overridden with an empty body, so nothing is taken from the PDO at this level.
     */
    @Override
    protected void fromPDO() {
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        // Tags the output with this class's type name before the inherited field output.
        out.serializeValue("@type", "n4.cdo.metacompany.jobs.TicketCDO");
        serializeToNFON(out);
    }
}
