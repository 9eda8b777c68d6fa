/*
 * Builds the media page of the promotion editor. It has a long description and a short
 * description, both editable in place, and a preview grid of the promotion's identity images with
 * an edit action. Each section binds two ways, by property name, to the promotion object taken
 * from the passed CDO. Adding through the grid does nothing by itself. Images are changed through
 * the edit action, which opens the identity image editor on the given navigation.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.PromotionCDO;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditor;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.util.I18N;

public class N4PromotionMediaContent extends DetailContent
{
	public N4PromotionMediaContent(PromotionCDO promotionCDO, Navigation navigation)
	{
		// The sections bind to the underlying promotion object rather than the CDO, so edits go to
		// its description fields and image list.
		Promotion promotionPDO = promotionCDO.getPromotionPDO();
		
		//description section
		PlainTextSection descriptionSection = new PlainTextSection();
		descriptionSection.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.media.description.title");
		descriptionSection.callToAction = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.media.description.callToAction");
		// Editing in place is switched on here. The provider below supplies the editor each time
		// one is needed.
		descriptionSection.canEditInPlace = true;
		descriptionSection.binding = Bindings.bidiBind(promotionPDO, "description");
		
		//inplace editor provider
		descriptionSection.inPlaceEditorProvider = input -> 
		{
			PlainTextEditor plainTextEditor = new PlainTextEditor();
			plainTextEditor.prompt = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.media.description.callToAction");
			return plainTextEditor;
		};
		addSection(descriptionSection);
		
		//short description section
		PlainTextSection shortDescriptionSection = new PlainTextSection();
		shortDescriptionSection.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.media.shortDescription.title");
		shortDescriptionSection.callToAction = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.media.shortDescription.callToAction");
		shortDescriptionSection.canEditInPlace = true;
		shortDescriptionSection.binding = Bindings.bidiBind(promotionPDO, "shortDescription");
		
		//inplace editor provider
		shortDescriptionSection.inPlaceEditorProvider = input -> 
		{
			PlainTextEditor plainTextEditor = new PlainTextEditor();
			plainTextEditor.prompt = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.media.shortDescription.callToAction");
			return plainTextEditor;
		};
		addSection(shortDescriptionSection);
		
		// Preview grid of the promotion's images, bound two ways to its identityImages property.
		CollectionSection<PDORef<Document>> m_collectionSection = new CollectionSection<>();
		m_collectionSection.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.media.images.title");
		
		final CollectionDisplayModePreviews<PDORef<Document>> collectionDisplayModePreviews = new CollectionDisplayModePreviews<PDORef<Document>>();
		collectionDisplayModePreviews.emptyCollectionText = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.media.images.callToAction");
		collectionDisplayModePreviews.itemSize = ItemSize5.S;
		collectionDisplayModePreviews.labelConfig = null;
		m_collectionSection.displayMode = collectionDisplayModePreviews;
		m_collectionSection.setCollection(Bindings.bidiBind(promotionPDO, "identityImages"));
		m_collectionSection.delegate = new CollectionSectionDelegate<PDORef<Document>>()
		{

			@Override
			public Promise<Void, ?> handleAddItem(CollectionSection<PDORef<Document>> section, PDORef<Document> item)
			{
				// Resolves at once without changing anything, so adding an item through the grid
				// stores nothing. Images change only through the edit action.
				return Promise.when(null);
			}

			
			@Override
			public Object getImageForItem(CollectionSection<PDORef<Document>> section, PDORef<Document> item)
			{
				// Each document reference is itself returned as the image source for its preview.
				return item;
			}
		
		};
		
		ActionItem actionItem = new ActionItem();
		actionItem.title = I18N.translate("n4.stdlib.enums.n4_coreservices_graph_deployment_ObjectAction.EDIT");
		actionItem.icon = "edit";
		// Opens the identity image editor for this promotion on the navigation given to the
		// constructor. The false argument is passed through unchanged.
		actionItem.onTriggered.add(item -> 
		{
			N4IdentityImagesMediaCDO.presentIdentityImageEditor(promotionPDO, false, navigation);
		});
		
		StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider();
		// This is the one entry in the section's extra actions menu.
		otherActionsProvider.actions = new ActionItem[] { actionItem };
		
		m_collectionSection.setOtherActionsProvider(otherActionsProvider);
		
		addSection(m_collectionSection);
	}
}
