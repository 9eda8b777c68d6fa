/*
 * Builds a test menu of buttons, each opening a content switcher demo. getContent adds five titled
 * sections. The first four each hold one button per display mode, six in all, and differ only in
 * the two boolean arguments passed to N4TestContentSwitcherController; the last section opens the
 * hierarchical variant. The buttons are returned through getDetailContent from the
 * N4TestBaseButtonController base, and the constructor only sets the title.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;

public class N4TestMainContentSwitcherController extends N4TestBaseButtonController
{
	private static final long serialVersionUID = -2858026628297433904L;

	@Override
	public ContentViewContent getContent(final ContentUICapabilities _capabilities, final ContentSwitcherTab _tab_)
	{
		this.startNewActionSection("ContentSwitcher with Bottom Bar");
		// Each button receives a lambda rather than a built controller, so a content switcher
		// controller is constructed only when that lambda is invoked, and a new one each time.
		this.addTextButtonController("Icon Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.ICON_ONLY, true, false));
		this.addTextButtonController("Icon With Label", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.ICON_WITH_LABEL, true, false));
		this.addTextButtonController("Image Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.IMAGE_ONLY, true, false));
		this.addTextButtonController("Image With Label", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.IMAGE_WITH_LABEL, true, false));
		this.addTextButtonController("Text Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.TEXT_ONLY, true, false));
		this.addTextButtonController("Text With Icon", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.TEXT_WITH_ICON, true, false));

		this.startNewActionSection("ContentSwitcher without Bottom Bar");
		// The second argument follows the section title's bottom bar: true in the "with Bottom
		// Bar" sections and false in the "without" ones.
		this.addTextButtonController("Icon Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.ICON_ONLY, false, false));
		this.addTextButtonController("Icon With Label", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.ICON_WITH_LABEL, false, false));
		this.addTextButtonController("Image Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.IMAGE_ONLY, false, false));
		this.addTextButtonController("Image With Label", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.IMAGE_WITH_LABEL, false, false));
		this.addTextButtonController("Text Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.TEXT_ONLY, false, false));
		this.addTextButtonController("Text With Icon", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.TEXT_WITH_ICON, false, false));

		this.startNewActionSection("ContentSwitcher with Content width and with Bottom Bar");
		// The third argument is true only in the two "with Content width" sections, so the four
		// sections cover all four combinations of the two flags.
		this.addTextButtonController("Icon Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.ICON_ONLY, true, true));
		this.addTextButtonController("Icon With Label", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.ICON_WITH_LABEL, true, true));
		this.addTextButtonController("Image Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.IMAGE_ONLY, true, true));
		this.addTextButtonController("Image With Label", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.IMAGE_WITH_LABEL, true, true));
		this.addTextButtonController("Text Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.TEXT_ONLY, true, true));
		this.addTextButtonController("Text With Icon", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.TEXT_WITH_ICON, true, true));

		this.startNewActionSection("ContentSwitcher with Content width and without Bottom Bar");
		this.addTextButtonController("Icon Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.ICON_ONLY, false, true));
		this.addTextButtonController("Icon With Label", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.ICON_WITH_LABEL, false, true));
		this.addTextButtonController("Image Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.IMAGE_ONLY, false, true));
		this.addTextButtonController("Image With Label", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.IMAGE_WITH_LABEL, false, true));
		this.addTextButtonController("Text Only", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.TEXT_ONLY, false, true));
		this.addTextButtonController("Text With Icon", () -> new N4TestContentSwitcherController(ContentSwitcherDisplayMode.TEXT_WITH_ICON, false, true));

		this.startNewActionSection("HierarchicalContentSwitcher");
		// The hierarchical switcher takes no display mode or flags.
		this.addTextButtonController("HierarchicalContentSwitcher", () -> new N4TestHierarchicalContentSwitcherController());

		// Returns the detail content from the base class, filled by the calls above; neither the
		// capabilities nor the tab argument is consulted.
		return this.getDetailContent();
	}

	public N4TestMainContentSwitcherController()
	{
		// Title of this screen; the buttons themselves are added only when getContent runs.
		this.title = "ContentSwitcher";
	}
}
