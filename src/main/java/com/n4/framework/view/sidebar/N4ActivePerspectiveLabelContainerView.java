/*
 * Shows a structured-text label that always exists, plus a sub-label view that exists only while
 * showSubLabel(true) is in effect. setSubLabel and config updates reach the sub-label only when it
 * exists, so it must be created before text or config can land on it. A config for which has(14)
 * is false removes any existing sub-label.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4AppIdentityType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4StructuredTextBoxView;

@SuppressWarnings("all")
public class N4ActivePerspectiveLabelContainerView extends N4FlowLayout {
  /**
   * Created in the constructor and never replaced, so getLabelView and setLabel never see null.
   */
  private N4StructuredTextBoxView m_labelView;

  /**
   * Null until showSubLabel(true) and again after showSubLabel(false), so callers of
   * getSubLabelView must handle null.
   */
  private N4StructuredTextBoxView m_subLabelView;

  public N4ActivePerspectiveLabelContainerView(final Context context) {
    super(context);
    this.m_labelView = new N4StructuredTextBoxView(context);
    this.addView(this.m_labelView);
  }

  public N4StructuredTextBoxView getLabelView() {
    return this.m_labelView;
  }

  public void setLabel(final StructuredText value) {
    this.m_labelView.setText(value);
  }

  public N4StructuredTextBoxView getSubLabelView() {
    return this.m_subLabelView;
  }

  /**
   * With no sub-label view the value is dropped and not stored anywhere in this class, so call
   * showSubLabel(true) before setting the text.
   */
  public void setSubLabel(final StructuredText value) {
    N4StructuredTextBoxView _m_subLabelView = this.m_subLabelView;
    if (_m_subLabelView!=null) {
      _m_subLabelView.setText(value);
    }
  }

  /**
   * Package-private and called from the enclosing perspective view when its with-sub-label state
   * changes. The field is cleared before removeView, so it never refers to a view that has already
   * been detached.
   */
  void showSubLabel(final boolean value) {
    if (value) {
      this.m_subLabelView = this._addN4View(this.m_subLabelView, N4StructuredTextBoxView.class, 14, -1);
    } else {
      N4StructuredTextBoxView _m_subLabelView = this.m_subLabelView;
      if (_m_subLabelView!=null) {
        this.m_subLabelView = null;
        this.removeView(_m_subLabelView);
      }
    }
  }

  @Override
  protected void onUpdateConfig(final N4BoxType c) {
    N4AppIdentityType.N4ActivePerspectiveConfig.N4LabelContainerConfig config = ((N4AppIdentityType.N4ActivePerspectiveConfig.N4LabelContainerConfig) c);
    this.m_labelView.updateConfig(config.get_Label());
    // Configures an existing sub-label but never creates one; creation happens only through
    // showSubLabel(true).
    if (config.has(14)) {
      N4StructuredTextBoxView _m_subLabelView = this.m_subLabelView;
      if (_m_subLabelView!=null) {
        _m_subLabelView.updateConfig(config.opt_SubLabel());
      }
    } else {
      N4StructuredTextBoxView _m_subLabelView = this.m_subLabelView;
      if (_m_subLabelView!=null) {
        this.m_subLabelView = null;
        this.removeView(_m_subLabelView);
      }
    }
    // Children are configured before the base class handles this container's own config.
    super.onUpdateConfig(c);
  }
}
