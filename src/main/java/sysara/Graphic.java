/*
 * Bitmap sprite drawn centred on its x and y. Its size is taken from the bitmap, or from JSON,
 * which also gives a name and absolute coordinates.
 */
package sysara;

import android.graphics.Canvas;

import ixtebex.game.raft_wars.GameView;

import org.json.JSONException;
import org.json.JSONObject;

import sprites.Sprite;

public class Graphic extends Sprite {

    public Graphic (GameView gv, String bitmapname, float x, float y) {
        super(gv);
        bm = gv.getBitmap(bitmapname);
        this.x = x;
        this.y = y;
        w = bm.getWidth();
        h = bm.getHeight();
    }

    public Graphic(Sprite spr, JSONObject jso){
        super(spr.gv);
        try {
            name = String.valueOf(jso.get("name"));
            // JSON coordinates are global, so the parent's global position is subtracted to make
            // them local to the parent's drawing frame.
            x = jso.getInt("x") - spr.getGlobalX();
            y = jso.getInt("y") - spr.getGlobalY();
            w = jso.getInt("w");
            h = jso.getInt("h");
            bm = gv.getBitmap(jso.getString("bmp"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void draw(Canvas c) {
        // Centring example: w 64 at x 0 puts the left edge at -32.
        c.drawBitmap(bm, x - w / 2.0F ,y - h / 2.0F, null);
    }
}
