package spritebox2ds;

import android.graphics.Canvas;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;

import org.json.JSONException;
import org.json.JSONObject;

import sprites.Sprite;

/**
 * A static wall along the points "x0,y0,x1,y1,..." of a map entry of type 2: the decks and
 * platforms that bodies and shots land on. It draws nothing.
 */
public class WallPathElement extends Sprite {

	public WallPathElement(Sprite parent, JSONObject jso) {
		super(parent);
		try {
			// As in DrawablePath, a trailing odd value is ignored.
			String[] arr = String.valueOf(jso.get("points")).split(",");
			float[] vertices = new float[arr.length / 2 * 2];
			for (int i = 0; i < vertices.length; i++)
				vertices[i] = Integer.parseInt(arr[i]);
			Body body = gv.worldMng.world.createBody(new BodyDef());
			ChainShape shape = new ChainShape();
			shape.createChain(vertices);
			body.createFixture(shape, 0).setFriction(0.8f);
			shape.dispose();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void draw(Canvas c) {
	}
}
