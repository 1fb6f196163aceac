package screens;

import android.graphics.Canvas;
import android.graphics.Color;

import buttons.ButtonGame;

import ixtebex.game.raft_wars.GameView;

/**
 * The title screen, with PLAY. It covers the whole screen, as no level is drawn under it.
 */
public class TopScreen extends Screen {

	public TopScreen(GameView gv) {
		super(gv, "imgs/top.png");
		addButton("imgs/btplay.png", 320, 290, new ButtonGame.OnClickListenner() {
			@Override
			public void onClick() {
				play();
			}
		});
	}

	@Override
	public void draw(Canvas c) {
		c.drawColor(Color.BLACK);
		super.draw(c);
	}
}
