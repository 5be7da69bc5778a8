package com.selvoro.marketing;

import com.selvoro.util.StandInActivity;

/**
 * Stand-in for the rating box shown at the first quit: a plain screen that names it.
 */
public class Rating extends StandInActivity {
}
