/*
 * Gives no conversion for any template: convertInstanceForTemplate returns null whatever ID or
 * object it receives.
 */
package com.n4.framework.ui.templates.metacompany.saleschannel;

import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class SalesChannelTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String currentTemplateID, Object selfObject) {
        return null;
    }
}
