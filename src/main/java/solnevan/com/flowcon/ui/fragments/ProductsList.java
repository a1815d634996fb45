/*
 * Shows the product list picked on ProductsFragment. initViews copies the name of each product in
 * StoredStatics.Usable into an array and shows those names in a ListView whose row height,
 * divider, width and text offset are sized from the screen. A row tap stores the row index in
 * StoredStatics.row and opens DeepList. The title comes from StoredStatics.headTitle, and the tabs
 * and logo act as they do on ProductsFragment.
 */
package solnevan.com.flowcon.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.ble.fragments.InfoChipFragment;
import solnevan.com.flowcon.models.StoredStatics;

public class ProductsList extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.lvMain) ListView lvMain;
    /**
     * Holds one display name per product at the same index as in StoredStatics.Usable, so a tapped
     * position also indexes the product list.
     */
    String[] names;

    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.setTab)
    public void goToSettings() {
        FragmentManager fm = getFragmentManager();

        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());
    }

    @OnClick(R.id.infoTab)
    public void goToInfo() {
        FragmentManager fm = getFragmentManager();

        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new InfoFragment(), InfoChipFragment.class.getName());
    }


    @OnClick(R.id.homeTab)
    public void goHome() {
        FragmentManager fm = getFragmentManager();

        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    @OnClick(R.id.flowConLogo)
    public void goWeb() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://valves.example"));
        startActivity(browserIntent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.product_list_fragment, container, false);
    }

    @Override
    public void initViews(View v) {
        ButterKnife.bind(this, v);
        showToolbar();

        // An empty Usable gives an empty array and therefore an empty list.
        names = new String[StoredStatics.Usable.size()];

        for (int l = 0; l < StoredStatics.Usable.size(); l++) {
            names[l] = StoredStatics.Usable.get(l).name;
            // replaceAll reads "@" as a regular expression, where it matches itself, so every "@"
            // in a name becomes the registered sign: "A@B" becomes "A®B".
            names[l] = names[l].replaceAll("@", "\u00AE");
        }
        ImageView img = (ImageView) v.findViewById(R.id.backImg);
        img.setImageResource(R.drawable.bg_light_copy);

        Typeface.createFromAsset(getActivity()
                .getAssets(), "font/arial.ttf");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity()
                .getApplicationContext(), R.layout.product_list_item,
                names) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                // The font asset is loaded again each time a row is drawn.
                Typeface customfont = Typeface.createFromAsset(parent.getContext().getAssets(), "font/arial.ttf");

                TextView t = (TextView) view.findViewById(R.id.textView1);

                t.setTypeface(customfont, Typeface.BOLD);

                ViewGroup.LayoutParams params = view.getLayoutParams();
                WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;

                // Sizes are fractions of the display size in pixels. On a 1080 by 1920 screen the
                // row is round(1920 × 0.093) = 179 high, the divider is round(1920 × 0.0186) = 36,
                // the width is round(1080 × 0.781) = 843, and the text starts at x = round(1080 ×
                // 0.1093) = 118.
                int newCellHeight = (int) Math.round(height * 0.093);
                int newDividerHeight = (int) Math.round(height * 0.0186);
                params.height = newCellHeight;
                lvMain.setDividerHeight(newDividerHeight);

                // getLayoutParams returns the same object as params, so the row and its TextView
                // end up sharing one LayoutParams that carries both the height and the width.
                ViewGroup.LayoutParams params2 = view.getLayoutParams();
                params2.width = (int) Math.round(width * 0.781);

                t.setX(Math.round(width * 0.1093));

                t.setLayoutParams(params2);
                view.setLayoutParams(params);

                return view;
            }
        };
        lvMain.setAdapter(adapter);
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position also indexes StoredStatics.Usable and names, and it is left in
                // shared state for the next screen.
                StoredStatics.row = position;
                showFragment(new DeepList(), DeepList.class.getName());
            }
        });
    }


    @Override
    public String setTitle() {
        // Returns whatever label was last stored in headTitle, such as the category name set on
        // ProductsFragment.
        return StoredStatics.headTitle;
    }


}
