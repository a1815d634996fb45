/*
 * Feeds a ListView with string rows, shown unchanged, and highlights one selected row with a
 * colour and a visible marker image. The caller changes the selection through setSelectPosition,
 * which redraws the list; rows are recycled through a ViewHolder stored in the view's tag.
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
import solnevan.com.flowcon.models.TypeModel;

/**
 * Adapter for ListView of preference object
 */

public class UnitTypeAdapter<T extends TypeModel> extends BaseAdapter {

    private ArrayList<String> controlType;
    /**
     * Starts at 0, so the first row appears selected before any call to setSelectPosition.
     */
    private int selectPosition;

    public UnitTypeAdapter(ArrayList<String> controlType) {
        this.controlType = controlType;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws visible rows so the old highlight clears and the new one appears.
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
        // Position i must be within 0..getCount()-1, or the list access throws.
        String name = controlType.get(i);

        if (view == null) {
            view = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.content_type_item, viewGroup, false);
            viewholder = new ViewHolder();
            viewholder.tvName = (TextView) view.findViewById(R.id.tvName);
            viewholder.imSelect = (ImageView) view.findViewById(R.id.imSelect);
            view.setTag(viewholder);
        } else {
            // A recycled row already carries its holder, so no further findViewById lookups are
            // needed.
            viewholder = (ViewHolder) view.getTag();
        }

        viewholder.tvName.setText(name);

        // Resetting both the colour and the marker in each branch keeps a recycled row from
        // showing a stale selection.
        if (i == selectPosition) {
            viewholder.tvName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.colorButtonPress));
            viewholder.imSelect.setVisibility(View.VISIBLE);
        } else {
            viewholder.tvName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.colorBlack));
            viewholder.imSelect.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private static class ViewHolder {
        TextView tvName;
        ImageView imSelect;
    }
}
