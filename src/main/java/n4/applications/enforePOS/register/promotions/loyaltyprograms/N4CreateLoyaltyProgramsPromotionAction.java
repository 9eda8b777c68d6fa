/*
 * Plugs the loyalty-program variant of the guided creation flow into the shared create-promotion
 * base action by overriding its flow factory method.
 */
package n4.applications.enforePOS.register.promotions.loyaltyprograms;

import com.n4.framework.ui.promotions.createflow.N4CreatePromotionGuidedFlow;

import n4.applications.enforePOS.register.promotions.N4CreatePromotionBaseAction;

public class N4CreateLoyaltyProgramsPromotionAction extends N4CreatePromotionBaseAction
{
    @Override
    protected N4CreatePromotionGuidedFlow getGuidedFlow()
    {
        return N4CreatePromotionGuidedFlow.createForLoyaltyProgram();
    }
}
