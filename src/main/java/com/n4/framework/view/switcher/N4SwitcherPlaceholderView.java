/*
 * Shows a placeholder made of an image box and a label box, sized to match the items of the given
 * element container. getChildWidth and getChildHeight single out the two children by reference.
 * The image takes the container's calculated image width and height. The label's height comes from
 * measuring the attached measure view without constraints, or is a fixed 24 when no such view is
 * attached. onUpdateConfig gives the image and label sub-configs to the two children before the
 * base update.
 */
package com.n4.framework.view.switcher;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwitcherBaseType;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;

/**
 * Placeholder box view
 *
 */
public class N4SwitcherPlaceholderView<T> extends N4DropTargetPlaceholderView
{
  /** image placeholder view */
  private N4SwitcherPlaceholderImageBoxView m_imagePlaceholderView;
  
  /** label placeholder view */
  private N4View m_labelPlaceholderView;
  
  /** element container view */
  private N4SwitcherElementContainerView<T> m_elementContainerView;
  
  /**
   * Create box view
   * @param context , Context
   * @param elementContainerView , element container view needed to determine size of the image
   */
  public N4SwitcherPlaceholderView(
      Context context,
      N4SwitcherElementContainerView<T> elementContainerView)
  {
    super(context);
    
    // The container must be non-null, because getChildWidth and getChildHeight read the image size
    // from it whenever the image child is measured.
    m_elementContainerView = elementContainerView;
    
    // Initialize image placeholder
    m_imagePlaceholderView = new N4SwitcherPlaceholderImageBoxView(context);
    addView(m_imagePlaceholderView);
    
    // Initialize label placeholder
    m_labelPlaceholderView = new N4View(context);
    addView(m_labelPlaceholderView);
  }

  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.N4FlowLayout#getChildWidth(com.n4.framework.view.N4ViewHandler, com.n4.framework.view.N4ViewOptions, com.n4.framework.uidl.generated.N4BoxType)
   */
  @Override
  public int getChildWidth(N4ViewHandler childHandler, N4ViewOptions options, N4BoxType bt)
  {
    // This compares references, so only the exact image child gets the container's width. Every
    // other child falls through to the base width.
    if (m_imagePlaceholderView==childHandler)
    {
      return m_elementContainerView.getCalcImageWidth();
    } else
    {
      return super.getChildWidth(childHandler, options, bt);
    }
  }

  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.N4FlowLayout#getChildHeight(com.n4.framework.view.N4ViewHandler, com.n4.framework.view.N4ViewOptions, com.n4.framework.uidl.generated.N4BoxType)
   */
  @Override
  public int getChildHeight(N4ViewHandler childHandler, N4ViewOptions options, N4BoxType bt)
  {
    if (m_imagePlaceholderView==childHandler)
    {
      return m_elementContainerView.getCalcImageHeight();
    } else if (m_labelPlaceholderView==childHandler)
    {
      // The base class supplies the attached measure view, which may be null.
      N4ContainerView label_view = super.getAttachedMeasureView();
      if (label_view!=null)
      {
        // measure the attached view without size constraints
        int widMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED );
        int heiMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED );
        // UNSPECIFIED specs let the attached view report its natural height, and the label
        // placeholder then takes that height.
        label_view.measure(widMS, heiMS);
        return label_view.getMeasuredHeight();
      } else
      { 
        // This fallback height is used when no measure view is attached. It is returned as is,
        // with no scaling through the view options.
        return 24;
      }
    } else
    {
      return super.getChildHeight(childHandler, options, bt);
    }
  }

  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.N4FlowLayout#onMeasureChildren(int, int)
   */
  @Override
  public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
  {
    // measure children
    super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
  }

  /* (non-Javadoc)
   * @see com.n4.framework.view.N4FlowLayout#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
   */
  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    // The cast means the config must be an N4PlaceholderConfig. Its image and label sub-configs go
    // to the matching children before the base config update.
    N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4PlaceholderConfig box_cfg =
        (N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4PlaceholderConfig) config;
    m_imagePlaceholderView.updateConfig(box_cfg.get_ImagePlaceholder());
    m_labelPlaceholderView.updateConfig(box_cfg.get_LabelPlaceholder());

    super.onUpdateConfig(config);
  }


}
