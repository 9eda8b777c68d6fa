/*
 * Shows a flat list of selectable options as icon cells spread over swipeable pages under a
 * header. onInitInput reads the header text and calls fillPages, which asks the handler's data
 * source for the option nearest the current or preselected value, then walks up to 100 options
 * back and 100 forward, building one item view per option in display order. The page container
 * splits those item views into pages when paging runs, and a tap on an item makes it the
 * container's current item and passes its value back to the handler. The m_preselected flag is
 * shared by fillPages and onActionClick and decides whether the current item is marked as
 * preselected or as selected.
 */
package com.n4.framework.view.input.icongrid;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4InputMethodHeaderView;
import com.n4.framework.view.input.N4InputMethodView;
import com.n4.framework.view.input.selection.N4FlatInputMethodDataSource;
import com.n4.framework.view.input.selection.N4FlatInputMethodHandler;
import com.n4.framework.view.input.selection.N4InputOption;

public class N4IconGridInputMethodView extends N4InputMethodView implements N4OnActionClickListener {

    /**
     * Inserted at index 0 in the constructor so it comes before the paging container;
     * onInitActions passes it as both arguments to initActionArea.
     */
    private N4InputMethodHeaderView m_headerView;
    private N4IconGridPagingContainerView m_pagingContainerView;

    public N4IconGridInputMethodView(Context context) {
        super(context);

        m_headerView = new N4InputMethodHeaderView(getContext());
        addView(m_headerView, 0);

        m_pagingContainerView = new N4IconGridPagingContainerView(context);
        addView(m_pagingContainerView);
    }

    /**
     * Returns null whenever the installed handler is not a flat handler, so every caller checks
     * for null; the cast is unchecked and assumes Object values.
     */
    protected N4FlatInputMethodHandler<Object> getFlatInputHandler() {

        N4InputMethodHandler handler = getInputHandler();

        if( handler instanceof N4FlatInputMethodHandler ) {
            return (N4FlatInputMethodHandler<Object>) handler;
        }
        else {
            return null;
        }
    }

    @Override
    public void onInitActions() {

        initActionArea(m_headerView, m_headerView);
    }

    @Override
    public void onInitInput() {

        // set the page items

        N4FlatInputMethodHandler<Object> handler = getFlatInputHandler();

        // A missing handler and a null header both end as an empty string, so the primary view is
        // always given some text.
        String headerText = null;

        if( handler != null ) {

            headerText = handler.getFlatInputHeader();

            fillPages(handler);
        }

        if( headerText == null ) {
            headerText = "";
        }

        getHeader().getPrimaryView().setText(headerText);
    }

    private final N4IconGridItemView createItemView(N4FlatInputMethodHandler<Object> handler, N4InputOption<?> extendedInputOption) {

        N4IconGridItemView result = new N4IconGridItemView(getContext(), extendedInputOption);

        // Options the handler reports as not selectable still get a cell, but it is disabled, so
        // they keep their place in the order.
        if( handler.isInputMethodValueSelectable( extendedInputOption.inputOption.value ) == false ) {
            result.setEnabled(false);
        }

        result.setOnActionClickListener(this);

        return result;
    }

    public void fillPages(N4FlatInputMethodHandler<Object> handler) {

        // With no current value the preselected value is used and m_preselected is set, so the
        // central item is later marked as preselected rather than selected.
        Object selectedValue = handler.getInputMethodValue();

        // if nothing is selected, use a preselected value
        if( selectedValue == null ) {
            selectedValue = handler.getInputMethodPreselectedValue();
            m_preselected = true;
        }

        N4IconGridPageContainerView pageContainer = m_pagingContainerView.getPageContainerView();

        N4FlatInputMethodDataSource<Object> dataSource = handler.getFlatInputDataSource();

        // Asks for the nearest option rather than an exact match, so a value missing from the data
        // source still centres the grid; on null the container is left empty and only re-paged.
        N4InputOption<Object> selectedInputOption = dataSource.getFlatInputNearestOption(selectedValue);

        pageContainer.removeAllIconGridItemViews();

        if( selectedInputOption != null ) {

            N4IconGridItemView centralView = createItemView(handler, selectedInputOption);
            pageContainer.addIconGridItemView(centralView);

            N4InputOption<Object> first = null;
            N4InputOption<Object> last = selectedInputOption;

            // up to 100 options before the selected one
            for (int i = 0; i < 100; i++) {
                N4InputOption<Object> nextInputOption = dataSource.getFlatInputPrevOption(last);
                if( nextInputOption == null ) {
                    break;
                }

                N4IconGridItemView itemView = createItemView(handler, nextInputOption);
                // Each earlier option is inserted at the front to keep order: for options A to E
                // with C selected, the list grows C, BC, ABC, and the forward loop then appends D
                // and E to give ABCDE.
                pageContainer.addIconGridItemView(itemView, 0);

                last = nextInputOption;
            }

            // up to 100 options after the selected one
            for (int i = 0; i < 100; i++) {
                // first holds the option appended last and is null before the first step, so each
                // step moves one further forward from the selected option.
                N4InputOption<Object> nextInputOption = dataSource.getFlatInputNextOption(first != null ? first : selectedInputOption);
                if( nextInputOption == null ) {
                    break;
                }

                N4IconGridItemView itemView = createItemView(handler, nextInputOption);
                pageContainer.addIconGridItemView(itemView);

                first = nextInputOption;
            }

            // Set only after every item is in the list, so the paging pass can find the page that
            // holds it.
            pageContainer.setCurrentIconGridItemView(centralView, m_preselected);
        }

        pageContainer.requestPaging();
    }

    public N4InputMethodHeaderView getHeader() {

        return m_headerView;
    }

    @Override
    public void onActionClick(View v) {

        if( v instanceof N4IconGridItemView) {

            N4FlatInputMethodHandler<Object> handler = getFlatInputHandler();

            if( handler != null ) {

                N4IconGridItemView itemView = (N4IconGridItemView) v;

                N4InputOption<?> extendedInputOption = itemView.getExtendedInputOption();

                Object value = extendedInputOption.inputOption.value;

                // A tap always turns a preselected marking into a real selection before the
                // handler is told the value.
                m_preselected = false;

                N4IconGridPageContainerView pageContainer = m_pagingContainerView.getPageContainerView();
                pageContainer.setCurrentIconGridItemView(itemView, m_preselected);

                handler.onInputMethodAction(value);
            }
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {

        // Throws ClassCastException for any other config type; each child gets its own sub-config
        // before the base class handles the rest.
        N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig gridlayoutConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig) config;

        m_headerView.updateConfig(gridlayoutConfig.get_Header());
        m_pagingContainerView.updateConfig(gridlayoutConfig.get_PagingContainer());

        super.onUpdateConfig(gridlayoutConfig);
    }
}
