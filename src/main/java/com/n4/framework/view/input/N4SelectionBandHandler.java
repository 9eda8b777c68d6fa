/*
 * Callbacks a selection band view uses to ask its owner for the current, next and previous options
 * and whether options have icons or are selectable, and to report a picked option. Each call
 * passes the band view.
 */
package com.n4.framework.view.input;

import com.n4.framework.view.input.selection.N4InputOption;

public interface N4SelectionBandHandler {

	public boolean isSelectionBandWithIcons(N4SelectionBandView selectionBandView);

	public N4InputOption<Object> getSelectionBandCurrentOption(N4SelectionBandView selectionBandView);

	public N4InputOption<Object> getSelectionBandNextOption(N4SelectionBandView selectionBandView,
			N4InputOption<Object> inputOption);

	public N4InputOption<Object> getSelectionBandPrevOption(N4SelectionBandView selectionBandView,
			N4InputOption<Object> inputOption);

	public void onSelectionBandAction(N4SelectionBandView selectionBandView, N4InputOption<Object> action);

	public boolean isSelectionBandOptionSelectable(N4SelectionBandView selectionBandView,
			N4InputOption<Object> inputOption);

}
