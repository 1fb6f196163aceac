/*
 * Hit marker that shows the hud image centred at a point and removes itself from the scene after a
 * short countdown of update calls.
 */
package sysara;

import android.graphics.Canvas;
import android.graphics.Paint;

import sprites.Sprite;

public class Hud extends Sprite {
    /**
     * Counts down once per update. Starting at 10, the eleventh update brings it to -1 and removes
     * the marker.
     */
    private int time = 10;
    private Paint pa = new Paint();

    public Hud(Sprite parent, float x, float y) {
        super(parent);
        this.x = x;
        this.y = y;
        bm = gv.getBitmap("imgs/hud.png");
        w = bm.getWidth();
        h = bm.getHeight();

    }

    @Override
    public void draw(Canvas c) {
        c.drawBitmap(bm, x - w / 2.0F ,y - h / 2.0F, null);
    }

    @Override
    public void update() {
        time--;
        if (time < 0) {
            destroy();
            return;
        }
    }

    @Override
    public void destroy() {
        // Removal from the scene list is all destroy does here; the base destroy is not called.
        gv.scence.sprites.remove(this);
    }
}
