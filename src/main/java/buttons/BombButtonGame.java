/*
 * Bomb weapon button: a ButtonGame with no pressed image, drawn by the base sprite code.
 */
package buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import ixtebex.game.raft_wars.GameView;

public class BombButtonGame extends ButtonGame {

	private Bitmap bombBitmap;
	public BombButtonGame(GameView gv, String filename, float x, float y) {
		super(gv, filename, null, x, y);
		bombBitmap = gv.getBitmap("imgs/btbomb0.png");
	}
	
	@Override
	public void draw(Canvas c) {
		super.draw(c);
		
	}

}
