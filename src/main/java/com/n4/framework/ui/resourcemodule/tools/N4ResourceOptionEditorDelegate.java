/*
 * Supplies default confirm, cancel and canConfirm behaviour for inline editors whose value must
 * end up as a ResourceOption. Confirm unwraps the editor's current value into an already-resolved
 * promise, cancel resolves at once with nothing, and confirming is never blocked.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionCDO;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;

/**
 * Editors for resource options have to return a ResourceOption object.
 */
public interface N4ResourceOptionEditorDelegate extends EditorDelegate<InlineValueEditor<Object, ResourceOption>, ResourceOption>
 {
    @Override default Promise<ResourceOption, ?> confirm(InlineValueEditor<Object, ResourceOption> editor) {
      
        Object value = editor.getValue();
        ResourceOption ro = null;
        
        // A wrapping CDO yields its option and a plain ResourceOption passes as is; any other
        // value, null included, leaves ro null, so the promise resolves with null instead of
        // failing.
        if (value instanceof N4ResourceOptionCDO) {
            ro = ((N4ResourceOptionCDO) value).getOption();
        } else if (value instanceof ResourceOption) {
            ro = (ResourceOption) value;
        }
        
        return Promise.<ResourceOption, Promise.AnyFailure>when(ro);
    }

    @Override default Promise<Void, ?> cancel(InlineValueEditor<Object, ResourceOption> editor) {
        return Promise.<Void, Promise.AnyFailure>when(null);
    }

    @Override default boolean canConfirm(InlineValueEditor<Object, ResourceOption> editor) {
        return true;
    }
  }
