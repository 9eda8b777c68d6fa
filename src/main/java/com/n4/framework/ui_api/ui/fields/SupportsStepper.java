/*
 * Lets a field take a StepperConfig whose functions compute the next value up or down.
 */
package com.n4.framework.ui_api.ui.fields;

public interface SupportsStepper<VALUE> {

    void setStepperConfig(StepperConfig<VALUE> config);
    StepperConfig<VALUE> getStepperConfig();
}
