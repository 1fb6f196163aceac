/*
 * Two buttons: NEXT calls play() under the world lock, and SHOP hands over to gv.shop().
 */
package screens;

import android.graphics.Canvas;

import buttons.ButtonGame;

import ixtebex.game.raft_wars.GameView;

/**
 * Shown after win(): the level reached, NEXT to play on and SHOP.
 */
public class WinScreen extends Screen {

	public WinScreen(final GameView gv) {
		super(gv, "imgs/win.png");
		addButton("imgs/btnext.png", 250, 290, new ButtonGame.OnClickListenner() {
			@Override
			public void onClick() {
				play();
			}
		});
		addButton("imgs/btshop.png", 390, 290, new ButtonGame.OnClickListenner() {
			@Override
			public void onClick() {
				gv.shop();
			}
		});
	}

	@Override
	public void draw(Canvas c) {
		super.draw(c);
		// Drawn 10 units above the panel's centre, from app.level as it stands at each frame.
		c.drawText("LEVEL " + gv.app.level, x, y - 10, paText);
	}
}
