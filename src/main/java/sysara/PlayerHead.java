/*
 * Head sprite nested in a parent's frame, drawing its graphics after its own translate and rotate,
 * so a rotation set by setTarget turns only the head.
 */
package sysara;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sprites.Sprite;

public class PlayerHead extends Sprite {

    private List<Sprite> sprites = new ArrayList<>();

    public PlayerHead(Sprite spr, float x, float y) {
        super(spr);
        this.x = x;
        this.y = y;


        sprites.add(new Graphic(gv, "imgs/head.png", 10, -7));
    }

    public PlayerHead(Sprite spr, JSONObject jso) {
        super(spr);

        try {

            // The JSON holds absolute positions; subtracting the parent's global position stores
            // an offset relative to the parent's frame.
            x = jso.getInt("x") - spr.getGlobalX();
            y = jso.getInt("y") - spr.getGlobalY();


            JSONArray jsarr = jso.getJSONArray("sprites");
            for (int i = 0; i < jsarr.length(); i++) {
                JSONObject jsob = jsarr.getJSONObject(i);
                byte type = (byte) jsob.getInt("type");
                switch (type) {
                    case SPRITE:
                        sprites.add(new Graphic(this, jsob));
                        break;
                    default:
                        break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(a);
        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.draw(canvas);
        }
        canvas.restore();
    }

    public void setTarget(float xt, float yt) {
        // Angle in degrees from the head's global position toward the target; a point 100 right
        // and 100 below gives 45, which Canvas.rotate turns clockwise.
        a = (float) Math.toDegrees(Math.atan2(yt - getGlobalY(), xt - getGlobalX()));
    }
}
