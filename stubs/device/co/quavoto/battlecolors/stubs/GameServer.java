package co.quavoto.battlecolors.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's web API server, which is not rebuilt here: a small HTTP server on
 * 127.0.0.1, at the port of the address in the system property "battlecolors.api", that keeps in
 * memory the users and games posted to it and answers the leaderboard's queries from them.
 */
public class GameServer {

    private final HttpServer server;
    private final Map<String, String> countries = new LinkedHashMap<>();
    private final List<JSONObject> games = new ArrayList<>();

    private GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static GameServer start() throws IOException {
        return new GameServer(URI.create(System.getProperty("battlecolors.api")).getPort());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String reply;
        int status = 200;
        try {
            switch (path.substring(path.lastIndexOf('/') + 1)) {
                case "crear_usuario_juego.php": {
                    JSONObject body = body(exchange);
                    countries.put(body.getString("idgoogle"), body.getString("country"));
                    games.add(game(body.getString("idgoogle"), body, 0));
                    reply = new JSONObject().put("estado", 1).toString();
                    break;
                }
                case "crear_juego_grabado.php": {
                    JSONObject body = body(exchange);
                    games.add(game(body.getString("id_user"), body, body.getInt("puntos")));
                    reply = new JSONObject().put("estado", 1).toString();
                    break;
                }
                case "obtener_top_ranking.php": {
                    JSONArray ranking = new JSONArray();
                    for (JSONObject game : sorted(games, "puntos")) {
                        ranking.put(new JSONObject().put("id_user", game.get("id_user")).put("puntos", game.get("puntos")));
                    }
                    reply = ranking.toString();
                    break;
                }
                case "obtener_top_players.php": {
                    List<JSONObject> players = new ArrayList<>();
                    for (String idgoogle : countries.keySet()) {
                        players.add(new JSONObject().put("idgoogle", idgoogle).put("distance", bestCuadros(idgoogle))
                                .put("id_team", 0).put("country", countries.get(idgoogle)));
                    }
                    reply = new JSONObject().put("team", new JSONArray(sorted(players, "distance"))).toString();
                    break;
                }
                case "obtenerJuegosGrabados.php":
                    reply = new JSONArray(games).toString();
                    break;
                case "obtenerJuegosGrabadosProximos.php": {
                    int from = Integer.parseInt(query.get("cuadrosAlcanzados"));
                    int to = Integer.parseInt(query.get("siguientes"));
                    JSONArray next = new JSONArray();
                    for (JSONObject game : games) {
                        if (game.getInt("cuadros") >= from && game.getInt("cuadros") <= to) {
                            next.put(game);
                        }
                    }
                    reply = next.toString();
                    break;
                }
                case "obtener_usuario_juego_por_id.php": {
                    String idgoogle = query.get("idgoogle");
                    if (countries.containsKey(idgoogle)) {
                        int cuadros = bestCuadros(idgoogle);
                        reply = new JSONObject().put("idgoogle", idgoogle).put("distance", cuadros).put("idTeam", 0)
                                .put("country", countries.get(idgoogle)).put("pasos", cuadros).toString();
                    } else {
                        reply = new JSONObject().put("estado", 2).toString();
                    }
                    break;
                }
                default:
                    status = 404;
                    reply = "{}";
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            reply = JSONObject.quote(String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject body(HttpExchange exchange) throws IOException, JSONException {
        return new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                values.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static JSONObject game(String idUser, JSONObject body, int puntos) throws JSONException {
        return new JSONObject().put("id_user", idUser).put("matrix", body.getString("matrix"))
                .put("cuadros", body.getInt("cuadros")).put("puntos", puntos);
    }

    private int bestCuadros(String idgoogle) throws JSONException {
        int best = 0;
        for (JSONObject game : games) {
            if (game.getString("id_user").equals(idgoogle)) {
                best = Math.max(best, game.getInt("cuadros"));
            }
        }
        return best;
    }

    /** Highest value of the key first. */
    private static List<JSONObject> sorted(List<JSONObject> items, String key) {
        List<JSONObject> copy = new ArrayList<>(items);
        copy.sort(Comparator.comparingInt((JSONObject item) -> item.optInt(key)).reversed());
        return copy;
    }
}
