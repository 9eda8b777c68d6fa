/*
 * Shows a placeholder detail view for an augmentation item. Its title section names the referenced
 * object and its subtitle says the viewer is not implemented. The constructor keeps the reference,
 * sets the view's identifier and title, and ignores its other arguments. Each getContent call
 * builds the section again from that reference, and setup resolves immediately.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.model.N4AugmentationItemType;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.util.N4CoreHelper;

import java.util.List;

public class N4AugmentationViewerContentViewController extends ContentViewController {

	private static final long serialVersionUID = -8035801591570127313L;
	
	private DORef<? extends ReferenceableDataObject> m_refObject;
	
	public N4AugmentationViewerContentViewController(DORef<? extends ReferenceableDataObject> refObject,
			N4AugmentationItemType augmentationType, List<DORef<? extends ReferenceableDataObject>> otherRefObjects, int initialIndex) {
		// The identifier is the class's fully qualified name, so every instance of this controller
		// reports the same identifier. The title comes from the reference's display info, so
		// refObject must be non-null.
		identifier = this.getClass().getName();
		title = refObject.getDisplayInfo().getName();
		m_refObject = refObject;
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentTab) {
		// A fresh DetailContent with one TitleSection is built on each call. Both texts are bound
		// as constants, so they stay fixed for the life of that content.
		DetailContent content = new DetailContent();
		
		TitleSection section = new TitleSection();
		
		section.title = Bindings.bindConstant(new StructuredText("Augmentation Controller for " + N4CoreHelper.nameFromDataObject(m_refObject)));
		section.subtitle = Bindings.bindConstant(new StructuredText("Not implemented yet!"));
		
		content.addSection(section);
		
		return content;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Nothing needs loading, so the returned promise is already fulfilled with null.
		return Promise.when((Void)null);
	}


}
