// Stand-in for the game's native side (not rebuilt): what reaches it, in order, each call as its
// name and arguments; Robolectric routes the project's native methods here through the shadows
// beside this file, which robolectric.properties names.
package nativegame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Game {
    public static final List<List<String>> calls = new ArrayList<List<String>>();

    static void record(String... call) {
        System.out.println("game <- " + Arrays.toString(call));
        calls.add(Arrays.asList(call));
    }
}
