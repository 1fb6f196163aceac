/*
 * Enemy head made of one image at a fixed offset. draw renders that image in the head's translated
 * and rotated frame.
 */
package sysara;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import sprites.Sprite;

public class Enemy2Head extends Sprite {
    private List<Sprite> sprites = new ArrayList<>();

    public Enemy2Head(Sprite spr, float x, float y) {
        super(spr);
        this.x = x;
        this.y = y;
        sprites.add(new Graphic(gv,"imgs/headene2.png", -15, -15));
    }

    @Override
    public void draw(Canvas c) {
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
