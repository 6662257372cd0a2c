package de.daltalia.gdp.labyrinth.model;

/**
 * A labyrinth explored by a walker who stands in one cell, faces one way, looks at the walls
 * around him, walks and leaves marks.
 * <p>
 * Every direction is relative to the walker's heading.
 * </p>
 */
public interface Maze {
    /**
     * A direction relative to the walker's heading.
     */
    enum Direction {
        /** To the walker's left. */
        LEFT,
        /** Straight ahead, keeping the heading. */
        AHEAD,
        /** To the walker's right. */
        RIGHT,
        /** Behind the walker. */
        BACK
    }

    /**
     * Tells whether the neighbouring cell in the given direction is a wall.
     *
     * @param direction the direction, relative to the walker's heading
     * @return true if there is a wall in that direction
     */
    boolean isWall(Direction direction);

    /**
     * Adds one mark to the side of the current cell that lies in the given direction.
     * <p>
     * Marks belong to a side of the current cell, not to the direction, so they are found again
     * later whatever the walker's heading is then.
     * </p>
     *
     * @param direction the direction, relative to the walker's heading
     */
    void mark(Direction direction);

    /**
     * Returns the number of marks on the side of the current cell that lies in the given direction.
     *
     * @param direction the direction, relative to the walker's heading
     * @return the number of marks on that side, 0 if there are none
     */
    int marks(Direction direction);

    /**
     * Moves the walker one cell in the given direction, which becomes his new heading.
     *
     * @param direction the direction, relative to the walker's heading
     * @throws IllegalArgumentException if there is a wall in that direction
     */
    void walk(Direction direction);

    /**
     * Returns the width of the maze in cells.
     *
     * @return the width
     */
    int width();

    /**
     * Returns the height of the maze in cells.
     *
     * @return the height
     */
    int height();
}
