package com.selvoro.talking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks url?params for the link to open, without following the redirect that answers: the
 * redirect is the link. With no answer the link is url?params itself. Opens the link and, when
 * asked to, finishes the activity.
 */
public class Quit extends AsyncTask<String, Void, String> {
	private static final int TIMEOUT = 5000;
	private Activity activity;
	private boolean finish;

	public Quit(Activity activity, boolean finish) {
		this.activity = activity;
		this.finish = finish;
	}

	@Override
	protected String doInBackground(String... urlParams) {
		String link = urlParams[0] + "?" + urlParams[1];
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
			connection.setInstanceFollowRedirects(false);
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			String location = connection.getHeaderField("Location");
			connection.disconnect();
			if(location != null)
				return location;
		} catch (IOException e) {
			// no answer: open url?params itself
		}
		return link;
	}

	@Override
	protected void onPostExecute(String link) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		if(finish)
			activity.finish();
	}
}
