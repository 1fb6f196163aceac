package screens;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import buttons.ButtonGame;

import ixtebex.game.raft_wars.GameView;

import java.util.ArrayList;
import java.util.List;

import sprites.Sprite;

/**
 * A panel in the middle of the 640x480 design area, with buttons on it.
 */
public class Screen extends Sprite {
	protected List<ButtonGame> buttons = new ArrayList<>();
	protected Paint paText = new Paint();

	public Screen(GameView gv, String panel) {
		super(gv);
		bm = gv.getBitmap(panel);
		x = 320;
		y = 240;
		paText.setColor(Color.WHITE);
		paText.setTextSize(24);
		paText.setTextAlign(Paint.Align.CENTER);
	}

	protected void addButton(String filename, float x, float y, ButtonGame.OnClickListenner listenner) {
		ButtonGame bt = new ButtonGame(gv, filename, null, x, y);
		bt.setOnClickListenner(listenner);
		buttons.add(bt);
	}

	@Override
	public void draw(Canvas c) {
		super.draw(c);
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).draw(c);
		}
	}

	/**
	 * A tap on a button clicks it; a tap elsewhere does nothing.
	 */
	public void onTouch(MotionEvent e) {
		for (int i = 0; i < buttons.size(); i++) {
			if (buttons.get(i).onClick(e))
				return;
		}
	}

	/**
	 * play() rebuilds the world's bodies while GameThread steps it, so it holds the same lock as
	 * a shot.
	 */
	protected void play() {
		synchronized (gv.worldMng) {
			gv.play();
		}
	}
}
