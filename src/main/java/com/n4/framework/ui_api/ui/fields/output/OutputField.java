/*
 * Base for read-only fields. It holds the shared label, icon, column span, clear text and extra
 * info, and leaves view creation to subclasses through impl_createOutputFieldView.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.view.fields.output.N4OutputFieldView;

public abstract class OutputField implements ContentViewContent {

    public String identifier;

    public String label;
    public String labelIcon;
    /**
     * Starts at 1, so a field covers a single column unless this is raised.
     */
    public int colSpan = 1;

    public String clearText;
    public StructuredText additionalInfo;

    private boolean m_ownedByView;


    /**
     * Final, so every caller goes through this wrapper while subclasses supply only the view.
     */
    public final N4OutputFieldView impl_createView(final Context context) {
        return impl_createOutputFieldView(context);
    }

    public final void impl_attachView(final N4OutputFieldView view) {
        //don't do
        m_ownedByView = false;

    }

    public final void impl_detachView() {
        m_ownedByView = false;

    }

    public boolean impl_isOwnedByAnyView() {
        return m_ownedByView;
    }

    protected abstract N4OutputFieldView impl_createOutputFieldView(final Context context);

}
