/*
 * Player cannon that bobs in place and fires one of three bullet objects it creates up front. Only
 * the selected bullet sits in the scene list, in a slot recorded at construction that
 * setBulletType overwrites. setTarget turns the barrel toward a point and stores a launch velocity
 * capped at length 500, which draw previews as dots while STATUS is PLAYER and shoot passes to the
 * bullet.
 */
package sysara;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ixtebex.game.raft_wars.GameView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sprites.Sprite;

public class Weapon extends Sprite {

    private Paint pa = new Paint();
    public boolean hide;

    BulletPlayerBall ball;
    BulletPlayerBomb bomb;
    BulletPlayerRocket rocket;
    public BulletPlayer bullet;
    private float xp;
    private float yp;
    private int location;
    private float vxShoot, vyShoot, speedShoot;
    private List<Sprite> sprites;

    public Weapon(Sprite spr, JSONObject jso) {
        super(spr);

        pa.setColor(Color.RED);
        sprites = new ArrayList<>();
        try {
            x = jso.getInt("x");
            xp = x;
            y = jso.getInt("y");
            yp = y;
            w =  jso.getInt("w");
            h = jso.getInt("h");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sprites.add(new Graphic(gv, "imgs/weapon.png", 20, -2));
        ball = new BulletPlayerBall(this);
        bomb = new BulletPlayerBomb(this);
        rocket = new BulletPlayerRocket(this);
        bullet = ball;
        // remember the slot so the bullet type can be swapped in place
        location = gv.scence.sprites.size();
        gv.scence.sprites.add(bullet);


        vy = 0.1f;


    }

    public void setBulletType(byte bulletType) {
        switch (bulletType) {
            case BulletPlayer.BALL:
                bullet = ball;
                break;

            case BulletPlayer.BOMB:
                bullet = bomb;
                break;

            case BulletPlayer.ROCKET:
                bullet = rocket;
                break;
        }
        // An unrecognized type leaves bullet unchanged and rewrites the same object into its slot.
        gv.scence.sprites.set(location, bullet);
    }


    @Override
    public void draw(Canvas canvas) {
        if (!hide) {
            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(a);

            // aiming dots
            if (GameView.STATUS == GameView.PLAYER) {
                // One dot every 32 units out to half the shot speed; at the 500 cap that is i = 0
                // to 224, eight dots, and after reset none.
                for (int i = 0; i < (speedShoot / 2); i += 32) {
                    canvas.drawCircle(i, 0, 2, pa);
                }
            }

            for (int i = 0; i < sprites.size(); i++) {
                Sprite spr = sprites.get(i);
                spr.draw(canvas);
            }
            canvas.restore();
        }
    }

    public void setTarget(float xt, float yt) {
        vxShoot = xt - getGlobalX();
        vyShoot = yt - getGlobalY();
        speedShoot = (float) Math.sqrt(vxShoot * vxShoot + vyShoot * vyShoot);
        double angle = Math.atan2(vyShoot,vxShoot);
        a = (float) Math.toDegrees(angle);

        // E.g. an offset of (600, 800) has length 1000 and is scaled to (300, 400) along the same
        // angle.
        if(speedShoot>500){
            speedShoot = 500;
            vxShoot = (float)Math.cos(angle)*speedShoot;
            vyShoot = (float)Math.sin(angle)*speedShoot;
        }
    }

    /**
     * STATUS becomes PLAYER_SHOOTING after firing.
     */
    public void shoot() {
        hide = false;
        // Uses the velocity from the last setTarget; before any call it is zero.
        bullet.shoot(vxShoot, vyShoot);
        GameView.STATUS = GameView.PLAYER_SHOOTING;
    }

    public void reset() {
        a = -60;
        speedShoot = 0;
    }

    @Override
    public void update() {
        y += vy;

        // While gv.status is 1 the aim is reset every frame and the bob range is 16 instead of 4.
        if (gv.status == 1) {
            reset();
            if (Math.abs(y - yp) > 16)
                vy = -vy;

        } else {


            if (Math.abs(y - yp) > 4)
                vy = -vy;
        }

    }

    public void win() {
        y = yp;
        vy = 2;
    }

    public void shop() {
        y = yp;
        vy = gv.scence.body.vy;
    }

    public void play() {
        y = yp;
        vy = gv.scence.body.vy;
    }
}
