/*
 * Provides the tooltip text and icon type shown by the field-context indicator.
 */
package com.n4.framework.view.content;

import com.n4.framework.text.StructuredText;

public interface N4FieldContextToolTipOpenHandler
{
    StructuredText getToolTipText();
    N4FieldContextElementView.IconType  getToolTipIconType();
}
