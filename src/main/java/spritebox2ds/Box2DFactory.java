/*
 * Builds one-fixture circle bodies of density 1 and restitution 0.3, so a bounce keeps 30% of the
 * normal speed.
 */
package spritebox2ds;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;

public class Box2DFactory {

	/**
	 * A circle body centred at (x, y), dynamic unless isStatic.
	 */
	public static Body createCircle(World world, float x, float y, float radius, boolean isStatic) {
		BodyDef def = new BodyDef();
		def.type = isStatic ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
		def.position.set(x, y);
		Body body = world.createBody(def);
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		body.createFixture(shape, 1).setRestitution(0.3f);
		// The fixture keeps its own copy of the shape, so the shape's native memory is freed here.
		shape.dispose();
		return body;
	}
}
