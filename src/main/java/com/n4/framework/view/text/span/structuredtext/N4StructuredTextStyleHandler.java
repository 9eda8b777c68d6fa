/*
 * Returns an N4TextConfig for the start or end of a tag, given a nullable Boolean tag-kind flag.
 */
package com.n4.framework.view.text.span.structuredtext;

import com.n4.framework.uidl.generated.N4StructuredTextBoxType;

public interface N4StructuredTextStyleHandler {

    public N4StructuredTextBoxType.N4TextConfig applyConfig(Boolean isHTMLTag, boolean isStart);
}
