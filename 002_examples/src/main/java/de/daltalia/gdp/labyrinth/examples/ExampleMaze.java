/*
 * Models a grid maze stored row by row in a flat array, and tracks a walker's cell and compass
 * heading. Callers pass directions relative to the heading. absoluteDirection turns these into
 * compass directions, which neighbour uses to step the flat index, isWall to test for walls, and
 * mark and marks to count markings on each side of a cell. walk makes the walked direction the new
 * heading, so later relative directions depend on earlier walks.
 */
package de.daltalia.gdp.labyrinth.examples;

import de.daltalia.gdp.labyrinth.model.Maze;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class ExampleMaze implements Maze {
  private final BitSet walls;
  private final Map<Integer, CellMarks> cellMarks; // Mapping cell index to absolute markings

  private final int width;
  private int position;
  private int heading;

  public ExampleMaze(char[] maze, int width) {
    this.width = width;
    this.walls = new BitSet(maze.length);
    for (int i = 0; i < maze.length; i++) {
      this.walls.set(i, maze[i] == '#');
    }
    this.cellMarks = new HashMap<>();

    this.position = width + 1; // First position after first line with width cells and first wall on beginning of line
    // Heading 3 faces south.
    this.heading = 3;
  }

  // Absolute directions: 0 = west, 1 = north, 2 = east, 3 = south
  private int neighbour(int direction) {
    return switch (absoluteDirection(direction)) {
      case 0 -> position - 1;
      case 1 -> position - width;
      case 2 -> position + 1;
      case 3 -> position + width;
      default -> throw new IllegalStateException();
    };
  }

  private int absoluteDirection(int direction) {
    // Relative 1 keeps the heading. With heading 3 (south), relative 0 gives (3+0+3)%4 = 2 (east)
    // and relative 2 gives 0 (west).
    return (heading + direction + 3) % 4;
  }

  @Override
  public boolean isWall(int direction) {
    return walls.get(neighbour(direction));
  }

  @Override
  public void mark(int direction) {
    cellMarks.computeIfAbsent(position, i -> new CellMarks())
      .mark(absoluteDirection(direction));
  }

  @Override
  public int marks(int direction) {
    return Optional.ofNullable(cellMarks.get(position))
      .map(marks -> marks.get(absoluteDirection(direction)))
      .orElse(0);
  }

  @Override
  public void walk(int direction) {
    if (isWall(direction)) {
      throw new IllegalArgumentException("You can't walk through walls");
    }
    position = neighbour(direction);
    heading = absoluteDirection(direction);
  }

  @Override
  public int width() {
    return width;
  }

  @Override
  public int height() {
    // BitSet.length() is one past the highest wall bit, so a 5-wide maze whose last cell, at index
    // 24, is a wall yields 25 / 5 = 5 rows.
    return walls.length() / width;
  }

  private static final class CellMarks {
    private final int[] counts = new int[4];

    private int get(int side) {
      return counts[side];
    }

    private void mark(int side) {
      counts[side]++;
    }
  }
}
