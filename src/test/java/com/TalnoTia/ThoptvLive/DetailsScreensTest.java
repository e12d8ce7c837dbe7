/*
 * Checks the text-to-speech speaker shared by the four details screens. The speaker uses the
 * language chosen through the static flags and reads the body text. It toggles between the voice
 * and muted icons, stops on a second tap and shuts down on back. The second test fires the
 * engine's progress callbacks from a worker thread, to show that icon changes are posted to the
 * main looper. The shadow engine never initialises by itself, so each test calls onInit by hand
 * before using the speaker.
 */
package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

public class DetailsScreensTest extends ScreenTest {
    /**
     * The four screens share the speaker and text view ids, so every check loops over this list.
     */
    private static final List<Class<? extends Activity>> DETAILS = Arrays.asList(THTV_MoviesDetailsActivity.class,
            THTV_WebSeriesDetailsActivity.class, THTV_ChannelListDetails.class, THTV_NewsWweDetailsActivity.class);

    private static int icon(Activity details) {
        // Tells the voice icon from the muted one by the resource id the drawable was created
        // from.
        return shadowOf(((ImageView) details.findViewById(R.id.speaker)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void speakerReadsBodyInChosenLanguageTogglesAndBackStopsSpeech() {
        // The shadow engine treats only registered locales as available, so both are added before
        // either language can be set.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hin", "IN"));
        for (Class<? extends Activity> screen : DETAILS) {
            for (boolean english : new boolean[]{true, false}) {
                // The flags are set as opposites before the screen starts, because the language is
                // applied when the engine initialises.
                THTV_SelectLanguageActivity.englishSelected = english;
                THTV_SelectLanguageActivity.hindiSelected = !english;
                Activity details = start(screen);
                ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
                tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
                assertEquals(screen.getName(), english ? Locale.US : new Locale("hin", "IN"), tts.getCurrentLanguage());

                // First tap speaks, second tap stops, and the third tap speaks again so that back
                // is pressed while speech is running.
                click(details, R.id.speaker);
                assertEquals(text(details, R.id.text), tts.getLastSpokenText());
                assertEquals(R.drawable.thtv_voice, icon(details));
                click(details, R.id.speaker);
                assertTrue(tts.isStopped());
                assertEquals(R.drawable.thtv_ic_muted, icon(details));

                click(details, R.id.speaker);
                // Back has to both shut the engine down and finish the screen.
                details.onBackPressed();
                assertTrue(tts.isShutdown());
                assertTrue(details.isFinishing());
            }
        }
    }

    @Test
    public void engineThreadProgressSwitchesIconAndStateOnMainThread() throws Exception {
        THTV_SelectLanguageActivity.englishSelected = true;
        for (Class<? extends Activity> screen : DETAILS) {
            Activity details = start(screen);
            ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            UtteranceProgressListener progress = tts.getUtteranceProgressListener();
            // get() waits for the worker thread, so onStart has already run. The icon still being
            // muted shows that the change was posted rather than applied on that thread.
            Executors.newSingleThreadExecutor().submit(() -> progress.onStart("read")).get();
            assertEquals(R.drawable.thtv_ic_muted, icon(details));
            // Running the main looper applies the posted icon change.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getName(), R.drawable.thtv_voice, icon(details));
            Executors.newSingleThreadExecutor().submit(() -> progress.onDone("read")).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.drawable.thtv_ic_muted, icon(details));
            // Once onDone has returned the screen to idle, a tap starts speaking again and shows
            // the voice icon.
            click(details, R.id.speaker);
            assertEquals(R.drawable.thtv_voice, icon(details));
        }
    }
}
