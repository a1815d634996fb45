/*
 * Lists the descriptions of the product at index StoredStatics.row in StoredStatics.Usable, under
 * a header image chosen by the product name. initViews binds the views and copies the description
 * names into names. It then builds an adapter that sizes rows from the screen size, adds the
 * header through decideImage and sets the adapter. Tapping a row stores that description's link
 * for the current language and the display name in StoredStatics, then opens WebFragment. Tab and
 * logo clicks arrive through @OnClick methods; the onClick override is empty.
 */
package solnevan.com.flowcon.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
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
import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.StoredStatics;

public class DeepList extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.constrLayour)
    ConstraintLayout constraintLay;


    @BindView(R.id.lvMain)
    ListView lvMain;
    /**
     * One label per description, in the same order, so a list position minus the header maps back
     * to the description index.
     */
    String[] names;


    @OnClick(R.id.setTab)
    public void goToSettings(){
        FragmentManager fragmentManager = getFragmentManager();
        // Clears the whole back stack first, so settings opens from the root screen; this throws
        // if the stack is empty.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());
    }

    @OnClick(R.id.infoTab)
    public void goToInfo(){
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new InfoFragment(), InfoFragment.class.getName());
    }

    @OnClick(R.id.homeTab)
    public void goHome(){
        FragmentManager fragmentManager = getFragmentManager();
        // Returns to the root screen by popping every back stack entry, including the first.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    @OnClick(R.id.flowConLogo)
    public void goWeb(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.product-site.example"));
        startActivity(browserIntent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.product_list_fragment, container, false);
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        showToolbar();

        // StoredStatics.row must be a valid index into Usable, or get throws here.
        names = new String[StoredStatics.Usable.get(StoredStatics.row).descriptions.size()];

        for (int i = 0; i < StoredStatics.Usable.get(StoredStatics.row).descriptions.size(); i++){
            names[i] = StoredStatics.Usable.get(StoredStatics.row).descriptions.get(i).descriptionName;
        }

        // The font is loaded once per initViews, and every row the adapter builds reuses it.
        final Typeface customfont=Typeface.createFromAsset(getActivity().getAssets(),
                "font/arial.ttf");


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity().getApplicationContext(),
                R.layout.product_list_item, names){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // The base adapter reuses convertView or inflates product_list_item, then fills in
                // the text for this position.
                View view = super.getView(position, convertView, parent);

                ViewGroup.LayoutParams params =  view.getLayoutParams();
                TextView item = (TextView) super.getView(position, convertView, parent);
                // The row's textView1 gets the asset font in bold.
                TextView text = (TextView) view.findViewById(R.id.textView1);

                text.setTypeface(customfont,Typeface.BOLD);
                item.setTypeface(item.getTypeface(), Typeface.BOLD);

                WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                ViewGroup.LayoutParams params2 =  view.getLayoutParams();
                // The text is 78.1% of the screen width and is shifted 10.93% from the left edge,
                // which roughly centres it. On a 1080-pixel-wide screen, 843.48 rounds to 843 and
                // x becomes 118, leaving about 118 on each side.
                int listItemWidth = (int)Math.round(width * 0.781);
                params2.width = listItemWidth;
                // params and params2 are the same LayoutParams object of the row view. The text
                // view is given that object, so the height set below applies to it as well.
                text.setLayoutParams(params2);
                text.setGravity(Gravity.CENTER);
                text.setX((int)Math.round((width * 0.1093)));

                // The row height is 9.3% of the screen height and the divider is 1.86%. On a
                // 1920-pixel-tall screen, 178.56 rounds to 179 and the divider is 36.
                int listItemHeight = (int) Math.round(height * 0.093);

                int dividerHeight = (int) Math.round(height * 0.0186);
                params.height = listItemHeight;
                // The divider height is set again on every getView call; it is always the same
                // value.
                lvMain.setDividerHeight(dividerHeight);

                view.setLayoutParams(params);

                return view;
            }
        };

        // The header is added before setAdapter because older Android versions accept header views
        // only before an adapter is set.
        decideImage();
        lvMain.setAdapter(adapter);
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {

                // The language is read from the activity preferences on each tap, and the id picks
                // which entry of links is used.
                SharedPreferences pref = DeepList.this.getActivity().getPreferences(Context.MODE_PRIVATE);
                final int langID = LangSet.getLangId(pref);
                // the list has a header view at position 0
                StoredStatics.urlToLoad = StoredStatics.Usable.get(StoredStatics.row).descriptions.get(index-1).links[langID];
                // Every "@" in the name becomes the registered sign ®, the same as in setTitle.
                // Both values go through StoredStatics, so they must be set before the web screen
                // opens.
                StoredStatics.webName =StoredStatics.Usable.get(StoredStatics.row).name.replaceAll("@","\u00AE");
                showFragment(new WebFragment(), WebFragment.class.getName());
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public String setTitle() {

        // The title uses the same substitution: "FlowCon UniQ@" is shown as "FlowCon UniQ®".
        return StoredStatics.Usable.get(StoredStatics.row).name.replaceAll("@","\u00AE");
    }


    /**
     * Changes margins only when the view's params are MarginLayoutParams; otherwise it does
     * nothing.
     */
    private void setMargins (View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    private void decideImage() {
        View header = View.inflate(getActivity().getApplicationContext(), R.layout.image_item, null);
        ImageView image = (ImageView) header.findViewById(R.id.imga);
        ImageView back = (ImageView) header.findViewById(R.id.back);
        String name = StoredStatics.Usable.get(StoredStatics.row).name;
        Log.d("hey",name);

        // Matching uses the trimmed raw name, which still contains "@", so "FlowCon UniQ@ " picks
        // flowcon_uniq. Any name not listed falls back to the green default image.
        switch (name.trim()) {
            case "FlowCon SM":
                image.setImageResource(R.drawable.flowcon_sm);
                break;
            case "FlowCon UniQ@":
                image.setImageResource(R.drawable.flowcon_uniq);
                break;
            case "FlowCon FIT":
                image.setImageResource(R.drawable.flowcon_fit);
                break;
            case "FlowCon EVS":
                image.setImageResource(R.drawable.flowcon_evs);
                break;
            case "FlowCon E-JUST":
                image.setImageResource(R.drawable.flowcon_ejust);
                break;
            case "FlowCon PIM\u2122-DP":
                image.setImageResource(R.drawable.flowcon_pim_dp);
                break;
            case "FlowCon S-JUST":
                image.setImageResource(R.drawable.flowcon_s_just);
                break;
            case "FlowCon Wafer":
                image.setImageResource(R.drawable.flowcon_wafer);
                break;
            case "FlowCon AB w. E-JUST":
                image.setImageResource(R.drawable.flowcon_ab_ejust);
                break;
            case "FlowCon SDP":
                image.setImageResource(R.drawable.flowcon_sdp);
                break;
            case "FlowCon EDP":
                image.setImageResource(R.drawable.flowcon_edp);
                break;
            case "FlowCon ADP":
                image.setImageResource(R.drawable.clowcon_adp);
                break;
            case "FlowCon Partner Ball":
                image.setImageResource(R.drawable.flowcon_partner_ball);
                break;
            case "FlowCon QuickDisc@":
                image.setImageResource(R.drawable.flowcon_quickdisc);
                break;
            case "FlowCon Partner Globe":
                image.setImageResource(R.drawable.flowcon_partner_globe);
                break;
            default:
                image.setImageResource(R.drawable.flowcon_green);
                break;
        }

        image.requestLayout();
        Log.d("size", String.valueOf(image.getLayoutParams().height));

        WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // The header image spans the full screen width and 28.2% of the height. For a height of
        // 1920 this gives 541, and the backdrop below becomes 573.
        int imageHeight = (int) Math.round(height * 0.282);
        image.getLayoutParams().width = width;
        image.getLayoutParams().height = imageHeight;
        // Fresh ConstraintLayout params replace the image's params, keeping only the size and
        // dropping any constraints the layout file gave it.
        ConstraintLayout.LayoutParams params= new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.width = width;
        params.height = imageHeight;
        image.setLayoutParams(params);
        image.requestLayout();
        // The backdrop is edited in place and made 32 raw pixels taller than the image.
        back.getLayoutParams().width = width;
        back.getLayoutParams().height = imageHeight+32;
        back.requestLayout();
        header.requestLayout();

        Log.d("POSITION", String.valueOf(width));

        // The header is added as not selectable, so it gets no item clicks. It still takes
        // position 0, which is why the click handler subtracts one from the index.
        lvMain.addHeaderView(header, null, false);
        lvMain.requestLayout();
    }
}
