package ixtebex.game.raft_wars;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import sysara.Enemy;
import sysara.Live;
import sysara.PlayerBody;

/** Starts the game as Android does and plays it as a user does. */
class Game {

    /** Starts at the saved level, 4 unless one is saved: maps/map4.txt is the map the taps aim at. */
    static GameView start() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (!prefs.contains("level"))
            prefs.edit().putInt("level", 4).commit();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        return (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static ShadowGameSurface.Holder holder(GameView gv) {
        return ((ShadowGameSurface) Shadow.extract(gv)).holder;
    }

    /**
     * Runs GameThread's own loop on this thread until the condition holds after a frame, or
     * maxFrames have passed; returns the frames run.
     */
    static int run(GameView gv, int maxFrames, BooleanSupplier until) {
        ShadowGameSurface.Holder holder = holder(gv);
        int start = holder.posted;
        GameThread thread = new GameThread(gv);
        holder.thread = thread;
        holder.until = () -> until.getAsBoolean() || holder.posted - start >= maxFrames;
        thread.setRunning(true);
        thread.run();
        holder.thread = null;
        return holder.posted - start;
    }

    /** A finger down and up at (x, y) in the game's 640x480 design units. */
    static void tap(GameView gv, float x, float y) {
        touch(gv, MotionEvent.ACTION_DOWN, x, y);
        touch(gv, MotionEvent.ACTION_UP, x, y);
    }

    static void touch(GameView gv, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x * GameView.RATE, y * GameView.RATE, 0);
        gv.onTouchEvent(e);
        e.recycle();
    }

    /** What is left of the life bar of an Enemy or the PlayerBody, in pixels. */
    static float life(Object sprite) throws ReflectiveOperationException {
        Field live = (sprite instanceof Enemy ? Enemy.class : PlayerBody.class).getDeclaredField("live");
        live.setAccessible(true);
        return ((Live) live.get(sprite)).live;
    }
}
