package com.selvoro.marketing;

/**
 * Stand-in for the video ad network's targeting categories for a kids' app.
 */
public class BrightRoll {
	public static final String[] KIDS_APPCATEGORIES = {"kids"};
	public static final String[] KIDS_SECTIONCATEGORIES = {"kids"};
	public static final String[] KIDS_PAGECATEGORIES = {"kids"};
}
