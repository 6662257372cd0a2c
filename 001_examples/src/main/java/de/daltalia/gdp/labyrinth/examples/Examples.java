package de.daltalia.gdp.labyrinth.examples;

import de.daltalia.gdp.labyrinth.model.Maze;

/**
 * Example mazes.
 */
public class Examples {
    // Constants depicting an example maze and the width of the example maze used.
    private static final int EXAMPLE01_WIDTH = 13;
    /**
     * Read row by row, 13 characters per row, with '#' as a wall and a space as open. Index 14,
     * the start cell, is a space.
     */
    private static final String EXAMPLE01 = "##############           ## ############ # #       ## # # ##### ## #   #   # ## ### # # # ##   # # # # #### # # # # ##   #     # #### ####### ##           ##############";

    private static final int EXAMPLE02_WIDTH = 31;
    /**
     * 31 characters per row. Index 32, the start cell, is open, and the final character is a wall,
     * so height() counts every row.
     */
    private static final String EXAMPLE02 = "################################                             ## ########################### ## # #             #         # ## # # ##### ### # # # ##### # ## # # #   # #   # # #     # # ## #   # # # # ### # ##### # # ## ### # # # #   #   #     # # ##   # # # # ######### ### # # #### # # # # #     #   #   # # ##   # # # # #       ### ### # #### #     # #     #   #     # ## # ####### ################# ## #                 #       # ## # ####### ####### # ##### # ## #       #       # # #     # ## ####### ####### # # # ##### ##         #       # #         ## ######### ####### ######### ##         #                   ################################";

    /**
     * Returns a simple example maze, Example01.
     *
     * @return a simple example maze, Example01
     */
    public static Maze example01() {
        // Each call builds a new maze with its own position, heading and marks, so walkers never
        // share state.
        return new ExampleMaze(EXAMPLE01.toCharArray(), EXAMPLE01_WIDTH);
    }

    /**
     * Returns the more advanced maze of Example02.
     *
     * @return the more advanced maze Example02
     */
    public static Maze example02() {
        return new ExampleMaze(EXAMPLE02.toCharArray(), EXAMPLE02_WIDTH);
    }
}
