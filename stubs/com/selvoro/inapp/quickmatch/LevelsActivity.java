package com.selvoro.inapp.quickmatch;

import com.selvoro.util.StandInActivity;

/**
 * Stand-in for the add-on game: a plain screen that names the game.
 */
public class LevelsActivity extends StandInActivity {
}
