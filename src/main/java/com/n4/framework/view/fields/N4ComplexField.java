/*
 * Fields that expose their active system popover and switch its modality.
 */
package com.n4.framework.view.fields;

import com.n4.framework.view.popup.N4SystemPopoverView;

public interface N4ComplexField {

    public void setPopoverViewStateModal(boolean modal);

    public N4SystemPopoverView getActiveSystemPopoverView();
}
