/*
 * Health bar drawn above its parent. It draws a background image, then crops the fill image to the
 * current health, measured in pixels of bar width. setHud lowers that width.
 */
package sysara;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import sprites.Sprite;

public class Live extends Sprite {
    private Paint pa = new Paint();
    private Paint paLive;
    private Bitmap bmbkgr;
    private Rect src ;
    private Rect dst ;

    public float live;

    public Live(Sprite parent) {
        super(parent);

        pa.setColor(Color.RED);
        paLive = new Paint();
        paLive.setColor(Color.GREEN);
        live = 100;
        // Sits 100 units above the parent's origin in the parent's translated frame.
        y = -100;
        bm = gv.getBitmap("imgs/live.png");
        bmbkgr = gv.getBitmap("imgs/livebkgr.png");
        w = bmbkgr.getWidth();
        h = bmbkgr.getHeight();

        src = new Rect(0, 0, (int) w, (int) h);
        dst = new Rect(0, 0, (int) w, (int) h);
        // Health starts as the full background width, so live is a pixel width rather than a
        // percentage.
        live = w;
    }

    @Override
    public void draw(Canvas c) {
        c.drawBitmap(bmbkgr, x - w / 2.0F, y - h / 2.0F, null);
        // The source and destination are both cut to live pixels wide, so the fill is cropped, not
        // scaled. For example, live 60 on a 120-wide bar shows the left half.
        src.right = (int) live;

        dst.left = (int) (x - w / 2.0F);
        dst.top = (int) (y - h / 2.0F);
        dst.right = (int) (dst.left + live);
        dst.bottom = (int) (dst.top + h);

        c.drawBitmap(bm, src, dst, null);

    }

    public void setHud(float hud) {
        // Damage is scaled down by 50; for example, hud 1000 removes 20 pixels, and the result is
        // clamped at 0.
        live -= hud / 50;
        if (live <= 0)
            live = 0;
    }
}
