package n4.applications.shared.controller;

import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CollapsedInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OptionalInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.ValueAnchorFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;

/**
 * Methods for creating and setting up various kinds of detail content
 * sections.
 *
 */
public class N4ContentHelper {
	
	/**
	 * Creates a new {@link InputSection} with the given title and
	 * adds it to the given detail content.
	 * @param content The content to add the new section to.
	 * @param title The title for the new section.
	 * @return The new section.
	 */
	public static final InputSection addInputSectionWithTitle(
			DetailContent content, String title) {
		// A new section is built on every call. Nothing here looks for an existing section with
		// the same title, so two calls with one title give two separate sections.
		InputSection res = new InputSection();
		res.title = title;
		// The title is set before the section is handed over. content is not checked, so a null
		// content throws a NullPointerException after the section has been built.
		content.addSection(res);
		return res;
	}
	
	/**
	 * Creates a new {@link OutputSection} with the given title and
	 * adds it to the given detail content.
	 * @param content The content to add the new section to.
	 * @param title The title for the new section.
	 * @return The new section.
	 */
	public static final OutputSection addOutputSectionWithTitle(
			DetailContent content, String title) {
		// Same steps as addInputSectionWithTitle: a new section on each call, title set before
		// adding, and no null check on content.
		OutputSection res = new OutputSection();
		res.title = title;
		content.addSection(res);
		return res;
	}

	/**
	 * Creates a new {@link SelectionSection} with the given title and
	 * adds it to the given detail content.
	 * @param content The content to add the new section to.
	 * @param title The title for the new section.
	 * @return The new section.
	 */
	public static final SelectionSection addSelectionSectionWithTitle(
			DetailContent content, String title) {
		// Same steps as addInputSectionWithTitle: a new section on each call, title set before
		// adding, and no null check on content.
		SelectionSection res = new SelectionSection();
		res.title = title;
		content.addSection(res);
		return res;
	}
	
	/**
	 * Creates a new {@link ActionSection} with the given title and
	 * adds it to the given detail content.
	 * @param content The content to add the new section to.
	 * @param title The title for the new section.
	 * @return The new section.
	 */
	public static final ActionSection addActionSectionWithTitle(
			DetailContent content, String title) {
		// Same steps as addInputSectionWithTitle: a new section on each call, title set before
		// adding, and no null check on content.
		ActionSection res = new ActionSection();
		res.title = title;
		content.addSection(res);
		return res;
	}

	/**
	 * Creates and adds a new {@link InputFieldSet} as a child to
	 * the given parent.
	 * @param parent The parent of the new field set.
	 * @return The new {@link InputFieldSet} that has been added as
	 * a child to the given parent.
	 */
	public static final InputFieldSet addInputFieldSet(InputSection parent) {
		// Field sets can only be added to an InputSection here. parent must not be null. The new
		// field set is returned so the caller can fill it in.
		InputFieldSet res = new InputFieldSet();
		parent.addFieldSet(res);
		return res;
	}

	/**
	 * Creates and adds a new {@link CompoundInputFieldSet} as a child
	 * to the given parent.
	 * @param parent The parent of the new field set.
	 * @return The new {@link CompoundInputFieldSet} that has been added as
	 * a child to the given parent.
	 */
	public static final CompoundInputFieldSet addCompoundInputFieldSet(InputSection parent) {
		// Same steps as addInputFieldSet, with a new object on each call.
		CompoundInputFieldSet res = new CompoundInputFieldSet();
		parent.addFieldSet(res);
		return res;
	}

	/**
	 * Creates and adds a new {@link AnchorFieldSet} as a child to
	 * the given parent.
	 * @param parent The parent of the new field set.
	 * @return The new {@link AnchorFieldSet} that has been added as
	 * a child to the given parent.
	 */
	public static final AnchorFieldSet addAnchorFieldSet(InputSection parent) {
		// Same steps as addInputFieldSet, with a new object on each call.
		AnchorFieldSet res = new AnchorFieldSet();
		parent.addFieldSet(res);
		return res;
	}
	
	/**
	 * Creates and adds a new {@link OptionalInputFieldSet} as a child to
	 * the given parent.
	 * @param parent The parent of the new field set.
	 * @return The new {@link OptionalInputFieldSet} that has been added as
	 * a child to the given parent.
	 */
	public static final OptionalInputFieldSet addOptionalInputFieldSet(InputSection parent) {
		// Same steps as addInputFieldSet, with a new object on each call.
		OptionalInputFieldSet res = new OptionalInputFieldSet();
		parent.addFieldSet(res);
		return res;
	}

	/**
	 * Creates and adds a new {@link CollapsedInputFieldSet} as a child to
	 * the given parent.
	 * @param parent The parent of the new field set.
	 * @return The new {@link CollapsedInputFieldSet} that has been added as
	 * a child to the given parent.
	 */
	public static final CollapsedInputFieldSet addCollapsedInputFieldSet(InputSection parent) {
		// Same steps as addInputFieldSet, with a new object on each call.
		CollapsedInputFieldSet res = new CollapsedInputFieldSet();
		parent.addFieldSet(res);
		return res;
	}

	/**
	 * Creates and adds a new {@link ValueAnchorFieldSet} as a child to
	 * the given parent.
	 * @param parent The parent of the new field set.
	 * @return The new {@link ValueAnchorFieldSet} that has been added as
	 * a child to the given parent.
	 */
	public static final ValueAnchorFieldSet addValueAnchorFieldSet(InputSection parent) {
		// Same steps as addInputFieldSet, with a new object on each call.
		ValueAnchorFieldSet res = new ValueAnchorFieldSet();
		parent.addFieldSet(res);
		return res;
	}
}
