/*
 * Plain data holder for one board and its game results, with no logic of its own. The board can be
 * held as a list or as an int matrix, and its move trace as a list or as a JSON string. Each
 * constructor fills only the part it takes and leaves the rest null or 0, and nothing keeps the
 * two forms of each in step.
 */
package co.quavoto.battlecolors.game;

import java.util.ArrayList;
import java.util.List;

public class Board {

    /**
     * Backs getMatrix, setMatrix and the ArrayList constructor; it is separate from matrixArray,
     * which getMatrix2 returns.
     */
    ArrayList matrixList;
    int [] arrayTest;
    String nombre;
    int[][] matrixArray;//para guardar el tablero como matríz.
    int cuadros;
    int sumaCuadrosAdversarios;
    List lstTraza;//lista donde se guardará la traza de jugadas del tablero.
    String jsonTraza;
    int indicePintado;//posición del array donde fue colocado este tablero.
    int puntos;
    String idGoogle;

    public int getPuntos() {
        return puntos;
    }

    public void setPuntos(int puntos) {
        this.puntos = puntos;
    }

    public int getSumaCuadrosAdversarios() {
        return sumaCuadrosAdversarios;
    }

    public void setSumaCuadrosAdversarios(int sumaCuadrosAdversarios) {
        this.sumaCuadrosAdversarios = sumaCuadrosAdversarios;
    }

    public Board() {

    }

    public Board(int[][] matrix2, int [] arrayTest, String nombre) {
        this.matrixArray = matrix2;
        this.arrayTest = arrayTest;
        this.nombre = nombre;
    }

    /**
     * Overloads with Board(ArrayList): an argument whose static type is ArrayList picks that
     * constructor and fills matrixList, while one typed as List lands here as the move trace.
     */
    public Board(List varLst){
        this.lstTraza = varLst;
    }

    public Board(int[][] matrix2) {
        this.matrixArray = matrix2;
    }

    public Board(ArrayList varMatrix){
        this.matrixList = varMatrix;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Returns the list form, not the int[][] one; use getMatrix2 for that.
     */
    public ArrayList getMatrix() {
        return matrixList;
    }

    public void setMatrix(ArrayList varMatrix) {
        this.matrixList = varMatrix;
    }

    public int[][] getMatrix2() {
        return matrixArray;
    }

    public void setMatrix2(int[][] matrix2) {
        this.matrixArray = matrix2;
    }

    public int[] getArrayTest() {
        return arrayTest;
    }

    public void setArrayTest(int[] arrayTest) {
        this.arrayTest = arrayTest;
    }

    public List getLstTraza() {
        return lstTraza;
    }

    public void setLstTraza(List lstTraza) {
        this.lstTraza = lstTraza;
    }

    public String getIdGoogle() {
        return idGoogle;
    }

    public void setIdGoogle(String idGoogle) {
        this.idGoogle = idGoogle;
    }

    public String getJsonTraza() {
        return jsonTraza;
    }

    public void setJsonTraza(String jsonTraza) {
        this.jsonTraza = jsonTraza;
    }

    public int getIndicePintado() {
        return indicePintado;
    }

    public void setIndicePintado(int indicePintado) {
        this.indicePintado = indicePintado;
    }

    public int getCuadros() {
        return cuadros;
    }

    public void setCuadros(int cuadros) {
        this.cuadros = cuadros;
    }
}
