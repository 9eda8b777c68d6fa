/*
 * Wraps a single folder element preview view as the content of a box view. On each config update
 * it casts the box config to the folder preview's element-preview container type, configures the
 * preview from that config's element-preview section, and then runs the base box update with the
 * original config.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewPreviewBodyType;
import com.n4.framework.view.N4BoxView;

public class N4FolderElementPreviewContainerView extends N4BoxView
{
    /**
     * Created once in the constructor and set as the box's content, so it lives as long as this
     * container; getPreviewView returns this same instance.
     */
    private N4FolderElementPreviewView m_documentPreviewView;

    public N4FolderElementPreviewContainerView(Context context)
    {
        super(context);

        m_documentPreviewView = new N4FolderElementPreviewView(context);

        setContentView(m_documentPreviewView);
    }

    public N4FolderElementPreviewView getPreviewView()
    {
        return m_documentPreviewView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig)
    {
        // The config must be this nested element-preview container type, or the cast throws
        // ClassCastException.
        N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig.N4FolderPreviewItemConfig.N4ContentBoxConfig.N4FolderPreviewContainerConfig.N4FolderPreviewConfig.N4ElementPreviewContainerConfig config = (N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig.N4FolderPreviewItemConfig.N4ContentBoxConfig.N4FolderPreviewContainerConfig.N4FolderPreviewConfig.N4ElementPreviewContainerConfig) boxConfig;

        m_documentPreviewView.updateConfig(config.get_ElementPreview());

        super.onUpdateConfig(boxConfig);
    }
}
