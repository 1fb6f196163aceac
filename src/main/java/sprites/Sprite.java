package sprites;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import ixtebex.game.raft_wars.GameView;

/**
 * Базовый класс спрайта.
 */
public class Sprite {
	/**базовый Спрайт*/
	public static final byte SPRITE = 0;
	public static final byte CLASS = 1;
	public static final byte WALLPATH = 2;
	public static final byte DRAWABLE_PATH = 10;
	public Bitmap bm;
	public String name;
	public float x, y, vx, vy, a;/**абсцисса, ордината, скорость, прозрачность*/
	public float w, h;
	protected int color;
	public Sprite parent;
	public GameView gv;

	/**
	 * Создаёт спрайт на основе GameView
	 * @param gv указанный GameView
	 */
	public Sprite(GameView gv) {
		this.gv = gv;
	}

	/**Функция отрисовки спрайта*/
	public void draw(Canvas c) {
		// Draws the bitmap centred on (x, y): a 40×20 bitmap at (100, 50) gets its top-left corner
		// at (80, 40). bm must be set first.
		c.drawBitmap(bm, x - bm.getWidth()/2, y - bm.getHeight() / 2, null);
	}

	public void update() {
	}

	/**Функция освобождает ресурсы, выделенные спрайту*/
	public void destroy() {
	}

	/**
	 * Создаёт дочерний спрайт родителя <b>parent</b>
	 */
	public Sprite(Sprite parent) {
		this.parent = parent;
		// A child shares its parent's GameView, so parent must not be null.
		gv = parent.gv;
	}

	/**Функция возвращает глобальную абсциссу*/
	public float getGlobalX() {
		// Adds offsets up the parent chain: parent x = 10 and child x = 5 give 15.
		if (parent == null)
			return x;
		else
			return x + parent.getGlobalX();
	}

	/**Функция возвращает глобальную ординату*/
	public float getGlobalY() {
		if (parent == null)
			return y;
		else
			return y + parent.getGlobalY();
	}
}
