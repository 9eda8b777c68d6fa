/*
 * Message bubble variant that holds one image view. The image view is added after any children the
 * base bubble's constructor creates. onUpdateConfig passes the image part of the bubble config to
 * the image view and then lets the base bubble apply the rest.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatImageMessageBubbleType;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4ChatImageMessageBubbleView extends N4ChatMessageBubbleBaseView {
  // ==================================================
  // Private Field Block
  // ==================================================
  private N4ImageBoxView m_imageView;

  // ==================================================
  // Constructor Block
  // ==================================================
  public N4ChatImageMessageBubbleView(Context context) {
    super(context);
    // Java runs super(context) first, so the image is appended after any children the base bubble
    // creates in its constructor.
    m_imageView = new N4ImageBoxView(context);
    addView(m_imageView);
  }

  // ==================================================
  // Public Accessor Block
  // ==================================================
  public N4ImageBoxView getImageView() {
    return m_imageView;
  }

  // ==================================================
  // Override Block
  // ==================================================
  @Override
  protected void onUpdateConfig(N4BoxType boxType) {
    // The cast throws ClassCastException for any box type other than an image bubble config.
    N4ChatImageMessageBubbleType chatImageMessageBubbleConfig = (N4ChatImageMessageBubbleType) boxType;
    m_imageView.updateConfig(chatImageMessageBubbleConfig.get_Image());

    super.onUpdateConfig(boxType);
  }

}
