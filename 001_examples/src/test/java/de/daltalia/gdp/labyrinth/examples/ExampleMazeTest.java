package de.daltalia.gdp.labyrinth.examples;

import static de.daltalia.gdp.labyrinth.model.Maze.Direction.AHEAD;
import static de.daltalia.gdp.labyrinth.model.Maze.Direction.BACK;
import static de.daltalia.gdp.labyrinth.model.Maze.Direction.LEFT;
import static de.daltalia.gdp.labyrinth.model.Maze.Direction.RIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.daltalia.gdp.labyrinth.model.Maze;
import org.junit.jupiter.api.Test;

/**
 * Tests the example mazes through the {@link Maze} interface, as a walker uses them.
 */
class ExampleMazeTest {
    /**
     * Reads the walls around the walker as a string: L, A, R, B for a wall to the left, ahead,
     * right and back, and '.' where it is open.
     *
     * @param maze the maze
     * @return the walls around the walker
     */
    private static String walls(Maze maze) {
        return (maze.isWall(LEFT) ? "L" : ".") + (maze.isWall(AHEAD) ? "A" : ".")
                + (maze.isWall(RIGHT) ? "R" : ".") + (maze.isWall(BACK) ? "B" : ".");
    }

    /**
     * The examples have their sizes, and each call gives a fresh maze.
     */
    @Test
    void examplesHaveTheirSizesAndAreFresh() {
        Maze first = Examples.example01();
        assertEquals(13, first.width());
        assertEquals(13, first.height());
        Maze second = Examples.example02();
        assertEquals(31, second.width());
        assertEquals(21, second.height());

        first.mark(AHEAD);
        assertEquals(0, Examples.example01().marks(AHEAD));
    }

    /**
     * At the start the walker faces south, so the open east side is on the left.
     */
    @Test
    void wallsAreReadRelativeToTheHeading() {
        assertEquals("..RB", walls(Examples.example01()));
        assertEquals("..RB", walls(Examples.example02()));
    }

    /**
     * After walking left the walker stands one cell east and faces east.
     */
    @Test
    void walkingMovesAndTurnsTheWalker() {
        Maze maze = Examples.example01();
        maze.walk(LEFT);
        assertEquals("L.R.", walls(maze));
    }

    /**
     * A walk into a wall is refused and the walker stays where he was, facing the same way.
     */
    @Test
    void walkingIntoAWallThrowsAndLeavesTheWalker() {
        Maze maze = Examples.example01();
        assertThrows(IllegalArgumentException.class, () -> maze.walk(RIGHT));
        assertEquals("..RB", walls(maze));
    }

    /**
     * A mark belongs to a side of its cell: it is read back from that side under another heading,
     * and not in the next cell.
     */
    @Test
    void marksCountPerSideOfTheCurrentCell() {
        Maze maze = Examples.example01();
        maze.mark(AHEAD);
        maze.mark(AHEAD);
        assertEquals(2, maze.marks(AHEAD));

        maze.walk(AHEAD);
        for (Maze.Direction direction : Maze.Direction.values()) {
            assertEquals(0, maze.marks(direction));
        }

        maze.walk(BACK);
        assertEquals(2, maze.marks(BACK));
        assertEquals(0, maze.marks(AHEAD));
    }
}
