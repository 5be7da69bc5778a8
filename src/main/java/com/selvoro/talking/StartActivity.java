/*
 * Shows a start screen when ads are enabled and, while it is visible, samples the microphone on a
 * background thread to find the loudest 16-bit sample. Tapping the start button or the animation,
 * or pressing back, stops the recording, turns that peak into a clamped sensitivity value and
 * passes it to MainActivity as the "auto" extra. The recording thread and the lifecycle methods
 * share isRecording, voiceSensitivity and audioRecord, and stopAudioRecording joins the thread
 * before it releases the recorder. Without ads, onCreate forwards straight to MainActivity and the
 * lifecycle hooks skip their ad, animation and audio work.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvoro.marketing.Ad;
import com.selvoro.marketing.Pread;
import com.selvoro.marketing.UserInfos;
import com.selvoro.marketing.VideoAd;
import com.selvoro.marketing.VideoInit;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.TalkingBirdsOnAWire.R;

import java.util.ArrayList;

public class StartActivity extends Activity implements View.OnClickListener {
	private static final int ITEMS_PER_LINE = 7; // 7 apps in each line
	/**
	 * Peak positive sample written by the recording thread and read in checkout only after the
	 * thread has been joined; checkout then clamps it to 2500..22000.
	 */
	private int voiceSensitivity;
	/**
	 * Volatile so the recording loop sees the false that stopAudioRecording writes from the UI
	 * thread.
	 */
	private volatile boolean isRecording;
        private AudioRecord audioRecord;
	private Thread thread;
	private Ad ad;
        private FrameAnimation frameAnimation;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if(MyApplication.Ads) {
	        setContentView(R.layout.start);
	        
	    	Background.setResource((ImageView) findViewById(R.id.ImageViewStartBackground), R.drawable.start_background);
	    	findViewById(R.id.ImageViewStartButton).setOnClickListener(this);
	    	findViewById(R.id.ImageViewStartAnimation).setOnClickListener(this);
	    	setInApps((LinearLayout) findViewById(R.id.LinearLayoutStartInApps));
	    	
			frameAnimation = new FrameAnimation(this, (ImageView) findViewById(R.id.ImageViewStartAnimation), "start");
			frameAnimation.loadResource();
	        findViewById(R.id.ImageViewMainPreferences).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getApplicationContext(), UserPreferencesActivity.class));
				}
	        });
	        
	    	ad = new Ad(this, ((LinearLayout) findViewById(R.id.LinearLayoutStartAd)));
	        
        VideoInit.getInstance(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    // Request code 1; onActivityResult only forwards to super, so this result is not used.
    startActivityForResult(new Intent(this, Pread.class), 1);
            } else {
            // No "auto" extra is passed on this path.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
    
	@Override
	public void onStart() {
		super.onStart();
        
        if(MyApplication.Ads) {
			// Reset on every onStart so the peak covers only the current visit to this screen.
			voiceSensitivity = 0;
			isRecording = true;
			// measures the loudest sample until the user leaves this screen
			thread = new Thread() {
				@Override
				public void run() {
					int buffersizebytes = AudioRecord.getMinBufferSize(Voice.AUDIO_FREQUENCY_DEFAULT, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
					audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, Voice.AUDIO_FREQUENCY_DEFAULT, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, buffersizebytes);
					// If the recorder fails to initialise, the thread ends at once and
					// voiceSensitivity stays 0, which checkout raises to the 2500 floor.
					if(audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
						audioRecord.startRecording();
						short[] buffer = new short[buffersizebytes];
						int bufferReadResult;
						// The return value of this first read is ignored and its samples are not
						// scanned, so they never affect the peak.
						audioRecord.read(buffer, 0, buffersizebytes);
						while(isRecording) {
							bufferReadResult = audioRecord.read(buffer, 0, buffersizebytes);
							for(int i = 0; i < bufferReadResult; i++) {
								// Only positive values are compared, so the peak is the largest
								// upward swing; a buffer of -9000 and 4000 gives 4000.
								if(buffer[i] > voiceSensitivity) voiceSensitivity = buffer[i];
							}
						}
					}
				}
			};
			thread.start();

			ad.start(0);
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        if(MyApplication.Ads) {
			frameAnimation.play(0, -1);
			ad.resume();
        }
	}
	
	@Override
	protected void onPause() {
		super.onPause();
        if(MyApplication.Ads) {
			frameAnimation.stop();
			ad.pause();
        }
	}
	
	@Override
	public void onStop() {
		super.onStop();

        if(MyApplication.Ads) {
        	stopAudioRecording();
			ad.stop();
        }
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        
        if(MyApplication.Ads)
        	ad.destroy(true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Builds one image per Hub.IMAGE_POOL entry plus a trailing logo, in rows of ITEMS_PER_LINE.
	 * With 12 pool entries there are 13 images: a row of 7 and a row of 6 padded with one spacer.
	 */
	private void setInApps(LinearLayout linearLayout) {
		float scale = getResources().getDisplayMetrics().density;
		// 2dp in pixels, rounded; at density 1.5 this is (int) 3.5 = 3.
		int dp = (int) (2 * scale + 0.5f);
		ArrayList<Integer> imagePool = new ArrayList<Integer>();
		for(int i : Hub.IMAGE_POOL)
			imagePool.add(i);
		imagePool.add(R.drawable.facebook_logo);

		ArrayList<LinearLayout> linearLayoutPool = new ArrayList<LinearLayout>();
		for(int i = 0; i < imagePool.size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
			imageView.setImageResource(imagePool.get(i));
			imageView.setPadding(dp, dp, dp, dp);
			final int position = i;
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The last index is the appended logo, which has no Hub entry, so it opens a
					// browser instead of indexing the Hub pools.
					if(position+1 == imagePool.size())
		            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://facebook.android.example/android/ad/facebook/redirect.pl?"+UserInfos.UserParams(StartActivity.this))));
					else {
						Intent intent = new Intent();
						intent.setClass(view.getContext(), VideoAd.class);
						intent.putExtra("ExtraActivityTarget", Hub.INTENT_POOL[position]);
						// Only extra entries with exactly a key and a value add an extra; any
						// other length adds none.
						if(Hub.INTENT_EXTRA_POOL[position].length == 2)
							intent.putExtra(Hub.INTENT_EXTRA_POOL[position][0], Hub.INTENT_EXTRA_POOL[position][1]);
						startActivity(intent);
					}
				}
			});
			// Starts a new row at indices 0, 7, 14 and so on; each image goes into the newest row.
			if(i%ITEMS_PER_LINE == 0) {
				LinearLayout linearLayoutTmp = new LinearLayout(this);
				linearLayoutTmp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
				linearLayoutPool.add(linearLayoutTmp);
			}
			linearLayoutPool.get(linearLayoutPool.size() - 1).addView(imageView);
			// Empty weighted spacers give the last row's images the same width as those in full
			// rows.
			if(i+1 == imagePool.size())
				// fill the last line with empty spaces
				for(int j = linearLayoutPool.get(linearLayoutPool.size() - 1).getChildCount(); j < ITEMS_PER_LINE; j++) {
					ImageView imageViewSpace = new ImageView(this);
					imageViewSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
					linearLayoutPool.get(linearLayoutPool.size() - 1).addView(imageViewSpace);
				}
		}
		
		for(LinearLayout linearLayoutTmp : linearLayoutPool)
			linearLayout.addView(linearLayoutTmp);
	}

	/**
	 * The isFinishing check keeps a second tap or back press from starting MainActivity twice.
	 */
	private void checkout() {
		if(!isFinishing()) {
			stopAudioRecording();
			if(voiceSensitivity < 2500) // denoise
				voiceSensitivity = 2500;
			// Integer division truncates before multiplying: a peak of 1000 becomes 2500, then
			// 2500 + 30267/100*10 = 2500 + 3020 = 5520; a peak of 21000 becomes 21000 + 1170 =
			// 22170, which is then capped at 22000.
			voiceSensitivity += (32767 - voiceSensitivity) / 100 * 10; // + 10 percent
			if(voiceSensitivity > 22000)
				voiceSensitivity = 22000;
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("auto", voiceSensitivity);
	        startActivity(intent);
			finish();
		}
	}
	
	private void stopAudioRecording() {
		// The guard makes a second call a no-op, so onStop after checkout does not join or release
		// again.
		if(isRecording) {
			isRecording = false;
			// the thread's last read ends before its recorder is released
			try {
				thread.join();
			} catch (InterruptedException e) {
			}
				// Stopped only when initialised, but released in both cases.
				if (audioRecord != null) {
				if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
					audioRecord.stop();
				}
				audioRecord.release();
			}
		}
	}

	@Override
	public void onBackPressed() {
		checkout();
	}

	@Override
	public void onClick(View view) {
		checkout();
	}
}
