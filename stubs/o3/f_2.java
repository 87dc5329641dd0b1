// Stand-in for the ad service's banner size: a is the adaptive size for a width in dp.
package o3;

import android.content.Context;

public final class f_2 {
    public final int width;

    public f_2(int width) {
        this.width = width;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
