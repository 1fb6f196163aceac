/*
 * Base for player projectiles, which share one shoot routine and one destroy routine. Subclasses
 * supply the graphic and, for the rocket, the drawn angle.
 */
package sysara;

import com.badlogic.gdx.math.Vector2;

import sounds.SoundGame;

import spritebox2ds.Box2DFactory;

import sprites.Sprite;

public class BulletPlayer extends Bullet {
    public static final byte BALL = 0;
    public static final byte BOMB = 1;
    public static final byte ROCKET = 2;

    public BulletPlayer(Sprite spr) {
        super(spr);
        x = spr.x;
        y = spr.y;
    }

    /**
     * Launches from 64 units ahead of the parent along its angle, then applies the given velocity
     * and a positive spin.
     */
    public void shoot(float velocityX, float velocityY) {
        SoundGame.PLAY("shoot");
        fallInWater = false;
        isDestroyed = false;
        double angle = Math.toRadians(parent.a);
        float dx = (float) Math.cos(angle) * 64;
        float dy = (float) Math.sin(angle) * 64;
        float xs = parent.x + dx;
        float ys = parent.y + dy;
        // The body radius is the literal 18, not the radius field.
        body = Box2DFactory.createCircle(gv.worldMng.world, xs, ys,
                18, false);
        body.setBullet(true);
        body.setLinearVelocity(new Vector2(velocityX,velocityY));
        body.setAngularVelocity(4);
    }

    public void setPosition(float x, float y){
        this.x = x;
        this.y = y;
    }

    @Override
    public void destroy() {
        super.destroy();
        isDestroyed = true;
        gv.worldMng.world.destroyBody(body);
        // Nulling body stops update from touching the removed body.
        body = null;
    }
}
