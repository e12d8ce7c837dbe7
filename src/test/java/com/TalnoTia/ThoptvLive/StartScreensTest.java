/*
 * Walks the early screens. The second screen leads to privacy or to the third screen, whose two
 * buttons both open language choice. The language buttons set the static flags and open the hub or
 * the blank screen. The blank screen shows one of six images and changes its card colour only
 * while resumed.
 */
package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartScreensTest extends ScreenTest {

    @Test
    public void secondScreenLeadsOnOrToPrivacy() {
        THTV_SecondActivity second = start(THTV_SecondActivity.class);

        click(second, R.id.privacy);
        // Both clicks are followed in turn, and each follow consumes the intent of the click just
        // before it.
        THTV_PrivacyActivity privacy = follow(second, THTV_PrivacyActivity.class);
        assertEquals(string(R.string.privacy_policy), text(privacy, R.id.privacyText));

        click(second, R.id.continuebtn);
        THTV_ThirdActivity third = follow(second, THTV_ThirdActivity.class);
        click(third, R.id.selectlanguage);
        assertEquals(THTV_SelectLanguageActivity.class.getName(), nextScreen(third));
        click(third, R.id.support);
        assertEquals(THTV_SelectLanguageActivity.class.getName(), nextScreen(third));

        // Back on the second screen finishes it after both of its intents have been consumed.
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }

    @Test
    public void languageChoiceSetsFlagsAndOpensHubOrBlankScreen() {
        THTV_SelectLanguageActivity language = start(THTV_SelectLanguageActivity.class);
        click(language, R.id.hindi);
        assertTrue(THTV_SelectLanguageActivity.hindiSelected);
        assertFalse(THTV_SelectLanguageActivity.englishSelected);
        assertEquals(THTV_ThopTVAllTabsActivity.class.getName(), nextScreen(language));

        click(language, R.id.english);
        assertTrue(THTV_SelectLanguageActivity.englishSelected);
        assertFalse(THTV_SelectLanguageActivity.hindiSelected);
        assertEquals(THTV_ThopTVAllTabsActivity.class.getName(), nextScreen(language));

        // After other, English remains the flag in effect, but the blank screen opens instead of
        // the hub.
        click(language, R.id.other);
        assertTrue(THTV_SelectLanguageActivity.englishSelected);
        assertEquals(THTV_BlankActivity.class.getName(), nextScreen(language));
    }

    @Test
    public void blankScreenCyclesColoursOnRandomImagesAndBackCloses() {
        ActivityController<THTV_BlankActivity> screen = Robolectric.buildActivity(THTV_BlankActivity.class).setup();
        THTV_BlankActivity blank = screen.get();
        List<Integer> images = Arrays.asList(R.drawable.qnative1, R.drawable.qnative2, R.drawable.qnative3, R.drawable.qnative4, R.drawable.qnative5, R.drawable.qnative6);
        // The image is chosen at random, so any of the six drawables passes.
        assertTrue(images.contains(shadowOf(((ImageView) blank.findViewById(R.id.qimg_native1)).getDrawable()).getCreatedFromResId()));
        // colorIndex is read through a supplier, so each assertion sees its value at that moment.
        assertCardStepsOnlyWhileResumed(screen, blank.findViewById(R.id.qcv_ad1), () -> blank.colorIndex);

        click(blank, R.id.backBtn);
        assertTrue(blank.isFinishing());
    }
}
