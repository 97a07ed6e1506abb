package co.quavoto.battlecolors;

import co.quavoto.battlecolors.game.Board;
import co.quavoto.battlecolors.to.User;

import java.util.List;

/**
 * Fields declared in an interface are implicitly public static final, so llaveCuadrosAlcanzados is
 * a shared constant key, not per-implementation state.
 */
public interface Leaderboard {

    public String llaveCuadrosAlcanzados = "cuadrosAlcanzados";//Llave que se usará para guardar el objeto que guarda los cuadrosAlcanzados. guardarCuadrosAlcanzados/getCuadrosAlcanzados.

    public void consultarTopRanking();
    public void consultarJuegosGrabados();
    /**
     * minRank and maxRank bound the range of recorded games to fetch; the method returns nothing,
     * so results are read afterwards through the getters.
     */
    public void consultarJuegosGrabadosProximosRendimiento(int minRank, int maxRank);
    public void crearJuegoGrabado(Board board);
    public void crearUserYJuego(Board board);
    public Board getBoardJuegosGrabados();
    public List getListTopRanking();
    public List getListJuegosGrabados();
    public User getUserLocalEnServidor();
    public int getCuadrosAlcanzados();
    public boolean checkConectionInternet();
    public String getCountryTeleph();
    public void guardarCuadrosAlcanzados(int cuadros);
    public void consultarTopPlayers();
    public boolean consultarExistenciaUsuario(String idGoogle);
    public void submitScore(String accountID, int score);
    /**
     * Raw List with no element type; callers must cast each element themselves.
     */
    public List getListPlayers();//devuelve la lista de topPlayers, antes llamar a consultar top players.

}
