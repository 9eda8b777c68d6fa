package com.n4.framework.ui_api.ui.toolbar.search;

import android.content.Context;

import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.toolbar.N4ToolbarSearchComponentView;

import java.lang.ref.WeakReference;
import java.util.function.Function;

/**
 * Toolbar search field. The term lives in the view once one exists; m_impl_searchString keeps the
 * last term set, for a view made later.
 */
public class SearchComponent extends AbstractToolbarComponent {

    public String label;
    public String callToAction;
    public String prompt;
    public SearchComponentSize size = SearchComponentSize.FILL;
    public Function<String, Iterable<String>> suggestionProvider;
    public final EventDelegate2<SearchComponent, String, UIEventCause> onSearchTermChanged = new EventDelegate2<>();
    public final EventDelegate2<SearchComponent, String, UIEventCause> onSearchTermConfirmed = new EventDelegate2<>();

    public void setSearchTerm(String value) {
        this.m_impl_searchString = value;
        N4ToolbarSearchComponentView view = getView();
        if(view != null) {
            view.setSearchValue(value);
        }
        else {
            /*
                not having a view mostly means that this component is not loaded yet
                so just set the internal variable. that's ok because the view will
                pick this up in the method that fabricates this view
                 */

            this.m_impl_searchString = value;
        }
    }

    /**
     * Reads from the live view if there is one, otherwise the stored term, which is null if never
     * set.
     */
    public String getSearchTerm() {
        N4ToolbarSearchComponentView view = getView();
        if(view != null) {
            return view.getSearchValue();
        }

        return m_impl_searchString;
    }

    private String m_impl_searchString;

    public N4ToolbarSearchComponentView createView(Context context) {
        N4ToolbarSearchComponentView view = new N4ToolbarSearchComponentView(context);

        // Held weakly so this component does not keep the view alive. Once it is collected,
        // setSearchTerm and getSearchTerm fall back to the stored string.
        m_view = new WeakReference<>(view);
        view.setAPI(this);

        // A null or empty stored term is not pushed, so the view keeps its own initial value.
        if (!StringHelper.isEmpty(m_impl_searchString)) {
            view.setSearchValue(m_impl_searchString);
        }

        return view;
    }

    private N4ToolbarSearchComponentView getView() {
        return m_view != null ? m_view.get() : null;
    }

    private WeakReference<N4ToolbarSearchComponentView> m_view;
}
