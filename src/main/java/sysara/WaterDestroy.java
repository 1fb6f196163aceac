package sysara;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sounds.SoundGame;

import sprites.Sprite;

/**
 * Splash effect with 1 to 6 droplets and a sound. It removes itself from the scene once every
 * droplet is gone.
 */
public class WaterDestroy extends Sprite{
    public List<WaterBall> balls = new ArrayList<>();
    private Paint pa = new Paint();

    public WaterDestroy(Sprite spr) {
        super(spr);

        x = spr.x;
        y = spr.y;

        w = 16;
        h = 16;

        int n = new Random().nextInt(6)+1;

        for (int i = 0; i < n; i++) {
            balls.add(new WaterBall(this));
        }

        SoundGame.PLAY("water_fall");
    }


    @Override
    public void update() {
        // Droplets remove themselves from this list during their own update, so the pass runs
        // from the end and a removal shifts none still to come.
        for (int i = balls.size() - 1; i >= 0; i--)
            balls.get(i).update();
    }

    @Override
    public void draw(Canvas canvas) {

        for (int i = 0; i < balls.size(); i++)
            balls.get(i).draw(canvas);

        // The empty check runs in draw, so the effect lingers until the frame after its last
        // droplet is removed.
        if(balls.size()<=0)
            destroy();
    }

    @Override
    public void destroy() {
        super.destroy();
        gv.scence.sprites.remove(this);
    }
}
