/*
 * Lists contact conversations, optionally limited to one communication channel, and opens the
 * chosen one in a detail view. In getContent, each of four content switcher tabs maps to a freshly
 * built scope: all conversations, unassigned ones, those assigned to the current individual
 * contact, and those due before a DateTime created at that moment. The collection groups items by
 * how long ago their last conversation took place and picks a list template by unhandled message
 * count. On activation it shows a N4CommunicationTargetViewController that carries the same
 * channel.
 */
package n4.applications.connectedCustomer.controller.communication;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.conversations.ContactConversation;
import com.n4.framework.metacompany.conversations.query.ContactConversationAllContactConversationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;

public class N4CommunicationSourceViewController extends ContentViewController implements CollectionContentDelegate<ContactConversation>
{
	private static final long serialVersionUID = -4472868657129594380L;
	/**
	 * One-element output buffer reused by getGroupValueForItem. getUntilNow writes its result into
	 * index 0, which is read right after the call.
	 */
	private String[] m_groupValueRes = new String[1];
	/**
	 * Optional channel filter; when it is null, conversations from every channel are listed and
	 * the translated title stays.
	 */
	private PDORef<? extends PersistableDataObject> m_channel;

	public N4CommunicationSourceViewController()
	{
		this.title = I18N.translate( "n4.applications.ConnectedCustomer.communication.sourcecontroller.title" );
		this.titleIcon = "apptitleconnectedcustomer";

		// getContent matches the tab identifiers against these strings; the first tab, "all", is
		// selected initially.
		ContentSwitcherTab[] switcherElements = {
				new ContentSwitcherTab( "all", "allcustomers", null, I18N.translate( "n4.applications.ConnectedCustomer.communication.contentswitcher.all.label" ) ) ,
				new ContentSwitcherTab( "unassigned", "assignments", null, I18N.translate( "n4.applications.ConnectedCustomer.communication.contentswitcher.unassigned.label" ) ) ,
				new ContentSwitcherTab( "my", "assigned", null, I18N.translate( "n4.applications.ConnectedCustomer.communication.contentswitcher.my.label" ) ) ,
				new ContentSwitcherTab( "due", "warning", null, I18N.translate( "n4.applications.ConnectedCustomer.communication.contentswitcher.due.label" ) )
		};
		this.contentSwitcher = new ContentSwitcher( switcherElements, switcherElements[0] );
		this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.ICON_ONLY;
		this.contentSwitcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;
	}

	public N4CommunicationSourceViewController( final PDORef<? extends PersistableDataObject> channel )
	{
		// Runs the default constructor first so the switcher is built, then replaces the title
		// with the channel's name when a channel is given.
		this();
		m_channel = channel;
		if( m_channel != null )
		{
			this.title = N4CoreHelper.nameFromDataObject( channel );
		}
	}

	@Override
	public ContentViewContent getContent( ContentUICapabilities uiCapabilities, final ContentSwitcherTab tab )
	{
		// A new scope is built on each call and sorted newest conversation first. The "all" tab
		// matches none of the branches below and so adds no condition.
		ContactConversationAllContactConversationsScope scope = new ContactConversationAllContactConversationsScope();
		scope.addSort( "lastConversationDate", SortOrder.DESCENDING );
		if( m_channel != null )
		{
			scope.targetsCommunicationChannel = Collections.singletonList( m_channel );
		}

		if( "unassigned".equals( tab.identifier ) )
		{
			scope.conditionsIsUnassigned = true;
		}
		else if( "my".equals( tab.identifier ) )
		{
			scope.conditionsAssignedTo = Collections.singletonList( N4Environment.getCurrentAccessInfo().getIndividualContact() );
		}
		else if( "due".equals( tab.identifier ) )
		{
			// Due means due before a DateTime created when this content is built.
			scope.conditionsDueBefore = new DateTime();
		}

		CollectionContent<ContactConversation> content = new CollectionContent<>();
		content.setCollection( scope );
		content.delegate = this;
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		return content;
	}

	@Override
	public boolean shouldPerformCustomGrouping( final CollectionContent<ContactConversation> content )
	{
		// Custom grouping is always on; the group value and the label come from the two methods
		// below.
		return true;
	}

	@Override
	public TemplateConfig<ContactConversation> getTemplateConfigForItem( final CollectionContent<ContactConversation> content, final ContactConversation item, final CollectionTemplateUseCase usecase )
	{
		// Example: 3 unhandled messages selects the "Unhandled" template, while 0 or null selects
		// "Handled". Other use cases get null.
		if( CollectionTemplateUseCase.LIST == usecase )
		{
			Long unread = item.getUnhandledMessagesCount();
			return new TemplateConfig<>( unread != null && 0 < unread ? "Unhandled" : "Handled" );
		}
		return null;
	}

	@Override
	public String getGroupValueForItem( final CollectionContent<ContactConversation> content, final ContactConversation item )
	{
		// The group value is the text that getUntilNow produces for the last conversation date.
		N4UIUtilities.getUntilNow( item.getLastConversationDate(), m_groupValueRes );

		return m_groupValueRes[0];
	}

	@Override
	public String getGroupLabel( final CollectionContent<ContactConversation> content, final Object groupValue )
	{
		// The group value is already display text, so it is returned as the label.
		return (String) groupValue;
	}

	@Override
	public void handleItemActivation( final CollectionContent<ContactConversation> content, final ContactConversation item )
	{
		// The new controller gets the same channel, so its history stays limited to that channel.
		N4CommunicationTargetViewController controller = new N4CommunicationTargetViewController( item, m_channel );
		// If a split-target stack exists, an empty one gets the controller pushed and a filled one
		// has its entries replaced by it. Without that stack, the controller is pushed onto the
		// main stack.
		UIStack stack = this.getAction().getNavigation().getTopLayer().getUIStackOfType( UIStackType.SPLIT_TARGET );
		if( stack != null )
		{
			if( stack.getSize() == 0 )
			{
				stack.push( controller );
			}
			else
			{
				stack.replaceAll( controller );
			}
		}
		else
		{
			stack = this.getAction().getNavigation().getTopLayer().getUIStackOfType( UIStackType.MAIN );
			stack.push( controller );
		}
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// There is nothing to load before content is requested, so setup resolves at once.
		return Promise.when( null );
	}

	@Override
	public Object getImageForItem( final CollectionContent<ContactConversation> content, final ContactConversation item )
	{
		return null;
	}

	@Override
	public Object getImagesForCompoundItem( final CollectionContent<ContactConversation> content, final ContactConversation item )
	{
		return null;
	}

	@Override
	public Promise<Void, ?> handleAddItem( final CollectionContent<ContactConversation> content, final ContactConversation item )
	{
		return null;
	}

	@Override
	public boolean canActivateItem( final CollectionContent<ContactConversation> content, final ContactConversation item )
	{
		return true;
	}
}
