/*
 * Feeds a ListView with rows built from TypeModel names and marks one row as selected. Each name
 * is first converted by mmCvConverter using LangSet.SUPERPREF, then passed through
 * UnitsConverter.convertInst. The caller moves the highlight through setSelectPosition, which
 * redraws the list. Rows are recycled through a ViewHolder stored in the view's tag, and
 * ProductTypeAdapter reuses that holder class.
 */
package solnevan.com.flowcon.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.TypeModel;
import solnevan.com.flowcon.models.UnitsConverter;
import solnevan.com.flowcon.models.mmCvConverter;

/**
 * Adapter for ListView of control type objects
 */

public class ControlTypeAdapter<T extends TypeModel> extends BaseAdapter {

    private ArrayList<T> controlType;
    /**
     * Defaults to 0, so the first row shows as selected until setSelectPosition is called; a value
     * outside 0..getCount()-1 highlights no row.
     */
    private int selectPosition;

    public ControlTypeAdapter(ArrayList<T> controlType) {
        this.controlType = controlType;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Makes the list call getView again for visible rows, so the highlight moves to the new
        // position.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return controlType.size();
    }

    @Override
    public Object getItem(int i) {
        return controlType.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewholder;
        // A new converter is built for every row bind.
        mmCvConverter converter = new mmCvConverter();
        String name = controlType.get(i).getName();

        // Inflates and caches child views only for a fresh row; a recycled row reuses the holder
        // saved in its tag.
        if (view == null) {
            view = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.content_type_item, viewGroup, false);
            viewholder = new ViewHolder();
            viewholder.tvName = (TextView) view.findViewById(R.id.tvName);
            viewholder.imSelect = (ImageView) view.findViewById(R.id.imSelect);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }

        //Set measurement converter
        String convertedVal = converter.convertTo(name, LangSet.SUPERPREF);
        viewholder.tvName.setText(convertedVal);

        //Set instead of units
        viewholder.tvName.setText(UnitsConverter.convertInst(viewholder.tvName.getText().toString()));

        // Both branches set colour and visibility, because a recycled row still carries the last
        // row's state.
        if (i == selectPosition) {
            viewholder.tvName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.colorButtonPress));
            viewholder.imSelect.setVisibility(View.VISIBLE);
        } else {
            viewholder.tvName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.colorBlack));
            viewholder.imSelect.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Package-visible so ProductTypeAdapter can tag its rows with the same holder type.
     */
    static class ViewHolder {
        TextView tvName;
        ImageView imSelect;
    }
}
