/*
 * Defines the Target resource, a flow box with a Content slot at key 13 and a FramesetContent slot
 * at key 14. Content resolves to N4ContentConfig, an N4ContentType with thirteen typed getters
 * over keys 14 to 26, one for each content kind: header, detail, collection, grid, text, page,
 * preview, activity feed, chat, conversation, empty-with-prompt, widget and footer. Each getter
 * reads its slot with getResourceObject and casts the result, getKeyName maps the same keys back
 * to names, and any key not listed falls to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TargetType extends N4FlowBoxType {
    public static final int KEY_Content = 0xd; // 13
    public static final int KEY_FramesetContent = 0xe; // 14

    public N4ContentConfig get_Content() {
        return (N4ContentConfig) getResourceObject(KEY_Content);
    }

    /**
     * FramesetContent has no case in this class's factory.
     */
    public N4FramesetContentType get_FramesetContent() {
        return (N4FramesetContentType) getResourceObject(KEY_FramesetContent);
    }

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    
    protected N4ResourceObjectBase createResourceObject(int key) {
        // Only 760 builds an N4ContentConfig; it is not the Content key 13.
        if (key == 760) {
            return new N4ContentConfig();
        }
        return super.createResourceObject(key);
    }

    public String getKeyName(int key) {
        // Key 13 and key 14 are named here, and the superclass names any other key.
        switch (key) {
        case KEY_Content:
            return "Content";
        case KEY_FramesetContent:
            return "FramesetContent";
        }
        return super.getKeyName(key);
    }

    public String getUIDLName() {
        return "Target";
    }

    /**
     * Its keys run from 14 to 26 without gaps. Key 13 and any other number are named by the
     * superclass's getKeyName.
     */
    public static final class N4ContentConfig extends N4ContentType {
        public static final int KEY_HeaderContainerCC = 0xe; // 14
        public static final int KEY_DetailContentCC = 0xf; // 15
        public static final int KEY_CollectionContentCC = 0x10; // 16
        public static final int KEY_GridContentCC = 0x11; // 17
        public static final int KEY_TextContentCC = 0x12; // 18
        public static final int KEY_PageContentCC = 0x13; // 19
        public static final int KEY_PreviewContentCC = 0x14; // 20
        public static final int KEY_ActivityFeedContentCC = 0x15; // 21
        public static final int KEY_ChatContentCC = 0x16; // 22
        public static final int KEY_ConversationContentCC = 0x17; // 23
        public static final int KEY_EmptyContentWithPromptCC = 0x18; // 24
        public static final int KEY_WidgetCC = 0x19; // 25
        public static final int KEY_FooterContainerCC = 0x1a; // 26

        /**
         * Each getter casts the stored object to its declared type, so an object of a different
         * class stored under that key throws ClassCastException at the call.
         */
        public N4DynamicHeaderContainerCCType get_HeaderContainerCC() {
            return (N4DynamicHeaderContainerCCType) getResourceObject(KEY_HeaderContainerCC);
        }

        public N4DynamicDetailContentCCType get_DetailContentCC() {
            return (N4DynamicDetailContentCCType) getResourceObject(KEY_DetailContentCC);
        }

        public N4DynamicCollectionContentCCType get_CollectionContentCC() {
            return (N4DynamicCollectionContentCCType) getResourceObject(KEY_CollectionContentCC);
        }

        public N4DynamicGridContentCCType get_GridContentCC() {
            return (N4DynamicGridContentCCType) getResourceObject(KEY_GridContentCC);
        }

        public N4DynamicTextContentCCType get_TextContentCC() {
            return (N4DynamicTextContentCCType) getResourceObject(KEY_TextContentCC);
        }

        public N4DynamicPageContentCCType get_PageContentCC() {
            return (N4DynamicPageContentCCType) getResourceObject(KEY_PageContentCC);
        }

        public N4DynamicPreviewContentCCType get_PreviewContentCC() {
            return (N4DynamicPreviewContentCCType) getResourceObject(KEY_PreviewContentCC);
        }

        public N4DynamicActivityFeedContentCCType get_ActivityFeedContentCC() {
            return (N4DynamicActivityFeedContentCCType) getResourceObject(KEY_ActivityFeedContentCC);
        }

        public N4DynamicChatContentCCType get_ChatContentCC() {
            return (N4DynamicChatContentCCType) getResourceObject(KEY_ChatContentCC);
        }

        public N4DynamicConversationContentCCType get_ConversationContentCC() {
            return (N4DynamicConversationContentCCType) getResourceObject(KEY_ConversationContentCC);
        }

        public N4DynamicEmptyContentWithPromptCCType get_EmptyContentWithPromptCC() {
            return (N4DynamicEmptyContentWithPromptCCType) getResourceObject(KEY_EmptyContentWithPromptCC);
        }

        public N4DynamicWidgetCCType get_WidgetCC() {
            return (N4DynamicWidgetCCType) getResourceObject(KEY_WidgetCC);
        }

        public N4DynamicFooterContainerCCType get_FooterContainerCC() {
            return (N4DynamicFooterContainerCCType) getResourceObject(KEY_FooterContainerCC);
        }

        /**
         * This config does not override createResourceObject, so objects for its thirteen slots
         * are built by N4ContentType's factory.
         */
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        /**
         * A new content kind needs a key constant, a getter and a case here. Without the case, its
         * key reports whatever name the superclass gives it.
         */
        public String getKeyName(int key) {
            switch (key) {
            case KEY_HeaderContainerCC:
                return "HeaderContainerCC";
            case KEY_DetailContentCC:
                return "DetailContentCC";
            case KEY_CollectionContentCC:
                return "CollectionContentCC";
            case KEY_GridContentCC:
                return "GridContentCC";
            case KEY_TextContentCC:
                return "TextContentCC";
            case KEY_PageContentCC:
                return "PageContentCC";
            case KEY_PreviewContentCC:
                return "PreviewContentCC";
            case KEY_ActivityFeedContentCC:
                return "ActivityFeedContentCC";
            case KEY_ChatContentCC:
                return "ChatContentCC";
            case KEY_ConversationContentCC:
                return "ConversationContentCC";
            case KEY_EmptyContentWithPromptCC:
                return "EmptyContentWithPromptCC";
            case KEY_WidgetCC:
                return "WidgetCC";
            case KEY_FooterContainerCC:
                return "FooterContainerCC";
            }
            return super.getKeyName(key);
        }

        public String getUIDLName() {
            return "Content";
        }
    }
}
