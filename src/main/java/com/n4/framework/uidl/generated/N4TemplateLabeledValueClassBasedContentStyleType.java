/*
 * Content style named TemplateLabeledValueClassBasedContentStyle. It extends the value-class-based
 * style with one more state flag and gives itself its own reflective instance creation and UIDL
 * name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TemplateLabeledValueClassBasedContentStyleType
    extends N4TemplateValueClassBasedContentStyleType
{
    /**
     * label is a single flag at bit 44, so its mask and its value are the same bit.
     */
    public static final long STATE_label_MASK = (long) 1 << (long) 44;
    public static final long STATE_label = (long) 1 << (long) 44;

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        } catch( Exception c ) {
            throw new N4ResourceException(c);
        }
    }
    @Override
    public String getUIDLName() {
        return "TemplateLabeledValueClassBasedContentStyle";
    }

}
