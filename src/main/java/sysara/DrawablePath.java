/*
 * Filled or stroked polyline sprite built from JSON. It takes a colour string and a flat comma
 * list of integer coordinates, builds an android Path once, and redraws it on every draw call.
 */
package sysara;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import org.json.JSONException;
import org.json.JSONObject;

import sprites.Sprite;

public class DrawablePath extends Sprite {
    private Paint pa = new Paint();
    private Path path = new Path();
    public DrawablePath(Sprite spr, JSONObject jso){
        super(spr);
        try {
            color = Color.parseColor(jso.getString("color"));
            pa.setColor(color);
            // Points come as "x0,y0,x1,y1,…". The first pair starts the path and each later pair
            // adds a line. For example, "0,0,10,5" gives moveTo(0,0) then lineTo(10,5), and an odd
            // trailing value is ignored by the len - 1 bound.
            String[] arr = String.valueOf(jso.get("points")).split(",");

            int len = arr.length;

            for(int i = 0; i < len - 1; i += 2){
                int x = Integer.parseInt(arr[i]);
                int y = Integer.parseInt(arr[i+1]);
                if(i==0){
                    path.moveTo(x, y);
                }
                else path.lineTo(x,y);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Canvas c) {
        // The path is drawn in the canvas's current frame, so the caller's translation applies.
        c.drawPath(path,pa);
    }
}
