package com.obdafen.boighor.utils;

import com.obdafen.boighor.R;

import java.util.Random;

public class GiveMeColour {
    private static final int[] COLOURS = {
            R.color.core_card_colour_1, R.color.core_card_colour_2, R.color.core_card_colour_3,
            R.color.core_card_colour_4, R.color.core_card_colour_5, R.color.core_card_colour_6};
    private static final Random random = new Random();

    /**
     * A colour resource picked at random, for the background of a genre card.
     */
    public static int getDrawable() {
        return COLOURS[random.nextInt(COLOURS.length)];
    }
}
