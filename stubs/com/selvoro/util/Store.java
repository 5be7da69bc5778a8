package com.selvoro.util;

/**
 * Stand-in for the store helper: the premium product's package and the store link of a package.
 */
public class Store {
	public static String getPremiumPackageId(String packageId) {
		return packageId + ".premium";
	}

	public static String getProductLink(String packageId, String campaign) {
		return "market://details?id=" + packageId + "&referrer=utm_campaign%3D" + campaign;
	}
}
