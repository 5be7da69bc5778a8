package com.selvoro.talking.TalkingBirdsOnAWire;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
