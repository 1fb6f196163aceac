/*
 * Enemy projectile built either from the shooting sprite plus deltas or from a JSON description of
 * its graphics. Its shoot method plays a sound, clears the water and destroyed flags, and creates
 * a spinning circular Box2D bullet body. Update and draw from the base bullet then run on that
 * body until destroy releases it.
 */
package sysara;

import com.badlogic.gdx.math.Vector2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sounds.SoundGame;

import spritebox2ds.Box2DFactory;

import sprites.Sprite;

import utilities.Util;

public class BulletEnemy extends Bullet {

    /**
     * The deltas are stored in vx and vy, while shoot takes its launch velocity from its own
     * arguments.
     */
    public BulletEnemy(Sprite spr, float dxShoot, float dyShoot) {
        super(spr);
        x = spr.x;
        y = spr.y;
        vx = dxShoot;
        vy = dyShoot;
        sprites.add(new Graphic(gv,"imgs/bulletene.png", 0, 1.0f));
        radius = 18;
    }

    public BulletEnemy(Sprite spr, JSONObject jso){
        super(spr);
        try {
            x = jso.getInt("x");
            y = jso.getInt("y");
            w = jso.getInt("w");
            h = jso.getInt("h");
            // The radius is half the JSON width; for example, w 36 gives a body radius of 18.
            radius = w / 2.0F;
            JSONArray jsarr = jso.getJSONArray("sprites");
            Util.log("json len = ",jsarr.length());

            for(int i = 0; i < jsarr.length(); i++){
                JSONObject jsob = jsarr.getJSONObject(i);
                byte type = (byte) jsob.getInt("type");

                // Only SPRITE entries are built; any other type code is skipped. A JSONException
                // is printed and construction keeps the fields read so far.
                switch (type) {
                    case SPRITE:
                        sprites.add(new Graphic(this, jsob));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void shoot(float velocityX, float velocityY) {
        SoundGame.PLAY("shoot");
        fallInWater = false;
        isDestroyed = false;
        // The body spawns 64 units ahead of the parent along its angle; for example, a = 0 at
        // parent (100, 50) gives (164, 50).
        double angle = Math.toRadians(parent.a);
        float dx = (float) Math.cos(angle) * 64;
        float dy = (float) Math.sin(angle) * 64;
        float xs = parent.x + dx;
        float ys = parent.y + dy;
        body = Box2DFactory.createCircle(gv.worldMng.world, xs, ys,
                radius, false);
        body.setBullet(true);
        body.setLinearVelocity(new Vector2(velocityX,velocityY));
        // Negative spin, so it turns the opposite way to player bullets.
        body.setAngularVelocity(-4);
    }

    @Override
    public void destroy() {
        super.destroy();
        isDestroyed = true;
        gv.worldMng.world.destroyBody(body);
        // With body cleared, update skips all physics work from the next frame on.
        body = null;
    }
}
