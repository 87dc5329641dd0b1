// Stand-in for the ad service's banner view: keeps the unit id, size and request it is given and
// loads nothing.
package o3;

import android.content.Context;
import android.view.View;

public final class i_2 extends View {
    public String adUnitId;
    public f_2 adSize;
    public e_2 request;

    public i_2(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public final void a(e_2 request) {
        this.request = request;
    }
}
