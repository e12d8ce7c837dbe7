/*
 * Shows a movie description screen whose heading, title and body text depend on two static
 * selections: the movie category and the language flag. A speaker button reads the body aloud
 * through TextToSpeech. The speakingState field and the button icon are updated by the click
 * handler, by the utterance listener and by onPause. The engine is created in onCreate and set up
 * asynchronously in onInit, which chooses the locale and attaches the progress listener. Going
 * back or destroying the screen stops the engine and shuts it down.
 */
package com.TalnoTia.ThoptvLive;

import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;

import java.util.Locale;

public class THTV_MoviesDetailsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    TextView topTextView;
    TextView titleView;
    TextView bodyTextView;
    ImageView backButton, speakerButton;

    /**
     * Assigned in onCreate with this activity as its init listener; no code here sets it back to
     * null.
     */
    TextToSpeech textToSpeech;
    // 0 = idle, 1 = speaking
    int speakingState = 0;

    /**
     * Stops and shuts down speech first. The activity finishes only when the back-press ad reports
     * it closed, so it stays open while the ad is on screen.
     */
    @Override
    public void onBackPressed() {

        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        AdManager.getInstance(this).showBackPressAd(this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thtv_activity_movies_details);
        // This screen does nothing on either ad outcome, because both callbacks are empty.
        AdManager.getInstance(this).showSmallNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdLoaded() {

            }
        }, AdManager.nativeAdPlacement);

        topTextView = findViewById(R.id.toptext);
        titleView = findViewById(R.id.title);
        bodyTextView = findViewById(R.id.text);
        backButton = findViewById(R.id.ivBack);
        speakerButton = findViewById(R.id.speaker);

        // Because this activity is the OnInitListener, onInit runs once the engine has bound. Only
        // then are the locale and the progress listener set.
        textToSpeech = new TextToSpeech(this, this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Example: selectedMovie 2 with hindiSelected sets the Hindi app name, the Hindi Hollywood
        // title and the Hindi Hollywood body. Any other selectedMovie value, or neither language
        // flag set, leaves the layout's own text in place, and that text is what the speaker
        // reads.
        if (THTV_MoviesActivity.selectedMovie == 1) {
            if (THTV_SelectLanguageActivity.englishSelected) {
                topTextView.setText(R.string.app_name);
                titleView.setText(R.string.bollywood_movies_english);
                bodyTextView.setText(R.string.bollywood);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                topTextView.setText(R.string.app_name_hindi);
                titleView.setText(R.string.bollywood_movies_hindi);
                bodyTextView.setText(R.string.bollywood_hindi);

            }
        } else if (THTV_MoviesActivity.selectedMovie == 2) {
            if (THTV_SelectLanguageActivity.englishSelected) {
                topTextView.setText(R.string.app_name);
                titleView.setText(R.string.hollywood_movies_english);
                bodyTextView.setText(R.string.hollywood);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                topTextView.setText(R.string.app_name_hindi);
                titleView.setText(R.string.hollywood_movies_hindi);
                bodyTextView.setText(R.string.hollywood_hindi);
            }
        }


        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("MovieInfoTAG", "onclick: " + speakingState);

                // State 0 starts speech and shows the voice icon straight away, without waiting
                // for the listener's onStart. State 1 stops speech and shows the muted icon.
                if (speakingState == 0) {
                    speakBodyText();
                    speakerButton.setImageResource(R.drawable.thtv_voice);
                    speakingState = 1;

                } else if (speakingState == 1) {
                    if (textToSpeech != null) {
                        textToSpeech.stop();
                    }
                    speakerButton.setImageResource(R.drawable.thtv_ic_muted);
                    speakingState = 0;

                }

            }
        });
    }


    @Override
    public void onDestroy() {
        // stop() drops the current and queued utterances, then shutdown() releases the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();

    }


    @Override
    public void onInit(int i) {
        if (i == TextToSpeech.SUCCESS) {
            // Starts as LANG_AVAILABLE. If neither flag is set, or Hindi is chosen below API 21,
            // no language is set and the unsupported check below stays silent.
            int result = TextToSpeech.LANG_AVAILABLE;
            if (THTV_SelectLanguageActivity.englishSelected) {
                Log.e("MovieInfoTAG", "English");
                result = textToSpeech.setLanguage(Locale.US);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                Log.e("MovieInfoTAG", "hindi");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Uses the three-letter ISO 639-2 code for Hindi, with India as the country.
                    result = textToSpeech.setLanguage(new Locale("hin", "IN"));
                }
            }

            // A missing or unsupported language is only logged, and the speaker button still calls
            // speak afterwards.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("MovieInfoTAG", "This Language is not supported");
            }
            Log.e("MovieInfoTAG", "OnInit");
            // These callbacks arrive off the main thread, so each one posts to the UI thread
            // before it touches speakingState or the icon. onError changes neither.
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            speakingState = 1;
                            Log.i("MovieInfoTAG", "On Start");
                            speakerButton.setImageResource(R.drawable.thtv_voice);
                        }
                    });
                }

                @Override
                public void onDone(String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            speakingState = 0;
                            Log.i("MovieInfoTAG", "On Done");
                            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
                        }
                    });
                }

                @Override
                public void onError(String s) {
                    Log.i("MovieInfoTAG", "On Error");

                }
            });

        }
    }

    private void speakBodyText() {
        speak(bodyTextView.getText().toString());
    }

    public void speak(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_ADD appends to any pending speech rather than replacing it. The utterance id
            // is the string value of ACTION_TTS_QUEUE_PROCESSING_COMPLETED, which the listener
            // receives but never checks. Below API 21 nothing is spoken.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here and resetting the icon and state means the screen comes back in the idle
        // state.
        if (textToSpeech != null) {
            textToSpeech.stop();
            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
            Log.e("MovieInfoTAG", "onPause");
            speakingState = 0;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance(this).preloadNativeAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onFailed() {

            }
        }, AdManager.nativePreloadPlacement);
        // onCreate always assigns the field, so after it has run the else branch is taken, which
        // only resets the icon to muted.
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, this);
            Log.e("MovieInfoTAG", "onResume: tts initialized");
        } else {
            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
            Log.e("MovieInfoTAG", "onResume: tts is not null");
        }
    }


}
