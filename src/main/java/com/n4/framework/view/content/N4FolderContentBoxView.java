/*
 * Lays out a folder preview item as a preview container with an optional complex label. During
 * measuring it walks up the view hierarchy to the nearest N4CollectionGridView and uses that
 * grid's cell height, computed from the measured width and the grid's aspect ratio, as the height
 * of the preview container only. When no grid ancestor exists, the base class's child height is
 * used instead.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewPreviewBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ComplexLabelView;

public class N4FolderContentBoxView extends N4FlowLayout
{
    private N4FolderPreviewContainerView m_folderPreviewContainerView;
    private N4ComplexLabelView m_labelView;
    /**
     * Reset to -1 at the start of each child measure and set only when a grid ancestor is found,
     * so a height from an earlier pass is never reused.
     */
    private int m_containerViewHeight;

    public N4FolderContentBoxView(Context context)
    {
        super(context);

        m_folderPreviewContainerView = new N4FolderPreviewContainerView(context);
        addView(m_folderPreviewContainerView);
    }

    public N4FolderPreviewContainerView getPreviewContainerView()
    {
        return m_folderPreviewContainerView;
    }

    public N4ComplexLabelView showLabelView(boolean show)
    {
        // Showing adds the label view, or keeps one that already exists, and hiding removes it;
        // the field takes the result, which may be null after hiding.
        m_labelView = show ? _addN4View(m_labelView, N4ComplexLabelView.class, 14, -1) : _removeN4View(m_labelView);
        return m_labelView;
    }

    public N4ComplexLabelView getLabelView()
    {
        return m_labelView;
    }

    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
    {
        m_containerViewHeight = -1;

        View view = getNextViewParent(this);
        while(view != null)
        {
            if(view instanceof N4CollectionGridView)
            {
                // Only the size part of the width spec is used, whatever its mode. The cell height
                // comes from that width and the grid's aspect ratio.
                int width = MeasureSpec.getSize(widthMeasureSpec);

                m_containerViewHeight = N4CollectionGridView.calcCellHeight(width, ((N4CollectionGridView) view).getAspectRatio());

                break;
            }

            view = getNextViewParent(view);
        }

        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public int getChildHeight(N4ViewHandler viewHandler, N4ViewOptions viewOptions, N4BoxType childConfig)
    {
        // Other children, including the label, are sized by the base class.
        if((m_folderPreviewContainerView == viewHandler) && (-1 != m_containerViewHeight))
        {
            return m_containerViewHeight;
        }
        else
        {
            return super.getChildHeight(viewHandler, viewOptions, childConfig);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig)
    {
        // The config must be the folder-preview item content-box type, or the cast throws
        // ClassCastException.
        N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig.N4FolderPreviewItemConfig.N4ContentBoxConfig config = (N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig.N4FolderPreviewItemConfig.N4ContentBoxConfig) boxConfig;

        m_folderPreviewContainerView.updateConfig(config.get_FolderPreviewContainer());

        // The label is kept in step with the config: the helper result is stored back, so the
        // label may be created, updated or removed here.
        m_labelView = _updateConfigN4View(m_labelView, config, 14);

        super.onUpdateConfig(config);
    }
}
