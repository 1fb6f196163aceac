/*
 * Enemy cannon driven by repeated look calls: the first call shows it and picks a random target
 * angle, later calls ease the barrel toward that angle and fire once close enough. Firing solves
 * for a launch speed whose path passes through the player body's position at that angle, adds a
 * random error that shrinks with gv.app.level, and hands the velocity to the linked BulletEnemy.
 * destroy removes the cannon and reports a win.
 */
package sysara;

import android.graphics.Canvas;

import ixtebex.game.raft_wars.GameView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spritebox2ds.WorldManager;

import sprites.Sprite;

import utilities.Util;

public class WeaponEne1 extends Sprite {
    private List<Sprite> sprites = new ArrayList<>();
    public BulletEnemy bullet;
    public boolean hide;
    private boolean thinking;
    double ang;
    private Random rd = new Random();

    public WeaponEne1(Sprite spr, float x, float y) {
        super(spr);
        thinking = false;
        this.x = x;
        this.y = y;


        sprites.add(new Graphic(gv, "imgs/weaponene1.png", -14, 4));
    }

    public WeaponEne1(Sprite spr, JSONObject jso) {
        super(spr);
        thinking = false;

        try {
            x = jso.getInt("x");
            y = jso.getInt("y");
            w = jso.getInt("w");
            h = jso.getInt("h");

            JSONArray jsarr = jso.getJSONArray("sprites");
            Util.log("json len = ", jsarr.length());
            for (int i = 0; i < jsarr.length(); i++) {
                JSONObject jsob = jsarr.getJSONObject(i);
                byte type = (byte) jsob.getInt("type");
                switch (type) {
                    case SPRITE:
                        sprites.add(new Graphic(this, jsob));
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // draw rotates by a + 180, so this starting angle shows the graphic unrotated.
        a = 180;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!hide) {
            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(a + 180);
            for (int i = 0; i < sprites.size(); i++) {
                Sprite spr = sprites.get(i);
                spr.draw(canvas);
            }
            canvas.restore();
        }
    }

    public void look() {
        if (!thinking) {
            hide = false;
            think();
        } else {
            // turn gradually towards the chosen angle, then fire
            a += (ang - a) / 10;
            if (Math.abs(a - ang) <= 0.01f) {
                shoot();
            }
        }
    }

    // launch velocity that reaches the target at the given angle, with a random error that shrinks with the level
    private double[] getPower(float xShoot, float yShoot, float xTarget, float yTarget, double aShoot){
        float x,y;
        x = xTarget-xShoot;
        y = yTarget-yShoot;
        double tana = Math.tan(aShoot);
        double sina = Math.sin(aShoot);
        double cosa = Math.cos(aShoot);
        float g = WorldManager.GRAVITY;
        // Solves y = x·tanθ − g·x²/(2v²cos²θ) for v², with g = −GRAVITY.
        double v = -g*(x*x)/(2*(cosa*cosa)*(x*tana - y));
        v = Math.sqrt(v);
        // The offset is −100 to 99 before dividing by level + 1, so at level 4 it is about ±20.
        v += (rd.nextInt(200)-100)/(gv.app.level+1);

        return new double[]{v*cosa,v*sina};
    }

    private void think() {
        thinking = true;
        // 195 to 209 degrees; cos and sin are both negative there, so both velocity components
        // from getPower are negative.
        ang = rd.nextInt(15) + 195;
    }

    private void shoot() {
        thinking = false;
        a = (float) ang;
        // Uses the cannon's and body's x and y fields directly, not their global positions.
        double[] vxyshoot = getPower(x, y, gv.scence.body.x, gv.scence.body.y, Math.toRadians(a));
        float vxShoot = (float) vxyshoot[0];
        float vyShoot = (float) vxyshoot[1];
        bullet.shoot(vxShoot, vyShoot);
        // STATUS becomes ENEMY_SHOOTING after the enemy has fired.
        GameView.STATUS = GameView.ENEMY_SHOOTING;
    }


    @Override
    public void destroy() {
        gv.scence.sprites.remove(this);
        gv.win();
    }

}
