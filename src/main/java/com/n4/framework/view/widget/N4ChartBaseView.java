/*
 * An abstract base for chart views. It keeps an alignment bit set taken from the config and offers
 * applyGridAlignment, which places a w-by-h area in the view and packs the x and y offsets into
 * one long. onDraw draws only the configured background and border over the whole view.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChartBaseType;
import com.n4.framework.view.N4FlowLayout;

public abstract class N4ChartBaseView extends N4FlowLayout {

    /**
     * The default 34 sets bits 0x20 and 0x02, which centers the area both ways in
     * applyGridAlignment.
     */
    private int m_chartAlignment = 34;

    public N4ChartBaseView(Context ctx) {
        super(ctx);
        // ViewGroups skip onDraw by default; this makes onDraw run.
        setWillNotDraw(false);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ChartBaseType chartConfig = (N4ChartBaseType)config;
        m_chartAlignment = chartConfig.get_chartAlignment();
        super.onUpdateConfig(config);
    }

    // returns x in the low 32 bits and y in the high 32 bits
    protected long applyGridAlignment(int w, int h) {
        long vw = getWidth();
        long vh = getHeight();
        long x = 0;
        long y = 0;
        int chartAlignment = m_chartAlignment;
        // Bit 4 aligns to the far edge and wins over bit 2, which centers, rounding up. Example:
        // view width 100 and w 41 give x = 59 with bit 4, (100 - 41 + 1) >> 1 = 30 with bit 2, and
        // 0 with neither. Bits 0x40 and 0x20 do the same vertically.
        if((chartAlignment & 4) != 0) {
            x = vw - w;
        } else if((chartAlignment & 2) != 0) {
            x = vw - w + 1 >> 1;
        }
        if((chartAlignment & 0x40) != 0) {
            y = vh - h;
        } else if((chartAlignment & 0x20) != 0) {
            y = vh - h + 1 >> 1;
        }
        // x is masked so a negative offset, when the area is larger than the view, does not
        // sign-extend into y. Callers read x as the low int and y as the value shifted down 32
        // bits.
        return (x & 0xffffffffL) | (y << 32L);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        N4ChartBaseType config = (N4ChartBaseType)getBoxConfig();
        N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
        // Background and border are passed as null when attributes 8 or 9 are absent from the
        // config.
        graphics.drawBackground(getViewOptions(),
                0, 0,
                getWidth(), getHeight(),
                config.has(8) ?
                    config.get_background() : null,
                config.has(9) ?
                    config.get_border() : null,
                -1);
        graphics.release();
    }
}
