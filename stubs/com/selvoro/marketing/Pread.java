package com.selvoro.marketing;

import com.selvoro.util.StandInActivity;

/**
 * Stand-in for the pre-roll ad shown when the app starts: a plain screen that shows no ad.
 */
public class Pread extends StandInActivity {
}
