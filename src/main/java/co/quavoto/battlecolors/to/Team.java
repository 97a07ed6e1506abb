package co.quavoto.battlecolors.to;

/**
 * A team with its total distance; miTeam marks the player's own team.
 */
public class Team {

    public int idTeam;
    public String nombre;
    public int distance;
    public boolean miTeam;

    /**
     * Leaves miTeam false; only the four-argument constructor marks the player's team.
     */
    public Team(int idTeam, String nombre, int distance) {
        this.idTeam = idTeam;
        this.nombre = nombre;
        this.distance = distance;
    }

    public Team(int idTeam, String nombre, int distance, boolean miTeam) {
        this(idTeam, nombre, distance);
        this.miTeam = miTeam;
    }
}
