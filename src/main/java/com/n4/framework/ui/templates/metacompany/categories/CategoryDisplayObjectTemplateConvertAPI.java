/*
 * Turns a CategoryDisplayObject into template values using only its name, in the same way as the
 * CategoryDisplayInfo converter. The generic value is a single-line value from
 * CategoryTemplateConvertAPI's String overload, and "SearchFilterSelection" is the only template
 * ID that gets a result; any other ID returns null.
 */
package com.n4.framework.ui.templates.metacompany.categories;

import com.n4.framework.metacompany.categories.CategoryDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class CategoryDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {
  public CategoryDisplayObjectTemplateConvertAPI() {
    super();
  }

  public TemplateValue getTemplateValue(Object object) {
    // The cast throws ClassCastException for other types, and a null object fails when getName is
    // called.
    return CategoryTemplateConvertAPI.templateValueForCategory(((CategoryDisplayObject)object).getName());
  }


  public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateIDName, Object object) {
    if ("SearchFilterSelection".equals(templateIDName)) {
      // The single-line value holds just the name, and its template ID is left null.
      return new N4TemplateValueWithTemplateID(new SingleLineTemplateValue(((CategoryDisplayObject)object).getName()), null);
    }
    else {
      return null;
    }
  }
}
