/*
 * Random integers drawn from one shared Random.
 */
package com.zenmeza.ycfocus.Util;

import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * min 到 max 之间的随机数，两端都包含
     */
    public static int getRandomNum(int min, int max) {
        // For 3 to 5, nextInt(3) gives 0 to 2, which shifts to 3 to 5.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
