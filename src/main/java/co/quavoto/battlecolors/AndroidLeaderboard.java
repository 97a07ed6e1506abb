/*
 * Connects the game to a remote web API and to Android device services. Each consultar method
 * builds an OkHttp GET, enqueues it, and returns at once; the callback runs later on OkHttp's
 * worker thread, parses the body with org.json or libGDX Json, and stores the result in a field
 * (listPlayers, listTopRanking, listJuegosGrabados, boardJuegosGrabados, userLocalEnServidor). The
 * getters hand back whatever the last finished callback stored, so a caller must start a query
 * first and read the result later, getting null or an older value until then. The two crear
 * methods POST a Board as JSON, and the remaining methods read preferences, the network country
 * and connectivity through the Context.
 */
package co.quavoto.battlecolors;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import co.quavoto.battlecolors.game.Board;
import co.quavoto.battlecolors.game.Ranking;
import co.quavoto.battlecolors.to.User;
import co.quavoto.battlecolors.util.Util;

import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.utils.Json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidLeaderboard implements Leaderboard {

	/**
	 * Base addresses of the game's web API. servidor1, which the constants below are built from, is
	 * read from the system property "battlecolors.api" when the class loads.
	 */
	public static final String servidor1 = System.getProperty("battlecolors.api", "https://games-api.example/");
	public static final String servidor2 = "https://backup-api.example/";

	public static final String GET_TOP_PLAYERS = servidor1 + "obtener_top_players.php";
	public static final String GET_TOP_RANKING = servidor1 + "obtener_top_ranking.php";
	public static final String INSERT_JUEGO_GRABADO = servidor1 + "crear_juego_grabado.php";
	public static final String INSERT_USUARIO_Y_JUEGO = servidor1 + "crear_usuario_juego.php";
	/**
	 * Both consultarJuegosGrabados and consultarJuegosGrabadosConRangoRanking call this same
	 * address.
	 */
	public static final String OBTENER_JUEGOS_GRABADOS = servidor1 + "obtenerJuegosGrabados.php";
	/**
	 * Used with the query parameters cuadrosAlcanzados and siguientes appended in
	 * consultarJuegosGrabadosProximosRendimiento.
	 */
	public static final String OBTENER_JUEGOS_GRABADOS_RANK = servidor1 + "obtenerJuegosGrabadosProximos.php";
	/**
	 * Takes an idgoogle query parameter, appended in consultarExistenciaUsuario.
	 */
	public static final String GET_INFO_USER = servidor1 + "obtener_usuario_juego_por_id.php";

	private static final String TAG = "AndroidLeaderBoard";
	/**
	 * Written only by the consultarTopPlayers callback; stays null until a reply containing "team"
	 * parses.
	 */
	public List listPlayers = null;
	/**
	 * Holds Ranking objects; written only by the consultarTopRanking callback.
	 */
	public List listTopRanking = null;
	/**
	 * Written by three different query callbacks and by the setter; whichever finishes last wins.
	 */
	public List listJuegosGrabados;
	public List lsGames = null;
	Context context;
	/**
	 * Only crearUserYJuego uses this field; every other request method makes its own local client.
	 */
	OkHttpClient client = null;
	/**
	 * Rewritten on each loop pass of the saved-game callbacks and finally set to the first game of
	 * the reply, so reads during parsing can see a partly processed state.
	 */
	public Board boardJuegosGrabados;
	/**
	 * Set only by the consultarExistenciaUsuario callback and read through getUserLocalEnServidor.
	 */
	private User userLocalEnServidor;

	/**
	 * Leaves context and client null, so preference, telephony, connectivity and crearUserYJuego
	 * calls need the Context constructor instead.
	 */
	public AndroidLeaderboard() {

	}

	/**
	 * Only this constructor creates the shared client that crearUserYJuego uses. The context
	 * is later cast to Activity for preferences and telephony, so it must be an Activity.
	 */
	public AndroidLeaderboard(Context unContext) {
		context = unContext;
		client = new OkHttpClient();
	}

	/**
	 * Does nothing; scores reach the server only through crearJuegoGrabado and crearUserYJuego.
	 */
	@Override
	public void submitScore(String user, int score) {
	}

	/**
	 * consulta top players en el servidor.
	 * se llena la lista listPlayers en esta clase.
	 */
	@Override
	public void consultarTopPlayers() {

		// A local client that shadows the field, so this method works even after the no-argument
		// constructor.
		OkHttpClient client = new OkHttpClient();

		Log.i(TAG,"******llamado client version 52");

		Request request = new Request.Builder().url(GET_TOP_PLAYERS).build();

		// enqueue returns at once; listPlayers changes only later, on OkHttp's callback thread.
		client.newCall(request).enqueue(new Callback() {

			@Override public void onFailure(Call call, IOException e) {
				System.out.println("********__onfailure consulta top players");
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// On a non-2xx status nothing is parsed and listPlayers keeps its previous value.
				if (!response.isSuccessful()) {
					throw new IOException("Unexpected code " + response);
				}

				Util util = new Util();
				Headers responseHeaders = response.headers();
				for (int i = 0, size = responseHeaders.size(); i < size; i++) {
					System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
				}

				// string() reads and closes the body, which can be consumed only once, so later
				// steps reuse strRespAux.
				String strRespAux = response.body().string();
				String strRespuestaJson = new String(strRespAux);
				System.out.println("********__ seteando respuesta consulta top players "+strRespuestaJson+" strRespAux "+strRespAux);
				Log.i("seteando respuesta ",strRespuestaJson);

				// A cheap text check before parsing: a reply without "team", such as "[]", leaves
				// listPlayers unchanged.
				if(strRespAux.contains("team")){
					try {
						JSONObject jsonObject = new JSONObject(strRespAux);
						// getJSONArray throws JSONException when "team" is absent or not an array,
						// which ends in the catch below with listPlayers unchanged.
						if(jsonObject.getJSONArray("team") != null){
							Log.i(TAG, "************ armando top players ");
							// Util converts the whole body string again rather than the JSONObject
							// parsed above.
							listPlayers =  util.jsonToListPlayers(strRespAux);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	/**
	 * consulta top ranking en el servidor.
	 * se llena la lista listTopRanking de ranking en esta clase.
	 */
	@Override
	public void consultarTopRanking() {

		OkHttpClient client = new OkHttpClient();

		Log.i(TAG,"******llamado client top ranking version 52");

		Request request = new Request.Builder().url(GET_TOP_RANKING).build();

		client.newCall(request).enqueue(new Callback() {

			@Override public void onFailure(Call call, IOException e) {
				System.out.println("********__onfailure consulta top ranking");
				e.printStackTrace();
			}

			// Same status and header handling as consultarTopPlayers, but for the ranking
			// endpoint.
			@Override public void onResponse(Call call, final Response response) throws IOException {
				if (!response.isSuccessful()) {
					throw new IOException("Unexpected code " + response);
				}

				Headers responseHeaders = response.headers();
				for (int i = 0, size = responseHeaders.size(); i < size; i++) {
					System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
				}

				String strRespAux = response.body().string();
				String strRespuestaJson = new String(strRespAux);
				System.out.println("********__ seteando respuesta consulta top ranking "+strRespuestaJson+" strRespAux "+strRespAux);
				Log.i("seteando respuesta ",strRespuestaJson);

				// Only a body that contains "puntos" is parsed; it must be a top-level JSON array.
				if(strRespAux.contains("puntos")){
					try {
						JSONArray arregloJson = new JSONArray(strRespuestaJson);
						List<Ranking> listaRanking = null;
						if(arregloJson != null){
							// The new list is filled first and published whole after the loop, so
							// a reader holds the old list or the finished new one. A JSONException
							// partway through leaves the old list.
							listaRanking =  new ArrayList<Ranking>();
						}

						for(int z=0; z<arregloJson.length(); z++){
							JSONObject jsonobject = arregloJson.getJSONObject(z);
							// getString and getInt throw if a key is missing; an element
							// {"id_user":"u7","puntos":120} becomes Ranking("u7",120).
							String idUser = jsonobject.getString("id_user");
							int puntos = jsonobject.getInt("puntos");
							Ranking elRanking = new Ranking(idUser,puntos);
							System.out.println("********__ seteando llenando ranking "+elRanking.getIdUser()+" "+elRanking.getPuntos());
							listaRanking.add(elRanking);
						}
						listTopRanking = listaRanking;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	/**
	 * consulta juegos grabados en el servidor.
	 * llena la lista listJuegosGrabados.
	 */
	@Override
	public void consultarJuegosGrabados() {

		OkHttpClient client = new OkHttpClient();

		Log.i(TAG,"******llamado client juegos grabados");

		Request request = new Request.Builder().url(OBTENER_JUEGOS_GRABADOS).build();

		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				System.out.println("********__onfailure consultar juegos grabados ");
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				if (!response.isSuccessful()) {
					throw new IOException("Unexpected code " + response);
				}

				Headers responseHeaders = response.headers();
				for (int i = 0, size = responseHeaders.size(); i < size; i++) {
					System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
				}

				String strRespAux = response.body().string();
				String strRespuestaJson = new String(strRespAux);
				System.out.println("********__ seteando respuesta consulta juegos grabados " + strRespuestaJson);

				try {
					Json json = new Json();
					Log.i("seteando respuesta ", strRespuestaJson);

					// The body must contain "TrazaCuadros" somewhere and be a JSON array whose
					// elements carry a "matrix" string.
					if(strRespAux.contains("TrazaCuadros")) {
						JSONArray arregloJson = new JSONArray(strRespuestaJson);
						// Filled here and published whole after the loop.
						List<Board> listaJuegos = null;
						if(arregloJson != null){
							listaJuegos =  new ArrayList<Board>();
						}
						for(int m=0; m<arregloJson.length(); m++){
							JSONObject jsonobject = arregloJson.getJSONObject(m);
							String matrix = jsonobject.getString("matrix");

							// Each "matrix" value is itself JSON text, decoded by libGDX Json into
							// a Board, the same form crearJuegoGrabado sends.
							boardJuegosGrabados = json.fromJson(Board.class, matrix);
							listaJuegos.add(boardJuegosGrabados);
						}
						listJuegosGrabados = listaJuegos;

						// After the loop the first element is decoded again, so
						// boardJuegosGrabados ends as game 0; with three games the loop leaves
						// game 2, then this resets it to game 0. On an empty array
						// getJSONObject(0) throws into the catch, after listJuegosGrabados has
						// already become an empty list.
						JSONObject jsonobject = arregloJson.getJSONObject(0);
						if (jsonobject != null) {
							Log.i(TAG, "******** jsonobject not null");
						}
						String matrix = jsonobject.getString("matrix");
						if (matrix != null) {
							Log.i(TAG, "******** matrix not null " + matrix);
						}
						boardJuegosGrabados = json.fromJson(Board.class, matrix);
						if (boardJuegosGrabados != null) {
							Log.i(TAG, "******** boardJuegosGrabados not null " + boardJuegosGrabados.getIdGoogle());
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	/*
	consulta juegos grabados en el servidor.
	llena la lista listJuegosGrabados.
	*/
	public void consultarJuegosGrabadosConRangoRanking(final int porcentaje, final int rank) {

		OkHttpClient client = new OkHttpClient();

		Log.i(TAG,"******llamado client juegos grabados con rango ranking");

		Request request = new Request.Builder().url(OBTENER_JUEGOS_GRABADOS).build();

		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				System.out.println("********__onfailure consultar juegos grabados con rango ranking");
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				if (!response.isSuccessful()) {
					throw new IOException("Unexpected code " + response);
				}

				Headers responseHeaders = response.headers();
				for (int i = 0, size = responseHeaders.size(); i < size; i++) {
					System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
				}

				String strRespAux = response.body().string();
				String strRespuestaJson = new String(strRespAux);
				System.out.println("********__ seteando respuesta consulta juegos grabados con rango ranking"+strRespuestaJson+" strRespAux "+strRespAux);

				try {
					Json json = new Json();
					Log.i("seteando respuesta juegos con rank", strRespuestaJson);

					if(strRespAux.contains("TrazaCuadros")) {
						JSONArray arregloJson = new JSONArray(strRespuestaJson);
						// Filled here and published whole after the loop.
						List<Board> listaJuegos = null;
						if(arregloJson != null){
							listaJuegos =  new ArrayList<Board>();
						}
						for(int m=0; m<arregloJson.length(); m++){
							JSONObject jsonobject = arregloJson.getJSONObject(m);
							String matrix = jsonobject.getString("matrix");

							boardJuegosGrabados = json.fromJson(Board.class, matrix);
							listaJuegos.add(boardJuegosGrabados);
						}
						listJuegosGrabados = listaJuegos;

						// As in consultarJuegosGrabados, boardJuegosGrabados ends as the first
						// game of the reply.
						JSONObject jsonobject = arregloJson.getJSONObject(0);
						if (jsonobject != null) {
							Log.i(TAG, "******** jsonobject not null");
						}
						String matrix = jsonobject.getString("matrix");
						if (matrix != null) {
							Log.i(TAG, "******** matrix rank not null " + matrix);
						}
						boardJuegosGrabados = json.fromJson(Board.class, matrix);
						if (boardJuegosGrabados != null) {
							Log.i(TAG, "******** boardJuegosGrabados con rank not null " + boardJuegosGrabados.getIdGoogle());
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}


	/**
	 * consulta juegos grabados siguientes a los cuadros alcanzados
	 * por el user.
	 * llena la lista listJuegosGrabados.
	 */
	@Override
	public void consultarJuegosGrabadosProximosRendimiento(final int cuadrosAlcanzados, final int siguientes) {

		OkHttpClient client = new OkHttpClient();

		// The integers go straight into the query string; 12 and 3 give
		// "...obtenerJuegosGrabadosProximos.php?cuadrosAlcanzados=12&siguientes=3".
		String url = OBTENER_JUEGOS_GRABADOS_RANK+"?cuadrosAlcanzados="+cuadrosAlcanzados+"&siguientes="+siguientes;

		Log.i(TAG,"******llamado client juegos grabados niveles siguientes "+cuadrosAlcanzados+" " +siguientes);

		Request request = new Request.Builder().url(url).build();

		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				System.out.println("********__onfailure consultar juegos grabados niveles siguientes");
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				if (!response.isSuccessful()) {
					throw new IOException("Unexpected code " + response);
				}

				Headers responseHeaders = response.headers();
				for (int i = 0, size = responseHeaders.size(); i < size; i++) {
					System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
				}

				String strRespAux = response.body().string();
				String strRespuestaJson = new String(strRespAux);
				System.out.println("********__ seteando respuesta consulta juegos grabados niveles siguientes "+strRespuestaJson+" strRespAux "+strRespAux);

				try {
					Json json = new Json();
					Log.i("seteando respuesta ",strRespuestaJson);

					if(strRespAux.contains("TrazaCuadros")) {
						JSONArray arregloJson = new JSONArray(strRespuestaJson);
						// Filled here and published whole after the loop.
						List<Board> listaJuegos = null;
						if(arregloJson != null){
							listaJuegos =  new ArrayList<Board>();
						}
						for(int m=0; m<arregloJson.length(); m++){
							JSONObject jsonobject = arregloJson.getJSONObject(m);
							String matrix = jsonobject.getString("matrix");

							boardJuegosGrabados = json.fromJson(Board.class, matrix);
							listaJuegos.add(boardJuegosGrabados);
						}
						listJuegosGrabados = listaJuegos;

						// boardJuegosGrabados ends as the first game of the reply here too.
						JSONObject jsonobject = arregloJson.getJSONObject(0);
						if (jsonobject != null) {
							Log.i(TAG, "******** jsonobject not null");
						}
						String matrix = jsonobject.getString("matrix");
						if (matrix != null) {
							Log.i(TAG, "******** matrix rank not null " + matrix);
						}
						boardJuegosGrabados = json.fromJson(Board.class, matrix);
						if (boardJuegosGrabados != null) {
							Log.i(TAG, "******** boardJuegosGrabados niv siguientes not null " + boardJuegosGrabados.getIdGoogle());
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	/**
	 * consulta asincrona del usuario en db; el resultado queda en userLocalEnServidor.
	 * @param idGoogle
	 * @return siempre false.
	 */
		@Override
		public boolean consultarExistenciaUsuario(final String idGoogle) {


			// Runs asynchronously like the other queries; the return value below does not wait for
			// the reply.
			OkHttpClient client = new OkHttpClient();
			Log.i(TAG,"******* llamado client 66 "+idGoogle);

			// idGoogle is appended to the query string as given.
			String url = GET_INFO_USER+"?idgoogle="+idGoogle;
			Log.i(TAG,"******* llamado client 6 ");

			Request request = new Request.Builder().url(url).build();

			client.newCall(request).enqueue(new Callback() {

				@Override public void onFailure(Call call, IOException e) {
					System.out.println("********__onfailure");
					e.printStackTrace();
				}

				@Override
				public void onResponse(Call call, final Response response) throws IOException {
					if (!response.isSuccessful()) {
						throw new IOException("Unexpected code " + response);
					}

					Headers responseHeaders = response.headers();
					for (int i = 0, size = responseHeaders.size(); i < size; i++) {
						System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
					}
					System.out.println("********__ seteando respuesta usuario  ");


					String strRespAux = response.body().string();
					String strRespuestaJson = new String(strRespAux);
					System.out.println("********__ seteando respuesta usuario "+strRespuestaJson+" strRespAux "+strRespAux);
					System.out.println("********__22222 seteando respuesta usuario "+strRespuestaJson+" strRespAux "+strRespAux);
					Log.i("seteando respuesta",strRespuestaJson);


					// A reply counts as a user only if it contains "pasos" and contains neither
					// "estado" nor "team"; any other reply leaves userLocalEnServidor as it was.
					if(strRespuestaJson.contains("pasos") && !strRespuestaJson.contains("estado") && !strRespuestaJson.contains("team")){
						// Decoded with libGDX's shared Json instance from HttpRequestBuilder into
						// a User.
						userLocalEnServidor = HttpRequestBuilder.json.fromJson(User.class, strRespuestaJson);
					}
				}
			});

			// Always false, whatever the server says; callers must read getUserLocalEnServidor
			// once the callback has run.
			return false;
		}

	/**
	 * guardar cuadros alcanzados en las preferencias de la actividad.
	 * @param cuadrosAlcanzados
	 */
	@Override
	public void guardarCuadrosAlcanzados(int cuadrosAlcanzados){

		// The cast needs an Activity context; getPreferences uses a preference file private to
		// that activity.
		SharedPreferences sharedPref =
				((Activity)context).getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		// The same key getCuadrosAlcanzados reads, so a saved value replaces the default there.
		editor.putInt(llaveCuadrosAlcanzados, cuadrosAlcanzados);
		// commit writes to storage on the calling thread before returning; its boolean result is
		// not checked.
		editor.commit();

	}

	/**
	 * traer cuadros alcanzados almacenados en las preferencias
	 * @return cuadros alcanzados (10 default)
	 */
	@Override
	public int getCuadrosAlcanzados(){

		SharedPreferences sharedPref =
				((Activity)context).getPreferences(Context.MODE_PRIVATE);
		// Returns 10 when nothing has been saved yet.
		return sharedPref.getInt(llaveCuadrosAlcanzados,10);
	}

	/**
	 * obtencion del ultimo juego grabado consultado
	 * @return boardJuegosGrabados
	 */
	@Override
	public Board getBoardJuegosGrabados(){
		// Returns the board last set by a saved-game callback, or null before any such reply.
		return boardJuegosGrabados;
	}

	@Override
	public String getCountryTeleph() {
		// getNetworkCountryIso returns the lowercase ISO country code of the current network,
		// which can be empty when there is no registered network.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkCountryIso();
	}

	/**
	 * envio al servidor de usuario y juego
	 * con la información del pasado miBoard
	 * @param miBoard
	 */
	@Override
	public void crearUserYJuego(Board miBoard) {

		// Errors while building the request, such as a null board, are caught below; network
		// errors arrive in onFailure instead.
		try {
			HashMap<String, String> map = new HashMap<String, String>();

			map.put("idgoogle", miBoard.getIdGoogle());
			// The board is serialized by libGDX Json into a string, which then sits as a string
			// value inside the outer JSON object.
			map.put("matrix", HttpRequestBuilder.json.toJson(miBoard,Board.class));
			map.put("cuadros", Integer.toString(miBoard.getCuadros()));
			// Reads telephony through the context, so this call also needs the Context
			// constructor.
			map.put("country", getCountryTeleph());

			Log.i(TAG, "******en post INSERT USER Y RANKING con idgoogle " + miBoard.getIdGoogle());

			// Every map value is a String, so numbers are sent as text: 25 squares become
			// "cuadros":"25".
			JSONObject jobject = new JSONObject(map);

			Log.d(TAG, jobject.toString());

			String postBody = jobject.toString();

			Log.i(TAG, "en post INSERT RANKING json " + postBody);

			// POSTs the JSON text with the media type Util defines.
			Request request = new Request.Builder()
					.url(INSERT_USUARIO_Y_JUEGO)
					.post(RequestBody.create(Util.MEDIA_TYPE_MARKDOWN, postBody))
					.build();

			// Uses the shared client field, which only the Context constructor sets.
			client.newCall(request).enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					Log.i(TAG, "***** falla en post INSERT user y juego ");
					e.printStackTrace();
				}

				@Override
				public void onResponse(Call call, final Response response) throws IOException {
					if (!response.isSuccessful()) {
						throw new IOException("Unexpected code " + response);
					}

					Headers responseHeaders = response.headers();
					for (int i = 0, size = responseHeaders.size(); i < size; i++) {
						System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
					}

					// Reading the body here consumes it; it is only printed, nothing is stored.
					System.out.println("********* 756 respuesta Creacion user y juego " + response.body().string());
				}
			});


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * envio al servidor de un juego grabado
	 * con la información del pasado unBoard
	 *
	 * @param unBoard
	 */
	@Override
	public void crearJuegoGrabado(Board unBoard) {

		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// A local client per call, independent of the shared field.
			OkHttpClient client = new OkHttpClient();

			// This endpoint takes the Google id under "id_user", where crearUserYJuego sends it as
			// "idgoogle".
			map.put("id_user", unBoard.getIdGoogle());
			map.put("matrix", HttpRequestBuilder.json.toJson(unBoard,Board.class));
			map.put("cuadros", Integer.toString(unBoard.getCuadros()));
			// Unlike crearUserYJuego, this post also sends the points and omits the country.
			map.put("puntos", Integer.toString(unBoard.getPuntos()));

			Log.i(TAG, "en post 1 INSERT juego grabado con idgoogle " + unBoard.getIdGoogle() + " puntos " + unBoard.getPuntos());

			JSONObject jobject = new JSONObject(map);

			Log.d(TAG, jobject.toString());

			String postBody = jobject.toString();

			Log.i(TAG, "en post INSERT juego grabado json " + postBody);

			Request request = new Request.Builder()
					.url(INSERT_JUEGO_GRABADO)
					.post(RequestBody.create(Util.MEDIA_TYPE_MARKDOWN, postBody))
					.build();


			client.newCall(request).enqueue(new Callback() {
				@Override public void onFailure(Call call, IOException e) {
					e.printStackTrace();
				}

				@Override public void onResponse(Call call, final Response response) throws IOException {
					if (!response.isSuccessful()) {
						throw new IOException("Unexpected code " + response);
					}

					Headers responseHeaders = response.headers();
					for (int i = 0, size = responseHeaders.size(); i < size; i++) {
						System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
					}

					System.out.println("********* 141414 respuesta Creacion juego grabado "+response.body().string());
				}
			});


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null until consultarTopPlayers has had a reply containing "team".
	 */
	@Override
	public List getListPlayers() {
		return listPlayers;
	}

	/**
	 * Null until consultarTopRanking has had a reply containing "puntos".
	 */
	@Override
	public List getListTopRanking() {
		return listTopRanking;
	}

	/**
	 * Holds the result of whichever saved-game query finished last, or the value set through the
	 * setter.
	 */
	@Override
	public List getListJuegosGrabados() {
		return listJuegosGrabados;
	}

	/**
	 * A later saved-game query reply replaces whatever is set here.
	 */
	public void setListJuegosGrabados(List listJuegosGrabados) {
		this.listJuegosGrabados = listJuegosGrabados;
	}

	/**
	 * Null until consultarExistenciaUsuario receives a reply that passes its content checks.
	 */
	@Override
	public User getUserLocalEnServidor() {
		return userLocalEnServidor;
	}

	/**
	 * confirmar conexion a internet
	 */
	@Override
	public boolean checkConectionInternet() {

		// getActiveNetworkInfo returns null when no network is active, hence the null check before
		// isConnected.
		ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = mgr.getActiveNetworkInfo();

		// True means the device has a connected network, not that the game server answers.
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}
}
