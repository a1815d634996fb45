/*
 * Displays an end-user licence text read from an app asset chosen by the stored language setting.
 * initViews binds the text view, shows the toolbar and then loads the file, so the binding comes
 * before the text is set.
 */
package solnevan.com.flowcon.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.models.LangSet;

public class EulaFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.eulaTextId)
    TextView text;

    @Override
    public void onClick(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.eula_layout, container, false);
    }

    private void readText() {
        try {

            // English is the default; language id 2 picks the Russian file and id 1 the Chinese
            // one, so any other id, such as 0 or 3, keeps the English file.
            String fileName = "EULAen.txt";
            SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            int langID = LangSet.getLangId(sharedPref);
            if (langID == 2){
                fileName = "EULAru.txt";
            } else if (langID == 1){
                fileName = "EULAchn.txt";
            }
            // The asset is decoded as UTF-16. readLine drops line endings, so each line gets a
            // newline appended: two lines a and b become a, newline, b, newline.
            BufferedReader br = new BufferedReader(new InputStreamReader(getActivity().getAssets().open(fileName), "UTF-16"));
            String line;
            String entireFile = "";
            try {
                while ((line = br.readLine()) != null) {
                    entireFile += line + "\n";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            br.close();
            Log.d("debugging", entireFile);
            text.setText(entireFile);
        } catch (Exception ex) {

        }
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        showToolbar();
        readText();
    }

    @Override
    public String setTitle() {
        return getString(R.string.EULA);
    }


}
