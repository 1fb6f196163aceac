/*
 * Ball weapon button: a plain ButtonGame with no separate pressed image.
 */
package buttons;

import ixtebex.game.raft_wars.GameView;

public class BallButtonGame extends ButtonGame {

	public BallButtonGame(GameView gv, String filename, float x, float y) {
		super(gv, filename, null, x, y);
		
	}

}
