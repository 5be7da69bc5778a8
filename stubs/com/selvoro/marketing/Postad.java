package com.selvoro.marketing;

import com.selvoro.util.StandInActivity;

/**
 * Stand-in for the ad shown after quitting: a plain screen that shows no ad.
 */
public class Postad extends StandInActivity {
}
