/*
 * Prints the activity title and the top screen's class name, then walks the window's view tree
 * depth-first from the decor view and prints the text of each TextView that is shown and visible
 * on screen.
 */
package com.capitalgames.videocallandchat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.AppRobot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts MainActivity under Robolectric and prints the texts it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRobot app = new AppRobot();
        System.out.println("== " + app.activity.getTitle() + ": " + app.top().getClass().getSimpleName());
        print(app.activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown requires the view and all its ancestors to be visible, and getGlobalVisibleRect
        // also drops views clipped wholly out of sight.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
