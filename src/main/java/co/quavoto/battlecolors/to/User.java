package co.quavoto.battlecolors.to;

/**
 * A player as the game's web API gives it: the top players list and the user lookup, whose reply
 * is read field by field with libGDX Json.
 */
public class User {

    public String idgoogle;
    public int distance;
    public int idTeam;
    public String country;
    public int pasos;

    public User() {
    }

    /**
     * Leaves pasos at 0; it can only be set on the field.
     */
    public User(String idgoogle, int distance, int idTeam, String country) {
        this.idgoogle = idgoogle;
        this.distance = distance;
        this.idTeam = idTeam;
        this.country = country;
    }
}
