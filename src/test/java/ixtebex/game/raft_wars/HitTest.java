/*
 * Each test starts from a level at rest: Game.run drives GameThread to the PLAYER turn, and the
 * second enemy must still have the first one's full life. One test fires circles straight at a
 * box, counts Hud sprites and compares the life lost with the score gained. The other turns an
 * enemy's box by hand and checks the parent origin that the box reports.
 */
package ixtebex.game.raft_wars;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import spritebox2ds.Box2DFactory;
import spritebox2ds.BoxElement;
import sprites.Sprite;
import sysara.Enemy;
import sysara.Hud;

/** The rules of hits and of the boxes that the player and the enemies follow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameSurface.class)
public class HitTest {
    private GameView gv;
    private Enemy enemy;
    private float fullLife;

    @Before
    public void startAtRest() throws Exception {
        gv = Game.start();
        // Up to 1000 frames for the opening pan to end on the player's turn.
        Game.run(gv, 1000, () -> GameView.STATUS == GameView.PLAYER);
        enemy = gv.scence.enes.get(0);
        fullLife = Game.life(enemy);
        // Standing on the decks hurts no one.
        assertEquals(fullLife, Game.life(gv.scence.enes.get(1)), 0);
        assertTrue(fullLife > 0);
    }

    @Test
    public void aFullPowerBulletHurtsOnceByItsImpactAndOtherBodiesDoNot() throws Exception {
        int score = gv.app.score;
        fire(enemy.box, true);
        Game.run(gv, 5, () -> false);
        int huds = 0;
        for (Sprite sprite : gv.scence.sprites)
            if (sprite instanceof Hud)
                huds++;
        Game.run(gv, 60, () -> false);

        float taken = fullLife - Game.life(enemy);
        assertEquals("once, at a strength of about 500/50", 10, taken, 1.5f);
        assertTrue("a few such hits empty the bar", fullLife / taken <= 5);
        assertEquals(1, huds);
        // hit() adds the impact speed to the score while the bar loses about a fiftieth of it: a
        // speed near 500 takes about 10 life and scores about 500.
        assertEquals(taken * 50, gv.app.score - score, 75);

        enemy.isHud = false;   // as reset() leaves it for the next shot
        fire(enemy.box, false);
        Game.run(gv, 60, () -> false);
        // hit() acts only when one of the two bodies isBullet, so the same speed without the flag
        // leaves the life exactly as it was.
        assertEquals("a body that is not a bullet does no harm", taken, fullLife - Game.life(enemy), 0);

        float playerLife = Game.life(gv.scence.body);
        fire(gv.scence.body.box, true);
        Game.run(gv, 60, () -> false);
        // hit() checks isHud only for an Enemy, so the player needs no flag cleared before this
        // shot.
        assertEquals("the player is hurt by the same rule", taken, playerLife - Game.life(gv.scence.body), 1.5f);
    }

    /** A shot of radius 18 at 500 units a second, 60 to the left of the box. */
    private void fire(BoxElement target, boolean bullet) {
        // The circle starts 60 units left of the box centre at the same height and moves right, so
        // it strikes the box's left side.
        Vector2 box = target.body.getPosition();
        Body shot = Box2DFactory.createCircle(gv.worldMng.world, box.x - 60, box.y, 18, false);
        shot.setBullet(bullet);
        shot.setLinearVelocity(new Vector2(500, 0));
    }

    @Test
    public void theParentFollowsItsBoxAsItTurns() {
        BoxElement box = enemy.box;
        Vector2 centre = box.body.getPosition().cpy();
        float dx = centre.x - box.getXparent(), dy = centre.y - box.getYparent();
        // A quarter turn about the centre: getXparent and getYparent subtract the rotated offset,
        // and at π/2 an offset (dx, dy) turns into (-dy, dx), so the parent lies at (cx + dy, cy -
        // dx).
        box.body.setTransform(centre, (float) Math.PI / 2);
        // update() copies the body's angle into a in degrees, so π/2 becomes 90.
        box.update();

        assertEquals(90, box.a, 0.01f);
        assertEquals(centre.x + dy, box.getXparent(), 0.01f);
        assertEquals(centre.y - dx, box.getYparent(), 0.01f);
    }
}
