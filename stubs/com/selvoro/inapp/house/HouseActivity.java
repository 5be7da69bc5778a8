package com.selvoro.inapp.house;

import com.selvoro.util.StandInActivity;

/**
 * Stand-in for the add-on game: a plain screen that names the game.
 */
public class HouseActivity extends StandInActivity {
}
