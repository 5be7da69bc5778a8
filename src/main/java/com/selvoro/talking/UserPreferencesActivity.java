/*
 * Shows the settings screen from preferences_main. When ads are enabled it also adds an empty "No
 * Ads - Premium" category heading and a tappable footer text. Tapping the footer runs Quit with a
 * fixed redirect address and a query string built from the user parameters and the URL-encoded
 * store link to the premium package.
 */
package com.selvoro.talking;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvoro.marketing.UserInfos;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.TalkingBirdsOnAWire.R;
import com.selvoro.util.Store;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserPreferencesActivity extends PreferenceActivity {
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        addPreferencesFromResource(R.xml.preferences_main);
        if(MyApplication.Ads) addCategoryPremium();
    }

    @SuppressWarnings("deprecation")
	private void addCategoryPremium() {
		PreferenceCategory preferenceCategory = new PreferenceCategory(this);
		preferenceCategory.setTitle("No Ads - Premium");
		// The category holds no preferences; the actual prompt is the list footer added below.
		getPreferenceScreen().addPreference(preferenceCategory);

		ListView listView = getListView();
		TextView textView = new TextView(this);
    	float scale = getResources().getDisplayMetrics().density;
    	// 10dp of padding in pixels, rounded to the nearest whole pixel.
    	int dp = (int) (10 * scale + 0.5f);
    	textView.setPadding(dp, dp, dp, dp);

    	textView.setText("You don't like ads? Then play the deluxe version of this app. Tap here to play the deluxe version.");
    	textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);

    	textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			try {
			// The query string is "pl=y&", then the user parameters, then "&market=" and the
			// encoded product link; encoding keeps the link's own "&" and "=" characters from
			// splitting the outer query. Every Java platform must support UTF-8, so the catch is
			// not reached in practice.
			new Quit(UserPreferencesActivity.this, false).execute("http://premium.android.example/android/ad/noads_redirect.pl", "pl=y&" + UserInfos.UserParams(UserPreferencesActivity.this).toString() + "&market=" + URLEncoder.encode(Store.getProductLink(Store.getPremiumPackageId(getPackageName()), "Premium"), "UTF-8"));
				} catch (UnsupportedEncodingException e) {}
			}
    	});
		// Added after the preferences are loaded, so the footer appears below the whole preference
		// list.
		listView.addFooterView(textView);
    }
}
