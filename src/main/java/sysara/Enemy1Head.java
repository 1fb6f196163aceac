/*
 * Enemy head sprite made of child graphics. It is placed either at given offsets or at JSON
 * coordinates converted to be relative to its parent. draw renders the children in the head's own
 * translated and rotated frame.
 */
package sysara;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sprites.Sprite;

public class Enemy1Head extends Sprite {
    private List<Sprite> sprites = new ArrayList<>();

    public Enemy1Head(Sprite spr, float x, float y) {
        super(spr);
        this.x = x;
        this.y = y;
        sprites.add(new Graphic(gv,"imgs/headene1.png", -15, 1));
    }

    public Enemy1Head(Sprite spr, JSONObject jso){
        super(spr);
        try {
            // JSON positions are absolute, so the parent's x and y are subtracted; for example,
            // 1520 − 1500 gives a local x of 20.
            x = jso.getInt("x") - spr.x;
            y = jso.getInt("y") - spr.y;
            JSONArray jsarr = jso.getJSONArray("sprites");

            for(int i = 0; i < jsarr.length(); i++){
                JSONObject jsob = jsarr.getJSONObject(i);

                byte type = (byte) jsob.getInt("type");

                // Only SPRITE entries become graphics, and other types are skipped. A
                // JSONException is printed, leaving x and y as far as parsed.
                switch (type) {
                    case SPRITE:
                        sprites.add(new Graphic(this, jsob));
                        break;
                }
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Canvas c) {
        // Children's coordinates are relative to the head, so save and restore keep the
        // translation and rotation from reaching sibling sprites.
        c.save();
        c.translate(x, y);
        c.rotate(a);

        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.draw(c);
        }
        c.restore();
    }


}
