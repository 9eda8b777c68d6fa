/*
 * Turns a CategoryDisplayInfo into template values using only its name. The generic value comes
 * from the String overload of CategoryTemplateConvertAPI.templateValueForCategory, and only the
 * "SearchFilterSelection" template ID gets a value of its own; every other ID yields null.
 */
package com.n4.framework.ui.templates.metacompany.categories;

import com.n4.framework.metacompany.categories.CategoryDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class CategoryDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {
  public CategoryDisplayInfoTemplateConvertAPI() {
    super();
  }

  public TemplateValue getTemplateValue(Object object) {
    // The cast throws ClassCastException for any other type, and a null object fails when getName
    // is called.
    return CategoryTemplateConvertAPI.templateValueForCategory(((CategoryDisplayInfo)object).getName());
  }

  public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateIDName, Object object) {
    if ("SearchFilterSelection".equals(templateIDName)) {
      // Pairs the single-line name with a null template ID.
      return new N4TemplateValueWithTemplateID(new SingleLineTemplateValue(((CategoryDisplayInfo)object).getName()), null);
    }
    else {
      return null;
    }
  }
}
