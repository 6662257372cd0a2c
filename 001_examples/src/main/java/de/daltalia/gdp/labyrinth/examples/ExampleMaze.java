package de.daltalia.gdp.labyrinth.examples;

import de.daltalia.gdp.labyrinth.model.Maze;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Implementation of a {@link Maze}.
 */
public final class ExampleMaze implements Maze {
    /**
     * The walls of the maze.
     * Comprised by a bitset, wall information are encoded by ones in the bitset.
     */
    private final BitSet walls;

    /**
     * The marks in the maze.
     * A map, with the position as the key and an array of 4 marks for each position.
     */
    private final Map<Integer, Marks> marks;

    /**
     * The width of the maze, the height can be calculated by dividing the size of the walls by the width.
     */
    private final int width;

    /**
     * The position of the trapped man in the maze.
     */
    private int position;

    /**
     * The direction in which the trapped man is heading.
     * Note that it's the last absolute direction of travel.
     */
    private int heading;

    /**
     * Instantiates a new ExampleMaze.
     *
     * @param walls the walls
     * @param width the width
     */
    public ExampleMaze(char[] walls, int width) {
        this.width = width;
        this.walls = new BitSet(walls.length);

        for (int i = 0; i < walls.length; i++) {
            // Only '#' becomes a wall and every other character is an open cell. Cells are indexed
            // row by row, so index = row * width + column.
            this.walls.set(i, walls[i] == '#');
        }

        marks = new HashMap<>();

        // width + 1 is row 1, column 1, the first cell inside the outer wall ring, so the layout
        // must leave it open. Heading 3 is south.
        this.position = width + 1;
        this.heading = 3;
    }

    /**
     * Calculates the position of a neighbouring cell from the given relative direction.
     * <p>
     * Relative as meaning relative to the walker's heading.
     * </p>
     *
     * @param direction the direction in which we ought to be looking in order to get the neighbouring position.
     * @return the neighbouring position in the given direction
     */
    private int neighbour(Direction direction) {
        // absolute() only yields 0 to 3, so the default branch is unreachable. There is no bounds
        // check, so the maze must be enclosed by walls that keep the position off the border.
        switch (absolute(direction)) {
            case 0:
                return position-1;
            case 1:
                return position - width;
            case 2:
                return position+1;
            case 3:
                return position + width;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Calculates the absolute cardinal direction from a relative direction
     * <p>
     * That is, a direction relative to the person's heading.
     * </p>
     *
     * @param direction the direction (relative)
     * @return the absolute direction, represented as an integer, with west = 0, north = 1, east = 2, south = 3
     */
    private int absolute(Direction direction) {
        // Adding 3 subtracts 1 modulo 4 while keeping the sum non-negative. Ordinal 1 keeps the
        // heading: heading 3 gives (3+3+1)%4 = 3, while ordinal 0 gives 2.
        return (3 + heading + direction.ordinal()) % 4;
    }

    @Override
    public boolean isWall(Direction direction) {
        return walls.get(neighbour(direction));
    }

    @Override
    public void mark(Direction direction) {
        // Counts are stored by absolute direction, so they stay valid on later visits whatever the
        // heading is then. A cell's array is created on its first mark.
        marks.computeIfAbsent(position, i -> new Marks()).mark(absolute(direction));
    }

    @Override
    public int marks(Direction direction) {
        // An unmarked cell reads as 0 and gets no entry.
        return Optional.ofNullable(marks.get(position))
                .map(m -> m.get(absolute(direction)))
                .orElse(0);
    }

    @Override
    public void walk(Direction direction) {
        if (isWall(direction)) {
            throw new IllegalArgumentException("You can't walk through walls");
        } else {
            // Position must move before heading changes, because both calls resolve the direction
            // against the current heading.
            position = neighbour(direction);
            heading = absolute(direction);
        }
    }

    @Override
    public int width() {
        return width;
    }

    @Override
    public int height() {
        // BitSet.length() is one past the highest wall, so this counts every row only when the
        // final cell is a wall. For example, 130 cells ending in '#' at width 13 give 10.
        return walls.length() / width;
    }

    /**
     * Canonical implementation of a set of marks for a position.
     */
    private static final class Marks {
        /** Contains marks in clockwise order, west in 0 ... */
        private final int[] counts;

        /**
         * Instantiates empty marks.
         */
        private Marks() {
            counts = new int[4];
        }

        /**
         * Returns the number of marks at a position given a certain absolute direction.
         *
         * @param direction the absolute direction in which we are looking
         */
        private int get(int direction) {
            return counts[direction];
        }

        /** Increases the mark count, given a certain absolute direction. */
        private void mark(int direction) {
            counts[direction]++;
        }
    }
}
