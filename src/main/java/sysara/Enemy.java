/*
 * Enemy character tied to a Box2D BoxElement. While alive, update copies the box's parent position
 * and angle. After die, it falls with gravity and is destroyed below y 1000. A health bar drawn in
 * draw is reduced by hud. Reset and isReseted drive the body back to its starting spot. destroy
 * hands the enemy weapon and gv.currentEnemy to the next enemy in the scene list that is not
 * destroyed.
 */
package sysara;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.badlogic.gdx.math.Vector2;

import ixtebex.game.raft_wars.GameView;

import java.util.ArrayList;
import java.util.List;

import spritebox2ds.BoxElement;

import sprites.Sprite;

public class Enemy extends Sprite {
    public List<Sprite> sprites = new ArrayList<>();
    public BoxElement box;
    /**
     * Rest position of the box body, captured by subclasses right after the box is created and
     * used as the target of reset.
     */
    public float xbox;
    public float ybox;
    protected boolean fallInWater;
    public boolean isDestroyed;
    public boolean isHud;
    /**
     * Weapon placement copied to the scene's enemy weapon when this enemy becomes current.
     */
    public float xshoot = -37;
    public float yshoot = 0;
    /**
     * Spawn coordinates set by subclass constructors.
     */
    public float xp;
    public float yp;

    public Enemy(Sprite spr) {
        super(spr);
    }

    @SuppressWarnings("unused")
    private Paint pa = new Paint();
    private boolean die = false;
    private Live live = new Live(this);
    public Enemy(GameView gv) {
        super(gv);
    }

    @Override
    public void draw(Canvas c) {
        c.save();
        c.translate(x, y);
        // The health bar is drawn after translating but before rotating, so it stays upright while
        // the body tilts.
        live.draw(c);
        c.rotate(a);

        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.draw(c);
        }
        c.restore();
    }

    @Override
    public void update() {
        super.update();
        // A dead enemy ignores the box and falls with vy growing 0.4 per frame; for example, after
        // 10 frames it moves 4 units per frame, rotated 90 degrees.
        if (die) {
            y += vy;
            vy += 0.4f;
            a = 90;
        } else {
            x = box.getXparent();
            y = box.getYparent();
            a = box.a;
        }
        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.update();
        }
        // Below 1000 it is removed; below 400 a single water effect is spawned.
        if (y >= 1000){
            destroy();
            return;
        }
        else if(y >= 400){
            fallWater();
        }
    }

    /**
     * Each call either snaps the body to (xbox, ybox) when it is within 4 units on both axes, or
     * sets a velocity of half the remaining offset. For example, 20 units away gives speed 10, so
     * reset needs repeated calls to settle.
     */
    public void reset() {
        isHud = false;
        Vector2 pos = box.body.getPosition();
        // Only the angle is cleared here, and position is kept.
        if (box.body.getAngle() != 0) {
            box.body.setTransform(pos, 0);
        }
        if (Math.abs(pos.x - xbox) <= 4 && Math.abs(pos.y - ybox) <= 4) {

            box.body.setTransform(new Vector2(xbox, ybox), 0);
        } else {
            float velocityX = (xbox - pos.x) / 2;
            float velocityY = (ybox - pos.y) / 2;

            box.body.setLinearVelocity(new Vector2(velocityX, velocityY));
        }
    }

    /**
     * Besides reporting rest, a stopped or destroyed enemy with health at 0 or below is switched
     * to falling.
     */
    public boolean isStoped() {
        if (isDestroyed || box.body.getLinearVelocity().len() == 0) {
            if (live.live <= 0) {
                die();
            }

            return true;
        }
        return false;
    }

    /**
     * Exact equality holds after reset has snapped the body with setTransform.
     */
    public boolean isReseted() {
        if (isDestroyed)
            return true;

        Vector2 pos = box.body.getPosition();

        if (pos.x == xbox && pos.y == ybox)
            return true;
        return false;
    }

    /**
     * Spawns a short-lived hit marker at (x, y) and takes hud/50 off the health bar.
     */
    public void hud(float x, float y, float hud) {
        isHud = true;
        gv.scence.sprites.add(new Hud(this, x, y));
        live.setHud(hud);

    }

    @Override
    public void destroy() {
        super.destroy();
        // Marking this enemy destroyed first makes the loop below skip it.
        isDestroyed = true;
        gv.scence.weaponene.hide = true;
        box.destroy();
        gv.scence.sprites.remove(this);
        boolean found = false;
        // The first living enemy in scene order receives the weapon position and becomes
        // gv.currentEnemy. If none remains, the weapon itself is destroyed.
        for (int i = 0; i < gv.scence.enes.size(); i++) {
            Enemy ene = gv.scence.enes.get(i);
            if (!ene.isDestroyed) {
                found = true;
                gv.scence.weaponene.x = ene.xshoot;
                gv.scence.weaponene.y = ene.yshoot;
                gv.currentEnemy = ene;
                break;
            }
        }
        if (!found) {
            gv.scence.weaponene.destroy();
        }

    }

    protected void fallWater() {
        if (!fallInWater) {
            fallInWater = true;
            gv.scence.sprites.add(new WaterDestroy(this));
        }
    }

    private void die() {
        die = true;
    }

}
