/*
 * Draws its children in its own frame: the canvas is shifted by (x, y), each child draws in list
 * order, and then the shift is undone.
 */
package sysara;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import sprites.Sprite;

/**
 * Container that draws its children translated by (x, y), without rotation.
 */
public class SpriteGroup extends Sprite {
    private List<Sprite> sprites = new ArrayList<>();

    public SpriteGroup(Sprite spr, float x, float y) {
        super(spr);
        this.x = x;
        this.y = y;
    }

    @Override
    public void draw(Canvas c) {
        // save and restore keep the translation from reaching sprites drawn after the group.
        c.save();
        c.translate(x, y);
        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.draw(c);
        }
        c.restore();
    }
}
