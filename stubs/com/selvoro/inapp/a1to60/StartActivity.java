package com.selvoro.inapp.a1to60;

import com.selvoro.util.StandInActivity;

/**
 * Stand-in for the add-on game: a plain screen that names the game.
 */
public class StartActivity extends StandInActivity {
}
