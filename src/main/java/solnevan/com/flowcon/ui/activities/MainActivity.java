package solnevan.com.flowcon.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.ProductsParser;
import solnevan.com.flowcon.ui.fragments.FlowConMain;
import solnevan.com.flowcon.utils.MyMigration;

/**
 * The start: a toolbar as the support action bar over the fragment container, with the home
 * screen as the first screen, off the back stack.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Must be set before ProductsParser and any screen read LangSet.SUPERPREF.
        LangSet.SUPERPREF = getPreferences(MODE_PRIVATE);
        // Realm must be initialised before the default configuration is set or any Realm is
        // opened.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(4)
                .migration(new MyMigration())
                .build());
        new ProductsParser().setUpProducts(getAssets(), LangSet.SUPERPREF);
        // On recreation the fragment manager restores the screens itself; a new home screen would
        // replace the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragCont, new FlowConMain())
                    .commit();
        }
    }

    /**
     * Results of requests started on the activity itself (the location settings resolution) go
     * on to the screen that asked for them; those a fragment started carry its index in the high
     * bits and were already handed to it by super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragCont);
        // A fragment's request 1 arrives as (index + 1) << 16 | 1, for example 65537 for index 0,
        // so the shift leaves a non-zero value.
        if (fragment != null && requestCode >> 16 == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
