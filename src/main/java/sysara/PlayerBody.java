/*
 * Player sprite whose position and angle follow a physics box while alive, drawing a body graphic,
 * a head, the box and a Live child in its own translated and rotated frame. Once isStoped finds
 * the box at rest with live at zero or below, the sprite stops following the box and falls. Past y
 * 400 it splashes once, and at y 1000 destroy removes it and reports a loss. reset steers the box
 * back to its spawn point, and isReseted checks for it.
 */
package sysara;

import android.graphics.Canvas;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spritebox2ds.BoxElement;

import sprites.Sprite;

public class PlayerBody extends Sprite {

    private List<Sprite> sprites = new ArrayList<>();
    public PlayerHead head;
    public boolean isHud;
    public BoxElement box;
    private boolean isDestroyed = false;
    protected boolean fallInWater;
    private float xp;
    private float yp;
    /**
     * Physics-world position of the box right after construction; reset steers back to it and
     * isReseted compares against it exactly.
     */
    private float xbox;
    private float ybox;
    private Live live;
    private boolean die = false;

    public PlayerBody(Sprite spr, float x, float y) {
        super(spr);

        this.x = x;
        xp = x;

        this.y = y;
        yp = y;


        sprites.add(new Graphic(gv, "imgs/body.png", 8, 0));
        sprites.add(head = new PlayerHead(this, 0, -33));
        sprites.add(box = new BoxElement(this, 218, 338, 32, 79, 9, -17));
        xbox = box.body.getPosition().x;
        ybox = box.body.getPosition().y;

        live = new Live(this);
        sprites.add(live);
    }


    public PlayerBody(Sprite spr, JSONObject jso) {
        super(spr);
        try {
            x = jso.getInt("x");
            xp = x;
            y = jso.getInt("y");
            yp = y;
            w = jso.getInt("w");
            h = jso.getInt("h");

            JSONArray jsarr = jso.getJSONArray("sprites");
            for (int i = 0; i < jsarr.length(); i++) {
                JSONObject jsob = jsarr.getJSONObject(i);
                byte type = (byte) jsob.getInt("type");
                switch (type) {
                    case SPRITE:
                        sprites.add(new Graphic(this, jsob));
                        break;

                    case 3:
                        sprites.add(box = new BoxElement(this, jsob));
                        break;

                    // x and y are already set here, which PlayerHead needs to turn its absolute
                    // JSON position into an offset from this body.
                    case CLASS:
                        if (jsob.getString("name").equals("PlayerHead"))
                            sprites.add(head = new PlayerHead(this, jsob));
                        break;

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        xbox = box.body.getPosition().x;
        ybox = box.body.getPosition().y;

        // vy only advances in update after die is set; Weapon.shop and play copy it as their own
        // speed.
        vy = 0.1f;

        live = new Live(this);
        sprites.add(live);

    }


    @Override
    public void draw(Canvas canvas) {

        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(a);
        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.draw(canvas);
        }

        canvas.restore();
    }


    @Override
    public void update() {
        if (die) {
            y+=vy;// rơi xuống nước
            vy+=0.4f;// gia tốc rơi;
            a = -90;
        } else {
            x = box.getXparent();
            y = box.getYparent();

            a = box.a;
        }

        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.update();
        }

        // The 1000 test comes first, so a sprite that far down is removed rather than splashing;
        // between 400 and 1000 fallWater runs every frame but adds the splash only once.
        if (y >= 1000) {
            destroy();
        } else if (y >= 400) {
            fallWater();
        }

        // Added after the box position is read, so the drawn body moves with the sheep; while
        // alive the next frame overwrites it, while dead it accumulates.
        y += gv.scence.sheep.dy;
    }

    protected void fallWater() {
        if (!fallInWater) {
            fallInWater = true;
            gv.scence.sprites.add(new WaterDestroy(this));
        }
    }

    public boolean isStoped() {
        boolean isStop = false;

        // The branch is taken when the sprite is destroyed or its box has zero velocity;
        // short-circuiting skips the box query once destroyed, and live at zero or below switches
        // update to falling.
        if (!isDestroyed && box.body.getLinearVelocity().len() != 0) {

        } else {
            if(live.live<=0)
              die();

            isStop = true;
        }
        return isStop;
    }

    @Override
    public void destroy() {
        isDestroyed = true;
        gv.scence.weapon.hide = true;
        box.destroy();
        gv.scence.sprites.remove(this);
        gv.lose();
    }

    public void reset() {
        Vector2 pos = box.body.getPosition();

        // reset angle
        if (box.body.getAngle() != 0) {
            box.body.setTransform(pos, 0);
        }

        // reset pos
        if (Math.abs(pos.x - xbox) <= 8 & (Math.abs(pos.y - ybox) <= 8)) {
            box.body.setTransform(new Vector2(xbox, ybox), 0);
        } else {
            float vx = (xbox - pos.x) / 2;
            float vy = (ybox - pos.y) / 2;
            box.body.setLinearVelocity(new Vector2(vx, vy));
        }
    }


    public boolean isReseted() {
        boolean isReset = true;

        if (!isDestroyed) {
            Vector2 pos = box.body.getPosition();

            if (pos.x != xbox | pos.y != ybox)
                isReset = false;
        }

        return isReset;
    }

    public void hud(float x,float y,float hud){
        isHud = true;
        live.setHud(hud);
        gv.scence.sprites.add(new Hud(this,x, y));
    }

    private void die(){
        die = true;
    }
}
