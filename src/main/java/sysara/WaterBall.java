/*
 * One splash droplet: it starts at its parent's x near the water line, flies under gravity while
 * shrinking, and removes itself from its WaterDestroy parent's list once it reaches y 400.
 */
package sysara;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

import sprites.Sprite;

public class WaterBall extends Sprite {

    private Paint pa = new Paint();
    private Rect src;
    private Rect dst;

    public WaterBall(Sprite spr) {
        super(spr);

        x = spr.x;
        y = 390;

        Random rd = new Random();
        // vx is -4 to -1 and vy -11 to -4, so droplets always leave up and to the left; each side
        // is 32 to 63.
        vx = rd.nextInt(4) - 4;
        vy = -(rd.nextInt(8) + 4);

        w = rd.nextInt(32) + 32;
        h = rd.nextInt(32) + 32;

        bm = gv.getBitmap("imgs/water" + rd.nextInt(5) + ".png");

        src = new Rect(0,0,bm.getWidth(),bm.getHeight());
        dst = new Rect((int)x,(int)y,(int)(x+w),(int)(y+h));

    }

    @Override
    public void update() {
        x += vx;
        y += vy;
        vy += 0.4f;

        w*=0.98f;
        h*=0.98f;

        dst.left = (int)x;
        dst.right = (int)(x+w);

        dst.top = (int)y;
        dst.bottom = (int)(y+h);

        if(y>=400)
            destroy();

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bm,src,dst,null);
    }

    @Override
    public void destroy() {
        ((WaterDestroy)parent).balls.remove(this);
    }
}
