package com.n4.framework.view.fields;

/**
 * N4ClearOverlayViewAPI is an API for the communication between the {@link com.n4.framework.view.fields.N4ClearOverlayView}
 */
public interface N4ClearOverlayViewAPI {

    /**
     * The implementation writes the overlay width into measure[0]. The overlay reads only that
     * element.
     */
    public void measureClearOverlay(N4ClearOverlayView clearOverlay, int[] measure);

    /**
     * Called after the overlay hides on the clear click.
     */
    public void clearField();
}
