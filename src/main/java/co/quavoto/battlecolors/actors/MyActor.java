package co.quavoto.battlecolors.actors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MyActor extends Image {

    Animation animation;
    TextureRegion region;
    float gameTime;//el tiempo transcurrido en el juego.
    float parentX, parentY;//posición del padre ya sumada a la propia.
    ProgressBar bar;
    Label nameLabel;
    TextButton button;

    /**
     * Shows frame zero of the animation as the initial drawable; animation must be non-null or
     * this throws.
     */
    public MyActor(Animation animation){
        this.animation = animation;
        setDrawable(new TextureRegionDrawable((TextureRegion) this.animation.getKeyFrame(0)));
    }

    /**
     * This constructor leaves animation and the drawable unset, so the animation branch in act
     * never runs for actors built here.
     */
    public MyActor(String name, Skin skin){

        nameLabel = new Label(name, skin);
        button = new TextButton("Whatever", skin);
        // Progress bar from 0 to 5 in steps of 1, horizontal.
        bar = new ProgressBar(0, 5, 1, false, skin);

    }

    public void act(float delta) {

        gameTime+=delta;

        if(animation != null && getDrawable() != null){
        }

        // Requires a parent; act on an actor not yet added to a group throws a
        // NullPointerException. Adds the parent's position to the local one, taking out the one
        // added on the frame before, so the bounds stay put while the parent does.
        setBounds(getParent().getX() + getX() - parentX, getParent().getY() + getY() - parentY, getPrefWidth(), getPrefHeight());
        parentX = getParent().getX();
        parentY = getParent().getY();
        super.act(delta);
    }
}
