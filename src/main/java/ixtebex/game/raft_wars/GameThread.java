/*
 * Game loop thread, started and stopped by GameView's surface callbacks. Each pass updates the
 * game state and locks the canvas. It then steps the physics world while holding the WorldManager
 * lock that touch handling takes before shooting, and draws. The canvas is posted in a finally
 * block, so a failing draw still releases it. The loop runs until setRunning(false).
 */
package ixtebex.game.raft_wars;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.dozingcatsoftware.bouncy.util.FrameRateManager;

import spritebox2ds.WorldManager;

public class GameThread extends Thread{

	static final long FPS = 30;

	private boolean running = false;
	private GameView mySurfaceView;
	private SurfaceHolder mHolder;
	private WorldManager worldMng;
	FrameRateManager frameRateManager = new FrameRateManager(new double[] {60, 50, 45, 40, 30},
	            new double[] {57, 48, 43, 38});
	    
    public float targetTimeRatio = 2.5f;
	public GameThread(GameView mySurfaceView){
		this.mySurfaceView = mySurfaceView;
		this.worldMng = mySurfaceView.worldMng;
		this.mHolder = mySurfaceView.getHolder();
	}
	public void setRunning(boolean run) {
    	running=run;
    }
	@Override
	public void run() {
		while(running) {
			Canvas c = null;
			
			mySurfaceView.update();
			
			try {
				c = mHolder.lockCanvas();
				
				synchronized (mHolder) {
					synchronized (worldMng) {
						// At a 60 fps target, each world step gets 16,666,666 ns times
						// targetTimeRatio 2.5, about 41.7 ms; the second argument works out to 16
						// ms.
						long targetNanosPerFrame = (long)(1E9 / frameRateManager.targetFramesPerSecond());
			            long fieldTickNanos = (long)(targetNanosPerFrame*targetTimeRatio);
			            worldMng.update(fieldTickNanos, (int)(1/60f*1000));
					}
					if (c != null) {
						mySurfaceView.doDraw(c);
					}
				}
			} 
			finally {
				if (c != null) {
					mHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}

}
