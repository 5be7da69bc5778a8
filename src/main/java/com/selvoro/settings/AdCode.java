/*
 * Holds advertising-network identifiers and targeting settings as public static fields that other
 * code reads directly; none is final, so any class can reassign them at runtime and readers see
 * whatever value was last assigned.
 */
package com.selvoro.settings;

import com.selvoro.marketing.BrightRoll;

public class AdCode {
	public static String ADMOB_ID = "YOUR_ADMOB_AD_UNIT_ID";
	public static String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	public static String ADX_ID = "YOUR_ADX_AD_UNIT_ID";
	public static String ADX_INTERSTITIAL = "YOUR_ADX_INTERSTITIAL_AD_UNIT_ID";
	public static String VIDEOAD_PROVIDER_BLACKLIST = "";
	public static String YUME_ADSERVERURL = "http://plg2.yumenetworks.com/";
	public static String YUME_DOMAINID = "YOUR_YUME_DOMAIN_ID";
	public static String YUME_QSPARAMS = "pubchannel=talkingcat";
	public static int BRIGHTROLL = 3854101;
	/**
	 * Kept apart from BRIGHTROLL so that tablets can be given a different integer ID from phones.
	 */
	public static int BRIGHTROLL_TABLET = 3854115;
	/**
	 * These three fields share the imported class's arrays rather than copying them, so changing
	 * an element through either name changes what both see.
	 */
	public static String[] BRIGHTROLL_APPCATEGORIES = BrightRoll.KIDS_APPCATEGORIES;
	public static String[] BRIGHTROLL_SECTIONCATEGORIES = BrightRoll.KIDS_SECTIONCATEGORIES;
	public static String[] BRIGHTROLL_PAGECATEGORIES = BrightRoll.KIDS_PAGECATEGORIES;
	public static String VIEWSTER_PARTNER_ID = "YOUR_VIEWSTER_PARTNER_ID";
	public static String VIEWSTER_GENRE = "android_business";
	public static String ADCOLONY = "YOUR_ADCOLONY_APP_ID";
	public static String ADCOLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	public static String VUNGLE = "YOUR_VUNGLE_APP_ID";
	public static String APPLIFIER = "YOUR_APPLIFIER_GAME_ID";
	public static String TREMOR = "YOUR_TREMOR_APP_ID";
	public static String AMAZON = "YOUR_AMAZON_APP_KEY";
	public static String INMOBI = "YOUR_INMOBI_APP_ID";
}
