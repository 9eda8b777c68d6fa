/*
 * Shows the first attachment of a collection in a template box and, when there is more than one, a
 * text link counting the rest. Both views report clicks upward through
 * N4ViewHelper.requestViewContextInfo. The attachment view sends the activate action carrying the
 * first attachment. The link sends the show-attachments action carrying the remaining ones.
 * setAttachments creates or removes the link, and onUpdateConfig configures the link only while it
 * exists.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.uidl.generated.N4AttachmentInfoBoxType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestViewActionHandling;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.text.N4TextBoxView;

public class N4AttachmentInfoBoxView extends N4FlowLayout {
  // ==================================================
  // Private Field Block
  // ==================================================
  private N4PlatformTemplateBoxView m_attachmentView;

  /**
   * Exists only while more than one attachment is set. showMoreView creates and removes it.
   */
  private N4TextBoxView m_moreView;
  // ==================================================
  // Constructor Block
  // ==================================================
  public N4AttachmentInfoBoxView(Context context) {
    super(context);

    m_attachmentView = new N4PlatformTemplateBoxView(context,null);
    addView(m_attachmentView);
  }

  // ==================================================
  // Public Accessor Block
  // ==================================================
  public void setAttachments(IDataCollection<Attachment> attachments) {
    // Example: three attachments give true and a label with hidden = 2. One attachment gives
    // false, and the link is removed, so the block below is skipped.
    boolean showMoreView = 1 < attachments.size();
    showMoreView(showMoreView);

    if (m_moreView != null) {
      m_moreView.setText(I18N.translateWithParams("n4.ui.chat.message.attachmentInfoBox.moreActionPattern", I18N.asParameterMap("hidden",attachments.size() - 1)));
      m_moreView.setOnActionClickInternalListener(v -> {
        // Built when the link is clicked, so the list reflects the collection at click time.
        // delete(0) drops the head entry, which the template view already shows.
        DataList<Attachment> hiddenAttachments =new DataList<>(attachments);
        hiddenAttachments.delete(0);

        N4ViewHelper.requestViewContextInfo(this,new N4RequestViewActionHandling(N4ChatContentActionIDs.ACTION_CHATMESSAGE_SHOW_ATTACHMENTS,this,hiddenAttachments));
      });
    }

    // Held in a local so that the value provider and the click listener below both refer to the
    // same attachment.
    Attachment firstAttachment = attachments.iterator().next();
    m_attachmentView.setTemplateValueProvider(new N4PlatformTemplateValueProvider<Attachment>() {
      @Override
      public Attachment getTemplateOriginalValue() {
        return firstAttachment;
      }
    });
    // A click on the shown attachment sends the activate action with that one attachment, not the
    // whole collection.
    m_attachmentView.setOnActionClickInternalListener(v -> {
      N4ViewHelper.requestViewContextInfo(this,new N4RequestViewActionHandling(N4ChatContentActionIDs.ACTION_CHATMESSAGE_ACTIVATE_ATTACHMENT,this,firstAttachment));
    });
  }

  public N4PlatformTemplateBoxView getAttachmentView() {
    return m_attachmentView;
  }

  /**
   * The field takes whatever _addN4View or _removeN4View returns. setAttachments and
   * onUpdateConfig then treat a null field as "no link".
   */
  public N4TextBoxView showMoreView(boolean showMoreView) {
    m_moreView = showMoreView ? this._addN4View(m_moreView, N4TextBoxView.class, 14, -1) : this._removeN4View(m_moreView);
    return m_moreView;
  }

  public N4TextBoxView getMoreView() {
    return m_moreView;
  }

  // ==================================================
  // Override Block
  // ==================================================
  @Override
  protected void onUpdateConfig(N4BoxType boxType) {
    // The cast assumes an attachment info box config and throws ClassCastException for any other
    // box type.
    N4AttachmentInfoBoxType attachmentInfoBoxConfig = (N4AttachmentInfoBoxType) boxType;

    m_attachmentView.updateConfig(attachmentInfoBoxConfig.get_Attachment());
    // The link's part is applied only while the link exists. Both children are configured before
    // super applies the block's own config.
    if (m_moreView != null) {
      m_moreView.updateConfig(attachmentInfoBoxConfig.opt_More());
    }

    super.onUpdateConfig(boxType);
  }

}
