/*
 * Holds one user's ranking entry: the id and points from the constructor, plus the adversaries'
 * score from the last game and the games played, which stay 0 until their setters run.
 */
package co.quavoto.battlecolors.game;

public class Ranking {
    String idUser;
    int puntos;
    int puntajeAdversariosUltimoJuego;
    int partidasJugadas;

    /**
     * The argument names differ from the fields: user goes to idUser and score goes to puntos.
     */
    public Ranking(String user, int score) {
        this.idUser = user;
        this.puntos = score;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public int getPuntos() {
        return puntos;
    }

    public void setPuntos(int puntos) {
        this.puntos = puntos;
    }

    public int getPuntajeAdversariosUltimoJuego() {
        return puntajeAdversariosUltimoJuego;
    }

    public void setPuntajeAdversariosUltimoJuego(int puntajeAdversariosUltimoJuego) {
        this.puntajeAdversariosUltimoJuego = puntajeAdversariosUltimoJuego;
    }

    public int getPartidasJugadas() {
        return partidasJugadas;
    }

    public void setPartidasJugadas(int partidasJugadas) {
        this.partidasJugadas = partidasJugadas;
    }
}
