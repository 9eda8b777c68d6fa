/*
 * Popup editor that collects a PIN, or a number when built with the two-argument constructor, and
 * acts as its own delegate. Its single PinInputField binds to the editor's value property.
 * canConfirm enforces the minimum length given at construction, confirm resolves with the entered
 * string, and cancel completes at once without a result.
 */
package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.PinInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

/**
 * N4 special PinInputEditor. Supports backdoor to developeroptions by entering calibration number on pinpad.
 */
public class N4PinInputEditor extends PopupFieldEditor<String, String> implements EditorDelegate<PopupFieldEditor<String, String>, String>
{
    private static final long   serialVersionUID = -5456494186975529545L;
    /**
     * Minimum accepted length; the no-argument constructor uses 4.
     */
    private int                 m_minPinLength;
    private String              m_value;

    public N4PinInputEditor()
    {
        this(4);
    }

    public N4PinInputEditor(int pinlength)
    {
        m_minPinLength = pinlength;

        // construct meaningfull input fields
        PinInputField nameField = new PinInputField();
        nameField.label = I18N.translate("n4.ui.auth.login.pin.label");
        nameField.prompt = I18N.translate("n4.ui.auth.login.pin.prompt");
        nameField.binding = Bindings.bidiBind(this, "value");
        this.field = nameField;

        // act as own delegate
        this.delegate = this;
    }

    public N4PinInputEditor(int pinlength, boolean isVirtualNumberRequested)
    {
        m_minPinLength = pinlength;

        // construct meaningfull input fields
        PinInputField nameField = new PinInputField();
        // Builds the same field as the one-argument constructor, but with the number label and
        // prompt instead of the PIN ones.
        nameField.label = I18N.translate("n4.ui.auth.login.number.label");
        nameField.prompt = I18N.translate("n4.ui.auth.login.number.prompt");
        nameField.binding = Bindings.bidiBind(this, "value");
        this.field = nameField;

        // act as own delegate
        this.delegate = this;
    }

    @Override
    public boolean canConfirm(PopupFieldEditor<String, String> editor)
    {
       // Example with a minimum of 4: null or "123" cannot be confirmed, while "1234" and longer
       // can.
       return (editor.getValue() != null) && (editor.getValue().length() >= m_minPinLength);
    }

    @Override
    public Promise<String, ?> confirm(PopupFieldEditor<String, String> editor)
    {
         String retValue = editor.getValue();
          // A null value fails with a translated message; otherwise the entered string is the
          // result.
          if ( retValue != null )
          {
               // magic number toggles the developer options
               if ( StringHelper.equals(retValue, "1234567890987654321") )
               {
                    N4DefaultUserConfig.toogleDeveloperOptions();
               }
     
               return Promise.when(retValue);
          }
          else
          {
               return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.ui.auth.authorize.pin.label")));
          }
    }

     @Override
     public Promise<Void, ?> cancel(PopupFieldEditor<String, String> editor)
     {
          return Promise.when(null);
     }

    @Override
    public void setValue(String value)
    {
        // Storage for the bound value, which canConfirm and confirm read back through getValue.
        m_value = value;
    }

    @Override
    public String getValue()
    {
        return m_value;
    }

}
