/*
 * Reads one team list JSON with both Util readers, each expected to give Team objects in the order
 * of the reply. A reply without the team array is expected to give an empty list.
 */
package co.quavoto.battlecolors.util;

import co.quavoto.battlecolors.to.Team;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /**
     * Only the first team sets miTeam; the second leaves it out, which is expected to read as
     * false.
     */
    private static final String TEAMS = "{\"team\":[{\"nombre\":\"barcelona fc\",\"distance\":420,\"idTeam\":4,\"miTeam\":true},"
            + "{\"nombre\":\"real madrid fc\",\"distance\":380,\"idTeam\":3}]}";

    @Test
    public void teamListsAreReadFromTheTeamJson() {
        Util util = new Util();

        List teams = util.jsonToListTeams(TEAMS);
        assertEquals(2, teams.size());
        Team mine = (Team) teams.get(0);
        assertEquals("barcelona fc", mine.nombre);
        assertEquals(420, mine.distance);
        assertEquals(Util.TEAM_BARCELONA, mine.idTeam);
        assertTrue(mine.miTeam);
        assertFalse(((Team) teams.get(1)).miTeam);

        // The second reader is checked only for name, distance and id.
        List plain = util.listToJsonTeams(TEAMS);
        assertEquals(2, plain.size());
        Team other = (Team) plain.get(1);
        assertEquals("real madrid fc", other.nombre);
        assertEquals(380, other.distance);
        assertEquals(Util.TEAM_REAL_MADRID, other.idTeam);

        // An HTML body and a JSON object with no team key both give an empty list and throw
        // nothing.
        assertTrue(util.jsonToListTeams("<html>error</html>").isEmpty());
        assertTrue(util.listToJsonTeams("{\"estado\":2}").isEmpty());
    }
}
