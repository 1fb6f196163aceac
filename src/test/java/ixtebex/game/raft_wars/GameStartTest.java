/*
 * Seeds the saved preferences, launches the activity through Game.start and checks the window and
 * the loaded level. It then fires the surface callbacks, so that a real GameThread plays on its
 * own thread. The test polls until the status is PLAYER and every box sleeps. It destroys the
 * surface to stop the thread and joins it. Then it reads colours from the last frame the shadow
 * holder kept.
 */
package ixtebex.game.raft_wars;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sysara.Enemy;

/**
 * The start: Android launches GameActivity, and once its surface exists GameThread plays the
 * level. The last frame drawn is saved as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameSurface.class)
public class GameStartTest {

    @Test
    public void launchLoadsTheLevelAndTheGameThreadPlaysIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Launch must read these back into GameApp; level 4 selects the map that the pixel checks
        // below expect.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt("level", 4).putInt("score", 700).putInt("bombNum", 2).commit();

        GameView gv = Game.start();
        Window window = gv.ga.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertNotEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(700, gv.app.score);
        assertEquals(2, gv.app.bombNum);
        assertEquals(4, gv.app.level);
        assertNotNull(gv.scence.body);
        assertNotNull(gv.scence.weapon);
        assertNotNull(gv.scence.weaponene.bullet);
        assertTrue(gv.scence.enes.size() >= 2);
        // Before any frame is drawn, the level stands in its opening PREVIEW pan.
        assertEquals(GameView.PREVIEW, GameView.STATUS);

        ShadowGameSurface.Holder holder = Game.holder(gv);
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);
        // The wait is bounded by 20 seconds of wall time, so a pan or settling that never ends
        // makes the asserts below fail instead of hanging the test.
        long end = System.currentTimeMillis() + 20000;
        while (!(GameView.STATUS == GameView.PLAYER && asleep(gv)) && System.currentTimeMillis() < end)
            Thread.sleep(10);
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceDestroyed(holder);
        // The test holds no reference to the thread, so it is found by type; the join lets the
        // last frame be posted before frame is read.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof GameThread)
                thread.join(5000);

        // The pan has ended on the player, and every body has come to rest on its deck.
        assertEquals(GameView.PLAYER, GameView.STATUS);
        assertTrue(asleep(gv));
        assertTrue(holder.posted > 0);
        Bitmap frame = holder.frame;
        try (FileOutputStream out = new FileOutputStream(new File("target/screenshot.png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Coordinates are in the bitmap's pixels at GameView.width by height, not in design units.
        assertEquals(0xFF1E88E5, frame.getPixel(218, 320));                 // the player's body
        assertEquals(0xFFE53935, frame.getPixel(600, 310));                 // an enemy's body
        assertEquals(0xFFC19A6B, frame.getPixel(300, 346));                 // the raft's deck
        assertEquals(0xFF558C86, frame.getPixel(400, 460));                 // water
        assertEquals(0xFF3E2723, frame.getPixel(113 - 27, 46 - 17));        // the BOMB button
    }

    /**
     * True only when neither the player's box nor any enemy's box is awake, that is, when Box2D
     * has put each of them to sleep.
     */
    private static boolean asleep(GameView gv) {
        if (gv.scence.body.box.body.isAwake())
            return false;
        for (Enemy enemy : gv.scence.enes)
            if (enemy.box.body.isAwake())
                return false;
        return true;
    }
}
