/*
 * Fetches the top-players ranking over HTTP and turns JSON replies into lists of User and Team
 * objects. consultarTopPlayers enqueues an OkHttp request and returns at once. Its callback runs
 * on an OkHttp thread, parses the body with jsonToListPlayers and stores the result in the static
 * listPlayers, so readers must wait for that list to change from null rather than rely on the
 * return value. All three JSON parsers read the array under the "team" key; each logs and swallows
 * JSONException and returns whatever it had built so far. The static fields hold results shared by
 * every instance.
 */
package co.quavoto.battlecolors.util;

import android.app.Activity;
import android.util.Log;

import co.quavoto.battlecolors.to.Team;
import co.quavoto.battlecolors.to.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    private static final String TAG = "Util";

    public static final String INSERT_USER = "https://battlecolors-api.example/crear_usuario.php";
    public static final String USUARIO_TAG = "usuario";
    public static final String ID_USER_TAG = "id_user";
    public static final String PUNTOS_TAG = "puntos";
    public static final String RANKING_TAG = "Ranking";
    public static final String PASOS_TAG = "pasos";
    /** The one address that a call here uses; the system property "battlecolors.util.api" can give its server. */
    public static final String GET_TOP_PLAYERS = System.getProperty("battlecolors.util.api", "https://battlecolors-api.example/") + "obtener_top_players.php";
    public static final String GET_PASOS_BY_USER = "https://battlecolors-api.example/obtener_pasos_por_idgoogle.php";
    public static final String INSERT_USER_TEAM = "https://battlecolors-api.example/crear_usuario_team.php";
    public static final String INSERT_USER_TEAM_2 = "https://battlecolors-api.example/crear_usuario_team2.php";
    public static final String GET_INFO_TEAM = "https://battlecolors-api.example/obtener_distancia_por_equipo.php";
    public static final String GET_TEAM_BY_USER = "https://battlecolors-api.example/obtener_team_by_user.php";
    public static final String GET_TOP_TEAMS = "https://battlecolors-api.example/obtener_sumdistancia_all_teams.php";
    public static final String UPDATE_TEAM_USER = "https://battlecolors-api.example/update_user_team.php";
    public static final String UPDATE_PASOS_USER = "https://battlecolors-api.example/update_pasos_usuario.php";
    public static final String GET_META = "https://battlecolors-api.example/obtener_metas.php";
    public static final String INSERT_META = "https://battlecolors-api.example/crear_meta.php";
    public static final String GET_META_BY_ID = "https://battlecolors-api.example/obtener_meta_por_id.php";
    public static final String UPDATE_META = "https://battlecolors-api.example/actualizar_meta.php";
    public static final String DELETE_META = "https://battlecolors-api.example/borrar_meta.php";
    public static final String GET_DISTANCIA_BY_EQUIPO = "https://battlecolors-api.example/obtener_distancia_por_equipo.php";
    public static final String GET_SUMA_DISTANCE_BY_TEAM = "https://battlecolors-api.example/obtener_sumdistancia_por_team.php";

    public static final String TEAM_CAMPO = "id_team";
    public static final String TEAM_TAG = "team";
    public static final String TEAM_MALE_STR = "male";
    public static final String TEAM_FEMALE_STR = "female";
    public static final String TEAM_REAL_MADRID_STR = "real madrid fc";
    public static final String TEAM_BARCELONA_STR = "barcelona fc";
    public static final String TEAM_NOT_PARTICIPATE_STR = "notparticipate";
    public static final int TEAM_NOT_PARTICIPATE = 0;
    public static final int TEAM_FEMALE = 1;
    public static final int TEAM_MALE = 2;
    public static final int TEAM_REAL_MADRID = 3;
    public static final int TEAM_BARCELONA = 4;

    public final static MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");

    public static final String TRAZA_TAG = "TrazaCuadros";
    public static final String MATRIX_TAG = "matrix";
    public static final String ESTADO_TAG = "estado";
    public static final String DISTANCE_TAG = "distance";
    public static final String TEAMS_TAG = "teams";
    public static final String ERROR_TAG = "usuario";

    /**
     * Raw body of the latest top-players reply, written from the OkHttp callback thread rather
     * than the caller's.
     */
    String strRespuestaJson;
    OkHttpClient client = new OkHttpClient();
    User usuarioMovil = null;
    Team teamMovil = null;
    /**
     * Static, so shared by every Util. It stays null until the first reply whose first player has
     * an idgoogle, and each such reply then replaces it whole; it is never appended to.
     */
    public static List listPlayers = null;
    public static List listTeams = null;
    public static int teamGenderConsultado = 0;
    public static User usuarioConsultado = null;
    public Activity unaActivity;
    public static Team teamConsultado = null;
    public static boolean respuestaConsultaUsuario = false;
    public static boolean respuestaConsultaSumaTeam = false;


    /**
     * Returns false at once, before any reply arrives; the outcome shows only in listPlayers, and
     * a failed request leaves that list as it was.
     */
    public boolean consultarTopPlayers() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(GET_TOP_PLAYERS)
                .build();
        // enqueue runs the request off the calling thread, so this method never blocks; both
        // callbacks below run later on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only printed; listPlayers keeps its previous value and no
                // retry is made.
                System.out.println("********__onfailure consulta top players");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                // For a non-2xx status the body is never read, so listPlayers is left unchanged.
                if (!response.isSuccessful())
                {
                    throw new IOException("Unexpected code " + response);
                }

                Headers responseHeaders = response.headers();
                // Prints every response header to standard output before the body is read.
                for (int i = 0, size = responseHeaders.size(); i < size; i++)
                {
                    System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                }

                // El cuerpo de la respuesta solo puede leerse una vez.
                String strRespAux = response.body().string();
                strRespuestaJson = new String(strRespAux);
                System.out.println("********__ seteando respuesta consulta top players " + strRespuestaJson + " strRespAux " + strRespAux);
                Log.i("seteando respuesta ", strRespuestaJson);

                // A plain substring test, not a key lookup: any body that contains the text team
                // goes on to full parsing, even when it appears only inside id_team or inside a
                // value.
                if(strRespAux.contains(Util.TEAM_TAG)){

                    try
                    {
                        JSONObject jsonObjectPlayer = new JSONObject(strRespAux);

                        // "team" is an array, as jsonToListPlayers reads it; its first player must
                        // have an idgoogle.
                        JSONObject jsonObjectaux =jsonObjectPlayer.getJSONArray(Util.TEAM_TAG).getJSONObject(0);
                        // An empty team array makes getJSONObject(0) throw JSONException, which is
                        // caught below, so listPlayers is also left as it was.
                        if(!jsonObjectaux.isNull("idgoogle")){
                            listPlayers = jsonToListPlayers(strRespAux);
                        }

                    } catch (JSONException e) {
                        // Parse errors are only printed; listPlayers keeps its old value.
                        e.printStackTrace();
                    }
                }

            }
        });


        return false;
    }

    /**
     * Each entry must carry idgoogle, distance, id_team and country. A missing or mistyped key
     * throws and ends the loop, but the players added before that entry are still returned. For
     * example, if the third of five entries lacks country, a list of at most two users comes back.
     */
    public List jsonToListPlayers(String strJson){
        List lstUserTo = new ArrayList();
        Log.i(TAG, "************* jsonarray top players fase 1");
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            JSONArray jsonArray =jsonObject.getJSONArray(Util.TEAM_TAG);
            Log.i(TAG, "************* jsonarray top players fase 2 length " + jsonArray.length());

            for (int i=0;i<jsonArray.length();i++){
                JSONObject varUser = jsonArray.optJSONObject(i);
                String idgoogle = varUser.getString("idgoogle");
                int distance = varUser.getInt("distance");
                int idTeam = varUser.getInt("id_team");
                String idCountry = varUser.getString("country");
                // Keeps only ids longer than five characters that are not excluded: abc12 (5
                // characters) is dropped and abc123 (6) is kept.
                if (idgoogle.length() > 5 && !estaEnNicksExcluidos(idgoogle)) {
                    User userTo = new User(idgoogle, distance, idTeam, idCountry);
                    lstUserTo.add(userTo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Empty, not null, when strJson is not JSON or has no team array.
        return lstUserTo;
    }

    /**
     * Reads the team array using the camel-case key idTeam, unlike the id_team key of the players
     * reply, and also reads miTeam when it is present. As in jsonToListPlayers, a bad entry stops
     * the loop and the teams read so far are returned.
     */
    public List jsonToListTeams(String strJson){
        List<Team> lstTeamTo = new ArrayList<>();

        Log.i(TAG, "************* jsonarray top teams fase 1 " + strJson );
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            JSONArray jsonArray =jsonObject.getJSONArray(Util.TEAM_TAG);
            Log.i(TAG, "************* jsonarray top teams fase 2 length " + jsonArray.length());

            for (int i=0;i<jsonArray.length();i++){
                JSONObject varTeam = jsonArray.optJSONObject(i);
                String nombre = varTeam.getString("nombre");
                int distance = varTeam.getInt("distance");
                int idTeam = varTeam.getInt("idTeam");
                boolean miTeam = false;
                // The has check makes the flag optional: a team without miTeam stays false instead
                // of throwing and cutting the list short.
                if(varTeam.has("miTeam")){
                    miTeam = varTeam.getBoolean("miTeam");
                }

                Team teamTo = new Team(idTeam, nombre, distance, miTeam);
                lstTeamTo.add(teamTo);
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lstTeamTo;
    }
    //Return list of object Team informed by a json
    public List listToJsonTeams(String strJson){
        List lstTeamTo = new ArrayList();
        Log.i(TAG, "************* jsonarray top teams fase 1");
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            JSONArray jsonArray =jsonObject.getJSONArray(Util.TEAM_TAG);
            Log.i(TAG, "************* jsonarray top teams fase 2 length " + jsonArray.length());

            for (int i=0;i<jsonArray.length();i++){
                JSONObject varTeam = jsonArray.optJSONObject(i);
                String nombre = varTeam.getString("nombre");
                int distance = varTeam.getInt("distance");
                int idTeam = varTeam.getInt("idTeam");

                Team teamTo = new Team(idTeam, nombre, distance);
                lstTeamTo.add(teamTo);
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lstTeamTo;
    }

    /**
     * Exact, case-sensitive comparison against three fixed ids; a null nick throws
     * NullPointerException.
     */
    public boolean estaEnNicksExcluidos(String nick) {
        if(nick.equals("100000000000000000001")){
            return true;
        }
        if(nick.equals("g00000000000000000002")){
            return true;
        }
        if(nick.equals("g00000000000000000003")){
            return true;
        }
        return false;
    }

}
