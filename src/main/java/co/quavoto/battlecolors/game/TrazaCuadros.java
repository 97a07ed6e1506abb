/*
 * Value object for one move on the board: the cell's x and y, its place in the order of moves and
 * its time, set through one of the constructors or the setters.
 */
package co.quavoto.battlecolors.game;

/**Son las jugadas que se van haciendo en el tablero.*/
public class TrazaCuadros {

    int x;
    int y;
    int orden;
    float tiempo;
    float velocidad;

    /**
     * Leaves every field at 0, so a caller must fill x, y and orden through the setters.
     */
    public TrazaCuadros() {
    }

    /**
     * tiempo stays 0.
     */
    public TrazaCuadros(int x, int y, int orden) {
        this.x = x;
        this.y = y;
        this.orden = orden;
    }

    public TrazaCuadros(int x, int y, int orden, float tiempo) {
        this.x = x;
        this.y = y;
        this.orden = orden;
        this.tiempo = tiempo;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public float getTiempo() {
        return tiempo;
    }

    public void setTiempo(float tiempo) {
        this.tiempo = tiempo;
    }
}
