/*
 * Player rocket whose drawn angle comes from its velocity direction instead of the body's spin.
 * Position tracking and the water and destroy limits match the base bullet.
 */
package sysara;

import com.badlogic.gdx.math.Vector2;

import sprites.Sprite;

public class BulletPlayerRocket extends BulletPlayer {

    public BulletPlayerRocket(Sprite spr) {
        super(spr);
        x = spr.x;
        y = spr.y;
        sprites.add(new Graphic(gv,"imgs/rocket.png", 0, 0));
        radius = 18;
    }

    @Override
    public void update() {
        if(body!=null) {
            Vector2 p = body.getPosition();
            if(!fallInWater)
                x = p.x;
            y = p.y;
            // For example, velocity (10, 10) gives atan2 = 45 degrees, and a falling rocket tilts
            // downward as vy grows.
            Vector2 v2 = body.getLinearVelocity();
            // the rocket points along its flight direction
            a = (float) Math.toDegrees( Math.atan2( v2.y, v2.x));

            if(y >= 1000 || isStoped()){
                isDestroyed = true;
                destroy();
            }
            else if (y >= 400){
                fallWater();
            }
        }
    }
}
