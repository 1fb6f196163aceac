package spritebox2ds;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

import ixtebex.game.raft_wars.GameView;

import sounds.SoundGame;

import sprites.Sprite;

import sysara.Enemy;
import sysara.PlayerBody;

/**
 * The Box2D world of a level, in the game's pixels with y pointing down. It turns bullet hits on
 * the boxes of the player and the enemies into damage.
 */
public class WorldManager implements ContactListener {
	/** The g that WeaponEne1.getPower aims with. */
	public static final float GRAVITY = 64;

	public World world;
	private GameView gv;

	public WorldManager(GameView gv) {
		this.gv = gv;
		// Sleeping bodies have a velocity of exactly 0, which is what isStoped waits for.
		world = new World(new Vector2(0, GRAVITY), true);
		world.setContactListener(this);
	}

	/**
	 * Advances the world by nanos of game time in iterations equal steps. Box2D moves a body at
	 * most 2 units a step, so a shot at 500 units a second needs steps under 4 ms.
	 */
	public void update(long nanos, int iterations) {
		float timeStep = nanos / 1E9f / iterations;
		for (int i = 0; i < iterations; i++)
			world.step(timeStep, 8, 3);
	}

	@Override
	public void beginContact(Contact contact) {
		Body a = contact.getFixtureA().getBody();
		Body b = contact.getFixtureB().getBody();
		if (a.isBullet() && b.getUserData() instanceof BoxElement)
			hit(contact, a, (BoxElement) b.getUserData());
		else if (b.isBullet() && a.getUserData() instanceof BoxElement)
			hit(contact, b, (BoxElement) a.getUserData());
	}

	/**
	 * The damage is the speed of the impact, so a full-power shot gives about 500. An enemy is hurt
	 * once until its reset() clears isHud.
	 */
	private void hit(Contact contact, Body bullet, BoxElement box) {
		Sprite owner = box.parent;
		if (owner instanceof Enemy && ((Enemy) owner).isHud)
			return;
		float hud = bullet.getLinearVelocity().cpy().sub(box.body.getLinearVelocity()).len();
		Vector2 point = contact.getWorldManifold().getPoints()[0];
		if (owner instanceof Enemy) {
			((Enemy) owner).hud(point.x, point.y, hud);
			gv.app.score += hud;
		} else if (owner instanceof PlayerBody) {
			((PlayerBody) owner).hud(point.x, point.y, hud);
		}
		SoundGame.PLAY("crash");
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
