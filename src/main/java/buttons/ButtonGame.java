/*
 * Touchable image button drawn as a sprite. onClick maps a touch back to game units by dividing by
 * GameView.RATE, then tests it against a box centred on x,y that has the normal bitmap's size.
 * While the touch is inside, the pressed bitmap shows; on release the normal bitmap returns and
 * the listener runs.
 */
package buttons;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.MotionEvent;

import ixtebex.game.raft_wars.GameView;

import sprites.Sprite;

public class ButtonGame extends Sprite {

	private OnClickListenner onClickListenner = null;
	protected Paint pa = new Paint();
	private Bitmap bmNormal;
	private Bitmap bmSelected;
	
	public ButtonGame(GameView gv, String filename_normal, String filename_selected, float x, float y) {
		super(gv);
		pa.setTextSize(12);
		
		
		bmNormal =    gv.getBitmap(filename_normal);
		bmSelected =  bmNormal;
		bm =          bmNormal;
		
		if(filename_selected!=null)
			bmSelected = gv.getBitmap(filename_selected);
		
		
		this.x = x;
		this.y = y;
		w = bm.getWidth();
		h = bm.getHeight();
	}
	
	
	
	public boolean onClick(MotionEvent e){
		// With RATE 2 and a 64-wide button at x 48, the box spans 16 to 80, so a touch at screen x
		// 100 maps to 50 and falls inside.
		float ex = e.getX() / GameView.RATE, ey = e.getY() / GameView.RATE;
		
		if(ex < x - w/2.0F ||
		   ex > x + w/2.0F ||
		   ey < y - h/2.0F ||
		   ey > y + h/2.0F){
			return false;
		}
		
		
		bm = bmSelected;
		if(e.getAction() == MotionEvent.ACTION_UP){
			bm = bmNormal;
			// A listener must be set before any release lands inside the button.
			onClickListenner.onClick();
		}
		return true;
	}
	

	public interface OnClickListenner{
		public void onClick();
	}
	
	public void setOnClickListenner(OnClickListenner onClickListenner){
		this.onClickListenner = onClickListenner;
	}
}
