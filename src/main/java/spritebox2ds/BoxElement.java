package spritebox2ds;

import android.graphics.Canvas;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.json.JSONException;
import org.json.JSONObject;

import sprites.Sprite;

/**
 * The physics box of an Enemy or the PlayerBody. The parent follows it through getXparent and
 * getYparent, and a bullet that touches it hurts the parent.
 */
public class BoxElement extends Sprite {
	public Body body;
	/** Where the box centre lies from the parent's origin, at angle 0. */
	private float dx, dy;

	/**
	 * A dynamic box of w by h centred at (x, y), whose centre lies (dx, dy) from the parent's
	 * origin.
	 */
	public BoxElement(Sprite parent, float x, float y, float w, float h, float dx, float dy) {
		super(parent);
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.dx = dx;
		this.dy = dy;
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(x, y);
		body = gv.worldMng.world.createBody(def);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(w / 2, h / 2);
		FixtureDef fixture = new FixtureDef();
		fixture.shape = shape;
		fixture.density = 1;
		fixture.friction = 0.8f;
		// Boxes pass through each other, so that reset() can pull each one home.
		fixture.filter.groupIndex = -1;
		body.createFixture(fixture);
		shape.dispose();
		body.setUserData(this);
	}

	/**
	 * A map entry of type 3: x, y, w, h in map coordinates, with (x, y) the centre.
	 */
	public BoxElement(Sprite parent, JSONObject jso) throws JSONException {
		this(parent, jso.getInt("x"), jso.getInt("y"), jso.getInt("w"), jso.getInt("h"),
				jso.getInt("x") - parent.x, jso.getInt("y") - parent.y);
	}

	@Override
	public void update() {
		a = (float) Math.toDegrees(body.getAngle());
	}

	/** Draws nothing: the parent draws the pictures. */
	@Override
	public void draw(Canvas c) {
	}

	/** The x of the parent's origin now, from the body's position and angle. */
	public float getXparent() {
		double angle = body.getAngle();
		return body.getPosition().x - (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
	}

	/** The y of the parent's origin now, from the body's position and angle. */
	public float getYparent() {
		double angle = body.getAngle();
		return body.getPosition().y - (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
	}

	/**
	 * Takes the box out of the simulation. The body stays valid, so Enemy.reset may still move
	 * it.
	 */
	@Override
	public void destroy() {
		body.setActive(false);
	}
}
