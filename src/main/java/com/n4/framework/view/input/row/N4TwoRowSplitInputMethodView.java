/*
 * Builds a two-line input method from five stacked children: first header, first row, divider,
 * second header and second row. Each row is tagged with its line index, 0 or 1, and passes
 * selection back to this view. Content updates rebuild both rows, and input initialisation fills
 * both headers. Preselection and configuration are pushed down to the children, the latter from
 * one two-row split config whose parts are handed to each child. Sub headers stay hidden unless
 * getInputSubHeader returns text.
 */
package com.n4.framework.view.input.row;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.input.N4InputMethodHeaderView;
import com.n4.framework.view.widget.N4DividerView;

/**
 * N4 input method view with two rows.
 * Used to create split input methods.
 *
 */
public class N4TwoRowSplitInputMethodView extends N4BaseRowInputMethodView {

	/**
	 * The first input header.
	 */
    private N4InputMethodHeaderView m_firstHeaderView = new N4InputMethodHeaderView(getContext());
    
    /**
     * The second input header.
     */
    private N4InputMethodHeaderView m_secondHeaderView;
    
    /**
     * The first row or input method.
     */
    private N4TwoRowSplitFirstRowView m_firstRow;
    
    /**
     * The major divider between both rows.
     */
    private N4DividerView m_splitDivider;
    
    /**
     * The second row of the input method
     */
    private N4TwoRowSplitSecondRowView m_secondRow;

    /**
	 * Create the two row input method view.
	 * @param context the context
	 */
	public N4TwoRowSplitInputMethodView(Context context) {
		super(context);

		// Inserted at index 0 so the first header comes ahead of every child present at this
		// point; its field initializer runs after super(context), so getContext() is already set
		// when it is created.
		addView(m_firstHeaderView, 0);

		m_firstRow = new N4TwoRowSplitFirstRowView(context);
		m_firstRow.setSelectionBandHandler(this);
		m_firstRow.setLine(0);
		addView(m_firstRow);
		
		m_splitDivider = new N4DividerView(context);
		addView(m_splitDivider);
		
		m_secondHeaderView = new N4InputMethodHeaderView(getContext());
        addView(m_secondHeaderView);

		m_secondRow = new N4TwoRowSplitSecondRowView(context);
		m_secondRow.setSelectionBandHandler(this);
		m_secondRow.setLine(1);
		addView(m_secondRow);
	}

	@Override
	protected void updateContent() {
		updateRows();
	}
	
	@Override
	public void onPreselectionChanged() {
		// Both rows get the same flag before the superclass handles the change.
		boolean preselection = isPreselected();
		m_firstRow.setPreselection(preselection);
		m_secondRow.setPreselection(preselection);
		super.onPreselectionChanged();
	}

	@Override
	public void onInitActions() {
        // The first header serves as both arguments to initActionArea; the second header takes no
        // part in the action area.
        initActionArea(m_firstHeaderView, m_firstHeaderView);
	}

	@Override
	public void onInitInput() {
		initInput();
		updateHeaders();
	}

    protected void updateHeaders() {
        updateHeader(0);

        updateHeader(1);
    }

    protected void updateHeader(int line) {
        String text = getInputHeader(line);
        // A null header becomes an empty string, so the primary text is always set and any older
        // text is replaced.
        if(text == null)
            text = "";

        N4InputMethodHeaderView header;
        if(line == 0)
        	header = m_firstHeaderView;
        else
        	header = m_secondHeaderView;

        header.getPrimaryView().setText(text);

        text = getInputSubHeader(line);
        // Non-null text shows the secondary view; null hides it, which with the default
        // getInputSubHeader happens for both lines.
        if(text != null) {
            header.showSecondary(true).setText(text);
        }
        else {
            header.showSecondary(false);
        }
    }

    protected void updateRows() {
    	// The line index given to updateRow matches each row's setLine value.
    	updateRow(0, m_firstRow);
    	updateRow(1, m_secondRow);
	}

	@Override
	protected void onUpdateStates(N4BoxType states, N4States actionAreaState) {
		super.onUpdateStates(states, actionAreaState);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {

		// The config must be an N4TwoRowSplitConfig; any other N4BoxType makes this cast throw
		// ClassCastException.
		N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig twoRowSplitConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig)config;
		m_firstHeaderView.updateConfig(twoRowSplitConfig.get_FirstHeader());
		m_firstRow.updateConfig(twoRowSplitConfig.get_FirstRow());
		m_splitDivider.updateConfig(twoRowSplitConfig.get_MajorDivider());
		m_secondRow.updateConfig(twoRowSplitConfig.get_SecondRow());
		m_secondHeaderView.updateConfig(twoRowSplitConfig.get_SecondHeader());
		super.onUpdateConfig(twoRowSplitConfig);
	}

	@Override
	protected int getInputLineCount() {
		return 2;
	}
	
	/**
	 * @param line wanted header.
	 * @return the sub header text, or null when none is shown
	 */
	protected String getInputSubHeader(int line) {
		// An override that returns text makes updateHeader show it as the secondary text of that
		// line's header.
		return null;
	}

}
