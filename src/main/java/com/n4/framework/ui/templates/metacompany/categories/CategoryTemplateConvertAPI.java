/*
 * Builds display values for a Category, with one overload taking a bare name for the display-info
 * and display-object converters. The Category overload is the shared core: WithAdd and both sales
 * variants reuse it, and the sales variants then replace its icon. EditHeader builds its own
 * value, and its lines depend on whether the category is still transient and whether it has a
 * parent. convertInstanceForTemplate picks a builder by exact template ID name and returns null
 * for unknown names.
 */
package com.n4.framework.ui.templates.metacompany.categories;

import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.resources.CategoryTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class CategoryTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {
  public CategoryTemplateConvertAPI() {
    super();
  }
  
  public TemplateValue getTemplateValue(Object object) {
    // The static type of the cast selects the Category overload, so the generic value is the full
    // one and not the name-only one.
    return templateValueForCategory((Category)object);
  }

  /**
   * Sets only the primary info and adds no icon, image or counts.
   */
  public static TemplateValue templateValueForCategory(String name) {
    SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
    templateValue.setPrimaryInfo(name);
    return templateValue;
  }  
      
  /**
   * The category's name is the primary info, its child count fills the second argument, and
   * "Output" is passed as the third. Additional infos are pushed in a fixed order: resource count,
   * then read-only, then inactive. For example, with 3 children, a null total count and null
   * flags, the result shows the 3-subcategory text, then "0" resources, then the inactive label.
   */
  public static CategoryTemplateValue templateValueForCategory(Category category) {
    CategoryTemplateValue templateValue = new CategoryTemplateValue(category.getName(), I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.category.subCategoriesCount", I18N.asParameterMap("count", category.getChildren().size())), "Output");
    // Only the first identity image is shown, and the size check keeps get(0) from running on an
    // empty list.
    if (category.getIdentityImages().size() > 0) {
      templateValue.setIdentityImage(category.getIdentityImages().get(0));
    }
    // A null total count is shown as 0.
    templateValue.getAdditionalInfos().push((I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.category.resourcesCount", I18N.asParameterMap("count", category.getTotalCount() != null ? category.getTotalCount().longValue() : 0))));
    if (category.getIcon() == null) {
      templateValue.setIdentityIcon("category");
    }
    else {
      templateValue.setIdentityIcon(category.getIcon());
    }
    if (Boolean.TRUE.equals(category.getReadOnly())) {
      templateValue.getAdditionalInfos().push(I18N.translate("n4.ui.templates.templatevalues.ui.templates.category.readOnly"));
    }
    // A null isActive counts as inactive, so only an explicit TRUE hides the label.
    if (!Boolean.TRUE.equals(category.getIsActive())) {
      templateValue.getAdditionalInfos().push(I18N.translate("n4.ui.templates.templatevalues.ui.templates.category.innactive"));
    }
    return templateValue;
  }

  /**
   * Uses variant "EditImage" and falls back to a placeholder label when the name is empty.
   */
  private static N4TemplateValueWithTemplateID convertInstanceForTemplateEditHeader(Category category) {
    CategoryTemplateValue templateValue = new CategoryTemplateValue();
    templateValue.setVariantID("EditImage");
    templateValue.setPrimaryInfo(!StringHelper.isEmpty(category.getName()) ? category.getName() : I18N.translate("n4.ui.templates.templatevalues.ui.templates.category.addSalesCategoryName"));
    if (category.getIdentityImages().size() > 0) {
      templateValue.setIdentityImage(category.getIdentityImages().get(0));
    }
    if (category.getIcon() == null) {
      templateValue.setIdentityIcon("category");
    }
    else {
      templateValue.setIdentityIcon(category.getIcon());
    }
    DataSet<PDORef<Category>> parents = category.getParents();
    // A transient category has not been persisted, so it shows its parent, if any, and the
    // no-description line instead of any counts.
    if (ObjectState.TRANSIENT == category.getObjectState()) {
      if (parents.size() > 0) {
        templateValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.category.belongsTo", I18N.asParameterMap("belongsTo", N4CoreHelper.nameFromDataObject(parents.getFirstValue()))));
      }
      templateValue.getAdditionalInfos().push(I18N.translate("n4.ui.templates.templatevalues.ui.templates.category.noDescription"));
    }
    else {
      // With a parent, the child count moves to the additional infos. Without one, the child count
      // becomes the secondary info and the resource count (0 when null) follows it.
      if (parents.size() > 0) {
        templateValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.category.belongsTo", I18N.asParameterMap("belongsTo", N4CoreHelper.nameFromDataObject(parents.getFirstValue()))));
        templateValue.getAdditionalInfos().push(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.category.subCategoriesCount", I18N.asParameterMap("count", category.getChildren().size())));
      }
      else {
        templateValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.category.subCategoriesCount", I18N.asParameterMap("count", category.getChildren().size())));
        templateValue.getAdditionalInfos().push(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.category.resourcesCount", I18N.asParameterMap("count", category.getTotalCount() != null ? category.getTotalCount().longValue() : 0)));
      }
    }

    return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.resources.CategoryTemplateValue.output");
  }

  private static N4TemplateValueWithTemplateID convertInstanceForTemplateWithAdd(Category category) {
    // The value is the same one getTemplateValue gives, paired with the withAdd template ID.
    return new N4TemplateValueWithTemplateID(templateValueForCategory(category), "n4.ui.templates.resources.CategoryTemplateValue.withAdd");
  }

  
  /**
   * This is the only builder that accepts null; a null category yields an empty single-line value.
   */
  public static N4TemplateValueWithTemplateID templateValueForPicker(Category object) {
    SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
    if (object != null) {
      templateValue.setPrimaryInfo(object.getName());
    }
    return new N4TemplateValueWithTemplateID(templateValue, null);
  }
  
  
  private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesPerCategoryHistory(Category category) {
    CategoryTemplateValue templateValue = templateValueForCategory(category);
    // Overwrites the icon that templateValueForCategory set, including any custom category icon.
    templateValue.setIdentityIcon("salespercategoryhistory");
    return new N4TemplateValueWithTemplateID(templateValue, (String)null);
  }

  private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesPerCategoryCurrent(Category category) {
    CategoryTemplateValue templateValue = templateValueForCategory(category);
    templateValue.setIdentityIcon("salespercategorycurrent");
    return new N4TemplateValueWithTemplateID(templateValue, (String)null);
  }


  /**
   * Names are compared exactly and case-sensitively. Every branch except Picker fails on a null
   * object, and a non-Category object throws ClassCastException.
   */
  public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateIDName, Object object) {
    if ("EditHeader".equals(templateIDName)) {
      return convertInstanceForTemplateEditHeader((Category)object);
    } 
    else if ("WithAdd".equals(templateIDName)) {
      return convertInstanceForTemplateWithAdd((Category)object);
    }
    else if ("Picker".equals(templateIDName)) {
      return templateValueForPicker((Category)object);
    }
    else if ("SalesPerCategoryHistory".equals(templateIDName)) {
      return convertInstanceForTemplateSalesPerCategoryHistory((Category) object);
    }
    else if ("SalesPerCategoryCurrent".equals(templateIDName)) {
      return convertInstanceForTemplateSalesPerCategoryCurrent((Category) object);
    }
    else {
      return null;
    }
  } 
  
}
