// Stand-in for the Zoom Meeting SDK (internal interface): the host of a compose page.
package us.zoom.proguard;

import androidx.appcompat.app.AppCompatActivity;

public interface oq0 {
    AppCompatActivity getAttachedActivity();

    void requestClosePage();
}
