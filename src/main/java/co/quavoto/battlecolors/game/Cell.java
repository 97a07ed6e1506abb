package co.quavoto.battlecolors.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Son las celdas del tablero, cada celda tiene una textura, indica si tiene una mina, indica si está abierta o no, si está marcada con un flag y la cantidad de minas adyacentes. */

public class Cell {

    public TextureRegion texture;
    public boolean isMine, opened, flagged;
    public int surroundingMines;
    public int color;
    public int orden;//para traza de cuadros en el juego
    /**
     * contador has no meaning set in this class; it only starts at zero.
     */
    public int contador;
    public float velocidad;//velocidad con la cual se fue colocando el color en la celda.

    public Cell (TextureRegion texture) {
        this.texture = texture;
    }
}
