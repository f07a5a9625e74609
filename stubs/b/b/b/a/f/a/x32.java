package b.b.b.a.f.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point: it serves no ads.
 */
public class x32 {

    public static x32 a() {
        return new x32();
    }

    public void a(Context context, String appId, Object listener) {
    }
}
