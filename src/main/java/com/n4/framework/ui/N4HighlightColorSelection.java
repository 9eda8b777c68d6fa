/*
 * Offers a single choice among five highlight colors plus a separate none entry, displayed as
 * extra-small tiles. The selection acts as its own section delegate and none-option delegate, so
 * each option's value, image, label and matching are answered by the overrides below rather than
 * by another object.
 */
package com.n4.framework.ui;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

public class N4HighlightColorSelection extends SectionSingleSelection<HighlightColor, HighlightColor> implements
		NoneOptionDelegate<SectionSelection<HighlightColor, HighlightColor>, HighlightColor>,
		SectionSelectionDelegate<HighlightColor, HighlightColor> {

	public N4HighlightColorSelection() {
		SelectionDisplayModeTiles displayModeTiles = new SelectionDisplayModeTiles();
		displayModeTiles.itemSize = ItemSize5.XS;
		this.displayMode = displayModeTiles;

		// Arrays.asList gives a fixed-size list, so adding to or removing from options later would
		// throw.
		this.options = Arrays.asList(
				HighlightColor.GLUE, HighlightColor.GOLDEN,
				HighlightColor.PURPLE, HighlightColor.TEAL, HighlightColor.YELLOW
		);

		// Both hooks point back at this instance; the overrides below take effect only because of
		// these assignments.
		this.delegate = this;
		this.noneOptionDelegate = this;
		this.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
	}

	@Override
	public Promise<HighlightColor, ?> convertToValue(SectionSelection<HighlightColor, HighlightColor> selection, HighlightColor option) {
		// Option and value are the same enum constant, so the conversion is an already-resolved
		// promise of the option itself.
		return Promise.when(option);
	}

	@Override
	public Object getImageForOption(SectionSelection<HighlightColor, HighlightColor> selection, HighlightColor option) {

		return "res://cliparts/n4ui/Colors/HighlightColor" + option.name() + ".png";
	}

	@Override
	public ComplexLabel getLabelForOption(SectionSelection<HighlightColor, HighlightColor> selection, HighlightColor option) {

		final ComplexLabel label = new ComplexLabel();
		label.primaryInfo = option.getLocalizedString();
		return label;
	}

	@Override
	public HighlightColor getNoneOption(SectionSelection<HighlightColor, HighlightColor> selection) {
		// NONE is kept out of the options list and offered only through this hook.
		return HighlightColor.NONE;
	}

	@Override
	public String getLabelForNoneOption(SectionSelection<HighlightColor, HighlightColor> selection, HighlightColor noneOption) {
		return I18N.translate("n4.ui.sharedappcomponents.highlightColorSelection.noneOption");
	}

	@Override
	public boolean doesOptionMatchValue(SectionSelection<HighlightColor, HighlightColor> selection, HighlightColor option, HighlightColor value) {
		// Identity comparison suffices because enum constants are singletons.
		return option == value;
	}

	@Override
	public String getIconForNoneOption(SectionSelection<HighlightColor, HighlightColor> selection, HighlightColor noneOption) {
		// The none entry gets no icon and is shown by its label, matching the LABEL display mode
		// set in the constructor.
		return null;
	}

}
