/*
 * Sprite that bobs vertically around its starting y and publishes its current offset in dy, which
 * PlayerBody adds to its own y each frame.
 */
package sysara;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sprites.Sprite;

public class Sheep extends Sprite {
    public float dy;
    private List<Sprite> sprites = new ArrayList<>();
    private float xp;
    private float yp;

    public Sheep(Sprite spr,float x, float y) {
        super(spr);
        this.x = xp = x;
        this.y = yp = y;

        sprites.add(new Graphic(gv,"imgs/sheep.png",24,10));
        vy = 0.1f;
    }


    public Sheep(Sprite spr,JSONObject jso) {
        super(spr);
        try {
            x = jso.getInt("x");
            xp = x;
            y = jso.getInt("y");
            yp = y;
            w =  jso.getInt("w");
            // On a missing field the exception is printed and the rest keep their defaults, but
            // the graphic and speed below are still set.
            h = jso.getInt("h");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sprites.add(new Graphic(gv,"imgs/sheep.png",24,10));
        vy = 0.1f;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x,y);
        canvas.rotate(a);

        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.draw(canvas);
        }

        canvas.restore();
    }

    @Override
    public void update() {
        y+=vy;
        // With vy 0.1, dy passes 4 after about 41 frames and vy flips, so y swings roughly 4 units
        // either side of yp.
        dy = y-yp;

        // bob up and down around the start position
        if(Math.abs(dy)>4)
        vy = -vy;
    }
}
