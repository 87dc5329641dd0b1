/*
 * Dispatches a click to one of three activities chosen by an integer kind fixed at construction.
 * Kind 0 forwards to a FrameActivity handler, kind 1 opens a developer page from a MainActivity,
 * and any other kind toggles the brightness panel of a PhotoEditorActivity. The single owner
 * reference is cast to the type each branch expects, so the caller must pair kind and owner
 * consistently.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mvltr.gardenphotoframes.FrameActivity;
import com.mvltr.gardenphotoframes.MainActivity;
import com.mvltr.gardenphotoframes.PhotoEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the editor branch.
     */
    public final int kind;
    public final e.d owner;
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        e.d owner = this.owner;
        switch (kind) {
            case 0:
                // The cast sits outside the try, so an owner of the wrong type for this kind
                // throws ClassCastException to the caller instead of being ignored.
                FrameActivity frameActivity = (FrameActivity) owner;
                Intrinsics.checkNotNullParameter(frameActivity, "this$0");
                try {
                    frameActivity.onActionClick();
                    return;
                } catch(Exception e) {
                    return;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    // Binding the intent to the store app's package means it resolves only when
                    // that app is installed; otherwise ActivityNotFoundException selects the
                    // fallback below.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    intent.setPackage("com.android.vending");
                    mainActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e2) {
                    // The fallback VIEW intent has no package restriction. This call is outside
                    // the try, so a failure here propagates to the caller.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example")));
                    return;
                } catch (Exception e3) {
                    return;
                }
            default:
                PhotoEditorActivity editorActivity = (PhotoEditorActivity) owner;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                try {
                    View view2 = editorActivity.brightnessLayout;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                        throw null;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE. INVISIBLE also counts as hidden, so a
                    // click makes an invisible panel visible.
                    boolean visible = view2.getVisibility() == 0;
                    if (visible) {
                        View view3 = editorActivity.brightnessLayout;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                            throw null;
                        }
                        view3.setVisibility(8);
                    } else {
                        View view4 = editorActivity.brightnessLayout;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                            throw null;
                        }
                        view4.setVisibility(0);
                    }
                    // The background panel is hidden whichever way the toggle went, so this click
                    // never leaves both panels open.
                    View view5 = editorActivity.bgLayout;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                        throw null;
                    }
                    view5.setVisibility(8);
                    return;
                } catch(Exception e5) {
                    return;
                }
        }
    }

    public ActionClickListener(e.d owner, int type) {
        this.kind = type;
        this.owner = owner;
    }
}
