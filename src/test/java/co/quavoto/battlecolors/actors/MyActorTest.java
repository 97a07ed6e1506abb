/*
 * Checks two MyActor constructors with no GL context: one from an animation, one from a name and a
 * skin. The frames are TextureRegions that only report a size, and the skin's default styles are
 * made in code, so no texture is loaded.
 */
package co.quavoto.battlecolors.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

public class MyActorTest {

    @Test
    public void actorShowsFrameZeroAndActPlacesItByItsParent() {
        // Frame zero is 16 by 8 and frame one 32 by 32, so the size shows which frame the actor
        // took.
        TextureRegion first = frame(16, 8);
        MyActor actor = new MyActor(new Animation<>(0.1f, first, frame(32, 32)));
        // Right after construction the drawable is expected to hold frame zero.
        assertSame(first, ((TextureRegionDrawable) actor.getDrawable()).getRegion());

        Group parent = new Group();
        parent.setPosition(100, 50);
        parent.addActor(actor);
        actor.setPosition(10, 20);
        actor.act(0.1f);
        // Two steps of 0.1 s each, against a frame duration of 0.1 s.
        actor.act(0.1f);

        // 10 plus the parent's 100, and 20 plus its 50: act is expected to add the parent's
        // position to the actor's own.
        assertEquals(110, actor.getX(), 0);
        assertEquals(70, actor.getY(), 0);
        // The size is still expected to be that of frame zero after both steps.
        assertEquals(16, actor.getWidth(), 0);
        assertEquals(8, actor.getHeight(), 0);

        // A skin built from libGDX's own styles; the font has no glyphs, so no texture is needed.
        // scene2d's tables read their defaults through Gdx.files.
        Gdx.files = new HeadlessFiles();
        BitmapFont font = new BitmapFont(new BitmapFont.BitmapFontData(), new TextureRegion(), false);
        Skin skin = new Skin();
        skin.add("default", new Label.LabelStyle(font, Color.WHITE));
        // The style names are those libGDX looks up for a label and a button, and for a horizontal
        // progress bar, when built from a skin.
        skin.add("default", new TextButton.TextButtonStyle(null, null, null, font));
        skin.add("default-horizontal", new ProgressBar.ProgressBarStyle());
        MyActor named = new MyActor("ana.perez", skin);
        assertEquals("ana.perez", named.nameLabel.getText().toString());
        assertNotNull(named.button);
        // The bar is expected to run up to 5.
        assertEquals(5, named.bar.getMaxValue(), 0);
    }

    private static TextureRegion frame(final int width, final int height) {
        // Only the size getters are overridden; the region has no texture, which these checks
        // never need.
        return new TextureRegion() {
            @Override
            public int getRegionWidth() {
                return width;
            }

            @Override
            public int getRegionHeight() {
                return height;
            }
        };
    }
}
