package screens;

import buttons.ButtonGame;

import ixtebex.game.raft_wars.GameView;

/**
 * Shown after lose(): REPLAY the level or go back to the MENU.
 */
public class LoseScreen extends Screen {

	public LoseScreen(final GameView gv) {
		super(gv, "imgs/lose.png");
		addButton("imgs/btreplay.png", 250, 290, new ButtonGame.OnClickListenner() {
			@Override
			public void onClick() {
				play();
			}
		});
		addButton("imgs/btmenu.png", 390, 290, new ButtonGame.OnClickListenner() {
			@Override
			public void onClick() {
				gv.showTopScreen();
			}
		});
	}
}
