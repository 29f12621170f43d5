package com.dalrezo.photo.CauNoiHay.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import com.dalrezo.photo.CauNoiHay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTypeface;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void dialogApplyShowsTheMessageAndItsButtonClosesIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DialogCustom.dialogApply(activity, "Đã lưu");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Đã lưu", ((TextView) dialog.findViewById(R.id.tv_mss)).getText().toString());
        dialog.findViewById(R.id.button_yes).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogApplyApplyLeavesTheButtonToTheCaller() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DialogCustom.dialogApplyApply(activity, "Thử lại");
        assertEquals("Thử lại", ((TextView) DialogCustom.dialog.findViewById(R.id.tv_mss)).getText().toString());
        DialogCustom.button.performClick();
        assertTrue(DialogCustom.dialog.isShowing());
    }

    @Test
    public void preferenceFlagsAreTrueUntilSetAndKeptApart() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(MyPreference.getPlaySound(context));
        assertTrue(MyPreference.getAutoSilder(context));
        MyPreference.setPlaySound(context, false);
        assertFalse(MyPreference.getPlaySound(context));
        assertTrue(MyPreference.getAutoSilder(context));
        MyPreference.setAutoSilder(context, false);
        assertFalse(MyPreference.getAutoSilder(context));
    }

    @Test
    public void textSizeFollowsTheDensityBucketAndListedWidths() {
        CameraScreen.CAMERA_WIDTH = 720;
        assertEquals(8f, TextSizeScreen.textNomal(0.5f, 1), 0.01);
        assertEquals(10f, TextSizeScreen.textNomal(0.75f, 1), 0.01);
        assertEquals(26f, TextSizeScreen.textNomal(1f, 1), 0.01);
        assertEquals(18f, TextSizeScreen.textNomal(1.5f, 1), 0.01);
        assertEquals(30.8f, TextSizeScreen.textNomal(2f, 1.1f), 0.01);
        assertEquals(42f, TextSizeScreen.textNomal(3f, 1), 0.01);
        assertEquals(52f, TextSizeScreen.textNomal(3.5f, 1), 0.01);
        assertEquals(60f, TextSizeScreen.textNomal(4f, 1), 0.01);
        CameraScreen.CAMERA_WIDTH = 1200;
        assertEquals(44f, TextSizeScreen.textNomal(2f, 1.1f), 0.01);
        CameraScreen.CAMERA_WIDTH = 1600;
        assertEquals(20f, TextSizeScreen.textNomal(1.5f, 1), 0.01);
        assertEquals(60f, TextSizeScreen.textNomal(2f, 1), 0.01);
    }

    @Test
    public void typeTextSetsTheSizeAndTheFontFromAssets() {
        Context context = RuntimeEnvironment.getApplication();
        CameraScreen.CAMERA_WIDTH = 0;
        TextView textView = new TextView(context);
        MyTypeText.init(context, textView, 2f, true);
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(TextSizeScreen.textNomal(density, 2f), textView.getTextSize(), 0.01);
        ShadowTypeface.FontDesc font = ((ShadowTypeface) Shadow.extract(textView.getTypeface())).getFontDescription();
        assertEquals("fonts/Roboto-Light.ttf", font.getFamilyName());
        assertEquals(Typeface.BOLD, font.getStyle());
    }

    @Test
    public void logCatPassesEachLevelToLog() {
        LogCat.e("CauNoiHay", "e");
        LogCat.i("CauNoiHay", "i");
        LogCat.d("CauNoiHay", "d");
        LogCat.w("CauNoiHay", "w");
        LogCat.v("CauNoiHay", "v");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CauNoiHay");
        int[] types = {Log.ERROR, Log.INFO, Log.DEBUG, Log.WARN, Log.VERBOSE};
        assertEquals(5, logs.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(types[i], logs.get(i).type);
            assertEquals("eidwv".substring(i, i + 1), logs.get(i).msg);
        }
    }
}
