/*
 * Shared settings for plain and structured text sections, covering a call to action with its icon,
 * prompt and extra info text, an in-place editing flag, and an access limitation that starts as
 * NO.
 */
package com.n4.framework.ui_api.ui.sections.text;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.sections.TitledSection;

public abstract class TextSection extends TitledSection {
    public String callToAction;
    public String callToActionIcon;
    public AccessLimitation accessLimitation = AccessLimitation.NO;
    public StructuredText contextualPrompt;
    public boolean canEditInPlace;
    public StructuredText additionalInfo;
}
