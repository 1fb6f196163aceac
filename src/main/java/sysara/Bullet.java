/*
 * Projectile sprite whose position and angle follow a Box2D body once a subclass's shoot method
 * has created it. Until then, update does nothing. Each frame, update copies the body's state into
 * x, y and a, and draw renders the child sprites list in that translated and rotated frame.
 * Passing y 400 starts a one-time water effect. Passing y 1000, or slowing down, destroys the
 * bullet.
 */
package sysara;

import android.graphics.Canvas;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.List;

import sprites.Sprite;

public class Bullet extends Sprite {
    public Body body;
    public boolean isDestroyed;
    protected boolean fallInWater;
    protected List<Sprite> sprites = new ArrayList<>();
    protected float radius = 10f;

    public Bullet(Sprite spr){
        super(spr);
    }

    @Override
    public void draw(Canvas c) {
        c.save();
        c.translate(x, y);
        c.rotate(a);
        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.draw(c);
        }
        c.restore();
    }

    @Override
    public void update() {
        if(body!=null) {
            Vector2 p = body.getPosition();
            // Once the bullet is in water, only y keeps following the body, so it sinks straight
            // down at its last x.
            if(!fallInWater)
                x = p.x;
            y = p.y;
            a = (float) Math.toDegrees(body.getAngle());

            if(y >= 1000 || isStoped()){
                isDestroyed = true;
                destroy();
            }
            else if (y >= 400){
                fallWater();
            }
        }
    }

    protected void fallWater(){
        if(!fallInWater){
            fallInWater = true;
            gv.scence.sprites.add(new WaterDestroy(this));
        }
    }

    /**
     * Stopped means a speed under 2; for example, velocity (1, 1) has length about 1.41.
     */
    public boolean isStoped(){
        return body.getLinearVelocity().len() < 2;
    }
}
