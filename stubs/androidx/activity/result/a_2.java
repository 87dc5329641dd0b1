// Stands for the support library's ActivityResult: g is the result code, h the data.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int g;
    public final Intent h;

    public a_2(int resultCode, Intent data) {
        this.g = resultCode;
        this.h = data;
    }
}
