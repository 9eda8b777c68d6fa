/*
 * A single-selection field whose options are the enum values themselves. A selected item is turned
 * unchanged into the field's value. Each value is shown on one line without an image, as its
 * localized string. The field is its own selection delegate and display delegate.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.List;

/**
 * Use this field to let the user select an enum value.
 * @param <T> the enum type
 */
public class N4EnumValueSingleSelectionInputField<T extends N4EnumObject>
  extends SingleSelectionInputField<T,T>
  implements ObjectValueDisplayDelegate<SingleSelectionInputField<T,T>, T>,
             SelectionInputFieldDelegate<SelectionInputField<T,T>,T,T>
{
    public N4EnumValueSingleSelectionInputField(List<T> enumValues)
    {
      super();
      
      // The options appear in the order of the given list.
      options = enumValues;
      
      // This display mode goes with getTemplateConfigForObject, which fills only the primary info.
      displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
      displayModeDelegate = this;
    
      delegate = this;
    }
    
    @Override
    public Promise<T,?> convertToValue(SelectionInputField<T,T> field, T item)
    {
      // Item and value share type T, so the selected item becomes the value unchanged.
      return Promise.when(item);
    }
    
    @Override
    public TemplateConfig<T> getTemplateConfigForObject(SingleSelectionInputField<T,T> field, T object)
    {
      SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
      // A null object gives a template value with no primary info set, so nothing is shown.
      if (object != null)
        templateValue.setPrimaryInfo(object.getLocalizedString());
      return new TemplateConfig<T>(templateValue);
    }
}
