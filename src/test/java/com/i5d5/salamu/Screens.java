package com.i5d5.salamu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reads a screen as a user sees it: the texts of its shown views. */
public final class Screens {
    private Screens() {
    }

    /**
     * Depth-first, with a parent's text before its children's, so the list follows the order of
     * the view tree.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** Taps the first shown view whose text is the given one. */
    public static void click(View view, String text) {
        View target = find(view, text);
        if (target == null) throw new AssertionError("no \"" + text + "\" on screen: " + texts(view));
        // a touch goes to the innermost view that is clickable or checkable
        while (!target.isClickable() && !(target instanceof android.widget.Checkable) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, because the recursion never enters
        // it.
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so styled text matches as well as a plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so blank labels never appear in the lists that tests compare.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
