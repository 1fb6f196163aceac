package ixtebex.game.raft_wars;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.function.BooleanSupplier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * A surface that hands GameThread a canvas on a bitmap of the screen's size, as a device's surface
 * does, and stops a loop that a test runs once its condition holds.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {
    final Holder holder = new Holder();

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    static class Holder extends FakeSurfaceHolder {
        Bitmap frame;
        volatile int posted;
        GameThread thread;
        BooleanSupplier until;

        @Override
        public Canvas lockCanvas() {
            if (frame == null)
                frame = Bitmap.createBitmap(GameView.width, GameView.height, Bitmap.Config.ARGB_8888);
            return new Canvas(frame);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            posted++;
            if (thread != null && until.getAsBoolean())
                thread.setRunning(false);
        }
    }
}
