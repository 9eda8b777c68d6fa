/*
 * Builds a tabbed content view that lists promotions by status. The constructor sets up a
 * text-only switcher with draft, scheduled, active and archived tabs. When a tab is shown,
 * getContent maps its identifier to a status and builds a list collection over the scope the
 * subclass returns for that status, with this controller as the collection's delegate.
 */
package n4.applications.enforePOS.register.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.view.util.N4UIUtilities;

/**
 * Shows a content view with lists of promotions, organized by status: draft, scheduled, active and archived.
 */
public abstract class N4PromotionsCollectionViewController<T extends Promotion> 
extends ContentViewController 
implements CollectionContentDelegate<T> {
	
	private static final long serialVersionUID = 5188024747030617589L;
	
	/**
	 * Tab identifiers. getContent compares them with ==, so a tab must carry these same string
	 * instances; the literals are interned by Java, so equal literals elsewhere also match, but
	 * strings built at runtime do not.
	 */
	protected final String CONTENTTAB_DRAFT = "draft";
	protected final String CONTENTTAB_SCHEDULED = "scheduled";
	protected final String CONTENTTAB_ACTIVE = "active";
	protected final String CONTENTTAB_ARCHIVED = "archived";
	
	/**
	 * Supplies the query of promotions with the given status; getContent calls it each time a
	 * tab's content is built.
	 */
	protected abstract Scope<T> getScope(PromotionStatusType promotionStatus);
	
	protected N4PromotionsCollectionViewController() {
		contentSwitcher = 
				new ContentSwitcher(new ContentSwitcherTab[] {
						new ContentSwitcherTab(CONTENTTAB_DRAFT, null, null, 
								PromotionStatusType.DRAFT.getLocalizedString()
						),
						new ContentSwitcherTab(CONTENTTAB_SCHEDULED, null, null, 
								PromotionStatusType.SCHEDULED.getLocalizedString()
						),
						new ContentSwitcherTab(CONTENTTAB_ACTIVE, null, null, 
								PromotionStatusType.ACTIVE.getLocalizedString()
						),
						new ContentSwitcherTab(CONTENTTAB_ARCHIVED, null, null, 
								PromotionStatusType.ARCHIVED.getLocalizedString()
						)
				});
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
	}
	
	/**
	 * Adding an item to a list does nothing here and returns Promise.when(null).
	 */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<T> collection, T item) {
		return Promise.when(null);
	}
	
	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities,
										 ContentSwitcherTab tab) {
		PromotionStatusType promotionStatus;
		if (CONTENTTAB_DRAFT == tab.identifier) {
			promotionStatus = PromotionStatusType.DRAFT;
		} else if (CONTENTTAB_SCHEDULED == tab.identifier) {
			promotionStatus = PromotionStatusType.SCHEDULED;
		} else if (CONTENTTAB_ACTIVE == tab.identifier) {
			promotionStatus = PromotionStatusType.ACTIVE;
		} else if (CONTENTTAB_ARCHIVED == tab.identifier) {
			promotionStatus = PromotionStatusType.ARCHIVED;
		} else {
			// Reached for any identifier not set in the constructor, including one equal in text
			// but held in a different String instance.
			throw new IllegalArgumentException("Unknown ContentTab identifier used");
		}
		
		// A new collection is built on every call, so a tab's content is never shared between
		// calls.
		CollectionContent<T> collection = new CollectionContent<>();
		collection.setCollection( getScope( promotionStatus ) );
		collection.delegate = this;
		collection.setEnableScopeChangeNotifications(true);
		// The next statement casts the first display mode to CollectionDisplayModeList to hide its
		// augmentation row, so the first entry must be of that type or a ClassCastException is
		// thrown.
		collection.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		((CollectionDisplayModeList) collection.displayModes[0]).showAugmentationRow = false;
		return collection;
	}
	
}
