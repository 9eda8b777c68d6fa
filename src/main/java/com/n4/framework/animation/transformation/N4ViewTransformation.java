package com.n4.framework.animation.transformation;

import android.view.View;

/**
 * A transformation that is applied to a target view during an animation.
 */
public interface N4ViewTransformation
{
    /**
     * Called to signal the beginning of a transition sequence
     *
     * @param target The target view
     */
    void onSetup(View target);

    /**
     * Called at each animation step to transform the view to reflect the completion
     * between the start and end values.
     *
     * @param target   The target view
     * @param relValue The relative value used to interpolate between the start and end value
     */
    void onTransformation(View target, float relValue);

    /**
     * Called to reset the view to its original state.
     *
     * @param target   The target view
     */
    void onReset(View target);
}
