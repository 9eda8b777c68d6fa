/*
 * Static helpers that turn the cell size enums of icon, graphic and content cells into pixel
 * widths and UIDL attribute names, and that find a custom action handler for a view. Each width
 * method picks the raw size that the content size config holds for the given enum value. If that
 * value carries universal grid flags, it is computed from the gutter width and the unscaled unit
 * width. The result is then scaled through the view options. The helpers keep no state, so they
 * can be called in any order.
 */
package com.n4.framework.view.template;

import android.view.View;
import android.view.ViewParent;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4assetSizeDefinition;
import com.n4.framework.uidl.generated.N4contentCellSizes;
import com.n4.framework.uidl.generated.N4iconCellSizes;
import com.n4.framework.uidl.generated.N4previewImageSizes;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

import java.util.function.BiConsumer;

public class N4TemplateCellAPIHelper {

    /**
     * Resolves an icon size indirectly: the enum selects a graphic asset id, and the asset size
     * definition for that id supplies the size and the fidelity.
     */
    static int getIconCellFixSizesContentWidth(N4ViewOptions viewOptions,
            N4ContentSizeConfig sizeCfg,
            N4TemplateCellIconAPI.CellSize cellSize,
            int unitWitdh, int[] pPixelReff) {
        N4iconCellSizes sizes = sizeCfg.get_iconCellSizes();
        int graphicAssetId;
        switch (cellSize) {
        case XXS:
            graphicAssetId = sizes.get_xxs();
            break;
        case XS:
            graphicAssetId = sizes.get_xs();
            break;
        case S:
            graphicAssetId = sizes.get_s();
            break;
        case M:
            graphicAssetId = sizes.get_m();
            break;
        case L:
            graphicAssetId = sizes.get_l();
            break;
        case XL:
            graphicAssetId = sizes.get_xl();
            break;
        case XXL:
            graphicAssetId = sizes.get_xxl();
            break;
        case NONE:
            // NONE reports an error and then falls through, so it ends with id -1 like any value
            // not listed.
            N4Factory.getInstance().errorOccured("Invalid cellSize used");
            //$FALL-THROUGH$
        default:
            graphicAssetId = -1;
            break;
        }
        N4assetSizeDefinition assetSizeDefinition = N4ViewHelper.getIconAssetSizeDefinition(viewOptions,
                graphicAssetId);
        // pPixelReff is an optional out-parameter; when non-null, its first element receives the
        // asset's fidelity, so it needs a length of at least one.
        if (pPixelReff != null) {
            pPixelReff[0] = assetSizeDefinition.get_fidelity();
        }
        int size = assetSizeDefinition.get_size();
        // unitWitdh is unscaled before the grid calculation, because the raw size from the config
        // and the grid math work in unscaled units; only the final value is scaled back.
        return viewOptions.scale(N4UIDLTypes.hasAnyUniversalGridFlags(size) ?
                N4UIDLTypes.calcUniveralGridValue(size, sizeCfg.get_gutterWidth(), viewOptions.unscale(unitWitdh)) :
                size);
    }

    /**
     * Overload for callers that do not need the fidelity; it passes null as the out-parameter.
     */
    static int getIconCellFixSizesContentWidth(N4ViewOptions viewOptions,
            N4ContentSizeConfig sizeCfg,
            N4TemplateCellIconAPI.CellSize cellSize,
            int unitWitdh) {
        return getIconCellFixSizesContentWidth(viewOptions, sizeCfg, cellSize, unitWitdh, null);
    }

    /**
     * Graphic cells take the size from the per-size preview image definitions. NONE reports an
     * error and leaves size at 0, which still passes through the grid check and scaling below.
     */
    static int getImageCellFixSizesContentWidth(N4ViewOptions viewOptions,
            N4ContentSizeConfig sizeCfg,
            N4TemplateCellGraphicAPI.CellSize cellSize,
            int unitWitdh) {
        N4previewImageSizes sizes = sizeCfg.get_previewImageSizes();
        int size = 0;
        switch (cellSize) {
        case XXS:
            size = sizes.get_xxs().get_size();
            break;
        case XS:
            size = sizes.get_xs().get_size();
            break;
        case S:
            size = sizes.get_s().get_size();
            break;
        case M:
            size = sizes.get_m().get_size();
            break;
        case L:
            size = sizes.get_l().get_size();
            break;
        case XL:
            size = sizes.get_xl().get_size();
            break;
        case XXL:
            size = sizes.get_xxl().get_size();
            break;
        case NONE:
            N4Factory.getInstance().errorOccured("Invalid cellSize used");
            break;
        default:
            break;
        }
        return viewOptions.scale(N4UIDLTypes.hasAnyUniversalGridFlags(size) ?
                N4UIDLTypes.calcUniveralGridValue(size, sizeCfg.get_gutterWidth(), viewOptions.unscale(unitWitdh)) :
                size);
    }

    /**
     * Content cells only define XS to XL. The default branch, which NONE reaches, reports an error
     * and keeps size 0 before the same grid and scale step.
     */
    static int getContentCellFixSizesContentWidth(N4ViewOptions viewOptions,
            N4ContentSizeConfig sizeCfg,
            N4TemplateCellBaseContentAPI.CellSize cellSize,
            int unitWitdh) {
        N4contentCellSizes sizes = sizeCfg.get_contentCellSizes();
        int size = 0;
        switch (cellSize) {
        case XS:
            size = sizes.get_xs();
            break;
        case S:
            size = sizes.get_s();
            break;
        case M:
            size = sizes.get_m();
            break;
        case L:
            size = sizes.get_l();
            break;
        case XL:
            size = sizes.get_xl();
            break;
        default:
            N4Factory.getInstance().errorOccured("Invalid cellSize used");
            break;
        }
        return viewOptions.scale(N4UIDLTypes.hasAnyUniversalGridFlags(size) ?
                N4UIDLTypes.calcUniveralGridValue(size, sizeCfg.get_gutterWidth(), viewOptions.unscale(unitWitdh)) :
                size);
    }


    /**
     * Returns the enum's label as the UIDL value. NONE maps to an empty string and, unlike the
     * width methods, reports no error.
     */
    static String getIconCellUIDLName(N4TemplateCellIconAPI.CellSize cellSize) {
        String res;
        switch (cellSize) {
        case XXS:
            res = "XXS";
            break;
        case XS:
            res = "XS";
            break;
        case S:
            res = "S";
            break;
        case M:
            res = "M";
            break;
        case L:
            res = "L";
            break;
        case XL:
            res = "XL";
            break;
        case XXL:
            res = "XXL";
            break;
        default:
            res = "";
            break;
        }
        return res;
    }

    /**
     * Same mapping as for icon cells, applied to the graphic cell enum; NONE yields an empty
     * string.
     */
    static String getGraphicCellUIDLName(N4TemplateCellGraphicAPI.CellSize cellSize) {
        String res;
        switch (cellSize) {
        case XXS:
            res = "XXS";
            break;
        case XS:
            res = "XS";
            break;
        case S:
            res = "S";
            break;
        case M:
            res = "M";
            break;
        case L:
            res = "L";
            break;
        case XL:
            res = "XL";
            break;
        case XXL:
            res = "XXL";
            break;
        default:
            res = "";
            break;
        }
        return res;
    }

    /**
     * Covers only the five content sizes; NONE yields an empty string.
     */
    static String getContentCellUIDLName(N4TemplateCellBaseContentAPI.CellSize cellSize) {
        String res;
        switch (cellSize) {
        case XS:
            res = "XS";
            break;
        case S:
            res = "S";
            break;
        case M:
            res = "M";
            break;
        case L:
            res = "L";
            break;
        case XL:
            res = "XL";
            break;
        default:
            res = "";
            break;
        }
        return res;
    }

    /**
     * Walks up the parent chain from the view and uses the nearest N4TemplateBoxView ancestor.
     * Returns null when there is no such ancestor.
     */
    static BiConsumer<Object, String> getCustomActionHandler(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof N4TemplateBoxView) {
                TemplateConfig config = ((N4TemplateBoxView) parent).getTemplateConfig();
                // The search stops at the first box view, even when its config or handler is null;
                // outer box views are never consulted.
                return config == null ? null : config.customActionHandler;
            }
            parent = parent.getParent();
        }
        return null;
    }

}
