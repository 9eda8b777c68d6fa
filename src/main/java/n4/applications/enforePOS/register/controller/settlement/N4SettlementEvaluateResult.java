package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.metacompany.pricerules.TransientInvoiceEvaluationResult;

/**
 * Object, which contains the result of an evaluation.
 */

public class N4SettlementEvaluateResult
{
    
    /**
     * the resulting invoice
     */
    public N4SettlementCDO invoice;
    
    /**
     * the transient evaluation result
     */
    public TransientInvoiceEvaluationResult transientEvaluationResult;
    
}
