package de.daltalia.gdp.labyrinth.model;

// A labyrinth explored by a walker who looks at walls, walks and leaves marks.
// A direction is relative to the walker's heading: 0 left, 1 ahead, 2 right, 3 back.
public interface Maze {
  boolean isWall(int direction);

  void mark(int direction); // marks belong to the side of the current cell

  int marks(int direction);

  void walk(int direction); // throws IllegalArgumentException at a wall

  int width();

  int height();
}
