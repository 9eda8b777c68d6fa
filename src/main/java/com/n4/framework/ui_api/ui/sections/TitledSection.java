/*
 * Base for the input, output and selection sections: title, description and a subsection flag,
 * false by default.
 */
package com.n4.framework.ui_api.ui.sections;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.IUIComponent;

public abstract class TitledSection implements IUIComponent {

    public String title;
    public StructuredText description;

    public boolean isSubsection = false;

}
