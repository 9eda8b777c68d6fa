package com.n4.framework.ui.controller.printing;

import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.PDORef;

/**
 * Container class for a {@link OrderAssemblySlipEDIFormat} together with the {@link AssemblyLocation}
 * reference.
 */
public class N4AssemblySlip
{
    /**
     * Both references are kept exactly as passed; nothing here checks them for null.
     */
    private final OrderAssemblySlipEDIFormat m_smfOrderAssemblySlip;
    private final PDORef<AssemblyLocation>   m_assemblyLocation;

    /**
     * The slip and the location are paired only by this container; no relation between them is
     * checked.
     */
    public N4AssemblySlip(OrderAssemblySlipEDIFormat smfOrderAssemblySlip, PDORef<AssemblyLocation> assemblyLocation)
    {
        m_assemblyLocation = assemblyLocation;
        m_smfOrderAssemblySlip = smfOrderAssemblySlip;
    }

    /**
     * The {@link OrderAssemblySlipEDIFormat}
     */
    public OrderAssemblySlipEDIFormat getOrderAssemblySlip()
    {
        return m_smfOrderAssemblySlip;
    }

    /**
     * @return the PDORef of the assembly location as passed to the constructor.
     */
    public PDORef<AssemblyLocation> getAssemblyLocation()
    {
        return m_assemblyLocation;
    }
}
