package de.daltalia.gdp.labyrinth.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.daltalia.gdp.labyrinth.model.Maze;
import org.junit.jupiter.api.Test;

class ExampleMazeTest {
  // A loop round one pillar; the walker starts top left, facing south.
  private static final String LAYOUT = ""
      + "#####"
      + "#   #"
      + "# # #"
      + "#   #"
      + "#####";

  private static Maze maze() {
    return new ExampleMaze(LAYOUT.toCharArray(), 5);
  }

  // Walls to the left, ahead, right and back as "LARB", '.' where open
  private static String walls(Maze maze) {
    StringBuilder walls = new StringBuilder();
    for (int direction = 0; direction < 4; direction++) {
      walls.append(maze.isWall(direction) ? "LARB".charAt(direction) : '.');
    }
    return walls.toString();
  }

  // Ahead twice, then left and ahead three times: back at the start, facing west
  private static void walkTheLoop(Maze maze) {
    maze.walk(1);
    maze.walk(1);
    for (int i = 0; i < 3; i++) {
      maze.walk(0);
      maze.walk(1);
    }
  }

  @Test
  void hasTheLayoutsSize() {
    Maze maze = maze();
    assertEquals(5, maze.width());
    assertEquals(5, maze.height());
  }

  @Test
  void wallsAreReadRelativeToTheHeading() {
    // Facing south, the open east side is on the left
    assertEquals("..RB", walls(maze()));
  }

  @Test
  void walkingMovesAndTurnsTheWalker() {
    Maze maze = maze();
    walkTheLoop(maze);
    assertEquals(".AR.", walls(maze));
  }

  @Test
  void walkingIntoAWallThrowsAndLeavesTheWalker() {
    Maze maze = maze();
    assertThrows(IllegalArgumentException.class, () -> maze.walk(2));
    assertEquals("..RB", walls(maze));
  }

  @Test
  void marksCountPerSideOfTheCurrentCell() {
    Maze maze = maze();
    maze.mark(1);
    walkTheLoop(maze);
    // The south side, marked ahead at the start, now lies to the left
    assertEquals(1, maze.marks(0));
    assertEquals(0, maze.marks(1));
    maze.walk(0);
    assertEquals(0, maze.marks(1)); // the next cell's south side has none
  }
}
