/*
 * Second enemy type whose parts always come from hard-coded offsets. The JSON constructor reads
 * only position and size, then adds the body graphic, Enemy2Head and BoxElement. As with Enemy1,
 * xbox and ybox record the box's start position for reset.
 */
package sysara;

import org.json.JSONException;
import org.json.JSONObject;

import spritebox2ds.BoxElement;

import sprites.Sprite;

import utilities.Util;

public class Enemy2 extends Enemy {

    public Enemy2(Sprite spr, float x, float y) {
        super(spr);
        this.x = x;
        xp = x;
        this.y = y;
        yp = y;
        sprites.add(new Graphic(gv,"imgs/bodyene2.png", -10, -4));
        sprites.add(new Enemy2Head(this, 4, -34));
        sprites.add(box = new BoxElement(this,1761,275,32,64,-15,-47));
        xbox = box.body.getPosition().x;
        ybox = box.body.getPosition().y;
    }

    public Enemy2(Sprite spr, JSONObject jso){
        super(spr);
        try {
            x = jso.getInt("x");
            y = jso.getInt("y");
            w = jso.getInt("w");
            h = jso.getInt("h");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Util.log("Enemy2",x, y);
        xp = x;
        yp = y;
        sprites.add(new Graphic(gv,"imgs/bodyene2.png", 1, 12));
        sprites.add(new Enemy2Head(this, 12, -29));
        // The box is placed at fixed world coordinates, not derived from the parsed x and y.
        sprites.add(box = new BoxElement(this,1750,269,48,116,-1,-22));
        xbox = box.body.getPosition().x;
        ybox = box.body.getPosition().y;
        // The shoot point is the constant (-37, 0) rather than an offset from x.
        xshoot = -37;
        yshoot = 0;
    }
}
