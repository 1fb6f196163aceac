/*
 * First enemy type, assembled either from fixed offsets or from a JSON sprite list. Both
 * constructors add a body graphic, an Enemy1Head and a BoxElement to the inherited sprites list.
 * Each then records the box body's start position as the reset target that Enemy uses.
 */
package sysara;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spritebox2ds.BoxElement;

import sprites.Sprite;

import utilities.Util;

public class Enemy1 extends Enemy {
    public byte status;
    public Enemy1(Sprite spr, float x, float y) {
        super(spr);
        this.x = x;
        this.y = y;
        sprites.add(new Graphic(gv,"imgs/bodyene1.png", -11, 4));
        sprites.add(new Enemy1Head(this, 2, -30));
        // The box is built at fixed world coordinates, independent of the x and y arguments.
        sprites.add(box = new BoxElement(this,1517,312,32,64,-14,-19));
        xbox = box.body.getPosition().x;
        ybox = box.body.getPosition().y;
    }

    public Enemy1(Sprite spr, JSONObject jso) {
        super(spr);
        try {
            this.x = jso.getInt("x");
            this.y = jso.getInt("y");
            w = jso.getInt("w");
            h = jso.getInt("h");
        } catch(JSONException e){
            e.printStackTrace();
        }
        // The spawn point is taken after the JSON read, so it holds whatever x and y were parsed
        // before any exception.
        xp = x;
        yp = y;
        try {
            JSONArray jsarr = jso.getJSONArray("sprites");
            Util.log("json len = ",jsarr.length());

            for(int i = 0; i < jsarr.length(); i++){
                JSONObject jsob = jsarr.getJSONObject(i);
                byte type = (byte)jsob.getInt("type");

                switch (type) {
                    case SPRITE:
                        sprites.add(new Graphic(this, jsob));
                        break;
                    // CLASS entries only produce a head when named Enemy1Head. Type 3 entries
                    // create the box and also assign it to the box field.
                    case CLASS:
                        if(jsob.getString("name").equals("Enemy1Head"))
                            sprites.add(new Enemy1Head(this, jsob));
                        break;
                    case 3:
                        sprites.add(box = new BoxElement(this, jsob));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reading box.body here requires that the sprite list held a type 3 entry.
        xbox = box.body.getPosition().x;
        ybox = box.body.getPosition().y;
        // The shoot point is absolute, 37 left of the enemy; for example, x 1500 gives xshoot
        // 1463.
        xshoot = x - 37;
        yshoot = y;
    }

}
