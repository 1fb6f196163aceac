/*
 * Sells bombs and rockets for score points, working on the counters of the shared GameApp. A
 * button changes nothing unless the score covers the whole price, so the score never goes below
 * zero. draw writes the current score and stock above the panel's centre. PLAY starts a level
 * through Screen.play, under the world lock.
 */
package screens;

import android.graphics.Canvas;

import buttons.ButtonGame;

import ixtebex.game.raft_wars.GameApp;
import ixtebex.game.raft_wars.GameView;

/**
 * Bombs and rockets bought with the score; each purchase is saved at once.
 */
public class ShopScreen extends Screen {
	public static final int BOMB_PRICE = 500;
	public static final int ROCKET_PRICE = 1000;

	public ShopScreen(final GameView gv) {
		super(gv, "imgs/shop.png");
		final GameApp app = gv.app;
		addButton("imgs/btbomb.png", 250, 270, new ButtonGame.OnClickListenner() {
			@Override
			public void onClick() {
				// With a score of 1200, one bomb leaves 700; at 400 the tap is ignored.
				if (app.score >= BOMB_PRICE) {
					app.score -= BOMB_PRICE;
					app.bombNum++;
					app.save();
				}
			}
		});
		addButton("imgs/btrocket.png", 390, 270, new ButtonGame.OnClickListenner() {
			@Override
			public void onClick() {
				if (app.score >= ROCKET_PRICE) {
					app.score -= ROCKET_PRICE;
					app.rocketNum++;
					app.save();
				}
			}
		});
		addButton("imgs/btplay.png", 320, 330, new ButtonGame.OnClickListenner() {
			@Override
			public void onClick() {
				play();
			}
		});
	}

	@Override
	public void draw(Canvas c) {
		super.draw(c);
		// Text is placed from the panel's centre (320, 240), so these lines sit at y 180 and 215.
		c.drawText("SCORE " + gv.app.score, x, y - 60, paText);
		c.drawText("BOMBS " + gv.app.bombNum + "   ROCKETS " + gv.app.rocketNum, x, y - 25, paText);
	}
}
