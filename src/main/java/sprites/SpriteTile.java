/*
 * Draws the sprite at pixel coordinates derived from its tile coordinates, four pixels per tile
 * unit.
 */
package sprites;

import android.graphics.Canvas;

import ixtebex.game.raft_wars.GameView;

public class SpriteTile extends Sprite {
	public int xT, yT, wT, hT, vxT, vyT;

	public SpriteTile(GameView gv) {
		super(gv);
	}

	@Override
	public void draw(Canvas c) {
		x = xT * 4;
		y = yT * 4;
		super.draw(c);
	}
}
