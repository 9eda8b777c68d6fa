/*
 * An email text field with suggestions. It switches off auto-correction and uses the email
 * keyboard mode. Its label comes from an optional supplier, or a translated default when there is
 * none. A suggested Email becomes its address text.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Email;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.input.KeyboardMode;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.util.I18N;

import java.util.function.Supplier;

public class N4EmailInputField
  extends TextInputFieldWithSuggestions<Email, Email>
{
  public N4EmailInputField(Supplier<String> customLabel)
  {
    super();
    
    TextInputConfiguration config = new TextInputConfiguration();
    config.autoCorrectionEnabled = false;
    config.keyboardMode = KeyboardMode.EMAIL;
    inputConfiguration = config;
    
    // The supplier is called once, here in the constructor. A null supplier falls back to the
    // translated default label.
    label = customLabel != null
          ? customLabel.get()
          : I18N.translate("n4.ui.generic.fields.preconfigured.email.label");
    
    relevantItemsDelegate = new RelevantItemsHandlingDelegate<TextInputField, Email, String>()
    {

      @Override
      public Promise<String, ?> convertToTarget(TextInputField field, Email source)
      {
        // A suggestion turns into the plain address string of the Email.
        return Promise.when(source.getAddress());
      }

      @Override
      public Object getRelevantItems(TextInputField field)
      {
        return null;
      }
      
    };
  }

  public N4EmailInputField()
  {
    // With no supplier given, the field uses the default email label.
    this(null);
  }
  
  
}
