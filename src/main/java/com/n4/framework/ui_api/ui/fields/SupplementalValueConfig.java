/*
 * Holds a binding for a supplemental value together with a Format of the same value type.
 */
package com.n4.framework.ui_api.ui.fields;

import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.Binding;

public class SupplementalValueConfig<VALUE> {

    public Binding<VALUE> binding;
    public Format<VALUE> format;
}
