package screens;

import buttons.ButtonGame;

import ixtebex.game.raft_wars.GameView;

/**
 * The title screen, with PLAY.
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
}
