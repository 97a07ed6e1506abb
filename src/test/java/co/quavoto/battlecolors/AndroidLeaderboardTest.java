/*
 * Drives each network job of the launched game's AndroidLeaderboard against a local HTTP server
 * that is started fresh for every test. Answers arrive later than the calls, so each test repeats
 * its query through await until a getter shows the expected result or ten seconds pass. Setup also
 * gives the shadow TelephonyManager a country ISO, which the tests expect to get back with each
 * created user.
 */
package co.quavoto.battlecolors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import co.quavoto.battlecolors.game.Board;
import co.quavoto.battlecolors.game.Ranking;
import co.quavoto.battlecolors.game.TrazaCuadros;
import co.quavoto.battlecolors.stubs.GameServer;
import co.quavoto.battlecolors.to.User;
import co.quavoto.battlecolors.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Each leaderboard job, from the launched game's AndroidLeaderboard, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLeaderboardTest {

    private GameServer server;
    private AndroidLauncher launcher;
    private AndroidLeaderboard leaderboard;

    @Before
    public void launch() throws Exception {
        // A new server for each test, so users and games posted in one test are not seen in the
        // next; stopServer closes it after every test.
        server = GameServer.start();
        launcher = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume().get();
        leaderboard = launcher.androidLeaderboard;
        // Set after the launch; the country is still expected on users created later in the test.
        shadowOf((TelephonyManager) launcher.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("co");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void createUserAndGameThenLookUpTheUser() {
        leaderboard.consultarExistenciaUsuario("nadie.aqui");
        // The wait is on any log under that tag, not on the getter, since an unknown user leaves
        // the getter null whether or not the reply has come.
        await(() -> ShadowLog.getLogsForTag("seteando respuesta").isEmpty() ? null : true);
        assertNull(leaderboard.getUserLocalEnServidor());

        // Posts without waiting, so the lookup below is asked again until the server has stored
        // the user.
        leaderboard.crearUserYJuego(board("ana.perez", 12, 0));
        User user = await(() -> {
            // Asked on each try, because one lookup may run before the create has reached the
            // server.
            leaderboard.consultarExistenciaUsuario("ana.perez");
            return leaderboard.getUserLocalEnServidor();
        });

        assertEquals("ana.perez", user.idgoogle);
        assertEquals("co", user.country);
        // The server answers pasos with the user's highest cuadros, here the 12 posted above.
        assertEquals(12, user.pasos);
    }

    @Test
    public void recordedGamesMakeTheTopRankingInOrder() {
        // Points 150, 300 and 50; the server sorts by points, highest first, so the expected order
        // is 300, 150, 50.
        leaderboard.crearJuegoGrabado(board("ana.perez", 10, 150));
        leaderboard.crearJuegoGrabado(board("luis.gomez", 14, 300));
        leaderboard.crearJuegoGrabado(board("marta.ruiz", 9, 50));

        // A list of any size other than three gives null, so an early partial read means another
        // try.
        List ranking = await(() -> {
            leaderboard.consultarTopRanking();
            return sizeOrNull(leaderboard.getListTopRanking(), 3);
        });

        assertEquals("luis.gomez", ((Ranking) ranking.get(0)).getIdUser());
        assertEquals(300, ((Ranking) ranking.get(0)).getPuntos());
        assertEquals("ana.perez", ((Ranking) ranking.get(1)).getIdUser());
        assertEquals("marta.ruiz", ((Ranking) ranking.get(2)).getIdUser());
    }

    @Test
    public void topPlayersLeaveOutShortAndExcludedIds() {
        // Four users with distances 20, 90, 80 and 30. The server returns them all, highest first,
        // so the ids with 90 and 80 are expected to be dropped by the leaderboard itself, leaving
        // 30 and then 20.
        leaderboard.crearUserYJuego(board("ana.perez", 20, 0));
        leaderboard.crearUserYJuego(board("luisg", 90, 0));
        leaderboard.crearUserYJuego(board("100000000000000000001", 80, 0));
        leaderboard.crearUserYJuego(board("marta.ruiz", 30, 0));

        List players = await(() -> {
            leaderboard.consultarTopPlayers();
            return sizeOrNull(leaderboard.getListPlayers(), 2);
        });

        assertEquals("marta.ruiz", ((User) players.get(0)).idgoogle);
        assertEquals(30, ((User) players.get(0)).distance);
        assertEquals("ana.perez", ((User) players.get(1)).idgoogle);
        assertEquals("co", ((User) players.get(1)).country);

        // Util keeps its own static player list, filled from the same kind of reply, and is
        // expected to leave out the same two ids.
        new Util().consultarTopPlayers();
        List utilPlayers = await(() -> sizeOrNull(Util.listPlayers, 2));
        assertEquals("marta.ruiz", ((User) utilPlayers.get(0)).idgoogle);
    }

    @Test
    public void recordedGamesComeBackAsBoardsWithTheirTrace() {
        assertRecordedGamesRead(() -> leaderboard.consultarJuegosGrabados());
    }

    @Test
    public void recordedGamesWithARankRangeComeBackAsBoards() {
        assertRecordedGamesRead(() -> leaderboard.consultarJuegosGrabadosConRangoRanking(50, 1));
    }

    @Test
    public void nextRecordedGamesLieWithinBothBounds() {
        // Cuadros 8, 12, 15 and 20; the server keeps games with cuadros at least the first bound
        // and at most the second, so bounds 12 and 15 keep exactly 12 and 15.
        for (int cuadros : new int[]{8, 12, 15, 20}) {
            leaderboard.crearJuegoGrabado(board("ana.perez", cuadros, 100));
        }

        List games = await(() -> {
            leaderboard.consultarJuegosGrabadosProximosRendimiento(12, 15);
            return sizeOrNull(leaderboard.getListJuegosGrabados(), 2);
        });

        List<Integer> cuadros = new ArrayList<>();
        for (Object game : games) {
            cuadros.add(((Board) game).getCuadros());
        }
        // Sorted before comparing, as the order of the games returned is not part of the check.
        cuadros.sort(null);
        assertEquals(List.of(12, 15), cuadros);
    }

    @Test
    public void squaresReachedAreTenUntilSaved() {
        // Nothing has been saved yet, so the expected value is the default of 10.
        assertEquals(10, leaderboard.getCuadrosAlcanzados());
        leaderboard.guardarCuadrosAlcanzados(27);
        assertEquals(27, leaderboard.getCuadrosAlcanzados());
    }

    @Test
    public void internetCheckFollowsTheActiveNetwork() {
        assertTrue(leaderboard.checkConectionInternet());
        // With no active network on the shadow ConnectivityManager, the check is expected to turn
        // false.
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(leaderboard.checkConectionInternet());
    }

    /**
     * Posts two recorded games and asks the query until both are read, with boardJuegosGrabados
     * back on the first.
     */
    private void assertRecordedGamesRead(Runnable query) {
        leaderboard.crearJuegoGrabado(board("ana.perez", 10, 150));
        leaderboard.crearJuegoGrabado(board("luis.gomez", 14, 300));

        List games = await(() -> {
            query.run();
            List read = sizeOrNull(leaderboard.getListJuegosGrabados(), 2);
            Board board = leaderboard.getBoardJuegosGrabados();
            // The list counts only once the board getter names the same player as the first game
            // read, so both getters come from the same reply.
            return read != null && board.getIdGoogle().equals(((Board) read.get(0)).getIdGoogle()) ? read : null;
        });

        Board first = (Board) games.get(0);
        // board() gives each game one trace step, which must come back with x equal to cuadros, y
        // 3, order 1 and time 0.5.
        TrazaCuadros traza = (TrazaCuadros) first.getLstTraza().get(0);
        assertEquals(first.getCuadros(), traza.getX());
        assertEquals(3, traza.getY());
        assertEquals(1, traza.getOrden());
        assertEquals(0.5f, traza.getTiempo(), 0f);
        // The two games must belong to different players, so the same game read twice does not
        // pass.
        assertFalse(first.getIdGoogle().equals(((Board) games.get(1)).getIdGoogle()));
    }

    private static Board board(String idGoogle, int cuadros, int puntos) {
        List traza = new ArrayList();
        // The step's x copies cuadros, so a game read back can be matched with its own trace.
        traza.add(new TrazaCuadros(cuadros, 3, 1, 0.5f));
        Board board = new Board(traza);
        board.setIdGoogle(idGoogle);
        board.setCuadros(cuadros);
        board.setPuntos(puntos);
        return board;
    }

    private static List sizeOrNull(List list, int size) {
        // Null unless the size is exactly the one asked for, which await takes as not yet.
        return list != null && list.size() == size ? list : null;
    }

    /** Asks until the answer is there, for at most ten seconds. */
    private static <T> T await(Supplier<T> answer) {
        long end = System.currentTimeMillis() + 10_000;
        // The first non-null answer is returned; otherwise it asks again after each 50 ms pause
        // until the deadline, so a test whose supplier never settles fails after about ten
        // seconds.
        for (T value = answer.get(); System.currentTimeMillis() < end; value = answer.get()) {
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt during the pause fails the test.
                throw new AssertionError(e);
            }
        }
        fail("no answer from the leaderboard within ten seconds");
        // Not reached, since fail throws; it only gives the method a return.
        return null;
    }
}
