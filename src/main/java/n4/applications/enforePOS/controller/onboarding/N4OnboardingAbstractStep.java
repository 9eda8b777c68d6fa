package n4.applications.enforePOS.controller.onboarding;

/**
 * Interface that defines a common set of methods for all steps in the onboarding wizard.
 */
public interface N4OnboardingAbstractStep
{
    /**
     * Check if the next action can be performed. Say if the step is valid.
     * @return True if next step enabled.
     */
    boolean nextEnabled();
}
