/*
 * Detail chat controller built from a single conversation item, a Scope or Iterable of items, or a
 * reference that setup() loads. getContent makes N4ChatContent from the collection when one was
 * given, otherwise from m_item. setItem builds the header from the item's type and subject, sets
 * the title and rebuilds the footer. Every constructor installs the edit primary action from the
 * base class.
 */
package com.n4.framework.ui.businesscomponents.controller.chat;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.internal_api.content.chat.N4ChatContent;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemDORef;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.common.AbstractContactRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

public class N4ChatDetailsViewController extends N4AbstractChatViewController {

    private static final long serialVersionUID = -7547401487985166522L;
    
    /**
     * Set only by the reference constructor. setup() resolves it into m_item.
     */
    private ConversationItemDORef m_convRef;

    /**
     * Holds either a Scope or an Iterable. getContent checks which one it is to choose the
     * N4ChatContent constructor.
     */
    private Object m_collection;

    public N4ChatDetailsViewController(ConversationItem item) {
        this.title = "<TODO>";
        // Calling setItem here builds the header, title and footer immediately. The other
        // constructors leave them to setup or leave them unset.
        setItem(item);
        
        setUpPrimaryAction();
    }
    
    public N4ChatDetailsViewController(Scope<ConversationItem> collection) {
        m_collection = collection;
        this.title = "<TODO>";
        
        setUpPrimaryAction();
    }
    
   public N4ChatDetailsViewController(Iterable<ConversationItem> collection) {
       m_collection = collection;
       this.title = "<TODO>";
       
       setUpPrimaryAction();
    }
    
    /**
     * The item itself is loaded later, in setup().
     */
    public N4ChatDetailsViewController(ConversationItemDORef conversationRef) {
        m_convRef = conversationRef;
        this.title = "<TODO>";
        
        setUpPrimaryAction();
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities contentCapabilities, ContentSwitcherTab tab) {
        // A collection takes precedence. Otherwise content is built from m_item, which stays null
        // for the reference constructor until setup() has resolved.
        if(m_collection != null) {
            if(m_collection instanceof Scope) {
                @SuppressWarnings("unchecked")
                Scope<ConversationItem> scope = (Scope<ConversationItem>)m_collection;
                m_content = new N4ChatContent(scope);
            }
            else {
                @SuppressWarnings("unchecked")
                Iterable<ConversationItem> col = (Iterable<ConversationItem>)m_collection;
                m_content = new N4ChatContent(col);
            }
        }
        else {
            
            m_content = new N4ChatContent(m_item);
        }
        
        return m_content;
    }

    @Override
    public Promise<Void, ?> setup() {
        if(m_convRef != null) {
            // Resolves only after setItem has run on the fetched object. A fetch error rejects
            // with that same error.
            return new Promise<Void, Object>((promiseToResolve, resolve, reject) ->
                            
                m_convRef.getOrFetchObject().then(obj -> {
                    setItem(obj);
                    resolve.call(null);
                    return null;
                }, error -> {
                    reject.call(error);
                    return null;
                }));
        }
        else {
            return Promise.when(null);
        }
    }
    
    private void setItem(ConversationItem item) {
        // Passing the same instance again does nothing. Because m_item starts as null, a first
        // call with null also returns here.
        if(m_item == item) return;
        
        m_item = item;
        
        Header header = new Header<ConversationItem>();
        header.size = HeaderSize.FLEXIBLE;
        
        DORef doRef = null;
        String headerLabelKey = null;
        
        boolean setValueByItem = false;
        
        if(m_item != null) {
            
            // Three header sources: GROUP_CHAT, TOPIC_CHAT, TOPIC_CHAT_OF_GROUP and COMMENT_CHAT
            // bind the item itself. COMMENT and CHAT_OF_GROUP fetch the object it was recorded at.
            // CHAT builds a two-line template.
            switch(m_item.getType()) {
                case COMMENT: {
                    doRef = m_item.getRecordedAt();
                    headerLabelKey = "n4.ui.chat.header.title.comment";
                    break;
                }
                case CHAT: {
                    DoubleLineTemplateValueWithIdentityImage headerItem = new DoubleLineTemplateValueWithIdentityImage();
                    N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
                    
                    // first participant still in the chat who is not the current user
                    AbstractContactRef contactRef = null;
                    // Picks the first participant who has not left and is not the current user.
                    // For example, with [current user, Alice (left), Bob], Bob is picked.
                    for(Participant pt : m_item.getParticipants()) {
                        if(pt.getLeftOn() == null && !userConfig.matchesCurrentUser(pt.getContactRef())) {
                            contactRef = pt.getContactRef();
                            break;
                        }
                    }
                    // If no such participant exists, for example because everyone else has left,
                    // it falls back to the first participant, who may be the current user.
                    if(contactRef == null) {
                        contactRef = m_item.getParticipants().get(0).getContactRef();
                    }

                    headerItem.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(contactRef.getContactObjRef().getDisplayInfo().getIdentityImage()));
                    headerItem.setPrimaryInfo(N4CoreHelper.nameFromDataObject(contactRef));
                    // The second line shows the conversation's reply count as a translated message
                    // count.
                    headerItem.setSecondaryInfo(
                            I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.conversationitemtemplatevalue.chat.messages",
                                                     I18N.asParameterMap("count", m_item.getReplyCount())));
                    
                    header.value = Bindings.bindConstant(headerItem);
                    headerLabelKey = "n4.ui.chat.header.title.chat";
                    break;
                }
                case GROUP_CHAT: {
                    setValueByItem = true;
                    headerLabelKey = "n4.ui.chat.header.title.groupchat";
                    break;
                }
                case TOPIC_CHAT: {
                    setValueByItem = true;
                    headerLabelKey = "n4.ui.chat.header.title.topicchat";
                    break;
                }
                case CHAT_OF_GROUP: {
                    doRef = m_item.getRecordedAt();
                    headerLabelKey = "n4.ui.chat.header.title.chatofgroup";
                    break;
                }
                case TOPIC_CHAT_OF_GROUP: {
                    setValueByItem = true;
                    headerLabelKey = "n4.ui.chat.header.title.topicchatofgroup";
                    break;
                }
                case COMMENT_CHAT: {
                    setValueByItem = true;
                    headerLabelKey = "n4.ui.chat.header.title.commentchat";
                    break;
                }
            }
            
            // These branches install the header in m_implHeaderArea. Every path also sets it
            // through getHeaderArea below.
            if(setValueByItem) {
                header.value = Bindings.bindConstant(m_item);
                m_implHeaderArea.setHeader(header);
            }
            else if(doRef != null) {
                // The display info is read before the fetch, so a failed fetch still shows it as
                // the header value.
                final DisplayInfo displayInfo = doRef.getDisplayInfo();
                doRef.getOrFetchObject().then(obj -> {
                    
                    header.value = Bindings.bindConstant(obj);
                    m_implHeaderArea.setHeader(header);
                    
                    return null;
                }, error -> {
    
                    header.value = Bindings.bindConstant(displayInfo);
                    m_implHeaderArea.setHeader(header);
                    
                    return null;
                });
            }
        }
        
        //header
        String headerTitle = null;
        // The subject wins. If it is null or empty, the translated label for the type is used, for
        // example the CHAT label for a CHAT with an empty subject. With neither, the title is "".
        if(m_item != null) {
            headerTitle = m_item.getSubject();
        }
        else if(m_convRef != null) {
            headerTitle = N4CoreHelper.nameFromDataObject(m_convRef);
        }
        
        if(headerTitle == null || headerTitle.isEmpty()) {
            if(headerLabelKey != null) {
                headerTitle = I18N.translate(headerLabelKey);
            }
            else {
                headerTitle = "";
            }
        }
        this.title = headerTitle;
        // Installed right away, even on the fetch path where the value is only set, and the header
        // installed again, once the object arrives.
        this.getHeaderArea().setHeader(header);
 
        
        // Rebuilds the footer for the new item, which clears any text already entered.
        setupFooter(true);
    }
    

}
