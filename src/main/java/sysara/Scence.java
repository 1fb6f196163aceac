/*
 * Holds one level: load reads a JSON map from the assets, bakes static graphics and drawable paths
 * into a 2600 by 480 background bitmap, and builds the sprite list that update and draw walk each
 * frame. It keeps references to the player body, both weapons, the enemy bullet, the sheep and the
 * enemies, which other sprites reach through gv.scence, so those sprites rely on load having
 * finished.
 */
package sysara;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import ixtebex.game.raft_wars.GameView;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spritebox2ds.WallPathElement;

import sprites.Sprite;

import utilities.Util;

public class Scence extends Sprite {
    private int bkgr;
    public PlayerBody body;
    public WeaponEne1 weaponene;
    public Weapon weapon;
    public BulletEnemy bulletene;
    public Sheep sheep;

    public List<Sprite> sprites = new ArrayList<>();
    public List<Enemy> enes = new ArrayList<>();
    private Canvas canvas;

    public Scence(GameView gv) {
        super(gv);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(bkgr);
        if (bm != null)
            canvas.drawBitmap(bm, 0, 0, null);


        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.draw(canvas);
        }
    }

    @Override
    public void update() {
        // The list can change during the pass, for example when splashes are added or the player
        // is removed. Entries appended during the pass are updated in the same frame, and after a
        // removal the sprite that moved into this place is updated next.
        for (int i = 0; i < sprites.size(); i++) {
            Sprite spr = sprites.get(i);
            spr.update();
            // Example: with [A, B, C], if B removes itself at i = 1, C now sits at 1, so i drops
            // to 0 and the loop's increment brings it back to C.
            if (i < sprites.size() && sprites.get(i) != spr)
                i--;
        }
    }

    public void load(String mapfile) {
        enes.clear();

        try {
            DataInputStream dis;
            dis = new DataInputStream(gv.getContext().getAssets().open(mapfile));

            String line;
            String content = "";

            while ((line = dis.readLine()) != null) {
                content += line;
            }
            dis.close();

            JSONObject jsoRoot = new JSONObject(content);

            bkgr = Color.parseColor(jsoRoot.getString("color"));
            // RGB_565 has no alpha, and the bitmap is filled with the level color before anything
            // is baked into it.
            bm = Bitmap.createBitmap(2600, 480, Bitmap.Config.RGB_565);
            canvas = new Canvas(bm);
            canvas.drawColor(bkgr);

            JSONArray jsarr = (JSONArray) jsoRoot.get("sprites");

            int i;
            // Cleared only after the header is parsed, so a failure before this point leaves the
            // previous level's sprites in place.
            sprites.clear();
            for (i = 0; i < jsarr.length(); i++) {
                Object obj = jsarr.get(i);
                // Non-object entries are skipped.
                if (obj instanceof JSONObject) {
                    JSONObject jso = (JSONObject) obj;
                    byte type = (byte) jso.getInt("type");
                    switch (type) {
                        case SPRITE:
                            Graphic graphic = new Graphic(this, jso);

                            // unnamed graphics are baked into the background bitmap
                            if (!graphic.name.equals("")) {
                                sprites.add(graphic);
                            } else {
                                graphic.draw(canvas);
                            }

                            break;

                        // Unknown names are ignored; a repeated name overwrites its field so the
                        // last one wins, though every such entry is still added to the list.
                        case CLASS:
                            String name = jso.getString("name");
                            if (name.equals("PlayerBody")) {
                                sprites.add(body = new PlayerBody(this, jso));
                            } else if (name.equals("Enemy1")) {
                                Util.log("Enemy1");
                                Enemy1 ene = new Enemy1(this, jso);
                                enes.add(ene);
                                sprites.add(ene);

                            } else if (name.equals("Weapon")) {
                                // Weapon's constructor adds its bullet to this list first, so the
                                // bullet's slot comes before the weapon's.
                                sprites.add(weapon = new Weapon(this, jso));
                            } else if (name.equals("WeaponEne1")) {
                                sprites.add(weaponene = new WeaponEne1(this, jso));
                            }else if(name.equals("Sheep")){
                                // PlayerBody.update reads sheep.dy every frame, so a map with a
                                // player body needs a Sheep.
                                sprites.add(sheep = new Sheep(this,jso));
                            }else if(name.equals("BulletEnemy")){
                                sprites.add(bulletene = new BulletEnemy(this,jso));
                            }

                            break;

                       case WALLPATH:
                           sprites.add(new WallPathElement(this, jso));
                           break;

                        // Drawable paths are only painted into the background and are not kept or
                        // updated.
                        case DRAWABLE_PATH:
                            DrawablePath path = new DrawablePath(this,jso);
                            path.draw(canvas);
                            break;

                    }


                }
            }

           
            // Links the enemy weapon and its bullet both ways, places the weapon at the first
            // enemy's shoot point and makes that enemy current; the map needs a WeaponEne1, a
            // BulletEnemy and at least one Enemy1.
            weaponene.bullet = bulletene;
            bulletene.parent = weaponene;
            weaponene.x = enes.get(0).xshoot;
            weaponene.y = enes.get(0).yshoot;
            gv.currentEnemy = enes.get(0);

        } catch (FileNotFoundException ex) {
            // FileNotFoundException must precede its superclass IOException to compile; each
            // handler only logs, keeping whatever was loaded so far.
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
