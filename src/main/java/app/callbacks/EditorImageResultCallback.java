/*
 * On RESULT_OK, reloads the image stored in the cache directory as editortemp.png and shows it in
 * the editor's photo view. It then resets the shared TouchView transform before asking the
 * activity to refresh. Any exception stops the remaining steps and is only printed.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.mvltr.gardenphotoframes.PhotoEditorActivity;
import com.mvltr.gardenphotoframes.TouchView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorImageResultCallback implements androidx.activity.result.b_2 {
    public final PhotoEditorActivity activity;
    @Override
    public final void a(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        PhotoEditorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.g == -1) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(activity.getCacheDir().getAbsolutePath() + "/editortemp.png");
                // decodeFile returns null for a missing or unreadable file. This check then
                // throws, the catch below prints the error, and activity.bitmap keeps its old
                // value.
                Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(cacheDir.abso…Path + \"/editortemp.png\")");
                activity.bitmap = bitmap;
                ImageView imageView = activity.photo;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                imageView.setImageBitmap(bitmap);
                // touch2 is only null-checked here; the reset below goes through TouchView's
                // static fields.
                if (activity.touch2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("touch2");
                    throw null;
                }
                // matrix and savedMatrix are static, so replacing them with new identity matrices
                // resets the transform for every TouchView, not only touch2.
                Matrix matrix = TouchView.matrix;
                TouchView.matrix = new Matrix();
                TouchView.savedMatrix = new Matrix();
                activity.refreshPhoto();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public EditorImageResultCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
