/*
 * Each test launches the game afresh and taps panel buttons at their design coordinates. It checks
 * gv.status, the level that play() loads and the purchases that were saved. Taps at (60, 440) hit
 * no button of the panel, so the status must stay as it was.
 */
package ixtebex.game.raft_wars;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The win, lose, title and shop screens, tapped as a player taps them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameSurface.class)
public class ScreensTest {
    private GameView gv;

    @Before
    public void start() {
        gv = Game.start();
    }

    /** The level's map has been loaded and its opening pan starts. */
    private void assertPlaying(int level) {
        // A status of 0 together with the PREVIEW pan means that no panel is up and the level has
        // just loaded.
        assertEquals(0, gv.status);
        assertEquals(GameView.PREVIEW, GameView.STATUS);
        assertEquals(level, gv.app.level);
    }

    @Test
    public void winScreenGoesOnToTheNextLevelOrToTheShop() {
        gv.win();
        assertEquals(1, gv.status);
        Game.tap(gv, 60, 440);
        assertEquals(1, gv.status);
        // NEXT sits at (250, 290); by the time play() loads the level, it is 5.
        Game.tap(gv, 250, 290);
        assertPlaying(5);
        assertEquals("level 5 plays maps/map0.txt, with its one enemy", 1, gv.scence.enes.size());

        gv.win();
        Game.tap(gv, 390, 290);
        assertEquals(GameView.SHOP, gv.status);
    }

    @Test
    public void loseScreenReplaysOrGoesToTheTitleWhosePlayStartsALevel() {
        gv.lose();
        assertEquals(-1, gv.status);
        Game.tap(gv, 250, 290);
        assertPlaying(4);

        gv.lose();
        Game.tap(gv, 390, 290);
        // MENU brings up the title panel, whose status is 100.
        assertEquals(100, gv.status);
        Game.tap(gv, 60, 440);
        assertEquals(100, gv.status);
        Game.tap(gv, 320, 290);
        assertPlaying(4);
    }

    @Test
    public void shopSellsWhatTheScoreCoversAndPurchasesSurviveARestart() {
        gv.shop();
        GameApp app = gv.app;
        // From 1200: a bomb at 500 leaves 700, a rocket at 1000 is refused, and a second bomb
        // leaves 200, below the price of a third.
        app.score = 1200;
        Game.tap(gv, 250, 270);                    // BOMB
        assertEquals(700, app.score);
        assertEquals(1, app.bombNum);
        Game.tap(gv, 390, 270);                    // ROCKET costs more than is left
        assertEquals(700, app.score);
        assertEquals(0, app.rocketNum);
        Game.tap(gv, 250, 270);
        Game.tap(gv, 250, 270);                    // no score left for a third bomb
        assertEquals(200, app.score);
        assertEquals(2, app.bombNum);

        // The in-memory values are zeroed, so after the restart 200 and 2 can only come from the
        // saved preferences that launch reads back.
        app.score = app.bombNum = 0;
        gv = Game.start();
        assertEquals(200, gv.app.score);
        assertEquals(2, gv.app.bombNum);
        assertEquals(0, gv.app.rocketNum);

        gv.shop();
        Game.tap(gv, 320, 330);                    // PLAY
        assertPlaying(4);
    }
}
