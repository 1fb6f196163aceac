/*
 * Player ball bullet whose only graphic is the ball image, centred on the bullet.
 */
package sysara;

import sprites.Sprite;

public class BulletPlayerBall extends BulletPlayer {

    public BulletPlayerBall(Sprite spr) {
        super(spr);
        x = spr.x;
        y = spr.y;
        sprites.add(new Graphic(gv,"imgs/ball.png", 0, 0));
        radius = 18;
    }
}
