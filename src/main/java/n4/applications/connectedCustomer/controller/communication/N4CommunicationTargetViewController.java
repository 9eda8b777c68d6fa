/*
 * Shows the message history of one contact conversation as chat content, with a header for the
 * conversation and a reply footer. setup picks an individual-contact or an organization-contact
 * history scope from the conversation's companion, limits it to the channel when one was passed
 * and sorts it by ascending send date. It then adds a N4ConversationHistoryScopeToolbar whose
 * scope updates are forwarded to the chat content. Finally it loads the first history item into
 * m_item for the footer. The header's context menu opens an assignee editor for the conversation.
 */
package n4.applications.connectedCustomer.controller.communication;

import com.n4.framework.async.Promise;
import com.n4.framework.internal_api.content.chat.N4ChatContent;
import com.n4.framework.internal_api.content.chat.N4ChatContentType;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.conversations.ContactConversation;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.query.ConversationItemIndividualConversationHistoryScopeScope;
import com.n4.framework.metacompany.conversations.query.ConversationItemOrganizationConversationHistoryScopeScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.businesscomponents.controller.chat.N4AbstractChatViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;

import java.util.Collections;

import n4.applications.connectedCustomer.communication.N4ContactConversationAssigneeEditor;
import n4.applications.connectedCustomer.communication.N4ConversationHistoryScopeToolbar;

public class N4CommunicationTargetViewController extends N4AbstractChatViewController implements HeaderDelegate<Header<ContactConversation>, ContactConversation>
{
	private static final long serialVersionUID = -8832943995855034168L;
	/**
	 * Conversation whose history is shown; in setup its companion decides the scope class.
	 */
	private ContactConversation m_conversation;
	/**
	 * Optional channel, applied as the targetsMcLocation condition; null leaves that condition
	 * out.
	 */
	private PDORef<? extends PersistableDataObject> m_channel;

	public N4CommunicationTargetViewController( final ContactConversation conversation, final PDORef<? extends PersistableDataObject> channel )
	{
		this.title = I18N.translate( "n4.applications.ConnectedCustomer.communication.sourcecontroller.title" );
		m_conversation = conversation;
		m_channel = channel;

		this.setUpPrimaryAction();
	}

	/**
	 * Returns the N4ChatContent that setup builds. This class assigns m_content only in setup, so
	 * setup must run first.
	 */
	@Override
	public ContentViewContent getContent( ContentUICapabilities uiDescription, final ContentSwitcherTab tab )
	{
		// return the configured content
		return m_content;
	}

	@Override
	@SuppressWarnings( { "unchecked", "rawtypes" } )
	public Promise<Void, ?> setup()
	{
		Header<ContactConversation> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		// The header value is bound to this controller's "conversation" property and is rendered
		// with the template and context menu this delegate supplies.
		header.value = Bindings.bind( this, "conversation" );
		header.delegate = N4CommunicationTargetViewController.this;

		HeaderArea headerArea = this.getHeaderArea();
		headerArea.setHeader( header );
		setupFooter( true );
		Scope<ConversationItem> contentScope;
		PDORef companion = m_conversation.getCompanionOf();
		// Takes the individual branch when the companion's class is IndividualContact or a
		// supertype of it. A null companion, or any other class, takes the organization branch.
		if( companion != null && companion.getTargetURI().getPdoClass().isAssignableFrom( IndividualContact.class ) )
		{
			ConversationItemIndividualConversationHistoryScopeScope scope = new ConversationItemIndividualConversationHistoryScopeScope();
			contentScope = scope;
			if( m_channel != null )
			{
				scope.targetsMcLocation = Collections.singletonList( m_channel );
			}
			scope.targetsIndividualContact = Collections.singletonList( companion );
			scope.addSort( "sendDate", SortOrder.ASCENDING );
			// The lambda reads m_content when the toolbar publishes a scope, not when the lambda
			// is created, so it reaches the content assigned after this block.
			headerArea.addToolbar( new N4ConversationHistoryScopeToolbar( scope, p_scope -> m_content.setScope( p_scope ) ) );
		}
		else
		{
			ConversationItemOrganizationConversationHistoryScopeScope scope = new ConversationItemOrganizationConversationHistoryScopeScope();
			contentScope = scope;
			if( m_channel != null )
			{
				scope.targetsMcLocation = Collections.singletonList( m_channel );
			}
			scope.targetsOrganizationContact = Collections.singletonList( companion );
			scope.addSort( "sendDate", SortOrder.ASCENDING );
			headerArea.addToolbar( new N4ConversationHistoryScopeToolbar( scope, p_scope -> m_content.setScope( p_scope ) ) );
		}

		m_content = new N4ChatContent( contentScope );
		m_content.setContentType( N4ChatContentType.B2C );
		// The initial scope carries no toolbar conditions; later toolbar changes replace it
		// through setScope.
		m_content.setScope( contentScope );
		// the footer answers the conversation: its first item, which the customer started
		return contentScope.createDataSource().fetchRange( 0L, 0L ).then( result -> {
			m_item = result.source.getNumberOfItems() > 0 ? result.source.get( 0 ) : null;
			return null;
		}, error -> Promise.when( null ) );
	}

	private void assigneeAction()
	{
		// Opens an editor for this conversation's assignee through the navigation's value-editor
		// presentation.
		N4ContactConversationAssigneeEditor valueEditor = new N4ContactConversationAssigneeEditor( m_conversation );
		getAction().getNavigation().presentValueEditor( valueEditor );
	}

	@Override
	public TemplateConfig<ContactConversation> getTemplateConfigForValue( final Header<ContactConversation> header, final ContactConversation value )
	{
		return new TemplateConfig<>( "Header" );
	}

	@Override
	public ActionItem[] getContextMenuForValue( final Header<ContactConversation> header, final ContactConversation value )
	{

		ActionItem assignmentItem = new ActionItem();
		assignmentItem.title = I18N.translate( "n4.applications.ConnectedCustomer.communication.targetcontroller.header.contextmenu.assignee.label" );
		assignmentItem.icon = "assigned";
		// This is the single context-menu entry; triggering it runs assigneeAction and ignores the
		// event arguments.
		assignmentItem.onTriggered.add( args -> assigneeAction() );

		return new ActionItem[]{ assignmentItem };
	}
}
