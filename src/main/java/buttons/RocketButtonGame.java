/*
 * Rocket weapon button: a ButtonGame with no pressed image, whose draw simply calls the base
 * sprite draw.
 */
package buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import ixtebex.game.raft_wars.GameView;

public class RocketButtonGame extends ButtonGame {

	private Bitmap rocketBitmap;
	public RocketButtonGame(GameView gv, String filename, float x, float y) {
		super(gv, filename, null, x, y);
		rocketBitmap = gv.getBitmap("imgs/btrocket0.png");
	}
	
	@Override
	public void draw(Canvas c) {
		super.draw(c);
		
	}

}
