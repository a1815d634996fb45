/*
 * Hosts the product-category flow. It makes the toolbar the support action bar with up navigation
 * and a close item, then places a ProductTypeFragment in R.id.fragCont, which shows the category
 * list and the screens after it. The toolbar is exposed through getmToolbar.
 */
package solnevan.com.flowcon.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ListView;

import solnevan.com.flowcon.R;

public class ProductTypeActivity extends AppCompatActivity {

    private String selectedProduct;
    private int selectedPosition;
    private ListView lvTypes;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_type_selection);
        initToolbar();
        // Added on the first onCreate only; a recreated activity keeps the restored screen.
        if (savedInstanceState != null) return;
        ProductTypeFragment startScreenFragment = new ProductTypeFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container instead of stacking on top of
        // it.
        ft.replace(R.id.fragCont, startScreenFragment);
        ft.commit();

    }

    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only the close item is handled; it finishes the activity and returns true to consume the
        // click.
        mToolbar.setOnMenuItemClickListener((menuItem) -> {
            int id = menuItem.getItemId();
            switch (id) {
                case R.id.close:
                    finish();
                    return true;
            }
            return false;
        });
        getSupportActionBar().setTitle("Product Category");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Because the toolbar is the support action bar, the close item comes from this options
        // menu.
        getMenuInflater().inflate(R.menu.menu_toolbar_control_type, menu);
        return true;
    }

    public Toolbar getmToolbar() {
        return mToolbar;
    }
}
