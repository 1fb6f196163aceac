/*
 * Each test launches the game, lets GameThread reach the PLAYER turn, then taps as a player does
 * and runs frames through Game.run until the awaited status. The first test follows one full
 * round: the player's shot, the enemy's reply and a second shot. The others empty a body's life
 * with a huge hud() value. They check that the fallen body drops into the water and leaves the
 * sprites. A fallen enemy hands the enemy weapon on, the last enemy to fall ends the level in a
 * win, and a fallen player ends it in a loss.
 */
package ixtebex.game.raft_wars;

import static org.junit.Assert.*;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import sprites.Sprite;
import sysara.Enemy;
import sysara.Hud;

/** Turns of the game as GameThread plays them after a player's taps. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameSurface.class)
public class TurnTest {
    private GameView gv;

    @Before
    public void startAtThePlayersTurn() {
        gv = Game.start();
        Game.run(gv, 1000, () -> GameView.STATUS == GameView.PLAYER);
        assertEquals(GameView.PLAYER, GameView.STATUS);
    }

    @Test
    public void aShotArcsOntoAnEnemyThenTheEnemyFiresBackAndThePlayerGetsTheTurn() throws Exception {
        Enemy enemy = gv.scence.enes.get(0);
        Vector2 rest = gv.scence.body.box.body.getPosition().cpy();
        float life = Game.life(enemy);
        int score = gv.app.score;
        // An array lets the lambda below lower the value; y grows downward, so the smallest y seen
        // is the peak of the arc.
        float[] top = {Float.MAX_VALUE};

        // On map 4, a tap at this point sends the shot in an arc onto the first enemy.
        Game.tap(gv, 300, 150);
        assertEquals(GameView.PLAYER_SHOOTING, GameView.STATUS);
        // An identity set counts each distinct Hud sprite once, however many frames it stays in
        // the list.
        Set<Sprite> markers = Collections.newSetFromMap(new IdentityHashMap<>());
        Game.run(gv, 1000, () -> {
            top[0] = Math.min(top[0], gv.scence.weapon.bullet.y);
            for (Sprite sprite : gv.scence.sprites)
                if (sprite instanceof Hud)
                    markers.add(sprite);
            return GameView.STATUS != GameView.PLAYER_SHOOTING;
        });

        assertTrue("the shot rises above the weapon", top[0] < gv.scence.weapon.y - 100);
        assertTrue(gv.scence.weapon.bullet.isDestroyed);
        float taken = life - Game.life(enemy);
        assertTrue("the hit takes life", taken > 0);
        assertEquals("one hit a shot, however often the ball touches the box", 1, markers.size());
        // score += hud truncates each hit to an int, hence the tolerance around 50 times the life
        // lost.
        assertEquals("the hit scores, once", taken * 50, gv.app.score - score, 50);
        assertEquals(GameView.ENEMY_BACK, GameView.STATUS);

        // By ENEMY_SHOOTING, the hit enemy must report isReseted and the enemy's bullet must have
        // a body.
        Game.run(gv, 1000, () -> GameView.STATUS == GameView.ENEMY_SHOOTING);
        assertEquals(GameView.ENEMY_SHOOTING, GameView.STATUS);
        assertTrue(enemy.isReseted());
        assertNotNull("the enemy weapon has fired", gv.scence.weaponene.bullet.body);

        // Smallest distance from the enemy's shot to the player's position, sampled only while the
        // bullet has a body.
        double[] closest = {Double.MAX_VALUE};
        Game.run(gv, 1000, () -> {
            if (gv.scence.weaponene.bullet.body != null)
                closest[0] = Math.min(closest[0], Math.hypot(gv.scence.weaponene.bullet.x - gv.scence.body.x,
                        gv.scence.weaponene.bullet.y - gv.scence.body.y));
            return GameView.STATUS == GameView.PLAYER;
        });
        assertTrue("the enemy's shot reaches the player", closest[0] < 100);
        assertEquals(GameView.PLAYER, GameView.STATUS);
        assertTrue(gv.scence.weaponene.bullet.isDestroyed);
        // Back on its rest point, which the physics step after the snap may settle by a fraction.
        assertEquals(0, rest.dst(gv.scence.body.box.body.getPosition()), 0.5f);

        // hit() skips an enemy while isHud is set, so this second hurt shows the flag was cleared
        // after the first hit.
        life = Game.life(enemy);
        Game.tap(gv, 300, 150);
        Game.run(gv, 1000, () -> GameView.STATUS != GameView.PLAYER_SHOOTING);
        assertTrue("the next shot hurts the enemy again", Game.life(enemy) < life);
    }

    @Test
    public void fallenEnemiesDropIntoTheWaterAndTheLastOneEndsTheLevelWithAWin() throws Exception {
        Enemy first = gv.scence.enes.get(0), last = gv.scence.enes.get(1);
        // A huge value empties the first enemy's bar before any shot is fired.
        first.hud(first.x, first.y, 100000);
        Game.tap(gv, 100, 300);   // a shot into the water behind the raft
        Game.run(gv, 1000, () -> GameView.STATUS == GameView.ENEMY_SHOOTING);

        // The first enemy has fallen; the enemy weapon has passed to the one left.
        assertTrue(first.isDestroyed);
        // A y of 1000 or more lies far below the 480-unit design height.
        assertTrue(first.y >= 1000);
        assertFalse(gv.scence.sprites.contains(first));
        assertSame(last, gv.currentEnemy);
        // The enemy weapon now stands at the shooting x of the enemy that is left.
        assertEquals(last.xshoot, gv.scence.weaponene.x, 0);
        assertFalse(last.isDestroyed);
        assertEquals(0, gv.status);

        // The next turn pulls back every enemy, the fallen one too, whose box is out of play.
        Game.run(gv, 1000, () -> GameView.STATUS == GameView.PLAYER);
        Game.tap(gv, 100, 300);
        Game.run(gv, 1000, () -> GameView.STATUS == GameView.ENEMY);
        assertEquals(GameView.ENEMY, GameView.STATUS);
        Array<Body> bodies = new Array<>();
        gv.worldMng.world.getBodies(bodies);
        assertTrue("the body stays valid for reset()", bodies.contains(first.box.body, true));
        assertFalse(first.box.body.isActive());

        Game.run(gv, 1000, () -> GameView.STATUS == GameView.PLAYER);
        last.hud(last.x, last.y, 100000);
        Game.tap(gv, 100, 300);
        // Runs until a panel comes up; 1 is the win panel.
        Game.run(gv, 1000, () -> gv.status != 0);

        assertEquals(1, gv.status);
        assertTrue(last.isDestroyed);
        // The win moves the level from 4 to 5 and stores 5 as unlock_level in the preferences.
        assertEquals(5, gv.app.level);
        Context context = gv.getContext();
        assertEquals(5, context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getInt("unlock_level", 0));
    }

    @Test
    public void aPlayerWithoutLifeDropsIntoTheWaterAndLoses() {
        // The same trick empties the player's bar; 2000 frames leave room for the whole fall.
        gv.scence.body.hud(gv.scence.body.x, gv.scence.body.y, 100000);
        Game.tap(gv, 100, 300);
        Game.run(gv, 2000, () -> gv.status != 0);

        // -1 is the lose panel, the status that lose() sets in ScreensTest.
        assertEquals(-1, gv.status);
        assertTrue(gv.scence.body.y >= 1000);
        assertFalse(gv.scence.sprites.contains(gv.scence.body));
    }
}
