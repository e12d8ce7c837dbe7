/*
 * Shows a news or WWE description screen, chosen by the static section picked on the tabs screen
 * and by the language flag. A speaker button toggles reading the body aloud through TextToSpeech.
 * The speakingState field and the icon are updated by the click handler, by the utterance
 * callbacks and by onPause. The engine is built in onCreate and configured in onInit once it has
 * bound; back navigation and onDestroy stop it and shut it down.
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

public class THTV_NewsWweDetailsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    TextView topTextView;
    TextView titleView;
    TextView bodyTextView;
    ImageView backButton,speakerButton;

    /**
     * Assigned in onCreate and onResume, never cleared to null by this class.
     */
    TextToSpeech textToSpeech;
    // 0 = idle, 1 = speaking
    int speakingState=0;

    /**
     * Speech is shut down before the ad is shown. finish() runs only from the ad's close callback,
     * so the screen stays up until the ad is dismissed.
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
        setContentView(R.layout.thtv_activity_news_wwe_details);
        // Both ad callbacks are empty, so this screen's content does not depend on whether an ad
        // loads.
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

        textToSpeech = new TextToSpeech(this, this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Section 1 is news and section 2 is WWE, and within each the English flag is tested
        // first. Example: section 1 with englishSelected gives the English app name, the English
        // news title and the news body. Any other section value, or no flag set, keeps the
        // layout's default text.
        if (THTV_ThopTVAllTabsActivity.selectedSection==1)
        {
            if (THTV_SelectLanguageActivity.englishSelected)
            {
                topTextView.setText(R.string.app_name);
                titleView.setText(R.string.news_english);
                bodyTextView.setText(R.string.news);
            }else if (THTV_SelectLanguageActivity.hindiSelected)
            {
                topTextView.setText(R.string.app_name_hindi);
                titleView.setText(R.string.news_hindi);
                bodyTextView.setText(R.string.news_text_hindi);

            }
        }else if (THTV_ThopTVAllTabsActivity.selectedSection==2)
        {
            if (THTV_SelectLanguageActivity.englishSelected)
            {
                topTextView.setText(R.string.app_name);
                titleView.setText(R.string.wwe_english);
                bodyTextView.setText(R.string.wwe);
            }else if (THTV_SelectLanguageActivity.hindiSelected)
            {
                topTextView.setText(R.string.app_name_hindi);
                titleView.setText(R.string.wwe_hindi);
                bodyTextView.setText(R.string.wwe_text_hindi);
            }
        }


        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("NewsWweInfoTAG", "onclick: "+speakingState );

                // Starting speech sets the voice icon and state 1 at once. Stopping resets them to
                // muted and 0, since stop() may not lead to onDone.
                if (speakingState==0)
                {
                    speakBodyText();
                    speakerButton.setImageResource(R.drawable.thtv_voice);
                    speakingState=1;

                }
                else if (speakingState==1)
                {
                    if (textToSpeech!=null)
                    {
                        textToSpeech.stop();
                    }
                    speakerButton.setImageResource(R.drawable.thtv_ic_muted);
                    speakingState=0;

                }

            }
        });
    }


    @Override
    public void onDestroy() {
        // Stops the queue before releasing the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();

    }


    @Override
    public void onInit(int i) {
        if (i == TextToSpeech.SUCCESS) {
            // Left as LANG_AVAILABLE when no flag is set or Hindi runs below API 21. No language
            // call is made in those cases, and the check below does not log.
            int result = TextToSpeech.LANG_AVAILABLE;
            if (THTV_SelectLanguageActivity.englishSelected) {
                Log.e("NewsWweInfoTAG", "English");
                result = textToSpeech.setLanguage(Locale.US);
            }
            else if (THTV_SelectLanguageActivity.hindiSelected)
            {
                Log.e("NewsWweInfoTAG", "hindi");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // "hin" is the ISO 639-2 code for Hindi, paired with country India.
                    result = textToSpeech.setLanguage(new Locale("hin", "IN"));
                }
            }

            // Only logs the problem; speech can still be requested afterwards.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("NewsWweInfoTAG", "This Language is not supported");
            }
            Log.e("NewsWweInfoTAG", "OnInit");
            // TextToSpeech runs these callbacks on its own thread. runOnUiThread is needed before
            // changing the state or the ImageView. onError leaves both unchanged.
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            speakingState=1;
                            Log.i("NewsWweInfoTAG", "On Start");
                            speakerButton.setImageResource(R.drawable.thtv_voice);
                        }
                    });
                }

                @Override
                public void onDone(String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            speakingState=0;
                            Log.i("NewsWweInfoTAG", "On Done");
                            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
                        }
                    });
                }

                @Override
                public void onError(String s) {
                    Log.i("NewsWweInfoTAG", "On Error");

                }
            });

        }
    }

    private void speakBodyText() {
        speak(bodyTextView.getText().toString());
    }

    public void speak(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_ADD puts the text after anything already queued. The last argument is the
            // utterance id handed to the progress listener, which ignores it. Nothing is spoken
            // below API 21.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stopping on pause, with the icon and state reset, keeps the speaker button idle when the
        // user returns.
        if (textToSpeech != null) {
            textToSpeech.stop();
            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
            Log.e("NewsWweInfoTAG", "onPause");
            speakingState=0;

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


        },AdManager.nativePreloadPlacement);
        // Because onCreate assigns the engine and nothing clears it, this usually takes the else
        // branch and just shows the muted icon.
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, this);
            Log.e("NewsWweInfoTAG", "onResume: tts initialized");
        } else {
            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
            Log.e("NewsWweInfoTAG", "onResume: tts is not null");
        }
    }


}
