/*
 * Pairs an order assembly slip with a reference to the assembly location it belongs to, so both
 * can be passed around as one value.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.PDORef;

public class N4AssemblySlip
{
   private final PDORef<AssemblyLocation> m_assemblyLocation;
   private final OrderAssemblySlipEDIFormat m_smfOrderAssemblySlip;

   /**
    * Both arguments are stored as given without checks, and the final fields fix the pairing for
    * the object's lifetime.
    */
   public N4AssemblySlip(OrderAssemblySlipEDIFormat smfOrderAssemblySlip, PDORef<AssemblyLocation> assemblyLocation)
   {
      m_assemblyLocation = assemblyLocation;
      m_smfOrderAssemblySlip = smfOrderAssemblySlip;
   }

   public OrderAssemblySlipEDIFormat getOrderAssemblySlip()
   {
      return m_smfOrderAssemblySlip;
   }

   public PDORef<AssemblyLocation> getAssemblyLocation()
   {
      return m_assemblyLocation;
   }
}
