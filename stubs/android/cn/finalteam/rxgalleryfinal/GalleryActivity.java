// Stand-in for the gallery library's screen: shows the pick dialog of the RxGalleryFinal that opened it and closes with it.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.os.Bundle;

public class GalleryActivity extends Activity {

    static RxGalleryFinal pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pending == null) {
            finish();
            return;
        }
        pending.showChoices(this);
        pending = null;
    }
}
