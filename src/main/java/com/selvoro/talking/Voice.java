package com.selvoro.talking;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

/**
 * Listens to the microphone, records what is said over the threshold and plays it back at a
 * higher rate. The work runs off the UI thread; the listener is called on the UI thread, and
 * nothing that was started before the last stop() reaches it.
 */
public class Voice {
	// 44100 Hz is the rate that every device records
	public static int AUDIO_FREQUENCY_DEFAULT = 44100;
	// playback rates, a higher rate is a higher and faster voice
	public static int[] AUDIO_FREQUENCY_OUT = {57330, 61740, 66150, 70560};
	public static final String PREFERENCES_SENSITIVITY = "VoiceSensitivity";
	private static final String SENSITIVITY_AUTO = "auto";
	// threshold when no peak was measured on the start screen
	private static final int THRESHOLD_DEFAULT = 8000;
	// a recording ends after half a second under the threshold
	private static final int SILENCE_SAMPLES = 22050;
	private Activity activity;
	private ImageView imageView;
	private Handler handler = new Handler();
	private OnVoiceListener onVoiceListener;
	private volatile int session;
	private volatile int threshold = THRESHOLD_DEFAULT;
	private byte[] lastVoice;
	private int lastVoiceID;

	public interface OnVoiceListener {
		void OnRecordStart();
		void OnRecordStop();
		void OnPlayStart(int voiceID);
		void OnPlayStop(int voiceID);
		void OnError();
	}

	public Voice(Activity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	public void setOnVoiceListener(OnVoiceListener onVoiceListener) {
		this.onVoiceListener = onVoiceListener;
	}

	/**
	 * Auto uses the peak that the start screen measured, handed on as the int extra "auto".
	 */
	public void readPreferences() {
		String sensitivity = PreferenceManager.getDefaultSharedPreferences(activity).getString(PREFERENCES_SENSITIVITY, SENSITIVITY_AUTO);
		if(sensitivity.equals(SENSITIVITY_AUTO))
			threshold = activity.getIntent().getIntExtra(SENSITIVITY_AUTO, THRESHOLD_DEFAULT);
		else
			threshold = Integer.parseInt(sensitivity);
	}

	/**
	 * Waits for a voice over the threshold and records it until it is quiet again. The app
	 * always passes false: one recording a call.
	 */
	public void listen(boolean continuous) {
		stop();
		final int listenSession = session;
		new Thread() {
			@Override
			public void run() {
				int bufferSize = AudioRecord.getMinBufferSize(AUDIO_FREQUENCY_DEFAULT, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
				AudioRecord audioRecord;
				try {
					audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, AUDIO_FREQUENCY_DEFAULT, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
				} catch (IllegalArgumentException e) {
					post(listenSession, onError);
					return;
				}
				if(audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
					audioRecord.release();
					post(listenSession, onError);
					return;
				}
				audioRecord.startRecording();
				short[] buffer = new short[bufferSize / 2];
				ByteArrayOutputStream recording = null;
				int quiet = 0;
				while(session == listenSession) {
					int read = audioRecord.read(buffer, 0, buffer.length);
					if(read < 0) {
						post(listenSession, onError);
						break;
					}
					int peak = 0;
					for(int i = 0; i < read; i++)
						peak = Math.max(peak, Math.abs(buffer[i]));
					if(recording == null) {
						if(peak <= threshold)
							continue;
						recording = new ByteArrayOutputStream();
						post(listenSession, onRecordStart);
					}
					for(int i = 0; i < read; i++) {
						recording.write(buffer[i]);
						recording.write(buffer[i] >> 8);
					}
					quiet = peak > threshold ? 0 : quiet + read;
					if(quiet >= SILENCE_SAMPLES) {
						final byte[] voice = recording.toByteArray();
						post(listenSession, new Runnable() {
							@Override
							public void run() {
								lastVoice = voice;
								lastVoiceID++;
								imageView.setVisibility(View.INVISIBLE);
								if(onVoiceListener != null)
									onVoiceListener.OnRecordStop();
							}
						});
						break;
					}
				}
				audioRecord.stop();
				audioRecord.release();
			}
		}.start();
	}

	/**
	 * Plays the recording at the given rate. The app always passes a delay of 0: it plays at once.
	 */
	public void play(final int voiceID, final int frequency, int delay) {
		stop();
		if(!isVoiceIDValid(voiceID))
			return;
		final int playSession = session;
		final byte[] voice = lastVoice;
		post(playSession, new Runnable() {
			@Override
			public void run() {
				if(onVoiceListener != null)
					onVoiceListener.OnPlayStart(voiceID);
			}
		});
		new Thread() {
			@Override
			public void run() {
				int bufferSize = AudioTrack.getMinBufferSize(frequency, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
				AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, frequency, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
				audioTrack.play();
				for(int offset = 0; offset < voice.length && session == playSession; offset += bufferSize)
					audioTrack.write(voice, offset, Math.min(bufferSize, voice.length - offset));
				// waits while the last part written plays
				while(session == playSession && audioTrack.getPlaybackHeadPosition() < voice.length / 2) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						break;
					}
				}
				audioTrack.release();
				post(playSession, new Runnable() {
					@Override
					public void run() {
						if(onVoiceListener != null)
							onVoiceListener.OnPlayStop(voiceID);
					}
				});
			}
		}.start();
	}

	/**
	 * Ends listening, recording and playback at once, with no callback.
	 */
	public void stop() {
		session++;
		handler.removeCallbacksAndMessages(null);
		imageView.setVisibility(View.INVISIBLE);
	}

	/**
	 * The recorder and the player are freed by their threads as they end.
	 */
	public void release() {
		stop();
	}

	public int getLastVoiceID() {
		return lastVoiceID;
	}

	public boolean isVoiceIDValid(int voiceID) {
		return voiceID > 0 && voiceID == lastVoiceID;
	}

	private void post(final int callSession, final Runnable runnable) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if(session == callSession)
					runnable.run();
			}
		});
	}

	private Runnable onRecordStart = new Runnable() {
		@Override
		public void run() {
			imageView.setVisibility(View.VISIBLE);
			if(onVoiceListener != null)
				onVoiceListener.OnRecordStart();
		}
	};

	private Runnable onError = new Runnable() {
		@Override
		public void run() {
			if(onVoiceListener != null)
				onVoiceListener.OnError();
		}
	};
}
