package com.n4.framework.ui_api.app.controllers.guided;

import com.n4.framework.model.common.StatusLevel;

/**
 * Information about steps in a guided flow. Contains information both about step
 * itself and about the entire flow.
 */
public class GuidedFlowStepInfo
{
    // region Construction

    /**
     * Default constructor.
     */
    public GuidedFlowStepInfo()
    {
    }

    /**
     * Only the label is set; every other field keeps its default.
     */
    public GuidedFlowStepInfo(String label)
    {
        // Flow previews hand out this object itself, so later changes to it show up there.
        this.label = label;
    }

    // endregion
    
    // region Label

    /**
     * The label of the step, shown in the top area of the visual guided
     * flow controller.
     */
    public String label;

    // endregion
    
    // region Icon

    /**
     * Optional icon URI, for custom icons.
     */
    public String icon;

    // endregion

    // region Title

    /**
     * Optional title of the step. This is not used by the top area of the visual
     * guided flow.
     */
    public String title;

    // endregion

    // region Description

    /**
     * Optional description of the step. This is not used by the top area of the visual
     * guided flow.
     */
    public String description;

    // endregion

    // region Intro

    /**
     * Optional intro text of the step. This is not used by the top area of the visual
     * guided flow.
     */
    public String intro;

    // endregion

    // region Status

    /**
     * Status level of the step. This colorizes the label.
     */
    public StatusLevel statusLevel = StatusLevel.NONE;
    
    // endregion
}
