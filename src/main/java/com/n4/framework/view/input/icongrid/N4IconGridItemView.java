/*
 * One cell of the icon grid, holding an icon and a label filled from an input option, or left
 * blank when built without one as a padding cell. Its selection is kept in two flags that the page
 * container sets through setSelection and setNoSelection; they only take effect as style states
 * when the framework next runs onUpdateStates.
 */
package com.n4.framework.view.input.icongrid;

import android.content.Context;

import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.input.selection.N4InputOption;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4IconGridItemView extends N4FlowLayout {

    private N4IconBoxView m_iconView;
    private N4TextBoxView m_textView;
    /**
     * Null for padding cells, which is what gives them the empty state.
     */
    private N4InputOption<?> m_extendedInputOption;
    private boolean m_selected;
    private boolean m_preselected;

    public N4IconGridItemView(Context context, N4InputOption<?> extendedInputOption) {
        super(context);

        m_iconView = new N4IconBoxView(context);
        addView(m_iconView);

        m_textView = new N4TextBoxView(context);
        addView(m_textView);

        if( extendedInputOption != null ) {

            m_extendedInputOption = extendedInputOption;

            // default content setup

            InputOption<?> inputOption = extendedInputOption.inputOption;

            m_iconView.setIconIdentifier(inputOption.icon);
            m_textView.setText(inputOption.label);
        }
    }

    public N4IconBoxView getIconView() {

        return m_iconView;
    }

    public N4TextBoxView getLabelView() {

        return m_textView;
    }

    public N4InputOption<?> getExtendedInputOption() {

        return m_extendedInputOption;
    }

    public void setSelection(boolean preselected) {

        setInternalSelection(true, preselected);
    }

    public void setNoSelection() {

        setInternalSelection(false, false);
    }

    /**
     * Requests a state update only when a flag actually changes, so repeated calls with the same
     * values do no work.
     */
    private final void setInternalSelection(boolean selected, boolean preselected) {

        if( m_selected != selected || m_preselected != preselected ) {
            this.m_selected = selected;
            this.m_preselected = preselected;
            requestUpdateStates();
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {

        // preselected, selected and empty state flags
        if( m_preselected ) {
            // Preselected wins over selected: an item with both flags set gets only the
            // preselected state.
            states.addState(2199023255552L);
        }
        else if( m_selected ) {
            states.addState(1099511627776L);
        }

        if( m_extendedInputOption == null ) {
            // Padding cells get the empty state regardless of their selection flags.
            states.addState(4398046511104L);
        }

        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {

        // Throws ClassCastException for any other config type; the icon and label get their own
        // sub-configs first.
        N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig itemConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig) config;

        m_iconView.updateConfig(itemConfig.get_Icon());
        m_textView.updateConfig(itemConfig.get_Label());

        super.onUpdateConfig(itemConfig);
    }
}
